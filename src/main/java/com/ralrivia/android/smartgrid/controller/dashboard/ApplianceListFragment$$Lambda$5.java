package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;

/**
 * Carries the GetCmsSuccessMessage with the fragment so the message can be handled later, on
 * whatever thread runs it.
 */
class ApplianceListFragment$$Lambda$5 implements Runnable {
    private final ApplianceListFragment arg$1;
    private final GetCmsSuccessMessage arg$2;

    public ApplianceListFragment$$Lambda$5(ApplianceListFragment applianceListFragment, GetCmsSuccessMessage getCmsSuccessMessage) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = getCmsSuccessMessage;
    }

    public void run() {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda5(this.arg$1, this.arg$2);
    }
}
