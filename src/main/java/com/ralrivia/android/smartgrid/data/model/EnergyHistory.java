/*
 * Records one history entry as a millisecond timestamp plus a cycle name and energy, water, power
 * and odometer values. An entry is built either by the constructors or by Gson from "time" and
 * "strValue". In a parsed entry, the name and energy usage stay null until a getter splits
 * strValue on a comma. The getter then parses the pieces and caches them in the fields, so later
 * calls skip the parsing.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class EnergyHistory {
    @SerializedName("time")
    protected long mTime;
    private Integer mCycleEnergyUsage;
    private Integer mWaterUsage;
    private Integer mPowerUsage;
    private Integer mOdometerCount;

    public Integer getMCycleEnergyUsage() {
        return mCycleEnergyUsage;
    }

    /**
     * Holds either "name,usage" or just "usage". For example, "Normal,120" gives name "Normal" and
     * usage 120, while "95" gives a null name and usage 95.
     */
    @SerializedName("strValue")
    protected String mCycleUsageString;

    private String mCycleName;
    private static final String CYCLE_USAGE_SEPARATOR = ",";

    public EnergyHistory(String cycleName, int cycleEnergyUsage, DateTime time) {
        this.mCycleName = cycleName;
        this.mCycleEnergyUsage = cycleEnergyUsage;
        this.mTime = time.getMillis();
    }

    public EnergyHistory(int cycleEnergyUsage, DateTime time) {
        this.mCycleEnergyUsage = cycleEnergyUsage;
        this.mTime = time.getMillis();
    }

    public EnergyHistory(int energyUsage,int waterUsage,int odometerCount,DateTime time,String cycleName){
        this.mCycleEnergyUsage=energyUsage;
        this.mWaterUsage=waterUsage;
        this.mTime=time.getMillis();
        this.mCycleName=cycleName;
        this.mOdometerCount=odometerCount;

    }

    public Integer getmOdometerCount() {
        return mOdometerCount;
    }

    public void setmOdometerCount(Integer mOdometerCount) {
        this.mOdometerCount = mOdometerCount;
    }

    public long getmTime() {
        return mTime;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public Integer getmWaterUsage() {
        return mWaterUsage;
    }

    public void setmWaterUsage(Integer mWaterUsage) {
        this.mWaterUsage = mWaterUsage;
    }

    public Integer getmPowerUsage() {
        return mPowerUsage;
    }

    public void setmPowerUsage(Integer mPowerUsage) {
        this.mPowerUsage = mPowerUsage;
    }

    /**
     * Parses only when no name was set, so a name from a constructor or from setCycleName always
     * wins over strValue.
     */
    public String getCycleName() {
        if (mCycleName == null && mCycleUsageString != null) {
            mCycleName = getCycleUsagePart(CycleUsagePart.CYCLE_NAME);
        }
        return mCycleName;
    }

    public void setCycleName(String cycleName) {
        this.mCycleName = cycleName;
    }

    public int getCycleEnergyUsage() {
        if (mCycleEnergyUsage == null && mCycleUsageString != null) {
            String cycleEnergyUsageString = getCycleUsagePart(CycleUsagePart.CYCLE_ENERGY_USAGE);
            // A part count other than one or two gives null here and caches 0. A part that is not
            // a number, including the single empty part from an empty strValue, makes
            // Integer.parseInt throw NumberFormatException.
            mCycleEnergyUsage = (cycleEnergyUsageString == null)
                    ? 0 : Integer.parseInt(cycleEnergyUsageString);
        }

        return mCycleEnergyUsage;
    }
    /**
     * Fills the cached energy usage the same way getCycleEnergyUsage does. It then returns the
     * water usage instead whenever the five-argument constructor or setmWaterUsage has set one.
     */
    public int getCycleWateryUsage() {
        if (mCycleEnergyUsage == null && mCycleUsageString != null) {
            String cycleEnergyUsageString = getCycleUsagePart(CycleUsagePart.CYCLE_ENERGY_USAGE);
            mCycleEnergyUsage = (cycleEnergyUsageString == null)
                    ? 0 : Integer.parseInt(cycleEnergyUsageString);
        }

        return (mWaterUsage != null) ? mWaterUsage : mCycleEnergyUsage;
    }

    private String getCycleUsagePart(CycleUsagePart part) {
        // String.split drops trailing empty pieces, so "Normal," yields one part and is read as a
        // usage with no name.
        String[] cycleUsageParts = this.mCycleUsageString.split(CYCLE_USAGE_SEPARATOR);

        if (cycleUsageParts.length == 2) {
            switch (part) {
                case CYCLE_NAME:
                    return cycleUsageParts[0];
                case CYCLE_ENERGY_USAGE:
                    return cycleUsageParts[1];
            }
        } else if (cycleUsageParts.length == 1) {
            switch (part) {
                case CYCLE_NAME:
                    return null;
                case CYCLE_ENERGY_USAGE:
                    return cycleUsageParts[0];
            }
        }

        return null;
    }

    /**
     * The returned DateTime uses the Joda default time zone.
     */
    public DateTime getDate() {
        return new DateTime(mTime);
    }

    enum CycleUsagePart {
        CYCLE_NAME,
        CYCLE_ENERGY_USAGE
    }
}
