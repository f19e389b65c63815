/*
 * Models an oven appliance built on TemperatureAndTimeAppliance. It sorts each unit into oven
 * families by matching its data model key, full model number or truncated model number against
 * fixed string lists, and picks icon drawables from the result. Recipe ids, cavity temperature,
 * the remote-control flag, the cook-time-complete action and cycle settings are read from entity
 * attributes or shadow values by fixed key names, while door, light and vacation status are kept
 * in fields. Instances come from the public constructor or from the nested Builder, whose build()
 * passes itself to a private constructor that copies the oven-specific values.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.OvenLightAppliance;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class CTOOven
    extends TemperatureAndTimeAppliance
    implements RemoteControlAppliance, VacationAssistAppliance, CookTimeCompleteActionAppliance,
    DoorAjarAppliance, OvenLightAppliance {
  /**
   * Matched against the data model key in isVSIOven, which checks containment in both directions.
   */
  private static List<String> WP_VSI_MODELS = new ArrayList<String>
      (Arrays.asList("DDM_COOKING_VSI"));

  private static List<String> WP_VESTA_MODELS = new ArrayList<String>
      (Arrays.asList("DDM_COOKING_VESTA"));

  /**
   * Includes every combo entry as well, so any key that isMinervaComboOven accepts also makes
   * isMinervaOven true.
   */
  private static List<String> WP_MINERVA_BIO_MODELS = new ArrayList<String>
      (Arrays.asList("DDM_COOKING_MINERVA_COMBO_BIO", "DDM_COOKING_MINERVA_COMBO_BIO5",
          "DDM_COOKING_MINERVA_COMBO_BIO7", "DDM_COOKING_MINERVA_COMBO_BIO9",
          "DDM_COOKING_MINERVA_DOUBLE_BIO", "DDM_COOKING_MINERVA_DOUBLE_BIO5",
          "DDM_COOKING_MINERVA_DOUBLE_BIO7", "DDM_COOKING_MINERVA_DOUBLE_BIO9",
          "DDM_COOKING_MINERVA_SINGLE_BIO", "DDM_COOKING_MINERVA_SINGLE_BIO5",
          "DDM_COOKING_MINERVA_SINGLE_BIO7", "DDM_COOKING_MINERVA_SINGLE_BIO9",
          "DDM_COOKING_Minerva7Combo_V27"));

  private static List<String> WP_MINERVA_COMBO_MODELS = new ArrayList<String>
      (Arrays.asList("DDM_COOKING_MINERVA_COMBO_BIO", "DDM_COOKING_MINERVA_COMBO_BIO5",
          "DDM_COOKING_MINERVA_COMBO_BIO7", "DDM_COOKING_MINERVA_COMBO_BIO9",
          "DDM_COOKING_Minerva7Combo_V27"));

  /**
   * Matched against the truncated model number, not the data model key, in isVSI2ElectricOven; the
   * gas and Vesta lists below are used the same way by their own checks.
   */
  private static List<String> WP_VSI2_ELECTRIC_MODELS = new ArrayList<String>
      (Arrays.asList("WEE750H0H", "YWEE750H0H", "WEE950H0H", "YWEE950H0H", "WEEA50H0H",
          "YWEEA50H0H", "WEEA25H0H"));

  private static List<String> WP_VSI2_GAS_MODELS = new ArrayList<String>
      (Arrays.asList("WEG750H0H", "WEG950L0H", "WEGA50H0H", "WEGA25H0H"));

  private static List<String> WP_VESTA_ELECTRIC_MODELS = new ArrayList<String>
      (Arrays.asList("WFE975H0H", "YWFE975H0H", "WFEA75H0H", "YWFEA75H0H"));

  private static List<String> WP_VESTA_GAS_MODELS = new ArrayList<String>
      (Arrays.asList("WFG975L0H", "WFGA75H0H", "WFG975H0H"));

  /**
   * Matched against the full model number in isCTOOven, unlike the family lists above, which use
   * the data model key or the truncated model number.
   */
  private static List<String> WP_OVEN_CTO_MODELS = new ArrayList<String>
          (Arrays.asList("WLSCOG1JOB", "WLCSV100JB0"));

  /**
   * Holds whatever list setFavCycles received; it stays null until that setter is called.
   */
  private List<DownloadAndGoCycle> favCycles;

  private int mTemperatureCurrentOven;

  private int mTemperatureMinRefrigerator;

  private int mTemperatureMaxRefrigerator;

  /**
   * Null unless the builder or setDoorAjarStatus supplied a value; isDoorAjar then reports false.
   */
  private DoorAjarStatus mDoorAjarStatus;

  private OvenLightStatus mOvenLightStatus;

  /**
   * Must be non-null before isVacationAssistOn is called, because that method dereferences it
   * directly.
   */
  private VacationAssistStatus mVacationAssistStatus;

  /**
   * Written by setCookTimeCompleteAction, but getCookTimeCompleteAction reads the entity attribute
   * instead of this field.
   */
  private String mCookTimeCompleteActionType;

  /**
   * Tests whether the data model key contains any Minerva entry; a null or empty key gives false.
   * For example, a key containing "DDM_COOKING_MINERVA_SINGLE_BIO7" already contains
   * "DDM_COOKING_MINERVA_SINGLE_BIO", so the loop returns true at that entry.
   */
  public boolean isMinervaOven() {
    String der = getDateModelKey();
    if (!TextUtils.isEmpty(der)) {
      for (int i = 0; i < WP_MINERVA_BIO_MODELS.size(); i++) {
        if (der.contains(WP_MINERVA_BIO_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isCTOOven() {
    // Matches when the model number contains one of the CTO model numbers. A null or empty model
    // number returns false.
    String der = getModelNumber();
    if (!TextUtils.isEmpty(der)) {
      for (int i = 0; i < WP_OVEN_CTO_MODELS.size(); i++) {
        // For example, the model number "WLCSV100JB0X" contains "WLCSV100JB0" and returns true.
        if (der.contains(WP_OVEN_CTO_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Uses the same substring test as isMinervaOven, but only against the combo subset.
   */
  public boolean isMinervaComboOven() {
    String der = getDateModelKey();
    if (!TextUtils.isEmpty(der)) {
      for (int i = 0; i < WP_MINERVA_COMBO_MODELS.size(); i++) {
        if (der.contains(WP_MINERVA_COMBO_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  public List<DownloadAndGoCycle> getFavCycles() {
    return favCycles;
  }

  public void setFavCycles(List<DownloadAndGoCycle> favCycles) {
    this.favCycles = favCycles;
  }

  /**
   * Checks containment in both directions: if the list entry is longer than the key, the key must
   * occur inside the entry; otherwise the entry must occur inside the key. For example, the
   * 11-character key "DDM_COOKING" is shorter than "DDM_COOKING_VSI" and occurs inside it, so it
   * returns true. A key of "DDM_COOKING_VSI_V2" contains the entry and also returns true.
   */
  public boolean isVSIOven() {
    String mn = getDateModelKey();
    if (TextUtils.isEmpty(mn)) {
      return false;
    }
    for (int i = 0; i < WP_VSI_MODELS.size(); i++) {
      if (WP_VSI_MODELS.get(i).length() > mn.length()) {
        if (WP_VSI_MODELS.get(i).contains(mn)) {
          return true;
        }
      } else {
        if (mn.contains(WP_VSI_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean isVSI2Oven() {
    return isVSIOven();
  }

  public CTOOven(String modelKey, int accountId, String modelNumber,
                         int dateTimeMode, String dateTime, String brand, String category) {
    super(modelKey, accountId, modelNumber, dateTimeMode, dateTime, brand, category);
  }

  /**
   * Returns a boxed Boolean that is always true or false, never null, so callers can unbox it
   * safely in conditions.
   */
  public Boolean isVestaOven() {
    String mn = getDateModelKey();
    if (!TextUtils.isEmpty(mn)) {
      for (int i = 0; i < WP_VESTA_MODELS.size(); i++) {
        if (mn.contains(WP_VESTA_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Needs a non-null truncated model number, because its length is read without a check. An empty
   * string matches, since every entry is longer and String.contains("") is true. For example,
   * "WFE975H" (7 chars) is shorter than "WFE975H0H" (9 chars) and occurs inside it, so it returns
   * true.
   */
  public boolean isVestaElectricOven() {
    String mn = getTruncatedModelNumber();
    for (int i = 0; i < WP_VESTA_ELECTRIC_MODELS.size(); i++) {
      if (WP_VESTA_ELECTRIC_MODELS.get(i).length() > mn.length()) {
        if (WP_VESTA_ELECTRIC_MODELS.get(i).contains(mn)) {
          return true;
        }
      } else {
        if (mn.contains(WP_VESTA_ELECTRIC_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * For example, "WFGA75H0H" has the same length as the entry, so the else branch runs and
   * contains() matches the equal string.
   */
  public boolean isVestaGasOven() {
    String mn = getTruncatedModelNumber();
    for (int i = 0; i < WP_VESTA_GAS_MODELS.size(); i++) {
      if (WP_VESTA_GAS_MODELS.get(i).length() > mn.length()) {
        if (WP_VESTA_GAS_MODELS.get(i).contains(mn)) {
          return true;
        }
      } else {
        if (mn.contains(WP_VESTA_GAS_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * For example, "YWEE950H0H1" is longer than "YWEE950H0H" and contains it, so it returns true;
   * the shorter entry "WEE950H0H" would also match.
   */
  public boolean isVSI2ElectricOven() {
    String mn = getTruncatedModelNumber();
    for (int i = 0; i < WP_VSI2_ELECTRIC_MODELS.size(); i++) {
      if (WP_VSI2_ELECTRIC_MODELS.get(i).length() > mn.length()) {
        if (WP_VSI2_ELECTRIC_MODELS.get(i).contains(mn)) {
          return true;
        }
      } else {
        if (mn.contains(WP_VSI2_ELECTRIC_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * For example, the truncated model "WEG750H0H" equals an entry and returns true; "WEE750H0H"
   * matches none of these gas entries and returns false.
   */
  public boolean isVSI2GasOven() {
    String mn = getTruncatedModelNumber();
    for (int i = 0; i < WP_VSI2_GAS_MODELS.size(); i++) {
      if (WP_VSI2_GAS_MODELS.get(i).length() > mn.length()) {
        if (WP_VSI2_GAS_MODELS.get(i).contains(mn)) {
          return true;
        }
      } else {
        if (mn.contains(WP_VSI2_GAS_MODELS.get(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A null or empty shadow value gives 0. A non-numeric value makes Integer.parseInt throw
   * NumberFormatException, which this method does not catch.
   */
  public int getTemperatureCurrentOvenUpperCavity() {
    String temperature = getShadowValueFromDDM(this, "OvenUpperCavity_DisplStatusDisplayTemp");
    if (!TextUtils.isEmpty(temperature)) {
      return Integer.parseInt(temperature);
    }
    return 0;
  }

  /**
   * Any value other than null or "0" (compared ignoring case) counts as a recipe, including an
   * empty string. Exceptions from the lookup are printed and the method returns false.
   */
  @Override
  public boolean ifRecipeIsFromYummly() {
    try {
      String mn = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
      //Return true if recipe ID does not equal "0".
      if (mn != null && !mn.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Uses the same rule as ifRecipeIsFromYummly, applied to the upper cavity's custom cycle id.
   */
  @Override
  public boolean ifRecipeRunningInUpperCavity() {
    try {
      String mn = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
      //Return true if recipe ID does not equals "0".
      if (mn != null && !mn.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Uses the same rule, applied to the lower cavity's custom cycle id; hasLowerCavity tells
   * whether that entity exists.
   */
  @Override
  public boolean ifRecipeRunningInLowerCavity() {
    try {
      String mn = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
      //Return true if recipe ID does not equals "0".
      if (mn != null && !mn.equalsIgnoreCase("0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Returns false when the attribute is absent, because false is passed as the default.
   */
  public boolean isOvenRemoteControlEnabled() {
    return getEntityAttributeBoolean("XCat", "XCat_RemoteSetRemoteControlEnable", false);
  }

  @Override
  public boolean isDoorAjar() {
    return mDoorAjarStatus == DoorAjarStatus.OPEN;
  }

  @Override
  public DoorAjarStatus getDoorAjarStatus() {
    return mDoorAjarStatus;
  }

  @Override
  public void setDoorAjarStatus(DoorAjarStatus doorAjarStatus) {
    mDoorAjarStatus = doorAjarStatus;
  }

  @Override
  public void setOvenLightStatus(OvenLightStatus ovenLightStatus) {
    mOvenLightStatus = ovenLightStatus;
  }

  @Override
  public OvenLightStatus getOvenLightStatus() {
    return mOvenLightStatus;
  }

  /**
   * Reads from the "Compartment" entity and defaults to an empty string. getRemoteControlState and
   * setRemoteControlState both go through this attribute, so a state written by
   * setRemoteControlState is read back by getRemoteControlState.
   */
  @Override
  public String getStartPauseAllowed() {
    return getEntityAttributeString("Compartment", "StartPauseAllowed", "");
  }

  @Override
  public void setStartPauseAllowed(String value) {
    setEntityAttributeValue("Compartment", "StartPauseAllowed", value);
  }

  @Override
  public RemoteControlState getRemoteControlState() {
    return RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
  }

  @Override
  public void setRemoteControlState(RemoteControlState rcState) {
    setStartPauseAllowed(rcState.getServerValue());
  }

  /**
   * Sets the generic VSI drawable for both sizes. getIconResId and getIconLargeResId below
   * override the values they return, so these stored ids act only as fallbacks.
   */
  @Override
  protected void setupIcons() {
    setIconResId(R.drawable.vsi_appliance_detail);
    setIconLargeResId(R.drawable.vsi_appliance_detail);
  }

  @Override
  public int getIconResId() {
    // A CTO match on the full model number wins over the icon stored by setupIcons.
    if (isCTOOven()) {
      return R.drawable.cto_view;
    }
    return super.getIconResId();
  }

  /**
   * Families are tested in a fixed order: Minerva, then Vesta, then VSI2. The first family that
   * matches is the only one whose subtypes are tried. If that family has no matching subtype, or
   * no family matches, the generic VSI drawable is returned. For example, a key containing
   * "DDM_COOKING_VESTA" with truncated model "WFG975L0H" fails the electric check, passes the gas
   * check and returns vesta_gas_detail.
   */
  @Override
  public int getIconLargeResId() {
    if (isMinervaOven()) {
      if (isMinervaSingle()) {
        return R.drawable.minerva_single_detail;
      } else if (isMinervaDouble()) {
        return R.drawable.minerva_double_appliance_header;
      } else if (isMinervaCombo()) {
        return R.drawable.minerva_combo_appliance_header;
      }
    } else if (isVestaOven()) {
      if (isVestaElectricOven()) {
        return R.drawable.vesta_electric_detail;
      } else if (isVestaGasOven()) {
        return R.drawable.vesta_gas_detail;
      }
    } else if (isVSI2Oven()) {
      if (isVSI2ElectricOven()) {
        return R.drawable.vsi_electric_detail;
      } else if (isVSI2GasOven()) {
        return R.drawable.vsi_gas_detail;
      }
    }

    return R.drawable.vsi_appliance_detail;
  }

  /**
   * True when an entity named "OvenLowerCavity" is present; the lower-cavity recipe check reads
   * from that entity.
   */
  public boolean hasLowerCavity() {
    return hasEntity("OvenLowerCavity");
  }

  @Override
  public SupplyItemLiteral getOvenLightSupply() {
    return getSupplyByType(SupplyItemLiteral.SupplyType.OVEN_LIGHT);
  }

  @Override
  public boolean isVacationAssistOn() {
    return mVacationAssistStatus.toBoolean();
  }

  @Override
  public VacationAssistStatus getVacationAssistStatus() {
    return mVacationAssistStatus;
  }

  @Override
  public void setVacationAssistStatus(VacationAssistStatus status) {
    mVacationAssistStatus = status;
  }

  /**
   * Writes the action both to the field and to the upper cavity entity attribute; only the
   * attribute is read back by the getter.
   */
  @Override
  public void setCookTimeCompleteAction(String cookTimeCompleteActionType) {
    mCookTimeCompleteActionType = cookTimeCompleteActionType;
    setEntityAttributeValue("OvenUpperCavity", "OvenUpperCavity_OpSetCookTimeCompleteAction", cookTimeCompleteActionType);
  }

  @Override
  public String getCookTimeCompleteAction() {
    // When the attribute is absent, the getter returns "ProcessCmpltActionTurnOff".
    return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_OpSetCookTimeCompleteAction",
            "ProcessCmpltActionTurnOff");
  }

  /**
   * Returns null when the upper cavity has no doneness attribute; getCycleWeight, getFoodAmount
   * and getPan follow the same rule for their own attributes.
   */
  public String getDoneness()
  {
    return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetDoneness", null);
  }
  public String getCycleWeight()
  {
    return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetWeight", null);
  }

  public String getFoodAmount() {
    return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetAmount", null);
  }

  public String getPan() {
    return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetPan", null);
  }

  /**
   * Fluent builder in which each setter returns the builder for chaining. Shared settings go to
   * the parent builder, and oven-specific values stay in the fields below until build(). The
   * setters declared to return Appliance.Builder lose the CTOOven.Builder type in a chain, so
   * oven-specific setters must be called before them.
   */
  public static class Builder extends TemperatureAndTimeAppliance.Builder<Builder, CTOOven> {
    private int mTemperatureCurrentOven;

    private int mTemperatureMinRefrigerator;

    private int mTemperatureMaxRefrigerator;

    private DoorAjarStatus mDoorAjarStatus;

    private OvenLightStatus mOvenLightStatus;

    private VacationAssistStatus mVacationAssistStatus;

    private String mCookTimeCompleteActionType;

    public Builder(String datamodelKey, int accountId, String modelNumber, int dateTimeMode,
                   String dateTime, String brand, String category) {
      super(datamodelKey, accountId, modelNumber, dateTimeMode, dateTime, brand, category);
    }

    @Override
    public Builder temperatureUnits(TemperatureUnit temperatureUnits) {
      super.setTemperatureUnits(temperatureUnits);

      return this;
    }

    @Override
    public Builder modelNumber(String modelNumber) {
      super.setModelNumber(modelNumber);

      return this;
    }

    /**
     * Ignores its argument; delayed, delayedTime, odometer, timeRemainingOnCycle and m2mDeviceId
     * do the same.
     */
    @Override
    public Builder description(String description) {
      // nothing to do...
      return this;
    }

    @Override
    public Appliance.Builder dataModelKey(String modelKey) {
      super.setDataModelKey(modelKey);

      return this;
    }

    @Override
    public Builder replenishmentModelNumber(String replenishModelNumber) {
      super.setReplenishmentModelNumber(replenishModelNumber);

      return this;
    }

    @Override
    public Builder dateTime(String dateTime) {
      super.setDateTime(dateTime);

      return this;
    }

    @Override
    public Builder dateTimeMode(int dateTimeMode) {
      super.setDateTimeMode(dateTimeMode);

      return this;
    }

    @Override
    public Builder accountId(int accountId) {
      super.setAccountId(accountId);

      return this;
    }

    @Override
    public Builder serialNumber(String serialNumber) {
      super.setSerialNumber(serialNumber);

      return this;
    }

    @Override
    public Builder cycle(String cycle) {
      super.setCycleDisplayName(cycle);

      return this;
    }

    @Override
    public Appliance.Builder state(State state) {
      super.setState(state);

      return this;
    }

    @Override
    public Builder cycleState(String cycleState) {
      super.setCycleState(cycleState);

      return this;
    }

    @Override
    public Appliance.Builder delayed(boolean delayed) {
      // not applicable to the CTO Oven
      return this;
    }

    @Override
    public Appliance.Builder delayedTime(String delayedTime) {
      // not applicable to the CTO Oven
      return this;
    }

    @Override
    public Builder odometer(int odometer) {
      // nothing to do...
      return this;
    }

    @Override
    public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
      // nothing to do...
      return this;
    }

    @Override
    public Builder brand(String brand) {
      super.setBrand(brand);

      return this;
    }

    @Override
    public Builder cxcPhone(String cxcPhone) {
      super.setCxcPhone(cxcPhone);
      return this;
    }

    @Override
    public Builder cxcEmail(String cxcEmail) {
      super.setCxcEmail(cxcEmail);
      return this;
    }

    @Override
    public Builder cxcHours(String cxcHours) {
      super.setCxcHours(cxcHours);
      return this;
    }

    @Override
    public Builder createdDate(DateTime time) {
      super.setCreatedDate(time);

      return this;
    }

    @Override
    public Builder updatedDate(DateTime time) {
      super.setUpdatedDate(time);

      return this;
    }

    @Override
    public Builder category(String category) {
      super.setCategory(category);

      return this;
    }

    @Override
    public Builder linkedApplianceId(Integer linkedApplianceId) {
      super.setLinkedApplianceId(linkedApplianceId);
      return this;
    }

    @Override
    public Builder linkedApplianceParentId(int applianceParentId) {
      super.setLinkedApplianceParentId(applianceParentId);
      return this;
    }

    @Override
    public Builder cycleHandoff(boolean cycleHandoff) {
      super.setCycleHandoff(cycleHandoff);
      return this;
    }

    /**
     * Values set here reach the oven only through the private constructor called by build().
     */
    public Builder temperatureCurrentOven(int temperatureCurrentOven) {
      mTemperatureCurrentOven = temperatureCurrentOven;

      return this;
    }

    public Builder temperatureMaxRefrigerator(int temperatureMaxRefrigerator) {
      mTemperatureMaxRefrigerator = temperatureMaxRefrigerator;

      return this;
    }

    public Builder temperatureMinRefrigerator(int temperatureMinRefrigerator) {
      mTemperatureMinRefrigerator = temperatureMinRefrigerator;

      return this;
    }

    public Builder doorAjarStatus(DoorAjarStatus status) {
      mDoorAjarStatus = status;

      return this;
    }

    public Builder ovenLightStatus(OvenLightStatus status) {
      mOvenLightStatus = status;

      return this;
    }

    public Builder vacationAssistStatus(VacationAssistStatus status) {
      mVacationAssistStatus = status;

      return this;
    }

    public Builder cookTimeCompleteAction(String cookTimeCompleteActionType) {
      mCookTimeCompleteActionType = cookTimeCompleteActionType;

      return this;
    }

    /**
     * The private constructor copies the builder's fields, so changing the builder after build()
     * does not change the fields of an oven already built.
     */
    @Override
    public CTOOven build() {
      return new CTOOven(this);
    }

    @Override
    public Builder realTimePowerReading(int realtimePowerReaading) {
      super.setRealTimePowerReading(realtimePowerReaading);

      return this;
    }

    @Override
    public Builder nestActive(boolean nestActive) {
      super.setNestActive(nestActive);

      return this;
    }

    @Override
    public Appliance.Builder m2mDeviceId(String deviceId) {
      // nothing to do...
      return this;
    }

    @Override
    public Builder m2mIBMDeviceId(String deviceId) {
      super.setM2mIBMDeviceId(deviceId);
      return this;
    }

    @Override
    public Builder m2mArrayentDeviceId(String deviceId) {
      super.setM2mArrayentDeviceId(deviceId);
      return this;
    }

    @Override
    public Builder applianceDataObject(ApplianceDataObject dataObject) {
      super.setApplianceDataObject(dataObject);

      return this;
    }

    @Override
    public Builder applianceDataModel(ApplianceDataModel dataModel) {
      super.setApplianceDataModel(dataModel);

      return this;
    }
  }

  /**
   * Runs the parent builder constructor first, then copies each oven-specific value. Fields left
   * unset in the builder arrive as 0 or null; a null vacation status makes isVacationAssistOn
   * fail.
   */
  private CTOOven(Builder builder) {
    super(builder);

    mTemperatureCurrentOven = builder.mTemperatureCurrentOven;
    mTemperatureMaxRefrigerator = builder.mTemperatureMaxRefrigerator;
    mTemperatureMinRefrigerator = builder.mTemperatureMinRefrigerator;
    mDoorAjarStatus = builder.mDoorAjarStatus;
    mOvenLightStatus = builder.mOvenLightStatus;
    mVacationAssistStatus = builder.mVacationAssistStatus;
    mCookTimeCompleteActionType = builder.mCookTimeCompleteActionType;
  }
}
