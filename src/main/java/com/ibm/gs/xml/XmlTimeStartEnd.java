package com.ibm.gs.xml;

/**
 * XML bean for the period of a historical request by time: start and end time.
 */
public class XmlTimeStartEnd {

	/**
	 * Passed on unparsed to TimeRange; a null time leaves that TimeRange field unset.
	 */
	private String startTime;

	private String endTime;

	public XmlTimeStartEnd() {
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
