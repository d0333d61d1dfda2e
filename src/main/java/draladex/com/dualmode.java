/*
 * Holds itself in the static mostCurrent from resume until pause, and null otherwise, so other
 * code can tell whether it is in front.
 */
package draladex.com;

import android.app.Activity;

/**
 * The dualmode screen. Its screen is not in this code: it only tells whether it is showing.
 */
public class dualmode extends Activity {
public static dualmode mostCurrent;
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
}
@Override
public void onPause() {
super.onPause();
mostCurrent = null;
}
public static String  _process_globals() throws Exception{
return "";
}
}
