/*
 * Stand-in for IBM JSON4J's com.ibm.json.JavaToJson, written from its callers:
 * turns Java objects into JSON values. A bean becomes a JSONObject of its readable
 * properties (found by java.beans introspection, by name; a null property is left
 * out), an array or collection a JSONArray, a map a JSONObject; Strings, numbers and
 * booleans stay as they are, characters and enum constants become Strings.
 */
package com.ibm.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

public class JavaToJson {

	public static Object serialize(Object javaObject)
			throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		Object o = javaObject;
		if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean) {
			return o;
		}
		if (o instanceof Character || o instanceof Enum) {
			return o.toString();
		}
		if (o.getClass().isArray() || o instanceof Collection) {
			JSONArray array = new JSONArray();
			Collection<?> items = o instanceof Collection ? (Collection<?>) o : null;
			int n = items == null ? Array.getLength(o) : 0;
			for (int i = 0; i < n; i++) {
				array.add(serialize(Array.get(o, i)));
			}
			if (items != null) {
				for (Object item : items) {
					array.add(serialize(item));
				}
			}
			return array;
		}
		JSONObject object = new JSONObject();
		if (o instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
				object.put(String.valueOf(entry.getKey()), serialize(entry.getValue()));
			}
			return object;
		}
		// a Throwable's own properties (stack trace, cause, ...) are left out
		Class<?> stop = o instanceof Throwable ? Throwable.class : Object.class;
		for (PropertyDescriptor pd : Introspector.getBeanInfo(o.getClass(), stop).getPropertyDescriptors()) {
			Method read = pd.getReadMethod();
			if (read != null) {
				Object value = read.invoke(o);
				if (value != null) {
					object.put(pd.getName(), serialize(value));
				}
			}
		}
		return object;
	}
}
