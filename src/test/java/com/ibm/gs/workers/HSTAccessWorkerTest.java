/*
 * Tests HSTAccessWorker.getHistoricalData over three fixed minute-by-minute series. It covers raw
 * sample retrieval, processed aggregates per sample interval, a mix of both, several instances in
 * one call, and two refusals. Each test builds a request with the request helper and calls the
 * static worker method. The result holds one HistoricalData per instance, each carrying one
 * AggregateHValue per aggregate ID. Values are compared through assertValues as time=value
 * strings, so the worker's number formatting is part of what is checked.
 */
package com.ibm.gs.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.gs.util.dto.AggregateHValue;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.TimeRange;

import org.junit.Test;

/**
 * Historical requests through HSTAccessWorker, served by the historian stand-in from historian-samples.csv: the
 * measurement values 301, 302 and 303 have one sample a minute from 2008-01-01T00:00:00 (301: 100.0 + minute,
 * 302: 20.0 + minute / 2, 303: 200.0 - minute).
 */
public class HSTAccessWorkerTest {

	/**
	 * Instance URIs are this prefix followed by an eight-digit number, and the number selects
	 * which sample series the worker reads; the other worker tests build their URIs from the same
	 * prefix.
	 */
	static final String PREFIX = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\";
	static final String MV1 = PREFIX + "00000301", MV2 = PREFIX + "00000302", MV3 = PREFIX + "00000303";
	/**
	 * RAW is taken from the worker so the tests follow its constant; the other IDs are the
	 * processed aggregates exercised here, named after what the expected values show them
	 * computing.
	 */
	static final long RAW = HSTAccessWorker.RAW_AGGR_ID, AVERAGE = 3, COUNT = 5, MINIMUM = 8, MAXIMUM = 10;

	/**
	 * Builds a request with an absolute start and end time (range type 1, the same type the
	 * by-time deserializer produces). noOfRecords and sampleInterval pass through as given, and
	 * the primitive IDs are boxed because the request takes a Long array.
	 */
	private static HistoricalDataRequest request(String start, String end, int noOfRecords, long sampleInterval,
			long... aggregateIDs) {
		TimeRange timeRange = new TimeRange();
		timeRange.setRangeType(1);
		timeRange.setStartTime(start);
		timeRange.setEndTime(end);
		Long[] ids = new Long[aggregateIDs.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Long.valueOf(aggregateIDs[i]);
		}
		return new HistoricalDataRequest(ids, noOfRecords, sampleInterval, timeRange);
	}

	/**
	 * Formats a minute of the first hour of the series as the worker's time-stamp text. Only 0 to
	 * 59 give a valid time, and %02d keeps minutes below ten two digits wide, so at(5) ends in
	 * 00:05:00.
	 */
	private static String at(int minute) {
		return String.format("2008-01-01T00:%02d:00", minute);
	}

	/** Checks the aggregate ID, then the values and their time stamps, given as "time=value" pairs. */
	private static void assertValues(AggregateHValue hValue, long aggregateID, String... expected) {
		assertEquals(aggregateID, hValue.getAggregateIDs());
		OPCDataValue[] values = hValue.getValues();
		// A null values array counts as empty, so an aggregate without values passes when nothing
		// is expected.
		assertEquals(expected.length, values == null ? 0 : values.length);
		for (int i = 0; i < expected.length; i++) {
			// Comparing the joined text tells a count printed as 5 apart from an average printed
			// as 102.0.
			assertEquals(expected[i], values[i].getOpcTimestamp() + "=" + values[i].getValue());
			// Every returned value, raw or processed, must carry quality 192.
			assertEquals(192, values[i].getOpcQuality());
		}
	}

	@Test
	public void rawOnlyReturnsTheSamplesOfTheRangeUpToTheCount() throws Exception {
		// Minutes 5 to 10 with a count of 3: series 301 is 100 + minute, so the first three
		// samples are 105.0, 106.0 and 107.0.
		HistoricalData[] data = HSTAccessWorker.getHistoricalData(new String[] { MV1 }, "value",
				request(at(5), at(10), 3, 0, RAW));
		assertEquals(1, data.length);
		assertEquals(MV1, data[0].getInstanceURI());
		assertEquals("value", data[0].getProperty());
		assertEquals(1, data[0].getHData().length);
		assertValues(data[0].getHData()[0], RAW, at(5) + "=105.0", at(6) + "=106.0", at(7) + "=107.0");

		// A count of 0 lifts the limit. The five values (minutes 5 to 9) show that the sample at
		// the end time is left out.
		data = HSTAccessWorker.getHistoricalData(new String[] { MV1 }, "value",
				request(at(5), at(10), 0, 0, RAW));
		assertEquals(5, data[0].getHData()[0].getValues().length);
	}

