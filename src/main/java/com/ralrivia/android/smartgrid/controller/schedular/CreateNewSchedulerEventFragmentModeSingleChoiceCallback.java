package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

/**
 * Forwards a single-choice dialog selection to the fragment. The fragment, option map and value
 * are captured at construction.
 */
class CreateNewSchedulerEventFragmentModeSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateNewSchedulerEventFragment fragment;
    private final LinkedHashMap map;
    private final String value;

    public CreateNewSchedulerEventFragmentModeSingleChoiceCallback(CreateNewSchedulerEventFragment fragment, LinkedHashMap listToDisplay, String key) {
        this.fragment = fragment;
        this.map = listToDisplay;
        this.value = key;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // onModeChoice's boolean result is returned unchanged to the dialog.
        return CreateNewSchedulerEventFragment.onModeChoice(this.fragment, this.map, this.value, materialDialog, view, which, text);
    }
}
