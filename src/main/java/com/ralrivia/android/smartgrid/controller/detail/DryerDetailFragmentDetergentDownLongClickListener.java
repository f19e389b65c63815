/*
 * Routes a long press on a view to the detergent-down handler of the dryer detail fragment
 * captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DryerDetailFragmentDetergentDownLongClickListener implements View.OnLongClickListener {
    private final DryerDetailFragment fragment;

    public DryerDetailFragmentDetergentDownLongClickListener(DryerDetailFragment dryerDetailFragment) {
        this.fragment = dryerDetailFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Android treats the long press as consumed only if this handler result is true.
        return DryerDetailFragment.onDetergentDownLongClick(this.fragment, view);
    }
}
