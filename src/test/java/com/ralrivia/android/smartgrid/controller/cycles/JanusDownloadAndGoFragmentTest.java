package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking a download-and-go cycle on the washer's Download and Go tab and starting it sends the
 * cycle to the washer: the cloud stand-in then holds the cycle's name, its wash cycle, the
 * download-and-go flag and the start operation.
 */
@RunWith(RobolectricTestRunner.class)
public class JanusDownloadAndGoFragmentTest {

    private static final String MODEL = "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1";

    /** The washer's data model as the cloud sends it: one download-and-go cycle, Towels. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},"
            + "{\"M2MAttributeName\":\"Cavity_CycleStatusMachineState\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"MachineStateIdle\",\"7\":\"MachineStateRunningMainCycle\"}},"
            + "{\"M2MAttributeName\":\"WashCavity_CycleSetCycleSelect\",\"dataType\":\"enum\",\"EnumValues\":{\"2\":\"WashCycleNormal\",\"3\":\"WashCycleHeavyDuty\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetOperations\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"OperationsSetOnDisplay\",\"2\":\"OperationsStart\"}}]},"
            + "\"personality\":{\"capability\":[{"
            + "\"Cavity_CycleSetCycleName\":[{\"Towels\":{\"WashCavity_CycleSetCycleSelect\":\"WashCycleHeavyDuty\"}}]}]}}";

    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    private View openDownloadAndGo() throws Exception {
        env = new CycleCloud("WPR1DNGWASHER", "Laundry", MODEL, CycleCloud.idleLaundryShadow(), DDM);
        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId,
                        ComboCycleSelectionActivity.TAB_DOWNLOAD_GO)).setup().get();
        return CycleCloud.fragment(activity, JanusDownloadAndGoFragment.class).getView();
    }

    @Test
    public void thePickedDownloadAndGoCycleIsStartedOnTheWasher() throws Exception {
        View screen = openDownloadAndGo();
        ExpandableListView list = screen.findViewById(R.id.fragment_cycle_results_expandable_list_view);
        View send = screen.findViewById(R.id.send_button);
        assertFalse("send waits for a picked cycle", send.isEnabled());

        // The first specialty row (Towels) is picked with its radio button, then sent and started.
        list.getExpandableListAdapter().getChildView(JanusDownloadAndGoFragment.SECTION_SPECIALTY_CYCLES, 0, false, null, list)
                .findViewById(R.id.radioButton).performClick();
        assertTrue("send is enabled once a cycle is picked", send.isEnabled());
        // The picked row was drawn outside the window: its press leaves ButterKnife's click flag off.
        DetailCloud.letClicksThrough();
        CycleCloud.sendAndStart(screen);

        CycleCloud.await(() -> "Towels".equals(env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetCycleName")));
        assertEquals("3", env.cloud.getAttribute(env.applianceId, "WashCavity_CycleSetCycleSelect"));
        assertEquals("1", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetDownloadAndGo"));
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "Cavity_OpSetOperations"));
    }

    @Test
    public void openingTheSecondSectionShowsNoRowsForIt() throws Exception {
        View screen = openDownloadAndGo();
        ExpandableListView list = screen.findViewById(R.id.fragment_cycle_results_expandable_list_view);

        // The second section's header (after the first section and its one cycle) is tapped; the
        // list then draws its rows.
        int header = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        list.performItemClick(list.getExpandableListAdapter().getGroupView(1, false, null, list), header, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(list.isGroupExpanded(1));
        // Three section headers and the first section's one cycle.
        assertEquals(4, list.getCount());
    }
}
