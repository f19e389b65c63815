/*
 * Wraps FingerAuth in an alert dialog configured through setters, which take effect only if called
 * before show. show installs an inner listener that forwards each read to the caller's listener.
 * It closes the dialog on success and on error, but not on a failed read. It then shows the dialog
 * and starts listening. Dismissing, the negative button and cancelling each stop the read, through
 * the dismiss listener.
 */
package com.ralrivia.android.smartgrid.controller.login.fingerauth;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralrivia.android.smartwp.R;

/**
 * A dialog that asks for a finger and reports the read to its listener; it closes on success.
 */
public class FingerAuthDialog {

    private final Context mContext;
    private final FingerAuth mFingerAuth;
    private String mTitle;
    /**
     * Defaults to true, so a back press closes the dialog and, through the dismiss listener, stops
     * listening.
     */
    private boolean mCancelable = true;
    private String mNegativeText;
    private DialogInterface.OnClickListener mNegativeListener;
    private FingerAuth.OnFingerAuthListener mListener;
    private AlertDialog mDialog;

    public FingerAuthDialog(Context context) {
        mContext = context;
        mFingerAuth = new FingerAuth(context);
    }

    public FingerAuthDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FingerAuthDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public FingerAuthDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public FingerAuthDialog setOnFingerAuthListener(FingerAuth.OnFingerAuthListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        mFingerAuth.setOnFingerAuthListener(new FingerAuth.OnFingerAuthListener() {
            @Override
            public void onSuccess() {
                // Dismissing before notifying means the caller's listener runs with the dialog
                // already closed and the read stopped.
                dismiss();
                if (mListener != null) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                // A finger that is not recognised leaves the dialog open and the read running for
                // another try.
                if (mListener != null) {
                    mListener.onFailure();
                }
            }

            @Override
            public void onError() {
                dismiss();
                if (mListener != null) {
                    mListener.onError();
                }
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(R.string.finger_auth_touch_sensor)
                .setCancelable(mCancelable);
        // Without negative text the dialog has no button, and closing it is left to cancelling or
        // dismiss().
        if (mNegativeText != null) {
            builder.setNegativeButton(mNegativeText, (dialog, which) -> {
                mFingerAuth.stop();
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(dialog, which);
                }
            });
        }
        mDialog = builder.create();
        // Ties the read's lifetime to the dialog's, whichever way the dialog goes away.
        mDialog.setOnDismissListener(dialog -> mFingerAuth.stop());
        mDialog.show();
        // Listening starts only after the dialog is visible; FingerAuth.start cancels any earlier
        // read first.
        mFingerAuth.start();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Runs even when the dialog was never shown or is already gone; FingerAuth.stop does
        // nothing without an active signal.
        mFingerAuth.stop();
    }
}
