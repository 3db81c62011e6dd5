/*
 * parseRsmUFQL turns UFQL text into the JSON the service reads. A statement names a root class and
 * then a chain of navigations, each with an optional criterion in parentheses, and ends with a
 * semicolon. Short words are expanded into model class, association and property URIs, and each
 * statement becomes one query. Missing tokens, lexical errors and words absent from the vocabulary
 * throw the rsmufql ParseException, whose message names the offending part.
 */
package com.ibm.gs.util.ufql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.gs.parser.filter.FilterParser;
import com.ibm.gs.util.dto.FilterNode;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.parser.rsmufql.ParseException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class RsmUFQLParserHelperTest {

	/** UFQL to JSON, and the JSON read back as the service reads it. */
	private static Query[] parse(String ufql) throws Exception {
		return RSMWebServiceJsonParser.deserializeQuery(RsmUFQLParserHelper.parseRsmUFQL(ufql));
	}

	private static void assertNavigation(String association, String type, String criterion, Navigation navigation) {
		assertEquals(association, navigation.getAssociationURI());
		assertEquals(type, navigation.getAssociationType());
		assertEquals(criterion, navigation.getNavCriterion());
	}

	/**
	 * This catches the UFQL ParseException, not the filter parser's, and requires the expected
	 * text in its message.
	 */
	private static void assertRefused(String ufql, String inMessage) throws Exception {
		try {
			RsmUFQLParserHelper.parseRsmUFQL(ufql);
			fail("accepted: " + ufql);
		} catch (ParseException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(inMessage));
		}
	}

	@Test
	public void measurementsOfAWell() throws Exception {
		// the query RSMWebServiceSOAPImpl.getMeasurements builds
		Query[] queries = parse("rsmQuery.measurement().well('path' eq '/Field A/Well 1');");
		assertEquals(1, queries.length);
		assertEquals(-1, queries[0].getHandle());
		// measurement becomes the root class, well a navigation along cim:Measurement.Well, and
		// 'path' the full property URI; empty parentheses leave the root without a criterion.
		assertEquals("cim:Measurement", queries[0].getRoot().getRootNodeURI());
		assertNull(queries[0].getRoot().getRootCriterion());
		assertNull("all the class properties", queries[0].getRoot().getProperties());
		assertEquals(1, queries[0].getNavigations().length);
		assertNavigation("cim:Measurement.Well", "cim:Well", "'cim:RSM_IdentifiedObject.path' eq '/Field A/Well 1'",
				queries[0].getNavigations()[0]);
	}

	@Test
	public void severalNavigationsAndOrCriterion() throws Exception {
		// Block and line comments, tabs and newlines are skipped, property names may be unquoted,
		// and the Java "\\" puts a single backslash into the UFQL literal 'AB\01'.
		Query[] queries = parse("/* units of Area A */ rsmQuery.area('name' eq 'Area A')\n"
				+ "\t.productionUnit(('name' eq 'Production Unit 1') or ( description like 'Part*' and 'uri' ne 'AB\\01')) // here\n"
				+ "\t.workEquipment( ).measurement(mrid eq 'MRID-0201').measurementValue();\n"
				+ "rsmQuery.cim:Well('cim:RSM_IdentifiedObject.name' eq 'Well 1' or name eq '');");
		assertEquals(2, queries.length);
		assertEquals("cim:Area", queries[0].getRoot().getRootNodeURI());
		assertEquals("'cim:IdentifiedObject.name' eq 'Area A'", queries[0].getRoot().getRootCriterion());
		Navigation[] navigations = queries[0].getNavigations();
		assertEquals(4, navigations.length);
		// The grouping parentheses are kept, and the backslash comes out doubled, which the filter
		// parser undoes below.
		String units = "('cim:IdentifiedObject.name' eq 'Production Unit 1') or "
				+ "('cim:IdentifiedObject.description' like 'Part*' and 'daf:URI' ne 'AB\\\\01')";
		assertNavigation("cim:PhysicalEntity.Contains_PhysicalEntity", "cim:ProductionUnit", units, navigations[0]);
		// Empty parentheses with a space inside still mean no criterion.
		assertNavigation("cim:WorkCenter.Contains_Equipment", "cim:WorkEquipment", null, navigations[1]);
		assertNavigation("cim:WorkEquipment.measurement", "cim:Measurement", "'cim:RSM_UnnamedObject.mrid' eq 'MRID-0201'",
				navigations[2]);
		assertNavigation("cim:Measurement.HasA_MeasurementValue", "cim:MeasurementValue", null, navigations[3]);

		// the criterion reads as the service's filter parser reads criteria
		FilterNode filter = new FilterParser(new ByteArrayInputStream(units.getBytes(StandardCharsets.UTF_8))).parseFilter();
		// FilterParser reads the or at the top, with the and group as its second operand.
		assertEquals("or", filter.getM_operator());
		assertEquals("and", filter.getFNodes()[1].getM_operator());
		assertEquals("AB\\01", filter.getFNodes()[1].getFNodes()[1].getM_propertyValue());

		// a model URI stands as written
		assertEquals("cim:Well", queries[1].getRoot().getRootNodeURI());
		// Without parentheses the or stays flat; name here expands to
		// cim:RSM_IdentifiedObject.name, whereas under area it became cim:IdentifiedObject.name,
		// and the empty literal is kept.
		assertEquals("'cim:RSM_IdentifiedObject.name' eq 'Well 1' or 'cim:RSM_IdentifiedObject.name' eq ''",
				queries[1].getRoot().getRootCriterion());
		// A statement without navigations gives null, not an empty array.
		assertNull(queries[1].getNavigations());
	}

	@Test
	public void malformedQueriesAreRefused() throws Exception {
		// Without the closing semicolon, the message names ";".
		assertRefused("rsmQuery.measurement().well('path' eq '/Field A/Well 1')", "\";\"");
		// = is not an operator token, so the lexer refuses it.
		assertRefused("rsmQuery.well('path' = 'x');", "Lexical error");
	}

	@Test
	public void wordsTheVocabularyLacks() throws Exception {
		assertRefused("rsmQuery.pump('name' eq 'Pump 1');", "\"pump\"");
		// The vocabulary has no association from area to well, and the message names it as
		// area.well.
		assertRefused("rsmQuery.area().well();", "area.well");
	}
}
