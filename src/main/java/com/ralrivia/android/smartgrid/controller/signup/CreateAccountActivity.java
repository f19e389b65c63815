/*
 * Runs a three-step sign-up wizard (member details, location, email verification) in a ViewPager
 * with paging turned off, so steps change through nextPage and backPage. The page fragments write
 * into a shared Account model through the CreateAccountWizard methods, and that model is kept
 * across recreation in the saved-instance bundle. On creation a client-token request starts on a
 * background thread. Replies from the store arrive in the onEventMainThread handlers, which chain
 * the state/country request and turn account-creation failures into dialogs. Cancelling from the
 * first or last step asks for confirmation, then logs out if needed and returns to the login
 * screen.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountCheckFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.AccountBrand;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.request.model.Account;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.progressbar.SegmentedProgressBarView;
import com.ralrivia.android.smartgrid.view.viewpager.WhirlpoolViewPager;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

/**
 * The create account wizard activity displayed when creating a new user account.
 */
public class CreateAccountActivity extends WhirlpoolActivity implements CreateAccountWizard, WhirlpoolAlertDialogFragment.DialogResultCallbacks {

    /**
     * Bundle key under which mAccount is written in onSaveInstanceState and read back in onCreate.
     */
    private static final String ACCOUNT = "CreateAccountActivity.Account";
    /**
     * Created in initView. Its current page is the route by which the activity forwards button
     * presses and setup calls to the page fragments.
     */
    public AccountWizardPagerAdapter mPagerAdapter;
    /**
     * Both cancel dialogs use this one tag. onDialogPositiveResult does not tell them apart, so
     * confirming either one leaves the wizard.
     */
    private static final String TAG_ALERT_DIALOG = "TAG_ALERT_DIALOG";
    public static final String SIGN_UP = "Sign Up";
    public static final String SIGN_UP_CLOSE = "Sign Up_Close";
    private static final String SIGNUP_CLOSE = "Signup_Close";
    private static final String TAG_CREATE_ACCOUNT_ERROR_DIALOG = "TAG_CREATE_ACCOUNT_ERROR_DIALOG";
    /**
     * Request object that createAccountRequest builds from the member data and hands to the store.
     */
    private AccountWCloud accountNew;

    @InjectView(R.id.activity_create_account_progress_bar)
    protected SegmentedProgressBarView mCreateAccountProgressBar;
    @InjectView(R.id.activity_create_account_pager)
    protected WhirlpoolViewPager mCreateAccountWizardPager;
    @InjectView(R.id.layout_pager_control_buttons_container)
    protected RelativeLayout mPagerControlButtonsContainer;
    @InjectView(R.id.layout_pager_control_buttons_back_button)
    protected Button mBackButton;
    @InjectView(R.id.layout_pager_control_buttons_next_button)
    protected Button mNextButton;

