package com.ralrivia.android.smartgrid.data.model.control_interfaces;

/**
 * Interface that provides access to the mode of the appliance. This
 * includes the vacation assist mode.
 */
public interface VacationAssistAppliance {

    /**
     * Pairs the vacation assist on/off state with an enum; ON carries true and OFF carries false.
     */
    public enum VacationAssistStatus {
        ON(true), OFF(false);

        /**
         * This field has package visibility, unlike the matching field in ControlLockStatus.
         */
        boolean mVacationAssistEnabled = false;

        private VacationAssistStatus(boolean status) {
            this.mVacationAssistEnabled = status;
        }

        public final boolean toBoolean() {
            return this.mVacationAssistEnabled;
        }

        /**
         * Every boolean has a matching constant, so true always gives ON, false always gives OFF,
         * and the result is never null.
         */
        public static VacationAssistStatus from(boolean vacationAssistStatus) {
            // Loop through values() and return the matching status,
            // defaulting to OFF
            VacationAssistStatus vacationAssistStatusRetVal = OFF; // best default
            for (VacationAssistStatus pos : VacationAssistStatus.values()) {
                if (pos.toBoolean() == vacationAssistStatus) {
                    vacationAssistStatusRetVal = pos;
                    break;
                }
            }

            return vacationAssistStatusRetVal;
        }
    }

    /**
     * Determines whether vacation mode of the appliance is on or off.
     * 
     * @return True if vacation mode is on, false otherwise.
     */
    public boolean isVacationAssistOn();

    /**
     * Returns the enum representing the state of vacation mode
     * 
     * @return The current VacationAssistStatus
     */
    public VacationAssistStatus getVacationAssistStatus();

    /**
     *  Sets the enum representing the state of vacation mode of the appliance
     * 
     * @param vacationAssistStatus The new #VacationAssistStatus
     */
    public void setVacationAssistStatus(VacationAssistStatus vacationAssistStatus);
}
