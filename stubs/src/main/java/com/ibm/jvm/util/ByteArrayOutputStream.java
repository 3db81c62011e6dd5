/*
 * Stand-in for com.ibm.jvm.util.ByteArrayOutputStream of the IBM JVM, written from
 * its callers: a byte buffer whose text is read back as UTF-8 (the encoding that the
 * JSON4J stand-in writes), whatever the platform's default charset.
 */
package com.ibm.jvm.util;

import java.nio.charset.StandardCharsets;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {

	@Override
	public synchronized String toString() {
		return toString(StandardCharsets.UTF_8);
	}
}
