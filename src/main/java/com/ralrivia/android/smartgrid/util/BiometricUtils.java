/*
 * Decides whether fingerprint sign-in can be offered by combining a configuration feature flag
 * with device checks. Those checks cover fingerprint hardware, the runtime permission and enrolled
 * fingerprints.
 */
package com.ralrivia.android.smartgrid.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.ralrivia.android.smartgrid.config.ConfigurationHelper;

@SuppressLint("MissingPermission")
public class BiometricUtils {
    public static boolean isHardwareSupported(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.isHardwareDetected();
    }

    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        return fingerprintManager.hasEnrolledFingerprints();
    }

    public static boolean isPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isFingerPrintSupported(Context context) {
        // The flag defaults to false when unset, and && short-circuits, so with the feature off no
        // fingerprint service is queried.
        Boolean isTouch = ConfigurationHelper.getFeature("touch_id.enabled", false);
        return isTouch && isFingerPrintRegisteredAvailable(context);
    }

    private static boolean isFingerPrintRegisteredAvailable(Context context) {
        // The permission check runs before hasEnrolledFingerprints, whose missing-permission lint
        // warning is suppressed on the class.
        return isHardwareSupported(context) && isPermissionGranted(context) && isFingerprintAvailable(context);
    }
}
