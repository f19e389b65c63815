package com.ralrivia.android.smartgrid.controller.burnertimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * A burner timer stored for a cooktop, as the burner timer dialog of the detail screen stores it,
 * shows its time left in the detail's timer list, counts down and, when it runs out, reports the
 * burner in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BurnerTimerListFragmentTest {

    @Test
    public void aBurnerTimerRunsDownAndReportsItsBurner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MINUTE, 3);
        String expireTime = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(expiry.getTime());
        Utility.setTimerData(activity, "[{\"title\":\"Front left\",\"hour\":0,\"minute\":3,\"seconds\":0,"
                + "\"expireTime\":\"" + expireTime + "\",\"said\":\"WPR4RUN\"},"
                + "{\"title\":\"Other cooktop\",\"hour\":0,\"minute\":9,\"seconds\":0,"
                + "\"expireTime\":\"" + expireTime + "\",\"said\":\"WPR4OTHER\"}]");

        BurnerTimerListFragment timers = new BurnerTimerListFragment(activity);
        activity.setContentView(timers);
        timers.setAppliance(new Oven.Builder("Cooktop", 1, "WPR4RUN", 7, "M1", "", "DDM_COOKTOP").build());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the timer of this cooktop is listed, with the whole minutes left.
        assertEquals(1, ApplianceDetailFragment.burnerTimersList.size());
        TextView label = timers.findViewById(R.id.timerLabel);
        assertEquals("Front left", label.getText().toString());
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
