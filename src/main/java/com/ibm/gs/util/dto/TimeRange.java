package com.ibm.gs.util.dto;

/**
 * DTO for the period of a {@link HistoricalDataRequest}.
 * Range type 1: start time and end time, or start time and a range;
 * range type 0: start and end as offsets back from now.
 * Range unit type: 0 seconds, 1 minutes, 2 hours, 3 days, 4 months, 5 years.
 */
public class TimeRange {

	private String startTime;

	private String endTime;

	private long start;

	private long end;

	private long range;

	/**
	 * 0 by default, so an unset range is read as offsets back from now, in seconds (unit 0).
	 */
	private int rangeType;

	/**
	 * Example: range type 0, unit 2, start 24, end 0 is the last 24 hours.
	 */
	private int rangeUnitType;

	public TimeRange() {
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

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public long getRange() {
		return range;
	}

	public void setRange(long range) {
		this.range = range;
	}

	public int getRangeType() {
		return rangeType;
	}

	public void setRangeType(int rangeType) {
		this.rangeType = rangeType;
	}

	public int getRangeUnitType() {
		return rangeUnitType;
	}

	public void setRangeUnitType(int rangeUnitType) {
		this.rangeUnitType = rangeUnitType;
	}
}
