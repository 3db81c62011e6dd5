/*
 * Exercises the web-service client end to end. A SOAPHost started once for the class serves
 * RSMWebServiceSOAPImpl, and each test builds a proxy on its address with a user name and password
 * set on the stub. The tests cover query, insert/update/delete with JSON text, historical reads by
 * time and by range, current reads addressed by path, measurement lookup by well path, and refusal
 * for a user without insert rights. Expected values come from the same series and model as the
 * worker tests, reached here through a path that resolves to the 301 measurement value.
 */
package com.ibm.rsmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.gs.xml.InstanceIDTypeValues;
import com.ibm.gs.xml.XmlCurrentDataRequest;
import com.ibm.gs.xml.XmlDetail;
import com.ibm.gs.xml.XmlHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlHistoricalRequest;
import com.ibm.gs.xml.XmlInstance;
import com.ibm.gs.xml.XmlMeasurement;
import com.ibm.gs.xml.XmlOPCDataValue;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRangeUnitTypeValue;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.XmlTimeRange;
import com.ibm.gs.xml.XmlTimeStartEnd;
import com.ibm.ws.webservices.engine.transport.http.SOAPHost;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.rpc.Stub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The eight operations called through the generated client (RSMWebService_PortTypeProxy and its stub) on
 * RSMWebServiceSOAPImpl served by the host on a free port, as the user rsmadmin.
 */
public class RSMWebServicePortTypeProxyTest {

