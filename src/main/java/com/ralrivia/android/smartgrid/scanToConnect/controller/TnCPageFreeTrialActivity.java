/*
 * Shows the free-trial terms screen, where the user must tick a consent box before the trial is
 * requested for the appliance currently picked in the shared subscription data. Three links inside
 * the consent text open web pages. The links and the checkbox respond only while the inherited
 * mLastCheckConnected flag is true. Tapping proceed sends an acceptance request through
 * mMercuryStore, and this screen reacts through the onEvent overloads, which move on to
 * provisioning, to customer care, or to an error dialog. Declining opens a confirm dialog that can
 * finish the screen.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCAcceptanceRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.CSUserDetail;
import com.ralrivia.android.smartgrid.data.webservice.response.Error;
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.Objects;

import timber.log.Timber;

public class TnCPageFreeTrialActivity extends WhirlpoolActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The tag is built from the runtime class name, so a subclass logs under its own name rather
     * than this one's.
     */
    public final String TAG = "WPSG:" + this.getClass().getSimpleName();

    private Button mCancelProvisioning;
    private Button mProceedProvisioning;
    private MaterialDialog mDialog;
    private CheckBox mFreeTrialCheckbox;
    private TextView mFreeTrialTnCText;
    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mConnectionDialog;
    /**
     * Analytics labels: the first names the screen and the others name a user action; each
     * logEvent call below passes the same action label three times.
     */
    private static final String START_YOUR_FREE_TRIAL = "Start Your Free Trial";
    private static final String FREE_TRIAL_GET_STARTED = "FreeTrial_Get_Started";
    private static final String FREE_TRIAL_NO_THANKS = "FreeTrial_No_Thanks";
    private static final String FREE_TRAIL_VIEW = "FreeTrail_View";
    private static final String FREE_TRAIL_ACCEPT = "FreeTrail_Accept";
    /**
     * Minimum gap in milliseconds between two accepted taps on the same link; each span keeps its
     * own last-tap time, so the gap applies per link, not across links.
     */
    private static final int LINK_CLICK_INTERVAL = 1000;

    /**
     * Builds a plain intent with no extras; the screen reads what it needs from the shared
     * subscription data instead.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, TnCPageFreeTrialActivity.class);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.free_trial_title);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tnc_page_free_trial);
        // Resets the inherited sIsS2CCalled flag every time this screen is created.
        sIsS2CCalled=false;
        mCancelProvisioning = (Button) findViewById(R.id.cancel_provisioning);
        mProceedProvisioning = (Button) findViewById(R.id.proceed_provisioning);
        mFreeTrialCheckbox = (CheckBox) findViewById(R.id.free_trial_checkbox);
        mFreeTrialTnCText = (TextView) findViewById(R.id.free_trial_tnc_text);

        mCancelProvisioning.setOnClickListener(this);
        mProceedProvisioning.setOnClickListener(this);
        mFreeTrialCheckbox.setOnCheckedChangeListener(this);

        // The link ranges below are fixed character offsets into this string resource, so their
        // ends (31, 61, 98) must fit within its length and line up with the linked words; editing
        // or translating the text means moving the offsets too, or setSpan throws for an
        // out-of-range end or the wrong words get linked.
        SpannableString mstringSpan = new SpannableString(getString(R.string.i_agree_cslite));

        mstringSpan.setSpan(clickableSpanTerms, 15, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mstringSpan.setSpan(clickableSpanCSTerms, 43, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mstringSpan.setSpan(clickableSpanPrivacy, 83, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mFreeTrialTnCText.setText(mstringSpan);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
        // without it the spans would draw but not respond.
        mFreeTrialTnCText.setMovementMethod(LinkMovementMethod.getInstance());


        // Logs the view event once per onCreate, so any recreation of the activity logs it again.
        AnalyticsHelper.logEvent(START_YOUR_FREE_TRIAL,
                FREE_TRAIL_VIEW,
                FREE_TRAIL_VIEW,
                FREE_TRAIL_VIEW);

    }

    /**
     * Opens the terms page in the in-app web view screen. Taps are ignored while
     * mLastCheckConnected is false, and a second tap within LINK_CLICK_INTERVAL is dropped: after
     * a tap at elapsed time 5000 ms, one at 5600 ms is ignored (600 < 1000) and one at 6200 ms
     * opens the page again.
     */
    ClickableSpan clickableSpanTerms = new ClickableSpan() {
        private long lastClickTime = 0;
        @Override
        public void onClick(View widget) {
            // Cancels high-level input events still pending on the text view, such as a queued
            // long-press, before handling the tap.
            widget.cancelPendingInputEvents();
            if (mLastCheckConnected) {
                if (SystemClock.elapsedRealtime() - lastClickTime < LINK_CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                startActivity(WhirlpoolWebviewActivity.newIntent(TnCPageFreeTrialActivity.this, "https://www.maker.example/home-innovations/connected-appliances/terms.html", getString(R.string.i_agree_terms)));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            // The parent applies the link colour from the paint before the underline is set.
            super.updateDrawState(ds);
            ds.setUnderlineText(true); // set to false to remove underline
        }
    };

    /**
     * Same connection guard and debounce as the terms link, but opens the subscription section of
     * the terms page under its own title string.
     */
    ClickableSpan clickableSpanCSTerms = new ClickableSpan() {
        private long lastClickTime = 0;
        @Override
        public void onClick(View widget) {
            widget.cancelPendingInputEvents();
            if (mLastCheckConnected) {
                if (SystemClock.elapsedRealtime() - lastClickTime < LINK_CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                startActivity(WhirlpoolWebviewActivity.newIntent(TnCPageFreeTrialActivity.this, "https://www.maker.example/home-innovations/connected-appliances/terms.html?jksdjks#section-6", getString(R.string.i_include_subscription)));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            super.updateDrawState(ds);
            ds.setUnderlineText(true); // set to false to remove underline
        }
    };

    /**
     * Same connection guard and debounce again, opening the privacy statement page.
     */
    ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
        private long lastClickTime = 0;
        @Override
        public void onClick(View widget) {
            widget.cancelPendingInputEvents();
            if (mLastCheckConnected) {
                if (SystemClock.elapsedRealtime() - lastClickTime < LINK_CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                startActivity(WhirlpoolWebviewActivity.newIntent(TnCPageFreeTrialActivity.this, "https://www.maker.example/services/about-us/privacy-statement.html", getString(R.string.i_acknowledge_privacy)));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            super.updateDrawState(ds);
            ds.setUnderlineText(true); // set to false to remove underline
        }
    };


    /**
     * Sends the free-trial acceptance for the currently selected SAID and leaves a progress dialog
     * up until one of the onEvent handlers dismisses it. The request carries the SAID, an accepted
     * flag of true, the current time in milliseconds as a string, the terms version converted to a
     * Double, and the model number and CC URI from the stored subscription model.
     */
    public void mProceedProvisioning() {
        showProgressDialog(0,0,false);
        ConnectedSubscriptionData mBaseDataModel= ConnectedSubscriptionData.Companion.getInstance();
        ConnectedSubscriptionModel connectedSubscriptionModel = null;

        // Looks up the stored subscription model keyed by the current SAID.
        if(mBaseDataModel.getMCurrentBLESaid()!=null) {
            connectedSubscriptionModel = mBaseDataModel.getConnectedSubscriptionData(mBaseDataModel.getMCurrentBLESaid());
        }

        FreeTrialTnCAcceptanceRequest request = new FreeTrialTnCAcceptanceRequest();
        // CSUserDetail is an inner class of the request, so it is created through the request
        // instance with the request.new syntax.
        request.setCsUserDetail(Objects.requireNonNull(request).new CSUserDetail(mBaseDataModel.getMCurrentBLESaid(), true,
                String.valueOf(DateUtils.getDateInMillisecond()), Double.valueOf(connectedSubscriptionModel.getTncVersion()),
                connectedSubscriptionModel.getModelNo(),
                connectedSubscriptionModel.getCcUri()
        ));

        // No result is returned here; this screen reacts through the onEvent overloads for
        // TnCFreeTrialStatusResponse and Error.
        mMercuryStore.updateFreeTrialTnCStatus(SmartConstants.FREE_TRIAL_ADD_API, request);
    }

    /**
     * Finishes this screen after starting the wizard, so Back does not return to the terms page.
     */
    private void startProvisioning() {
        startActivity(ProvisioningWizardActivity.newIntent(this));
        finish();
    }


    /**
     * Asks the user to confirm leaving the free-trial offer. The dialog is built once and reused,
     * and it cannot be dismissed by Back or an outside tap, so one of its two buttons must be
     * used. Its cancel button closes the dialog and finishes this screen; its proceed button only
     * closes the dialog and leaves the user on the terms page. Nothing happens while the activity
     * is finishing.
     */
    public void mCancelProvisioning() {
        if (!isFinishing()) {
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .customView(R.layout.dailog_tnc_free_trial, false)
                        .build();
            }
            if (mDialog.getCustomView() != null) {
                // Listeners are set through the instrumentation wrapper and re-attached on every
                // call, replacing the earlier ones.
                InstrumentationCallbacks.setOnClickListenerCalled((View)(mDialog.getCustomView().findViewById(R.id.cancel_provisioning_process)), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        TnCPageFreeTrialActivity.this.finish();
                    }
                });

                InstrumentationCallbacks.setOnClickListenerCalled((View)(mDialog.getCustomView().findViewById(R.id.proceed_provisioning_process)), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                    }
                });
            }

            // Avoids calling show on a dialog that is already visible.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each button runs its action before logging its analytics event; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.proceed_provisioning:
                mProceedProvisioning();
                AnalyticsHelper.logEvent(START_YOUR_FREE_TRIAL,
                        FREE_TRIAL_GET_STARTED,
                        FREE_TRIAL_GET_STARTED,
                        FREE_TRIAL_GET_STARTED);
                return;
            case R.id.cancel_provisioning:
                mCancelProvisioning();
                AnalyticsHelper.logEvent(START_YOUR_FREE_TRIAL,
                        FREE_TRIAL_NO_THANKS,
                        FREE_TRIAL_NO_THANKS,
                        FREE_TRIAL_NO_THANKS);
                return;
            default:
                return;
        }
    }

    /**
     * Only logs that the callback is unused.
     */
    public void onPointerCaptureChanged(boolean hasCapture) {
        Timber.d(this.TAG, SmartConstants.METHOD_NOT_USED);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            // While mLastCheckConnected is false, the box is forced back to unchecked and the
            // proceed button is left as it is. Otherwise the proceed button follows the box:
            // enabled at full opacity when ticked and disabled at half opacity when not, and each
            // tick logs an accept event.
            if (mLastCheckConnected) {
                mProceedProvisioning.setEnabled(isChecked);
                mProceedProvisioning.setAlpha(isChecked == true ? 1.0f : 0.5f);
                if (isChecked) {
                    AnalyticsHelper.logEvent(START_YOUR_FREE_TRIAL,
                            FREE_TRAIL_ACCEPT,
                            FREE_TRAIL_ACCEPT,
                            FREE_TRAIL_ACCEPT);
                }
            } else {
                compoundButton.setChecked(false);
            }

        }


    /**
     * A reply whose user detail carries a non-null terms list counts as success. The subscription
     * model for the returned SAID is marked eligible, updated with the server's terms, enable
     * flag, code, version and acceptance date, and provisioning starts. A null reply or a null
     * terms list shows the error dialog instead.
     */
    public void onEvent(TnCFreeTrialStatusResponse response) {
        dismissProgressDialog();
        if(response!=null) {
            if (response.getData().getCSUserDetail().getCSTermsConditions() != null) {
                String said = response.getData().getCSUserDetail().getSaid();
                ConnectedSubscriptionModel connectedSubscriptionModel = ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(said);
                CSUserDetail csUserDetail = response.getData().getCSUserDetail();

                connectedSubscriptionModel.setSaidEligible(true);
                connectedSubscriptionModel.setTnc(csUserDetail.getTnc());
                connectedSubscriptionModel.setCsEnable(csUserDetail.getCsEnable());
                connectedSubscriptionModel.setCsCode(csUserDetail.getCsCode());
                connectedSubscriptionModel.setTncVersion(csUserDetail.getTncVersion());
                // Only the first terms entry is read, and its accept date must be a decimal number
                // string, since Long.parseLong throws NumberFormatException otherwise.
                connectedSubscriptionModel.setTncAcceptanceDate(Long.parseLong(csUserDetail.getCSTermsConditions().get(0).getTncAcceptDate()));

                startProvisioning();
            } else {
                showSomethingWentWrongPopUp();
            }
        } else {
            showSomethingWentWrongPopUp();

        }

    }

    /**
     * Maps server error ids to next steps. 40012 proceeds to provisioning as on success. 60004 and
     * 60011 open the customer care screen and close this one. Any other id shows the error dialog.
     */
    public void onEvent(Error error) {
        dismissProgressDialog();
        switch (error.getMessageId()) {
            case 40012:
                startProvisioning();
                return;
            case 60004:
            case 60011:
                startActivity(FreeTrialCustomerCareActivity.newIntent(this));
                finish();
                return;
            default:
                showSomethingWentWrongPopUp();
                return;
        }
    }


    /**
     * Registration lasts only from onStart to onStop, so the onEvent handlers run only while the
     * screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.registerSubscriber(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregisterSubscriber(this);
    }


    /**
     * Shows a non-cancelable error dialog. Its positive button opens the phone dialer with the
     * support number from resources, and its negative button just closes it. The builder and the
     * dialog are each created once and reused, so later failures show the same instance. Nothing
     * is shown while the activity is finishing, and any exception while building or showing is
     * caught and discarded.
     */
    private void showSomethingWentWrongPopUp() {
        try {
            if (mBuilder == null) {
                mBuilder = new WHPMaterialDialogBuilder(this)
                        .title(R.string.error_title)
                        .positiveText(R.string.call)
                        .negativeText(R.string.try_again)
                        .content(R.string.discontinue_nationalgrid_failure)
                        .cancelable(false)
                        .callback(new MaterialDialog.ButtonCallback() {

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                dialog.dismiss();
                                // ACTION_DIAL only pre-fills the number in the dialer; the user
                                // still places the call, so no call permission is needed.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + getString(R.string.contact_no_usa)));
                                startActivity(callIntent);
                            }
                        });
            }

            if (mConnectionDialog == null) {
                mConnectionDialog = mBuilder.build();
            }

            if (mConnectionDialog != null && !isFinishing())
                if (!mConnectionDialog.isShowing()) {
                    mConnectionDialog.show();
                }
        } catch (Exception ignore) {
            ignore.getMessage();
        }
    }
    /**
     * Always returns true; the subscription itself is done in onStart and onStop.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }
}
