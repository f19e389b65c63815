/*
 * Checks the badges screen, GamificationActiivity, in two ways. The first test signs in through
 * CloudSession with a washer, its GamificationBadges record and a CMS file saved on the phone,
 * opens the screen by intent, and compares the names and alpha of bound badge rows. The second
 * uses DetailCloud with a composter whose CMS texts are served as a cloud record, reaches the
 * screen through the detail's options menu, and checks the header's icon and where the first two
 * badges are laid out. Both wait until badge 1 binds at alpha 1. stop tears down whichever session
 * a test started.
 */
package com.ralrivia.android.smartgrid.controller.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.listitem.GamificationHeaderRecycleViewItem;
import com.ralrivia.android.smartgrid.view.listitem.WhirlpoolRecycleViewItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The badges screen lists the appliance's badges and shows the ones the cloud says the member has
 * earned at full strength, the others faded; a composter's detail opens it from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GamificationFragmentTest {

    /**
     * Model key that ties the saved CMS texts to the washer added in signIn.
     */
    private static final String MODEL = "DDM_Washer_SmartGrid_3";

    /**
     * Each test starts only one of mSession and mCloud; the other stays null, which is why stop
     * checks both.
     */
    private CloudSession mSession;
    private DetailCloud mCloud;
    private int mApplianceId;

    private void signIn() throws Exception {
        mSession = CloudSession.start();
        // The serial WPR3WASH is also the key of the badge record below; the id returned goes into
        // the screen's intent.
        mApplianceId = mSession.addAppliance("Laundry", MODEL, "Hall washer", "WPR3WASH");
        // COLD has enabled 1 and QUICK enabled 0, so the test expects one row at full alpha and
        // the other at 0.5.
        mSession.cloud.putRecord("GamificationBadges", "WPR3WASH", JsonParser.parseString(
                "{\"badges\":[{\"COLD\":{\"enabled\":1,\"count\":4},\"QUICK\":{\"enabled\":0,\"count\":0}}]}"));
        // The appliance's texts, as the app keeps them once fetched: the badges it can earn.
        WCloudUtils.saveCMSFile(MODEL, new Gson().fromJson("{\"MobileLiterals\":{\"Badge_Details\":{"
                + "\"COLD\":{\"name\":\"Cold washer\",\"description\":\"Washed cold\",\"active_icon\":\"cold_on.png\",\"inactive_icon\":\"cold_off.png\"},"
                + "\"QUICK\":{\"name\":\"Quick washer\",\"description\":\"Washed quick\",\"active_icon\":\"quick_on.png\",\"inactive_icon\":\"quick_off.png\"}}}}",
                CMSModel.class), RuntimeEnvironment.getApplication());
        // Runs after the seeding, so the load finds the badge record already in the cloud.
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        if (mSession != null) {
            mSession.stop();
        }
        if (mCloud != null) {
            mCloud.stop();
        }
    }

    @Test
    public void earnedBadgesFromTheCloudAreShownAtFullStrength() throws Exception {
        signIn();
        GamificationActiivity screen = Robolectric.buildActivity(GamificationActiivity.class,
                GamificationActiivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId, "ApplianceDetailActivity.Appliance"))
                .setup().get();
        RecyclerView grid = screen.findViewById(R.id.fragment_whirlpool_recycler_view);
        // Polls until row 1 binds with alpha 1, since the earned flags reach the screen in a cloud
        // answer after it opens.
        CloudSession.await("the member's badges", () -> badge(grid, 1).mBadgeName.getAlpha() == 1f);

        // Position 0 is the phone's header row; the badges follow in the order of the texts.
        assertEquals("Cold washer", badge(grid, 1).mBadgeName.getText().toString());
        assertEquals("Quick washer", badge(grid, 2).mBadgeName.getText().toString());
        // The unearned QUICK badge is faded to exactly 0.5; the delta is 0, so any other value
        // fails.
        assertEquals(0.5f, badge(grid, 2).mBadgeName.getAlpha(), 0f);
    }

    /**
     * From a composter's detail, its menu's Badges item opens the badges, which start on the first
     * screen under a one-row header that shows the badges' icon.
     */
    @Test
    public void theComposterMenuOpensTheBadgesOnTheFirstScreen() throws Exception {
        mCloud = new DetailCloud();
        // The returned id is what mCloud.open needs to show this composter's detail.
        int id = mCloud.addAppliance("FoodRecycler", "DDM_FOODRECYCLER_ZERA_V1", "Kitchen composter", "WPR7ZERA", "Online", "1");
        // Unlike the first test, the badge texts here are a cloud CMS record rather than a file
        // saved on the phone beforehand.
        mCloud.cloud.putRecord("CMS", "DDM_FOODRECYCLER_ZERA_V1", JsonParser.parseString("{\"MobileLiterals\":{\"Badge_Details\":{"
                + "\"FIRST\":{\"name\":\"First batch\",\"description\":\"Composted once\",\"active_icon\":\"first_on.png\",\"inactive_icon\":\"first_off.png\"},"
                + "\"TEN\":{\"name\":\"Ten batches\",\"description\":\"Composted ten times\",\"active_icon\":\"ten_on.png\",\"inactive_icon\":\"ten_off.png\"}}}}"));
        mCloud.cloud.putRecord("GamificationBadges", "WPR7ZERA", JsonParser.parseString(
                "{\"badges\":[{\"FIRST\":{\"enabled\":1,\"count\":1},\"TEN\":{\"enabled\":0,\"count\":0}}]}"));
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);

        // The menu item is looked up by id and its title must be the gamification string.
        MenuItem item = shadowOf(detail).getOptionsMenu().findItem(R.id.fragment_appliance_zera_gamefication);
        assertEquals(detail.getString(R.string.txt_title_gamification), item.getTitle().toString());
        // clickMenuItem must report the click handled; the started intent must then name
        // GamificationActiivity.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.fragment_appliance_zera_gamefication));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GamificationActiivity.class.getName(), next.getComponent().getClassName());
        GamificationActiivity screen = Robolectric.buildActivity(GamificationActiivity.class, next).setup().get();
        RecyclerView grid = screen.findViewById(R.id.fragment_whirlpool_recycler_view);
        CloudSession.await("the member's badges", () -> badge(grid, 1).mBadgeName.getAlpha() == 1f);
        // One more idle runs the work still queued on the main looper, so the positions read below
        // come from a settled layout.
        shadowOf(Looper.getMainLooper()).idle();

        // findViewHolderForAdapterPosition returns only rows that are laid out, so a null holder
        // would mean the row is off the screen.
        GamificationHeaderRecycleViewItem header = (GamificationHeaderRecycleViewItem) grid.findViewHolderForAdapterPosition(0);
        assertNotNull(header.mListItemIcon);
        assertTrue(header.mListItemIcon.isShown());
        // Both badges are laid out inside the grid's first screen, below the header.
        for (int position = 1; position <= 2; position++) {
            RecyclerView.ViewHolder shown = grid.findViewHolderForAdapterPosition(position);
            assertNotNull("badge " + position + " on the first screen", shown);
            // Each badge must be visible, start at or below the header's bottom, and start above
            // the grid's height, that is within its first screen.
            assertTrue(shown.itemView.isShown() && shown.itemView.getTop() >= header.itemView.getBottom()
                    && shown.itemView.getTop() < grid.getHeight());
        }
        assertEquals("First batch", ((WhirlpoolRecycleViewItem) grid.findViewHolderForAdapterPosition(1)).mBadgeName.getText().toString());
        assertEquals("Ten batches", ((WhirlpoolRecycleViewItem) grid.findViewHolderForAdapterPosition(2)).mBadgeName.getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static WhirlpoolRecycleViewItem badge(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(grid.getContext()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return (WhirlpoolRecycleViewItem) holder;
    }
}
