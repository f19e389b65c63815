package com.ralrivia.android.smartgrid.controller.burnerEducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A cooktop's burner guide, opened as a user does (its detail, Service and support, Burner guide),
 * shows the burners and the description of the one selected, from the burner texts the cloud holds
 * for the cooktop's data model.
 */
@RunWith(RobolectricTestRunner.class)
public class BurnerEducationActivityTest {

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
    public void theBurnerGuideShowsTheCloudsTextOfTheSelectedBurner() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_Loki_WPR_V1", "Cooktop", "WPR5RUN", "Online", "1",
                "Cooktop_CycleSetCookElementPower", "0,0,0,0,0");
        // The cooktop's texts: the burner descriptions, by burner, of each cooktop family.
        mCloud.cloud.putRecord("CMS", "DDM_COOKING_Loki_WPR_V1", JsonParser.parseString("{\"MobileLiterals\":{"
                + "\"WCE97US0\":{\"Burner-1\":{\"Description\":\"Front left: 9,100 W for boiling\"},"
                + "\"Burner-3\":{\"Description\":\"Rear right: 1,200 W for simmering\"}},"
                + "\"WCE97US6\":{\"Burner-1\":{\"Description\":\"Six-burner front left\"}}}}"));
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        // The detail's card shows the same burners, all off.
        TextView state = null;
        for (View row : DetailCloud.rows(detail)) {
            if (state == null) {
                state = row.findViewById(R.id.burner_state);
            }
        }
        assertEquals(detail.getString(R.string.idle), state.getText().toString());

        ApplianceOptionsActivity support = open(detail, R.string.service_and_support, ApplianceOptionsActivity.class, true);
        BurnerEducationActivity guide = open(support, R.string.burner_education, BurnerEducationActivity.class, false);

        // The first burner is selected as the guide opens.
        TextView description = guide.findViewById(R.id.burner_description);
        DetailCloud.waitFor("the first burner's text", () -> description.isShown());
        assertEquals("Front left: 9,100 W for boiling", description.getText().toString());
        assertTrue(guide.findViewById(R.id.burner_description_title).isShown());

        guide.findViewById(R.id.loki_appliance_burner3).performClick();
        DetailCloud.waitFor("the third burner's text", () -> description.getText().toString().startsWith("Rear right"));
        assertTrue(DetailCloud.shownText(guide.getWindow().getDecorView()).contains("Rear right: 1,200 W for simmering"));
    }

    /** Presses the row of a list showing a text (a list's item, or a row that takes the press itself) and opens what it starts. */
    private static <T extends android.app.Activity> T open(android.app.Activity from, int text, Class<T> next, boolean listItem) {
        ListView list = DetailCloud.find(from.getWindow().getDecorView(), ListView.class);
        DetailCloud.waitFor("the row " + from.getString(text), () -> {
            for (View row : DetailCloud.rows(from)) {
                if (DetailCloud.shownText(row).contains(from.getString(text))) {
                    return true;
                }
            }
            return false;
        });
        java.util.List<View> rows = DetailCloud.rows(from);
        for (int i = 0; i < rows.size(); i++) {
            if (DetailCloud.shownText(rows.get(i)).contains(from.getString(text))) {
                if (listItem) {
                    list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
                } else {
                    rows.get(i).performClick();
                }
                break;
            }
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
