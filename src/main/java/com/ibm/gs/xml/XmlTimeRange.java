/*
 * Holds a time range as an integer amount plus a unit value, with plain get and set access to
 * both.
 */
package com.ibm.gs.xml;

public class XmlTimeRange  {
    /**
     * A primitive int, so it is 0 until set and can never be null.
     */
    private int range;
    private com.ibm.gs.xml.XmlRangeUnitTypeValue rangeUnitType;

    public int getRange() {
        return range;
    }
    public void setRange(int range) {
        this.range = range;
    }

    public com.ibm.gs.xml.XmlRangeUnitTypeValue getRangeUnitType() {
        return rangeUnitType;
    }
    public void setRangeUnitType(com.ibm.gs.xml.XmlRangeUnitTypeValue rangeUnitType) {
        this.rangeUnitType = rangeUnitType;
    }
}
