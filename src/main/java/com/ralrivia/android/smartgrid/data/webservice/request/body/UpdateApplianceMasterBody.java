/*
 * Request body that wraps one Appliance change under "appliance". The base Appliance getters
 * return fixed "unchanged" markers. Each subclass overrides only the getters for what it changes,
 * so the is...Changed checks compare a getter against its marker to tell which fields a body
 * carries. RenameAppliance changes the name, while LinkAppliance changes the linked appliance id
 * and the cycle handoff.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class UpdateApplianceMasterBody extends RequestBody {

    @SerializedName("appliance")
    protected Appliance mAppliance;

    public UpdateApplianceMasterBody(Appliance appliance) {
        mAppliance = appliance;
    }

    public Appliance getAppliance() {
        return mAppliance;
    }

    public static class Appliance extends RequestBody {
        /**
         * These three constants are the "not changed" markers that the base getters return. The
         * change checks compare against them.
         */
        public static final String UNCHANGED_NAME = "UpdateApplianceMasterBody.Appliance.UnchangedName";
        public static final Integer UNCHANGED_LINKED_APPLIANCE_ID = -1;
        public static final Boolean UNCHANGED_CYCLE_HANDOFF = null;

        public Appliance() {
        }

        public String getName() {
            return UNCHANGED_NAME;
        }

        public Integer getLinkedApplianceId() {
            return UNCHANGED_LINKED_APPLIANCE_ID;
        }

        public Boolean isCycleHandoff() {
            return UNCHANGED_CYCLE_HANDOFF;
        }

        /**
         * Compares with equals. A RenameAppliance name that differs from the marker counts as
         * changed. A null name also counts as changed, since equals against null is false.
         */
        public boolean isNameChanged() {
            return !UNCHANGED_NAME.equals(getName());
        }

        public boolean isLinkedApplianceIdChanged() {
            // Compares with Integer.equals. A LinkAppliance with id -1 reads as unchanged, and one
            // with a null id reads as changed.
            return !UNCHANGED_LINKED_APPLIANCE_ID.equals(getLinkedApplianceId());
        }

        public boolean isCycleHandoffChanged() {
            // This is a reference check against null. Any non-null Boolean counts as changed,
            // whether true or false, and only null reads as unchanged.
            return isCycleHandoff() != UNCHANGED_CYCLE_HANDOFF;
        }
    }

    public static class RenameAppliance extends Appliance {

        @SerializedName("applianceId")
        protected int applianceId;

        @SerializedName("applianceName")
        protected String mName;

        /**
         * Only getName is overridden, so this body reports the linked id and cycle handoff as
         * unchanged.
         */
        public RenameAppliance(int applianceId, String name) {
            this.applianceId = applianceId;
            mName = name;
        }

        @Override
        public String getName() {
            return mName;
        }
    }

    public static class LinkAppliance extends Appliance {
        @SerializedName("linked_appliance_id")
        protected Integer mLinkedApplianceId;

        @SerializedName("cycle_handoff")
        protected Boolean mCycleHandoff;

        /**
         * The boxed parameters allow nulls, and the checks treat them differently: a null handoff
         * reads as unchanged, but a null linked id reads as changed.
         */
        public LinkAppliance(Integer linkedApplianceId, Boolean cycleHandoff) {
            mCycleHandoff = cycleHandoff;
            mLinkedApplianceId = linkedApplianceId;
        }

        @Override
        public Integer getLinkedApplianceId() {
            return mLinkedApplianceId;
        }

        @Override
        public Boolean isCycleHandoff() {
            return mCycleHandoff;
        }
    }
}
