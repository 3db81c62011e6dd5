// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the reader of a SOAP message.
package com.ibm.ws.webservices.engine.encoding;

import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DeserializationContext {

	private DeserializationContext() {
	}

	/** The first element in the Body of the SOAP 1.1 envelope read from the stream. */
	public static Element readBody(InputStream in) throws IOException {
		Element envelope;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			envelope = f.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Not an XML message: " + e.getMessage(), e);
		}
		for (Element body : children(envelope)) {
			if ("Body".equals(body.getLocalName()) && !children(body).isEmpty()) {
				return children(body).get(0);
			}
		}
		throw new IOException("No SOAP Body content in the message");
	}

	public static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** The child elements of this local name, any namespace. */
	public static List<Element> children(Element parent, String localName) {
		List<Element> list = new ArrayList<Element>();
		for (Element e : children(parent)) {
			if (localName.equals(e.getLocalName())) {
				list.add(e);
			}
		}
		return list;
	}

	public static QName qName(Element e) {
		return QNameTable.createQName(e.getNamespaceURI(), e.getLocalName());
	}

	public static boolean isNil(Element e) {
		String nil = e.getAttributeNS(SerializationContext.XSI, "nil");
		return "true".equals(nil) || "1".equals(nil);
	}
}
