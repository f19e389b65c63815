/*
 * Models a microwave-hood appliance whose readings mostly live in the entity attribute model.
 * Temperature, remote-control enable, cavity and hood light, hood fan speed and start/pause
 * permission are read and written by entity and attribute name, and a few values come from shadow
 * data through getShadowValueFromDDM. Door, vacation-assist and refrigerator temperature limits
 * are instead held in plain fields copied from the Builder. Icons depend on isMHC76, and the
 * recipe checks treat any exception while reading shadow data as a negative answer. The private
 * constructor also pushes an optional hood light status into the entity model.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import org.joda.time.DateTime;

public class Microwave extends TemperatureAndTimeAppliance implements RemoteControlAppliance, VacationAssistAppliance,
        DoorAjarAppliance, MicrowaveHoodFanAppliance, MicrowaveHoodLightAppliance {

    /**
     * Plain fields rather than entity attributes; only the builder path and the setters below
     * change them, and they are 0 until set.
     */
    private int mTemperatureMaxRefrigerator;
    private int mTemperatureMinRefrigerator;

    private DoorAjarStatus mDoorAjarStatus;
    private VacationAssistStatus mVacationAssistStatus;
    /**
     * Favourite cycles are held by reference: the getter returns the stored list and the setter
     * keeps the caller's list. The field is null until setFavCycles runs.
     */
    private List<DownloadAndGoCycle> favCycles;

    /**
     * Public constructor that leaves the door status, vacation-assist status and favourites null
     * and the temperature limits at 0; isVacationAssistOn needs a status set before it is called.
     */
    public Microwave(String id, int shortNameResId, String modelNumber, int longNameResId, String shortName, String interfaceObjectId, String category) {
        super(id, shortNameResId, modelNumber, longNameResId, shortName, interfaceObjectId, category);
    }

    /**
     * The hood light status has no field of its own. When the builder holds one, it is written
     * into the Hood entity through setHoodLightStatus, which relies on the base state built by
     * super. A null builder value leaves that attribute untouched.
     */
    private Microwave(Builder builder) {
        super(builder);
        mTemperatureMaxRefrigerator = builder.mTemperatureMaxRefrigerator;
        mTemperatureMinRefrigerator = builder.mTemperatureMinRefrigerator;
        mDoorAjarStatus = builder.mDoorAjarStatus;
        mVacationAssistStatus = builder.mVacationAssistStatus;
        if (builder.mHoodLightStatus != null) {
            setHoodLightStatus(builder.mHoodLightStatus);
        }
    }

    public int getTemperatureCurrentOven() {
        // Reads the displayed temperature from the upper-cavity entity and gives 0 when it is
        // absent, whereas getDisplayTemperatureMicrowave reads the same attribute name from shadow
        // data.
        return getEntityAttributeInteger("OvenUpperCavity", "Mwo_DisplayStatusDisplayTemp", 0);
    }

    @Override
    public int getDisplayTemperatureMicrowave() {
        // Converts the shadow string with WCloudUtils.getInteger; how a missing shadow value
        // converts depends on that helper.
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Mwo_DisplayStatusDisplayTemp"));
    }
    @Override
    public boolean isMHCOvenRemoteControlEnabled() {
        // Remote-control enablement and, below, the cavity light both read booleans that default
        // to false when the attribute is missing.
        return getEntityAttributeBoolean("XCat", "XCat_RemoteSetRemoteControlEnable", Boolean.FALSE);
    }
    @Override
    public boolean getMHCCavityLightStatus() {
        return getEntityAttributeBoolean("Mwo", "Mwo_DisplaySetLightOn", Boolean.FALSE);
    }

    @Override
    public HoodLightStatus getHoodLightStatus() {
        // Pairs with setHoodLightStatus: the setter writes the enum's toString and this getter
        // parses the stored string with serverValueToHoodLightStatus. A value reads back as
        // written only if toString yields a string that parser maps back to the same status.
        return HoodLightStatus.serverValueToHoodLightStatus(getEntityAttributeString("Hood", "Hood_OperationSetSurfaceLight", null));
    }

    @Override
    public void setHoodLightStatus(HoodLightStatus hoodLightStatus) {
        // hoodLightStatus must be non-null because toString is called on it.
        setEntityAttributeValue("Hood", "Hood_OperationSetSurfaceLight", hoodLightStatus.toString());
    }

    @Override
    public HoodFanStatus getHoodFanStatus() {
        // Same pairing as the hood light, applied to the exhaust fan speed attribute of the Hood
        // entity.
        return HoodFanStatus.serverValueToHoodFanStatus(getEntityAttributeString("Hood", "Hood_OperationSetExhaustFanSpeed", null));
    }

    @Override
    public void setHoodFanStatus(HoodFanStatus hoodFanStatus) {
        // hoodFanStatus must be non-null because toString is called on it.
        setEntityAttributeValue("Hood", "Hood_OperationSetExhaustFanSpeed", hoodFanStatus.toString());
    }

    public int getTemperatureMaxRefrigerator() {
        return mTemperatureMaxRefrigerator;
    }

    public void setTemperatureMaxRefrigerator(int temperatureMaxRefrigerator) {
        // Stored as given, independent of the minimum; there is no range check here.
        mTemperatureMaxRefrigerator = temperatureMaxRefrigerator;
    }

    public int getTemperatureMinRefrigerator() {
        return mTemperatureMinRefrigerator;
    }

    public void setTemperatureMinRefrigerator(int temperatureMinRefrigerator) {
        mTemperatureMinRefrigerator = temperatureMinRefrigerator;
    }

    @Override
    public boolean isDoorAjar() {
        // Only OPEN counts as ajar; any other status, or a status that was never set, gives false
        // rather than throwing.
        return (mDoorAjarStatus == DoorAjarStatus.OPEN);
    }

    @Override
    public DoorAjarStatus getDoorAjarStatus() {
        return mDoorAjarStatus;
    }

    @Override
    public void setDoorAjarStatus(DoorAjarStatus doorAjarStatus) {
        mDoorAjarStatus = doorAjarStatus;
    }

    @Override
    public String getStartPauseAllowed() {
        // Defaults to an empty string when the attribute is missing, so the remote-control parser
        // below receives "" rather than null.
        return getEntityAttributeString("Compartment", "StartPauseAllowed", "");
    }

    @Override
    public void setStartPauseAllowed(String startPauseAllowed) {
        setEntityAttributeValue("Compartment", "StartPauseAllowed", startPauseAllowed);
    }

    @Override
    public RemoteControlState getRemoteControlState() {
        // Recomputed on each call from the stored StartPauseAllowed string; setRemoteControlState
        // writes the enum's server value back through setStartPauseAllowed.
        return RemoteControlState.serverValueToRemoteControlState(getStartPauseAllowed());
    }

    @Override
    public void setRemoteControlState(RemoteControlState state) {
        // state must be non-null because getServerValue is called on it.
        setStartPauseAllowed(state.getServerValue());
    }
    @Override
    protected void setupIcons() {
        // isMHC76 picks between two drawable sets, and getDashboardIcon and getIconLargeResId
        // repeat the same check, so all three follow one model test.
        if (isMHC76()) {
            setIconResId(R.drawable.mhc_detail);
            setIconLargeResId(R.drawable.mhc_detail);
        } else {
            setIconResId(R.drawable.mhc_detail_indigo);
            setIconLargeResId(R.drawable.mhc_detail_indigo);
        }
        getDashboardIcon();
    }

    @Override
    public int getDashboardIcon() {
        if (isMHC76()) {
            return R.drawable.mhc_dashboard;
        } else {
            return R.drawable.mhc_dashboard_indigo;
        }
    }

    @Override
    public SupplyItemLiteral getMicrowaveHoodLightSupply() {
        // Both supply lookups go through getSupplyByType with the matching hood supply type.
        return getSupplyByType(SupplyItemLiteral.SupplyType.HOOD_LIGHT);
    }

    @Override
    public SupplyItemLiteral getMicrowaveHoodFanSupply() {
        return getSupplyByType(SupplyItemLiteral.SupplyType.HOOD_FAN);
    }
    @Override
    public boolean isVacationAssistOn() {
        // Needs a non-null vacation-assist status, from the builder or from
        // setVacationAssistStatus, because toBoolean is called on the field.
        return mVacationAssistStatus.toBoolean();
    }

    @Override
    public VacationAssistStatus getVacationAssistStatus() {
        return mVacationAssistStatus;
    }

    @Override
    public void setVacationAssistStatus(VacationAssistStatus vacationAssistStatus) {
        mVacationAssistStatus = vacationAssistStatus;
    }
    public List<DownloadAndGoCycle> getFavCycles() {
        return favCycles;
    }

    public void setFavCycles(List<DownloadAndGoCycle> favCycles) {
        this.favCycles = favCycles;
    }
    @Override
    public int getIconLargeResId() {
        // Computed from isMHC76 on each call and returns the same drawables that setupIcons
        // stores, so the large icon follows the model check directly.
        return isMHC76() ?  R.drawable.mhc_detail : R.drawable.mhc_detail_indigo;
    }

    @Override
    public boolean ifRecipeIsFromYummly(){
        try{
            // Compares the recipe id in shadow data, ignoring case, with a fixed source name. A
            // null value gives false, and any exception from the lookup is printed and also gives
            // false.
            String shadowRecipeId=getShadowValueFromDDM(this,"SysHeader_RecipeSetRecipeId");
            if(shadowRecipeId!=null && shadowRecipeId.equalsIgnoreCase("Yummly"))
                return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public boolean ifRecipeRunningInUpperCavity(){
        try{
            String shadowRecipeId=getShadowValueFromDDM(this,"OvenUpperCavity_CustomCycleSetId");
            // Any recipe id other than "0" counts as running: for example, "12" gives true, while
            // "0" or a missing value gives false. Exceptions are printed and treated as not
            // running.
            if(shadowRecipeId!=null && !shadowRecipeId.equalsIgnoreCase("0"))
                return true;
        } catch (Exception e){
            e.printStackTrace();
        }
       return false;
    }
    @Override
    public boolean ifRecipeRunningInLowerCavity(){
        try {
            // Same test as the upper cavity, applied to the lower cavity's custom cycle id.
            String shadowRecipeId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
            if (shadowRecipeId != null && !shadowRecipeId.equalsIgnoreCase("0"))
                return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void setClockSyncEnabled(boolean enabled) {
        if (enabled) {
            return;
        }
    }

    /**
     * Builder whose setters store values for the private constructor and return this for chaining,
     * except where the declared return type is Appliance.Builder.
     */
    public static class Builder extends TemperatureAndTimeAppliance.Builder<Builder,Oven> {
        private int mTemperatureCurrentOven;
        private int mTemperatureMaxRefrigerator;
        private int mTemperatureMinRefrigerator;

        private DoorAjarStatus mDoorAjarStatus;
        /**
         * Not copied into a field; the private constructor writes it into the Hood entity only
         * when it is non-null.
         */
        private HoodLightStatus mHoodLightStatus;
        private VacationAssistStatus mVacationAssistStatus;

        public Builder(String id, int shortNameResId, String modelNumber, int longNameResId, String shortName, String interfaceObjectId, String category) {
            super(id, shortNameResId, modelNumber, longNameResId, shortName, interfaceObjectId, category);
        }

        public Builder temperatureCurrentOven(int temperature) {
            mTemperatureCurrentOven = temperature;
            return this;
        }

        @Override
        public Builder temperatureUnits(TemperatureUnit temperatureUnits) {
            super.setTemperatureUnits(temperatureUnits);
            return this;
        }

        public Builder temperatureMaxRefrigerator(int temperature) {
            mTemperatureMaxRefrigerator = temperature;
            return this;
        }

        public Builder temperatureMinRefrigerator(int temperature) {
            mTemperatureMinRefrigerator = temperature;
            return this;
        }

        /**
         * Door, hood light and vacation-assist values stay null unless these setters are called,
         * and the built object's door and vacation getters then return null.
         */
        public Builder doorAjarStatus(DoorAjarStatus doorAjarStatus) {
            mDoorAjarStatus = doorAjarStatus;
            return this;
        }

        public Builder hoodLightStatus(HoodLightStatus hoodLightStatus) {
            mHoodLightStatus = hoodLightStatus;
            return this;
        }

        public Builder vacationAssistStatus(VacationAssistStatus vacationAssistStatus) {
            mVacationAssistStatus = vacationAssistStatus;
            return this;
        }
        @Override
        public Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        @Override
        public Appliance.Builder dataModelKey(String modelKey) {
            super.setDataModelKey(modelKey);
            return this;
        }

        @Override
        public Builder replenishmentModelNumber(String modelNumber) {
            super.setReplenishmentModelNumber(modelNumber);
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
        public Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public Builder cxcPhone(String phone) {
            super.setCxcPhone(phone);
            return this;
        }

        @Override
        public Builder cxcEmail(String email) {
            super.setCxcEmail(email);
            return this;
        }

        @Override
        public Builder cxcHours(String hours) {
            super.setCxcHours(hours);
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
        public Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
            super.setApplianceDataModel(applianceDataModel);
            return this;
        }

        @Override
        public Microwave build() {
            return new Microwave(this);
        }

        @Override
        public Appliance.Builder dateTime(String dateTime) {
            return null;
        }

        @Override
        public Appliance.Builder dateTimeMode(int dateTimeMode) {
            return null;
        }

        @Override
        public Builder timeRemainingOnCycle(int timeRemainingOnCycle) {
            return this;
        }

        @Override
        public Builder odometer(int odometer) {
            return this;
        }

        @Override
        public Appliance.Builder delayed(boolean delayed) {
            return null;
        }

        @Override
        public Appliance.Builder delayedTime(String delayedTime) {
            return null;
        }

        @Override
        public Appliance.Builder m2mDeviceId(String m2mDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder m2mIBMDeviceId(String m2mIBMDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder m2mArrayentDeviceId(String m2mArrayentDeviceId) {
            return null;
        }

        @Override
        public Appliance.Builder description(String description) {
            return null;
        }
    }
}
