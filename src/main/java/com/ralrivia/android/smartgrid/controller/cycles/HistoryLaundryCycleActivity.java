/*
 * Shows an appliance's recent laundry cycles in a radio-button list and sends the chosen one back
 * to the appliance as a setAttributes command. onCreate looks up the appliance by the id in the
 * launching intent and asks MercuryStore for up to five history rows. The
 * LoadApplianceRulesetResultsSuccessMessage handler then fills myHistoryCycles and attaches
 * ComboHistoryModeAdapter. Picking a row stores mSelectedPosition, enables the send button and
 * clears any delay. The send button opens a confirm dialog whose choice sets startCycleNow and
 * calls getComboCycle, which builds the command for the appliance type; a
 * SendCommandSuccessMessage then opens the appliance detail screen.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.util.DAUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.Period;

/**
 * Shows the recent laundry cycles of an appliance and lets the user send one back to it.
 */
public class HistoryLaundryCycleActivity extends WhirlpoolActivity {

    /**
     * Pattern for 12-hour clock text with an AM/PM marker; getNormalDelayDiff parses the delay
     * label with it when the device is not set to 24-hour time.
     */
    public static final String HH_MM_A = "hh:mm a";

    /**
     * Stored in mDelayStartTimeString to mean no delay; it and "00:00" are both treated as no
     * delay wherever that string is checked, and isDryCycleId also accepts it as a zero
     * temperature.
     */
    private static final String ZERO = "0";
    /**
     * Second spelling of a zero temperature that isDryCycleId accepts alongside ZERO.
     */
    private static final String ZERO_DOT_ZERO = "0.0";
    /**
     * Compared by exact match with the limited-cycle status in getComboCycle and with the
     * freshening and fabric-softener enum values in getSelectedCycleDetails.
     */
    private static final String ONE = "1";
    /**
     * One of the cycle ids isDryCycleId accepts, together with TWENTY through THIRTY_NINE below.
     */
    private static final String ELEVEN = "11";
    /**
     * getListItemDisplayCycleName wraps both name parts in these tags, and the row renders the
     * result through Html.fromHtml.
     */
    private static final String BOLD_TAG = "<b>";
    private static final String BOLD_TAG_END = "</b>";
    /**
     * Separator placed between the cycle name and the how-to name. STRING_COMPONENT holds the same
     * character, so the replace in getListItemDisplayCycleName swaps each separator for the
     * font-colored version in COLOR_DOT_STRING.
     */
    private static final String DOT_STRING = "\u2022";
    private static final CharSequence COLOR_DOT_STRING = "<font color='#EEB111'>\u2022</font>";
    private static final CharSequence STRING_COMPONENT = "\u2022";
    /**
     * Sent as the history request's max-rows value, so at most five rows are asked for.
     */
    private static final String HISTORY_MAX_VALUE = "5";

    /**
     * Intent extra key holding the appliance id as an int; newIntent writes it and onCreate reads
     * it back.
     */
    public static final String EXTRA_APPLIANCE = "HistoryLaundryCycleActivity.Appliance";

    /**
     * Fetched in onCreate. onEvent, reloadMyCycles, getComboCycle and getSelectedCycleDetails read
     * this instance, while other methods call getAppliance for a new lookup by mApplianceId.
     */
    private Appliance mAppliance;
    protected int mApplianceId;

    /**
     * Filled by HistoryLaundryCycleActivity$$InjectAdapter.injectMembers; every appliance lookup,
     * history load and command send goes through it.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Receives a new ComboHistoryModeAdapter each time reloadMyCycles finds history rows.
     */
    @InjectView(R.id.fragment_history_tab_listview)
    ListView mCreationsListView;

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mDelayLabel;

    /**
     * Tapping this row opens a delay picker; reloadMyCycles hides it for models matched by
     * isJanusDryer or isJanusVmaxDryer.
     */
    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected RelativeLayout mDelayStartRow;

    /**
     * Besides showing the delay, this label's text is parsed by getNormalDelayDiff to compute the
     * delay seconds sent for appliances outside the two washer checks in getComboCycle.
     */
    @InjectView(R.id.list_item_cycle_settings_selected_textView)
    protected TextView mDelayTimeTxt;

    /**
     * Stays disabled at half alpha until a row is picked and the appliance is online and not in
     * one of the running states checked by enableStartButton.
     */
    @InjectView(R.id.send_button)
    protected Button mSendButton;

    /**
     * Charset names getCMSLabel uses to re-decode CMS text.
     */
    public static final String UTF_8 = "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";

    // Cycle Id list for limited cycles
    public static final String TWENTY = "20";
    public static final String TWENTY_FIVE = "25";
    public static final String TWENTY_NINE = "29";
    public static final String THIRTY_FOUR = "34";
    public static final String THIRTY_NINE = "39";

    public static final String DEGREES_F = "DegreesF";

    /**
     * Set by the confirm dialog before getComboCycle runs. true asks the appliance to start at
     * once through OperationsStart; false only puts the cycle on its display through
     * OperationsSetOnDisplay.
     */
    public boolean startCycleNow = false;

    /**
     * Holds the entries from the last history load. ComboHistoryModeAdapter reads this list
     * directly, so replacing it needs a new adapter or notifyDataSetChanged before the rows
     * change.
     */
    private List<HistoryMode> myHistoryCycles = new ArrayList<HistoryMode>();
    /**
     * Index of the checked row in myHistoryCycles; -1 means nothing is chosen. In that case the
     * send button stays disabled, and getComboCycle sends nothing because the list lookup throws.
     */
    private int mSelectedPosition = -1;
    /**
     * Keeps the limited-cycle alert so its OK callback can dismiss it.
     */
    private MaterialDialog mMaterialDialog = null;

    /**
     * Last value given to setDelayForReadyAt. "0" or "00:00" means no delay; any other value is
     * sent as the washer delay and changes the start option's text in the confirm dialog.
     */
    private String mDelayStartTimeString = ZERO;

