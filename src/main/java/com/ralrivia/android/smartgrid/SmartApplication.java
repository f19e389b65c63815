package com.ralrivia.android.smartgrid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.android.apprating.AppRatingDialog;
import com.android.apprating.RatingManager;
import com.android.volley.VolleyLog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.home.LaunchActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.MobileLiterals;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.screenoff.ScreenOffBroadcastReceiver;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;
import com.ralrivia.android.smartgrid.util.validator.NetworkChangeReceiver;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;

import dagger.ObjectGraph;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("deprecation")
public class SmartApplication extends MultiDexApplication
        implements Application.ActivityLifecycleCallbacks,
        RatingManager.RatingEventListener {

    public static final String TAG = SmartApplication.class.getSimpleName();
    public static final String ANDROID_INTENT_ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    public static final String ON_ACTIVITY_SAVE_INSTANCE_STATE = "onActivitySaveInstanceState: ";

    /**
     * Set true only by onTrimMemory after a stop. wasInBackground is cleared again on any activity
     * creation, while deviceShadowInBackground is only ever set to true in this class.
     */
    public static boolean wasInBackground = false;
    public static boolean deviceShadowInBackground = false;
    /**
     * Mobile literals shared across the app.
     */
    public static MobileLiterals getAllMobileLiterals;
    public static NetworkChangeReceiver networkChangeReceiver;
    /**
     * Null until onCreate reaches initializeSmartApplication. get() and getContext() both depend
     * on it.
     */
    protected static SmartApplication instance;
    public static PrivacyPolicyResponse privacyPolicyResponse;
    public static TermsAndConditionResponse termsAndConditionResponse;
    /**
     * Place for storing user current location information
     */
    public static LocationClass location;
    /**
     * The Dependency Injection module aggregation that holds all App level dependencies
     */
    protected ObjectGraph mObjectGraph;
    @Inject
    protected ServiceManager mServiceManager;
    @Inject
    protected PreferenceManager mPreferenceManager;
    @Inject
    protected MercuryStore mMercuryStore;
    private ScreenOffBroadcastReceiver screenOffReceiver;
    private boolean mAutofillMode;
    /**
     * The last lifecycle event of any activity, not tracked per activity. onTrimMemory reads it.
     */
    private String stateOfLifeCycle = "";
    private boolean mDemoMode;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static SmartApplication get() {
        return instance;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupTimber();
        // Dagger must be set up before lifecycle callbacks are registered, since onActivityStarted
        // uses the injected mServiceManager.
        setupDagger();
        setVolleyLogs();
        screenOffReceiver = new ScreenOffBroadcastReceiver();
        registerActivityLifecycleCallbacks(this);
        registerReceiver(screenOffReceiver, new IntentFilter(ANDROID_INTENT_ACTION_SCREEN_OFF));
        AppRatingDialog.with(this).setCancelable(false).setEventListener(this);
        // Must precede StompConnectionClass.init, because getContext() dereferences instance and
        // would throw before it is set.
        initializeSmartApplication(this);
        ConfigurationHelper.loadConfiguration(this);
        StompConnectionClass.init(getContext());
        // Created here but enabled only when a LaunchActivity resumes.
        networkChangeReceiver = new NetworkChangeReceiver(this);
        AppDynamicsHelper.getInstance().init(this);
        initializeFirebaseAnalytics();
    }

    /**
     * This Method is used to Set Volley Logs values.
     */

    private static void setVolleyLogs() {
        VolleyLog.DEBUG = false;
    }

    /**
     * Set the static instance so we can get application Context
     * and associated appRegistered resources
     *
     * @param instance the smart application
     */
    private static void initializeSmartApplication(SmartApplication instance) {
        SmartApplication.instance = instance;
    }

    /**
     * Inject a specified object graph
     *
     * @param object The object to inject.
     */
    public final void inject(Object object) {
        mObjectGraph.inject(object);
    }

    /**
     * Obtain a class instance associated with the object graph
     *
     * @param clazz The class to obtain and instance of.
     * @param <T>   The type parameter
     * @return A new instance of the specified class, but only if it is represented directly
     * in the object graph's dependency tree as specified.
     */
    public <T> T get(Class<T> clazz) {
        return mObjectGraph.get(clazz);
    }

    /**
     * Create the object graph, adding the demo module when demo mode is enabled.
     *
     * @return The object graph.
     */
    protected ObjectGraph createObjectGraph() {
        SmartModule smartModule = new SmartModule(this);
        // DemoModule is added beside SmartModule rather than replacing it. Its overrides flag
        // swaps only the MercuryStore binding.
        return mDemoMode ? ObjectGraph.create(smartModule,
                new DemoModule()) : ObjectGraph.create(smartModule);
    }

    /**
     * Create the object graph and inject the dependencies.
     */
    protected void setupDagger() {
        mObjectGraph = createObjectGraph();
        // Injection follows graph creation. Running it again replaces this object's three fields
        // with instances from the new graph.
        inject(this);
    }

    public void setDemoModeEnabled(boolean demoMode) {
        // An unchanged mode skips the rebuild, keeping the current singletons.
        if (mDemoMode == demoMode) {
            return;
        }
        mDemoMode = demoMode;
        // Only this application is re-injected. Objects injected from the earlier graph keep their
        // old instances.
        setupDagger();
    }

    /**
     * Flip autofill mode and show the new state in a toast.
     */
    public void flipAutofillMode() {
        mAutofillMode = !mAutofillMode;
        String message = "Autofill mode " + (mAutofillMode ? "enabled" : "disabled");
        Timber.i(message);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public boolean isAutofillModeEnabled() {
        return mAutofillMode;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mServiceManager.activityStarted();
        stateOfLifeCycle = "Start";

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mServiceManager.activityStopped();
        stateOfLifeCycle = "Stop";

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Any activity creation clears the background flag set by onTrimMemory.
        setWasInBackground(false);
        stateOfLifeCycle = "Create";

    }

    private static void setWasInBackground(boolean wasInBackground) {
        SmartApplication.wasInBackground = wasInBackground;
    }

    private static void setDeviceShadowInBackground(boolean deviceShadowInBackground) {
        SmartApplication.deviceShadowInBackground = deviceShadowInBackground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stateOfLifeCycle = "Resume";
        if (activity instanceof LaunchActivity) {
            networkChangeReceiver.enable();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stateOfLifeCycle = "Pause";

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stateOfLifeCycle = "Destroy";

    }

    @Override
    public void onTrimMemory(int level) {
        // A memory trim counts as backgrounding only when the last lifecycle event of any activity
        // was a stop.
        if ("Stop".equals(stateOfLifeCycle)) {
            setWasInBackground(true);
            setDeviceShadowInBackground(true);
        }
        super.onTrimMemory(level);
    }

    /**
     * Registers user app for push notification. After registration
     * the device token is saved to preferences and also sent to Mercury App
     * for registering the device for push notification.
     */
    public void registerForFcm() {
        // The thread only issues the request. With no executor given, the success listener runs on
        // the main thread. Only success is handled, so a failed lookup stores and sends nothing.
        new Thread(new Runnable() {
            public void run() {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                String deviceToken = instanceIdResult.getToken();
                                // The store registration happens before the token is cached in
                                // preferences.
                                mMercuryStore.registerDeviceForPush(deviceToken);
                                mPreferenceManager.setGcmToken(deviceToken);
                            }
                        });
            }
        }).start();
    }

    private void setupTimber() {
        // Only CrashReportingTree is planted, so Timber output goes nowhere else.
        Timber.plant(new SmartApplication.CrashReportingTree());
    }

    /**
     * Initialize FirebaseAnalytics and Custom Analytics
     */
    private void initializeFirebaseAnalytics() {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AnalyticsHelper analyticsHelperRef = new AnalyticsHelper();
        analyticsHelperRef.initialize();

    }

    /**
     * Getter for Firebase Analytics
     *
     * @return FirebaseAnalytics the object of FirebaseAnalytics
     */
    public FirebaseAnalytics getFireBaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public MercuryStore getMercuryStore() {
        return mMercuryStore;
    }

    @Override
    public void onRatingShowDialog(String screenName, String typeOfReview) {
        AnalyticsHelper.logEvent(screenName, "PROACTIVE", typeOfReview, "DIALOG VISIBLE");

    }

    @Override
    public void onCancelClicked(String screenName, String typeOfReview) {
        AnalyticsHelper.logEvent(screenName, "PROACTIVE", typeOfReview, "CANCEL");
    }

    @Override
    public void onRateClicked(String screenName, String typeOfReview) {
        AnalyticsHelper.logEvent(screenName, "PROACTIVE", typeOfReview, "RATE");
    }

    @Override
    public void onBackClicked(String screenName, String typeOfReview) {
        AnalyticsHelper.logEvent(screenName, "PROACTIVE", typeOfReview, "ON BACK DISMISS");
    }

    @Override
    public void onAlreadyTriggerEvent(String screenName) {
        AnalyticsHelper.logEvent("PROACTIVE", "PROACTIVE", screenName, "ALREADY VISIBLE");

    }

    public boolean disableProgressDialogs() {
        return false;
    }

    /**
     * The empty i override swallows messages, and the other overrides here all end in it. Levels
     * not overridden fall back to HollowTree's no-ops.
     */
    static class CrashReportingTree extends Timber.HollowTree {

        private CrashReportingTree() {
        }

        @Override
        public void i(String message, Object... args) {
        }

        @Override
        public void i(Throwable t, String message, Object... args) {
            i(message, args); // Just add to the log.
        }

        @Override
        public void e(String message, Object... args) {
            // Errors get a prefix and are passed to i, which discards them.
            i("ERROR: " + message, args);
        }

        @Override
        public void e(Throwable throwable, String s, Object... objects) {
            e(s, objects);
        }
    }

    /***
     * Enum used to identify the tracker that needs to be used for tracking.
     * */
    public enum TrackerName {
        APP_TRACKER,
    }
}
