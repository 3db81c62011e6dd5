/*
 * Each criterion is converted through FilterNodeHelper.convertCriterionToFilter, and the resulting
 * tree's shape is checked. Leaves carry filter type 1 with an operator code, property, value and
 * data type. And/or groups carry filter type 0, operator 1 or 2, and their operands in getFNodes
 * in written order. A null criterion gives no tree, and each malformed one throws ParseException.
 */
package com.ibm.gs.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.gs.parser.filter.ParseException;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;

import org.junit.Test;

/** Criteria through FilterParser and FilterNodeHelper into FilterNodeDto trees. */
public class FilterNodeHelperTest {

	/**
	 * Every test converts under "cim:Area", and assertLeaf then expects that class name on each
	 * leaf.
	 */
	private static FilterNodeDto convert(String criterion) throws Exception {
		return FilterNodeHelper.convertCriterionToFilter(criterion, "cim:Area");
	}

	private static void assertLeaf(FilterNodeDto node, int operator, String property, String value, int dataType) {
		assertEquals(1, node.getFilterType());
		assertEquals(operator, node.getOperator());
		assertEquals(property, node.getPropertyName());
		assertEquals(value, node.getPropertyValue());
		assertEquals(dataType, node.getDataType());
		assertEquals("cim:Area", node.getClassName());
	}

	@Test
	public void uriPropertyHasDataType2() throws Exception {
		// The Java literal holds one backslash, and the value keeps it as written; this daf:URI
		// property gets data type 2, where the name and description properties below get 3.
		assertLeaf(convert("'daf:URI' ne '2D22E8BB90034346B3733FF0930B8E46\\000001B2'"), 8, "daf:URI",
				"2D22E8BB90034346B3733FF0930B8E46\\000001B2", 2);
		// In the criterion text the backslash is doubled, 'A\\B', and conversion reduces it to
		// one.
		assertEquals("A\\B", convert("'daf:URI' eq 'A\\\\B'").getPropertyValue());
	}

	@Test
	public void operatorCodes() throws Exception {
		// These are index-matched with codes; upper-case EQ maps to 3 like eq, so operator words
		// are read without regard to case.
		String[] ops = { "eq", "le", "ge", "lt", "gt", "ne", "like", "EQ" };
		int[] codes = { 3, 4, 5, 6, 7, 8, 9, 3 };
		for (int i = 0; i < ops.length; i++) {
			assertEquals(ops[i], codes[i], convert("'p' " + ops[i] + " 'v'").getOperator());
		}
	}

	@Test
	public void nestedCriterion() throws Exception {
		// The doubled quote in 'It''s%' stands for one quote, so the value reads It's%.
		FilterNodeDto root = convert("(('cim:IdentifiedObject.name' eq 'Area B') and "
				+ "(('cim:IdentifiedObject.name' eq 'Area C') or ('cim:IdentifiedObject.description' like 'It''s%')))");
		assertEquals(0, root.getFilterType());
		assertEquals(1, root.getOperator());
		assertLeaf(root.getFNodes()[0], 3, "cim:IdentifiedObject.name", "Area B", 3);
		FilterNodeDto or = root.getFNodes()[1];
		assertEquals(0, or.getFilterType());
		assertEquals(2, or.getOperator());
		assertLeaf(or.getFNodes()[0], 3, "cim:IdentifiedObject.name", "Area C", 3);
		assertLeaf(or.getFNodes()[1], 9, "cim:IdentifiedObject.description", "It's%", 3);
	}

	@Test
	public void andBindsTighterThanOr() throws Exception {
		// With and binding tighter, this reads as 'a' eq '1' or ('b' gt 2 and 'c' lt 3): the root
		// has operator 2 with the and group as its second operand, and the unquoted 3 still comes
		// back as the string "3" with data type 3.
		FilterNodeDto root = convert("'a' eq '1' or 'b' gt 2 and 'c' lt 3");
		assertEquals(2, root.getOperator());
		assertLeaf(root.getFNodes()[0], 3, "a", "1", 3);
		assertEquals(1, root.getFNodes()[1].getOperator());
		assertLeaf(root.getFNodes()[1].getFNodes()[1], 6, "c", "3", 3);
	}

	@Test
	public void noCriterionNoFilter() throws Exception {
		assertNull(convert(null));
	}

	@Test
	public void malformedCriteriaRefused() throws Exception {
		// In order, these have no value, an unclosed parenthesis, an unknown operator, a trailing
		// literal, an unterminated string and an unquoted property name.
		String[] bad = { "'a' eq", "('a' eq 'b'", "'a' is 'b'", "'a' eq 'b' 'c'", "'a' eq 'b", "a eq 'b'" };
		for (String criterion : bad) {
			try {
				convert(criterion);
				// AssertionError is not a ParseException, so it escapes the catch and fails the
				// test.
				throw new AssertionError("accepted: " + criterion);
			} catch (ParseException expected) {
				// refused
			}
		}
	}
}
