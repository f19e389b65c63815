/*
 * Holds one temperature rule that pairs an internal system temperature with the temperature shown
 * to the user and a text label. Rules sort by display temperature alone. Each field can be read
 * and written through two equivalent getter and setter pairs.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import androidx.annotation.NonNull;

public class TemperatureCompartmentRulesetRule implements Comparable<TemperatureCompartmentRulesetRule> {
  private int    mSystemTemperature;
  private int    mDisplayTemperature;
  private String mTemperatureLabel;

  public int getSystemTemperature() {
    return mSystemTemperature;
  }

  public void setSystemTemperature(int systemTemperature) {
    mSystemTemperature = systemTemperature;
  }

  public int getDisplayTemperature() {
    return mDisplayTemperature;
  }

  public void setDisplayTemperature(int displayTemperature) {
    mDisplayTemperature = displayTemperature;
  }

  public String getTemperatureLabel() {
    return mTemperatureLabel;
  }

  public void setTemperatureLabel(String temperatureLabel) {
    mTemperatureLabel = temperatureLabel;
  }


  public TemperatureCompartmentRulesetRule(int systemTemp,
      int displayTemperature,
      String temperatureLabel) {
    mSystemTemperature = systemTemp;
    mDisplayTemperature = displayTemperature;
    // A null label is stored as an empty string at construction. Both label setters store whatever
    // they are given, null included.
    mTemperatureLabel = (temperatureLabel == null ? "" : temperatureLabel);
  }

  @Override
  public String toString() {
    return "mSystemTemperature: " + mSystemTemperature
        + ", mDisplayTemperature: " + mDisplayTemperature
        + ", mTemperatureLabel: " + mTemperatureLabel;
  }

  @Override
  public int compareTo(@NonNull TemperatureCompartmentRulesetRule temperatureCompartmentRulesetRule) {
    // Only the display temperature decides the order, so rules with equal display values compare
    // as 0 whatever their system value or label. For example, 34 against 37 gives a negative
    // result.
    return Integer.compare(mDisplayTemperature, temperatureCompartmentRulesetRule.mDisplayTemperature);
  }

  /**
   * Reads the same field as getSystemTemperature; each m-prefixed accessor below mirrors its plain
   * counterpart.
   */
  public int getmSystemTemperature() {
    return mSystemTemperature;
  }

  public void setmSystemTemperature(int mSystemTemperature) {
    this.mSystemTemperature = mSystemTemperature;
  }

  public int getmDisplayTemperature() {
    return mDisplayTemperature;
  }

  public void setmDisplayTemperature(int mDisplayTemperature) {
    this.mDisplayTemperature = mDisplayTemperature;
  }

  public String getmTemperatureLabel() {
    return mTemperatureLabel;
  }

  public void setmTemperatureLabel(String mTemperatureLabel) {
    this.mTemperatureLabel = mTemperatureLabel;
  }
}
