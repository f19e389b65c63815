package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Keeps a reference to the edit field rather than its text, so onCycleNameSaveClick sees whatever
 * the field holds when the click happens.
 */
class FavoriteNameClickListener implements View.OnClickListener {
    private final CycleSelectionEditJanusDryerFragment fragment;
    
    private final MaterialDialog dialog;
    
    private final MaterialEditText editText;
    
    public FavoriteNameClickListener(final CycleSelectionEditJanusDryerFragment fragment, final MaterialDialog dialog, final MaterialEditText editText) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.editText = editText;
    }
    
    public void onClick(final View view) {
        CycleSelectionEditJanusDryerFragment.onCycleNameSaveClick(this.fragment, this.dialog, this.editText, view);
    }
}
