/*
 * Lists the detergent slots of one appliance and opens a load selection screen for the tapped
 * slot. On every resume it shows a progress dialog, reads cached replenishment details from the
 * provider manager and asks the store for all slot information. onEvent then keeps only messages
 * for this appliance, copies the first group's slots into a server list and filters those whose
 * type contains the detergent string into the list the adapter shows. The adapter holds that same
 * list object, so it is mutated in place and refreshed with notifyDataSetChanged.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.view.listitem.SettingsListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AmazonAutoReplenishLoadSettingsFragment extends WhirlpoolFragment {
    /**
     * The ID of the Appliance for which to display settings.
     */
    protected static final String ARG_APPLIANCE = "AmazonAutoReplenishLoadSettingsFragment.Appliance";

    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    @InjectView(R.id.amazon_fragment_loads_settings_listview)
    protected ListView mListView;
    private SettingsListAdapter mAdapter;
    private int mApplianceId;
    private ReplenishmentDetails amazonSlotDetailslistServer;
    List<SlotDetails> slotDetailsListServer;
    private List<SlotDetails> amazonSlotDetailslistLocal;
    @Override
    public boolean usesInjection() {
        return true;
    }
    public static AmazonAutoReplenishLoadSettingsFragment newInstance(int applianceId) {
        AmazonAutoReplenishLoadSettingsFragment fragment = new AmazonAutoReplenishLoadSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mApplianceId = arguments.getInt(ARG_APPLIANCE);
        // The lists are created once here and never replaced, because the adapter built in
        // onCreateView keeps a reference to amazonSlotDetailslistLocal.
        amazonSlotDetailslistLocal = new ArrayList<SlotDetails>();
        slotDetailsListServer = new ArrayList<SlotDetails>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_auto_replenishment, container, false);
        ButterKnife.inject(this, view);
        mAdapter = new SettingsListAdapter(getActivity(), amazonSlotDetailslistLocal);
        mListView.setAdapter(mAdapter);
        AnalyticsHelper.trackScreen(getActivity(), "Amazon AutoReplenishLoadSettings Fragment");
        return view;
    }
    @Override
    public boolean registerForEvents() {
        return true;
    }
    @OnItemClick(R.id.amazon_fragment_loads_settings_listview)
    protected void onItemClick(int position) {
        // The position is an index into the filtered detergent list, not into the full slot list.
        Intent intent = AmazonLoadSelectionActivity.newIntent(getActivity(), mApplianceId, position, 1);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The dialog is dismissed only in onEvent, when a message for this appliance arrives.
        showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);
        fetchAmazonDetails();
    }
    protected void fetchAmazonDetails() {
        amazonSlotDetailslistServer = null;
        // This needs the provider to return at least one entry for the appliance; the value is
        // overwritten when onEvent runs.
        amazonSlotDetailslistServer =  (ReplenishmentDetails)mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId).get(0);
        mMercuryStore.getAmazonAllSlotInformation(mApplianceId);
    }
    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        // Messages for other appliances are ignored and leave the progress dialog showing.
        if (mApplianceId != message.getApplianceId()) {
            return;
        }
        dismissProgressDialog();

        amazonSlotDetailslistServer = null;
        // Both lists are cleared before refilling, so repeated resumes do not duplicate rows.
        amazonSlotDetailslistLocal.clear();
        slotDetailsListServer.clear();
        amazonSlotDetailslistServer = message.getReplenishmentDetails();
        if (amazonSlotDetailslistServer != null) {
            // Only the first group is read, so getGroup must hold at least one entry when details
            // are present.
            if (!amazonSlotDetailslistServer.getGroup().get(0).getSlots().isEmpty()) {
                for (int i = 0; i < amazonSlotDetailslistServer.getGroup().get(0).getSlots().size(); i++) {
                    slotDetailsListServer.add(i, amazonSlotDetailslistServer.getGroup().get(0).getSlots().get(i));
                }
            }
            // Only detergent slots are shown in this list
            for (SlotDetails slotDetails : slotDetailsListServer) {
                // This is a substring match on the type, so any type containing the detergent
                // string is shown.
                if (slotDetails.getType().contains(getString(R.string.slot_detergent))) {
                    amazonSlotDetailslistLocal.add(slotDetails);
                }
            }
        }
        // If the view has not been created yet, the filled list is still picked up by the adapter
        // built later in onCreateView.
        if (mAdapter == null) return;
        mAdapter.notifyDataSetChanged();
    }
    protected static class SettingsListAdapter extends ArrayAdapter<SlotDetails> {
        public SettingsListAdapter(Context context, List<SlotDetails> items) {
            // The resource id is 0 because getView builds its own item views rather than inflating
            // a layout.
            super(context, 0, items);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused, so any convertView passed in must be a
            // SettingsListItemView.
            SettingsListItemView view = (SettingsListItemView)convertView;
            if (view == null) {
                view = new SettingsListItemView(getContext());
            }
            SlotDetails slotDetails = getItem(position);
            // A slot whose type is X is shown with the title "X Slot".
            view.setTitles(slotDetails.getType() + " Slot");
            return view;
        }
    }
}
