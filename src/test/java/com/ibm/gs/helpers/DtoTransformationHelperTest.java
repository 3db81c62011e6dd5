/*
 * Builds chains of joins, sends them through the RSM access object and checks the InstanceDetail
 * trees that DtoTransformationHelper makes from the join rows. The expected names, URIs and counts
 * come from the model data that access object serves. The last test builds a PropertyValueDto by
 * hand and needs no join.
 */
package com.ibm.gs.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.workers.RSMAccessWorker;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Join rows of the RSM model server stand-in (shipped model) turned into InstanceDetail trees. */
public class DtoTransformationHelperTest {

	/**
	 * Ends in one backslash, written as \\ in Java source. The expected URI of a measurement value
	 * is this prefix followed by digits.
	 */
	static final String W = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\";
	static final String NAME = "cim:RSM_IdentifiedObject.name";
	static final String PATH = "cim:RSM_IdentifiedObject.path";
	static final String MEASUREMENTS = "cim:Well.Measurements";
	static final String VALUE = "cim:Measurement.HasA_MeasurementValue";

	static ContextNavigationDto navigation(String left, String association, String right, String[] leftProperties,
			String[] rightProperties, FilterNodeDto... filters) {
		JoinDto join = new JoinDto();
		join.setClassURI(left);
		join.setJoinURI(association);
		join.setRightClassURI(right);
		join.setLeftPropertiesURI(leftProperties);
		join.setRightPropertiesURI(rightProperties);
		ContextNavigationDto navigation = new ContextNavigationDto();
		navigation.setJoinDto(join);
		// No filters gives null, not an empty array.
		navigation.setFilterNodeDto(filters.length == 0 ? null : filters);
		return navigation;
	}

	/** Wells but Well 2, their measurements and values; the root criterion second, as GenericServiceWorker passes it. */
	static JoinInstanceHandleDto wellJoin() throws Exception {
		String[] measurement = { NAME };
		// The criterion text quotes the property URI and the compared value, both in single
		// quotes.
		FilterNodeDto notWell2 = FilterNodeHelper.convertCriterionToFilter("'" + PATH + "' ne '/Field A/Well 2'", "cim:Well");
		// The varargs null, notWell2 give a filter array of two elements, null first.
		return RSMAccessWorker.getRsmAccessObject().getJoinValues(new ContextNavigationDto[] {
				navigation("cim:Well", MEASUREMENTS, "cim:Measurement", new String[] { PATH }, measurement, null, notWell2),
				navigation("cim:Measurement", VALUE, "cim:MeasurementValue", measurement, new String[] { "daf:URI" }) });
	}

	@Test
	public void hiddenLevelsAreLeftOut() throws Exception {
		// The list names the join levels to keep, counting from 0: level 0 is the wells, 1 the
		// measurements, 2 the values. Keeping 1 and 2 makes the measurements the roots, each
		// holding only its name, with its values beneath it.
		InstanceDetail[] measurements = DtoTransformationHelper.to_InstanceDetail(wellJoin(), new ArrayList(Arrays.asList(1, 2)));
		assertEquals(2, measurements.length);
		assertEquals("Pressure", measurements[0].getPropertyValue(NAME));
		assertNull(measurements[0].getPropertyValue(PATH));
		assertEquals(W + "00000301", measurements[0].getAssociations().getAssociatedInstances()[0].getPropertyValue("daf:URI"));

		// Leaving out level 1 hangs the values straight under the one remaining well, so its
		// association URI is that of the value join.
		InstanceDetail[] wells = DtoTransformationHelper.to_InstanceDetail(wellJoin(), new ArrayList(Arrays.asList(0, 2)));
		assertEquals(1, wells.length);
		assertEquals(VALUE, wells[0].getAssociations().getAssociationURI());
		assertEquals(2, wells[0].getAssociations().getAssociatedInstances().length);
	}

	@Test
	public void anInstanceReachedFromTwoParentsStandsUnderEach() throws Exception {
		String[] name = { NAME };
		// Goes from each measurement to its well and back to that well's measurements.
		InstanceDetail[] measurements = DtoTransformationHelper.to_InstanceDetail(RSMAccessWorker.getRsmAccessObject()
				.getJoinValues(new ContextNavigationDto[] {
						navigation("cim:Measurement", "cim:Measurement.Well", "cim:Well", name, name),
						navigation("cim:Well", MEASUREMENTS, "cim:Measurement", name, name) }));
		int[] measurementsOfTheWell = new int[measurements.length];
		for (int i = 0; i < measurements.length; i++) {
			InstanceDetail[] wells = measurements[i].getAssociations().getAssociatedInstances();
			assertEquals(1, wells.length);
			measurementsOfTheWell[i] = wells[0].getAssociations().getAssociatedInstances().length;
		}
		// The well of the first two measurements is repeated under each of them with both of its
		// measurements; the third measurement's well has only one measurement.
		assertArrayEquals(new int[] { 2, 2, 1 }, measurementsOfTheWell);
	}

	@Test
	public void aPropertyWithoutValueAndAnUnsetUriAreLeftOut() {
		PropertyValueDto well = new PropertyValueDto();
		well.setPropertyName(new String[] { NAME, PATH });
		// The null value drops PATH from the details, leaving only the name.
		well.setPropertyValue(new String[] { "Well 1", null });
		InstanceDetail detail = DtoTransformationHelper.to_InstanceDetail(well);
		assertEquals(1, detail.getDetails().length);
		assertEquals("Well 1", detail.getPropertyValue(NAME));
	}
}
