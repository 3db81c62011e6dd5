// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): interned QNames.
package com.ibm.ws.webservices.engine.utils;

import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

/** One QName object per namespace and local name, so that generated code may compare QNames with ==. */
public final class QNameTable {

	private static final ConcurrentHashMap<String, QName> TABLE = new ConcurrentHashMap<String, QName>();

	private QNameTable() {
	}

	public static QName createQName(String namespaceURI, String localPart) {
		String ns = namespaceURI == null ? "" : namespaceURI;
		return TABLE.computeIfAbsent("{" + ns + "}" + localPart, k -> new QName(ns, localPart));
	}
}
