package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselModel;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.MyCarouselPagerAdapter;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.MyCarouselService;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppliancesDDMSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAppliancesByLocSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWebsocketUrlFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWebsocketUrlSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateSucessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateOTAApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateOTAApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyLinkAccountResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.Loki;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateOTAApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCPaymentRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UserNotificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.request.model.DeviceDataModelRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CheckFirmwareUpdateResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponseObject;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;
import com.ralrivia.android.smartgrid.persistence.DBManager;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.ApplianceUnknownListItemView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.AirConditionerListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CTOListItemView;
import com.ralrivia.android.smartgrid.view.listitem.ComboListItemView;
import com.ralrivia.android.smartgrid.view.listitem.ComposterListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DishwasherListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DryerListItemView;
import com.ralrivia.android.smartgrid.view.listitem.LokiListItemView;
import com.ralrivia.android.smartgrid.view.listitem.MicrowaveListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenComboListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenDoubleListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenListItemView;
import com.ralrivia.android.smartgrid.view.listitem.RefrigeratorListItemView;
import com.ralrivia.android.smartgrid.view.listitem.WasherListItemView;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The appliance list "page" of the primary Dashboard "tabs" view
 *
 */
public class ApplianceListFragment extends WhirlpoolFragment implements DashboardTabFragment, WhirlpoolAlertDialogFragment.DialogResultCallbacks,
                                                                        SocketListener {

    /**
     * Analytics label passed to AnalyticsHelper.logEvent when the add-appliance wizard is opened
     * from the carousel button and when the Wi-Fi reconnect flow starts from the offline dialog.
     */
    public static final String                                  ADD_APPLIANCE = "Add appliance";
    /**
     * Screen name tracked in onCreate and reused as the category, action and screen values of the
     * add-appliance analytics events.
     */
    public static final String                                  MAIN_DASHBOARD = "Main Dashboard";
    /**
     * Views below are bound by ButterKnife.inject in onCreateView, so they are null until the view
     * exists; the empty view is shown by handleEmptyApplianceList and hidden again by
     * checkForEmptyList.
     */
    @InjectView(R.id.fragment_appliance_tab_empty)
    protected View                                              mEmptyView;
    @InjectView(R.id.fragment_appliance_tab_listview)
    protected ListView                                          mListView;
    /**
     * Visible next to the list when appliances exist and when the carousel feature is off; a tap
     * runs onAddApplianceClick, which hands over to the activity's permission check.
     */
    @InjectView(R.id.txt_add_appliance)
    protected TextView                                          mtxtAddAppliance;

    /**
     * Holds the appliance list; hidden in favour of mCarouselContainerLayout when the list is
     * empty and the hide_carosal.enabled feature is on.
     */
    @InjectView(R.id.listContainer)
    protected FrameLayout                                       mListContainer;

    /**
     * Shown only in the empty state when hide_carosal.enabled is on; checkForEmptyList hides it
     * again as soon as appliances appear.
     */
    @InjectView(R.id.carouselLayout)
    RelativeLayout                                              mCarouselContainerLayout;

    /**
     * Container for the page indicator dots that addBottomDots rebuilds on every page change.
     */
    @InjectView(R.id.indicatorLayout)
    LinearLayout                                                mIndicatorLayout;

    /**
     * Carousel pager whose adapter and padding are set up by showYummlyFeaturesCarousel.
     */
    @InjectView(R.id.viewPagerCarousel)
    ViewPager                                                   mViewPager;

    /**
     * Carousel button whose width becomes wrap-content on tablets; a tap runs
     * onAddApplianceClicked.
     */
    @InjectView(R.id.addAnAppliance)
    Button                                                      addApplianceCarouselButton;

    /**
     * Pull-to-refresh wrapper; its spinner is stopped at the end of updateAppliancesMaster, and
     * its enabled state follows the list's scroll position.
     */
    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout                                swipeContainer;
    /**
     * Shared editor field that several methods reassign to editors of different preference files
     * (first-launch, per-member promo, carousel modal, pending notification), so it only ever
     * refers to the file touched last.
     */
    SharedPreferences.Editor                                    editor;

    /**
     * True once belowHeader has been added as a list header by showDashboardButtons;
     * showPromoLayout clears it when it swaps that header out for the promo header.
     */
    private                                                     boolean mIsButtonShown;
    /**
     * Set by the swipe listener and read by the appliances-by-location handler and
     * updateAppliancesMaster to skip the progress dialog and websocket URL request; that handler
     * resets it after updateAppliancesMaster has read it.
     */
    private                                                     boolean isPullToRefresh;
    /**
     * Carousel pages built by showYummlyFeaturesCarousel; addBottomDots sizes the indicator dots
     * from it, so it must be built before the dots are drawn.
     */
    private                                                     ArrayList<CarouselModel> modelList;
    /**
     * Loop index kept as a field and reused by the region loops in onResume,
     * updateAppliancesMaster and onActivityResult; none of them relies on its value after its loop
     * ends.
     */
    private                                                     int count;
    /**
     * SAID passed to getListOfOTAAppliances to pick which appliances the firmware dialogs list.
     */
    private                                                     String said;
    /**
     * Configuration id copied from the last firmware-check response that led to the update dialog.
     */
    private                                                     String configurationId;
    /**
     * Appliance count seen on the previous checkForEmptyList call; a growth from a nonzero value
     * re-arms the promo banner.
     */
    private                                                     int mLastApplianceCount;

    private static final String                                  TAG = "ApplianceListFragment";
    /**
     * Request code for the Play Store confirmation dialog, matched in onActivityResult.
     */
    private static final int PLAYSTORE_REQUEST = 222;

    /**
     * Name of the per-account promo preference file, rebuilt in onResume from the primary member's
     * email so every account keeps its own PROMO_SHOWN_ONCE flag; being static, it keeps the last
     * value built by any instance.
     */
    public static String PROMO_SHARED_PREFERENCE;
    /**
     * Makes downloadCmsFiles start at most once per fragment instance, however many CMS success
     * events arrive.
     */
    private boolean mIsCmsCalled = false;
    /**
     * Preference file that stores whether the what's-new modal was shown and for which app
     * version.
     */
    public static final String CAROUSEL_MODAL_SHARED_PREFERENCE = "CAROUSEL_MODAL_SHARED_PREFERENCE";
    /**
     * Key of the app versionName saved by saveApplicationVersion and compared in showModal.
     */
    private static final String UPDATE_INSTALLED_VERSION = "UPDATE_INSTALLED_VERSION";
    /**
     * Key of the flag in the carousel-modal preferences that records a first showing of the
     * what's-new modal.
     */
    private String modalShownOnce = "MODAL_SHOWN_ONCE";
    /**
     * Two-letter system language, filled in onCreate.
     */
    String sysLanguage = "";
    /**
     * Substring of a data-model key that downloadCmsFiles searches for among the appliances to
     * choose the key whose CMS paths it reads.
     */
    private static final String DDM_LAUNDRY_RADIENT = "DDM_LAUNDRY_RADIANT_NAR_COMBO";
    /**
     * Static flag shared by all instances: true while this screen is in front, set to false just
     * before each navigation away and in onDestroy; GetDeviceShadowSuccessMessage only shows the
     * what's-new modal while it is true.
     */
    public static boolean isApplianceListFragmentOpen = true;

    /**
     * Keys of the bundle that reconnectApplianceData builds for ProvisioningWizardActivity; the
     * whole bundle travels under the SAVED_DATA_KEY extra, so the wizard must read the same keys
     * back from it.
     */
    private static final String SAVED_SAID = "ProvisioningWizardActivity.SAID";
    private static final String SAVED_MAC = "ProvisioningWizardActivity.MacId";
    private static final String SAVED_APPLIANCE_TYPE = "ProvisioningWizardActivity.applianceType";
    private static final String SAVED_MODEL_NUM = "ProvisioningWizardActivity.applianceModelNum";
    private static final String SAVED_CATEGORY = "ProvisioningWizardActivity.applianceCategory";
    private static final String SAVED_DATA_KEY = "data";

    /**
     * Plain factory; the fragment takes no arguments, and all state comes from the injected store
     * and managers at lifecycle time.
     */
    public static ApplianceListFragment newInstance() {
        return new ApplianceListFragment();
    }

    /**
     * Creates the backing list before onCreateView builds the adapter on it, registers for live
     * socket updates and asks for the recipe-account link status, whose answer arrives in
     * onEvent(YummlyGetResponseSuccessMessage).
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale's string form cut to its first two characters, e.g. "en_US" becomes "en".
        sysLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);

        // The adapter is constructed on this exact list object, so updateAppliances later changes
        // its contents in place instead of replacing it.
        mAppliances = new ArrayList<>();
        // Makes this fragment the StompConnectionClass singleton's listener, so attribute pushes
        // reach updateApplianceDeviceShadow and failures reach webSocketConnectionFailed.
        StompConnectionClass.getInstance().setSocketListener(this);
        checkLocation = mMercuryStore.getCurrentLocation();
        mYummlyMercuryStore.getCollaborationStatus();
        AnalyticsHelper.trackScreen(getActivity(), MAIN_DASHBOARD);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Key under which an appliance can be passed in an argument bundle.
     */
    protected static final String ARG_APPLIANCE = "ApplianceListFragment.Appliance";

    /**
     * Order matters here: views are injected first, the adapter is built on mAppliances, both
     * header layouts are inflated, and only then checkForEmptyList runs, because that call may
     * attach the promo or button header to the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_appliance_tab, container, false);
        ButterKnife.inject(this, view);

        mtxtAddAppliance.setTypeface(FontUtils.getBoldTypeface(getActivity()));

        // ArrayAdapter keeps the list reference it is given, so notifyDataSetChanged after
        // updateAppliances refills mAppliances is enough to redraw the rows.
        mAdapter = new ApplianceListAdapter(getActivity(), mAppliances);
        checkLocation = mMercuryStore.getCurrentLocation();
        // String.valueOf turns a null country into the text "null", which matches none of the
        // country comparisons used later.
        if (checkLocation != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
        }
        mListView.setAdapter(mAdapter);

        // Both header views must exist before checkForEmptyList, since displayYummlyCorousal and
        // showDashboardButtons add them to the list.
        initialisePromoLayout();
        initialiseDashboardButtonLayout();
        // On a first creation mAppliances is still empty, so the size passed is 0 and no header is
        // added yet; emptiness itself is judged from the store's list inside the method.
        checkForEmptyList(mAppliances.size());
        // prefs here points to the first-launch preference file; clearPreference later reassigns
        // the same field to the pending-notification file.
        prefs = getActivity().getSharedPreferences(FIRST_LAUNCH_DIALOG, Activity.MODE_PRIVATE);
        editor = prefs.edit();

        AnalyticsHelper.trackScreen(getActivity(), "Appliance List");
        // The hint stays false until onResume, so the connected-subscription walk in the
        // appliances-by-location handler does not start while the tab is not visible.
        setUserVisibleHint(false);
        initSwipeView();

        return view;
    }

    /**
     * A pull-to-refresh marks isPullToRefresh, re-asks for the link status, requests appliances
     * for the current location and reconnects the socket with the list the store holds now; the
     * appliances answer reaches onEventMainThread(GetAppliancesByLocSuccessMessage), which stops
     * the spinner through updateAppliancesMaster.
     */
    private void initSwipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isPullToRefresh = true;
                mYummlyMercuryStore.getCollaborationStatus();
                // No location means no appliances request; the spinner then keeps turning until
                // another path calls updateAppliancesMaster.
                if (mMercuryStore.getCurrentLocation() != null) {
                    mMercuryStore.getAppliancesByLoc(mMercuryStore.getCurrentLocation().getId());
                }
                connectToSocket();
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                                               R.color.status_light_yellow);
        // Lets a downward drag refresh only when the list is scrolled fully to the top, so a drag
        // in the middle of the list scrolls it instead.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                int firstVisibleItem2 = i;
                // Offset of the first visible row's top edge; an empty list counts as 0, which
                // keeps refresh available on an empty list.
                int topRowVerticalPosition =
                        (mListView == null || mListView.getChildCount() == 0) ? 0 : mListView.getChildAt(0).getTop();
                // Example: first visible item 0 with its top at -12 px (partly scrolled) gives
                // false, so refresh is disabled until the row is fully back in view at top 0.
                swipeContainer.setEnabled(firstVisibleItem2 == 0 && topRowVerticalPosition >= 0);
            }
        });


    }

    /**
     * Inflates the promo header without a parent, so it has no layout params until showPromoLayout
     * sets them, and caches its child views for the promo methods; those fields are null before
     * onCreateView.
     */
    private void initialisePromoLayout() {
        header = getActivity().getLayoutInflater().inflate(R.layout.promo_screen, null);
        promoCloseButton = (ImageView) header.findViewById(R.id.promoCloseButton);
        promoTitleTV = (TextView) header.findViewById(R.id.promoTitleTV);
        promoSubTitleTV = (TextView) header.findViewById(R.id.promoSubTitleTV);
        promoGetExploreTV = (TextView) header.findViewById(R.id.promoGetExploreTV);
        promoSideImage = (ImageView) header.findViewById(R.id.promoSideImage);
        promoCookWithYumlyTextView = (ImageView) header.findViewById(R.id.promoCookWithYumly);

    }

    /**
     * Starts MyCarouselService, which shows the what's-new carousel; showModal calls it only when
     * hide_carosal.enabled is on.
     */
    private void startWhatsNewModalCarousel() {
        getActivity().startService(new Intent(getActivity(), MyCarouselService.class));
    }

    /**
     * Connects the STOMP client only when a websocket URL has already been saved and the store
     * holds at least one appliance; with no URL it does nothing, and any exception is swallowed so
     * a refresh never fails here.
     */
    public void connectToSocket() {
        try {
            if (StompConnectionClass.getInstance() != null && mMercuryStore != null &&
                mPreferenceManager != null && mPreferenceManager.getWebsocketUrl() != null  ) {
                List<Appliance> mAppliances1 =
                        mMercuryStore.getAppliances();
                if (mAppliances1 != null && !mAppliances1.isEmpty()) {
                    StompConnectionClass.getInstance()
                                        .connectStomp(mAppliances1, mPreferenceManager.getWebsocketUrl());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Returns the manager's appliances whose SAID equals the given one exactly (case-sensitive),
     * skipping null entries and null SAIDs. Example: SAIDs ["A1", "a1", null] with said "A1"
     * yields only the first; a null said matches nothing and gives an empty list, which makes the
     * firmware handler skip its dialog.
     */
    public List<Appliance> getListOfOTAAppliances(String said) {
        List<Appliance> mAppliances1 = mApplianceManager.getAppliances();
        List<Appliance> ota = new ArrayList<>();

        if (!mAppliances1.isEmpty()) {
            for (int i2 = 0; i2 < mAppliances1.size(); i2++) {
                if (mAppliances1.get(i2) != null && mAppliances1.get(i2)
                                                                .getSaid() != null && mAppliances1.get(i2)
                                                                                                  .getSaid()
                                                                                                  .equals(said)) {
                    ota.add(mAppliances1.get(i2));
                }
            }
        }
        return ota;
    }

    /**
     * Runs on every return to this tab: re-enables the list that onItemClick may have disabled,
     * marks the screen visible and in front, rebuilds the per-account promo preference name,
     * refreshes data models and the list, then checks the region rules for the warning dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListView.setEnabled(true);
        setUserVisibleHint(true);
            isApplianceListFragmentOpen = true;

        if (checkLocation == null) {
            checkLocation = mMercuryStore.getCurrentLocation();

        }
        // A null primary member makes getmEmail throw; the catch then leaves
        // PROMO_SHARED_PREFERENCE at whatever an earlier call set.
        Member primaryMember = mAccountManager.getPrimaryMember();
        try {
            PROMO_SHARED_PREFERENCE = "PROMO_SHARED_PREFERENCE=" + primaryMember.getmEmail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (checkLocation != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
            // popUp false means an empty list does not dismiss the progress dialog here; only a
            // pending pull-to-refresh does.
            updateAppliancesMaster(false);
        }
        updateAppliances();

        // The loop bound is the store's list while the entries are read from mAppliances, which
        // updateAppliances refilled from the same store just before, so both normally hold the
        // same appliances.
        nAppliances1 = mMercuryStore.getAppliances();
        boolean isYes = false;
        if( nAppliances1 != null && registrationCountry != null){
            for (count = 0; count < nAppliances1.size(); count++) {
                // The warning is raised when any appliance matches: in Canada, a key containing
                // one of the listed SmartGrid, V10K or air-conditioner keys; in an LAR country, a
                // key accepted by isApplianceSupportToMexicoRegion; in the United States, only the
                // air-conditioner key. Example: a Canadian washer with key containing
                // "DDM_Washer_SmartGrid" sets isYes.
                if ((registrationCountry.equalsIgnoreCase("Canada") && (mAppliances.get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Refrigerator_SmartGrid") || mAppliances
                                                                                    .get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Dishwasher_SmartGrid") || mAppliances
                                                                                    .get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Dryer_V10K") || mAppliances
                                                                                    .get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Washer_V10K") || mAppliances
                                                                                    .get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Dryer_SmartGrid") || mAppliances
                                                                                    .get(count)
                                                                                    .getDateModelKey()
                                                                                    .contains("DDM_Washer_SmartGrid")
                             || mAppliances.get(count)
                                           .getDateModelKey()
                                           .contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1"))) ||
                    ((Utility.isLARCounty(registrationCountry)) && WCloudUtils
                            .isApplianceSupportToMexicoRegion(mAppliances.get(count).getDateModelKey())) || (
                                registrationCountry.equalsIgnoreCase("United States") && mAppliances.get(count).getDateModelKey().contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1"))) {
                    isYes = true;
                }
            }
        }

        // Only one warning dialog is kept: if one is already visible the method returns. The
        // dialog targets this fragment with REQUEST_CODE_NEW_REORDER_DIALOG, the code
        // onActivityResult uses to delete the matching appliances.
        if (isYes) {
            try {
                if (noApplianceDialog != null && noApplianceDialog.isVisible()) {
                    return;
                }

                noApplianceDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity()).setTitle(R.string.warning)
                                                                                           .setMessage(R.string.delete_appliance_warning_msg_for_canada)
                                                                                           .setPositiveButtonTitle(R.string.ok)
                                                                                           .build();
                noApplianceDialog.setTargetFragment(ApplianceListFragment.this,
                                                    REQUEST_CODE_NEW_REORDER_DIALOG);
                noApplianceDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Needs the host to be a WhirlpoolActivity; whatever follows the permission check is decided
     * there.
     */
    @OnClick(R.id.txt_add_appliance)
    protected void onAddApplianceClick() {
        ((WhirlpoolActivity) getActivity()).checkRunTimePermission();


    }

    /**
     * The three dialog callbacks are empty; the dialogs shown here report through onActivityResult
     * with their request codes instead.
     */
    @Override
    public void onDialogPositiveResult() {
    }

    @Override
    public void onDialogNegativeResult() {
    }

    @Override
    public void onDialogNeutralResult() {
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
     * After a delete started from onActivityResult succeeds, reloading from the store is what
     * removes the appliance from the visible list.
     */
    public void onEvent(DeleteApplianceSuccessMessage message) {
        dismissProgressDialog();
        updateAppliances();
    }

    /**
     * A failed delete only informs the user; the appliance stays in the list.
     */
    public void onEvent(DeleteApplianceFailureMessage message) {
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.delete_appliance_failure_dialog_message,
                       Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the websocket URL that connectToSocket and the websocket URL handlers read and write.
     */
    @Inject
    protected PreferenceManager mPreferenceManager;
    private ApplianceListAdapter mAdapter;
    /**
     * Backing list of the adapter; in this class only onCreate creates it and only
     * updateAppliances changes its contents (clear then addAll from the store).
     */
    protected List<Appliance> mAppliances;
    @Inject
    protected ApplianceManager mApplianceManager;
    /**
     * Single reference to the regional warning dialog, shared by onResume and
     * updateAppliancesMaster so a visible one is not shown a second time.
     */
    private WhirlpoolAlertDialogFragment noApplianceDialog;
    /**
     * Progress dialog of the OTAUpdateSucessMessage and OTAUpdateFailureMessage handlers, kept
     * apart from mApplianceUpdatingDialog, which the UpdateOTAAppliance messages use.
     */
    private Dialog applianceUpdatingDialog;
    /**
     * Recipe-app package name used in the Play Store listing link.
     */
    protected static final String YUMMLY_PACKAGE_NAME = "com.yummly.android";

    /**
     * With hide_carosal.enabled on, goes straight to the provisioning wizard, clears the in-front
     * flag and logs the add event; otherwise it takes the same permission-check path as the text
     * link.
     */
    @OnClick(R.id.addAnAppliance)
    protected void onAddApplianceClicked() {
        if (ConfigurationHelper.getFeature("hide_carosal.enabled", false)) {
            isApplianceListFragmentOpen = false;
            startActivity(ProvisioningWizardActivity.newIntent(getContext()));
            AnalyticsHelper.logEvent(MAIN_DASHBOARD, MAIN_DASHBOARD, MAIN_DASHBOARD, ADD_APPLIANCE);
        } else {
            onAddApplianceClick();
        }
    }


    /**
     * Chooses the action from the label currently on promoGetExploreTV: the get_started label,
     * which showPromoBannerDetails and onNoCOllaboration set while the account is not linked,
     * opens the link confirmation dialog; any other label deep links when the app is installed and
     * otherwise offers the Play Store.
     */
    public void getStartedWithYummly() {
        isApplianceListFragmentOpen = false;

        // The comparison ignores case but needs the label to come from the same get_started
        // resource, because it is matched against that localized string.
        if (promoGetExploreTV.getText().toString().equalsIgnoreCase(getResources().getString(R.string.get_started))) {
            // Without a primary member no dialog is shown, although the in-front flag was already
            // cleared above.
            if (mAccountManager.getPrimaryMember() != null) {
                final String confirmationMessage = getString(R.string.link_yummly_confirmation);
                WhirlpoolAlertDialogFragment alertDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.connect_with_yummly_title)
                        .setMessage(confirmationMessage).setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                // A positive answer comes back to onActivityResult under LINK_YUMMLY_REQUEST,
                // which links the accounts or offers the store.
                alertDialog.setTargetFragment(ApplianceListFragment.this, LINK_YUMMLY_REQUEST);
                alertDialog.show(getFragmentManager(), LINK_YUMMLY);
            }
        } else {

            //Deep Link to Yummly app
            if (appInstalledOrNot()) {
                deeplinkToYummly();
            } else {
                final String messageText = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment alertDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(messageText).setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                // Either answer comes back to onActivityResult under PLAYSTORE_REQUEST; only a
                // negative answer stops there.
                alertDialog.setTargetFragment(ApplianceListFragment.this, PLAYSTORE_REQUEST);
                alertDialog.show(getFragmentManager(), LINK_PLAYSTORE_REQUEST);
            }
        }
    }

    /**
     * Builds a service-login link carrying the lower-cased email of the primary member and a token
     * from getToken, wraps it, encoded, as the link parameter of a dynamic link that also names
     * the recipe app's package and extra parameters, and opens it with ACTION_VIEW. Any exception,
     * such as a null member or email, is swallowed and nothing opens.
     */
    public void deeplinkToYummly() {
        try {
            Member primaryMember = mAccountManager.getPrimaryMember();
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https").authority("www.yummly.com").appendPath("servicelogin")
                   .appendQueryParameter("service", "whr-wcloud");

            // toLowerCase() uses the default locale, so the email's case folding follows the
            // device language.
            builder.appendQueryParameter("username", primaryMember.getmEmail().toLowerCase());
            builder.appendQueryParameter("token", getToken());

            // Uri.encode escapes the inner link's "?", "&" and "=" so they stay inside the single
            // link parameter of the outer query.
            Uri uri =
                    Uri.parse("https://cp7hr.app.goo.gl/?link=" + Uri.encode(builder.build().toString()) +
                              "&apn=com.yummly.android" +
                              "&amv=111" +
                              "&utm_source=whrapp");

            intent.setData(uri);
            getActivity().startActivity(intent);
            isApplianceListFragmentOpen = false;
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Prefers the refresh token and falls back to the client token; returns null when neither
     * exists, and if reading throws, the exception is swallowed and the value read so far (null if
     * the first read failed) is returned.
     */
    protected String getToken() {
        String clientToken = null;
        try {
            clientToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.REFRESH);
            if (clientToken == null) {
                clientToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
            }
            if (null == clientToken) {
                return null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return clientToken;
    }
    /**
     * A tap has two outcomes. An appliance without a data-model response but with a SAID gets only
     * a progress dialog and a data-model request for that one SAID, answered in
     * onEvent(AppliancesDDMSuccessMessage), and nothing opens until the next tap. Otherwise the
     * subscription trial may be recorded, the CMS model is attached from file, and either the
     * offline dialog or the detail screen opens.
     */
    @OnItemClick(R.id.fragment_appliance_tab_listview)
    protected void onItemClick(int position) {
        try {
            WhirlpoolActivity.sIsQrCodeScanned = false;
            // Positions count header rows too; header views were added with null data, so a header
            // tap gives null here and the outer catch ends the method when it is first
            // dereferenced.
            Appliance tempAppliance = (Appliance) mListView.getItemAtPosition(position);
            if (tempAppliance != null && tempAppliance.getDdmResponse() == null &&
                !TextUtils.isEmpty(tempAppliance.getSaid())) {
                showProgressDialog(R.string.please_wait);
                AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceListFragment->onItemClick",
                                                                 "DDM object is null");
                DeviceDataModelRequest request = new DeviceDataModelRequest();
                ArrayList<String> said_list = new ArrayList<>();
                said_list.add(tempAppliance.getSaid());
                request.setSaidList(said_list);
                mMercuryStore.getAppliancesDDM(request);
            } else {

                // When the connected-subscription feature is on and this SAID has a plan with
                // terms accepted and an end date of 0, a free-trial record is sent starting now
                // and ending at DateUtils.getDateInMillisecondWith6Months; the request is built
                // for the current BLE SAID held by ConnectedSubscriptionData, not for the tapped
                // appliance.
                if (ConfigurationHelper.getFeature("connected_subscription.enabled", false)) {
                    ConnectedSubscriptionData connectedSubscriptionData =
                            ConnectedSubscriptionData.Companion.getInstance();
                    if (connectedSubscriptionData != null &&
                        connectedSubscriptionData.isSaidSubscribed(tempAppliance.getSaid())) {
                        ConnectedSubscriptionModel appliancePaymentDetail =
                                connectedSubscriptionData.getConnectedSubscriptionData(tempAppliance.getSaid());
                        if (appliancePaymentDetail != null && appliancePaymentDetail.getTnc() &&
                            appliancePaymentDetail.getEndDate() == 0) {
                            FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest =
                                    new FreeTrialTnCPaymentRequest();
                            // CSPaymentDetail and CSUserDetail are inner, non-static classes, so
                            // each needs an outer FreeTrialTnCPaymentRequest instance, written as
                            // freeTrialTnCPaymentRequest.new ...; requireNonNull on the freshly
                            // built object always passes.
                            FreeTrialTnCPaymentRequest.CSPaymentDetail csPaymentDetail =
                                    Objects.requireNonNull(freeTrialTnCPaymentRequest)
                                           .new CSPaymentDetail(connectedSubscriptionData.getMCurrentBLESaid(),
                                                                String.valueOf(DateUtils.getDateInMillisecond()),
                                                                String.valueOf(DateUtils.getDateInMillisecond()),
                                                                String.valueOf(DateUtils.getDateInMillisecondWith6Months()),
                                                                appliancePaymentDetail.getPlanCode());
                            List<FreeTrialTnCPaymentRequest.CSPaymentDetail> cSPaymentDetailList =
                                    new ArrayList<>();
                            cSPaymentDetailList.add(csPaymentDetail);
                            FreeTrialTnCPaymentRequest.CSUserDetail cSUserDetail =
                                    freeTrialTnCPaymentRequest.new CSUserDetail(connectedSubscriptionData.getMCurrentBLESaid(),
                                                                                cSPaymentDetailList);
                            freeTrialTnCPaymentRequest.setCsUserDetail(cSUserDetail);
                            // update free trial payment status
                            mMercuryStore.updateFreeTrialPaymentStatus(SmartConstants.FREE_TRIAL_ADD_API,
                                                                       freeTrialTnCPaymentRequest, true);
                        }
                    }
                }

                // The CMS model is read from the local file before the detail screen opens, and
                // the manager's current appliance id is set to the data-model key, not to the
                // appliance id.
                if (tempAppliance.getDateModelKey() != null) {
                    tempAppliance.setApplianceCMSModel(getCMSFromFile(tempAppliance.getDateModelKey()));
                    mApplianceManager.setCurrentApplianceId(tempAppliance.getDateModelKey());
                } else {
                    AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceListFragment->onItemClick",
                                                                     "DDM key is null");
                }

                AnalyticsHelper.logEvent(TAG, "Dashboard__" + tempAppliance
                        .getDateModelKey(), "button_pressed", "View Appliance");

                // Offline appliances get a three-button dialog titled with the appliance name;
                // autoDismiss(false) means each button dismisses it itself, and cancelling (back
                // or outside touch) only re-enables the list.
                if (!tempAppliance.isOnline()) {
                    final String dialogTitle = String.format(Locale.getDefault(), "%1$s %2$s",
                                                             tempAppliance.getName(), getString(R.string.is_offline));

                    final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                            .customView(R.layout.custom_dialog_three_button, false)
                            .autoDismiss(false)
                            .cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(final DialogInterface dialogInterface) {
                                    mListView.setEnabled(true);
                                }
                            })
                            .show();

                    // Buttons are relabelled and wired only when the host is a WhirlpoolActivity;
                    // otherwise the dialog shows its layout defaults and only cancelling does
                    // anything.
                    if (dialog != null && getActivity() != null && getActivity() instanceof WhirlpoolActivity) {
                        final Button cancelCreationButton = (Button) dialog.findViewById(R.id.reconnect_button);
                        final Button tryAgainButton = (Button) dialog.findViewById(R.id.try_again_button);
                        final TextView titleTV = (TextView) dialog.findViewById(R.id.dialog_title);
                        final TextView messageTV = (TextView) dialog.findViewById(R.id.dialog_message);
                        final Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);

                        cancelCreationButton.setText(getString(R.string.cancel_creation));
                        titleTV.setText(dialogTitle);
                        messageTV.setText(getString(R.string.txt_reconnect_msg));
                        tryAgainButton.setText(R.string.view_offline);
                        cancelButton.setText(R.string.close);

                        // InstrumentationCallbacks.setOnClickListenerCalled is the performance
                        // agent's wrapper for setting a click listener; the reconnect button
                        // starts onReconnectClicked, the second button opens the offline view and
                        // the third closes the dialog.
                        InstrumentationCallbacks.setOnClickListenerCalled(cancelCreationButton, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onReconnectClicked(dialog, tempAppliance);
                            }
                        });

                        InstrumentationCallbacks.setOnClickListenerCalled(tryAgainButton, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onViewOfflineClicked(dialog, tempAppliance);
                            }
                        });

                        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                mListView.setEnabled(true);
                            }
                        });
                    }
                } else {
                    // Online appliances open detail screens: a Minerva oven goes to
                    // ApplianceDetailActivity when single and to OvenCavityCardDetailActivity
                    // otherwise, and every other appliance to the intent built here; the Oven cast
                    // is evaluated only after the category test passes.
                    final Intent intent = ApplianceDetailActivity.newIntent(getActivity(), tempAppliance.getId(), tempAppliance);
                    startActivity(tempAppliance.getCategory() == Appliance.ApplianceCategory.OVEN && ((Oven) tempAppliance)
                            .isMinervaOven() ? (tempAppliance.isMinervaSingle() ?
                            ApplianceDetailActivity.newIntent(getActivity(), tempAppliance.getId(), tempAppliance) :
                            OvenCavityCardDetailActivity
                                    .newIntent(getActivity(), tempAppliance.getId(), tempAppliance)) : intent);
                    isApplianceListFragmentOpen = false;
                }
                // An appliance that already has a device shadow leaves the list disabled after
                // navigating, so a second tap cannot open another screen; onResume enables it
                // again. Without a shadow the list stays enabled.
                if (tempAppliance.getDeviceShadow() == null) {
                    mListView.setEnabled(true);
                } else {
                    mListView.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    // Call this method to reconnect appliance
    private void reconnectApplianceData(Appliance tempAppliance) {
        int mHardReset;
        // VESTA is tested on the model number for mHardReset but on the data-model key in the oven
        // branch below, so the two checks can disagree for one appliance.
        if (tempAppliance.isVESTAOven(tempAppliance.getModelNumber())) {
            mHardReset = 3;
        } else if (tempAppliance.isMHC76(tempAppliance.getDateModelKey())) {
            mHardReset = 4;
        } else {
            mHardReset = 0;
        }

        int applianceType = 2;
        if (tempAppliance.getCategory().equals(Appliance.ApplianceCategory.WASHER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.DRYER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.REFRIGERATOR) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.CLOTHES_DRYER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.CLOTHES_WASHER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER) ||
            tempAppliance.getCategory().equals(Appliance.ApplianceCategory.COMPOSTER)) {
            applianceType = 1;
        } else if (tempAppliance.getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
            if (tempAppliance.isMHC76(tempAppliance.getDateModelKey())) {
                applianceType = 1;
            } else {
                applianceType = mHardReset;
            }
        } else if (tempAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
            if (tempAppliance.isVESTAOven(tempAppliance.getDateModelKey())) {
                applianceType = 1;
            }
        }
        final Bundle bundle = new Bundle();
        bundle.putString("SCREENTAG", "WIFI");

        // Get SAID. Also retrieve MacID
        final String mSaid = tempAppliance.getSaid();
        String mMacId = tempAppliance.getApplianceMacId();
        // fall back to the legacy MAC ID
        if (mMacId == null || mMacId.length() < 17) {
            mMacId = tempAppliance.getApplianceMacIdLegacy();
        }
        bundle.putString(SAVED_SAID, mSaid);
        bundle.putString(SAVED_MAC, mMacId);
        bundle.putInt(SAVED_APPLIANCE_TYPE, applianceType);
        bundle.putString(SAVED_MODEL_NUM, tempAppliance.getModelNumber());
        bundle.putString(SAVED_CATEGORY, tempAppliance.getCategory().toString());

        Intent intent = ProvisioningWizardActivity.newIntent(getActivity());
        intent.putExtra(SAVED_DATA_KEY, bundle);
        // Static wizard flag set before the launch, telling ProvisioningWizardActivity that this
        // start came through the reconnect path.
        ProvisioningWizardActivity.sIsS2CCalled = true;
        startActivity(intent);
        isApplianceListFragmentOpen = false;
    }

    /**
     * Reads the CMS model stored on disk for the given data-model key through WCloudUtils.
     */
    private CMSModel getCMSFromFile(String applianceKey) {

        return WCloudUtils.readUpdatedCMSFileForAppliance(getActivity(), applianceKey);

    }

    /**
     * Visible rows are returned from the list's own children; positions outside the visible range
     * get a freshly built, detached view from the adapter. Example: first visible 5 with 4
     * children covers 5..8, so position 7 returns child 2 and position 10 asks the adapter.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Bulk updates, including the one updateApplianceDeviceShadow posts after each socket push,
     * only reload the list from the store.
     */
    public void onEvent(AllAppliancesUpdatedMessage message) {
        updateAppliances();
    }

    /**
     * Single-appliance updates also reload the whole list, since updateAppliances always copies
     * the full store list.
     */
    public void onEvent(final ApplianceUpdatedMessage message) {
        updateAppliances();
    }

    /**
     * Snapshot of the store's appliance list, refreshed at the start of most handlers; getSaidList
     * and the websocket connect calls read it.
     */
    protected List<Appliance> nAppliances1;
    private LocationClass checkLocation;
    /**
     * Country of the current location as text, or the text "null" when the location has no
     * country; empty before any location is read.
     */
    String registrationCountry = "";

    /**
     * First pass requests a device shadow for every appliance lacking one and checks that each
     * stored data-model file has a personality with capabilities. Only when both hold for all
     * appliances is the progress dialog dismissed, each data-model response attached, missing CMS
     * files requested and the list refreshed; otherwise the dialog stays up until the shadow
     * handler finishes the work.
     */
    public void onEvent(final AppliancesDDMSuccessMessage message) {
        boolean allGood = true;
        boolean allShadowDeviceGood = true;
        nAppliances1 = mMercuryStore.getAppliances();
        for (Appliance a : nAppliances1) {
            if (a.getDeviceShadow() == null) {
                allShadowDeviceGood = false;
                mMercuryStore.getDeviceShadow(a.getSaid());
            }
            WCloudGetDDMResponse readDDM = WCloudUtils.readDDMFile(getActivity(), a.getDateModelKey());
            if (readDDM == null || readDDM.getPersonality() == null
                || readDDM.getPersonality().getCapability() == null) {
                allGood = false;
            }
        }
        // Example: three appliances with one missing shadow makes allShadowDeviceGood false, so
        // nothing is attached here and the shadow answer for that appliance later does the
        // attaching in onEvent(GetDeviceShadowSuccessMessage).
        if (allGood && allShadowDeviceGood) {
            dismissProgressDialog();
            for (Appliance a : nAppliances1) {
                WCloudGetDDMResponse readDDM = WCloudUtils.readDDMFile(getActivity(), a.getDateModelKey());
                if (readDDM != null) {
                    mMercuryStore.updateApplianceDDMResponse(a, readDDM);
                    if (readDDM != null && readDDM.getId() != null) {
                        // CMS content is requested only for a data-model id with no CMS file
                        // stored yet; its answer starts downloadCmsFiles once per fragment.
                        if (!WCloudUtils.ifCMSExists(getActivity(), readDDM.getId())) {
                            mMercuryStore.getCMS(readDDM.getId());
                        }
                    }
                } else {
                    AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceListFragment->onEvent",
                                                                     "DDM object is null");
                }
            }
            updateAppliances();
        }

    }

    /**
     * Only asks the store for the websocket URL; the connection itself is made by the
     * GetWebsocketUrl success or failure handler with nAppliances1.
     */
    private void createWebSocketConnection(List<Appliance> appliances) {
        mMercuryStore.getWebsocketUrl();
    }

    /**
     * Saves the returned URL, substitutes a fixed default when the saved value is still null, and
     * connects the STOMP client with the current snapshot.
     */
    public void onEvent(final GetWebsocketUrlSuccessMessage message) {
        if (mPreferenceManager != null) {
            mPreferenceManager.setWebsocketUrl(message.getUrl());
            if (mPreferenceManager.getWebsocketUrl() == null) {
                mPreferenceManager.setWebsocketUrl("wss://stream.example/socket");
            }

            StompConnectionClass.getInstance()
                                .connectStomp(nAppliances1, mPreferenceManager.getWebsocketUrl());
        }
    }

    /**
     * On failure a previously saved URL is reused; with none saved no connection is attempted.
     */
    public void onEvent(final GetWebsocketUrlFailureMessage message) {
        if (mPreferenceManager != null && mPreferenceManager.getWebsocketUrl() != null) {
            StompConnectionClass.getInstance()
                                .connectStomp(nAppliances1, mPreferenceManager.getWebsocketUrl());
        }
    }

    /**
     * Connection failures need no action here; the next refresh or appliances-by-location answer
     * calls connectToSocket or requests the URL again.
     */
    @Override
    public void webSocketConnectionFailed() {

    }


    /**
     * A failed shadow request only ends the progress dialog; the appliance keeps no shadow until a
     * later request.
     */
    public void onEvent(final GetDeviceShadowFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Finds the appliance whose SAID matches the message, ignoring case (the last match wins). A
     * missing data-model file triggers a data-model request for every SAID getSaidList reports; a
     * present one is attached and either a CMS request or dismissing the progress dialog follows.
     * The list is then refreshed and, while this screen is in front, the what's-new modal may be
     * shown.
     */
    public void onEvent(final GetDeviceShadowSuccessMessage message) {
        nAppliances1 = mMercuryStore.getAppliances();

        Appliance current = null;
        for (Appliance a : nAppliances1) {
            if (a.getSaid().equalsIgnoreCase(message.getSaid())) {
                current = a;
            }
        }

        if (current != null) {
            WCloudGetDDMResponse readDDM = WCloudUtils.readDDMFile(getActivity(), current.getDateModelKey());
            if (readDDM == null) {
                DeviceDataModelRequest deviceDataModelRequest = new DeviceDataModelRequest();
                deviceDataModelRequest.setSaidList(getSaidList());
                if (deviceDataModelRequest.getSaidList() != null && deviceDataModelRequest.getSaidList()
                                                                                          .size() > 0) {
                    mMercuryStore.getAppliancesDDM(deviceDataModelRequest);
                }
            }

            if (readDDM != null) {
                mMercuryStore.updateApplianceDDMResponse(current, readDDM);
                if (readDDM != null && readDDM.getId() != null) {
                    if (!WCloudUtils.ifCMSExists(getActivity(), readDDM.getId())) {
                        mMercuryStore.getCMS(readDDM.getId());
                    } else {
                        dismissProgressDialog();
                    }
                }
            } else {
                AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceListFragment->onEvent",
                                                                 "DDM object response on update");
            }
            updateAppliances();

            // The innermost size check repeats the isEmpty test; the modal decision itself is made
            // inside showModal.
            if (nAppliances1 != null && !nAppliances1.isEmpty()) {
                if (isApplianceListFragmentOpen) {
                    if (nAppliances1.size() > 0) {
                        showModal();
                    }
                }
            }
        }

    }

    /**
     * Only file results whose file text contains "stainguide" start loading the stain images, on a
     * new thread so the database read stays off the calling thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onEvent(FileContentSuccessMessage message) {
        if (message != null && message.getFile() != null && message.getFile().toString().contains("stainguide")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadStainImages();
                }
            }).start();
        }
    }

    /**
     * The first CMS success per fragment starts downloadCmsFiles on a new thread; every CMS
     * success, first or not, dismisses the progress dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onEvent(GetCmsSuccessMessage message) {
        if (!mIsCmsCalled) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadCmsFiles(message);
                }
            }).start();

            mIsCmsCalled = true;
        }
        dismissProgressDialog();
    }

    /**
     * A failed CMS request only dismisses the progress dialog; no retry happens here.
     */
    public void onEvent(CmsFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * For a dishwasher that is not a SmartGrid model and has downloaded cycles, looks for a cycle
     * named "UserPreference" (any case) and, when none of its options has a filter_status key,
     * creates a favourite with filter_status "Green". Example: cycles [Normal,
     * UserPreference{rinse: high}] give favId from UserPreference and create {rinse: high,
     * filter_status: Green}; a missing UserPreference cycle creates a map holding only
     * filter_status with a null favId.
     */
    public void onEvent(LoadApplianceRulesetResultsCreationsSuccessMessage loadApplianceRulesetResultsCreationsSuccessMessage) {
        String said = "";
        if (loadApplianceRulesetResultsCreationsSuccessMessage != null && loadApplianceRulesetResultsCreationsSuccessMessage
                .getApplianceId() != null) {
            said = loadApplianceRulesetResultsCreationsSuccessMessage.getApplianceId().toString();

        } else {
            return;
        }
        Appliance tempApp = mMercuryStore.getApplianceBySaid(said);
        LinkedHashMap<String, Object> resultsCreationsCreationObject = new LinkedHashMap<>();

        if (tempApp != null && tempApp.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && !tempApp
                .isSmartgridDishwasher(tempApp.getDateModelKey()) && tempApp != null) {
            // The loop leaves at the first UserPreference cycle that has a filter_status; a
            // UserPreference cycle without one leaves the loop running, so a later one overwrites
            // favId and the options map.
            if (tempApp != null && tempApp.getDownloadMyCycles() != null) {
                String filterStatus = null;
                String favId = null;
                for (int i = 0; i < tempApp.getDownloadMyCycles().size(); i++) {
                    if ("UserPreference".equalsIgnoreCase(tempApp.getDownloadMyCycles().get(i)
                                                                                       .getCycleName())) {
                        favId = tempApp.getDownloadMyCycles().get(i).getFavCycleId();
                        resultsCreationsCreationObject =
                                (LinkedHashMap<String, Object>) tempApp.getDownloadMyCycles()
                                                                                             .get(i)
                                        .getMyCyclesOptionsObjects();

                        if (tempApp.getDownloadMyCycles().get(i)
                                .getMyCyclesOptionsObjects() != null) {
                            for (Map.Entry<String, Object> entry : tempApp.getDownloadMyCycles()
                                                                                                .get(i)
                                    .getMyCyclesOptionsObjects()
                                    .entrySet()) {
                                if ("filter_status".equalsIgnoreCase(entry.getKey())) {
                                    filterStatus = entry.getValue().toString();
                                    break;
                                }
                            }
                        }
                        if (filterStatus != null) {
                            break;
                        }
                    }
                }

                if (filterStatus == null) {
                    // Create user preference
                    createFavourite(resultsCreationsCreationObject, tempApp, favId);
                }
            }
        } else {
            return;
        }

    }


    /**
     * Wraps the options map in the nested cycle model: the map alone in a list, then
     * MyCreationCycle, EntityCycleCreation, CycleInfo, a FavoriteCycles entry named
     * "UserPreference", a FavoritesList and a FavCreateRequest carrying the SAID, account id and
     * location, sent with createFave. The filter_status entry is written into the map the caller
     * passed.
     */
    private void createFavourite(LinkedHashMap<String, Object> resultsCreationsCreationObject, Appliance tempApp,
                                 String favId) {
        List<FavoritesList> favoritesList = new ArrayList<>();
        List<FavoriteCycles> favoriteCycles = new ArrayList<>();
        ArrayList<LinkedHashMap<String, Object>> cycleCreation = new ArrayList<>();
        EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
        MyCreationCycle myCreationCycle = new MyCreationCycle();
        resultsCreationsCreationObject.put("filter_status", "Green");
        if (!cycleCreation.contains(resultsCreationsCreationObject)) {
            cycleCreation.add(resultsCreationsCreationObject);
        }
        myCreationCycle.setTempVariable(cycleCreation);
        entityCycleCreation.setCycle(myCreationCycle);
        CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
        FavoriteCycles favoriteCyclesList =
                new FavoriteCycles(favId, "UserPreference", null,
                                   cycleInfo);
        favoriteCycles.add(favoriteCyclesList);
        // An account reload is requested alongside the favourite creation; the two store calls are
        // issued one after the other without waiting.
        mMercuryStore.loadAccount(mAccountManager.getId());
        FavoritesList favorite = new FavoritesList(favoriteCycles);
        favoritesList.add(favorite);
        FavCreateRequest createFavoriteCycle =
                new FavCreateRequest(tempApp.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(),
                                     favoritesList);
        mMercuryStore.createFave(createFavoriteCycle);
    }

    /**
     * Emptiness comes from the store's list, not from the count passed in; a null store list takes
     * the non-empty branch. The count drives the promo reset and the headers: when it grows from a
     * nonzero last count and a compatible oven or microwave exists, PROMO_SHOWN_ONCE is cleared so
     * the banner returns. Example: last 2, now 3 re-arms it; last 0 (first load) does not.
     */
    private void checkForEmptyList(int newAppliancecount) {
        nAppliances1 = mMercuryStore.getAppliances();
        if (nAppliances1 != null && nAppliances1.isEmpty()) {
            handleEmptyApplianceList();
        } else {
            SharedPreferences prefs = getActivity().getSharedPreferences(PROMO_SHARED_PREFERENCE, Activity.MODE_PRIVATE);
            if (mLastApplianceCount != 0 && newAppliancecount > mLastApplianceCount) {
                if (checkCompatibleAppliancesYummly()) {
                    editor = prefs.edit();
                    editor.putBoolean("PROMO_SHOWN_ONCE", false);
                    editor.commit();
                }
            }
            mLastApplianceCount = newAppliancecount;

            // The non-empty layout shows list, add text and refresh container and hides the
            // carousel and empty view; the activity's action menu is turned on for a
            // DashboardActivity host.
            setupActionBarEditMode(checkLocation.getName());
            mCarouselContainerLayout.setVisibility(View.GONE);
            mListContainer.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mtxtAddAppliance.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.VISIBLE);

            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).setVisibilityActionMenu(true);
            }

            // Headers are added only with at least one appliance and hide_carosal.enabled on;
            // getFeature without a default is cast to Boolean here.
            if (newAppliancecount > 0) {
                if ((Boolean) ConfigurationHelper.getFeature("hide_carosal.enabled")) {
                    displayYummlyCorousal(prefs);
                    showDashboardButtons();
                }
            }
        }
    }

    /**
     * Hides the list and refresh container, shows the empty view and turns the action menu off.
     * With hide_carosal.enabled on, the carousel replaces the list container and add text; with it
     * off, the list container and add text stay visible and the carousel container is hidden, yet
     * the carousel pages are built in both cases.
     */
    private void handleEmptyApplianceList() {
        mListContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.GONE);
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).setVisibilityActionMenu(false);
        }
        if (checkLocation != null) {
            setupActionBarEditMode(checkLocation.getName());
        }
        if (ConfigurationHelper.getFeature("hide_carosal.enabled", false)) {
            mListContainer.setVisibility(View.GONE);
            mtxtAddAppliance.setVisibility(View.GONE);
            mCarouselContainerLayout.setVisibility(View.VISIBLE);
            showYummlyFeaturesCarousel();


        } else {
            mListContainer.setVisibility(View.VISIBLE);
            mtxtAddAppliance.setVisibility(View.VISIBLE);
            mCarouselContainerLayout.setVisibility(View.GONE);
            showYummlyFeaturesCarousel();
        }
    }

    /**
     * Adds the promo banner when the recipe feature is on for this country and the per-account
     * flag is unset, titling it with the saved appliance name or the first appliance's name; the
     * default name is computed even when a saved name exists, so an empty list throws and the
     * catch leaves the banner out. Otherwise the promo header is removed only when more than one
     * header is attached.
     */
    private void displayYummlyCorousal(SharedPreferences prefs) {
        boolean promoelement =
                ConfigurationHelper.getFeatureForCountry("yummy_recipe", registrationCountry, false);

        if (promoelement && !prefs.getBoolean("PROMO_SHOWN_ONCE", false)) {
            try {
                showPromoLayout(prefs.getString("PROMO_SHOWN_ONCE_APPLIANCE", mAppliances.get(0)
                                                                                          .getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mListView != null && mListView.getHeaderViewsCount() > 1) {
                mListView.removeHeaderView(header);
            }
        }
    }

    /**
     * Shows the what's-new carousel the first time, and again whenever the installed versionName
     * differs from the one saved; && binds tighter than ||, so both alternatives also need a
     * non-null snapshot. Example: saved default "0" against an installed version name always
     * differs, so the first run shows it. Flag and version are saved before starting the service,
     * so each version shows it at most once.
     */
    private void showModal() {
        Context context = SmartApplication.getContext();
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences(CAROUSEL_MODAL_SHARED_PREFERENCE,
                                                                     Activity.MODE_PRIVATE);
        editor = prefs.edit();
        String updatedVersion = prefs.getString(UPDATE_INSTALLED_VERSION, "0");

        if (!prefs.getBoolean(modalShownOnce, false) && nAppliances1 != null ||
            !updatedVersion.equalsIgnoreCase(version) && nAppliances1 != null) {

            editor.putBoolean(modalShownOnce, true);
            editor.commit();
            saveApplicationVersion();
            // With hide_carosal.enabled off, the flag and version are still saved above, so that
            // version is marked as shown without the service starting.
            if ((Boolean) ConfigurationHelper.getFeature("hide_carosal.enabled")) {
                startWhatsNewModalCarousel();
            }
        }
    }

    /**
     * Only status "1" is handled: the account is marked linked locally, the promo switches to the
     * linked look, the progress dialog from onActivityResult is dismissed and the deep link opens;
     * any other status leaves the progress dialog for other code to close.
     */
    public void onEvent(YummlyLinkAccountResponseSuccessMessage message) {
        final String status = message.mStatus;
        switch (status) {
            case "1":
                try {
                    mAccountManager.setLocalYummlyCollaborationStatus(true);
                    onYummlyCollaboration();
                    dismissProgressDialog();
                    deeplinkToYummly();
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
        }
    }

    /**
     * Status "1" marks the account linked and shows the linked promo; "0" and every other value
     * mark it unlinked. A null status throws on the switch, and the catch then shows the unlinked
     * promo without changing the stored status.
     */
    public void onEvent(YummlyGetResponseSuccessMessage message) {
        try {
            final String status = message.mStatus;
            switch (status) {
                case "1":
                    mAccountManager.setLocalYummlyCollaborationStatus(true);
                    onYummlyCollaboration();
                    break;
                case "0":
                    mAccountManager.setLocalYummlyCollaborationStatus(false);
                    onNoCOllaboration();
                    break;
                default:
                    mAccountManager.setLocalYummlyCollaborationStatus(false);
                    onNoCOllaboration();
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
            onNoCOllaboration();
        }
    }

    /**
     * Works only when a compatible oven or microwave exists. Wires the close and both
     * call-to-action clicks, gives the header a height of screen height / 2.5 (1920 px gives 768),
     * then attaches it: with no header it is added, with one header belowHeader is swapped out for
     * it and mIsButtonShown cleared, and with two or more nothing is added. showPromoBannerDetails
     * then sets the images and the label that getStartedWithYummly reads.
     */
    private void showPromoLayout(String applianceTYpe) {
        if (checkCompatibleAppliancesYummly()) {
            try {
                InstrumentationCallbacks.setOnClickListenerCalled(promoCloseButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePromo();
                    }
                });

                InstrumentationCallbacks.setOnClickListenerCalled(promoGetExploreTV, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStartedWithYummly();
                    }
                });

                InstrumentationCallbacks.setOnClickListenerCalled(promoCookWithYumlyTextView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStartedWithYummly();
                    }
                });

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int height = (int) (size.y / 2.5);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
                AbsListView.LayoutParams relativeLayoutParams = new AbsListView.LayoutParams(size.x, height);
                header.setLayoutParams(params);

                if (mListView.getHeaderViewsCount() == 0) {
                    mListView.addHeaderView(header, null, false);
                } else if (mListView.getHeaderViewsCount() == 1) {
                    mListView.removeHeaderView(belowHeader);
                    mIsButtonShown = false;
                    mListView.addHeaderView(header, null, false);
                }
                mAdapter.notifyDataSetChanged();

                promoTitleTV.setTypeface(FontUtils.getRalewayLight(getActivity()), Typeface.BOLD);
                promoSubTitleTV.setTypeface(FontUtils.getRalewayRegular(getActivity()), Typeface.BOLD);
                promoGetExploreTV.setTypeface(FontUtils.getRalewayBold(getActivity()), Typeface.BOLD);

                // The first title set is replaced by the block below: a linked account gets
                // explore_title_text, otherwise the appliance name when there is exactly one
                // appliance and the fixed word "Oven" when there are several.
                if (mAppliances.size() == 1) {
                    promoTitleTV.setText(getString(R.string.promoTitletext, applianceTYpe));
                    promoSubTitleTV.setText(getString(R.string.explore_text));
                } else {
                    promoTitleTV.setText(getString(R.string.promoTitletext, "Oven"));
                    promoSubTitleTV.setText(getString(R.string.explore_text));
                }

                if (mAccountManager.getLocalYummlyCollaborationStatus()) {
                    promoTitleTV.setText(R.string.explore_title_text);
                } else {
                    if (mAppliances.size() == 1) {
                        promoTitleTV.setText(getString(R.string.promoTitletext, applianceTYpe));
                    } else {
                        promoTitleTV.setText(getString(R.string.promoTitletext, "Oven"));
                    }
                    promoSubTitleTV.setText(R.string.promoSubTitleText);
                }

            } catch (Exception e) {
                e.getMessage();
            }
            showPromoBannerDetails();
        }
    }

    /**
     * Sets images and label by link status and device kind: linked accounts get the explore images
     * and the explore_yummly label, others the promotion images, the promo subtitle and the
     * get_started label. That label is what getStartedWithYummly compares to decide between
     * linking and deep linking.
     */
    private void showPromoBannerDetails() {
        boolean tablet = getResources().getBoolean(R.bool.is_tablet);
        try {
            if (mAccountManager.getLocalYummlyCollaborationStatus()) {
                if (tablet) {
                    promoSideImage.setImageResource(R.drawable.explore_yummly_promotion);
                } else {
                    promoSideImage.setImageResource(R.drawable.bis2);
                }
                promoCookWithYumlyTextView.setImageResource(R.drawable.cook_with_yummly_banner);
                promoGetExploreTV.setText(getResources().getString(R.string.explore_yummly));
            } else {
                if (tablet) {
                    promoSideImage.setImageResource(R.drawable.img_promotion);
                    promoSubTitleTV.setText(R.string.promoSubTitleText);
                } else {
                    promoSideImage.setImageResource(R.drawable.bis1);
                    promoSubTitleTV.setText(R.string.promoSubTitleText);
                }
                promoCookWithYumlyTextView.setImageResource(R.drawable.cook_with_yummly_text);
                promoGetExploreTV.setText(getResources().getString(R.string.get_started));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * True as soon as one appliance is compatible by isYummlyCompatible and is a MICROWAVE or
     * OVEN; a null or empty list gives false, and an appliance whose check throws
     * NullPointerException is skipped.
     */
    private boolean checkCompatibleAppliancesYummly() {
        if (mAppliances != null && !mAppliances.isEmpty()) {
            for (Appliance appliance : mAppliances) {
                try {
                    if (appliance.isYummlyCompatible(appliance)) {
                        // Yummly is compatible with Oven and Microwave only
                        if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || appliance.getCategory() ==
                                                                                                Appliance.ApplianceCategory.OVEN) {
                            return true;
                        }
                    }
                } catch (NullPointerException ex) {
                    ex.getMessage();
                }
            }
        }
        return false;
    }

    /**
     * Builds three fixed pages, a scan-to-cook page when the country is known and not Canada, and
     * a recipe page when a compatible appliance exists and the country is known and not LAR.
     * add(index, ...) needs the list to already hold index entries, otherwise it throws and the
     * catch below only logs, leaving the pager without an adapter.
     */
    private void showYummlyFeaturesCarousel() {
        try {
            mIndicatorLayout.bringToFront();
            modelList = new ArrayList<>();


            modelList.add(0, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources()
                    .getString(R.string.easy_connect), getResources().getString(R.string.easy_connect_desc),
                                               getString(R.string.supported_scan_to_connect)));

            modelList.add(1, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources()
                    .getString(R.string.keep_warm), getResources().getString(R.string.keep_warm_desc),
                                               getString(R.string.supported_keep_warm)));

            modelList.add(2, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources()
                    .getString(R.string.download_go), getResources().getString(R.string.download_go_desc),
                                               getString(R.string.supported_download_and_go)));
            if (!TextUtils.isEmpty(registrationCountry) && !registrationCountry.equalsIgnoreCase("Canada")) {
                modelList.add(3, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources()
                        .getString(R.string.scao_to_cook),
                                                   getResources().getString(R.string.scan_to_cook_desc), getString(R
                                                                                                                           .string
                                                                                                                           .supported_scan_to_cook)));
            }

            if (checkCompatibleAppliancesYummly() && !TextUtils.isEmpty(registrationCountry) && !Utility.isLARCounty(
                    registrationCountry)) {

                modelList.add(4, new CarouselModel(getResources().getString(R.string.whats_new_carousel), getResources()
                        .getString(R.string.cook_with_yummly),
                                                   getResources().getString(R.string.cook_with_yummly_desc),
                                                   getString(R.string.supported_cook_with_yummly)));
            }
            MyCarouselPagerAdapter mCarouselAdapter = new MyCarouselPagerAdapter(getChildFragmentManager(), modelList);

            mViewPager.setClipToPadding(false);
            // Clearing accessibility focus keeps a screen reader from staying on a page of the
            // previous adapter.
            mViewPager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);

            boolean tablet = getResources().getBoolean(R.bool.is_tablet);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = 0;
            // Below API 13 the deprecated Display.getWidth is the only width source; from 13 on,
            // getSize fills a Point.
            if (Build.VERSION.SDK_INT < 13) {
                width = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                width = size.x;
            }

            // Side padding with setClipToPadding(false) lets neighbouring pages peek in. Tablet:
            // width 1200 gives 300 px per side and a 600 px page. Phone: width / 15, so 1080 gives
            // 72 px per side and a 936 px page; pages are 20 px apart.
            if (tablet) {
                mViewPager.invalidate();
                ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                layoutParams.width = width;
                mViewPager.setLayoutParams(layoutParams);

                int startPadding = width / 4;
                int endPadding = width / 4;
                mViewPager.setPadding(startPadding, 0, endPadding, 0);

                ViewGroup.LayoutParams params = addApplianceCarouselButton.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                addApplianceCarouselButton.setLayoutParams(params);
            } else {
                int startPadding = width / 15;
                int endPadding = width / 15;
                mViewPager.setPadding(startPadding, 0, endPadding, 0);
            }

            mViewPager.setPageMargin(20);
            mViewPager.setAdapter(mCarouselAdapter);
            mViewPager.invalidate();

            // The listener is added on every carousel rebuild; addBottomDots(0) marks the first
            // page.
            mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);
            addBottomDots(0);


        } catch (Exception e) {
            Timber.e(e, "Carousel setup failed");
        }

    }

    /**
     * Page selection redraws the dots; every scroll step calls notifyDataSetChanged on the pager
     * adapter, so pages re-query their state while swiping.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds one bullet per page (HTML entity &#8226;) at size 25 in gray, then enlarges the
     * current one to 30 in white. Example: 4 pages at position 2 give the third dot highlighted;
     * only missing resources are caught.
     */
    private void addBottomDots(int position) {
        try {
            TextView[] dots = new TextView[modelList.size()];
            mIndicatorLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(getActivity());
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(25);
                dots[i].setTextColor(getResources().getColor(R.color.gray));
                mIndicatorLayout.addView(dots[i]);
            }
            mIndicatorLayout.bringToFront();
            mIndicatorLayout.invalidate();


            if (dots.length > 0) {
                dots[position].setTextSize(30);
                dots[position].setTextColor(getResources().getColor(R.color.white));
            }
        } catch (Resources.NotFoundException e) {
            e.getMessage();
        }
    }

    /**
     * For each appliance without a data-model response, a stored file whose dDM has an id is
     * attached directly and its SAID left out; otherwise the SAID is listed when it still has no
     * response, or when it is a CTO_OVEN whose response lacks a data model. Example: a washer with
     * a valid file is attached, and a dryer with no file is listed. Attaching happens as a side
     * effect, so callers change nAppliances1 entries.
     */
    private ArrayList<String> getSaidList() {
        ArrayList<String> said_list = new ArrayList<>();
        WCloudGetDDMResponse readDDM;
        for (Appliance a : nAppliances1) {
            if (a.getDdmResponse() == null && (readDDM = WCloudUtils
                    .readDDMFile(getActivity(), a.getDateModelKey())) != null && readDDM.getdDM() != null && readDDM
                    .getdDM()
                    .getId() != null) {
                a.setDdmResponse(readDDM);
            } else {
                if (a.getDdmResponse() == null) {
                    said_list.add(a.getSaid());
                } else if (a.getDdmResponse() != null) {
                    if (a.getDdmResponse().getDataModel() == null && a.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                        said_list.add(a.getSaid());
                    }
                }
            }
        }

        return said_list;
    }


    /**
     * Shows the progress dialog when there are appliances and this is not a pull refresh, because
     * updateAppliancesMaster now requests data models or shadows whose handlers dismiss it. The
     * websocket URL is requested only outside a refresh, since onRefresh reconnects by itself.
     * isPullToRefresh is cleared only after updateAppliancesMaster has read it, and the
     * subscription walk starts at index 0 while the tab is visible.
     */
    public void onEventMainThread(GetAppliancesByLocSuccessMessage message) {
        if (!mMercuryStore.getAppliances().isEmpty() && !isPullToRefresh) {
            showProgressDialog(R.string.please_wait);
        } else {
            dismissProgressDialog();
        }

        if (!isPullToRefresh) {
            createWebSocketConnection(nAppliances1);
        }
        updateAppliancesMaster(true);
        isPullToRefresh = false;
        updateAppliances();

        if (getUserVisibleHint()) {
            mApplianceIndex = 0;
            getCsStatus(mApplianceIndex);
        }
    }

    /**
     * Text "0" kept as a public constant.
     */
    public static final String STR_ZERO = "0";

    /**
     * Static cursor of the getCsStatus walk, shared by all instances and reset to 0 by the
     * appliances-by-location handler.
     */
    public static int mApplianceIndex = 0;

    /**
     * Walks mAppliances from index: the first VMAX washer or dryer (by model number or VMAX20 key)
     * whose data model has a CC URI, with connected subscription enabled, gets a free-trial terms
     * request and the walk stops there; every other appliance advances the static index and
     * recurses. Example: [fridge, VMAX washer with URI] skips index 0 and requests for index 1.
     * Going past that appliance needs another call with a later index.
     */
    public void getCsStatus(int index) {

        if (mAppliances != null && index >= mAppliances.size()) {
            return;
        }

        Appliance appliance = mAppliances.get(index);

        boolean isVmax = appliance.isVMAXWasher(appliance.getModelNumber()) || appliance.isVMAXKDryer(appliance
                                                                                                              .getModelNumber()) || appliance
                .getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || appliance.getDateModelKey()
                                                                             .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER");
        boolean hasCloudUri = !TextUtils.isEmpty(appliance.getModelNumber()) &&
                              appliance.getDdmResponse() != null && appliance.getDdmResponse()
                                                                             .getdDM() != null &&
                              !TextUtils.isEmpty(appliance.getDdmResponse().getdDM().getCcURI());
        if (ConfigurationHelper.getFeature("connected_subscription.enabled", false) && isVmax &&
            hasCloudUri) {
            mMercuryStore.getFreeTrialTnCStatus(appliance.getSaid(), appliance.getModelNumber(),
                                                appliance.getDdmResponse().getdDM().getCcURI());
        } else {
            getCsStatus(++mApplianceIndex);
        }
    }


    /**
     * The hint is cleared before the base pause so the next appliances answer does not start the
     * subscription walk while the tab is hidden.
     */
    @Override
    public void onPause() {
        setUserVisibleHint(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isApplianceListFragmentOpen = false;

    }

    // Offers a software update when new firmware is available
    public void onEvent(final CheckFirmwareUpdateResponse message) {
        // The update dialog opens only when an update is available and at least one appliance
        // matches said; the configuration id is kept and passed to the dialog.
        if (message.ismFirmwareUpdateAvailable() && !getListOfOTAAppliances(said)
                .isEmpty()) {
            configurationId = message.getmConfigurationID();

            dialogOtaUpdate(getActivity(), message.getmConfigurationID());
        }
    }

    /**
     * Joins the firmware descriptions, each preceded by a newline, and opens
     * WhatsNewOTAUpdateActivity with the result in its URL extra and a fixed appliance-id extra.
     * Example: ["Fix A", "Fix B"] gives "\nFix A\nFix B"; a null list gives "". This answers the
     * what's-new button of the update dialog.
     */
    public void onEvent(FirmwareDiscriptionResponseObject message) {
        String mOTAUpdateUrl = "";
        ArrayList<FirmwareDiscriptionResponse> list =
                (ArrayList<FirmwareDiscriptionResponse>) message.getSaidList();
        if (list != null) {

            for (int i2 = 0; i2 < list.size(); i2++) {
                mOTAUpdateUrl = mOTAUpdateUrl + "\n" + list.get(i2).getmDescription();
            }
        }

        final Intent intent = new Intent(getActivity(), WhatsNewOTAUpdateActivity.class);
        intent.putExtra("WhatsNewOTAUpdateActivity.ApplianceId", "50");
        intent.putExtra("WhatsNewOTAUpdateActivity.URL", mOTAUpdateUrl);
        startActivity(intent);
    }

    /**
     * First prunes stale data-model files, then requests data models for the SAIDs getSaidList
     * reports or, when none are missing, device shadows for appliances without one; the region
     * warning loop and stopping the refresh spinner follow.
     */
    private void updateAppliancesMaster(boolean popUp) {
        nAppliances1 = mMercuryStore.getAppliances();
        checkforDDMVersionExist(nAppliances1);
        // && binds tighter than ||: the progress dialog is dismissed when the list is empty and
        // popUp is true, or during any pull refresh. Example: onResume passes false, so an empty
        // list keeps the dialog unless a refresh is pending.
        if (nAppliances1.isEmpty() && (popUp) || isPullToRefresh) {
            dismissProgressDialog(); // dismiss dialog if empty or refreshing
        }

        DeviceDataModelRequest deviceDataModelRequest = new DeviceDataModelRequest();
        if (nAppliances1 != null && !nAppliances1.isEmpty()) {
            // getSaidList is called up to three times here; the first call already attaches every
            // response a file can supply, so the later calls list the same remaining SAIDs.
            if (getSaidList() != null && !getSaidList().isEmpty()) {
                deviceDataModelRequest.setSaidList(getSaidList());
                mMercuryStore.getAppliancesDDM(deviceDataModelRequest);
            } else {
                for (Appliance a : nAppliances1) {
                    if (a.getDeviceShadow() == null) {
                        mMercuryStore.getDeviceShadow(a.getSaid());
                    }
                }
            }

            for (count = 0; count < nAppliances1.size(); count++) {
                // Appliances with these keys in Canada or an LAR country raise the same warning
                // dialog as onResume. A visible dialog ends the loop early, and the swipe
                // spinner is still stopped at the end of this method.
                if ((registrationCountry.equalsIgnoreCase("Canada") || Utility
                        .isLARCounty(registrationCountry)) && (nAppliances1.get(count)
                                                                           .getDateModelKey()
                                                                           .contains("DDM_Dryer_V10K") || (nAppliances1
                                                                                   .get(count)
                                                                                   .getDateModelKey()
                                                                                   .contains("DDM_Washer_V10K") || nAppliances1
                                                                                   .get(count)
                                                                                   .getDateModelKey()
                                                                                   .contains("DDM_Washer_SmartGrid") || nAppliances1
                                                                                   .get(count)
                                                                                   .getDateModelKey()
                                                                                   .contains("DDM_Dishwasher_SmartGrid") || nAppliances1
                                                                                   .get(count)
                                                                                   .getDateModelKey()
                                                                                   .contains("DDM_Dryer_SmartGrid") || nAppliances1
                                                                                   .get(count)
                                                                                   .getDateModelKey()
                                                                                   .contains("DDM_Refrigerator_SmartGrid")))) {
                    try {
                        if (noApplianceDialog != null && noApplianceDialog.isVisible()) {
                            break;
                        }
                        noApplianceDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity()).setTitle(R.string
                                                                                                                     .warning)
                                                                                                   .setMessage(R.string.delete_appliance_warning_msg_for_canada)
                                                                                                   .setPositiveButtonTitle(android.R.string.ok)
                                                                                                   .build();
                        noApplianceDialog.setTargetFragment(ApplianceListFragment.this,
                                                            REQUEST_CODE_NEW_REORDER_DIALOG);
                        noApplianceDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }
            }
        }
        swipeContainer.setRefreshing(false);
    }

    /**
     * Gathers the file names of the data-model files stored for the current appliances. Then, for
     * each current key whose own file is missing, every stored name containing
     * WCloudUtils.replaceLast of that key and not equal to a current key is deleted, so a changed
     * key does not leave files of its earlier form behind.
     */
    private void checkforDDMVersionExist(List<Appliance> nAppliances) {
        ArrayList<String> mpath = new ArrayList<>();
        ArrayList<String> replacedName = new ArrayList<>();
        ArrayList<String> replacedNameMaster = new ArrayList<>();
        for (Appliance a : nAppliances) {
            if (a != null && a.getDateModelKey() != null && WCloudUtils
                    .getDDMFilePath(getActivity(), a.getDateModelKey()) != null) {
                mpath.add(WCloudUtils.getDDMFilePath(getActivity(), a.getDateModelKey()));
            }
        }

        for (String mdpath1 : mpath) {
            // File name is the text after the last "/", e.g. "ddm/DDM_X" gives "DDM_X"; a path
            // with no "/" is kept whole, since lastIndexOf gives -1 and substring starts at 0.
            String mfilename = mdpath1.substring(mdpath1.lastIndexOf("/") + 1);
            replacedName.add(mfilename);

        }

        for (Appliance a : nAppliances) {
            replacedNameMaster.add(a.getDateModelKey());
        }

        for (String str : replacedNameMaster) {
            String replacedStr = WCloudUtils.replaceLast(str);
            if (!WCloudUtils.ifDDMExist(getActivity(), str)) {
                for (String s : replacedName) {
                    if (s.contains(replacedStr) && !replacedNameMaster.contains(s)) {
                        WCloudUtils.deleteDdmFile(getActivity(), s);
                    }
                }
            }
        }
    }



    /**
     * Reads an asset file into a UTF-8 string using a buffer sized from available(); returns null
     * when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset(String str) {
        String json = null;
        InputStream is = null;
        try {
            is = getActivity().getAssets().open(str);
        } catch (IOException ex) {
            ex.getMessage();
            return null;
        }

        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.getMessage();
            return null;
        }
        return json;
    }

    /**
     * Central refresh: copies the store's list into the adapter's list, updates the empty or list
     * layout and redraws rows. It then replays a pending notification kept in "MyPrefs"
     * (IntentKey, ApplianceId, CycleId, title) when key and id are set and appliances exist. A
     * null store list changes nothing, and before onCreateView built the adapter it stops after
     * the layout update.
     */
    private void updateAppliances() {
        List<Appliance> tempAppliances = mMercuryStore.getAppliances();
        if (tempAppliances != null) {
            mAppliances.clear();
            mAppliances.addAll(tempAppliances);
            checkForEmptyList(mAppliances.size());

            if (mAdapter == null) {
                return;
            }
            mAdapter.notifyDataSetChanged();

            SharedPreferences mPrefs = getActivity().getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
            String mCycleId = mPrefs.getString("CycleId", "");
            String mApplianceId = mPrefs.getString("ApplianceId", "");
            String mIntentKey = mPrefs.getString("IntentKey", "");
            String title = mPrefs.getString("title", "");

            if (!mIntentKey.isEmpty() && !mApplianceId.isEmpty()) {
                if (!tempAppliances.isEmpty()) {
                    setFCMReceiverDataJanus(mApplianceId, mCycleId, mIntentKey, title);
                }
            }
        }
    }

    /**
     * Holds whichever preference file was opened last: first-launch in onCreateView,
     * pending-notification in clearPreference.
     */
    SharedPreferences prefs;

    /**
     * Scans the given list for the SAID (ignoring case); if any match is a radiant combo, the
     * radiant dialog path runs with the last match, otherwise the cycle path with the raw ids.
     * Only NumberFormatException is caught here.
     */
    public void showBackgroundNotificationForAssignTask(String mCycleId, String mApplianceId,
                                                        List<Appliance> mAppliances, String mIntentKey,
                                                        String title) {
        int isRadiantAppliance = 0;
        Appliance mTempApp = null;
        try {
            for (int i2 = 0; i2 < mAppliances.size(); i2++) {
                if (mAppliances.get(i2)
                               .getSaid()
                               .equalsIgnoreCase(mApplianceId)) {
                    mTempApp = mAppliances.get(i2);

                    String dateModel = mAppliances.get(i2)
                                                  .getDateModelKey();
                    if (mAppliances.get(i2)
                                   .isRadiantCombo(dateModel)) {
                        isRadiantAppliance = 1;
                    }
                }
            }
            if (isRadiantAppliance == 1) {
                setFCMReceiverDataRadiant(mTempApp, mIntentKey);
            } else {
                setFCMReceiverDataJanus(mApplianceId, mCycleId, mIntentKey, title);
            }
        } catch (NumberFormatException e) {
            e.getMessage();
        }
    }


    /**
     * Acts only for the intent key "cycle": a clean-reminder title in English or French only
     * clears the pending data, any other title opens the matching screen.
     */
    private void setFCMReceiverDataJanus(String mApplianceId, String mCycleId, String mIntentKey,
                                                      String title) {
        if (mIntentKey.equals("cycle")) {
            if(!TextUtils.isEmpty(title) && (title.equals("Clean Reminder") || title.equals("Rappel de nettoyage"))){
                clearPreference();
            }
            else {
                navigateToDetailScreen(mApplianceId, mCycleId);
            }
        }
    }

    /**
     * Janus washers and dryers, VMAX washers, Janus VMAX dryers and radiant combos open
     * ApplianceDetailActivity with SAID and cycle id; any other appliance, an unknown SAID or a
     * non-dashboard host falls to the activity's assign-task dialog. A non-DashboardActivity host
     * makes that cast throw, which is caught and logged.
     */
    private void navigateToDetailScreen(String mApplianceId, String mCycleId) {
        try {
            Appliance mTempApp = mApplianceManager.getApplianceBySaid(mApplianceId);
            if (getActivity() instanceof DashboardActivity && mTempApp != null && (
                    (mTempApp.isJanusWasher(mTempApp
                            .getDateModelKey())) || (mTempApp.isVMAXWasher(mTempApp
                            .getDateModelKey())) || mTempApp
                            .isJanusDryer(mTempApp
                                    .getDateModelKey()) || mTempApp
                            .isJanusVmaxDryer(mTempApp
                                    .getDateModelKey()) || mTempApp.isRadiantCombo(mTempApp.getDateModelKey()))) {
                startActivity(ApplianceDetailActivity.newIntent(getActivity(), mTempApp.getId(), mTempApp,
                                                                mApplianceId, mCycleId));
                isApplianceListFragmentOpen = false;
            } else {
                ((DashboardActivity) getActivity()).showAssignTaskDialog(mApplianceId, mCycleId);
            }
        } catch (Exception e) {
            Timber.e("ApplianceListFragment", e.getMessage());
        }
    }

    /**
     * Reads the wash and dry cycle-select shadow attributes and needs both non-empty. Both non-"0"
     * calls showAssignDetailDialog(false, name, true); wash "0" with dry set calls (false, name,
     * false); wash set with dry "0" calls (true, name, false); both "0" shows nothing.
     */
    private void setFCMReceiverDataRadiant(Appliance mTempApp, String mIntentKey) {
        String keyWashStartFrom = "WashCavity_CycleSetCycleSelect";
        String wash_cycle_select = null;
        String dry_cycle_select = null;
        String keyDryStartFrom = "DryCavity_CycleSetCycleSelect";
        if (mIntentKey.equals("cycle")) {
            wash_cycle_select = mTempApp.getShadowAttribute(mTempApp, keyWashStartFrom);
            dry_cycle_select = mTempApp.getShadowAttribute(mTempApp, keyDryStartFrom);
            if (!TextUtils.isEmpty(wash_cycle_select) && !TextUtils.isEmpty(dry_cycle_select)) {
                if (!"0".equals(wash_cycle_select) && !"0".equals(dry_cycle_select)) {
                    ((DashboardActivity) getActivity()).showAssignDetailDialog(false, mTempApp.getName(), true);
                } else if ("0".equals(wash_cycle_select) && !"0".equals(dry_cycle_select)) {
                    ((DashboardActivity) getActivity()).showAssignDetailDialog(false, mTempApp.getName(), false);
                } else if (!"0".equals(wash_cycle_select)) {
                    ((DashboardActivity) getActivity()).showAssignDetailDialog(true, mTempApp.getName(), false);
                }
            }
        }
    }

    /**
     * Removes every key in "MyPrefs", so updateAppliances stops replaying the pending
     * notification; apply writes in the background, and a detached fragment skips it.
     */
    public void clearPreference() {
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
            editor = prefs.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Handles the three dialog request codes; the reorder branch deletes matching appliances
     * through the store, and the delete answers come back as DeleteApplianceSuccess or Failure
     * messages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEW_REORDER_DIALOG) {
            nAppliances1 = mMercuryStore.getAppliances();
            if (nAppliances1 != null) {
                for (count = 0; count < nAppliances1.size(); count++) {
                    // The key lists in this loop, in onResume and in updateAppliancesMaster are
                    // separate; for Canada this one deletes only appliances whose keys the warning
                    // in onResume also matches. Any result code from the warning dialog leads
                    // here, because the result code is never checked, so every matching appliance
                    // is deleted through deleteApplianceWCloud.
                    if (registrationCountry.equalsIgnoreCase("Canada") && (mAppliances.get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Dryer_V10K") || mAppliances
                                                                                      .get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Washer_V10K") || mAppliances
                                                                                      .get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Washer_SmartGrid") || mAppliances
                                                                                      .get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Dishwasher_SmartGrid") || mAppliances
                                                                                      .get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Dryer_SmartGrid") || mAppliances
                                                                                      .get(count)
                                                                                      .getDateModelKey()
                                                                                      .contains("DDM_Refrigerator_SmartGrid")
                                 || mAppliances.get(count)
                                               .getDateModelKey()
                                               .contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1"))) {
                        mMercuryStore.deleteApplianceWCloud(nAppliances1.get(count).getSaid(), nAppliances1
                                .get(count)
                                                                                                                   .getId());
                        mMercuryStore.getAmazonAccessToken(nAppliances1.get(count).getId());
                    } else if ((Utility.isLARCounty(registrationCountry)) && WCloudUtils
                            .isApplianceSupportToMexicoRegion(mAppliances.get(count).getDateModelKey())) {
                        mMercuryStore.deleteApplianceWCloud(nAppliances1.get(count).getSaid(), nAppliances1
                                .get(count)
                                                                                                                   .getId());
                    } else if (registrationCountry.equalsIgnoreCase("United States") && mAppliances.get(count)
                                                                                                   .getDateModelKey()
                                                                                                   .contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1")) {
                        mMercuryStore.deleteApplianceWCloud(nAppliances1.get(count).getSaid(), nAppliances1
                                .get(count)
                                                                                                                   .getId());
                    }
                }
            }
        } else if (requestCode == LINK_YUMMLY_REQUEST) {
            // A negative answer to the link dialog ends here; any other result links the accounts
            // when the app is installed, with the answer arriving in
            // onEvent(YummlyLinkAccountResponseSuccessMessage), or else offers the Play Store.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            if (appInstalledOrNot()) {
                showProgressDialog(R.string.please_wait, true);
                mYummlyMercuryStore.linkWhrWithYummlyAccount();
            } else {
                final String messageText = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment alertDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(messageText).setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                alertDialog.setTargetFragment(ApplianceListFragment.this, PLAYSTORE_REQUEST);
                alertDialog.show(getFragmentManager(), LINK_PLAYSTORE_REQUEST);
            }

        } else if (requestCode == PLAYSTORE_REQUEST) {
            // Any non-negative answer opens the store listing with a language parameter; if no
            // activity can handle it, the plain listing link is tried, and a second failure is not
            // caught.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + YUMMLY_PACKAGE_NAME + "&hl=en")));
                isApplianceListFragmentOpen = false;
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                                         Uri.parse("https://play.google.com/store/apps/details?id=" + YUMMLY_PACKAGE_NAME)));
                isApplianceListFragmentOpen = false;
            }
        }
    }


    /**
     * Dialog of the UpdateOTAAppliance messages, stored when the in-progress dialog opens so the
     * complete or failed handlers can dismiss it first.
     */
    private Dialog mApplianceUpdatingDialog;

    /**
     * Rows with a checkbox per ApplianceOTAUpdate; a checkbox tap writes the selection back into
     * that item, which onOtaUpdateClicked reads when Update is pressed.
     */
    public class OtaApplianceListAdapter extends ArrayAdapter<ApplianceOTAUpdate> {

        boolean isUpdated = false;
        List<ApplianceOTAUpdate> items = null;
        Context context;

        public OtaApplianceListAdapter(Context context, int textViewResourceId,
                                       List<ApplianceOTAUpdate> items, boolean otaUpdated) {
            super(context, textViewResourceId, items);
            this.context = context;
            this.items = items;
            this.isUpdated = otaUpdated;

            // The adapter keeps its own copy of the items, so later changes to the caller's list
            // do not show in these rows, while the ApplianceOTAUpdate objects themselves stay
            // shared.
            this.items = new ArrayList<>();

            this.items.addAll(items);
        }


        /**
         * Reuses rows through the ViewHolder tag; the checked state is restored from the item
         * every time, so a recycled row never shows the previous item's check. The checkbox tag is
         * first the position and then replaced by the item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            getItem(position);

            final ViewHolder holder;

            if (convertView == null) {
                convertView = vi.inflate(R.layout.row_ota_appliance, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.checkBox.setTag(position);
            holder.textView.setTag(position);
            holder.checkBox.setId(position);
            holder.textView.setText(items.get(position).getOTAAppliance().getName());
            ApplianceOTAUpdate ota = items.get(position);

            holder.checkBox.setChecked(ota.isSelected());
            holder.checkBox.setTag(ota);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ota.setSelected(((CheckBox) v).isChecked());
                }
            });


            return convertView;
        }

        /**
         * Caches the row's label and checkbox so getView avoids repeated findViewById on recycled
         * rows.
         */
        class ViewHolder {
            private TextView textView;
            private CheckBox checkBox;

            public ViewHolder(View v) {
                checkBox = (CheckBox) v.findViewById(R.id.role_checkbox);
                textView = (TextView) v.findViewById(R.id.role);
            }
        }

    }


    /**
     * Builds a non-cancellable dialog listing the OTA appliances, each preselected, with a
     * VMAX-specific description when the first one has a VMAX20 key. What's new requests the
     * firmware description for the first appliance; Update runs onOtaUpdateClicked. The list
     * height fits all rows and the window takes 83% of the width and 79% of the height, e.g.
     * 1080x1920 gives 896x1516.
     */
    private void dialogOtaUpdate(Context context, final String mConfigurationId1) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        final List<ApplianceOTAUpdate> otas = new ArrayList<>();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_ota_update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Retrieve list of Appliances needs update
        final List<Appliance> listOfOTAAppliances = getListOfOTAAppliances(said);
        for (int i2 = 0; i2 < listOfOTAAppliances.size(); i2++) {
            otas.add(new ApplianceOTAUpdate(listOfOTAAppliances
                                                    .get(i2), true, 2));
        }

        final ListView listViewAppliance = (ListView) dialog.findViewById(
                R.id.listview_appliance);
        final Button btn_update = (Button) dialog.findViewById(R.id.btn_update);

        final Button btn_whats_new = (Button) dialog.findViewById(R.id.btn_whats_new);
        final TextView otaDescriptionTextView =
                (TextView) dialog.findViewById(R.id.otaDescriptionTextView);

        if (!listOfOTAAppliances.isEmpty() &&
            (listOfOTAAppliances.get(0).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") ||
             listOfOTAAppliances.get(0).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {
            otaDescriptionTextView.setText(Html.fromHtml(getResources().getString(R.string.ota_appliance_soft_update_desc_vmax)));
        } else {
            otaDescriptionTextView.setText(getResources().getString(R.string.ota_appliance_soft_update_desc));
        }
        // The whole label is underlined so the button reads as a link.
        SpannableString content = new SpannableString(getString(R.string.ota_whats_new));
        int endIndex = content.length();
        if (endIndex >= 0) {
            content.setSpan(new UnderlineSpan(), 0, endIndex, 0);
        }

        btn_whats_new.setText(content);
        InstrumentationCallbacks.setOnClickListenerCalled(btn_whats_new, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listOfOTAAppliances != null && !listOfOTAAppliances.isEmpty()) {
                    mMercuryStore.getFirWareDiscription(listOfOTAAppliances.get(0).getSaid(), mConfigurationId1);
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btn_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOtaUpdateClicked(otas, dialog, mConfigurationId1);
            }
        });

        OtaApplianceListAdapter otaApplianceListAdapter = new OtaApplianceListAdapter(getActivity(), android.R.layout.simple_list_item_multiple_choice, otas,
                                                              true);


        listViewAppliance.setAdapter(otaApplianceListAdapter);

        // Sizing the list after setAdapter is needed because the helper measures the rows through
        // the adapter.
        setListViewHeightBasedOnChildren(listViewAppliance);

        // Get actual size of the screen
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (width - (width * 0.17));
        lp.height = (int) (height - (height * 0.21));
        dialog.getWindow().setAttributes(lp);

        dialog.show();

    }

    /**
     * Replaces any showing OTA dialog with the in-progress one and keeps it, so the next OTA
     * result can close it.
     */
    public void onEvent(final OTAUpdateSucessMessage message) {
        if (applianceUpdatingDialog != null && applianceUpdatingDialog.isShowing()) {
            applianceUpdatingDialog.dismiss();
        }

        applianceUpdatingDialog = openUpdatingStatusDialog(true, false);
    }

    /**
     * Closes the in-progress dialog and shows the failed one.
     */
    public void onEvent(final OTAUpdateFailureMessage message) {
        if (applianceUpdatingDialog != null && applianceUpdatingDialog.isShowing()) {
            applianceUpdatingDialog.dismiss();
        }

        openUpdatingStatusDialog(false, false);
    }

    /**
     * (true, any) gives the in-progress look: subtitle header, sub-header hidden, see-more link
     * visible. (false, true) gives the completed texts and (false, false) the failed texts, both
     * hiding the second description and the link. The link opens WhatsNewOTAUpdateActivity with an
     * address built from the first OTA appliance's what's-new path, or null when there is none.
     * The window is 83% wide and 67% high, e.g. height 1920 gives 1286.
     */
    private Dialog openUpdatingStatusDialog(boolean updateThread, boolean updateThreadCompleted) {
        // This local shadows the field of the same name; the field changes only when a caller
        // stores the returned dialog.
        Dialog mApplianceUpdatingDialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        mApplianceUpdatingDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
        mApplianceUpdatingDialog.setContentView(R.layout.layout_ota_update_description);
        mApplianceUpdatingDialog.setCanceledOnTouchOutside(false);
        mApplianceUpdatingDialog.setCancelable(false);

        final List<Appliance> mList = getListOfOTAAppliances(said);

        final Button btn_dismiss = (Button) mApplianceUpdatingDialog.findViewById(R.id.btn_dismiss);
        final TextView title_header = (TextView) mApplianceUpdatingDialog.findViewById(R.id.title_header_text);
        final TextView title_sub_header = (TextView) mApplianceUpdatingDialog.findViewById(R.id.title_sub_header_text);
        final TextView content_description = (TextView) mApplianceUpdatingDialog.findViewById(R.id.content_description_text);
        final TextView content_description_2 = (TextView) mApplianceUpdatingDialog.findViewById(R.id.content_description_2_text);

        final TextView appliance_update_details = (TextView) mApplianceUpdatingDialog.findViewById(R.id.appliance_update_details_text);
        SpannableString content = new SpannableString(getString(R.string.ota_currently_updating_see_more_link));
        int endIndex = content.length();
        if (endIndex >= 0) {
            content.setSpan(new UnderlineSpan(), 0, endIndex, 0);
        }
        appliance_update_details.setText(content);
        title_header.setText(getString(R.string.ota_appliance_soft_update_subtitle));
        title_sub_header.setVisibility(View.GONE);

        if (!updateThread) {
            title_sub_header.setVisibility(View.VISIBLE);

            if (updateThreadCompleted) {
                title_header.setText(getString(R.string.ota_appliance_soft_update_title));
                title_sub_header.setText(getString(R.string.ota_update_complete_subtitle));
                content_description.setText(getString(R.string.ota_update_complete_desc));
                content_description_2.setVisibility(View.GONE);
                appliance_update_details.setVisibility(View.GONE);
            } else {
                title_header.setText(getString(R.string.ota_appliance_soft_update_title));
                title_sub_header.setText(getString(R.string.ota_update_failed_subtitle));
                content_description.setText(getString(R.string.ota_update_failed_desc));
                content_description_2.setVisibility(View.GONE);
                appliance_update_details.setVisibility(View.GONE);
            }

        }

        InstrumentationCallbacks.setOnClickListenerCalled(btn_dismiss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mApplianceUpdatingDialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(appliance_update_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mOTAUpdateUrl = null;
                if (!mList.isEmpty()) {
                    mOTAUpdateUrl = "https://ota.example/" + mList.get(0)
                                                                  .getWhatsNewForOTAUpdate();
                }

                final Intent intent = new Intent(getActivity(), WhatsNewOTAUpdateActivity.class);
                intent.putExtra("WhatsNewOTAUpdateActivity.ApplianceId", "50");
                intent.putExtra("WhatsNewOTAUpdateActivity.URL", mOTAUpdateUrl);
                startActivity(intent);
                isApplianceListFragmentOpen = false;
            }
        });

        // Get actual size of the screen
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mApplianceUpdatingDialog.getWindow()
                                                .getAttributes());
        lp.width = (int) (width - (width * 0.17));
        lp.height = (int) (height - (height * 0.33));
        mApplianceUpdatingDialog.getWindow()
                                .setAttributes(lp);

        mApplianceUpdatingDialog.show();

        return mApplianceUpdatingDialog;

    }


    /**
     * Gives the list a fixed height that fits every row, so it does not scroll inside the dialog:
     * padding plus each row measured unconstrained, plus the divider height times count + 1.
     * Example: 3 rows of 120 px, padding 10 + 10 and divider 2 give 20 + 360 + 8 = 388. Without an
     * adapter nothing changes.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // ViewGroup rows get wrap-content params before measuring; other rows are measured
            // with the params they already have.
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(0, 0);
            totalHeight = (totalHeight + listItem.getMeasuredHeight());
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() *
                                       (listAdapter.getCount() + 1));
        listView.setLayoutParams(params);
    }


    /**
     * The completed look follows: the stored in-progress dialog closes, then the completed dialog
     * opens.
     */
    public void onEvent(UpdateOTAApplianceSuccessListener updateThreeStuck) {
        if (mApplianceUpdatingDialog != null && mApplianceUpdatingDialog.isShowing()) {
            mApplianceUpdatingDialog.dismiss();
        }

        openUpdatingStatusDialog(false, true);
    }

    /**
     * The stored dialog closes and the failed dialog opens.
     */
    public void onEvent(UpdateOTAApplianceFailureMessage message) {
        if (mApplianceUpdatingDialog != null && mApplianceUpdatingDialog.isShowing()) {
            mApplianceUpdatingDialog.dismiss();
        }

        openUpdatingStatusDialog(false, false);
    }


    /**
     * Opens the in-progress dialog and stores it in mApplianceUpdatingDialog, which the two
     * handlers above dismiss.
     */
    public void onEvent(UpdateOTAApplianceSuccessMessage message) {
        if (mApplianceUpdatingDialog != null && mApplianceUpdatingDialog.isShowing()) {
            mApplianceUpdatingDialog.dismiss();
        }

        mApplianceUpdatingDialog = openUpdatingStatusDialog(true, false);
    }

    /**
     * Socket callback: appliances missing from the store's list (by equals) are ignored. When the
     * update's SAID matches, each pushed value is written onto the shadow attribute with the same
     * key; keys the shadow lacks are dropped, so no attribute is added. Example: push {A: 1, Z: 2}
     * on a shadow holding only A sets A to 1. The store update and the AllAppliancesUpdatedMessage
     * that refreshes this list happen even when the SAID differs.
     */
    @Override
    public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData attributeData) {
        if (!mMercuryStore.getAppliances()
                          .contains(appliance)) {
            return;
        }

        Map<String, String> mEntities = attributeData.getEntities();


        //If update came for current appliance
        if (appliance.getSaid()
                     .equals(attributeData.getApplianceSaid())) {
            //Update device shadow for the appliance
            for (Map.Entry<String, String> entry : mEntities.entrySet()) {
                {
                    if (appliance.getDeviceShadow() != null &&
                        (appliance.getDeviceShadow().getAttributes()
                                  .get(entry.getKey()) != null)) {
                        appliance.getDeviceShadow()
                                                    .getAttributes()
                                                    .get(entry.getKey())
                                .setValue(entry.getValue());
                    }
                }
            }
        }

        mMercuryStore.updateAppliance(appliance);
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
    }

    /**
     * Linked look of the promo: explore label, explore title and banner image; with this label
     * getStartedWithYummly takes the deep-link path.
     */
    private void onYummlyCollaboration() {
        promoTitleTV.setTypeface(FontUtils.getRalewayLight(getActivity()), Typeface.BOLD);
        promoSubTitleTV.setTypeface(FontUtils.getRalewayRegular(getActivity()), Typeface.BOLD);
        promoGetExploreTV.setTypeface(FontUtils.getRalewayBold(getActivity()), Typeface.BOLD);
        promoGetExploreTV.setText(R.string.explore_yummly);
        promoTitleTV.setText(R.string.explore_title_text);
        promoCookWithYumlyTextView.setImageResource(R.drawable.cook_with_yummly_banner);
        promoSubTitleTV.setText(getResources().getString(R.string.explore_text));
        boolean mIstablet = getResources().getBoolean(R.bool.is_tablet);
        if (mIstablet)
            promoSideImage.setImageResource(R.drawable.img_promotion);
        else
            promoSideImage.setImageResource(R.drawable.bis2);
    }

    /**
     * Unlinked look: the get_started label routes getStartedWithYummly to the linking dialog.
     */
    private void onNoCOllaboration() {
        // Yummly collaboration is not linked
        promoTitleTV.setTypeface(FontUtils.getRalewayLight(getActivity()), Typeface.BOLD);
        promoSubTitleTV.setTypeface(FontUtils.getRalewayRegular(getActivity()), Typeface.BOLD);
        promoGetExploreTV.setTypeface(FontUtils.getRalewayBold(getActivity()), Typeface.BOLD);
        promoGetExploreTV.setText(R.string.get_started);
        promoTitleTV.setText(getResources().getString(R.string.promoTitletext));
        promoSubTitleTV.setText(R.string.promoSubTitleText);
        promoCookWithYumlyTextView.setImageResource(R.drawable.cook_with_yummly_text);
        boolean mIstablet = getResources().getBoolean(R.bool.is_tablet);
        if (mIstablet)
            promoSideImage.setImageResource(R.drawable.img_promotion);
        else
            promoSideImage.setImageResource(R.drawable.bis1);
    }

    /**
     * Saves the installed versionName under UPDATE_INSTALLED_VERSION for showModal's comparison;
     * if the package lookup fails nothing is saved, so the modal may show again.
     */
    private void saveApplicationVersion() {
        SharedPreferences prefs = getActivity().getSharedPreferences(CAROUSEL_MODAL_SHARED_PREFERENCE,
                                                                     Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Context context = SmartApplication.getContext();
        try {
            String version = context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0).versionName;

            editor.putString(UPDATE_INSTALLED_VERSION, version);
            editor.apply();

        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
    }

    /**
     * Views inside belowHeader, found once in initialiseDashboardButtonLayout and toggled by
     * showDashboardButtons.
     */
    private RelativeLayout rlYummly;
    private RelativeLayout rlScanToCook;
    private Button buttonYummly;
    private Button buttonScanToCook;
    private ImageView imgYummly;
    private ImageView imgScanToCook;
    /**
     * Shortcut-button header; attached to the list only by showDashboardButtons and detached by
     * showPromoLayout.
     */
    private View belowHeader;
    /**
     * Inflates the shortcut-button header without a parent and caches its views; it is not
     * attached to the list here.
     */
    private void initialiseDashboardButtonLayout() {
        belowHeader =
                getActivity().getLayoutInflater().inflate(R.layout.dashboard_scan_yummly_layout, null);
        rlYummly = (RelativeLayout) belowHeader.findViewById(R.id.rl_yummly);
        rlScanToCook = (RelativeLayout) belowHeader.findViewById(R.id.rl_scanToCook);
        buttonYummly = (Button) belowHeader.findViewById(R.id.btnYummly);
        buttonScanToCook = (Button) belowHeader.findViewById(R.id.btnScanToCook);
        imgYummly = (ImageView) belowHeader.findViewById(R.id.img_yummly);
        imgScanToCook = (ImageView) belowHeader.findViewById(R.id.img_scanToCook);
    }

    /**
     * Each tile is allowed when its feature is on for the country and a matching appliance exists.
     * Both allowed: both tiles with bottom drawables, no side images, normal text, both listeners.
     * One allowed: only that tile, with its side image and bold text. None: both hidden. The
     * header is attached once, while at most one header exists; a host other than
     * DashboardActivity throws on the cast and the catch leaves everything unchanged.
     */
    private void showDashboardButtons() {
        try {
            boolean isYummlyAllowed =
                    ConfigurationHelper.getFeatureForCountry("yummy_recipe", registrationCountry, false) &&
                    checkCompatibleAppliancesYummly();
            boolean isScanToCookAllowed =
                    ConfigurationHelper.getFeatureForCountry("scan2cook", registrationCountry, false) && (
                            ((DashboardActivity) getActivity()).checkCompatibleApplianceToScan2Cook());

            if (isYummlyAllowed && isScanToCookAllowed) {
                rlYummly.setVisibility(View.VISIBLE);
                rlScanToCook.setVisibility(View.VISIBLE);
                imgYummly.setVisibility(View.GONE);
                imgScanToCook.setVisibility(View.GONE);
                buttonYummly.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.yummly_new);
                buttonScanToCook.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.scan_to_cook_new);
                buttonYummly.setTypeface(buttonYummly.getTypeface(), Typeface.NORMAL);
                buttonScanToCook.setTypeface(buttonScanToCook.getTypeface(), Typeface.NORMAL);
                activateListeners(0);
                activateListeners(1);
            } else if (isYummlyAllowed) {
                rlYummly.setVisibility(View.VISIBLE);
                rlScanToCook.setVisibility(View.GONE);
                buttonYummly.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                imgYummly.setVisibility(View.VISIBLE);
                buttonYummly.setTypeface(buttonYummly.getTypeface(), Typeface.BOLD);
                activateListeners(1);
            } else if (isScanToCookAllowed) {
                rlYummly.setVisibility(View.GONE);
                rlScanToCook.setVisibility(View.VISIBLE);
                buttonScanToCook.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                imgScanToCook.setVisibility(View.VISIBLE);
                buttonScanToCook.setTypeface(buttonScanToCook.getTypeface(), Typeface.BOLD);
                activateListeners(0);
            } else {
                rlYummly.setVisibility(View.GONE);
                rlScanToCook.setVisibility(View.GONE);
                imgYummly.setVisibility(View.GONE);
                imgScanToCook.setVisibility(View.GONE);
            }
            // With the promo header already attached the count is 1, so both headers end up on the
            // list.
            if (mListView.getHeaderViewsCount() <= 1 && !mIsButtonShown) {
                mIsButtonShown = true;
                mListView.addHeaderView(belowHeader, null, true);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private View header;
    protected TextView promoTitleTV;
    protected TextView promoSubTitleTV;
    protected TextView promoGetExploreTV;
    protected ImageView promoCloseButton;
    private ImageView promoSideImage;

    private ImageView promoCookWithYumlyTextView;
    @InjectView(R.id.promoLayout)
    View promoYummlyLayout;



    /**
     * Request code of the link confirmation dialog, matched in onActivityResult.
     */
    private static final int LINK_YUMMLY_REQUEST = 111;
    /**
     * Fragment tag of the Play Store dialog.
     */
    private static final String LINK_PLAYSTORE_REQUEST = "playstore";

    /**
     * Fragment tag of the link confirmation dialog.
     */
    private static final String LINK_YUMMLY = "link_yummly";
    /**
     * Name of the preference file opened in onCreateView into prefs.
     */
    public static final String FIRST_LAUNCH_DIALOG = "SHARED_PREFERENCE_FIRST_lAUNCH_OF_OTA_DIALOG";

    /**
     * Tag and request code of the regional warning dialog; onActivityResult deletes the matching
     * appliances on this code.
     */
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.noApplianceDialog";
    protected static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;


    /**
     * Index 0 wires the scan-to-cook tile to checkForScanToCook and index 1 the recipe tile to
     * getStartedWithYummly; case 1 runs on into default, which only breaks.
     */
    private void activateListeners(int index) {
        switch (index) {
            case 0:
                InstrumentationCallbacks.setOnClickListenerCalled(rlScanToCook, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkForScanToCook();
                    }
                });
                break;
            case 1:
                InstrumentationCallbacks.setOnClickListenerCalled(rlYummly, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStartedWithYummly();
                    }
                });
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure decides the dialog: notifications enabled, a
     * compatible appliance, that appliance online, then idle; only when all pass does
     * ScanToCookWelcomeActivity open. Example: notifications on and compatible but offline shows
     * the offline dialog. The host must be a DashboardActivity.
     */
    private void checkForScanToCook() {
        if (NotificationManagerCompat.from(((DashboardActivity) getActivity())).areNotificationsEnabled()) {
            if (((DashboardActivity) getActivity()).checkCompatibleApplianceToScan2Cook()) {
                if (((DashboardActivity) getActivity()).checkCompatibleApplianceIsOnline()) {
                    if (((DashboardActivity) getActivity()).checkCompatibleApplianceIsIdle()) {
                        startActivity(ScanToCookWelcomeActivity.newIntent(getActivity(), -1));
                        isApplianceListFragmentOpen = false;
                    } else {
                        ((DashboardActivity) getActivity()).showApplianceRunningDialog();
                    }
                } else {
                    ((DashboardActivity) getActivity()).showApplianceOfflineDialog();
                }
            } else {
                ((DashboardActivity) getActivity()).showIncompatibleDialog();
            }
        } else {
            ((DashboardActivity) getActivity()).showNotificationSettingDialog();
        }
    }

    /**
     * Called when the Dashboard Activity becomes visible in the tab view
     */
    @Override
    public void dashboardTabSelected() {
    }

    /**
     * Called when the Dashboard Activity becomes hidden in the tab view
     */
    @Override
    public void dashboardTabUnselected() {
    }

    /**
     * View types are the category enum positions and the type count is the number of categories,
     * so the list recycles a row only into another row of the same category. ListView requires
     * every getItemViewType value to be below getViewTypeCount, so getPosition must stay within
     * the number of enum constants.
     */
    static class ApplianceListAdapter extends ArrayAdapter<Appliance> {

        public ApplianceListAdapter(Context context, List<Appliance> appliances) {
            super(context, 0, appliances);
        }

        @Override
        public int getItemViewType(int position) {
            return getApplianceCategory(position).getPosition();
        }

        /**
         * Logs the category on every call; getView and getItemViewType both call this, so
         * scrolling logs each row at least twice.
         */
        public Appliance.ApplianceCategory getApplianceCategory(int position) {

            final Appliance appliance = getItem(position);

            Timber.d("getApplianceCategory" + appliance.getCategory());

            return getItem(position).getCategory();
        }

        @Override
        public int getViewTypeCount() {
            return Appliance.ApplianceCategory.values().length;
        }

        /**
         * Minerva ovens and the Janus Indigo combo are routed before the category switch; every
         * other appliance is dispatched by category, and each cast to a subclass requires the
         * category to match the object's class.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Appliance appliance = getItem(position);
            final Appliance.ApplianceCategory applianceCategory = getApplianceCategory(position);

            if (appliance.getCategory().equals("Cooking") && appliance.isMinervaOven(appliance.getDateModelKey())) {
                return getOvenView((Oven) appliance, convertView, parent);
            } else if (appliance instanceof Combo && appliance.getDateModelKey().equalsIgnoreCase("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) {
                // A combo with the Janus Indigo washer key is matched before the category switch,
                // so it gets the combo row view whatever its category; a washer with that key
                // takes the washer row of the switch.
                return getComboViewView((Combo) appliance, convertView, parent);
            } else {
                switch (applianceCategory) {
                    case WASHER:
                    case CLOTHES_WASHER:
                        return getWasherView((Washer) appliance, convertView, parent);
                    case DRYER:
                    case CLOTHES_DRYER:
                        return getDryerView((Dryer) appliance, convertView, parent);
                    case DISHWASHER:
                        return getDishwasherView((Dishwasher) appliance, convertView, parent);
                    case REFRIGERATOR:
                        return getRefrigeratorView((Refrigerator) appliance, convertView, parent);
                    case COOKING:
                    case OVEN:
                        return getOvenView((Oven) appliance, convertView, parent);
                    case MICROWAVE:
                        return getMicrowaveView((Microwave) appliance, convertView, parent);
                    case COMPOSTER:
                        return getComposterView((Composter) appliance, convertView, parent);
                    case LOKI:
                        return getLokiView((Loki) appliance, convertView, parent);
                    case AIRCONDITIONER:
                        return getAirConditionerView((AirConditioner) appliance, convertView, parent);
                    case FABRIC_CARE:
                        return getComboViewView((Combo) appliance, convertView, parent);
                    case CTO_OVEN:
                        return getCTOView((CTOOven) appliance, convertView, parent);
                    default:
                        return getApplianceView(appliance, convertView, parent);
                }
            }
        }

        /**
         * A direct cast of convertView works because recycled views come from the same category's
         * type bucket, which for COMPOSTER only ever holds composter rows.
         */
        private View getComposterView(Composter appliance, View convertView, ViewGroup parent) {
            ComposterListItemView composterListItemView = (ComposterListItemView) convertView;
            if (composterListItemView == null) {
                composterListItemView = new ComposterListItemView(getContext());
            }

            composterListItemView.setComposter(appliance);
            return composterListItemView;
        }

        private View getLokiView(Loki appliance, View convertView, ViewGroup parent) {
            LokiListItemView lokiListItemView = (LokiListItemView) convertView;
            if (lokiListItemView == null) {
                lokiListItemView = new LokiListItemView(getContext());
            }

            lokiListItemView.setLoki(appliance);
            return lokiListItemView;
        }

        /**
         * The instanceof test lets a recycled view of another row class, such as a combo row
         * created by the special case in getView, be replaced instead of cast.
         */
        private View getWasherView(Washer appliance, View convertView, ViewGroup parent) {
            WasherListItemView washerListItemView = null;

            if (convertView instanceof WasherListItemView) {
                washerListItemView = (WasherListItemView) convertView;
            }

            if (washerListItemView == null) {
                washerListItemView = new WasherListItemView(getContext());
            }

            washerListItemView.setWasher(appliance);
            return washerListItemView;
        }

        private View getDryerView(Dryer appliance, View convertView, ViewGroup parent) {
            DryerListItemView dryerListItemView = null;

            if (convertView instanceof DryerListItemView) {
                dryerListItemView = (DryerListItemView) convertView;
            }

            if (dryerListItemView == null) {
                dryerListItemView = new DryerListItemView(getContext());
            }

            dryerListItemView.setDryer(appliance);
            return dryerListItemView;
        }

        /**
         * Also reached for FABRIC_CARE appliances; a recycled view of another class is discarded
         * and a new combo row built.
         */
        private View getComboViewView(Combo appliance, View convertView, ViewGroup parent) {
            ComboListItemView comboView = null;

            if (convertView instanceof ComboListItemView) {
                comboView = (ComboListItemView) convertView;
            }

            if (comboView == null) {
                comboView = new ComboListItemView(getContext());
            }

            comboView.setCombo(appliance);
            return comboView;
        }


        /**
         * Direct cast, relying on the DISHWASHER bucket holding only dishwasher rows.
         */
        private View getDishwasherView(Dishwasher appliance, View convertView, ViewGroup parent) {
            DishwasherListItemView dishwasherListItemView = (DishwasherListItemView) convertView;
            if (dishwasherListItemView == null) {
                dishwasherListItemView = new DishwasherListItemView(getContext());
            }

            dishwasherListItemView.setDishwasher(appliance);
            return dishwasherListItemView;
        }

        private View getRefrigeratorView(Refrigerator appliance, View convertView, ViewGroup parent) {
            RefrigeratorListItemView refrigeratorListItemView = (RefrigeratorListItemView) convertView;
            if (refrigeratorListItemView == null) {
                refrigeratorListItemView = new RefrigeratorListItemView(getContext());
            }

            refrigeratorListItemView.setRefrigerator(appliance);
            return refrigeratorListItemView;
        }

        private View getAirConditionerView(AirConditioner appliance, View convertView, ViewGroup parent) {
            AirConditionerListItemView airConditionerListItemView = (AirConditionerListItemView) convertView;
            if (airConditionerListItemView == null) {
                airConditionerListItemView = new AirConditionerListItemView(getContext());
            }

            airConditionerListItemView.setAirConditioner(appliance);
            return airConditionerListItemView;
        }

        private View getMicrowaveView(Microwave appliance, View convertView, ViewGroup parent) {
            MicrowaveListItemView microwaveListItemView = (MicrowaveListItemView) convertView;
            if (microwaveListItemView == null) {
                microwaveListItemView = new MicrowaveListItemView(getContext());
            }

            microwaveListItemView.setMicrowave(appliance);
            return microwaveListItemView;
        }

        /**
         * Always builds a new row and ignores convertView, since the oven bucket mixes several row
         * classes. Minerva combos get the combo row filled as oven and microwave, Minerva doubles
         * and CTO ovens the double row, all others the single row.
         */
        private View getOvenView(Oven appliance, View convertView, ViewGroup parent) {
            if (appliance.isMinervaCombo()) {
                OvenComboListItemView ovenListItemView = new OvenComboListItemView(getContext());
                ovenListItemView.setOven(appliance);
                ovenListItemView.setMicrowave(appliance);
                return ovenListItemView;
            } else if (appliance.isMinervaDouble()) {
                OvenDoubleListItemView ovenListItemView = new OvenDoubleListItemView(getContext());
                ovenListItemView.setOven(appliance);
                return ovenListItemView;
            } else if (appliance.isCTOOven()) {
                OvenDoubleListItemView ovenListItemView = new OvenDoubleListItemView(getContext());
                ovenListItemView.setOven(appliance);
                return ovenListItemView;
            } else {
                OvenListItemView ovenListItemView = new OvenListItemView(getContext());
                ovenListItemView.setOven(appliance);
                return ovenListItemView;
            }
        }

        /**
         * Always builds a new CTO row; recycled views are not reused.
         */
        private View getCTOView(CTOOven appliance, View convertView, ViewGroup parent) {
            CTOListItemView ctoListItemView = new CTOListItemView(getContext());
            ctoListItemView.setCTO(appliance);
            return ctoListItemView;
        }

        /**
         * Fallback for categories without a dedicated row; a direct cast of the recycled view,
         * like the other single-class buckets.
         */
        private View getApplianceView(Appliance appliance, View convertView, ViewGroup parent) {
            ApplianceUnknownListItemView applianceListItemView = (ApplianceUnknownListItemView) convertView;
            if (applianceListItemView == null) {
                applianceListItemView = new ApplianceUnknownListItemView(getContext());
            }
            applianceListItemView.setAppliance(appliance);
            return applianceListItemView;
        }
    }


    /**
     * Resets the BLE data first. VMAX washers, VMAX K dryers and CTO ovens reconnect over
     * Bluetooth through static WhirlpoolActivity flags, with type 1 for washer, 2 for dryer and 0
     * for CTO oven, and the activity then asks to enable Bluetooth. Every other appliance takes
     * the Wi-Fi wizard path in reconnectApplianceData.
     */
    private void onReconnectClicked(final MaterialDialog dialog, final Appliance tempAppliance) {
        dialog.dismiss();
        WhirlpoolActivity.setDefaultBLEData();
        if (tempAppliance.isVMAXWasher(tempAppliance.getDateModelKey()) || tempAppliance
                .isVMAXKDryer(tempAppliance.getDateModelKey()) || tempAppliance
                .isCTOOven(tempAppliance.getDateModelKey())) {
            WhirlpoolActivity.isBLEProvisioning = true;
            WhirlpoolActivity.isReconnectFlow = true;
            WhirlpoolActivity.sReconnectFlowSAID = tempAppliance.getSaid();
            WhirlpoolActivity.sReconnectFlowModel = tempAppliance.getModelNumber();

            if (tempAppliance.isVMAXWasher(tempAppliance.getDateModelKey())) {
                WhirlpoolActivity.sReconnectFlowApplianceType = 1;
            } else if (tempAppliance.isVMAXKDryer(tempAppliance.getDateModelKey())) {
                WhirlpoolActivity.sReconnectFlowApplianceType = 2;
            } else {
                WhirlpoolActivity.sReconnectFlowApplianceType = 0;
            }

            ((WhirlpoolActivity) getActivity()).enableBluetoothAlert(true);
        } else {
            reconnectApplianceData(tempAppliance);
            AnalyticsHelper.logEvent(MAIN_DASHBOARD, MAIN_DASHBOARD, MAIN_DASHBOARD, ADD_APPLIANCE);
        }
    }

    /**
     * Opens the same detail screen an online tap would, choosing between ApplianceDetailActivity
     * and OvenCavityCardDetailActivity by the same Minerva rules.
     */
    private void onViewOfflineClicked(final MaterialDialog dialog, final Appliance tempAppliance) {
        dialog.dismiss();
        final Intent intent = ApplianceDetailActivity.newIntent(getActivity(),
                                                                tempAppliance.getId(),
                                                                tempAppliance);
        startActivity(tempAppliance.getCategory() == Appliance.ApplianceCategory.OVEN &&
                      ((Oven) tempAppliance).isMinervaOven() ?
                              (tempAppliance.isMinervaSingle() ?
                                      ApplianceDetailActivity
                                              .newIntent(getActivity(), tempAppliance.getId(),
                                                         tempAppliance) :
                                      OvenCavityCardDetailActivity
                                              .newIntent(getActivity(), tempAppliance.getId(),
                                                         tempAppliance)) : intent);
        isApplianceListFragmentOpen = false;
    }

    /**
     * Runs on the thread started by the file-content handler: reads the stain image paths stored
     * in the database and requests each file, then dismisses the progress dialog.
     */
    private void loadStainImages() {
        DBManager dbManager = new DBManager(getActivity());
        for (String str : dbManager.getStainImageFromDB(getContext())) {
            mMercuryStore.getFileContentForImageData(str);
        }
        dismissProgressDialog();
    }

    /**
     * Runs on the thread started by the CMS handler and only with da.enabled on. The key used is
     * that of the last appliance whose key contains DDM_LAUNDRY_RADIENT, or the message's key when
     * none does. Database names are the CMS paths with "/" turned into "_", e.g. "A/B/C" becomes
     * "A_B_C"; they are saved before the stain guide, ready-at, smart-tip and worry-free tip files
     * are requested.
     */
    private void downloadCmsFiles(final GetCmsSuccessMessage message) {
        String dateModelKey = message.getApplianceKey();
        if (ConfigurationHelper.getFeature("da.enabled", false)) {

            for (Appliance appliance : mMercuryStore.getAppliances()) {
                if (appliance.getDateModelKey().contains(DDM_LAUNDRY_RADIENT)) {
                    dateModelKey = appliance.getDateModelKey();
                }
            }
            String readyAtFileName =
                    WCloudUtils.getDAPathsFromCMS(getContext(), dateModelKey, "ReadyAt")
                               .replace("/", "_");
            Utility.setReadyAtDataBaseName(getContext(), readyAtFileName);
            String stainfileName =
                    WCloudUtils.getDAPathsFromCMS(getContext(), dateModelKey,
                                                  "StainGuideDB").replace("/", "_");
            Utility.setStainGuideDataBaseName(getContext(), stainfileName);
            mMercuryStore.getFileContentForAboutPage(WCloudUtils.getDAPathsFromCMS(getContext(), dateModelKey,
                                                                                   "StainGuideDB"), stainfileName);
            mMercuryStore.getFileContentForStainGuide(WCloudUtils.getDAPathsFromCMS(getContext(), dateModelKey,
                                                                                    "StainGuideContent"), "STEP_KEY");

            mMercuryStore.getFileContentForAboutPage(WCloudUtils.getDAPathsFromCMS(getContext(), dateModelKey,
                                                                                   "ReadyAt"), readyAtFileName);

            mMercuryStore.getFileContentForSmartTip("NAR/LAUNDRY/TIPS/WHIRLPOOL/SmartTips/", dateModelKey);
            mMercuryStore.getFileContentForWorryFreeTip("NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/",
                                                        dateModelKey);
        }
    }

    /**
     * Removes the promo header and sets PROMO_SHOWN_ONCE in the per-account file, so it stays
     * hidden until checkForEmptyList clears the flag when the appliance count grows.
     */
    private void closePromo() {
        mListView.removeHeaderView(header);
        SharedPreferences prefs = getActivity().getSharedPreferences(PROMO_SHARED_PREFERENCE,
                                                                     Activity.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("PROMO_SHOWN_ONCE", true);
        editor.apply();
    }

    /**
     * Collects the checked rows; with at least one, the dialog closes and each selected SAID gets
     * a notification response carrying the configuration id as an int and later set to 0. With
     * none checked, a toast appears and the dialog stays open.
     */
    private void onOtaUpdateClicked(final List<ApplianceOTAUpdate> otas, final Dialog dialog, final String mConfigurationId1) {

        List<ApplianceOTAUpdate> list2 = new ArrayList<>();
        boolean hasSelected = false;
        for (int i2 = 0; i2 < otas.size(); i2++) {
            if (otas.get(i2)
                    .isSelected()) {
                list2.add(otas.get(i2));
                hasSelected = true;
            }
        }
        if (hasSelected) {
            // User clicked Update for those appliances on the list
            dialog.dismiss();
            for (int i2 = 0; i2 < list2.size(); i2++) {
                UserNotificationResponse ua = new UserNotificationResponse();
                ua.setApplianceID(list2.get(i2)
                                        .getOTAAppliance()
                                        .getSaid());

                if (mConfigurationId1 != null) {
                    ua.setConfigurationID(Integer.parseInt(mConfigurationId1));
                }
                ua.setLater(0);

                mMercuryStore.userNotificationResponse(list2.get(i2)
                                                               .getOTAAppliance()
                                                               .getSaid(), ua);
            }

        } else {
            Toast.makeText(getActivity(), "Please select atleast one appliance to start software update",
                           Toast.LENGTH_LONG)
                 .show();
        }
    }

    // ---- handlers of the listener classes beside this one ----

    static void onOfflineDialogCancelled(ApplianceListFragment fragment, DialogInterface dialogInterface) {
        // Static forms of the listeners above, taking the fragment explicitly; as members of the
        // same class they can reach its private fields and methods. This one mirrors the offline
        // dialog's cancel listener.
        fragment.mListView.setEnabled(true);
    }

    static void onReconnectClicked(ApplianceListFragment fragment, MaterialDialog dialog, Appliance appliance, View view) {
        fragment.onReconnectClicked(dialog, appliance);
    }

    static void onViewOfflineClicked(ApplianceListFragment fragment, MaterialDialog dialog, Appliance appliance, View view) {
        fragment.onViewOfflineClicked(dialog, appliance);
    }

    /**
     * Same effect as the offline dialog's close button: dismiss, then enable the list again.
     */
    static void onOfflineDialogCloseClicked(ApplianceListFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        fragment.mListView.setEnabled(true);
    }

    static void loadStainImages(ApplianceListFragment fragment) {
        fragment.loadStainImages();
    }

    static void downloadCmsFiles(ApplianceListFragment fragment, GetCmsSuccessMessage message) {
        fragment.downloadCmsFiles(message);
    }

    static void closePromo(ApplianceListFragment fragment, View view) {
        fragment.closePromo();
    }

    static void onPromoGetExploreClicked(ApplianceListFragment fragment, View view) {
        fragment.getStartedWithYummly();
    }

    static void onPromoCookWithYummlyClicked(ApplianceListFragment fragment, View view) {
        fragment.getStartedWithYummly();
    }

    /**
     * Same request as the update dialog's what's-new button; the first element must be an
     * Appliance.
     */
    static void onWhatsNewClicked(ApplianceListFragment fragment, List otaAppliances, String configurationId, View view) {
        if (otaAppliances != null && !otaAppliances.isEmpty()) {
            fragment.mMercuryStore.getFirWareDiscription(((Appliance) otaAppliances.get(0)).getSaid(), configurationId);
        }
    }

    /**
     * The raw list passes unchecked into the typed parameter, so every element must be an
     * ApplianceOTAUpdate or reading it in onOtaUpdateClicked throws.
     */
    static void onOtaUpdateClicked(ApplianceListFragment fragment, ArrayList otas, Dialog dialog, String configurationId, View view) {
        fragment.onOtaUpdateClicked(otas, dialog, configurationId);
    }

    /**
     * Dismisses the given dialog; the view argument is not used.
     */
    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    static void checkForScanToCook(ApplianceListFragment fragment, View view) {
        fragment.checkForScanToCook();
    }

    static void onYummlyClicked(ApplianceListFragment fragment, View view) {
        fragment.getStartedWithYummly();
    }

}
