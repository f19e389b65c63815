/*
 * Abstract appliance base for temperature-only devices, plus static helpers that convert between
 * display temperatures and system values. The Celsius-based helpers treat system values as tenths
 * of a degree Celsius, so 40 means 4.0. getDesiredDisplayTempFromSystemTemp and
 * getSystemTempFromDisplayTempInFerhenite work in whole Fahrenheit instead. A nested
 * TemperatureUnit enum adds server strings to the unit codes, and a Labels enum maps server label
 * strings to constants. Each helper switches on the unit, so a null unit throws
 * NullPointerException.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.ralrivia.android.smartwp.R;

public abstract class TemperatureAppliance extends Appliance {

    /**
     * Offset between Celsius and Kelvin, used by every Kelvin branch below.
     */
    static final float CELSIUS_KELVIN = 273.15F;

    protected TemperatureAppliance(Builder builder) {
        super(builder);
        setInfoType(InfoType.TEMPERATURE);
    }

    public TemperatureAppliance() {
        this(null, 0, null, 0, null, null, null);
    }

    public TemperatureAppliance(String name, int type, String model, int version, String serial, String firmware, String id) {
        super(name, type, model, version, serial, firmware, id);
        setInfoType(InfoType.TEMPERATURE);
    }

    public static int getDisplayTempFromSystemTemp(TemperatureUnit unit, int systemTemp) {
        // Scales tenths to degrees before converting. For FAHRENHEIT, 37 becomes 3.7, then 32 +
        // 6.66 = 38.66, rounded to 39; CELSIUS rounds 3.7 to 4. UNKNOWN falls to the default
        // branch and is treated as Celsius.
        float temperature = systemTemp * 0.1F;
        switch (unit) {
            case CELSIUS:
            default:
                temperature = Math.round(temperature);
                break;
            case FAHRENHEIT:
                temperature = Math.round(32.0F + temperature * 9.0F / 5.0F);
                break;
            case KELVIN:
                temperature = Math.round(CELSIUS_KELVIN + temperature);
                break;
        }
        return (int) (temperature);
    }

    public static int getDesiredDisplayTempFromSystemTemp(TemperatureUnit unit, int systemTemp) {
        // Treats systemTemp as whole Fahrenheit. For CELSIUS, 40 gives 8 * 5 / 9 = 4.44, rounded
        // to 4. There is no default branch, so UNKNOWN returns 0.
        int convertedTemp = 0;
        switch (unit) {
            case CELSIUS:
                convertedTemp = Math.round((systemTemp - 32.0F) * 5.0F / 9.0F);
                break;
            case FAHRENHEIT:
                convertedTemp = systemTemp;
                break;
            case KELVIN:
                convertedTemp = Math.round((systemTemp - 32.0F) * 5.0F / 9.0F + CELSIUS_KELVIN);
                break;
        }
        return convertedTemp;
    }

    public static int getTriggeredDisplayTempFromSystemTemp(TemperatureUnit unit, int systemTemp) {
        // Performs the same arithmetic as getDisplayTempFromSystemTemp, step for step.
        float temperature = systemTemp * 0.1F;
        switch (unit) {
            case CELSIUS:
            default:
                temperature = Math.round(temperature);
                break;
            case FAHRENHEIT:
                temperature = Math.round(32.0F + temperature * 9.0F / 5.0F);
                break;
            case KELVIN:
                temperature = Math.round(CELSIUS_KELVIN + temperature);
                break;
        }
        return (int) (temperature);
    }

    public static int getCTOSystemTempFromDisplayTemp(int displayTemp, TemperatureUnit unit) {
        // Inverse of getDisplayTempFromSystemTemp, rounding to the nearest tenth. For FAHRENHEIT,
        // 39 gives 7 * 5 / 9 * 10 = 38.89, rounded to 39. UNKNOWN is treated as Celsius.
        int systemTemp = 0;
        switch (unit) {
            case CELSIUS:
            default:
                systemTemp = displayTemp * 10;
                break;
            case FAHRENHEIT:
                systemTemp = Math.round((displayTemp - 32) * 5.0F / 9.0F * 10.0F);
                break;
            case KELVIN:
                systemTemp = Math.round((displayTemp - CELSIUS_KELVIN) * 10.0F);
                break;
        }
        return systemTemp;
    }

    public static int getSystemTempFromDisplayTemp(int displayTemp, TemperatureUnit unit) {
        int systemTemp = 0;
        switch (unit) {
            case CELSIUS:
            default:
                systemTemp = displayTemp * 10;
                break;
            case FAHRENHEIT:
                // Unlike the CTO variant, this divides by 1.8 and truncates toward zero with the
                // int cast instead of rounding. For example, 39 gives 7 / 1.8 = 3.888, times 10 =
                // 38.88, cast to 38, where the CTO variant gives 39; 30 gives -11.11, cast to -11.
                systemTemp = (int)((float)((displayTemp - 32) / 1.8) * 10.0F);
                break;
            case KELVIN:
                systemTemp = Math.round((displayTemp - CELSIUS_KELVIN) * 10.0F);
                break;
        }
        return systemTemp;
    }

    /**
     * Use this method to force to convert only system value into ferhenite.
     * @param displayTemp celsius\fahrenheit otr kelvin temperature value
     * @param unit celsius\fahrenheit otr kelvin temperature unit
     * @return fahrenheit system value;
     */
    public static int getSystemTempFromDisplayTempInFerhenite(int displayTemp, TemperatureUnit unit) {

        // CELSIUS input here is whole degrees, not tenths: 4 gives 32 + 7.2 = 39.2, rounded to 39.
        // UNKNOWN hits the default branch and is converted as Celsius.
        int systemTemp = 0;
        switch (unit) {
            case CELSIUS:
                systemTemp = Math.round(32.0F + displayTemp * 9.0F / 5.0F);
                break;
            case FAHRENHEIT:
                systemTemp = displayTemp;
                break;
            case KELVIN:
                systemTemp = Math.round(32.0F + (displayTemp - CELSIUS_KELVIN) * 9.0F / 5.0F);
                break;
            default:
                systemTemp = Math.round(32.0F + displayTemp * 9.0F / 5.0F);
        }
        return systemTemp;
    }

    /**
     * Adds no fields or methods to Appliance.Builder. The constructor that takes it sets the info
     * type to TEMPERATURE.
     */
    public static abstract class Builder<T, S> extends Appliance.Builder<Appliance.Builder, TemperatureAppliance> {
        public Builder(String name, int version, String model, int type, String numberModel, String numberSerial, String location) {
            super(name, version, model, type, numberModel, numberSerial, location);
        }
    }

    /**
     * Has the same unit codes and recommended values as the TemperatureAndTimeAppliance enum, plus
     * a server string per unit. The two enums are distinct types and do not convert into each
     * other.
     */
    public enum TemperatureUnit {
        UNKNOWN(-1, "", R.string.degrees_unknown, 0, 0),
        FAHRENHEIT(0, "F", R.string.fahrenheit_abbreviated, 0, 37),
        CELSIUS(1, "C", R.string.celsius_abbreviated, -18, 3),
        KELVIN(2, "DegreesK", R.string.kelvin_abbreviated, 255, 276);

        private int mUnitType;
        private String mServerValue;
        private int mTitleResId;
        private int mRecommendedTempFreezer;
        private int mRecommendedTempFridge;

        TemperatureUnit(int unitType, String serverValue, int titleResId, int recommendedTempFreezer, int recommendedTempFridge) {
            mUnitType = unitType;
            mServerValue = serverValue;
            mTitleResId = titleResId;
            mRecommendedTempFreezer = recommendedTempFreezer;
            mRecommendedTempFridge = recommendedTempFridge;
        }

        public static TemperatureUnit enumFromInt(int unitType) {
            for (TemperatureUnit temperatureUnit : values()) {
                if (temperatureUnit.getUnitType() == unitType) {
                    return temperatureUnit;
                }
            }
            return UNKNOWN;
        }

        public static TemperatureUnit serverValueToTemperatureUnit(String serverValue) {
            // Collapses "DegreesF" and "F" to "F" and everything else to "C", so this lookup only
            // returns FAHRENHEIT or CELSIUS. For example, "DegreesC" and "DegreesK" both give
            // CELSIUS. A null argument throws NullPointerException at equals.
            serverValue = serverValue.equals("DegreesF") || serverValue.equals("F") ? "F" : "C";
            for (TemperatureUnit temperatureUnit : values()) {
                if (temperatureUnit.getServerValue().equals(serverValue)) {
                    return temperatureUnit;
                }
            }
            return UNKNOWN;
        }

        public static TemperatureUnit serverValueToTemperatureUnit_144_3X(String serverValue) {
            // Maps strings exactly as serverValueToTemperatureUnit does, step for step.
            serverValue = serverValue.equals("DegreesF") || serverValue.equals("F") ? "F" : "C";
            for (TemperatureUnit temperatureUnit : values()) {
                if (temperatureUnit.getServerValue().equals(serverValue)) {
                    return temperatureUnit;
                }
            }
            return UNKNOWN;
        }

        public final int getUnitType() {
            return mUnitType;
        }

        public final String getServerValue() {
            return mServerValue;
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

    /**
     * Maps exact, case-sensitive server strings to label constants.
     */
    public enum Labels {
        UNKNOWN(""),
        RECOMMENDED("Recommended"),
        DELICHEESE("DeliCheese"),
        DRINKS("Drinks"),
        MEATS("Meats");

        private String mServerValue;

        Labels(String serverValue) {
            mServerValue = serverValue;
        }

        public static Labels serverValueToLabels(String serverValue) {
            for (Labels labels : values()) {
                // equals is called on the constant's own string, so a null argument returns
                // UNKNOWN. An empty string matches UNKNOWN directly.
                if (labels.getServerValue().equals(serverValue)) {
                    return labels;
                }
            }
            return UNKNOWN;
        }

        public final String getServerValue() {
            return mServerValue;
        }
    }

}
