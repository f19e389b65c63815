/*
 * Lists the download-and-go specialty cycles of one appliance in an expandable list, lets the user
 * pick one along with a delay-start time, and sends the choice to the appliance as a favorite
 * request. onCreateView turns each cycle map into a CycleSave, requests each icon and builds the
 * adapter. A row's radio button stores mSelectedSpecialtyCycle and enables the send and delay
 * controls. The send button opens a confirm dialog, whose choice sets the shared static
 * ComboCycleSelectionActivity.startCycleNow before sendCycleSelectionToAppliance packs parameters
 * through putAttributeInSequence. Store replies arrive as onEvent calls that fill icon bytes, add
 * the my-cycles section, close the progress dialog or show errors.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class JanusDownloadAndGoFragment extends WhirlpoolFragment {

    /**
     * Index of the specialty group. onCreateView stores mSelectedSpecialtyCycle's source list
     * under the title at this index and expands that group, and getChildView uses the index to
     * pick the icon-only row style. It must match the position of the specialty title in the
     * download_and_go_results_sections array.
     */
    public static final int SECTION_SPECIALTY_CYCLES = 0;

    /**
     * Cycle names compared case-insensitively in putAttributeInSequence; on the VMAX20 washer
     * either one turns extra rinse on.
     */
    private static final String mActiveWear = "Activewear";
    private static final String mDiapers = "Diapers";

    protected CycleResultsAdapter mCycleResultsAdapter;

    protected MenuItem mSaveMenuItem;

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Charset names used by getChildView, which re-reads each cycle name's ISO-8859-1 bytes as
     * UTF-8.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    /**
     * Bundle key for the appliance id; newInstance writes it and onCreate reads it.
     */
    public static final String ARG_APPLIANCE = "CycleResultsListFragment.Appliance";
    public static final String ON_EVENT = "onEvent: ";
    /**
     * Patterns for parsing the picked delay-start time: 12-hour with an AM/PM marker, or 24-hour.
     * getDelayTimeAttribute chooses between them by the device clock setting.
     */
    public static final String HH_MM_A1 = "hh:mm a";
    public static final String HH_MM = "HH:mm";

    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ExpandableListView mListView;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;

    @InjectView(R.id.list_item_cycle_settings_selected_textView)
    protected TextView mDelayTimeTxt;

    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected RelativeLayout mDelayStartRow;

    /**
     * Only the id is kept; getAppliance fetches the appliance from the store on every call.
     */
    private int mApplianceId;
    /**
     * Built in the same order as mDownloadAndGoCycles, one CycleSave per map, so the icon handler
     * can index both lists with the same i.
     */
    private List<CycleSave> mSpecialityList = new ArrayList<>();
    /**
     * Text of the picked delay entry. The default "0" means no delay both to the dialog and to
     * getDelayTimeAttribute, which also treats "00:00" as no delay.
     */
    private String mDelayStartTimeString = "0";
    private Translator mTranslator;
    /**
     * Raw cycle data from the appliance: the first entry of each map holds a cycle key and its
     * options JSON.
     */
    private List<HashMap<String, JsonElement>> mDownloadAndGoCycles;
    /**
     * Null until a radio button is tapped; sendCycleSelectionToAppliance relies on
     * onSendCycleButtonClick having checked it.
     */
    private CycleSave mSelectedSpecialtyCycle;

    /**
     * Puts the id in the arguments bundle, which onCreate reads without a null check, so the
     * fragment must be created through this method.
     */
    public static JanusDownloadAndGoFragment newInstance(final int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);

        JanusDownloadAndGoFragment fragment = new JanusDownloadAndGoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        mApplianceId = args.getInt(ARG_APPLIANCE);
    }

    @OnClick(R.id.list_item_cycle_settings_selected_button)
    public void onDelayStartRowclick() {
        showDelayStartTimePicker();
    }

    /**
     * Offers the VMAX washer delay list or the generic one, then stores the tapped entry's text as
     * is and shows it in the row. The -1 opens the dialog with nothing preselected. The stored
     * text is parsed later as a clock time by getDelayTimeAttribute.
     */
    private void showDelayStartTimePicker() {
        final ArrayList<String> array;
        if (getAppliance() != null && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            array = CycleSelectorJanusWasher.getDelayStartTimeVmax(getActivity());
        } else {
            array = CycleSelectorJanusWasher.getDelayStartTime(getActivity());
        }
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.delay_start_title)
                .items(array)
                .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                    mDelayStartTimeString = array.get(which);
                    mDelayTimeTxt.setText(mDelayStartTimeString);
                    dialog.dismiss();
                    return true;
                }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_janus_download_and_go, container, false);
        // Injection has to come before any view field is touched, including the disable calls at
        // the end of this method.
        ButterKnife.inject(this, view);

        // With no appliance the list gets no adapter, but both buttons are still disabled below.
        if (getAppliance() != null) {

            List<String> groups = new ArrayList<>(Arrays.asList(getResources()
                    .getStringArray(R.array.download_and_go_results_sections)));

            HashMap<String, List<CycleSave>> groupedChildren = new HashMap<>(2);

            // The cast in getCycleSelectAppliance requires the appliance to implement
            // CycleSelectAppliance.
            mDownloadAndGoCycles = getCycleSelectAppliance().getJanusDownloadAndGoCycles();

            mSpecialityList = new ArrayList<>();
            if (mDownloadAndGoCycles != null && mDownloadAndGoCycles.size() > 0) {
                for (int i = 0; i < mDownloadAndGoCycles.size(); i++) {

                    HashMap<String, JsonElement> mapOfCycles = mDownloadAndGoCycles.get(i);
                    // Only the first entry of each map is read: its key names the cycle and its
                    // value holds the options object. An empty map makes next() throw
                    // NoSuchElementException.
                    Map.Entry<String, JsonElement> result = mapOfCycles.entrySet().iterator().next();

                    JsonElement KeyValue = result.getValue();
                    Gson gson = new Gson();
                    Cycle c = new Cycle();
                    // Parsing into a LinkedHashMap keeps the option keys in their JSON order.
                    LinkedHashMap<String, Object> mapOptions = gson.fromJson(KeyValue, LinkedHashMap.class);
                    c.setComboOptionsFromMap(mapOptions);

                    // The single cycle-select value serves as both WhatTo and HowTo, which
                    // getShortDescription later joins.
                    if (mapOptions.containsKey("WashCavity_CycleSetCycleSelect")) {
                        c.setWhatTo((String) mapOptions.get("WashCavity_CycleSetCycleSelect"));
                        c.setHowTo((String) mapOptions.get("WashCavity_CycleSetCycleSelect"));
                    }
                    CycleSave cycleSave = new CycleSave(result.getKey(), c);
                    cycleSave.setCycleOptions(mapOptions);
                    // The icon path is looked up under "<cycle key>.IconPath" for this model. The
                    // same path later serves as the match key for FileContentSuccessMessage.
                    String iconPath = WCloudUtils.getCMSValueForJanusSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), result.getKey() + ".IconPath", result.getKey());
                    cycleSave.setIconPath(iconPath);
                    // Image bytes start empty and are filled by onEvent(FileContentSuccessMessage)
                    // once the requested download arrives; until then getChildView sets no
                    // drawable on the visible icon.
                    cycleSave.setmImageData(null);

                    mSpecialityList.add(cycleSave);
                    mMercuryStore.getFileContentForImageData(iconPath);
                }
            }

            // Only the specialty section exists at first; reloadMyCycles appends the my-cycles
            // section later. The info-click listener passed here only returns true.
            groupedChildren.put(groups.get(SECTION_SPECIALTY_CYCLES), mSpecialityList);
            mCycleResultsAdapter = new CycleResultsAdapter(getActivity(), groups, groupedChildren, (parent, v, groupPosition, childPosition, id) -> true);
            mListView.setAdapter(mCycleResultsAdapter);
            mListView.expandGroup(SECTION_SPECIALTY_CYCLES);
        }

        // Both controls stay dimmed and inert until a row's radio button calls enableSendButton
        // and enableDelayButton.
        disableSendButton();
        disableDelayButton();
        return view;
    }

    /**
     * Alpha 0.5 gives the disabled look; enableDelayButton restores full opacity.
     */
    private void disableDelayButton() {
        mDelayStartRow.setEnabled(false);
        mDelayStartRow.setAlpha(0.5f);
    }

    private void enableDelayButton() {
        mDelayStartRow.setEnabled(true);
        mDelayStartRow.setAlpha(1f);
    }

    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Being offline takes precedence: an offline appliance gets the offline message and an online
     * one the busy message.
     */
    private void showCycleDownloadUnavailable() {

        int messageResId = !getAppliance().isOnline() ? R.string.cycle_download_unavailable_offline_message :
                R.string.cycle_download_unavailable_busy_message;

        Toast.makeText(getActivity(), messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the dialog only when the appliance is online and not in MachineStateRunningMainCycle,
     * and does nothing otherwise. Send puts the cycle on the display with startCycleNow false.
     * When remote control is enabled, start-remote sets startCycleNow true before sending; if the
     * dispenser drawer is open it shows an alert instead and sends nothing. getMachineState() must
     * be non-null here, which onSendCycleButtonClick ensures.
     */
    private void showConfirmSendToApplianceDialog() {

        if (getAppliance().isOnline()) {
            if (!getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {
                final MaterialDialog dialog =
                        new WHPMaterialDialogBuilder(getActivity())
                                .customView(R.layout.dialog_cycle_send_appliance, true)
                                .show();

                // The flag is static and shared, so it is reset here to keep an earlier start
                // choice from carrying into this send.
                ComboCycleSelectionActivity.startCycleNow = false;

                TextView mStartRemoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);

                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), view -> dialog.dismiss());

                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), view -> {
                    dialog.dismiss();
                    ComboCycleSelectionActivity.startCycleNow = false;
                    sendCycleSelectionToAppliance();
                });

                TextView mstartCycleMessage = ((TextView) dialog.findViewById(R.id.start_cycle_message));
                mstartCycleMessage.setVisibility(View.GONE);
                dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);


                // Net effect of the visibility calls: with remote control enabled, the start-cycle
                // message is hidden and the start-remote option is shown. Otherwise the option is
                // hidden and a model-specific message is shown.
                if (getAppliance().isRemoteControlEnabled()) {
                    mstartCycleMessage.setVisibility(View.GONE);

                    // Any delay other than "0" switches the option to the scheduled-ready wording;
                    // for example, a picked "07:30" gives ready_at_schedule_delay.
                    if (mDelayStartTimeString != null && !TextUtils.equals(mDelayStartTimeString, "0")) {
                        mStartRemoteCycle.setText(getString(R.string.ready_at_schedule_delay));
                    } else {
                        mStartRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    }

                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (getAppliance().isDrawerDispenserOpen()) {
                                showAlertForDispenserOpen(getActivity(), getFragmentManager());
                            } else {
                                ComboCycleSelectionActivity.startCycleNow = true;
                                sendCycleSelectionToAppliance();
                            }
                        }
                    });

                } else {
                    dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                    // Dryer models get the dryer text and washer models the washer text; any other
                    // model, such as a combo, gets the combo text.
                    if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                        mstartCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_dryer));
                    } else if (getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                        mstartCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
                    } else {
                        mstartCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_combo));
                    }
                    mstartCycleMessage.setVisibility(View.VISIBLE);
                }
                // The save-as-cycle option of the dialog layout is hidden whenever the dialog is
                // shown.
                dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onResume() {
        // Redraws the rows with the current selection and icon data, then asks the store for the
        // favorite list.
        if (mCycleResultsAdapter != null) {
            mCycleResultsAdapter.notifyDataSetChanged();
        }
        if (getAppliance() != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        }
        super.onResume();
    }

    /**
     * Has the cycle build a command request for this appliance and returns only its body map,
     * which putAttributeInSequence copies into the parameter set.
     */
    public LinkedHashMap<String, Object> getCycleApplianceDataObject(Cycle cycle) {
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest = cycle.toApplianceCommandRequestCombo(getAppliance(), applianceCommandRequest, getContext());
        LinkedHashMap<String, Object> map = applianceCommandRequest.getBody();
        return map;
    }

    /**
     * Requires mSelectedSpecialtyCycle to be set. Both model branches build the same SetOnDisplay
     * favorite request with cycle type "DnG", and putAttributeInSequence supplies the
     * model-specific parameters. A model key matching none of the three substrings sends nothing
     * and shows no progress.
     */
    private void sendCycleSelectionToAppliance() {


        CycleSave downloadAndGo = mSelectedSpecialtyCycle;

        Cycle cycle = downloadAndGo.getCycle();
        LinkedHashMap<String, Object> body = getCycleApplianceDataObject(cycle);


        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))) {


            mSelectedSpecialtyCycle.setSelectedCycleType("DnG");
            ArrayList<LinkedHashMap<String, Object>> listsParams = putAttributeInSequence(mSelectedSpecialtyCycle.getKey(),
                    body);
            SendFavRequestEntityCycleInfo request = new SendFavRequestEntityCycleInfo(
                    getAppliance().getSaid(), mSelectedSpecialtyCycle.getKey(), mSelectedSpecialtyCycle.getSelectedCycleType(), listsParams);
            // "SetOnDisplay" names the request even when startCycleNow is true; whether the
            // appliance starts is carried by Cavity_OpSetOperations in the parameters.
            FavoriteSendRequest myRequest = new FavoriteSendRequest("SetOnDisplay", request);

            mMercuryStore.sendFavorite(myRequest, getAppliance().getSaid());
            // The progress dialog stays up until onEvent(SendFavoriateSuccessMessage) dismisses
            // it.
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);

        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {

            mSelectedSpecialtyCycle.setSelectedCycleType("DnG");
            ArrayList<LinkedHashMap<String, Object>> listsParams = putAttributeInSequence(mSelectedSpecialtyCycle.getKey(),
                    body);
            SendFavRequestEntityCycleInfo request = new SendFavRequestEntityCycleInfo(
                    getAppliance().getSaid(), mSelectedSpecialtyCycle.getKey(), mSelectedSpecialtyCycle.getSelectedCycleType(), listsParams);
            FavoriteSendRequest myRequest = new FavoriteSendRequest("SetOnDisplay", request);

            mMercuryStore.sendFavorite(myRequest, getAppliance().getSaid());
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);

        }

    }

    public void onEvent(SendFavoriateSuccessMessage check) {
        Timber.d(ON_EVENT + check);
        dismissProgressDialog();

    }

    /**
     * Builds one LinkedHashMap, wrapped in a one-element list, whose insertion order is the order
     * sent. The download-and-go flag comes first, then the specialty id except on VMAX20. The
     * cycle's body follows, and the fixed keys after it overwrite body values of the same name
     * while keeping the body's position. On VMAX20 the specialty id is added just before the
     * operation key, unless the body already placed it.
     */
    private ArrayList<LinkedHashMap<String, Object>> putAttributeInSequence(final String cycleName, LinkedHashMap<String, Object> body) {

        final ArrayList<LinkedHashMap<String, Object>> list = new ArrayList<LinkedHashMap<String, Object>>();
        final LinkedHashMap<String, Object> applianceParameters = new LinkedHashMap<String, Object>();
        applianceParameters.put("Cavity_CycleSetDownloadAndGo", "1");
        if (!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            applianceParameters.put("Cavity_CycleSetSpecialtyCycleId", "1");
        }
        applianceParameters.putAll(body);

        // The delay is sent in seconds: 0 for no delay or for a time that cannot be parsed.
        applianceParameters.put("Cavity_TimeSetDelayTime", getDelayTimeAttribute(getActivity(), mDelayStartTimeString));
        applianceParameters.put("Cavity_CycleSetCycleName", cycleName);
        applianceParameters.put("Cavity_CycleSetSteamEnable", 0);
        // Extra rinse is 1 only on the VMAX20 washer for Activewear or Diapers in any letter case.
        // For example, "diapers" on VMAX20 gives 1, while the same name on a combo gives 0.
        if (cycleName != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") && (cycleName.equalsIgnoreCase(mActiveWear) || cycleName.equalsIgnoreCase(mDiapers))) {
            applianceParameters.put("WashCavity_CycleSetExtraRinseSelect", 1);
        } else {
            applianceParameters.put("WashCavity_CycleSetExtraRinseSelect", 0);
        }


        if (!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            applianceParameters.put("WashCavity_CycleSetFresheningSelect", 0);
        }
        applianceParameters.put("WashCavity_CycleSetPresoakTimed", 0);
        int operation;
        // True only after the dialog's start-remote choice, which gives the Start operation;
        // otherwise the operation is SetOnDisplay. Each enum name is turned into its int key from
        // the appliance shadow.
        if (ComboCycleSelectionActivity.startCycleNow) {
            operation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
        } else {
            operation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
        }
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            applianceParameters.put("Cavity_CycleSetSpecialtyCycleId", "1");
        }
        applianceParameters.put("Cavity_OpSetOperations", operation);
        list.add(applianceParameters);
        return list;
    }

    /**
     * Returns the seconds from now until the picked clock time, and "0" or "00:00" return 0 at
     * once. Otherwise the current time is formatted and parsed back with the same pattern, so both
     * Dates fall on the same base day and only the time of day is compared. A string that does not
     * fit the device's current 12/24-hour pattern raises ParseException and yields 0. A null timer
     * fails at equals, and the outer catch also returns 0.
     */
    private int getDelayTimeAttribute(Context context, String timer) {
        int delayTime = 0;
        try {
            if (timer.equals("00:00") || timer.equals("0")) {
                return delayTime;
            }
            final String TAG = "WhirlpoolFragment";
            try {
                if (DateFormat.is24HourFormat(context)) {
                    Date cur = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat(HH_MM);
                    final Date now = df.parse(df.format(cur));
                    Date args = df.parse(timer);
                    delayTime = getTimeDifference(args, now);

                } else {
                    Date cur = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat(HH_MM_A1);
                    final Date now = df.parse(df.format(cur));
                    final Date args = df.parse(timer);
                    delayTime = getTimeDifference(args, now);
                }
            } catch (final ParseException e) {
                delayTime = 0;
                Timber.e(TAG, e.getMessage());
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return delayTime;
    }

    /**
     * Returns the gap in seconds from now forward to args, moving args to the next day when it is
     * earlier. For example, now 22:30 and args 01:15 give -21h15m, and adding one day gives 2h45m,
     * so 165 minutes and 9900 seconds are returned.
     */
    private int getTimeDifference(Date args, Date now) {
        int minDifference = 0;
        long timeDifferenceInMills = (args.getTime() - now.getTime());
        if (timeDifferenceInMills < 0) {
            // Difference is negative, delayTime cannot be negative
            // args is before now, so it refers to the next day
            args = new Date(args.getTime() + DateUtils.DAY_IN_MILLIS);
            timeDifferenceInMills = (args.getTime() - now.getTime());
        }
        //Time difference is positive, delayTime is also positive
        //args is after now
        //minDifference = args - now
        final long MILLIS_TO_HOURS = DateUtils.HOUR_IN_MILLIS;
        final long MILLIS_TO_DAYS = DateUtils.DAY_IN_MILLIS;
        // Hours come from the remainder within one day: 9,900,000 ms / 3,600,000 = 2, and the
        // rest, 2,700,000 ms / 60,000, gives 45 minutes. Any leftover seconds are dropped.
        int hours = (int) (timeDifferenceInMills % MILLIS_TO_DAYS) / (int) MILLIS_TO_HOURS;
        hours = hours < 0 ? -hours : hours;
        minDifference = hours * 60;
        final long minutes = (timeDifferenceInMills % MILLIS_TO_DAYS - (MILLIS_TO_HOURS * hours)) / DateUtils.MINUTE_IN_MILLIS;
        minDifference += minutes;
        return minDifference * 60;
    }

    /**
     * When connectivity returns, the appliance's MyCycles ruleset results are requested again.
     */
    public void onEvent(ConnectivityActiveMessage check) {
        Timber.d(ON_EVENT + check);
        mMercuryStore.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");

    }

    /**
     * Each favorites response rebuilds the my-cycles section from the appliance.
     */
    public void onEvent(GetFavResponse getFavResponseMessage) {
        Timber.d(ON_EVENT + getFavResponseMessage);
        reloadMyCycles();
    }

    /**
     * The section title comes from a string resource, so setChildren appends that group on the
     * first call and replaces its rows on later calls. This needs the adapter, which exists only
     * if the appliance was found in onCreateView.
     */
    private void reloadMyCycles() {
        String section = getString(R.string.my_cycles);
        List<CycleSave> myCycles = getCycleSelectAppliance().getMyCycles();

        mCycleResultsAdapter.setChildren(section, myCycles);
    }

    /**
     * Shows the error dialog only when the base class's connectivity and authentication handling
     * returns false.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.error_unable_to_retrieve_data)
                    .content(message.getErrorDescription())
                    .show();
        }
    }

    /**
     * Created on first use for the appliance at that moment and reused afterwards.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Opens the confirm dialog only when a cycle is selected and the appliance is online with a
     * known machine state other than MachineStateRunningMainCycle; otherwise the tap does nothing.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        if (mSelectedSpecialtyCycle != null && getAppliance() != null) {
            if (getAppliance().isOnline()
                    && getAppliance().getMachineState() != null
                    && !TextUtils.equals("MachineStateRunningMainCycle", getAppliance().getMachineState())) {
                showConfirmSendToApplianceDialog();
            }
        }
    }

    /**
     * Dims and disables the button but keeps it visible.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
        mButtonSendCycle.setVisibility(View.VISIBLE);

    }

    /**
     * A missing or offline appliance disables sending. Washers, VMAX washers and combos are
     * disabled in a running, post-cycle, pause, smart-grid pause or delay state, and enabled
     * otherwise, including when the machine state is null. Other models defer to
     * setButtonSendCycle and its cycle-state check.
     */
    private void enableSendButton() {
        if (getAppliance() != null) {
            if (getAppliance().isOnline()) {
                if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                        || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    if (getAppliance().getMachineState() != null && (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                            || getAppliance().getMachineState().equals("MachineStateSmartGridPause")
                            || getAppliance().getMachineState().equals("MachineStateSmartDelay")
                            || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")
                            || getAppliance().getMachineState().equals("MachineStatePause"))) {

                        disableSendButton();
                    } else {
                        mButtonSendCycle.setEnabled(true);
                        mButtonSendCycle.setAlpha(1f);
                    }

                } else {
                    setButtonSendCycle();
                }
            } else {
                disableSendButton();
            }
        } else {
            disableSendButton();
        }
    }

    /**
     * A cycle state of "Running" disables sending; a null or any other state defers to whether a
     * cycle is selected.
     */
    private void setButtonSendCycle() {
        if (getAppliance().getCycleState() == null) {
            setButtonSendCycleExtended();
        } else {
            if (!getAppliance().getCycleState().equals("Running")) {
                setButtonSendCycleExtended();
            } else {
                disableSendButton();
            }
        }
    }

    private void setButtonSendCycleExtended() {
        if (mSelectedSpecialtyCycle == null) {
            mButtonSendCycle.setEnabled(false);
            mButtonSendCycle.setAlpha(0.5f);
        } else {
            mButtonSendCycle.setEnabled(true);
            mButtonSendCycle.setAlpha(1f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-level list: mGroups holds section titles in display order, and mGroupedChildren maps
     * each title to its CycleSave rows, so two sections with the same title would share one list.
     * A single selection spans all groups and is tracked by group and child index plus the last
     * tapped RadioButton. Rows are redrawn after each change, since hasStableIds is false.
     */
    protected class CycleResultsAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means nothing is selected; a row is checked only when both indexes match.
         */
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;

        private final List<String> mGroups;
        private final HashMap<String, List<CycleSave>> mGroupedChildren;
        private final ExpandableListView.OnChildClickListener mOnInfoButtonClickListener;

        /**
         * The last tapped radio view is unchecked directly when another row is chosen, so the
         * change shows before the redraw.
         */
        private RadioButton mSelectedRB;

        public CycleResultsAdapter(Context context, List<String> groups, HashMap<String, List<CycleSave>> children,
                                   ExpandableListView.OnChildClickListener onInfoButtonClickListener) {
            super();
            mGroups = groups;
            mGroupedChildren = children;
            mOnInfoButtonClickListener = onInfoButtonClickListener;
        }

        public List<String> getGroups() {
            return mGroups;
        }

        public HashMap<String, List<CycleSave>> getGroupedChildren() {
            return mGroupedChildren;
        }

        /**
         * An existing section's list is cleared and refilled in place, so a list handed in
         * elsewhere, such as mSpecialityList, changes along with it. A new section is appended
         * last and stores myCycles itself.
         */
        public void setChildren(String section, List<CycleSave> myCycles) {
            if (mGroups.contains(section)) {
                if (mGroupedChildren.get(section) == null) {
                    mGroupedChildren.put(section, new ArrayList<>());
                }
                mGroupedChildren.get(section).clear();
                mGroupedChildren.get(section).addAll(myCycles);
            } else {
                mGroups.add(section);
                mGroupedChildren.put(section, myCycles);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        /**
         * A title with no list in the map makes get return null; the NullPointerException is
         * caught and the group shows 0 children.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            try {
                return mGroupedChildren.get(getGroup(groupPosition)).size();
            } catch (NullPointerException e) {
                Timber.e("", "" + e.getMessage());
            } catch (ArrayIndexOutOfBoundsException e) {
                Timber.e("", "" + e.getMessage());
            }
            return 0;
        }

        @Override
        public String getGroup(int groupPosition) {
            try {
                return mGroups.get(groupPosition);
            } catch (NullPointerException e) {
                Timber.e("", "" + e.getMessage());
            } catch (ArrayIndexOutOfBoundsException e) {
                Timber.e("", "" + e.getMessage());
            }
            return null;
        }

        /**
         * Returns null instead of throwing when the group has no list.
         */
        @Override
        public CycleSave getChild(int groupPosition, int childPosition) {
            try {
                return mGroupedChildren.get(getGroup(groupPosition)).get(childPosition);
            } catch (NullPointerException e) {
                Timber.e("", "" + e.getMessage());
            } catch (ArrayIndexOutOfBoundsException e) {
                Timber.e("", "" + e.getMessage());
            }
            return null;
        }

        /**
         * Ids are taken from hashCode of the title and of the CycleSave.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return getGroup(groupPosition).hashCode();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getChild(groupPosition, childPosition).hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Group headers reuse convertView, so the group layout's root must be a TextView.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView groupView;
            if (convertView == null) {
                groupView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.expandable_list_group_view,
                        parent, false);
            } else {
                groupView = (TextView) convertView;
            }
            groupView.setText(getGroup(groupPosition));
            return groupView;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, so each row gets a
         * new ViewHolder and new listeners bound to its group and child index.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, final ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cycle_result, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            holder.mRadioButton = (RadioButton) view.findViewById(R.id.radioButton);
            holder.mInfoButton = (ImageButton) view.findViewById(R.id.list_item_cycle_result_info_button);
            view.setTag(holder);
            final CycleSave downloadAndGo = getChild(groupPosition, childPosition);

            // iconPath here holds the cycle's display name, looked up under "<cycle key>.Name".
            String iconPath = WCloudUtils.getCMSValueForJanusSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), downloadAndGo.getKey() + ".Name", downloadAndGo.getKey());

            try {
                // Re-reads the ISO-8859-1 bytes as UTF-8, which turns UTF-8 text that was decoded
                // as Latin-1 back into the right characters; for example, "Ã©" becomes "é". If the
                // charset is unsupported, the looked-up value is kept.
                iconPath = new String(iconPath.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                Timber.e(e.getMessage());
            }

            holder.getNameTextView().setText(iconPath);

            // Specialty rows show the downloaded icon when bytes exist and hide the description;
            // rows of other sections show the generic icon and a short description.
            if (groupPosition == SECTION_SPECIALTY_CYCLES) {
                if (!TextUtils.isEmpty(downloadAndGo.getIconPath())) {
                    holder.getIconImageView().setVisibility(View.VISIBLE);
                    if (downloadAndGo.getmImageData() != null) {
                        ByteArrayInputStream bis = new ByteArrayInputStream(downloadAndGo.getmImageData());
                        Drawable drawable = BitmapDrawable.createFromStream(bis, "");
                        holder.getIconImageView().setImageDrawable(drawable);
                    }
                } else {
                    holder.getInfoButton().setVisibility(View.VISIBLE);
                    holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
                }
                holder.getInfoButton().setVisibility(View.GONE);
                holder.getDescriptionTextView().setVisibility(View.GONE);
            } else {
                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
                holder.getDescriptionTextView().setText(getShortDescription(downloadAndGo));
            }

            InstrumentationCallbacks.setOnClickListenerCalled(holder.getInfoButton(), view1 -> {
                mOnInfoButtonClickListener.onChildClick((ExpandableListView) parent, view1, groupPosition,
                        childPosition, getChildId(groupPosition, childPosition));
            });

            // Both group and child index are compared, so only the selected row is checked.
            holder.mRadioButton.setChecked(childPosition == mSelectedPosition && groupPosition == mSelectedGroupPosition);
            // Unchecks the previously tapped radio if a different row was chosen and records the
            // new selection. It warns when the appliance does not permit a download but still
            // enables both controls. It then redraws, so every row's checked state follows the
            // stored indexes.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, view1 -> {
                if (childPosition != mSelectedPosition || mSelectedGroupPosition != groupPosition) {
                    if (mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                }

                mSelectedSpecialtyCycle = getChild(groupPosition, childPosition);
                mSelectedPosition = childPosition;
                mSelectedGroupPosition = groupPosition;
                mSelectedRB = (RadioButton) view1;

                if (!getAppliance().isCycleDownloadPermitted()) {
                    showCycleDownloadUnavailable();
                }
                enableSendButton();
                enableDelayButton();
                notifyDataSetChanged();
            });

            // Runs after the section-specific settings above, so every row shows the info button
            // with the info icon.
            holder.mInfoButton.setVisibility(View.VISIBLE);
            holder.mInfoButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_info));

            // Forwards to the listener, then opens the detail screen with a name and description
            // looked up under "<translated name>.Name" and "<translated name>.Description". The
            // translated long description is the last argument of the description lookup.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mInfoButton, view1 -> {
                mOnInfoButtonClickListener.onChildClick((ExpandableListView) parent, holder.mInfoButton,
                        groupPosition, childPosition, getChildId(groupPosition, childPosition));

                String cyclesDetails = translateCycleSaveDetails((getChild(groupPosition, childPosition)));
                String cyclesName = getTranslator().getTranslatedCycleName(((getChild(groupPosition, childPosition).getKey())));
                String name = WCloudUtils.getCMSValueForJanusSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), cyclesName + ".Name", cyclesName);
                String desc = WCloudUtils.getCMSValueForJanusSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), cyclesName + ".Description", cyclesDetails);
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, WCloudUtils.getDisplayString(name), WCloudUtils.getDisplayString(desc));
                getActivity().startActivity(intent);
            });
            return view;
        }

        /**
         * With sendAsId, the description is looked up by cycle id. Otherwise WhatTo and HowTo are
         * joined as the key: "Normal" and "Heavy" give "NormalHeavy". If the lookup returns that
         * same string, the translated WhatTo and HowTo enums joined by " - " are used instead.
         */
        private String getShortDescription(CycleSave item) {
            String description = null;
            if (item.getCycle().isSendAsId()) {
                description = getTranslator().getTranslatedCycleShortDescription(item.getKey(),
                        item.getCycle().getCycleId());
            } else {
                String translateCycle = item.getCycle().getWhatTo() + item.getCycle().getHowTo();
                description = getTranslator().getTranslatedCycleShortDescription(item.getKey(), translateCycle);
                if (description.equals(translateCycle)) {
                    description = TextUtils.join(" - ", Arrays.asList(getTranslator().getTranslatedEnum("CycleOptionsWHR",
                            "WhatTo", item.getCycle().getWhatTo()), getTranslator().getTranslatedEnum("CycleOptionsWHR",
                            "HowTo", item.getCycle().getHowTo())));
                }
            }
            return description;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * The list counts as empty only when there are no groups; groups with no rows still count.
         */
        @Override
        public boolean isEmpty() {
            return mGroups.isEmpty();
        }

        /**
         * Fields are bound by ButterKnife in the constructor, and getChildView also finds the
         * radio and info buttons again by id.
         */
        class ViewHolder {
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;

            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;

            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;

            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;

            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;

            public TextView getNameTextView() {
                return mNameTextView;
            }

            public TextView getDescriptionTextView() {
                return mDescriptionTextView;
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }

            public ImageButton getInfoButton() {
                return mInfoButton;
            }

            public RadioButton getRadioButton() {
                return mRadioButton;
            }

            public ViewHolder(View v) {
                ButterKnife.inject(this, v);
            }
        }
    }

    /**
     * Long description for the cycle key, shown on the info screen.
     */
    private String translateCycleSaveDetails(CycleSave cycleSave) {
        return getTranslator().getTranslatedCycleLongDescription(cycleSave.getKey());
    }

    /**
     * Matches the downloaded URL against every specialty cycle's icon path, stores the bytes on
     * each match and redraws; a message with no URL is ignored. The loop counts
     * mDownloadAndGoCycles but indexes mSpecialityList, which onCreateView builds one-to-one with
     * it.
     */
    public void onEvent(FileContentSuccessMessage fileContentSuccessMessage) {

        if (fileContentSuccessMessage.getmImgUrl() != null) {
            for (int i = 0; i < mDownloadAndGoCycles.size(); i++) {
                if (mSpecialityList.get(i).getIconPath().equals(fileContentSuccessMessage.getmImgUrl())) {
                    mSpecialityList.get(i).setmImageData(fileContentSuccessMessage.getmData());
                    if (mCycleResultsAdapter != null)
                        mCycleResultsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
