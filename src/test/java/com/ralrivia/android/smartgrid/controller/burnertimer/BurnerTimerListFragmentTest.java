package com.ralrivia.android.smartgrid.controller.burnertimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/**
 * A burner timer started from a cooktop's detail (its burner timer row and dialog) is listed at
 * once in the detail's burner row with its time left, counts down and, when it runs out, reports
 * the burner in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BurnerTimerListFragmentTest {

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
    public void aBurnerTimerRunsDownAndReportsItsBurner() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_Loki_WPR_V1", "Cooktop", "WPR4RUN", "Online", "1",
                "Cooktop_CycleSetCookElementPower", "0,0,0,0,0");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);

        // The burner timer row opens the dialog: the user names the timer, picks 3 minutes, starts it.
        ListView rows = DetailCloud.find(detail.getWindow().getDecorView(), ListView.class);
        int row = 0;
        while (!DetailCloud.shownText(rows.getAdapter().getView(row, null, rows)).contains(detail.getString(R.string.burner_timer))) {
            row++;
        }
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_burner_item_name)).setText("Front left");
        ((NumberPicker) dialog.findViewById(R.id.dialog_timer_minute_picker)).setValue(3);
        dialog.findViewById(R.id.start_timer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The burner row on screen lists it with the whole minutes left.
        BurnerTimerListFragment timers = DetailCloud.find(rows, BurnerTimerListFragment.class);
        assertEquals("Front left", ((TextView) timers.findViewById(R.id.timerLabel)).getText().toString());
        assertEquals("00", ((TextView) timers.findViewById(R.id.hourValue)).getText().toString());
        assertEquals("03", ((TextView) timers.findViewById(R.id.minuteValue)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(90, TimeUnit.SECONDS);
        assertEquals("02", ((TextView) timers.findViewById(R.id.minuteValue)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(done.isShowing());
        assertEquals("Front left", shadowOf(done).getTitle().toString());
    }
}
