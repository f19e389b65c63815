/*
 * Shows one scanned recipe and lets the user pick an appliance, cavity, portion and food state
 * among its variants, then sends the steps to the appliance, opens customization, or saves them as
 * a favorite. onCreate loads variants and saved favorites from scanToCookManager and appliances
 * from mMercuryStore. onActivityCreated builds the compatible appliance lists, then starts from
 * the argument appliance, or else from the first compatible oven and then a microwave. Each
 * selection updates fields such as mState, mRecipeObject, mStepArrayList, recipeYield and
 * mFoodState, which getAndSetStepList turns into step models for the send and save builders.
 * Results arrive as event-bus onEvent calls between onResume and onPause.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.AppNameAndIdDTO;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCook;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCookFavoriteDataModel;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.ServiceProvider;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdParty;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.MyCreationDAO;
import com.ralrivia.android.smartgrid.data.model.cook.Recipe;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.File;
import java.lang.reflect.Type;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Each entry of mRecipeArrayList is one variant of the scanned recipe. The first element of its
 * type list is "Oven" or "Microwave", and it may carry a yield and a food state. The handlers
 * below keep one variant active in mRecipeObject and its steps in mStepArrayList, and most of them
 * search the variants by these three values.
 */
public class ScanRecipeDetailFragment extends WhirlpoolFragment {

    /**
     * Argument keys written by newInstance and read in onCreate, where a missing appliance id
     * reads back as -1.
     */
    private static final String ARG_APPLIANCE = "RecipeCustomizationFragment.ApplianceId";
    private static final String ARG_TERM_URL = "RecipeCustomizationFragment.TermUrl";
    @InjectView(R.id.text_recipe_name)
    protected TextView recipe_name_TextView;
    @InjectView(R.id.scantocook_customize_select_cavity_view)
    protected RelativeLayout select_Cavity_View;
    @InjectView(R.id.scantocook_customize_select_Appliance_view)
    protected RelativeLayout select_Appliance_View;
    @InjectView(R.id.scantocook_customize_portion_size_selected_view)
    protected RelativeLayout select_Portion_Size_View;
    @InjectView(R.id.scantocook_customize_condition_selected_view)
    protected RelativeLayout select_condition_View;
    @InjectView(R.id.scantocook_customize_postCondition_selected_view)
    protected RelativeLayout select_post_condition_View;
    @InjectView(R.id.scantocook_customize_select_cavity_selected_label)
    protected TextView select_Cavity_Label;
    @InjectView(R.id.scantocook_customize_select_Appliance_label)
    protected TextView select_Appliance_Lable;
    @InjectView(R.id.scantocook_customize_portion_selected_label)
    protected TextView select_Portion_Size_Label;
    @InjectView(R.id.scantocook_customize_condition_selected_label)
    protected TextView select_Condition_Lable;
    @InjectView(R.id.scantocook_customize_postCondition_selected_label)
    protected TextView select_post_condition_Lable;
    @InjectView(R.id.save_as_favorite_button)
    protected Button saveAsFavorite;
    @InjectView(R.id.button_customization)
    protected Button customzationButton;
    @InjectView(R.id.button_costomization_send)
    protected Button sendButton;
    @InjectView(R.id.send_button_detail_message)
    protected TextView send_Button_Microwave_Message;
    @InjectView(R.id.txt_customization_preheat)
    protected TextView txt_customization_preheat_Label;
    @InjectView(R.id.relativelayout_customization_preheat)
    protected RelativeLayout relativelayout_customization_preheat;
    String applianceNotCompatibleMsg;
    /**
     * Copy of the store's appliances taken in onCreate by updateAppliances. getAllApplianceList
     * and the account-list builders scan this copy, and nothing here refreshes it when appliances
     * change later.
     */
    protected List<Appliance> mAppliances;
    SharedPreferences sharedPref;
    /**
     * Working copy of favoriteDataModelList, refilled by getAndSetStepList, with preheat steps
     * removed for frozen-bake scans. The oven send path and both save builders read this list,
     * while the microwave send path reads favoriteDataModelList.
     */
    public ArrayList<ScanToCookFavoriteDataModel> tempFavoriteDataModelList;
    /**
     * Holds one model per entry of mStepArrayList and is rebuilt from scratch by createCycleData,
     * so index i here describes step i of the active variant.
     */
    public ArrayList<ScanToCookFavoriteDataModel> favoriteDataModelList;
    /**
     * Name array indexed like mAppliances, with null where an appliance was skipped; each list
     * builder replaces it.
     */
    private String[] mStringArr;
    /**
     * Cavity the steps target, set by setOvenCavity, setMwoCavity, fromGlobalFunction or the
     * cavity picker. On an oven it decides whether microwave or oven yields and food states are
     * offered. It also picks the key names written when saving and the cycle builder used by
     * sendCycleOperations.
     */
    private Cavity mState;
    /**
     * Cavity read from the header of a saved favorite by parseMyCreationResultStepsNewFormat and
     * handed to the customization screen; null when the header has no cavity.
     */
    private Cavity mMyCreationState;
    private String typeOfRecipe;
    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected ScanToCookManager scanToCookManager;
    /**
     * All variants of the scanned recipe, loaded in onCreate. The search loops read the first
     * element of each variant's type list, so every variant needs a non-empty type list.
     */
    private ArrayList<Recipe> mRecipeArrayList;
    /**
     * Static, so every instance of this fragment shares one value. -1 means no appliance:
     * onActivityCreated uses it to choose between the two start paths, and the customize and send
     * buttons require it to be set.
     */
    private static int mApplianceId;
    private String mCurrentTermsAgreementUrl;
    /**
     * Cavity names for the cavity picker, built by getCavityList. When that method finds no cavity
     * it leaves the previous array here, which is null until the first non-empty build.
     */
    String[] cavityArray = null;
    String[] portionArray, foodStateArray;
    /**
     * Filled by getAllApplianceList. The microwave list holds appliances that can run a microwave
     * variant and the oven list those that can run an oven variant. The device list is what the
     * appliance picker shows and indexes.
     */
    private ArrayList<AppNameAndIdDTO> microOvenAppNameAndIdArrayList, ovenAppNameAndIdArrayList, deviceAppNameAndIdrrayList;
    public static final String APPLIANCE_ID = "applianceId";
    public static final String DEVICE_ARRAYLIST = "deviceArrayList";
    /**
     * Lets displayAlreadyFavoriteAlert show its dialog once per save; reloadRulesetsThenSave
     * clears it before each save request.
     */
    private boolean mIsAlreadyAlertShown;
    /**
     * Static value taken from the favorite chosen in the favorites dialog and resolved into an
     * appliance through getApplianceBySaid.
     */
    private static String mMycreationApplianceId;
    /**
     * Recipe type, "Microwave" or "Oven", of the appliance behind the chosen favorite; set by
     * isPresentApplianceInAccount.
     */
    private String MyCreationTypeOfRecipe;
    /**
     * Single-entry yield and food-state arrays from the chosen favorite's header, or null when the
     * header lacks that value.
     */
    String[] mMyCreationPortionArray,mMyCreationFoodStateArray;
    ArrayList<MyCreationDAO> mMyCreationDAOArrayList;
    ArrayList<DeviceDTO> mStepArrayList,mMyCreationStepArrayList;
    /**
     * Current portion and food-state selections. setPortion and setCondition reset them from the
     * active variant and the pickers overwrite them. getFoodStates and the portion search filter
     * by them, and both are written into saved favorites.
     */
    String recipeYield = null;
    String mFoodState = null;
    /**
     * Active variant; starts as an empty Recipe and is replaced by each variant search that
     * succeeds.
     */
    private Recipe mRecipeObject = new Recipe();
    private Recipe mMyCreationRecipeObject = new Recipe();
    private ArrayList<AppNameAndIdDTO> mMyCreationDeviceAppNameAndIdrrayList;
    /**
     * Rebuilt by getMicrowaveApplianceList or getOvenApplianceList on every call;
     * isPresentApplianceInAccount searches it by id.
     */
    private ArrayList<AppNameAndIdDTO> mAccountApplianceList = new ArrayList<>();
    /**
     * Whether a variant has been selected for the current appliance. setMicrowave and setOven
     * clear it before searching, and the search methods only ever set it to true. Customize and
     * send do nothing useful while it is false.
     */
    private boolean found = false;
    /**
     * From the scan; when true, the preheat row is shown and preheat steps are dropped from
     * tempFavoriteDataModelList.
     */
    private boolean mIsFrozenBake=false;

