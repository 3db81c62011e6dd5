// Stand-in for the historian interface's com.ibm.DAIS.HDA.ValueIO.MaximumNumberOfValuesExceeded, written from its callers only: a plain checked
// exception with a message.
package com.ibm.DAIS.HDA.ValueIO;

public class MaximumNumberOfValuesExceeded extends Exception {

	private static final long serialVersionUID = 1L;

	public MaximumNumberOfValuesExceeded(String message) {
		super(message);
	}
}
