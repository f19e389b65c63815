/*
 * When the view is built, this keeps the store's appliances that are eligible, asks the store for
 * each one's slot information, and lists them. The event handler caches each answer in the details
 * provider under the appliance id. A row click reads that cache to pick the manage screen or the
 * setup teaser, so a tap before the answer arrives leads to setup. The two overrides turn on
 * injection and event registration, which the store fields and the event handler rely on.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.view.listitem.SettingsListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for Amazon auto-replenishment: one row per appliance of the user that is
 * eligible for it. An appliance whose replenishment details are known (fetched here for every
 * row) opens its manage-settings screen; any other opens the teaser page to set it up.
 */
public class AmazonAutoReplenishSettingsFragment extends WhirlpoolFragment {

    private ListView mListView;
    private TextView mEmptyView;
    private ApplianceListAdapter mAdapter;
    /**
     * This is the adapter's backing list, passed to it directly and refilled on each onCreateView.
     */
    private final List<Appliance> mAppliances = new ArrayList<>();

    public static AmazonAutoReplenishSettingsFragment newInstance() {
        return new AmazonAutoReplenishSettingsFragment();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amazon_auto_replenish_settings, container, false);
        mListView = view.findViewById(R.id.fragment_amazon_auto_replenish_settings_listview);
        mEmptyView = view.findViewById(R.id.fragment_amazon_auto_replenish_settings_empty);

        // Clearing first means a recreated view does not list the same appliances twice.
        mAppliances.clear();
        List<Appliance> appliances = mMercuryStore.getAppliances();
        // A null result from the store leaves the list empty, so only the empty message shows.
        if (appliances != null) {
            for (Appliance appliance : appliances) {
                if (appliance.isEligibleForAmazondrs()) {
                    mAppliances.add(appliance);
                    // The answer arrives as AmazomSlotFetchedSuccessMessage.
                    mMercuryStore.getAmazonAllSlotInformation(appliance.getId());
                }
            }
        }
        mEmptyView.setText(R.string.amazon_no_eligible_appliances);
        // The empty text shows only when no appliance passed the filter, and the list itself stays
        // in place either way.
        mEmptyView.setVisibility(mAppliances.isEmpty() ? View.VISIBLE : View.GONE);

        mAdapter = new ApplianceListAdapter(getActivity(), mAppliances);
        mListView.setAdapter(mAdapter);
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes mAppliances through the adapter, so rows keep the filtered
                // order.
                onApplianceClick(mAdapter.getItem(position));
            }
        });

        AnalyticsHelper.trackScreen(getActivity(), "Amazon Auto Replenishment Settings");
        return view;
    }

    private void onApplianceClick(Appliance appliance) {
        List<ReplenishmentDetails> details =
                mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(appliance.getId());
        // Manage is chosen only when the first cached entry has a non-empty group. For example, a
        // null list, an empty list, or a first entry whose group is "" all go to setup.
        if (details != null && !details.isEmpty() && details.get(0).getGroup() != null
                && !details.get(0).getGroup().isEmpty()) {
            AnalyticsHelper.logEvent("AmazonAutoReplenishSettingsFragment", "Appliance", "button_pressed", "Manage");
            startActivity(AmazonApplianceManageSettingsActivity.newIntent(getActivity(), appliance.getId(), appliance.getName()));
        } else {
            AnalyticsHelper.logEvent("AmazonAutoReplenishSettingsFragment", "Appliance", "button_pressed", "Setup");
            startActivity(AmazonTeaserPageActivity.newIntent(getActivity(), appliance.getTruncatedModelNumber(),
                    appliance.getId(), false));
        }
    }

    /**
     * Caches the fetched details the way the manage-settings screen does, as element 0 of a list.
     */
    public void onEventMainThread(AmazomSlotFetchedSuccessMessage message) {
        // A reply with no details leaves whatever is already cached for that appliance.
        if (message.getReplenishmentDetails() == null) {
            return;
        }
        List<ReplenishmentDetails> list = new ArrayList<>();
        // The cached list for this appliance id is replaced, not added to, so it holds one entry
        // after each reply.
        list.add(0, message.getReplenishmentDetails());
        mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), list);
    }

    private static class ApplianceListAdapter extends ArrayAdapter<Appliance> {

        ApplianceListAdapter(Context context, List<Appliance> appliances) {
            super(context, 0, appliances);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows come only from this adapter, so each convertView is a
            // SettingsListItemView and the cast holds.
            SettingsListItemView layout = (SettingsListItemView) convertView;
            if (layout == null) {
                layout = new SettingsListItemView(getContext());
            }
            // Only the appliance name is shown, and every row gets an arrow.
            layout.setTitles(getItem(position).getName());
            layout.setArrowVisibility(true);
            return layout;
        }
    }
}
