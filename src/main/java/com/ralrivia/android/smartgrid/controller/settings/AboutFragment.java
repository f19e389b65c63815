package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartwp.R;

import java.util.Calendar;
import java.util.Locale;

public class AboutFragment extends WhirlpoolFragment {
	
	/**
	 * Compared case-insensitively against the first two characters of the device locale string.
	 */
	public static final String ENGLISH_LANGUAGE_CODE = "en";
	public static final String FRANCE_LANGUAGE_CODE = "fr";
	
	@InjectView(R.id.fragment_about_version)
	protected TextView mVersion;
	@InjectView(R.id.fragment_about_mobile_version)
	protected TextView mMobileVersion;
	@InjectView(R.id.text_copyright)
	protected TextView mText_copyright;
	@InjectView(R.id.do_not_sell_info_show)
	protected Button mDoNotSellInfo;
	private LocationClass checkLocation;
	private String mLanguage;

	/**
	 * Stays null when there is no current location, which sends every country check below to its
	 * default branch.
	 */
	String registrationCountry;

	@Override
	public boolean usesInjection() {
		return true;
	}

	@Override
	public boolean registerForEvents() {
		return true;
	}

	public static Fragment newInstance() {
		return new AboutFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkLocation = mMercuryStore.getCurrentLocation();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_about, container, false);
		ButterKnife.inject(this, view);

		// If the package lookup throws, version stays empty and mobileVersion stays the bare
		// release string without its label.
		String version = "";
		String mobileVersion = Build.VERSION.RELEASE;
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);

		try {
			// Result is the label, a tab, then ": " and the installed versionName.
			version = getActivity().getResources().getString(R.string.version) +"\t"+ ": " +
					getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
			mobileVersion = getActivity().getResources().getString(R.string.android) +"\t"+ ": " +
					Build.VERSION.RELEASE;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Read again here so the text reflects the location at view creation, not only what
		// onCreate saw.
		checkLocation = mMercuryStore.getCurrentLocation();
		if(checkLocation != null){
			registrationCountry = String.valueOf(checkLocation.getCountry());
		}
		if(registrationCountry != null && registrationCountry.equalsIgnoreCase("India")) {
			mText_copyright.setText(getActivity().getString(R.string.copyright_symbol) + " " + currentYear + " " + getActivity().getString(R.string.copyright_india));
		}
		// Any other country, or no country, uses GONE so the hidden button takes no layout space.
		if(registrationCountry != null && registrationCountry.equalsIgnoreCase("United States")) {
			mDoNotSellInfo.setVisibility(View.VISIBLE);
		}else {
			mDoNotSellInfo.setVisibility(View.GONE);
		}

		// The system resources give the device locale; its string form such as "fr_CA" becomes
		// "fr" after the substring.
		Locale locale = Resources.getSystem().getConfiguration().locale;

		if(locale != null) {
			mLanguage = String.valueOf(locale).substring(0,2);
		}else{
			mLanguage = ENGLISH_LANGUAGE_CODE;
		}

		if(registrationCountry == null || !registrationCountry.equalsIgnoreCase("India")) {
			mText_copyright.setText(getResources().getString(R.string.copyright, String.valueOf(currentYear)));
		}
		mVersion.setText(version);
		mMobileVersion.setText(mobileVersion);
		AnalyticsHelper.trackScreen(getActivity(), "About Screen");

		return view;
	}


	@OnClick(R.id.policy_show)
	protected void onPolicyClicked() {
		String defaultPolicyUrl = "https://www.appliance-brand.example/services/about-us/privacy-statement.html";
		String mexicoUrl = "https://mx.appliance-brand.example/app/privacy-notice.pdf";
		String canadaUrlDefaultEng = "https://www.appliance-brand.example/services/about-us/privacy-statement.html";
		String canadaUrlDefaultFrench = "https://ca.appliance-brand.example/fr_ca/connected-appliances/privacy.html";
		// Candidates are passed in the order displayContainScreen expects: default, LAR, Canadian
		// English, Canadian French.
		displayContainScreen(defaultPolicyUrl, mexicoUrl, canadaUrlDefaultEng,canadaUrlDefaultFrench, getString(R.string.policy_title));
	}

	@OnClick(R.id.terms_show)
	protected void onTermsClicked() {
		String defaultTermsUrl = "https://corp.appliance-brand.example/legal-notice/";
		String mexicoUrl = "https://mx.appliance-brand.example/app/terms.pdf";
		String canadaUrlenglishdef = "https://ca.appliance-brand.example/en_ca/connected-appliances/terms.html";
		String canadaUrlfrench = "https://ca.appliance-brand.example/fr_ca/connected-appliances/terms.html";
		displayContainScreen(defaultTermsUrl, mexicoUrl, canadaUrlenglishdef, canadaUrlfrench, getString(R.string.terms_title));
	}

	@OnClick(R.id.do_not_sell_info_show)
	protected void DoNotSellClick() {
		// Opens one fixed URL with no country check; the button is only visible for United States
		// registrations.
		String url = "https://www.appliance-brand.example/services/about-us/do-not-sell-my-personal-information.html";
		Intent intentLink = WhirlpoolWebviewActivity.newIntent(getActivity(),url,getResources().getString(R.string.do_not_sell_my_info));
		startActivity(intentLink);
	}

	/**
	 * Canada is tested before Utility.isLARCounty, so it wins even if that check also accepted it.
	 * Example: country "canada" with mLanguage "fr" opens the French URL; a null country opens
	 * policyUrl.
	 */
	private void displayContainScreen(String policyUrl, String mexicoUrl, String canpicUrlEnglish, String canpicUrlFrench, String title) {
		if (registrationCountry != null && registrationCountry.equalsIgnoreCase("Canada")) {
			// mLanguage is non-null here because onCreateView assigns it on both branches before
			// any click can reach this method.
			if(mLanguage.equalsIgnoreCase(FRANCE_LANGUAGE_CODE)){
				Intent intentLink = WhirlpoolWebviewActivity.newIntent(getActivity(), canpicUrlFrench, title);
				startActivity(intentLink);
			}else{
				Intent intentLink = WhirlpoolWebviewActivity.newIntent(getActivity(), canpicUrlEnglish, title);
				startActivity(intentLink);
			}
		} else if (registrationCountry != null && Utility.isLARCounty(registrationCountry)) {
			Intent intentLink = WhirlpoolWebviewActivity.newIntent(getActivity(), mexicoUrl, title);
			startActivity(intentLink);
		} else {
			Intent intentLink = WhirlpoolWebviewActivity.newIntent(getActivity(), policyUrl, title);
			startActivity(intentLink);
		}
	}



}
