/*
 * Models an appliance whose settings and status are held as DDM attributes and shadow values, and
 * maps each feature onto the attribute names one of three hardware families uses. Almost every
 * getter and setter first picks a branch with is3XRefrigerator(), then isBellaRefrigerator(), then
 * a default family, and inside the 3X branch often checks for a model number ending in Z01.
 * Temperatures are stored as system values and converted to and from display values through
 * getTemperatureUnits(), so setters expect on-screen numbers. Labels come from CMS literals or a
 * lazily created Translator, with string resources as fallback. getTemperatureRulesets() turns
 * capability JSON into ordered per-compartment rule lists.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.SilverIconFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WashableFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each status interface (vacation assist, air filter, door ajar, silver filter, washable filter)
 * is satisfied by converting its enum to or from a server string and routing that string to the
 * attribute name of the detected family.
 */
public class AirConditioner extends TemperatureAppliance
		implements VacationAssistAppliance, AirFilterAppliance, DoorAjarAppliance, SilverIconFilterAppliance,
		WashableFilterAppliance {

	/**
	 * Consulted only by getTruncatedModelNumber(). Because this is a mutable static list, a change
	 * to it affects every instance.
	 */
	private static List<String> WP_AIRCONDITIONER_MODELS = new ArrayList<String>(
			Arrays.asList("JFFCC72EFS", "WRFA94CIHZ", "WRF984CIHZ", "WRF984CIHV", "WRFA94CIHN", "WRF984CIHZ00",
					"WRF984CIHV00", "WRFA94CIHZ00", "WRFA94CIHN00"));

	/**
	 * Always installs a fresh, empty ApplianceDataObject after the superclass constructor has run,
	 * so an instance built this way never starts with a null data object.
	 */
	public AirConditioner(String modelNumber, int accountId, String serialNumber, int dateTimeMode, String dateTime,
			String dataModelKey, String category) {
		super(modelNumber, accountId, serialNumber, dateTimeMode, dateTime, dataModelKey, category);
		ApplianceDataObject applianceDataObject = new ApplianceDataObject();
		this.setApplianceDataObject(applianceDataObject);
	}

	/**
	 * Built on first use by getTranslator() and reused for the life of the appliance; neither the
	 * builder nor the constructors set it.
	 */
	private Translator mTranslator;
	/* Builder Class */
	public static class Builder extends TemperatureAppliance.Builder<AirConditioner.Builder, AirConditioner> {

		/**
		 * Each fluent setter stores its value through the TemperatureAppliance.Builder setter and
		 * returns this. build() passes the builder to the private constructor, which adds a data
		 * object only if none was supplied.
		 */
		public Builder(String modelNumber, int dateTimeMode, String serialNumber, int accountId, String dateTime,
				String dataModelKey, String category) {
			super(modelNumber, dateTimeMode, serialNumber, accountId, dateTime, dataModelKey, category);
		}

		@Override
		public AirConditioner build() {
			return new AirConditioner(this);
		}

		@Override
		public Builder modelNumber(String modelNumber) {
			super.setModelNumber(modelNumber);

			return this;
		}

		@Override
		public Builder replenishmentModelNumber(String replenishmentModelNumber) {
			super.setReplenishmentModelNumber(replenishmentModelNumber);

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

		/**
		 * The cycle value is stored as the cycle display name.
		 */
		@Override
		public Builder cycle(String cycle) {
			super.setCycleDisplayName(cycle);

			return this;
		}

		/**
		 * Declared to return the base Appliance.Builder type, so a chain that continues after
		 * state() sees only the base builder's methods unless it is cast back.
		 */
		@Override
		public Appliance.Builder state(Appliance.State state) {
			super.setState(state);

			return this;
		}

		@Override
		public Builder cycleState(String cycleState) {
			super.setCycleState(cycleState);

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
		public Builder createdDate(DateTime createdDate) {
			super.setCreatedDate(createdDate);

			return this;
		}

		@Override
		public Builder updatedDate(DateTime updatedDate) {
			super.setUpdatedDate(updatedDate);

			return this;
		}

		@Override
		public Builder linkedApplianceId(Integer linkedApplianceId) {
			super.setLinkedApplianceId(linkedApplianceId);

			return this;
		}

		@Override
		public Builder linkedApplianceParentId(int parentApplianceId) {
			super.setLinkedApplianceParentId(parentApplianceId);

			return this;
		}

		@Override
		public Builder cycleHandoff(boolean cycleHandoff) {
			super.setCycleHandoff(cycleHandoff);

			return this;
		}

		@Override
		public Builder realTimePowerReading(int realTimePowerReading) {
			super.setRealTimePowerReading(realTimePowerReading);

			return this;
		}

		@Override
		public Builder nestActive(boolean nestActive) {
			super.setNestActive(nestActive);

			return this;
		}

		@Override
		public Builder delayed(boolean delayed) {
			super.setDelayed(delayed);

			return this;
		}

		@Override
		public Builder delayedTime(String delayedTime) {
			super.setDelayedTime(delayedTime);

			return this;
		}

		@Override
		public Builder m2mDeviceId(String m2mDeviceId) {
			super.setM2mDeviceId(m2mDeviceId);

			return this;
		}

		@Override
		public Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
			super.setM2mIBMDeviceId(m2mIBMDeviceId);

			return this;
		}

		@Override
		public Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
			super.setM2mArrayentDeviceId(m2mArrayentDeviceId);

			return this;
		}

		@Override
		public Builder applianceDataObject(ApplianceDataObject data) {
			super.setApplianceDataObject(data);

			return this;
		}

		@Override
		public Builder applianceDataModel(ApplianceDataModel data) {
			super.setApplianceDataModel(data);

			return this;
		}

		/**
		 * Accepts a description but stores nothing and returns the builder unchanged, so a
		 * description given here never reaches the appliance.
		 */
		@Override
		public Builder description(String description) {
			return this;
		}

		@Override
		public Builder category(String category) {
			super.setCategory(category);

			return this;
		}

		/**
		 * Like state(), returns the base builder type, which narrows what can be chained after it.
		 */
		@Override
		public Appliance.Builder dataModelKey(String dataModelKey) {
			super.setDataModelKey(dataModelKey);

			return this;
		}
	}

	/**
	 * Unlike the public constructor, this keeps a data object supplied through
	 * applianceDataObject() and only creates an empty one when the builder left it null.
	 */
	private AirConditioner(Builder builder) {
		super(builder);
		if(this.getApplianceDataObject() == null) {
			ApplianceDataObject applianceDataObject = new ApplianceDataObject();
			this.setApplianceDataObject(applianceDataObject);
		}
	}

	/**
	 * The 3X check runs first, so a device that also matches the Bella check shows the 3X image.
	 * Every other device uses the superclass icon.
	 */
	@Override
	public int getIconResId() {
		if (is3XRefrigerator()) {
			return R.drawable.refrigrator_3x_detail;
		}
		if (isBellaRefrigerator()) {
			return R.drawable.bella_white_appliance_detail;
		}
		return super.getIconResId();
	}

	/**
	 * Returns the truncated model number, dropping one more trailing character for the listed models.
	 */
	@Override
	public String getTruncatedModelNumber() {
		String trimmedNo = super.getTruncatedModelNumber();
		// Null or empty results are returned as they are. Example: if the superclass yields
		// "WRF984CIHZ0", dropping the last character gives "WRF984CIHZ", which is listed, so the
		// shorter string is returned; "ABC1" gives "ABC", which is not listed, so "ABC1" is kept.
		if (trimmedNo != null && trimmedNo.length() > 0) {
			String modelNumberWithoutLastCharacter = trimmedNo.substring(0, trimmedNo.length() - 1);
			if (WP_AIRCONDITIONER_MODELS.contains(modelNumberWithoutLastCharacter)) {
				trimmedNo = modelNumberWithoutLastCharacter;
			}
		}
		return trimmedNo;
	}

	/**
	 * For 3X the pantry counts as present when its target-temperature shadow value exists. Bella
	 * and the default family check for a PantryCompartment DDM attribute instead.
	 */
	public boolean hasPantry() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Pantry_OpSetTargetTemp") != null;
		} else {
			return hasDDMAttribute("PantryCompartment");
		}
	}

	/**
	 * For 3X the name "Freezer" is special-cased as a DDM attribute check, and any other entity
	 * needs a TargetTemp attribute. Bella needs an OpSetTargetTemp attribute on the entity.
	 */
	public boolean hasValidTemperature(String entity) {
		if (is3XRefrigerator()) {
			if (entity.equals("Freezer"))
				return hasDDMAttribute("Freezer_OpSetTargetTemp");
			else
				return hasAttribute(entity, "TargetTemp");
		} else if (isBellaRefrigerator()) {
			if (hasAttribute(entity, "OpSetTargetTemp")) {
				return true;
			}
		} else {
			// Default family: all three refrigerator keys must exist and the current setting must
			// lie inside the inclusive range. Example: min 33, current 37, max 45 gives true;
			// current 46 gives false.
			if (hasDDMAttribute("CurrentTempSettingRefrigerator")
					&& hasDDMAttribute("MinTempRefrigerator")
					&& hasDDMAttribute("MaxTempRefrigerator")) {
				int CurrentTempSettingRefrigerator = getTempValue("CurrentTempSettingRefrigerator");
				int MinTempSettingRefrigerator = getTempValue("MinTempRefrigerator");
				int MaxTempSettingRefrigerator = getTempValue("MaxTempRefrigerator");

				if (MinTempSettingRefrigerator <= CurrentTempSettingRefrigerator && CurrentTempSettingRefrigerator <= MaxTempSettingRefrigerator) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null or empty shadow value yields 0. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException to the caller.
	 */
	public int getTempValue(String valueName) {
		int tempvalue = 0;
		String temp = getShadowValueFromDDM(this, valueName);
		if ((temp != null) && (!temp.isEmpty())) {
			tempvalue = Integer.parseInt(temp);
		}
		return tempvalue;
	}

	/**
	 * For 3X only the Freezer_OpSetTargetTemp DDM attribute is needed. Every other family, Bella
	 * included, runs the min/current/max range check on the freezer keys.
	 */
	public boolean hasValidTemperatureFreezer(String entity) {
		if (is3XRefrigerator()) {
			if (hasDDMAttribute("Freezer_OpSetTargetTemp")) {
				return true;
			}
		} else {
			if (hasDDMAttribute("CurrentTempSettingFreezer")
					&& hasDDMAttribute("MinTempFreezer")
					&& hasDDMAttribute("MaxTempFreezer")) {
				int CurrentTempSettingFreezer = getTempValue("CurrentTempSettingFreezer");
				int MinTempSettingFreezer = getTempValue("MinTempFreezer");
				int MaxTempSettingFreezer = getTempValue("MaxTempFreezer");

				// Both bounds are inclusive: min -6, current -6, max 6 passes. An attribute can
				// exist while its shadow value is absent; that value counts as 0 through
				// getTempValue() and passes whenever 0 lies inside the range.
				if (MinTempSettingFreezer <= CurrentTempSettingFreezer
						&& CurrentTempSettingFreezer <= MaxTempSettingFreezer) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Humidity support is signalled only by the presence of the Sys_OpSetTargetHumidity DDM
	 * attribute, with no family branching.
	 */
	@Override
	public boolean hasValidTemperatureHumadity() {
		return hasDDMAttribute("Sys_OpSetTargetHumidity");
	}

	/**
	 * Air-conditioner temperature support is likewise just the presence of Sys_OpSetTargetTemp.
	 */
	@Override
	public boolean hasValidTemperatureAirConditioner() {
		return hasDDMAttribute("Sys_OpSetTargetTemp");
	}

	/**
	 * 3X checks the pantry target shadow value and Bella the Pantry_OpSetTargetTemp attribute. The
	 * default family delegates to hasValidTemperature(), which in that family runs the
	 * refrigerator range check.
	 */
	public boolean hasValidTemperaturePantry() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Pantry_OpSetTargetTemp") != null;
		} else if (isBellaRefrigerator()) {
			return hasDDMAttribute("Pantry_OpSetTargetTemp");
		} else {
			return hasValidTemperature("PantryCompartment");
		}

	}

	/**
	 * Converts an on-screen value into the stored value, using whatever unit getTemperatureUnits()
	 * reports at call time.
	 */
	public int getSystemTemperature(int displayTemperature) {
		return getSystemTempFromDisplayTemp(displayTemperature, getTemperatureUnits());
	}

	public int getDisplayTemperature(int systemTemperature) {
		return getDisplayTempFromSystemTemp(getTemperatureUnits(), systemTemperature);
	}

	/**
	 * The min and max variants delegate to getDisplayTemperature(), so range ends are converted
	 * exactly like the current setting.
	 */
	public int getDisplayTemperatureMin(int systemTemperature) {
		return getDisplayTemperature(systemTemperature);
	}

	public int getDisplayTemperatureMax(int systemTemperature) {
		return getDisplayTemperature(systemTemperature);
	}

	/**
	 * Converts to a system value before writing, so callers pass the number shown on screen, never
	 * the stored one.
	 */
	public void setDisplayTemperatureAttribute(String entity, String attribute, int displayTemperature) {
		setEntityAttributeValue(entity, attribute, getSystemTemperature(displayTemperature));
	}

	/**
	 * 3X models ending in Z01 and all Bella devices read OpSetTargetTemp. Other 3X models and most
	 * default-family entities read TargetTemp. Each read passes 0 as the fallback.
	 */
	public int getSystemTemperatureAttribute(String entity) {
		String attribute = "TargetTemp";
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return getEntityAttributeInteger(entity, "OpSetTargetTemp", 0);
			} else {
				attribute = "TargetTemp";
			}
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeInteger(entity, "OpSetTargetTemp", 0);
		} else {
			// In the default family these two names are DDM shadow keys rather than entity names,
			// so their values are parsed directly, with null or empty giving 0.
			if (entity.equals("CurrentTempSettingFreezer") || entity.equals("CurrentTempSettingRefrigerator")) {
				int tempvalue = 0;
				String temp = getShadowValueFromDDM(this, entity);
				if ((temp != null) && (!temp.isEmpty())) {
					tempvalue = Integer.parseInt(temp);
				}
				return tempvalue;
			} else {
				attribute = "TargetTemp";
			}
		}


		return getEntityAttributeInteger(entity, attribute, 0);
	}

	/**
	 * Bella stores range limits as SetTempMin and the others as TargetTempMin. -6 is passed as the
	 * fallback for a missing attribute; the max counterpart below uses 6.
	 */
	public int getSystemTemperatureMinAttribute(String entity) {
		if (isBellaRefrigerator()) {
			return getEntityAttributeInteger(entity, "SetTempMin", Integer.valueOf(-6)).intValue();
		} else {
			return getEntityAttributeInteger(entity, "TargetTempMin", Integer.valueOf(-6)).intValue();
		}
	}

	public int getSystemTemperatureMaxAttribute(String entity) {
		if (isBellaRefrigerator()) {
			return getEntityAttributeInteger(entity, "SetTempMax", Integer.valueOf(6)).intValue();
		} else {
			return getEntityAttributeInteger(entity, "TargetTempMax", Integer.valueOf(6)).intValue();
		}
	}

	/**
	 * Returns the humidity target parsed from its shadow value, or 0 when there is none. A
	 * non-numeric value throws NumberFormatException.
	 */
	@Override
	public int getSystemTemperatureCurrentHumadity() {
		if (getShadowValueFromDDM(this, "Sys_OpSetTargetHumidity") != null) {
			return Integer.parseInt(getShadowValueFromDDM(this, "Sys_OpSetTargetHumidity"));
		} else {
			return 0;
		}
	}

	/**
	 * Humidity has no unit, so the display value is simply the system value.
	 */
	@Override
	public int getTemperatureCurrentHumadity() {
		return getSystemTemperatureCurrentHumadity();
	}

	/**
	 * Takes a display temperature. 3X Z01 models write OpSetTargetTemp and other 3X models
	 * TargetTemp on FreezerCompartment. Bella writes OpSetTargetTemp on an entity named Freezer.
	 */
	public void setTemperatureCurrentFreezer(int temperature) {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("FreezerCompartment", "OpSetTargetTemp", temperature);
			} else {
				setDisplayTemperatureAttribute("FreezerCompartment", "TargetTemp", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Freezer", "OpSetTargetTemp", temperature);
		} else {
			setDisplayTemperatureAttribute("FreezerCompartment", "TargetTemp", temperature);
		}
	}

	/**
	 * The shadow holds the target times ten, and integer division truncates toward zero. So "725"
	 * becomes 72 and "-15" becomes -1, and a missing value gives 0.
	 */
	@Override
	public int getSystemTemperatureCurrentAirConditioner() {
		if (getShadowValueFromDDM(this, "Sys_OpSetTargetTemp") != null) {
			int temp = Integer.parseInt(getShadowValueFromDDM(this, "Sys_OpSetTargetTemp"));
			return temp / 10;
		} else {
			return 0;
		}
	}

	/**
	 * Same routing as setTemperatureCurrentFreezer(), but targeting RefrigeratorCompartment, or
	 * Refrigerator for Bella.
	 */
	public void setTemperatureCurrentRefrigerator(int temperature) {

		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("RefrigeratorCompartment", "OpSetTargetTemp", temperature);
			} else {
				setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTemp", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Refrigerator", "OpSetTargetTemp", temperature);
		} else {
			setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTemp", temperature);
		}
	}

	/**
	 * 3X parses its shadow value, with null giving 0. Bella reads Pantry_OpSetTargetTemp on
	 * Pantry, and the others read TargetTemp on PantryCompartment, each with 0 as fallback.
	 */
	public int getSystemTemperatureCurrentPantry() {
		if (is3XRefrigerator()) {
			String temp = getShadowValueFromDDM(this, "Pantry_OpSetTargetTemp");
			return ((temp != null) ? Integer.parseInt(temp) : 0);
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeInteger("Pantry", "Pantry_OpSetTargetTemp", 0);
		} else {
			return getEntityAttributeInteger("PantryCompartment", "TargetTemp", 0);
		}
	}

	/**
	 * Returns the stored pantry target converted to the user's current units.
	 */
	public int getTemperatureCurrentPantry() {
		return getDisplayTemperature(getSystemTemperatureCurrentPantry());
	}

	/**
	 * Same family and Z01 routing as the freezer setter, targeting PantryCompartment, or Pantry
	 * for Bella.
	 */
	public void setTemperatureCurrentPantry(int temperature) {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("PantryCompartment", "OpSetTargetTemp", temperature);
			} else {
				setDisplayTemperatureAttribute("PantryCompartment", "TargetTemp", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Pantry", "OpSetTargetTemp", temperature);
		} else {
			setDisplayTemperatureAttribute("PantryCompartment", "TargetTemp", temperature);
		}
	}

	/**
	 * For 3X the limit is parsed from the range declared for Freezer_OpSetTargetTemp, so a missing
	 * range or a non-numeric string throws. Other families read the entity's maximum attribute,
	 * with 6 as fallback.
	 */
	public int getSystemTemperatureMaxFreezer() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Freezer_OpSetTargetTemp").getMax());
		} else if (isBellaRefrigerator()) {
			return getSystemTemperatureMaxAttribute("Freezer");
		} else {
			return getSystemTemperatureMaxAttribute("FreezerCompartment");
		}
	}

	/**
	 * Reads the system maximum first and converts it to display units, matching what
	 * setTemperatureMaxFreezer() expects back.
	 */
	public int getTemperatureMaxFreezer() {
		return getDisplayTemperatureMax(getSystemTemperatureMaxFreezer());
	}

	/**
	 * Converts from display to system units before writing. Only Bella writes SetTempMax on the
	 * Freezer entity; every other path writes TargetTempMax on FreezerCompartment.
	 */
	public void setTemperatureMaxFreezer(int temperature) {
		if (is3XRefrigerator()) {
			if (!getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", temperature);
			} else {
				setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Freezer", "SetTempMax", temperature);
		} else {
			setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", temperature);
		}
	}

	/**
	 * Mirrors getSystemTemperatureMaxFreezer() using the range minimum, with -6 as the attribute
	 * fallback outside 3X.
	 */
	public int getSystemTemperatureMinFreezer() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Freezer_OpSetTargetTemp").getMin());
		} else if (isBellaRefrigerator()) {
			return getSystemTemperatureMinAttribute("Freezer");
		} else {
			return getSystemTemperatureMinAttribute("FreezerCompartment");
		}
	}

	public int getTemperatureMinFreezer() {
		return getDisplayTemperatureMin(getSystemTemperatureMinFreezer());
	}

	public void setTemperatureMinFreezer(int temperature) {
		if (is3XRefrigerator()) {
			if (!getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", temperature);
			} else {
				setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Freezer", "SetTempMin", temperature);
		} else {
			setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", temperature);
		}
	}

	/**
	 * Reads the refrigerator maximum: for 3X from the parsed range of
	 * Refrigerator_OpSetTargetTemp, otherwise from the entity attribute with fallback 6.
	 */
	public int getSystemTemperatureMaxRefrigerator() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Refrigerator_OpSetTargetTemp").getMax());
		} else if (isBellaRefrigerator()) {
			return getSystemTemperatureMaxAttribute("Refrigerator");
		} else {
			return getSystemTemperatureMaxAttribute("RefrigeratorCompartment");
		}
	}

	public int getTemperatureMaxRefrigerator() {
		return getDisplayTemperatureMax(getSystemTemperatureMaxRefrigerator());
	}

	/**
	 * There is no 3X branch here, so 3X devices write TargetTempMax on RefrigeratorCompartment
	 * like the default family.
	 */
	public void setTemperatureMaxRefrigerator(int temperature) {
		if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Refrigerator", "SetTempMax", temperature);
		} else {
			setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTempMax", temperature);
		}
	}

	/**
	 * Reads the refrigerator minimum from the same sources as the maximum, with fallback -6
	 * outside 3X.
	 */
	public int getSystemTemperatureMinRefrigerator() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Refrigerator_OpSetTargetTemp").getMin());
		} else if (isBellaRefrigerator()) {
			return getSystemTemperatureMinAttribute("Refrigerator");
		} else {
			return getSystemTemperatureMinAttribute("RefrigeratorCompartment");
		}
	}

	public int getTemperatureMinRefrigerator() {
		return getDisplayTemperatureMin(getSystemTemperatureMinRefrigerator());
	}

	/**
	 * As with the maximum, 3X devices take the default-family path.
	 */
	public void setTemperatureMinRefrigerator(int temperature) {
		if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Refrigerator", "SetTempMin", temperature);
		} else {
			setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTempMin", temperature);
		}
	}

	/**
	 * Pantry limits are read directly rather than through getSystemTemperatureMaxAttribute(), so a
	 * missing attribute gives 0 instead of 6.
	 */
	public int getSystemTemperatureMaxPantry() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Pantry_OpSetTargetTemp").getMax());
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeInteger("Pantry", "SetTempMax", 0);
		} else {
			return getEntityAttributeInteger("PantryCompartment", "TargetTempMax", 0);
		}
	}

	public int getTemperatureMaxPantry() {
		return getDisplayTemperatureMax(getSystemTemperatureMaxPantry());
	}

	public void setTemperatureMaxPantry(int temperature) {
		if (is3XRefrigerator()) {
			if (!getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", temperature);
			} else {
				setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Pantry", "SetTempMax", temperature);
		} else {
			setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", temperature);
		}
	}

	/**
	 * Likewise, a missing pantry minimum gives 0 rather than -6.
	 */
	public int getSystemTemperatureMinPantry() {
		if (is3XRefrigerator()) {
			return Integer.parseInt(getRangeValuesOfEntity("Pantry_OpSetTargetTemp").getMin());
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeInteger("Pantry", "SetTempMin", 0);
		} else {
			return getEntityAttributeInteger("PantryCompartment", "TargetTempMin", 0);
		}
	}

	public int getTemperatureMinPantry() {
		return getDisplayTemperatureMin(getSystemTemperatureMinPantry());
	}

	public void setTemperatureMinPantry(int temperature) {
		if (is3XRefrigerator()) {
			if (!getModelNumber().endsWith("Z01")) {
				setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", temperature);
			} else {
				setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", temperature);
			}
		} else if (isBellaRefrigerator()) {
			setDisplayTemperatureAttribute("Pantry", "SetTempMin", temperature);
		} else {
			setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", temperature);
		}
	}

	/**
	 * Without a DDM response the humidity string resource is returned at once. Otherwise the CMS
	 * value under "RefrigeratorCompartment.Label" is returned, with the same resource as fallback.
	 */
	public String getFreezerText(Context context) {
		if (getDdmResponse() == null) {
			return context.getString(R.string.humidity_label);
		}
		return WCloudUtils.getCMSValueFromKey(context, this.getDateModelKey(),
				"RefrigeratorCompartment.Label", context.getString(R.string.humidity_label));
	}

	/**
	 * Same lookup as getFreezerText(), with the temperature string resource as both the early
	 * result and the fallback.
	 */
	public String getRefrigeratorText(Context context) {
		if (getDdmResponse() == null) {
			return context.getString(R.string.temperature_label);
		}
		return WCloudUtils.getCMSValueFromKey(context, this.getDateModelKey(),
				"RefrigeratorCompartment.Label", context.getString(R.string.temperature_label));
	}

	/**
	 * Walks the CMS temperature-label literals as entity, then unit, then "<label>.Label". If the
	 * CMS model is missing, the incoming label is returned unchanged.
	 */
	public String getTemperatureLabel(Context context, String entity, String tempUnit, String label) {
		CMSModel model = WCloudUtils.readCMSFile(context, this.getDateModelKey());
		if (model != null) {
			try {
				JsonObject target = model.getMobileLiterals().getTemperatureLabels().getAsJsonObject();

				if (target != null) {
					// Serialises the Gson tree and reparses it with org.json, so that the nested
					// getJSONObject/getString lookups can be used.
					String s = new Gson().toJson(target);
					JSONObject jsonObject = new JSONObject(s);
					// Example: entity "Pantry", tempUnit "F" and label "Meats" read the string at
					// Pantry → F → "Meats.Label".
					label = jsonObject.getJSONObject(entity).getJSONObject(tempUnit).getString(label + ".Label");
				}
			} catch (JSONException e) {
				// A missing entity, unit or key makes org.json throw JSONException. It is printed,
				// and the label passed in is returned instead.
				e.printStackTrace();
			}
		}
		return label;
	}

	/**
	 * All three branches make the same call, so the text depends only on the translator's
	 * PantryCompartment entry and the deli drawer default.
	 */
	public String getPantryText(Context context) {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
			} else {
				return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
			}
		} else {
			return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
		}
	}

	/**
	 * 3X and Bella return the Sys_DisplaySetTempUnits shadow value, which may be null. The default
	 * family reads TemperatureUnits and falls back to "F" when it is absent.
	 */
	@Override
	public String getTemperatureUnitsString() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
		} else if (isBellaRefrigerator()) {
			return getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
		} else {
			String unit = getShadowValueFromDDM(this, "TemperatureUnits");
			return unit != null ? unit : "F";
		}
	}

	/**
	 * 3X server strings go through their own parser, and all other families share
	 * serverValueToTemperatureUnit(). Every display conversion in this class depends on this
	 * result.
	 */
	public TemperatureAppliance.TemperatureUnit getTemperatureUnits() {
		String temperatureUnitsString = getTemperatureUnitsString();
		if (is3XRefrigerator()) {
			return TemperatureUnit.serverValueToTemperatureUnit_144_3X(temperatureUnitsString);
		}
		return TemperatureUnit.serverValueToTemperatureUnit(temperatureUnitsString);
	}

	/**
	 * Writes the enum's server value. 3X Z01 models and Bella use DisplaySetTempUnits on Sys;
	 * other 3X models and the default family use TempDisplayUnits on System.
	 */
	public void setTemperatureUnits(TemperatureAppliance.TemperatureUnit unit) {

		String serverValue = unit.getServerValue();
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "DisplaySetTempUnits", serverValue);
			} else {
				setEntityAttributeValue("System", "TempDisplayUnits", serverValue);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "DisplaySetTempUnits", serverValue);
		} else {
			setEntityAttributeValue("System", "TempDisplayUnits", serverValue);
		}
	}

	/**
	 * Reads attribute "C" of FreezerCompartment, with an empty string as fallback. getLable() then
	 * maps that string to a Labels value.
	 */
	public String getLabelString() {
		return getEntityAttributeString("FreezerCompartment", "C", "");
	}

	public Labels getLable() {
		return Labels.serverValueToLabels(getLabelString());
	}

	/**
	 * Always reports false. The outage shadow value is read by isPowerOutFoodSpoilageAlertCopy()
	 * instead.
	 */
	public boolean isPowerOutFoodSpoilageAlert() {
		return false;

	}

	/**
	 * Checks for the alarm attribute: Sys/AlertStatusDoorOpenAlarm for 3X Z01 models,
	 * Sys/Sys_AlertStatusDoorOpenAlarm for Bella, and System/DoorOpenAlarm otherwise.
	 */
	public boolean hasDoorOpenAlarm() {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return containsAttribute("Sys", "AlertStatusDoorOpenAlarm");
			} else {
				return containsAttribute("System", "DoorOpenAlarm");
			}
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "Sys_AlertStatusDoorOpenAlarm");
		} else {
			return containsAttribute("System", "DoorOpenAlarm");
		}
	}

	/**
	 * 3X and Bella both read Sys_AlertStatusDoorOpenAlarm on Sys, with no Z01 distinction. A
	 * missing attribute reads as false, meaning closed.
	 */
	public boolean isDoorOpenAlarm() {
		if (is3XRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "Sys_AlertStatusDoorOpenAlarm", false);
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "Sys_AlertStatusDoorOpenAlarm", false);
		} else {
			return getEntityAttributeBoolean("System", "DoorOpenAlarm", false);
		}
	}

	public boolean hasDoorAjarStatus() {
		return hasDoorOpenAlarm();
	}

	@Override
	public boolean isDoorAjar() {
		return isDoorOpenAlarm();
	}

	/**
	 * Only two states are produced: OPEN when the alarm reads true, and CLOSED otherwise,
	 * including when the attribute is missing.
	 */
	@Override
	public DoorAjarStatus getDoorAjarStatus() {
		if (isDoorAjar()) {
			return DoorAjarStatus.OPEN;
		}
		return DoorAjarStatus.CLOSED;
	}

	/**
	 * Any status other than OPEN is written as false. The target attribute follows the same family
	 * and Z01 split as hasDoorOpenAlarm().
	 */
	@Override
	public void setDoorAjarStatus(DoorAjarStatus status) {
		Boolean value = (status == DoorAjarStatus.OPEN) ? Boolean.TRUE : Boolean.FALSE;
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "AlertStatusDoorOpenAlarm", value);
			} else {
				setEntityAttributeValue("System", "DoorOpenAlarm", value);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "Sys_AlertStatusDoorOpenAlarm", value);
		} else {
			setEntityAttributeValue("System", "DoorOpenAlarm", value);
		}
	}

	/**
	 * Translates the alarm attribute's text with the door-open string as default, using the same
	 * routing as hasDoorOpenAlarm().
	 */
	public String getDoorAjarStatusText(Context context) {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return getTranslatedAttributeText("Sys", "AlertStatusDoorOpenAlarm",
						context.getString(R.string.door_open_status));
			} else {
				return getTranslatedAttributeText("System", "DoorOpenAlarm",
						context.getString(R.string.door_open_status));
			}
		} else if (isBellaRefrigerator()) {
			return getTranslatedAttributeText("Sys", "Sys_AlertStatusDoorOpenAlarm",
					context.getString(R.string.door_open_status));
		} else {
			return getTranslatedAttributeText("System", "DoorOpenAlarm",
					context.getString(R.string.door_open_status));
		}

	}

	/**
	 * 3X Z01 models and Bella check OpSetWaterFilter on Sys, and other 3X models check WaterFilter
	 * on System. The default family only needs the WaterFilterStatus DDM attribute.
	 */
	public boolean hasWaterFilterStatus() {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return containsAttribute("Sys", "OpSetWaterFilter");
			} else {
				return containsAttribute("System", "WaterFilter");
			}
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetWaterFilter");
		} else {
			return hasDDMAttribute("WaterFilterStatus");
		}
	}

	/**
	 * Reads the same Cavity_OpStatusAirFilterStatus shadow value as getSilverFilterStatusString(),
	 * so the washable and silver filter enums are both parsed from one value.
	 */
	public String getWaterFilterStatusString() {
		return getShadowValueFromDDM(this, "Cavity_OpStatusAirFilterStatus");
	}

	public String getSilverFilterStatusString() {
		return getShadowValueFromDDM(this, "Cavity_OpStatusAirFilterStatus");
	}

	@Override
	public SilverFilterStatus getSilverFilterStatus() {
		return SilverFilterStatus.serverValueToSilverFilterStatus(getSilverFilterStatusString());
	}

	@Override
	public WashableFilterStatus getWashableFilterStatus() {
		return WashableFilterStatus.serverValueToWaterFilterStatus(getWaterFilterStatusString());
	}

	/**
	 * 3X and Bella write Sys_OpSetWaterFilter on Sys, and the default family writes WaterFilter on
	 * System, all without a Z01 split.
	 */
	@Override
	public void setWashableFilterStatus(WashableFilterStatus status) {
		String value = status.getServerValue();

		if (is3XRefrigerator()) {
			setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", value);
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", value);
		} else {
			setEntityAttributeValue("System", "WaterFilter", value);
		}
	}

	/**
	 * Starts from the string resource and replaces it with the CMS label only when a data model
	 * key is present. The CMS lookup uses the same resource as its fallback.
	 */
	public String getWashableFilterStatusText(Context context) {
		String defaultValue = context.getResources().getString(R.string.washable_filter_status);
		if (this.getDateModelKey() != null) {
			defaultValue = WCloudUtils.getCMSValueFromKey(context, this.getDateModelKey(),
					"Cavity_OpStatusAirFilterStatus.Label", context.getString(R.string.washable_filter_status));
		}

		return defaultValue;

	}

	/**
	 * 3X Z01 models and Bella look for OpSetAirFilter on Sys; all other devices look for AirFilter
	 * on System.
	 */
	public boolean hasAirFilterStatus() {
		if (is3XRefrigerator()) {
			if (getModelNumber().endsWith("Z01")) {
				return containsAttribute("Sys", "OpSetAirFilter");
			} else {
				return containsAttribute("System", "AirFilter");
			}
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetAirFilter");
		} else {
			return containsAttribute("System", "AirFilter");
		}
	}

	/**
	 * 3X returns the raw shadow value, which may be null. When the attribute is missing, Bella
	 * falls back to "AirFilterGood" and the default family to "Good". getAirFilterStatus() parses
	 * whichever string comes back.
	 */
	public String getAirFilterStatusString() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Sys_OpSetAirFilter");
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeString("Sys", "Sys_OpSetAirFilter", "AirFilterGood");
		} else {
			return getEntityAttributeString("System", "AirFilter", "Good");
		}
	}

	@Override
	public AirFilterStatus getAirFilterStatus() {
		return AirFilterStatus.serverValueToAirFilterStatus(getAirFilterStatusString());
	}

	/**
	 * Uses the same family and Z01 routing as hasAirFilterStatus(), writing the enum's server
	 * value.
	 */
	@Override
	public void setAirFilterStatus(AirFilterStatus status) {
		String value = status.getServerValue();

		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "OpSetAirFilter", value);
			} else {
				setEntityAttributeValue("System", "AirFilter", value);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetAirFilter", value);
		} else {
			setEntityAttributeValue("System", "AirFilter", value);
		}
	}

	/**
	 * Writes to the same attributes as setWashableFilterStatus(), so setting one of these filter
	 * statuses replaces the other's stored value.
	 */
	@Override
	public void setSilverFilterStatus(SilverIconFilterAppliance.SilverFilterStatus status) {
		String value = status.getServerValue();

		if (is3XRefrigerator()) {
			setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", value);
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", value);
		} else {
			setEntityAttributeValue("System", "WaterFilter", value);
		}
	}

	/**
	 * Same pattern as the washable filter text, using the "AirFilter.Label" CMS key and the silver
	 * ion string resource.
	 */
	public String getSilverIonFilterStatusText(Context context) {
		String defaultValue = context.getResources().getString(R.string.silver_ion_filter_status);
		if (this.getDateModelKey() != null) {
			defaultValue = WCloudUtils.getCMSValueFromKey(context, this.getDateModelKey(), "AirFilter.Label",
					context.getString(R.string.silver_ion_filter_status));
		}

		return defaultValue;
	}

	/**
	 * Bella writes to the Sys entity; every other device, 3X included, writes to System.
	 * setFreezerBurn() and setDispenserLight() below follow the same split.
	 */
	public void setSabbathMode(Boolean value) {
		if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetSabbathModeEnabled", value);
		} else {
			setEntityAttributeValue("System", "OpSetSabbathModeEnabled", value);
		}
	}

	public void setFreezerBurn(Boolean value) {
		if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpStatusNoFreezerBurnActive", value);
		} else {
			setEntityAttributeValue("System", "OpStatusNoFreezerBurnActive", value);
		}
	}

	public void setDispenserLight(int value) {
		if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "DisplaySetNightLightBrightness", value);
		} else {
			setEntityAttributeValue("System", "DisplaySetNightLightBrightness", value);
		}
	}

	/**
	 * Only 3X reads a real value, where the shadow must equal "1", ignoring case. Every other
	 * family reports cooling as on.
	 */
	public boolean isCoolingOn() {
		if (is3XRefrigerator()) {
			String value = getShadowValueFromDDM(this, "Sys_OpStatusCoolingOn");
			return value != null && value.equalsIgnoreCase("1");
		} else {
			return true;
		}
	}

	/**
	 * 3X Z01 models write Sys_OpStatusCoolingOn on Sys and Bella writes OpStatusCoolingOn on Sys;
	 * other devices write CoolingOn on System.
	 */
	public void setCoolingOn(Boolean value) {
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "Sys_OpStatusCoolingOn", value);
			} else {
				setEntityAttributeValue("System", "CoolingOn", value);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpStatusCoolingOn", value);
		} else {
			setEntityAttributeValue("System", "CoolingOn", value);
		}
	}

	/**
	 * For 3X the feature exists when the Sys_OpSetMaxCool shadow value exists; the other families
	 * check entity attributes.
	 */
	public boolean hasMaxCool() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Sys_OpSetMaxCool") != null;
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetMaxCool");
		} else {
			return containsAttribute("System", "MaxCool");
		}
	}

	/**
	 * Reads Sys_OpSetPowerOn on Sys for every family, with false when the attribute is missing.
	 */
	@Override
	public boolean isPowerOn() {
		return getEntityAttributeBoolean("Sys", "Sys_OpSetPowerOn", false);
	}

	/**
	 * Swing counts as on only for the exact value "HorzLouverSwingFull", compared ignoring case;
	 * null or any other mode is off.
	 */
	public boolean isSwingOn() {
		String value = getShadowValueFromDDM(this, "Cavity_OpSetHorzLouverSwing");
		return value != null && value.equalsIgnoreCase("HorzLouverSwingFull");
	}

	public void setMaxCool(Boolean value) {
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "OpSetMaxCool", value);
			} else {
				setEntityAttributeValue("System", "MaxCool", value);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetMaxCool", value);
		} else {
			setEntityAttributeValue("System", "MaxCool", value);
		}
	}

	/**
	 * Translates the max cool attribute's text, falling back to the max cool string resource, with
	 * the same routing as setMaxCool().
	 */
	public String getMaxCoolText(Context context) {
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				return getTranslatedAttributeText("Sys", "OpSetMaxCool",
						context.getString(R.string.max_cool));
			} else {
				return getTranslatedAttributeText("System", "MaxCool",
						context.getString(R.string.max_cool));
			}
		} else if (isBellaRefrigerator()) {
			return getTranslatedAttributeText("Sys", "OpSetMaxCool",
					context.getString(R.string.max_cool));
		} else {
			return getTranslatedAttributeText("System", "MaxCool", context.getString(R.string.max_cool));
		}
	}

	/**
	 * 3X and Bella look for OpSetMaxIce on Sys with no Z01 split; the default family looks for
	 * MaxIce on System.
	 */
	public boolean hasMaxIce() {
		if (is3XRefrigerator()) {
			return containsAttribute("Sys", "OpSetMaxIce");
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetMaxIce");
		} else {
			return containsAttribute("System", "MaxIce");
		}
	}

	/**
	 * 3X and Bella read Sys_OpSetMaxIce on Sys, and others read MaxIce on System, with false when
	 * the attribute is missing.
	 */
	public boolean isMaxIce() {
		if (is3XRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxIce", false);
		} else if (isBellaRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxIce", false);
		} else {
			return getEntityAttributeBoolean("System", "MaxIce", false);
		}
	}

	public void setMaxIce(Boolean value) {
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "OpSetMaxIce", value);
			} else {
				setEntityAttributeValue("System", "MaxIce", value);
			}
		} else if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetMaxIce", value);
		} else {
			setEntityAttributeValue("System", "MaxIce", value);
		}
	}

	public String getMaxIceText(Context context) {
		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				return getTranslatedAttributeText("Sys", "OpSetMaxIce",
						context.getString(R.string.max_ice));
			} else {
				return getTranslatedAttributeText("System", "MaxIce",
						context.getString(R.string.max_ice));

			}
		} else if (isBellaRefrigerator()) {
			return getTranslatedAttributeText("Sys", "OpSetMaxIce",
					context.getString(R.string.max_ice));
		} else {
			return getTranslatedAttributeText("System", "MaxIce", context.getString(R.string.max_ice));
		}
	}

	public void setControlLockBoolean(Boolean value) {
		if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetControlLock", value);
		} else {
			setEntityAttributeValue("System", "OpSetControlLock", value);
		}
	}

	/**
	 * Has no Bella branch, so Bella devices write PowerOutFoodSpoilageAlert on System like the
	 * default family.
	 */
	public void setPowerOutFoodSpoilageAlert(Boolean value) {

		if (is3XRefrigerator()) {
			if (this.getModelNumber().endsWith("Z01")) {
				setEntityAttributeValue("Sys", "AlertStatusPowerOutFoodSpoilageAlert", value);
			} else {
				setEntityAttributeValue("System", "PowerOutFoodSpoilageAlert", value);
			}
		} else {
			setEntityAttributeValue("System", "PowerOutFoodSpoilageAlert", value);
		}
	}

	/**
	 * A power outage is reported when the shadow value equals "1", compared ignoring case. Null or
	 * any other value means no outage.
	 */
	public boolean isPowerOutFoodSpoilageAlertCopy() {
		String value = getShadowValueFromDDM(this, "XCat_PowerStatusPowerOutage");
		return value != null && value.equalsIgnoreCase("1");
	}

	/**
	 * 3X and Bella must be online, and other families must be running. All families also need no
	 * power outage and cooling on. Example: a 3X device that is online with Sys_OpStatusCoolingOn
	 * "0" is not enabled.
	 */
	public boolean isEnabled() {
		if (is3XRefrigerator() || isBellaRefrigerator()) {
			return isOnline() && !isPowerOutFoodSpoilageAlertCopy() && isCoolingOn();
		} else {
			return isRunning() && !isPowerOutFoodSpoilageAlertCopy() && isCoolingOn();
		}

	}

	/**
	 * Same test as isEnabled() but without the power-outage condition.
	 */
	public boolean isEnabledWithoutPowerOutage() {
		if (is3XRefrigerator() || isBellaRefrigerator()) {
			return isOnline() && isCoolingOn();
		} else {
			return isRunning() && isCoolingOn();
		}
	}

	/**
	 * Tests Appliance/EnterQuietMode, the same condition hasQuietMode() uses outside Bella.
	 */
	public boolean hasFavouriteFill() {
		return containsAttribute("Appliance", "EnterQuietMode");
	}

	public boolean hasControlLock() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetControlLock");
		} else {
			return containsAttribute("System", "OpSetControlLock");
		}
	}

	public boolean hasQuietMode() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetQuietModeEnabled");
		} else {
			return containsAttribute("Appliance", "EnterQuietMode");
		}
	}

	/**
	 * Bella reads Sys_OpSetQuietModeEnabled on Sys, and others read EnterQuietMode on System; a
	 * missing attribute gives false.
	 */
	public boolean getRefridgeratorQuietModeStatus() {
		if (isBellaRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "Sys_OpSetQuietModeEnabled", false);
		} else {
			return getEntityAttributeBoolean("System", "EnterQuietMode", false);
		}
	}

	public boolean hasCoolingOffMode() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpStatusCoolingOn");
		} else {
			return containsAttribute("System", "CoolingOn");
		}
	}

	public boolean hasSabbathMode() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetSabbathModeEnabled");
		}
		return containsAttribute("System", "OpSetSabbathModeEnabled");
	}

	public boolean hasNoFreezerBurnMode() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpStatusNoFreezerBurnActive");
		}
		return containsAttribute("System", "OpStatusNoFreezerBurnActive");
	}

	/**
	 * For 3X the light exists when the Sys_DisplaySetNightLightBrightness shadow value exists; the
	 * other families check for the attribute on Sys or System.
	 */
	public boolean hasDispenserLight() {
		if (is3XRefrigerator()) {
			return getShadowValueFromDDM(this, "Sys_DisplaySetNightLightBrightness") != null;
		} else if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "DisplaySetNightLightBrightness");
		} else {
			return containsAttribute("System", "DisplaySetNightLightBrightness");
		}
	}

	/**
	 * Both resource ids here match what getDashboardIcon() and getIconLargeResId() return.
	 */
	@Override
	protected void setupIcons() {
		setIconResId(R.drawable.dashboard_ac);
		setIconLargeResId(R.drawable.appliancedetail_ac);
		getDashboardIcon();
	}

	/**
	 * Bella asks for the first water-filter supply type and, if none is found, the alternate "1"
	 * type. 3X and the default family use the generic water filter.
	 */
	@Override
	public SupplyItemLiteral getWaterFilterSupply() {
		if (is3XRefrigerator()) {
			return getSupplyByType(SupplyItemLiteral.SupplyType.WATER_FILTER);
		} else if (isBellaRefrigerator()) {
			SupplyItemLiteral item = getSupplyByType(SupplyItemLiteral.SupplyType.EVERYDROP_WATER_FILTER);
			return (item != null) ? item : getSupplyByType(SupplyItemLiteral.SupplyType.EVERYDROP_WATER_FILTER1);
		} else {
			return getSupplyByType(SupplyItemLiteral.SupplyType.WATER_FILTER);
		}
	}

	/**
	 * Bella tries the first air-filter supply type, then the alternate "1" type. All others use
	 * the generic air filter.
	 */
	@Override
	public SupplyItemLiteral getAirFilterSupply() {
		if (isBellaRefrigerator()) {
			SupplyItemLiteral item = getSupplyByType(SupplyItemLiteral.SupplyType.FRESHFLOW_AIR_FILTER);
			return (item != null) ? item : getSupplyByType(SupplyItemLiteral.SupplyType.FRESHFLOW_AIR_FILTER1);
		} else {
			return getSupplyByType(SupplyItemLiteral.SupplyType.AIR_FILTER);
		}
	}

	/**
	 * No silver filter supply is offered for this appliance, so callers receive null.
	 */
	@Override
	public SupplyItemLiteral getSilverFilterSupply() {
		return null;
	}

	/**
	 * Bella checks OpSetVacationMode on Sys; all others only need a VacationMode DDM attribute.
	 */
	public boolean hasVacationAssistStatus() {
		if (isBellaRefrigerator()) {
			return containsAttribute("Sys", "OpSetVacationMode");
		}
		return hasDDMAttribute("VacationMode");
	}

	/**
	 * Bella reads OpSetVacationMode on Sys, and others read VacationMode on Appliance; a missing
	 * attribute gives false.
	 */
	@Override
	public boolean isVacationAssistOn() {
		if (isBellaRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "OpSetVacationMode", false);
		}
		return getEntityAttributeBoolean("Appliance", "VacationMode", false);
	}

	/**
	 * Derived from the shadow values through getVacationModeStatus(), not from
	 * isVacationAssistOn().
	 */
	@Override
	public VacationAssistStatus getVacationAssistStatus() {
		if (getVacationModeStatus()) {
			return VacationAssistStatus.ON;
		}
		return VacationAssistStatus.OFF;
	}

	/**
	 * ON maps to true and every other status to false before the value goes through
	 * setVacationAssist().
	 */
	@Override
	public void setVacationAssistStatus(VacationAssistStatus status) {
		setVacationAssist(status == VacationAssistStatus.ON);
	}

    @Override
    public int getDashboardIcon() {
		return R.drawable.dashboard_ac;
    }

	@Override
	public int getIconLargeResId() {
		return R.drawable.appliancedetail_ac;
	}

	/**
	 * Prefers the VacationMode shadow value when that DDM attribute exists, and otherwise reads
	 * OpSetVacationMode. Any non-null value other than "0" counts as on, so "1" and "true" are
	 * both on.
	 */
	public boolean getVacationModeStatus() {
		String value;
		if (hasDDMAttribute("VacationMode")) {
			value = getShadowValueFromDDM(this, "VacationMode");
			return value != null && !value.equals("0");
		} else {
			value = getShadowValueFromDDM(this, "OpSetVacationMode");
			return value != null && !value.equals("0");
		}
	}

	public void setVacationAssist(Boolean value) {
		if (isBellaRefrigerator()) {
			setEntityAttributeValue("Sys", "OpSetVacationMode", value);
		} else {
			setEntityAttributeValue("System", "VacationMode", value);
		}
	}

	/**
	 * Returns the CMS "VacationMode.Label" literal, with the plain text "VacationMode" as
	 * fallback.
	 */
	public String getVacationAssistText(Context context) {
		return WCloudUtils.getCMSValueFromKey(context, this.getDateModelKey(), "VacationMode.Label", "VacationMode");
	}

	/**
	 * Recipe queries do not apply to this appliance, so all three answer false.
	 */
	@Override
	public boolean ifRecipeRunningInUpperCavity() {
		return false;
	}

	@Override
	public boolean ifRecipeRunningInLowerCavity() {
		return false;
	}

	@Override
	public boolean ifRecipeIsFromYummly() {
		return false;
	}


	/**
	 * Going idle is handled as going offline.
	 */
	@Override
	public void setIdle() {
		setOffline();
	}

	/**
	 * The field is filled on the first call, and `new` never yields null, so this never returns
	 * null. The null checks in the helpers below therefore always pass.
	 */
	public Translator getTranslator() {
		if (mTranslator == null) {
			mTranslator = new Translator(this);
		}
		return mTranslator;
	}

	public String getTranslatedEntityText(String entity, String defaultVal) {
		if (getTranslator() != null) {
			return getTranslator().getTranslatedEntity(entity, defaultVal);
		}
		return defaultVal;
	}

	/**
	 * Delegates to the translator with the refrigerator type key; the default display value is
	 * passed through as the translator's fallback.
	 */
	public String getTranslatedEntityRefrigerator(String entity, String attributeName,
			String refrigeratorTypeKey, String defaultDisplayValue) {
		if (getTranslator() != null) {
			return getTranslator().getTranslatedEntityRefrigerator(entity, attributeName,
					refrigeratorTypeKey, defaultDisplayValue);
		}
		return defaultDisplayValue;
	}

	public String getTranslatedEntityForApi144(String entity, String defaultVal) {
		if (getTranslator() != null) {
			return getTranslator().getTranslatedEntityRefrigeratorForApi144(entity, defaultVal);
		}
		return defaultVal;
	}

	public String getTranslatedAttributeText(String entity, String attrName, String defaultDisplayValue) {
		if (getTranslator() != null) {
			return getTranslator().getTranslatedAttribute(entity, attrName, defaultDisplayValue);
		}
		return defaultDisplayValue;
	}

	/**
	 * The two wrappers only choose which capability section getTemperatureRulesets() reads.
	 */
	public ArrayList<TemperatureCompartmentRuleset> getTemperatureRangeRulesets(Context context) {
		return getTemperatureRulesets(context, "Temperatures");
	}

	public ArrayList<TemperatureCompartmentRuleset> getTemperatureLabelsRulesets(Context context) {
		return getTemperatureRulesets(context, "TemperatureLabels");
	}

	/**
	 * Builds one ruleset per compartment found in the capability JSON. Each rule pairs an internal
	 * value with a display value and a label, for the unit currently selected.
	 */
	public ArrayList<TemperatureCompartmentRuleset> getTemperatureRulesets(Context context, String typeName) {

		ArrayList<TemperatureCompartmentRuleset> compartments = new ArrayList<TemperatureCompartmentRuleset>();

		try {
			JsonObject target;
			// Only the first capability entry is read. Any typeName other than "Temperatures"
			// reads the TemperatureLabels section.
			if (typeName.equals("Temperatures")) {
				target = getDdmResponse().getPersonality().getCapability().get(0).getTemperatures()
						.getAsJsonObject();
			} else {
				target = getDdmResponse().getPersonality().getCapability().get(0).getTemperatureLabels()
						.getAsJsonObject();
			}

			if (target != null) {
				// Reparsing with org.json lets the loop below use has(), get(), getJSONObject()
				// and getJSONArray() on nested values.
				String s = new Gson().toJson(target);
				JSONObject jsonObject = new JSONObject(s);

				// Any unit other than FAHRENHEIT selects the "C" branch of the JSON.
				String tempUnit = (this.getTemperatureUnits() == TemperatureAppliance.TemperatureUnit.FAHRENHEIT) ? "F":"C";
				// Passes i = 0, 1 and 2 handle freezer, refrigerator and pantry in that order, so
				// the list follows that order for whichever compartments exist. 3X uses the short
				// entity names, and other families use the Compartment names.
				for (int i = 0; i <= 2; i++) {
					String entityName = "Freezer";
					if (this.is3XRefrigerator()) {
						if (i == 0) {
							entityName = "Freezer";
						} else if (i == 1) {
							entityName = "Refrigerator";
						} else {
							entityName = "Pantry";
						}
					} else {
						if (i == 0) {
							entityName = "FreezerCompartment";
						} else if (i == 1) {
							entityName = "RefrigeratorCompartment";
						} else {
							entityName = "PantryCompartment";
						}
					}

					// A compartment absent from the JSON is skipped and gets no ruleset.
					if (jsonObject.has(entityName)) {
						JSONObject jsonEntity = jsonObject.getJSONObject(entityName);
						if (jsonEntity != null) {

							ArrayList<TemperatureCompartmentRulesetRule> labelTempObj = new ArrayList<TemperatureCompartmentRulesetRule>();
							Object object = jsonEntity.get(tempUnit);
							// The value under the unit key is either an object of named presets or
							// an array of rules; any other type adds nothing for that compartment.
							if (object instanceof JSONObject) {
								// Pantry objects must carry all three presets DeliCheese, Drinks
								// and Meats. If one is missing, getJSONObject throws and the scan
								// stops.
								if (entityName.equals("PantryCompartment") ||
										entityName.equals("Pantry")) {
									JSONObject targetDeliCheese = jsonEntity.getJSONObject(tempUnit).getJSONObject("DeliCheese");
									JSONObject targetDrinks = jsonEntity.getJSONObject(tempUnit).getJSONObject("Drinks");
									JSONObject targetMeats = jsonEntity.getJSONObject(tempUnit).getJSONObject("Meats");
									if (targetDeliCheese != null && targetDrinks != null && targetMeats != null) {
										// internalValues
										Integer internalDeliCheese = targetDeliCheese.getInt("internalValue");
										Integer internalDrinks = targetDrinks.getInt("internalValue");
										Integer internalMeats = targetMeats.getInt("internalValue");
										if (internalDeliCheese != null && internalDrinks != null && internalMeats != null) {
											// display values
											Integer displayDeliCheese = targetDeliCheese.has("displayValue") ? targetDeliCheese.getInt("displayValue") : null;
											// A preset without displayValue gets one converted
											// from its internalValue with the current units, so an
											// explicit displayValue in the JSON takes precedence.
											if (displayDeliCheese == null) {
												displayDeliCheese = getDisplayTemperature(internalDeliCheese);
											}
											Integer displayDrinks = targetDrinks.has("displayValue") ? targetDrinks.getInt("displayValue") : null;
											if (displayDrinks == null) {
												displayDrinks = getDisplayTemperature(internalDrinks);
											}
											Integer displayMeats = targetMeats.has("displayValue") ? targetMeats.getInt("displayValue") : null;
											if (displayMeats == null) {
												displayMeats = getDisplayTemperature(internalMeats);
											}
											// Adds the presets in the fixed order DeliCheese,
											// Drinks, Meats, each labelled through
											// getTemperatureLabel(). If that lookup fails, the
											// label is the preset name itself.
											String label = null;
											// creating 3 entries for the pantry compartment
											for (int k = 0;k < 3 ; k++) {
												switch(k) {
													case 0 :
														label = getTemperatureLabel(context, entityName, tempUnit, "DeliCheese");
														labelTempObj.add(new TemperatureCompartmentRulesetRule(internalDeliCheese, displayDeliCheese, label));
														break;
													case 1:
														label = getTemperatureLabel(context, entityName, tempUnit, "Drinks");
														labelTempObj.add(new TemperatureCompartmentRulesetRule(internalDrinks, displayDrinks, label));
														break;
													case 2:
														label = getTemperatureLabel(context, entityName, tempUnit, "Meats");
														labelTempObj.add(new TemperatureCompartmentRulesetRule(internalMeats, displayMeats, label));
														break;
												}
											}
										}
									}
								} else {
									// Non-pantry compartments contribute a single rule, built from
									// their Recommended preset.
									JSONObject object2 = jsonEntity.getJSONObject(tempUnit).getJSONObject("Recommended");
									if (object2 != null) {
										Integer internalValue = object2.getInt("internalValue");
										if (internalValue != null) {
											Integer displayValue = object2.has("displayValue") ? object2.getInt("displayValue") : null;
											if (displayValue == null) {
												displayValue = getDisplayTemperature(internalValue);
											}
											String label = getTemperatureLabel(context, entityName, tempUnit, "Recommended");
											if (label != null) {
												labelTempObj.add(new TemperatureCompartmentRulesetRule(internalValue, displayValue, label));
											}
										}
									}
								}
								// Adds one ruleset for the compartment, named after the entity key
								// used in the JSON.
								TemperatureCompartmentRuleset internal = new TemperatureCompartmentRuleset(entityName, labelTempObj);
								compartments.add(internal);
							} else if (object instanceof JSONArray) {
								JSONArray internalTemp = jsonEntity.getJSONArray(tempUnit);
								if (internalTemp != null) {
									// Each array element becomes one rule, in array order.
									// Example:
									// [{"internalValue":3,"label":"Cold"},{"internalValue":5,"displayValue":41}]
									// gives two rules; the second has a null label and display
									// value 41.
									for (int l = 0; l < internalTemp.length(); l++) {
										JSONObject obj = internalTemp.getJSONObject(l);
										Integer internalValue = obj.getInt("internalValue");
										if (internalValue != null) {
											Integer displayValue = obj.has("displayValue") ? obj.getInt("displayValue") : null;
											if (displayValue == null) {
												displayValue = getDisplayTemperature(internalValue);
											}
											String label = (obj.has("label")) ? obj.getString("label") : null;
											labelTempObj.add(new TemperatureCompartmentRulesetRule(internalValue, displayValue, label));
										}
									}

									TemperatureCompartmentRuleset internal = new TemperatureCompartmentRuleset(entityName, labelTempObj);
									compartments.add(internal);
								}
							}
						}
					}
				}
			}


		} catch (JSONException e) {
			// Any JSONException ends the whole scan. Compartments completed before it are still
			// returned, and later ones are dropped.
			e.printStackTrace();
		}
		// The list is empty when no compartment was present or an error came before the first one
		// was finished.
		return compartments;
	}

}
