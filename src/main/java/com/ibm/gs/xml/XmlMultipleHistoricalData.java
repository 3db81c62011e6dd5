package com.ibm.gs.xml;

/**
 * This class holds multiple historical data entries for a property of an instance.
 *
 */
public class XmlMultipleHistoricalData {

  /**
   * ID of the instance
   */
  private String instanceURI;
  
  /**
   * ID of the property
   */
  private String property;
  
  /**
   * Holds all historical data for the property
   */
  private XmlHistoricalData[] historicalData;

  /**
   * @return the instanceURI
   */
  public String getInstanceURI() {
    return instanceURI;
  }

  /**
   * @param instanceURI the instanceURI to set
   */
  public void setInstanceURI(String instanceURI) {
    this.instanceURI = instanceURI;
  }

  /**
   * @return the property
   */
  public String getProperty() {
    return property;
  }

  /**
   * @param property the property to set
   */
  public void setProperty(String property) {
    this.property = property;
  }

  /**
   * @return the historicalData
   */
  public XmlHistoricalData[] getHistoricalData() {
    return historicalData;
  }

  /**
   * @param historicalData the historicalData to set
   */
  public void setHistoricalData(XmlHistoricalData[] historicalData) {
    // Stores the caller's array itself, so later changes to it show through this bean.
    this.historicalData = historicalData;
  }
  
  /**
   * Get the XmlHistoricalData at index i, where i varies from 0 to n - 1 and n is the length of the array
   * @param i the index of interest
   * @return the ith XmlHistoricalData
   */
  public XmlHistoricalData getHistoricalData(int i) {
    // Throws NullPointerException before an array is set, and ArrayIndexOutOfBoundsException for i
    // below 0 or at least the length.
    return historicalData[i];
  }
  
  /**
   * Set the XmlHistoricalData at index i
   * @param i the index of the element to set
   * @param histValue the val to set
   */
  public void setHistoricalData(int i, XmlHistoricalData histValue) {
    // Writes into the existing array and never grows it. It throws the same exceptions as the
    // indexed getter.
    this.historicalData[i] = histValue;
  }
}
