/*
 * Click listener for one setting row. It captures the fragment, the CycleSetting and the row's
 * CycleSettingListItemView when it is created. On a click it passes them, along with the clicked
 * view, to the fragment's static cycleSettingClicked.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionJanusWasherFragmentSettingRowClickListener implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusWasherFragmentSettingRowClickListener(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    public void onClick(View view) {
        // The captured setting and item view are what tell the shared static handler which row
        // this listener belongs to.
        CycleSelectionJanusWasherFragment.cycleSettingClicked(this.fragment, this.setting, this.itemView, view);
    }
}
