// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): the base of generated stubs.
package com.ibm.ws.webservices.engine.client;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializationContext;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;

import org.w3c.dom.Element;

/**
 * The base of a generated stub: its endpoint address, the user and password it sends as HTTP
 * Basic, the types it registered, and the calls (Invoke) that post SOAP 1.1 document/literal
 * wrapped envelopes to the endpoint and read the answer or the fault.
 */
public abstract class Stub implements javax.xml.rpc.Stub {

	protected javax.xml.rpc.Service service;
	protected Object engine;
	protected URL cachedEndpoint;
	protected URL connection;
	protected MessageContext[] messageContexts;
	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final Map<String, DeserializerFactory> deserializers = new HashMap<String, DeserializerFactory>();

	/** The WSDD port name names the stub in server configuration only. */
	public void setPortName(String portName) {
	}

	/** The stub's properties (user, password, endpoint) are read at each call, so nothing is copied. */
	protected void primeMessageContext(MessageContext mc) {
	}

	protected TypeMapping getTypeMapping(String encodingStyle) {
		return new TypeMapping() {
			// Encodings are fixed to literal here: this list is always just the empty string, and
			// setSupportedEncodings below ignores its argument, unlike a JAX-RPC TypeMapping,
			// whose supported encodings are the ones set on it.
			public String[] getSupportedEncodings() {
				return new String[] { "" };
			}

			public void setSupportedEncodings(String[] encodingStyleURIs) {
			}

			public boolean isRegistered(Class javaType, QName xmlType) {
				return deserializers.containsKey(javaType.getName() + xmlType);
			}

			public void register(Class javaType, QName xmlType, SerializerFactory sf, DeserializerFactory df) {
				deserializers.put(javaType.getName() + xmlType, df);
			}

			// Serializer factories passed to register are dropped, so this always returns null and
			// removeSerializer does nothing, whereas a JAX-RPC TypeMapping gives back the factory
			// registered for that Java type and XML type.
			public SerializerFactory getSerializer(Class javaType, QName xmlType) {
				return null;
			}

			public DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
				return deserializers.get(javaType.getName() + xmlType);
			}

			public void removeSerializer(Class javaType, QName xmlType) {
			}

			public void removeDeserializer(Class javaType, QName xmlType) {
				deserializers.remove(javaType.getName() + xmlType);
			}
		};
	}

	/** A value whose cast failed: values are read in the exact type, so this cast fails the same way. */
	protected Object convert(Object value, Class type) {
		return type.cast(value);
	}

	public void _setProperty(String name, Object value) {
		if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
			try {
				cachedEndpoint = value == null ? null : new URL((String) value);
				connection = cachedEndpoint;
			} catch (MalformedURLException e) {
				throw new JAXRPCException("Bad endpoint address " + value, e);
			}
		} else {
			// Any other property name is stored without a check, whereas the JAX-RPC Stub contract
			// throws JAXRPCException for a property name it does not support.
			properties.put(name, value);
		}
	}

	public Object _getProperty(String name) {
		if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
			return cachedEndpoint == null ? null : cachedEndpoint.toString();
		}
		return properties.get(name);
	}

	public Iterator _getPropertyNames() {
		return properties.keySet().iterator();
	}

	/** The value of elements of a type: through the deserializer the stub registered for it, else the default one. */
	private Object read(List<Element> elements, Class type, QName xmlType) {
		DeserializerFactory df = type.isArray() ? null : deserializers.get(type.getName() + xmlType);
		if (df == null || elements.isEmpty() || DeserializationContext.isNil(elements.get(0))) {
			return BaseDeserializerFactory.read(elements, type, xmlType);
		}
		return ((Deserializer) df.getDeserializerAs("")).deserialize(elements.get(0));
	}

	/** One call of an operation. */
	public static class Invoke {

		private final Stub stub;
		private final URL connection;
		private final MessageContext mc;
		private final Object[] args;

		public Invoke(Stub stub, URL connection, MessageContext mc, Object[] args) {
			this.stub = stub;
			this.connection = connection;
			this.mc = mc;
			this.args = args;
		}

		/** Posts the request; a Vector holding the answer's ParamValue. */
		public Object invoke() throws WebServicesFault {
			OperationDesc op = mc.getOperation();
			try {
				byte[] request = SerializationContext.message(op.getElementQName(), context -> {
					for (int i = 0; i < args.length; i++) {
						ParameterDesc p = op.getParameters()[i];
						context.serialize(p.getQName(), null, args[i], p.getTypeQName(), true);
					}
				});

				HttpURLConnection http = (HttpURLConnection) connection.openConnection();
				http.setRequestMethod("POST");
				http.setDoOutput(true);
				http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
				if (mc.getSOAPAction() != null) {
					http.setRequestProperty("SOAPAction", "\"" + mc.getSOAPAction() + "\"");
				}
				Object user = stub._getProperty(USERNAME_PROPERTY);
				if (user != null) {
					String pair = user + ":" + (stub._getProperty(PASSWORD_PROPERTY) == null ? ""
							: stub._getProperty(PASSWORD_PROPERTY));
					http.setRequestProperty("Authorization",
							"Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
				}
				try (OutputStream out = http.getOutputStream()) {
					out.write(request);
				}
				int code = http.getResponseCode();
				Element answer;
				try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
					if (in == null) {
						throw new IOException("no content");
					}
					answer = DeserializationContext.readBody(in);
				} catch (IOException e) {
					throw new WebServicesFault("HTTP " + code + " " + http.getResponseMessage() + ": " + e.getMessage());
				}
				if ("Fault".equals(answer.getLocalName()) && SerializationContext.SOAP_ENV.equals(answer.getNamespaceURI())) {
					throw fault(answer, op);
				}
				ParameterDesc r = op.getReturnDesc();
				Vector<ParamValue> values = new Vector<ParamValue>();
				values.add(new ParamValue(stub.read(DeserializationContext.children(answer, r.getQName().getLocalPart()),
						r.getJavaType(), r.getTypeQName())));
				return values;
			} catch (IOException | RuntimeException e) {
				throw WebServicesFault.makeFault(e);
			}
		}

		/** The fault, with the exception its detail carries when the operation declares it. */
		private WebServicesFault fault(Element fault, OperationDesc op) {
			List<Element> text = DeserializationContext.children(fault, "faultstring");
			String message = text.isEmpty() ? "SOAP fault" : text.get(0).getTextContent();
			List<Element> detail = DeserializationContext.children(fault, "detail");
			for (Element d : detail.isEmpty() ? List.<Element>of() : DeserializationContext.children(detail.get(0))) {
				for (FaultDesc f : op.getFaults()) {
					if (f.getQName().getLocalPart().equals(d.getLocalName())) {
						try {
							Class c = Class.forName(f.getClassName(), true, stub.getClass().getClassLoader());
							return new WebServicesFault(message, (Exception) stub.read(List.of(d), c, f.getXmlType()));
						} catch (ClassNotFoundException e) {
							return new WebServicesFault(message + " (" + e + ")");
						}
					}
				}
			}
			return new WebServicesFault(message);
		}
	}
}
