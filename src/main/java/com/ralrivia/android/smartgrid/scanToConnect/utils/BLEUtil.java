/*
 * Checks location prerequisites and builds the broadcast filter for the BLE provisioning flow.
 * beginScanningForAboveLollipopAndroidVersion reports, as one of three int codes, whether coarse
 * location permission is held and whether the GPS provider is on. A caller that gets the GPS
 * failure code can call displayLocationSettingsRequest, which asks Play services location settings
 * to show the system prompt. setIntentFilter returns the filter of app-defined and Bluetooth
 * bond-state actions that a receiver registers with.
 */
package com.ralrivia.android.smartgrid.scanToConnect.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class BLEUtil {
	
	
	//Check Location Type
	public static final int GPS_PERMISSION_GRANT = 1;
	/**
	 * Together with GPS_PERMISSION_GRANT, these are the only results of
	 * beginScanningForAboveLollipopAndroidVersion: 1 when permission is held and GPS is on, 2 when
	 * GPS is off, and 3 when coarse location permission is missing.
	 */
	public static final int GPS_PERMISSION_FAIL = 2;
	public static final int LOCATION_PERMISSION_FAIL = 3;

    /**
     * Permission is tested first, so a missing permission returns 3 even when GPS is also off.
     * Only ACCESS_COARSE_LOCATION is checked, through checkCallingOrSelfPermission.
     */
    public static int beginScanningForAboveLollipopAndroidVersion(Activity mActivity) {

        int locationPermission = mActivity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            //check Location is On or not
            if (checkGpsStatus(mActivity.getApplicationContext())) {
                return GPS_PERMISSION_GRANT;
            } else {
                return GPS_PERMISSION_FAIL;
            }
        } else {
            return LOCATION_PERMISSION_FAIL;
        }
    }

    /**
     * Returns false for a null context or when no LocationManager is available. Otherwise it
     * reports only the GPS provider, so location from the network alone counts as off.
     */
    private static boolean checkGpsStatus(Context aContext) {

        boolean isGPSEnabled = false;
        if (null != aContext) {
            final LocationManager manager = (LocationManager) aContext.getSystemService(Context.LOCATION_SERVICE);
            if (null != manager) {
                isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
        return isGPSEnabled;
    }

    /**
     * Returns at once; the result arrives later in the callback. It asks whether current settings
     * satisfy a high-accuracy request at a 10000 ms interval with 5000 ms fastest.
     * setAlwaysShow(true) requests the dialog variant without a never option.
     */
    public static void displayLocationSettingsRequest(final Activity aActivity) {

        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(aActivity.getApplicationContext()).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client exists only for this one check, so it is disconnected as soon as any
                // result arrives, before the status is examined.
                googleApiClient.disconnect();
                // SUCCESS needs no action. Any code other than the two cases, such as settings
                // that cannot be changed, is dropped without telling the caller.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied.
                        try {
                            // Shows the system location dialog. The user's choice comes back to
                            // the activity's onActivityResult under request code 1000, where the
                            // activity can match it.
                            status.startResolutionForResult(aActivity, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                            e.getMessage();
                        }
                        break;
                }
            }
        });
    }

    /**
     * On API levels below 23 the filter comes back with no actions and so matches no broadcast.
     * Actions added more than once do not change matching. The bond-state action is the platform
     * Bluetooth broadcast; the others are app-defined strings, including the bare "USER".
     */
    public static IntentFilter setIntentFilter(){

        IntentFilter intentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            intentFilter.addAction("com.ralrivia.GATTCLIENTVERSION");
            intentFilter.addAction("USER");
            intentFilter.addAction("com.ralrivia.BLESCANRESULT");
            intentFilter.addAction("com.ralrivia.CONNECTSTATE");
            intentFilter.addAction("com.ralrivia.MTUUPDATED");
            intentFilter.addAction("com.ralrivia.GETWCLOUDINFO");
            intentFilter.addAction("com.ralrivia.SAID");
            intentFilter.addAction("com.ralrivia.CCURI");
            intentFilter.addAction("com.ralrivia.MODEL");
            intentFilter.addAction("com.ralrivia.SN");
            intentFilter.addAction("com.ralrivia.GATTDISCOVERED");
            intentFilter.addAction("com.ralrivia.GRANTLEVEL");
            intentFilter.addAction("com.ralrivia.CCCDUPDATED");
            intentFilter.addAction("com.ralrivia.UNSUPPORTEDPAIRINGREQUEST");
            intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            intentFilter.addAction("com.ralrivia.CONNECTSTATE");
            intentFilter.addAction("com.ralrivia.WRITETIMECONFIRMATION");
            intentFilter.addAction("com.ralrivia.CONNECTSTATE");
            intentFilter.addAction("com.ralrivia.LINKSTATE");
            intentFilter.addAction("com.ralrivia.LINKSTATEERROR");
            intentFilter.addAction("com.ralrivia.PROVISIONCONFIRMATION");
            intentFilter.addAction("com.ralrivia.GATTCLIENTVERSION");
            intentFilter.addAction("USER");
            intentFilter.addAction("com.ralrivia.WEBRTCAPIID");
            intentFilter.addAction("com.ralrivia.WEBRTCAPISECRET");
            intentFilter.addAction("com.ralrivia.CHATROOM");
            intentFilter.addAction("com.ralrivia.WRITEWEBRTCREMOTEINFO");
            intentFilter.addAction("com.ralrivia.WRITEWEBRTCINFOCONFIRMATION");
            intentFilter.addAction("com.ralrivia.GETWEBRTCAPIINFO");
        }
        return intentFilter;
    }

}
