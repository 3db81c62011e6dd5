// Stand-in for WebSphere's naming provider com.ibm.websphere.naming.WsnInitialContextFactory, written from
// its callers only: an in-memory naming context, on this machine, shared by every InitialContext. It binds
// the resources named in the environment (the shipped jndi.properties):
//   com.ibm.websphere.naming.url.<JNDI name>=<class-path resource>   a java.net.URL of that file
//   com.ibm.websphere.naming.workManager.<JNDI name>=<threads>      a WorkManager with that many threads
package com.ibm.websphere.naming;

import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {

	private static final Logger logger = Logger.getLogger(WsnInitialContextFactory.class.getName());

	static final String URL_PREFIX = "com.ibm.websphere.naming.url.";

	static final String WORK_MANAGER_PREFIX = "com.ibm.websphere.naming.workManager.";

	/** The names bound, shared by all contexts; filled from the first environment. */
	private static final Map<String, Object> bindings = new ConcurrentHashMap<String, Object>();

	private static boolean bound = false;

	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		bind(environment);
		return new LocalContext();
	}

	private static synchronized void bind(Hashtable<?, ?> environment) {
		if (bound) {
			return;
		}
		bound = true;
		for (Map.Entry<?, ?> entry : environment.entrySet()) {
			String key = entry.getKey().toString();
			String value = entry.getValue().toString().trim();
			if (key.startsWith(URL_PREFIX)) {
				URL url = fileURL(value);
				if (url != null) {
					bindings.put(key.substring(URL_PREFIX.length()), url);
				}
			} else if (key.startsWith(WORK_MANAGER_PREFIX)) {
				String name = key.substring(WORK_MANAGER_PREFIX.length());
				int size = 4;
				try {
					size = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					logger.warning("Threads of " + name + " not a number: " + value + "; using " + size);
				}
				bindings.put(name, new WorkManager(name.substring(name.lastIndexOf('/') + 1), size));
			}
		}
	}

	/**
	 * The callers open the bound URLs as files (new File(url.getPath())): a resource that is not a plain
	 * file (inside a jar, or with escaped characters in its path) is copied to a temporary file first.
	 */
	private static URL fileURL(String resource) {
		URL url = WsnInitialContextFactory.class.getClassLoader().getResource(resource);
		if (url == null) {
			logger.warning("No " + resource + " on the class path: nothing bound for it");
			return null;
		}
		try {
			if ("file".equals(url.getProtocol()) && new File(url.getPath()).isFile()) {
				return url;
			}
			String name = resource.substring(resource.lastIndexOf('/') + 1);
			int dot = name.lastIndexOf('.');
			File copy = File.createTempFile(dot > 0 ? name.substring(0, dot) + "-" : name + "-",
					dot > 0 ? name.substring(dot) : null);
			copy.deleteOnExit();
			InputStream in = url.openStream();
			try {
				Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} finally {
				in.close();
			}
			return copy.toURI().toURL();
		} catch (IOException e) {
			logger.warning("Could not make a file of " + url + ": " + e);
		}
		return null;
	}

	/** A context over the shared bindings: its callers only look names up, by String. */
	static class LocalContext implements Context {

		public Object lookup(String name) throws NamingException {
			Object value = bindings.get(name);
			if (value == null) {
				throw new NameNotFoundException(name + " is not bound");
			}
			return value;
		}

		public Object lookup(Name name) throws NamingException {
			// Looking a name up by a Name object throws OperationNotSupportedException in this
			// stub, unlike WebSphere's naming contexts, which resolve Name and String lookups
			// alike; only lookup(String) works here.
			throw unsupported();
		}

		public void bind(String name, Object obj) throws NamingException {
			// Binding, rebinding, unbinding, renaming, listing and creating or destroying
			// subcontexts all throw OperationNotSupportedException in this stub, whereas
			// WebSphere's naming contexts carry them out.
			throw unsupported();
		}

		public void bind(Name name, Object obj) throws NamingException {
			throw unsupported();
		}

		public void rebind(String name, Object obj) throws NamingException {
			throw unsupported();
		}

		public void rebind(Name name, Object obj) throws NamingException {
			throw unsupported();
		}

		public void unbind(String name) throws NamingException {
			throw unsupported();
		}

		public void unbind(Name name) throws NamingException {
			throw unsupported();
		}

		public Hashtable<?, ?> getEnvironment() throws NamingException {
			throw unsupported();
		}

		public Object addToEnvironment(String propName, Object propVal) throws NamingException {
			throw unsupported();
		}

		public Object removeFromEnvironment(String propName) throws NamingException {
			throw unsupported();
		}

		public void close() throws NamingException {
			// close throws OperationNotSupportedException here, while a WebSphere naming context
			// closes normally, so callers that close their InitialContext get an exception from
			// this stub.
			throw unsupported();
		}

		public String getNameInNamespace() throws NamingException {
			throw unsupported();
		}

		public void rename(String oldName, String newName) throws NamingException {
			throw unsupported();
		}

		public void rename(Name oldName, Name newName) throws NamingException {
			throw unsupported();
		}

		public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
			throw unsupported();
		}

		public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
			throw unsupported();
		}

		public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
			throw unsupported();
		}

		public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
			throw unsupported();
		}

		public void destroySubcontext(String name) throws NamingException {
			throw unsupported();
		}

		public void destroySubcontext(Name name) throws NamingException {
			throw unsupported();
		}

		public Context createSubcontext(String name) throws NamingException {
			throw unsupported();
		}

		public Context createSubcontext(Name name) throws NamingException {
			throw unsupported();
		}

		public Object lookupLink(String name) throws NamingException {
			throw unsupported();
		}

		public Object lookupLink(Name name) throws NamingException {
			throw unsupported();
		}

		public NameParser getNameParser(String name) throws NamingException {
			throw unsupported();
		}

		public NameParser getNameParser(Name name) throws NamingException {
			throw unsupported();
		}

		public Name composeName(Name name, Name prefix) throws NamingException {
			throw unsupported();
		}

		public String composeName(String name, String prefix) throws NamingException {
			throw unsupported();
		}

		private static OperationNotSupportedException unsupported() {
			return new OperationNotSupportedException("Not offered by the naming stand-in");
		}
	}
}
