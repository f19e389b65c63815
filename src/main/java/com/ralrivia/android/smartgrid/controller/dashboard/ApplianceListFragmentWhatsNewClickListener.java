package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

import java.util.List;

/**
 * The List reference and the text are captured when built. The handler receives both together with
 * the clicked view.
 */
class ApplianceListFragmentWhatsNewClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;
    private final List arg$2;
    private final String arg$3;

    public ApplianceListFragmentWhatsNewClickListener(ApplianceListFragment applianceListFragment, List list, String text) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = list;
        this.arg$3 = text;
    }

    public void onClick(View view) {
        ApplianceListFragment.onWhatsNewClicked(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
