package com.lantevik.app.water;

/**
 * A generated class to help track the import for Data Binding.
 */
public class BR {
  /**
   * Binding property ids; 0 (_all) notifies every bound property at once.
   */
  public static final int _all = 0;
  
  public static final int checkedReadPrivacy = 1;
  
  public static final int codeButtonText = 2;
  
  public static final int countryText = 3;
  
  public static final int enablePhone = 4;
  
  public static final int enableSubmit = 5;
  
  public static final int enbleCodeButton = 6;
  
  public static final int model = 7;
  
  public BR() {
  }
}
