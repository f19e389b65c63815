/*
 * Hosts a two-page pager for choosing or scheduling an air conditioner setting, and reacts to
 * event-bus messages about that appliance. onCreate reads the appliance id and the scheduler
 * extras, looks the appliance up in mMercuryStore and wires TabPagerAdapter to the tab strip. The
 * adapter later builds the set page or the favourites page from those stored values and from the
 * static eventObject. Messages from the fragments trigger store calls to save a cycle as one of my
 * cycles, send a command or send a download cycle. Reply messages dismiss the progress dialog,
 * show errors or leave the screen.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishWasherCycleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendDownloadCycleSelectionMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class AirConditionerSchedularActivity extends WhirlpoolActivity {
    /**
     * Intent extra key for the appliance id; newIntent writes it, and onCreate and
     * getNavParentActivityIntent read it with -1 as the default.
     */
    public static final String EXTRA_APPLIANCE = "CycleSelectionActivity.Appliance";
    public static final String ARG_EVENT = "AirConditionerCycleSelectionFragment.event";
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";
    /**
     * Page positions used by TabPagerAdapter and as values of EXTRA_SELECTED_TAB: 0 is the set
     * page and 1 is the favourites page.
     */
    protected static final int TAB_SET = 0;
    protected static final int TAB_FAVOURITE = 1;
    /**
     * Extra keys read in onCreate; newIntent writes none of them, so a caller that wants the
     * scheduler flow must add them to the intent itself.
     */
    private static final String FROM_SCHEDULER_FAV = "CreateNewSchedulerEventFragment.Favorites";
    private static final String FROM_SCHEDULER = "CreateNewSchedulerEventFragment";
    private static final String TEMP_FROM_SCHEDULER = "TEMP_FROM_SCHEDULER";
    private static final String HUM_FROM_SCHEDULER = "HUM_FROM_SCHEDULER";
    private static final String MODE_FROM_SCHEDULER = "MODE_FROM_SCHEDULER";
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";

    /**
     * Event handed to the set page; newIntent stores it here rather than in the intent, so it is
     * shared by every instance and holds whatever the latest newIntent call passed.
     */
    private static LinkedHashMap<String, Object> eventObject;
    @InjectView(R.id.activity_cycle_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;

    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;

    /**
     * Request id of the cycle download sent from the SendDownloadCycleSelectionMessage handler; it
     * stays -1 until a download is sent.
     */
    protected long mPendingCycleDownloadRequestId = -1;
    private boolean mIsFromSchedulerSettings = false;
    private boolean mIsFromSchedulerFavorites = false;
    private String mTempFromScheduler;
    private String mHumFromScheduler;
    private String mModeFromScheduler;

    /**
     * Puts only the appliance id in the intent, while the event goes to eventObject, so this must
     * run before the activity's adapter creates the set page.
     */
    public static Intent newIntent(final Context context, final int applianceId, LinkedHashMap<String, Object> event) {
        Intent intent = new Intent(context, AirConditionerSchedularActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        eventObject = event;
        return intent;
    }

    private int mApplianceId;
    private Appliance mAppliance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_selection);
        // Injection runs after setContentView because the injector looks up the tab strip and the
        // view pager in the inflated layout.
        ButterKnife.inject(this);
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mIsFromSchedulerSettings = getIntent().getBooleanExtra(FROM_SCHEDULER, false);
        mIsFromSchedulerFavorites = getIntent().getBooleanExtra(FROM_SCHEDULER_FAV, false);
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        mTempFromScheduler = getIntent().getStringExtra(TEMP_FROM_SCHEDULER);
        mHumFromScheduler = getIntent().getStringExtra(HUM_FROM_SCHEDULER);
        mModeFromScheduler = getIntent().getStringExtra(MODE_FROM_SCHEDULER);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        if (mAppliance == null) {
            Toast.makeText(AirConditionerSchedularActivity.this, getString(R.string.appliance_deleted_externally_error), Toast.LENGTH_LONG).show();
            backToDashboard();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter is set before the tab strip is bound, because setViewPager reads the pages
        // and their titles from the pager's adapter.
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
        mViewPager.setAdapter(adapter);

        mTabStrip.setTypeface(FontUtils.getRegularTypeface(getApplicationContext()), Typeface.BOLD);
        mTabStrip.setViewPager(mViewPager);
        // In either scheduler flow the tab strip is hidden, leaving the page chosen by selectedTab
        // on screen; the pager still holds both pages.
        if (mIsFromSchedulerSettings || mIsFromSchedulerFavorites) {
            mTabStrip.setVisibility(View.GONE);
        }
        // Defaults to TAB_SET when the extra is absent; a value of 1 opens the favourites page.
        int selectedTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, TAB_SET);

        mViewPager.setCurrentItem(selectedTab);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Each factory passes the stored mApplianceId, so the fragment works on the same appliance as
     * this screen.
     */
    public AirConditionerCycleSelectionFragment getCycleSelectFragment(boolean isFromScheduler, String currentTemp, String currentMode, String currentHum, LinkedHashMap<String, Object> event) {
        return AirConditionerCycleSelectionFragment.newInstance(mApplianceId, isFromScheduler, currentTemp, currentMode, currentHum, event);
    }

    public CreateFavoriteFragment getCreateFavFragment() {
        return CreateFavoriteFragment.newInstance(mApplianceId);
    }

    /**
     * selecetdItem is passed through unchanged, the adapter always supplies 1, and the third
     * argument is always false.
     */
    public AirConditionerFavouriteResultsFragment getFavFragment(final int selecetdItem) {
        return AirConditionerFavouriteResultsFragment.newInstance(mApplianceId, selecetdItem, false);
    }


    @Override
    public String getActionBarTitle() {

        // The default title names the appliance category inside the select-cycle text, and air
        // conditioners get their own fixed title instead; both read mAppliance, so this relies on
        // the lookup in onCreate having found it.
        String actionBarTitle = getString(R.string.select_cycle, getString(mAppliance.getCategory().getDisplayNameResId()));
        if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {
            actionBarTitle = getString(R.string.set_air_conditioner_text);
        }

        return actionBarTitle;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Builds each page on demand from the scheduler values read in onCreate; getCount fixes the
     * pager at two pages.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case TAB_SET:
                    title = getString(R.string.set);
                    break;
                case TAB_FAVOURITE:
                    title = getString(R.string.my_cycles);
                    break;
                // Any position other than the two tabs falls back to the set title.
                default:
                    title = getString(R.string.set);
            }
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_SET:
                    // In the favourites scheduler flow the first page is also the favourites list,
                    // so both positions show it; otherwise the first page is the set page, fed the
                    // scheduler temperature, mode and humidity and eventObject.
                    return mIsFromSchedulerFavorites ? getFavFragment(1) : getCycleSelectFragment(mIsFromSchedulerSettings, mTempFromScheduler, mModeFromScheduler, mHumFromScheduler, eventObject);
                case TAB_FAVOURITE:
                    return getFavFragment(1);
                // FragmentPagerAdapter asks only for positions below getCount, so this branch just
                // repeats the set page.
                default:
                    return getCycleSelectFragment(mIsFromSchedulerSettings,mTempFromScheduler, mModeFromScheduler, mHumFromScheduler, eventObject);
            }

        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // The id is reread from the intent, so it is -1 if the extra is missing, and it is passed
        // on under the ApplianceDetailActivity.Appliance key.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        Intent upIntent = super.getNavParentActivityIntent();
        upIntent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return upIntent;
    }

    public ApplianceDataObject getCycleApplianceDataObject(Cycle cycle, String originalCycleName) {
        // DownloadCyclePersist in the Compartment group is true exactly when an original name is
        // given; for example, "Cool" sets it to true and stores "Cool" as CycleNameLastDownload,
        // while null sets it to false and leaves the name unset.
        ApplianceDataObject dataObject = cycle.toApplianceDataObject();
        dataObject.setAttribute("Compartment", "DownloadCyclePersist", originalCycleName != null);
        if (originalCycleName != null) {
            dataObject.setAttribute("Compartment", "CycleNameLastDownload", originalCycleName);
        }
        return dataObject;
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) mAppliance;
    }

    /***
     * Closes the screen once the pending cycle download has updated the appliance
     * @param error
     */
    public void onEvent(ApplianceUpdatedMessage error) {
        // Updates for other appliances, or with a request id other than the pending download's,
        // are ignored.
        if (error.getApplianceId() == mApplianceId) {
            long reqId = error.getRequestId();
            if (mPendingCycleDownloadRequestId == reqId) {
                dismissProgressDialog();
                navigateUp();
            }
        }
    }

    public void onEvent(SetApplianceDataObjectFailureMessage error) {
        // The progress dialog is closed first, and the base-class handler gets the first chance at
        // connectivity or authentication errors; only when it declines does a dialog appear, with
        // the offline title and the message's description.
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(error)) {
            showErrorDialog(getString(R.string.cycle_download_unavailable_offline_message), error.getErrorDescription());
        }
    }

    /***
     * Shows download error
     */
    public void onEvent(SaveDishWasherCycleFailureMessage error) {
        // Handled the same way as a failure to set the appliance data object.
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(error)) {
            showErrorDialog(getString(R.string.cycle_download_unavailable_offline_message), error.getErrorDescription());
        }
    }

    /***
     * Saves the cycle under the given name as one of "my cycles"
     */
    public void onEvent(SaveAsMyCycleMessage msg) {
        String cycleName = msg.getName();
        // Nothing happens without a name, and a download-and-go cycle takes precedence over a
        // plain data object; with neither one set, no request is sent and no progress dialog is
        // shown. Both branches store the result under the MyCycles ruleset, and the dialog stays
        // up until a ruleset success or failure message arrives.
        if (cycleName != null) {
            if (msg.getDownloadAndGoCycle() != null) {
                DownloadAndGoCycle downloadAndGoCycle = msg.getDownloadAndGoCycle();
                // The download-and-go cycle is stored as a specialty cycle.
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles", downloadAndGoCycle.toRulesetResult(msg.getName(), DownloadAndGoCycle.CycleType.SPECIALTY_CYCLE));

                showProgressDialog(R.string.progress_saving_cycle);
            } else if (msg.getApplianceDataObject() != null) {
                ApplianceDataObject applianceDataObject = msg.getApplianceDataObject();
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles", applianceDataObject.toRulesetResult(msg.getName()));

                showProgressDialog(R.string.progress_saving_cycle);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    public void onEvent(ApplianceDataObject applianceDataObject) {
        // Wraps the whole data object in a setAttributes command addressed by the appliance's said
        // header and sends it tagged SEND_MACHINE_CYCLE; a null object sends nothing.
        if (applianceDataObject != null) {

            ApplianceCommandRequest commandRequest = new ApplianceCommandRequest();
            commandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
            commandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
            commandRequest.setAllBodyAttribute(applianceDataObject);

            mMercuryStore.sendCommand(mAppliance.getSaid(), commandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
        }
    }

    /*
    Sends the selected download cycle to the appliance
     */
    public void onEvent(SendDownloadCycleSelectionMessage message) {
        if ((message != null) & (message.getApplianceDataObject() != null)) {
            // Keeping the returned id lets the ApplianceUpdatedMessage handler tell this
            // download's update apart from the others; a later send replaces it.
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceRelationalEntities(mApplianceId, message.getApplianceDataObject(), Appliance.ApplianceRequestTag.SEND_DOWNLOAD_CYCLE, mAppliance.getSaid());
        }
    }

    /*
 * Event listener for posted notifications
 */

    public void onEvent(NotificationPostedMessage notificationPostedMessage) {
        // Only notifications whose id is one of this appliance's keys are handled: all of those
        // keys are cancelled, the appliance is reloaded from the store, and the message body is
        // shown in a cancelable dialog.
        if (mAppliance != null && getNotificationKeys().contains(notificationPostedMessage.getNotificationId())) {
            clearNotification();
            mMercuryStore.loadAppliance(mAppliance.getId(), mAppliance.getSaid());

            WHPMaterialDialogBuilder materialDialogBuilder = new WHPMaterialDialogBuilder(AirConditionerSchedularActivity.this);
            materialDialogBuilder.content(notificationPostedMessage.getMessageBody())
                    .cancelable(true)
                    .positiveText(R.string.ok).show();
        }
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every key of this appliance, not only the one that was just posted.
        for (Integer key : getNotificationKeys()) {
            notificationManager.cancel(key);
        }
    }

    private Set<Integer> getNotificationKeys() {
        // Each key is the hash code of a type letter joined to the appliance id; for example, id
        // 42 gives the hash codes of "C42", "D42", "W42", "A42" and "S42". With no appliance the
        // set is empty.
        Set<Integer> keys = new HashSet<>();

        String[] notificationTypes = {"C", "D", "W", "A", "S"};
        for (String notificationType : notificationTypes) {
            if (mAppliance != null) {
                int key = (notificationType + mAppliance.getId()).hashCode();
                keys.add(key);
            }
        }

        return keys;
    }

    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // A result for another appliance leaves the progress dialog open.
        if (message.getApplianceId() != mApplianceId) return;
        dismissProgressDialog();
    }

    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage error) {
        // Unlike the other failure handlers, this one shows no dialog when the description is null
        // or empty; only the progress dialog is closed.
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(error)) {
            if (error.getErrorDescription() != null && !error.getErrorDescription().isEmpty() && error.getErrorDescription().length() > 0) {
                showErrorDialog(getString(R.string.error), error.getErrorDescription());
            }
        }
    }

    private void showErrorDialog(String title, String message) {
        new WHPMaterialDialogBuilder(AirConditionerSchedularActivity.this)
                .title(title)
                .content(message)
                .positiveText(R.string.ok).show();
    }

    public void onEvent(ApplianceRemovedFromLocationMessage message) {
        // The screen also leaves when no appliance was loaded, whatever id the message carries.
        if (mAppliance == null || message.getApplianceId() == mApplianceId) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error), Toast.LENGTH_LONG).show();
            backToDashboard();
        }
    }


    @Override
    public int getActionBarElevation() {
        return 0;
    }

}
