package com.ralrivia.android.smartgrid.controller.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AccountUnverifiedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetUserDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartwp.R;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The fragment that shows how to activate email verification via another email
 *
 */
public class CreateAccountEmailVerificationFragment extends CreateAccountPageFragment
{

    /**
     * Fragment bundle constants.
     */
    public static final String ARG_UNITED_STATES = "EmailVerificationFragment.loc";

    /**
     * The check is counter > limit, so polling gives up on the 51st unverified answer, not the
     * 50th.
     */
    private static final int MAX_POLLING_ATTEMPTS = 50;

    @InjectView(R.id.fragment_email_verification_instructions_textview)
    protected TextView mInstructionsTextView;

    @InjectView(R.id.fragment_email_verification_account_active_layout)
    protected RelativeLayout mAccountActiveLayout;

    @InjectView(R.id.fragment_email_verification_account_pending_layout)
    protected LinearLayout mAccountPendingLayout;

    @Inject
    protected AccountManager mAccountManager;

    @Inject
    protected TokenManager mTokenManager;

    private int mPollingCounter;

   /**
    * Static, so every instance of this fragment shares one timer. A java.util.Timer cannot be
    * scheduled again after cancel(), and later schedule calls throw IllegalStateException. That is
    * why fetchAmazonDetails replaces a cancelled timer.
    */
   public static Timer timer = new Timer();

    /**
     * Replaced by a new task on every fetchAmazonDetails call.
     */
    TimerTask doAsynchronousTask;

    /**
     * Bound to the Looper of the thread that constructs the fragment. Timer tasks post through it
     * so that loadAccount runs on that thread rather than on the timer thread.
     */
    final Handler handler = new Handler ();

    /**
     * Becomes true only once the account status is seen as active. shouldEnableButton returns it,
     * so the wizard's Next stays disabled until then.
     */
    private boolean nextButtonValidater = false;

    public static CreateAccountEmailVerificationFragment newInstance()
    {

        CreateAccountEmailVerificationFragment fragment = new CreateAccountEmailVerificationFragment();

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_email_verification, container, false);

        ButterKnife.inject(this, view);

        initOnCreateView();


