/*
 * Tests the conversions RSMWebServiceXMLObjUtil makes between the Xml web-service types and the
 * internal DTOs. Query, current-data and historical responses are serialized to Xml types.
 * Current-data requests and historical requests, by start/end time or by relative range, are
 * deserialized into DTOs. Each test fills one side field by field, converts once, and compares the
 * fields on the other side, including what becomes null for an empty entry. Incoming instance IDs
 * have their first doubled backslash collapsed to one, and several requests here send the doubled
 * form to check it.
 */
package com.ibm.gs.xml.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.gs.util.dto.AggregateHValue;
import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.gs.xml.InstanceIDTypeValues;
import com.ibm.gs.xml.XmlCurrentDataRequest;
import com.ibm.gs.xml.XmlCurrentDataResponse;
import com.ibm.gs.xml.XmlHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlHistoricalData;
import com.ibm.gs.xml.XmlHistoricalRequest;
import com.ibm.gs.xml.XmlMultipleHistoricalData;
import com.ibm.gs.xml.XmlQueryResponse;
import com.ibm.gs.xml.XmlRangeUnitTypeValue;
import com.ibm.gs.xml.XmlRetrieveCurrentDataRequest;
import com.ibm.gs.xml.XmlRetrieveCurrentDataResponse;
import com.ibm.gs.xml.XmlRetrieveHistoricalByRangeRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalRequest;
import com.ibm.gs.xml.XmlRetrieveHistoricalResponse;
import com.ibm.gs.xml.XmlTimeRange;
import com.ibm.gs.xml.XmlTimeStartEnd;

public class RSMWebServiceXMLObjUtilTest {

	/**
	 * The two URIs are only carried through the conversions; their text is compared, not
	 * interpreted.
	 */
	private static final String URI1 = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301";

	private static final String URI2 = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000302";

	/** URI1 with its backslash doubled, as callers may write it */
	private static final String URI1_DOUBLED = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\\\00000301";

	/**
	 * Builds a detail with its type fixed to string, so queryResponse can check that the type is
	 * copied.
	 */
	private static PropValue prop(String uri, String value) {
		PropValue p = new PropValue();
		p.setPropertyURI(uri);
		p.setValue(value);
		p.setType("string");
		return p;
	}

	/**
	 * Builds a value with type 5, so the type copy can be checked on the Xml side.
	 */
	private static OPCDataValue opc(String value, long quality, String time) {
		OPCDataValue v = new OPCDataValue();
		v.setValue(value);
		v.setOpcQuality(quality);
		v.setOpcTimestamp(time);
		v.setType(5);
		return v;
	}

	/**
	 * Every aggregate is marked with more values following, so that flag can be checked after
	 * serialization. With no values given, the varargs array is empty, not null.
	 */
	private static AggregateHValue aggregate(long id, OPCDataValue... values) {
		AggregateHValue a = new AggregateHValue();
		a.setAggregateIDs(id);
		a.setMoreFollows(true);
		a.setValues(values);
		return a;
	}

	@Test
	public void queryResponse() throws Exception {
		InstanceDetail instance = new InstanceDetail();
		// The first detail carries the URI under daf:URI and the second carries the name.
		instance.setDetails(new PropValue[] { prop("daf:URI", URI1), prop("cim:RSM_IdentifiedObject.name", "Pressure") });
		QueryResponse response = new QueryResponse();
		response.setHandle(42L);
		response.setMoreToCome(true);
		// The second instance has no details at all, to show how an empty instance serializes.
		response.setInstances(new InstanceDetail[] { instance, new InstanceDetail() });

		XmlQueryResponse xml = RSMWebServiceXMLObjUtil.serializeQueryResponse(response);

		assertEquals(42, xml.getHandle());
		assertTrue(xml.isMoreToCome());
		assertEquals(2, xml.getInstances().length);
		assertEquals("daf:URI", xml.getInstances()[0].getDetails()[0].getPropertyURI());
		assertEquals(URI1, xml.getInstances()[0].getDetails()[0].getValue());
		assertEquals("Pressure", xml.getInstances()[0].getDetails()[1].getValue());
		assertEquals("string", xml.getInstances()[0].getDetails()[1].getType());
		// An instance without details keeps a null details array rather than an empty one.
		assertNull(xml.getInstances()[1].getDetails());
	}

