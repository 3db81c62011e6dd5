package com.ibm.gs.util.dto;

/**
 * DTO for a representation of an instance. A hierarchical structure of this
 * class and {@link AssociatedInstanceDetail} can represent a collection of
 * instances.
 */
public class InstanceDetail {

	private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007, 2008."; //$NON-NLS-1$

	private PropValue[] details;

	private PropValue[] assocs;

	private AssociatedInstanceDetail associations;

	public AssociatedInstanceDetail getAssociations() {
		return associations;
	}

	/**
	 * This method is used to find a particular occurrence of an instance whose property
	 * matches a specified value.
	 * @param propertyURI the URI of the property of interest
	 * @param value the value of the property of interest
	 * @param occurrence the sequence number of the occurrence of the required instance
	 * @return the requested instance, or null if there is none
	 */
	public InstanceDetail getAssociatedInstance(String propertyURI, String value, int occurrence) {
		// Occurrence counts from 1. With occurrence 2, the second matching instance on the chain
		// is returned. With 0 or less, the count never reaches 0, so the result is null.
		InstanceDetail result = null;
		InstanceDetail instance = this;
		do {
			String propertyValue = instance.getPropertyValue(propertyURI);
			// A null value never matches, because equals(null) is false.
			if (propertyValue != null && propertyValue.equals(value)) {
				occurrence--;
				if (occurrence == 0) {
					result = instance;
					break;
				}
			}
			if (instance.associations != null) {
				// The walk follows only the first associated instance at each level, so siblings
				// are never searched.
				instance = instance.associations.getAssociatedInstances()[0];
			} else {
				instance = null;
			}
		} while (instance != null);
		return result;
	}

	public void setAssociations(AssociatedInstanceDetail associations) {
		this.associations = associations;
	}

	/**
	 * Returns the value of the first detail whose URI matches, or null when details is null or
	 * nothing matches.
	 */
	public String getPropertyValue(String propertyURI) {
		String value = null;
		if (details != null) {
			for (int index = 0; index < details.length; index++) {
				// The stored URI is the receiver of equals, so a null argument simply fails to
				// match.
				if (details[index].getPropertyURI().equals(propertyURI)) {
					value = details[index].getValue();
					break;
				}
			}
		}
		return value;
	}

	public PropValue[] getDetails() {
		return details;
	}

	public void setDetails(PropValue[] details) {
		this.details = details;
	}

	public PropValue[] getAssocs() {
		return assocs;
	}

	public void setAssocs(PropValue[] assocs) {
		this.assocs = assocs;
	}
}
