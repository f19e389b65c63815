/*
 * Shows one appliance's energy history as a list: an appliance header, a column header, then one
 * row per history entry. onCreate looks up the appliance and asks the store for history when the
 * manager has none cached; onCreateView then builds the list and its adapter. Load, update and
 * failure events dismiss the shared progress dialog. The success and update events rebuild
 * mEnergyReportListItems in place and notify the adapter. Rows vary by appliance category, and
 * water usage shows as gallons or milliliters depending on the registration country.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EnergyHistoryUpdateMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.listitem.DishwasherEnergyReportHeaderListItem;
import com.ralrivia.android.smartgrid.view.listitem.EnergyHistoryDataListItem;
import com.ralrivia.android.smartgrid.view.listitem.EnergyReportApplianceHeaderListItem;
import com.ralrivia.android.smartgrid.view.listitem.EnergyReportDataHeaderListItem;
import com.ralrivia.android.smartwp.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class EnergyReportFragment extends WhirlpoolFragment {

    /**
     * Bundle key under which newInstance stores the appliance id that onCreate reads back.
     */
    private static final String ARG_APPLIANCE = "EnergyReportFragment.Appliance";

    @InjectView(R.id.fragment_energy_report_list)
    protected ListView mListView;

    @Inject
    protected EnergyHistoryManager mEnergyHistoryManager;

    /**
     * Backing list of the adapter; buildEnergyReportList clears and refills this same instance, so
     * reassigning it would cut later rebuilds off from the adapter.
     */
    protected List<EnergyReportItem> mEnergyReportListItems;
    private Appliance mAppliance;

    /**
     * Last history fetched from the manager; it stays as it was if the appliance is null when the
     * list is rebuilt.
     */
    protected List<EnergyHistory> mEnergyHistoryList;

    /**
     * The ordinals serve as adapter view types, so the order and count of these constants decide
     * getItemViewType and getViewTypeCount.
     */
    protected enum EnergyReportItemType {
        APPLIANCE_HEADER,
        DATA_HEADER,
        DATA_ROW
    }

    /**
     * Fragment arguments survive recreation, which is why the id travels in a Bundle rather than a
     * constructor argument.
     */
    public static EnergyReportFragment newInstance(int applianceId) {
        EnergyReportFragment fragment = new EnergyReportFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        fragment.setArguments(args);

        return fragment;
    }

    private LocationClass checkLocation;
    /**
     * getDataRow and the dishwasher header compare this value, ignoring case, to choose gallons
     * over milliliters.
     */
    String registrationCountry = "United States";
    /**
     * A single progress dialog, shared by the history request and every event handler that ends
     * it.
     */
    ProgressDialog pd = null;
    /**
     * Holds the last odometer string read by either header method; because it is a field, a lookup
     * that finds no attribute leaves the previous string in place.
     */
    String value = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appliance appliance = null;
        Bundle args = getArguments();
        // getInt returns 0 when the key is absent, so a fragment not created through newInstance
        // looks up appliance 0.
        int applianceId = args.getInt(ARG_APPLIANCE);
        appliance = mMercuryStore.getApplianceById(applianceId);
        mAppliance = appliance;
        // The store has no appliances until they are loaded again, as after a new process.
        if (mAppliance == null) {
            // onCreate goes on after this, and the history request below is skipped while
            // mAppliance is null.
            makeToast(R.string.appliance_deleted_externally_error);
            ((WhirlpoolActivity) getActivity()).backToDashboard();
        }

        checkLocation = mMercuryStore.getCurrentLocation();

        // A null location and a null country both end with the "United States" default.
        if (checkLocation != null) {
            registrationCountry = checkLocation.getCountry();
        }
        if (registrationCountry == null) {
            registrationCountry = "United States";
        }

        mEnergyReportListItems = new ArrayList<>();

        if (mAppliance != null) {
            List<EnergyHistory> historyValues =
                mEnergyHistoryManager.getApplianceEnergyHistory(mAppliance.getId());
            // A request goes out only when the cache is missing or empty; cached history is shown
            // directly once onCreateView builds the list.
            if (historyValues == null || historyValues.isEmpty()) {
                // No cached history yet, request it
                callEnergyHistoryCallAPI(mAppliance);
            }
        }
    }

    /**
     * Shows the progress dialog and sends one history request. The dialog is closed here when no
     * rule set yields a request, and otherwise by one of the load event handlers.
     */
    private void callEnergyHistoryCallAPI(Appliance appliance) {
        boolean hasOdometer = false;
        // A dialog already on screen is reused, so repeated calls don't stack dialogs.
        if (pd == null || !pd.isShowing()) {
            pd = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
            pd.setCancelable(true);
        }
        // Every link of the rule set chain is checked, and the first entry must be non-null,
        // before any request is built.
        if (mMercuryStore != null && appliance != null && appliance.getDdmResponse() != null &&
                appliance.getDdmResponse().getPersonality() != null && appliance.getDdmResponse().getPersonality().getRuleSet() != null &&
                appliance.getDdmResponse().getPersonality().getRuleSet().size() > 0 && appliance.getDdmResponse().getPersonality()
                .getRuleSet().get(0) != null) {
            long startTimeDiff = WCloudUtils.getDateBefore360days();
            // Use the first rule set that defines an energy history request
            for (int i = 0; i < appliance.getDdmResponse().getPersonality().getRuleSet().size(); i++) {
                HistoryRequestBody body = appliance.getDdmResponse().getPersonality().getRuleSet().get(i).getmEnergyHistory();
                if (body != null) {
                    body.setmApplianceId(appliance.getSaid());
                    body.setmStartTime(String.valueOf(startTimeDiff));
                    body.setmEndTime(body.getEndTime());
                    // The request is keyed "energy_history" and carries both the appliance id and
                    // its said; results arrive later as events, not as a return value.
                    mMercuryStore.loadApplianceHistoryRulesetResults("energy_history", appliance.getId(), appliance.getSaid(), body, null);
                    hasOdometer = true;
                    break;
                }
            }
        }
        // No request was sent, so no event will close the dialog; it is dismissed here instead.
        if (!hasOdometer) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_energy_report, container, false);
        // Views must be injected before setupAdapter, which calls setAdapter on mListView.
        ButterKnife.inject(this, rootView);

        setupAdapter();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its activity window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Dishwashers and ovens are skipped; for every other category, restored connectivity triggers
     * a history reload through the store.
     */
    public void onEvent(ConnectivityActiveMessage message) {
        if (!(mAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) ||
            mAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN))) {
            mMercuryStore.loadEnergyHistory(mAppliance.getId());
        }
    }

    /**
     * The dialog closes on any appliance's success, but the list rebuilds only when the message's
     * id matches this fragment's appliance.
     */
    public void onEvent(LoadEnergyHistorySuccessMessage message) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        int applianceId = mAppliance.getId();
        if (message.getApplianceId() == applianceId) {
            reloadAdapter();
        }
    }

    /**
     * A failure only closes the dialog; the list keeps whatever it showed before.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Runs once per view creation; it builds the items, then wraps that same list in a new
     * adapter.
     */
    private void setupAdapter() {
        buildEnergyReportList();

        EnergyReportListAdapter adapter = new EnergyReportListAdapter(mEnergyReportListItems);
        mListView.setAdapter(adapter);
    }

    /**
     * A null adapter means setupAdapter has not run yet, so there is nothing to refresh.
     */
    private void reloadAdapter() {
        EnergyReportListAdapter adapter = (EnergyReportListAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }

        // Rebuilding changes the list the adapter already holds, so notifyDataSetChanged is enough
        // and no new adapter is needed.
        buildEnergyReportList();

        adapter.notifyDataSetChanged();
    }

    /**
     * Both header entries are always added, even without history, so the list holds at least two
     * items; data rows follow in the manager's order.
     */
    private void buildEnergyReportList() {
        mEnergyReportListItems.clear();

        // Add Appliance Header Item
        EnergyReportItem headerItem = new EnergyReportItem(EnergyReportItemType.APPLIANCE_HEADER);
        mEnergyReportListItems.add(headerItem);

        // Add Data Header Item
        EnergyReportItem dataHeader = new EnergyReportItem(EnergyReportItemType.DATA_HEADER);
        mEnergyReportListItems.add(dataHeader);

        if (mAppliance != null) {
            int applianceId = mAppliance.getId();
            mEnergyHistoryList =
                mEnergyHistoryManager.getApplianceEnergyHistory(applianceId);
        }

        // Without history the list stops at the two headers, and getDataHeader then shows the
        // no-energy text.
        if (mEnergyHistoryList == null) {
            return;
        }

        // Add Data Row Items
        for (EnergyHistory energyHistory : mEnergyHistoryList) {
            EnergyReportItem dataItem = new EnergyReportItem(EnergyReportItemType.DATA_ROW, energyHistory);
            mEnergyReportListItems.add(dataItem);
        }
    }

    /**
     * Fills the header for every category other than dishwasher and oven. rowView is non-null only
     * when the list recycles a view of this same type, so the cast holds.
     */
    protected View getApplianceHeader(View rowView, ViewGroup parent) {
        int averageUsage = 0;
        EnergyReportApplianceHeaderListItem headerItem = (EnergyReportApplianceHeaderListItem) rowView;
        if (headerItem == null) {
            // Create the row
            headerItem = new EnergyReportApplianceHeaderListItem(getActivity());
        }

        // Set the appliance image, power stats, etc.
        headerItem.setApplianceImage(mAppliance.getIconLargeResId());
        headerItem.setApplianceName(mAppliance.getName());

        if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.REFRIGERATOR)) {
            headerItem.setAverageCycleUsageLabel(R.string.avg_usage);
            headerItem.showLastCycle(false);

        } else if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
            // For Loki the icon set above is replaced by a placeholder, and then by one of two
            // model-specific images.
            headerItem.setApplianceImage(R.drawable.appliance_dummy_dash);
            // Matches when the model number contains the base model string.
            if (mAppliance.getModelNumber().contains("WCE97US0")) {
                headerItem.setApplianceImage(R.drawable.loki_appliance_image_wce97us0h);
            } else {
                headerItem.setApplianceImage(R.drawable.loki_appliance_image_wce97us6h);
            }
            headerItem.SetLokiView();
        } else {
            headerItem.setAverageCycleUsageLabel(R.string.avg_cycle_power_usage);
        }

        if (mEnergyHistoryList != null && !mEnergyHistoryList.isEmpty()) {
            // The first entry of the list feeds the last-cycle fields.
            EnergyHistory lastHistoryItem = mEnergyHistoryList.get(0);

            // Loki shows no cycle name
            String cycleName = lastHistoryItem.getCycleName();
            if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
                headerItem.setLastCycleName(cycleName == null ? "" : cycleName);
            }

            // A zero usage clears the last-cycle value. Otherwise, refrigerators only hide the
            // units, and every other category shows the entry's odometer count without units.
            if (lastHistoryItem.getCycleEnergyUsage() == 0) {
                headerItem.resetLastCycleUsage();
                headerItem.updateVisibilityLastCycleUsageUnits(false);
            } else if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.REFRIGERATOR)) {
                headerItem.updateVisibilityLastCycleUsageUnits(false);
            } else {
                // Any exception from reading or setting the odometer count is printed, and the
                // header keeps its other values.
                try {
                    headerItem.setLastCycleUsage(lastHistoryItem.getmOdometerCount());
                    headerItem.hideUsageUnits(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.REFRIGERATOR)) {
                headerItem.showLastCycle(false);
            }

            final int energyHistoryListSize = mEnergyHistoryList.size();
            if (energyHistoryListSize > 0) {
                float energyUsageAverage = 0;

                for (EnergyHistory energyHistory :
                    mEnergyHistoryList) {
                    energyUsageAverage += energyHistory.getCycleEnergyUsage();
                }

                // Zero entries count toward the average. Example: usages 10 and 15 give 25 / 2 =
                // 12.5, which Math.round turns into 13.
                averageUsage = Math.round(energyUsageAverage /
                    energyHistoryListSize);
            }

            // A zero average, whether from no usage or from rounding below 0.5, clears the value
            // and hides the watt-hour label.
            if (averageUsage == 0) {
                headerItem.resetAverageCycleUsage();
                headerItem.updateVisibilityAverageCycleUsageWattHours(false);
            } else {
                headerItem.setAverageCycleUsage(averageUsage);
                headerItem.updateVisibilityAverageCycleUsageWattHours(true);
            }

        } else {
            headerItem.resetAverageCycleUsage();
            headerItem.updateVisibilityAverageCycleUsageWattHours(false);

            // Without history, show the odometer count as last cycle usage
            if (mAppliance.hasDDMAttribute("Odometer")) {
                value = mAppliance.getShadowAttribute(mAppliance, "Odometer");
                if (!TextUtils.isEmpty(value)) {
                    headerItem.setLastCycleName("");
                    // parseInt throws NumberFormatException out of this method if the attribute is
                    // not an integer string; an empty string skips the update.
                    headerItem.setLastCycleUsage(Integer.parseInt(value));
                    headerItem.hideUsageUnits(true);
                }
            } else if (mAppliance.hasDDMAttribute("Compartment_Odometer")) {
                value = mAppliance.getShadowAttribute(mAppliance, "Compartment_Odometer");
                if (!TextUtils.isEmpty(value)) {
                    headerItem.setLastCycleName("");
                    headerItem.setLastCycleUsage(Integer.parseInt(value));
                    headerItem.hideUsageUnits(true);
                }
            } else if (mAppliance.hasDDMAttribute("XCat_OdometerStatusCycleCount")) {
                value = mAppliance.getShadowAttribute(mAppliance, "XCat_OdometerStatusCycleCount");
                if (!TextUtils.isEmpty(value)) {
                    headerItem.setLastCycleName("");
                    headerItem.setLastCycleUsage(Integer.parseInt(value));
                    headerItem.hideUsageUnits(true);
                }
            } else {
                // With no odometer attribute at all, the last-cycle usage is cleared and its units
                // hidden.
                headerItem.resetLastCycleUsage();
                headerItem.updateVisibilityLastCycleUsageUnits(false);

            }
        }

        return headerItem;
    }

    /**
     * Header for dishwashers and ovens: total cycles from an odometer attribute and the average
     * energy, plus average water usage for dishwashers.
     */
    protected View getDishwasherApplianceHeader(View rowView, ViewGroup parent) {
        DishwasherEnergyReportHeaderListItem headerItem = (DishwasherEnergyReportHeaderListItem) rowView;
        if (headerItem == null) {
            headerItem = new DishwasherEnergyReportHeaderListItem(getActivity());
        }
        // Set the appliance image, power stats, etc.
        headerItem.setApplianceImage(mAppliance.getIconLargeResId());
        headerItem.setApplianceName(mAppliance.getName());

        // Same attribute order as the general header. When none exists, the field keeps its
        // earlier content, which can still set the total cycles.
        if (mAppliance.hasDDMAttribute("Odometer")) {
            value = mAppliance.getShadowAttribute(mAppliance, "Odometer");
        } else if (mAppliance.hasDDMAttribute("Compartment_Odometer")) {
            value = mAppliance.getShadowAttribute(mAppliance, "Compartment_Odometer");
        } else if (mAppliance.hasDDMAttribute("XCat_OdometerStatusCycleCount")) {
            value = mAppliance.getShadowAttribute(mAppliance, "XCat_OdometerStatusCycleCount");
        }

        if (!TextUtils.isEmpty(value)) {
            headerItem.setTotalCycles(Integer.parseInt(value));
        }
        if (mEnergyHistoryList != null && !mEnergyHistoryList.isEmpty()) {

            // This local shadows the field value for the rest of the block.
            int value = 0;
            int averageWaterUsage = 0;
            int size = mEnergyHistoryList.size();
            if (size > 0) {
                float energyTotal = 0f;
                for (EnergyHistory energyHistory : mEnergyHistoryList) {
                    if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                        energyTotal += energyHistory.getCycleEnergyUsage();
                    } else {
                        energyTotal += energyHistory.getCycleEnergyUsage();
                    }
                }
                // Example: entries using 40, 50 and 61 total 151, and 151 / 3 = 50.33 rounds to
                // 50.
                value = Math.round(energyTotal / size);
            } else {
                value = 0;
            }

            headerItem.setAverageCycleUsage(value);

            if (mAppliance.getCategory() == Appliance.ApplianceCategory.DISHWASHER) {
                if (size > 0) {
                    float energyTotal = 0f;
                    for (EnergyHistory energyHistory : mEnergyHistoryList) {
                        if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                            energyTotal += energyHistory.getCycleWateryUsage();
                        } else {
                            // Each dishwasher entry's water usage is truncated to int before
                            // summing.
                            energyTotal += energyHistory.getmWaterUsage().intValue();
                        }
                    }
                    averageWaterUsage = Math.round(energyTotal / size);
                } else {
                    averageWaterUsage = 0;
                }
                if (registrationCountry != null && registrationCountry.equalsIgnoreCase("United States")) {
                    // Example: an average of 5000 gives 5000 / 3785.41 = 1.3209, which round turns
                    // into 1.32.
                    double gallonValue = getGallonFromML(averageWaterUsage);
                    headerItem.setAverageCycleWaterUsage(getResources().getString(R.string.gallon_format, String.valueOf(gallonValue)));
                } else {
                    headerItem.setAverageCycleWaterUsage(getResources().getString(R.string.ml_format, String.valueOf(averageWaterUsage)));
                }

                DateTime now = new DateTime();
                DateTime weekAgo = now.minusWeeks(1);
                Interval interval = new Interval(weekAgo, now);
                for (EnergyHistory energyHistory : mEnergyHistoryList) {
                    if (interval.contains(energyHistory.getDate())) {
                        energyHistory.getCycleEnergyUsage();
                    }
                }
            }
        }
        return headerItem;
    }

    /**
     * Any exception during the conversion leaves the result at 0.0.
     */
    private double getGallonFromML(double value) {
        double gallonValue = 0.0;
        try {
            gallonValue = round(value / 3785.41, 2);
        } catch (Exception e) {
        }
        return gallonValue;
    }

    /**
     * Rounds half up at the given number of decimal places, and negative places throw
     * IllegalArgumentException. new BigDecimal(double) keeps the exact binary value, so 1.005,
     * stored as slightly less, rounds to 1.0 rather than 1.01.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    public void onEvent(EnergyHistoryUpdateMessage message) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }

        reloadAdapter();
    }

    /**
     * Columns are set up only when the view is created; a recycled view keeps them. The no-energy
     * text follows the current history on every bind.
     */
    protected View getDataHeader(View rowView, ViewGroup parent) {
        EnergyReportDataHeaderListItem dataHeaderItem = (EnergyReportDataHeaderListItem) rowView;

        if (dataHeaderItem == null) {
            // Create the row
            dataHeaderItem =
                new EnergyReportDataHeaderListItem(getActivity());

            // hideFieldsByCategory changes and returns the same instance.
            dataHeaderItem = hideFieldsByCategory(dataHeaderItem);
        }
        if (mEnergyHistoryList == null || mEnergyHistoryList.isEmpty()) {
            dataHeaderItem.showNoEnergyText(View.VISIBLE);
        } else {
            dataHeaderItem.showNoEnergyText(View.GONE);
        }
        return dataHeaderItem;
    }

    /**
     * Hides columns per category; it is applied only to a newly created data header.
     */
    private EnergyReportDataHeaderListItem hideFieldsByCategory(EnergyReportDataHeaderListItem energyReportDataHeaderListItem) {
        // needsCycleColumn returns true here, so this branch matters only for a subclass that
        // overrides it; ovens keep the cycle column even then.
        if (!needsCycleColumn()) {
            if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                energyReportDataHeaderListItem.hideCycleColumn();
            }
        }

        // Only dishwashers keep the water usage column.
        if (mAppliance.getCategory() != Appliance.ApplianceCategory.DISHWASHER) {
            energyReportDataHeaderListItem.hideWaterUsageColumn();
        }

        // Loki swaps in the duration text and drops the cycle column whatever needsCycleColumn
        // returns.
        if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
            energyReportDataHeaderListItem.setDurationText();
            energyReportDataHeaderListItem.hideCycleColumn();
        }

        if (mAppliance.getCategory() == Appliance.ApplianceCategory.REFRIGERATOR) {
            energyReportDataHeaderListItem.hideWaterUsageColumn();
            energyReportDataHeaderListItem.hideCycleColumn();
        }

        return energyReportDataHeaderListItem;
    }

    /**
     * Column visibility is set only when the row is created. Date, cycle name, water and power are
     * bound on every call, because a recycled row still carries the previous entry's values.
     */
    protected View getDataRow(EnergyReportItem item, View rowView, ViewGroup parent) {
        EnergyHistoryDataListItem dataRow = (EnergyHistoryDataListItem) rowView;
        if (dataRow == null) {
            // Row doesn't exist. Create a new one.
            dataRow = new EnergyHistoryDataListItem(getActivity());

            if (!needsCycleColumn()) {
                if (!mAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                    dataRow.hideCycleColumn();
                }
            }

            if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
                dataRow.hideCycleColumn();
            }
        }

        EnergyHistory energyHistory = item.getEnergyHistory();
        dataRow.setDate(energyHistory.getDate());

        // A null cycle name becomes an empty string before WCloudUtils.getDisplayString formats
        // it.
        if (needsCycleColumn()) {
            String cycleName = energyHistory.getCycleName();
            dataRow.setCycleName(WCloudUtils.getDisplayString(cycleName == null ? "" : cycleName));
        } else {
            dataRow.setCycleName("");
        }

        // Here the water column follows isDishwasher on the model key, not the category test the
        // headers use.
        if (!mAppliance.isDishwasher(mAppliance.getDateModelKey())) {
            dataRow.hideWaterUsageColumn();
        } else {
            if (registrationCountry != null && registrationCountry.equalsIgnoreCase("United States")) {
                double gallonValue = getGallonFromML(energyHistory.getmWaterUsage().intValue());
                // A zero reading shows as "0" rather than the formatted double.
                if (gallonValue == 0) {
                    dataRow.setWaterUsage(getResources().getString(R.string.gallon_format, String.valueOf(0)));
                } else {
                    dataRow.setWaterUsage(getResources().getString(R.string.gallon_format, gallonValue));
                }
            } else {
                if (energyHistory.getmWaterUsage().intValue() == 0) {
                    dataRow.setWaterUsage(getResources().getString(R.string.ml_format, String.valueOf(0)));
                } else {
                    dataRow.setWaterUsage(getResources().getString(R.string.ml_format, "" + energyHistory.getmWaterUsage()));
                }
            }
            dataRow.setDishWasherTextSize();
        }

        dataRow.setPowerUsage(energyHistory.getCycleEnergyUsage());
        return dataRow;
    }

    /**
     * Hook for subclasses; returning false blanks the cycle name and hides the cycle column for
     * categories other than oven.
     */
    protected boolean needsCycleColumn() {
        return true;
    }

    /**
     * One list entry: its type plus, for data rows only, the history it shows; header entries hold
     * a null history.
     */
    protected class EnergyReportItem {

        private EnergyReportItemType mType;
        private EnergyHistory mEnergyHistory;

        public EnergyReportItem(EnergyReportItemType type) {
            mType = type;
        }

        public EnergyReportItem(EnergyReportItemType type, EnergyHistory energyHistory) {
            this(type);
            mEnergyHistory = energyHistory;
        }

        public EnergyReportItemType getType() {
            return mType;
        }

        public EnergyHistory getEnergyHistory() {
            return mEnergyHistory;
        }
    }

    /**
     * Adapter over mEnergyReportListItems itself. ArrayAdapter keeps the list it is given, so
     * rebuilding that list and calling notifyDataSetChanged updates the rows. The resource id 0 is
     * never used, because getView builds every row.
     */
    protected class EnergyReportListAdapter extends ArrayAdapter<EnergyReportItem> {

        public EnergyReportListAdapter(List<EnergyReportItem> items) {
            super(getActivity(), 0, items);
        }

        @Override
        public int getItemViewType(int position) {
            EnergyReportItem item = getItem(position);

            // Example: a DATA_ROW item returns 2, so the list recycles only data-row views into
            // data-row slots, and the casts in the row methods hold.
            return item.getType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            // Three types, one per enum constant.
            return EnergyReportItemType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = null;
            EnergyReportItem item = getItem(position);
            EnergyReportItemType itemType = item.getType();

            switch (itemType) {
                case APPLIANCE_HEADER:

                    // Dishwashers and ovens use their own header layout
                    if (mAppliance != null && (mAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) || mAppliance.getCategory().equals(Appliance.ApplianceCategory.OVEN))) {
                        rowView = getDishwasherApplianceHeader(convertView, parent);
                    } else {
                        rowView = getApplianceHeader(convertView, parent);
                    }
                    break;

                case DATA_HEADER:
                    rowView = getDataHeader(convertView, parent);
                    break;

                case DATA_ROW:
                    rowView = getDataRow(item, convertView, parent);
                    break;
                default:
            }

            // Alternate the rows' background
            int backgroundColor =
                (position % 2 == 0) ? getResources().getColor(R.color.wp_background) : getResources()
                    .getColor(R.color.wp_white);
            // The column header keeps its own background.
            if (!(rowView instanceof EnergyReportDataHeaderListItem)) {
                rowView.setBackgroundColor(backgroundColor);
            }

            return rowView;
        }

        @Override
        public boolean isEnabled(int position) {
            // No row responds to taps or takes selection.
            return false;
        }
    }
}
