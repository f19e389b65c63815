/*
 * Holds the literal translations loaded from the web service and supports Java serialization even
 * though one field is a Gson JsonElement. writeObject writes the ordinary fields with the
 * notifications slot empty, then appends the notifications JSON as a string, and readObject reads
 * the fields back and rebuilds the element by parsing that string. Both methods must keep the same
 * order of writes and reads.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.HashMap;

public class GetAllMobileLiterals extends SmartResponse implements Serializable {

    @Expose
    @SerializedName("MobileLiterals")
    private MobileLiterals mobileLiteralsTranslation;
    @Expose
    @SerializedName("Notifications")
    private JsonElement NotificationsLiterals;
    @Expose
    @SerializedName("DDMLiterals")
    private HashMap<String, String> applianceDataModelTranslations;
    /**
     * This field has no SerializedName, so Gson matches the JSON key ddmId by the field name.
     */
    @Expose
    private String ddmId;

    /**
     * @return The ddmId
     */
    public String getDdmId() {
        return ddmId;
    }

    /**
     * @param ddmId The ddmId
     */
    public void setDdmId(String ddmId) {
        this.ddmId = ddmId;
    }

    public HashMap<String, String> getApplianceDataModelTranslations() {
        return applianceDataModelTranslations;
    }

    public void setApplianceDataModelTranslations(HashMap<String, String> applianceDataModelTranslations) {
        this.applianceDataModelTranslations = applianceDataModelTranslations;
    }

    /**
     * @return The mobileLiteralsTranslation
     */
    public MobileLiterals getMobileLiteralsTranslation() {
        return mobileLiteralsTranslation;
    }

    /**
     * @param mobileLiteralsTranslation The MobileLiterals
     */
    public void setMobileLiteralsTranslation(MobileLiterals mobileLiteralsTranslation) {
        this.mobileLiteralsTranslation = mobileLiteralsTranslation;
    }

    public JsonElement getNotificationsLiterals() {
        return NotificationsLiterals;
    }

    public void setNotificationsLiterals(JsonElement notificationsLiterals) {
        NotificationsLiterals = notificationsLiterals;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("mobileLiteralsTranslation", mobileLiteralsTranslation);
        // JsonElement is not Serializable, so its slot is written as null and its text is written
        // after the fields instead.
        fields.put("NotificationsLiterals", null);
        fields.put("applianceDataModelTranslations", applianceDataModelTranslations);
        fields.put("ddmId", ddmId);
        out.writeFields();
        // Writes the JSON text, or null, after writeFields, and readObject reads it back from the
        // same position.
        out.writeObject(NotificationsLiterals == null ? null : NotificationsLiterals.toString());
    }

    /**
     * Unchecked covers the HashMap cast, and deprecation covers the instance call to
     * JsonParser.parse.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        mobileLiteralsTranslation = (MobileLiterals) fields.get("mobileLiteralsTranslation", null);
        applianceDataModelTranslations = (HashMap<String, String>) fields.get("applianceDataModelTranslations", null);
        ddmId = (String) fields.get("ddmId", null);
        String notifications;
        try {
            // A stream whose custom data ends right after the fields throws OptionalDataException
            // here, and the notifications then become null.
            notifications = (String) in.readObject();
        } catch (OptionalDataException e) {
            notifications = null;
        }
        // Parsing the saved text restores an equal tree, so the string {"a":1} becomes a
        // JsonObject whose member a is 1.
        NotificationsLiterals = notifications == null ? null : new JsonParser().parse(notifications);
    }

}
