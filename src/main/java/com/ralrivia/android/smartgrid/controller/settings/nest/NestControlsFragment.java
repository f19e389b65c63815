/*
 * Screen where the user picks the Nest home (structure) for the current location and then
 * continues to NestControlsOptionsActivity. onCreateView loads the appliances and the location,
 * then builds the structure list from the static nestAuthResponse or asks the store to fetch it,
 * and then requests the saved Nest preferences. Answers arrive as event-bus messages. A home list
 * fills stringList and selects its first entry. An empty or failed preferences load calls
 * updateView, which builds disabled default settings for each Nest-capable appliance and sends
 * them to the store. selectedStructureObject and nestAuthResponse are static, so all instances
 * share them and they outlive a single fragment.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FetchNestStructureFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadMemberSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocationUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestMultiHomeListSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestPreferencesFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestPreferencesSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetNestApplianceControlsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetNestApplianceControlsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.NestStructure;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ConfigList;
import com.ralrivia.android.smartgrid.data.model.appliance.ServiceProvider;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdPartyServices;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NestControlsFragment extends WhirlpoolFragment {

    /**
     * Event logging prefix.
     */
    public static final String ON_EVENT = "onEvent: ";
    /**
     * Tag for the NestHomeSelectionDialogFragment
     */
    protected static final String TAG_NEST_HOME_SELECTION_DIALOG = "NestControlFragment";
    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
    /*TAG for passing StructureObject to the next screen*/
    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";
    /**
     * Static, so a selection made in one instance is seen by the next one; setNewHomeTextExtended
     * relies on this to keep an earlier choice.
     */
    static StructureObject selectedStructureObject;
    static NestAuthResponse nestAuthResponse;
    /**
     * Request code given to the home dialog and checked in onActivityResult.
     */
    protected static final int REQUEST_NEST_HOME_SELECTION_DIALOG_FRAGMENT = 1;
    List<Appliance> mAppliances;
    /**
     * Structures in the iteration order of the response map's keys; index 0 is the default
     * selection.
     */
    List<StructureObject> stringList;
    List<UserNestPreferencesResponse> formattedUserNestPreference = null;
    String utilityDisplayName = null;
    String registrationCountry;
    List<UserNestPreferencesResponse> userNestPreferencesResponseList = null;
    /**
     * Reference to the appliance manager object
     */
    @Inject
    protected ApplianceManager mApplianceManager;
    /**
     * The current location
     */
    protected LocationClass mLocation;
    /**
     * The text for the location for Nest connect
     */
    @InjectView(R.id.fragment_nest_controls_nest_location_textview)
    protected TextView mNestLocationTextView;
    /**
     * The selected Nest Home Provider
     * the selected name of the home provider
     */
    @InjectView(R.id.form_nest_multihome_selection_text_view)
    protected TextView mSelectedNestMultiHome;
    /**
     * List of Nest Home Provider
     */
    protected List<NestStructure> mNestHomeProviders;
    /**
     * The selected nest home provider
     */
    protected NestStructure mSelectedNestHomeProvider;
    /**
     * True only while a real home name is shown, false while the placeholder text is shown.
     */
    protected boolean mNestMultiHomeProviderUpdateSucess;
    private ArrayList<Appliance> mAppliancesNestList = null;
    private ArrayList<UserNestPreferencesResponse.SaidPreference> mAllAppliancesSettingsList = null;
    /**
     * True when updateView ran before a home was selected, so it runs again once a home list arrives.
     */
    private boolean mNestDefaultsPending;

    /**
     * Creates an instance of {@link NestControlsFragment}
     *
     * @return NestControlsFragment
     */
    public static NestControlsFragment newInstance(NestAuthResponse nestAuthResponse) {
        // The response is kept in a static field instead of fragment arguments, so each call
        // replaces it for every instance.
        NestControlsFragment.nestAuthResponse = nestAuthResponse;
        return new NestControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nest_controls, container, false);
        // The language code is the first two characters of the system locale string, e.g. "fr_CA"
        // gives "fr".
        String language = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        mAppliances = mMercuryStore.getAppliances();
        // Get the current location
        mLocation = mMercuryStore.getCurrentLocation();
        // String.valueOf turns a missing location into the text "null", so the comparison below
        // never meets a null.
        registrationCountry = String.valueOf(mLocation == null ? null : mLocation.getCountry());
        // A United States location on a French system switches the app's default locale and the
        // base context's resources to English.
        if (registrationCountry.equalsIgnoreCase("United States")
                && language.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().
                    updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        mAppliancesNestList = new ArrayList<Appliance>();
        mAllAppliancesSettingsList = new ArrayList<>();
        // Views must be injected before setupUI, because setupUI can reach setNewNestHomeText,
        // which uses both TextViews.
        ButterKnife.inject(this, view);
        mNestHomeProviders = new ArrayList<>();
        setupUI();
        // The answer arrives as NestPreferencesSuccessMessage or NestPreferencesFailureMessage,
        // and both can lead to updateView.
        mMercuryStore.getnestPreferences();
        setTitleBar();
        setupActionBarEditMode(R.string.works_with_nest, R.string.next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next does nothing until a Nest auth response exists.
                if (nestAuthResponse != null) {
                    try {
                        Intent intent = new Intent(getActivity(), NestControlsOptionsActivity.class);
                        //passing structureobject to next screen(after clicking next button)
                        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE, nestAuthResponse);
                        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED, selectedStructureObject);
                        // The store receives the selection and the auth response before the
                        // options screen starts, so both are saved even though the intent also
                        // carries them.
                        mMercuryStore.updateNestStructure(selectedStructureObject);
                        //Store the Nest auth response
                        mMercuryStore.UpdateNestStructureResponse(nestAuthResponse);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
        return view;
    }

    /**
     * Setup the top title bar
     */
    private void setTitleBar() {
        // Next is enabled only when a home name has been set, meaning the display text differs
        // from the nest_location placeholder.
        enableEditModePositiveAction(utilityDisplayName != null
                && !utilityDisplayName.equalsIgnoreCase(getString(R.string.nest_location)));
    }

    /**
     * Dismisses the progress dialog once the Nest controls have been updated.
     * @param event update status event of nest controls.
     */
    public void onEvent(NestControlsUpdateSuccessMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
    }

    /**
     * Dismisses the progress dialog once the member has been loaded.
     * @param event load member event.
     */
    public void onEvent(LoadMemberSuccessMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
    }

    /**
     * Fills the Nest home list once it has been fetched and selects the first home.
     *
     * @param event update status event of nest home.
     */
    public void onEvent(NestMultiHomeListSuccessMessage event) {
        dismissProgressDialog();
        // The event's list replaces the static auth response; a null response or an empty map
        // shows the placeholder text.
        if ((nestAuthResponse = event.getNestStructureList()) == null || nestAuthResponse.getStructureObject().isEmpty()) {
            setNewNestHomeText(null);
        } else {
            // The loop runs once per map entry, and the map's size equals its key count, so next()
            // never runs past the end.
            Iterator entries = nestAuthResponse.getStructureObject().keySet().iterator();
            stringList = new ArrayList<StructureObject>();

            for (int i = 0; i < nestAuthResponse.getStructureObject().size(); i++) {
                String str = (String) entries.next();
                StructureObject tempStructureObj = nestAuthResponse.getStructureObject().get(str);
                stringList.add(tempStructureObj);
            }
            // Unlike setupUI, this always resets the selection to the first home, even if one was
            // chosen earlier.
            setNewNestHomeText(stringList.get(0).getName());
            selectedStructureObject = stringList.get(0);
            // updateView returned early because no home was selected; it runs again now that one
            // is.
            if (mNestDefaultsPending) {
                mNestDefaultsPending = false;
                updateView();
            }
        }
    }

    /**
     * Shows an error when updating the Nest controls fails, unless the failure was a
     * connectivity or authentication failure that has been handled.
     * @param event update status event of nest appliance controls.
     */
    public void onEvent(NestControlsUpdateFailureMessage event) {
        // A failure the base class handles as connectivity or authentication gets no dialog here.
        if (!handleConnectivityOrAuthenticationFailure(event)) {
            dismissProgressDialog();
            showAlertDialog(R.string.nest_controls_update_error_title,
                    R.string.nest_controls_update_error_message);
        }
    }

    /**
     * Shows an error when fetching the Nest structures fails.
     * @param event fetch failure event of nest structures.
     */
    public void onEvent(FetchNestStructureFailureMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
        showAlertDialog(R.string.nest_controls_update_error_title,
                R.string.nest_controls_update_error_message);
    }

    /**
     * Clears the partner structure of the location and closes the screen once Nest is disconnected.
     * @param event disconnect event of nest.
     */
    public void onEvent(DisconnectNestSuccessMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        // Requires mLocation to be set; the cleared partner id is saved through the store before
        // the screen closes.
        mLocation.setPartnerStructureId(null);
        mMercuryStore.updateLocation(mLocation);
        dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * Called when the Nest home selection input is clicked.  Shows a dialog for the user to
     * select a Nest home.
     */
    @OnClick(R.id.form_nest_multihome_selection_text_view)
    public void onNestMultiHomeSelectionClick() {
        // The dialog gets whatever list is loaded at the moment; this is null until setupUI or the
        // home-list event has filled it.
        NestHomeProviderDialogFragment fragment = NestHomeProviderDialogFragment
                .newInstance(stringList);

        fragment.setTargetFragment(this, REQUEST_NEST_HOME_SELECTION_DIALOG_FRAGMENT);
        fragment.show(getFragmentManager(), TAG_NEST_HOME_SELECTION_DIALOG);
    }

    /**
     * Callback for results coming from dialogs that return results
     *
     * @param requestCode The request code
     * @param resultCode  The result code
     * @param data        The result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled dialog keeps the current selection and text.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_NEST_HOME_SELECTION_DIALOG_FRAGMENT) {
            ArrayList<StructureObject> structureObjectArrayList = new ArrayList<StructureObject>();
            // passing structureObject from dialog fragment
            selectedStructureObject = (StructureObject) data.getSerializableExtra("NestHomeProviderDialogFragment.NestStructure");
            structureObjectArrayList.add(selectedStructureObject);
            setNewNestHomeText(selectedStructureObject.getName());
        }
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
     * Set up the UI
     */
    private void setupUI() {
        // Without a current location nothing is fetched and the home text stays unset.
        if (mMercuryStore.getCurrentLocation() == null) {
            return;
        }
        // A null response or an empty non-null map asks the store to fetch the structures, and the
        // answer comes back as NestMultiHomeListSuccessMessage or
        // FetchNestStructureFailureMessage.
        if (nestAuthResponse == null || (nestAuthResponse.getStructureObject() != null && nestAuthResponse.getStructureObject().isEmpty())) {
            mMercuryStore.fetchNestStructure();
        } else if (nestAuthResponse.getStructureObject() == null || nestAuthResponse.getStructureObject().isEmpty()) {
            setNewNestHomeText(null);
        } else {
            Iterator entries = nestAuthResponse.getStructureObject().keySet().iterator();
            stringList = new ArrayList<StructureObject>();
            for (int i = 0; i < nestAuthResponse.getStructureObject().size(); i++) {
                String str = (String) entries.next();

                StructureObject tempStructureObj = nestAuthResponse.getStructureObject().get(str);

                stringList.add(tempStructureObj);
            }
            setNewHomeTextExtended();
        }
    }

    /**
     * Sets New nest home text extended.
     */
    private void setNewHomeTextExtended() {
        // A structure chosen in an earlier instance is kept; otherwise the first home becomes the
        // selection.
        if (selectedStructureObject != null) {
            setNewNestHomeText(selectedStructureObject.getName());
        } else {
            setNewNestHomeText(stringList.get(0).getName());
            selectedStructureObject = stringList.get(0);
        }
    }

    /**
     * Set the new nest home text
     *
     * @param nestHomeProvidersName the new text
     */
    private void setNewNestHomeText(String nestHomeProvidersName) {

        // For null the placeholder text is shown and the view visibility is left unchanged; a name
        // hides the location text and shows the selection view.
        if (nestHomeProvidersName == null) {
            utilityDisplayName = getString(R.string.nest_location);

            mNestMultiHomeProviderUpdateSucess = false;
        } else {
            mNestLocationTextView.setVisibility(View.GONE);
            mSelectedNestMultiHome.setVisibility(View.VISIBLE);

            utilityDisplayName = getString(R.string.utility_company_name, nestHomeProvidersName);
            mNestMultiHomeProviderUpdateSucess = true;
        }
        // The selection view always shows utilityDisplayName, which setTitleBar then checks to
        // enable or disable Next.
        mSelectedNestMultiHome.setText(utilityDisplayName);
        changeLocation();
        setTitleBar();
    }

    public void onEvent(LocationUpdateSuccessMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
    }

    /**
     * Copies the Nest home id of mSelectedNestHomeProvider onto mLocation and returns the
     * location; returns null and changes nothing when there is no provider or it has no id.
     */
    private LocationClass changeLocation() {
        // Apply the selected Nest home to the current location

        if (mSelectedNestHomeProvider != null) {
            if (mSelectedNestHomeProvider.getNestHomeId() == null) {
                return null;
            }
            mLocation.setPartnerStructureId(mSelectedNestHomeProvider.getNestHomeId());
            return mLocation;
        }
        return null;
    }

    /**
     * Delivered on the main thread. Defaults are built only when the user has no saved
     * preferences; a non-empty list is just stored in the field.
     */
    public void onEventMainThread(NestPreferencesSuccessMessage event) {
        userNestPreferencesResponseList = event.getUserNestPreferencesResponse();
        if (userNestPreferencesResponseList == null || userNestPreferencesResponseList.isEmpty()) {
            updateView();
        }
    }

    public void onEvent(NestPreferencesFailureMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
        // A failed load also builds defaults, just as an empty preference list does.
        updateView();
    }

    public void onEvent(SetNestApplianceControlsSuccessMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
    }

    public void onEvent(SetNestApplianceControlsFailureMessage event) {
        new StringBuilder(ON_EVENT).append(event);
        dismissProgressDialog();
    }


    /**
     * Builds default (disabled) Nest preferences for every appliance whose DDM supports Nest
     * and sends them to the store.
     */
    public void updateView() {

        try {
            // Defaults need a structure id, so the call is deferred until the home-list event
            // supplies a selection.
            if (selectedStructureObject == null) {
                mNestDefaultsPending = true;
                return;
            }
            if (mAppliances != null && !mAppliances.isEmpty()) {
                for (Appliance appliance : mAppliances) {
                    // Each appliance gets a new list, because the appliance keeps a reference to
                    // the list it is given.
                    mAllAppliancesSettingsList = new ArrayList<>();


                    // The appliance's DDM is read by its model key, and an appliance with no DDM
                    // or no third-party services section is skipped.
                    WCloudGetDDMResponse wCloudGetDDMResponseObject = WCloudUtils.readDDMFile(getActivity(), appliance.getDateModelKey());
                    formattedUserNestPreference = new ArrayList<>();
                    if (wCloudGetDDMResponseObject != null && wCloudGetDDMResponseObject.getThirdParty() != null && wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices() != null) {
                        for (int i = 0; i < wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices().size(); i++) {

                            if (wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices().get(i).getServiceProvider() != null) {
                                for (int j = 0; j < wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices().get(i).getServiceProvider().size(); j++) {

                                    // Only service providers named "Nest", in any letter case,
                                    // contribute settings.
                                    if (wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices().get(i).getServiceProvider().get(j).getName().equalsIgnoreCase("Nest")) {
                                        ArrayList<ConfigList> configLists = WCloudUtils.geconfigListDDM(getActivity(), wCloudGetDDMResponseObject.getThirdParty().getThirdPartyServices().get(i).getServiceProvider().get(j));
                                        if (configLists != null && !configLists.isEmpty()) {
                                            for (int k = 0; k < configLists.size(); k++) {
                                // The progress dialog is dismissed once for each config entry.
                                dismissProgressDialog();
                                UserNestPreferencesResponse.SaidPreference formattedAppliance = new UserNestPreferencesResponse.SaidPreference();
                                                if (!configLists.isEmpty()) {

                                                    formattedAppliance.setKey(configLists.get(k).getKey());
                                                    // Each setting starts disabled; for example, a Nest
                                                    // provider with two config entries yields two
                                                    // preferences, each set to false.
                                                    formattedAppliance.setValue(false);
                                                    formattedAppliance.setType(configLists.get(k).getType());
                                                    mAllAppliancesSettingsList.add(formattedAppliance);

                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        // Only appliances with at least one Nest setting are kept, and each is
                        // tagged with the selected structure's id.
                        if (!(mAllAppliancesSettingsList == null || mAllAppliancesSettingsList.isEmpty())) {
                            appliance.setmAllAppliancesSettingsList(mAllAppliancesSettingsList);
                            appliance.setDefaultStructureId(selectedStructureObject.getStructureId());
                            mAppliancesNestList.add(appliance);
                        }

                    }
                }
            }
            if (!mAppliancesNestList.isEmpty()) {
                formattedUserNestPreference = new ArrayList<>();
                // The device's ANDROID_ID is stamped on every preference as its device UDID.
                String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (mAppliancesNestList != null && !mAppliancesNestList.isEmpty()) {
                    for (Appliance appliance : mAppliancesNestList) {
                        UserNestPreferencesResponse responseObject = new UserNestPreferencesResponse();
                        responseObject.setSaid(appliance.getSaid());
                        responseObject.setDefaultStructureId(appliance.getDefaultStructureId());

                        if (appliance.getmAllAppliancesSettingsList() != null) {
                            for (int i = 0; i < appliance.getmAllAppliancesSettingsList().size(); i++) {
                                UserNestPreferencesResponse.SaidPreference saidPreference = appliance.getmAllAppliancesSettingsList().get(i);
                                saidPreference.setDeviceUdid(androidId);
                                appliance.getmAllAppliancesSettingsList().set(i, saidPreference);
                            }
                        }
                        // One response object per Nest appliance carries its SAID, its default
                        // structure id and its stamped preferences.
                        responseObject.setSaidPreferences(appliance.getmAllAppliancesSettingsList());

                        formattedUserNestPreference.add(responseObject);

                    }
                    if (!(formattedUserNestPreference == null || formattedUserNestPreference.isEmpty())) {
                        // Send the formatted Nest preferences to the store
                        mMercuryStore.setApplianceNestControls(mLocation.getId(), formattedUserNestPreference);
                    }

                }
            }
        } catch (Exception e) {
            e.getMessage();

        }
    }
}
