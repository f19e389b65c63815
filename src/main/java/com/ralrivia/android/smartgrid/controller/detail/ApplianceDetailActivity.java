/*
 * Hosts the detail screen for one appliance and picks the fragment to show from its model key and
 * category. On creation it sends a signed-out user to login, leaves for the gamification or
 * dashboard screen when no appliance resolves, and otherwise asks the store to load the default
 * location. It then shows any dialogs the intent asks for and starts downloading tip files and a
 * stain guide database. The appliance is kept in a static field that all instances share; the
 * newIntent overloads fill it, or it is looked up by the intent's id. Event-bus handlers react to
 * removal, updates, posted notifications and finished tip downloads. Each resume cancels this
 * appliance's notifications, using ids derived from the appliance id.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.apprating.AppRatingDialog;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.gamification.GamificationActiivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWorryFreeTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleNotEnoughTimeMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public class ApplianceDetailActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE = "ApplianceDetailActivity.Appliance";
    public static final String EXTRA_SELECTED_OVEN_CAVITY = "ApplianceDetailActivity.Oven.SelectedCavity";
    public static final String EXTRA_SELECTED_CTO_OVEN_CAVITY = "ApplianceDetailActivity.CTOOven.SelectedCavity";
    public static final String EXTRA_APPLIANCE_SAID =
            "ApplianceDetailActivity.Appliance.SAID";
    public static final String EXTRA_APPLIANCE_CYCLEID =
            "ApplianceDetailActivity.Appliance.CYCLE_ID";
    public static final String TITLE = "title";
    public static final String MESSAGE_BODY = "MessageBody";

    private static final String APPLIANCE_DETAIL = "Appliance Detail";
    private static final String EXTRA_WAIT_FOR_REFRESH =
            "ApplianceDetailActivity.WaitForRefresh";

    private static final String EXTRA_ACTION_BADGE = "ApplianceDetailActivity.RedirectToBadge";

    private static final String TAG = "ApplianceDetailActivity";

    /**
     * Static, so it is shared by every instance and outlives the activity. The newIntent overloads
     * taking an Appliance set it, and getAppliance reads the intent's id while it is null or holds
     * an appliance with another id.
     */
    protected static Appliance mAppliance;

    public static Intent newIntent(Context packageContext, int applianceId, Appliance appliance) {
        return newIntent(packageContext, applianceId, false, appliance);
    }

    public static Intent newIntent(Context packageContext, int applianceId , Appliance appliance , String applianceSAID , String cycleID) {
        return newIntent(packageContext, applianceId, false, appliance, applianceSAID, cycleID);
    }

    /**
     * The intent carries no extras. getAppliance then keeps whatever appliance is cached, or looks
     * up id -1 when nothing is cached.
     */
    public static Intent newIntent(Context packageContext, String action) {
        return new Intent(packageContext, ApplianceDetailActivity.class);
    }

    public static Intent newIntent(Context packageContext, int applianceId) {
        return newIntent(packageContext, applianceId, false);
    }

    /**
     * Only this overload stores EXTRA_ACTION_BADGE. checkForGamification later tests for that key
     * to choose the gamification screen over the dashboard.
     */
    public static Intent newIntent(Context packageContext, int applianceId, String actionBadge) {
        Intent intent = new Intent(packageContext, ApplianceDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, false);
        intent.putExtra(EXTRA_ACTION_BADGE, actionBadge);
        return intent;
    }

    public static Intent newIntent(Context packageContext, int applianceId, boolean waitForRefresh) {
        Intent intent = new Intent(packageContext, ApplianceDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        return intent;
    }

    /**
     * Passing an Appliance here overwrites the static cache for every instance before the activity
     * even starts. getAppliance then uses it without a store lookup, as long as its id matches
     * applianceId.
     */
    public static Intent newIntent(Context packageContext, int applianceId, boolean waitForRefresh,
                                   Appliance appliance) {
        Intent intent = new Intent(packageContext, ApplianceDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        mAppliance = appliance;
        return intent;
    }

    public static Intent newIntent(Context packageContext, int applianceId, boolean waitForRefresh,
                                   Appliance appliance , String applianceSAID , String cycleID) {
        Intent intent = new Intent(packageContext, ApplianceDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        intent.putExtra(EXTRA_APPLIANCE_SAID,applianceSAID);
        intent.putExtra(EXTRA_APPLIANCE_CYCLEID,cycleID);
        mAppliance = appliance;
        return intent;
    }

    /**
     * The cavity is read only by getOvenFragment; when it is absent, cavity 0 is used.
     */
    public static Intent newIntent(Context packageContext, int applianceId, int selectedOvenCavity) {
        Intent intent = new Intent(packageContext, ApplianceDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_SELECTED_OVEN_CAVITY, selectedOvenCavity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed-out users are sent to login with an intent rebuilt from the appliance id plus all
        // of the original extras, so the same screen can be opened again afterwards. None of the
        // other branches run in that case.
        if (!mAccountManager.isLoggedIn() && getIntent() != null &&
                getIntent().getExtras() != null) {
            Intent intent =
                    newIntent(ApplianceDetailActivity.this,
                            getIntent()
                                    .getExtras()
                                    .getInt(ApplianceDetailActivity.EXTRA_APPLIANCE)).putExtras(getIntent().getExtras());
            backToLoginScreen(intent);
        } else if (getAppliance() == null) {
            checkForGamification();
        } else if (ComposterDetailFragment.backFromSubDetailsScreen) {
            ComposterDetailFragment.backFromSubDetailsScreen = false;
        } else {
            mMercuryStore.loadDefaultLocation(true);
        }


        // The assign-task dialog opens only when both the SAID and the cycle id extras are
        // present. Because nulls are excluded first, the fallback values on the next two lines
        // never apply.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().getString(EXTRA_APPLIANCE_SAID) != null &&
                getIntent().getExtras().getString(EXTRA_APPLIANCE_CYCLEID) != null) {
            String applianceID = getIntent().getExtras().getString(EXTRA_APPLIANCE_SAID, "");
            String cycleID = getIntent().getExtras().getString(EXTRA_APPLIANCE_CYCLEID, "00:00");
            showAssignTaskDialog(applianceID, cycleID);
        }
        // The dialog runs only for radiant-combo models whose intent carries both a title and a
        // message body, under the TITLE and MESSAGE_BODY keys.
        if (getAppliance() != null &&
                getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) &&
                getIntent().getExtras() != null &&
                getIntent().getExtras().getString(TITLE) != null &&
                getIntent().getExtras().getString(MESSAGE_BODY) != null) {
            showTumbleFreshDialog(this.getIntent(), TITLE, MESSAGE_BODY);
        }
        // Tip downloads come before the stain guide check. Each may start store requests whose
        // results arrive later as events.
        loadSmartTips();
        checkForStainGuideDB();
    }

    //To fetch the Stain Guide DB from CMS for Janus and VMAX washers
    //if it is not stored locally yet.
    private void checkForStainGuideDB(){
        if (getAppliance() != null && (getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isVMAXWasher(getAppliance().getDateModelKey()))) {
            // The model key is sent to WCloudUtils.getDAPathsFromCMS to build the CMS path for the
            // database.
            String modelNumber = getAppliance().getDateModelKey();
            if(!WCloudUtils.ifStainGuideDBExists(this)) {
                String strDBFileName = WCloudUtils.getDAPathsFromCMS(getApplicationContext(), modelNumber, "StainGuideDB");
                // The stored database name is the CMS path with every slash turned into an
                // underscore, so "a/b/c" becomes "a_b_c". The download below uses the path again
                // as its source and this stored name as its target.
                strDBFileName = strDBFileName.replace("/", "_");
                Utility.setStainGuideDataBaseName(getApplicationContext(), strDBFileName);

                mMercuryStore.getFileContentForAboutPage(WCloudUtils.getDAPathsFromCMS(getApplicationContext(), modelNumber, "StainGuideDB"),
                        Utility.getStainGuideDataBaseName(getApplicationContext()));
        }}
    }


    private void checkForGamification() {

        Bundle extras = getIntent().getExtras();
        // Only intents built with an action badge go to the gamification screen, passing the
        // appliance id or -1 and this class's simple name. Every other intent goes back to the
        // dashboard.
        if (extras != null && extras.containsKey(EXTRA_ACTION_BADGE)) {
            startActivity(GamificationActiivity.newIntent(this,
                    extras.getInt(EXTRA_APPLIANCE, -1), ApplianceDetailActivity.class.getSimpleName()));
        } else {
            backToDashboard();
        }
    }


    /**
     * The two tip files are fetched one at a time. If the smart-tip file is missing, only that one
     * is requested now, and the worry-free file is requested when GetSmartTipSuccessMessage
     * arrives. The progress dialog is dismissed only when neither file needs to be fetched here.
     */
    private void loadSmartTips(){
        // if SmartTips json file does not exist, then load it on the local storage.
        if(!WCloudUtils.ifSmartTipExists(this) && mApplianceManager.getCurrentApplianceId() != null) {
            mMercuryStore.getFileContentForSmartTip("NAR/LAUNDRY/TIPS/WHIRLPOOL/SmartTips/",mApplianceManager.getCurrentApplianceId());
        } else if(!WCloudUtils.ifWorryFreeTipExists(this) && mApplianceManager.getCurrentApplianceId() != null) {
            mMercuryStore.getFileContentForWorryFreeTip("NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/",mApplianceManager.getCurrentApplianceId());
        } else {
            dismissProgressDialog();
        }
    }


    @Override
    public Intent getNavParentActivityIntent() {
        // Minerva combo and double appliances navigate up to the cavity card screen. All others
        // use the base class parent.
        Appliance appliance = getAppliance();
        if (appliance.isMinervaCombo() || appliance.isMinervaDouble()) {
            return new Intent(this, OvenCavityCardDetailActivity.class);
        }
        return super.getNavParentActivityIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelled on every resume, so notifications for this appliance are cleared whenever the
        // screen comes back to the front.
        clearNotification();

        // Show rate dialog when its conditions are met
        if ((Boolean) ConfigurationHelper.getFeature("apprating.enabled")) {
            AppRatingDialog.showRatingDialogOnCondition(this, APPLIANCE_DETAIL);
        }

    }

    @Override
    public Fragment getFragment() {
        // Returning null here and in the final fallback means no fragment for an unresolved
        // appliance or an unmatched category.
        Appliance appliance = getAppliance();
        if (appliance == null) {
            return null;
        } else {
            // Model-key substrings are checked before the category, so a key containing the Janus
            // combo text opens ComboDetailFragment whatever category the appliance reports.
            if (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                return ComboDetailFragment.newInstance(appliance.getId());
            }
            if (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                return WasherDetailFragment.newInstance(appliance.getId());
            }
            switch (appliance.getCategory()) {
                case DISHWASHER: {
                    // Dishwashers are split by model: smart-grid models get their own fragment.
                    if (appliance.isSmartgridDishwasher(appliance.getDateModelKey())) {
                        return SmartGridDishwasherDetailFragment.newInstance(appliance.getId());
                    } else {
                        return DishwasherDetailFragment.newInstance(appliance.getId());
                    }
                }

                case WASHER:
                case CLOTHES_WASHER: {
                    return WasherDetailFragment.newInstance(appliance.getId());
                }
                case DRYER:
                case CLOTHES_DRYER: {
                    return DryerDetailFragment.newInstance(appliance.getId());
                }
                case COMPOSTER:
                    return ComposterDetailFragment.newInstance(appliance.getId());
                case REFRIGERATOR:
                    return RefrigeratorDetailFragment.newInstance(appliance.getId());
                case MICROWAVE:
                    // Minerva ovens that report the MICROWAVE category are sent through
                    // getOvenFragment, which casts the appliance to Oven.
                    if (getAppliance().isMinervaOven(getAppliance().getDateModelKey())) {
                        return getOvenFragment(appliance);
                    }
                    return MicrowaveDetailFragment.newInstance(appliance.getId());
                case OVEN: {
                    return getOvenFragment(appliance);
                }
                case AIRCONDITIONER: {
                    return AirConditionerDetailFragment.newInstance(appliance.getId());
                }
                case FABRIC_CARE:
                    return ComboDetailFragment.newInstance(appliance.getId());
                case LOKI:
                    return LokiDetailFragment.newInstance(appliance.getId());
                    // CTO ovens read their own cavity extra, EXTRA_SELECTED_CTO_OVEN_CAVITY,
                    // instead of the one the other ovens use.
                    case CTO_OVEN:
                return getCTOOvenFragment(appliance);
            }
        }
        return null;
    }

    @Override
    public String getActionBarTitle() {
        if (getAppliance() != null) {
            String applianceName = getAppliance().getName();
            try {
                // The name's characters are turned back into ISO-8859-1 bytes and decoded as
                // UTF-8. This repairs UTF-8 text that was wrongly read as Latin-1: "Ã©" (bytes C3
                // A9) becomes "é". Both charsets must exist on every Java platform.
                applianceName = new String(applianceName.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // keep the name as it is
            }
            return applianceName;
        }
        return "";
    }

    /**
     * Loads by the intent id when nothing is cached or the cached appliance has another id; a
     * missing extra looks up id -1.
     */
    private Appliance getAppliance() {
        if (mAppliance == null || (getIntent().hasExtra(EXTRA_APPLIANCE)
                && mAppliance.getId() != getIntent().getIntExtra(EXTRA_APPLIANCE, -1))) {
            int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
            mAppliance = mMercuryStore.getApplianceById(applianceId);
        }
        return mAppliance;
    }

    /**
     * onStop unregisters this subscriber through EventBusHelper, so the onEvent handlers below run
     * only between registration and stop.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @SuppressWarnings("unused")
    public void onEvent(ApplianceRemovedFromLocationMessage msg) {
        // Also leaves when no appliance resolves at all, not only when the removed id matches this
        // one.
        if (getAppliance() == null || msg.getApplianceId() == getAppliance().getId()) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error),
                    Toast.LENGTH_LONG).show();
            backToDashboard();
        }

    }

    @SuppressWarnings("unused")
    public void onEvent(SaveDishwasherCycleNotEnoughTimeMessage msg) {

        /* Show the custom cycle exception info in a dialog */
        new WHPMaterialDialogBuilder(this)
                .content(msg.getMsg())
                .cancelable(true)
                .positiveText(R.string.ok)
                .show();
    }

    @SuppressWarnings("unused")
    public void onEvent(LoadApplianceFailureMessage msg) {
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(ApplianceUpdatedMessage msg) {
        if (getAppliance() != null && msg.getApplianceId() == getAppliance().getId()) {
            // The appliance is refetched through getWCloudApplianceById, and the static cache is
            // replaced, so the title set next shows the updated name.
            mAppliance = mMercuryStore.getWCloudApplianceById(mAppliance.getId());
            setActionBarTitle(true);
            dismissProgressDialog();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationPostedMessage event) {
        // Matches only notification ids built from this appliance's id (see getNotificationKeys).
        // The check uses the cached field directly, so nothing is matched when the cache is null.
        if (mAppliance != null && getNotificationKeys().contains(event.getNotificationId())) {
            clearNotification();

            // The appliance is reloaded by id and SAID so the screen reflects whatever the
            // notification reported. The message body is then shown in an OK dialog.
            mMercuryStore.loadAppliance(mAppliance.getId(), mAppliance.getSaid());
            new WHPMaterialDialogBuilder(this)
                    .content(event.getMessageBody())
                    .cancelable(true)
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    /**
     * Notification ids must match the ones getNotificationKeys builds. Any notification posted
     * under another id stays visible.
     */
    private void clearNotification() {
        // Clear this appliance's notifications
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Set<Integer> notificationKeys = getNotificationKeys();

        for (Integer notificationKey : notificationKeys) {
            nm.cancel(notificationKey);
        }
    }

    /**
     * Builds one id for each of the five prefixes by hashing the prefix followed by the appliance
     * id; for id 7, "C7".hashCode() is 67*31+55 = 2132. Different strings can produce the same
     * hash. The set is empty when no appliance is cached.
     */
    private Set<Integer> getNotificationKeys() {
        Set<Integer> keys = new HashSet<>();
        String notificationSources[] = {"C", "D", "W", "A", "S"};

        for (String notificationSource : notificationSources) {
            if (mAppliance != null) {
                keys.add((notificationSource + mAppliance.getId()).hashCode());
            }
        }

        return keys;
    }

    @Nullable
    @Override
    public Intent getParentActivityIntent() {
        // Both parent-intent overrides point to the dashboard, while getNavParentActivityIntent
        // can choose the oven cavity screen instead.
        return new Intent(this, DashboardActivity.class);
    }

    @Override
    @Nullable
    public Intent getSupportParentActivityIntent() {
        return new Intent(this, DashboardActivity.class);
    }

    @Override
    public void navigateUp() {
        FragmentManager manager = getSupportFragmentManager();
        // Fragments pushed onto this activity's back stack are popped first. Only when the stack
        // is empty does up-navigation leave the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            super.navigateUp();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregisterSubscriber(this);
    }

    private Fragment getOvenFragment(Appliance appliance) {
        // The cast below requires the appliance to be an Oven. MICROWAVE appliances reach this
        // method only when they pass the Minerva oven check.
        int selectedOvenCavity =
                getIntent().getIntExtra(EXTRA_SELECTED_OVEN_CAVITY, 0);
        // cavity 2 is the microwave of a Minerva combo
        if (((Oven) appliance).isMinervaCombo() &&
                selectedOvenCavity == 2) {
            return MinervaComboMicrowaveDetailFragment.newInstance(appliance.getId());
        }
        // For non-combo ovens, or cavities other than 2, the cavity number is passed on unchanged,
        // with 0 when the extra was absent.
        return OvenDetailFragment.newInstance(appliance.getId(), selectedOvenCavity);
    }


    @SuppressWarnings("unused")
    public void onEvent(GetSmartTipSuccessMessage event) {
        event.getMSmartTipModel();
        // This is the second step of the chain that loadSmartTips starts: once the smart-tip file
        // has arrived, the worry-free file is requested if it is still missing.
        if(!WCloudUtils.ifWorryFreeTipExists(this)) {
            // if worryfreetip json file is not present then load it on the local storage.
            mMercuryStore.getFileContentForWorryFreeTip("NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/",mApplianceManager.getCurrentApplianceId());
        } else {
            dismissProgressDialog();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(GetWorryFreeTipSuccessMessage event) {
        event.getMSmartTipModel();
    }

    private Fragment getCTOOvenFragment(Appliance appliance) {
        int selectedOvenCavity =
                getIntent().getIntExtra(EXTRA_SELECTED_CTO_OVEN_CAVITY, 0);
        // Every cavity value except 48, including the default 0, is passed to the two-argument
        // factory. A value of 48 uses the id-only factory.
        if (selectedOvenCavity != 48) {
            return CTODetailFragment.newInstance(appliance.getId(), selectedOvenCavity);
        }
        return CTODetailFragment.newInstance(appliance.getId());
    }

}
