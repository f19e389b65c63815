package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.view.View;

/**
 * Passes the Intent captured at construction, the same instance on every click, with the clicked
 * view to accessor$DishwasherDetailFragment$lambda1.
 */
class DishwasherDetailFragmentClickListener1 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;
    private final Intent intent;

    public DishwasherDetailFragmentClickListener1(DishwasherDetailFragment dishwasherDetailFragment, Intent intent) {
        this.fragment = dishwasherDetailFragment;
        this.intent = intent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda1(this.fragment, this.intent, view);
    }
}
