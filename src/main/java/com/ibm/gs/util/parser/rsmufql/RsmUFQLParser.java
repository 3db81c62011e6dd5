package com.ibm.gs.util.parser.rsmufql;

import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.gs.util.ufql.RSMUserVocab;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Parser of the user-friendly query language (UFQL), written in the form JavaCC
 * generates for this grammar, over the tokens of {@link RsmUFQLParserTokenManager}:
 *
 * <pre>
 * RsmQueries ::= ( RsmQuery )+ &lt;EOF&gt;
 * RsmQuery   ::= "rsmQuery." Step ( "." Step )* ";"
 * Step       ::= &lt;IDENTIFIER&gt; ( &lt;EMPTY_BRACKETS&gt; | "(" Criterion ")" )
 * Criterion  ::= Term ( &lt;LOGICAL&gt; Term )*
 * Term       ::= "(" Criterion ")" | Attribute &lt;OPERATOR&gt; Value
 * Attribute  ::= &lt;STRING&gt; | &lt;IDENTIFIER&gt;
 * Value      ::= &lt;STRING&gt; | &lt;IDENTIFIER&gt; | "'" "'"
 * </pre>
 *
 * Every query becomes a {@link Query}: its first step the root (a class and its
 * criterion), each further step a {@link Navigation} to a class through the association
 * that the vocabulary names for the pair of words (key <code>word1.word2</code>).
 * Class and attribute words are translated through the vocabulary (an attribute first
 * as <code>classWord.attribute</code>, then alone); a word that is not there stands as
 * written if it is already a model URI (holds a ':'), else it is refused. Criteria are
 * written in the filter syntax, e.g. <code>('cim:RSM_IdentifiedObject.path' eq 'X') or (...)</code>,
 * a backslash in a value doubled.
 * The contents of quoted strings are URL-encoded (UTF-8), since the token manager
 * takes no other characters in them; the parser decodes them.
 */
public class RsmUFQLParser implements RsmUFQLParserConstants {

	/** Translates the user words of the query into the model's URIs. */
	private RSMUserVocab vocab;

	/** The user word of the class of the step being read. */
	private String classWord;

