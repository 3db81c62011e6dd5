// Stand-in for IBM's com.ibm.frameworks.industrial.message.helper.MessageHelper, written from its callers
// only: reads messages from the message catalog of a component, the class-path resource
// <component>.properties (modelMgmt: ModelMgmtMessages.properties, shipped with the service).
package com.ibm.frameworks.industrial.message.helper;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class MessageHelper {

	private static final Logger logger = Logger.getLogger(MessageHelper.class.getName());

	/** The model management component: its catalog is ModelMgmtMessages.properties. */
	public static final String modelMgmt = "ModelMgmtMessages";

	/**
	 * @param component the component whose catalog holds the message
	 * @param key the message's key
	 * @param args unused: every caller passes null, and the message comes back as the catalog holds it
	 * @return the message, or null when the catalog or the key is missing
	 */
	public static String getFormattedDebugMessage(String component, String key, Object[] args) {
		try {
			return ResourceBundle.getBundle(component).getString(key);
		} catch (MissingResourceException e) {
			logger.warning("No message " + key + " in the catalog " + component);
			return null;
		}
	}
}
