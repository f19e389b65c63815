/*
 * Runnable that carries a fragment and a GetCmsSuccessMessage so that the static
 * ApplianceListFragment.downloadCmsFiles can run later with both.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;

class ApplianceListFragmentDownloadCmsFilesRunnable implements Runnable {
    private final ApplianceListFragment fragment;
    private final GetCmsSuccessMessage message;

    public ApplianceListFragmentDownloadCmsFilesRunnable(ApplianceListFragment applianceListFragment, GetCmsSuccessMessage getCmsSuccessMessage) {
        this.fragment = applianceListFragment;
        this.message = getCmsSuccessMessage;
    }

    public void run() {
        // Both references are fixed at construction, so the message handled is always the one
        // given then.
        ApplianceListFragment.downloadCmsFiles(this.fragment, this.message);
    }
}
