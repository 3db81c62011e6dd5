// Stand-in for IBM's com.ibm.frameworks.industrial.userlookup.SiscoUserLookupCache, written from its
// callers only: an in-memory cache of what was looked up in the directory for each user, each entry
// fresh for as many minutes as the reader asks.
package com.ibm.frameworks.industrial.userlookup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SiscoUserLookupCache {

	private static final SiscoUserLookupCache DEFAULT = new SiscoUserLookupCache();

	private final Map<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

	private static class Entry {
		final Object data;

		final long saved;

		Entry(Object data, long saved) {
			this.data = data;
			this.saved = saved;
		}
	}

	public static SiscoUserLookupCache getDefault() {
		return DEFAULT;
	}

	/**
	 * @param userName the user
	 * @param expireMinutes how old, in minutes, an entry may be
	 * @return the entry saved for the user, or null when there is none or it is older than expireMinutes
	 */
	public Object getDataForUser(String userName, int expireMinutes) {
		if (userName == null) {
			return null;
		}
		Entry entry = entries.get(userName);
		if (entry == null) {
			return null;
		}
		if (System.currentTimeMillis() - entry.saved >= expireMinutes * 60000L) {
			entries.remove(userName, entry);
			return null;
		}
		return entry.data;
	}

	/** Saves what was looked up in the directory for the user. */
	public void saveLdapEntry(String userName, Object data) {
		if (userName != null && data != null) {
			entries.put(userName, new Entry(data, System.currentTimeMillis()));
		}
	}
}
