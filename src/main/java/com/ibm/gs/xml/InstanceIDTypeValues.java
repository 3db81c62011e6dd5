/*
 * A fixed set of two instances, each registered in a static map under its string so that fromValue
 * can map text from a message back to the same instance.
 */
package com.ibm.gs.xml;

import java.util.HashMap;

/**
 * Enumeration (JAX-RPC style) of how a request names an instance: by its path or by its instance URI.
 */
public class InstanceIDTypeValues {

	/**
	 * Must be declared above PATH and INSTANCEURI. Static fields are initialized in order, and the
	 * constructor puts each instance into this map.
	 */
	private static final HashMap<String, InstanceIDTypeValues> _table_ = new HashMap<String, InstanceIDTypeValues>();

	public static final String _PATHString = "PATH";

	public static final String _INSTANCEURIString = "INSTANCEURI";

	public static final InstanceIDTypeValues PATH = new InstanceIDTypeValues(_PATHString);

	public static final InstanceIDTypeValues INSTANCEURI = new InstanceIDTypeValues(_INSTANCEURIString);

	private final String _value_;

	private InstanceIDTypeValues(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public String getValue() {
		return _value_;
	}

	/**
	 * The string must match exactly, case included: "path" or null finds no entry and throws
	 * IllegalArgumentException.
	 */
	public static InstanceIDTypeValues fromValue(String value) {
		InstanceIDTypeValues enumeration = _table_.get(value);
		if (enumeration == null) {
			throw new IllegalArgumentException("Unknown instance ID type: " + value);
		}
		return enumeration;
	}

	public static InstanceIDTypeValues fromString(String value) {
		return fromValue(value);
	}

	/**
	 * Equality goes by the string value, and hashCode matches it.
	 */
	public boolean equals(Object obj) {
		return obj instanceof InstanceIDTypeValues && _value_.equals(((InstanceIDTypeValues) obj)._value_);
	}

	public int hashCode() {
		return _value_.hashCode();
	}

	public String toString() {
		return _value_;
	}
}
