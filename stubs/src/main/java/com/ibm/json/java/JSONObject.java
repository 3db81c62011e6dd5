/*
 * Stand-in for IBM JSON4J's com.ibm.json.java.JSONObject, written from its callers:
 * a JSON object as a map of names to values (String, Long, Double, Boolean, null,
 * JSONObject, JSONArray); keys keep their order.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;

public class JSONObject extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/** Parses a JSON text whose value is an object. */
	public static JSONObject parse(String text) throws IOException {
		Object value = JSONText.parse(text);
		if (!(value instanceof JSONObject)) {
			throw new IOException("The JSON text is not an object");
		}
		return (JSONObject) value;
	}

	/** Writes this object as UTF-8 JSON text, indented when verbose. */
	public void serialize(OutputStream os, boolean verbose) throws IOException {
		JSONText.write(os, this, verbose);
	}
}
