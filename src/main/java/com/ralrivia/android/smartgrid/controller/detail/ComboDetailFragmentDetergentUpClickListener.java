/*
 * Forwards a click on the attached view to ComboDetailFragment.onDetergentUpClick, together with
 * the fragment captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ComboDetailFragmentDetergentUpClickListener implements View.OnClickListener{
    /**
     * The fragment is fixed at construction; every click is routed to this one instance.
     */
    private final ComboDetailFragment fragment;
    public ComboDetailFragmentDetergentUpClickListener(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ComboDetailFragment.onDetergentUpClick(fragment, view);
    }
}
