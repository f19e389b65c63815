/*
 * Click listener for one setting row that holds the fragment, the CycleSetting and the row view it
 * was built with, and forwards every click to the fragment's static cycleSettingClicked together
 * with the clicked view.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

class CycleSelectionEditFavoriteComboFragmentSettingRowClickListener implements View.OnClickListener {
    private final CycleSelectionEditFavoriteComboFragment fragment;
    private final CycleSetting setting;
    private final CycleSettingListItemView listItemView;

    public CycleSelectionEditFavoriteComboFragmentSettingRowClickListener(CycleSelectionEditFavoriteComboFragment cycleSelectionEditFavoriteComboFragment, CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = cycleSelectionEditFavoriteComboFragment;
        this.setting = cycleSetting;
        this.listItemView = cycleSettingListItemView;
    }

    @java.lang.Override
    public void onClick(View view) {
        // The fields are final, so a row that shows a different setting needs a new listener,
        // since this one cannot be pointed at another setting.
        CycleSelectionEditFavoriteComboFragment.cycleSettingClicked(this.fragment, this.setting, this.listItemView, view);
    }
}
