// Stand-in for the BASIC-to-Android runtime: an ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	/** The picture fills the view. */
	public void setBitmap(Bitmap bitmap) {
		getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		getObject().setImageBitmap(bitmap);
	}
}
