package com.ibm.gs.parser.filter;

import com.ibm.gs.util.dto.FilterNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Parses a query criterion (UTF-8 text) into a {@link FilterNode} tree, in the
 * manner of a JavaCC parser: tokens are read one ahead and every rule is a method.
 *
 * <pre>
 * filter     ::= orExpr &lt;EOF&gt;
 * orExpr     ::= andExpr ( "or" andExpr )*
 * andExpr    ::= primary ( "and" primary )*
 * primary    ::= "(" orExpr ")" | comparison
 * comparison ::= STRING operator ( STRING | NUMBER )
 * operator   ::= "eq" | "ne" | "lt" | "gt" | "le" | "ge" | "like"
 * </pre>
 *
 * Keywords are case-insensitive; STRING is quoted with ' or " (a doubled quote
 * stands for one, and so does a doubled backslash, as the pre-built queries'
 * filter values carry it). A comparison becomes a {@link FilterNode#FILTER_PROPVALUE}
 * leaf, "and" / "or" a {@link FilterNode#FILTER_FNODE} with two children.
 * Example: <code>('cim:IdentifiedObject.name' eq 'Area A') or ('daf:URI' eq 'X')</code>
 */
public class FilterParser {

	/**
	 * Operators are matched after lower-casing.
	 */
	private static final List<String> OPERATORS = Arrays.asList("eq", "ne", "lt", "gt", "le", "ge", "like");

	private static final int EOF = 0, LPAREN = 1, RPAREN = 2, STRING = 3, WORD = 4;

	private final InputStream stream;

	private String text;

	private int pos;

	/** The token read ahead: its kind, text and column (1-based). */
	private int kind;

	private String image;

	private int column;

	public FilterParser(InputStream stream) {
		this.stream = stream;
	}

	public FilterNode parseFilter() throws ParseException {
		try {
			// The whole stream is read on the first call, which consumes it.
			text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new ParseException("Cannot read the criterion: " + e.getMessage());
		}
		pos = 0;
		// Loads the first lookahead token.
		next();
		FilterNode node = orExpr();
		// Trailing tokens after a complete expression are rejected.
		if (kind != EOF) {
			throw expected("\"and\", \"or\" or the end of the criterion");
		}
		return node;
	}

	private FilterNode orExpr() throws ParseException {
		FilterNode node = andExpr();
		// "or" is left-associative: a or b or c gives or(or(a, b), c). Because orExpr calls
		// andExpr, "and" binds tighter.
		while (isWord("or")) {
			next();
			node = compound("or", node, andExpr());
		}
		return node;
	}

	private FilterNode andExpr() throws ParseException {
		FilterNode node = primary();
		while (isWord("and")) {
			next();
			node = compound("and", node, primary());
		}
		return node;
	}

	private FilterNode primary() throws ParseException {
		if (kind == LPAREN) {
			next();
			FilterNode node = orExpr();
			if (kind != RPAREN) {
				throw expected("\")\"");
			}
			next();
			return node;
		}
		return comparison();
	}

	private FilterNode comparison() throws ParseException {
		if (kind != STRING) {
			throw expected("\"(\" or a quoted property name");
		}
		String property = image;
		next();
		// A token that is not a word gives null, which is not in the list and so fails the check.
		String operator = kind == WORD ? image.toLowerCase(Locale.ROOT) : null;
		if (!OPERATORS.contains(operator)) {
			throw expected("one of the operators " + OPERATORS);
		}
		next();
		// An unquoted number is an optional sign, digits and an optional fraction: "-12.5" passes,
		// "1e3" does not. It is stored as text, just like a quoted value.
		if (kind != STRING && !(kind == WORD && image.matches("[-+]?\\d+(\\.\\d+)?"))) {
			throw expected("a quoted value or a number");
		}
		FilterNode leaf = new FilterNode();
		leaf.setFilterType(FilterNode.FILTER_PROPVALUE);
		leaf.setM_propertyName(property);
		leaf.setM_operator(operator);
		leaf.setM_propertyValue(image);
		next();
		return leaf;
	}

	private static FilterNode compound(String operator, FilterNode left, FilterNode right) {
		FilterNode node = new FilterNode();
		node.setFilterType(FilterNode.FILTER_FNODE);
		node.setM_operator(operator);
		node.setFNodes(new FilterNode[] { left, right });
		return node;
	}

	private boolean isWord(String word) {
		return kind == WORD && image.equalsIgnoreCase(word);
	}

	private ParseException expected(String what) {
		String found = kind == EOF ? "the end of the criterion"
				: "\"" + (kind == STRING ? "'" + image + "'" : image) + "\" at column " + column;
		return new ParseException("Encountered " + found + ". Was expecting " + what + ".");
	}

	/** Reads the next token into kind, image and column. */
	private void next() throws ParseException {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
		// The 1-based column of the token start, used in error messages.
		column = pos + 1;
		if (pos >= text.length()) {
			kind = EOF;
			image = "";
			return;
		}
		char c = text.charAt(pos);
		if (c == '(' || c == ')') {
			kind = c == '(' ? LPAREN : RPAREN;
			image = String.valueOf(c);
			pos++;
		} else if (c == '\'' || c == '"') {
			StringBuilder sb = new StringBuilder();
			pos++;
			while (true) {
				if (pos >= text.length()) {
					throw new ParseException("Unterminated string starting at column " + column + ".");
				}
				char d = text.charAt(pos++);
				// Two backslashes become one, and a single backslash is kept literally.
				if (d == '\\' && pos < text.length() && text.charAt(pos) == '\\') {
					pos++;
				} else if (d == c) {
					// A doubled closing quote stands for one, so 'it''s' gives it's. The other
					// quote character inside a string is literal.
					if (pos < text.length() && text.charAt(pos) == c) {
						pos++;
					} else {
						break;
					}
				}
				sb.append(d);
			}
			kind = STRING;
			image = sb.toString();
		} else {
			int start = pos;
			// A word ends at whitespace, a parenthesis or a quote, so eq'x' splits into eq and
			// 'x'.
			while (pos < text.length() && "()'\"".indexOf(text.charAt(pos)) < 0
					&& !Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
			kind = WORD;
			image = text.substring(start, pos);
		}
	}
}
