package com.ibm.gs.xml;

/**
 * Holds the details of an instance.
 */
public class XmlInstance {
  /**
   * Details
   */
  private XmlDetail[] details;

  /**
   * @return the details
   */
  public XmlDetail[] getDetails() {
    return details;
  }

  /**
   * @param details the details to set
   */
  public void setDetails(XmlDetail[] details) {
    // Stores the caller's array itself, not a copy; null means no details.
    this.details = details;
  }
}