    /**
     * Puts the appliance id (-1 for none) and the terms URL into the arguments. It also writes the
     * static mApplianceId at once, and onCreate later overwrites that value from the arguments.
     */
    public static ScanRecipeDetailFragment newInstance(int deviceId,String termsAndConditionsUrl) {

        ScanRecipeDetailFragment fragment = new ScanRecipeDetailFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, deviceId);
        args.putString(ARG_TERM_URL, termsAndConditionsUrl);
        fragment.setArguments(args);
        mApplianceId =deviceId;
        return fragment;
    }

    /**
     * Returns a copy of v without null entries, keeping the order: {"A", null, "B"} gives {"A",
     * "B"}. v itself must not be null.
     */
    public static String[] clean(final String[] v) {
        List<String> list = new ArrayList<>(Arrays.asList(v));
        list.removeAll(Collections.singleton(null));
        return list.toArray(new String[list.size()]);
    }


    /**
     * Arguments are read before the saved state, so a restored appliance id overrides the argument
     * id, which overrides the static value. The body runs in one try block: if loading throws, the
     * fields assigned after that point stay null and the error is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "ScanToCook Recipe Detail");
        try{
            if (getArguments() != null) {
                mCurrentTermsAgreementUrl = getArguments().getString(ARG_TERM_URL);
                mApplianceId = getArguments().getInt(ARG_APPLIANCE, -1);
            }
            if (savedInstanceState != null) {
                mApplianceId = savedInstanceState.getInt(APPLIANCE_ID, mApplianceId);
            }
            mRecipeArrayList = scanToCookManager.getScanToCook().getRecipe();
            mIsFrozenBake=scanToCookManager.getScanToCook().isFrozenBake();
            mMyCreationDAOArrayList = scanToCookManager.getMyCreation();
            mAppliances = new ArrayList();
            // mAppliances was just created, so this check always passes and updateAppliances
            // copies the store's current list into it.
            if (mAppliances.isEmpty()) {
                updateAppliances();
            }
            // These lists must exist before onActivityCreated, because getAllApplianceList adds to
            // them rather than creating them.
            microOvenAppNameAndIdArrayList = new ArrayList<>();
            ovenAppNameAndIdArrayList = new ArrayList<>();
            deviceAppNameAndIdrrayList = new ArrayList<>();
            mStepArrayList = new ArrayList<>();
            tempFavoriteDataModelList = new ArrayList<>();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recipe_customization, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Runs after the view exists so the start paths can write labels and visibility.
     * getAllApplianceList runs first because fromGlobalFunction takes its appliance from the lists
     * it fills, and setOven can switch to the first entry of deviceAppNameAndIdrrayList.
     * setMyCreation comes last, so its dialog opens over the filled view; it runs even when
     * scanToCookManager is null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (scanToCookManager != null) {
                recipe_name_TextView.setText(WCloudUtils.getDisplayString(scanToCookManager.getScanToCook().getName()));
                getAllApplianceList();
                if (mApplianceId != -1) {
                    fromApplianceDetailPage();
                } else {
                    fromGlobalFunction();
                }
            }
            setMyCreation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Labels the given appliance and lets its category decide the start cavity. An appliance that
     * is neither microwave nor oven gets only the label, and no variant is selected for it.
     */
    private void fromApplianceDetailPage() {

        select_Appliance_Lable.setText(mMercuryStore.getApplianceById(mApplianceId).getName());
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            setMicrowave();
        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            setOven();
        }
    }

    /**
     * Clears found so a result from an earlier appliance cannot count for this one, then selects
     * the first microwave variant.
     */
    private void setMicrowave() {
        found = false;
        setMwoCavity();
    }

    /**
     * Chooses the cavity for an oven after clearing found. An isMinervaCombo oven with an idle
     * oven cavity tries an oven variant and falls back to a microwave variant. With its oven
     * cavity running and its microwave idle, it tries a microwave variant first. If that fails, it
     * switches to the first entry of deviceAppNameAndIdrrayList and tries an oven variant there.
     * When both cavities run, nothing is selected.
     */
    private void setOven() {
        found = false;
        Oven appliance = (Oven) getAppliance();
        if(appliance.isMinervaCombo()){
            if(!appliance.isApplianceRunningOven()){
                setOvenCavity("OvenUpperCavity");
                if(!found){
                    setMwoCavity();
                }
            }else{
                if(!appliance.isApplianceRunningMicrowave()){
                    setMwoCavity();
                    if(!found){
                        // This replaces mApplianceId, so getAppliance() and any later send refer
                        // to the first listed appliance from here on.
                        if(deviceAppNameAndIdrrayList.size() > 0 ){
                            mApplianceId =  deviceAppNameAndIdrrayList.get(0).Id;
                            if (mApplianceId != -1) {
                                String name =  mMercuryStore.getApplianceById(mApplianceId).getName();
                                select_Appliance_Lable.setText(name);
                            }
                            setOvenCavity("OvenUpperCavity");
                        }
                    }
                }
            }
        }else if(appliance.isMinervaDouble() && appliance.isApplianceRunningOven()){
            // An isMinervaDouble oven with its upper cavity running uses the lower cavity if that
            // one is idle; with both running, no cavity or variant is selected. A double oven
            // whose upper cavity is idle falls to the last branch and uses the upper cavity.
            if(!appliance.isApplianceRunningOvenLowerCavity()){
                setOvenCavity("OvenLowerCavity");
            }
        }else{
            setOvenCavity("OvenUpperCavity");
        }
        // Runs after every branch so the send button follows the appliance's control lock.
        setStartEnableDisable(appliance);
    }

    /**
     * A cavity counts as running when its state is RUNNING or its set-operations text equals
     * "SetOnDisplay" ignoring case; a null text counts as not set.
     */
    private boolean isUpperCavityRunning(Oven appliance){
        return appliance.getState() == Appliance.State.RUNNING || (appliance.getOvenSetOperations()!=null && appliance.getOvenSetOperations().equalsIgnoreCase("SetOnDisplay"));
    }

    /**
     * Same test as isUpperCavityRunning, applied to the lower cavity's state and set-operations
     * text.
     */
    private boolean isLowerCavityRunning(Oven appliance){
        return appliance.getStateLowerCavity() == Appliance.State.RUNNING || (appliance.getOvenSetOperationsLowerCavity()!=null && appliance.getOvenSetOperationsLowerCavity().equalsIgnoreCase("SetOnDisplay"));
    }

    /**
     * Picks a start appliance when none was given. Oven variants win: the first "Oven" variant is
     * used with the first compatible oven. Only when no oven matched is the first "Microwave"
     * variant used with the first entry of microOvenAppNameAndIdArrayList. The cavity rules follow
     * setOven without its fallbacks; the oven list only holds ovens with a free oven cavity.
     */
    private void fromGlobalFunction() {
        /* we have two  type of view for the selecting appliance one is for Micro and Second one is combine view for the oven.
            depend on which appliance user selected from the list we can update our view accordingly.
              */
        if (mRecipeArrayList != null && !mRecipeArrayList.isEmpty()) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                // The emptiness check does not depend on i, so in effect the first "Oven" variant
                // is taken whenever any compatible oven exists.
                if ((mRecipeArrayList.get(i).getType().get(0)).equals("Oven") && ovenAppNameAndIdArrayList != null && !ovenAppNameAndIdArrayList.isEmpty()) {
                    /* Here we are only taking first compatible oven from the list
                    *  */
                    mApplianceId = ovenAppNameAndIdArrayList.get(0).Id;
                    // The cast holds because ovenAppNameAndIdArrayList only receives appliances of
                    // category OVEN.
                    Oven appliance = (Oven) getAppliance();
                    if(appliance.isMinervaCombo()){
                        if(!appliance.isApplianceRunningOven()){
                            mState =Cavity.OVENUPPER;
                        }
                    }else if(appliance.isMinervaDouble() && appliance.isApplianceRunningOven()){
                        if(!appliance.isApplianceRunningOvenLowerCavity()){
                            mState =Cavity.OVENLOWER;
                        }
                    }else{
                        mState =Cavity.OVENUPPER;
                    }
                    typeOfRecipe = "Oven";
                    found = true;
                    mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                    mRecipeObject = mRecipeArrayList.get(i);
                    setOvenInitView();
                    setStartEnableDisable(appliance);
                    break;
                }
            }
            // microOvenAppNameAndIdArrayList can also hold isMinervaCombo ovens, so the chosen
            // appliance may be an oven driven through its microwave cavity with mState MWO.
            if (found == false) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if ((mRecipeArrayList.get(i).getType().get(0)).equals("Microwave") && microOvenAppNameAndIdArrayList != null && !microOvenAppNameAndIdArrayList.isEmpty()) {
                        found = true;
                        mApplianceId = microOvenAppNameAndIdArrayList.get(0).Id;
                        typeOfRecipe = "Microwave";
                        mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                        mRecipeObject = mRecipeArrayList.get(i);
                        mState = Cavity.MWO;
                        setMicroInitView();
                        setStartEnableDisable(getAppliance());
                        break;
                    }
                }
            }
        }
        // When nothing matched, mApplianceId is still the -1 this path started with, and the
        // appliance label stays unset.
        if (mApplianceId != -1) {
            String name = mMercuryStore.getApplianceById(mApplianceId).getName();
            select_Appliance_Lable.setText(name);
        }
    }

    /**
     * Sets mState from the cavity name, where anything other than "OvenUpperCavity" means the
     * lower cavity, and selects the first "Oven" variant whichever cavity was asked for. It only
     * ever sets found to true, so callers clear it first. With no oven variant, a toast appears
     * only for an oven that is not isMinervaCombo; for a combo, setOven then tries the microwave
     * cavity.
     */
    private void setOvenCavity(String cavity){

        if(cavity.equals("OvenUpperCavity")){
            mState =Cavity.OVENUPPER;
        }else{
            mState =Cavity.OVENLOWER;
        }
        if (mRecipeArrayList != null && !mRecipeArrayList.isEmpty()) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                if (!(mRecipeArrayList.get(i).getType().get(0)).equals(("Oven")))
                    continue;
                found = true;
                typeOfRecipe = "Oven";
                mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                mRecipeObject = mRecipeArrayList.get(i);
                setOvenInitView();
                break;
            }
            if (!found) {
                if(getAppliance()!=null  && (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN)) {
                    Oven oven = (Oven) getAppliance();
                    if(!oven.isMinervaCombo()){
                        applianceNotCompatibleMsg = "Your selected appliance is not compatible, Please choose Microwave.";
                        Toast.makeText(getActivity(), applianceNotCompatibleMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Microwave counterpart of setOvenCavity: sets mState to MWO and selects the first "Microwave"
     * variant. Its missing-variant toast also appears only for an oven that is not isMinervaCombo,
     * so a plain microwave with no microwave variant gets no message here.
     */
    private void setMwoCavity(){
        mState =Cavity.MWO;
        if (mRecipeArrayList != null && !mRecipeArrayList.isEmpty()) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                if (!(mRecipeArrayList.get(i).getType().get(0)).equals(("Microwave")))
                    continue;
                typeOfRecipe = "Microwave";
                found = true;
                mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                mRecipeObject = mRecipeArrayList.get(i);
                setMicroInitView();
                break;
            }
            if (!found) {
                if(getAppliance()!=null  && (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN)) {
                    Oven oven = (Oven) getAppliance();
                    if(!oven.isMinervaCombo()){
                        applianceNotCompatibleMsg = "Your selected appliance is not compatible, Please choose Oven.";
                        Toast.makeText(getActivity(), applianceNotCompatibleMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    /**
     * Drops preheat steps from tempFavoriteDataModelList for frozen-bake scans. It tests
     * mStepArrayList but removes from tempFavoriteDataModelList at the same index. That works
     * because createCycleData makes one model per step and getAndSetStepList copies them all just
     * before this call. Only the first device map of a step is checked for DisplayMode "Preheat".
     */
    private void removePreheatFromSteps(ArrayList<DeviceDTO> deviceModels) {
        if (mStepArrayList != null) {
            // Walking backwards keeps the indexes still to be visited valid after each removal;
            // removing step 3 of 5 leaves steps 0 to 2 where they were.
            for (int i = mStepArrayList.size() - 1; i >= 0; i--) {

                if (mStepArrayList.get(i).getDevice() != null) {
                    ArrayList<Map<String, String>> mapArrayList = mStepArrayList.get(i).getDevice();
                    if (mapArrayList != null && mapArrayList.size() > 0 &&
                            mapArrayList.get(0).get("DisplayMode") != null &&
                            mapArrayList.get(0).get("DisplayMode").equals("Preheat")) {

                        tempFavoriteDataModelList.remove(i);

                    }

                }
            }

        }

    }


    private void getPortionSize() {
        try {
            portionArray = null;
            // TreeSets drop duplicate yields and sort them as text, so yields "2", "10" and "2"
            // give the options "10", "2".
            TreeSet<String> microYield = new TreeSet<>();
            TreeSet<String> ovenYield = new TreeSet<>();
            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if ((mRecipeArrayList.get(i).getType().get(0)).equals("Microwave")) {
                        if (mRecipeArrayList.get(i).getRecipeYield() != null) {
                            microYield.add(mRecipeArrayList.get(i).getRecipeYield());
                        }
                    } else if ((mRecipeArrayList.get(i).getType().get(0)).equals("Oven")) {
                        if (mRecipeArrayList.get(i).getRecipeYield() != null) {
                            ovenYield.add(mRecipeArrayList.get(i).getRecipeYield());
                        }
                    }
                }
                // A microwave appliance is offered the microwave yields. On an oven the cavity
                // decides: MWO offers microwave yields, any other cavity the oven yields. When the
                // chosen set is empty, portionArray stays null and the portion picker does
                // nothing.
                if (!microYield.isEmpty()) {
                    if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                        portionArray = new String[microYield.size()];
                        microYield.toArray(portionArray);
                        portionArray = clean(portionArray);
                    }
                }
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (mState == Cavity.MWO){
                        if (!microYield.isEmpty()) {
                            portionArray = new String[microYield.size()];
                            microYield.toArray(portionArray);
                            portionArray = clean(portionArray);
                        }
                    } else {
                        if (!ovenYield.isEmpty()) {
                            portionArray = new String[ovenYield.size()];
                            ovenYield.toArray(portionArray);
                            portionArray = clean(portionArray);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes foodStateArray for the condition picker. When recipeYield is set, only variants
     * with that exact yield contribute. For example, variants (Microwave, "2", Frozen) and
     * (Microwave, "4", Fresh) with recipeYield "2" give only "Frozen". The appliance and cavity
     * then choose the microwave or oven set as in getPortionSize, and an empty set leaves the
     * array null.
     */
    public void getFoodStates() {
        try {
            foodStateArray = null;
            TreeSet<String> microFoodState = new TreeSet<>();
            TreeSet<String> ovenFoodState = new TreeSet<>();
            if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if ((mRecipeArrayList.get(i).getType().get(0)).equals("Microwave")) {
                        if (recipeYield != null) {
                            if (mRecipeArrayList.get(i).getRecipeYield() != null && mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) {
                                if (mRecipeArrayList.get(i).getFoodState() != null) {
                                    microFoodState.add(mRecipeArrayList.get(i).getFoodState());
                                }
                            }
                        } else {
                            if (mRecipeArrayList.get(i).getFoodState() != null) {
                                microFoodState.add(mRecipeArrayList.get(i).getFoodState());
                            }

                        }

                    } else if ((mRecipeArrayList.get(i).getType().get(0)).equals("Oven")) {
                        if (recipeYield != null) {
                            if (mRecipeArrayList.get(i).getRecipeYield() != null && mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) {
                                if (mRecipeArrayList.get(i).getFoodState() != null) {
                                    ovenFoodState.add(mRecipeArrayList.get(i).getFoodState());
                                }
                            }
                        } else {
                            if (mRecipeArrayList.get(i).getFoodState() != null) {
                                ovenFoodState.add(mRecipeArrayList.get(i).getFoodState());
                            }

                        }
                    }

                }
                if (!microFoodState.isEmpty()) {
                    if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                        foodStateArray = new String[microFoodState.size()];
                        microFoodState.toArray(foodStateArray);
                        foodStateArray = clean(foodStateArray);
                    }
                }

                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (mState == Cavity.MWO){
                        if (!microFoodState.isEmpty()) {
                            foodStateArray = new String[microFoodState.size()];
                            microFoodState.toArray(foodStateArray);
                            foodStateArray = clean(foodStateArray);
                        }
                    }
                    else {
                        if (!ovenFoodState.isEmpty()) {
                            foodStateArray = new String[ovenFoodState.size()];
                            ovenFoodState.toArray(foodStateArray);
                            foodStateArray = clean(foodStateArray);
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setMyCreation() {
        String[] myCreationName = null;
        try{
            if (mMyCreationDAOArrayList != null && !mMyCreationDAOArrayList.isEmpty()) {
                // Names follow the store's order, so a dialog position maps straight back to an
                // index in mMyCreationDAOArrayList; the dialog opens only when at least one
                // favorite exists.
                myCreationName = new String[mMyCreationDAOArrayList.size()];
                for(int i = 0; i<mMyCreationDAOArrayList.size() ; i ++){
                    myCreationName [i]= mMyCreationDAOArrayList.get(i).getRecipeName() ;
                }
            }
            if(myCreationName != null && myCreationName.length > 0) {
                show_favorite_Detected_Dialog(myCreationName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets the screen for an oven variant. mState must already be set: setCavityView labels the
     * cavity from it, and createCycleData picks device entries by it through getDeviceObject.
     * setPortion runs before getFoodStates so the food-state options are filtered by the new
     * variant's yield. The portion row hidden here reappears only when that variant has a yield.
     */
    private void setOvenInitView(){
        relativelayout_customization_preheat.setVisibility(View.GONE);
        select_Portion_Size_View.setVisibility(View.GONE);
        send_Button_Microwave_Message.setVisibility(View.GONE);
        sendButton.setText(this.getActivity().getResources().getString(R.string.scan_to_cook_mycreation_oven_Button_text));
        getCavityList();
        setCavityView();
        getAndSetStepList();
        getPortionSize();
        setPortion();
        getFoodStates();
        setCondition();
    }

    /**
     * Builds the cavity choices for an oven. An isMinervaDouble oven offers each idle cavity. An
     * isMinervaCombo oven offers "oven" and "microwave" only when the scan has a variant of that
     * type and that cavity is idle. Other ovens and microwaves add nothing, and then cavityArray
     * keeps its earlier value. Only ArrayIndexOutOfBoundsException is caught here, so other
     * failures reach the caller.
     */
    private String[] getCavityList() {
        try{
            ArrayList<String> cavityLists = new ArrayList<>();
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN){
                Oven appliance = (Oven) getAppliance();
                if(appliance.isMinervaDouble()) {
                    if (!appliance.isApplianceRunningOven()) {
                        cavityLists.add(this.getActivity().getResources().getString(R.string.upper_oven));
                    }
                    if (!appliance.isApplianceRunningOvenLowerCavity()) {
                        cavityLists.add(this.getActivity().getResources().getString(R.string.lower_oven));
                    }
                }else if (appliance.isMinervaCombo()){
                    // Each loop stops at its first matching variant, so each cavity name is added
                    // at most once.
                    if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                        for (int i = 0; i < mRecipeArrayList.size(); i++) {
                            if ((mRecipeArrayList.get(i).getType().get(0)).equals("Oven")) {
                                if(!appliance.isApplianceRunningOven()){
                                    cavityLists.add(this.getActivity().getResources().getString(R.string.oven));
                                    break;
                                }
                            }
                        }
                    }
                    if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
                        for (int i = 0; i < mRecipeArrayList.size(); i++) {
                            if ((mRecipeArrayList.get(i).getType().get(0)).equals("Microwave")) {
                                if(!appliance.isApplianceRunningMicrowave()){
                                    cavityLists.add(this.getActivity().getResources().getString(R.string.microwave));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if(!cavityLists.isEmpty()){
                cavityArray = new String[cavityLists.size()];
                cavityLists.toArray(cavityArray);
            }

        }catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return cavityArray;
    }

    /**
     * Fills the compatible appliance lists from mAppliances. It first notes which recipe types the
     * scan has, then runs a microwave pass and an oven pass, each only when that type exists.
     * Every appliance must also pass checkCompatibleApplianceToScan2Cook. The result becomes
     * deviceAppNameAndIdrrayList, which the appliance picker shows and onSaveInstanceState stores.
     */
    private void getAllApplianceList() {
        try{
            if (mRecipeArrayList != null && !mRecipeArrayList.isEmpty()) {
                boolean isMicro = false;
                boolean isOven = false;
                for (int i = 0; i < mRecipeArrayList.size(); i++) {
                    if ((mRecipeArrayList.get(i).getType().get(0)).equals("Microwave")) {
                        isMicro = true;
                    }else if ((mRecipeArrayList.get(i).getType().get(0)).equals("Oven")) {
                        isOven = true;
                    }
                }

                if(isMicro){
                    if(mAppliances != null && !mAppliances.isEmpty()){
                        mStringArr = new String[mAppliances.size()];
                        for (int i = 0; i < mAppliances.size(); i++) {
                            AppNameAndIdDTO appNameAndIdDTO =new AppNameAndIdDTO();
                            if(mAppliances.get(i).getCategory() == Appliance.ApplianceCategory.MICROWAVE ){
                                if(checkCompatibleApplianceToScan2Cook(mAppliances.get(i))){
                                    // A microwave qualifies when online, idle and not running. An
                                    // isMinervaCombo oven qualifies when its microwave cavity is
                                    // not running, with no online check in this pass.
                                    if (mAppliances.get(i).isOnline() && mAppliances.get(i).isApplianceIdleMicrowave() && !mAppliances.get(i).isApplianceRunningMicrowave() )  {
                                        mStringArr[i] = mAppliances.get(i).getName();
                                        appNameAndIdDTO.name = mAppliances.get(i).getName();
                                        appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                        microOvenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                    }
                                }
                            }else if(mAppliances.get(i).getCategory() == Appliance.ApplianceCategory.OVEN){
                                if(checkCompatibleApplianceToScan2Cook(mAppliances.get(i))){
                                    if(mAppliances.get(i).isMinervaCombo() && !mAppliances.get(i).isApplianceRunningMicrowave()){
                                        mStringArr[i] = mAppliances.get(i).getName();
                                        appNameAndIdDTO.name = mAppliances.get(i).getName();
                                        appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                        microOvenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                    }
                                }

                            }
                        }

                    }
                }
                if(isOven){
                    if(mAppliances != null && mAppliances.size() > 0){
                        mStringArr = new String[mAppliances.size()];
                        for (int i = 0; i < mAppliances.size(); i++) {
                            AppNameAndIdDTO appNameAndIdDTO =new AppNameAndIdDTO();
                            if(mAppliances.get(i).getCategory() == Appliance.ApplianceCategory.OVEN ){
                                // Ovens must be online. An isMinervaCombo oven needs its oven
                                // cavity idle, an isMinervaDouble oven needs either cavity idle,
                                // and any other oven needs its oven cavity idle.
                                if(mAppliances.get(i).isOnline()){
                                    if(checkCompatibleApplianceToScan2Cook(mAppliances.get(i))){
                                        Oven oven = (Oven) mAppliances.get(i);
                                        if(oven.isMinervaCombo()){
                                            if(!mAppliances.get(i).isApplianceRunningOven()){
                                                mStringArr[i] = mAppliances.get(i).getName();
                                                appNameAndIdDTO.name = mAppliances.get(i).getName();
                                                appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                                ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                            }
                                        }else if(oven.isMinervaDouble()){
                                            if(!oven.isApplianceRunningOven()){
                                                mStringArr[i] = mAppliances.get(i).getName();
                                                appNameAndIdDTO.name = mAppliances.get(i).getName();
                                                appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                                ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                            }else{
                                                if(!oven.isApplianceRunningOvenLowerCavity()){
                                                    mStringArr[i] = mAppliances.get(i).getName();
                                                    appNameAndIdDTO.name = mAppliances.get(i).getName();
                                                    appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                                    ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                                }
                                            }
                                        }else{
                                            if(!oven.isApplianceRunningOven()){
                                                mStringArr[i] = mAppliances.get(i).getName();
                                                appNameAndIdDTO.name = mAppliances.get(i).getName();
                                                appNameAndIdDTO.Id = mAppliances.get(i).getId();
                                                ovenAppNameAndIdArrayList.add(appNameAndIdDTO);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // With both recipe types, the two lists are merged and passed through a HashSet.
                // An isMinervaCombo oven found by both passes collapses to one entry only if
                // AppNameAndIdDTO defines equality by content. The resulting order follows the
                // HashSet, not the order of the passes.
                if(isMicro && isOven){
                    deviceAppNameAndIdrrayList.addAll(microOvenAppNameAndIdArrayList);
                    deviceAppNameAndIdrrayList.addAll(ovenAppNameAndIdArrayList);
                    Set<AppNameAndIdDTO> temp = new HashSet<AppNameAndIdDTO>();
                    temp.addAll(deviceAppNameAndIdrrayList);
                    deviceAppNameAndIdrrayList.clear();
                    deviceAppNameAndIdrrayList.addAll(temp);
                }else if(isMicro){
                    // With one recipe type, the device list becomes the same list object as that
                    // type's list, not a copy.
                    deviceAppNameAndIdrrayList = microOvenAppNameAndIdArrayList;
                }else if(isOven){
                    deviceAppNameAndIdrrayList = ovenAppNameAndIdArrayList;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Compatible means a microwave or oven for which isScanToCook reports both provider names
     * passed here as enabled.
     */
    private boolean checkCompatibleApplianceToScan2Cook(Appliance appliance) {
        return (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || appliance.getCategory() == Appliance.ApplianceCategory.OVEN) && isScanToCook(appliance,"ScanToCook") && isScanToCook(appliance,"Yummly");
    }

    /**
     * The provider defaults to enabled when the appliance has no DDM response or no third-party
     * service list. The loop stops at the first "RecipeToCook" entry, so the outcome comes from
     * that entry. A disabled "RecipeToCook" entry gives false. An enabled one gives the named
     * provider's flag, matched ignoring case, or stays true when no provider matches. Any other
     * service name gives true.
     */
    private boolean isScanToCook(Appliance appliance,String serviceProviderName) {

        boolean enabled = true;
        WCloudGetDDMResponse wCloudGetDDMResponse = appliance.getDdmResponse();

        if(wCloudGetDDMResponse != null ) {
            ThirdParty thirdParty = appliance.getDdmResponse().getThirdParty();

            if (thirdParty != null && thirdParty.getThirdPartyServices() != null) {
                enabled = true;
                for (int i = 0; i < thirdParty.getThirdPartyServices().size(); i++) {
                    if ("RecipeToCook".equalsIgnoreCase(thirdParty.getThirdPartyServices().get(i).getName())){
                        if (thirdParty.getThirdPartyServices().get(i).getEnabled()) {
                            List<ServiceProvider> serviceProviders = thirdParty.getThirdPartyServices().get(i).getServiceProvider();

                            // When several providers share the name, the last one's flag wins,
                            // because this loop does not stop on a match.
                            for (ServiceProvider serviceProvider : serviceProviders) {
                                if (serviceProvider.getName().equalsIgnoreCase(serviceProviderName)) {
                                    enabled = serviceProvider.getEnabled();
                                }
                            }

                        } else {
                            enabled = false;
                        }
                        break;
                    }else{
                        enabled = true;
                    }

                }

            }
        }
        return enabled;
    }

    /**
     * Rebuilds mAccountApplianceList with every oven in mAppliances, online or not;
     * isPresentApplianceInAccount searches it by id.
     */
    private void getOvenApplianceList() {
        mAccountApplianceList.clear();
        if(mAppliances != null  && mAppliances.size() > 0){
            mStringArr = new String[mAppliances.size()];
            for (int i = 0; i < mAppliances.size(); i++) {
                AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                if(mAppliances.get(i).getCategory() == Appliance.ApplianceCategory.OVEN ){
                    mStringArr[i] = mAppliances.get(i).getName();
                    appNameAndIdDTO.name = mAppliances.get(i).getName();
                    appNameAndIdDTO.Id = mAppliances.get(i).getId();
                    mAccountApplianceList.add(appNameAndIdDTO);
                }
            }
        }
    }

    /**
     * Microwave counterpart of setOvenInitView: the same resets, plus the microwave message under
     * the send button. The call order differs, but setPortion still runs before getFoodStates, so
     * the food-state options are filtered by the new yield. mState must already be MWO for
     * getDeviceObject's wattage choice.
     */
    private void setMicroInitView() {
        relativelayout_customization_preheat.setVisibility(View.GONE);
        select_Portion_Size_View.setVisibility(View.GONE);
        send_Button_Microwave_Message.setVisibility(View.VISIBLE);
        sendButton.setText(this.getActivity().getResources().getString(R.string.scan_to_cook_mycreation_microwave_Button_text));
        getCavityList();
        setCavityView();
        getAndSetStepList();
        setPortion();
        getPortionSize();
        setCondition();
        getFoodStates();
    }

    /**
     * Turns mStepArrayList into step models: createCycleData builds a new favoriteDataModelList,
     * then tempFavoriteDataModelList is refilled with the same model objects. For frozen-bake
     * scans the preheat row is shown and preheat steps are removed from the copy only. The
     * microwave send path, which reads favoriteDataModelList, therefore still includes them.
     */
    private void getAndSetStepList(){
        try{
            if(favoriteDataModelList!= null && favoriteDataModelList.size() > 0 ){
                favoriteDataModelList.clear();
            }
            createCycleData();
            if(tempFavoriteDataModelList != null && tempFavoriteDataModelList.size() > 0 ){
                tempFavoriteDataModelList.clear();
            }
            for(ScanToCookFavoriteDataModel dataModel : favoriteDataModelList ){
                tempFavoriteDataModelList.add(dataModel);
            }
            if (mIsFrozenBake){
                relativelayout_customization_preheat.setVisibility(View.VISIBLE);
                removePreheatFromSteps(mStepArrayList);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any model in favoriteDataModelList has a selectMode containing "FrozenBake"; null
     * entries and null modes are skipped, and a null or empty list gives false.
     */
    private boolean checkForFrozenBakeFoodFromSelected() {

        if (favoriteDataModelList != null && !favoriteDataModelList.isEmpty()) {
            for (int i = 0; i < favoriteDataModelList.size(); i++) {

                if (favoriteDataModelList.get(i) != null && favoriteDataModelList.get(i).selectMode != null && favoriteDataModelList.get(i).selectMode.contains("FrozenBake")) {

                    return true;
                }

            }
            return false;
        }
        return false;
    }


    /**
     * Shows the cavity row only for isMinervaCombo and isMinervaDouble ovens. A combo labels MWO
     * as microwave and anything else as oven. A double labels OVENUPPER as upper and anything
     * else, null included, as lower.
     */
    private void setCavityView() {
        try{
            if(getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN){
                Oven appliance = (Oven) getAppliance();
                if(appliance.isMinervaCombo()){
                    select_Cavity_View.setVisibility(View.VISIBLE);
                    if(mState == Cavity.MWO){
                        select_Cavity_Label.setText(getResources().getString(R.string.microwave));
                    }else {
                        select_Cavity_Label.setText(getResources().getString(R.string.oven));
                    }
                }else if(appliance.isMinervaDouble()){
                    select_Cavity_View.setVisibility(View.VISIBLE);
                    if(mState == Cavity.OVENUPPER){
                        select_Cavity_Label.setText(getResources().getString(R.string.upper_oven));
                    }else{
                        select_Cavity_Label.setText(getResources().getString(R.string.lower_oven));
                    }
                }else{
                    select_Cavity_View.setVisibility(View.GONE);
                }
            }else if(getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                select_Cavity_View.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Resets the food-state selection to the active variant's value and shows the row only when
     * there is one. Otherwise mFoodState is cleared, so the previous state is neither saved nor
     * used to filter portions.
     */
    private void setCondition() {
        try{
            if (mRecipeObject != null) {
                if (mRecipeObject.getFoodState() != null) {
                    select_condition_View.setVisibility(View.VISIBLE);
                    mFoodState = mRecipeObject.getFoodState();
                    select_Condition_Lable.setText(mFoodState);
                } else {
                    select_condition_View.setVisibility(View.GONE);
                    mFoodState = null;
                }
            } else {
                select_condition_View.setVisibility(View.GONE);
                mFoodState = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets the portion selection to the active variant's yield, or clears it and hides the row;
     * getFoodStates then filters by the new value.
     */
    private void setPortion() {
        try{
            if (mRecipeObject != null) {
                if (mRecipeObject.getRecipeYield() != null) {
                    select_Portion_Size_View.setVisibility(View.VISIBLE);
                    recipeYield = mRecipeObject.getRecipeYield();
                    select_Portion_Size_Label.setText(recipeYield);
                } else {
                    recipeYield = null;
                    select_Portion_Size_View.setVisibility(View.GONE);
                }
            } else {
                recipeYield = null;
                select_Portion_Size_View.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Same as getOvenApplianceList, for microwaves: every appliance of that category, with no
     * online or compatibility check.
     */
    private void getMicrowaveApplianceList() {
        mAccountApplianceList.clear();
        if(mAppliances != null  && mAppliances.size() > 0){
            mStringArr = new String[mAppliances.size()];
            for (int i = 0; i < mAppliances.size(); i++) {
                AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                if(mAppliances.get(i).getCategory() == Appliance.ApplianceCategory.MICROWAVE ){
                    mStringArr[i] = mAppliances.get(i).getName();
                    appNameAndIdDTO.name = mAppliances.get(i).getName();
                    appNameAndIdDTO.Id = mAppliances.get(i).getId();
                    mAccountApplianceList.add(appNameAndIdDTO);
                }
            }
        }
    }


    /**
     * Opens the appliance picker only when there is a real choice: more than one name, a single
     * appliance of another category, or a single isMinervaCombo oven while the current oven is not
     * one. A single appliance of the same kind opens nothing.
     */
    @OnClick(R.id.scantocook_customize_select_Appliance_view)
    protected void selectApplianceClick() {
        try {
            if (deviceAppNameAndIdrrayList != null && !deviceAppNameAndIdrrayList.isEmpty()) {
                String[] stringArray = new String[deviceAppNameAndIdrrayList.size()];
                for (int i = 0; i < deviceAppNameAndIdrrayList.size(); i++) {
                    stringArray[i] = deviceAppNameAndIdrrayList.get(i).name;
                }
                // The picker's position indexes deviceAppNameAndIdrrayList directly, so positions
                // line up only while no entry has a null name.
                String[] finalApplianceNameArray = clean(stringArray);
                if (finalApplianceNameArray != null) {
                    if (finalApplianceNameArray.length > 1) {
                        showPicker(finalApplianceNameArray, getString(R.string.scan_to_cook_mycreation_Appliance_text), select_Appliance_View);
                    }else{
                        if(getAppliance().getCategory() != mMercuryStore.getApplianceById(deviceAppNameAndIdrrayList.get(0).Id).getCategory()){
                            showPicker(finalApplianceNameArray, getString(R.string.scan_to_cook_mycreation_Appliance_text), select_Appliance_View);
                        }else {
                            int id = deviceAppNameAndIdrrayList.get(0).Id;
                            Appliance appliance = mMercuryStore.getApplianceById(id);
                            // The cast of getAppliance() is reached only when the listed appliance
                            // is an oven and, in this branch, the current appliance has the same
                            // category.
                            if((appliance.getCategory() == Appliance.ApplianceCategory.OVEN) && ((Oven)appliance).isMinervaCombo() && !((Oven)getAppliance()).isMinervaCombo())
                                showPicker(finalApplianceNameArray, getString(R.string.scan_to_cook_mycreation_Appliance_text), select_Appliance_View);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies to ovens only and opens when at least two cavities are free.
     */
    @OnClick(R.id.scantocook_customize_select_cavity_view)
    protected void selectCavityOnClick() {
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            if(cavityArray != null) {
                String[] finalCavityArr = clean(cavityArray);
                if (finalCavityArr !=null && finalCavityArr.length > 1) {
                    showPicker(finalCavityArr, getString(R.string.scan_to_cook_mycreation_cavity_text), select_Cavity_View);
                }
            }
        }
    }

    /**
     * Opens only when the variants offer at least two portions.
     */
    @OnClick(R.id.scantocook_customize_portion_size_selected_view)
    protected void selectPortionClick() {
        try{
            if (portionArray != null) {
                String[] finalPortionArr = clean(portionArray);
                if (finalPortionArr != null && finalPortionArr.length > 1) {
                    showPicker(finalPortionArr, getString(R.string.scan_to_cook_mycreation_portion_text), select_Portion_Size_View);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.save_as_favorite_button)
    protected void onMyCreationClick() {
        try{
            AnalyticsHelper.logEvent("ScanToCook Scan Detail", "ScanToCook", "button_pressed", "Save As Favorite");
            //Show MyCreation dialog
            showSaveAsMyCycleDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens customization with the current appliance, recipe type, steps, option arrays, active
     * variant and cavity. Without an appliance or a selected variant it shows a toast instead.
     */
    @OnClick(R.id.button_customization)
    protected void onCustomizationButtonClick() {
        AnalyticsHelper.logEvent("ScanToCook Scan Detail", "ScanToCook", "button_pressed", "Customize");
        if (mApplianceId != -1 && found == true) {
            getActivity().startActivity(ScanToCookRecipeCustomizationActivity.newIntent(getActivity(), mApplianceId, typeOfRecipe, mStepArrayList, portionArray, foodStateArray, mRecipeObject, deviceAppNameAndIdrrayList, scanToCookManager.getScanToCook().getName(), 0, false, false,mState,null));
        } else {
            applianceNotCompatibleMsg  = "Your selected appliance is not compatible, Please choose another Appliance.";
            Toast.makeText(getActivity(), applianceNotCompatibleMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends only when an appliance and a variant are selected; otherwise the tap does nothing.
     */
    @OnClick(R.id.button_costomization_send)
    protected void onSendButtonClick() {
        AnalyticsHelper.logEvent("ScanToCook Scan Detail", "ScanToCook", "button_pressed", "Send or Start Oven");
        if (mApplianceId != -1 && found == true) {
            // Code For Send Button
            sendCycleOperations();
        }
    }

    /**
     * Same rule as the portion picker: at least two food states.
     */
    @OnClick(R.id.scantocook_customize_condition_selected_view)
    protected void selectConditionClick() {
        try{
            if (foodStateArray != null) {
                String[] finalFoodStateArr = clean(foodStateArray);
                if (finalFoodStateArr != null && finalFoodStateArr.length > 1) {
                    showPicker(finalFoodStateArr, "Condition/Doneness", select_condition_View);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick(R.id.legal_disclaimer)
    protected void onClickLegalDisclaimer() {
        AnalyticsHelper.logEvent("ScanToCook Scan Detail", "ScanToCook", "Text_Click", "I agree To the Legal Disclaimer");
        showLegalDisclaimerPage();
    }


    /**
     * Starts loading the disclaimer file. The result arrives as FileContentSuccessMessage and is
     * handled by onEvent below, which also dismisses the progress dialog. With no URL, only a
     * toast is shown.
     */
    public void showLegalDisclaimerPage() {
        if (mCurrentTermsAgreementUrl != null) {
            showProgressDialog(R.string.loading);
            mMercuryStore.getFileContentForLegalDisclaimer(mCurrentTermsAgreementUrl,this.getActivity().getResources().getString(R.string.scan_to_cook_actonbar_title));
        }else{
            Toast.makeText(getActivity(),"Right Now Legal Disclaimer Not Available",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A URL without "html" in it is shown as plain text from the message value. An HTML URL, or a
     * null one, goes through getScanToCookData, so the disclaimer screen also gets the URL and the
     * downloaded file.
     */
    public void onEvent(FileContentSuccessMessage message) {
        dismissProgressDialog();
        Intent intent;

        if (mCurrentTermsAgreementUrl != null && !mCurrentTermsAgreementUrl.contains("html")) {
            intent = DisclaimerActivity.newIntent(getActivity(), message.getValue(), getResources().getString(R.string.legal_disclaimer_subtitle_text), false);
        }else {
            intent = DisclaimerActivity.newIntent(getActivity(), getScanToCookData(message));
        }

        startActivity(intent);
    }

    private ScanToCook getScanToCookData(FileContentSuccessMessage message) {
        ScanToCook scanToCook = new ScanToCook(message.getValue(), getResources().getString(R.string.legal_disclaimer_subtitle_text), false);
        scanToCook.setUrl(mCurrentTermsAgreementUrl);
        File file = new File(message.getFile().getAbsolutePath());
        scanToCook.setFile(file);
        return scanToCook;
    }

    /**
     * Shows a single-choice list with nothing preselected and routes the choice by the id of the
     * view that opened it. The "upper oven" label maps to the "oven" string, so both lead to the
     * upper cavity. An appliance choice sets mApplianceId to the picked entry and reruns
     * setMicrowave or setOven for its category. Portion and condition choices update recipeYield
     * or mFoodState before searching variants, because those searches read them.
     */
    public void showPicker(final String[] options, String title, final View selectedView) {
        new WHPMaterialDialogBuilder(this.getActivity())
                .title(title)
                .items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {

                        if (selectedView.getId() == R.id.scantocook_customize_select_cavity_view) {

                            String selectedCavityName = options[position];
                            select_Cavity_Label.setText(selectedCavityName);
                            String appType = null;
                            if (selectedCavityName.equals(getActivity().getResources().getString(R.string.upper_oven))) {
                                appType = getActivity().getResources().getString(R.string.oven);
                            }else{
                                appType = selectedCavityName;
                            }
                            StepListForSelectedCavity(appType);
                        } else if (selectedView.getId() == R.id.scantocook_customize_select_Appliance_view) {
                            String applianceName = null;
                            if (deviceAppNameAndIdrrayList != null && !deviceAppNameAndIdrrayList.isEmpty()) {
                                mApplianceId = deviceAppNameAndIdrrayList.get(position).Id;
                                applianceName = deviceAppNameAndIdrrayList.get(position).name;
                                stepListForSelectAppliance(mMercuryStore.getApplianceById(mApplianceId).getCategory());
                            }
                            select_Appliance_Lable.setText(applianceName);
                            setStartEnableDisable(getAppliance());
                        } else if (selectedView.getId() == R.id.scantocook_customize_portion_size_selected_view) {
                            String selectedSizeName = options[position];
                            select_Portion_Size_Label.setText(selectedSizeName);
                            // recipeYield must change first, because getFoodStates inside the
                            // search filters the new food-state options by it.
                            recipeYield = selectedSizeName;
                            stepListAccordingToPortion(selectedSizeName);
                        } else if (selectedView.getId() == R.id.scantocook_customize_condition_selected_view) {
                            String selectedStateName = options[position];
                            select_Condition_Lable.setText(selectedStateName);
                            mFoodState = selectedStateName;
                            stepListAccordingToFoodState(selectedStateName);
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Applies a cavity choice. "oven" means the upper cavity, lower oven the lower one, and
     * anything else the microwave cavity. Only for isMinervaCombo ovens is the variant searched
     * again, so for an isMinervaDouble oven just mState changes and the steps stay. The casts hold
     * because selectCavityOnClick opens the picker only for ovens.
     */
    private void StepListForSelectedCavity(String cavity) {
        try{
            if(cavity.equals(this.getActivity().getResources().getString(R.string.oven))){
                mState = Cavity.OVENUPPER;
                if(getAppliance()!=null  && ((Oven)getAppliance()).isMinervaCombo())
                    setOvenCavity("OvenUpperCavity");
            }else if(cavity.equals(this.getActivity().getResources().getString(R.string.lower_oven))){
                mState = Cavity.OVENLOWER;
                if(getAppliance()!=null  && ((Oven)getAppliance()).isMinervaCombo())
                    setOvenCavity("OvenLowerCavity");
            }else{
                setMwoCavity();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Searches all variants of the current recipe type for the picked food state, and also for the
     * current yield when one is selected. The loop does not stop, so each match replaces the
     * active variant and rebuilds the steps, leaving the last match active.
     */
    private void stepListAccordingToFoodState(String typeOfFoodState) {
        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                // This unbraced if guards the whole if/else below it, so variants with a null type
                // or a null food state are skipped.
                if(mRecipeArrayList.get(i).getType().get(0)!=null && mRecipeArrayList.get(i).getFoodState()!=null)
                if(recipeYield!=null){
                    if((mRecipeArrayList.get(i).getType().get(0).equals(typeOfRecipe)) && (mRecipeArrayList.get(i).getFoodState().equals(typeOfFoodState)) &&(mRecipeArrayList.get(i).getRecipeYield()!=null) && (mRecipeArrayList.get(i).getRecipeYield().equals(recipeYield)) ) {
                        mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                        mRecipeObject = mRecipeArrayList.get(i);
                        getAndSetStepList();
                    }
                }else{
                    if((mRecipeArrayList.get(i).getType().get(0).equals(typeOfRecipe)) && (mRecipeArrayList.get(i).getFoodState().equals(typeOfFoodState))) {
                        mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                        mRecipeObject = mRecipeArrayList.get(i);
                        getAndSetStepList();
                    }
                }
            }
        }
    }

    /**
     * Finds the variant for a picked portion. The first pass wants the same type, the picked yield
     * and the current food state; with state "Fresh" and pick "4", (Oven, "4", Fresh) is used if
     * it exists. Otherwise the second pass takes the first variant with that type and yield.
     * setCondition then adopts the new variant's food state, and getFoodStates recomputes the
     * options.
     */
    private void stepListAccordingToPortion(String yeildName) {
        if (mRecipeArrayList != null && mRecipeArrayList.size() > 0) {
            boolean foundLoop= false;
            for (int i = 0; i < mRecipeArrayList.size(); i++) {
                if(mRecipeArrayList.get(i).getType().get(0)!=null && mRecipeArrayList.get(i).getRecipeYield()!=null){
                    if((mRecipeArrayList.get(i).getType().get(0).equals(typeOfRecipe) && (mRecipeArrayList.get(i).getRecipeYield().equals(yeildName)))){
                        if(mFoodState!=null && mRecipeArrayList.get(i).getFoodState()!=null && mRecipeArrayList.get(i).getFoodState().equals(mFoodState)){
                            foundLoop = true;
                            mStepArrayList = mRecipeArrayList.get(i).getRecipeInstructions().getStep();
                            mRecipeObject = mRecipeArrayList.get(i);
                            getAndSetStepList();
                            setCondition();
                            getFoodStates();
                            break;
                        }
                    }
                }
            }
            if(!foundLoop){
                for (int j = 0 ; j < mRecipeArrayList.size(); j++){
                    if(mRecipeArrayList.get(j).getType().get(0)!=null && mRecipeArrayList.get(j).getRecipeYield()!=null){
                        if((mRecipeArrayList.get(j).getType().get(0).equals(typeOfRecipe) && (mRecipeArrayList.get(j).getRecipeYield().equals(yeildName)))){
                            mStepArrayList = mRecipeArrayList.get(j).getRecipeInstructions().getStep();
                            mRecipeObject = mRecipeArrayList.get(j);
                            getAndSetStepList();
                            setCondition();
                            getFoodStates();
                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * Reruns the start logic for a newly picked appliance; categories other than microwave and
     * oven change nothing.
     */
    private void stepListForSelectAppliance(Appliance.ApplianceCategory category) {
        if(category == Appliance.ApplianceCategory.MICROWAVE){
            setMicrowave();
        }else if(category == Appliance.ApplianceCategory.OVEN){
            setOven();
        }
    }

    /**
     * Copies into the existing mAppliances list instead of replacing it, so references to that
     * list stay valid.
     */
    private void updateAppliances() {
        List<Appliance> appliances = mMercuryStore.getAppliances();
        mAppliances.clear();
        mAppliances.addAll(appliances);
    }

    /**
     * Read by onResume to register this fragment with the event bus, so the onEvent methods here
     * receive messages.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Registers on every resume, paired with the unregister in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (registerForEvents()) {
            EventBusHelper.registerSubscriber(this);
        }
    }

    /**
     * Looks the appliance up in the store on each call, so the result always follows the current
     * mApplianceId.
     */
    public Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }


    /**
     * Saved favorites store the cavity as "Mwo", "OvenUpperCavity" or "OvenLowerCavity", and
     * parseMyCreationResultStepsNewFormat maps those strings back to these values.
     */
    public enum Cavity {
        MWO,
        OVENUPPER,
        OVENLOWER
    }


    /**
     * Offers the saved favorites found for this scan. Choosing one resolves its appliance and, if
     * isPresentApplianceInAccount finds it, parses the favorite and opens customization for that
     * appliance with the favorite's steps, options and cavity. The favorite button is then marked
     * as saved; otherwise a toast appears. The negative button restores the unsaved look, and the
     * positive one only closes.
     */
    private void show_favorite_Detected_Dialog(String[] myCreationName) {
        // The title joins two string resources with an HTML line break, the second shown in small
        // text.
        Spanned spannedTitle = Html.fromHtml(getActivity().getResources().getString(R.string.scan_to_cook_favorite_detected_title_text)+"<br />" + "<small>"+getActivity().getResources().getString(R.string.scan_to_cook_favorite_detected_subtitle_text)+"</small>");
        new WHPMaterialDialogBuilder(getActivity())
                .title(spannedTitle)
                .items(myCreationName)
                .content(R.string.scan_to_cook_favorite_detected_content_text)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // mMycreationApplianceId is static, so the value picked here is shared
                        // with any other instance of this fragment.
                        mMycreationApplianceId = mMyCreationDAOArrayList.get(position).getApplianceId();
                        if(isPresentApplianceInAccount()){
                            customizeMycreation(position);
                            if(mMycreationApplianceId != null){
                                mMyCreationDeviceAppNameAndIdrrayList = new ArrayList<>();
                                AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                                // isPresentApplianceInAccount already needed this same lookup to
                                // succeed, so the id and name are normally set; otherwise the
                                // entry keeps its defaults.
                                if(mMercuryStore.getApplianceBySaid(mMycreationApplianceId) != null){
                                    appNameAndIdDTO.Id = mMercuryStore.getApplianceBySaid(mMycreationApplianceId).getId();
                                    appNameAndIdDTO.name = mMercuryStore.getApplianceBySaid(mMycreationApplianceId).getName();
                                }
                                mMyCreationDeviceAppNameAndIdrrayList.clear();
                                mMyCreationDeviceAppNameAndIdrrayList.add(appNameAndIdDTO);
                                setSelectedFavorite(true);
                                getActivity().startActivity(ScanToCookRecipeCustomizationActivity.newIntent(getActivity(), appNameAndIdDTO.Id, MyCreationTypeOfRecipe, mMyCreationStepArrayList, mMyCreationPortionArray, mMyCreationFoodStateArray, mMyCreationRecipeObject, mMyCreationDeviceAppNameAndIdrrayList, scanToCookManager.getScanToCook().getName(), 0, true, false,mMyCreationState,null));
                            }else{
                                Toast.makeText(getActivity(),"Appliance incompatible recipe",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getActivity(),"Appliance incompatible recipe",Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                })
                .positiveText(R.string.scan_to_cook_favorite_detected_positive_text)
                .negativeText(R.string.scan_to_cook_favorite_detected_negetive_text)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        if (dialog != null) {
                            setSelectedFavorite(false);
                            dialog.dismiss();
                        }

                    }
                })
                .show();
    }

    private void customizeMycreation(int i) {
        parseMyCreationResultStepsNewFormat(i);
    }

    /**
     * Rebuilds the chosen favorite from its saved JSON, shaped as getMyOvenCycleCopy writes it: a
     * header object with upc, recipeYield, foodState and cavity, then an object with a steps
     * array. A display step becomes a DeviceDTO holding an oven or microwave message, and a device
     * step one whose maps Gson reads as string maps. A JSON failure is printed and leaves the
     * steps parsed so far.
     */
    private void parseMyCreationResultStepsNewFormat(int i) {
        List<Object> savedResponse = mMyCreationDAOArrayList.get(i).getRecipe();
        try {
            mMyCreationStepArrayList = new ArrayList<>();
            // The JSONArray wraps the saved list, so each entry must come out as a JSON object for
            // getJSONObject to succeed; otherwise a JSONException ends the parse.
            JSONArray jArray = new JSONArray(savedResponse);
            if (jArray != null) {

                for (int index = 0; index < jArray.length(); index++) {

                    JSONObject myCreationins = jArray.getJSONObject(index);
                    // Header values are read only when a non-null upc is present; without it the
                    // portion, food-state and cavity fields keep the values from any earlier
                    // parse.
                    if (myCreationins.has("upc") && !myCreationins.isNull("upc")) {
                        Recipe mRecipe = new Recipe();
                        // The text "null" counts as absent, as does a JSON null.
                        // mMyCreationRecipeObject is replaced only when a yield or food state is
                        // present, so otherwise it keeps its previous value.
                        if(myCreationins.has("recipeYield") && !myCreationins.isNull("recipeYield") && !myCreationins.getString("recipeYield").equals("null")){
                             mMyCreationPortionArray = new String[1];
                            mMyCreationPortionArray[0] = myCreationins.getString("recipeYield");
                            mRecipe.setRecipeYield(myCreationins.getString("recipeYield"));
                            mMyCreationRecipeObject = mRecipe;
                        }else {
                            mMyCreationPortionArray = null;
                        }

                        if(myCreationins.has("foodState") && !myCreationins.isNull("foodState") && !myCreationins.getString("foodState").equals("null")){
                            mMyCreationFoodStateArray = new String[1];
                            mMyCreationFoodStateArray[0] = myCreationins.getString("foodState");
                            mRecipe.setFoodState(myCreationins.getString("foodState"));
                            mMyCreationRecipeObject = mRecipe;
                        }else {
                            mMyCreationFoodStateArray = null;
                        }
                        if(myCreationins.has("cavity") && !myCreationins.isNull("cavity") && !myCreationins.getString("cavity").equals("null")){
                            String cavity = myCreationins.getString("cavity");
                            if(cavity.equals("OvenUpperCavity")){
                                mMyCreationState =Cavity.OVENUPPER;
                            }else if(cavity.equals("OvenLowerCavity")){
                                mMyCreationState =Cavity.OVENLOWER;
                            }else if(cavity.equals("Mwo")){
                                mMyCreationState =Cavity.MWO;
                            }

                        }else {
                            mMyCreationState = null;
                        }
                    }
                    if (myCreationins.has("steps")) {
                        JSONArray steps = new JSONArray();
                        steps = myCreationins.getJSONArray("steps");
                        if (steps != null) {
                            for (int a = 0; a < steps.length(); a++) {

                                JSONObject arrayEntry = steps.getJSONObject(a);
                                // These key names match getMyOvenCycleCopy, which writes display
                                // steps only under the OvenUpperCavity or Mwo name.
                                if (arrayEntry.has("OvenUpperCavity_DisplaySetZonedMessage")) {

                                    DeviceDTO deviceDto = new DeviceDTO();
                                    deviceDto.setOvenDisplaySetMessage(arrayEntry.getString("OvenUpperCavity_DisplaySetZonedMessage"));

                                    mMyCreationStepArrayList.add(deviceDto);
                                } else if (arrayEntry.has("Mwo_DisplaySetZonedMessage")) {

                                    DeviceDTO deviceDto = new DeviceDTO();
                                    deviceDto.setMicrowaveDisplaySetMessage(arrayEntry.getString("Mwo_DisplaySetZonedMessage"));
                                    mMyCreationStepArrayList.add(deviceDto);

                                } else if (arrayEntry.has("device")) {

                                    JSONArray deviceJsonArray = arrayEntry.getJSONArray("device");
                                    DeviceDTO deviceDto = new DeviceDTO();
                                    ArrayList<Map<String, String>> deviceModel = new ArrayList<>();
                                    // A device step with an empty array adds no DeviceDTO, so the
                                    // parsed list can be shorter than the saved steps.
                                    if (deviceJsonArray.length() > 0) {
                                        for (int b = 0; b < deviceJsonArray.length(); b++) {
                                            JSONObject deviceJsonObject = deviceJsonArray.getJSONObject(b);
                                            Gson gson = new Gson();
                                            Type type = new TypeToken<Map<String, String>>() {

                                            }.getType();
                                            Map<String, String> mapValue = gson.fromJson(deviceJsonObject.toString(), type);
                                            deviceModel.add(mapValue);

                                        }
                                        deviceDto.setDevice(deviceModel);
                                        mMyCreationStepArrayList.add(deviceDto);
                                    }

                                }
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the saved appliance in the account list that getMicrowaveApplianceList and
     * getOvenApplianceList fill. That list takes every appliance of the category, with no online
     * or compatibility check, and it is rebuilt on every call.
     */
    private boolean isPresentApplianceInAccount() {
        boolean present = false;
        Appliance appliance = null;
        if(mMycreationApplianceId != null){
            appliance = mMercuryStore.getApplianceBySaid(mMycreationApplianceId);
        }

        if(appliance!= null){
            if(appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                getMicrowaveApplianceList();
                for(int i = 0 ; i < mAccountApplianceList.size() ; i++){
                    if(appliance.getId() == mAccountApplianceList.get(i).Id){
                        MyCreationTypeOfRecipe = "Microwave";
                        present = true;
                    }
                }
            }
            // A microwave cannot reach this block, so at most one of the two searches runs and
            // MyCreationTypeOfRecipe gets a single value.
            if (appliance.getCategory() != null && appliance.getCategory() == Appliance.ApplianceCategory.OVEN){
                getOvenApplianceList();
                for(int i = 0 ; i < mAccountApplianceList.size() ; i++){
                    if(appliance.getId() == mAccountApplianceList.get(i).Id){
                        MyCreationTypeOfRecipe = "Oven";
                        present = true;

                    }
                }
            }
        }


        return present;
    }

    /**
     * Asks for the favorite's name, pre-filled from the scanned recipe's name plus the selected
     * yield; name "Lasagna" and yield "4" give "Lasagna...4". The layout's own cancel and save
     * buttons are hidden, and the dialog's Save passes the trimmed text on.
     */
    private void showSaveAsMyCycleDialog() {
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cycle_name_edit_text, null);
        final MaterialEditText myCreationEditText = (MaterialEditText) dialogLayout.findViewById(R.id.dialog_cycle_name_edit_text);
        String cycleValueName = getString(R.string.my_creations);

        if(recipeYield != null){
            cycleValueName = scanToCookManager.getScanToCook().getName() + "..."+recipeYield;
        }else {
            cycleValueName = scanToCookManager.getScanToCook().getName();
        }
        myCreationEditText.setText(cycleValueName);
        TextView cancelButton = (TextView) dialogLayout.findViewById(R.id.cancel_dialog_button);
        TextView saveButton = (TextView) dialogLayout.findViewById(R.id.save_dialog_button);
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }

        if (saveButton != null) {
            saveButton.setVisibility(View.GONE);
        }

        new WHPMaterialDialogBuilder(getActivity())
                .title(getString(R.string.save_favorite))
                .customView(dialogLayout, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        reloadRulesetsThenSave(myCreationEditText.getText().toString().trim());
                    }
                })
                .show();
    }

    private void reloadRulesetsThenSave(String cycleName) {
        // Clears the alert flag before each save, so a failure reply to this save can show its
        // dialog.
        if (cycleName != null) {
            mIsAlreadyAlertShown= false;
            saveAsMyCycle(cycleName);
        }

    }

    /**
     * Saves the current steps as a favorite. An empty name becomes the my_creations string, and
     * the cavity string follows mState. With mState null nothing is saved and no progress dialog
     * opens. The reply arrives as CreateApplianceRulesetResultSuccessMessage or
     * CreateApplianceRulesetResultFailureMessage.
     */
    private void saveAsMyCycle(String cycleName) {
        String cavity = "";
        if (TextUtils.isEmpty(cycleName)) {
            cycleName = getString(R.string.my_creations);
        }
        if (mState!= null) {
                switch (mState) {
                    case MWO:
                        cavity = "Mwo";
                        break;
                    case OVENUPPER:
                        cavity = "OvenUpperCavity";
                        break;
                    case OVENLOWER:
                        cavity = "OvenLowerCavity";
                        break;
                }

            CycleMyCreationScanToCook cycleMyCreationScanToCook =  getMyOvenCycleCopy(cavity, cycleName);
            if(cycleMyCreationScanToCook != null) {
                mMercuryStore.createApplianceRulesetResultScanToCook(mApplianceId, getAppliance().getSaid(), "MyCreations", cycleMyCreationScanToCook);
                showProgressDialog(R.string.progress_saving_cycle);
            }
        }
    }

    /**
     * Makes a name unique among saved favorites by appending the smallest free number from 1: with
     * "Pizza" and "Pizza1" saved, "Pizza" becomes "Pizza2". An unused name comes back as is, and a
     * null favorites list skips the check.
     */
    private String bumpCycleNameIfNecessaryScantToCook(String cycleName) {
        List<MyCreationDAO> mOvenCycleList = scanToCookManager.getMyCreation();

        if (mOvenCycleList != null) {
            Set<String> cycleNameSet = new HashSet<>();
            for (int i = 0; i < mOvenCycleList.size(); i++) {
                cycleNameSet.add(mOvenCycleList.get(i).getRecipeName());
            }

            if (cycleNameSet.contains(cycleName)) {
                int i = 1; // start adding 1
                while (cycleNameSet.contains(cycleName + i)) {
                    i++;
                }

                cycleName += i;
            }
        }
        return cycleName;
    }

    /**
     * Builds the favorite as org.json in the same two-object shape as getMyOvenCycleCopy, except
     * that absent header values are written as JSON null instead of being left out. A step with
     * neither a display message nor a selected mode still gets a device array holding one empty
     * object.
     */
    private JSONArray getMyCreationCycle() {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            sharedPref = getActivity().getSharedPreferences("pref_file", Context.MODE_PRIVATE);
            // The upc value comes from the "upcString" entry of the "pref_file" preferences, which
            // the send and save paths also read.
            if(sharedPref.getString("upcString",null) != null){
                jsonObject.put("upc",sharedPref.getString("upcString",null));
            }else{
                jsonObject.put("upc",JSONObject.NULL);
            }
            if(recipeYield != null){
                jsonObject.put("recipeYield",recipeYield);
            }else{
                jsonObject.put("recipeYield",JSONObject.NULL);
            }
            if(mFoodState!=null){
                jsonObject.put("foodState",mFoodState);
            }else{
                jsonObject.put("foodState",JSONObject.NULL);
            }
            if(mState!= null) {
                String cavity = null;
                if (mState == Cavity.MWO)
                    cavity = "Mwo";
                else if (mState == Cavity.OVENUPPER)
                    cavity = "OvenUpperCavity";
                else if (mState == Cavity.OVENLOWER)
                    cavity = "OvenLowerCavity";
                jsonObject.put("cavity", cavity);
            }else{
                jsonObject.put("cavity",JSONObject.NULL);
            }
            jsonArray.put(jsonObject);

            JSONObject parentObject = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();

            // Display steps are keyed by the Mwo or OvenUpperCavity name according to mState
            // alone, so a lower-cavity favorite still uses the OvenUpperCavity key, which is what
            // the parser reads back.
            for (int i = 0; i < tempFavoriteDataModelList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                if (tempFavoriteDataModelList.get(i).DisplaySetMessage != null) {
                    if (mState== Cavity.MWO) {
                        jsonObject1.put("Mwo_DisplaySetZonedMessage", tempFavoriteDataModelList.get(i).DisplaySetMessage);
                    } else {
                        jsonObject1.put("OvenUpperCavity_DisplaySetZonedMessage", tempFavoriteDataModelList.get(i).DisplaySetMessage);
                    }
                    jsonArray1.put(jsonObject1);

                } else {

                    JSONObject deviceJsonObject = new JSONObject();
                    if (tempFavoriteDataModelList.get(i).selectMode != null && !tempFavoriteDataModelList.get(i).selectMode.isEmpty()) {
                        int cook_temp = tempFavoriteDataModelList.get(i).cookTemperature;
                        String mode = tempFavoriteDataModelList.get(i).selectMode;
                        String key = tempFavoriteDataModelList.get(i).selectModeKey;
                        deviceJsonObject.put(key, mode);
                        if (tempFavoriteDataModelList.get(i).power_level != -1) {
                            deviceJsonObject.put("ConfigCavity_SetPowerDefault", tempFavoriteDataModelList.get(i).power_level);
                        }
                        if(cook_temp!=-1){
                            deviceJsonObject.put("ConfigCavity_SetTempDefault", cook_temp);
                        }
                        if(tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1){
                            deviceJsonObject.put("ConfigTime_SetCookTimeMin", tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                        }
                        if(tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMax != -1){
                            deviceJsonObject.put("ConfigTime_SetCookTimeMax", tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMax);
                        }


                    }
                    JSONArray deviceJsonArray = new JSONArray();
                    deviceJsonArray.put(deviceJsonObject);
                    jsonObject1.put("device", deviceJsonArray);
                    jsonArray1.put(jsonObject1);
                }
            }

            parentObject.put("steps", jsonArray1);
            jsonArray.put(parentObject);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return jsonArray;
    }

    /**
     * Converts each entry of mStepArrayList into one model, adding one even for a null step so
     * indexes stay aligned. Display steps keep their message. A device step uses its preferred
     * cycle when testCompatible accepts it, else its default. The device map whose mode value
     * equals that cycle supplies mode key, temperature, power and cook times. A non-numeric
     * setting makes Integer.parseInt throw, which getAndSetStepList catches.
     */
    private void createCycleData(){
        favoriteDataModelList = new ArrayList<>();
        for (int i = 0; i < mStepArrayList.size(); i++) {
                DeviceDTO deviceDTO = mStepArrayList.get(i);
                ScanToCookFavoriteDataModel scanToCookFavoriteDataModel = new ScanToCookFavoriteDataModel();
                if(deviceDTO != null) {
                    if(deviceDTO.getOvenDisplaySetMessage() != null){
                        scanToCookFavoriteDataModel.DisplaySetMessage = WCloudUtils.getDisplayString(deviceDTO.getOvenDisplaySetMessage());
                    }else if(deviceDTO.getMicrowaveDisplaySetMessage() != null){
                        scanToCookFavoriteDataModel.DisplaySetMessage = WCloudUtils.getDisplayString(deviceDTO.getMicrowaveDisplaySetMessage());
                    }
                    if(deviceDTO.getDevice() != null){
                        ArrayList<Map<String, String>> deviceModel = deviceDTO.getDevice();
                        String select_mode = null;
                        // With a null preferred cycle, testCompatible checks the first device
                        // entry; if it passes, select_mode stays null and getDeviceObject picks
                        // the entry below. If it fails, the default cycle is used, which may also
                        // be null.
                        if (testCompatible(deviceDTO.getPreferred(), deviceModel)) {
                            select_mode = deviceDTO.getPreferred();
                        }else{
                            select_mode = deviceDTO.getDefault();
                        }
                        if(select_mode != null){
                            for (int j = 0; j < deviceModel.size(); j++) {
                                String cycle_name = null;
                                Map<String, String> stringMap = deviceModel.get(j);
                                if (stringMap != null && !stringMap.isEmpty()) {
                                    Set<String> key = stringMap.keySet();
                                    // If one map holds several mode keys, the last one iterated
                                    // wins.
                                    for (String s : key) {
                                        if (s.startsWith("Mwo_ModeSet")) {
                                            /* This recipe is for Microwave appliance.*/
                                            cycle_name = stringMap.get(s);
                                            scanToCookFavoriteDataModel.selectModeKey = s;
                                        } else if (s.startsWith("OvenUpperCavity_CycleSet")) {
                                            /* This recipe is for Oven  appliance.*/
                                            cycle_name = stringMap.get(s);
                                            scanToCookFavoriteDataModel.selectModeKey = s;
                                        }
                                    }
                                }
                                // A map with no mode key leaves cycle_name null, which never
                                // equals select_mode, so that map is skipped. With no match at all
                                // the model gets no mode, and the oven and save builders write an
                                // empty step for it.
                                if(select_mode.equals(cycle_name)){
                                    scanToCookFavoriteDataModel.selectMode = cycle_name;
                                    if(stringMap.get("ConfigCavity_SetTempDefault") != null)
                                        scanToCookFavoriteDataModel.cookTemperature = stringMap.get("ConfigCavity_SetTempDefault") == null ? 0 : Integer.parseInt(stringMap.get("ConfigCavity_SetTempDefault"));
                                    if(stringMap.get("ConfigCavity_SetPowerDefault") != null)
                                        scanToCookFavoriteDataModel.power_level = Integer.parseInt(stringMap.get("ConfigCavity_SetPowerDefault"));
                                   if(stringMap.get("ConfigTime_SetCookTimeMax") != null)
                                       scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMax = Integer.parseInt(stringMap.get("ConfigTime_SetCookTimeMax"));
                                   if(stringMap.get("ConfigTime_SetCookTimeMin") != null)
                                       scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMin = Integer.parseInt(stringMap.get("ConfigTime_SetCookTimeMin"));
                                    break;
                                }
                            }
                        }else{
                            /* Neither a preferred nor a default cycle is given: pick one device entry. */
                            Map<String, String> stringMap = getDeviceObject(deviceModel);
                            if (stringMap != null && !stringMap.isEmpty()) {
                                // The prefix "OvenUpperCavity" here is wider than the
                                // "OvenUpperCavity_CycleSet" used above, so any upper-cavity key
                                // can become the mode key.
                                Set<String> key = stringMap.keySet();
                                for (String s : key) {
                                    if (s.startsWith("Mwo_ModeSet")) {
                                        scanToCookFavoriteDataModel.selectMode = stringMap.get(s);
                                        scanToCookFavoriteDataModel.selectModeKey = s;

                                    } else if (s.startsWith("OvenUpperCavity")) {
                                        scanToCookFavoriteDataModel.selectMode = stringMap.get(s);
                                        scanToCookFavoriteDataModel.selectModeKey = s;
                                    }
                                }
                            }
                            if(stringMap.get("ConfigCavity_SetTempDefault") != null)
                                scanToCookFavoriteDataModel.cookTemperature = stringMap.get("ConfigCavity_SetTempDefault") == null ? 0 : Integer.parseInt(stringMap.get("ConfigCavity_SetTempDefault"));
                            if(stringMap.get("ConfigCavity_SetPowerDefault") != null)
                                scanToCookFavoriteDataModel.power_level = Integer.parseInt(stringMap.get("ConfigCavity_SetPowerDefault"));
                            if(stringMap.get("ConfigTime_SetCookTimeMax") != null)
                                scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMax = Integer.parseInt(stringMap.get("ConfigTime_SetCookTimeMax"));
                            if(stringMap.get("ConfigTime_SetCookTimeMin") != null)
                                scanToCookFavoriteDataModel.ConfigTime_SetCookTimeMin = Integer.parseInt(stringMap.get("ConfigTime_SetCookTimeMin"));
                        }
                    }
                }
                favoriteDataModelList.add(scanToCookFavoriteDataModel);
        }
    }

    /**
     * Chooses one device entry when no mode was named. For the microwave cavity it takes the
     * highest wattage not above the appliance's "Wattage" ruleset value. With entries 700, 900 and
     * 1100 and a limit of 1000 it picks 900; with a limit of 600 none fits and the first entry
     * after sorting, 700, is used. Other cavities take the first entry, so that path needs a
     * non-empty list.
     */
    private Map<String, String> getDeviceObject(ArrayList<Map<String, String>> deviceArrayList) {
        int max_wattage = 0;
        Map<String, String> deviceMap =  new HashMap<>();
        if(mState == Cavity.MWO){
            max_wattage = getAppliance().getRuleSetWattageAttribute("Wattage");
            if(deviceArrayList != null && !deviceArrayList.isEmpty()) {
                if (deviceArrayList.size() == 1) {
                    deviceMap = deviceArrayList.get(0);
                } else {
                    // The sort reorders the step's own device list in place; entries missing
                    // "wattage" compare as equal to any other.
                    Collections.sort(deviceArrayList, new Comparator<Map<String, String>>() {
                        @Override
                        public int compare(Map<String, String> map, Map<String, String> map1) {
                            int val = 0;
                            if (map.get("wattage") != null && map1.get("wattage") != null) {
                                int val1 = Integer.parseInt(map.get("wattage"));
                                int val2 = Integer.parseInt(map1.get("wattage"));
                                if (val1 < val2) {
                                    val = -1;
                                } else if (val1 == val2) {
                                    val = 0;
                                } else
                                    val = 1;
                            }
                            return val;
                        }
                    });
                    // Sorted ascending, so the last match is the highest wattage the appliance supports
                    for (Map<String, String> stringMap : deviceArrayList) {
                        if (stringMap.get("wattage") != null) {
                            if (Integer.parseInt(stringMap.get("wattage")) <= max_wattage) {
                                deviceMap = stringMap;
                            }
                        }
                    }
                    if (deviceMap == null || deviceMap.isEmpty())
                        deviceMap = deviceArrayList.get(0);
                }
            }
        }else{
            deviceMap = deviceArrayList.get(0);
        }
        return deviceMap;
    }

    /**
     * With no preferred cycle, the mode in the first device map is checked against the appliance.
     * With one, the first map whose mode value equals it decides. The result is false when no map
     * matches or the first map is empty.
     */
    private boolean testCompatible(String preffered, ArrayList<Map<String, String>> deviceArrray) {
        String cycle_key = null;
        if(preffered == null){
            /*Recipe is on 1 cycle."*/
            Map<String, String> stringMap = deviceArrray.get(0);
            if (stringMap != null && !stringMap.isEmpty()) {
                Set<String> keys = stringMap.keySet();
                String cycle_name = null;
                for (String s : keys) {
                    if (s.startsWith("Mwo_ModeSet")) {
                        /* This recipe is for Microwave appliance.*/
                        cycle_name = stringMap.get(s);
                        cycle_key  = s;

                    } else if (s.startsWith("OvenUpperCavity")) {
                        /* This recipe is for Oven  appliance.*/
                        cycle_name = stringMap.get(s);
                        cycle_key  = s;
                    }
                }
                return checkForApplianceCompatibleCycle(cycle_key,cycle_name);
            }
        }else{
            String cycle_name = null;
            for (int j = 0; j < deviceArrray.size(); j++) {
                Map<String, String> stringMap = deviceArrray.get(j);
                if (stringMap != null && !stringMap.isEmpty()) {
                    Set<String> key = stringMap.keySet();
                    for (String s : key) {
                        if (s.startsWith("Mwo_ModeSet")) {
                            /* This recipe is for Microwave appliance.*/
                            cycle_name = stringMap.get(s);
                            cycle_key  = s;

                        } else if (s.startsWith("OvenUpperCavity_CycleSet")) {
                            /* This recipe is for Oven  appliance.*/
                            cycle_name = stringMap.get(s);
                            cycle_key  = s;
                        }
                    }
                }
                if (preffered.equals(cycle_name)) {
                    return checkForApplianceCompatibleCycle(cycle_key,cycle_name);
                }
            }
        }
        return false;
    }

    /**
     * For a microwave, any named cycle counts as compatible. For an oven, the cycle name is
     * matched ignoring case against the upper cavity's capability list when the key contains
     * "OvenUpperCavity", and against the lower cavity's list otherwise. A "Mwo_ModeSet" key on an
     * oven appliance therefore goes to the lower list. Null names or keys, or any exception, give
     * false.
     */
    private boolean checkForApplianceCompatibleCycle(String cycle_key, String cycle_name) {
        List<OvenUpperCavityCycles> ovenUpperCavityCycles = null;
        boolean result = false;
        try{
            if(getAppliance()!=null && cycle_name!=null && cycle_key!=null){
                if(getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                        result = true;
                }else{
                    if(cycle_key.contains("OvenUpperCavity")){
                        String oven_cycle_key = cycle_key.replace("OvenUpperCavity_","").trim();
                        ovenUpperCavityCycles = getAppliance().parseCapabililtyData(getActivity(),"OvenUpperCavity");
                        if(ovenUpperCavityCycles!= null  && !ovenUpperCavityCycles.isEmpty()) {
                            for (OvenUpperCavityCycles oven : ovenUpperCavityCycles) {
                                if (oven.getCycleName() != null && oven.getCycleName().equalsIgnoreCase(cycle_name)) {
                                    result = true;
                                    break;
                                }
                            }

                        }
                    }else{
                        String oven_cycle_key = cycle_key.replace("OvenLowerCavity_","").trim();
                        ovenUpperCavityCycles = getAppliance().parseCapabililtyData(getActivity(),"OvenLowerCavity");
                        if(ovenUpperCavityCycles!= null  && !ovenUpperCavityCycles.isEmpty()) {
                            for (OvenUpperCavityCycles oven : ovenUpperCavityCycles) {
                                if (oven.getCycleName() != null && oven.getCycleName().equalsIgnoreCase(cycle_name)) {
                                    result = true;
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    //region message
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // A save succeeded: the favorite button takes the same saved look as
        // setSelectedFavorite(true).
        dismissProgressDialog();
        saveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav_filled), null, null, null);
        saveAsFavorite.setText(getString(R.string.saved_favorite_success_title));
        saveAsFavorite.setClickable(false);
        saveAsFavorite.setEnabled(false);
    }

    /**
     * Every save failure is shown as the already-saved dialog, at most once per save attempt
     * through displayAlreadyFavoriteAlert.
     */
    public void onEvent(CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();
        displayAlreadyFavoriteAlert();
    }

    /**
     * Only dismisses the progress dialog; no message is shown.
     */
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();
    }
    //endregion

    private void sendCycleOperations() {

        // Sends the current steps. An offline appliance gets an information dialog and a busy
        // cavity gets the running error. Otherwise the cycle is built for mState and sent with the
        // stored upc value, or an empty string if none. The reply arrives as
        // ApplianceUpdatedMessage, whose handler opens the appliance screen.
        boolean cavityIsRunning = checkApplianceCavityIsRunning();
        String title = getString(R.string.cycle_running_error);
        if (!getAppliance().isOnline()) {
            String notContent = getString(R.string.cycle_download_unavailable_offline_message);
            new WHPMaterialDialogBuilder(getActivity())
                    .content(notContent)
                    .neutralText(R.string.okay)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            if (!cavityIsRunning) {
                showProgressDialog(R.string.loading);
                CycleMyCreation cycleMyCreation = null;
                // Microwave cycles are built from favoriteDataModelList and oven cycles from
                // tempFavoriteDataModelList, so frozen-bake preheat steps are left out only for
                // ovens.
                switch (mState) {
                    case MWO:
                        cycleMyCreation = getMyMicrowaveCycle();
                        break;
                    case OVENUPPER:
                        cycleMyCreation = getMyOvenCycle("OvenUpperCavity");
                        break;
                    case OVENLOWER:
                        cycleMyCreation = getMyOvenCycle("OvenLowerCavity");
                        break;
                }
                SharedPreferences sharedpreferences = getActivity().getSharedPreferences("pref_file", Context.MODE_PRIVATE);
                String upc = "";
                if(sharedpreferences.getString("upcString",null)!=null){
                    upc = sharedpreferences.getString("upcString",null);
                }
                mMercuryStore.setApplianceRelationalEntitiesScanToCook(mApplianceId, cycleMyCreation, Appliance.ApplianceRequestTag.SEND_SCAN_TO_COOK_ENTITY,getAppliance().getSaid(),upc);
            } else {
                if (!getAppliance().isOnline()) {
                    title = getString(R.string.cycle_download_unavailable_offline_message);
                } else if (getAppliance().isRunning()) {
                    title = getString(R.string.cycle_running_error);
                }
                new WHPMaterialDialogBuilder(getActivity())
                        .content(title)
                        .neutralText(R.string.okay)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNeutral(MaterialDialog dialog) {
                                super.onNeutral(dialog);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * For the microwave cavity of an isMinervaCombo oven its microwave state decides, and for its
     * oven cavity the oven state. An isMinervaDouble oven counts as busy only when both cavities
     * run, whichever cavity mState names. Other ovens are busy when running, in sabbath mode or
     * set on display. A microwave is busy when getMHCModeStatusIdle() is false. A non-combo oven
     * with mState MWO counts as free.
     */
    private boolean checkApplianceCavityIsRunning() {
        boolean isCavityRunning = false;
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            Oven appliance = (Oven) getAppliance();
            if (mState == Cavity.MWO) {
                if (appliance.isMinervaCombo()) {
                    if (appliance.isApplianceRunningMicrowave()) {
                        isCavityRunning = true;
                    }
                }
            }else{
                if (appliance.isMinervaCombo()) {
                    if (appliance.isApplianceRunningOven()) {
                        isCavityRunning = true;
                    }
                }else if (appliance.isMinervaDouble()) {
                    if (appliance.isApplianceRunningOven() && appliance.isApplianceRunningOvenLowerCavity()) {
                        isCavityRunning = true;
                    }
                }else if(appliance.isApplianceRunningOven() || appliance.isOvenSabbathModeEnabled()||appliance.isApplianceRunningOven() ||appliance.isApplianceSetOnDisplay()) {
                        isCavityRunning = true;
                }
            }
        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            if (!getAppliance().getMHCModeStatusIdle()) {
                isCavityRunning = true;
            }
        }
        return isCavityRunning;
    }

    /**
     * Builds the oven send payload from tempFavoriteDataModelList with key names for the given
     * cavity. Temperature goes under "<cavity>_CycleSetTargetTemp", power under
     * "<cavity>_SetPowerDefault" and minimum time under "<cavity>_TimeSetCookTimeSet"; the maximum
     * is not sent. A step with no mode becomes an empty map. Name, Id 1 and MyCreationCycle wrap
     * the steps in a "Start" CycleMyCreation.
     */
    private CycleMyCreation getMyOvenCycle(String cavity) {
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        String cycleName = WCloudUtils.getDisplayString(scanToCookManager.getScanToCook().getName());
        List<Object> steps = new ArrayList<>();

            for (int i = 0; i < tempFavoriteDataModelList.size(); i++) {
                LinkedHashMap<String, Object> cycleMap = new LinkedHashMap<>();
                if (tempFavoriteDataModelList.get(i).DisplaySetMessage != null) {
                    cycleMap.put(cavity + "_DisplaySetZonedMessage", tempFavoriteDataModelList.get(i).DisplaySetMessage);
                    steps.add(cycleMap);
                } else {
                    if (tempFavoriteDataModelList.get(i).selectMode != null && !tempFavoriteDataModelList.get(i).selectMode.isEmpty()) {
                        int cookTemp = tempFavoriteDataModelList.get(i).cookTemperature;
                        // Mode keys are stored with the upper-cavity prefix, so
                        // "OvenUpperCavity_X" becomes "OvenLowerCavity_X" when sending to the
                        // lower cavity. selectModeKey must be set whenever selectMode is, which
                        // createCycleData does.
                        String mode = tempFavoriteDataModelList.get(i).selectModeKey.replace("OvenUpperCavity", cavity);
                        String displaySetValue = tempFavoriteDataModelList.get(i).selectMode;
                        cycleMap.put(mode, displaySetValue);
                        if (tempFavoriteDataModelList.get(i).power_level != -1) {
                            cycleMap.put(cavity + "_SetPowerDefault", tempFavoriteDataModelList.get(i).power_level);
                        }
                        if(cookTemp!=-1){
                            cycleMap.put(cavity + "_CycleSetTargetTemp", cookTemp);
                        }
                        if(tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1){
                            cycleMap.put(cavity+ "_TimeSetCookTimeSet", tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                        }

                    }
                    steps.add(cycleMap);
                }
            }
        LinkedHashMap<String, Object> baseTypeMap = new LinkedHashMap<>();
        baseTypeMap.put("Name", String.valueOf(cycleName));
        baseTypeMap.put("Id", 1L);
        baseTypeMap.put("MyCreationCycle", steps);
        return new CycleMyCreation("Start", baseTypeMap);
    }


    /**
     * Builds the saved favorite: a header map with upc, yield and food state when present plus the
     * cavity name, then a map holding the steps. Display steps keep the Mwo or OvenUpperCavity
     * message key. Mode steps become {"device": [settings]} with ConfigCavity and ConfigTime keys,
     * and steps without a mode become empty maps. The language is the locale's three-letter ISO
     * code, such as "eng".
     */
    private CycleMyCreationScanToCook getMyOvenCycleCopy(String cavity,String cycleName) {
        List<Object> recipe = new ArrayList<>();
        List<Object> steps = new ArrayList<>();

            for (int i = 0; i < tempFavoriteDataModelList.size(); i++) {
                LinkedHashMap<String, Object> cycleMap = new LinkedHashMap<>();
                List<Object> deviceList = new ArrayList<>();
                LinkedHashMap<String, Object> deviceMap = new LinkedHashMap<>();
                if (tempFavoriteDataModelList.get(i).DisplaySetMessage != null) {
                    if (mState == Cavity.MWO) {
                        cycleMap.put("Mwo_DisplaySetZonedMessage", tempFavoriteDataModelList.get(i).DisplaySetMessage);
                    } else {
                        cycleMap.put("OvenUpperCavity_DisplaySetZonedMessage", tempFavoriteDataModelList.get(i).DisplaySetMessage);
                    }
                    steps.add(cycleMap);
                } else {
                    if (tempFavoriteDataModelList.get(i).selectMode != null && !tempFavoriteDataModelList.get(i).selectMode.isEmpty()) {
                        int cookTemp = tempFavoriteDataModelList.get(i).cookTemperature;
                        String mode = tempFavoriteDataModelList.get(i).selectModeKey.replace("OvenUpperCavity", cavity);
                        String displaySetValue = tempFavoriteDataModelList.get(i).selectMode;
                        cycleMap.put(mode, displaySetValue);
                        if (tempFavoriteDataModelList.get(i).power_level != -1) {
                            cycleMap.put("ConfigCavity_SetPowerDefault", tempFavoriteDataModelList.get(i).power_level);
                        }
                        if(cookTemp!=-1){
                            cycleMap.put("ConfigCavity_SetTempDefault", cookTemp);
                        }
                        if(tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin != -1){
                            cycleMap.put("ConfigTime_SetCookTimeMin", tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                        }
                        if(tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMax != -1){
                            cycleMap.put("ConfigTime_SetCookTimeMax", tempFavoriteDataModelList.get(i).ConfigTime_SetCookTimeMax);
                        }
                        deviceList.add(cycleMap);
                        deviceMap.put("device", deviceList);
                    }
                    steps.add(deviceMap);
                }
            }

        LinkedHashMap<String, Object> headerMap = new LinkedHashMap<>();
        sharedPref = getActivity().getSharedPreferences("pref_file", Context.MODE_PRIVATE);
        String upc = null;
        if(sharedPref.getString("upcString",null) != null){
            upc = sharedPref.getString("upcString",null);
            headerMap.put("upc", upc);
        }
        if(recipeYield != null){
            headerMap.put("recipeYield", recipeYield);
        }
        if(mFoodState != null){
            headerMap.put("foodState", mFoodState);
        }
        headerMap.put("cavity", cavity);
        LinkedHashMap<String, Object> stepsMap = new LinkedHashMap<>();
        stepsMap.put("steps", steps);
        recipe.add(headerMap);
        recipe.add(stepsMap);
        String language = Locale.getDefault().getISO3Language();
        return new CycleMyCreationScanToCook(recipe, upc, language, cycleName, "S2C");
    }


    /**
     * Builds the microwave send payload from favoriteDataModelList, preheat steps included, with
     * Mwo key names for power, temperature and minimum time; each value is written only when it is
     * not -1. Unlike the oven payload, it also carries Type "S2C".
     */
    private CycleMyCreation getMyMicrowaveCycle() {
        String cycleName = WCloudUtils.getDisplayString(scanToCookManager.getScanToCook().getName());
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        List<Object> steps = new ArrayList<>();

            for (int i = 0; i < favoriteDataModelList.size(); i++) {
                LinkedHashMap<String, Object> cycleMap = new LinkedHashMap<>();
                if (favoriteDataModelList.get(i).DisplaySetMessage != null) {
                    cycleMap.put("Mwo_DisplaySetZonedMessage", favoriteDataModelList.get(i).DisplaySetMessage);
                    steps.add(cycleMap);
                } else {
                    cycleMap.put(favoriteDataModelList.get(i).selectModeKey, favoriteDataModelList.get(i).selectMode);
                    if (favoriteDataModelList.get(i).power_level != -1) {
                        cycleMap.put("Mwo_CycleSetCookPower", favoriteDataModelList.get(i).power_level);
                    }
                    if (favoriteDataModelList.get(i).cookTemperature != -1) {
                        cycleMap.put("Mwo_CycleSetTargetTemp", favoriteDataModelList.get(i).cookTemperature);
                    }
                    if (favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin  != -1) {
                        cycleMap.put("Mwo_TimeSetCookTimeSet", favoriteDataModelList.get(i).ConfigTime_SetCookTimeMin);
                    }
                    steps.add(cycleMap);
                }
            }

        LinkedHashMap<String, Object> baseTypeMap = new LinkedHashMap<>();
        baseTypeMap.put("Name", String.valueOf(cycleName));
        baseTypeMap.put("Id", 1L);
        baseTypeMap.put("MyCreationCycle", steps);
        baseTypeMap.put("Type", "S2C");
        return new CycleMyCreation("Start", baseTypeMap);

    }

    /**
     * Ends event delivery to this fragment until the next onResume registers it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregisterSubscriber(this);
    }

    public void onEvent(ApplianceUpdatedMessage event) {
        // Reacts to any update of the current appliance while registered. isMinervaCombo and
        // isMinervaDouble ovens open the cavity card screen; other ovens and microwaves open the
        // appliance detail screen. When the "apprating.enabled" feature is on, a "scan_to_cook"
        // event goes to RatingManager first. Then the host activity is finished.
        if (mApplianceId == event.getApplianceId()) {
            Intent intent = null;
            dismissProgressDialog();
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven appliance = (Oven) getAppliance();
                if(appliance.isMinervaCombo() || appliance.isMinervaDouble()){
                    intent = OvenCavityCardDetailActivity.newIntent(getActivity(), mApplianceId);
                }else{
                    intent = ApplianceDetailActivity.newIntent(getActivity(), mApplianceId);
                }

            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                intent = ApplianceDetailActivity.newIntent(getActivity(), mApplianceId);
            }
            if (intent != null) {
                if(getActivity() != null) {
                    boolean isEnable = ConfigurationHelper.getFeature("apprating.enabled", Boolean.FALSE);
                    if (isEnable) {
                        RatingManager.with(getActivity())
                                .event("scan_to_cook");
                    }
                }
                startActivity(intent);
                getActivity().finish();
            }


        }
    }

    /**
     * Stores the appliance id and the device list; onCreate reads back only the id, and
     * getAllApplianceList rebuilds the list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(APPLIANCE_ID, mApplianceId);
        outState.putParcelableArrayList(DEVICE_ARRAYLIST, deviceAppNameAndIdrrayList);
    }

    /**
     * A control-locked appliance disables the send button and dims it to half opacity; a null or
     * unlocked appliance enables it at full opacity.
     */
    private void setStartEnableDisable(Appliance appliance){
        if(appliance != null && appliance.getControlLockStatusBoolean()){
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);

        }else{
            sendButton.setEnabled(true);
            sendButton.setAlpha(1.0f);
        }
    }

    /**
     * Shows the already-saved dialog once, until reloadRulesetsThenSave clears the flag for the
     * next save.
     */
    private void displayAlreadyFavoriteAlert(){
        if(mIsAlreadyAlertShown==false){
                    new WHPMaterialDialogBuilder(this.getActivity())
                            .title(R.string.scan_to_cook_actonbar_title)
                            .content(R.string.favorite_already_saved)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .positiveText(R.string.okay)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    dialog.dismiss();
                                }
                            })
                            .show();
            mIsAlreadyAlertShown=true;
        }
    }

    /**
     * Switches the favorite button between its saved look (filled icon, saved text, disabled) and
     * its unsaved look; failures are only logged through Timber.
     */
    private void setSelectedFavorite(boolean isAlreadyFavorite){
        try {
            if(isAlreadyFavorite){
                saveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav_filled), null, null, null);
                saveAsFavorite.setText(getString(R.string.saved_favorite_success_title));
                saveAsFavorite.setClickable(false);
                saveAsFavorite.setEnabled(false);

            }else{
                saveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fav), null, null, null);
                saveAsFavorite.setText(getString(R.string.save_favorite_title));
                saveAsFavorite.setClickable(true);
                saveAsFavorite.setEnabled(true);
            }
        }catch (Exception e){
            Timber.e(e.getMessage());
        }
    }
}
