// Stand-in for the historian interface's com.ibm.DAIS.DuplicateName, written from its callers only: a plain checked
// exception with a message.
package com.ibm.DAIS;

public class DuplicateName extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateName(String message) {
		super(message);
	}
}
