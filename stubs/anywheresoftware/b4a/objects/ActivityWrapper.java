// Stand-in for the BASIC-to-Android runtime: the activity's view group, with the layout loader.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Only the debugger shell calls this, and there is no shell here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/**
	 * Inflates res/layout/[name].xml into this layout. Each view with an id goes into the activity's
	 * field _[id name], and a tap on it raises [id name]_click.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, final BA ba) throws Exception {
		BALayout layout = getObject();
		int first = layout.getChildCount();
		// This stub inflates an Android XML layout resource, unlike B4A, which loads a designer
		// .bal file from the assets.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
		LayoutInflater.from(ba.context).inflate(id, layout, true);
		for (int i = first; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			if (view.getId() == View.NO_ID)
				continue;
			String viewName = ba.context.getResources().getResourceEntryName(view.getId());
			((ObjectWrapper<View>) ba.activity.getClass().getField("_" + viewName).get(ba.activity)).setObject(view);
			final String event = viewName + "_click";
			if (ba.subExists(event)) {
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, event);
					}
				});
			}
		}
	}
}
