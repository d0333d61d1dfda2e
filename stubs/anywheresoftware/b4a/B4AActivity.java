// Stand-in for the BASIC-to-Android runtime: the type of its generated activities.
package anywheresoftware.b4a;

/**
 * Empty here; the runtime's interface declares methods such as addMenuItem.
 */
public interface B4AActivity {
}
