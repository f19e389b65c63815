/*
 * Request body that carries a list of attribute entries. Each entry ties a said value to a
 * date-time string and an Integer mode, and the list is serialized under "attributes".
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * LocalizeDateTimeEntity request for updating date and time on appliances.
 */
public class LocalizeDateTimeEntity extends RequestBody implements Serializable{

    /**
     * Package-private and kept by reference from setAttributes. While it is null, default Gson
     * leaves the key out.
     */
    @SerializedName("attributes")
    ArrayList<LocalizeAttribute> attributes;

    public ArrayList<LocalizeAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(ArrayList<LocalizeAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * Static, so it can be created without an enclosing LocalizeDateTimeEntity. It is Serializable
     * so the outer list can be serialized with it.
     */
    public static class LocalizeAttribute implements Serializable{

        @SerializedName("said")
        String said;
        @SerializedName("dateTimeSetDateTimeSet")
        String dateTimeSetDateTimeSet;
        /**
         * Integer rather than int, so an unset mode stays null and is left out of the JSON instead
         * of being sent as 0.
         */
        @SerializedName("dateTimeMode")
        Integer dateTimeMode;

        public String getSaid() {
            return said;
        }

        public void setSaid(String said) {
            this.said = said;
        }

        public String getDateTimeSetDateTimeSet() {
            return dateTimeSetDateTimeSet;
        }

        public void setDateTimeSetDateTimeSet(String dateTimeSetDateTimeSet) {
            this.dateTimeSetDateTimeSet = dateTimeSetDateTimeSet;
        }

        public Integer getDateTimeMode() {
            return dateTimeMode;
        }

        public void setDateTimeMode(Integer dateTimeMode) {
            this.dateTimeMode = dateTimeMode;
        }
    }

}
