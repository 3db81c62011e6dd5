package com.ibm.gs.util.parser.rsmufql;

/** Token Manager Error: the input holds text that is no token of the grammar. */
public class TokenMgrError extends Error {

	/**
	 * Thrown when the input holds text that is no token of the grammar.
	 */
	private static final long serialVersionUID = 1L;

	/** Replaces unprintable characters by their escaped (or unicode escaped) equivalents. */
	protected static final String addEscapes(String str) {
		// Each char is copied, escaped or dropped, so the message text never holds raw control
		// characters.
		StringBuffer retval = new StringBuffer();
		char ch;
		for (int i = 0; i < str.length(); i++) {
			switch (str.charAt(i)) {
			// NUL characters are dropped, not escaped.
			case 0:
				continue;
			case '\b':
				retval.append("\\b");
				continue;
			case '\t':
				retval.append("\\t");
				continue;
			case '\n':
				retval.append("\\n");
				continue;
			case '\f':
				retval.append("\\f");
				continue;
			case '\r':
				retval.append("\\r");
				continue;
			case '\"':
				retval.append("\\\"");
				continue;
			case '\'':
				retval.append("\\\'");
				continue;
			case '\\':
				retval.append("\\\\");
				continue;
			default:
				if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
					String s = "0000" + Integer.toString(ch, 16);
					retval.append("\\u" + s.substring(s.length() - 4, s.length()));
				} else {
					retval.append(ch);
				}
				continue;
			}
		}
		return retval.toString();
	}

	/** The message of a lexical error. */
	protected static String LexicalError(boolean EOFSeen, int lexState, int errorLine, int errorColumn,
			String errorAfter, char curChar) {
		// lexState is not part of the message. At end of input the current character is left out;
		// otherwise it is shown escaped and as a decimal code, e.g. a tab gives "\t" (9).
		return ("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: "
				+ (EOFSeen ? "<EOF> " : ("\"" + addEscapes(String.valueOf(curChar)) + "\"") + " (" + (int) curChar + "), ")
				+ "after : \"" + addEscapes(errorAfter) + "\"");
	}

	/** Constructor with message and reason (0 lexical error, 2 invalid lexical state). */
	public TokenMgrError(String message, int reason) {
		// The reason code is not stored; only the message reaches Error.
		super(message);
	}

	/** Full Constructor. */
	public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter,
			char curChar, int reason) {
		this(LexicalError(EOFSeen, lexState, errorLine, errorColumn, errorAfter, curChar), reason);
	}
}
