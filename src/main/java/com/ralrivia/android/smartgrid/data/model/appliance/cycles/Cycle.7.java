package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.content.Context;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.util.SmartStringUtils;

import java.io.Serializable;

/**
 * Holds the cycle and option selections for an appliance and turns them into command body
 * attributes that fit the appliance's DDM model.
 */
public class Cycle implements Serializable {

    /**
     * Writes the selected cycle and its options into the given request as DDM body attributes and
     * returns that same instance. Only options whose getter is non-null are written; the rest of
     * the request is left as it was. Enum keys and numeric selections are parsed with
     * Integer.parseInt or Long.parseLong, so a key that is not numeric throws
     * NumberFormatException.
     */
    public ApplianceCommandRequest toApplianceCommandRequestCombo(Appliance appliance, ApplianceCommandRequest applianceCommandRequest, Context context){

        // The model is chosen by substring match on the DDM key, checked in this order: radiant
        // combo, Janus combo, Janus/VMAX washer, Janus/VMAX dryer, then the generic
        // CycleOptionsWHR layout. A key containing more than one of these tags takes the first
        // branch that matches, so reordering the checks changes which attributes are sent.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")) {
            // Utility Cycle
            if ( getUtilityWhatTo() != null) {
                // Cycle Select
                String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                // When the DDM has no enum for the utility cycle, 0 is sent so the request still
                // carries a cycle select.
                if (cycleSelect != null) {
                    // The cycle enum key is sent as the string returned by the DDM lookup, not as
                    // a parsed int.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                }else{
                    // 0 is the fallback value for a cycle the DDM cannot resolve.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }
                // Delay Time set
                if (getUtilityDelayStart() != null)
                    applianceCommandRequest.setAllBodyAttribute(
                            getDelayTimeAttribute(context, getUtilityDelayStart()));
                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    // The spin selection is mapped to its DDM enum key and then sent as an int.
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        // A DDM key that is not numeric throws NumberFormatException here.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                    }
                }
                // Extra Rinse Set
                // The app selection is offset by 2 for the command value.
                if (getComboExtraRinse() != null) {
                    // In the utility path of the radiant combo, the command value is the app
                    // selection plus 2. For example, a selection of "1" is sent as 3 and "0" as 2.
                    // Every other extra-rinse block sends the selection unchanged. A selection
                    // that is not numeric throws NumberFormatException here.
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()) + 2);
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    // In this model, freshening on is sent as 3 and off as 0.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
            }else {
                // Cycle Select
                if (getComboWhatToDry() != null) {
                    // The dry cavity cycle is resolved through its own DryCavity enum list,
                    // separate from the wash list.
                    String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getComboWhatToDry());
                    if (cycleSelect != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                    }else{
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                    }
                }

