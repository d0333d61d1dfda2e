// Stand-in for the BASIC-to-Android runtime's JavaObject: calls Java members by reflection. When it
// holds a Class, it reaches that class's static members.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

/**
 * Finds constructors and methods by trial: the first public one whose parameters fit the arguments
 * is called, in reflection's order.
 */
public class JavaObject extends ObjectWrapper<Object> {
	/** The activity that is showing, or else the BA's context. */
	public void InitializeContext(BA ba) {
		Activity activity = ba.currentActivity();
		setObject(activity != null ? activity : ba.context);
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		}
		throw new NoSuchMethodException(className + ": no constructor for these arguments");
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				return m.invoke(target instanceof Class ? null : target, args);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(name, args));
		return result;
	}

	public Object GetField(String name) throws Exception {
		Object target = getObject();
		return target instanceof Class ? ((Class<?>) target).getField(name).get(null) : target.getClass().getField(name).get(target);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			// A primitive parameter is wrapped, int to Integer, so boxed arguments fit.
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
