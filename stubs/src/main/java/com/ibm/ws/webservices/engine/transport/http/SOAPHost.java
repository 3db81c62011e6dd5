// Stands in for the WebSphere application server's web services host (com.ibm.ws.webservices.engine, server side).
package com.ibm.ws.webservices.engine.transport.http;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializationContext;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * Serves the RSM web service over HTTP, SOAP 1.1 document/literal wrapped: the operation is the
 * request body element's name, its arguments are read with their types' generated classes, the
 * service object is called, and the answer (or the service fault, as a SOAP fault whose detail
 * is the fault bean) is written back. The caller is the HTTP Basic user.
 * Start: SOAPHost [port] (default 9081; 0 takes a free port).
 */
public class SOAPHost {

	private static final String PATH = "/RSMWebService/services/RSMWebServiceSOAP";
	private static final String SERVICE = "com.ibm.rsmws.RSMWebServiceSOAPImpl";
	private static final String INFORMATION = "com.ibm.rsmws.RSMWebService_ServiceInformation";
	private static final String PORT = "RSMWebServiceSOAP";
	private static final Logger logger = Logger.getLogger(SOAPHost.class.getName());

	private final Object service;
	private final ServiceInformation information;
	private final HttpServer server;
	private final ExecutorService threads = Executors.newCachedThreadPool();

	private SOAPHost(Object service, int port) throws Exception {
		this.service = service;
		this.information = (ServiceInformation) Class.forName(INFORMATION).getConstructor().newInstance();
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext(PATH, this::handle);
		server.setExecutor(threads);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		SOAPHost host = start(args.length > 0 ? Integer.parseInt(args[0]) : 9081,
				Class.forName(SERVICE).getConstructor().newInstance());
		System.out.println("RSM web service at " + host.getAddress());
	}

	/** Serves the service object on this port (0: a free one). */
	public static SOAPHost start(int port, Object service) throws Exception {
		return new SOAPHost(service, port);
	}

	public String getAddress() {
		return "http://localhost:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
		threads.shutdown();
	}

	/** An HTTP answer: its status and its SOAP message. */
	private record Answer(int status, byte[] body) {
	}

	private void handle(HttpExchange exchange) throws IOException {
		Answer answer = answer(exchange);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(answer.status(), answer.body().length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer.body());
		}
	}

	private Answer answer(HttpExchange exchange) throws IOException {
		OperationDesc op;
		Method method;
		Object[] args;
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				throw new IllegalArgumentException("SOAP requests are POSTed");
			}
			Element request = DeserializationContext.readBody(exchange.getRequestBody());
			List ops = information.getOperationDescriptions(PORT, request.getLocalName());
			if (ops == null || ops.isEmpty()) {
				throw new IllegalArgumentException("No operation " + request.getLocalName());
			}
			op = (OperationDesc) ops.get(0);
			args = new Object[op.getParameters().length];
			Class[] types = new Class[args.length];
			for (int i = 0; i < args.length; i++) {
				ParameterDesc p = op.getParameters()[i];
				types[i] = p.getJavaType();
				List<Element> elements = DeserializationContext.children(request, p.getQName().getLocalPart());
				args[i] = BaseDeserializerFactory.read(elements, types[i], p.getTypeQName());
			}
			method = service.getClass().getMethod(op.getName(), types);
		} catch (Throwable e) {
			logger.log(Level.FINE, "bad request", e);
			return fault("Client", e, null);
		}
		try {
			Object result;
			com.ibm.iif.ldap.IIFLDAPHelper.setCallerName(caller(exchange));
			try {
				result = method.invoke(service, args);
			} finally {
				com.ibm.iif.ldap.IIFLDAPHelper.setCallerName(null);
			}
			ParameterDesc r = op.getReturnDesc();
			return new Answer(200, SerializationContext.message(op.getResponseQName(),
					context -> context.serialize(r.getQName(), null, result, r.getTypeQName(), true)));
		} catch (InvocationTargetException e) {
			FaultDesc declared = declared(op, e.getCause());
			logger.log(declared != null ? Level.FINE : Level.WARNING, "service fault of " + op.getName(),
					e.getCause());
			return fault("Server", e.getCause(), declared);
		} catch (Throwable e) {
			logger.log(Level.WARNING, "cannot answer " + op.getName(), e);
			return fault("Server", e, null);
		}
	}

	/** The fault the operation declares for this exception, or null when it declares none. */
	private static FaultDesc declared(OperationDesc op, Throwable t) {
		for (FaultDesc desc : op.getFaults()) {
			if (desc.getClassName().equals(t.getClass().getName())) {
				return desc;
			}
		}
		return null;
	}

	/** A SOAP fault (HTTP status 500); with a declared fault, the detail holds the exception as its bean. */
	private static Answer fault(String code, Throwable t, FaultDesc declared) throws IOException {
		byte[] body = SerializationContext.message(QNameTable.createQName(SerializationContext.SOAP_ENV, "Fault"), context -> {
			context.simpleElement(QNameTable.createQName("", "faultcode"), null,
					context.qName2String(QNameTable.createQName(SerializationContext.SOAP_ENV, code), true));
			context.simpleElement(QNameTable.createQName("", "faultstring"), null, String.valueOf(t.getMessage()));
			if (declared != null) {
				context.startElement(QNameTable.createQName("", "detail"), null);
				context.serialize(declared.getQName(), null, t, declared.getXmlType(), true);
				context.endElement();
			}
		});
		return new Answer(500, body);
	}

	/** The HTTP Basic user of the request, or null. */
	private static String caller(HttpExchange exchange) {
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
			return null;
		}
		String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
		return pair.indexOf(':') < 0 ? pair : pair.substring(0, pair.indexOf(':'));
	}
}
