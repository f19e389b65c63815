/*
 * Shows a full-screen dialog in which the user picks when the next order for each replenishment
 * slot of one appliance should start, and then sends that choice to the store. onCreate reads the
 * appliance id, slot flags and ruleset values that newInstance put into the arguments.
 * onCreateView loads the slots of the first replenishment group, chooses the visible spinners,
 * question texts and button labels, and derives showPods and isAutoReorderSetup.
 * onNextButtonClicked turns each spinner label into a yyyy-MM-dd date and, per slot, either posts
 * a new schedule JSON or updates an existing one. Where load sizes are still missing on a washer,
 * it opens AutoReplenishmentLoadPreferenceDialogFragment instead. The cross button either closes
 * the dialog or asks for confirmation and then, through onActivityResult, calls
 * getAmazonAccessToken.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotOrderDetails;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.SpinnerHintAdapter;
import com.ralrivia.android.smartwp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * AutoReplenishment - Order detergent when is suppose to be delivered dialog setup.
 */
public class AutoReplenishmentOrderDetergentDialogFragment extends DialogFragment {

    /**
     * Argument key for the appliance id; it holds an int id, not an Appliance, and onCreate
     * resolves it through the store.
     */
    protected static final String ARG_APPLIANCE =
            "AutoReplenishmentOrderDetergentDialogFragment.Appliance";
    protected static final String ARG_DETERGENT_SOFTENER_SLOT =
            "AutoReplenishmentOrderDetergentDialogFragment.DetergentSoftenerSlot";

    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;

    /**
     * View fields are filled by ButterKnife.inject in onCreateView and cleared by the view
     * injector's reset, so they are usable only between those points.
     */
    @InjectView(R.id.spinner_order_detergent)
    protected Spinner spinnerOrderDetergent;

    @InjectView(R.id.spinner_order_affresh)
    protected Spinner spinnerOrderAffresh;

    @InjectView(R.id.txt_order_que_detergent)
    protected TextView queOrderDetergent;

    @InjectView(R.id.txt_order_que_affresh)
    protected TextView queOrderAffresh;

    @InjectView(R.id.adrs_next)
    protected Button buttonNext;

    @InjectView(R.id.img_cross)
    protected ImageButton btnCross;

    /**
     * Slots of the first group of the first replenishment detail, in the order the manager returns
     * them. onCreateView fills the list, and setupTextIfFirstOrderDelevered and
     * onNextButtonClicked walk it by index.
     */
    List<SlotDetails> slotDetailsList;
    List<ReplenishmentDetails> amazonDetailslist;

    /**
     * These hold yyyy-MM-dd dates set on Next from the spinners; whenToOrderDetergent also carries
     * the dryer date, because the dryer layout reuses the detergent spinner.
     */
    String whenToOrderDetergent;
    String whenToOrderAffresh;
    String whenToOrderDetergentSoftener;

    @InjectView(R.id.textOrderSetup)
    protected TextView mTextOrderSetup;

    @InjectView(R.id.textAmazonOrderSetupDesc)
    protected TextView mTextAmazonOrderSetupDesc;

    /**
     * Request code given to the confirmation alert through setTargetFragment and matched in
     * onActivityResult.
     */
    protected static final int REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT = 0;

    protected static final String TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT =
            "AmazonApplianceManageSettingsFragment.DeletingAutoReplenishWarningDialogFragmentTag";
    protected static final String ARG_AFFRESH_SLOT =
            "AutoReplenishmentOrderDetergentDialogFragment.AffreshSlot";
    protected static final String ARG_DETERGENT_SLOT =
            "AutoReplenishmentOrderDetergentDialogFragment.DetergentSlot";
    protected static final String ARG_DRYER_SLOT =
            "AutoReplenishmentOrderDetergentDialogFragment.DryerSlot";
    /**
     * Holds newInstance's slotPosition argument, which onCreate reads into rulesetID and Next
     * forwards to the load preference dialog.
     */
    protected static final String ARG_RULESET_ID =
            "AutoReplenishmentOrderDetergentDialogFragment.SlotPosition";

    /**
     * Holds newInstance's first argument, which onCreate reads into applianceRulesetId and Next
     * passes on unchanged to AutoReplenishmentLoadPreferenceDialogFragment.
     */
    protected static final String ARG_IS_CALL_FROM_PREFRENCE =
            "AutoReplenishmentOrderDetergentDialogFragment.IsCallFromReference";
    private int rulesetID;
    private int applianceId;
    private Appliance mAppliance;
    /**
     * The three slot flags come from the arguments. They choose the layout in onCreateView and the
     * path on Next, with the combined detergent-and-Affresh case checked first.
     */
    boolean isDetergentSlot;
    boolean isAffreshSlot;
    boolean isDryerSlot;
    /**
     * These are ids of slots whose state needs a new schedule, collected only in the combined
     * detergent-and-Affresh path so that one request covers both. Each stays null when its slot
     * already has a live schedule.
     */
    String slotDetergentId;
    String slotAffreshId;
    /**
     * Recomputed on every Next click, and each loop pass overwrites it, so only the last detergent
     * slot in slotDetailsList decides its value.
     */
    boolean isLoadMassSetup = false;
    /**
     * Set in onCreateView when any slot has no start date. When it is false the cross button is
     * hidden; when it is true the cross asks for confirmation before discontinuing.
     */
    boolean isAutoReorderSetup = false;
    /**
     * Set by a detergent slot whose usage is not set or all zero. The Affresh-only
     * and dryer layouts clear it, and while it is false Next is relabelled to request the order.
     */
    boolean showPods = false;
    /**
     * Set from the appliance category in onCreate, onResume and onCreateView, and only ever set to
     * true, so no later lookup clears it. It selects the dishwasher question texts and lets
     * dishwashers skip the load preference step.
     */
    boolean isDishwasher = false;
    private int applianceRulesetId;

