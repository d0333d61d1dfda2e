/*
 * Keeps the static mostCurrent set to itself between resume and pause and null otherwise, so null
 * means this activity is not in front.
 */
package draladex.com;

import android.app.Activity;

/**
 * The dualcomplete screen. Its screen is not in this code: it only tells whether it is showing.
 */
public class dualcomplete extends Activity {
public static dualcomplete mostCurrent;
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
