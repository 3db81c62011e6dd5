// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the XML writer of a SOAP message.
package com.ibm.ws.webservices.engine.encoding;

import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes elements with namespace prefixes declared where first needed (names passed to
 * qName2String before a startElement are declared on that element). Values go out as
 * document/literal: simple values as text, beans through their serializers, arrays as
 * repeated elements, null as xsi:nil.
 */
public class SerializationContext {

	public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final Writer out;
	private final Deque<Map<String, String>> scopes = new ArrayDeque<Map<String, String>>();
	private final Deque<String> open = new ArrayDeque<String>();
	private Map<String, String> pending = new LinkedHashMap<String, String>();
	private int prefixes;

	private SerializationContext(Writer out) {
		this.out = out;
	}

	/** Writes the content of a message's body element. */
	public interface Content {
		void write(SerializationContext context) throws IOException;
	}

	/** A SOAP 1.1 message in UTF-8 whose Body holds the element name, with the content written by content. */
	public static byte[] message(QName name, Content content) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		SerializationContext context = new SerializationContext(new OutputStreamWriter(bytes, StandardCharsets.UTF_8));
		context.out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		context.qName2String(QNameTable.createQName(XSI, "nil"), true);
		context.startElement(QNameTable.createQName(SOAP_ENV, "Envelope"), null);
		context.startElement(QNameTable.createQName(SOAP_ENV, "Body"), null);
		context.startElement(name, null);
		content.write(context);
		context.endElement();
		context.endElement();
		context.endElement();
		context.out.flush();
		return bytes.toByteArray();
	}

	public boolean shouldSendXSIType() {
		return false;
	}

	public String qName2String(QName qName, boolean writeNS) {
		String ns = qName.getNamespaceURI();
		if (ns.isEmpty()) {
			return qName.getLocalPart();
		}
		String prefix = pending.get(ns);
		for (Map<String, String> scope : scopes) {
			if (prefix == null) {
				prefix = scope.get(ns);
			}
		}
		if (prefix == null) {
			prefix = SOAP_ENV.equals(ns) ? "soapenv" : XSI.equals(ns) ? "xsi" : "ns" + (++prefixes);
			pending.put(ns, prefix);
		}
		return prefix + ":" + qName.getLocalPart();
	}

	public void startElement(QName name, Attributes attributes) throws IOException {
		String tag = qName2String(name, true);
		StringBuilder attrs = new StringBuilder();
		for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
			String uri = attributes.getURI(i);
			String local = attributes.getLocalName(i);
			attrs.append(' ').append(uri == null || uri.isEmpty() ? local
					: qName2String(QNameTable.createQName(uri, local), true));
			attrs.append("=\"").append(escape(attributes.getValue(i))).append('"');
		}
		out.write("<" + tag);
		for (Map.Entry<String, String> ns : pending.entrySet()) {
			out.write(" xmlns:" + ns.getValue() + "=\"" + escape(ns.getKey()) + "\"");
		}
		out.write(attrs + ">");
		scopes.push(pending);
		pending = new LinkedHashMap<String, String>();
		open.push(tag);
	}

	public void endElement() throws IOException {
		out.write("</" + open.pop() + ">");
		scopes.pop();
	}

	public void simpleElement(QName name, Attributes attributes, String text) throws IOException {
		startElement(name, attributes);
		out.write(escape(text));
		endElement();
	}

	/** Writes one value under the element name (arrays: one element per item). */
	public void serialize(QName name, Attributes attributes, Object value, QName xmlType, boolean sendNull)
			throws IOException {
		if (value != null && value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				serialize(name, attributes, Array.get(value, i), xmlType, sendNull);
			}
		} else if (value == null) {
			if (sendNull) {
				AttributesImpl nil = new AttributesImpl();
				nil.addAttribute(XSI, "nil", "xsi:nil", "CDATA", "true");
				startElement(name, nil);
				endElement();
			}
		} else if (SimpleDeserializer.isSimple(value.getClass())) {
			simpleElement(name, attributes, value.toString());
		} else {
			((Serializer) new BaseSerializerFactory(value.getClass(), xmlType).getSerializerAs(""))
					.serialize(name, attributes, value, this);
		}
	}

	/** Markup characters as entities; a carriage return as a character reference, which XML readers keep. */
	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\r", "&#13;");
	}
}
