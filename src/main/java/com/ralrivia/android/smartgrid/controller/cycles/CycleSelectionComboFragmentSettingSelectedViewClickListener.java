package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Click listener tied to one setting and the row built for it. A click passes both, with the
 * clicked view, to selectedViewClicked.
 */
class CycleSelectionComboFragmentSettingSelectedViewClickListener implements View.OnClickListener {
    private final CycleSelectionComboFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionComboFragmentSettingSelectedViewClickListener(CycleSelectionComboFragment cycleSelectionComboFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionComboFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionComboFragment.selectedViewClicked(this.fragment, this.setting, this.itemView, view);
    }
}
