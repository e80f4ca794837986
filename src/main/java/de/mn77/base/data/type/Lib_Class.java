/*
 * Creates an object by reflection, picking the constructor from the runtime types of the
 * arguments.
 */
package de.mn77.base.data.type;

import de.mn77.base.error.Err;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;

public class Lib_Class {

	/**
	 * Calls the first constructor whose parameter types accept the arguments.
	 */
	public static <T> T newInstance(final Class<T> type, final Object... args) throws ReflectiveOperationException {
		// getDeclaredConstructors has no fixed order, so when several constructors match, which
		// one runs is not defined.
		for(final Constructor<?> c : type.getDeclaredConstructors())
			if(Lib_Class.iAccepts(c.getParameterTypes(), args)) {
				// Lets private constructors be called too.
				c.setAccessible(true);
				return type.cast(c.newInstance(args));
			}
		throw Err.invalid("Kein passender Konstruktor!", type, args);
	}


	private static boolean iAccepts(final Class<?>[] types, final Object[] args) {
		if(types.length != args.length) return false;
		for(int i = 0; i < types.length; i++)
			if(args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
		return true;
	}

}
