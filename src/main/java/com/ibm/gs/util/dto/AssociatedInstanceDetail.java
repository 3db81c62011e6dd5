/*
 * Pairs one association URI with the instance details reached through it. It has no logic beyond
 * getters and setters, and both fields stay null until set.
 */
package com.ibm.gs.util.dto;

/**
 * DTO for the instances reached from an {@link InstanceDetail} through one association.
 */
public class AssociatedInstanceDetail {

	private String associationURI;

	private InstanceDetail[] associatedInstances;

	public AssociatedInstanceDetail() {
	}

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public InstanceDetail[] getAssociatedInstances() {
		return associatedInstances;
	}

	/**
	 * The array is kept and returned by reference, not copied, so later changes to it show through
	 * this object.
	 */
	public void setAssociatedInstances(InstanceDetail[] associatedInstances) {
		this.associatedInstances = associatedInstances;
	}
}