	@Test
	public void currentDataRequest() throws Exception {
		XmlCurrentDataRequest one = new XmlCurrentDataRequest();
		// The doubled-backslash form is sent in to check that the current-data path collapses it
		// too.
		one.setInstanceID(URI1_DOUBLED);
		one.setInstanceIDType(InstanceIDTypeValues.INSTANCEURI);
		one.setProperty("value");
		one.setSubscribe(CurrentDataRequest.UNSUBSCRIBE);
		XmlRetrieveCurrentDataRequest request = new XmlRetrieveCurrentDataRequest();
		request.setCurrentDataRequests(new XmlCurrentDataRequest[] { one });
		// The session timeout and subscription handle are carried over unchanged.
		request.setSessionTimeout(300);
		request.setSubscriptionHandle(7);

		RetrieveCurrentData retrieve = RSMWebServiceXMLObjUtil.deserializeRetrieveCurrentData(request);

		assertEquals(300L, retrieve.getSessionTimeout());
		assertEquals(7L, retrieve.getSubscriptionHandle());
		CurrentDataRequest dto = retrieve.getCurrentDataRequests()[0];
		// The URI arrives with one backslash where two were sent.
		assertEquals(URI1, dto.getInstanceURI());
		assertEquals("value", dto.getProperty());
		// The subscribe flag, here an unsubscribe, is carried over as it is.
		assertEquals(CurrentDataRequest.UNSUBSCRIBE, dto.getSubscribe());
	}

	@Test
	public void currentDataResponse() throws Exception {
		CurrentDataResponse one = new CurrentDataResponse(URI1, "value",
				new OPCDataValue[] { opc("12.5", 192, "2009-03-01T10:00:00") });
		RetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();
		// The empty second response checks that missing fields stay null in the Xml form.
		response.setCurrentDataResponses(new CurrentDataResponse[] { one, new CurrentDataResponse() });
		response.setSubscriptionHandle(9L);

		XmlRetrieveCurrentDataResponse xml = RSMWebServiceXMLObjUtil.serializeRetrieveCurrentDataResponse(response);

		assertEquals(9, xml.getSubscriptionHandle());
		XmlCurrentDataResponse first = xml.getCurrentDataResponses()[0];
		assertEquals(URI1, first.getInstanceURI());
		assertEquals("value", first.getProperty());
		// The DTO's value appears as opcvalue on the Xml side, while quality, time stamp and type
		// 5 are copied.
		assertEquals("12.5", first.getCurrentValue()[0].getOpcvalue());
		assertEquals(192, first.getCurrentValue()[0].getOpcQuality());
		assertEquals("2009-03-01T10:00:00", first.getCurrentValue()[0].getOpcTimestamp());
		assertEquals(5, first.getCurrentValue()[0].getType());
		assertNull(xml.getCurrentDataResponses()[1].getInstanceURI());
		assertNull(xml.getCurrentDataResponses()[1].getCurrentValue());
	}

