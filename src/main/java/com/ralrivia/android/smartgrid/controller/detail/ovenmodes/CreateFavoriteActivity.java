/*
 * Drives the screen where a user builds or edits a favorite cooking cycle of up to three steps for
 * one appliance and one cavity, then saves or deletes it through the store. Each step is held
 * twice: as a FavoriteStepDataModel row in favoriteDataModelList and as the child view at the same
 * index in fragContainer, and deleting a step removes the same index from both so the two keep
 * pairing up. The appliance category, plus the selected cavity on a combo appliance, picks one of
 * three paths (microwave, CTO_OVEN or other oven) for view type, default data, validation and the
 * key layout of the saved step maps. onCreate reads the intent extras, loads cycle capabilities,
 * builds the rows, then the views, then the button state; saving validates, turns the rows into a
 * FavCreateRequest and waits for bus events that dismiss the progress dialog and close the screen.
 * Existing favorites are read from a static list that all instances share and that is refreshed
 * from the appliance manager.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.JsonArray;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetOven;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity that is also its own CreateFavoriteWizard: the step views receive this object as their
 * wizard and call back into it through setCycleList, deleteCycleList, getInitViewData and
 * refreshFavoriteUI, so every step change lands in this class's row list and add-step button
 * logic.
 */
public class CreateFavoriteActivity extends WhirlpoolActivity implements CreateFavoriteWizard {

    //===========================================================================================
    // Constants

    private static final String TAG = "CreateFavoriteActivity";
    /**
     * Intent extra keys. ARG_APPLIANCE carries the int appliance id, ARG_SELECTED_OVEN_CAVITY the
     * int cavity value, ARG_SELECTED_POSITION the index of the edited favorite in the cached
     * favorites list, and ARG_APPLIANCE_MY_CREATION_ID a serialized FavoriteCycles object (not a
     * plain id) that onCreate reads only when ARG_IS_MODIFY_FAV is true.
     */
    public static final String ARG_APPLIANCE = TAG + ".Appliance";
    public static final String ARG_IS_MODIFY_FAV = TAG + ".IsModifyFavorite";
    public static final String ARG_SELECTED_OVEN_CAVITY = TAG + ".SelectedOvenCavity";
    public static final String ARG_APPLIANCE_MY_CREATION_ID = "myid";
    public static final String ARG_SELECTED_POSITION = "SELECTED_POSITION";

    public static final int STEP_ZERO = 0;
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;

    /**
     * Matched as a substring against a step's attribute plus mode and against its mode alone, and
     * compared case-insensitively to end-event values, to block further steps after a keep-warm
     * step.
     */
    public static final String KEEP_WARM = "KeepWarm";
    /**
     * Mode value that getMyCreationCycle treats like a mode without temperature: a CTO step whose
     * mode equals this text gets no CycleSetTargetTemp entry.
     */
    private static final String COMMON_MODE_TOAST = "CommonModeToast";

    /**
     * Splits a favorite name into base, optional number in parentheses and optional last dot
     * suffix, for getNewFavoriteName. For example "Roast(2)" gives base "Roast", number "2", no
     * suffix; "Pie.v" gives base "Pie", no number, suffix ".v"; a plain "Roast" gives only the
     * base.
     */
    static final Pattern PATTERN = Pattern.compile("(.*?)(?:\\((\\d+)\\))?(\\.[^.]*)?");

    //===========================================================================================
    // Local Variables

    private Appliance mAppliance;
    /**
     * Index of the last stored step when editing; addAlreadySelectedValues sets it to step count
     * minus one, and initView reads the row at this index to decide whether the add-step button is
     * enabled. Stays 0 for a new favorite.
     */
    public int addNewStepCounter = 0;
    /**
     * One row per step in display order; index i always describes the child view at index i of
     * fragContainer. Its size is the step count that the three-step cap is checked against.
     */
    public ArrayList<FavoriteStepDataModel> favoriteDataModelList = new ArrayList<FavoriteStepDataModel>();
    /**
     * Injected store used to look up the appliance by id and to send create, delete and reload
     * requests whose results arrive as onEvent messages.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Appliance id from the extras; 0 when the extra is missing, in which case getAppliance looks
     * up id 0.
     */
    protected int mApplianceId;
    /**
     * Server id of the favorite being edited, taken from myCreationCycleNew; stays null for a new
     * favorite, which makes getSelectedCycleWclouds send a null id and type "custom".
     */
    protected String myCreationId;
    protected DownloadAndGoCycle myCreationCycle;
    protected FavoriteCycles myCreationCycleNew;
    /**
     * Vertical container that holds one step view per row of favoriteDataModelList; its child
     * count is used as the index for a newly added step.
     */
    private LinearLayout fragContainer;
    private boolean isFromCreateFavorite;
    private Map<String, ApplianceDataModel.Attribute> cyclesMicrowaveWithM2MValueList;
    /**
     * Filled only on the microwave path (microwave appliance, or combo oven with the microwave
     * cavity selected) and used for sub-mode lookups and time-range checks.
     */
    protected List<OvenCycles> mOvenCyclesList;
    /**
     * Filled only on the oven path from the cavity capability data and sorted; its first entry
     * supplies the default mode and temperature for new steps.
     */
    protected List<OvenUpperCavityCycles> mOvenUpperCavityCyclesList;
    /**
     * Static, so the favorites loaded by one instance remain visible to the next; onCreate and the
     * ruleset-load event replace it, and SELECTEDPOSFAVVTLIST indexes into it.
     */
    private static List<FavoriteCycles> myFavvCreationsCycles = new ArrayList<FavoriteCycles>();

    @InjectView(R.id.my_creation_title)
    protected EditText mCreationName;

    @InjectView(R.id.my_creation_step_add_button)
    protected Button mAddStepButton;

    @InjectView(R.id.text_view_add_step_disable_label)
    protected TextView mAddStepDisableLabelTextView;

    @InjectView(R.id.my_creation_favorite_delete_button)
    protected Button mDeleteFavoriteButton;

    /**
     * Always this activity, set in initViewOnCreate before any step view is created, because each
     * view receives it in initOnCreateView.
     */
    private CreateFavoriteWizard createFavoriteWizard;

