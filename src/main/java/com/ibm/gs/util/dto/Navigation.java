/*
 * Describes one association step within a query: the association's URI and type, a navigation
 * criterion, a list of property names and a hide flag. Each field is a plain value with a getter
 * and a setter.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for part of a Query, indicating an association in the query.
 *
 */
public class Navigation {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private String associationURI = null;

	private String associationType = null;

	private String navCriterion = null;

	private String[] properties = null;

	/**
	 * Defaults to false, so a navigation is not hidden unless setHide(true) is called.
	 */
	private boolean hide = false;

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

	public Navigation() {
	}

	/**
	 * Leaves associationType and properties null. Fill them with the three-argument constructor or
	 * the setters.
	 */
	public Navigation(String associationURI, String navCriterion) {
		super();
		this.associationURI = associationURI;
		this.navCriterion = navCriterion;
	}

	public Navigation(String associationURI, String associationType, String navCriterion) {
		super();
		this.associationURI = associationURI;
		this.associationType = associationType;
		this.navCriterion = navCriterion;
	}

	public String getAssociationType() {
		return associationType;
	}

	public void setAssociationType(String associationType) {
		this.associationType = associationType;
	}

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public String getNavCriterion() {
		return navCriterion;
	}

	public void setNavCriterion(String navCriterion) {
		this.navCriterion = navCriterion;
	}

	public String[] getProperties() {
		return properties;
	}

	public void setProperties(String[] properties) {
		this.properties = properties;
	}
}