	@Test
	public void historicalRequestByTime() throws Exception {
		XmlTimeStartEnd period = new XmlTimeStartEnd();
		period.setStartTime("2009-03-01T00:00:00");
		period.setEndTime("2009-03-02T00:00:00");
		XmlHistoricalRequest historical = new XmlHistoricalRequest();
		// Aggregate IDs arrive as ints and become a Long array on the DTO.
		historical.setAggregateIDs(new int[] { 1, 3 });
		historical.setNoOfRecords(100);
		historical.setSampleInterval(60);
		// Bound values is set here and checked on the DTO; the by-range test shows it is false
		// when never set.
		historical.setBoundValues(true);
		historical.setTimeRange(period);
		XmlRetrieveHistoricalRequest request = new XmlRetrieveHistoricalRequest();
		request.setInstanceID(URI1_DOUBLED);
		request.setProperty("value");
		// The multiple-instance list is copied as given, in order.
		request.setMultipleInstances(new String[] { URI1, URI2 });
		request.setHistoricalRequest(historical);

		RetrieveHistorical retrieve = RSMWebServiceXMLObjUtil.deserializeRetrieveHistorical(request);

		assertEquals(URI1, retrieve.getInstanceURI());
		assertEquals("value", retrieve.getProperty());
		assertArrayEquals(new String[] { URI1, URI2 }, retrieve.getMultipleInstancesURI());
		HistoricalDataRequest dto = retrieve.getHistoricalRequest();
		assertArrayEquals(new Long[] { 1L, 3L }, dto.getAggregateIDs());
		assertEquals(100, dto.getNoOfRecords());
		assertEquals(60L, dto.getSampleInterval());
		assertTrue(dto.isBoundValues());
		TimeRange range = dto.getTimeRange();
		assertEquals("2009-03-01T00:00:00", range.getStartTime());
		assertEquals("2009-03-02T00:00:00", range.getEndTime());
		// A start/end period yields range type 1, while the relative range in the next test yields
		// 0.
		assertEquals(1, range.getRangeType());
	}

	@Test
	public void historicalRequestByRange() throws Exception {
		XmlTimeRange period = new XmlTimeRange();
		period.setRange(6);
		// The range unit is parsed from its text form.
		period.setRangeUnitType(XmlRangeUnitTypeValue.fromString("2"));
		XmlHistoricalByRangeRequest historical = new XmlHistoricalByRangeRequest();
		historical.setAggregateIDs(new int[] { 2 });
		historical.setNoOfRecords(10);
		historical.setSampleInterval(30);
		historical.setTimeRange(period);
		XmlRetrieveHistoricalByRangeRequest request = new XmlRetrieveHistoricalByRangeRequest();
		request.setInstanceID(URI1_DOUBLED);
		request.setProperty("value");
		request.setHistoricalRequestByRange(historical);

		RetrieveHistorical retrieve = RSMWebServiceXMLObjUtil.deserializeRetrieveHistoricalByRange(request);

		assertEquals(URI1, retrieve.getInstanceURI());
		// No multiple instances were set, so the list stays null.
		assertNull(retrieve.getMultipleInstancesURI());
		HistoricalDataRequest dto = retrieve.getHistoricalRequest();
		assertArrayEquals(new Long[] { 2L }, dto.getAggregateIDs());
		assertEquals(10, dto.getNoOfRecords());
		assertEquals(30L, dto.getSampleInterval());
		// Bound values was never set and defaults to false.
		assertFalse(dto.isBoundValues());
		TimeRange range = dto.getTimeRange();
		// six hours back from now: offset in start, unit 2 (hours), range type 0
		assertEquals(6L, range.getStart());
		assertEquals(0L, range.getEnd());
		assertEquals(2, range.getRangeUnitType());
		assertEquals(0, range.getRangeType());
	}

	@Test
	public void historicalResponseSingle() throws Exception {
		RetrieveHistoricalResponse response = new RetrieveHistoricalResponse(URI1, "value", new AggregateHValue[] {
				aggregate(1, opc("1.0", 192, "2009-03-01T00:00:00"), opc("2.0", 0, "2009-03-01T00:01:00")), aggregate(5) }, true, null);

		// With data for one instance, the serializer fills historicalData and leaves
		// multipleHistoricalData null.
		XmlRetrieveHistoricalResponse xml = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);

