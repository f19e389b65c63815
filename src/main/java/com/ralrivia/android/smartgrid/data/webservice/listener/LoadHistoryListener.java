package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EnergyHistoryUpdateMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceDataObjectSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceHistoryCount;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeGroups;
import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Listener for HistoryModeResponse that relies on members inherited from SmartSuccessListener:
 * mMercuryStore for appliance lookup and write-back, mEnergyHistoryManager for energy lists,
 * mContext and TAG. Each instance is bound to one appliance and one ruleset type fixed at
 * construction. A second response delivered to the same instance is parsed again and replaces the
 * stored history again.
 */
public class LoadHistoryListener extends SmartSuccessListener<HistoryModeResponse> {
    /**
     * Identifier carried in every posted event and used as the key when energy lists are stored.
     * The appliance object itself is found by SAID, not by this id.
     */
    private int mApplianceId;
    private String mSaidID;
    /**
     * Compared case-sensitively with cycle_history, fault_code_history and energy_history in
     * onSmartResponse. Any other value leaves the response unhandled after the superclass call,
     * and a null value throws NullPointerException on the first equals.
     */
    private String mRulesetType;
    /**
     * Context passed to the CMS label lookups in the display-name helpers. The SmartGrid and V10K
     * washer/dryer energy parsers pass the inherited mContext instead.
     */
    private Context context;
    /**
     * Appliance looked up in the store once, when the listener is built. If the store has no
     * appliance for the SAID, this stays null and onSmartResponse ignores every response. The
     * cycle-history parsers replace this object's history list and then write the same object back
     * to the store.
     */
    private Appliance mAppliance;

    private Gson mGson;

    /**
     * These four values are compared exactly and case-sensitively by isWasherUtitlityCycle against
     * the WhatTo CMS label of a wash or dry cycle. A match switches the display name to the plain
     * enum label. The steam-refresh constant holds a DryCycle value, while the other three hold
     * WashCycle values.
     */
    private final String WASHER_UTILITY_CLEAN_WASHER = "WashCycleCleanWasher";
    private final String WASHER_UTILITY_DRAIN_SPIN = "WashCycleDrainSpin";
    private final String WASHER_UTILITY_STEAM_REFRESH = "DryCycleSteamRefresh";
    private final String WASHER_UTILITY_RINSE_SPIN = "WashCycleRinseSpin";

    /**
     * Cavity passed by the caller. Only the cavity constructor sets it, so it is null for the
     * other two constructors, and goForOven then treats a combo unit as its oven cavity.
     */
    OvenDetailFragment.SelectedOvenCavity mCavity;

    /**
     * Read-only accessors. None of the fields they expose is reassigned after construction.
     */
    public int getMApplianceId() {
        return mApplianceId;
    }

    public String getMSaidID() {
        return mSaidID;
    }

    public Appliance getMAppliance() {
        return mAppliance;
    }

    public String getMRulesetType() {
        return mRulesetType;
    }

    /**
     * Looks up the appliance by SAID at once, so the store must already hold it when the listener
     * is built. The lookup is not repeated when a response arrives. mCavity stays null.
     */
    public LoadHistoryListener(String rulesetType, Context context, int applianceId, String saidId) {
        super(context);
        this.context = context;
        mApplianceId = applianceId;
        this.mSaidID = saidId;
        mAppliance = mMercuryStore.getApplianceBySaid(saidId);
        this.mRulesetType = rulesetType;
        mGson = new Gson();
    }

    /**
     * Same setup as the four-argument constructor, plus the selected cavity. goForOven reads the
     * cavity only for Minerva combo appliances, where the microwave cavity sends cycle history to
     * the microwave parser.
     */
    public LoadHistoryListener(String rulesetType, Context context, int applianceId, String saidId, OvenDetailFragment.SelectedOvenCavity cavity) {
        super(context);
        this.context = context;
        mApplianceId = applianceId;
        mCavity = cavity;
        mSaidID = saidId;
        mAppliance = mMercuryStore.getApplianceBySaid(saidId);
        mRulesetType = rulesetType;
        mGson = new Gson();
    }

    /**
     * Builds the same state as the four-argument constructor. mCavity stays null.
     */
    public LoadHistoryListener(String rulesetType, Context context, int applianceId, String saidId, String method) {
        super(context);
        this.context = context;
        mApplianceId = applianceId;
        mSaidID = saidId;
        mAppliance = mMercuryStore.getApplianceBySaid(saidId);
        this.mRulesetType = rulesetType;
        mGson = new Gson();
    }

