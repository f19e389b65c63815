/*
 * Shows the supply items for one appliance, read from that appliance's CMS file, and sends the
 * user on to a detail screen, a browser, the mail app or the dialer. newInstance packs the
 * arguments, onCreate reads them back, and onCreateView binds the views and builds the list
 * through setupAdapter. Purchases and documents go through dialog fragments that target this
 * fragment with a request code. onActivityResult matches that code and opens the URL saved in
 * mSelectedLocation or mSelectedDocument, unless the user declined. Event-bus handlers refresh the
 * list on supply updates and pass unregister and logout results on through the store.
 */
package com.ralrivia.android.smartgrid.controller.supplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.BuySupplyDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSuppliesFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.Supply;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the click listener for the phone and mail views only; list rows get their own listeners
 * in SuppliesListAdapter.
 */
public class SuppliesFragment extends WhirlpoolFragment implements View.OnClickListener {

	protected static final String SUPPLY_LOCATION_DIALOG_FRAGMENT = "SuppliesFragment.SupplyLocationDialogFragment";
	protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "SuppliesFragment.ExitAppWarningDialogFragment";
	public static final String ARG_APPLIANCE = "SuppliesFragment.Appliance";
	public static final String ARG_SUPPLIES_TYPE = "SuppliesFragment.Appliance.Type";
	public static final String ARG_TITLE = "SuppliesFragment.Title";
	public static final String ARG_IS_EXTENDED_WARRANTY = "SuppliesFragment.ExtendedWarranty";


	/**
	 * Request codes handed to setTargetFragment. onActivityResult tells the dialogs apart by them,
	 * so each value must be distinct; RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT_DOCUMENT is also
	 * used as a request code, by onDocumentOpen.
	 */
	private static final int REQUEST_ALERT_NOTICE_EOL = 11;
	private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;
	protected static final int REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT = 0;
	protected static final int REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT = 1;
	protected static final int RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT_DOCUMENT = 2;

	@InjectView(R.id.fragment_supplies_listview)
	protected ListView mListView;

	@InjectView(R.id.NoBuySupplies)
	protected TextView mTextViewNoBuySupp;

	@InjectView(R.id.NoExtendedWarranty)
	protected TextView mTextViewNoExtendedWarranty;

	@InjectView(R.id.linear_main_ac_buySupply)
	protected LinearLayout mlinear_main_ac_buySupply;

	@InjectView(R.id.list_item_support_info_phone_text_view)
	protected TextView mList_item_support_info_phone_text_view;

	@InjectView(R.id.list_item_support_info_mail_text_view)
	protected TextView mList_item_support_info_mail_text_view;

	protected SuppliesListAdapter mListAdapter;
	protected Appliance mAppliance;
	/**
	 * Starts as an empty list in onCreate and is replaced in setupAdapter when the CMS file yields
	 * items; the adapter is built over whichever list is current then.
	 */
	protected List<SupplyItemLiteral> mSupplies;
	/**
	 * Holds the location chosen in the location dialog until the leave-app warning returns, when
	 * its URL is opened.
	 */
	protected SupplyLocation mSelectedLocation;
	/**
	 * Holds the document from onDocumentOpen until its leave-app warning returns.
	 */
	protected Document mSelectedDocument;
	private Member newMember1;
	private String mSuppliesType;

    private String mTitle;

	@Inject
	protected MercuryStore mMercuryStore;

	private View.OnClickListener mCancelOnClickListener;
	private int mApplianceId;

	private LocationClass checkLocation;
	private boolean isExtendedWarranty;

