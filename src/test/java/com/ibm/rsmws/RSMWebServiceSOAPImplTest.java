/*
 * Runs each operation of RSMWebServiceSOAPImpl as a plain Java call, with no HTTP in between.
 * Before each test the caller name on IIFLDAPHelper is set to rsmadmin, and after each test it is
 * cleared. The JSON operations take strings built by hand or by RSMWebServiceJsonParser, and their
 * answers are checked by substring. The XML-typed operations take request beans filled field by
 * field, mostly through historical(), and their answers are compared with fixed numbers from the
 * served data set. The last two tests expect RSMFault instead of an answer.
 */
package com.ibm.rsmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.xml.InstanceIDTypeValues;
import com.ibm.gs.xml.XmlCurrentDataRequest;
import com.ibm.gs.xml.XmlHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlHistoricalRequest;
import com.ibm.gs.xml.XmlMeasurement;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRangeUnitTypeValue;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.XmlTimeRange;
import com.ibm.gs.xml.XmlTimeStartEnd;
import com.ibm.iif.ldap.IIFLDAPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The service's eight operations, called as a caller of the allowed groups (users.properties: rsmadmin). */
public class RSMWebServiceSOAPImplTest {

	/**
	 * Instance URI of the Pressure measurement of Well 1. The Java literal holds one backslash.
	 * retrievesHistoricalDataByInstanceUriAndByPath expects the path WELL_1 + "/Pressure" to
	 * resolve to exactly this string.
	 */
	static final String MV1 = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301";
	static final String WELL_1 = "/Field A/Well 1";

	/**
	 * JUnit 4 makes a new test instance for each test method, so every test gets its own service
	 * object.
	 */
	private final RSMWebServiceSOAPImpl service = new RSMWebServiceSOAPImpl();

	@Before
	public void signIn() {
		// Every test starts authorized. The test that switches to guest has to switch back itself
		// if it makes more calls in the same method.
		IIFLDAPHelper.setCallerName("rsmadmin");
	}

	@After
	public void signOut() {
		// Clears the name set in signIn so that it does not carry over to tests that run after
		// this class.
		IIFLDAPHelper.setCallerName(null);
	}

	/**
	 * Builds one request for aggregate ID 101 over a ten-minute window, capped at 4 records. The
	 * instance ID is read as a URI or as a path, depending on the type passed in.
	 */
	static XmlRetrieveHistoricalRequest historical(String id, InstanceIDTypeValues type) {
		XmlTimeStartEnd range = new XmlTimeStartEnd();
		range.setStartTime("2008-01-01T00:00:00");
		range.setEndTime("2008-01-01T00:10:00");
		XmlHistoricalRequest request = new XmlHistoricalRequest();
		request.setAggregateIDs(new int[] { 101 });
		// The cap of 4 is the value count that retrievesHistoricalDataByInstanceUriAndByPath
		// expects back.
		request.setNoOfRecords(4);
		request.setTimeRange(range);
		XmlRetrieveHistoricalRequest retrieve = new XmlRetrieveHistoricalRequest();
		retrieve.setInstanceID(id);
		retrieve.setInstanceIDType(type);
		retrieve.setProperty("value");
		retrieve.setHistoricalRequest(request);
		return retrieve;
	}

	@Test
	public void queriesInJson() throws Exception {
		// Expects the query rooted at cim:Well to answer three instances.
		XmlQueryResponse response = service.query("[{\"root\":{\"rootNodeURI\":\"cim:Well\"}}]");
		assertEquals(3, response.getInstances().length);
	}

	@Test
	public void insertsUpdatesAndDeletesInJson() throws Exception {
		PropValue name = new PropValue();
		name.setPropertyURI("cim:IdentifiedObject.name");
		name.setValue("Area S");
		Insert insert = new Insert();
		insert.setUri("cim:Area");
		insert.setNewDetails(new InstanceDetail());
		insert.getNewDetails().setDetails(new PropValue[] { name });
		// Insert and update are sent as JSON arrays, while delete further down is sent as a single
		// object.
		String inserted = service.insert(RSMWebServiceJsonParser.objectsToJSONString(new Insert[] { insert }));
		assertTrue(inserted, inserted.contains("\"success\":true"));
		// The greedy leading .* makes the last "uri" field in the answer the one kept. The replace
		// then undoes JSON escaping: an answer holding ABC\\0001 gives the URI ABC\0001.
		String uri = inserted.replaceAll(".*\"uri\":\"([^\"]*)\".*", "$1").replace("\\\\", "\\");

		Update update = new Update();
		update.setUri(uri);
		// Reuses the inserted details, so the update writes the same name back. Only success is
		// checked.
		update.setNewDetails(insert.getNewDetails());
		String updated = service.update(RSMWebServiceJsonParser.objectsToJSONString(new Update[] { update }));
		assertTrue(updated, updated.contains("\"success\":true"));

		Delete delete = new Delete();
		delete.setInstanceURI(new String[] { uri });
		String deleted = service.delete(RSMWebServiceJsonParser.objectsToJSONString(delete));
		assertTrue(deleted, deleted.contains("\"success\":true"));
	}

