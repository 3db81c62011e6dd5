// Stand-in for IBM IIF's com.ibm.iif.ims.adapt.config.RsmConfig, written from its callers only: it hands out
// the settings of a named configuration, read from the class-path resource <name>.properties (the service
// ships GenericServiceConfig.properties), and the HSDA (real-time access) application settings kept there.
package com.ibm.iif.ims.adapt.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class RsmConfig {

	private static final Logger logger = Logger.getLogger(RsmConfig.class.getName());

	/** The configuration that holds the HSDA settings. */
	private static final String HSDA_CONFIG = "GenericServiceConfig";

	private static final Map<String, HashMap<String, String>> loaded = new HashMap<String, HashMap<String, String>>();

	/**
	 * @param name the configuration's name
	 * @return a copy of its settings; empty when the configuration is not on the class path
	 */
	public HashMap<String, String> getContextParameters(String name) {
		return new HashMap<String, String>(settings(name));
	}

	/** @return the principal the service signs in to the real-time access server with; empty for none */
	public static String getHSDAApplicationSecurityPrincipal() {
		return value("hsdaApplicationSecurityPrincipal", "");
	}

	/** @return the credentials going with the principal; empty for none */
	public static String getHSDAApplicationSecurityCredentials() {
		return value("hsdaApplicationSecurityCredentials", "");
	}

	/** @return the longest time, in milliseconds, that a real-time session may stay unused */
	public static long getMaxHSDAInactiveInterval() {
		return MaxHSDAInactiveInterval.MILLIS;
	}

	/** The setting maxHSDAInactiveInterval (shipped in the settings file), parsed once, when first asked for. */
	private static final class MaxHSDAInactiveInterval {
		static final long MILLIS = Long.parseLong(value("maxHSDAInactiveInterval", null));
	}

	private static String value(String key, String byDefault) {
		String value = settings(HSDA_CONFIG).get(key);
		return value == null ? byDefault : value.trim();
	}

	private static synchronized HashMap<String, String> settings(String name) {
		HashMap<String, String> settings = loaded.get(name);
		if (settings == null) {
			settings = new HashMap<String, String>();
			Properties properties = new Properties();
			String resource = name + ".properties";
			InputStream in = RsmConfig.class.getClassLoader().getResourceAsStream(resource);
			if (in == null) {
				logger.warning("No configuration " + resource + " on the class path");
			} else {
				try {
					properties.load(in);
				} catch (IOException e) {
					logger.warning("Could not read " + resource + ": " + e);
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						// read already
					}
				}
			}
			for (String key : properties.stringPropertyNames()) {
				settings.put(key, properties.getProperty(key).trim());
			}
			loaded.put(name, settings);
		}
		return settings;
	}
}
