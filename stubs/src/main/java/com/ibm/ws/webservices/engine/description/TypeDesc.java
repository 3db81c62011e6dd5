// Stands in for the WebSphere web services engine (com.ibm.ws.webservices.engine): a bean type's XML description.
package com.ibm.ws.webservices.engine.description;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TypeDesc {

	private final List<FieldDesc> fields = new ArrayList<FieldDesc>();

	/** The fields are all the engine needs: the bean class is the serializer's. */
	public TypeDesc(Class javaClass) {
	}

	/** Build-time options (such as the generator's build number) are not used. */
	public void setOption(String name, Object value) {
	}

	public void addFieldDesc(FieldDesc field) {
		fields.add(field);
	}

	public List<FieldDesc> getFields() {
		return fields;
	}

	/** The field of this element name, or null (the deserializer then takes the local name as the field's). */
	public FieldDesc getFieldByXmlName(QName xmlName) {
		for (FieldDesc f : fields) {
			if (xmlName.equals(f.getXmlName())) {
				return f;
			}
		}
		return null;
	}
}
