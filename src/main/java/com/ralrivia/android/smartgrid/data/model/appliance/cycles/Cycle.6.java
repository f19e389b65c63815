package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import androidx.fragment.app.FragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Cycle implements Serializable {

    // Parses the integer part of a value such as "12.5"; null stays null.
    private Integer getStringWithoutDot(String value) {
        if (value != null) {
            // Truncates toward zero: "12.5" gives 12, "-3.7" gives -3 and "12." gives 12. ".5"
            // splits to an empty first part, and that or any non-numeric text throws
            // NumberFormatException.
            return Integer.parseInt(value.contains(".") ? value.split("\\.")[0] : value);
        }
        return null;
    }

    /**
     * Unlike the other Janus builders, this one has no label lookup, and every section name is
     * empty.
     */
    public List<CycleSetting> getJanusUtilityDryerSettings() {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();

        if (getmJanusDryerTemp() != null) {
            settings.add(getmJanusDryerTemp().withName("Temperature").withSectionName("").withOptionsType(1));

        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName("").withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName("").withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }
        if (getmEcoBoostEnabled() != null) {
            settings.add(getmEcoBoostEnabled().withName("Eco Boost").withSectionName("").withOptionsType(9));

        }

        if (getmStaticGuardEnabled() != null) {
            settings.add(getmStaticGuardEnabled().withName("Static Guard").withSectionName("").withOptionsType(9));

        }

        if (getDampDrySignal() != null) {

            settings.add(getDampDrySignal().withName("Damp Dry Signal").withSectionName("").withOptionsType(9));
        }
        return settings;
    }

    /**
     * Needs a non-null appliance, because its model key drives the label lookup and the Vmax
     * checks. Only the first entry, Temperature, carries the dry-options label, so it heads the
     * section. The later entries get an empty section name.
     */
    public List<CycleSetting> getJanusDryerSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");
        try {
            // Reads the label's characters back as ISO-8859-1 bytes and decodes them as UTF-8.
            // This repairs text whose UTF-8 bytes were decoded as Latin-1: "é" arrives as "Ã©" (C3
            // A9) and becomes "é" again. ASCII-only labels come through unchanged. If the charset
            // is rejected, the label keeps its lookup value.
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        if (getmJanusDryerTemp() != null) {
            settings.add(getmJanusDryerTemp().withName("Temperature").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName("").withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName("").withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }
        if (getComboFabricSoftner() != null) {
            settings.add(getComboFabricSoftner().withName("Fabric Care").withSectionName("").withOptionsType(9));

        }
        // In dryer settings Steam Clean appears only for Vmax dryers, while washer settings show
        // it for everything but Vmax washers.
        if (appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {

            if (getSteamClean() != null) {
                settings.add(getSteamClean().withName("Steam Clean").withSectionName("").withOptionsType(9));
            }

        }

        if (getmEcoBoostEnabled() != null) {
            settings.add(getmEcoBoostEnabled().withName("Eco Boost").withSectionName("").withOptionsType(9));

        }

        if (getmStaticGuardEnabled() != null) {
            settings.add(getmStaticGuardEnabled().withName("Static Guard").withSectionName("").withOptionsType(9));

        }

        if (getDampDrySignal() != null) {

            settings.add(getDampDrySignal().withName("Damp Dry Signal").withSectionName("").withOptionsType(9));
        }
        return settings;
    }

    /**
     * Only Temperature carries the wash-options label. The list order here is the order the
     * settings are returned.
     */
    public List<CycleSetting> getJanusWasherSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();

        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        String washOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");
        try {
            // Same re-decoding as for the dry label: ASCII stays as is, and the label is kept if
            // the charset is rejected.
            washOptionsLabel = new String(washOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        try {
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }


        if (getComboTemp() != null) {
            settings.add(getComboTemp().withName("Temperature").withSectionName(washOptionsLabel).withOptionsType(1));


        }

        if (getComboSoilLevel() != null) {
            settings.add(getComboSoilLevel().withName("Soil Level").withSectionName("").withOptionsType(1));

        }
        if (getComboSpinSpeed() != null) {
            settings.add(getComboSpinSpeed().withName("Spin Speed").withSectionName("").withOptionsType(1));

        }
        if (getComboDeepFill() != null) {
            settings.add(getComboDeepFill().withName("Deep Fill").withSectionName("").withOptionsType(1));

        }

        if (getPresoakCombo() != null) {
            // No withSectionName here, so this entry keeps whatever section name it already had.
            settings.add(getPresoakCombo().withName("Presoak").withOptionsType(1));
        }


        // When both this and the presoak combo are set, the list holds two entries named
        // "Presoak".
        if (getmPreSoakTimed() != null) {
            settings.add(getmPreSoakTimed().withName("Presoak").withSectionName("").withOptionsType(1));
        }

        // Fabric Care is listed only for Vmax dryer or washer keys.
        if (appliance.isJanusVmaxDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getComboFabricSoftner() != null) {
                settings.add(getComboFabricSoftner().withName("Fabric Care").withSectionName("").withOptionsType(9));

            }
        }

        if (getComboExtraRinse() != null) {
            settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(9));

        }

        // Vmax washers list neither FanFresh nor Steam Clean.
        if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("FanFresh").withOptionsType(9));
            }
        }

        if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getSteamClean() != null) {
                settings.add(getSteamClean().withName("Steam Clean").withOptionsType(9));
            }
        }

        if (getDelayStart() != null) {
            settings.add(getDelayStart().withName("Delay Start").withSectionName("").withOptionsType(1));

        }

        return settings;
    }

    /**
     * Wash settings come first under the wash label, followed by dry settings. Both Drying Level
     * and Drying Time carry the dry label.
     */
    public List<CycleSetting> getComboSettings(FragmentActivity fa, Appliance appliance) {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        String dryOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_DryOptions.Label", "Generic_DryOptions");
        String washOptionsLabel = WCloudUtils.getCMSValueFromKey(fa, appliance.getDateModelKey(), "Generic_WashOptions.Label", "Generic_WashOptions");

        try {
            washOptionsLabel = new String(washOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        try {
            dryOptionsLabel = new String(dryOptionsLabel.getBytes("ISO-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        if (getComboTemp() != null) {
            settings.add(getComboTemp().withName("Temperature").withSectionName(washOptionsLabel).withOptionsType(1));
        }

        if (getComboSoilLevel() != null) {
            settings.add(getComboSoilLevel().withName("Soil Level").withSectionName("").withOptionsType(1));

        }

        if (getComboDeepFill() != null) {
            settings.add(getComboDeepFill().withName("Deep Fill").withSectionName("").withOptionsType(1));

        }
        if (getComboSpinSpeed() != null) {
            settings.add(getComboSpinSpeed().withName("Spin Speed").withSectionName("").withOptionsType(1));

        }


        if (getDelayStart() != null) {
            settings.add(getDelayStart().withName("Delay Start").withSectionName("").withOptionsType(1));

        }

        if (getPresoakCombo() != null) {
            settings.add(getPresoakCombo().withName("Presoak"));
        }

        // On these three model kinds, Extra Rinse is added with options type 9 after the timed
        // presoak. On other models it uses type 1 and timed presoak is left out.
        if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey()) || appliance.isJanusCombo(appliance.getDateModelKey())) {
            if (getmPreSoakTimed() != null) {
                settings.add(getmPreSoakTimed().withName("Presoak").withSectionName("").withOptionsType(1));
            }

            if (getComboExtraRinse() != null) {
                settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(9));

            }

        } else {
            if (getComboExtraRinse() != null) {
                settings.add(getComboExtraRinse().withName("Extra Rinse").withSectionName("").withOptionsType(1));

            }

        }


        // Janus washers and combos label this entry "FanFresh", other models "TumbleFresh". A Vmax
        // washer gets neither.
        if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusCombo(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("FanFresh"));
            }
        } else if (!appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            if (getTumbleFreshCombo() != null) {
                settings.add(getTumbleFreshCombo().withName("TumbleFresh"));
            }
        }

        if (getComboDryness() != null) {
            settings.add(getComboDryness().withName("Drying Level").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboManualDryTime() != null) {
            settings.add(getComboManualDryTime().withName("Drying Time").withSectionName(dryOptionsLabel).withOptionsType(1));

        }

        if (getComboWrinkleShield() != null) {
            settings.add(getComboWrinkleShield().withName("Wrinkle Shield").withSectionName("").withOptionsType(9));

        }

        if (getSteamClean() != null) {
            settings.add(getSteamClean().withName("Steam Clean").withSectionName("").withOptionsType(9));
        }


        return settings;
    }

    public List<CycleSetting> getSettings() {
        List<CycleSetting> settings = new ArrayList<CycleSetting>();
        // Manual dry time is listed only when canChange allows it. Every other setting is added
        // whenever it is present.
        if (getManualDryTime() != null && getManualDryTime().canChange()) {
            settings.add(getManualDryTime().withName("ManualDryTime"));
        }

        if (getTemperature() != null) {
            settings.add(getTemperature().withName("Temperature").withSectionName("").withOptionsType(2));
        }

        if (getSoilLevel() != null) {
            settings.add(getSoilLevel().withName("SoilLevel").withOptionsType(2));
        }

        if (getSpinSpeed() != null) {
            settings.add(getSpinSpeed().withName("SpinSpeed").withOptionsType(2));
        }

        if (getExtraRinse() != null) {
            settings.add(getExtraRinse().withName("ExtraRinse"));
        }

        if (getPresoak() != null) {
            settings.add(getPresoak().withName("Presoak"));
        }

        if (getDeepClean() != null) {
            settings.add(getDeepClean().withName("Steam").withSectionName("Plus Clean"));
        }

        if (getOxiClean() != null) {
            settings.add(getOxiClean().withName("Oxi"));
        }

        if (getDryness() != null) {
            settings.add(getDryness().withName("Dryness").withOptionsType(2));
        }

        if (getWrinkleShield() != null) {
            settings.add(getWrinkleShield().withName("WrinkleShield"));
        }

        if (getStaticGuard() != null) {
            settings.add(getStaticGuard().withName("Static Reduce"));
        }

        if (getEcoBoost() != null) {
            settings.add(getEcoBoost().withName("EcoBoost\u2122").withSectionName(""));
        }

        if (getCycleName() != null) {
            settings.add(getCycleName().withName("CycleName").withOptionsType(2));
        }

        return settings;
    }

    /**
     * Starts from toApplianceDataObject and adds WhatTo and HowTo under CycleOptionsWHR. Either
     * one is skipped when isEmpty reports it empty.
     */
    public ApplianceDataObject toApplianceDataObjectForMyCycle() {

        ApplianceDataObject dataObject = toApplianceDataObject();

        if (!isEmpty(getWhatTo())) {
            dataObject.setAttribute("CycleOptionsWHR", "WhatTo", (getWhatTo()));
        }

        if (!isEmpty(getHowTo())) {
            dataObject.setAttribute("CycleOptionsWHR", "HowTo", (getHowTo()));
        }
        return dataObject;
    }

    /**
     * Wash choices go under the wash-cavity key and the dry choice under the dry-cavity key. Its
     * attribute name "What To Dry" contains spaces, unlike "WhatTo".
     */
    public ApplianceDataObject toApplianceDataObjectForComboMyCycle() {

        ApplianceDataObject dataObject = toApplianceComboDataObject();

        if (!isEmpty(getWhatTo())) {
            dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "WhatTo", (getWhatTo()));
        }

        if (!isEmpty(getHowTo())) {
            dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "HowTo", (getHowTo()));
        }

        if (!isEmpty(getComboWhatToDry())) {
            dataObject.setAttribute("DryCavity_CycleSetCycleSelect", "What To Dry", (getComboWhatToDry()));
        }
        return dataObject;
    }

}
