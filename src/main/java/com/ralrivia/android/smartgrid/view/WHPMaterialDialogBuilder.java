/*
 * Builds MaterialDialogs like its parent, but show() displays one only when the context is an
 * Activity that is not finishing. Otherwise, or if showing throws, show() returns null, so callers
 * must accept a null dialog.
 */
package com.ralrivia.android.smartgrid.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.afollestad.materialdialogs.MaterialDialog;

public class WHPMaterialDialogBuilder extends MaterialDialog.Builder {
    private static final String TAG = "WHPMaterialDialogBuildr";
    private Context mContext;

    public WHPMaterialDialogBuilder(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @UiThread
    @Override
    public MaterialDialog show() {
        MaterialDialog dialog = null;
        try {
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                dialog = super.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return dialog;
    }

}
