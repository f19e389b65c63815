package com.ralrivia.android.smartgrid.controller.dashboard;

/**
 * Runnable holding only the fragment. The thread it runs on depends on where it is posted.
 */
class ApplianceListFragmentLoadStainImagesRunnable implements Runnable {
    private final ApplianceListFragment arg$1;

    public ApplianceListFragmentLoadStainImagesRunnable(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void run() {
        ApplianceListFragment.loadStainImages(this.arg$1);
    }
}