    @Override
    public void onSmartResponse(HistoryModeResponse response) {
        // The superclass handling runs before any parsing, whatever the ruleset type or appliance
        // state.
        super.onSmartResponse(response);

        // Without an appliance, nothing is parsed, stored or posted, so code waiting for the
        // success or count messages receives neither.
        if (mAppliance != null) {
            // CTO ovens are tested before the category switch, so they never reach it. Their
            // parsing is asynchronous, the success message is posted later from the subscriber,
            // and no history-count message is posted for them. A null category throws
            // NullPointerException here.
            if (mRulesetType.equals("cycle_history") && mAppliance.getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN)) {
                processCTOOvenHistory(response);
            } else if (mRulesetType.equals("cycle_history")) {
                // Some appliances store no new history here: categories without a case, and
                // washers or dryers that fail the model checks in goForWasher or goForDryer. For
                // these the stored history is left untouched, yet the success and count messages
                // below are still posted.
                switch (mAppliance.getCategory()) {
                    case WASHER:
                    case CLOTHES_WASHER:
                        goForWasher(response);
                        break;
                    case DRYER:
                    case CLOTHES_DRYER:
                        goForDryer(response);
                        break;
                    case OVEN:
                        goForOven(response);
                        break;
                    case FABRIC_CARE:
                        processComboHistory(response);
                        break;
                    case MICROWAVE:
                        processMicrowaveHistory(response);
                        break;
                }
                // Posted only after the chosen parser has stored the new history and written the
                // appliance back on this same thread. Subscribers that read the appliance again
                // therefore see the new list.
                EventBusHelper.postMessage(new LoadApplianceRulesetResultsSuccessMessage(mApplianceId));

                // Counts raw records in the response, including those later dropped for lacking
                // a cycle name, and posts exactly one count: 0 with null attribute groups or a
                // null cycle-history list. A null response throws NullPointerException here
                // before any count is posted.
                AttributeGroups attributeGroups = response.getAttributeGroups();
                EventBusHelper.postMessage(new LoadApplianceHistoryCount(
                        attributeGroups != null && attributeGroups.getCycleHistory() != null
                                ? attributeGroups.getCycleHistory().size() : 0));

            } else if (mRulesetType.equals("fault_code_history")) {
                // Fault-code history is not parsed here. The whole response goes to subscribers
                // together with the appliance id.
                EventBusHelper.postMessage(new GetApplianceDataObjectSuccessMessage(mApplianceId, response));
            } else if (mRulesetType.equals("energy_history")) {
                // Null is passed as the fallback list. A model key with no matching parser
                // therefore posts a null list rather than an empty one, and leaves the
                // energy-history manager unchanged for that appliance.
                ArrayList<EnergyHistory> energyHistoryList = getEnergyHistories(response, null);
                EventBusHelper.postMessage(new EnergyHistoryUpdateMessage(mApplianceId, energyHistoryList));
            }
        }
    }

    /**
     * Picks an energy parser from the appliance's date-model key with its last
     * underscore-delimited segment removed, and returns that parser's list. When the appliance is
     * null or the trimmed key matches no case, it returns the list passed in. Each parser also
     * hands its result to the energy-history manager before returning it.
     */
    private ArrayList<EnergyHistory> getEnergyHistories(HistoryModeResponse response, ArrayList<EnergyHistory> energyHistoryList) {
        if (mAppliance != null) {
            // Example: DDM_COOKING_MHC76 followed by an underscore and any suffix trims to
            // DDM_COOKING_MHC76 and selects the microwave parser. A key without an underscore
            // makes lastIndexOf return -1, so substring throws StringIndexOutOfBoundsException. A
            // null key throws NullPointerException. Neither is caught here.
            String dtm = mAppliance.getDateModelKey();
            // date model key without its trailing version part
            String dmVersion = dtm.substring(0, dtm.lastIndexOf('_'));
            // Cases are exact, case-sensitive string matches. The CleanConnect key and both GEBL
            // dishwasher keys share one parser, and all ten Vesta, VSI and Minerva cooking keys
            // share the oven energy parser.
            switch (dmVersion) {
                case "DDM_Washer_V10K":
                case "DDM_Dryer_V10K":
                    energyHistoryList = parseV10KWaherDryerEnergyAPICall(response);
                    break;
                case "DDM_Washer_SmartGrid":
                case "DDM_Dryer_SmartGrid":
                    energyHistoryList = parseSmartGridKWaherDryerEnergyAPICall(response);
                    break;
                case "DDM_Dishwasher_CleanConnect":
                case "DDM_DISHWASHER_GEBL_DISH17_FID_A75":
                case "DDM_DISHWASHER_GEBL_DISH17_FID_A55":
                    energyHistoryList = parseSmartGridGeblCleanConnectDishEnergyAPICall(response);
                    break;
                case "DDM_Dishwasher_SmartGrid":
                    energyHistoryList = parseSmartGridDishEnergyAPICall(response);
                    break;
                case "DDM_COOKING_VESTA":
                case "DDM_COOKING_VSI":
                case "DDM_COOKING_MINERVA_DOUBLE_BIO":
                case "DDM_COOKING_MINERVA_DOUBLE_BIO5":
                case "DDM_COOKING_MINERVA_DOUBLE_BIO7":
                case "DDM_COOKING_MINERVA_DOUBLE_BIO9":
                case "DDM_COOKING_MINERVA_SINGLE_BIO":
                case "DDM_COOKING_MINERVA_SINGLE_BIO5":
                case "DDM_COOKING_MINERVA_SINGLE_BIO7":
                case "DDM_COOKING_MINERVA_SINGLE_BIO9":
                    energyHistoryList = parseEnergyAPICallOven(response);
                    break;
                case "DDM_COOKING_Loki_WPR":
                    energyHistoryList = parseLokiEnergyAPICall(response);
                    break;
                case "DDM_COOKING_MHC76":
                case "DDM_COOKING_MHC96":
                    energyHistoryList = parseEnergyAPICallMicrowave(response);
                    break;
                case "DDM_Refrigerator_WHR_3X":
                case "DDM_REFRIGERATOR_GEBL_BELLA2":
                    energyHistoryList = parse3XAndBellaRefrigeratorEnergyAPICall(response);
                    break;
                case "DDM_Refrigerator_SmartGrid":
                    energyHistoryList = parseSmartGridRefrigeratorEnergyAPICall(response);
                    break;
                case "DDM_MX_AIRCONDITIONER_AIRCONNECT":
                    energyHistoryList = parseEnergyAPICallAirConditioner(response);
                    break;
                // Unrecognised models fall through with no parsing and no call to the
                // energy-history manager.
                default:
                    break;
            }
        }
        return energyHistoryList;
    }

    /**
     * Minerva combos have an oven cavity and a microwave cavity. The response is read as microwave
     * history only when the caller selected the microwave cavity; a null mCavity counts as the
     * oven.
     */
    private void goForOven(HistoryModeResponse response) {
        if (!mAppliance.isMinervaCombo()) {
            processOvenHistory(response);
        } else {
            if (mCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                processMicrowaveHistory(response);
            } else {
                processOvenHistory(response);
            }
        }
    }

    /**
     * Only Janus and Janus Vmax dryers are parsed. For any other dryer model the appliance's
     * stored history stays as it was.
     */
    private void goForDryer(HistoryModeResponse response) {
        if (mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
            processDryerHistory(response);
        }
    }

    /**
     * Janus and Janus Vmax washers are tested before the Janus combo check, so a model that
     * matches both goes to the washer parser. Models that match none are not parsed.
     */
    private void goForWasher(HistoryModeResponse response) {
        if (mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) {
            processWasherHistory(response);
        } else if (mAppliance.isJanusCombo(mAppliance.getDateModelKey())) {
            processComboHistory(response);
        }
    }

    /**
     * Builds one entry per record with a non-empty attribute map. Each entry has no cycle name,
     * takes the record's timestamp, and takes its power from a key containing
     * XCat_PowerStatusRealTimePower, or 0 when no such key exists. Records with a null or empty
     * map are skipped.
     */
    private ArrayList<EnergyHistory> parseEnergyAPICallAirConditioner(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                // One try wraps the whole loop. Any exception, such as a record with a null entity
                // or a non-numeric power value, stops the loop, and only the entries built before
                // it are stored and returned.
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            int energyPower = 1;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String attribute : cycleHistoryKeySet) {
                                // When several keys contain the substring, the last one visited in
                                // the map's iteration order wins.
                                if (attribute.contains("XCat_PowerStatusRealTimePower")) {
                                    // The multiplier is 1, so the value is only parsed and turned
                                    // back into text; for example "0450" becomes "450". A
                                    // non-numeric value throws NumberFormatException.
                                    finalValue = String.valueOf(Integer.valueOf(cycleHistoryMap.get(attribute)) * energyPower);
                                }
                            }
                            if (null == finalValue) {
                                finalValue = "0";
                            }
                            energyHistoryList.add(new EnergyHistory(null, Integer.parseInt(finalValue), DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                        }
                    }
                }
            } catch (Exception e) {
                // Logs the message only. The partial list is still handed to the energy-history
                // manager below.
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Builds entries only for records whose cycle name can be resolved. The name is sought among
     * the frozen-bake, easy-convect and common-mode keys, in that order. Energy comes from the
     * first key visited that contains the XCat energy-consumption constant or
     * _PowerStatusRealTimePower, and defaults to 0.
     */
    private ArrayList<EnergyHistory> parseEnergyAPICallOven(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            // The loop stops at the first match in iteration order. If a record
                            // has both an energy-consumption key and a real-time-power key,
                            // whichever the map yields first is used.
                            for (String attribute : cycleHistoryKeySet) {
                                if (attribute.contains(ApplianceDataConstants.XCAT_POWER_STATUS_ENERGY_CONSUMPTION)) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                    break;
                                } else if (attribute.contains("_PowerStatusRealTimePower")) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                    break;
                                }
                            }
                            String cycleName = null;
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            String upperOvenCookTemp = null;
                            String upperOvenCode = null;
                            // Only the first key containing _CycleSetFrozenBakeFood is taken. A
                            // value of "0", or a lookup that returns null, leaves the record
                            // unnamed and moves on to the next attribute family.
                            for (String s : cycleHistoryKeySet) {

                                if (s.contains("_CycleSetFrozenBakeFood")) {
                                    upperOvenCookTemp = cycleHistoryMap.get(s);
                                    upperOvenCode = s;
                                    break;
                                }

                            }

                            boolean upper_cook_temp_found = false;
                            if (upperOvenCookTemp != null && !upperOvenCookTemp.equals("0")) {
                                upperOvenCookTemp = getListItemDisplayCycleName(upperOvenCode, upperOvenCookTemp);
                                if (null != upperOvenCookTemp) {
                                    cycleName = upperOvenCookTemp;
                                    upper_cook_temp_found = true;
                                }
                            }
                            // Each fallback stage reassigns the candidate key and value only if it
                            // finds a matching key. Otherwise they still hold the previous stage's
                            // candidate, and that candidate is looked up again.
                            if (!upper_cook_temp_found) {
                                cycleHistoryKeySet = cycleHistoryMap.keySet();
                                for (String key : cycleHistoryKeySet) {
                                    if (key.contains("_CycleSetEasyConvectFood")) {
                                        upperOvenCookTemp = cycleHistoryMap.get(key);
                                        upperOvenCode = key;
                                        break;
                                    }
                                }

                                if (upperOvenCookTemp != null && !upperOvenCookTemp.equals("0")) {
                                    if (!upper_cook_temp_found) {
                                        upperOvenCookTemp = getListItemDisplayCycleName(upperOvenCode, upperOvenCookTemp);
                                        if (null != upperOvenCookTemp) {
                                            cycleName = upperOvenCookTemp;
                                            upper_cook_temp_found = true;
                                        }
                                    }
                                }
                            }

                            // Last fallback: the common-mode attribute. A record that still has no
                            // name after this is dropped below, even if it carries energy data.
                            if (!upper_cook_temp_found) {
                                cycleHistoryKeySet = cycleHistoryMap.keySet();
                                for (String key : cycleHistoryKeySet) {
                                    if (key.contains("_CycleSetCommonMode")) {
                                        upperOvenCookTemp = cycleHistoryMap.get(key);
                                        upperOvenCode = key;
                                        break;
                                    }
                                }
                                if (upperOvenCookTemp != null && !upperOvenCookTemp.equals("0")) {
                                    if (!upper_cook_temp_found) {
                                        upperOvenCookTemp = getListItemDisplayCycleName(upperOvenCode, upperOvenCookTemp);
                                        if (null != upperOvenCookTemp) {
                                            cycleName = upperOvenCookTemp;
                                            upper_cook_temp_found = true;
                                        }
                                    }
                                }
                            }

                            // Example: a record has frozen-bake value "0", a common-mode key that
                            // resolves to a label, and real-time power "1200". It yields an entry
                            // with that label and energy 1200. A non-numeric energy value throws
                            // and ends the loop.
                            if (null != cycleName && upper_cook_temp_found) {
                                if (null == finalValue) {
                                    finalValue = "0";
                                }
                                energyHistoryList.add(new EnergyHistory(cycleName, Integer.parseInt(finalValue), DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                            }

                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Adds one entry per non-empty record. Every entry gets the fixed cycle name "1" and the value
     * of the exact POWER_STATUS_ENERGY_CONSUMPTION key, scaled down by integer division.
     */
    private ArrayList<EnergyHistory> parseLokiEnergyAPICall(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();


                            for (String attribute : cycleHistoryKeySet) {
                                // Exact-name match, unlike the substring matching of the oven
                                // parser. Because map keys are unique, at most one key can match.
                                if (attribute.equals(ApplianceDataConstants.POWER_STATUS_ENERGY_CONSUMPTION)) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                }
                            }
                            int value = 0;
                            // A missing key leaves finalValue null. Integer.parseInt(null) then
                            // throws NumberFormatException, just as a non-numeric value does. Both
                            // are caught here, so the entry is still added with 0.
                            try {
                                value = Integer.parseInt(finalValue);
                                // Integer division truncates: 196608 gives 3, 100000 gives 1 and
                                // 65535 gives 0.
                                value = value / 65536;
                            } catch (NumberFormatException nfe) {
                                nfe.getMessage();
                            }

                            energyHistoryList.add(new EnergyHistory("1", value, DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                        }
                    }
                }
            } catch (Exception e) {
                // Any other exception ends the loop without logging. The entries built so far are
                // still stored.
                e.getMessage();
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;

    }

    /**
     * Creates entries only for records where a microwave mode key with a non-zero code resolves to
     * a display name. Energy is the value of a key containing _PowerStatusRealTimePower, or 0 when
     * there is none.
     */
    private ArrayList<EnergyHistory> parseEnergyAPICallMicrowave(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            String cycleName = null;
                            String cycleCode = null;
                            String cycleKey = null;
                            // One pass over the keys gathers both power and mode. Because of the
                            // else-if chain, a key that matches the power substring is never
                            // tested as a mode key. When several mode keys carry non-zero codes,
                            // the one visited last decides the name. If its lookup returns null,
                            // the record ends up unnamed even though an earlier key resolved.
                            for (String attribute : cycleHistoryKeySet) {
                                if (attribute.contains("_PowerStatusRealTimePower")) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                } else if (attribute.contains("Mwo_ModeSetKidsMenu")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetBoilAndSimmer")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;

                                } else if (attribute.contains("Mwo_ModeSetMelt")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetSoften")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetKeepWarm")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetBakedPotato")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetPopcorn")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetReheat")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetDefrost")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetAutoCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetSteamCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetConvectBake")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                } else if (attribute.contains("Mwo_ModeSetConvectRoast")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleKey = attribute;
                                }

                                // Runs after every key; the code is cleared once looked up, so only
                                // a new mode key changes the name.
                                if (null != cycleCode && !cycleCode.equals("0")) {
                                    cycleName = getListItemDisplayCycleName(cycleKey, cycleCode);
                                    cycleCode = null;
                                }
                            }


                            // Records whose mode codes are all "0" or absent are dropped, whatever
                            // power they report.
                            if (null != cycleName) {
                                if (null == finalValue) {
                                    finalValue = "0";
                                }
                                energyHistoryList.add(new EnergyHistory(cycleName, Integer.parseInt(finalValue), DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Adds an entry for every non-empty record, named or not, from the exact keys
     * CycleEnergyConsumption, CycleNameCode and CycleName. The odometer count attached to each
     * entry comes from the appliance's current shadow state, not from the record.
     */
    private ArrayList<EnergyHistory> parseSmartGridKWaherDryerEnergyAPICall(HistoryModeResponse response) {
        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String cycleName = null;
                            int finalValue = 0;
                            for (String attribute : cycleHistoryMap.keySet()) {
                                // Switch on exact key names. Absent or empty consumption leaves 0.
                                // If a record has both CycleNameCode and CycleName, whichever the
                                // map yields last sets the name.
                                switch (attribute) {
                                    case "CycleEnergyConsumption":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            finalValue = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;
                                    case "CycleNameCode":
                                        // Two-step lookup. The raw code becomes a data-model enum
                                        // value, which then forms a CMS key
                                        // CycleNameCode.EnumValues.<enum>.Label scoped by the
                                        // date-model key. An empty enum value leaves the name
                                        // unchanged.
                                        String cycleNameCode = mAppliance.getEnumValueFromDDMUsingKey(attribute, cycleHistoryMap.get(attribute));
                                        if (!TextUtils.isEmpty(cycleNameCode)) {
                                            String cycleNameCodeKey = "CycleNameCode.EnumValues." + cycleNameCode + ".Label";
                                            cycleName = WCloudUtils.getCMSValueFromKey(mContext, mAppliance.getDateModelKey(), cycleNameCodeKey, cycleNameCode);
                                        }
                                        break;
                                    case "CycleName":
                                        // The raw name goes through getDisplayString, and then
                                        // every backslash is removed; for example A, backslash, B
                                        // becomes AB.
                                        cycleName = WCloudUtils.getDisplayString(cycleHistoryMap.get(attribute));
                                        if (cycleName.contains("\\")) {
                                            cycleName = cycleName.replace("\\", "");
                                        }
                                        break;
                                }
                            }
                            int odometerCount = 0;
                            String odometerStr = "";

                            // Odometer attribute priority is Odometer, then Compartment_Odometer,
                            // then XCat_OdometerStatusCycleCount, depending on which the data
                            // model declares. The same shadow value is read for every record, so
                            // all entries from one response share one count. A non-numeric shadow
                            // value throws and ends the loop.
                            if (mAppliance.hasDDMAttribute("Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Odometer");
                            } else if (mAppliance.hasDDMAttribute("Compartment_Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Compartment_Odometer");
                            } else if (mAppliance.hasDDMAttribute("XCat_OdometerStatusCycleCount")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "XCat_OdometerStatusCycleCount");
                            }
                            if (!TextUtils.isEmpty(odometerStr)) {
                                odometerCount = Integer.parseInt(odometerStr);
                            }

                            // The second and fifth constructor arguments are fixed at 0 and an
                            // empty string. The CleanConnect dishwasher parser fills those same
                            // slots with water consumption and the cycle name. The name is set
                            // separately here.
                            EnergyHistory energyHistory = new EnergyHistory(finalValue, 0, odometerCount, DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp()), "");
                            energyHistory.setCycleName(cycleName);
                            energyHistoryList.add(energyHistory);
                        }

                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Adds an entry for every non-empty record. Energy comes from GetCycleEnergyConsumption or
     * Appliance_TotalWattsHour, and the name is resolved from Compartment_CycleId. Entries are
     * built with the two-argument constructor, and the name and odometer count are set afterwards.
     */
    private ArrayList<EnergyHistory> parseV10KWaherDryerEnergyAPICall(HistoryModeResponse response) {
        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String cycleName = null;
                            int finalValue = 0;
                            for (String attribute : cycleHistoryMap.keySet()) {
                                switch (attribute) {
                                    case "GetCycleEnergyConsumption":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            finalValue = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;
                                    // Both energy keys write the same variable. When a record has
                                    // both, the one the map yields last wins; an empty value keeps
                                    // the earlier value, or 0.
                                    case "Appliance_TotalWattsHour":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            finalValue = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;
                                    // Same two-step enum-then-CMS lookup as CycleNameCode in the
                                    // SmartGrid parser, with keys
                                    // Compartment_CycleId.EnumValues.<enum>.Label. A record
                                    // without this key keeps a null name but is still added.
                                    case "Compartment_CycleId":
                                        String cycleIDCode = mAppliance.getEnumValueFromDDMUsingKey(attribute, cycleHistoryMap.get(attribute));
                                        if (!TextUtils.isEmpty(cycleIDCode)) {
                                            String cycleIdKey = "Compartment_CycleId.EnumValues." + cycleIDCode + ".Label";
                                            cycleName = WCloudUtils.getCMSValueFromKey(mContext, mAppliance.getDateModelKey(), cycleIdKey, cycleIDCode);
                                        }
                                        break;
                                }
                            }
                            int odometerCount = 0;

                            String odometerStr = "";

                            // Same odometer priority as the SmartGrid parser. An appliance that
                            // declares none of the three attributes gives 0.
                            if (mAppliance.hasDDMAttribute("Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Odometer");
                            } else if (mAppliance.hasDDMAttribute("Compartment_Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Compartment_Odometer");
                            } else if (mAppliance.hasDDMAttribute("XCat_OdometerStatusCycleCount")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "XCat_OdometerStatusCycleCount");
                            }

                            if (!TextUtils.isEmpty(odometerStr)) {
                                odometerCount = Integer.parseInt(odometerStr);
                            }

                            EnergyHistory energyHistory = new EnergyHistory(finalValue, DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp()));
                            energyHistory.setCycleName(cycleName);
                            energyHistory.setmOdometerCount(odometerCount);
                            energyHistoryList.add(energyHistory);
                        }

                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Builds dishwasher entries with energy, water consumption, cycle name and odometer count. A
     * record is kept only when three conditions hold: the appliance has a non-empty odometer
     * shadow value, the record carries Cavity_CycleSetCycleId, and its resolved name is not None.
     */
    private ArrayList<EnergyHistory> parseSmartGridGeblCleanConnectDishEnergyAPICall(HistoryModeResponse response) {
        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String cycleName = null;
                            int dishWashCycleWattage = 0;
                            int dishWashingCycleWaterConsumption = 0;
                            // XCat_PowerStatusEnergyConsumption and XCat_PowerStatusRealTimePower
                            // share one variable, so the one the map yields last wins. A
                            // non-numeric value in any numeric key, the odometer key included,
                            // throws NumberFormatException and ends the loop.
                            for (String attribute : cycleHistoryMap.keySet()) {
                                switch (attribute) {
                                    case "XCat_OdometerStatusCycleCount":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;
                                    case "XCat_PowerStatusEnergyConsumption":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            dishWashCycleWattage = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;

                                    case "Cavity_OperationStatusWaterConsumption":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            dishWashingCycleWaterConsumption = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;
                                    case "XCat_PowerStatusRealTimePower":
                                        if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                            dishWashCycleWattage = Integer.parseInt(cycleHistoryMap.get(attribute));
                                        }
                                        break;

                                    case "Cavity_CycleSetCycleId":
                                        String cycleId = cycleHistoryMap.get(attribute);
                                        if (null != cycleId) {
                                            // The cycle id goes through the generic enum-to-label
                                            // lookup, scoped by the data-model response id.
                                            cycleName = getListItemDisplayCycleName(attribute, cycleId);
                                        }
                                        break;
                                }
                            }

                            // Case-sensitive containment check. Any label containing None becomes
                            // exactly None, which the equalsIgnoreCase test below then excludes.
                            if (null != cycleName && cycleName.contains("None")) {
                                cycleName = "None";
                            }

                            int odometerCount = 0;
                            String odometerStr = "";

                            if (mAppliance.hasDDMAttribute("Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Odometer");
                            } else if (mAppliance.hasDDMAttribute("Compartment_Odometer")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "Compartment_Odometer");
                            } else if (mAppliance.hasDDMAttribute("XCat_OdometerStatusCycleCount")) {
                                odometerStr = mAppliance.getShadowAttribute(mAppliance, "XCat_OdometerStatusCycleCount");
                            }
                            if (!TextUtils.isEmpty(odometerStr)) {
                                // If the cycle-id key is present but its lookup produced a null
                                // name, equalsIgnoreCase is called on null. The resulting
                                // NullPointerException ends the loop through the outer catch.
                                if (cycleHistoryMap.containsKey("Cavity_CycleSetCycleId") &&
                                        !cycleName.equalsIgnoreCase("None")) {
                                    odometerCount = Integer.parseInt(odometerStr);
                                    energyHistoryList.add(new EnergyHistory(dishWashCycleWattage, dishWashingCycleWaterConsumption, odometerCount, DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp()), cycleName));
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Keeps only records with a non-zero energy value from the exact keys CYCLE_ENERGY_CONSUMPTION
     * or GetCycleEnergyConsumption; entries carry no cycle name. If both keys exist, the last one
     * visited wins, so a "0" visited last drops a record that also held a non-zero value.
     */
    private ArrayList<EnergyHistory> parseSmartGridRefrigeratorEnergyAPICall(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String attribute : cycleHistoryKeySet) {

                                if (attribute.equals(ApplianceDataConstants.CYCLE_ENERGY_CONSUMPTION)) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                } else if (attribute.equals("GetCycleEnergyConsumption")) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                }
                            }
                            // Only the literal "0" is rejected: "00" passes and parses to 0. A
                            // non-numeric value throws and stops the loop.
                            if (null != finalValue && !finalValue.equals("0")) {
                                energyHistoryList.add(new EnergyHistory(Integer.parseInt(finalValue), DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                            }

                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Same filtering as the SmartGrid refrigerator parser, with
     * XCAT_POWER_STATUS_ENERGY_CONSUMPTION as a third accepted key. Whichever of the three keys
     * the map yields last supplies the value.
     */
    private ArrayList<EnergyHistory> parse3XAndBellaRefrigeratorEnergyAPICall(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String finalValue = null;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String attribute : cycleHistoryKeySet) {
                                if (attribute.equals(ApplianceDataConstants.XCAT_POWER_STATUS_ENERGY_CONSUMPTION)) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                } else if (attribute.equals(ApplianceDataConstants.CYCLE_ENERGY_CONSUMPTION)) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                } else if (attribute.equals("GetCycleEnergyConsumption")) {
                                    finalValue = cycleHistoryMap.get(attribute);
                                }
                            }
                            if (null != finalValue && !finalValue.equals("0")) {
                                energyHistoryList.add(new EnergyHistory(Integer.parseInt(finalValue), DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp())));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Keeps records that carry a non-zero CycleName value and uses that raw value as the name,
     * with no data-model or CMS lookup. Energy comes from CYCLE_ENERGY_CONSUMPTION, or 0 when it
     * is absent or empty.
     */
    private ArrayList<EnergyHistory> parseSmartGridDishEnergyAPICall(HistoryModeResponse response) {

        ArrayList<EnergyHistory> energyHistoryList = new ArrayList<EnergyHistory>();
        EnergyHistory energyHistory = null;
        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            String cycleName = null;
                            int cycleEnergyConsumptionValue = 0;
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String attribute : cycleHistoryKeySet) {
                                if (attribute.equals(ApplianceDataConstants.CYCLE_ENERGY_CONSUMPTION)) {
                                    if (!TextUtils.isEmpty(cycleHistoryMap.get(attribute))) {
                                        cycleEnergyConsumptionValue = Integer.parseInt(cycleHistoryMap.get(attribute));
                                    }
                                } else if (attribute.equals("CycleName")) {
                                    String value = cycleHistoryMap.get(attribute);
                                    if (null != value && !value.equals("0")) {
                                        cycleName = value;
                                    }
                                }
                            }
                            if (null != cycleName) {
                                // Every entry gets the same constant second argument of 10 and an
                                // odometer count of 0, whatever the record contains.
                                energyHistory = new EnergyHistory(cycleEnergyConsumptionValue, 10, 0, DateUtils.dateFromString(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp()), cycleName);
                                energyHistory.setmOdometerCount(0);
                                energyHistoryList.add(energyHistory);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, energyHistoryList);
        return energyHistoryList;
    }

    /**
     * Rebuilds the appliance's cycle history from oven records. Cook time and target temperature
     * are collected first, then a cycle name is sought among the frozen-bake, easy-convect and
     * common-mode attributes, in that order. The resulting list replaces the stored history even
     * when the response is null or parsing stopped early, in which case the list is empty or
     * partial.
     */
    private void processOvenHistory(HistoryModeResponse response) {

        List<HistoryMode> modeList = new ArrayList<>();

        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        HistoryMode cyclehistory = new HistoryMode();
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        String cycleName = null;
                        String targetTemp = null;
                        String cookTime = null;
                        String cycleCode = null;
                        int frozenCode = 0;
                        String frozenCookTemp = null;
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                            // Substring matching accepts keys from either cavity. When both
                            // cavities have a cook-time or target-temperature key, the last one
                            // visited wins, whichever cavity later supplies the name.
                            for (String s : cycleHistoryKeySet) {
                                if (s.contains("_TimeSetCookTimeSet")) {
                                    cookTime = cycleHistoryMap.get(s);
                                } else if (s.contains("_CycleSetTargetTemp")) {
                                    targetTemp = cycleHistoryMap.get(s);
                                }
                            }

                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            String upperOvenCookTemp = null;
                            // Searches the frozen-bake keys for one whose label is non-null and
                            // not Idle in any case, and stops there. Otherwise the last such key
                            // visited stays as the candidate, together with its code and label.
                            for (String s : cycleHistoryKeySet) {

                                if (s.contains("_CycleSetFrozenBakeFood")) {
                                    // The value must parse as an integer; a non-numeric value
                                    // throws and ends the loop over all records. The parsed number
                                    // is what the inclusion test below compares with 0.
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(s));
                                    upperOvenCookTemp = cycleHistoryMap.get(s);
                                    frozenCookTemp = cycleHistoryMap.get(s);
                                    cycleName = getListItemDisplayCycleName(s, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.equalsIgnoreCase("Idle")) {
                                        cycleCode = s;
                                        break;
                                    }
                                    cycleCode = s;
                                }
                            }

                            // The next attribute family is tried only while the name is still null
                            // or exactly Idle. A candidate it finds replaces the previous one,
                            // code included.
                            if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                                cycleHistoryKeySet = cycleHistoryMap.keySet();
                                for (String key : cycleHistoryKeySet) {
                                    if (key.contains("_CycleSetEasyConvectFood")) {
                                        frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                        upperOvenCookTemp = cycleHistoryMap.get(key);
                                        frozenCookTemp = cycleHistoryMap.get(key);
                                        cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                        if (null != cycleName && !cycleName.equalsIgnoreCase("Idle")) {
                                            cycleCode = key;
                                            break;
                                        }
                                        cycleCode = key;
                                    }
                                }
                            }
                            if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                                cycleHistoryKeySet = cycleHistoryMap.keySet();
                                for (String key : cycleHistoryKeySet) {
                                    if (key.contains("_CycleSetCommonMode")) {
                                        frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                        upperOvenCookTemp = cycleHistoryMap.get(key);
                                        frozenCookTemp = cycleHistoryMap.get(key);
                                        cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                        if (null != cycleName && !cycleName.equalsIgnoreCase("Idle")) {
                                            cycleCode = key;
                                            break;
                                        }
                                        cycleCode = key;
                                    }
                                }
                            }
                        }

                        // A record is kept when it has a name and the chosen attribute's code is
                        // non-zero. A name of Idle is therefore kept when its code is non-zero,
                        // while a code of 0 drops the record whatever its label.
                        if (null != cycleName && (frozenCode != 0)) {


                            cyclehistory.setCycleSetMode(cycleCode);
                            cyclehistory.setCycleSetModeValue(frozenCookTemp);
                            cyclehistory.setEnumKey(cycleName);
                            cyclehistory.setCycleName(cycleName);
                            cyclehistory.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMode(cyclehistory.getCycleSetMode()));
                            // The cavity comes from the key prefix.
                            // OvenUpperCavity_CycleSetCommonMode gives OvenUpperCavity; any other
                            // prefix gives OvenLowerCavity.
                            if (cycleCode.startsWith("OvenUpperCavity_")) {
                                cyclehistory.setKey("OvenUpperCavity");
                            } else {
                                cyclehistory.setKey("OvenLowerCavity");
                            }
                            // Cook time and target temperature are parsed only here, after the
                            // record qualifies. A non-numeric value throws and stops the loop
                            // before this entry is added.
                            if (cookTime != null) {
                                cyclehistory.setTimeSetCookTimeSet(Integer.parseInt(cookTime));
                            }
                            if (targetTemp != null) {
                                cyclehistory.setCycleSetTargetTemp(Integer.parseInt(targetTemp));
                            }
                            cyclehistory.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                            if (cyclehistory.getCycleName() != null) {
                                modeList.add(cyclehistory);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        // The list replacement and store write happen on the calling thread, before
        // onSmartResponse posts its messages.
        mAppliance.setHistoryCycles(modeList);
        mMercuryStore.updateAppliance(mAppliance);
    }


    /**
     * Runs the CTO parsing on an IO thread and applies the result on the Android main thread.
     * onNext replaces the stored history and onComplete then posts the success message, so the
     * message follows the store update.
     */
    private void processCTOOvenHistory(HistoryModeResponse response) {

        // Subscribing starts the work at once. The Disposable passed to onSubscribe is not kept,
        // so nothing here cancels the work once it runs. The appliance is read on the IO thread,
        // while the store is updated on the main thread.
        Observable.fromCallable(() -> createCTOcycleHistoryList(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Sets the result to emit when the source Observable encounters
                // an error
                .onErrorReturnItem(new ArrayList<>())
                .subscribe(new Observer<List<HistoryMode>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Receives one list per subscription: the parsed list, or the empty list
                    // substituted when the callable throws. An error therefore still clears the
                    // stored history.
                    @Override
                    public void onNext(List<HistoryMode> historyModeList) {

                        mAppliance.setHistoryCycles(historyModeList);
                        mMercuryStore.updateAppliance(mAppliance);
                    }

                    // Errors from the callable are replaced by the empty list above, so they do
                    // not reach this callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // For CTO ovens the success message is posted only here; the success and count
                    // posts in onSmartResponse belong to the other branch.
                    @Override
                    public void onComplete() {
                        EventBusHelper.postMessage(new LoadApplianceRulesetResultsSuccessMessage(mApplianceId));
                    }
                });
    }

    /**
     * Static, package-visible entry that runs the same parsing synchronously for a given listener,
     * without the Rx scheduling and without any store update.
     */
    static List<HistoryMode> createCTOcycleHistoryList(LoadHistoryListener listener, HistoryModeResponse response) {
        return listener.createCTOcycleHistoryList(response);
    }

    /**
     * Builds HistoryMode entries for CTO ovens. A first pass collects cook settings: time, target
     * temperature, completion action, doneness, amount, pan and meat-probe target. A second phase
     * searches sixteen attribute families in fixed order for a cycle name. An exception ends the
     * loop, and the entries built so far are returned.
     */
    private List<HistoryMode> createCTOcycleHistoryList(HistoryModeResponse response) {

        List<HistoryMode> historyModeList = new ArrayList<>();

        // A null response yields an empty list, which the subscriber then stores like any other
        // result.
        if (null == response) return historyModeList;
        try {
            if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                    HistoryMode cyclehistory = new HistoryMode();
                    Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                    String cycleName = null;
                    String targetTemp = null;
                    String cookTime = null;
                    String cycleCode = null;
                    int frozenCode = 0;
                    String frozenCookTemp = null;
                    String ddmAttribute = null;
                    String completeActionString = null;
                    String deviceCycleCode = null;
                    String doneness = null;
                    String donenessCode = null;
                    String amount = null;
                    String panSize = null;
                    String panCode = null;
                    String meatTargetTemp = null;
                    if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                        Set<String> cycleHistoryKeySet = cycleHistoryMap.keySet();
                        // Each setting key is matched by substring, so either cavity's key is
                        // accepted and the last one visited wins. A null map value for the
                        // completion, doneness, amount, pan or meat-probe keys reaches equals and
                        // throws, ending the loop.
                        for (String s : cycleHistoryKeySet) {
                            if (s.contains("_TimeSetCookTimeSet")) {
                                cookTime = cycleHistoryMap.get(s);
                            } else if (s.contains("_CycleSetTargetTemp")) {
                                targetTemp = cycleHistoryMap.get(s);
                            } else if (s.contains("_OpSetCookTimeCompleteAction")) {
                                deviceCycleCode = cycleHistoryMap.get(s);
                                // A code of "0" is not looked up, so its display string stays null
                                // and the setting is not copied to the entry later. The raw device
                                // code is still kept for setEndevent.
                                if (!deviceCycleCode.equals("0")) {
                                    completeActionString = getEndEventName(s, deviceCycleCode);
                                }
                            } else if (s.contains("_CycleSetDoneness")) {
                                donenessCode = cycleHistoryMap.get(s);
                                if (!donenessCode.equals("0")) {
                                    doneness = getEndEventName(s, donenessCode);
                                }
                            } else if (s.contains("_CycleSetAmount")) {
                                // Amount is kept as the raw value and is not translated through
                                // the data model.
                                if (!cycleHistoryMap.get(s).equals("0")) {
                                    amount = cycleHistoryMap.get(s);
                                }
                            } else if (s.contains("_CycleSetPan")) {
                                panCode = cycleHistoryMap.get(s);

                                if (!panCode.equals("0")) {
                                    panSize = getEndEventName(s, panCode);
                                }
                            } else if (s.contains("_CycleSetMeatProbeTargetTemp")) {
                                String meatTargetCode = cycleHistoryMap.get(s);
                                if (!meatTargetCode.equals("0")) {
                                    meatTargetTemp = getEndEventName(s, meatTargetCode);
                                }
                            }
                        }

                        cycleHistoryKeySet = cycleHistoryMap.keySet();
                        String upperOvenCookTemp = null;
                        // Same candidate search as the plain oven parser, with a mismatch between
                        // two tests. The break test rejects any label containing idle in any case,
                        // while the fallback gate below runs only for a label exactly equal to
                        // Idle. A label that contains idle plus other words therefore neither
                        // stops this loop nor triggers the next family.
                        for (String s : cycleHistoryKeySet) {

                            if (s.contains("_CycleSetFrozenBakeFood")) {
                                frozenCode = Integer.parseInt(cycleHistoryMap.get(s));
                                upperOvenCookTemp = cycleHistoryMap.get(s);
                                frozenCookTemp = cycleHistoryMap.get(s);
                                cycleName = getListItemDisplayCycleName(s, upperOvenCookTemp);
                                // The raw enum value is recorded for every candidate, so it always
                                // belongs to the key and code finally chosen.
                                ddmAttribute = mAppliance.getEnumValueFromDDM(s, upperOvenCookTemp);
                                if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                    cycleCode = s;
                                    break;
                                }
                                cycleCode = s;

                            }
                        }

                        //ignore idle mode and ddm call get next attribute in keyset
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.contains("_CycleSetEasyConvectFood")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }

                        // Easy-probe attributes form the third family. They are still matched by
                        // substring, so either cavity qualifies.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.contains("_CycleSetEasyProbe")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }

                        // From here on, families are matched by exact key name, ignoring case, and
                        // only upper-cavity keys are accepted.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetCommonMode")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        // The vegetable stage is still gated on Idle, but its break test looks for
                        // none instead of idle. A None label therefore keeps the search going,
                        // while an Idle label stops it.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetVegetable")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        // Each later family runs only when the current name is null or equals its
                        // gate word, ignoring case; the gate word is Idle for some families and
                        // None for others. Example: the common-mode stage leaves Idle and no
                        // vegetable key exists. The fruit, dessert, Italian and casserole stages,
                        // gated on None, are then skipped, and the frozen-custom-food stage, gated
                        // on Idle, runs next. Any other non-null name skips all remaining stages.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetFruit")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetDessert")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetItalian")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetCasserole")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        // Back to Idle gating. Example: a None label from the casserole stage
                        // skips this stage and the slow-cooking one, and the search resumes at
                        // bread proof.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetFrozenCustomFood")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetSlowCookingFood")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetBreadProof")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        // Exact matching keeps this stage from catching the bread-proof key. The
                        // substring-based getCycleSetModeAttributeKeyForMode has to handle that
                        // case by testing BreadProof first.
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetBread")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetCommonModeProbe")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("Idle")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetConvectBakeFood")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("idle")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                        if (null == cycleName || ((null != cycleName) && (cycleName.equalsIgnoreCase("none")))) {
                            cycleHistoryKeySet = cycleHistoryMap.keySet();
                            for (String key : cycleHistoryKeySet) {
                                if (key.equalsIgnoreCase("OvenUpperCavity_CycleSetMeat")) {
                                    frozenCode = Integer.parseInt(cycleHistoryMap.get(key));
                                    upperOvenCookTemp = cycleHistoryMap.get(key);
                                    frozenCookTemp = cycleHistoryMap.get(key);
                                    cycleName = getListItemDisplayCycleName(key, upperOvenCookTemp);
                                    ddmAttribute = mAppliance.getEnumValueFromDDM(key, upperOvenCookTemp);
                                    if (null != cycleName && !cycleName.toLowerCase().contains("none")) {
                                        cycleCode = key;
                                        break;
                                    }
                                    cycleCode = key;
                                }
                            }
                        }
                    }

                    // Inclusion needs a non-null name and a non-zero code from the last candidate
                    // examined. Optional settings are copied only when their display strings
                    // resolved.
                    if (null != cycleName && (frozenCode != 0)) {

                        cyclehistory.setCycleSetMode(cycleCode);
                        cyclehistory.setCycleSetModeValue(frozenCookTemp);
                        cyclehistory.setEnumKey(cycleName);
                        cyclehistory.setCycleDdmAttr(ddmAttribute);
                        cyclehistory.setCycleName(cycleName);
                        cyclehistory.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMode(cyclehistory.getCycleSetMode()));

                        if (cycleCode.startsWith("OvenUpperCavity_")) {
                            cyclehistory.setKey("OvenUpperCavity");
                        } else {
                            cyclehistory.setKey("OvenLowerCavity");
                        }
                        // Cook time and target temperature are parsed only now. A non-numeric
                        // value throws and ends the loop before this entry is added.
                        if (null != cookTime) {
                            cyclehistory.setTimeSetCookTimeSet(Integer.parseInt(cookTime));
                        }
                        if (null != targetTemp) {
                            cyclehistory.setCycleSetTargetTemp(Integer.parseInt(targetTemp));
                        }
                        // The completion action stores both the raw device code and its label.
                        if (null != completeActionString && !completeActionString.equals("0")) {
                            cyclehistory.setEndevent(deviceCycleCode);
                            cyclehistory.setCookTimeCompleteActionName(completeActionString);
                        }
                        if (null != doneness && !doneness.equals("0")) {
                            cyclehistory.setDoneness(doneness);
                        }
                        // The raw doneness code is stored whether or not its label resolved, as
                        // long as it is non-empty and not "0".
                        if (null != donenessCode && !donenessCode.isEmpty() && !donenessCode.equals("0")) {
                            cyclehistory.setDonenessVal(donenessCode);
                        }
                        if (null != amount && !amount.equals("0")) {
                            cyclehistory.setCycleAmount(amount);
                        }
                        // The pan code is copied only together with a resolved pan label.
                        if (null != panSize) {
                            cyclehistory.setPanSize(panSize);
                            cyclehistory.setPanVal(panCode);
                        }
                        if (null != meatTargetTemp) {
                            cyclehistory.setMeatTargetTemp(meatTargetTemp);
                        }
                        cyclehistory.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                        if (cyclehistory.getCycleName() != null) {
                            historyModeList.add(cyclehistory);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Returns the partial list; the subscriber cannot tell it apart from a complete one.
            Timber.e(TAG, e.getMessage());
        }

        return historyModeList;

    }

    /**
     * Builds one HistoryMode per record from microwave keys, keyed under Mwo. Each attribute is
     * processed on its own and written into the shared entry, which is kept only if some non-zero
     * mode code produced a display name.
     */
    private void processMicrowaveHistory(HistoryModeResponse response) {

        List<HistoryMode> modeList = new ArrayList<>();
        if (null != response) {
            try {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        HistoryMode cyclehistory = new HistoryMode();
                        Map<String, String> cycleHistoryMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != cycleHistoryMap && !cycleHistoryMap.isEmpty()) {
                            // Locals are fresh for each key, so at most one of them is set per
                            // iteration. The entry accumulates values, and a later key of the same
                            // kind overwrites an earlier one.
                            for (String attribute : cycleHistoryMap.keySet()) {
                                String targetTemp = null;
                                String cookTime = null;
                                String cycleCode = null;
                                String cycleName = null;
                                String cyclePower = null;
                                String amount = null;
                                if (attribute.contains("_CycleSetTargetTemp")) {
                                    targetTemp = cycleHistoryMap.get(attribute);
                                } else if (attribute.contains("_TimeSetCookTimeSet")) {
                                    cookTime = cycleHistoryMap.get(attribute);
                                } else if (attribute.contains("_CycleSetAmount")) {
                                    amount = cycleHistoryMap.get(attribute);
                                } else if (attribute.contains("_CycleSetCookPower")) {
                                    cyclePower = cycleHistoryMap.get(attribute);
                                } else if (attribute.contains("Mwo_ModeSetKidsMenu")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetBoilAndSimmer")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;

                                } else if (attribute.contains("Mwo_ModeSetMelt")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetSoften")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetKeepWarm")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetBakedPotato")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetPopcorn")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetReheat")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetDefrost")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetAutoCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetSteamCook")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetConvectBake")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetConvectRoast")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                } else if (attribute.contains("Mwo_ModeSetSpeedCookVegetables")) {
                                    cycleCode = cycleHistoryMap.get(attribute);
                                    cycleName = attribute;
                                }

                                // Any mode key updates the recorded mode attribute, even one with
                                // code "0". A zero-code key visited after a real one therefore
                                // replaces the mode, while the earlier name and enum stay.
                                if (null != cycleCode) {
                                    cyclehistory.setCycleSetMode(cycleName);
                                    cyclehistory.setKey("Mwo");
                                }
                                if (null != cycleCode && !cycleCode.equals("0")) {
                                    cyclehistory.setEnumKey(cycleCode);
                                    // The mode key itself is the lookup attribute; for example
                                    // Mwo_ModeSetPopcorn is looked up with its code.
                                    cyclehistory.setCycleName(getListItemDisplayCycleName(cycleName, cycleCode));
                                    // Strips the Mwo prefix, so Mwo_ModeSetPopcorn becomes
                                    // ModeSetPopcorn.
                                    cyclehistory.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMwo(cyclehistory.getCycleSetMode()));
                                }
                                // Numeric settings are parsed as they are seen. A non-numeric
                                // value throws and ends the loop over all records.
                                if (null != cookTime) {
                                    cyclehistory.setTimeSetCookTimeSet(Integer.parseInt(cookTime));
                                }
                                if (null != cyclePower) {
                                    cyclehistory.setCycleSetCookPower(Integer.parseInt(cyclePower));
                                }
                                if (null != targetTemp) {
                                    cyclehistory.setCycleSetTargetTemp(Integer.parseInt(targetTemp));
                                }
                                if (null != amount) {
                                    cyclehistory.setCycleSetAmount(Integer.parseInt(amount));
                                }
                            }
                            cyclehistory.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                            if (cyclehistory.getCycleName() != null) {
                                modeList.add(cyclehistory);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
        }
        // The list replaces the stored history even when empty, so a response without usable
        // records clears the previous microwave history.
        mAppliance.setHistoryCycles(modeList);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Builds one HistoryMode per record from Janus washer keys. Each recognised wash and dry
     * setting is copied. The entry is named from a non-zero WashCavity_CycleSetCycleSelect value
     * through the WhatTo/HowTo label helpers, and unnamed entries are dropped.
     */
    private void processWasherHistory(HistoryModeResponse response) {
        List<HistoryMode> cycleHistory = new ArrayList<>();
        try {
            if (null != response) {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        HistoryMode cycleHistoryMode = new HistoryMode();
                        Map<String, String> historyMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != historyMap && !historyMap.isEmpty()) {
                            Set<String> historyKeySets = historyMap.keySet();
                            for (String s : historyKeySets) {
                                // values are read per attribute key
                                String washCycleSelect = null;
                                String washCycleSelectEnum = null;
                                String dryCycleSelect = null;
                                String temperature = null;
                                String soilLevel = null;
                                String spinSpeed = null;
                                String presoakEnable = null;
                                String fabricSoftener = null;
                                String deepFill = null;
                                String freshenSelect = null;
                                String wrinkleSheildValue = null;
                                String drynessLevel = null;
                                String manualDrySetTimeValue = null;
                                String washCycleSelectHowTo = null;
                                String cycleDelay = null;
                                String extraRinse = null;
                                String steamEnable = null;
                                String code = null;
                                // These are substring tests, so the Cavity_ patterns for delay
                                // time and steam also match WashCavity_ or DryCavity_ keys.
                                if (s.contains("WashCavity_CycleSetCycleSelect")) {
                                    washCycleSelect = historyMap.get(s);
                                    code = s;
                                    washCycleSelectHowTo = historyMap.get(s);
                                    washCycleSelectEnum = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetDeepFillEnable")) {
                                    deepFill = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetFabricSoftenerEnable")) {
                                    fabricSoftener = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetCycleSelect")) {
                                    dryCycleSelect = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetTemperature")) {
                                    temperature = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetSoilLevel")) {
                                    soilLevel = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetSpinSpeed")) {
                                    spinSpeed = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetPresoakTimed")) {
                                    presoakEnable = historyMap.get(s);
                                } else if (s.contains("Cavity_TimeSetDelayTime")) {
                                    cycleDelay = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetExtraRinseSelect")) {
                                    extraRinse = historyMap.get(s);
                                } else if (s.contains("Cavity_CycleSetSteamEnable")) {
                                    steamEnable = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetFresheningSelect")) {
                                    freshenSelect = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetWrinkleShield")) {
                                    wrinkleSheildValue = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetManualDryTime")) {
                                    manualDrySetTimeValue = historyMap.get(s);
                                }

                                // Dryness is tested outside the chain, so it is checked for every
                                // key, including keys already matched above.
                                if (s.contains("DryCavity_CycleSetDryness")) {
                                    drynessLevel = historyMap.get(s);
                                }

                                // Only the value read in this iteration is non-null, so each
                                // setter runs at most once per key. Values that earlier keys wrote
                                // to the entry are not cleared.
                                if (null != deepFill) {
                                    cycleHistoryMode.setWashCavity_CycleSetDeepFill(deepFill);
                                }
                                if (null != fabricSoftener) {
                                    cycleHistoryMode.setWashCavity_CycleSetFebricSoftner(fabricSoftener);
                                }
                                if (null != washCycleSelect) {
                                    cycleHistoryMode.setWashCavity_CycleSetCycleSelect(washCycleSelect);
                                }
                                if (null != dryCycleSelect) {
                                    cycleHistoryMode.setDryCavity_CycleSetCycleSelect(dryCycleSelect);
                                }
                                if (null != temperature) {
                                    cycleHistoryMode.setWashCavity_CycleSetTemperature(temperature);
                                }
                                if (null != soilLevel) {
                                    cycleHistoryMode.setWashCavity_CycleSetSoilLevel(soilLevel);
                                }
                                if (null != spinSpeed) {
                                    cycleHistoryMode.setWashCavity_CycleSetSpinSpeed(spinSpeed);
                                }
                                if (null != presoakEnable) {
                                    cycleHistoryMode.setWashCavity_CycleSetPresoakNotTimedEnable(presoakEnable);
                                }
                                if (null != cycleDelay) {
                                    cycleHistoryMode.setCavity_TimeSetDelayTime(cycleDelay);
                                }
                                if (null != extraRinse) {
                                    cycleHistoryMode.setWashCavity_CycleSetExtraRinseSelect(extraRinse);
                                }
                                if (null != freshenSelect) {
                                    cycleHistoryMode.setWashCavity_CycleSetFresheningSelect(freshenSelect);
                                }
                                if (null != wrinkleSheildValue) {
                                    cycleHistoryMode.setDryCavity_CycleSetWrinkleShield(wrinkleSheildValue);
                                }
                                if (null != manualDrySetTimeValue) {
                                    cycleHistoryMode.setDryCavity_CycleSetManualDryTime(manualDrySetTimeValue);
                                }
                                if (drynessLevel != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetDryness(drynessLevel);
                                }
                                if (steamEnable != null) {
                                    cycleHistoryMode.setmCavity_CycleSetSteamEnable(steamEnable);
                                }
                                // A select value of "0" leaves the entry unnamed, unless another
                                // select key visited later supplies a non-zero value.
                                if (null != washCycleSelectEnum && !washCycleSelectEnum.equals("0")) {
                                    cycleHistoryMode.setCycleSetMode(code);
                                    cycleHistoryMode.setKey("WashCavity_CycleSetCycleSelect");
                                    cycleHistoryMode.setEnumKey(washCycleSelectEnum);
                                    // Both labels come from the same raw value. The helpers
                                    // receive the exact map key, and only a key equal to
                                    // WashCavity_CycleSetCycleSelect, ignoring case, gets
                                    // WhatTo/HowTo handling.
                                    String cycleName = getListItemDisplayJanusWasherCycleName(code, washCycleSelectEnum);
                                    String cycleNameHowTo = getListItemDisplayJanusWasherCycleNameHowTo(code, washCycleSelectHowTo);
                                    cycleHistoryMode.setCycleName(cycleName);
                                    cycleHistoryMode.setCycleNameHowTo(cycleNameHowTo);
                                    // A key without Mwo_ passes through unchanged; for example
                                    // WashCavity_CycleSetCycleSelect stays as it is.
                                    cycleHistoryMode.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMwo(cycleHistoryMode.getCycleSetMode()));
                                }
                            }
                            cycleHistoryMode.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                            if (cycleHistoryMode.getCycleName() != null) {
                                cycleHistory.add(cycleHistoryMode);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions end the loop without logging. The partial list still replaces the stored
            // history below.
            e.getMessage();
        }

        mAppliance.setHistoryCycles(cycleHistory);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Same per-key accumulation as the washer parser, used for Janus combos and the fabric-care
     * category. It handles fewer settings: no steam, deep fill, softener or how-to name. The entry
     * is named only from the wash-cycle select value, through getListItemDisplayComboCycleName.
     */
    private void processComboHistory(HistoryModeResponse response) {
        List<HistoryMode> cycleHistory = new ArrayList<>();
        try {
            if (null != response) {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        HistoryMode cycleHistoryMode = new HistoryMode();
                        Map<String, String> historyMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != historyMap && !historyMap.isEmpty()) {
                            Set<String> historyKeySet = historyMap.keySet();
                            for (String s : historyKeySet) {
                                // values are read per attribute key
                                String washCycleSelect = null;
                                String washCycleSelectEnum = null;
                                String dryCycleSelect = null;
                                String temperature = null;
                                String soilLevel = null;
                                String spinSpeed = null;
                                String presoakEnable = null;
                                String freshenSelect = null;
                                String wrinkleSheildValue = null;
                                String drynessLevel = null;
                                String manualDrySetTimeValue = null;
                                String code = null;
                                String extraRinse = null;
                                String cycleDelay = null;
                                if (s.contains("WashCavity_CycleSetCycleSelect")) {
                                    washCycleSelect = historyMap.get(s);
                                    washCycleSelectEnum = historyMap.get(s);
                                    code = s;
                                } else if (s.contains("DryCavity_CycleSetCycleSelect")) {
                                    dryCycleSelect = historyMap.get(s);
                                    code = s;
                                } else if (s.contains("WashCavity_CycleSetTemperature")) {
                                    temperature = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetSoilLevel")) {
                                    soilLevel = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetSpinSpeed")) {
                                    spinSpeed = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetPresoakNotTimedEnable")) {
                                    // This parser matches the PresoakNotTimedEnable key; the
                                    // washer parser matches PresoakTimed instead.
                                    presoakEnable = historyMap.get(s);
                                } else if (s.contains("Cavity_TimeSetDelayTime")) {
                                    cycleDelay = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetExtraRinseSelect")) {
                                    extraRinse = historyMap.get(s);
                                } else if (s.contains("WashCavity_CycleSetFresheningSelect")) {
                                    freshenSelect = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetWrinkleShield")) {
                                    wrinkleSheildValue = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetManualDryTime")) {
                                    manualDrySetTimeValue = historyMap.get(s);
                                }

                                if (s.contains("DryCavity_CycleSetDryness")) {
                                    drynessLevel = historyMap.get(s);
                                }

                                if (null != washCycleSelect) {
                                    cycleHistoryMode.setWashCavity_CycleSetCycleSelect(washCycleSelect);
                                }
                                if (null != dryCycleSelect) {
                                    cycleHistoryMode.setDryCavity_CycleSetCycleSelect(dryCycleSelect);
                                }
                                if (null != temperature) {
                                    cycleHistoryMode.setWashCavity_CycleSetTemperature(temperature);
                                }
                                if (null != soilLevel) {
                                    cycleHistoryMode.setWashCavity_CycleSetSoilLevel(soilLevel);
                                }
                                if (null != spinSpeed) {
                                    cycleHistoryMode.setWashCavity_CycleSetSpinSpeed(spinSpeed);
                                }
                                if (null != presoakEnable) {
                                    cycleHistoryMode.setWashCavity_CycleSetPresoakNotTimedEnable(presoakEnable);
                                }
                                if (null != cycleDelay) {
                                    cycleHistoryMode.setCavity_TimeSetDelayTime(cycleDelay);
                                }
                                if (null != extraRinse) {
                                    cycleHistoryMode.setWashCavity_CycleSetExtraRinseSelect(extraRinse);
                                }
                                if (null != freshenSelect) {
                                    cycleHistoryMode.setWashCavity_CycleSetFresheningSelect(freshenSelect);
                                }
                                if (null != wrinkleSheildValue) {
                                    cycleHistoryMode.setDryCavity_CycleSetWrinkleShield(wrinkleSheildValue);
                                }
                                if (null != manualDrySetTimeValue) {
                                    cycleHistoryMode.setDryCavity_CycleSetManualDryTime(manualDrySetTimeValue);
                                }
                                if (drynessLevel != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetDryness(drynessLevel);
                                }

                                // Example: WashCavity_CycleSetCycleSelect equal to "0" sets the
                                // select setting but leaves the entry unnamed, so the record is
                                // dropped.
                                if (null != washCycleSelectEnum && !washCycleSelectEnum.equals("0")) {
                                    cycleHistoryMode.setCycleSetMode(code);
                                    cycleHistoryMode.setKey("WashCavity_CycleSetCycleSelect");
                                    cycleHistoryMode.setEnumKey(washCycleSelectEnum);
                                    cycleHistoryMode.setCycleName(getListItemDisplayComboCycleName(code, washCycleSelectEnum));
                                    cycleHistoryMode.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMwo(cycleHistoryMode.getCycleSetMode()));
                                }
                            }
                            cycleHistoryMode.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                            if (cycleHistoryMode.getCycleName() != null) {
                                cycleHistory.add(cycleHistoryMode);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        mAppliance.setHistoryCycles(cycleHistory);
        mMercuryStore.updateAppliance(mAppliance);
    }

    /**
     * Builds one HistoryMode per record from Janus dryer keys and names it from a non-zero
     * DryCavity_CycleSetCycleSelect value. It copies temperature, static guard, eco boost,
     * damp-notification volume, wrinkle shield, manual dry time, dryness and steam settings.
     */
    private void processDryerHistory(HistoryModeResponse response) {
        List<HistoryMode> cycleHistory = new ArrayList<>();
        try {
            if (null != response) {
                if (null != response.getAttributeGroups() && null != response.getAttributeGroups().getCycleHistory() && !response.getAttributeGroups().getCycleHistory().isEmpty()) {
                    for (int i = 0; i < response.getAttributeGroups().getCycleHistory().size(); i++) {
                        HistoryMode cycleHistoryMode = new HistoryMode();
                        Map<String, String> historyMap = response.getAttributeGroups().getCycleHistory().get(i).getEntity().getAttributes();
                        if (null != historyMap && !historyMap.isEmpty()) {
                            Set<String> historyKeySet = historyMap.keySet();
                            for (String s : historyKeySet) {
                                // values are read per attribute key
                                String cycleSelect = null;
                                String cycleSelectEnum = null;
                                String cycleSelectHowTo = null;
                                String temperature = null;
                                String staticGuard = null;
                                String ecoBoost = null;
                                String dampVolume = null;
                                String wrinkleShield = null;
                                String manualDrySetTimeValue = null;
                                String dryness = null;
                                String steamEnable = null;

                                // The steam pattern Cavity_CycleSetSteamEnable is a substring
                                // test, so it also matches the DryCavity_ and WashCavity_ forms.
                                if (s.contains("DryCavity_CycleSetCycleSelect")) {
                                    cycleSelect = historyMap.get(s);
                                    cycleSelectEnum = historyMap.get(s);
                                    cycleSelectHowTo = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetTemperature")) {
                                    temperature = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetStaticGuardEnable")) {
                                    staticGuard = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetEcoBoostEnable")) {
                                    ecoBoost = historyMap.get(s);
                                } else if (s.contains("DrySys_OpSetDampNotificationToneVolume")) {
                                    dampVolume = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetWrinkleShield")) {
                                    wrinkleShield = historyMap.get(s);
                                } else if (s.contains("DryCavity_CycleSetManualDryTime")) {
                                    manualDrySetTimeValue = historyMap.get(s);
                                } else if (s.contains("Cavity_CycleSetSteamEnable")) {
                                    steamEnable = historyMap.get(s);
                                }

                                if (s.contains("DryCavity_CycleSetDryness")) {
                                    dryness = historyMap.get(s);
                                }

                                if (steamEnable != null) {
                                    cycleHistoryMode.setmCavity_CycleSetSteamEnable(steamEnable);
                                }
                                if (cycleSelect != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetCycleSelect(cycleSelect);
                                }
                                if (temperature != null) {
                                    cycleHistoryMode.setmDryCavity_CycleSetTemperature(temperature);
                                }
                                if (staticGuard != null) {
                                    cycleHistoryMode.setmDryCavity_CycleSetStaticGuardEnable(staticGuard);
                                }
                                if (ecoBoost != null) {
                                    cycleHistoryMode.setmDryCavity_CycleSetEcoBoostEnable(ecoBoost);
                                }
                                if (dampVolume != null) {
                                    cycleHistoryMode.setmDrySys_OpSetDampNotificationToneVolume(dampVolume);
                                }
                                if (wrinkleShield != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetWrinkleShield(wrinkleShield);
                                }
                                if (manualDrySetTimeValue != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetManualDryTime(manualDrySetTimeValue);
                                }
                                if (dryness != null) {
                                    cycleHistoryMode.setDryCavity_CycleSetDryness(dryness);
                                }

                                // The mode attribute and the lookup key are the matched map key
                                // itself, which may carry a prefix. Only a key equal to
                                // DryCavity_CycleSetCycleSelect, ignoring case, takes the WhatTo
                                // route in the helpers.
                                if (null != cycleSelectEnum && !cycleSelectEnum.equals("0")) {
                                    cycleHistoryMode.setCycleSetMode(s);
                                    cycleHistoryMode.setKey("DryCavity_CycleSetCycleSelect");
                                    cycleHistoryMode.setEnumKey(cycleSelectEnum);
                                    String cycleName = getListItemDisplayJanusDryerCycleName(s, cycleSelectEnum);
                                    String cycleNameHowTo = getListItemDisplayJanusDryerCycleNameHowTo(s, cycleSelectHowTo);
                                    cycleHistoryMode.setCycleName(cycleName);
                                    cycleHistoryMode.setCycleNameHowTo(cycleNameHowTo);
                                    cycleHistoryMode.setCycleSetModeAttribute(getCycleSetModeAttributeKeyForMwo(cycleHistoryMode.getCycleSetMode()));
                                }
                            }
                            cycleHistoryMode.setTimeStamp(response.getAttributeGroups().getCycleHistory().get(i).getTimeStamp());
                            if (cycleHistoryMode.getCycleName() != null) {
                                cycleHistory.add(cycleHistoryMode);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Stored even when empty, so a dryer response without a usable select value clears the old
        // history.
        mAppliance.setHistoryCycles(cycleHistory);
        mMercuryStore.updateAppliance(mAppliance);

    }

    /**
     * Two-step label lookup: the raw value becomes a data-model enum, which then selects the
     * WhatTo CMS label for a wash cycle, scoped by the data-model response id. Returns null when
     * the enum lookup yields null. On an exception it returns whatever was last assigned: null, or
     * the enum value.
     */
    private String getListItemDisplayWashWhatToCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            String key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + listItemDisplayCycleName + ".Label";
            listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, listItemDisplayCycleName);

        } catch (Exception ex) {
            ex.getMessage();
        }
        return listItemDisplayCycleName;
    }

    /**
     * Same as the WhatTo variant, but reads the HowTo label key.
     */
    private String getListItemDisplayWashHowToCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            String key = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + listItemDisplayCycleName + ".Label";
            listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, listItemDisplayCycleName);

        } catch (Exception ex) {
            ex.getMessage();
        }
        return listItemDisplayCycleName;
    }

    /**
     * Generic enum-to-label lookup built from the attribute name itself, reading
     * <attribute>.EnumValues.<enum>.Label. Null and exception behaviour match the two wash helpers
     * above.
     */
    private String getListItemDisplayDryCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
            listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, listItemDisplayCycleName);
        } catch (Exception ex) {
            ex.getMessage();
        }
        return listItemDisplayCycleName;
    }

    /**
     * For an attribute exactly equal to WashCavity_CycleSetCycleSelect, ignoring case, returns the
     * HowTo label. If the WhatTo label is one of the utility-cycle values, it returns the plain
     * enum label passed through getDisplayString instead. Any other attribute gets its plain enum
     * label. CMS keys are scoped by the date-model key, and on an exception the enum value is
     * returned.
     */
    private String getListItemDisplayComboCycleNameHowTo(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        String enumValue = null;
        try {
            enumValue = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == enumValue) return enumValue;
            if (attributeName.equalsIgnoreCase("WashCavity_CycleSetCycleSelect")) {
                String key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + enumValue + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, enumValue);
                key = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, enumValue);
                // The WhatTo label is fetched only to make this decision; it is never returned.
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + enumValue + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, enumValue);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                }
            } else {
                String key = attributeName + ".EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, enumValue);
            }

        } catch (Exception ex) {
            ex.getMessage();
            listItemDisplayCycleName = enumValue;
        }
        return listItemDisplayCycleName;
    }

    /**
     * Dryer counterpart of the combo how-to helper: the same decision rule for an attribute
     * exactly equal to DryCavity_CycleSetCycleSelect, scoped by the data-model response id. The
     * utility check uses the four class constants.
     */
    private String getListItemDisplayJanusDryerCycleNameHowTo(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        String enumValue = null;
        try {
            enumValue = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == enumValue) return enumValue;
            if (attributeName.equalsIgnoreCase("DryCavity_CycleSetCycleSelect")) {
                String key = "DryCavity_CycleSetCycleSelect.WhatTo.EnumValues." + enumValue + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                key = "DryCavity_CycleSetCycleSelect.HowTo.EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + enumValue + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                }
            } else {
                String key = attributeName + ".EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
            }

        } catch (Exception ex) {
            ex.getMessage();
            listItemDisplayCycleName = enumValue;
        }
        return listItemDisplayCycleName;
    }

    /**
     * Washer how-to helper used by processWasherHistory. It applies the same rule as the dryer
     * variant to the wash attribute, logs a failure and then falls back to the enum value.
     */
    private String getListItemDisplayJanusWasherCycleNameHowTo(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        String enumValue = null;
        try {
            enumValue = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == enumValue) return enumValue;
            if (attributeName.equalsIgnoreCase("WashCavity_CycleSetCycleSelect")) {
                String key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + enumValue + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                key = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + enumValue + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                }
            } else {
                String key = attributeName + ".EnumValues." + enumValue + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, enumValue);
            }

        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
            listItemDisplayCycleName = enumValue;
        }
        return listItemDisplayCycleName;
    }

    /**
     * Display name for a washer cycle: the WhatTo label, or for utility cycles the plain enum
     * label through getDisplayString, scoped by the date-model key. On an exception, the enum
     * value is what remains.
     */
    private String getListItemDisplayJanusWasherCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            if (attributeName.equalsIgnoreCase("WashCavity_CycleSetCycleSelect")) {
                String key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + listItemDisplayCycleName + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                // Example: when the WhatTo label is WashCycleDrainSpin, the name comes from the
                // plain WashCavity_CycleSetCycleSelect.EnumValues.<enum>.Label key instead.
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                } else {
                    listItemDisplayCycleName = cycleNameWhatTo;
                }
            } else {
                String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
            }

        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
        }
        return listItemDisplayCycleName;
    }

    /**
     * Dryer counterpart of the washer name helper, for an attribute exactly equal to
     * DryCavity_CycleSetCycleSelect. An exception prints a stack trace and leaves the enum value.
     */
    private String getListItemDisplayJanusDryerCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            if (attributeName.equalsIgnoreCase("DryCavity_CycleSetCycleSelect")) {
                String key = "DryCavity_CycleSetCycleSelect.WhatTo.EnumValues." + listItemDisplayCycleName + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                } else {
                    listItemDisplayCycleName = cycleNameWhatTo;
                }
            } else {
                String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return listItemDisplayCycleName;
    }

    /**
     * Same logic as the Janus washer name helper, used for combo and fabric-care history.
     */
    private String getListItemDisplayComboCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            if (attributeName.equalsIgnoreCase("WashCavity_CycleSetCycleSelect")) {
                String key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + listItemDisplayCycleName + ".Label";
                String cycleNameWhatTo = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                if (isWasherUtitlityCycle(cycleNameWhatTo)) {
                    key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                    String cycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
                    listItemDisplayCycleName = WCloudUtils.getDisplayString(cycleName);
                } else {
                    listItemDisplayCycleName = cycleNameWhatTo;
                }
            } else {
                String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
                listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return listItemDisplayCycleName;
    }

    /**
     * Exact, case-sensitive comparison with the four constants. A null label returns false, so it
     * never counts as a utility cycle.
     */
    private boolean isWasherUtitlityCycle(String cycleCode) {
        if (null != cycleCode && (cycleCode.equals(WASHER_UTILITY_CLEAN_WASHER)
                || cycleCode.equals(WASHER_UTILITY_DRAIN_SPIN)
                || cycleCode.equals(WASHER_UTILITY_STEAM_REFRESH)
                || cycleCode.equals(WASHER_UTILITY_RINSE_SPIN))) {
            return true;
        }
        return false;
    }

    /**
     * Main label lookup for oven, microwave and dishwasher cycles. The data model gives the enum,
     * then the CMS label <attribute>.EnumValues.<enum>.Label is read, scoped by the data-model
     * response id. A null enum returns null. An exception is logged, and the last value assigned,
     * null or the enum, is returned.
     */
    private String getListItemDisplayCycleName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
            listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDdmResponse().getId(), key, listItemDisplayCycleName);

        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
        }
        return listItemDisplayCycleName;
    }

    /**
     * Same lookup as getListItemDisplayCycleName but scoped by the date-model key. It supplies the
     * completion-action, doneness, pan and meat-probe labels.
     */
    private String getEndEventName(String attributeName, String listItemValue) {
        String listItemDisplayCycleName = null;
        try {
            listItemDisplayCycleName = mAppliance.getEnumValueFromDDM(attributeName, listItemValue);
            if (null == listItemDisplayCycleName) return listItemDisplayCycleName;
            String key = attributeName + ".EnumValues." + listItemDisplayCycleName + ".Label";
            listItemDisplayCycleName = WCloudUtils.getCMSValueFromKey(context, mAppliance.getDateModelKey(), key, listItemDisplayCycleName);
        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
        }
        return listItemDisplayCycleName;
    }

    /**
     * Maps a full mode key to its attribute family by substring, and defaults to
     * CycleSetCommonMode for a null or unmatched key. Example:
     * OvenUpperCavity_CycleSetCommonModeProbe gives CycleSetCommonMode, and easy-probe,
     * frozen-custom-food and convect-bake-food keys also fall back to CycleSetCommonMode.
     */
    private String getCycleSetModeAttributeKeyForMode(String mode) {
        String attribute = "CycleSetCommonMode";
        if (mode != null) {
            if (mode.contains("CommonMode")) {
                attribute = "CycleSetCommonMode";
            } else if (mode.contains("EasyConvectFood")) {
                attribute = "CycleSetEasyConvectFood";
            } else if (mode.contains("FrozenBakeFood")) {
                attribute = "CycleSetFrozenBakeFood";
            } else if (mode.contains("CycleSetSlowCookingFood")) {
                attribute = "CycleSetSlowCookingFood";
            } else if (mode.contains("CycleSetBreadProof")) {
                attribute = "CycleSetBreadProof";
            } else if (mode.contains("CycleSetVegetable")) {
                attribute = "CycleSetVegetable";
            } else if (mode.contains("CycleSetFruit")) {
                attribute = "CycleSetFruit";
            } else if (mode.contains("CycleSetBread")) {
                attribute = "CycleSetBread";
            } else if (mode.contains("CycleSetDessert")) {
                attribute = "CycleSetDessert";
            } else if (mode.contains("CycleSetCasserole")) {
                attribute = "CycleSetCasserole";
            } else if (mode.contains("CycleSetItalian")) {
                attribute = "CycleSetItalian";
            } else if (mode.contains("CycleSetMeat")) {
                attribute = "CycleSetMeat";
            }
        }
        return attribute;
    }

    /**
     * When the mode contains Mwo_, removes everything up to and including the first underscore, so
     * Mwo_ModeSetPopcorn gives ModeSetPopcorn. Other modes come back unchanged. A null mode throws
     * NullPointerException.
     */
    private String getCycleSetModeAttributeKeyForMwo(String mode) {
        String attribute = mode;
        if (mode.contains("Mwo_")) {
            String delimeter = "_";
            String[] temp;
            // The limit of 2 keeps later underscores, so Mwo_Mode_Set would give Mode_Set.
            temp = mode.split(delimeter, 2);
            attribute = temp[1];
        }
        return attribute;
    }
}
