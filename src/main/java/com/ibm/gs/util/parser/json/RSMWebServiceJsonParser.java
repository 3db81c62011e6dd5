package com.ibm.gs.util.parser.json;

import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.Update;
import com.ibm.json.JavaToJson;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.beans.IntrospectionException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the service's JSON requests into DTOs and writes DTOs as JSON. A request is
 * a JSON array of objects (a single object is taken as an array of one); each object
 * names the bean properties of its DTO, arrays as JSON arrays, e.g.
 * <code>[{"handle":-1,"root":{"rootNodeURI":"cim:Area","properties":["cim:IdentifiedObject.name"]}}]</code>.
 * The thrown exceptions are those the callers handle; ClassNotFoundException is
 * declared for them and not thrown.
 */
public class RSMWebServiceJsonParser {

	public static Query[] deserializeQuery(String json) throws IOException, ClassNotFoundException,
			IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		return deserialize(json, Query.class);
	}

	public static Insert[] deserializeInsert(String json) throws IOException, ClassNotFoundException,
			IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		return deserialize(json, Insert.class);
	}

	public static Update[] deserializeUpdate(String json) throws IOException, ClassNotFoundException,
			IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		return deserialize(json, Update.class);
	}

	/** The instance URIs of every Delete object in the request, as one Delete. */
	public static Delete deserializeDelete(String json) throws IOException, ClassNotFoundException,
			IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException {
		// A request may hold several Delete objects, and their URIs are merged in request order.
		// For example, [{"instanceURI":["a"]},{"instanceURI":["b","c"]}] gives one Delete with a,
		// b and c.
		List<String> uris = new ArrayList<String>();
		for (Delete delete : deserialize(json, Delete.class)) {
			// Null entries and Deletes without URIs add nothing; the result is never null, but may
			// be empty.
			if (delete != null && delete.getInstanceURI() != null) {
				uris.addAll(Arrays.asList(delete.getInstanceURI()));
			}
		}
		Delete delete = new Delete();
		delete.setInstanceURI(uris.toArray(new String[uris.size()]));
		return delete;
	}

	/** A bean, or an array or collection of beans, as compact JSON text. */
	public static String objectsToJSONString(Object objects) throws IllegalArgumentException,
			IntrospectionException, IllegalAccessException, InvocationTargetException, IOException {
		Object json = JavaToJson.serialize(objects);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (json instanceof JSONArray) {
			((JSONArray) json).serialize(bos, false);
		} else if (json instanceof JSONObject) {
			((JSONObject) json).serialize(bos, false);
		} else {
			throw new IllegalArgumentException("Not a bean, array or collection: " + objects);
		}
		return bos.toString(StandardCharsets.UTF_8);
	}

	private static <T> T[] deserialize(String json, Class<T> type) throws IOException, IllegalArgumentException,
			IntrospectionException, IllegalAccessException, InvocationTargetException {
		// Null, empty or all-blank input is an IOException, not a parse error.
		if (json == null || json.trim().length() == 0) {
			throw new IOException("The request is empty");
		}
		String text = json.trim();
		// Only a leading '[' makes an array; any other text is parsed as one object and wrapped as
		// a list of one.
		List<Object> items = text.startsWith("[") ? JSONArray.parse(text)
				: Collections.<Object> singletonList(JSONObject.parse(text));
		// A T[] cannot be created from a generic type, so the array is built by reflection with
		// the runtime class.
		@SuppressWarnings("unchecked")
		T[] result = (T[]) Array.newInstance(type, items.size());
		for (int i = 0; i < result.length; i++) {
			Object item = items.get(i);
			// A null element stays null in the result; any other element that is not an object is
			// refused with its index.
			if (item instanceof JSONObject) {
				result[i] = type.cast(JsonToJava.deserialize((JSONObject) item, type));
			} else if (item != null) {
				throw new IOException("Item " + i + " of the request is not a JSON object: " + item);
			}
		}
		return result;
	}
}
