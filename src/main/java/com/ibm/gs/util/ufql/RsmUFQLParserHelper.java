package com.ibm.gs.util.ufql;

import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.parser.rsmufql.ParseException;
import com.ibm.gs.util.parser.rsmufql.RsmUFQLParser;
import com.ibm.gs.util.parser.rsmufql.TokenMgrError;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;

/**
 * Turns UFQL text such as <code>rsmQuery.measurement().well('path' eq '/Field A/Well 1');</code>
 * into the JSON form of Query[] that RSMWebServiceJsonParser.deserializeQuery reads.
 * The vocabulary is the file whose URL is bound under the JNDI name of the setting
 * rsmufqlVocabulary (default java:comp/env/rsmws/rsmUFQL), else the class-path
 * resource rsmufql.properties.
 */
public class RsmUFQLParserHelper {

	private static final Logger logger = Logger.getLogger(RsmUFQLParserHelper.class.getName());

	/** Comments (copied as they are) and quoted strings (whose contents get URL-encoded). */
	private static final Pattern STRINGS = Pattern.compile("//[^\r\n]*|/\\*.*?\\*/|'([^']*)'", Pattern.DOTALL);

	/**
	 * Set once by getVocabulary and kept for the life of the class; later edits of the file are
	 * not seen.
	 */
	private static RSMUserVocab vocab;

	public static String parseRsmUFQL(String rsmUFQL) throws ParseException, UnsupportedEncodingException {
		// Strings are encoded before lexing, since the token manager would reject their raw
		// contents.
		RsmUFQLParser parser = new RsmUFQLParser(new StringReader(encodeStrings(rsmUFQL)));
		Query[] queries;
		try {
			queries = parser.RsmQueries(getVocabulary());
		} catch (TokenMgrError e) {
			throw new ParseException(e.getMessage());
		}
		try {
			return RSMWebServiceJsonParser.objectsToJSONString(queries);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write the parsed UFQL query as JSON", e);
		}
	}

	/**
	 * URL-encodes the contents of the quoted strings: the token manager takes only
	 * letters, digits, blanks and % - . : \ _ in them. A blank becomes %20.
	 */
	private static String encodeStrings(String rsmUFQL) throws UnsupportedEncodingException {
		Matcher m = STRINGS.matcher(rsmUFQL);
		StringBuffer encoded = new StringBuffer();
		while (m.find()) {
			String text = m.group();
			if (m.group(1) != null) {
				// URLEncoder writes a blank as '+' and leaves '*' alone; both become %-escapes so
				// only characters the token manager accepts remain. Example: '/Field A/Well 1'
				// becomes '%2FField%20A%2FWell%201'.
				text = "'" + URLEncoder.encode(m.group(1), "UTF-8").replace("+", "%20").replace("*", "%2A") + "'";
			}
			// Comments are copied back as well, and a '$' or '\' in them would otherwise be read
			// by appendReplacement as a group reference or an escape.
			m.appendReplacement(encoded, Matcher.quoteReplacement(text));
		}
		m.appendTail(encoded);
		return encoded.toString();
	}

	/**
	 * Synchronized so concurrent first calls load the vocabulary only once. If both sources fail,
	 * vocab stays null and the next call tries again.
	 */
	private static synchronized RSMUserVocab getVocabulary() throws ParseException {
		if (vocab == null) {
			String jndiName = new RsmConfig().getContextParameters("GenericServiceConfig").get("rsmufqlVocabulary");
			if (jndiName == null) {
				jndiName = "java:comp/env/rsmws/rsmUFQL";
			}
			try {
				// The bound object must be a URL; its path, possibly %-escaped, goes to
				// PropertiesVocab, which decodes it. Any failure here, a wrong type included,
				// falls back to the class-path file.
				vocab = new PropertiesVocab(((URL) new InitialContext().lookup(jndiName)).getPath());
			} catch (Exception e) {
				logger.warning("No UFQL vocabulary through " + jndiName + " (" + e + "); using the class-path rsmufql.properties");
				try {
					vocab = new PropertiesVocab("rsmufql.properties");
				} catch (Exception e2) {
					throw new ParseException("The UFQL vocabulary cannot be read: " + e2.getMessage());
				}
			}
		}
		return vocab;
	}
}
