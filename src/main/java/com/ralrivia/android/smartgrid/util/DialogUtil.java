package com.ralrivia.android.smartgrid.util;

import android.app.Activity;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.view.ProgressDialogFragment;

/**
 * The {@code DialogUtil} is a helper class used to display/dismiss the
 * commonly used dialogs sush as common progress dialog.
 */
public class DialogUtil {

    /**
     * Both the normal and the DR dialogs are shown under this one tag.
     */
    public static final String TAG_PROGRESS_DIALOG = "TAG_PROGRESS_DIALOG";

    /**
     * Activity holding a reference to this dialog
     */
    private WhirlpoolActivity mActivity;

    /**
     * Creates an instance bound to the given activity.
     *
     * @param activity The activity responsible for handling this dialog
     * @return New instance of this {@code DialogUtil} class
     */
    public static DialogUtil getInstance(Activity activity) {
        // Each instance keeps the activity passed in here.
        DialogUtil dialog = new DialogUtil();
        // Throws ClassCastException unless the activity is a WhirlpoolActivity.
        dialog.setActivity((WhirlpoolActivity) activity);
        return dialog;
    }

    /**
     * Show common progress dialog with given message.
     *
     * @param messageStringId The string resource id of the message used to
     *                        display in the dialog.
     */
    public void showProgressDialog(int messageStringId) {
        // A detail id of 0 means no detail text, and back key cancels the dialog.
        showProgressDialog(messageStringId, 0, false);
    }

    /**
     * Show common progress dialog with given message.
     *
     * @param messageStringId    The string resource id of the message used to
     *                           display in the dialog.
     * @param detailStringId     The string resource id of additional information used to display in the dialog.
     * @param disableBackKeyPres If true then dialog will not be cancelled if back key is pressed.
     */
    public void showProgressDialog(int messageStringId, int detailStringId,
                                   boolean disableBackKeyPres) {
        String message = null;
        String info = null;
        // Ids of zero or below count as absent, and null text is passed instead.
        if (messageStringId > 0) {
            message = mActivity.getString(messageStringId);
        }
        if (detailStringId > 0) {
            info = mActivity.getString(detailStringId);
        }
        showProgressDialog(message, info, disableBackKeyPres);

    }

    /**
     * Show common progress dialog with given message.
     *
     * @param message            The message to be displayed in dialog.
     * @param info               Additional information to be displayed in the dialog.
     * @param disableBackKeyPres If true then dialog will not be cancelled if back key is pressed.
     */


    public void showProgressDialog(String message, String info, boolean disableBackKeyPres) {
        // Dismissing first means the activity references at most one of these dialogs at a time.
        dismissProgressDialog();

        ProgressDialogFragment progressDialog =
                ProgressDialogFragment.newInstance(message, info, disableBackKeyPres);
        // The reference lives in the activity, so any instance bound to it can dismiss the dialog
        // later.
        // Nothing is shown or stored while the activity is finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            setProgressDialog(progressDialog);
            progressDialog.show(mActivity.getSupportFragmentManager(), TAG_PROGRESS_DIALOG);
        }
    }

    /**
     * Dismiss dialog if it's showing regardless of who initiated it.
     */
    public void dismissProgressDialog() {
        // Clearing the stored reference stops a later call from dismissing the same dialog again.
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
            setProgressDialog(null);
        }
    }

    /**
     * Sets the activity from which dialog is being called
     *
     * @param activity The activity which is responsible for handling this dialog
     */
    private void setActivity(WhirlpoolActivity activity) {
        mActivity = activity;
    }

    /**
     * Gets the {@code ProgressDialogFragment} from the activity which is responsible for handling this dialog.
     *
     * @return {@code ProgressDialogFragment} Dialog beign displayed
     */
    private ProgressDialogFragment getProgressDialog() {
        // Any exception from the activity is logged and treated as no dialog.
        ProgressDialogFragment dialog = null;
        try {
            if (mActivity != null) {
                dialog = mActivity.getProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Sets the dialog reference to the activity which is responsible for handling the dialog.
     *
     * @param progressDialog Dialog to be set to activity which is handling this dialog
     */
    private void setProgressDialog(ProgressDialogFragment progressDialog) {
        mActivity.setProgressDialog(progressDialog);
    }


    // differnt progress dialog for dr

    /**
     * Show common progress dialog with given message.
     *
     * @param messageStringId    The string resource id of the message used to
     *                           display in the dialog.
     * @param detailStringId     The string resource id of additional information used to display in the dialog.
     * @param disableBackKeyPres If true then dialog will not be cancelled if back key is pressed.
     */
    public void showProgressDialogDR(int messageStringId, int detailStringId,
                                     boolean disableBackKeyPres) {
        // The DR dialog has its own reference in the activity, separate from the normal one, but
        // uses the same tag.
        dismissProgressDialogDR();

        // The message id must name a string resource; a detail id of zero or below means no detail text.
        ProgressDialogFragment progressDialog =
                ProgressDialogFragment.newInstance(mActivity.getString(messageStringId),
                        detailStringId > 0 ? mActivity.getString(detailStringId) : null,
                        disableBackKeyPres);
        // Nothing is shown or stored while the activity is finishing or its state is saved.
        if (!mActivity.isFinishing()) {
            try {
                progressDialog.show(mActivity.getSupportFragmentManager(), TAG_PROGRESS_DIALOG);
                setProgressDialogDR(progressDialog);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismiss dialog if it's showing regardless of who initiated it.
     */
    public void dismissProgressDialogDR() {
        if (getProgressDialogDR() != null) {
            getProgressDialogDR().dismiss();
            setProgressDialogDR(null);
        }
    }

    private ProgressDialogFragment getProgressDialogDR() {
        ProgressDialogFragment dialog = null;
        try {
            if (mActivity != null) {
                dialog = mActivity.getProgressDialogDR();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private void setProgressDialogDR(ProgressDialogFragment progressDialog) {
        mActivity.setProgressDialogDR(progressDialog);
    }



}
