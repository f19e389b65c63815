package com.ralrivia.android.smartgrid.data.screenoff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;

import timber.log.Timber;

/**
 * When the screen goes off, closes the live-update socket: no screen shows its updates, and the
 * next appliance list load opens it again.
 */
public class ScreenOffBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Timber.d("Screen off, closing the live-update socket");
            StompConnectionClass instance = StompConnectionClass.getInstance();
            if (instance != null) {
                instance.disconnectStomp();
            }
        }
    }
}
