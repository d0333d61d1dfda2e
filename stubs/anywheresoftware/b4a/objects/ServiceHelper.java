// Stand-in for the BASIC-to-Android runtime: starts the program's starter module.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/**
		 * Before the first activity of the process goes on with its create, runs the process globals
		 * and then the starter module's service_create, once. Returns true: the caller posts afterStart.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean unused) {
			if (!started) {
				started = true;
				try {
					activity.getClass().getMethod("initializeProcessGlobals").invoke(null);
					Class.forName(processBA.packageName + ".starter").getMethod("_service_create").invoke(null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
