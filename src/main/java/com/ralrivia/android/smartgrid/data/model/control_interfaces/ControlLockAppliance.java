package com.ralrivia.android.smartgrid.data.model.control_interfaces;

/**
 * Interface that provides access to the control lock setting.
 */
public interface ControlLockAppliance {

    /**
     * Pairs the lock's on/off state with an enum; ON carries true and OFF carries false.
     */
    public enum ControlLockStatus {
        ON(true), OFF(false);

        private boolean mControlLockEnabled = false;

        private ControlLockStatus(boolean status) {
            this.mControlLockEnabled = status;
        }

        public final boolean toBoolean() {
            return this.mControlLockEnabled;
        }

        /**
         * Every boolean has a matching constant, so true always gives ON, false always gives OFF,
         * and the result is never null.
         */
        public static ControlLockStatus from(boolean controlLockStatus) {
            // Loop through values() and return the matching status,
            // defaulting to OFF
            ControlLockStatus controlLockStatusRetValue = OFF; // best default
            // The scan stops at the first match, so two constants sharing a value would make the
            // later one unreachable.
            for (ControlLockStatus pos : ControlLockStatus.values()) {
                if (pos.toBoolean() == controlLockStatus) {
                    controlLockStatusRetValue = pos;
                    break;
                }
            }

            return controlLockStatusRetValue;
        }
    }

    /**
     * Determines whether control lock of the appliance is on or off.
     * 
     * @return True if control lock is on, false otherwise.
     */
    public boolean isControlLocked();

    /**
     * Returns the enum representing the state of control lock
     * 
     * @return The current ControlLockStatus
     */
    public ControlLockStatus getControlLockStatus();

    /**
     * Sets the enum representing the state of control lock of the appliance
     * 
     * @param controlLockStatus
     *            The new ControlLockStatus
     */
    public void setControlLockStatus(ControlLockStatus controlLockStatus);
}
