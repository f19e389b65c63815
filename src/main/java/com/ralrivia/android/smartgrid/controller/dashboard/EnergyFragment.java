/*
 * Shows the energy tab: a list with an optional rate graph row, a title row and one report row per
 * appliance, or an empty-state note when the store has no appliances. Injected MercuryStore and
 * EnergyHistoryManager supply appliances, rate and peak data and cached histories. On resume it
 * rebinds the adapter, asks the store for histories that are not cached yet and shows a progress
 * dialog. Bus events (registerForEvents returns true) dismiss that dialog, release the appliance
 * id and rebuild the rows. Every adapter wraps the same mEnergyListItems list, which
 * buildEnergyList refills in place.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.energy.EnergyACDashboardActivity;
import com.ralrivia.android.smartgrid.controller.energy.EnergyReportActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EnergyHistoryUpdateMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistoryFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RatePlanUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyGraphNode;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.bargraph.GraphNode;
import com.ralrivia.android.smartgrid.view.listitem.ComposterEnergyListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DishwasherAverageEnergyInfoView;
import com.ralrivia.android.smartgrid.view.listitem.EnergyListItemView;
import com.ralrivia.android.smartgrid.view.listitem.RateRevealerListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.Interval;

import timber.log.Timber;

public class EnergyFragment extends WhirlpoolFragment implements DashboardTabFragment {

    public static final String ENERGY_DASHBOARD = "EnergyACDashboardActivity.dashboard";
    /**
     * onItemClick stores the appliance's said under this key, not its numeric id.
     */
    public static final String APPLIANCE_ID = "EnergyACDashboardActivity.APPLIANCE_ID";
    /**
     * Carries the Gson JSON of the clicked air conditioner's cached history list.
     */
    public static final String ENERGY_HISTORY_LIST = "EnergyACDashboardActivity.history.list";
    public static final String ENERGY_DETAIL = "EnergyACDashboardActivity.Detail";
    @InjectView(R.id.fragment_energy_energy_report_list)
    protected ListView mListView;
    @InjectView(R.id.fragment_energy_appliance_tab_empty)
    protected LinearLayout mAddEnergyApplianceTab;
    /**
     * Read once in onCreate; each EnergyListAdapter reads its country when it is constructed.
     */
    private LocationClass checkLocation;
    @InjectView(R.id.energy_add_appliance)
    protected TextView mTxtAddAppliance;
    @InjectView(R.id.text_note_add_appliance)
    protected TextView nAddApplianceNote;
    @InjectView(R.id.text_note_energy)
    protected TextView mEnergyNote;
    @InjectView(R.id.divider_line)
    protected View mDividerLine;
    /**
     * One list instance backs every adapter; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged on a bound adapter shows the new rows.
     */
    private List<EnergyItem> mEnergyListItems;
    /**
     * Filled by buildEnergyGraphData and read by the rate revealer row and
     * graphNodeForCurrentHour.
     */
    protected List<GraphNode> mEnergyGraphNodes;
    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected EnergyHistoryManager mEnergyHistoryManager;
    /**
     * Appliance ids already handled by reloadEnergyHistory; an id in the set is skipped until a
     * success, update or history-failure event removes it.
     */
    Set<Integer> mRunningEnergyRequests;
    String registrationCountry = "";
    /**
     * A single dialog shared by all history requests; the first success event dismisses it even if
     * other requests are still pending.
     */
    ProgressDialog pd = null;
    private List<Appliance> mAppliances;
    private String mSelectedApplianceSaid = "";
    /**
     * Overwritten by each bind of a report row with that appliance's cached history.
     */
    private List<EnergyHistory> energyHistoryArrayList = null;

    public static EnergyFragment newInstance() {
        return new EnergyFragment();
    }

    /**
     * The collections must exist before onCreateView, because buildData and the adapter fill and
     * read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppliances = new ArrayList<>();
        mEnergyListItems = new ArrayList<>();
        mEnergyGraphNodes = new ArrayList<>();
        mRunningEnergyRequests = new HashSet<>();
        mEnergyHistoryList = new ArrayList<>();
        // Relies on mMercuryStore being injected by the time this runs, which usesInjection
        // requests.
        checkLocation = mMercuryStore.getCurrentLocation();
        AnalyticsHelper.trackScreen(getActivity(), "Energy Fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = null;
        v = inflater.inflate(R.layout.fragment_energy, container, false);

        // Must run before any view field is touched below; until then they are null.
        ButterKnife.inject(this, v);

        /* Load the typeface to be used for the textview */

        mTxtAddAppliance.setTypeface(FontUtils.getBoldTypeface(getActivity()));
        // With appliances, buildData fills the graph and list and installs the adapter; with a
        // null or empty list, only the add-appliance note and divider are shown.
        mAppliances = mMercuryStore.getAppliances();
        if (mAppliances != null && mAppliances.size() > 0) {
            buildData();
        } else {
            mListView.setVisibility(View.GONE);
            mAddEnergyApplianceTab.setVisibility(View.GONE);
            nAddApplianceNote.setVisibility(View.VISIBLE);
            mDividerLine.setVisibility(View.VISIBLE);
            mEnergyNote.setVisibility(View.GONE);
        }
        // Sets the action bar title to the energy string with no edit-mode buttons.
        setupActionBarEditMode(0, 0, null, null,
                getString(R.string.energy));
        return v;
    }


    /**
     * Runs each time the tab comes back. It rebinds the adapter, refreshes appliances and requests
     * missing histories when the store is present, then rebuilds the rows.
     */
    @Override
    public void onFragmentResume() {

        super.onFragmentResume();

        if (mAppliances != null && mAppliances.size() > 0) {
            // Installs a new adapter over the existing item list, built from the appliances of the
            // last load.
            setupAdapter();
        }

        if (mMercuryStore != null) {
            reloadAppliances();
            reloadEnergyHistory();
        }
        // Does nothing if no adapter was ever set, for example after an empty-state onCreateView.
        reloadAdapter();
    }

    @Override
    public void dashboardTabSelected() {
        // Nothing to do
    }

    @Override
    public void dashboardTabUnselected() {
        // Nothing to do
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
     * An empty list gives the empty state. A null list takes the else branch: the list is shown,
     * but no adapter is installed.
     */
    private void reloadAppliances() {

        mAppliances = mMercuryStore.getAppliances();
        if (mAppliances != null && mAppliances.size() <= 0) {
            mListView.setVisibility(View.GONE);
            mAddEnergyApplianceTab.setVisibility(View.GONE);
            nAddApplianceNote.setVisibility(View.VISIBLE);
            mDividerLine.setVisibility(View.VISIBLE);
            mEnergyNote.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mAddEnergyApplianceTab.setVisibility(View.GONE);
            nAddApplianceNote.setVisibility(View.GONE);
            mDividerLine.setVisibility(View.GONE);

            if (mAppliances != null && mAppliances.size() > 0) {
                setupAdapter();
            }

        }

    }

    /**
     * Raises the static sIsS2CCalled flag before starting the provisioning wizard for adding an
     * appliance.
     */
    @OnClick(R.id.fragment_energy_appliance_tab_empty)
    protected void onAddApplianceClick() {
        AnalyticsHelper.logEvent("EnergyFragment", "Appliance", "add_appliance_button_pressed", "Add Appliance");
        WhirlpoolActivity.sIsS2CCalled = true;
        startActivity(ProvisioningWizardActivity.newIntent(getActivity()));
    }

    /**
     * Reused buffer: cleared and refilled on each air conditioner click before it is serialized.
     */
    private ArrayList<EnergyHistory> mEnergyHistoryList;

    /**
     * Each appliance id not yet in mRunningEnergyRequests is added first. A request is sent only
     * when the manager has no cached history and the appliance is not a microwave. The id is added
     * even when nothing is sent, so later resumes skip that appliance until an event for its id
     * removes it.
     */
    private void reloadEnergyHistory() {

        if (mAppliances != null) {
            for (Appliance appliance : mAppliances) {
                if (!mRunningEnergyRequests.contains(appliance.getId())) {
                    mRunningEnergyRequests.add(appliance.getId());
                    List<EnergyHistory> energyHistoryList = mEnergyHistoryManager.getApplianceEnergyHistory(appliance.getId());
                    if ((energyHistoryList == null || energyHistoryList.isEmpty()) && (energyHistoryList == null || energyHistoryList.isEmpty())) {
                        if (appliance.getCategory() != Appliance.ApplianceCategory.MICROWAVE) {
                            callEnergyHistoryCallAPI(appliance);
                        }
                    }
                }
            }
        }
    }


    /**
     * Needs a non-empty rule set list on the appliance's personality, with a non-null first entry;
     * otherwise it returns with no dialog and no request.
     */
    private void callEnergyHistoryCallAPI(Appliance appliance) {

        if (mMercuryStore != null && appliance != null && appliance.getDdmResponse() != null && appliance.getDdmResponse().getPersonality() != null
                && appliance.getDdmResponse().getPersonality().getRuleSet() != null && appliance.getDdmResponse().getPersonality().getRuleSet().size() > 0) {
            List<RuleSet> ruleSetList = appliance.getDdmResponse().getPersonality().getRuleSet();
            if (ruleSetList.get(0) != null) {
                /* Show the loader while the history is requested; it is dismissed again if no rule set has an energy history request. */
                if ((pd == null || !pd.isShowing()) && getActivity() != null) {
                    // Shown only if no dialog is already up, so overlapping requests share one
                    // indeterminate, cancelable dialog.
                    pd = ProgressDialog.show(getActivity(),
                            getString(R.string.loading),
                            getString(R.string.please_wait), true);
                    pd.setCancelable(true);
                }
                // Every request uses the same start time from WCloudUtils.getDateBefore360days,
                // sent as its string form.
                long startTime = WCloudUtils.getDateBefore360days();
                boolean isHistoryFound = false;
                // Scans the rule sets in order for the first one that carries an energy history
                // request body.
                for (int rulesetTimeGet = 0; rulesetTimeGet < appliance.getDdmResponse().getPersonality().getRuleSet().size(); rulesetTimeGet++) {
                    RuleSet rulesetobj = appliance.getDdmResponse().getPersonality().getRuleSet().get(rulesetTimeGet);
                    HistoryRequestBody energyHistory = rulesetobj.getmEnergyHistory();
                    if (energyHistory != null) {
                        // The body is filled in place with the appliance's said and the start time
                        // before the store sends it.
                        energyHistory.setmApplianceId(appliance.getSaid());
                        energyHistory.setmStartTime(String.valueOf(startTime));
                        energyHistory.setmEndTime(energyHistory.getEndTime());
                        // Only the first matching rule set is requested, under the
                        // "energy_history" tag with both the id and the said; the break stops the
                        // scan.
                        mMercuryStore.loadApplianceHistoryRulesetResults("energy_history", appliance.getId(), appliance.getSaid(), energyHistory, null);
                        isHistoryFound = true;
                        break;
                    }
                }
                // With no rule set to request, no event will arrive for this call, so the dialog
                // is dismissed here.
                if (!isHistoryFound && pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        }
    }

    /**
     * A failed rule set request only dismisses the dialog; the rows are not rebuilt.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Only ENERGY_REPORT rows do anything. The title and rate revealer rows are ignored, or
     * disabled by the adapter's isEnabled.
     */
    @OnItemClick(R.id.fragment_energy_energy_report_list)
    public void onItemClick(int position) {
        EnergyListAdapter adapter = (EnergyListAdapter) mListView.getAdapter();
        EnergyItem item = adapter.getItem(position);
        if (item.getType() == EnergyItemType.ENERGY_REPORT) {
            AnalyticsHelper.logEvent("EnergyFragment", "Energy", "button_pressed", "Energy Report");
            Appliance appliance = item.getAppliance();
            // Air conditioners open the AC dashboard with the said and their cached history as
            // JSON. Microwaves, composters and appliances whose model key contains any of the
            // listed substrings open nothing. All others open EnergyReportActivity by numeric id.
            if (appliance.getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
                mSelectedApplianceSaid = mMercuryStore.getApplianceById(appliance.getId()).getSaid();
                Intent intent = new Intent(getContext(), EnergyACDashboardActivity.class);
                intent.putExtra(ENERGY_DETAIL, true);
                intent.putExtra(APPLIANCE_ID, mSelectedApplianceSaid);
                // The buffer is cleared first so the JSON holds only this appliance's history;
                // with no cached history it becomes an empty JSON array.
                mEnergyHistoryList.clear();
                List<EnergyHistory> history = mEnergyHistoryManager.getApplianceEnergyHistory(appliance.getId());
                if (history != null) {
                    mEnergyHistoryList.addAll(history);
                }
                intent.putExtra(ENERGY_HISTORY_LIST, new Gson().toJson(mEnergyHistoryList));
                startActivity(intent);
            } else if (appliance.getCategory() != Appliance.ApplianceCategory.MICROWAVE && appliance.getCategory() != Appliance.ApplianceCategory.COMPOSTER
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO5")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO7")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_COMBO_BIO9")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO5")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO7")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO9")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO5")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO7")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_SINGLE_BIO9")
                    && !appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")
                    && !appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                    && !appliance.getDateModelKey().contains("DDM_COOKING_CTO")
                    && !appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                    && !appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                startActivity(EnergyReportActivity.newIntent(getActivity(), appliance.getId()));
            }
        }
    }

    /**
     * A new rate plan changes the rate graph, so the rows are rebuilt.
     */
    public void onEvent(RatePlanUpdatedMessage message) {

        reloadAdapter();
    }

    /**
     * Each call builds a new adapter over the same mEnergyListItems list. Any exception is logged
     * and leaves the previous adapter in place.
     */
    private void setupAdapter() {
        try {
            EnergyListAdapter adapter = new EnergyListAdapter(mEnergyListItems);
            mListView.setAdapter(adapter);
            // Tells the list to redraw with the freshly bound adapter.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Rebuilds only once an adapter exists. buildData ends by installing a fresh adapter, so the
     * notify below goes to the adapter fetched before the rebuild.
     */
    private void reloadAdapter() {
        ArrayAdapter adapter = (ArrayAdapter) mListView.getAdapter();
        if (adapter == null) {
            return;
        }
        buildData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Graph nodes are rebuilt before the list, so the new adapter's rate revealer row reads
     * current nodes.
     */
    private void buildData() {
        buildEnergyGraphData();
        buildEnergyList();
    }

    private void buildEnergyGraphData() {

        List<PriceChanges> priceChanges = mMercuryStore.getRateInformation();

        // Cleared before the empty check, so missing rate data leaves an empty graph, not stale
        // nodes.
        mEnergyGraphNodes.clear();

        if (priceChanges == null || priceChanges.isEmpty()) {
            return;
        }

        LocationClass installedLocation = mMercuryStore.getCurrentLocation();
        String utilityName = null;
        String ratePlanName = null;

        // Without a current location, every node gets null utility and rate plan names.
        if (installedLocation != null) {
            utilityName = mMercuryStore.getCurrentLocation().getUtilityName();
            ratePlanName = mMercuryStore.getCurrentLocation().getRatePlanName();
        }

        Peak singlePeak = mMercuryStore.getPeak();
        List<Peak> peaks = mMercuryStore.getPeaks();


        Interval timeInterval = null;
        if (singlePeak != null) {
            timeInterval = new Interval(singlePeak.getFromDate(),
                    singlePeak.getToDate());
        }

        // One node per price change. Its color is orange when the change's start lies in any peak
        // interval from getPeaks, otherwise blue. For example, with a peak from 14:00 to 18:00, a
        // change starting at 15:00 is orange and peak; one starting at 18:00 is blue, since a Joda
        // Interval excludes its end.
        for (PriceChanges priceChanges1 : priceChanges) {
            boolean isPeak = false;
            int color = R.color.wp_energy_blue;
            if (peaks != null && !peaks.isEmpty()) {
                for (Peak peak : peaks) {
                    if (peak != null) {
                        timeInterval = new Interval(peak.getFromDate(),
                                peak.getToDate());
                        if (timeInterval.contains(priceChanges1.getFromDate())) {
                            isPeak = true;
                            break;

                        }
                    }
                }
            }

            // isPeak becomes true only after a peak matched, which also set timeInterval, so any
            // match gives orange.
            if (timeInterval != null && isPeak == true) {
                color = R.color.wp_orange;
            } else {
                isPeak = false;
            }

            // The bar height is the rate amount of the price change.
            float value = priceChanges1.getRateAmount();
            EnergyGraphNode graphNode = new EnergyGraphNode(value, color,
                    priceChanges1.getFromDate(), priceChanges1.getToDate(), isPeak,
                    utilityName, ratePlanName);
            mEnergyGraphNodes.add(graphNode);
        }

    }

    /**
     * Rows are built in order: a rate revealer when there is no location or the location has a
     * smart energy profile, then the title, then one report row per appliance. A new adapter is
     * then installed over the refilled list.
     */
    private void buildEnergyList() {
        mEnergyListItems.clear();
        EnergyItem item;
        if ("United States".equalsIgnoreCase("United States")) {
            LocationClass location = mMercuryStore.getCurrentLocation();
            if (location == null || location.hasSmartEnergyProfile()) {
                item = new EnergyItem(EnergyItemType.RATE_REVEALER);
                mEnergyListItems.add(item);
            }
            item = new EnergyItem(EnergyItemType.ENERGY_REPORT_TITLE);
            mEnergyListItems.add(item);
            if (mAppliances != null) {
                for (Appliance appliance : mAppliances) {
                    item = new EnergyItem(EnergyItemType.ENERGY_REPORT, appliance);
                    mEnergyListItems.add(item);
                }
            }
        } else {
            item = new EnergyItem(EnergyItemType.ENERGY_REPORT_TITLE);
            mEnergyListItems.add(item);
            if (mAppliances != null) {
                for (Appliance appliance : mAppliances) {
                    item = new EnergyItem(EnergyItemType.ENERGY_REPORT, appliance);
                    mEnergyListItems.add(item);
                }
            }
        }
        setupAdapter();
    }

    /**
     * Dismisses the shared dialog, frees the appliance id for future requests and rebuilds the
     * rows.
     */
    public void onEvent(LoadEnergyHistorySuccessMessage message) {

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mRunningEnergyRequests.remove(message.getApplianceId());
        reloadAdapter();
    }

    /**
     * Same handling as a history success, for rule set results.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mRunningEnergyRequests.remove(message.getApplianceId());
        reloadAdapter();
    }

    /**
     * Same handling when the cached history for an appliance changes.
     */
    public void onEvent(EnergyHistoryUpdateMessage message) {

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        mRunningEnergyRequests.remove(message.getApplianceId());
        reloadAdapter();
    }

    /**
     * Frees the id so the next resume can request the history again; the dialog and rows are left
     * as they are.
     */
    public void onEvent(LoadEnergyHistoryFailureMessage message) {
        // TODO: Let the user know
        mRunningEnergyRequests.remove(message.getApplianceId());
    }

    /**
     * Returns the first graph node whose span contains the shifted current time, or null when none
     * does; null leaves the rate graph uncentered.
     */
    protected GraphNode graphNodeForCurrentHour() {


        TimeZone defaultTimeZone = Calendar.getInstance().getTimeZone();
        org.joda.time.DateTimeZone defaultDateTimeZone = org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault());

        org.joda.time.DateTime now = new org.joda.time.DateTime(defaultDateTimeZone);
        // Adds the default zone's offset in milliseconds to now. For example, with an offset of
        // minus five hours the instant compared is five hours earlier.
        org.joda.time.DateTime nowInGraphTimeZone = now.plus(defaultDateTimeZone.getOffset(now
                .toInstant()));

        for (GraphNode graphNode : mEnergyGraphNodes) {
            EnergyGraphNode node = (EnergyGraphNode) graphNode;
            if (node.containsDateTime(nowInGraphTimeZone)) {
                return node;
            }
        }

        // An exact match was not found.
        return null;
    }

    /**
     * Any failure message rebuilds the rows from the data the store has.
     */
    public void onEvent(FailureMessage message) {

        reloadAdapter();
    }

    /**
     * The ordinal of each constant is the adapter's view type id, and getViewTypeCount returns the
     * number of constants (six). Adding or reordering constants changes these ids. buildEnergyList
     * creates only the first three.
     */
    protected enum EnergyItemType {
        RATE_REVEALER,
        ENERGY_REPORT_TITLE,
        ENERGY_REPORT,
        DISHWASHER_ENERGY_INFO,
        DISHWASHER_ENERGY_ITEM,
        COMPOSTER_ENERGY_ITEM
    }

    /**
     * Appliance is null for rows built with the one-argument constructor, such as the rate
     * revealer and title rows.
     */
    protected class EnergyItem {

        private EnergyItemType mType;
        private Appliance mAppliance;

        public EnergyItem(EnergyItemType type) {

            mType = type;
        }

        public EnergyItem(EnergyItemType type, Appliance appliance) {

            this(type);
            mAppliance = appliance;
        }

        public EnergyItemType getType() {

            return mType;
        }

        public Appliance getAppliance() {

            return mAppliance;
        }
    }

    /**
     * Passes layout id 0 to the base class because getView builds every row view itself.
     */
    class EnergyListAdapter extends ArrayAdapter<EnergyItem> {

        /**
         * Fixed when the adapter is built. With no location, String.valueOf gives the text "null",
         * so the comparisons below never see a null.
         */
        String registrationCountry = String.valueOf(checkLocation != null ? checkLocation.getCountry() : null);

        public EnergyListAdapter(List<EnergyItem> energyItemList) {

            super(getActivity(), 0, energyItemList);
        }

        @Override
        public int getItemViewType(int position) {

            EnergyItem item = getItem(position);
            return item.getType().ordinal();
        }

        @Override
        public int getViewTypeCount() {

            return EnergyItemType.values().length;
        }

        /**
         * Disabled rows cannot be clicked. In Canada the title row is disabled; everywhere else
         * the rate revealer row is.
         */
        @Override
        public boolean isEnabled(int position) {
            // Create here the logic for which items to focus on
            if (registrationCountry.equalsIgnoreCase("Canada")) {
                return getItem(position).getType() != EnergyItemType.ENERGY_REPORT_TITLE;
            } else {
                return getItem(position).getType() != EnergyItemType.RATE_REVEALER;
            }

        }

        /**
         * convertView is cast back to each row's view class, which works because recycled views
         * are offered only to rows with the same getItemViewType.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            EnergyItem energyItem = getItem(position);
            EnergyItemType itemType = energyItem.getType();

            switch (itemType) {
                case RATE_REVEALER:
                    // The graph is drawn only for a "United States" registration country; other
                    // countries get an empty View in that row.
                    if (registrationCountry.equalsIgnoreCase("United States")) {
                        convertView = getRateRevealerView(convertView, parent);
                    } else {
                        convertView = new View(getContext());
                    }
                    break;
                case ENERGY_REPORT_TITLE:
                    convertView = getEnergyReportTitleListItemView(convertView, parent);
                    break;
                case ENERGY_REPORT:
                    convertView = getEnergyReportView(energyItem.getAppliance(), convertView, parent);
                    break;
                case DISHWASHER_ENERGY_ITEM:
                    convertView = getDishWashertEnergyListView(energyItem.getAppliance(), convertView, parent);
                    break;
                case DISHWASHER_ENERGY_INFO:
                    convertView = new DishwasherAverageEnergyInfoView(getActivity());
                    break;
                case COMPOSTER_ENERGY_ITEM:
                    convertView = new ComposterEnergyListItemView(getActivity());
                    break;
                default:
                    convertView = null;
                    break;

            }

            return convertView;
        }

        private View getDishWashertEnergyListView(Appliance appliance, View convertView,
                                                  ViewGroup parent) {

            // A new table gets date, power and water column headers once; its data rows are
            // rebuilt on every bind.
            DishWasherEnergyListItemView view = (DishWasherEnergyListItemView) convertView;
            if (view == null) {
                view = new DishWasherEnergyListItemView(getActivity(), null,
                        R.layout.list_item_support_table);
                view.setColumnHeaders(R.string.date, R.string.power, R.string.water);
            }

            repopulateEnergyHistory(view, appliance);
            return view;
        }

        private void repopulateEnergyHistory(DishWasherEnergyListItemView view, Appliance appliance) {

            List<EnergyHistory> energyHistoryList = mMercuryStore.getDishwasherEnergyHistory(appliance.getId());

            // Rows are cleared first so a recycled view does not keep the rows of the appliance it
            // showed before.
            view.clearRows();

            if (energyHistoryList != null && !energyHistoryList.isEmpty()) {
                for (final EnergyHistory energyHistory : energyHistoryList) {

                    // Each row shows the short-formatted date and the power and water usage as
                    // text, with a click listener bound to that history entry.
                    view.addDataRow(DateUtils.shortFormatString(energyHistory.getDate()),
                            "" + energyHistory.getmPowerUsage(), "" + energyHistory.getmWaterUsage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    showServiceOrderDetail(energyHistory);
                                }
                            }, R.layout.list_item_support_table_row);

                }

            }

        }

        private void showServiceOrderDetail(EnergyHistory energyHistory) {
            // TODO: Create a details presentation
        }

        private View getRateRevealerView(View convertView, ViewGroup parent) {

            RateRevealerListItemView view = (RateRevealerListItemView) convertView;
            if (view == null) {
                view = new RateRevealerListItemView(getContext());
            }

            // Hands the list to the graph view along with the current graph nodes and the
            // location's time zone.
            view.setTouchInterceptingParent(mListView);
            view.setGraphNodes(mEnergyGraphNodes);
            if (mMercuryStore != null) {
                LocationClass loc = mMercuryStore.getCurrentLocation();

                if (loc != null) {
                    String timeZone = loc.getTimeZone();
                    view.setLocationTimeZone(timeZone);
                }
            }

            // Scrolls the graph to the node for the current hour when one is found.
            GraphNode currentHourNode = graphNodeForCurrentHour();
            if (currentHourNode != null) {
                view.centerOnGraphNode(currentHourNode);
            }
            return view;
        }

        private View getEnergyReportTitleListItemView(View convertView, ViewGroup parent) {

            EnergyListItemView view = (EnergyListItemView) convertView;
            if (view == null) {
                view = new EnergyListItemView(getActivity());
            }
            // Title rows reuse the report row view with the energy report string as a title.
            view.setTitleText(getString(R.string.energy_report, true), true);
            return view;
        }

        private View getEnergyReportView(
                Appliance appliance, View convertView,
                ViewGroup parent) {

            EnergyListItemView view = (EnergyListItemView) convertView;
            if (view == null) {
                view = new EnergyListItemView(getActivity());
            }
            // Reads the manager's cache on every bind, so each redraw shows the latest history for
            // that appliance.
            energyHistoryArrayList = mEnergyHistoryManager.getApplianceEnergyHistory(appliance.getId());
            view.setAppliance(appliance, energyHistoryArrayList);

            return view;
        }

    }
}
