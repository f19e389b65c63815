/*
 * Builds an editable list of washer cycle settings and turns the user's choices into saved
 * favourites, favourite updates, deletions or a cycle sent to the appliance. onCreate reads the
 * arguments, loads any saved cycle into a CycleSelectorJanusWasher and prepares the filter
 * settings. onCreateView and onResume then build mSettingsList from the selector and draw one row
 * per setting. A tap on a row goes through cycleSettingClicked to a dialog, and the choice is
 * written into the selector before reloadSelectedCycle rebuilds the list and rows. Saving,
 * deleting and sending post event bus messages. For appliances that pass isJanusVmaxWasher, a
 * favourites list requested in onStart fills mCustomCycleRow and onApplianceSet, which
 * updateMyCycle and onDeleteClick then consult.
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
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimePeriodPickerCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemViewCombo;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringJanusRowSettingListItemView;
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

public class CycleSelectionEditJanusWasherFragment extends WhirlpoolFragment {

    /**
     * Fragment argument key for ID of appliance whose settings are being edited
     */
    public static final String ARG_APPLIANCE = "CycleSelectionJanusWasherFragment.Appliance";

    /**
     * Argument key for the serialized CycleSave being edited. When it holds null or is missing,
     * mCycleSave stays null and the fragment works as a fresh selection, with no name row, no How
     * To row and no delete button.
     */
    public static final String ARG_CYCLE_SAVE = "CycleSelectionJanusWasherFragment.CycleSave";

    /**
     * Argument key for the create flag. onCreate reads it only when the key is present, so the
     * first two factories leave isCreate false.
     */
    public static final String IS_CREATE = "CycleSelectionJanusWasherFragment.isCreate";
    /* View Types */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    /**
     * View type ids that getSettingViewType returns and getView switches on to pick a row class.
     */
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    /**
     * Its value, 4, is the same as the local freeformItem in getView, so rows of this type never
     * get the row click listeners.
     */
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;
    /**
     * A {@code List} of {@code CycleSetting} objects representing the settings
     * for this appliance's selected {@code Cycle}
     */
    protected List<CycleSetting> mSettingsList;
    /**
     * An {@code EditText} containing the given name of a {@code CycleSave}
     */
    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mFavoriteNameEditText;
    /**
     * Shown only when the host activity is a CycleSelectionActivity. enableSendButton sets whether
     * it is enabled, based on the appliance's online and machine state.
     */
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    /**
     * A {@code Button} used to create and save a {@code CycleSave} from a given
     * {@code Cycle}
     */
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    /**
     * A {@code Button} used to delete an existing {@code CycleSave}
     */
    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;
    /**
     * A container which contains the list of CycleSettings
     * for the given {@code Cycle}
     */
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    /**
     * Injected store that getAppliance queries on every call. It must be populated before onCreate
     * first calls getAppliance.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Null for a fresh selection. When set, it adds the name row, shows the edit menu, keeps the
     * delete button visible and makes handleCycleSave update the favourite instead of creating
     * one.
     */
    protected CycleSave mCycleSave;
    /**
     * Assigned only when onCreateOptionsMenu inflates the edit menu. The name row's text watcher
     * enables it only for non-empty text and checks it for null first.
     */
    protected MenuItem mSaveMenuItem;
    /**
     * Appliance id from the arguments, used by getAppliance on each lookup and by the info detail
     * intent.
     */
    protected int mApplianceId;
    /**
     * Holds the cycle being built. Every dialog choice writes into it, and createSettingsList
     * reads the settings back from CombineBothCycle, so the rows always reflect this object.
     */
    protected CycleSelectorJanusWasher mCycleSelector;
    List<Cycle> mCycles;
    /**
     * The same instance is put back at the top of the list on every rebuild. translateEnum and
     * onDialogListChoice recognise it with equals to route What To choices.
     */
    protected StringSetting mWhatToSetting;
    /**
     * Favourite name row, created in onCreate only when a CycleSave is passed. Options type 3
     * makes getSettingViewType give it the freeform text row.
     */
    protected StringSetting mSavedNameSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mDryingSetting;
    protected StringSetting mWhatToDryingSetting;
    protected StringSetting mHowToDryingSetting;
    protected StringSetting mUtilityCycleSetting;
    /**
     * Set to false when Drying is chosen as "Off" and to true for any other Drying value.
     */
    public boolean dryOnlyVisible = true;
    /**
     * Boolean setting named "Dry Only" with options type 7, created in initializeFilterSettings.
     */
    protected BooleanSetting mDryOnlySetting;
    /**
     * Static, so it is shared by every instance of this fragment. onCreate resets it to false so
     * an earlier screen's choice does not carry over. The dry-only checkbox listener sets it, and
     * a Drying choice of "Off" clears it.
     */
    public static boolean DryOnlyChecked;
    /*Constants to display Cycle Options Extra Rinse and Presoak*/
    private static final int SIXTY_INT = 60;
    /**
     * Presoak values are stored in seconds and divided by 60 before being matched against these
     * minute constants. For example, 1800 seconds gives 30, which matches THIRTY_MIN.
     */
    private static final int FIFTEEN_MIN = 15;
    private static final int THIRTY_MIN = 30;
    private static final int ONE_TWENTY_MIN = 120;
    private static final int FOUR_EIGHTY_MIN = 480;
    private static final int ZERO_INT = 0;

    /**
     * Raw names of the utility cycles that isUtilityCycle recognises. A saved favourite whose
     * how-to-dry value is one of these gets the utility What To list and no How To row.
     */
    public static final String DRAIN_AND_SPIN = "WashCycleDrainSpin";
    public static final String WASH_CYCLE_RINSE_AND_SPIN = "WashCycleRinseSpin";
    public static final String CLEAN_WASH = "WashCycleCleanWasher";

    /**
     * Matched with contains, so any setting name that includes this text gets the dry-only label.
     */
    public static final String DRY_ONLY = "Dry Only";

    /**
     * 24-hour format used to show drying times and to read the current hour for the delay picker.
     */
    public static final String HH_MM = "HH:mm";
    /**
     * Encoding pair used to re-read CMS text: the ISO-8859-1 bytes of a label are decoded again as
     * UTF-8. Plain ASCII text comes through unchanged.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    /**
     * Drying value that hides and clears the dry-only option in onDialogListChoice.
     */
    public static final String OFF = "Off";
    /**
     * Set to true in onCreate and again on every onResume. While true, createSettingsList clears
     * the delay start and drops the Delay Start row, and onCreateView hides the history layout.
     */
    public boolean isEditFavourite = false;
    /**
     * For tracking of requests for rulesets
     */
    private String mPendingCycleSaveName = null;

    /**
     * To Check favorite cycle equal to applied shadow
     */
    private String mCustomCycleRow = null;
    /**
     * Holds the current alert so that its positive callback can dismiss it.
     */
    private MaterialDialog mMaterialDialog = null;
    /**
     * True when the favourite marked as set on the appliance has the same name as this CycleSave's
     * key, ignoring case. updateMyCycle then also sends the cycle to the appliance and resets the
     * flag.
     */
    private boolean onApplianceSet = false;

    /**
     * Progress spinner to be displayed while waiting for the favorites list
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * For translating the raw text of the settings into something human
     * readable
     */
    private Translator mTranslator;
    /**
     * Create mode from the IS_CREATE argument. It shows the name input, hides delete and history,
     * keeps the Delay Start row out, and stops saveAsMyCycle from resetting the delay default.
     */
    private boolean isCreate;

    /**
     * Hidden for two data model keys, for create mode and for edit mode.
     */
    @InjectView(R.id.viewhistorylayout)
    protected RelativeLayout historyLayout;
    /**
     * Made visible only in create mode.
     */
    @InjectView(R.id.linear_edittext_cycleNme)
    protected LinearLayout createFavoriteLayout;
    @InjectView(R.id.textview_1)
    protected TextView favoriteTextView;

    /**
     * Creates a {@link CycleSelectionEditJanusWasherFragment} for editing a Janus washer
     * family {@link CycleSave}.
     */
    public static CycleSelectionEditJanusWasherFragment newInstance(int applianceId, CycleSave cycleSave, String stainMappingId, int productId, boolean stainGuideFlag) {
        // Arguments are stored in a Bundle rather than passed to a constructor, so the platform
        // can recreate the fragment with the same values.
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        // The CycleSave must be Serializable. onCreate casts it back from the same key.
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        args.putString("STAIN_MAPPING_ID", stainMappingId);
        args.putInt("PRODUCT_ID", productId);
        args.putBoolean("STAIN_GUIDE_FLAG", stainGuideFlag);
        CycleSelectionEditJanusWasherFragment fragment = new CycleSelectionEditJanusWasherFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores a null cycle save, so onCreate treats the screen as a fresh selection.
     */
    public static CycleSelectionEditJanusWasherFragment newInstance(int applianceId, String stainMappingId, int productId, boolean stainGuideFlag) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        // Putting null explicitly still makes getSerializable return null in onCreate.
        args.putSerializable(ARG_CYCLE_SAVE, null);
        args.putString("STAIN_MAPPING_ID", stainMappingId);
        args.putInt("PRODUCT_ID", productId);
        args.putBoolean("STAIN_GUIDE_FLAG", stainGuideFlag);
        CycleSelectionEditJanusWasherFragment fragment = new CycleSelectionEditJanusWasherFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * No cycle save key is written, so getSerializable returns null and only the create flag
     * steers the screen.
     */
    public static CycleSelectionEditJanusWasherFragment newInstance(int applianceId, boolean isCreate) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        // The flag is boxed to a Boolean through putSerializable. onCreate reads it with
        // getBoolean under the same key.
        args.putSerializable(IS_CREATE, isCreate);
        CycleSelectionEditJanusWasherFragment fragment = new CycleSelectionEditJanusWasherFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads the arguments, builds the cycle selector, restores a saved cycle if one is given,
     * shows the favourites spinner where it applies and prepares the filter settings. Views are
     * not touched here; they are built later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // getAppliance depends on this id, so it has to be read before the selector is built.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        // Null when the fragment was created without a saved cycle.
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);

        // The selector starts from the appliance and its combo capability. createSettingsList
        // later reads its CombineBothCycle result.
        mCycleSelector = new CycleSelectorJanusWasher(getAppliance(), getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<>(), 0);
        getCycleSelectAppliance().getComboCapability();


        // Static flag, so it is cleared for each new fragment before any dry-only row is drawn.
        DryOnlyChecked = false;
        isEditFavourite = true;
        // Loading the saved cycle into the selector makes the first settings list show the
        // favourite's stored values instead of defaults.
        if (mCycleSave != null) {
            Cycle combineCycle = mCycleSave.getCycle();
            mCycleSelector.loadComboCycle(getAppliance(), combineCycle);

            // The name row starts with the saved key as its value. Options type 3 turns it into an
            // editable text row.
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.favorite_name));
        }
        // containsKey keeps isCreate false when the factory that sets it was not used.
        if (getArguments().containsKey(IS_CREATE))
            this.isCreate = getArguments().getBoolean(IS_CREATE);
        // For VMAX washers, the spinner stays up until the favourite list arrives, and the user can cancel it.
        if ((mProgressDialog == null || !mProgressDialog.isShowing()) && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            // The spinner is dismissed by onEvent(GetFavSuccessMessage) or in onDestroy. Because
            // it is cancelable, the user can also close it if no list arrives.
            mProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
        // Has to run before onCreateView, because createSettingsList fills mWhatToSetting and may
        // add mHowToSetting, and both are created here.
        initializeFilterSettings();
    }

    /**
     * Inflates and injects the layout, picks the buttons for the host activity, builds the
     * settings list and applies the create and edit visibility rules. The rows themselves are
     * drawn by onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection, container, false);
        ButterKnife.inject(this, view);
        // Inside CycleSelectionActivity the user can send or save the cycle. In any other host
        // only deleting is offered.
        if (getActivity() instanceof CycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);

        }
        // Fills mSettingsList only. updateViews, run in onResume, turns it into rows.
        createSettingsList();
        enableSendButton();
        enableSaveAsFavoriteButton();
        // The two data model keys named here never show the history layout.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            historyLayout.setVisibility(View.GONE);

        }
        // Create mode takes priority. The name input is shown, and history and delete are hidden.
        if (isCreate) {
            createFavoriteLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.GONE);
        } else if (isEditFavourite) {
            // When not creating, the delete button stays visible only if there is a saved cycle to
            // delete.
            historyLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(mCycleSave != null ? View.VISIBLE : View.GONE);

        }
        return view;
    }

    /**
     * Rows are rebuilt from mSettingsList on every resume, so changes made while another screen
     * was on top are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViews();
        isEditFavourite = true;

    }

    /**
     * Returns true when the name equals one of the three utility cycle constants. A null name
     * gives false.
     */
    public static boolean isUtilityCycle(String cycleName) {
        return cycleName != null && TextUtils.equals(cycleName, DRAIN_AND_SPIN) || (TextUtils.equals(cycleName, CLEAN_WASH)) || TextUtils.equals(cycleName, WASH_CYCLE_RINSE_AND_SPIN);
    }

    /**
     * True only for the clean washer cycle name. Null gives false.
     */
    public static boolean isCleanWasherCycle(String cycleName) {
        return cycleName != null && TextUtils.equals(cycleName, CLEAN_WASH);
    }

    /**
     * Looked up from the store on every call, so each caller sees the store's current appliance
     * object.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Assumes the stored appliance implements CycleSelectAppliance; any other type throws a
     * ClassCastException here.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Clears the container and adds one row per entry in mSettingsList. Each setting is first
     * renamed to its CMS label. Its label name and displayed value are then set according to that
     * name. Because the name is replaced in place, the name checks below, and any later pass,
     * compare against the label and not the original name.
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        for (CycleSetting setting : mSettingsList) {
            // Looks up the CMS label for the setting and falls back to the setting's own name. A
            // found label's ISO-8859-1 bytes are then read again as UTF-8; the fallback name is not
            // re-read. If that conversion fails, the lookup result is used unchanged.
            String settingName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_" + setting.getName() + ".Label", setting.getName());
            String label;
            try {
                // A label equal to the raw name is kept as it is. Only a label found through the
                // lookup is re-read from ISO-8859-1 bytes as UTF-8.
                label = settingName.equals(setting.getName()) ? settingName : new String(settingName.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                label = settingName;
            }
            // Labels containing "EcoBoost" keep the lookup result without the re-read.
            if (label.contains("EcoBoost")) {
                setting.setName(settingName);
            } else {
                setting.setName(label);
            }

            // Two separate if-chains follow. A setting can match one branch in each, and "Dry
            // Only" names are handled in both with the same result.
            if (setting.getName().equalsIgnoreCase("How To Wash") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.HowTo" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().contains(DRY_ONLY)) {
                // The fallback key text is used when the CMS has no dry-only label. Either way the
                // text is re-read as UTF-8 before it becomes the row label.
                String dryOnlyTitle = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_Dryonly" + ".Label", "Generic_Dryonly");
                try {
                    dryOnlyTitle = new String(dryOnlyTitle.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                setting.setSetmLabelName(dryOnlyTitle);
            } else if (setting.getName().equalsIgnoreCase("What To Wash") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.WhatTo" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                // For a saved utility favourite, the What To row is relabelled "Cycle". Its value
                // is looked up under the plain CycleSelect enum, using the appliance's DDM enum
                // name when one exists and the raw value otherwise.
                if (mCycleSave != null && mCycleSave.getCycle().getmComboHowToDry() != null) {
                    if (isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry())) {
                        String howToDryLabel = "Cycle";
                        setting.setSetmLabelName(howToDryLabel);
                        // getEnumValueFromDDM maps the raw selection to the DDM enum name. When it
                        // returns null, the raw value is used in the key, and the raw value is the
                        // lookup fallback in both cases.
                        String ddmName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", (String) setting.getSelected());
                        if (ddmName != null) {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".EnumValues." + ddmName + ".Label", setting.getSelected().toString()));
                        } else {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                        }
                    }
                }
            } else if (setting.getName().equalsIgnoreCase("Drying")) {
                setting.setSetmLabelName(getCMSLabel("Generic_Drying"));
            } else if (setting.getName().equalsIgnoreCase("What To Dry") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            }

            // A name of "How to Dry" also matches here because the comparison ignores case.
            if (setting.getName().equalsIgnoreCase("How To Dry") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.HowTo" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().contains(DRY_ONLY)) {
                String dryOnlyTitle = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_Dryonly" + ".Label", "Generic_Dryonly");
                try {
                    dryOnlyTitle = new String(dryOnlyTitle.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                setting.setSetmLabelName(dryOnlyTitle);
            } else if (setting.getName().equalsIgnoreCase("Temperature") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetTemperature"));
                // Same lookup pattern as the other enum rows: DDM enum name when mapped, raw value
                // otherwise. For example, a raw value with no mapping looks up
                // "WashCavity_CycleSetTemperature.EnumValues.<raw>.Label" and shows the raw value
                // if the key is missing.
                String ddmName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetTemperature", (String) setting.getSelected());
                if (ddmName != null)
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature" + ".EnumValues." + ddmName + ".Label", setting.getSelected().toString()));
                else
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().equalsIgnoreCase("Soil Level") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSoilLevel"));
                String ddmName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", (String) setting.getSelected());
                if (ddmName != null)
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel" + ".EnumValues." + ddmName + ".Label", setting.getSelected().toString()));
                else
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().equalsIgnoreCase("Spin Speed") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
                String ddmName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", (String) setting.getSelected());
                if (ddmName != null)
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed" + ".EnumValues." + ddmName + ".Label", setting.getSelected().toString()));
                else
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().equalsIgnoreCase("Deep Fill") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetDeepFillEnable"));
                String ddmName = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetDeepFillEnable", (String) setting.getSelected());
                if (ddmName != null)
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetDeepFillEnable" + ".EnumValues." + ddmName + ".Label", setting.getSelected().toString()));
                else
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetDeepFillEnable" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().equalsIgnoreCase("Steam Clean") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("Cavity_CycleSetSteamEnable"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Cavity_CycleSetSteamEnable" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().contains("Extra Rinse")) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
                // The selected rinse count is shown with a plus sign when it is not zero. For
                // example, "2" becomes "+2", while "0" stays "0".
                String rinseValue = setting.getSelected().toString();
                if (!TextUtils.equals(rinseValue.toString(), "0")) {
                    rinseValue = "+" + rinseValue;
                }
                setting.setmTranslatedName(rinseValue);
            } else if (setting.getName().contains("Cavity_CycleSetSteamEnable")) {
                setting.setSetmLabelName(getCMSLabel("Cavity_CycleSetSteamEnable"));
                // Same plus-sign formatting as Extra Rinse, applied to the steam enable setting.
                String rinseValue = setting.getSelected().toString();
                if (!TextUtils.equals(rinseValue.toString(), "0")) {
                    rinseValue = "+" + rinseValue;
                }
                setting.setmTranslatedName(rinseValue);
            } else if (setting.getName().contains("Fabric Care")) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFabricSoftenerEnable"));
                // A string selection is shown as it is. A Boolean selection is shown as "1" for
                // true and "0" for false.
                if (setting.getSelected() instanceof String) {
                    String fabricValue = (String) setting.getSelected();

                    if (!fabricValue.equals("0")) {

                        fabricValue = String.valueOf(fabricValue);
                    }
                    setting.setmTranslatedName(fabricValue);
                } else if (setting.getSelected() instanceof Boolean) {
                    String fabricValue = "0";
                    if ((Boolean) setting.getSelected())
                        fabricValue = "1";
                    setting.setmTranslatedName(fabricValue);
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Level") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if (setting.getName().equalsIgnoreCase("Drying Time") && setting.getSelected() != null) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
                // The selection is a whole number of seconds, shown as HH:mm. For example, 5400
                // gives 1 hour and (5400 - 3600) / 60 = 30 minutes, which is shown as "01:30".
                int reps = Integer.parseInt((String) setting.getSelected());
                int hours = reps / 3600;
                int minutes = (reps - hours * 3600) / 60;
                Calendar date = Calendar.getInstance();
                date.set(Calendar.HOUR_OF_DAY, hours);
                date.set(Calendar.MINUTE, minutes);
                // Only the hour and minute fields of today's calendar are changed, so the
                // formatted result depends on those two fields alone.
                setting.setmTranslatedName(new SimpleDateFormat(HH_MM).format(date.getTime()));
            } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().contains("Wrinkle Shield")) {
                if (setting.getSelected() != null) {
                    // Rewrites the stored selection in place: "WrinkleShieldOn" becomes "1" and
                    // any other non-null value becomes "0".
                    if (setting.getSelected().equals("WrinkleShieldOn"))
                        setting.setSelected("1");
                    else
                        setting.setSelected("0");
                }
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            } else if (setting.getName().contains("Presoak")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable"));
                    // A value that cannot be parsed leaves cycleSetVal at 0, so the row shows the
                    // "Off" text.
                    int cycleSetVal = 0;
                    try {
                        cycleSetVal = Integer.parseInt(String.valueOf(setting.getSelected()));
                    } catch (NumberFormatException e) {
                        e.getMessage();
                    }
                    if (cycleSetVal == 0) {
                        setting.setmTranslatedName(WCloudUtils.convertStringToUTF8(getResources().getString(R.string.off)));
                    } else {
                        // Seconds become minutes. For example, 3600 gives 60 and shows the
                        // one-hour string. Minute counts outside the five listed constants leave
                        // the translated name as it was.
                        int cycleSetValMin = cycleSetVal / 60;
                        switch (cycleSetValMin) {
                            case FIFTEEN_MIN:
                                setting.setmTranslatedName(getResources().getString(R.string.fifteen_minutes));
                                break;
                            case THIRTY_MIN:
                                setting.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                                break;
                            case SIXTY_INT:
                                setting.setmTranslatedName(getResources().getString(R.string.one_hour));
                                break;
                            case ONE_TWENTY_MIN:
                                setting.setmTranslatedName(getResources().getString(R.string.two_hour));
                                break;
                            case FOUR_EIGHTY_MIN:
                                setting.setmTranslatedName(getResources().getString(R.string.eight_hours));
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
            // Rows are added in list order, so the order built by createSettingsList is the order
            // on screen.
            mListContainer.addView(getView(setting));

        }
    }


    /**
     * Initialize the list of filters to be used
     */
    private void initializeFilterSettings() {
        // Options type 1 matches no case in getSettingViewType, so these filter rows use the
        // default categorical row and open a list dialog when tapped.
        mWhatToSetting = new StringSetting();
        mWhatToSetting.setName("What To Wash");
        mWhatToSetting.setOptionsType(1);
        mHowToSetting = new StringSetting();
        mHowToSetting.setName("How To Wash");
        mHowToSetting.setOptionsType(1);
        //JanusDryer
        mDryingSetting = new StringSetting();
        mDryingSetting.setName("Drying");
        mDryingSetting.setOptionsType(1);

        mWhatToDryingSetting = new StringSetting();
        mWhatToDryingSetting.setName("What To Dry");
        mWhatToDryingSetting.setOptionsType(1);
        mHowToDryingSetting = new StringSetting();
        mHowToDryingSetting.setName("How to Dry");
        mHowToDryingSetting.setOptionsType(1);
        // getSettingViewType picks the row for a Boolean setting by comparing its name with the
        // dry_only string, not by this options type.
        mDryOnlySetting = new BooleanSetting();
        mDryOnlySetting.setName("Dry Only");
        mDryOnlySetting.setOptionsType(7);

    }

    /**
     * For utility cycles, the What To choices are replaced by the appliance's utility cycle list.
     * Without a saved cycle, the What To choices are left as they are.
     */
    private StringSetting currentWhatToSetting() {
        // Choices come from the selector. For a saved utility favourite, the returned list is
        // cleared and refilled with the appliance's utility cycles.
        List<String> comboWhatToStringSettings = mCycleSelector.getComboWhatToOptions();
        if (mCycleSave != null && isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry())) {
            comboWhatToStringSettings.clear();
            comboWhatToStringSettings.addAll(getUtilCycle());
        }
        mWhatToSetting.setAllowedValues(comboWhatToStringSettings);
        // The selection is read back from the selector each time, so the row shows the selector's
        // state after every rebuild.
        mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        return mWhatToSetting;
    }

    /**
     * Allowed values and the current selection both come from the selector, so after
     * reloadHowToSetting the row shows the newly chosen first option.
     */
    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        return mHowToSetting;
    }

    /**
     * Reads the utility cycle names from the combo capability's JSON array. Each element must be a
     * JSON string.
     */
    private List<String> getUtilCycle() {
        List<String> utilList = new ArrayList<String>();
        JsonArray utilArray = getCycleSelectAppliance().getComboCapability().getUtilityCycleSelection().getAsJsonArray();
        for (int i = 0; i < utilArray.size(); i++) {
            utilList.add(utilArray.get(i).getAsString());
            // After each add, the list is rebuilt through an ImmutableSet, which drops duplicates
            // and keeps first-seen order. For example, [A, B, A] ends as [A, B].
            utilList = Lists.newArrayList(ImmutableSet.copyOf(utilList));
        }
        return utilList;
    }

    /**
     * Null when there is no saved cycle. createSettingsList adds it only when mCycleSave is set.
     */
    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }


    /**
     * Called after What To changes. It resets How To to the first allowed option and passes that
     * option to the selector, so the rebuild that follows uses it.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        // With no allowed options, the previous How To selection is left in place.
        if (mHowToSetting.getAllowedValues().size() > 0) {
            mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
            mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
        }
    }

    /**
     * Rebuilds mSettingsList from the selector. The cycle's own settings come first, with Delay
     * Start removed while editing or creating. Then What To goes to the front, How To is added for
     * saved non-utility favourites, and the name row is placed first. For example, a saved
     * non-utility favourite with [Temperature, Delay Start] ends as [name, What To, How To,
     * Temperature].
     */
    private void createSettingsList() {
        if (mCycleSelector.CombineBothCycle() != null) {
            if(isEditFavourite) {
                // The combined cycle's delay start is cleared before its settings are read.
                mCycleSelector.CombineBothCycle().setDelayStart(null);
            }

            // Lists.newArrayList gives a mutable copy, which the index inserts and the removal
            // below need.
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getJanusWasherSettings(getActivity(), getAppliance()));
            if(isEditFavourite || isCreate) {
                for (int i = 0; i < mSettingsList.size(); i++) {
                    // Only the first "Delay Start" entry is removed. Stopping right away also
                    // avoids walking indices shifted by the removal.
                    if (mSettingsList.get(i).getName().equalsIgnoreCase("Delay Start")) {
                        mSettingsList.remove(i);
                        break;
                    }
                }
            }

        } else {

            // Without a combined cycle the list starts empty but still gets the What To row, and
            // the name row when there is a saved cycle.
            mSettingsList = Lists.newArrayList();
        }
        // currentWhatToSetting reads mCycleSave only when a saved cycle is present.
        mSettingsList.add(0, currentWhatToSetting());
        // Fresh selections never get a How To row here. Saved utility favourites don't either,
        // because their What To list already holds the utility cycles.
        if (mCycleSave != null && mCycleSave.getCycle().getmComboHowToDry() != null) {
            if (!isUtilityCycle(mCycleSave.getCycle().getmComboHowToDry()))
                mSettingsList.add(1, currentHowToSetting());
        }


        if (mCycleSave != null) {
            // Inserted last, at index 0, so the name row ends up above What To and How To.
            mSettingsList.add(0, currentNameSetting());
        }


    }


    /**
     * Every choice that changes the selector ends here, so the list is rebuilt from the selector
     * before the rows are redrawn.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }

    /**
     * Dispatches by the setting's type name. Numeric settings open the minute picker and string
     * settings are split by options type. Boolean rows do nothing here; dry-only changes arrive
     * through OptionOnCheckChangeListener.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView view) {
        // Check the type of this setting and prompt user for a new value
        // accordingly (e.g. list of options, inc/dec a numeric value, etc).
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, view);
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) setting;

            // Type 2 advances to the next value without a dialog, 8 opens the delay picker and 9
            // does nothing because that row uses a checkbox. Any other type opens the options
            // list.
            switch (stringSetting.getOptionsType()) {
                case 2:
                    chooseNextValue(stringSetting, view);
                    break;
                case 8:
                    showDelayStartTimePicker();
                    break;
                case 9:
                    //do nothing
                    break;
                default:
                    displayDialogList(stringSetting, view);
                    break;
            }

        }
    }

    /**
     * The delay picker range runs from the current hour to eight hours later, in 15-minute steps.
     * The hour comes from a 24-hour clock and the minutes are dropped. For example, at 14:35 it
     * reads "14", so the range is 840 to 1320 minutes.
     */
    private void showDelayStartTimePicker() {

        // The picker's range is set below from the current hour, not from the setting.
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        // When Appliance.MAXIMUM_DELAY_START_SECONDS is not positive, getOvenTimerData is called
        // on the appliance before the picker is configured.
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
            getAppliance().getOvenTimerData();
        }
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(HH_MM);
        String formattedDate = df.format(date);
        // Takes the hour part of the "HH:mm" text. For example, "09:05" gives "09", and 9 × 60 =
        // 540 becomes the minimum.
        String cHour = formattedDate.substring(0, formattedDate.indexOf(":"));
        int chMin = Integer.parseInt(cHour) * 60;
        periodPicker.setMaxMinutes(chMin + 480);
        periodPicker.setMinMinutes(chMin);
        periodPicker.setMinutesInterval(FIFTEEN_MIN);
        // Appliances that pass any of the listed model checks get the string resource title. All
        // others get the CMS delay label.
        String dialogBoxTitle = getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) ? getResources().getString(R.string.set_delay_start_title_new) : getCMSLabel("Cavity_TimeSetDelayTime");
        new WHPMaterialDialogBuilder(getActivity())
                .title(dialogBoxTitle)
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // The picked minutes go to the selector, and then the list is rebuilt.
                        // autoDismiss is off, so the dialog closes only through this explicit
                        // dismiss.
                        mCycleSelector.setDelayPicker(periodPicker.getSelectedMinutes());
                        reloadSelectedCycle();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset only clears the picker. The dialog stays open and the selector is
                        // not changed until Done is pressed.
                        periodPicker.clear();
                    }


                }).show();
    }


    /**
     * Called when the user clicks a {@code CycleSetting} whose value should be
     * advanced to the next value in a cyclical order. (i.e. The last option should wrap
     * around to the first option.)
     *
     * @param setting The {@code StringSetting} to modify
     * @param view    The {@code CycleSettingListItemView} associated with the given
     *                setting
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView view) {

        if (setting.getAllowedValues().isEmpty()) {
            /* No good values to advance to; just bail */
            return;
        }

        int currentIdx = setting.getSelectedIndex();
        // Wraps past the end. For example, with three allowed values and index 2 selected, (2 + 1)
        // % 3 = 0 picks the first value.
        int nextIdx = (currentIdx + 1) % setting.getAllowedValues().size();
        String selected = setting.getAllowedValues().get(nextIdx);
        setting.setSelected(selected);
        // Only the setting and its row change here; mCycleSelector is not updated and no rebuild
        // runs.
        view.setSetting(setting);

    }

    /**
     * @param setting The {@code NumericSetting} to display
     * @param view    The {@code CycleSettingListItemView} associated with the given
     *                setting
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        // The picker's bounds, current value and default all come from the NumericSetting, and it
        // moves in one-minute steps.
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        periodPicker.setMaxMinutes(setting.getMaxValue());
        periodPicker.setMinMinutes(setting.getMinValue());
        periodPicker.setCurrentMinutes(setting.getSelected().intValue());
        periodPicker.setMinutesInterval(1);

        new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Clamps the result to the setting's minimum. For example, with a minimum
                        // of 10, a picked 5 is stored as 10.
                        int newVal = Math.max(periodPicker.getSelectedMinutes(), setting.getMinValue().intValue());
                        setting.setSelected(Integer.valueOf(newVal));
                        view.setSetting(setting);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset moves the picker back to the setting's default without storing
                        // anything. Done still has to be pressed.
                        periodPicker.setCurrentMinutes(setting.getDefault());
                    }


                }).neutralText(R.string.reset).show();

    }

    /**
     * Builds the CMS key for the What To, How To and What To Dry settings, matched by equals, and
     * returns the looked-up label with the raw value as fallback. Any other setting gets the raw
     * value back unchanged.
     */
    private String translateEnum(StringSetting setting, String rawEnumLabel) {

        String collection = null;

        // For example, a What To raw value "X" is looked up as
        // "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues.X.Label".
        if (setting.equals(mWhatToSetting)) {

            collection = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + rawEnumLabel + ".Label";

        } else if (setting.equals(mHowToSetting)) {

            collection = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + rawEnumLabel + ".Label";
        } else if (setting.equals(mWhatToDryingSetting)) {

            collection = "DryCavity_CycleSetCycleSelect.EnumValues." + rawEnumLabel + ".Label";
        }

        // A null collection means the setting is not one of the three, so no lookup is made.
        if (collection != null)
            return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), collection, rawEnumLabel);
        else
            return rawEnumLabel;
    }


    /**
     * Shows the allowed values as a single-choice list. Each value is translated, looked up again
     * under the setting's question category, re-read as UTF-8 and then formatted for drying time,
     * extra rinse or presoak. The chosen position indexes getAllowedValues directly, so every
     * formatting pass has to give exactly one label per allowed value.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {

        // The first translation pass only changes values for the three filter settings. Every
        // other value passes through as it is.
        List<String> translatedOptions = FluentIterable.from(setting.getAllowedValues())
                .transform(new Function<String, String>() {
                    public String apply(String input) {
                        return translateEnum(setting, input);
                    }
                }).toList();

        List<String> labelStr = new ArrayList<>();
        String settingTitle = "";
        // Category used for setting names that none of the branches below match.
        String questionCategory = "WashCavity_CycleSetCycleSelect";

        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo");
            questionCategory = "WashCavity_CycleSetCycleSelect";

        } else if (setting.getName().equalsIgnoreCase("What To Wash")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo");
            questionCategory = "WashCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetTemperature");
            questionCategory = "WashCavity_CycleSetTemperature";
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable");
            questionCategory = "WashCavity_CycleSetPresoakNotTimedEnable";

        } else if (setting.getName().equalsIgnoreCase("Drying")) {
            // For Drying and What To Dry, the category is the CMS label text itself rather than
            // the key, so the option lookups below use that text as the key prefix.
            settingTitle = getCMSLabel("Generic_Drying");
            questionCategory = getCMSLabel("DryCavity_CycleStatusDrying");
        } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
            settingTitle = getCMSLabel("DryCavity_CycleSetCycleSelect.WhatTo");
            questionCategory = getCMSLabel("DryCavity_CycleSetCycleSelect");

        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetSoilLevel");
            questionCategory = "WashCavity_CycleSetSoilLevel";
        } else if (setting.getName().equalsIgnoreCase("Deep Fill")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetDeepFillEnable");
            questionCategory = "WashCavity_CycleSetDeepFillEnable";
        } else if (setting.getName().equalsIgnoreCase("Fabric Care")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetFabricSoftenerEnable");
            questionCategory = "WashCavity_CycleSetFabricSoftenerEnable";
        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetSpinSpeed");
            questionCategory = "WashCavity_CycleSetSpinSpeed";
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            settingTitle = getCMSLabel("DryCavity_CycleSetDryness");
            questionCategory = "DryCavity_CycleSetDryness";
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            settingTitle = getCMSLabel("DryCavity_CycleSetManualDryTime");
            questionCategory = "DryCavity_CycleSetManualDryTime";
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            settingTitle = getCMSLabel("DryCavity_CycleSetWrinkleShield");
            questionCategory = "DryCavity_CycleSetWrinkleShield";
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            settingTitle = getCMSLabel("WashCavity_CycleSetExtraRinseSelect");
            questionCategory = "WashCavity_CycleSetExtraRinseSelect";
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {

            // For Delay Start the title text becomes the category, and settingTitle stays empty.
            String dialogBoxTitle = getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ? getResources().getString(R.string.set_delay_start_title_new) : getCMSLabel("Cavity_TimeSetDelayTime");
            questionCategory = dialogBoxTitle;
        }

        for (int i = 0; i < translatedOptions.size(); i++) {

            // Second lookup: "<category>.EnumValues.<option>.Label". When the key is missing, the
            // option from the first pass is used.
            String value = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), questionCategory + ".EnumValues." + translatedOptions.get(i) + ".Label", translatedOptions.get(i));
            try {
                // Same ISO-8859-1 to UTF-8 re-read as the row labels. A failed conversion keeps
                // the looked-up text.
                value = new String(value.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            labelStr.add(value);
        }
        String[] desiredArr;

        // Drying time options are seconds shown as HH:mm. For example, "2700" gives 0 hours and 45
        // minutes, shown as "00:45".
        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            String[] options = labelStr.toArray(new String[labelStr.size()]);
            List<String> desiredTextList = new ArrayList<String>();
            for (int i = 0; i < options.length; i++) {
                String tempStr = options[i];
                // Assumes each label is a whole number of seconds after both lookups.
                int reps = Integer.parseInt(tempStr);
                int hours = reps / 3600;
                int minutes = (reps - hours * 3600) / 60;
                Calendar date = Calendar.getInstance();
                date.set(Calendar.HOUR_OF_DAY, hours);
                date.set(Calendar.MINUTE, minutes);
                tempStr = new SimpleDateFormat(HH_MM).format(date.getTime());
                desiredTextList.add(tempStr);
            }
            desiredArr = desiredTextList.toArray(new String[desiredTextList.size()]);
        } else
            desiredArr = labelStr.toArray(new String[labelStr.size()]);
        // This replaces desiredArr, starting again from the raw labels. Non-zero counts get a plus
        // sign, so "1" becomes "+1".
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            String[] options = labelStr.toArray(new String[labelStr.size()]);
            List<String> desiredTextList = new ArrayList<String>();
            for (int i = 0; i < options.length; i++) {
                String tempStr = options[i];
                if (!tempStr.equalsIgnoreCase("0")) {

                    tempStr = "+" + String.valueOf(tempStr);
                }
                desiredTextList.add(tempStr);
            }
            desiredArr = desiredTextList.toArray(new String[desiredTextList.size()]);
        }
        // Presoak options in seconds become the off, 15 minute, 30 minute, 1 hour, 2 hour or 8
        // hour strings. For example, "0" becomes the off text and "7200" becomes two_hour.
        if (setting.getName().equalsIgnoreCase("Presoak")) {
            String[] options = labelStr.toArray(new String[labelStr.size()]);
            List<String> desiredTextList = new ArrayList<String>();
            for (int i = 0; i < options.length; i++) {
                String tempStr = options[i];
                int cycleSetVal = Integer.parseInt(tempStr);
                if (cycleSetVal == 0) {
                    desiredTextList.add(getResources().getString(R.string.off));
                } else {

                    // Minutes are compared against the same constants that updateViews uses for
                    // the row value.
                    int cycleSetValMin = cycleSetVal / 60;
                    switch (cycleSetValMin) {
                        case FIFTEEN_MIN:
                            desiredTextList.add(getResources().getString(R.string.fifteen_minutes));
                            break;
                        case THIRTY_MIN:
                            desiredTextList.add(getResources().getString(R.string.thirty_minutes));
                            break;
                        case SIXTY_INT:
                            desiredTextList.add(getResources().getString(R.string.one_hour));
                            break;
                        case ONE_TWENTY_MIN:
                            desiredTextList.add(getResources().getString(R.string.two_hour));
                            break;
                        case FOUR_EIGHTY_MIN:
                            desiredTextList.add(getResources().getString(R.string.eight_hours));
                            break;
                    }
                }
                // Reassigned on each pass, so after the loop desiredArr holds the whole presoak
                // list.
                desiredArr = desiredTextList.toArray(new String[desiredTextList.size()]);
            }
        }
        // The dialog title is translated through the row's Translator using the CMS title chosen
        // above.
        new WHPMaterialDialogBuilder(getActivity())

                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", settingTitle))
                .items(desiredArr)
                .itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        return onDialogListChoice(setting, view, dialog, which);
                    }
                })
                .show();

    }

    /**
     * Stores the allowed value at the chosen position, routes it by setting to the selector,
     * rebuilds where needed, refreshes the tapped row and closes the dialog. Returns true for
     * every choice.
     */
    private boolean onDialogListChoice(final StringSetting setting, final CycleSettingListItemView view, MaterialDialog dialog, int which) {


                        // Uses the position in getAllowedValues, which is why the dialog labels
                        // have to stay in the same order.
                        setting.setSelected(setting.getAllowedValues().get(which));
                        if (setting.equals(mWhatToSetting)) {
                            mCycleSelector.setSelectedWhatTo(setting.getSelected());

                            // A utility cycle chosen as What To is also set as the combo how-to,
                            // so the selector gets the utility name for both.
                            if (isUtilityCycle(setting.getSelected())) {
                                mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                            }
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "WhatToWash", "What to wash Cycle");

                            // Has to run before reloadSelectedCycle, so the rebuilt list reads the
                            // new first How To option from the selector.
                            reloadHowToSetting();
                            reloadSelectedCycle();
                        } else if (setting.equals(mHowToSetting)) {
                            mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "HowToWash", "How to wash Cycle");
                            reloadSelectedCycle();
                        } else if (setting.equals(mDryingSetting)) {
                            mCycleSelector.setSelectedDrying(setting.getSelected());
                            // "Off" hides the dry-only option and clears the shared flag before
                            // the rebuild.
                            if (setting.getSelected().equals(OFF)) {
                                dryOnlyVisible = false;
                                DryOnlyChecked = false;
                                reloadSelectedCycle();

                            } else {
                                dryOnlyVisible = true;
                                reloadSelectedCycle();

                            }

                        } else if (setting.equals(mWhatToDryingSetting)) {
                            // These branches only rebuild. The chosen value has already been
                            // stored on the setting above, and the selector is not called for
                            // them.
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                            mCycleSelector.setSelectedDryness(setting.getSelected());
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                            mCycleSelector.setSelectedDryingTime(setting.getSelected());
                            reloadSelectedCycle();
                        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                            // The delay text is passed to the selector as it is, the same path the
                            // delay picker's Done button uses.
                            String delayStart = setting.getSelected();
                            mCycleSelector.setDelayPicker(delayStart);
                            reloadSelectedCycle();
                        } else if (mUtilityCycleSetting != null && setting.equals(mUtilityCycleSetting)) {
                            mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "UtilityCycles", "Utility Cycle");
                            reloadSelectedCycle();
                        }

                        // Runs for every setting, including the ones that matched no branch, so
                        // the tapped row shows the new value.
                        view.setSetting(setting);

                        dialog.dismiss();
                        // Returning true lets the list dialog accept the choice.
                        return true;
    }

    /**
     * The edit menu is shown only outside ComboCycleSelectionActivity, and only when editing a
     * saved cycle or creating one. Its delete item is hidden, which leaves the delete button as
     * the only way to delete.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inside ComboCycleSelectionActivity no menu is added and mSaveMenuItem stays null.
        if (!(getActivity() instanceof ComboCycleSelectionActivity)) {
            if (mCycleSave != null || isCreate) {
                inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
                mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
                // Hide the delete menu option
                MenuItem deleteItem = menu.findItem(R.id.fragment_cycle_selection_delete);
                // Deletion goes through the delete button and its confirmation dialog instead.
                deleteItem.setVisible(false);
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here. Every other item goes to the default handling.
        if (item != null && item.getItemId() == R.id.fragment_cycle_selection_save) {
            handleCycleSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For appliances that pass isJanusVmaxWasher, deleting the favourite whose name matches
     * mCustomCycleRow, ignoring case, only shows an alert. Every other case asks for confirmation
     * first.
     */
    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {

        // Each part has to be non-null for the name comparison. If any is missing, the plain
        // confirmation is shown.
        if (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) && mCustomCycleRow != null && mSavedNameSetting != null && mSavedNameSetting.getSelected() != null) {
            if (mCustomCycleRow.equalsIgnoreCase(mSavedNameSetting.getSelected()))
                showCustomCycleDeleteAlertInApp();
            else
                showConfirmDeleteDialog();
        } else {
            showConfirmDeleteDialog();
        }
    }

    /**
     * Only informs the user; nothing is deleted. An exception while building the dialog is caught
     * and the call returns.
     */
    private void showCustomCycleDeleteAlertInApp() {
        try {

            mMaterialDialog = new WHPMaterialDialogBuilder(getActivity()).title(R.string.alert).content(R.string.delete_custom_favorite).cancelable(false).positiveText(R.string.ok).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    mMaterialDialog.dismiss();
                }
            }).show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Disabled and drawn at half opacity.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }


    /**
     * Enables sending only for an online appliance whose machine state is null or outside the
     * listed running, pausing and delay states. An offline or null appliance disables it.
     */
    private void enableSendButton() {
        if (getAppliance() != null && getAppliance().isOnline()) {
            if (getAppliance().getMachineState() == null) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            } else if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle") || getAppliance().getMachineState().equals("MachineStateSmartGridPause") || getAppliance().getMachineState().equals("MachineStateSmartDelay") || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode") || getAppliance().getMachineState().equals("MachineStatePause")) {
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
     * Called when menu save item is clicked, or surrogate action widget is clicked
     * e.g. button
     */
    private void handleCycleSave() {
        // An existing favourite is updated in place. Otherwise the user is asked for a name and a
        // new favourite is saved.
        if (mCycleSave != null) {
            updateMyCycle();
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * Offers cancel or save. Saving closes this dialog and opens the name dialog.
     */
    protected void showMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_select_save_my_cycle, true).show();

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
     * Posts an update for the current favourite under a unique name. For appliances that pass
     * isJanusVmaxWasher, it also sends the cycle when the favourite is the one set on the
     * appliance. If that favourite is affected while the appliance is offline or busy, it shows an
     * alert and posts nothing.
     */
    private void updateMyCycle() {
        String cycleName = mSavedNameSetting.getSelected();

        // Excludes this favourite's own id, so keeping the same name does not bump it. For
        // example, renaming to "Towels" while another favourite uses "Towels" gives "Towels1".
        cycleName = bumpCycleNameIfNecessary(cycleName, mCycleSave.getId());

        Cycle cycle = mCycleSelector.CombineBothCycle();

        if (cycle != null && mCycleSave != null) {
            // Carries the saved favourite id over so the update targets the same record.
            cycle.setFavCycleId(mCycleSave.getFavCycleId());
            UpdateMyCycleMessage message = new UpdateMyCycleMessage(cycle, cycleName, 0L, mCycleSave.getSelectedCycleType());
            // Every other appliance just posts the update.
            if (getAppliance() != null && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                // Sending is allowed only when the appliance is online and in the standby or
                // setting state.
                if (getAppliance().isOnline() && (getAppliance().getMachineState().equals("MachineStateStandby") || getAppliance().getMachineState().equals("MachineStateSetting"))) {
                    // The favourite shown on the appliance is being saved under the same name, so
                    // the update is posted and the cycle is also sent to the appliance.
                    if (mCustomCycleRow != null && cycleName != null && TextUtils.equals(mCustomCycleRow, cycleName)) {
                        EventBusHelper.postMessage(message);
                        ComboCycleSelectionActivity.editCustomFavorite = true;
                        sendCycleSelectionToAppliance(mCycleSave, cycleName);
                    } else if (mCustomCycleRow != null && cycleName != null && onApplianceSet == true) {
                        EventBusHelper.postMessage(message);
                        ComboCycleSelectionActivity.editCustomFavorite = true;
                        sendCycleSelectionToAppliance(mCycleSave, cycleName);
                        onApplianceSet = false;
                    } else {
                        EventBusHelper.postMessage(message);
                    }
                } else {
                    // Offline or busy: changes to the favourite set on the appliance are refused
                    // with an alert, and other favourites are still updated. TextUtils.equals
                    // treats a null mCustomCycleRow as not equal.
                    if (TextUtils.equals(mCustomCycleRow, cycleName) || onApplianceSet == true) {
                        try {

                            mMaterialDialog = new WHPMaterialDialogBuilder(getActivity()).title(R.string.alert).content(R.string.offline_status_favourite).cancelable(false).positiveText(R.string.ok).callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    mMaterialDialog.dismiss();
                                }
                            }).show();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        EventBusHelper.postMessage(message);
                    }
                }
            } else {
                EventBusHelper.postMessage(message);
            }

        }
    }

    /**
     * Builds the command body from the combined cycle, orders it with putAttributeInSequence,
     * wraps it with the favourite id and name, and sends it through the store using the
     * appliance's SAID.
     */
    private void sendCycleSelectionToAppliance(CycleSave cycleSave, String cycleName) {
        ApplianceCommandRequest applianceCommandRequest = getCycleApplianceDataObject(mCycleSelector.CombineBothCycle(), mCycleSelector.CombineBothCycle().getmCycleName() + "", new ApplianceCommandRequest());
        // An empty list comes back for data model keys other than the one checked in
        // putAttributeInSequence.
        ArrayList<LinkedHashMap<String, Object>> dataObjectList = putAttributeInSequence(cycleName, applianceCommandRequest.getBody());
        SendFavRequestEntityCycleInfoJanus sendCycleInfo = new SendFavRequestEntityCycleInfoJanus(cycleSave.getFavCycleId(), cycleName, dataObjectList);
        FavoriteSendRequestJanus favoriteSendRequest = new FavoriteSendRequestJanus(sendCycleInfo);
        mMercuryStore.sendFavoriteVmax(favoriteSendRequest, getAppliance().getSaid());
    }

    /**
     * Builds the favourite body as an ordered map. For the one data model key it checks, the order
     * is the download flag, the cycle select, steam off, the remaining command entries, the name,
     * the specialty id and finally the operation. Any other key gives an empty list. The caller's
     * map loses its cycle select and freshening entries.
     */
    private ArrayList<LinkedHashMap<String, Object>> putAttributeInSequence(String name, LinkedHashMap<String, Object> value) {
        ArrayList<LinkedHashMap<String, Object>> bodyList = new ArrayList<>();
        LinkedHashMap<String, Object> storeValue = new LinkedHashMap<>();
        // Every key added below is inside this check, so other appliances get nothing.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            storeValue.put("Cavity_CycleSetDownloadAndGo", "1");
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                if (value.containsKey("WashCavity_CycleSetCycleSelect")) {
                    storeValue.put("WashCavity_CycleSetCycleSelect", value.get("WashCavity_CycleSetCycleSelect"));
                    // Removed from the source map so that putAll below does not add it again; it
                    // keeps its early slot.
                    value.remove("WashCavity_CycleSetCycleSelect");
                }
                storeValue.put("Cavity_CycleSetSteamEnable", "0");
                if (value.containsKey("WashCavity_CycleSetFresheningSelect")) {
                    value.remove("WashCavity_CycleSetFresheningSelect");
                }
            } else {
                storeValue.put("Cavity_CycleSetSpecialtyCycleId", "0");
            }
            // A key that is already present keeps its earlier position, because a LinkedHashMap
            // does not reorder on re-insert. Only new keys go to the end.
            storeValue.putAll(value);
            storeValue.put("Cavity_CycleSetCycleName", name);
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                storeValue.put("Cavity_CycleSetSpecialtyCycleId", "0");
            }
            // Removing the key first is what moves the operation to the end. A plain put would
            // leave it at its old position in the map.
            if (storeValue.containsKey("Cavity_OpSetOperations"))
                storeValue.remove("Cavity_OpSetOperations");
            // The operation value is the shadow's enum key for "OperationsSave".
            storeValue.put("Cavity_OpSetOperations", getOpOperation());
            bodyList.add(storeValue);
        }

        // Holds one map for the matching data model key and none otherwise.
        return bodyList;
    }

    /**
     * Reads from the appliance shadow the enum key that stands for "OperationsSave".
     */
    private int getOpOperation() {
        return getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSave");
    }

    /**
     * Ensures the given name isn't already in use; returns the new name, bumping it
     * if necessary
     *
     * @param name      The original but potentially duplicate name
     * @param excludeId The record ID to exclude, or -1 to not exclude anything.
     * @return The given name, incremented as needed to ensure it's unique with respect to
     * all other cycle names
     */
    private String bumpCycleNameIfNecessary(String name, final long excludeId) {
        // Compares the name with the translated specialty cycle names and the raw keys of every
        // other favourite. On a clash it appends the smallest number from 1 up that no favourite
        // uses. For example, "Quick" with favourites "Quick" and "Quick1" becomes "Quick2". If
        // building the sets throws, the original name is returned.
        String potentialName = name;
        try {
            final Set<String> specialtyNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(new Function<CycleSave, String>() {
                        public String apply(CycleSave input) {
                            return getTranslator().getTranslatedCycleName(input.getKey());
                        }
                    })
                    .toSet();

            // excludeId leaves out the favourite being edited. A value of -1 only excludes a
            // record whose id is -1.
            final Set<String> myCycleNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles())
                    .filter(new Predicate<CycleSave>() {
                                @Override
                                public boolean apply(CycleSave input) {
                                    return input.getId() != excludeId;
                                }
                            }
                    )
                    .transform(new Function<CycleSave, String>() {
                        public String apply(CycleSave input) {
                            return input.getKey();
                        }
                    })
                    .toSet();


            int increment = 1;

            // A clash with either set starts the bump. The counter loop below checks only the
            // favourite names.
            if (myCycleNames.contains(potentialName) ||
                    specialtyNames.contains(potentialName)) {

                // Stops at the first number not used by another favourite.
                while (myCycleNames.contains(name + increment)) {
                    ++increment;
                }

                potentialName = name + increment;
            }

        } catch (Exception e) {
            // Any exception ends the search and the name given so far is returned.
            e.getMessage();
        }

        return potentialName;

    }

    /**
     * Only the positive button deletes. Cancel just closes the dialog.
     */
    private void showConfirmDeleteDialog() {
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.cycle_confirm_delete).content(R.string.cycle_confirm_delete_message).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.dialog_btn_blue)).positiveText(R.string.delete_cycle).positiveColorRes(R.color.dialog_btn_red).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                deleteCycle();
            }
        }).show();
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
     * Requests the favourites list on every start for appliances that pass isJanusVmaxWasher. The
     * reply arrives as GetFavSuccessMessage.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            mMercuryStore.loadApplianceFavListVmax(getAppliance().getSaid());
        }
    }

    /**
     * Closes a spinner that is still showing so it is not left on the activity after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Always closes the spinner. It then reads the favourites only when the list is non-empty and
     * its first entry has favourite cycles.
     */
    public void onEvent(GetFavSuccessMessage event) {
        if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The list is walked only when its first entry has a non-null favourite cycle list. Later
        // entries without one are skipped.
        if ((event.getFaveApplianceResponse().getFavList() != null) && (!event.getFaveApplianceResponse().getFavList().isEmpty()) && (event.getFaveApplianceResponse().getFavList().get(0).getFavCycle() != null)) {
            getFavoriteCycles(event);
        }

    }

    /**
     * The last favourite marked cycleSetOnAppliance "true" wins and is the one recorded.
     * onApplianceSet records whether its name matches this favourite's key, ignoring case.
     */
    private void getFavoriteCycles(GetFavSuccessMessage event) {
        // Walks every favourite cycle in every entry. Each marked one overwrites the fields, so
        // the last one in list order wins. For example, with A and B both marked and this
        // favourite's key B, the result is mCustomCycleRow B and onApplianceSet true. If none is
        // marked, both fields keep their earlier values.
        for (int i = 0; i < event.getFaveApplianceResponse().getFavList().size(); i++) {
            for (int j = 0; event.getFaveApplianceResponse().getFavList().get(i).getFavCycle() != null && j < event.getFaveApplianceResponse().getFavList().get(i).getFavCycle().size(); j++) {
                // cycleSetOnAppliance is text parsed with Boolean.parseBoolean, so only "true",
                // ignoring case, counts.
                if ((event.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance() != null) && (Boolean.parseBoolean(event.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance()) && (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())))) {
                    mCustomCycleRow = event.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getName();
                    if (mCycleSave != null && event.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getName().equalsIgnoreCase(mCycleSave.getKey())){
                        onApplianceSet = true;
                    }else{
                        onApplianceSet = false;
                    }
                }
            }
        }
    }

    /**
     * Needs a saved cycle and a name row, which exist only when editing. The delete button is
     * shown only in that case.
     */
    private void deleteCycle() {
        EventBusHelper.postMessage(new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));
    }

    /**
     * Offers to send the cycle only when the appliance is online and not running its main cycle;
     * otherwise nothing is shown. Sending always posts the current combined cycle. The start
     * option is added only when remote control is enabled.
     */
    private void showConfirmSendToApplianceDialog() {

        // getMachineState has to be non-null here for the equals call.
        if (getAppliance().isOnline() && !getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {

            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_cycle_send_appliance, true).show();
            final TextView remoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);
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
                    // Set before posting, so the send is marked as send-only and not start-now.
                    ComboCycleSelectionActivity.startCycleNow = false;
                    sendCycleSelectionToAppliance();
                }
            });
            TextView tvView = (TextView) dialog.findViewById(R.id.start_cycle_message);
            // Both calls act on the same view: the message ends up visible, and the branch below
            // decides its final state.
            tvView.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
            // With remote control on, the message is hidden and the start option gets its text and
            // handler. With it off, the start option is hidden and a message explains why.
            if (getAppliance().isRemoteControlEnabled()) {
                tvView.setVisibility(View.GONE);
                remoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));

                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // An open dispenser drawer stops the start and shows an alert. Nothing is
                        // sent in that case.
                        if (getAppliance().isDrawerDispenserOpen()) {
                            showAlertForDispenserOpen(getActivity(), getFragmentManager());
                            return;
                        } else {
                            ComboCycleSelectionActivity.startCycleNow = true;
                            sendCycleSelectionToAppliance();
                        }
                    }
                });
            } else {
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                tvView.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
                tvView.setVisibility(View.VISIBLE);
            }
            // Saving as a favourite is not offered from the send dialog.
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        }
    }

    /**
     * Asks for a favourite name limited to the configured character count. Save trims the text and
     * hands it on; cancel discards it.
     */
    private void showSaveAsMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).title(R.string.save_favorite).customView(R.layout.dialog_cycle_name_edit_text, true).show();
        final MaterialEditText nameField = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        // The limit comes from an integer resource.
        nameField.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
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
                // An empty name is allowed here, and saveAsMyCycle replaces it with the default
                // name.
                reloadRulesetsThenSave(nameField.getText().toString().trim());
            }
        });

    }

    /**
     * Called to translate the given Cycle's settings into something display-friendly
     *
     * @return The translator to use
     */
    protected Translator getTranslator() {
        // Created on first use and then reused for the rest of this fragment's life.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Saves right away, so no name is left pending for the ruleset result handlers.
     */
    private void reloadRulesetsThenSave(String potentiallyEmptyName) {
        // Clearing the pending name first means a ruleset result that arrives later will not save
        // a second time.
        mPendingCycleSaveName = null;

        saveAsMyCycle(potentiallyEmptyName);
    }

    /**
     * Wraps the current cycle's command body as a single "custom" favourite with action
     * "SetOnDisplay" and a null id. That favourite is placed inside a favourites list, together
     * with the appliance SAID and the account and location ids. Returns null when no cycle is
     * given.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle selectedCycle, String cycleName) {
        FavCreateRequest favCreateRequest = null;
        if (selectedCycle != null) {
            List<FavoritesList> favCycleInfoJanusList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> bodyList = new ArrayList<>();
            EntityCycleCreation entityCycleCreationJanus = new EntityCycleCreation();
            // The cycle body is nested as the temp variable of a MyCreationCycle, which sits
            // inside the EntityCycleCreation and then the CycleInfo.
            entityCycleCreationJanus.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();

            ApplianceCommandRequest applianceDataObject = getCycleApplianceDataObject(selectedCycle, selectedCycle.getCycleName() + "", new ApplianceCommandRequest());

            LinkedHashMap<String, Object> value = applianceDataObject.getBody();

            if (!bodyList.contains(value))
                bodyList.add(value);


            myCreationCycle.setTempVariable(bodyList);
            entityCycleCreationJanus.setCycle(myCreationCycle);

            CycleInfo cycleInfoJanus = new CycleInfo(entityCycleCreationJanus);
            // A null id with the "custom" type marks a new favourite built from the current cycle.
            FavoriteCycles favCycle = new FavoriteCycles(null, cycleName, "custom", cycleInfoJanus);
            favoriteCyclesList.add(favCycle);
            FavoritesList favCycleInfo = new FavoritesList(favoriteCyclesList);
            favCycleInfoJanusList.add(favCycleInfo);
            String applianceSaId = getAppliance().getSaid();
            // The account is loaded before its id and current location are read.
            mMercuryStore.loadAccount(mAccountManager.getId());
            String accountId = String.valueOf(mAccountManager.getId());
            String locationId = String.valueOf(mAccountManager.getCurrentLocation());
            favCreateRequest = new FavCreateRequest(applianceSaId, accountId, locationId, favCycleInfoJanusList);
        }
        return favCreateRequest;
    }

    /**
     * true shows the filled icon and the saved text and stops clicks. false restores the plain
     * icon, the save text and clicks.
     */
    public void setfavFillIcon(boolean toSet) {
        if (toSet) {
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
     * Saves a pending favourite only when the rulesets are for this appliance. The pending name is
     * cleared in every case.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage event) {
        if (event.getApplianceId() == getAppliance().getId()) {

            // If a save was waiting for the rulesets, save the current cycle now
            if (mPendingCycleSaveName != null) {
                saveAsMyCycle(mPendingCycleSaveName);
            }
        }
        // Cleared even for other appliances, so a pending save is attempted at most once.
        mPendingCycleSaveName = null;
    }

    /**
     * Delegates to the cycle's combo conversion. The request passed in may be replaced by the one
     * it returns.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle selectedCycle, String cycleName, ApplianceCommandRequest applianceCommandRequest) {
        applianceCommandRequest = selectedCycle.toApplianceCommandRequestCombo(getAppliance(), applianceCommandRequest, getActivity());

        return applianceCommandRequest;
    }

    /**
     * Shows the save error only if a save was waiting, then clears the pending name.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage event) {
        // Display an error message if there was a problem saving a cycle
        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
    }

    /**
     * Saves the given cycle as one of the appliance's cycles
     *
     * @param potentiallyEmptyName The name to use if it's not blank, or a default name
     *                             otherwise
     */
    private void saveAsMyCycle(String potentiallyEmptyName) {

        // Uses the default name resource for a blank name. When not in create mode it resets a
        // non-default delay start to "00:00". It then bumps the name against every favourite,
        // shows the saving spinner and posts the save message.
        String cycleName = potentiallyEmptyName;

        // TextUtils.isEmpty covers both null and "". For example, "" becomes the
        // cycle_name_default string.
        if (TextUtils.isEmpty(cycleName)) {
            cycleName = getString(R.string.cycle_name_default);
        }

        // Outside create mode, a delay start on the combined cycle is reset to "00:00" before
        // saving.
        if (!isCreate) {
            if (mCycleSelector.CombineBothCycle().getDelayStart() != null) {
                if (!mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals("00:00")) {
                    mCycleSelector.CombineBothCycle().getDelayStart().setDefault("00:00");
                }
            }
        }
        Cycle selectedCycle = mCycleSelector.CombineBothCycle();
        // -1 excludes no existing favourite, because this is a new record.
        cycleName = bumpCycleNameIfNecessary(cycleName, -1L);
        SaveAsMyCycleMessage message = new SaveAsMyCycleMessage(selectedCycle, cycleName);

        // The spinner is shown before posting, so it is already up when the save starts.
        showProgressDialog(R.string.progress_saving_cycle);
        EventBusHelper.postMessage(message);
    }

    /**
     * Posts the current combined cycle, named by its cycle name object.
     */
    private void sendCycleSelectionToAppliance() {
        Cycle selectedCycle = mCycleSelector.CombineBothCycle();
        SendCycleSelectionToApplianceMessage message = new SendCycleSelectionToApplianceMessage(selectedCycle, selectedCycle.getmCycleName().getmName());
        EventBusHelper.postMessage(message);
    }

    /**
     * Compares the setting name with the cycle name string resource. Only a matching freeform row
     * gets the save-enabling text watcher.
     */
    private boolean isNameSetting(CycleSetting setting) {
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }

    /**
     * Returns a unique view type identifier for the given {@code CycleSetting}
     *
     * @param setting The setting
     * @return int View type for use with view recycling
     */
    public int getSettingViewType(CycleSetting setting) {

        // Maps a setting to its row type. Boolean settings give the boolean row, or the extended
        // dry row when the name equals the dry_only string. Numeric settings give the time row.
        // String settings are mapped by options type, and any other value gives the categorical
        // row. For example, options type 1 gives VIEW_TYPE_SETTING_CATEGORICAL_STRING.
        int viewType = VIEW_TYPE_SETTING_CATEGORICAL_STRING; // default

        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            viewType = VIEW_TYPE_SETTING_BOOLEAN;
            // This exact match uses the localised dry_only string, not the DRY_ONLY constant.
            if (setting.getName().equals(getString(R.string.dry_only))) {
                viewType = VIEW_TYPE_EXTENDED_DRY;
            }

        } else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            viewType = VIEW_TYPE_SETTING_TIME;

        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {

            // Options types 2, 3, 7, 8 and 9 have their own rows. Every other value keeps the
            // categorical default.
            switch (setting.getOptionsType()) {
                case 2:
                    viewType = VIEW_TYPE_SETTING_ORDINAL_STRING;
                    break;
                case 3:
                    viewType = VIEW_TYPE_SETTING_FREEFORM_STRING;
                    break;
                case 7:
                    viewType = VIEW_TYPE_EXTENDED_DRY;
                    break;
                case 8:
                    viewType = VIEW_TYPE_SETTING_DELAY_START;
                    break;
                case 9:
                    viewType = VIEW_TYPE_SETTING_EXTRA_RINSE;
                    break;
            }

        }
        return viewType;
    }

    /**
     * Creates the row class for the setting's view type and wires its taps to cycleSettingClicked.
     * It adds info buttons for three settings, gives the row a translator and the data model key,
     * fills it from the setting, and fades it when only one option is allowed.
     */
    public View getView(final CycleSetting setting) {
        final CycleSettingListItemView view;
        int viewType = getSettingViewType(setting);
        // Same value as VIEW_TYPE_SETTING_FREEFORM_STRING, so freeform text rows get no tap
        // listeners and take input through their text field.
        int freeformItem = 4;
        switch (viewType) {
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_BOOLEAN:
                view = new BooleanSettingListItemViewCombo(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                view = new FreeformComboStringSettingListItemView(getActivity());
                // Only the name row enables or disables the save menu item as its text changes.
                if (isNameSetting(setting)) {
                    ((FreeformComboStringSettingListItemView) view).getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Cycle names can't be blank, so disable saving
                            if (mSaveMenuItem != null) {
                                // An empty name disables saving and any text enables it again.
                                mSaveMenuItem.setEnabled(!TextUtils.isEmpty(s.toString()));
                            }
                        }
                    });
                }
                break;
            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_DELAY_START:
                view = new DelayStartListItemViewCycle(getActivity());
                break;
            case VIEW_TYPE_EXTENDED_DRY:
                final DryOnlyListItemViewForCombo dryOnlyListItemView = new DryOnlyListItemViewForCombo(getActivity());
                // The setting's selected value has to be a Boolean, because it sets the checkbox
                // state directly.
                dryOnlyListItemView.setCheckBoxExtendedDry((Boolean) setting.getSelected());
                dryOnlyListItemView.setCheckBoxChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                view = dryOnlyListItemView;
                break;
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                view = new CategorialStringJanusRowSettingListItemView(getActivity());
                ((CategorialStringJanusRowSettingListItemView) view).setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (setting.getName().contains("Extra Rinse")) {
                            if (isChecked) {
                                setting.setSelected("1");
                            } else {
                                setting.setSelected("0");
                            }
                        }
                    }
                });
                break;
            default:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
        }

        // Both the row and its selected sub-view, when present, call cycleSettingClicked with the
        // same setting and row.
        if (viewType != freeformItem) {
            InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(setting, view);
                }
            });

            // Taps on the value area are routed to the same handler as taps on the row.
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(setting, view);
                    }
                });

            }
        }
        // Deep Fill, Fabric Care and Delay Start get info buttons with fixed title and description
        // strings. Delay Start is left out when isVMAXWasher is true.
        if (setting.getName().equalsIgnoreCase("Deep Fill")) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_deep_fill_title), getString(R.string.info_deep_fill_desc));
        } else if (setting.getName().equalsIgnoreCase("Fabric Care")) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_fabric_soft_title), getString(R.string.info_fabric_soft_desc));
        } else if (setting.getName().equalsIgnoreCase("Delay Start") && !getAppliance().isVMAXWasher(getAppliance().getDateModelKey())) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_schedule_wash_title), getString(R.string.info_schedule_wash_desc));
        }

        // Each row gets its own Translator, separate from the one getTranslator keeps for this
        // fragment.
        view.setTranslator(new Translator(getAppliance()));
        setting.setDdmName(getAppliance().getDateModelKey());
        view.setSetting(setting);


        // for Cycle which contains only 1 option disable check mark and make text faded
        if (setting != null && setting.getAllowedValues() != null && setting.getAllowedValues().size() == 1) {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }

        return view;
    }


    /**
     * Opens the tools detail screen for an option key. The key is matched, ignoring case, against
     * raw option names or localised strings to choose the title and description. An unmatched key
     * becomes the title with an empty description.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {
        String key = "";

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            // Defaults to the raw key as the title. Only the high-temp and extended-dry matches
            // replace it.
            String titleText = key;
            String desc = "";
            if (key != null && (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || key.equalsIgnoreCase(getString(R.string.heat_dry)))) {
                desc = getString(R.string.heat_dry_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionSaniRinse") || key.equalsIgnoreCase(getString(R.string.sani_rinse)))) {
                desc = getString(R.string.sani_rinse_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone"))) {
                desc = getString(R.string.target_clean_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash)))) {
                titleText = getString(R.string.hi_temp_wash);
                desc = getString(R.string.high_temp_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry"))) {
                titleText = getString(R.string.extended_dry);
                desc = getString(R.string.extended_dr_decs);
            }

            // A null key gives an empty title.
            titleText = titleText == null ? "" : titleText;
            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, titleText, desc);
            startActivity(intent);
        }
    }


    /**
     * Handles the dry-only checkbox. The new state goes to the shared static flag and to the
     * selector, and then the list is rebuilt.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key = "";

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Written to the static field first, so every instance sees the latest state.
            DryOnlyChecked = isChecked;
            mCycleSelector.setDryOnlyChecked(DryOnlyChecked);
            reloadSelectedCycle();
        }
    }

    /**
     * Resets the button to enabled, full opacity and the list title colour.
     */
    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_title_color));
    }

    /**
     * Same path as the menu save item.
     */
    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        handleCycleSave();
    }

    /**
     * Goes through the confirmation dialog instead of sending right away.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }


    /**
     * Looks up "<key>.Label" for the appliance's data model and falls back to the key itself. The
     * result is re-read from ISO-8859-1 bytes as UTF-8. For example, "Generic_Drying" is looked up
     * as "Generic_Drying.Label".
     */
    private String getCMSLabel(String cmsKey) {
        // A null or empty key skips the lookup and is returned as it is.
        if (!TextUtils.isEmpty(cmsKey)) {
            String sDDM = getAppliance().getDateModelKey();
            String label = WCloudUtils.getCMSValueFromKey(getActivity(), sDDM, cmsKey + ".Label", cmsKey);
            try {
                // The fallback key is re-read as well. Plain ASCII keys come through unchanged.
                label = new String(label.getBytes(CycleSelectionEditJanusWasherFragment.ISO_8859_1), CycleSelectionEditJanusWasherFragment.UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            return label;
        }
        // Reached only for null or empty input.
        return cmsKey;
    }

    /*
     * Static bodies of this fragment's lambdas, called by the CycleSelectionEditJanusWasherFragment
     * listener, callback, function and predicate classes beside it, in the order the handlers
     * appear above: the enum translation, the options dialog choice, the name check, the row taps.
     */
    static String translateEnum(CycleSelectionEditJanusWasherFragment fragment, StringSetting setting, String input) {
        return fragment.translateEnum(setting, input);
    }

    /**
     * The clicked list item view and its text are ignored. Only the setting, the tapped row, the
     * dialog and the position are passed on.
     */
    static boolean onDialogListChoice(CycleSelectionEditJanusWasherFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                           MaterialDialog dialog, View view, int which, CharSequence text) {
        return fragment.onDialogListChoice(setting, itemView, dialog, which);
    }

    static String translatedCycleName(CycleSelectionEditJanusWasherFragment fragment, CycleSave cycleSave) {
        return fragment.getTranslator().getTranslatedCycleName(cycleSave.getKey());
    }

    /**
     * Same test as the filter in bumpCycleNameIfNecessary: true unless the record's id equals
     * excludeId.
     */
    static boolean isOtherCycleSave(long excludeId, CycleSave cycleSave) {
        return cycleSave.getId() != excludeId;
    }

    /**
     * Returns the raw key without translation, the same value bumpCycleNameIfNecessary compares
     * favourite names against.
     */
    static String rawCycleName(CycleSave cycleSave) {
        return cycleSave.getKey();
    }

    static void cycleSettingClicked(CycleSelectionEditJanusWasherFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }

    /**
     * Routes taps on a row's selected sub-view to the same handler as taps on the row.
     */
    static void selectedViewClicked(CycleSelectionEditJanusWasherFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }
}
