/*
 * Abstract appliance base that adds cycle time remaining, odometer, power usage and a temperature
 * unit to Appliance. The getters read from the appliance's entity attributes or its DDM shadow,
 * mostly passing the cached field as the last argument. The setters update both the cached field
 * and the matching entity attribute. Instances come either from a subclass Builder, which copies
 * time, odometer and unit, or from the positional constructor, which sets the info type to
 * TIMEANDTEMPERATURE. A nested TemperatureUnit enum maps integer unit codes to label resources and
 * recommended freezer and fridge values.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.text.TextUtils;

import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

public abstract class TemperatureAndTimeAppliance extends Appliance {

    protected int mOdometer;
    protected int mTimeRemainingOnCycle;
    protected int mPowerUsage;

    private TemperatureUnit mTemperatureUnits;

    /**
     * Unlike the positional constructor, this path does not call setInfoType. mPowerUsage stays 0
     * because the Builder has no power field.
     */
    protected TemperatureAndTimeAppliance(Builder builder) {
        super(builder);
        mTimeRemainingOnCycle = builder.mTimeRemainingOnCycle;
        mOdometer = builder.mOdometer;
        mTemperatureUnits = builder.mTemperatureUnits;
    }

    public TemperatureAndTimeAppliance() {
        // Delegates with null strings and zero type and version, so the info type is still set to
        // TIMEANDTEMPERATURE.
        this(null, 0, null, 0, null, null, null);
    }

    public TemperatureAndTimeAppliance(String name, int type, String model, int version, String serial, String firmware, String location) {
        super(name, type, model, version, serial, firmware, location);
        setInfoType(InfoType.TIMEANDTEMPERATURE);
    }

    public void setTimeRemainingOnCycle(int timeRemainingOnCycle) {
        mTimeRemainingOnCycle = timeRemainingOnCycle;
        // Stores the value twice: in the field and in the Compartment/EstTimeRemaining entity
        // attribute.
        setEntityAttributeValue("Compartment", "EstTimeRemaining", timeRemainingOnCycle);
    }

    public int getOvenTimeRemainingOnCycle() {
        // Reads the upper oven cavity with the Mwo_ attribute key. The double-oven variant below
        // uses the OvenUpperCavity_ key instead.
        return getEntityAttributeInteger("OvenUpperCavity", "Mwo_TimeStatusCookTimeRemaining", mTimeRemainingOnCycle);
    }

    public int getOvenDoubleTimeRemainingOnCycle() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_TimeStatusCookTimeRemaining",
                mTimeRemainingOnCycle);
    }

    public int getOvenUpperCavityTimeRemainingOnCycle() {
        // Reads straight from the DDM shadow string through WCloudUtils.getInteger, with no cached
        // field involved.
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_TimeStatusCookTimeRemaining"));
    }

    public int getOvenTimeRemainingOnCycleLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "Mwo_TimeStatusCookTimeRemaining", mTimeRemainingOnCycle);
    }

    public int getOvenDoubleTimeRemainingOnCycleLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_TimeStatusCookTimeRemaining",
                mTimeRemainingOnCycle);
    }

    public int getMicrowaveOvenTimeRemainingOnCycle() {
        String str = getShadowValueFromDDM(this, "Mwo_TimeStatusCookTimeRemaining");

        int timeRemanining = 0;
        // An empty or missing string leaves 0, and 0 is also treated as "no value", so both cases
        // return the cached field. For example, "45" returns 45, while "" or "0" returns
        // mTimeRemainingOnCycle. A non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(str)) { timeRemanining = Integer.parseInt(str); }
        return (timeRemanining != 0) ? timeRemanining : mTimeRemainingOnCycle;
    }

    public int getOdometer() {
        return getEntityAttributeInteger("Compartment", "Odometer", mOdometer);
    }

    public void setOdometer(int odometer) {
        mOdometer = odometer;
        setEntityAttributeValue("Compartment", "Odometer", odometer);
    }

    public int getPowerUsage() {
        return getEntityAttributeInteger("XCat", "PowerStatusEnergyConsumption", mPowerUsage);
    }

    public void setPowerUsage(int usage) {
        mPowerUsage = usage;
        setEntityAttributeValue("XCat", "PowerStatusEnergyConsumption", usage);
    }

    @Override
    public int getOvenOdometer() {
        // Reads the cycle count from the XCat entity rather than the Compartment odometer that
        // getOdometer uses. Both pass mOdometer as the last argument.
        int mode = getEntityAttributeInteger("XCat", "XCat_OdometerStatusCycleCount", mOdometer);
        return mode;
    }

    public TemperatureUnit getTemperatureUnits() {
        return mTemperatureUnits;
    }

    public void setTemperatureUnits(TemperatureUnit temperatureUnit) {
        mTemperatureUnits = temperatureUnit;
    }

    public int getTimeRemainingOnCycle() {
        return 18000;
    }

    /**
     * Carries the extra values that the protected constructor copies. The package-private final
     * setters store those values, and subclasses supply the abstract fluent methods, which return
     * T.
     */
    public static abstract class Builder<T, S> extends Appliance.Builder<Appliance.Builder, TemperatureAndTimeAppliance> {

        protected int mTimeRemainingOnCycle;
        protected int mOdometer;
        private TemperatureUnit mTemperatureUnits;

        public Builder(String name, int version, String model, int type, String numberModel,
                       String numberSerial, String location) {
            super(name, version, model, type, numberModel, numberSerial, location);
        }

        final void setTimeRemainingOnCycle(int mTimeRemainingOnCycle) {
            this.mTimeRemainingOnCycle = mTimeRemainingOnCycle;
        }

        final void setOdometer(int mOdometer) {
            this.mOdometer = mOdometer;
        }

        final void setTemperatureUnits(TemperatureUnit mTemperatureUnits) {
            this.mTemperatureUnits = mTemperatureUnits;
        }

        public abstract T timeRemainingOnCycle(int timeRemainingOnCycle);

        public abstract T odometer(int odometer);

        public abstract T temperatureUnits(TemperatureUnit temperatureUnits);

    }

    /**
     * Each constant carries an integer unit code, a label string resource, and recommended freezer
     * and fridge values; for example, CELSIUS has -18 and 3, and FAHRENHEIT has 0 and 37.
     */
    public enum TemperatureUnit {
        UNKNOWN(-1, 0, 0, 0),
        FAHRENHEIT(0, R.string.fahrenheit_abbreviated, 0, 37),
        CELSIUS(1, R.string.celsius_abbreviated, -18, 3),
        KELVIN(2, R.string.kelvin_abbreviated, 255, 276);


        private int mUnitType;
        private int mTitleResId;
        private int mRecommendedTempFreezer;
        private int mRecommendedTempFridge;

        TemperatureUnit(int unitType, int titleResId, int recommendedTempFreezer, int recommendedTempFridge) {
            mUnitType = unitType;
            mTitleResId = titleResId;
            mRecommendedTempFreezer = recommendedTempFreezer;
            mRecommendedTempFridge = recommendedTempFridge;
        }

        /**
         * Scans the constants in declaration order for a matching code. Any code without a match,
         * such as 5, yields UNKNOWN rather than null.
         */
        public static TemperatureUnit enumFromInt(int unitType) {
            for (TemperatureUnit temperatureUnit : values()) {
                if (temperatureUnit.getUnitType() == unitType) {
                    return temperatureUnit;
                }
            }
            return UNKNOWN;
        }

        public final int getUnitType() {
            return mUnitType;
        }

        public final int getTitleResId() {
            return mTitleResId;
        }

        public final int getRecommendedTempFreezer() {
            return mRecommendedTempFreezer;
        }

        public final int getRecommendedTempFridge() {
            return mRecommendedTempFridge;
        }
    }
}
