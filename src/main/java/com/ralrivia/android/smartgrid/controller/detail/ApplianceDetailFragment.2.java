package com.ralrivia.android.smartgrid.controller.detail;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.LockModesActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.webservice.response.AlertsType;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Abstract base for appliance detail screens. It inflates the shared list layout, wires
 * swipe-to-refresh, and loads favourites and notification opt-ins. It also listens for bus events
 * between onResume and onPause. Subclasses supply setupAdapter, updateAppliance and the
 * appliance-specific actions.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements
        TemperatureAndTimeInfoView.DelayListener,
        TemperatureAndTimeInfoViewMicrowave.DelayListener,
        YummlylistItem.DetailsOptionSelected, SocketListener {


    /**
     * Static so other code can post burner timer messages to it. It is recreated on each
     * onCreateView and bound to the main looper, so showBurnerTimer runs on the UI thread. Only
     * what == 0 with a String obj is handled: obj is the burner name and arg1 the time.
     */
    public static Handler mBurnerHandler = null;
    protected int mApplianceId;

    @InjectView(R.id.fragment_appliance_detail_listview)
    protected ListView mListView;

    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout swipeContainer;

    private String selectedModeValue;
    private String sixSenseModeValue;

    /**
     * Static; after each onCreateView it refers to the banner of the most recently inflated view.
     */
    public static RelativeLayout myummlyDetailTopBannerLayout;

    @Inject
    protected CredentialsManager mCredentialsManager;

    private Handler mHandler;

    /**
     * Static and shared by all instances. It keeps its previous value when there is no current
     * location.
     */
    public static String country = "";
    public LinkedHashMap<String, Boolean> userPrefTipHashmap;
    JsonObject modeSettingList;

    /**
     * One row of the detail list: a type plus an optional extra payload. The enabled flag does not
     * take part in equality.
     */
    protected static class ApplianceItemElement {

        boolean mEnabled = true;
        private ApplianceItemType mType;
        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            this.mType = type;
            this.mExtra = extra;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }


        /**
         * Two elements are equal when their types are equal and their extras are both null or
         * equal. For any other object this falls back to the inherited equals.
         */
        @Override
        public boolean equals(Object o) {
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement item = (ApplianceItemElement) o;
                return (mType.equals(item.mType)) &&
                        ((mExtra == null && item.mExtra == null) || (mExtra != null && mExtra.equals(item.mExtra)));
            }

            return super.equals(o);
        }
    }

    private AdapterView.OnItemClickListener mApplianceListItemClickListener;


    /**
     * V10k washers and dryers load the "MyCycles" ruleset only when Compartment_DownloadAndGo is
     * true. Dishwashers, ovens and microwaves load the favourites list when any custom cycle set
     * id is non-zero or Cavity_CycleSetDownloadAndGo is 1. A dishwasher that is not a smartgrid
     * model loads it in any case.
     */
    private void getFavList() {
        Appliance appliance = getAppliance();
        if (appliance != null) {
            if (appliance.isV10kWasher(appliance.getDateModelKey()) || appliance.isV10KDryer(appliance.getDateModelKey())) {
                boolean isDownloadAndGoAvailable = appliance.getEntityAttributeBoolean(null, "Compartment_DownloadAndGo", false);
                if (isDownloadAndGoAvailable) {
                    mMercuryStore.loadApplianceRulesetResults(appliance.getSaid(), "MyCycles");
                }
            } else if (appliance.isDishwasher(appliance.getDateModelKey()) || appliance.getCategory() == Appliance.ApplianceCategory.OVEN || appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {


                // Missing attributes default to 0, so an absent id counts as no custom cycle set.
                if (appliance.getEntityAttributeInteger(null, "OvenUpperCavity_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "OvenLowerCavity_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "Mwo_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0) == 1) {
                    mMercuryStore.loadApplianceFavList(appliance.getSaid());
                } else if (appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && !appliance.isSmartgridDishwasher(appliance.getDateModelKey())) {
                    mMercuryStore.loadApplianceFavList(appliance.getSaid());
                }

            }
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @OnClick(R.id.appliance_detail_kitchen_timer_container)
    protected void onClickKitchenTimerRunningTopView() {
        startActivity(ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER));
    }

    /**
     * The extra must be a non-null attribute name. It is used both in the translation key and for
     * choosing the screen. If no translation exists, the generic details screen gets an empty
     * label.
     */
    private void showToolsDescription(ApplianceItemElement itemElement) {
        String toolsDisplayName = getAppliance().getTranslation("Appliance.VSI1.EntitiesAppliance.CLEANCONNECT1.Entities.Sys.Attributes." + String.valueOf(itemElement.getExtra()) + ".Label", "");

        if (itemElement.getExtra().equals("OperationSetSabbathModeEnabled")) {
            String ovenDisplayName = getAppliance().getOvenCycleDisplayName(getContext());
            // Sabbath mode opens when the appliance is online and not running, or when it is
            // running with the idle cycle name. In any other state nothing opens.
            if (!(getAppliance().isRunning()) && getAppliance().isOnline()) {
                startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
                return;
            } else if (getAppliance().isRunning() && (ovenDisplayName.equalsIgnoreCase(getString(R.string.idle)))) {
                startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
            }
        } else if (itemElement.getExtra().equals("OperationSetPartyModeEnabled")) {
            // The translated cycle name falls back to the raw name. The null check covers a
            // translation lookup that returns null.
            String ovenCycleDisplayName = getAppliance().getTranslation("Appliance.VSI1.Entities.OvenUpperCavity.Attributes.CycleSetMode.Values." + getAppliance().getOvenCycleDisplayName(getContext()), getAppliance().getOvenCycleDisplayName(getContext()));
            if (ovenCycleDisplayName == null) {
                ovenCycleDisplayName = getAppliance().getOvenCycleDisplayName(getContext());
            }
            if (!(getAppliance().isRunning()) && getAppliance().isOnline()) {
                startActivity(PartyModeActivity.newIntent(getActivity(), mApplianceId));
                return;
            } else if ((getAppliance().isRunning()) && ovenCycleDisplayName.equalsIgnoreCase(getString(R.string.idle))) {
                startActivity(PartyModeActivity.newIntent(getActivity(), mApplianceId));
            }
        } else if (itemElement.getExtra().equals("OperationSetControlLock")) {
            startActivity(LockModesActivity.newIntent(getActivity(), mApplianceId));
        } else {
            startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, toolsDisplayName, ""));
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_appliance_detail, container, false);
        // Injection must come before initSwipeView, the list listener and yummlySetup, because
        // those views are null until it runs.
        ButterKnife.inject(this, root);


        // Ovens and CTO ovens fetch favourites only while they are still null, so reopening the
        // screen does not refetch them. The casts rely on the category matching the stored class.
        if (getAppliance() != null) {
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven oven = (Oven) mMercuryStore.getApplianceById(mApplianceId);
                if (oven.getFavCycles() == null)
                    mMercuryStore.loadApplianceFavList(oven.getSaid());
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                CTOOven ctoOven = (CTOOven) mMercuryStore.getApplianceById(mApplianceId);
                if (ctoOven.getFavCycles() == null)
                    mMercuryStore.loadApplianceFavList(ctoOven.getSaid());
            }

        }


        initSwipeView();

        mListView.setOnItemClickListener(mApplianceListItemClickListener);

        setupAdapter();

        yummlySetup(root);

        // Reading timer data is best-effort. Any exception, including a null appliance, is logged
        // and the view is still returned.
        try {
            getAppliance().getOvenTimerData();
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }

        mBurnerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (msg.obj instanceof String) {
                        String burnerName = (String) msg.obj;
                        int time = msg.arg1;
                        showBurnerTimer(time, burnerName);
                    }
                }
            }
        };
        AnalyticsHelper.trackScreen(getActivity(), "Appliance Detail");


        // Sixth-sense AC modes are shown as their base mode, but settings are looked up with the
        // sixth-sense name. For example, "AcModeSixthSenseCooling" selects "AcModeCooling" and
        // loads settings for "AcModeSixthSenseCooling". setSelectedMode is called even when the
        // shadow value is null.
        if (getAppliance() != null && getAppliance().getCategory() != null &&
                getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {

            selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");

            if (selectedModeValue != null) {

                if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                    sixSenseModeValue = "AcModeSixthSenseAir";
                    selectedModeValue = "AcModeAir";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                    sixSenseModeValue = "AcModeSixthSenseHeating";
                    selectedModeValue = "AcModeHeating";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                    sixSenseModeValue = "AcModeSixthSenseCooling";
                    selectedModeValue = "AcModeCooling";
                }


                if (sixSenseModeValue != null && !(sixSenseModeValue.isEmpty())) {
                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
                } else {
                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
                }
                setEnumValueForTempHumadity();
            }

            getAppliance().setSelectedMode(selectedModeValue);
        }

        LocationClass currentLocation = mMercuryStore.getCurrentLocation();
        if (currentLocation != null) {
            country = currentLocation.getCountry();
        }
        loadNotificationsFromDDM();
        return root;
    }

    /**
     * Runs only when the first alerts type has a non-empty generic alerts list. Generic alerts
     * named "LaundryTips" are added to that type's appliance alerts list, skipping ones already
     * present by equals. This adds to the list returned by the response object, not to a copy. The
     * result is filtered, stored, and then opted notifications are requested. Their answer arrives
     * as OptedNotificationSuccessMessage or OptedNotificationFailureMessage. Any exception leaves
     * the store unchanged from that point on.
     */
    private void loadNotificationsFromDDM() {
        try {
            if (ApplianceDetailActivity.mAppliance.getDdmResponse() != null &&
                    ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts() != null &&
                    ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().size() > 0 &&
                    !((AlertsType) ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0)).getGenericAlerts().isEmpty()) {

                List<ApplianceAlerts> alertsList = (List<ApplianceAlerts>) ((AlertsType) ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0)).getApplianceAlerts();

                for (ApplianceAlerts applianceAlerts : ((AlertsType) ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0)).getGenericAlerts()) {
                    if (applianceAlerts.getName() != null) {
                        if (TextUtils.equals(applianceAlerts.getName(), "LaundryTips") && !alertsList.contains(applianceAlerts))
                            alertsList.add(applianceAlerts);
                    }
                }

                List<ApplianceAlerts> filterList = getfilterAlertList(alertsList);
                mMercuryStore.setNotifications(filterList);
                mMercuryStore.getOptedNotifications();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * An alert with visible == null counts as visible; only an explicit false drops it. A null
     * list yields an empty list.
     */
    private List<ApplianceAlerts> getfilterAlertList(List<ApplianceAlerts> alerts) {
        List<ApplianceAlerts> filteredArrayList = new ArrayList<>();
        if (alerts != null) {
            for (ApplianceAlerts alert : alerts) {
                if (alert.getVisible() == null || alert.getVisible())
                    filteredArrayList.add(alert);
            }
        }
        return filteredArrayList;
    }


    /**
     * Every notification is first switched off and the laundry tip preference for this SAID set to
     * false. Entries from the response then switch individual alerts back on. An alert with no
     * matching opted entry therefore ends up disabled.
     */
    public void onEvent(OptedNotificationSuccessMessage messageEvent) {


        dismissProgressDialog();

        for (int loop = 0; loop < mMercuryStore.getNotifications().size(); loop++) {
            ((ApplianceAlerts) mMercuryStore.getNotifications().get(loop)).setEnable(false);
            userPrefTipHashmap.put(ApplianceDetailActivity.mAppliance.getSaid(), false);
            mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
        }

        if (messageEvent != null && ApplianceDetailActivity.mAppliance != null) {
            OptedNotifications optedNotificationsList = messageEvent.getOptedNotifications();

            // Only the key equal to this appliance's SAID, ignoring case, is applied. Opt-ins for
            // other appliances are ignored here.
            for (Iterator key = optedNotificationsList.getOptedNotifications().keySet().iterator(); key.hasNext(); ) {
                String applianceId = (String) key.next();
                if (applianceId.equalsIgnoreCase(ApplianceDetailActivity.mAppliance.getSaid())) {

                    List<NotificationMethod> applianceNotifications = (List<NotificationMethod>) optedNotificationsList.getOptedNotifications().get(applianceId);
                    if (applianceNotifications != null && applianceNotifications.size() > 0) {

                        if (mMercuryStore.getNotifications() != null) {
                            for (int loop = 0; loop < mMercuryStore.getNotifications().size(); loop++) {

                                for (int i = 0; i < applianceNotifications.size(); i++) {

                                    // Alert ids and the appliance id are compared as
                                    // case-insensitive text. The "" + prefix turns the stored ids
                                    // into strings so they can be matched against the response
                                    // values.
                                    if (applianceNotifications.get(i).getAlertId() != null && applianceNotifications.get(i).getAlertId().equalsIgnoreCase("" + ((ApplianceAlerts) mMercuryStore.getNotifications().get(loop)).getAlertId())
                                            && applianceNotifications.get(i).getApplianceId().equalsIgnoreCase("" + ApplianceDetailActivity.mAppliance.getId())) {

                                        // Only a status of "enable", in any letter case, turns an
                                        // alert on. A null or any other status turns it off.
                                        if (applianceNotifications.get(i).getStatus() != null && applianceNotifications.get(i).getStatus().equalsIgnoreCase("enable")) {
                                            ((ApplianceAlerts) mMercuryStore.getNotifications().get(loop)).setEnable(true);

                                            // A matched and enabled LaundryTips alert also sets
                                            // the per-SAID tip preference back to true and saves
                                            // the whole map.
                                            if (applianceNotifications.get(i).getAlertName().equalsIgnoreCase("LaundryTips")) {
                                                userPrefTipHashmap.put(ApplianceDetailActivity.mAppliance.getSaid(), true);
                                                mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
                                            }
                                        } else {
                                            ((ApplianceAlerts) mMercuryStore.getNotifications().get(loop)).setEnable(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * On failure only the progress dialog is closed. The enable flags keep whatever values they
     * had.
     */
    public void onEvent(OptedNotificationFailureMessage messageEvent) {

        dismissProgressDialog();
    }


    /**
     * Repeats the AC mode mapping from onCreateView, so the selection follows the newest device
     * shadow.
     */
    private void getDefaultvaluesForAirConditioner() {

        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {

            selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
            if (selectedModeValue != null) {

                setSixSenseModes();
                setModeSettingList();
                setEnumValueForTempHumadity();
            }

            getAppliance().setSelectedMode(selectedModeValue);
        }
    }


    private void setSixSenseModes() {

        if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
            sixSenseModeValue = "AcModeSixthSenseAir";
            selectedModeValue = "AcModeAir";
        } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
            sixSenseModeValue = "AcModeSixthSenseHeating";
            selectedModeValue = "AcModeHeating";
        } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
            sixSenseModeValue = "AcModeSixthSenseCooling";
            selectedModeValue = "AcModeCooling";
        }

    }

    private void setModeSettingList() {
        if (sixSenseModeValue != null && !(sixSenseModeValue.isEmpty())) {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
        } else {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
        }
    }

    private void yummlySetup(View root) {
        myummlyDetailTopBannerLayout = (RelativeLayout) root.findViewById(R.id.yummlyDetailTopBannerLayout);
        myummlyDetailTopBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yummlyRecipesButtonClicked();
            }
        });
    }

    /**
     * Connects only when the socket singleton, store, preferences and URL exist and at least one
     * appliance is known. All appliances are passed in one call. Exceptions are swallowed, so a
     * failed connect is silent.
     */
    public void connectToSocket() {
        //Connect to the websockets
        try {
            if (StompConnectionClass.getInstance() != null && mMercuryStore != null && mPreferenceManager != null && mPreferenceManager.getWebsocketUrl() != null) {
                List<Appliance> appliances = mMercuryStore.getAppliances();
                if (appliances != null && !appliances.isEmpty()) {
                    StompConnectionClass.getInstance().connectStomp(appliances, mPreferenceManager.getWebsocketUrl());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * A pull reconnects the socket, refetches details and requests the device shadow. The spinner
     * is cleared only in onEvent(GetDeviceShadowSuccessMessage).
     */
    private void initSwipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StringBuilder builder = new StringBuilder();
                builder.append("START: ").append(swipeContainer.getProgressViewStartOffset());
                builder.append(" END: ").append(swipeContainer.getProgressViewEndOffset());
                connectToSocket();
                fetchAmazonDetails();
                mMercuryStore.getDeviceShadow(getAppliance().getSaid());
            }
        });

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    public void onResume() {
        super.onResume();

        mListView.setEnabled(true);

        // Registering here and unregistering in onPause means bus events reach the fragment only
        // while it is resumed. updateAppliance runs after registering so changes made in the
        // meantime are picked up.
        EventBusHelper.registerSubscriber(this);
        updateAppliance();

    }

    @Override
    public void onPause() {
        super.onPause();

        EventBusHelper.unregisterSubscriber(this);

        if (mHandler != null) {
            mHandler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the injected views; they stay null until the next onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is inflated only for composters. The other ids in onOptionsItemSelected are
        // handled when some other menu supplies them.
        if (getAppliance() != null && getAppliance().getCategory() != null &&
                getAppliance().getCategory() == Appliance.ApplianceCategory.COMPOSTER) {
            inflater.inflate(R.menu.fragment_zera_appliance_detail, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.fragment_appliance_detail_edit_appliance: {
                showEditAppliance();
                return true;
            }
            case R.id.fragment_appliance_detail_product_manuals: {
                showProductManuals();
                return true;
            }
            case R.id.fragment_appliance_detail_service_and_support: {
                showServiceAndSupport();
                return true;
            }
            case R.id.fragment_appliance_zera_gamefication: {
                showGamification();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }


    public void onEvent(AllAppliancesUpdatedMessage messageEvent) {
        updateAppliance();
    }

    /**
     * The order matters: stop the spinner, recompute AC defaults, then redraw. This way
     * updateAppliance sees the new selected mode.
     */
    public void onEvent(GetDeviceShadowSuccessMessage messageEvent) {
        swipeContainer.setRefreshing(false);
        getDefaultvaluesForAirConditioner();
        updateAppliance();
    }

}
