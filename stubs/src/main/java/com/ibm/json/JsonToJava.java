/*
 * Stand-in for IBM JSON4J's com.ibm.json.JsonToJava, written from its callers:
 * makes a bean of the given class from a JSONObject. Each member whose name is a
 * writable bean property (java.beans introspection) is converted to the property's
 * type: nested beans, arrays, Strings, primitives and their wrappers, enums; a
 * property the object does not name keeps its default.
 */
package com.ibm.json;

import com.ibm.json.java.JSONObject;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

public class JsonToJava {

	public static Object deserialize(JSONObject json, Class<?> beanClass)
			throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		Object bean;
		try {
			bean = beanClass.getConstructor().newInstance();
		} catch (InstantiationException | NoSuchMethodException e) {
			IntrospectionException ie = new IntrospectionException(beanClass.getName() + " cannot be made: " + e);
			ie.initCause(e);
			throw ie;
		}
		for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass, Object.class).getPropertyDescriptors()) {
			Method write = pd.getWriteMethod();
			if (write != null && pd.getPropertyType() != null && json.containsKey(pd.getName())) {
				write.invoke(bean, convert(json.get(pd.getName()), pd.getPropertyType(), pd.getName()));
			}
		}
		return bean;
	}

	private static Object convert(Object value, Class<?> type, String name)
			throws IntrospectionException, IllegalAccessException, InvocationTargetException {
		if (value == null) {
			return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
		}
		if (type.isArray() && value instanceof List) {
			List<?> items = (List<?>) value;
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++) {
				Array.set(array, i, convert(items.get(i), type.getComponentType(), name + "[" + i + "]"));
			}
			return array;
		}
		if (type == String.class && !(value instanceof JSONObject || value instanceof List)) {
			return value.toString();
		}
		if (value instanceof JSONObject && !type.isInstance(value)) {
			return deserialize((JSONObject) value, type);
		}
		try {
			if (type == boolean.class || type == Boolean.class) {
				return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
			}
			if (type == char.class || type == Character.class) {
				return value.toString().charAt(0);
			}
			if (value instanceof Number || value instanceof String) {
				if (type == long.class || type == Long.class) {
					return number(value).longValue();
				} else if (type == int.class || type == Integer.class) {
					return number(value).intValue();
				} else if (type == double.class || type == Double.class) {
					return number(value).doubleValue();
				} else if (type == float.class || type == Float.class) {
					return number(value).floatValue();
				} else if (type == short.class || type == Short.class) {
					return number(value).shortValue();
				} else if (type == byte.class || type == Byte.class) {
					return number(value).byteValue();
				}
			}
			if (type.isEnum() && value instanceof String) {
				return enumConstant(type, (String) value);
			}
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("Property " + name + ": cannot make a " + type.getName() + " of " + value, e);
		}
		if (type.isInstance(value)) {
			return value;
		}
		throw new IllegalArgumentException("Property " + name + ": cannot make a " + type.getName() + " of " + value);
	}

	private static Number number(Object value) {
		return value instanceof Number ? (Number) value : new BigDecimal(((String) value).trim());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object enumConstant(Class type, String name) {
		return Enum.valueOf(type, name);
	}
}
