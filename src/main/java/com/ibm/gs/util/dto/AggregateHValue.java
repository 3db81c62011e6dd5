package com.ibm.gs.util.dto;

/**
 * DTO for the historical values of one aggregate: the aggregate ID, the values
 * and whether more values follow.
 */
public class AggregateHValue {

	/**
	 * The aggregate ID is a primitive long, so it is 0 until it is set.
	 */
	private long aggregateIDs;

	/**
	 * This is false until it is set.
	 */
	private boolean moreFollows;

	/**
	 * The array is stored and returned as given, with no copy made.
	 */
	private OPCDataValue[] values;

	public AggregateHValue() {
	}

	public long getAggregateIDs() {
		return aggregateIDs;
	}

	public void setAggregateIDs(long aggregateIDs) {
		this.aggregateIDs = aggregateIDs;
	}

	public boolean isMoreFollows() {
		return moreFollows;
	}

	public void setMoreFollows(boolean moreFollows) {
		this.moreFollows = moreFollows;
	}

	public OPCDataValue[] getValues() {
		return values;
	}

	public void setValues(OPCDataValue[] values) {
		this.values = values;
	}
}
