package com.ibm.gs.util.parser.rsmufql;

/**
 * Token literal values and constants of the UFQL grammar, shared by
 * {@link RsmUFQLParser} and {@link RsmUFQLParserTokenManager}.
 */
public interface RsmUFQLParserConstants {

	/** A lone quote: two of them make an empty string. */
	int QUOTE = 8;
	/**
	 * Each kind is its index in tokenImage and its bit in the kind masks, e.g. DOT is 10, bit
	 * 0x400. Renumbering a kind means changing all of them.
	 */
	int SEMICOLON = 9;
	int DOT = 10;
	/** "rsmQuery." that starts every query. */
	int RSMQUERY = 11;
	/** eq, ne, lt, gt, le, ge, like. */
	int OPERATOR = 12;
	/** and, or. */
	int LOGICAL = 13;
	/** A quoted string (letters, digits, blank, % - . : \ _). */
	int STRING = 14;
	/** "()", blanks allowed between the brackets. */
	int EMPTY_BRACKETS = 15;
	/** Letters, digits, _ and :. */
	int IDENTIFIER = 16;
	int LBRACKET = 17;
	int RBRACKET = 18;

	/** Literal token values. */
	String[] tokenImage = {
		"<EOF>",
		"\" \"",
		"\"\\t\"",
		"\"\\n\"",
		"\"\\r\"",
		"<SINGLE_LINE_COMMENT>",
		"<FORMAL_COMMENT>",
		"<MULTI_LINE_COMMENT>",
		"\"\\'\"",
		"\";\"",
		"\".\"",
		"\"rsmQuery.\"",
		"<OPERATOR>",
		"<LOGICAL>",
		"<STRING>",
		"<EMPTY_BRACKETS>",
		"<IDENTIFIER>",
		"\"(\"",
		"\")\"",
	};
}
