/*
 * Shows the cooking steps of a scanned recipe so the user can adjust them for one appliance and
 * cavity, then start the cycle or save it as a favorite. newIntent puts the arguments into extras
 * and into static fields. onCreate reads them, deep-copies the steps and the recipe list, and
 * fills in appliance and portion choices. setInitView then derives the cavity and builds
 * favoriteDataModelList, one model per entry of mStepArrayList at the same index, which the
 * recycler adapter edits through the AdapterCommunicationInterface callbacks. Each picker choice
 * restores the recipe list from the originals and rebuilds the steps. Start and save turn the
 * models into request maps for mMercuryStore, and the onEvent handlers react to the results.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.AdapterCommunicationInterface;
import com.ralrivia.android.smartgrid.controller.scantocook.AppNameAndIdDTO;
import com.ralrivia.android.smartgrid.controller.scantocook.CustomizationRecipeRecyclerAdapter;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCookFavoriteDataModel;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavoriteSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.MyCreationDAO;
import com.ralrivia.android.smartgrid.data.model.cook.Recipe;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import timber.log.Timber;

public class ScanToCookRecipeCustomizationActivity extends WhirlpoolActivity implements AdapterCommunicationInterface {

    /**
     * Intent extra keys written by newIntent and read back in onCreate; the string values only
     * need to stay unique and equal on both sides, so changing one means changing it in newIntent
     * as well.
     */
    public static final String ARG_APPLIANCE = "ScanToCookCommonRecipeCustomizeActivity.ApplianceId";
    public static final String STEP_ARRAYLIST = "ScanToCookCommonRecipeCustomizeActivity.OriginalStepArrayList";
    public static final String RECIPE_OBJECT = "ScanToCookCommonRecipeCustomizeActivity.RecipeObject";
    public static final String FROM_MYCREATION = "ScanToCookCommonRecipeCustomizeActivity.FromMyCreation";
    public static final String ARG_FROM_FAVORITES_LIST = "ScanToCookCommonRecipeCustomizeActivity.FromFavoritesList";
    public static final String DEVICE_ARRAYLIST = "ScanToCookCommonRecipeCustomizeActivity.DeviceAppNameAndIdArrayList";
    public static final String PORTION_ARRAY = "ScanToCookCommonRecipeCustomizeActivity.PortionArray";
    public static final String FOOD_STATE_ARRAY = "ScanToCookCommonRecipeCustomizeActivity.foodstate";
    public static final String ARG_RECIPE_NAME = "ScanToCookCommonRecipeCustomizeActivity.RecipeName";
    public static final String ARG_MY_CREATION_ID = "ScanToCookCommonRecipeCustomizeActivity.MyCreationId";

    /**
     * Makes displayAlreadyFavoriteAlert show at most once; reloadRulesetsThenSave clears it before
     * each named save, while the menu save path leaves it as it is.
     */
    private boolean mIsAlreadyAlertShown;
    /**
     * Static, so every instance of this screen shares it. newIntent and the appliance picker write
     * it, and getAppliance looks the appliance up again from it on every call, so changing it
     * retargets all later reads and sends.
     */
    protected static int mApplianceID;
    /**
     * Read once in onCreate from the scanned data; getAndSetCycleList uses it to choose whether
     * the preheat step is taken out of the step list and which description text is shown.
     */
    private boolean mIsFrozenBake;

    @InjectView(R.id.relativelayout_customization_preheat) protected RelativeLayout relative_Layout_preheat;
    @InjectView(R.id.customization_scrollView) protected NestedScrollView scrollView;
    @InjectView(R.id.scan_to_cook_microwave_title_text) protected TextView recipeTitleTextView;
    @InjectView(R.id.recipe_customization_recycler_view) protected RecyclerView mStepRecyclerView;
    @InjectView(R.id.scan_to_cook_microwave_portion_selected_label) protected TextView select_Portion_Size_Label;
    @InjectView(R.id.scan_to_cook_microwave_select_appliance_view) protected RelativeLayout select_Appliance_View;
    @InjectView(R.id.scan_to_cook_cucustomize_appliance_selected_label) protected TextView select_Appliance_Lable;
    @InjectView(R.id.scan_to_cook_microwave_portion_size_selected_view) protected RelativeLayout select_Portion_View;
    @InjectView(R.id.scan_to_cook_condition_selected_view) protected RelativeLayout select_Condition_View;
    @InjectView(R.id.scan_to_cook_condition_selected_label) protected TextView select_Condition_Lable;
    @InjectView(R.id.send_button_detail_message) protected TextView send_Button_Microwave_message;
    @InjectView(R.id.scan_to_cook_microwave_detail) protected TextView recipeInstructionTextView;
    @InjectView(R.id.save_as_favorite_button_checkbox) protected Button saveMyCreationButton;
    @InjectView(R.id.my_creation_favorite_delete_button) protected Button deleteFavoriteButton;
    @InjectView(R.id.scan_to_cook_microwave_select_cavity_view) protected RelativeLayout select_cavity_view;
    @InjectView(R.id.scan_to_cook_cucustomize_cavity_selected_label) protected TextView select_cavity_lable;
    @InjectView(R.id.start_oven_button) protected Button startOvenButton;

    /**
     * Steps exactly as passed in the intent; never edited here. setFrozenRecyclerView compares its
     * size with mStepArrayList to tell whether a preheat step is currently removed.
     */
    public ArrayList<DeviceDTO> mOriginalStepArrayList;
    /**
     * One model per step, at the same index as mStepArrayList; createCycleData builds it, the
     * adapter edits it through setFavoriteList, and getMyOvenCycle, getMyMicrowaveCycle and
     * getMyCreationCycle turn it into requests.
     */
    public ArrayList<ScanToCookFavoriteDataModel> favoriteDataModelList;
    public Recipe mRecipeObject;
    public boolean mFromMyCreation = false;
    public boolean mFromFavorites = false;

    @Inject protected ScanToCookManager scanToCookManager;

    /**
     * Static; "Microwave" or "Oven" once setMwoCavity or setOvenCavity has matched a recipe. The
     * portion and food-state lookups only accept recipes whose first type equals it, so while it
     * is null they match nothing.
     */
    private static String mTypeOfRecipe;

    protected List<Appliance> mAppliances;
    String recipeYield = null;
    String foodState = null;

    protected String[] mPortionArray;
    protected String[] mFoodStateArray;
    /**
     * position, favoriteDataModel and deviceDTO together remember the preheat step (its index, its
     * model and its step object) so it can be put back after removal; -1 and null mean nothing is
     * remembered.
     */
    int position = -1;
    ScanToCookFavoriteDataModel favoriteDataModel = null;
    DeviceDTO deviceDTO = null;
    /**
     * Static current cavity; it selects microwave versus oven keys, texts, device entries and the
     * cycle builder throughout. Several paths leave it null, for example a double oven with both
     * cavities running.
     */
    protected static ScanRecipeDetailFragment.Cavity mCavity;
    /**
     * Static key of the favorite being shown; deleteCycle sends a delete request only when it is
     * non-null.
     */
    private static String mRecipeKey;

    /**
     * Working copy of the recipe variants. Each picker choice clears it and refills it with
     * clone() copies of mOriginalRecipeArrayList, so earlier edits to recipes or their step lists
     * do not carry over between choices.
     */
    private ArrayList<Recipe> mRecipeArrayList = new ArrayList<>();
    private ArrayList<Recipe> mOriginalRecipeArrayList = new ArrayList<>();
    private ArrayList<DeviceDTO> mStepArrayList = new ArrayList<>();
    /**
     * microOvenAppNameAndIdArrayList, ovenAppNameAndIdArrayList and deviceAppNameAndIdrrayList are
     * filled only by getAndSetAppliance, which assembles the appliance picker entries from them.
     */
    private ArrayList<AppNameAndIdDTO> microOvenAppNameAndIdArrayList = new ArrayList<>();
    private ArrayList<AppNameAndIdDTO> ovenAppNameAndIdArrayList = new ArrayList<>();
    private ArrayList<AppNameAndIdDTO> deviceAppNameAndIdrrayList = new ArrayList<>();
    /**
     * Entries shown by the appliance picker; the picker's selected index is used directly as an
     * index into this list to get the new appliance id and name.
     */
    private ArrayList<AppNameAndIdDTO> mDeviceAppNameAndIdArrayList;

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Written by getAndSetAppliance at the same index as mAppliances, so appliances that do not
     * qualify leave null slots; the oven pass replaces the array built by the microwave pass.
     */
    private String[] mStringArr;

    /**
     * Set by setMwoCavity and setOvenCavity when a recipe of the needed type exists; setOven reads
     * it right after setOvenCavity to fall back to the microwave cavity on a combo oven.
     */
    private boolean found = false;

    private Appliance mAppliance;
    SharedPreferences sharedPref;

    /**
     * Mode most recently chosen in the adapter via setFavoriteList; setSameSelectionDataAllDevice
     * copies the device entry with this mode into every step.
     */
    String mSelectMode = null;

    /**
     * Labels for the cavity picker, built by getCavityList; when that call finds no cavity it
     * keeps the array from the previous call.
     */
    String[] cavityArray = null;

    private String tempUnits;

    /**
     * Builds the launch intent. Appliance id, recipe type, cavity and recipe key are kept in static fields.
     */
    public static Intent newIntent(Context context, int applianceId, String typeOfRecipe, ArrayList<DeviceDTO> deviceDTOArrayList, String[] mPortionArray, String[] foodStateArray, Recipe mRecipeObject,ArrayList<AppNameAndIdDTO> mAppNameAndIdArrayList,String recipeName, int myCreationId, boolean fromMyCreation, boolean fromFavorites, ScanRecipeDetailFragment.Cavity cavity, String recipeKey) {
        Intent intent = new Intent(context, ScanToCookRecipeCustomizationActivity.class);
        intent.putExtra(ARG_APPLIANCE, applianceId);
        intent.putExtra(STEP_ARRAYLIST, deviceDTOArrayList);
        intent.putExtra(DEVICE_ARRAYLIST, mAppNameAndIdArrayList);
        intent.putExtra(RECIPE_OBJECT, mRecipeObject);
        intent.putExtra(FROM_MYCREATION, fromMyCreation);
        intent.putExtra(ARG_FROM_FAVORITES_LIST, fromFavorites);
        intent.putExtra(PORTION_ARRAY, mPortionArray);
        intent.putExtra(FOOD_STATE_ARRAY, foodStateArray);
        intent.putExtra(ARG_RECIPE_NAME, recipeName);
        intent.putExtra(ARG_MY_CREATION_ID, myCreationId);
        // These four values are held in static fields, which every instance shares and the most
        // recent call to newIntent sets; onCreate reads the appliance id back from the intent
        // unless the screen is recreated while the static one is still set.
        mApplianceID = applianceId;
        mTypeOfRecipe = typeOfRecipe;
        mCavity = cavity;
        mRecipeKey = recipeKey;
        return intent;
    }

    /**
     * Recipe name from the intent; used as the screen title, the default favorite name and the
     * "Name" of a started cycle.
     */
    private String mRecipeName = null;

    /**
     * Copies the array into a list, removes every null and returns a new array with the rest in
     * their original order, for example {"2", null, "4"} becomes {"2", "4"}. Arrays.asList throws
     * on a null array, so every caller checks for null first.
     */
    public static String[] clean(String[] v) {
        List<String> list = new ArrayList<String>(Arrays.asList(v));
        list.removeAll(Collections.singleton(null));
        return list.toArray(new String[list.size()]);
    }


    /**
     * Serializes the object into memory and reads it back, which yields a copy that shares no
     * objects with the input, so later removals and edits do not reach the original. Every object
     * reached must be Serializable; any failure prints the trace and returns null.
     */
    public static Object deepClone(Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try, so any exception (a missing extra, a bad cast or an
        // unknown appliance) prints the trace and closes the screen instead of showing half-filled
        // views.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_scan_to_cook_common_customize);
            ButterKnife.inject(this);
            setActionBarTitle(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            AnalyticsHelper.trackScreen(this, "ScanToCook Recipe Customization");

            // Empty and null are handled differently: an empty list is rebuilt from the recipes
            // further down, while a null list is kept and later makes the appliance picker do
            // nothing.
            mDeviceAppNameAndIdArrayList = getIntent().getParcelableArrayListExtra(DEVICE_ARRAYLIST);

            mOriginalStepArrayList = (ArrayList<DeviceDTO>) getIntent().getSerializableExtra(STEP_ARRAYLIST);

            mRecipeObject = (Recipe) getIntent().getSerializableExtra(RECIPE_OBJECT);

            mFromMyCreation = getIntent().getBooleanExtra(FROM_MYCREATION, false);

            mFromFavorites = getIntent().getBooleanExtra(ARG_FROM_FAVORITES_LIST, false);

            mPortionArray = getIntent().getStringArrayExtra(PORTION_ARRAY);

            mFoodStateArray = getIntent().getStringArrayExtra(FOOD_STATE_ARRAY);

            mRecipeName = getIntent().getStringExtra(ARG_RECIPE_NAME);

            // On a fresh start, or when the static id is still 0, the intent's id is taken, with
            // the current static value as the default. On recreation with a non-zero static id,
            // that value, possibly changed by the appliance picker, is kept.
            if (savedInstanceState == null || mApplianceID == 0) {
                mApplianceID = getIntent().getIntExtra(ARG_APPLIANCE, mApplianceID);
            }

            mRecipeArrayList = new ArrayList<>();

            // The step list the screen edits is a deep copy, so removing the preheat step or
            // changing values never touches mOriginalStepArrayList, whose size is later used as
            // the reference.
            mStepArrayList = (ArrayList<DeviceDTO>) deepClone(mOriginalStepArrayList);

            // When opened from favorites the recipe list is not loaded, so mRecipeArrayList stays
            // empty and every recipe-based lookup (appliances, portions, food states, cavities)
            // finds nothing.
            if (mFromFavorites == false) {
                mOriginalRecipeArrayList = scanToCookManager.getScanToCook().getRecipe();
                mRecipeArrayList = (ArrayList<Recipe>) deepClone(mOriginalRecipeArrayList);
            }

            // A fresh list is created each time, so updateAppliances fills it from the store
            // before getAndSetAppliance reads it.
            mAppliances = new ArrayList<>();

            if (mAppliances.isEmpty()) {
                updateAppliances();
            }

            if (mDeviceAppNameAndIdArrayList != null && mDeviceAppNameAndIdArrayList.isEmpty()) {
                getAndSetAppliance();
                mDeviceAppNameAndIdArrayList = deviceAppNameAndIdrrayList;
            }

            // Only an empty array is recomputed from the recipes; a null array stays null and
            // setPortionView then hides the portion row.
            if (mPortionArray != null && mPortionArray.length == 0) {
                getPortionSize();
            }

            // mAppliance is looked up once here; getAppliance() is looked up again on every call,
            // so the two can differ after the appliance picker changes mApplianceID.
            mAppliance = getAppliance();

            if (scanToCookManager.getScanToCook() != null) {
                mIsFrozenBake = scanToCookManager.getScanToCook().isFrozenBake();
            }

            // Must run after mApplianceID, the step copy and the arrays above are set, because it
            // reads all of them; setStartEnableDisable then reflects the control lock of that
            // appliance.
            setInitView();

            setStartEnableDisable(mAppliance);

        }
        catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * The order matters: setCavityView sets mCavity, getAndSetCycleList depends on mCavity through
     * getDeviceObject, and the recycler view is built last from the favoriteDataModelList that
     * getAndSetCycleList produced.
     */
    private void setInitView() {

        //  Set appliance
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceID);
        // The appliance must exist in the store; a missing one throws, and onCreate then closes the
        // screen.
        select_Appliance_Lable.setText(appliance.getName());

        // Set recipe title
        if (scanToCookManager != null) {

            recipeTitleTextView.setText(WCloudUtils.getDisplayString(mRecipeName));
        }


        // Cavity choices are only computed for a fresh scan; from favorites or My Creation,
        // cavityArray stays null and the cavity picker never opens.
        if (!mFromFavorites && !mFromMyCreation) {
            getCavityList();
        }

        //Set Cavity
        setCavityView();

        //create array list of steps
        getAndSetCycleList();

        // Set portion
        setPortionView();

        // Set condition
        setConditionView();


        //create recyclerView list
        setStepRecyclerView();

        // Opening from a favorite or a My Creation shows the button in its already-saved, disabled
        // state.
        setSelectedFavorite(mFromMyCreation || mFromFavorites);


        // check for fromFavorites flag

        if (mFromFavorites) {
            startOvenButton.setVisibility(View.GONE);
            saveMyCreationButton.setVisibility(View.GONE);
            deleteFavoriteButton.setVisibility(View.VISIBLE);
        }
        else {
            startOvenButton.setVisibility(View.VISIBLE);
            saveMyCreationButton.setVisibility(View.VISIBLE);
            deleteFavoriteButton.setVisibility(View.GONE);
        }

        // Runs after setCavityView because the button text depends on whether mCavity is the
        // microwave cavity.
        setInitialSendButtonView();

    }

    /**
     * createCycleData must run first: removePreheatFromSteps deletes the same index from
     * favoriteDataModelList and mStepArrayList, so the two lists have to be aligned before it
     * runs. When not frozen, the preheat step stays but is still recorded, so
     * setFrozenRecyclerView can remove it later. Exceptions are printed and the views keep their
     * previous state.
     */
    private void getAndSetCycleList() {
        try {
            createCycleData();

            if (mIsFrozenBake) {
                relative_Layout_preheat.setVisibility(View.VISIBLE);
                removePreheatFromSteps(mStepArrayList);
                setDescriptionText(getAppliance().getCategory(), 1);
            }
            else {
                relative_Layout_preheat.setVisibility(View.GONE);
                setPreheatPosition(mStepArrayList);
                setDescriptionText(getAppliance().getCategory(), 2);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values for the flag argument of setDescriptionText; any other value leaves the oven
     * description text as it was.
     */
    public static final int FROZEN = 1;
    public static final int NOT_FROZEN = 2;

    /**
     * Returns true when any non-null model's selectMode contains "FrozenBake"; a null or empty
     * list, or models without a mode, give false.
     */
    private boolean checkForFrozenBakeFoodFromSelected() {

        if (favoriteDataModelList != null && !favoriteDataModelList.isEmpty()) {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                if (favoriteDataModelList.get(i) != null && favoriteDataModelList.get(i).selectMode != null) {
                    if (favoriteDataModelList.get(i).selectMode.contains("FrozenBake")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A step counts as preheat when the first entry of its device list has DisplayMode "Preheat".
     * Its index, model and step object are recorded without removing anything; if several steps
     * match, the last one is kept. This relies on favoriteDataModelList being aligned with the
     * step list.
     */
    private void setPreheatPosition(ArrayList<DeviceDTO> mStepArrayList) {
        for (int i = 0; mStepArrayList != null && i < mStepArrayList.size(); i++) {
            if (mStepArrayList.get(i).getDevice() != null) {

                ArrayList<Map<String, String>> array = mStepArrayList.get(i).getDevice();

                if (array != null && array.size() > 0 && array.get(0).get("DisplayMode") != null) {
                    String str = array.get(0).get("DisplayMode");
                    if (str.equals("Preheat")) {
                        setPosition(i);
                        setFavoriteDataModel(favoriteDataModelList.get(i));
                        setDeviceDTO(mStepArrayList.get(i));

                    }
                }
            }
        }

    }

    /**
     * For a combo oven the cavity row is always shown, labelled microwave only when mCavity is MWO
     * and oven otherwise, including when it stays null. For a double oven, a null mCavity becomes
     * the first cavity not running, upper before lower. Any other oven is fixed to the upper
     * cavity and a microwave to MWO, with the row hidden.
     */
    private void setCavityView() {
        try {
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven mAppliance = (Oven) getAppliance();
                if (mAppliance.isMinervaCombo()) {
                    if (mCavity != null) {
                        select_cavity_view.setVisibility(View.VISIBLE);
                        if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                            select_cavity_lable.setText(getResources().getString(R.string.microwave));
                        }
                        else {
                            select_cavity_lable.setText(getResources().getString(R.string.oven));
                        }

                    }
                    else {
                        select_cavity_view.setVisibility(View.VISIBLE);
                        fromMyCreationsetCavityForCombo();
                        if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                            select_cavity_lable.setText(getResources().getString(R.string.microwave));
                        }
                        else {
                            select_cavity_lable.setText(getResources().getString(R.string.oven));
                        }


                    }
                }

                else if (mAppliance.isMinervaDouble()) {
                    select_cavity_view.setVisibility(View.VISIBLE);
                    if (mCavity != null) {
                        if (mCavity == ScanRecipeDetailFragment.Cavity.OVENUPPER) {
                            select_cavity_lable.setText(getResources().getString(R.string.upper_oven));
                        }
                        else {
                            select_cavity_lable.setText(getResources().getString(R.string.lower_oven));
                        }

                    }
                    else {

                        select_cavity_view.setVisibility(View.VISIBLE);
                        // If both cavities are running, mCavity stays null and the label keeps its
                        // layout text; later code that switches on mCavity then throws inside its
                        // own try.
                        if (mAppliance.isApplianceRunningOven() == false) {
                            mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                            select_cavity_lable.setText(getResources().getString(R.string.upper_oven));
                        }
                        else if (mAppliance.isApplianceRunningOvenLowerCavity() == false) {
                            mCavity = ScanRecipeDetailFragment.Cavity.OVENLOWER;
                            select_cavity_lable.setText(getResources().getString(R.string.lower_oven));
                        }

                    }
                }
                else {
                    mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                    select_cavity_view.setVisibility(View.GONE);
                }
            }
            else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                mCavity = ScanRecipeDetailFragment.Cavity.MWO;
                select_cavity_view.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only for My Creation: a step with an oven display message gives OVENUPPER and a microwave
     * display message gives MWO, and either stops the scan. Device steps do not stop it, so a
     * later device entry overwrites the cavity found in an earlier one.
     */
    private void fromMyCreationsetCavityForCombo() {
        if (mFromMyCreation) {
            for (int i = 0; mStepArrayList != null && i < mStepArrayList.size(); i++) {
                DeviceDTO stepDto = mStepArrayList.get(i);
                if (stepDto.getOvenDisplaySetMessage() != null) {
                    mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                    break;
                }
                else if (stepDto.getMicrowaveDisplaySetMessage() != null) {
                    mCavity = ScanRecipeDetailFragment.Cavity.MWO;
                    break;
                }
                else if (stepDto.getDevice() != null) {

                    ArrayList<Map<String, String>> array = stepDto.getDevice();

                    for (int j = 0; j < array.size(); j++) {

                        Map<String, String> map = array.get(j);

                        if (map == null || map.isEmpty()) {
                            continue;
                        }

                        // the first cavity key of each device entry decides the cavity
                        for (final String key : map.keySet()) {
                            if (key.startsWith("Mwo_ModeSet")) {
                                mCavity = ScanRecipeDetailFragment.Cavity.MWO;
                                break;
                            }
                            else if (key.startsWith("OvenUpperCavity")) {
                                mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                                break;
                            }

                        }

                    }
                }

            }
        }
    }

    /**
     * The microwave or a combo oven's microwave cavity gets the microwave button text and shows
     * the send hint except for favorites; every oven cavity gets the oven text with the hint
     * hidden. A null mAppliance leaves the layout defaults.
     */
    private void setInitialSendButtonView() {
        if (mAppliance != null) {
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                startOvenButton.setText(getResources().getString(R.string.scan_to_cook_mycreation_microwave_Button_text));
                if (!mFromFavorites) {
                    send_Button_Microwave_message.setVisibility(View.VISIBLE);
                }
                else {
                    send_Button_Microwave_message.setVisibility(View.GONE);
                }
            }
            else if (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                    startOvenButton.setText(getResources().getString(R.string.scan_to_cook_mycreation_microwave_Button_text));
                    if (!mFromFavorites) {
                        send_Button_Microwave_message.setVisibility(View.VISIBLE);
                    }
                    else {
                        send_Button_Microwave_message.setVisibility(View.GONE);
                    }
                }
                else {
                    startOvenButton.setText(getResources().getString(R.string.scan_to_cook_mycreation_oven_Button_text));
                    send_Button_Microwave_message.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the favorites entry inflates the cycle-selection menu, showing save without an icon and
     * hiding send; every other entry keeps the base activity's menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mFromFavorites) {
            getMenuInflater().inflate(R.menu.fragment_cycle_selection, menu);

            MenuItem save = menu.findItem(R.id.fragment_cycle_selection_save);
            MenuItem send = menu.findItem(R.id.fragment_cycle_selection_send);

            if (save != null) {
                save.setVisible(true).setIcon(null);
            }

            if (send != null) {
                send.setVisible(false).setIcon(null);
            }

            return true;

        }
        else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * The menu save uses the recipe name directly, without the naming dialog, and does not clear
     * mIsAlreadyAlertShown first.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.fragment_cycle_selection_save) {
            // save my creation favorites click event
            saveAsMyCycle(mRecipeName);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deleting first asks for confirmation; only the dialog's positive button calls deleteCycle.
     */
    @OnClick(R.id.my_creation_favorite_delete_button)
    protected void onDeleteFavoriteButtonClick() {
        AnalyticsHelper.logEvent("ScanToCook Customization", "ScanToCook",
                "button_pressed", "Delete");
        displayDeleteFavoriteAlert();
    }

    private void displayDeleteFavoriteAlert() {
        new WHPMaterialDialogBuilder(ScanToCookRecipeCustomizationActivity.this).title(R.string.favorite_confirm_delete)
                .content(R.string.favorite_confirm_delete_message)

                .negativeText(R.string.cancel).positiveText(R.string.delete_cycle)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        deleteCycle();

                    }

                }).show();
    }


    /**
     * The progress dialog is shown first; with a non-null recipe key the delete request goes to
     * mMercuryStore, and DeleteFavoriteSuccessMessage later reloads the rule sets and closes the
     * screen.
     */
    private void deleteCycle() {

        showProgressDialog(R.string.deleting);

        if (mRecipeKey != null) {
            mMercuryStore.deleteScan2CookFavorite(mAppliance.getSaid(), mRecipeKey);
        }
    }


    /**
     * Copies both lists element by element with clone(), appending to the current contents and
     * skipping any element whose clone throws.
     */
    private void deepCloneByCloneable() {
        // for mRecipedArray List
        for (Recipe r : mOriginalRecipeArrayList) {
            try {
                Recipe temp = (Recipe) r.clone();
                mRecipeArrayList.add(temp);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // for mStepArrayList
        if (mOriginalStepArrayList != null) {
            for (int i = 0; i < mOriginalStepArrayList.size(); i++) {
                try {
                    mStepArrayList.add((DeviceDTO) mOriginalStepArrayList.get(i).clone());
                }
                catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The kinds of recipe are taken from each recipe's first type. For microwave recipes: online
     * microwaves whose microwave is idle, plus combo ovens whose microwave is not running (these
     * skip the online check). For oven recipes: online combo ovens in state IDLE, double ovens
     * with either cavity IDLE, and other ovens that report idle.
     */
    private void getAndSetAppliance() {
        boolean isRecipeIsForMicroWave = false, isRecipeIsForOven = false;
        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                // getType().get(0) assumes every recipe has at least one type; an empty type list
                // throws, and onCreate then closes the screen.
                if (mRecipeArrayList.get(i).getType().get(0).equals("Microwave")) {
                    isRecipeIsForMicroWave = true;
                }
                else if (mRecipeArrayList.get(i).getType().get(0).equals("Oven")) {
                    isRecipeIsForOven = true;
                }
            }

            if (isRecipeIsForMicroWave && mAppliances != null && mAppliances.size() > 0) {
                mStringArr = new String[mAppliances.size()];
                for (int j = 0; j < mAppliances.size(); j++) {
                    AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                    if (mAppliances.get(j).getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                        if (mAppliances.get(j).isOnline()) {
                            if (!mAppliances.get(j).isApplianceRunningMicrowave()) {
                                mStringArr[j] = mAppliances.get(j).getName();
                                appNameAndIdDTO.name = mAppliances.get(j).getName();
                                appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                microOvenAppNameAndIdArrayList.add(appNameAndIdDTO);
                            }
                        }
                    }
                    // combo ovens with an idle microwave cavity
                    else {
                        if (mAppliances.get(j).getCategory() == Appliance.ApplianceCategory.OVEN) {
                            Oven oven = (Oven) mAppliances.get(j);
                            if (oven.isMinervaCombo()) {
                                if (!oven.isApplianceRunningMicrowave()) {
                                    mStringArr[j] = mAppliances.get(j).getName();
                                    appNameAndIdDTO.name = mAppliances.get(j).getName();
                                    appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                    microOvenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                }
                            }
                        }
                    }
                }
            }
            if (isRecipeIsForOven && mAppliances != null && mAppliances.size() > 0) {
                mStringArr = new String[mAppliances.size()];
                for (int j = 0; j < mAppliances.size(); j++) {
                    AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                    if (mAppliances.get(j).getCategory() == Appliance.ApplianceCategory.OVEN) {
                        if (mAppliances.get(j).isOnline()) {
                            Oven appliance = (Oven) mAppliances.get(j);
                            if (appliance.isMinervaCombo()) {

                                if (appliance.getState() == Appliance.State.IDLE) {
                                    mStringArr[j] = mAppliances.get(j).getName();
                                    appNameAndIdDTO.name = mAppliances.get(j).getName();
                                    appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                    ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                }
                            }
                            else if (appliance.isMinervaDouble()) {
                                // double ovens qualify when either cavity is idle
                                if (((Oven) mAppliances.get(j)).getState() == Appliance.State.IDLE) {
                                    mStringArr[j] = mAppliances.get(j).getName();
                                    appNameAndIdDTO.name = mAppliances.get(j).getName();
                                    appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                    ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                }
                                else if (appliance.getStateLowerCavity() == Appliance.State.IDLE) {
                                    mStringArr[j] = mAppliances.get(j).getName();
                                    appNameAndIdDTO.name = mAppliances.get(j).getName();
                                    appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                    ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                }
                            }
                            else {
                                if (((Oven) mAppliances.get(j)).isIdle()) {
                                    mStringArr[j] = mAppliances.get(j).getName();
                                    appNameAndIdDTO.name = mAppliances.get(j).getName();
                                    appNameAndIdDTO.Id = mAppliances.get(j).getId();
                                    ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                }
                            }
                        }
                    }
                }
            }

            // When both kinds exist, the two lists are merged through a HashSet, which removes
            // entries that AppNameAndIdDTO's equals and hashCode consider equal but does not keep
            // the original order.
            if (isRecipeIsForMicroWave && isRecipeIsForOven) {
                deviceAppNameAndIdrrayList.addAll(microOvenAppNameAndIdArrayList);
                deviceAppNameAndIdrrayList.addAll(ovenAppNameAndIdArrayList);
                Set<AppNameAndIdDTO> set = new HashSet<AppNameAndIdDTO>();
                set.addAll(deviceAppNameAndIdrrayList);
                deviceAppNameAndIdrrayList.clear();
                deviceAppNameAndIdrrayList.addAll(set);
            }

            else if (isRecipeIsForMicroWave) {
                // With a single kind the field now refers to the same list object, not a copy.
                deviceAppNameAndIdrrayList = microOvenAppNameAndIdArrayList;
            }

            else if (isRecipeIsForOven) {
                deviceAppNameAndIdrrayList = ovenAppNameAndIdArrayList;
            }
        }
    }


    /**
     * Nested scrolling is turned off because the list sits inside the NestedScrollView; the
     * adapter gets favoriteDataModelList and mCavity, and this activity as its callback target.
     */
    private void setStepRecyclerView() {
        try {
            mStepRecyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this);
            mStepRecyclerView.setLayoutManager(mLayoutManager);
            mStepRecyclerView.setNestedScrollingEnabled(false);
            mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
            mStepRecyclerView.setAdapter(mAdapter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For oven cavities other than MWO the flag chooses the frozen or the non-frozen text; any
     * other flag makes the view visible without changing its text. Other categories leave the view
     * untouched.
     */
    private void setDescriptionText(Appliance.ApplianceCategory category, int flag) {
        switch (category) {

            case OVEN:
                if (mCavity != ScanRecipeDetailFragment.Cavity.MWO) {
                    recipeInstructionTextView.setVisibility(View.VISIBLE);
                    if (flag == FROZEN) {
                        recipeInstructionTextView.setText(getResources().getString(R.string.scan_to_cook_frozen_description_text));
                    }
                    else if (flag == NOT_FROZEN) {
                        recipeInstructionTextView.setText(getResources().getString(R.string.scan_to_cook_other_than_frozen_description_text));
                    }
                    break;
                }
                // the microwave cavity of a combo falls through to the microwave text
            case MICROWAVE:
                recipeInstructionTextView.setVisibility(View.VISIBLE);
                recipeInstructionTextView.setText(getResources().getString(R.string.scan_to_cook_microwave_description_text));
                break;

            default:
                break;
        }
    }


    /**
     * Nulls are removed first; the row is shown only when at least one portion remains, and
     * recipeYield follows the current recipe's yield. A null recipeYield later stops getFoodStates
     * from filtering by yield and leaves recipeYield out of a saved favorite. A null mRecipeObject
     * throws here, and the exception is printed.
     */
    private void setPortionView() {
        try {
            if (mPortionArray != null) {
                mPortionArray = clean(mPortionArray);
                if (mPortionArray.length > 0) {
                    select_Portion_View.setVisibility(View.VISIBLE);
                    if (mRecipeObject.getRecipeYield() != null) {
                        select_Portion_Size_Label.setText(mRecipeObject.getRecipeYield());
                        recipeYield = mRecipeObject.getRecipeYield();
                    }
                    else {
                        recipeYield = null;
                    }

                }
                else {
                    select_Portion_View.setVisibility(View.GONE);
                    recipeYield = null;
                }

            }
            else {
                select_Portion_View.setVisibility(View.GONE);
                recipeYield = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Collects each distinct food state, sorted by TreeSet, separately for microwave and oven
     * recipes, filtered by recipeYield when one is set. Microwaves and a combo's MWO cavity take
     * the microwave set, other oven cavities the oven set; with no match the result stays null.
     * Example: oven recipes ("2","Thawed"), ("2","Frozen"), ("4","Raw") with recipeYield "2" give
     * {"Frozen","Thawed"}.
     */
    public void getFoodStates() {
        try {

            // Reset first, so a stale list from a previous appliance or portion can never survive
            // when no recipe matches.
            mFoodStateArray = null;
            TreeSet<String> microwaveFoodStateSet = new TreeSet<String>();
            TreeSet<String> ovenFoodStateSet = new TreeSet<String>();

            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if (mRecipeArrayList.get(i).getType().get(0).equals("Microwave")) {
                        if (recipeYield != null) {
                            if (mRecipeArrayList.get(i).getRecipeYield() != null && mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) {
                                if (mRecipeArrayList.get(i).getFoodState() != null) {
                                    microwaveFoodStateSet.add(mRecipeArrayList.get(i).getFoodState());
                                }
                            }
                        }
                        else {

                            if (mRecipeArrayList.get(i).getFoodState() != null) {
                                microwaveFoodStateSet.add(mRecipeArrayList.get(i).getFoodState());
                            }

                        }
                    }
                    else if (mRecipeArrayList.get(i).getType().get(0).equals("Oven")) {
                        if (recipeYield != null) {
                            if (mRecipeArrayList.get(i).getRecipeYield() != null && mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) {
                                if (mRecipeArrayList.get(i).getFoodState() != null) {
                                    ovenFoodStateSet.add(mRecipeArrayList.get(i).getFoodState());
                                }
                            }
                        }
                        else {

                            if (mRecipeArrayList.get(i).getFoodState() != null) {

                                ovenFoodStateSet.add(mRecipeArrayList.get(i).getFoodState());
                            }
                        }

                    }
                }

                if (!microwaveFoodStateSet.isEmpty() && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {


                    mFoodStateArray = new String[microwaveFoodStateSet.size()];
                    microwaveFoodStateSet.toArray(mFoodStateArray);
                    mFoodStateArray = clean(mFoodStateArray);

                }

                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                        if (!microwaveFoodStateSet.isEmpty()) {

                            mFoodStateArray = new String[microwaveFoodStateSet.size()];
                            microwaveFoodStateSet.toArray(mFoodStateArray);
                            mFoodStateArray = clean(mFoodStateArray);
                        }
                    }
                    else {
                        if (!ovenFoodStateSet.isEmpty()) {

                            mFoodStateArray = new String[ovenFoodStateSet.size()];
                            ovenFoodStateSet.toArray(mFoodStateArray);
                            mFoodStateArray = clean(mFoodStateArray);
                        }
                    }

                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works like setPortionView, except that the row is also hidden when the current recipe has no
     * food state, so foodState is null whenever the row is not visible.
     */
    private void setConditionView() {
        try {
            if (mFoodStateArray != null) {
                mFoodStateArray = clean(mFoodStateArray);
                if (mFoodStateArray.length > 0) {
                    select_Condition_View.setVisibility(View.VISIBLE);
                    if (mRecipeObject.getFoodState() != null) {
                        select_Condition_Lable.setText(mRecipeObject.getFoodState());
                        foodState = mRecipeObject.getFoodState();
                    }
                    else {
                        select_Condition_View.setVisibility(View.GONE);
                        foodState = null;
                    }
                }
                else {
                    select_Condition_View.setVisibility(View.GONE);
                    foodState = null;
                }

            }
            else {
                select_Condition_View.setVisibility(View.GONE);
                foodState = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds exactly one model per step, even for a null step, so index i means the same step in
     * both lists. Display steps carry their message. Device steps use the preferred mode when
     * testCompatible accepts it, otherwise the default mode. The first device entry whose mode
     * equals it supplies the temperature, power and cook-time limits. Without any mode,
     * getDeviceObject chooses the entry.
     */
    private void createCycleData() {

        favoriteDataModelList = new ArrayList<>();

        for (int i = 0; i < mStepArrayList.size(); i++) {

            DeviceDTO mDeviceDTO = mStepArrayList.get(i);
            ScanToCookFavoriteDataModel scanToCookFavoriteDataModel = new ScanToCookFavoriteDataModel();

            if (mDeviceDTO != null) {
                if (mDeviceDTO.getOvenDisplaySetMessage() != null) {
                    scanToCookFavoriteDataModel.DisplaySetMessage = WCloudUtils.getDisplayString(mDeviceDTO.getOvenDisplaySetMessage());
                }
                else if (mDeviceDTO.getMicrowaveDisplaySetMessage() != null) {
                    scanToCookFavoriteDataModel.DisplaySetMessage = WCloudUtils.getDisplayString(mDeviceDTO.getMicrowaveDisplaySetMessage());
                }

                if (mDeviceDTO.getDevice() != null) {

                    ArrayList<Map<String, String>> array = mDeviceDTO.getDevice();
                    String preferredMode;

                    // testCompatible can remove the preferred entry from this same device list
                    // when the appliance lacks that cycle, so the step's device list is changed in
                    // place before the loop below reads it.
                    if (testCompatible(mDeviceDTO.getPreferred(), array)) {
                        preferredMode = mDeviceDTO.getPreferred();
                    }
                    else {
                        preferredMode = mDeviceDTO.getDefault();
                    }

                    if (preferredMode != null) {

                        String cost;

                        int j;
                        for (j = 0; j < array.size(); j++) {
                            // Reset for each entry so that an entry without a mode key cannot
                            // match using the previous entry's mode.
                            cost = null;

                            Map<String, String> map = array.get(j);

                            if (map == null || map.isEmpty()) {
                                continue;
                            }

                            for (final String key : map.keySet()) {
                                if (key.startsWith("Mwo_ModeSet")) {
                                    cost = map.get(key);
                                    scanToCookFavoriteDataModel.selectModeKey = key;

                                }
                                else if (key.startsWith("OvenUpperCavity_CycleSet")) {
                                    cost = map.get(key);
                                    scanToCookFavoriteDataModel.selectModeKey = key;
                                }
                            }


                            // selectModeKey is written for every entry scanned, so if no entry
                            // matches it ends up holding the last entry's key while selectMode
                            // stays unset.
                            if (preferredMode.equals(cost)) {
                                scanToCookFavoriteDataModel.selectMode = cost;

                                //Temperatures
                                if (map.get("ConfigCavity_SetTempDefault") != null) {
                                    // The value is parsed as a double and truncated to int, so
                                    // "350" and "350.0" both give 350 and "425.9" gives 425; text
                                    // that is not a number throws NumberFormatException out of
                                    // this method.
                                    scanToCookFavoriteDataModel.original_CookTemperature = map.get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));
                                    scanToCookFavoriteDataModel.cookTemperature = map.get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));
                                }

                                //PowerLevel
                                if (map.get("ConfigCavity_SetPowerDefault") != null) {

                                    scanToCookFavoriteDataModel.original_Power_level = (int) Double.parseDouble(map.get("ConfigCavity_SetPowerDefault"));
                                    scanToCookFavoriteDataModel.power_level = (int) Double.parseDouble(map.get("ConfigCavity_SetPowerDefault"));
                                }

                                //CookTime Max
                                if (map.get("ConfigTime_SetCookTimeMax") != null) {
                                    scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMax = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMax"));
                                    scanToCookFavoriteDataModel.original_SetCookTimeMax = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMax"));
                                }

                                //CookTime Min
                                if (map.get("ConfigTime_SetCookTimeMin") != null) {
                                    scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                                    scanToCookFavoriteDataModel.original_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                                }

                                break;
                            }

                        }
                    }
                    else {

                        // Without any mode name, the entry comes from getDeviceObject; here every
                        // key starting with "OvenUpperCavity" counts as a mode key, which is wider
                        // than the "OvenUpperCavity_CycleSet" prefix used in the branch above.
                        Map<String, String> map = getDeviceObject(array);

                        if (map != null && !map.isEmpty()) {
                            for (final String key : map.keySet()) {
                                if (key.startsWith("Mwo_ModeSet")) {
                                    scanToCookFavoriteDataModel.selectMode = map.get(key);
                                    scanToCookFavoriteDataModel.selectModeKey = key;

                                }
                                else if (key.startsWith("OvenUpperCavity")) {
                                    scanToCookFavoriteDataModel.selectMode = map.get(key);
                                    scanToCookFavoriteDataModel.selectModeKey = key;
                                }
                            }
                        }

                        //Temperatures
                        if (map.get("ConfigCavity_SetTempDefault") != null) {
                            scanToCookFavoriteDataModel.original_CookTemperature = map.get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));
                            scanToCookFavoriteDataModel.cookTemperature = map.get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));
                        }

                        //PowerLevel
                        if (map.get("ConfigCavity_SetPowerDefault") != null) {

                            scanToCookFavoriteDataModel.original_Power_level = (int) Double.parseDouble(map.get("ConfigCavity_SetPowerDefault"));
                            scanToCookFavoriteDataModel.power_level = (int) Double.parseDouble(map.get("ConfigCavity_SetPowerDefault"));
                        }

                        //CookTime Max
                        if (map.get("ConfigTime_SetCookTimeMax") != null) {
                            scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMax = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMax"));
                            scanToCookFavoriteDataModel.original_SetCookTimeMax = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMax"));
                        }

                        //CookTime Min
                        if (map.get("ConfigTime_SetCookTimeMin") != null) {
                            scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                            scanToCookFavoriteDataModel.original_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                        }
                    }
                }


            }


            favoriteDataModelList.add(scanToCookFavoriteDataModel);

        }

    }

    /**
     * With no preferred cycle, the cycle in the first device entry is checked; a null or empty
     * first entry gives false. Otherwise the first entry whose mode equals the preferred name
     * decides: if supported, the result is true; if not, that entry is removed and the result is
     * false. If no entry matches, the result is false and the caller falls back to the default
     * mode.
     */
    private boolean testCompatible(final String preferredCycleName, final ArrayList<Map<String, String>> array) {

        String type = null, cycleName = null;

        if (preferredCycleName == null) {

            Map<String, String> map = array.get(0);
            if (map == null || map.isEmpty()) {
                return false;
            }

            for (final String key : map.keySet()) {
                if (key.startsWith("Mwo_ModeSet")) {
                    cycleName = map.get(key);
                    type = key;
                }
                else if (key.startsWith("OvenUpperCavity")) {
                    cycleName = map.get(key);
                    type = key;
                }
            }

            return checkForApplianceCompatibleCycle(type, cycleName);
        }


        else {
            for (int i = 0; i < array.size(); i++) {
                Map<String, String> map = array.get(i);

                if (map == null || map.isEmpty()) {
                    continue;
                }

                for (final String key : map.keySet()) {
                    if (key.startsWith("Mwo_ModeSet")) {
                        cycleName = map.get(key);
                        type = key;
                    }
                    else if (key.startsWith("OvenUpperCavity_CycleSet")) {
                        cycleName = map.get(key);
                        type = key;
                    }
                }

                // cycleName is not reset between entries, so an entry without a mode key is
                // compared using the previous entry's cycle name.
                if (preferredCycleName.equals(cycleName)) {
                    if (checkForApplianceCompatibleCycle(type, cycleName)) {
                        return true;
                    }
                    // the preferred cycle is not supported by this appliance: drop it
                    array.remove(i);
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * A microwave appliance accepts any cycle. A key containing "OvenUpperCavity" is matched,
     * ignoring case, against the cycle names in the upper cavity's capability data. Every other
     * key, including "Mwo_ModeSet" keys on an oven appliance, is checked against the lower
     * cavity's data. A null appliance, type or name, or any exception, gives false.
     */
    private boolean checkForApplianceCompatibleCycle(String type, String cycleName) {
        String shortKey = null;
        try {
            if (getAppliance() != null && cycleName != null && type != null) {
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    return true;
                }
                else if (type.contains("OvenUpperCavity")) {
                    shortKey = type.replace("OvenUpperCavity_", "").trim();
                    List<OvenUpperCavityCycles> ovenCycles = getAppliance().parseCapabililtyData(this, "OvenUpperCavity");
                    if (ovenCycles != null && !ovenCycles.isEmpty()) {
                        for (OvenUpperCavityCycles ovenUpperCavityCycle : ovenCycles) {
                            if (ovenUpperCavityCycle.getCycleName() != null && ovenUpperCavityCycle.getCycleName().equalsIgnoreCase(cycleName)) {
                                return true;
                            }
                        }
                    }

                }
                else {
                    shortKey = type.replace("OvenLowerCavity_", "").trim();
                    List<OvenUpperCavityCycles> ovenCycles = getAppliance().parseCapabililtyData(this, "OvenLowerCavity");
                    if (ovenCycles != null && !ovenCycles.isEmpty()) {
                        for (OvenUpperCavityCycles ovenUpperCavityCycle : ovenCycles) {
                            if (ovenUpperCavityCycle.getCycleName() != null && ovenUpperCavityCycle.getCycleName().equalsIgnoreCase(cycleName)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * Only for the MWO cavity: an empty list gives an empty map and a single entry is returned as
     * is. Several entries are sorted by "wattage" in place, which reorders the step's own device
     * list, and the last one not above the appliance's rule-set wattage wins. Example: 900, 1200,
     * 1100 with an appliance at 1100 sorts to 900, 1100, 1200 and picks 1100.
     */
    private Map<String, String> getDeviceObject(ArrayList<Map<String, String>> array) {
        Map<String, String> map = new HashMap<>();

        if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
            int applianceWattage = getAppliance().getRuleSetWattageAttribute("Wattage");

            if (array == null || array.isEmpty()) {
                return map;
            }

            if (array.size() == 1) {
                map = array.get(0);
                return map;
            }

            //sorting the array
            Collections.sort(array, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> lhs, Map<String, String> rhs) {
                    // ascending by wattage; entries without wattage compare as equal

                    if ((lhs.get("wattage") != null) && (rhs.get("wattage") != null)) {
                        int lhsValue = (int) Double.parseDouble(lhs.get("wattage"));
                        int rhsValue = (int) Double.parseDouble(rhs.get("wattage"));
                        return lhsValue < rhsValue ? -1 : (lhsValue == rhsValue ? 0 : 1);
                    }
                    else {
                        return 0;
                    }
                }
            });

            //Check for compatible wattage
            for (Map m : array) {
                int dummyValue = 0;

                if (m.get("wattage") != null) {
                    dummyValue = (int) Double.parseDouble((String) m.get("wattage"));

                    if (dummyValue <= applianceWattage) {
                        map = m;
                    }
                }
            }

            // no compatible wattage found: fall back to the first entry
            if (map.isEmpty()) {
                // With no entry at or below the appliance wattage (or none with a wattage), the
                // first entry after sorting is used, which is the lowest wattage among those that
                // have one.
                map = array.get(0);
            }
        }
        else {
            // Other cavities always take the first device entry; an empty list throws here.
            map = array.get(0);

        }

        return map;
    }


    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.scan_to_cook_actonbar_title_customize);
    }

    /**
     * The picker opens only when more than one named appliance remains after nulls are removed;
     * with one there is nothing to choose.
     */
    @OnClick(R.id.scan_to_cook_microwave_select_appliance_view)
    protected void selectApplianceClick() {
        try {
            if (mDeviceAppNameAndIdArrayList != null) {

                String[] str;
                str = new String[mDeviceAppNameAndIdArrayList.size()];
                for (int i = 0; i < mDeviceAppNameAndIdArrayList.size(); i++) {
                    str[i] = mDeviceAppNameAndIdArrayList.get(i).name;
                }


                str = clean(str);

                if (str != null && str.length > 1) {
                    showPicker(str, getString(R.string.scan_to_cook_mycreation_Appliance_text), select_Appliance_View);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ovens have cavities to choose; cavityArray comes from getCavityList and the picker
     * needs at least two entries.
     */
    @OnClick(R.id.scan_to_cook_microwave_select_cavity_view)
    protected void selectCavityClick() {
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            if (cavityArray != null) {
                String[] str = clean(cavityArray);
                if (str != null && str.length > 1) {
                    showPicker(str, getString(R.string.scan_to_cook_mycreation_cavity_text), select_cavity_view);
                }
            }
        }
    }

    /**
     * Like the appliance picker, it needs at least two distinct portions; getPortionSize already
     * removed duplicates through a TreeSet.
     */
    @OnClick(R.id.scan_to_cook_microwave_portion_size_selected_view)
    protected void selectPortionClick() {
        try {
            if (mPortionArray != null && mPortionArray.length > 0) {
                String[] str;
                str = clean(mPortionArray);
                if (str != null && str.length > 1) {
                    showPicker(str, getString(R.string.scan_to_cook_mycreation_portion_text), select_Portion_View);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.scan_to_cook_condition_selected_view)
    protected void selectFoodStateClick() {

        try {

            if (mFoodStateArray != null && mFoodStateArray.length > 0) {
                String[] str;
                str = clean(mFoodStateArray);
                if (str != null && str.length > 1) {
                    // The condition picker's title is a fixed literal, not a string resource.
                    showPicker(str, "Condition/Doneness", select_Condition_View);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog starts with nothing selected (-1), and the callback branches on the id of the row
     * that opened it. Appliance, portion and condition choices first drop the remembered preheat
     * step (when all three parts are set) and refill mRecipeArrayList with fresh clones, so each
     * choice starts from the unedited recipes. Returning true lets the dialog treat the selection
     * as accepted.
     */
    public void showPicker(final String[] list, String Title, final View view) {
        new WHPMaterialDialogBuilder(this).title(Title).items(list).itemsCallbackSingleChoice(-1,
                new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        if (view.getId() == R.id.scan_to_cook_microwave_select_appliance_view) {


                            //reset if favorite values is added
                            if (getPosition() != -1 && getFavoriteDataModel() != null && getDeviceDTO() != null) {
                                setPosition(-1);
                                setFavoriteDataModel(null);
                                setDeviceDTO(null);
                            }


                            // reset to original recipe array list
                            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                                mRecipeArrayList.clear();

                                for (Recipe r : mOriginalRecipeArrayList) {
                                    try {
                                        Recipe temp = (Recipe) r.clone();
                                        mRecipeArrayList.add(temp);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            String myAppliance = null;
                            if (mDeviceAppNameAndIdArrayList != null && mDeviceAppNameAndIdArrayList.size() > 0) {

                                // which indexes mDeviceAppNameAndIdArrayList directly; writing the
                                // static id makes getAppliance and every later send refer to the
                                // chosen appliance.
                                mApplianceID = mDeviceAppNameAndIdArrayList.get(which).Id;
                                myAppliance = mDeviceAppNameAndIdArrayList.get(which).name;

                                Appliance appliance = mMercuryStore.getApplianceById(mApplianceID);
                                // The new appliance's category decides whether the microwave or an
                                // oven cavity is set up, which rebuilds the step list and all
                                // choices.
                                stepListForSelectAppliance(appliance.getCategory());

                            }

                            select_Appliance_Lable.setText(myAppliance);

                            // The control lock is checked again for the newly chosen appliance.
                            setStartEnableDisable(getAppliance());

                        }
                        else if (view.getId() == R.id.scan_to_cook_microwave_portion_size_selected_view) {
                            String portionSize = list[which];
                            select_Portion_Size_Label.setText(portionSize);
                            // recipeYield must be set before stepListAccordingToPortion, because
                            // the food-state list it rebuilds is filtered by this yield.
                            recipeYield = portionSize;
                            //reset if favorite values is added
                            if (getPosition() != -1 && getFavoriteDataModel() != null && getDeviceDTO() != null) {
                                setPosition(-1);
                                setFavoriteDataModel(null);
                                setDeviceDTO(null);
                            }
                            // reset to original recipe array list
                            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                                mRecipeArrayList.clear();

                                for (Recipe r : mOriginalRecipeArrayList) {
                                    try {
                                        Recipe temp = (Recipe) r.clone();
                                        mRecipeArrayList.add(temp);
                                    }
                                    catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            stepListAccordingToPortion(portionSize);
                        }

                        else if (view.getId() == R.id.scan_to_cook_condition_selected_view) {
                            String foodState = list[which];
                            select_Condition_Lable.setText(foodState);
                            // Writes the activity field, not the local variable of the same name;
                            // the save request and stepListAccordingToPortion read the field.
                            ScanToCookRecipeCustomizationActivity.this.foodState = foodState;
                            //reset if favorite values is added
                            if (getPosition() != -1 && getFavoriteDataModel() != null && getDeviceDTO() != null) {
                                setPosition(-1);
                                setFavoriteDataModel(null);
                                setDeviceDTO(null);
                            }

                            // reset to original recipe array list
                            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                                mRecipeArrayList.clear();

                                for (Recipe r : mOriginalRecipeArrayList) {
                                    try {
                                        Recipe temp = (Recipe) r.clone();
                                        mRecipeArrayList.add(temp);
                                    }
                                    catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            stepListAccordingToFoodState(foodState);
                        }

                        else if (view.getId() == R.id.scan_to_cook_microwave_select_cavity_view) {
                            String cavityFromSelection = list[which];
                            select_cavity_lable.setText(cavityFromSelection);

                            // The picker shows "upper oven" for double ovens, but
                            // StepListForSelectedCavity only knows the oven, lower oven and
                            // microwave strings, so the upper label is mapped to the oven string
                            // first.
                            String cavitySelected = cavityFromSelection.equals(getResources().getString(R.string.upper_oven)) ? getResources().getString(R.string.oven) : cavityFromSelection;
                            StepListForSelectedCavity(String.valueOf(cavitySelected));
                        }
                        return true;
                    }
                }).show();
    }


    /**
     * Looks the appliance up again on every call, so it always follows the current static
     * mApplianceID.
     */
    @Override
    public Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceID);
    }

    /**
     * Returns the live list, not a copy; the adapter sees the preheat removal and the reinsertion
     * done here.
     */
    @Override
    public ArrayList<DeviceDTO> getStepsArrayList() {
        return mStepArrayList;
    }


    /**
     * Adapter callback when the frozen option changes. true: show the preheat row, set the frozen
     * text, and remove preheat steps from both lists while recording them. false: hide the row and
     * put the recorded step back at its index. Both then copy the last chosen mode into every step
     * and rebuild the adapter. An empty model list does nothing.
     */
    @Override
    public void setFrozenRecyclerView(boolean check) {
        try {

            // check frozen

            if (favoriteDataModelList != null && favoriteDataModelList.size() > 0) {
                if (check == true) {
                    relative_Layout_preheat.setVisibility(View.VISIBLE);
                    setDescriptionText(getAppliance().getCategory(), 1);

                    for (int i = 0; i < mStepArrayList.size(); i++) {
                        if (mStepArrayList.get(i).getDevice() != null) {

                            ArrayList<Map<String, String>> array = mStepArrayList.get(i).getDevice();

                            if (array != null && array.size() > 0 && array.get(0).get("DisplayMode") != null) {
                                String str = array.get(0).get("DisplayMode");
                                if (str.equals("Preheat")) {
                                    setPosition(i);
                                    setFavoriteDataModel(favoriteDataModelList.get(i));
                                    setDeviceDTO(mStepArrayList.get(i));
                                    favoriteDataModelList.remove(i);
                                    mStepArrayList.remove(i);

                                }
                            }
                        }
                    }

                    setSameSelectionDataAllDevice();
                    mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
                    ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
                }
                else {
                    relative_Layout_preheat.setVisibility(View.GONE);
                    setDescriptionText(getAppliance().getCategory(), 2);
                    if (getPosition() != -1 && getFavoriteDataModel() != null) {

                        // put the removed preheat step back
                        if (mStepArrayList.size() < mOriginalStepArrayList.size()) {
                            favoriteDataModelList.add(getPosition(), getFavoriteDataModel());
                            mStepArrayList.add(getPosition(), getDeviceDTO());
                        }
                        setSameSelectionDataAllDevice();

                    }
                    mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
                    ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);

                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setFrozenRecyclerViewForAttribute(int temp) {
        try {
            // Stores the temperature in the kept preheat model, and writes that model back at its
            // recorded index only while the step there is that model.
            if (getFavoriteDataModel() != null) {
                getFavoriteDataModel().cookTemperature = temp;
                if (getPosition() >= 0 && getPosition() < favoriteDataModelList.size() && favoriteDataModelList.get(getPosition()) == getFavoriteDataModel()) {
                    favoriteDataModelList.set(getPosition(), getFavoriteDataModel());
                }

            }
            // A new adapter is set on every call, so every row is rebound from the current list
            // instead of relying on change notifications.
            mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
            ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies mSelectMode to the recorded preheat step only: it finds the first device entry whose
     * mode equals it and copies its defaults into that step's model.
     */
    private void setSameSelectionData() {
        String selectMode = null, type = null;
        if (getPosition() != -1) {
            DeviceDTO mStepDeviceDTO = mStepArrayList.get(getPosition());
            ScanToCookFavoriteDataModel mCookFavoriteDataModel = favoriteDataModelList.get(getPosition());
            ArrayList<Map<String, String>> array = mStepDeviceDTO.getDevice();
            for (int j = 0; j < array.size(); j++) {
                Map<String, String> map = array.get(j);

                if (map != null && !map.isEmpty()) {
                    for (final String key : map.keySet()) {
                        if (key.startsWith("Mwo_ModeSet")) {
                            selectMode = map.get(key);
                            type = key;

                        }
                        else if (key.startsWith("OvenUpperCavity")) {
                            selectMode = map.get(key);
                            type = key;
                        }
                    }
                }
                if (selectMode.equals(mSelectMode)) {
                    mCookFavoriteDataModel.selectMode = selectMode;
                    mCookFavoriteDataModel.selectModeKey = type;

                    if (array.get(j).get("ConfigCavity_SetTempDefault") != null) {

                        mCookFavoriteDataModel.original_CookTemperature = array.get(j).get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));

                        mCookFavoriteDataModel.cookTemperature = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetTempDefault"));
                    }

                    //PowerLevel
                    if (array.get(j).get("ConfigCavity_SetPowerDefault") != null) {
                        mCookFavoriteDataModel.original_Power_level = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetPowerDefault"));

                        mCookFavoriteDataModel.power_level = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetPowerDefault"));
                    }

                    //CookTime Max
                    if (array.get(j).get("ConfigTime_SetCookTimeMax") != null) {

                        mCookFavoriteDataModel.original_SetCookTimeMax = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMax"));
                        mCookFavoriteDataModel.ConfigTime_SetCookTimeMax = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMax"));
                    }

                    //CookTime Min
                    if (array.get(j).get("ConfigTime_SetCookTimeMin") != null) {
                        mCookFavoriteDataModel.original_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                        mCookFavoriteDataModel.ConfigTime_SetCookTimeMin = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMin"));
                    }

                    favoriteDataModelList.set(getPosition(), mCookFavoriteDataModel);
                    break;
                }
            }

        }
    }


    /**
     * For every device step, the first entry whose mode equals mSelectMode has its temperature,
     * power and time limits copied into that step's model, replacing user edits; steps without
     * such an entry keep their values. Example: with mSelectMode "Bake" and entries [Broil, Bake],
     * the second entry's values are used.
     */
    private void setSameSelectionDataAllDevice() {
        String selectMode = null, type = null;

        for (int i = 0; i < mStepArrayList.size(); i++) {
            DeviceDTO mStepDeviceDTO = mStepArrayList.get(i);
            if (mStepDeviceDTO.getDevice() != null) {
                ScanToCookFavoriteDataModel mCookFavoriteDataModel = favoriteDataModelList.get(i);

                ArrayList<Map<String, String>> array = mStepDeviceDTO.getDevice();

                for (int j = 0; j < array.size(); j++) {
                    Map<String, String> map = array.get(j);

                    if (map != null && !map.isEmpty()) {
                        for (final String key : map.keySet()) {
                            if (key.startsWith("Mwo_ModeSet")) {
                                selectMode = map.get(key);
                                type = key;

                            }
                            else if (key.startsWith("OvenUpperCavity")) {
                                selectMode = map.get(key);
                                type = key;
                            }
                        }
                    }
                    if (selectMode != null && selectMode.equals(mSelectMode)) {
                        mCookFavoriteDataModel.selectMode = selectMode;
                        mCookFavoriteDataModel.selectModeKey = type;

                        if (array.get(j).get("ConfigCavity_SetTempDefault") != null) {

                            // map is the same object as array.get(j) here, so reading the
                            // temperature from either gives the same value.
                            mCookFavoriteDataModel.original_CookTemperature = array.get(j).get("ConfigCavity_SetTempDefault") == null ? 0 : (int) Double.parseDouble(map.get("ConfigCavity_SetTempDefault"));

                            mCookFavoriteDataModel.cookTemperature = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetTempDefault"));
                        }

                        //PowerLevel
                        if (array.get(j).get("ConfigCavity_SetPowerDefault") != null) {
                            mCookFavoriteDataModel.original_Power_level = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetPowerDefault"));

                            mCookFavoriteDataModel.power_level = (int) Double.parseDouble(array.get(j).get("ConfigCavity_SetPowerDefault"));
                        }

                        //CookTime Max
                        if (array.get(j).get("ConfigTime_SetCookTimeMax") != null) {

                            mCookFavoriteDataModel.original_SetCookTimeMax = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMax"));
                            mCookFavoriteDataModel.ConfigTime_SetCookTimeMax = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMax"));
                        }

                        //CookTime Min
                        if (array.get(j).get("ConfigTime_SetCookTimeMin") != null) {
                            mCookFavoriteDataModel.original_SetCookTimeMin = (int) Double.parseDouble(map.get("ConfigTime_SetCookTimeMin"));
                            mCookFavoriteDataModel.ConfigTime_SetCookTimeMin = (int) Double.parseDouble(array.get(j).get("ConfigTime_SetCookTimeMin"));
                        }

                        favoriteDataModelList.set(i, mCookFavoriteDataModel);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Replaces the model at index i with the adapter's edited one, which may be null, and
     * remembers its mode for setSameSelectionDataAllDevice; an index out of range is printed and
     * ignored.
     */
    @Override
    public void setFavoriteList(ScanToCookFavoriteDataModel scanToCookFavoriteDataModel, int i) {
        try {
            favoriteDataModelList.remove(i);
            favoriteDataModelList.add(i, scanToCookFavoriteDataModel);
            if (scanToCookFavoriteDataModel != null) {
                mSelectMode = scanToCookFavoriteDataModel.selectMode;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overridden to return true; the onEvent handlers below only run while this activity is
     * subscribed, and onPause unsubscribes it.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the contents of mAppliances with the store's list; if that fails the list stays
     * empty and getAndSetAppliance finds no appliance.
     */
    private void updateAppliances() {
        try {
            List<Appliance> appliances = mMercuryStore.getAppliances();
            mAppliances.clear();
            mAppliances.addAll(appliances);
        }
        catch (Exception e) {
            e.printStackTrace();

        }

    }

    @OnClick(R.id.save_as_favorite_button_checkbox)
    protected void onMycreationClick() {

        try {

            AnalyticsHelper.logEvent("ScanToCook Customization", "ScanToCook",
                    "button_pressed", "Save As Favorite");
            handleCycleSave();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleCycleSave() {
        showSaveAsMyCycleDialog();
    }

    /**
     * Offers a name in the dialog, built from the recipe name plus "..." and the portion when one
     * is set, for example "Lasagna" with "4" gives "Lasagna...4". The layout's own buttons are
     * hidden because the dialog supplies save and cancel; save passes the trimmed text on.
     */
    private void showSaveAsMyCycleDialog() {

        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.dialog_cycle_name_edit_text, null);

        final MaterialEditText editText = (MaterialEditText) contentView
                .findViewById(R.id.dialog_cycle_name_edit_text);

        String defaultCycleName;


        defaultCycleName = getString(R.string.my_creations);


        defaultCycleName = (recipeYield != null) ? mRecipeName + "..." + recipeYield : mRecipeName;

        editText.setText(defaultCycleName);

        TextView cancelMyCycleName = (TextView) contentView.findViewById(R.id.cancel_dialog_button);
        TextView saveMyCycleName = (TextView) contentView.findViewById(R.id.save_dialog_button);

        if (cancelMyCycleName != null) {
            cancelMyCycleName.setVisibility(View.GONE);
        }
        if (saveMyCycleName != null) {
            saveMyCycleName.setVisibility(View.GONE);
        }

        new WHPMaterialDialogBuilder(this).title(getString(R.string.save_favorite))
                .customView(contentView, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save).negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        reloadRulesetsThenSave(editText.getText().toString().trim());
                    }
                }).show();
    }
    /**
     * Clearing the flag lets a failure for this save show the already-saved alert again even if an
     * earlier save showed it.
     */
    private void reloadRulesetsThenSave(String cycleName) {
        if (cycleName != null) {

            // allow the "already saved" alert to show again for this save
            mIsAlreadyAlertShown = false;
            saveAsMyCycle(cycleName);

        }
    }

    /**
     * An empty name falls back to the My Creations string. The cavity type becomes the prefix for
     * the request keys. The request is sent as a "MyCreations" rule set for the current appliance,
     * and the create success or failure event dismisses the progress dialog. A null mCavity throws
     * in the switch, so nothing is sent and the trace is printed.
     */
    private void saveAsMyCycle(String cycleName) {

        try {

            String type = "";

            if (TextUtils.isEmpty(cycleName)) {
                cycleName = getString(R.string.my_creations);
            }

            switch (mCavity) {
                case MWO:
                    type = "Mwo";
                    break;
                case OVENUPPER:
                    type = "OvenUpperCavity";
                    break;
                case OVENLOWER:
                    type = "OvenLowerCavity";
                    break;
                default:
                    break;
            }
            CycleMyCreationScanToCook myCreationApplianceRulesetsRequest = getMyCreationCycle(type, cycleName);

            if (myCreationApplianceRulesetsRequest != null) {
                mMercuryStore.createApplianceRulesetResultScanToCook(getAppliance().getId(), getAppliance().getSaid(),
                        "MyCreations", myCreationApplianceRulesetsRequest);

                showProgressDialog(R.string.progress_saving_cycle);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the name is already used by a My Creation, the smallest number not yet taken is appended:
     * with "Pizza" and "Pizza1" saved, "Pizza" becomes "Pizza2". A null list returns the name
     * unchanged.
     */
    private String bumpCycleNameIfNecessaryScantToCook(String cycleName) {

        ArrayList<MyCreationDAO> myCreationNames = scanToCookManager.getMyCreation();
        if (myCreationNames != null) {
            Set<String> set = new HashSet<String>();
            for (int i = 0; i < myCreationNames.size(); i++) {
                set.add(myCreationNames.get(i).getRecipeName());
            }
            if (set.contains(cycleName)) {
                int i = 1;
                while (set.contains(cycleName + i)) {
                    i++;
                }
                cycleName += i;
            }
        }
        return cycleName;

    }

    /**
     * steps holds two maps in order: details (upc, recipeYield, foodState when set, and cavity),
     * then the instructions with one entry per model. Display steps become a single message map.
     * Device steps become {"device": [map]}, with "OvenUpperCavity" in the mode key replaced by
     * cavityType. Fields equal to -1 count as unset and are left out.
     */
    private CycleMyCreationScanToCook getMyCreationCycle(String cavityType, String myCreationName) {

        List<Object> steps = new ArrayList<>();
        List<Object> stepList = new ArrayList<>();
        LinkedHashMap<String, Object> device = new LinkedHashMap<>();


        for (int i = 0; i < favoriteDataModelList.size(); i++) {


            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();


            if (favoriteDataModelList.get(i).DisplaySetMessage != null) {

                if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                    map.put("Mwo_DisplaySetZonedMessage", favoriteDataModelList.get(i).DisplaySetMessage);
                }
                else {
                    map.put("OvenUpperCavity_DisplaySetZonedMessage", favoriteDataModelList.get(i).DisplaySetMessage);
                }

                stepList.add(map);
            }
            else {
                device = new LinkedHashMap<>();
                if (favoriteDataModelList.get(i).selectMode != null && !favoriteDataModelList.get(i).selectMode.isEmpty()) {
                    int cooktemp;
                    cooktemp = favoriteDataModelList.get(i).cookTemperature;

                    // Example: key "OvenUpperCavity_CycleSetBake" with cavityType
                    // "OvenLowerCavity" becomes "OvenLowerCavity_CycleSetBake"; microwave keys do
                    // not contain the text and stay unchanged.
                    map.put(favoriteDataModelList.get(i).selectModeKey.replace("OvenUpperCavity", cavityType), favoriteDataModelList.get(i).selectMode);


                    if (favoriteDataModelList.get(i).power_level != -1) {
                        map.put("ConfigCavity_SetPowerDefault", favoriteDataModelList.get(i).power_level);
                    }

                    if (cooktemp != -1) {
                        map.put("ConfigCavity_SetTempDefault", cooktemp);
                    }
                    if (favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1) {
                        map.put("ConfigTime_SetCookTimeMin", favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                    }
                    if (favoriteDataModelList.get(i).ConfigTime_SetCookTimeMax != -1) {
                        map.put("ConfigTime_SetCookTimeMax", favoriteDataModelList.get(i).ConfigTime_SetCookTimeMax);
                    }

                    list.add(map);

                    device.put("device", list);
                }


                // A model without a mode still adds an empty device map, so the saved step count
                // matches the number of models.
                stepList.add(device);
            }

        }

        // The scanned code is read from the private "pref_file" preferences under "upcString";
        // when it is absent, upc is left out of the details and a null upc is passed to the
        // request.
        sharedPref = getSharedPreferences("pref_file", Context.MODE_PRIVATE);

        LinkedHashMap<String, Object> details = new LinkedHashMap<>();

        String upcString = null;
        if (sharedPref.getString("upcString", null) != null) {
            upcString = sharedPref.getString("upcString", null);
            details.put("upc", upcString);

        }

        if (recipeYield != null) {
            details.put("recipeYield", recipeYield);
        }
        if (foodState != null) {
            details.put("foodState", foodState);
        }
        details.put("cavity", cavityType);


        LinkedHashMap<String, Object> baseInstructions = new LinkedHashMap<>();
        baseInstructions.put("steps", stepList);

        steps.add(details);
        steps.add(baseInstructions);

        // The request carries the device's default language as an ISO 639-2 three-letter code, for
        // example "eng".
        String iso3_language = Locale.getDefault().getISO3Language();

        return new CycleMyCreationScanToCook(steps, upcString, iso3_language, myCreationName, "S2C");
    }

    /**
     * On success the save button shows the saved state and stops taking clicks; the screen stays
     * open.
     */
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        dismissProgressDialog();

        saveMyCreationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav_filled), null, null, null);
        saveMyCreationButton.setText(getResources().getString(R.string.saved_favorite_success_title));
        saveMyCreationButton.setClickable(false);
    }

    @Override
    public boolean isFromFavorite() {
        return mFromFavorites || mFromMyCreation;
    }

    /**
     * Every create failure is reported as "already saved", and only once per save because of
     * mIsAlreadyAlertShown.
     */
    public void onEvent(CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();
        displayAlreadyFavoriteAlert();
    }

    /**
     * The rule sets named in the message are reloaded before the screen closes, so the lists that
     * reopen are up to date.
     */
    public void onEvent(UpdateApplianceRulesetResultSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(), message.getRulesetType());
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
     * After a favorite is deleted, that appliance's rule sets are reloaded by SAID and the screen
     * closes.
     */
    public void onEvent(DeleteFavoriteSuccessMessage message) {
        if (message != null) {
            mMercuryStore.loadApplianceRulesetResults(message.getSaid(), message.getRulesetType());
            dismissProgressDialog();

            finish();
        }
    }


    /**
     * A failed delete only removes the progress dialog; the screen stays open.
     */
    public void onEvent(DeleteApplianceRulesetResultFailureMessage message) {
        if (message != null) {
            dismissProgressDialog();
        }
    }


    /**
     * Categories other than microwave and oven change nothing.
     */
    private void stepListForSelectAppliance(Appliance.ApplianceCategory category) {


        if (category == Appliance.ApplianceCategory.MICROWAVE) {

            setMicrowave();
        }

        else if (category == Appliance.ApplianceCategory.OVEN) {

            setOven();
        }
    }

    /**
     * The oven label selects the upper cavity, the lower oven label the lower cavity, and anything
     * else the microwave cavity. For the two oven choices the steps are rebuilt only on a combo
     * oven; otherwise only mCavity changes. A non-oven appliance makes the cast throw, and the
     * exception is printed.
     */
    private void StepListForSelectedCavity(String cavitySelected) {
        try {
            if (cavitySelected.equals(getResources().getString(R.string.oven))) {
                mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                if (getAppliance() != null) {
                    if (((Oven) getAppliance()).isMinervaCombo()) {
                        setOvenCavity("OvenUpperCavity");
                    }
                }
            }
            else if (cavitySelected.equals(getResources().getString(R.string.lower_oven))) {
                mCavity = ScanRecipeDetailFragment.Cavity.OVENLOWER;
                if (getAppliance() != null) {
                    if (((Oven) getAppliance()).isMinervaCombo()) {
                        setOvenCavity("OvenLowerCavity");
                    }
                }
            }


            else {
                setMwoCavity();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * found is cleared so setMwoCavity reports a missing microwave recipe for this appliance only.
     */
    private void setMicrowave() {
        found = false;
        setMwoCavity();
    }

    /**
     * The first recipe whose first type is "Microwave" becomes the current recipe and its step
     * list becomes mStepArrayList. That list is a clone from mRecipeArrayList, so edits never
     * reach the originals. With no such recipe a toast is shown; an empty recipe list shows
     * nothing.
     */
    private void setMwoCavity() {
        mCavity = ScanRecipeDetailFragment.Cavity.MWO;

        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                if (mRecipeArrayList.get(i).getType().get(0).equals("Microwave")) {


                    mTypeOfRecipe = "Microwave";
                    found = true;
                    mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                    mRecipeObject = mRecipeArrayList.get(i);

                    setMicrowaveStepList();
                    break;
                }


            }
            if (found == false) {
                Toast.makeText(this, "Recipe not type of oven choose Microwave....", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Combo oven: the upper oven when the oven part is free, falling back to the microwave when no
     * oven recipe exists; otherwise the microwave if it is free. Double oven: upper if free, else
     * lower. Other ovens: always upper, with the cavity row hidden. When every cavity is busy
     * nothing is rebuilt.
     */
    private void setOven() {

        found = false;

        Oven oven = (Oven) getAppliance();

        if (oven.isMinervaCombo()) {
            select_cavity_view.setVisibility(View.VISIBLE);


            if (oven.isApplianceRunningOven() == false) {
                setOvenCavity("OvenUpperCavity");
                if (found == false) {
                    setMwoCavity();
                }
            }
            else if (oven.isApplianceRunningMicrowave() == false) {
                setMwoCavity();
            }
        }

        else if (oven.isMinervaDouble()) {
            select_cavity_view.setVisibility(View.VISIBLE);
            if (!oven.isApplianceRunningOven()) {
                setOvenCavity("OvenUpperCavity");
            }
            else if (!oven.isApplianceRunningOvenLowerCavity()) {
                setOvenCavity("OvenLowerCavity");
            }
        }
        else {
            select_cavity_view.setVisibility(View.GONE);
            setOvenCavity("OvenUpperCavity");

        }


    }

    /**
     * Both cavities use recipes of type "Oven"; only mCavity differs, which later selects the
     * lower-cavity keys and capability data.
     */
    private void setOvenCavity(String control) {
        String Type;


        if (control.equals("OvenUpperCavity")) {
            Type = "Oven";
            mCavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
        }
        else {
            Type = "Oven";
            mCavity = ScanRecipeDetailFragment.Cavity.OVENLOWER;
        }

        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                if (mRecipeArrayList.get(i).getType().get(0).equals(Type)) {


                    mTypeOfRecipe = Type;
                    found = true;
                    mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                    mRecipeObject = mRecipeArrayList.get(i);

                    setOvenStepList();
                    break;
                }


            }
            if (found == false) {
                Toast.makeText(this, "Recipe not type of oven choose Microwave....", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Rebuilds everything after a recipe change. Portions are computed before food states because
     * setPortionView sets recipeYield, which getFoodStates filters by; the adapter is created last
     * from the newly built models.
     */
    private void setOvenStepList() {
        startOvenButton.setText(getResources().getString(R.string.scan_to_cook_mycreation_oven_Button_text));
        send_Button_Microwave_message.setVisibility(View.GONE);

        if (!mFromFavorites && !mFromMyCreation) {
            getCavityList();
        }

        //Set Cavity
        setCavityView();

        //create array list of steps
        getAndSetCycleList();
        getPortionSize();
        setPortionView();
        getFoodStates();
        setConditionView();
        mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
        ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Same sequence as setOvenStepList, with the microwave button text and the send hint shown.
     */
    private void setMicrowaveStepList() {
        startOvenButton.setText(getResources().getString(R.string.scan_to_cook_mycreation_microwave_Button_text));
        send_Button_Microwave_message.setVisibility(View.VISIBLE);

        if (!mFromFavorites && !mFromMyCreation) {
            getCavityList();
        }
        //Set Cavity
        setCavityView();

        //create array list of steps
        getAndSetCycleList();
        getPortionSize();
        setPortionView();
        getFoodStates();
        setConditionView();
        mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
        ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Double oven: each cavity that is not running. Combo oven: "oven" when an Oven recipe exists
     * and the oven is free, then "microwave" likewise. Example: a double oven whose lower cavity
     * is running gives only the upper oven, so the picker, which needs two entries, stays closed.
     * No entries leaves the previous cavityArray unchanged.
     */
    private String[] getCavityList() {
        try {
            List<String> ccavities = new ArrayList<>();
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN){
                Oven oven = (Oven) getAppliance();

                if (oven.isMinervaDouble()) {

                    if (!oven.isApplianceRunningOven()) {
                        ccavities.add(getResources().getString(R.string.upper_oven));
                    }
                    if (!oven.isApplianceRunningOvenLowerCavity()) {
                        ccavities.add(getResources().getString(R.string.lower_oven));
                    }
                }
                else if (oven.isMinervaCombo()) {

                    if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                        for (int i = 0; i < mRecipeArrayList.size(); i++) {
                            {
                                if (mRecipeArrayList.get(i).getType().get(0).equals("Oven")) {
                                    if (!oven.isApplianceRunningOven()) {
                                        ccavities.add(getResources().getString(R.string.oven));
                                        break;
                                    }

                                }
                            }
                        }
                    }


                    if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                        for (int i = 0; i < mRecipeArrayList.size(); i++) {
                            {
                                if (mRecipeArrayList.get(i).getType().get(0).equals("Microwave")) {
                                    if (!oven.isApplianceRunningMicrowave()) {
                                        ccavities.add(getResources().getString(R.string.microwave));
                                        break;

                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!ccavities.isEmpty()) {
                cavityArray = new String[ccavities.size()];
                ccavities.toArray(cavityArray);
            }
        }

        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return cavityArray;

    }



    /**
     * A cavity counts as running when its state is RUNNING or its set operation is "SetOnDisplay",
     * ignoring case; isLowerCavityRunning applies the same rule to the lower cavity fields.
     */
    private boolean isUpperCavityRunning(Oven oven) {
        return ((oven.getState() == Appliance.State.RUNNING) || (oven.getOvenSetOperations() != null && oven.getOvenSetOperations().equalsIgnoreCase("SetOnDisplay")));
    }

    private boolean isLowerCavityRunning(Oven oven) {
        return ((oven.getStateLowerCavity() == Appliance.State.RUNNING) || (oven.getOvenSetOperationsLowerCavity() != null && oven.getOvenSetOperationsLowerCavity().equalsIgnoreCase("SetOnDisplay")));
    }


    /**
     * Collects each distinct yield as a TreeSet, which sorts strings by character, so "10" comes
     * before "2". The microwave set is used for microwaves and a combo's MWO cavity, the oven set
     * for other cavities; with nothing found mPortionArray stays null.
     */
    private void getPortionSize() {
        try {
            mPortionArray = null;
            TreeSet<String> microwaveRecipeYieldSet = new TreeSet<String>();
            TreeSet<String> ovenRecipeYieldSet = new TreeSet<String>();

            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if (mRecipeArrayList.get(i).getType().get(0).equals("Microwave")) {
                        if (mRecipeArrayList.get(i).getRecipeYield() != null) {
                            microwaveRecipeYieldSet.add(mRecipeArrayList.get(i).getRecipeYield());
                        }
                    }

                    else if (mRecipeArrayList.get(i).getType().get(0).equals("Oven")) {

                        if (mRecipeArrayList.get(i).getRecipeYield() != null) {
                            ovenRecipeYieldSet.add(mRecipeArrayList.get(i).getRecipeYield());
                        }

                    }
                }

                if (!microwaveRecipeYieldSet.isEmpty() && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    mPortionArray = new String[microwaveRecipeYieldSet.size()];
                    microwaveRecipeYieldSet.toArray(mPortionArray);

                }

                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                        if (!microwaveRecipeYieldSet.isEmpty()) {
                            mPortionArray = new String[microwaveRecipeYieldSet.size()];
                            microwaveRecipeYieldSet.toArray(mPortionArray);
                        }
                    }
                    else {
                        if (!ovenRecipeYieldSet.isEmpty()) {

                            mPortionArray = new String[ovenRecipeYieldSet.size()];
                            ovenRecipeYieldSet.toArray(mPortionArray);

                        }
                    }

                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First looks for a recipe of the current type with this yield and the current food state; if
     * none matches, it takes the first recipe with this yield alone. The food-state list and
     * condition label are then rebuilt for that recipe, and the steps and adapter after them.
     * Example: yield "4" with food state "Raw" available only at "2" takes the first "4" recipe.
     */
    private void stepListAccordingToPortion(String portionSize) {

        try {

            boolean foundOvenRecipeYield = false;
            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if (mRecipeArrayList.get(i).getType().get(0) != null && mRecipeArrayList.get(i).getRecipeYield() != null) {
                        if (mRecipeArrayList.get(i).getType().get(0).equals(mTypeOfRecipe) && mRecipeArrayList.get(i).getRecipeYield().equals(portionSize)) {

                            if (foodState != null && mRecipeArrayList.get(i).getFoodState() != null && mRecipeArrayList.get(i).getFoodState().equals(foodState)) {
                                mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                                mRecipeObject = mRecipeArrayList.get(i);
                                foundOvenRecipeYield = true;
                                getFoodStates();
                                setConditionView();

                                break;
                            }

                        }
                    }
                }

                if (!foundOvenRecipeYield) {
                    for (int i = 0; i < mRecipeArrayList.size(); i++) {
                        if (mRecipeArrayList.get(i).getType().get(0) != null && mRecipeArrayList.get(i).getRecipeYield() != null) {
                            if (mRecipeArrayList.get(i).getType().get(0).equals(mTypeOfRecipe) && mRecipeArrayList.get(i).getRecipeYield().equals(portionSize)) {

                                mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                                mRecipeObject = mRecipeArrayList.get(i);
                                getFoodStates();
                                setConditionView();

                                break;

                            }
                        }
                    }

                }
            }

            // Only a non-empty step list rebuilds the models and adapter; otherwise the old rows
            // stay on screen.
            if (mStepArrayList != null && mStepArrayList.size() > 0) {
                getAndSetCycleList();
                mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
                ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
            }

        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Every recipe of the current type with this food state, and with the current yield when one
     * is set, overwrites the previous match, so the last match in the list becomes the current
     * recipe.
     */
    private void stepListAccordingToFoodState(String mFoodState) {
        try {
            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if (mRecipeArrayList.get(i).getType().get(0) != null && mRecipeArrayList.get(i).getFoodState() != null) {


                        if (recipeYield != null) {
                            if (mRecipeArrayList.get(i).getType().get(0).equals(mTypeOfRecipe) && mRecipeArrayList.get(i).getFoodState().equals(mFoodState)) {

                                if (mRecipeArrayList.get(i).getRecipeYield() != null && mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) {
                                    mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                                    mRecipeObject = mRecipeArrayList.get(i);
                                }
                            }
                        }
                        else {
                            if (mRecipeArrayList.get(i).getType().get(0).equals(mTypeOfRecipe) && mRecipeArrayList.get(i).getFoodState().equals(mFoodState)) {
                                mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                                mRecipeObject = mRecipeArrayList.get(i);
                            }
                        }

                    }
                }
                if (mStepArrayList != null && mStepArrayList.size() > 0) {

                    getAndSetCycleList();
                    mAdapter = new CustomizationRecipeRecyclerAdapter(this, favoriteDataModelList, mCavity);
                    ScanToCookRecipeCustomizationActivity.this.mStepRecyclerView.setAdapter(mAdapter);
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.start_oven_button)
    protected void onStartClick() {

        try {

            AnalyticsHelper.logEvent("ScanToCook Customization", "ScanToCook",
                    "button_pressed", "Send or Start Oven");
            sendCycleOperations();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An offline appliance only gets a dialog. A free cavity gets a progress dialog while the
     * cycle for mCavity is built and sent with the scanned code. ApplianceUpdatedMessage then
     * opens the detail screen, and SetApplianceDataObjectFailureMessage only dismisses the
     * progress dialog. A running cavity shows the running-cycle error.
     */
    private void sendCycleOperations() {

        boolean isApplianceRuunning = checkApplianceCavityIsRunning();


        String text;

        if (!getAppliance().isOnline()) {
            text = getString(R.string.cycle_download_unavailable_offline_message);
            new WHPMaterialDialogBuilder(this).content(text).neutralText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {


                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            dialog.dismiss();
                        }
                    }).show();
            return;

        }


        if (!isApplianceRuunning) {
            showProgressDialog(R.string.loading);
            CycleMyCreation myCreation = null;

            switch (mCavity) {
                case MWO:
                    myCreation = getMyMicrowaveCycle();
                    break;
                case OVENUPPER:
                    myCreation = getMyOvenCycle("OvenUpperCavity");
                    break;
                case OVENLOWER:
                    myCreation = getMyOvenCycle("OvenLowerCavity");
                    break;
            }

            String upcString = null;
            sharedPref = getSharedPreferences("pref_file",
                    Context.MODE_PRIVATE);
            if (sharedPref.getString("upcString", null) != null) {

                upcString = sharedPref.getString("upcString", null);

            }
            mMercuryStore.setApplianceRelationalEntitiesScanToCook(mApplianceID, myCreation,
                    Appliance.ApplianceRequestTag.SEND_SCAN_TO_COOK_ENTITY, getAppliance().getSaid(), upcString);


        }
        else {


            String message;

            if (!getAppliance().isOnline()) {
                message = getString(R.string.cycle_download_unavailable_offline_message);
            }
            else {
                if (getAppliance().isRunning()) {
                    message = getString(R.string.cycle_running_error);
                }
                else {
                    message = getString(R.string.cycle_running_error);
                }
            }
            new WHPMaterialDialogBuilder(this).content(message).neutralText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            dialog.dismiss();
                        }
                    }).show();
        }

    }

    /**
     * MWO on a combo checks the microwave. Other cavities: a combo checks its oven, and a double
     * oven counts as busy only when both cavities run, since one free cavity is enough. Any other
     * oven is busy when running, in Sabbath mode or set on the display. A microwave is busy
     * whenever its MHC mode status is not idle.
     */
    private boolean checkApplianceCavityIsRunning() {
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            Oven appliance = (Oven) getAppliance();
            if (mCavity == ScanRecipeDetailFragment.Cavity.MWO) {
                if (appliance.isMinervaCombo() && appliance.isApplianceRunningMicrowave()) {
                    return true;
                }
            }

            else {
                if (appliance.isMinervaCombo()) {
                    if (appliance.isApplianceRunningOven()) {
                        return true;
                    }

                }

                else if (appliance.isMinervaDouble()) {
                    if (appliance.isApplianceRunningOven() && appliance.isApplianceRunningOvenLowerCavity()) {
                        return true;
                    }
                }
                else if (appliance.isApplianceRunningOven() || appliance.isOvenSabbathModeEnabled() || appliance.isApplianceRunningOven() || appliance.isApplianceSetOnDisplay()) {
                    return true;
                }
            }

        }
        else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            return getAppliance().getMHCModeStatusIdle() == false;

        }
        return false;
    }

    /**
     * One map per model: display steps as cavityType + "_DisplaySetZonedMessage", device steps as
     * the mode under its renamed key, plus power, target temperature and minimum cook time under
     * cavity-prefixed keys, leaving out fields equal to -1. A model without a mode adds an empty
     * map. The maximum cook time is not sent.
     */
    private CycleMyCreation getMyOvenCycle(String cavityType) {

        ApplianceDataObject object = new ApplianceDataObject();

        LinkedHashMap<String, Object> baseInstructions = new LinkedHashMap<>();
        String crName = mRecipeName;


        //Steps with devices

        List<Object> mStepDeviceList = new ArrayList<>();


        for (int i = 0; i < favoriteDataModelList.size(); i++) {


            LinkedHashMap<String, Object> map = new LinkedHashMap<>();

            if (favoriteDataModelList.get(i).DisplaySetMessage != null) {

                map.put(cavityType + "_DisplaySetZonedMessage", favoriteDataModelList.get(i).DisplaySetMessage);
                mStepDeviceList.add(map);
            }
            else {
                if (favoriteDataModelList.get(i).selectMode != null && !favoriteDataModelList.get(i).selectMode.isEmpty()) {
                    int cooktemp;
                    cooktemp = favoriteDataModelList.get(i).cookTemperature;

                    map.put(favoriteDataModelList.get(i).selectModeKey.replace("OvenUpperCavity", cavityType), favoriteDataModelList.get(i).selectMode);
                    if (favoriteDataModelList.get(i).power_level != -1) {
                        map.put(cavityType + "_SetPowerDefault", favoriteDataModelList.get(i).power_level);
                    }

                    if (cooktemp != -1) {
                        map.put(cavityType + "_CycleSetTargetTemp", cooktemp);
                    }
                    if (favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1) {
                        map.put(cavityType + "_TimeSetCookTimeSet", favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                    }
                }
                mStepDeviceList.add(map);
            }

        }

        // String.valueOf turns a null recipe name into the text "null" rather than leaving the
        // value out.
        baseInstructions.put("Name", String.valueOf(crName));
        // fixed cycle id
        baseInstructions.put("Id", 1L);

        //setting Steps

        baseInstructions.put("MyCreationCycle", mStepDeviceList);

        return new CycleMyCreation("Start", baseInstructions);

    }

    /**
     * Like getMyOvenCycle, but the mode key is used unchanged, the other keys carry the "Mwo_"
     * prefix, and a step without a display message always writes its mode pair, even when the key
     * or value is null.
     */
    private CycleMyCreation getMyMicrowaveCycle() {

        String crName = mRecipeName;

        ApplianceDataObject object = new ApplianceDataObject();
        List<Object> stepList = new ArrayList<>();

        for (int i = 0; i < favoriteDataModelList.size(); i++) {


            LinkedHashMap<String, Object> map = new LinkedHashMap<>();

            if (favoriteDataModelList.get(i).DisplaySetMessage != null) {

                map.put("Mwo_DisplaySetZonedMessage", favoriteDataModelList.get(i).DisplaySetMessage);

                stepList.add(map);
            }
            else {

                map.put(favoriteDataModelList.get(i).selectModeKey, favoriteDataModelList.get(i).selectMode);


                if (favoriteDataModelList.get(i).power_level != -1) {
                    map.put("Mwo_CycleSetCookPower", favoriteDataModelList.get(i).power_level);
                }
                if (favoriteDataModelList.get(i).cookTemperature != -1) {
                    map.put("Mwo_CycleSetTargetTemp", favoriteDataModelList.get(i).cookTemperature);
                }
                if (favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1) {
                    map.put("Mwo_TimeSetCookTimeSet", favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                }


                stepList.add(map);


            }

        }


        LinkedHashMap<String, Object> baseInstructions = new LinkedHashMap<>();


        baseInstructions.put("Name", String.valueOf(crName));

        // fixed cycle id
        baseInstructions.put("Id", 1L);

        //setting Steps

        baseInstructions.put("MyCreationCycle", stepList);


        return new CycleMyCreation("Start", baseInstructions);


    }

    /**
     * Reacts to any update of the current appliance, not only one caused by a send: combo and
     * double ovens open the cavity card screen, other ovens and microwaves the appliance detail
     * screen. When the "apprating.enabled" feature is on, a "scan_to_cook" rating event is
     * recorded before the new screen starts and this one closes.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (mApplianceID == message.getApplianceId()) {
            dismissProgressDialog();

            Intent intent = null;

            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven oven = (Oven) getAppliance();

                if (oven.isMinervaCombo() || oven.isMinervaDouble()) {
                    intent = OvenCavityCardDetailActivity.newIntent(ScanToCookRecipeCustomizationActivity.this, mApplianceID);
                }

                else {

                    intent = ApplianceDetailActivity.newIntent(this, mApplianceID);
                }
            }


            else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                intent = ApplianceDetailActivity.newIntent(this, mApplianceID);
            }

            if (intent != null) {
                if ((Boolean) ConfigurationHelper.getFeature("apprating.enabled")) {
                    RatingManager.with(this).event("scan_to_cook");
                }
                startActivity(intent);
                finish();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops event delivery while paused, so results that arrive in the background do not
        // dismiss dialogs or start screens.
        EventBusHelper.unregisterSubscriber(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    /**
     * Removes every preheat step from both lists at the same index, keeping them aligned, and
     * records the removed index, model and step object so setFrozenRecyclerView can reinsert them.
     * It must run after createCycleData has built the models.
     */
    private void removePreheatFromSteps(ArrayList<DeviceDTO> mStepArrayList) {

        for (int i = 0; mStepArrayList != null && i < mStepArrayList.size(); i++) {
            if (mStepArrayList.get(i).getDevice() != null) {

                ArrayList<Map<String, String>> array = mStepArrayList.get(i).getDevice();
                if (array != null && array.size() > 0 && array.get(0).get("DisplayMode") != null) {
                    String str = array.get(0).get("DisplayMode");
                    if (str.equals("Preheat")) {
                        setPosition(i);
                        setFavoriteDataModel(favoriteDataModelList.get(i));
                        setDeviceDTO(mStepArrayList.get(i));
                        favoriteDataModelList.remove(i);
                        mStepArrayList.remove(i);

                    }
                }
            }
        }


    }

    /**
     * position, favoriteDataModel and deviceDTO are only set and cleared together by the preheat
     * handling and the picker resets; -1 means no preheat step is remembered.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ScanToCookFavoriteDataModel getFavoriteDataModel() {
        return favoriteDataModel;
    }

    public void setFavoriteDataModel(ScanToCookFavoriteDataModel favoriteDataModel) {
        this.favoriteDataModel = favoriteDataModel;
    }

    public DeviceDTO getDeviceDTO() {
        return deviceDTO;
    }

    public void setDeviceDTO(DeviceDTO deviceDTO) {
        this.deviceDTO = deviceDTO;
    }

    /**
     * Saved entries show the filled icon and a disabled button; otherwise the button offers
     * saving. Exceptions are only logged.
     */
    private void setSelectedFavorite(boolean isSelected) {
        try {
            if (isSelected) {
                saveMyCreationButton.setText(R.string.saved_favorite_success_title);
                saveMyCreationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav_filled), null, null, null);
                saveMyCreationButton.setEnabled(false);
            }
            else {
                saveMyCreationButton.setText(R.string.save_favorite_title);
                saveMyCreationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav), null, null, null);
                saveMyCreationButton.setEnabled(true);
            }
        }
        catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Dismiss the progress dialog upon failure
     * @param message message object
     */
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * A control-locked appliance disables start and draws it half transparent; a null appliance or
     * no lock enables it at full opacity.
     */
    private void setStartEnableDisable(Appliance appliance) {
        if (appliance != null && appliance.getControlLockStatusBoolean()) {
            //This will Enable/Disable start button based on ControlLockStatus
            startOvenButton.setEnabled(false);
            startOvenButton.setAlpha(0.5f);
        }
        else {
            startOvenButton.setEnabled(true);
            startOvenButton.setAlpha(1.0f);
        }
    }

    /**
     * The alert cannot be dismissed by touching outside or pressing back, only with OK, and the
     * flag keeps a second failure in the same save from stacking another dialog.
     */
    private void displayAlreadyFavoriteAlert() {
        if (!mIsAlreadyAlertShown) {
            new WHPMaterialDialogBuilder(ScanToCookRecipeCustomizationActivity.this)
                    .title(R.string.scan_to_cook_actonbar_title)
                    .content(R.string.favorite_already_saved)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .positiveText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            dialog.dismiss();
                        }
                    }).show();
            mIsAlreadyAlertShown = true;
        }
    }


}
