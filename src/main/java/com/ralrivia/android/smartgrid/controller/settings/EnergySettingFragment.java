/*
 * Settings screen where the user turns the energy advisor on for the current location and picks a
 * utility provider and a time-of-use rate plan, then saves. onCreate reads the stored location and
 * puts save and cancel actions on the action bar, and onCreateView binds views and fills the
 * labels from the stored profile. Turning the switch on asks the store to load providers for the
 * postal code; the result comes back as bus events that fill the provider list and a name-to-plans
 * map. Choices return from dialog fragments through onActivityResult. The label setters keep two
 * success flags, and enableSaveTextView recomputes whether saving is allowed after each change.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.signup.EnergyProviderDialogFragment;
import com.ralrivia.android.smartgrid.controller.signup.RatePlanDialogFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistoryFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyProvidersFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyProvidersSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartEnergyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NoEnergyProvidersMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlanItem;
import com.ralrivia.android.smartgrid.util.validator.signup.EnergyProviderFormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

public class EnergySettingFragment extends WhirlpoolFragment {

    /**
     * On an OK result this request code makes onActivityResult unregister push, clear the stored
     * notice data and end the process.
     */
    private static final int REQUEST_ALERT_NOTICE_EOL = 11;
    private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;

    /**
     * Set as target request codes on the two selection dialogs so onActivityResult can tell which
     * dialog returned.
     */
    protected static final int REQUEST_ENERGY_ADVISOR_SELECTION_DIALOG_FRAGMENT = 1;
    protected static final int REQUEST_RATE_PLAN_SELECTION_DIALOG_FRAGMENT = 2;

    protected LocationClass mLocation;
    protected String mPostalCode;
    /**
     * Set only by setEnergyAdvisorText and setRatePlanText, true just when the matching label
     * shows a real name; the save handler needs both to be true.
     */
    protected boolean mEnergyProviderUpdateSucess;
    protected boolean mRatePlanUpdateSucess;
    protected EnergyProvider mSelectedEnergyProvider;
    protected RatePlanItem mSelectedRatePlan;
    protected List<RatePlanItem> ratePlanItems;
    protected List<EnergyProvider> mEnergyProviders;
    /**
     * Keyed by utility name and filled on LoadEnergyProvidersSuccessMessage; if two providers
     * share a name, the later one's plans win.
     */
    HashMap<String, List<RatePlanItem>> mListRatePlans;
    private View.OnClickListener mSaveOnClickListener;
    private View.OnClickListener mCancelOnClickListener;

    @InjectView(R.id.form_energy_advisor_switch)
    protected SwitchCompat mEnergyAdvisorSwitch;

    @InjectView(R.id.form_energy_provider_utility_company_container)
    protected LinearLayout mUtilityCompanyContainer;

    @InjectView(R.id.form_energy_provider_selection_text_view)
    protected TextView mEnergyProviderSelectionTextView;

    @InjectView(R.id.form_time_of_use_rate_plan_selection_text_view)
    protected TextView mTimeOfUseRatePlanSelectionTextView;

    @InjectView(R.id.form_use_of_quality_description_text_view)
    protected TextView mUseOfQualityDesc;

    protected static final String TAG_ENERGY_ADVISOR_SELECTION_DIALOG =
            "EnergySettingsFragment.EnergyAdvisorSelectionDialog";


    private EnergyProviderFormValidator mEnergyProviderFormValidator;

    public static Fragment newInstance() {
        return new EnergySettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no current location, mPostalCode stays null and enableSaveTextView returns
        // early on every call.
        mLocation = mMercuryStore.getCurrentLocation();
        if (mLocation != null && mLocation.getPostalCode() != null)
            mPostalCode = mLocation.getPostalCode();

        mEnergyProviders = new ArrayList<>();
        ratePlanItems = new ArrayList<>();
        mListRatePlans = new HashMap<>();
        mMercuryStore.loadSmartEnergyRateInformation(mLocation);

        mCancelOnClickListener = view -> getActivity().finish();
        // When the validator or either flag fails, the click does nothing and shows no message. If
        // locationFromForm finds no difference it returns null, so the store update is skipped but
        // the screen still moves to the dashboard.
        mSaveOnClickListener = view -> {
            if (validateEnergyFormData() && mEnergyProviderUpdateSucess && mRatePlanUpdateSucess) {
                LocationClass location = locationFromForm();
                if (null != location) {
                    mMercuryStore.updateLocation(location);
                }
                AnalyticsHelper.logEvent(
                    "EnergySettingFragment",
                    "Energy",
                    "button_pressed",
                    "Rate Plan Information Saved");
                showProgressDialog(R.string.saving);
                startActivity(new Intent(getActivity(), DashboardActivity.class));
                getActivity().finish();
            }
        };

        setupActionBarEditMode(R.string.energy_setting, R.string.save,
                mCancelOnClickListener, mSaveOnClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_energy_provider, container, false);
        // Injection must come first because every setup call below dereferences the injected
        // fields.
        ButterKnife.inject(this, rootView);
        setupFAQLearnMore();
        setupUI();
        setupValidators(rootView);
        // Runs after setupValidators because before that the validator is null and the method
        // returns without touching the save action.
        enableSaveTextView();
       AnalyticsHelper.trackScreen(getActivity(), "Energy Setting");
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every non-OK result is dropped, including the end-of-life alert's.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == REQUEST_ENERGY_ADVISOR_SELECTION_DIALOG_FRAGMENT) {
            mSelectedEnergyProvider = (EnergyProvider) data.getSerializableExtra(
                    "EnergyProviderDialogFragment.EnergyProvider");
            // Besides the provider label, this redraws the rate-plan label and leaves
            // mRatePlanUpdateSucess false until setRatePlanText runs again.
            setEnergyAdvisorText(mSelectedEnergyProvider);
        }

        if (requestCode == REQUEST_RATE_PLAN_SELECTION_DIALOG_FRAGMENT) {
            mSelectedRatePlan =
                    (RatePlanItem) data.getSerializableExtra("RatePlanDialogFragment.RatePlans");
            setRatePlanText(mSelectedRatePlan);
            enableSaveTextView();
        }
        if(requestCode==REQUEST_ALERT_NOTICE_EOL){
            // Clears the push registration and the stored notice state first, so the next start
            // does not show the notice again.
            mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
            mPreferenceManager.setWPNoticeID(null);
            mPreferenceManager.setWPNoticeDetailsData(null);
            mPreferenceManager.setEOLMessage(false);
            getActivity().finish();
            // finish is followed by killing this process, so nothing after these calls runs.
            android.os.Process.killProcess(android.os.Process.myPid());

        }
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceSuccessMessage message) {
        // Logout proceeds whether unregistering the device succeeded or failed.
        mMercuryStore.logoutWCloud();
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceFailureMessage message) {
        mMercuryStore.logoutWCloud();
    }

    public void onEvent(LoadEnergyProvidersSuccessMessage message) {
        // Replaces the list with the store's providers for the postal code; the loop then builds
        // mListRatePlans. For example, providers A and B give two keys, each holding that
        // provider's plans.
        mEnergyProviders = mMercuryStore.getEnergyProviders(mPostalCode);
        for (int i = 0; i < mEnergyProviders.size(); i++) {
            mListRatePlans.put(mEnergyProviders.get(i).getUtilityName(),
                    mEnergyProviders.get(i).getRatePlans());
        }
        dismissProgressDialog();
        updateEnergyProvidersContainer();
    }

    public void onEvent(LoadSmartEnergyFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Unchecking the switch fires the injected change listener, which hides the provider
     * container.
     */
    public void onEvent(NoEnergyProvidersMessage message) {
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.no_energy_providers_found, Toast.LENGTH_SHORT).show();
        mEnergyProviderUpdateSucess = false;
        mRatePlanUpdateSucess = false;
        mEnergyAdvisorSwitch.setChecked(false);
    }

    /**
     * Same reset as for no providers, but the activity also closes. The generic toast shows only
     * when handleConnectivityOrAuthenticationFailure returns false.
     */
    public void onEvent(LoadEnergyHistoryFailureMessage message) {
        dismissProgressDialog();
        mEnergyProviderUpdateSucess = false;
        mRatePlanUpdateSucess = false;
        mEnergyAdvisorSwitch.setChecked(false);
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.unable_to_load_providers,
                    Toast.LENGTH_SHORT).show();
        }
        getActivity().finish();
    }

    public void onEvent(LoadEnergyProvidersFailureMessage message) {
        dismissProgressDialog();
        mEnergyProviderUpdateSucess = false;
        mRatePlanUpdateSucess = false;
        mEnergyAdvisorSwitch.setChecked(false);
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.unable_to_load_providers,
                    Toast.LENGTH_SHORT).show();
        }
        getActivity().finish();
    }

    public void onEvent(DeleteAccountSuccessMessage message) {
        dismissProgressDialog();
        startActivity(LoginActivity.newIntent(getActivity()));
        makeToast(R.string.account_deleted_confirmation_text);
    }

    @Override
    public void onEventMainThread(LogoutSuccessMessage message) {
        mMercuryStore.logout();
    }

    @Override
    public void onEventMainThread(LogoutFailureMessage message) {
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }

    public void onEvent(DeleteAccountFailureMessage message) {
        dismissProgressDialog();
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            showAlertDialog(R.string.error_title, R.string.account_delete_failure_text);
        }

    }

    @OnCheckedChanged(R.id.form_energy_advisor_switch)
    public void onEnergyProviderEnableCheckChanged() {
        if (mEnergyAdvisorSwitch.isChecked()) {
            updateEnergyProviders();
        }

        updateEnergyProvidersContainer();
        AnalyticsHelper.logEvent(
            "EnergySettingFragment",
            "Energy",
            "button_pressed",
            "Energy Advisor Switch");
    }

    @OnClick(R.id.form_energy_provider_selection_text_view)
    public void onEnergyProviderSelectionClick() {
        // The list is empty until a provider load succeeds, so the dialog then has nothing to
        // offer.
        EnergyProviderDialogFragment dialog = EnergyProviderDialogFragment.newInstance(
                mEnergyProviders);
        dialog.setTargetFragment(this, REQUEST_ENERGY_ADVISOR_SELECTION_DIALOG_FRAGMENT);
        dialog.show(getFragmentManager(), TAG_ENERGY_ADVISOR_SELECTION_DIALOG);

    }

    @OnClick(R.id.form_time_of_use_rate_plan_selection_text_view)
    public void onRatePlanSelectionClick() {
        // With a plan already chosen, the plans are looked up by the selected provider's name;
        // otherwise the list that setEnergyAdvisorText took from the provider is used. This dialog
        // shares the provider dialog's tag.
        if (mSelectedRatePlan != null)
            ratePlanItems = mListRatePlans.get(mSelectedEnergyProvider.getUtilityName());
        RatePlanDialogFragment dialog = RatePlanDialogFragment.newInstance(ratePlanItems);
        dialog.setTargetFragment(this, REQUEST_RATE_PLAN_SELECTION_DIALOG_FRAGMENT);
        dialog.show(getFragmentManager(), TAG_ENERGY_ADVISOR_SELECTION_DIALOG);
    }

    private void setupUI() {
        // The change listener is already attached, so if this flips the switch on,
        // onEnergyProviderEnableCheckChanged also starts a provider load.
        if (mLocation != null && mLocation.hasSmartEnergyProfile()) {
            mEnergyAdvisorSwitch.setChecked(true);
            mSelectedEnergyProvider = mLocation.getEnergyProvider();
            mSelectedRatePlan = mLocation.getRatePlans();
        }

        updateEnergyProvidersContainer();
    }

    private void updateEnergyProvidersContainer() {
        boolean enabled = mEnergyAdvisorSwitch.isChecked();
        mUtilityCompanyContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setEnergyAdvisorText(mSelectedEnergyProvider);
        // This order matters: setRatePlanText runs after setEnergyAdvisorText, which cleared the
        // rate-plan flag, and restores it when a named plan is selected.
        setRatePlanText(mSelectedRatePlan);
        enableSaveTextView();
    }

    private void setEnergyAdvisorText(EnergyProvider selectedUtility) {
        String displayMessage = null;
        if (null == selectedUtility) {
            displayMessage = getString(R.string.please_select);
            mEnergyProviderUpdateSucess = false;
        } else if (TextUtils.isEmpty(selectedUtility.getUtilityName())) {
            displayMessage = getString(R.string.please_select);
            mEnergyProviderUpdateSucess = false;
        } else {
            displayMessage = getString(R.string.utility_company_name, selectedUtility.getUtilityName());
            // Reads the field rather than the argument; both callers pass mSelectedEnergyProvider,
            // so they are the same object.
            ratePlanItems = mSelectedEnergyProvider.getRatePlans();
            mEnergyProviderUpdateSucess = true;
        }
        mEnergyProviderSelectionTextView.setText(displayMessage);
        setRatePlanText(mSelectedRatePlan);
        mRatePlanUpdateSucess = false;
    }

    private void setRatePlanText(RatePlanItem selectedRatePlan) {
        String displayMessage = null;
        if (null == selectedRatePlan) {
            displayMessage = getString(R.string.select_rate_plan);
            mRatePlanUpdateSucess = false;
        } else if (TextUtils.isEmpty(selectedRatePlan.getRatePlanName())) {
            mRatePlanUpdateSucess = false;
            displayMessage = getString(R.string.select_rate_plan);
        } else {
            // Rate-plan names reuse the utility_company_name format, which fieldChanged depends on
            // when comparing this label with the stored plan name.
            displayMessage = getString(R.string.utility_company_name, selectedRatePlan.getRatePlanName());
            mRatePlanUpdateSucess = true;
        }
        mTimeOfUseRatePlanSelectionTextView.setText(displayMessage);

    }

    private void updateEnergyProviders() {
        showProgressDialog(R.string.loading, R.string.loading_utility_companies, false);
        mMercuryStore.loadEnergyProviders(mPostalCode);

    }

    private void setupValidators(View rootView) {
        mEnergyProviderFormValidator = new EnergyProviderFormValidator(getActivity(), rootView);
    }

    private void enableSaveTextView() {
        // Calls made before the validator exists or without a location leave the save action in
        // its current state.
        if (null == mEnergyProviderFormValidator || null == mLocation) {
            Timber.e("null validators");
            return;
        }
        boolean enableSave = true;
        // Example: stored profile on with provider A and user picks B makes the first two clauses
        // true. A stored profile that is off while the switch is on makes only the last clause
        // true.
        boolean changed =
                (mLocation.hasSmartEnergyProfile()
                        && null != mLocation.getEnergyProvider()
                        && !mLocation.getEnergyProvider().equals(mSelectedEnergyProvider))
                        || (mLocation.hasSmartEnergyProfile()
                        && null != mSelectedEnergyProvider
                        && !mSelectedEnergyProvider.equals(mLocation.getEnergyProvider()))
                        || (mLocation.hasSmartEnergyProfile() != mEnergyAdvisorSwitch.isChecked());

        boolean formValid = mEnergyProviderFormValidator.shouldEnableButton(mSelectedEnergyProvider, mEnergyProviders,
                mSelectedRatePlan, ratePlanItems);

        // Trace with stored plan "P": if nothing is selected or "P" is reselected, save needs
        // changed and formValid. A different plan name falls through with enableSave true. With no
        // stored plan, save needs both changed and formValid.
        if (mLocation.getRatePlanName() != null) {
            // A newly picked rate plan always enables saving
            if (mSelectedRatePlan == null || mSelectedRatePlan.getRatePlanName().equals(mLocation.getRatePlanName())) {
                enableEditModePositiveAction(changed && formValid);
                return;
            }
        } else if (!changed || !formValid) {
            enableSave = false;
        }
        enableEditModePositiveAction(enableSave);


    }

    private boolean validateEnergyFormData() {
        // Uses the same four inputs as shouldEnableButton, through the validator's validateForm.
        boolean valid = mEnergyProviderFormValidator.validateForm(mSelectedEnergyProvider, mEnergyProviders,
                mSelectedRatePlan, ratePlanItems);
        if (!valid) {
            Timber.d("invalid - validator " + mEnergyProviderFormValidator + " failed");

            return false;
        }
        return true;
    }

    private void setupFAQLearnMore() {

        // Looks for the literal "FAQ" and the localized "More" string inside the description text.
        String linkifyValue = getString(R.string.use_of_quality_description);
        String faqMore = getString(R.string.More);
        String faq = "FAQ";
        int subStringFAQStart = linkifyValue.indexOf(faq);
        int subStringFAQEnd = linkifyValue.indexOf(faqMore);

        mUseOfQualityDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mUseOfQualityDesc.setText(linkifyValue, TextView.BufferType.SPANNABLE);
        mUseOfQualityDesc.setLinkTextColor(
                getResources().getColor(R.color.branding_color_primary));

        // The cast works because the text was set with BufferType.SPANNABLE.
        Spannable spans = (Spannable) mUseOfQualityDesc.getText();

        ClickableSpan clickableSpan_more = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A tap on the span opens the FAQ screen; LinkMovementMethod, set above, is what
                // delivers taps to spans.
                Intent intent = new Intent(getActivity(), FAQActivity.class);
                startActivity(intent);
            }
        };



        // The span runs from the start of "FAQ" to four characters past the start of the "More"
        // text. For example, with "FAQ" at 10 and "More" at 30, it covers 10 to 34.
        if (subStringFAQStart >= 0 && (subStringFAQEnd + 4) >= 0) {

            spans.setSpan(clickableSpan_more, subStringFAQStart, subStringFAQEnd + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Sets the description plus the link phrase. The phrase is compiled as a regex pattern for
     * Linkify, so any regex characters in it change what matches.
     */
    private void setupDisclaimerLink() {
        String tncText = getString(R.string.energy_advisor_description) + " ";
        String tncLinkText = getString(R.string.faq_learn_more);
        String linkifyPartialValue = tncText + tncLinkText;
        mUseOfQualityDesc.setText(linkifyPartialValue);
        mUseOfQualityDesc.setLinkTextColor(getResources().getColor(R.color.branding_color_primary));
        Pattern pattern = Pattern.compile(tncLinkText);
        Linkify.addLinks(mUseOfQualityDesc, pattern, null, null, null);

    }

    private LocationClass locationFromForm() {
        LocationClass location = null;
        boolean changed =
                (mLocation.hasSmartEnergyProfile()
                        && null != mLocation.getEnergyProvider()
                        && !mLocation.getEnergyProvider().equals(mSelectedEnergyProvider))
                        || (mLocation.hasSmartEnergyProfile()
                        && null != mSelectedEnergyProvider
                        && !mSelectedEnergyProvider.equals(mLocation.getEnergyProvider()))
                        || (mLocation.hasSmartEnergyProfile() != mEnergyAdvisorSwitch.isChecked());


        // fieldChanged is true when the label text is non-empty and differs from the stored
        // value as the label shows it.
        changed |=  fieldChanged(mEnergyProviderSelectionTextView, mLocation.getUtilityName());
        changed |=  fieldChanged(mTimeOfUseRatePlanSelectionTextView, mLocation.getRatePlanName());

        // This writes to the stored location object itself, even when the method returns null.
        mLocation.setCountryCode("US");
        if (changed) {
            // location is mLocation itself, not a copy, so the picks below change the fragment's
            // stored location directly.
            location = mLocation;
            location.setEnergyProvider(mSelectedEnergyProvider);
            if (mSelectedRatePlan == null) {
                mLocation.setRatePlanId(null);
                mLocation.setRatePlanName(null);
            } else {
                mLocation.setRatePlanId(mSelectedRatePlan.getRatePlanId());
                mLocation.setRatePlanName(mSelectedRatePlan.getRatePlanName());
                mLocation.setRatePlanCode(mSelectedRatePlan.getRatePlanCode());
            }
            location.setSmartEnergyProfile(mEnergyAdvisorSwitch.isChecked());
        }

        return location;
    }

    private boolean fieldChanged(TextView view, String comparator) {
        String text = view.getText().toString();

        // Null stored values are compared as the format applied to an empty string.
        if (null == comparator) {
            comparator = "";
        }
        if (null == text) {
            text = "";
        }
        // An empty label never counts as a change; any other label that differs from the formatted
        // stored value does.
        return (!TextUtils.isEmpty(text) && !getString(R.string.utility_company_name, comparator).equals(text));

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

}
