/*
 * Shows and saves the future replenishment schedule for one appliance's detergent, affresh and
 * dryer slots. onCreate reads the appliance ID and slot flags from the arguments. onCreateView
 * loads the cached replenishment details, copies the first group's slots into mAmazonSlotList, and
 * shows one or two spinners with question texts chosen by the slot count and flags. When Update is
 * tapped, onNextButtonClicked turns each spinner choice into a yyyy-MM-dd date and, for each slot,
 * either posts a new start-date JSON request or updates the existing schedule through
 * MercuryStore, then shows a progress dialog. The onEvent handlers close that dialog on success or
 * failure; on success they also store the returned details and open a completion dialog.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateSlotDateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateUserConsentForAmazonFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.view.SpinnerHintAdapter;
import com.ralrivia.android.smartwp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonFutureShipmentFragment extends WhirlpoolFragment {
    /******************************************************************************************************************
     * Final static fields
     *****************************************************************************************************************/

    protected static final String ARG_APPLIANCE = "AmazonFutureShipmentFragment.Appliance";
    /**
     * Argument keys shared by newInstance and onCreate. Each boolean says whether the appliance
     * has that kind of slot.
     */
    protected static final String ARG_DETERGENT_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DetergentSlot";
    protected static final String ARG_AFFRESH_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.AffreshSlot";
    protected static final String ARG_DRYER_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DryerSlot";

    /******************************************************************************************************************
     * Member variables
     *****************************************************************************************************************/
    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    @InjectView(R.id.spinner_order_detergent)
    protected Spinner spinnerOrderDetergent;
    @InjectView(R.id.spinner_order_affresh)
    protected Spinner spinnerOrderAffresh;
    @InjectView(R.id.txt_order_que_detergent)
    protected TextView queOrderDetergent;
    @InjectView(R.id.txt_order_que_affresh)
    protected TextView queOrderAffresh;
    @InjectView(R.id.textAmazonOrderSetupDesc)
    protected TextView mTextAmazonOrderSetupDesc;
    @InjectView(R.id.textOrderSetup)
    protected TextView mTextOrderSetup;
    @InjectView(R.id.img_cross)
    protected ImageButton btnCross;
    @InjectView(R.id.adrs_next)
    protected Button buttonNext;
    @InjectView(R.id.headerview)
    protected LinearLayout mHeaderView;
    protected List<Appliance> mAppliances;
    /**
     * Slot-kind flags taken from the arguments, which checkSlots may later turn on. onCreateView
     * reads them to decide which spinners to show.
     */
    boolean isDetergentSlot, isAffreshSlot, isDryerSlot;
    boolean showPods = false;
    /**
     * Set in onCreateView for each spinner the user actually controls. onNextButtonClicked uses
     * them to choose between the spinner's date and the slot's stored start date, and to pick the
     * save branch. booldryer shares the detergent spinner.
     */
    boolean boolDetergent = false, boolaffresh = false, booldryer = false;
    /**
     * Looked up in onCreate from MercuryStore; setupTextIfFirstOrderDelevered reads its category.
     */
    private Appliance mAppliance;
    /**
     * mApplianceId and applianceId both hold the ARG_APPLIANCE value. The event handlers compare
     * incoming messages against mApplianceId.
     */
    private int mApplianceId;
    /**
     * Per-click results of onNextButtonClicked: the chosen dates as yyyy-MM-dd strings, and the
     * IDs of slots that need a new schedule rather than an update.
     */
    String slotDetergentId, slotAffreshId, whenToOrderAffresh, whenToOrderDetergent;
    /**
     * Set to true when a slot's state is None or Unsubscribed, or contains Suspended; that slot's
     * start date then goes into a new schedule request. Nothing in this class sets them back to
     * false between clicks.
     */
    boolean isEnableDetergent = false, isEnableAffresh = false;
    List<ReplenishmentDetails> mAmazonDetails;
    /**
     * The slots of the first group in the first replenishment details entry. The list is empty
     * when the details are missing or that group has no slots.
     */
    List<SlotDetails> mAmazonSlotList;
    private int applianceId;
    private String UNUSED_METHOD = "Unsed method";


    /**
     * Create an instance of this fragment.
     */
    public static AmazonFutureShipmentFragment newInstance(int applianceId, boolean isDetergentSlot,
                                                           boolean isAffreshSlot, boolean isDryerSlot) {

        // The values go into the argument bundle so they survive the system recreating the
        // fragment; onCreate reads them back from there.
        AmazonFutureShipmentFragment fragment = new AmazonFutureShipmentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(ARG_DETERGENT_SLOT, isDetergentSlot);
        args.putBoolean(ARG_AFFRESH_SLOT, isAffreshSlot);
        args.putBoolean(ARG_DRYER_SLOT, isDryerSlot);
        fragment.setArguments(args);

        return fragment;
    }

    /******************************************************************************************************************
     * Lifecycle and view creation methods
     *****************************************************************************************************************/

    @Override
    public boolean registerForEvents() {

        // Always true, so the fragment asks its base class for event delivery; the onEvent methods
        // below are the handlers.
        return true;
    }

    @Override
    public boolean usesInjection() {

        // Always true. onCreate dereferences mMercuryStore and onCreateView uses
        // mAmazonDetailsProviderManager, so both must already be injected.
        return true;
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);

        // The parameter holds saved state and may be null, so it is replaced with the construction
        // arguments. Those arguments must exist, which means this fragment has to be created
        // through newInstance.
        arguments = getArguments();
        mApplianceId = arguments.getInt(ARG_APPLIANCE);
        mAppliances = new ArrayList<>();

        applianceId = arguments.getInt(ARG_APPLIANCE);

        isDetergentSlot = arguments.getBoolean(ARG_DETERGENT_SLOT);
        isAffreshSlot = arguments.getBoolean(ARG_AFFRESH_SLOT);
        isDryerSlot = arguments.getBoolean(ARG_DRYER_SLOT);
        // Requires mMercuryStore to be injected before this point.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog layout is reused as a full fragment, so its header and close button are
        // hidden and the next button is relabelled.
        View rootView = inflater.inflate(R.layout.dialog_order_detergent, container, false);
        ButterKnife.inject(this, rootView);
        mHeaderView.setVisibility(View.GONE);
        btnCross.setVisibility(View.GONE);
        buttonNext.setText("Update");

        // set both spinner on creation
        setupSpinnerOrder(spinnerOrderDetergent, "detergent");
        // The slot type is matched ignoring case, so "affresh" and "Affresh" both load the affresh
        // option list onto the same spinner. The detergent spinner, which the dryer slot also
        // uses, gets the detergent options.
        setupSpinnerOrder(spinnerOrderAffresh, "affresh");
        setupSpinnerOrder(spinnerOrderAffresh, "Affresh");

        mAmazonDetails = new ArrayList<>();
        mAmazonSlotList = new ArrayList<>();

        // Reads the cached details only; onResume requests fresh slot information separately.
        mAmazonDetails = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId);
        if (mAmazonDetails == null || mAmazonDetails.isEmpty() || ((ReplenishmentDetails.GroupSlotDetails) (mAmazonDetails.get(0).getGroup().get(0))).getSlots().isEmpty()) {
            //do nothing
        } else {

            // Copies the slots one at a time into mAmazonSlotList, keeping their original order.
            for (int i = 0; i < ((ReplenishmentDetails.GroupSlotDetails) (mAmazonDetails.get(0).getGroup().get(0))).getSlots().size(); i++) {
                mAmazonSlotList.add(i, ((ReplenishmentDetails.GroupSlotDetails) (mAmazonDetails.get(0).getGroup().get(0))).getSlots().get(i));
            }
        }
        if (!mAmazonSlotList.isEmpty()) {

            // With two or more slots, detergent and affresh can be shown together, and the dryer
            // flag is not considered. Each branch sets the matching bool* flags so the click
            // handler knows which spinners the user controls.
            if (mAmazonSlotList.size() > 1) {
                if (isDetergentSlot && isAffreshSlot) {
                    boolDetergent = true;
                    boolaffresh = true;
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    spinnerOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_detergent));

                    spinnerOrderAffresh.setVisibility(View.VISIBLE);
                    queOrderAffresh.setVisibility(View.VISIBLE);
                    queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh));
                    // desc_both is used when two spinners are shown, and desc_single when one is.
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_both);
                } else if (isDetergentSlot) {
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    boolDetergent = true;
                    spinnerOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_detergent));
                    spinnerOrderAffresh.setVisibility(View.GONE);
                    queOrderAffresh.setVisibility(View.GONE);
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                } else if (isAffreshSlot) {
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    boolaffresh = true;
                    showPods = false;
                    spinnerOrderAffresh.setVisibility(View.VISIBLE);
                    queOrderAffresh.setVisibility(View.VISIBLE);
                    spinnerOrderDetergent.setVisibility(View.GONE);
                    queOrderDetergent.setVisibility(View.GONE);
                    queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh));
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                }
            } else if (mAmazonSlotList.size() == 1) {
                if (isDetergentSlot) {
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    boolDetergent = true;
                    spinnerOrderDetergent.setVisibility(View.VISIBLE);
                    spinnerOrderAffresh.setVisibility(View.GONE);
                    queOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_detergent));
                    queOrderAffresh.setVisibility(View.GONE);
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                }
                if (isAffreshSlot) {
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    boolaffresh = true;
                    showPods = false;
                    spinnerOrderAffresh.setVisibility(View.VISIBLE);
                    spinnerOrderDetergent.setVisibility(View.GONE);
                    queOrderDetergent.setVisibility(View.GONE);
                    queOrderAffresh.setVisibility(View.VISIBLE);
                    queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh));
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                }
                // The dryer reuses the detergent spinner, its detergent option list and its
                // question view, with dryer-specific question text.
                if (isDryerSlot) {
                    mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                    booldryer = true;
                    showPods = false;
                    spinnerOrderDetergent.setVisibility(View.VISIBLE);
                    spinnerOrderAffresh.setVisibility(View.GONE);
                    queOrderDetergent.setVisibility(View.VISIBLE);
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_dryer));
                    queOrderAffresh.setVisibility(View.GONE);
                    mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                }
            }
        }


        // This must run after the branches above, because it overwrites the question texts they
        // set according to whether each slot's first order has been delivered.
        setupTextIfFirstOrderDelevered();

        // Child 0 of the spinner is the view that shows the current selection; its text colour is
        // reset whenever a choice is made.
        spinnerOrderDetergent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.wp_light_text));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String unused = UNUSED_METHOD;
            }
        });


        spinnerOrderAffresh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.wp_light_text));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                String unused = UNUSED_METHOD;
            }
        });

        AnalyticsHelper.trackScreen(getActivity(), "Amazon Future Shipment");

        return rootView;
    }

    /**
     * For each slot in mAmazonSlotList, picks the question wording: the first-order variant while
     * isFirstOrderDelivered is false, and the regular one afterwards. Types are matched with
     * contains, so any type that includes the slot string counts. The affresh text also depends on
     * whether the appliance category name is DISHWASHER. A dryer slot writes into the detergent
     * question view.
     */
    public void setupTextIfFirstOrderDelevered() {
        for (int i = 0; i < mAmazonSlotList.size(); i++) {
            if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                if (mAmazonSlotList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered) {
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_detergent));
                } else {
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_detergent_first));
                }
            } else if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_affresh)) || mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                if (mAmazonSlotList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered) {
                    if ("DISHWASHER".equalsIgnoreCase(mAppliance.getCategory().name())) {
                        queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh_dishwasher));
                    } else {
                        queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh));
                    }

                } else {
                    if ("DISHWASHER".equalsIgnoreCase(mAppliance.getCategory().name())) {
                        queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh_first_dishwasher));
                    } else {
                        queOrderAffresh.setText(getString(R.string.amazon_when_order_affresh_first));
                    }
                }
            } else if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_dryer))) {
                if (mAmazonSlotList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered) {
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_dryer));
                } else {
                    queOrderDetergent.setText(getString(R.string.amazon_when_order_dryer_first));
                }
            }
        }
    }

    /**
     * Saves the chosen schedule in two passes. The first loop fixes a date for each slot kind: the
     * spinner's date if the user controls that spinner, otherwise the slot's stored start date.
     * The second part picks one branch from the bool* flags. For each matching slot, it sends a
     * new schedule when the state is None or Unsubscribed or contains Suspended, and updates the
     * existing schedule otherwise. When a needed spinner has no selection, nothing is sent and no
     * progress dialog appears.
     */
    @OnClick(R.id.adrs_next)
    protected void onNextButtonClicked() {

        for (int i = 0; i < mAmazonSlotList.size(); i++) {

            // This pass matches types with contains, while the saving pass below uses
            // case-insensitive exact matches that also accept the slot_detergent_cc and
            // slot_affresh_cc variants.
            if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                if (boolDetergent) {
                    whenToOrderDetergent = getDateDetergent();
                } else {
                    whenToOrderDetergent = mAmazonSlotList.get(i).getSlotsOrderedInformation().getStartDate();
                }
            } else if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_affresh)) || mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                if (boolaffresh) {
                    whenToOrderAffresh = getDateAffresh();
                } else {
                    whenToOrderAffresh = mAmazonSlotList.get(i).getSlotsOrderedInformation().getStartDate();
                }

            } else if (mAmazonSlotList.get(i).getType().contains(getString(R.string.slot_dryer))) {
                // the dryer slot shares the detergent spinner
                if (booldryer) {
                    whenToOrderDetergent = getDateDetergent();
                } else {
                    whenToOrderDetergent = mAmazonSlotList.get(i).getSlotsOrderedInformation().getStartDate();
                }
            }
        }

        // Both spinners in use: slots needing a new schedule are collected first so their start
        // dates go out together in one request, while the other slots are updated one by one
        // inside the loop.
        if (boolDetergent && boolaffresh) {
            if (getDateDetergent() != null && getDateAffresh() != null) {

                for (int i = 0; i < mAmazonSlotList.size(); i++) {

                    if (mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent_cc))) {

                        if ("None".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                "Unsubscribed".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                mAmazonSlotList.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            slotDetergentId = mAmazonSlotList.get(i).getSlotId();
                            isEnableDetergent = true;
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mAmazonSlotList.get(i).getSlotId(), whenToOrderDetergent);
                        }
                        // The spinner's label, not the computed date, is kept in
                        // ApplianceClaimSuccessFragment's static field.
                        ApplianceClaimSuccessFragment.detergentOrderDate = (String) spinnerOrderDetergent.getSelectedItem();
                    } else if (mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh)) || mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {

                        if ("None".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                "Unsubscribed".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                mAmazonSlotList.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            slotAffreshId = mAmazonSlotList.get(i).getSlotId();
                            isEnableAffresh = true;
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mAmazonSlotList.get(i).getSlotId(), whenToOrderAffresh);
                        }
                        ApplianceClaimSuccessFragment.affreshOrderDate = (String) spinnerOrderAffresh.getSelectedItem();
                    }
                }

                // Only enabled slots appear in the request body. For example, a new detergent slot
                // with an existing affresh slot gives one setOrderScheduleInformation call
                // carrying just the detergent ID, plus the updateOrderScheduleInformation call
                // already made for affresh inside the loop.
                if (isEnableDetergent && isEnableAffresh) {
                    // Each start date goes from yyyy-MM-dd through getFormatedDate to a midnight
                    // date-time string, and then through DateUtils.getTimestampFromDate. The body
                    // is built by concatenation and passed through getJsonResquestString.
                    String json = "{\"replenishment\":{\"slots\": {\"" + slotDetergentId + "\": { " + "\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + "\"},"
                            + "\"" + slotAffreshId + "\":{\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + "\"}}}}";

                    mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                } else if (isEnableDetergent && !isEnableAffresh) {
                    String json = "{\"replenishment\":{\"slots\": {\"" + slotDetergentId + "\": { " + "\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + "\"}}}}";
                    mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                } else if (!isEnableDetergent && isEnableAffresh) {
                    String json = "{\"replenishment\":{\"slots\": {" +
                            "\"" + slotAffreshId + "\":{\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + "\"}}}}";
                    mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                }
                // The progress dialog stays up until one of the onEvent handlers dismisses it.
                showProgressDialog(R.string.saving, R.string.amazon_settings_no, false);

            }
        } else if (boolaffresh) {
            // Affresh only: each affresh slot gets its own request rather than a batched one.
            if (getDateAffresh() != null) {

                for (int i = 0; i < mAmazonSlotList.size(); i++) {
                    if (mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh)) || mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {
                        if ("None".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                "Unsubscribed".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                mAmazonSlotList.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            String json = "{\"replenishment\":{\"slots\": {\"" + mAmazonSlotList.get(i).getSlotId() + "\":{\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + "\"}}}}";
                            mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mAmazonSlotList.get(i).getSlotId(), whenToOrderAffresh);
                        }
                    }
                    ApplianceClaimSuccessFragment.affreshOrderDate = (String) spinnerOrderAffresh.getSelectedItem();
                }
                showProgressDialog(R.string.saving, R.string.amazon_settings_no, false);
            }

        } else if (boolDetergent) {
            // Detergent only: works like the affresh branch, using the detergent date and
            // detergentOrderDate.
            if (getDateDetergent() != null) {
                for (int i = 0; i < mAmazonSlotList.size(); i++) {
                    if (mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || mAmazonSlotList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent_cc))) {
                        if ("None".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                "Unsubscribed".equalsIgnoreCase(mAmazonSlotList.get(i).getSlotsOrderedInformation().getState()) ||
                                mAmazonSlotList.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            String json = "{\"replenishment\":{\"slots\": {\"" + mAmazonSlotList.get(i).getSlotId() + "\": { " + "\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + "\"}}}}";
                            mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mAmazonSlotList.get(i).getSlotId(), whenToOrderDetergent);
                        }
                        ApplianceClaimSuccessFragment.detergentOrderDate = (String) spinnerOrderDetergent.getSelectedItem();
                    }
                }
                showProgressDialog(R.string.saving, R.string.amazon_settings_no, false);

            }
        } else {
            // The dryer path reads only the first slot, which fits the single-slot layout, the
            // only place booldryer is set. It takes its date from the detergent spinner.
            if (booldryer) {
                if (getDateDetergent() != null) {
                    if ("None".equalsIgnoreCase(mAmazonSlotList.get(0).getSlotsOrderedInformation().getState()) ||
                            "Unsubscribed".equalsIgnoreCase(mAmazonSlotList.get(0).getSlotsOrderedInformation().getState()) ||
                            mAmazonSlotList.get(0).getSlotsOrderedInformation().getState().contains("Suspended")) {
                        String json = "{\"replenishment\":{\"slots\": {\"" + mAmazonSlotList.get(0).getSlotId() + "\": { " + "\"start_date\":" + "\"" + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + "\"}}}}";
                        mMercuryStore.setOrderScheduleInformation(applianceId, getJsonResquestString(json));
                    } else {
                        mMercuryStore.updateOrderScheduleInformation(applianceId, mAmazonSlotList.get(0).getSlotId(), whenToOrderDetergent);
                    }
                    ApplianceClaimSuccessFragment.dryerOrderDate = (String) spinnerOrderDetergent.getSelectedItem();
                    showProgressDialog(R.string.saving, R.string.amazon_settings_no, false);
                }
            }
        }
    }

    /**
     * Loads the option labels for the slot type ("affresh" or "detergent", ignoring case) into a
     * SpinnerHintAdapter; any other type leaves the list empty. The labels must match the strings
     * that getDateDetergent and getDateAffresh compare against, or the choice falls back to
     * today's date.
     */
    protected void setupSpinnerOrder(Spinner mSpinnerOrder, String slotType) {

        ArrayList<CharSequence> orderList = new ArrayList<>();

        if ("affresh".equalsIgnoreCase(slotType)) {
            orderList = new ArrayList<>(
                    Arrays.asList(getResources().getStringArray(R.array.order_affresh_time_string_array)));
        } else if ("detergent".equalsIgnoreCase(slotType)) {
            orderList = new ArrayList<>(
                    Arrays.asList(getResources().getStringArray(R.array.order_time_string_array)));
        }

        SpinnerHintAdapter mHintAdapter = new SpinnerHintAdapter(getActivity(),
                android.R.layout.simple_spinner_item, orderList);
        mHintAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinnerOrder.setPrompt("Please select");
        mSpinnerOrder.setAdapter(mHintAdapter);
    }

    /**
     * Converts the detergent spinner's label into a yyyy-MM-dd date counted from today. "now" adds
     * nothing; one, two and four weeks add 7, 14 and 28 days; any other label gives today's date.
     * Labels are compared ignoring case. With no selection it shows a toast and returns null, and
     * onNextButtonClicked then does not save.
     */
    public String getDateDetergent() {
        String whenToOrderDate = (String) spinnerOrderDetergent.getSelectedItem();

        if (whenToOrderDate != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = dateFormat.format(c.getTime());

            if ("now".equalsIgnoreCase(whenToOrderDate)) {
                return strDate;
            } else if ("one week from now".equalsIgnoreCase(whenToOrderDate)) {
                // Calendar.add carries over month and year ends. For example, 7 days after the
                // 28th of a 31-day month is the 4th of the next month.
                c.add(Calendar.DATE, 7);
                return dateFormat.format(c.getTime());
            } else if ("Two weeks from now".equalsIgnoreCase(whenToOrderDate)) {
                c.add(Calendar.DATE, 14);
                return dateFormat.format(c.getTime());
            } else if ("Four weeks from now".equalsIgnoreCase(whenToOrderDate)) {
                c.add(Calendar.DATE, 28);
                return dateFormat.format(c.getTime());
            } else {
                return strDate;
            }

        } else {
            Toast.makeText(getActivity(), "Please select Date", Toast.LENGTH_SHORT).show();
            return null;
        }

    }

    /**
     * Follows the same rules as getDateDetergent but with the affresh labels: four, six and eight
     * weeks add 28, 42 and 56 days.
     */
    public String getDateAffresh() {
        String whenToOrderDate = (String) spinnerOrderAffresh.getSelectedItem();

        if (whenToOrderDate != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = dateFormat.format(c.getTime());

            if ("now".equalsIgnoreCase(whenToOrderDate)) {
                return strDate;
            } else if ("four weeks from now".equalsIgnoreCase(whenToOrderDate)) {
                c.add(Calendar.DATE, 28);
                return dateFormat.format(c.getTime());

            } else if ("six weeks from now".equalsIgnoreCase(whenToOrderDate)) {
                c.add(Calendar.DATE, 42);
                return dateFormat.format(c.getTime());
            } else if ("Eight weeks from now".equalsIgnoreCase(whenToOrderDate)) {
                c.add(Calendar.DATE, 56);
                return dateFormat.format(c.getTime());

            } else {
                return strDate;
            }

        } else {
            Toast.makeText(getActivity(), "Please select Date", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests current slot information for the appliance every time the screen resumes.
        fetchAmazonDetails();
    }

    /**
     * Requests all Amazon slot information for the appliance.
     */
    protected void fetchAmazonDetails() {
        mMercuryStore.getAmazonAllSlotInformation(mApplianceId);
    }

    /******************************************************************************************************************
     * Event Bus methods
     *****************************************************************************************************************/

    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        // Messages for other appliances are ignored. The cached details are read again rather than
        // taken from the message, and the first group's slots are passed to checkSlots.
        if (mApplianceId == message.getApplianceId()) {

            List<ReplenishmentDetails> data = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId);
            List<SlotDetails> slots = new ArrayList<>();

            for (int i = 0; i < ((ReplenishmentDetails.GroupSlotDetails) (data.get(0).getGroup().get(0))).getSlots().size(); i++) {
                slots.add(i, ((ReplenishmentDetails.GroupSlotDetails) (data.get(0).getGroup().get(0))).getSlots().get(i));
            }
            if (!slots.isEmpty()) {
                checkSlots(slots);
            }
        }
    }

    /**
     * Sets isDetergentSlot, isAffreshSlot or isDryerSlot for each slot that has ordered
     * information and a matching type. The flags are only turned on here, never cleared. No views
     * are rebuilt, so the flags change the layout only when onCreateView runs again.
     */
    private void checkSlots(List<SlotDetails> slots) {
        for (int i = 0; i < slots.size(); i++) {

            if (slots.get(i).getSlotsOrderedInformation() != null) {

                if (slots.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent)) || slots.get(i).getType().equalsIgnoreCase(getString(R.string.slot_detergent_cc))) {
                    isDetergentSlot = true;
                }
                if (slots.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh)) || slots.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {
                    isAffreshSlot = true;
                }
                if (slots.get(i).getType().equalsIgnoreCase(getString(R.string.slot_dryer))) {
                    isDryerSlot = true;
                }
            }
        }
    }

    /**
     * On success for this appliance, replaces the cached details with the single entry returned,
     * closes the progress dialog, and opens a non-cancelable completion dialog with the same bool*
     * flags that chose the save branch.
     */
    public void onEvent(UpdateSlotDateSuccessMessage message) {
        if (mApplianceId == message.getApplianceId()) {

            ReplenishmentDetails data = message.getReplenishmentDetails();

            List<ReplenishmentDetails> mAmazonDetails = new ArrayList<>();
            mAmazonDetails.add(0, data);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(message.getApplianceId(), mAmazonDetails);

            dismissProgressDialog();
            AutoReplenishmentOrderCompleteFragment autoReplenishmentOrderCompleteFragment = AutoReplenishmentOrderCompleteFragment.newInstance(0, applianceId, boolDetergent, boolaffresh, booldryer, null, null);
            autoReplenishmentOrderCompleteFragment.setCancelable(false);
            autoReplenishmentOrderCompleteFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderCompleteFragment");
        }
    }

    /**
     * Dismisses the progress dialog for any failure message, whatever the appliance.
     */
    public void onEvent(UpdateUserConsentForAmazonFailureMessage message) {
        dismissProgressDialog();

    }

    /**
     * Turns yyyy-MM-dd into yyyy-MM-dd HH:mm:ss at midnight; for example, a date ending in day 05
     * becomes that same date followed by 00:00:00. Null or unparseable input returns an empty
     * string.
     */
    public String getFormatedDate(String currentDate) {

        if (currentDate != null) {
            SimpleDateFormat formatterFrom = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = formatterFrom.parse(currentDate);
                return outputFormat.format(date);
            } catch (ParseException e) {
                e.getMessage();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Parses the text built by hand and serialises it again, which normalises its spacing. If
     * parsing fails, the empty JSONObject created first is serialised instead.
     */
    public String getJsonResquestString(String jSonPrinting) {

        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(jSonPrinting);
        } catch (JSONException e) {
            new StringBuilder().append("Could not parse malformed JSON: \"").append(e.getMessage());
        }

        return obj.toString();
    }

}
