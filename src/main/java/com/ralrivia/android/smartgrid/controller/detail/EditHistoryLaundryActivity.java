/*
 * Shows a read-only list of the settings in one stored laundry history cycle and lets the user
 * save them as a named favorite. onCreate reads the appliance id and the HistoryMode from the
 * intent, then picks one of three branches by appliance type (washer, combo or dryer) and adds one
 * row per present setting to listContainer, in call order. The save button opens a name dialog,
 * and the name passes through saveAsMyCycle into a FavCreateRequest built from myHistoryCycle; the
 * store's success message then opens the cycle selection screen on its favorites tab. The dryer
 * branch sets unsupported settings to null, which also keeps them out of the saved request. A
 * separate send dialog turns the history cycle into oven attribute writes.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment;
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
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.EditModeActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateHistoryComboDetailsListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EditHistoryLaundryActivity  extends WhirlpoolActivity implements View.OnClickListener {

    /**
     * Intent extra key for the serialized HistoryMode; ARG_APPLIANCE carries the int appliance id,
     * not an Appliance object.
     */
    public static final String ARG_APPLIANCE_HISTORY_ID = "EditHistoryLaundryActivity.MyId";
    /**
     * Literal values shown on toggle rows; they are not looked up in the CMS text like the other
     * row values.
     */
    private static final String ON_STRING = "On";
    private static final String OFF_STRING = "Off";

    public static final String ARG_APPLIANCE = "EditHistoryLaundryActivity.Appliance";

    protected EditModeActionBarView mEditModeActionBarView;
    /**
     * Read from the intent with default 0; getAppliance looks the appliance up in the store by
     * this id on every call, so the rows and the save request use whatever the store holds at that
     * moment.
     */
    protected int mApplianceId;
    /**
     * The history cycle being shown; its string fields hold raw codes, with "0" read as off by the
     * toggle rows. The dryer branch of onCreate sets unsupported fields to null, and
     * getFavoriteCycleCreation later skips null fields.
     */
    protected HistoryMode myHistoryCycle;

    /**
     * Supplied by the inject adapter; used for appliance lookups, favorite creation, ruleset
     * reloads and oven commands.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.history_save_as_favorite_button)
    Button mBtnSaveFavorite;
    @InjectView(R.id.listContainer)
    LinearLayout listContainer;

    private Appliance mAppliance;
    private boolean SAVE_AS_FAVORITE_CREATION_STATUS_ENABLE = false;
    /**
     * Holds the favorite name only while saveAsMyCycle runs inside reloadRulesetsThenSave; it is
     * null before and after.
     */
    private String mPendingCycleSaveName;

    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    /**
     * Wash cycle-select codes compared as strings with the history value; the washer branch checks
     * all three, the combo branch only "20" and "8".
     */
    private final String EIGHT_CONST = "8";
    private static final String SEVEN_CONST = "7";
    private static final String TWENTY_CONST = "20";
    /**
     * Tab index passed to the cycle selection screen after a favorite is saved.
     */
    private static final int FAVORITE_TAB = 1;


    /**
     * Charset names used to re-decode CMS titles in the tumble-fresh, wrinkle-shield, eco-boost
     * and static-guard rows.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";

    public static final String UTF_8 = "UTF-8";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_history_combo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run after setContentView so mBtnSaveFavorite and listContainer are bound before any
        // row is added or the button is touched.
        ButterKnife.inject(this);

        if (getIntent() != null) {
            mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);
            myHistoryCycle = (HistoryMode) getIntent().getSerializableExtra(ARG_APPLIANCE_HISTORY_ID);
            // getAppliance uses mApplianceId, so the id has to be read before this call.
            mAppliance = getAppliance();
        }

        mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);

        // Everything below shares one catch: an exception at any point, such as a null dryness
        // value passed to equals, stops setup there, so later rows and the screen tracking are
        // skipped with only a log entry.
        try {
            // Cancel closes the screen; save opens the confirm dialog that can send the cycle to
            // the appliance. setupActionBarEditMode is the method that takes listeners of this
            // shape.
            mCancelOnClickListener = view -> finish();

            mSaveOnClickListener = view -> showConfirmSendToApplianceDialog();

            // The only path into the save flow: tap, then the name dialog, then saveAsMyCycle.
            mBtnSaveFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleCycleSave();
                }
            });

            // Washer branch, for either washer model check. strCyclCetEnum is the enum name of the
            // wash cycle code; it selects which capability entry the option checks below look at.
            if ((mAppliance.isJanusWasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()))) {

                String strCyclCetEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());

                // Codes 20, 7 and 8 get a single "Cycle" row and a visible save button; any other
                // non-empty code gets the what-to and how-to rows from setHowToWashView. An empty
                // code adds neither.
                if ((myHistoryCycle.getWashCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetCycleSelect()))) {
                    if ((TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetCycleSelect(), TWENTY_CONST)) || (TextUtils
                            .equals(myHistoryCycle.getWashCavity_CycleSetCycleSelect(), SEVEN_CONST)) || (TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetCycleSelect(), EIGHT_CONST))) {
                        mBtnSaveFavorite.setVisibility(View.VISIBLE);
                        setUtilityCycleView();
                    } else {
                        setHowToWashView();
                    }
                }
                // Vmax washers get no drying-mode row from this block.
                if (!mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) {
                    // A drying-mode row needs a dry cycle code other than "0" and a manual dry
                    // time: dryness "10" gives Timed, and every other dryness gives Auto, "0" with
                    // time "0" included.
                    if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect()))
                            && (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0"))) {
                        if ((myHistoryCycle.getDryCavity_CycleSetManualDryTime() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetManualDryTime()))) {
                            if (myHistoryCycle.getDryCavity_CycleSetDryness().equals("10")) {
                                setDryingView("Timed");
                            } else if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("0")) && (myHistoryCycle.getDryCavity_CycleSetManualDryTime().equals("0"))) {
                                setDryingView("Auto");
                            } else {
                                setDryingView("Auto");
                            }
                        }
                    } else if (!mAppliance.isJanusWasher(mAppliance.getDateModelKey())) {
                        setDryingView("Off");
                    }

                }
                // The dry cycle row is added for any non-empty dry cycle code other than "0".
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect())))
                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0"))
                        setWhatToDryView();

                // Wash options from here on appear only when the value is present and the cycle's
                // capability entry lists the key. Example: if that entry has
                // "WashCavity_CycleSetSpinSpeed" but not "WashCavity_CycleSetSoilLevel", only the
                // spin speed row is added even when both values are present.
                if ((myHistoryCycle.getWashCavity_CycleSetTemperature() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetTemperature()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetTemperature")))
                        setTemperatureView("WashCavity_CycleSetTemperature", "Generic_WashOptions");
                }

                if ((myHistoryCycle.getWashCavity_CycleSetSoilLevel() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetSoilLevel()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetSoilLevel")))
                        setSoilLevelView();
                }

                if ((myHistoryCycle.getWashCavity_CycleSetSpinSpeed() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetSpinSpeed()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetSpinSpeed")))
                        setSpinSpeedView();
                }

                if ((myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable()))) {
                    // The presoak value comes from the NotTimedEnable field, but support is
                    // checked under the PresoakTimed key, the same key getFavoriteCycleCreation
                    // saves it under.
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetPresoakTimed")))
                        setPresoakView();
                }
                // Static guard is shown whenever a value is present, with no capability check.
                if ((myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable()))) {
                    setStaticGuardView();
                }
                if ((myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetExtraRinseSelect")))
                        setExtraRinseView();
                }

                if (
                        (myHistoryCycle.getWashCavity_CycleSetFresheningSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetFresheningSelect()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetFresheningSelect")))
                        setTumbleFreshView();
                }

                if ((myHistoryCycle.getWashCavity_CycleSetDeepFill() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetDeepFill()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetDeepFillEnable")))
                        setDeepFillView();
                }

                if ((myHistoryCycle.getWashCavity_CycleSetFebricSoftner() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetFebricSoftner()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "WashCavity_CycleSetFabricSoftenerEnable")))
                        setFabricSoftnerView();
                }

                if ((myHistoryCycle.getmCavity_CycleSetSteamEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmCavity_CycleSetSteamEnable()))) {
                    if ((isWashCycleAttributeApplicable(strCyclCetEnum, "Cavity_CycleSetSteamEnable")))
                        setSteamEnableView();
                }

                // For a non-"0" dry cycle, dryness "10" shows the manual time as HH:mm and any
                // other dryness shows the dryness level row; wrinkle shield follows when present.
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect()))) {
                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0")) {
                        if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("10"))) {
                            setManualDryTime();
                        } else {
                            if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("0"))) {
                                myHistoryCycle.getDryCavity_CycleSetManualDryTime().equals("0");
                            }
                            setDryingLevel();
                        }

                        if ((myHistoryCycle.getDryCavity_CycleSetWrinkleShield() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetWrinkleShield()))) {
                            setWrinkleShield();
                        }
                    }
                }

            } else if (mAppliance.isJanusCombo(mAppliance.getDateModelKey())) {
                // Combo branch: the same row builders with no capability checks, so every present
                // wash option is shown. Codes 20 and 8 hide the save button and show a single
                // "Cycle" row; other codes get what-to and how-to rows.
                if ((myHistoryCycle.getWashCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetCycleSelect()))) {

                    if ((TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetCycleSelect(), TWENTY_CONST)) || (TextUtils
                            .equals(myHistoryCycle.getWashCavity_CycleSetCycleSelect(), EIGHT_CONST))) {
                        mBtnSaveFavorite.setVisibility(View.GONE);
                        setUtilityCycleView();
                    } else {
                        setHowToWashView();
                    }
                }
                // With no dry cycle code at all, a single "Off" drying row is added.
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect())))
                    ;
                else {
                    setDryingView("Off");
                }
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect()))) {
                    // Dry code "0" adds an "Off" row. For other codes: no manual time adds no
                    // drying row, dryness "10" gives Timed and any other dryness gives Auto.
                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0"))
                        if ((myHistoryCycle.getDryCavity_CycleSetManualDryTime() == null) || (TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetManualDryTime())))
                            ;
                        else if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("10"))) {
                            setDryingView("Timed");
                        } else if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("0"))) {
                            if ((myHistoryCycle.getDryCavity_CycleSetManualDryTime().equals("0"))) {
                                setDryingView("Auto");
                            } else {
                                setDryingView("Auto");
                            }
                        } else {
                            setDryingView("Auto");
                        }
                    else {
                        setDryingView("Off");
                    }

                }
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect())))
                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0"))
                        setWhatToDryView();

                // Unlike the washer branch, temperature and the options below are shown whenever
                // present.
                if ((myHistoryCycle.getWashCavity_CycleSetTemperature() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetTemperature())))
                    setTemperatureView("WashCavity_CycleSetTemperature", "Generic_WashOptions");

                if ((myHistoryCycle.getWashCavity_CycleSetSoilLevel() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetSoilLevel())))
                    setSoilLevelView();

                if ((myHistoryCycle.getWashCavity_CycleSetSpinSpeed() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetSpinSpeed())))
                    setSpinSpeedView();

                if ((myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable())))
                    setPresoakView();

                if ((myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect())))
                    setExtraRinseView();

                if ((myHistoryCycle.getWashCavity_CycleSetFresheningSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getWashCavity_CycleSetFresheningSelect())))
                    setTumbleFreshView();

                // Same dryness, manual time and wrinkle shield rules as the washer branch.
                if ((myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect()))) {

                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0")) {
                        if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("10"))) {
                            setManualDryTime();
                        } else {
                            if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("0"))) {
                                myHistoryCycle.getDryCavity_CycleSetManualDryTime().equals("0");
                            }
                            setDryingLevel();
                        }

                        if ((myHistoryCycle.getDryCavity_CycleSetWrinkleShield() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetWrinkleShield()))) {
                            setWrinkleShield();
                        }
                    }

                }
            } else if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {

                // Dryer branch: options are checked against the dryer cycle capability list, keyed
                // by the enum name of the dry cycle code.
                String strCyclCetEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());

                if (myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null && !TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect())) {

                    // Dry cycle code "10" gets a single "Cycle" row and a visible save button; any
                    // other non-empty code gets the what-to and how-to dry rows.
                    if (myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("10")) {
                        mBtnSaveFavorite.setVisibility(View.VISIBLE);
                        setUtilityDryerCycleView();
                    } else {
                        setHowToDryView();
                    }
                }
                // Each dryer option is either shown or cleared: when it is absent or unsupported,
                // the field on myHistoryCycle is set to null, which drops it from the request
                // built by getFavoriteCycleCreation. Example: a steam value "1" on a cycle whose
                // capability entry lacks Cavity_CycleSetSteamEnable is nulled and never saved.
                if ((myHistoryCycle.getmDryCavity_CycleSetTemperature() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmDryCavity_CycleSetTemperature()))
                        && (isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetTemperature"))) {
                    setTemperatureView("DryCavity_CycleSetTemperature", "Generic_DryOptions");
                } else {
                    myHistoryCycle.setmDryCavity_CycleSetTemperature(null);
                }

                if (myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null && !TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetCycleSelect())) {
                    if (!myHistoryCycle.getDryCavity_CycleSetCycleSelect().equals("0")) {
                        // Support for either key is enough to add one row; dryness "10" picks the
                        // manual time row, any other dryness the dryness level row. Unlike the
                        // options above, these fields are not cleared when unsupported.
                        if ((isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetManualDryTime")) || (isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetDryness"))) {
                            if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("10"))) {
                                setManualDryTime();
                            } else {
                                if ((myHistoryCycle.getDryCavity_CycleSetDryness().equals("0"))) {
                                    myHistoryCycle.getDryCavity_CycleSetManualDryTime().equals("0");
                                }
                                setDryingLevel();
                            }

                        }
                    }
                }
                if ((myHistoryCycle.getDryCavity_CycleSetWrinkleShield() != null) && (!TextUtils.isEmpty(myHistoryCycle.getDryCavity_CycleSetWrinkleShield()))
                        && isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetWrinkleShield")) {
                    setWrinkleShield();
                } else {
                    myHistoryCycle.setDryCavity_CycleSetWrinkleShield(null);
                }
                if ((myHistoryCycle.getmDryCavity_CycleSetEcoBoostEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmDryCavity_CycleSetEcoBoostEnable()))
                        && isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetEcoBoostEnable")) {
                    setEcoBoostView();
                } else {
                    myHistoryCycle.setmDryCavity_CycleSetEcoBoostEnable(null);
                }
                if ((myHistoryCycle.getmCavity_CycleSetSteamEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmCavity_CycleSetSteamEnable()))
                        && isCycleAttributeApplicable(strCyclCetEnum, "Cavity_CycleSetSteamEnable")) {
                    setSteamEnableView();
                } else {
                    myHistoryCycle.setmCavity_CycleSetSteamEnable(null);
                }
                if ((myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable()))
                        && isCycleAttributeApplicable(strCyclCetEnum, "DryCavity_CycleSetStaticGuardEnable")) {
                    setStaticGuardView();
                } else {
                    myHistoryCycle.setmDryCavity_CycleSetStaticGuardEnable(null);
                }

                if ((myHistoryCycle.getmDrySys_OpSetDampNotificationToneVolume() != null) && (!TextUtils.isEmpty(myHistoryCycle.getmDrySys_OpSetDampNotificationToneVolume()))
                        && isCycleAttributeApplicable(strCyclCetEnum, "DrySys_OpSetDampNotificationToneVolume")) {
                    setDampDryNotificationView();
                } else {
                    myHistoryCycle.setmDrySys_OpSetDampNotificationToneVolume(null);
                }
            }
            // Reached only when every step above finished without an exception.
            AnalyticsHelper.trackScreen(EditHistoryLaundryActivity.this, "Edit History View");

        } catch (Exception exp) {
            Timber.e(exp, "WhirlpoolActivity");
        }

    }


    /**
     * Returns whether a wash option applies to a cycle. It reads the combo cycle list of the first
     * capability in the appliance's DDM response and returns true when any element has an object
     * named comboLabel that contains key. Example: for [{"A":{"X":1}},{"B":{}}], ("A","X") gives
     * true and ("B","X") gives false. A missing DDM part, a value that is not an array or any
     * other exception gives false.
     */
    private boolean isWashCycleAttributeApplicable(String comboLabel, String key) {
        try {
            JsonArray mWasherCyclesSelect = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getComboCyclesSelect().getAsJsonArray();

            for (int i = 0; i < mWasherCyclesSelect.size(); i++) {
                if ((mWasherCyclesSelect.get(i).getAsJsonObject().has(comboLabel)) && (mWasherCyclesSelect.get(i).getAsJsonObject().getAsJsonObject(comboLabel).has(key))) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }

        return false;
    }

    /**
     * Single row for utility wash codes: the title is the fixed text "Cycle" and the value is the
     * CMS label of the wash cycle's enum name.
     */
    private void setUtilityCycleView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView howToWash = new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".HowTo.Label", "WashCavity_CycleSetCycleSelect" + ".HowTo"));
            howToWash.setTextTitle("Cycle");
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());
            cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils
                    .getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            howToWash.setTextValue(cmsCycleSelect);
            howToWash.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(howToWash);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Dryer counterpart of setUtilityCycleView, used for dry cycle code "10".
     */
    private void setUtilityDryerCycleView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView howToDry = new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".HowTo.Label", "DryCavity_CycleSetCycleSelect"));
            howToDry.setTextTitle("Cycle");
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());
            cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils
                    .getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            howToDry.setTextValue(cmsCycleSelect);
            howToDry.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(howToDry);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Adds two rows: setWhatToWashView runs before this row is added, so the what-to row appears
     * above the how-to row. Title and value come from the ".HowTo" CMS keys for the wash cycle's
     * enum name.
     */
    private void setHowToWashView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView howToWash = new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".HowTo.Label", "WashCavity_CycleSetCycleSelect" + ".HowTo"));
            howToWash.setTextTitle(cmsCycleSelect);
            String washHowToValue = myHistoryCycle.getWashCavity_CycleSetCycleSelect();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());
            washHowToValue = WCloudUtils.getDisplayString(WCloudUtils
                    .getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".HowTo.EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            howToWash.setTextValue(washHowToValue);
            setWhatToWashView();
            howToWash.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(howToWash);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }


    /**
     * Same ordering as setHowToWashView: the what-to dry row is added first, then this how-to row.
     */
    private void setHowToDryView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView howToDry = new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".HowTo.Label", "DryCavity_CycleSetCycleSelect"));
            howToDry.setTextTitle(cmsCycleSelect);

            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());
            cmsCycleSelect = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".HowTo.EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));

            howToDry.setTextValue(cmsCycleSelect);
            setWhatToDryCavityView();
            howToDry.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(howToDry);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Row built from the ".WhatTo" label and enum label of the dry cycle; called only from
     * setHowToDryView.
     */
    private void setWhatToDryCavityView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView whatToWash =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".WhatTo.Label",
                            "DryCavity_CycleSetCycleSelect"));
            whatToWash.setTextTitle(cmsCycleSelect);
            String washWhatToValue = myHistoryCycle.getDryCavity_CycleSetCycleSelect();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());
            washWhatToValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".WhatTo.EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            whatToWash.setTextValue(washWhatToValue);
            whatToWash.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(whatToWash);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * Row built from the ".WhatTo" label and enum label of the wash cycle; called only from
     * setHowToWashView.
     */
    private void setWhatToWashView() {

        try {
            FavoriteCreateHistoryComboDetailsListItemView whatToWash =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".WhatTo.Label",
                            "WashCavity_CycleSetCycleSelect" + ".WhatTo"));
            whatToWash.setTextTitle(cmsCycleSelect);
            String washWhatToValue = myHistoryCycle.getWashCavity_CycleSetCycleSelect();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());
            washWhatToValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".WhatTo.EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            whatToWash.setTextValue(washWhatToValue);
            whatToWash.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(whatToWash);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * Dry cycle row built from the plain label and enum label keys, without the HowTo or WhatTo
     * level; used by the washer and combo branches.
     */
    private void setWhatToDryView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView whatToDry =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".Label",
                            "DryCavity_CycleSetCycleSelect"));
            whatToDry.setTextTitle(cmsCycleSelect);
            String dryWhatToValue = myHistoryCycle.getDryCavity_CycleSetCycleSelect();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());
            dryWhatToValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            whatToDry.setTextValue(dryWhatToValue);
            whatToDry.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(whatToDry);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * Shared by wash and dry. keyType picks which history field is turned into an enum name, and
     * label names the CMS section heading shown above the row, such as "Generic_WashOptions" for
     * wash. Any other keyType leaves enumText null, so the value lookup uses a key containing
     * "null".
     */
    private void setTemperatureView(String keyType, String label) {
        try {
            FavoriteCreateHistoryComboDetailsListItemView temperature =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), keyType + ".Label", keyType));

            temperature.setTextTitle(cmsCycleSelect);

            String tempValue = "";
            String enumText = null;

            if (keyType.equals("WashCavity_CycleSetTemperature")) {
                enumText = getAppliance().getEnumValueFromDDM(keyType, myHistoryCycle.getWashCavity_CycleSetTemperature());
            } else if (keyType.equals("DryCavity_CycleSetTemperature")) {
                enumText = getAppliance().getEnumValueFromDDM(keyType, myHistoryCycle.getmDryCavity_CycleSetTemperature());
            }

            tempValue = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), keyType + ".EnumValues." + enumText + ".Label", enumText);
            String sectionName = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), label + ".Label", label);
            temperature.setTextValue(WCloudUtils.getDisplayString(tempValue));

            temperature.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            // This row shows its section heading, so it opens the options section; setDryingLevel
            // sets a heading but hides it.
            temperature.setSectionHeading(sectionName);
            temperature.setSectionHeadingVisibility(true);
            listContainer.addView(temperature);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Enum-label row: getEnumValueFromDDM turns the raw code into an enum name, and that name
     * builds the "WashCavity_CycleSetSoilLevel.EnumValues.<name>.Label" CMS key.
     */
    private void setSoilLevelView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView soilLevel =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsCycleSelect = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel" + ".Label",
                            "WashCavity_CycleSetSoilLevel"));

            soilLevel.setTextTitle(cmsCycleSelect);
            String soilLevelValue = myHistoryCycle.getWashCavity_CycleSetSoilLevel();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", myHistoryCycle.getWashCavity_CycleSetSoilLevel());
            soilLevelValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            soilLevel.setTextValue(soilLevelValue);
            soilLevel.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(soilLevel);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Same enum-label pattern as setSoilLevelView, for spin speed.
     */
    private void setSpinSpeedView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView spinSpeed =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed" + ".Label",
                            "WashCavity_CycleSetSpinSpeed"));
            spinSpeed.setTextTitle(cmsTileName);
            String spinSpeedValue = myHistoryCycle.getWashCavity_CycleSetSpinSpeed();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", myHistoryCycle.getWashCavity_CycleSetSpinSpeed());
            spinSpeedValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            spinSpeed.setTextValue(spinSpeedValue);
            spinSpeed.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(spinSpeed);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Toggle row: "0" shows Off and any other value, null included, shows On. The title is set
     * both as the toggle title and as the text title.
     */
    private void setPresoakView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView presoak =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetPresoakNotTimedEnable" + ".Label",
                            "WashCavity_CycleSetPresoakNotTimedEnable"));

            presoak.setToggleTitle(cmsTileName);
            if (TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable(), "0")) {
                presoak.setTextValue(OFF_STRING);
            } else {
                presoak.setTextValue(ON_STRING);
            }
            presoak.setTextTitle(cmsTileName);
            presoak.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(presoak);

        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * The title is looked up with the DDM response id instead of the date model key used by most
     * rows. Value "0", compared without case, shows Off and anything else On; a null value would
     * throw and drop the row, but every caller checks for null first.
     */
    private void setSteamEnableView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView addSteamEnable =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String keyType = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDdmResponse().getId(), "Cavity_CycleSetSteamEnable" + ".Label",
                            "Cavity_CycleSetSteamEnable"));

            addSteamEnable.setTextTitle(keyType);

            if (myHistoryCycle.getmCavity_CycleSetSteamEnable().equalsIgnoreCase("0")) {
                addSteamEnable.setTextValue(OFF_STRING);
            } else {
                addSteamEnable.setTextValue(ON_STRING);
            }

            addSteamEnable.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(addSteamEnable);

        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * "0" shows Off; any other value shows On.
     */
    private void setExtraRinseView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView extraRinse =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetExtraRinseSelect" + ".Label",
                            "WashCavity_CycleSetExtraRinseSelect"));
            extraRinse.setTextTitle(cmsTileName);
            if (TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect(), "0")) {
                extraRinse.setTextValue(OFF_STRING);
            } else {
                extraRinse.setTextValue(ON_STRING);
            }

            extraRinse.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(extraRinse);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Enum-label row like setSoilLevelView, but both lookups use the DDM response id as the model
     * key.
     */
    private void setDeepFillView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView deepFill =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDdmResponse().getId(), "WashCavity_CycleSetDeepFillEnable" + ".Label",
                            "WashCavity_CycleSetDeepFillEnable"));
            deepFill.setTextTitle(cmsTileName);
            String deepFillValue = myHistoryCycle.getWashCavity_CycleSetDeepFill();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetDeepFillEnable", myHistoryCycle.getWashCavity_CycleSetDeepFill());
            deepFillValue = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDdmResponse().getId(), "WashCavity_CycleSetDeepFillEnable" + ".EnumValues." + cycleSelectEnum + ".Label",
                            cycleSelectEnum));
            deepFill.setTextValue(deepFillValue);
            deepFill.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(deepFill);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Title looked up by DDM response id; "0" shows Off and any other value On.
     */
    private void setFabricSoftnerView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView softner =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDdmResponse().getId(), "WashCavity_CycleSetFabricSoftenerEnable" + ".Label",
                            "WashCavity_CycleSetFabricSoftenerEnable"));
            softner.setTextTitle(cmsTileName);
            if (myHistoryCycle.getWashCavity_CycleSetFebricSoftner().equalsIgnoreCase("0")) {
                softner.setTextValue(OFF_STRING);
            } else {
                softner.setTextValue(ON_STRING);
            }
            softner.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(softner);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * The title skips getDisplayString and is re-decoded instead; the value is "0" for Off,
     * anything else On.
     */
    private void setTumbleFreshView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView tumbleFresh =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetFresheningSelect" + ".Label",
                    "WashCavity_CycleSetFresheningSelect");

            try {
                // Encodes each char as one ISO-8859-1 byte and decodes the bytes as UTF-8, so text
                // whose UTF-8 bytes were read as one char per byte becomes the intended characters
                // again. A char outside Latin-1 turns into '?' in the byte step.
                cmsTileName = new String(cmsTileName.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException exp) {
                Timber.e("WhirlpoolActivity", exp.getMessage());
            }
            tumbleFresh.setTextTitle(cmsTileName);
            if (TextUtils.equals(myHistoryCycle.getWashCavity_CycleSetFresheningSelect(), "0")) {
                tumbleFresh.setTextValue(OFF_STRING);
            } else {
                tumbleFresh.setTextValue(ON_STRING);
            }
            tumbleFresh.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(tumbleFresh);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * Dryness level row: the value is the CMS label of the dryness enum name. The section heading
     * is set to the dry-options label but kept hidden.
     */
    private void setDryingLevel() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView drying =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsDryingDisplay = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".Label",
                            "DryCavity_CycleSetDryness"));
            drying.setTextTitle(cmsDryingDisplay);

            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetDryness", myHistoryCycle.getDryCavity_CycleSetDryness());
            String dryingSelectValue = WCloudUtils.getCMSValueFromKey(this,
                    getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum);
            String dryingRadioTemp = WCloudUtils.getCMSValueFromKey(this,
                    getAppliance().getDateModelKey(), "Generic_DryOptions" + ".Label", "Generic_DryOptions");
            drying.setTextValue(WCloudUtils.getDisplayString(dryingSelectValue));
            drying.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));

            drying.setSectionHeading(dryingRadioTemp);
            drying.setSectionHeadingVisibility(false);
            listContainer.addView(drying);
        } catch (
                Exception exp)

        {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Adds one drying-mode row titled by the drying status label. "Auto" and "Timed" show those
     * words and any other string shows "Off"; the value is always the literal word. A null
     * argument throws, and the catch drops the row.
     */
    private void setDryingView(String dryLevel) {

        try {
            if (dryLevel.equals("Auto")) {
                FavoriteCreateHistoryComboDetailsListItemView drying =
                        new FavoriteCreateHistoryComboDetailsListItemView(this);
                String cmsDryingDisplay = WCloudUtils.getDisplayString(
                        WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleStatusDrying" + ".Label",
                                "WashCavity_CycleStatusDrying"));
                drying.setTextTitle(cmsDryingDisplay);
                String dryingSelectValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this,
                        getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".Auto.Label", "DryCavity_CycleSetDryness"));

                drying.setTextValue("Auto");
                drying.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
                listContainer.addView(drying);
            } else if (dryLevel.equals("Timed")) {
                FavoriteCreateHistoryComboDetailsListItemView drying =
                        new FavoriteCreateHistoryComboDetailsListItemView(this);
                String cmsDryingDisplay = WCloudUtils.getDisplayString(
                        WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleStatusDrying" + ".Label",
                                "WashCavity_CycleStatusDrying"));
                drying.setTextTitle(cmsDryingDisplay);
                String dryingSelectValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this,
                        getAppliance().getDateModelKey(), "DryCavity_CycleSetManualDryTime" + ".Timed.Label", "DryCavity_CycleSetManualDryTime"));

                drying.setTextValue("Timed");
                drying.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
                listContainer.addView(drying);
            } else {
                FavoriteCreateHistoryComboDetailsListItemView drying =
                        new FavoriteCreateHistoryComboDetailsListItemView(this);
                String cmsDryingDisplay = WCloudUtils.getDisplayString(
                        WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleStatusDrying" + ".Label",
                                "WashCavity_CycleStatusDrying"));
                drying.setTextTitle(cmsDryingDisplay);
                String dryingSelectValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(this,
                        getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".EnumValues..DrynessNone.Label", "DryCavity_CycleSetDryness"));

                drying.setTextValue("Off");
                drying.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
                listContainer.addView(drying);
            }
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Shows the stored dry time in seconds as HH:mm. Example: 5430 s gives hour 1, remainder 1830,
     * minutes 30, so "01:30"; leftover seconds are dropped. A null or non-numeric value makes
     * parseInt throw, and the row is not added.
     */
    private void setManualDryTime() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView manualDryTime =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsDryingTime = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetManualDryTime" + ".Label", "DryCavity_CycleSetManualDryTime"));
            manualDryTime.setTextTitle(cmsDryingTime);
            int DryTimeInSeconds = Integer.parseInt(myHistoryCycle.getDryCavity_CycleSetManualDryTime());
            int hour = DryTimeInSeconds / 3600;
            int remainderInSeconds = DryTimeInSeconds - hour * 3600;
            int minutes = remainderInSeconds / 60;

            // Only hour and minute are set on the current time, and the pattern prints only those
            // two fields.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minutes);

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String manualDryTimeValue = sdf.format(cal.getTime());

            manualDryTime.setTextValue(manualDryTimeValue);
            manualDryTime.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(manualDryTime);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Title re-decoded like the other Latin-1 rows. On or Off is decided by whether the looked-up
     * enum label contains "Off", not by the raw code.
     */
    private void setWrinkleShield() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView wrinkleShield =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String wrinkleShieldDisplay = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetWrinkleShield" + ".Label",
                    "DryCavity_CycleSetWrinkleShield");

            try {
                wrinkleShieldDisplay = new String(wrinkleShieldDisplay.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException exp) {
                Timber.e("WhirlpoolActivity", exp.getMessage());
            }

            wrinkleShield.setTextTitle(wrinkleShieldDisplay);

            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetWrinkleShield", myHistoryCycle.getDryCavity_CycleSetWrinkleShield());
            wrinkleShieldDisplay = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetWrinkleShield" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));
            // Example: an enum label "Wrinkle Shield Off" shows Off; any label without "Off",
            // including one that is only the enum name, shows On.
            if (wrinkleShieldDisplay.contains("Off")) {
                wrinkleShield.setTextValue(OFF_STRING);
            } else {
                wrinkleShield.setTextValue(ON_STRING);
            }

            wrinkleShield.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(wrinkleShield);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }


    /**
     * Title re-decoded from Latin-1 bytes; "0" shows Off, any other value On.
     */
    private void setEcoBoostView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView ecoBoost =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String ecoBoostDisplay = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetEcoBoostEnable" + ".Label",
                    "DryCavity_CycleSetEcoBoostEnable");

            try {
                ecoBoostDisplay = new String(ecoBoostDisplay.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException exp) {
                Timber.e("WhirlpoolActivity", exp.getMessage());
            }

            ecoBoost.setTextTitle(ecoBoostDisplay);
            if (TextUtils.equals(myHistoryCycle.getmDryCavity_CycleSetEcoBoostEnable(), "0")) {
                ecoBoost.setTextValue(OFF_STRING);
            } else {
                ecoBoost.setTextValue(ON_STRING);
            }

            ecoBoost.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(ecoBoost);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Title re-decoded from Latin-1 bytes; "0" shows Off, any other value On, null included.
     */
    private void setStaticGuardView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView sraticGuardView =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetStaticGuardEnable" + ".Label",
                    "DryCavity_CycleSetStaticGuardEnable");

            try {
                cmsTileName = new String(cmsTileName.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolActivity", e.getMessage());
            }

            sraticGuardView.setTextTitle(cmsTileName);

            if ((TextUtils.equals(myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable(), "0"))) {
                sraticGuardView.setTextValue(OFF_STRING);
            } else {
                sraticGuardView.setTextValue(ON_STRING);
            }

            sraticGuardView.setTextTitle(cmsTileName);
            sraticGuardView.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(sraticGuardView);
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Shows the CMS label of the tone volume enum name as it stands, without getDisplayString;
     * when that lookup returns null the row shows Off.
     */
    private void setDampDryNotificationView() {
        try {
            FavoriteCreateHistoryComboDetailsListItemView damDryNotification =
                    new FavoriteCreateHistoryComboDetailsListItemView(this);
            String cmsTileName = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DrySys_OpSetDampNotificationToneVolume" + ".Label",
                            "DrySys_OpSetDampNotificationToneVolume"));
            damDryNotification.setTextTitle(cmsTileName);
            String damDryNotiValue = myHistoryCycle.getmDrySys_OpSetDampNotificationToneVolume();
            String cycleSelectEnum = getAppliance().getEnumValueFromDDM("DrySys_OpSetDampNotificationToneVolume", damDryNotiValue);
            damDryNotiValue = (WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DrySys_OpSetDampNotificationToneVolume" + ".EnumValues." + cycleSelectEnum + ".Label", cycleSelectEnum));

            if (damDryNotiValue != null) {
                damDryNotification.setTextValue(damDryNotiValue);
            } else {
                damDryNotification.setTextValue(OFF_STRING);
            }

            damDryNotification.getTextValue().setTextColor(getResources().getColor(R.color.signup_hint_color));
            listContainer.addView(damDryNotification);

        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }

    }

    /**
     * Entry point from the save button; it only opens the name dialog.
     */
    private void handleCycleSave() {
        showSaveAsMyCycleDialog();
    }

    private void showSaveAsMyCycleDialog() {

        // The dialog body comes from a custom layout whose own cancel and save buttons are hidden
        // below, so only the dialog's positive and negative buttons act.
        LayoutInflater inflater = LayoutInflater.from(EditHistoryLaundryActivity.this);
        final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.dialog_cycle_name_history, null);

        final EditText nameEditText = (EditText) relativeLayout.findViewById(R.id.dialog_cycle_name_edit_text);
        TextView cancelButton     = (TextView)  relativeLayout.findViewById( R.id.cancel_dialog_button);
        TextView saveButton       = (TextView)  relativeLayout.findViewById( R.id.save_dialog_button);
        // The name length cap is an integer resource, with a separate limit for vmax washers.
        if(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.cycle_save_character_limit_vmax))});
        }else {
            nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.cycle_save_character_limit))});
        }
        if(cancelButton != null){
            cancelButton.setVisibility(View.GONE);
        }
        if(saveButton != null){
            saveButton.setVisibility(View.GONE);
        }

        new WHPMaterialDialogBuilder(EditHistoryLaundryActivity.this)
                .title(R.string.save_as_my_creation_dialog_title)
                .customView(relativeLayout, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The name is trimmed first; a blank name shows a snackbar and nothing is
                        // saved.
                        if (!TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
                            reloadRulesetsThenSave(nameEditText.getText().toString().trim());
                        } else {
                            final Snackbar snackbar = Snackbar.with(EditHistoryLaundryActivity.this)
                                    .colorResource(R.color.wp_dark_gray)
                                    .textColorResource(R.color.status_yellow)
                                    .text(R.string.enter_cycle_name_laundry)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG);
                            SnackbarManager.show(snackbar, EditHistoryLaundryActivity.this);
                        }
                    }
                }).show();

    }

    /**
     * Saves first, then asks the store to reload the "MyCycles" ruleset results for this
     * appliance. An exception is logged and skips the reload.
     */
    private void reloadRulesetsThenSave(String cycleName) {
        try {
            mPendingCycleSaveName = cycleName;
            saveAsMyCycle(mPendingCycleSaveName);
            mPendingCycleSaveName = null;
            mMercuryStore.loadApplianceRulesetResults(mApplianceId, "MyCycles");
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    private void saveAsMyCycle(String cycleName) {

        try {
            // An empty name falls back to the default cycle name string; through the dialog path
            // the name is never blank.
            FavCreateRequest favCreateRequest = getSelectedCycleWclouds(TextUtils.isEmpty(cycleName) ? getString(R.string.cycle_name_default) : cycleName);
            if (favCreateRequest != null) {
                mMercuryStore.createFave(favCreateRequest);
                // The progress dialog stays up until onEvent(SendFavoriateSuccessMessage)
                // dismisses it.
                showProgressDialog(R.string.saving);
            }
            // Logged whether or not a request was built.
            AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "SaveAsFavorite");

        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }

    /**
     * Received but ignored.
     */
    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message) {
    }

    /**
     * After a favorite is saved, sets the static flags read by the history fragment and the cycle
     * selection screen, opens that screen on the favorites tab, then closes the progress dialog. A
     * null message does nothing.
     */
    public void onEvent(SendFavoriateSuccessMessage message) {

        if (message != null) {
            CookingModeHistoryFragment.isEditHistory = true;
            Intent intent = ComboCycleSelectionActivity.newIntent(this, mApplianceId, FAVORITE_TAB);
            ComboCycleSelectionActivity.sFromHistory = true;
            startActivity(intent);
            dismissProgressDialog();
        }
    }

    /**
     * Builds the create request: one FavoritesList holding one "custom" favorite named
     * cycleName. Its cycle carries action "SetOnDisplay" and the settings map from
     * getFavoriteCycleCreation. Account id and current location come from mAccountManager.
     */
    private FavCreateRequest getSelectedCycleWclouds(String cycleName) {
        List<FavoritesList> favoritesLists = new ArrayList();
        List<FavoriteCycles> favoriteCycles = new ArrayList();
        EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
        entityCycleCreation.setActiion("SetOnDisplay");
        MyCreationCycle mycreationCycle = new MyCreationCycle();
        mycreationCycle.setTempVariable(getFavoriteCycleCreation());
        entityCycleCreation.setCycle(mycreationCycle);
        CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
        FavoriteCycles favoriteCycle = new FavoriteCycles(null, cycleName, "custom", cycleInfo);
        favoriteCycles.add(favoriteCycle);
        favoritesLists.add(new FavoritesList(favoriteCycles));
        return new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesLists);
    }

    /**
     * Builds the list with one map that becomes the favorite's cycle settings; LinkedHashMap keeps
     * the insertion order below. Null fields are skipped, wash options go in only when
     * isWashCycleAttributeApplicable accepts them for the wash cycle's enum name, and dry options
     * go in whenever non-null. Example: a wash code present, dry fields null and a soil level the
     * cycle does not support gives a map holding only WashCavity_CycleSetCycleSelect.
     */
    private ArrayList<LinkedHashMap<String, Object>> getFavoriteCycleCreation() {

        ArrayList<LinkedHashMap<String, Object>> itemObject = new ArrayList<LinkedHashMap<String, Object>>();
        LinkedHashMap<String, Object> rulesetItem = new LinkedHashMap<String, Object>();
        // Every wash check below uses this enum name; for a dryer without a wash code it is
        // whatever getEnumValueFromDDM returns for null.
        String cycleLabel = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());

        if (myHistoryCycle.getWashCavity_CycleSetCycleSelect() != null)
            rulesetItem.put("WashCavity_CycleSetCycleSelect", myHistoryCycle.getWashCavity_CycleSetCycleSelect());

        if (myHistoryCycle.getDryCavity_CycleSetCycleSelect() != null)
            rulesetItem.put("DryCavity_CycleSetCycleSelect", myHistoryCycle.getDryCavity_CycleSetCycleSelect());

        if (myHistoryCycle.getWashCavity_CycleSetTemperature() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetTemperature"))
            rulesetItem.put("WashCavity_CycleSetTemperature", myHistoryCycle.getWashCavity_CycleSetTemperature());

        if (myHistoryCycle.getWashCavity_CycleSetSoilLevel() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetSoilLevel"))
            rulesetItem.put("WashCavity_CycleSetSoilLevel", myHistoryCycle.getWashCavity_CycleSetSoilLevel());

        if (myHistoryCycle.getWashCavity_CycleSetSpinSpeed() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetSpinSpeed"))
            rulesetItem.put("WashCavity_CycleSetSpinSpeed", myHistoryCycle.getWashCavity_CycleSetSpinSpeed());

        // The NotTimedEnable value is stored under the PresoakTimed key, matching the key used in
        // the support check.
        if (myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetPresoakTimed"))
            rulesetItem.put("WashCavity_CycleSetPresoakTimed", myHistoryCycle.getWashCavity_CycleSetPresoakNotTimedEnable());

        if (myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetExtraRinseSelect"))
            rulesetItem.put("WashCavity_CycleSetExtraRinseSelect", myHistoryCycle.getWashCavity_CycleSetExtraRinseSelect());

        if (myHistoryCycle.getWashCavity_CycleSetFresheningSelect() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetFresheningSelect"))
            rulesetItem.put("WashCavity_CycleSetFresheningSelect", myHistoryCycle.getWashCavity_CycleSetFresheningSelect());

        if (myHistoryCycle.getDryCavity_CycleSetDryness() != null)
            rulesetItem.put("DryCavity_CycleSetDryness", myHistoryCycle.getDryCavity_CycleSetDryness());

        if (myHistoryCycle.getmDryCavity_CycleSetTemperature() != null)
            rulesetItem.put("DryCavity_CycleSetTemperature", myHistoryCycle.getmDryCavity_CycleSetTemperature());

        if (myHistoryCycle.getDryCavity_CycleSetManualDryTime() != null)
            rulesetItem.put("DryCavity_CycleSetManualDryTime", myHistoryCycle.getDryCavity_CycleSetManualDryTime());

        if (myHistoryCycle.getDryCavity_CycleSetWrinkleShield() != null)
            rulesetItem.put("DryCavity_CycleSetWrinkleShield", myHistoryCycle.getDryCavity_CycleSetWrinkleShield());

        // Steam goes in for either dryer model check without a support check, and for other
        // appliances only when the wash cycle supports it.
        if (myHistoryCycle.getmCavity_CycleSetSteamEnable() != null && (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())
                || isWashCycleAttributeApplicable(cycleLabel, "Cavity_CycleSetSteamEnable")))
            rulesetItem.put("Cavity_CycleSetSteamEnable", myHistoryCycle.getmCavity_CycleSetSteamEnable());

        if (myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable() != null)
            rulesetItem.put("DryCavity_CycleSetStaticGuardEnable", myHistoryCycle.getmDryCavity_CycleSetStaticGuardEnable());

        if (myHistoryCycle.getWashCavity_CycleSetDeepFill() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetDeepFillEnable"))
            rulesetItem.put("WashCavity_CycleSetDeepFillEnable", myHistoryCycle.getWashCavity_CycleSetDeepFill());

        if (myHistoryCycle.getWashCavity_CycleSetFebricSoftner() != null && isWashCycleAttributeApplicable(cycleLabel, "WashCavity_CycleSetFabricSoftenerEnable"))
            rulesetItem.put("WashCavity_CycleSetFabricSoftenerEnable", myHistoryCycle.getWashCavity_CycleSetFebricSoftner());

        itemObject.add(rulesetItem);
        return itemObject;
    }

    /**
     * No caching: every call goes to the store by mApplianceId, and onCreate calls this many
     * times.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }


    /**
     * Puts an EditModeActionBarView in the action bar in place of the title. Its positive button
     * runs saveListener; the negative button gets a title and cancelListener only when
     * negativeButtonString is non-null. Home-as-up is turned off so the custom view fills the bar.
     */
    protected void setupActionBarEditMode(String negativeButtonString, int i,
                                          View.OnClickListener cancelListener,
                                          View.OnClickListener saveListener) {

        try {

            ActionBar actionBar = getSupportActionBar();

            // Setup action bar so it lets us set the custom view
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);

            // Now create the custom view that goes in the action bar
            mEditModeActionBarView = new EditModeActionBarView(this);
            if (negativeButtonString != null) {
                mEditModeActionBarView.setNegativeTitle(negativeButtonString);
                mEditModeActionBarView.setNegativeOnClickListener(cancelListener);
            }
            mEditModeActionBarView.setPositiveOnClickListener(saveListener);

            // Set the custom view in the action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
        } catch (Exception exp) {
            Timber.e("WhirlpoolActivity", exp.getMessage());
        }
    }



    /**
     * Will show the picker dialog
     */
    public void showPicker(final String[] options, String title, CycleSettingListItemView cycleSettingListItemView) {
        // Single-choice list with nothing preselected (-1). Choosing an option only shows it in a
        // toast, and returning true keeps the choice.
        new WHPMaterialDialogBuilder(this).title(title)
                .items(options).itemsCallbackSingleChoice(-1,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which,
                                               CharSequence text) {
                        Toast.makeText(EditHistoryLaundryActivity.this, options[which], Toast.LENGTH_SHORT).show();
                        return true; // allow selection
                    }

                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes this screen; any other item goes to the base activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Shows the send dialog. Cancel only dismisses; Send runs sendOvenOperations and Start runs
     * changeOvenOperations, each after dismissing. The save-as-cycle button is always hidden.
     */
    private void showConfirmSendToApplianceDialog() {

        final MaterialDialog sendToApplianceDialog = new WHPMaterialDialogBuilder(this)
                .customView(R.layout.dialog_mode_send_appliance, true)
                .show();

        View cancelButton = sendToApplianceDialog.findViewById(R.id.cancel_btn);
        View startButton = sendToApplianceDialog.findViewById(R.id.start_btn);
        View saveMyCycleButton = sendToApplianceDialog.findViewById(R.id.save_as_cycle_btn);
        View sendButton = sendToApplianceDialog.findViewById(R.id.send_btn);
        View titleLabel = sendToApplianceDialog.findViewById((R.id.dialog_title));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToApplianceDialog.dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToApplianceDialog.dismiss();
                sendOvenOperations();
            }
        });
        saveMyCycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToApplianceDialog.dismiss();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToApplianceDialog.dismiss();
                changeOvenOperations();
            }
        });


        // When remote control is not enabled, Start is hidden and the intro title is used; a null
        // appliance takes the other title and keeps Start.
        if (getAppliance() != null && !getAppliance().isDishwasherRemoteControlEnabled()) {

            ((TextView) titleLabel).setText(getString(R.string.select_mode_intro));
            startButton.setVisibility(View.GONE);

        } else {
            ((TextView) titleLabel).setText(getString(R.string.select_mode_other_intro));
        }


        saveMyCycleButton.setVisibility(View.GONE);

    }

    /**
     * Writes the history cycle to the OvenUpperCavity as operation "SetOnDisplay" with mode and
     * target temperature. A cycle name containing "Sabbath" also sets the sabbath flag, and the
     * cook time is added only when above 0. The progress dialog stays until
     * onEvent(ApplianceUpdatedMessage) for this appliance.
     */
    private void sendOvenOperations() {
        showProgressDialog(R.string.loading);
        try {

            ApplianceDataObject applianceDataObject = new ApplianceDataObject();
            if (myHistoryCycle.getCycleName().contains("Sabbath")) {
                applianceDataObject.setAttribute("OvenUpperCavity", "OpSetSabbathModeActive", true);
            }

            applianceDataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "SetOnDisplay");
            applianceDataObject.setAttribute("OvenUpperCavity", "CycleSetMode", myHistoryCycle.getCycleName());
            applianceDataObject.setAttribute("OvenUpperCavity", "CycleSetTargetTemp", myHistoryCycle.getCycleSetTargetTemp());

            if ((myHistoryCycle.getTimeSetCookTimeSet() != null) && (myHistoryCycle.getTimeSetCookTimeSet() > 0)) {
                applianceDataObject.setAttribute("OvenUpperCavity", "TimeSetCookTimeSet", myHistoryCycle.getTimeSetCookTimeSet());

            }
            mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);

        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    /**
     * Same attributes and request tag as sendOvenOperations, but with operation "Start".
     */
    private void changeOvenOperations() {
        showProgressDialog(R.string.loading);
        try {

            ApplianceDataObject applianceDataObject = new ApplianceDataObject();
            if (myHistoryCycle.getCycleName().contains("Sabbath")) {
                applianceDataObject.setAttribute("OvenUpperCavity", "OpSetSabbathModeActive", true);
            }

            applianceDataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Start");
            applianceDataObject.setAttribute("OvenUpperCavity", "CycleSetMode", myHistoryCycle.getCycleName());
            applianceDataObject.setAttribute("OvenUpperCavity", "CycleSetTargetTemp", myHistoryCycle.getCycleSetTargetTemp());

            if ((myHistoryCycle.getTimeSetCookTimeSet() != null) && (myHistoryCycle.getTimeSetCookTimeSet() > 0)) {
                applianceDataObject.setAttribute("OvenUpperCavity", "TimeSetCookTimeSet", myHistoryCycle.getTimeSetCookTimeSet());
            }
            mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);

        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        // Updates for other appliances are ignored; for this one the progress dialog closes and
        // the screen navigates up.
        if (mApplianceId == message.getApplianceId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    /**
     * Unlike the appliance update handler, this one does not check the appliance id.
     */
    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {
        dismissProgressDialog();
        navigateUp();
    }

    /**
     * Opts this activity in to the base activity's event registration, which the onEvent handlers
     * depend on.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }


    /**
     * Dryer counterpart of isWashCycleAttributeApplicable: the same search over the dryer cycle
     * list of the first capability. Exceptions are logged and give false.
     */
    private boolean isCycleAttributeApplicable(String comboLabel, String key) {
        try {
            JsonArray mWasherCyclesSelect = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmDryerCyclesSelectJson().getAsJsonArray();

            for (int i = 0; i < mWasherCyclesSelect.size(); i++) {
                if ((mWasherCyclesSelect.get(i).getAsJsonObject().has(comboLabel)) && (mWasherCyclesSelect.get(i).getAsJsonObject().getAsJsonObject(comboLabel).has(key))) {
                    return true;
                }
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolActivity", e.getMessage());
        }

        return false;
    }

    @Override
    public void onClick(View v) {

    }

}
