/*
 * Shows one past oven cooking cycle as read-only rows and lets the user save it as a named
 * favorite. onCreate reads the appliance id and a serialized HistoryMode from the intent and looks
 * the appliance up in MercuryStore. It then adds rows for mode, cook time and temperature and, on
 * CTO ovens, for further settings that the capability data allows. The save button opens a name
 * dialog, and its positive button builds a FavCreateRequest from the same HistoryMode and passes
 * it to MercuryStore.createFave. A SendFavoriateSuccessMessage then closes the screen, and an
 * ApplianceUpdatedMessage for this appliance navigates up.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.annotation.SuppressLint;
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
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.EditModeActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;

public class EditHistoryCookingModeActivity extends WhirlpoolActivity implements View.OnClickListener {

    private static final String TAG = EditHistoryCookingModeActivity.class.getSimpleName();
    /**
     * Set in onCreate for this instance; checkAttributeExist and setHistoryDetailRows read it.
     */
    private Appliance mAppliance;
    /**
     * Unit text appended to the food amount row. onCreate replaces it with the intent's
     * "displayUnit" extra, which is null when that extra is absent.
     */
    String display_unit = "";

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Intent key for the appliance id, read as an int that defaults to 0 when the extra is
     * missing.
     */
    public static final String ARG_APPLIANCE = "EditHistoryCookingModeActivity.Appliance";
    /**
     * Intent key whose extra is the serialized HistoryMode shown by this screen, not an id.
     */
    public static final String ARG_APPLIANCE_HISTORY_ID = "EditHistoryCookingModeActivity.MyId";

    /**
     * Id read from the intent and used by getAppliance and by the match in
     * onEvent(ApplianceUpdatedMessage).
     */
    protected int mApplianceId;
    /**
     * History entry that every row and the save request are built from. When the extra is absent
     * it is null, and onCreate then stops before adding any row.
     */
    protected HistoryMode myHistoryCycle;
    @InjectView(R.id.history_save_as_favorite_button)
    Button mBtnSaveFavorite;

    @InjectView(R.id.listContainer)
    LinearLayout listContainer;

    /**
     * Created by setupActionBarEditMode and null until that method runs.
     */
    protected EditModeActionBarView mEditModeActionBarView;

    /**
     * Capability data keyed by mode plus DDM attribute, taken from the first capability's upper
     * oven cavity. It is filled only for CTO ovens, and checkAttributeExist treats null as
     * "attribute absent".
     */
    private LinkedHashMap<String, CapabilityObject> mCapabilityDataHashMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_history_cooking_mode);
        // The layout must be set first, because ButterKnife.inject looks up mBtnSaveFavorite and
        // listContainer in it and fails when either is missing.
        ButterKnife.inject(this);

          getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // An exception anywhere below is caught at the end, so rows already added stay and the
        // remaining steps are skipped.
        try {
            if (getIntent() != null) {
                mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);
                myHistoryCycle = (HistoryMode) getIntent().getSerializableExtra(ARG_APPLIANCE_HISTORY_ID);
                getAppliance();
                display_unit = getIntent().getStringExtra("displayUnit");
            }

            // getAppliance needs mMercuryStore to be injected and mApplianceId to be read first.
            // The result is null for an unknown id, and the CTO-only rows are then left out.
            mAppliance = getAppliance();
            if (mAppliance != null){
                if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                    mCapabilityDataHashMap = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).
                            getOvenUpperCavity().getCapabilityData();
                }
            }

            mApplianceId = getIntent().getIntExtra(EditHistoryCookingModeActivity.ARG_APPLIANCE, 0);


            InstrumentationCallbacks.setOnClickListenerCalled(mBtnSaveFavorite, new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleCycleSave();

                }
            });

            // set cycle mode in view
            if (myHistoryCycle.getCycleSetMode() != null && !myHistoryCycle.getCycleSetMode().isEmpty()) {
                setCycleModeView();
            }

            // set cook time in view
            if (myHistoryCycle.getTimeSetCookTimeSet() != null && myHistoryCycle.getTimeSetCookTimeSet() != 0 && myHistoryCycle.getCycleSetMode() != null && myHistoryCycle.getCycleSetMode().contains("_CycleSetCommonMode")) {
                // Cook time is shown only when the seconds value is non-zero and the mode name
                // contains "_CycleSetCommonMode".
                setCycleTimeView();
            }

            // set temperature in view
            if (myHistoryCycle.getCycleSetTargetTemp() != null && myHistoryCycle.getCycleSetTargetTemp() != 0 && checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetTargetTemp", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr())) {
                // The lookup key is the history key plus "_CycleSetTargetTemp", searched within
                // the mode formed from getCycleSetMode plus getCycleDdmAttr. For non-CTO
                // appliances checkAttributeExist answers true, so only the null and zero tests
                // apply.
                setCycleTemperatureView();
            }

            // These rows follow mode, time and temperature in the order shown. End event is
            // checked only inside setHistoryDetailRows, so a missing attribute still adds that row
            // with a null value, and meat probe temperature is never checked.
            if (mAppliance != null) {
                if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

                    if (myHistoryCycle.getCycleAmout() != null && !myHistoryCycle.getCycleAmout().isEmpty() && checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetAmount", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                        setHistoryDetailRows(getString(R.string.foodamount));

                    // set History Meat Temperature
                    if (myHistoryCycle.getMeatTargetTemp() != null && !myHistoryCycle.getMeatTargetTemp().isEmpty())
                        setHistoryDetailRows(getString(R.string.oven_meat_probe_temp));

                    // set cook time complete action
                    if (myHistoryCycle.getCookTimeCompleteActionName() != null && !myHistoryCycle.getCookTimeCompleteActionName().isEmpty())
                        setHistoryDetailRows(getString(R.string.end_event));

                    // CycleSetDoneness
                    if (myHistoryCycle.getDoneness() != null && !myHistoryCycle.getDoneness().isEmpty() && checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetDoneness", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                        setHistoryDetailRows(getString(R.string.donenness));

                    // CycleSet Pan
                    if (myHistoryCycle.getPanSize() != null && !myHistoryCycle.getPanSize().isEmpty() && checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetPan", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                        setHistoryDetailRows(getString(R.string.pan_size));
                }
            }
            // Screen tracking runs only when every step above finished without throwing.
            AnalyticsHelper.trackScreen(this, "Edit History View");

        } catch (Exception e) {
            e.getMessage();

        }
    }

    private Appliance getAppliance() {

        // Looks the appliance up by the current mApplianceId on every call. Later code calls this
        // again instead of reading mAppliance.
        Appliance myAppliance = mMercuryStore.getApplianceById(mApplianceId);
        return myAppliance;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate simply finishes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void setCycleModeView() {
        try {
            FavoriteCreateListItemView cycleModeSettingListItemView = new FavoriteCreateListItemView(this);
            cycleModeSettingListItemView.setTextTitle(getString(R.string.mode));
            // The value shown is the cycle's display name, not the raw mode string that onCreate
            // tested.
            cycleModeSettingListItemView.setTextValue(myHistoryCycle.getCycleName());
            cycleModeSettingListItemView.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleModeSettingListItemView);

        } catch (Exception e) {
            e.getMessage();

        }
    }


    /**
     * Tells whether key belongs to mode1 in the CTO capability data. Appliances that are null or
     * not CTO always pass, and a missing map or mode fails. Otherwise the key passes when it is
     * found in the required, optional or non-editable map, tested in that order. Example: a key
     * found only in the optional map fails the required test, matches the optional test, skips the
     * return false and reaches return true.
     */
    private boolean checkAttributeExist(String key, String mode1) {

        if (mAppliance == null || mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN) {
            return true;
        }

        if (mCapabilityDataHashMap == null || !mCapabilityDataHashMap.containsKey(mode1)) {
            return false;
        }


        if (mCapabilityDataHashMap.get(mode1).getRequired() == null ||
                !mCapabilityDataHashMap.get(mode1).getRequired().containsKey(key)) {

            if (mCapabilityDataHashMap.get(mode1).getOptional() == null ||
                    !mCapabilityDataHashMap.get(mode1).getOptional().containsKey(key)) {

                if (mCapabilityDataHashMap.get(mode1).getNonEditable() == null ||
                        !mCapabilityDataHashMap.get(mode1).getNonEditable().containsKey(key))
                    return false;

            }
        }

        return true;
    }


    /**
     * Used to add a detail row for the given title on CTO ovens
     */

    private void setHistoryDetailRows(String title) {

        if (mAppliance == null || mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN)
            return;

        try {

            String value = null;

            FavoriteCreateListItemView cycleModeSettingListItemView = new FavoriteCreateListItemView(this);
            cycleModeSettingListItemView.setTextTitle(title);

            // The title is the selector, so each branch compares it with the same string resource
            // that onCreate passes. A branch whose attribute check fails, or a title that matches
            // no branch, leaves value null, and the row is still added.
            if (TextUtils.equals(title, getString(R.string.end_event))) {
                if (checkAttributeExist(myHistoryCycle.getKey() + "_OpSetCookTimeCompleteAction", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                    value = myHistoryCycle.getCookTimeCompleteActionName();

            } else if (TextUtils.equals(title, getString(R.string.donenness))) {
                if (checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetDoneness", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                    value = myHistoryCycle.getDoneness();

            } else if (TextUtils.equals(title, getString(R.string.pan_size))) {
                if (checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetPan", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                    value = myHistoryCycle.getPanSize();
            } else if (TextUtils.equals(title, getString(R.string.foodamount))) {
                if (checkAttributeExist(myHistoryCycle.getKey() + "_CycleSetAmount", myHistoryCycle.getCycleSetMode() + myHistoryCycle.getCycleDdmAttr()))
                    value = myHistoryCycle.getCycleAmout() + " " + display_unit;
            } else if (TextUtils.equals(title, getString(R.string.oven_meat_probe_temp))) {
                // Meat probe temperature is shown as stored, with no attribute check.
                value = myHistoryCycle.getMeatTargetTemp();
            }

            cycleModeSettingListItemView.setTextValue(
                    value
            );
            cycleModeSettingListItemView.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleModeSettingListItemView);

        } catch (Exception e) {
            e.getMessage();

        }
    }


    /**
     * Used to set the custom view for cook time for all modes
     */

    private void setCycleTimeView() {
        try {
            FavoriteCreateListItemView cycleTimeSettingListItemView = new FavoriteCreateListItemView(this);
            cycleTimeSettingListItemView.setTextTitle(getString(R.string.cook_time));
            cycleTimeSettingListItemView.setTextValue(
                    getDisplayTime());
            cycleTimeSettingListItemView.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleTimeSettingListItemView);

        } catch (Exception e) {
            e.getMessage();

        }
    }


    /**
     * Used to set the custom view for temperature for all modes
     */

    private void setCycleTemperatureView() {
        try {
            FavoriteCreateListItemView cycleTemperatureSettingListItemView = new FavoriteCreateListItemView(this);
            cycleTemperatureSettingListItemView.setTextTitle(getString(R.string.temperature_title));
            cycleTemperatureSettingListItemView.setTextValue(
                    getDisplayTemperature()
            );
            cycleTemperatureSettingListItemView.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(cycleTemperatureSettingListItemView);

        } catch (Exception e) {
            e.getMessage();

        }
    }


    /**
     * Used to get cook time in hour.min,sec format
     */

    private String getDisplayTime() {
        // Turns the stored seconds into hh:mm:ss. Example: 5400 seconds becomes 5,400,000 ms, a
        // Period of 1 h 30 min 0 s, shown as "01:30:00". A Period built from milliseconds fills no
        // day field, so 90000 seconds shows "25:00:00". Zero or negative seconds give "00:00:00",
        // and if building the Period throws, the "00" defaults are kept.
        String mCookTimeSpinnerText = "";
        try {
            if (myHistoryCycle.getTimeSetCookTimeSet() > 0) {
                String h = "00";
                String m = "00";
                String s = "00";
                try {
                    Integer cookTimeSeconds = myHistoryCycle.getTimeSetCookTimeSet();
                    Period period = new Period(cookTimeSeconds * 1000);
                    h = String.format("%02d", period.getHours());
                    m = String.format("%02d", period.getMinutes());
                    s = String.format("%02d", period.getSeconds());
                } catch (Exception e) {
                    e.getMessage();
                }
                mCookTimeSpinnerText = h + ":" + m + ":" + s;
            } else {
                mCookTimeSpinnerText = "00:00:00";
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return mCookTimeSpinnerText;

    }


    /**
     * Used to get temperature in degree format
     */

    private String getDisplayTemperature() {
        String mTemperatureSpinnerText = "";
        try {
            // A negative target shows 0 degrees. A null target throws on unboxing, and the method
            // then returns the empty string.
            if (myHistoryCycle.getCycleSetTargetTemp() >= 0) {

                int currentCyclTemp;
                Appliance virtualAppliance = getAppliance();
                // The appliance's display units choose the conversion: "DegreesF" in any letter
                // case means Fahrenheit, and anything else, null included, means Celsius.
                String mDisplayUnits = virtualAppliance.getOvenDisplaySetTempUnits();
                if (mDisplayUnits != null && mDisplayUnits.equalsIgnoreCase("DegreesF")) {
                    currentCyclTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                            myHistoryCycle.getCycleSetTargetTemp());
                } else {
                    currentCyclTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS,
                            myHistoryCycle.getCycleSetTargetTemp());
                }
                // The converted value goes through WCloudUtils.getRoundOfFifth before it is placed
                // in the degrees_format resource.
                int roundedTemp = WCloudUtils.getRoundOfFifth(currentCyclTemp);
                mTemperatureSpinnerText = getResources().getString(R.string.degrees_format, roundedTemp);

            } else {
                mTemperatureSpinnerText = getResources().getString(R.string.degrees_format, 0);
            }
        } catch (Exception e) {
            e.getMessage();

        }
        return mTemperatureSpinnerText;

    }

    /**
     * Shows a single-choice list with nothing preselected (-1). Picking an item only shows the
     * option text in a toast, and returning true accepts the selection.
     */
    public void showPicker(final String[] options, String title, CycleSettingListItemView view) {
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        Toast.makeText(EditHistoryCookingModeActivity.this, options[which], Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }).show();
    }


    @Override
    public boolean registerForEvents() {
        // Answers true for this screen, whose onEvent methods below handle save success and
        // appliance updates.
        return true;
    }


    private void handleCycleSave() {
        // Entry point from the save button wired in onCreate.
        showSaveAsMyCycleDialog();
    }


    private void showSaveAsMyCycleDialog() {

        // Inflated with no parent because the dialog builder hosts it as its custom view.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.dialog_cycle_name_edit_text, null);

        final MaterialEditText nameField = (MaterialEditText) view.findViewById(R.id.dialog_cycle_name_edit_text);
        TextView dialogNegativeButton = (TextView) view.findViewById(R.id.cancel_dialog_button);
        TextView dialogPostiveButton = (TextView) view.findViewById(R.id.save_dialog_button);

        // The layout's own cancel and save texts are hidden, and the dialog's positive and
        // negative buttons take their place.
        if (dialogNegativeButton != null) {
            dialogNegativeButton.setVisibility(View.GONE);
        }

        if (dialogPostiveButton != null) {
            dialogPostiveButton.setVisibility(View.GONE);
        }

        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(this);
        builder.title(R.string.save_as_my_creation_dialog_title)
                .customView(view, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        try {
                            // The length test runs on the untrimmed text, so a name of only spaces
                            // passes here and arrives as an empty string. saveAsMyCycle then uses
                            // the my_creations string as the name.
                            if (nameField.getText().length() != 0) {
                                reloadRulesetsThenSave(nameField.getText().toString().trim());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                })
                .show();
    }


    private void reloadRulesetsThenSave(String name) {
        // A null name is ignored, while an empty one still goes on to saveAsMyCycle.
        if (name != null) {
            try {
                saveAsMyCycle(name);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private void saveAsMyCycle(String name) {
        try {
            String mCycleName = name;
            if (TextUtils.isEmpty(mCycleName)) {
                mCycleName = getString(R.string.my_creations);

            }
            // The progress dialog shown after createFave stays up until
            // onEvent(SendFavoriateSuccessMessage) or a matching ApplianceUpdatedMessage dismisses
            // it.
            FavCreateRequest mFavCreateObject = getSelectedCycleWclouds(mCycleName);
            if (mFavCreateObject != null) {
                mMercuryStore.createFave(mFavCreateObject);
                showProgressDialog(R.string.saving);
            }

            // This is logged whether or not a request was sent. It is skipped when an exception
            // reaches the catch below, which shows the save error toast instead.
            AnalyticsHelper.logEvent("History", "Oven Appliance", "button_pressed", "SaveAsFavorite");
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(this, getString(R.string.my_cycle_save_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEvent(SendFavoriateSuccessMessage successMessage) {
        if (successMessage != null) {
            dismissProgressDialog();
            // Sets the static CookingModeHistoryFragment.isEditHistory flag to true and then
            // closes this screen.
            CookingModeHistoryFragment.isEditHistory = true;
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the nesting for one favorite: a FavCreateRequest holding one FavoritesList, which
     * holds one FavoriteCycles named cycleName with type "custom". Its CycleInfo carries an
     * EntityCycleCreation with action "SetOnDisplay" and a MyCreationCycle whose tempVariable is
     * the attribute map list. The SAID comes from getAppliance, and the account id and current
     * location come from mAccountManager. A null appliance throws here, and saveAsMyCycle turns
     * that into the error toast.
     */
    private FavCreateRequest getSelectedCycleWclouds(String cycleName) {
        List<FavoritesList> mFavoriteCreateList = new ArrayList<>();
        List<FavoriteCycles> favoritesCyclesList = new ArrayList<>();
        EntityCycleCreation mEntityCreate = new EntityCycleCreation();
        mEntityCreate.setActiion("SetOnDisplay");
        MyCreationCycle mMy_Cycle = new MyCreationCycle();
        mMy_Cycle.setTempVariable(getFavoriteCycleCreation());
        mEntityCreate.setCycle(mMy_Cycle);
        CycleInfo mCycleInfo = new CycleInfo(mEntityCreate);
        FavoriteCycles favorite = new FavoriteCycles(null, cycleName, "custom", mCycleInfo);
        favoritesCyclesList.add(favorite);
        FavoritesList favoritesList = new FavoritesList(favoritesCyclesList);

        mFavoriteCreateList.add(favoritesList);
        FavCreateRequest mFavCreate = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), mFavoriteCreateList);

        return mFavCreate;
    }

    /**
     * Builds a one-element list holding the favorite's attribute map. The mode entry is always
     * present, keyed by the history's mode attribute, with the mode's DDM enum value as its value.
     * Cook time and target temperature are added only when non-null and non-zero, and CTO ovens
     * also add each non-empty string setting. The LinkedHashMap keeps the order in which entries
     * are put.
     */
    private ArrayList<LinkedHashMap<String, Object>> getFavoriteCycleCreation() {
        ArrayList<LinkedHashMap<String, Object>> tempVariable = new ArrayList<LinkedHashMap<String, Object>>();

        LinkedHashMap<String, Object> tempVar = new LinkedHashMap<String, Object>();

        // This uses a fresh getAppliance lookup, while the CTO test below uses mAppliance from
        // onCreate.
        String mode = getAppliance().getEnumValueFromDDM(myHistoryCycle.getCycleSetMode(), myHistoryCycle.getCycleSetModeValue());
        tempVar.put(myHistoryCycle.getCycleSetModeAttribute(), mode);


        if (myHistoryCycle.getTimeSetCookTimeSet() != null && myHistoryCycle.getTimeSetCookTimeSet() != 0) {
            tempVar.put("TimeSetCookTimeSet", myHistoryCycle.getTimeSetCookTimeSet());
        }

        if (myHistoryCycle.getCycleSetTargetTemp() != null && myHistoryCycle.getCycleSetTargetTemp() != 0) {
            tempVar.put("CycleSetTargetTemp", myHistoryCycle.getCycleSetTargetTemp());
        }

        if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

            // CycleSetDoneness
            if (myHistoryCycle.getDoneness() != null && !myHistoryCycle.getDoneness().isEmpty())
                tempVar.put("CycleSetDoneness", myHistoryCycle.getDoneness());

            // CycleSet Pan
            if (myHistoryCycle.getPanSize() != null && !myHistoryCycle.getPanSize().isEmpty())
                tempVar.put("CycleSetPan", myHistoryCycle.getPanSize());

            // CycleSet Amount
            if (myHistoryCycle.getCycleAmout() != null && !myHistoryCycle.getCycleAmout().isEmpty())
                tempVar.put("CycleSetAmount", myHistoryCycle.getCycleAmout());

            // CycleSetMeatProbeTargetTemp
            if (myHistoryCycle.getMeatTargetTemp() != null && !myHistoryCycle.getMeatTargetTemp().isEmpty())
                tempVar.put("CycleSetMeatProbeTargetTemp", myHistoryCycle.getMeatTargetTemp());

            // CookTime Complete Action
            if (myHistoryCycle.getCookTimeCompleteActionName() != null && !myHistoryCycle.getCookTimeCompleteActionName().isEmpty())
                tempVar.put("OpSetCookTimeCompleteAction", myHistoryCycle.getCookTimeCompleteActionName());

        }


        tempVariable.add(tempVar);
        return tempVariable;
    }

    /**
     * Replaces the action bar content with an EditModeActionBarView. The display options turn the
     * custom view on and the title off, and the up arrow and home button are turned off. The
     * negative title and its listener are set only when cancelTitle is non-null, and the positive
     * listener is always set.
     */
    @SuppressLint("RestrictedApi")
    protected void setupActionBarEditMode(final String cancelTitle,
                                          final View.OnClickListener cancelClickListener,
                                          final View.OnClickListener applyClickListener) {
        try {
            ActionBar actionBar = getSupportActionBar();

            // show custom view, hide title
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);

            // input actionBar custom view

            mEditModeActionBarView = new EditModeActionBarView(this);
            if (cancelTitle != null) {
                mEditModeActionBarView.setNegativeTitle(cancelTitle);
                mEditModeActionBarView.setNegativeOnClickListener(cancelClickListener);
            }
            mEditModeActionBarView.setPositiveOnClickListener(applyClickListener);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);


            ActionBar.LayoutParams params1 = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
            );

            actionBar.setCustomView(mEditModeActionBarView, params1);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * The updated appliance message bus implementation
     */

    public void onEvent(ApplianceUpdatedMessage message) {

        // Messages for other appliances are ignored. A match dismisses the saving progress dialog
        // and leaves through navigateUp.
        if (mApplianceId == message.getApplianceId()) {


            dismissProgressDialog();
            navigateUp();
        }
    }

    public void onEvent() {

        // This variant takes no message, so it always dismisses the progress dialog and navigates
        // up.
        dismissProgressDialog();
        navigateUp();
    }


}
