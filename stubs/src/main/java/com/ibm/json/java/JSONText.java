/*
 * Part of the stand-in for IBM JSON4J (com.ibm.json.java), written from its callers:
 * reads and writes JSON text (RFC 8259) for JSONObject and JSONArray.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class JSONText {

	private final String text;

	private int pos;

	private JSONText(String text) {
		this.text = text;
	}

	/** Parses one JSON value: JSONObject, JSONArray, String, Long, Double, Boolean or null. */
	static Object parse(String text) throws IOException {
		if (text == null) {
			throw new IOException("No JSON text");
		}
		JSONText parser = new JSONText(text);
		Object value = parser.value();
		parser.skipSpace();
		if (parser.pos < text.length()) {
			throw parser.error("end of text");
		}
		return value;
	}

	private Object value() throws IOException {
		skipSpace();
		if (pos >= text.length()) {
			throw error("a value");
		}
		char c = text.charAt(pos);
		if (c == '{') {
			JSONObject object = new JSONObject();
			pos++;
			if (!consume('}')) {
				do {
					skipSpace();
					if (pos >= text.length() || text.charAt(pos) != '"') {
						throw error("a name in quotes");
					}
					String name = string();
					if (!consume(':')) {
						throw error("':'");
					}
					object.put(name, value());
				} while (consume(','));
				if (!consume('}')) {
					throw error("',' or '}'");
				}
			}
			return object;
		}
		if (c == '[') {
			JSONArray array = new JSONArray();
			pos++;
			if (!consume(']')) {
				do {
					array.add(value());
				} while (consume(','));
				if (!consume(']')) {
					throw error("',' or ']'");
				}
			}
			return array;
		}
		if (c == '"') {
			return string();
		}
		if (text.startsWith("true", pos) || text.startsWith("null", pos)) {
			pos += 4;
			return c == 't' ? Boolean.TRUE : null;
		}
		if (text.startsWith("false", pos)) {
			pos += 5;
			return Boolean.FALSE;
		}
		int start = pos;
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
			pos++;
		}
		String number = text.substring(start, pos);
		try {
			if (number.matches("-?\\d+")) {
				return Long.valueOf(number);
			}
			if (number.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
				return Double.valueOf(number);
			}
		} catch (NumberFormatException e) {
			return Double.valueOf(number); // an integer too long for a long
		}
		pos = start;
		throw error("a value");
	}

	private String string() throws IOException {
		StringBuilder sb = new StringBuilder();
		pos++; // the opening quote
		while (true) {
			if (pos >= text.length()) {
				throw error("'\"'");
			}
			char c = text.charAt(pos++);
			if (c == '"') {
				return sb.toString();
			}
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			char e = pos < text.length() ? text.charAt(pos++) : ' ';
			int i = "\"\\/bfnrt".indexOf(e);
			if (i >= 0) {
				sb.append("\"\\/\b\f\n\r\t".charAt(i));
			} else if (e == 'u' && pos + 4 <= text.length()
					&& text.substring(pos, pos + 4).matches("[0-9a-fA-F]{4}")) {
				sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
				pos += 4;
			} else {
				pos--;
				throw error("an escape sequence");
			}
		}
	}

	private boolean consume(char c) {
		skipSpace();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void skipSpace() {
		while (pos < text.length() && " \t\r\n".indexOf(text.charAt(pos)) >= 0) {
			pos++;
		}
	}

	private IOException error(String expected) {
		String found = pos < text.length() ? "'" + text.charAt(pos) + "'" : "the end of text";
		return new IOException("Bad JSON text: found " + found + " at offset " + pos + ", expected " + expected);
	}

	/** Writes a value as UTF-8 JSON text; verbose indents it over several lines. */
	static void write(OutputStream os, Object value, boolean verbose) throws IOException {
		Writer w = new OutputStreamWriter(os, StandardCharsets.UTF_8);
		write(w, value, verbose ? "\n" : null);
		w.flush();
	}

	static String toString(Object value) {
		StringWriter w = new StringWriter();
		try {
			write(w, value, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return w.toString();
	}

	/** newline is null for compact text, else the line break and indentation before a nested item. */
	private static void write(Writer w, Object value, String newline) throws IOException {
		if (value instanceof Map || value instanceof List) {
			boolean map = value instanceof Map;
			Iterable<?> items = map ? ((Map<?, ?>) value).entrySet() : (List<?>) value;
			String inner = newline == null ? null : newline + "  ";
			w.write(map ? '{' : '[');
			boolean first = true;
			for (Object item : items) {
				w.write(first ? "" : ",");
				first = false;
				if (inner != null) {
					w.write(inner);
				}
				if (map) {
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
					writeString(w, String.valueOf(entry.getKey()));
					w.write(inner == null ? ":" : ": ");
					item = entry.getValue();
				}
				write(w, item, inner);
			}
			if (!first && newline != null) {
				w.write(newline);
			}
			w.write(map ? '}' : ']');
		} else if (value == null || value instanceof Boolean
				|| value instanceof Number && !(value instanceof Double && !Double.isFinite((Double) value))
						&& !(value instanceof Float && !Float.isFinite((Float) value))) {
			w.write(String.valueOf(value));
		} else if (value instanceof Number) {
			w.write("null"); // NaN and the infinities have no JSON form
		} else {
			writeString(w, value.toString());
		}
	}

	private static void writeString(Writer w, String s) throws IOException {
		w.write('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int e = "\"\\\b\f\n\r\t".indexOf(c);
			if (e >= 0) {
				w.write('\\');
				w.write("\"\\bfnrt".charAt(e));
			} else if (c < 0x20) {
				w.write(String.format("\\u%04x", (int) c));
			} else {
				w.write(c);
			}
		}
		w.write('"');
	}
}
