/*
 * Builds two sample filter inputs, a '#'-separated association path split into its two parts and a
 * nested and/or criterion string, then prints a completion message.
 */
package com.ibm.test;

public class TestFilterNodeDto {

	public static void main(String[] args) {


		String filters = "cim:RSM_PhysicalEntity.contains_PhysicalEntity#cim:RSM_PhysicalEntity.contains_PhysicalEntity";
		String[] filt = filters.split("#");

		filters = "(('cim:IdentifiedObject.name' eq 'Area B') and (('cim:IdentifiedObject.name' eq 'Area C') or ('cim:IdentifiedObject.name' eq 'Area D')))";

		System.out.println("Filter Test Completes");
	}

}
