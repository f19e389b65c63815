package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Row click listener that captures the fragment, one setting and that setting's row view when it
 * is created. Clicks always act on that pairing, even if the list is rebuilt later.
 */
class CycleSelectionJanusWasherFragment$$Lambda$11 implements View.OnClickListener {
    private final CycleSelectionJanusWasherFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusWasherFragment$$Lambda$11(CycleSelectionJanusWasherFragment cycleSelectionJanusWasherFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusWasherFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    public void onClick(View view) {
        CycleSelectionJanusWasherFragment.accessor$CycleSelectionJanusWasherFragment$lambda11(this.fragment, this.setting, this.itemView, view);
    }
}
