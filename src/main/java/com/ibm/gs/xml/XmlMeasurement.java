/*
 * Holds four strings of one measurement (name, mrid, description, alias), each with a getter and
 * setter.
 */
package com.ibm.gs.xml;

/**
 * XML bean for a measurement returned by getMeasurements.
 */
public class XmlMeasurement {

	private String name;

	private String mrid;

	private String description;

	private String alias;

	public XmlMeasurement() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMrid() {
		return mrid;
	}

	public void setMrid(String mrid) {
		this.mrid = mrid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
