/*
 * Gets the system ConnectivityManager through the application context and reports whether the
 * active network is connected or still connecting.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrivia.android.smartgrid.SmartApplication;

/**
 * ConnectivityUtils is used to check the network connection state of the device.
 */
public class ConnectivityUtils {


    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) SmartApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network this returns false; a network that is only connecting already
        // counts as true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
