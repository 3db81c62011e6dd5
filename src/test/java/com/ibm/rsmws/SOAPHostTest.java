/*
 * Starts one SOAPHost for the whole class on a port chosen by the system and serves
 * RSMWebServiceSOAPImpl through it. Each test posts a SOAP envelope read from the examples folder,
 * using HTTP Basic credentials with an empty password. The answer is parsed with a namespace-aware
 * DOM parser, and its elements are picked by local name through post() and texts(). The insert
 * test chains the URI from its own answer into the update and delete examples, so the three
 * requests act on the same new area. A guest caller is expected to get an HTTP 500 SOAP Fault
 * carrying an RSMFault.
 */
package com.ibm.rsmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ws.webservices.engine.transport.http.SOAPHost;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The service over HTTP: the README's example requests (examples/*.xml) posted to RSMWebServiceSOAPImpl served
 * by the host on a free port, as the HTTP Basic user rsmadmin, and their answers read back.
 */
public class SOAPHostTest {

	/**
	 * Shared by all tests: made in start() and stopped in stop(), so every request in the class
	 * goes to the same server.
	 */
	private static SOAPHost host;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 leaves the choice to the system. post() reads the resulting address back through
		// getAddress.
		host = SOAPHost.start(0, new RSMWebServiceSOAPImpl());
	}

	@AfterClass
	public static void stop() {
		host.stop();
	}

	private static String example(String operation) throws Exception {
		// The path is relative, so the tests must run with the project root as the working
		// directory.
		return new String(Files.readAllBytes(Paths.get("examples", operation + ".xml")), StandardCharsets.UTF_8);
	}

	/** Posts the envelope as the user; the element in the answer's Body, which is a Fault unless status is 200. */
	private static Element post(String envelope, String user, int status) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(host.getAddress()).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		http.setRequestProperty("Authorization",
				"Basic " + Base64.getEncoder().encodeToString((user + ":").getBytes(StandardCharsets.UTF_8)));
		try (OutputStream out = http.getOutputStream()) {
			out.write(envelope.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection gives the body of an error status only through getErrorStream, because
		// getInputStream throws on 4xx and 5xx. The status is therefore checked first and then
		// used to choose the stream.
		assertEquals(status, http.getResponseCode());
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getElementsByTagNameNS finds nothing and getLocalName
		// returns null.
		f.setNamespaceAware(true);
		try (InputStream in = status == 200 ? http.getInputStream() : http.getErrorStream()) {
			Element body = (Element) f.newDocumentBuilder().parse(in).getDocumentElement()
					.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
			// getElementsByTagName("*") lists descendants in document order, so item(0) is the
			// first element inside Body: the operation's response or the Fault.
			return (Element) body.getElementsByTagName("*").item(0);
		}
	}

	/**
	 * Collects the text of every descendant with that local name, in any namespace, in document
	 * order. The list is empty when there is none. The element itself is not included.
	 */
	private static List<String> texts(Element e, String localName) {
		List<String> texts = new ArrayList<String>();
		NodeList nodes = e.getElementsByTagNameNS("*", localName);
		for (int i = 0; i < nodes.getLength(); i++) {
			texts.add(nodes.item(i).getTextContent());
		}
		return texts;
	}

	@Test
	public void query() throws Exception {
		Element answer = post(example("query"), "rsmadmin", 200);
		assertEquals("queryResponse", answer.getLocalName());
		assertEquals(2, texts(answer, "instances").size());
		List<String> values = texts(answer, "value");
		assertTrue(values.toString(), values.contains("/Field A/Well 1/Pressure"));
		assertTrue(values.toString(), values.contains("/Field A/Well 1/Temperature"));
	}

	@Test
	public void insertUpdateAndDeleteAnArea() throws Exception {
		// The JSON answer is the text of the first descendant named insertResponse.
		String inserted = texts(post(example("insert"), "rsmadmin", 200), "insertResponse").get(0);
		Matcher uri = Pattern.compile("\"uri\":\"([^\"]+)\"").matcher(inserted);
		// find() must succeed before group(1) is called in the lines below, or group throws
		// IllegalStateException. Because of the && short-circuit, a failed answer skips find but
		// still fails the assertion.
		assertTrue(inserted, inserted.contains("\"success\":true") && uri.find());
		// The example holds the URI with its backslash doubled, as JSON escapes it, and group(1)
		// holds it the same way. String.replace is literal, so the backslashes need no regex
		// escaping.
		String update = example("update").replace("2D22E8BB90034346B3733FF0930B8E46\\\\000001B4", uri.group(1))
				.replace("\"Area C\"", "\"Area D\"");
		String updated = texts(post(update, "rsmadmin", 200), "updateResponse").get(0);
		assertTrue(updated, updated.contains("\"success\":true") && updated.contains(uri.group(1)));
		// The delete example names a different URI than the update example. Both are swapped for
		// the inserted one, so the delete removes the area just made.
		String delete = example("delete").replace("2D22E8BB90034346B3733FF0930B8E46\\\\000001B3", uri.group(1));
		String deleted = texts(post(delete, "rsmadmin", 200), "deleteResponse").get(0);
		assertTrue(deleted, deleted.contains("\"success\":true") && deleted.contains(uri.group(1)));
	}

	@Test
	public void retrieveHistorical() throws Exception {
		Element answer = post(example("retrieveHistorical"), "rsmadmin", 200);
		// The Java literal holds one backslash, so the XML answer is expected to carry the URI
		// unescaped, unlike the JSON answers.
		assertEquals(Arrays.asList("5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301"), texts(answer, "instanceURI"));
		assertEquals(Arrays.asList("105.0", "106.0", "107.0", "108.0", "109.0"), texts(answer, "opcvalue"));
	}

	@Test
	public void retrieveHistoricalByRange() throws Exception {
		Element answer = post(example("retrieveHistoricalByRange"), "rsmadmin", 200);
		assertEquals(Arrays.asList("5A1C0E2B7D3F4E6A9B8C1D2E3F4A5B6C\\00000301"), texts(answer, "instanceURI"));
		assertEquals(Arrays.asList("100.0", "101.0", "102.0", "103.0", "104.0"), texts(answer, "opcvalue"));
	}

	@Test
	public void retrieveCurrentData() throws Exception {
		Element answer = post(example("retrieveCurrentData"), "rsmadmin", 200);
		assertEquals(Arrays.asList("129.0"), texts(answer, "opcvalue"));
		// Only a positive handle is required; its exact value is not checked.
		assertTrue(Integer.parseInt(texts(answer, "subscriptionHandle").get(0)) > 0);
	}

	@Test
	public void getMeasurements() throws Exception {
		Element answer = post(example("getMeasurements"), "rsmadmin", 200);
		assertEquals(Arrays.asList("Pressure", "Temperature"), texts(answer, "name"));
		assertEquals(Arrays.asList("MRID-0201", "MRID-0202"), texts(answer, "mrid"));
	}

	@Test
	public void aCallerOutsideTheAllowedGroupsGetsTheServiceFault() throws Exception {
		Element fault = post(example("query"), "guest", 500);
		assertEquals("Fault", fault.getLocalName());
		// The fault code is compared as literal text, so the test depends on the server using the
		// prefix soapenv.
		assertEquals("soapenv:Server", texts(fault, "faultcode").get(0));
		// Exactly one RSMFault element is expected, and the errorCode and message checked next are
		// read from it.
		assertEquals(1, texts(fault, "RSMFault").size());
		assertEquals("Exception", texts(fault, "errorCode").get(0));
		assertTrue(texts(fault, "message").get(0).contains("User guest is not authorized for query"));
	}
}
