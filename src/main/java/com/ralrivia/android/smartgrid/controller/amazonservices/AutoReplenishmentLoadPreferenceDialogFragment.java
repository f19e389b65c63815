/*
 * Lets the user set how many units a small, medium and large load uses, and submits the
 * replenishment order schedule for an appliance's slots. newInstance packs the arguments into a
 * Bundle, and onCreate reads them back after injection and looks up the appliance. On every
 * resume, setUpInitialView reloads the slot list from the details provider and rebuilds the three
 * load rows. Each tap on a row cycles its value through chooseNextValue. The place-order handler
 * walks the loaded slots and stores the load values. For slots with an active order it updates the
 * schedule; for the others it builds one JSON request through getFormatedDate and
 * getJsonResquestString.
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
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OrdinalStringSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment for choosing the load preferences and the replenishment order schedule of an appliance.
 */
public class AutoReplenishmentLoadPreferenceDialogFragment
        extends DialogFragment {
    private static final String TAG = "AutoReplenishmentFragment";
    /**
     * Bundle keys written by newInstance and read in onCreate; the two prefixes keep keys
     * distinct, so ARG_DETERGENT_DATE and ARG_DETERGENT_ORDER_DATE both end in DetergentDate yet
     * are separate entries.
     */
    protected static final String ARG_APPLIANCE = "AutoReplenishmentLoadPreferenceDialogFragment.Appliance";
    protected static final String ARG_SLOT_POSITION = "AutoReplenishmentLoadPreferenceDialogFragment.SlotPosition";
    protected static final String ARG_DETERGENT_DATE = "AutoReplenishmentLoadPreferenceDialogFragment.DetergentDate";
    protected static final String ARG_DETERGENT_SOFTENER_DATE = "AutoReplenishmentLoadPreferenceDialogFragment.DetergentSoftenerDate";
    protected static final String ARG_AFFERSH_DATE = "AutoReplenishmentLoadPreferenceDialogFragment.AffreshDate";
    protected static final String ARG_IS_CALL_FROM_PREFRENCE = "AutoReplenishmentLoadPreferenceDialogFragment.IsCallFromReference";
    protected static final String ARG_DETERGENT_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DetergentSlot";
    protected static final String ARG_DETERGENT_DISPENSER_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DetergentDispenserSlot";
    protected static final String ARG_AFFRESH_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.AffreshSlot";
    protected static final String ARG_DRYER_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DryerSlot";
    protected static final String ARG_DETERGENT_ORDER_DATE = "AutoReplenishmentOrderDetergentDialogFragment.DetergentDate";
    protected static final String ARG_DETERGENT_ORDER_DETERGENT_DISPENSER_DATE = "AutoReplenishmentOrderDetergentDialogFragment.DetergentDispenserDate";
    protected static final String ARG_AFFRESH_ORDER_DATE = "AutoReplenishmentOrderDetergentDialogFragment.AffreshDate";
    /**
     * Pieces joined by string concatenation into the schedule request; the three opening variants
     * and the two START_DATE and STATE variants differ only in whitespace. For example,
     * REPLENISHMENT_SLOTS2 + 7 + START_DATE1 + 123 + STRING1 gives {"replenishment":{"slots":
     * {"7": { "start_date":"123"}}}}, and STRING1 closes the value plus four objects.
     */
    public static final String REPLENISHMENT_SLOTS = "{\"replenishment\": {\"slots\": {\"";
    public static final String REPLENISHMENT_SLOTS1 = "{\"replenishment\":{\"slots\":{\"";
    public static final String REPLENISHMENT_SLOTS2 = "{\"replenishment\":{\"slots\": {\"";
    public static final String START_DATE = "\":{\"start_date\":\"";
    public static final String START_DATE1 = "\": { \"start_date\":\"";
    public static final String STATE = "\",\"state\":\"";
    public static final String STRING = "\"},\"";
    public static final String STATE1 = "\" ,\"state\":\"";
    /**
     * Slot-kind flags copied from the arguments; here they are only passed on to the
     * order-complete fragment.
     */
    boolean isDetergentSlot = false;
    boolean isDetergentDispenserSlot = false;
    boolean isAffreshSlot = false;
    boolean isDryerSlot = false;
    /**
     * Set to true by setUpInitialView when any slot has no start date; it decides whether the
     * close button asks for confirmation and whether it stays visible after ordering.
     */
    boolean isAutoReorderSetup = false;
    /**
     * Set to true only in the place-order handler, for a slot whose order state is None,
     * Unsubscribed or contains Suspended; nothing in this class clears them, so they stay set for
     * later clicks on the same instance.
     */
    boolean isEnableDetergent = false;
    boolean isEnableDetergentSoftener = false;
    boolean isEnableAffresh = false;
    /**
     * Order dates that the place-order handler copies into static fields of
     * ApplianceClaimSuccessFragment.
     */
    String orderDetergentDate = null;
    String orderDetergentDispenserDate = null;
    String orderAffreshDate = null;
    /**
     * Slot ids saved alongside the matching isEnable flag and placed into the JSON request as
     * object keys.
     */
    String slotAffreshId;
    String slotDetergentId;
    String slotDetergentSoftenerId;
    public static final String STRING1 = "\"}}}}";
    /**
     * Dates in yyyy-MM-dd form for getFormatedDate; in the combo branches, an empty value makes
     * that slot's entry carry state nextLowLevelDetected instead of a timestamp.
     */
    private String whenToOrderDetergent;
    private String whenToOrderDetergentSoftener;
    private List<ReplenishmentDetails> amazonSlotDetailsListLocal;
    /**
     * Slots of the first group of the first replenishment-details entry, refilled on each resume
     * and walked by the place-order handler.
     */
    List<SlotDetails> mSlotListLocal;
    private int applianceId;
    /**
     * When this equals 1, placing an order opens the order-complete fragment.
     */
    private int isCallfromPrefrence;
    private Appliance mAppliance;
    /**
     * The settings behind the small, medium and large load rows, in that order.
     */
    protected StringSetting mUtilityCycleSetting, mUtilityCycleSetting1, mUtilityCycleSetting2;
    /**
     * The last slot in the list whose type is Detergent or DetergentPod, ignoring case; its usage
     * values seed the three rows.
     */
    private SlotDetails mSlotInfo;

    protected static final String TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT =
            "AmazonApplianceManageSettingsFragment.DeletingAutoReplenishWarningDialogFragmentTag";
    /**
     * Request code that the confirmation dialog reports back through onActivityResult.
     */
    protected static final int REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT = 0;
    /**
     * The view that holds each load preference row
     */
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;

    @InjectView(R.id.adrs_place_order)
    protected Button mAdrsPlaceOrder;

    @InjectView(R.id.img_cross)
    protected ImageButton btnCross;

    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;

    @Inject
    protected MercuryStore mMercuryStore;
    private String whenToOrderAffresh;

    /**
     * Convenience method for creating an instance of this dialog.
     */
    public static AutoReplenishmentLoadPreferenceDialogFragment newInstance(int isCallFromPreference,
                                                                            int applianceId,
                                                                            int slotPosition,
                                                                            String whenToOrderDetergent,
                                                                            String whenToOrderAffresh,
                                                                            boolean isDetergentSlot,
                                                                            boolean isAffreshSlot,
                                                                            boolean isDryerSlot,
                                                                            String orderDetergentDate,
                                                                            String orderAffreshDate) {

        // This overload writes no softener date, dispenser slot or dispenser date, so onCreate
        // reads those back as null and false.
        AutoReplenishmentLoadPreferenceDialogFragment frag =
                new AutoReplenishmentLoadPreferenceDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_SLOT_POSITION, slotPosition);
        args.putInt(ARG_IS_CALL_FROM_PREFRENCE, isCallFromPreference);
        args.putString(ARG_DETERGENT_DATE, whenToOrderDetergent);
        args.putString(ARG_AFFERSH_DATE, whenToOrderAffresh);
        args.putBoolean(ARG_DETERGENT_SLOT, isDetergentSlot);
        args.putBoolean(ARG_AFFRESH_SLOT, isAffreshSlot);
        args.putBoolean(ARG_DRYER_SLOT, isDryerSlot);
        args.putString(ARG_DETERGENT_ORDER_DATE, orderDetergentDate);
        args.putString(ARG_AFFRESH_ORDER_DATE, orderAffreshDate);

        frag.setArguments(args);
        return frag;
    }


    /**
     * Writes every argument key, including the softener and dispenser ones that the shorter
     * overload leaves out.
     */
    public static AutoReplenishmentLoadPreferenceDialogFragment newInstance(int isCallFromPreference,
                                                                            int applianceId,
                                                                            int slotPosition,
                                                                            String whenToOrderDetergent,
                                                                            String whenToOrderDetergentSoftener,
                                                                            String whenToOrderAffresh,
                                                                            boolean isDetergentSlot,
                                                                            boolean isDetergentDispenserSlot,
                                                                            boolean isAffreshSlot,
                                                                            boolean isDryerSlot,
                                                                            String orderDetergentDate,
                                                                            String orderDetergentDispenserDate,
                                                                            String orderAffreshDate) {

        AutoReplenishmentLoadPreferenceDialogFragment frag =
                new AutoReplenishmentLoadPreferenceDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_SLOT_POSITION, slotPosition);
        args.putInt(ARG_IS_CALL_FROM_PREFRENCE, isCallFromPreference);
        args.putString(ARG_DETERGENT_DATE, whenToOrderDetergent);
        args.putString(ARG_DETERGENT_SOFTENER_DATE, whenToOrderDetergentSoftener);
        args.putString(ARG_AFFERSH_DATE, whenToOrderAffresh);
        args.putBoolean(ARG_DETERGENT_SLOT, isDetergentSlot);
        args.putBoolean(ARG_DETERGENT_DISPENSER_SLOT, isDetergentDispenserSlot);
        args.putBoolean(ARG_AFFRESH_SLOT, isAffreshSlot);
        args.putBoolean(ARG_DRYER_SLOT, isDryerSlot);
        args.putString(ARG_DETERGENT_ORDER_DATE, orderDetergentDate);
        args.putString(ARG_DETERGENT_ORDER_DETERGENT_DISPENSER_DATE, orderDetergentDispenserDate);
        args.putString(ARG_AFFRESH_ORDER_DATE, orderAffreshDate);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the appliance lookup at the end of this method uses
        // mMercuryStore.
        InjectionUtils.injectClass(getActivity(), this);
        // Keys missing from the Bundle read back as 0, false or null.
        Bundle args = getArguments();
        isCallfromPrefrence = args.getInt(ARG_IS_CALL_FROM_PREFRENCE);
        applianceId = args.getInt(ARG_APPLIANCE);
        whenToOrderDetergent = args.getString(ARG_DETERGENT_DATE);
        whenToOrderDetergentSoftener = args.getString(ARG_DETERGENT_SOFTENER_DATE);
        whenToOrderAffresh = args.getString(ARG_AFFERSH_DATE);
        isDetergentSlot = args.getBoolean(ARG_DETERGENT_SLOT);
        isDetergentDispenserSlot = args.getBoolean(ARG_DETERGENT_DISPENSER_SLOT);
        isAffreshSlot = args.getBoolean(ARG_AFFRESH_SLOT);
        isDryerSlot = args.getBoolean(ARG_DRYER_SLOT);
        orderDetergentDate = args.getString(ARG_DETERGENT_ORDER_DATE);
        orderDetergentDispenserDate = args.getString(ARG_DETERGENT_ORDER_DETERGENT_DISPENSER_DATE);
        orderAffreshDate = args.getString(ARG_AFFRESH_ORDER_DATE);
        // The appliance decides, in the place-order handler and in getJsonResquestString, whether
        // the combo request shapes are used.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_load_preferences, container, false);
        // Fills the annotated view fields; setUpInitialView and the click handlers depend on them.
        ButterKnife.inject(this, view);
        // The slot list is created here because setUpInitialView, which runs from onResume,
        // clears it.
        amazonSlotDetailsListLocal = new ArrayList<ReplenishmentDetails>();
        AnalyticsHelper.trackScreen(getActivity(), "AutoReplenishment Load Preference Dialog");
        // Created here so that setUpInitialView, called from onResume which runs later in the
        // lifecycle, finds a list to clear and refill.
        mSlotListLocal = new ArrayList<SlotDetails>();
        return view;
    }

    @Override
    public void onResume() {
        // On phones the dialog window is forced to full width and height; tablets keep the size
        // set in onCreateDialog.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }
        // Call super after setting layout params.
        super.onResume();
        // Every resume rebuilds the rows from stored usage, so values picked by tapping before the
        // fragment was paused are replaced.
        setUpInitialView();
    }

    @OnClick(R.id.adrs_place_order)
    protected void onPlaceOrderButtonClicked() {

        // Each slot is handled by type: detergent slots get load values and a schedule change, and
        // affresh slots get a schedule change only. A slot with an active order is updated
        // directly; otherwise it is flagged for the combined request built below.
        if (mSlotListLocal != null && !mSlotListLocal.isEmpty()) {
            for (int i = 0; i < mSlotListLocal.size(); i++) {
                if (mSlotListLocal.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    // A type has to contain the detergent string to reach this check; containing
                    // the detergent-or-softener string as well sends it to the softener path.
                    if (mSlotListLocal.get(i).getType().contains(getString(R.string.slot_detergent_or_softener))){
                        // Load values are stored for both detergent kinds, using the latest row
                        // selections.
                        mMercuryStore.putLoadMassInformation(applianceId, "" + mSlotListLocal.get(i).getSlotId(), mSmallLoadValue,
                                mMediumLoadValue, mLargeLoadValue);
                        // An order counts as active unless its state is None or Unsubscribed,
                        // ignoring case, or contains Suspended; only active orders get their
                        // schedule updated in place.
                        if (!"None".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                                && !"Unsubscribed".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                                && !mSlotListLocal.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mSlotListLocal.get(i).getSlotId(),
                                    whenToOrderDetergentSoftener);
                        } else {
                            isEnableDetergentSoftener = true;
                            slotDetergentSoftenerId = mSlotListLocal.get(i).getSlotId();
                        }
                        // The order date is copied into a static field of
                        // ApplianceClaimSuccessFragment whether or not the order was active.
                        ApplianceClaimSuccessFragment.detergentDispenserOrderDate = orderDetergentDispenserDate;
                    }else{
                        mMercuryStore.putLoadMassInformation(applianceId, "" + mSlotListLocal.get(i).getSlotId(), mSmallLoadValue,
                                mMediumLoadValue, mLargeLoadValue);
                        if (!"None".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                                && !"Unsubscribed".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                                && !mSlotListLocal.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                            mMercuryStore.updateOrderScheduleInformation(applianceId, mSlotListLocal.get(i).getSlotId(),
                                    whenToOrderDetergent);
                        } else {
                            isEnableDetergent = true;
                            slotDetergentId = mSlotListLocal.get(i).getSlotId();
                        }
                        ApplianceClaimSuccessFragment.detergentOrderDate = orderDetergentDate;
                    }
                }

                // Either affresh type string matches; no load values are stored for these slots.
                if (mSlotListLocal.get(i).getType().contains(getString(R.string.slot_affresh)) || mSlotListLocal.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                    if (!"None".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                            && !"Unsubscribed".equalsIgnoreCase(mSlotListLocal.get(i).getSlotsOrderedInformation().getState())
                            && !mSlotListLocal.get(i).getSlotsOrderedInformation().getState().contains("Suspended")) {
                        mMercuryStore.updateOrderScheduleInformation(applianceId, mSlotListLocal.get(i).getSlotId(),
                                whenToOrderAffresh);
                    } else {
                        isEnableAffresh = true;
                        slotAffreshId = mSlotListLocal.get(i).getSlotId();
                    }
                    ApplianceClaimSuccessFragment.affreshOrderDate = orderAffreshDate;
                }

            }
        }
        // Combo appliances can flag three slot kinds; the branches run from all three flags down
        // to a single one, and only the first that matches sends its request.
        if (mAppliance.isRadiantCombo(mAppliance.getDateModelKey())) {
            if (isEnableDetergent && isEnableDetergentSoftener && isEnableAffresh) {
                String strRequestBody = null;
                // An empty date yields an entry whose start_date is the text null, because
                // concatenating a null reference writes those four characters, followed by state
                // nextLowLevelDetected; any other date goes through getFormatedDate and then
                // becomes a timestamp.
                if (whenToOrderDetergent.equals("") && whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS1 + slotDetergentId +
                            START_DATE + null + STATE + "nextLowLevelDetected" + STRING +
                            slotDetergentSoftenerId + START_DATE + null + STATE1 + "nextLowLevelDetected" + STRING +
                            slotAffreshId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else if (whenToOrderDetergent.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING +
                            slotDetergentSoftenerId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING + slotAffreshId +
                            START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else if (whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING +
                            slotDetergentSoftenerId + START_DATE + null + STATE + "nextLowLevelDetected" + STRING + slotAffreshId +
                            START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING +
                            slotDetergentSoftenerId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING + slotAffreshId +
                            START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                // One request carries every flagged slot, keyed by the saved slot ids.
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergent && isEnableDetergentSoftener) {
                String strRequestBody = null;
                if (whenToOrderDetergent.equals("") && whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING +
                            slotDetergentSoftenerId + START_DATE + null + STATE + "nextLowLevelDetected" + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else if (whenToOrderDetergent.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING +
                            slotDetergentSoftenerId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else if (whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING +
                            slotDetergentSoftenerId + START_DATE + null + STATE + "nextLowLevelDetected" + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING +
                            slotDetergentSoftenerId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergent && isEnableAffresh) {
                String strRequestBody = null;
                if (whenToOrderDetergent.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING +
                            slotAffreshId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING +
                            slotAffreshId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergentSoftener && isEnableAffresh) {
                String strRequestBody = null;
                if (whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentSoftenerId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING +
                            slotAffreshId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentSoftenerId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING +
                            slotAffreshId + START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergent) {
                String strRequestBody = null;
                if (whenToOrderDetergent.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergentSoftener) {
                String strRequestBody = null;
                if (whenToOrderDetergentSoftener.equals("")) {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentSoftenerId + START_DATE1 + null + STATE + "nextLowLevelDetected" + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                } else {
                    strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentSoftenerId + START_DATE1 + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergentSoftener)) + STRING1;
                    strRequestBody = getJsonResquestString(strRequestBody);
                }
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableAffresh) {
                // Affresh always gets a dated entry; unlike the detergent kinds, it has no
                // empty-date form.
                String strRequestBody = REPLENISHMENT_SLOTS2 + slotAffreshId + START_DATE +
                        DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                strRequestBody = getJsonResquestString(strRequestBody);
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            }
        } else {
            // On other appliances only the detergent and affresh flags are checked, and both dates
            // are always converted, even when empty.
            if (isEnableDetergent && isEnableAffresh) {
                String strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 +
                        DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING + slotAffreshId +
                        START_DATE + DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                strRequestBody =getJsonResquestString(strRequestBody);
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableDetergent) {
                String strRequestBody = REPLENISHMENT_SLOTS2 + slotDetergentId + START_DATE1 +
                        DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderDetergent)) + STRING1;
                strRequestBody = getJsonResquestString(strRequestBody);
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            } else if (isEnableAffresh) {
                String strRequestBody = REPLENISHMENT_SLOTS2 + slotAffreshId +START_DATE +
                        DateUtils.getTimestampFromDate(getFormatedDate(whenToOrderAffresh)) + STRING1;
                strRequestBody =getJsonResquestString(strRequestBody);
                mMercuryStore.setOrderScheduleInformation(applianceId, strRequestBody);
            }
        }


        if (isCallfromPrefrence == 1) {
            // The completion fragment receives the shorter set of arguments and cannot be
            // dismissed by back or an outside tap.
            AutoReplenishmentOrderCompleteFragment amazondialogFragment = AutoReplenishmentOrderCompleteFragment.newInstance(isCallfromPrefrence, applianceId, isDetergentSlot, isAffreshSlot, isDryerSlot, whenToOrderDetergent, whenToOrderAffresh);
            amazondialogFragment.setCancelable(false);
            amazondialogFragment.show(getActivity().getSupportFragmentManager(), "AutoReplenishmentOrderCompleteFragment");
        }
        // The close button is hidden when setUpInitialView found no slot without a start date.
        if (!isAutoReorderSetup)
            btnCross.setVisibility(View.GONE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode== REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT) {
            // Any result other than the negative button for this request code continues to
            // deregistration.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE)
                return;
            discontinueAutoReplenishment();
        }
    }
    private void discontinueAutoReplenishment(){
        // The dialog is dismissed first; the deregistration token request then runs with the
        // stored appliance id.
        dismiss();
        mMercuryStore.getAmazonAccessTokenForDeregister(applianceId);
    }
    @OnClick(R.id.img_cross)
    protected void onCrossButtonClicked() {


        // Confirmation is needed only when isAutoReorderSetup is true; this fragment is set as the
        // target, so the answer comes back through onActivityResult with request code 0.
        if(isAutoReorderSetup) {
            WhirlpoolAlertDialogFragment frag =
                    new WhirlpoolAlertDialogFragment.Builder(getActivity())
                            .setTitle(R.string.alert)
                            .setMessage(getString(R.string.dialog_discontinue_msg))
                            .setPositiveButtonTitle(R.string.confirm)
                            .setNegativeButtonTitle(R.string.cancel)
                            .build();

            frag.setTargetFragment(this, REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT);
            frag.show(getFragmentManager(), TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT);
        }else
                dismiss();

    }

    @OnClick(R.id.adrs_back)
    protected void onBackButtonClicked() {
        dismiss();
    }

    /**
     * Reloads the slots and rebuilds the three load rows. It needs mSlotListLocal, created in
     * onCreateView, and runs on every resume. It also sets mSlotInfo and isAutoReorderSetup and
     * seeds the three load-value fields that the place-order handler stores.
     */
    public void setUpInitialView() {
        // Set View
        mListContainer.removeAllViews();
        mSlotListLocal.clear();
        amazonSlotDetailsListLocal = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId);
        if (amazonSlotDetailsListLocal != null) {
            // Only the first details entry and its first group are read; a null result leaves the
            // slot list empty.
            for (int i = 0; i < amazonSlotDetailsListLocal.get(0).getGroup().get(0).getSlots().size(); i++) {
                mSlotListLocal.add(i, amazonSlotDetailsListLocal.get(0).getGroup().get(0).getSlots().get(i));
            }
        }
        if (mSlotListLocal != null && !mSlotListLocal.isEmpty()) {
            for (int i = 0; i < mSlotListLocal.size(); i++) {
                if ("Detergent".equalsIgnoreCase(mSlotListLocal.get(i).getType()) ||"DetergentPod".equalsIgnoreCase(mSlotListLocal.get(i).getType()))
                    mSlotInfo = mSlotListLocal.get(i);
                // A single slot without a start date is enough; nothing here sets the flag back to
                // false.
                if (mSlotListLocal.get(i).getSlotsOrderedInformation().getStartDate() == null) {
                    isAutoReorderSetup = true;
                }
            }
        }
        // The three settings share this one list, so each row cycles through 1 and 2.
        List<String> items = new ArrayList<String>();

        items.add("1");
        items.add("2");

        mUtilityCycleSetting = new StringSetting();
        mUtilityCycleSetting.setOptionsType(4);
        mUtilityCycleSetting.setSectionName("");
        mUtilityCycleSetting.setAllowedValues(items);

        mUtilityCycleSetting1 = new StringSetting();
        mUtilityCycleSetting1.setOptionsType(4);
        mUtilityCycleSetting1.setSectionName("");
        mUtilityCycleSetting1.setAllowedValues(items);

        mUtilityCycleSetting2 = new StringSetting();
        mUtilityCycleSetting2.setOptionsType(4);
        mUtilityCycleSetting2.setSectionName("");
        mUtilityCycleSetting2.setAllowedValues(items);
    // Load Preference set Value when response has the usage value

        if (mSlotInfo != null) {
            // Stored usage is used only when all three values are nonzero; for example, small 1,
            // medium 2 and large 0 falls back to 1 for every row. When no detergent slot was
            // found, this block sets no default or selection at all.
            if (mSlotInfo.getSlotsOrderedInformation().getUsage() != null
                    && mSlotInfo.getSlotsOrderedInformation().getUsage().getSmall() != 0 && mSlotInfo.getSlotsOrderedInformation().getUsage().getMedium() != 0
                    && mSlotInfo.getSlotsOrderedInformation().getUsage().getLarge() != 0) {
                mUtilityCycleSetting.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getSmall()));
                mUtilityCycleSetting.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getSmall()));
                mUtilityCycleSetting1.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getMedium()));
                mUtilityCycleSetting1.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getMedium()));
                mUtilityCycleSetting2.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getLarge()));
                mUtilityCycleSetting2.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getLarge()));
            } else {
                mUtilityCycleSetting.setDefault("1");
                mUtilityCycleSetting.setSelected("1");
                mUtilityCycleSetting1.setDefault("1");
                mUtilityCycleSetting1.setSelected("1");
                mUtilityCycleSetting2.setDefault("1");
                mUtilityCycleSetting2.setSelected("1");
            }
        }

        mListContainer.removeAllViews();

        final CycleSettingListItemView smallLoad = new OrdinalStringSettingListItemView(getActivity());
        smallLoad.isLoadPreference = true;
        mUtilityCycleSetting.setName("Small Load");
        // Both the row and its selected-value view cycle the same setting, so a tap on either
        // advances it.
        InstrumentationCallbacks.setOnClickListenerCalled(smallLoad, v -> cycleSettingClicked(mUtilityCycleSetting, smallLoad));
        InstrumentationCallbacks.setOnClickListenerCalled(smallLoad.getSelectedView(), v -> cycleSettingClicked(mUtilityCycleSetting, smallLoad));
        smallLoad.setSetting(mUtilityCycleSetting);
        // Seeds the field from the row's selection, replacing the field's starting value on every
        // rebuild.
        mSmallLoadValue = mUtilityCycleSetting.getSelected();
        mListContainer.addView(smallLoad);

        final CycleSettingListItemView mediumLoad = new OrdinalStringSettingListItemView(getActivity());
        mediumLoad.isLoadPreference = true;
        mUtilityCycleSetting1.setName("Medium Load");
        InstrumentationCallbacks.setOnClickListenerCalled(mediumLoad, v -> cycleSettingClicked(mUtilityCycleSetting1, mediumLoad));
        InstrumentationCallbacks.setOnClickListenerCalled(mediumLoad.getSelectedView(), v -> cycleSettingClicked(mUtilityCycleSetting1, mediumLoad));
        mediumLoad.setSetting(mUtilityCycleSetting1);
        mMediumLoadValue = mUtilityCycleSetting1.getSelected();
        mListContainer.addView(mediumLoad);

        final CycleSettingListItemView largeLoad = new OrdinalStringSettingListItemView(getActivity());
        mUtilityCycleSetting2.setName("Large Load");
        largeLoad.isLoadPreference = true;
        InstrumentationCallbacks.setOnClickListenerCalled(largeLoad, v -> cycleSettingClicked(mUtilityCycleSetting2, largeLoad));
        InstrumentationCallbacks.setOnClickListenerCalled(largeLoad.getSelectedView(), v -> cycleSettingClicked(mUtilityCycleSetting2, largeLoad));
        largeLoad.setSetting(mUtilityCycleSetting2);
        mLargeLoadValue = mUtilityCycleSetting2.getSelected();
        mListContainer.addView(largeLoad);
    }
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView view) {
        chooseNextValue((StringSetting) setting, view);
    }
    /**
     * Advances a setting to the next allowed value with wraparound and copies the result into the
     * matching load-value field; an empty list leaves everything unchanged.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView view) {

        if (setting.getAllowedValues().isEmpty()) {
            return;
        }

        int selectedIndex = setting.getSelectedIndex();
        // With the values 1 and 2 and index 1 selected, (1 + 1) % 2 = 0, so the choice wraps back
        // to 1.
        int nextIndex = (selectedIndex + 1) % setting.getAllowedValues().size();
        String selected = setting.getAllowedValues().get(nextIndex);
        setting.setSelected(selected);
        String settingName = setting.getName();
        // The value is routed by the name set in setUpInitialView; any name other than Small Load
        // or Medium Load updates the large value.
        switch (settingName) {
            case "Small Load":
                mSmallLoadValue = selected;
                break;
            case "Medium Load":
                mMediumLoadValue = selected;
                break;
            default:
                mLargeLoadValue = selected;
                break;
        }
        view.setSetting(setting);
    }
    /**
     * Starting values; setUpInitialView overwrites each one with its row's selection on every
     * resume.
     */
    private String mSmallLoadValue = "1";
    private String mMediumLoadValue = "1";
    private String mLargeLoadValue = "2";

    /**
     * Converts a yyyy-MM-dd date into yyyy-MM-dd HH:mm:ss form, in the default time zone, so a
     * parsed date gains the time 00:00:00. It returns an empty string for null or unparseable
     * input.
     */
    public String getFormatedDate(String dResponseString) {
        Date dt = null;
        String formatedDate = "";

        if (dResponseString != null) {

            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                dt = originalFormat.parse(dResponseString);
                formatedDate = targetFormat.format(dt);
            } catch (ParseException parseExeption) {
                String errorMsg = parseExeption.getMessage();

            }
        }
        return formatedDate;
    }

    /**
     * For combo appliances every double quote is replaced by a space before parsing; org.json then
     * reads names and values as unquoted text, turning the bare word null into a JSON null. The
     * result is the parsed object written back out by JSONObject.toString.
     */
    public String getJsonResquestString(String json) {
        JSONObject jsonObject=null;
        if (mAppliance.isRadiantCombo(mAppliance.getDateModelKey())) {
            json = json.replaceAll("\"", " ");
        }

        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e){
            String errorMsg = e.getMessage();
        }
        return jsonObject.toString();
    }
}
