/*
 * Shows the Nest thermostat rules for the current location and lets the user open rule creation or
 * rule editing. onCreateView binds the views, reads the Nest structure from its arguments with
 * store fallbacks, and dims the create button when no appliance qualifies. onResume asks the store
 * for all rules and shows a progress dialog; onEvent receives the result, dismisses the dialog and
 * rebuilds the list through updateView. Each rule is turned into a sentence by
 * getThermostatRuleString, and rules without a matching appliance are dropped.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NestControlTemperatureDetailFragment extends WhirlpoolFragment {
	private LocationClass mLocation;
	private List<Appliance> mAppliances;
	public NestAuthResponse mSelectedNestStructure;
	public StructureObject structureObject;
	private int mLocationId;
	@InjectView(R.id.list_view_temperature_rules)
	protected ListView mNestThermostateRuleList;

	@InjectView(R.id.linear_existingRules)
	protected LinearLayout mLinear_existingRules;

	@InjectView(R.id.no_rule_textView)
	protected TextView mNo_rule_textView;
	@InjectView(R.id.button_create_rule)
	protected Button mNestCreateThermostateRule;

	@InjectView(R.id.view_divider)
	protected View ruleNameViewDivider;

	/**
	 * Extra key for the rule handed to NestEditThermostatRuleActivity when a list row is tapped.
	 */
	final protected static String TAG_SELECTED_RULE = "NestControlFragment.SelectedThermostatRule";
	/**
	 * Argument key for the NestAuthResponse; it is also reused as the intent extra key when
	 * starting NestCreateThermostatRuleActivity.
	 */
	protected final static String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
	protected final static String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";
    /**
     * Both values are stored as Serializable arguments so onCreateView can read them back; either
     * may be null, in which case onCreateView falls back to the store.
     */
    public static NestControlTemperatureDetailFragment newInstance(NestAuthResponse nestAuthResponse, StructureObject structureObjects) {
        Bundle args = new Bundle();
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE, nestAuthResponse);
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED, structureObjects);

        NestControlTemperatureDetailFragment fragment = new NestControlTemperatureDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nest_control_temperature, container, false);
        // Must run before setAlpha below, because the button field is only assigned by injection.
        ButterKnife.inject(this, view);
        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
        mLocation = mMercuryStore.getCurrentLocation();
        mLocationId = mLocation.getId();
		mAppliances = mMercuryStore.getAppliances();

		mSelectedNestStructure = (NestAuthResponse) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE);
		structureObject = (StructureObject) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED);
		if (structureObject == null) {
			structureObject = mMercuryStore.getNestStructure();
		}
		if(mSelectedNestStructure == null){
			mSelectedNestStructure = mMercuryStore.getNestStructureResponse();
		}
		if(structureObject == null){
			structureObject = mMercuryStore.getNestStructure();
		}
		// getAppliances never returns null, so only emptiness decides here. With no qualifying
		// appliance the button is drawn at half opacity but stays clickable, and
		// onNestCreateRuleClick shows a toast instead.
		if(getAppliances() != null && getAppliances().isEmpty()){
			mNestCreateThermostateRule.setAlpha(0.5f);
		}else{
			mNestCreateThermostateRule.setAlpha(1f);
		}

        return view;
	}
	/**
	 * Opens the create rule screen when the create rule button is clicked.
	 */
	@OnClick(R.id.button_create_rule)
	public void onNestCreateRuleClick() {

        // Recomputes the qualifying appliances on each click, rereading the DDM files rather than
        // reusing the result from onCreateView.
        if(getAppliances().isEmpty()){
            Toast.makeText(getActivity(), "No compatible device found", Toast.LENGTH_SHORT).show();
        } else {
            Intent createRuleIntent = new Intent(getActivity(), NestCreateThermostatRuleActivity.class);
            createRuleIntent.putExtra(TAG_SELECTED_NEST_STRUCTURE, mSelectedNestStructure);
            startActivity(createRuleIntent);
        }
	}
	List<Appliance> mAppliancesCooking;

	/**
	 * Keeps an appliance only when its DDM file reads back and the first capability entry has a
	 * thermostat temperature threshold list; later capability entries are not checked. The list is
	 * created before the loop, so the result is never null. If anything throws, for example
	 * because mAppliances is null, the exception is printed and the appliances collected so far
	 * are returned, which is an empty list in the null case.
	 */
	public List<Appliance> getAppliances() {
		try {
			mAppliancesCooking = new ArrayList<>();
			for (int i = 0; i < mAppliances.size(); i++) {
				WCloudGetDDMResponse wCloudDdmResponse = WCloudUtils.readDDMFile(getActivity(), mAppliances.get(i).getDateModelKey());
				if (wCloudDdmResponse != null
						&& wCloudDdmResponse.getPersonality() != null
						&& wCloudDdmResponse.getPersonality().getCapability() != null
						&& wCloudDdmResponse.getPersonality().getCapability().size() > 0
						&& wCloudDdmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
					mAppliancesCooking.add(mAppliances.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAppliancesCooking;
	}
	public void onEvent(NestThermostatRuleSuccessMessage event) {
		// The dialog being dismissed is the one shown in onResume after the rules were requested.
		dismissProgressDialog();
		updateView(event.getNestStructureList());
	}

	/**
	 * Builds two lists in step, the display strings and the rules they came from, so a row
	 * position maps to the same index in shownRules. For example, rules [A, B, C] where B's
	 * appliance is not in the store give rows [A, C], and tapping row 1 opens C. Empty or fully
	 * filtered input shows the no-rule text and hides the divider.
	 */
	public void updateView(final List<ThermostatRules> mThermostatRules) {
		ArrayList<String> thermostateRules = new ArrayList<>();
		final List<ThermostatRules> shownRules = new ArrayList<>();
		int n = mThermostatRules.size();
		for (int i = 0; i < n; i++) {
			final ThermostatRules rules = mThermostatRules.get(i);
			String thermoStatRule = getThermostatRuleString(rules);
			// A null string means the rule's appliance was not found in the store, so the rule is
			// left out of both lists.
			if(thermoStatRule != null) {
				thermostateRules.add(thermoStatRule);
				shownRules.add(rules);
			}
		}
		if(thermostateRules.size() > 0){
			NestThermostateRuleListAdapter nestThermostateRuleListAdapter =
					new NestThermostateRuleListAdapter(getActivity(), thermostateRules, shownRules);
			mNestThermostateRuleList.setAdapter(nestThermostateRuleListAdapter);
			ruleNameViewDivider.setVisibility(View.VISIBLE);
			InstrumentationCallbacks.setOnItemClickListenerCalled(mNestThermostateRuleList, new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
					Intent intent = new Intent(getActivity(), NestEditThermostatRuleActivity.class);
					intent.putExtra(TAG_SELECTED_RULE, shownRules.get(pos));
					startActivity(intent);
				}
			});
			setVisibilityExsitingRules(true);
		}else{
			ruleNameViewDivider.setVisibility(View.GONE);
			setVisibilityExsitingRules(false);
		}

	}
	/**
	 * Keeps the rule container and the no-rule text mutually exclusive.
	 */
	private void setVisibilityExsitingRules(boolean visible){
		if(visible){
			mLinear_existingRules.setVisibility(View.VISIBLE);
			mNo_rule_textView.setVisibility(View.GONE);
		}else{
			mLinear_existingRules.setVisibility(View.GONE);
			mNo_rule_textView.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Uses the name "thermostat" when no structure is loaded or no thermostat id matches; if
	 * several keys match, the last one wins. Returns null when the rule's appliance id does not
	 * resolve, which updateView treats as a rule not to show. Example: with units "degreesf",
	 * converted temperatures 70 and 350 and an appliance named Oven, the text is "Set thermostat
	 * to 70°F when the Oven is over 350°F."
	 */
	public String getThermostatRuleString(ThermostatRules rules){
		String thermostaName = "thermostat";
		if(mSelectedNestStructure != null) {
			Iterator<String> iterator = mSelectedNestStructure.getDevices()
					.getThermostatsObject().keySet().iterator();
			// The iterator and the loop bound come from the same map, so next() is called exactly
			// once per key.
			for (int i = 0; i < mSelectedNestStructure.getDevices()
					.getThermostatsObject().size(); i++) {
				String tStatId = iterator.next();
				if(tStatId.equals(rules.getThermostatId())){
					thermostaName = mSelectedNestStructure.getDevices().getThermostatsObject().get(tStatId).getName();
				}
			}
		}
		Appliance appliance = mMercuryStore.getApplianceBySaid(rules.getApplianceId());
		String nestString = null;
		if(appliance != null) {
			String nestSetTempUnits = appliance.getNestSetTempUnits(appliance);
			String temperatureUnit;

			// Uses the same test as the converters below: only "DegreesF", in any letter case,
			// means Fahrenheit, while null or any other value means Celsius, so the number and its
			// suffix agree.
			if(nestSetTempUnits != null && nestSetTempUnits.equalsIgnoreCase("DegreesF")){
				temperatureUnit = "F";
			}else{
				temperatureUnit = "C";
			}
			nestString = "Set "+ thermostaName+ " to " + getDisplayTempFromSysTemp(rules.getThermostatDesiredTemp(),nestSetTempUnits)+
					"\u00B0" + temperatureUnit +
					" when the "+appliance.getName()+" is over "+
					getTriggerdDisplayTempFromSysTemp(rules.getApplianceTriggerTemp(),nestSetTempUnits)+
					"\u00B0" +temperatureUnit +".";
		}
		return nestString;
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
	 * Converts the rule's desired thermostat temperature; the trigger temperature has its own
	 * converter below, though the unit choice is identical.
	 */
	private int getDisplayTempFromSysTemp(int systemTemp, String temperatureUnit){
		if(temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")){
			return TemperatureAppliance.getDesiredDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, systemTemp);
		}else{
			return TemperatureAppliance.getDesiredDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, systemTemp);
		}
	}
	private int getTriggerdDisplayTempFromSysTemp(int systemTemp, String temperatureUnit){
		if(temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")){
			return TemperatureAppliance.getTriggeredDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, systemTemp);
		}else{
			return TemperatureAppliance.getTriggeredDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, systemTemp);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		if(structureObject == null){
			structureObject = mMercuryStore.getNestStructure();
		}
		// Requests the rules on every resume, so returning from the create or edit screen reloads
		// the list; the result arrives in onEvent.
		mMercuryStore.getAllNestThermostatRules(mLocationId);
		showProgressDialog(R.string.loading);

	}
}
