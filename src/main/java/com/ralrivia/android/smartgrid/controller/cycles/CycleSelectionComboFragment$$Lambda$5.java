package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Click listener tied to one setting and the row built for it. A click passes both, with the
 * clicked view, to lambda5.
 */
class CycleSelectionComboFragment$$Lambda$5 implements View.OnClickListener {
    private final CycleSelectionComboFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionComboFragment$$Lambda$5(CycleSelectionComboFragment cycleSelectionComboFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionComboFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionComboFragment.accessor$CycleSelectionComboFragment$lambda5(this.fragment, this.setting, this.itemView, view);
    }
}