    /**
     * new Instance to create a class
     *
     * @param applianceIsCallFromReference Appliance ruleset id
     * @param applianceId                  Appliance id
     * @param slotPosition                 Slot position
     * @param isDetergentAvailable         Whether detergent slot available
     * @param isAffreshAvailable           Whether Affresh slot available
     * @param isDryerAvailable             Whether dryer slot available
     *
     * @return newly created Class.
     */
    public static AutoReplenishmentOrderDetergentDialogFragment newInstance(int applianceIsCallFromReference, int applianceId,
                                                                            int slotPosition,
                                                                            boolean isDetergentAvailable,
                                                                            boolean isAffreshAvailable,
                                                                            boolean isDryerAvailable) {
        // Each argument goes into the arguments Bundle rather than a field, so the values survive
        // the fragment being re-created; onCreate reads them back with the same keys.
        AutoReplenishmentOrderDetergentDialogFragment
                fragment =
                new AutoReplenishmentOrderDetergentDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_IS_CALL_FROM_PREFRENCE, applianceIsCallFromReference);
        args.putInt(ARG_RULESET_ID, slotPosition);
        args.putBoolean(ARG_DETERGENT_SLOT, isDetergentAvailable);
        args.putBoolean(ARG_AFFRESH_SLOT, isAffreshAvailable);
        args.putBoolean(ARG_DRYER_SLOT, isDryerAvailable);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because mMercuryStore is used a few lines down to look up the
        // appliance.
        InjectionUtils.injectClass(getActivity(), this);

        Bundle args = getArguments();
        // A missing key reads as 0 or false, so a missing slot flag behaves like an unavailable
        // slot.
        applianceRulesetId = args.getInt(ARG_IS_CALL_FROM_PREFRENCE);
        applianceId = args.getInt(ARG_APPLIANCE);
        rulesetID = args.getInt(ARG_RULESET_ID);
        isDetergentSlot = args.getBoolean(ARG_DETERGENT_SLOT);
        isAffreshSlot = args.getBoolean(ARG_AFFRESH_SLOT);
        isDryerSlot = args.getBoolean(ARG_DRYER_SLOT);

