/*
 * Stand-in for IBM JSON4J's com.ibm.json.JsonToJava, written from its callers:
 * makes a bean of the given class from a JSONObject. Each member whose name is a
 * writable bean property (java.beans introspection) is converted to the property's
 * type: nested beans, arrays, Strings, longs and booleans, the types of the beans its
 * callers read; a property the object does not name keeps its default.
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
			if (write != null && json.containsKey(pd.getName())) {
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
		if (value instanceof JSONObject) {
			return deserialize((JSONObject) value, type);
		}
		if (type == boolean.class) {
			return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
		}
		String refusal = "Property " + name + ": cannot make a " + type.getName() + " of " + value;
		if (type == long.class && (value instanceof Number || value instanceof String)) {
			try {
				return value instanceof Number ? ((Number) value).longValue()
						: new BigDecimal(((String) value).trim()).longValue();
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(refusal, e);
			}
		}
		throw new IllegalArgumentException(refusal);
	}
}
