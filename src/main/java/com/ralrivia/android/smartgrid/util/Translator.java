/*
 * Turns appliance keys into display strings by asking the appliance's ApplianceDataModel, or a CMS
 * lookup for labels, and falls back to a default or to the key itself when the model or entry is
 * missing. Most methods dereference mAppliance without a null check, so a non-null appliance is a
 * precondition for all but getTranslation, getRuleSetTranslation and getTranslatedLabel. The cycle
 * helpers build dotted keys through getTranslatedRuleset. The short description then falls back to
 * an enum lookup.
 */
package com.ralrivia.android.smartgrid.util;

import android.text.TextUtils;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Translator {

    /**
     * Set only by the constructor; nothing here replaces it.
     */
    private Appliance mAppliance;

    public Appliance getAppliance() {
        return mAppliance;
    }

    public Translator(Appliance appliance) {
        mAppliance = appliance;
    }

    public String getTranslatedCycleName(String cycle) {
        // Looks up "<cycle>.Name" in the SpecialtyCycles table, e.g. "Eco.Name", and returns cycle
        // unchanged on a miss.
        return getTranslatedRuleset("SpecialtyCycles", cycle, "Name");
    }

    public String getTranslatedCycleLongDescription(String cycle) {
        return getTranslatedRuleset("SpecialtyCycles", cycle, "LongDescription");
    }

    public String getTranslatedCycleShortDescription(String cycle, String cycleId) {
        String cycleDescription = getTranslatedRuleset("SpecialtyCycles", cycle, "Description");
        // getTranslatedRuleset returns cycle itself on a miss, so equality means no entry was
        // found. A real translation that equals the name, e.g. "Eco" for "Eco", also takes the
        // CycleId fallback.
        if (cycleDescription.equals(cycle)) {
            // fall back to search by CycleId, in case the translation does not include the matching cycle name
            cycleDescription = getTranslatedEnum("Compartment", "CycleId", cycleId);
        }

        return cycleDescription;
    }

    public String getTranslatedEntity(String entityName, String defaultValue) {
        String newStr = defaultValue;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            // A null model or a null display both leave defaultValue as the result.
            newStr = dataModel.getDisplayForEntity(entityName);
            if (newStr == null) {
                newStr = defaultValue;
            }
        }
        return newStr;
    }

    public String getTranslatedEntityRefrigerator(String appId, String partNumber, String entityName, String defaultValue) {
        String newStr = defaultValue;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            // Unlike getTranslatedEntity, the model lookup also receives appId and partNumber.
            newStr = dataModel.getDisplayForEntityRefrigerator(appId, partNumber, entityName);
            if (newStr == null) {
                newStr = defaultValue;
            }
        }
        return newStr;
    }

    public String getTranslatedEntityRefrigeratorForApi144(String entityName, String defaultValue) {
        String newStr = defaultValue;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            newStr = dataModel.getDisplayForEntityForApi144(entityName);
            if (newStr == null) {
                newStr = defaultValue;
            }
        }
        return newStr;
    }

    public String getTranslation(String key, String defaultValue) {
        String val = defaultValue;
        // An empty key, a null appliance, a missing model or a missing map all return
        // defaultValue.
        if (mAppliance != null && !TextUtils.isEmpty(key) && mAppliance.getApplianceDataModel() != null && mAppliance.getApplianceDataModel().getApplianceTranslations() != null) {
            Map<String, String> translations = mAppliance.getApplianceDataModel().getApplianceTranslations();
            if (translations != null && !translations.isEmpty() && translations.containsKey(key)) {
                // A key that maps to null still returns defaultValue rather than null.
                if (translations.get(key) != null) {
                    val = translations.get(key);
                }
            }
        }
        return val;
    }

    public String getRuleSetTranslation(String key, String defaultValue) {
        String val = defaultValue;
        if (mAppliance != null && !TextUtils.isEmpty(key) && mAppliance.getApplianceDataModel() != null && mAppliance.getApplianceDataModel().getRulesetTranslations() != null) {
            Map<String, String> translations = mAppliance.getApplianceDataModel().getRulesetTranslations();
            // Same rules as getTranslation, but reads the ruleset map instead of the appliance
            // map.
            if (translations != null && !translations.isEmpty() && translations.containsKey(key)) {
                if (translations.get(key) != null) {
                    val = translations.get(key);
                }
            }
        }
        return val;
    }

    /**
     * This method is used to get the translation of the attribute names
     *
     * @param attribute
     * @param defaultValue
     * @return
     */
    public String getTranslatedAttribute(String attribute, String defaultValue) {
        // The default is passed both as the attribute key and as the fallback string.
        return getTranslatedAttribute(attribute, defaultValue, defaultValue);
    }

    /**
     * This method is used to get the translation of the attribute names
     *
     * @param attribute     name
     * @param attributeKey  values
     * @param defaultString string
     * @return
     */
    public String getTranslatedAttribute(String attribute, String attributeKey, String defaultString) {
        String newStr = defaultString;
        // Unlike the other lookups, any exception from the model is printed and swallowed, and
        // defaultString is returned.
        try {
            ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
            if (dataModel != null) {
                String temp = dataModel.getDisplayForAttribute(attribute, attributeKey);
                if (temp != null) {
                    newStr = temp;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newStr;
    }

    /**
     * This method is used to get the translation of rulesets
     *
     * @param ruleset      ruleset name
     * @param attribute    attribute name
     * @param defaultValue default self name
     * @return
     */
    public String getTranslatedRulesetAttribute(String ruleset, String attribute, String defaultValue) {
        String newStr = defaultValue;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            // A null result is replaced by defaultValue below.
            newStr = dataModel.getDisplayForRulesetAttribute(ruleset, attribute);
            if (newStr == null) {
                newStr = defaultValue;
            }
        }
        return newStr;
    }

    public String getTranslatedEnum(String table, String column, String val) {
        String newStr = val;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            // On a miss the raw value comes back, e.g. an unknown cycle id is shown as is.
            newStr = dataModel.getDisplayForAttributeEnum(table, column, val);
            if (newStr == null) {
                newStr = val;
            }
        }
        return newStr;
    }

    public String getTranslatedLabel(String key) {
        String content = null;
        if (mAppliance != null) {
            // Looks up key plus ".Label", e.g. "Temp.Label", under the appliance's data model key.
            // Returns null when there is no appliance.
            content = WCloudUtils.getCMSValueFromKey(SmartApplication.getContext(), mAppliance.getDateModelKey(), key + ".Label", key);
        }
        return content;
    }

    public String getTranslatedRuleset(String tableName, String key1, String key2) {
        String newStr = key1;
        ApplianceDataModel dataModel = mAppliance.getApplianceDataModel();
        if (dataModel != null) {
            List<String> keyList = new ArrayList<>();
            // Empty parts are skipped so the join adds no stray dot: ("Eco", "Name") gives
            // "Eco.Name", ("Eco", "") gives "Eco", and two empty parts give "".
            if (!TextUtils.isEmpty(key1)) {
                keyList.add(key1);
            }
            if (!TextUtils.isEmpty(key2)) {
                keyList.add(key2);
            }
            String combinedKey = TextUtils.join(".", keyList);
            newStr = dataModel.getDisplayForRulesetAttribute(tableName, combinedKey);
            if (newStr == null) {
                // Returning key1 on a miss is what getTranslatedCycleShortDescription compares
                // against.
                newStr = key1;
            }
        }
        return newStr;
    }
}
