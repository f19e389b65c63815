package com.ralrivia.android.smartgrid.data.model.control_interfaces;

/**
 * Interface that provides access to the remote control setting.
 */
public interface RemoteControlAppliance {

    /**
     * These hold the same strings as the server values of START and PAUSE below.
     */
    public final static String REMOTE_START = "Start";

    public final static String REMOTE_PAUSE = "Pause";

    /**
     * This enum defines the possible states that a remote control setting can
     * be in based upon our mobile application behavior.
     */
    public enum RemoteControlState {

        // The device is not in a state that the mobile application will handle
        // setting remote control
        NONE("None"),
        // The mobile application can start cycles on a device in this state
        START("Start"),
        // The mobile application can pause cycles on a device in this state.
        PAUSE("Pause"),
        // The cycle can be cancelled
        CANCEL("Cancel"),
        // The cycle can be resumed
        RESUME("Resume");

        // The server value for this RemoteControlState
        private String mServerValue;

        /**
         * Each constant keeps the exact string the server uses for it.
         */
        private RemoteControlState(String serverValue) {
            mServerValue = serverValue;
        }

        public final String getServerValue() {
            return mServerValue;
        }

        /**
         * Matches the server string exactly and case-sensitively. Null, "None" or any unknown text
         * gives NONE, so the result is never null.
         */
        public static RemoteControlState serverValueToRemoteControlState(
                String serverValue) {

            RemoteControlState remoteControlStateRetValue = NONE; // best default

            // The server values are all distinct, so the order of these checks does not change the
            // result.
            if (RemoteControlState.START.getServerValue().equals(serverValue)) {
                remoteControlStateRetValue = RemoteControlState.START;
            } else if (RemoteControlState.PAUSE.getServerValue().equals(
                    serverValue)) {
                remoteControlStateRetValue = RemoteControlState.PAUSE;
            } else if (RemoteControlState.CANCEL.getServerValue().equals(
                    serverValue)) {
                remoteControlStateRetValue = RemoteControlState.CANCEL;
            } else if (RemoteControlState.RESUME.getServerValue().equals(
                    serverValue)) {
                remoteControlStateRetValue = RemoteControlState.RESUME;
            } // otherwise, it is NONE

            return remoteControlStateRetValue;
        }

    }

    /**
     * Method to get the enum representing the remote appliance operation status
     * 
     * @return The current RemoteControlState
     */
    public RemoteControlState getRemoteControlState();

    /**
     * Method to set the new remote control state
     * 
     * @param remoteControlState
     *            The new RemoteControlState
     */
    public void setRemoteControlState(RemoteControlState remoteControlState);

    /**
     * Method to check that remote control functionality supported by the
     * appliance is on
     * 
     * @return true if remote control is supported
     */
    public boolean isRemoteControlEnabled();

    /**
     * Method to set if Start and Pause is allowed
     * 
     **/
    public void setStartPauseAllowed(String startPauseAllowed);

    /**
     * Method to get if Start and Pause is allowed
     * 
     **/
    public String getStartPauseAllowed();

}
