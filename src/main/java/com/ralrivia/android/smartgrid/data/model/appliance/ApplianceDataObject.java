/*
 * Models an appliance's state as named entities, each holding scalar attributes and attribute
 * groups that are lists of nested ApplianceDataObject instances, so the structure can nest to any
 * depth. Gson maps it to and from JSON, and callers read or write values by entity and attribute
 * name, with the maps created on first write. merge copies another object's values over this one,
 * and a separate request-data map is rendered as a JSON-like string for outgoing requests.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The object that encapsulates all of the representation states of an appliance.
 */
public class ApplianceDataObject implements Serializable {
    /**
     * Stored as text and converted through DateUtils by getTimeStamp and setTimeStamp, so the JSON
     * carries the string form.
     */
    @SerializedName("TimeStamp")
    @GsonRequest.ResponseField
    private String mTimeStamp;

    @SerializedName("Entities")
    private Map<String, Entity> mEntities;

    @SerializedName("advanced_features")
    private List<String> mAdvancedFeatures;

    /**
     * Has no SerializedName, so Gson writes it under its field name in toString and
     * toRulesetResult output whenever it is non-null.
     */
    private HashMap<String, String> mRequestData;

    public ApplianceDataObject() {
    }

    public Map<String, Entity> getEntities() {
        return mEntities;
    }

    public void setEntities(Map<String, Entity> entities) {
        this.mEntities = entities;
    }

    public List<String> getAdvancedFeatures() {
        return mAdvancedFeatures;
    }

    public void setAdvancedFeatures(List<String> advancedFeatures) {
        mAdvancedFeatures = advancedFeatures;
    }

    public void setRequestData(HashMap<String, String> mRequestData) {
        this.mRequestData = mRequestData;
    }

    private void ensureEntitiesNotNull() {
        if (mEntities == null) {
            // A LinkedHashMap keeps entities in the order they were first set.
            mEntities = new LinkedHashMap<>();
        }
    }

    private void ensureRequestNotNull() {
        if (mRequestData == null) {
            mRequestData = new HashMap<>();
        }
    }

    public DateTime getTimeStamp() {
        return DateUtils.dateFromString(mTimeStamp);
    }

    public void setTimeStamp(DateTime date) {
        this.mTimeStamp = DateUtils.stringFromDate(date);
    }

    /**
     * Returns null both when no entities exist yet and when the name is absent.
     */
    public Entity getEntity(String name) {
        if (mEntities != null) {
            return mEntities.get(name);
        }
        return null;
    }

    public void setEntity(String name, Entity entity) {
        ensureEntitiesNotNull();
        mEntities.put(name, entity);
    }

    public void setRequestData(String action, String key) {
        ensureRequestNotNull();
        mRequestData.put(action, key);
    }

    /**
     * Builds a one-element JSON-like array from the request map, e.g. {action=key} becomes
     * [{"action":"key"}]: each pair is appended with a trailing comma, then the ",}" left at the
     * end is replaced by "}". Pair order follows HashMap iteration, not insertion order. An empty
     * or absent map returns null rather than "[{}]".
     */
    public String getRequestData() {

        String result = null;
        if(mRequestData != null && !mRequestData.isEmpty()) {
            for(int i = 0; i < mRequestData.size(); i++){
                if(result == null)
                    result = "";
                result = result + "\""+mRequestData.keySet().toArray()[i]+"\":\""+mRequestData.get(mRequestData.keySet().toArray()[i])+"\",";
            }
            result = ("[{"+result+"}]").replace(",}","}");
        }
        return result;
    }

    public Object getAttribute(String entityName, String attributeName) {
        Object result = null;
        Entity entity;
        entity = getEntity(entityName);
        if (entity != null) {
            result = entity.getAttribute(attributeName);
        }
        return result;
    }

    /**
     * Creates the entity on demand, so writing an attribute of an unknown entity never fails; an
     * existing value under that name is replaced.
     */
    public void setAttribute(String entityName, String attributeName, Object value) {
        ensureEntitiesNotNull();
        Entity entity = getEntity(entityName);
        if (entity == null) {
            entity = new Entity();
            setEntity(entityName, entity);
        }
        entity.setAttribute(attributeName, value);
    }

