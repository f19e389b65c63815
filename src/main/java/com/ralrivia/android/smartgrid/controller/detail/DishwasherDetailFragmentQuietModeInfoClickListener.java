package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.view.View;

/**
 * Passes the Intent captured at construction, the same instance on every click, with the clicked
 * view to onQuietModeInfoClick.
 */
class DishwasherDetailFragmentQuietModeInfoClickListener implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;
    private final Intent intent;

    public DishwasherDetailFragmentQuietModeInfoClickListener(DishwasherDetailFragment dishwasherDetailFragment, Intent intent) {
        this.fragment = dishwasherDetailFragment;
        this.intent = intent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.onQuietModeInfoClick(this.fragment, this.intent, view);
    }
}
