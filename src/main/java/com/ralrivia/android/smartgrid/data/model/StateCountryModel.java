/*
 * Holds one country parsed from JSON: its id, name, code and the list of its states, read from the
 * stateList key. Each state is a StateModel with its own id, name, code and country id, stored
 * under upper-case keys. Both classes implement Serializable, so a whole country with its states
 * can be passed on as one serialized object.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StateCountryModel
 */
public class StateCountryModel implements Serializable{

    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Starts as null, so a response without stateList makes getStateModel return null rather than
     * an empty list. Callers must check for null before iterating.
     */
    @SerializedName("stateList")
    @Expose
    private ArrayList<StateModel> stateModel = null;

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public ArrayList<StateModel> getStateModel() {
        return stateModel;
    }

    public void setStateModel(ArrayList<StateModel> stateModel) {
        this.stateModel = stateModel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Because it is a non-static inner class, each StateModel keeps a hidden reference to its
     * enclosing StateCountryModel. Java serialization writes that reference along with the state,
     * which works because the outer class is Serializable too.
     */
    public class StateModel implements Serializable {

        /**
         * A boxed Integer, so a missing or null STATE_ID stays null instead of becoming 0.
         */
        @SerializedName("STATE_ID")
        @Expose
        private Integer sTATEID;
        @SerializedName("STATE_NAME")
        @Expose
        private String sTATENAME;

        @SerializedName("STATE_CODE")
        @Expose
        private String sTATE_CODE;
        public String getsTATE_CODE() {
            return sTATE_CODE;
        }

        public void setsTATE_CODE(String sTATE_CODE) {
            this.sTATE_CODE = sTATE_CODE;
        }


        @SerializedName("COUNTRY_ID")
        @Expose
        private Integer cOUNTRYID;

        public Integer getSTATEID() {
            return sTATEID;
        }

        public void setSTATEID(Integer sTATEID) {
            this.sTATEID = sTATEID;
        }

        public String getSTATENAME() {
            return sTATENAME;
        }

        public void setSTATENAME(String sTATENAME) {
            this.sTATENAME = sTATENAME;
        }

        public Integer getCOUNTRYID() {
            return cOUNTRYID;
        }

        public void setCOUNTRYID(Integer cOUNTRYID) {
            this.cOUNTRYID = cOUNTRYID;
        }


    }

}
