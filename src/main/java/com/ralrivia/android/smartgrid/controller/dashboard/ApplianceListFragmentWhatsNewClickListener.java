package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import java.util.List;

/**
 * The List reference and the configuration id are captured when built. The handler receives both together with
 * the clicked view.
 */
class ApplianceListFragmentWhatsNewClickListener implements View.OnClickListener {
    private final ApplianceListFragment fragment;
    private final List otaAppliances;
    private final String configurationId;

    public ApplianceListFragmentWhatsNewClickListener(ApplianceListFragment applianceListFragment, List otaAppliances, String configurationId) {
        this.fragment = applianceListFragment;
        this.otaAppliances = otaAppliances;
        this.configurationId = configurationId;
    }

    public void onClick(View view) {
        ApplianceListFragment.onWhatsNewClicked(this.fragment, this.otaAppliances, this.configurationId, view);
    }
}