        return view;

    }

    @Override
    public void onDestroyView()
    {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Runs from onCreateView and again whenever setMenuVisibility(true) is called, so polling can
     * be started more than once. The counter restarts at zero each time.
     */
    private void initOnCreateView() {
        setupInstructions();


        // If the account ID is set in the live store, then we have a token
        if (mMercuryStore.getAccountId() != 0 )
        {
            // TODO: Find a better way to listen for the account id
            fetchAmazonDetails();
        }

        mPollingCounter = 0;

    }

    private void setupInstructions()
    {
        Member primaryMember = mMercuryStore.getPrimaryMember();

        if ( primaryMember != null )
        {
            String instructions = getString(R.string.email_verification_instructions,primaryMember.getFirstName(),primaryMember.getUsername());

            mInstructionsTextView.setText(instructions);
        }

    }


    /**
     * Event that resend e-mail was successful
     * @param message
     */
    public void onEvent(ResendEmailVerificationSuccessMessage message )
    {
        Member primaryMember = mMercuryStore.getPrimaryMember();

        if ( primaryMember != null ) {
            Toast.makeText(getActivity(), getString(R.string.email_resent, primaryMember.getUsername()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event that resend e-mail was failed
     * @param message
     */
    public void onEvent(ResendEmailVerificationFailureMessage message)
    {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.resend_email_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEventMainThread(LogoutSuccessMessage message)
    {

        mMercuryStore.logout();
    }

    @Override
    public void onEventMainThread(LogoutFailureMessage message)
    {
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }


    ///////////////////////// EVENTS TO HANDLE SUCCESSFUL ACCOUNT ACTIVATION

    /**
     * Listen for a message which tells us signup email has NOT been verified
     */
    public void onEvent( AccountUnverifiedMessage message )
    {
        // Give up polling after too many unverified answers

        mPollingCounter++;
        // Logging out, finishing the activity and cancelling the shared timer together end the
        // verification wait.
        if ( mPollingCounter > MAX_POLLING_ATTEMPTS )
        {
            mMercuryStore.logoutWCloud();
            getActivity().finish();
            if (timer != null) {
                timer.cancel();
            }
        }

    }


    /***
     * Listen for a change of account details event  to see if account has been verified
     *
     * @param message account WS was successful i.e. we are authenticated
     */
    public void onEventMainThread(GetAccountSuccessMessage message)
    {
        if(mMercuryStore.getPrimaryMember() != null) {
           System.out.println("Commented");
        }

        toggleViewsForSuccessfulEmailVerification();
    }

    /**
     * Listen for the default location updated event
     *
     */
    public void onEvent( DefaultLocationUpdatedMessage message )
    {
        toggleViewsForSuccessfulEmailVerification();
    }

    /**
     * Called from both the account and default-location events. A status id of 1 is the only value
     * treated as verified.
     */
    private void toggleViewsForSuccessfulEmailVerification()
    {
        if ( mAccountManager != null && mAccountManager.getStatusId() == 1 )
        {
            mAccountActiveLayout.setVisibility(View.VISIBLE);
            mAccountPendingLayout.setVisibility(View.GONE);
            // Enables Next through shouldEnableButton. Cancelling the timer stops the 5-second
            // loadAccount polling.
            nextButtonValidater = true;
            if (timer != null) {
                timer.cancel();
            }

        }
    }


    /**
     * Go to the dashboard
     *
     */
    @OnClick(R.id.fragment_email_verification_view_dashboard_button)
    public void onViewDashboardClicked()
    {
        Intent myIntent = DashboardActivity.newIntent(getActivity());
        // DashboardActivity has to read this exact key string for the flag to take effect.
        myIntent.putExtra("singup", true);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(myIntent);
    }


    /**
     * Resend the e-mail
     *
     */
    @OnClick(R.id.fragment_email_verification_resend_button)
    public void onResendClicked()
    {
        // let's make sure we have a token first for the post request

        mMercuryStore.requestClientToken();
    }

    /**
     * Log out of the current account
     *
     */
    @OnClick(R.id.fragment_email_verification_logout_button)
    public void onLogoutClicked()
    {
        // Cancelling the static timer means any later fetchAmazonDetails in this process gets
        // IllegalStateException and replaces the timer with a new one.
        mMercuryStore.logoutWCloud();
        if(timer != null){
            timer.cancel();
        }
        startActivity(LoginActivity.newIntent(getActivity()));
    }


    public void onEventMainThread( RequestMemberTokenSuccessMessage message )
    {
        fetchAmazonDetails();
    }



    /**
     * Reloads the account for the stored id every 5000 ms, with the first run immediately. The
     * TimerTask runs on the timer thread, so it only posts to the handler.
     */
    protected void fetchAmazonDetails()
    {
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {


                        if (mMercuryStore != null){
                            mMercuryStore.loadAccount(mMercuryStore.getAccountId());
                        }


                    }
                });
            }
        };

        try {
            timer.schedule(doAsynchronousTask, 0, 5000); //execute in every 5 sec
        } catch (IllegalStateException e) {
            // A cancelled timer cannot be scheduled again, so replace the shared timer.
            Timber.e(e, "Exception scheduling account polling");
            timer = new Timer();
            timer.schedule(doAsynchronousTask, 0, 5000); //execute in every 5 sec
        }
    }



    public void onEventMainThread( GetUserDetailsSuccessMessage message )
    {
            // Status id 1 matches the active check in toggleViewsForSuccessfulEmailVerification.
            // This handler only stops the timer and does not switch the views.
            if(message.getStatusId() == 1 && timer != null){
                timer.cancel();
            }

    }


    @Override
    public void onNextButtonClick()
    {
        // Next behaves exactly like the dashboard button.
        onViewDashboardClicked();
    }

    @Override
    protected boolean shouldEnableButton() {

        return nextButtonValidater;
    }

    @Override
    public void onBackButtonClick()
    {
        mCreateAccountWizard.backPage();
    }

    @Override
    protected CreateAccountActivity.AccountWizardPageType getPageType() {

        return CreateAccountActivity.AccountWizardPageType.CREATE_EMAILVERIFY;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        // Re-initialise the page whenever it becomes visible
        if(visible){
            // Repeating the init lets polling start if the account id became nonzero after
            // onCreateView ran.
            initOnCreateView();
        }
    }

    @Override
    public void onEventMainThread(NewTermsAgreementMessage message)
    {

    }

    @Override
    public void onEventMainThread(NewPrivacyPolicyMessage message)
    {

    }

    public void onEventMainThread(RequestClientTokenSuccessMessage message)
    {

    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
