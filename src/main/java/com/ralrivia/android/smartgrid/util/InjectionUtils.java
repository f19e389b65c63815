package com.ralrivia.android.smartgrid.util;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartApplication;

/**
 * Injects the application's object graph into objects that Dagger does not create (fragments,
 * views, dialogs).
 */
public final class InjectionUtils {

    private InjectionUtils() {
    }

    /**
     * @param context any context of the application (an activity, a view's context)
     * @param target  the object whose @Inject fields are filled
     */
    public static void injectClass(Context context, Object target) {
        final Context applicationContext = context.getApplicationContext();
        final SmartApplication application = applicationContext instanceof SmartApplication
                ? (SmartApplication) applicationContext : SmartApplication.get();
        application.inject(target);
    }
}
