/*
 * Tests RSMAccessWorker's static lookups against the shipped model. It checks the property list
 * and type of a class and of an instance, refusal of an unknown URI, detail retrieval for one
 * requested property, and association traversal with and without a filter. Results of the detail
 * and association calls go through DtoTransformationHelper so properties can be read back by URI.
 */
package com.ibm.gs.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.helpers.FilterNodeHelper;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.swservices.exception.InvalidRequestException;

import org.junit.Test;

/** RSMAccessWorker on the shipped model (rsm-model.txt of the RSM model server stand-in). */
public class RSMAccessWorkerTest {

	/**
	 * This prefix is shared with the measurement URIs of the other worker tests; the eight-digit
	 * suffix picks a model object.
	 */
	static final String W = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\";
	static final String WELL_1 = W + "00000101";
	static final String NAME = "cim:RSM_IdentifiedObject.name";
	static final String PATH = "cim:RSM_IdentifiedObject.path";

	@Test
	public void classPropertiesEndWithTheTypeProperty() throws Exception {
		// Inherited properties of the class are listed first, and rdf:type comes last.
		assertArrayEquals(new String[] { NAME, "cim:RSM_UnnamedObject.mrid", "cim:RSM_UnnamedObject.description",
				"cim:RSM_UnnamedObject.alias", PATH, "rdf:type" }, RSMAccessWorker.getPropertiesList("cim:Measurement"));
		// getType answers rdfs:Class for a class URI and the instance's class for an instance URI.
		assertEquals("rdfs:Class", RSMAccessWorker.getType("cim:Measurement"));
		assertEquals("cim:Well", RSMAccessWorker.getType(WELL_1));
	}

	@Test(expected = InvalidRequestException.class)
	public void refusesAnUnknownURI() throws Exception {
		RSMAccessWorker.getType(W + "00000999");
	}

	@Test
	public void instanceDetails() throws Exception {
		InstanceDetail well = DtoTransformationHelper.to_InstanceDetail(
				RSMAccessWorker.getInstanceDetails(new ResourceID(WELL_1), new String[] { PATH }));
		// Only the path was asked for, yet two details come back, so the worker adds one detail of
		// its own.
		assertEquals(2, well.getDetails().length);
		assertEquals("/Field A/Well 1", well.getPropertyValue(PATH));
	}

	@Test
	public void associatedInstancesUnderAFilter() throws Exception {
		AssociatedInstanceValuesReqDto request = DtoTransformationHelper.getAssociatedInstanceValuesReqDto(WELL_1,
				"cim:Well.Measurements", "cim:Measurement", null);
		// Without a filter, Well 1 has two associated measurements.
		assertEquals(2, RSMAccessWorker.getAssociatedInstance(request, null).getPropertyValueDto().length);

		// Well 2's pressure passes the filter but is not associated to Well 1
		InstanceValuesHandleDto found = RSMAccessWorker.getAssociatedInstance(request, FilterNodeHelper
				.convertCriterionToFilter("('" + NAME + "' like 'T%') or ('daf:URI' eq '" + W + "00000203')",
						"cim:Measurement"));
		InstanceDetail[] measurements = DtoTransformationHelper.to_InstanceDetail(found.getPropertyValueDto());
		// The single match fits in one reply, so nothing more is pending.
		assertFalse(found.isMoreToCome());
		assertEquals(1, measurements.length);
		assertEquals("Temperature", measurements[0].getPropertyValue(NAME));
		// The URI is read back as the daf:URI property, the same name the filter uses.
		assertEquals(W + "00000202", measurements[0].getPropertyValue("daf:URI"));
	}
}
