/*
 * GenericServiceWorker jobs run here on the shipped model and samples: queries in JSON or UFQL,
 * paging by handle, an insert-update-delete sequence, historical reads and a current-data
 * subscription. Query results are checked through instance property values and nested
 * associations. Invalid requests come back as responses with isSuccess false, not as exceptions,
 * as the last test shows.
 */
package com.ibm.gs.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.gs.util.dto.CurrentDataRequest;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.HistoricalDataRequest;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.dto.TimeRange;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;

import org.junit.Test;

/** The jobs of GenericServiceWorker on the shipped model (rsm-model.txt) and samples (historian-samples.csv). */
public class GenericServiceWorkerTest {

	/**
	 * AREA_A and UNIT_1 are instance URIs in the shipped model; MV is a prefix that one appended
	 * digit, as in MV + "1", completes into a measurement value URI.
	 */
	static final String AREA_A = "2D22E8BB90034346B3733FF0930B8E46\\000001B2";
	static final String UNIT_1 = "EBC4178D2D5A4A6AABA86B0473AA1A59\\00000002";
	static final String MV = "5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\0000030";
	static final String NAME = "cim:IdentifiedObject.name";

	/**
	 * No navigations gives null rather than an empty array.
	 */
	static Query query(String root, String criterion, Navigation... navigations) {
		Query query = new Query();
		query.setRoot(new RootNode());
		query.getRoot().setRootNodeURI(root);
		query.getRoot().setRootCriterion(criterion);
		query.setNavigations(navigations.length == 0 ? null : navigations);
		return query;
	}

	/**
	 * This sends the queries as JSON through the string entry point, checks for one response per
	 * query, and returns the first.
	 */
	static QueryResponse queryJson(Query... queries) throws Exception {
		QueryResponse[] responses = GenericServiceWorker.query(RSMWebServiceJsonParser.objectsToJSONString(queries));
		assertEquals(queries.length, responses.length);
		return responses[0];
	}

	static PropValue prop(String uri, String value) {
		PropValue p = new PropValue();
		p.setPropertyURI(uri);
		p.setValue(value);
		return p;
	}

	static InstanceDetail detail(PropValue[] details, PropValue... assocs) {
		InstanceDetail d = new InstanceDetail();
		d.setDetails(details);
		d.setAssocs(assocs.length == 0 ? null : assocs);
		return d;
	}

	/**
	 * Every historical request covers the same ten minutes, 00:00 to 00:10 on 2008-01-01, and a
	 * call with no IDs passes an empty aggregate array.
	 */
	static HistoricalDataRequest historical(Long... aggregateIDs) {
		TimeRange range = new TimeRange();
		range.setRangeType(1);
		range.setStartTime("2008-01-01T00:00:00");
		range.setEndTime("2008-01-01T00:10:00");
		return new HistoricalDataRequest(aggregateIDs, 5, 300, range);
	}

	@Test
	public void queriesAClassUnderItsCriterionAndAnInstanceTogether() throws Exception {
		// Three queries go in one request: a whole class without criterion, a class under a name
		// criterion, and one instance named by its URI; the responses come back in the same order.
		QueryResponse[] responses = GenericServiceWorker.query(RSMWebServiceJsonParser.objectsToJSONString(new Query[] {
				query("cim:WorkEquipment", null), query("cim:Area", "'" + NAME + "' eq 'Area A'"), query(AREA_A, null) }));
		for (QueryResponse response : responses) {
			assertTrue(response.isSuccess());
		}
		assertEquals(1, responses[1].getInstances().length);
		assertEquals("Area A", responses[1].getInstances()[0].getPropertyValue(NAME));
		assertEquals("Northern area", responses[2].getInstances()[0].getPropertyValue("cim:IdentifiedObject.description"));
	}

	@Test
	public void joinsAClassAlongItsNavigations() throws Exception {
		// The two-argument form takes the association and a criterion, so the target type is set
		// separately.
		Navigation units = new Navigation("cim:PhysicalEntity.Contains_PhysicalEntity", "'" + NAME + "' eq 'Production Unit 1'");
		units.setAssociationType("cim:ProductionUnit");
		QueryResponse response = queryJson(query("cim:Area", null, units));
		assertTrue(response.isSuccess());
		assertEquals(1, response.getInstances().length);
		InstanceDetail area = response.getInstances()[0];
		assertEquals("Area A", area.getPropertyValue(NAME));
		// The joined unit sits under the area's associations, not beside it in the response.
		assertEquals("Production Unit 1", area.getAssociations().getAssociatedInstances()[0].getPropertyValue(NAME));
	}

	@Test
	public void queriesInUfql() throws Exception {
		// query also takes UFQL text, here the same query that RsmUFQLParserHelperTest parses.
		QueryResponse[] responses = GenericServiceWorker.query("rsmQuery.measurement().well('path' eq '/Field A/Well 1');");
		assertTrue(responses[0].isSuccess());
		assertEquals(2, responses[0].getInstances().length);
	}

