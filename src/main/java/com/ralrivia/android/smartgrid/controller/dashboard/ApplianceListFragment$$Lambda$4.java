package com.ralrivia.android.smartgrid.controller.dashboard;

/**
 * Runnable holding only the fragment. The thread it runs on depends on where it is posted.
 */
class ApplianceListFragment$$Lambda$4 implements Runnable {
    private final ApplianceListFragment arg$1;

    public ApplianceListFragment$$Lambda$4(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    public void run() {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda4(this.arg$1);
    }
}