    // Rejects input that contains surrogate characters (emoji)
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Follows the InputFilter contract: returning "" drops the whole inserted chunk,
            // returning null keeps the input as typed. So a paste of ten characters containing one
            // surrogate inserts nothing.
            try {
                for (int index = start; index < end; index++) {
                    int type = Character.getType(source.charAt(index));
                    // Characters outside the basic plane are stored as a high and a low surrogate,
                    // each of type SURROGATE, so any such character in the range trips this check
                    // on its first half.
                    if (type == Character.SURROGATE) {
                        return "";
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return null;
        }
    };


    private Translator mTranslator;
    private MenuItem mSaveMenuItem = null;
    private String tempUnits;
    private OvenDetailFragment.SelectedOvenCavity mSelectedCavity;
    /**
     * True when the screen edits an existing favorite; it enables the delete button, keeps the
     * typed name as is instead of making it unique, and makes the stored steps load into the rows.
     */
    private boolean isModifyFavorite = false;
    /**
     * Position of the edited favorite in myFavvCreationsCycles; -1 means none, which the loaders
     * and addAlreadySelectedValues treat as "start a new favorite".
     */
    private int SELECTEDPOSFAVVTLIST = -1;

    //===========================================================================================
    // Public Nested Types

    public enum FavoriteWizardPageType {
        /**
         * Page identifiers of the wizard; all three share the same title resource, and this
         * activity reports only CREATE_STEP_1 from getCurrentPageType.
         */
        CREATE_STEP_1(0, R.string.create_favorites),
        CREATE_STEP_2(1, R.string.create_favorites),
        CREATE_STEP_3(2, R.string.create_favorites);

        private int mIndex;
        private int mTitleResId;

        FavoriteWizardPageType(int index, int titleId) {
            mIndex = index;
            mTitleResId = titleId;
        }

        /**
         * Linear search over the constants by stored index; returns null for any index other than
         * 0, 1 or 2.
         */
        public static FavoriteWizardPageType enumForIndex(int index) {
            for (FavoriteWizardPageType type : FavoriteWizardPageType.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return null;
        }

        final int getIndex() {
            return mIndex;
        }

        public final int getTitleResId() {
            return mTitleResId;
        }
    }

    //===========================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try block, so an exception at any point stops the
        // remaining setup and leaves the screen partly built without any message.
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Without extras none of the fields below are set, so mApplianceId stays 0 and the
            // screen behaves as a new favorite.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The appliance must be passed in
                mApplianceId = extras.getInt(ARG_APPLIANCE, 0);
                isFromCreateFavorite = extras.getBoolean("createFav");
                mSelectedCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue(extras.getInt(ARG_SELECTED_OVEN_CAVITY, 0));
                // Must come after mApplianceId is read, since getAppliance looks the appliance up
                // by that id.
                mAppliance = getAppliance();
                isModifyFavorite = extras.getBoolean(ARG_IS_MODIFY_FAV, false);
                // The serialized favorite is used only in modify mode; its id is what later save
                // and delete requests target.
                if (extras.getSerializable(ARG_APPLIANCE_MY_CREATION_ID) != null && isModifyFavorite) {
                    myCreationCycleNew = (FavoriteCycles) extras.getSerializable(ARG_APPLIANCE_MY_CREATION_ID);
                    if (myCreationCycleNew != null) {
                        myCreationId = myCreationCycleNew.getId();
                    }
                }
                if (isModifyFavorite) {
                    // Bundle.getInt returns 0 when the key is absent, so a modify launch without a
                    // position edits the first cached favorite.
                    SELECTEDPOSFAVVTLIST = extras.getInt(ARG_SELECTED_POSITION);
                }
            }

            // The cache is replaced only when the manager holds a first favorites list with at
            // least one cycle; otherwise the static list keeps whatever an earlier instance or
            // event stored.
            if (isModifyFavorite && mApplianceManager != null && mApplianceManager.getFavResponse() != null
                    && mApplianceManager.getFavResponse().getFavList() != null && mApplianceManager.getFavResponse().getFavList().size() > 0
                    && mApplianceManager.getFavResponse().getFavList().get(0) != null && mApplianceManager.getFavResponse().getFavList().
                    get(0).getFavCycle() != null && mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle().size() > 0) {

                myFavvCreationsCycles = mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle();
            }

            AnalyticsHelper.trackScreen(this, getString(R.string.create_favorites));

            // The layout must be set and ButterKnife injected before initViewOnCreate, because the
            // step views, name field and buttons are all used there.
            setContentView(R.layout.activity_create_favorite);
            ButterKnife.inject(this);

            fragContainer = (LinearLayout) findViewById(R.id.listContainer);

            // Microwave path: a microwave appliance, or a combo oven whose microwave cavity is
            // selected. The same three-part test recurs throughout this class to choose the
            // microwave branch.
            if (mAppliance != null &&
                    (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                            || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                            mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))) {
                cyclesMicrowaveWithM2MValueList = mAppliance.getMicrowaveAllCycleDisplayNameWithMWO();
                mOvenCyclesList = mAppliance.getMicrowaveCycles(cyclesMicrowaveWithM2MValueList);
                // Narrows each cycle's sub-modes to the included ones; a null or empty result is
                // replaced by an empty list so later loops over mOvenCyclesList do not meet null.
                mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
                if (mOvenCyclesList == null || mOvenCyclesList.isEmpty()) {
                    mOvenCyclesList = new ArrayList<>();
                }
            } else if (mAppliance != null && (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN)) {
                // The cavity name selects which capability block is parsed: the top cavity reads
                // the upper one and any other selection reads the lower one.
                mOvenUpperCavityCyclesList = new ArrayList<OvenUpperCavityCycles>();
                String cavityName = "";
                if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                    cavityName = "OvenUpperCavity";
                } else {
                    cavityName = "OvenLowerCavity";
                }
                mOvenUpperCavityCyclesList = mAppliance.parseCapabililtyData(this, cavityName);
                if (mOvenUpperCavityCyclesList != null && !mOvenUpperCavityCyclesList.isEmpty()) {
                    // Sorting relies on OvenUpperCavityCycles being comparable; the first entry
                    // after sorting becomes the default for new steps in
                    // getDefaultOvenMyCreationCycle.
                    Collections.sort(mOvenUpperCavityCyclesList);
                }

            }
            // Runs for every category, including CTO_OVEN and others for which neither cycle list
            // above was filled.
            initViewOnCreate();

            AnalyticsHelper.trackScreen(this, "Create Favorite View");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Order matters: rows are built first, the wizard reference is set, views are created from the
     * row count, stored values are applied, and only then is the button state computed from those
     * rows.
     */
    private void initViewOnCreate() {
        try {
            initEmptyDataModel();
            createFavoriteWizard = this;
            setFavoriteViews(favoriteDataModelList.size());
            addAlreadySelectedValues();
            initView();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * In modify mode the add-step button is configured from the row at addNewStepCounter, which is
     * the last stored step; a new favorite hides the delete button entirely.
     */
    private void initView() {
        try {
            if (isModifyFavorite) {
                mDeleteFavoriteButton.setEnabled(true);
                configureAddStepButtonView(favoriteDataModelList.get(addNewStepCounter).selectMode);
            } else {
                mDeleteFavoriteButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Creates one step view per existing row, passing each its index so the view can read its row
     * through getInitViewData. For CTO with more than one step, every view except the last hides
     * its end-event control, since only the final step carries an end event.
     */
    private void setFavoriteViews(int size) {
        try {
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE ||
                    (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                            mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                for (int i = 0; i < size; i++) {
                    CreateMicrowaveFavoriteView createMicrowaveFavoriteView = new CreateMicrowaveFavoriteView(this.getApplicationContext());
                    createMicrowaveFavoriteView.initOnCreateView(i, createFavoriteWizard, this);
                    createMicrowaveFavoriteView.setStepText(i);
                    fragContainer.addView(createMicrowaveFavoriteView);
                }
            } else if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                for (int i = 0; i < size; i++) {
                    CreateCtoFavouriteView createCtoFavouriteView = new CreateCtoFavouriteView(this.getApplicationContext(), isFromCreateFavorite, true);
                    createCtoFavouriteView.initOnCreateView(i, createFavoriteWizard, this, mSelectedCavity);
                    createCtoFavouriteView.setStepText(i);
                    fragContainer.addView(createCtoFavouriteView);
                }
                if (size > 1) {
                    for (int i = 0; i < fragContainer.getChildCount() - 1; i++) {
                        ((CreateCtoFavouriteView) fragContainer.getChildAt(i)).hideEndEventView();
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    CreateOvenFavoriteView createOvenFavoriteView = new CreateOvenFavoriteView(this.getApplicationContext());
                    createOvenFavoriteView.initOnCreateView(i, createFavoriteWizard, this, mSelectedCavity);
                    createOvenFavoriteView.setStepText(i);
                    fragContainer.addView(createOvenFavoriteView);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the display label of the first oven cycle through the CMS lookup, falling back to
     * the raw cycle name. For example cycle "CommonModeBake" with attribute "CycleSetCommonMode"
     * on the top cavity looks up
     * "OvenUpperCavity_CycleSetCommonMode.EnumValues.CommonModeBake.Label". Requires a non-empty
     * mOvenUpperCavityCyclesList and a non-null mSelectedCavity.
     */
    private String getDefaultMode() {
        String defaultMode = mOvenUpperCavityCyclesList.get(0).getCycleName();
        String modeAttr = getModeAttributeForCycle(defaultMode);
        String cavityName = "";
        if (mSelectedCavity.equals(OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)) {
            cavityName = "OvenUpperCavity_" + modeAttr;
        } else {
            cavityName = "OvenLowerCavity_" + modeAttr;
        }

        return WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), cavityName + ".EnumValues." + defaultMode + ".Label", defaultMode);
    }

    /**
     * Fills favoriteDataModelList from the stored favorite in modify mode or with one default row
     * otherwise, choosing the loader by the same category test used for the views.
     */
    private void initEmptyDataModel() {
        try {
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                    mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                initMicrowaveVieweData();
            } else if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                initCTOViewData();
            } else {
                initViewData();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Applies values that live outside the rows: the favorite's name into the name field and the
     * last step index into addNewStepCounter. It runs only when a position was given and the
     * cached list is non-empty.
     */
    private void addAlreadySelectedValues() {
        try {
            if (mCreationName != null && myFavvCreationsCycles != null && myFavvCreationsCycles.size() > 0 && SELECTEDPOSFAVVTLIST != -1) {
                mCreationName.setText(myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getName());
                // If Favorite Cycle is Microwave case
                if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                        || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                        mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                    if (myCreationCycleNew != null && myCreationCycleNew.getmReplenishment() != null && myCreationCycleNew.getmReplenishment() != null
                            && myCreationCycleNew.getmReplenishment().getName() != null && myCreationCycleNew.getmReplenishment().getName().getCycle() != null
                            && myCreationCycleNew.getmReplenishment().getName().getCycle().getTempVariable().size() > 0) {
                        // The presence check reads the favorite from the intent, while the count
                        // is taken from the cached favorite at the selected position; both must
                        // describe the same favorite for the index to match the rows.
                        addNewStepCounter = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size() - 1;
                    } else {
                        if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                                || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() && mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))
                            mAddStepButton.performClick();
                    }
                } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (myCreationCycleNew != null && myCreationCycleNew.getmReplenishment() != null && myCreationCycleNew.getmReplenishment() != null
                            && myCreationCycleNew.getmReplenishment().getName() != null && myCreationCycleNew.getmReplenishment().getName().getCycle() != null
                            && myCreationCycleNew.getmReplenishment().getName().getCycle().getTempVariable().size() > 0) {
                        addNewStepCounter = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size() - 1;
                    } else {
                        // When the stored favorite has no steps, a simulated tap on add-step
                        // appends a default step so the screen is never left empty.
                        mAddStepButton.performClick();
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reuses the cycle-selection menu: the save item is shown as text (its icon removed) and the
     * send item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.fragment_cycle_selection, menu);
        MenuItem createFavoriteMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
        MenuItem shareMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);

        if (createFavoriteMenuItem != null) {
            createFavoriteMenuItem.setVisible(true);
            createFavoriteMenuItem.setIcon(null);
        }
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
            shareMenuItem.setIcon(null);
        }
        return true;
    }

    /**
     * Looks the appliance up in the store on every call instead of using mAppliance, so it
     * reflects the store's current state for this id.
     */
    @Override
    public Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Home closes the screen without saving; save runs validation and may start a request; other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.fragment_cycle_selection_save) {
            handleCycleSave();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

//Setting OnClick Events

    @OnClick(R.id.my_creation_favorite_delete_button)
    protected void onDeleteFavoriteButtonClick() {
        displayDeleteFavoriteAlert();
    }

    /**
     * Adds one step at the end, up to the limit of three rows. The new view's index is
     * fragContainer's child count before it is added, so for two existing steps the new view gets
     * index 2.
     */
    @OnClick(R.id.my_creation_step_add_button)
    protected void onAddStepButtonClick() {
        try {
            // The cap counts rows, not views; on the microwave path no row is added here, so the
            // count only grows once a view asks for its row through getInitViewData.
            if (createFavoriteWizard.getCreationStepListCount() == 3) {
                return;
            }
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                    mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                CreateMicrowaveFavoriteView createMicrowaveFavoriteView = new CreateMicrowaveFavoriteView(this.getApplicationContext());
                createMicrowaveFavoriteView.initOnCreateView(fragContainer.getChildCount(), createFavoriteWizard, this);
                createMicrowaveFavoriteView.setStepText(fragContainer.getChildCount());
                fragContainer.addView(createMicrowaveFavoriteView);
                setStepCountText();
            } else if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                // The CTO row is appended before its view is created, so initOnCreateView finds
                // default data at the new index.
                addNewStepWithDefaultValues();
                CreateCtoFavouriteView createCtoFavouriteView = new CreateCtoFavouriteView(this.getApplicationContext(), isFromCreateFavorite, false);
                createCtoFavouriteView.initOnCreateView(fragContainer.getChildCount(), createFavoriteWizard, this, mSelectedCavity);
                createCtoFavouriteView.setStepText(fragContainer.getChildCount());
                // Hides the end-event control on every existing step before the new last step is
                // added, keeping the end event only on the final step.
                checkForCtoEndEventView(fragContainer.getChildCount());
                fragContainer.addView(createCtoFavouriteView);
                setStepCountText();
            } else {
                // Oven path: the default row is added first for the same reason as in the CTO
                // branch.
                addNewStepWithDefaultValues();
                CreateOvenFavoriteView createOvenFavoriteView = new CreateOvenFavoriteView(this.getApplicationContext());
                createOvenFavoriteView.initOnCreateView(fragContainer.getChildCount(), createFavoriteWizard, this, mSelectedCavity);
                createOvenFavoriteView.setStepText(fragContainer.getChildCount());
                // Every existing oven step is renumbered, loses its end-event control and value,
                // refreshes its cook time, and shows its delete button; the new view added after
                // the loop keeps the end-event control as the last step.
                for (int i = 0; i < fragContainer.getChildCount(); i++) {
                    CreateOvenFavoriteView createOvenFavoriteChildView = (CreateOvenFavoriteView) fragContainer.getChildAt(i);
                    createOvenFavoriteChildView.setStepText(i);
                    createOvenFavoriteChildView.hideEndEventView();
                    createOvenFavoriteChildView.updateCookTimeValues();
                    createOvenFavoriteChildView.clearEndEventValue();
                    createOvenFavoriteChildView.showDeleteStepButton(true);
                }
                fragContainer.addView(createOvenFavoriteView);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Hides the end-event control on the first childCount children; callers pass one less than the
     * child count to spare the last step, or the full count before appending a new one.
     */
    private void checkForCtoEndEventView(int childCount) {
        for (int i = 0; i < childCount; i++) {
            ((CreateCtoFavouriteView) fragContainer.getChildAt(i)).hideEndEventView();
        }
    }


    /**
     * Appends one row at index equal to the old size and copies mode, mode attribute, cook time,
     * temperature, delay and end event from the default cycle; CTO rows also get doneness, pan
     * size, amount and probe temperature.
     */
    private void addNewStepWithDefaultValues() {
        try {
            if (favoriteDataModelList != null) {
                int postion = favoriteDataModelList.size();
                FavCycle ovenCycle = getDefaultOvenMyCreationCycle();
                favoriteDataModelList.add(new FavoriteStepDataModel());
                favoriteDataModelList.get(postion).selectMode = ovenCycle.getCycleSet();
                favoriteDataModelList.get(postion).selectModeAttr = getModeAttributeForCycle(ovenCycle.getCycleSet());
                favoriteDataModelList.get(postion).cookTime = ovenCycle.getTimeSetCookTimeSet();
                favoriteDataModelList.get(postion).cookTemperature = ovenCycle.getCycleSetTargetTemp();
                favoriteDataModelList.get(postion).delayTime = ovenCycle.getTimeSetDelayTime();
                favoriteDataModelList.get(postion).selectedModeEndEvent = ovenCycle.getOpSetCookTimeCompleteAction();

                if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                    favoriteDataModelList.get(postion).doneness = ovenCycle.getCycleDoneness();
                    favoriteDataModelList.get(postion).panSize = ovenCycle.getCyclePanSize();
                    favoriteDataModelList.get(postion).foodAmount = ovenCycle.getCycleAmount();
                    favoriteDataModelList.get(postion).CycleSetMeatProbeTargetTemp = ovenCycle.getCycleSetMeatProbeTargetTemp();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Only the positive button deletes; cancel just closes the dialog.
     */
    private void displayDeleteFavoriteAlert() {
        new WHPMaterialDialogBuilder(CreateFavoriteActivity.this).title(R.string.favorite_confirm_delete).content(R.string.favorite_confirm_delete_message)
                .negativeText(R.string.cancel).positiveText(R.string.cycle_confirm_delete).callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                deleteCycle();
            }
        }).show();
    }


    /**
     * Checks run in order and the first failure shows a dialog and stops: blank name (after
     * trimming), then the microwave rules, then the oven rules for categories that are neither
     * microwave path nor CTO_OVEN, then the CTO rules.
     */
    private void handleCycleSave() {
        try {
            String name = mCreationName.getText().toString();

            if (TextUtils.isEmpty(name.trim())) {
                new WHPMaterialDialogBuilder(CreateFavoriteActivity.this).content(R.string.enter_cycle_name).positiveText(R.string.ok).show();
                return;
            }
            if ((mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                    mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))
                    && !isValidMicrowaveStepData()) {
                new WHPMaterialDialogBuilder(CreateFavoriteActivity.this).content(R.string.enter_all_cycle_data).positiveText(R.string.ok).show();
                return;
            }
            if ((mAppliance.getCategory() != Appliance.ApplianceCategory.MICROWAVE
                    && (mAppliance.getCategory() != Appliance.ApplianceCategory.OVEN || !mAppliance.isMinervaCombo() ||
                    mSelectedCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) && !isValidStepData()
                    && mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN) {
                new WHPMaterialDialogBuilder(CreateFavoriteActivity.this).content(R.string.enter_all_cycle_data).positiveText(R.string.ok).show();
                return;
            }
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN && !isValidCTOStep()) {
                new WHPMaterialDialogBuilder(CreateFavoriteActivity.this).content(R.string.enter_all_cycle_data).positiveText(R.string.ok).show();
                return;
            }
            // The untrimmed name is passed on, so leading or trailing spaces are kept in the saved
            // name.
            saveAsMyCycle(name);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Every step needs a mode and an end event other than UNSET. A keep-warm step is rejected as
     * the first of several steps; at index 1 it ends the checks, so a third step is not examined.
     * Any exception is logged and the data is treated as valid.
     */
    private boolean isValidCTOStep() {
        try {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                FavoriteStepDataModel favoriteStepDataModel = favoriteDataModelList.get(i);

                if (favoriteStepDataModel.selectMode == null || favoriteStepDataModel.selectMode.isEmpty()
                        || (favoriteStepDataModel.selectedModeEndEvent != null && favoriteStepDataModel.selectedModeEndEvent.equalsIgnoreCase(CookTimeCompleteActionAppliance.CookTimeCompleteActionType.UNSET.getName()))) {
                    return false;
                }
                // The capability map is keyed by attribute plus mode, for example
                // "CycleSetCommonMode" + "CommonModeBake" gives
                // "CycleSetCommonModeCommonModeBake".
                String info = favoriteStepDataModel.selectModeAttr + favoriteStepDataModel.selectMode;
                if (favoriteDataModelList.size() > 1 && i == 0 && info.contains(KEEP_WARM)) {
                    return false;
                }
                if (i == 1 && info.contains(KEEP_WARM)) {
                    break;
                }

                // A step fails when its mode lists cook time as required or optional, its cook
                // time is 0, and isCTOOven reports false for the appliance's data model key.
                Map<String, CapabilityObject> overUpperCavity = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getCapabilityData();
                // Cook time must be set when the mode requires or allows it
                if (overUpperCavity.containsKey(info) && (((overUpperCavity.get(info).getRequired() != null && overUpperCavity.get(info).getRequired()
                        .containsKey("OvenUpperCavity_TimeSetCookTimeSet"))
                        || (overUpperCavity.get(info).getOptional() != null && overUpperCavity.get(info).getOptional()
                        .containsKey("OvenUpperCavity_TimeSetCookTimeSet")))
                        && favoriteStepDataModel.cookTime == 0 && !getAppliance().isCTOOven(getAppliance().getDateModelKey()))) {
                    return false;
                }

            }
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
        return true;
    }

    /**
     * Each step needs a mode; a temperature unless the mode is listed as having none; and a cook
     * time unless it is the last step. With two steps, a first step with cookTime 0 fails, while
     * the second may have 0.
     */
    private boolean isValidStepData() {
        try {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                FavoriteStepDataModel favoriteStepDataModel = favoriteDataModelList.get(i);
                if (favoriteStepDataModel.selectMode == null || favoriteStepDataModel.selectMode.isEmpty()) {
                    return false;
                }
                if (!checkCyclesWithoutTemperature(favoriteStepDataModel.selectMode) && favoriteStepDataModel.cookTemperature == 0) {
                    return false;
                }
                if ((i < favoriteDataModelList.size() - 1) && favoriteStepDataModel.cookTime == 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return true;
    }

    /**
     * Each step needs a mode that is not the "select mode" placeholder and a non-empty sub-mode,
     * and its cook time must pass checkForTimerValidation.
     */
    private boolean isValidMicrowaveStepData() {
        try {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                FavoriteStepDataModel favoriteStepDataModel = favoriteDataModelList.get(i);
                if (favoriteStepDataModel.selectMode == null || favoriteStepDataModel.selectSubMode == null ||
                        favoriteStepDataModel.selectMode.isEmpty()
                        || favoriteStepDataModel.selectMode.equals(getString(R.string.select_mode))
                        || favoriteStepDataModel.selectSubMode.isEmpty()) {
                    return false;
                }
                /**Check for Range Valid**/
                if (!checkForTimerValidation(favoriteStepDataModel.selectMode, favoriteStepDataModel.selectSubMode, favoriteStepDataModel.cookTime)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return true;
    }

    /**
     * Finds the cycle whose mode equals selectMode, then the sub-option whose enum name equals
     * selectSubMode and that has both a positive minimum and maximum time. The cook time must then
     * lie in that range inclusive: with min 10 and max 600, 0 fails, 10 and 600 pass, 601 fails.
     * No matching sub-option, or an exception, means valid.
     */
    private boolean checkForTimerValidation(String selectMode, String selectSubMode, long cookTime_val) {
        try {
            for (int i = 0; i < mOvenCyclesList.size(); i++) {
                if (mOvenCyclesList.get(i).getMicrowaveMwoCycleSetmode().equals(selectMode)) {
                    LinkedHashMap<String, ApplianceDataModel.EnumValue> microMwoCyclesSubOptions = mOvenCyclesList.get(i).
                            getMicroMwoSubCycleSetmode();
                    for (int k = 0; k < microMwoCyclesSubOptions.size(); k++) {
                        // Sub-options without a positive minimum and maximum do not require a
                        // time, so the search moves on.
                        if ((microMwoCyclesSubOptions.get(microMwoCyclesSubOptions.keySet().toArray()[k]).getmEnumName().equals(selectSubMode)) &&
                                (microMwoCyclesSubOptions.get(microMwoCyclesSubOptions.keySet().toArray()[k]).getConfigCavitySetTimeMin() > 0 &&
                                        microMwoCyclesSubOptions.get(microMwoCyclesSubOptions.keySet().toArray()[k]).getConfigCavitySetTimeMax() > 0)   // Indicates if timeset should be mandatory or not
                                ) {
                            if (cookTime_val > 0 && (microMwoCyclesSubOptions.get(microMwoCyclesSubOptions.keySet().toArray()[k]).getConfigCavitySetTimeMin()
                                    <= cookTime_val &&
                                    microMwoCyclesSubOptions.get(microMwoCyclesSubOptions.keySet().toArray()[k]).getConfigCavitySetTimeMax()
                                            >= cookTime_val)
                                    ) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return true;
    }


    /**
     * A blank name falls back to the default creations label; new favorites get a unique name,
     * while an edited favorite keeps its name so it matches itself.
     */
    private void saveAsMyCycle(String name) {
        try {
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.my_creations);
            }
            if (!isModifyFavorite) {
                name = getNewFavoriteName(name);
            }
            // The progress dialog shown here is dismissed by the success or failure onEvent
            // handlers, and the success handlers also close the screen.
            final FavCreateRequest selectedCycleWclouds = getSelectedCycleWclouds(name);
            if (selectedCycleWclouds != null) {
                mMercuryStore.createFave(selectedCycleWclouds);
                showProgressDialog(R.string.saving);
            }
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                AnalyticsHelper.logEvent("Create Favorite", "Oven Appliance", "button_pressed", "Save_Favorite");
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                AnalyticsHelper.logEvent("Create Favorite", "Microwave Appliance", "button_pressed", "Save_Favorite");
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Static helpers that each take the cycle explicitly: translatedCycleName gives the translated
     * display name using the activity's translator.
     */
    static String translatedCycleName(CreateFavoriteActivity activity, DownloadAndGoCycle cycle) {
        return activity.getTranslator().getTranslatedCycleName(cycle.getCycleName());
    }

    /**
     * True when the cycle is not the one with the given id, so a cycle can be left out of a
     * comparison with itself.
     */
    static boolean isOtherCycle(long cycleId, DownloadAndGoCycle cycle) {
        return (cycle.getId() != cycleId);
    }

    static String rawCycleName(DownloadAndGoCycle cycle) {
        return cycle.getCycleName();
    }

    /**
     * Appends 1, 2, ... to the name when it clashes with another cycle's raw name or with any
     * translated cycle name. For example "Bake" with another cycle named "Bake" becomes "Bake1",
     * or "Bake2" if "Bake1" is also taken. Only raw names of other cycles are checked inside the
     * loop.
     */
    private String bumpCycleNameIfNecessary(String name, long cycleId) {
        Set<String> translatedNames = FluentIterable.from(mAppliance.getDownloadMyCycles()).transform((Function<DownloadAndGoCycle, String>) new CreateFavoriteActivityTranslatedCycleNameFunction(this)).toSet();
        Set<String> otherNames = FluentIterable.from(mAppliance.getDownloadMyCycles()).filter((Predicate<DownloadAndGoCycle>) new CreateFavoriteActivityOtherCyclePredicate(cycleId)).transform((Function<DownloadAndGoCycle, String>) CreateFavoriteActivityRawCycleNameFunction.INSTANCE).toSet();
        if (otherNames.contains(name) || translatedNames.contains(name)) {
            int i = 1;
            String newName;
            do {
                newName = name + i;
                i++;
            } while (otherNames.contains(newName));
            return newName;
        } else {
            return name;
        }
    }


    /**
     * Makes a name unique among the cached favorites by adding or raising a number in parentheses
     * before any suffix. "Roast" taken gives "Roast(1)"; "Roast(1)" taken with "Roast(2)" free
     * gives "Roast(2)". An exception returns the name as built so far.
     */
    private String getNewFavoriteName(String favoriteName) {
        String name = favoriteName;
        try {
            Set<String> allUserFavoriteRecipeName = new HashSet<String>();
            for (int i = 0; i < myFavvCreationsCycles.size(); i++) {
                allUserFavoriteRecipeName.add(myFavvCreationsCycles.get(i).getName());
            }

            if (!allUserFavoriteRecipeName.contains(name)) {
                return name;
            }
            Matcher m = PATTERN.matcher(name);
            if (!m.matches()) {
                return name;
            }
            String base = m.group(1);
            String val = m.group(2);
            String ext = m.group(3);
            if (ext == null) {
                ext = "";
            }
            // A missing number starts the count at 0, so the first candidate is (1); an existing
            // number is raised by one before each check.
            int i = val == null ? 0 : Integer.parseInt(val);
            do {
                name = base + "(" + (++i) + ")" + ext;
            }
            while (allUserFavoriteRecipeName.contains(name));
        } catch (Exception e) {
            e.getMessage();
        }
        return name;
    }

    /**
     * Created lazily on first use and bound to the appliance returned at that time.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    // For Getting the selected Creation Cycle Details
    private FavCreateRequest getSelectedCycleWclouds(String name) {
        // Wraps the serialized steps into a FavCreateRequest: action "Start" for ovens and
        // "SetOnDisplay" for microwaves, with no action set for other categories such as CTO_OVEN.
        List<FavoritesList> favoritesLists = new ArrayList<FavoritesList>();
        List<FavoriteCycles> favCycles = new ArrayList<FavoriteCycles>();
        EntityCycleCreation entityCycleCreation = new EntityCycleCreation();

        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            entityCycleCreation.setActiion("Start");
        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            entityCycleCreation.setActiion("SetOnDisplay");
        }
        MyCreationCycle myCreationCycle = new MyCreationCycle();
        myCreationCycle.setTempVariable(getMyCreationCycle());
        entityCycleCreation.setCycle(myCreationCycle);
        CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);

        // Getting CycleName, Type and TempVaribale
        if (myCreationId != null && isModifyFavorite) {
            // Editing keeps the favorite's server id and type so the request updates it; otherwise
            // the id is null and the type is "custom".
            favCycles.add(new FavoriteCycles(myCreationId, name, myCreationCycleNew.getType(), cycleInfo));
        } else {
            favCycles.add(new FavoriteCycles(null, name, "custom", cycleInfo));
        }

        favoritesLists.add(new FavoritesList(favCycles));
        // The request is addressed by the appliance's SAID plus the account id and current
        // location from the account manager.
        return new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesLists);
    }

    /**
     * Turns each row into an ordered map of attribute names to values; LinkedHashMap keeps the
     * insertion order of the keys. Rows with no real mode are skipped on the microwave and oven
     * paths, while CTO always emits a map. If an exception is thrown, the steps built so far are
     * returned.
     */
    private ArrayList<LinkedHashMap<String, Object>> getMyCreationCycle() {
        // Display units are read once per save and decide how entered temperatures are converted
        // below.
        tempUnits = mAppliance.getOvenDisplaySetTempUnits();

        ArrayList<LinkedHashMap<String, Object>> listCycle = new ArrayList<LinkedHashMap<String, Object>>();
        LinkedHashMap<String, Object> mapCycle = null;
        try {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                        || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                        mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                    mapCycle = new LinkedHashMap<String, Object>();
                    if (favoriteDataModelList.get(i).selectMode != null && !favoriteDataModelList.get(i).selectMode.isEmpty()
                            && !favoriteDataModelList.get(i).selectMode.equals(getString(R.string.select_mode))) {
                        //calculate the actual substitute for Product if display Labels get modified by Applied Translations
                        String selectedCommand = favoriteDataModelList.get(i).selectSubMode;
                        // Sub-modes containing "Manual" are replaced by the enum key from the data
                        // model, so the saved command does not depend on a translated display
                        // label.
                        if (favoriteDataModelList.get(i).selectSubMode.contains("Manual")) {
                            selectedCommand = getAppliance().getEnumKeyFromDDM(favoriteDataModelList.get(i).selectMode,
                                    favoriteDataModelList.get(i).selectSubMode);
                        }
                        mapCycle.put(favoriteDataModelList.get(i).selectMode, selectedCommand);
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && (!mAppliance.isMinervaCombo() ||
                                mSelectedCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            mapCycle.put(favoriteDataModelList.get(i).selectModeAttr, favoriteDataModelList.get(i).selectMode);
                        }
                        // Untimed modes never get a cook time. Otherwise a positive time is
                        // written; a zero time is written only on MHC96 appliances for sub-modes
                        // whose maximum time is positive.
                        if (!checkUntimedCycles(favoriteDataModelList.get(i).selectMode.trim())) {
                            if (favoriteDataModelList.get(i).cookTime > 0) {
                                mapCycle.put("Mwo_TimeSetCookTimeSet", favoriteDataModelList.get(i).cookTime);
                            } else {
                                // For the sub cycles with manual time, time is mandatory.
                                if (getAppliance().isMHC96() && checkMicrowaveCookTimeAppliacable(favoriteDataModelList.get(i).selectMode, favoriteDataModelList.get(i).selectSubMode)) {
                                    mapCycle.put("Mwo_TimeSetCookTimeSet", favoriteDataModelList.get(i).cookTime);
                                }
                            }
                        }
                        // Entered temperatures are display values; they are converted to system
                        // values as Fahrenheit when the display units are "DegreesF", and as
                        // Celsius otherwise, including when units are unknown.
                        if (favoriteDataModelList.get(i).cookTemperature != 0) {
                            if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                                mapCycle.put("Mwo_CycleSetTargetTemp", TemperatureAppliance.getSystemTempFromDisplayTemp(favoriteDataModelList.get(i).cookTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT));
                            } else {
                                mapCycle.put("Mwo_CycleSetTargetTemp", TemperatureAppliance.getSystemTempFromDisplayTemp(favoriteDataModelList.get(i).cookTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS));
                            }
                        }
                        if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                                || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                                mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            // Power level and portion are written only when positive, so 0 means
                            // "not set" and the key is absent.
                            if (favoriteDataModelList.get(i).power_level > 0) {
                                mapCycle.put("Mwo_CycleSetCookPower", favoriteDataModelList.get(i).power_level);
                            }
                            if (favoriteDataModelList.get(i).portion > 0) {
                                mapCycle.put("Mwo_CycleSetAmount", favoriteDataModelList.get(i).portion);
                            }
                        }
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN &&
                                (!mAppliance.isMinervaCombo() || mSelectedCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            if (favoriteDataModelList.get(i).delayTime > 0) {
                                mapCycle.put("Mwo_TimeSetDelayTime", favoriteDataModelList.get(i).delayTime);
                            }
                            if (((Oven) getAppliance()).isVSI2Oven() || ((Oven) getAppliance()).isMinervaOven()) {
                                mapCycle.put("Mwo_OpSetCookTimeCompleteAction", favoriteDataModelList.get(i).selectedModeEndEvent);
                            }
                        }
                        listCycle.add(mapCycle);
                    }
                } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

                    // CTO maps use attribute names without the "OvenUpperCavity_" prefix, and the
                    // temperature is stored as entered, without unit conversion.
                    mapCycle = new LinkedHashMap<String, Object>();
                    if (!TextUtils.isEmpty(favoriteDataModelList.get(i).selectMode) && !favoriteDataModelList.get(i).selectMode.equals(getString(R.string.select_mode))) {
                        mapCycle.put(favoriteDataModelList.get(i).selectModeAttr.replace("OvenUpperCavity_", ""), favoriteDataModelList.get(i).selectMode);
                    }
                    // A null mode makes trim throw here, which ends the whole loop and returns the
                    // steps built before it.
                    if (!checkCyclesWithoutTemperature(favoriteDataModelList.get(i).selectMode.trim()) && !favoriteDataModelList.get(i).selectMode.equals(COMMON_MODE_TOAST)) {
                        mapCycle.put("CycleSetTargetTemp", favoriteDataModelList.get(i).cookTemperature);
                    }

                    // Probe modes, recognised by "Probe" in the mode name, also carry the meat
                    // probe target temperature.
                    if (favoriteDataModelList.get(i).selectMode.contains("Probe")) {
                        mapCycle.put("CycleSetMeatProbeTargetTemp", favoriteDataModelList.get(i).CycleSetMeatProbeTargetTemp);
                    }

                    // These five keys are written for every CTO step, even when their values are 0
                    // or empty.
                    mapCycle.put("TimeSetCookTimeSet", favoriteDataModelList.get(i).cookTime);
                    mapCycle.put("OpSetCookTimeCompleteAction", favoriteDataModelList.get(i).selectedModeEndEvent);
                    mapCycle.put("CycleSetDoneness", favoriteDataModelList.get(i).doneness);
                    mapCycle.put("CycleSetPan", favoriteDataModelList.get(i).panSize);
                    mapCycle.put("CycleSetAmount", favoriteDataModelList.get(i).foodAmount);
                    listCycle.add(mapCycle);
                } else {
                    // Oven path: the key is the mode attribute, such as "CycleSetCommonMode", and
                    // the value is the mode itself.
                    mapCycle = new LinkedHashMap<String, Object>();
                    if (!TextUtils.isEmpty(favoriteDataModelList.get(i).selectMode) && !favoriteDataModelList.get(i).selectMode.equals(getString(R.string.select_mode))) {
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                            mapCycle.put(favoriteDataModelList.get(i).selectModeAttr, favoriteDataModelList.get(i).selectMode);
                        }
                        if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                                || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() && mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            mapCycle.put(favoriteDataModelList.get(i).selectMode, favoriteDataModelList.get(i).selectSubMode);
                        }

                        // Same cook time rule as the microwave path, but a zero time is allowed
                        // when the appliance is a microwave for its data model key.
                        if (!checkUntimedCycles(favoriteDataModelList.get(i).selectMode.trim())) {
                            if (favoriteDataModelList.get(i).cookTime > 0) {
                                mapCycle.put("TimeSetCookTimeSet", favoriteDataModelList.get(i).cookTime);
                            } else if (getAppliance().isMicrowave(getAppliance().getDateModelKey())
                                    && checkMicrowaveCookTimeAppliacable(favoriteDataModelList.get(i).selectMode, favoriteDataModelList.get(i).selectSubMode)) {
                                mapCycle.put("TimeSetCookTimeSet", favoriteDataModelList.get(i).cookTime);
                            }
                        }
                        if (favoriteDataModelList.get(i).cookTemperature != 0) {
                            if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                                mapCycle.put("CycleSetTargetTemp", TemperatureAppliance.getSystemTempFromDisplayTemp(favoriteDataModelList.get(i).cookTemperature, TemperatureAppliance.TemperatureUnit.FAHRENHEIT));
                            } else {
                                mapCycle.put("CycleSetTargetTemp", TemperatureAppliance.getSystemTempFromDisplayTemp(favoriteDataModelList.get(i).cookTemperature, TemperatureAppliance.TemperatureUnit.CELSIUS));
                            }
                        }
                        if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                                || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() && mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            if (favoriteDataModelList.get(i).power_level > 0) {
                                mapCycle.put("CycleSetCookPower", favoriteDataModelList.get(i).power_level);
                            }
                            if (favoriteDataModelList.get(i).portion > 0) {
                                mapCycle.put("CycleSetAmount", favoriteDataModelList.get(i).portion);
                            }
                        }

                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN &&
                                (!mAppliance.isMinervaCombo() || mSelectedCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            // Delay time only when positive; the end event is written only for
                            // ovens reported as VSI2 or Minerva.
                            if (favoriteDataModelList.get(i).delayTime > 0) {
                                mapCycle.put("TimeSetDelayTime", favoriteDataModelList.get(i).delayTime);
                            }
                            if (((Oven) getAppliance()).isVSI2Oven() || ((Oven) getAppliance()).isMinervaOven()) {
                                mapCycle.put("OpSetCookTimeCompleteAction", favoriteDataModelList.get(i).selectedModeEndEvent);
                            }
                        }
                        listCycle.add(mapCycle);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return listCycle;
    }

    /**
     * True when the sub-mode, looked up by map key (not by enum name as in
     * checkForTimerValidation), has a positive maximum time. False when no cycle or key matches or
     * on any exception.
     */
    private boolean checkMicrowaveCookTimeAppliacable(String selectMode, String selectSubMode) {
        try {
            for (int i = 0; i < mOvenCyclesList.size(); i++) {
                if (mOvenCyclesList.get(i).getMicrowaveMwoCycleSetmode().equals(selectMode)) {
                    LinkedHashMap<String, ApplianceDataModel.EnumValue> microMwoCyclesSubOptions = mOvenCyclesList.get(i).
                            getMicroMwoSubCycleSetmode();
                    if (microMwoCyclesSubOptions.containsKey(selectSubMode)) {
                        return microMwoCyclesSubOptions.get(selectSubMode).getConfigCavitySetTimeMax() != null && microMwoCyclesSubOptions.get(selectSubMode).getConfigCavitySetTimeMax() > 0;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * True when the mode appears, compared case-insensitively, in the common, frozen-bake or
     * easy-convect lists of the first cycles-without-time entry for the selected cavity. Combo
     * appliances, and appliances without that capability data, always get false.
     */
    private boolean checkUntimedCycles(String selectedCycle) {
        String cavityName = null;
        if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            cavityName = "OvenUpperCavity";
        } else if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
            cavityName = "OvenLowerCavity";
        }
        if (!getAppliance().isMinervaCombo()) {
            if ((getAppliance().getDdmResponse().getPersonality().getCapability() != null) && (getAppliance().getDdmResponse().getPersonality().getCapability().size() > 0)
                    && (getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime() != null) && (getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime().getAsJsonArray().size() > 0)) {
                JsonArray untimedCycles_cyclesWithoutTimeArray = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime().getAsJsonArray();
                if (untimedCycles_cyclesWithoutTimeArray != null && untimedCycles_cyclesWithoutTimeArray.size() > 0) {
                    // The lists are keyed by cavity name plus attribute, for example
                    // "OvenUpperCavity_CycleSetCommonMode".
                    if (untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetCommonMode")) {
                        JsonArray untimedCommonModeTempObj = untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetCommonMode").getAsJsonArray();
                        for (int i = 0; i < untimedCommonModeTempObj.size(); i++) {
                            if (untimedCommonModeTempObj.get(i).getAsString().equalsIgnoreCase(selectedCycle)) {
                                return true;
                            }
                        }
                    }
                    if (untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetFrozenBakeFood")) {
                        JsonArray untimedFrozenBakeFoodTempObj = untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetFrozenBakeFood").getAsJsonArray();
                        for (int i = 0; i < untimedFrozenBakeFoodTempObj.size(); i++) {
                            if (untimedFrozenBakeFoodTempObj.get(i).getAsString().equalsIgnoreCase(selectedCycle)) {
                                return true;
                            }
                        }
                    }
                    if (untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetEasyConvectFood")) {
                        JsonArray untimedEasyConvectFoodTempObj = untimedCycles_cyclesWithoutTimeArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetEasyConvectFood").getAsJsonArray();
                        for (int i = 0; i < untimedEasyConvectFoodTempObj.size(); i++) {
                            if (untimedEasyConvectFoodTempObj.get(i).getAsString().equalsIgnoreCase(selectedCycle)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;

    }


    /**
     * True when any list in the first cycles-without-delay map contains the mode, ignoring case.
     * The break only leaves the inner loop, but the flag stays true once set. Returns false when
     * the data is missing or an exception is thrown.
     */
    private boolean checkCyclesWithoutDelay(String SelectedMode) {
        try {
            boolean notApplicable = false;
            List<Map<String, List<String>>> untimedCycles_cyclesWithoutDelay = getAppliance().getCyclesWithoutDelay();
            if (untimedCycles_cyclesWithoutDelay != null && untimedCycles_cyclesWithoutDelay.size() > 0) {
                for (Map.Entry<String, List<String>> entry : untimedCycles_cyclesWithoutDelay.get(0).entrySet()) {
                    List<String> cyclesNotApplicable = entry.getValue();
                    if (cyclesNotApplicable != null && !cyclesNotApplicable.isEmpty()) {
                        for (String entryValue : cyclesNotApplicable) {
                            if (entryValue.equalsIgnoreCase(SelectedMode)) {
                                notApplicable = true;
                                break;
                            }
                        }
                    }
                }
            }
            return notApplicable;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Same lookup as checkUntimedCycles but over the cycles-without-temperature capability data;
     * returning true lets validation accept a zero temperature and lets CTO serialization omit the
     * target temperature.
     */
    private boolean checkCyclesWithoutTemperature(String SelectedMode) {
        String cavityName = null;
        if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            cavityName = "OvenUpperCavity";
        } else if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
            cavityName = "OvenLowerCavity";
        }
        if (!getAppliance().isMinervaCombo()) {
            if ((getAppliance().getDdmResponse().getPersonality().getCapability() != null) && (getAppliance().getDdmResponse().getPersonality().getCapability().size() > 0)
                    && (getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp() != null) && (getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp().getAsJsonArray().size() > 0)) {
                JsonArray untimedCycles_cyclesWithoutTempArray = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp().getAsJsonArray();
                if (untimedCycles_cyclesWithoutTempArray != null && untimedCycles_cyclesWithoutTempArray.size() > 0) {
                    // Only CommonModes, FrozenBakeFood & EasyConvectFood Cycle attributes are Present with no Temperature.
                    if (untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetCommonMode")) {
                        JsonArray untimedCommonModeTempObj = untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetCommonMode").getAsJsonArray();
                        for (int i = 0; i < untimedCommonModeTempObj.size(); i++) {
                            if (untimedCommonModeTempObj.get(i).getAsString().equalsIgnoreCase(SelectedMode)) {
                                return true;
                            }
                        }
                    }
                    if (untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetFrozenBakeFood")) {
                        JsonArray untimedFrozenBakeFoodTempObj = untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetFrozenBakeFood").getAsJsonArray();
                        for (int i = 0; i < untimedFrozenBakeFoodTempObj.size(); i++) {
                            if (untimedFrozenBakeFoodTempObj.get(i).getAsString().equalsIgnoreCase(SelectedMode)) {
                                return true;
                            }
                        }
                    }
                    if (untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().has(cavityName + "_CycleSetEasyConvectFood")) {
                        JsonArray untimedEasyConvectFoodTempObj = untimedCycles_cyclesWithoutTempArray.get(0).getAsJsonObject().get(cavityName + "_CycleSetEasyConvectFood").getAsJsonArray();
                        for (int i = 0; i < untimedEasyConvectFoodTempObj.size(); i++) {
                            if (untimedEasyConvectFoodTempObj.get(i).getAsString().equalsIgnoreCase(SelectedMode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps, for each microwave cycle, only the sub-modes whose enum name appears in the
     * appliance's include list for that cycle, and modifies the given cycle objects in place. For
     * example include list ["Popcorn"] with sub-modes {A: Popcorn, B: Pizza} leaves {A: Popcorn}.
     */
    private List<OvenCycles> removeExculdeCycles(List<OvenCycles> cyclesList) {
        List<OvenCycles> modifiedCycleList = new ArrayList<>();
        try {
            for (int i = 0; i < cyclesList.size(); i++) {
                OvenCycles ovenCycles = cyclesList.get(i);
                String selectedCycle = ovenCycles.getMicrowaveMwoCycleSetmode();
                // The include list is keyed by the mode name without its "Mwo_" prefix.
                if (selectedCycle.contains("Mwo_")) {
                    selectedCycle = selectedCycle.replace("Mwo_", "");
                }
                List<String> excludeCycles = getAppliance().getIncludeCyclesList(selectedCycle);
                LinkedHashMap<String, ApplianceDataModel.EnumValue> subMode = new LinkedHashMap<>();
                // The kept sub-modes follow the include list's order rather than the original map
                // order.
                for (int j = 0; j < excludeCycles.size(); j++) {
                    for (Map.Entry<String, ApplianceDataModel.EnumValue> entries : ovenCycles.getMicroMwoSubCycleSetmode().entrySet()) {
                        if (excludeCycles.get(j).equalsIgnoreCase(entries.getValue().getmEnumName())) {
                            subMode.put(entries.getKey(), entries.getValue());
                        }
                    }
                }
                ovenCycles.setMicroMwoSubCycleSetmode(subMode);
                modifiedCycleList.add(ovenCycles);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return modifiedCycleList;
    }

    /**
     * Wizard callbacks for pages and account setup that this single-page screen does not use; they
     * do nothing, and the getters below return null or a fixed page.
     */
    @Override
    public void nextPage() {
    }

    @Override
    public void backPage() {

    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {

    }

    @Override
    public void setBackButtonEnabled(boolean enabled) {

    }

    @Override
    public FavoriteWizardPageType getCurrentPageType() {
        return FavoriteWizardPageType.CREATE_STEP_1;
    }

    @Override
    public void setMember(Member member) {

    }

    @Override
    public void addMemberMobileNumber(String mobileNumber) {

    }

    @Override
    public void addMemberLanguage(String language) {

    }

    @Override
    public void setLocation(LocationClass location) {

    }

    @Override
    public void handlePostalCodeUpdate(String newZipcode) {

    }

    @Override
    public String getPostalCode() {
        return null;
    }

    @Override
    public ArrayList<DeviceDTO> getStepsArrayList() {
        return null;
    }

    @Override
    public void setEnergyProvider(EnergyProvider energyProvider) {

    }

    @Override
    public void createAccountRequest() {

    }


    /**
     * Called by a step view when its values change: the row at that index is replaced in place
     * (remove then insert keeps later rows at their indexes). An index past the end throws and is
     * ignored by the catch.
     */
    @Override
    public void setCycleList(FavoriteStepDataModel f, int step) {
        try {
            favoriteDataModelList.remove(step);
            favoriteDataModelList.add(step, f);
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                configureAddStepButtonView(f.selectMode);
            }
            // For CTO the full row is checked, including cook time and end event, and end-event
            // controls are hidden on every step except the last.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                configureAddStepButtonView(f);
                if (fragContainer.getChildCount() > 1) {
                    checkForCtoEndEventView(fragContainer.getChildCount() - 1);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Removes the step from both the view container and the row list at the same index; an index
     * beyond the last view removes the last step instead. After the removal, steps are renumbered
     * and the new last step regains its end-event control.
     */
    @Override
    public void deleteCycleList(FavoriteStepDataModel f, int step) {
        try {
            if (fragContainer.getChildCount() - 1 < step) {
                int temp = fragContainer.getChildCount() - 1;
                fragContainer.removeViewAt(temp);
                favoriteDataModelList.remove(temp);
            } else {
                fragContainer.removeViewAt(step);
                favoriteDataModelList.remove(step);
            }
            setStepCountText();
            // For ovens the new last step also refreshes its cook time, the first step shows its
            // delay-time control, and a single remaining step loses its delete button so at least
            // one step always remains.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                if (fragContainer.getChildCount() > 0) {
                    CreateOvenFavoriteView createOvenFavoriteView = (CreateOvenFavoriteView) fragContainer.getChildAt(fragContainer.getChildCount() - 1);
                    createOvenFavoriteView.showEndEventView();
                    createOvenFavoriteView.updateCookTimeValues();
                    CreateOvenFavoriteView create_delayTime_ovenFavoriteView = (CreateOvenFavoriteView) fragContainer.getChildAt(0);
                    create_delayTime_ovenFavoriteView.showDelayTimeView();
                    if (fragContainer.getChildCount() == 1) {
                        create_delayTime_ovenFavoriteView.showDeleteStepButton(false);
                    }
                }
            }
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                if (fragContainer.getChildCount() > 0) {
                    CreateCtoFavouriteView createCtoFavouriteView = (CreateCtoFavouriteView) fragContainer.getChildAt(fragContainer.getChildCount() - 1);
                    createCtoFavouriteView.showEndEventView();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Renumbers the step views after a change. On the microwave path a single step hides its
     * delete button but keeps its space, and three or more steps dim the add button without
     * disabling it; the cap itself is enforced in onAddStepButtonClick.
     */
    private void setStepCountText() {
        try {
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && mAppliance.isMinervaCombo() &&
                    mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                int fragChildCount = fragContainer.getChildCount();
                for (int i = 0; i < fragChildCount; i++) {
                    CreateMicrowaveFavoriteView createMicrowaveFavoriteChildView = (CreateMicrowaveFavoriteView) fragContainer.getChildAt(i);
                    createMicrowaveFavoriteChildView.setStepText(i);
                    if (fragChildCount == 1) {
                        createMicrowaveFavoriteChildView.setDeleteStepVisibility(View.INVISIBLE);
                    } else {
                        createMicrowaveFavoriteChildView.setDeleteStepVisibility(View.VISIBLE);
                    }
                }
                if (fragChildCount >= 3) {
                    // Maximum number of steps reached
                    mAddStepButton.setAlpha(0.5F);
                } else {
                    mAddStepButton.setAlpha(1.0F);
                }
            } else if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                int size = fragContainer.getChildCount();
                for (int i = 0; i < fragContainer.getChildCount(); i++) {
                    CreateCtoFavouriteView createOvenFavoriteChildView = (CreateCtoFavouriteView) fragContainer.getChildAt(i);
                    createOvenFavoriteChildView.setStepText(i);
                }
                // For CTO the add button is actually disabled at three steps and enabled below
                // that.
                if (size >= 3) {
                    disableAddStepButton();
                } else {
                    enableAddStepButton();
                }
            } else {
                // The oven path only renumbers; its add button state is handled by
                // configureAddStepButtonView.
                for (int i = 0; i < fragContainer.getChildCount(); i++) {
                    CreateOvenFavoriteView createOvenFavoriteChildView = (CreateOvenFavoriteView) fragContainer.getChildAt(i);
                    createOvenFavoriteChildView.setStepText(i);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getCreationStepListCount() {
        return favoriteDataModelList.size();
    }

    @Override
    public DownloadAndGoCycle getDownloadAndGoCycle() {

        return myCreationCycle;
    }

    @Override
    public FavoriteCycles getFavoriteCycle() {

        return myCreationCycleNew;
    }

    @Override
    public List<OvenCycles> getCyclesList() {
        return mOvenCyclesList;
    }

    @Override
    public List<OvenUpperCavityCycles> getOvenUpperCavityCyclesList() {
        return mOvenUpperCavityCyclesList;
    }

    /**
     * The empty body skips the superclass call, so no state is written to outState and nothing
     * about the steps is restored by the framework.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void deleteStepButtonClick() {

    }

    /**
     * Modify mode shows the modify title; all other launches show the create title.
     */
    @Override
    public String getActionBarTitle() {
        if (isModifyFavorite) {
            return getString(R.string.modify_favorite);
        }
        return getString(R.string.create_favorites);
    }

    /**
     * Favorite saved: the favorites list is reloaded, the progress dialog dismissed and the screen
     * closed.
     */
    public void onEvent(SendFavoriateSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Ruleset updated: both the ruleset results and the favorites list are reloaded before
     * closing.
     */
    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(), message.getRulesetType());
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Save failed: a short toast is shown and the screen stays open with its data, so the user can
     * retry.
     */
    public void onEvent(CreateApplianceRulesetResultFailureMessage message) {
        Toast.makeText(this, getResources().getString(R.string.save_favorite_error_message), Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    /**
     * Any appliance update closes the screen, including one that arrives while the user is still
     * editing.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (message != null) {
            dismissProgressDialog();
            finish();
        }
    }

    public void onEvent(DeleteApplianceRulesetResultSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(), message.getRulesetType());
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Favorite deleted: the list is reloaded for the appliance before the screen closes.
     */
    public void onEvent(DeleteFavCycleSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            dismissProgressDialog();
            finish();
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Deletes by appliance SAID and the edited favorite's id; the delete button is hidden for new
     * favorites, whose id stays null.
     */
    private void deleteCycle() {
        showProgressDialog(R.string.deleting);
        mMercuryStore.deleteFavCycle(getAppliance().getSaid(), myCreationId);
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            AnalyticsHelper.logEvent("Create Favorite", "Oven Appliance", "button_pressed", "Delete_Favorite");
        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            AnalyticsHelper.logEvent("Create Favorite", "Microwave Appliance", "button_pressed", "Delete_Favorite");
        }
    }

    /**
     * Handler with an empty body, so this message type is received and ignored.
     */
    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {

    }


    /**
     * Rebuilds microwave rows from the stored step maps of the edited favorite; without a modify
     * context one default row is added instead.
     */
    private void initMicrowaveVieweData() {
        try {
            if (myFavvCreationsCycles != null && myFavvCreationsCycles.size() > 0 && isModifyFavorite && SELECTEDPOSFAVVTLIST != -1) {
                // Row i is addressed with the loop index, so this relies on every earlier stored
                // map having produced a row.
                final int size = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size();
                for (int i = 0; i < size; i++) {
                    HashMap<String, Object> favoriteCycles = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().get(i);
                    if (favoriteCycles != null && favoriteCycles.size() > 0) {
                        favoriteDataModelList.add(new FavoriteStepDataModel());
                        // Keys are matched by substring in this order, so "Mwo_ModeSet" is tested
                        // before the general "ModeSet", and the mode field receives the key
                        // itself, not its value.
                        for (Map.Entry<String, Object> entry : favoriteCycles.entrySet()) {
                            if (entry.getKey().contains("Mwo_ModeSet")) {
                                favoriteDataModelList.get(i).selectMode = entry.getKey();
                            } else if (entry.getKey().contains("ModeSet")) {
                                favoriteDataModelList.get(i).selectMode = entry.getKey();
                            } else if (entry.getKey().contains("CookTimeSet")) {
                                // Stored numbers may be decimal text such as "30.0", which
                                // getStringWithoutDot reduces to 30.
                                favoriteDataModelList.get(i).cookTime = getStringWithoutDot(entry.getValue().toString());
                            } else if (entry.getKey().contains("DelayTime")) {
                                favoriteDataModelList.get(i).delayTime = getStringWithoutDot(entry.getValue().toString());
                            } else if (entry.getKey().contains("CookPower")) {
                                favoriteDataModelList.get(i).power_level = getStringWithoutDot(entry.getValue().toString());
                            } else if (entry.getKey().contains("TargetTemp")) {
                                favoriteDataModelList.get(i).cookTemperature = getStringWithoutDot(entry.getValue().toString());
                            } else if (entry.getKey().contains("CycleSetAmount")) {
                                favoriteDataModelList.get(i).portion = getStringWithoutDot(entry.getValue().toString());
                            } else if (entry.getKey().contains("CookTimeCompleteAction")) {
                                favoriteDataModelList.get(i).selectedModeEndEvent = entry.getValue().toString();
                            }
                        }
                    }
                }
            } else {
                addNewStepWithDefaultValues();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Rebuilds CTO rows from the edited favorite's stored maps, matching keys case-insensitively;
     * missing data in modify mode leaves the list empty, and outside modify mode one default row
     * is added.
     */
    private void initCTOViewData() {
        try {
            if (myFavvCreationsCycles != null && myFavvCreationsCycles.size() > 0 && isModifyFavorite) {
                if (isModifyFavorite && SELECTEDPOSFAVVTLIST != -1 && myFavvCreationsCycles.size() > 0 && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName() != null && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size() > 0) {
                    final int size = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size();
                    for (int i = 0; i < size; i++) {
                        HashMap<String, Object> favoriteCycles = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().get(i);
                        if (favoriteCycles != null && favoriteCycles.size() > 0) {
                            FavCycle ovenCycle = new FavCycle();
                            // Each listed cycle-set key stores both the mode value and the key as
                            // its attribute, so the row can rebuild the exact capability key
                            // later.
                            for(String key:favoriteCycles.keySet()) {
                                if (key.equalsIgnoreCase("CycleSetTargetTemp")) {
                                    ovenCycle.setCycleSetTargetTemp(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("CycleSetMeatProbeTargetTemp")) {
                                    ovenCycle.setCycleSetMeatProbeTargetTemp(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("TimeSetCookTimeSet")) {
                                    ovenCycle.setTimeSetCookTimeSet(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("TimeSetDelayTime")) {
                                    ovenCycle.setTimeSetDelayTime(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("OpSetCookTimeCompleteAction")) {
                                    ovenCycle.setOpSetCookTimeCompleteAction(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetEasyConvectFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetFrozenBakeFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetCommonMode")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetConvectBakeFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetFrozenCustomFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetSlowCookingFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetBreadProof")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetVegetable")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetFruit")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetBread")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetDessert")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetCasserole")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetItalian")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetMeat")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetEasyProbe")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetCommonModeProbe")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                    ovenCycle.setCycleSetAttr(key);
                                } else if (key.equalsIgnoreCase("CycleSetDoneness")) {
                                    ovenCycle.setCycleDoneness(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetPan")) {
                                    ovenCycle.setCyclePanSize(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetAmount")) {
                                    ovenCycle.setCycleAmount(favoriteCycles.get(key).toString());
                                }
                            }
                            favoriteDataModelList.add(new FavoriteStepDataModel());
                            favoriteDataModelList.get(i).selectMode = ovenCycle.getCycleSet();
                            // When no cycle-set key was found, the attribute is derived from the
                            // mode name, defaulting to "CycleSetCommonMode".
                            favoriteDataModelList.get(i).selectModeAttr = !TextUtils.isEmpty(ovenCycle.getCycleSetAttr()) ? ovenCycle.getCycleSetAttr() : getModeAttributeForCycle(ovenCycle.getCycleSet());
                            favoriteDataModelList.get(i).cookTime = ovenCycle.getTimeSetCookTimeSet();
                            favoriteDataModelList.get(i).cookTemperature = ovenCycle.getCycleSetTargetTemp();
                            favoriteDataModelList.get(i).delayTime = ovenCycle.getTimeSetDelayTime();
                            favoriteDataModelList.get(i).selectedModeEndEvent = ovenCycle.getOpSetCookTimeCompleteAction();
                            favoriteDataModelList.get(i).doneness = ovenCycle.getCycleDoneness();
                            favoriteDataModelList.get(i).panSize = ovenCycle.getCyclePanSize();
                            favoriteDataModelList.get(i).foodAmount = ovenCycle.getCycleAmount();
                            favoriteDataModelList.get(i).CycleSetMeatProbeTargetTemp = ovenCycle.getCycleSetMeatProbeTargetTemp();
                        }
                    }
                }

            } else {
                addNewStepWithDefaultValues();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Oven version of the loader: only temperature, times, end event and three cycle-set keys are
     * read, and the attribute is always derived from the mode name.
     */
    private void initViewData() {
        try {
            if (myFavvCreationsCycles != null && myFavvCreationsCycles.size() > 0 && isModifyFavorite) {
                if (isModifyFavorite && SELECTEDPOSFAVVTLIST != -1 && myFavvCreationsCycles.size() > 0 && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName() != null && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable() != null
                        && myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size() > 0) {
                    final int size = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().size();
                    for (int i = 0; i < size; i++) {
                        HashMap<String, Object> favoriteCycles = myFavvCreationsCycles.get(SELECTEDPOSFAVVTLIST).getmReplenishment().getName().getCycle().getTempVariable().get(i);
                        if (favoriteCycles != null && favoriteCycles.size() > 0) {
                            FavCycle ovenCycle = new FavCycle();
                            for(String key:favoriteCycles.keySet()) {
                                if (key.equalsIgnoreCase("CycleSetTargetTemp")) {
                                    ovenCycle.setCycleSetTargetTemp(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("TimeSetCookTimeSet")) {
                                    ovenCycle.setTimeSetCookTimeSet(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("TimeSetDelayTime")) {
                                    ovenCycle.setTimeSetDelayTime(getStringWithoutDot(favoriteCycles.get(key).toString()));
                                } else if (key.equalsIgnoreCase("OpSetCookTimeCompleteAction")) {
                                    ovenCycle.setOpSetCookTimeCompleteAction(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetEasyConvectFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetFrozenBakeFood")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                } else if (key.equalsIgnoreCase("CycleSetCommonMode")) {
                                    ovenCycle.setCycleSet(favoriteCycles.get(key).toString());
                                }
                            }
                            favoriteDataModelList.add(new FavoriteStepDataModel());
                            favoriteDataModelList.get(i).selectMode = ovenCycle.getCycleSet();
                            favoriteDataModelList.get(i).selectModeAttr = getModeAttributeForCycle(ovenCycle.getCycleSet());
                            favoriteDataModelList.get(i).cookTime = ovenCycle.getTimeSetCookTimeSet();
                            favoriteDataModelList.get(i).cookTemperature = ovenCycle.getCycleSetTargetTemp();
                            favoriteDataModelList.get(i).delayTime = ovenCycle.getTimeSetDelayTime();
                            favoriteDataModelList.get(i).selectedModeEndEvent = ovenCycle.getOpSetCookTimeCompleteAction();
                        }
                    }
                }
            } else {
                addNewStepWithDefaultValues();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Truncates, not rounds: "350.0" gives 350 and "12.9" gives 12. Non-numeric text throws
     * NumberFormatException and null throws, both caught by the loaders that call it.
     */
    private Integer getStringWithoutDot(String s) {
        if (s.contains(".")) {
            s = s.split("\\.")[0];
        }
        return Integer.parseInt(s);
    }


    /**
     * Supplies the values for a new step. With no oven cycles, CTO takes the first cooking method
     * of the upper cavity (order as returned by the map's key set) and other categories get an
     * empty cycle. Otherwise the first sorted cycle and its default temperature are used.
     */
    private FavCycle getDefaultOvenMyCreationCycle() {
        FavCycle ovenCycle = new FavCycle();
        try {
            if (mOvenUpperCavityCyclesList == null || mOvenUpperCavityCyclesList.isEmpty()) {
                if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

                    SetOven setOven = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getSetOven();
                    List<String> cyclesKeyList = new ArrayList();
                    cyclesKeyList.addAll(setOven.getCookingMethods().keySet());
                    ovenCycle.setCycleSetAttr(setOven.getCookingMethods().get(cyclesKeyList.get(0)).getAttribute());
                    ovenCycle.setCycleSet(setOven.getCookingMethods().get(cyclesKeyList.get(0)).getValue());
                }
                return ovenCycle;
            }
            //Cook Temp
            int OvenUpperCavity_SetTemp_Default = mOvenUpperCavityCyclesList.get(0).getConfigCavity_SetTempDefault();
            ovenCycle.setCycleSet(mOvenUpperCavityCyclesList.get(0).getCycleName());
            ovenCycle.setCycleSetTargetTemp(OvenUpperCavity_SetTemp_Default);

            // For ovens the last end-event name in the list becomes the default; other categories
            // keep no end event.
            String endEvents[] = null;
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                endEvents = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getEndEventNames(mAppliance, mSelectedCavity);
            }
            if (endEvents != null) {
                ovenCycle.setOpSetCookTimeCompleteAction(endEvents[endEvents.length - 1]); //default end event
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return ovenCycle;
    }

    /**
     * Applies the general mode rules first, then disables the button when the mode lists cook time
     * as required or optional and either a non-CTO step has zero cook time or a CTO step ends in
     * keep warm. The && pairs bind before the ||.
     */
    private void configureAddStepButtonView(FavoriteStepDataModel f) {
        configureAddStepButtonView(f.selectMode);
        String cycleName = f.selectModeAttr + f.selectMode;
        Map<String, CapabilityObject> ovenUpperCavity = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getCapabilityData();
        if (ovenUpperCavity.containsKey(cycleName) && (((ovenUpperCavity.get(cycleName).getRequired() != null && ovenUpperCavity.get(cycleName).getRequired()
                .containsKey("OvenUpperCavity_TimeSetCookTimeSet"))
                || (ovenUpperCavity.get(cycleName).getOptional() != null && ovenUpperCavity.get(cycleName).getOptional()
                .containsKey("OvenUpperCavity_TimeSetCookTimeSet")))
                && (f.cookTime == 0 && mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN || f.selectedModeEndEvent.equalsIgnoreCase(KEEP_WARM) && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN))) {
            disableAddStepButton();
        }
    }

    private void enableAddStepButton() {
        mAddStepButton.setEnabled(true);
        mAddStepButton.setAlpha(1F);
    }

    private void disableAddStepButton() {
        mAddStepButton.setEnabled(false);
        mAddStepButton.setAlpha(0.5F);
    }

    /**
     * Rules for non-CTO appliances, checked in order: three or more rows disable the button; a
     * null mode or any mode other than bread proof or keep warm enables it and hides the label;
     * those two modes disable it, and only keep warm shows the explanatory label.
     */
    private void configureAddStepButtonView(String cycleName) {
        if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            configureCTOAddStepButtonView(cycleName);
            return;
        }

        try {
            if (favoriteDataModelList.size() >= 3) {
                mAddStepButton.setEnabled(false);
                mAddStepButton.setAlpha(0.5F);
            } else if (cycleName == null || (!cycleName.equalsIgnoreCase("CommonModeBreadProof") && !cycleName.equalsIgnoreCase("CommonModeKeepWarm"))) {
                mAddStepButton.setEnabled(true);
                mAddStepButton.setAlpha(1.0F);
                mAddStepDisableLabelTextView.setVisibility(View.GONE);
            } else {
                mAddStepButton.setEnabled(false);
                mAddStepButton.setAlpha(0.5F);
                if (cycleName.equalsIgnoreCase("CommonModeKeepWarm")) {
                    mAddStepDisableLabelTextView.setVisibility(View.VISIBLE);
                } else {
                    mAddStepDisableLabelTextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * CTO rules in order: a lone keep-warm step, or keep warm in either of two steps, disables
     * adding; three steps disable it; otherwise the new mode decides. Any rule that enables the
     * button is followed by the keep-warm end-event check, which can disable it again.
     */
    private void configureCTOAddStepButtonView(String newCookingMethod) {
        try {
            int newStep = favoriteDataModelList.size();
            if (newStep == 1 && favoriteDataModelList.get(0).selectMode.contains(KEEP_WARM)) {
                disableAddStepButton();
            } else if ((newStep == 2) && (favoriteDataModelList.get(0).selectMode.contains(KEEP_WARM) || favoriteDataModelList.get(1).selectMode.contains(KEEP_WARM))) {
                disableAddStepButton();
            } else if (newStep >= 3) {
                disableAddStepButton();
            } else {
                if (newCookingMethod == null || (!newCookingMethod.equalsIgnoreCase("CommonModeBreadProof") && !newCookingMethod.equalsIgnoreCase("CommonModeKeepWarm"))) {

                    enableAddStepButton();
                    mAddStepDisableLabelTextView.setVisibility(View.GONE);
                    setAddStepButtonForKeepWarm(favoriteDataModelList);

                } else {
                    disableAddStepButton();
                    if (newCookingMethod.equalsIgnoreCase("CommonModeKeepWarm")) {
                        mAddStepDisableLabelTextView.setVisibility(View.VISIBLE);
                    } else {
                        mAddStepDisableLabelTextView.setVisibility(View.GONE);
                    }
                    // Bread proof is first disabled like keep warm, then re-enabled here for CTO,
                    // so on CTO only keep warm blocks a following step.
                    if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN && newCookingMethod.equalsIgnoreCase("CommonModeBreadProof")) {
                        enableAddStepButton();
                        mAddStepDisableLabelTextView.setVisibility(View.GONE);
                        setAddStepButtonForKeepWarm(favoriteDataModelList);
                    }
                }
            }

        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
    }

    /**
     * Appends one blank row when the step index is at or beyond the list size, then returns the
     * row. With 1 row, step 1 gets a new row at index 1; step 3 appends one row and then fails on
     * get(3).
     */
    @Override
    public FavoriteStepDataModel getInitViewData(int step) {
        if (favoriteDataModelList.size() <= step) {
            favoriteDataModelList.add(new FavoriteStepDataModel());
        }
        return favoriteDataModelList.get(step);
    }

    /**
     * Called after a step changes in a way that ends the sequence; removes every step after the
     * given one.
     */
    @Override
    public void refreshFavoriteUI(int step) {
        deleteDataModelForKeepWarm(step);
    }

    /**
     * Disables the add button when any row's end event is keep warm; it never enables it, so
     * callers enable first.
     */
    private void setAddStepButtonForKeepWarm(ArrayList<FavoriteStepDataModel> favoriteDataModelList) {
        for (int i = 0; i < favoriteDataModelList.size(); i++) {
            if (favoriteDataModelList.get(i).selectedModeEndEvent.equalsIgnoreCase(KEEP_WARM)) {
                disableAddStepButton();
            }
        }

    }

    /**
     * Maps a mode name to its attribute by substring, checking CommonMode, then EasyConvectFood,
     * then FrozenBakeFood; any other or null mode gets "CycleSetCommonMode". CTO appliances use
     * the longer mapping below.
     */
    private String getModeAttributeForCycle(String modeDisplayValue) {
        if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            return getCTOModeAttributeForCycle(modeDisplayValue);
        }
        String cycleModeAttr = "CycleSetCommonMode";
        try {
            if (modeDisplayValue != null) {
                if (modeDisplayValue.contains("CommonMode")) {
                    cycleModeAttr = "CycleSetCommonMode";
                } else if (modeDisplayValue.contains("EasyConvectFood")) {
                    cycleModeAttr = "CycleSetEasyConvectFood";
                } else if (modeDisplayValue.contains("FrozenBakeFood")) {
                    cycleModeAttr = "CycleSetFrozenBakeFood";
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return cycleModeAttr;

    }

    // This Method use in only for CTO Platform to get cook method cycle attribute
    private String getCTOModeAttributeForCycle(String modeDisplayValue) {
        // Adds exact, case-insensitive matches for CTO modes whose value equals their attribute
        // name, for example "CycleSetMeat" maps to itself; anything unmatched still falls back to
        // "CycleSetCommonMode".
        String cycleModeAttr = "CycleSetCommonMode";
        try {
            if (modeDisplayValue != null) {
                if (modeDisplayValue.contains("CommonMode")) {
                    cycleModeAttr = "CycleSetCommonMode";
                } else if (modeDisplayValue.contains("EasyConvectFood")) {
                    cycleModeAttr = "CycleSetEasyConvectFood";
                } else if (modeDisplayValue.contains("FrozenBakeFood")) {
                    cycleModeAttr = "CycleSetFrozenBakeFood";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetSlowCookingFood")) {
                    cycleModeAttr = "CycleSetSlowCookingFood";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetBreadProof")) {
                    cycleModeAttr = "CycleSetBreadProof";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetVegetable")) {
                    cycleModeAttr = "CycleSetVegetable";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetFruit")) {
                    cycleModeAttr = "CycleSetFruit";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetBread")) {
                    cycleModeAttr = "CycleSetBread";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetDessert")) {
                    cycleModeAttr = "CycleSetDessert";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetCasserole")) {
                    cycleModeAttr = "CycleSetCasserole";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetItalian")) {
                    cycleModeAttr = "CycleSetItalian";
                } else if (modeDisplayValue.equalsIgnoreCase("CycleSetMeat")) {
                    cycleModeAttr = "CycleSetMeat";
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return cycleModeAttr;
    }

    /**
     * Removes later steps through the wizard's deleteCycleList, passing a placeholder row f. For
     * step 0 with three steps, removing index 1 leaves two views, so the following request for
     * index 2 is past the last index 1 and removes the last step; the result is one step.
     */
    private void deleteDataModelForKeepWarm(int step) {
        try {
            FavoriteStepDataModel f = new FavoriteStepDataModel();
            f.selectMode = getApplicationContext().getString(R.string.select_mode);
            f.selectSubMode = "";
            f.cookTime = 0;
            f.cookTemperature = 0;
            f.delayTime = 0;
            f.selectModeAttr = "";
            f.selectedModeEndEvent = "";
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                f.panSize = "";
                f.foodAmount = "";
                f.doneness = "";
                f.CycleSetMeatProbeTargetTemp = 0;
            }
            // Only step 0 or step 1 can have followers, since three steps is the maximum.
            if (step == 0) {
                if (createFavoriteWizard.getCreationStepListCount() == 3) {
                    createFavoriteWizard.deleteCycleList(f, 1);
                    createFavoriteWizard.deleteCycleList(f, 2);
                } else if (createFavoriteWizard.getCreationStepListCount() == 2) {
                    createFavoriteWizard.deleteCycleList(f, 1);
                }
            } else if (step == 1 && createFavoriteWizard.getCreationStepListCount() == 3) {
                createFavoriteWizard.deleteCycleList(f, 2);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Refreshes the static favorites cache when the loaded results belong to this appliance; if
     * the response has no cycles and the cache is empty, the cache is reset to a new empty list.
     */
    public void onEvent(LoadApplianceRulesetResultsCreationsSuccessMessage message) {
        try {

            // The message's text form is parsed as the appliance id; text that is not a number
            // throws and the event is ignored by the catch.
            if (Integer.parseInt(message.toString()) == (mApplianceId)) {
                dismissProgressDialog();
                if (mApplianceManager != null && mApplianceManager.getFavResponse() != null && mApplianceManager.getFavResponse().getFavList() != null &&
                        mApplianceManager.getFavResponse().getFavList().size() > 0 && mApplianceManager.getFavResponse().getFavList().get(0) != null &&
                        mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle().size() > 0) {

                    myFavvCreationsCycles = mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle();
                } else if (myFavvCreationsCycles.size() == 0) {
                    myFavvCreationsCycles = new ArrayList<FavoriteCycles>();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