	@Test
	public void processedOnlyGivesOneValuePerSampleInterval() throws Exception {
		// A 300 s interval splits minutes 0 to 10 into [0,5) and [5,10). The first interval holds
		// 100..104, giving average 102.0, count 5, minimum 100.0 and maximum 104.0, each stamped
		// at the interval start.
		HistoricalData[] data = HSTAccessWorker.getHistoricalData(new String[] { MV1 }, "value",
				request(at(0), at(10), 0, 300, AVERAGE, COUNT, MINIMUM, MAXIMUM));
		assertEquals(1, data.length);
		AggregateHValue[] hData = data[0].getHData();
		// There is one AggregateHValue per requested ID, in the order the IDs were requested.
		assertEquals(4, hData.length);
		assertValues(hData[0], AVERAGE, at(0) + "=102.0", at(5) + "=107.0");
		assertValues(hData[1], COUNT, at(0) + "=5", at(5) + "=5");
		assertValues(hData[2], MINIMUM, at(0) + "=100.0", at(5) + "=105.0");
		assertValues(hData[3], MAXIMUM, at(0) + "=104.0", at(5) + "=109.0");
	}

	@Test
	public void rawWithProcessed() throws Exception {
		// AVERAGE is asked for before RAW, yet the raw series comes back first.
		HistoricalData[] data = HSTAccessWorker.getHistoricalData(new String[] { MV2 }, "value",
				request(at(20), at(24), 0, 240, AVERAGE, RAW));
		assertEquals(1, data.length);
		AggregateHValue[] hData = data[0].getHData();
		assertEquals(2, hData.length);
		// Series 302 is 20 + minute / 2, so minutes 20 to 23 give 30.0 to 31.5. Their mean,
		// (30.0+30.5+31.0+31.5)/4 = 30.75, fills the single 240 s interval.
		assertValues(hData[0], RAW, at(20) + "=30.0", at(21) + "=30.5", at(22) + "=31.0", at(23) + "=31.5");
		assertValues(hData[1], AVERAGE, at(20) + "=30.75");
	}

	@Test
	public void severalInstances() throws Exception {
		// An interval of 3600 s is longer than the two-minute range, so each maximum is one value
		// stamped at the range start.
		HistoricalData[] data = HSTAccessWorker.getHistoricalData(new String[] { MV1, MV2, MV3 }, "value",
				request(at(28), at(30), 0, 3600, RAW, MAXIMUM));
		// Results come back one per instance, in the order the URIs were passed.
		assertEquals(3, data.length);
		String[] instances = { MV1, MV2, MV3 };
		// These are the raw samples at minutes 28 and 29 per series. Series 303 falls (200 -
		// minute), so its maximum is the earlier 172.0.
		String[][] raw = { { "128.0", "129.0" }, { "34.0", "34.5" }, { "172.0", "171.0" } };
		String[] maximum = { "129.0", "34.5", "172.0" };
		for (int i = 0; i < 3; i++) {
			assertEquals(instances[i], data[i].getInstanceURI());
			assertValues(data[i].getHData()[0], RAW, at(28) + "=" + raw[i][0], at(29) + "=" + raw[i][1]);
			assertValues(data[i].getHData()[1], MAXIMUM, at(28) + "=" + maximum[i]);
		}
	}

	@Test
	public void anUnknownAggregateIsRefused() {
		// 42 is not an aggregate the worker knows, so the fault code is InvalidRequestException.
		assertFault("InvalidRequestException", request(at(0), at(10), 0, 300, 42));
	}

	@Test
	public void aRangeWithoutStartOrEndIsRefused() {
		// An empty start time is refused with a different code than an unknown aggregate.
		assertFault("Invalid Message Exception", request("", at(10), 0, 0, RAW));
	}

	/**
	 * Fails unless the call throws GenericServiceFault with the given error code; any other
	 * exception escapes and errors the test.
	 */
	private static void assertFault(String errorCode, HistoricalDataRequest request) {
		try {
			HSTAccessWorker.getHistoricalData(new String[] { MV1 }, "value", request);
			fail("refusal expected");
		} catch (GenericServiceFault fault) {
			assertEquals(errorCode, fault.getErrorCode());
		}
	}
}
