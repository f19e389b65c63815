/*
 * Checks an appliance's Service and support screen. The test seeds the cloud with two service
 * orders under the washer's SAID and a home location, then signs in. It presses the detail's
 * Service and support row and builds ApplianceOptionsActivity from the started intent. It waits
 * for the SupportTableListItemView row that shows the second order, and checks that the error
 * table heading and the first order's number and description are listed. Clicking the order's data
 * row must start ServiceOrderDetailActivity, whose text is checked for the order's description,
 * formatted phone, schedule, technician name and status.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.view.listitem.SupportTableListItemView;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An appliance's Service and support (its detail's row): the appliance's service orders at the cloud
 * are listed under its error table, and one opens in the order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSupportFragmentTest {

    /**
     * One DetailCloud per test, created in setUp and stopped in tearDown.
     */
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
    public void serviceOrdersAreListedAndOneOpens() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH", "Online", "1");
        // Service orders are keyed by the washer's SAID. Only the second order carries status,
        // name and phone fields, so it is the one whose detail is checked.
        mCloud.cloud.putRecord("ServiceOrders", "WPR1WASH", JsonParser.parseString("["
                + "{\"serviceOrderNumber\":\"SO-1001\",\"description\":\"Drum bearing replaced\",\"timestampStart\":\"1714644000000\"},"
                + "{\"serviceOrderNumber\":\"SO-1002\",\"description\":\"Door seal checked\",\"timestampStart\":\"1715248800000\","
                + "\"status\":\"ACC\",\"statusDisplay\":\"Accepted\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"phoneNumber\":\"5551234567\"}]"));
        // A location record with LOCATION_ID 1, stored under the key "1".
        JsonObject home = new JsonObject();
        home.addProperty("LOCATION_ID", 1);
        home.addProperty("NAME", "Home");
        home.addProperty("STATE", "Michigan");
        home.addProperty("COUNTRY", "United States");
        mCloud.cloud.putRecord("Location", "1", home);
        // Signing in loads the member's home, as the dashboard does
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        ListView list = DetailCloud.find(detail.getWindow().getDecorView(), ListView.class);
        List<View> rows = DetailCloud.rows(detail);
        for (int i = 0; i < rows.size(); i++) {
            // Clicks every row whose text contains the Service and support string; only the next
            // started intent is used, so one such row is expected.
            if (DetailCloud.shownText(rows.get(i)).contains(detail.getString(R.string.service_and_support))) {
                list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
            }
        }
        ApplianceOptionsActivity support = Robolectric.buildActivity(ApplianceOptionsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        SupportTableListItemView[] orders = new SupportTableListItemView[1];
        // The orders arrive after the screen is built, so the wait polls the listed rows until one
        // of them shows SO-1002 and keeps that row.
        DetailCloud.waitFor("the service orders", () -> {
            for (View row : DetailCloud.rows(support)) {
                if (DetailCloud.shownText(row).contains("SO-1002")) {
                    orders[0] = (SupportTableListItemView) row;
                }
            }
            return orders[0] != null;
        });
        String shown = DetailCloud.listedText(support);
        assertTrue(shown, shown.contains(support.getString(R.string.appliance_errors)));
        // Number and description are expected on consecutive lines, which shownText joins with a
        // newline.
        assertTrue(shown, shown.contains("SO-1001\nDrum bearing replaced"));

        // Clicks data row 1, the second of the table, expected to be SO-1002, whose details are
        // asserted on the opened screen.
        orders[0].getDataRow(1).getView().performClick();
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(ServiceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        ServiceOrderDetailActivity order = Robolectric.buildActivity(ServiceOrderDetailActivity.class, next).setup().get();
        shown = DetailCloud.shownText(order.getWindow().getDecorView());
        // The ten stored phone digits are expected grouped as (555) 123-4567; the text after
        // "Scheduled time: " is not checked.
        assertTrue(shown, shown.contains("Door seal checked\n(555) 123-4567\nScheduled date: 05/09/2024\nScheduled time: "));
        assertTrue(shown, shown.contains("\nAnn Lee\nAccepted\n"));
    }
}
