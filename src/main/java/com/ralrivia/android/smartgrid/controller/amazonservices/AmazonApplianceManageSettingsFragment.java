/*
 * Builds the settings screen for one appliance's auto-replenishment and keeps it in step with slot
 * data arriving over the event bus. onCreateView chooses the rows by appliance category and reads
 * cached replenishment details to set per-slot flags. It then asks for an access token, whose
 * arrival triggers a fetch of all slot information. The slot-fetched handler caches the result,
 * recomputes the flags and may show dialogs for cancelled, unsubscribed or not-yet-set-up orders.
 * The boolean fields are shared state: the adapter reads them to grey out rows, and onItemClick
 * reads them to decide which activity to start.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataFetchedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateSlotDateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.view.listitem.SettingsListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment shows Amazon appliance settings screen.
 */
public class AmazonApplianceManageSettingsFragment extends WhirlpoolFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreateView; the class-name prefix
     * keeps them apart from keys used by other fragments.
     */
    private static final String ARG_DEVICE_ID = "AmazonApplianceManageSettingsFragment.device_id";
    private static final String ARG_DEVICE_NAME = "AmazonApplianceManageSettingsFragment.device_name";
    // Request codes
    protected static final int REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT = 0;
    /**
     * Replenishment details for this appliance, from the cache or from a fetch. Only index 0 is
     * ever read, and only the first group inside it.
     */
    List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Flat copy of the slots of the first group of amazonDetailslist.get(0), rebuilt by
     * onCreateView and by the slot-fetched handler.
     */
    List<SlotDetails> slotDetailslist;
    /**
     * The next three flags are set when a slot of that kind has ordered information with a future
     * order. Together they decide whether the future shipment row is enabled, and they are passed
     * on to AmazonFutureShipmentActivity.
     */
    boolean isDetergentSlot = false;
    boolean isAffreshSlot = false;
    boolean isDryerSlot = false;
    /**
     * Set by setSlots for any detergent slot that has ordered information, whether or not a future
     * order exists. It enables the usage per load row and its click.
     */
    boolean isUsagePerLoad = false;
    /**
     * Requests the order setup dialog in the slot-fetched handler; the handler clears it again
     * after use.
     */
    boolean showOrderSetup = false;
    /**
     * Source and cache of replenishment details per appliance id; it is read in onCreateView and
     * written by the fetch and update handlers.
     */
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    private Appliance mAppliance;
    private int mApplianceId;

    private String mApplianceName;
    private int mRulesetID;
    private String accessToken;
    /**
     * True when none of the three future-order flags is set; the adapter then draws the future
     * shipment row disabled.
     */
    private boolean mIsDisableFutureShipment = false;
    /**
     * Mirrors isUsagePerLoad as it stood at view creation; when false the adapter disables the
     * usage per load row.
     */
    private boolean mIsDetergentListItem = false;
    /**
     * Once true, the unsubscribe dialog is not shown again by this fragment instance, even if more
     * slots or later fetches qualify.
     */
    private boolean isUnsubscribed = false;
    /**
     * Fragment manager tag for the order-cancelled dialog.
     */
    private String AUTO_ORDER_DIALOG_TAG = "AutoreorderCancelledDialogFragment";
    @InjectView(R.id.amazon_fragment_settings_listview)
    protected ListView mListView;
    /**
     * The adapter for the {@link #mListView} contents.
     */
    private SettingsListAdapter mAdapter;

    /**
     * @param applianceId ID of the appliance
     * @param applianceName name of the appliance
     * @return {@link AmazonApplianceManageSettingsFragment} instance.
     */
    public static AmazonApplianceManageSettingsFragment newInstance(int applianceId, String applianceName) {
        // onCreateView reads both keys without checking the bundle for null, so the fragment has
        // to be created through this method.
        Bundle args = new Bundle();
        args.putInt(ARG_DEVICE_ID, applianceId);
        args.putString(ARG_DEVICE_NAME, applianceName);
        AmazonApplianceManageSettingsFragment fragment = new AmazonApplianceManageSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Builds the list, reads cached slot state and starts the token request whose reply drives the
     * event handlers below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_settings_amazon_appliance, container, false);
        ButterKnife.inject(this, layoutView);
        Bundle arguments = getArguments();
        // Getting the Appliance Id and Name from their respective argument.
        mApplianceId = arguments.getInt(ARG_DEVICE_ID);
        mApplianceName = arguments.getString(ARG_DEVICE_NAME);

        // The progress dialog stays up until a slot-fetched, token-failure, slot-date-update or
        // disconnect message dismisses it.
        showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);

        // Starts the asynchronous chain: the reply arrives as AmazonAuthDataFetchedMessage, whose
        // handler then requests the slot information, or as AmazonFetchAccessTokenFailureMessage.
        mMercuryStore.getAmazonAccessToken(mApplianceId);

        // Set the adapter for the list view
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

        // Washer, clothes washer and fabric care get four rows including usage per load.
        // Dishwasher, dryer and clothes dryer get three rows without it. If the appliance is
        // missing or its category is another one, mAdapter stays null.
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    mAdapter = new SettingsListAdapter(getActivity(), getSettingTypes());
                    break;
                case FABRIC_CARE:
                    mAdapter = new SettingsListAdapter(getActivity(), getSettingTypes());
                    break;
                case DISHWASHER:
                    mAdapter = new SettingsListAdapter(getActivity(), getSettingTypesDryer());
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    mAdapter = new SettingsListAdapter(getActivity(), getSettingTypesDryer());
                    break;
                // Unlisted categories leave mAdapter null, so the list shows no rows and the
                // notify step below is skipped.
                default:
                    break;
            }

        }
        /*
         * Get Amazon details of given slot and check usage per load value.
         * If there is no detergent slot the usage per load list item is shown as disabled.
         */

        amazonDetailslist = new ArrayList<ReplenishmentDetails>();
        slotDetailslist = new ArrayList<SlotDetails>();

        // Cached details from earlier fetches. A null or empty result, or one with no groups,
        // skips slot processing, so every flag keeps its false default.
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId);
        if (amazonDetailslist != null && !amazonDetailslist.isEmpty() &&
            amazonDetailslist.get(0).getGroup() != null && !amazonDetailslist.get(0).getGroup().isEmpty()) {
            for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                slotDetailslist.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
            }

            // The order setup dialog is only wanted while the first details entry is not marked
            // unsubscribed.
            if (amazonDetailslist.get(0).isUnsubscribeFlag == false) {
                showOrderSetup = true;
            }

            // setSlots relies on slotDetailslist having just been filled from the first group.
            setSlots();
        }
        // For example, a single detergent slot with no future order leaves all three flags false,
        // so the future shipment row is disabled.
        if (isDetergentSlot == false && isAffreshSlot == false && isDryerSlot == false) {
            mIsDisableFutureShipment = true;
        } else {
            mIsDisableFutureShipment = false;
        }

        // The usage row state is fixed here from the cache; later fetches do not recompute
        // isUsagePerLoad or this field.
        if (isUsagePerLoad) {
            mIsDetergentListItem = true;
        } else {
            mIsDetergentListItem = false;
        }
        // setAdapter accepts a null adapter, which leaves the list empty for unsupported
        // categories.
        mListView.setAdapter(mAdapter);
        // Notify the adapter
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        AnalyticsHelper.trackScreen(getActivity(), "Amazon Appliance Manage Settings");

        return layoutView;
    }

    /**
     * Scans every slot that has ordered information and raises the future-order flags by type.
     * Detergent and slot_affresh types are matched with equalsIgnoreCase against the plain and _cc
     * resources, and dryer types with contains. Example: a detergent slot whose ordered
     * information reports no future order sets isUsagePerLoad but not isDetergentSlot, so the
     * usage row is enabled and the future shipment row is disabled. Flags are only ever set to
     * true here; resetting them is left to the callers.
     */
    private void setSlots() {
        for (int i = 0; i < slotDetailslist.size(); i++) {

            if (slotDetailslist.get(i).getSlotsOrderedInformation() != null) {
                setDetergentSlot(slotDetailslist.get(i));
                if ((slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh)) || slotDetailslist.get(i)
                                                                                                                           .getType()
                                                                                                                           .equalsIgnoreCase(getString(R.string.slot_affresh_cc)))
                    && slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                    isAffreshSlot = true;
                }

                // Dryer slots are found by substring, so any type that contains the slot_dryer
                // text counts.
                setDryerSlot(i);
                // Unlike the future-order flags, this one does not look at isFutureOrder.
                if (slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || slotDetailslist.get(i)
                                                                                                                             .getType()
                                                                                                                             .equalsIgnoreCase(getString(R.string.slot_detergent_cc))) {
                    isUsagePerLoad = true;
                }
            }

        }
    }

    /**
     * The caller has already checked that getSlotsOrderedInformation is non-null, which the
     * isFutureOrder call here depends on.
     */
    private void setDetergentSlot(SlotDetails slots) {

        if ((slots.getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || slots.getType().equalsIgnoreCase(getString(R.string.slot_detergent_cc)))
            && slots.getSlotsOrderedInformation().isFutureOrder()) {
            isDetergentSlot = true;
        }

    }

    /**
     * Takes an index into slotDetailslist rather than the slot itself; the same non-null ordered
     * information precondition applies.
     */
    private void setDryerSlot(int position) {

        if (slotDetailslist.get(position).getType().contains(getString(R.string.slot_dryer)) && slotDetailslist.get(position).getSlotsOrderedInformation()
                                                                                                                                             .isFutureOrder()) {
            isDryerSlot = true;
        }

    }

    /**
     * Called when the user taps on a setting list item.
     *
     * @param position Position of the setting list item that was tapped
     */
    @OnItemClick(R.id.amazon_fragment_settings_listview)
    protected void onItemClick(int position) {
        // The row order comes from the list chosen in onCreateView, so a position maps to a
        // SettingType, never to a fixed index.
        SettingType settingType = ((SettingsListAdapter)mListView.getAdapter()).getItem(position);

        // If the access token is null or blank, fall back to the member token
        if ((accessToken == null || accessToken.isEmpty()) && LiveWebService.mTokenManager != null) {
            // The token from AmazonAuthDataFetchedMessage is preferred; the member token from the
            // shared token manager is used only while that one is still missing.
            accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        }

        // Launch appropriate activity on which the setting list item was tapped
        switch (settingType) {
            case AMAZON_APPLIANCE_SETTINGS:
                /*
                 * if list item is amazon appliance setting then
                 *  check access token is null or blank then
                 *  calling Amazon settings activity otherwise
                 *  show appropriate message
                 */
                if (accessToken != null && !accessToken.isEmpty()) {
                    AnalyticsHelper.logEvent("AmazonApplianceManageSettingsFragment", "Appliance", "button_pressed", "View Appliance");
                    startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, accessToken, mApplianceName));
                    // The hosting activity is finished, so returning from the settings activity
                    // does not come back to this screen.
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                }
                break;

            // Mirrors the disabled look of this row: the click does nothing unless a detergent
            // slot was found at view creation.
            case USAGE_LOAD:
                // Usage per load settings are only opened when a detergent slot exists
                if (isUsagePerLoad == true) {
                    startActivity(AmazonAutoReplenishLoadSettingsActivity.newIntent(getActivity(), mApplianceId));
                }
                break;

            // Clicks on this row only act when at least one slot has a future order, matching the
            // disabled row drawn otherwise. The three flags are passed as they are.
            case FUTURE_SHIPMENT:
                if (isDetergentSlot == true || isAffreshSlot == true || isDryerSlot == true) {
                    startActivity(AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, isDetergentSlot, isAffreshSlot, isDryerSlot));
                }
                break;
            case DISCONTINUE_AUTO_REPLENISHMENT:
                // No check on the token here, so the discontinue activity receives whatever
                // accessToken holds, which may be null or empty.
                startActivity(AmazonDiscontinueActivity.newIntent(getActivity(), mApplianceId, accessToken, mApplianceName));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT
            && resultCode == DialogInterface.BUTTON_NEGATIVE) {
            return;
        }
    }

    /**
     * @return {@link List} of {@link SettingType}.
     */
    private List<SettingType> getSettingTypes() {
        // List order is the on-screen row order; this four-row list includes usage per load.
        return Arrays.asList(SettingType.AMAZON_APPLIANCE_SETTINGS, SettingType.USAGE_LOAD, SettingType.FUTURE_SHIPMENT, SettingType.DISCONTINUE_AUTO_REPLENISHMENT);
    }

    /**
     * @return {@link List} of {@link SettingType}.
     */
    private List<SettingType> getSettingTypesDryer() {
        // Same rows as getSettingTypes but without usage per load, for the dishwasher and dryer
        // categories.
        return Arrays.asList(SettingType.AMAZON_APPLIANCE_SETTINGS, SettingType.FUTURE_SHIPMENT, SettingType.DISCONTINUE_AUTO_REPLENISHMENT);
    }

    /**
     * Handles freshly fetched slot data. For the matching appliance it caches the details,
     * rebuilds slotDetailslist and recomputes the future-order flags. It then derives the
     * unsubscribe state, shows at most the cancelled or unsubscribe dialogs for unviewed slots,
     * may offer order setup and refreshes the list.
     */
    public void onEventMainThread(AmazomSlotFetchedSuccessMessage message) {
        if (message.getApplianceId() == mApplianceId) {


            // The flags are cleared before the rescan because the rescan below only ever sets them
            // to true.
            dismissProgressDialog();
            slotDetailslist.clear();
            isDetergentSlot = false;
            isAffreshSlot = false;
            isDryerSlot = false;
            // Handle returned message
            ReplenishmentDetails replenishmentDetails = message.getReplenishmentDetails();

            List<ReplenishmentDetails> replenishmentDetailsArrayList = new ArrayList<>();

            replenishmentDetailsArrayList.add(0, replenishmentDetails);

            // Cache the fetched replenishment details.
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), replenishmentDetailsArrayList);

            amazonDetailslist = replenishmentDetailsArrayList;
            if (amazonDetailslist != null && !amazonDetailslist.isEmpty() && amazonDetailslist.get(0).getGroup() != null && !amazonDetailslist.get(0).getGroup().isEmpty()) {
                for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                    slotDetailslist.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
                }
            }


            // Repeats the future-order tests of setSlots inline but leaves isUsagePerLoad
            // untouched.
            for (int i = 0; i < slotDetailslist.size(); i++) {

                if (slotDetailslist.get(i).getSlotsOrderedInformation() != null) {
                    if (slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent))
                        || slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent_cc))
                            ) {
                        if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                            isDetergentSlot = true;
                        }
                    }
                    // Both the plain affresh type and the _cc variant are matched here.
                    if (slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))
                        || slotDetailslist.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {
                        if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                            isAffreshSlot = true;
                        }
                    }
                    if (slotDetailslist.get(i).getType().contains(getString(R.string.slot_dryer))) {
                        if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                            isDryerSlot = true;
                        }
                    }
                }

            }
        }

        //boolean to enable or disable future order
        if (isDetergentSlot == false && isAffreshSlot == false && isDryerSlot == false) {
            // This step and everything after it run for every slot-fetched message, also one for
            // another appliance; in that case the flags keep their earlier values.
            mIsDisableFutureShipment = true;
        } else {
            mIsDisableFutureShipment = false;
        }


        // If the access token is null or blank, fall back to the member token
        if ((accessToken == null || accessToken.isEmpty()) && LiveWebService.mTokenManager != null) {
            accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        }

        // Reads the details back from the cache. When the ids matched, this is the list stored a
        // few lines above.
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId);

        List<SlotDetails> slot = new ArrayList<>();
        boolean detergent = false;
        boolean affresh = false;
        boolean dryer = false;

        if (amazonDetailslist != null && !amazonDetailslist.isEmpty() && amazonDetailslist.get(0).getGroup() != null && !amazonDetailslist.get(0).getGroup().isEmpty()) {

            //Creating slot list from the amazon Details
            for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                slot.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
            }

            //Checking whether the order is unsubscribed or not
            if (slot.size() > 1) {
                boolean detUnsubscibe = false;
                boolean affUnsubscibe = false;
                for (int i = 0; i < slot.size(); i++) {
                    if (slot.get(i).getType().contains(getString(R.string.slot_detergent))) {
                        if (slot.get(i).getSlotsOrderedInformation() != null && slot.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                            detUnsubscibe = true;
                        } else {
                            detUnsubscibe = false;
                        }
                    } else if (slot.get(i).getType().contains(getString(R.string.slot_affresh)) || slot.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                        if (slot.get(i).getSlotsOrderedInformation() != null && slot.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                            affUnsubscibe = true;
                        } else {
                            affUnsubscibe = false;
                        }
                    }
                }
                // Only the first details entry carries the flag, and later steps read it from
                // there.
                if (detUnsubscibe == true && affUnsubscibe == true) {
                    amazonDetailslist.get(0).isUnsubscribeFlag = true;
                }
            } else if (slot.size() == 1) {
                if (slot.get(0).getSlotsOrderedInformation() != null && slot.get(0).getSlotsOrderedInformation().isUnsubscribe() && !slot.get(0).getSlotsOrderedInformation().getEnabled()) {
                    amazonDetailslist.get(0).isUnsubscribeFlag = true;
                }
            }

            // For each slot, shows the dialog for an unviewed cancelled order, or otherwise the
            // unsubscribe dialog. The same pass collects enabled slots that have no start date,
            // which need order setup.
            for (int i = 0; i < slot.size(); i++) {

                //checking order is canceled, cancellation is flagged for the slot and the state was not viewed yet
                if (slot.get(i).getSlotsOrderedInformation() != null && slot.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slot.get(i).isOrderCancelFlag() == false &&
                    slot.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slot.get(i).getSlotsOrderedInformation().getOrders().get(0)
                                                                                                                                           .isOrderCancelled()
                    && slot.get(i).getSlotsOrderedInformation().isSlotOrderCancel()
                    && !slot.get(i).getSlotsOrderedInformation().isStateViewed()) {
                    // dialog is used to show user that order is cancelled
                    AutoreorderCancelledDialogFragment autoReorderDialogFragment = null;

                    if (slot.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || slot.get(i).getType().equalsIgnoreCase(getString
                                                                                                                                        (R.string.slot_detergent_cc))) {
                        autoReorderDialogFragment = AutoreorderCancelledDialogFragment.newInstance(mAppliance.getId(), accessToken, true, false, false);
                    } else if (slot.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh)) || slot.get(i).getType().equalsIgnoreCase(getString
                                                                                                                                       (R.string.slot_affresh_cc))) {
                        autoReorderDialogFragment = AutoreorderCancelledDialogFragment.newInstance(mAppliance.getId(), accessToken, false, true, false);
                    } else if (slot.get(i).getType().contains(getString(R.string.slot_dryer))) {
                        autoReorderDialogFragment = AutoreorderCancelledDialogFragment.newInstance(mAppliance.getId(), accessToken, false, false, true);
                    }


                    // Marking the slot and its state as viewed, and telling the store, happens
                    // even when the type matched no dialog, so the slot is not picked up again.
                    slot.get(i).setOrderCancelledModalDisplayed(true);
                    if (autoReorderDialogFragment != null) {
                        autoReorderDialogFragment.setCancelable(true);
                        autoReorderDialogFragment.show(getActivity().getSupportFragmentManager(), AUTO_ORDER_DIALOG_TAG);
                    }
                    slot.get(i).getSlotsOrderedInformation().setStateViewed(true);

                    // Passes 1 as the new state-view value for this slot.
                    mMercuryStore.updateStateView(mAppliance.getId(), slot.get(i).getSlotId(), 1);
                } else if (amazonDetailslist.get(0).isUnsubscribeFlag) {
                    // condition Checking state view is true or not
                    if (slot.get(i).getSlotsOrderedInformation() != null && !slot.get(i).getSlotsOrderedInformation().isStateViewed()) {

                        // Dialog box to inform the user about the unsubscribed order.
                        AutoReorderUnsubscribeDialogFragment autoReorderUnsubscribeDialogFragment
                            = AutoReorderUnsubscribeDialogFragment.newInstance(mAppliance.getId(), accessToken);

                        autoReorderUnsubscribeDialogFragment.setCancelable(true);
                        // Only the first qualifying slot shows the dialog and is marked viewed
                        // locally. Later qualifying slots still have their state sent to the
                        // store.
                        if (!isUnsubscribed) {
                            autoReorderUnsubscribeDialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReorderUnsubscribeDialogFragment");
                            slot.get(i).getSlotsOrderedInformation().setStateViewed(true);
                        }
                        isUnsubscribed = true;

                        // Mark the slot state as viewed on the server
                        mMercuryStore.updateStateView(mAppliance.getId(), slot.get(i).getSlotId(), 1);
                    }

                }

                // A slot needs order setup when it is enabled but has no start date. Types are
                // matched with contains against the resource strings.
                if (slot.get(i).getSlotsOrderedInformation() != null) {
                    if ((slot.get(i).getType().contains(getActivity().getString(R.string.slot_affresh))
                            || slot.get(i).getType().contains(getActivity().getString(R.string.slot_affresh_cc)))
                            && slot.get(i).getSlotsOrderedInformation().getStartDate() == null && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                        affresh = true;
                    }
                    if (slot.get(i).getType().contains(getActivity().getString(R.string.slot_detergent))
                            && slot.get(i).getSlotsOrderedInformation().getStartDate() == null && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                        detergent = true;
                    }
                    if (slot.get(i).getType().contains(getActivity().getString(R.string.slot_dryer))
                            && slot.get(i).getSlotsOrderedInformation().getStartDate() == null && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                        dryer = true;
                    }
                }
            }
        }

        // Re-arms the order setup step on every fetch as long as the first entry is not
        // unsubscribed.
        if (amazonDetailslist != null && !amazonDetailslist.isEmpty() && amazonDetailslist.get(0).isUnsubscribeFlag == false) {
            showOrderSetup = true;
        }

        if (showOrderSetup) {
            AutoReplenishmentOrderDetergentDialogFragment autoReorderDialogFragment = null;
            // Only one dialog is shown, chosen in this priority. For example, detergent and dryer
            // both pending gives the detergent-only dialog. The dryer dialog appears only when
            // neither detergent nor slot_affresh needs setup. The dialog cannot be dismissed by
            // tapping outside it.
            if (detergent && affresh) {
                autoReorderDialogFragment
                    = AutoReplenishmentOrderDetergentDialogFragment.newInstance(0, mApplianceId, mRulesetID, true, true, false);
                autoReorderDialogFragment.setCancelable(false);
                autoReorderDialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderDetergentDialogFragment");

            } else if (affresh) {
                autoReorderDialogFragment
                    = AutoReplenishmentOrderDetergentDialogFragment.newInstance(0, mApplianceId, mRulesetID, false, true, false);
                autoReorderDialogFragment.setCancelable(false);
                autoReorderDialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderDetergentDialogFragment");

            } else if (detergent) {
                autoReorderDialogFragment
                    = AutoReplenishmentOrderDetergentDialogFragment.newInstance(0, mApplianceId, mRulesetID, true, false, false);
                autoReorderDialogFragment.setCancelable(false);
                autoReorderDialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderDetergentDialogFragment");

            } else if (dryer) {
                autoReorderDialogFragment
                    = AutoReplenishmentOrderDetergentDialogFragment.newInstance(0, mApplianceId, mRulesetID, false, false, true);
                autoReorderDialogFragment.setCancelable(false);
                autoReorderDialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderDetergentDialogFragment");

            }
            // Cleared so that the setup dialog waits for the next fetch to arm it again.
            showOrderSetup = false;
        }

        // Redraws the rows so the adapter picks up the new mIsDisableFutureShipment value.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        dismissProgressDialog();
    }

    public void onEventMainThread(AmazonAuthDataFetchedMessage message) {

        // Get access token
        accessToken = message.getAuthData().getAccessToken();

        // passing appliance id to get the slot details from the api.
        mMercuryStore.getAmazonAllSlotInformation(mApplianceId);

    }

    // Event Bus method to handle get access token failure.
    public void onEvent(AmazonFetchAccessTokenFailureMessage message) {

        // Only a failure for this appliance closes the progress dialog; no toast or retry follows.
        if (message.getApplianceId() == mApplianceId) {
            dismissProgressDialog();
        }
    }

    // Event bus to handle the Amazon deregister service success message.
    public void onEvent(DisconnectAmazonAutoReplenishmentSuccessMessage message) {

        // Does not check which appliance the message refers to. The dashboard is started before
        // the cache is cleared and the toast is shown.
        dismissProgressDialog();
        startActivity(DashboardActivity.newIntent(getActivity()));

        //When disconnect is successful there is no point in holding on to any cached details
        //for this appliance
        mAmazonDetailsProviderManager.deleteAmazonDetailsOfSlot(mApplianceId);

        Toast.makeText(getActivity(),
            getString(R.string.deregister_amazon_auto_replenishment_appliance_success_dialog_message, mApplianceName),
            Toast.LENGTH_LONG).show();

    }

    /**
     * Event Bus method to handle when auto-replenishment update slot date success message is published
     */
    public void onEventMainThread(UpdateSlotDateSuccessMessage message) {
        // Applies the response to an updated slot date. The response replaces this appliance's
        // cache, and the order-complete dialog is shown with flags for the enabled slot types.
        if (message.getApplianceId() == mApplianceId) {

            dismissProgressDialog();
            // Take the response as the new replenishment details and cache it.
            ReplenishmentDetails replenishmentDetails = message.getReplenishmentDetails();

            List<ReplenishmentDetails> replenishmentDetailsArrayList = new ArrayList<>();

            replenishmentDetailsArrayList.add(0, replenishmentDetails);

            // Update Cache
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), replenishmentDetailsArrayList);

            boolean detergent = false;
            boolean affresh = false;
            boolean dryer = false;

            /*
             * add slots to list
             * and check which of affresh, dryer and detergent slots are enabled,
             * then show the order completed dialog
             */
            List<SlotDetails> slot = new ArrayList<>();
            if (!replenishmentDetailsArrayList.isEmpty()) {

                //Get details of Slots
                for (int i = 0; i < replenishmentDetailsArrayList.get(0).getGroup().get(0).getSlots().size(); i++) {
                    slot.add(i, replenishmentDetailsArrayList.get(0).getGroup().get(0).getSlots().get(i));
                }
                //to check ordersetup page is applicable or not.
                for (int i = 0; i < slot.size(); i++) {
                    // Unlike the slot-fetched handler, an enabled slot counts here whether or not
                    // it has a start date.
                    if (slot.get(i).getSlotsOrderedInformation() != null) {
                        if ((slot.get(i).getType().contains(getActivity().getString(R.string.slot_affresh))
                                || slot.get(i).getType().contains(getActivity().getString(R.string.slot_affresh_cc)))
                                && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                            affresh = true;
                        }
                        if (slot.get(i).getType().contains(getActivity().getString(R.string.slot_detergent))
                                && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                            detergent = true;
                        }
                        if (slot.get(i).getType().contains(getActivity().getString(R.string.slot_dryer))
                                && slot.get(i).getSlotsOrderedInformation().getEnabled()) {
                            dryer = true;
                        }
                    }
                }
            }
            // order completed dialog.
            AutoReplenishmentOrderCompleteFragment AutoReplenishmentOrderCompleteFragment
                    = com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderCompleteFragment.newInstance(0, mApplianceId, detergent, affresh, dryer, null, null);
            // The order-complete dialog must be closed through its own controls, as cancelling it
            // is turned off.
            AutoReplenishmentOrderCompleteFragment.setCancelable(false);
            AutoReplenishmentOrderCompleteFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderCompleteFragment");

        }
    }

    /**
     * Enumeration of settings.
     */
    public enum SettingType {
        /**
         * Each constant pairs a title and a subtitle string resource; the adapter below only reads
         * the title.
         */
        AMAZON_APPLIANCE_SETTINGS(R.string.amazon_settings_title, R.string.amazon_settings_info),
        USAGE_LOAD(R.string.amazon_settings_usage, R.string.amazon_settings_usage_info),
        FUTURE_SHIPMENT(R.string.amazon_settings_future_shipment, R.string.amazon_settings_future_shipment_info),
        DISCONTINUE_AUTO_REPLENISHMENT(R.string.amazon_settings_discontinue_auto_replenish,
                R.string.amazon_settings_discontinue_auto_replenish);

        // Title resource ID
        private int mTitleResId;

        // Subtitle resource ID
        private int mSubtitleResId;

        /**
         * Constructor.
         *
         * @param titleResId Title resource ID
         * @param subtitleResId Subtitle resource ID
         */
        SettingType(int titleResId, int subtitleResId) {
            this.mTitleResId = titleResId;
            this.mSubtitleResId = subtitleResId;
        }

        /**
         * @return Title string resource ID.
         */
        public final int getTitleResId() {
            return mTitleResId;
        }

        /**
         * @return Subtitle string resource ID.
         */
        public final int getSubtitleResId() {

            return mSubtitleResId;
        }
    }

    /**
     * Adapter used to display a collection of settings as items in a list.
     */
    protected class SettingsListAdapter extends ArrayAdapter<SettingType> {
        /**
         * Constructor.
         *
         * @param context Android context
         * @param settingTypes Collection of settings to be displayed as items in the list
         */
        public SettingsListAdapter(Context context, List<SettingType> settingTypes) {
            // Resource id 0 is passed because getView builds every row itself and never inflates a
            // layout resource.
            super(context, 0, settingTypes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The list hands back views of the same type for reuse, so convertView is either null
            // or a SettingsListItemView.
            SettingsListItemView layout = (SettingsListItemView)convertView;
            if (layout == null) {
                // view does not already exist so create a new settings list item view
                layout = new SettingsListItemView(getContext());
            }

            // Recycled rows start enabled at full opacity before the checks below.
            layout.setEnabled(true);
            // A recycled row may have been disabled for another item, so it is put back to enabled
            // and opaque before the checks below.
            layout.setAlpha(1f);

            // Disabled rows are shown at half opacity. The matching click handler also ignores
            // them, since it checks the same flags.
            if (mIsDisableFutureShipment && getItem(position) == SettingType.FUTURE_SHIPMENT) {
                layout.setEnabled(false);
                layout.setAlpha(0.5f);
                layout.setFocusable(false);
            }

            if (!mIsDetergentListItem && getItem(position) == SettingType.USAGE_LOAD) {
                layout.setEnabled(false);
                layout.setAlpha(0.5f);
                layout.setFocusable(false);
            }

            // Populate View
            SettingType settingtype = getItem(position);
            // Only the title resource is shown in the row.
            layout.setTitles(getContext().getString(settingtype.getTitleResId()));

            return layout;
        }
    }
}
