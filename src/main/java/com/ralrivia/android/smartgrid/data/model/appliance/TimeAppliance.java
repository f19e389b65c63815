package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

/**
 * {@link Appliance} class that contains time based info: the time remaining on the cycle
 * and the odometer.
 */
public abstract class TimeAppliance extends Appliance {

  /** The time remaining on the cycle. */
  protected int mTimeRemainingOnCycle;

  /** The number of cycles run on the appliance (current cycle count). */
  protected int mOdometer;

  /**
   * Every base field gets null or zero, but the info type is still set to TIME.
   */
  public TimeAppliance() {
    this(null, 0, null, 0, null, null, null);
  }

  public TimeAppliance(String dateTime, int accountId, String dataModelKey, int dateTimeMode, String brand
      , String category, String serialNumber) {
    super(dateTime, accountId, dataModelKey, dateTimeMode, brand, category, serialNumber);
    // Any instance made through this constructor reports TIME as its info type.
    setInfoType(Appliance.InfoType.TIME);
  }

  /**
   * Copies the builder's cycle time and odometer into the fields that the getters pass as
   * defaults.
   */
  protected TimeAppliance(Builder builder) {
    super(builder);
    mTimeRemainingOnCycle = builder.mTimeRemainingOnCycle;
    mOdometer = builder.mOdometer;
  }

  /**
   * Gets the time remaining on the cycle, read from the DDM where available.
   *
   * @return The time remaining on the cycle.
   */
  public int getTimeRemainingOnCycle() {

    // The first matching branch wins, so the order of these checks matters. Only this branch falls
    // back to the stored field when the value is empty; the others return 0. Integer.parseInt
    // throws NumberFormatException on a non-numeric value.
    if (isSmartgridDishwasher(this.getDateModelKey())) {
      String timeReamining = getShadowValueFromDDM(this, "EstTimeRemaining");
      if (!TextUtils.isEmpty(timeReamining)) {
        return Integer.parseInt(timeReamining);
      }
      return mTimeRemainingOnCycle;

    }
    else if (getCategory().equals(ApplianceCategory.DISHWASHER)) {
      String timeReamining = getShadowValueFromDDM(this, "Cavity_TimeStatusEstTimeRemaining");
      if (!TextUtils.isEmpty(timeReamining)) {
        return Integer.parseInt(timeReamining);
      }
      return 0;

    }else if(hasDDMAttribute("Compartment_EstTimeRemaining")){
      String timeRemaining = getShadowValueFromDDM(this, "Compartment_EstTimeRemaining");
      if(!TextUtils.isEmpty(timeRemaining)){
        return Integer.parseInt(timeRemaining);
      }
      return 0;
    } else if(hasDDMAttribute("Cavity_TimeStatusEstTimeRemaining")) {
      String timeRemaining = getShadowValueFromDDM(this, "Cavity_TimeStatusEstTimeRemaining");
      if(!TextUtils.isEmpty(timeRemaining)){
        return Integer.parseInt(timeRemaining);
      }
      return 0;
    } else if(hasDDMAttribute("EstTimeRemaining")) {
      String timeRemaining = getShadowValueFromDDM(this, "EstTimeRemaining");
      if(!TextUtils.isEmpty(timeRemaining)){
        return Integer.parseInt(timeRemaining);
      }
      return 0;
    } else if(hasDDMAttribute("Cavity_TimeStatusEstTimeRemaining")) {
      return Integer.parseInt(getShadowValueFromDDM(this, "Cavity_TimeStatusEstTimeRemaining")) / 60;
    }

    return 0;
  }

  /**
   * Sets the {@link #mTimeRemainingOnCycle}.
   *
   * @param timeRemainingOnCycle The {@link #mTimeRemainingOnCycle}.
   */
  public void setTimeRemainingOnCycle(int timeRemainingOnCycle) {
    // The value is stored in the field and also written to the Compartment entity. Readers of
    // either one then see the same number.
    mTimeRemainingOnCycle = timeRemainingOnCycle;
    setEntityAttributeValue("Compartment",
        "EstTimeRemaining", timeRemainingOnCycle);
  }

  /**
   * Gets the time remaining on the cycle for a dishwasher.
   *
   * @return The time remaining on the cycle.
   */
  public int getDisWasherTimeRemainingOnCycle() {
    // The stored field is passed as the default value for the Cavity attribute.
    return getEntityAttributeInteger("Cavity",
        "Cavity_TimeStatusEstTimeRemaining", mTimeRemainingOnCycle);
  }


  /**
   * Odometer data.
   *
   * @return The number of cycles run.
   */
  public int getOdometer() {
    // The stored odometer is passed as the default value for the Compartment attribute.
    return getEntityAttributeInteger("Compartment",
        "Odometer", mOdometer);
  }

  /**
   * Set the odometer data.
   * @param odometer The number of cycles.
   */
  public void setOdometer(int odometer) {
    mOdometer = odometer;
    setEntityAttributeValue("Compartment",
        "Odometer", odometer);
  }

  /**
   * Get odometer for dishwasher.
   *
   * @return The number of cycles run.
   */
  public int getDishWasherOdometer() {
    // Reads the cycle count from the XCat entity rather than Compartment, with the stored odometer
    // as the default.
    return getEntityAttributeInteger("XCat",
        "XCat_OdometerStatusCycleCount", mOdometer);
  }

  /**
   * Builder class.
   *
   * @param <T> The type of builder.
   * @param <S> The generic type of the return object.
   */
  public abstract static class Builder<T, S> extends Appliance.Builder<Appliance.Builder, TimeAppliance> {

    protected int mTimeRemainingOnCycle;
    protected int mOdometer;

    public Builder(String dateTime, int accountId, String dataModelKey, int dateTimeMode, String brand
        , String category, String serialNumber) {
      super(dateTime, accountId, dataModelKey, dateTimeMode,
          brand, category, serialNumber);
    }

    /**
     * These are final, so builder subclasses cannot change how values are stored. What they store
     * is what the TimeAppliance constructor copies.
     */
    final void setTimeRemainingOnCycle(int timeRemainingOnCycle) {
      mTimeRemainingOnCycle = timeRemainingOnCycle;
    }

    final void setOdometer(int odometer) {
      mOdometer = odometer;
    }

    public abstract Appliance.Builder linkedApplianceId(int linkedApplianceId);

    public abstract T timeRemainingOnCycle(int timeRemainingOnCycle);

    public abstract T odometer(int odometer);
  }
}
