/*
 * Shows a dryer cycle as a list of editable setting rows and lets the user change it, then save it
 * as a new favorite, update or delete a stored one, or send it to the appliance. onCreate builds a
 * CycleSelectorJanusDryer from the appliance's combo capability and, when a CycleSave argument is
 * given, loads that cycle into it. createSettingsList then turns the selector's combined cycle and
 * the filter settings into mSettingsList, and updateViews renders one row per setting. A row tap
 * goes through cycleSettingClicked to a dialog or picker; the result is written into the selector,
 * and reloadSelectedCycle rebuilds and re-renders the whole list. For Janus/Vmax dryers, onStart
 * asks the store for the favorites list, and a GetFavSuccessMessage sets mCustomCycleRow and
 * onApplianceSet, which later decide whether an update is also sent to the appliance and whether a
 * delete is refused.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequestJanus;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfoJanus;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusDryer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimePeriodPickerCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemViewCombo;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemViewCycle;
import com.ralrivia.android.smartgrid.view.listitem.DryOnlyListItemViewForCombo;
import com.ralrivia.android.smartgrid.view.listitem.FreeformComboStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.TimeSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;

import timber.log.Timber;

public class CycleSelectionEditJanusDryerFragment extends WhirlpoolFragment {
    /**
     * Bundle keys read back in onCreate. Each factory below writes only some of them, so onCreate
     * checks containsKey for the create and set-dry keys, and the CycleSave key yields null when
     * absent.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionJanusDryerFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionJanusDryerFragment.CycleSave";
    public static final String IS_CREATE = "CycleSelectionJanusDryerFragment.isCreate";
    public static final String FROM_SET_DRY = "FROM_SET_DRY";
    /**
     * ELEVEN, ZERO and ZERO_DOT_ZERO are the exact strings isDryCycleId compares against. ZERO
     * also marks a zero delay start in updateViews and an unprefixed extra rinse value in
     * displayDialogList.
     */
    public static final String ELEVEN = "11";
    /**
     * Charset names for re-decoding CMS text in displayDialogList and getCMSLabel. Every Java
     * platform is required to support both charsets, so the UnsupportedEncodingException branches
     * there do not run.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    public static final String ZERO = "0";
    public static final String ZERO_DOT_ZERO = "0.0";

    /**
     * Row kinds returned by getSettingViewType and switched on in getView. The values are only
     * compared with each other, so their order and the gap at 6 carry no meaning.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;

    /**
     * Only the id is kept. getAppliance looks the appliance up in mMercuryStore on each call, so
     * every method sees whatever the store holds at that moment.
     */
    protected int mApplianceId;

    @Inject
    protected MercuryStore mMercuryStore;
    public final static String DRY_CYCLE_STEAM_REFRESH = "DryCycleSteamRefresh";
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    /**
     * Holds the user's choices. Every dialog result is written into it, createSettingsList reads
     * its CombineBothCycle to rebuild the rows, and saving, updating and sending all read
     * CombineBothCycle from it.
     */
    protected CycleSelectorJanusDryer mCycleSelector;
    /**
     * Filter rows built in initializeFilterSettings. mWhatToSetting and mWhatToDryingSetting share
     * the name "What To Dry", so translateEnum and onDialogListChoice tell them apart by comparing
     * the setting objects with equals, not by name.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mDryingSetting;
    protected StringSetting mWhatToDryingSetting;
    /**
     * Freeform name row for a stored favorite, created only when a CycleSave is given. Its
     * selected value is the name used for update, delete and the appliance-set checks.
     */
    protected StringSetting mSavedNameSetting;
    protected StringSetting mUtilityCycleSetting;
    List<Cycle> mCycles;
    /**
     * isDryOnlyVisible and isDryOnlyChecked are set by the Drying choice and the dry-only
     * checkbox. isEditFavourite is set true in both onCreate and onResume, so onCreateView takes
     * its edit branch whenever isCreate is false.
     */
    public boolean isDryOnlyVisible = true;
    public boolean isDryOnlyChecked = false;
    public boolean isEditFavourite = false;
    /**
     * Non-null when editing a stored favorite. It decides whether the name row, the delete button
     * and the update path apply.
     */
    protected CycleSave mCycleSave;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;
    /**
     * Assigned only when onCreateOptionsMenu inflates the edit menu, so it stays null inside
     * ComboCycleSelectionActivity; that is why the name row's TextWatcher checks for null.
     */
    protected MenuItem mSaveMenuItem;
    protected List<CycleSetting> mSettingsList1;
    /**
     * Rebuilt from scratch by createSettingsList. For a stored, non-utility favorite the order is
     * name, What To Dry, How To Dry, then the cycle's own settings.
     */
    protected List<CycleSetting> mSettingsList;
    /**
     * Name waiting for a ruleset reload result. reloadRulesetsThenSave and both ruleset handlers
     * clear it, and the handlers act only while it holds a name.
     */
    private String mPendingCycleSaveName = null;
    private Translator mTranslator;
    /**
     * Name of the favorite that the latest favorites list marks as set on the appliance. It is
     * null until a GetFavSuccessMessage with such an entry arrives.
     */
    private String mCustomCycleRow = null;

    /**
     * Kept in a field so the alert's own OK callback can dismiss it. Each alert method replaces
     * it.
     */
    private MaterialDialog mMaterialDialog = null;
    private static final String ONE = "1";

    protected
    @InjectView(R.id.viewhistorylayout)
    RelativeLayout historyLayout;

    protected
    @InjectView(R.id.textview_1)
    TextView favoriteTextView;

    /**
     * True when the favorite marked as set on the appliance has the same name as the CycleSave
     * key, ignoring case. updateMyCycle clears it after sending.
     */
    private boolean onApplianceSet = false;

    protected
    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    EditText mFavoriteNameEditText;

    /**
     * isCreate selects the create flow with the inline name field. fromSetDry is passed unchanged
     * to the cycle selector's constructor.
     */
    private boolean isCreate;
    private String fromSetDry;

    protected
    @InjectView(R.id.linear_edittext_cycleNme)
    LinearLayout createFavoriteLayout;

    public static final String HH_MM = "HH:mm";

    /**
     * onDestroy also dismisses this loading dialog if the fragment goes away before the favorites
     * list arrives.
     */
    private ProgressDialog mProgressDialog = null;


    /**
     * Edit mode for a stored favorite. No IS_CREATE key is written, so isCreate stays false and
     * handleCycleSave takes the update path.
     */
    public static CycleSelectionEditJanusDryerFragment newInstance(int applianceId, CycleSave cycleSave) {

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);

        CycleSelectionEditJanusDryerFragment fragment = new CycleSelectionEditJanusDryerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Create mode. putSerializable boxes the flag to a Boolean, which onCreate reads back with
     * getBoolean. There is no CycleSave, so there is no name row and the inline name field is used
     * instead.
     */
    public static CycleSelectionEditJanusDryerFragment newInstance(int applianceId, boolean isCreate) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(IS_CREATE, isCreate);

        CycleSelectionEditJanusDryerFragment fragment = new CycleSelectionEditJanusDryerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set-dry entry. The first string is stored under FROM_SET_DRY and reaches the selector's
     * constructor; with neither a CycleSave nor IS_CREATE, saving opens the name dialog.
     */
    public static CycleSelectionEditJanusDryerFragment newInstance(int applianceId, String value, String value2) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(FROM_SET_DRY, value);


        CycleSelectionEditJanusDryerFragment fragment = new CycleSelectionEditJanusDryerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The null argument binds to the CycleSave overload because a boolean cannot be null. The
     * result is a fresh cycle whose save opens the name dialog.
     */
    public static CycleSelectionEditJanusDryerFragment newInstance(int applianceId) {
        return newInstance(applianceId, null);
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Order matters here. Arguments come first, then the selector, then the stored cycle loaded
     * into it, and initializeFilterSettings last, because onCreateView's createSettingsList needs
     * both the loaded selector and the filter settings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments is non-null for every factory above; a fragment created any other way would
        // fail here.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);

        if (getArguments().containsKey(IS_CREATE)) {
            isCreate = getArguments().getBoolean(IS_CREATE);
        }
        if (getArguments().containsKey(FROM_SET_DRY)) {
            fromSetDry = getArguments().getString(FROM_SET_DRY);
        }
        try {
            // getCycleSelectAppliance casts the appliance, so an appliance that is not a
            // CycleSelectAppliance throws ClassCastException. A JSONException from the constructor
            // is caught and leaves mCycleSelector unassigned.
            mCycleSelector = new CycleSelectorJanusDryer(getCycleSelectAppliance().getComboCapability(), getAppliance(), fromSetDry, true);
        } catch (JSONException e) {
            e.getMessage();
        }
        isDryOnlyChecked = false;
        // Set here so that onCreateView, which runs after onCreate, already sees it.
        isEditFavourite = true;

        if (mCycleSave != null) {
            Cycle cycle = mCycleSave.getCycle();
            // The stored cycle is loaded before any row is built, so the first list shows the
            // favorite's values.
            mCycleSelector.loadComboCycle(getAppliance(), cycle);

            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            // Options type 3 makes getSettingViewType return the freeform row, an editable text
            // field for the favorite's name.
            mSavedNameSetting.setOptionsType(3);
            String name = getResources().getString(R.string.favorite_name);
            mSavedNameSetting.setName(name);
        }
        // Only for Janus/Vmax dryers, whose favorites list closes it. A dialog that is still
        // showing is not replaced.
        if ((mProgressDialog == null || !mProgressDialog.isShowing()) && getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            mProgressDialog = ProgressDialog.show(getActivity(),
                    getString(R.string.loading), getString(R.string.please_wait), true);

            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
        initializeFilterSettings();
    }


    /**
     * Visibility is decided in two steps. First the host activity: inside
     * ComboCycleSelectionActivity, send and save show and delete hides; elsewhere it is the
     * reverse. Then the mode: in create mode the name field shows and delete hides; otherwise
     * delete shows only with a CycleSave. For example, editing a stored favorite outside
     * ComboCycleSelectionActivity shows only delete, and history is hidden in both modes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_cycle_selection_janus_dryer, container, false);

        // Binds the @InjectView fields; every button and layout used below needs this first.
        ButterKnife.inject(this, result);

        if (getActivity() instanceof ComboCycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }
        // Only the list is built here; updateViews in onResume adds the rows.
        createSettingsList();

        // The send button state is read once, from the appliance's online flag and machine state
        // at this moment.
        enableSendButton();
        enableSaveAsFavoriteButton();
        // Model keys are matched by substring, so any model key containing either text hides
        // history.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") ||
                getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            historyLayout.setVisibility(View.GONE);
        }
        if (isCreate) {
            createFavoriteLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.GONE);
        } else if (isEditFavourite) {
            historyLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(mCycleSave != null ? View.VISIBLE : View.GONE);
        }
        return result;
    }

    /**
     * Re-renders on every resume, then sets isEditFavourite true again.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViews();
        isEditFavourite = true;
    }

    /**
     * May return null when the store has no appliance with this id; enableSendButton,
     * updateMyCycle and saveFav check for that.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Created on first use and kept, so it wraps the appliance as it was found then.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Clears the container and adds one row per setting, in mSettingsList order. Before each row
     * it sets a CMS label and a translated value, chosen by the setting's name. Value keys follow
     * "<attribute>.EnumValues.<value>.Label" with the raw value as the default, so a Wrinkle
     * Shield setting selected as V looks up "DryCavity_CycleSetWrinkleShield.EnumValues.V.Label".
     */
    private void updateViews() {
        mListContainer.removeAllViews();

        for (CycleSetting setting : mSettingsList) {
            // The What To Dry check is a separate if, so such a row still runs through the chain
            // below without matching any name there.
            if (setting.getName().equalsIgnoreCase("What To Dry") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.WhatTo"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.WhatTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                // For a stored utility cycle the row is labelled "Cycle". Its value is looked up
                // under the attribute's plain EnumValues, through the DDM enum name when
                // getEnumValueFromDDM finds one.
                if (mCycleSave != null && isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry())) {
                    setting.setSetmLabelName("Cycle");
                    String ddmTranslatedName = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetCycleSelect", (String) setting.getSelected());
                    if (ddmTranslatedName != null) {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.EnumValues." + ddmTranslatedName + ".Label", setting.getSelected().toString()));
                    } else {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));

                    }
                }
            }
            if (setting.getName().equalsIgnoreCase("How To Dry")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.HowTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().contains("Eco Boost")) {
                // Eco Boost matches by substring and only gets a label; its value text is left as
                // the setting has it.
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetEcoBoostEnable"));
                }
            } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetTemperature"));
                    String ddmTranslatedName = getAppliance().getEnumValueFromDDM("DryCavity_CycleSetTemperature", (String) setting.getSelected());
                    if (ddmTranslatedName != null) {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetTemperature.EnumValues." + ddmTranslatedName + ".Label", setting.getSelected().toString()));
                    } else {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetTemperature.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }
                }
            } else if (setting.getName().equalsIgnoreCase("Static Guard")) {
                // Static Guard gets its label even when nothing is selected.
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetStaticGuardEnable"));
            } else if (setting.getName().equalsIgnoreCase("Steam Clean")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("Cavity_CycleSetSteamEnable"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Cavity_CycleSetSteamEnable.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
                // Soil Level and Spin Speed keep their existing label and use the enum name from
                // getEnumValueFromDDM in the value key.
                if (setting.getSelected() != null) {
                    String ddmSoilLevelTranslatedName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", (String) setting.getSelected());
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel.EnumValues." + ddmSoilLevelTranslatedName + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                if (setting.getSelected() != null) {
                    String ddmSpinSpeedTranslatedName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", (String) setting.getSelected());
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed.EnumValues." + ddmSpinSpeedTranslatedName + ".Label", setting.getSelected().toString()));

                }
            } else if (setting.getName().equalsIgnoreCase("Damp Dry Signal")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DrySys_OpSetDampNotificationToneVolume"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DrySys_OpSetDampNotificationToneVolume.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                if (setting.getSelected() != null) {
                    // The selected value holds seconds and must parse as an integer. Minutes are
                    // rounded up and shown as HH:mm: "5430" is 90 min 30 s, rounded to 91 min,
                    // shown as "01:31". "0" is shown as "00:00" directly.
                    if (setting.getSelected().equals(ZERO)) {
                        setting.setmTranslatedName("00:00");
                    } else {
                        int seconds = Integer.parseInt((String) setting.getSelected());
                        int minutes = seconds / 60;
                        int remainderSeconds = seconds % 60;
                        if (remainderSeconds > 0) {
                            minutes += 1;
                        }
                        int hours = minutes / 60;
                        minutes = minutes % 60;
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.HOUR_OF_DAY, hours);
                        cal.set(Calendar.MINUTE, minutes);
                        SimpleDateFormat sdf = new SimpleDateFormat(HH_MM);
                        setting.setmTranslatedName(sdf.format(cal.getTime()));
                    }
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                // Drying Time also holds seconds, but it drops leftover seconds instead of
                // rounding up: "3690" gives 1 h with 90 s left, so 1 min, shown as "01:01".
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
                    int seconds = Integer.parseInt((String) setting.getSelected());
                    int hours = seconds / 3600;
                    seconds -= hours * 3600;
                    int minutes = seconds / 60;
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, hours);
                    cal.set(Calendar.MINUTE, minutes);
                    SimpleDateFormat sdf = new SimpleDateFormat(HH_MM);
                    setting.setmTranslatedName(sdf.format(cal.getTime()));
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetWrinkleShield.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            }
            // Each row is a new view from getView, so removeAllViews discards the old rows and
            // their listeners.
            mListContainer.addView(getView(setting));
        }
    }


    /**
     * Options type 1 has no case in getSettingViewType, so these rows use the categorical list
     * row. The current* and reload* methods fill in their allowed values and selection later.
     */
    private void initializeFilterSettings() {
        mWhatToSetting = new StringSetting();
        mWhatToSetting.setName("What To Dry");
        mWhatToSetting.setOptionsType(1);

        mHowToSetting = new StringSetting();
        mHowToSetting.setName("How To Dry");
        mHowToSetting.setOptionsType(1);

        mDryingSetting = new StringSetting();
        mDryingSetting.setName("Drying");
        mDryingSetting.setOptionsType(1);


        mWhatToDryingSetting = new StringSetting();
        mWhatToDryingSetting.setName("What To Dry");
        mWhatToDryingSetting.setOptionsType(1);
    }

    /**
     * Refreshes the What To row from the selector on every list rebuild. For a stored utility
     * cycle, the options become the appliance's utility cycle names instead of the selector's
     * list.
     */
    private StringSetting currentWhatToSetting() {
        List<String> allWhatToDry = mCycleSelector.getComboWhatToOptions();

        if (mCycleSave != null && isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry())) {
            allWhatToDry.clear();
            allWhatToDry.addAll(getUtilityCycle());
        }
        mWhatToSetting.setAllowedValues(allWhatToDry);
        mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        return mWhatToSetting;
    }

    /**
     * Exact, case-sensitive match with DRY_CYCLE_STEAM_REFRESH; null gives false.
     */
    public static boolean isUtilityCycle(String howToDry) {

        return (null != howToDry && TextUtils.equals(howToDry, DRY_CYCLE_STEAM_REFRESH));

    }

    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        return mHowToSetting;
    }

    /**
     * Reads the combo capability's utility cycle selection as a JSON array of strings. After each
     * add it removes duplicates by copying through an ImmutableSet, which keeps first-seen order:
     * ["A", "B", "A"] gives ["A", "B"]. getAsString throws for an element that is not a JSON
     * primitive.
     */
    private List<String> getUtilityCycle() {
        List<String> utilityCycleList = new ArrayList<String>();
        JsonArray utilityCyles = getCycleSelectAppliance().getComboCapability().getUtilityCycleSelection().getAsJsonArray();
        for (int i = 0; i < utilityCyles.size(); i++) {
            utilityCycleList.add(utilityCyles.get(i).getAsString());
            utilityCycleList = Lists.newArrayList(ImmutableSet.copyOf(utilityCycleList));
        }

        return utilityCycleList;
    }

    /**
     * Null when no CycleSave was given; createSettingsList adds it only when one was.
     */
    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }


    /**
     * Called after a What To choice, since the How To options depend on What To. The first new
     * option is selected and written to the selector as both the combo How To and the What To
     * Drying value. An empty option list makes get(0) throw.
     */
    private void reloadHowToSetting() {

        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
        mCycleSelector.setSelectedWhatToDrying(mHowToSetting.getSelected());


    }

    /**
     * Picks the first allowed value and writes it to the selector, so it needs a non-empty list
     * already set on mWhatToDryingSetting.
     */
    private void reloadWhatToDryingSetting() {

        mWhatToDryingSetting.setSelected(mWhatToDryingSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedWhatToDrying(mWhatToDryingSetting.getSelected());
    }

    /**
     * Inserts at fixed indexes, so the order of these calls fixes the row order. What To goes to
     * 0; How To goes to 1 only for a stored cycle with a non-null, non-utility How To; the name
     * row is inserted at 0 last, pushing the others down. A fresh cycle gives [What To, ...cycle
     * settings]; a stored one gives [name, What To, How To, ...].
     */
    private void createSettingsList() {
        if (mCycleSelector.CombineBothCycle() != null) {
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getJanusDryerSettings(getActivity(), getAppliance()));
        } else {
            mSettingsList = Lists.newArrayList();
        }

        mSettingsList.add(0, currentWhatToSetting());
        if (mCycleSave != null && mCycleSave.getCycle().getmComboHowToDry() != null && !isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry()))
            mSettingsList.add(1, currentHowToSetting());

        if (mCycleSave != null) {
            mSettingsList.add(0, currentNameSetting());
        }
    }


    /**
     * Used after every change, because a new selection can change which settings and options the
     * selector's combined cycle offers.
     */
    private void reloadSelectedCycle() {
        createSettingsList();

        updateViews();
    }


    /**
     * Dispatches on the setting's simple class name and, for strings, on its options type. Type 2
     * steps to the next value in place, type 8 opens the delay start picker, and any other type
     * opens the list dialog. A tap on any other setting type, such as BooleanSetting, does nothing
     * here.
     */
    public void cycleSettingClicked(final CycleSetting setting, final CycleSettingListItemView view) {
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, view);

        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            final StringSetting stringSetting = (StringSetting) setting;
            final int optionsType = stringSetting.getOptionsType();

            if (optionsType == 2) {
                chooseNextValue(stringSetting, view);
            } else if (optionsType == 8) {
                showDelayStartTimePicker();
            } else {
                displayDialogList(stringSetting, view);
            }
        }
    }

    /**
     * The picker offers the 480 minutes (eight hours) after the current minute of the day, in
     * 15-minute steps. Done writes the picked minutes into the selector and rebuilds the list.
     * Reset only clears the picker; because autoDismiss is off, the dialog stays open until Done
     * or a cancel.
     */
    private void showDelayStartTimePicker() {
        final TimePeriodPickerCombo timePicker = new TimePeriodPickerCombo(getActivity());
        double mMaximumDelayStart = 0.0;
        // Loads the oven timer data while no maximum delay start period is known yet
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0.0) {
            getAppliance().getOvenTimerData();
        }

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        // The format uses the 24-hour clock, so the text before the colon is the hour, from 00 to
        // 23, and the text after it is the minute. At 14:37 this gives currMin 877, a lower bound
        // of 877 and an upper bound of 1357.
        SimpleDateFormat df = new SimpleDateFormat(HH_MM);
        Date currentDate = c.getTime();
        currentDate.getTime();
        currentDate.getMinutes();
        String formattedDate = df.format(currentDate);
        String minuteDate = formattedDate.substring(0, formattedDate.indexOf(":"));
        int currMin = (Integer.parseInt(minuteDate)) * 60 + Integer.parseInt(formattedDate.substring(formattedDate.indexOf(":") + 1));
        mMaximumDelayStart = currMin;
        timePicker.setMaxMinutes((int) (mMaximumDelayStart + 480));

        timePicker.setMinMinutes(currMin);

        timePicker.setMinutesInterval(15);

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.set_delay_start_title_new)
                .customView(timePicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        mCycleSelector.setDelayPicker(timePicker.getSelectedMinutes());
                        reloadSelectedCycle();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        timePicker.clear();
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * Steps to the next allowed value and wraps around: with three values and index 2 selected, (2
     * + 1) % 3 gives 0. It updates only the setting and its row; the selector is not told and the
     * list is not rebuilt. An empty list returns at once.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView view) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }

        int selectedValueIndex = setting.getSelectedIndex();
        int newItemSelectedIndex = (selectedValueIndex + 1) % setting.getAllowedValues().size(); //modulo = wrap around

        setting.setSelected(setting.getAllowedValues().get(newItemSelectedIndex));
        view.setSetting(setting);
    }

    /**
     * Edits a numeric setting in one-minute steps between its min and max. Done keeps at least the
     * minimum, so with a minimum of 10 a pick of 5 stores 10. Reset puts the setting's default
     * back in the picker and leaves the dialog open. Only the setting and its row change.
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        final TimePeriodPickerCombo timePicker = new TimePeriodPickerCombo(getActivity());

        timePicker.setMaxMinutes(setting.getMaxValue());
        timePicker.setMinMinutes(setting.getMinValue());
        timePicker.setCurrentMinutes(setting.getSelected());
        timePicker.setMinutesInterval(1);

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                .customView(timePicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        int setTo = Math.max(timePicker.getSelectedMinutes(), setting.getMinValue());
                        setting.setSelected(setTo);
                        view.setSetting(setting);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        timePicker.setCurrentMinutes(setting.getDefault());
                    }
                })
                .neutralText(R.string.reset)
                .build();

        dialog.show();
    }

    /**
     * Builds a CMS key only for the three filter rows and passes the raw value as the lookup
     * default. Value V of mHowToSetting looks up
     * "DryCavity_CycleSetCycleSelect.HowTo.EnumValues.V.Label" with "V" as default; any other
     * setting gets V back unchanged.
     */
    private String translateEnum(StringSetting setting, String key) {
        String lookupKey = null;

        if (setting.equals(mWhatToSetting)) {
            lookupKey = "DryCavity_CycleSetCycleSelect.WhatTo.EnumValues." + key + ".Label";
        } else if (setting.equals(mHowToSetting)) {
            lookupKey = "DryCavity_CycleSetCycleSelect.HowTo.EnumValues." + key + ".Label";

        } else if (setting.equals(mWhatToDryingSetting)) {
            lookupKey = "DryCavity_CycleSetCycleSelect.EnumValues." + key + ".Label";
        }

        if (lookupKey != null) {
            return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), lookupKey, key);
        } else {
            return key;
        }
    }

    /**
     * Builds the option labels in stages: translateEnum first, then a second CMS lookup of that
     * result under the attribute chosen by the setting's name, then a Latin-1 to UTF-8 re-decode.
     * Drying Time labels become HH:mm and Extra Rinse labels get a plus sign. The single-choice
     * list preselects the current index, and a pick goes to onDialogListChoice.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {
        String translatedDialogTitle = "";

        List<String> translatedValues = FluentIterable.from(setting.getAllowedValues()).transform(new Function<String, String>() {
            @Override
            public String apply(String value) {
                return translateEnum(setting, value);
            }
        }).toList();

        List<String> translatedCMSValues;
        translatedCMSValues = new ArrayList<String>();

        // Default attribute. For What To Dry and How To Dry it is replaced by the CMS label of the
        // cycle select attribute, not its name; How To Wash and any unlisted name keep the
        // default, and unlisted names also keep an empty title.
        String rulesetSuffix = "DryCavity_CycleSetCycleSelect";

        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            rulesetSuffix = "DryCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetCycleSelect.WhatTo");
            rulesetSuffix = getCMSLabel("DryCavity_CycleSetCycleSelect");
        } else if (setting.getName().equalsIgnoreCase("How To Dry")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo");
            rulesetSuffix = getCMSLabel("DryCavity_CycleSetCycleSelect");
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetTemperature");
            rulesetSuffix = "DryCavity_CycleSetTemperature";
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetDryness");
            rulesetSuffix = "DryCavity_CycleSetDryness";
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetManualDryTime");
            rulesetSuffix = "DryCavity_CycleSetManualDryTime";
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            translatedDialogTitle = getCMSLabel("DryCavity_CycleSetWrinkleShield");
            rulesetSuffix = "DryCavity_CycleSetWrinkleShield";
        } else if (setting.getName().equalsIgnoreCase("Damp Dry Signal")) {
            translatedDialogTitle = getCMSLabel("DrySys_OpSetDampNotificationToneVolume");
            rulesetSuffix = "DrySys_OpSetDampNotificationToneVolume";
        }

        for (int i = 0; i < translatedValues.size(); i++) {
            String value = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), rulesetSuffix + ".EnumValues." + translatedValues.get(i) + ".Label", translatedValues.get(i));
            try {
                // Takes the text's ISO-8859-1 bytes and reads them as UTF-8, which restores text
                // whose UTF-8 bytes had been read as Latin-1: "Ã©" becomes "é". Characters outside
                // Latin-1 turn into '?' bytes first.
                value = new String(value.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            translatedCMSValues.add(value);
        }

        String items[] = null;
        // Drying Time labels are seconds turned into HH:mm, so each label must parse as an
        // integer: "2700" gives 0 h 45 min, shown as "00:45".
        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            String cmsItems[] = translatedCMSValues.toArray(new String[translatedCMSValues.size()]);
            List<String> timeList = new ArrayList<String>();
            SimpleDateFormat sdf;
            for (int i = 0; i < cmsItems.length; i++) {
                int seconds = Integer.parseInt(cmsItems[i]);
                int hours = seconds / 3600;
                seconds -= hours * 3600;
                int minutes = seconds / 60;
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hours);
                cal.set(Calendar.MINUTE, minutes);
                sdf = new SimpleDateFormat(HH_MM);
                timeList.add(sdf.format(cal.getTime()));
            }
            items = timeList.toArray(new String[timeList.size()]);
        } else {
            items = translatedCMSValues.toArray(new String[translatedCMSValues.size()]);
        }

        // Extra Rinse replaces the items built above: "2" is shown as "+2" and "0" is left as it
        // is.
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            String cmsItems[] = translatedCMSValues.toArray(new String[translatedCMSValues.size()]);
            List<String> extraRinseList = new ArrayList<String>();
            for (int i = 0; i < cmsItems.length; i++) {
                String value = cmsItems[i];
                if (!value.equalsIgnoreCase(ZERO)) {
                    value = '+' + value;
                }
                extraRinseList.add(value);
            }
            items = extraRinseList.toArray(new String[extraRinseList.size()]);
        }

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", translatedDialogTitle))
                .items(items)
                .itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View itemView, int i, CharSequence charSequence) {
                        return onDialogListChoice(setting, view, materialDialog, i);
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * Stores the picked value by index, then routes by setting: the filter rows are matched by
     * object and the rest by name. Most branches write the value to the matching selector setter
     * and rebuild the list; Temperature, Soil Level and Spin Speed only rebuild. A What To pick
     * first resets How To through reloadHowToSetting, and a Drying pick of "Off" hides and
     * unchecks dry-only. Returning true accepts the selection, and the dialog is dismissed here.
     */
    private boolean onDialogListChoice(final StringSetting setting, final CycleSettingListItemView view, MaterialDialog materialDialog, int i) {

                        setting.setSelected(setting.getAllowedValues().get(i));

                        if (setting.equals(mWhatToSetting)) {
                            mCycleSelector.setSelectedWhatTo(setting.getSelected());
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "WhatToWash", "What to wash Cycle");
                            reloadHowToSetting();
                            reloadSelectedCycle();
                        } else if (setting.equals(mHowToSetting)) {
                            mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "HowToWash", "How to wash Cycle");
                            reloadSelectedCycle();
                        } else if (setting.equals(mDryingSetting)) {
                            mCycleSelector.setSelectedDrying(setting.getSelected());
                            if (setting.getSelected().equals("Off")) {
                                isDryOnlyVisible = false;
                                isDryOnlyChecked = false;
                                CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                            } else {
                                isDryOnlyVisible = true;
                                reloadWhatToDryingSetting();
                                CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                            }
                        } else if (setting.equals(mWhatToDryingSetting)) {
                            mCycleSelector.setSelectedWhatToDrying(setting.getSelected());
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                            mCycleSelector.setSelectedWrinkle(setting.getSelected());
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                            mCycleSelector.setSelectedDryness(setting.getSelected());
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Damp Dry Signal")) {
                            mCycleSelector.setSelectedDampDrySignal(setting.getSelected());
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                            mCycleSelector.setSelectedDryingTime(setting.getSelected());
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                            String delayTime = setting.getSelected();
                            mCycleSelector.setDelayPicker(delayTime);
                            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();
                        } else if (mUtilityCycleSetting != null && setting.equals(mUtilityCycleSetting)) {
                            mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "UtilityCycles", "Utility Cycle");
                            reloadSelectedCycle();
                        }
                        view.setSetting(setting);
                        materialDialog.dismiss();
                        return true;
    }


    /**
     * The edit menu appears only outside ComboCycleSelectionActivity, and only for a stored
     * favorite or in create mode. Its delete item is hidden because delete is a button in the
     * layout.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (!(getActivity() instanceof ComboCycleSelectionActivity) && (mCycleSave != null || isCreate)) {
            inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
            mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);

            MenuItem deleteMenuItem = menu.findItem(R.id.fragment_cycle_selection_delete);
            deleteMenuItem.setVisible(false);
        }
    }

    /**
     * Only the save item is handled here; everything else, including a null item, goes to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if (item.getItemId() == R.id.fragment_cycle_selection_save) {
                handleCycleSave();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For Janus/Vmax dryers, a favorite whose name matches mCustomCycleRow, ignoring case, is the
     * one set on the appliance, and it gets an alert instead of the delete confirmation. Before
     * the favorites list arrives, mCustomCycleRow is null, so the confirmation is shown.
     */
    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {

        if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) && mCustomCycleRow != null && mSavedNameSetting != null && mSavedNameSetting.getSelected() != null && mCustomCycleRow.equalsIgnoreCase(mSavedNameSetting.getSelected())) {
            showCustomCycleDeleteAlertInApp();
        } else {
            showConfirmDeleteDialog();
        }
    }

    /**
     * Half alpha marks the button as disabled.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }

    /**
     * Send is allowed only for an online appliance that is not running, paused or waiting on a
     * delay. A null state or "MachineStateStandby" enables it; "MachineStatePause", an offline
     * appliance or a missing appliance disables it.
     */
    private void enableSendButton() {
        if (getAppliance() != null && getAppliance().isOnline()) {
            if (getAppliance().getMachineState() == null) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            } else if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                    || getAppliance().getMachineState().equals("MachineStateSmartGridPause") || getAppliance().getMachineState().equals("MachineStateSmartDelay") || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")
                    || getAppliance().getMachineState().equals("MachineStatePause")) {
                disableSendButton();
            } else {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            }
        } else {
            disableSendButton();
        }
    }

    /**
     * A stored favorite is updated, create mode saves under the inline name, and otherwise the
     * user is asked for a name.
     */
    private void handleCycleSave() {
        if (mCycleSave != null) {
            updateMyCycle();
        } else if (isCreate) {
            reloadRulesetsThenSave(mFavoriteNameEditText.getText().toString().trim());
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * Two-button dialog: cancel closes it, and save closes it and then opens the name dialog.
     */
    protected void showMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_select_save_my_cycle, true)
                .show();

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_as_cycle_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                showSaveAsMyCycleDialog();
            }
        });
    }

    /**
     * The name is first made unique among the other favorites, skipping this favorite's own id.
     * For an online Janus/Vmax dryer in standby or setting state, the favorite set on the
     * appliance is checked against the limited-cycle flag, then updated and also sent to the
     * appliance. If that appliance is offline or busy, only an offline alert appears and nothing
     * is updated. Every other case just posts the update message.
     */
    private void updateMyCycle() {
        String cycleGroupName = mSavedNameSetting.getSelected();
        cycleGroupName = bumpCycleNameIfNecessary(cycleGroupName, mCycleSave.getId());

        Cycle cycle = mCycleSelector.CombineBothCycle();
        // The favorite's id is copied onto the combined cycle so the update message carries it.
        cycle.setFavCycleId(mCycleSave.getFavCycleId());
        UpdateMyCycleMessage updateMyCycleMessage = new UpdateMyCycleMessage(cycle, cycleGroupName, 0, mCycleSave.getSelectedCycleType());
        if (getAppliance() != null && getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            if (getAppliance().isOnline() && (getAppliance().getMachineState().equals("MachineStateStandby") || getAppliance().getMachineState().equals("MachineStateSetting"))) {
                // When this shadow value is "1", only a cycle whose body passes isDryCycleId is
                // updated and sent. Any other cycle gets the limited-cycle alert, and nothing is
                // posted.
                String limitedCycleValue = getAppliance().getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle");
                LinkedHashMap<String, Object> cycleBody = new LinkedHashMap<String, Object>();
                String cycleGroupNameNew = mCycleSelector.CombineBothCycle().getmCycleName() + "";
                ApplianceCommandRequest request = new ApplianceCommandRequest();
                LinkedHashMap<String, Object> body = getCycleApplianceDataObject(mCycleSelector.CombineBothCycle(), cycleGroupNameNew, request).getBody();
                // Exact match between the favorite set on the appliance and the current name; the
                // compared name is the possibly bumped one from above.
                if (mCustomCycleRow != null && cycleGroupName != null && TextUtils.equals(mCustomCycleRow, cycleGroupName)) {
                    if (limitedCycleValue != null && limitedCycleValue.equals(ONE)) {
                        if (!isDryCycleId(body)) {
                            String cycleTitle = getString(R.string.limited_cycle_alert);
                            showLimitedCycleAlertInApp(cycleTitle);
                            return;
                        }
                    }
                    EventBusHelper.postMessage(updateMyCycleMessage);
                    ComboCycleSelectionActivity.editCustomFavorite = true;
                    sendCycleSelectionToAppliance(mCycleSave, cycleGroupName);
                } else if (mCustomCycleRow != null && cycleGroupName != null && onApplianceSet) {
                    if (limitedCycleValue != null && TextUtils.equals(limitedCycleValue, ONE)) {
                        if (!isDryCycleId(body)) {
                            String cycleTitle = getString(R.string.limited_cycle_alert);
                            showLimitedCycleAlertInApp(cycleTitle);
                            return;
                        }
                    }
                    EventBusHelper.postMessage(updateMyCycleMessage);
                    ComboCycleSelectionActivity.editCustomFavorite = true;
                    sendCycleSelectionToAppliance(mCycleSave, cycleGroupName);
                    // Cleared, so a later update from this screen takes this branch again only
                    // after a new favorites list sets it.
                    onApplianceSet = false;
                } else {
                    EventBusHelper.postMessage(updateMyCycleMessage);
                }
            } else if (TextUtils.equals(mCustomCycleRow, cycleGroupName) || onApplianceSet) {
                // The appliance is offline or busy but this favorite is the one set on it, so only
                // the alert is shown and the update is not posted.
                try {
                    mMaterialDialog = new WHPMaterialDialogBuilder(getActivity())
                            .title(R.string.alert)
                            .content(R.string.offline_status_favourite)
                            .cancelable(false)
                            .positiveText(R.string.ok)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    mMaterialDialog.dismiss();
                                }
                            })
                            .show();
                } catch (Exception ex) {
                    ex.getMessage();
                }
            } else {
                EventBusHelper.postMessage(updateMyCycleMessage);
            }
        } else {
            EventBusHelper.postMessage(updateMyCycleMessage);
        }

    }

    /**
     * Non-cancelable alert with the given text; OK dismisses it through mMaterialDialog.
     */
    private void showLimitedCycleAlertInApp(String cycleTitle) {
        try {
            mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.alert)
                    .content(cycleTitle)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Needs both the cycle select key and the temperature key. String.valueOf turns an Integer 0
     * into "0" and a Double 0.0 into "0.0", so both zero forms are accepted. For example, select
     * 11 with temperature 0.0 gives true; temperature 2 or a missing key gives false.
     */
    private boolean isDryCycleId(LinkedHashMap<String, Object> cycleBody) {
        String cycleSelectValue = null;
        String cycleSetTempValue = null;
        if (cycleBody.get("DryCavity_CycleSetCycleSelect") != null && cycleBody.get("DryCavity_CycleSetTemperature") != null) {
            cycleSelectValue = String.valueOf(cycleBody.get("DryCavity_CycleSetCycleSelect"));
            cycleSetTempValue = String.valueOf(cycleBody.get("DryCavity_CycleSetTemperature"));
            if (cycleSelectValue != null && cycleSetTempValue != null && cycleSelectValue.equals(ELEVEN)) {
                if (cycleSetTempValue.equals(ZERO) || cycleSetTempValue.equals(ZERO_DOT_ZERO)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the appliance command body from the combined cycle and orders it with
     * putAttributeInSequence under the favorite's name. It then wraps the body with the favorite
     * id and name and sends it through the store, keyed by the appliance's getSaid.
     */
    private void sendCycleSelectionToAppliance(CycleSave cycleSave, String cycleGroupName) {
        LinkedHashMap<String, Object> cycleBody = new LinkedHashMap<String, Object>();
        String cycleGroupNameNew = mCycleSelector.CombineBothCycle().getmCycleName() + "";
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        LinkedHashMap<String, Object> body = getCycleApplianceDataObject(mCycleSelector.CombineBothCycle(), cycleGroupNameNew, request).getBody();
        ArrayList<LinkedHashMap<String, Object>> tempBody = putAttributeInSequence(cycleGroupName, body);
        SendFavRequestEntityCycleInfoJanus favRequestEntityCycleInfoJanus = new SendFavRequestEntityCycleInfoJanus(cycleSave.getFavCycleId(), cycleGroupName, tempBody);
        FavoriteSendRequestJanus favoriteSendRequestJanus = new FavoriteSendRequestJanus(favRequestEntityCycleInfoJanus);
        mMercuryStore.sendFavoriteVmax(favoriteSendRequestJanus, getAppliance().getSaid());
    }

    /**
     * Relies on LinkedHashMap insertion order to place keys. Download-and-go comes first. For the
     * washer model the cycle select key follows, with steam set to "0" and the freshening key
     * dropped; otherwise specialty cycle id "0" follows. Then come the rest of the body, the cycle
     * name, and operations last. A dryer body comes out as DownloadAndGo, SpecialtyCycleId,
     * ...body..., CycleName, OpSetOperations. The removals change the passed map, and the result
     * is a one-element list.
     */
    private ArrayList<LinkedHashMap<String, Object>> putAttributeInSequence(String cycleGroupName, LinkedHashMap<String, Object> temp) {
        ArrayList<LinkedHashMap<String, Object>> tempBody = new ArrayList<LinkedHashMap<String, Object>>();
        LinkedHashMap<String, Object> bodyNew = new LinkedHashMap<String, Object>();
        bodyNew.put("Cavity_CycleSetDownloadAndGo", "1");
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            if (temp.containsKey("WashCavity_CycleSetCycleSelect"))
                bodyNew.put("WashCavity_CycleSetCycleSelect", temp.get("WashCavity_CycleSetCycleSelect"));
            temp.remove("WashCavity_CycleSetCycleSelect");
            bodyNew.put("Cavity_CycleSetSteamEnable", "0");
            if (temp.containsKey("WashCavity_CycleSetFresheningSelect"))
                temp.remove("WashCavity_CycleSetFresheningSelect");
        } else {
            bodyNew.put
                    ("Cavity_CycleSetSpecialtyCycleId", "0");
        }
        // putAll overwrites a key already placed above but keeps its earlier position, so a
        // specialty id in the body keeps its front slot with the body's value.
        bodyNew.putAll(temp);
        bodyNew.put("Cavity_CycleSetCycleName", cycleGroupName);
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            bodyNew.put("Cavity_CycleSetSpecialtyCycleId", "0");
        }
        // Removed and put again because put on an existing key would not move it. This makes
        // operations the last key, holding getOpOperation's value.
        if (bodyNew.containsKey("Cavity_OpSetOperations"))
            bodyNew.remove("Cavity_OpSetOperations");
        bodyNew.put("Cavity_OpSetOperations", getOpOperation());
        tempBody.add(bodyNew);
        return tempBody;
    }


    /**
     * Looks up the shadow enum key for "OperationsSave" of the operations attribute.
     */
    private int getOpOperation() {
        int tempKey = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSave");
        return tempKey;
    }

    /**
     * Makes a name unique against the translated specialty cycle names and the raw names of the
     * other favorites, meaning those whose ids differ from skipId; saveAsMyCycle passes -1. On a
     * clash it appends the smallest number from 1 whose result is not a favorite name: with
     * "Towels" and "Towels1" taken, it gives "Towels2". Matching is case-sensitive, and any
     * exception returns the name unchanged.
     */
    private String bumpCycleNameIfNecessary(String cycleGroupName, final long skipId) {
        try {
            Set<String> specialtyCyleNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles()).transform(new Function<CycleSave, String>() {
                @Override
                public String apply(CycleSave cyclesApplianceData) {
                    return getTranslator().getTranslatedCycleName(cyclesApplianceData.getKey());
                }
            }).toSet();

            Set<String> myCycleNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles()).filter(new Predicate<CycleSave>() {
                @Override
                public boolean apply(CycleSave cycleSave) {
                    return cycleSave.getId() != skipId;
                }
            }).transform(new Function<CycleSave, String>() {
                @Override
                public String apply(CycleSave myCycle) {
                    return myCycle.getKey();
                }
            }).toSet();


            if (myCycleNames.contains(cycleGroupName) || specialtyCyleNames.contains(cycleGroupName)) {
                int bump = 1;
                // Bumped candidates are checked against favorite names only, not specialty names.
                while (myCycleNames.contains(cycleGroupName + bump)) {
                    ++bump;
                }

                cycleGroupName = cycleGroupName + bump;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        return cycleGroupName;
    }

    /**
     * Delete is posted only from the positive button; cancelling does nothing.
     */
    private void showConfirmDeleteDialog() {
        MaterialDialog.Builder builder = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_cycle)
                .positiveColorRes(R.color.dialog_btn_red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        deleteCycle();
                    }
                });

        builder.show();
    }

    /**
     * Requests the favorites list on every start for Janus/Vmax dryers; the GetFavSuccessMessage
     * handler below is where a favorites list is read.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            mMercuryStore.loadApplianceFavListVmax(getAppliance().getSaid());
        }
    }

    /**
     * Dismissing here keeps a showing dialog from outliving the window it was attached to.
     */
    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Closes the loading dialog on any result, then scans only if the first list entry has cycles.
     */
    public void onEvent(GetFavSuccessMessage message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (message.getFaveApplianceResponse().getFavList() != null && !message.getFaveApplianceResponse().getFavList().isEmpty()) {
            if (message.getFaveApplianceResponse().getFavList().get(0).getFavCycle() != null) {
                getFavoriteCycles(message);
            }
        }
    }

    /**
     * Walks every favorite cycle in every list. For each one whose cycleSetOnAppliance parses as
     * true, it records the name and recomputes onApplianceSet; Boolean.parseBoolean counts "TRUE"
     * but not "1". With several such entries, the last one wins.
     */
    private void getFavoriteCycles(GetFavSuccessMessage message) {
        for (int i = 0; i < message.getFaveApplianceResponse().getFavList().size(); i++) {
            for (int j = 0; message.getFaveApplianceResponse().getFavList().get(i).getFavCycle() != null && j < message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().size(); j++) {
                if (message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance() != null && Boolean.parseBoolean(message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance()) && getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                    mCustomCycleRow = message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getName();
                    if (mCycleSave != null && message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getName().equalsIgnoreCase(mCycleSave.getKey())) {
                        onApplianceSet = true;
                    } else {
                        onApplianceSet = false;
                    }
                }
            }

        }
    }

    /**
     * Shown instead of the delete confirmation for the favorite set on the appliance. It only
     * informs and deletes nothing.
     */
    private void showCustomCycleDeleteAlertInApp() {
        try {
            mMaterialDialog = new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.alert)
                    .content(R.string.delete_custom_favorite)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    /**
     * The delete button is visible only when mCycleSave is set, and mSavedNameSetting is created
     * in that same case, so both exist when this runs.
     */
    private void deleteCycle() {
        EventBusHelper.postMessage(new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));
    }


    /**
     * Shown only when the appliance is online and not in "MachineStateRunningMainCycle"; otherwise
     * the tap does nothing. Send posts the cycle with startCycleNow false. With remote control
     * enabled, a start button also appears: it shows the dispenser alert if the drawer dispenser
     * is open, and otherwise sends with startCycleNow true. With remote control off, that button
     * hides and the remote-disabled message is shown instead.
     */
    private void showConfirmSendToApplianceDialog() {
        if (getAppliance().isOnline()) {
            if (!getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {

                final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                        .customView(R.layout.dialog_cycle_send_appliance, true)
                        .show();


                final TextView start_with_remote_cycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);


                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ComboCycleSelectionActivity.startCycleNow = false;
                        sendCycleSelectionToAppliance();
                    }
                });

                ((TextView) dialog.findViewById(R.id.start_cycle_message)).setVisibility(View.GONE);
                dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
                if (getAppliance().isRemoteControlEnabled()) {
                    ((TextView) dialog.findViewById(R.id.start_cycle_message)).setVisibility(View.GONE);
                    start_with_remote_cycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (getAppliance().isDrawerDispenserOpen()) {
                                showAlertForDispenserOpen(getActivity(), getFragmentManager());
                            } else {
                                ComboCycleSelectionActivity.startCycleNow = true;
                                sendCycleSelectionToAppliance();
                            }
                        }
                    });
                } else {
                    dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                    ((TextView) dialog.findViewById(R.id.start_cycle_message)).setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_dryer));
                    ((TextView) dialog.findViewById(R.id.start_cycle_message)).setVisibility(View.VISIBLE);
                }
                dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog inflates its own copy of the name layout. The typed name is limited by the
     * cycle_save_character_limit resource, then trimmed on save and passed to
     * reloadRulesetsThenSave after the dialog closes.
     */
    private void showSaveAsMyCycleDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View customView = inflater.inflate(R.layout.dialog_cycle_name_edit_text, null);

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        final MaterialEditText dialogText = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        dialogText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reloadRulesetsThenSave(dialogText.getText().toString().trim());
            }
        });
    }

    /**
     * Saves right away, so no name is left pending for the ruleset result handlers.
     */
    private void reloadRulesetsThenSave(String name) {
        mPendingCycleSaveName = null;
        saveAsMyCycle(name);
    }

    /**
     * Nests the cycle's command body into the create request, from the inside out. The body goes
     * into a list, then a creation cycle, then a creation with action "SetOnDisplay", then cycle
     * info, then a "custom" favorite with the given name and no id, then a favorites list. The
     * request adds the appliance's getSaid, the account id and the current location. It also asks
     * the store to load the account, and a null cycle gives null.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle cycle, String cycleName) {
        FavCreateRequest favCreateRequest = null;
        if (cycle != null) {
            List<FavoritesList> favList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favCycle = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> tempBodyList = new ArrayList<>();
            LinkedHashMap<String, Object> value = new LinkedHashMap<String, Object>();
            EntityCycleCreation creation = new EntityCycleCreation();
            creation.setActiion("SetOnDisplay");
            MyCreationCycle creationCycle = new MyCreationCycle();

            ApplianceCommandRequest request = new ApplianceCommandRequest();
            value = getCycleApplianceDataObject(cycle, cycle.getCycleName() + "", request).getBody();
            if (!tempBodyList.contains(value)) {
                tempBodyList.add(value);
            }


            creationCycle.setTempVariable(tempBodyList);
            creation.setCycle(creationCycle);
            CycleInfo cycleInfo = new CycleInfo(creation);
            FavoriteCycles favoriteCycles = new FavoriteCycles(null, cycleName, "custom", cycleInfo);
            favCycle.add(favoriteCycles);
            FavoritesList favoritesList = new FavoritesList(favCycle);
            favList.add(favoritesList);
            mMercuryStore.loadAccount(mAccountManager.getId());
            favCreateRequest = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favList);
        }
        return favCreateRequest;
    }

    /**
     * For a saved favorite: filled icon, saved text and no more clicks. Otherwise: plain icon,
     * save text and clicks allowed.
     */
    public void setfavFillIcon(boolean fillFavIcon) {
        if (fillFavIcon) {
            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_filled, 0, 0, 0);
            mButtonSaveAsFavorite.setText(R.string.saved_favorite_success_title);
            mButtonSaveAsFavorite.setClickable(false);
        } else {
            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav, 0, 0, 0);
            mButtonSaveAsFavorite.setText(R.string.save_favorite_title);
            mButtonSaveAsFavorite.setClickable(true);
        }
    }

    /**
     * Saves only for this appliance and only while a name is pending. The name is cleared either
     * way, so one result triggers at most one save.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {
        if (message.getApplianceId() == getAppliance().getId() && mPendingCycleSaveName != null) {
            saveAsMyCycle(mPendingCycleSaveName);
        }

        mPendingCycleSaveName = null;
    }

    /**
     * Converts the cycle through its combo command conversion, using this appliance and activity.
     * The returned request's body is what the send and create paths use.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleName, ApplianceCommandRequest request) {
        return cycle.toApplianceCommandRequestCombo(getAppliance(), request, getActivity());
    }

    /**
     * Shows the save error only if a save was waiting on the reload; the pending name is cleared
     * either way.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
    }

    /**
     * A null or empty name, which includes a blank name after the callers' trim, only shows a
     * snackbar. Outside create mode, a non-zero delay start default is reset to "0" before saving.
     * The name is then made unique against all favorites and a progress dialog opens. Create mode
     * sends a create request through saveFav; the other modes post SaveAsMyCycleMessage.
     */
    private void saveAsMyCycle(String cycleGroupName) {
        if (TextUtils.isEmpty(cycleGroupName)) {
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG),
                    getActivity());
            return;
        }
        if (isCreate == false && mCycleSelector.CombineBothCycle().getDelayStart() != null && !mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals("0")) {
            mCycleSelector.CombineBothCycle().getDelayStart().setDefault("0");
        }
        Cycle cycle = mCycleSelector.CombineBothCycle();
        cycleGroupName = bumpCycleNameIfNecessary(cycleGroupName, -1);

        SaveAsMyCycleMessage saveCycleMessage = new SaveAsMyCycleMessage(cycle, cycleGroupName);
        showProgressDialog(R.string.progress_saving_cycle);

        if (isCreate) {
            saveFav(saveCycleMessage.getCycle(), saveCycleMessage.getName());
        } else {
            EventBusHelper.postMessage(saveCycleMessage);
        }


    }

    /**
     * Sends the create request only when there is an appliance and a non-empty name; a null
     * request is skipped.
     */
    private void saveFav(Cycle cycle, String cycleGroupName) {
        if (TextUtils.isEmpty(cycleGroupName)) {
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG),
                    getActivity());
            return;
        }
        if (getAppliance() != null) {
            if (cycleGroupName != null) {
                FavCreateRequest favCreateRequest = getSelectedCycleWclouds(cycle, cycleGroupName);
                if (favCreateRequest != null) {
                    mMercuryStore.createFave(favCreateRequest);
                }
            }
        }
    }

    /**
     * Posts the combined cycle with a null second argument; the callers set
     * ComboCycleSelectionActivity.startCycleNow first.
     */
    private void sendCycleSelectionToAppliance() {
        Cycle cycle = mCycleSelector.CombineBothCycle();
        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycle, null));

    }

    /**
     * Compares the setting's name with the cycle_setting_name_cycle_name resource; only a freeform
     * row that matches gets the save-enabling TextWatcher.
     */
    private boolean isNameSetting(CycleSetting setting) {
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }


    /**
     * Booleans named by the dry_only resource get the extended-dry row, and other booleans get the
     * plain one. Numerics get the time row. Strings map by options type: 2 ordinal, 3 freeform, 7
     * extended dry, 8 delay start, and anything else, such as 1, categorical. Any other type is
     * categorical.
     */
    public int getSettingViewType(CycleSetting cycleSetting) {
        if (cycleSetting.getType().equals(BooleanSetting.class.getSimpleName())) {
            String settingName = cycleSetting.getName();
            if (settingName.equals(getString(R.string.dry_only))) {
                return VIEW_TYPE_EXTENDED_DRY;
            } else {
                return VIEW_TYPE_SETTING_BOOLEAN;
            }
        } else if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) cycleSetting;
            final int optionsType = stringSetting.getOptionsType();

            switch (optionsType) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;

                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;


                case 7:
                    return VIEW_TYPE_EXTENDED_DRY;
                case 8:
                    return VIEW_TYPE_SETTING_DELAY_START;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        }

        return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
    }


    /**
     * Builds one row for a setting by view type and wires taps to cycleSettingClicked for every
     * row except freeform rows, which handle their own input. It then gives the row a translator,
     * the model key and the setting. A setting with exactly one allowed value is disabled and
     * drawn at half alpha.
     */
    public View getView(final CycleSetting cycleSetting) {

        final int viewType = getSettingViewType(cycleSetting);

        final CycleSettingListItemView view;
        switch (viewType) {
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;

            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());

                break;


            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                FreeformComboStringSettingListItemView freeformView = new FreeformComboStringSettingListItemView(getActivity());

                view = freeformView;

                if (isNameSetting(cycleSetting)) {
                    freeformView.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The save menu item is enabled only while the name is non-empty.
                            if (mSaveMenuItem != null) {
                                mSaveMenuItem.setEnabled(!TextUtils.isEmpty(s.toString()));
                            }
                        }
                    });
                }

                break;

            case VIEW_TYPE_SETTING_BOOLEAN:
                view = new BooleanSettingListItemViewCombo(getActivity());
                break;

            case VIEW_TYPE_EXTENDED_DRY:
                final DryOnlyListItemViewForCombo dryOnlyView = new DryOnlyListItemViewForCombo(getActivity());
                view = dryOnlyView;
                // The extended-dry row reads its checkbox from the setting's selected value cast
                // to Boolean, and its listener rebuilds the list on each change.
                dryOnlyView.setCheckBoxExtendedDry((Boolean) cycleSetting.getSelected());
                dryOnlyView.setCheckBoxChangeListener(new OptionOnCheckChangeListener(cycleSetting.getName()));
                break;

            case VIEW_TYPE_SETTING_DELAY_START:
                DelayStartListItemViewCycle delayStartView = new DelayStartListItemViewCycle(getActivity());
                view = delayStartView;
                break;

            default:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
        }

        if (viewType != VIEW_TYPE_SETTING_FREEFORM_STRING) {  // FreeformString has its own onClick handling
            InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(cycleSetting, view);
                }
            });
            // The selected-value sub-view, when the row has one, calls the same handler as the
            // row.
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(cycleSetting, view);
                    }
                });
            }
        }

        view.setTranslator(new Translator(getAppliance()));
        cycleSetting.setDdmName(getAppliance().getDateModelKey());
        view.setSetting(cycleSetting);

        if ((cycleSetting != null) && (cycleSetting.getAllowedValues() != null)) {
            if (cycleSetting.getAllowedValues().size() == 1) {
                view.setEnabled(false);
                float alpha = 0.5f;
                view.setAlpha(alpha);
            }
        }
        return view;
    }

    /**
     * Full alpha and the list title color mark the button as active.
     */
    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_title_color));
    }


    /**
     * The save-as-favorite button uses the same three-way save as the menu item.
     */
    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        handleCycleSave();
    }

    /**
     * Send asks for confirmation first; nothing is posted unless a button in that dialog is used.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    /**
     * Writes a dry-only checkbox change into the fragment flag and the selector, then rebuilds the
     * list so dependent settings follow.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        String key;

        public OptionOnCheckChangeListener(String name) {
            key = name;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            isDryOnlyChecked = isChecked;
            mCycleSelector.setDryOnlyChecked(isDryOnlyChecked);
            CycleSelectionEditJanusDryerFragment.this.reloadSelectedCycle();

        }
    }

    /**
     * Opens a details screen for an option. The key matches either its raw option id or its
     * localized name, and High Temp and Power Dry keys also replace the title. An unmatched key
     * shows its own text with an empty description.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {

        String key;

        public InfoIconOnClickListener(String name) {
            key = name;
        }

        @Override
        public void onClick(View v) {
            String title = key;
            String description = "";
            if (key != null && (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || key.equalsIgnoreCase(getString(R.string.heat_dry)))) {
                description = getString(R.string.heat_dry_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionSaniRinse") || key.equalsIgnoreCase(getString(R.string.sani_rinse)))) {
                description = getString(R.string.sani_rinse_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone"))) {
                description = getString(R.string.target_clean_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash)))) {
                title = getString(R.string.hi_temp_wash);
                description = getString(R.string.high_temp_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry"))) {
                title = getString(R.string.extended_dry);
                description = getString(R.string.extended_dr_decs);
            }

            if (title == null) {
                title = "";
            }
            Intent detailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
            startActivity(detailsIntent);
        }
    }

    /**
     * Looks up "<name>.Label" with the name itself as the default, then applies the same Latin-1
     * to UTF-8 re-decode as the list labels. A null or empty name is returned as given.
     */
    private String getCMSLabel(String rulModelName) {
        if (!TextUtils.isEmpty(rulModelName)) {
            String rulModelLabelName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), rulModelName + ".Label", rulModelName);
            try {
                rulModelLabelName = new String(rulModelLabelName.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }

            return rulModelLabelName;
        }
        return rulModelName;
    }


    /*
     * Static bodies of this fragment's lambdas, called by the listener classes beside it
     * (CycleSettingValueFunction, CycleSettingChoiceCallback, CycleSaveFunction, CycleSaveIdPredicate,
     * CycleSaveNameFunction, DialogDismissClickListener, DialogButtonClickListener,
     * DialogCancelClickListener, FavoriteNameClickListener, CycleSettingSelectClickListener and
     * CycleSettingEditClickListener), in the order the handlers appear above: translateEnum the
     * enum translation, onDialogListChoice the options dialog choice, translatedCycleName,
     * isOtherCycleSave and rawCycleName the name check, onSendCancelClick and onSendClick the send
     * dialog, onCycleNameCancelClick and onCycleNameSaveClick the name dialog, cycleSettingClicked
     * and selectedViewClicked the row taps.
     */
    static String translateEnum(CycleSelectionEditJanusDryerFragment fragment, StringSetting setting, String value) {
        return fragment.translateEnum(setting, value);
    }

    /**
     * Only which is used, as the index of the picked value; the clicked view and its text are
     * ignored.
     */
    static boolean onDialogListChoice(CycleSelectionEditJanusDryerFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                          MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        return fragment.onDialogListChoice(setting, itemView, materialDialog, which);
    }

    static String translatedCycleName(CycleSelectionEditJanusDryerFragment fragment, CycleSave cyclesApplianceData) {
        return fragment.getTranslator().getTranslatedCycleName(cyclesApplianceData.getKey());
    }

    static boolean isOtherCycleSave(long skipId, CycleSave cycleSave) {
        return cycleSave.getId() != skipId;
    }

    static String rawCycleName(CycleSave myCycle) {
        return myCycle.getKey();
    }

    static void onSendCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Does the same as the send button inside showConfirmSendToApplianceDialog: closes the dialog,
     * clears startCycleNow and posts the cycle.
     */
    static void onSendClick(CycleSelectionEditJanusDryerFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        ComboCycleSelectionActivity.startCycleNow = false;
        fragment.sendCycleSelectionToAppliance();
    }

    static void onCycleNameCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Trims the typed name before saving, as the name dialog's own handler does.
     */
    static void onCycleNameSaveClick(CycleSelectionEditJanusDryerFragment fragment, MaterialDialog dialog, MaterialEditText dialogText, View view) {
        dialog.dismiss();
        fragment.reloadRulesetsThenSave(dialogText.getText().toString().trim());
    }

    static void cycleSettingClicked(CycleSelectionEditJanusDryerFragment fragment, CycleSetting cycleSetting, CycleSettingListItemView view, View v) {
        fragment.cycleSettingClicked(cycleSetting, view);
    }

    /**
     * Taps on a row's selected-value sub-view reach the same handler as taps on the row.
     */
    static void selectedViewClicked(CycleSelectionEditJanusDryerFragment fragment, CycleSetting cycleSetting, CycleSettingListItemView view, View v) {
        fragment.cycleSettingClicked(cycleSetting, view);
    }
}
