package com.ralrivia.android.smartgrid.data.model.control_interfaces;

/**
 * Interface that provides access to the QuietModeControl remote control
 * setting.
 */
public interface QuietModeControlAppliance {

    /**
     * These hold the same strings as the VOLUMEON and VOLUMEOFF server values below; keep them
     * equal.
     */
    public final static String REMOTE_VOLUMEON = "VolumeOn";
    public final static String REMOTE_VOLUMEOFF = "VolumeOff";

    /**
     * This enum defines the possible states that a QuietModeControl remote
     * control setting can be in based upon our mobile application behavior.
     */
    public enum QuietModeControlState {
        // The device is not in a state that the mobile application will handle
        // setting remote control
        NONE("None"),
        // The mobile application can turn the volume on
        VOLUMEON("VolumeOn"),
        // The mobile application can turn the volume off
        VOLUMEOFF("VolumeOff");

        // The server value for this QuietModeControlState
        private String mServerValue;

        /**
         * Each constant keeps the exact string the server uses for it.
         */
        private QuietModeControlState(String serverValue) {
            mServerValue = serverValue;
        }

        public final String getServerValue() {
            return mServerValue;
        }

        /**
         * Returns a boolean, not an enum: only the exact string VolumeOn gives true. VolumeOff,
         * None, null or any other text gives false. The match is case-sensitive, and null input is
         * fine because equals is called on the constant.
         */
        public static boolean serverValueToQuietModeControlState(
                String serverValue) {

            boolean remoteControlStateRetVal = false; // best default

            if (QuietModeControlState.VOLUMEON.getServerValue().equals(
                    serverValue)) {
                remoteControlStateRetVal = true;
            } else if (QuietModeControlState.VOLUMEOFF.getServerValue().equals(
                    serverValue)) {
                remoteControlStateRetVal = false;
            } 

            return remoteControlStateRetVal;
        }

    }

    /**
     * Returns the enum representing the QuietModeControl remote control
     * setting
     * 
     * @return The current QuietModeControlState
     */
    public QuietModeControlState getQuietModeControlState();

    /**
     * Sets the new volume control setting
     * 
     * @param remoteControlState
     *            The new QuietModeControlState
     */
    public void setQuietModeControlState(QuietModeControlState remoteControlState);
}