    /**
     * Packs the values into the arguments Bundle so Android can restore them when it recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static SuppliesFragment newInstance(int applianceId,String mSuppliesType,String mTitle ,
                                                     boolean isExtendedWarranty) {


        Bundle args = new Bundle();
		args.putInt(SuppliesFragment.ARG_APPLIANCE, applianceId);
		args.putString(SuppliesFragment.ARG_SUPPLIES_TYPE, mSuppliesType);
		args.putString(SuppliesFragment.ARG_TITLE, mTitle);
		args.putBoolean(SuppliesFragment.ARG_IS_EXTENDED_WARRANTY, isExtendedWarranty);

		SuppliesFragment fragment = new SuppliesFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires arguments set through newInstance, since getArguments() is used without a null
		// check; a missing key yields 0, null or false.
		mApplianceId = getArguments().getInt(SuppliesFragment.ARG_APPLIANCE);
		mSuppliesType = getArguments().getString(SuppliesFragment.ARG_SUPPLIES_TYPE);
		mTitle = getArguments().getString(SuppliesFragment.ARG_TITLE);
		isExtendedWarranty=getArguments().getBoolean(SuppliesFragment.ARG_IS_EXTENDED_WARRANTY);

		mSupplies = new ArrayList<SupplyItemLiteral>();

		// Click listener that finishes the host activity.
		mCancelOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		};
		// Needs mMercuryStore to be injected already, because it is read here during creation.
		checkLocation=mMercuryStore.getCurrentLocation();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_supplies_list, container, false);
		// Must run before setupAdapter, which uses the bound list, text and layout views.
		ButterKnife.inject(this, view);
		AnalyticsHelper.trackScreen(getActivity(), "Supplies Screen");

		setupAdapter();
		// Routes clicks on the phone and mail views to this fragment's onClick, which tells them
		// apart by view id.
		InstrumentationCallbacks.setOnClickListenerCalled(mList_item_support_info_phone_text_view, this);
		InstrumentationCallbacks.setOnClickListenerCalled(mList_item_support_info_mail_text_view, this);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Purchase flow: the location dialog returns the chosen location, then a leave-app warning
		// is shown, and its result (code 1) opens the location URL in a browser.
		if(requestCode == REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT) {
			if(resultCode == Activity.RESULT_CANCELED) {
				return;
			}
			// This extra key must match the one the location dialog puts in its result Intent.
			mSelectedLocation = (SupplyLocation)data.getSerializableExtra("SupplyLocationDialogFragment.SupplyLocation");


			WhirlpoolAlertDialogFragment fragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
					.setTitle(R.string.launch_browser)
					.setMessage(R.string.exit_app_warning)
					.setPositiveButtonTitle(R.string.yes_string)
					.setNegativeButtonTitle(R.string.no_string)
					.build();
			fragment.setTargetFragment(SuppliesFragment.this, REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
			fragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);
		}

		else if(requestCode == REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT) {
			// Only the negative button stops here; any other result code opens the URL.
			if(resultCode == Dialog.BUTTON_NEGATIVE) {
				return;
			}

			String url = mSelectedLocation.getUrl();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}

		// Handles request code 2, which onDocumentOpen uses for its leave-app warning.
		if(requestCode == RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT_DOCUMENT) {
			if(resultCode == Dialog.BUTTON_NEGATIVE) {
				return;
			}
			String url = mSelectedDocument.getUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}

		// End-of-life notice: unregisters push with the stored token, clears the stored notice
		// data, then finishes the activity and kills the process.
		if (requestCode == REQUEST_ALERT_NOTICE_EOL) {
			mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
			mPreferenceManager.setWPNoticeID(null);
			mPreferenceManager.setWPNoticeDetailsData(null);
			mPreferenceManager.setEOLMessage(false);
			getActivity().finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Both unregister outcomes go on to logoutWCloud, so a failed unregistration still leads to
	 * logout.
	 */
	@Override
	public void onEvent(UnRegisterMobileDeviceSuccessMessage message){

		mMercuryStore.logoutWCloud();
	}

	@Override
	public void onEvent(UnRegisterMobileDeviceFailureMessage message){

		mMercuryStore.logoutWCloud();
	}

