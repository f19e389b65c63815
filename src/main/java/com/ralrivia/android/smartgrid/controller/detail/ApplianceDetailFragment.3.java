package com.ralrivia.android.smartgrid.controller.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.InjectView;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceAmazonManageViewItem;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimer;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimerListFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.controller.gamification.GamificationActiivity;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideActivity;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonResetViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartgrid.view.listitem.OvenEnergyUsageListItemView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.List;

import javax.inject.Inject;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment
        implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected,
        SocketListener {

    @Inject
    protected CredentialsManager mCredentialsManager;

    @InjectView(R.id.fragment_appliance_detail_listview)
    protected ListView mListView;

    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout swipeContainer;

    protected boolean isCancelDRApiResponseReceived;
    protected int mApplianceId;
    List<ApplianceItemElement> items;
    ApplianceAdapter applianceAdapter;
    /**
     * Row heights keyed by list position. A row is only added when it is the first visible row.
     */
    private Dictionary<Integer, Integer> mListViewItemHeights;

    int scrollPosition;

    /**
     * Static, so every instance of this fragment reads and writes the same timer list.
     */
    public static ArrayList<BurnerTimer> burnerTimersList = new ArrayList<BurnerTimer>();
    BurnerTimerListFragment burnerTimerView;

    public void onEvent(GetAmazonSlotDetailsFailureMessage message) {
        // A failed slot lookup stores null as this appliance's replenishment details.
        mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(getAppliance().getId(), null);
    }

    public void onEvent(GetDeviceShadowFailureMessage message) {
        swipeContainer.setRefreshing(false);
        dismissProgressDialog();
    }

    public void onEvent(CmsFailureMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(CancelDemandResponseSuccessMessage message) {
        // The flag is set on success and on failure alike. It marks that a reply arrived, not that
        // the cancel worked.
        setCancelDrResponseReceived(true);

        Toast.makeText(getActivity(), getResources().getString(R.string.cancel_demand_response_success),Toast.LENGTH_LONG).show();
    }

    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(CancelDemandResponseFailureMessage message) {
        // Unlike the success path, failure also closes the progress dialog.
        setCancelDrResponseReceived(true);
        handleCancelDemandResponseFailure(message);
        dismissProgressDialog();
    }

    private void handleCancelDemandResponseFailure(FailureMessage message) {
        String errorMessage = getResources().getString(R.string.cancel_demand_response_failure);

        Toast.makeText(getActivity(), errorMessage,Toast.LENGTH_LONG).show();
    }

    private void setCancelDrResponseReceived(boolean isReceived) {
        this.isCancelDRApiResponseReceived = isReceived;
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        // Updates are broadcast for all appliances, so only the one shown here is reloaded.
        if (mApplianceId == message.getApplianceId()) {
            updateAppliance();
        }
    }

    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        // The rows are rebuilt before the appliance is refreshed, so the Amazon rows reflect the
        // fetched slots.
        if (mApplianceId == message.getApplianceId()) {
            // Update the appliance model
            setupAdapter();
            updateAppliance();
        }
    }

    protected void fetchAmazonDetails() {
        Appliance appliance = getAppliance();

        // Amazon data is only requested for dishwashers, FID dishwashers, and V10k washers and
        // dryers. The access token is requested before the slot information.
        if (appliance != null &&
                (appliance.isDishwasher(appliance.getModelNumber())
                || appliance.isFIDDishwasher()
                || appliance.isV10kWasher(appliance.getDateModelKey())
                        || appliance.isV10KDryer(appliance.getDateModelKey())
                )
                && appliance != null) {

            mMercuryStore.getAmazonAccessToken(appliance.getId());
            mMercuryStore.getAmazonAllSlotInformation(appliance.getId());
        }

    }


    /**
     * Push delay start time to server
     *
     * @param minutesToStart
     */
    private void updateDelayStartTime(int minutesToStart) {

        // Setting 0 while the stored delay is already 0 is not a change, so no command is sent. A
        // null stored delay does not match 0, so the command still goes out.
        if (minutesToStart == 0 && Integer.valueOf(0).equals(getAppliance().getDelayStartMinutes())) {
            //Not an update, don't allow
            return;
        }

        //Value has been updated

        ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("Compartment_DelayMinutes", minutesToStart);
        // The command is sent before the local model is changed. The local values hold the
        // requested state, not a confirmed one.
        mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_DELAY_START);

        //Save intent
        getAppliance().setDelayStartMinutes(minutesToStart);
        // Any positive delay is recorded as "Update", and 0 as "None". Clearing the delay also
        // sets the local remote-control state to PAUSE. That cast requires the appliance to be a
        // RemoteControlAppliance.
        getAppliance().setDelayStartAllowed(minutesToStart > 0 ? "Update" : "None");
        if (minutesToStart == 0) {
            ((RemoteControlAppliance) getAppliance()).setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);
        }
    }

    protected void loadAppliance() {
        Appliance app = mMercuryStore.getApplianceById(mApplianceId);
        setAppliance(app);
    }

    /**
     * Defaults to no buttons. Subclasses override it, and each call returns a new list.
     */
    protected List<ApplianceStatusButton> getStatusButtons() {
        return new ArrayList<ApplianceStatusButton>();
    }

    protected List<ApplianceStatusButton> getStatusRow2Buttons() {
        return new ArrayList<ApplianceStatusButton>();
    }

    /**
     * Default row factories. Subclasses override them to configure rows for their appliance. The
     * element argument is unused here.
     */
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected YummlylistItem getYummlyViewItem(ApplianceItemElement element) {
        YummlylistItem item = new YummlylistItem(getActivity(), this);
        return item;
    }

    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {
        ApplianceAmazonSetupViewListItem item = new ApplianceAmazonSetupViewListItem(getActivity());

        return item;
    }

    protected ApplianceAmazonResetViewListItem getAmazonReset(ApplianceItemElement element) {
        ApplianceAmazonResetViewListItem item = new ApplianceAmazonResetViewListItem(getActivity());

        return item;
    }

    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(ApplianceItemElement element) {
        ApplianceAmazonManageViewItem item = new ApplianceAmazonManageViewItem(getActivity());

        return item;
    }

    protected ApplianceControlSwitchListItem getSabathModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getLockModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getPartyModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        return new ApplianceControlButtonListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getOvenLightSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected OvenEnergyUsageListItemView getOvenEnergyUsage() {
        OvenEnergyUsageListItemView view = new OvenEnergyUsageListItemView(getActivity());
        // A fixed id lets this view be found again by id.
        view.setId(R.id.energy_usage_view);
        updateOvenEnergyUsageView(view);
        return view;
    }

    private void updateOvenEnergyUsageView(OvenEnergyUsageListItemView view) {
        updateOvenRealTimePower(view);

        if (needsOdometer()) {
            // Runs after updateOvenRealTimePower, so for appliances that need it this odometer
            // replaces the oven odometer just set.
            view.setOdometerContainer(((TimeAppliance) getAppliance()).getOdometer());
        }
    }

    protected void updateOvenRealTimePower(OvenEnergyUsageListItemView view) {
        if (view != null) {
            // Requires the appliance to be a TemperatureAndTimeAppliance. The power title is
            // applied only when the category, trimmed, equals "OVEN" ignoring case.
            view.setOdometerContainer(((TemperatureAndTimeAppliance) getAppliance()).getOvenOdometer());
            if ((getAppliance().getCategory().toString().trim()).equalsIgnoreCase("OVEN"))
                view.setPowerEnergyTitle();
        }
    }


    private void setupAdapter() {
        // The shared items list is cleared and refilled in place. The adapter holds this same list
        // and is never recreated.
        items.clear();
        items.addAll(getApplianceItemElements());

        // Only the first setup restores scrollPosition. Later calls just tell the existing adapter
        // the data changed.
        if (applianceAdapter == null) {
            applianceAdapter = new ApplianceAdapter();
            mListView.setAdapter(applianceAdapter);
            mListView.setSelectionFromTop(scrollPosition, 0);
        } else {
            applianceAdapter.notifyDataSetChanged();
            applianceAdapter.notifyDataSetInvalidated();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mListView.setSelectionFromTop(scrollPosition, 0);
                }
            };
        }
        // Replaces any listener set by an earlier setup. Pull-to-refresh is enabled only when the
        // list is at its top. With no rows shown, its current state is left unchanged.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Pull to refresh only while the list is scrolled to the top
                if (mListView.getChildCount() > 0) {
                    if (getScrollY() <= 0) {
                        swipeContainer.setEnabled(true);
                    } else {
                        swipeContainer.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Estimates how far the list has scrolled, since ListView has no total offset. It adds the
     * heights of the rows above the first visible one to how far that row sits above the top. Rows
     * never seen as first visible count as zero, so the result can be too low. Example: cached
     * heights 100 and 150 for rows 0 and 1, row 2 first visible with top -30, gives 30 + 100 + 150
     * = 280.
     */
    private int getScrollY() {
        View c = mListView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int top = -c.getTop();

        // Records the current first row's height so later calls can add it once the row scrolls
        // above the top.
        mListViewItemHeights.put(mListView.getFirstVisiblePosition(), c.getHeight());
        for (int i = 0; i < firstVisiblePosition; ++i) {
            Integer height = mListViewItemHeights.get(i);
            if (null != height) {
                top += height;
            }
        }
        return top;
    }

    private void showEditAppliance() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.EDIT_APPLIANCE));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Preferences");
    }

    private void showProductManuals() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.PRODUCT_MANUALS));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "ProductManuals");
    }

    private void showServiceAndSupport() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.SERVICE_SUPPORT));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "ServiceAndSupport");
    }

    private void showGamification() {
        startActivity(GamificationActiivity.newIntent(getActivity(), mApplianceId, "ApplianceDetailActivity.Appliance"));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Gamification");
    }

    private void showBuySupplies() {

        startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceDetailActivity.Appliance", false));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "BuySupplies");
    }

    private void showBurnerTimer(int timerCount, String name) {
        final int finalFlag;
        final  Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_add_burner_timer);
        TextView tvDialogueTitle;
        Button btCancel = (Button) dialog.findViewById(R.id.bt_close_burner_dialogue);
        Button startTimer = (Button) dialog.findViewById(R.id.start_timer);
        tvDialogueTitle = (TextView) dialog.findViewById(R.id.tv_burner_title);
        TextView tvApplianceName = (TextView) dialog.findViewById(R.id.tv_appliance_name);
        tvApplianceName.setText(getAppliance().getName());
        NumberPicker mHourPicker = (NumberPicker) dialog.findViewById(R.id.dialog_timer_hour_picker);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(12);
        mHourPicker.setValue(0);
        final NumberPicker mMinutePicker = (NumberPicker) dialog.findViewById(R.id.dialog_timer_minute_picker);
        mMinutePicker.setMinValue(1);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setValue(1);

        // Keeps the minute picker consistent with the hour. At hour 0 minutes run from 1 to 59, so
        // a zero timer cannot be picked. Any hour above 0 also allows minute 0. Hour 12 sets the
        // minute maximum to 0.
        mHourPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                if (picker.getValue() > 0) {
                    if (picker.getValue() == 12) {
                        mMinutePicker.setMaxValue(0);
                    } else {
                        mMinutePicker.setMinValue(0);
                        mMinutePicker.setMaxValue(59);
                        mMinutePicker.setValue(0);
                    }
                } else {
                    mMinutePicker.setMinValue(1);
                    mMinutePicker.setMaxValue(59);
                    mMinutePicker.setValue(1);
                }
            }
        });
        final EditText mBurnerItemName = (EditText) dialog.findViewById(R.id.et_burner_item_name);
        // An empty name means a new timer, named from the timer_title string plus timerCount. A
        // non-empty name means resetting an existing timer.
        if(name.isEmpty()) {
            mBurnerItemName.setText(getResources().getString(R.string.timer_title) + timerCount);
             finalFlag = 0;
        }else {
            tvDialogueTitle.setText(R.string.dialogue_reset_burner_title);
            mBurnerItemName.setText(name);
            finalFlag =1;
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(startTimer, new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                String dialogueItemName = mBurnerItemName.getText().toString();
                int hour = mHourPicker.getValue();
                int min = mMinutePicker.getValue();
                if (!TextUtils.isEmpty(dialogueItemName)) {
                    // Checked again when starting, because a zero-length timer is refused before
                    // anything is saved.
                    if((hour == 0) && (min== 0)){
                        Toast.makeText(getContext(),"Timer Should be greater than 0", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Gson gson = new Gson();
                    // The end time is now plus the chosen hours and minutes. Example: at 10:50, 1
                    // h 20 m gives 12:10 on the same day.
                    Calendar calNotify = Calendar.getInstance();
                    calNotify.add(Calendar.HOUR,hour);
                    calNotify.add(Calendar.MINUTE,min);

                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    // Hours and minutes are not zero-padded, so 12:05 is written as "12:5".
                    String smsText =df.format(calNotify.getTime()) + " " + calNotify.getTime().getHours() +":"+calNotify.getTime().getMinutes();
                    BurnerTimer  burnerTimer = new BurnerTimer(dialogueItemName,hour,min,calNotify.getTime().getSeconds(),smsText,getAppliance().getSaid());
                    // finalFlag 1 means editing an existing timer, so timerCount is used as its
                    // index in burnerTimersList and must be in range. Otherwise set() throws
                    // IndexOutOfBoundsException. finalFlag 0 appends a new timer.
                    if(finalFlag == 1){
                        int timerNumber = timerCount;
                       burnerTimersList.set(timerNumber,burnerTimer);
                    }else {
                        burnerTimersList.add(burnerTimer);
                    }
                    // The whole shared list is serialized and stored each time, replacing what was
                    // stored before.
                    String burnerTimerJson = gson.toJson(burnerTimersList);
                    Utility.setTimerData(getContext(), burnerTimerJson);
                    burnerTimerView.setAppliance(getAppliance());
                    dialog.dismiss();
                } else {
                    mBurnerItemName.setError("This field required!");
                }
            }
        });
        dialog.show();
    }

    private void showCycleSelection() {
        startActivity(CycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }

    private void showComboCycleSelection() {
        Intent intent = ComboCycleSelectionActivity.newIntent(getActivity(), mApplianceId);
        // sFromHistory is static and is reset before every launch from here, so a value left over
        // from a history launch is not used.
        ComboCycleSelectionActivity.sFromHistory = false;
        startActivity(intent);
    }

    private void showStainGuide() {


        // The stain guide opens only after the user has accepted the disclaimer. Until then the
        // disclaimer dialog is shown instead.
        if (mCredentialsManager.getAgreeOptionForStainGuide()) {

            Intent stainGuideIntent = new Intent(getActivity(), StainGuideActivity.class);
            stainGuideIntent.putExtra("APPLIANCE_ID", mApplianceId);
            startActivity(stainGuideIntent);
            AnalyticsHelper.trackScreen(getActivity(), "StainGuideLaunch");
            AnalyticsHelper.logEvent("StainGuideLaunch", "stainguide_launch", "Click StainGuideLaunch", "Stain Guide Launch");
        } else {

            legalDisclaimerDialog();
        }


    }

    /**
     * One row in the detail list: a row type plus optional extra data. Rows are enabled unless set
     * otherwise.
     */
    protected static class ApplianceItemElement {
        boolean mEnabled = true;

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

        private ApplianceItemType mType;
        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }


        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }

        @Override
        public boolean equals(Object o) {
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement elem = (ApplianceItemElement) o;

                // Two elements are equal when their types match and their extras are both null or
                // equal.
                return mType.equals(elem.mType) && (mExtra == null && elem.mExtra== null || mExtra != null && mExtra.equals(elem.mExtra));
            } else {
                // Non-element arguments fall back to identity comparison.
                return super.equals(o);
            }
        }
    }

}
