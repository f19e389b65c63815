/*
 * Routes a long press on a view to the detergent-down handler of the dishwasher detail fragment
 * captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DishwasherDetailFragmentDetergentDownLongClickListener implements View.OnLongClickListener {
    private final DishwasherDetailFragment fragment;

    public DishwasherDetailFragmentDetergentDownLongClickListener(DishwasherDetailFragment dishwasherDetailFragment) {
        this.fragment = dishwasherDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Android treats the long press as consumed only if this handler result is true.
        return DishwasherDetailFragment.onDetergentDownLongClick(this.fragment, view);
    }
}