    /**
     * Shared wizard model filled in by the pages through the setters below. Its member and
     * location stay null until the matching pages set them.
     */
    protected Account mAccount;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(this, "Create Account");
        setContentView(R.layout.activity_create_account);
        ButterKnife.inject(this);
        // On recreation the saved Account is restored so entered data survives; otherwise a fresh
        // model starts the wizard.
        if (savedInstanceState != null) {
            mAccount = (Account) savedInstanceState.getSerializable(ACCOUNT);
        } else {
            mAccount = new Account();
        }
        // initView reads the injected views, so ButterKnife.inject must run before it.
        initView();
        // With no connection the activity calls finish. The lines after this branch still run on
        // the finishing instance.
        if (ConnectivityUtils.isConnectedToInternet()) {
            // The token request runs on the thread pool. Success comes back as
            // RequestClientTokenSuccessMessage, which then triggers getStateCountry.
            new getClientAccessToken().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Toast.makeText(CreateAccountActivity.this, R.string.please_check_internet, Toast.LENGTH_SHORT).show();
            finish();
        }
        // Swiping between steps is turned off, so this class moves the pager only with
        // setCurrentItem in nextPage and backPage.
        mCreateAccountWizardPager.setPagingEnabled(false);
        // The brand is set even after a restored Account is read, so it is applied again on every
        // creation.
        AccountBrand mcha = new AccountBrand("whirlpool");
        mAccount.setAccountBrand(mcha);
        AnalyticsHelper.trackScreen(this, "SignUp");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ACCOUNT, mAccount);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackButtonClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The system back key goes straight to backPage. It skips the current page's
     * onBackButtonClick, which the toolbar home item and the on-screen back button go through.
     */
    @Override
    public void onBackPressed() {
        System.out.println("PPPPPPPPPPPPPP");
        backPage();
    }

    /**
     * Delegates to the current page, which decides whether to call backPage. It does nothing until
     * the adapter has reported a primary page.
     */
    @OnClick(R.id.layout_pager_control_buttons_back_button)
    protected void onBackButtonClick() {
        if (mPagerAdapter != null) {
            CreateAccountPageFragment currentPage = mPagerAdapter.getCurrentPage();
            if (currentPage != null) {
                currentPage.onBackButtonClick();
            }
        }
    }

    @Override
    public void backPage() {
        // The first and last steps show a confirmation dialog instead of moving. The middle step
        // goes back one, for example from index 1 to 0.
        AccountWizardPageType accountWizardPageType = AccountWizardPageType.enumForIndex(mCreateAccountWizardPager.getCurrentItem());
        if (accountWizardPageType == AccountWizardPageType.CREATE_MEMBER) {
            displayCancelAccountCreationDialog();
        } else if (accountWizardPageType == AccountWizardPageType.CREATE_EMAILVERIFY) {
            displayCancelEmailVerificationDialog();
        } else {
            int item = mCreateAccountWizardPager.getCurrentItem() - 1;
            mCreateAccountWizardPager.setCurrentItem(item);
        }
    }

    @OnClick(R.id.layout_pager_control_buttons_next_button)
    protected void onNextButtonClick() {
        CreateAccountPageFragment currentPage = mPagerAdapter.getCurrentPage();
        if (currentPage != null) {
            currentPage.onNextButtonClick();
        }
    }

    private void initView() {
        // The progress bar maximum is the number of steps (three), which matches the adapter's
        // count.
        int wizardPageCount = AccountWizardPageType.values().length;
        mCreateAccountProgressBar.setMax(wizardPageCount);
        mPagerAdapter = new AccountWizardPagerAdapter(getSupportFragmentManager());
        mCreateAccountWizardPager.setAdapter(mPagerAdapter);
        // The limit equals the page count, so every step fragment stays alive and keeps its state
        // while the user moves between steps.
        mCreateAccountWizardPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mCreateAccountWizardPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                updateUI();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // Called once directly because onPageSelected does not fire for the page shown first.
        updateUI();
    }

    /**
     * Clears the chosen energy provider when a utility id is present and the stored postal code
     * equals the given one. With no location yet, it does nothing.
     */
    @Override
    public void handlePostalCodeUpdate(final String postalCode) {
        if (getLocation() == null) {
            return;
        }
        if (hasUtilityId() && getLocation().getPostalCode().equals(postalCode)) {
            setEnergyProvider(null);
        }
    }

    private void updateUI() {
        // Progress is one-based: index 0 fills one of the three segments, and index 2 fills all
        // three.
        setProgressBarProgress(mCreateAccountWizardPager.getCurrentItem());
        setActionBarTitle(true);
        mPagerControlButtonsContainer.setVisibility(View.VISIBLE);
        // mCurrentPage may still be null here, before the pager has called setPrimaryItem; in that
        // case the page setup is skipped.
        CreateAccountPageFragment currentPage = mPagerAdapter.getCurrentPage();
        if (currentPage != null) {
            currentPage.setupWizardStep();
        }
    }

    private void setProgressBarProgress(final int currentItem) {
        mCreateAccountProgressBar.setVisibility(View.VISIBLE);
        int progressValue = currentItem + 1;
        mCreateAccountProgressBar.setProgress(progressValue);
    }

    private void displayCreateAccountErrorDialog(@StringRes final int errorMessageResourceId) {
        new WhirlpoolAlertDialogFragment.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(errorMessageResourceId)
                .setNeutralButtonTitle(R.string.ok)
                .build()
                .show(getSupportFragmentManager(), TAG_CREATE_ACCOUNT_ERROR_DIALOG);
    }

    /**
     * If show throws, the stack trace is printed and no dialog appears.
     */
    private void displayCancelAccountCreationDialog() {
        WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(this)
                .setTitle(R.string.cancel_account_creation)
                .setMessage(R.string.account_creation_cancel)
                .setPositiveButtonTitle(R.string.cycle_cancel_yes)
                .setNegativeButtonTitle(R.string.cycle_cancel_no)
                .build();
        try{
         dialog.show(getSupportFragmentManager(), TAG_ALERT_DIALOG);
       }
        catch (Exception exception){
         exception.printStackTrace();
       }
    }

    private void displayCancelEmailVerificationDialog() {
        WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(this)
                .setTitle(R.string.cancel_account_email_verfication)
                .setMessage(R.string.account_creation_cancel_email_verification)
                .setPositiveButtonTitle(R.string.cancel_creation)
                .setNegativeButtonTitle(R.string.continue_creation)
                .build();
        try{
            dialog.show(getSupportFragmentManager(), TAG_ALERT_DIALOG);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }


    /**
     * Handles confirmation from either cancel dialog. It logs out of the cloud session when online
     * and logged in, stops the verification page's static timer, logs the close event and returns
     * to login.
     */
    @Override
    public void onDialogPositiveResult() {
        if (ConnectivityUtils.isConnectedToInternet() && isUserLoggedIn) {
            mMercuryStore.logoutWCloud();
        }

        if (CreateAccountEmailVerificationFragment.timer != null) {
            CreateAccountEmailVerificationFragment.timer.cancel();
        }
        AnalyticsHelper.logEvent(SIGN_UP, SIGN_UP_CLOSE, SIGN_UP, SIGNUP_CLOSE);
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    @Override
    public void onDialogNegativeResult() {
    }

    @Override
    public void onDialogNeutralResult() {
    }

    @Override
    public AccountWizardPageType getCurrentPageType() {
        return AccountWizardPageType.enumForIndex(mCreateAccountWizardPager.getCurrentItem());
    }

    /**
     * The text stays white in both states; the disabled look comes only from the alpha dropping to
     * 0.5.
     */
    @Override
    public void setNextButtonEnabled(final boolean enabled) {
        mNextButton.setEnabled(enabled);
        mNextButton.setTextColor(getResources().getColor(R.color.white));
        if (enabled) {
            mNextButton.setAlpha(1.0f);
        } else {
            mNextButton.setAlpha(0.5f);
        }
    }

    @Override
    public void setBackButtonEnabled(final boolean enabled) {
        mBackButton.setEnabled(enabled);
        mBackButton.setTextColor(getResources().getColor(R.color.white));
        if (enabled) {
            mBackButton.setAlpha(1.0f);
        } else {
            mBackButton.setAlpha(0.5f);
        }
    }

    /**
     * Does nothing on the email-verification step, so the last step cannot advance. Moving from
     * index 1 to 2 also calls setActionBarTitle(false).
     */
    @Override
    public void nextPage() {
        int currentPage = mCreateAccountWizardPager.getCurrentItem();

        if (AccountWizardPageType.enumForIndex(currentPage) == AccountWizardPageType.CREATE_EMAILVERIFY) {
            return;
        } else {
            currentPage = currentPage + 1;
            mCreateAccountWizardPager.setCurrentItem(currentPage);
            // The literal 2 equals the CREATE_EMAILVERIFY index.
            if (currentPage == 2) {
                setActionBarTitle(false);
            }

        }
    }

    @Override
    public void setMember(final Member member) {
        mAccount.setMember(member);
    }

    /**
     * Ignored while no member exists, so setMember has to be called first.
     */
    @Override
    public void addMemberMobileNumber(final String mobilePhone) {
        Member member = mAccount.getMember();
        if (member != null) {
            member.setMobilePhone1(mobilePhone);
            mAccount.setMember(member);
        }
    }

    @Override
    public void addMemberLanguage(final String language) {
        Member member = mAccount.getMember();
        if (member != null) {
            member.setLanguage(language);
            mAccount.setMember(member);
        }
    }

    @Override
    public String getPostalCode() {
        LocationClass location = mAccount.getLocation();
        if (location != null) {
            return location.getPostalCode();
        }
        return null;
    }

    @Override
    public String getUtilityId() {
        LocationClass location = getLocation();
        if (location == null) {
            return null;
        }
        return location.getUtilityId();
    }

    /**
     * Precondition: a location must already be stored, because the result of
     * mAccount.getLocation() is used directly.
     */
    @Override
    public void setEnergyProvider(final EnergyProvider energyProvider) {
        LocationClass location = mAccount.getLocation();
        location.setEnergyProvider(energyProvider);
    }

    private LocationClass getLocation() {
        return mAccount.getLocation();
    }

    @Override
    public void setLocation(final LocationClass location) {

        LocationClass existingLocation = mAccount.getLocation();

        // When the new location has the same postal code as the stored one, the energy provider
        // chosen before is carried over. A different code keeps the new location's own provider.
        if (existingLocation != null && existingLocation.getPostalCode().equals(location.getPostalCode())) {
            location.setEnergyProvider(existingLocation.getEnergyProvider());
        }

        mAccount.setLocation(location);

    }


    /**
     * True only for a non-empty utility id; a null location or null id gives false.
     */
    @Override
    public boolean hasUtilityId() {
        return !TextUtils.isEmpty(getUtilityId());
    }

    /**
     * Reads every field from the stored member, so a member must be set. A failed creation comes
     * back as CreateAccountFailureMessage.
     */
    @Override
    public void createAccountRequest() {
        accountNew = new AccountWCloud();
        accountNew.setLanguageId(1);
        // getISO3Language returns three-letter codes. The French code "fra" is sent as "fre".
        String lang = Locale.getDefault().getISO3Language();
        if (lang.equals("fra") || lang.equals("fre"))
            lang  = "fre";
        accountNew.setLanguageCode(lang);
        accountNew.setFirstName(mAccount.getMember().getFirstName());
        accountNew.setLastName(mAccount.getMember().getLastName());
        accountNew.setEmail(mAccount.getMember().getmEmail());
        accountNew.setPassword(mAccount.getMember().getPassword());
        accountNew.setPhoneNo(mAccount.getMember().getMobilePhone1());
        mMercuryStore.createAccountWCloud(accountNew);
    }

    @Override
    public String getActionBarTitle() {
        // Before injection the pager is null, so the superclass title is used. After that the
        // title comes from the current step, which is R.string.sign_up for all three steps.
        if (mCreateAccountWizardPager == null) {
            return super.getActionBarTitle();
        }
        AccountWizardPageType pageType = AccountWizardPageType.enumForIndex(mCreateAccountWizardPager.getCurrentItem());
        String stepTitle = getString(pageType.getTitleResId());
        if (!TextUtils.isEmpty(stepTitle)) {
            return stepTitle;
        }
        return super.getActionBarTitle();
    }

    /**
     * Builds one fragment per AccountWizardPageType and remembers the page the pager treats as
     * primary.
     */
    protected class AccountWizardPagerAdapter extends FragmentStatePagerAdapter {

        private CreateAccountPageFragment mCurrentPage;

        AccountWizardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast requires every page fragment to be a CreateAccountPageFragment.
            mCurrentPage = (CreateAccountPageFragment) object;
        }

        @Override
        public Fragment getItem(final int position) {

            // The pager position becomes a page type through the matching enum index.
            AccountWizardPageType accountWizardPageType =
                    AccountWizardPageType.enumForIndex(position);
            switch (accountWizardPageType) {
                case CREATE_MEMBER:
                    return CreateMemberFragment.newInstance();

                case CREATE_LOCATION:
                    return CreateLocationFragment.newInstance();

                case CREATE_EMAILVERIFY:
                    return CreateAccountEmailVerificationFragment.newInstance();

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return AccountWizardPageType.values().length;
        }

        public CreateAccountPageFragment getCurrentPage() {
            return mCurrentPage;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes a notifyDataSetChanged call recreate the pages instead of
            // reusing the existing fragments.
            return POSITION_NONE;
        }
    }

    /**
     * Step order comes from mIndex, which enumForIndex, the pager position and the literal in
     * nextPage all rely on.
     */
    public enum AccountWizardPageType {
        CREATE_MEMBER(0, R.string.sign_up),
        CREATE_LOCATION(1, R.string.sign_up),
        CREATE_EMAILVERIFY(2, R.string.sign_up);

        private int mIndex;
        private int mTitleResId;

        AccountWizardPageType(final int index, final int titleResId) {
            mIndex = index;
            mTitleResId = titleResId;
        }

        /**
         * Linear search over the constants. An index that matches no constant, for example -1,
         * returns null.
         */
        public static AccountWizardPageType enumForIndex(final int index) {
            for (AccountWizardPageType type : AccountWizardPageType.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return null;
        }

        public final int getIndex() {
            return mIndex;
        }

        public final int getTitleResId() {
            return mTitleResId;
        }
    }

    /**
     * Shared connectivity and authentication handling goes first. Then an empty message shows the
     * generic error, code "1024" the duplicate-username error, and a message starting like
     * R.string.mobile_no_invalid the mobile-number error. Anything else falls through to the
     * generic error.
     */
    public void onEventMainThread(CreateAccountFailureMessage message) {
        dismissProgressDialog();
        AnalyticsHelper.logEvent("Sign Up Failed", "Account", "button_pressed", "sign_up_new_user");
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            if (message.getErrorResponseList() != null) {
                if (message.getErrorResponseList().getMessage() == null || message.getErrorResponseList().getMessage().isEmpty()) {
                    displayCreateAccountErrorDialog(R.string.create_account_error);
                    return;
                } else if (message.getErrorResponseList().getmCode().equalsIgnoreCase("1024")) {
                    displayCreateAccountErrorDialog(R.string.duplicate_username_error);
                    return;
                } else if (message.getErrorResponseList().getMessage().startsWith(getString(R.string.mobile_no_invalid).substring(0, getString(R.string.mobile_no_invalid).length() - 5))) {
                    displayCreateAccountErrorDialog(R.string.mobile_no_invalid);
                    return;

                }
            }
            displayCreateAccountErrorDialog(R.string.create_account_error);
        }
    }

    /**
     * After the cloud logout succeeds, the store's local logout follows.
     */
    public void onEventMainThread(LogoutSuccessMessage message) {
        mMercuryStore.logout();
    }

    public void onEventMainThread(LogoutFailureMessage message) {
        Toast.makeText(CreateAccountActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
    }

    /**
     * Calls requestClientToken off the main thread. The result arrives as an event, not through
     * onPostExecute.
     */
    public class getClientAccessToken extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            mMercuryStore.requestClientToken();
            return null;

        }
    }

    /**
     * A failed pre-creation check is always shown as the duplicate-username error.
     */
    public void onEventMainThread(CreateAccountCheckFailureMessage message) {
        dismissProgressDialog();
        displayCreateAccountErrorDialog(R.string.duplicate_username_error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global flag is a string, set to "true" on every resume of this screen.
        SmartConstants.fromResumecreateLoction = "true";
    }

    /**
     * Opts this activity in to event delivery, which the onEventMainThread handlers depend on.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Second link of the startup chain: once the client token arrives, the state/country data is
     * requested.
     */
    public void onEventMainThread(RequestClientTokenSuccessMessage message) {
        mMercuryStore.getStateCountry();
    }
}
