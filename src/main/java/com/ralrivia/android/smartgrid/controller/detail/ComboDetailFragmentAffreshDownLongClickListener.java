/*
 * Forwards a long click, with the stored fragment and the pressed view, to
 * ComboDetailFragment.onAffreshDownLongClick.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ComboDetailFragmentAffreshDownLongClickListener implements View.OnLongClickListener{
    private final ComboDetailFragment fragment;
    public ComboDetailFragmentAffreshDownLongClickListener(ComboDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onLongClick(View view) {
        // The handler's boolean is returned as is; true marks the long press consumed, so Android
        // fires no plain click afterward.
        return ComboDetailFragment.onAffreshDownLongClick(fragment, view);
    }
}
