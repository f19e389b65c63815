package com.ralrivia.android.smartgrid.controller.gamification;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.listitem.WhirlpoolRecycleViewItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The badges screen lists the appliance's badges and shows the ones the cloud says the member has
 * earned at full strength, the others faded.
 */
@RunWith(RobolectricTestRunner.class)
public class GamificationFragmentTest {

    private static final String MODEL = "DDM_Washer_SmartGrid_3";

    private CloudSession mSession;
    private int mApplianceId;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mApplianceId = mSession.addAppliance("Laundry", MODEL, "Hall washer", "WPR3WASH");
        mSession.cloud.putRecord("GamificationBadges", "WPR3WASH", JsonParser.parseString(
                "{\"badges\":[{\"COLD\":{\"enabled\":1,\"count\":4},\"QUICK\":{\"enabled\":0,\"count\":0}}]}"));
        // The appliance's texts, as the app keeps them once fetched: the badges it can earn.
        WCloudUtils.saveCMSFile(MODEL, new Gson().fromJson("{\"MobileLiterals\":{\"Badge_Details\":{"
                + "\"COLD\":{\"name\":\"Cold washer\",\"description\":\"Washed cold\",\"active_icon\":\"cold_on.png\",\"inactive_icon\":\"cold_off.png\"},"
                + "\"QUICK\":{\"name\":\"Quick washer\",\"description\":\"Washed quick\",\"active_icon\":\"quick_on.png\",\"inactive_icon\":\"quick_off.png\"}}}}",
                CMSModel.class), RuntimeEnvironment.getApplication());
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void earnedBadgesFromTheCloudAreShownAtFullStrength() {
        GamificationActiivity screen = Robolectric.buildActivity(GamificationActiivity.class,
                GamificationActiivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId, "ApplianceDetailActivity.Appliance"))
                .setup().get();
        RecyclerView grid = screen.findViewById(R.id.fragment_whirlpool_recycler_view);
        CloudSession.await("the member's badges", () -> badge(grid, 1).mBadgeName.getAlpha() == 1f);

        // Position 0 is the phone's header row; the badges follow in the order of the texts.
        assertEquals("Cold washer", badge(grid, 1).mBadgeName.getText().toString());
        assertEquals("Quick washer", badge(grid, 2).mBadgeName.getText().toString());
        assertEquals(0.5f, badge(grid, 2).mBadgeName.getAlpha(), 0f);
    }

    @SuppressWarnings("unchecked")
    private static WhirlpoolRecycleViewItem badge(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(grid.getContext()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return (WhirlpoolRecycleViewItem) holder;
    }
}
