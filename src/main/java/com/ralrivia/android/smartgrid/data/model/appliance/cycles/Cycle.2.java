package com.ralrivia.android.smartgrid.data.model.appliance.cycles;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.util.List;

/**
 * Cycle carries the selected cycle's settings and the cycle description it belongs to. Two
 * instances are equal only when every listed setting matches, including the selection bookkeeping
 * fields.
 */
public class Cycle implements Serializable {

    @Override
    public boolean equals(Object o) {
        // Same reference means equal, which skips the long field-by-field walk.
        if (o == this) return true;
        // A null argument fails instanceof, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof Cycle)) return false;
        final Cycle other = (Cycle) o;
        // Asking the other object's canEqual, not only running instanceof, lets a subclass that
        // overrides canEqual refuse to equal a plain Cycle. That keeps a.equals(b) and b.equals(a)
        // giving the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$janusDryerTemp = this.getJanusDryerTemp();
        final Object other$janusDryerTemp = other.getJanusDryerTemp();
        // Every reference check below follows this pattern: two nulls are equal, one null against
        // a value is unequal, and otherwise the value's own equals decides. The first mismatch
        // returns false, so reordering the checks changes only speed, not the result.
        if (this$janusDryerTemp == null ? other$janusDryerTemp != null : !this$janusDryerTemp.equals(other$janusDryerTemp))
            return false;
        final Object this$comboTemp = this.getComboTemp();
        final Object other$comboTemp = other.getComboTemp();
        if (this$comboTemp == null ? other$comboTemp != null : !this$comboTemp.equals(other$comboTemp))
            return false;
        final Object this$comboSoilLevel = this.getComboSoilLevel();
        final Object other$comboSoilLevel = other.getComboSoilLevel();
        if (this$comboSoilLevel == null ? other$comboSoilLevel != null : !this$comboSoilLevel.equals(other$comboSoilLevel))
            return false;
        final Object this$comboDeepFill = this.getComboDeepFill();
        final Object other$comboDeepFill = other.getComboDeepFill();
        if (this$comboDeepFill == null ? other$comboDeepFill != null : !this$comboDeepFill.equals(other$comboDeepFill))
            return false;
        final Object this$comboFabricSoftner = this.getComboFabricSoftner();
        final Object other$comboFabricSoftner = other.getComboFabricSoftner();
        if (this$comboFabricSoftner == null ? other$comboFabricSoftner != null : !this$comboFabricSoftner.equals(other$comboFabricSoftner))
            return false;
        final Object this$comboWhatToDry = this.getComboWhatToDry();
        final Object other$comboWhatToDry = other.getComboWhatToDry();
        if (this$comboWhatToDry == null ? other$comboWhatToDry != null : !this$comboWhatToDry.equals(other$comboWhatToDry))
            return false;
        final Object this$comboHowToDry = this.getComboHowToDry();
        final Object other$comboHowToDry = other.getComboHowToDry();
        if (this$comboHowToDry == null ? other$comboHowToDry != null : !this$comboHowToDry.equals(other$comboHowToDry))
            return false;
        final Object this$comboSpinSpeed = this.getComboSpinSpeed();
        final Object other$comboSpinSpeed = other.getComboSpinSpeed();
        if (this$comboSpinSpeed == null ? other$comboSpinSpeed != null : !this$comboSpinSpeed.equals(other$comboSpinSpeed))
            return false;
        final Object this$comboExtraRinse = this.getComboExtraRinse();
        final Object other$comboExtraRinse = other.getComboExtraRinse();
        if (this$comboExtraRinse == null ? other$comboExtraRinse != null : !this$comboExtraRinse.equals(other$comboExtraRinse))
            return false;
        // This and the map, favCycleId, type and steamClean checks read the fields directly. The
        // rest go through getters, so their equality follows whatever those getters return.
        final Object this$dampDrySignal = this.dampDrySignal;
        final Object other$dampDrySignal = other.dampDrySignal;
        if (this$dampDrySignal == null ? other$dampDrySignal != null : !this$dampDrySignal.equals(other$dampDrySignal))
            return false;
        final Object this$comboDryness = this.getComboDryness();
        final Object other$comboDryness = other.getComboDryness();
        if (this$comboDryness == null ? other$comboDryness != null : !this$comboDryness.equals(other$comboDryness))
            return false;
        final Object this$comboManualDryTime = this.getComboManualDryTime();
        final Object other$comboManualDryTime = other.getComboManualDryTime();
        if (this$comboManualDryTime == null ? other$comboManualDryTime != null : !this$comboManualDryTime.equals(other$comboManualDryTime))
            return false;
        final Object this$comboWrinkleShield = this.getComboWrinkleShield();
        final Object other$comboWrinkleShield = other.getComboWrinkleShield();
        if (this$comboWrinkleShield == null ? other$comboWrinkleShield != null : !this$comboWrinkleShield.equals(other$comboWrinkleShield))
            return false;
        final Object this$comboDryOnly = this.getComboDryOnly();
        final Object other$comboDryOnly = other.getComboDryOnly();
        if (this$comboDryOnly == null ? other$comboDryOnly != null : !this$comboDryOnly.equals(other$comboDryOnly))
            return false;
        final Object this$cycleId = this.getCycleId();
        final Object other$cycleId = other.getCycleId();
        if (this$cycleId == null ? other$cycleId != null : !this$cycleId.equals(other$cycleId))
            return false;
        final Object this$whatTo = this.getWhatTo();
        final Object other$whatTo = other.getWhatTo();
        if (this$whatTo == null ? other$whatTo != null : !this$whatTo.equals(other$whatTo))
            return false;
        final Object this$howTo = this.getHowTo();
        final Object other$howTo = other.getHowTo();
        if (this$howTo == null ? other$howTo != null : !this$howTo.equals(other$howTo))
            return false;
        final Object this$drying = this.getDrying();
        final Object other$drying = other.getDrying();
        if (this$drying == null ? other$drying != null : !this$drying.equals(other$drying))
            return false;
        // sendAsId is compared as a primitive boolean, so there is no null case for it.
        if (this.isSendAsId() != other.isSendAsId()) return false;
        final Object this$attribute = this.getAttribute();
        final Object other$attribute = other.getAttribute();
        if (this$attribute == null ? other$attribute != null : !this$attribute.equals(other$attribute))
            return false;
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        if (this$value == null ? other$value != null : !this$value.equals(other$value))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name))
            return false;
        final Object this$default = this.getDefault();
        final Object other$default = other.getDefault();
        if (this$default == null ? other$default != null : !this$default.equals(other$default))
            return false;
        final Object this$whatToDry = this.getWhatToDry();
        final Object other$whatToDry = other.getWhatToDry();
        if (this$whatToDry == null ? other$whatToDry != null : !this$whatToDry.equals(other$whatToDry))
            return false;
        final Object this$enumeration = this.getEnumeration();
        final Object other$enumeration = other.getEnumeration();
        if (this$enumeration == null ? other$enumeration != null : !this$enumeration.equals(other$enumeration))
            return false;
        final Object this$utilityWhatTo = this.getUtilityWhatTo();
        final Object other$utilityWhatTo = other.getUtilityWhatTo();
        if (this$utilityWhatTo == null ? other$utilityWhatTo != null : !this$utilityWhatTo.equals(other$utilityWhatTo))
            return false;
        // List.equals compares element by element and in order, using ConcentrationMap.equals. The
        // same entries in a different order count as unequal. A null list also differs from an
        // empty one, so a Cycle whose Map key was absent never equals one that received an empty
        // array.
        final Object this$map = this.map;
        final Object other$map = other.map;
        if (this$map == null ? other$map != null : !this$map.equals(other$map))
            return false;
        final Object this$favCycleId = this.favCycleId;
        final Object other$favCycleId = other.favCycleId;
        if (this$favCycleId == null ? other$favCycleId != null : !this$favCycleId.equals(other$favCycleId))
            return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type))
            return false;
        final Object this$washCycleNormal = this.getWashCycleNormal();
        final Object other$washCycleNormal = other.getWashCycleNormal();
        if (this$washCycleNormal == null ? other$washCycleNormal != null : !this$washCycleNormal.equals(other$washCycleNormal))
            return false;
        final Object this$temperature = this.getTemperature();
        final Object other$temperature = other.getTemperature();
        if (this$temperature == null ? other$temperature != null : !this$temperature.equals(other$temperature))
            return false;
        final Object this$soilLevel = this.getSoilLevel();
        final Object other$soilLevel = other.getSoilLevel();
        if (this$soilLevel == null ? other$soilLevel != null : !this$soilLevel.equals(other$soilLevel))
            return false;
        final Object this$spinSpeed = this.getSpinSpeed();
        final Object other$spinSpeed = other.getSpinSpeed();
        if (this$spinSpeed == null ? other$spinSpeed != null : !this$spinSpeed.equals(other$spinSpeed))
            return false;
        final Object this$deepFill = this.getDeepFill();
        final Object other$deepFill = other.getDeepFill();
        if (this$deepFill == null ? other$deepFill != null : !this$deepFill.equals(other$deepFill))
            return false;
        final Object this$fabricSoftner = this.getFabricSoftner();
        final Object other$fabricSoftner = other.getFabricSoftner();
        if (this$fabricSoftner == null ? other$fabricSoftner != null : !this$fabricSoftner.equals(other$fabricSoftner))
            return false;
        final Object this$delayStart = this.getDelayStart();
        final Object other$delayStart = other.getDelayStart();
        if (this$delayStart == null ? other$delayStart != null : !this$delayStart.equals(other$delayStart))
            return false;
        final Object this$utilityDelayStart = this.getUtilityDelayStart();
        final Object other$utilityDelayStart = other.getUtilityDelayStart();
        if (this$utilityDelayStart == null ? other$utilityDelayStart != null : !this$utilityDelayStart.equals(other$utilityDelayStart))
            return false;
        final Object this$deepClean = this.getDeepClean();
        final Object other$deepClean = other.getDeepClean();
        if (this$deepClean == null ? other$deepClean != null : !this$deepClean.equals(other$deepClean))
            return false;
        final Object this$oxiClean = this.getOxiClean();
        final Object other$oxiClean = other.getOxiClean();
        if (this$oxiClean == null ? other$oxiClean != null : !this$oxiClean.equals(other$oxiClean))
            return false;
        final Object this$extraRinse = this.getExtraRinse();
        final Object other$extraRinse = other.getExtraRinse();
        if (this$extraRinse == null ? other$extraRinse != null : !this$extraRinse.equals(other$extraRinse))
            return false;
        final Object this$presoak = this.getPresoak();
        final Object other$presoak = other.getPresoak();
        if (this$presoak == null ? other$presoak != null : !this$presoak.equals(other$presoak))
            return false;
        final Object this$presoakCombo = this.getPresoakCombo();
        final Object other$presoakCombo = other.getPresoakCombo();
        if (this$presoakCombo == null ? other$presoakCombo != null : !this$presoakCombo.equals(other$presoakCombo))
            return false;
        final Object this$tumbleFreshCombo = this.getTumbleFreshCombo();
        final Object other$tumbleFreshCombo = other.getTumbleFreshCombo();
        if (this$tumbleFreshCombo == null ? other$tumbleFreshCombo != null : !this$tumbleFreshCombo.equals(other$tumbleFreshCombo))
            return false;
        final Object this$preSoakTimed = this.getPreSoakTimed();
        final Object other$preSoakTimed = other.getPreSoakTimed();
        if (this$preSoakTimed == null ? other$preSoakTimed != null : !this$preSoakTimed.equals(other$preSoakTimed))
            return false;
        final Object this$cycleName = this.getCycleName();
        final Object other$cycleName = other.getCycleName();
        if (this$cycleName == null ? other$cycleName != null : !this$cycleName.equals(other$cycleName))
            return false;
        final Object this$steamClean = this.steamClean;
        final Object other$steamClean = other.steamClean;
        if (this$steamClean == null ? other$steamClean != null : !this$steamClean.equals(other$steamClean))
            return false;
        final Object this$dryness = this.getDryness();
        final Object other$dryness = other.getDryness();
        if (this$dryness == null ? other$dryness != null : !this$dryness.equals(other$dryness))
            return false;
        final Object this$staticGuard = this.getStaticGuard();
        final Object other$staticGuard = other.getStaticGuard();
        if (this$staticGuard == null ? other$staticGuard != null : !this$staticGuard.equals(other$staticGuard))
            return false;
        final Object this$ecoBoost = this.getEcoBoost();
        final Object other$ecoBoost = other.getEcoBoost();
        if (this$ecoBoost == null ? other$ecoBoost != null : !this$ecoBoost.equals(other$ecoBoost))
            return false;
        final Object this$manualDryTime = this.getManualDryTime();
        final Object other$manualDryTime = other.getManualDryTime();
        if (this$manualDryTime == null ? other$manualDryTime != null : !this$manualDryTime.equals(other$manualDryTime))
            return false;
        final Object this$wrinkleShield = this.getWrinkleShield();
        final Object other$wrinkleShield = other.getWrinkleShield();
        if (this$wrinkleShield == null ? other$wrinkleShield != null : !this$wrinkleShield.equals(other$wrinkleShield))
            return false;
        final Object this$staticGuardEnabled = this.getStaticGuardEnabled();
        final Object other$staticGuardEnabled = other.getStaticGuardEnabled();
        if (this$staticGuardEnabled == null ? other$staticGuardEnabled != null : !this$staticGuardEnabled.equals(other$staticGuardEnabled))
            return false;
        final Object this$ecoBoostEnabled = this.getEcoBoostEnabled();
        final Object other$ecoBoostEnabled = other.getEcoBoostEnabled();
        if (this$ecoBoostEnabled == null ? other$ecoBoostEnabled != null : !this$ecoBoostEnabled.equals(other$ecoBoostEnabled))
            return false;
        // Reached only when all compared fields agree. A field added to the class without a
        // matching check here is ignored by equality.
        return true;
    }

    /**
     * favCycleId and type have no SerializedName. Under Gson's default naming policy they map to
     * JSON keys spelled exactly like the field names.
     */
    private String favCycleId;
    private String type;
    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation. With
     * such a Gson this list is the only field here that is read or written.
     */
    @Expose
    @SerializedName("Map")
    private List<ConcentrationMap> map = null;
    /**
     * The JSON key comes from SerializedName, so renaming the Java field keeps the wire format.
     * Changing the string breaks parsing of existing payloads.
     */
    @SerializedName("DrySys_OpSetDampNotificationToneVolume")
    private StringSetting dampDrySignal;
    /**
     * As a Serializable class, Java serialization of a Cycle throws NotSerializableException if a
     * non-null value here, or in dampDrySignal or map, is of a class that is not Serializable.
     */
    @SerializedName("Cavity_CycleSetSteamEnable")
    private BooleanSetting steamClean;

}
