// Stand-in for the BASIC-to-Android runtime: its message boxes. main shows none.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** No message box is ever open here, so there is nothing to dismiss. */
	public static void dismiss(boolean force) {
	}
}
