/*
 * Models an appliance that adds a control-lock status on top of the timed-appliance base. Its
 * remote start/pause permission is kept as a string attribute of the Compartment entity and mapped
 * to and from a remote-control state enum. Instances normally come from the nested fluent Builder,
 * whose build passes the builder itself to the private constructor so the lock status is copied
 * across. Icon getters choose drawables from the data model key and the model number, and all
 * three recipe queries answer false.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartwp.R;

import org.joda.time.DateTime;

public class Loki extends TimeAppliance implements ControlLockAppliance {
    /**
     * Held in this object rather than in the entity attributes; it is set on the Builder path or
     * by setControlLockStatus, and it stays null after the public constructor until a setter runs.
     */
    private ControlLockStatus mControlLockStatus;

    /**
     * Direct constructor that forwards the identity fields to the base and leaves the lock status
     * unset, so isControlLocked must not be called until setControlLockStatus has supplied a
     * value.
     */
    public Loki(String id, int parentId, String modelNumber, int nickNameResId, String shortName, String interfaceObjectId, String category) {
        super(id, parentId, modelNumber, nickNameResId, shortName, interfaceObjectId, category);
    }

    /**
     * Reached only through Builder.build: the base copies the shared fields, then the lock status
     * is taken from the builder, where it is null if controlLockStatus was never called.
     */
    private Loki(Builder builder) {
        super(builder);
        mControlLockStatus = builder.mControlLockStatus;
    }

    @Override
    public boolean isControlLocked() {
        // Delegates the true/false mapping to the status enum; because it dereferences the field,
        // it needs a non-null status.
        return mControlLockStatus.toBoolean();
    }

    @Override
    public ControlLockStatus getControlLockStatus() {
        return mControlLockStatus;
    }

    @Override
    public void setControlLockStatus(ControlLockStatus controlLockStatus) {
        mControlLockStatus = controlLockStatus;
    }

    /**
     * Reads the raw StartPauseAllowed value from the Compartment entity and returns null when the
     * attribute is absent, whereas the Microwave version of this getter defaults to an empty
     * string.
     */
    public String getStartPauseAllowed() {
        return getEntityAttributeString("Compartment", "StartPauseAllowed", null);
    }

    /**
     * Writes to the same entity and attribute that the getter reads, so a value set here is what
     * getStartPauseAllowed and getRemoteControlState see next.
     */
    public void setStartPauseAllowed(String startPauseAllowed) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startPauseAllowed);
    }

    /**
     * Keeps no state of its own: on each call it parses whatever getStartPauseAllowed returns,
     * including null when the attribute is missing, through the enum's server-value lookup.
     */
    public RemoteControlAppliance.RemoteControlState getRemoteControlState() {
        return RemoteControlAppliance.RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    /**
     * Stores the enum as its server-side string, so a later getRemoteControlState reads it back
     * through the same mapping; state must be non-null because getServerValue is called on it.
     */
    public void setRemoteControlState(RemoteControlAppliance.RemoteControlState state) {
        setStartPauseAllowed(state.getServerValue());
    }

    @Override
    public int getIconResId() {
        // The same data model key check drives getIconResId and getIconLargeResId, so both return
        // the dashboard drawable together or both defer to the base class.
        if (isLoki(getDateModelKey())) {
            return R.drawable.vesta_gas_dashboard;
        } else {
            return super.getIconResId();
        }
    }

    @Override
    public int getIconLargeResId() {
        if (isLoki(getDateModelKey())) {
            return R.drawable.vesta_gas_dashboard;
        } else {
            return super.getIconLargeResId();
        }
    }

    @Override
    public int getDashboardIcon() {
        // Makes two choices. The data model key decides between a model image and a placeholder,
        // then a substring test on the model number picks one of two images. For example, a
        // matching key with a model number containing the fixed string gets the first image, and
        // any other model number with a matching key gets the second.
        if (isLoki(getDateModelKey())) {
            if(getModelNumber().contains("WCE97US0")){
                return R.drawable.loki_appliance_image_wce97us0h;
            }
            return R.drawable.loki_appliance_image_wce97us6h;
        } else {
            return R.drawable.appliance_dummy_dash;
        }
    }

    @Override
    protected void setupIcons() {

        // Stores the detail drawable for both sizes through the base setters; while isLoki holds
        // for the data model key, the overridden getters above return their own drawable instead
        // of these.
        setIconResId(R.drawable.smart_dishwasher_detail);
        setIconLargeResId(R.drawable.smart_dishwasher_detail);
        getDashboardIcon();
    }

    @Override
    public boolean ifRecipeIsFromYummly() {
        return false;
    }
    @Override
    public boolean ifRecipeRunningInLowerCavity(){
        return false;
    }
    @Override
    public boolean ifRecipeRunningInUpperCavity(){
        return false;
    }

    /**
     * Fluent builder whose setters store values through the base builder's protected setters and
     * return this for chaining. The dataModelKey, state and int linkedApplianceId overrides are
     * declared to return Appliance.Builder. After one of those calls in a chain, controlLockStatus
     * is no longer reachable without a cast, so call it earlier.
     */
    public static class Builder extends TimeAppliance.Builder<Builder,Loki> {
        /**
         * Copied into the built object by the private constructor; it is null unless
         * controlLockStatus is called.
         */
        private ControlLockStatus mControlLockStatus;

        public Builder(String id, int parentId, String modelNumber, int nickNameResId, String shortName, String deviceId, String category) {
            super(id, parentId, modelNumber, nickNameResId, shortName, deviceId, category);
        }

        @Override
        public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            super.setTimeRemainingOnCycle(timeRemainingOnCycle);
            return this;
        }

        @Override
        public Builder odometer(int odometer) {
            super.setOdometer(odometer);
            return this;
        }

        @Override
        public Loki build() {
            // Hands the whole builder to the private constructor, which reads the base fields and
            // mControlLockStatus from it.
            return new Loki(this);
        }

        @Override
        public Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        @Override
        public Appliance.Builder dataModelKey(String dataModelKey) {
            super.setDataModelKey(dataModelKey);
            return this;
        }

        @Override
        public Builder replenishmentModelNumber(String replenishmentModelNumber) {
            super.setReplenishmentModelNumber(replenishmentModelNumber);
            return this;
        }

        @Override
        public Builder dateTime(String dateTime) {
            super.setDateTime(dateTime);
            return this;
        }

        @Override
        public Builder dateTimeMode(int dateTimeMode) {
            super.setDateTimeMode(dateTimeMode);
            return this;
        }

        @Override
        public Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public Builder cxcPhone(String cxcPhone) {
            super.setCxcPhone(cxcPhone);
            return this;
        }

        @Override
        public Builder cxcEmail(String cxcEmail) {
            super.setCxcEmail(cxcEmail);
            return this;
        }

        @Override
        public Builder cxcHours(String cxcHours) {
            super.setCxcHours(cxcHours);
            return this;
        }

        @Override
        public Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public Builder serialNumber(String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        @Override
        public Builder cycle(String cycle) {
            super.setCycleDisplayName(cycle);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCycleDisplayName(category);
            return this;
        }

        @Override
        public Appliance.Builder state(State state) {
            super.setState(state);
            return this;
        }

        @Override
        public Builder cycleState(String cycleState) {
            super.setCycleState(cycleState);
            return this;
        }

        @Override
        public Builder description(String description) {
            return this;
        }

        @Override
        public Builder createdDate(DateTime createdDate) {
            super.setCreatedDate(createdDate);
            return this;
        }

        @Override
        public Builder updatedDate(DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        @Override
        public Builder linkedApplianceId(Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        /**
         * Two overloads exist for the linked appliance id: the boxed one returns this builder type
         * and the primitive one returns the base builder type, which affects what can be chained
         * after it.
         */
        @Override
        public Appliance.Builder linkedApplianceId(int linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Builder linkedApplianceParentId(int linkedApplianceParentId) {
            super.setLinkedApplianceParentId(linkedApplianceParentId);
            return this;
        }

        @Override
        public Builder cycleHandoff(boolean isCycleHandOff) {
            super.setCycleHandoff(isCycleHandOff);
            return this;
        }

        @Override
        public Builder realTimePowerReading(int realTimePowerReading) {
            super.setRealTimePowerReading(realTimePowerReading);
            return this;
        }

        @Override
        public Builder nestActive(boolean isNestActive) {
            super.setNestActive(isNestActive);
            return this;
        }

        @Override
        public Builder delayed(boolean delayed) {
            super.setDelayed(delayed);
            return this;
        }

        @Override
        public Builder delayedTime(String delayedTime) {
            super.setDelayedTime(delayedTime);
            return this;
        }

        @Override
        public Builder m2mDeviceId(String m2mDeviceId) {
            super.setM2mDeviceId(m2mDeviceId);
            return this;
        }

        @Override
        public Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
            super.setM2mIBMDeviceId(m2mIBMDeviceId);
            return this;
        }

        @Override
        public Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
            super.setM2mArrayentDeviceId(m2mArrayentDeviceId);
            return this;
        }

        @Override
        public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
            super.setApplianceDataModel(applianceDataModel);
            return this;
        }

        /**
         * The only setter specific to this builder; it has no base counterpart, so it must be
         * called through a Builder-typed reference.
         */
        public Builder controlLockStatus(ControlLockStatus controlLockStatus) {
            mControlLockStatus = controlLockStatus;
            return this;
        }
    }
}
