package com.ibm.gs.util.ufql;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A vocabulary read from a properties file: <code>word=model URI</code> on each line.
 */
public class PropertiesVocab implements RSMUserVocab {

	private final Properties words = new Properties();

	/**
	 * @param file the file: a path (as URL.getPath() gives it, %-escapes allowed) or a
	 *             class-path resource name
	 */
	public PropertiesVocab(String file) throws IOException {
		InputStream in = open(file);
		// The stream is closed even when load fails.
		try {
			words.load(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(String file) throws IOException {
		File path = new File(file);
		// The name is first tried as given; only when that is no file is its %-decoded form tried,
		// e.g. /my%20dir/v.properties becomes /my dir/v.properties. URLDecoder also turns '+' into
		// a blank.
		if (!path.isFile()) {
			path = new File(URLDecoder.decode(file, StandardCharsets.UTF_8));
		}
		if (path.isFile()) {
			return new FileInputStream(path);
		}
		// Class-loader resource names carry no leading slash, so one is stripped.
		InputStream in = PropertiesVocab.class.getClassLoader().getResourceAsStream(
				file.startsWith("/") ? file.substring(1) : file);
		if (in == null) {
			throw new FileNotFoundException("UFQL vocabulary not found: " + file);
		}
		return in;
	}

	public String translateAtt(String word) {
		return words.getProperty(word);
	}

	public String translateAtt(String word, String defaultValue) {
		return words.getProperty(word, defaultValue);
	}
}