    /**
     * Returns null when either the entity or the group is missing.
     */
    public List<ApplianceDataObject> getAttributeGroup(String entityName, String attributeName) {
        List<ApplianceDataObject> result = null;
        Entity entity = getEntity(entityName);
        if (entity != null) {
            result = entity.getAttributeGroup(attributeName);
        }
        return result;
    }

    public void setAttributeGroup(String entityName, String attributeName,
                                  List<ApplianceDataObject> dataObjects) {
        ensureEntitiesNotNull();
        Entity entity = getEntity(entityName);
        if (entity == null) {
            entity = new Entity();
            setEntity(entityName, entity);
        }
        entity.setAttributeGroup(attributeName, dataObjects);
    }

    /**
     * Overlays o onto this object: each attribute and attribute group in o replaces the same-named
     * one here, while entities, attributes and groups found only here are kept. Group lists are
     * stored by reference, so both objects then share the same list instances.
     */
    public void merge(ApplianceDataObject o) {
        // nothing to merge
        if (o == null) {
            return;
        }

        if (o.getEntities() == null) {
            return;
        }

        for (Map.Entry<String, Entity> e : o.getEntities().entrySet()) {
            final String entityName = e.getKey();
            if (e.getValue().getAttributes() != null) {
                for (Map.Entry<String, Object> a : e.getValue().getAttributes().entrySet()) {
                    final String attributeName = a.getKey();
                    setAttribute(entityName,
                            attributeName,
                            o.getAttribute(entityName, attributeName));
                }
            }

            if (e.getValue().getAttributeGroups() != null) {
                for (Map.Entry<String, List<ApplianceDataObject>> g :
                        e.getValue().getAttributeGroups().entrySet()) {
                    final String groupName = g.getKey();
                    setAttributeGroup(entityName,
                            groupName,
                            o.getAttributeGroup(entityName, groupName));
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Serializes the whole object, nested entities and groups included, with a default Gson,
        // whose JSON omits null fields.
        return new Gson().toJson(this);
    }

    /**
     * Wraps the same JSON that toString yields, paired with the caller's result code.
     */
    public RulesetResult toRulesetResult(String resultCode) {
        String result = new Gson().toJson(this);
        return new RulesetResult(resultCode, result);
    }

    /**
     * One named part of an appliance: flat attributes plus named groups of nested data objects,
     * both maps created on first write.
     */
    public static class Entity implements Serializable {
        @SerializedName("Attributes")
        private Map<String, Object> mAttributes;

        @SerializedName("AttributeGroups")
        @GsonRequest.ResponseField
        private Map<String, List<ApplianceDataObject>> mAttributeGroups;

        public Map<String, Object> getAttributes() {
            return mAttributes;
        }

        public void setAttributes(Map<String, Object> attributes) {
            this.mAttributes = attributes;
        }

        public Map<String, List<ApplianceDataObject>> getAttributeGroups() {
            return mAttributeGroups;
        }

        public void setAttributeGroups(Map<String, List<ApplianceDataObject>> attributeGroups) {
            this.mAttributeGroups = attributeGroups;
        }

        /**
         * Tells an attribute stored with a null value, which returns true, apart from an absent
         * one; getAttribute returns null for both.
         */
        public boolean containsAttribute(String name) {
            if (mAttributes != null) {
                return mAttributes.containsKey(name);
            }
            return false;
        }

        public Object getAttribute(String name) {
            if (mAttributes != null) {
                return mAttributes.get(name);
            }
            return null;
        }

        public void setAttribute(String name, Object value) {
            if (mAttributes == null) {
                mAttributes = new LinkedHashMap<>();
            }
            mAttributes.put(name, value);
        }

        public List<ApplianceDataObject> getAttributeGroup(String name) {
            if (mAttributeGroups != null) {
                return mAttributeGroups.get(name);
            }
            return null;
        }

        public void setAttributeGroup(String name, List<ApplianceDataObject> value) {
            if (mAttributeGroups == null) {
                mAttributeGroups = new LinkedHashMap<>();
            }
            mAttributeGroups.put(name, value);
        }

        @Override
        public final String toString() {
            return new Gson().toJson(this);
        }
    }
}
