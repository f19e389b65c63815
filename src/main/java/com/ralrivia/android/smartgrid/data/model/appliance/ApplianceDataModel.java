/*
 * Holds an appliance description read from JSON with Gson: a key, named entities whose attributes
 * and attribute groups are kept by name, free-form rulesets kept as raw JsonElement trees, and two
 * translation maps filled separately by setters. Display lookups build a dotted key from the
 * appliance key and the given names with a MessageFormat pattern, strip every character other than
 * letters, digits, dots and commas, and read the result from a translation map, returning null
 * when the map or the entry is absent. Ruleset getters walk fixed member paths in the raw trees
 * and turn most failures into an empty or null result. Setters create missing entity, attribute
 * and group maps on first use, so an entity can be built up one attribute or group at a time.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplianceDataModel implements Serializable {

    /**
     * The patterns share one layout: placeholder 0 is the appliance key and later placeholders are
     * entity, attribute, ruleset or value names, and every formatted result passes through
     * normalizeTranslationKey before lookup. Entity, label, enum, Api144 and Mwo patterns are read
     * from mApplianceTranslations; the refrigerator and Rulesets patterns are read from
     * mRulesetTranslations.
     */
    private static final MessageFormat mTranslateEntityFormat = new MessageFormat("Appliance.{0}.Entities.{1}.Label");
    /**
     * Read from mRulesetTranslations, not the appliance map, even though it serves an entity
     * label; it is filled with key, entity, temperature key and fridge in that order.
     */
    private static final MessageFormat mTranslateEntityFormatRefrigerator = new MessageFormat("Appliance.{0}.Rulesets.TemperatureLabels.{1}.{2}.{3}.Label");
    private static final MessageFormat mTranslateLabelFormat = new MessageFormat("Appliance.{0}.Entities.{1}.Attributes.{2}.Label");
    private static final MessageFormat mTranslateEnumFormat = new MessageFormat("Appliance.{0}.Entities.{1}.Attributes.{2}.Values.{3}");
    private static final MessageFormat mTranslateRulesetsFormat = new MessageFormat("Appliance.{0}.Rulesets.{1}.{2}");
    /**
     * Takes only two arguments: the entity segment and attribute name are fixed text, and the
     * caller's entity name fills the Values slot.
     */
    private static final MessageFormat mTranslateEntityFormatForApi144 = new MessageFormat("Appliance.{0}.Entities.CapabilityCavity.Attributes.SetCavitySelect.Values.{1}");
    private static final MessageFormat mTranslateRulesetsNameFormat = new MessageFormat("Appliance.{0}.Rulesets.{1}.{2}.Name");
    /**
     * Like the enum pattern but with the entity segment fixed to Mwo, leaving slots 1 and 2 for
     * the attribute and value names.
     */
    private static final MessageFormat mMWOTranslateLabelFormat = new MessageFormat("Appliance.{0}.Entities.Mwo.Attributes.{1}.Values.{2}");
    private static final MessageFormat mTranslateRulesetsDescriptionFormat = new MessageFormat("Appliance.{0}.Rulesets.{1}.{2}.Description");

    /**
     * Appliance key placed first in every translation key. The entity display getters call replace
     * on it, so with translations loaded a null key raises NullPointerException there.
     */
    @SerializedName("Key")
    private String mKey;

    /**
     * Entities by name as read from the JSON Entities object; null until deserialized or until a
     * setter creates a LinkedHashMap, which keeps insertion order.
     */
    @SerializedName("Entities")
    private Map<String, Entity> mEntities;

    /**
     * Transient, so Gson neither reads nor writes it; it must be supplied through
     * setApplianceTranslations, and until then every getter that reads it returns null.
     */
    private transient Map<String, String> mApplianceTranslations;

    /**
     * Rulesets kept as raw JSON trees by name; the ruleset getters below navigate them by fixed
     * member names such as CapabilityAdjustments or OvenSpecificAdjustments.
     */
    @SerializedName("Rulesets")
    private Map<String, JsonElement> mRulesets;

    /**
     * Transient like the appliance translations; read by the refrigerator, ruleset, name and
     * description display getters only.
     */
    private transient Map<String, String> mRulesetTranslations;

    /**
     * The Expose marks take effect only for a Gson built to require them; the plain Gson used in
     * toString writes every non-transient field whether marked or not.
     */
    @Expose
    @SerializedName("attributes")
    private List<Attribute> attributes = null;
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Every translation key built after this call uses the new key.
     */
    public void setKey(String key) {
        this.mKey = key;
    }

    public Map<String, Entity> getEntities() {
        return mEntities;
    }

    public void setEntities(Map<String, Entity> entities) {
        this.mEntities = entities;
    }

    public Map<String, String> getApplianceTranslations() {
        return mApplianceTranslations;
    }

    public void setApplianceTranslations(Map<String, String> applianceTranslations) {
        this.mApplianceTranslations = applianceTranslations;
    }

    public Map<String, JsonElement> getRulesets() {
        return mRulesets;
    }

    public void setRulesets(Map<String, JsonElement> ruleset) {
        this.mRulesets = ruleset;
    }

    public Map<String, String> getRulesetTranslations() {
        return mRulesetTranslations;
    }

    public void setRulesetTranslations(final Map<String, String> rulesetTranslations) {
        this.mRulesetTranslations = rulesetTranslations;
    }

    /**
     * Returns null both when no entity map exists yet and when the name is absent, so callers
     * cannot tell the two cases apart.
     */
    public Entity getEntity(String name) {
        Entity result = null;

        if (mEntities != null) {
            result = mEntities.get(name);
        }

        return result;
    }

    /**
     * Replaces any entity already stored under the same name.
     */
    public void setEntity(String name, Entity entity) {
        if (mEntities == null) {
            mEntities = new LinkedHashMap<>();
        }

        mEntities.put(name, entity);
    }

    /**
     * Chains getEntity and Entity.getAttribute, so a missing entity, a missing attribute map or a
     * missing attribute all give null.
     */
    public Attribute getAttribute(String entity, String attribute) {
        Attribute result = null;
        Entity myEntity = getEntity(entity);

        if (myEntity != null) {
            result = myEntity.getAttribute(attribute);
        }

        return result;
    }

    public boolean containsAttributeGroup(String entity, String group) {
        boolean result = false;
        Entity myEntity = getEntity(entity);

        if (myEntity != null) {
            result = myEntity.containsAttributeGroup(group);
        }

        return result;
    }

    public JsonElement getAttributeGroup(String entity, String group) {
        JsonElement result = null;
        Entity myEntity = getEntity(entity);

        if (myEntity != null) {
            result = myEntity.getAttributeGroup(group);
        }

        return result;
    }

    /**
     * Creates the entity on demand and then stores the group in it, replacing any earlier group of
     * the same name.
     */
    public void setAttributeGroup(String entity, String group, JsonElement attributeGroup) {
        if (mEntities == null) {
            mEntities = new LinkedHashMap<>();
        }

        Entity myEntity = getEntity(entity);

        if (myEntity == null) {
            myEntity = new Entity();
            setEntity(entity, myEntity);
        }

        myEntity.setAttributeGroup(group, attributeGroup);
    }

    /**
     * JsonElement is not Serializable, so a model is written as its GsonSerializedForm.
     */
    private Object writeReplace() {
        return new GsonSerializedForm(this);
    }

    /**
     * Range bounds are kept as the strings read from JSON, so callers parse Min, Max and StepSize
     * themselves; an Attribute reaches it through its RangeValues field.
     */
    public class RangeValues {
        @Expose
        @SerializedName("Min")
        private String min;
        @Expose
        @SerializedName("Max")
        private String max;
        @Expose
        @SerializedName("StepSize")
        private String stepSize;

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getStepSize() {
            return stepSize;
        }

        public void setStepSize(String stepSize) {
            this.stepSize = stepSize;
        }
    }

    /**
     * Same on-demand creation as setAttributeGroup, but stores an Attribute in the entity's
     * attribute map, replacing any attribute of the same name.
     */
    public void setAttribute(String entity, String attribute, Attribute attributeValue) {
        if (mEntities == null) {
            mEntities = new LinkedHashMap<>();
        }

        Entity myEntity = getEntity(entity);

        if (myEntity == null) {
            myEntity = new Entity();
            setEntity(entity, myEntity);
        }

        myEntity.setAttribute(attribute, attributeValue);
    }

    /**
     * Underscores are dropped from the key before it is compared and formatted. Example: key
     * "AB_1" and entity "Cavity Upper" give "Appliance.AB1.Entities.Cavity Upper.Label",
     * normalized to "Appliance.AB1.Entities.CavityUpper.Label".
     */
    public String getDisplayForEntity(String entity) {
        String result = null;

        if (mApplianceTranslations != null) {
            String applianceKey = getKey();
            applianceKey = applianceKey.replace("_", "");
            // For this one key, compared without case after underscores are removed, the entity
            // name is looked up as a cavity select value through the Api144 pattern instead of as
            // an entity label.
            if (applianceKey.equalsIgnoreCase("WP3X2")) {
                String entityTranslationKey = normalizeTranslationKey(mTranslateEntityFormatForApi144.format(new String[]{applianceKey, entity}));
                result = mApplianceTranslations.get(entityTranslationKey);
            } else {

                String entityTranslationKey = normalizeTranslationKey(mTranslateEntityFormat.format(new String[]{applianceKey, entity}));
                result = mApplianceTranslations.get(entityTranslationKey);
            }
        }

        return result;
    }

    /**
     * Looks in mRulesetTranslations and returns null when that map is unset, even if appliance
     * translations are loaded. Example: key "K", entity "Fresh", temperatureKey "T1" and fridge
     * "Main" give "Appliance.K.Rulesets.TemperatureLabels.Fresh.T1.Main.Label".
     */
    public String getDisplayForEntityRefrigerator(String entity, String temperatureKey, String fridge) {
        String result = null;

        if (mRulesetTranslations != null) {
            String applianceKey = getKey();
            applianceKey = applianceKey.replace("_", "");
            String entityTranslationKey = normalizeTranslationKey(mTranslateEntityFormatRefrigerator.format(new String[]{applianceKey, entity, temperatureKey, fridge}));
            result = mRulesetTranslations.get(entityTranslationKey);
        }

        return result;
    }

    /**
     * Uses the Api144 pattern whatever the appliance key is, whereas getDisplayForEntity picks it
     * for only one key.
     */
    public String getDisplayForEntityForApi144(String entity) {
        String result = null;

        if (mApplianceTranslations != null) {
            String applianceKey = getKey();
            applianceKey = applianceKey.replace("_", "");
            String entityTranslationKey = normalizeTranslationKey(mTranslateEntityFormatForApi144.format(new String[]{applianceKey, entity}));
            result = mApplianceTranslations.get(entityTranslationKey);
        }

        return result;
    }

    /**
     * The key is not stripped of underscores here as in the entity getters, but
     * normalizeTranslationKey removes them as well, so the lookup key comes out the same.
     */
    public String getDisplayForAttribute(String entity, String attribute) {
        String result = null;

        if (mApplianceTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mTranslateLabelFormat.format(new String[]{getKey(), entity, attribute}));
            result = mApplianceTranslations.get(attributeTranslationKey);
            // Repair a mis-encoded trademark sign in the translation
            if (result != null && result.equalsIgnoreCase("Wrinkle Shield\u00e2\u0084\u00a2")) {
                result = "Wrinkle Shield\u2122";
            }
        }

        return result;
    }

    /**
     * Fills the Mwo pattern with the entity argument in the attribute slot and the attribute
     * argument in the values slot. Example: key "K", "Power" and "High" give
     * "Appliance.K.Entities.Mwo.Attributes.Power.Values.High".
     */
    public String getMWODisplayForAttribute(String entity, String attribute) {
        String result = null;

        if (mApplianceTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mMWOTranslateLabelFormat.format(new String[]{getKey(), entity, attribute}));
            result = mApplianceTranslations.get(attributeTranslationKey);
            // Repair a mis-encoded trademark sign in the translation
            if (result != null && result.equalsIgnoreCase("Wrinkle Shield\u00e2\u0084\u00a2")) {
                result = "Wrinkle Shield\u2122";
            }
        }

        return result;
    }

    /**
     * Example: key "K", entity "Cavity", attribute "Mode" and value "Bake" give
     * "Appliance.K.Entities.Cavity.Attributes.Mode.Values.Bake". A value with spaces or hyphens
     * loses them in normalization, so "Slow-Cook" is looked up as "SlowCook".
     */
    public String getDisplayForAttributeEnum(String entity, String attribute, String attributeValue) {
        String result = null;

        if (mApplianceTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mTranslateEnumFormat.format(new String[]{getKey(), entity, attribute, attributeValue}));
            result = mApplianceTranslations.get(attributeTranslationKey);
        }

        return result;
    }

    /**
     * Reads mRulesetTranslations with "Appliance.key.Rulesets.ruleset.attribute"; the Name and
     * Description getters below append one more segment to the same path.
     */
    public String getDisplayForRulesetAttribute(String ruleset, String attribute) {
        String result = null;

        if (mRulesetTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mTranslateRulesetsFormat.format(new String[]{getKey(), ruleset, attribute}));
            result = mRulesetTranslations.get(attributeTranslationKey);
        }

        return result;
    }

    /**
     * Expects Rulesets.WhatIsNew to be an object with a DocPath string. When it is not an object,
     * or DocPath is missing or not a primitive, the exception is caught and null is returned.
     */
    public String getOTAWhatsNewLinkRulesetAttribute() {
        String whatsNewUrl = null;
        if (mRulesets != null && mRulesets.containsKey("WhatIsNew")) {
            try {
                whatsNewUrl = mRulesets.get("WhatIsNew").getAsJsonObject().get("DocPath").getAsString();

            } catch (Exception e) {

                e.getMessage();
            }
        }
        return whatsNewUrl;
    }

    /**
     * Takes the member named ruleset inside CapabilityAdjustments, turns it back into JSON text,
     * reparses that with org.json, and returns each element's toString. String elements therefore
     * come back without quotes and objects come back as JSON text. A missing member or a non-array
     * value ends in the catch with an empty list.
     */
    public List<String> getDisplayForRulesetConditionAttribute(String ruleset) {
        List<String> attributeArray = new ArrayList<>();
        if (mRulesets != null && mRulesets.containsKey("CapabilityAdjustments")) {
            try {
                String json = mRulesets.get("CapabilityAdjustments").getAsJsonObject().get(ruleset).toString();

                JSONArray mJsonArray = new JSONArray(json);
                for (int i = 0; i < mJsonArray.length(); i++) {
                    attributeArray.add(mJsonArray.get(i).toString());
                }
            } catch (Exception e) {

                e.getMessage();
            }

        }
        return attributeArray;
    }

    /**
     * CapabilityAdjustments wins when present; MicrowaveSpecificAdjustments is consulted only when
     * it is absent, and only through its first element. Any failure leaves the result at 0.
     */
    public int getRuleSetWattageAttribute(String ruleSetName) {
        int maxPowerValue = 0;
        try {
            if (mRulesets != null && mRulesets.containsKey("CapabilityAdjustments")) {
                JsonObject rules =  mRulesets.get("CapabilityAdjustments").getAsJsonObject();

                if (rules != null) {
                    // toString of a JSON number gives its digits, so 900 parses to 900. A quoted
                    // "900" keeps its quotes and parseInt fails, and a missing member fails on the
                    // null, so both return 0.
                    maxPowerValue =  Integer.parseInt(rules.get(ruleSetName).toString());
                }
            } else if (mRulesets != null && mRulesets.containsKey("MicrowaveSpecificAdjustments")) {
                JsonArray rules =  mRulesets.get("MicrowaveSpecificAdjustments").getAsJsonArray();
                if (rules != null) {
                    // An empty array makes get(0) throw, which also returns 0.
                    maxPowerValue = Integer.parseInt(rules.get(0).getAsJsonObject().get(ruleSetName).toString());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return maxPowerValue;
    }
    /**
     * Reads the first object in the ruleset's array and returns its four ConfigCavity power
     * values. Example:
     * [{"ConfigCavity.SetPowerDefault":800,"ConfigCavity.SetPowerMax":1000,"ConfigCavity.SetPowerMin":100,"ConfigCavity.SetPowerStep":100}]
     * gives those four entries; an object with no key starting with ConfigCavity gives an empty
     * map.
     */
    public HashMap<String, Integer> getDisplayForRulesetDefaultPowerAttribute(String ruleset) {
        HashMap<String, Integer> rulesetDefaultPower = new HashMap<>();
        if (mRulesets != null && (mRulesets.containsKey("CapabilityAdjustments") || mRulesets.containsKey("MicrowaveSpecificAdjustments"))) {
            try {
                String json = "";
                // CapabilityAdjustments takes precedence when both rulesets are present
                if(mRulesets.containsKey("CapabilityAdjustments")){
                    json = mRulesets.get("CapabilityAdjustments").getAsJsonObject().get(ruleset).toString();
                } else {
                    // Otherwise the check above ensures MicrowaveSpecificAdjustments is present. If
                    // this lookup throws (value not an array, array empty, or no member named
                    // ruleset), control jumps to the catch and the map comes back empty.
                    JsonArray configCavityArray = new JsonArray();
                    configCavityArray = mRulesets.get("MicrowaveSpecificAdjustments").getAsJsonArray();
                    json = configCavityArray.get(0).getAsJsonObject().get(ruleset).toString();
                }
                // The Gson tree is written back to text and reparsed with org.json. A missing
                // member fails on the null and a non-array value fails to parse; in both cases the
                // catch returns an empty map.
                JSONArray mJsonArray = new JSONArray(json);
                // Only the first array element is examined; later elements are ignored.
                if (mJsonArray.length() == 0) { return rulesetDefaultPower; }
                JSONObject configCavityJsonArray = mJsonArray.getJSONObject(0);
                Iterator<String> iterator = configCavityJsonArray.keys();
                while(iterator.hasNext()){
                    String keyStr = iterator.next();
                    if(keyStr.startsWith("ConfigCavity")){
                        // All four entries are put whenever any key starts with "ConfigCavity", so
                        // several matching keys only rewrite the same entries. If one of the four
                        // is missing, getInt throws after the earlier puts, and the catch below
                        // clears them so the caller receives an empty map. These keys use
                        // a dot, not the underscore used by the EnumValue fields.
                        rulesetDefaultPower.put("ConfigCavity.SetPowerDefault", configCavityJsonArray.getInt("ConfigCavity.SetPowerDefault"));
                        rulesetDefaultPower.put("ConfigCavity.SetPowerMax", configCavityJsonArray.getInt("ConfigCavity.SetPowerMax"));
                        rulesetDefaultPower.put("ConfigCavity.SetPowerMin", configCavityJsonArray.getInt("ConfigCavity.SetPowerMin"));
                        rulesetDefaultPower.put("ConfigCavity.SetPowerStep", configCavityJsonArray.getInt("ConfigCavity.SetPowerStep"));
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                rulesetDefaultPower.clear();
            }
        }
        return rulesetDefaultPower;
    }

    /**
     * Looks under rulesets[ruleset].Units and returns a [min, max] pair for each of Ounces, Cups
     * and Liters that is present. Example: {"Units":{"Cups":{"Min":1,"Max":12}}} gives {Cups=[1,
     * 12]}. Values must be unquoted whole numbers. A failure stops the scan but keeps the units
     * already added, so an Ounces pair survives a bad Cups entry.
     */
    public HashMap<String, List<Integer>> getDisplayForRulesetFavoriteFillMeasureAttribute(String ruleset) {
        HashMap<String, List<Integer>> favUnits = new HashMap<String, List<Integer>>();
        if (mRulesets != null && mRulesets.containsKey(ruleset)) {
            try {
                JsonObject data = mRulesets.get(ruleset).getAsJsonObject().get("Units").getAsJsonObject();
                if (data.has("Ounces")) {
                    List<Integer> arrayOunces = new ArrayList<>();
                    arrayOunces.add(Integer.parseInt(data.getAsJsonObject("Ounces").get("Min").toString()));
                    arrayOunces.add(Integer.parseInt(data.getAsJsonObject("Ounces").get("Max").toString()));
                    favUnits.put("Ounces", arrayOunces);
                }
                if (data.has("Cups")) {
                    List<Integer> arrayCups = new ArrayList<>();
                    arrayCups.add(Integer.parseInt(data.getAsJsonObject("Cups").get("Min").toString()));
                    arrayCups.add(Integer.parseInt(data.getAsJsonObject("Cups").get("Max").toString()));
                    favUnits.put("Cups", arrayCups);
                }
                if (data.has("Liters")) {
                    List<Integer> arrayLiters = new ArrayList<>();
                    arrayLiters.add(Integer.parseInt(data.getAsJsonObject("Liters").get("Min").toString()));
                    arrayLiters.add(Integer.parseInt(data.getAsJsonObject("Liters").get("Max").toString()));
                    favUnits.put("Liters", arrayLiters);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        }
        return favUnits;
    }

    /**
     * The path is Temperatures, then the fridge object, then the attribute array. Each element
     * yields a map with displayValue and internalValue, with double quotes removed, so "37" and 3
     * become the text 37 and 3. A missing member anywhere on the path ends in the caught
     * NullPointerException and an empty list. A field missing inside an element becomes the text
     * "null".
     */
    public List<HashMap<String, String>> getRulesetBellaTemeratureAttribute(String fridge, String attribute) {
        List<HashMap<String, String>> Temperatures = new ArrayList<>();
        HashMap<String, String> supportedTemperatures;
        if (mRulesets != null) {
            try {
                JsonArray data = mRulesets.get("Temperatures").getAsJsonObject().get(fridge).getAsJsonObject().getAsJsonArray(attribute);

                // An element that is not an object throws here; entries added before it stay in
                // the returned list.
                for (int i = 0; i < data.size(); i++) {
                    supportedTemperatures = new HashMap<>();
                    supportedTemperatures.put("displayValue", ("" + data.get(i).getAsJsonObject().get("displayValue")).replace("\"", ""));
                    supportedTemperatures.put("internalValue", ("" + data.get(i).getAsJsonObject().get("internalValue")).replace("\"", ""));
                    Temperatures.add(supportedTemperatures);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return Temperatures;
    }

    /**
     * Same walk under TemperatureLabels, with a label entry added, but quotes are not removed: a
     * string displayValue is stored with its surrounding quotes, while numbers appear bare. A
     * missing field becomes the text "null".
     */
    public List<HashMap<String, String>> getRulesetBellaTemeratureRecommendedAttribute(String fridge, String attribute) {
        List<HashMap<String, String>> Temperatures = new ArrayList<>();
        HashMap<String, String> supportedTemperatures;
        if (mRulesets != null) {
            try {
                JsonArray data = mRulesets.get("TemperatureLabels").getAsJsonObject().get(fridge).getAsJsonObject().getAsJsonArray(attribute);
                for (int i = 0; i < data.size(); i++) {
                    supportedTemperatures = new HashMap<>();
                    supportedTemperatures.put("displayValue", "" + data.get(i).getAsJsonObject().get("displayValue") + "");
                    supportedTemperatures.put("internalValue", "" + data.get(i).getAsJsonObject().get("internalValue") + "");
                    supportedTemperatures.put("label", "" + data.get(i).getAsJsonObject().get("label") + "");
                    Temperatures.add(supportedTemperatures);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return Temperatures;
    }

    /**
     * Returns rulesets.CapabilityUnits[ruleset] as an object. It is never null: when the ruleset
     * or member is missing or is not an object, the empty JsonObject created first is returned.
     */
    public JsonObject getRulesetAmountUnitsAttribute(String ruleset) {
        JsonObject units = new JsonObject();
        HashMap<String, String> supportedUnits = new HashMap<>();
        if (mRulesets != null && mRulesets.containsKey("CapabilityUnits")) {
            try {
                units = mRulesets.get("CapabilityUnits").getAsJsonObject().get(ruleset).getAsJsonObject();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return units;
    }
    /**
     * Converts each element of the Settings array into NestRulesetSettings with a new Gson.
     * Returns null when Settings is absent, empty or not an array, or when any element fails to
     * convert, because the list is returned only after the whole loop completes.
     */
    public ArrayList<NestRulesetSettings> getRulesetNestSettingAttribute(String ruleset) {
        JsonArray settings = new JsonArray();
        if (mRulesets != null && mRulesets.containsKey("Settings")) {
            try {
                 settings = mRulesets.get("Settings").getAsJsonArray();
                if(settings!=null && settings.size() > 0){
                    ArrayList nestRulesetSettings = new ArrayList();
                    for(int i = 0; i < settings.size(); ++i) {
                        JsonElement data = settings.get(i);
                        Gson gson = new Gson();
                        NestRulesetSettings nestRulesetSetting= gson.fromJson(data, NestRulesetSettings.class);
                        nestRulesetSettings.add(nestRulesetSetting);
                    }
                    return nestRulesetSettings;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }

    /**
     * Same conversion as the Settings getter, applied to ThermostatControlTemperatureThresholds
     * elements. It likewise returns null when the array is absent or empty, or when any element
     * fails.
     */
    public ArrayList<NestThermostatTemperatureRuleset> getRulesetNestThermostatControlTempAttribute(String ruleset) {
        JsonArray tempRuleset = new JsonArray();
        if (mRulesets != null && mRulesets.containsKey("ThermostatControlTemperatureThresholds")) {
            try {
                tempRuleset = mRulesets.get("ThermostatControlTemperatureThresholds").getAsJsonArray();
                if(tempRuleset!=null && tempRuleset.size() > 0){
                    ArrayList nestRulesetTempRulesets = new ArrayList();
                    for(int i = 0; i < tempRuleset.size(); ++i) {
                        JsonElement data = tempRuleset.get(i);
                        Gson gson = new Gson();
                        NestThermostatTemperatureRuleset nestRulesetTempRuleset= gson.fromJson(data, NestThermostatTemperatureRuleset.class);
                        nestRulesetTempRulesets.add(nestRulesetTempRuleset);
                    }
                    return nestRulesetTempRulesets;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }

    /**
     * Takes the first object in CapabilityAdjustments[ruleset]. Returns null when that array is
     * empty, the member is missing or not an array, or its first element is not an object.
     */
    public JsonObject getRulesetMyCreationCyclesAttribute(String ruleset) {
        JsonArray units = new JsonArray();
        JsonObject MyCycleTempUnit = null;
        if (mRulesets != null && mRulesets.containsKey("CapabilityAdjustments")) {
            try {
                units = mRulesets.get("CapabilityAdjustments").getAsJsonObject().get(ruleset).getAsJsonArray();
                if (units.size() > 0)
                    MyCycleTempUnit = units.get(0).getAsJsonObject();

            } catch (Exception e) {
                e.getMessage();
            }
        }
        return MyCycleTempUnit;
    }

    /**
     * Returns the first object of AvailableForMyCreations inside the first
     * MicrowaveSpecificAdjustments element, or null when either array is empty or the path does
     * not resolve.
     */
    public JsonObject getRulesetMyCreationCyclesAttributeMinerva(String ruleset) {
        JsonArray units = new JsonArray();
        JsonArray units1 = new JsonArray();
        JsonObject MyCycleTempUnit = null;
        // This size check runs before the try, so a MicrowaveSpecificAdjustments value that is not
        // an array throws to the caller instead of giving null.
        if (mRulesets != null && mRulesets.containsKey("MicrowaveSpecificAdjustments")
                && mRulesets.get("MicrowaveSpecificAdjustments").getAsJsonArray().size() > 0) {
            try {
                units = mRulesets.get("MicrowaveSpecificAdjustments").getAsJsonArray();
                if (units.size() > 0) {
                    units1 = units.get(0).getAsJsonObject().get("AvailableForMyCreations").getAsJsonArray();
                    if (units1.size() > 0)
                        MyCycleTempUnit = units1.get(0).getAsJsonObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return MyCycleTempUnit;
    }
    /**
     * Same shape as the Minerva creation lookup, but under OvenSpecificAdjustments: returns the
     * first object of CyclesWithoutDelay in its first element, or null.
     */
    public JsonObject getRulesetCyclesWithoutDelayAttributeMinerva(String ruleset) {
        JsonArray OvenSpecificAdjustments = new JsonArray();
        JsonArray CyclesWithoutDelay = new JsonArray();
        JsonObject CyclesWithoutDelayArray = null;
        // As above, a non-array OvenSpecificAdjustments value throws out of the method, since this
        // check sits outside the try.
        if (mRulesets != null && mRulesets.containsKey("OvenSpecificAdjustments")
                && mRulesets.get("OvenSpecificAdjustments").getAsJsonArray().size() > 0) {
            try {
                OvenSpecificAdjustments = mRulesets.get("OvenSpecificAdjustments").getAsJsonArray();
                if (OvenSpecificAdjustments.size() > 0) {
                    CyclesWithoutDelay = OvenSpecificAdjustments.get(0).getAsJsonObject().get("CyclesWithoutDelay").getAsJsonArray();
                    if (CyclesWithoutDelay.size() > 0)
                        CyclesWithoutDelayArray = CyclesWithoutDelay.get(0).getAsJsonObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return CyclesWithoutDelayArray;
    }

    /**
     * Returns the array named ruleset inside the first CycleSupportAdjustments object of the first
     * OvenSpecificAdjustments element. An empty JsonArray comes back when the outer arrays are
     * absent or empty. When the ruleset member itself is missing, getAsJsonArray stores null, the
     * size check throws, and null is returned.
     */
    public JsonArray getRulesetWhenDoneCyclesAttributeMinervaCombo(String ruleset) {
        JsonArray OvenSpecificAdjustments = new JsonArray();
        JsonArray CycleSupportAdjustments = new JsonArray();
        JsonArray CyclesWhenDoneSupported = new JsonArray();

        if (mRulesets != null && mRulesets.containsKey("OvenSpecificAdjustments")
                && mRulesets.get("OvenSpecificAdjustments").getAsJsonArray().size() > 0) {
            try {
                OvenSpecificAdjustments = mRulesets.get("OvenSpecificAdjustments").getAsJsonArray();
                if (OvenSpecificAdjustments.size() > 0) {
                    CycleSupportAdjustments = OvenSpecificAdjustments.get(0).getAsJsonObject().get("CycleSupportAdjustments").getAsJsonArray();
                    if (CycleSupportAdjustments.size() > 0){
                        CyclesWhenDoneSupported = CycleSupportAdjustments.get(0).getAsJsonObject().getAsJsonArray(ruleset);
                        // An empty array found here falls through to the final return, which gives
                        // the same empty array.
                        if (CyclesWhenDoneSupported.size() > 0){
                            return CyclesWhenDoneSupported;
                      }
                    }
                   }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return CyclesWhenDoneSupported;
    }

    /**
     * Example: key "K", ruleset "Cycles" and attribute "Bake" give
     * "Appliance.K.Rulesets.Cycles.Bake.Name" in mRulesetTranslations.
     */
    public String getDisplayForRulesetNameAttribute(String ruleset, String attribute) {
        String result = null;

        if (mRulesetTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mTranslateRulesetsNameFormat.format(new String[]{getKey(), ruleset, attribute}));
            result = mRulesetTranslations.get(attributeTranslationKey);
        }

        return result;
    }

    /**
     * Builds the same path as the Name lookup, with Description as the final segment.
     */
    public String getDisplayForRulesetDescriptionAttribute(String ruleset, String attribute) {
        String result = null;
        if (mRulesetTranslations != null) {
            String attributeTranslationKey = normalizeTranslationKey(mTranslateRulesetsDescriptionFormat.format(new String[]{getKey(), ruleset, attribute}));
            result = mRulesetTranslations.get(attributeTranslationKey);
        }

        return result;
    }

    /**
     * Converts one raw ruleset into the caller's type with a fresh Gson. Returns null when no
     * rulesets are loaded, and also when the name is absent, since Gson maps a null tree to null.
     * A shape that does not fit the type throws JsonSyntaxException to the caller.
     */
    public <T> T getRuleset(String ruleset, Type rulesetType) {
        return mRulesets != null ?
                new Gson().fromJson(mRulesets.get(ruleset), rulesetType) : null;
    }

    /**
     * Gson skips transient fields, so both translation maps are left out of this JSON.
     */
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Keeps only ASCII letters, digits, dots and commas. Spaces, underscores, hyphens and every
     * other character are dropped, e.g. "Cavity_Upper Mode" becomes "CavityUpperMode".
     */
    private String normalizeTranslationKey(String key) {
        return key.replaceAll("[^A-Za-z0-9\\.,]", "");
    }

    public String getKey() {
        return mKey;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Attribute definition as read from JSON. Several fields accept two spellings through
     * alternate names when reading, and Gson writes the primary name when serializing.
     */
    public static class Attribute implements Serializable {
        @Expose
        @SerializedName(value = "deviceIO", alternate = {"DeviceIO"})
        private String deviceIO;
        @Expose
        @SerializedName("Instance")
        private String instance;
        @Expose
        @SerializedName(value = "isTimeSeries", alternate = {"IsTimeSeries"})
        private Boolean isTimeSeries;
        @Expose
        @SerializedName(value = "isTemplate", alternate = {"IsTemplate"})
        private Boolean isTemplate;
        /**
         * Distinct from mDatatype: JSON names are case-sensitive, so "dataType" or "DataType"
         * fills this string, while "Datatype" fills the enum below.
         */
        @Expose
        @SerializedName(value = "dataType", alternate = {"DataType"})
        private String dataType;
        @Expose
        @SerializedName("M2MAttributeName")
        private String m2MAttributeName;
        @Expose
        @SerializedName("Key")
        private String key;
        @Expose
        @SerializedName("Default")
        private String _default;
        /**
         * Gson matches the text against the enum constants' SerializedName values; a value that
         * matches none of them reads as null.
         */
        @SerializedName("Datatype")
        private DatatypeEnum mDatatype;
        @SerializedName("Direction")
        private DirectionEnum mDirection;
        @SerializedName("Compute")
        private Boolean mCompute;
        @SerializedName("M2mKey")
        private String mM2mKey;
        @SerializedName("ConstraintType")
        private ConstraintTypeEnum mConstraintType;
        /**
         * Plain value table kept in JSON order by the LinkedHashMap; richer per-value data is held
         * separately in mEnumValuesCooking.
         */
        @SerializedName("EnumValues")
        private LinkedHashMap<String, String> mEnumValues;

        @Expose
        @SerializedName("MappedAttributeName")
        private String mappedAttributeName;

        /**
         * Has no SerializedName, so Gson reads and writes it under the field name itself.
         */
        private LinkedHashMap<String, EnumValue> mEnumValuesCooking;

        public RangeValues getRangeValues() {
            return rangeValues;
        }

        public void setRangeValues(RangeValues rangeValues) {
            this.rangeValues = rangeValues;
        }

        @Expose
        @SerializedName("RangeValues")
        private RangeValues rangeValues;

        public LinkedHashMap<String, EnumValue> getmEnumValuesCooking() {
            return mEnumValuesCooking;
        }

        public void setmEnumValuesCooking(LinkedHashMap<String, EnumValue> mEnumValuesCooking) {
            this.mEnumValuesCooking = mEnumValuesCooking;
        }

        @SerializedName("ExternalKey")
        private String mExternalKey;

        public String getExternalKey() {
            return mExternalKey;
        }

        public void setExternalKey(String mExternalKey) {
            this.mExternalKey = mExternalKey;
        }

        public DatatypeEnum getDatatype() {
            return mDatatype;
        }

        public void setDatatype(DatatypeEnum mDatatype) {
            this.mDatatype = mDatatype;
        }

        public DirectionEnum getDirection() {
            return mDirection;
        }

        public void setDirection(DirectionEnum mDirection) {
            this.mDirection = mDirection;
        }

        public Boolean getCompute() {
            return mCompute;
        }

        public void setCompute(Boolean mCompute) {
            this.mCompute = mCompute;
        }

        public String getM2mKey() {
            return mM2mKey;
        }

        public void setM2mKey(String mM2mKey) {
            this.mM2mKey = mM2mKey;
        }

        public ConstraintTypeEnum getConstraintType() {
            return mConstraintType;
        }

        public void setConstraintType(ConstraintTypeEnum mConstraintType) {
            this.mConstraintType = mConstraintType;
        }

        public String getM2MAttributeName() {
            return m2MAttributeName;
        }

        public void setM2MAttributeName(String m2MAttributeName) {
            this.m2MAttributeName = m2MAttributeName;
        }

        public String getInstance() {
            return instance;
        }

        public void setInstance(String instance) {
            this.instance = instance;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMappedAttributeName() {
            return mappedAttributeName;
        }

        public void setMappedAttributeName(String mappedAttributeName) {
            this.mappedAttributeName = mappedAttributeName;
        }

        /**
         * Returns the dataType string, not the mDatatype enum, which has its own getter
         * getDatatype.
         */
        public String getDataTypes() {
            return dataType;
        }

        public void setDataTypes(String dataType) {
            this.dataType = dataType;
        }

        public String getDeviceIO() {
            return deviceIO;
        }
        public void setDeviceIO(String deviceIO) {
            this.deviceIO = deviceIO;
        }
        public Boolean getIsTimeSeries() {
            return isTimeSeries;
        }
        public void setIsTimeSeries(Boolean isTimeSeries) {
            this.isTimeSeries = isTimeSeries;
        }
        public Boolean getIsTemplate() {
            return isTemplate;
        }
        public void setIsTemplate(Boolean isTemplate) {
            this.isTemplate = isTemplate;
        }

        public String getDefault() {
            return _default;
        }

        public void setDefault(String _default) {
            this._default = _default;
        }

        public LinkedHashMap<String, String> getEnumValues() {
            return mEnumValues;
        }

        public void setEnumValues(LinkedHashMap<String, String> mEnumValues) {
            this.mEnumValues = mEnumValues;
        }

        @Override
        public final String toString() {
            return new Gson().toJson(this);
        }

    }

    /**
     * Per-value cooking limits are read from keys written with underscores, such as
     * ConfigCavity_SetPowerMin, unlike the dotted keys returned by
     * getDisplayForRulesetDefaultPowerAttribute.
     */
    public static class EnumValue implements Serializable {

        @SerializedName("EnumName")
        private String mEnumName;

        @SerializedName("ConfigCavity_SetAmountMin")
        private long mAmountMin;

        @SerializedName("ConfigCavity_SetAmountMax")
        private long mAmountMax;

        @SerializedName("ConfigCavity_SetAmountStep")
        private long mAmountStep;

        @SerializedName("ConfigCavity_SetAmountUnit")
        private String mAmountUnit;

        /**
         * Starts as the empty string. Gson builds EnumValue through its no-argument constructor,
         * so this default remains when the JSON has no M2mValue.
         */
        @SerializedName("M2mValue")
        private String mM2mValue = "";

        public String getM2mValue() {
            return mM2mValue;
        }

        public void setM2mValue(String mM2mValue) {
            this.mM2mValue = mM2mValue;
        }

        public UsageEnum getUsage() {
            return mUsage;
        }

        public void setUsage(UsageEnum mUsage) {
            this.mUsage = mUsage;
        }

        @SerializedName("Usage")
        private UsageEnum mUsage;

        public String getmEnumName() {
            return mEnumName;
        }

        public void setmEnumName(String mEnumName) {
            this.mEnumName = mEnumName;
        }

        public long getmAmountMin() {
            return mAmountMin;
        }

        public void setmAmountMin(long mAmountMin) {
            this.mAmountMin = mAmountMin;
        }

        public long getmAmountMax() {
            return mAmountMax;
        }

        public void setmAmountMax(long mAmountMax) {
            this.mAmountMax = mAmountMax;
        }

        public long getmAmountStep() {
            return mAmountStep;
        }

        public void setmAmountStep(long mAmountStep) {
            this.mAmountStep = mAmountStep;
        }

        public String getmAmountUnit() {
            return mAmountUnit;
        }

        public void setmAmountUnit(String mAmountUnit) {
            this.mAmountUnit = mAmountUnit;
        }

        public long getmAmountDefault() {
            return mAmountDefault;
        }

        public void setmAmountDefault(long mAmountDefault) {
            this.mAmountDefault = mAmountDefault;
        }

        public long[] getmAmountArray() {
            return mAmountArray;
        }

        public void setmAmountArray(long[] mAmountArray) {
            this.mAmountArray = mAmountArray;
        }

        /**
         * Like the other long limits, this is 0 when absent from the JSON, which cannot be told
         * apart from an explicit 0.
         */
        @SerializedName("ConfigCavity_SetAmountDefault")
        private long mAmountDefault;

        @SerializedName("ConfigCavity_SetAmountArray")
        private long[] mAmountArray;


        @SerializedName("ConfigCavity_SetTempDefault")
        private long configCavitySetTempDefault ;

        public long getConfigCavitySetTempDefault() {
            return configCavitySetTempDefault;
        }

        public void setConfigCavitySetTempDefault(long configCavitySetTempDefault) {
            this.configCavitySetTempDefault = configCavitySetTempDefault;
        }

        public long getConfigCavitySetTempMax() {
            return configCavitySetTempMax;
        }

        public void setConfigCavitySetTempMax(long configCavitySetTempMax) {
            this.configCavitySetTempMax = configCavitySetTempMax;
        }

        public long getConfigCavitySetTempMin() {
            return configCavitySetTempMin;
        }

        public void setConfigCavitySetTempMin(long configCavitySetTempMin) {
            this.configCavitySetTempMin = configCavitySetTempMin;
        }

        public Double getConfigCavitySetTimeMin() {
            return configCavitySetTimeMin;
        }

        public void setConfigCavitySetTimeMin(Double configCavitySetTimeMin) {
            this.configCavitySetTimeMin = configCavitySetTimeMin;
        }

        public Double getConfigCavitySetTimeMax() {
            return configCavitySetTimeMax;
        }

        public void setConfigCavitySetTimeMax(Double configCavitySetTimeMax) {
            this.configCavitySetTimeMax = configCavitySetTimeMax;
        }

        @SerializedName("ConfigCavity_SetTempMax")
        private long configCavitySetTempMax;

        @SerializedName("ConfigCavity_SetTempMin")
        private long configCavitySetTempMin;

        /**
         * The cook time limits are Double, so unlike the long temperature and power fields they
         * read as null when absent.
         */
        @SerializedName("ConfigTime_SetCookTimeMin")
        private Double configCavitySetTimeMin;

        @SerializedName("ConfigTime_SetCookTimeMax")
        private Double configCavitySetTimeMax;

        public long getConfigCavitySetPowerMin() {
            return this.configCavitySetPowerMin;
        }

        public void setConfigCavitySetPowerMin(long configCavitySetPowerMin) {
            this.configCavitySetPowerMin = configCavitySetPowerMin;
        }

        public long getConfigCavitySetPowerMax() {
            return configCavitySetPowerMax;
        }

        public void setConfigCavitySetPowerMax(long configCavitySetPowerMax) {
            this.configCavitySetPowerMax = configCavitySetPowerMax;
        }

        public long getConfigCavitySetPowerStep() {
            return configCavitySetPowerStep;
        }

        public void setConfigCavitySetPowerStep(long configCavitySetPowerStep) {
            this.configCavitySetPowerStep = configCavitySetPowerStep;
        }

        public long getConfigCavitySetPowerDefault() {
            return configCavitySetPowerDefault;
        }

        public void setConfigCavitySetPowerDefault(long configCavitySetPowerDefault) {
            this.configCavitySetPowerDefault = configCavitySetPowerDefault;
        }

        @SerializedName("ConfigCavity_SetPowerMin")
        private long configCavitySetPowerMin;

        @SerializedName("ConfigCavity_SetPowerMax")
        private long configCavitySetPowerMax;

        @SerializedName("ConfigCavity_SetPowerStep")
        private long configCavitySetPowerStep;

        @SerializedName("ConfigCavity_SetPowerDefault")
        private long configCavitySetPowerDefault;

        /**
         * Protected no-argument constructor that Gson reaches by reflection, letting field
         * initializers such as the M2mValue default run.
         */
        protected EnumValue() {
        }

        @Override
        public final String toString() {
            return new Gson().toJson(this);
        }

    }

    /**
     * Holds named attributes and raw JSON attribute groups. Each map is created as a LinkedHashMap
     * on its first set call, keeping insertion order.
     */
    public static class Entity implements Serializable {
        @SerializedName("Attributes")
        protected Map<String, Attribute> mAttributes;

        @SerializedName("AttributeGroups")
        private Map<String, JsonElement> mAttributeGroups;

        public Map<String, Attribute> getAttributes() {
            return mAttributes;
        }

        public void setAttributes(Map<String, Attribute> attributes) {
            this.mAttributes = attributes;
        }

        public Map<String, JsonElement> getAttributeGroups() {
            return mAttributeGroups;
        }

        public void setAttributeGroups(Map<String, JsonElement> attributeGroups) {
            this.mAttributeGroups = attributeGroups;
        }

        public Attribute getAttribute(String name) {
            Attribute result = null;

            if (mAttributes != null) {
                result = mAttributes.get(name);
            }

            return result;
        }

        public void setAttribute(String name, Attribute attribute) {
            if (mAttributes == null) {
                mAttributes = new LinkedHashMap<>();
            }

            mAttributes.put(name, attribute);
        }

        /**
         * Returns false while the group map is null, without creating it.
         */
        public boolean containsAttributeGroup(String group) {
            return mAttributeGroups != null && mAttributeGroups.containsKey(group);
        }

        public JsonElement getAttributeGroup(String group) {
            JsonElement ruleset = null;

            if (mAttributeGroups != null) {
                ruleset = mAttributeGroups.get(group);
            }

            return ruleset;
        }

        public void setAttributeGroup(String group, JsonElement attributeGroup) {
            if (mAttributeGroups == null) {
                mAttributeGroups = new LinkedHashMap<>();
            }

            mAttributeGroups.put(group, attributeGroup);
        }

        @Override
        public final String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Each constant carries its JSON spelling twice: in SerializedName, which Gson uses, and in
     * mName, which toString returns. So BE_INTEGER_16_BIT prints as "BEInteger16Bit".
     */
    public enum DatatypeEnum {
        @SerializedName("String")
        STRING("String"),
        @SerializedName("Boolean")
        BOOLEAN("Boolean"),
        @SerializedName("Number")
        NUMBER("Number"),
        @SerializedName("Float")
        FLOAT("Float"),
        @SerializedName("Double")
        DOUBLE("Double"),
        @SerializedName("Integer")
        INTEGER("Integer"),
        @SerializedName("Integer8Bit")
        INTEGER_8_BIT("Integer8Bit"),
        @SerializedName("BEInteger16Bit")
        BE_INTEGER_16_BIT("BEInteger16Bit"),
        @SerializedName("BEInteger32Bit")
        BE_INTEGER_32_BIT("BEInteger32Bit"),
        @SerializedName("BEInteger64Bit")
        BE_INTEGER_64_BIT("BEInteger64Bit"),
        @SerializedName("IntegerSigned8Bit")
        INTEGER_SIGNED_8_BIT("IntegerSigned8Bit"),
        @SerializedName("BEIntegerSigned16Bit")
        BE_INTEGER_SIGNED_16_BIT("BEIntegerSigned16Bit"),
        @SerializedName("BEIntegerSigned32Bit")
        BE_INTEGER_SIGNED_32_BIT("BEIntegerSigned32Bit"),
        @SerializedName("BEIntegerSigned64Bit")
        BE_INTEGER_SIGNED_64_BIT("BEIntegerSigned64Bit"),
        @SerializedName("IntegerUnsigned8Bit")
        INTEGER_UNSIGNED_8_BIT("IntegerUnsigned8Bit"),
        @SerializedName("BEIntegerUnsigned16Bit")
        BE_INTEGER_UNSIGNED_16_BIT("BEIntegerUnsigned16Bit"),
        @SerializedName("BEIntegerUnsigned32Bit")
        BE_INTEGER_UNSIGNED_32_BIT("BEIntegerUnsigned32Bit"),
        @SerializedName("BEIntegerUnsigned64Bit")
        BE_INTEGER_UNSIGNED_64_BIT("BEIntegerUnsigned64Bit");

        private String mName;

        DatatypeEnum(final String name) {
            mName = name;
        }

        @Override
        public final String toString() {
            return mName;
        }
    }

    /**
     * Only "Read" and "Both" map to constants; any other Direction text reads as null.
     */
    public enum DirectionEnum {
        @SerializedName("Read")
        READ("Read"),
        @SerializedName("Both")
        BOTH("Both");

        private String mName;

        DirectionEnum(final String name) {
            mName = name;
        }

        @Override
        public final String toString() {
            return mName;
        }
    }

    /**
     * "Enum" is the only ConstraintType text that maps to a constant.
     */
    public enum ConstraintTypeEnum {
        @SerializedName("Enum")
        ENUM("Enum");

        private String mName;

        ConstraintTypeEnum(final String name) {
            mName = name;
        }

        @Override
        public final String toString() {
            return mName;
        }
    }

    /**
     * RO and RW are the only Usage texts that map to constants; any other value reads as null.
     */
    public enum UsageEnum {
        @SerializedName("RO")
        RO("RO"),
        @SerializedName("RW")
        RW("RW");

        private String mName;

        UsageEnum(final String name) {
            this.mName = name;
        }

        @Override
        public final String toString() {
            return this.mName;
        }
    }
}
