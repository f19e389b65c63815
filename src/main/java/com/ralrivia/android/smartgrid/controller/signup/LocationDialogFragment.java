/*
 * Lets the user choose a country (United States, Canada or Mexico) and a state from a spinner,
 * then hands the choice to the fragment that opened the dialog. The constructor keeps the caller
 * as target fragment and the registration country in the arguments; onCreate injects collaborators
 * and reads both back. onCreateView loads the three state lists, preselects a country and wires
 * listeners. setCountryData restyles the radio buttons and swaps the spinner adapter.
 * countrySelected and locationSelected are shared by the listeners and read by the select button.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.settings.AccountSettingsFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.StateCountrySuccessMessage;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationDialogFragment extends DialogFragment {

    /**
     * Bundle key for the registration country, written by the four-argument constructor and read
     * in onCreate.
     */
    private static final String ARG_REGISTRATION_COUNTRY = "LocationDialogFragment.RegistrationCountry";
    private Switch countrySelection;
    private Spinner selectLocation;
    private RadioGroup radioGrp_country;
    private RadioButton radio_us;
    private RadioButton radio_ca;
    private RadioButton radio_mx;
    private Button selectButton;
    private ArrayAdapter<String> dataAdapter;
    private CompoundButton.OnCheckedChangeListener countrySelectionListener;
    private AdapterView.OnItemSelectedListener locationSelectionListener;
    /**
     * Holds one of the three country names used below; it starts as United States until
     * onCreateView or a listener replaces it.
     */
    private String countrySelected = "United States";
    /**
     * Stays empty until the spinner reports a selection, and is passed as is to
     * AccountSettingsFragment.
     */
    private String locationSelected = "";
    private ArrayList<String> canadaStates = null;
    private ArrayList<String> mexicoStates = null;

    private CreateLocationFragment mCreateLocationFragment;
    /**
     * Null until onCreate copies the target fragment; the select button dispatches on its runtime
     * type.
     */
    private Fragment mCallFragment = null;

    private String registrationCountry;
    private ArrayList<String> usStates;

    @Inject
    protected MercuryStore mMercuryStore;

    @Inject
    protected AccountManager mAccountManager;

    /**
     * The state lists are read from mAccountManager in onCreateView; onCreate injects it, also when
     * the dialog is recreated through this constructor, and takes the caller and the registration
     * country back from the target fragment and the arguments.
     */
    public LocationDialogFragment() {
        // Required empty public constructor
    }
    /**
     * The caller is kept as the target fragment and the country in the arguments bundle, so both
     * outlive a re-creation; the collaborators are injected again in onCreate.
     */
    @SuppressLint("ValidFragment")
    public LocationDialogFragment(Fragment callFragment, String registrationCountry, MercuryStore mMercuryStore,
                                  AccountManager mAccountManager) {
        setTargetFragment(callFragment, 0);
        Bundle args = new Bundle();
        args.putString(ARG_REGISTRATION_COUNTRY, registrationCountry);
        setArguments(args);
        this.mMercuryStore = mMercuryStore;
        this.mAccountManager = mAccountManager;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView reads mAccountManager, and overwrites any
        // values passed to the constructor.
        InjectionUtils.injectClass(getActivity(), this);
        mCallFragment = getTargetFragment();
        // Missing arguments leave the country null, which the checks below treat as United States.
        registrationCountry = getArguments() != null ? getArguments().getString(ARG_REGISTRATION_COUNTRY) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature must be requested before the view is attached, or the request fails;
        // it removes the dialog title.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.select_location_dialog, null);
        countrySelection = (Switch) v.findViewById(R.id.country_selection);
        radioGrp_country = (RadioGroup) v.findViewById(R.id.radioGrp_country);
        radio_us = (RadioButton) v.findViewById(R.id.radio_us);
        radio_ca = (RadioButton) v.findViewById(R.id.radio_ca);
        radio_mx = (RadioButton) v.findViewById(R.id.radio_mx);
        selectLocation = (Spinner) v.findViewById(R.id.location_spinner);
        selectButton = (Button) v.findViewById(R.id.select_button);
        // Clearing all three first leaves exactly one checked after the branch below.
        radio_us.setChecked(false);
        radio_ca.setChecked(false);
        radio_mx.setChecked(false);
        usStates = mAccountManager.getStateNameList("United States", false);
        canadaStates = mAccountManager.getStateNameList("Canada", false);
        mexicoStates = mAccountManager.getStateNameList("Mexico", false);

        // Matching ignores case, so "canada" selects Canada; null or any other text falls to the
        // United States branch.
        if(registrationCountry!=null && registrationCountry.equalsIgnoreCase("Canada")){
            countrySelected = "Canada";
            countrySelection.setChecked(true);
            radio_ca.setChecked(true);
            // The group listener is attached only after this, so check fires no callback;
            // setCountryData is called directly instead.
            radioGrp_country.check(R.id.radio_ca);
            setCountryData(R.id.radio_ca);
        }else if(registrationCountry!=null && registrationCountry.equalsIgnoreCase("Mexico")) {
            countrySelected = "Mexico";
            countrySelection.setChecked(true);
            radio_mx.setChecked(true);
            radioGrp_country.check(R.id.radio_mx);
            setCountryData(R.id.radio_mx);
        }
        else{
            countrySelected = "United States";
            countrySelection.setChecked(true);
            radio_us.setChecked(true);
            radioGrp_country.check(R.id.radio_us);
            setCountryData(R.id.radio_us);
        }
        // setCountryData has already set an adapter for the same country; this block rebuilds an
        // equivalent one from the same list.
        if (getActivity() != null) {
            if(registrationCountry!=null && registrationCountry.equalsIgnoreCase("Canada")) {
                dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, canadaStates);
            }
            else if(registrationCountry!=null && registrationCountry.equalsIgnoreCase("Mexico")) {
                dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, mexicoStates);
            }
            else{
                dataAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.spinneritem, usStates);
            }
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            selectLocation.setAdapter(dataAdapter);
        }

        radioGrp_country.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    // Guards against the -1 id a RadioGroup reports when its check is cleared.
                    if (checkedId >= 0) {
                        setCountryData(checkedId);
                    }
                }
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(selectButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AccountSettingsFragment receives the chosen state and country, while
                // CreateLocationFragment's method takes no arguments.
                if (mCallFragment instanceof AccountSettingsFragment) {
                    ((AccountSettingsFragment) mCallFragment).ChangeStateAndCountry(locationSelected, countrySelected);
                } else if (mCallFragment instanceof CreateLocationFragment) {
                    ((CreateLocationFragment) mCallFragment).ChangeStateAndCountry();
                } else if (mCallFragment instanceof AccountSettingsFragment) {
                    ((AccountSettingsFragment) mCallFragment).ChangeStateAndCountry(locationSelected, countrySelected);
                }
                // Dismisses after any dispatch, even when the caller matches neither type and
                // receives nothing.
                dismiss();

            }
        });

        // Checked selects United States and shows the US list. Unchecked switches to Canada
        // and its list. With no activity attached, the previous adapter is reattached unchanged.
        countrySelectionListener = new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && (LocationDialogFragment.this.getActivity() != null)) {
                    countrySelected = "United States";
                    dataAdapter = new ArrayAdapter<String>(LocationDialogFragment.this.getActivity(),
                            R.layout.spinneritem, usStates);
                } else if (LocationDialogFragment.this.getActivity() != null) {
                    dataAdapter = new ArrayAdapter<String>(LocationDialogFragment.this.getActivity(),
                            R.layout.spinneritem, canadaStates);
                    countrySelected = "Canada";
                }
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                selectLocation.setAdapter(dataAdapter);
            }
        };

        locationSelectionListener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the item's display text, so the value is the state name from the active
                // list.
                locationSelected = parent.getItemAtPosition(pos).toString();
            }

            // Reached when the spinner loses its selection, for example after switching to an
            // empty list; only AccountSettingsFragment reacts.
            public void onNothingSelected(AdapterView<?> parent) {
                if (mCallFragment instanceof AccountSettingsFragment) {
                    ((AccountSettingsFragment) mCallFragment).enableSaveTextView();
                }
            }
        };

        // Attached after the setChecked calls above, so the initial check does not trigger this
        // listener.
        countrySelection.setOnCheckedChangeListener(countrySelectionListener);
        selectLocation.setOnItemSelectedListener(locationSelectionListener);
        // A tap outside cancels the dialog without notifying the caller.
        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    /**
     * The chosen button gets white text on round_bg and the other two yellow text on
     * round_bg_white. The spinner then shows that country's list. For example, radio_mx highlights
     * Mexico, sets countrySelected to Mexico and binds mexicoStates. Ids other than the three
     * buttons do nothing.
     */
    private void setCountryData(int checkedId) {
        switch (checkedId) {

            case R.id.radio_us:
                radio_us.setTextColor(getResources().getColor(R.color.white));
                radio_us.setBackground(getResources().getDrawable(R.drawable.round_bg));
                radio_ca.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_ca.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                radio_mx.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_mx.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                // Without an activity, countrySelected keeps its old value and the previous
                // adapter is reattached.
                if (getActivity() != null) {
                    countrySelected = "United States";
                    dataAdapter = new ArrayAdapter<String>(LocationDialogFragment.this.getActivity(),
                            R.layout.spinneritem, usStates);
                }
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                selectLocation.setAdapter(dataAdapter);
                break;
            case R.id.radio_ca:
                radio_us.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_us.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                radio_ca.setTextColor(getResources().getColor(R.color.white));
                radio_ca.setBackground(getResources().getDrawable(R.drawable.round_bg));
                radio_mx.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_mx.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                if (getActivity() != null) {
                    dataAdapter = new ArrayAdapter<String>(LocationDialogFragment.this.getActivity(),
                            R.layout.spinneritem, canadaStates);
                    countrySelected = "Canada";
                }
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                selectLocation.setAdapter(dataAdapter);
                break;
            case R.id.radio_mx:
                radio_us.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_us.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                radio_ca.setTextColor(getResources().getColor(R.color.status_yellow));
                radio_ca.setBackground(getResources().getDrawable(R.drawable.round_bg_white));
                radio_mx.setTextColor(getResources().getColor(R.color.white));
                radio_mx.setBackground(getResources().getDrawable(R.drawable.round_bg));
                if (getActivity() != null) {
                    dataAdapter = new ArrayAdapter<String>(LocationDialogFragment.this.getActivity(),
                            R.layout.spinneritem, mexicoStates);
                    countrySelected = "Mexico";
                }
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                selectLocation.setAdapter(dataAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Only logs at error level; nothing else reacts to the message.
     */
    public void onEventMainThread(StateCountrySuccessMessage stuff) {
        Timber.e("STATE?? ", "Dialog  StateCountrySuccessMessage");
    }

}
