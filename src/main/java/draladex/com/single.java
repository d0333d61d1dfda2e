/*
 * Points the static mostCurrent at itself from resume until pause and at null otherwise, so null
 * means this activity is not showing.
 */
package draladex.com;

import android.app.Activity;

/**
 * The single screen. Its screen is not in this code: it only tells whether it is showing.
 */
public class single extends Activity {
public static single mostCurrent;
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
