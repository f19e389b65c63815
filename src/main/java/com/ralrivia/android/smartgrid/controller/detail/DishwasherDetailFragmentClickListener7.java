/*
 * Holds a fragment and two strings fixed at construction and, on each click, hands them with the
 * clicked view to a static accessor on DishwasherDetailFragment.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class DishwasherDetailFragmentClickListener7 implements View.OnClickListener {
    private final DishwasherDetailFragment fragment;
    private final String first;
    private final String second;

    public DishwasherDetailFragmentClickListener7(DishwasherDetailFragment dishwasherDetailFragment, String str, String str2) {
        this.fragment = dishwasherDetailFragment;
        this.first = str;
        this.second = str2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The strings go in constructor order, first then second, and are the same values on every
        // click.
        DishwasherDetailFragment.accessor$DishwasherDetailFragment$lambda7(this.fragment, this.first, this.second, view);
    }
}
