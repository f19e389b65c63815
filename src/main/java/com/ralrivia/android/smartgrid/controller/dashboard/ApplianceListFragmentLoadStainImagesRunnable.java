/*
 * Runnable that calls the static ApplianceListFragment.loadStainImages for the single fragment
 * given at construction, each time it is run.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

class ApplianceListFragmentLoadStainImagesRunnable implements Runnable {
    private final ApplianceListFragment fragment;

    public ApplianceListFragmentLoadStainImagesRunnable(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    public void run() {
        ApplianceListFragment.loadStainImages(this.fragment);
    }
}