	private static final String WELL_1_PRESSURE = "/Field A/Well 1/Pressure";
	private static final String MV1 = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301";
	/**
	 * Shared by all tests: started before the first and stopped after the last.
	 */
	private static SOAPHost host;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 leaves the choice of port to the host, and getAddress then gives the endpoint the
		// proxies use.
		host = SOAPHost.start(0, new RSMWebServiceSOAPImpl());
	}

	@AfterClass
	public static void stop() {
		host.stop();
	}

	/**
	 * Credentials go on the stub the proxy wraps. The last test shows that a different user name
	 * changes what the service allows, while the password is fixed text.
	 */
	private static RSMWebService_PortTypeProxy proxy(String user) {
		RSMWebService_PortTypeProxy proxy = new RSMWebService_PortTypeProxy();
		proxy.setEndpoint(host.getAddress());
		((Stub) proxy.getRSMWebService_PortType())._setProperty(Stub.USERNAME_PROPERTY, user);
		((Stub) proxy.getRSMWebService_PortType())._setProperty(Stub.PASSWORD_PROPERTY, "any");
		return proxy;
	}

	/**
	 * Collects the value texts in order, so a List toString such as [105.0, 106.0, 107.0] can be
	 * compared in one assertion.
	 */
	private static List<String> values(XmlOPCDataValue[] values) {
		List<String> list = new ArrayList<String>();
		for (XmlOPCDataValue value : values) {
			list.add(value.getOpcvalue());
		}
		return list;
	}

	@Test
	public void query() throws Exception {
		// The query selects the measurements of the well at path /Field A/Well 1, and the model
		// gives it two.
		XmlQueryResponse response = proxy("rsmadmin").query("rsmQuery.measurement().well('path' eq '/Field A/Well 1');");
		assertEquals(2, response.getInstances().length);
		List<String> paths = new ArrayList<String>();
		// Each instance's details are scanned for the path property, and both measurement paths
		// must appear, in any order.
		for (XmlInstance instance : response.getInstances()) {
			for (XmlDetail detail : instance.getDetails()) {
				if ("cim:RSM_IdentifiedObject.path".equals(detail.getPropertyURI())) {
					paths.add(detail.getValue());
				}
			}
		}
		assertTrue(paths.toString(), paths.contains(WELL_1_PRESSURE) && paths.contains("/Field A/Well 1/Temperature"));
	}

	@Test
	public void insertUpdateAndDelete() throws Exception {
		RSMWebService_PortTypeProxy proxy = proxy("rsmadmin");
		// This JSON fragment for the name detail is reused for the insert value and for the old
		// and new update values.
		String name = "\"propertyURI\":\"cim:IdentifiedObject.name\",\"value\":";
		String inserted = proxy.insert("[{\"uri\":\"cim:Area\",\"newDetails\":{\"details\":[{" + name + "\"Area E\"}]}}]");
		// Takes the first quoted uri value in the insert reply as the created object's URI for the
		// update and delete that follow.
		Matcher uri = Pattern.compile("\"uri\":\"([^\"]+)\"").matcher(inserted);
		assertTrue(inserted, inserted.contains("\"success\":true") && uri.find());
		// The update names Area E as the old value and Area F as the new one for that URI.
		String updated = proxy.update("[{\"uri\":\"" + uri.group(1) + "\",\"oldDetails\":{\"details\":[{" + name
				+ "\"Area E\"}]},\"newDetails\":{\"details\":[{" + name + "\"Area F\"}]}}]");
		assertTrue(updated, updated.contains("\"success\":true"));
		// The delete reply must report success and mention the deleted URI.
		String deleted = proxy.delete("{\"instanceURI\":[\"" + uri.group(1) + "\"]}");
		assertTrue(deleted, deleted.contains("\"success\":true") && deleted.contains(uri.group(1)));
	}

	@Test
	public void retrieveHistorical() throws Exception {
		XmlRetrieveHistoricalRequest request = new XmlRetrieveHistoricalRequest();
		request.setInstanceID(WELL_1_PRESSURE);
		// The instance is given by path, and the reply reports the measurement value URI it
		// resolved to.
		request.setInstanceIDType(InstanceIDTypeValues.PATH);
		request.setProperty("value");
		XmlHistoricalRequest historical = new XmlHistoricalRequest();
		historical.setAggregateIDs(new int[] { 101 });
		// Minutes 5 to 20 with three records give the first three samples of series 301 in range,
		// 105.0 to 107.0.
		historical.setNoOfRecords(3);
		XmlTimeStartEnd time = new XmlTimeStartEnd();
		time.setStartTime("2008-01-01T00:05:00");
		time.setEndTime("2008-01-01T00:20:00");
		historical.setTimeRange(time);
		request.setHistoricalRequest(historical);
		XmlRetrieveHistoricalResponse response = proxy("rsmadmin").retrieveHistorical(request);
		assertEquals(MV1, response.getInstanceURI());
		assertEquals("[105.0, 106.0, 107.0]", values(response.getHistoricalData()[0].getValues()).toString());
	}

	@Test
	public void retrieveHistoricalByRange() throws Exception {
		XmlRetrieveHistoricalByRangeRequest request = new XmlRetrieveHistoricalByRangeRequest();
		request.setInstanceID(WELL_1_PRESSURE);
		request.setInstanceIDType(InstanceIDTypeValues.PATH);
		request.setProperty("value");
		XmlHistoricalByRangeRequest historical = new XmlHistoricalByRangeRequest();
		historical.setAggregateIDs(new int[] { 101 });
		historical.setNoOfRecords(2);
		XmlTimeRange range = new XmlTimeRange();
		// A relative range of 50 in unit value6 with two records returns the series' first two
		// samples, 100.0 and 101.0.
		range.setRange(50);
		range.setRangeUnitType(XmlRangeUnitTypeValue.value6);
		historical.setTimeRange(range);
		request.setHistoricalRequestByRange(historical);
		XmlRetrieveHistoricalResponse response = proxy("rsmadmin").retrieveHistoricalByRange(request);
		assertEquals(MV1, response.getInstanceURI());
		assertEquals("[100.0, 101.0]", values(response.getHistoricalData()[0].getValues()).toString());
	}

	@Test
	public void retrieveCurrentData() throws Exception {
		XmlCurrentDataRequest item = new XmlCurrentDataRequest();
		item.setInstanceID(WELL_1_PRESSURE);
		item.setInstanceIDType(InstanceIDTypeValues.PATH);
		item.setProperty("value");
		// Subscribe flag 1 with handle -1 opens a new subscription, so a positive handle comes
		// back.
		item.setSubscribe(1);
		XmlRetrieveCurrentDataRequest request = new XmlRetrieveCurrentDataRequest();
		request.setCurrentDataRequests(new XmlCurrentDataRequest[] { item });
		request.setSessionTimeout(60);
		request.setSubscriptionHandle(-1);
		XmlRetrieveCurrentDataResponse response = proxy("rsmadmin").retrieveCurrentData(request);
		assertTrue(response.getSubscriptionHandle() > 0);
		assertEquals(MV1, response.getCurrentDataResponses()[0].getInstanceURI());
		// The current value is the series' latest sample, 129.0.
		assertEquals("[129.0]", values(response.getCurrentDataResponses()[0].getCurrentValue()).toString());
	}

	@Test
	public void getMeasurements() throws Exception {
		XmlMeasurement[] measurements = proxy("rsmadmin").getMeasurements("/Field A/Well 1");
		assertEquals(2, measurements.length);
		// The measurements come back with Pressure first, then Temperature.
		assertEquals("Pressure", measurements[0].getName());
		assertEquals("MRID-0201", measurements[0].getMrid());
		assertEquals("Temperature", measurements[1].getName());
		// For /Field A/Well 3 the reply is null rather than an empty array.
		assertNull(proxy("rsmadmin").getMeasurements("/Field A/Well 3"));
	}

	@Test
	public void aCallerOutsideTheAllowedGroupsGetsRSMFault() throws Exception {
		try {
			// The reader user may not insert, and the refusal arrives as RSMFault with code -1 and
			// a message naming the user and the operation.
			proxy("rsmreader").insert("[{\"uri\":\"cim:Area\"}]");
			fail("rsmreader may not insert");
		} catch (RSMFault fault) {
			assertEquals("-1", fault.getErrorCode());
			assertTrue(fault.getMessage(), fault.getMessage().contains("User rsmreader is not authorized for insert"));
		}
	}
}
