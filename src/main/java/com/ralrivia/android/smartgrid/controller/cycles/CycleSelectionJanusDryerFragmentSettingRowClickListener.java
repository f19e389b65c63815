/*
 * Click listener for one setting row. It captures the fragment, the CycleSetting and that
 * setting's CycleSettingListItemView, all fixed at construction.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionJanusDryerFragmentSettingRowClickListener implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusDryerFragmentSettingRowClickListener(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed as well, so the handler receives both the captured row view
        // and the view the click came from.
        CycleSelectionJanusDryerFragment.cycleSettingClicked(this.fragment, this.setting, this.itemView, view);
    }
}
