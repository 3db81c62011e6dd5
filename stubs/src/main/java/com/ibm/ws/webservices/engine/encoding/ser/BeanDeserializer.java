// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): reads a bean from an element.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializationContext;
import com.ibm.ws.webservices.engine.encoding.Deserializer;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * Reads the child elements of a bean element. Each one is handed, under its interned QName,
 * to tryElementSetFromString (string and primitive fields), tryElementSetFromObject (other
 * fields; array fields as a typed array) or tryElementSetFromList (array fields, tried first);
 * when none of these takes it, the bean property of the field is set. A value made by the
 * type's X_Helper.createProxy() is filled the same way and then turned into the type by its
 * convert() method.
 */
public class BeanDeserializer implements Deserializer {

	protected Object value;
	protected final Class javaType;
	protected final QName xmlType;
	protected final TypeDesc typeDesc;

	public BeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
		this.javaType = javaType;
		this.xmlType = xmlType;
		this.typeDesc = typeDesc;
	}

	public String getMechanismType() {
		return "";
	}

	public void createValue() {
		value = BaseSerializerFactory.helper(javaType, "createProxy", new Class[0]);
		if (value == null) {
			value = BaseSerializerFactory.construct(javaType, new Class[0]);
		}
	}

	protected boolean tryElementSetFromString(QName qName, String strValue) {
		return false;
	}

	protected boolean tryElementSetFromObject(QName qName, Object objValue) {
		return false;
	}

	protected boolean tryElementSetFromList(QName qName, List listValue) {
		return false;
	}

	public Object deserialize(Element element) {
		createValue();
		Map<QName, List<Element>> arrays = new LinkedHashMap<QName, List<Element>>();
		for (Element child : DeserializationContext.children(element)) {
			QName qName = DeserializationContext.qName(child);
			Class c = propertyType(name(qName));
			if (c.isArray()) {
				arrays.computeIfAbsent(qName, k -> new ArrayList<Element>()).add(child);
			} else if (!DeserializationContext.isNil(child)) {
				if (c == String.class || c.isPrimitive()) {
					if (!tryElementSetFromString(qName, child.getTextContent())) {
						set(name(qName), SimpleDeserializer.parse(child.getTextContent(), c));
					}
				} else {
					Object objValue = BaseDeserializerFactory.read(child, c, xmlType(qName));
					if (!tryElementSetFromObject(qName, objValue)) {
						set(name(qName), objValue);
					}
				}
			}
		}
		for (Map.Entry<QName, List<Element>> e : arrays.entrySet()) {
			String name = name(e.getKey());
			Object array = BaseDeserializerFactory.read(e.getValue(), propertyType(name), xmlType(e.getKey()));
			if (array == null) {
				continue;
			}
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(array); i++) {
				list.add(Array.get(array, i));
			}
			if (!tryElementSetFromList(e.getKey(), list) && !tryElementSetFromObject(e.getKey(), array)) {
				set(name, array);
			}
		}
		if (value != null && !javaType.isInstance(value)) {
			try {
				value = value.getClass().getMethod("convert").invoke(value);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot convert " + value.getClass().getName() + ": " + e, e);
			}
		}
		return value;
	}

	/** The field's property name: the type description's, else the element's local name. */
	private String name(QName qName) {
		FieldDesc field = typeDesc == null ? null : typeDesc.getFieldByXmlName(qName);
		return field != null ? field.getFieldName() : qName.getLocalPart();
	}

	private QName xmlType(QName qName) {
		FieldDesc field = typeDesc == null ? null : typeDesc.getFieldByXmlName(qName);
		return field != null ? field.getXmlType() : null;
	}

	private Class propertyType(String name) {
		PropertyDescriptor p = BaseSerializerFactory.property(javaType, name);
		return p == null || p.getPropertyType() == null ? String.class : p.getPropertyType();
	}

	private void set(String name, Object v) {
		PropertyDescriptor p = BaseSerializerFactory.property(value.getClass(), name);
		if (p == null || p.getWriteMethod() == null) {
			throw new IllegalArgumentException("Unknown element " + name + " in " + javaType.getName());
		}
		try {
			p.getWriteMethod().invoke(value, v);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot set " + name + " of " + javaType.getName() + ": " + e, e);
		}
	}
}
