/*
 * Shows a service and support list for one appliance: header, support contacts, message, warranty,
 * parts, scheduling, burner education, service orders, error history and FAQ video rows, each kept
 * or left out by appliance type and registration country. onCreate reads the appliance id and
 * country, onCreateView loads the appliance and its CMS supply items to pick a warranty item and a
 * schedule service URL, and onResume parses the fault-code self-help map, requests fault-code
 * history and service orders, and cancels the appliance's notification. The onEvent handlers take
 * the results, fill faultCodeList and mServiceOrders, and reload the adapter, whose getView maps
 * each ServiceSupportListItemType to one view builder. Builders read shared fields at bind or tap
 * time, so values changed by later events take effect on the next bind or tap.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.burnerEducation.BurnerEducationActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.BuySupplyDetailsActivity;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceDataObjectSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadServiceOrdersFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadServiceOrdersSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSuppliesFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FaultCodeAndDateTimeDTO;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FaultCodeData;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.CycleHistory;
import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.SupportFaqVideosListItemView;
import com.ralrivia.android.smartgrid.view.listitem.SupportInfoListItemView;
import com.ralrivia.android.smartgrid.view.listitem.SupportTableListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link ApplianceOptionsFragment} subclass fragment that is used to display Service and Support information for an
 * Appliance.
 */
public class ServiceSupportFragment extends ApplianceOptionsFragment {

    /**
     * Maps a normalized fault code to its FaultCodeData, parsed by loadFaultCodeDataFromDDM from
     * the CMS self-help pack. repopulateErrorHistoryWcloud drops any history code with no entry
     * here, so keys must have the form faultCode(String) produces, such as two two-character parts
     * joined by a comma; an empty map makes the error table show its empty row.
     */
    HashMap<String, FaultCodeData> faultCodeHashMap = new HashMap<>();
    /**
     * WARNING MESSAGE kEY
     */
    protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "ServiceSupportFragment.ExitAppWarningDialogFragment";
    /**
     * This is a Constant for selecting the fault code.
     */
    private static final String ARG_SELECTED_FAULT_CODE = "ServiceSupportFragment.SelectedFaultCode";
    /**
     * Current location from the store, re-read in onCreate and onResume; only its country is used,
     * copied into registrationCountry. When it is null, registrationCountry keeps its previous
     * value.
     */
    private LocationClass checkLocation;
    /**
     * Upper bound on rows in the error history table and on the entries scopeErrorHistory keeps;
     * with 30 matching codes only the first 25 reach the table.
     */
    private static final int MAX_FAULTS_TO_DISPLAY = 25;
    /**
     * Upper bound on service order rows; scopedServiceOrders cuts mServiceOrders to this many, so
     * 8 orders show as 5 rows.
     */
    private static final int MAX_SERVICE_ORDERS_TO_DISPLAY = 5;
    /**
     * Set on the leave-app dialog as its target request code; onActivityResult compares against it
     * before opening the schedule service URL, so both uses must share this constant.
     */
    private static final int REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT = 101;
    /**
     * Fault codes with timestamps from the latest history response, cleared and refilled by
     * parseFaultCodeResponse in response order and read by repopulateErrorHistoryWcloud; each
     * entry it holds has a non-empty code.
     */
    List<FaultCodeAndDateTimeDTO> faultCodeList = new ArrayList<>();
    /**
     * Appended to a fault code to form the ruleset attribute key in getFaultCodeType, so code "AB"
     * is looked up as "AB.Type".
     */
    private static final String TRANSLATION_KEY_SUFFIX_NAME = ".Type";
    /**
     * Built by getSupplyItems from the CMS supply-item JSON; getScheduleServiceUrl reads its
     * "ScheduleService" entry and getExtendedWarranty its warranty keys. It is reset to a new
     * empty map before each parse.
     */
    private HashMap<String, SupplyItemLiteral> supplyItemsHashMap; // Supply item hashmap

    /**
     * CMS Object read from file
     */
    private CMSModel cmsModel;

    /**
     * holds registration country
     */
    private String registrationCountry = "";

    /**
     * Extended warranty supply
     */
    private SupplyItemLiteral mExtendedWarrantySupply;
    /**
     * A {@link List} of {@link ApplianceDataObject}s representing the Fault Codes.
     */
    private List<ApplianceDataObject> mFaultCodes;

    /**
     * A {@link List} of {@link ServiceOrder}s.
     */
    private List<ServiceOrder> mServiceOrders;

    /**
     * The {@link List} of {@link ServiceSupportListItem}s that back the List Adapter.
     */
    private List<ServiceSupportListItem> mListItems;
    /**
     * URL to Schedule service
     */
    private String mScheduleServiceUrl;

    /**
     * Appliance id from the "ApplianceOptionsFragment.Appliance" argument, set in onCreate; used
     * for store requests, intent extras and matching ApplianceSuppliesUpdatedMessage, while the
     * other handlers compare against mAppliance.getId().
     */
    protected int mApplianceId;
    /**
     * Shared by every builder that produces an ApplianceDetailListItem row; each bind reassigns
     * it, and the extended warranty click handler reassigns it to the tapped view before disabling
     * it.
     */
    private ApplianceDetailListItem listItemView = null;
    /**
     * Reassigned for each FAQ video row as it is created; the click handlers capture the row index
     * in finalI, not this field.
     */
    private DishWasherDetailListItem listItem = null;
    private String ERROR_FOR_OPENING_BROWSER = "Error while opening browser";

    /**
     * The {@link ServiceSupportListItemType}s that are available.
     */
    protected enum ServiceSupportListItemType {
        /**
         * List order comes from buildListItems, not from the order here. Each ordinal is used as
         * the adapter view type and getViewTypeCount returns the number of values, so a new value
         * needs a case in the adapter's getView, which otherwise returns null for it.
         */
        APPLIANCE_HEADER, SUPPORT_INFO, SERVICE_ORDERS, ERROR_TABLE, EXTENDED_WARRANTY, FAQ_VIDEOS, SEND_MESSAGE, PARTS_AND_ACCESSORIES, SCHEDULE_SERVICE, BURNER_EDUCATION
    }

    /**
     * A custom List Item class for Appliance Service and Support List Adapter List Items.
     */
    protected class ServiceSupportListItem {
        /**
         * Set once in the constructor; getView switches on it to choose the view builder and
         * getItemViewType uses its ordinal.
         */
        private ServiceSupportListItemType mType;

        public ServiceSupportListItem(ServiceSupportListItemType type) {
            super();
            mType = type;
        }

        public ServiceSupportListItemType getType() {
            return mType;
        }
    }

    /**
     * Creates a new {@link ServiceSupportFragment}.
     *
     * @param applianceId the {@link Appliance} ID.
     * @return the {@link ServiceSupportFragment}.
     */
    public static ServiceSupportFragment newInstance(int applianceId) {
        // Delegates with a null fault code, so the argument bundle carries null under
        // ARG_SELECTED_FAULT_CODE.
        return newInstance(applianceId, null);
    }

    /**
     * Creates a new {@link ServiceSupportFragment}.
     *
     * @param applianceId       the {@link Appliance} ID.
     * @param selectedFaultCode fault code passed by notification
     * @return the {@link ServiceSupportFragment}.
     */
    public static ServiceSupportFragment newInstance(int applianceId, String selectedFaultCode) {
        ServiceSupportFragment fragment = new ServiceSupportFragment();
        Bundle args = new Bundle();

        // This key must match the one onCreate reads back with getInt; with a mismatch getInt
        // returns its default of 0 as the appliance id.
        args.putInt("ApplianceOptionsFragment.Appliance", applianceId);
        args.putString(ARG_SELECTED_FAULT_CODE, selectedFaultCode);

        // The arguments are set before the fragment is attached, so getArguments in onCreate and
        // onCreateView returns this bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the row that the click handler disabled before leaving the screen.
        if (listItemView != null) {
            listItemView.setEnabled(true);
        }
        // The country is refreshed on every resume so buildListItems and the builders see the
        // store's current location; getScheduleServiceUrl already ran in onCreateView with the
        // country known at that time.
        checkLocation = mMercuryStore.getCurrentLocation();
        if (checkLocation != null)
            registrationCountry = String.valueOf(checkLocation.getCountry());
        // The self-help map is parsed synchronously here, before the history request below is
        // sent; the request's outcome arrives later through the onEvent handlers.
        loadFaultCodeDataFromDDM();
        callErrorHistoryAPI();
        // Service orders are requested on every resume; the LoadServiceOrders success and failure
        // handlers below act only on results carrying this appliance's id.
        mMercuryStore.loadServiceOrders(mApplianceId);
        /**
         * clear out the notification center tray
         */
        clearNotification();
    }

