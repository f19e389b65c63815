/*
 * Click listener that keeps the ApplianceAdapter it was built with and passes each click, with the
 * clicked view, to the adapter's static accessor ending in lambda2.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class OvenCavityCardDetailFragment$ApplianceAdapter$$Lambda$2 implements View.OnClickListener {
    private final OvenCavityCardDetailFragment.ApplianceAdapter adapter;

    public OvenCavityCardDetailFragment$ApplianceAdapter$$Lambda$2(OvenCavityCardDetailFragment.ApplianceAdapter applianceAdapter) {
        this.adapter = applianceAdapter;
    }

    @Override
    public void onClick(View view) {
        OvenCavityCardDetailFragment.ApplianceAdapter.accessor$OvenCavityCardDetailFragment$ApplianceAdapter$lambda2(this.adapter, view);
    }
}
