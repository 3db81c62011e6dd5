package com.ibm.gs.util.parser.rsmufql;

/**
 * Describes the input token stream.
 */
public class Token {

	/** The kind of this token, one of the constants of {@link RsmUFQLParserConstants}. */
	public int kind;

	/** The line number of the first character of this Token. */
	public int beginLine;
	/** The column number of the first character of this Token. */
	public int beginColumn;
	/** The line number of the last character of this Token. */
	public int endLine;
	/** The column number of the last character of this Token. */
	public int endColumn;

	/** The string image of the token. */
	public String image;

	/** The next regular (non-special) token from the input stream, once read. */
	public Token next;

	/** The special tokens (comments) that come before this token. */
	public Token specialToken;

	/** Returns a new Token object for the given kind. */
	public static Token newToken(int ofKind) {
		// ofKind is not stored, so the caller must set kind, image and positions on the returned
		// token.
		return new Token();
	}
}
