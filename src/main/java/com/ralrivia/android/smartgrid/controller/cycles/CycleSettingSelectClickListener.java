/*
 * Click listener that holds a fragment, a CycleSetting and its list row. Each click hands them and
 * the clicked view to the fragment's static cycleSettingClicked.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;

/**
 * Same captured arguments as CycleSettingEditClickListener but routed to cycleSettingClicked.
 * Both end in the fragment's cycleSettingClicked.
 */
class CycleSettingSelectClickListener implements View.OnClickListener {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final CycleSetting cycleSetting;
    
    private final CycleSettingListItemView cycleSettingListItemView;
    
    /**
     * The three references are final and are set only here, so a listener stays tied to one
     * setting and one row; a different row needs a new listener.
     */
    public CycleSettingSelectClickListener(final CycleSelectionEditJanusDryerFragment fragment, final CycleSetting cycleSetting, final CycleSettingListItemView cycleSettingListItemView) {
        this.fragment = fragment;
        this.cycleSetting = cycleSetting;
        this.cycleSettingListItemView = cycleSettingListItemView;
    }
    
    public void onClick(final View view) {
        CycleSelectionEditJanusDryerFragment.cycleSettingClicked(this.fragment, this.cycleSetting, this.cycleSettingListItemView, view);
    }
}