	@Test
	public void pagesALargeResultByItsHandle() throws Exception {
		// The WorkEquipment class is large enough that the first response sets moreToCome.
		QueryResponse first = queryJson(query("cim:WorkEquipment", null));
		assertTrue(first.isMoreToCome());
		// A query with only a handle asks for the next page of that result, whose first instance
		// differs from the first page's.
		Query next = new Query();
		next.setHandle(first.getHandle());
		QueryResponse second = queryJson(next);
		assertTrue(second.isSuccess());
		assertTrue(second.getInstances().length > 0);
		assertFalse(second.getInstances()[0].getPropertyValue(NAME).equals(first.getInstances()[0].getPropertyValue(NAME)));

		Navigation equipment = new Navigation("cim:WorkCenter.Contains_Equipment", null);
		// Paging also applies to a navigation from a single instance; the same next query is
		// reused with the new handle.
		first = queryJson(query("9C3B5D7F1A2C4E6081A3B5C7D9E1F203\\00000001", null, equipment));
		assertTrue(first.isMoreToCome());
		next.setHandle(first.getHandle());
		assertTrue(queryJson(next).getInstances().length > 0);
	}

	@Test
	public void insertsUpdatesAndDeletes() throws Exception {
		Insert insert = new Insert();
		insert.setUri("cim:Area");
		insert.setNewDetails(detail(new PropValue[] { prop(NAME, "Area Z") },
				prop("cim:PhysicalEntity.Contains_PhysicalEntity", UNIT_1)));
		// The update and delete below act on the URI this insert returns, so these steps must run
		// in this order.
		InsertResponse inserted = GenericServiceWorker.insert(new Insert[] { insert })[0];
		assertTrue(inserted.isSuccess());
		String uri = inserted.getUri();
		assertEquals("Area Z", queryJson(query(uri, null)).getInstances()[0].getPropertyValue(NAME));

		Update update = new Update();
		update.setUri(uri);
		update.setNewDetails(detail(new PropValue[] { prop(NAME, "Area Y") }));
		// The update carries the current name as old details beside the new one.
		update.setOldDetails(detail(new PropValue[] { prop(NAME, "Area Z") }));
		UpdateResponse updated = GenericServiceWorker.update(new Update[] { update })[0];
		assertTrue(updated.isSuccess());
		assertEquals("Area Y", queryJson(query(uri, null)).getInstances()[0].getPropertyValue(NAME));

		DeleteResponse deleted = GenericServiceWorker.delete(new String[] { uri })[0];
		assertTrue(deleted.isSuccess());
		// Once the instance is deleted, querying its URI fails.
		assertFalse(queryJson(query(uri, null)).isSuccess());
	}

	@Test
	public void retrievesHistoricalDataOfOneAndOfSeveralInstances() {
		// One instance, with the raw aggregate over the fixed ten minutes, yields five values from
		// the samples.
		RetrieveHistoricalResponse one = GenericServiceWorker.retrieveHistoricalData(
				new RetrieveHistorical(MV + "1", "value", historical(HSTAccessWorker.RAW_AGGR_ID)));
		assertTrue(one.isSuccess());
		assertEquals(5, one.getHistoricalData()[0].getValues().length);

		// The String array form asks for several instances at once, and the second list entry is
		// for MV + "3", the second one asked for.
		RetrieveHistoricalResponse several = GenericServiceWorker.retrieveHistoricalData(
				new RetrieveHistorical(new String[] { MV + "1", MV + "3" }, "value", historical(3L)));
		assertTrue(several.isSuccess());
		assertEquals(2, several.getHistoricalDataList().length);
		assertEquals(MV + "3", several.getHistoricalDataList()[1].getInstanceURI());
	}

	@Test
	public void subscribesThenReadsCurrentData() {
		RetrieveCurrentData subscribe = new RetrieveCurrentData();
		// Handle -1 opens a subscription; the returned handle is then used alone, with no
		// requests, to read the values.
		subscribe.setSubscriptionHandle(-1);
		subscribe.setCurrentDataRequests(new CurrentDataRequest[] { new CurrentDataRequest(MV + "2", "value", 1) });
		RetrieveCurrentDataResponse response = GenericServiceWorker.retrieveCurrentData(subscribe);
		assertTrue(response.isSuccess());
		RetrieveCurrentData read = new RetrieveCurrentData();
		read.setSubscriptionHandle(response.getSubscriptionHandle());
		response = GenericServiceWorker.retrieveCurrentData(read);
		assertTrue(response.isSuccess());
		assertEquals(MV + "2", response.getCurrentDataResponses()[0].getInstanceURI());
		assertNotNull(response.getCurrentDataResponses()[0].getCurrentValue()[0].getValue());
	}

	@Test
	public void refusesInvalidRequests() throws Exception {
		// A query without a root fails inside its response, which carries the fault.
		QueryResponse noRoot = GenericServiceWorker.query(new Query[] { new Query() })[0];
		assertFalse(noRoot.isSuccess());
		assertNotNull(noRoot.getGenericServiceFault());

		InsertResponse noUri = GenericServiceWorker.insert(new Insert[] { new Insert() })[0];
		assertFalse(noUri.isSuccess());
		assertNotNull(noUri.getGenericServiceFault());

		Update noDetails = new Update();
		noDetails.setUri(AREA_A);
		// An update with neither old nor new details is refused.
		assertFalse(GenericServiceWorker.update(new Update[] { noDetails })[0].isSuccess());

		// With no aggregate IDs the request fails, and no historical data is returned.
		RetrieveHistoricalResponse noAggregates = GenericServiceWorker.retrieveHistoricalData(
				new RetrieveHistorical(MV + "1", "value", historical()));
		assertFalse(noAggregates.isSuccess());
		assertNull(noAggregates.getHistoricalData());
	}
}
