package com.android.apprating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that opens this app's page in the Play Store.
 */
final class IntentHelper {

    private static final String GOOGLE_PLAY = "market://details?id=";

    private IntentHelper() {
    }

    static Intent createIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
