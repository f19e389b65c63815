/*
 * Keeps three references fixed at construction and hands them, together with the view that was
 * clicked, to a static method on the fragment. The listener keeps no other state and makes no
 * checks of its own.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Like CycleSelectionJanusDryerFragmentSettingRowClickListener, this one is tied to a single
 * setting and row view, but it forwards to selectedViewClicked instead.
 */
class CycleSelectionJanusDryerFragmentSettingSelectedViewClickListener implements View.OnClickListener {
    /**
     * Strong reference, so the fragment stays reachable for as long as a view holds this listener.
     */
    private final CycleSelectionJanusDryerFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusDryerFragmentSettingSelectedViewClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public void onClick(View view) {
        // Arguments go in the order selectedViewClicked declares them: fragment, setting, row
        // view, then the clicked view. The clicked view is passed separately from the captured row
        // view.
        CycleSelectionJanusDryerFragment.selectedViewClicked(this.fragment, this.setting, this.itemView, view);
    }
}
