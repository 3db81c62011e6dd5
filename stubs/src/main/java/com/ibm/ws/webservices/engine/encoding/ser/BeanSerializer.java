// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): writes a bean as an element.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/** Writes each field of the type description as a child element; generated X_Ser classes write their own. */
public class BeanSerializer implements Serializer {

	protected final Class javaType;
	protected final QName xmlType;
	protected final TypeDesc typeDesc;

	public BeanSerializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
		this.javaType = javaType;
		this.xmlType = xmlType;
		this.typeDesc = typeDesc;
	}

	public String getMechanismType() {
		return "";
	}

	public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
			throws IOException {
		for (FieldDesc field : typeDesc.getFields()) {
			context.qName2String(field.getXmlName(), true);
		}
		context.startElement(name, attributes);
		for (FieldDesc field : typeDesc.getFields()) {
			Object propValue;
			try {
				propValue = BaseSerializerFactory.property(value.getClass(), field.getFieldName()).getReadMethod()
						.invoke(value);
			} catch (ReflectiveOperationException e) {
				throw new IOException("Cannot read " + field.getFieldName() + ": " + e, e);
			}
			serializeChild(field.getXmlName(), null, propValue, field.getXmlType(), true, null, context);
		}
		context.endElement();
	}

	/** Writes a field: arrays as repeated elements, null as xsi:nil when sendNull, else nothing. */
	protected void serializeChild(QName name, Attributes attributes, Object value, QName xmlType, boolean sendNull,
			Boolean sendType, SerializationContext context) throws IOException {
		context.serialize(name, attributes, value, xmlType, sendNull);
	}
}
