package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Captures the same values as the other row listener but forwards to a different accessor, so the
 * two handle separate click actions on a row.
 */
class CycleSelectionEditFavoriteComboFragment$$Lambda$6 implements View.OnClickListener {
    private final CycleSelectionEditFavoriteComboFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView listItemView;

    public CycleSelectionEditFavoriteComboFragment$$Lambda$6(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
        this.setting = cycleSetting;
        this.listItemView = cycleSettingListItemView;
    }

    @java.lang.Override
    public void onClick(View view) {
        CycleSelectionEditFavoriteComboFragment.accessor$CycleSelectionEditFavoriteComboFragment$lambda6(this.fragment, this.setting, this.listItemView, view);
    }
}
