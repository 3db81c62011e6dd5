/*
 * Builds one type description of the fault bean when the class loads, mapping its errorCode,
 * message and localizedMessage properties to unqualified string elements. The serializer and
 * deserializer factories both receive that same description, so a field added here changes both
 * directions.
 */
package com.ibm.rsmws;

 public class RSMFault_Helper  {

	/**
	 * Created once per class, not per call, and shared by every serializer and deserializer built
	 * below.
	 */
	private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
		new com.ibm.ws.webservices.engine.description.TypeDesc(com.ibm.rsmws.RSMFault.class);

	static {
		typeDesc.setOption("buildNum","cf10631.06");

		com.ibm.ws.webservices.engine.description.FieldDesc field;
		// The single field variable is reused, so each description must be added to typeDesc
		// before the variable is replaced. An empty namespace makes the element unqualified, and
		// its type is the schema string type.
		field = new com.ibm.ws.webservices.engine.description.ElementDesc();
		field.setFieldName("errorCode");
		field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "errorCode"));
		field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(field);
		field = new com.ibm.ws.webservices.engine.description.ElementDesc();
		field.setFieldName("message");
		field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "message"));
		field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(field);
		field = new com.ibm.ws.webservices.engine.description.ElementDesc();
		field.setFieldName("localizedMessage");
		field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "localizedMessage"));
		field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(field);
	}

	public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * mechType is not used, and each call builds a new serializer around the shared description.
	 */
	public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
			String mechType,
			Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return 
			new com.ibm.rsmws.RSMFault_Ser(_javaType, _xmlType, typeDesc);
	}

	public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
			String mechType,
			Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return 
			new com.ibm.rsmws.RSMFault_Deser(_javaType, _xmlType, typeDesc);
	}

	/**
	 * Returns a new instance on each call, with no link to typeDesc.
	 */
	public static Object createProxy(){
		return new RSMFault_DeserProxy();
	}
	

	
}
