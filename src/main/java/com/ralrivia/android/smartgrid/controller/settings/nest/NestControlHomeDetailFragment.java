/*
 * Shows and saves per-appliance Nest home/away settings for the current location. newInstance
 * packs the chosen structure, structure object and saved user preferences into the arguments, and
 * onCreateView reads them back and loads the location and appliances from mMercuryStore.
 * updateView then builds a settings list for each appliance from its DDM file's Nest config merged
 * with the saved preferences. Appliances that end up with settings feed
 * NestApplianceControlListAdapter, which reports edits through setNestApplianceControl. The Save
 * button stamps the device's Android ID on each preference and hands them to mMercuryStore, and
 * the success and failure events both close the activity.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FetchNestStructureFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceRulesetsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetNestApplianceControlsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetNestApplianceControlsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetNestApplianceControlsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ConfigList;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestApplianceSettings;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse.SaidPreference;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NestControlHomeDetailFragment extends WhirlpoolFragment implements
		NestControlListnerInterface {

	// Butterknife
	@InjectView(R.id.nest_appliance_options_list)
	protected ListView mNestApplianceOptionList;
	@InjectView(R.id.fragment_nest_controls_nest_location_textview)
	protected TextView mNestSlectedLocation;
	@InjectView(R.id.text_no_appliance)
	protected TextView mNestNoAppliance;

	/**
	 * Static, so newInstance and every instance share these; onCreateView reloads both from the
	 * arguments, so the arguments decide what a given instance shows.
	 */
	static NestAuthResponse mSelectedNestStructure;
	static StructureObject mstructureObject;
	/**
	 * Settings keyed by Nest appliance id, filled by the GetNestApplianceControlsSuccessMessage
	 * handler.
	 */
	HashMap<Integer, List<NestApplianceSettings>> mNestControlObject;
	protected LocationClass mLocation;
	List<Appliance> mAppliances;
	NestApplianceControlListAdapter nestControlListAdapter;
	/**
	 * Appliances with at least one home_away setting; filled by updateView, replaceable through
	 * setNestApplianceControl, and read by the Save button.
	 */
	public List<Appliance> mAppliancesNestList = null;
	private static boolean isChecked;
	/**
	 * Counts GetNestApplianceControlsSuccessMessage events received.
	 */
	int flag = 0;
	private OnClickListener mCancelOnClickListener;
	private OnClickListener mSaveOnClickListener;
	private WCloudGetDDMResponse ddmResponse = null;
	private static String optionKey;
	private static int id;
	private LocationClass checkLocation;
	List<UserNestPreferencesResponse> mUserNestPreferencesResponses;
	String registrationCountry;
	/**
	 * Holds two things at different times: in updateView, the saved preferences matching the
	 * current appliance's SAID; on Save, the requests sent to mMercuryStore.
	 */
	List<UserNestPreferencesResponse> formattedUserNestPreference;
	/**
	 * Settings built for the appliance currently processed in updateView; it is replaced with a
	 * new list for each appliance, so each appliance keeps its own list.
	 */
	private ArrayList<SaidPreference> mAllAppliancesSettingsList = null;

	protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
	protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";
	protected static final String TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES = "NestControlFragment.SelectedNestStructure.UserPreference";

	/**
	 * Also writes the structure into the static fields before any view exists; the list cast
	 * throws ClassCastException for a list type that is not Serializable.
	 */
	public static NestControlHomeDetailFragment newInstance(
			NestAuthResponse nestStructure, StructureObject structureObject,
			List<UserNestPreferencesResponse> userNestPreferenceResponseList) {
		NestControlHomeDetailFragment fragment = new NestControlHomeDetailFragment();
		mSelectedNestStructure = nestStructure;
		mstructureObject = structureObject;
		Bundle bundle = new Bundle();
		bundle.putSerializable(TAG_SELECTED_NEST_STRUCTURE,
				mSelectedNestStructure);
		bundle.putSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED,
				mstructureObject);
		bundle.putSerializable(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES,
				(Serializable) userNestPreferenceResponseList);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public boolean registerForEvents() {
		return true;
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_nest_controls_option_details, container,
				false);
		// Views must be bound before updateView and the title text below use them.
		ButterKnife.inject(this, view);
		mLocation = mMercuryStore.getCurrentLocation();
		mAppliances = mMercuryStore.getAppliances();
		mSelectedNestStructure = (NestAuthResponse) getArguments()
				.getSerializable(TAG_SELECTED_NEST_STRUCTURE);
		mstructureObject = (StructureObject) getArguments().getSerializable(
				TAG_SELECTED_NEST_STRUCTURE_SELECTED);
		mUserNestPreferencesResponses = (List<UserNestPreferencesResponse>) getArguments()
				.getSerializable(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES);
		mAppliancesNestList = new ArrayList<>();
		mNestControlObject = new HashMap<>();
		mAllAppliancesSettingsList = new ArrayList<>();
		// Falls back to the structure held by mMercuryStore when none was passed; updateView reads
		// its structure id for every appliance that gets settings.
		if (mstructureObject == null) {
			mstructureObject = mMercuryStore.getNestStructure();
		}
		// With a named structure the title reads the join string, a space, then the name;
		// otherwise it shows just the join string.
		if (mstructureObject != null
				&& !TextUtils.isEmpty(mstructureObject.getName())) {
			mNestSlectedLocation.setText(getResources().getString(
					R.string.nest_title_join)
					+ " " + mstructureObject.getName());
		} else {
			mNestSlectedLocation.setText(getResources().getString(
					R.string.nest_title_join));
		}

		updateView();
		// Cancel closes the whole activity without saving.
		mCancelOnClickListener = v -> {
            getActivity().finish();
		};
		// Save builds one request per listed appliance, carrying its SAID, structure id and
		// settings; the progress dialog is closed by the set-controls success or failure event, or
		// right away when there is nothing to send.
		mSaveOnClickListener = v-> {
            showProgressDialog(R.string.please_wait);
            formattedUserNestPreference = new ArrayList<UserNestPreferencesResponse>();
            // Get android-id
            String device_id = Settings.Secure.getString(getActivity()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty list sends nothing and only closes the dialog.
            if (mAppliancesNestList != null && mAppliancesNestList.size() > 0) {
                for (Appliance app : mAppliancesNestList) {
                    UserNestPreferencesResponse responses = new UserNestPreferencesResponse();
                    responses.setSaid(app.getSaid());
                    responses.setDefaultStructureId((app
                            .getDefaultStructureId()));
                    // Sets the device id on each preference in place, so the appliance's own list
                    // carries it when attached to the request below.
                    if (app.getmAllAppliancesSettingsList() != null) {
                        for (int i = 0; i < app.getmAllAppliancesSettingsList()
                                .size(); i++) {
                            SaidPreference saidObject = app
                                    .getmAllAppliancesSettingsList().get(i);
                            saidObject.setDeviceUdid(device_id);
                            app.getmAllAppliancesSettingsList().set(i,
                                    saidObject);
                        }
                    }
                    responses
                            .setSaidPreferences(app.getmAllAppliancesSettingsList());

                    formattedUserNestPreference.add(responses);
                }
                // Non-empty whenever the loop ran, since each appliance adds exactly one entry.
                if (formattedUserNestPreference != null && formattedUserNestPreference.size()>0) {
                    mMercuryStore.setApplianceNestControls(
                            mLocation.getId(), formattedUserNestPreference);
                }
            } else {
                dismissProgressDialog();
            }
		};
		// Set up title bar buttons
		setupActionBarEditMode(R.string.home_away_nest, R.string.save,
				mCancelOnClickListener, mSaveOnClickListener);
		AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
		return view;
	}

	/**
	 * Runs once from onCreateView. For each appliance it reads the DDM file by data model key and
	 * collects the saved preferences whose SAID matches, ignoring case. It then walks each
	 * third-party service provider named Nest (any case) and each of its config entries of type
	 * home_away, turning every such entry into one SaidPreference. An appliance with at least one
	 * entry is tagged with the structure id and added to mAppliancesNestList.
	 */
	public void updateView() {
		try {
			if (mAppliances != null && mAppliances.size() > 0) {
				for (Appliance app : mAppliances) {
					mAllAppliancesSettingsList = new ArrayList<>();
					ddmResponse = WCloudUtils.readDDMFile(getActivity(),
							app.getDateModelKey());
					formattedUserNestPreference = new ArrayList<UserNestPreferencesResponse>();
					// Appliances without a SAID get no saved preferences, so every one of their
					// settings defaults to false.
					if (mUserNestPreferencesResponses != null && app.getSaid()!=null) {
						for (int n = 0; n < mUserNestPreferencesResponses.size(); n++) {
							if (app.getSaid().equalsIgnoreCase(
									mUserNestPreferencesResponses.get(n)
											.getSaid())) {
								UserNestPreferencesResponse responses = mUserNestPreferencesResponses
										.get(n);
								formattedUserNestPreference.add(responses);
							}
						}
					}
					if (null != ddmResponse) {
						if(null != ddmResponse.getThirdParty() && null != ddmResponse.getThirdParty().getThirdPartyServices()) {
							for (int c = 0; c < ddmResponse.getThirdParty()
									.getThirdPartyServices().size(); c++) {
								// Services without a provider list are skipped.
								if (ddmResponse.getThirdParty()
										.getThirdPartyServices().get(c).getServiceProvider() != null) {
									int dataKey = c;
									for (int j = 0; j < ddmResponse
											.getThirdParty()
											.getThirdPartyServices().get(dataKey)
											.getServiceProvider().size(); j++) {
										if (ddmResponse.getThirdParty()
												.getThirdPartyServices()
												.get(dataKey).getServiceProvider()
												.get(j).getName()
												.equalsIgnoreCase("Nest")) {
											// The matched Nest provider is turned into its config
											// entries; a null or empty result adds nothing for
											// this provider.
											ArrayList<ConfigList> config = WCloudUtils
													.geconfigListDDM(
															getActivity(),
															ddmResponse
																	.getThirdParty()
																	.getThirdPartyServices()
																	.get(dataKey)
																	.getServiceProvider()
																	.get(j));
											if (config != null && config.size() > 0) {
												for (int k = 0; k < config
														.size(); k++) {
													if (config.get(k).getType()
															.equalsIgnoreCase(
																	"home_away")) {
														dismissProgressDialog();
														boolean checkedValue = false;
														String typePref = "";
														SaidPreference allpreference = new SaidPreference();
														// check if we have make
														// its value true of for
														// which we have fetch
														// user preference
														if (formattedUserNestPreference != null
																&& formattedUserNestPreference
																		.size() > 0) {
															// Only the first matching saved response is
															// consulted. Example: config keys A and B with a
															// saved home_away entry A=true; A gets true with the
															// saved type, and B, having no match, gets false
															// with the config type.
															boolean flag = false;
															for (int dd = 0; dd < formattedUserNestPreference
																	.get(0)
																	.getSaidPreferences()
																	.size(); dd++) {
																if (formattedUserNestPreference
																		.get(0)
																		.getSaidPreferences()
																		.get(dd)
																		.getType()
																		.equalsIgnoreCase(
																				"home_away")
																		&& formattedUserNestPreference
																				.get(0)
																				.getSaidPreferences()
																				.get(dd)
																				.getKey()
																				.equalsIgnoreCase(
																						config.get(
																								k)
																								.getKey())) {
																	checkedValue = formattedUserNestPreference
																			.get(0)
																			.getSaidPreferences()
																			.get(dd)
																			.getValue();
																	typePref = formattedUserNestPreference
																			.get(0)
																			.getSaidPreferences()
																			.get(dd)
																			.getType();
																	// A later matching entry for the same key overwrites
																	// an earlier one, so the last match wins.
																	flag = true;
																}
															}
															if (flag) {
																allpreference.setKey(config
																		.get(k)
																		.getKey());
																allpreference
																		.setValue(checkedValue);
																allpreference
																		.setType(typePref);
																mAllAppliancesSettingsList
																		.add(allpreference);
															} else {
																// No saved entry for this key, so it defaults to
																// false with the config's own type.
																allpreference.setKey(config
																		.get(k)
																		.getKey());
																allpreference
																		.setValue(Boolean.FALSE);
																allpreference
																		.setType(config
																				.get(k)
																				.getType());
																mAllAppliancesSettingsList
																		.add(allpreference);

															}
														} else {
															// direct add default
															// false value
															if (config != null && config
																	.size() > 0) {
																// No saved preferences for this appliance at all, so
																// every home_away key starts false.
																allpreference.setKey(config
																		.get(k)
																		.getKey());
																allpreference
																		.setValue(Boolean.FALSE);
																allpreference
																		.setType(config
																				.get(k)
																				.getType());
																mAllAppliancesSettingsList
																		.add(allpreference);

															}
														}
													}
												}
											}
										}
									}
								}
							}
							// add all data into main appliance
							if (mAllAppliancesSettingsList != null
									&& mAllAppliancesSettingsList.size() > 0) {
								// The structure id comes from mstructureObject, which must be
								// non-null here; a null throws, and the catch below ends the whole
								// update, leaving later appliances unprocessed.
								app.setmAllAppliancesSettingsList(mAllAppliancesSettingsList);
								// add home name/strcture id into app
								app.setDefaultStructureId(mstructureObject
										.getStructureId());
								mAppliancesNestList.add(app);
							}
						}
					}
					// Runs inside the per-appliance loop, so visibility and a fresh adapter are
					// set after each appliance, and the state after the last appliance is what
					// stays. With no appliances at all the loop never runs and neither view is
					// toggled.
					if (mAppliancesNestList != null
							&& mAppliancesNestList.size() == 0) {
						mNestApplianceOptionList
								.setVisibility(View.GONE);
						mNestNoAppliance.setVisibility(View.VISIBLE);
					} else {
						mNestApplianceOptionList
								.setVisibility(View.VISIBLE);
						mNestNoAppliance.setVisibility(View.GONE);
						nestControlListAdapter = new NestApplianceControlListAdapter(
								getActivity(), mAppliancesNestList);
						// The adapter reports list changes back through setNestApplianceControl.
						nestControlListAdapter.setListener(this);
						mNestApplianceOptionList
								.setAdapter(nestControlListAdapter);
					}
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	@Override
	public void onResume() {
		// Only refreshes the field; the title and list built in onCreateView are not redrawn.
		super.onResume();
		// Attempt to reload structure if it is not set
		if (mstructureObject == null) {
			mstructureObject = mMercuryStore.getNestStructure();
		}
	}

	/********************************
	 * EventBus Section
	 ********************************/

	public void onEvent(GetApplianceRulesetsSuccessMessage message) {
	};

	public void onEvent(FetchNestStructureFailureMessage message) {
		dismissProgressDialog();
	}

	/**
	 * Records the settings list under the appliance id carried by the message and counts the
	 * event.
	 */
	public void onEvent(GetNestApplianceControlsSuccessMessage message) {
		dismissProgressDialog();
		flag++;
		mNestControlObject.put(message.getNestApplianceId(), message
				.getNestControlResponse().getApplianceSettingList());
	}

	/**
	 * Saving ends the screen whether the request succeeded or failed; both handlers close the
	 * dialog first.
	 */
	public void onEvent(SetNestApplianceControlsSuccessMessage message) {
		dismissProgressDialog();
		getActivity().finish();
	}

	public void onEvent(SetNestApplianceControlsFailureMessage message) {
		dismissProgressDialog();
		getActivity().finish();
	}

	/**
	 * Called by the list adapter; the given list replaces the one built by updateView and becomes
	 * what Save sends.
	 */
	@Override
	public void setNestApplianceControl(List<Appliance> appliancesNestList) {
		mAppliancesNestList = appliancesNestList;
	}
}
