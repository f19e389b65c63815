/*
 * Shows the provisioning wizard's appliance types in a two-column grid and records which one the
 * user taps. onCreate sets the Canada flag and may force English before any view is built.
 * onCreateView picks the list of types from a feature flag, wraps it in a CustomGrid adapter and
 * attaches it to the grid. onItemClick turns the tapped type into a numeric selection on the
 * static wizardPageManger and logs an analytics event. The page reads static state on
 * ProvisioningWizardActivity, so registrationCountry must be set before this fragment is created.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.scanToConnect.CustomGrid;
import com.ralrivia.android.smartwp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ProvisioningApplianceSelectionFragment extends ProvisioningPageFragment
{
	/**
	 * Reported to the page base class. onCreateView below inflates the same layout directly and
	 * does not call the base class.
	 */
	@LayoutRes
	protected int getPageId()
	{
		return R.layout.fragment_appliance_selection;
	}
	
	/**
	 * Bound by the generated injector. onItemClick also reads the adapter back from this view.
	 */
	@InjectView(R.id.gridView)
	protected GridView mListView;
	/**
	 * Holds the adapter built in onCreateView; it is the same object that onItemClick gets back
	 * from the grid.
	 */
	private CustomGrid mAdapter;

	public static ProvisioningApplianceSelectionFragment newInstance()
	{
		ProvisioningApplianceSelectionFragment afragment = new ProvisioningApplianceSelectionFragment();

		return afragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// Only ever sets the inherited flag to true, so a true value set elsewhere is never
		// cleared here.
		if (ProvisioningWizardActivity.isLocationCanada()){
			isLocationCanada = true;
		}
		// Force English for US registrations when the system language is French
		String locale = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);
		// The locale prefix is the first two characters of the system locale, so "fr_CA" gives
		// "fr". registrationCountry must be non-null here, or equalsIgnoreCase throws.
		if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && locale.equalsIgnoreCase("fr")) {
			Locale myLocale = new Locale("en");
			Locale.setDefault(myLocale);
			Configuration appConfig = new Configuration();
			appConfig.locale = myLocale;
			// This runs in onCreate, so the English configuration is already in place when
			// onCreateView inflates and loads strings.
			getActivity().getBaseContext().getResources().updateConfiguration(appConfig, getActivity().getBaseContext().getResources().getDisplayMetrics());
		}
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_appliance_selection, container, false);
		ButterKnife.inject(this, view);
		// The feature defaults to false, so the full list is shown when the configuration has no
		// value for this key.
		List<AppliancesType> applianceType =  ConfigurationHelper.getFeature("wlab_s2c_support.enabled", false) ?
				getWLabAppliancesTypes() : getAppliancesTypes();
		mAdapter = new CustomGrid(getActivity(), applianceType);
		// With two columns, the twelve-type list fills six rows and the four-type list fills two.
		mListView.setNumColumns(2);
		mAdapter.notifyDataSetChanged();
		mListView.setAdapter(mAdapter);
		mListView.invalidate();
		AnalyticsHelper.trackScreen(getActivity(), "Appliance type");
		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Clears the static QR-scanned flag every time the page comes back to the foreground.
		WhirlpoolActivity.sIsQrCodeScanned = false;

	}

	@OnItemClick(R.id.gridView)
	protected void onItemClick(int position)
	{
		CustomGrid grid = (CustomGrid) mListView.getAdapter();

		AppliancesType applianceType = grid.getItem(position);
		// Reset on every tap, including a tap on a null item that returns straight away below.
		ProvisioningWizardActivity.isNewFirm = false;
		if (applianceType == null)
		{
			return;
		}

		// Each case sets a fixed index: 0 for AIR_CONDITIONER up to 11 for CTO_OVEN. These are the
		// same numbers the BLE info fragment derives from a type name. WASHER and CLOTHES_WASHER
		// both map to 1. A type with no case, such as CLOTHES_DRYER, changes nothing except
		// isNewFirm.
		switch (applianceType)
		{
			case AIR_CONDITIONER:
				// When wizardPageManger is null the index is skipped but the analytics event below
				// is still logged.
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(0);
				}
				// The logged label is a display name, not the enum name; for example, ZERA logs
				// "Food recycler" and LOKI logs "Cooktop".
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Air Conditioner");
				break;

			case WASHER:
			case CLOTHES_WASHER:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(1);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Washer");
				break;

			case DRYER:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(2);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Dryer");
				break;

			case REFRIGERATOR:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(3);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Refrigerator");
				break;

			case DISHWASHER:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(4);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Dishwasher");
				break;

			case MICROWAVE:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(5);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Microwave");
				break;

			case RANGE:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(6);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Range");
				break;

			case WALL_OVEN:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(7);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Wall oven");
				break;
			case ZERA:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(8);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Food recycler");
				break;
			case LOKI:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(9);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"Cooktop");
				break;
			case FABRIC_CARE:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(10);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"All-in-One");
				break;

			case CTO_OVEN:
				if (ProvisioningWizardActivity.wizardPageManger != null) {
					ProvisioningWizardActivity.wizardPageManger.setApplianceSelection(11);
				}
				AnalyticsHelper.logEvent("Appliance type",
						"Appliance type", "Appliance type",
						"CTO Oven");
				break;
		}
	}

	/**
	 * Puts the wizard into GUI mode with value 2 and shows the help info screen. It does nothing
	 * when wizardPageManger is null.
	 */
	private void checkWallOven() {
		if(ProvisioningWizardActivity.wizardPageManger != null) {
			ProvisioningWizardActivity.wizardPageManger.setGUI(true);
			ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
			ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
		}
	}

	// Display the appliances as per the location
	private List<AppliancesType> getAppliancesTypes(){
		// Branches are tried in order: the Canada flag, then isLARCounty on registrationCountry,
		// then everything else. The list order is the grid order, filled row by row, so WASHER and
		// DRYER make up the first row. Arrays.asList returns a fixed-size list, so callers cannot
		// add or remove items.
		List<AppliancesType> applianceType = null;
		if(isLocationCanada){
			applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.RANGE, AppliancesType.MICROWAVE, AppliancesType.WALL_OVEN, AppliancesType.REFRIGERATOR, AppliancesType.LOKI, AppliancesType.CTO_OVEN, AppliancesType.DISHWASHER, AppliancesType.AIR_CONDITIONER, AppliancesType.ZERA, AppliancesType.FABRIC_CARE);
		}else if(Utility.isLARCounty(ProvisioningWizardActivity.registrationCountry)){
			applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.RANGE, AppliancesType.MICROWAVE, AppliancesType.WALL_OVEN, AppliancesType.REFRIGERATOR, AppliancesType.LOKI, AppliancesType.CTO_OVEN, AppliancesType.DISHWASHER, AppliancesType.AIR_CONDITIONER, AppliancesType.ZERA, AppliancesType.FABRIC_CARE);
		}else{
			applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.RANGE, AppliancesType.MICROWAVE, AppliancesType.WALL_OVEN, AppliancesType.REFRIGERATOR, AppliancesType.LOKI, AppliancesType.CTO_OVEN, AppliancesType.DISHWASHER, AppliancesType.AIR_CONDITIONER, AppliancesType.ZERA, AppliancesType.FABRIC_CARE);
		}
		return applianceType;
	}

	/**
	 * Used when the wlab feature is on. It checks the branches in the same order and returns four
	 * types, which fill two rows of the grid.
	 */
	private List<AppliancesType> getWLabAppliancesTypes(){
    	List<AppliancesType> applianceType = null;
    	if(isLocationCanada){
    		applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.CTO_OVEN, AppliancesType.ZERA);
		}else if(Utility.isLARCounty(ProvisioningWizardActivity.registrationCountry)){
    		applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.CTO_OVEN, AppliancesType.ZERA);
		}else{
    		applianceType = Arrays.asList(AppliancesType.WASHER, AppliancesType.DRYER, AppliancesType.CTO_OVEN, AppliancesType.ZERA);
        }
		return applianceType;
	}

	/**
	 * Each constant pairs a string resource for the tile title with a drawable, and both are
	 * exposed through the getters. Some constants share a drawable; for example, WASHER,
	 * CLOTHES_WASHER and FABRIC_CARE all use the washer image. The selection index in onItemClick
	 * is written out per case rather than taken from ordinal(), and the two agree only from
	 * AIR_CONDITIONER through ZERA.
	 */
	public enum AppliancesType
	{
		AIR_CONDITIONER (R.string.air_conditioner, R.drawable.provisioning_welcome_ac),
		WASHER (R.string.washer, R.drawable.provisioning_welcome_washer),
		DRYER (R.string.dryer, R.drawable.provisioning_welcome_dryer),
		REFRIGERATOR (R.string.refrigerator, R.drawable.provisioning_welcome_refrigerator),
		DISHWASHER (R.string.dishwasher, R.drawable.provisioning_welcome_dishwasher),
		MICROWAVE (R.string.microwave, R.drawable.provisioning_welcome_microwave),
		RANGE (R.string.appliance_category_range,R.drawable.provisioning_welcome_oven),
		WALL_OVEN (R.string.appliance_category_wall_oven, R.drawable.provisioning_welcome_walloven),
		ZERA (R.string.appliance_category_zera, R.drawable.provisioning_welcome_zera),
		CLOTHES_DRYER (R.string.clothes_dryer, R.drawable.provisioning_welcome_dryer),
		CLOTHES_WASHER (R.string.clothes_washer, R.drawable.provisioning_welcome_washer),
		LOKI (R.string.appliance_category_cooktop, R.drawable.provisioning_welcome_cooktop),
		FABRIC_CARE (R.string.AllInOne, R.drawable.provisioning_welcome_washer),
		CTO_OVEN (R.string.appliance_cto, R.drawable.provisioning_welcome_cto);

		private int mTitleResId;
		private int mImage;
		
		AppliancesType (int titleResId, int image){
			mTitleResId = titleResId;
			mImage = image;
		}

		public final int getTitleResId() {
			return mTitleResId;
		}

		public final int getImage() {
			return mImage;
		}
	}
}
