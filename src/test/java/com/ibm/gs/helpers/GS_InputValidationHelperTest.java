/*
 * Each GS_InputValidationHelper validator, for navigations, instance details and current-data
 * requests, gets passing inputs and refused ones. A refusal is a GenericServiceFault whose error
 * code and message the refused helper compares exactly, so changing any message text fails these
 * tests.
 */
package com.ibm.gs.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.PropValue;

import org.junit.Test;

/** What GS_InputValidationHelper lets through and what it refuses. */
public class GS_InputValidationHelperTest {

	/**
	 * A lambda body may throw the checked GenericServiceFault only through an interface that
	 * declares it.
	 */
	interface Check {
		void run() throws GenericServiceFault;
	}

	static void refused(String detail, Check check) {
		try {
			check.run();
			// fail throws AssertionError, which the catch below does not take, so an accepted
			// input fails the test.
			fail("not refused: " + detail);
		} catch (GenericServiceFault fault) {
			assertEquals("Invalid Message Exception", fault.getErrorCode());
			assertEquals(detail, fault.getLocalizedMessage());
		}
	}

	@Test
	public void navigations() throws Exception {
		// The three-argument form sets an association type; the two-argument form leaves it unset.
		Navigation typed = new Navigation("cim:Well.Measurements", "cim:Measurement", null);
		Navigation untyped = new Navigation("cim:Measurement.Well", null);
		// With false a navigation may lack a type; with true every navigation needs one, which is
		// why the untyped one is refused below.
		GS_InputValidationHelper.validateNavigation(new Navigation[] { typed, untyped }, false);
		GS_InputValidationHelper.validateNavigation(new Navigation[] { typed }, true);

		refused("Invalid Query Request:: Navigations in the query is null or invalid",
				() -> GS_InputValidationHelper.validateNavigation(new Navigation[0], false));
		// One empty association URI is enough for refusal, even beside a valid navigation.
		refused("Invalid Query Request:: Navigation uri in the query is null or invalid",
				() -> GS_InputValidationHelper.validateNavigation(new Navigation[] { typed, new Navigation("", null) }, false));
		refused("Invalid Query Request:: Navigation type in the query is null or invalid",
				() -> GS_InputValidationHelper.validateNavigation(new Navigation[] { typed, untyped }, true));
	}

	@Test
	public void instanceDetails() throws Exception {
		// Associations alone pass with details unset, while an empty details array with no
		// associations is refused.
		InstanceDetail withAssociation = new InstanceDetail();
		withAssociation.setAssocs(new PropValue[] { new PropValue() });
		GS_InputValidationHelper.validateInstanceDetail(withAssociation);

		InstanceDetail empty = new InstanceDetail();
		empty.setDetails(new PropValue[0]);
		refused("Invalid LifeCycle Request:: Updation details  in the Life Cycle query is null or invalid",
				() -> GS_InputValidationHelper.validateInstanceDetail(empty));
	}

	@Test
	public void currentDataRequests() throws Exception {
		String value = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301";
		GS_InputValidationHelper.validateCurrentDataRequest(new CurrentDataRequest[] { new CurrentDataRequest(value, "value", 1) });

		refused("Invalid RetrieveCurrentData Request:: CurrentDataRequest in the retrieveCurrenntData query is null or invalid",
				() -> GS_InputValidationHelper.validateCurrentDataRequest(null));
		refused("Invalid RetrieveCurrentData Request:: Instance URI or property in the retrieveCurrenntData query is null or invalid",
				() -> GS_InputValidationHelper.validateCurrentDataRequest(new CurrentDataRequest[] { new CurrentDataRequest(value, "", 1) }));
	}
}
