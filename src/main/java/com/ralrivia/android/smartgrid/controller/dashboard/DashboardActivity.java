/*
 * Runs the signed-in dashboard. onCreate sets up a one-page pager whose page-change listener tells
 * the page being left that it lost selection and the new page that it gained it. onCreate can also
 * dial customer care from an intent extra. When the force-update feature is on, it asks the store
 * for update details, and onEvent opens the update screen if the target version is newer. The
 * floating-item handlers log an analytics event and start other screens. The scan-to-cook handler
 * runs a chain of checks over the account's appliances and shows the dialog for the first check
 * that fails.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.AppRatingDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.config.Feature;
import com.ralrivia.android.smartgrid.controller.AppUpdateActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDetailsListAdapter;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDialog;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.model.AppUpdateDetails;
import com.ralrivia.android.smartgrid.data.model.AppUpdateRequestBody;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.AppDynamicsConstant;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.BuildConfig;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The primary screen once signed in: a pager whose first page is the appliance list, and the
 * floating action items (scan to cook, recipes, energy, global functions, feedback, add an
 * appliance) above it.
 */
public class DashboardActivity extends WhirlpoolActivity {

    /**
     * Passed as the source tag on the analytics events logged here.
     */
    private static final String TAG = "DashboardActivity";
    /** Extra set by the free-trial screen: open customer care on arrival. */
    public static final String EXTRA_CALL_CXC = "call_cxc";
    /** Extra set by the sign-up flow's e-mail verification screen. */
    public static final String EXTRA_SIGN_UP = "singup";

    /**
     * Source of the account's appliances. It is only read through getAppliances, which turns a
     * missing manager into an empty list.
     */
    @Inject
    ApplianceManager mApplianceManager;

    /**
     * onCreate calls setAdapter on this right after ButterKnife.inject, so it must be bound by
     * then. getPage also builds fragment tags from its id.
     */
    ViewPager mViewPager;
    View scanToCookFloatingButton;
    View submitFeedBackButton;
    View ggsFloatingButton;
    View yummlyRecipesFloatingActionButton;
    View energyFloatingActionButton;

    /**
     * Created in onCreate. getPage finds fragments through the fragment manager's tags, not
     * through state kept in the adapter.
     */
    private DashboardPagerAdapter mPagerAdapter;
    /**
     * Page last reported as selected. It starts at 0, which matches the pager's first page, so the
     * first page change deselects page 0.
     */
    private int mSelectedPage;

    public static Intent newIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.inject(this);
        // Static field on WhirlpoolActivity, so the flag is shared by every activity instance, not
        // just this one.
        WhirlpoolActivity.isUserLoggedIn = true;

        mPagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Order matters: the old page is told before mSelectedPage is overwritten. Otherwise the
        // new page would get the deselect call as well.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyTabUnselected(mSelectedPage);
                mSelectedPage = position;
                notifyTabSelected(position);
            }
        });

        // The default is false, so intents without the extra never dial.
        if (getIntent().getBooleanExtra(EXTRA_CALL_CXC, false)) {
            callCustomerCare();
        }
        // The reply arrives later as an AppUpdateDetails event, handled by onEvent.
        if (ConfigurationHelper.getFeature(Feature.FORCE_UPDATE, false)) {
            mMercuryStore.getAppUpdateDetails(new AppUpdateRequestBody());
        }
    }

    @Override
    public boolean hasParentActivity() {
        return false;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * The cloud's update details, asked for in onCreate: a version newer than this app's opens the
     * update prompt.
     */
    public void onEvent(AppUpdateDetails details) {
        // A null target version makes isNewerVersion return false, so no screen opens.
        if (isNewerVersion(details.getTargetAppVersion(), BuildConfig.VERSION_NAME)) {
            startActivity(new Intent(this, AppUpdateActivity.class).putExtra("APP_UPDATE_DETAILS", details));
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    private static boolean isNewerVersion(String version, String current) {
        // A missing target never counts as newer. The current version is split without a null
        // check, so BuildConfig.VERSION_NAME must not be null.
        if (version == null) {
            return false;
        }
        // split takes a regular expression, so the dot must be escaped. An unescaped dot would
        // match every character.
        final String[] parts = version.split("\\.");
        final String[] currentParts = current.split("\\.");
        // Loops to the longer length, and number reads a missing part as 0, so "2.0" and "2"
        // compare equal. Example: "1.10" vs "1.9" gives 1 − 1 = 0 at index 0, then 10 − 9 = 1 at
        // index 1, so the result is true.
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            final int difference = number(parts, i) - number(currentParts, i);
            // The first part that differs decides the result. Equal parts move on to the next
            // index.
            if (difference != 0) {
                return difference > 0;
            }
        }
        // Every part is equal, so the versions are the same, and the same is not newer.
        return false;
    }

    private static int number(String[] parts, int index) {
        // Removes every non-digit, so "3-beta" reads as 3. A part with no digits, such as "rc", or
        // a missing part reads as 0.
        final String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        // A digit run beyond the int range makes parseInt throw NumberFormatException.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here. Every other item falls through to the base
        // class.
        if (item.getItemId() == R.id.activity_dashboard_menu_settings) {
            startActivity(SettingsActivity.newIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Delegates so that the system back key and handleBackPress's other callers follow the
        // same rule.
        handleBackPress();
    }

    /**
     * Back (also asked for by the connect-to-care page) returns to the appliance list first, and
     * leaves the app from there.
     */
    public void handleBackPress() {
        // The null check covers a back press before the pager is bound. With getCount returning 1
        // the pager stays on item 0, so in practice this reaches finish.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    private void notifyTabSelected(int position) {
        // getPage returns null until the pager has created the fragment. instanceof is false for
        // null, so the notification is then skipped.
        final Fragment fragment = mPagerAdapter.getPage(position);
        if (fragment instanceof DashboardTabFragment) {
            ((DashboardTabFragment) fragment).dashboardTabSelected();
        }
    }

    private void notifyTabUnselected(int position) {
        // Same null-tolerant lookup as notifyTabSelected, here for the page being left.
        final Fragment fragment = mPagerAdapter.getPage(position);
        if (fragment instanceof DashboardTabFragment) {
            ((DashboardTabFragment) fragment).dashboardTabUnselected();
        }
    }

    /**
     * The floating items are only offered while there are appliances to act on.
     */
    public void setVisibilityActionMenu(boolean visible) {
        // Looked up on every call. If the layout lacks the view, nothing happens. GONE also frees
        // the space the menu took.
        final View menu = findViewById(R.id.activity_dashboard_fab_menu);
        if (menu != null) {
            menu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ---- floating action items ----

    void onScanToCookClicked() {
        AnalyticsHelper.logEvent(TAG, "Dashboard", "button_pressed", "ScanToCook_Clicked");
        // The checks run in order and stop at the first failure: notifications, then a compatible
        // oven or microwave, then one that is online, then one that is idle. Each check scans the
        // whole list again. Example: one compatible oven that is offline plus one online
        // incompatible microwave passes the compatibility check but fails the online check, so the
        // offline dialog shows.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationSettingDialog();
        } else if (!checkCompatibleApplianceToScan2Cook()) {
            showIncompatibleDialog();
        } else if (!checkCompatibleApplianceIsOnline()) {
            showApplianceOfflineDialog();
        } else if (!checkCompatibleApplianceIsIdle()) {
            showApplianceRunningDialog();
        } else {
            startActivity(ScanToCookWelcomeActivity.newIntent(this, -1));
        }
    }

    void onFeedBackSubmitClicked() {
        AnalyticsHelper.logEvent(TAG, "Dashboard", "button_pressed", "Feedback");
        AppRatingDialog.showRatingDialog(this, ApplianceListFragment.MAIN_DASHBOARD);
    }

    void onGlobalFunctionClicked() {
        AnalyticsHelper.logEvent(TAG, "Dashboard", "button_pressed", "Global_Function");
        startActivity(GGSWelcomeActivity.newIntent(this, -1));
    }

    void onYummlyRecipesFloatingMenuSelected() {
        // Page 0 is the appliance list. If it has not been created yet, getPage returns null and
        // the click does nothing.
        final Fragment fragment = mPagerAdapter.getPage(0);
        if (fragment instanceof ApplianceListFragment) {
            ((ApplianceListFragment) fragment).getStartedWithYummly();
        }
    }

    void onEnergyFloatingMenuSelected() {
        AnalyticsHelper.logEvent(TAG, "Energy", "button_pressed", "Energy");
        startActivity(EnergyActivity.newIntent(this));
    }

    void onAddApplianceClicked() {
        // Uses MAIN_DASHBOARD for the first three event fields and ADD_APPLIANCE as the last.
        AnalyticsHelper.logEvent(ApplianceListFragment.MAIN_DASHBOARD, ApplianceListFragment.MAIN_DASHBOARD,
                ApplianceListFragment.MAIN_DASHBOARD, ApplianceListFragment.ADD_APPLIANCE);
        checkRunTimePermission();
    }

    /**
     * Dials the customer care number of the first appliance that has one.
     */
    private void callCustomerCare() {
        // Skips null entries and empty numbers. If no appliance has a number, nothing happens.
        for (Appliance appliance : getAppliances()) {
            if (appliance != null && appliance.getCxcPhone() != null && !appliance.getCxcPhone().isEmpty()) {
                // ACTION_DIAL only opens the dialler with the number filled in and does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appliance.getCxcPhone())));
                return;
            }
        }
    }

    private List<Appliance> getAppliances() {
        // Never returns null: a missing manager or a null list both become a new empty list, so
        // callers can loop without checks.
        final List<Appliance> appliances = mApplianceManager != null ? mApplianceManager.getAppliances() : null;
        return appliances != null ? appliances : new ArrayList<Appliance>();
    }

    // ---- scan to cook checks ----

    private static boolean isScanToCookKind(Appliance appliance) {
        // A null appliance is not a scan-to-cook kind. This lets the checks below skip null
        // entries before calling methods on them.
        return appliance != null && (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                || appliance.getCategory() == Appliance.ApplianceCategory.OVEN);
    }

    /**
     * @return true when an oven or microwave of the account can cook scanned recipes
     */
    public boolean checkCompatibleApplianceToScan2Cook() {
        // Any exception during the scan is logged with its message and leads to false. The scan
        // flow then shows the incompatible dialog.
        try {
            for (Appliance appliance : getAppliances()) {
                if (isScanToCookKind(appliance) && appliance.isYummlyCompatible(appliance)) {
                    return true;
                }
            }
        } catch (Exception e) {
            AnalyticsHelper.logEvent(TAG, AppDynamicsConstant.DASHBOARD_ACTIVITY, TAG, e.getMessage());
        }
        return false;
    }

    /**
     * @return true when one of the compatible appliances is online
     */
    public boolean checkCompatibleApplianceIsOnline() {
        // The match need not be the appliance found by the compatibility check. Any compatible
        // appliance that is online passes.
        for (Appliance appliance : getAppliances()) {
            if (isScanToCookKind(appliance) && appliance.isYummlyCompatible(appliance) && appliance.isOnline()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true when one of the compatible online appliances is not running a cycle
     */
    public boolean checkCompatibleApplianceIsIdle() {
        for (Appliance appliance : getAppliances()) {
            if (isScanToCookKind(appliance) && appliance.isYummlyCompatible(appliance) && appliance.isOnline()) {
                // Microwaves use the microwave running flag. Any other match is an oven, because
                // isScanToCookKind admits only these two categories.
                final boolean running = appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                        ? appliance.isApplianceRunningMicrowave() : appliance.isApplianceRunningOven();
                // One idle, compatible, online appliance is enough, even if others are running.
                if (!running) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showApplianceRunningDialog() {
        showScanToCookDialog(Html.fromHtml(getString(R.string.scan_to_cook_actonbar_title)),
                getString(R.string.appliance_is_Running_Content_text));
    }

    public void showApplianceOfflineDialog() {
        // Adds a small second title line that says offline. The text is parsed as HTML, so markup
        // in the title string takes effect too.
        showScanToCookDialog(Html.fromHtml(getString(R.string.scan_to_cook_actonbar_title)
                        + "<br /><small>" + getString(R.string.offline) + "</small>"),
                getString(R.string.appliance_Offline_Content_text));
    }

    public void showIncompatibleDialog() {
        showScanToCookDialog(Html.fromHtml(getString(R.string.scan_to_cook_actonbar_title)),
                getString(R.string.appliance_incompatible_text));
    }

    private void showScanToCookDialog(Spanned title, String message) {
        // Skipped while finishing, because a dialog needs a live activity window to attach to.
        if (isFinishing()) {
            return;
        }
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.pre_heat_dialog_positive_button_text)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The dialog can't be cancelled by back or by a touch outside, so this
                        // button is the only way to close it.
                        dialog.dismiss();
                    }
                }).show();
    }

    public void showNotificationSettingDialog() {
        new WHPMaterialDialogBuilder(this)
                .title(getString(R.string.enable_notifications))
                .content(getString(R.string.enable_notifications_content_text))
                .cancelable(false)
                .positiveText(getString(R.string.setting_text))
                .negativeText(getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        final Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI opens the system details page for this app, where
                        // notifications can be turned on.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Offers the follow-up tasks of a finished laundry cycle of the radiant combo: the washer list
     * for the wash cavity, the combo's own list when both cavities finished, else the dryer list.
     * The picked task is shared by text message.
     */
    public void showAssignDetailDialog(boolean isWasher, String applianceName, boolean isCombo) {
        if (isFinishing()) {
            return;
        }
        // A one-element array, because the lambdas below can't assign a local variable. It stays
        // empty until a list item is picked.
        final String[] picked = new String[]{""};
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_assign_task_detail_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final RecyclerView list = dialog.findViewById(R.id.lv);
        final Button submit = dialog.findViewById(R.id.btn_submit_feedback);
        final ImageButton dismiss = dialog.findViewById(R.id.btn_dismiss);
        final TextView subHeader = dialog.findViewById(R.id.title_sub_header_text);
        final TextView other = dialog.findViewById(R.id.feedback_other);
        final View otherEdit = dialog.findViewById(R.id.et_feedback_other);
        subHeader.setText(applianceName);
        // isWasher takes precedence over isCombo: (true, any) gives the washer list, (false, true)
        // the default list, and (false, false) the dryer list.
        final int items = isWasher ? R.array.washer_complete_list
                : isCombo ? R.array.assign_task_default_popup_list : R.array.dryer_complete_list;
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(new AssignTaskDetailsListAdapter(this, getResources().getStringArray(items), list,
                (view, data) -> {
                    picked[0] = data;
                    // Full alpha also works as the "task picked" state that the submit handler
                    // checks.
                    submit.setAlpha(1f);
                }));
        // Half alpha marks submit as not ready. The button still gets clicks, and its handler
        // ignores them while the alpha is 0.5.
        submit.setAlpha(0.5f);
        InstrumentationCallbacks.setOnClickListenerCalled(other, view -> {
            // Swaps the "other" label for its free-text field.
            other.setVisibility(View.GONE);
            otherEdit.setVisibility(View.VISIBLE);
        });
        InstrumentationCallbacks.setOnClickListenerCalled(submit, view -> {
            // An exact float comparison works because alpha is only ever set to 0.5f or 1f here.
            // The dialog is dismissed first, then the picked text is shared.
            if (submit.getAlpha() != 0.5f) {
                dialog.dismiss();
                AssignTaskDialog.onShareClick(this, picked[0]);
            }
        });
        // Closes the dialog without sharing.
        InstrumentationCallbacks.setOnClickListenerCalled(dismiss, view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The dashboard pages; the first (the one WhirlpoolFragment's end-of-life warning looks for
     * under the tag android:switcher:&lt;pager id&gt;:0) is the appliance list.
     */
    class DashboardPagerAdapter extends FragmentPagerAdapter {

        DashboardPagerAdapter(FragmentManager fragmentManager) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older FragmentPagerAdapter behaviour, where
            // the current page is reported through setUserVisibleHint.
            super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter calls this only when no fragment exists under the page's tag. Since
            // getCount is 1, only position 0 is ever requested.
            return ApplianceListFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 1;
        }

        Fragment getPage(int position) {
            // Depends on FragmentPagerAdapter's default tag format. It returns null until the page
            // has been instantiated.
            return getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + mViewPager.getId() + ":" + position);
        }
    }
}
