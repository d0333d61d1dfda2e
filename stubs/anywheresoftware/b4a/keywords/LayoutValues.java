// Stand-in for the BASIC-to-Android runtime: a screen size and scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
