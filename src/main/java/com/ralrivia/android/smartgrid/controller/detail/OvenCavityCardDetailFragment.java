/*
 * Builds a scrollable detail screen for one oven appliance, found by the id passed to newInstance.
 * A status card for the cavities sits at the top, followed by recipe, timer, mode, supplies,
 * settings and tip rows. addCommonListItems rebuilds the shared items list from the current Oven.
 * ApplianceAdapter turns each ApplianceItemElement into a row by its ApplianceItemType, and
 * setupOvenUpperCavity and setupOvenLowerCavity choose which ViewFlipper child each cavity card
 * shows. The onEvent handlers (device shadow results, appliance updates, favourite lists, last-run
 * recipe names) reload mOven or fill cached cycle names, then rebuild or refresh the list. Row
 * taps open other activities by intent, switch rows send appliance commands through mMercuryStore,
 * and the recipe-service link flow runs through alert dialogs whose answers come back in
 * onActivityResult.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.ServiceProvider;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdParty;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.LastRecipeFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceBuySuppliesListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailOptionsListItem;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OnlyYummlyListItem;
import com.ralrivia.android.smartgrid.view.listitem.ScanToCookListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Represents the oven detailed card view fragment.
 *
 */
public class OvenCavityCardDetailFragment extends WhirlpoolFragment implements YummlylistItem.DetailsOptionSelected
{
    /**
     * Indices into each cavity card's ViewFlipper, passed to setDisplayedChild, so they must
     * follow the child order of the flipper in the card layout. Index 0 serves both the offline
     * and the idle state; only the mode text set with it tells them apart.
     */
    private static final int OFFLINE_IDLE_VIEW = 0, COOKING_YUMMLY_VIEW= 1, RUNNING_VIEW = 2, DELAYED_VIEW = 3, SET_ON_DISPLAY_VIEW = 4;
    /**
     * Fragment-manager tags for the two alert dialogs shown by yummlyRecipesButtonClicked and
     * onActivityResult.
     */
    private static final String LINK_YUMMLY = "link_yummly";
    private static final String LINK_PLAYSTORE_REQUEST = "playstore";
    /**
     * Request codes given to setTargetFragment on those dialogs. onActivityResult branches on
     * them, so the two values must stay distinct.
     */
    private static final int LINK_YUMMLY_REQUEST = 111;
    private static final int PLAYSTORE_REQUEST = 222;
    /**
     * Arguments key written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_APPLIANCE_ID = "applianceId";
    @InjectView(R.id.fragment_oven_common_listview)
    protected ListView mListView;
    /**
     * The upper cavity path tests the cycle state with contains, but setTemperature for the lower
     * cavity compares the whole string with this value.
     */
    private static final String PRE_HEATING = "Preheating";
    /**
     * The same list object is handed to the ArrayAdapter constructor of ApplianceAdapter.
     * setupAdapter therefore refills it in place and only calls notifyDataSetChanged; assigning a
     * new list here would leave the adapter on the old one.
     */
    List<ApplianceItemElement> items = new ArrayList<ApplianceItemElement>();
    /**
     * Created by the first setupAdapter call and reused afterwards. The favourite-name setters
     * check it for null because their events can arrive before the list exists.
     */
    ApplianceAdapter applianceAdapter = null;
    @InjectView(R.id.kitchen_timer_running_view)
    protected View mKitchenTimerRunningViewTop;

    @InjectView(R.id.kitchen_timer_running_view_text)
    protected TextView mKitchenTimerRunningViewText;

    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout swipeContainer;

    /**
     * Empty until onCreateView reads the current location. It is the country used for feature
     * flags, and it is compared with "Canada" to decide whether a recipe-service run gets its own
     * card state and banner.
     */
    private String country = "";
    /**
     * Stays -1 only until onCreate reads the argument.
     */
    private int mApplianceId = -1;
    /**
     * Cached appliance, replaced by loadAppliance and by the AllAppliancesUpdatedMessage handler.
     * Most view builders read this field directly instead of calling getAppliance.
     */
    private Oven mOven = null;
    /**
     * Filled by getSmartTips. While null, the getters return an empty string, and that empty text
     * hides the tip row.
     */
    private String smartTipContent = null;
    private String smartTipTitle = null;
    /**
     * Row heights keyed by adapter position, recorded whenever a row is the first visible one.
     * getScrollY sums them, so positions that were never first visible add nothing.
     */
    private Dictionary<Integer, Integer> mListViewItemHeights = new Hashtable<Integer, Integer>();
    private Random mRandom = new Random();
    /**
     * Favourite cycle names used as card titles when the custom cycle set id is above 1. The setup
     * methods null them whenever a cavity is idle or offline.
     */
    private String mOvenFavoriteUpperCavityName;
    private String mOvenFavoriteLowerCavityName;
    /**
     * Last-run recipe names taken from LastRunningCycleDTO events. While a name is null the
     * running-view code asks the store again, so nulling it forces a fresh lookup.
     */
    private String mOvenStCUpperCavityName;
    private String mOvenStCLowerCavityName;
    private RelativeLayout mYummlyDetailTopBannerLayoutCombo;
    private TextView tapHereTextView;
    private TextView tapHere;

    /**
     * Stores the id in the fragment arguments, which Android keeps when it recreates the fragment.
     * onCreate reads the id from there, so a fragment built with new and no arguments fails in
     * onCreate.
     */
    public static OvenCavityCardDetailFragment newInstance(int applianceId) {
        Bundle bundleBuilder = new Bundle();
        bundleBuilder.putInt(EXTRA_APPLIANCE_ID, applianceId);
        OvenCavityCardDetailFragment fragment = new OvenCavityCardDetailFragment();
        fragment.setArguments(bundleBuilder);
        return fragment;
    }

    /**
     * Starts the recipe-service flow only when the oven is online, no recipe runs in the lower,
     * upper or microwave cavity, and the microwave is not running. In any other state the tap is
     * ignored.
     */
    @Override
    public void yummlyOptionSelected() {
        if (getAppliance().isOnline() && !getAppliance().ifRecipeRunningInLowerCavity()
                && !getAppliance().ifRecipeRunningInUpperCavity() && !getAppliance().isApplianceRunningMicrowave()
                && !getAppliance().ifRecipeRunningInMwoCavity()) {
            yummlyRecipesButtonClicked();
        }
    }

