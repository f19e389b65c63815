/*
 * Drives the login screen: it submits validated email/password logins, restores remembered
 * sessions with a refresh token, offers fingerprint login and opens demo mode after three logo
 * taps. onResume registers a connectivity receiver that retries auto-login, and onPause removes
 * it. Handlers for token, state/country and user-detail success messages each ask mMercuryStore
 * for the next step. The location handlers finally start mLoginRedirectIntent and finish the
 * activity. Failure messages go to handleLoginErrorMessages, which maps status codes to dialogs,
 * to the remaining-attempts text and to touch ID resets.
 */
package com.ralrivia.android.smartgrid.controller.login;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.securepreferences.SecurePreferences;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.forgotpassword.ForgotPasswordActivity;
import com.ralrivia.android.smartgrid.controller.login.fingerauth.FingerAuth;
import com.ralrivia.android.smartgrid.controller.login.fingerauth.FingerAuthDialog;
import com.ralrivia.android.smartgrid.controller.signup.CreateAccountActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AccountUnverifiedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetUserDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadDefaultLocationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadMemberFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadMemberSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoginFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestRefreshTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestRefreshTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.StateCountrySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UserCanceledAgreementsDialogMessage;
import com.ralrivia.android.smartgrid.data.model.Credentials;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.util.BiometricUtils;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.validator.login.LoginFormValidator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginFragment extends WhirlpoolFragment {

    /**
     * This limit turns the server's failed-attempt count into the number of tries left; for
     * example, 2 failures leave 3.
     */
    private static final int MAX_INCORRECT_PASSWORD_ATTEMPT = 5;

    /**
     * Holds the untrimmed email text that the counter currently describes. It is static, so it
     * outlives one fragment instance, but onCreateView clears it through
     * setWrongPasswordAttemptsCount(false, ...).
     */
    private static String sLoginEmailWrongPasswordAttempts= "";
    /**
     * Holds the tries left as last shown. It is reset to MAX_INCORRECT_PASSWORD_ATTEMPT whenever
     * the counter is hidden.
     */
    private static int sLoginWrongPasswordAttempts;

    /**
     * Passed only when hiding the counter. The count is ignored in that branch, so it is never
     * parsed.
     */
    private static final String DEFAULT_PASSWORD_COUNT = "0";

    @Inject
    protected SmartApplication mApplication;

    @InjectView(R.id.form_login_email_edittext)
    protected EditText mEmailEditText;

    @InjectView(R.id.form_login_password_edittext)
    protected EditText mPasswordEditText;

    @InjectView(R.id.form_login_remember_me_checkbox)
    protected CheckBox mRememberMeCheckbox;

    @InjectView(R.id.form_login_button)
    protected Button mLoginButton;

    /**
     * The sign up button. When touched, it launches the registration flow
     */
    @InjectView(R.id.fragment_login_sign_up_button)
    protected Button mSignupButton;

    @InjectView(R.id.fragment_login_touch_id_button)
    protected Button mTouchIdButton;

    @InjectView(R.id.fragment_login_wrong_password_count_text)
    protected TextView mWrongPasswordAttemptsText;

    @InjectView(R.id.whirlpool_logo_large)
    protected ImageView mLogoImageView;

    @InjectView(R.id.form_login_show_password)
    protected Button mPasswordButtonShow;

    /**
     * True while the password is shown as plain text; only onPasswordShowClick changes it.
     */
    private boolean isShowPassword = false;

    /**
     * Created in onCreateView from the inflated layout. loginUser and enableLoginButton both read
     * it, so neither can run before the view exists.
     */
    private LoginFormValidator mLoginFormValidator;

    /**
     * The activity started after a successful login. It is set once in onCreate and falls back to
     * the dashboard.
     */
    private Intent mLoginRedirectIntent;

    /**
     * Replaced on every onResume and unregistered in onPause. The field keeps the most recent
     * instance, so each unregister matches the receiver that was registered.
     */
    private BroadcastReceiver mConnectivityReceiver;

    /**
     * Strings passed to AnalyticsHelper for the screen view and the fingerprint events.
     */
    private static final String FINGERPRINT_SUCCESS="fingerprintsuccess";
    private static final String FINGERPRINT_ENABLED="fingerprint_enabled";
    private static final String FINGERPRINT_DISABLED="fingerprint_disabled";
    private static final String FINGERPRINT_LOGIN="fingerprint_login";
    private static final String FINGERPRINT_ID="Fingerprint ID";
    private static final String LOGIN="Login";
    private static final String UNUSED_METHOD="Unused Method";



    /**
     * The last fingerprint dialog. initFingerPrint clears this reference before it may create a
     * new dialog.
     */
    private FingerAuthDialog fingerAuthDialog;

    /**
     * Built in onCreateView. The "don't use" choice in displayEnableTouchId removes the stored
     * touch ID entries through it.
     */
    private SecurePreferences mSecurePreferences;

    /**
     * Constructor of the fragment. Since the fragment itself does not have any specific data to
     * pass, it passes the intent for the screen where the user is taken to in case of successful
     * login.
     *
     * @param intent the intent that is passed as an argument to the fragment.
     */
    public static LoginFragment newInstance(final Intent intent) {
        // With a null intent no arguments are set, and fetchLoginRedirectIntent then falls back to
        // the dashboard.
        LoginFragment f = new LoginFragment();
        if (intent != null) {
            Bundle args = new Bundle();
            // This key must match the one read in fetchLoginRedirectIntent.
            args.putParcelable("WhirlpoolActivity.LoginFollowupIntent", intent);
            f.setArguments(args);
        }
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, while the fragment is attached, so getActivity can build the default
        // intent before any login success message arrives.
        this.fetchLoginRedirectIntent();
    }

    private void fetchLoginRedirectIntent() {
        Bundle args = this.getArguments();
        if (args != null) {
            this.mLoginRedirectIntent = (Intent) args.getParcelable("WhirlpoolActivity.LoginFollowupIntent");
        }
        // Covers both a missing argument bundle and a bundle that lacks the key.
        if (this.mLoginRedirectIntent == null) {
            this.mLoginRedirectIntent = DashboardActivity.newIntent(this.getActivity());
            // This extra flag is attached only to the default dashboard intent, never to an intent
            // passed to newInstance.
            this.mLoginRedirectIntent.putExtra("from login fragment", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, layout);// get the member variable references set
        // Every line below uses the bound fields, so ButterKnife.inject must stay before them.
        this.mLogoImageView.setOnTouchListener(new CustomTouchListener());
        this.mLoginFormValidator = new LoginFormValidator(this.getActivity(), layout);

        mSecurePreferences = new SecurePreferences(getActivity());
        ((Button) layout.findViewById(R.id.form_login_forgot_password)).setTypeface(null, Typeface.ITALIC);

        // The watchers are added before the first enableLoginButton call. That call sets the
        // initial enabled state and alpha, and each later text change repeats it.
        this.setupTextWatchers();
        this.enableLoginButton();
        // Hides the attempts text and clears the static email, so a recreated view starts with no
        // counter even after earlier failures.
        setWrongPasswordAttemptsCount(false, DEFAULT_PASSWORD_COUNT);
        AnalyticsHelper.trackScreen(getActivity(),LOGIN);
        return layout;
    }

    /**
     * Shows the touch ID button only when the device supports fingerprints and the stored touch ID
     * credentials carry a refresh token. In the two other cases the button is hidden and both
     * touch login flags are cleared. The visible case still resets the touch-logged-in-credentials
     * flag to false.
     */
    private void enableDisableTouchId(){
        if (BiometricUtils.isFingerPrintSupported(getActivity())) {
            if( mMercuryStore.getTouchIdCredentials()!=null && mMercuryStore.getTouchIdCredentials().getRefreshToken()!=null){
                mTouchIdButton.setVisibility(View.VISIBLE);
                mMercuryStore.setTouchLoggedInCredentials(false);
                AnalyticsHelper.logEvent(LOGIN,FINGERPRINT_ENABLED,FINGERPRINT_ID,FINGERPRINT_ENABLED);

            } else {
                mTouchIdButton.setVisibility(View.GONE);
                mMercuryStore.setTouchLoggedInEnable(false);
                mMercuryStore.setTouchLoggedInCredentials(false);
                AnalyticsHelper.logEvent(LOGIN,FINGERPRINT_DISABLED,FINGERPRINT_ID,FINGERPRINT_DISABLED);
            }
        } else {
            mTouchIdButton.setVisibility(View.GONE);
            mMercuryStore.setTouchLoggedInEnable(false);
            mMercuryStore.setTouchLoggedInCredentials(false);
            AnalyticsHelper.logEvent(LOGIN,FINGERPRINT_DISABLED,FINGERPRINT_ID,FINGERPRINT_DISABLED);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The receiver is built anew on each resume, so onPause can unregister exactly the
        // instance registered here.
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.mConnectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Falls back to an empty string when no credentials are stored. TextUtils.isEmpty
                // below treats that string and a null token alike.
                String mRefreshToken = mMercuryStore.getCredentials() != null ? mMercuryStore.getCredentials().getRefreshToken() : "";

                // Auto-login is tried only when online with a stored refresh token.
                // checkForAutoLogin then also requires the credentials to be marked as remembered.
                if (ConnectivityUtils.isConnectedToInternet() && !TextUtils.isEmpty(mRefreshToken)) {
                    checkForAutoLogin();
                }
            }
        };
        this.getActivity().registerReceiver(mConnectivityReceiver, connectivityFilter);
        // Re-enables sign-up, which onSignUpClick disables when it leaves for registration.
        this.mSignupButton.setEnabled(true);
        // Re-evaluated on each resume, so the touch ID button matches the stored touch ID
        // credentials whenever the screen returns.
        enableDisableTouchId();
    }

    /**
     * Counts taps on the logo; the count resets after a short delay or once the threshold is reached.
     */
    class CustomTouchListener implements View.OnTouchListener {

        /**
         * Three completed taps within MULTITAP_RUNNABLE_DELAY of the first press start demo mode.
         * For example, taps at 0 s, 0.5 s and 1 s trigger it. With taps at 0 s, 0.5 s and 2.5 s,
         * the reset runnable sets mTapCount to 0 at 2 s, so the third tap begins a new count.
         */
        private static final int TAP_THRESHOLD = 3;
        private static final long MULTITAP_RUNNABLE_DELAY = 2000;
        private int mTapCount;
        /**
         * Created in the constructor, so the handler posts to the looper of the thread that built
         * the listener, which is the main thread when built in onCreateView.
         */
        private Handler mHandler;
        private Runnable mMultiTapRunnable = new Runnable() {
            @Override
            public void run() {
                mTapCount = 0;
            }
        };

        public CustomTouchListener() {
            this.mHandler = new Handler();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the first press of a sequence schedules the reset. The window is
                    // therefore measured from that press and is not extended by later taps.
                    if (this.mTapCount == 0) {
                        this.mHandler.postDelayed(this.mMultiTapRunnable, MULTITAP_RUNNABLE_DELAY);
                    }
                    return true; // Must return true here otherwise MotionEvent.ACTION_UP never fires
                case MotionEvent.ACTION_UP:
                    // Taps are counted on ACTION_UP, so a gesture that ends in ACTION_CANCEL adds
                    // nothing.
                    ++this.mTapCount;
                    if (this.mTapCount == TAP_THRESHOLD) {
                        // Reset the tap count
                        this.mTapCount = 0;
                        // Cancel the previous timer
                        this.mHandler.removeCallbacks(this.mMultiTapRunnable);
                        startDemoMode();
                    }
                    return true;
            }
            // Other actions, such as moves and cancels, are not consumed.
            return false;
        }
    }

    /**
     * Logs in with the refresh token if remembered credentials are persisted,
     * otherwise logs out.
     */
    protected void checkForAutoLogin() {
        // restoreSavedCredentials returns false when offline, so being offline also leads to the
        // logout branch below.
        if (this.restoreSavedCredentials()) {
            try {
                // The checkbox is null before the views are bound and after the view injector's
                // reset.
                if (this.mRememberMeCheckbox != null) {
                    this.mRememberMeCheckbox.setChecked(true);
                }
                // The progress dialog stays open here. The failure handlers and the
                // DefaultLocationUpdatedMessage handler are the ones that dismiss it.
                this.showProgressDialog(R.string.empty_string, R.string.login_progress_message, false);
                this.mMercuryStore.loginWithRefreshToken();
                this.hideKeyboard();
            } catch (Exception ex) {
                // Exceptions are logged through Timber and not rethrown.
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }
        } else {
            if (this.mMercuryStore.getCredentials() == null) {
                // Touch ID cannot be offered without stored credentials, so its button is hidden.
                mTouchIdButton.setVisibility(View.GONE);
            }
            // The exit flag passed to logout is true only when no credentials are stored at all.
            // Stored credentials that are not remembered, or stored credentials while offline,
            // give false.
            boolean isCredentialsExists = this.mMercuryStore.getCredentials() != null;
            boolean isExit = !isCredentialsExists;

            this.mMercuryStore.logout(isExit);
        }
    }

    /**
     * Logs in with the stored refresh token. Unlike checkForAutoLogin, it checks neither
     * connectivity nor whether the credentials are remembered. Its only caller in this class is
     * the fingerprint success callback.
     */
    protected void checkForAutoLoginTouchId() {
            try {
                if (this.mRememberMeCheckbox != null) {
                    this.mRememberMeCheckbox.setChecked(true);
                }
                this.showProgressDialog(R.string.empty_string, R.string.login_progress_message, false);
                this.mMercuryStore.loginWithRefreshToken();
                this.hideKeyboard();
            } catch (Exception ex) {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }
    }
    /**
     * Setting the TextWatchers on the email and password fields
     */
    private void setupTextWatchers() {
        // Each field gets its own watcher instance, and both watchers only re-run
        // enableLoginButton.
        this.mEmailEditText.addTextChangedListener(new LoginTextWatcher());
        this.mPasswordEditText.addTextChangedListener(new LoginTextWatcher());
    }

    @OnClick(R.id.form_login_button)
    protected void onLoginClicked() {
        // Follows the same path as the Done or Enter action on the password field.
        this.loginUser();
    }

    @OnClick(R.id.form_login_forgot_password)
    protected void onForgotPasswordClicked() {
        this.startActivity(ForgotPasswordActivity.newIntent(this.getActivity()));

        // registerForEvents always returns true in this class, so leaving for the forgot-password
        // screen always unregisters the fragment from the bus.
        if (registerForEvents()) {
            EventBusHelper.unregisterSubscriber(this);
        }
    }

    @OnEditorAction(R.id.form_login_password_edittext)
    protected boolean onPasswordFieldAction(TextView v, int actionId, KeyEvent event) {
        //perform login if the enter key or the done button from soft keyboard is pressed
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            this.loginUser();
            this.hideKeyboard();
            // Returning true tells the TextView that the action was handled.
            return true;
        }
        return false;
    }

    /**
     * This method is used to navigate to create an account
     * when the user is not registered with us previously.
     */
    @OnClick(R.id.fragment_login_sign_up_button)
    public void onSignUpClick() {
        // Clears demo mode before registration, because three logo taps may have switched it on.
        this.setDemoModeEnabled();
        // Disabled to block a second launch until onResume enables it again.
        this.mSignupButton.setEnabled(false);
        this.startActivity(CreateAccountActivity.newIntent(this.getActivity(), CreateAccountActivity.class));

        if (registerForEvents()) {
            EventBusHelper.unregisterSubscriber(this);
        }
    }

    /**
     * This method is used to handle the show password click listener.
     */
    @OnClick(R.id.form_login_show_password)
    protected void onPasswordShowClick() {
        if (!isShowPassword) {
            // HideReturnsTransformationMethod shows the characters as typed. setSelection then
            // puts the cursor after the last character in both branches.
            this.mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.mPasswordButtonShow.setText(R.string.hide_password);
            this.mPasswordEditText.setSelection(this.mPasswordEditText.getText().length());
            isShowPassword = true;
        } else {
            this.mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.mPasswordButtonShow.setText(R.string.show_password);
            this.mPasswordEditText.setSelection(this.mPasswordEditText.getText().length());
            isShowPassword = false;
        }
    }

    @OnClick(R.id.fragment_login_touch_id_button)
    public void onTouchIdClick() {
        // Handles three cases. Without fingerprint support it shows the settings prompt. With
        // touch login enabled it opens the fingerprint dialog. Otherwise it asks the user to
        // enable touch login.
        if (!BiometricUtils.isFingerPrintSupported(getActivity()) ) {
               displayEnableTouchIdErrorToConfigure();
            return;
        }
        if (mMercuryStore.isTouchLoggedInEnable())
            initFingerPrint();
        else
            displayEnableTouchId();
    }


    /**
     * Fetches the user details once the state/country data is loaded.
     */
    public void onEventMainThread(StateCountrySuccessMessage event) {
        if (this.mMercuryStore != null) {
            this.mMercuryStore.getUserDetailsWCloud();
        }
    }

    public void onEventMainThread(RequestMemberTokenSuccessMessage event) {
        // Token success re-enables the login button at full alpha and updates WhirlpoolActivity's
        // static login flags. Clearing sIsLogout lets later generic failures show their dialog in
        // handleLoginErrorMessages.
        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
        WhirlpoolActivity.sIsLogout = false;
        WhirlpoolActivity.sIsS2CCalled = false;
        WhirlpoolActivity.isUserLoggedIn = true;
        // User Login success
        if (this.mAccountManager.getStateCountryData() == null) {
            // State/country data is fetched only when missing. When it is already loaded, the flow
            // goes straight to user details, which the StateCountrySuccessMessage handler would
            // otherwise request.
            this.mMercuryStore.getStateCountry();
        } else {
            this.mMercuryStore.getUserDetailsWCloud();
        }
    }

    public void onEventMainThread(GetUserDetailsSuccessMessage event) {
        AnalyticsHelper.logEvent("LoginSuccess", "Account", "button_pressed", "user_login_button_pressed");
        // Location is the last request before the GetLocationSuccessMessage handler performs the
        // redirect.
        this.mMercuryStore.getLocationWCloud();
    }

    public void onEventMainThread(RequestRefreshTokenFailureMessage event) {
        final int title = R.string.txt_title_firewall_connection_fail;
        final int message =  R.string.txt_msg_no_internet;
        // A refresh failure shows the connection dialog. What its OK button does depends on the
        // code that event.getmException() returns, as described at showLoginErroDialog.
        showLoginErroDialog(title, message, event.getmException());
    }

    public void onEventMainThread(GetLocationSuccessMessage event) {
         // getRunningTasks(1) yields the foreground task. An empty list or a missing top activity
         // throws inside the try and is only logged, so no redirect happens.
         try {
               // Redirect only while the login screen is the top activity
               if (getActivity() != null && ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE))
                       .getRunningTasks(1).get(0).topActivity.getClassName().contains("LoginActivity"))
                 if (mLoginRedirectIntent != null) {
                    startActivity(mLoginRedirectIntent);
                    // Finishing removes the login activity, so Back does not return to it after
                    // the redirect.
                    getActivity().finish();
                 }
         }
        catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    public void onEventMainThread(RequestRefreshTokenSuccessMessage event) {
        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
        WhirlpoolActivity.sIsLogout = false;
        WhirlpoolActivity.sIsS2CCalled = false;
        WhirlpoolActivity.isUserLoggedIn = true;
        // User Token success
        if (this.mMercuryStore != null) {
            // The refresh-token path goes straight to user details. The member-token path may
            // first load state/country data.
            this.mMercuryStore.getUserDetailsWCloud();
        }
    }

    public void onEvent(FailureMessage event) {
        // Every failure except an app update failure closes the progress dialog.
        if (!(event instanceof AppUpdateFailureMessage)) {
            this.dismissProgressDialog();
        }
    }

    public void onEvent(DefaultLocationUpdatedMessage event) {
        try {
            // When the end-of-life flag is set, the user is logged out instead of redirected.
            if (!mPreferenceManager.getEOLMessage()) {
                if (this.getActivity() != null) {
                    // Unlike the GetLocationSuccessMessage handler, this handler closes the
                    // progress dialog before redirecting. It redirects under the same top-activity
                    // check.
                    this.dismissProgressDialog();
                    // Redirect only while the login screen is the top activity
                    if (((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningTasks(1).get(0).topActivity.getClassName().contains("LoginActivity"))
                        if (mLoginRedirectIntent != null) {
                            startActivity(mLoginRedirectIntent);
                            getActivity().finish();
                        }
                }
            } else {
                mMercuryStore.logout();
            }

        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    public void onEventMainThread(LoadDefaultLocationFailureMessage event) {
        this.handleLoginErrorMessages(event);
    }

    /**
     * Cancelling the agreements dialog stops the account load and makes the form usable again.
     */
    public void onEvent(UserCanceledAgreementsDialogMessage event) {
        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
        this.mMercuryStore.stopGetAccountService();
        this.dismissProgressDialog();
    }

    /**
     * Accepting terms or privacy only re-enables the login button. No further step of the flow is
     * requested here.
     */
    public void onEventMainThread(SetTermsSuccessMessage event) {
        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
    }

    public void onEventMainThread(SetPrivacySuccessMessage event) {
        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
    }

    public void onEvent(LoadAccountFailureMessage event) {
        this.handleLoginErrorMessages(event);
    }

    public void onEventMainThread(LoginFailureMessage event) {
        this.handleLoginErrorMessages(event);
    }

    /**
     * For an unverified account the member is loaded. Both the success and the failure message of
     * that load lead to the email verification screen.
     */
    public void onEvent(AccountUnverifiedMessage event) {
        this.mMercuryStore.loadMember(false);
    }

    /**
     * This method handles the case in which the user is trying to log in and his account needs
     * to be verified.
     */
    public void onEvent(LoadMemberSuccessMessage event) {
        this.launchEmailVerificationActivity();
    }

    /**
     * This method handles the case in which the user is trying to log in and his account needs
     * to be verified.
     */
    public void onEvent(LoadMemberFailureMessage event) {

        this.launchEmailVerificationActivity();
    }

    private void launchEmailVerificationActivity() {
        // The verification screen is not launched when coming from the sign up flow
        if (!LoginActivity.IS_SIGNUP_ACTIVITY) {
            Intent intent = EmailVerificationActivity.newIntent(this.getActivity());
            this.dismissProgressDialog();
            this.startActivity(intent);
            // Finishing the login activity leaves the verification screen on top.
            this.getActivity().finish();
        } else {
            // In the sign-up flow only the progress dialog is closed, and the user stays on this
            // screen.
            this.dismissProgressDialog();
        }

    }

    private void loginUser() {
        // Nothing happens when validation fails. When offline or detached, the form is left as is,
        // with no progress dialog and no message.
        if (this.mLoginFormValidator.validateForm()) {
            final String email = this.mEmailEditText.getText().toString().trim();
            // The email is trimmed, but the password is sent exactly as typed, including any
            // leading or trailing spaces.
            final String password = this.mPasswordEditText.getText().toString();
            final boolean rememberMe = this.mRememberMeCheckbox.isChecked();

            if (ConnectivityUtils.isConnectedToInternet() && isAdded()) {
                this.showProgressDialog(R.string.empty_string, R.string.login_progress_message, false);
                AnalyticsHelper.logEvent("LoginFragment", "Account", "button_pressed", "SignIn");
                // Compares the untrimmed field text, the same form stored on a 13000 failure. A
                // different email hides the counter, so it never shows the attempts of another
                // address.
                if(!sLoginEmailWrongPasswordAttempts.equals(mEmailEditText.getText().toString())){
                    setWrongPasswordAttemptsCount(false, DEFAULT_PASSWORD_COUNT);
                }
                // The result arrives later as a bus message, and the progress dialog stays until a
                // handler dismisses it.
                this.mMercuryStore.login(email, password, rememberMe);
                this.hideKeyboard();
            }
        }
    }

    /**
     * This method checks whether the saved credentials from a previous session are to be remembered.
     *
     * @return True if online and the saved credentials are marked as remembered.
     */
    private boolean restoreSavedCredentials() {
        // Offline always gives false, even when remembered credentials exist. Online gives true
        // only for non-null credentials flagged as remembered.
        boolean isStoreSavedCredentialsExists = false;
        if (ConnectivityUtils.isConnectedToInternet()) {
            final Credentials savedCredentials = this.mMercuryStore.getCredentials();
            if (savedCredentials == null || savedCredentials.isRemember() == false) {
                return false;
            }
            isStoreSavedCredentialsExists = true;
        }
        return isStoreSavedCredentialsExists;
    }

    /**
     * This method checks whether there are saved credentials from a previous session.
     *
     * @return True if there are savedCredentials.
     */
    private boolean isStoreSavedCredentialsExists() {
        String email;
        String password;

        final Credentials savedCredentials;

        // True only when online and the stored credentials have both a non-empty email and a
        // non-empty password. Any exception leaves it false.
        boolean isStoreSavedCredentialsExists = false;
        try {
            if (ConnectivityUtils.isConnectedToInternet()) {
                savedCredentials = this.mMercuryStore.getCredentials();
                if (savedCredentials != null) {
                    email = savedCredentials.getEmail();
                    password = savedCredentials.getPassword();
                    isStoreSavedCredentialsExists = !TextUtils.isEmpty(email);
                    isStoreSavedCredentialsExists = isStoreSavedCredentialsExists && !TextUtils.isEmpty(password);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return isStoreSavedCredentialsExists;
    }

    private void handleLoginErrorMessages(FailureMessage event) {

        if(mEmailEditText.getText().toString().isEmpty())
         mRememberMeCheckbox.setChecked(false);
        // Every failure first logs out, re-enables the button and closes the progress dialog. The
        // status code is examined only after that.
        this.mMercuryStore.logout();

        this.mLoginButton.setEnabled(true);
        this.mLoginButton.setAlpha(1f);
        this.dismissProgressDialog();
        AnalyticsHelper.logEvent("LoginFailed", "Account", "button_pressed", "user_login_button_pressed");
        Timber.e("Can't login: " + event.getErrorDescription());

        if (event != null) {
            final int title;
            final int errorMessage;
            final int eventStatusCode;
            eventStatusCode = event.getStatusCode();

            // The status code selects the reaction. For example, 13000 with a count of "2" shows
            // the credentials dialog and "3" tries left.
            switch (eventStatusCode) {

                // account needs email verification
                case -2301:
                    // For -2301, a client token is requested. A Member holding the typed email,
                    // with the password in both password slots, is stored before the verification
                    // screen opens.
                    this.mMercuryStore.requestClientToken();
                    String email = this.mEmailEditText.getText().toString().trim();
                    String password = this.mPasswordEditText.getText().toString();
                    Member member = new Member(email, password, password, "", "", 0, "", "");
                    mAccountManager.updateMember(member);
                    this.launchEmailVerificationActivity();
                    break;

                case 503:
                    title = R.string.txt_title_firewall_connection_fail;
                    errorMessage = R.string.txt_msg_no_internet;
                    // With from code 2, OK retries auto-login when online and otherwise logs out.
                    this.showLoginErroDialog(title, errorMessage, 2);
                    break;

                // invalid email or password
                case 13000:
                    title = R.string.login_failed;
                    errorMessage = R.string.username_and_or_password_incorrect;
                    this.showLoginErroDialog(title, errorMessage, 1);
                    // Records which email the count belongs to before showing it, so loginUser can
                    // hide the counter when the email changes.
                    sLoginEmailWrongPasswordAttempts = this.mEmailEditText.getText().toString();
                    setWrongPasswordAttemptsCount(true, event.getmCont());
                    // Wrong credentials clear the stored touch ID credentials. The
                    // enableDisableTouchId call at the end then re-evaluates the button.
                    mMercuryStore.clearTouchIdCredentials();
                    break;

                // account locked
                case 423:
                    title = R.string.login_failed;
                    errorMessage = R.string.account_locked;
                    this.showLoginErroDialog(title, errorMessage, 1);
                    // A locked account hides the counter and resets it to the full limit.
                    setWrongPasswordAttemptsCount(false, DEFAULT_PASSWORD_COUNT);
                    mMercuryStore.clearTouchIdCredentials();
                    break;

                default:
                    // Generic failures show no dialog while WhirlpoolActivity.sIsLogout is set.
                    // The token success handlers clear that flag.
                    if (!WhirlpoolActivity.sIsLogout) {
                        title = R.string.login_failed;
                        errorMessage = R.string.problem_singin;
                        this.showLoginErroDialog(title, errorMessage, 2);
                    }
                    break;
            }
        }
        // Runs after every failure, so the touch ID button reflects any credentials cleared above.
        enableDisableTouchId();
    }

    /**
     * Shows a non-cancelable dialog with one button. from selects what OK does before the dialog
     * closes. With 2 it retries checkForAutoLogin when online and otherwise logs out through
     * getFragment. With 4 it unchecks remember-me, closes the progress dialog and logs out. Any
     * other value, such as 1, only closes the dialog. Exceptions from building or showing the
     * dialog are logged and swallowed.
     */
    private void showLoginErroDialog(int title, int errorMessage, int from) {
        try {
            new WHPMaterialDialogBuilder(this.getActivity())
                    .title(title)
                    .content(errorMessage)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            if (from == 2) {
                                if (ConnectivityUtils.isConnectedToInternet()) {
                                    LoginFragment.this.checkForAutoLogin();
                                } else {
                                    LoginFragment.this.getFragment();
                                }
                            } else if (from == 4) {
                                if (LoginFragment.this.mRememberMeCheckbox != null) {
                                    LoginFragment.this.mRememberMeCheckbox.setChecked(false);
                                }

                                LoginFragment.this.dismissProgressDialog();
                                LoginFragment.this.getFragment();
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    /**
     * Logs out, then returns a new LoginFragment built without a redirect intent, so that fragment
     * falls back to the dashboard.
     */
    protected Fragment getFragment() {
        this.mMercuryStore.logout();

        return LoginFragment.newInstance(null);
    }

    /**
     * Enable the login button depending on whether the required fields have data in them.
     */
    private void enableLoginButton() {
        // A disabled button is drawn at half alpha. The handlers that enable it also restore alpha
        // 1.
        final boolean isEnableLoginButtonLoginButton = this.mLoginFormValidator.shouldEnableLoginButton();
        this.mLoginButton.setEnabled(isEnableLoginButtonLoginButton);
        if (isEnableLoginButtonLoginButton) {
            this.mLoginButton.setAlpha(1f);
        } else {
            this.mLoginButton.setAlpha(0.5f);
        }
    }

    /**
     * Turns demo mode off.
     */
    private void setDemoModeEnabled() {
	this.mApplication.setDemoModeEnabled(false);
    }

    /**
     * Three taps on the logo open the dashboard on the demo appliances.
     */
    private void startDemoMode() {
        // Demo mode is set before the dashboard starts. This screen is not finished, unlike the
        // login redirect.
        this.mApplication.setDemoModeEnabled(true);
        this.startActivity(DashboardActivity.newIntent(this.getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only if onResume never ran. The reference is kept after unregistering and is
        // replaced by the next onResume.
        if (this.mConnectivityReceiver != null) {
            this.getActivity().unregisterReceiver(this.mConnectivityReceiver);
        }
    }

    @Override
    public boolean registerForEvents() {
        // Opts this fragment into bus registration, which the handlers above rely on. The click
        // handlers that leave this screen unregister explicitly.
        return true;
    }

    @Override
    public boolean usesInjection() {
        // Opts into injection, which mApplication depends on.
        return true;
    }

    private void initFingerPrint(){
        // The old dialog reference is dropped before the support check, so it stays null when
        // fingerprint support is missing.
        fingerAuthDialog = null;
            if (FingerAuth.hasFingerprintSupport(getActivity())) {
                createAndShowDialog();
            } else {
                displayEnableTouchIdErrorToConfigure();
            }
    }
    private void createAndShowDialog(){
        // Builds a non-cancelable fingerprint dialog with a Cancel button. On a match it logs
        // analytics and calls checkForAutoLoginTouchId. onError and onFailure do nothing, so the
        // dialog is left as it is.
        fingerAuthDialog = new FingerAuthDialog(getActivity())
                .setTitle("Log in")
                .setCancelable(false)
                .setNegativeButton("Cancel", null)
                .setOnFingerAuthListener(new FingerAuth.OnFingerAuthListener() {
                    @Override
                    public void onSuccess() {
                        //Handle UI & login model
                        AnalyticsHelper.logEvent(LOGIN,FINGERPRINT_SUCCESS,FINGERPRINT_ID,FINGERPRINT_LOGIN);
                        checkForAutoLoginTouchId();
                    }

                    @Override
                    public void onError() {
                        //err... nothing to do here.
                    }

                    @Override
                    public void onFailure() {
                        //err... nothing to do here.

                    }
                });
        fingerAuthDialog.show();
    }
    private void displayEnableTouchId() {

        // Asks whether to use touch ID. Neutral hides the button, clears both flags and removes
        // the stored touchid and refresh token entries. Negative only clears the flags. Positive
        // sets the flags and may open the fingerprint dialog at once.
        MaterialDialog mTDialog = new WHPMaterialDialogBuilder(this.getActivity())
                .title(R.string.fingerauth_enable_dialog_title)
                .positiveText(R.string.fingerauth_enable_dialog_enable)
                .negativeText(R.string.fingerauth_enable_dialog_not_now)
                .neutralText(R.string.fingerauth_enable_dialog_dont_use)
                .content(R.string.fingerauth_enable_dialog_desc)
                .neutralColor(this.getActivity().getResources().getColor(R.color.dialog_btn_red))
                .cancelable(false)
                 .onNeutral(new MaterialDialog.SingleButtonCallback() {
                     @Override
                     public void onClick(@NonNull MaterialDialog dialog,@NonNull DialogAction which) {
                         mTouchIdButton.setVisibility(View.GONE);
                         mMercuryStore.setTouchLoggedInEnable(false);
                         mMercuryStore.setTouchLoggedInCredentials(false);
                         SecurePreferences.Editor mEditor = mSecurePreferences.edit();
                         mEditor.remove("touchid");
                         mEditor.remove("LiveCredentialsManager.RefreshToken");
                         mEditor.commit();
                         dialog.dismiss();
                     }
                 })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        mMercuryStore.setTouchLoggedInEnable(false);
                        mMercuryStore.setTouchLoggedInCredentials(false);
                        dialog.dismiss();
                    }
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        mMercuryStore.setTouchLoggedInCredentials(true);
                        // The fingerprint dialog opens now only when online with remembered
                        // credentials. Otherwise touch ID is just enabled for a later tap.
                        if (restoreSavedCredentials()) {
                            initFingerPrint();
                        }
                        mMercuryStore.setTouchLoggedInEnable(true);
                        mMercuryStore.setTouchLoggedInCredentials(true);
                        dialog.dismiss();
                    }
                }).build();

        if(getActivity()!=null&&mTDialog!=null){
            mTDialog.show();
        }

    }
    /**
     * Prompts the user to set up a fingerprint, and does nothing when detached. The positive
     * button opens the system security settings.
     */
    public void displayEnableTouchIdErrorToConfigure() {
        if (getActivity() != null) {
            MaterialDialog mTDialog = new WHPMaterialDialogBuilder(this.getActivity())
                    .title(R.string.fingerauth_enable_dialog_title)
                    .positiveText(R.string.setting_text)
                    .negativeText(R.string.cancel)
                    .content(R.string.fingerauth_enable_error_dialog_desc)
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
                            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                            dialog.dismiss();
                        }
                    }).build();

            if (getActivity() != null && mTDialog != null) {
                mTDialog.show();
            }
        }
    }
    /**
     * Shows the remaining wrong password attempts message, or hides it and resets the count.
     *
     * @param show used to control wrong password attempts message visibility
     * @param newEvent the number of failed attempts, as a string
     */
    private void setWrongPasswordAttemptsCount(boolean show, String newEvent) {
        if (show) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal
            // integer.
            int event=Integer.parseInt(newEvent);
            // Only counts from 1 to 4 change the display: "1" shows 4 tries left and "4" shows 1.
            // Counts of 0, 5 or more leave the text and its visibility as they were.
            if (event > 0 && event < MAX_INCORRECT_PASSWORD_ATTEMPT) {
                 sLoginWrongPasswordAttempts = MAX_INCORRECT_PASSWORD_ATTEMPT - event;
                 mWrongPasswordAttemptsText.setText(getActivity().getResources().getString(R.string.login_wrong_password_attempt_text, sLoginWrongPasswordAttempts));
                 mWrongPasswordAttemptsText.setVisibility(View.VISIBLE);
            }
         } else {
              // Hiding resets the static count to the full limit and forgets the email, so the
              // next 13000 failure starts fresh.
              mWrongPasswordAttemptsText.setVisibility(View.GONE);
              sLoginWrongPasswordAttempts = MAX_INCORRECT_PASSWORD_ATTEMPT;
              sLoginEmailWrongPasswordAttempts="";
         }
    }

    /**
     * This class is for observing the changes in the email and password fields.
     */
    class LoginTextWatcher implements TextWatcher {

        private LoginTextWatcher() {
        }

        @Override
        public void afterTextChanged(final Editable arg0) {
            return;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            return;
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Re-evaluates the login button on every edit in either field. The before and after
            // callbacks do nothing.
            LoginFragment.this.enableLoginButton();
        }
    }
}
