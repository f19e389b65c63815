package com.ralrivia.android.smartgrid.controller.login.fingerauth;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Fingerprint sign-in: tells whether the phone can read a fingerprint and listens for one.
 */
public class FingerAuth {

    /**
     * Receives the outcome of a fingerprint read.
     */
    public interface OnFingerAuthListener {
        void onSuccess();

        void onFailure();

        void onError();
    }

    private final FingerprintManagerCompat mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    private OnFingerAuthListener mListener;

    public FingerAuth(Context context) {
        mFingerprintManager = FingerprintManagerCompat.from(context);
    }

    /**
     * @return true when the phone has a fingerprint reader and at least one enrolled finger
     */
    public static boolean hasFingerprintSupport(Context context) {
        final FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public FingerAuth setOnFingerAuthListener(OnFingerAuthListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts listening for a finger until one is read, an error occurs or stop is called.
     */
    public void start() {
        stop();
        final CancellationSignal signal = new CancellationSignal();
        mCancellationSignal = signal;
        mFingerprintManager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                mCancellationSignal = null;
                if (mListener != null) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (mListener != null) {
                    mListener.onFailure();
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (mCancellationSignal == signal) {
                    mCancellationSignal = null;
                }
                if (signal.isCanceled()) {
                    return;
                }
                if (mListener != null) {
                    mListener.onError();
                }
            }
        }, null);
    }

    public void stop() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