    /**
     * Saves the document, then asks before leaving the app; onActivityResult opens its URL under
     * request code 2.
     */
    public void onDocumentOpen(String name,String url) {
		mSelectedDocument = new Document(name, url);

		WhirlpoolAlertDialogFragment fragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
				.setTitle(R.string.launch_browser)
				.setMessage(R.string.exit_app_warning)
				.setPositiveButtonTitle(R.string.yes_string)
				.setNegativeButtonTitle(R.string.no_string)
				.build();
		fragment.setTargetFragment(SuppliesFragment.this, RESULT_WARN_LEAVING_APP_DIALOG_FRAGMENT_DOCUMENT);
		fragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);
    }

	@Override
	public void onEventMainThread(LogoutSuccessMessage message) {
		mMercuryStore.logout();
	}

	@Override
	public void onEventMainThread(LogoutFailureMessage message) {
		Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Ignores updates for other appliances. mListAdapter is null when setupAdapter returned early,
	 * for example for an air conditioner or a missing appliance.
	 */
	public void onEvent(ApplianceSuppliesUpdatedMessage message) {

		if (mApplianceId == message.getApplianceId()) {
			updateData(true);
			if (mListAdapter != null) {
				mListAdapter.notifyDataSetChanged();
			}
		}
	}

	
	public void onEvent(LoadSuppliesFailureMessage message) {
		
		dismissProgressDialog();
	}

	/**
	 * Builds the list from the appliance's CMS file. Example: a supply map with keys Filter,
	 * Warranty and Pods ends as [Filter, Pods], in file order. Nothing is shown and no adapter is
	 * set when the appliance or its date model key is null.
	 */
	private void setupAdapter() {

		mAppliance = mMercuryStore.getApplianceById(mApplianceId);
		if(mAppliance!=null && mAppliance.getDateModelKey()!=null) {

			CMSModel appliancesCMSModel = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());
			Map<String, SupplyItemLiteral> supplyLiteralsList = new LinkedHashMap<>();
			if (appliancesCMSModel != null) {

				Gson gson = new Gson();
				Type type = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
				}.getType();
				if (appliancesCMSModel.getMobileLiterals() != null && appliancesCMSModel.getMobileLiterals().getSupplyItem() != null) {
					// Gson reads the supply-item JSON into a LinkedHashMap, so values() later
					// keeps the order used in the CMS data.
					supplyLiteralsList = (LinkedHashMap<String, SupplyItemLiteral>) gson.fromJson(appliancesCMSModel.getMobileLiterals().getSupplyItem(), type);
					if (supplyLiteralsList != null) {
						// Removes the warranty, service-plan and scheduling entries so that only
						// buyable supplies stay in the list.
						if (supplyLiteralsList.containsKey("ExtendedWarranty")) {
							supplyLiteralsList.remove("ExtendedWarranty");
						}
						if (supplyLiteralsList.containsKey("ScheduleService")) {
							supplyLiteralsList.remove("ScheduleService");
						}
						if (supplyLiteralsList.containsKey("Warranty")) {
							supplyLiteralsList.remove("Warranty");
						}
						if (supplyLiteralsList.containsKey("ExtendedServicePlan")) {
							supplyLiteralsList.remove("ExtendedServicePlan");
						}
					}


					if (supplyLiteralsList != null) {
						// Copies the map values into a new list; if the file has no supply-item
						// JSON, mSupplies stays the empty list made in onCreate.
						mSupplies = new ArrayList<SupplyItemLiteral>(supplyLiteralsList.values());
					}
				}
			}

		// Air conditioners show the buy-supply block and return before an adapter is created, so
		// mListAdapter stays null.
		if(mAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)){
			mlinear_main_ac_buySupply.setVisibility(View.VISIBLE);
			return;
		}

		// An empty list shows the no-supplies text, and the list view's visibility is left as the
		// layout set it.
		if(mSupplies==null||mSupplies.size()==0){
			mTextViewNoBuySupp.setVisibility(View.VISIBLE);
		}else {
			mTextViewNoBuySupp.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}


		// The adapter wraps mSupplies itself, so the rows show exactly that list.
		mListAdapter = new SuppliesListAdapter(mSupplies);
		mListView.setAdapter(mListAdapter);

		}
	}

	/**
	 * Looks up the appliance by id and dismisses any progress dialog; showProgress is not read,
	 * and the adapter keeps its current list.
	 */
	protected void updateData(boolean showProgress) {

		mMercuryStore.getApplianceById(mApplianceId);
		dismissProgressDialog();
	}

	/**
	 * Returns items only when mSuppliesType is "ApplianceDetailActivity.Appliance"
	 * (case-insensitive). For that type it drops any item whose name matches one of five string
	 * resources, ignoring case, and keeps the rest in order. Any other type gives an empty list.
	 */
	private List<Supply> removeExtendedWarrantyAndScheduleServiceFromList(List<Supply> supplies) {
		List<Supply> modifiedSupplies = new ArrayList<>();
		for (int i=0; i<supplies.size(); i++) {
			String name = supplies.get(i).getName();
			if(mSuppliesType.equalsIgnoreCase("ApplianceDetailActivity.Appliance")) {

				if(name.equalsIgnoreCase(getResources().getString(R.string.extended_warranty)) ||
						name.equalsIgnoreCase(getResources().getString(R.string.extended_service_plan)) ||
						name.equalsIgnoreCase(getResources().getString(R.string.schedule_service)) ||
						name.equalsIgnoreCase(getResources().getString(R.string.buy_supplies_warranty_title))||
						name.equalsIgnoreCase(getResources().getString(R.string.extended_warranty_zera))) {

					if(mSuppliesType.equalsIgnoreCase("ApplianceOptionsActivity.Appliance")){

						if(name.equalsIgnoreCase(getResources().getString(R.string.extended_warranty)) ||
								name.equalsIgnoreCase(getResources().getString(R.string.extended_warranty_zera))) {
							modifiedSupplies.add(supplies.get(i));
						}
						isExtendedWarranty=true;
					}

				} else {
					 modifiedSupplies.add(supplies.get(i));
				}
			}

		}
		return modifiedSupplies;
	}

	/**
	 * Keeps, in order, the supplies whose name matches either extended-warranty string resource,
	 * ignoring case. Example: [Filter, Extended Warranty] gives [Extended Warranty] when that text
	 * equals R.string.extended_warranty.
	 */
	private List<Supply> getExtendedWarranty(List<Supply> supplies) {
		List<Supply> modifiedSupplies = new ArrayList<>();
		for(Supply supply: supplies) {
			if(supply.getName().equalsIgnoreCase(getResources().getString(R.string.extended_warranty))){
				modifiedSupplies.add(supply);
			}else if(supply.getName().equalsIgnoreCase(getResources().getString(R.string.extended_warranty_zera))){
				modifiedSupplies.add(supply);
			}
		}

		return modifiedSupplies;
	}
	
	/**
	 * Logs the press, then opens the location dialog with request code 0; the chosen location
	 * comes back through onActivityResult.
	 */
	protected void onPurchaseButtonClick(Supply supply) {

		AnalyticsHelper.logEvent("Supplies Screen", "Appliance", "button_pressed", "Purchase Supplies");
		SupplyLocationDialogFragment fragment = SupplyLocationDialogFragment.newInstance(supply);
		fragment.setTargetFragment(this, REQUEST_SUPPLY_LOCATION_DIALOG_FRAGMENT);
		fragment.show(getFragmentManager(), SUPPLY_LOCATION_DIALOG_FRAGMENT);
	}

	@Override
	public void onClick(View view) {
		// The mail view opens a send chooser addressed to its trimmed text. Any other view passed
		// here opens the call confirmation dialog.
		if (view.getId() == R.id.list_item_support_info_mail_text_view) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mList_item_support_info_mail_text_view.getText().toString().trim()});
			intent.setType("text/html");
			getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.sendEmailPickerTitle)));
		} else {
			launchDialerForSupport();
		}
	}

	/**
	 * Passes 0 as the resource id because getView builds its own SupplyListItemView rows.
	 */
	protected class SuppliesListAdapter extends ArrayAdapter<SupplyItemLiteral> {

		public SuppliesListAdapter(List<SupplyItemLiteral> supplies) {
			super(getActivity(), 0, supplies);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// Reuses the recycled row when one is given; the cast holds only because this adapter
			// never creates any other view type.
			SupplyListItemView view = (SupplyListItemView)convertView;
			if(view == null) {
				view = new SupplyListItemView(getActivity());
			}

			final SupplyItemLiteral item = getItem(position);
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Appliance appliance=mMercuryStore.getApplianceById(mApplianceId);
					 // A composter's extended-warranty item opens its first location URL as a
					 // document, after the leave-app warning. Without a supply location it opens
					 // the details page, as the other items do.
					 if (appliance.getCategory() == Appliance.ApplianceCategory.COMPOSTER
							 && item.getName().equalsIgnoreCase(getString(R.string.extended_warranty_zera))
							 && !item.getSupplyLocations().isEmpty()) {

						 String url= item.getSupplyLocations().get(0).getUrl();
						 onDocumentOpen(item.getName(),url);

					 }
					 else {

						 String suppplyName = item.getName();

						 // The detail screen gets the appliance id, this row's item and the host
						 // intent's "ParentActivtyClass" extra.
						 Intent intent = BuySupplyDetailsActivity.newIntent(getActivity(), mApplianceId,
								 getItem(position), getActivity().getIntent().getStringExtra("ParentActivtyClass"));
						 startActivity(intent);

					 }

				}
			};

			view.setSupply(item,null);
			InstrumentationCallbacks.setOnClickListenerCalled(
					view, onClickListener);

			// Reads the appliance again for each row. For a composter, rows call
			// setImageVisibility while isExtendedWarranty is true.
			mAppliance=mMercuryStore.getApplianceById(mApplianceId);
			if (mAppliance.getCategory() == Appliance.ApplianceCategory.COMPOSTER
					&& isExtendedWarranty) {
				view.setImageVisibility();
			}

			return view;
		}
	}

	/**
	 * Shows the support number in a dialog first. Call opens the dialer with a tel: URI, and
	 * ACTION_DIAL lets the user place the call themselves.
	 */
	private void launchDialerForSupport() {
		new WHPMaterialDialogBuilder(getContext())
				.content(mList_item_support_info_phone_text_view.getText().toString())
				.positiveText(R.string.call)
				.negativeText(R.string.cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						Intent dialIntent = new Intent(Intent.ACTION_DIAL);
						dialIntent.setData(Uri.parse("tel:" + mList_item_support_info_phone_text_view.getText().toString()));
						getContext().startActivity(dialIntent);
					}
				}).show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

	/**
	 * Returns true; the onEvent handlers above rely on this fragment getting bus messages.
	 */
	@Override
	public boolean registerForEvents() {
		return true;
	}
}
