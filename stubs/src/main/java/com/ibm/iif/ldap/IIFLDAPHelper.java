// Stand-in for IBM IIF's LDAP helper com.ibm.iif.ldap.IIFLDAPHelper, written from its callers only. The
// caller of the current request is the name the host received on it: the host sets it on the request's
// thread with setCallerName before calling the service and clears it after. The caller's groups come
// from the user directory users.properties on the class path (user=group1,group2).
package com.ibm.iif.ldap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class IIFLDAPHelper {

	private static final Logger logger = Logger.getLogger(IIFLDAPHelper.class.getName());

	private static final String DIRECTORY = "users.properties";

	private static final ThreadLocal<String> caller = new ThreadLocal<String>();

	private static Properties directory = null;

	/**
	 * Sets the caller of the request the current thread serves (for the host).
	 * 
	 * @param securityName the caller's name as received on the request; null or empty when there is no
	 *            caller (clears it)
	 */
	public static void setCallerName(String securityName) {
		if (securityName == null || securityName.trim().length() == 0) {
			caller.remove();
		} else {
			caller.set(securityName.trim());
		}
	}

	/** @return the caller's credentials: "SecurityName", the caller's name; empty when there is no caller */
	public static HashMap<String, String> getUserCredential() {
		HashMap<String, String> credential = new HashMap<String, String>();
		String name = caller.get();
		if (name != null) {
			credential.put("SecurityName", name);
		}
		return credential;
	}

	/**
	 * @return the groups of the caller in the user directory (none for a caller it does not list); null when
	 *         there is no caller
	 */
	public static String[] getGroups() {
		String name = caller.get();
		if (name == null) {
			return null;
		}
		String entry = directory().getProperty(name);
		List<String> groups = new ArrayList<String>();
		if (entry != null) {
			for (String group : entry.split(",")) {
				if (group.trim().length() > 0) {
					groups.add(group.trim());
				}
			}
		}
		return groups.toArray(new String[groups.size()]);
	}

	private static synchronized Properties directory() {
		if (directory == null) {
			Properties users = new Properties();
			InputStream in = IIFLDAPHelper.class.getClassLoader().getResourceAsStream(DIRECTORY);
			if (in == null) {
				logger.warning("No user directory " + DIRECTORY + " on the class path: no caller has a group");
			} else {
				try {
					users.load(in);
				} catch (IOException e) {
					logger.warning("Could not read the user directory " + DIRECTORY + ": " + e);
				} finally {
					try {
						in.close();
					} catch (IOException e) {
						// read already
					}
				}
			}
			directory = users;
		}
		return directory;
	}
}