		assertEquals(URI1, xml.getInstanceURI());
		assertEquals("value", xml.getProperty());
		assertNull(xml.getMultipleHistoricalData());
		XmlHistoricalData data = xml.getHistoricalData()[0];
		assertEquals(1, data.getAggregateIDs());
		assertTrue(data.isMoreFollows());
		assertEquals(2, data.getValues().length);
		assertEquals("2.0", data.getValues()[1].getOpcvalue());
		assertEquals("2009-03-01T00:01:00", data.getValues()[1].getOpcTimestamp());
		// An aggregate with no values still keeps its own entry and ID.
		assertEquals("an aggregate without values", 5, xml.getHistoricalData()[1].getAggregateIDs());
	}

	@Test
	public void historicalResponseMultiple() throws Exception {
		// Built with setters: only the property and the per-instance list are set, with no
		// top-level instance URI.
		RetrieveHistoricalResponse response = new RetrieveHistoricalResponse();
		response.setProperty("value");
		response.setHistoricalDataList(new HistoricalData[] {
				new HistoricalData(URI1, "value", new AggregateHValue[] { aggregate(1, opc("1.0", 192, "t1")) }),
				new HistoricalData(URI2, "value", new AggregateHValue[] { aggregate(3, opc("7.0", 192, "t2"), opc("8.0", 192, "t3")), aggregate(5) }) });

		// A per-instance list turns the result into multipleHistoricalData, one entry per instance
		// in order, and leaves historicalData null.
		XmlRetrieveHistoricalResponse xml = RSMWebServiceXMLObjUtil.serializeRetrieveHistoricalResponse(response);

		assertNull(xml.getHistoricalData());
		XmlMultipleHistoricalData[] multiple = xml.getMultipleHistoricalData();
		assertEquals(2, multiple.length);
		assertEquals(URI1, multiple[0].getInstanceURI());
		assertEquals(URI2, multiple[1].getInstanceURI());
		assertNotNull("historical data of each entry", multiple[0].getHistoricalData());
		assertEquals("1.0", multiple[0].getHistoricalData()[0].getValues()[0].getOpcvalue());
		XmlHistoricalData second = multiple[1].getHistoricalData()[0];
		assertEquals(3, second.getAggregateIDs());
		assertEquals(2, second.getValues().length);
		assertEquals("8.0", second.getValues()[1].getOpcvalue());
		// Values keep their order and time stamps within each aggregate, so the second value of
		// aggregate 3 is 8.0 at t3.
		assertEquals("t3", second.getValues()[1].getOpcTimestamp());
		// The more-follows flag is kept even on an aggregate with no values.
		assertTrue("an aggregate without values", multiple[1].getHistoricalData()[1].isMoreFollows());
	}

	@Test
	public void instanceIdBackslashCollapsing() throws Exception {
		// only the first doubled backslash is collapsed; a single one is left as it is
		assertEquals(URI1, historicalInstance(URI1_DOUBLED));
		assertEquals(URI1, historicalInstance(URI1));
		// Java escaping halves the backslashes, so the input is A\\B\\C and the result is A\B\\C,
		// with only the first pair reduced.
		assertEquals("A\\B\\\\C", historicalInstance("A\\\\B\\\\C"));

		XmlRetrieveHistoricalByRangeRequest byRange = new XmlRetrieveHistoricalByRangeRequest();
		byRange.setInstanceID("A\\\\B");
		// The by-range deserializer collapses the first pair in the same way.
		assertEquals("A\\B", RSMWebServiceXMLObjUtil.deserializeRetrieveHistoricalByRange(byRange).getInstanceURI());

		XmlCurrentDataRequest current = new XmlCurrentDataRequest();
		current.setInstanceID("A\\\\B\\\\C");
		XmlRetrieveCurrentDataRequest request = new XmlRetrieveCurrentDataRequest();
		request.setCurrentDataRequests(new XmlCurrentDataRequest[] { current });
		// The current-data deserializer does the same, again reducing only the first pair.
		assertEquals("A\\B\\\\C", RSMWebServiceXMLObjUtil.deserializeRetrieveCurrentData(request)
				.getCurrentDataRequests()[0].getInstanceURI());
	}

	/**
	 * Derives the instance URI from a by-time request that has nothing else set, so the ID
	 * conversion is checked on its own.
	 */
	private static String historicalInstance(String instanceID) throws Exception {
		XmlRetrieveHistoricalRequest request = new XmlRetrieveHistoricalRequest();
		request.setInstanceID(instanceID);
		return RSMWebServiceXMLObjUtil.deserializeRetrieveHistorical(request).getInstanceURI();
	}
}
