/*
 * Click listener that holds one ApplianceListFragment and passes each click to that class's static
 * onPromoCookWithYummlyClicked, with the fragment as the first argument.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;

class ApplianceListFragmentPromoCookWithYummlyClickListener implements View.OnClickListener {
    /**
     * Held for the listener's whole life, so the fragment stays reachable as long as this listener
     * does.
     */
    private final ApplianceListFragment fragment;

    /**
     * Forwards every click, with its view, to onPromoCookWithYummlyClicked for this
     * fragment.
     */
    public ApplianceListFragmentPromoCookWithYummlyClickListener(ApplianceListFragment applianceListFragment) {
        this.fragment = applianceListFragment;
    }

    public void onClick(View view) {
        ApplianceListFragment.onPromoCookWithYummlyClicked(this.fragment, view);
    }
}
