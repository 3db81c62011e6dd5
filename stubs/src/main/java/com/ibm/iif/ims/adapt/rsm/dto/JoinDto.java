/*
 * Stand-in for a DTO of IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm), written from
 * its callers in this project; the model itself is served by the in-memory RsmAccess stand-in.
 */
package com.ibm.iif.ims.adapt.rsm.dto;

public class JoinDto {

	private int joinType;

	private String classURI;

	private String joinURI;

	private String rightClassURI;

	private String[] leftPropertiesURI;

	private String[] rightPropertiesURI;

	public int getJoinType() {
		return joinType;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	public String getClassURI() {
		return classURI;
	}

	public void setClassURI(String classURI) {
		this.classURI = classURI;
	}

	public String getJoinURI() {
		return joinURI;
	}

	public void setJoinURI(String joinURI) {
		this.joinURI = joinURI;
	}

	public String getRightClassURI() {
		return rightClassURI;
	}

	public void setRightClassURI(String rightClassURI) {
		this.rightClassURI = rightClassURI;
	}

	public String[] getLeftPropertiesURI() {
		return leftPropertiesURI;
	}

	public void setLeftPropertiesURI(String[] leftPropertiesURI) {
		this.leftPropertiesURI = leftPropertiesURI;
	}

	public String[] getRightPropertiesURI() {
		return rightPropertiesURI;
	}

	public void setRightPropertiesURI(String[] rightPropertiesURI) {
		this.rightPropertiesURI = rightPropertiesURI;
	}
}
