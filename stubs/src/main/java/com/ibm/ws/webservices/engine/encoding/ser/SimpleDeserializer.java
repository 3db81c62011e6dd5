// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): simple values as text.
package com.ibm.ws.webservices.engine.encoding.ser;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Text forms of the simple values the service's types hold: strings, ints, booleans and
 * enumerations (classes with a static fromString; written by their toString).
 */
public class SimpleDeserializer {

	public static int parseint(String s) {
		return Integer.parseInt(s.trim());
	}

	public static boolean parseboolean(String s) {
		String t = s.trim();
		return "true".equals(t) || "1".equals(t);
	}

	public static boolean isSimple(Class c) {
		return c == String.class || c == int.class || c == Integer.class || c == boolean.class || c == Boolean.class
				|| fromString(c) != null;
	}

	public static Object parse(String s, Class c) {
		if (c == String.class) {
			return s;
		} else if (c == int.class || c == Integer.class) {
			return parseint(s);
		} else if (c == boolean.class || c == Boolean.class) {
			return parseboolean(s);
		}
		Method from = fromString(c);
		if (from == null) {
			throw new IllegalArgumentException("No text form for " + c.getName());
		}
		try {
			return from.invoke(null, s.trim());
		} catch (Exception e) {
			throw new IllegalArgumentException("Not a " + c.getSimpleName() + ": " + s.trim(), e);
		}
	}

	private static Method fromString(Class c) {
		try {
			Method m = c.getMethod("fromString", String.class);
			return Modifier.isStatic(m.getModifiers()) && c.isAssignableFrom(m.getReturnType()) ? m : null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
