// Stand-in for IBM IIF com.ibm.iif.ims.adapt.rt.dto.ClientHandleDto (a subscribed item of a real-time session
// with the values read for it). Written from its callers only.
package com.ibm.iif.ims.adapt.rt.dto;

public class ClientHandleDto {

	private final String instanceName;

	private final String propertyName;

	private final ValueTripletDto[] values;

	public ClientHandleDto(String instanceName, String propertyName, ValueTripletDto[] values) {
		this.instanceName = instanceName;
		this.propertyName = propertyName;
		this.values = values;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public ValueTripletDto[] getValues() {
		return values;
	}
}