                // High level category
                if( getWhatTo() != null && getCycleId() != null){
                    String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                    String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                    if (homeCategories != null && whatToWash != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", homeCategories);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", whatToWash);
                    }else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    // The delay start is applied only together with a selected category, never on
                    // the 0 fallback.
                    if (getDelayStart() != null)
                        applianceCommandRequest.setAllBodyAttribute(
                                getDelayAttribute(context, getDelayStart().getSelected(), appliance));
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }

                // Temperature
                if (getComboTemp() != null) {
                    // The temperature selection goes through the DDM enum. With no match, 0 is
                    // sent.
                    String temperature = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                            getComboTemp().getSelected());
                    if (temperature != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temperature));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", 0);
                    }
                }

                // Soil Level
                if (getComboSoilLevel() != null) {
                    // The soil level goes through the DDM enum. With no match, 0 is sent.
                    String soilLevel = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                            getComboSoilLevel().getSelected());
                    if (soilLevel != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soilLevel));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", 0);
                    }
                }

                // Deep Fill
                if (getComboDeepFill() != null) {
                    // Deep fill goes through the DDM enum. With no match, 0 is sent.
                    String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                            getComboDeepFill().getSelected());
                    if (deepFill != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", 0);
                    }
                }
                // Fabric Softener
                if (getComboFabricSoftner() != null) {
                    // getSelected() is unboxed directly, so this block expects a non-null Boolean.
                    if (getComboFabricSoftner().getSelected()) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                1);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                0);
                    }
                }


                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        // Fallback when the DDM has no spin-speed enum. The selections "2" to "5"
                        // are sent as the same number, so "3" sends 3. Any other selection,
                        // including "1", sends 0.
                        if (getComboSpinSpeed().getSelected().equals("5")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 5);
                        } else if (getComboSpinSpeed().getSelected().equals("4")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 4);
                        } else if (getComboSpinSpeed().getSelected().equals("3")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 3);
                        } else if (getComboSpinSpeed().getSelected().equals("2")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 2);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                        }
                    }
                }
                // Presoak Set
                if (getPresoakCombo() != null)
                {
                    // The radiant combo uses the untimed presoak flag, sent as 1 or 0. The other
                    // models send a timed presoak value.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakNotTimedEnable",
                            getPresoakCombo().getSelected() ? 1 : 0);
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    // Parsing and re-stringing normalises the selection, so "02" becomes "2" and
                    // is then sent as 2. A selection that is empty or not numeric throws instead
                    // of sending 0.
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
                // Dryness
                if (getComboDryness() != null) {
                    // Dryness is parsed to an int when the DDM resolves it, and is 0 otherwise.
                    String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                            getComboDryness().getSelected());
                    if (dryness != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness",
                                Integer.parseInt(dryness));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                    }
                }else if (getComboManualDryTime() == null){
                    // With neither a dryness nor a manual dry time chosen, dryness is sent as 10.
                    // Once a manual dry time is chosen, no dryness attribute is written.
                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
                }
                // Wrinkle Shield
                if (getComboWrinkleShield() != null) {
                    // Wrinkle shield goes through the DDM enum, parsed to an int, with 0 when
                    // there is no match.
                    String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                            getComboWrinkleShield().getSelected());
                    if (wrinkle != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                Integer.parseInt(wrinkle));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                    }
                }
                // Manual Dry
                if (getComboManualDryTime() != null) {
                    // The manual dry time is parsed as a long and then as an int. A value such as
                    // "0045" is sent as 45. A value above Integer.MAX_VALUE passes the first parse
                    // but throws at Integer.parseInt.
                    String manualDry = String.valueOf(
                            Long.parseLong(getComboManualDryTime().getSelected()));
                    if (manualDry != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", Integer.parseInt(manualDry));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
                    }
                }
            }
        }else if(appliance.getDateModelKey()
                .contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
            // Utility Cycle
            if ( getUtilityWhatTo() != null) {
                // Cycle Select
                String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                if (cycleSelect != null) {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }
                // Delay Time set
                if (getUtilityDelayStart() != null)
                    applianceCommandRequest.setAllBodyAttribute(
                            getDelayAttribute(context, getUtilityDelayStart(), appliance));
                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                    }
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 3 : 0);
                }
            }else {
                // Cycle Select
                if (getComboWhatToDry() != null) {
                    String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getComboWhatToDry());
                    if (cycleSelect != null) {
                        // The Janus combo dry cycle key is parsed to an int before it is sent.
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", Integer.parseInt(cycleSelect));
                    }else{
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                    }
                }

                // High level category
                if( getWhatTo() != null){
                    String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                    String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                    if (homeCategories != null && whatToWash != null) {
                        // The Janus combo parses both category keys to ints. A key that is not
                        // numeric throws.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", Integer.parseInt(homeCategories));
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", Integer.parseInt(whatToWash));
                    }else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    // The delay start is applied only when a category was chosen.
                    if (getDelayStart() != null)
                        applianceCommandRequest.setAllBodyAttribute(
                                getDelayAttribute(context, getDelayStart().getSelected(), appliance));
                }else{
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                }

                // Temperature
                if (getComboTemp() != null) {
                    String temperature = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                            getComboTemp().getSelected());
                    if (temperature != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temperature));
                    } else {
                        // Unlike the radiant combo, the Janus combo sends the raw selection when
                        // the DDM has no temperature enum, not 0.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", getComboTemp().getSelected());
                    }
                }

                // Soil Level
                if (getComboSoilLevel() != null) {
                    String soilLevel = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                            getComboSoilLevel().getSelected());
                    if (soilLevel != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soilLevel));
                    } else {
                        // With no enum match, the raw soil-level selection is sent.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
                    }
                }

                // Deep Fill
                if (getComboDeepFill() != null) {
                    String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                            getComboDeepFill().getSelected());
                    if (deepFill != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                    } else {
                        // With no enum match, the raw deep-fill selection is sent.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
                    }
                }
                // Fabric Softener
                if (getComboFabricSoftner() != null) {
                    if (getComboFabricSoftner().getSelected()) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                1);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                0);
                    }
                }


                // Spin Speed Set
                if (getComboSpinSpeed() != null) {
                    String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                            getComboSpinSpeed().getSelected());
                    if (spinSpeed != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                    } else {
                        // With no enum match, the raw spin selection is sent. The index fallback
                        // used by the washers is not applied here.
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", getComboSpinSpeed().getSelected());
                    }
                }
                // Presoak Set
                if (getmPreSoakTimed() != null) {
                    String preSoak = getmPreSoakTimed().getSelected();
                    // A missing presoak time or "0" sends 0. Any other selection is sent as the
                    // raw string, not parsed.
                    if (preSoak != null && !preSoak.equals("0")) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", preSoak);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", 0);
                    }
                }
                // Extra Rinse Set
                if (getComboExtraRinse() != null) {
                    String extraRinse = String.valueOf(
                            Integer.parseInt(getComboExtraRinse().getSelected()));
                    if (extraRinse != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                    }
                }
                // Fresheng Tumble
                if (getTumbleFreshCombo() != null)
                {
                    // The Janus combo sends freshening on as 1, not the 3 used in its utility path
                    // and in the radiant combo.
                    applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                            getTumbleFreshCombo().getSelected() ? 1 : 0);
                }
                // Dryness
                if (getComboDryness() != null) {
                    String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                            getComboDryness().getSelected());
                    if (dryness != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness",
                                Integer.parseInt(dryness));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                    }
                }else if (getComboManualDryTime() == null){
                    // Same default as the radiant combo. Dryness is 10 only when neither dryness
                    // nor manual dry time was chosen.
                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
                }
                // Wrinkle Shield
                if (getComboWrinkleShield() != null) {
                    String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                            getComboWrinkleShield().getSelected());
                    if (wrinkle != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                Integer.parseInt(wrinkle));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                    }
                }
                // Manual Dry
                if (getComboManualDryTime() != null) {
                    // Same long-then-int parse as the radiant combo. A value outside int range
                    // throws rather than being clamped.
                    String manualDry = String.valueOf(
                            Long.parseLong(getComboManualDryTime().getSelected()));
                    if (manualDry != null) {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", Integer.parseInt(manualDry));
                    } else {
                        applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
                    }
                }
            }
        }else {
            // Reached only for keys that contain neither combo tag. The Janus and VMAX washers
            // share one set of attributes.
            if (appliance.getDateModelKey()
                    .contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") ||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                // The washer utility path sets only the cycle, delay, spin, extra rinse and
                // freshening.
                if (getUtilityWhatTo() != null) {
                    // Cycle Select
                    String cycleSelect = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getUtilityWhatTo());
                    if (cycleSelect != null) {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelect);
                    } else {
                        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                    }
                    // Delay Time set
                    if (getUtilityDelayStart() != null){
                        String utlDelayStart = getUtilityDelayStart();
                        // "None Set" is the no-delay marker and is sent as 0. Any other text goes
                        // through unchanged as the delay value. TextUtils.equals treats a null
                        // argument without throwing.
                        if (TextUtils.equals(utlDelayStart, "None Set"))
                            applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",0);
                        else
                            applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                    utlDelayStart);
                    }
                    // Spin Speed Set
                    if (getComboSpinSpeed() != null) {
                        String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                                getComboSpinSpeed().getSelected());
                        if (spinSpeed != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
                        }
                    }
                    // Extra Rinse Set
                    if (getComboExtraRinse() != null) {
                        String extraRinse = String.valueOf(
                                Integer.parseInt(getComboExtraRinse().getSelected()));
                        if (extraRinse != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                        }
                    }
                    // Fresheng Tumble
                    if (getTumbleFreshCombo() != null) {
                        // The washer utility path encodes freshening on as 3.
                        int freshenSet = getTumbleFreshCombo().getSelected() ? 3 : 0;
                        if (!appliance.getDateModelKey()
                                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") ||
                                !appliance.getDateModelKey()
                                        .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                                    freshenSet);
                        }
                    }
                } else {
                    // General Delay time
                    if (getDelayStart() != null && !getDelayStart().getSelected().equals("0")
                            && !getDelayStart().getSelected().equals("00:00"))
                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                getDelayStart().getSelected());
                    else
                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime", 0);
                    // General Extra Rinse Set
                    if (getComboExtraRinse() != null) {
                        String extraRinse = String.valueOf(
                                Integer.parseInt(getComboExtraRinse().getSelected()));
                        if (extraRinse != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", Integer.parseInt(extraRinse));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
                        }
                    }
                    // Plan + Wash Cycle Select
                    if (getWhatTo() != null && getCycleId() != null) {
                        String homeCategories = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                        String whatToWash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getHowTo());
                        if (homeCategories != null && whatToWash != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", homeCategories);
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", whatToWash);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                        }
                    } else {
                        String wash = appliance.getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", getWhatTo());
                        if (appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                            if (getWhatTo() != null) {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", wash);
                            } else {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            }
                        } else {
                            if (getWhatTo() != null) {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", wash);
                            } else {
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
                            }
                        }
                    }
                    // Soil Level Set
                    if (getComboSoilLevel() != null) {
                        // With no enum match, the raw soil selection is sent instead of 0.
                        String soil = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSoilLevel",
                                getComboSoilLevel().getSelected());
                        if (soil != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", Integer.parseInt(soil));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
                        }
                    }
                    // Deep Fill
                    if (getComboDeepFill() != null) {
                        // With no enum match, the raw deep-fill selection is sent instead of 0.
                        String deepFill = appliance.getEnumKeyFromDDM("WashCavity_CycleSetDeepFillEnable",
                                getComboDeepFill().getSelected());
                        if (deepFill != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", Integer.parseInt(deepFill));
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
                        }
                    }
                    // Fabric Softener
                    if (getComboFabricSoftner() != null) {
                        if (getComboFabricSoftner().getSelected()) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                    1);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable",
                                    0);
                        }
                    }

                    // Spin Speed Set
                    if (getComboSpinSpeed() != null) {
                        String spinSpeed = appliance.getEnumKeyFromDDM("WashCavity_CycleSetSpinSpeed",
                                getComboSpinSpeed().getSelected());
                        if (spinSpeed != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed", Integer.parseInt(spinSpeed));
                        } else {
                            // When the DDM has no enum for the spin selection, the position of the
                            // selection in the allowed-values list is sent instead. For example,
                            // with allowed values ["Low", "Medium", "High"], a selection of
                            // "Medium" sends 1. A selection not found in that list (indexOf
                            // returns -1) is sent as the raw string.
                            if (getComboSpinSpeed().getAllowedValues()
                                    .indexOf(getComboSpinSpeed().getSelected()) != -1)
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed",
                                        getComboSpinSpeed().getAllowedValues()
                                                .indexOf(getComboSpinSpeed().getSelected()));
                            else
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetSpinSpeed",
                                        getComboSpinSpeed().getSelected());
                        }
                    }
                    // Temperature
                    if (getComboTemp() != null) {
                        String temp = appliance.getEnumKeyFromDDM("WashCavity_CycleSetTemperature",
                                getComboTemp().getSelected());
                        if (temp != null) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature", Integer.parseInt(temp));
                        } else {
                            // Same fallback as spin speed. A temperature with no DDM enum is sent
                            // as its index in the allowed values, or as the raw selection if it is
                            // not in that list.
                            if (getComboTemp().getAllowedValues()
                                    .indexOf(getComboTemp().getSelected()) != -1)
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature",
                                        getComboTemp().getAllowedValues().indexOf(getComboTemp().getSelected()));
                            else
                                applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetTemperature",
                                        getComboTemp().getSelected());
                        }
                    }
                    // Steam on is sent as 1 and off as 0. A null Boolean selection throws when it
                    // is unboxed.
                    if (getSteamClean() != null) {
                        if (getSteamClean().getSelected()) {
                            applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                    1);
                        } else {
                            applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                    0);
                        }
                    }
                    // Presoak Set
                    if (getmPreSoakTimed() != null) {
                        // A timed presoak of "0" or null sends 0. Otherwise the raw string is
                        // sent.
                        String preSoak = getmPreSoakTimed().getSelected();
                        if (preSoak != null && !preSoak.equals("0")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", preSoak);
                        } else {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetPresoakTimed", 0);
                        }
                    }
                    // Fresheng Tumble
                    if (getTumbleFreshCombo() != null) {
                        // The washer non-utility path encodes freshening on as 1.
                        int freshenSet = getTumbleFreshCombo().getSelected() ? 1 : 0;
                        if (!appliance.getDateModelKey()
                                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") ||
                                !appliance.getDateModelKey()
                                        .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetFresheningSelect",
                                    freshenSet);
                        }
                    }
                    // Wrinkle Shield
                    if (getComboWrinkleShield() != null) {
                        // Washer wrinkle shield is parsed to an int, with 0 when the DDM has no
                        // match.
                        String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                getComboWrinkleShield().getSelected());
                        if (wrinkle != null) {
                            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield",
                                    Integer.parseInt(wrinkle));
                        } else {
                            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                        }
                    }
                }
            }else if (appliance.getDateModelKey()
                    .contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") ||
                    appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        // The dryer utility path sets only the dry cycle, temperature and wrinkle
                        // shield.
                        if (getUtilityWhatTo() != null) {
                            // Cycle Select
                            String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getUtilityWhatTo());
                            if (cycleSelect != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                            } else {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                            }
                            // Temperature
                            if (getmJanusDryerTemp() != null) {
                                // The dryer temperature is resolved through the DryCavity
                                // temperature enum list.
                                String temp = appliance.getEnumKeyFromDDM("DryCavity_CycleSetTemperature",
                                        getmJanusDryerTemp().getSelected());
                                if (temp != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", Integer.parseInt(temp));
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", 0);
                                }
                            }
                            // Wrinkle Sheild
                            if (getComboWrinkleShield() != null) {
                                String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                        getComboWrinkleShield().getSelected());
                                if (wrinkle != null) {
                                    // The dryer paths send the wrinkle-shield enum key as a
                                    // string, unlike the combos, which parse it to an int.
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", wrinkle);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                                }
                            }
                        } else {
                            // Plan + Dry Cycle select
                            if (getComboWhatToDry() != null) {
                                // The plan cycle needs both the what-to-dry and how-to-dry lookups
                                // to succeed. If either fails, 0 is sent.
                                String dryCycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
                                        getComboWhatToDry());
                                String whatToWash = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
                                        getmComboHowToDry());
                                if (dryCycleSelect != null && whatToWash != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", dryCycleSelect);
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", whatToWash);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                }
                                //Delay Start Time

                                if (getDelayStart() != null) {
                                    String utlDelayStart = getDelayStart().getSelected();
                                    // A delay of "00:00" writes no delay attribute at all, so any
                                    // value already in the request stays. The washer paths send 0
                                    // instead. A null selection throws here.
                                    if (!utlDelayStart.equalsIgnoreCase("00:00")) {
                                        applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime",
                                                utlDelayStart);
                                    }
                                }

                            } else if (getmComboHowToDry() != null) {
                                applianceCommandRequest.setBodyAttribute(
                                        "DryCavity_CycleSetCycleSelect", getWhatTo());
                            }else {
                                // With no dry selection at all, the dry cycle select is sent as 0.
                                applianceCommandRequest.setBodyAttribute(
                                        "DryCavity_CycleSetCycleSelect", 0);
                            }
                            // Temperature
                            if (getmJanusDryerTemp() != null) {
                                String temp = appliance.getEnumKeyFromDDM("DryCavity_CycleSetTemperature",
                                        getmJanusDryerTemp().getSelected());
                                if (temp != null) {
                                    // When the DDM has a match, the dryer temperature key is sent
                                    // as a string. When it has none, the raw selection is sent.
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", temp);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetTemperature", getmJanusDryerTemp().getSelected());
                                }
                            }
                            // General Cycle Select
                            if (getWhatToDry() != null) {
                                String cycleSelect = appliance.getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", getWhatToDry());
                                if (cycleSelect != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", cycleSelect);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetCycleSelect", 0);
                                }
                            }
                            // Dryness Time set
                            if (getComboDryness() != null) {
                                String dryness = appliance.getEnumKeyFromDDM("DryCavity_CycleSetDryness",
                                        getComboDryness().getSelected());
                                if (dryness != null) {
                                    // Dryness is sent as the enum key string, or as 0 when the DDM
                                    // has no match.
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", dryness);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 0);
                                }
                            }
                            // Manual Dry Time set
                            if (getComboManualDryTime() != null && getComboManualDryTime().getSelected() != null) {
                                // The manual dry time is sent unparsed, and only when a selection
                                // exists.
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime",
                                        getComboManualDryTime().getSelected());
                            }
                            // Wrinkle Shield Time set
                            if (getComboWrinkleShield() != null) {
                                String wrinkle = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield",
                                        getComboWrinkleShield().getSelected());
                                if (wrinkle != null) {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", wrinkle);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 0);
                                }
                            }
                            if (getSteamClean() != null) {
                                // The selected Boolean is checked for null before unboxing, so a
                                // missing steam selection is sent as 0 rather than throwing.
                                if (getSteamClean().getSelected()!= null && getSteamClean().getSelected()) {
                                    applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                            1);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("Cavity_CycleSetSteamEnable",
                                            0);
                                }
                            }
                            // Static guard is sent as 1 or 0 from a Boolean that is unboxed
                            // directly.
                            if (getmStaticGuardEnabled() != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetStaticGuardEnable",
                                        getmStaticGuardEnabled().getSelected() ? 1 : 0);
                            }
                            // Eco boost is sent as 1 or 0 from a Boolean that is unboxed directly.
                            if (getmEcoBoostEnabled() != null) {
                                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetEcoBoostEnable",
                                        getmEcoBoostEnabled().getSelected() ? 1 : 0);
                            }
                            if (getDampDrySignal() != null) {
                                // The damp notification volume is sent as its DDM enum key string,
                                // or 0 when there is no match.
                                String dampDrySignal = appliance.getEnumKeyFromDDM("DrySys_OpSetDampNotificationToneVolume",
                                        getDampDrySignal().getSelected());
                                if (dampDrySignal != null) {
                                    applianceCommandRequest.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", dampDrySignal);
                                } else {
                                    applianceCommandRequest.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", 0);
                                }
                            }
                        }
                    }else {
                        // Cycle Select
                        if (getWhatTo() != null && getHowTo() != null) {
                            // The WhatTo/HowTo pair is sent only when both resolve to DDM enums.
                            // If either fails, neither is sent and the cycle falls back to
                            // Compartment_CycleId.
                            String whatTo = appliance.getEnumKeyFromDDM("CycleOptionsWHR_WhatTo", getWhatTo());
                            String howTo = appliance.getEnumKeyFromDDM("CycleOptionsWHR_HowTo", getHowTo());
                            if (whatTo != null && howTo != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WhatTo", whatTo);
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_HowTo", howTo);
                            }else{
                                String cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
                                // When isStringInt accepts the cycle id, the lookup is repeated
                                // with getStringWithoutDot of that id, and its result replaces the
                                // first lookup.
                                if( SmartStringUtils.isStringInt(getCycleId())) {
                                     cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId",
                                            getStringWithoutDot(getCycleId()).toString());
                                }
                                if (cycleSelect != null) {
                                    applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(cycleSelect));
                                }else{
                                    // With no enum match, the cycle id goes out as a string from
                                    // getStringWithoutDot rather than as an int.
                                    applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
                                }
                            }
                        }else{
                            // Taken when either WhatTo or HowTo is missing. The cycle is then
                            // chosen only by Compartment_CycleId, with the same dot-stripping
                            // retry as above.
                            String cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
                            if( SmartStringUtils.isStringInt(getCycleId())) {
                                 cycleSelect = appliance.getEnumKeyFromDDM("Compartment_CycleId",
                                        getStringWithoutDot(getCycleId()).toString());
                            }
                            if (cycleSelect != null) {
                                applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(cycleSelect));
                            }else{
                                applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
                            }
                        }
                        // Temperature
                        if(getTemperature() != null) {
                            // A null temperature selection writes no temperature attribute.
                            if(getTemperature().getSelected() != null) {
                                String temperature = appliance.getEnumKeyFromDDM("CycleOptionsWHR_Temperature",getTemperature().getSelected());
                                if (temperature != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", Integer.parseInt(temperature));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", temperature);
                                }
                            }
                        }
                        // Dryness
                        if(getDryness() != null) {
                            // A null dryness selection writes no dryness attribute.
                            if(getDryness().getSelected()!= null) {
                                String dryness = appliance.getEnumKeyFromDDM("CycleOptionsWHR_Dryness",getDryness().getSelected());
                                if (dryness != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", Integer.parseInt(dryness));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", dryness);
                                }
                            }
                        }
                        // Manual Dry Time
                        if(getManualDryTime() != null) {
                            if(getManualDryTime().getSelected() != null) {
                                // intValue() narrows the selected manual dry time to an int before
                                // it is sent.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ManualDryTime", getManualDryTime().getSelected().intValue());
                            }
                        }
                        // Wrinkle Shield
                        if(getWrinkleShield() != null) {
                            if(getWrinkleShield().getSelected()!= null) {
                                // Wrinkle shield is parsed to an int when the DDM resolves it.
                                String wrinkleShield = appliance.getEnumKeyFromDDM("CycleOptionsWHR_WrinkleShield",getWrinkleShield().getSelected());
                                if (wrinkleShield != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", Integer.parseInt(wrinkleShield));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", wrinkleShield);
                                }
                            }
                        }
                        // Static Guard
                        if(getStaticGuard() != null) {
                            if(getStaticGuard().getSelected() != null) {
                                // In this generic layout, a null boolean selection writes nothing
                                // at all, instead of 0.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_StaticGuard", getStaticGuard().getSelected() ? 1 : 0);
                            }
                        }
                        // Eco Boost
                        if(getEcoBoost() != null) {
                            if(getEcoBoost().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_EcoBoost", getEcoBoost().getSelected() ? 1 : 0);
                            }
                        }
                        // Deep Clean
                        if(getDeepClean() != null) {
                            if(getDeepClean().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_DeepClean", getDeepClean().getSelected() ? 1 : 0);
                            }
                        }
                        // Oxi Clean
                        if(getOxiClean() != null) {
                            if(getOxiClean().getSelected() != null) {
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_OxiClean", getOxiClean().getSelected() ? 1 : 0);
                            }
                        }
                        // Soil Level
                        if(getSoilLevel() != null) {
                            if(getSoilLevel().getSelected() != null) {
                                // Soil level is parsed to an int when the DDM resolves it.
                                String soilLevel = appliance.getEnumKeyFromDDM("CycleOptionsWHR_SoilLevel",getSoilLevel().getSelected());
                                if (soilLevel != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", Integer.parseInt(soilLevel));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", soilLevel);
                                }
                            }
                        }
                        // Spin Speed
                        if(getSpinSpeed() != null) {
                            if(getSpinSpeed().getSelected() != null) {
                                // Spin speed is parsed to an int when the DDM resolves it.
                                String spinSpeed = appliance.getEnumKeyFromDDM("CycleOptionsWHR_SpinSpeed",getSpinSpeed().getSelected());
                                if (spinSpeed != null) {
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", Integer.parseInt(spinSpeed));
                                }else{
                                    applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", spinSpeed);
                                }
                            }
                        }
                        // Extra Rinse
                        if(getExtraRinse() != null) {
                            if(getExtraRinse().getSelected() != null) {
                                // In this layout, extra rinse is a Boolean sent as 1 or 0, not a
                                // count as in the other models.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ExtraRinse", getExtraRinse().getSelected() ? 1 : 0);
                            }
                        }
                        // Pre Soak
                        if(getPresoak() != null) {
                            if(getPresoak().getSelected() != null) {
                                // In this layout, presoak is a Boolean sent as 1 or 0.
                                applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Presoak", getPresoak().getSelected() ? 1 : 0);
                            }
                        }
                    }
        }

        // This is the same request object that was passed in, now carrying the attributes added
        // above.
        return applianceCommandRequest;
    }
}
