package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A cycle definition plus the option settings a user can pick. The map readers fill it from
 * loosely typed maps whose values may be strings, numbers or Booleans. It is Serializable, so it
 * can be passed whole.
 */
public class Cycle implements Serializable
{

    @SerializedName("WhatTo")
    private String mWhatTo;
    @SerializedName("HowTo")
    private String mHowTo;
    @Expose
    @SerializedName("Map")
    private List<ConcentrationMap> map = null;
    /**
     * Derived drying mode "Off", "Auto" or "Timed", set by the map readers below as well as by
     * JSON.
     */
    @SerializedName("Drying")
    private String mDrying;
    @SerializedName("CycleId")
    private String mCycleId;

    /**
     * Copies wash and dry cavity values into the combo settings, applying only keys whose value is
     * non-null. Also derives mDrying from dryness and manual dry time.
     */
    public void  setComboOptionsFromMap(Map<String, Object> cavity)
    {
        //temperature
        if(cavity.get("WashCavity_CycleSetTemperature") != null)
        {
            String temperature = cavity.get("WashCavity_CycleSetTemperature").toString();
            if(temperature.contains("."))
            {
                // split takes a regex, so the dot must be escaped. An unescaped "." matches every
                // character, which leaves an empty array and makes [0] throw. The part before the
                // dot is kept without rounding: "3.0" gives "3" and "2.9" gives "2".
                temperature = temperature.split("\\.")[0];
            }

            // Settings are created only when missing and are otherwise reused. A key absent from
            // the map therefore leaves the earlier selection untouched.
            if(getComboTemp() == null)
            {
                setComboTemp(new StringSetting());
            }
            getComboTemp().setSelected(temperature);
        }
        //soil level
        if(cavity.get("WashCavity_CycleSetSoilLevel") != null)
        {
            String soilLevel = cavity.get("WashCavity_CycleSetSoilLevel").toString();
            if(soilLevel.contains("."))
            {
                soilLevel = soilLevel.split("\\.")[0];
            }

            if(getComboSoilLevel() == null)
            {
                setComboSoilLevel(new StringSetting());
            }
            getComboSoilLevel().setSelected(soilLevel);

        }
        //deep fill
        if(cavity.get("WashCavity_CycleSetDeepFillEnable") != null)
        {
            String deepFilling = cavity.get("WashCavity_CycleSetDeepFillEnable").toString();
            if(deepFilling.contains("."))
            {
                deepFilling = deepFilling.split("\\.")[0];
            }

            if(getComboDeepFill() == null)
            {
                setComboDeepFill(new StringSetting());
            }
            getComboDeepFill().setSelected(deepFilling);

        }
        //spin speed
        if(cavity.get("WashCavity_CycleSetSpinSpeed") != null)
        {
            String spinSpeed = cavity.get("WashCavity_CycleSetSpinSpeed").toString();
            if(spinSpeed.contains("."))
            {
                spinSpeed = spinSpeed.split("\\.")[0];
            }

            if(getComboSpinSpeed() == null)
            {
                setComboSpinSpeed(new StringSetting());
            }
            getComboSpinSpeed().setSelected(spinSpeed);

        }
        //presoak
        if(cavity.get("WashCavity_CycleSetPresoakNotTimedEnable") != null)
        {

            if(getPresoakCombo() == null)
            {
                setPresoakCombo(new BooleanSetting());
            }

            try {
                // If this numeric read throws NumberFormatException, the catch reads the raw value
                // as a Boolean instead. Only 1 selects presoak; 0 or 2 clear it.
                int preSoak = getStringWithoutDot(cavity.get("WashCavity_CycleSetPresoakNotTimedEnable").toString());
                if (preSoak == 1) {
                    getPresoakCombo().setSelected(true);
                } else
                    getPresoakCombo().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();

                // not numeric: the value is expected to be a Boolean
                boolean preSoak = (boolean)cavity.get("WashCavity_CycleSetPresoakNotTimedEnable");
                if (preSoak) {
                    getPresoakCombo().setSelected(true);
                } else
                    getPresoakCombo().setSelected(false);
            }

        }
        if(cavity.get("WashCavity_CycleSetPresoakTimed") != null)
        {
            String preWash = cavity.get("WashCavity_CycleSetPresoakTimed").toString();
            if(preWash.contains("."))
            {
                preWash = preWash.split("\\.")[0];
            }

            if(getmPreSoakTimed() == null)
            {
                setmPreSoakTimed(new StringSetting());
            }
            getmPreSoakTimed().setSelected(preWash);

        }

        //Steam Clean
        if(cavity.get("Cavity_CycleSetSteamEnable") != null)
        {
            if(getSteamClean() == null)
            {
                setSteamClean(new BooleanSetting());
            }

                try {
                    int steam = getStringWithoutDot(cavity.get("Cavity_CycleSetSteamEnable").toString());
                    getSteamClean().setSelected(steam == 1);

                }
                catch (NumberFormatException exception)
                {
                    exception.getMessage();
                    // The instanceof check turns any non-Boolean value into false, where the
                    // presoak and softener fallbacks would throw.
                    boolean steam = cavity.get("Cavity_CycleSetSteamEnable") instanceof Boolean && (boolean)cavity.get("Cavity_CycleSetSteamEnable");
                    getSteamClean().setSelected(steam);
                }

        }


        //fabric softener
        if(cavity.get("WashCavity_CycleSetFabricSoftenerEnable") != null)
        {
            if(getComboFabricSoftner() == null)
            {
                setComboFabricSoftner(new BooleanSetting());
            }

            try {
                int softner = getStringWithoutDot(cavity.get("WashCavity_CycleSetFabricSoftenerEnable").toString());
                if (softner == 1) {
                    getComboFabricSoftner().setSelected(true);
                } else
                    getComboFabricSoftner().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();

                boolean softner = (boolean)cavity.get("WashCavity_CycleSetFabricSoftenerEnable");
                if (softner) {
                    getComboFabricSoftner().setSelected(true);
                } else
                    getComboFabricSoftner().setSelected(false);
            }

        }

            //extra rinse
        if(cavity.get("WashCavity_CycleSetExtraRinseSelect") != null)
        {
            String extraRinse = cavity.get("WashCavity_CycleSetExtraRinseSelect").toString();
            if(extraRinse.contains("."))
            {
                extraRinse = extraRinse.split("\\.")[0];
            }

            if(getComboExtraRinse() == null)
            {
                setComboExtraRinse(new StringSetting());
            }
            getComboExtraRinse().setSelected(extraRinse);

        }

        //tumble fresh
        if(cavity.get("WashCavity_CycleSetFresheningSelect") != null)
        {
            if(getTumbleFreshCombo() == null)
            {
                setTumbleFreshCombo(new BooleanSetting());
            }

            try {
                int Freshening = getStringWithoutDot(cavity.get("WashCavity_CycleSetFresheningSelect").toString());
                // Both 3 and 1 select tumble fresh; every other number, such as 0 or 2, clears it.
                if (Freshening == 3) {
                    getTumbleFreshCombo().setSelected(true);
                }
                else if(Freshening == 1) {
                    getTumbleFreshCombo().setSelected(true);
                }
                    else
                    {
                        getTumbleFreshCombo().setSelected(false);
                    }
            }catch (NumberFormatException e)
            {
                e.getMessage();

                boolean Freshening = (boolean)cavity.get("WashCavity_CycleSetFresheningSelect");
                if (Freshening) {
                    getTumbleFreshCombo().setSelected(true);
                } else
                    getTumbleFreshCombo().setSelected(false);
            }

        }

        //Delay start
        if(cavity.get("Cavity_TimeSetDelayTime") != null)
        {
            String delay = cavity.get("Cavity_TimeSetDelayTime").toString();
            if(delay.contains("."))
            {
                delay = delay.split("\\.")[0];
            }

            if(getDelayStart() == null)
            {
                setDelayStart(new StringSetting());
            }
            getDelayStart().setSelected(delay);

        }

        //Dryness
        if(cavity.get("DryCavity_CycleSetDryness") != null)
        {
            String dryness = null;
            try {
                dryness = cavity.get("DryCavity_CycleSetDryness").toString();
                if (dryness.contains(".")) {
                    dryness = dryness.split("\\.")[0];
                }

                if (getComboDryness() == null) {
                    setComboDryness(new StringSetting());
                }
                getComboDryness().setSelected(dryness);
                // Parsed only after the combo is set, so non-numeric text is still stored as the
                // selection while the catch forces mDrying to "Off".
                int dry = Integer.parseInt(dryness);
                // Dryness 10 maps to "Off" and any other positive value to "Auto". Zero or a
                // negative value leaves mDrying as it was. Example: "3.0" trims to "3" and gives
                // "Auto".
                if (dry == 10) {
                    mDrying = "Off";
                } else if (dry > 0) {
                    mDrying = "Auto";
                }
            }catch (NumberFormatException exc)
            {
                mDrying = "Off";
                Timber.e("Cycle", exc.getMessage());
            }

        }
        else
        {
            // A missing dryness key resets mDrying to "Off". The manual dry time step below can
            // still raise it to "Timed".
            mDrying = "Off";
        }
        //Manual dry time
        if(cavity.get("DryCavity_CycleSetManualDryTime") != null)
        {
            // Runs after the dryness step and overwrites mDrying. A positive time gives "Timed"
            // and zero or less gives "Off", so dryness 5 with manual time 0 ends as "Off", not
            // "Auto".
            String manualDryTime = cavity.get("DryCavity_CycleSetManualDryTime").toString();
            if(manualDryTime.contains("."))
            {
                manualDryTime = manualDryTime.split("\\.")[0];
            }

            if(getComboManualDryTime() == null)
            {
                setComboManualDryTime(new StringSetting());
            }
            getComboManualDryTime().setSelected(manualDryTime);
            // This parse has no catch: a non-numeric time throws NumberFormatException after the
            // combo already holds it.
            if(Integer.parseInt(manualDryTime) > 0)
                mDrying = "Timed";
            else mDrying = "Off";

        }

        //Wrinkle shield
        if(cavity.get("DryCavity_CycleSetWrinkleShield") != null)
        {
            String wrinkleShield = cavity.get("DryCavity_CycleSetWrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getComboWrinkleShield() == null)
            {
                setComboWrinkleShield(new StringSetting());
            }
            getComboWrinkleShield().setSelected(wrinkleShield);

        }

        // Runs after the WashCavity soil level step and writes the same setting, so when both keys
        // are present this one wins. The value must be a String; a number makes the cast throw.
        if(cavity.get("Soil Level") != null)
        {


            if(getComboSoilLevel() == null)
            {
                setComboSoilLevel(new StringSetting());
            }
            getComboSoilLevel().setSelected((String) cavity.get("Soil Level"));

        }
    }

    /*
     *
     * DRY
     */
    public void setDryerOptionFromMap(Map<String, Object> dry)
    {
        //temperature
        if(dry.get("DryCavity_CycleSetTemperature") != null)
        {
            // Dryer variant. Boolean options accept only numeric input here: a
            // NumberFormatException is swallowed and leaves the setting's earlier selection.
            // Dryness here does not touch mDrying, while manual dry time does.
            String temperature = dry.get("DryCavity_CycleSetTemperature").toString();
            if(temperature.contains("."))
            {
                temperature = temperature.split("\\.")[0];
            }

            if(getmJanusDryerTemp() == null)
            {
                setmJanusDryerTemp(new StringSetting());
            }
            getmJanusDryerTemp().setSelected(temperature);
        }
        //Eco Boost
        if(dry.get("DryCavity_CycleSetEcoBoostEnable") != null)
        {


            if(getmEcoBoostEnabled() == null)
            {
                setmEcoBoostEnabled(new BooleanSetting());
            }
            try {
                int ecoBoost = getStringWithoutDot(dry.get("DryCavity_CycleSetEcoBoostEnable").toString());
                if (ecoBoost == 1) {
                    getmEcoBoostEnabled().setSelected(true);
                } else
                    getmEcoBoostEnabled().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }

        }
        //static guard
        if(dry.get("DryCavity_CycleSetStaticGuardEnable") != null)
        {
            if(getmStaticGuardEnabled() == null)
            {
                setmStaticGuardEnabled(new BooleanSetting());
            }
            try {
                int ecoBoost = getStringWithoutDot(dry.get("DryCavity_CycleSetStaticGuardEnable").toString());
                if (ecoBoost == 1) {
                    getmStaticGuardEnabled().setSelected(true);
                } else
                    getmStaticGuardEnabled().setSelected(false);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }

        }
        //Steam Clean
        if(dry.get("Cavity_CycleSetSteamEnable") != null)
        {
            if(getSteamClean() == null)
            {
                setSteamClean(new BooleanSetting());
            }
            try {
                int steam = getStringWithoutDot(dry.get("Cavity_CycleSetSteamEnable").toString());
                getSteamClean().setSelected(steam == 1);
            }catch (NumberFormatException e)
            {
                e.getMessage();
            }



        }
        //dryness
        if(dry.get("DryCavity_CycleSetDryness") != null)
        {
            String dryness = dry.get("DryCavity_CycleSetDryness").toString();
            if(dryness.contains("."))
            {
                dryness = dryness.split("\\.")[0];
            }

            if(getComboDryness() == null)
            {
                setComboDryness(new StringSetting());
            }
            getComboDryness().setSelected(dryness);

        }

        //manual dry time
        if(dry.get("DryCavity_CycleSetManualDryTime") != null)
        {
            String manualDryTime = dry.get("DryCavity_CycleSetManualDryTime").toString();
            if(manualDryTime.contains("."))
            {
                manualDryTime = manualDryTime.split("\\.")[0];
            }

            if(getComboManualDryTime() == null)
            {
                setComboManualDryTime(new StringSetting());
            }
            getComboManualDryTime().setSelected(manualDryTime);
            // Not caught, as in the combo variant. Zero or less sets mDrying to "Off" and a
            // positive time sets "Timed".
            if(Integer.parseInt(manualDryTime) > 0)
                mDrying = "Timed";
            else mDrying = "Off";

        }
        //Wrinkle shield
        if(dry.get("DryCavity_CycleSetWrinkleShield") != null)
        {
            String wrinkleShield = dry.get("DryCavity_CycleSetWrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getComboWrinkleShield() == null)
            {
                setComboWrinkleShield(new StringSetting());
            }
            getComboWrinkleShield().setSelected(wrinkleShield);

        }
        //DampDry Signal
        if(dry.get("DrySys_OpSetDampNotificationToneVolume") != null)
        {
            String dampDrySignal = dry.get("DrySys_OpSetDampNotificationToneVolume").toString();
            if(dampDrySignal.contains("."))
            {
                dampDrySignal = dampDrySignal.split("\\.")[0];
            }

            if(getDampDrySignal() == null)
            {
                setDampDrySignal(new StringSetting());
            }
            getDampDrySignal().setSelected(dampDrySignal);

        }

    }


    /**
     * Reads two key families. CycleOptionsWHR_* values are normalized through toString and decimal
     * trimming, while the plain keys further down are cast to their exact type. The plain keys run
     * last, so when both forms are present they win.
     */
    public void setOptionsFromMap(Map<String, Object> map)
    {
        if(map.get("Compartment_CycleId") != null)
        {
            // Read through toString, so a number works here. The later CycleId key is cast to
            // String and overwrites this value when present.
            mCycleId = map.get("Compartment_CycleId").toString();
        }
        if(map.get("WhatTo") != null)
        {
            mWhatTo = (String)map.get("WhatTo");
        }
        // Called between WhatTo and HowTo. Every option below is written after this call, so it
        // takes precedence over any value this call set for the same setting.
        setOptionsFromMap2(map);
        if(map.get("HowTo") != null)
        {
            mHowTo = (String)map.get("HowTo");
        }

        if(map.get("CycleOptionsWHR_Temperature") != null)
        {
            String temperature = map.get("CycleOptionsWHR_Temperature").toString();
            if(temperature.contains("."))
            {
                temperature = temperature.split("\\.")[0];
            }

            if(getTemperature() == null)
            {
                setTemperature(new StringSetting());
            }
            getTemperature().setSelected(temperature);

        }
        if(map.get("CycleOptionsWHR_SoilLevel") != null)
        {
            String soilLevel = map.get("CycleOptionsWHR_SoilLevel").toString();
            if(soilLevel.contains("."))
            {
                soilLevel = soilLevel.split("\\.")[0];
            }

            if(getSoilLevel() == null)
            {
                setSoilLevel(new StringSetting());
            }
            getSoilLevel().setSelected(soilLevel);

        }
        if(map.get("CycleOptionsWHR_SpinSpeed") != null)
        {
            String spinSpeed = map.get("CycleOptionsWHR_SpinSpeed").toString();
            if(spinSpeed.contains("."))
            {
                spinSpeed = spinSpeed.split("\\.")[0];
            }

            if(getSpinSpeed() == null)
            {
                setSpinSpeed(new StringSetting());
            }
            getSpinSpeed().setSelected(spinSpeed);


        }
        if(map.get("CycleOptionsWHR_DeepClean") != null)
        {

            if(getDeepClean() == null)
            {
                setDeepClean(new BooleanSetting());
            }
            // No catch here, unlike the combo readers: if this conversion throws, the exception
            // leaves the method. Only 1 selects; any other number clears.
            int deepClean = getStringWithoutDot(map.get("CycleOptionsWHR_DeepClean").toString());
            if(deepClean == 1)
            {
                getDeepClean().setSelected(true);
            }
            else
                getDeepClean().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_FabricSoftner") != null)
        {

            if(getFabricSoftner() == null)
            {
                setFabricSoftner(new BooleanSetting());
            }
            int fabricSoftner = getStringWithoutDot(map.get("CycleOptionsWHR_FabricSoftner").toString());
            if(fabricSoftner == 1)
            {
                getFabricSoftner().setSelected(true);
            }
            else
                getFabricSoftner().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_OxiClean") != null)
        {

            if(getOxiClean() == null)
            {
                setOxiClean(new BooleanSetting());
            }
            int oxiClean = getStringWithoutDot(map.get("CycleOptionsWHR_OxiClean").toString());
            if(oxiClean == 1)
            {
                getOxiClean().setSelected(true);
            }
            else
                getOxiClean().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_ExtraRinse") != null)
        {

            if(getExtraRinse() == null)
            {
                setExtraRinse(new BooleanSetting());
            }
            int extraRinse = getStringWithoutDot(map.get("CycleOptionsWHR_ExtraRinse").toString());
            if(extraRinse == 1)
            {
                getExtraRinse().setSelected(true);
            }
            else
                getExtraRinse().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_Presoak") != null)
        {

            if(getPresoak() == null)
            {
                setPresoak(new BooleanSetting());
            }
            int preSoak = getStringWithoutDot(map.get("CycleOptionsWHR_Presoak").toString());
            if(preSoak == 1)
             {
                getPresoak().setSelected(true);
             }
            else
                getPresoak().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_Dryness") != null)
        {
            String dryness = map.get("CycleOptionsWHR_Dryness").toString();
            if(dryness.contains("."))
            {
                dryness = dryness.split("\\.")[0];
            }

            if(getDryness() == null)
            {
                setDryness(new StringSetting());
            }

            getDryness().setSelected(dryness);

        }
        if(map.get("CycleOptionsWHR_StaticGuard") != null)
        {
            String staticGuard = map.get("CycleOptionsWHR_StaticGuard").toString();
            if(staticGuard.contains("."))
            {
                staticGuard = staticGuard.split("\\.")[0];
            }

            if(getStaticGuard() == null)
            {
                setStaticGuard(new BooleanSetting());
            }
            // Java reads this as (staticGuard != null && equalsIgnoreCase("1")) || parseInt(...)
            // == 1, because && binds tighter than ||. "1" or "1.0" (trimmed to "1") short-circuits
            // to true. "0" goes through parseInt to false. Non-numeric text such as "true" reaches
            // parseInt and throws NumberFormatException out of the method.
            if(staticGuard != null && staticGuard.equalsIgnoreCase("1") || Integer.parseInt(staticGuard) == 1)
            {
                getStaticGuard().setSelected(true);
            }
            else
                {

                    getStaticGuard().setSelected(false);
                }


        }
        if(map.get("CycleOptionsWHR_EcoBoost") != null)
        {
            String ecoBoost = map.get("CycleOptionsWHR_EcoBoost").toString();
            if(ecoBoost.contains("."))
            {
                ecoBoost = ecoBoost.split("\\.")[0];
            }

            if(getEcoBoost() == null)
            {
                setEcoBoost(new BooleanSetting());
            }
            // Same precedence as the static guard test: only text equal to "1" skips parseInt, and
            // any non-numeric value throws.
            if(ecoBoost != null && ecoBoost.equalsIgnoreCase("1")|| Integer.parseInt(ecoBoost) == 1)
            {
                getEcoBoost().setSelected(true);
            }
            else
                getEcoBoost().setSelected(false);

        }
        if(map.get("CycleOptionsWHR_ManualDryTime") != null)
        {

            if(getManualDryTime() == null)
            {
                setManualDryTime(new NumericSetting());
            }

            // Accepts a String or a Number. A String must be a plain integer: "45" works, while
            // "45.0" throws because nothing trims it. A Number is truncated, so 45.9 becomes 45.
            if(map.get("CycleOptionsWHR_ManualDryTime") instanceof String)
            {
                int manualDry = Integer.parseInt((String) map.get("CycleOptionsWHR_ManualDryTime"));
                getManualDryTime().setSelected(Integer.valueOf(manualDry));
             }
            else
            {
                Number manualDry =  ((Number) map.get("CycleOptionsWHR_ManualDryTime"));
                getManualDryTime().setSelected(Integer.valueOf(manualDry.intValue()));
            }

        }

        if(map.get("CycleOptionsWHR_WrinkleShield") != null)
        {
            String wrinkleShield = map.get("CycleOptionsWHR_WrinkleShield").toString();
            if(wrinkleShield.contains("."))
            {
                wrinkleShield = wrinkleShield.split("\\.")[0];
            }

            if(getWrinkleShield() == null)
            {
                setWrinkleShield(new StringSetting());
            }

            getWrinkleShield().setSelected(wrinkleShield);

        }

        if(map.get("CycleName") != null)
        {

            if(getCycleName() == null)
            {
                setCycleName(new StringSetting());
            }

            getCycleName().setSelected(map.get("CycleName").toString());
        }

        // Overwrites the Compartment_CycleId value read at the top when both keys are present.
        if(map.get("CycleId") != null)
        {
                mCycleId = (String)map.get("CycleId");
        }
        if(map.get("WhatTo") != null)
        {
            mWhatTo = (String)map.get("WhatTo");
        }
        if(map.get("HowTo") != null)
        {
            mHowTo = (String)map.get("HowTo");
        }

        // Plain keys are cast, not converted: a Double here throws ClassCastException.
        if(map.get("Temperature") != null)
        {
            if(getTemperature() == null)
            {
                setTemperature(new StringSetting());
            }
            getTemperature().setSelected((String) map.get("Temperature"));

        }
        if(map.get("SoilLevel") != null)
        {
            if(getSoilLevel() == null)
            {
                setSoilLevel(new StringSetting());
            }
            getSoilLevel().setSelected((String) map.get("SoilLevel"));

        }
        if(map.get("SpinSpeed") != null)
        {
            if(getSpinSpeed() == null)
            {
                setSpinSpeed(new StringSetting());
            }
            getSpinSpeed().setSelected((String) map.get("SpinSpeed"));


        }
        if(map.get("DeepClean") != null)
        {

            if(getDeepClean() == null)
            {
                setDeepClean(new BooleanSetting());
            }
            // Must be a Boolean; 1 or "1" throws ClassCastException.
            getDeepClean().setSelected((Boolean) map.get("DeepClean"));

        }
        if(map.get("FabricSoftner") != null)
        {

            if(getFabricSoftner() == null)
            {
                setFabricSoftner(new BooleanSetting());
            }
            getFabricSoftner().setSelected((Boolean) map.get("FabricSoftner"));


        }
        if(map.get("OxiClean") != null)
        {

            if(getOxiClean() == null)
            {
                setOxiClean(new BooleanSetting());
            }
            getOxiClean().setSelected((Boolean) map.get("OxiClean"));

        }
        if(map.get("ExtraRinse") != null)
        {

            if(getExtraRinse() == null)
            {
                setExtraRinse(new BooleanSetting());
            }
            getExtraRinse().setSelected((Boolean) map.get("ExtraRinse"));

        }
        if(map.get("Presoak") != null)
        {

            if(getPresoak() == null)
            {
                setPresoak(new BooleanSetting());
            }
            getPresoak().setSelected((Boolean) map.get("Presoak"));


        }
        if(map.get("Dryness") != null)
        {
            if(getDryness() == null)
            {
                setDryness(new StringSetting());
            }

            getDryness().setSelected((String) map.get("Dryness"));


        }
        if(map.get("StaticGuard") != null)
        {


            if(getStaticGuard() == null)
            {
                setStaticGuard(new BooleanSetting());
            }
            getStaticGuard().setSelected((Boolean) map.get("StaticGuard"));


        }
        if(map.get("EcoBoost") != null)
        {

            if(getEcoBoost() == null)
            {
                setEcoBoost(new BooleanSetting());
            }
            getEcoBoost().setSelected((Boolean) map.get("EcoBoost"));


        }
        if(map.get("ManualDryTime") != null)
        {

            if(getManualDryTime() == null)
            {
                setManualDryTime(new NumericSetting());
            }
            // Unlike the CycleOptionsWHR_ManualDryTime key, this one must be a Number; a String
            // throws ClassCastException.
            Number manualDry =  ((Number) map.get("ManualDryTime"));
            getManualDryTime().setSelected(Integer.valueOf(manualDry.intValue()));

        }

        if(map.get("WrinkleShield") != null)
        {

            if(getWrinkleShield() == null)
            {
                setWrinkleShield(new StringSetting());
            }

            getWrinkleShield().setSelected((String) map.get("WrinkleShield"));

        }

        if(map.get("CycleName") != null)
        {

            if(getCycleName() == null)
            {
                setCycleName(new StringSetting());
            }

            getCycleName().setSelected((String) map.get("CycleName"));
        }

    }
}
