/*
 * Shows a web-hosted connect-to-care program page inside a dashboard tab, feeding it the user's
 * appliances and enrollment state and turning the page's navigation back into enrollment updates.
 * Loading is a chain of event-bus replies: performInitialLoad loads programs if needed, then the
 * enrollments of the program named "connect_to_care", then a user token, after which
 * showCtcDashboardView builds JSON and loads the program URL. When that URL finishes,
 * onPageFinished injects the c2c.js asset with the JSON and starts a timeout. The page reports
 * user actions by navigating to URLs whose fragment reads "Event:ids", which parseURL turns into
 * save, cancel or back handling; enrollment writes go through MercuryStore and their reply
 * messages reload the page or show dialogs. A ViewSwitcher flips between child 0 (spinner or
 * error) and child 1 (the web view).
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramEnrollmentsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramEnrollmentsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramUserTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramUserTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadProgramsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProgramEnrollmentUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProgramEnrollmentUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.ConnectToCareAppliance;
import com.ralrivia.android.smartgrid.data.model.ConnectToCareEntryData;
import com.ralrivia.android.smartgrid.data.model.Program;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollmentStatus;
import com.ralrivia.android.smartgrid.data.model.ProgramUserToken;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ConnectToCareFragment extends WhirlpoolFragment implements DashboardTabFragment {
    /**
     * Splits the id list that follows the first colon of an Updated or Enrolled event, e.g.
     * "12:34".
     */
    private static final String DEVICE_ID_SEPARATOR = ":";

    /**
     * Timeout in debug mode (non-production)
     */
    private static final long CTC_TIMEOUT_DEBUG = 30 * 1000L;

    /**
     * Timeout in production mode
     */
    private static final long CTC_TIMEOUT_PRODUCTION = 30 * 1000L;

    @Inject
    protected MercuryStore mMercuryStore;

    @Inject
    protected ProgramsManager mProgramsManager;

    @Inject
    protected ApplianceManager mApplianceManager;

    @InjectView(R.id.fragment_connect_to_care_webview)
    protected WebView mWebView;

    @InjectView(R.id.fragment_connect_to_care_view_switcher)
    protected ViewSwitcher mViewSwitcher;

    @InjectView(R.id.fragment_connect_to_care_retry_group)
    protected ViewGroup mRetryGroup;

    @InjectView(R.id.fragment_connect_to_care_progress)
    protected ProgressBar mProgressBar;

    @InjectView(R.id.fragment_connect_to_care_error_msg)
    protected TextView mErrorMsg;

    @InjectView(R.id.fragment_connect_to_care_retry)
    protected Button mRetryButton;

    /**
     * True while this is the selected dashboard tab; gates reloads on resume and the timeout
     * dialog.
     */
    private boolean mIsSelectedFragment = false;

    /**
     * Set by the save or cancel handler before the write, so the update reply knows whether to
     * show the cancel dialog or reload.
     */
    private boolean mIsCancellingEnrollments = false;
    /**
     * Last id list passed to updateEnrolledDevices, kept so the retry button of the save-failure
     * dialog can resend it.
     */
    private int[] mOngoingEnrollmentChanges = null;

    /**
     * JSON built by showCtcDashboardView and substituted for $DATA once the entry page finishes
     * loading; null until the first build.
     */
    private String mJsonData;

    /**
     * Goes into the entry data once and is then cleared, so only the reload right after a
     * successful save carries a true value.
     */
    private boolean mShowConfirmation;

    /**
     * Created in onCreate; cancelCtcTimeout tolerates null, while scheduleCtcTimeout expects it to
     * exist.
     */
    private Handler mTimeoutHandler;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return new ConnectToCareFragment instance
     */
    public static ConnectToCareFragment newInstance() {
        return new ConnectToCareFragment();
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimeoutHandler = new Handler();
    }

    @JavascriptInterface
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_connect_to_care, container, false);
        ButterKnife.inject(this, v);

        mWebView.getSettings().setAllowFileAccess(false);

        // Only tel: links are taken out of the page and handed to the dialer, which does not place
        // the call; returning false lets the WebView load every other URL itself, including the
        // event URLs that parseURL later reads.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                // Loads that finish while the fragment is hidden run no script and raise no
                // dialog, and without a program the entry URL is unknown, so nothing runs either.
                if (!isVisible()) {
                    return;
                }
                if (getConnectToCareProgram() == null) {
                    return;
                }

                // Only the program's entry URL gets the start-up script; every other finished URL
                // is read as a possible event, e.g. ".../page#Back".
                if (url.equals(getConnectToCareProgram().getUrl())) {
                    injectAndRunInitialLoadScript();
                } else {
                    parseURL(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // errorCode is one of the WebView's negative ERROR_ constants, never an HTTP
                // status, so every error gets the generic HTTP message. A 401 or 419 answer is
                // reported as a session timeout by onReceivedHttpError below.
                responseFailure(getString(R.string.ctc_http_error_message));
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                int statusCode = errorResponse.getStatusCode();
                // Other statuses, and errors on subresources, are ignored here.
                if (request.isForMainFrame() && (statusCode == 401 || statusCode == 419)) {
                    // Session timeout
                    responseFailure(getString(R.string.ctc_session_timeout_message));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Only staging builds may continue past an invalid certificate, after the user confirms
                if (shouldIgnoreC2CCertificateError()) {
                    WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
                    builder.title(R.string.warning);
                    builder.content(R.string.notification_error_ssl_cert_invalid);
                    builder.positiveText(R.string.continue_string)
                            .negativeText(R.string.cancel)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    handler.proceed();
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                    handler.cancel();
                                }
                            })
                            .show();
                } else {
                    handler.cancel();
                    showLoadFailure();
                }
            }
        });
        // JavaScript must be on for the injected c2c.js and docready.js and for the nativeGoBack
        // call.
        mWebView.getSettings().setJavaScriptEnabled(true);
        int apiVersion = Build.VERSION.SDK_INT;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Retry the document-ready script when jQuery was not available yet
                if (consoleMessage.message().contains("jQuery is not defined")) {
                    // mIsRunning stops retries once the fragment is stopped; while running, each
                    // retry that still finds jQuery missing logs the message again and schedules
                    // another try 500 ms later.
                    if (mIsRunning) {
                        mWebView.postDelayed(ConnectToCareFragment.this::callDocReady, 500);
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // Remote debugging of web contents is enabled only for staging builds, and only from API
        // 19, where the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && shouldIgnoreC2CCertificateError()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        return v;
    }

    /**
     * True between onStart and onStop; read by the console handler before it schedules another
     * docready.js run.
     */
    boolean mIsRunning = false;

    @Override
    public void onStart() {
        super.onStart();
        mIsRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload only when coming back to the selected tab while the fragment is on screen.
        if (mIsSelectedFragment && isVisible()) {
            performInitialLoad(false);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        // Loading about:blank drops the page and its scripts; the next selection or resume
        // rebuilds it through performInitialLoad.
        mWebView.loadUrl("about:blank");
    }

    public void handleBackPress() {
        // evaluateJavascript exists only from API 19; older devices run the same call as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String script = "nativeGoBack();";
            mWebView.evaluateJavascript(script, null);
        } else {
            InstrumentationCallbacks.loadUrlCalled(mWebView);
            mWebView.loadUrl("javascript:" + "nativeGoBack();");
        }
    }

    public void parseURL(String urlToBeParsed) {
        try {
            URL mURL = new URL(urlToBeParsed);

            // Events travel in the URL fragment: for "...#Updated:12:34" getRef gives
            // "Updated:12:34", so event is "Updated" and value "12:34"; a fragment with no colon,
            // such as "Back", is the event itself with an empty value.
            String result = mURL.getRef();

            if (result != null) {
                String value = "";
                String event = result;
                int separator_idx = result.indexOf(':');
                if (separator_idx != -1) {
                    event = result.substring(0, separator_idx);
                    value = result.substring(separator_idx + 1, result.length());
                }
                // Unknown event names, and URLs with no fragment, do nothing.
                switch (event) {
                    case "Back":
                        responseBack();
                        break;
                    case "Cancelled":
                        responseCancelled();
                        break;
                    case "Updated":
                        responseDeviceUpdated(value);
                        break;
                    case "Enrolled":
                        responseDeviceEnrolled(value);
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Updated and Enrolled are handled the same way: clearing the cancelling flag makes the update
     * reply reload the page instead of showing the cancel dialog.
     */
    public void responseDeviceUpdated(String deviceIds) {
        showProgressDialog("", getString(R.string.ctc_saving_message), false);
        mIsCancellingEnrollments = false;
        updateEnrolledDevices(getDeviceIDs(deviceIds));
    }

    public void responseDeviceEnrolled(String deviceIds) {
        showProgressDialog("", getString(R.string.ctc_saving_message), false);
        mIsCancellingEnrollments = false;
        updateEnrolledDevices(getDeviceIDs(deviceIds));
    }

    public void responseCancelled() {
        showProgressDialog("", getString(R.string.ctc_cancelling_message), false);
        mIsCancellingEnrollments = true;
        // An empty id list marks every appliance in the stored enrollments as not enrolled.
        updateEnrolledDevices(new int[0]);
    }

    public void responseBack() {
        // Inside the dashboard, back goes through the activity's own handler; any other host gets
        // an ordinary back press.
        if (DashboardActivity.class.isInstance(getActivity())) {
            ((DashboardActivity) getActivity()).handleBackPress();
        } else {
            getActivity().onBackPressed();
        }
    }

    public void responseFailure(String errorMessage) {
        // A non-cancelable dialog with a single OK; it changes no view, so the screen behind stays
        // as it was.
        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        builder.title(R.string.error_title)
                .content(errorMessage)
                .cancelable(false)
                .positiveText(R.string.ok)
                .show();
    }

    public void onEventMainThread(GetProgramsSuccessMessage message) {
        // Continues the chain only when a connect_to_care program is among the loaded programs;
        // otherwise nothing changes.
        Program program = getConnectToCareProgram();

        if (program != null) {
            fetchProgramEnrollments(program.getId());
        }
    }

    public void onEventMainThread(LoadProgramsFailureMessage message) {
        showLoadFailure();
    }

    public void onEventMainThread(GetProgramUserTokenSuccessMessage message) {
        showCtcDashboardView();
    }

    public void onEventMainThread(GetProgramUserTokenFailureMessage message) {
        showLoadFailure();
    }

    public void onEventMainThread(GetProgramEnrollmentsSuccessMessage message) {
        // Check if there's an appliance in the program that hasn't run a cycle yet
        for (ProgramEnrollmentStatus enrollment : mProgramsManager.getProgramEnrollments(getConnectToCareProgram().getId()).getEnrollments()) {
            Appliance appliance = mApplianceManager.getApplianceById(enrollment.getApplianceId());
            if (appliance != null) {
                // An appliance that is not a TimeAppliance counts as odometer 0, so any such
                // appliance in the enrollment list, enrolled or not, stops the load with the
                // cycle-run message; ids unknown to ApplianceManager are skipped.
                int odometer = 0;
                if (TimeAppliance.class.isInstance(appliance)) {
                    odometer = ((TimeAppliance) appliance).getOdometer();
                }
                if (odometer <= 0) {
                    showCycleRunRequired();
                    return;
                }
            }
        }
        // Reached only when every known appliance has a positive odometer, e.g. 3, so the chain
        // moves on to the user token.
        fetchProgramUserToken(message.getProgramId());
    }

    public void onEventMainThread(GetProgramEnrollmentsFailureMessage message) {
        showLoadFailure();
    }

    public void onEventMainThread(ProgramEnrollmentUpdateSuccessMessage message) {
        dismissProgressDialog();
        // For a cancellation, this message shows the cancel dialog.
        if (mIsCancellingEnrollments) {
            showCancelSuccessMessage();
        } else {
            // Save successful, refresh enrollments before reloading
            performInitialLoad(true);
        }
    }

    public void onEventMainThread(ProgramEnrollmentUpdateFailureMessage message) {
        dismissProgressDialog();
        // A failed cancel only reports the error; a failed save offers Retry, which resends
        // mOngoingEnrollmentChanges, or Cancel, which rebuilds the page from the stored data.
        if (mIsCancellingEnrollments) {
            responseFailure(getString(R.string.ctc_save_failed_message));
        } else {
            // Prompt for the save again
            WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
            builder.title(R.string.error_title)
                    .content(R.string.ctc_save_failed_message)
                    .cancelable(false)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.retry)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            updateEnrolledDevices(mOngoingEnrollmentChanges);
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            showCtcDashboardView();
                        }
                    })
                    .show();
        }
    }

    public int[] getDeviceIDs(String idString) {
        // Each colon-separated part becomes an id, and a part that does not parse becomes 0:
        // "12:x" gives [12, 0], and an empty string gives a single part and so [0].
        String[] strings = idString.split(DEVICE_ID_SEPARATOR);
        int[] ids = new int[strings.length];
        for (int i = 0; i < strings.length; ++i) {
            try {
                ids[i] = Integer.parseInt(strings[i]);
            } catch (Exception e) {
                ids[i] = 0;
            }
        }
        return ids;
    }

    private void showCancelSuccessMessage() {
        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        // Confirms the cancellation; OK rebuilds the page through showCtcDashboardView.
        builder.customView(R.layout.dialog_ctc_canceled, false)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        showCtcDashboardView();
                    }
                })
                .show();
    }

    private void showCtcTimeoutMessage() {
        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        // Shown when the page has not called back within the timeout; OK switches to the web view
        // anyway, showing whatever the page has rendered.
        builder.content(R.string.ctc_timeout_message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        showWebView();
                    }
                })
                .show();
    }

    private void showMissingApplianceMessage() {
        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        builder.title(R.string.error_title)
                .content(R.string.ctc_save_missing_appliance_message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        showCtcDashboardView();
                    }
                })
                .show();
    }

    protected void injectAndRunInitialLoadScript() {
        // The asset stream is closed by try-with-resources; the placeholders are plain text
        // replacements, so $DATA receives the JSON from showCtcDashboardView and $TIMEOUT the same
        // milliseconds as the native timeout.
        try (InputStream is = getActivity().getAssets().open("www/c2c.js")) {
            String jsScript = convertStreamToString(is)
                    .replace("$PATH", getConnectToCareProgram().getUrl())
                    .replace("$DATA", mJsonData)
                    .replace("$TIMEOUT", Long.toString(getCtcTimeoutMillis()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(jsScript, null);
            } else {
                InstrumentationCallbacks.loadUrlCalled(mWebView);
                mWebView.loadUrl("javascript:" + jsScript);
            }
            // The countdown starts only after the script is sent, and
            // PageLoadedCallback.initialPageLoaded cancels it.
            scheduleCtcTimeout();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    protected void updateEnrolledDevices(int[] deviceIDs) {
        // Stored before validation, so a later retry resends the same list even if this attempt
        // stops early.
        mOngoingEnrollmentChanges = deviceIDs;

        Set<Integer> enrollDevicesIDs = new HashSet<>();
        Program program = getConnectToCareProgram();
        ProgramEnrollment programEnrollmentStatus = mProgramsManager.getProgramEnrollments(program.getId());

        // Validate all appliances exist
        for (int applianceId : deviceIDs) {
            // Every id must name a known appliance; a single unknown id aborts the whole update
            // before anything is written.
            if (mApplianceManager.getApplianceById(applianceId) == null) {
                dismissProgressDialog();
                showMissingApplianceMessage();
                return;
            }
            enrollDevicesIDs.add(applianceId);
        }

        List<ProgramEnrollmentStatus> updatedStatus = new ArrayList<>();
        // Builds a new status for each appliance already in the stored enrollments, enrolled only
        // if its id was sent: stored [5, 7] with ids [7] writes 5 as not enrolled and 7 as
        // enrolled, and sent ids absent from the stored list are dropped.
        for (ProgramEnrollmentStatus status : programEnrollmentStatus.getEnrollments()) {
            ProgramEnrollmentStatus copiedStatus = new ProgramEnrollmentStatus();
            copiedStatus.setEnrolled(enrollDevicesIDs.contains(status.getApplianceId()));
            copiedStatus.setApplianceId(status.getApplianceId());
            updatedStatus.add(copiedStatus);
        }

        ProgramEnrollment updatedStatuses = new ProgramEnrollment();
        updatedStatuses.setEnrollments(updatedStatus);

        mMercuryStore.updateEnrollments(program.getId(), updatedStatuses);
    }

    protected void performInitialLoad(boolean showConfirmation) {
        // The spinner is shown first; with no cached program the programs are loaded, and the
        // GetProgramsSuccessMessage handler then continues to the same enrollment fetch.
        showLoadingView();
        mShowConfirmation = showConfirmation;

        Program program = getConnectToCareProgram();

        if (program == null) {
            mMercuryStore.loadPrograms();
        } else {

            fetchProgramEnrollments(program.getId());
        }
    }

    protected void showCycleRunRequired() {
        // Error screen without a retry; INVISIBLE rather than GONE keeps the button's space in the
        // layout.
        mViewSwitcher.setDisplayedChild(0);
        mProgressBar.setVisibility(View.GONE);
        mRetryGroup.setVisibility(View.VISIBLE);
        mErrorMsg.setText(R.string.ctc_cycle_run_required);
        mRetryButton.setVisibility(View.INVISIBLE);
    }

    protected void showLoadFailure() {
        // Same screen as showCycleRunRequired, but with the init-failure text and a visible retry
        // button.
        mViewSwitcher.setDisplayedChild(0);
        mProgressBar.setVisibility(View.GONE);
        mRetryGroup.setVisibility(View.VISIBLE);
        mErrorMsg.setText(R.string.ctc_init_failure);
        mRetryButton.setVisibility(View.VISIBLE);
    }

    protected void showLoadingView() {
        // Child 0 of the switcher holds both the spinner and the retry group; child 1 is the web
        // view.
        mViewSwitcher.setDisplayedChild(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mRetryGroup.setVisibility(View.GONE);
    }

    protected void showWebView() {
        mViewSwitcher.setDisplayedChild(1);
    }

    protected void showCtcDashboardView() {
        // Gather the data to send to C2C
        Program program = getConnectToCareProgram();
        ProgramUserToken token = mProgramsManager.getUserToken();
        // The entry data carries platform, orientation, the primary member's id and username, the
        // program token with its expiry, and the one-shot confirmation flag.
        ConnectToCareEntryData data = new ConnectToCareEntryData(
                "connect_to_care",
                "android",
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape",
                mMercuryStore.getPrimaryMember().getId(),
                mMercuryStore.getPrimaryMember().getUsername(),
                token.getUserToken(),
                token.getTokenExpiration(),
                mShowConfirmation
        );
        mShowConfirmation = false;

        // Appliances missing from ApplianceManager are left out of the data, and non-TimeAppliance
        // entries are sent with odometer 0.
        for (ProgramEnrollmentStatus enrollmentStatus : mProgramsManager.getProgramEnrollments(program.getId()).getEnrollments()) {
            Appliance appliance = mApplianceManager.getApplianceById(enrollmentStatus.getApplianceId());
            if (appliance != null) {
                int odometer = 0;
                if (TimeAppliance.class.isInstance(appliance)) {
                    odometer = ((TimeAppliance) appliance).getOdometer();
                }
                data.addAppliance(new ConnectToCareAppliance(
                        appliance.getId(),
                        appliance.getSaid(),
                        appliance.getModelNumber(),
                        appliance.getSerialNumber(),
                        appliance.getName(),
                        odometer,
                        enrollmentStatus.isEnrolled()
                ));
            }
        }

        // Not sent yet: the page is loaded next, and onPageFinished injects this JSON once the
        // entry URL finishes.
        mJsonData = data.toString();

        String url = program.getUrl();
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);

    }

    protected void fetchProgramEnrollments(int programId) {
        mMercuryStore.loadProgramEnrollments(programId);
    }

    protected void fetchProgramUserToken(int programId) {
        mMercuryStore.loadProgramUserToken(programId);
    }

    protected Program getConnectToCareProgram() {
        // Matches on the fixed program name; returns null when programs are not loaded or none
        // matches, which callers treat as a reason to load programs or to stop.
        List<Program> programs = mProgramsManager.getAllPrograms();
        if (programs != null) {
            for (Program program : programs) {
                if (program.getProgramName().equals("connect_to_care")) {
                    return program;
                }
            }
        }
        return null;
    }

    /**
     * Whether SSL certificate errors from the C2C server may be bypassed by the user.
     *
     * @return true only for staging builds
     */
    private boolean shouldIgnoreC2CCertificateError() {
        // Staging is detected only by the package name containing "staging"; this choice gates the
        // certificate bypass, web debugging and the timeout length.
        return getActivity().getApplicationContext().getPackageName().contains("staging");
    }

    public static String convertStreamToString(InputStream is) throws IOException {
        // Collects the whole stream in 1024-byte chunks and decodes it as UTF-8 only at the end,
        // so characters split across chunks still decode correctly.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return new String(baos.toByteArray(), "UTF-8");
    }

    final void callDocReady() {
        // Runs the docready.js asset in the page, 500 ms after the page reports it has loaded and
        // again whenever the page logs that jQuery is missing.
        try (InputStream is = getActivity().getAssets().open("www/docready.js")) {
            String jsScript = convertStreamToString(is);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(jsScript, null);
            } else {
                InstrumentationCallbacks.loadUrlCalled(mWebView);
                mWebView.loadUrl("javascript:" + jsScript);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Interface for C2C page to call back and signal that it's finished loading
    class PageLoadedCallback {
        private PageLoadedCallback() {
        }

        @JavascriptInterface
        public void initialPageLoaded() {
            // JavaScript interface calls arrive on a WebView background thread, so the view switch
            // is posted to the view's thread; cancelling the timeout first keeps the timeout
            // dialog from showing after a successful load.
            cancelCtcTimeout();
            mWebView.post(ConnectToCareFragment.this::showWebView);
            mWebView.postDelayed(ConnectToCareFragment.this::callDocReady, 500);
        }
    }

    @OnClick(R.id.fragment_connect_to_care_retry)
    protected void retryDashboard() {
        // Clearing the cached programs sends performInitialLoad down the loadPrograms path instead
        // of reusing earlier program data.
        mProgramsManager.setAllPrograms(null);
        performInitialLoad(false);
    }

    @Override
    public void dashboardTabUnselected() {
        // Only the flag changes; a pending timeout still fires, but its runnable then does
        // nothing.
        mIsSelectedFragment = false;
    }

    @Override
    public void dashboardTabSelected() {
        mIsSelectedFragment = true;
        // Every selection restarts the whole load, without a confirmation.
        performInitialLoad(false);
    }

    private Runnable mWebViewTimeoutDetector = new Runnable() {
        @Override
        public void run() {
            // The dialog appears only if this tab is still selected and visible when the time runs
            // out.
            if (mIsSelectedFragment && isVisible()) {
                showCtcTimeoutMessage();
            }
        }
    };

    private void scheduleCtcTimeout() {
        // Removing any earlier callback first keeps at most one timeout pending, so a repeated
        // page load restarts the countdown.
        cancelCtcTimeout();
        mTimeoutHandler.postDelayed(mWebViewTimeoutDetector, getCtcTimeoutMillis());
    }

    private void cancelCtcTimeout() {
        if (mTimeoutHandler != null) {
            mTimeoutHandler.removeCallbacks(mWebViewTimeoutDetector);
        }
    }

    private long getCtcTimeoutMillis() {
        // Both constants are 30000 ms, so staging and production wait the same time.
        return shouldIgnoreC2CCertificateError() ? CTC_TIMEOUT_DEBUG : CTC_TIMEOUT_PRODUCTION;
    }
}
