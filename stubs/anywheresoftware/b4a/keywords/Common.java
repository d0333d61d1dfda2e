// Stand-in for the BASIC-to-Android runtime: the language's keywords and built-in objects.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;

	/** A percent of the activity's width, as the activity wrapper last set it. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getLayoutParams().width * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getLayoutParams().height * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws Exception {
		ObjectWrapper<Bitmap> bitmap = new ObjectWrapper<Bitmap>();
		try (InputStream in = File.open(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	public static class File {
		private static final String assets = "AssetsDir";

		public static String getDirAssets() {
			return assets;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		static InputStream open(String dir, String fileName) throws Exception {
			return dir.equals(assets) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		}

		public static boolean Exists(String dir, String fileName) {
			try (InputStream in = open(dir, fileName)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws Exception {
			try (InputStream in = open(dirSource, fileSource); OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			}
		}
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String fileName) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
		}
	}

	public static class Colors {
		public static final int White = Color.WHITE;
	}

	public static class Gravity {
		public static final int RIGHT = android.view.Gravity.RIGHT;
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** A module name starts that activity of the program's package; an Intent starts as it is. */
	public static void StartActivity(BA ba, Object activity) throws Exception {
		Intent intent = activity instanceof Intent ? (Intent) activity
				: new Intent(ba.context, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		Activity current = ba.currentActivity();
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(current != null ? current : ba.context).startActivity(intent);
	}

	/**
	 * Android has no public call that runs the queued messages from inside a message, so this only
	 * yields the thread: the events that come meanwhile run after the waiting sub returns.
	 */
	public static void DoEvents() {
		Thread.yield();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	/** Without grouping and with a point, so the text parses back as a number. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(Locale.US);
		format.setGroupingUsed(false);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}
}
