/*
 * Robolectric test of deleting a scan-to-cook creation, run against a DetailCloud holding one oven
 * and two Scan2CookFavorite records. It walks the screens as a member would: the oven's detail,
 * the Set oven row, the mode screen's Favorites tab, then the first creation and its delete button
 * with confirmation. It checks that the cloud kept only the other record and logged the delete
 * call, and that the tab reloaded to the remaining creation. The helpers read a row's name and
 * find a tab by its title.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * A scan-to-cook creation of the member's, listed in the oven's favourites tab, is opened from
 * there and deleted at the recipe service: the tab then lists only the others.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToCookRecipeCustomizationActivityTest {

    /**
     * Template with two %s slots, filled with the record key and then the recipe name; each filled
     * copy is stored under the same key it carries.
     */
    private static final String CREATION = "{\"recipeKey\":\"%s\",\"recipeName\":\"%s\",\"upc\":\"036000291452\","
            + "\"applianceId\":\"WPR4OVEN\",\"Type\":\"S2C\",\"recipe\":[{\"upc\":\"036000291452\",\"recipeYield\":\"1\","
            + "\"foodState\":\"Frozen\",\"cavity\":\"OvenUpperCavity\"},{\"steps\":[{\"Default\":\"Bake\",\"device\":["
            + "{\"OvenUpperCavity_CycleSetCommonMode\":\"Bake\",\"ConfigCavity_SetTempDefault\":\"400\","
            + "\"ConfigTime_SetCookTimeMin\":\"900\",\"ConfigTime_SetCookTimeMax\":\"1200\"}]}]}]}";

    private DetailCloud mCloud;
    private int mOven;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
        mOven = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR4OVEN",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle");
        // Keys rk-1 and rk-2 hold Crispy pizza and Soft pizza; the test expects the first row to
        // be Crispy pizza and rk-2 to be the survivor.
        mCloud.cloud.putRecord("Scan2CookFavorite", "rk-1", JsonParser.parseString(String.format(CREATION, "rk-1", "Crispy pizza")));
        mCloud.cloud.putRecord("Scan2CookFavorite", "rk-2", JsonParser.parseString(String.format(CREATION, "rk-2", "Soft pizza")));
        mCloud.signInAndLoad();
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void deletingACreationRemovesItAndClosesTheScreen() {
        // The oven's detail, its "Set oven" row, then the favourites tab
        ApplianceDetailActivity detail = mCloud.open(mOven);
        // Clicks each row whose text is Set oven; that click is expected to start the mode screen,
        // whose intent is read next.
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceDetailListItem
                    && "Set oven".contentEquals(((ApplianceDetailListItem) row).getTextView().getText())) {
                row.performClick();
            }
        }
        SelectModesActivity modes = Robolectric.buildActivity(SelectModesActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        tab(modes, "Favorites").performClick();
        ListView creations = modes.findViewById(R.id.fragment_my_creation_tab_listview);
        // The list fills asynchronously, so this waits for both stored creations, not just for a
        // non-null adapter.
        DetailCloud.waitFor("the creations", () -> creations.getAdapter() != null && creations.getAdapter().getCount() == 2);
        View crispy = creations.getAdapter().getView(0, null, creations);
        assertEquals("Crispy pizza", name(crispy));

        crispy.performClick();
        Intent opened = shadowOf(modes).getNextStartedActivity();
        ScanToCookRecipeCustomizationActivity activity =
                Robolectric.buildActivity(ScanToCookRecipeCustomizationActivity.class, opened).setup().get();
        View delete = activity.findViewById(R.id.my_creation_favorite_delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // Runs posted main-thread work so the confirmation dialog exists before its positive
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        DetailCloud.waitFor("the screen closed", activity::isFinishing);
        // Only rk-2 may be left, since rk-1 held the deleted Crispy pizza.
        assertEquals(Collections.singleton("rk-2"), mCloud.cloud.getRecords("Scan2CookFavorite").keySet());
        assertTrue(mCloud.cloud.getCalls().contains("deleteScan2CookFavorite"));
        // The favourites tab must reload by itself; creations still refers to the mode screen's
        // list.
        DetailCloud.waitFor("the tab reloaded", () -> creations.getAdapter().getCount() == 1);
        assertEquals("Soft pizza", name(creations.getAdapter().getView(0, null, creations)));
    }

    /** The name a row of the tab shows (its first text). */
    private static String name(View row) {
        // Takes the text before the first line break; a row showing a single line is returned
        // whole.
        return DetailCloud.shownText(row).split("\n")[0];
    }

    /** The tab of the mode screen's strip with the title given. */
    private static View tab(SelectModesActivity modes, String title) {
        // The strip's first child holds one view per tab, each cast to TextView; a child of
        // another kind would raise ClassCastException here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) modes.findViewById(R.id.activity_select_mode_tab_strip)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                return tabs.getChildAt(i);
            }
        }
        // No title matched, so the test fails and names the tab it looked for.
        throw new AssertionError("no tab " + title);
    }
}
