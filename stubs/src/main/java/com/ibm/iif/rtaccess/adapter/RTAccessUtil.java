// Stand-in for IBM IIF com.ibm.iif.rtaccess.adapter.RTAccessUtil, the entry to the real-time access layer. Written
// from its callers only: it opens sessions (RTAccessSession) with a handle and an inactivity interval, and finds
// them again by handle; an unknown or timed-out handle is refused with SessionTimeoutException.
package com.ibm.iif.rtaccess.adapter;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.ims.adapt.hst.HistorianSamples;
import com.ibm.swservices.exception.InvalidInactiveTimeIntervalException;
import com.ibm.swservices.exception.SessionTimeoutException;
import com.ibm.swservices.exception.TransientException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RTAccessUtil {

	private static final Map<Long, RTAccessSession> sessions = new HashMap<Long, RTAccessSession>();

	private static long lastHandle = 0;

	public RTAccessUtil() throws TransientException {
		try {
			HistorianSamples.load();
		} catch (IOException e) {
			throw new TransientException("Real-time values not available: " + e.getMessage());
		}
	}

	/**
	 * Opens a session.
	 * 
	 * @param inactiveInterval milliseconds without use after which the session times out; at most the
	 *            configured maximum HSDA inactive interval
	 * @param clientName the name of the client opening the session
	 * @param context the naming context of the real-time server
	 * @param synchronousRead whether the session reads synchronously (the only way the stand-in reads)
	 */
	public RTAccessSession createRTAccessSession(long inactiveInterval, String clientName, InitialContext context,
			boolean synchronousRead) throws RemoteException, CreateException, NamingException,
			InvalidInactiveTimeIntervalException {
		long max = RsmConfig.getMaxHSDAInactiveInterval();
		if (inactiveInterval <= 0 || inactiveInterval > max) {
			throw new InvalidInactiveTimeIntervalException("The inactive interval " + inactiveInterval
					+ " ms is not between 1 and " + max + " ms");
		}
		if (context == null || clientName == null) {
			throw new CreateException("A real-time session needs a naming context and a client name");
		}
		List<RTAccessSession> open;
		synchronized (sessions) {
			open = new ArrayList<RTAccessSession>(sessions.values());
		}
		for (RTAccessSession session : open) {
			session.closeIfIdle();
		}
		synchronized (sessions) {
			RTAccessSession session = new RTAccessSession(++lastHandle, inactiveInterval);
			sessions.put(Long.valueOf(session.getSessionHandle()), session);
			return session;
		}
	}

	public RTAccessSession getRTAccessSession(long sessionHandle) throws SessionTimeoutException {
		RTAccessSession session;
		synchronized (sessions) {
			session = sessions.get(Long.valueOf(sessionHandle));
		}
		if (session == null) {
			throw new SessionTimeoutException("No real-time session has the handle " + sessionHandle);
		}
		session.use();
		return session;
	}

	static void remove(long sessionHandle) {
		synchronized (sessions) {
			sessions.remove(Long.valueOf(sessionHandle));
		}
	}
}
