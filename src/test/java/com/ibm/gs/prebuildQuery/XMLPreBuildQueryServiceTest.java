/*
 * Pre-built queries are run by id through XMLPreBuildQueryService and XMLPreBuildQueryHelper
 * against the shipped model. A query takes its filter values from a String array or, in the JSON
 * helper, from a table keyed by tag name. It answers either with the joined hierarchy or with only
 * the leaf instances. Unknown ids and missing filter values are refused with distinct
 * PreBuildQueryException error codes.
 */
package com.ibm.gs.prebuildQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.prebuildQuery.util.XMLPreBuildQueryHelper;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;

import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The pre-built queries of preBuildQuery.xml run on the shipped model. */
public class XMLPreBuildQueryServiceTest {

	/**
	 * Each call gets a clone, so whatever one call does with its array cannot carry into the next.
	 */
	static final String[] WELL_1 = { "/Field A/Well 1" };

	/**
	 * JUnit creates a new test instance for each test method, so each test has its own service.
	 */
	private final XMLPreBuildQueryService service = new XMLPreBuildQueryService();

	/**
	 * This counts every instance at every depth: one for each instance plus, recursively, those
	 * under its associations, and an instance with null associations counts as one. For example, a
	 * root with two children, each with one child, counts 5.
	 */
	static int count(InstanceDetail[] instances) {
		int n = 0;
		for (InstanceDetail instance : instances) {
			n++;
			if (instance.getAssociations() != null && instance.getAssociations().getAssociatedInstances() != null) {
				n += count(instance.getAssociations().getAssociatedInstances());
			}
		}
		return n;
	}

	@Test
	public void hierarchicalAndLeafInstancesJoinedAndInSequence() throws Exception {
		// Both ids must give the same shapes.
		for (String id : new String[] { "wellMeasurements", "wellMeasurementsInSequence" }) {
			QueryResponse[] tree = service.getHierarchicalInstances(id, WELL_1.clone());
			assertTrue(id, tree[0].isSuccess());
			assertEquals(id, 1, tree[0].getInstances().length);
			// There is one root instance, with four more beneath it through its associations.
			assertEquals(id, 5, count(tree[0].getInstances()));

			QueryResponse leaves = service.getSingleLeafInstances(id, WELL_1.clone());
			// The count equals the array length, so neither leaf carries associations.
			assertEquals(id, 2, leaves.getInstances().length);
			assertEquals(id, 2, count(leaves.getInstances()));
		}
		assertEquals(5, count(service.getSingleHierarchicalInstance("wellMeasurements", WELL_1.clone()).getInstances()));
		assertEquals(2, service.getLeafInstances("wellMeasurements", WELL_1.clone())[0].getInstances().length);
	}

	@Test
	public void preparedQueryInJsonTakesTheFilterValues() throws Exception {
		Hashtable<String, String> filters = new Hashtable<String, String>();
		filters.put("tagName1", "Acme Energy");
		filters.put("tagName2", "Houston");
		// tagName1 fills the root criterion and tagName2 the navigation criterion, as the asserts
		// below show.
		String json = new XMLPreBuildQueryHelper().getPreparedQuery_JSON("12345", filters);
		Query query = RSMWebServiceJsonParser.deserializeQuery(json)[0];
		assertEquals("cim:Area", query.getRoot().getRootNodeURI());
		assertEquals("'cim:IdentifiedObject.name' eq 'Acme Energy'", query.getRoot().getRootCriterion());
		assertEquals("'cim:IdentifiedObject.description' eq 'Houston'", query.getNavigations()[0].getNavCriterion());
		// getQuery takes the values positionally and still sets the navigation's association type.
		assertEquals("cim:ProductionUnit", service.getQuery("12345", new String[] { "a", "b" }).getNavigations()[0].getAssociationType());
	}

	@Test
	public void refusesAnUnknownIdAndAMissingFilterValue() throws Exception {
		try {
			service.getHierarchicalInstances("nosuchquery", WELL_1.clone());
			fail("an unknown id was served");
		} catch (PreBuildQueryException expected) {
			assertEquals("InvalidQueryIDException", expected.getErrorCode());
		}
		try {
			// Query 12345 needs two values, so one is too few.
			service.getHierarchicalInstances("12345", new String[] { "Area A" });
			fail("a missing filter value was taken");
		} catch (PreBuildQueryException expected) {
			assertEquals("PreBuildQueryException", expected.getErrorCode());
		}
		try {
			service.getHierarchicalInstances("12345", null);
			fail("no filter values were taken");
		} catch (PreBuildQueryException expected) {
			assertEquals("PreBuildQueryException", expected.getErrorCode());
		}
		try {
			service.getQuery("12345", null);
			fail("no filter values were taken");
		} catch (PreBuildQueryException expected) {
			assertEquals("PreBuildQueryException", expected.getErrorCode());
		}
	}

	@Test
	public void aQueryWithoutFiltersKeepsItsCriteria() throws Exception {
		// The request is an inline DOM with a root node and one navigation, each with its own
		// criterion.
		Node request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
				"<queryRequest><rootNode><classURI>cim:Area</classURI><criterion>'n' eq 'Area A'</criterion></rootNode><navigations>"
						+ "<navNode><classURI>cim:ProductionUnit</classURI><criterion>'n' eq 'Unit'</criterion></navNode></navigations></queryRequest>")))
				.getDocumentElement();
		// With no filter values, the criteria are taken as written.
		Query query = new XMLPreBuildQueryHelper().getRequestQuery(request, null);
		assertEquals("'n' eq 'Area A'", query.getRoot().getRootCriterion());
		assertEquals("'n' eq 'Unit'", query.getNavigations()[0].getNavCriterion());
	}
}
