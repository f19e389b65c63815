/*
 * Builds a ScanToCookListItem for an oven whose data model key is set to
 * "DDM_COOKING_MINERVA_SINGLE_BIO5" and expects the scan-to-cook section to be GONE.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan-to-cook row, with the app's features as configured, offers no scan-to-cook for a BIO5 oven. */
@RunWith(RobolectricTestRunner.class)
public class ScanToCookListItemTest {

    @Test
    public void hidesScanToCookForABio5Oven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every constructor argument is null or zero; only the data model key set next feeds the
        // assertion.
        Oven oven = new Oven(null, 0, null, 0, null, null, null);
        oven.setDataModelKey("DDM_COOKING_MINERVA_SINGLE_BIO5");

        // The row is built with null and 0 for its middle arguments and the oven last.
        ScanToCookListItem item = new ScanToCookListItem(activity, null, 0, oven);

        // GONE, not INVISIBLE, is what the test expects.
        assertEquals(View.GONE, item.findViewById(R.id.rl_scan_to_cook).getVisibility());
    }
}
