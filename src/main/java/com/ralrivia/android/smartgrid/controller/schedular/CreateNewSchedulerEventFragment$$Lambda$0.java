package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

/**
 * Forwards a single-choice dialog selection to the fragment. The fragment, option map and value
 * are captured at construction.
 */
class CreateNewSchedulerEventFragment$$Lambda$0 implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateNewSchedulerEventFragment fragment;
    private final LinkedHashMap map;
    private final String value;

    public CreateNewSchedulerEventFragment$$Lambda$0(CreateNewSchedulerEventFragment createNewSchedulerEventFragment, LinkedHashMap linkedHashMap, String str) {
        this.fragment = createNewSchedulerEventFragment;
        this.map = linkedHashMap;
        this.value = str;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // The accessor's boolean result is returned unchanged to the dialog.
        return CreateNewSchedulerEventFragment.accessor$CreateNewSchedulerEventFragment$lambda0(this.fragment, this.map, this.value, materialDialog, view, i, charSequence);
    }
}
