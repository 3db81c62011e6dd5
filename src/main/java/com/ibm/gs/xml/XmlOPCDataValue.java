package com.ibm.gs.xml;

/**
 * Holds one OPC data value: quality and type as ints, timestamp and value as text.
 */
public class XmlOPCDataValue {
  /**
   * The opcQuality
   */
  private int opcQuality;
  
  /**
   * The OPC timestamp
   */
  private String opcTimestamp;

  /**
   * The type 
   */
  private int type;

  /**
   * The value
   */
  private String opcvalue;

  /**
   * @return the opcQuality
   */
  public int getOpcQuality() {
    return opcQuality;
  }

  /**
   * @param opcQuality the opcQuality to set
   */
  public void setOpcQuality(int opcQuality) {
    this.opcQuality = opcQuality;
  }

  /**
   * @return the opcTimestamp
   */
  public String getOpcTimestamp() {
    return opcTimestamp;
  }

  /**
   * @param opcTimestamp the opcTimestamp to set
   */
  public void setOpcTimestamp(String opcTimestamp) {
    // The timestamp is kept as a string; no format is checked here.
    this.opcTimestamp = opcTimestamp;
  }

  /**
   * @return the type
   */
  public int getType() {
    return type;
  }

  /**
   * @param type the type to set
   */
  public void setType(int type) {
    this.type = type;
  }

  /**
   * @return the opcvalue
   */
  public String getOpcvalue() {
    return opcvalue;
  }

  /**
   * @param opcvalue the opcvalue to set
   */
  public void setOpcvalue(String opcvalue) {
    this.opcvalue = opcvalue;
  }
}
