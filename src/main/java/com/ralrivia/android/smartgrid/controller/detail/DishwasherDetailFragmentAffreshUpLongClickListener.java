/*
 * Routes a long press on a view to the Affresh-up handler of the dishwasher detail fragment
 * captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DishwasherDetailFragmentAffreshUpLongClickListener implements View.OnLongClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentAffreshUpLongClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Android treats the long press as consumed only if this handler result is true.
        return DishwasherDetailFragment.onAffreshUpLongClick(this.fragment, view);
    }
}
