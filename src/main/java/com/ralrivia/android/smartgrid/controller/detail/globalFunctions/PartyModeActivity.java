/*
 * Lets the user switch an oven's party mode on, either automatically or manually with a keep-warm
 * temperature for the upper cavity. onCreate loads the appliance by the id in the intent, then
 * builds a sorted list of upper-cavity cycles with excluded ones removed. It records the index of
 * the first cycle whose set mode contains "Keep", and that index drives the default temperature
 * and the picker's range. The switches, the picker and onActivityResult each replace the shared
 * dataObject with a fresh set of attributes, and Save in the custom action bar sends whatever it
 * holds through mMercuryStore. onEvent closes the screen once an update for the same appliance
 * arrives, and temperatures are held as display degrees and converted to system values in the unit
 * from getOvenDisplaySetTempUnits.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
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

public class PartyModeActivity extends WhirlpoolActivity {
    /**
     * Key of the int appliance id extra; onCreate reads it back with a default of 0.
     */
    public static final String EXTRA_APPLIANCE = "PartyModeActivity.Appliance";

    // Oven cycles of the upper cavity
    protected List<OvenCycles> mOvenCyclesList;
    /**
     * Upper-cavity cycle names mapped to their enum values, the source that mOvenCyclesList is
     * built from.
     */
    LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesWithM2MValueList;
    /**
     * Request that Save sends. Every change replaces it with a new object instead of adding to it,
     * so only the latest choice is ever sent.
     */
    ApplianceDataObject dataObject;
    /**
     * Index in the sorted mOvenCyclesList of the first cycle whose set mode contains "Keep". It
     * stays 0 when no cycle matches.
     */
    int tempPosition;

    /**
     * Compared case-insensitively with "DegreesF"; any other value, including null, selects
     * Celsius in every conversion below.
     */
    private String tempUnits;

    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;


    private int mApplianceId;
    /**
     * Chosen temperature in display degrees. Zero means nothing is chosen, and Save tests it
     * before sending.
     */
    private int mSelectedTemperature;

    protected Appliance myAppliance;

    /**
     * Shows the chosen temperature and opens the picker when tapped; it is enabled only while the
     * manual switch is on.
     */
    @InjectView(R.id.list_item_party_mode_repeat_field)
    protected TextView sabbathTemperatureSelected;

    @InjectView(R.id.party_mode_auto_alarm_switch)
    SwitchCompat mPartyModeAutoSwitch;


    @InjectView(R.id.party_mode_manual_alarm_switch)
    SwitchCompat mPartyModeManualSwitch;
    protected CustomActionBarView mCustomActionBarView;

    /**
     * Stores the appliance id under EXTRA_APPLIANCE, which onCreate reads back.
     */
    public static Intent newIntent(final Context context, final int applianceId) {
        final Intent intent = new Intent(context, PartyModeActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);

        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, because inject finds the annotated views in
        // it.
        setContentView(R.layout.activity_party_mode);
        ButterKnife.inject(this);


        final Intent intent = getIntent();
        mApplianceId = intent.getIntExtra(EXTRA_APPLIANCE, 0);
        // getAppliance fetches from the store on every call, so later checks see the appliance as
        // it is at that moment, not this snapshot.
        myAppliance = getAppliance();
        tempUnits = myAppliance.getOvenDisplaySetTempUnits();

        // Cancel closes the screen without sending anything.
        mCancelOnClickListener = view -> finish();
        mSaveOnClickListener = view -> {

            // Remote control is checked at click time on a freshly fetched appliance, so a change
            // after the screen opened is honoured.
            if(getAppliance().isDishwasherRemoteControlEnabled()) {
                /*Save Click Changes*/
                if (dataObject == null) {
                    new WHPMaterialDialogBuilder(this)
                            .content(getString(R.string.remote_is_disabled))
                            .neutralText(R.string.okay)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNeutral(MaterialDialog materialDialog) {
                                    super.onNeutral(materialDialog);
                                    materialDialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // Sending requires a positive display temperature, unless the auto switch was
                    // turned on here. Otherwise zero, which is also what turning the manual switch
                    // off leaves, shows an alert instead. A negative value does nothing.
                    if (mSelectedTemperature > 0 || (mPartyModeAutoSwitch.isChecked() && mPartyModeAutoSwitch.isEnabled())) {
                        // The progress dialog is dismissed in onEvent, which also closes the
                        // screen, once an update for this appliance arrives.
                        showProgressDialog(R.string.loading);
                        mMercuryStore.setApplianceDataObject(mApplianceId, dataObject, Appliance.ApplianceRequestTag.TOOLS);
                    } else if (mSelectedTemperature == 0) {
                        Toast.makeText(this, getString(R.string.temperature_alert), Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                new WHPMaterialDialogBuilder(this)
                        .content(getString(R.string.remote_is_disabled))
                        .neutralText(R.string.okay)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNeutral(MaterialDialog materialDialog) {
                                super.onNeutral(materialDialog);
                                materialDialog.dismiss();
                            }
                        })
                        .show();
            }
        };

        // Starts empty. The auto switch starts checked only when it is also disabled, and
        // mSelectedTemperature starts at 0, so Save shows the temperature alert until a switch or
        // the picker fills this object.
        dataObject = new ApplianceDataObject();

        //get the cycles list from myAppliance
        try {
            if (myAppliance != null) {
                // Only upper-cavity cycles are read, matching the "OvenUpperCavity" attributes
                // sent later.
                cyclesWithM2MValueList = myAppliance.getCyclesList("OvenUpperCavity");
                ///get oven cycles from cyclewithM2M
                mOvenCyclesList = myAppliance.getOvenCycles(cyclesWithM2MValueList);
                // If getOvenCycles returned null, this call throws on res.size(). The catch then
                // finds mOvenCyclesList null and substitutes an empty list.
                mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
                if (mOvenCyclesList != null) {
                    if (!mOvenCyclesList.isEmpty()) {
                        // Sorting uses OvenCycles' natural order, so tempPosition below indexes
                        // the sorted list, not the store's order.
                        Collections.sort(mOvenCyclesList);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here leaves mOvenCyclesList as whatever was last assigned before the
            // throw, or an empty list if nothing was assigned.
            e.printStackTrace();
            if (mOvenCyclesList == null) {
                mOvenCyclesList = new ArrayList<>();
            }
        }

        // The match is a case-sensitive substring test on the set mode, and the first hit wins.
        for (int i = 0; i < mOvenCyclesList.size(); i++) {
            if (mOvenCyclesList.get(i).getOvenUpperCavityCycleSetmode().contains("Keep")) {
                tempPosition = i;
                break;
            }
        }

        // Puts the title and a Save button in a custom action bar; Save runs mSaveOnClickListener.
        setupActionBarEditMode(R.string.party_mode, R.string.save, 0,
                mCancelOnClickListener, mSaveOnClickListener);

        // The switch shows the appliance's current party-mode flag. When the flag is already on,
        // the switch is also disabled, so the isEnabled test in Save keeps that starting state
        // from counting as a new choice.
        mPartyModeAutoSwitch.setChecked(getValue("OperationSetPartyModeEnabled"));
        mPartyModeAutoSwitch.setEnabled(!getValue("OperationSetPartyModeEnabled"));
        mPartyModeAutoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // setChecked fires the manual switch's listener synchronously when its state
                    // changes. Its off branch zeroes mSelectedTemperature and empties dataObject
                    // before this listener builds its own request below.
                    mPartyModeManualSwitch.setChecked(false);
                    sabbathTemperatureSelected.setEnabled(false);
                    if (getAppliance().isDishwasherRemoteControlEnabled()) {
                        dataObject = new ApplianceDataObject();
                        dataObject.setAttribute("Sys", "OperationSetPartyModeAutoEnabled", Boolean.TRUE);
                        dataObject.setAttribute("Sys", "OperationSetPartyModeEnabled", Boolean.TRUE);
                    } else {
                        // With remote control off, the request is built only if the user confirms
                        // the dialog. The switch stays checked either way.
                        showAutoEnableDialog();
                    }
                }
            }
        });


        mPartyModeManualSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning auto off triggers its listener, which ignores unchecked events, so
                    // only this listener changes the state.
                    mPartyModeAutoSwitch.setChecked(false);
                    sabbathTemperatureSelected.setEnabled(true);
                    // No cycle gives no default temperature, so Save shows the temperature alert.
                    if (mOvenCyclesList.isEmpty()) {
                        return;
                    }
                    // default temperature of the keep-warm cycle
                    long setTemp = mOvenCyclesList.get(tempPosition).getConfigCavitySetTempDefault();
                    long minTempFar;
                    if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                        minTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) setTemp);
                    } else {
                        minTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) setTemp);
                    }
                    mSelectedTemperature = (int) minTempFar;
                    final String tempText = getResources().getString(R.string.degrees_format, minTempFar);
                    sabbathTemperatureSelected.setText(tempText);
                    int tempDegree;

                    // The value sent is converted back from the display value, so it is derived
                    // the same way as a value picked from the list.
                    if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                        tempDegree = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
                    } else {
                        tempDegree = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);
                    }

                    // Same six attributes as in the picker and in onActivityResult: party mode on,
                    // auto off, the manual bake temperature, and a KeepWarm start of the upper
                    // cavity at that temperature.
                    dataObject = new ApplianceDataObject();
                    dataObject.setAttribute("Sys", "OperationSetPartyModeEnabled", Boolean.TRUE);
                    dataObject.setAttribute("Sys", "OperationSetPartyModeAutoEnabled", Boolean.FALSE);
                    dataObject.setAttribute("Sys", "OperationSetPartyModeManualBakeTemp", tempDegree);
                    dataObject.setAttribute("OvenUpperCavity", "CycleSetMode", "KeepWarm");
                    dataObject.setAttribute("OvenUpperCavity", "CycleSetTargetTemp", tempDegree);
                    dataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Start");
                } else {
                    // Turning manual off drops any pending request, so Save then shows the
                    // temperature alert unless auto is on.
                    mSelectedTemperature = 0;
                    sabbathTemperatureSelected.setEnabled(false);
                    dataObject = new ApplianceDataObject();
                }
            }
        });

        // The picker offers display temperatures in the keep-warm cycle's range.
        InstrumentationCallbacks.setOnClickListenerCalled(sabbathTemperatureSelected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CategoricalStringSettingListItemView itemView = new CategoricalStringSettingListItemView(PartyModeActivity.this);
                String[] s = getTempratures(tempPosition);
                showPicker(s, "CookingTemperature", itemView);

            }
        });

    }


    /**
     * Reads a boolean "Sys" attribute from a freshly fetched appliance, defaulting to false. An
     * empty or null key gives false without a lookup.
     */
    private boolean getValue(String keyname) {
        boolean flag = false;
        if (!TextUtils.isEmpty(keyname)) {
            flag = getAppliance().getEntityAttributeBoolean("Sys", keyname, false);
        }
        return flag;
    }

    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Any update for this appliance id dismisses the progress dialog and closes the screen, not
     * only the reply to this screen's Save.
     */
    public void onEvent(final ApplianceUpdatedMessage event) {
        if (mApplianceId == event.getApplianceId()) {
            dismissProgressDialog();
            finish();
        }
    }


    /**
     * Shown when auto is turned on while remote control is off. Only the OK button fills
     * dataObject with the auto attributes, and dismissing the dialog any other way leaves the
     * request as it was.
     */
    public void showAutoEnableDialog() {
        final Dialog dialog = new Dialog(this);
        final Window window = getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sabath_mode_auto_enabled);
        final TextView yesButton = (TextView) dialog.findViewById(R.id.ok_sabbath_mode_alarm);
        InstrumentationCallbacks.setOnClickListenerCalled(yesButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataObject = new ApplianceDataObject();
                dataObject.setAttribute("Sys", "OperationSetPartyModeAutoEnabled", Boolean.TRUE);
                dataObject.setAttribute("Sys", "OperationSetPartyModeEnabled", Boolean.TRUE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with non-null data is handled. The "systemtemp" extra is read as a
        // display temperature and converted to a system value for the request.
        if (requestCode == 100 && data != null) {
            dataObject = new ApplianceDataObject();
            // selected display temperature
            mSelectedTemperature = data.getIntExtra("systemtemp", 0);


            int tempFar;
            if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                tempFar = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
            } else {
                tempFar = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);
            }
            dataObject.setAttribute("Sys", "OperationSetPartyModeEnabled", Boolean.TRUE);
            dataObject.setAttribute("Sys", "OperationSetPartyModeAutoEnabled", Boolean.FALSE);
            dataObject.setAttribute("Sys", "OperationSetPartyModeManualBakeTemp", tempFar);
            dataObject.setAttribute("OvenUpperCavity", "CycleSetMode", "KeepWarm");
            dataObject.setAttribute("OvenUpperCavity", "CycleSetTargetTemp", tempFar);
            dataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Start");

            final String tempText = getResources().getString(R.string.degrees_format, mSelectedTemperature);
            sabbathTemperatureSelected.setVisibility(View.VISIBLE);
            sabbathTemperatureSelected.setText(tempText);
            // From now on, tapping the temperature opens ManualPartyModeActivity with the current
            // value under request code 100, instead of the picker.
            InstrumentationCallbacks.setOnClickListenerCalled(sabbathTemperatureSelected, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addSabbathTemperatureIntent = new Intent(PartyModeActivity.this, ManualPartyModeActivity.class);
                    addSabbathTemperatureIntent.putExtra(ManualPartyModeActivity.EXTRA_APPLIANCE, mApplianceId);
                    addSabbathTemperatureIntent.putExtra("systemtemp", mSelectedTemperature);
                    startActivityForResult(addSabbathTemperatureIntent, 100);
                }
            });
        }

    }

    /**
     * Replaces the title with a custom view holding the positive button. The negative title is set
     * only when it is greater than 0, and home/up navigation is hidden.
     */
    protected void setupActionBarEditMode(final int negativeTitle, final int positiveTitle, int subTitle,
                                          final View.OnClickListener negativeOnClickListener,
                                          final View.OnClickListener positiveOnClickListener) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);

        mCustomActionBarView = new CustomActionBarView(this);
        mCustomActionBarView.setPositiveTitle(positiveTitle);
        if (negativeTitle > 0) {
            mCustomActionBarView.setNegativeTitle(negativeTitle);
        }

        mCustomActionBarView.setPositiveOnClickListener(positiveOnClickListener);

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    /**
     * Single choice with -1 preselects nothing. Each option is a decimal string from
     * getTempratures, so parseInt turns it back into display degrees.
     */
    public void showPicker(final String[] options, final String title, final CycleSettingListItemView itemView) {

        new WHPMaterialDialogBuilder(this)
                .title(title)
                .items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
                        // display temperature picked by the user
                        mSelectedTemperature = Integer.parseInt(options[which]);
                        final String tempText = getResources().getString(R.string.degrees_format, mSelectedTemperature);
                        sabbathTemperatureSelected.setText(tempText);
                        dataObject = new ApplianceDataObject();

                        int tempFar;
                        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                            tempFar = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
                        } else {
                            tempFar = TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);
                        }
                        dataObject.setAttribute("Sys", "OperationSetPartyModeEnabled", Boolean.TRUE);
                        dataObject.setAttribute("Sys", "OperationSetPartyModeAutoEnabled", Boolean.FALSE);
                        dataObject.setAttribute("Sys", "OperationSetPartyModeManualBakeTemp", tempFar);
                        dataObject.setAttribute("OvenUpperCavity", "CycleSetMode", "KeepWarm");
                        dataObject.setAttribute("OvenUpperCavity", "CycleSetTargetTemp", tempFar);
                        dataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Start");
                        return true;
                    }
                })
                .show();

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }


    /**
     * Builds the display temperatures, in steps of 5 degrees, between the
     * minimum and maximum of the cycle at the given position.
     */
    private String[] getTempratures(int i) {
        // No cycle gives an empty picker.
        if (mOvenCyclesList.isEmpty()) {
            return new String[0];
        }

        // The cycle's limits are system temperatures, converted to display degrees in the current
        // unit.
        int temp = (int) mOvenCyclesList.get(i).getConfigCavitySetTempMin();
        int max_Temp = (int) mOvenCyclesList.get(i).getConfigCavitySetTempMax();
        int minTempFar;
        int maxTempFar;
        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            minTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp);
            maxTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, max_Temp);
        } else {
            minTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp);
            maxTempFar = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, max_Temp);
        }


        // Integer division truncates. For example, a 170 to 285 range gives 115 / 5 = 23, so 24
        // entries: 170, 175 … 285. With 170 to 287 the list also stops at 285, and 287 is never
        // offered.
        int size = (maxTempFar - minTempFar) / 5;
        String[] cycleName = new String[size + 1];
        int j;
        for (j = 0; j < cycleName.length; j++) {
            cycleName[j] = "" + (minTempFar + (j * 5));
        }
        return cycleName;
    }

    /**
     * Keeps the order of res and drops cycles whose set mode exactly matches an entry in the
     * appliance's exclude list. It returns a new list, and res must not be null.
     */
    private List<OvenCycles> removeExculdeCycles(List<OvenCycles> res) {
        //remove exclude cycles
        List<OvenCycles> resCycles = new ArrayList<>();
        List<String> excludecyclesList = myAppliance.getExcludeCyclesList();
        for (int i = 0; i < res.size(); i++) {

            if (!excludecyclesList.contains(res.get(i).getOvenUpperCavityCycleSetmode())) {
                resCycles.add(res.get(i));
            }
        }
        return resCycles;
    }
}
