/*
 * Shows one past microwave cycle from the appliance history as read-only rows, and lets the user
 * save it as a custom favorite or send it to the appliance. onCreate reads an appliance id and a
 * HistoryMode from the intent, adds one row for each setting that is present and non-zero, and
 * enables the save button only when the cycle's mode and name match the appliance's creation
 * modes. Saving asks for a name, builds a FavCreateRequest from the history values and posts it
 * through MercuryStore; the SendFavoriateSuccessMessage handler then reloads the favorites list
 * and finishes. Send and start build an ApplianceDataObject for the upper cavity and submit it
 * with the START_OVEN_CYCLE tag.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.EditModeActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONObject;

public class EditHistoryMicrowaveCookingModeActivity extends WhirlpoolActivity implements View.OnClickListener {

    /**
     * Intent extra keys: onCreate reads ARG_APPLIANCE as an int appliance id and
     * ARG_APPLIANCE_HISTORY_ID as a Serializable HistoryMode.
     */
    public static final String ARG_APPLIANCE = "EditHistoryMicrowaveCookingModeActivity.Appliance";
    public static final String ARG_APPLIANCE_HISTORY_ID = "EditHistoryMicrowaveCookingModeActivity.MyId";

    /**
     * Parent for the setting rows; each row builder appends one row, in the order onCreate calls
     * them.
     */
    @InjectView(R.id.listContainer)
    LinearLayout listContainer;
    @InjectView(R.id.history_save_as_favorite_button)
    Button mBtnSaveFavorite;
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * History entry shown on this screen; set once in onCreate and read by the row builders and
     * the request builders.
     */
    protected HistoryMode myHistoryCycle;
    /**
     * Key used to fetch the Appliance from MercuryStore in getAppliance and to match
     * ApplianceUpdatedMessage; it is 0 when the extra is absent.
     */
    protected int mApplianceId;
    protected EditModeActionBarView mEditModeActionBarView;

    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    /**
     * Holds the entered name only while reloadRulesetsThenSave runs; it is reset to null right
     * after the save call.
     */
    private String mPendingCycleSaveName;

    /**
     * Appliance looked up once in onCreate; setSaveAsFavoriteEnableStatus reads its date model
     * key, while other methods call getAppliance() again.
     */
    private Appliance mAppliance;
    /**
     * Gate for enableSaveAsFavoriteButton: the button is enabled only while this is true, so it
     * has to be set before that call.
     */
    private boolean SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_history_microwave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Must run after setContentView, because the views are looked up in that layout, and
        // before any row is added to listContainer.
        ButterKnife.inject(this);
        if (getIntent() != null) {
            mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);
            // Without the history extra, myHistoryCycle is null and its first use inside the try
            // below throws; the catch logs it, and the screen keeps only what was set up before
            // that point.
            myHistoryCycle = (HistoryMode) getIntent().getSerializableExtra(ARG_APPLIANCE_HISTORY_ID);

            mAppliance = getAppliance();
        }
        mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);

        // All setup below shares one try, so an exception in any step skips the rows after it, the
        // button state and the screen tracking.
        try {
            // Listeners kept for setupActionBarEditMode: cancel finishes the activity, and save
            // opens the send-to-appliance dialog.
            mCancelOnClickListener = v -> finish();
            mSaveOnClickListener = v -> showConfirmSendToApplianceDialog();

            // The favorites button goes straight to the name prompt; whether it can be pressed is
            // decided further down.
            mBtnSaveFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleCycleSave();
                }
            });

            // Rows are added in a fixed order: mode, time, temperature, portion, power. Numeric
            // settings need a non-null, non-zero value, so a cycle with cook time 90 and
            // temperature 0 shows a time row but no temperature row.
            if (!TextUtils.isEmpty(myHistoryCycle.getCycleSetModeAttribute())) {
                setCycleModeView();
            }

            if (myHistoryCycle.getTimeSetCookTimeSet() != null && myHistoryCycle.getTimeSetCookTimeSet() != 0) {
                setCycleTimeView();
            }

            if (myHistoryCycle.getCycleSetTargetTemp() != null && myHistoryCycle.getCycleSetTargetTemp() != 0) {
                setCycleTemperatureView();
            }

            if (myHistoryCycle.getCycleSetAmount() != null && myHistoryCycle.getCycleSetAmount() != 0) {
                setCyclePortionView();
            }

            if (myHistoryCycle.getCycleSetCookPower() != null && myHistoryCycle.getCycleSetCookPower() != 0) {
                setCyclePowerLevel();
            }

            // The match check runs only when both the mode attribute and the cycle name are
            // present; otherwise the flag is cleared and the button is greyed out.
            if (!TextUtils.isEmpty(myHistoryCycle.getCycleSetModeAttribute()) && !TextUtils.isEmpty(myHistoryCycle.getCycleName())) {
                setSaveAsFavoriteEnableStatus(myHistoryCycle.getCycleSetModeAttribute(), myHistoryCycle.getCycleName());
            } else {
                SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE = false;
                disableSaveAsFavoriteButton();
            }
            AnalyticsHelper.trackScreen(this, "Edit History View");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the button when the cycle name matches an entry in the creation-mode list stored
     * under "Mwo_" plus the attribute. The name can match either the raw entry or that entry's CMS
     * label, looked up as Mwo_A.EnumValues.E.Label for attribute A and entry E, with E itself as
     * the fallback. No match, an absent key or an empty map falls through to clearing the flag and
     * disabling the button. An exception leaves the button as it was.
     */
    private void setSaveAsFavoriteEnableStatus(String cycleAttribute, String cycleName) {
        try {
            HashMap<String, List<String>> favoriteCycleModes = getAppliance().getMyCreationsCycleModes();
            for (int i = 0; i < favoriteCycleModes.size(); i++) {
                // String.valueOf turns a null attribute into "null", but onCreate only calls this
                // method with a non-empty attribute.
                if (favoriteCycleModes.containsKey("Mwo_".concat(String.valueOf(cycleAttribute)))) {
                    List<String> cycleModes = favoriteCycleModes.get("Mwo_".concat(String.valueOf(cycleAttribute)));
                    for (int j = 0; j < cycleModes.size(); j++) {
                        String favCycleName = WCloudUtils.getCMSValueFromKey(this, mAppliance.getDateModelKey(), "Mwo_" + cycleAttribute + ".EnumValues." + cycleModes.get(j) + ".Label", cycleModes.get(j));
                        if (cycleModes.get(j).equals(cycleName)
                                || cycleName.equals(favCycleName)) {
                            // The flag is set before enableSaveAsFavoriteButton is called, because
                            // that method does nothing while the flag is false.
                            SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE = true;
                            enableSaveAsFavoriteButton();
                            return;
                        }
                    }
                }
            }
            SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE = false;
            disableSaveAsFavoriteButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disable save_as_favorite button
     */
    private void disableSaveAsFavoriteButton() {
        // Alpha 0.5 is the visual cue paired with setEnabled(false); enableSaveAsFavoriteButton
        // restores it to 1.
        mBtnSaveFavorite.setEnabled(false);
        mBtnSaveFavorite.setAlpha(0.5f);
    }

    /**
     * Enable save_as_favorite button
     */
    private void enableSaveAsFavoriteButton() {
        // Does nothing unless SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE is already true, so calling
        // this method alone cannot enable the button.
        if (SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE) {
            mBtnSaveFavorite.setEnabled(true);
            mBtnSaveFavorite.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Method to show the mode of history
     */
    private void setCycleModeView() {
        try {
            FavoriteCreateListItemView cycleModeItem = new FavoriteCreateListItemView(this);
            cycleModeItem.setTextTitle(getString(R.string.mode));
            // The fallback label is read from the CMS key "Mwo_" + attribute + ".Label", defaults
            // to the raw attribute, and then passes through getDisplayString.
            String cycleName = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "Mwo_" + myHistoryCycle.getCycleSetModeAttribute() + ".Label", myHistoryCycle.getCycleSetModeAttribute()));
            // Removes every occurrence of the localized mode_set text from the label.
            if (cycleName.contains(getString(R.string.mode_set))) {
                cycleName = cycleName.replace(getString(R.string.mode_set), "");
            }

            // A stored cycle name is shown unless it is empty or equals the localized manual
            // string, ignoring case; in those cases the mode label is shown.
            if (!TextUtils.isEmpty(myHistoryCycle.getCycleName()) && !myHistoryCycle.getCycleName().equalsIgnoreCase(getString(R.string.manual))) {
               cycleModeItem.setTextValue(myHistoryCycle.getCycleName());
            } else {
                cycleModeItem.setTextValue(cycleName);
            }

            cycleModeItem.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleModeItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to show the time of history
     */
    private void setCycleTimeView() {
        try {
            FavoriteCreateListItemView cycleCookingTimeItem = new FavoriteCreateListItemView(this);
            cycleCookingTimeItem.setTextTitle(getString(R.string.cook_time));
            // getDisplayTime formats the stored seconds as HH:MM:SS.
            cycleCookingTimeItem.setTextValue(getDisplayTime());
            cycleCookingTimeItem.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleCookingTimeItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method to show the temperature of history
     */
    private void setCycleTemperatureView() {
        try {
            FavoriteCreateListItemView cycleTemperatureItem = new FavoriteCreateListItemView(this);
            cycleTemperatureItem.setTextTitle(getString(R.string.temperature_title));
            cycleTemperatureItem.setTextValue(getDisplayTemperature());
            cycleTemperatureItem.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleTemperatureItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Show cycle portion  in the item list.
     */
    private void setCyclePortionView() {
        try {
            FavoriteCreateListItemView cyclePortionItem = new FavoriteCreateListItemView(this);
            cyclePortionItem.setTextTitle(getString(R.string.portion_title));
            // The amount is stored in tenths: a stored 15 shows as "1.5" followed by a space and
            // the unit, and with no known unit the text ends in a trailing space.
            String cycleAmount = (myHistoryCycle.getCycleSetAmount() / 10.0) + " " + getAmountUnitForCycle(myHistoryCycle.getModeSetCycle(), myHistoryCycle.getModeSetSubCycle());
            cyclePortionItem.setTextValue(cycleAmount);
            cyclePortionItem.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cyclePortionItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method returns the amount unit based on the cycle
     *
     * @param modeSetCycle
     * @param subCycle
     */
    private String getAmountUnitForCycle(String modeSetCycle, String subCycle) {
        // Looks up a two-level map from cycle to sub-cycle to unit. A missing cycle, a missing
        // sub-cycle, an empty unit or any exception gives an empty string.
        String unit = "";
        try {
            String unitFromMap = "";
            if (getAppliance().getAmountUnitsForCycles().get(modeSetCycle) != null) {
                unitFromMap = (getAppliance().getAmountUnitsForCycles().get(modeSetCycle)).get(subCycle);
            }
            if (null != unitFromMap && !unitFromMap.isEmpty()) {
                unit = unitFromMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unit;
    }

    /**
     * Method to set the power level
     */
    private void setCyclePowerLevel() {
        try {
            FavoriteCreateListItemView cyclePowerLevelItem = new FavoriteCreateListItemView(this);
            cyclePowerLevelItem.setTextTitle(getString(R.string.power_level_title));
            // Power is shown as the stored number followed by a percent sign, so 70 becomes "70%".
            cyclePowerLevelItem.setTextValue(myHistoryCycle.getCycleSetCookPower() + "%");
            cyclePowerLevelItem.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cyclePowerLevelItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method returns the temperature as per the preference
     */
    private String getDisplayTemperature() {
        String targetTempStr = "";
        try {
            // A negative value shows as 0. Otherwise the stored system temperature is converted to
            // Fahrenheit when the appliance reports "DegreesF" in any case, and to Celsius
            // otherwise, including when the units are null. The result is then rounded by
            // getRoundOfFifth, and tempInCelsius holds whichever unit was chosen.
            if (myHistoryCycle.getCycleSetTargetTemp() >= 0) {
                String operatingMode = getAppliance().getOvenDisplaySetTempUnits();
                int tempInCelsius = (operatingMode != null && operatingMode.equalsIgnoreCase("DegreesF")) ?
                        TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, myHistoryCycle.getCycleSetTargetTemp()) :
                        TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, myHistoryCycle.getCycleSetTargetTemp());
                tempInCelsius = WCloudUtils.getRoundOfFifth(tempInCelsius);
                targetTempStr = getResources().getString(R.string.degrees_format, tempInCelsius);
            } else {
                targetTempStr = getResources().getString(R.string.degrees_format, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetTempStr;
    }

    /**
     * Method to get the time value in string
     *
     * @return time as string
     */
    private String getDisplayTime() {
        String cyleTimeText = "";
        try {
            // The stored value is treated as seconds and multiplied by 1000 for a Joda Period,
            // which fills only time fields; so 3725 gives 01:02:05, 90000 gives 25:00:00, and zero
            // or a negative value gives 00:00:00.
            if (myHistoryCycle.getTimeSetCookTimeSet() > 0) {
                String hours = "00";
                String minutes = "00";
                String secs = "00";

                // If splitting or formatting throws, the inner catch keeps "00" for every field
                // not yet set, and the text is still built.
                try {
                    Integer delayTime = myHistoryCycle.getTimeSetCookTimeSet();
                    Period splitTime = new Period(
                            delayTime * 1000);
                    hours = String.format("%02d", splitTime.getHours());
                    minutes = String.format("%02d", splitTime.getMinutes());
                    secs = String.format("%02d", splitTime.getSeconds());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cyleTimeText = hours + ":" + minutes + ":" + secs;
            } else {
                cyleTimeText = "00:00:00";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cyleTimeText;
    }


    private void handleCycleSave() {
        showSaveAsMyCycleDialog();
    }

    private void showSaveAsMyCycleDialog() {

        final LayoutInflater li = LayoutInflater.from(this);
        RelativeLayout editTextWrapper = (RelativeLayout) li.inflate(R.layout.dialog_cycle_name_edit_text, null);
        final MaterialEditText nameField = (MaterialEditText) editTextWrapper.findViewById(R.id.dialog_cycle_name_edit_text);

        TextView mButtonCancel = (TextView) editTextWrapper.findViewById(R.id.cancel_dialog_button);
        TextView mButtonSave = (TextView) editTextWrapper.findViewById(R.id.save_dialog_button);
        // Null checks let the layout leave out either button; both are hidden so that only the
        // dialog's own positive and negative buttons show.
        if (mButtonCancel != null) {
            mButtonCancel.setVisibility(View.GONE);
        }
        if (mButtonSave != null) {
            mButtonSave.setVisibility(View.GONE);
        }
        new WHPMaterialDialogBuilder(this)
                .title(R.string.save_as_my_creation_dialog_title)
                .customView(editTextWrapper, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        try {
                            // The length check runs on the untrimmed text, so input of only spaces
                            // passes, is trimmed to empty, and is saved under the my_creations
                            // name by saveAsMyCycle.
                            if (nameField.getText().length() != 0) {
                                reloadRulesetsThenSave(nameField.getText().toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    /**
     * Saves first and then requests the MyCycles ruleset results for this appliance; the pending
     * name is cleared straight after the save call.
     */
    private void reloadRulesetsThenSave(String name) {
        try {
            mPendingCycleSaveName = name;
            if (mPendingCycleSaveName != null) {
                saveAsMyCycle(mPendingCycleSaveName);
            }
            mPendingCycleSaveName = null;
            mMercuryStore.loadApplianceRulesetResults(mApplianceId, "MyCycles");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty name falls back to the localized my_creations string. The progress dialog opens
     * only when a request was built, and the SendFavoriateSuccessMessage handler dismisses it. The
     * analytics event is logged whether or not a request was sent, but not when building the
     * request throws.
     */
    private void saveAsMyCycle(String cycleName) {
        try {
            if (TextUtils.isEmpty(cycleName)) {
                cycleName = getString(R.string.my_creations);
            }
            FavCreateRequest selectedFavoriteCycle = getSelectedCycleWclouds(cycleName);
            if (selectedFavoriteCycle != null) {
                mMercuryStore.createFave(selectedFavoriteCycle);
                showProgressDialog(R.string.saving);
            }
            //Sent Event to Analytics
            AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "SaveAsFavorite");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * After a favorite is saved, this refreshes the favorites list for the appliance's SAID,
     * closes the progress dialog, sets the static CookingModeHistoryFragment.isEditHistory flag
     * and finishes.
     */
    public void onEvent(SendFavoriateSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            dismissProgressDialog();
            CookingModeHistoryFragment.isEditHistory = true;
            finish();
        }
    }


    /**
     * Replaces the title with an EditModeActionBarView that fills the bar. The negative button is
     * wired only when a cancel title is given, while the positive listener is always set.
     * Home-as-up is turned off, which reverses the setting made in onCreate.
     */
    protected void setupActionBarEditMode(String cancelTitle, int filterTitleResId, View.OnClickListener mCancelOnClickListener, View.OnClickListener mSaveOnClickListener) {
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
                    | ActionBar.DISPLAY_SHOW_TITLE);
            mEditModeActionBarView = new EditModeActionBarView(this);
            if (cancelTitle != null) {
                mEditModeActionBarView.setNegativeTitle(cancelTitle);
                mEditModeActionBarView.setNegativeOnClickListener(mCancelOnClickListener);
            }
            mEditModeActionBarView.setPositiveOnClickListener(mSaveOnClickListener);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setCustomView(mEditModeActionBarView,
                    new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only an update for this screen's appliance id closes the progress dialog and navigates up;
     * updates for other appliances are ignored.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (mApplianceId == message.getApplianceId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    /**
     * Nests the history settings into the request shape. The settings list goes into a
     * MyCreationCycle, which is wrapped in an EntityCycleCreation with action SetOnDisplay and
     * then a CycleInfo. That becomes a single FavoriteCycles entry of type custom with a null
     * leading argument, inside a one-element FavoritesList list. The request is addressed by the
     * appliance SAID, the account id and the current location.
     */
    private FavCreateRequest getSelectedCycleWclouds(String cycleName) {
        List<FavoritesList> favoriteListRequest = new ArrayList<>();
        List<FavoriteCycles> favoriteCyclesList = new ArrayList<>();

        EntityCycleCreation cycleAttributes = new EntityCycleCreation();
        cycleAttributes.setActiion("SetOnDisplay");

        MyCreationCycle cycle = new MyCreationCycle();
        cycle.setTempVariable(getFavoriteCycleCreation());

        cycleAttributes.setCycle(cycle);
        CycleInfo cycleInfo = new CycleInfo(cycleAttributes);
        FavoriteCycles favoriteCycles = new FavoriteCycles(null, cycleName, "custom", cycleInfo);
        favoriteCyclesList.add(favoriteCycles);
        FavoritesList favListRequest = new FavoritesList(favoriteCyclesList);
        favoriteListRequest.add(favListRequest);
        return new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoriteListRequest);
    }

    /**
     * The mode entry comes first, keyed "Mwo_" plus the mode attribute, with the enum key as its
     * value. Each numeric setting follows only when non-null, so zeros are kept here even though
     * onCreate hides their rows. For cook time 90 and null power, the map holds the mode entry and
     * then Mwo_TimeSetCookTimeSet=90, in that insertion order.
     */
    private ArrayList<LinkedHashMap<String, Object>> getFavoriteCycleCreation() {
        ArrayList<LinkedHashMap<String, Object>> cycleList = new ArrayList<>();
        LinkedHashMap<String, Object> temporaryVariableMap = new LinkedHashMap<>();
        temporaryVariableMap.put("Mwo_" + myHistoryCycle.getCycleSetModeAttribute(), myHistoryCycle.getEnumKey());
        if (myHistoryCycle.getTimeSetCookTimeSet() != null) {
            temporaryVariableMap.put("Mwo_TimeSetCookTimeSet", myHistoryCycle.getTimeSetCookTimeSet());
        }
        if (myHistoryCycle.getCycleSetTargetTemp() != null) {
            temporaryVariableMap.put("Mwo_CycleSetTargetTemp", myHistoryCycle.getCycleSetTargetTemp());
        }
        if (myHistoryCycle.getCycleSetAmount() != null) {
            temporaryVariableMap.put("Mwo_CycleSetAmount", myHistoryCycle.getCycleSetAmount());
        }
        if (myHistoryCycle.getCycleSetCookPower() != null) {
            temporaryVariableMap.put("Mwo_CycleSetCookPower", myHistoryCycle.getCycleSetCookPower());
        }
        cycleList.add(temporaryVariableMap);
        return cycleList;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Handled for any such message, with no appliance id check: it closes the progress dialog and
     * leaves the screen.
     */
    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {
        dismissProgressDialog();
        navigateUp();
    }

    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message) {
    }

    /**
     * Returns the cycle name as entered.
     *
     * @param cycleName:     Initial name entered by user
     * @param bumpTimestamp: Timestamp, not used
     */
    private String bumpCycleNameIfNecessary(String cycleName, long bumpTimestamp) {
        return cycleName;
    }

    /**
     * This method return the current active Appliance
     */
    private Appliance getAppliance() {
        // Fetched again from MercuryStore on every call instead of using mAppliance.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * This method return the history creation cycle
     */
    private String getMyCreationCycle() {
        JSONArray temperatureVariable = new JSONArray();
        try {
            if (getAppliance() != null) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(myHistoryCycle.getModeSetCycle(), myHistoryCycle.getModeSetSubCycle());
                jsonObj.put("CycleSetCookPower", "" + myHistoryCycle.getCycleSetCookPower());
                jsonObj.put("CycleSetAmount", "" + myHistoryCycle.getCycleSetAmount());
                jsonObj.put("CycleSetTargetTemp", "" + myHistoryCycle.getCycleSetTargetTemp());
                jsonObj.put("TimeSetCookTimeSet", "" + myHistoryCycle.getTimeSetCookTimeSet());
                temperatureVariable.put(jsonObj);
                return temperatureVariable.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public void showPicker(String[] items, String title, final CycleSettingListItemView cyclesObject) {
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        Toast.makeText(EditHistoryMicrowaveCookingModeActivity.this, items[which], Toast.LENGTH_SHORT).show();
                        return true;
                    }
                })
                .show();
    }

    /**
     * The up arrow enabled in onCreate finishes this activity; any other item goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The dialog offers cancel, send and start; send runs sendOvenOperations and start runs
     * changeOvenOperations. The save-as-cycle button is always hidden. When the appliance reports
     * remote control disabled, start is hidden and the select_mode_intro text is used; a null
     * appliance keeps start visible with the other intro text.
     */
    private void showConfirmSendToApplianceDialog() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(this)
                .customView(R.layout.dialog_mode_send_appliance, true)
                .show();
        if (dialog != null) {
            final TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);

            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendOvenOperations();
                }
            });
            dialog.findViewById(R.id.save_as_cycle_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    changeOvenOperations();
                }
            });
            if (getAppliance() != null && !getAppliance().isDishwasherRemoteControlEnabled()) {
                titleView.setText(getString(R.string.select_mode_intro));
                dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
            } else {
                titleView.setText(getString(R.string.select_mode_other_intro));
            }

            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        }

    }

    /**
     * Builds the upper-cavity attributes: the Sabbath flag when the cycle name contains "Sabbath",
     * operation SetOnDisplay, the mode set to the cycle name, the target temperature, and the cook
     * time. It then submits them with the START_OVEN_CYCLE tag. The progress dialog opened first
     * is left for an event handler such as the ApplianceUpdatedMessage one to dismiss.
     */
    private void sendOvenOperations() {
        showProgressDialog(R.string.loading);
        try {
            ApplianceDataObject applianceDataObject = new ApplianceDataObject();
            // The substring match is case-sensitive, so a name containing only a lower-case
            // "sabbath" adds no flag.
            if (myHistoryCycle.getCycleName().contains("Sabbath")) {
                applianceDataObject.setAttribute("OvenUpperCavity",
                        "OpSetSabbathModeActive",
                        Boolean.valueOf(true));
            }
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "OpSetOperations",
                    "SetOnDisplay");
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "CycleSetMode",
                    myHistoryCycle.getCycleName());
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "CycleSetTargetTemp",
                    myHistoryCycle.getCycleSetTargetTemp());
            // Cook time is sent only when it is positive, while the target temperature is sent
            // whatever its value.
            if (myHistoryCycle.getTimeSetCookTimeSet() != null && myHistoryCycle.getTimeSetCookTimeSet() > 0) {
                applianceDataObject.setAttribute("OvenUpperCavity",
                        "TimeSetCookTimeSet",
                        myHistoryCycle.getTimeSetCookTimeSet());
            }
            mMercuryStore.setApplianceDataObject(
                    mApplianceId,
                    applianceDataObject,
                    Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same attributes as sendOvenOperations and uses the same request tag; the only
     * difference is that OpSetOperations is Start instead of SetOnDisplay.
     */
    private void changeOvenOperations() {
        showProgressDialog(R.string.loading);
        try {
            ApplianceDataObject applianceDataObject = new ApplianceDataObject();
            if (myHistoryCycle.getCycleName().contains("Sabbath")) {
                applianceDataObject.setAttribute("OvenUpperCavity",
                        "OpSetSabbathModeActive",
                        Boolean.valueOf(true));
            }
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "OpSetOperations",
                    "Start");
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "CycleSetMode",
                    myHistoryCycle.getCycleName());
            applianceDataObject.setAttribute("OvenUpperCavity",
                    "CycleSetTargetTemp",
                    myHistoryCycle.getCycleSetTargetTemp());
            if (myHistoryCycle.getTimeSetCookTimeSet() != null && myHistoryCycle.getTimeSetCookTimeSet() > 0) {
                applianceDataObject.setAttribute("OvenUpperCavity",
                        "TimeSetCookTimeSet",
                        myHistoryCycle.getTimeSetCookTimeSet());
            }
            mMercuryStore.setApplianceDataObject(
                    mApplianceId,
                    applianceDataObject,
                    Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
