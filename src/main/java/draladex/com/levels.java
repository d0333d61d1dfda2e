/*
 * Sets the static mostCurrent to itself on resume and back to null on pause, so null means this
 * activity is not in front.
 */
package draladex.com;

import android.app.Activity;

/**
 * The levels screen. Its screen is not in this code: it only tells whether it is showing.
 */
public class levels extends Activity {
public static levels mostCurrent;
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
