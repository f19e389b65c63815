/*
 * Adds one row to a dishwasher energy table and reads its first column back by index 0, checking
 * that the row keeps the text it was given.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dishwasher's energy table gives back each row it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DishWasherEnergyListItemViewTest {

    @Test
    public void givesBackTheRowItWasGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DishWasherEnergyListItemView table = new DishWasherEnergyListItemView(activity);
        // Four column values with the last null; the assertion reads only column 0.
        table.addDataRow("05/09", "1.2", "0.4", null);

        assertEquals("05/09", table.getDataRow(0).getColumn0().getText().toString());
    }
}
