package com.ralrivia.android.smartgrid.data.model.control_interfaces;

public interface WrinkleShieldAppliance {

    /**
     * Status is kept as a string, not a boolean, so it can hold a third value, Steam, besides On
     * and Off.
     */
    public static final String WRINKLE_SHIELD_ON = "On";
    public static final String WRINKLE_SHIELD_OFF = "Off";
    public static final String WRINKLE_SHIELD_STEAM = "Steam";

    /**
     * Checks if wrinkle shield status is enabled
     *
     * @return <code>True</code> if wrinkle shield status is enabled
     */
    boolean isWrinkleShieldOn();


    /**
     * Gets wrinkle shield status
     *
     * @return status of wrinkle shield
     */
    String getWrinkleShieldStatus();

    /**
     * Sets wrinkle shield status
     *
     * @param wrinkleShieldStatus wrinkle shield status to be set to
     */
    void setWrinkleShieldStatus(String wrinkleShieldStatus);

    /**
     * Checks if wrinkle shield is changeable
     *
     * @return <code>True</code> if wrinkle shield can change status
     */
    boolean isWrinkleShieldChangeable();

}
