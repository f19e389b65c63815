/*
 * Holds the literal sections of a mobile configuration document, most kept as raw Gson JsonElement
 * trees for callers to navigate, plus typed badge details, a CxcDetail and image bytes. Gson fills
 * the fields by their SerializedName keys. Java serialization is customised:
 * serialPersistentFields limits default writing to the typed fields, and writeObject and
 * readObject then move each JsonElement as JSON text. The two methods must list those elements in
 * exactly the same order, because the stream carries no names for them.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.gamification.BadgeDetails;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class MobileLiterals implements Serializable{

    @Expose
    @SerializedName("CycleState")
    private JsonElement cycleState;

    @Expose
    @SerializedName("Replenishment")
    private JsonElement replenishment;

    @Expose
    @SerializedName("LaundryDAPaths")
    private JsonElement laundryDaPaths;

    @Expose
    @SerializedName("TemperatureLabels")
    private JsonElement temperatureLabels;

    @Expose
    @SerializedName("Notifications")
    private JsonElement notifications;

    @Expose
    @SerializedName("FeatureState")
    private JsonElement featureState;

    @Expose
    @SerializedName("Cycle")
    private JsonElement cycles;

    @Expose
    @SerializedName("cxcDetail")
    private CxcDetail cxcDetail;

    @Expose
    @SerializedName("CycleOption")
    private JsonElement cycleOption;

    @Expose
    @SerializedName("Manuals")
    private JsonElement manuals;

    @Expose
    @SerializedName("SmartTip")
    private JsonElement smartTip;

    /**
     * Typed rather than raw; the LinkedHashMap keeps badges in the order Gson reads them from the
     * JSON object.
     */
    @Expose
    @SerializedName("Badge_Details")
    private LinkedHashMap<String,BadgeDetails> badge_Details;

    @Expose
    @SerializedName("Feature")
    private JsonElement feature;

    @Expose
    @SerializedName("SpecialtyCycles")
    private JsonElement specialtyCycles;

    @Expose
    @SerializedName("GlobalGoverningStates")
    private JsonElement governingState;

    @Expose
    @SerializedName("WCE97US6")
    private JsonElement wce97us6h;

    @Expose
    @SerializedName("RelatedVideos")
    private JsonElement relatedVideos;

    /**
     * Public as well as having accessors, so it can be changed directly without the setter.
     */
    @Expose
    @SerializedName("NestSettings")
    public JsonElement nestSettings;

    @Expose
    @SerializedName("SupplyItem")
    private JsonElement supplyItem;

    /**
     * Has no Expose annotation, so a Gson instance configured to require Expose skips it; it still
     * travels through Java serialization through serialPersistentFields.
     */
    private byte[] mImageData;

    @Expose
    @SerializedName("WCE97US0")
    private JsonElement wce97us0h;

    public byte[] getmImageData() {
        return mImageData;
    }

    public void setmImageData(byte[] mImageData) {
        this.mImageData = mImageData;
    }

    public LinkedHashMap<String, BadgeDetails> getBadge_Details(){
        return badge_Details;
    }

    public JsonElement getManuals(){
        return manuals;
    }

    public JsonElement getNotifications(){
        return notifications;
    }

    public JsonElement getSupplyItem(){
        return supplyItem;
    }

    public JsonElement getSmartTip(){
        return smartTip;
    }

    public JsonElement getRelatedVideos() {
        return relatedVideos;
    }

    public void setRelatedVideos(JsonElement relatedVideos) {
        this.relatedVideos = relatedVideos;
    }

    public JsonElement getCycles() {
        return cycles;
    }

    public JsonElement getCycleStates() {
        return cycleState;
    }

    public JsonElement getFeatureState() {
        return featureState;
    }

    public JsonElement getFeature() {
        return feature;
    }

    public JsonElement getCycleOption() {
        return cycleOption;
    }

    public JsonElement getSpecialtyCycles() {
        return specialtyCycles;
    }


    public JsonElement getReplenishment() {
        return replenishment;
    }

    public JsonElement getTemperatureLabels() {
        return temperatureLabels;
    }

    public JsonElement getGoverningState() {
        return governingState;
    }

    public JsonElement getWCE97US6H() {
        return wce97us6h;
    }

    public JsonElement getWCE97US0H() {
        return wce97us0h;
    }

    public CxcDetail getCxcDetail() {
        return cxcDetail;
    }

    public JsonElement getNestSettings() {
        return nestSettings;
    }

    public void setNestSettings(JsonElement nestSettings) {
        this.nestSettings = nestSettings;
    }

    public JsonElement getLaundryDaPaths() {
        return laundryDaPaths;
    }

    public void setLaundryDaPaths(JsonElement laundryDaPaths) {
        this.laundryDaPaths = laundryDaPaths;
    }

    /**
     * JsonElement is not Serializable, so the raw sections are written as JSON text after the
     * remaining fields.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("cxcDetail", CxcDetail.class),
            new ObjectStreamField("badge_Details", LinkedHashMap.class),
            new ObjectStreamField("mImageData", byte[].class)
    };

    /**
     * Writes the three declared fields first and then the JSON text of each element, with a Java
     * null for an absent section so the reader can tell missing from present; a JsonNull element
     * is written as the text "null" and comes back as JsonNull, not as a Java null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Eighteen elements in a fixed order that readObject mirrors one for one; adding, removing
        // or reordering a JsonElement field requires the same change in both places or every later
        // section lands in the wrong field.
        for (JsonElement element : new JsonElement[]{cycleState, replenishment, laundryDaPaths,
                temperatureLabels, notifications, featureState, cycles, cycleOption, manuals,
                smartTip, feature, specialtyCycles, governingState, wce97us6h, relatedVideos,
                nestSettings, supplyItem, wce97us0h}) {
            out.writeObject(element == null ? null : element.toString());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run before the element reads, because the default data precedes the JSON strings in
        // the stream written by writeObject.
        in.defaultReadObject();
        cycleState = readJson(in);
        replenishment = readJson(in);
        laundryDaPaths = readJson(in);
        temperatureLabels = readJson(in);
        notifications = readJson(in);
        featureState = readJson(in);
        cycles = readJson(in);
        cycleOption = readJson(in);
        manuals = readJson(in);
        smartTip = readJson(in);
        feature = readJson(in);
        specialtyCycles = readJson(in);
        governingState = readJson(in);
        wce97us6h = readJson(in);
        relatedVideos = readJson(in);
        nestSettings = readJson(in);
        supplyItem = readJson(in);
        wce97us0h = readJson(in);
    }

    /**
     * Reads the next stream object as a String and reparses it; a null entry stays null, and a
     * non-string entry makes the cast fail with ClassCastException.
     */
    private static JsonElement readJson(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String json = (String) in.readObject();
        return json == null ? null : new JsonParser().parse(json);
    }
}
