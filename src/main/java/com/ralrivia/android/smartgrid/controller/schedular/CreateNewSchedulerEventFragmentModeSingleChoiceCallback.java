package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

/**
 * Forwards a single-choice dialog selection to the fragment. The fragment, option map and setting key
 * are captured at construction.
 */
class CreateNewSchedulerEventFragmentModeSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final CreateNewSchedulerEventFragment fragment;
    private final LinkedHashMap listToDisplay;
    private final String key;

    public CreateNewSchedulerEventFragmentModeSingleChoiceCallback(CreateNewSchedulerEventFragment fragment, LinkedHashMap listToDisplay, String key) {
        this.fragment = fragment;
        this.listToDisplay = listToDisplay;
        this.key = key;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // onModeChoice's boolean result is returned unchanged to the dialog.
        return CreateNewSchedulerEventFragment.onModeChoice(this.fragment, this.listToDisplay, this.key, materialDialog, view, which, text);
    }
}
