/*
 * Shows a dryer cycle's settings as tappable rows, edits them through dialogs, then sends the
 * cycle to the appliance, saves it as a favorite or my cycle, or updates or deletes a saved one.
 * onCreate builds a CycleSelectorJanusDryer from the arguments; createSettingsList turns it into
 * mSettingsList, and updateViews, run on each resume and after each change, labels known settings
 * from CMS keys and adds their rows. A dialog choice goes into the selector, then
 * reloadSelectedCycle rebuilds the list. A tip banner runs on static fields and a snooze map
 * stored through CredentialsManager, refreshed by the chain of opted notifications, history
 * request and ruleset results.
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
import android.widget.ImageView;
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
import com.google.common.collect.Lists;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.smarttips.CycleTipData;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipObject;
import com.ralrivia.android.smartgrid.controller.smarttips.TempSmartTipModel;
import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusDryer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimePeriodPickerCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemViewCombo;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemViewCycle;
import com.ralrivia.android.smartgrid.view.listitem.DryOnlyListItemViewForCombo;
import com.ralrivia.android.smartgrid.view.listitem.DryerSafetyListItemViewForDryer;
import com.ralrivia.android.smartgrid.view.listitem.FreeformComboStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.TimeSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;

public class CycleSelectionJanusDryerFragment extends WhirlpoolFragment  {	
	
	/**
	 * Row kinds returned by getSettingViewType and switched on in getView to choose each row's
	 * view class; a value with no case there falls to the categorical row.
	 */
	private static final int VIEW_TYPE_SETTING_BOOLEAN         = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING  = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING  = 2;
    private static final int VIEW_TYPE_SETTING_TIME            = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START     = 5;
    private static final int VIEW_TYPE_EXTENDED_DRY 		   = 7;
    private static final int VIEW_TYPE_DRYER_SAFETY			   = 10;
    

 


	/**
	 * Charset names used by displayDialogList and getCMSLabel, which take each CMS string's bytes
	 * in ISO-8859-1 and decode them again as UTF-8 before display.
	 */
	public static final String ISO_8859_1 = "ISO-8859-1";
	public static final String UTF_8 = "UTF-8";
	/**
	 * Static, so shared by every instance: the cycle id whose tip and snooze record are in play.
	 * It starts at 1, is replaced by the DDM enum key of the selected How To in
	 * smartTipDefaultSetting and reloadSmartTipSetting, and keys cycleTipHashmap.
	 */
	public static int cycleIdForTip = 1;
	/**
	 * Id of the tip chosen for display, written by setTipDataForSelectedCycleId and
	 * showTipAsPerUserSelection and read by setTipData to find its title and text.
	 */
	public static int tipIdToBeShown;
	/**
	 * Day-level pattern for snooze checks: checkSnoozingOfTip formats both instants with it and
	 * getDaysBetweenDates parses them back, so the time of day drops out and the result counts
	 * calendar days.
	 */
	public static final String DATE_FORMAT = "d/M/yyyy";
	public static final String HH_MM_FORMAT = "hh:mm";
	/**
	 * Tip content read from files in smartTipDefaultSetting; being static, later instances see the
	 * last load until it runs again. setTipData and reloadWorryFreeTips read these and skip their
	 * work while they are null.
	 */
	public static WorryFreeTipModel mAllWorryTipsContentData = null;
    public static SmartTipModel mAllSmartTipsContentData = null;
    
    public static final String ARG_APPLIANCE  = "CycleSelectionJanusDryerFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionJanusDryerFragment.CycleSave";
    public static final String IS_CREATE = "CycleSelectionJanusDryerFragment.isCreate";
    public static final String WHAT_TO_DRY = "What to Dry";	
	public static final String DRYING = "Drying";
	public static final String DRY_ONLY = "Dry Only";

    public static final String ONE = "1";
    /**
     * Argument key for the What To passed by the three-argument newInstance; a non-empty value
     * turns on the DDM notification load and worry-free tip matching.
     */
    public static final String FROM_SET_DRY = "FROM_SET_DRY";
    /**
     * 24-hour pattern used for the delay start window and for showing drying times, unlike the
     * 12-hour hh in HH_MM_FORMAT.
     */
    public static final String HH_MM = "HH:mm";
    public static final String ON_EVENT = "onEvent: ";
    
    
    /**
     * Snooze records by cycle id. smartTipDefaultSetting and reloadSmartTipSetting replace it with
     * the map from CredentialsManager, and the tip close and onStop paths write it back with
     * storeSmartTipSnoozeMap.
     */
    public LinkedHashMap<Integer,CycleTipData> cycleTipHashmap = new LinkedHashMap<Integer,CycleTipData>();
    /**
     * Laundry tip opt-in keyed by the appliance's getSaid value; isSmartTipOptedByUser reloads it
     * from CredentialsManager, and the opted notification handler rewrites and stores it.
     */
    public LinkedHashMap<String, Boolean> userPrefTipHashmap = new LinkedHashMap<String, Boolean>();

     private TextView smartTipTitle ;
	 private TextView smartTipContent ;
	 
	 /**
	  * Snooze window in days, set by checkSnoozingOfTip to 30 when the record's cross count is 1
	  * and to 90 otherwise; being static, the last check's value stays for every instance.
	  */
	 private static int sSnoozeNoOfDays = 90;

	 @Inject protected CredentialsManager mCredentialsManager;
     @Inject protected MercuryStore mMercuryStore;     

     /**
      * Id from the arguments; getAppliance looks the appliance up in mMercuryStore with it on
      * every call instead of keeping the object.
      */
     protected int mApplianceId; 
     /**
      * Non-null only when a saved cycle arrives in the arguments; it switches on edit mode: the
      * name row, the edit menu, updateMyCycle on save and the delete path.
      */
     protected CycleSave mCycleSave; 
 	 protected CycleSelectorJanusDryer mCycleSelector;
 	 public static TempSmartTipModel SmartTipDataFromAsset;
	 /**
	  * Static Dry Only state: reset in onCreate, set by OptionOnCheckChangeListener, cleared when
	  * Drying is set to Off, and read by createSettingsList for the Dry Only row.
	  */
	 public static boolean  DryOnlyChecked=false;
 	
 	 /**
 	  * Static flag, reset in onCreate and set there when a saved cycle was passed; onCreateView
 	  * uses it to hide history and show delete.
 	  */
 	 public static boolean  isEditFavourite=false;
	 @InjectView(R.id.fragment_edit_appliance_delete_appliance_button) protected Button mDeleteCycle;	 	
	 @InjectView(R.id.send_button)protected Button mButtonSendCycle;
	 @InjectView(R.id.save_as_favorite_button) protected Button mButtonSaveAsFavorite;
	 @InjectView(R.id.fragment_cycle_selection_listcontainer)protected ViewGroup mListContainer; 	
 	 
	 @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext) protected EditText mFavoriteNameEditText;
	 @InjectView(R.id.linear_edittext_cycleNme) protected LinearLayout createFavoriteLayout;
	 @InjectView(R.id.viewhistorylayout) protected RelativeLayout mHistoryLayout;	
	 @InjectView(R.id.textview_1) protected TextView favoriteTextView;
	 
	 /**
	  * Name row for a saved cycle, built in onCreate only when mCycleSave is non-null; options
	  * type 3 makes getSettingViewType pick the free-form text row.
	  */
	 protected StringSetting mSavedNameSetting;	 
     protected StringSetting mHowToSetting;
     protected StringSetting mWhatToDryingSetting;     
	 protected StringSetting mWhatToSetting;
	 protected StringSetting mUtilityCycleSetting;
	 protected StringSetting mDryingSetting;
	 protected BooleanSetting mDryOnlySetting;
	 private RelativeLayout digitalAssistanceBanner;
     protected MenuItem mSaveMenuItem;    
 	 
     /**
      * Rows in display order, rebuilt from scratch by createSettingsList: optional name, What To,
      * How To, then the selector's cycle settings, with Dry Only slotted in at index 3 when it
      * applies.
      */
     protected List<CycleSetting> mSettingsList;

     private Translator mTranslator;
     
     /**
      * A cycle name waiting for ruleset results; reloadRulesetsThenSave and both ruleset handlers
      * set it to null, and the handlers save or report an error only while it is non-null.
      */
     private String mPendingCycleSaveName = null;
     /**
      * Row cap for the cycle history request, passed as a string to setmMaxRows.
      */
     private static final String MAX_HISTORY_CYCLES = "25";
     /**
      * History from the appliance, copied in the ruleset success handler;
      * setTipDataForSelectedCycleId reads it from index 0 up to the tip's cycle count.
      */
     private List<HistoryMode> myHistoryCycles = new ArrayList<HistoryMode>();


     /**
      * Static copy of the washer appliance's worry-free tip entries, taken in
      * smartTipDefaultSetting and scanned by reloadWorryFreeTips.
      */
     public static ArrayList<Capability.WorryFreeTipObject> mWorryFreeTipDDMObjList = new ArrayList<>();
     private ProgressDialog progressDialog = null;
	/**
	 * What To from the FROM_SET_DRY argument; it is handed to the selector and used by
	 * reloadWorryFreeTips as the value to match.
	 */
	private String fromSetDry;
	/**
	 * True when opened to create a favorite: the name field shows, history and delete hide, smart
	 * tips stay off, and saving goes through saveFav and MercuryStore.createFave instead of the
	 * event bus.
	 */
	private boolean isCreate;
	/**
	 * True while a worry-free tip fills the banner; it keeps smart tip checks from overwriting the
	 * banner and marks the snooze record as worry-free when the tip is closed.
	 */
	private boolean isWorryFreeTipSet;

    /**
     * Select mode: an explicit null under ARG_CYCLE_SAVE leaves mCycleSave null, and with no
     * IS_CREATE or FROM_SET_DRY keys isCreate stays false and fromSetDry null.
     */
    public static CycleSelectionJanusDryerFragment newInstance(int applianceId) {
    	Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);

        // Null ARG_CYCLE_SAVE to indicated a select scheme
        args.putSerializable(ARG_CYCLE_SAVE, null);

        CycleSelectionJanusDryerFragment fragment = new CycleSelectionJanusDryerFragment();
        fragment.setArguments(args);
        return fragment;
    }

	
	/**
	 * Create or select mode by flag; ARG_CYCLE_SAVE is absent, so getSerializable returns null and
	 * mCycleSave stays null. The flag goes in with putSerializable and onCreate reads it back with
	 * getBoolean.
	 */
	public static CycleSelectionJanusDryerFragment newInstance(int applianceId, boolean isCreate) {
		Bundle args = new Bundle();
		args.putInt(ARG_APPLIANCE, applianceId);
	
		args.putSerializable(IS_CREATE, isCreate);
	
		CycleSelectionJanusDryerFragment fragment = new CycleSelectionJanusDryerFragment();
		fragment.setArguments(args);
		return fragment;
	}



	/**
	 * Select mode seeded with a What To; only what_to_dry is stored, under FROM_SET_DRY, and
	 * becomes fromSetDry in onCreate.
	 */
	public static CycleSelectionJanusDryerFragment newInstance(int applianceId,String what_to_dry,String how_to_dry ) {
    	Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(FROM_SET_DRY, what_to_dry);
        
        CycleSelectionJanusDryerFragment fragment = new CycleSelectionJanusDryerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Parses both strings with DATE_FORMAT and returns whole days from the first to the second; a
     * parse failure is swallowed and yields 0. Strings 10 days apart give 10, and a later first
     * date gives a negative count.
     */
    public static long getDaysBetweenDates(String lastTookTime, String presentDateString) {
        Date presentDate;
        Date lastTookTimeDate;
        long daysBetweenDates = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        try {
            lastTookTimeDate = sdf.parse(lastTookTime);
            presentDate = sdf.parse(presentDateString);
            daysBetweenDates = getUnitBetweenDates(lastTookTimeDate, presentDate);
        } catch (ParseException e) {
            e.getMessage();
            
        }
        return daysBetweenDates;
    }

    /**
     * TimeUnit.DAYS.convert drops any remainder: a 36-hour gap gives 1 and a 23-hour gap gives 0.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
    }
    
    
    /**
     * Order matters: the arguments set the mode and fromSetDry, which the selector constructor
     * takes; the selector must exist before loadComboCycle; initializeFilterSettings must run
     * before createSettingsList in onCreateView. A JSONException from the constructor is swallowed
     * and leaves mCycleSelector null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mApplianceId = getArguments().getInt(ARG_APPLIANCE);
            mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);
            if (getArguments().containsKey(IS_CREATE)) {
				isCreate = getArguments().getBoolean(IS_CREATE);
			}
            if (getArguments().containsKey(FROM_SET_DRY)) {
				fromSetDry = getArguments().getString(FROM_SET_DRY);
			}
        }
        
        try {
        	// getCycleSelectAppliance casts the stored appliance, so one that does not implement
        	// CycleSelectAppliance throws ClassCastException here.
        	this.mCycleSelector= new CycleSelectorJanusDryer(getCycleSelectAppliance().getComboCapability(),getAppliance(),fromSetDry,isCreate);

		} catch (JSONException e) {
			e.getMessage();
			
		}
        
        // These flags are static and outlive any one fragment, so each new instance clears them,
        // including the one on CycleSelectionEditFavoriteComboFragment, before deciding edit mode
        // below.
        DryOnlyChecked=false;
        isEditFavourite = false;
        CycleSelectionEditFavoriteComboFragment.isEditFavourite = false;
 
        
 	       if (mCycleSave != null) {
	            isEditFavourite = true;
	            Cycle cycle = mCycleSave.getCycle();
	            // Loads the saved cycle into the selector so the rows built later show its values.
	            mCycleSelector.loadComboCycle(getAppliance(), cycle);
	            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
	            mSavedNameSetting.setOptionsType(3);
	            mSavedNameSetting.setName(getResources().getString(R.string.cycle_favorite_name));
	        }        
        
        
        
        // Must run before onCreateView, whose createSettingsList fills these objects' allowed
        // values and selections.
        initializeFilterSettings();
        if (fromSetDry!=null &&  !TextUtils.isEmpty(fromSetDry)) {
        	// Starts the chain that ends in smart tips: notifications go to the store, then
        	// getOptedNotifications, whose success or failure handler calls getHistoryCycles.
        	loadNotificationsFromDDM();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
    	
    	View rootView = inflater.inflate(R.layout.fragment_cycle_selection_janus_dryer, container, false);        
    	// ButterKnife binds the @InjectView fields here; every use of those fields must come after
    	// this call.
    	ButterKnife.inject(this, rootView);
    	
    	AnalyticsHelper.logEvent("ApplianceDetailScreen", "ApplianceDetail__SetDryer", "SetDryer", "SetDryer");
    	
    	digitalAssistanceBanner = (RelativeLayout) rootView.findViewById(R.id.radiant_banner_view2);
    	smartTipTitle=(TextView) rootView.findViewById(R.id.digital_assistance_alertTitle);
        smartTipContent=(TextView) rootView.findViewById(R.id.digital_assistance_alertDescription);
        ImageView crossImage = (ImageView)rootView.findViewById(R.id.digital_assistance_alertImg);
        
    	
    	// In ComboCycleSelectionActivity the screen sends and saves; elsewhere it edits, so only
    	// delete shows. The isCreate and isEditFavourite checks below then override some of these.
    	if (getActivity() instanceof ComboCycleSelectionActivity) {
    		mButtonSendCycle.setVisibility(View.VISIBLE);
    		mButtonSaveAsFavorite.setVisibility(View.VISIBLE); 
    		mDeleteCycle.setVisibility(View.GONE); 
    		
		}else{
			mButtonSaveAsFavorite.setVisibility(View.GONE); 
    		mButtonSendCycle.setVisibility(View.GONE);
			mDeleteCycle.setVisibility(View.VISIBLE); 
			
		}
       
        
		// Builds the rows' data only; the rows themselves are added by updateViews from onResume.
		createSettingsList();
        displaySendButton();
        enableSaveAsFavoriteButton();
        // The history row shows only for these two data model keys, matched by substring.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
			mHistoryLayout.setVisibility(View.VISIBLE);
		}

		// Create mode hides history and delete even on the models above; edit mode also hides
		// history but shows delete.
		if(isCreate){
			createFavoriteLayout.setVisibility(View.VISIBLE); 
			mHistoryLayout.setVisibility(View.GONE); 
			mDeleteCycle.setVisibility(View.GONE);
		}else if (isEditFavourite) {
			mHistoryLayout.setVisibility(View.GONE); 
			mDeleteCycle.setVisibility(View.VISIBLE);
		}

        crossImage.setOnClickListener(new View.OnClickListener() {
    	    @Override
    	       public void onClick(View crossBtn) {

    	    	onClickOfCrossTip();
    	    }
    	});
        
		// Smart tips need the user's opt-in for this appliance and are not shown while creating.
		if (isSmartTipOptedByUser() && !isCreate) {
			smartTipDefaultSetting();
		}
        
        return rootView;
    }

        

    @Override
    public void onResume() {
        // Rows are rebuilt from mSettingsList on each resume.
        super.onResume();
        updateViews();
    }
    
    /**
     * Gets appliance.
     *
     * @return the appliance
     */
    private Appliance getAppliance()
    {
        // Reads from mMercuryStore on every call, so callers get the store's current object for
        // mApplianceId.
        return mMercuryStore.getApplianceById(mApplianceId);        
    }
    
    

	
	private CycleSelectAppliance getCycleSelectAppliance()
    {
        return (CycleSelectAppliance)getAppliance();
    }
	
    private void updateViews() {    
        // Clears the container so rows are not duplicated, then for each setting picks a label and
        // a translated value from CMS keys built from the setting name and its selected value, and
        // adds its row. Names match case-insensitively, and a setting with no match or a null
        // selection is added unchanged.
        mListContainer.removeAllViews();

        for (CycleSetting setting : mSettingsList) {
        	     	
        	// CMS keys follow prefix.EnumValues.<selected>.Label with the raw selection as the
        	// last argument; a How To of X looks up
        	// DryCavity_CycleSetCycleSelect.HowTo.EnumValues.X.Label.
        	if (setting.getName().equalsIgnoreCase("How To Dry"))
            {
            	   if(setting.getSelected()!=null){
            		  setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo")); 
            		  setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetCycleSelect.HowTo.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));     
                       
            	   }
            }else  if (setting.getName().equalsIgnoreCase("What To Dry"))
            {              
            	if(setting.getSelected()!=null){
            	   setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.WhatTo"));                
            	   setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetCycleSelect.WhatTo.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
        	     } 
            }else if (setting.getName().equalsIgnoreCase("What To Wash"))
            {              if(setting.getSelected()!=null){
               // What To Wash reuses the dryer What To key and sets only the translated value, not
               // the label.
               setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetCycleSelect.WhatTo.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
            }
        }else if (setting.getName().equalsIgnoreCase("Temperature"))
            {           
            	if(setting.getSelected()!=null){
            	setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetTemperature"));
            	// The DDM enum value for the selection, when found, replaces the raw selection in
            	// the key; otherwise the raw value is used.
            	String flag=getAppliance().getEnumValueFromDDM("DryCavity_CycleSetTemperature",(String)setting.getSelected());
                if(flag!=null){
                	setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetTemperature.EnumValues."+flag+".Label",setting.getSelected().toString()));
        		}else{
        			setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetTemperature.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));
            	}
            	}
        	}else if (setting.getName().equalsIgnoreCase("Static Guard"))
            {           
        		setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetStaticGuardEnable"));
        	}else if (setting.getName().equalsIgnoreCase("Soil Level"))
            {           
        		if(setting.getSelected()!=null){
               setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"WashCavity_CycleSetSoilLevel.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));           
        	      }
        	}else if (setting.getName().equalsIgnoreCase("Spin Speed"))
            {           
        		if(setting.getSelected()!=null){
            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"WashCavity_CycleSetSpinSpeed.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
        	}}else if (setting.getName().equalsIgnoreCase("Delay Start"))
            {           
            	if(setting.getSelected()!=null){
            		// A selection of "0" shows as 00:00; any other value is shown as stored.
            		if (setting.getSelected().equals("0")) {
            		setting.setmTranslatedName("00:00");
            		}else{
            		setting.setmTranslatedName((String) setting.getSelected());
            		}
            }
        }else if (setting.getName().equalsIgnoreCase("Drying Time"))
            {           
        		if(setting.getSelected()!=null){
        			setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
        			  // The value is seconds: 5400 gives 1 hour and 30 minutes, shown as 01:30.
        			  // Only the hour and minute of the current date are set, so 24 hours or more
        			  // roll over, 90000 showing as 01:00, and a non-numeric value throws
        			  // NumberFormatException.
        			  int time= Integer.parseInt((String) setting.getSelected());        				 
        				 int hours = time / 3600;
        				 int mins = (time - hours * 3600)/60; 
        				 Calendar cal = Calendar.getInstance();
        				 cal.set(Calendar.HOUR_OF_DAY, hours);
        				 cal.set(Calendar.MINUTE, mins);
        				 SimpleDateFormat format = new SimpleDateFormat(HH_MM);
        				 setting.setmTranslatedName(format.format(cal.getTime()));
        	     }
       }else if (setting.getName().equalsIgnoreCase("Drying Level"))
            {           
            	if(setting.getSelected()!=null){
            		setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
            		setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetDryness.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
           	}}else if (setting.getName().equalsIgnoreCase("Wrinkle Shield"))
            {           
            	if(setting.getSelected()!=null){
            		setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            		setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DryCavity_CycleSetWrinkleShield.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
           	}}else if (setting.getName().equalsIgnoreCase("Steam Clean"))
            {           
            	if(setting.getSelected()!=null){
            		setting.setSetmLabelName(getCMSLabel("Cavity_CycleSetSteamEnable"));
            		setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"Cavity_CycleSetSteamEnable.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
           	}}else if (setting.getName().equalsIgnoreCase("Damp Dry Signal"))
            {           
            	if(setting.getSelected()!=null){
            		setting.setSetmLabelName(getCMSLabel("DrySys_OpSetDampNotificationToneVolume")); 
            		setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),"DrySys_OpSetDampNotificationToneVolume.EnumValues."+setting.getSelected()+".Label",setting.getSelected().toString()));            
           	}}else if(setting.getName().contains("Eco Boost")) {
				if (setting.getSelected()!=null) {
					setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetEcoBoostEnable"));
				}
			}
           
            // getView picks the row class, wires clicks and the translator, and dims settings with
            // a single allowed value.
            mListContainer.addView(getView(setting));
        }
    }
    
    /**
     * Creates the five setting objects once; later calls update these same instances, and
     * translateEnum and onDialogListChoice recognise them by equals. Options type 1 gives the
     * categorical row and list dialog, and 12 is one of the Dry Only mappings in
     * getSettingViewType.
     */
    private void initializeFilterSettings()
    {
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
    	
    	mDryOnlySetting = new BooleanSetting();
    	mDryOnlySetting.setName("Dry Only");
    	mDryOnlySetting.setOptionsType(12);
    }
    
    
    private StringSetting currentWhatToSetting()
    {
        // Refreshes the shared What To object from the selector each time the list is built, so a
        // What To choice shows its new allowed values.
        final List<String> allowedValues = mCycleSelector.getComboWhatToOptions();   	
        

    	mWhatToSetting.setAllowedValues(allowedValues);
    	mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());

        return mWhatToSetting;
    }
    private StringSetting currentHowToSetting()
    {
    	

    	mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
    
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        

        return mHowToSetting;
    }
    /**
     * Dry Only row data: both boolean values are allowed, so getView does not dim it, and the
     * default is false.
     */
    private BooleanSetting currentDryerSafetySetting(boolean selected)
    {
    	final List<Boolean> allowedValues = new ArrayList<Boolean>();
    	allowedValues.add(true);
    	allowedValues.add(false);
    	
    	mDryOnlySetting.setAllowedValues(allowedValues);
    	mDryOnlySetting.setSelected(selected);
    	mDryOnlySetting.setDefault(false);        

        return mDryOnlySetting;
    }
    
    private StringSetting currentNameSetting()
    {

        // Returns the object built in onCreate, which is null outside edit mode;
        // createSettingsList calls this only when mCycleSave is non-null.
        return mSavedNameSetting;
    }
    
    /**
     * After a What To change: with the limited-cycle flag at "1" and at least one option, the
     * first How To option is chosen, else the selector's default. With flag "1" and options [A, B]
     * the choice is A. The pick is then pushed into the selector both as the How To and as the
     * what-to-drying value.
     */
    private void reloadHowToSetting()
    {
    	List<String> allowedValues= mCycleSelector.getComboHowToOptions();
    	mHowToSetting.setAllowedValues(allowedValues);
    	

    	final String limitedCycleString = getAppliance().
    			getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle");
    	
    	if(TextUtils.equals(limitedCycleString, ONE) && !mCycleSelector.getComboHowToOptions().isEmpty()){
    		mHowToSetting.setSelected(mCycleSelector.getComboHowToOptions().get(0));
    	}else{
    
    		mHowToSetting.setSelected(mCycleSelector.getDefaultHowTo());
    	}
    	mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
    	mCycleSelector.setSelectedWhatToDrying(mHowToSetting.getSelected());
    	
    }
    
    private void reloadWhatToDryingSetting()
    {
    	
    	// Takes index 0, so the allowed list must hold at least one value or this throws
    	// IndexOutOfBoundsException.
    	mWhatToDryingSetting.setSelected(mWhatToDryingSetting.getAllowedValues().get(0));
    	mCycleSelector.setSelectedWhatToDrying(mWhatToDryingSetting.getSelected());   	
    }
    
    private void createSettingsList()
    {

    	  // A null combined cycle gives an empty start, so the list holds only the filter rows.
    	  // Example without a saved cycle, not creating, flag "1", cycle settings [T, D]: the list
    	  // becomes [What To, How To, T, Dry Only, D].
    	  if(mCycleSelector.CombineBothCycle()!=null) {
          	mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getJanusDryerSettings(getActivity(), getAppliance()));
          }else {
          	mSettingsList = Lists.newArrayList();
          }   
    	  mSettingsList.add(0,currentWhatToSetting());
    	  mSettingsList.add(1,currentHowToSetting());
    	  // Dry Only is left out while creating a favorite.
    	  if (!isCreate) {
    		  final String limitedCycleString = getAppliance().
      				getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle");
        	  if(limitedCycleString != null && limitedCycleString.equals(ONE)) {
        		  // Dry Only is inserted at index 3 only when not creating and the limited-cycle
        		  // flag is "1". With no cycle settings in the list it goes at the end instead.
        		  mSettingsList.add(Math.min(3, mSettingsList.size()),currentDryerSafetySetting(DryOnlyChecked));        		 
        		  

	            }
    	  }
    	 

    	  if(mCycleSave != null){
    		  // Added last at index 0, so every other row moves down one; in the example above Dry
    		  // Only ends at index 4.
    		  mSettingsList.add(0,currentNameSetting());
    	  } 
    }
    
    private void reloadSelectedCycle()
    {
    	// Every choice funnels here: a fresh list is built from the selector, then all rows are
    	// redrawn and the earlier row views are discarded.
    	createSettingsList();
    	updateViews();
    }
    
    
    /**
     * Cycle setting clicked.
     *
     * @param setting the setting
     * @param view    the view
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView view)
    {
        // Dispatches on the setting's type name: numeric settings open the minute picker, string
        // settings with options type 2 step to the next value, type 8 opens the delay start
        // picker, and other string types open a list dialog. Boolean settings do nothing on tap.
        if (setting.getType().equals(NumericSetting.class.getSimpleName()))
        {
            NumericSetting timeSetting = (NumericSetting) setting;
            displayDialogNumberPicker(timeSetting, view);
        }
        else if (setting.getType().equals(StringSetting.class.getSimpleName()))
        {
            StringSetting stringSetting = (StringSetting) setting;
            switch (stringSetting.getOptionsType()) {
                case 2:
                chooseNextValue(stringSetting, view);
                break;
                case 8:
                	showDelayStartTimePicker();
                    break;
                default:
                    displayDialogList(stringSetting, view);
                }
        }
    }
    /**
     * Builds a picker whose window starts at the top of the current hour and spans 480 minutes in
     * 15-minute steps; Done stores the minutes in the selector and rebuilds the list, Reset clears
     * the picker.
     */
    private void showDelayStartTimePicker() {
		final TimePeriodPickerCombo timeSelect = new TimePeriodPickerCombo(getActivity());

		if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
			getAppliance().getOvenTimerData();

		}


		Calendar c = Calendar.getInstance();
		System.out.println("Current time => "+c.getTime());

		SimpleDateFormat df = new SimpleDateFormat(HH_MM);
		Date date = c.getTime();
		String dateFormatted = df.format(date);
		// "HH:mm" is the 24-hour pattern, so the hour read here runs 0 to 23. At 14:30 it reads
		// 14, giving a window of 840 to 1320 minutes. At 00:30 it reads 0, giving 0 to 480.
		int hour = Integer.parseInt(dateFormatted.substring(0,dateFormatted.indexOf(':')));
		int maxValue = (hour * 60);
		timeSelect.setMaxMinutes(maxValue+480);
		timeSelect.setMinMinutes(maxValue);
		timeSelect.setMinutesInterval(15);


		if (getActivity() != null) {
			new WHPMaterialDialogBuilder(getActivity())
					.title(R.string.set_delay_start_title_new)
					.customView(timeSelect, false)
					.cancelable(true)
					.autoDismiss(false)
					.positiveText(R.string.done)
					.neutralText(R.string.reset)
					.callback(new MaterialDialog.ButtonCallback() {
						@Override
						public void onPositive(MaterialDialog dialog) {
							super.onPositive(dialog);
							// Minutes from the picker go to the selector, and the rebuilt list
							// shows the new delay.
							mCycleSelector.setDelayPicker(timeSelect.getSelectedMinutes());
							reloadSelectedCycle();
							dialog.dismiss();
						}

						@Override
						public void onNeutral(MaterialDialog dialog) {
							super.onNeutral(dialog);
							// autoDismiss(false) keeps the dialog open after Reset so a new value
							// can be picked; only Done dismisses it.
							timeSelect.clear();
						}
					})
					.show();
		}



	}
    
    /**
     * Cycles through the allowed values with wrap-around: with three values and index 2 selected,
     * (2+1) % 3 picks index 0. Only the setting and its row change; the selector is not told and
     * the list is not rebuilt. An empty list returns at once, which also avoids a modulo by zero.
     */
    private void chooseNextValue(StringSetting stringSetting, CycleSettingListItemView view) {
    	
    	if (stringSetting.getAllowedValues().isEmpty()) return; 
    	
        
            int currentIndex = stringSetting.getSelectedIndex();
            int nextIndex = (currentIndex+1) % stringSetting.getAllowedValues().size();
            stringSetting.setSelected(stringSetting.getAllowedValues().get(nextIndex));
            view.setSetting(stringSetting);
            
    	}
    /**
     * Display dialog number picker.
     *
     * @param numericSetting the numericsetting
     * @param view           the view
     */
    private void displayDialogNumberPicker(final NumericSetting numericSetting, final CycleSettingListItemView view)
    {
        // Picker bounds come from the setting's min and max, in steps of 1, starting at the
        // current value.
        final TimePeriodPickerCombo timeSelect = new TimePeriodPickerCombo(getActivity());

        timeSelect.setMaxMinutes(numericSetting.getMaxValue());
        timeSelect.setMinMinutes(numericSetting.getMinValue());
        timeSelect.setCurrentMinutes(numericSetting.getSelected());
        timeSelect.setMinutesInterval(1);       
        

        // Show the display dialog
        if (getActivity() != null) {
            new WHPMaterialDialogBuilder(getActivity())
                    .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", numericSetting.getName()))
                    .customView(timeSelect, false)
                    .cancelable(true)
                    .autoDismiss(false)
                    .positiveText(R.string.done)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Done clamps to the setting's minimum: min 10 with a picked 5 stores
                            // 10. Only the setting and its row change here.
                            int val = Math.max(timeSelect.getSelectedMinutes(), numericSetting.getMinValue());
                            numericSetting.setSelected(val);
                            view.setSetting(numericSetting);
                            

                            dialog.dismiss();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            // Reset moves the picker back to the setting's default and leaves the
                            // dialog open, since autoDismiss is off.
                            timeSelect.setCurrentMinutes(numericSetting.getDefault());
                        }
                    })
                    .neutralText(R.string.reset)
                    .show();
        }
    }
    
    
    /**
     * Chooses the CMS key prefix by which filter object the setting is, testing mWhatToSetting
     * first; any other setting gets its raw value back. displayDialogList uses it to build the
     * option labels.
     */
    private String translateEnum(StringSetting setting, String rawEnum)
    {
    	String key = null;
    	if (setting.equals(mWhatToSetting)) {
    		key = "DryCavity_CycleSetCycleSelect.WhatTo.EnumValues."+rawEnum+".Label";    		
    	} else if (setting.equals(mHowToSetting)) {
    		key = "DryCavity_CycleSetCycleSelect.HowTo.EnumValues."+rawEnum+".Label";  
    	}else if (setting.equals(mWhatToDryingSetting)) {
    		key = "DryCavity_CycleSetCycleSelect.EnumValues."+rawEnum+".Label";    		
    	}

    	
    	if (key != null) {
    		return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, rawEnum);
    	}
    	
    	return rawEnum;
    }
    
    /**
     * Builds the option texts in the order of the allowed values: translateEnum first, then a
     * second CMS lookup of each translated text under a prefix picked by setting name, then the
     * charset round trip. Drying Time and Extra Rinse get further formatting. The chosen index
     * goes to onDialogListChoice, which reads the same position of the allowed values, so both
     * lists must keep the same order and length.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view)
    {
    	String selectedTranslatedAttribute="";
    	
        final List<String> options = FluentIterable.from(setting.getAllowedValues()).transform(new Function<String, String>() {
            @Override
            public String apply(String input) {
                return translateEnum(setting, input);
            }
        }).toList();

     
    	// Default prefix; the names matched below override it, and for What To Dry and How To Dry
    	// the prefix is the CMS label text itself rather than the key.
    	String options_temp="DryCavity_CycleSetCycleSelect";
    	 List<String> aList = new ArrayList<String>(); 
    	 String options_absolute_widgetId="";
	        // selectedTranslatedAttribute becomes the dialog title source; for names not matched
	        // here it stays empty.
	        if(setting.getName().equalsIgnoreCase("How To Wash")) {     
	        	options_temp="DryCavity_CycleSetCycleSelect";  
	        }else if(setting.getName().equalsIgnoreCase("What To Dry")) {
	        	selectedTranslatedAttribute= getCMSLabel(("DryCavity_CycleSetCycleSelect.WhatTo"));
	        	options_temp=getCMSLabel("DryCavity_CycleSetCycleSelect");
	        }else if(setting.getName().equalsIgnoreCase("How To Dry")) {
	        	selectedTranslatedAttribute= getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo");
	        	options_temp=getCMSLabel("DryCavity_CycleSetCycleSelect");
	        }else if(setting.getName().equalsIgnoreCase("Temperature")) {
	        	selectedTranslatedAttribute= getCMSLabel("DryCavity_CycleSetTemperature");
        		options_temp="DryCavity_CycleSetTemperature";
        	}else if(setting.getName().equalsIgnoreCase("Drying Level")) {
        		 selectedTranslatedAttribute= getCMSLabel("DryCavity_CycleSetDryness");
             	 options_temp="DryCavity_CycleSetDryness";
        	}else if(setting.getName().equalsIgnoreCase("Drying Time")) {
        		 selectedTranslatedAttribute= getCMSLabel("DryCavity_CycleSetManualDryTime");
             	 options_temp="DryCavity_CycleSetManualDryTime";
        	}else if(setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
        		 selectedTranslatedAttribute= getCMSLabel("DryCavity_CycleSetWrinkleShield");
             	 options_temp="DryCavity_CycleSetWrinkleShield";
        	}else if(setting.getName().equalsIgnoreCase("Damp Dry Signal")) {
        		 selectedTranslatedAttribute= getCMSLabel("DrySys_OpSetDampNotificationToneVolume");
             	 options_temp="DrySys_OpSetDampNotificationToneVolume";
        	}
	    for(int i=0;i<options.size();i++){
	    	// Key example: prefix DryCavity_CycleSetDryness and option X give
	    	// DryCavity_CycleSetDryness.EnumValues.X.Label, with X passed as the last argument.
	    	options_absolute_widgetId=options_temp+".EnumValues."+options.get(i)+".Label";
	    	
	    	String strValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), options_absolute_widgetId, options.get(i));
	    	try {
				// Re-reads the text's ISO-8859-1 bytes as UTF-8; on UnsupportedEncodingException
				// the text is kept as it was.
				strValue = new String(strValue.getBytes(ISO_8859_1), UTF_8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	    	aList.add(strValue);
	    		
	    	}

	    String[] cycleValues;
	    if (setting.getName().equalsIgnoreCase("Drying Time")) {
	    	// Values are durations in seconds, shown as HH:mm
	    	List<String> durationString = new ArrayList<String>();
	    	for (int i = 0; i < aList.size(); i++) {
	    		// Each option must parse as an integer number of seconds: 3600 shows as 01:00 and
	    		// 2700 as 00:45; anything else throws NumberFormatException.
	    		int time= Integer.parseInt(aList.get(i));
				 int hours = time / 3600;
				 int mins = (time - hours * 3600)/60; 
				 Calendar cal = Calendar.getInstance();
				 cal.set(Calendar.HOUR_OF_DAY, hours);
				 cal.set(Calendar.MINUTE, mins);
				 SimpleDateFormat format = new SimpleDateFormat(HH_MM);
				 durationString.add(format.format(cal.getTime()));
	    	}
	    	cycleValues = durationString.toArray(new String[durationString.size()]);
	    } else {
	    	cycleValues = aList.toArray(new String[aList.size()]);
	    }

	    // Extra Rinse is rebuilt from aList, prefixing every value but "0" with a plus: [0, 1, 2]
	    // becomes [0, +1, +2].
	    if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
			String[] tempcycleValues = aList.toArray(new String[aList.size()]);
			final List<String> finalTempValues = new ArrayList<String>();
			for (int i = 0; i < tempcycleValues.length; i++) {
				if (!tempcycleValues[i].equalsIgnoreCase("0")) {

					finalTempValues.add("+".concat(String.valueOf(tempcycleValues[i])));
				} else {
					finalTempValues.add(tempcycleValues[i]);
				}
			}
			cycleValues = finalTempValues.toArray(new String[finalTempValues.size()]);
		}


        if (getActivity() != null) {
        	new WHPMaterialDialogBuilder(getActivity())
            .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", selectedTranslatedAttribute))
            .items(cycleValues)
			.itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
					return onDialogListChoice(setting, view, dialog, which);
				}
			})
                  .show();
            }
       
        
    }	

    /**
     * Stores the picked allowed value, then pushes it into the selector through the branch for
     * that setting, identified first by object and then by name. Most branches end in
     * reloadSelectedCycle so dependent rows are rebuilt. Returning true tells the dialog the
     * choice was handled.
     */
    private boolean onDialogListChoice(final StringSetting setting, final CycleSettingListItemView view, MaterialDialog dialog, int which) {
					setting.setSelected(setting.getAllowedValues().get(which));



					if(setting.equals(mWhatToSetting)){
						   mCycleSelector.setSelectedWhatTo(setting.getSelected());						   
						   // Order matters: How To is reset for the new What To before the list is
						   // rebuilt, so the rebuilt How To row and the tip lookup both use the
						   // new pair.
						   reloadHowToSetting();
						   reloadSelectedCycle();
						   reloadTipData();
					   }else if(setting.equals(mHowToSetting)){	  
							   mCycleSelector.setSelectedComboHowTo(setting.getSelected());							  
							   reloadSelectedCycle();
							   reloadTipData();
							
					   }else if(setting.equals(mDryingSetting)){				
							   mCycleSelector.setSelectedDrying(setting.getSelected());						   
							   // Off clears Dry Only; any other Drying value first resets
							   // what-to-drying to its first allowed value.
							   if(setting.getSelected().equals("Off") ){
								   DryOnlyChecked=false;
								   reloadSelectedCycle();
							   }else{		
								   reloadWhatToDryingSetting();
								   reloadSelectedCycle();}
					   }else if(setting.equals(mWhatToDryingSetting)){
						   
						   mCycleSelector.setSelectedWhatToDrying(setting.getSelected());						
						   reloadSelectedCycle();
					   }else if(setting.getName().equalsIgnoreCase("Temperature") || setting.getName().equalsIgnoreCase("Soil Level") || setting.getName().equalsIgnoreCase("Spin Speed")){
						   // These three names only rebuild; the selector is not given the value.
						   reloadSelectedCycle();
					   }else if(setting.getName().equalsIgnoreCase("Wrinkle Shield")){
						   mCycleSelector.setSelectedWrinkle(setting.getSelected());
						   reloadSelectedCycle();
					   }else if(setting.getName().equalsIgnoreCase("Drying Level")){
						   mCycleSelector.setSelectedDryness(setting.getSelected());
						   reloadSelectedCycle();
					   }else if(setting.getName().equalsIgnoreCase("Damp Dry Signal")){
						   mCycleSelector.setSelectedDampDrySignal(setting.getSelected());
						   reloadSelectedCycle();
					   }else if(setting.getName().equalsIgnoreCase("Drying Time")){
						   mCycleSelector.setSelectedDryingTime(setting.getSelected());
						   reloadSelectedCycle();
					   } else if (setting.getName().equalsIgnoreCase("Delay Start")) {

						   String delayStartValue = setting.getSelected();
						   mCycleSelector.setDelayPicker(delayStartValue);
						   reloadSelectedCycle();
					   } else if(mUtilityCycleSetting != null && setting.equals(mUtilityCycleSetting)){
						   mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
						   // A utility cycle choice is also logged to analytics under its selected
						   // value.
						   AnalyticsHelper.logEvent("MachineCycle",
								   setting.getSelected(),
								   "UtilityCycles",
								   "UtilityCycle");
						   reloadSelectedCycle();
					   }
					   // Updates the tapped row with the new value, then closes the dialog.
					   view.setSetting(setting);
					   dialog.dismiss();
					return true;
    }


    /**
     * Smart tips reload first; when a What To came in through FROM_SET_DRY, worry-free tips are
     * matched against it, and the smart tip is loaded again only if no worry-free tip took the
     * banner. Both need the opt-in and no create mode.
     */
    private void reloadTipData() {
    
			if (isSmartTipOptedByUser() && !isCreate) {
				reloadSmartTipSetting();
			}
			if (fromSetDry!=null &&  !TextUtils.isEmpty(fromSetDry)) {
				if (isSmartTipOptedByUser() && !isCreate) {
					 reloadWorryFreeTips(fromSetDry);
						if (!isWorryFreeTipSet) {
							reloadSmartTipSetting();
						}
				}	
			}
		
	}
	/*** Menu ****/

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The edit menu appears only outside ComboCycleSelectionActivity and only when editing or
        // creating. mSaveMenuItem is kept so the name row's TextWatcher can enable it, and the
        // delete item is hidden because deletion goes through the delete button.
        if (!(getActivity() instanceof ComboCycleSelectionActivity)) {
			 if (mCycleSave != null || isCreate) {
				inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
				mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
				MenuItem item = menu.findItem(R.id.fragment_cycle_selection_delete);
				item.setVisible(false);
			 	}
			}

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // The save item takes the same path as the save button, handleCycleSave.
        if (id == R.id.fragment_cycle_selection_save) {
        	handleCycleSave();
            return true; } 
          return super.onOptionsItemSelected(item);
    }
    
    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {
        // Deletion asks first; deleteCycle runs only from the dialog's positive button.
        showConfirmDeleteDialog();
    }

    /**
     * Disable send button.
     */
    private void disableSendButton(){
        	
    	// Disabled and half transparent while the appliance is offline or busy; displaySendButton
    	// makes the choice.
    	mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(.5f);
        

    }
    /**
     * Enable send button.
     */
    private void enableSendButton(){
        	
    	mButtonSendCycle.setEnabled(true);
        mButtonSendCycle.setAlpha(1.0f);
        

    }

    /**
     * This method is responsible to display send button functionality in
     * appliance detail screen functionality based on current status of the
     * appliance.
     */
    private void displaySendButton() {

        // Send is enabled only for an online appliance whose machine state is null or none of the
        // six busy states listed: online with MachineStatePause disables it, online with any other
        // state enables it.
        if (null != getAppliance() && getAppliance().isOnline()) {

            if (getAppliance().getMachineState()!=null && (getAppliance().getMachineState().equals(
                    "MachineStateRunningMainCycle")
                    || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")  
                    || getAppliance().getMachineState().equals("MachineStateSmartGridPause")
                    || getAppliance().getMachineState().equals("MachineStateSmartDelay")
                    || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")
                    || getAppliance().getMachineState().equals("MachineStatePause"))
                    ) {
                disableSendButton();
            } else {
                enableSendButton();
               
            }
        } else {
            disableSendButton();
       
        }
    }
    
    /**
     * Handle cycle save.
     */

    private void handleCycleSave() {
        // Three paths: a saved cycle is updated in place, create mode saves the name typed in the
        // screen's field, and otherwise a dialog asks for a name.
        if (mCycleSave != null) {
            updateMyCycle();
        } else if (isCreate) {
			reloadRulesetsThenSave(mFavoriteNameEditText.getText().toString().trim());
		} else {
            // This cycle has no name yet, ask for the name of the new one
           showSaveAsMyCycleDialog();

        }
    }

    protected void showMyCycleDialog() {
        // Two-button dialog; choosing save dismisses it and opens the name dialog.
        if (getActivity() != null) {
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.dialog_select_save_my_cycle, true)
                    .show();

            dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.save_as_cycle_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showSaveAsMyCycleDialog();

                }
            });
          

        }
    }
    
    /**
     * Update my cycle.
     */

    private void updateMyCycle() {
    	
    	
    			// Bumping skips the cycle's own id so keeping its current name does not count as a
    			// clash; the cycle keeps its favorite id and type, and nothing is posted when the
    			// selector has no combined cycle.
    			String name = bumpCycleNameIfNecessary(mSavedNameSetting.getSelected(), mCycleSave.getId());
    			  if(mCycleSelector.CombineBothCycle()!=null){
	              	Cycle cycle= mCycleSelector.CombineBothCycle();
	              	cycle.setFavCycleId(mCycleSave.getFavCycleId());
	              	
	                EventBusHelper.postMessage(new UpdateMyCycleMessage(cycle, name, 0, mCycleSave.getSelectedCycleType()));
	                
	              }
        
    }
    
    /**
     * Bump cycle name if necessary.
     *
     * @param name        the name
     * @param cycleSaveId the cycle save id
     * @return bumbed cycle save name
     */
    private String bumpCycleNameIfNecessary(String name, final long cycleSaveId) {
        // Collects translated specialty cycle names and raw names of the other my cycles; on a
        // clash, appends the smallest number n from 1 with name+n not among my cycle names. With
        // my cycles Towels and Towels1 present, a new Towels becomes Towels2. Any exception leaves
        // the name as given.
        try {
            // Get names of all special cycles
            final Set<String> specialCycleNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(new Function<CycleSave, String>() {
                        @Override
                        public String apply(CycleSave input) {
                            // Use the translated cycle name, not the raw input
                            return getTranslator().getTranslatedCycleName(input.getKey());
                        }
                    })
                    .toSet();

            // Get names of all my cycles other than the current cycle
            final Set<String> myCycleNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles())
                    .filter(new Predicate<CycleSave>() {
                        @Override
                        public boolean apply(CycleSave input) {
                            return input.getId() != cycleSaveId;
                        }
                    })
                    .transform(new Function<CycleSave, String>() {
                        @Override
                        public String apply(CycleSave input) {
                            // Use the raw saved cycle name
                            return input.getKey();
                        }
                    })
                    .toSet();

            // If the cycle name already exists on another special or my cycle, then bump it
            if (myCycleNames.contains(name) || specialCycleNames.contains(name)) {
                int cycleUniqueId = 1;
                // Only my cycle names are checked when choosing the number.
                while (myCycleNames.contains(name + cycleUniqueId)) {
                    cycleUniqueId++;
                }
                name = name + cycleUniqueId;
            }
        } catch (Exception e) {
            // Noop, just use old name
            e.printStackTrace();
        }

        // Return new name
        return name;
    }
    private void showConfirmDeleteDialog() {
		if (getActivity() != null) {
			new WHPMaterialDialogBuilder(getActivity()).title(R.string.cycle_confirm_delete)
					.content(R.string.cycle_confirm_delete_message).negativeText(R.string.cancel)
					.negativeColor(getResources().getColor(R.color.dialog_btn_blue)).positiveText(R.string.delete_cycle)
					.positiveColorRes(R.color.dialog_btn_red)
					.callback(new MaterialDialog.ButtonCallback() {
						@Override
						public void onPositive(MaterialDialog dialog) {
							super.onPositive(dialog);
							// Only the confirm button deletes; cancel just closes the dialog.
							deleteCycle();
						}
					}).show();
		}
	}
    private void deleteCycle() {
		// Needs mCycleSave and mSavedNameSetting, both set in onCreate only when a saved cycle was
		// passed.
		EventBusHelper.postMessage(
				new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));
	}
    private void showConfirmSendToApplianceDialog() {

		
    	// The dialog opens only when the appliance is online, not running its main cycle, and the
    	// fragment is attached; otherwise the tap does nothing.
    	if (getAppliance().isOnline()&&!getAppliance().getMachineState().equals("MachineStateRunningMainCycle") && getActivity() != null) {
    		
    		final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())    		
                    .customView(R.layout.dialog_cycle_send_appliance, true)
                    .show();
    		
    		TextView txtStartRemoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);
    		
    		
    		
    		dialog.findViewById(R.id.cancel_btn).
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
    		
    		// Send only loads the cycle, with startCycleNow false. Start remote, wired below only
    		// when remote control is enabled, sets it true before the same send.
    		dialog.findViewById(R.id.send_btn).
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();     
                    ComboCycleSelectionActivity.startCycleNow = false; 
                    sendCycleSelectionToAppliance();
                    
                }
                });
    		TextView startCycleMessage = (TextView) dialog.findViewById(R.id.start_cycle_message);
    		
    		// start_cycle_message is hidden and then shown again through the same id; the
    		// remote-control branch below sets its final state.
    		startCycleMessage.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
             dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
    		// With remote control on, the start button sends and starts; with it off, that button
    		// hides and a message explains why.
    		if (getAppliance().isRemoteControlEnabled()) {
    			startCycleMessage.setVisibility(View.GONE);
    			txtStartRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
    			dialog.findViewById(R.id.start_remote_cycle).
	            setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    dialog.dismiss();    
	                    ComboCycleSelectionActivity.startCycleNow = true;
	                   	sendCycleSelectionToAppliance();
	                }
	                });
			}else{
				dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
				startCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_dryer));
				startCycleMessage.setVisibility(View.VISIBLE);
			}
    		// The save button in this layout is not offered from the send dialog.
    		dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
    	
		}
    }
    
    /**
     * Show save my cycle dialog.
     */
    private void showSaveAsMyCycleDialog() {
        // The name limit depends on whether the appliance is a Janus VMAX dryer; the typed name is
        // trimmed and passed to reloadRulesetsThenSave.
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        final MaterialEditText text = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        
        if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
			text.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit_vmax));
		} else {
			text.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
		}

        final TextView saveText = (TextView) dialog.findViewById(R.id.save_dialog_button);
    	saveText.setText(getString(R.string.save_laundry));
    	
    	
        dialog.findViewById(R.id.cancel_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        dialog.findViewById(R.id.save_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dialog.dismiss();
                reloadRulesetsThenSave(text.getText().toString().trim());
            }
        });
    }
    
    protected Translator getTranslator() {
        // Built once, for the appliance found at first use, and reused for all later name
        // translations.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }
    
    /**
     * Saves at once, so no name is left pending for the ruleset result handlers.
     */
    private void reloadRulesetsThenSave(String cycleSaveName) {
    	
    	// Clearing the pending name first means a ruleset result arriving later neither saves
    	// again nor shows a save error.
    	mPendingCycleSaveName = null;
    	
    	saveAsMyCycle(cycleSaveName);
 
	}
    
    /**
     * Builds a favorite create request holding one custom favorite: the cycle is turned into its
     * command body, wrapped with the SetOnDisplay action, and tied to the appliance's getSaid
     * value and the account's id and location. A null cycle gives null, which saveFav skips.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle selectedCycle, String favoriteName) {

		FavCreateRequest favCreateRequest = null;

		if (selectedCycle != null) {

			List<FavoritesList> favoritesList = new ArrayList<FavoritesList>();
			List<FavoriteCycles> cycles = new ArrayList<FavoriteCycles>();
			ArrayList<LinkedHashMap<String, Object>> cyclesData = new ArrayList<LinkedHashMap<String, Object>>();
			EntityCycleCreation cycleCreation = new EntityCycleCreation();
			cycleCreation.setActiion("SetOnDisplay");
			MyCreationCycle creationCycle = new MyCreationCycle();
			LinkedHashMap<String, Object> data = getCycleApplianceDataObject(selectedCycle, new ApplianceCommandRequest()).getBody();
			if (!cyclesData.contains(data)) {

				cyclesData.add(data);
			}
			creationCycle.setTempVariable(cyclesData);
			cycleCreation.setCycle(creationCycle);
			CycleInfo cycleInfo = new CycleInfo(cycleCreation);

			cycles.add(new FavoriteCycles(null, favoriteName, "custom", cycleInfo));
			favoritesList.add(new FavoritesList(cycles));
			// Loads the account in the store before its id and location are read for the request.
			mMercuryStore.loadAccount(mAccountManager.getId());

			favCreateRequest = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(),
					mAccountManager.getCurrentLocation(), favoritesList);

		}

		return favCreateRequest;

	}
    public void setfavFillIcon(boolean isFav) {
		// Filled icon, saved text and no clicks once saved; the outline icon and a clickable save
		// otherwise.
		if (isFav) {
			mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_filled, 0, 0, 0);
			mButtonSaveAsFavorite.setText(R.string.saved_favorite_success_title);
			mButtonSaveAsFavorite.setClickable(false);
		} else {
			mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav, 0, 0, 0);
			mButtonSaveAsFavorite.setText(R.string.save_favorite_title);
			mButtonSaveAsFavorite.setClickable(true);
		}
	}
    
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle,ApplianceCommandRequest mApplianceCommandRequest) {		
		
    	// The passed request is handed to the cycle and replaced by what it returns.
    	mApplianceCommandRequest = cycle.toApplianceCommandRequestCombo(getAppliance(), mApplianceCommandRequest, getActivity());

		return mApplianceCommandRequest;
	}
    
    /**
     * Save as my cycle.
     *
     * @param cycleSaveName the cycle save name
     */
    private void saveAsMyCycle(String cycleSaveName) {
    	
    	// An empty or null name stops with a snackbar before anything is saved.
    	if(TextUtils.isEmpty(cycleSaveName))
    	{
    		SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name_laundry)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                    , getActivity());
    		  
    		return;	
			 
    	}
    	
   
    	// Outside create mode the cycle's delay start default is reset to "0" before saving, so
    	// the saved cycle carries no delay.
    	if(!isCreate){

			if (mCycleSelector.CombineBothCycle() != null && mCycleSelector.CombineBothCycle().getDelayStart() != null) {

				if (!mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals("0")) {
					mCycleSelector.CombineBothCycle().getDelayStart().setDefault("0");
				}
			}
		}


    	// Save this new cycle to mercury then cloud
    	Cycle cycle =mCycleSelector.CombineBothCycle(); 
    	
    	// -1 is passed as the id to skip, so the new name is checked against all my cycles whose
    	// id is not -1.
    	String name = bumpCycleNameIfNecessary(cycleSaveName, -1);
    	SaveAsMyCycleMessage saveAsMyCycleMessage = new SaveAsMyCycleMessage(cycle, name);

		showProgressDialog(R.string.progress_saving_cycle);
		// Create mode goes straight to MercuryStore through saveFav; the other modes post
		// SaveAsMyCycleMessage on the event bus.
		if (isCreate) {
			
			 saveFav(saveAsMyCycleMessage.getCycle(), saveAsMyCycleMessage.getName());
			 
		} else {
			EventBusHelper.postMessage(saveAsMyCycleMessage);
		}  

    }
    private void saveFav(Cycle cycle, String name) {
    	//Code for create new favourite
    	if(TextUtils.isEmpty(name))
    	{
    		SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name_laundry)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                    , getActivity());
    		  
    		return;	
			 
    	}
    	//Code to save Favourite
    	if (getAppliance() != null) {

    		// Nothing is created when the appliance is missing, the name is null, or
    		// getSelectedCycleWclouds returns null.
    		if (name != null) {

    			FavCreateRequest favCreateRequest = getSelectedCycleWclouds(cycle, name);
    			if (favCreateRequest != null) {
    				mMercuryStore.createFave(favCreateRequest);
    			
    			}
    		}

			
		}
	
}
    
    /**
     * Send cycle to appliance.
     */
    private void sendCycleSelectionToAppliance() {
        // Posts the combined cycle with a null second argument; with no combined cycle nothing is
        // sent.
        if(mCycleSelector.CombineBothCycle()!=null){
        	Cycle cycle = mCycleSelector.CombineBothCycle();
        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycle,null));
        }
    }
    
    private boolean isNameSetting(CycleSetting cycleSetting) {

		// Compares the setting name to the cycle name resource text; getView uses it to add the
		// TextWatcher that enables the save menu item.
		return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(cycleSetting.getName());

	}
    
    /**
     * Boolean settings are decided by name alone: one named like the dry_only resource text gets
     * the Dry Only row, any other the plain boolean row, so mDryOnlySetting's options type 12 is
     * not read here. String settings map options type 2, 3, 8, 7 and 12 to their rows and every
     * other type, like other setting types, to the categorical row.
     */
    public int getSettingViewType(CycleSetting cycleSetting)
    {
        if (cycleSetting.getType().equals(BooleanSetting.class.getSimpleName())) {
			if(cycleSetting.getName().equals(getString(R.string.dry_only))){
				return VIEW_TYPE_DRYER_SAFETY;
			}else{
				return VIEW_TYPE_SETTING_BOOLEAN;
			}
		}
        else if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName()))
        {
            return VIEW_TYPE_SETTING_TIME;
        }
        else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName()))
        {
            int optionsType = ((StringSetting) cycleSetting).getOptionsType();
            switch (optionsType) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                case 8:
					return VIEW_TYPE_SETTING_DELAY_START;
                case 7:
					return VIEW_TYPE_EXTENDED_DRY;
				case 12:
					return VIEW_TYPE_DRYER_SAFETY;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        }
        
        return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
    }
    
    
    /**
     * Maps the setting to a row class, wires clicks for all rows but the free-form one, adds info
     * buttons for three names, then sets translator, DDM name and setting in that order before
     * dimming single-choice settings.
     */
    public View getView(final CycleSetting cycleSetting) {
    	
    	int viewType = getSettingViewType(cycleSetting);
        final CycleSettingListItemView view;
        
        switch (viewType)
        {
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                view = new FreeformComboStringSettingListItemView(getActivity());
                // Only the cycle name field gets the watcher: the save menu item is enabled while
                // its text is non-empty.
                if (isNameSetting(cycleSetting)) {
                	((FreeformComboStringSettingListItemView) view).getEditText().addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						@Override
						public void afterTextChanged(Editable s) {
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
            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());
                break;
             case VIEW_TYPE_SETTING_DELAY_START:
				view = new DelayStartListItemViewCycle(getActivity());
				break;
			case VIEW_TYPE_EXTENDED_DRY:
				view = new DryOnlyListItemViewForCombo(getActivity());
				DryOnlyListItemViewForCombo dryOnlyView = (DryOnlyListItemViewForCombo) view;
				// The extended dry row needs a Boolean selection; another type throws
				// ClassCastException on this cast.
				dryOnlyView.setCheckBoxExtendedDry((Boolean) cycleSetting.getSelected());
				// Its checkbox updates DryOnlyChecked and the selector, then rebuilds the list.
				dryOnlyView.setCheckBoxChangeListener(new OptionOnCheckChangeListener(cycleSetting.getName()));
				break;
			case VIEW_TYPE_DRYER_SAFETY:
				view = new DryerSafetyListItemViewForDryer(getActivity());
				break;
			case VIEW_TYPE_SETTING_CATEGORICAL_STRING:        	
            default:
                view = new CategorialStringRowSettingListItemView(getActivity());
                
                break;
            
        }
        
        // Free-form rows are edited inline, so they get no tap handler; every other row and its
        // selected-value view both lead to cycleSettingClicked.
        if (viewType != VIEW_TYPE_SETTING_FREEFORM_STRING)
        {
        	final CycleSettingListItemView clickedView = view;
        	InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    cycleSettingClicked(cycleSetting, clickedView);
                }
            });
            
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(cycleSetting, clickedView);
                    }
                });
			} 
        }
        // Info buttons appear only for these three names, matched case-insensitively.
        if(cycleSetting.getName().equalsIgnoreCase("Static Reduce")){
        	 view.setInfoButtonVisibility(true);
        	 view.setInfoButtonContent(getAppliance().getId(),getActivity(), getString(R.string.info_reduce_static_title), getString(R.string.info_reduce_static_desc));
        }else if(cycleSetting.getName().equalsIgnoreCase("Steam Clean")){
           	 view.setInfoButtonVisibility(true);
           	 view.setInfoButtonContent(getAppliance().getId(),getActivity(), getString(R.string.info_steam_title), getString(R.string.info_steam_desc));
        }else if(cycleSetting.getName().equalsIgnoreCase("Eco Boost")){
           	 view.setInfoButtonVisibility(true);
           	 view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_eco_boost_title), getString(R.string.info_eco_boost_desc));
        }
        
        // Translator and DDM name are set before setSetting binds the row.
        view.setTranslator(new Translator(getAppliance()));
        cycleSetting.setDdmName(getAppliance().getDateModelKey());
        view.setSetting(cycleSetting);  
        
      if (cycleSetting!=null) {
    	  // A setting with exactly one allowed value is shown disabled at half opacity, since
    	  // there is nothing to choose; zero or several values leave the row active.
    	  if (cycleSetting.getAllowedValues()!=null && cycleSetting.getAllowedValues().size()==1) {
    		  view.setEnabled(false);
    		  view.setAlpha(0.5F);
    	  } 
      }
        

        return view;
    }
    
    /**
     * Enable save as favorite button.
     */
    private void enableSaveAsFavoriteButton(){
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_title_color));
        
    }
    
    
    /*******************/
    /*** BUTTON EVENTS*/
    /*********************/
    
    /**
     * On save as favorite.
     */
    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {

        // Same path as the save menu item.
        handleCycleSave();
        

    }

    /**
     * On sender cycle button click.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        
    	// Opens the confirmation; the cycle is sent only from its buttons.
    	showConfirmSendToApplianceDialog();
        
    }

    /**
     * History button click.
     */
	@OnClick(R.id.viewhistorylayout)
	public void onHistoryButtonClick() {

		startActivity(HistoryLaundryCycleActivity.newIntent(getActivity(), mApplianceId));
	}
    
    private String getCMSLabel(String cmsKey) {
		
    	// Looks up key + ".Label" with the bare key as the last argument, then re-decodes the
    	// result's bytes as UTF-8; an empty or null key is returned unchanged.
    	// DryCavity_CycleSetDryness looks up DryCavity_CycleSetDryness.Label.
    	if(!TextUtils.isEmpty(cmsKey)){
    String cmDisplayString="";
    cmDisplayString= WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),cmsKey+".Label",cmsKey);
    try {
    	cmDisplayString=new String(cmDisplayString.getBytes(ISO_8859_1), UTF_8);
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	}
		return cmDisplayString;
    	}
    	return cmsKey;
	}

    /**
     * Collects tips listing cycleId and hides the banner if there are none. A tip without cycle
     * counts, or an empty history, goes to showTipAsPerUserSelection. Otherwise the window is the
     * tip's first cycle count capped at the history size: count 5 with three history entries
     * checks all three. If any entry in the window ran cycleId, or the record is snoozed, the
     * banner hides and the method returns; else this tip is shown. With several tips, a later one
     * overwrites an earlier one's text.
     */
    public void setTipDataForSelectedCycleId(int cycleId) {
		int dayInt = 0;
		int i;
		List<RuleSet.SmartTipObject> obj = getSmartTipObjWithSameCycleId(cycleId);
        if (obj.isEmpty()) {
        	showCycleTip(false);
		}
		if (!obj.isEmpty()) {
			for (RuleSet.SmartTipObject smartTipObject : obj) {
				 List<HistoryMode> listWise = new ArrayList<HistoryMode>();
				if (smartTipObject.getCycleCount().length == 0  || myHistoryCycles.isEmpty()) {
					showTipAsPerUserSelection(smartTipObject);
				}else{
					dayInt = smartTipObject.getCycleCount()[0];
					if(myHistoryCycles.size()<dayInt){
						// When history holds fewer entries than that, the window shrinks to the
						// size, so every entry is checked.
						dayInt =myHistoryCycles.size();
					}
					for(i = 0; i < (dayInt); i++) {
						listWise.add(myHistoryCycles.get(i));
		        		}  
					 
					for (HistoryMode historyMode : listWise) {
						// History stores the cycle select value as text, so the id is compared as
						// its decimal string: cycle 12 matches "12".
						if(historyMode.getDryCavity_CycleSetCycleSelect().equals(String.valueOf(cycleId))){
							 showCycleTip(false);
							 return;
		        		}
					}
					 if (cycleTipHashmap.get(cycleIdForTip)!=null && cycleTipHashmap.get(cycleIdForTip).isSnoozedOut()) {
						 showCycleTip(false);
						 return;
					 }
			            // The tip id is taken from the entry being looped over.
			            tipIdToBeShown = smartTipObject.getTipId();
			            setTipData();	            
			            showCycleTip(true);
				}
			}
		}
    }

	/**
	 * Uses the static cycleIdForTip rather than a passed id; the reload paths call
	 * setTipDataForSelectedCycleId with that same value, so both agree. A snoozed record skips the
	 * tip.
	 */
	private void showTipAsPerUserSelection(RuleSet.SmartTipObject smartTipObject) {
		if (cycleTipHashmap.get(cycleIdForTip) != null && cycleTipHashmap.get(cycleIdForTip).isSnoozedOut()) {
			return;
		}
		int[] cycleIdAry = smartTipObject.getCycleIds();
		for (int j = 0; j < cycleIdAry.length; j++) {
			if (cycleIdAry[j] == cycleIdForTip) {
				tipIdToBeShown = smartTipObject.getTipId();
				setTipData();
				showCycleTip(true);
			}
		}
	}

	/**
	 * Finds the content entry whose id is tipIdToBeShown; without content data or a match, the
	 * banner keeps its previous text.
	 */
	private void setTipData() {
		if (mAllSmartTipsContentData != null) {
			List<SmartTipObject> smartTipObj = mAllSmartTipsContentData.getAllSmartTips();
			for (SmartTipObject smartTipObject : smartTipObj) {
				if (smartTipObject.getSmartTipId() == tipIdToBeShown) {
					smartTipTitle.setText(WCloudUtils.getDisplayString(smartTipObject.getSmartTipTitle()));
					smartTipContent.setText(WCloudUtils.getDisplayString(smartTipObject.getSmartTipContent()));
				}
			}
		}
	}

	/**
	 * A tip is added once per occurrence of cycleId in its id array, so an id listed twice adds it
	 * twice; no asset data gives an empty list.
	 */
	private List<RuleSet.SmartTipObject> getSmartTipObjWithSameCycleId(int cycleId) {
		List<RuleSet.SmartTipObject> obj = new ArrayList<>();
		if (SmartTipDataFromAsset != null) {
			if (SmartTipDataFromAsset.getSmartTip() != null) {
				for (RuleSet.SmartTipObject smartTipObject : SmartTipDataFromAsset.getSmartTip()) {
					if (smartTipObject != null && smartTipObject.getCycleIds() != null
							&& smartTipObject.getCycleIds().length > 0) {

						int[] cycleIdAry = smartTipObject.getCycleIds();
						for (int j = 0; j < cycleIdAry.length; j++) {
							if (cycleIdAry[j] == cycleId) {
								obj.add(smartTipObject);
							}
						}
					}
				}
			}

		}
		return obj;
	}

	/**
	 * Showing needs both the request and the appliance's DA feature flag; hiding is unconditional.
	 */
	private void showCycleTip(boolean isVisible) {
		if (isVisible && WCloudUtils.isDAFeatureEnable(getAppliance())) {
			digitalAssistanceBanner.setVisibility(View.VISIBLE);
		} else {
			digitalAssistanceBanner.setVisibility(View.GONE);
		}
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
     * Shows a cancelable loading dialog, unless one is already showing, when the history request
     * is sent. The ruleset result handlers dismiss it.
     */
    private void callHistoryAPI() {
		
		// The history body comes from the first ruleset of the DDM personality; any missing link
		// in this chain means no request and no loading dialog.
		if (getAppliance() != null && getAppliance().getDdmResponse() != null
				&& getAppliance().getDdmResponse().getPersonality() != null
				&& getAppliance().getDdmResponse().getPersonality().getRuleSet() != null
				&& getAppliance().getDdmResponse().getPersonality().getRuleSet().size() > 0
				&& getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
			HistoryRequestBody mCycleHistory = getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0)
					.getmCycleHistory();

			if (mCycleHistory != null) {
				if (progressDialog == null || !progressDialog.isShowing()) {
					progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
					progressDialog.setCancelable(true);
					progressDialog.show();
				}
				// The request goes out with the appliance's getSaid value and a 25-row cap.
				mCycleHistory.setmApplianceId(getAppliance().getSaid());
				mCycleHistory.setmMaxRows(MAX_HISTORY_CYCLES);
				mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId,
						getAppliance().getSaid(), mCycleHistory, null);

			}
		}
	}

    /**
     * Nothing happens without a record for cycleIdForTip. Otherwise the window is 30 days after a
     * first close and 90 after later ones; the stored seconds timestamp and today are reduced to
     * days and compared. A record closed once 31 days ago passes 31 > 30: the banner shows, the
     * record is unsnoozed and its cross count becomes 2, so the next close uses 90 days. Within
     * the window the banner hides and the record stays snoozed. Nothing is stored here.
     */
    private void checkSnoozingOfTip(){
    	if (cycleTipHashmap != null && cycleTipHashmap.containsKey(cycleIdForTip)) {
		
		if (cycleTipHashmap.get(cycleIdForTip).getCrossCount() == 1) {
			sSnoozeNoOfDays = 30;
		}else{
			sSnoozeNoOfDays = 90;
		}
    	
		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		long timeSnooze = 0;
		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
		String presentDate = df.format(date);
		
		// Timestamps are seconds since the epoch, written by onClickOfCrossTip and
		// setShowCycleTip; a non-numeric value throws NumberFormatException.
		timeSnooze = Long.parseLong(cycleTipHashmap.get(cycleIdForTip).getTimestamp());	
		Date lastTookDate = new Date(timeSnooze*1000);		
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String lastTookDateString = sdf.format(lastTookDate);
		long lastTookDatesBetween = getDaysBetweenDates(lastTookDateString, presentDate);
		
		if (lastTookDatesBetween > sSnoozeNoOfDays) {
			showCycleTip(true);
			cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(false);
			if (cycleTipHashmap.get(cycleIdForTip).getCrossCount() == 1) {
				cycleTipHashmap.get(cycleIdForTip).setCrossCount(2);
			}
		} else {
			showCycleTip(false);
			cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(true);
		}

		
	}
    
    }

    /**
     * On Event load rulesets success message.
     *
     * @param message the message
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message){
 	   //To check whether rulesets responses is mapped to current appliance
 		   if (message.getApplianceId() == getAppliance().getId() && mPendingCycleSaveName != null) {
 	
 	            	// A pending name is saved here when the result belongs to this appliance;
 	            	// reloadRulesetsThenSave saves at once and leaves none.
 	            	saveAsMyCycle(mPendingCycleSaveName);
 	            	
              }
 		   // Cleared whatever appliance the result is for.
 		   mPendingCycleSaveName = null;
 		   try {
 			   // History from the appliance feeds setTipDataForSelectedCycleId, then tips are
 			   // recomputed and the loading dialog from callHistoryAPI is closed. Exceptions in
 			   // this block are swallowed.
 			   myHistoryCycles = getAppliance().getHistoryCycles();
 			   
 			   if (isSmartTipOptedByUser() && !isCreate) {
    				smartTipDefaultSetting();
    			}
			   
 			if (progressDialog!=null && progressDialog.isShowing()) {
 				progressDialog.dismiss();
 			}
 		} catch (Exception e) {
 			e.getMessage();
 			
 		}
 	 }
    
    /**
     * On Event load rulesets failure message.
     *
     * @param message the message
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        // The save error shows only while a name is pending; the pending name is cleared and the
        // loading dialog closed either way.
        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
        if (progressDialog!=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
    }
	/**
	 * Opens ToolsItemDetailsActivity with a title and body chosen from the option key, matched
	 * against raw option names and translated strings. A key with no match keeps itself as title
	 * with an empty body; a null key gives an empty title.
	 */
	public class InfoIconOnClickListener implements View.OnClickListener {
		String key;

		public InfoIconOnClickListener(String key1) {

			this.key = key1;
		}

		@Override
		public void onClick(View view) {

			String bodyMessage = "";
			String title = key;

			if (key != null && (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry")
					|| key.equalsIgnoreCase(getString(R.string.heat_dry)))) {
				bodyMessage = getString(R.string.heat_dry_description);

			} else if (key != null && (key.equalsIgnoreCase("CycleSetOptionSaniRinse")
					|| key.equalsIgnoreCase(getString(R.string.sani_rinse)))) {
				bodyMessage = getString(R.string.sani_rinse_description);
			} else if (key != null
					&& (key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone"))) {
				bodyMessage = getString(R.string.target_clean_description);
			} else if (key != null
					&& (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash)))) {

				title = getString(R.string.hi_temp_wash);
				bodyMessage = getString(R.string.high_temp_description);
			}else if (key != null
					&& (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry"))){
				title = getString(R.string.extended_dry);
				bodyMessage = getString(R.string.extended_dr_decs);
			}
			if (title == null) {
				title = "";
			}

			Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,title, bodyMessage);
			startActivity(intent);

		}
	}
	
	
	/**
	 * Check listener for the extended dry row: stores the state in static DryOnlyChecked, passes
	 * it to the selector, and rebuilds every row, including this checkbox's own.
	 */
	public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		String key;
		public OptionOnCheckChangeListener(String key1) {
			this.key = key1;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			DryOnlyChecked = isChecked;
			
			   mCycleSelector.setDryOnlyChecked(DryOnlyChecked);
			   reloadSelectedCycle();

		}

	}
	
	/**
	 * Closing the tip hides the banner and snoozes the current cycle's record. A record marked as
	 * a 30-day auto snooze by setShowCycleTip is dropped first, so this close counts as the first:
	 * cross count 1, checked by checkSnoozingOfTip against 30 days. Any later close sets count 2,
	 * the 90-day window. The timestamp is now in seconds, the record is flagged worry-free while
	 * such a tip shows, and the map is stored.
	 */
	private void onClickOfCrossTip() {
		showCycleTip(false);
		if (cycleTipHashmap.containsKey(cycleIdForTip)
				&& cycleTipHashmap.get(cycleIdForTip).isSnooze30Days()) {
			cycleTipHashmap.remove(cycleIdForTip);
		}
		Long tsLong = System.currentTimeMillis() / 1000;
		String timeStamp = tsLong.toString();

		if (cycleTipHashmap.containsKey(cycleIdForTip)) {
			cycleTipHashmap.get(cycleIdForTip).setCrossCount(2);
			cycleTipHashmap.get(cycleIdForTip).setTimestamp(timeStamp);
			cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(true);
			if (isWorryFreeTipSet) {
				cycleTipHashmap.get(cycleIdForTip).setWorryFreeTip(true);	
			}
			mCredentialsManager.storeSmartTipSnoozeMap(cycleTipHashmap);
		} else {
			CycleTipData cycleTipData = new CycleTipData();
			 cycleTipData.setCrossCount(1);
			 cycleTipData.setTimestamp(timeStamp);
			 cycleTipData.setSnoozedOut(true);
			 if (isWorryFreeTipSet) {
				 cycleTipData.setWorryFreeTip(true);
			}
			 
			 cycleTipHashmap.put(cycleIdForTip, cycleTipData);
			mCredentialsManager.storeSmartTipSnoozeMap(cycleTipHashmap);
		}

	}
	
	/**
	 * Loads worry-free content and the washer's worry-free entries, then runs reloadTipData; that
	 * call happens before the smart tip data, cycle id and snooze map below are refreshed, so it
	 * uses what the last load left. Exceptions in this first part are swallowed. The rest rebuilds
	 * SmartTipDataFromAsset from the dryer's smart tips, loads tip content and, unless a
	 * worry-free tip is shown, checks snoozing and picks a tip for the current How To.
	 */
	private void smartTipDefaultSetting() {
		try {
			mAllWorryTipsContentData = WCloudUtils.readWorryFreeTipFile(getActivity());
			List<Appliance> applianceList = mMercuryStore.getAppliances();
			int ddmAppId = 0;
			// The last appliance matching one of the two washer data model keys wins; with none,
			// id 0 is looked up and a null result skips the copy.
			for (int i = 0; i < applianceList.size(); i++) {
				if (applianceList.get(i).getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
						|| applianceList.get(i).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
					ddmAppId = applianceList.get(i).getId();
				}
			}
			Appliance appliance = mMercuryStore.getApplianceById(ddmAppId);
			if (appliance != null) {
				// Cast to Washer: the matched appliance must be one, or the exception is swallowed
				// by the catch below.
				mWorryFreeTipDDMObjList = ((Washer) appliance).getWorryFreeTipsArray();
			}
			reloadTipData();
		} catch (Exception e) {
			e.getMessage();
		}

		// Cast to Dryer; this part is outside the try, so a non-Dryer appliance throws here.
		ArrayList<RuleSet.SmartTipObject> smartTipEntries = ((Dryer) getAppliance()).getSmartTipsArray();
		SmartTipDataFromAsset = new TempSmartTipModel();
		SmartTipDataFromAsset.setSmartTip(smartTipEntries);
		mAllSmartTipsContentData = WCloudUtils.readSmartTipFile(getActivity());

		// cycleIdForTip changes only when the selected How To has a DDM enum key; otherwise the
		// previous id stays. The key must parse as an integer.
		if (getAppliance().getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null) {
			cycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
					mHowToSetting.getSelected()));
		}
		cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMap();

		if (!isWorryFreeTipSet) {
			checkSnoozingOfTip();
			if (cycleTipHashmap != null) {
				// A snoozed record hides the banner and stops here, whether or not it belongs to a
				// worry-free tip.
				if (cycleTipHashmap.get(cycleIdForTip) != null && cycleTipHashmap.get(cycleIdForTip).isSnoozedOut()) {
					if (cycleTipHashmap.get(cycleIdForTip).isWorryFreeTip()) {
						
						showCycleTip(false);
						return;	
					}
					showCycleTip(false);
					return;	
				}
				
				setTipDataForSelectedCycleId(cycleIdForTip);
			}
		}
	}
	
	/**
	 * Refreshes cycleIdForTip from the How To selection, reloads the snooze map, checks snoozing,
	 * and shows the matching tip unless the record is snoozed.
	 */
	private void reloadSmartTipSetting() {


		if (getAppliance().getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null) {
			cycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("DryCavity_CycleSetCycleSelect",
					mHowToSetting.getSelected()));
		}

		cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMap();

		checkSnoozingOfTip();
		if (cycleTipHashmap != null) {
			if (cycleTipHashmap.get(cycleIdForTip) != null && cycleTipHashmap.get(cycleIdForTip).isSnoozedOut()) {
				showCycleTip(false);
				return;		
			} 
				setTipDataForSelectedCycleId(cycleIdForTip);
		}
	}
	
	private boolean isSmartTipOptedByUser() {

		// Reloads preferences each call; an appliance with no entry counts as not opted in.
		userPrefTipHashmap = mCredentialsManager.getLaundryTipUserPref();
		if (userPrefTipHashmap.containsKey(getAppliance().getSaid())) {
			return userPrefTipHashmap.get(getAppliance().getSaid());
		}


		return false;

	}
	
	private void reloadWorryFreeTips(String mHowToSelected) {

		// A snoozed worry-free record hides the banner and clears the flag before any matching.
		if (cycleTipHashmap.get(cycleIdForTip) != null && cycleTipHashmap.get(cycleIdForTip).isWorryFreeTip()) {
			if(cycleTipHashmap.get(cycleIdForTip).isSnoozedOut()){
			showWorryFreeTip(null, false);
			isWorryFreeTipSet = false;
			return;
		
		}	
		}

		

		// Entries whose dryer cycle matches mHowToSelected, ignoring case, are checked against
		// each content tip. If the selector's How To is in the entry's incompatible list and the
		// ids match, that tip is shown and the scan stops; if it is not in the list the banner
		// hides. Missing content data hides it too. With no matching entry nothing changes.
		for (Capability.WorryFreeTipObject worryFreeTipDDMObject : mWorryFreeTipDDMObjList) {
			if (worryFreeTipDDMObject.getmDryerCycle().mWhatToHowTo.equalsIgnoreCase(mHowToSelected)) {

				if (mAllWorryTipsContentData != null) {
					List<SmartTipObject> allWorryFreeTips = mAllWorryTipsContentData.getAllSmartTips();
					for (SmartTipObject tipObject : allWorryFreeTips) {
						if (worryFreeTipDDMObject.mNotCompatibleDryCycle.getWhatToHowToList().contains(mCycleSelector.getSelectedHowTo())) {
							if (worryFreeTipDDMObject.mNotCompatibleDryCycle.worryFreeID == tipObject
									.getSmartTipId()) {
								digitalAssistanceBanner
										.setBackgroundColor(getResources().getColor(R.color.DA_AlertBackground));
								smartTipTitle.setText(tipObject.getSmartTipTitle());
								smartTipContent.setText(tipObject.getSmartTipContent());
								showWorryFreeTip(tipObject, true);
								isWorryFreeTipSet = true;
								return;
							}
						}else{
							showWorryFreeTip(null,false);
							isWorryFreeTipSet = false;
						}
					}
				}else{
					showWorryFreeTip(null,false);
					isWorryFreeTipSet = false;
				}
			}
		}
	}

	private void showWorryFreeTip(SmartTipObject tipObject, boolean isVisible) {
		// Unlike showCycleTip, there is no DA feature check: a visible request with a tip shows it
		// with the alert background. Hiding restores the cycle tip background so a later smart tip
		// does not keep the alert color.
		if (isVisible && tipObject != null) {
			digitalAssistanceBanner.setVisibility(View.VISIBLE);
			smartTipTitle.setText(tipObject.getSmartTipTitle());
			smartTipContent.setText(tipObject.getSmartTipContent());
			digitalAssistanceBanner.setBackgroundColor(getResources().getColor(R.color.DA_AlertBackground));

			isWorryFreeTipSet = true;
			AnalyticsHelper.trackScreen(getActivity(), "Show worry tip");
		} else {
			digitalAssistanceBanner.setVisibility(View.GONE);
			digitalAssistanceBanner.setBackgroundColor(getResources().getColor(R.color.DA_CycleAlertBackground));
			isWorryFreeTipSet = false;
			AnalyticsHelper.trackScreen(getActivity(), "Show smart tip");
		}
	}
	
	/**
	 * Merges the first alert type's appliance alerts with its generic alerts, keeping a
	 * LaundryTips alert only if not already present and appending every other one, then keeps
	 * alerts whose visible flag is null or true. The result goes to the store and opted
	 * notifications are requested; any exception is swallowed.
	 */
	private void loadNotificationsFromDDM() {
		List<ApplianceAlerts> applianceAlerts = null;
		try {

			if (getAppliance().getDdmResponse() != null && getAppliance().getDdmResponse().getAlerts() != null
					&& getAppliance().getDdmResponse().getAlerts().getAlertsType().size() > 0) {

				applianceAlerts = getAppliance().getDdmResponse().getAlerts().getAlertsType().get(0)
						.getApplianceAlerts();

				if (!getAppliance().getDdmResponse().getAlerts().getAlertsType().get(0).getGenericAlerts().isEmpty()) {

					for (ApplianceAlerts alerts : getAppliance().getDdmResponse().getAlerts().getAlertsType().get(0)
							.getGenericAlerts()) {

						if (alerts.getName().equalsIgnoreCase("LaundryTips")) {
							if (!applianceAlerts.contains(alerts)) {
								applianceAlerts.add(alerts);
							}
						} else {
							applianceAlerts.add(alerts);
						}
					}
				}
				List<ApplianceAlerts> applianceAlertsVisible = new ArrayList<>();
				if (applianceAlerts != null) {

					for (ApplianceAlerts applianceAlert : applianceAlerts) {
						if (applianceAlert.getVisible() == null) {
							applianceAlertsVisible.add(applianceAlert);
						} else if (applianceAlert.getVisible()) {
							applianceAlertsVisible.add(applianceAlert);
						}

					}
				}
				mMercuryStore.setNotifications(applianceAlertsVisible);

				mMercuryStore.getOptedNotifications();
			}

		} catch (Exception e) {

			e.getMessage();

		}
	}
	
	/**
	 * On Event opted notification success message.
	 *
	 * @param message the message
	 */
	public void onEvent(OptedNotificationSuccessMessage message) {
		// First every notification is disabled and the laundry tip preference for this appliance
		// set to false, then the opted list turns back on those matching by alert id and appliance
		// id with status enable; an enabled LaundryTips entry sets the preference back to true.
		// With no notifications the preference is left as it was. Either way the history request
		// follows.
		dismissProgressDialog();
		for (int notificationCount = 0; notificationCount < mMercuryStore.getNotifications().size(); notificationCount++) {
			mMercuryStore.getNotifications().get(notificationCount).setEnable(false);
			userPrefTipHashmap.put(getAppliance().getSaid(), false);
			mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
		}

		if (message != null && getAppliance() != null) {
			OptedNotifications optedNot = message.getOptedNotifications();
			Set<String> applianceId = optedNot.getOptedNotifications().keySet();

			for (String said : applianceId) {

				if (said.equalsIgnoreCase(getAppliance().getSaid())) {
					List<NotificationMethod> appId = optedNot.getOptedNotifications().get(said);

					if (appId != null && appId.size() > 0 && mMercuryStore.getNotifications() != null) {
						for (int notificationCount = 0; notificationCount < mMercuryStore.getNotifications()
								.size(); notificationCount++) {

							for (int j = 0; j < appId.size(); j++) {
								// Ids on the notification and appliance are compared as strings
								// built with "" +, ignoring case: alert id 7 matches "7".
								if (appId.get(j).getAlertId() != null && (appId.get(j).getAlertId()
										.equalsIgnoreCase("" + mMercuryStore.getNotifications()
												.get(notificationCount).getAlertId()))
										&& appId.get(j).getApplianceId().equalsIgnoreCase("" + getAppliance().getId())) {
									if (appId.get(j).getStatus() != null
											&& appId.get(j).getStatus().equalsIgnoreCase("enable")) {
										mMercuryStore.getNotifications().get(notificationCount).setEnable(true);
										if (appId.get(j).getAlertName().equalsIgnoreCase("LaundryTips")) {
											userPrefTipHashmap.put(getAppliance().getSaid(), true);
											mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
										}
									} else {
										mMercuryStore.getNotifications().get(notificationCount).setEnable(false);
									}

								}
							}
						}
					}
				}
			}
		}
		getHistoryCycles();

	}
	
	/**
	 * On Event opted notification failure message.
	 *
	 * @param message the message
	 */
	public void onEvent(OptedNotificationFailureMessage message) {
		// A failed opt-in lookup still moves on to the history request with the stored preference.
		dismissProgressDialog();
		getHistoryCycles();

	}
	
	private void getHistoryCycles() {
		
		// History, and with it the smart tips, load only for an opted-in appliance outside create
		// mode.
		if (getAppliance()!= null) {
			if (isSmartTipOptedByUser() && !isCreate) {
				callHistoryAPI();
			}
		}
	}
    @Override
	public void onStop() {
		super.onStop();
		// A tip still on screen when the fragment stops is snoozed here.
		setShowCycleTip();
	}

	private void setShowCycleTip() {
		// When the DA feature is on and the banner is visible, the cycle's record is replaced with
		// a fresh snoozed one: cross count 1, the 30-day flag and a timestamp of now in seconds.
		// checkSnoozingOfTip then hides the tip for 30 days, and onClickOfCrossTip drops this
		// record so a later close counts as the first.
		if (WCloudUtils.isDAFeatureEnable(getAppliance()) && digitalAssistanceBanner.getVisibility() == View.VISIBLE) {
			if (cycleTipHashmap.containsKey(cycleIdForTip)) {
				cycleTipHashmap.remove(cycleIdForTip);
			}
			showCycleTip(false);
			Long tsLong = System.currentTimeMillis() / 1000;
			String timeStamp = tsLong.toString();

			CycleTipData cycleTipData = new CycleTipData();
			cycleTipData.setCrossCount(1);
			cycleTipData.setTimestamp(timeStamp);
			cycleTipData.setSnoozedOut(true);
			cycleTipData.setSnooze30Days(true);
			cycleTipHashmap.put(cycleIdForTip, cycleTipData);
			mCredentialsManager.storeSmartTipSnoozeMap(cycleTipHashmap);
		}
	}



    /*
     * Static bodies of this fragment's lambdas, called by the CycleSelectionJanusDryerFragment...
     * listener, function, predicate and callback classes beside it, in the order the handlers
     * appear above: onClickOfCrossTip the tip close, translateEnum the enum translation,
     * onDialogListChoice the options dialog choice, onSaveMyCycleCancelClick and
     * onSaveAsMyCycleClick the save-my-cycle dialog, translatedCycleName, isOtherCycleSave and
     * rawCycleName the name check, onSendCancelClick, onSendClick and onStartRemoteCycleClick the
     * send dialog, onCycleNameCancelClick and onCycleNameSaveClick the name dialog,
     * cycleSettingClicked and selectedViewClicked the row taps.
     */
    static void onClickOfCrossTip(CycleSelectionJanusDryerFragment fragment, View view) {
        fragment.onClickOfCrossTip();
    }

    static String translateEnum(CycleSelectionJanusDryerFragment fragment, StringSetting setting, String input) {
        return fragment.translateEnum(setting, input);
    }

    static boolean onDialogListChoice(CycleSelectionJanusDryerFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                      MaterialDialog dialog, View view, int which, CharSequence text) {
        // The view and text arguments are ignored; only which reaches the instance handler.
        return fragment.onDialogListChoice(setting, itemView, dialog, which);
    }

    static void onSaveMyCycleCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    static void onSaveAsMyCycleClick(CycleSelectionJanusDryerFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        fragment.showSaveAsMyCycleDialog();
    }

    static String translatedCycleName(CycleSelectionJanusDryerFragment fragment, CycleSave input) {
        // Specialty names are compared in translated form, unlike my cycle names.
        return fragment.getTranslator().getTranslatedCycleName(input.getKey());
    }

    static boolean isOtherCycleSave(long cycleSaveId, CycleSave input) {
        // Matches the filter in bumpCycleNameIfNecessary: true for every cycle save except the one
        // being renamed.
        return input.getId() != cycleSaveId;
    }

    static String rawCycleName(CycleSave input) {
        return input.getKey();
    }

    static void onSendCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    static void onSendClick(CycleSelectionJanusDryerFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        // Same order as the send button: startCycleNow is set before sending.
        ComboCycleSelectionActivity.startCycleNow = false;
        fragment.sendCycleSelectionToAppliance();
    }

    static void onStartRemoteCycleClick(CycleSelectionJanusDryerFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        ComboCycleSelectionActivity.startCycleNow = true;
        fragment.sendCycleSelectionToAppliance();
    }

    static void onCycleNameCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    static void onCycleNameSaveClick(CycleSelectionJanusDryerFragment fragment, MaterialDialog dialog, MaterialEditText text, View view) {
        dialog.dismiss();
        // Trims the typed name before saving, as the name dialog's own handler does.
        fragment.reloadRulesetsThenSave(text.getText().toString().trim());
    }

    static void cycleSettingClicked(CycleSelectionJanusDryerFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        // Row taps and selected-view taps reach the same handler.
        fragment.cycleSettingClicked(setting, itemView);
    }

    static void selectedViewClicked(CycleSelectionJanusDryerFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }
}