        // A null appliance for this id leaves isDishwasher false, so the washer texts and paths
        // apply.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case DISHWASHER:
                    isDishwasher = true;
                    break;
            }
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets its content, which happens
        // after this method returns. MATCH_PARENT on both axes makes the dialog fill the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens instead of letting the
        // keyboard cover the content.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onResume() {
        // On phones the window attributes are set to full size again on each resume; tablets keep
        // whatever size the window already has.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        }
        super.onResume();

        // The appliance is looked up again on each resume, so isDishwasher can become true if the
        // store only knows the appliance after onCreate.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case DISHWASHER:
                    isDishwasher = true;
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to container; DialogFragment places it in the
        // dialog itself.
        View mView = inflater.inflate(R.layout.dialog_order_detergent, container, false);
        // The views must be bound before any of the spinner and text setup below touches them.
        ButterKnife.inject(this, mView);

        mAppliance = mMercuryStore.getApplianceById(applianceId);
        // setupSpinnerOrder matches the type ignoring case, so the "Affresh" and "affresh" calls
        // set the same option list on spinnerOrderAffresh, and the second adapter replaces the
        // first.
        setupSpinnerOrder(spinnerOrderDetergent, "detergent");
        setupSpinnerOrder(spinnerOrderAffresh, "Affresh");
        setupSpinnerOrder(spinnerOrderAffresh, "affresh");
        amazonDetailslist = new ArrayList<ReplenishmentDetails>();
        slotDetailsList = new ArrayList<>();

        mAppliance = mMercuryStore.getApplianceById(applianceId);
        if (mAppliance != null) {
            switch (mAppliance.getCategory()) {
                case DISHWASHER:
                    isDishwasher = true;
                    break;
            }
        }

        // The whole layout decision below depends on this list; when the manager returns null,
        // nothing in the slot block runs, the views keep their layout defaults, and
        // slotDetailsList stays empty.
        amazonDetailslist = mAmazonDetailsProviderManager
                .getAmazonReplinishmentDetails(applianceId);

        if (amazonDetailslist != null) {
            // Index 0 is read from both the detail list and its group list, so this code requires
            // the manager to return at least one detail with at least one GroupSlotDetails group.
            if (((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist.get(0).getGroup().get(0))
                    .getSlots().size() > 0) {
                for (int i = 0; i < ((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist.get(0)
                        .getGroup().get(0)).getSlots().size();
                        i++) {
                    // The slots are copied in their original order, so an index i here refers to
                    // the same slot as index i in the group.
                    slotDetailsList.add(i, ((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist
                            .get(0).getGroup().get(0)).getSlots()
                            .get(i));
                }
            }

            if (slotDetailsList != null && !slotDetailsList.isEmpty()) {
                // One pass sets two flags. showPods is set when a slot typed as detergent, matched
                // against either detergent string ignoring case, has no usage or has all three
                // load sizes at 0. isAutoReorderSetup is set when any slot has no start date.
                // Neither flag is reset inside the loop, so a single matching slot is enough. For
                // example, usage 0, 0, 0 sets showPods, while usage 0, 2, 0 does not.
                for (int i = 0; i < slotDetailsList.size(); i++) {
                    if ((slotDetailsList.get(i).getType().equalsIgnoreCase(getString(
                            R.string.slot_detergent))|| slotDetailsList.get(i).getType().equalsIgnoreCase(getString(
                            R.string.slot_detergent_cc))) && (slotDetailsList.get(i)
                            .getSlotsOrderedInformation().getUsage() == null
                            || slotDetailsList.get(i)
                            .getSlotsOrderedInformation().getUsage().getSmall() == 0
                            && slotDetailsList.get(i)
                            .getSlotsOrderedInformation()
                            .getUsage().getMedium() == 0
                            && slotDetailsList.get(i)
                            .getSlotsOrderedInformation()
                            .getUsage().getLarge() == 0)) {
                        showPods = true;
                    }
                    if (slotDetailsList.get(i).getSlotsOrderedInformation().getStartDate()
                            == null) {
                        isAutoReorderSetup = true;
                    }
                }

                // This runs after the list is filled, so each question label reflects that slot's
                // delivery history.
                setupTextIfFirstOrderDelevered();

                //check if user has more than one slot
                if (slotDetailsList.size() > 1) {
                    //check if user have Detergent & Affresh enabled for Auto Reorder
                    if (isDetergentSlot && isAffreshSlot) {

                        // With more than one slot, the flags from newInstance choose the layout:
                        // both detergent and Affresh show both spinners and the combined
                        // description, and a single flag shows only its own spinner and question.
                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        spinnerOrderDetergent.setVisibility(View.VISIBLE);
                        queOrderDetergent.setVisibility(View.VISIBLE);
                        spinnerOrderAffresh.setVisibility(View.VISIBLE);
                        queOrderAffresh.setVisibility(View.VISIBLE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_both);

                        // Analytics are logged from view creation, so the event fires each time
                        // this view is built, not only when the user confirms.
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Detergent and Affresh\u00ae Auto Reorder");

                    } else if (isDetergentSlot) {

                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        spinnerOrderDetergent.setVisibility(View.VISIBLE);
                        queOrderDetergent.setVisibility(View.VISIBLE);
                        spinnerOrderAffresh.setVisibility(View.GONE);
                        queOrderAffresh.setVisibility(View.GONE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Detergent Auto Reorder");

                    } else if (isAffreshSlot) {

                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        // The Affresh-only layout clears showPods, so Next is relabelled to
                        // request the order even if a detergent slot had no usage.
                        showPods = false;
                        spinnerOrderAffresh.setVisibility(View.VISIBLE);
                        queOrderAffresh.setVisibility(View.VISIBLE);
                        spinnerOrderDetergent.setVisibility(View.GONE);
                        queOrderDetergent.setVisibility(View.GONE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Affresh\u00ae Washer Cleaner Auto Reorder");
                    }

                } else if (slotDetailsList.size() == 1) {

                    // With exactly one slot, the three checks are separate ifs, so when several
                    // flags are true the last matching block decides the visibility, text and
                    // logged event.
                    if (isDetergentSlot) {
                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        spinnerOrderDetergent.setVisibility(View.VISIBLE);
                        spinnerOrderAffresh.setVisibility(View.GONE);
                        queOrderDetergent.setVisibility(View.VISIBLE);
                        queOrderAffresh.setVisibility(View.GONE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Detergent Auto Reorder");
                    }
                    if (isAffreshSlot) {
                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        showPods = false;
                        spinnerOrderAffresh.setVisibility(View.VISIBLE);
                        spinnerOrderDetergent.setVisibility(View.GONE);
                        queOrderDetergent.setVisibility(View.GONE);
                        queOrderAffresh.setVisibility(View.VISIBLE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Affresh\u00ae Washer Cleaner Auto Reorder");
                    }
                    if (isDryerSlot) {
                        mTextOrderSetup.setText(getString(R.string.amazon_order_setup));
                        showPods = false;
                        // The dryer layout reuses the detergent spinner and question;
                        // getDateDetergent and the dryer branch of onNextButtonClicked read from
                        // that spinner.
                        spinnerOrderDetergent.setVisibility(View.VISIBLE);
                        spinnerOrderAffresh.setVisibility(View.GONE);
                        queOrderDetergent.setVisibility(View.VISIBLE);
                        queOrderAffresh.setVisibility(View.GONE);
                        mTextAmazonOrderSetupDesc.setText(R.string.amazon_order_setup_desc_single);
                        AnalyticsHelper.logEvent("Auto Reorder Setup",
                                "ADRS",
                                "Opted for Reorder",
                                "User registered for Dryer Sheets Auto Reorder");
                    }
                }
            }
        }
        // The cross button is shown only when isAutoReorderSetup is true.
        if (!isAutoReorderSetup) {
            btnCross.setVisibility(View.GONE);
        }
        // Next gets the request-order label unless showPods is true on a non-dishwasher; on a
        // dishwasher it always gets that label.
        if (!showPods || isDishwasher) {
            buttonNext.setText(getString(R.string.btn_request_order));
        }
        spinnerOrderDetergent
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Child 0 of the spinner is the view of the selected item, which is
                        // recoloured on every selection, including the first one reported after
                        // the adapter is set.
                        TextView tv = (TextView) parent.getChildAt(0);
                        tv.setTextColor(getResources().getColor(R.color.wp_light_text));

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing.
                    }
                });

        spinnerOrderAffresh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) parent.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.wp_light_text));
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
        // The screen is tracked under this class's name each time the view is created.
        AnalyticsHelper.trackScreen(getActivity(),
                "AutoReplenishmentOrderDetergentDialogFragment");
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT:
                // Any result other than BUTTON_NEGATIVE, a positive press included, discontinues;
                // which codes come back depends on the alert dialog that sends them.
                if (resultCode != DialogInterface.BUTTON_NEGATIVE) {
                    DiscontinueAutoReplenishment();
                }
                break;
        }
    }

    /**
     * Closes this dialog and then calls getAmazonAccessToken on the store for this appliance id.
     */
    private void DiscontinueAutoReplenishment() {
        dismiss();
        mMercuryStore.getAmazonAccessToken(applianceId);
    }

    /**
     * Sets the question text above each spinner from the delivery history. A first pass marks a
     * slot's isFirstOrderDelivered when any of its orders has a state containing "Delivered"; the
     * flag is only ever set, and it lives on the slot object that other code shares. A second pass
     * chooses the first-time or later wording by slot type, with dishwasher variants for Affresh.
     * When several slots share a type, the last one's text stays.
     */
    public void setupTextIfFirstOrderDelevered() {
        if (!slotDetailsList.isEmpty()) {
            for (int i = 0; i < slotDetailsList.size(); i++) {
                for (int j = 0; j < slotDetailsList.get(i).getSlotsOrderedInformation()
                        .getOrders().size(); j++) {
                    // The match uses contains and is case-sensitive, so states such as "Delivered"
                    // or any longer state holding that word count, while "delivered" does not.
                    if (((SlotOrderDetails.Order) slotDetailsList.get(i).getSlotsOrderedInformation()
                            .getOrders().get(j)).getOrderState().contains("Delivered")) {
                        slotDetailsList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered =
                                true;
                    }

                }
            }
            for (int i = 0; i < slotDetailsList.size(); i++) {
                // Type matching here uses contains and is case-sensitive, unlike the
                // equalsIgnoreCase checks in onCreateView, so a slot type must hold the resource
                // text in the same case.
                if (slotDetailsList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    if (slotDetailsList.get(i).getSlotsOrderedInformation()
                            .isFirstOrderDelivered) {
                        // not first time
                        queOrderDetergent
                                .setText((getString(R.string.amazon_when_order_detergent)));
                    } else {
                        // first time
                        queOrderDetergent
                                .setText((getString(R.string.amazon_when_order_detergent_first)));
                    }
                } else if (slotDetailsList.get(i).getType().contains(getString(R.string
                        .slot_affresh)) || slotDetailsList.get(i).getType().contains(getString
                        (R.string.slot_affresh_cc))) {
                    if (slotDetailsList.get(i).getSlotsOrderedInformation()
                            .isFirstOrderDelivered) {
                        if (isDishwasher) {
                            // not first time
                            queOrderAffresh
                                    .setText((getString(R.string
                                            .amazon_when_order_affresh_dishwasher)));
                        } else {
                            // not first time
                            queOrderAffresh
                                    .setText((getString(R.string.amazon_when_order_affresh)));
                        }
                    } else {
                        if (isDishwasher) {
                            // first time
                            queOrderAffresh
                                    .setText((getString(R.string
                                            .amazon_when_order_affresh_first_dishwasher)));
                        } else {
                            queOrderAffresh
                                    .setText((getString(R.string.amazon_when_order_affresh_first)));
                        }
                    }

                } else if (slotDetailsList.get(i).getType().contains(getString(R.string
                        .slot_dryer))) {

                    // A dryer slot writes its question into queOrderDetergent, matching the dryer
                    // layout, which shows the detergent spinner.
                    if (slotDetailsList.get(i).getSlotsOrderedInformation()
                            .isFirstOrderDelivered) {
                        // not first time
                        queOrderDetergent
                                .setText((getString(R.string.amazon_when_order_dryer)));
                    } else {
                        // first time
                        queOrderDetergent
                                .setText((getString(R.string.amazon_when_order_dryer_first)));
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_cross)
    protected void onCrossButtonClicked() {
        // With an active setup, a confirm/cancel alert is shown with this fragment as its target
        // and the request code, so the answer comes back through onActivityResult; otherwise the
        // dialog simply closes.
        if (isAutoReorderSetup) {
            WhirlpoolAlertDialogFragment fragment =
                    new WhirlpoolAlertDialogFragment.Builder(getActivity())
                            .setTitle(R.string.alert)
                            .setMessage(getString(R.string.dialog_discontinue_msg))
                            .setPositiveButtonTitle(R.string.confirm)
                            .setNegativeButtonTitle(R.string.cancel)
                            .build();

            fragment.setTargetFragment(this, REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT);
            fragment.show(getFragmentManager(),
                    TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT);
        } else {
            dismiss();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.adrs_next)
    protected void onNextButtonClicked() {
        // The checks run in a fixed order: detergent plus Affresh first, then Affresh alone, then
        // detergent alone, then dryer. Only one path runs per click, and with no flag set the
        // click does nothing.
        boolean affreshContains = isAffreshSlot;
        boolean detergentContains = isDetergentSlot;
        boolean dryerContains = isDryerSlot;

        // isLoadMassSetup needs all three usage values non-zero on the last detergent slot, the
        // slot that holds the load sizes. For example, usage 2, 3, 0 or a null usage gives false.
        for (int i = 0; i < slotDetailsList.size(); i++) {
            if (!slotDetailsList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                continue;
            }
            // A slot with null usage counts as having no load sizes.
            if (slotDetailsList.get(i).getSlotsOrderedInformation().getUsage() != null) {
                if (slotDetailsList.get(i).getSlotsOrderedInformation()
                        .getUsage().getSmall() != 0 && slotDetailsList.get(i)
                        .getSlotsOrderedInformation()
                        .getUsage().getMedium() != 0 && slotDetailsList.get(i)
                        .getSlotsOrderedInformation()
                        .getUsage().getLarge() != 0) {
                    // if user have used load mass setup before
                    isLoadMassSetup = true;
                } else {
                    // if user have not used load mass setup before
                    isLoadMassSetup = false;
                }
            } else {
                //if always mention load size
                isLoadMassSetup = false;
            }
        }

        // Both dates are stored before the null check. Each getter is called again for the check
        // and toasts again when its spinner has no selection; a null from either ends the click
        // with nothing sent and the dialog still open.
        if (detergentContains && affreshContains) {
            whenToOrderAffresh = getDateAffresh();
            whenToOrderDetergent = getDateDetergent();

            if (getDateDetergent() == null || getDateAffresh() == null) {
                return;
            }

            // Dishwashers never open the load preference step; both slots are scheduled here and
            // the dialog closes.
            if (isDishwasher) {
                //Dishwasher

                for (int i = 0; i < slotDetailsList.size(); i++) {
                    if (slotDetailsList.get(i).getType().contains(getString(R.string
                            .slot_detergent))) {
                        // A slot whose state equals None or Unsubscribed (ignoring case), or
                        // contains Suspended, needs a new schedule, so its id is kept for the
                        // combined request. Any other state is updated right away with the chosen
                        // date through updateOrderScheduleInformation.
                        if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState())
                                || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState().contains("Suspended")) {
                            slotDetergentId = slotDetailsList.get(i).getSlotId();
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId,
                                    slotDetailsList.get(i).getSlotId(), whenToOrderDetergent);
                        }
                        // What gets stored is the spinner's label, not the computed date, and it
                        // goes into a static field of ApplianceClaimSuccessFragment.
                        ApplianceClaimSuccessFragment.detergentOrderDate =
                                (String)spinnerOrderDetergent.getSelectedItem();
                    } else if (slotDetailsList.get(i).getType().contains(getString(R.string
                            .slot_affresh)) || slotDetailsList.get(i).getType().contains
                            (getString(R.string.slot_affresh_cc))) {
                        if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState())
                                || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState().contains("Suspended")) {
                            slotAffreshId = slotDetailsList.get(i).getSlotId();
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId,
                                    slotDetailsList.get(i).getSlotId(), whenToOrderAffresh);
                        }
                        ApplianceClaimSuccessFragment.affreshOrderDate =
                                (String)spinnerOrderAffresh.getSelectedItem();
                    }
                }
                // One request holds both slot ids. Each start_date is the chosen day turned into
                // yyyy-MM-dd 00:00:00 by getFormatedDate and then into a timestamp by
                // DateUtils.getTimestampFromDate. When only one id is set, string concatenation
                // writes the other id as the text null.
                String createOrderScheduleRequest = "{\"replenishment\": {\"slots\": { "
                        + "\""
                        + slotDetergentId
                        + "\""
                        + ": { "
                        + "\"start_date\":" + "\""
                        + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent))
                        + "\""
                        + "}," + "\"" + slotAffreshId + "\"" + ":{ " + "\"start_date\":" + "\""
                        + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + "\""
                        + "}" + "}" + "}}";

                // The request is sent only when at least one slot needed a new schedule;
                // getJsonResquestString reparses it and returns JSONObject's compact form.
                if (slotDetergentId != null || slotAffreshId != null) {
                    createOrderScheduleRequest = getJsonResquestString(createOrderScheduleRequest);
                    mMercuryStore.setOrderScheduleInformation(applianceId,
                            createOrderScheduleRequest);
                }
                // The dialog closes whether or not a request was sent; the updates for live slots
                // were already made in the loop.
                dismiss();
                return;
            } else {
                // Washers whose last detergent slot has all three load sizes are scheduled
                // directly, exactly as in the dishwasher path above.
                if (isLoadMassSetup) {
                    for (int i = 0; i < slotDetailsList.size(); i++) {
                        if (slotDetailsList.get(i).getType().contains(getString(R.string
                                .slot_detergent))) {
                            if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState())
                                    || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState().contains("Suspended")) {
                                slotDetergentId = slotDetailsList.get(i).getSlotId();
                            } else {
                                mMercuryStore.updateOrderScheduleInformation(applianceId,
                                        slotDetailsList.get(i).getSlotId(), whenToOrderDetergent);
                            }
                            ApplianceClaimSuccessFragment.detergentOrderDate =
                                    (String)spinnerOrderDetergent.getSelectedItem();
                        } else if (slotDetailsList.get(i).getType().contains(getString(R.string
                                .slot_affresh)) || slotDetailsList.get(i).getType().contains
                                (getString(R.string.slot_affresh_cc))) {
                            if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState())
                                    || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState()) || slotDetailsList.get
                                    (i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                                slotAffreshId = slotDetailsList.get(i).getSlotId();
                            } else {
                                mMercuryStore.updateOrderScheduleInformation(applianceId,
                                        slotDetailsList.get(i).getSlotId(), whenToOrderAffresh);
                            }
                            ApplianceClaimSuccessFragment.affreshOrderDate =
                                    (String)spinnerOrderAffresh.getSelectedItem();
                        }
                    }
                    String createOrderScheduleRequest = "{\"replenishment\": {\"slots\": { " + "\""
                            + slotDetergentId + "\": { " + "\"start_date\":" + "\""
                            + DateUtils.getTimestampFromDate
                            (getFormatedDate(whenToOrderDetergent))
                            + "\"" + "}," + "\"" + slotAffreshId + "\"" + ":{ " + "\"start_date\":"
                            + "\"" + DateUtils.getTimestampFromDate(getFormatedDate
                            (whenToOrderAffresh))
                            + "\"" + "}" + "}" + "}}";

                    if (slotDetergentId != null || slotAffreshId != null) {
                        createOrderScheduleRequest = getJsonResquestString
                                (createOrderScheduleRequest);
                        mMercuryStore.setOrderScheduleInformation(applianceId,
                                createOrderScheduleRequest);
                    }
                    dismiss();
                    return;
                } else {
                    // Without load sizes, the load preference dialog receives both dates, both
                    // spinner labels and every flag and id, and no schedule is sent from here.
                    AutoReplenishmentLoadPreferenceDialogFragment
                            dialogFragment =
                            AutoReplenishmentLoadPreferenceDialogFragment
                                    .newInstance(applianceRulesetId, applianceId, rulesetID,
                                            whenToOrderDetergent, whenToOrderAffresh,
                                            isDetergentSlot, isAffreshSlot, isDryerSlot,
                                            (String)spinnerOrderDetergent.getSelectedItem(),
                                            (String)spinnerOrderAffresh.getSelectedItem());

                    // The follow-up dialog cannot be cancelled, so a back press or an outside
                    // touch does not close it. This dialog is not dismissed on this path and stays
                    // underneath.
                    dialogFragment
                            .setCancelable(false);
                    dialogFragment.show(getActivity().getSupportFragmentManager(),
                            "AutoReplenishmentLoadPreferenceDialogFragment");
                }
            }
        } else if (affreshContains) {
            // Affresh alone: each matching slot is scheduled on its own, so no ids are collected
            // and no combined request is built.
            whenToOrderAffresh = getDateAffresh();
            if (getDateAffresh() == null) {
                return;
            }

            // The dishwasher and washer loops here do the same work. The only difference is the
            // extra dismiss after the loop on the dishwasher side, which also closes the dialog
            // when no slot matched.
            if (isDishwasher) {
                for (int i = 0; i < slotDetailsList.size(); i++) {
                    if (slotDetailsList.get(i).getType().contains(getString(R.string
                            .slot_affresh)) || slotDetailsList.get(i).getType().contains
                            (getString(R.string.slot_affresh_cc))) {
                        if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState())
                                || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState().contains("Suspended")) {
                            // For a slot id s1 this builds {"replenishment": {"slots": { "s1":{
                            // "start_date":"<timestamp>"}}}}, which is then reparsed before
                            // sending.
                            String createOrderScheduleRequest =
                                    "{\"replenishment\": {\"slots\": { "
                                            + "\""
                                            + slotDetailsList.get(i).getSlotId() + "\"" + ":{ "
                                            + "\"start_date\":" + "\""
                                            + DateUtils.getTimestampFromDate(getFormatedDate
                                            (whenToOrderAffresh))
                                            + "\""
                                            + "}" + "}" + "}}";
                            createOrderScheduleRequest = getJsonResquestString
                                    (createOrderScheduleRequest);
                            mMercuryStore.setOrderScheduleInformation(applianceId,
                                    createOrderScheduleRequest);
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId,
                                    slotDetailsList.get(i).getSlotId(), whenToOrderAffresh);
                        }
                        ApplianceClaimSuccessFragment.affreshOrderDate =
                                (String)spinnerOrderAffresh.getSelectedItem();
                        // dismiss is called for each matching slot and the loop keeps going, so a
                        // second matching slot is still scheduled.
                        dismiss();
                    }
                }
                dismiss();
            } else {
                // On a washer the dialog closes only when a matching slot exists; with no Affresh
                // slot in the list, the click leaves the dialog open.
                for (int i = 0; i < slotDetailsList.size(); i++) {
                    if (slotDetailsList.get(i).getType().contains(getString(R.string
                            .slot_affresh)) || slotDetailsList.get(i).getType().contains
                            (getString(R.string.slot_affresh_cc))) {
                        if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState())
                                || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState().contains("Suspended")) {
                            String createOrderScheduleRequest = "{\"replenishment\": {\"slots\": { "
                                    + "\""
                                    + slotDetailsList.get(i).getSlotId() + "\"" + ":{ "
                                    + "\"start_date\":" + "\""
                                    + DateUtils.getTimestampFromDate(getFormatedDate
                                    (whenToOrderAffresh))
                                    + "\"" + "}" + "}" + "}}";
                            createOrderScheduleRequest = getJsonResquestString
                                    (createOrderScheduleRequest);
                            mMercuryStore.setOrderScheduleInformation(applianceId,
                                    createOrderScheduleRequest);
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId,
                                    slotDetailsList.get(i).getSlotId(), whenToOrderAffresh);
                        }
                        ApplianceClaimSuccessFragment.affreshOrderDate =
                                (String)spinnerOrderAffresh.getSelectedItem();
                        dismiss();
                    }
                }
            }

        } else if (detergentContains) {
            // Detergent alone: when load sizes are set, each detergent slot is scheduled or
            // updated and the dialog closes. isLoadMassSetup is checked before isDishwasher, so a
            // dishwasher with load sizes takes this first branch.
            whenToOrderDetergent = getDateDetergent();
            if (getDateDetergent() == null) {
                return;
            }
            if (isLoadMassSetup) {
                for (int i = 0; i < slotDetailsList.size(); i++) {
                    if (slotDetailsList.get(i).getType().contains(getString(R.string
                            .slot_detergent))) {
                        if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState())
                                || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                                .getSlotsOrderedInformation().getState().contains("Suspended")) {
                            String createOrderScheduleRequest = "{\"replenishment\": {\"slots\": { "
                                    + "\""
                                    + slotDetailsList.get(i).getSlotId() + "\"" + ": { "
                                    + "\"start_date\":"
                                    + "\""
                                    + DateUtils.getTimestampFromDate
                                    (getFormatedDate(whenToOrderDetergent))
                                    + "\"" + "}" + "}" + "}}";
                            createOrderScheduleRequest = getJsonResquestString
                                    (createOrderScheduleRequest);
                            mMercuryStore.setOrderScheduleInformation(applianceId,
                                    createOrderScheduleRequest);
                        } else {
                            mMercuryStore.updateOrderScheduleInformation(applianceId,
                                    slotDetailsList.get(i).getSlotId(), whenToOrderDetergent);
                        }
                        ApplianceClaimSuccessFragment.detergentOrderDate =
                                (String)spinnerOrderDetergent.getSelectedItem();
                    }
                }
                dismiss();
                return;
            } else {
                // Dishwashers without load sizes still schedule directly, with the same per-slot
                // request as above.
                if (isDishwasher) {
                    for (int i = 0; i < slotDetailsList.size(); i++) {
                        if (slotDetailsList.get(i).getType().contains(getString(R.string
                                .slot_detergent))) {
                            if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState())
                                    || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                                    .getSlotsOrderedInformation().getState()) || slotDetailsList
                                    .get(i)
                                    .getSlotsOrderedInformation().getState().contains("Suspended")) {
                                String createOrderScheduleRequest =
                                        "{\"replenishment\": {\"slots\": { "
                                                + "\""
                                                + slotDetailsList.get(i).getSlotId() + "\"" + ": { "
                                                + "\"start_date\":"
                                                + "\""
                                                + DateUtils.getTimestampFromDate
                                                (getFormatedDate(whenToOrderDetergent))
                                                + "\"" + "}" + "}" + "}}";
                                createOrderScheduleRequest = getJsonResquestString
                                        (createOrderScheduleRequest);
                                mMercuryStore.setOrderScheduleInformation(applianceId,
                                        createOrderScheduleRequest);
                            } else {
                                mMercuryStore.updateOrderScheduleInformation(applianceId,
                                        slotDetailsList.get(i).getSlotId(), whenToOrderDetergent);
                            }
                            ApplianceClaimSuccessFragment.detergentOrderDate =
                                    (String)spinnerOrderDetergent.getSelectedItem();
                        }
                    }
                    dismiss();
                    return;
                } else {
                    // A washer without load sizes goes on to the load preference dialog; null is
                    // passed for the Affresh label because only detergent is being set up.
                    AutoReplenishmentLoadPreferenceDialogFragment
                            dialogFragment =
                            AutoReplenishmentLoadPreferenceDialogFragment
                                    .newInstance(applianceRulesetId, applianceId,
                                            rulesetID,
                                            whenToOrderDetergent, whenToOrderAffresh,
                                            isDetergentSlot, isAffreshSlot, isDryerSlot,
                                            (String)spinnerOrderDetergent.getSelectedItem(),
                                            null);

                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getActivity().getSupportFragmentManager(),
                            "AutoReplenishmentLoadPreferenceDialogFragment");
                }
            }
        } else if (dryerContains) {

            // The dryer path takes its date from the detergent spinner and stores that spinner's
            // label in dryerOrderDate.
            whenToOrderDetergent = getDateDetergent();
            if (getDateDetergent() == null) {
                return;
            }
            // Only slots whose type contains the dryer string are sent, each with its own
            // single-slot request or an update, and the dialog is dismissed per match.
            for (int i = 0; i < slotDetailsList.size(); i++) {
                if (slotDetailsList.get(i).getType().contains(getString(R.string
                        .slot_dryer))) {
                    if ("None".equalsIgnoreCase(slotDetailsList.get(i)
                            .getSlotsOrderedInformation().getState())
                            || "Unsubscribed".equalsIgnoreCase(slotDetailsList.get(i)
                            .getSlotsOrderedInformation().getState()) || slotDetailsList.get(i)
                            .getSlotsOrderedInformation().getState().contains("Suspended")) {
                        String createOrderScheduleRequest = "{\"replenishment\": {\"slots\": { "
                                + "\""
                                + slotDetailsList.get(i).getSlotId() + "\"" + ": { "
                                + "\"start_date\":"
                                + "\""
                                + DateUtils.getTimestampFromDate
                                (getFormatedDate(whenToOrderDetergent))
                                + "\"" + "}" + "}" + "}}";
                        createOrderScheduleRequest = getJsonResquestString
                                (createOrderScheduleRequest);
                        mMercuryStore.setOrderScheduleInformation(applianceId,
                                createOrderScheduleRequest);
                    } else {
                        mMercuryStore.updateOrderScheduleInformation(applianceId,
                                slotDetailsList.get(i).getSlotId(), whenToOrderDetergent);
                    }
                    ApplianceClaimSuccessFragment.dryerOrderDate =
                            (String)spinnerOrderDetergent.getSelectedItem();
                    dismiss();
                }

            }
        }
    }

    /**
     * Setup order spinner
     *
     * @param spinner Spinner
     * @param type    Type
     */
    protected void setupSpinnerOrder(Spinner spinner, String type) {
        // Any type other than the two known ones (ignoring case) leaves the list empty, which
        // gives a spinner with no items; getDateDetergent and getDateAffresh then find no
        // selection.
        ArrayList<CharSequence> items = new ArrayList<>();
        if ("Affresh".equalsIgnoreCase(type)) {
            items =
                    new ArrayList<>(
                            Arrays.asList(getResources().getStringArray(
                                    R.array.order_affresh_time_string_array)));
        } else if ("detergent".equalsIgnoreCase(type)) {
            items =
                    new ArrayList<>(
                            Arrays.asList(getResources().getStringArray(R.array.order_time_string_array)));
        }

        // The adapter uses the stock Android spinner item and drop-down layouts around the chosen
        // string array.
        SpinnerHintAdapter adapter =
                new SpinnerHintAdapter(getActivity(),
                        android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setPrompt("Please select");
        spinner.setAdapter(adapter);
    }

    /**
     * Get when to order.
     *
     * @return String
     */
    public String getDateDetergent() {

        // Maps the selected label to today plus an offset in days, formatted as yyyy-MM-dd in the
        // default time zone. The labels, matched ignoring case, are "now" for 0, "one week from
        // now" for 7, "Two weeks from now" for 14 and "Four weeks from now" for 28. For example,
        // "two weeks from now" picked on day D gives D+14, with Calendar carrying over month and
        // year ends.
        String whenToOrderDetergent = (String)spinnerOrderDetergent.getSelectedItem();
        if (whenToOrderDetergent != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            if ("now".equalsIgnoreCase(whenToOrderDetergent)) {
                return formattedDate;

            } else if ("one week from now".equalsIgnoreCase(whenToOrderDetergent)) {
                c.add(Calendar.DATE, 7);
                formattedDate = df.format(c.getTime());
                return formattedDate;

            } else if ("Two weeks from now".equalsIgnoreCase(whenToOrderDetergent)) {
                c.add(Calendar.DATE, 14);
                formattedDate = df.format(c.getTime());
                return formattedDate;

            } else if ("Four weeks from now".equalsIgnoreCase(whenToOrderDetergent)) {
                c.add(Calendar.DATE, 28);
                formattedDate = df.format(c.getTime());
                return formattedDate;
            }
            // Any label not listed above, such as a hint row, falls back to today's date instead
            // of failing.
            return formattedDate;
        } else {
            // With no selected item, a short toast is shown and null is returned; every caller
            // stops the click on null.
            Toast.makeText(getActivity(), "Please select Date", Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * Get when to order.
     *
     * @return String
     */
    public String getDateAffresh() {
        // Works like getDateDetergent, but with offsets of 0, 28, 42 and 56 days for "now", "Four
        // weeks from now", "six weeks from now" and "Eight weeks from now". Any other label gives
        // today, and no selection gives a toast and null.
        String whenToOrderAffresh = (String)spinnerOrderAffresh.getSelectedItem();
        if (whenToOrderAffresh != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            if ("now".equalsIgnoreCase(whenToOrderAffresh)) {
                return formattedDate;

            } else if ("Four weeks from now".equalsIgnoreCase(whenToOrderAffresh)) {
                c.add(Calendar.DATE, 28);
                formattedDate = df.format(c.getTime());
                return formattedDate;

            } else if ("six weeks from now".equalsIgnoreCase(whenToOrderAffresh)) {
                c.add(Calendar.DATE, 42);
                formattedDate = df.format(c.getTime());
                return formattedDate;

            } else if ("Eight weeks from now".equalsIgnoreCase(whenToOrderAffresh)) {
                c.add(Calendar.DATE, 56);
                formattedDate = df.format(c.getTime());
                return formattedDate;
            }
            return formattedDate;
        } else {
            Toast.makeText(getActivity(), "Please select Date", Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * get formated Date()
     *
     * @param date Date accepted as String
     *
     * @return String
     */
    public String getFormatedDate(String date) {
        // Re-renders a yyyy-MM-dd date as yyyy-MM-dd HH:mm:ss. Because the input has no time part,
        // the result always ends in 00:00:00; for example, a date d becomes "d 00:00:00".
        String reformattedDate = "";
        if (date != null) {
            SimpleDateFormat previousFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                reformattedDate = afterFormat.format(previousFormat.parse(date));
                return reformattedDate;
            } catch (ParseException e) {
                // A null or unparsable date returns the empty string; a parse failure also prints
                // its stack trace.
                e.printStackTrace();
            }
        }
        return reformattedDate;
    }

    /**
     * Parses the hand-built request string and returns JSONObject's serialization, which drops the
     * extra spaces the concatenation put in.
     */
    public String getJsonResquestString(String json) {
        JSONObject jsonObjReq = null;
        try {
            jsonObjReq = new JSONObject(json);
        } catch (Throwable t) {
            t.getMessage();
        }
        return jsonObjReq.toString();
    }
}
