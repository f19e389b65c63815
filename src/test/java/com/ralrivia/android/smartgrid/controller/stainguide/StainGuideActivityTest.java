/*
 * Starts a CloudSession with one washer added, signs in and loads, then opens StainGuideActivity
 * for that washer through the APPLIANCE_ID extra. The test waits until the list has filled from
 * the shipped stain database. It then taps the first row and checks that the started intent names
 * StainGuideDetailsActivity and carries that stain's id and name. setUp and tearDown start and
 * stop a session for each test.
 */
package com.ralrivia.android.smartgrid.controller.stainguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stain guide lists the stains of the guide database shipped with the app, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class StainGuideActivityTest {

    private CloudSession mSession;
    /**
     * The id that addAppliance returns for the washer. It is the value passed to the activity as
     * APPLIANCE_ID.
     */
    private int mWasher;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.start();
        mWasher = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH");
        // Runs after addAppliance, so the washer is registered before the app loads its
        // appliances.
        mSession.signInAndLoad();
    }

    @After
    public void tearDown() throws Exception {
        mSession.stop();
    }

    @Test
    public void listsTheStainsOfTheDatabaseAndOpensTheStepsOfOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StainGuideActivity.class)
                .putExtra("APPLIANCE_ID", mWasher);
        StainGuideActivity activity = Robolectric.buildActivity(StainGuideActivity.class, intent).setup().get();
        // The list fills after setup returns, so the test polls until the adapter exists and has
        // at least one row instead of asserting at once.
        CloudSession.await("stain list", () -> {
            ListView list = activity.findViewById(R.id.stain_listview);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = activity.findViewById(R.id.stain_listview);
        // The five stains of the shipped database, in name order
        assertEquals(5, list.getAdapter().getCount());

        // Position 0 with id 0 acts as a tap on the first row, which is the first stain in name
        // order.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(StainGuideDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("s1", details.getStringExtra("STAIN_ID"));
        assertEquals("Blood", details.getStringExtra("STAIN_NAME"));
    }
}
