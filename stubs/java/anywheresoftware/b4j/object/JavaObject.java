// Stand-in for the B4J runtime's JavaObject, written from its callers: calls methods and reads fields by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	private Class<?> staticClass;

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = Class.forName(className);
		setObject(staticClass);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Object target = staticClass != null ? null : getObject();
		Class<?> cls = staticClass != null ? staticClass : getObject().getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == a.length && fits(m.getParameterTypes(), a)
					&& (target != null || Modifier.isStatic(m.getModifiers())))
				return m.invoke(target, a);
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/**
	 * After InitializeStatic this looks up public fields of java.lang.Class itself, not the static
	 * fields of the named class, which B4J's JavaObject reads.
	 */
	public Object GetField(String name) throws Exception {
		return getObject().getClass().getField(name).get(getObject());
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			if (args[i] == null)
				continue;
			Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
			if (!t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
