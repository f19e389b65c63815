/*
 * Carries the settings of one recorded appliance cycle as a Serializable bean that Gson maps to
 * and from JSON. Each @Expose field is tied to a fixed key by @SerializedName. Cooking settings
 * (mode, sub-cycle, power, target temperature, cook time, amount, doneness, pan, probe
 * temperature, end event) sit beside washer and dryer cavity settings, which are all kept as raw
 * strings. Beyond plain accessors there are only two kinds of logic: setCycleName converts its
 * input through WCloudUtils.getDisplayString, and the four Integer getters turn a missing value
 * into 0. Instances hold no shared state and need no call order.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;

public class HistoryMode implements Serializable {
	/**
	 * Serialized as "isSelected"; when the key is absent from the JSON, the primitive keeps its
	 * default of false.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("isSelected")
	private boolean isSelected;

	/**
	 * Stored under JSON key "name". Gson writes this field directly by reflection, so a name read
	 * from JSON skips the display conversion done in setCycleName.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("name")
	private String cycleName;

	private String cycleNameHowTo;

	private String cycleSetModeAttribute;

	@com.google.gson.annotations.Expose
	@SerializedName("pansize")
	private String panSize;

	/**
	 * Key "cycleamount"; written only through setCycleAmount and read through getCycleAmout.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("cycleamount")
	private String cycleAmout;

	/**
	 * Key "TimeStamp"; kept as a String, with no parsing or format check here.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("TimeStamp")
	private String timeStamp;

	/**
	 * Kept apart from doneness (key "doneness"); setDonenessVal and getDonenessVal touch only this
	 * field.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("doneness_val")
	private String doneness_val;

	private String cycleSetModeValue;

	/**
	 * Keys "ModeSetCycle" and "ModeSetSubCycle" match the field names, which start with capitals;
	 * their accessors use camel case.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("ModeSetCycle")
	private String ModeSetCycle;

	@com.google.gson.annotations.Expose
	@SerializedName("ModeSetSubCycle")
	private String ModeSetSubCycle;

	/**
	 * Boxed so that a key missing from the JSON stays null; getCycleSetCookPower reports that as
	 * 0.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("CycleSetCookPower")
	private Integer CycleSetCookPower;

	/**
	 * Integer like the other three numeric settings; the setter accepts and stores null, while
	 * getCycleSetTargetTemp maps null to 0.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("CycleSetTargetTemp")
	private Integer cycleSetTargetTemp;

	@com.google.gson.annotations.Expose
	@SerializedName("TimeSetCookTimeSet")
	private Integer timeSetCookTimeSet;

	@com.google.gson.annotations.Expose
	@SerializedName("CycleSetAmount")
	private Integer CycleSetAmount;

	/**
	 * Key "CycleSetMode"; a different field from cycleSetModeAttribute and cycleSetModeValue,
	 * which carry no JSON key.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("CycleSetMode")
	private String cycleSetMode;

	@com.google.gson.annotations.Expose
	@SerializedName("doneness")
	private String doneness;


	/**
	 * Key "endEventValue"; set by setEndevent and read by getEndEvent, separate from endEvetName
	 * below.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("endEventValue")
	private String endEvent_Val;

	@com.google.gson.annotations.Expose
	@SerializedName("PanValue")
	private String pan_Val;


	/**
	 * Key "probeTargetTemp"; held as a String, unlike the Integer cycleSetTargetTemp.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("probeTargetTemp")
	private String meatTargetTemp;

	/**
	 * Is this cycle a microwave or oven cycle
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("isMicrowave")
	private boolean isMicrowave;

	/**
	 * The key matches the field name; the fault code is stored as a String and not parsed.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("Sys_AlertStatusCustomerFaultCode")
	private String Sys_AlertStatusCustomerFaultCode;

	/**
	 * The cook time complete action name
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("endeventname")
	private String endEvetName;

	private String ddmAttr;

	/**
	 * key and enumkey are declared together but set independently, and neither is tied to a JSON
	 * key.
	 */
	private String key, enumkey;


	/**
	 * The washer and dryer cavity settings from here down are plain Strings whose JSON keys drop
	 * the leading m; their accessors copy values through without checking them.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetCycleSelect")
	private String mWashCavity_CycleSetCycleSelect;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetCycleSelect")
	private String mDryCavity_CycleSetCycleSelect;

	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetTemperature")
	private String mWashCavity_CycleSetTemperature;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetTemperature")
	private String mDryCavity_CycleSetTemperature;

	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetSoilLevel")
	private String mWashCavity_CycleSetSoilLevel;


	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetSpinSpeed")
	private String mWashCavity_CycleSetSpinSpeed;


	/**
	 * The JSON key is "WashCavity_CycleSetPresoakTimed", which differs from the field and accessor
	 * names, so renaming either side must keep this annotation value.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetPresoakTimed")
	private String mWashCavity_CycleSetPresoakNotTimedEnable;


	@com.google.gson.annotations.Expose
	@SerializedName("Cavity_CycleSetSteamEnable")
	private String mCavity_CycleSetSteamEnable;

	@com.google.gson.annotations.Expose
	@SerializedName("Cavity_TimeSetDelayTime")
	private String mCavity_TimeSetDelayTime;

	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetExtraRinseSelect")
	private String mWashCavity_CycleSetExtraRinseSelect;

	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetFresheningSelect")
	private String mWashCavity_CycleSetFresheningSelect;

	/**
	 * Key "DryCavity_CycleSetWrinkleShield"; unlike the Enable keys nearby, it carries no suffix.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetWrinkleShield")
	private String mDryCavity_CycleSetWrinkleShield;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetStaticGuardEnable")
	private String mDryCavity_CycleSetStaticGuardEnable;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetManualDryTime")
	private String mDryCavity_CycleSetManualDryTime;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetEcoBoostEnable")
	private String mDryCavity_CycleSetEcoBoostEnable;


	/**
	 * The key begins with DrySys_ rather than DryCavity_, unlike its neighbours.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("DrySys_OpSetDampNotificationToneVolume")
	private String mDrySys_OpSetDampNotificationToneVolume;

	@com.google.gson.annotations.Expose
	@SerializedName("DryCavity_CycleSetDryness")
	private String mDryCavity_CycleSetDryness;

	/**
	 * The JSON key carries an Enable suffix that the field and accessor names lack.
	 */
	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetDeepFillEnable")
	private String mWashCavity_CycleSetDeepFill;

	@com.google.gson.annotations.Expose
	@SerializedName("WashCavity_CycleSetFabricSoftenerEnable")
	private String mWashCavity_CycleSetFabricSoftner;


	public void setDoneness(String doneness) {
		this.doneness = doneness;
	}


	public void setCycleName(String cycleName) {
		// Stores the result of WCloudUtils.getDisplayString, not the argument itself, so
		// getCycleName returns the converted text.
		this.cycleName = WCloudUtils.getDisplayString(cycleName);
	}

	/**
	 * Writes endEvetName, serialized as "endeventname"; this is a separate value from
	 * endEvent_Val.
	 */
	public void setCookTimeCompleteActionName(String cookTimeCompleteActionName) {
		this.endEvetName = cookTimeCompleteActionName;
	}

	public String getCookTimeCompleteActionName() {
		return this.endEvetName;
	}

	/**
	 * Despite the parameter name, the value goes to endEvent_Val (key "endEventValue"); doneness
	 * is not changed.
	 */
	public void setEndevent(String doneness) {
		this.endEvent_Val = doneness;
	}

	public String getEndEvent() {
		return this.endEvent_Val;
	}


	public void setPanVal(String pan_Val) {
		this.pan_Val = pan_Val;
	}

	public String getPanVal() {
		return this.pan_Val;
	}

	/**
	 * Returns doneness, not doneness_val; each has its own setter.
	 */
	public String getDoneness() {
		return this.doneness;
	}

	public void setDonenessVal(String donenessVal) {
		this.doneness_val = donenessVal;
	}

	public String getDonenessVal() {
		return this.doneness_val;
	}


	public String getPanSize() {
		return this.panSize;
	}

	public void setPanSize(String panSize) {
		this.panSize = panSize;
	}

	public String getCycleAmout() {
		return this.cycleAmout;
	}

	/**
	 * The argument is stored in cycleAmout; panSize is left as it was.
	 */
	public void setCycleAmount(String panSize) {
		this.cycleAmout = panSize;
	}

	public String getMeatTargetTemp() {
		return this.meatTargetTemp;
	}

	public void setMeatTargetTemp(String meatTargetTemp) {
		this.meatTargetTemp = meatTargetTemp;
	}


	public String getCycleName() {
		return this.cycleName;
	}

	public String getCycleNameHowTo() {
		return cycleNameHowTo;
	}

	public void setCycleNameHowTo(String cycleNameHowTo) {
		this.cycleNameHowTo = cycleNameHowTo;
	}

	public String getCycleSetModeAttribute() {
		return cycleSetModeAttribute;
	}

	public void setCycleSetModeAttribute(String cycleSetModeAttribute) {
		this.cycleSetModeAttribute = cycleSetModeAttribute;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getCycleSetModeValue() {
		return cycleSetModeValue;
	}

	public void setCycleSetModeValue(String cycleSetModeValue) {
		this.cycleSetModeValue = cycleSetModeValue;
	}


	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getEnumKey() {
		return enumkey;
	}

	public void setEnumKey(String enumkey) {
		this.enumkey = enumkey;
	}


	public void setCycleDdmAttr(String ddmAttr) {
		this.ddmAttr = ddmAttr;
	}

	public String getCycleDdmAttr() {
		return ddmAttr;
	}



	public String getCycleSetMode() {
		return cycleSetMode;
	}

	public void setCycleSetMode(String cycleSetMode) {
		this.cycleSetMode = cycleSetMode;
	}


	/**
	 * Returns 0 instead of null when no target temperature was set, so callers cannot tell an
	 * absent value from a real 0. For example, JSON without "CycleSetTargetTemp" leaves the field
	 * null and this method returns 0.
	 */
	public Integer getCycleSetTargetTemp() {
		if (cycleSetTargetTemp != null) {
			return this.cycleSetTargetTemp;
		} else {
			return 0;
		}
	}

	/**
	 * Accepts null, which the getter then reports as 0.
	 */
	public void setCycleSetTargetTemp(Integer cycleSetTargetTemp) {
		this.cycleSetTargetTemp = cycleSetTargetTemp;
	}

	/**
	 * Applies the same null-to-0 rule as getCycleSetTargetTemp, here to the cook time.
	 */
	public Integer getTimeSetCookTimeSet() {
		if (timeSetCookTimeSet != null) {
			return timeSetCookTimeSet;
		} else {
			return 0;
		}
	}

	public void setTimeSetCookTimeSet(Integer timeSetCookTimeSet) {
		this.timeSetCookTimeSet = timeSetCookTimeSet;
	}

	/**
	 * Null maps to 0 here, but the field itself keeps null, so Gson's default serialization still
	 * omits the key.
	 */
	public Integer getCycleSetAmount() {
		if (CycleSetAmount != null) {
			return this.CycleSetAmount;
		} else {
			return 0;
		}
	}

	public void setCycleSetAmount(Integer cycleSetAmount) {
		this.CycleSetAmount = cycleSetAmount;
	}

	/**
	 * Null maps to 0, as in the other Integer getters.
	 */
	public Integer getCycleSetCookPower() {
		if (CycleSetCookPower != null) {
			return this.CycleSetCookPower;
		} else {
			return 0;
		}
	}

	public void setCycleSetCookPower(Integer cycleSetCookPower) {
		this.CycleSetCookPower = cycleSetCookPower;
	}

	public String getModeSetCycle() {
		return ModeSetCycle;
	}

	public void setModeSetCycle(String modeSetCycle) {
		this.ModeSetCycle = modeSetCycle;
	}

	public String getModeSetSubCycle() {
		return ModeSetSubCycle;
	}

	public void setModeSetSubCycle(String modeSetSubCycle) {
		this.ModeSetSubCycle = modeSetSubCycle;
	}

	public String getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Stores the string as given; no timestamp format is checked.
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public boolean isMicrowave() {
		return this.isMicrowave;
	}

	public void setMicrowave(boolean microwave) {
		this.isMicrowave = microwave;
	}

	public String getSys_AlertStatusCustomerFaultCode() {
		return Sys_AlertStatusCustomerFaultCode;
	}

	public void setSys_AlertStatusCustomerFaultCode(String sys_AlertStatusCustomerFaultCode) {
		Sys_AlertStatusCustomerFaultCode = sys_AlertStatusCustomerFaultCode;
	}

	public String getWashCavity_CycleSetCycleSelect() {
		return mWashCavity_CycleSetCycleSelect;
	}

	public void setWashCavity_CycleSetCycleSelect(String mWashCavity_CycleSetCycleSelect) {
		this.mWashCavity_CycleSetCycleSelect = mWashCavity_CycleSetCycleSelect;
	}

	public String getDryCavity_CycleSetCycleSelect() {
		return mDryCavity_CycleSetCycleSelect;
	}

	public void setDryCavity_CycleSetCycleSelect(String mDryCavity_CycleSetCycleSelect) {
		this.mDryCavity_CycleSetCycleSelect = mDryCavity_CycleSetCycleSelect;
	}

	public String getWashCavity_CycleSetTemperature() {
		return mWashCavity_CycleSetTemperature;
	}

	public void setWashCavity_CycleSetTemperature(String mWashCavity_CycleSetTemperature) {
		this.mWashCavity_CycleSetTemperature = mWashCavity_CycleSetTemperature;
	}

	public String getmDryCavity_CycleSetTemperature() {
		return mDryCavity_CycleSetTemperature;
	}

	public void setmDryCavity_CycleSetTemperature(String mDryCavity_CycleSetTemperature) {
		this.mDryCavity_CycleSetTemperature = mDryCavity_CycleSetTemperature;
	}

	public String getWashCavity_CycleSetSoilLevel() {
		return mWashCavity_CycleSetSoilLevel;
	}

	public void setWashCavity_CycleSetSoilLevel(String mWashCavity_CycleSetSoilLevel) {
		this.mWashCavity_CycleSetSoilLevel = mWashCavity_CycleSetSoilLevel;
	}

	public String getWashCavity_CycleSetSpinSpeed() {
		return mWashCavity_CycleSetSpinSpeed;
	}

	public void setWashCavity_CycleSetSpinSpeed(String mWashCavity_CycleSetSpinSpeed) {
		this.mWashCavity_CycleSetSpinSpeed = mWashCavity_CycleSetSpinSpeed;
	}

	/**
	 * Returns the value held under JSON key "WashCavity_CycleSetPresoakTimed".
	 */
	public String getWashCavity_CycleSetPresoakNotTimedEnable() {
		return mWashCavity_CycleSetPresoakNotTimedEnable;

	}

	public String getmCavity_CycleSetSteamEnable() {
		return mCavity_CycleSetSteamEnable;
	}

	public void setmCavity_CycleSetSteamEnable(String mCavity_CycleSetSteamEnable) {
		this.mCavity_CycleSetSteamEnable = mCavity_CycleSetSteamEnable;
	}

	public void setWashCavity_CycleSetPresoakNotTimedEnable(String mWashCavity_CycleSetPresoakNotTimedEnable) {
		this.mWashCavity_CycleSetPresoakNotTimedEnable = mWashCavity_CycleSetPresoakNotTimedEnable;
	}

	public String getCavity_TimeSetDelayTime() {
		return mCavity_TimeSetDelayTime;
	}

	public void setCavity_TimeSetDelayTime(String mCavity_TimeSetDelayTime) {
		this.mCavity_TimeSetDelayTime = mCavity_TimeSetDelayTime;
	}

	public String getWashCavity_CycleSetExtraRinseSelect() {
		return mWashCavity_CycleSetExtraRinseSelect;
	}

	public void setWashCavity_CycleSetExtraRinseSelect(String mWashCavity_CycleSetExtraRinseSelect) {
		this.mWashCavity_CycleSetExtraRinseSelect = mWashCavity_CycleSetExtraRinseSelect;
	}

	public String getWashCavity_CycleSetFresheningSelect() {
		return mWashCavity_CycleSetFresheningSelect;
	}

	public void setWashCavity_CycleSetFresheningSelect(String mWashCavity_CycleSetFresheningSelect) {
		this.mWashCavity_CycleSetFresheningSelect = mWashCavity_CycleSetFresheningSelect;
	}

	public String getDryCavity_CycleSetWrinkleShield() {
		return mDryCavity_CycleSetWrinkleShield;
	}

	public void setDryCavity_CycleSetWrinkleShield(String mDryCavity_CycleSetWrinkleShield) {
		this.mDryCavity_CycleSetWrinkleShield = mDryCavity_CycleSetWrinkleShield;
	}

	public String getmDryCavity_CycleSetStaticGuardEnable() {
		return mDryCavity_CycleSetStaticGuardEnable;
	}

	public void setmDryCavity_CycleSetStaticGuardEnable(String mDryCavity_CycleSetStaticGuardEnable) {
		this.mDryCavity_CycleSetStaticGuardEnable = mDryCavity_CycleSetStaticGuardEnable;
	}

	public String getDryCavity_CycleSetManualDryTime() {
		return mDryCavity_CycleSetManualDryTime;
	}

	public void setDryCavity_CycleSetManualDryTime(String mDryCavity_CycleSetManualDryTime) {
		this.mDryCavity_CycleSetManualDryTime = mDryCavity_CycleSetManualDryTime;
	}

	public String getmDryCavity_CycleSetEcoBoostEnable() {
		return mDryCavity_CycleSetEcoBoostEnable;
	}

	public void setmDryCavity_CycleSetEcoBoostEnable(String mDryCavity_CycleSetEcoBoostEnable) {
		this.mDryCavity_CycleSetEcoBoostEnable = mDryCavity_CycleSetEcoBoostEnable;
	}

	public String getmDrySys_OpSetDampNotificationToneVolume() {
		return mDrySys_OpSetDampNotificationToneVolume;
	}

	public void setmDrySys_OpSetDampNotificationToneVolume(String mDrySys_OpSetDampNotificationToneVolume) {
		this.mDrySys_OpSetDampNotificationToneVolume = mDrySys_OpSetDampNotificationToneVolume;
	}

	public String getDryCavity_CycleSetDryness() {
		return mDryCavity_CycleSetDryness;
	}

	public void setDryCavity_CycleSetDryness(String mDryCavity_CycleSetDryness) {
		this.mDryCavity_CycleSetDryness = mDryCavity_CycleSetDryness;
	}

	/**
	 * Writes the field serialized as "WashCavity_CycleSetDeepFillEnable".
	 */
	public void setWashCavity_CycleSetDeepFill(String mDeepFillEnable) {
		mWashCavity_CycleSetDeepFill = mDeepFillEnable;
	}

	public String getWashCavity_CycleSetDeepFill() {
		return mWashCavity_CycleSetDeepFill;
	}

	/**
	 * Writes mWashCavity_CycleSetFabricSoftner, serialized as
	 * "WashCavity_CycleSetFabricSoftenerEnable"; this accessor pair is spelled Febric.
	 */
	public void setWashCavity_CycleSetFebricSoftner(String mFabricSoftener) {
		mWashCavity_CycleSetFabricSoftner = mFabricSoftener;
	}

	public String getWashCavity_CycleSetFebricSoftner() {
		return mWashCavity_CycleSetFabricSoftner;
	}
}
