/*
 * Shows, for one appliance, which auto-replenishment slots are set up and when each order starts,
 * then returns to the dashboard. newInstance packs the appliance id, three slot flags and two
 * fallback dates into arguments; onCreate injects, reads them and loads the appliance;
 * onCreateView binds views, fetches replenishment details and hands them to setupUI. setupUI sets
 * section visibility from the flags, then fills each matching slot's text using order-date choices
 * held in static fields of ApplianceClaimSuccessFragment. The calls must run in that order, since
 * setupUI relies on the flags and mAppliance set in onCreate.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>Dialog showing the details of a completed Auto Replenishment order setup.</p>
 */
public class AutoReplenishmentOrderCompleteFragment extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a value survives recreation of the fragment
     * only because it is stored under one of these keys.
     */
    protected static final String ARG_APPLIANCE = "AutoReplenishmentOrderCompleteFragment.Appliance";
    private int applianceId;
    protected static final String ARG_IS_CALL_FROM_PREFRENCE = "AutoReplenishmentOrderCompleteFragment.IsCallFromReference";
    protected static final String ARG_DETERGENT_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DetergentSlot";
    protected static final String ARG_AFFRESH_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.AffreshSlot";
    protected static final String ARG_DRYER_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DryerSlot";
    protected static final String ARG_DETERGENT_DATE = "AutoReplenishmentOrderDetergentDialogFragment.DetergentDate";
    protected static final String ARG_AFFERSH_DATE = "AutoReplenishmentOrderDetergentDialogFragment.AffreshDate";

    /**
     * Which slot sections to show; copied from the arguments in onCreate and read by setupUI both
     * for visibility and to decide which slot types get their text filled.
     */
    boolean isDetergentSlot;
    boolean isAffreshSlot;
    boolean isDryerSlot;

    @InjectView(R.id.layout_order_detergent)
    protected LinearLayout mLayoutOrderDetergent;

    @InjectView(R.id.layout_order_affresh)
    protected LinearLayout mLayoutOrderAffresh;
    @InjectView(R.id.layout_order_dryer)
    protected LinearLayout mLayoutOrderDryer;

    @InjectView(R.id.textOrderDetailsDetergent)
    protected TextView mTextOrderDetailDetergent;

    @InjectView(R.id.textOrderDetailsAffresh)
    protected TextView mTextOrderDetailAffresh;
    @InjectView(R.id.textOrderDetailsDryer)
    protected TextView mTextOrderDetailDryer;
    @InjectView(R.id.middle_line)
    protected TextView mMiddleLine;

    @InjectView(R.id.reoderDetergentDateValue)
    protected TextView mOrderDetailDetergentDate;

    @InjectView(R.id.reoderAffreshDateValue)
    protected TextView mOrderDetailAffreshDate;
    @InjectView(R.id.reoderSheetDateValue)
    protected TextView mOrderDetailDryerDate;


    @InjectView(R.id.txt_detergent_desc)
    protected TextView mTextDetergentDesc;

    @InjectView(R.id.txt_affresh_desc)
    protected TextView mTextAffreshDesc;

    @InjectView(R.id.txt_dryer_sheet_desc)
    protected TextView mTextDryerSheetDesc;


    @InjectView(R.id.textOrderSubTitleAffresh)
    protected TextView mTextOrderSubtitleAffresh;


    /**
     * Fallback start dates as millisecond strings, passed to getDate by setupUI when a slot has no
     * start date of its own.
     */
    private String whenToOrderDetergent;
    private String whenToOrderAffresh;
    /**
     * Compared case-insensitively with the appliance category name to choose dishwasher wording
     * for the affresh section.
     */
    public static final String DISHWASHER = "DISHWASHER";
    @Inject
    protected MercuryStore mMercuryStore;

    private static final String TAG = "AutoReplenishment";
    /**
     * Event name under which setupUI logs the start chosen for each filled slot.
     */
    protected static final String AUTO_RECORD_SETUP_LAST_DATE = "Auto Reorder Setup/Reorder Start Date";
    private Appliance mAppliance;

    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    /**
     * Replenishment details for applianceId; setupUI reads only the slots of the first group of
     * the first entry.
     */
    List<ReplenishmentDetails> amazonDetailslist;
    boolean isDishwasher = false;

    /**
     * NOW replaces the slot label in analytics when the place-order wording is chosen; NOW1 is
     * searched for, case-sensitively, in the static order-date strings; CONFIRMED_DELAY in a
     * slot's state forces the enrolled wording.
     */
    public static final String NOW = "now";
    public static final String NOW1 = "Now";
    public static final String CONFIRMED_DELAY = "ConfirmedDelay";

    /**
     * <p>Provide an instance of {@link AutoReplenishmentOrderCompleteFragment}</p>
     *
     * @return an instance of {@link AutoReplenishmentOrderCompleteFragment}
     */
    public static AutoReplenishmentOrderCompleteFragment newInstance(int isCalledFromReference, int applianceId, boolean isDetergentSlot, boolean isAffreshSlot, boolean isDryerSlot, String whenToOrderDetergent, String whenToOrderAffresh) {

        // Values go into the arguments Bundle rather than fields so that onCreate can read them
        // back after the system recreates the fragment.
        AutoReplenishmentOrderCompleteFragment fragment = new AutoReplenishmentOrderCompleteFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_IS_CALL_FROM_PREFRENCE, isCalledFromReference);
        args.putBoolean(ARG_DETERGENT_SLOT, isDetergentSlot);
        args.putBoolean(ARG_AFFRESH_SLOT, isAffreshSlot);
        args.putBoolean(ARG_DRYER_SLOT, isDryerSlot);
        args.putString(ARG_DETERGENT_DATE, whenToOrderDetergent);
        args.putString(ARG_AFFERSH_DATE, whenToOrderAffresh);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Injection runs before the arguments are applied because mMercuryStore is read at the end
        // of this method and mAmazonDetailsProviderManager in onCreateView.
        InjectionUtils.injectClass(this.getActivity(), this);

        // handle any arguments passed into our fragment
        Bundle args = getArguments();
        // getArguments is read without a null check, so the fragment is expected to be built
        // through newInstance; a missing flag reads as false and a missing date as null.
        this.applianceId = (int) args.getInt(ARG_APPLIANCE);
        isDetergentSlot = (boolean) args.getBoolean(ARG_DETERGENT_SLOT);
        isAffreshSlot = (boolean) args.getBoolean(ARG_AFFRESH_SLOT);
        isDryerSlot = (boolean) args.getBoolean(ARG_DRYER_SLOT);
        whenToOrderDetergent = (String) args.getString(ARG_DETERGENT_DATE);
        whenToOrderAffresh = (String) args.getString(ARG_AFFERSH_DATE);

        // Cached for setupUI, which reads its category to pick dishwasher or washer wording.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it happens here rather than after the view from onCreateView is attached.
        Dialog dialog = super.onCreateDialog(savedInstanceState);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full screen by default; onResume narrows the height on phones.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated against container for layout parameters but not attached, since the dialog adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.dialog_reorder_details, container, false);
        // inject our views
        ButterKnife.inject(this, view);
        amazonDetailslist = new ArrayList<>();
        // The details are fetched on every onCreateView, so views rebuilt after a configuration
        // change show the current list.
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(
                applianceId);

        setupUI(amazonDetailslist);


        AnalyticsHelper.trackScreen(getActivity(), "AutoReplenishment Order Complete");

        return view;
    }

    @Override
    public void onResume() {
        // On phones the dialog spans the width but only wraps its content in height, replacing the
        // full-screen size set in onCreateDialog; tablets keep that full-screen size. The
        // attributes are applied before super.onResume.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
        super.onResume();
    }

    @OnClick(R.id.adrs_ok)
    protected void onAmazonOkClicked() {

        // Starts the dashboard and finishes the host activity, so navigating back does not return
        // to this screen.
        startActivity(DashboardActivity.newIntent(getActivity()));
        getActivity().finish();


    }

    /**
     * Setting the data to the UI
     *
     * @param amazonDetailslist replenishment details whose first group's slots are shown
     */

    public void setupUI(List<ReplenishmentDetails> amazonDetailslist) {
        // The flags are copied into Boolean locals; the branch chain below gives priority in the
        // order detergent with affresh, affresh only, detergent only, dryer. For example detergent
        // false, affresh true and dryer true takes the affresh-only branch, so the dryer section
        // keeps whatever visibility the layout gave it.
        Boolean detergent = false;
        Boolean affresh = false;
        Boolean dryer = false;
        if (isAffreshSlot)
            affresh = true;

        if (isDetergentSlot)
            detergent = true;

        if (isDryerSlot)
            dryer = true;

        if (detergent && affresh) {
            mLayoutOrderDetergent.setVisibility(View.VISIBLE);
            mLayoutOrderAffresh.setVisibility(View.VISIBLE);
            mMiddleLine.setVisibility(View.VISIBLE);
            mLayoutOrderDryer.setVisibility(View.GONE);


        } else if (affresh) {
            mMiddleLine.setVisibility(View.GONE);
            mLayoutOrderDetergent.setVisibility(View.GONE);
            mLayoutOrderAffresh.setVisibility(View.VISIBLE);


        } else if (detergent) {
            mLayoutOrderDetergent.setVisibility(View.VISIBLE);
            mLayoutOrderAffresh.setVisibility(View.GONE);
            mMiddleLine.setVisibility(View.GONE);

        } else if (dryer) {
            mLayoutOrderDryer.setVisibility(View.VISIBLE);
            mMiddleLine.setVisibility(View.GONE);
            mLayoutOrderDetergent.setVisibility(View.GONE);
            mLayoutOrderAffresh.setVisibility(View.GONE);
        }

        List<SlotDetails> slotList = new ArrayList();
        // When no details came back the method stops here, after the visibility pass, leaving the
        // text views as inflated.
        if (amazonDetailslist == null) {
            return;
        }

        // Copies the first group's slots in their order; slots in any other group or entry are
        // never considered.
        if (!amazonDetailslist.get(0).getGroup().get(0).getSlots().isEmpty()) {
            for (int index = 0; index < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); index++) {
                slotList.add(index, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(index));
            }
        }
        for (int index = 0; index < slotList.size(); index++) {


            // A slot can fill more than one section, because each check below tests the type with
            // contains against a string resource and the checks are not exclusive.
            if (slotList.get(index) != null) {
                if (isDetergentSlot && slotList.get(index).getType().contains(getString(R.string.slot_detergent))) {

                    // slotVal starts as the short label for the stored choice, for example "Two
                    // weeks from now" gives "2 weeks"; a null or unrecognized choice gives an
                    // empty string.
                    String slotVal = convertStringToCharacter(ApplianceClaimSuccessFragment.detergentOrderDate);
                    // The place-order wording is chosen only when the slot has a state, that state
                    // does not contain ConfirmedDelay, and the stored choice is null or contains
                    // "Now"; otherwise the enrolled sentence is built with slotVal. So a choice of
                    // "Now" on a slot whose state holds ConfirmedDelay still shows the enrolled
                    // wording, with an empty label.
                    if (slotList.get(index).getSlotsOrderedInformation().getState() != null &&
                            !(slotList.get(index).getSlotsOrderedInformation().getState().contains(CONFIRMED_DELAY)) &&
                            ((ApplianceClaimSuccessFragment.detergentOrderDate == null ||
                                    ApplianceClaimSuccessFragment.detergentOrderDate.contains(NOW1)))) {
                        mTextOrderDetailDetergent.setText(R.string.place_order);
                        mTextDetergentDesc.setText(getString(R.string.check_back_detergent));
                        slotVal = NOW;
                    } else {

                        mTextOrderDetailDetergent.setText(R.string.you_enrolled);
                        mTextDetergentDesc.setText(getString(R.string.enrolled_detergent) + " " + slotVal + ".");


                    }
                    // The slot's own start date wins and the argument date is the fallback;
                    // getDate turns null or unparsable input into an empty string.
                    if (slotList.get(index).getSlotsOrderedInformation().getStartDate() != null) {

                        mOrderDetailDetergentDate.setText(getDate(slotList.get(index).getSlotsOrderedInformation().getStartDate()));

                    } else {
                        mOrderDetailDetergentDate.setText(getDate(whenToOrderDetergent));
                    }
                    // Logged once per matching slot, carrying NOW when the place-order wording was
                    // chosen and the short label otherwise.
                    AnalyticsHelper.logEvent(AUTO_RECORD_SETUP_LAST_DATE, "ADRS", "ADRS Slot Start Date", "Selected" + slotVal + "as Start Date for detergent slot ");


                }
                // Two resource strings are accepted as the affresh type; within this section the
                // subtitle and description differ only by whether the appliance category is
                // DISHWASHER.
                if ((isAffreshSlot && slotList.get(index).getType().contains(getString(R.string.slot_affresh))) || (isAffreshSlot && slotList.get(index).getType().contains(getString(R.string.slot_affresh_cc)))) {
                    if (DISHWASHER.equalsIgnoreCase(mAppliance.getCategory().name())) {
                        mTextOrderSubtitleAffresh.setText(getString(R.string.affresh_dishwasher_cleaner));
                    } else {
                        mTextOrderSubtitleAffresh.setText(getString(R.string.affresh_washer_cleaner));
                    }

                    String slotVal = convertStringToCharacter(ApplianceClaimSuccessFragment.affreshOrderDate);
                    if (slotList.get(index).getSlotsOrderedInformation().getState() != null && !(slotList.get(index).getSlotsOrderedInformation().getState().contains(CONFIRMED_DELAY)) && ((ApplianceClaimSuccessFragment.affreshOrderDate == null || ApplianceClaimSuccessFragment.affreshOrderDate.contains(NOW1)))) {
                        mTextOrderDetailAffresh.setText(R.string.place_order);
                        if (DISHWASHER.equalsIgnoreCase(mAppliance.getCategory().name())) {
                            mTextAffreshDesc.setText(getString(R.string.check_back_affresh_dishwasher));
                        } else {
                            mTextAffreshDesc.setText(getString(R.string.check_back_affresh));
                        }

                        slotVal = NOW;
                    } else {

                        mTextOrderDetailAffresh.setText(R.string.you_enrolled);
                        if (DISHWASHER.equalsIgnoreCase(mAppliance.getCategory().name())) {
                            mTextAffreshDesc.setText(getString(R.string.enrolled_affresh_dishwasher) + " " + slotVal + ".");
                        } else {
                            mTextAffreshDesc.setText(getString(R.string.enrolled_affresh) + " " + slotVal + ".");
                        }
                    }
                    if (slotList.get(index).getSlotsOrderedInformation().getStartDate() != null) {
                        mOrderDetailAffreshDate.setText(getDate(slotList.get(index).getSlotsOrderedInformation().getStartDate()));
                    } else {
                        mOrderDetailAffreshDate.setText(getDate(whenToOrderAffresh));
                    }
                    AnalyticsHelper.logEvent(AUTO_RECORD_SETUP_LAST_DATE, "ADRS", "ADRS Slot Start Date " + String.valueOf(slotVal), "Selected " + slotVal + " as Start Date for affresh slot ");


                }

                // Follows the same decision as the detergent section, using dryerOrderDate and the
                // dryer text views.
                if ((isDryerSlot && slotList.get(index).getType().contains(getString(R.string.slot_dryer)))) {
                    String slotVal = convertStringToCharacter(ApplianceClaimSuccessFragment.dryerOrderDate);
                    if (slotList.get(index).getSlotsOrderedInformation().getState() != null && !(slotList.get(index).getSlotsOrderedInformation().getState().contains(CONFIRMED_DELAY)) && ((ApplianceClaimSuccessFragment.dryerOrderDate == null || ApplianceClaimSuccessFragment.dryerOrderDate.contains(NOW1)))) {

                        mTextOrderDetailDryer.setText(R.string.place_order);
                        mTextDryerSheetDesc.setText(getString(R.string.check_back_dryer_sheet));
                        slotVal = NOW;
                    } else {

                        mTextOrderDetailDryer.setText(R.string.you_enrolled);
                        mTextDryerSheetDesc.setText(getString(R.string.enrolled_dryer_sheets) + " " + slotVal + ".");


                    }
                    if (slotList.get(index).getSlotsOrderedInformation().getStartDate() != null) {
                        mOrderDetailDryerDate.setText(getDate(slotList.get(index).getSlotsOrderedInformation().getStartDate()));
                    } else {
                        mOrderDetailDryerDate.setText(getDate(whenToOrderDetergent));
                    }

                    AnalyticsHelper.logEvent(AUTO_RECORD_SETUP_LAST_DATE, "ADRS", "ADRS Slot Start Date " + String.valueOf(slotVal), "Selected" + slotVal + "as Start Date for dryer sheet slot ");


                }

            }
        }
    }

    /**
     * Formats a millisecond timestamp string, shifted by the local timezone offset.
     *
     * @param date timestamp in milliseconds as a string
     * @return the formatted date, or an empty string if it cannot be parsed
     */

    private String getDate(String date) {

        // The string is read as milliseconds since the epoch, then getTimezoneOffset minutes are
        // added so that formatting in the local zone prints the UTC calendar day; on a device at
        // UTC+2 the offset is -120, so two hours are taken off before formatting with the default
        // locale.
        if (date != null) {

            try {
                Timestamp ts = new Timestamp((Long.parseLong(date)));
                Date averageDate = new Date(ts.getTime());
                averageDate.setMinutes(averageDate.getMinutes() + averageDate.getTimezoneOffset());
                SimpleDateFormat postFormater = new SimpleDateFormat("EEE MMM dd, yyyy");
                return postFormater.format(averageDate);
            } catch (Exception e) {
                e.getMessage();
            }

        }
        return "";

    }

    /**
     * Maps the stored choice text to the short label used in the enrolled sentence and in
     * analytics; matching is exact and case-sensitive, so "one week from now" or "Now" gives an
     * empty string, as does null.
     */
    public String convertStringToCharacter(String character) {
        if (character != null) {
            switch (character) {
                case "One week from now":
                    return "1 week";
                case "Two weeks from now":
                    return "2 weeks";
                case "Four weeks from now":
                    return "4 weeks";
                case "Six weeks from now":
                    return "6 weeks";
                case "Eight weeks from now":
                    return "8 weeks";
                default:
                    return "";
            }

        }
        return "";
    }

    /**
     * <p>Register for any events and/or notifications that you need to when this view is visible</p>
     *
     * @return true
     */
    protected boolean registerForEvents() {
        return true;
    }

    /**
     * <p>Whether this class uses injection.</p>
     *
     * @return true
     */
    protected boolean usesInjection() {
        return true;
    }
}
