/*
 * Shows the screen after an appliance is claimed and runs the Login with Amazon auto-replenishment
 * signup for it. A tap on the begin button starts a chain of handlers: consent is requested, its
 * success starts authorization with a PKCE verifier, the authorization code is exchanged for
 * tokens, and the tokens are stored. Slot information is then fetched and turned into detergent,
 * Affresh and dryer flags that pick the follow-up dialog. Fields such as mCodeVerifier, mClientID,
 * adrsSetupDone and the slot flags carry state from one handler to the next, so the steps only
 * work in that order. The terms and privacy links open a web page chosen from the location's
 * country and the system language.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonRefreshTokenFetchedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonUpdateTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateAmazonAuthDataMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateSlotDateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateUserConsentForAmazonFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UserConsentFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonRefreshTokenResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.BuildConfig;
import com.ralrivia.android.smartwp.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import timber.log.Timber;

public class ApplianceClaimSuccessFragment extends WhirlpoolFragment {
	private static final String DEBUG = "debug";
	private static final String DEV = "development";
	private static final String STG = "staging";
	private static final String RELEASE_AMZ_CERTIFICATION = "releaseAmazonCertification";
	private static final String TEST_STATUS_FALSE = "false";
	private static final String TEST_STATUS_TRUE = "true";
	private static final String ETF = "eft";
	private static final String CUTF = "cuft";
	/**
	 * ARG_IS_CALL_FROM_PREFRENCE carries the ruleset id, not a flag: newInstance stores rulesetId
	 * under it, and onCreate reads it back into applianceRulesetId.
	 */
	protected static final String ARG_ADDING_APPLIANCE = "ApplianceClaimSuccessFragment.AddingAppliance";
	protected static final String ARG_APPLIANCE = "ApplianceClaimSuccessFragment.Appliance";
	protected static final String ARG_APPLIANCE_SERIAL_NO = "ApplianceClaimSuccessFragment.Appliance.SerialNo";
	protected static final String ARG_IS_CALL_FROM_PREFRENCE = "ApplianceClaimSuccessFragment.IsCallFromReference";
	private static final String AUTO_REORDER = "Auto Reorder";
	private static final String ADRS = "ADRS";
	private static final String USER_SPENT = "User spent ";

	/**
	 * These keys name the entries of the JSON options attached to the dash:replenish scope when
	 * authorization is requested.
	 */
	protected static final String DEVICE_MODEL = "device_model";
	protected static final String SERIAL = "serial";
	protected static final String TEST_DEVICE = "is_test_device";
	protected static final String SHOULD_INCLUDE_DEVICE = "should_include_non_live";

	@InjectView(R.id.congrats_view)
	protected View mCongratsView;

	@InjectView(R.id.fragment_applianceClaim_sucess_amazon_begin_button)
	protected Button mBeginButton;

	@InjectView(R.id.text_view_auto_replenish_conditions)
	protected TextView mTextConditions;

	@InjectView(R.id.model_desc)
	protected TextView mTextModelDesc;

	@InjectView(R.id.text_view_disagree)
	protected TextView mDisagreeTerms;

	@InjectView(R.id.text_view_terms_n_condition)
	protected TextView mTermsCondition;


	@InjectView(R.id.text_view_privacy_policy)
	protected TextView mTermsPrivacyStatement;


	@InjectView(R.id.textview_sign_up_detail)
	protected TextView msignUpDetailsTextView;

	@InjectView(R.id.textview_auto_replenish_consent)
	protected TextView mConsentTextView;

	WhirlpoolAlertDialogFragment confirmTermsDialog;

	private int mRuleSetId;

	private String mLanguage;
	private String mRegistrationCountry;
	private int applianceRulesetId;
	private int applianceId;
	private Appliance mAppliance;
	ReplenishmentDetails mReplenishmentDetails;
	boolean addAppliance = false;
	/**
	 * initialTime is stamped when the begin button is tapped, and endTime when slot setup
	 * completes; their difference is the setup duration that calculateSetupTime logs.
	 */
	long initialTime=0;
	long endTime=0;
	int locationId =0;

	boolean isDishwasher = false;

	/**
	 * The slot flags are set from the fetched slot list and later choose both the dialog to show
	 * and which slots get load-mass data. In this class they are only ever set to true, never
	 * cleared.
	 */
	boolean isDetergentSlot = false;
	boolean isAffreshSlot = false;
	boolean isDryerSlot = false;
	boolean isFirstLoad = false;

	public static String detergentOrderDate;
	public static String affreshOrderDate;
	public static String dryerOrderDate;
	public static String detergentDispenserOrderDate;

	/**
	 * SecureRandom supplies the characters of the PKCE code verifier.
	 */
	private final Random mRandom = new SecureRandom();

	// Amazon
	private RequestContext mRequestContext;
	/**
	 * The same verifier is sent both with the authorize request and with the later refresh-token
	 * exchange in AuthorizeListenerImpl.onSuccess. A new one is made for each consent success, so
	 * the exchange must use the value from the latest authorize call.
	 */
	private String mCodeVerifier = "";

	private LocationClass mCheckLocation;

	private String mDeviceModelId = "";

	/**
	 * Filled in by AuthorizeListenerImpl.onSuccess and sent again when the fetched tokens are
	 * stored, so it is empty until authorization succeeds.
	 */
	private String mClientID = "";

	private Bundle optionsAmazon;

	/**
	 * adrsSetupDone gates the slot-fetched handler. It becomes true once the auth data update
	 * arrives and is cleared after the follow-up dialog or toast is shown, so slot fetches outside
	 * that window only cache the details.
	 */
	private boolean adrsSetupDone= false;

	/**
	 * The serial number is stored under ARG_APPLIANCE_SERIAL_NO, and the ruleset id goes under the
	 * preference key rather than a ruleset-named key.
	 */
	public static ApplianceClaimSuccessFragment newInstance(int applianceId,
			boolean isNewLocation,String serialNo,int rulesetId) {
		ApplianceClaimSuccessFragment fragment = new ApplianceClaimSuccessFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_APPLIANCE, applianceId);
		args.putBoolean(ARG_ADDING_APPLIANCE, isNewLocation);
		args.putString(ARG_APPLIANCE_SERIAL_NO, serialNo);
		args.putInt(ARG_IS_CALL_FROM_PREFRENCE, rulesetId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();

		// The request context has to exist with its listener registered before any authorize call;
		// its results are delivered to AuthorizeListenerImpl.
		mRequestContext = RequestContext.create(this);
		mRequestContext.registerListener(new AuthorizeListenerImpl());

		applianceId = args.getInt(ARG_APPLIANCE);
		mAppliance = mMercuryStore.getApplianceById(applianceId);

		applianceRulesetId = args.getInt(ARG_IS_CALL_FROM_PREFRENCE);
		addAppliance = args.getBoolean(ARG_ADDING_APPLIANCE);

		// The loading dialog shown here stays up until onResume dismisses it after the UI is
		// filled in.
		showProgressDialog(R.string.loading, R.string.loading, true);
		mMercuryStore.getDeviceId(applianceId);


		mCheckLocation = mMercuryStore.getCurrentLocation();
		// Without a current location, locationId falls back to 0 and mRegistrationCountry stays
		// unset; the id is later sent as a string with the consent request.
		locationId = mCheckLocation != null ? mCheckLocation.getId() : 0;
		if(mCheckLocation != null){
			mRegistrationCountry = String.valueOf(mCheckLocation.getCountry());
		}

		// The language is the first two characters of the locale's string form, e.g. a locale
		// printing as "fr_CA" gives "fr"; "en" is used when the system locale is null.
		Locale current = Resources.getSystem().getConfiguration().locale;
		if(current != null){
			mLanguage = String.valueOf(current).substring(0, 2);
		}else{
			mLanguage = "en";
		}

		// Only DISHWASHER changes any state here; the other cases leave isDishwasher as it was.
		// The same check is repeated in onCreateView and onResume after the appliance is re-read
		// from the store.
		if (mAppliance != null) {
			switch (mAppliance.getCategory()) {
				case DISHWASHER:
					isDishwasher = true;
					break;
				case FABRIC_CARE:
					break;
				case CLOTHES_DRYER:
					break;
				case CLOTHES_WASHER:
					break;
				case DRYER:
					break;
				case WASHER:
					break;
				default:
					break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_successful_connected,
				container, false);
		ButterKnife.inject(this, view);
		mTextConditions.setTypeface(null, Typeface.ITALIC);
		mTextModelDesc.setTypeface(null, Typeface.ITALIC);
		mDisagreeTerms.setTypeface(null, Typeface.ITALIC);
		mAppliance = mMercuryStore.getApplianceById(applianceId);
		if (mAppliance != null) {
			switch (mAppliance.getCategory()) {
				case DISHWASHER:
					isDishwasher = true;
					break;
				case FABRIC_CARE:
					break;
				case CLOTHES_DRYER:
					break;
				case CLOTHES_WASHER:
					break;
				case DRYER:
					break;
				case WASHER:
					break;
				default:
					break;
			}
		}
		AnalyticsHelper.trackScreen(getActivity(), "Appliance Claim Success");

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Forwarding onResume to the request context is what lets a pending Login with Amazon
		// result reach the listener once the user returns from the sign-in screen.
		mRequestContext.onResume();

		setUpUI();
		// setUpUI runs before this re-read, so it formats the text from the appliance loaded in an
		// earlier lifecycle step.
		mAppliance = mMercuryStore.getApplianceById(applianceId);
		if (mAppliance != null) {
			switch (mAppliance.getCategory()) {
				case DISHWASHER:
					isDishwasher = true;
					break;
				case FABRIC_CARE:
					break;
				case CLOTHES_DRYER:
					break;
				case CLOTHES_WASHER:
					break;
				case DRYER:
					break;
				case WASHER:
					break;
				default:
					break;
			}
		}
		dismissProgressDialog();

	}

	@OnClick(R.id.text_view_terms_n_condition)
	protected void onTermsConditionClicked() {
		String mTermsUrl = "https://corp.example/legal-notice/";
		String mTermsUrlLAR = "https://mx.example/app-terms.pdf";
		String mTermsUrlCanadaEn = "https://ca.example/en_ca/terms.html";
		String mTermsUrlCanadaFr = "https://ca.example/fr_ca/terms.html";

		// The four URLs are passed in a fixed order (default, LAR, Canada English, Canada French),
		// which displayContainScreen relies on to pick one.
		displayContainScreen(mTermsUrl,mTermsUrlLAR,mTermsUrlCanadaEn,mTermsUrlCanadaFr,getString(R.string.terms_title));
	}

	@OnClick(R.id.text_view_privacy_policy)
	protected void onPrivacyPolicyClicked() {
		String mPrivacyUrl = "https://us.example/privacy-statement.html";
		String mPrivacyUrlLAR = "https://mx.example/app-privacy-notice.pdf";
		String mPrivacyUrlCanadaEn = "https://us.example/privacy-statement.html";
		String mPrivacyUrlUrlCanadaFr = "https://ca.example/fr_ca/privacy.html";
 displayContainScreen(mPrivacyUrl,mPrivacyUrlLAR,mPrivacyUrlCanadaEn,mPrivacyUrlUrlCanadaFr,getString(R.string.policy_title));
	}

	/**
	 * Utility method to present next screen based on country
	 */
	private void displayContainScreen(String str,String str2,String str3,String str4,String title){
		// Canada is checked before the LAR test, and within it only a "fr" language picks the
		// French URL. For example, country "Canada" with language "fr" opens str4, Canada with
		// "en" opens str3, a LAR country opens str2, and any other country opens str.
		if(mRegistrationCountry.equalsIgnoreCase("Canada")){
			if(mLanguage.equalsIgnoreCase("fr")){
				startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), str4, title));
			}else{
				startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), str3, title));							
			}
		}else{
			if(Utility.isLARCounty(mRegistrationCountry)){
				startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), str2, title));
			}else{
				startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), str, title));
			}
		}
	}


	@OnClick(R.id.text_view_disagree)
	protected void onDisagreeTermsClicked() {
		// Finishing the activity ends the screen without sending any consent; the progress dialog
		// is dismissed as well in case one is still showing.
		getActivity().finish();
		dismissProgressDialog();
	}

	@OnClick(R.id.fragment_applianceClaim_sucess_amazon_begin_button)
	protected void onAmazonSetupButtonClicked() {
		// The tap starts the timer for calculateSetupTime and sends the consent request with the
		// location id as a string; the rest of the flow continues in the event handlers.
		showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);
		initialTime = System.currentTimeMillis();
		String LocId = Integer.toString(locationId);

		mMercuryStore.setConsentOfUserForAmazonDrs(applianceId,LocId);
	}

	/**
	 * Receives the token response from the authorization-code exchange and stores the refresh
	 * token, access token and expiry together with the client id captured in
	 * AuthorizeListenerImpl.onSuccess.
	 */
	public void onEvent(AmazonRefreshTokenFetchedMessage message){

		showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);

		GetAmazonRefreshTokenResponse mResponse = message.getResponse();
		mMercuryStore.UpdateAmazonAuthData(mResponse.getRefreshToken(), mResponse.getAccessToken(), mClientID, mResponse.getExpiresInSeconds(),applianceId);
	}

	/**
	 * Once the auth data is stored, slot information is requested and adrsSetupDone is set so that
	 * the slot-fetched handler treats the next result as completing the setup.
	 */
	public void onEvent(UpdateAmazonAuthDataMessage message){
		mMercuryStore.getAmazonAllSlotInformation(applianceId);
		adrsSetupDone = true;
	}

	public void onEvent(AmazonUpdateTokenFailureMessage message){
		Toast.makeText(getActivity(), "Update failed", Toast.LENGTH_SHORT).show();
		dismissProgressDialog();
	}

	/**
	 * On consent success a fresh code verifier is built and an authorization request is sent for
	 * the appliance's replenishment device model. mAppliance must already be loaded at this point.
	 */
	public void onEvent(UserConsentFetchedSuccessMessage message) {


		dismissProgressDialog();
		mCodeVerifier = getCodeVerifier();
		mDeviceModelId = mAppliance.getmReplenishmentDeviceModel();
		String IS_TEST_DEVICE = TEST_STATUS_FALSE;
		String SHOULD_INCLUDE = TEST_STATUS_FALSE;
		try {
			// Debug, development, staging, eft and cuft builds mark the device as a test device
			// and include non-live devices; a releaseAmazonCertification build only includes
			// non-live devices; every other build type sends "false" for both.
			if (DEBUG.equalsIgnoreCase(BuildConfig.BUILD_TYPE) || DEV.equalsIgnoreCase(BuildConfig.BUILD_TYPE)
					|| STG.equalsIgnoreCase(BuildConfig.BUILD_TYPE) || ETF.equalsIgnoreCase(BuildConfig.BUILD_TYPE) || CUTF.equalsIgnoreCase(BuildConfig.BUILD_TYPE)) {
				IS_TEST_DEVICE = TEST_STATUS_TRUE;
				SHOULD_INCLUDE = TEST_STATUS_TRUE;
			} else if(RELEASE_AMZ_CERTIFICATION.equalsIgnoreCase(BuildConfig.BUILD_TYPE)) {

				SHOULD_INCLUDE = TEST_STATUS_TRUE;
			}
			
		    showProgressDialog(R.string.loading, R.string.amazon_settings_no, false); 

			optionsAmazon = new Bundle();
			optionsAmazon.putBoolean(AuthzConstants.BUNDLE_KEY.GET_AUTH_CODE.val, true);
			optionsAmazon.putString(AuthzConstants.BUNDLE_KEY.CODE_CHALLENGE.val, mCodeVerifier);
			// With the "plain" challenge method the challenge is the verifier itself, which is why
			// mCodeVerifier goes in both places here and is sent again in the token exchange.
			optionsAmazon.putString(AuthzConstants.BUNDLE_KEY.CODE_CHALLENGE_METHOD.val, "plain");
			JSONObject options = new JSONObject();
			options.put(DEVICE_MODEL, mDeviceModelId);
			options.put(SERIAL, applianceId);
			options.put(TEST_DEVICE, IS_TEST_DEVICE);
			options.put(SHOULD_INCLUDE_DEVICE, SHOULD_INCLUDE);
			// The scope options carry the device model, the appliance id as serial, and the two
			// test flags. Any exception while building the JSON or the request lands in the catch,
			// which drops the dialog and shows a toast.
			AuthorizationManager.authorize(new AuthorizeRequest.Builder(mRequestContext)
					.addScope(ScopeFactory.scopeNamed("dash:replenish", options))
					.forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
					.withProofKeyParameters(mCodeVerifier, "plain")
					.build());
		} catch (Exception e) {
        
			new StringBuilder(" ").append(e.toString());
			dismissProgressDialog();
			Timber.e("Failed to start amazon auth service");
			Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();

    
			}
	}

	public void onEvent(UpdateUserConsentForAmazonFailureMessage message) {
		dismissProgressDialog();
	}

	/**
	 * Acts only when the appliance still exists in the store: it opens the teaser screen for its
	 * truncated model number, deletes the cached slot details for the appliance, and closes this
	 * activity.
	 */
	public void onEvent(DisconnectAmazonAutoReplenishmentSuccessMessage message) {
		if(mAppliance != null){
			if(mMercuryStore.getApplianceById(mAppliance.getId())!=null){
				String applianceModel = mMercuryStore.getApplianceById(mAppliance.getId()).getTruncatedModelNumber();
				startActivity(AmazonTeaserPageActivity.newIntent(getActivity(), applianceModel,
						mAppliance.getId(), false));
				mAmazonDetailsProviderManager.deleteAmazonDetailsOfSlot(mAppliance.getId());
				dismissProgressDialog();
				getActivity().finish();
			}
		}
	}

	/**
	 * The washer, clothes washer and fabric care categories share the washer text, and dryer and
	 * clothes dryer share the dryer text. Any other category clears both text views, while a null
	 * appliance leaves them unchanged.
	 */
	private void setUpUI(){
		if (mAppliance != null) {
			switch (mAppliance.getCategory()) {
				case DISHWASHER:
					msignUpDetailsTextView.setText(getString(R.string.auto_replenish_sign_up_text_detail_dishwasher));
					break;
				case WASHER:
				case CLOTHES_WASHER:
					msignUpDetailsTextView.setText(getString(R.string.auto_replenish_sign_up_text_detail_washer));
					break;
				case DRYER:
				case CLOTHES_DRYER:
					msignUpDetailsTextView.setText(getString(R.string.auto_replenish_sign_up_text_detail_dryer));
					break;
				case FABRIC_CARE:
					msignUpDetailsTextView.setText(getString(R.string.auto_replenish_sign_up_text_detail_washer));
					break;
				default:
					msignUpDetailsTextView.setText("");
					mConsentTextView.setText("");
					break;
			}
		}
	}


	/**
	 * Builds a random PKCE code verifier for the Login with Amazon request.
	 */
	public String getCodeVerifier() {
		// Appends 55 characters drawn uniformly from the 62 letters and digits, so the verifier is
		// 55 characters long.
		StringBuilder codeVerifier = new StringBuilder(43);
		String codeValid =
				"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		for (int i = 0; i < 55; i++) {
			codeVerifier.append(codeValid.charAt(mRandom.nextInt(codeValid.length())));
		}
		return codeVerifier.toString();
	}

	/**
	 * The details are cached for this appliance on every matching message, but the
	 * setup-completion work below runs only while adrsSetupDone is set. Messages for other
	 * appliances are ignored.
	 */
	public void onEventMainThread(AmazomSlotFetchedSuccessMessage message) {
		if(applianceId == message.getApplianceId()){
			mReplenishmentDetails = message.getReplenishmentDetails();
			List<ReplenishmentDetails> mList = new ArrayList<ReplenishmentDetails>();

			mList.add(0, mReplenishmentDetails);

			mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(applianceId, mList);

			// Only the first group's slots are examined, and nothing further happens when the
			// group list is empty.
			if(!mReplenishmentDetails.getGroup().isEmpty()){
				List<SlotDetails> mSlots = mReplenishmentDetails.getGroup().get(0).getSlots();

				if (adrsSetupDone ) {

					dismissProgressDialog();
					if (mSlots != null) {
						if (!mSlots.isEmpty()) {
							for (int x = 0; x < mSlots.size(); x++) {
								// A slot counts when its type contains the matching string
								// resource, it has no start date yet and it is enabled. For
								// example, an enabled detergent slot with a null start date sets
								// isDetergentSlot. Affresh matches either of two type strings.
								if (mSlots.get(x).getType().contains(getString(R.string.slot_detergent)) &&
										mSlots.get(x).getSlotsOrderedInformation().getStartDate() == null &&
										mSlots.get(x).getSlotsOrderedInformation().getEnabled()) {
									isDetergentSlot = true;
								}
								if ((mSlots.get(x).getType().contains(getString(R.string.slot_affresh)) ||
										mSlots.get(x).getType().contains(getString(R.string.slot_affresh_cc))) &&
										mSlots.get(x).getSlotsOrderedInformation().getStartDate() == null &&
										mSlots.get(x).getSlotsOrderedInformation().getEnabled()) {
									isAffreshSlot = true;
								}
								if (mSlots.get(x).getType().contains(getString(R.string.slot_dryer)) &&
										mSlots.get(x).getSlotsOrderedInformation().getStartDate() == null &&
										mSlots.get(x).getSlotsOrderedInformation().getEnabled()) {
									isDryerSlot = true;
								}
							}
						}
					}
					if (addAppliance) {
						AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete","ADRS Registration complete during Claiming Appliance");
							} else {
						AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete", "ADRS Registration complete after Claiming Appliance");
					}

					// With cached details present, a slot needing an order opens the
					// non-cancelable order dialog; otherwise a toast is shown. adrsSetupDone is
					// cleared only in this branch.
					if (mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId) != null) {
						if (isDetergentSlot || isAffreshSlot || isDryerSlot) {

							AutoReplenishmentOrderDetergentDialogFragment dialog = AutoReplenishmentOrderDetergentDialogFragment.newInstance(0,applianceId,
									applianceRulesetId, isDetergentSlot, isAffreshSlot, isDryerSlot);
							dialog.setCancelable(false);
							dialog.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderDetergentDialogFragment");
						} else {
							Toast.makeText(getActivity(), "Unable to load data", Toast.LENGTH_SHORT).show();
						}
						adrsSetupDone = false;
					}
					calculateSetupTime();
				}
			}
		}
	}



	public void calculateSetupTime(){

		endTime = System.currentTimeMillis();
		// Minutes and seconds are split from the elapsed milliseconds. For example, 125000 ms
		// gives minutes = 125000 / 60000 % 60 = 2 and seconds = 125 % 60 = 5, so the "2 min 5 sec"
		// message is logged; below a minute only the seconds are reported.
		long elapsedTime = endTime-initialTime;

		int minutes   = (int) ((elapsedTime / (1000*60)) % 60);
		int seconds   = (int) ((elapsedTime / 1000) % 60);



		if(minutes > 0){
			// Only the WASHER category gets the washing-machine wording; every other category, a
			// dishwasher included, is logged with the clothes-dryer wording. mAppliance must not
			// be null here.
			if(mAppliance.getCategory() == Appliance.ApplianceCategory.WASHER){
				AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete",USER_SPENT+minutes+" min "+seconds+" sec to complete the LWA setup for Washing Machine ");
		}else{
				AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete",USER_SPENT+minutes+" min "+seconds+" sec to complete the LWA setup for Clothes Dryer");
			}
		}else{
			if(mAppliance.getCategory() == Appliance.ApplianceCategory.WASHER){
				AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete",USER_SPENT+seconds+" sec to complete the LWA setup for Washing Machine");
		}else{
				AnalyticsHelper.logEvent(AUTO_REORDER,ADRS,"ADRS Setup Complete",USER_SPENT+seconds+" sec to complete the LWA setup for Clothes Dryer");
			}
		}
	}


	/**
	 * Caches the fetched slot details under the message's appliance id and records the device
	 * model, whatever appliance the message is for.
	 */
	public void onEventMainThread(ApplianceSlotFetchedSuccessMessage message) {
		dismissProgressDialog();
		mDeviceModelId = message.getReplenishmentDetails().getDeviceModel();
		ReplenishmentDetails mReplenishmentDetails = message.getReplenishmentDetails();
		List<ReplenishmentDetails> mList = new ArrayList<ReplenishmentDetails>();

		mList.add(0, mReplenishmentDetails);

		mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), mList);
	}


	public void onEventMainThread(UpdateSlotDateSuccessMessage message) {

		// Compares against mAppliance, so the appliance must be loaded before a slot-date update
		// arrives.
		if(message.getApplianceId() == mAppliance.getId()){

			ReplenishmentDetails mReplenishmentDetails = message.getReplenishmentDetails();

			List<ReplenishmentDetails> mList = new ArrayList<ReplenishmentDetails>();

			mList.add(0, mReplenishmentDetails);

			mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), mList);

			// Load-mass data of "1" is sent only when the first slot's usage is missing or its
			// default is 0. A dishwasher with both Affresh and detergent slots sends it for the
			// first two slots; a dishwasher with one of them sends it for the first slot. Any
			// other appliance does so for the first slot when it has a dryer slot, or an Affresh
			// slot without a detergent slot.
			if(isDishwasher){
				if(isAffreshSlot || isDetergentSlot){
					if(mList.get(0).getGroup().get(0).getSlots().get(0).getSlotsOrderedInformation().getUsage() == null
							|| mList.get(0).getGroup().get(0).getSlots().get(0).getSlotsOrderedInformation().getUsage().getDefault() == 0){
						if(isAffreshSlot && isDetergentSlot){
							mMercuryStore.putLoadMassInformation(mAppliance.getId(), mReplenishmentDetails.getGroup().get(0).getSlots().get(0).getSlotId(), "1", "1", "1");
							mMercuryStore.putLoadMassInformation(mAppliance.getId(), mReplenishmentDetails.getGroup().get(0).getSlots().get(1).getSlotId(), "1", "1", "1");

						}else{
							mMercuryStore.putLoadMassInformation(mAppliance.getId(), mReplenishmentDetails.getGroup().get(0).getSlots().get(0).getSlotId(), "1", "1", "1");
						}
					}
				}
			}else{
				if(isDryerSlot || (isAffreshSlot && !isDetergentSlot)){
					if(mList.get(0).getGroup().get(0).getSlots().get(0).getSlotsOrderedInformation().getUsage() == null
							|| mList.get(0).getGroup().get(0).getSlots().get(0).getSlotsOrderedInformation().getUsage().getDefault() == 0){
						mMercuryStore.putLoadMassInformation(mAppliance.getId(), mReplenishmentDetails.getGroup().get(0).getSlots().get(0).getSlotId(), "1", "1", "1");
					}
				}
			}

			// The completion dialog is shown for every update that matches this appliance, whether
			// or not load-mass data was sent.
			AutoReplenishmentOrderCompleteFragment dialog = AutoReplenishmentOrderCompleteFragment.newInstance(applianceRulesetId, applianceId, isDetergentSlot, isAffreshSlot, isDryerSlot, null, null);
			dialog.setCancelable(false);
			dialog.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderCompleteFragment");

		}

	}


	@Override
	public boolean usesInjection() {
		return true;
	}

	@Override
	public boolean registerForEvents() {
		return true;
	}

	/**
	 * Receives the Login with Amazon result. On success the authorization code, redirect URI and
	 * client id are sent with mCodeVerifier to fetch the refresh token, which continues the chain
	 * in the refresh-token handler.
	 */
	class AuthorizeListenerImpl extends AuthorizeListener {

		@Override
		public void onSuccess(AuthorizeResult authorizeResult) {

			showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);

			String authorizationCode = authorizeResult.getAuthorizationCode();
			String redirectURI = authorizeResult.getRedirectURI();
			mClientID = authorizeResult.getClientId();

			mMercuryStore.getAmazonRefreshToken(authorizationCode,mClientID,redirectURI,mCodeVerifier );

		}

		@Override
		public void onError(AuthError ae) {
			// Errors and cancellations only log and drop the progress dialog; the user can start
			// again with the begin button.
			Timber.e("WhirlpoolFragment", "AuthError during authorization", ae);

			dismissProgressDialog();
		}

		@Override
		public void onCancel(AuthCancellation cancellation) {
			Timber.e("WhirlpoolFragment", "User cancelled authorization");

			dismissProgressDialog();
		}
	}
}
