package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances
 * that featured a Robin Door Ajar status.
 *
 */

public interface DoorAjarAppliance {

    /**
     * Get the appliance is door ajar or not
     * @return boolean
     */
    boolean isDoorAjar();

    /**
     * Door state keyed by a boolean from the server: true is OPEN and false is CLOSED.
     */
    enum DoorAjarStatus {
        /*"OPEN" means door is in open state*/
        OPEN(true),
        /*"CLOSED" means door is in closed state*/
        CLOSED(false);

        private boolean mServerValue;

        DoorAjarStatus(boolean value) {
            this.mServerValue = value;
        }

        /**
         * Every boolean matches one constant, so this returns OPEN for true and CLOSED for false.
         */
        public static DoorAjarStatus serverValueToDoorAjarStatus(boolean value) {
            for (DoorAjarStatus doorAjarStatus : DoorAjarStatus.values()) {
                if (doorAjarStatus.getServerValue() == value) {
                    return doorAjarStatus;
                }
            }
            return CLOSED;
        }

        public final boolean getServerValue() {
            return mServerValue;
        }
    }

    DoorAjarStatus getDoorAjarStatus();

    void setDoorAjarStatus(DoorAjarStatus doorAjarStatus);
}
