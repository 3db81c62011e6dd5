// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): serializer lookup for a type.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;

/**
 * A type's serializer: the one its generated X_Helper gives, else its generated X_Ser,
 * else plain bean handling through the type's properties.
 */
public class BaseSerializerFactory implements SerializerFactory {

	protected final Class javaType;
	protected final QName xmlType;

	public BaseSerializerFactory(Class javaType, QName xmlType) {
		this.javaType = javaType;
		this.xmlType = xmlType;
	}

	public static SerializerFactory createFactory(Class factory, Class javaType, QName xmlType) {
		return (SerializerFactory) construct(factory, new Class[] { Class.class, QName.class }, javaType, xmlType);
	}

	public Serializer getSerializerAs(String mechanismType) {
		Object ser = helper(javaType, "getSerializer", new Class[] { String.class, Class.class, QName.class },
				mechanismType, javaType, xmlType);
		if (ser == null) {
			ser = generated(javaType, "_Ser", xmlType);
		}
		return ser != null ? (Serializer) ser : new BeanSerializer(javaType, xmlType, typeDesc(javaType, xmlType));
	}

	public Iterator getSupportedMechanismTypes() {
		return Collections.singleton("").iterator();
	}

	/** The type's description: from its X_Helper, else its properties as elements in the xmlType's namespace. */
	static TypeDesc typeDesc(Class javaType, QName xmlType) {
		TypeDesc desc = (TypeDesc) helper(javaType, "getTypeDesc", new Class[0]);
		if (desc == null) {
			desc = new TypeDesc(javaType);
			String ns = xmlType == null ? "" : xmlType.getNamespaceURI();
			for (PropertyDescriptor p : properties(javaType)) {
				if (p.getReadMethod() != null && p.getWriteMethod() != null) {
					FieldDesc field = new ElementDesc();
					field.setFieldName(p.getName());
					field.setXmlName(QNameTable.createQName(ns, p.getName()));
					desc.addFieldDesc(field);
				}
			}
		}
		return desc;
	}

	/** Calls a static method of the type's generated X_Helper; null when there is no such helper or method. */
	static Object helper(Class javaType, String method, Class[] types, Object... args) {
		try {
			Class h = Class.forName(javaType.getName() + "_Helper", true, javaType.getClassLoader());
			return h.getMethod(method, types).invoke(null, args);
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			return null;
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException(javaType.getName() + "_Helper." + method + ": " + e, e);
		}
	}

	/** The type's generated X_Ser or X_Deser, made as the helper would; null when there is none. */
	static Object generated(Class javaType, String suffix, QName xmlType) {
		try {
			Class c = Class.forName(javaType.getName() + suffix, true, javaType.getClassLoader());
			return construct(c, new Class[] { Class.class, QName.class, TypeDesc.class }, javaType, xmlType,
					typeDesc(javaType, xmlType));
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	static Object construct(Class c, Class[] types, Object... args) {
		try {
			return c.getConstructor(types).newInstance(args);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Cannot make " + c.getName() + ": " + e.getCause(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make " + c.getName() + ": " + e, e);
		}
	}

	static PropertyDescriptor[] properties(Class c) {
		try {
			return Introspector.getBeanInfo(c, Object.class).getPropertyDescriptors();
		} catch (java.beans.IntrospectionException e) {
			return new PropertyDescriptor[0];
		}
	}

	static PropertyDescriptor property(Class c, String name) {
		for (PropertyDescriptor p : properties(c)) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}
}