    /**
     * Reads the CMS file for the appliance's model key and parses its self-help pack JSON into
     * faultCodeHashMap with Gson. When the appliance, its key, the file or the pack is missing,
     * the map from the previous call, or the empty initial map, is kept.
     */
    private void loadFaultCodeDataFromDDM() {
        if (mAppliance != null && mAppliance.getDateModelKey() != null) {
            CMSModel model = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());

            if (model != null && model.getaFCSelfHelpPack() != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic HashMap<String,
                // FaultCodeData> type, which a plain class literal would lose to erasure, so Gson
                // builds FaultCodeData values rather than generic maps.
                Type type = new TypeToken<HashMap<String, FaultCodeData>>() {
                }.getType();
                faultCodeHashMap = gson.fromJson(model.getaFCSelfHelpPack(), type);
            }
        }
    }

    /**
     * Requests fault-code history through the appliance's first rule set, starting at the time
     * WCloudUtils.getDateBefore360days gives. Appliances whose model key contains any of the four
     * listed substrings are skipped, as are those with no rule set or no fault-code history body;
     * in each skipped case no request is sent and no progress dialog appears.
     */
    private void callErrorHistoryAPI() {
        if (mAppliance != null && !mAppliance.getDateModelKey().contains("DDM_Dishwasher_SmartGrid") && !mAppliance.getDateModelKey().contains("DDM_Washer_SmartGrid") && !mAppliance.getDateModelKey().contains("DDM_Dryer_SmartGrid") && !mAppliance.getDateModelKey().contains("DDM_Refrigerator_SmartGrid")) {
            if (mAppliance != null && mAppliance.getDdmResponse() != null && mAppliance.getDdmResponse().getPersonality() != null && mAppliance.getDdmResponse().getPersonality().getRuleSet() != null && mAppliance.getDdmResponse().getPersonality().getRuleSet().size() > 0 && mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
                // Passed to setmStartTime as the decimal string of this long value.
                long startTime = WCloudUtils.getDateBefore360days();
                RuleSet ruleSet = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0);
                HistoryRequestBody historyRequestBody = ruleSet.getmFaultCodeHistory();
                if (historyRequestBody != null) {
                    // The body taken from the rule set is filled with the appliance's said and the
                    // start time just before it is sent.
                    historyRequestBody.setmApplianceId(mAppliance.getSaid());
                    historyRequestBody.setmStartTime(String.valueOf(startTime));
                    historyRequestBody.setmEndTime(historyRequestBody.getEndTime());

                    // The request is tagged "fault_code_history" and carries both the numeric
                    // appliance id and the said; the progress dialog shown next is closed by the
                    // handlers below that call dismissProgressDialog.
                    mMercuryStore.loadApplianceHistoryRulesetResults("fault_code_history", mApplianceId, mAppliance.getSaid(), historyRequestBody, null);
                    showProgressDialog(R.string.loading, R.string.please_wait, true);
                }
            }
        }
    }


    /**
     * Cancels the notification posted for an alert.
     */
    private void clearNotification() {
        // Needs an attached activity for getSystemService; it cancels only the notification whose
        // id getNotificationKey computes.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(getNotificationKey());
    }

    private int getNotificationKey() {
        // The id is the String hash of "F" followed by the appliance id, so appliance 42 gives
        // "F42".hashCode(); the NotificationPostedMessage handler compares against the same value,
        // so both rely on this one formula.
        return ("F" + mAppliance.getId()).hashCode();
    }

    /**
     * Requests a year of fault-code time series as an attribute group and shows a loading dialog;
     * it returns at once when the appliance has no fault codes.
     */
    private void loadErrorHistory() {
        if (mAppliance.getFaultCodes() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // start_time is one year before now, formatted by DateUtils.stringFromDate.
        params.put("start_time", DateUtils.stringFromDate(new DateTime().minusYears(1)));

        // WDT99 and ZFR model numbers, FID dishwashers, microwaves and ovens use the "Sys"
        // AlertStatusCustomerFaultCode series; other appliances use the "System" FaultCode series,
        // the same pair of names parseFaultCodeResponse looks for as attribute keys.
        if (mAppliance.getModelNumber().startsWith("WDT99") || mAppliance.isFIDDishwasher(mAppliance.getDateModelKey()) || mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN || mAppliance.getModelNumber().startsWith("ZFR")) {
            mMercuryStore.loadApplianceAttributeGroup(mAppliance.getId(), "Sys", "AlertStatusCustomerFaultCode/TimeSeries", params);
        } else {
            mMercuryStore.loadApplianceAttributeGroup(mAppliance.getId(), "System", "FaultCode/TimeSeries", params);
        }

        showProgressDialog(R.string.loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here; buildListItems clears and refills this same list and setupAdapter
        // hands it to the adapter, which ArrayAdapter keeps by reference.
        mListItems = new ArrayList<>();

        // getArguments must be non-null here, which holds when the fragment was made through
        // newInstance.
        mApplianceId = getArguments().getInt("ApplianceOptionsFragment.Appliance");

        // The country is read here as well as in onResume because onCreateView picks the schedule
        // service URL by country before onResume runs.
        checkLocation = mMercuryStore.getCurrentLocation();
        if (checkLocation != null)
            registrationCountry = String.valueOf(checkLocation.getCountry());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The appliance is looked up before the CMS file is read, since the model key comes from
        // it; a null result leaves cmsModel null and the supply map empty.
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        if (mAppliance != null && mAppliance.getDateModelKey() != null) {
            cmsModel = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());
        }
        // Order matters: the supply map must be built before getExtendedWarranty and
        // getScheduleServiceUrl, which both read it and return null when it has no matching entry.
        getSupplyItems();
        mExtendedWarrantySupply = getExtendedWarranty();
        mScheduleServiceUrl = getScheduleServiceUrl();
        /**
         * Used for passing fault code info.
         */
        String selectedFaultCode = getArguments().getString(ARG_SELECTED_FAULT_CODE);

        AnalyticsHelper.trackScreen(getActivity(), "Service and Support");

        return view;
    }


    /**
     * Method to get Supply item
     */
    public void getSupplyItems() {

        // Reset first so the getters below see no entries, rather than stale ones, when the CMS
        // model lacks supply items.
        supplyItemsHashMap = new HashMap<>();

        if (cmsModel != null && cmsModel.getMobileLiterals() != null && cmsModel.getMobileLiterals().getSupplyItem() != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, SupplyItemLiteral>>() {
            }.getType();
            // Same TypeToken pattern as loadFaultCodeDataFromDDM, giving SupplyItemLiteral values
            // under the JSON's keys.
            supplyItemsHashMap = gson.fromJson(cmsModel.getMobileLiterals().getSupplyItem(), type);
        }

    }

    /**
     * Picks the URL from the "ScheduleService" supply locations by registration country: Canada
     * takes index 1 when there are at least two locations, a country Utility.isLARCounty accepts
     * takes index 2 when there are at least three, and anything else takes index 0. With three
     * locations and country "canada" the second URL is returned; with "Canada" and one location
     * the later checks decide. Returns null with no entry or no locations.
     */
    public String getScheduleServiceUrl() {
        if (supplyItemsHashMap != null && supplyItemsHashMap.containsKey("ScheduleService")) {

            SupplyItemLiteral supplyItemLiteral = supplyItemsHashMap.get("ScheduleService");

            if (supplyItemLiteral != null && !supplyItemLiteral.getSupplyLocations().isEmpty()) {

                if (registrationCountry != null && registrationCountry.equalsIgnoreCase("Canada") && supplyItemLiteral.getSupplyLocations().size() > 1) {
                    return supplyItemLiteral.getSupplyLocations().get(1).getUrl();
                } else if (registrationCountry != null && Utility.isLARCounty(registrationCountry) && supplyItemLiteral.getSupplyLocations().size() > 2) {
                    return supplyItemLiteral.getSupplyLocations().get(2).getUrl();
                } else {
                    return supplyItemLiteral.getSupplyLocations().get(0).getUrl();
                }
            }
        }

        return null;
    }

    /**
     * retrieve the warranty from the cms model
     *
     * @return the warranty supply item, or null if none is available
     */
    public SupplyItemLiteral getExtendedWarranty() {
        // Keys are checked in a fixed priority, "ExtendedWarranty", then "Warranty", then
        // "ExtendedServicePlan"; containsKey decides, so a present key wins even when it maps to
        // null.
        if (supplyItemsHashMap != null && supplyItemsHashMap.containsKey("ExtendedWarranty")) {
            return supplyItemsHashMap.get("ExtendedWarranty");
        } else if (supplyItemsHashMap != null && supplyItemsHashMap.containsKey("Warranty")) {
            return supplyItemsHashMap.get("Warranty");
        } else if (supplyItemsHashMap != null && supplyItemsHashMap.containsKey("ExtendedServicePlan")) {
            return supplyItemsHashMap.get("ExtendedServicePlan");
        }
        return null;
    }

    /**
     * Rebuilds the rows and sets a new adapter on the list on each call, so the view builders run
     * again and pick up the current fields.
     */
    @Override
    protected void setupAdapter() {
        buildListItems();

        ServiceSupporListAdapter adapter = new ServiceSupporListAdapter(mListItems);

        mListView.setAdapter(adapter);
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Rows appear in the order they are added: header, support info and send message always lead,
     * then optional rows follow. Extended warranty is left out for Loki and CTO_OVEN appliances,
     * parts for countries Utility.isLARCounty accepts and for CTO_OVEN, schedule service for air
     * conditioners and CTO_OVEN, and burner education appears only for Loki, so a Loki appliance
     * shows burner education and never extended warranty.
     */
    @Override
    protected void buildListItems() {
        mListItems.clear();

        mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.APPLIANCE_HEADER));
        mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.SUPPORT_INFO));
        mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.SEND_MESSAGE));
        /**
         * for LOKI
         */
        if (mAppliance != null && !mAppliance.isLoki(mAppliance.getDateModelKey()) && (mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN))
            mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.EXTENDED_WARRANTY));
        if (!Utility.isLARCounty(registrationCountry) && (mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN))
            mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.PARTS_AND_ACCESSORIES));
        if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER) && (mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN)) {
            mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.SCHEDULE_SERVICE));
        }
        if (mAppliance.isLoki(mAppliance.getDateModelKey())) {
            mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.BURNER_EDUCATION));
        }


        // Service orders need a registration country of exactly "United States" or "Canada",
        // ignoring case, and a category other than CTO_OVEN; the empty default country adds no
        // service orders row.
        if (mAppliance != null) {
            if ((registrationCountry.equalsIgnoreCase("United States") || registrationCountry.equalsIgnoreCase("Canada")) && (mAppliance.getCategory() != Appliance.ApplianceCategory.CTO_OVEN)) {
                mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.SERVICE_ORDERS));
            }
            // The error table appears for the listed refrigerator, oven, microwave, washer, dryer,
            // dishwasher, composter, air conditioner, radiant combo, Loki and Janus checks; an
            // appliance matching none gets no error history row even when history was parsed.
            if (mAppliance.isBellaRefrigerator() || mAppliance.is3XRefrigerator() || (mAppliance.isOven(mAppliance.getDateModelKey())) || (mAppliance.isMicrowave(mAppliance.getDateModelKey())) || (mAppliance.isSmartGridWasher(mAppliance.getDateModelKey())) || (mAppliance.isV10kWasher(mAppliance.getDateModelKey())) || (mAppliance.isSmartgridDryer(mAppliance.getDateModelKey())) || (mAppliance.isV10KDryer(mAppliance.getDateModelKey())) || (mAppliance.isDishwasher(mAppliance.getDateModelKey())) || (mAppliance.isSmartgridDishwasher(mAppliance.getDateModelKey())) || (mAppliance.isFIDDishwasher(mAppliance.getDateModelKey())) || (mAppliance.getCategory().equals(Appliance.ApplianceCategory.COMPOSTER)) || (mAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) || (mAppliance.isRadiantCombo(mAppliance.getDateModelKey())) || (mAppliance.isLoki(mAppliance.getDateModelKey())) || (mAppliance.isJanusDryer(mAppliance.getDateModelKey())) || (mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) || (mAppliance.isJanusWasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusCombo(mAppliance.getDateModelKey()))) {
                mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.ERROR_TABLE));
            }
            // FAQ videos appear only for FID and CC dishwashers and the five Janus washer, dryer
            // and combo checks; getView then chooses between the composter and general FAQ
            // builders.
            if ((mAppliance.isFIDDishwasher(mAppliance.getDateModelKey())) || (mAppliance.isCCDishwasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusWasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) || (mAppliance.isJanusDryer(mAppliance.getDateModelKey())) || (mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) || (mAppliance.isJanusCombo(mAppliance.getDateModelKey()))) {
                mListItems.add(new ServiceSupportListItem(ServiceSupportListItemType.FAQ_VIDEOS));
            }
        }
    }

    /**
     * Any progress dialog is closed first and the history request is sent again, which opens a new
     * dialog when the appliance qualifies.
     */
    public void onEvent(final ConnectivityActiveMessage message) {
        dismissProgressDialog();
        callErrorHistoryAPI();
    }

    /**
     * Handles a {@link NotificationPostedMessage}.
     *
     * @param message the {@link NotificationPostedMessage}.
     */
    public void onEvent(final NotificationPostedMessage message) {
        // Reacts only to the notification whose id matches this appliance's key: it cancels it,
        // requests history again, and shows the message body in a cancelable dialog with an OK
        // button.
        if (message.getNotificationId() == getNotificationKey()) {

            clearNotification();
            callErrorHistoryAPI();

            new WHPMaterialDialogBuilder(getActivity()).content(message.getMessageBody()).cancelable(true).positiveText(R.string.ok).show();
        }
    }

    /**
     * Handles a {@link LoadServiceOrdersSuccessMessage}.
     *
     * @param message the {@link LoadServiceOrdersSuccessMessage}.
     */
    public void onEvent(final LoadServiceOrdersSuccessMessage message) {
        // Results for other appliances are ignored. The orders go into the field the service
        // orders table reads and are set on mAppliance after reloadAppliance, so they land on
        // whichever object mAppliance holds once that call returns; reloadAdapter runs last, after
        // both updates.
        if (message.getApplianceId() == mAppliance.getId()) {
            dismissProgressDialog();

            mServiceOrders = message.getServiceOrders();

            reloadAppliance();
            mAppliance.setServiceOrders(mServiceOrders);
            reloadAdapter();
        }
    }

    /**
     * Handles a {@link LoadServiceOrdersFailureMessage}.
     *
     * @param message the {@link LoadServiceOrdersFailureMessage}.
     */
    public void onEvent(final LoadServiceOrdersFailureMessage message) {
        // On failure for this appliance only the dialog is closed; mServiceOrders keeps its
        // earlier value, so the table keeps showing the previous orders or the empty row.
        if (message.getApplianceId() == mAppliance.getId()) {
            dismissProgressDialog();
        }
    }

    /**
     * Handles a {@link ApplianceSuppliesUpdatedMessage}.
     *
     * @param message the {@link ApplianceSuppliesUpdatedMessage}.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage message) {

        // Scans the appliance's supplies by name, compared ignoring case with localized string
        // resources: the schedule_service name replaces mScheduleServiceUrl with its first
        // location's URL, and the warranty names replace mExtendedWarrantySupply. Later matches
        // override earlier ones. The list is not rebuilt; the schedule service and warranty click
        // handlers read these fields at tap time.
        if (mApplianceId == message.getApplianceId()) {

            List<SupplyItemLiteral> suppliesList = mAppliance.getSupplies();
            if (suppliesList != null && !suppliesList.isEmpty()) {

                for (SupplyItemLiteral item : suppliesList) {
                    // Matching depends on the device language, since names are compared with
                    // translated resources rather than fixed keys.
                    if (item.getName().equalsIgnoreCase(getResources().getString(R.string.schedule_service))) {
                        if (item.getSupplyLocations() != null && !item.getSupplyLocations().isEmpty()) {
                            mScheduleServiceUrl = item.getSupplyLocations().get(0).getUrl();
                        }
                    } else if (item.getName().equalsIgnoreCase(getResources().getString(R.string.extended_warranty)) || item.getName().equalsIgnoreCase(getResources().getString(R.string.buy_supplies_warranty_title)) || item.getName().equalsIgnoreCase(getResources().getString(R.string.buy_supplies_warranty_title))) {
                        mExtendedWarrantySupply = item;
                    }
                }

            }
        }
    }

    public void onEvent(final LoadSuppliesFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Handles a {@link LoadApplianceDataObjectFailureMessage}.
     *
     * @param message the {@link LoadApplianceDataObjectFailureMessage}.
     */
    public void onEvent(LoadApplianceDataObjectFailureMessage message) {
        // Not filtered by appliance: any data-object load failure closes the dialog and shows the
        // fault-code loading error toast.
        dismissProgressDialog();
        makeToast(R.string.error_loading_fault_codes);
    }

    /**
     * Handles a {@link LoadApplianceRulesetResultsFailureMessage}.
     *
     * @param message the {@link LoadApplianceRulesetResultsFailureMessage}.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        // Closes the dialog with no message, for any appliance.
        dismissProgressDialog();
    }

    /**
     * Handles a {@link GetApplianceDataObjectSuccessMessage}.
     *
     * @param message the {@link GetApplianceDataObjectSuccessMessage}.
     */
    @Override
    public void onEvent(GetApplianceDataObjectSuccessMessage message) {
        // Parsing runs before reloadAppliance and reloadAdapter so the rebuilt error table reads
        // the new faultCodeList; the dialog is closed last.
        if (message.getApplianceId() != mAppliance.getId()) {
            return; // ignore response if we're not the requesting screen
        }
        parseFaultCodeResponse(message.getHistoryModeResponse());
        reloadAppliance();
        reloadAdapter();
        dismissProgressDialog();
    }

    /**
     * @param faultCode Code String.
     * @return Modifies Fault Code by removing extra Padding zeros.
     */
    private String faultCode(String faultCode) {
        // Normalizes a raw fault code to the key form of faultCodeHashMap. With a comma, two
        // 2-character parts stay as they are ("AB,CD"), two 3-character parts each lose their
        // second character ("A1B,C2D" becomes "AB,CD"), a first part longer than three gets a
        // comma after its second character ("ABCD,EF" becomes "AB,CD,EF"), and any other mix keeps
        // only the first part ("AB,CDE" becomes "AB"). Without a comma, codes up to three
        // characters are unchanged.
        if (faultCode.contains(",")) {
            String[] faultCodeArray = faultCode.split(",");
            if (faultCodeArray[0].length() == 2 && faultCodeArray[1].length() == 2) {
                faultCode = faultCodeArray[0] + "," + faultCodeArray[1];
            } else if (faultCodeArray[0].length() == 3 && faultCodeArray[1].length() == 3) {
                StringBuilder stringBuilder = new StringBuilder(faultCodeArray[0]).deleteCharAt(1);
                StringBuilder stringBuilder2 = new StringBuilder(faultCodeArray[1]).deleteCharAt(1);
                faultCode = stringBuilder.toString() + "," + stringBuilder2.toString();
            } else {
                faultCode = (faultCodeArray[0].length() > 3) ? faultCode.substring(0, 2) + "," + faultCode.substring(2, faultCode.length()) : faultCodeArray[0];
            }
        } else {
            // Longer codes get a comma after the second character, "ABCD" becoming "AB,CD", except
            // for the "DDM_COOKING_Loki_WPR_V1" model key, where the two substrings rejoin to the
            // unchanged code.
            if (faultCode.length() > 3) {
                if (mAppliance.getDateModelKey().equalsIgnoreCase("DDM_COOKING_Loki_WPR_V1")) {
                    faultCode = faultCode.substring(0, 2) + faultCode.substring(2, faultCode.length());

                } else {
                    faultCode = faultCode.substring(0, 2) + "," + faultCode.substring(2, faultCode.length());

                }
            }
        }
        return faultCode;
    }

    /**
     * Rebuilds faultCodeList from the history response: a cycle history entry becomes one item
     * when its attributes hold "Sys_AlertStatusCustomerFaultCode" or "System_FaultCode" with a
     * value that normalizes to a non-empty code. If both keys are present the one iterated last
     * wins. Any exception ends the walk and keeps the items added up to then.
     */
    private void parseFaultCodeResponse(final HistoryModeResponse historyModeResponse) {
        try {
            if (faultCodeList != null) faultCodeList.clear();
            if (historyModeResponse != null && historyModeResponse.getAttributeGroups() != null && historyModeResponse.getAttributeGroups().getCycleHistory() != null && !historyModeResponse.getAttributeGroups().getCycleHistory().isEmpty()) {
                for (int i = 0; i < historyModeResponse.getAttributeGroups().getCycleHistory().size(); i++) {
                    FaultCodeAndDateTimeDTO faultCodeAndDateTime = new FaultCodeAndDateTimeDTO();
                    Map<String, String> keyValMap = historyModeResponse.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                    if (keyValMap != null && !keyValMap.isEmpty()) {
                        for (String key : keyValMap.keySet()) {
                            // For the five Janus checks, a value containing "F0,E0,0" sets no
                            // code, so that entry is not added to the list.
                            if (key.equals("Sys_AlertStatusCustomerFaultCode")) {
                                if (mAppliance.isJanusCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
                                    if (!keyValMap.get(key).contains("F0,E0,0")) {
                                        faultCodeAndDateTime.setFaultCode(faultCode(keyValMap.get(key)));
                                    }
                                } else {
                                    faultCodeAndDateTime.setFaultCode(faultCode(keyValMap.get(key)));
                                }
                            } else if (key.equals("System_FaultCode")) {
                                faultCodeAndDateTime.setFaultCode(faultCode(keyValMap.get(key)));
                            }
                        }
                    }
                    // The timestamp is copied for every entry, but the item is kept only when a
                    // code was set above.
                    faultCodeAndDateTime.setTimeStamp(historyModeResponse.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                    if (faultCodeAndDateTime.getFaultCode() != null && !faultCodeAndDateTime.getFaultCode().isEmpty()) {
                        if (faultCodeList != null)
                            faultCodeList.add(faultCodeAndDateTime);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * Reached when the leave-app dialog, whose target is this fragment with this request code,
     * delivers its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT) {

            // -2: the user declined to leave the app
            if (resultCode == -2)
                return;

            // Any other result code opens the URL held in mScheduleServiceUrl at this moment.
            openSuppliesPurchaseWindow();
        }

        // For this request code, a -2 result returns above without reaching this call.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * get the current appliance extended warranty view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the extended warranty view for this service support fragment
     */
    private View geExtendedWarrantyView(View convertView, final ViewGroup parent) {
        // The recycled convertView can be cast because getItemViewType gives each row type its own
        // ordinal, so ListView only passes back a view built for the same type.
        if (convertView == null) {
            listItemView = new ApplianceDetailListItem(getActivity());
        } else {
            listItemView = (ApplianceDetailListItem) convertView;
        }
        listItemView.setNextArrowVisible();
        listItemView.getlistItemExtraHeader().setVisibility(View.VISIBLE);
        listItemView.setBorderViewVisible();
        listItemView.setText(R.string.extended_service_plan);
        // The tapped view is stored in the shared field and disabled before showExtendedWarranty
        // runs, so further taps on it are ignored until it is enabled again.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, view -> {
            listItemView = (ApplianceDetailListItem) view;
            listItemView.setEnabled(false);
            showExtendedWarranty();
        });

        return listItemView;
    }

    /**
     * get the current appliance send message view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the send message view for this service support fragment
     */
    private View getSendMessageView(View convertView, final ViewGroup parent) {
        // Casting a null convertView yields null, which the check below replaces with a new row.
        listItemView = (ApplianceDetailListItem) convertView;
        if (convertView == null) {
            listItemView = new ApplianceDetailListItem(getActivity());
        }
        listItemView.setNextArrowVisible();
        listItemView.setBorderViewVisible();
        // The five Janus checks use the send_message label and other appliances send_us_message; a
        // tap opens ContactSupportActivity for this appliance with an empty string argument.
        if (!mAppliance.isJanusCombo(mAppliance.getDateModelKey()) && !mAppliance.isJanusWasher(mAppliance.getDateModelKey()) && !mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()) && !mAppliance.isJanusDryer(mAppliance.getDateModelKey()) && !mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
            listItemView.setText(R.string.send_us_message);
        } else {
            listItemView.setText(R.string.send_message);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, view -> startActivity(ContactSupportActivity.newIntent(getActivity(), mAppliance.getId(), "")));
        return listItemView;
    }

    /**
     * get the current appliance parts and accessories view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the parts and accessories view for this service support fragment
     */
    private View getPartsAndAccessoriesView(View convertView, final ViewGroup parent) {
        listItemView = (ApplianceDetailListItem) convertView;
        if (convertView == null) {
            listItemView = new ApplianceDetailListItem(getActivity());
        }

        listItemView.setNextArrowVisible();
        listItemView.setBorderViewVisible();
        listItemView.setText(R.string.buy_supplies);
        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, view -> {
            // Air conditioners pass "ApplianceOptionsActivity.Appliance" as the key string and
            // others "ApplianceDetailActivity.Appliance"; both pass false, whereas
            // showExtendedWarranty passes true.
            if (mAppliance.getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER)
                startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceOptionsActivity.Appliance", false));
            else startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceDetailActivity.Appliance", false));
        });
        return listItemView;
    }

    /**
     * Burner Education view.
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the Burner Education view for this service support fragment
     */
    private View getBurnerEducationView(View convertView, final ViewGroup parent) {
        listItemView = (ApplianceDetailListItem) convertView;
        if (convertView == null) {
            listItemView = new ApplianceDetailListItem(getActivity());
        }

        listItemView.setNextArrowVisible();
        listItemView.setBorderViewVisible();
        listItemView.setText(R.string.burner_education);
        // The CMS file is read on every tap. Model numbers containing "WCE97US6" take the
        // WCE97US6H literal and others WCE97US0H; any exception while reading the literals is
        // caught, leaving burnerString null, and the activity still starts.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, view -> {
            /**
             * For WCE97US6H & WCE97US0H
             */
            CMSModel cmsModel = null;
            String burnerString = null;

            if (mAppliance != null && mAppliance.getDateModelKey() != null) {
                cmsModel = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());
            }
            try {
                if (cmsModel != null && cmsModel.getMobileLiterals() != null) {
                    burnerString = mAppliance.getModelNumber().contains("WCE97US6") ? cmsModel.getMobileLiterals().getWCE97US6H().toString() : cmsModel.getMobileLiterals().getWCE97US0H().toString();
                }
            } catch (Exception exception) {
                exception.getMessage();
            }

            startActivity(BurnerEducationActivity.newIntent(getActivity(), mApplianceId, mAppliance.getModelNumber(), burnerString));
        });
        // The separator is set visible on every bind of this row.
        listItemView.setSeparatorViewVisible(true);
        return listItemView;
    }

    /**
     * get the current appliance schedule service view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the schedule service view for this service support fragment
     */
    private View getScheduleServiceView(View convertView, final ViewGroup parent) {
        listItemView = (ApplianceDetailListItem) convertView;
        if (convertView == null) {
            listItemView = new ApplianceDetailListItem(getActivity());
        }

        listItemView.setNextArrowVisible();
        listItemView.setBorderViewVisible();
        listItemView.setText(R.string.schedule_service);

        // A tap does nothing while mScheduleServiceUrl is null; otherwise it shows the leave-app
        // confirmation with this fragment as target and REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT,
        // so the choice comes back through onActivityResult.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, view -> {
            if (mScheduleServiceUrl != null) {
                WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity()).setTitle(R.string.launch_browser).setMessage(R.string.exit_app_warning).setPositiveButtonTitle(R.string.launch_browser_yes).setNegativeButtonTitle(R.string.launch_browser_no).build();

                dialogFragment.setTargetFragment(ServiceSupportFragment.this, REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
                // Shown on the fragment manager under WARN_LEAVING_APP_DIALOG_FRAGMENT as its tag.
                dialogFragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);
            }
        });

        // The separator is set visible except for the Loki and two CTO cooking model keys, for
        // which this method leaves it as it is.
        if (!mAppliance.getDateModelKey().equalsIgnoreCase("DDM_COOKING_Loki_WPR_V1") && !mAppliance.getDateModelKey().equalsIgnoreCase("DDM_COOKING_CTO_V1") && !mAppliance.getDateModelKey().equalsIgnoreCase("DDM_COOKING_CTO")) {
            listItemView.setSeparatorViewVisible(true);
        }
        return listItemView;
    }

    /**
     * get the current appliance support info view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the support info view for this service support fragment
     */
    private View getSupportInfoView(View convertView, final ViewGroup parent) {
        // Casting a null convertView yields null, which is handled next.
        SupportInfoListItemView supportInfoListItemView = (SupportInfoListItemView) convertView;

        if (supportInfoListItemView == null) {

            supportInfoListItemView = new SupportInfoListItemView(getActivity());
        }
        // A null or empty country is replaced by "United States" and written back to the field, so
        // rows built later, including a rebuilt list, see that value until onResume reads a
        // location.
        if (registrationCountry == null || registrationCountry.isEmpty())
            registrationCountry = "United States";
        /**
         * setting registration country for use in support info list item view
         */
        supportInfoListItemView.setRegistrationCountry(registrationCountry);
        // Canada goes through uiSetUp with only the appliance; other countries through
        // setAppliance with the country.
        if (registrationCountry.equalsIgnoreCase("Canada"))
            supportInfoListItemView.uiSetUp(mAppliance);
        else
            supportInfoListItemView.setAppliance(mAppliance, registrationCountry);
        supportInfoListItemView.setPhoneUnderLine();
        return supportInfoListItemView;
    }


    /**
     * get the current appliance faq video view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the food recycler faq videos view for this service support fragment
     */
    private View getSupportFoodRecyclarFaqVideosView(View convertView, final ViewGroup parent) {
        // Each title from R.array.faq_videos_food_recycler is paired by index with the URL in
        // SmartConstants.faq_videos_food_recycler, so both must list the same videos in the same
        // order.
        SupportFaqVideosListItemView supportFaqVideosListItemView = (SupportFaqVideosListItemView) convertView;

        if (supportFaqVideosListItemView == null) {
            supportFaqVideosListItemView = new SupportFaqVideosListItemView(getActivity());
        }

        List<String> faqVideosList = new ArrayList<>();
        faqVideosList = Arrays.asList(getActivity().getResources().getStringArray(R.array.faq_videos_food_recycler));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        // remove() is called on each bind before the rows are added again.
        supportFaqVideosListItemView.remove();
        for (int i = 0; i < faqVideosList.size(); i++) {
            listItem = new DishWasherDetailListItem(getActivity());
            listItem.setText(faqVideosList.get(i));
            listItem.setBorderViewVisible();
            // finalI copies the loop index into an effectively final local so the click listener
            // can capture it.
            int finalI = i;
            InstrumentationCallbacks.setOnClickListenerCalled(listItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String language = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
                    displayFaqVideo(SmartConstants.faq_videos_food_recycler[finalI]);

                }
            });
            // The first row keeps its default layout params; later rows get full width,
            // wrap-content height and zero margins.
            if (i != 0)
                listItem.setLayoutParams(layoutParams);
            supportFaqVideosListItemView.setView(listItem);
        }

        return supportFaqVideosListItemView;
    }

    /**
     * get the current appliance faq video view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the air conditioner videos view for this service support fragment
     */
    private View getSupportAirConditionerVideosView(View convertView, final ViewGroup parent) {
        SupportFaqVideosListItemView supportFaqVideosListItemView = (SupportFaqVideosListItemView) convertView;
        if (supportFaqVideosListItemView == null) {
            supportFaqVideosListItemView = new SupportFaqVideosListItemView(getActivity());
        }

        List<String> faqVideosList = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        supportFaqVideosListItemView.remove();
        if (faqVideosList.size() > 0) {
            for (int i = 0; i < faqVideosList.size(); i++) {
                listItem = new DishWasherDetailListItem(getActivity());
                listItem.setText(faqVideosList.get(i));
                listItem.setBorderViewVisible();
                int finalI = i;
                InstrumentationCallbacks.setOnClickListenerCalled(listItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String language = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
                        displayFaqVideo(SmartConstants.faq_videos_food_recycler[finalI]);

                    }
                });
                if (i != 0)
                    listItem.setLayoutParams(layoutParams);
                supportFaqVideosListItemView.setView(listItem);
            }
        } else {
            String noRelatedVideos = getString(R.string.no_related_videos);
            supportFaqVideosListItemView.addEmptyRow(noRelatedVideos);
        }

        return supportFaqVideosListItemView;
    }

    /**
     * get the current appliance faq video view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the faq videos view for this service support fragment
     */
    private View getSupportFaqVideosView(View convertView, final ViewGroup parent) {
        // Non-Janus appliances take titles from R.array.faq_videos and, on tap, URLs from
        // SmartConstants.faq_videos or faq_videos_french at the same index. The five Janus checks
        // instead read up to four related videos from the CMS file, each with "Name" and "url",
        // listed as WaterLevelsLowerThanExpected, HEDetergentRequirements, HowtoRemoveWasherOdors,
        // then BlockedVent.
        SupportFaqVideosListItemView supportFaqVideosListItemView = (SupportFaqVideosListItemView) convertView;

        if (supportFaqVideosListItemView == null) {
            supportFaqVideosListItemView = new SupportFaqVideosListItemView(getActivity());
        }
        List<String> faqVideosList = new ArrayList<>();
        List<String> faqVideosListUrl = new ArrayList<>();
        String waterLevelLowerName = "";
        String waterLevelLowerUrl = "";
        String HEDetergentRequirementsUrl = "";
        String HorToRemvOdorsName = "";
        String HorToRemvOdorsUrl = "";
        String BlkdVentName = "";
        String BlkdVentUrl = "";
        String HEDetergentRequirementsName = "";
        if (!mAppliance.isJanusCombo(mAppliance.getDateModelKey()) && !mAppliance.isJanusWasher(mAppliance.getDateModelKey()) && !mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()) && !mAppliance.isJanusDryer(mAppliance.getDateModelKey()) && !mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
            // Arrays.asList gives a fixed-size list; only the Janus branch adds to faqVideosList,
            // and there it is still the ArrayList created above.
            faqVideosList = Arrays.asList(getActivity().getResources().getStringArray(R.array.faq_videos));
        } else {
            CMSModel cmsModel = null;
            if (mAppliance != null && mAppliance.getDateModelKey() != null) {
                cmsModel = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());
            }
            // When the CMS file or its related videos are absent, the Janus lists stay empty and
            // the view gets no rows.
            if (cmsModel != null && cmsModel.getMobileLiterals() != null && cmsModel.getMobileLiterals().getRelatedVideos() != null) {
                // The Gson JsonObject is turned into an org.json JSONObject through its string
                // form so has, getJSONObject and getString can be used.
                JsonObject relatedVideos = cmsModel.getMobileLiterals().getRelatedVideos().getAsJsonObject();
                try {
                    JSONObject relatedVideosObject = new JSONObject(relatedVideos.toString());
                    // getString throws JSONException when "Name" or "url" is missing; the catch
                    // then ends reading and keeps the entries found before it.
                    if (relatedVideosObject.has("BlockedVent")) {
                        JSONObject valueObject = relatedVideosObject.getJSONObject("BlockedVent");
                        BlkdVentName = valueObject.getString("Name");
                        BlkdVentUrl = valueObject.getString("url");
                    }
                    if (relatedVideosObject.has("WaterLevelsLowerThanExpected")) {
                        JSONObject valueObject = relatedVideosObject.getJSONObject("WaterLevelsLowerThanExpected");
                        waterLevelLowerName = valueObject.getString("Name");
                        waterLevelLowerUrl = valueObject.getString("url");
                    }
                    if (relatedVideosObject.has("HEDetergentRequirements")) {
                        JSONObject valueObject = relatedVideosObject.getJSONObject("HEDetergentRequirements");
                        HEDetergentRequirementsName = valueObject.getString("Name");
                        HEDetergentRequirementsUrl = valueObject.getString("url");
                    }
                    if (relatedVideosObject.has("HowtoRemoveWasherOdors")) {
                        JSONObject valueObject = relatedVideosObject.getJSONObject("HowtoRemoveWasherOdors");
                        HorToRemvOdorsName = valueObject.getString("Name");
                        HorToRemvOdorsUrl = valueObject.getString("url");
                    }
                } catch (JSONException jsonException) {
                    jsonException.getMessage();
                }
            }
            // Names and URLs go into two parallel lists that the click handler indexes by row;
            // they stay aligned when each present video has both a non-empty name and a non-empty
            // url.
            if (!waterLevelLowerName.isEmpty())
                faqVideosList.add(waterLevelLowerName);
            if (!HEDetergentRequirementsName.isEmpty())
                faqVideosList.add(HEDetergentRequirementsName);
            if (!HorToRemvOdorsName.isEmpty())
                faqVideosList.add(HorToRemvOdorsName);
            if (!BlkdVentName.isEmpty())
                faqVideosList.add(BlkdVentName);

            if (!waterLevelLowerUrl.isEmpty())
                faqVideosListUrl.add(waterLevelLowerUrl);
            if (!HEDetergentRequirementsUrl.isEmpty())
                faqVideosListUrl.add(HEDetergentRequirementsUrl);
            if (!HorToRemvOdorsUrl.isEmpty())
                faqVideosListUrl.add(HorToRemvOdorsUrl);
            if (!BlkdVentUrl.isEmpty())
                faqVideosListUrl.add(BlkdVentUrl);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        supportFaqVideosListItemView.remove();
        for (int i = 0; i < faqVideosList.size(); i++) {
            listItem = new DishWasherDetailListItem(getActivity());
            listItem.setText(faqVideosList.get(i));
            listItem.setBorderViewVisible();
            int finalI = i;
            InstrumentationCallbacks.setOnClickListenerCalled(listItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The language is the first two characters of the system locale string, so
                    // "fr_CA" gives "fr".
                    String language = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
                    if (mAppliance.isJanusCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
                        // Janus rows open the URL at the same index in faqVideosListUrl.
                        displayFaqVideo(faqVideosListUrl.get(finalI));
                    } else {
                        // French videos only for a French locale, English ones otherwise
                        if ((language != null && language.equalsIgnoreCase("en")) || (language == null) || !language.equalsIgnoreCase("fr")) {
                            displayFaqVideo(SmartConstants.faq_videos[finalI]);
                        } else {
                            displayFaqVideo(SmartConstants.faq_videos_french[finalI]);
                        }
                    }
                }
            });

            if (i != 0)

                listItem.setLayoutParams(layoutParams);
            supportFaqVideosListItemView.setView(listItem);
        }
        return supportFaqVideosListItemView;
    }


    /**
     * Shows the FAQ video at the given URL.
     */
    private void displayFaqVideo(String url) {
        // The video plays in a dialog fragment shown on the activity's fragment manager under this
        // tag. A tap while one is showing opens no second one.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("ProvisioningHelpVideoFragment") == null)
            ProvisioningHelpVideoFragment.newInstance(url).showNow(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
    }

    /**
     * Opens the schedule service URL in a browser.
     */
    private void openSuppliesPurchaseWindow() {
        try {
            // Reached from onActivityResult after the leave-app dialog, so the URL used is the
            // field's value at that time, including any change made by the supplies-updated
            // handler.
            if (mScheduleServiceUrl != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mScheduleServiceUrl)));
        } catch (ActivityNotFoundException exep) {
            // no activity can open the URL
        }

    }

    /**
     * get the current appliance service order table view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the service orders table view for this service support fragment
     */
    private View getServiceOrdersTableView(View convertView, final ViewGroup parent) {
        // Title and column headers are set only when a new view is created; a recycled view keeps
        // them and only its rows are rebuilt.
        SupportTableListItemView supportTableListItemView = (SupportTableListItemView) convertView;

        if (supportTableListItemView == null) {

            supportTableListItemView = new SupportTableListItemView(getActivity(), null, R.layout.list_item_support_table);
            supportTableListItemView.setTitle(R.string.active_support_tickets);
            if (mAppliance.getModelNumber().startsWith("WDT99") || mAppliance.isFIDDishwasher(mAppliance.getDateModelKey()))
                supportTableListItemView.setColumnHeaders(R.string.date, R.string.service_order_number, R.string.description);
            else
                supportTableListItemView.setColumnHeaders(R.string.date, R.string.service_order_number, R.string.description);
        }
        // Rows are rebuilt on every bind from the current mServiceOrders.
        repopulateServiceOrders(supportTableListItemView);

        return supportTableListItemView;
    }

    /**
     * repopulate the support table view for all of the service orders
     *
     * @param supportTableListItemView the current support table list item view
     */
    private void repopulateServiceOrders(SupportTableListItemView supportTableListItemView) {
        // clearRows runs before any row is added, on every bind. With orders, at most
        // MAX_SERVICE_ORDERS_TO_DISPLAY rows are added, each showing the short-formatted start
        // time, order number and description and opening the order's detail on tap; with none, one
        // empty row is shown and the table body hidden.
        supportTableListItemView.clearRows();
        if (mServiceOrders != null && !mServiceOrders.isEmpty()) {
            supportTableListItemView.setTableVisible();

            List<ServiceOrder> serviceOrders = scopedServiceOrders();
            for (final ServiceOrder serviceOrder : serviceOrders) {
                supportTableListItemView.addDataRow(DateUtils.shortFormatString(serviceOrder.getStartTime()), serviceOrder.getOrderNumber(), serviceOrder.getDescription(), view -> showServiceOrderDetail(serviceOrder), R.layout.list_item_support_table_row);
            }
        } else {
            String noCodes = getString(R.string.no_active_service_orders);
            supportTableListItemView.addEmptyRow(noCodes);
            supportTableListItemView.setTableVisibleGone();
        }
    }

    /**
     * show the service order detail for the give service order
     *
     * @param serviceOrder the {@link ServiceOrder} selected
     */
    private void showServiceOrderDetail(ServiceOrder serviceOrder) {
        startActivity(ServiceOrderDetailActivity.newIntent(getActivity(), serviceOrder));
    }

    /**
     * define the service orders that you're interested in for this service support fragment
     *
     * @return the modified list of service orders for this appliance
     */
    private List<ServiceOrder> scopedServiceOrders() {
        // Takes the first min(size, 5) orders, so 8 orders give indexes 0 to 4 and 3 orders give
        // all three; subList returns a view backed by mServiceOrders.
        int range = Math.min(mServiceOrders.size(), MAX_SERVICE_ORDERS_TO_DISPLAY);
        return mServiceOrders.subList(0, range);
    }

    /**
     * get the current appliance error history table view
     *
     * @param convertView the current parent view
     * @param parent      the parent view group
     * @return the error history table view for this service support fragment
     */
    private View getErrorHistoryTableView(View convertView, final ViewGroup parent) {
        // As in the service orders table, headers are set only for a new view. Non-composter
        // microwaves and ovens get an error type third column; other appliances get a description
        // column.
        SupportTableListItemView supportTableListItemView = (SupportTableListItemView) convertView;

        if (supportTableListItemView == null) {

            supportTableListItemView = new SupportTableListItemView(getActivity(), null, R.layout.list_item_error_code_table);

            supportTableListItemView.setTitle(R.string.appliance_errors);
            if (mAppliance.getCategory() != Appliance.ApplianceCategory.COMPOSTER && (mAppliance.getModelNumber().startsWith("WDT99") || (mAppliance.isFIDDishwasher(mAppliance.getDateModelKey())) || (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN))) {
                if ((mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN))
                    supportTableListItemView.setColumnHeaders(R.string.date, R.string.appliance_error_code, R.string.appliance_error_type);
                else
                    supportTableListItemView.setColumnHeaders(R.string.date, R.string.appliance_error_code, R.string.description);
            } else
                supportTableListItemView.setColumnHeaders(R.string.date, R.string.appliance_error_code, R.string.description);
        }
        repopulateErrorHistoryWcloud(supportTableListItemView);
        return supportTableListItemView;
    }

    /**
     * reduce the list of Error Histories to the assigned decimated list
     */
    private void scopeErrorHistory() {
        // Runs only when the appliance has a data object; the attribute group follows the WDT99,
        // FID, microwave, oven split of loadErrorHistory, with the prefix "ZFR1" here.
        if (mAppliance.hasApplianceDataObject()) {
            if (mAppliance.getModelNumber().startsWith("WDT99") || mAppliance.isFIDDishwasher(mAppliance.getDateModelKey()) || (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) || mAppliance.getModelNumber().startsWith("ZFR1"))
                mFaultCodes = mAppliance.getApplianceDataObject().getAttributeGroup("Sys", "AlertStatusCustomerFaultCode");
            else
                mFaultCodes = mAppliance.getApplianceDataObject().getAttributeGroup("System", "FaultCode");

            if (mFaultCodes != null) {
                // Lists.reverse returns a reversed view and subList keeps its first 25, so 30
                // entries at indexes 0 to 29 leave entries 29 down to 5.
                mFaultCodes = Lists.reverse(mFaultCodes);
                if (mFaultCodes.size() > MAX_FAULTS_TO_DISPLAY) {
                    mFaultCodes = mFaultCodes.subList(0, MAX_FAULTS_TO_DISPLAY);
                }
            }
        }
    }

    /**
     * repopulate the faultCodes to the support table view
     *
     * @param supportTableListItemView the current support table list item view
     */
    private void repopulateErrorHistoryWcloud(SupportTableListItemView supportTableListItemView) {
        supportTableListItemView.clearRows();

        // With no parsed history, or no self-help map to look the codes up in, a single empty row
        // is shown and the table body is hidden.
        if (faultCodeList == null || faultCodeList.isEmpty()
                || faultCodeHashMap == null || faultCodeHashMap.isEmpty()) {
            String no_active_fault_codes = getString(R.string.no_active_fault_codes);
            supportTableListItemView.addEmptyRow(no_active_fault_codes);
            supportTableListItemView.setTableVisibleGone();
            return;
        }
        // The loop walks faultCodeList in order and adds a row only when the self-help map has an
        // entry for the code and the code is neither "00,00" nor "F0,E0", up to
        // MAX_FAULTS_TO_DISPLAY rows.
        supportTableListItemView.setTableVisible();
        supportTableListItemView.getDataRow(2);
        String timeStamp;
        boolean validRowsAvailable = false;
        int counter = 0;
        String faultCodeDescription;
        // keeps the last known type when a fault code has none
        String faultCodeType = "";
        for (FaultCodeAndDateTimeDTO faultCodeTimeStampData : faultCodeList) {
            FaultCodeData faultCodeData = faultCodeHashMap.get(faultCodeTimeStampData.getFaultCode());
            if (faultCodeData != null) {
                if (!TextUtils.equals("00,00", faultCodeTimeStampData.getFaultCode()) && !TextUtils.equals("F0,E0", faultCodeTimeStampData.getFaultCode())) {
                    if (counter < MAX_FAULTS_TO_DISPLAY) {
                        validRowsAvailable = true;
                        // The stored timestamp string is parsed by DateUtils.dateFromString and
                        // reformatted in short form; the middle column shows the code itself and
                        // the third the type.
                        timeStamp = DateUtils.shortFormatString(DateUtils.dateFromString(faultCodeTimeStampData.getTimeStamp()));
                        faultCodeDescription = faultCodeTimeStampData.getFaultCode();
                        if (null != faultCodeData.getType()) {
                            faultCodeType = faultCodeData.getType();
                        }
                        String faultCodeDesc = "";
                        if (null != faultCodeData.getDescription()) {
                            faultCodeDesc = faultCodeData.getDescription();

                        }
                        // The matched FaultCodeData is stored on the item so the row's click
                        // handler can pass its help path, type and description on.
                        faultCodeTimeStampData.setFaultCodeData(faultCodeData);
                        supportTableListItemView.addDataRow(timeStamp,
                                faultCodeDescription, faultCodeType,
                                view -> onErrorHistoryItemSelectedWcloud(faultCodeTimeStampData), R.layout.list_item_error_code_table_row);
                        // The counter rises only for rows actually added, so codes skipped for
                        // lack of a map entry or as excluded values do not use up the limit.
                        counter++;
                    }
                }
            }
        }
        // When codes were present but each one was skipped, the table falls back to the same empty
        // row as the early return.
        if (!validRowsAvailable) {
            String no_active_fault_codes = getString(R.string.no_active_fault_codes);
            supportTableListItemView.addEmptyRow(no_active_fault_codes);
            supportTableListItemView.setTableVisibleGone();
        }
    }


    /**
     * get the fault code type from the ruleset attribute
     *
     * @param code the fault code to match
     * @return the fault code type of matching fault code
     */
    private String getFaultCodeType(final String code) {
        // Starts from the not-found string and replaces it only when the appliance has a data
        // model, using the display text of the "FaultCodes" ruleset attribute.
        String type = getString(R.string.fault_code_description_not_found);

        /**
         * Only available when the data model is loaded.
         */
        if (mAppliance.hasApplianceDataModel()) {
            if (mAppliance.getModelNumber().startsWith("WDT99") || mAppliance.isFIDDishwasher(mAppliance.getDateModelKey()) || (mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) || mAppliance.getModelNumber().startsWith("ZFR1"))

                type = mAppliance.getApplianceDataModel().getDisplayForRulesetAttribute("FaultCodes", code + TRANSLATION_KEY_SUFFIX_NAME);
            else if ((mAppliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) || (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN))
                type = mAppliance.getApplianceDataModel().getDisplayForRulesetAttribute("FaultCodes", code + TRANSLATION_KEY_SUFFIX_NAME);
            else
                type = mAppliance.getApplianceDataModel().getDisplayForRulesetAttribute("FaultCodes", code + TRANSLATION_KEY_SUFFIX_NAME);
        }
        return type;
    }


    /**
     * handles when an error history item is selected
     *
     * @param faultCodeAndDateTime the object for faultcode
     */
    private void onErrorHistoryItemSelectedWcloud(FaultCodeAndDateTimeDTO faultCodeAndDateTime) {
        // With FaultCodeData on the item, FaultCodeInfoActivity gets the code, its type, its
        // description and a one-entry page list holding the help path; without it, empty type,
        // description and page list; a null item shows a toast instead.
        ArrayList<String> page = new ArrayList<>();
        if (null != faultCodeAndDateTime) {
            FaultCodeData selectedFaultCode = faultCodeAndDateTime.getFaultCodeData();
            if (selectedFaultCode != null) {
                page.add(selectedFaultCode.getHelpPath());
                Intent intent = FaultCodeInfoActivity.newIntent(getActivity(), mAppliance.getId(), faultCodeAndDateTime.getFaultCode(), selectedFaultCode.getType(), page, selectedFaultCode.getDescription());
                startActivity(intent);
            } else {
                Intent intent = FaultCodeInfoActivity.newIntent(getActivity(), mAppliance.getId(), faultCodeAndDateTime.getFaultCode(), "", page, "");
                startActivity(intent);
            }
        } else {
            makeToast(R.string.fault_code_details_not_found);
        }
    }

    /**
     * add a separator at the end of the linear layout specified
     *
     * @param linearLayout the parent linear layout
     */
    private void addSeparator(LinearLayout linearLayout) {
        View separatorView = new View(getActivity());
        // Converts dp to pixels: at a density of 2.0 the line is 2 px high and the 24 dp margin is
        // 48 px, used as both top margin and top padding.
        int height = (int) (1.f * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        int margin = (int) (24.f * getResources().getDisplayMetrics().density);
        layoutParams.setMargins(0, margin, 0, 0);
        separatorView.setPadding(0, margin, 0, 0);
        separatorView.setLayoutParams(layoutParams);
        separatorView.setBackgroundResource(R.color.list_item_divider);
        linearLayout.addView(separatorView);
    }

    /**
     * Launch the dialer for the service and support fragment
     */
    private void launchDialerForSupport() {
        // The dialog shows the support phone number; its positive button opens the dialer with
        // that number prefilled through ACTION_DIAL, which does not place the call itself.
        new WHPMaterialDialogBuilder(getActivity()).content(mAppliance.getCxcPhone()).positiveText(R.string.call).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mAppliance.getCxcPhone()));
                startActivity(intent);
            }
        }).show();
    }

    private void launchEmailForSupport() {
        // Builds a send intent addressed to the support email with type "text/html" and shows a
        // chooser titled with sendEmailPickerTitle.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mAppliance.getCxcEmail()});
        intent.setType("text/html");

        getActivity().startActivity(Intent.createChooser(intent, getActivity().getString(R.string.sendEmailPickerTitle)));
    }

    private void showExtendedWarranty() {
        // After logging the tap, a warranty supply item, from onCreateView or the supplies
        // handler, opens its details screen with the hosting activity's "ParentActivtyClass"
        // extra; without one, composters and air conditioners open the supplies screen with true
        // as the last argument, and other appliances start nothing.
        AnalyticsHelper.logEvent("Service Support Screen", "Appliance", "button_pressed", "View Extended Warrantly");
        if (mExtendedWarrantySupply != null)
            startActivity(BuySupplyDetailsActivity.newIntent(getActivity(), mApplianceId, mExtendedWarrantySupply, getActivity().getIntent().getStringExtra("ParentActivtyClass")));
        else if (mAppliance.getCategory() == Appliance.ApplianceCategory.COMPOSTER)
            startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceOptionsActivity.Appliance", true));
        else if (mAppliance.getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER)
            startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceOptionsActivity.Appliance", true));
    }

    private boolean isAvailableIntent(Intent intent) {
        PackageManager packageManager = getActivity().getPackageManager();
        // True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY, which
        // limits results to activities accepting CATEGORY_DEFAULT.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * Custom {@link ArrayAdapter} for the the Appliance Service and Support List.
     */
    protected class ServiceSupporListAdapter extends ArrayAdapter<ServiceSupportListItem> {

        public ServiceSupporListAdapter(List<ServiceSupportListItem> objects) {
            // Resource id 0 is passed because getView builds each row itself; the list is
            // mListItems, kept by reference.
            super(getActivity(), 0, objects);
        }

        /**
         * The enum ordinal lies between 0 and getViewTypeCount() minus one, as ListView requires,
         * and keeps recycled views apart by type so the builders' casts of convertView hold.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).getType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return ServiceSupportListItemType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceSupportListItem listItem = getItem(position);

            // FAQ_VIDEOS is the only type split further, by whether the appliance is a composter.
            switch (listItem.getType()) {
                case APPLIANCE_HEADER:
                    return getApplianceHeader(convertView, parent, mAppliance);

                case SUPPORT_INFO:
                    return getSupportInfoView(convertView, parent);

                case SERVICE_ORDERS:
                    return getServiceOrdersTableView(convertView, parent);

                case ERROR_TABLE:
                    return getErrorHistoryTableView(convertView, parent);

                case EXTENDED_WARRANTY:
                    return geExtendedWarrantyView(convertView, parent);

                case FAQ_VIDEOS:
                    if (mAppliance.getCategory() == Appliance.ApplianceCategory.COMPOSTER)
                        return getSupportFoodRecyclarFaqVideosView(convertView, parent);
                    else
                        return getSupportFaqVideosView(convertView, parent);

                case SEND_MESSAGE:
                    return getSendMessageView(convertView, parent);

                case PARTS_AND_ACCESSORIES:
                    return getPartsAndAccessoriesView(convertView, parent);

                case SCHEDULE_SERVICE:
                    return getScheduleServiceView(convertView, parent);

                case BURNER_EDUCATION:
                    return getBurnerEducationView(convertView, parent);
            }

            // Reached only for a type with no case above.
            return null;
        }

        /**
         * Rows are not selectable as list items; taps are handled by the listeners the builders
         * attach to the row views.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
