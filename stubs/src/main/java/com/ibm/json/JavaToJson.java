/*
 * Stand-in for IBM JSON4J's com.ibm.json.JavaToJson, written from its callers:
 * turns Java objects into JSON values. A bean becomes a JSONObject of its readable
 * properties (found by java.beans introspection, by name; a null property is left
 * out), an array a JSONArray; Strings, numbers and booleans stay as they are.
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

public class JavaToJson {

	public static Object serialize(Object javaObject)
			throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		Object o = javaObject;
		if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean) {
			return o;
		}
		if (o.getClass().isArray()) {
			JSONArray array = new JSONArray();
			for (int i = 0; i < Array.getLength(o); i++) {
				array.add(serialize(Array.get(o, i)));
			}
			return array;
		}
		JSONObject object = new JSONObject();
		for (PropertyDescriptor pd : Introspector.getBeanInfo(o.getClass(), Object.class).getPropertyDescriptors()) {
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
