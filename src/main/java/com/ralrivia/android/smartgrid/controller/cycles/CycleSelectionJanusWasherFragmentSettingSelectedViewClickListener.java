/*
 * Setting and row view are fixed at construction, so each row needs its own instance. Sharing one
 * instance across rows would make every click act on the first row's setting and view.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Same captures as CycleSelectionJanusWasherFragmentSettingRowClickListener, but is set on the row's selected view and routes to selectedViewClicked; both end in
 * the fragment's cycleSettingClicked.
 */
class CycleSelectionJanusWasherFragmentSettingSelectedViewClickListener implements View.OnClickListener {
    /**
     * Strong reference, so the fragment outlives its views for as long as a view keeps this
     * listener.
     */
    private final CycleSelectionJanusWasherFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusWasherFragmentSettingSelectedViewClickListener(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    public void onClick(View view) {
        // Same argument order as the row listener: fragment, setting, row view, then the view that
        // was actually clicked.
        CycleSelectionJanusWasherFragment.selectedViewClicked(this.fragment, this.setting, this.itemView, view);
    }
}
