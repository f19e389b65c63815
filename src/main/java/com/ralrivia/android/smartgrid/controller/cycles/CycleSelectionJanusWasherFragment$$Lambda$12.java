package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Same captures as the lambda11 listener, but it routes to lambda12. Swapping the two changes
 * which handler a row runs.
 */
class CycleSelectionJanusWasherFragment$$Lambda$12 implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusWasherFragment$$Lambda$12(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda12(this.fragment, this.setting, this.itemView, view);
    }
}
