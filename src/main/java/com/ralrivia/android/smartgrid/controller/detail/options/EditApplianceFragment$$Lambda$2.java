package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener. Under the Android contract, the handler's boolean result decides whether the
 * touch is consumed.
 */
class EditApplianceFragment$$Lambda$2 implements View.OnTouchListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragment$$Lambda$2(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return EditApplianceFragment.accessor$EditApplianceFragment$lambda2(this.fragment, view, motionEvent);
    }
}