    /**
     * Builds the launch intent; the id must be present because onCreate reads it through
     * getExtras().getInt.
     */
    public static Intent newIntent(Context packageContext, int applianceId) {
        Intent intent = new Intent(packageContext, HistoryLaundryCycleActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    /**
     * Casts the current appliance to the cycle-select interface; if its type does not implement
     * that interface, a ClassCastException follows.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return ((CycleSelectAppliance) getAppliance());
    }

    /**
     * Looks the appliance up by id on every call instead of caching it, so callers see the store's
     * current entry and can get null.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.history);
    }


    /**
     * setContentView must come before ButterKnife.inject so the annotated views exist. Both must
     * come before resetDelayTimeToDefault, which writes to mDelayTimeTxt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_janus_layout);
        ButterKnife.inject(this);

        // Reads the id written by newIntent. This happens outside the try below, so a missing
        // extras bundle is not caught.
        mApplianceId = getIntent().getExtras().getInt(EXTRA_APPLIANCE);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // History is requested only when the appliance exists. Exceptions from the request or from
        // screen tracking are caught, so the delay label is still reset after the block.
        try{
            mAppliance = getAppliance();
            if (mAppliance  != null) {
                callHistoryAPI();
            }
            AnalyticsHelper.trackScreen(this, "History View");
        } catch (Exception e) {
            e.getMessage();
        }

        resetDelayTimeToDefault();
    }


    /**
     * Takes the cycle-history request body from the first rule set of the appliance's DDM
     * personality. It fills in the appliance's said and the five-row limit, then passes the body
     * to MercuryStore under the "cycle_history" key. If any link in that chain is null, or the
     * rule set is empty, nothing is requested and no progress dialog appears.
     */
    private void callHistoryAPI(){
        // RuleSet parameter from the ddm
        if (mAppliance != null) {
            if (mAppliance != null && mAppliance.getDdmResponse() != null && mAppliance.getDdmResponse().getPersonality() != null && mAppliance.getDdmResponse().getPersonality().getRuleSet() != null && mAppliance.getDdmResponse().getPersonality().getRuleSet().size() > 0 &&
                    mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
                HistoryRequestBody historyRequestBody = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();
                if (historyRequestBody != null) {
                    historyRequestBody.setmApplianceId(mAppliance.getSaid());
                    historyRequestBody.setmMaxRows(HISTORY_MAX_VALUE);
                    mMercuryStore.loadApplianceHistoryRulesetResultsJanus("cycle_history", mApplianceId, mAppliance.getSaid(), historyRequestBody);
                    // Shown only when a request is sent; the
                    // LoadApplianceRulesetResultsSuccessMessage handler dismisses it.
                    showProgressDialog(R.string.loading);
                }
            }
        }


    }

    /**
     * Runs when the history load succeeds. The rows come from mAppliance, the instance fetched in
     * onCreate; their selected flags are cleared and reloadMyCycles attaches a fresh adapter.
     * mSelectedPosition is left as it was.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {
        dismissProgressDialog();
        try {
            dismissProgressDialog();
            myHistoryCycles = mAppliance.getHistoryCycles();
            reSetMyCreationsList();
            reloadMyCycles();
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * After a command succeeds, opens the appliance detail screen for the same id; this activity
     * is not finished, so it stays on the back stack.
     */
    @Override
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();

        if (message != null) {
            startActivity(ApplianceDetailActivity.newIntent(this, mApplianceId));
        }

    }

    /**
     * Sets the delay label from CMS text. A new adapter is attached only when history rows exist;
     * with a null or empty list, the list view keeps whatever adapter it had.
     */
    private void reloadMyCycles() {
        try {
            String cmsLabel = getCMSLabel("Cavity_TimeSetDelayTime");
            mDelayLabel.setText(cmsLabel);

            if (myHistoryCycles != null && !myHistoryCycles.isEmpty()) {

                // The adapter reads myHistoryCycles each time it binds a row, so a fresh one shows
                // the newly loaded list.
                mCreationsListView.setAdapter(new ComboHistoryModeAdapter(this));
                if (mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {
                    mDelayStartRow.setVisibility(View.GONE);
                } else {
                    mDelayStartRow.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Clears every row's selected flag, so that after the caller marks one row at most one radio
     * button shows as checked.
     */
    private void reSetMyCreationsList() {
        try {
            if (myHistoryCycles != null) {
                for (int i = 0; i < myHistoryCycles.size(); i++) {
                    myHistoryCycles.get(i).setSelected(false);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * disableStartButton runs before super.onResume and greys out the send button when no row is
     * chosen or the appliance is offline. It never enables the button, so a button enabled earlier
     * stays enabled when the user returns to this screen.
     */
    @Override
    public void onResume() {

        disableStartButton();

        super.onResume();
    }


    /**
     * Send button handler, bound by the view injector with a debouncing listener; all checks are
     * done in the dialog method.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    /**
     * Washers matched by isVMAXWasher or isJanusWasher get the schedule picker from DAUtils,
     * seeded with the chosen history cycle. Every other appliance gets the simple option list from
     * showDelayStartTimePicker.
     */
    @OnClick(R.id.list_item_cycle_settings_selected_button)
    public void onDelayStartRowclick() {

        if (getAppliance() != null && (getAppliance().isVMAXWasher(getAppliance().getDateModelKey())
                || getAppliance().isJanusWasher(getAppliance().getDateModelKey()))) {

            CycleSelectorJanusWasher cycleSelectorJanusWasher = null;
            // Builds a cycle selector from the combo capability and the schedule product id
            // (parsed with Integer.parseInt), then copies the chosen history entry's settings into
            // it. With nothing chosen, getSelectedCycleDetails returns null and no picker opens.
            if (getAppliance() != null && getAppliance().getDateModelKey() != null && getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null)
                cycleSelectorJanusWasher = getSelectedCycleDetails(new CycleSelectorJanusWasher(getAppliance(), getCycleSelectAppliance().getComboCapability(), this, new ArrayList<>(), Integer.parseInt(DAUtils.getScheduleWashProductId(getAppliance()))));

            if (cycleSelectorJanusWasher != null) {
                String enumKey = cycleSelectorJanusWasher.getSelectedCycle().getmComboHowToDry();
                // The presoak value defaults to "0" when the selected cycle has no timed-presoak
                // option or its selection is empty, because it is parsed as an int for the picker.
                String preSoakEnum = "0";
                if (cycleSelectorJanusWasher.getSelectedCycle() != null && cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed() != null && cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed().getSelected() != null) {

                    preSoakEnum = cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed().getSelected();
                    if (preSoakEnum == null || preSoakEnum.isEmpty()) {
                        preSoakEnum = "0";
                    }
                }

                DAUtils.showScheduleDelayPicker(this, this, getAppliance(), DAUtils.getScheduleWashProductId(getAppliance()), enumKey,
                        cycleSelectorJanusWasher, Integer.parseInt(preSoakEnum));
            }


        } else {
            showDelayStartTimePicker();
        }
    }

    /**
     * Offers a fixed list of delay options: the VMAX list when isJanusVmaxWasher matches, the
     * general list otherwise. Picking one changes only mDelayTimeTxt; mDelayStartTimeString is
     * untouched. getComboCycle later reads the delay back from that label through
     * getNormalDelayDiff for appliances outside its two washer checks.
     */
    private void showDelayStartTimePicker(){

        ArrayList<String> options = new ArrayList<>();

        if (getAppliance() != null && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {

            options = CycleSelectorJanusWasher.getDelayStartTimeVmax(this);
        } else {
            options = CycleSelectorJanusWasher.getDelayStartTime(this);
        }



        String Title = "";

        // The title comes from a string resource for the listed models and from the CMS delay
        // label for any other appliance.
        if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())
                || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())
                || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            Title = getResources().getString(R.string.delay_start_title);

        } else {
            Title = getCMSLabel("Cavity_TimeSetDelayTime");
        }

        final ArrayList<String> options_temp = options;
        new WHPMaterialDialogBuilder(this)
                .title(Title)
                .items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(HH_MM_A);

                        String item = options_temp.get(which);
                        mDelayTimeTxt.setText(item);
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();

    }

    /**
     * Returns without a dialog when the appliance is offline or already running its main cycle.
     * Otherwise it shows a dialog with a send option that only sets the cycle on the appliance
     * display. When remote control is enabled, there is also a start option that starts the cycle
     * right away. Each option dismisses the dialog before calling getComboCycle.
     */
    private void showConfirmSendToApplianceDialog() {

        if (!getAppliance().isOnline() || getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {
            return;
        }

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(this).customView(R.layout.dialog_cycle_send_appliance, true).show();
        final TextView remoteCycleStartBtn = (TextView) dialog.findViewById(R.id.start_remote_cycle);


        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startCycleNow is cleared first, so this path always uses OperationsSetOnDisplay.
                dialog.dismiss();
                startCycleNow = false;
                getComboCycle();

            }
        });

        final TextView mMessageLabel = (TextView) dialog.findViewById(R.id.start_cycle_message);
        mMessageLabel.setVisibility(View.GONE);
        dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);


        // Without remote control, the start option is hidden and a message explains why. With it,
        // the start option's label depends on whether a delay other than "0" or "00:00" is set.
        if (getAppliance().isRemoteControlEnabled()) {
            mMessageLabel.setVisibility(View.GONE);

            if (mDelayStartTimeString != null && !TextUtils.equals(mDelayStartTimeString, ZERO) && !TextUtils.equals(mDelayStartTimeString, "00:00")) {
                remoteCycleStartBtn.setText(getString(R.string.ready_at_schedule_delay));

            } else {
                remoteCycleStartBtn.setText(getString(R.string.cycle_send_to_appliance_start_message));
            }

            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // For models matched by isJanusVmaxWasher with the drawer dispenser open, an
                    // alert is shown instead and no command is built.
                    if (getAppliance().isRemoteControlEnabled() && getAppliance().isDrawerDispenserOpen() && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                        WhirlpoolFragment.showAlertForDispenserOpen(HistoryLaundryCycleActivity.this, getSupportFragmentManager());
                        return;
                    }
                    // Reached only when remote control is on and the dispenser check passes; the
                    // command asks the appliance to start now.
                    startCycleNow = true;
                    getComboCycle();
                }
            });
        } else {
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
            mMessageLabel.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
            mMessageLabel.setVisibility(View.VISIBLE);
        }

        // hide the save-as-cycle option
        dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);

    }

    /**
     * Walks the ComboCyclesSelect array of the first capability in the DDM personality. It returns
     * true when some element has a key equal to cycle whose object contains attribute. Example:
     * element {"C": {"A": 1}} gives true for ("C", "A") and false for ("C", "B"). Any exception on
     * the way, such as a missing capability or a non-object element, yields false, which keeps
     * that attribute out of the command.
     */
    private boolean isWashCycleAttributeApplicable(String cycle, String attribute) {
        boolean isApplicable = false;
        try {
            JsonArray jsonArray = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getComboCyclesSelect().getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {

                if (jsonArray.get(i).getAsJsonObject().has(cycle)) {
                    JsonObject jobject = jsonArray.get(i).getAsJsonObject().getAsJsonObject(cycle);
                    if (jobject.has(attribute)) {
                        isApplicable = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isApplicable;

    }

    /**
     * Turns the chosen history entry into a setAttributes command addressed by the appliance's
     * said. Washer and combo models copy each non-null setting the capability lists for the cycle,
     * add a delay and maybe an operation, and send. Dryer models copy non-null settings without
     * that check and may be stopped by the limited-cycle rule. If there is no valid selection, the
     * list lookup throws and the catch ends the method with nothing sent.
     */
    private void getComboCycle() {

        try {
            final HistoryMode mHistoryMode = myHistoryCycles.get(mSelectedPosition);
            ApplianceCommandRequest request = new ApplianceCommandRequest();
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");
            // Enum value of the wash cycle select; it is the key the
            // isWashCycleAttributeApplicable lookups below search for.
            String cycle = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", mHistoryMode.getWashCavity_CycleSetCycleSelect());


            // The two cycle selects are copied whenever non-null. Every other setting in this
            // branch is also sent only if isWashCycleAttributeApplicable lists it for this cycle.
            if (mAppliance.isJanusCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) {

                if (mHistoryMode.getWashCavity_CycleSetCycleSelect() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetCycleSelect", mHistoryMode.getWashCavity_CycleSetCycleSelect());
                }

                if (mHistoryMode.getDryCavity_CycleSetCycleSelect() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetCycleSelect", mHistoryMode.getDryCavity_CycleSetCycleSelect());
                }

                if (mHistoryMode.getWashCavity_CycleSetTemperature() != null &&
                        isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetTemperature")) {
                    request.setBodyAttribute("WashCavity_CycleSetTemperature", mHistoryMode.getWashCavity_CycleSetTemperature());
                }
                if (mHistoryMode.getWashCavity_CycleSetSoilLevel() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetSoilLevel")) {
                    request.setBodyAttribute("WashCavity_CycleSetSoilLevel", mHistoryMode.getWashCavity_CycleSetSoilLevel());
                }
                if (mHistoryMode.getWashCavity_CycleSetSpinSpeed() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetSpinSpeed")) {
                    request.setBodyAttribute("WashCavity_CycleSetSpinSpeed", mHistoryMode.getWashCavity_CycleSetSpinSpeed());
                }
                // The history's not-timed presoak value is sent under the timed presoak key, and
                // that key is the one the capability must list.
                if (mHistoryMode.getWashCavity_CycleSetPresoakNotTimedEnable() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetPresoakTimed")) {
                    request.setBodyAttribute("WashCavity_CycleSetPresoakTimed", mHistoryMode.getWashCavity_CycleSetPresoakNotTimedEnable());
                }

                if (mHistoryMode.getWashCavity_CycleSetExtraRinseSelect() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetExtraRinseSelect")) {
                    request.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", mHistoryMode.getWashCavity_CycleSetExtraRinseSelect());
                }

                if (mHistoryMode.getmCavity_CycleSetSteamEnable() != null && isWashCycleAttributeApplicable(cycle, "Cavity_CycleSetSteamEnable")) {
                    request.setBodyAttribute("Cavity_CycleSetSteamEnable", mHistoryMode.getmCavity_CycleSetSteamEnable());
                }
                if (mHistoryMode.getWashCavity_CycleSetFresheningSelect() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetFresheningSelect")) {
                    request.setBodyAttribute("WashCavity_CycleSetFresheningSelect", mHistoryMode.getWashCavity_CycleSetFresheningSelect());
                }

                if (mHistoryMode.getDryCavity_CycleSetWrinkleShield() != null && isWashCycleAttributeApplicable(cycle, "DryCavity_CycleSetWrinkleShield")) {
                    request.setBodyAttribute("DryCavity_CycleSetWrinkleShield", mHistoryMode.getDryCavity_CycleSetWrinkleShield());
                }
                if (mHistoryMode.getDryCavity_CycleSetManualDryTime() != null && isWashCycleAttributeApplicable(cycle, "DryCavity_CycleSetManualDryTime")) {
                    request.setBodyAttribute("DryCavity_CycleSetManualDryTime", mHistoryMode.getDryCavity_CycleSetManualDryTime());
                }

                if (mHistoryMode.getDryCavity_CycleSetDryness() != null && isWashCycleAttributeApplicable(cycle, "DryCavity_CycleSetDryness")) {
                    request.setBodyAttribute("DryCavity_CycleSetDryness", mHistoryMode.getDryCavity_CycleSetDryness());
                }

                if (mHistoryMode.getWashCavity_CycleSetDeepFill() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetDeepFillEnable")) {
                    request.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", mHistoryMode.getWashCavity_CycleSetDeepFill());
                }

                if (mHistoryMode.getWashCavity_CycleSetFebricSoftner() != null && isWashCycleAttributeApplicable(cycle, "WashCavity_CycleSetFabricSoftenerEnable")) {
                    request.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable", mHistoryMode.getWashCavity_CycleSetFebricSoftner());
                }

                // Washers matched by isVMAXWasher or isJanusWasher send the picker string as it
                // is, or the int 0 for "0" or "00:00". Any other model in this branch sends the
                // seconds that getNormalDelayDiff computes from the delay label.
                if (mDelayStartTimeString != null && getAppliance() != null && (getAppliance().isVMAXWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()))) {
                    if (mDelayStartTimeString.equals("00:00") || mDelayStartTimeString.equals(ZERO)) {
                        request.setBodyAttribute("Cavity_TimeSetDelayTime", 0);
                    } else {
                        request.setBodyAttribute("Cavity_TimeSetDelayTime", mDelayStartTimeString);
                    }

                } else {
                    // The seconds are computed when the command is built, so they count from the
                    // moment the user confirms.
                    int delayTime = getNormalDelayDiff();
                    request.setBodyAttribute("Cavity_TimeSetDelayTime", delayTime);
                }

                // Both operation keys are resolved through the appliance shadow; startCycleNow
                // picks which one.
                int index;
                if (startCycleNow) {
                    index = mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                } else {
                    index = mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
                }

                // Models in this branch that neither washer check matches, such as those matched
                // only by isJanusCombo, get the operation whether starting now or only setting the
                // display.
                if ((mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) && startCycleNow) {
                    request.setBodyAttribute("Cavity_OpSetOperations", index);

                } else if (mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) {
                    // washers only receive the operation when the cycle starts right away
                } else {
                    request.setBodyAttribute("Cavity_OpSetOperations", index);
                }
                // In this branch the command is sent whenever no exception occurred earlier; the
                // SendCommandSuccessMessage handler dismisses the progress dialog.
                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
                showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            } else if (mAppliance.isJanusDryer(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxDryer(mAppliance.getDateModelKey())) {

                // Dryer settings are copied whenever non-null, with no capability check.
                if (mHistoryMode.getDryCavity_CycleSetCycleSelect() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetCycleSelect", mHistoryMode.getDryCavity_CycleSetCycleSelect());
                }
                if (mHistoryMode.getmDryCavity_CycleSetTemperature() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetTemperature", mHistoryMode.getmDryCavity_CycleSetTemperature());
                }
                if (mHistoryMode.getDryCavity_CycleSetDryness() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetDryness", mHistoryMode.getDryCavity_CycleSetDryness());
                }
                if (mHistoryMode.getDryCavity_CycleSetWrinkleShield() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetWrinkleShield", mHistoryMode.getDryCavity_CycleSetWrinkleShield());
                }
                if (mHistoryMode.getmDryCavity_CycleSetStaticGuardEnable() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetStaticGuardEnable", mHistoryMode.getmDryCavity_CycleSetStaticGuardEnable());
                }
                if (mHistoryMode.getmDryCavity_CycleSetEcoBoostEnable() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetEcoBoostEnable", mHistoryMode.getmDryCavity_CycleSetEcoBoostEnable());
                }
                if (mHistoryMode.getmDrySys_OpSetDampNotificationToneVolume() != null) {
                    request.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", mHistoryMode.getmDrySys_OpSetDampNotificationToneVolume());
                }
                if (mHistoryMode.getDryCavity_CycleSetManualDryTime() != null) {
                    request.setBodyAttribute("DryCavity_CycleSetManualDryTime", mHistoryMode.getDryCavity_CycleSetManualDryTime());
                }

                int index;


                if (startCycleNow) {
                    index = mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                } else {
                    index = mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
                }

                // Only dryers not matched by isJanusDryer reach the final else, and those get the
                // operation even when it is OperationsSetOnDisplay.
                if (mAppliance.isJanusDryer(mAppliance.getDateModelKey()) && startCycleNow) {
                    request.setBodyAttribute("Cavity_OpSetOperations", index);
                } else if (mAppliance.isJanusDryer(mAppliance.getDateModelKey())) {
                    // Janus dryers only receive the operation when the cycle starts right away
                } else {
                    request.setBodyAttribute("Cavity_OpSetOperations", index);
                }

                // When the shadow reports limited-cycle status "1", the command goes out only if
                // isDryCycleId accepts the cycle id and temperature; otherwise an alert is shown.
                // If either value is missing in that state, neither the command nor the alert
                // happens. Any other status sends without a check.
                String myCycleStatusLimitedCycle = getAppliance().getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle");

                if (myCycleStatusLimitedCycle != null && myCycleStatusLimitedCycle.equals(ONE)) {

                    if (mHistoryMode.getDryCavity_CycleSetCycleSelect() != null && mHistoryMode.getmDryCavity_CycleSetTemperature() != null) {
                        String cycleId = mHistoryMode.getDryCavity_CycleSetCycleSelect();
                        String selectedTemperature = mHistoryMode.getmDryCavity_CycleSetTemperature();
                        if (isDryCycleId(cycleId, selectedTemperature)) {
                            mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
                            showProgressDialog(R.string.progress_sending_cycle_to_appliance);

                        } else {
                            String limitedCycleAlertMsg = getString(R.string.limited_cycle_alert);
                            showLimitedCycleAlertInApp(limitedCycleAlertMsg);
                        }
                    }
                } else {
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
                    showProgressDialog(R.string.progress_sending_cycle_to_appliance);
                }
            }


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Converts the ready-at time shown in mDelayTimeTxt into a delay in seconds from now. It uses
     * "HH:mm" on a 24-hour device and HH_MM_A otherwise. "00:00" returns 0 at once, and text the
     * pattern cannot parse throws ParseException, which leaves the result at 0.
     */
    private int getNormalDelayDiff() {
        String timeSelected = mDelayTimeTxt.getText().toString().trim();
        if (timeSelected.equals("00:00")) return 0;
        int delay = 0;
        try {
            if (DateFormat.is24HourFormat(this)) {
                // Formatting now and parsing it back drops the date and seconds, so both times
                // fall on the same base day and their difference is a time-of-day gap.
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String now = simpleDateFormat.format(currentTime);
                currentTime = simpleDateFormat.parse(now);
                Date readyTime = simpleDateFormat.parse(timeSelected);

                long difference = readyTime.getTime() - currentTime.getTime();
                // A ready time earlier than now means the next day, so one day is added. Example:
                // now 22:30 and ready 01:15 give -21h15m; adding 24h gives 2h45m, or 9,900,000 ms.
                if (difference < 0) difference += TimeUnit.DAYS.toMillis(1);

                // Strip whole days, then split the rest into hours and minutes
                int days = (int) (difference / (1000 * 60 * 60 * 24));
                difference = difference - (days * (1000 * 60 * 60 * 24));
                // Continuing the example: hours = 2, min = (9,900,000 - 7,200,000) / 60,000 = 45,
                // turned into 2,700 seconds, so delay = 7,200 + 2,700 = 9,900 seconds.
                int hours = (int) (difference / (1000 * 60 * 60));
                int min = (int) (difference - (1000 * 60 * 60 * hours)) / (1000 * 60);
                if (hours < 0) hours = -hours;
                min = min * 60;
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(difference);
                delay = (hours * 60 * 60) + min;
            } else {
                // Same computation as the 24-hour branch with only the pattern changed, so here
                // the label must carry an AM/PM marker in the default locale.
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(HH_MM_A);
                String now = simpleDateFormat.format(currentTime);
                currentTime = simpleDateFormat.parse(now);
                Date readyTime = simpleDateFormat.parse(timeSelected);

                long difference = readyTime.getTime() - currentTime.getTime();
                if (difference < 0) difference += TimeUnit.DAYS.toMillis(1);

                // Strip whole days, then split the rest into hours and minutes
                int days = (int) (difference / (1000 * 60 * 60 * 24));
                difference = difference - (days * (1000 * 60 * 60 * 24));
                int hours = (int) (difference / (1000 * 60 * 60));
                int min = (int) (difference - (1000 * 60 * 60 * hours)) / (1000 * 60);
                if (hours < 0) hours = -hours;
                min = min * 60;
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(difference);
                delay = (hours * 60 * 60) + min;
            }
        } catch (ParseException e) {
            e.getMessage();
        }
        return delay;
    }

    /**
     * Copies the chosen history entry into the selected cycle of the given selector and returns
     * that same selector. Each non-null setting is turned into its DDM enum value and stored on
     * the matching combo option. Only washer and combo models (the same checks as getComboCycle)
     * get the selector back; other models, an invalid selection or any exception return null, and
     * then no delay picker opens.
     */
    private CycleSelectorJanusWasher getSelectedCycleDetails(CycleSelectorJanusWasher mCycleSelectorJanusWasher) {
        try {
            final HistoryMode mHistoryMode = myHistoryCycles.get(mSelectedPosition);
            ApplianceCommandRequest request = new ApplianceCommandRequest();
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");

            if (mAppliance.isJanusCombo(mAppliance.getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isJanusVmaxWasher(mAppliance.getDateModelKey())) {

                if (mHistoryMode.getWashCavity_CycleSetCycleSelect() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetCycleSelect", mHistoryMode.getWashCavity_CycleSetCycleSelect());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetCycleSelect", mHistoryMode.getWashCavity_CycleSetCycleSelect());
                    // The wash cycle's enum value is stored as the how-to-dry key, which
                    // onDelayStartRowclick passes to the schedule picker.
                    mCycleSelectorJanusWasher.getSelectedCycle().setmComboHowToDry(enumValue);
                }

                if (mHistoryMode.getWashCavity_CycleSetTemperature() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetTemperature", mHistoryMode.getWashCavity_CycleSetTemperature());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetTemperature", mHistoryMode.getWashCavity_CycleSetTemperature());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboTemp().setSelected(enumValue);

                }
                if (mHistoryMode.getWashCavity_CycleSetSoilLevel() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetSoilLevel", mHistoryMode.getWashCavity_CycleSetSoilLevel());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", mHistoryMode.getWashCavity_CycleSetSoilLevel());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboSoilLevel().setSelected(enumValue);

                }
                if (mHistoryMode.getWashCavity_CycleSetSpinSpeed() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetSpinSpeed", mHistoryMode.getWashCavity_CycleSetSpinSpeed());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", mHistoryMode.getWashCavity_CycleSetSpinSpeed());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboSpinSpeed().setSelected(enumValue);

                }

                // Presoak goes only into the request; the selector keeps its own presoak choice,
                // which onDelayStartRowclick reads for the picker.
                if (mHistoryMode.getWashCavity_CycleSetPresoakNotTimedEnable() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetPresoakTimed", mHistoryMode.getWashCavity_CycleSetPresoakNotTimedEnable());

                }

                if (mHistoryMode.getWashCavity_CycleSetExtraRinseSelect() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", mHistoryMode.getWashCavity_CycleSetExtraRinseSelect());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetExtraRinseSelect", mHistoryMode.getWashCavity_CycleSetExtraRinseSelect());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboExtraRinse().setSelected(enumValue);

                }

                if (mHistoryMode.getWashCavity_CycleSetFresheningSelect() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetFresheningSelect", mHistoryMode.getWashCavity_CycleSetFresheningSelect());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetFresheningSelect", mHistoryMode.getWashCavity_CycleSetFresheningSelect());
                    // Freshening and fabric softener are boolean on the selector: true only when
                    // the enum value is exactly "1".
                    mCycleSelectorJanusWasher.getSelectedCycle().getTumbleFreshCombo().setSelected(enumValue != null && TextUtils.equals(enumValue, ONE));

                }


                if (mHistoryMode.getWashCavity_CycleSetDeepFill() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", mHistoryMode.getWashCavity_CycleSetDeepFill());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetDeepFillEnable", mHistoryMode.getWashCavity_CycleSetDeepFill());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboDeepFill().setSelected(enumValue);

                }

                if (mHistoryMode.getWashCavity_CycleSetFebricSoftner() != null) {
                    request.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable", mHistoryMode.getWashCavity_CycleSetFebricSoftner());
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetFabricSoftenerEnable", mHistoryMode.getWashCavity_CycleSetFebricSoftner());
                    mCycleSelectorJanusWasher.getSelectedCycle().getComboFabricSoftner().setSelected(enumValue != null && TextUtils.equals(enumValue, ONE));
                }
                return mCycleSelectorJanusWasher;
            }


        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Stores the delay value that getComboCycle and the confirm dialog read, and updates the
     * label. "0" or "00:00" shows the none-set text; any other value shows the current DAUtils
     * picker type and time joined by a space, converted with WCloudUtils.convertStringToUTF8.
     */
    public void setDelayForReadyAt(String value){
        if (!value.equals(ZERO) && !value.equals("00:00")) {
            mDelayTimeTxt.setText(WCloudUtils.convertStringToUTF8(DAUtils.getPickerValueType() + " " + DAUtils.getPickerValueTime()));

        } else {
            mDelayTimeTxt.setText(getResources().getString(R.string.ready_at_none_set));

        }
        mDelayStartTimeString = value;

    }

    /**
     * Called at the end of onCreate and each time a row is picked, so a delay chosen for one cycle
     * is not carried over to another.
     */
    private void resetDelayTimeToDefault() {
        mDelayStartTimeString = ZERO;
        setDelayForReadyAt(mDelayStartTimeString);
    };

    /**
     * True only when the cycle id is "11", "20", "25", "29", "34" or "39" and the temperature is
     * "0" or "0.0". For example, ("25", "0") passes and ("25", "3") does not. Both arguments must
     * be non-null, which getComboCycle checks before calling.
     */
    private boolean isDryCycleId(String myCycleST, String currentTempSet) {

        if (((myCycleST.equals(ELEVEN) || myCycleST.equals(TWENTY) || myCycleST.equals(TWENTY_FIVE)
                || myCycleST.equals(TWENTY_NINE) || myCycleST.equals(THIRTY_FOUR) || myCycleST.equals(THIRTY_NINE))
                && (currentTempSet.equals(ZERO) || currentTempSet.equals(ZERO_DOT_ZERO)))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Shows an alert with an OK button that cannot be cancelled by back or outside taps; the
     * dialog is kept in mMaterialDialog so the callback can dismiss it.
     */
    private void showLimitedCycleAlertInApp(String mMessage) {
        try {
            mMaterialDialog = new WHPMaterialDialogBuilder(this)
                    .title(R.string.alert)
                    .content(mMessage)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }
                    }).show();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * List adapter over the activity's myHistoryCycles: the count is the list size and item ids
     * are positions. Each row's radio button and tap targets act on the activity's fields
     * directly.
     */
    class ComboHistoryModeAdapter extends BaseAdapter {
        private Context context;
        /**
         * Pads to at least two digits, so 5 minutes shows as "05".
         */
        public static final String D = "%02d"; // Zero-padded, at least two digits

        public ComboHistoryModeAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return myHistoryCycles.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the row's child views and is stored on the row with setTag, so recycled rows skip
         * the lookups; ButterKnife.inject in the constructor binds them.
         */
        class ViewHolder {

            @InjectView(R.id.list_item_history_info_button)
            ImageButton mHistoryInfoIcon;

            public ImageButton getHistoryInfoIcon() {
                return mHistoryInfoIcon;
            }

            @InjectView(R.id.list_item_history_name)
            TextView creationName;

            @InjectView(R.id.radioButton)
            RadioButton selectOption;

            @InjectView(R.id.list_item_history_icon)
            ImageView creationCycleIcon;

            @InjectView(R.id.layoutRadioButton)
            LinearLayout layoutRadioButton;

            @InjectView(R.id.list_item_my_creation_info_button)
            ImageView mHistoryArrow;

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Builds one history row: the bolded cycle name, followed by temperature, cook power and
         * the stored time as hh:mm:ss when present. It also sets a radio button tied to the single
         * selection, an icon picked from the cycle's enum key for washer and dryer models, and two
         * tap targets that open the edit screen.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // The row is inflated without a parent, and its ViewHolder is saved as the tag so
                // a recycled convertView reuses it.
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_item_history, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.mHistoryInfoIcon = (ImageButton) convertView.findViewById(R.id.list_item_history_info_button);
            // Set the text for each line
            final HistoryMode mHistoryMode = myHistoryCycles.get(position);

            int displayTemperature;

            String displayCycleName = getListItemDisplayCycleName(mHistoryMode);
            displayTemperature = getListItemDisplayTemperature(mHistoryMode);

            // A temperature of 0 means none; the string is then empty, and getListItemDisplayText
            // picks a shorter format.
            String temperatureString = displayTemperature != 0
                    ? getResources().getString(R.string.degrees_format, displayTemperature)
                    : "";

            // Cook power 0 means none; otherwise it shows as a percentage, so 80 becomes "80%".
            String cookPower = mHistoryMode.getCycleSetCookPower() != 0
                    ? mHistoryMode.getCycleSetCookPower() + "%"
                    : "";


            String hours;
            String minutes;
            String seconds;

            // The time is stored in seconds; null or zero shows only the cycle name.
            Integer timeAllTmpSecs = mHistoryMode.getTimeSetCookTimeSet();

            String noOfZones = "";

            if (timeAllTmpSecs != null && timeAllTmpSecs > 0) {
                // A Joda Period built from milliseconds fills only the time fields, so hours may
                // exceed 24. Example: 5,400 s becomes 5,400,000 ms and shows as 01, 30, 00.
                Period period = new Period(timeAllTmpSecs * 1000);

                hours = String.format(D, period.getHours());
                minutes = String.format(D, period.getMinutes());
                seconds = String.format(D, period.getSeconds());

                String itemText = getListItemDisplayText(temperatureString, cookPower, noOfZones, displayCycleName, hours, minutes, seconds);
                viewHolder.creationName.setText(Html.fromHtml(itemText));

            } else {
                viewHolder.creationName.setText(Html.fromHtml(displayCycleName));
            }


            // This is used to skip the listener while setting the initial state of the radio button
            finalViewHolder.selectOption.setOnCheckedChangeListener(null);
            // The checked state comes from the entry's flag, not from the view, so a recycled row
            // shows the state of its new position.
            finalViewHolder.selectOption.setChecked(myHistoryCycles.get(position).isSelected());
            finalViewHolder.selectOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a check does anything. It records the position, clears all flags and
                    // sets this one, then redraws the list with notifyDataSetChanged so the
                    // previously checked row unchecks. It also re-evaluates the send button and
                    // resets the delay; unchecking does nothing.
                    if (b) {
                        try {
                            mSelectedPosition = position;
                            reSetMyCreationsList();
                            myHistoryCycles.get(position).setSelected(true);
                            notifyDataSetChanged();
                            enableStartButton();
                            resetDelayTimeToDefault();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(finalViewHolder.layoutRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tapping the wider radio area forwards the click to the radio button, which
                    // fires the listener above.
                    finalViewHolder.selectOption.performClick();

                }
            });

            // The icon is chosen from fixed groups of enum keys, one table for washers and one for
            // dryers, and any key outside every group gets the mixed icon. For other appliance
            // types, the icon is left as inflated or as the recycled row had it.
            if (getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {

                if (mHistoryMode.getEnumKey().equals("44")
                        || mHistoryMode.getEnumKey().equals("46")
                        || mHistoryMode.getEnumKey().equals("47")
                        || mHistoryMode.getEnumKey().equals("48")
                        || mHistoryMode.getEnumKey().equals("49")
                        || mHistoryMode.getEnumKey().equals("24")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_brightcolors));
                } else if (mHistoryMode.getEnumKey().equals("5")
                        || mHistoryMode.getEnumKey().equals("65")
                        || mHistoryMode.getEnumKey().equals("67")
                        || mHistoryMode.getEnumKey().equals("68")
                        || mHistoryMode.getEnumKey().equals("69")
                        || mHistoryMode.getEnumKey().equals("70")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_delicates));
                } else if (mHistoryMode.getEnumKey().equals("88")
                        || mHistoryMode.getEnumKey().equals("90")
                        || mHistoryMode.getEnumKey().equals("91")
                        || mHistoryMode.getEnumKey().equals("92")
                        || mHistoryMode.getEnumKey().equals("93")
                        || mHistoryMode.getEnumKey().equals("10")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_whites));
                } else if (mHistoryMode.getEnumKey().equals("82")
                        || mHistoryMode.getEnumKey().equals("84")
                        || mHistoryMode.getEnumKey().equals("85")
                        || mHistoryMode.getEnumKey().equals("86")
                        || mHistoryMode.getEnumKey().equals("87")
                        || mHistoryMode.getEnumKey().equals("11")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_towels));
                } else if (mHistoryMode.getEnumKey().equals("22")
                        || mHistoryMode.getEnumKey().equals("50")
                        || mHistoryMode.getEnumKey().equals("52")
                        || mHistoryMode.getEnumKey().equals("53")
                        || mHistoryMode.getEnumKey().equals("54")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_bulkybigitems));
                } else {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_mixed));
                }


            } else if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {

                if (mHistoryMode.getEnumKey().equals("27")
                        || mHistoryMode.getEnumKey().equals("28")
                        || mHistoryMode.getEnumKey().equals("29")
                        || mHistoryMode.getEnumKey().equals("30")
                        || mHistoryMode.getEnumKey().equals("4")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_delicates));
                }
                else if (mHistoryMode.getEnumKey().equals("17")
                        || mHistoryMode.getEnumKey().equals("18")
                        || mHistoryMode.getEnumKey().equals("19")
                        || mHistoryMode.getEnumKey().equals("20")
                        || mHistoryMode.getEnumKey().equals("21")
                        || mHistoryMode.getEnumKey().equals("13")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_brightcolors));
                }
                else if (mHistoryMode.getEnumKey().equals("36")
                        || mHistoryMode.getEnumKey().equals("37")
                        || mHistoryMode.getEnumKey().equals("38")
                        || mHistoryMode.getEnumKey().equals("39")
                        || mHistoryMode.getEnumKey().equals("40")
                        || mHistoryMode.getEnumKey().equals("16")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_whites));
                }
                else if (mHistoryMode.getEnumKey().equals("31")
                        || mHistoryMode.getEnumKey().equals("32")
                        || mHistoryMode.getEnumKey().equals("33")
                        || mHistoryMode.getEnumKey().equals("34")
                        || mHistoryMode.getEnumKey().equals("35")
                        || mHistoryMode.getEnumKey().equals("15")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_towels));
                }
                else if (mHistoryMode.getEnumKey().equals("22")
                        || mHistoryMode.getEnumKey().equals("23")
                        || mHistoryMode.getEnumKey().equals("24")
                        || mHistoryMode.getEnumKey().equals("25")
                        || mHistoryMode.getEnumKey().equals("26")
                        || mHistoryMode.getEnumKey().equals("6")) {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_bulkybigitems));
                }
                // default
                else {
                    finalViewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(HistoryLaundryCycleActivity.this, R.drawable.icon_mixed));
                }

            }

            // This allows the listener to be used for both the full item and the arrow
            InstrumentationCallbacks.setOnClickListenerCalled(finalViewHolder.mHistoryArrow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HistoryLaundryCycleActivity.this, EditHistoryLaundryActivity.class);
                    intent.putExtra("EditHistoryLaundryActivity.Appliance", mApplianceId);
                    // Passes the appliance id and the whole history entry to the edit screen; the
                    // cast relies on HistoryMode being Serializable.
                    intent.putExtra("EditHistoryLaundryActivity.MyId", (Serializable) myHistoryCycles.get(position));
                    startActivity(intent);
                }
            });

            // A tap anywhere on the row opens the same edit screen as the arrow.
            InstrumentationCallbacks.setOnClickListenerCalled(convertView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HistoryLaundryCycleActivity.this, EditHistoryLaundryActivity.class);
                    intent.putExtra("EditHistoryLaundryActivity.Appliance", mApplianceId);
                    intent.putExtra("EditHistoryLaundryActivity.MyId", (Serializable) myHistoryCycles.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Picks a format string by which of temperature, cook power and zones are non-empty and
         * fills those values in that order after the cycle name, with hours, minutes and seconds
         * after them when time parts are given. Example: temperature set, no cook power or zones,
         * plus a time gives history_list_item_text_3 with name, temperature, hours, minutes,
         * seconds. getView always passes an empty zones string and three non-empty time parts.
         */
        private String getListItemDisplayText(String temperatureString, String cookPower, String noOfZones, String displayCycleName, String hours, String minutes, String seconds) {

            if (!hours.isEmpty() && !minutes.isEmpty() && !seconds.isEmpty()) {
                if (!temperatureString.isEmpty() && cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_3), displayCycleName, temperatureString, hours, minutes, seconds);
                } else if (temperatureString.isEmpty() && !cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_3), displayCycleName, cookPower, hours, minutes, seconds);
                } else if (temperatureString.isEmpty() && cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_3), displayCycleName, noOfZones, hours, minutes, seconds);
                } else if (!temperatureString.isEmpty() && !cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_4), displayCycleName, temperatureString, cookPower, hours, minutes, seconds);
                } else if (temperatureString.isEmpty() && !cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_4), displayCycleName, cookPower, noOfZones, hours, minutes, seconds);
                } else if (!temperatureString.isEmpty() && cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_4), displayCycleName, temperatureString, noOfZones, hours, minutes, seconds);
                } else if (!temperatureString.isEmpty() && !cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_5), displayCycleName, temperatureString, cookPower, noOfZones, hours, minutes, seconds);
                } else if (temperatureString.isEmpty() && cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_2), displayCycleName, hours, minutes, seconds);
                }

            } else {
                // Without time parts the notime formats are used, and their suffix goes up by one
                // for each value that follows the name.
                if (!temperatureString.isEmpty() && cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_2), displayCycleName, temperatureString);
                } else if (temperatureString.isEmpty() && !cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_2), displayCycleName, cookPower);
                } else if (temperatureString.isEmpty() && cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_2), displayCycleName, noOfZones);
                } else if (!temperatureString.isEmpty() && !cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_3), displayCycleName, temperatureString, cookPower);
                } else if (temperatureString.isEmpty() && !cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_3), displayCycleName, cookPower, noOfZones);
                } else if (!temperatureString.isEmpty() && cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_3), displayCycleName, temperatureString, noOfZones);
                } else if (!temperatureString.isEmpty() && !cookPower.isEmpty() && !noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_4), displayCycleName, temperatureString, cookPower, noOfZones);
                } else if (temperatureString.isEmpty() && cookPower.isEmpty() && noOfZones.isEmpty()) {
                    return String.format(getResources().getString(R.string.history_list_item_text_notime_1), displayCycleName);
                }
            }
            return "";
        }

    }

    /**
     * Looks up key + ".Label" for the appliance's model, passing the bare key as the last
     * argument. It then re-decodes the text: getBytes with ISO-8859-1 recovers the bytes of text
     * that was decoded as Latin-1, and decoding them as UTF-8 restores accented characters. An
     * empty or null key is returned unchanged.
     */
    private String getCMSLabel(String mKey) {
        String mCMSValue;
        if (!TextUtils.isEmpty(mKey)) {
            mCMSValue = WCloudUtils.getCMSValueFromKey(HistoryLaundryCycleActivity.this, getAppliance().getDateModelKey(), mKey + ".Label", mKey);
            try {
                mCMSValue = new String(mCMSValue.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            return mCMSValue;
        }
        return mKey;
    }

    /**
     * Builds HTML for the row title: "<b>name</b> • <b>howTo</b>" with the dot recolored through
     * COLOR_DOT_STRING when the two names differ, or just "<b>name</b>" when they match. Example:
     * name "Normal" and how-to "Normal" give "<b>Normal</b>".
     */
    private String getListItemDisplayCycleName(HistoryMode myFavoriteCycles) {
        String displayCycleName;
        String cycleName = myFavoriteCycles.getCycleName();

        String displayCycleNameHowTo = myFavoriteCycles.getCycleNameHowTo();

        // Both names are bolded the same way before the comparison below, so comparing them
        // matches comparing the raw names.
        cycleName = BOLD_TAG + cycleName + BOLD_TAG_END;

        displayCycleNameHowTo = BOLD_TAG + displayCycleNameHowTo + BOLD_TAG_END;

        displayCycleName = cycleName + " " + DOT_STRING + " " + displayCycleNameHowTo;

        if (!TextUtils.equals(cycleName, displayCycleNameHowTo)) {
            displayCycleName = displayCycleName.replace(STRING_COMPONENT, COLOR_DOT_STRING);
        } else {
            displayCycleName = cycleName;
        }

        return displayCycleName;

    }

    /**
     * Returns the target temperature converted for display: Fahrenheit when the oven temperature
     * unit is DegreesF (ignoring case), Celsius otherwise. A null value gives 0, and values that
     * are not positive are returned as they are. An exception keeps the value reached so far.
     */
    private int getListItemDisplayTemperature(HistoryMode myFavoriteCycles) {
        int displayTemperature = 0;

        try {

            if (myFavoriteCycles.getCycleSetTargetTemp() != null) {
                displayTemperature = myFavoriteCycles.getCycleSetTargetTemp();

                if (displayTemperature > 0) {
                    String systemUnit = getAppliance().getOvenDisplaySetTempUnits();
                    if (systemUnit != null && systemUnit.equalsIgnoreCase(DEGREES_F)) {
                        displayTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
                                TemperatureAppliance.TemperatureUnit.FAHRENHEIT, displayTemperature);
                    } else {
                        displayTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
                                TemperatureAppliance.TemperatureUnit.CELSIUS, displayTemperature);
                    }

                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return displayTemperature;

    }

    /**
     * Greys out the send button when the appliance is offline or no row is chosen. It never
     * enables the button, and with a null appliance and a row chosen it leaves the button as it
     * is.
     */
    private void disableStartButton() {
        // Disable button if the appliance is offline or no cycle is selected
        if ((getAppliance() != null && !getAppliance().isOnline()) || mSelectedPosition == -1) {
            mSendButton.setEnabled(false);
            mSendButton.setAlpha(0.5f);
        }
    }

    /**
     * Enables the send button for an online appliance whose machine state is null or not one of
     * the four running or paused states listed; those four states disable it. An offline or
     * missing appliance falls through to disableStartButton's rules.
     */
    private void enableStartButton() {

        if ((getAppliance() != null && getAppliance().isOnline())) {
            if (getAppliance().getMachineState() == null) {
                mSendButton.setEnabled(true);
                mSendButton.setAlpha(1.0f);
            } else if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle") || getAppliance().getMachineState().equals("MachineStateSmartGridPause") || getAppliance().getMachineState().equals("MachineStateSmartDelay")) {
                mSendButton.setEnabled(false);
                mSendButton.setAlpha(0.5f);
            } else {
                mSendButton.setEnabled(true);
                mSendButton.setAlpha(1.0f);
            }

        } else {
            disableStartButton();
        }

    }

    /**
     * Disables the delay row and fades it to half alpha; enableDelayButton restores both.
     */
    private void disableDelayButton() {
        mDelayStartRow.setEnabled(false);
        mDelayStartRow.setAlpha(0.5f);
    }

    private void enableDelayButton() {
        mDelayStartRow.setEnabled(true);
        mDelayStartRow.setAlpha(1.0f);
    }
}
