package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Like the previous row listener, this one is tied to a single setting and row view, but it
 * forwards to lambda14 instead.
 */
class CycleSelectionJanusDryerFragment$$Lambda$14 implements View.OnClickListener {
    private final CycleSelectionJanusDryerFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView itemView;

    public CycleSelectionJanusDryerFragment$$Lambda$14(CycleSelectionJanusDryerFragment cycleSelectionJanusDryerFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionJanusDryerFragment;
        this.setting = cycleSetting;
        this.itemView = cycleSettingListItemView;
    }

    @Override
    public void onClick(View view) {
        CycleSelectionJanusDryerFragment.accessor$CycleSelectionJanusDryerFragment$lambda14(this.fragment, this.setting, this.itemView, view);
    }
}
