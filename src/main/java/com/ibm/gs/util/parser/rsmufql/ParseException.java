package com.ibm.gs.util.parser.rsmufql;

/**
 * This exception is thrown when parse errors are encountered: the message names the
 * token met, its place, and the tokens the grammar expected there.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Used by the generated parser when it meets a token the grammar does not expect. */
	public ParseException(Token currentTokenVal, int[][] expectedTokenSequencesVal, String[] tokenImageVal) {
		super(initialise(currentTokenVal, expectedTokenSequencesVal, tokenImageVal));
	}

	/** Used by the generated parser on a choice that no alternative of the grammar matches. */
	public ParseException() {
		super();
	}

	/** Constructor with message. */
	public ParseException(String message) {
		super(message);
	}

	/** The message: the token met, its line and column, and the expected tokens. */
	private static String initialise(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
		// The platform line end, or "\n" when the property is unset.
		String eol = System.getProperty("line.separator", "\n");
		StringBuffer expected = new StringBuffer();
		// The longest expected sequence sets how many input tokens the message quotes. The
		// parser's sequences are all one token long, so one token is quoted.
		int maxSize = 0;
		for (int i = 0; i < expectedTokenSequences.length; i++) {
			if (maxSize < expectedTokenSequences[i].length) {
				maxSize = expectedTokenSequences[i].length;
			}
			for (int j = 0; j < expectedTokenSequences[i].length; j++) {
				expected.append(tokenImage[expectedTokenSequences[i][j]]).append(' ');
			}
			expected.append("...");
			expected.append(eol).append("    ");
		}
		String retval = "Encountered \"";
		// currentToken is the last token read correctly; the offending token is its next.
		Token tok = currentToken.next;
		for (int i = 0; i < maxSize; i++) {
			if (i != 0)
				retval += " ";
			// At end of input the message shows <EOF> and stops.
			if (tok.kind == 0) {
				retval += tokenImage[0];
				break;
			}
			retval += " " + tokenImage[tok.kind];
			retval += " \"";
			retval += add_escapes(tok.image);
			retval += " \"";
			tok = tok.next;
		}
		retval += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn;
		retval += "." + eol;
		if (expectedTokenSequences.length == 1) {
			retval += "Was expecting:" + eol + "    ";
		} else {
			retval += "Was expecting one of:" + eol + "    ";
		}
		retval += expected.toString();
		return retval;
	}

	/** Replaces unprintable characters by their escaped (or unicode escaped) equivalents. */
	static String add_escapes(String str) {
		return TokenMgrError.addEscapes(str);
	}
}
