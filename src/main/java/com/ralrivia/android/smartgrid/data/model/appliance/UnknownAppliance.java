/*
 * Models an appliance of a type not otherwise recognised, leaving state and data-model lookups to
 * Appliance. It sets up no icons. Each of its three recipe checks reads one shadow value from the
 * data model and reports true for any present value other than "0". Its builder forwards its
 * constructor arguments to Appliance.Builder and applies later calls only for date time, data
 * model key and date time mode; every other setter returns the builder unchanged.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import org.joda.time.DateTime;

/**
 * Concrete implementation of an {@link Appliance} of unknown type.
 */
public class UnknownAppliance extends Appliance {
  /**
   * Passes every argument straight to the Appliance constructor and adds no state of its own.
   */
  public UnknownAppliance(String dateTime, int accountId, String dataModelKey, int dateTimeMode, String brand
      , String category, String serialNumber) {
    super(dateTime, accountId, dataModelKey, dateTimeMode, brand, category, serialNumber);
  }

  /**
   * Constructor.
   *
   * @param builder The {@link Builder}.
   */
  private UnknownAppliance(Builder builder) {
    // Private, so instances made this way come only from Builder.build, with all values taken
    // through super(builder).
    super(builder);
  }

  /**
   * Empty: this type sets up no icons.
   */
  @Override
  protected void setupIcons() {

  }

  @Override
  public boolean ifRecipeIsFromYummly() {
    // Any exception from the shadow lookup is printed and treated as no recipe, so the method
    // returns false instead of throwing.
    try {
      String recipeID = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
      // A null or "0" id gives false, while "42" gives true. The case-insensitive compare makes no
      // difference for digits.
      if (recipeID != null && !recipeID.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  @Override
  public boolean ifRecipeRunningInUpperCavity() {
    try {
      String recipeID = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
      // Same rule as the check above, applied to the upper cavity's custom cycle id.
      if (recipeID != null && !recipeID.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  @Override
  public boolean ifRecipeRunningInLowerCavity() {
    try {
      String recipeID = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
      // Same rule for the lower cavity's custom cycle id: null, "0" or a failed lookup gives
      // false.
      if (recipeID != null && !recipeID.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Builds a new {@link UnknownAppliance}.
   */
  public static class Builder extends Appliance.Builder<UnknownAppliance.Builder, UnknownAppliance> {

    /**
     * Creates a new builder.
     */
    public Builder(String dateTime, int accountId, String dataModelKey, int dateTimeMode, String brand
        , String category, String serialNumber) {
      super(dateTime, accountId, dataModelKey, dateTimeMode,
          brand, category, serialNumber);
    }

    /**
     * Only this setter and the next two forward their value to the base builder. Each returns this
     * so calls can be chained.
     */
    @Override
    public UnknownAppliance.Builder dateTime(String dateTime) {
      super.setDateTime(dateTime);
      return this;
    }

    @Override
    public UnknownAppliance.Builder dataModelKey(String dataModelKey) {
      super.setDataModelKey(dataModelKey);
      return this;
    }

    @Override
    public UnknownAppliance.Builder dateTimeMode(int dateTimeMode) {
      super.setDateTimeMode(dateTimeMode);
      return this;
    }

    @Override
    public UnknownAppliance build() {
      // Hands this builder to the private constructor, so values set through dateTime,
      // dataModelKey and dateTimeMode reach the new object.
      return new UnknownAppliance(this);
    }

    /**
     * From here on, each setter discards its argument and returns this. Calling accountId, brand
     * or serialNumber after construction leaves the built appliance unchanged.
     */
    @Override
    public Builder accountId(int accountId) {
      return this;
    }

    @Override
    public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
      return this;
    }

    @Override
    public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
      return this;
    }

    @Override
    public Builder brand(String brand) {
      return this;
    }

    @Override
    public Builder category(String category) {
      return this;
    }

    @Override
    public Builder createdDate(DateTime createdDate) {
      return this;
    }

    @Override
    public Builder cxcEmail(String cxcEmail) {
      return this;
    }

    @Override
    public Builder cxcHours(String cxcHours) {
      return this;
    }

    @Override
    public Builder cxcPhone(String cxcPhone) {
      return this;
    }

    @Override
    public Builder cycle(String cycle) {
      return this;
    }

    @Override
    public Builder cycleHandoff(boolean cycleHandoff) {
      return this;
    }

    @Override
    public Builder cycleState(String cycleState) {
      return this;
    }

    @Override
    public Builder delayed(boolean delayed) {
      return this;
    }

    @Override
    public Builder delayedTime(String delayedTime) {
      return this;
    }

    @Override
    public Builder description(String description) {
      return this;
    }

    @Override
    public Builder linkedApplianceId(Integer linkedApplianceId) {
      return this;
    }

    @Override
    public Builder linkedApplianceParentId(int linkedApplianceParentId) {
      return this;
    }

    @Override
    public Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
      return this;
    }

    @Override
    public Builder m2mDeviceId(String m2mDeviceId) {
      return this;
    }

    @Override
    public Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
      return this;
    }

    @Override
    public Builder modelNumber(String modelNumber) {
      return this;
    }

    @Override
    public Builder nestActive(boolean nestActive) {
      return this;
    }

    @Override
    public Builder realTimePowerReading(int realTimePowerReading) {
      return this;
    }

    @Override
    public Builder replenishmentModelNumber(String replenishmentModelNumber) {
      return this;
    }

    @Override
    public Builder serialNumber(String serialNumber) {
      return this;
    }

    @Override
    public Builder state(State state) {
      return this;
    }

    @Override
    public Builder updatedDate(DateTime updatedDate) {
      return this;
    }
  }
}
