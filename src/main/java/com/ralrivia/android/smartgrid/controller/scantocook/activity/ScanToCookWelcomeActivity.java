/*
 * Screen that shows the scan-to-cook welcome or barcode scanner, after first checking whether the
 * Scan2Cook legal disclaimer must be shown. onCreate shows a progress dialog and asks MercuryStore
 * for the privacy policies of the current location's country. The answers arrive as event-bus
 * messages. The NewPrivacyPolicyMessage handler stores the Scan2Cook policy's URL, version and id,
 * and requests the acceptance list. The NewPrivacyPolicyScanToCookMessage handler compares the
 * primary member's accepted version against them to set the disclaimer flags. setInitialFragment
 * then either goes straight to the disclaimer or the scanner, or fetches the opt-out screen, whose
 * success and failure events add the welcome fragment.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCook;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanTocookWelcomeFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadPrivacyPolicyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyScanToCookMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptoutScreenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyScanToCookResponse;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutFailureListener;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ScanToCookWelcomeActivity extends WhirlpoolActivity {

	public static final String WELCOMEFRAGMENT = "welcome";
	protected final String API_V5 = "api/v5";
	protected final String TERMS_AND_CONDITION = "api/v5/terms_agreement/";
	public static final String APPLIANCE_ID = "ScanToCookWelcomeActivity.Appliance";
	/**
	 * Static, so a value set by newIntent is still there if the extra is missing.
	 */
	public static int mApplianceId;

	@Inject
	protected MercuryStore mMercuryStore;

	/**
	 * Stays true unless a matching Scan2Cook acceptance for the primary member is found.
	 */
	boolean showLegalDisclaimer = true;

	FragmentManager fragmentManager;
	/**
	 * Holds whatever fragment already sits in the container, so setUpWelcomeFragment won't add a
	 * second one.
	 */
	Fragment fragment;


	public static Intent newIntent(Context context, int applianceId) {
		final Intent intent = new Intent(context, ScanToCookWelcomeActivity.class);
		intent.putExtra(APPLIANCE_ID, applianceId);
		// Also kept in a static field. setUpBarcodeReader passes this static value, reset from the
		// extra in onCreate, to CustomBarCodeFragment.
		mApplianceId = applianceId;
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the current static value as the default when the intent carries no extra.
		mApplianceId = getIntent().getIntExtra(APPLIANCE_ID, mApplianceId);
		setTheme(R.style.WhirlpoolTheme);
		setContentView(R.layout.activity_scan_to_cook_welcome);

		ButterKnife.inject(this);
		setActionBarTitle(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		AnalyticsHelper.trackScreen(this, "ScanToCook Welcome Screen");
		fragmentManager = getSupportFragmentManager();
		fragment = fragmentManager.findFragmentById(R.id.activity_scan_to_cook_welcome_fragment_container);

		// The dialog stays up until an event handler or the setInitialFragment path dismisses it.
		showProgressDialog(R.string.loading, 0, false);
		CheckForTermAndAgreementExpired();

	}

	public static String mCountry;

	/**
	 * Loads the privacy policy for the country of the current location, if one is known.
	 */
	private void CheckForTermAndAgreementExpired() {

		// With no location, no policy is loaded and the defaults stand: showLegalDisclaimer true,
		// isUpdateLegalDisclaimer false and a null terms URL.
		if (mMercuryStore.getCurrentLocation() != null) {
			mCountry = mMercuryStore.getCurrentLocation().getCountry();
			String  countryCode = WCloudUtils.getCountryCode(mCountry);
			mMercuryStore.loadPrivacyPolicy(countryCode, false);
		} else {
			setInitialFragment();
		}

	}

	private void callMobileDeviceAPI() {
		// The answer comes back as OptOutScreenDTO, OptoutScreenSuccessMessage or
		// GetOptOutFailureListener.
		mMercuryStore.get_Opt_Out_Screen();
	}

	public void setUpBarcodeReader(boolean isFromWelcome) {
		fragment = getFragment();
		if (fragment != null) {
			// Clears every back-stack entry, so the scanner is not stacked on earlier pages.
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			// Only the call from the welcome page gets the slide animation.
			if (isFromWelcome) {
				fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right).
						replace(R.id.activity_scan_to_cook_welcome_fragment_container, CustomBarCodeFragment.newInstance
								(mApplianceId, currentTermsAgreementUrl, mCountry)).commit();
			} else {
				fragmentManager.beginTransaction().
						replace(R.id.activity_scan_to_cook_welcome_fragment_container, CustomBarCodeFragment.newInstance
								(mApplianceId, currentTermsAgreementUrl, mCountry)).commit();
			}
		}

	}

	private void showUpdatedLegalDisclaimer() {
		showProgressDialog(0);
		// The downloaded content comes back as FileContentSuccessMessage.
		mMercuryStore.getFileContentForLegalDisclaimer(currentTermsAgreementUrl, getResources().getString(R.string.scan_to_cook_actonbar_title));
	}

	public void onEvent(FileContentSuccessMessage successMsg) {
		dismissProgressDialog();
		if (null != successMsg) {
			Intent intent = null;
			// A null URL or one containing "html" passes a full ScanToCook object; any other URL
			// passes just the raw content.
			if (currentTermsAgreementUrl != null && !currentTermsAgreementUrl.contains("html")) {
				intent = DisclaimerActivity.newIntent(ScanToCookWelcomeActivity.this, successMsg.getValue(), getResources().getString(R.string.legal_disclaimer_subtitle_text),isUpdateLegalDisclaimer);
			} else {
				intent = DisclaimerActivity.newIntent(ScanToCookWelcomeActivity.this, getScanToCookData(successMsg));
			}
			startActivity(intent);
			// When the built ScanToCook reports isUpdated, this activity closes and leaves only
			// the disclaimer open.
			if (getScanToCookData(successMsg).isUpdated()) {
				finish();
			}
		}
	}

	private void openDocument(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		dismissProgressDialog();
	}

	/**
	 * Merges the downloaded content with the policy details captured in
	 * onEventMainThread(NewPrivacyPolicyMessage). It expects successMsg.getFile() to be non-null.
	 */
	public ScanToCook getScanToCookData(FileContentSuccessMessage successMsg) {
		ScanToCook scanToCook = new ScanToCook(successMsg.getValue(), getResources().getString(R.string.legal_disclaimer_subtitle_text),isUpdateLegalDisclaimer);
		scanToCook.setVersion(privacyVersion);
		scanToCook.setCreatedAt(mCreatedAt);
		scanToCook.setUpdatedAt(mUpdatedAt);
		scanToCook.setUrl(currentTermsAgreementUrl);
		scanToCook.setId(mPrivacyId);
		scanToCook.setFileName(mTitle);
		scanToCook.setFile(new File(successMsg.getFile().getAbsolutePath()));
		return scanToCook;

	}

	public void setUpWelcomeFragment() {
		// Adds nothing if a fragment is already set, so repeated opt-out events don't stack
		// welcome pages.
		if (fragment == null) {
			fragment = getFragment();
			if (fragment != null) {
				fragmentManager.beginTransaction().add(R.id.activity_scan_to_cook_welcome_fragment_container, fragment).commit();
			}
		}
	}

	protected boolean usesInjection() {
		return true;
	}

	@Override
	public boolean registerForEvents() {
		return true;
	}

	@Override
	public String getActionBarTitle() {
		return getResources().getString(R.string.scan_to_cook_actonbar_title);
	}

	@Override
	public void navigateUp() {
		FragmentManager manager = getSupportFragmentManager();
		// Goes back one page inside the activity before leaving the activity itself.
		if (manager.getBackStackEntryCount() > 0) {
			manager.popBackStack();
		} else {
			super.navigateUp();
		}
	}

	String acceptTermAgreementPath = null;
	String currentTermsAgreementUrl = null;

	private boolean isUpdateLegalDisclaimer;
	String scanToCookTitle = null;
	protected Fragment getFragment() {
		// Builds a new welcome fragment each time from the current policy message, terms URL,
		// disclaimer flag and country, so it reflects whatever the policy events have stored by
		// then.
		return ScanTocookWelcomeFragment.newInstance(msg, currentTermsAgreementUrl, showLegalDisclaimer, mCountry);
	}

	NewPrivacyPolicyMessage msg;
	NewTermsAgreementMessage msgResponse;
	/**
	 * Starts empty rather than null, so the version comparison can call equalsIgnoreCase even when
	 * no Scan2Cook policy was found.
	 */
	String privacyVersion = "";
	private long mCreatedAt;
	private long mUpdatedAt;
	private int mPrivacyId;
	private String mTitle;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// parseActivityResult gives null for results that did not come from the scanner request,
		// and those show the failure snackbar instead.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanResult != null) {
			scanResult.getContents();
			finish();
		} else {
			Snackbar snackbar = Snackbar.with(this) // context
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							// make it stay for a while
					.text(R.string.qr_code_scan_failed)
					.actionLabel(R.string.qr_code_scan_retry)
					.colorResource(R.color.status_red)
					.textColorResource(R.color.white);
			SnackbarManager.show(snackbar, this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBusHelper.unregisterSubscriber(this);
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	/**
	 * Runs the same logic as the OptoutScreenSuccessMessage handler, but logs any exception
	 * instead of throwing it.
	 */
	public void onEvent(OptOutScreenDTO optOutScreenDTO) {
		try {
			dismissProgressDialog();
			if (mPreferenceManager.getIsShowWelcomeScreen()) {
				showNextScreen();
			} else {
				setUpWelcomeFragment();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showNextScreen() {
		// True only when the primary member has a Scan2Cook acceptance whose version or id differs
		// from the current policy.
		if (isUpdateLegalDisclaimer) {
			showUpdatedLegalDisclaimer();
		} else {
			setUpBarcodeReader(false);
		}
	}

	public void onEvent(OptoutScreenSuccessMessage optoutScreenSuccessMessage) {
		dismissProgressDialog();
		if (mPreferenceManager.getIsShowWelcomeScreen()) {
			showNextScreen();
		} else {
			setUpWelcomeFragment();
		}

	}

	private void setInitialFragment() {
		try {
			// When the welcome-screen preference is already set, the opt-out request is skipped
			// and the next screen is shown right away; otherwise the opt-out events decide what is
			// shown.
			if (mPreferenceManager.getIsShowWelcomeScreen()) {
				dismissProgressDialog();
				showNextScreen();
			} else {
				callMobileDeviceAPI();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEvent(GetOptOutFailureListener getOptOutFailureListener) {
		try {
			dismissProgressDialog();
			// A failed opt-out request still shows the welcome page.
			setUpWelcomeFragment();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onEvent(LoadTermsAgreementFailureMessage errorMessage) {
		// Only logs; no screen change follows.
		Timber.e("ktag", "GetTermsAndCondition failureMessage");

	}

	/**
	 * A failed policy or acceptance-list request goes on with the defaults, as a list without
	 * a match does.
	 */
	public void onEvent(LoadPrivacyPolicyFailureMessage errorMessage) {
		setInitialFragment();
	}

	public void onEventMainThread(NewPrivacyPolicyMessage msg) {
		this.msg = msg;
		// The acceptance list is requested before the policy fields below are filled, and its
		// handler compares against those fields.
		mMercuryStore.loadPrivacyPolicyScanToCook(false);
		if (this.msg != null && this.msg.getPrivacypolicyArray() != null && this.msg.getPrivacypolicyArray().size() > 0) {
			for (int i = 0; i < this.msg.getPrivacypolicyArray().size(); i++) {
				// There is no break, so the last Scan2Cook entry wins. For example, with entries
				// [Privacy, Scan2Cook v1, scan2cook v2], the fields are taken from v2.
				if (this.msg.getPrivacypolicyArray().get(i).getType().equalsIgnoreCase("Scan2Cook")) {
					currentTermsAgreementUrl = this.msg.getPrivacypolicyArray().get(i).getFileName();
					privacyVersion = this.msg.getPrivacypolicyArray().get(i).getVersion();
					scanToCookTitle = this.msg.getPrivacypolicyArray().get(i).getTitle();
					mCreatedAt = this.msg.getPrivacypolicyArray().get(i).getCreated_at();
					mUpdatedAt = this.msg.getPrivacypolicyArray().get(i).getUpdated_at();
					mPrivacyId = this.msg.getPrivacypolicyArray().get(i).getId();
					mTitle = this.msg.getPrivacypolicyArray().get(i).getTitle();
				}
			}
		}

	}

	/**
	 * Decides whether the legal disclaimer has to be shown, comparing the privacy version
	 * the primary member accepted with the current one.
	 */
	public void onEventMainThread(final NewPrivacyPolicyScanToCookMessage ptcSuccessMessage) {
		Timber.e("ktag", "GetTermsAndCondition SucessMessage");
		List<PrivacyPolicyScanToCookResponse> termsAndConditionResponseList = ptcSuccessMessage.getSmartTipsArray();
		if (termsAndConditionResponseList != null && !termsAndConditionResponseList.isEmpty()) {
			for (int i = 0; i < termsAndConditionResponseList.size(); i++) {
				String privacyName = termsAndConditionResponseList.get(i).getPRIVACY_NAME();
				// Matches any name containing "Scan2Cook", checked case-sensitively.
				if (privacyName != null && privacyName.contains("Scan2Cook")) {
					// Example: the primary member has id 7, an entry has ACCOUNT_ID 7 and accepted
					// version "2", and privacyVersion is "2" with the same privacy id. Both flags
					// become false and the loop stops. If the version is "1" instead, both flags
					// become true and the loop goes on, so a later matching entry can still clear
					// them.
					if (mMercuryStore.getPrimaryMember().getId() == termsAndConditionResponseList.get(i).getACCOUNT_ID()) {
						if (privacyVersion.equalsIgnoreCase(termsAndConditionResponseList.get(i).getACCEPTED_PRIVACY_VERSION
								())  && mPrivacyId == termsAndConditionResponseList.get(i).getPRIVACY_ID()) {
							showLegalDisclaimer = false;
							isUpdateLegalDisclaimer = false;
							break;
						} else {
							showLegalDisclaimer = true;
							isUpdateLegalDisclaimer = true;
						}
					} else {
						// An entry for another account forces the disclaimer on but leaves
						// isUpdateLegalDisclaimer as it was.
						showLegalDisclaimer = true;
					}
				}
			}
		}
		// Runs even when the list is null or empty, in which case the flags keep their defaults.
		setInitialFragment();

	}
}
