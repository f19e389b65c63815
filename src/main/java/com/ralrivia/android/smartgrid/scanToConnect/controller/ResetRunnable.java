package com.ralrivia.android.smartgrid.scanToConnect.controller;

/**
 * A runnable object for {@link ProvisioningWizardActivity#onReset()}.
 *
 */
class ResetRunnable implements Runnable {

    private final ProvisioningWizardActivity activity;

    /**
     * Constructor.
     *
     * @param activity  The initiating activity for this connection wizard mode.
     */
    public ResetRunnable(ProvisioningWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the activity is held, so each run calls onReset again; running this twice resets
        // twice.
        activity.onReset();
    }
}
