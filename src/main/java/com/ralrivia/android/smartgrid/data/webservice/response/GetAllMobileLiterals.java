package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Bundles the translation tables that the app reads for UI, notifications and data-model labels.
 */
public class GetAllMobileLiterals extends SmartResponse implements Serializable {

    @Expose
    @SerializedName("MobileLiterals")
    private MobileLiterals mobileLiteralsTranslation;
    @Expose
    @SerializedName("Notifications")
    private JsonElement NotificationsLiterals;
    /**
     * Maps each key under DDMLiterals to its translated text, or is null when the key is absent.
     */
    @Expose
    @SerializedName("DDMLiterals")
    private HashMap<String, String> applianceDataModelTranslations;
    /**
     * Has no SerializedName, so with default field naming Gson reads the JSON key "ddmId" as
     * spelled.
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

    /**
     * Null when the payload carried no Notifications block.
     */
    public JsonElement getNotificationsLiterals() {
        return NotificationsLiterals;
    }

    public void setNotificationsLiterals(JsonElement notificationsLiterals) {
        NotificationsLiterals = notificationsLiterals;
    }

}
