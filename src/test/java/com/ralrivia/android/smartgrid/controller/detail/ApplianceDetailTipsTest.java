/*
 * Robolectric tests of the appliance detail screen against the local cloud that DetailCloud
 * starts, with a fresh one for each test from setUp and torn down in tearDown. Each test stores an
 * appliance, its texts (a "CMS" record) and any tip content files on that cloud, then calls
 * signInAndLoad, opens the detail through a dashboard row press and reads what the detail's list
 * draws. The texts must be stored before signInAndLoad, because it fetches each appliance's texts
 * and waits until they exist. The washer test also turns on a feature flag and sets the current
 * appliance by reflection before opening, then assigns a task and checks the SMS it starts.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignATaskButton;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/**
 * The detail screen shows the smart tip of the appliance's texts, fetches the laundry smart tips
 * and worry-free tips that the cloud's content service holds, and offers a finished washer's
 * tasks to assign, titled with the appliance's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplianceDetailTipsTest {

    /**
     * Data model key of the washer, used both as the key of its texts record and as the current
     * appliance id.
     */
    private static final String WASHER = "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1";

    private DetailCloud mCloud;

    @Before
    public void setUp() throws Exception {
        // The constructor clears the detail's static appliance and the cached data models, starts
        // the cloud and points the app's base URL property at it.
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the opened detail, stops the cloud, turns ButterKnife's click flag back on and
        // clears the cached data models.
        mCloud.stop();
    }

    @Test
    public void dishwasherDetailShowsTheSmartTipOfItsTexts() {
        // The trailing strings are shadow name and value pairs, here Online = 1; the returned
        // cloud id is what open() looks for among the dashboard rows.
        int id = mCloud.addAppliance("Dishwasher", "DDM_Dishwasher_CleanConnect_1", "Kitchen dishwasher", "WPR1DISH", "Online", "1");
        // The tip sits in the texts themselves, so no content file is needed and the list has it
        // as soon as the detail opens, without a wait.
        mCloud.cloud.putRecord("CMS", "DDM_Dishwasher_CleanConnect_1", JsonParser.parseString("{\"MobileLiterals\":{\"SmartTip\":["
                + "{\"Id\":\"7\",\"Title\":\"Scrape, don't rinse\",\"Content\":\"The sensors need some soil to clean well.\"}]}}"));
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        // listedText appends each visible, non-empty TextView's text plus a newline, so a row with
        // a title and a body reads "Title\nBody\n".
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Scrape, don't rinse\nThe sensors need some soil to clean well.\n"));
        // The smart-tip row shows the tip's title and text, and no other label.
        View tip = DetailCloud.rows(detail).stream()
                .filter(row -> row.findViewById(R.id.list_item_appliance_detail_smart_tip_detail) != null).findFirst().get();
        // shownText skips views that are not VISIBLE, so hidden labels in the row do not break the
        // exact match.
        assertEquals("Scrape, don't rinse\nThe sensors need some soil to clean well.\n", DetailCloud.shownText(tip));
    }

    @Test
    public void dryerDetailShowsTheTitleOfItsGeneralTip() {
        String dryer = "DDM_Dryer_V10K";
        int id = mCloud.addAppliance("Laundry", dryer, "Basement dryer", "WPR1DRYER", "Online", "1");
        // Only the GeneralTips path gets a content file below; the SmartTips path has none.
        mCloud.cloud.putRecord("CMS", dryer, JsonParser.parseString("{\"MobileLiterals\":{\"LaundryDAPaths\":[{"
                + "\"TIPs\":[\"NAR/LAUNDRY/TIPS/WHIRLPOOL/SmartTips/\",\"NAR/LAUNDRY/TIPS/WHIRLPOOL/GeneralTips/\"]}]}}"));
        mCloud.cloud.putContentFile("NAR/LAUNDRY/TIPS/WHIRLPOOL/GeneralTips/", ("{\"GeneralTip\":[{\"Id\":\"4\","
                + "\"Title\":\"Clean the lint screen\",\"Content\":\"A clean screen dries faster.\","
                + "\"ApplianceType\":\"Appliance general tip dryer\"}]}").getBytes(StandardCharsets.UTF_8));
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        // The detail fetches the tip file after it opens, so waitFor runs the main looper until
        // the list shows it, failing after 15 seconds.
        DetailCloud.waitFor("the general tip", () -> DetailCloud.listedText(detail).contains("A clean screen dries faster."));
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Clean the lint screen\nA clean screen dries faster.\n"));
    }

    @Test
    public void washerDetailFetchesTheTipsAndAssignsATaskOfTheFinishedWasher() throws Exception {
        // The digital assistant's features are on, and the washer's texts name their paths.
        Field config = ConfigurationHelper.class.getDeclaredField("featureConfigObject");
        // The field is private and static, hence setAccessible and get(null); the "da" flag is set
        // on the config object before the detail opens.
        config.setAccessible(true);
        ((JSONObject) config.get(null)).getJSONObject("da").put("enabled", true);
        int id = mCloud.addAppliance("Laundry", WASHER, "Basement washer", "WPR1JANUS", "Online", "1");
        mCloud.cloud.putRecord("CMS", WASHER, JsonParser.parseString("{\"MobileLiterals\":{\"LaundryDAPaths\":[{"
                + "\"StainGuide\":[\"NAR/LAUNDRY/STAIN/\",\"NAR/LAUNDRY/STAIN/DB\"],"
                + "\"TIPs\":[\"NAR/LAUNDRY/TIPS/WHIRLPOOL/SmartTips/\",\"NAR/LAUNDRY/TIPS/WHIRLPOOL/GeneralTips/\"],"
                + "\"WorryFreeAlert\":[\"NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/\"]}]}}"));
        // Ids here are JSON numbers, unlike the string Id of the dishwasher's tip.
        mCloud.cloud.putContentFile("NAR/LAUNDRY/TIPS/WHIRLPOOL/SmartTips/", ("{\"SmartTip\":["
                + "{\"Id\":3,\"Title\":\"Go cold\",\"Content\":\"Cold water saves energy.\"}]}").getBytes(StandardCharsets.UTF_8));
        mCloud.cloud.putContentFile("NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/", ("{\"WorryFreeAlert\":["
                + "{\"Id\":9,\"Title\":\"Delicates\",\"Content\":\"Dry delicates on low heat.\"}]}").getBytes(StandardCharsets.UTF_8));
        mCloud.signInAndLoad();
        // Tapping the washer on the dashboard gives it its texts and makes it the current one.
        mCloud.store.getApplianceById(id).setApplianceCMSModel(WCloudUtils.readCMSFile(SmartApplication.get(), WASHER));
        // The fragment only serves to be injected, so the test can reach the app's appliance
        // manager.
        WasherDetailFragment probe = new WasherDetailFragment();
        SmartApplication.get().inject(probe);
        // The field is declared on the parent fragment class, so getDeclaredField is called on
        // that class and not on the washer fragment.
        Field appliances = WhirlpoolFragment.class.getDeclaredField("mApplianceManager");
        appliances.setAccessible(true);
        ((ApplianceManager) appliances.get(probe)).setCurrentApplianceId(WASHER);

        ApplianceDetailActivity detail = mCloud.open(id);
        // Tip files arrive after the detail opens; once the worry-free file exists, both files are
        // read back through the detail as a context.
        DetailCloud.waitFor("the tips", () -> WCloudUtils.ifWorryFreeTipExists(detail));
        assertEquals("Go cold", WCloudUtils.readSmartTipFile(detail).getAllSmartTips().get(0).getSmartTipTitle());
        assertEquals("Dry delicates on low heat.", WCloudUtils.readWorryFreeTipFile(detail).getAllSmartTips().get(0).getSmartTipContent());

        ListView list = DetailCloud.find(detail.getWindow().getDecorView(), ListView.class);
        // -1 marks no row found; the loop ends at the first row whose drawn view is the
        // assign-a-task button, since a match makes task non-negative.
        int task = -1;
        for (int i = 0; i < list.getAdapter().getCount() && task < 0; i++) {
            task = list.getAdapter().getView(i, null, list) instanceof AssignATaskButton ? i : -1;
        }
        list.performItemClick(list.getAdapter().getView(task, null, list), task, list.getItemIdAtPosition(task));
        // The tap on the task row shows a dialog, which is the latest one ShadowDialog recorded.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Basement washer", ((TextView) dialog.findViewById(R.id.title_sub_header_text)).getText().toString());
        RecyclerView tasks = dialog.findViewById(R.id.lv);
        // The finished washer offers three tasks.
        assertEquals(3, tasks.getAdapter().getItemCount());
        // Selects the third task (position 2) by clicking the text of a freshly bound row.
        pick(tasks, 2).performClick();
        dialog.findViewById(R.id.btn_submit_feedback).performClick();

        Intent sms = shadowOf(detail).getNextStartedActivity();
        // The SMS intent carries no number, only the "sms:" scheme, and the text goes in the
        // "sms_body" extra.
        assertEquals("sms:", sms.getDataString());
        assertEquals("The washer is done. Can you please hang the clothes to air dry?", sms.getStringExtra("sms_body"));
    }

    /** The text of a task row, as the list draws it. */
    @SuppressWarnings("unchecked")
    private static View pick(RecyclerView tasks, int position) {
        // getAdapter returns a wildcard type, hence the unchecked cast.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = tasks.getAdapter();
        // The holder's view sits in a detached FrameLayout and never joins the window; a press on
        // it can leave ButterKnife's click flag off, which stop() turns back on.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(tasks.getContext()), 0);
        adapter.onBindViewHolder(holder, position);
        // The row's text view is what takes the click that picks the task.
        return holder.itemView.findViewById(R.id.tv_feed_back);
    }
}
