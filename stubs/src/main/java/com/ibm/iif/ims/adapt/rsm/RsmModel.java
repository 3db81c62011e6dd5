/*
 * Part of the stand-in for IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm.RsmAccess): the
 * in-memory model that the stand-in serves, loaded from the data file rsm-model.txt shipped with it
 * (its format is described at the top of that file). Written from the callers in this project only.
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.swservices.exception.InvalidRequestException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Pattern;

final class RsmModel {

	static final String URI_PROPERTY = "daf:URI";

	static final String TYPE_PROPERTY = "rdf:type";

	static final String CLASS_MARKER = "rdfs:Class";

	/** Operation codes of FilterNodeDto (as FilterNodeHelper sets them). */
	static final int AND = 1, OR = 2, EQ = 3, LE = 4, GE = 5, LT = 6, GT = 7, NE = 8, LIKE = 9;

	/** Filter types of FilterNodeDto: a node joining two filters, a property/value test. */
	static final int FILTER_FNODE = 0, FILTER_PROPVALUE = 1;

	/** Data type of a URI test (FilterNodeHelper sets 2 on daf:URI, 3 otherwise). */
	static final int DATA_TYPE_URI = 2;

	private static final Logger logger = Logger.getLogger(RsmModel.class.getName());

	static final class RsmClass {
		final String uri;
		final List<String> properties = new ArrayList<String>();
		/** association URI -> { class URI of the associated instances, inverse association URI or null } */
		final Map<String, String[]> associations = new LinkedHashMap<String, String[]>();

		RsmClass(String uri) {
			this.uri = uri;
		}
	}

	static final class Instance {
		final String uri;
		final String type;
		final Map<String, String> values = new LinkedHashMap<String, String>();
		final Map<String, List<String>> links = new LinkedHashMap<String, List<String>>();

		Instance(String uri, String type) {
			this.uri = uri;
			this.type = type;
		}

		List<String> linked(String association) {
			List<String> to = links.get(association);
			return to == null ? new ArrayList<String>() : new ArrayList<String>(to);
		}
	}

	final Map<String, RsmClass> classes = new LinkedHashMap<String, RsmClass>();

	final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();

	private final String newGuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();

	private long created;

	static RsmModel load(String resource) {
		RsmModel model = new RsmModel();
		InputStream in = RsmModel.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalStateException("The RSM model data file " + resource + " is not on the class path");
		}
		int lineNo = 0;
		String line = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			while ((line = reader.readLine()) != null) {
				lineNo++;
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					model.read(line.split("\t"));
				}
			}
		} catch (IOException | InvalidRequestException | RuntimeException e) {
			throw new IllegalStateException(resource + " line " + lineNo + ": " + e.getMessage() + ": " + line, e);
		}
		logger.info("RSM model " + resource + ": " + model.classes.size() + " classes, "
				+ model.instances.size() + " instances");
		return model;
	}

	private void read(String[] f) throws InvalidRequestException {
		if (f[0].equals("class")) {
			RsmClass c = new RsmClass(f[1]);
			c.properties.addAll(Arrays.asList(f).subList(2, f.length));
			classes.put(c.uri, c);
		} else if (f[0].equals("assoc")) {
			rsmClass(f[1]).associations.put(f[2], new String[] { rsmClass(f[3]).uri, f.length > 4 ? f[4] : null });
		} else if (f[0].equals("inst")) {
			Instance inst = new Instance(f[1], rsmClass(f[2]).uri);
			for (int i = 3; i < f.length; i++) {
				int eq = f[i].indexOf('=');
				inst.values.put(property(inst, f[i].substring(0, eq)), f[i].substring(eq + 1));
			}
			instances.put(inst.uri, inst);
		} else if (f[0].equals("link")) {
			for (int i = 3; i < f.length; i++) {
				link(instance(f[1]), f[2], f[i]);
			}
		} else {
			throw new IllegalArgumentException("unknown entry " + f[0]);
		}
	}

	RsmClass rsmClass(String uri) throws InvalidRequestException {
		RsmClass c = uri == null ? null : classes.get(uri);
		if (c == null) {
			throw new InvalidRequestException("Unknown class: " + uri);
		}
		return c;
	}

	Instance instance(String uri) throws InvalidRequestException {
		Instance inst = uri == null ? null : instances.get(uri);
		if (inst == null) {
			throw new InvalidRequestException("Unknown instance: " + uri);
		}
		return inst;
	}

	/** The property name if it is one of the instance's class, else a refusal. */
	String property(Instance inst, String property) throws InvalidRequestException {
		if (!classes.get(inst.type).properties.contains(property)) {
			throw new InvalidRequestException("Property " + property + " is not one of class " + inst.type);
		}
		return property;
	}

	/** { class URI of the associated instances, inverse association URI or null } */
	String[] association(String classURI, String association) throws InvalidRequestException {
		String[] a = rsmClass(classURI).associations.get(association);
		if (a == null) {
			throw new InvalidRequestException("Association " + association + " is not one of class " + classURI);
		}
		return a;
	}

	String value(Instance inst, String property) {
		if (URI_PROPERTY.equals(property)) {
			return inst.uri;
		}
		if (TYPE_PROPERTY.equals(property)) {
			return inst.type;
		}
		return inst.values.get(property);
	}

	/** The given properties of an instance that have a value (all of its class's and its type if none given). */
	PropertyValueDto propertyValues(Instance inst, String[] properties, String assocURI) {
		if (properties == null || properties.length == 0) {
			List<String> all = new ArrayList<String>(classes.get(inst.type).properties);
			all.add(TYPE_PROPERTY);
			properties = all.toArray(new String[0]);
		}
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < properties.length; i++) {
			String value = value(inst, properties[i]);
			if (value != null) {
				names.add(properties[i]);
				values.add(value);
			}
		}
		PropertyValueDto dto = new PropertyValueDto();
		dto.setUri(inst.uri);
		dto.setAssocURI(assocURI);
		dto.setPropertyName(names.toArray(new String[0]));
		dto.setPropertyValue(values.toArray(new String[0]));
		return dto;
	}

	/** The instances associated to inst, of the given class (any if null), that pass the filter. */
	List<Instance> associated(Instance inst, String association, String type, FilterNodeDto filter)
			throws InvalidRequestException {
		association(inst.type, association);
		List<Instance> found = new ArrayList<Instance>();
		for (String uri : inst.linked(association)) {
			Instance to = instances.get(uri);
			if ((type == null || type.equals(to.type)) && matches(to, filter)) {
				found.add(to);
			}
		}
		return found;
	}

	boolean matches(Instance inst, FilterNodeDto filter) throws InvalidRequestException {
		if (filter == null) {
			return true;
		}
		if (filter.getFilterType() == FILTER_FNODE) {
			FilterNodeDto[] nodes = filter.getFNodes();
			if (nodes == null || nodes.length == 0 || (filter.getOperator() != AND && filter.getOperator() != OR)) {
				throw new InvalidRequestException("Invalid filter node: operator " + filter.getOperator());
			}
			for (int i = 0; i < nodes.length; i++) {
				if (matches(inst, nodes[i]) == (filter.getOperator() == OR)) {
					return filter.getOperator() == OR;
				}
			}
			return filter.getOperator() == AND;
		}
		if (filter.getFilterType() != FILTER_PROPVALUE || filter.getPropertyName() == null) {
			throw new InvalidRequestException("Invalid filter: type " + filter.getFilterType());
		}
		String actual = value(inst, filter.getPropertyName());
		String wanted = filter.getPropertyValue();
		int op = filter.getOperator();
		if (op < EQ || op > LIKE) {
			throw new InvalidRequestException("Invalid filter operator " + op + " on " + filter.getPropertyName());
		}
		if (actual == null || wanted == null) {
			return op == NE && actual != wanted;
		}
		switch (op) {
		case EQ:
			return same(actual, wanted, filter.getDataType());
		case NE:
			return !same(actual, wanted, filter.getDataType());
		case LIKE:
			return like(wanted).matcher(actual).matches();
		case LE:
			return compare(actual, wanted) <= 0;
		case GE:
			return compare(actual, wanted) >= 0;
		case LT:
			return compare(actual, wanted) < 0;
		default:
			return compare(actual, wanted) > 0;
		}
	}

	private static boolean same(String actual, String wanted, int dataType) {
		return dataType == DATA_TYPE_URI ? actual.equalsIgnoreCase(wanted) : actual.equals(wanted);
	}

	/** Numbers compare as numbers, anything else as text. */
	private static int compare(String actual, String wanted) {
		try {
			return Double.compare(Double.parseDouble(actual), Double.parseDouble(wanted));
		} catch (NumberFormatException e) {
			return actual.compareTo(wanted);
		}
	}

	/** A like pattern: % or * stand for any run of characters, _ for one character. */
	private static Pattern like(String pattern) {
		StringBuilder regex = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			if (c == '%' || c == '*' || c == '_') {
				if (literal.length() > 0) {
					regex.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				regex.append(c == '_' ? "." : ".*");
			} else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			regex.append(Pattern.quote(literal.toString()));
		}
		return Pattern.compile(regex.toString(), Pattern.DOTALL);
	}

	/** Checks that from's class has the association and that to is of its class. */
	Instance checkLink(Instance from, String association, String toURI) throws InvalidRequestException {
		String[] a = association(from.type, association);
		Instance to = instance(toURI);
		if (!to.type.equals(a[0])) {
			throw new InvalidRequestException("Association " + association + " of " + from.uri
					+ " leads to instances of " + a[0] + ", not to " + toURI + " of " + to.type);
		}
		return to;
	}

	void link(Instance from, String association, String toURI) throws InvalidRequestException {
		Instance to = checkLink(from, association, toURI);
		add(from, association, to.uri);
		String inverse = association(from.type, association)[1];
		if (inverse != null) {
			add(to, inverse, from.uri);
		}
	}

	private static void add(Instance from, String association, String toURI) {
		List<String> to = from.links.get(association);
		if (to == null) {
			to = new ArrayList<String>();
			from.links.put(association, to);
		}
		if (!to.contains(toURI)) {
			to.add(toURI);
		}
	}

	void unlink(Instance from, String association, Instance to) throws InvalidRequestException {
		List<String> linked = from.links.get(association);
		if (linked == null || !linked.remove(to.uri)) {
			throw new InvalidRequestException(from.uri + " is not associated to " + to.uri + " by " + association);
		}
		String inverse = association(from.type, association)[1];
		if (inverse != null && to.links.get(inverse) != null) {
			to.links.get(inverse).remove(from.uri);
		}
	}

	Instance create(String classURI) throws InvalidRequestException {
		Instance inst = new Instance(newGuid + "\\" + String.format("%08X", ++created), rsmClass(classURI).uri);
		instances.put(inst.uri, inst);
		return inst;
	}

	void delete(Instance inst) {
		instances.remove(inst.uri);
		for (Instance other : instances.values()) {
			for (List<String> linked : other.links.values()) {
				linked.remove(inst.uri);
			}
		}
	}
}
