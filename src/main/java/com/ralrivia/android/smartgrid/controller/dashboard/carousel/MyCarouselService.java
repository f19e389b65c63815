/*
 * Started through startCarouselWhatsNewFeature, the service opens CarouselDialogActivity from its
 * worker thread for each intent it handles.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the carousel dialog activity when it handles an intent.
 */
public class MyCarouselService extends IntentService {

    private static final String START_CAROUSEL = "com.ralrivia.android.smartgrid.controller.dashboard.action.FOO";
    private static final String ACTION_BAZ = "com.ralrivia.android.smartgrid.controller.dashboard.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.ralrivia.android.smartgrid.controller.dashboard.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.ralrivia.android.smartgrid.controller.dashboard.extra.PARAM2";

    public MyCarouselService() {
        super("MyCarouselService");
    }

    /**
     * Queues an intent with the START_CAROUSEL action, and IntentService handles queued intents
     * one at a time.
     */
    public static void startCarouselWhatsNewFeature(Context context) {
        Intent intent = new Intent(context, MyCarouselService.class);
        intent.setAction(START_CAROUSEL);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The action is not checked, so any non-null intent delivered to this service opens the
        // activity.
        if (intent != null) {
            Intent newIntent = new Intent(this, CarouselDialogActivity.class);
            // A service has no activity task of its own, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);

        }
    }
}
