/*
 * Shows a screen where the user sets rush hour reward preferences for each appliance at one
 * selected Nest structure. newInstance passes the structure, its structure object and the saved
 * user preferences in the arguments, and onCreateView reads them back before building the list.
 * updateView combines each appliance's DDM configuration with the saved preferences into
 * per-appliance preference lists that the adapter shows. The adapter hands edits back through
 * setNestApplianceControl, and the save button sends that same list to the store. Store replies
 * come back as onEvent messages, which close the progress dialog and the screen.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralrivia.android.smartgrid.data.model.appliance.NestRulesetSettings;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestApplianceSettings;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestControlRushHourRewardFragment extends WhirlpoolFragment implements
        NestControlListnerInterface {
    /**
     * These three argument keys are written by newInstance and read back in onCreateView.
     */
    protected static final String TAG_SELECTED_NEST_STRUCTURE =
            "NestControlFragment.SelectedNestStructure";

    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED =
            "NestControlFragment.SelectedNestStructure.Selected";
    protected static final String TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES =
            "NestControlFragment.SelectedNestStructure.UserPreference";

    /**
     * These three views are set by the generated injector and set back to null by its reset.
     */
    @InjectView(R.id.nest_appliance_options_list)
    protected ListView mNestApplianceOptionList;
    @InjectView(R.id.fragment_nest_controls_nest_location_textview)
    protected TextView mNestSlectedLocation;
    @InjectView(R.id.text_no_appliance)
    protected TextView mNestNoAppliance;
    protected LocationClass mLocation;
    List<Appliance> mAppliances;

    protected ArrayList<NestConltrolArrayObject> mNestApplianceList;
    NestApplianceControlListAdapter nestControlListAdapter;
    /**
     * Static, so every instance shares these; newInstance writes them and onCreateView then
     * overwrites them from the arguments.
     */
    static NestAuthResponse mSelectedNestStructure;
    static StructureObject mstructureObject;
    /**
     * Counts GetNestApplianceControlsSuccessMessage events; getNestLocationControls runs once the
     * count equals mAppliances.size().
     */
    int flag = 0;
    /**
     * Maps an appliance id to the control settings reported for it.
     */
    HashMap<Integer, List<NestApplianceSettings>> mNestControlObject;
    List<UserNestPreferencesResponse> mUserNestPreferencesResponses;
    /** The cancel button listener. */
    private View.OnClickListener mCancelOnClickListener;
    /** The save button listener. */
    private View.OnClickListener mSaveOnClickListener;
    private WCloudGetDDMResponse ddmResponse = null;
    /**
     * Holds the appliances that are shown and saved; updateView appends to it, and
     * setNestApplianceControl replaces the reference.
     */
    private List<Appliance> mAppliancesNestList = null;
    private ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList = null;
    /**
     * Reused for two purposes: in updateView it holds the saved responses whose SAID matches one
     * appliance, and on save it holds the outgoing payload.
     */
    List<UserNestPreferencesResponse> formattedUserNestPreference;
    String registrationCountry;

    public NestControlRushHourRewardFragment() {
    }

    /**
     * The cast to Serializable requires the passed list implementation to be Serializable, for
     * example an ArrayList; a null list passes the cast.
     */
    public static NestControlRushHourRewardFragment newInstance(NestAuthResponse selectedNestStructure, StructureObject structureObject, List<UserNestPreferencesResponse> userNestPreferencesResponses) {
        NestControlRushHourRewardFragment nestControlFragment = new NestControlRushHourRewardFragment();

        mSelectedNestStructure = selectedNestStructure;
        mstructureObject = structureObject;

        Bundle args = new Bundle();

        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE, mSelectedNestStructure);
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED, mstructureObject);
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES, (Serializable) userNestPreferencesResponses);
        nestControlFragment.setArguments(args);
        return nestControlFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nest_controls_option_details,
                container, false);

        // Injection must run first, because the lines below use mNestSlectedLocation and
        // updateView uses the list views.
        ButterKnife.inject(this, rootView);

        mLocation = mMercuryStore.getCurrentLocation();
        mAppliances = mMercuryStore.getAppliances();
        // The argument values replace whatever the static fields held before, so each instance
        // shows its own structure.
        mSelectedNestStructure = (NestAuthResponse) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE);
        mstructureObject = (StructureObject) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED);
        mUserNestPreferencesResponses = (List<UserNestPreferencesResponse>) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES);

        // These are created before updateView runs, since it adds appliances to
        // mAppliancesNestList.
        mAppliancesNestList = new ArrayList<Appliance>();
        mNestControlObject = new HashMap<>();
        mAllAppliancesSettingsList = new ArrayList<UserNestPreferencesResponse.SaidPreference>();

        // A structure must come from the arguments or from the store by this point, because its
        // name is read on the next line.
        if (mstructureObject == null) {
            mstructureObject = mMercuryStore.getNestStructure();
        }

        mNestSlectedLocation.setText(getResources().getString(R.string.nest_title_join) + " " + mstructureObject.getName());


        mNestApplianceList = new ArrayList<>();

        updateView();


        // Cancel closes the host activity without sending anything.
        mCancelOnClickListener = (View v) -> {
            getActivity().finish();
        };

        // Each appliance becomes one payload entry holding its SAID, its default structure id and
        // its preferences, each preference stamped with this device's id. The reply comes back
        // through the Set...Success or Set...Failure events, which close the dialog. If there are
        // no appliances, the dialog is dismissed at once and nothing is sent.
        mSaveOnClickListener = (View v) -> {
            showProgressDialog(R.string.please_wait);
            formattedUserNestPreference = new ArrayList<>();
            // ANDROID_ID is the platform's per-device identifier, and it is written into every
            // preference as its device UDID.
            final String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (mAppliancesNestList != null  && mAppliancesNestList.size() > 0) {
                for (Appliance appliance : mAppliancesNestList) {
                    UserNestPreferencesResponse userNestPreferencesResponse = new UserNestPreferencesResponse();
                    userNestPreferencesResponse.setSaid(appliance.getSaid());
                    userNestPreferencesResponse.setDefaultStructureId(appliance.getDefaultStructureId());
                    if (appliance.getmAllAppliancesSettingsList() != null) {
                        for (int i = 0; i < appliance.getmAllAppliancesSettingsList().size(); i++) {
                            UserNestPreferencesResponse.SaidPreference saidPreference = appliance.getmAllAppliancesSettingsList().get(i);
                            saidPreference.setDeviceUdid(deviceId);
                            // The stamped preference is written back into the appliance's own
                            // list, so that list is changed in place.
                            appliance.getmAllAppliancesSettingsList().set(i, saidPreference);
                        }
                    }
                    userNestPreferencesResponse.setSaidPreferences(appliance.getmAllAppliancesSettingsList());
                    formattedUserNestPreference.add(userNestPreferencesResponse);
                }

                if (formattedUserNestPreference != null && formattedUserNestPreference.size() > 0) {
                    mMercuryStore.setApplianceNestControls(mLocation.getId(), formattedUserNestPreference);
                }
            } else {
                dismissProgressDialog();
            }

        };

        // Puts the action bar into edit mode, with this screen's title and a save button, and
        // wires up both listeners.
        setupActionBarEditMode(R.string.rush_hour_nest, R.string.save, mCancelOnClickListener, mSaveOnClickListener);

        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");

        return rootView;
    }

    /**
     * Builds the rush hour reward preferences of each appliance from its DDM Nest configuration,
     * using the saved user preferences where present, and shows the appliances that have any.
     */
    private void updateView() {

        // Any exception is only printed, so a malformed DDM file or a null value stops the build
        // partway without crashing the screen.
        try {

            if (mAppliances != null && mAppliances.size() > 0) {
                for (Appliance appliance : mAppliances) {
                    // A fresh list for each appliance keeps each appliance's preferences separate,
                    // because the list object itself is handed to the appliance below.
                    mAllAppliancesSettingsList = new ArrayList<UserNestPreferencesResponse.SaidPreference>();
                    // The DDM file is chosen by the appliance's data model key.
                    ddmResponse = WCloudUtils
                            .readDDMFile(getActivity(),
                                    appliance.getDateModelKey());
                    formattedUserNestPreference = new ArrayList<>();
                    // Collects the saved responses whose SAID matches this appliance, ignoring
                    // case; only the first match, index 0, is consulted below.
                    if (mUserNestPreferencesResponses != null && appliance.getSaid() != null) {
                        for (int k = 0; k < mUserNestPreferencesResponses.size(); k++) {
                            if (appliance.getSaid().equalsIgnoreCase(mUserNestPreferencesResponses.get(k).getSaid())) {
                                UserNestPreferencesResponse userNestPreferencesResponse = mUserNestPreferencesResponses.get(k);
                                formattedUserNestPreference.add(userNestPreferencesResponse);
                            }
                        }
                    }
                    // Walks third-party services, then service providers, looking for a provider
                    // named "Nest" that has a config.
                    if (ddmResponse != null && ddmResponse.getThirdParty() != null && ddmResponse.getThirdParty().getThirdPartyServices() != null) {
                        for (int j = 0; j < ddmResponse.getThirdParty()
                                .getThirdPartyServices().size(); j++) {
                            if (ddmResponse.getThirdParty()
                                    .getThirdPartyServices().get(j).getServiceProvider() != null) {
                                for (int k = 0; k < ddmResponse.getThirdParty()
                                        .getThirdPartyServices().get(j).getServiceProvider().size(); k++) {
                                    if (ddmResponse.getThirdParty()
                                            .getThirdPartyServices().get(j).getServiceProvider().get(k).getName().equalsIgnoreCase("Nest") && ddmResponse.getThirdParty()
                                            .getThirdPartyServices().get(j).getServiceProvider().get(k).getConfig() != null) {
                                        // The provider's config is turned into ConfigList entries,
                                        // and only entries of type "rush_hour_rewards" become
                                        // preferences.
                                        ArrayList<ConfigList> galaxyList = WCloudUtils.geconfigListDDM(getActivity(),
                                                ddmResponse.getThirdParty()
                                                        .getThirdPartyServices().get(j).getServiceProvider().get(k));
                                        if (galaxyList != null && galaxyList.size() > 0) {
                                            for (int galaxy = 0; galaxy < galaxyList.size(); galaxy++) {
                                                if (galaxyList.get(galaxy).getType().equalsIgnoreCase("rush_hour_rewards")) {
                                                    // This runs for every matching entry, so any dialog
                                                    // still showing is closed once the first preference
                                                    // is found.
                                                    dismissProgressDialog();
                                                    UserNestPreferencesResponse.SaidPreference saidPreference = new UserNestPreferencesResponse.SaidPreference();
                                                    // The saved value is looked up by type
                                                    // "rush_hour_rewards" plus the same key, ignoring
                                                    // case, and the last match wins. For example, a
                                                    // config key "A" with a saved preference "A" set to
                                                    // true yields "A" set to true, while a key with no
                                                    // saved match yields false and takes its type from
                                                    // the config.
                                                    if (formattedUserNestPreference != null && formattedUserNestPreference.size() > 0) {
                                                        String type = "";
                                                        boolean found = false;
                                                        boolean key = false;
                                                        for (int l = 0; l < formattedUserNestPreference.get(0).getSaidPreferences().size(); l++) {
                                                            if (formattedUserNestPreference.get(0).getSaidPreferences().get(l).getType().equalsIgnoreCase("rush_hour_rewards") && formattedUserNestPreference.get(0).getSaidPreferences().get(l).getKey().equalsIgnoreCase(galaxyList.get(galaxy).getKey())) {
                                                                key = formattedUserNestPreference.get(0).getSaidPreferences().get(l).getValue();
                                                                type = formattedUserNestPreference.get(0).getSaidPreferences().get(l).getType();
                                                                found = true;
                                                            }
                                                        }
                                                        if (found) {
                                                            saidPreference.setKey(galaxyList.get(galaxy).getKey());
                                                            saidPreference.setValue(key);
                                                            saidPreference.setType(type);
                                                            mAllAppliancesSettingsList.add(saidPreference);
                                                        } else {
                                                            saidPreference.setKey(galaxyList.get(galaxy).getKey());
                                                            saidPreference.setValue(false);
                                                            saidPreference.setType(galaxyList.get(galaxy).getType());
                                                            mAllAppliancesSettingsList.add(saidPreference);
                                                        }
                                                    } else if (galaxyList != null && galaxyList.size() > 0) {
                                                        saidPreference.setKey(galaxyList.get(galaxy).getKey());
                                                        saidPreference.setValue(false);
                                                        saidPreference.setType(galaxyList.get(galaxy).getType());
                                                        mAllAppliancesSettingsList.add(saidPreference);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only appliances with at least one rush hour preference are listed, each
                        // tagged with the selected structure's id as its default structure.
                        if (mAllAppliancesSettingsList != null && mAllAppliancesSettingsList.size() > 0) {
                            appliance.setmAllAppliancesSettingsList(mAllAppliancesSettingsList);
                            appliance.setDefaultStructureId(mstructureObject.getStructureId());
                            mAppliancesNestList.add(appliance);
                        }
                    }
                    // This runs once per appliance, so the visibility and adapter come from the
                    // last pass, which sees the complete list. If mAppliances is empty, neither
                    // view's visibility is changed.
                    if(mAppliancesNestList != null && mAppliancesNestList.size() == 0){
                        mNestApplianceOptionList.setVisibility(View.GONE);
                        mNestNoAppliance.setVisibility(View.VISIBLE);
                    }else {
                        mNestApplianceOptionList.setVisibility(View.VISIBLE);
                        mNestNoAppliance.setVisibility(View.GONE);

                        nestControlListAdapter = new NestApplianceControlListAdapter(getActivity(), mAppliancesNestList);
                        // The adapter reports edits through setNestApplianceControl on this
                        // fragment.
                        nestControlListAdapter.setListener(this);
                        mNestApplianceOptionList.setAdapter(nestControlListAdapter);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each reply stores one appliance's settings and counts toward flag; with three appliances,
     * the third reply triggers the rebuild. A repeated reply for the same appliance replaces its
     * map entry but still counts.
     */
    public void onEvent(GetNestApplianceControlsSuccessMessage message) {

        flag++;
        mNestControlObject.put(message.getNestApplianceId(), message.getNestControlResponse().getApplianceSettingList());

        if (flag == mAppliances.size()) {
            getNestLocationControls();
        }

    }

    /**
     * Rebuilds mNestApplianceList from the appliances that have rush hour settings and toggles the
     * two views; the adapter set by updateView is left unchanged.
     */
    public void getNestLocationControls() {
        mNestApplianceList.clear();
        // Being a HashMap, its iteration order, and so the order of the resulting list, need not
        // follow mAppliances.
        Map<Appliance, List<NestRulesetSettings>> mAppliancesMap = new HashMap<>();

        for (int i = 0; i < mAppliances.size(); i++) {
            List<NestRulesetSettings> nestRulesetSettingsList = mAppliances.get(i).getNestSettings();

            List<NestRulesetSettings> settings = getRushHourNestSettings(mAppliances.get(i)
                            .getId(),
                    nestRulesetSettingsList);
            if (!settings.isEmpty()) {
                mAppliancesMap.put(mAppliances.get(i), settings);
            }
        }
        mNestApplianceList = getNestControlArrayObject(mAppliancesMap);

        if (mNestApplianceList.size() == 0) {
            mNestApplianceOptionList.setVisibility(View.GONE);
            mNestNoAppliance.setVisibility(View.VISIBLE);
        } else {
            mNestApplianceOptionList.setVisibility(View.VISIBLE);
            mNestNoAppliance.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the settings of type "rush_hour_rewards", ignoring case. Each kept setting takes
     * its value from the reported control whose name equals its key exactly, with later matches
     * overwriting earlier ones. The kept objects are the appliance's own, so their values change
     * in place. A null input gives an empty list, and an appliance with no entry in
     * mNestControlObject must have no rush hour settings.
     */
    public List<NestRulesetSettings> getRushHourNestSettings(int applianceId, List<NestRulesetSettings> nestRulesetSettingsList) {
        List<NestApplianceSettings> applianceSettingList;
        List<NestRulesetSettings> settingHourlist = new ArrayList<NestRulesetSettings>();
        applianceSettingList = mNestControlObject.get(applianceId);
        if (nestRulesetSettingsList != null) {
            for (int i = 0; i < nestRulesetSettingsList.size(); i++) {
                if (nestRulesetSettingsList.get(i).getSettingType().equalsIgnoreCase("rush_hour_rewards")) {
                    settingHourlist.add(nestRulesetSettingsList.get(i));

                    for (int j = 0; j < applianceSettingList.size(); j++) {
                        if (applianceSettingList.get(j).getApplianceControlName().equals
                                (nestRulesetSettingsList.get(i).getSettingKey())) {
                            settingHourlist.get(settingHourlist
                                    .size() - 1).setSettingValue(applianceSettingList.get(j).isApplianceControlValue());
                        }
                    }
                }

            }
        }
        return settingHourlist;
    }

    /**
     * Wraps each appliance and its settings in one list item, in the map's iteration order.
     */
    public ArrayList<NestConltrolArrayObject> getNestControlArrayObject(
            Map<Appliance, List<NestRulesetSettings>> mAppliancesMap) {
        ArrayList<NestConltrolArrayObject> mNestControlArrayList = new ArrayList<NestConltrolArrayObject>();

        for (Map.Entry<Appliance, List<NestRulesetSettings>> entry : mAppliancesMap.entrySet()) {
            NestConltrolArrayObject obj = new NestConltrolArrayObject(entry.getKey(), entry
                    .getValue());
            mNestControlArrayList.add(obj);
        }
        return mNestControlArrayList;
    }

    /**
     * After a successful save, the dialog is closed and the screen exits.
     */
    public void onEvent(SetNestApplianceControlsSuccessMessage message) {
        dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * A failed save also closes the dialog and exits the screen, with no retry.
     */
    public void onEvent(SetNestApplianceControlsFailureMessage message) {
        dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * This message is accepted but ignored.
     */
    public void onEvent(GetApplianceRulesetsSuccessMessage messages) {

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Falls back to the store's structure whenever none is set when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mstructureObject == null) {
            mstructureObject = mMercuryStore.getNestStructure();
        }
    }

    /**
     * Only the dialog is closed here; the screen stays open.
     */
    public void onEvent(FetchNestStructureFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Keeps the adapter's list reference, so later edits to that list reach the save button's
     * payload.
     */
    @Override
    public void setNestApplianceControl(List<Appliance> mAppliancesNestList) {
        this.mAppliancesNestList = mAppliancesNestList;
    }

}