    /**
     * Requires the oven to be online and no running recipe from the recipe service. With neither
     * oven cavity running a recipe, scan-to-cook opens. On the double and combo models it also
     * opens while a cavity runs one, as long as the microwave cavity does not.
     * showScanToCookActivity then adds checkApplianceRunning as a further gate.
     */
    @Override
    public void scanToCookOptionSelected() {
        if (getAppliance().isOnline() && !getAppliance().ifRecipeIsFromYummly()) {
            if (!getAppliance().ifRecipeRunningInLowerCavity() && !getAppliance().ifRecipeRunningInUpperCavity()) {
                showScanToCookActivity();
            } else if ((getAppliance().isMinervaDouble() || getAppliance().isMinervaComboOven())
                    && !getAppliance().ifRecipeRunningInMwoCavity()) {
                showScanToCookActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because mMercuryStore, mAccountManager and the other injected
        // members are used by everything that follows.
        InjectionUtils.injectClass(getActivity(), this);
        AnalyticsHelper.trackScreen(getActivity(), "Oven Cavity Details");
        // Throws when the fragment has no arguments, which makes newInstance the required way to
        // create it.
        mApplianceId = getArguments().getInt(EXTRA_APPLIANCE_ID);
    }

    @Override
    public boolean registerForEvents()
    {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_cavity_card_detail, container, false);

        // Finds the banner views by id before ButterKnife binds the rest, because the banner
        // fields carry no InjectView annotation.
        yummlySetup(view);
        ButterKnife.inject(this, view);
        // Any failure in this block, such as a missing appliance or an id that is not an oven, is
        // only logged. The inflated view is still returned, possibly without an adapter or a swipe
        // listener.
        try {
            LocationClass selectedLocation = mMercuryStore.getCurrentLocation();
            if (selectedLocation != null)
                country = selectedLocation.getCountry();
            // The cast assumes the stored appliance is an Oven; any other type throws and lands in
            // the catch below.
            mOven = (Oven)mMercuryStore.getApplianceById(mApplianceId);
            InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, mApplianceListItemClickListener);
            // Favourite cycles are requested when absent because setFavoriteName and the
            // favourite-name setters read them to title custom cycles. The result comes back as
            // GetFavSuccessMessage.
            if (mOven.getFavCycles() == null) {
                mMercuryStore.loadApplianceFavList(mOven.getSaid());
            }
            initSwipeView();
            setupAdapter();
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks a new random tip each time the screen resumes; the tip row shows it the next time
        // it is bound.
        getSmartTips();
    }

    /**
     * Yummly setup .
     * @param view
     */
    private void yummlySetup(View view)
    {
        mYummlyDetailTopBannerLayoutCombo = (RelativeLayout) view.findViewById(R.id.yummlyDetailTopBannerLayoutCombo);
        tapHereTextView = (TextView) view.findViewById(R.id.tapHereTextView);
        tapHere = (TextView) view.findViewById(R.id.tapHere);
        // The banner calls yummlyRecipesButtonClicked directly, without the running-state checks
        // that yummlyOptionSelected applies.
        InstrumentationCallbacks.setOnClickListenerCalled(mYummlyDetailTopBannerLayoutCombo, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                yummlyRecipesButtonClicked();
            }
        });
    }

    /**
     * Acts only on rows that open another screen. Cavity cards, timer, switches and recipe rows
     * get their own listeners in the adapter, so their cases fall through to break.
     */
    private AdapterView.OnItemClickListener mApplianceListItemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Reads the element from the adapter so it matches the position the ListView reports.
            ApplianceItemElement item = ((ApplianceAdapter) mListView.getAdapter()).getItem(position);
            ApplianceItemType type = item.getType();
            switch (type)
            {
                case UPPER_CAVITY:
                case LOWER_CAVITY:
                case CONTROL_BUTTON:
                case MINERVA_DOUBLE_CAVITY:
                case MINERVA_CAVITY:
                case YUMMLY_RECIPES:
                case KITCHEN_TIMER_RUNNING_VIEW:
                case KITCHEN_TIMER:
                case QUIET_MODE:
                case PARTY_MODE:
                case SMART_TIP:
                case CONTROL_LOCK:
                case CONTROL_SWITCH:
                case YUMMLY_RECIPES_SCAN_TO_COOK:
                default:
                    break;
                // Each handled case opens one activity for this appliance id.
                case BUY_SUPPLIES:
                    showBuySupplies();
                    break;
                case PREFERENCES:
                    showEditAppliance();
                    break;
                case PRODUCT_MANUAL:
                    showProductManuals();
                    break;
                case SERVICE_SUPPORT:
                    showServiceAndSupport();
                    break;
                case SCANTOCOOK:
                    showScanToCookActivity();
                    break;
                case UPPER_CAVITY_MICROWAVE:
                    showMinervaMicrowaveDetails();
                    break;
            }
        }
    };

    /**
     * Setup Swipe Refresh listeners.
     */
    private void initSwipeView() {

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // First reconnects the STOMP socket when it is down and a socket URL is stored,
                // then asks the store for a fresh device shadow. The spinner stops in the
                // GetDeviceShadowSuccessMessage or GetDeviceShadowFailureMessage handler.
                if (!StompConnectionClass.getInstance().isConnected() && mPreferenceManager != null && mPreferenceManager.getWebsocketUrl() != null)
                    StompConnectionClass.getInstance().connectStomp(mMercuryStore.getAppliances(),mPreferenceManager.getWebsocketUrl());
                mMercuryStore.getDeviceShadow(getAppliance().getSaid());
            }
        });

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * A fresh shadow ends the pull-to-refresh spinner and rebuilds the list from the reloaded
     * appliance.
     */
    public void onEvent(GetDeviceShadowSuccessMessage successMessage) {
        swipeContainer.setRefreshing(false);
        updateAppliance();
    }

    /**
     * On failure only the spinner stops; the list keeps its previous data.
     */
    public void onEvent(GetDeviceShadowFailureMessage getDeviceShadowFailureMessage) {
        swipeContainer.setRefreshing(false);
    }

    /**
     * Bound by ButterKnife to the running-timer banner that addKitchenTimerView shows. A tap opens
     * the kitchen timer options screen for this appliance.
     */
    @OnClick(R.id.kitchen_timer_running_view)
    protected void onClickKitchenTimerRunningTopView() {
        Intent applianceOptionsIntent = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
        startActivity(applianceOptionsIntent);
    }

    /**
     * Re-reads the oven from the store, since the cached instance may be out of date after an
     * update, then rebuilds every row.
     */
    public void onEvent(AllAppliancesUpdatedMessage appliancesUpdated) {

        mOven = (Oven) mMercuryStore.getApplianceById(mApplianceId);// Updated
        // oven
        // object
        // here.

        setupAdapter();
    }

    /**
     * Set up the list adapter and list view
     */
    private void setupAdapter()
    {
        // Rebuilds the contents in place because the adapter holds this exact list.
        items.clear();
        items.addAll(addCommonListItems());
        // The first call attaches a new adapter. Later calls only notify it, which keeps the
        // ListView's scroll position and recycled rows.
        if (applianceAdapter == null )
        {
            applianceAdapter = new ApplianceAdapter();
            mListView.setAdapter(applianceAdapter);
        } else {
            applianceAdapter.notifyDataSetChanged();
        }

        // Swipe-to-refresh would otherwise start on any downward drag, so this listener enables it
        // only when the list is at its very top. A ListView holds one scroll listener, so each
        // setupAdapter call replaces the previous one.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no children there is nothing to measure, so the swipe state stays as it
                // was.
                if (mListView.getChildCount() > 0) {
                    int scrollY = getScrollY();
                    if (scrollY > 0) {
                        //Will disable the refresh when user scroll or not on TOP
                        swipeContainer.setEnabled(false);
                    } else {
                        //Will enabled the refresh when user scroll down to TOP
                        swipeContainer.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Computes the list's scroll offset from the cached row heights.
     */
    private int getScrollY() {
        // Only the first visible child can be measured, because rows above it are no longer laid
        // out; that is why the height cache exists.
        View c = mListView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return 0;
        }

        // Starts from how far the first visible row is pushed above the top edge. Example: first
        // visible position 2 with top -40, and cached heights 300 and 120 for positions 0 and 1,
        // gives 40 + 300 + 120 = 460.
        int scrollY = -c.getTop();
        // Records this row's height so that later scrolls past it can add it.
        mListViewItemHeights.put(mListView.getFirstVisiblePosition(), c.getHeight());
        for (int i = 0; i < mListView.getFirstVisiblePosition(); ++i) {
            // Positions never recorded, for example after a fast fling, are skipped, so the sum
            // can come out low. The caller only compares it with zero.
            if (mListViewItemHeights.get(i) != null) // (this is a sanity check)
            {
                scrollY += mListViewItemHeights.get(i); //add all heights of the views that are gone
            }
        }
        return scrollY;
    }

    /**
     * Method to collect list items to be displayed
     *
     * @return
     */
    private List<ApplianceItemElement> addCommonListItems()
    {
        // Builds a fresh list in display order. The first row is always a cavity card:
        // MINERVA_CAVITY when isMinervaCombo is true (microwave above one oven), otherwise
        // MINERVA_DOUBLE_CAVITY (upper and lower oven).
        List<ApplianceItemElement> items = new ArrayList<ApplianceItemElement>();

    /* Add Cavity Detail View */
        if (mOven.isMinervaCombo()) {
            // Minerva Combo oven only has have upper microwave
            items.add(new ApplianceItemElement(com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailFragment.ApplianceItemType.MINERVA_CAVITY));
        } else {
            // For Minerva Double, we have upper and lower oven.
            items.add(new ApplianceItemElement(ApplianceItemType.MINERVA_DOUBLE_CAVITY));
        }

        // The recipe row needs three things: isScanToCook must allow the "Yummly" provider, the
        // country flag must be set (default false), and the oven's own compatibility check must
        // pass.
        if (isScanToCook("Yummly")) { // Default "Yummly" is added here for validating with only he provider
            if (ConfigurationHelper.getFeatureForCountry("yummy_recipe", country, false  ) &&  mOven.isYummlyCompatible(mOven))
            {
                items.add(new ApplianceItemElement(ApplianceItemType.YUMMLY_RECIPES));
            }
        }
        // The scan-to-cook row needs the "ScanToCook" provider allowed and its country flag set,
        // default false.
        if(isScanToCook("ScanToCook")) {
            if (ConfigurationHelper.getFeatureForCountry("scan2cook", country, false))
                items.add(new ApplianceItemElement(ApplianceItemType.SCANTOCOOK));
        }
        // Adds exactly one timer row, either the running or the idle kind, and also sets the two
        // banners above the list to match.
        addKitchenTimerView(items);
        // The fixed rows follow in this order. SMART_TIP is always added, but getSmartTipView
        // hides it when no tip text is set. PARTY_MODE has a builder in this class but is not
        // added here.
        items.add(new ApplianceItemElement(ApplianceItemType.QUIET_MODE));
        items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_LOCK));
        items.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        items.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        items.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        items.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
        items.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));

        return items;
    }

    /**
     * Returns whether the named recipe provider may be shown, true by default. With no DDM
     * response, no third-party block or no service named "RecipeToCook", the answer is true. If
     * that service is disabled, the answer is false. If it is enabled, the flag of the last
     * provider whose name matches providerType (ignoring case) decides, and true stays when none
     * match. Example: an enabled RecipeToCook service that lists ScanToCook with enabled false
     * gives false for "ScanToCook".
     */
    private boolean isScanToCook(String providerType)
    {
        WCloudGetDDMResponse wCloudGetDDMResponse = getAppliance().getDdmResponse();
        boolean showItem = true;
        if(wCloudGetDDMResponse !=null)
        {
            ThirdParty thirdParty = getAppliance().getDdmResponse().getThirdParty();
            if (thirdParty != null && thirdParty.getThirdPartyServices() != null) {
                for (int i = 0; i < thirdParty.getThirdPartyServices().size(); i++) {
                    // Only the first RecipeToCook service is inspected; the break below ends the
                    // scan after it.
                    if ("RecipeToCook".equalsIgnoreCase(thirdParty.getThirdPartyServices().get(i).getName())) {
                        if(thirdParty.getThirdPartyServices().get(i).getEnabled()) {
                            List<ServiceProvider> serviceProviderList = thirdParty.getThirdPartyServices().get(i).getServiceProvider();
                            for (ServiceProvider serviceProvider : serviceProviderList) {
                                if (serviceProvider.getName().equalsIgnoreCase(providerType)) {
                                    // Later matches overwrite earlier ones, so duplicate provider
                                    // names resolve to the last entry.
                                    showItem = serviceProvider.getEnabled();
                                }

                            }

                        }else{
                            showItem=false;
                        }
                        break;
                    } else {
                        // Services with other names leave the default true in place.
                        showItem = true;
                    }
                }
            }
        }else{
            showItem= true;
        }
        return showItem;
    }
    /**
     * Show oven detail screen for upper cavity
     */
    private void onUpperCavitySetInstructionsClicked()
    {
        // Opens the full detail screen with the upper cavity selected by its SelectedOvenCavity
        // value.
        startActivity(ApplianceDetailActivity.newIntent(getActivity(), mApplianceId, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP.getValue()));
    }

    /**
     * Show oven detail screen for lower cavity
     */
    private void onLowerCavitySetInstructionsClicked()
    {
        // Opens the same screen with the lower cavity selected.
        startActivity(ApplianceDetailActivity.newIntent(getActivity(), mApplianceId, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM.getValue()));
    }

    /**
     * Chooses between the running-timer row and the idle timer row and updates the banners to
     * match. Every failure is logged and swallowed, so the timer row may be missing while the rest
     * of the list still builds.
     */
    private void addKitchenTimerView(List<ApplianceItemElement> items)
    {
        try {
            String kitchenTimerStatus = "";
            int kitchenTimeRemaining = 0;
            ApplianceItemElement ele;

            // Each reading has its own try, so a failing getter leaves only its default ("" or 0)
            // and the other value is still used.
            try {
                kitchenTimerStatus = mOven.getKitchenTimerStatus();
            } catch (Exception ex) {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }

            try {
                kitchenTimeRemaining = mOven.getKitchenTimeRemaining();
            } catch (Exception ex) {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }


            // The timer counts as running when the oven is online and either the status contains
            // "Running" or time remains. Example: online, status "Idle" and 90 remaining picks the
            // running row. Offline always picks the idle row, whatever the timer reports.
            if (getAppliance().isOnline() && (kitchenTimerStatus != null && kitchenTimerStatus.contains("Running") || kitchenTimeRemaining > 0)) {
                ele = new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER_RUNNING_VIEW);
                // The banner above the list repeats the remaining time, formatted by
                // DateUtils.changeTimer.
                mKitchenTimerRunningViewTop.setVisibility(View.VISIBLE);
                String temp = DateUtils.changeTimer(kitchenTimeRemaining);
                mKitchenTimerRunningViewText.setText(temp);
                items.add(ele);
            } else {
                // While the timer runs, the recipe banner keeps whatever visibility it last had,
                // because only this branch updates it.
                mKitchenTimerRunningViewTop.setVisibility(View.GONE);
                ele = new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER);
                items.add(ele);

                try{
                    // The recipe banner shows when the country is not Canada and the current
                    // recipe came from the recipe service; any other case, or an exception, leaves
                    // or logs it hidden.
                    if(!"Canada".equalsIgnoreCase(country) && mOven.ifRecipeIsFromYummly())
                        mYummlyDetailTopBannerLayoutCombo.setVisibility(View.VISIBLE);
                    else
                        mYummlyDetailTopBannerLayoutCombo.setVisibility(View.GONE);}catch(Exception ex) {
                    Timber.e("WhirlpoolFragment", ex.getMessage());
                }

            }
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    /**
     * Update upper cavity view
     *
     * @param cavityView
     */
    private void updateUpperCavityDetailsView(OvenCavityView cavityView) {

        // The combo artwork is used for every oven that is not the double model.
        int resourceId = mOven.isMinervaDouble() ? R.drawable.minerva_double_upper_cavity_overview : R.drawable.minerva_combo_oven_cavity_overview;

        cavityView.mCavityImageView.setImageResource(resourceId);

        // The combo has a single oven with a plain label; on the double model this card is the
        // upper oven.
        if (mOven.isMinervaCombo()) {
            cavityView.mCavityHeaderTextView.setText(R.string.oven);
        } else {
            cavityView.mCavityHeaderTextView.setText(R.string.upper_oven);
        }

        if (mOven.isOvenRemoteControlEnabled()) {
            cavityView.mRemoteEnabledImageView.setVisibility(View.VISIBLE);
        } else {
            cavityView.mRemoteEnabledImageView.setVisibility(View.GONE);
        }

        // RUNNING_VIEW is only a starting point. setupOvenUpperCavity may switch the flipper to
        // the offline, idle, delayed, set-on-display or recipe child.
        if (mOven.isOnline()) {
            cavityView.mCavityStateViewSwitcher.setDisplayedChild(RUNNING_VIEW);

            setupOvenUpperCavity(cavityView);

        } else {
            // Offline hides the remote icon set just above, whatever the remote-control flag
            // reports.
            cavityView.mCavityStateViewSwitcher.setDisplayedChild(OFFLINE_IDLE_VIEW);
            cavityView.mOvenModeTextView.setText(getString(R.string.offline));
            cavityView.mRemoteEnabledImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Update lower cavity view
     *
     * @param cavityView
     */
    private void updateLowerCavityDetailsView(OvenCavityView cavityView) {

        // The lower card uses the lower-cavity artwork only for the double model.
        int resourceId = mOven.isMinervaDouble() ? R.drawable.minerva_double_lower_cavity_overview : R.drawable.minerva_combo_oven_cavity_overview;

        cavityView.mCavityImageView.setImageResource(resourceId);
        cavityView.mCavityHeaderTextView.setText(R.string.lower_oven);

        if (mOven.isOvenRemoteControlEnabled()) {
            cavityView.mRemoteEnabledImageView.setVisibility(View.VISIBLE);
        } else {
            cavityView.mRemoteEnabledImageView.setVisibility(View.GONE);
        }

        // As with the upper card, setupOvenLowerCavity may switch the flipper to a different
        // child.
        if (mOven.isOnline()) {
            cavityView.mCavityStateViewSwitcher.setDisplayedChild(RUNNING_VIEW);
            setupOvenLowerCavity(cavityView);
        } else {
            cavityView.mCavityStateViewSwitcher.setDisplayedChild(OFFLINE_IDLE_VIEW);
            cavityView.mOvenModeTextView.setText(getString(R.string.offline));
            cavityView.mRemoteEnabledImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Loads lazily, so calls made before onCreateView still get the appliance. Returns null when
     * the store has nothing for the id.
     */
    protected Oven getAppliance() {
        if (mOven == null) {
            loadAppliance();
        }
        return mOven;
    }

    /**
     * Throws ClassCastException for any appliance that is not an Oven.
     */
    protected void setAppliance(Appliance appliance) {
        this.mOven = (Oven)appliance;
    }

    protected void loadAppliance() {
        setAppliance(mMercuryStore.getApplianceById(mApplianceId));
    }

    /**
     * Updates the appliance value then updates other fields. Called when a
     * value in the appliance may have changed and you need to update the views.
     */
    protected void updateAppliance() {

        // Reloads before the null check, so when the appliance has gone the list is left
        // unchanged.
        loadAppliance();

        if (getAppliance() != null) {
            setupAdapter();
        }
    }

    /**
     * Returns the tip text itself, not a resource id. It returns an empty string instead of null,
     * so TextView.setText and the emptiness check in getSmartTipView both work.
     */
    public String getSmartTipResId() {
        if (smartTipContent != null) {
            return smartTipContent;
        } else {
            return "";
        }
    }

    String getSmartTipTitleResId() {
        if (smartTipTitle != null) {
            return smartTipTitle;
        } else {
            return "";
        }
    }

    /**
     * Row factory over the fragment's items list. Each ApplianceItemType is its own view type, so
     * a recycled convertView always comes from the same builder and can be cast to that builder's
     * class.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        public ApplianceAdapter() {
            // Uses resource id 0 because every row is built by hand in getView.
            super(getActivity(), 0, items);
        }

        /**
         * The enum ordinal is the view type. Reordering the enum renumbers the types, but they
         * always stay within getViewTypeCount.
         */
        @Override
        public int getItemViewType(int position) {
            ApplianceItemElement ele = items.get(position);
            return ele.getType().ordinal();
        }

        /**
         * One type per enum constant, twenty in all. The ListView keeps a separate recycling pool
         * for each.
         */
        @Override
        public int getViewTypeCount() {
            return ApplianceItemType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ApplianceItemElement item = getItem(position);

            // CONTROL_BUTTON is the one type not listed here; it falls through to
            // getApplianceItemView below.
            switch (item.getType()) {
                case CONTROL_LOCK:
                    return getControlLockView(convertView, parent);
                case CONTROL_SWITCH:
                    return getControlSwitchView(convertView, parent, item);
                case BUY_SUPPLIES:
                    return getBuySuppliesView(convertView, parent);
                case PREFERENCES:
                    return getPreferencesView(position, convertView, parent);
                case PRODUCT_MANUAL:
                    return getProductsManualView(position, convertView, parent);
                case UPPER_CAVITY_MICROWAVE:
                    return getUpperCavityMicroWaveView(position, convertView, parent);
                case MINERVA_CAVITY:
                    return getComboCavityView(position, convertView, parent);
                case MINERVA_DOUBLE_CAVITY:
                    return getDoubleCavityView(position, convertView, parent);
                case UPPER_CAVITY:
                    return getUpperCavityView(position, convertView, parent);
                case LOWER_CAVITY:
                    return getLowerCavityView(position, convertView, parent);
                case SERVICE_SUPPORT:
                    return getServiceAndSupportView(position, convertView, parent);
                case SMART_TIP:
                    return getSmartTipView(convertView, parent);
                case SCANTOCOOK:
                    // One builder serves three row kinds, told apart by the flow type: 0 is
                    // scan-to-cook only, 1 the recipe service only, 2 both.
                    return scanToCookYummlyView(convertView, 0);
                case YUMMLY_RECIPES:
                    return scanToCookYummlyView(convertView, 1);
                case YUMMLY_RECIPES_SCAN_TO_COOK:
                    return scanToCookYummlyView(convertView, 2);
                case KITCHEN_TIMER:
                // Both timer kinds share one builder; setupKitchenTime fills either from the
                // appliance.
                case KITCHEN_TIMER_RUNNING_VIEW:
                    return getKitchenTimerView(convertView, parent);
                case QUIET_MODE:
                    return getQuietModeView(convertView, parent);
                case PARTY_MODE:
                    return getPartyModeView(convertView, parent);
            }

            // Reached only for CONTROL_BUTTON.
            return getApplianceItemView(item, convertView, parent);
        }

        private View getYummlyRecipesView(View convertView, ViewGroup parent)
        {
            OnlyYummlyListItem onlyYummlyItem= (OnlyYummlyListItem) convertView;

            if(convertView==null)
            {
                onlyYummlyItem= new OnlyYummlyListItem(getActivity());
            }
            boolean disabled = true;
            if (!checkApplianceRunning() && !getAppliance().getControlLockStatusBoolean()) {
                disabled = false;
            }

            if(disabled)
            {
                onlyYummlyItem.setEnabled(false);
                onlyYummlyItem.setAlpha(0.5f);
            }else{
                onlyYummlyItem.setEnabled(true);
                onlyYummlyItem.setAlpha(1.0f);
            }
            InstrumentationCallbacks.setOnClickListenerCalled(onlyYummlyItem, new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    yummlyOptionSelected();
                }
            });
            return onlyYummlyItem;
        }

        /**
         * Yummly layout inflater.
         * @param position
         * @param parent
         * @return
         */
        private View getNewYummlyParentView(int position, ViewGroup parent)
        {
            YummlylistItem yummlyView = null;
            try{
                yummlyView = getYummlyViewItem(parent);
                yummlyView.getlistItemExtraHeader().setVisibility(View.VISIBLE);
                yummlyView.getlistItemSeperator().setVisibility(View.VISIBLE);
                Appliance appliance = getAppliance();
                boolean disabled = checkApplianceRunning();
                if ((appliance.isApplianceRunningOvenLowerCavity() && appliance.isApplianceRunningOven()) || disabled) {
                    yummlyView.configureDisabledView();
                    yummlyView.setEnabled(false);
                    yummlyView.setAlpha(0.3f);
                    yummlyView.configureItemViewClick(false);
                    yummlyView.setClickable(false);
                    InstrumentationCallbacks.setOnClickListenerCalled(yummlyView, null);
                }else {
                    yummlyView.configureEnabledView();
                }
                if(!"Canada".equalsIgnoreCase(country) && mOven.ifRecipeIsFromYummly())
                    yummlyView.disableYummly();
                if(!getAppliance().isOnline()){
                    yummlyView.setEnabled(false);
                    yummlyView.setAlpha(0.3f);
                    yummlyView.configureItemViewClick(false);
                    yummlyView.setClickable(false);
                    yummlyView.configureDisabledView();
                    InstrumentationCallbacks.setOnClickListenerCalled(yummlyView, null);
                }

            }catch(Exception ex)
            {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }
            return yummlyView;
        }

        /**
         * To show the combined Scan To Cook and yummly layout.
         * @param convertView
         * @param flowType
         * @return
         */
        private View scanToCookYummlyView(View convertView, int flowType)
        {
            // A recycled view keeps the flow type it was built with. This works because each flow
            // type belongs to its own ApplianceItemType and view type.
            ScanToCookListItem scanToCookYummlyListItem= (ScanToCookListItem) convertView;

            if(convertView==null)
            {
                scanToCookYummlyListItem= new ScanToCookListItem(getActivity(), null, flowType, getAppliance());
            }
            // Busy means offline, or a cavity state that checkApplianceRunning counts as running.
            boolean disabled = checkApplianceRunning();
            if(getAppliance().isOnline()){
                // Rows that are busy or control-locked are dimmed to half alpha and lose their
                // click listener.
                if (disabled || getAppliance().getControlLockStatusBoolean()) {
                    scanToCookYummlyListItem.setEnabled(false);
                    scanToCookYummlyListItem.setAlpha(0.5f);
                    InstrumentationCallbacks.setOnClickListenerCalled(scanToCookYummlyListItem, null);
                }else if(getAppliance().isOnline() && !disabled){
                    scanToCookYummlyListItem.setEnabled(true);
                    scanToCookYummlyListItem.setAlpha(1.0f);
                    // Only rows that are ready and unlocked get a listener, chosen by flow type in
                    // activateListeners.
                    activateListeners(scanToCookYummlyListItem, flowType);
                }
            }else
            {
                // Offline rows are dimmed and left without a listener.
                scanToCookYummlyListItem.setEnabled(false);
                scanToCookYummlyListItem.setAlpha(0.5f);
                InstrumentationCallbacks.setOnClickListenerCalled(scanToCookYummlyListItem, null);
            }

            return scanToCookYummlyListItem;
        }

        /**
         * Register listeners for Yummly/Scan To Cook or both .
         * @param scanToCookYummlyListItem
         * @param flowType
         */
        private void activateListeners(ScanToCookListItem scanToCookYummlyListItem, int flowType) {
            // Flow type 2 (both services) reaches default and gets no row-level listener.
            switch(flowType){
                case 0: ////Only Scan to cook
                    InstrumentationCallbacks.setOnClickListenerCalled(scanToCookYummlyListItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showScanToCookActivity();
                        }
                    });
                    break;
                case 1: ///Only Yummly
                    InstrumentationCallbacks.setOnClickListenerCalled(scanToCookYummlyListItem, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            yummlyOptionSelected();
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        private View getKitchenTimerView(View convertView, ViewGroup parent) {

            // Reuses convertView when given; it is a KitchenTimerListItemView because both timer
            // types are built only here.
            KitchenTimerListItemView item = (KitchenTimerListItemView) convertView;

            if (item == null) {
                item = new KitchenTimerListItemView(getActivity());
            }

            // The title comes from the model's CMS label when a model key exists, with the string
            // resource as fallback.
            if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
                item.setTitle(WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(),
                        getAppliance().getDateModelKey(), "KitchenTimer01_SetOperations.Label", getString(R.string.kitchen_timer))));
            } else {
                item.setTitle(getString(R.string.kitchen_timer));
            }

            try {
                item.setupKitchenTime(getAppliance());
                // The row is enabled only when online and no special mode is on. The control lock
                // also dims it below and blocks the click inside the listener.
                boolean status = getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
                InstrumentationCallbacks.setOnClickListenerCalled(item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lock is checked at tap time, since it may have changed after the row
                        // was bound.
                        if (!getAppliance().getControlLockStatusBoolean()) {
                            Intent intent = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId,
                                    ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
                            startActivity(intent);
                        }
                    }
                });
                item.getInfoButton().setVisibility(View.GONE);
                item.setEnabled(status);
                if (status && !getAppliance().getControlLockStatusBoolean()) {
                    item.configureEnabledView();
                } else {
                    item.configureDisabledView();
                }

            } catch (Exception ex) {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }
            return item;
        }

        /**
         * Always builds a new view instead of reusing convertView, so a switch listener from a
         * previous binding is never carried over.
         */
        private View getControlLockView(View convertView, ViewGroup parent) {

            ApplianceControlSwitchListItem appliance = new ApplianceControlSwitchListItem(getActivity());
            if (mOven != null && mOven.getDateModelKey() != null) {
                // Takes the model's CMS label; a null result falls back to the string resource.
                String displayString = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                        mOven.getDateModelKey(), "Sys_OperationSetControlLock.Label", "Sys_OperationSetControlLock"));
                appliance.setText(null != displayString ? displayString : getString(R.string.control_lock_mode));

            } else {
                appliance.setText(getString(R.string.control_lock_mode));
            }
            appliance.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(appliance.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toolsDetailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                            getString(R.string.control_lock), getString(R.string.control_lock_ggs_desc));
                    startActivity(toolsDetailsIntent);
                }
            });
            appliance.setSwitchChecked(getAppliance().getControlLockStatusBoolean());
            // The lock can be changed only while online and with the oven, the lower cavity and
            // the microwave all idle.
            if (mOven.isOnline() && !mOven.isApplianceRunningOven() && !getAppliance().isApplianceRunningOvenLowerCavity() && !getAppliance().isApplianceRunningMicrowave()) {
                appliance.setEnabled(true);
                appliance.configureEnabledView();
            } else {
                appliance.setEnabled(false);
                appliance.configureDisabledView();
                // Disabled rows also dim the switch and the title to 0.3 alpha.
                appliance.getStatusButton().setAlpha(0.3f);
                appliance.getTextViewTitle().setAlpha(0.3f);
            }
            // Set after setSwitchChecked, so the state shown at bind time is in place before the
            // command path is attached.
            appliance.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Sends Sys_OperationSetControlLock as 1 or 0 to the appliance's SAID with the
                    // TOOLS tag.
                    ApplianceCommandRequest acr = getAppliance().setCommandRequest("Sys_OperationSetControlLock", isChecked ? 1 : 0);
                    mMercuryStore.sendCommand(mOven.getSaid(), acr, Appliance.ApplianceRequestTag.TOOLS);
                }
            });
            return appliance;
        }

        private boolean getValue(String value) {

            if (!TextUtils.isEmpty(value)) {

                return mOven.getEntityAttributeBoolean("Sys", value, false);
            }
            return false;
        }


        /**
         * Quite mode.
         * @param convertView
         * @param parent
         * @return
         */

        private View getQuietModeView(View convertView, ViewGroup parent) {

            // Like control lock, this always builds a fresh row. The whole binding sits inside
            // try, so on failure a partly set up switch row is returned.
            ApplianceControlSwitchListItem appliance = new ApplianceControlSwitchListItem(getActivity());
            try {
                String displayString = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                        mOven.getDateModelKey(), "Sys_OperationSetQuietModeEnabled.Label", "Sys_OperationSetQuietModeEnabled"));
                appliance.setText(null != displayString ? displayString : getString(R.string.quiet_mode));
                appliance.getInfoButton().setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(appliance.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toolsDetailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                                getString(R.string.quiet_mode), getString(R.string.quiet_mode_description));
                        startActivity(toolsDetailsIntent);
                    }
                });
                // Shows the quiet mode state read from the appliance.
                appliance.setSwitchChecked(getAppliance().getQuiteModeStatusBoolean());
                //Quiet mode is disabled when the oven is offline or control lock is on
                if (!mOven.isOnline() || getAppliance().getControlLockStatusBoolean()) {
                    appliance.setEnabled(false);
                    appliance.configureDisabledView();
                    appliance.getStatusButton().setAlpha(0.3f);
                    appliance.getTextViewTitle().setAlpha(0.3f);
                }
                appliance.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Sends Sys_OperationSetQuietModeEnabled as 1 or 0 with the TOOLS tag.
                        ApplianceCommandRequest acr = getAppliance().setCommandRequest("Sys_OperationSetQuietModeEnabled", isChecked ? 1 : 0);
                        mMercuryStore.sendCommand(mOven.getSaid(), acr, Appliance.ApplianceRequestTag.TOOLS);
                    }
                });
            } catch (Exception ex) {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }
            return appliance;
        }

        private View getBuySuppliesView(View convertView, ViewGroup parent) {

            ApplianceBuySuppliesListItem item = (ApplianceBuySuppliesListItem) convertView;
            if (item == null) {
                item = new ApplianceBuySuppliesListItem(getContext());
            }
            if (getAppliance().isEligibleForAmazondrs()) {
                item.setVisibilityOfDivider(false);
            } else {
                item.setVisibilityOfDivider(true);
            }
            item.setNextArrowVisible();
            item.setText(getString(R.string.buy_supplies));
            return item;
        }

        private View getFavoriteFill(View convertView, ViewGroup parent) {

            ApplianceDetailListItem item = (ApplianceDetailListItem) convertView;
            if (item == null) {
                item = new ApplianceDetailListItem(getContext());
            }
            item.setText(getString(R.string.favorite_fill));
            item.setNextArrowVisible();
            return item;
        }

        private View getPreferencesView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row of this type and only sets its label; taps are handled by
            // mApplianceListItemClickListener.
            ApplianceDetailOptionsListItem item = (ApplianceDetailOptionsListItem) convertView;
            if (item == null) {
                item = new ApplianceDetailOptionsListItem(getContext());
            }
            item.setText(getString(R.string.preferences));
            return item;
        }

        private View getProductsManualView(int position, View convertView, ViewGroup parent) {

            ApplianceDetailOptionsListItem item = (ApplianceDetailOptionsListItem) convertView;
            if (item == null) {
                item = new ApplianceDetailOptionsListItem(getContext());
            }
            item.setText(getString(R.string.product_manuals));
            return item;
        }

        private View getUpperCavityView(int position, View convertView, ViewGroup parent) {

            // Builds a new card every time; the card inflates and binds its own layout in its
            // constructor.
            OvenCavityView item = new OvenCavityView(getContext());
            updateUpperCavityDetailsView(item);
            // Tapping the card opens the detail screen with the upper cavity selected.
            InstrumentationCallbacks.setOnClickListenerCalled(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUpperCavitySetInstructionsClicked();
                }
            });
            return item;
        }

        private View getUpperCavityMicroWaveView(int position, View convertView, ViewGroup parent) {

            TemperatureAndTimeInfoViewMinervaMicrowave item = new TemperatureAndTimeInfoViewMinervaMicrowave(getContext());
            if (convertView == null) {
                item = new TemperatureAndTimeInfoViewMinervaMicrowave(getContext());
            }
            // The microwave card takes its whole state from the appliance through setAppliance.
            updateUpperCavityMicrowaveDetailsView(item);
            TemperatureAndTimeInfoViewMinervaMicrowave item2 = item;
            InstrumentationCallbacks.setOnClickListenerCalled(item2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMinervaMicrowaveDetails();
                }
            });
            return item2;
        }

        /**
         * Wraps two cards in an inflated container, microwave on top and the single oven card
         * below. Both are built fresh, so convertView is not reused.
         */
        private View getComboCavityView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater;
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.empty_view_layout, null, false);
            ViewGroup linearLayout = (ViewGroup) view.findViewById(R.id.linearLayout);
            linearLayout.addView(getUpperCavityMicroWaveView(position, linearLayout, parent));
            linearLayout.addView(getUpperCavityView(position, linearLayout, parent));
            return view;
        }

        /**
         * The same container holding the upper card above the lower card, the layout for the
         * double model.
         */
        private View getDoubleCavityView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater;
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.empty_view_layout, null, false);
            ViewGroup linearLayout = (ViewGroup) view.findViewById(R.id.linearLayout);
            linearLayout.addView(getUpperCavityView(position, linearLayout, parent));
            linearLayout.addView(getLowerCavityView(position, linearLayout, parent));
            return view;
        }

        private View getLowerCavityView(int position, View convertView, ViewGroup parent) {

            OvenCavityView item = new OvenCavityView(getContext());
            updateLowerCavityDetailsView(item);

            // Tapping the lower card opens the detail screen with the lower cavity selected.
            InstrumentationCallbacks.setOnClickListenerCalled(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLowerCavitySetInstructionsClicked();
                }
            });
            return item;
        }



        private View getServiceAndSupportView(int position, View convertView, ViewGroup parent) {

            ApplianceDetailOptionsListItem item = (ApplianceDetailOptionsListItem) convertView;
            if (item == null) {
                item = new ApplianceDetailOptionsListItem(getContext());
            }
            item.setText(getString(R.string.service_and_support));
            return item;
        }

        private View getSmartTipView(View convertView, ViewGroup parent) {

            // Inflates the tip layout only when there is no recycled view of this type.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.list_item_appliance_detail_smart_tip, parent, false);
            }
            TextView detail = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_detail);
            detail.setText(getSmartTipResId());
            TextView title = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_detail_title);
            title.setTypeface(null, Typeface.BOLD);
            title.setText(getSmartTipTitleResId());

            //Setting header & detail invisible when there is no trubleshooting advice
            if (detail.getText().toString().isEmpty()) {
                // Hides the whole row when there is no tip text, so no empty card appears.
                convertView.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
            }
            // A tip without a title keeps its text but loses the bold header.
            if (title.getText().toString().isEmpty()) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }


            convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_title);
            return convertView;
        }

        private View getControlSwitchView(View convertView, ViewGroup parent, ApplianceItemElement item) {

            return getControlSwitch(item);
        }

        /**
         * Returns a new switch row with no text or listener; addCommonListItems never adds
         * CONTROL_SWITCH items.
         */
        protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement item) {
            return new ApplianceControlSwitchListItem(getActivity());
        }

        protected View getApplianceItemView(ApplianceItemElement item, View convertView, ViewGroup parent) {
            return null;
        }
    }

    /**
     * Picks one tip at random from the appliance's list and passes both strings through
     * WCloudUtils.getDisplayString. With no tips, any earlier choice stays.
     */
    private void getSmartTips() {
        if (getAppliance() != null) {
            List<SmartTipLiteral> smartTipList = getAppliance().getSmartTips(getContext());
            if (smartTipList != null && smartTipList.size() > 0) {
                // Using size - 1 as max keeps the index in range. With three tips,
                // randomNumberInRange(0, 2) calls nextInt(3) and yields 0, 1 or 2.
                int rand = randomNumberInRange(0, (smartTipList.size() - 1));
                smartTipContent = smartTipList.get(rand).getContent();
                smartTipTitle = smartTipList.get(rand).getTitle();
                smartTipContent = WCloudUtils.getDisplayString(smartTipContent);
                smartTipTitle = WCloudUtils.getDisplayString(smartTipTitle);
            }
        }
    }

    public int randomNumberInRange(int min, int max) {
        // Inclusive at both ends: nextInt(max - min + 1) yields 0 to max - min, then min is added.
        // Example: min 2 and max 5 give nextInt(4) + 2, so 2 to 5. A max below min makes the bound
        // non-positive, and Random.nextInt throws IllegalArgumentException.
        return mRandom.nextInt(max - min + 1) + min;
    }

    private void showProductManuals() {
        Intent applianceOptionsIntent = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.PRODUCT_MANUALS);
        startActivity(applianceOptionsIntent);
    }

    private void showServiceAndSupport() {
        Intent applianceOptionsIntent = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.SERVICE_SUPPORT);
        startActivity(applianceOptionsIntent);
    }

    private void showEditAppliance() {
        Intent applianceOptionsIntent = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.EDIT_APPLIANCE);
        startActivity(applianceOptionsIntent);
    }

    private void showBuySupplies() {
        // Source label passed to SuppliesActivity together with the appliance id; the last
        // argument is false.
        String fromWhere = "ApplianceDetailActivity.Appliance";
        Intent intent = SuppliesActivity.newIntent(getActivity(), mApplianceId, fromWhere, false);
        startActivity(intent);
    }

    private void showScanToCookActivity(){
        // A busy appliance does not open scan-to-cook, and offline counts as busy here.
        if (!checkApplianceRunning()) {
            startActivity(ScanToCookWelcomeActivity.newIntent(getActivity(), mApplianceId));
        }
    }

    /**
     * Returns true when the appliance is offline, so callers treat offline as busy. An online oven
     * is judged by model through the three helpers below. A microwave counts as running when its
     * MHC mode status is not idle. Any other online category returns false.
     */
    private boolean checkApplianceRunning(){
        if (getAppliance().isOnline()) {
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven oven = getAppliance();
                if (oven.isMinervaCombo()) {
                    return isMinervaComboRunning(oven);
                }else if (oven.isMinervaDouble()) {
                    return isMinervaDoubleRunning(oven);
                } else {
                    return isNormalOvenRunning(oven);
                }
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                if(!getAppliance().getMHCModeStatusIdle()) {
                    return true;
                }else{
                    return false;
                }
            }
        }else{
            return true;
        }
        return false;
    }

    /**
     * Is normal oven
     * @params Oven
     * @return boolean
     */
    private boolean isNormalOvenRunning(Oven oven){
        // Single-cavity rule: busy when running, in Sabbath mode, or with a cycle set on the
        // display.
        return oven.isApplianceRunningOven() || oven.isOvenSabbathModeEnabled() || oven.isApplianceSetOnDisplay();
    }

    /**
     * Is Minerva double
     * @params Oven
     * @return boolean
     */
    private boolean isMinervaDoubleRunning(Oven oven){
        // The double model counts as busy only when both cavities are, each by running or being
        // set on display. One free cavity leaves it available.
        return (oven.isApplianceRunningOven() || oven.isApplianceSetOnDisplay()) &&
                (oven.isApplianceRunningOvenLowerCavity() || oven.isApplianceSetOnDisplayLowerCavity());
    }

    /**
     * Is Minerva combo
     * @params Oven
     * @return boolean
     */
    private boolean isMinervaComboRunning(Oven oven){
        // The combo counts as busy only when both the oven and the microwave cavity are running or
        // set on display.
        return (oven.isApplianceRunningOven() || oven.isApplianceSetOnDisplay()) &&
                (oven.isApplianceRunningMicrowave() || oven.isApplianceSetOnDisplayMicrowaveCavity());
    }

    private void updateUpperCavityMicrowaveDetailsView(TemperatureAndTimeInfoViewMinervaMicrowave view) {
        view.setAppliance(mOven);
    }

    private View getPartyModeView(View convertView, ViewGroup parent) {

        // Builds a fresh row each time. The switch shows the Sys attribute
        // OperationSetPartyModeEnabled, read through getValue.
        ApplianceControlSwitchListItem partyModeView = new ApplianceControlSwitchListItem(getActivity());
        partyModeView.setText(getString(R.string.party_mode));
        partyModeView.getInfoButton().setVisibility(View.VISIBLE);

        InstrumentationCallbacks.setOnClickListenerCalled(partyModeView.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toolsDetailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                        getString(R.string.party_mode), getString(R.string.party_mode_desc));
                startActivity(toolsDetailsIntent);
            }
        });

        boolean isChecked = getValue("OperationSetPartyModeEnabled");
        partyModeView.setSwitchChecked(isChecked);
        // An offline or running appliance disables the switch.
        if (mOven.isOffline() || getAppliance().isRunning()) {
            partyModeView.setEnabled(false);
            partyModeView.configureDisabledView();
        }

        partyModeView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the switch's current state as a Sys attribute by appliance id with the
                // TOOLS tag, instead of building a command request.
                mMercuryStore.setApplianceAttribute(mOven.getId(), "Sys", "OperationSetPartyModeEnabled", partyModeView.isSwitchChecked(), Appliance.ApplianceRequestTag.TOOLS);
            }
        });

        return partyModeView;
    }

    /**
     * Reads a boolean Sys attribute with false as default; an empty or null name returns false
     * without touching the oven.
     */
    private boolean getValue(String value) {

        if (!TextUtils.isEmpty(value)) {

            return mOven.getEntityAttributeBoolean("Sys", value, false);
        }
        return false;
    }

    private void showMinervaMicrowaveDetails() {
        Intent intent = ApplianceDetailActivity.newIntent(getActivity(), mApplianceId,
                OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE.getValue());
        startActivity(intent);
    }

    /**
     * Card for one oven cavity. The setup and show methods of the fragment fill its fields and
     * choose its flipper child.
     */
    class OvenCavityView extends RelativeLayout
    {
        /**
         * All annotated fields are bound by init and stay null until then.
         */
        @InjectView(R.id.cavity_image_view)
        protected ImageView mCavityImageView;

        @InjectView(R.id.cavity_header_text_view)
        protected TextView mCavityHeaderTextView;

        @InjectView(R.id.cavity_title_text_view)
        public TextView mCavityTitleTextView;

        @InjectView(R.id.oven_mode_text_view)
        protected TextView mOvenModeTextView;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view)
        protected TextView mTemperatureLabelTextView;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view)
        protected TextView mTempertaureTextView;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
        protected TextView mTemperatureAndTimeApplianceDelayTime;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view)
        protected TextView mTemperatureAndTimeApplianceDelayCycleName;

        @InjectView(R.id.delayed_layout)
        protected LinearLayout mTemperatureAndTimeApplianceDelayedContainer;

        @InjectView(R.id.hour_text_view_label)
        protected TextView mHoursLabelTextView;

        @InjectView(R.id.hour_text_view)
        protected TextView mHoursTextView;

        @InjectView(R.id.minutes_text_view_label)
        protected TextView mMinutesLabelTextView;

        @InjectView(R.id.minutes_text_view)
        protected TextView mMinutesTextView;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
        protected LinearLayout mTemperatureAndTimeApplianceTemperatureContainer;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minutes_container)
        protected LinearLayout mTemperatureAndTimeApplianceMinutesContainer;

        @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hours_container)
        protected LinearLayout mTemperatureAndTimeApplianceHoursContainer;

        @InjectView(R.id.cavity_remote_enabled_image_view)
        protected ImageView mRemoteEnabledImageView;

        @InjectView(R.id.cavity_light_enabled_image_view)
        protected ImageView mKitchenTimerImageView;

        /**
         * Its children are selected by the index constants at the top of the fragment.
         */
        @InjectView(R.id.cavity_state_view_switcher)
        protected ViewFlipper mCavityStateViewSwitcher;

        @InjectView(R.id.info_layout_oven_status_state_text_view)
        protected TextView mOvenStatusState;

        @InjectView(R.id.cooking_with_yummly_state_textview_combo)
        protected TextView mCookingWithYummlyState;

        protected void init()
        {
            // Inflates the card layout into this view itself and binds the annotated fields to it.
            LayoutInflater.from(getContext()).inflate(R.layout.view_cavity_detail, this);
            ButterKnife.inject(this, this);
        }

        /**
         * Only this constructor inflates; the two-argument constructor does not, which is why the
         * fragment always uses this one.
         */
        public OvenCavityView(Context context)
        {
            this(context, null);

            init();
        }

        public OvenCavityView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
        }
    }

    /**
     * One list row. Its type picks the view builder, and an optional extra tells apart rows of the
     * same type in equals.
     */
    protected static class ApplianceItemElement {

        boolean mEnabled = true;
        private ApplianceItemType mType;
        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            super();
            this.mType = type;
            this.mExtra = extra;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean mEnabled) {
            this.mEnabled = mEnabled;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }

        @Override
        public boolean equals(Object o) {
            // Two elements match when their types are equal and their extras are both null or
            // equal. Any other object falls back to identity.
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement oEle = (ApplianceItemElement) o;
                return this.mType.equals(oEle.mType)
                        && (this.mExtra == null ? oEle.mExtra == null : this.mExtra.equals(oEle.mExtra));
            }

            return super.equals(o);
        }
    }

    /**
     * Every kind of row the list can show. The ordinal doubles as the adapter's view type, and the
     * flag records whether the row counts as tappable; it is false only for CONTROL_SWITCH,
     * CONTROL_BUTTON and SMART_TIP.
     */
    protected enum ApplianceItemType {
        MINERVA_CAVITY(true),
        MINERVA_DOUBLE_CAVITY(true),
        UPPER_CAVITY(true),
        UPPER_CAVITY_MICROWAVE(true),
        LOWER_CAVITY(true),
        SCANTOCOOK(true),
        YUMMLY_RECIPES(true),
        KITCHEN_TIMER(true),
        KITCHEN_TIMER_RUNNING_VIEW(true),
        CONTROL_LOCK(true),
        QUIET_MODE(true),
        CONTROL_SWITCH(false),
        CONTROL_BUTTON(false),
        BUY_SUPPLIES(true),
        SMART_TIP(false),
        PREFERENCES(true),
        PRODUCT_MANUAL(true),
        PARTY_MODE(true),
        YUMMLY_RECIPES_SCAN_TO_COOK(true),
        SERVICE_SUPPORT(true);

        private boolean mIsClickable;

        ApplianceItemType(boolean isClickable) {
            this.mIsClickable = isClickable;
        }

        public final boolean isClickable() {
            return mIsClickable;
        }

    }

    /**
     * Setup up the upper cavity UI.
     */
    private void setupOvenUpperCavity(OvenCavityView cavityView) {
        // Chooses the upper card's state in priority order: recipe-service run, offline, idle (or
        // set on display), programming, and otherwise running.
        String cycleUpperState = mOven.getOvenUpperCavityCycleState();
        // Outside Canada, a recipe-service run in the upper cavity wins over every other state,
        // offline included.
        if(!"Canada".equalsIgnoreCase(country)  && mOven.ifRecipeIsFromYummly() && mOven.ifRecipeRunningInUpperCavity())
        {
            showCookingWithYummlyState(cavityView);
            return;
        }

        if (!mOven.isOnline()) {
            // Nulling the cached names makes the next running view request the last-run recipe
            // name again.
            mOvenFavoriteUpperCavityName=null;
            mOvenStCUpperCavityName=null;
            showOfflineView(cavityView);
            return;
        }

        // In the idle state the card still shows set-on-display when an operation is set on the
        // display or the state also mentions Programming.
        if (cycleUpperState.contains("Idle"))

        {
            mOvenFavoriteUpperCavityName=null;
            mOvenStCUpperCavityName=null;

            String upperSetOperations = mOven.getOvenUpperCavitySetOperations();
            if (upperSetOperations != null && upperSetOperations.contains("SetOnDisplay") || cycleUpperState != null && cycleUpperState.contains("Programming")) {
                showSetOnDisplayView(cavityView);
                return;

            }
            showIdleView(cavityView);
            return;
        }if (cycleUpperState.contains("Programming"))

        {
            // In a Programming state the card shows the set-on-display child, because the state
            // itself passes the check.
            String upperSetOperations = mOven.getOvenUpperCavitySetOperations();
            boolean isRunningFlag = upperSetOperations != null && upperSetOperations.contains("SetOnDisplay") || cycleUpperState != null && cycleUpperState.contains("Programming");
            if (isRunningFlag) {
                showSetOnDisplayView(cavityView);
                return;
            }
        }

        // Any other state shows the running details for the top cavity.
        showRunningView(cavityView, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP);

    }

    /**
     * Creates the Yummly list item.
     */
    protected YummlylistItem getYummlyViewItem(ViewGroup parent)
    {
        return new YummlylistItem(getActivity(), OvenCavityCardDetailFragment.this);
    }

    /**
     * Setup the lower cavity UI.
     */
    private void setupOvenLowerCavity(OvenCavityView cavityView) {

        // Follows the same order as the upper cavity, but whether the cavity runs comes from
        // isApplianceRunningOvenLowerCavity, and the set-on-display checks compare whole strings
        // ignoring case.
        if(!"Canada".equalsIgnoreCase(country)  && mOven.ifRecipeIsFromYummly() && mOven.ifRecipeRunningInLowerCavity())
        {
            showCookingWithYummlyState(cavityView);
            return;
        }

        if (!mOven.isOnline()) {
            mOvenFavoriteLowerCavityName = null;
            mOvenStCLowerCavityName =null;
            showOfflineView(cavityView);
            return;
        }

        // When the lower cavity is not running, its names are cleared and the card shows set on
        // display or idle.
        if (!mOven.isApplianceRunningOvenLowerCavity())
        {
            mOvenFavoriteLowerCavityName = null;
            mOvenStCLowerCavityName =null;
            String cycleLowerState = mOven.getOvenSetOperationsLowerCavity();
            String doubleCycle = mOven.getOvenDoubleCycleStateLowerCavity();

            if (cycleLowerState != null && cycleLowerState.equalsIgnoreCase("SetOnDisplay") || doubleCycle != null && doubleCycle.equalsIgnoreCase("Programming")) {
                showSetOnDisplayView(cavityView);
                return;
            }

            showIdleView(cavityView);
            return;
        }

        // A running lower cavity gets the full running details.
        showRunningViewLowerCavity(cavityView, OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM);
    }

    /**
     * Show the offline view
     */
    private void showOfflineView(OvenCavityView cavityView) {
        // Offline uses the same child as idle, with different text and the remote icon hidden.
        cavityView.mCavityStateViewSwitcher.setDisplayedChild(OFFLINE_IDLE_VIEW);
        cavityView.mOvenModeTextView.setText(R.string.offline);
        cavityView.mRemoteEnabledImageView.setVisibility(View.GONE);


    }

    /**
     * Show the idle view
     */
    private void showIdleView(OvenCavityView cavityView) {
        cavityView.mCavityStateViewSwitcher.setDisplayedChild(OFFLINE_IDLE_VIEW);
        cavityView.mOvenModeTextView.setText(R.string.idle);
    }
    /**
     * Show the delayed view
     */
    private void showDelayedView(OvenCavityView cavityView) {
        // Only switches the child; setDelayCycleRunning or setDelayCycle fill its text.
        cavityView.mCavityStateViewSwitcher.setDisplayedChild(DELAYED_VIEW);
    }

    /**
     * Show the Set on display view
     */
    private void showSetOnDisplayView(OvenCavityView cavityView) {
        cavityView.mCavityStateViewSwitcher.setDisplayedChild(SET_ON_DISPLAY_VIEW);
    }
    /**
     * Show running view
     */
    private void showRunningView(OvenCavityView cavityView, OvenDetailFragment.SelectedOvenCavity ovenCavitySelected) {
        // Fills the upper running card. A Delaying state switches to the delayed child and fills
        // its start time, but the method carries on. An Idle cycle name then resets the card to
        // idle; otherwise temperature, status, title and time are filled. An exception is logged
        // and leaves the card partly filled.
        int timeRemaining;
        int delay = 0;
        try {
            String cycleName = mOven.getOvenCycleDisplayName(getContext());

            // An id of 0 goes to setTitleRunning. Ids of 1 and above go through setFavoriteName,
            // which titles 1 with the last-run recipe name and above 1 with a favourite cycle
            // name.
            int cyclesSetId = getCustomCycleSetId(ovenCavitySelected);

            String DisplaySetTempUnits = mOven.getOvenDoubleDisplaySetTempUnits();
            // The units fall back to DegreesF when the display setting is empty.
            String units = getTempUnitsRunning(DisplaySetTempUnits);

            String cycleState = mOven.getOvenCycleState();

            int displayTemp = mOven.getOvenDisplayTemperatureSingleDouble();

            if (cycleState != null) {
                if (cycleState.contains("Delaying")) {
                    int delayStartMinutes = mOven.getOvenDelayStartMinutes();
                    timeRemaining = mOven.getOvenDoubleTimeRemainingOnCycle();
                    showDelayedView(cavityView);
                    // Builds a time of day in seconds from the current clock plus the start
                    // offset. Example: at 13:05 with an offset of 0 this gives 0 + 3600·13 + 60·5
                    // = 47100, which setDelayCycleRunning shows as 1:05 PM.
                    delay = delayStartMinutes + 60 * 60 * Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 60 * Calendar.getInstance().get(Calendar.MINUTE);
                    setDelayCycleRunning(cavityView, cycleName, units, delay);
                }
            }

            // The display name is read a second time as a further idle test.
            if ((cycleName != null && cycleName.contains("Idle")) || (mOven.getOvenCycleDisplayName(getContext()) != null && mOven.getOvenCycleDisplayName(getContext()).contains("Idle"))) {
                showIdleView(cavityView);
            } else {

                // The target temperature is rounded (flag true) before display.
                final int targetTemp = getAppliance().getOvenUpperCavityTargetTemperature();
                String temp = getConvertedTemperature(targetTemp, units, true);

                setTemperatureRunning(cavityView, units, cycleState, temp, cycleName, cyclesSetId);
                if (cyclesSetId != 0) {
                    // The name is requested only while it is not cached. The answer arrives as a
                    // LastRunningCycleDTO event that fills the cache.
                    if (mOvenStCUpperCavityName == null) {
                        mMercuryStore.getLastRecipeToCook(mOven.getSaid(), "OvenUpperCavity");
                    }
                    setFavoriteName(cyclesSetId, mOven, cycleName, ovenCavitySelected, cavityView);
                } else {
                    setTitleRunning(cavityView, cycleName,cyclesSetId);
                }
                timeRemaining = mOven.getOvenDoubleTimeRemainingOnCycle();
                // With no remaining time and no delay, only the temperature block shows. delay
                // stays 0 unless the Delaying branch ran.
                if(timeRemaining == 0 && delay == 0){
                    cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
                    cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
                    cavityView.mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.GONE);
                }else{
                    setTimeRunning(cavityView, timeRemaining, displayTemp);
                }
            }
        }catch(Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    private String getTempUnitsRunning(String displaySetTempUnits) {
        // An empty setting gives DegreesF; any other value is mapped through the DDM enum for
        // Sys_DisplaySetTempUnits.
        return TextUtils.isEmpty(displaySetTempUnits) ? "DegreesF" : mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits", displaySetTempUnits);
    }
    private int getCustomCycleSetId(OvenDetailFragment.SelectedOvenCavity ovenCavitySelected) {
        // Maps the selected cavity to its custom cycle set id attribute, default 0. Any other
        // selection, such as the microwave, yields 0.
        return (ovenCavitySelected == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)? mOven.getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_CustomCycleSetId", 0):
                ((ovenCavitySelected == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)? mOven.getEntityAttributeInteger("OvenUpperCavity", "OvenLowerCavity_CustomCycleSetId", 0) : (0));
    }

    private void setTitleRunning(OvenCavityView cavityView, String cycleName, int cyclesSetId) {
        // Uses the passed cycle name when it is non-empty and the id is 0; otherwise it re-reads
        // the oven's display name.
        if (!TextUtils.isEmpty(cycleName) && cyclesSetId == 0) {
            cavityView.mCavityTitleTextView.setText(cycleName);
        } else {
            cavityView.mCavityTitleTextView.setText(mOven.getOvenCycleDisplayName(getContext()));
        }
    }

    private void setTimeRunning(OvenCavityView cavityView, int timeRemaining, int displayTemp) {
        // The temperature block stays visible only when no time remains but a display temperature
        // exists.
        if(timeRemaining==0 && displayTemp!=0){
            cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
        }else{
            cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.GONE);
        }
        // Converts seconds to a Period. Example: 5400 seconds give 1 hour and 30 minutes, so hours
        // show 1 and minutes 30. A Period built from milliseconds fills only time fields, so a
        // duration over a day shows more than 24 hours.
        Period period = new Period(timeRemaining * 1000);
        int timeRemainingHours = period.getHours();
        int timeRemainingMinutes = period.getMinutes();
        cavityView.mMinutesTextView.setText(String.format(Locale.getDefault(),"%d", timeRemainingMinutes));
        cavityView.mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, timeRemainingMinutes));
        cavityView.mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);

        // Under an hour the hours block is hidden.
        if(timeRemainingHours==0){
            cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
            cavityView.mMinutesTextView.setText(String.format(Locale.getDefault(),"%d", timeRemainingMinutes));
        }else{
            cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);
            cavityView.mHoursTextView.setText(Integer.toString(timeRemainingHours));
            cavityView.mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, timeRemainingHours));
        }
    }

    /**
     * Set the Temperature and cycle state.
     *
     * @param cavityView
     * @param units
     * @param cycleState
     * @param temp
     * @param cycleName
     * @param cyclesSetId
     */
    private void setTemperatureRunning(OvenCavityView cavityView, String units, String cycleState, String temp, String cycleName, int cyclesSetId) {
        // The current temperature is not rounded; the target is.
        String currentTemperature = getConvertedTemperature(mOven.getOvenDisplayTemperatureSingleDouble(), units, false);
        String targetTemperature = getConvertedTemperature(getAppliance().getOvenUpperCavityTargetTemperature(), units, true);
        cavityView.mTemperatureLabelTextView.setText(getResources().getString(R.string.temperature_title));
        cavityView.mTempertaureTextView.setText(currentTemperature);
            if (cycleState != null) {
                // Looks up the status label in CMS by cycle state, with the raw state as fallback.
                // Example: state Preheating looks up
                // OvenUpperCavity_OpStatusState.EnumValues.Preheating.Label.
                String display = WCloudUtils.getCMSValueFromKey(getContext(),mOven.getDateModelKey(),"OvenUpperCavity_OpStatusState.EnumValues."+cycleState+".Label",cycleState);
                // While preheating, the status shows the label and the target, and the temperature
                // field keeps the current reading.
                if (cycleState.contains(PRE_HEATING)) {
                    cavityView.mOvenStatusState.setText(String.format(getResources().getString(R.string.preheating_display_text), WCloudUtils.getDisplayString(display), targetTemperature));
                } else {
                    // Set id 1 shows the cycle name plus the target instead of the state label.
                    if (cyclesSetId == 1) {
                        cavityView.mOvenStatusState.setText(String.format(getResources().getString(R.string.normal_display_text_for_favorite), cycleName, targetTemperature));
                    } else {
                        cavityView.mOvenStatusState.setText(WCloudUtils.getDisplayString(display));
                    }
                    // Outside preheating, the temperature field is overwritten with the passed
                    // target. The current reading set above therefore shows only during
                    // preheating.
                    cavityView.mTempertaureTextView.setText(temp);
                }
            }
    }
    private void setDelayCycleRunning(OvenCavityView cavityView, String cycleName, String units, int delay) {

        // delay holds seconds since midnight, split here into hours and minutes.
        Period period = new Period(delay*1000);
        DecimalFormat formatter = new DecimalFormat("00");
        int delayHours = period.getHours();
        int delayMinutes = period.getMinutes();
        // A Period from milliseconds can exceed 23 hours, so one day is taken off: 25 becomes 1.
        delayHours = delayHours>=24?delayHours-24:delayHours;
        String cycle = "AM";
        // 12-hour clock: 13 to 23 become 1 to 11 PM, 12 stays 12 PM, and 0 to 11 stay AM. Example:
        // 18 gives 6 PM, 0 gives 0 AM.
        if(delayHours>12){
            delayHours=delayHours-12;
            cycle= delayHours < 12 ? "PM" : "AM";
        }else if (delayHours==12){
            cycle= "PM";
        }
        cavityView.mTemperatureAndTimeApplianceDelayTime.setText(String.format(getResources().getString(R.string.delay_time),delayHours, formatter.format(delayMinutes), cycle));
        cavityView.mTemperatureAndTimeApplianceDelayTime.setText(String.format(getResources().getString(R.string.delay_time),delayHours, formatter.format(delayMinutes), cycle));
        int targetTemp = getAppliance().getOvenUpperCavityTargetTemperature();
        String temp = getConvertedTemperature(targetTemp, units, true);

        // A cycle name of "None" shows only the temperature; any other name is followed by a space
        // and the temperature.
        if (!TextUtils.equals(cycleName, "None")) {
            cycleName = cycleName + " " + temp;
        } else {
            cycleName = temp;
        }
        cavityView.mTemperatureAndTimeApplianceDelayCycleName.setText(cycleName);
    }

    /**
     * Lower-cavity counterpart of showRunningView. Unlike the upper version, a Delaying state
     * returns right after filling the delayed child.
     */
    private void showRunningViewLowerCavity(OvenCavityView cavityView, OvenDetailFragment.SelectedOvenCavity ovenCavitySelected) {
        int timeRemaining, delay;

        try {
            String cycleName = mOven.getOvenCycleDisplayNameLowerCavity(getContext());
            int cycleSetId = mOven.getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_CustomCycleSetId", 0);

            String DisplaySetTempUnits = mOven.getOvenDoubleDisplaySetTempUnits();
            String units = getTempUnits(DisplaySetTempUnits);

            String cycleState = mOven.getOvenDoubleCycleStateLowerCavity();
            timeRemaining = mOven.getOvenDoubleTimeRemainingOnCycleLowerCavity();

            if (cycleState != null && cycleState.contains("Delaying")) {
                int delayStartMinutes = mOven.getOvenDelayStartMinutesLowerCavity();
                showDelayedView(cavityView);
                delay = delayStartMinutes + 60*60* Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 60 * Calendar.getInstance().get(Calendar.MINUTE);
                setDelayCycle(cavityView, delay, cycleName, units);
                return;
            }
            // An Idle cycle name ends here with the idle child.
            if (cycleName != null && cycleName.contains("Idle")) {
                showIdleView(cavityView);
                return;
            }

            int displayTemp = mOven.getOvenDisplayTemperatureLowerCavitySingleDouble();

            int targetTemperature = mOven.getOvenTargetTemperatureLowerCavity();

            String convertedTemperature = getConvertedTemperature(targetTemperature, units, true);

            // Sets the current temperature first, then the status line with the converted target.
            setTemperature(cavityView, units);
            setCycleStateName(cavityView, cycleState, convertedTemperature, cycleName, cycleSetId);
            // Follows the same naming rules as the upper cavity: a missing last-run name is
            // requested, and non-zero ids go through setFavoriteName.
            if (cycleSetId != 0) {
                if (mOvenStCLowerCavityName == null) {
                    mMercuryStore.getLastRecipeToCook(mOven.getSaid(), "OvenLowerCavity");
                }
                setFavoriteName(cycleSetId, mOven, cycleName, ovenCavitySelected, cavityView);
            } else {
                if (!TextUtils.isEmpty(cycleName) && cycleSetId == 0) {
                    cavityView.mCavityTitleTextView.setText(cycleName);
                } else {
                    cavityView.mCavityTitleTextView.setText(mOven.getOvenCycleDisplayName(getActivity()));
                }
            }

            // delay is always 0 here, since delayed states returned earlier.
            setTime(cavityView, timeRemaining, 0, displayTemp);

        }catch(Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }

    }
    private void setDelayCycle(OvenCavityView cavityView, int delay, String cycleName, String units) {
        // Same clock arithmetic as setDelayCycleRunning, but it uses the lower cavity's target
        // temperature.
        Period period = new Period(delay*1000);
        DecimalFormat formatter = new DecimalFormat("00");
        int delayHours = period.getHours();
        int delayMinutes = period.getMinutes();
        delayHours = delayHours>=24?delayHours-24:delayHours;
        String cycle = "AM";
        if(delayHours>12){
            delayHours=delayHours-12;
            cycle= delayHours < 12 ? "PM" : "AM";
        }else if (delayHours==12){
            cycle= "PM";
        }
        cavityView.mTemperatureAndTimeApplianceDelayTime.setText(String.format(getResources().getString(R.string.delay_time),delayHours, formatter.format(delayMinutes), cycle));
        int targetTemp = mOven.getOvenTargetTemperatureLowerCavity();
        String temp = getConvertedTemperature(targetTemp, units, true);

        if (!TextUtils.equals(cycleName, "None")) {
            cycleName = cycleName + " " + temp;
        } else {
            cycleName = temp;
        }
        cavityView.mTemperatureAndTimeApplianceDelayCycleName.setText(cycleName);
    }

    /**
     * Set the current temperature of the lower cavity.
     *
     * @param cavityView
     * @param units
     */
    private void setTemperature(OvenCavityView cavityView, String units) {
        // During an exact "Preheating" state the current temperature is not rounded; in any other
        // state it is.
        boolean hideTemp= TextUtils.equals(mOven.getOvenDoubleCycleStateLowerCavity(), PRE_HEATING);
        String currentTemp = getConvertedTemperature(mOven.getOvenDisplayTemperatureLowerCavitySingleDouble(), units, !hideTemp);
        cavityView.mTemperatureLabelTextView.setText(getResources().getString(R.string.temperature_title));
        cavityView.mTempertaureTextView.setText(currentTemp);
    }

    private void setCycleStateName(OvenCavityView cavityView, String cycleState, String convertedTemperature, String cycleName, int cyclesSetId) {
        // Same status rules as the upper cavity, with lower-cavity CMS keys.
        if (cycleState != null) {
            String display = WCloudUtils.getCMSValueFromKey(getContext(),mOven.getDateModelKey(),"OvenLowerCavity_OpStatusState.EnumValues."+cycleState+".Label",cycleState);

            if (cycleState.contains(PRE_HEATING)) {
                cavityView.mOvenStatusState.setText(String.format(getResources().getString(R.string.preheating_display_text), WCloudUtils.getDisplayString(display), convertedTemperature));
            } else {

                if (cyclesSetId == 1) {
                    cavityView.mOvenStatusState.setText(String.format(getResources().getString(R.string.normal_display_text_for_favorite), cycleName, convertedTemperature));
                } else {
                    cavityView.mOvenStatusState.setText(WCloudUtils.getDisplayString(display));
                }
            }
        }
    }

    private void setTime(OvenCavityView cavityView, int timeRemaining, int delay, int displayTemperature) {
        // With no time remaining and no delay, only the temperature shows and the method returns.
        if(timeRemaining==0 && delay==0){
            cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
            cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
            cavityView.mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.GONE);
            return;
        }else if(timeRemaining==0 && displayTemperature!=0){
            cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
        }else{
            cavityView.mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.GONE);
        }
        Period period = new Period(timeRemaining * 1000);
        int timeRemainingHours = period.getHours();
        int timeRemainingMinutes = period.getMinutes();
        // Minutes are padded to two digits: 3900 seconds show hours 1 and minutes "05". When hours
        // are 0 the text is rewritten unpadded, so 300 seconds show "5".
        cavityView.mMinutesTextView.setText(String.format(Locale.getDefault(),"%02d", timeRemainingMinutes));
        cavityView.mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, timeRemainingMinutes));
        cavityView.mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);

        if(timeRemainingHours==0){
            cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
            cavityView.mMinutesTextView.setText(String.format(Locale.getDefault(),"%d", timeRemainingMinutes));
        }else{
            cavityView.mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);
            cavityView.mHoursTextView.setText(Integer.toString(timeRemainingHours));
            cavityView.mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, timeRemainingHours));
        }

    }

    private String getTempUnits(String displaySetTempUnits) {
        // Same unit rule as getTempUnitsRunning: empty gives DegreesF, anything else is mapped
        // through the DDM enum.
        return TextUtils.isEmpty(displaySetTempUnits) ? "DegreesF" : mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits", displaySetTempUnits);
    }

    /**
     * Converts a system temperature into a display string in the given unit. Negative inputs skip
     * conversion, and units other than DegreesF, null included, convert to Celsius. With
     * roundOfFlag set, the value goes through WCloudUtils.getRoundOfFifth. A value that is still
     * negative is shown as 0, and an exception is logged and yields "".
     */
    private String getConvertedTemperature(int temp, String units, boolean roundOfFlag)
    {
        String convertedTemperature = "";
        try {
            if (temp >= 0) {
                if (units != null && units.equalsIgnoreCase("DegreesF")) {
                    temp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp);
                } else {
                    temp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp);
                }
            }
            if (roundOfFlag) {
                temp = WCloudUtils.getRoundOfFifth(temp);
            }
            if (temp >= 0) {
                convertedTemperature = getResources().getString(R.string.degrees_format, temp);
            } else {
                convertedTemperature = getResources().getString(R.string.degrees_format, 0);
            }
        }catch (Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return convertedTemperature;
    }

    /**
     * Titles a cavity card for custom cycles. Set id 1 uses the cavity's last-run recipe name when
     * cached, else the cycle name. Above 1, it uses the first favourite cycle keyed
     * UserPreference. Ids of 0 and below change nothing. The first parameter carries either
     * cavity's id.
     */
    private void setFavoriteName(int ovenUpperSetOperationsCustCycleSetId, Oven oven, String cycleName, OvenDetailFragment.SelectedOvenCavity selectedOvenCavity, OvenCavityView cavityView){
        try{
            if(ovenUpperSetOperationsCustCycleSetId==1) {
                if(selectedOvenCavity==OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                    if (!TextUtils.isEmpty(mOvenStCUpperCavityName)) {
                        cavityView.mCavityTitleTextView.setText(mOvenStCUpperCavityName);
                    } else {
                        cavityView.mCavityTitleTextView.setText(cycleName);
                    }
                }
                else if(selectedOvenCavity==OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                    if (!TextUtils.isEmpty(mOvenStCLowerCavityName)) {
                        cavityView.mCavityTitleTextView.setText(mOvenStCLowerCavityName);
                    } else {
                        cavityView.mCavityTitleTextView.setText(cycleName);
                    }
                }
            } else if (ovenUpperSetOperationsCustCycleSetId>1)
            {
                if(selectedOvenCavity==OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
                {
                    // Takes the first UserPreference entry. If there is none, the field keeps its
                    // earlier value, possibly null, and that is what the title shows.
                    for(int i=0; i<oven.getFavCycles().size();i++) {
                        if (oven.getFavCycles().get(i)!=null && oven.getFavCycles().get(i)!=null && "UserPreference".equalsIgnoreCase(oven.getFavCycles().get(i).getCycleKey())) {
                            try {
                                mOvenFavoriteUpperCavityName = oven.getFavCycles().get(i).getmCycleName();

                            } catch (Exception ex) {
                                Timber.e("WhirlpoolFragment", ex.getMessage());
                            }
                            break;
                        }
                    }
                    cavityView.mCavityTitleTextView.setText(mOvenFavoriteUpperCavityName);
                    // Favourites also make the status line visible.
                    cavityView.mOvenStatusState.setVisibility(View.VISIBLE);
                }
                else if(selectedOvenCavity==OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
                {
                    for(int i=0; i<oven.getFavCycles().size();i++) {
                        if (oven.getFavCycles().get(i)!=null && oven.getFavCycles().get(i)!=null && "UserPreference".equalsIgnoreCase(oven.getFavCycles().get(i).getCycleKey())) {
                            try {
                                mOvenFavoriteLowerCavityName = oven.getFavCycles().get(i).getmCycleName();

                            } catch (Exception ex) {
                                Timber.e("WhirlpoolFragment", ex.getMessage());
                            }
                            break;
                        }
                    }
                    cavityView.mCavityTitleTextView.setText(mOvenFavoriteLowerCavityName);
                    cavityView.mOvenStatusState.setVisibility(View.VISIBLE);
                }

            }
        }catch(Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
    }

    /**
     * After favourite cycles load, refreshes the favourite name for the lower cavity when it is
     * running, otherwise for the upper cavity, but only when that cavity's set id is above 1.
     */
    public void onEvent(GetFavSuccessMessage success){
        int cavity = mOven.isApplianceRunningOvenLowerCavity() ?
                mOven.getEntityAttributeInteger("OvenUpperCavity", "OvenLowerCavity_CustomCycleSetId", 0):
                mOven.getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_CustomCycleSetId", 0);
        if(cavity>1) {
            if (mOven.isApplianceRunningOvenLowerCavity()){
                setLowerCavityWcloudFavoriteName(mOven);
            } else {
                setUpperCavityWcloudFavoriteName(mOven);
            }
        }


    }

    /**
     * Receives the last-run recipe for a cavity. The first key of the first object in
     * getMyCreationCycle decides the cavity: a key containing OvenUpperCavity or OvenLowerCavity
     * stores the name for that cavity, and other keys store nothing. Both favourite names are
     * refreshed afterwards, also for a null event.
     */
    public void onEvent(LastRunningCycleDTO lastRunningCycleDTO) throws  JSONException{
        if (lastRunningCycleDTO!=null){
            try{
                JSONArray jsonArray = new JSONArray(lastRunningCycleDTO.getMyCreationCycle());
                if(jsonArray.length()>0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    Iterator<?> keys = jsonObject.keys();
                    String key = null;
                    // An object with no keys leaves key null. The contains call below then throws,
                    // the catch logs it, and the refresh calls are skipped.
                    if (keys.hasNext())
                        key = (String) keys.next();
                    if (key.contains("OvenUpperCavity")) {
                        mOvenStCUpperCavityName = lastRunningCycleDTO.getName();

                    } else if (key.contains("OvenLowerCavity")) {
                        mOvenStCLowerCavityName = lastRunningCycleDTO.getName();

                    }else if(key.contains("Mwo")){
                    }
                }
                setUpperCavityWcloudFavoriteName(mOven);
                setLowerCavityWcloudFavoriteName(mOven);

            }catch(Exception ex)
            {
                Timber.e("WhirlpoolFragment", ex.getMessage());
            }

        }else{
            setUpperCavityWcloudFavoriteName(mOven);
            setLowerCavityWcloudFavoriteName(mOven);

        }

    }

    /**
     * The failure event is accepted and ignored. The cached names stay null, so the next running
     * view asks again.
     */
    public void onEvent(LastRecipeFailureListener lastRecipeFailureListener) {
    }

    private void setLowerCavityWcloudFavoriteName(Oven oven) {
        String cycleName;
        // Stores the lower cavity's favourite name and redraws the rows, only when its set id is
        // above 1.
        int Customcyclesetid = oven.getEntityAttributeInteger1(null, "OvenLowerCavity_CustomCycleSetId", null);
        if(Customcyclesetid>1) {
            cycleName = null;
            if(oven.getFavCycles()!=null) {
                for (int i = 0; i < oven.getFavCycles().size(); i++) {
                    if (oven.getFavCycles().get(i) != null && !TextUtils.isEmpty(oven.getFavCycles().get(i).getCycleKey()) && "UserPreference".equalsIgnoreCase(oven.getFavCycles().get(i).getCycleKey())) {
                        try {
                            cycleName = oven.getFavCycles().get(i).getmCycleName();
                            mOvenFavoriteLowerCavityName = cycleName;
                        } catch (Exception ex) {
                            Timber.e("WhirlpoolFragment", ex.getMessage());
                        }
                        break;
                    }
                }
            }
                    // Only redraws the rows; the items list itself is unchanged.
                    if (applianceAdapter != null) {
                        applianceAdapter.notifyDataSetChanged();
                    }
        }

    }

    private void setUpperCavityWcloudFavoriteName(Oven oven) {
        String cycleName;
        // Upper-cavity counterpart: stores the favourite name and redraws, only for a set id above
        // 1.
        int Customcyclesetid = oven.getEntityAttributeInteger(null, "OvenUpperCavity_CustomCycleSetId", 0);
        if(Customcyclesetid>1) {
            cycleName = null;
            if(oven.getFavCycles()!=null) {
                for(int i=0; i<oven.getFavCycles().size();i++){
                        if(oven.getFavCycles().get(i)!=null && oven.getFavCycles().get(i)!=null && "UserPreference".equalsIgnoreCase(oven.getFavCycles().get(i).getCycleKey())){
                            try {
                            cycleName =oven.getFavCycles().get(i).getmCycleName();
                                mOvenFavoriteUpperCavityName = cycleName;
                        } catch(Exception ex){
                            Timber.e("WhirlpoolFragment", ex.getMessage());
                        }
                        break;
                    }
                }
            }
            if (applianceAdapter != null) {
                applianceAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showCookingWithYummlyState(OvenCavityView cavityView) {
        // Switches to the recipe child with fixed text; setup methods return right after this.
        cavityView.mCavityStateViewSwitcher.setDisplayedChild(COOKING_YUMMLY_VIEW);
        cavityView.mCookingWithYummlyState.setText(R.string.cooking_with_yum_state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives the answers of the alert dialogs through their target fragment and request
        // code. A negative-button result ends either flow.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LINK_YUMMLY_REQUEST)
        {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE)
                return;

            // After linking is confirmed: if the app is installed, a progress dialog shows and the
            // account-link request starts. Otherwise the store dialog is offered.
            if (appInstalledOrNot()) {
                showProgressDialog(R.string.please_wait, true);
                mYummlyMercuryStore.linkWhrWithYummlyAccount();
            } else {
                String message = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment alertDialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                // This dialog's answer returns here with PLAYSTORE_REQUEST.
                alertDialogFragment.setTargetFragment(this, PLAYSTORE_REQUEST);
                alertDialogFragment.show(getFragmentManager(), LINK_PLAYSTORE_REQUEST);
            }
        }else if (requestCode==PLAYSTORE_REQUEST)
        {
            if (resultCode==DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            // Opens the app's store listing. If no activity handles that link, it retries without
            // the language parameter.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android")));
            }
        }
    }

    /**
     * Redirect to web-Url, on click of Yummly button or Yummly Recipes view
     */
    private void yummlyRecipesButtonClicked()
    {

        // When the local status says not linked, a confirmation dialog is shown, but only if a
        // primary member exists; its answer arrives in onActivityResult. When linked, it
        // deep-links if the app is installed, else offers the store.
        if( !mAccountManager.getLocalYummlyCollaborationStatus() )
        {
            if (mAccountManager.getPrimaryMember() != null) {
                String message = getString(R.string.link_yummly_confirmation);
                WhirlpoolAlertDialogFragment alertDialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.connect_with_yummly_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                // Routes the answer back as LINK_YUMMLY_REQUEST.
                alertDialogFragment.setTargetFragment(this, LINK_YUMMLY_REQUEST);
                alertDialogFragment.show(getFragmentManager(), LINK_YUMMLY);
            }
        }else{
            if(appInstalledOrNot()){
                deeplinkToYummly();
            }else {
                String message = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment alertDialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                alertDialogFragment.setTargetFragment(this, PLAYSTORE_REQUEST);
                alertDialogFragment.show(getFragmentManager(), LINK_PLAYSTORE_REQUEST);
            }
        }
    }

    /**
     * Redirect invite to Yummly deep link if Yummly App is installed.
     */
    private void deeplinkToYummly() {
        // Builds an HTTPS service-login link carrying the service name, the member's email in
        // lower case as username, and the token. It then encodes that link into an outer app link
        // and opens it. A null member or email throws and is only logged.
        Member member  = null;
        try {
            member = mAccountManager.getPrimaryMember();
            String token = getToken();
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority("www.yummly.com")
                    .appendPath("servicelogin")
                    .appendQueryParameter("service", "whr-wcloud")
                    .appendQueryParameter("username", member.getmEmail().toLowerCase())
                    .appendQueryParameter("token", token);
            String link = builder.build().toString();
            // The inner link is URI-encoded so its own query survives inside the outer link's
            // parameter.
            deepLinkIntent.setData(Uri.parse("https://app-links.example/?link=" + Uri.encode(link) + "&apn=com.yummly.android&amv=111&utm_source=whrapp"));
            getActivity().startActivity(deepLinkIntent);
        }catch(Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }

    }
    /**
     * Prefers the refresh token, then the client token, and returns null when neither exists. An
     * exception is logged and returns whatever was found before it.
     */
    protected String getToken() {
        String token = null;
        try{

            token = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.REFRESH);
            if (token == null) {
                token = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
            }
            if (token == null) {
                Timber.e("No access token found.");
                return null;
            }
        }catch(Exception ex)
        {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return token;
    }

}