	/**
	 * Reads one or more queries up to the end of input. jj_la1 records where each choice fell to
	 * its default, so a failure lists the tokens that would have fitted. For example, after a
	 * query the list is "<EOF>" and "rsmQuery.".
	 */
	final public Query[] RsmQueries(RSMUserVocab vocab) throws ParseException {
		ArrayList<Query> queries = new ArrayList<Query>();
		Query query;
		this.vocab = vocab;
		label_1: while (true) {
			query = RsmQuery();
			queries.add(query);
			switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
			case RSMQUERY:
				;
				break;
			default:
				jj_la1[0] = jj_gen;
				break label_1;
			}
		}
		jj_consume_token(0);
		return queries.toArray(new Query[queries.size()]);
	}

	/**
	 * Order matters here. classURI(word) and associationURI(classWord, word) must run before
	 * classWord moves on to the new word. Step() runs after that, so attributes in the brackets
	 * translate against the step's own class.
	 */
	final public Query RsmQuery() throws ParseException {
		Query query = new Query();
		RootNode root = new RootNode();
		ArrayList<Navigation> navigations = new ArrayList<Navigation>();
		Navigation navigation;
		Token word;
		jj_consume_token(RSMQUERY);
		word = jj_consume_token(IDENTIFIER);
		root.setRootNodeURI(classURI(word));
		classWord = word.image;
		root.setRootCriterion(Step());
		query.setRoot(root);
		label_2: while (true) {
			switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
			case DOT:
				;
				break;
			default:
				jj_la1[1] = jj_gen;
				break label_2;
			}
			jj_consume_token(DOT);
			word = jj_consume_token(IDENTIFIER);
			navigation = new Navigation();
			navigation.setAssociationURI(associationURI(classWord, word));
			navigation.setAssociationType(classURI(word));
			classWord = word.image;
			navigation.setNavCriterion(Step());
			navigations.add(navigation);
		}
		jj_consume_token(SEMICOLON);
		// Navigations stay null, not an empty array, for a query with only a root.
		if (navigations.size() > 0) {
			query.setNavigations(navigations.toArray(new Navigation[navigations.size()]));
		}
		return query;
	}

	/** The brackets of a step: its criterion, or null when they are empty. */
	final public String Step() throws ParseException {
		String criterion = null;
		switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
		case EMPTY_BRACKETS:
			jj_consume_token(EMPTY_BRACKETS);
			break;
		case LBRACKET:
			jj_consume_token(LBRACKET);
			criterion = Criterion();
			jj_consume_token(RBRACKET);
			break;
		default:
			jj_la1[2] = jj_gen;
			// Kind -1 never matches, so this always throws the exception listing the expected
			// tokens. The throw below only satisfies the compiler.
			jj_consume_token(-1);
			throw new ParseException();
		}
		return criterion;
	}

	final public String Criterion() throws ParseException {
		StringBuilder criterion = new StringBuilder();
		Token logical;
		// Terms and and/or are copied in the order written. Precedence is left to the filter
		// syntax, and bracketed terms keep their brackets.
		criterion.append(Term());
		label_3: while (true) {
			switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
			case LOGICAL:
				;
				break;
			default:
				jj_la1[3] = jj_gen;
				break label_3;
			}
			logical = jj_consume_token(LOGICAL);
			criterion.append(' ').append(logical.image).append(' ').append(Term());
		}
		return criterion.toString();
	}

	final public String Term() throws ParseException {
		String term;
		String attribute;
		Token operator;
		switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
		case LBRACKET:
			jj_consume_token(LBRACKET);
			term = "(" + Criterion() + ")";
			jj_consume_token(RBRACKET);
			break;
		case STRING:
		case IDENTIFIER:
			attribute = Attribute();
			operator = jj_consume_token(OPERATOR);
			// the filter syntax reads a doubled backslash in a string as one; a value holds no quote
			// (RsmUFQLParserHelper's quoted strings have none)
			term = "'" + attribute + "' " + operator.image + " '" + Value().replace("\\", "\\\\") + "'";
			break;
		default:
			jj_la1[4] = jj_gen;
			jj_consume_token(-1);
			throw new ParseException();
		}
		return term;
	}

	/** An attribute word, translated into the model's property URI. */
	final public String Attribute() throws ParseException {
		Token word;
		String attribute;
		switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
		case STRING:
			word = jj_consume_token(STRING);
			attribute = decode(word);
			break;
		case IDENTIFIER:
			word = jj_consume_token(IDENTIFIER);
			attribute = word.image;
			break;
		default:
			jj_la1[5] = jj_gen;
			jj_consume_token(-1);
			throw new ParseException();
		}
		// Tries <classWord>.<attribute> first, then the attribute alone, then the attribute as
		// written if it holds ':'.
		String uri = vocab.translateAtt(classWord + "." + attribute);
		return uri != null ? uri : translate(word, attribute, "attribute");
	}

	/** A value, as written (a number or word may stand unquoted). */
	final public String Value() throws ParseException {
		Token value;
		switch ((jj_ntk == -1) ? jj_ntk() : jj_ntk) {
		case STRING:
			value = jj_consume_token(STRING);
			return decode(value);
		case IDENTIFIER:
			value = jj_consume_token(IDENTIFIER);
			return value.image;
		case QUOTE:
			jj_consume_token(QUOTE);
			jj_consume_token(QUOTE);
			// Two quotes with nothing between are two QUOTE tokens, since a STRING needs at least
			// one character inside. Here they make the empty value.
			return "";
		default:
			jj_la1[6] = jj_gen;
			jj_consume_token(-1);
			throw new ParseException();
		}
	}

	private String classURI(Token word) throws ParseException {
		return translate(word, word.image, "class");
	}

	/**
	 * Unlike translate, there is no fallback to the word itself: the pair must be in the
	 * vocabulary.
	 */
	private String associationURI(String fromWord, Token toWord) throws ParseException {
		String uri = vocab.translateAtt(fromWord + "." + toWord.image);
		if (uri == null) {
			throw new ParseException("No association from \"" + fromWord + "\" to \"" + toWord.image
					+ "\" in the UFQL vocabulary (key " + fromWord + "." + toWord.image + "), at line "
					+ toWord.beginLine + ", column " + toWord.beginColumn + ".");
		}
		return uri;
	}

	private String translate(Token at, String word, String what) throws ParseException {
		String uri = vocab.translateAtt(word);
		// A word holding ':' is taken as a model URI, so cim:Area stands as written.
		if (uri == null && word.indexOf(':') < 0) {
			throw new ParseException("Unknown " + what + " \"" + word + "\" at line " + at.beginLine + ", column "
					+ at.beginColumn + ": it is not in the UFQL vocabulary.");
		}
		return uri != null ? uri : word;
	}

	/** The text of a quoted string: its URL-encoded contents decoded. */
	private static String decode(Token string) throws ParseException {
		String image = string.image;
		try {
			// Strips the quotes, then URL-decodes, so 'a%2Bb' gives a+b. A bad escape such as
			// '%zz' becomes a ParseException.
			return URLDecoder.decode(image.substring(1, image.length() - 1), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new ParseException("Badly encoded string " + image + " at line " + string.beginLine
					+ ", column " + string.beginColumn + ": " + e.getMessage());
		}
	}

	/** Generated Token Manager. */
	public RsmUFQLParserTokenManager token_source;
	SimpleCharStream jj_input_stream;
	/** Current token. */
	public Token token;
	/** Next token. */
	public Token jj_nt;
	/**
	 * Kind of the next token once peeked, or -1 while not yet known.
	 */
	private int jj_ntk;
	/**
	 * Counts the tokens consumed; jj_la1[i] == jj_gen means choice i failed at the current token.
	 */
	private int jj_gen;
	final private int[] jj_la1 = new int[7];
	static private int[] jj_la1_0;
	static {
		jj_la1_init_0();
	}

	private static void jj_la1_init_0() {
		// One mask per choice point i, with bit k set when the choice accepts kind k. For example,
		// 0x800 is RSMQUERY (11) for choice 0 and 0x400 is DOT (10) for choice 1. These masks must
		// change with the grammar.
		jj_la1_0 = new int[] { 0x800, 0x400, 0x28000, 0x2000, 0x34000, 0x14000, 0x14100, };
	}

	/** Constructor. */
	public RsmUFQLParser(java.io.Reader stream) {
		// Lines and columns count from 1.
		jj_input_stream = new SimpleCharStream(stream, 1, 1);
		token_source = new RsmUFQLParserTokenManager(jj_input_stream);
		token = new Token();
		jj_ntk = -1;
		jj_gen = 0;
		for (int i = 0; i < 7; i++)
			jj_la1[i] = -1;
	}

	/**
	 * Reuses a token already peeked by jj_ntk. On a mismatch the current token is restored, so the
	 * error points at the unexpected token.
	 */
	private Token jj_consume_token(int kind) throws ParseException {
		Token oldToken;
		if ((oldToken = token).next != null)
			token = token.next;
		else
			token = token.next = token_source.getNextToken();
		jj_ntk = -1;
		if (token.kind == kind) {
			jj_gen++;
			return token;
		}
		token = oldToken;
		jj_kind = kind;
		throw generateParseException();
	}

	/**
	 * Peeks at the next token's kind, fetching and linking the token without consuming it.
	 */
	private int jj_ntk() {
		if ((jj_nt = token.next) == null)
			return (jj_ntk = (token.next = token_source.getNextToken()).kind);
		else
			return (jj_ntk = jj_nt.kind);
	}

	private java.util.List<int[]> jj_expentries = new java.util.ArrayList<int[]>();
	private int[] jj_expentry;
	private int jj_kind = -1;

	/** Generate ParseException. */
	public ParseException generateParseException() {
		jj_expentries.clear();
		// There are 19 token kinds, the length of tokenImage; each expected kind becomes a
		// one-token sequence.
		boolean[] la1tokens = new boolean[19];
		if (jj_kind >= 0) {
			la1tokens[jj_kind] = true;
			jj_kind = -1;
		}
		for (int i = 0; i < 7; i++) {
			if (jj_la1[i] == jj_gen) {
				for (int j = 0; j < 32; j++) {
					if ((jj_la1_0[i] & (1 << j)) != 0) {
						la1tokens[j] = true;
					}
				}
			}
		}
		for (int i = 0; i < 19; i++) {
			if (la1tokens[i]) {
				jj_expentry = new int[1];
				jj_expentry[0] = i;
				jj_expentries.add(jj_expentry);
			}
		}
		int[][] exptokseq = new int[jj_expentries.size()][];
		for (int i = 0; i < jj_expentries.size(); i++) {
			exptokseq[i] = jj_expentries.get(i);
		}
		return new ParseException(token, exptokseq, tokenImage);
	}
}
