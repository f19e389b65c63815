/*
 * Forwards a click on the attached view to ComboDetailFragment.onBulkDispense1StatusClick,
 * together with the fragment captured at construction.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ComboDetailFragmentBulkDispense1StatusClickListener implements View.OnClickListener{
    /**
     * The fragment is fixed at construction; every click is routed to this one instance, not to
     * the view's host.
     */
    private final ComboDetailFragment fragment;
    public ComboDetailFragmentBulkDispense1StatusClickListener(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        ComboDetailFragment.onBulkDispense1StatusClick(fragment, view);
    }
}
