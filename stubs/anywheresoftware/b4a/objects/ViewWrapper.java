// Stand-in for the BASIC-to-Android runtime: the members that every view wrapper has. Position and
// size live in the view's layout params, so a value reads back as soon as it is set.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.ObjectWrapper;

/**
 * Setters write the layout params and request a layout; position casts them to AbsoluteLayout's,
 * so the view must sit in such a layout. Not visible means GONE.
 */
public class ViewWrapper<T extends View> extends ObjectWrapper<T> {
	public static int lastId;

	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private ViewGroup.LayoutParams size() {
		return getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		position().x = left;
		getObject().requestLayout();
	}

	public int getLeft() {
		return position().x;
	}

	public void setTop(int top) {
		position().y = top;
		getObject().requestLayout();
	}

	public int getTop() {
		return position().y;
	}

	public void setWidth(int width) {
		size().width = width;
		getObject().requestLayout();
	}

	public int getWidth() {
		return size().width;
	}

	public void setHeight(int height) {
		size().height = height;
		getObject().requestLayout();
	}

	public int getHeight() {
		return size().height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}
}
