/*
 * Query, Insert, Update and Delete objects are written with objectsToJSONString and read back with
 * the matching deserializer, checking that each field survives. Reading accepts a single object as
 * well as an array. Several Delete objects merge into one whose URI array joins theirs in order.
 * Unset fields come back null, or -1 for a query handle. Malformed JSON throws IOException.
 */
package com.ibm.gs.util.parser.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.dto.Update;

import java.io.IOException;

import org.junit.Test;

/** JSON round trips of the service's requests through RSMWebServiceJsonParser. */
public class RSMWebServiceJsonParserTest {

	/**
	 * This instance URI contains a backslash, which JSON writing must escape and reading restore.
	 */
	private static final String AREA_A = "2D22E8BB90034346B3733FF0930B8E46\\000001B2";

	private static PropValue prop(String uri, String value) {
		PropValue p = new PropValue();
		p.setPropertyURI(uri);
		p.setValue(value);
		return p;
	}

	private static InstanceDetail detail(PropValue... details) {
		InstanceDetail d = new InstanceDetail();
		d.setDetails(details);
		return d;
	}

	private static void assertProp(PropValue p, String uri, String value) {
		assertEquals(uri, p.getPropertyURI());
		assertEquals(value, p.getValue());
	}

	@Test
	public void queries() throws Exception {
		Query q = new Query();
		RootNode root = new RootNode();
		root.setRootNodeURI("cim:Area");
		root.setProperties(new String[] { "cim:IdentifiedObject.name", "rdf:type" });
		// The criterion holds double quotes, which JSON must escape; the round trip below must
		// return it unchanged.
		root.setRootCriterion("'cim:IdentifiedObject.name' eq \"Area \"\"A\"\"\"");
		q.setRoot(root);
		Navigation nav = new Navigation("cim:PhysicalEntity.Contains_PhysicalEntity", "cim:ProductionUnit", null);
		nav.setHide(true);
		// The empty Navigation still comes back, which keeps the count at 2.
		q.setNavigations(new Navigation[] { nav, new Navigation() });
		// This query carries only a handle, as used to fetch the next page of a result.
		Query paging = new Query();
		paging.setHandle(1000L);

		String json = RSMWebServiceJsonParser.objectsToJSONString(new Query[] { q, paging });
		// The output is a JSON array, and the root URI appears in it as a plain name-value pair.
		assertTrue(json, json.startsWith("[{") && json.contains("\"rootNodeURI\":\"cim:Area\""));
		Query[] back = RSMWebServiceJsonParser.deserializeQuery(json);

		assertEquals(2, back.length);
		// No handle was set on the first query, and it reads back as -1.
		assertEquals(-1L, back[0].getHandle());
		assertEquals("cim:Area", back[0].getRoot().getRootNodeURI());
		assertEquals(root.getRootCriterion(), back[0].getRoot().getRootCriterion());
		assertArrayEquals(root.getProperties(), back[0].getRoot().getProperties());
		assertEquals(2, back[0].getNavigations().length);
		Navigation n = back[0].getNavigations()[0];
		assertEquals("cim:PhysicalEntity.Contains_PhysicalEntity", n.getAssociationURI());
		assertEquals("cim:ProductionUnit", n.getAssociationType());
		// A null criterion stays null rather than becoming text.
		assertNull(n.getNavCriterion());
		assertTrue(n.isHide());
		assertEquals(1000L, back[1].getHandle());
		// The handle-only query has no root after the round trip.
		assertNull(back[1].getRoot());
	}

	@Test
	public void singleQueryObject() throws Exception {
		// A lone object, not wrapped in an array, reads as a one-element array.
		Query[] back = RSMWebServiceJsonParser.deserializeQuery("{\"root\": {\"rootNodeURI\": \"cim:Well\"}}");
		assertEquals(1, back.length);
		assertEquals("cim:Well", back[0].getRoot().getRootNodeURI());
	}

	@Test
	public void inserts() throws Exception {
		Insert insert = new Insert();
		insert.setUri("cim:Area");
		// A tab and a non-ASCII letter must survive escaping and decoding.
		InstanceDetail d = detail(prop("cim:IdentifiedObject.name", "Area_Test1"),
				prop("cim:IdentifiedObject.description", "created\tTest \u00e9"));
		d.setAssocs(new PropValue[] { prop("cim:PhysicalEntity.Contains_PhysicalEntity", AREA_A) });
		insert.setNewDetails(d);

		Insert[] back = RSMWebServiceJsonParser.deserializeInsert(
				RSMWebServiceJsonParser.objectsToJSONString(new Insert[] { insert }));
		assertEquals(1, back.length);
		assertEquals("cim:Area", back[0].getUri());
		InstanceDetail bd = back[0].getNewDetails();
		assertProp(bd.getDetails()[0], "cim:IdentifiedObject.name", "Area_Test1");
		assertProp(bd.getDetails()[1], "cim:IdentifiedObject.description", "created\tTest \u00e9");
		assertProp(bd.getAssocs()[0], "cim:PhysicalEntity.Contains_PhysicalEntity", AREA_A);
	}

	@Test
	public void updates() throws Exception {
		Update update = new Update();
		update.setUri(AREA_A);
		update.setOldDetails(detail(prop("cim:IdentifiedObject.name", "Area_Test1")));
		update.setNewDetails(detail(prop("cim:IdentifiedObject.name", "Area_Test1 -- updated")));

		Update[] back = RSMWebServiceJsonParser.deserializeUpdate(
				RSMWebServiceJsonParser.objectsToJSONString(new Update[] { update }));
		assertEquals(AREA_A, back[0].getUri());
		assertProp(back[0].getOldDetails().getDetails()[0], "cim:IdentifiedObject.name", "Area_Test1");
		assertProp(back[0].getNewDetails().getDetails()[0], "cim:IdentifiedObject.name", "Area_Test1 -- updated");
		// Associations that were never set stay null rather than empty.
		assertNull(back[0].getNewDetails().getAssocs());
	}

	@Test
	public void deletes() throws Exception {
		String[] uris = { AREA_A, "2D22E8BB90034346B3733FF0930B8E46\\000001B3" };
		Delete delete = new Delete();
		delete.setInstanceURI(uris);
		String json = RSMWebServiceJsonParser.objectsToJSONString(new Delete[] { delete });
		assertArrayEquals(uris, RSMWebServiceJsonParser.deserializeDelete(json).getInstanceURI());

		// the URIs of several Delete objects come back as one Delete
		String two = "[{\"instanceURI\":[\"u1\"]},{\"instanceURI\":[\"u2\",\"u3\"]}]";
		// The merged array keeps the objects' order, u1 then u2 and u3.
		assertArrayEquals(new String[] { "u1", "u2", "u3" },
				RSMWebServiceJsonParser.deserializeDelete(two).getInstanceURI());
		// a Delete without URIs gives none, not null
		assertArrayEquals(new String[0], RSMWebServiceJsonParser.deserializeDelete("{}").getInstanceURI());
	}

	@Test(expected = IOException.class)
	public void malformedJsonRefused() throws Exception {
		// The closing bracket of the array is missing.
		RSMWebServiceJsonParser.deserializeQuery("[{\"root\": {\"rootNodeURI\": \"cim:Area\"}");
	}
}
