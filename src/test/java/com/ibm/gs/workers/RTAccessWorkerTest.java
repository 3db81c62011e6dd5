/*
 * Tests RTAccessWorker.getSynchronousReadData as a subscription life cycle. A handle of -1 with
 * subscribe items opens a subscription and returns a new positive handle; later calls on that
 * handle read, add or drop items, and refusals are checked by fault code. The worker keeps handles
 * between calls, so each test goes on using the handle it received. Every read returns the same
 * latest sample per item.
 */
package com.ibm.gs.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.CurrentDataResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.OPCDataValue;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;

import org.junit.Test;

/**
 * Current-data requests through RTAccessWorker, served by the real-time stand-in: the current value of a
 * measurement value is its latest sample in historian-samples.csv (at 2008-01-01T00:29:00; 301: 129.0,
 * 302: 34.5, 303: 171.0).
 */
public class RTAccessWorkerTest {

	/**
	 * Reuses the historical test's URIs so both workers are checked on the same three series.
	 */
	static final String MV1 = HSTAccessWorkerTest.MV1, MV2 = HSTAccessWorkerTest.MV2, MV3 = HSTAccessWorkerTest.MV3;
	static final int SUBSCRIBE = CurrentDataRequest.SUBSCRIBE, UNSUBSCRIBE = CurrentDataRequest.UNSUBSCRIBE;

	/**
	 * Takes alternating instance URIs and Integer subscribe flags, and an odd trailing argument is
	 * dropped by the halving. With no pairs the request list stays unset rather than empty, which
	 * reads the subscription as it stands.
	 */
	private static RetrieveCurrentDataResponse read(long handle, Object... instanceAndSubscribe)
			throws GenericServiceFault {
		RetrieveCurrentData retrieve = new RetrieveCurrentData();
		retrieve.setSubscriptionHandle(handle);
		if (instanceAndSubscribe.length > 0) {
			CurrentDataRequest[] requests = new CurrentDataRequest[instanceAndSubscribe.length / 2];
			for (int i = 0; i < requests.length; i++) {
				requests[i] = new CurrentDataRequest((String) instanceAndSubscribe[2 * i], "value",
						((Integer) instanceAndSubscribe[2 * i + 1]).intValue());
			}
			retrieve.setCurrentDataRequests(requests);
		}
		return RTAccessWorker.getSynchronousReadData(retrieve);
	}

	/** Checks the items read, in order, as "instance=value" with the time stamp of the latest sample. */
	private static void assertRead(RetrieveCurrentDataResponse response, String... expected) {
		CurrentDataResponse[] read = response.getCurrentDataResponses();
		// A null response array counts as none, which is what a fully unsubscribed handle gives.
		assertEquals(expected.length, read == null ? 0 : read.length);
		for (int i = 0; i < expected.length; i++) {
			OPCDataValue[] value = read[i].getCurrentValue();
			assertEquals(1, value.length);
			assertEquals(expected[i], read[i].getInstanceURI() + "=" + value[0].getValue());
			assertEquals("value", read[i].getProperty());
			assertEquals("2008-01-01T00:29:00", value[0].getOpcTimestamp());
		}
	}

	@Test
	public void subscribeReadAddAndUnsubscribeOnAHandle() throws Exception {
		RetrieveCurrentDataResponse response = read(-1, MV1, SUBSCRIBE);
		long handle = response.getSubscriptionHandle();
		assertTrue(handle > 0);
		assertRead(response, MV1 + "=129.0");

		// Reading with the handle alone returns the items already subscribed.
		response = read(handle);
		assertEquals(handle, response.getSubscriptionHandle());
		assertRead(response, MV1 + "=129.0");

		// New items are appended after the existing one, in the order they were sent.
		assertRead(read(handle, MV3, SUBSCRIBE, MV2, SUBSCRIBE), MV1 + "=129.0", MV3 + "=171.0", MV2 + "=34.5");
		// Unsubscribed items are dropped from the reply, so only MV3 remains.
		assertRead(read(handle, MV1, UNSUBSCRIBE, MV2, UNSUBSCRIBE), MV3 + "=171.0");
		// Dropping the last item leaves an empty reply.
		assertRead(read(handle, MV3, UNSUBSCRIBE));
	}

	@Test
	public void readingWithoutASubscriptionIsRefused() {
		// Without a handle, an unsubscribe, a flag of 0 or no items at all give nothing to read,
		// and each is refused.
		assertFault("GenericServiceFault", -1, MV1, UNSUBSCRIBE);
		assertFault("GenericServiceFault", -1, MV1, 0);
		assertFault("GenericServiceFault", -1);
	}

	@Test
	public void anUnknownHandleIsRefused() {
		// A handle the worker never issued is reported as a session timeout.
		assertFault("SessionTimeoutException", 987654321L);
	}

	@Test
	public void subscribingAnUnknownItemIsRefused() throws Exception {
		// An unknown URI on a new subscription gives InvalidRequestException. On an existing
		// handle the code is GenericServiceFault instead, and the earlier item stays readable.
		assertFault("InvalidRequestException", -1, HSTAccessWorkerTest.PREFIX + "00000999", SUBSCRIBE);
		long handle = read(-1, MV1, SUBSCRIBE).getSubscriptionHandle();
		assertFault("GenericServiceFault", handle, HSTAccessWorkerTest.PREFIX + "00000999", SUBSCRIBE);
		assertRead(read(handle), MV1 + "=129.0");
	}

	private static void assertFault(String errorCode, long handle, Object... instanceAndSubscribe) {
		try {
			read(handle, instanceAndSubscribe);
			fail("refusal expected");
		} catch (GenericServiceFault fault) {
			assertEquals(errorCode, fault.getErrorCode());
		}
	}
}
