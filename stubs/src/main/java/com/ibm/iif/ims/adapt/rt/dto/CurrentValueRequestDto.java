// Stand-in for IBM IIF com.ibm.iif.ims.adapt.rt.dto.CurrentValueRequestDto (an instance/property item of a
// real-time subscription). Written from its callers only.
package com.ibm.iif.ims.adapt.rt.dto;

public class CurrentValueRequestDto {

	private String instance;

	private String property;

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
}
