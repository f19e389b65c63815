package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.Collections;

/**
 * A pause or a cycle sent to an oven that the oven answers with a failure is reported with the
 * oven's own failure text.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenCommandFailureTest {

    private DetailCloud mCloud;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void failedOvenPauseAndCycleShowTheOvenTexts() {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1OVEN",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        // The open detail has the focus, as on a device, so its failure dialogs are shown.
        ((ShadowViewRootImpl) Shadow.extract(detail.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = detail.getSupportFragmentManager().getFragments().get(0);
        Appliance oven = mCloud.store.getApplianceById(id);

        assertEquals("Cmd seq ack failure pause cycle oven", failureShown(oven, screen, Appliance.ApplianceRequestTag.PAUSE_CYCLE));
        assertEquals("Cmd seq ack failure machine cycle oven", failureShown(oven, screen, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE));
    }

    /** The title of the dialog shown when the oven answers a command of this kind with a failure. */
    private static String failureShown(Appliance oven, Fragment screen, Appliance.ApplianceRequestTag tag) {
        CommandSequenceAck failure = new Gson().fromJson("{\"cmd_seq\":1,\"status\":\"failure\"}", CommandSequenceAck.class);
        WhirlpoolFragment.handleCommandSequenceAcksReceivedMessage(new CommandSequenceAcksReceivedMessage(oven.getId(),
                Collections.singletonList(new Pair<>(failure, tag))), oven, screen);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }
}
