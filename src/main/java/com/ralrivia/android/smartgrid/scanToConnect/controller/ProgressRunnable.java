package com.ralrivia.android.smartgrid.scanToConnect.controller;

/**
 * A runnable object for {@link ProvisioningWizardActivity#onProgress(boolean, int, int, int)}.
 *
 */
class ProgressRunnable implements Runnable {

    private final ProvisioningWizardActivity activity;
    private final boolean enabled;
    private final int progress;
    private final int step;
    private final int total;

    /**
     * Constructor.
     *
     * @param activity  The initiating activity for this connection wizard mode.
     * @param enabled Progress enabled state.
     * @param progress progress along step.
     * @param step Current step.
     * @param steps Total steps.
     */
    public ProgressRunnable(ProvisioningWizardActivity activity, boolean enabled, int progress, int step, int steps) {
        this.activity = activity;
        this.enabled = enabled;
        this.progress = progress;
        this.step = step;
        // The constructor's steps argument is stored under the name total.
        this.total = steps;
    }

    @Override
    public void run() {
        // Argument order must match onProgress(enabled, progress, step, total); the three ints
        // share a type, so a swap would still compile.
        activity.onProgress(enabled, progress, step, total);
    }
}
