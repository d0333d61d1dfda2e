// Stand-in for the reflection library of the BASIC-to-Android runtime: calls methods on Target.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object GetActivity(BA ba) {
		return ba.currentActivity();
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** The type is "java.lang.String" or "java.lang.int"; the text of arg is converted to it. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		boolean isInt = type.equals("java.lang.int");
		return Target.getClass().getMethod(method, isInt ? int.class : Class.forName(type))
				.invoke(Target, isInt ? (Object) Integer.parseInt(arg) : arg);
	}
}
