package com.ibm.gs.util.dto;

/**
 * DTO for a filter node in a query.
 * Can be of 1 of 2 types: 
 * {@link #FILTER_PROPVALUE} or {@link #FILTER_FNODE}. A {@link #FILTER_FNODE}
 * owns an array of child filter nodes.
 *
 */
public class FilterNode {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	/**
	 * Compound Filter Node
	 */
	public static final int FILTER_FNODE = 0;

	/**
	 * Leaf Node Filter
	 */
	public static final int FILTER_PROPVALUE = 1;

	/**
	 * Type of filter node.
	 */
	private int filterType = -1;

	/**
	 * Set through the setters only; no constructor fills these fields.
	 */
	private String m_className;

	private String m_propertyName;

	private String m_propertyValue;

	private String m_operator;

	/**
	 * Filter Nodes
	 */
	private FilterNode[] fNodes;

	/**
	 * Returns -1 until set, which matches neither FILTER_FNODE nor FILTER_PROPVALUE.
	 */
	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	/**
	 * Null unless setFNodes was called, as for a leaf or a new node.
	 */
	public FilterNode[] getFNodes() {
		return fNodes;
	}

	/**
	 * Stores the array by reference and does not check that the type is FILTER_FNODE.
	 */
	public void setFNodes(FilterNode[] nodes) {
		fNodes = nodes;
	}

	public String getM_className() {
		return m_className;
	}

	public void setM_className(String m_className) {
		this.m_className = m_className;
	}

	public String getM_operator() {
		return m_operator;
	}

	public void setM_operator(String m_operator) {
		this.m_operator = m_operator;
	}

	public String getM_propertyName() {
		return m_propertyName;
	}

	public void setM_propertyName(String m_propertyName) {
		this.m_propertyName = m_propertyName;
	}

	public String getM_propertyValue() {
		return m_propertyValue;
	}

	public void setM_propertyValue(String m_propertyValue) {
		this.m_propertyValue = m_propertyValue;
	}
}
