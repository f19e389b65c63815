// A small replacement for TedPermission (com.gun0912.tedpermission), not served here. check() looks the
// permissions up through Android's own ContextCompat.checkSelfPermission; missing ones are asked for through
// a headless fragment's requestPermissions. If any stays refused, the denied message is shown and, when the
// user closes it, PermissionListener.onPermissionDenied gets the refused ones; else onPermissionGranted runs.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TedPermission {

    private static final String FRAGMENT_TAG = "tedpermission.request";
    private static final int REQUEST_CODE = 0x7ED;

    private final Context mContext;
    private PermissionListener mListener;
    private CharSequence mDeniedMessage;
    private String[] mPermissions = new String[0];

    public TedPermission(Context context) {
        mContext = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        mListener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(CharSequence deniedMessage) {
        mDeniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * No listener or permissions are required here: with no listener the request still runs and
     * its answer is dropped, and an empty permission list counts as all granted. TedPermission
     * throws IllegalArgumentException in both cases.
     */
    public void check() {
        final ArrayList<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) mListener.onPermissionGranted();
                }
            });
            return;
        }
        if (mContext instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.mOwner = this;
            fragment.mRequested = missing.toArray(new String[0]);
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            // A Context that is not a FragmentActivity gets no system prompt, and every missing
            // permission is reported as denied at once. TedPermission asks through its own
            // activity from any Context.
            onResult(missing);
        }
    }

    private ArrayList<String> missingPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    void onResult(final ArrayList<String> denied) {
        if (mListener == null) return;
        if (denied.isEmpty()) {
            mListener.onPermissionGranted();
        } else if (mDeniedMessage != null && mContext instanceof FragmentActivity
                && !((FragmentActivity) mContext).isFinishing()) {
            new AlertDialog.Builder(mContext)
                    .setMessage(mDeniedMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> mListener.onPermissionDenied(denied))
                    .show();
        } else {
            mListener.onPermissionDenied(denied);
        }
    }

    /** Asks for the missing permissions and hands the answer back to its TedPermission. */
    public static class RequestFragment extends Fragment {
        TedPermission mOwner;
        String[] mRequested;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mOwner == null) {
                // Recreated after a process restart without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mRequested, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mOwner == null) return;
            List<String> asked = Arrays.asList(permissions);
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.size(); i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked.get(i));
                }
            }
            TedPermission owner = mOwner;
            mOwner = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            owner.onResult(denied);
        }
    }
}
