// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): simple values as text.
package com.ibm.ws.webservices.engine.encoding.ser;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;

/** Text forms of strings, numbers, booleans and enumerations (classes with a static fromString). */
public class SimpleDeserializer {

	public static int parseint(String s) {
		return Integer.parseInt(s.trim());
	}

	public static boolean parseboolean(String s) {
		String t = s.trim();
		return "true".equals(t) || "1".equals(t);
	}

	public static boolean isSimple(Class c) {
		return c == String.class || c.isPrimitive() || c == Boolean.class || c == Character.class
				|| (Number.class.isAssignableFrom(c) && c.getName().startsWith("java.")) || c.isEnum()
				|| fromString(c) != null;
	}

	public static String format(Object value) {
		return value instanceof Enum && fromString(value.getClass()) == null ? ((Enum) value).name() : value.toString();
	}

	public static Object parse(String s, Class c) {
		String t = s.trim();
		if (c == String.class || c == Object.class) {
			return s;
		} else if (c == int.class || c == Integer.class) {
			return parseint(t);
		} else if (c == boolean.class || c == Boolean.class) {
			return parseboolean(t);
		} else if (c == long.class || c == Long.class) {
			return Long.parseLong(t);
		} else if (c == double.class || c == Double.class) {
			return Double.parseDouble(t);
		} else if (c == float.class || c == Float.class) {
			return Float.parseFloat(t);
		} else if (c == short.class || c == Short.class) {
			return Short.parseShort(t);
		} else if (c == byte.class || c == Byte.class) {
			return Byte.parseByte(t);
		} else if (c == char.class || c == Character.class) {
			return s.charAt(0);
		} else if (c == BigDecimal.class) {
			return new BigDecimal(t);
		} else if (c == BigInteger.class) {
			return new BigInteger(t);
		}
		Method from = fromString(c);
		if (from != null) {
			try {
				return from.invoke(null, t);
			} catch (Exception e) {
				throw new IllegalArgumentException("Not a " + c.getSimpleName() + ": " + t, e);
			}
		} else if (c.isEnum()) {
			return Enum.valueOf(c, t);
		}
		throw new IllegalArgumentException("No text form for " + c.getName());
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
