package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;

/**
 * Carries the GetCmsSuccessMessage with the fragment so the message can be handled later, on
 * whatever thread runs it.
 */
class ApplianceListFragmentDownloadCmsFilesRunnable implements Runnable {
    private final ApplianceListFragment arg$1;
    private final GetCmsSuccessMessage arg$2;

    public ApplianceListFragmentDownloadCmsFilesRunnable(ApplianceListFragment applianceListFragment, GetCmsSuccessMessage getCmsSuccessMessage) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = getCmsSuccessMessage;
    }

    public void run() {
        ApplianceListFragment.downloadCmsFiles(this.arg$1, this.arg$2);
    }
}
