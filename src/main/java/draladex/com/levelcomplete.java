/*
 * Records itself in the static mostCurrent while resumed and clears it on pause, so a null
 * mostCurrent means this activity is not in front.
 */
package draladex.com;

import android.app.Activity;

/**
 * The levelcomplete screen. Its screen is not in this code: it only tells whether it is showing.
 */
public class levelcomplete extends Activity {
public static levelcomplete mostCurrent;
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
