// Stand-in for IBM IIF com.ibm.iif.rtaccess.adapter.RTAccessSession, a real-time access session. Written from its
// callers only: a session has a handle, a list of subscribed items and an inactivity timeout; any use of a session
// idle for longer than its interval is refused with SessionTimeoutException. A synchronous read returns the
// current value (the latest sample of historian-samples.csv) of each subscribed item.
package com.ibm.iif.rtaccess.adapter;

import com.ibm.iif.ims.adapt.hst.HistorianSamples;
import com.ibm.iif.ims.adapt.hst.HistorianSamples.Sample;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto;
import com.ibm.iif.ims.adapt.rt.dto.ClientHandleDtoList;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto;
import com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDtoList;
import com.ibm.iif.ims.adapt.rt.dto.ValueTripletDto;
import com.ibm.swservices.exception.EventPropagatorException;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.SessionTimeoutException;

import java.util.ArrayList;
import java.util.List;

public class RTAccessSession {

	private final long sessionHandle;

	private final long inactiveInterval;

	private long lastUse = now();

	private boolean closed;

	/** The subscribed items, as instance and property pairs. */
	private final List<String[]> items = new ArrayList<String[]>();

	RTAccessSession(long sessionHandle, long inactiveInterval) {
		this.sessionHandle = sessionHandle;
		this.inactiveInterval = inactiveInterval;
	}

	public long getSessionHandle() {
		return sessionHandle;
	}

	/** Subscribes the items for synchronous reads; an item the real-time layer does not have is refused. */
	public synchronized void registerSynchronouseRead(CurrentValueRequestDtoList list)
			throws InvalidRequestException, SessionTimeoutException, EventPropagatorException {
		use();
		for (int i = 0; i < list.size(); i++) {
			CurrentValueRequestDto request = list.getCurrentValueRequestDto(i);
			if (latest(request.getInstance(), request.getProperty()) == null) {
				throw new InvalidRequestException("No real-time item " + request.getInstance() + " "
						+ request.getProperty());
			}
		}
		add(list);
	}

	/** @return false, adding none of them, when one of the items is unknown */
	public synchronized boolean addToSynchronousRead(CurrentValueRequestDtoList list) throws SessionTimeoutException {
		use();
		for (int i = 0; i < list.size(); i++) {
			CurrentValueRequestDto request = list.getCurrentValueRequestDto(i);
			if (latest(request.getInstance(), request.getProperty()) == null) {
				return false;
			}
		}
		add(list);
		return true;
	}

	/** Unsubscribes the items; an item not subscribed is passed over. */
	public synchronized void deleteSubscribedItems(CurrentValueRequestDtoList list) throws SessionTimeoutException {
		use();
		for (int i = 0; i < list.size(); i++) {
			int at = indexOf(list.getCurrentValueRequestDto(i));
			if (at >= 0) {
				items.remove(at);
			}
		}
	}

	public synchronized ClientHandleDtoList synchronousReadData() throws SessionTimeoutException {
		use();
		ClientHandleDtoList read = new ClientHandleDtoList();
		for (String[] item : items) {
			Sample s = latest(item[0], item[1]);
			read.addClientHandleDto(new ClientHandleDto(item[0], item[1], new ValueTripletDto[] {
					new ValueTripletDto(Double.valueOf(s.value), s.quality, HistorianSamples.format(s.time), s.dataType) }));
		}
		return read;
	}

	/** Refuses a closed or idle session, else starts its interval again. */
	synchronized void use() throws SessionTimeoutException {
		if (closeIfIdle()) {
			throw new SessionTimeoutException("The real-time session " + sessionHandle + " timed out after "
					+ inactiveInterval + " ms without use");
		}
		lastUse = now();
	}

	/** @return whether the session is closed, closing it when it has been idle for longer than its interval */
	synchronized boolean closeIfIdle() {
		if (!closed && now() - lastUse > inactiveInterval) {
			closed = true;
			RTAccessUtil.remove(sessionHandle);
		}
		return closed;
	}

	private void add(CurrentValueRequestDtoList list) {
		for (int i = 0; i < list.size(); i++) {
			CurrentValueRequestDto request = list.getCurrentValueRequestDto(i);
			if (indexOf(request) < 0) {
				items.add(new String[] { request.getInstance(), request.getProperty() });
			}
		}
	}

	private int indexOf(CurrentValueRequestDto request) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i)[0].equals(request.getInstance()) && items.get(i)[1].equals(request.getProperty())) {
				return i;
			}
		}
		return -1;
	}

	private static Sample latest(String instance, String property) {
		List<Sample> samples = HistorianSamples.of(instance, property);
		return samples == null ? null : samples.get(samples.size() - 1);
	}

	private static long now() {
		return System.nanoTime() / 1000000;
	}
}
