/*
 * Lets the user pick an air conditioner cycle or a saved favourite in a two-page tabbed pager,
 * sends the chosen settings to the appliance and saves named cycles, all driven by incoming event
 * messages. onCreate reads the appliance id and two scheduler flags from the launching intent,
 * loads the appliance and wires the pager adapter to the tab strip; the flags decide which
 * fragment the first page shows and whether the tabs are hidden. A download request keeps its
 * request id in mPendingCycleDownloadRequestId, and a later update message carrying that same id
 * closes the progress dialog and navigates up. Saving a cycle opens a progress dialog that the
 * ruleset success or failure handler closes, while notification, removal and failure messages show
 * dialogs or return to the dashboard.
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
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashSet;
import java.util.Set;

public class AirConditionerCycleSelectionActivity extends WhirlpoolActivity {

    /**
     * Header names for the command request built in onEvent(ApplianceDataObject): one carries the
     * appliance SAID, the other the SET_ATTRIBUTES command.
     */
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";

    public static final String EXTRA_APPLIANCE = "CycleSelectionActivity.Appliance";
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";
    /**
     * Intent extra keys for boolean flags; when either flag is true, onCreate hides the tab strip
     * and the adapter changes what the first page holds.
     */
    private static final String FROM_SCHEDULER = "CreateNewSchedulerEventFragment";
    private static final String FROM_SCHEDULER_FAV =
            "CreateNewSchedulerEventFragment.Favorites";

    /**
     * Pager positions; TabPagerAdapter maps each one to a title and a fragment, and
     * EXTRA_SELECTED_TAB is read as one of them.
     */
    protected static final int TAB_SET = 0;
    protected static final int TAB_FAVOURITE = 1;
    public static final String SET_ATTRIBUTES = "setAttributes";

    /**
     * Holds -1 until a download is sent, so an update message only closes this screen once its
     * request id equals the id returned by that download.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    private int mApplianceId;
    private Appliance mAppliance;
    private boolean mIsFromSchedulerSettings = false;
    private boolean mIsFromSchedulerFavorites = false;

    @InjectView(R.id.activity_cycle_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;

    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;


    public static Intent newIntent(final Context context, final int applianceId) {
        final Intent intent = new Intent(context, AirConditionerCycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_selection);

        // Injection has to run before the pager and tab strip are used below, or both fields would
        // still be null.
        ButterKnife.inject(this);


        // A missing extra yields -1, which is then looked up in the store like any other id.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mIsFromSchedulerSettings = getIntent().getBooleanExtra(FROM_SCHEDULER, false);
        mIsFromSchedulerFavorites =
                getIntent().getBooleanExtra(FROM_SCHEDULER_FAV, false);

        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        if (mAppliance == null) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error),
                    Toast.LENGTH_LONG).show();
            backToDashboard();
        }
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter and rejects a pager that has none.
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tabPagerAdapter);

        mTabStrip.setTypeface(FontUtils.getRegularTypeface(this.getApplicationContext()),
                Typeface.BOLD);
        // getDimension returns a float pixel size, which the cast truncates to whole pixels.
        mTabStrip.setTextSize((int) getResources().getDimension(R.dimen.text_size_mlarge));

        // Attach the view pager to our tab strip
        mTabStrip.setViewPager(mViewPager);

        // In scheduler mode only the first page's fragment is meant to be shown, so the tabs that
        // would switch pages are hidden.
        if (mIsFromSchedulerSettings || mIsFromSchedulerFavorites) {
            mTabStrip.setVisibility(View.GONE);

        }

        // A caller can open the second page by passing TAB_FAVOURITE (1); without the extra, the
        // first page opens.
        final int selectedTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, TAB_SET);
        mViewPager.setCurrentItem(selectedTab);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    public AirConditionerCycleSelectionFragment getCycleSelectFragment(
            final boolean isFromScheduler) {

        return AirConditionerCycleSelectionFragment.newInstance(mApplianceId, isFromScheduler,
                null);
    }

    public CreateFavoriteFragment getCreateFavFragment() {
        return CreateFavoriteFragment.newInstance(mApplianceId);
    }

    /**
     * The tab index and a false flag are passed on to the favourites fragment together with this
     * screen's appliance id.
     */
    public AirConditionerFavouriteResultsFragment getFavFragment(final int tabSelected) {
        return AirConditionerFavouriteResultsFragment.newInstance(mApplianceId, tabSelected,
                false);
    }

    @Override
    public String getActionBarTitle() {
        // For an air conditioner the fixed title replaces this formatted one; any other category
        // gets the select-cycle text filled with its display name.
        final String title = getString(R.string.select_cycle, getString(mAppliance.getCategory()
                .getDisplayNameResId()));

        if (mAppliance.getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {
            return getString(R.string.set_air_conditioner_text);
        }
        return title;
    }

    /**
     * Supplies the two pages; it reads the activity's scheduler flags each time a page fragment is
     * created.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Any position other than the two tabs falls back to the first tab's title.
            switch (position) {
                case TAB_SET:
                    return getString(R.string.set);
                case TAB_FAVOURITE:
                    return getString(R.string.my_cycles);
                default:
                    return getString(R.string.set);
            }
        }

        @Override
        public Fragment getItem(final int position) {
            switch (position) {
                case TAB_SET: {
                    // Opened from scheduler favourites, the first and only visible page shows the
                    // favourites list instead of the cycle picker.
                    if (mIsFromSchedulerFavorites) {
                        return getFavFragment(TAB_FAVOURITE);
                    }
                    return getCycleSelectFragment(mIsFromSchedulerSettings);
                }
                case TAB_FAVOURITE:
                    return getFavFragment(TAB_FAVOURITE);
                default:
                    // Any other position falls back to the cycle picker, as on the first tab.
                    return getCycleSelectFragment(mIsFromSchedulerSettings);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Builds the data object for the given cycle, marking whether the download persists and,
     * if a cycle name is given, storing it as the last downloaded cycle name.
     *
     * @param cycle     the cycle to convert
     * @param cycleName the cycle name, or null
     * @return the data object to send to the appliance
     */
    public ApplianceDataObject getCycleApplianceDataObject(
            final Cycle cycle,
            final String cycleName) {
        // Example: the name "Eco" sets DownloadCyclePersist to true and CycleNameLastDownload to
        // "Eco"; a null name sets DownloadCyclePersist to false and leaves CycleNameLastDownload
        // untouched.
        final ApplianceDataObject dataObject = cycle.toApplianceDataObject();
        dataObject.setAttribute("Compartment", "DownloadCyclePersist",
                cycleName != null);
        if (cycleName != null) {
            dataObject.setAttribute("Compartment",
                    "CycleNameLastDownload", cycleName);
        }
        return dataObject;
    }


    @SuppressWarnings("unused")
    public void onEvent(final ApplianceUpdatedMessage message) {
        // Both the appliance id and the pending request id must match, so updates from other
        // appliances or from other requests leave the dialog and screen as they are.
        if (message.getApplianceId() == mApplianceId) {
            if (mPendingCycleDownloadRequestId == message.getRequestId()) {
                dismissProgressDialog();
                navigateUp();
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();
        // The generic download error dialog appears only when
        // handleConnectivityOrAuthenticationFailure returns false for the message.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @SuppressWarnings("unused")
    public void onEvent(final SaveDishWasherCycleFailureMessage message) {
        dismissProgressDialog();
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final SaveAsMyCycleMessage message) {
        // Nothing is saved without a name; when both are present, the download-and-go cycle takes
        // precedence over the raw data object.
        if (message.getName() != null) {
            if (message.getDownloadAndGoCycle() != null) {
                final DownloadAndGoCycle selectedCycle = message.getDownloadAndGoCycle();
                // Both branches store the cycle in the "MyCycles" ruleset, and the progress dialog
                // opened below is closed by the ruleset success or failure handler.
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(),
                        "MyCycles",
                        selectedCycle.toRulesetResult(message.getName(),
                                DownloadAndGoCycle.CycleType.SPECIALTY_CYCLE));
                showProgressDialog(R.string.progress_saving_cycle);
            } else if (message.getApplianceDataObject() != null) {
                final ApplianceDataObject selectedCycle = message.getApplianceDataObject();
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(),
                        "MyCycles",
                        selectedCycle.toRulesetResult(message.getName()));
                showProgressDialog(R.string.progress_saving_cycle);
            }

        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final ApplianceDataObject applianceDataObject) {
        if (applianceDataObject != null) {
            final ApplianceCommandRequest request = new ApplianceCommandRequest();
            request.setHeaderAttribute(KEY_HEADER_SAID, this.mAppliance.getSaid());
            request.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
            request.setAllBodyAttribute(applianceDataObject);

            mMercuryStore.sendCommand(mAppliance.getSaid(), request,
                    Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final SendDownloadCycleSelectionMessage message) {
        final boolean isAuthorized = message != null;
        final boolean isDataObjectSet = message.getApplianceDataObject() != null;

        if (isAuthorized & isDataObjectSet) {
            // The returned id is remembered so that onEvent(ApplianceUpdatedMessage) can recognise
            // the update that answers this download.
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceRelationalEntities(mApplianceId, message.getApplianceDataObject(),
                    Appliance.ApplianceRequestTag.SEND_DOWNLOAD_CYCLE, mAppliance.getSaid());

        }
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public Intent getNavParentActivityIntent() {
        final int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        final Intent intent = super.getNavParentActivityIntent();
        intent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return intent;
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationPostedMessage message) {

        // Only notifications whose id matches one of this appliance's keys are handled; others are
        // ignored.
        if (this.mAppliance != null && this.getNotificationKeys().contains(message.getNotificationId())) {
            // Cancels every notification of this appliance, not only the posted one, before
            // reloading it and showing the message body.
            clearNotification();
            //refresh the appliance
            mMercuryStore.loadAppliance(mAppliance.getId(), mAppliance.getSaid());

            //display dialog
            new WHPMaterialDialogBuilder(this)
                    .content(message.getMessageBody())
                    .cancelable(true)
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    private void clearNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With no appliance loaded the key set is empty, so nothing is cancelled.
        for (final int notificationId : getNotificationKeys()) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * For each type of notification category, returns the notification object key
     * Key system: <notificationCategoryLetter><applianceId>.hashCode()
     * Example:
     * if "C" stands for cycleState category
     * key for an appliance having Id 178500 will be "C178500".hashCode()
     * @return the set of the current appliance's notification keys
     */
    private Set<Integer> getNotificationKeys() {
        // Each of the five category letters is joined to the appliance id and hashed, e.g. id 7
        // gives "C7".hashCode() through "S7".hashCode(); hashes that collide are collapsed by the
        // set, and a null appliance gives an empty set.
        Set<Integer> notificationKeys = new HashSet<>();
        final String[] categories = new String[]{"C", "D", "W", "A", "S"};
        for (final String category : categories) {
            if (mAppliance != null) {
                int notificationKey = (category + mAppliance.getId()).hashCode();
                notificationKeys.add(notificationKey);
            }
        }
        return notificationKeys;
    }

    @SuppressWarnings("unused")
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // A success for another appliance is ignored and leaves this screen's progress dialog
        // open.
        if (message.getApplianceId() != mApplianceId) {
            return;
        }
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {
        // The dialog is dismissed for every failure, but an error dialog follows only when the
        // failure was not handled as a connectivity or authentication problem and its description
        // is non-empty.
        dismissProgressDialog();
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            if (message.getErrorDescription() != null
                    && !message.getErrorDescription().isEmpty()
                    && message.getErrorDescription().length() > 0) {
                showErrorDialog(getString(R.string.error), message.getErrorDescription());
            }
        }
    }

    private void showErrorDialog(final String messageTitle, final String messageBody) {
        new WHPMaterialDialogBuilder(this).title(messageTitle).content(messageBody)
                .positiveText(R.string.ok).show();
    }

    @SuppressWarnings("unused")
    public void onEvent(final ApplianceRemovedFromLocationMessage message) {
        // When no appliance was loaded, any removal message sends the user back; otherwise only
        // the removal of this appliance does.
        if (mAppliance == null || message.getApplianceId() == mApplianceId) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error), Toast
                    .LENGTH_LONG).show();
            backToDashboard();
        }
    }
}
