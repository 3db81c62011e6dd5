// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): deserializer lookup for a type.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.DeserializationContext;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * A type's deserializer: the one its generated X_Helper gives, else its generated X_Deser,
 * else plain bean handling through the type's properties.
 */
public class BaseDeserializerFactory implements DeserializerFactory {

	protected final Class javaType;
	protected final QName xmlType;

	public BaseDeserializerFactory(Class javaType, QName xmlType) {
		this.javaType = javaType;
		this.xmlType = xmlType;
	}

	public static DeserializerFactory createFactory(Class factory, Class javaType, QName xmlType) {
		return (DeserializerFactory) BaseSerializerFactory.construct(factory, new Class[] { Class.class, QName.class },
				javaType, xmlType);
	}

	public Deserializer getDeserializerAs(String mechanismType) {
		Object deser = BaseSerializerFactory.helper(javaType, "getDeserializer",
				new Class[] { String.class, Class.class, QName.class }, mechanismType, javaType, xmlType);
		if (deser == null) {
			deser = BaseSerializerFactory.generated(javaType, "_Deser", xmlType);
		}
		return deser != null ? (Deserializer) deser
				: new BeanDeserializer(javaType, xmlType, BaseSerializerFactory.typeDesc(javaType, xmlType));
	}

	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton("").iterator();
	}

	/** The value of one element: null for xsi:nil, text for simple types, else through the type's deserializer. */
	public static Object read(Element e, Class type, QName xmlType) {
		if (DeserializationContext.isNil(e)) {
			return null;
		} else if (SimpleDeserializer.isSimple(type)) {
			return SimpleDeserializer.parse(e.getTextContent(), type);
		}
		return new BaseDeserializerFactory(type, xmlType).getDeserializerAs("").deserialize(e);
	}

	/**
	 * The value of a run of elements: for an array type, an array of their values (null when the run is
	 * a lone xsi:nil element, as a null array is sent), else the first one's value.
	 */
	public static Object read(List<Element> elements, Class type, QName xmlType) {
		if (!type.isArray()) {
			return elements.isEmpty() ? null : read(elements.get(0), type, xmlType);
		} else if (elements.size() == 1 && DeserializationContext.isNil(elements.get(0))) {
			return null;
		}
		Object array = Array.newInstance(type.getComponentType(), elements.size());
		for (int i = 0; i < elements.size(); i++) {
			Array.set(array, i, read(elements.get(i), type.getComponentType(), xmlType));
		}
		return array;
	}
}
