/*
 * Screen that switches an appliance's Sabbath mode on or off and chooses between automatic and
 * manual operation, then sends the choice to the appliance. onCreate reads the current Sys
 * attributes to set up the switch, checkbox and oven row. It then attaches listeners that rebuild
 * the shared dataObject to match each new UI state. Manual start time, end time and temperature
 * come back from AddSabathModeAlarmActivity through onActivityResult. Save sends dataObject
 * through mMercuryStore, and onEvent closes the screen when the matching appliance update arrives.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class SabathModeAlarmActivity extends WhirlpoolActivity {

    /**
     * Key under which newIntent stores the appliance id and onCreate reads it back.
     */
    private static final String EXTRA_APPLIANCE = "SabbathModeAlarmActivity.Appliance";
    /**
     * Taken from the launch intent; it falls back to 0 when the extra is absent.
     */
    private int mApplianceId;
    /**
     * Start time from the manual picker screen, as returned in its extra; 0 means not chosen yet
     * and blocks a manual Save.
     */
    private long mSelectedCookTime;
    /**
     * End time from the manual picker screen; 0 means not chosen yet.
     */
    private long mSelectedCookEndTime;
    /**
     * Temperature in display units (°F or °C); 0 means not chosen.
     */
    private int mSelectedTemperature = 0;
    /**
     * Display unit of the appliance. Only "DegreesF", in any letter case, selects Fahrenheit; any
     * other value, null included, selects Celsius.
     */
    private String tempUnits;
    private CustomActionBarView mCustomActionBarView = null;
    /**
     * Pending attributes that Save sends. Most state changes replace it with a fresh object, so
     * attributes from an earlier choice are not carried along.
     */
    private ApplianceDataObject dataObject;
    private List<OvenCycles> mOvenCyclesList;
    /**
     * Index into mOvenCyclesList of the first Sabbath cycle, used for the default manual
     * temperature; it stays 0 if no such cycle is found.
     */
    private int tempPosition;
    private Appliance myAppliance;
    @InjectView(R.id.sabbath_mode_enable_switch)
    protected SwitchCompat mSabbathModeSwitch;
    @InjectView(R.id.sabbath_mode_auto_container)
    protected LinearLayout mAutoSabbathModeView;
    @InjectView(R.id.auto_sabbath_checkbox)
    protected CheckBox mAutoSabbathCheckbox;
    @InjectView(R.id.list_item_sabbath_mode_set_oven_view)
    protected View sabbathModeSetOvenView;
    @InjectView(R.id.list_item_sabbath_mode_set_title_view)
    protected TextView sabbathModeSetOvenViewLable;

    public SabathModeAlarmActivity() {
    }

    /**
     * Builds the launch intent; the appliance id must be put here because onCreate reads it from
     * this extra.
     */
    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, SabathModeAlarmActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sabath_mode_alarm_tab);
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, 0);
        // Runs after setContentView, so the injector can find every bound view by id.
        ButterKnife.inject(this);

        myAppliance = getAppliance();
        tempUnits = myAppliance.getOvenDisplaySetTempUnits();
        dataObject = new ApplianceDataObject();

        // setupActionBarEditMode creates mCustomActionBarView, so it must run before the
        // enablePositiveAction call below. Cancel finishes without sending anything.
        setupActionBarEditMode(R.string.sabbath_mode, R.string.save, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save sends only when remote control is enabled on the appliance; otherwise it
                // shows the auto-enable dialog instead.
                if (getAppliance().isDishwasherRemoteControlEnabled()) {
                    if (dataObject == null) {
                        new WHPMaterialDialogBuilder(SabathModeAlarmActivity.this).
                                content("Remote Start is disabled").neutralText(R.string.okay)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onNeutral(MaterialDialog dialog) {
                                        super.onNeutral(dialog);
                                        dialog.dismiss();
                                    }
                                }).show();

                        return;
                    }

                    // Switch off: sets all five attributes on the current object, turning mode and
                    // auto off and zeroing the times and the temperature.
                    if (!mSabbathModeSwitch.isChecked()) {
                        showProgressDialog(R.string.loading);
                        dataObject.setAttribute("Sys", "OperationSetSabbathModeEnabled", false);
                        dataObject.setAttribute("Sys", "OperationSetSabbathAutoEnabled", false);
                        dataObject.setAttribute("Sys", "OperationSetSabbathStartTime", 0);
                        dataObject.setAttribute("Sys", "OperationSetSabbathEndTime", 0);
                        dataObject.setAttribute("Sys", "OperationSetSabbathManualBakeTemp", 0);
                        mMercuryStore.setApplianceDataObject(mApplianceId, dataObject, Appliance.ApplianceRequestTag.TOOLS);
                    } else {
                        // Auto: a fresh object carries only the two enable flags, with no times or
                        // temperature.
                        if (mAutoSabbathCheckbox.isChecked()) {
                            showProgressDialog(R.string.loading);
                            dataObject = new ApplianceDataObject();
                            dataObject.setAttribute("Sys", "OperationSetSabbathModeEnabled", true);
                            dataObject.setAttribute("Sys", "OperationSetSabbathAutoEnabled", true);
                            mMercuryStore.setApplianceDataObject(mApplianceId, dataObject, Appliance.ApplianceRequestTag.TOOLS);
                        } else {
                            // Manual: sends the object built by onActivityResult, which carries
                            // the times and the temperature.
                            if ((mSelectedTemperature > 0)
                                    && (mSelectedCookTime > 0) && (mSelectedCookEndTime > 0)) {
                                showProgressDialog(R.string.loading);
                                mMercuryStore.setApplianceDataObject(mApplianceId, dataObject, Appliance.ApplianceRequestTag.TOOLS);
                            } else {
                                // The toast names the first missing value in the order start, end,
                                // temperature. For example, with a start time set and an end time
                                // of 0, it asks for the end time.
                                if (mSelectedCookTime == 0)
                                    Toast.makeText(SabathModeAlarmActivity.this, "Please select start time", Toast.LENGTH_SHORT).show();
                                else if (mSelectedCookEndTime == 0)
                                    Toast.makeText(SabathModeAlarmActivity.this, "Please select end time", Toast.LENGTH_SHORT).show();
                                else if (mSelectedTemperature == 0)
                                    Toast.makeText(SabathModeAlarmActivity.this, "Please select temperature value", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    showAutoEnableDialog();
                }
            }
        });
        // Save starts disabled. It is enabled by checking auto, by having all three manual
        // values, or by switching Sabbath mode off.
        mCustomActionBarView.enablePositiveAction(false);

        // Initial state comes from the appliance; a missing attribute counts as false.
        boolean sabbathModeEnabled = myAppliance.getEntityAttributeBoolean("Sys"
                , "OperationSetSabbathModeEnabled", false);
        mSabbathModeSwitch.setChecked(sabbathModeEnabled);

        boolean autoModeDisabled = !myAppliance.getEntityAttributeBoolean("Sys"
                , "OperationSetSabbathAutoEnabled", false);

        // Three cases: on with manual leaves the oven row active; on with auto dims the row to
        // 0.5; off disables the checkbox and dims the row.
        if (sabbathModeEnabled) {
            if (autoModeDisabled) {
                mAutoSabbathCheckbox.setChecked(false);
                mAutoSabbathCheckbox.setTextColor(getResources().getColor(R.color.wp_light_text));
                sabbathModeSetOvenView.setEnabled(true);
                sabbathModeSetOvenView.setAlpha(1.0f);
            } else {
                mAutoSabbathCheckbox.setChecked(true);
                sabbathModeSetOvenView.setEnabled(false);
                sabbathModeSetOvenView.setAlpha(0.5f);
                mAutoSabbathCheckbox.setEnabled(true);
                mAutoSabbathCheckbox.setTextColor(getResources().getColor(R.color.wp_dark_text));
            }
        } else {
            // When the mode is off, dataObject is prefilled so that a Save sends the off state.
            dataObject = new ApplianceDataObject();
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathModeEnabled", false);
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathAutoEnabled", false);
            mAutoSabbathCheckbox.setEnabled(false);
            mAutoSabbathCheckbox.setTextColor(getResources().getColor(R.color.wp_light_text));
            mAutoSabbathCheckbox.setChecked(false);

            sabbathModeSetOvenView.setEnabled(false);
            sabbathModeSetOvenView.setAlpha(0.5f);
        }

        // Listeners are attached only after the initial setChecked calls above, so restoring the
        // saved state does not run them.
        mAutoSabbathCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Acts only for ovens, since initViewData loads mOvenCyclesList only for
                // non-microwave appliances.
                if (myAppliance != null && myAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (!isChecked) {

                        // Save is disabled first and enabled again only if start, end and
                        // temperature are already all set.
                        mCustomActionBarView.enablePositiveAction(false);

                        if (areManualValuesSet())
                            mCustomActionBarView.enablePositiveAction(true);

                        sabbathModeSetOvenView.setEnabled(true);
                        sabbathModeSetOvenView.setAlpha(1.0f);
                        // The default temperature comes from the Sabbath cycle found by
                        // initViewData. It is converted from system to display units here, and
                        // converted back to system units for the attribute below.
                        long temp = mOvenCyclesList.get(tempPosition).getConfigCavitySetTempDefault();
                        mSelectedTemperature = (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF"))
                                ? TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) temp)
                                : TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) temp);

                        dataObject = new ApplianceDataObject();
                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathModeEnabled", true);
                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathAutoEnabled", false);

                        int systemTemp = (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF"))
                                ? TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT)
                                : TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);

                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathManualBakeTemp", systemTemp);

                    } else {
                        // Auto needs no manual values, so Save is enabled at once. The manual
                        // selections are zeroed, so a later uncheck keeps Save disabled until the
                        // picker returns new ones.
                        mCustomActionBarView.enablePositiveAction(true);

                        sabbathModeSetOvenView.setEnabled(false);
                        sabbathModeSetOvenView.setAlpha(0.5f);

                        mSelectedCookTime = 0;
                        mSelectedCookEndTime = 0;
                        mSelectedTemperature = 0;
                        dataObject = new ApplianceDataObject();
                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathModeEnabled", true);
                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathAutoEnabled", true);
                    }
                } else if (myAppliance != null && myAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    Toast.makeText(getApplicationContext(), "to be implemented", Toast.LENGTH_SHORT).show();
                }
            }
        });


        mSabbathModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switch on: dataObject defaults to both flags true and the checkbox is unchecked.
                // If the checkbox was checked, its listener runs and rebuilds dataObject for
                // manual mode.
                if (isChecked) {
                    dataObject = new ApplianceDataObject();
                    dataObject.setAttribute("Sys"
                            , "OperationSetSabbathModeEnabled", true);
                    dataObject.setAttribute("Sys"
                            , "OperationSetSabbathAutoEnabled", true);
                    mAutoSabbathCheckbox.setChecked(false);
                    sabbathModeSetOvenView.setEnabled(true);
                    sabbathModeSetOvenView.setAlpha(1.0f);
                    mAutoSabbathCheckbox.setEnabled(true);
                    mAutoSabbathCheckbox.setTextColor(getResources().getColor(R.color.wp_dark_text));
                } else {

                    // Switch off: both flags are false, and the checkbox and oven row become
                    // inactive.
                    dataObject = new ApplianceDataObject();
                    dataObject.setAttribute("Sys"
                            , "OperationSetSabbathModeEnabled", false);
                    dataObject.setAttribute("Sys"
                            , "OperationSetSabbathAutoEnabled", false);
                    mAutoSabbathCheckbox.setEnabled(false);
                    mAutoSabbathCheckbox.setTextColor(getResources().getColor(R.color.wp_light_text));
                    mAutoSabbathCheckbox.setChecked(false);

                    sabbathModeSetOvenView.setEnabled(false);
                    sabbathModeSetOvenView.setAlpha(0.5f);
                    // Enabled last, because the setChecked(false) above may have run the checkbox
                    // listener, which can disable Save.
                    mCustomActionBarView.enablePositiveAction(true);
                }
            }
        });

        sabbathModeSetOvenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For ovens, the row opens the picker screen with request code 100, which
                // onActivityResult matches.
                if(getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                    Toast.makeText(getApplicationContext(), "to be implemented", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(SabathModeAlarmActivity.this,
                            AddSabathModeAlarmActivity.class);
                    intent.putExtra("AddSabathModeAlarmActivity.Appliance", mApplianceId);
                    startActivityForResult(intent, 100);
                }
            }
        });

        // Microwaves only get a different label; every other appliance loads its cycle data.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            sabbathModeSetOvenViewLable.setText(getResources().getString(R.string.set_microwave));
        } else {
            initViewData();
        }
    }


    /**
     * Loads the upper-cavity cycles, drops the excluded ones, sorts the rest by OvenCycles'
     * natural order and records the index of the first Sabbath cycle.
     */
    private void initViewData() {
        if (myAppliance != null && myAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
            try {
                if (myAppliance != null) {
                    LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesList = myAppliance.getCyclesList("OvenUpperCavity");
                    mOvenCyclesList = myAppliance.getOvenCycles(cyclesList);
                    mOvenCyclesList = removeExcludedCycles(mOvenCyclesList);
                    if (mOvenCyclesList != null && !mOvenCyclesList.isEmpty())
                        Collections.sort(mOvenCyclesList);
                }
            } catch (Exception e) {
                e.getMessage();
            }

            if (mOvenCyclesList!=null && !mOvenCyclesList.isEmpty()) {
                for (int i = 0; i < mOvenCyclesList.size(); i++) {
                    // The first cycle whose common mode contains "Sabbath" wins.
                    if ((mOvenCyclesList.get(i).getOvenUpperCavityCycleSetCommonMode() != null)
                            && mOvenCyclesList.get(i).getOvenUpperCavityCycleSetCommonMode().contains("Sabbath")) {
                        tempPosition = i;
                        break;
                    }
                }
            }

        }
    }

    /**
     * Builds temperature labels in 5-degree steps from the cycle's minimum to its maximum, in
     * display units.
     */
    private String[] getTemperatures(int position) {
        int tempMin = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMin();
        int tempMax = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMax();
        String temp[] = null;
        int displayTempMin;
        int displayTempMax;

        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            displayTempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMin);
            displayTempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMax);
        } else {
            displayTempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMin);
            displayTempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMax);
        }

        // Integer division drops a partial step. For example, a range of 170 to 552 gives 382/5 +
        // 1 = 77 labels, from "170°" to "550°".
        temp = new String[(displayTempMax - displayTempMin) / 5 + 1];

        for (int i = 0; i < temp.length; i++) {
            temp[i] = ((displayTempMin + (i * 5)) + "°");
        }
        return temp;
    }

    /**
     * Returns a new list, in the same order, of the cycles whose set mode is not in the
     * appliance's exclude list. The list named excludedCycles collects the cycles that are kept.
     */
    private List<OvenCycles> removeExcludedCycles(List<OvenCycles> OvenCyclesList) {
        List excludedCycles = new ArrayList();
        List exclude = myAppliance.getExcludeCyclesList();

        for (int i = 0; i < OvenCyclesList.size(); i++) {
            String cycle = OvenCyclesList.get(i).getOvenUpperCavityCycleSetmode();
            if (!exclude.contains(cycle)) {
                excludedCycles.add(OvenCyclesList.get(i));
            }
        }
        return excludedCycles;
    }

    /**
     * Single-choice list with nothing preselected (-1). Picking "350°" strips the last character
     * to get 350, converts it to system units and writes it into the current dataObject.
     */
    private void showPicker(final String[] options, String title, CycleSettingListItemView view) {
        new WHPMaterialDialogBuilder(this).title(title)
                .items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String tempString = options[which].substring(0, (options[which].length() - 1));
                        mSelectedTemperature = Integer.parseInt(tempString);
                        int systemTemp = (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF"))
                                ? TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT)
                                : TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);

                        dataObject.setAttribute("Sys"
                                , "OperationSetSabbathManualBakeTemp", systemTemp);
                        return true;
                    }
                }).show();
    }

    /**
     * Looks the appliance up in the store on each call, so the result reflects the store's current
     * data rather than the myAppliance snapshot.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Reacts only to updates for this screen's appliance: it closes the progress dialog that Save
     * opened and then closes the screen.
     */
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        if (mApplianceId == applianceUpdatedMessage.getApplianceId()) {
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Returns true, which opts this activity into the base class's event handling; onEvent depends
     * on it.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Shown when Save is pressed without remote control. The OK button only prepares an auto
     * object and sends nothing, so a later Save still goes through the remote-control check.
     */
    private void showAutoEnableDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sabath_mode_auto_enabled);
        ImageView applianceImage = (ImageView) dialog.findViewById(R.id.sabbath_mode_appliance_image);

        // Microwaves get an image chosen by isMHC76; other appliances keep the layout's image.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            if (getAppliance().isMHC76())
                applianceImage.setImageResource(R.drawable.mhc_dashboard);
            else
                applianceImage.setImageResource(R.drawable.mhc_dashboard_indigo);
        }
        TextView ok = (TextView) dialog.findViewById(R.id.ok_sabbath_mode_alarm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataObject = new ApplianceDataObject();
                dataObject.setAttribute("Sys"
                        , "OperationSetSabbathModeEnabled", true);
                dataObject.setAttribute("Sys"
                        , "OperationSetSabbathAutoEnabled", true);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles the picker's result (request code 100). It builds a manual-mode object with the
     * temperature converted to system units and the times taken from the extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent leaves the current selection and dataObject untouched.
        if (requestCode == 100  && data!=null) {
            dataObject = new ApplianceDataObject();
            mSelectedTemperature = data.getIntExtra("systemtemp", 0);
            int systemTemp1 = (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF"))
                    ? TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT)
                    : TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS);
            mSelectedCookTime = data.getLongExtra("systemstarttime", 0);
            mSelectedCookEndTime = data.getLongExtra("systemendtime", 0);
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathModeEnabled", true);
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathAutoEnabled", false);
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathManualBakeTemp", systemTemp1);
            // Both times are divided by 1000 before they are sent; for example, 90000 becomes 90.
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathStartTime", mSelectedCookTime / 1000);
            dataObject.setAttribute("Sys"
                    , "OperationSetSabbathEndTime", mSelectedCookEndTime / 1000);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            // Save is enabled only when all three values are positive; it is not disabled here
            // otherwise.
            if (areManualValuesSet())
                mCustomActionBarView.enablePositiveAction(true);
        }
    }

    /**
     * Replaces the action-bar title with a custom view that shows the positive button and, when
     * negative is above 0, a negative title. Only saveListener is attached. If there is no action
     * bar, mCustomActionBarView stays null.
     */
    private void setupActionBarEditMode(int negative, int positive, int center, View.OnClickListener cancelListener, View.OnClickListener saveListener) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
            mCustomActionBarView = new CustomActionBarView(this);
            mCustomActionBarView.setPositiveTitle(positive);

            if (negative > 0)
                mCustomActionBarView.setNegativeTitle(negative);

            mCustomActionBarView.setPositiveOnClickListener(saveListener);

            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);

            actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * True only when start time, end time and temperature are all above 0, the same condition the
     * manual Save path checks.
     */
    private boolean areManualValuesSet() {

        return mSelectedCookTime > 0
                && mSelectedCookEndTime > 0
                && mSelectedTemperature > 0;
    }
}
