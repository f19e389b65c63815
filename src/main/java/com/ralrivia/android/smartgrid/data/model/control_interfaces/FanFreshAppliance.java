package com.ralrivia.android.smartgrid.data.model.control_interfaces;

/**
 * The on/off state and the changeable flag are read and written through separate methods.
 */
public interface FanFreshAppliance {

    /**
     * Checks if fresh mode status is enabled
     *
     * @return {@code True} if fresh mode status is enabled
     */
    boolean isFanFreshOn();


    /**
     * Sets fresh mode status to on or off
     *
     * @param isFanFreshOn {@code True} if fresh mode status is enabled
     */
    void setFanFresh(boolean isFanFreshOn);

    /**
     * Checks if fresh mode is changeable
     *
     * @return {@code True} if fresh mode can change status
     */
    boolean isFanFreshChangeable();

    /**
     * Sets if fresh mode is changeable
     *
     * @param isFanFreshChangeable {@code true} if fresh mode can change status
     */
    void setFanFreshChangeable(boolean isFanFreshChangeable);

}
