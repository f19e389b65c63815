/*
 * Click listener that fixes a fragment, a CycleSetting and its list row at construction. Each
 * click forwards them, with the clicked view, to the fragment's static selectedViewClicked.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Bound to one setting and its row and routed to selectedViewClicked.
 * CycleSettingSelectClickListener takes the same arguments but goes to cycleSettingClicked.
 */
class CycleSettingEditClickListener implements View.OnClickListener {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final CycleSetting cycleSetting;
    
    private final CycleSettingListItemView cycleSettingListItemView;
    
    public CycleSettingEditClickListener(final CycleSelectionEditJanusDryerFragment fragment, final CycleSetting cycleSetting, final CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = fragment;
        this.cycleSetting = cycleSetting;
        this.cycleSettingListItemView = cycleSettingListItemView;
    }
    
    public void onClick(final View view) {
        // The clicked view is passed along with the stored row, so the handler receives both;
        // nothing here checks that they are the same view.
        CycleSelectionEditJanusDryerFragment.selectedViewClicked(this.fragment, this.cycleSetting, this.cycleSettingListItemView, view);
    }
}
