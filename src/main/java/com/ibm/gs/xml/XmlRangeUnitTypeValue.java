/*
 * A fixed set of six instances, one per unit code 0 to 5, registered in a static map by code so
 * that fromValue and fromString give back the same shared instance.
 */
package com.ibm.gs.xml;

import java.util.HashMap;

/**
 * Enumeration (JAX-RPC style, int base type) of the unit of a time range:
 * 0 seconds, 1 minutes, 2 hours, 3 days, 4 months, 5 years.
 */
public class XmlRangeUnitTypeValue {

	/**
	 * Must be declared above value1 to value6. Static fields are initialized in order, and the
	 * constructor puts each instance into this map.
	 */
	private static final HashMap<Integer, XmlRangeUnitTypeValue> _table_ = new HashMap<Integer, XmlRangeUnitTypeValue>();

	/** seconds */
	public static final int _value1 = 0;

	/** minutes */
	public static final int _value2 = 1;

	/** hours */
	public static final int _value3 = 2;

	/** days */
	public static final int _value4 = 3;

	/** months */
	public static final int _value5 = 4;

	/** years */
	public static final int _value6 = 5;

	/**
	 * The number in each field name is one more than its code: value1 has code 0, seconds.
	 */
	public static final XmlRangeUnitTypeValue value1 = new XmlRangeUnitTypeValue(_value1);

	public static final XmlRangeUnitTypeValue value2 = new XmlRangeUnitTypeValue(_value2);

	public static final XmlRangeUnitTypeValue value3 = new XmlRangeUnitTypeValue(_value3);

	public static final XmlRangeUnitTypeValue value4 = new XmlRangeUnitTypeValue(_value4);

	public static final XmlRangeUnitTypeValue value5 = new XmlRangeUnitTypeValue(_value5);

	public static final XmlRangeUnitTypeValue value6 = new XmlRangeUnitTypeValue(_value6);

	private final int _value_;

	private XmlRangeUnitTypeValue(int value) {
		_value_ = value;
		_table_.put(Integer.valueOf(_value_), this);
	}

	public int getValue() {
		return _value_;
	}

	/**
	 * Codes outside 0 to 5 find no entry, so fromValue(6) throws IllegalArgumentException.
	 */
	public static XmlRangeUnitTypeValue fromValue(int value) {
		XmlRangeUnitTypeValue enumeration = _table_.get(Integer.valueOf(value));
		if (enumeration == null) {
			throw new IllegalArgumentException("Unknown range unit type: " + value);
		}
		return enumeration;
	}

	/**
	 * The text is trimmed and parsed as a decimal int: " 3 " gives value4 (days). "3.0" or "days"
	 * fails to parse and throws IllegalArgumentException with the same message as an unknown code.
	 */
	public static XmlRangeUnitTypeValue fromString(String value) {
		try {
			return fromValue(Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Unknown range unit type: " + value);
		}
	}

	/**
	 * Equality goes by the code, and hashCode returns that code.
	 */
	public boolean equals(Object obj) {
		return obj instanceof XmlRangeUnitTypeValue && _value_ == ((XmlRangeUnitTypeValue) obj)._value_;
	}

	public int hashCode() {
		return _value_;
	}

	public String toString() {
		return String.valueOf(_value_);
	}
}