	@Test
	public void retrievesHistoricalDataByInstanceUriAndByPath() throws Exception {
		// The same request is sent once by URI and once by path. Matching instance URIs and an
		// equal fourth value (index 3, the last of the 4) show that the path resolved to the same
		// measurement.
		XmlRetrieveHistoricalResponse byUri = service.retrieveHistorical(historical(MV1, InstanceIDTypeValues.INSTANCEURI));
		assertEquals(4, byUri.getHistoricalData()[0].getValues().length);
		XmlRetrieveHistoricalResponse byPath = service.retrieveHistorical(historical(WELL_1 + "/Pressure", InstanceIDTypeValues.PATH));
		assertEquals(MV1, byPath.getInstanceURI());
		assertEquals(byUri.getHistoricalData()[0].getValues()[3].getOpcvalue(),
				byPath.getHistoricalData()[0].getValues()[3].getOpcvalue());
	}

	@Test
	public void retrievesHistoricalDataByRange() throws Exception {
		XmlTimeRange range = new XmlTimeRange();
		range.setRange(1);
		range.setRangeUnitType(XmlRangeUnitTypeValue.fromValue(5));
		XmlHistoricalByRangeRequest request = new XmlHistoricalByRangeRequest();
		request.setAggregateIDs(new int[] { 101 });
		request.setTimeRange(range);
		XmlRetrieveHistoricalByRangeRequest retrieve = new XmlRetrieveHistoricalByRangeRequest();
		retrieve.setInstanceID(WELL_1 + "/Pressure");
		retrieve.setInstanceIDType(InstanceIDTypeValues.PATH);
		retrieve.setProperty("value");
		retrieve.setHistoricalRequestByRange(request);
		XmlRetrieveHistoricalResponse response = service.retrieveHistoricalByRange(retrieve);
		// Checks only that the path resolved to MV1. The returned values are not inspected.
		assertEquals(MV1, response.getInstanceURI());
	}

	@Test
	public void retrievesCurrentDataByPath() throws Exception {
		XmlCurrentDataRequest current = new XmlCurrentDataRequest();
		current.setInstanceID(WELL_1 + "/Temperature");
		current.setInstanceIDType(InstanceIDTypeValues.PATH);
		current.setProperty("value");
		current.setSubscribe(1);
		XmlRetrieveCurrentDataRequest request = new XmlRetrieveCurrentDataRequest();
		request.setSubscriptionHandle(-1);
		request.setCurrentDataRequests(new XmlCurrentDataRequest[] { current });
		XmlRetrieveCurrentDataResponse response = service.retrieveCurrentData(request);
		// MV1 contains "301" only in its tail, so the expected URI is MV1 ending in \00000302: the
		// Temperature measurement of Well 1.
		assertEquals(MV1.replace("301", "302"), response.getCurrentDataResponses()[0].getInstanceURI());
		// One current value is expected for the one request sent.
		assertEquals(1, response.getCurrentDataResponses()[0].getCurrentValue().length);
	}

	@Test
	public void getsTheMeasurementsOfAWell() throws Exception {
		XmlMeasurement[] measurements = service.getMeasurements(WELL_1);
		// The order matters: the first measurement must be the pressure one, with MRID-0201 and
		// alias W1.PRESSURE.
		assertEquals(2, measurements.length);
		assertEquals("MRID-0201", measurements[0].getMrid());
		assertEquals("W1.PRESSURE", measurements[0].getAlias());
	}

	@Test
	public void refusesACallerOutsideTheGroupsAndAPathWithoutMeasurement() throws Exception {
		IIFLDAPHelper.setCallerName("guest");
		try {
			service.query("[{\"root\":{\"rootNodeURI\":\"cim:Well\"}}]");
			fail("a caller outside the groups was served");
		} catch (RSMFault expected) {
			assertTrue(expected.getMessage().contains("not authorized"));
		}
		// Restores the allowed caller, so that the second call fails only because of its path and
		// not because of the caller.
		IIFLDAPHelper.setCallerName("rsmadmin");
		try {
			// Well 3 has no Pressure measurement at this path. The fault message must name the
			// path search.
			service.retrieveHistorical(historical("/Field A/Well 3/Pressure", InstanceIDTypeValues.PATH));
			fail("a path with no measurement was served");
		} catch (RSMFault expected) {
			assertTrue(expected.getMessage().contains("search measurement by path"));
		}
	}

	@Test
	public void aMalformedInsertAndAFailedMeasurementQueryAnswerAFault() throws Exception {
		try {
			// Truncated JSON. The empty catch blocks accept only RSMFault; any other exception
			// propagates and fails the test.
			service.insert("[{\"uri\":");
			fail("a malformed insert was answered");
		} catch (RSMFault expected) {
		}
		try {
			// The trailing apostrophe is expected to make the measurement lookup fail and be
			// reported as RSMFault, rather than as an empty array.
			service.getMeasurements("/Field A/Well 1'");
			fail("a measurement query that failed was answered");
		} catch (RSMFault expected) {
		}
	}
}
