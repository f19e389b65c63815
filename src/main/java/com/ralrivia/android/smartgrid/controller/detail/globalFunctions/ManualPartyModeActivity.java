/*
 * Lets the user pick a temperature for an oven appliance and returns it to the calling screen.
 * onCreate looks up the appliance by the id in EXTRA_APPLIANCE and keeps its "OvenUpperCavity"
 * cycles minus the excluded ones. It sorts them and takes the first cycle whose set mode contains
 * "Sabbath" as the source of limits and default. The starting value comes from an incoming
 * "systemtemp" extra, or else from that cycle's default converted to the appliance's display
 * units. Tapping the text field opens a picker built from the cycle's range, and Save hands
 * mSelectedTemperature back under "systemtemp".
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ManualPartyModeActivity extends WhirlpoolActivity{

    public static final String EXTRA_APPLIANCE="PartyModeActivity.Appliance";
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.list_item_party_temperature_selected_text_field)
    protected TextView partyTemperatureSelected;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    protected CustomActionBarView mCustomActionBarView;
    private String tempUnits;
    protected Appliance myAppliance;
    protected List<OvenCycles>mOvenCyclesList;
    LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesWithM2MValueList;
    private int mApplianceId;
    /**
     * Starting value; onCreate overwrites it with the extra or the cycle default, and so does each
     * picker choice.
     */
    private int mSelectedTemperature = 100;
    /**
     * Index into mOvenCyclesList of the cycle whose limits and default are used; it stays 0, the
     * first sorted cycle, when no set mode contains "Sabbath".
     */
    int tempPosition;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_party_mode);
        ButterKnife.inject(this);

        // Must be set before getAppliance, which looks up the store by this id; without the extra
        // the id is 0.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, 0);
        myAppliance = getAppliance();
        tempUnits = myAppliance.getOvenDisplaySetTempUnits();

        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                intent.putExtra("systemtemp", mSelectedTemperature);
                // The value goes out under "systemtemp", the same key onCreate reads back as the
                // starting value.
                setResult(100,intent);
                finish();
            }
        };
        // Registers the listener through the instrumentation wrapper; each tap builds a fresh
        // choice list from the chosen cycle's range.
        InstrumentationCallbacks.setOnClickListenerCalled(partyTemperatureSelected,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoricalStringSettingListItemView categoricalStringSettingListItemView = new CategoricalStringSettingListItemView(ManualPartyModeActivity.this);
                String[] arr = getTempratures(tempPosition);
                showPicker(arr, "CookingTemperature", categoricalStringSettingListItemView);

            }
        });

        try {
            if (myAppliance != null) {
                // The upper-cavity cycles are mapped to OvenCycles, filtered by the exclude list
                // and sorted before the Sabbath search, so tempPosition refers to the sorted
                // order.
                cyclesWithM2MValueList = myAppliance.getCyclesList("OvenUpperCavity");
                mOvenCyclesList = myAppliance.getOvenCycles(cyclesWithM2MValueList);
                mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
                if (mOvenCyclesList != null && !mOvenCyclesList.isEmpty()) {
                    Collections.sort(mOvenCyclesList);
                }
            }
        }catch (Exception e)
        {
            e.getMessage();
        }
        // Stops at the first match; set modes are matched by substring, so any mode containing
        // "Sabbath" qualifies.
        for(int i=0; i < mOvenCyclesList.size(); i++)
        {
            if(mOvenCyclesList.get(i).
                    getOvenUpperCavityCycleSetmode().contains("Sabbath")) {
                tempPosition = i;
                break;
            }
        }
        if(getIntent() != null && getIntent().getExtras() != null &&
                getIntent().hasExtra("systemtemp")) {
            // An incoming value is shown as given, with no unit conversion, unlike the default
            // path below.
            mSelectedTemperature = getIntent().getIntExtra("systemtemp", 0);
            String tempStringSystem = getResources().getString(R.string.degrees_format, mSelectedTemperature);
            partyTemperatureSelected.setText(tempStringSystem);
        }
        else if (!mOvenCyclesList.isEmpty())
        {
            // Reached only when there is no "systemtemp" extra and at least one cycle; otherwise
            // the field keeps its layout text and mSelectedTemperature stays 100.
            long cavitySetTempDefault = mOvenCyclesList.get(tempPosition).getConfigCavitySetTempDefault();
            long displayTemp;
            // Any units string other than "DegreesF" (case-insensitive), including null, selects
            // Celsius.
            if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF"))
                displayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) cavitySetTempDefault);
            else
                displayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) cavitySetTempDefault);
            // Stores the display value, the same kind of value the picker stores, so later picks
            // and Save use one unit.
            mSelectedTemperature = (int) displayTemp;


            String tempString = getResources().getString(R.string.degrees_format, displayTemp);
            partyTemperatureSelected.setText(tempString);
        }
        // Cancel goes to the left action and closes with no result set; Save goes to the right
        // one.
        setupActionBarEditMode(R.string.cancel,R.string.save,R.string.manual_party_mode,mCancelOnClickListener,mSaveOnClickListener);

    }

    /**
     * Shows arr as a single-choice list; picking an item parses it back to an int, stores it and
     * updates the field. Index -1 leaves no item preselected.
     */
    public void showPicker(final  String[] arr,  String title, final CycleSettingListItemView cycleSettingListItemView ) {
        WHPMaterialDialogBuilder materialDialog = new WHPMaterialDialogBuilder(this);
        materialDialog.title(title)
                .items(arr)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {


                        // Entries from getTempratures are decimal integers, so parsing recovers
                        // the listed value.
                        mSelectedTemperature = Integer.parseInt(arr[which]);
                        String tempString = getResources().getString(R.string.degrees_format, mSelectedTemperature );

                        partyTemperatureSelected.setText(tempString);
                        Toast.makeText(ManualPartyModeActivity.this, arr[which], Toast.LENGTH_SHORT).show();

                        return true;
                    }
                }).show();

    }

    // Builds the selectable display temperatures from min to max in steps of 5
    private String[] getTempratures(int tempPosition)
    {
        // No cycle gives an empty picker.
        if (mOvenCyclesList.isEmpty())
            return new String[0];
        int minDisplayTemp;
        int maxDisplayTemp;
        // The limits come from the cycle at tempPosition and are converted to display units by the
        // same Fahrenheit/Celsius rule as the default in onCreate.
        int minTemp = (int) mOvenCyclesList.get(tempPosition).getConfigCavitySetTempMin();
        int maxTemp = (int) mOvenCyclesList.get(tempPosition).getConfigCavitySetTempMax();
        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            minDisplayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, minTemp);
            maxDisplayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, maxTemp);
        }
        else
        {
            minDisplayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS,minTemp);
            maxDisplayTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, maxTemp);
        }
        int position;

        // One entry per 5-degree step, starting at min. For example, min 170 and max 262 give
        // 92/5+1 = 19 entries, "170" to "260", so a max that falls off the step is dropped.
        String[] temparr = new String[((maxDisplayTemp - minDisplayTemp )/5) + 1];
        for (int i = 0; i < temparr.length; i++) {
            position = i * 5;
            temparr[i] = "" + (position + minDisplayTemp);

        }

        return temparr;
    }


    /**
     * Keeps, in order, each cycle whose set mode is not in the appliance's exclude list, and
     * returns a new list without changing the input.
     */
    private List<OvenCycles > removeExculdeCycles(List<OvenCycles>ovenCyclesList){
        List<OvenCycles>mappedCycles = new ArrayList<>();
        List<String>excludeCyclesList = myAppliance.getExcludeCyclesList();
        for(int i=0;i < ovenCyclesList.size();i++){
            if(!excludeCyclesList.contains(ovenCyclesList.get(i).getOvenUpperCavityCycleSetmode())){
                mappedCycles.add(ovenCyclesList.get(i));
            }

        }
        return mappedCycles;
    }
    private Appliance getAppliance(){

        // Depends on mMercuryStore already being injected and mApplianceId being set.
        return mMercuryStore.getApplianceById(mApplianceId);
    }
    protected void setupActionBarEditMode(int nagativeTitle, int rightTitle, int title, View.OnClickListener negativeClickListener, View.OnClickListener positiveClickListener){
        ActionBar actionBar = getSupportActionBar();
        int displayOptionsMask = ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME;
        // The mask limits the change to these four flags: the custom view is turned on, and the
        // title, home-as-up and home are turned off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, displayOptionsMask);
        mCustomActionBarView = new CustomActionBarView(this);
        mCustomActionBarView.setNegativeTitle(nagativeTitle);
        mCustomActionBarView.setTitle(title);
        mCustomActionBarView.setPositiveTitle(rightTitle);
        mCustomActionBarView.setNegativeOnClickListener(negativeClickListener);
        mCustomActionBarView.setPositiveOnClickListener(positiveClickListener);
        // MATCH_PARENT in both directions lets the custom view span the whole action bar.
        actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }
}
