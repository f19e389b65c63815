/*
 * Forwards every touch on the view it is attached to to EditApplianceFragment.onScrollViewTouch
 * with the captured fragment. Under Android's touch-listener contract, the returned value marks
 * the touch as consumed.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.MotionEvent;
import android.view.View;

class EditApplianceFragmentScrollViewTouchListener implements View.OnTouchListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentScrollViewTouchListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return EditApplianceFragment.onScrollViewTouch(this.fragment, view, motionEvent);
    }
}
