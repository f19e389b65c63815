/*
 * Shows a three-tab pager for choosing a dish washer cycle for one appliance, whose id comes from
 * the intent and is looked up in the inherited store. TabPagerAdapter builds each tab through the
 * get...Fragment helpers, and each helper passes that id on. Incoming events drive the rest: a
 * data object becomes a setAttributes command, a download selection stores a pending request id
 * that a later ApplianceUpdatedMessage must match before the screen closes, and a save-as message
 * creates a MyCycles ruleset result behind a progress dialog. The failure handlers dismiss the
 * progress dialog, and most then show an error unless the base class handled connectivity or
 * authentication.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishWasherCycleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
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

public class DishWasherCycleSelectionActivity extends WhirlpoolActivity {

    /**
     * Key of the int appliance id extra. newIntent sets it, and onCreate and
     * getNavParentActivityIntent read it with -1 as the default when it is absent.
     */
    public static final String EXTRA_APPLIANCE = "CycleSelectionActivity.Appliance";

    /**
     * Optional int extra that chooses the first tab; onCreate defaults it to TAB_MACHINE_CYCLES.
     * The favourite selection screen sets it to TAB_FAVOURITE for up navigation.
     */
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";

    /**
     * Tab positions must stay 0 to 2 to match getCount and the switches in TabPagerAdapter.
     */
    protected static final int TAB_MACHINE_CYCLES = 0;

    protected static final int TAB_FAVOURITE = 1;

    protected static final int TAB_DOWNLOAD_AND_GO = 2;

    public static final String SET_ATTRIBUTES = "setAttributes";

    public static final String KEY_HEADER_SAID = "said";

    public static final String KEY_HEADER_COMMAND = "command";

    @InjectView(R.id.activity_cycle_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;

    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;

    public static boolean startCycleNow = false;

    private int mApplianceId;

    /**
     * Holds the id returned by the last setApplianceRelationalEntities call and starts at -1.
     * ApplianceUpdatedMessage closes the screen only when its request id equals this value.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    private Appliance mAppliance;

    public static Intent newIntent(Context context, int applianceId) {

        Intent i = new Intent(context, DishWasherCycleSelectionActivity.class);
        i.putExtra(EXTRA_APPLIANCE, applianceId);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_selection);
        // Injection must follow setContentView, because the injector looks up the tab strip and
        // the pager in the inflated layout.
        ButterKnife.inject(this);

        // An absent extra yields -1, which is then passed to the store lookup like any other id.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

        if (mAppliance == null) {
            Toast.makeText(
                    this,
                    getString(R.string.appliance_deleted_externally_error),
                    Toast.LENGTH_LONG).show();
            backToDashboard();
        }
        TabPagerAdapter mAdapater = new TabPagerAdapter(
                getSupportFragmentManager());

        // The adapter is set before setViewPager because the strip takes its tab titles and tab
        // count from the pager's adapter.
        mViewPager.setAdapter(mAdapater);

        mTabStrip.setTypeface(
                FontUtils.getRegularTypeface(getApplicationContext()),
                Typeface.BOLD);
        mTabStrip.setViewPager(mViewPager);

        // Example: an intent with EXTRA_SELECTED_TAB 1 opens on the My Cycles tab, and an intent
        // without the extra opens on machine cycles (0).
        int startTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB,
                TAB_MACHINE_CYCLES);
        mViewPager.setCurrentItem(startTab);

    }

    /**
     * Maps pager positions to tab titles and fragments. FragmentPagerAdapter keeps the fragments
     * it has created and calls getItem only for a position it has not built yet.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case TAB_MACHINE_CYCLES:
                    return getString(R.string.tab_machine_cycles);

                case TAB_FAVOURITE:
                    return getString(R.string.my_cycles);

                case TAB_DOWNLOAD_AND_GO:
                    return getString(R.string.tab_download_and_go);

            }
            return getString(R.string.tab_machine_cycles);
        }

        @Override
        public Fragment getItem(int position) {

            // Each helper makes a new fragment bound to mApplianceId, and an unknown position
            // falls back to the machine cycles fragment.
            switch (position) {
                case TAB_MACHINE_CYCLES:
                    return getCycleSelectFragment();

                case TAB_FAVOURITE:
                    return getFavFragment(TAB_FAVOURITE);

                case TAB_DOWNLOAD_AND_GO:
                    return getDownloadAndGoFragment();

            }
            return getCycleSelectFragment();
        }

        @Override
        public int getCount() {

            return 3;
        }
    }

    public DishWasherCycleSelectionFragment getCycleSelectFragment() {

        return DishWasherCycleSelectionFragment.newInstance(mApplianceId);
    }

    public DishwasherCycleResultsFragment getDownloadAndGoFragment() {

        return DishwasherCycleResultsFragment.newInstance(mApplianceId);
    }

    /**
     * The fragment also receives tabIndex; the adapter passes TAB_FAVOURITE.
     */
    public DishwasherCycleFavouriteResultsFragment getFavFragment(int tabIndex) {

        return DishwasherCycleFavouriteResultsFragment.newInstance(
                mApplianceId, tabIndex);
    }

    @Override
    public String getActionBarTitle() {

        String title;

        // Dishwashers get a fixed title, while any other category has its display name formatted
        // into the select_cycle string.
        if (mAppliance.getCategory()
                .equals(Appliance.ApplianceCategory.DISHWASHER)) {
            return getString(R.string.select_dish);
        } else {
            title = getString(mAppliance.getCategory().getDisplayNameResId());
            return getString(R.string.select_cycle, title);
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
        // Reads the id from the intent rather than from the field and passes it back under the
        // appliance detail screen's extra key, or -1 if the extra is absent.
        int id = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        Intent intent = super.getNavParentActivityIntent();
        intent.putExtra("ApplianceDetailActivity.Appliance", id);
        return intent;
    }

    /**
     * Example: cycleNameLastDownload "Eco" gives DownloadCyclePersist true plus
     * CycleNameLastDownload "Eco" in the Compartment group, while null gives DownloadCyclePersist
     * false and no name attribute.
     */
    public ApplianceDataObject getCycleApplianceDataObject(Cycle cycle, String cycleNameLastDownload) {
        ApplianceDataObject dataObject = cycle.toApplianceDataObject();
        dataObject.setAttribute("Compartment", "DownloadCyclePersist", cycleNameLastDownload != null);
        if (cycleNameLastDownload != null) {
            dataObject.setAttribute("Compartment", "CycleNameLastDownload", cycleNameLastDownload);
        }

        return dataObject;
    }

    /**
     * Only the update that answers this screen's own pending download request closes it; updates
     * for other appliances or other requests are ignored.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (message.getApplianceId() == mApplianceId) {
            if (mPendingCycleDownloadRequestId == message.getRequestId()) {
                dismissProgressDialog();
                navigateUp();
            }
        }
    }

    /**
     * Any command success closes the screen, because unlike the update handler this handler checks
     * neither the appliance nor a request id.
     */
    @Override
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
        navigateUp();
    }

    /**
     * Only the progress dialog is removed here; no error dialog is shown.
     */
    @Override
    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();

        // When the base class check returns false, the failure is treated as unhandled and its
        // description is shown under the offline download headline.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            String errorMsg = message.getErrorDescription();
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    errorMsg);
        }
    }

    public void onEvent(SaveDishWasherCycleFailureMessage message) {
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    /**
     * Saves the cycle carried by the message as one of My Cycles under the given name.
     */
    public void onEvent(SaveAsMyCycleMessage message) {

        // A null name does nothing. When both are set, a download-and-go cycle takes priority over
        // a data object; with neither, no ruleset is created and no progress dialog is shown.
        if (message.getName() != null) {
            if (message.getDownloadAndGoCycle() != null) {
                DownloadAndGoCycle downloadCycle = message.getDownloadAndGoCycle();
                // The cycle is stored as a specialty cycle in the MyCycles ruleset under this
                // appliance's said, and the CreateApplianceRulesetResult handlers below dismiss
                // the progress dialog.
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles", downloadCycle.toRulesetResult(message.getName(), DownloadAndGoCycle.CycleType.SPECIALTY_CYCLE));
                showProgressDialog(R.string.progress_saving_cycle);
            } else if (message.getApplianceDataObject() != null) {
                ApplianceDataObject dataObject = message.getApplianceDataObject();
                mMercuryStore
                        .createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(),
                                "MyCycles",
                                dataObject.toRulesetResult(message.getName()));
                showProgressDialog(R.string.progress_saving_cycle);
            }
        }
    }

    /**
     * Sends the data object's attributes as a setAttributes command to the appliance identified
     * by its said. The SEND_MACHINE_CYCLE tag lets the result be told apart.
     */
    public void onEvent(ApplianceDataObject dataObject) {
        // A null object is ignored. The said appears both as a header attribute and as the target
        // passed to sendCommand.
        if (dataObject != null) {
            ApplianceCommandRequest request = new ApplianceCommandRequest();
            request.setHeaderAttribute(KEY_HEADER_SAID,
                    mAppliance.getSaid());
            request.setHeaderAttribute(KEY_HEADER_COMMAND,
                    SET_ATTRIBUTES);
            request.setAllBodyAttribute(dataObject);
            mMercuryStore.sendCommand(
                    mAppliance.getSaid(),
                    request,
                    Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
        }
    }

    /**
     * The returned request id replaces any earlier pending one, so only the latest download
     * selection can close the screen through ApplianceUpdatedMessage.
     */
    public void onEvent(SendDownloadCycleSelectionMessage message) {
        if ((message != null)
                & (message.getApplianceDataObject() != null))
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceRelationalEntities(mApplianceId,
                    message.getApplianceDataObject(),
                    Appliance.ApplianceRequestTag.SEND_DOWNLOAD_CYCLE,
                    mAppliance.getSaid());
    }

    /**
     * Reacts only to notifications whose id is one of this appliance's keys. It cancels all of
     * those keys, reloads the appliance from the store and shows the message body in a cancelable
     * dialog.
     */
    public void onEvent(NotificationPostedMessage event) {
        if (mAppliance != null
                && getNotificationKeys().contains(event.getNotificationId())) {

            clearNotification();

            mMercuryStore.loadAppliance(mAppliance.getId(),
                    mAppliance.getSaid());

            new WHPMaterialDialogBuilder(this).content(event.getMessageBody())
                    .cancelable(true).positiveText(R.string.ok).show();
        }
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);

        for (int notifyId : getNotificationKeys()) {
            notificationManager.cancel(notifyId);
        }
    }

    /**
     * Builds each id as the String hashCode of a seed letter followed by the appliance id.
     * Example: id 7 gives "C7".hashCode() = 67*31+55 = 2132, and the same is done for D7, W7, A7
     * and S7. Without an appliance the set is empty, so no notification matches.
     */
    private Set<Integer> getNotificationKeys() {
        Set<Integer> notificationKeys = new HashSet<>();

        // Calculate all possible notificationIds for this appliance.
        String[] idSeedArray = {
                "C", "D", "W", "A", "S"
        };

        for (String x : idSeedArray) {
            if (mAppliance != null) {
                notificationKeys.add((x + mAppliance.getId()).hashCode());
            }
        }
        return notificationKeys;
    }

    /**
     * Results for other appliances leave the dialog up, and this screen stays open after a
     * successful save.
     */
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        if (message.getApplianceId() != mApplianceId) {
            return;
        }

        dismissProgressDialog();
    }

    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();

        // Without a description no dialog appears at all.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            if ((message.getErrorDescription() != null) && (!message.getErrorDescription().isEmpty()) && (message.getErrorDescription().length() > 0)) {
                showErrorDialog(getString(R.string.error), message.getErrorDescription());
            }
        }
    }

    private void showErrorDialog(String headline, String errorMessage) {
        new WHPMaterialDialogBuilder(this).title(headline).content(errorMessage)
                .positiveText(R.string.ok).show();
    }

    /**
     * Leaves when the removed appliance is this one, or when this screen has no appliance at all,
     * whatever id the message carries.
     */
    public void onEvent(ApplianceRemovedFromLocationMessage message) {

        if (mAppliance == null || message.getApplianceId() == mApplianceId) {
            Toast.makeText(
                    this,
                    getString(R.string.appliance_deleted_externally_error),
                    Toast.LENGTH_LONG).show();
            backToDashboard();
        }
    }
}
