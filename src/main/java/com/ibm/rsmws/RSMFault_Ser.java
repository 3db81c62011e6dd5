package com.ibm.rsmws;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

 /**
  * Writes errorCode, message and localizedMessage as child elements in that fixed order, adding no
  * attributes of its own.
  */
 public class RSMFault_Ser extends com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer
{

	// Static QNames
	private static final QName localizedMessageQName;
	private static final QName messageQName;
	private static final QName stringQName;
	private static final QName errorCodeQName;

	// Static code to instantiate cached QNames
	static {
		// Built once per class load and reused by every serialize call. The empty namespace makes
		// the children unqualified, as declared in RSMFault_Helper.
		localizedMessageQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "localizedMessage");
		messageQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "message");
		stringQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		errorCodeQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "errorCode");
	}

	/**
	 * Constructor
	 * 
	 * @param javaType -
	 *            java type (registered with the callingmechanism)
	 * @param xmlType -
	 *            XML schema type (registered with the callingmechanism)
	 * @param type -
	 *            type meta data
	 */
	public RSMFault_Ser(Class javaType, javax.xml.namespace.QName xmlType, com.ibm.ws.webservices.engine.description.TypeDesc type) {
		super(javaType, xmlType, type);
	}

	/**
	 * Serialize an XML element, given the element's name, attributes, value,
	 * and serialization context.
	 * 
	 * @param elemQName -
	 *            name of the element being serialized
	 * @param attributes -
	 *            XML attributes to be written along with the element as part of
	 *            the XML start tag
	 * @param value -
	 *            java object to be converted to an XML element
	 * @param context -
	 *            current serialization context
	 */
	public void serialize(QName elemQName, Attributes attributes, Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
		throws java.io.IOException {
		// Attributes are gathered before startElement because they belong in the start tag.
		// endElement must come after addElements so the children nest inside.
		context.startElement(elemQName, addAttributes(attributes, value, context));
		addElements(value, context);
		context.endElement();
	}

	/**
	 * This method is used to gather any XML attributes that need to be added to
	 * the element start tag. Subclasses may implement
	 * 
	 * @param attributes -
	 *            current set of XML attributes
	 * @param object -
	 *            the object being serialized
	 * @param context -
	 *            the current serialization context being used
	 */
	protected Attributes addAttributes(Attributes attributes, Object object, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
		throws java.io.IOException {
		// Passes the caller's attributes through unchanged.
		return attributes;
	}

	/**
	 * This method is used to gather/serialize any XML elements that should be
	 * enclosed within the body fo the element being serialized
	 * 
	 * @param value -
	 *            java object to be serialized into an XML element
	 * @param context -
	 *            current serialization context
	 */
	protected void addElements(Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
		throws java.io.IOException {
		// Throws ClassCastException if value is not an RSMFault.
		RSMFault bean = (RSMFault) value;
		QName qname;
		String valueStr;
		{
			qname = errorCodeQName;
			valueStr = bean.getErrorCode();
			// The fast path applies only to a non-null value when no xsi:type is wanted. A null
			// value, or a context asking for xsi:type, goes through serializeChild with xsd:string
			// as the declared type.
			if ((valueStr != null) && (!context.shouldSendXSIType())) {
				// Simple string element, no need to use full serialize logic
				context.simpleElement(qname, null, valueStr.toString());
			} else {
				serializeChild(qname, null, valueStr, stringQName, true,
                    null, context);
			}
		}
		{
			qname = messageQName;
			valueStr = bean.getMessage();
			if ((valueStr != null) && (!context.shouldSendXSIType())) {
				// Simple string element, no need to use full serialize logic
				context.simpleElement(qname, null, valueStr.toString());
			} else {
				serializeChild(qname, null, valueStr, stringQName, true,
                    null, context);
			}
		}
		{
			qname = localizedMessageQName;
			valueStr = bean.getLocalizedMessage();
			if ((valueStr != null) && (!context.shouldSendXSIType())) {
				// Simple string element, no need to use full serialize logic
				context.simpleElement(qname, null, valueStr.toString());
			} else {
				serializeChild(qname, null, valueStr, stringQName, true,
				null, context);
			}
		}
	}

}
