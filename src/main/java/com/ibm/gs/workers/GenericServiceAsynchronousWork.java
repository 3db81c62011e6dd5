/*
 * Runs one request of a batch on an asynchronous WorkManager thread by calling one static method
 * of GenericServiceWorker, chosen by the kind. The caller reads isSuccess and getResponse when the
 * work has finished.
 */
package com.ibm.gs.workers;

import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.Update;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Logger;

/**
 * One request of GenericServiceWorker's array methods, run on the WorkManager.
 * The kind says which single-request method runs: 1 query, 2 insert,
 * 3 update, 4 delete.
 */
public class GenericServiceAsynchronousWork implements Work {

	private static final Logger logger = Logger
			.getLogger(GenericServiceAsynchronousWork.class.getName());

	private final int kind;

	private Object request;

	private Object response;

	private boolean success = false;

	public GenericServiceAsynchronousWork(int kind, Object request) {
		this.kind = kind;
		this.request = request;
	}

	public void run() {
		try {
			// Any kind other than 1, 2 or 3 runs a delete, with the request cast to String.
			switch (kind) {
			case 1:
				response = GenericServiceWorker.query((Query) request);
				break;
			case 2:
				response = GenericServiceWorker.insert((Insert) request);
				break;
			case 3:
				response = GenericServiceWorker.update((Update) request);
				break;
			default: // 4
				response = GenericServiceWorker.delete((String) request);
			}
			// Set only when the call returned. A RuntimeException, such as a ClassCastException
			// from a request of the wrong type, is logged; success then stays false and response
			// stays null.
			success = true;
		} catch (RuntimeException e) {
			logger.warning("GenericServiceAsynchronousWork failed: " + e);
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getResponse() {
		return response;
	}

	public void release() {
		// Drops the reference to the request; response stays readable.
		request = null;
	}
}
