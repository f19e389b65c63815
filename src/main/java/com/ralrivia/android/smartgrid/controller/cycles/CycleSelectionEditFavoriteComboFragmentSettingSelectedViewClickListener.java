package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Captures the same values as the other row listener but forwards to selectedViewClicked, so the
 * two handle separate click actions on a row.
 */
class CycleSelectionEditFavoriteComboFragmentSettingSelectedViewClickListener implements View.OnClickListener {
    private final CycleSelectionEditFavoriteComboFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView listItemView;

    public CycleSelectionEditFavoriteComboFragmentSettingSelectedViewClickListener(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
        this.setting = cycleSetting;
        this.listItemView = cycleSettingListItemView;
    }

    @java.lang.Override
    public void onClick(View view) {
        CycleSelectionEditFavoriteComboFragment.selectedViewClicked(this.fragment, this.setting, this.listItemView, view);
    }
}
