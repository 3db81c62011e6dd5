/*
 * Stand-in for IBM JSON4J's com.ibm.json.java.JSONArray, written from its callers:
 * a JSON array as a list of values (String, Long, Double, Boolean, null, JSONObject,
 * JSONArray).
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {

	private static final long serialVersionUID = 1L;

	/** Parses a JSON text whose value is an array. */
	public static JSONArray parse(String text) throws IOException {
		Object value = JSONText.parse(text);
		if (!(value instanceof JSONArray)) {
			throw new IOException("The JSON text is not an array");
		}
		return (JSONArray) value;
	}

	/** Writes this array as UTF-8 JSON text, indented when verbose. */
	public void serialize(OutputStream os, boolean verbose) throws IOException {
		JSONText.write(os, this, verbose);
	}

	@Override
	public String toString() {
		return JSONText.toString(this);
	}
}
