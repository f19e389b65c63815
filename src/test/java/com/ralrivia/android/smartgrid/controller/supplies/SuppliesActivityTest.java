/*
 * In each test, DetailCloud gets appliances and a CMS record under each model key, whose
 * MobileLiterals.SupplyItem entries name supplies. The test then signs in, loads, and opens
 * SuppliesActivity for one appliance id. The first test checks which entries reach the list and in
 * what order. The second checks that tapping a supply with an empty SupplyLocations array opens
 * BuySupplyDetailsActivity showing its name. The third checks that answering no to the leaving-app
 * warning starts nothing. setUp makes a fresh DetailCloud for each test and tearDown stops it.
 */
package com.ralrivia.android.smartgrid.controller.supplies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.BuySupplyDetailsActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The buy-supplies screen lists the supplies that the texts of the appliance's model (as the cloud
 * sends them) name, without the warranty and service entries, which have screens of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class SuppliesActivityTest {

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
    public void listsTheSuppliesOfTheAppliancesTexts() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH", "Online", "1");
        // The washer's record has three entries. Warranty is expected to be left out, so two rows
        // remain: Tablets, then Pods, in the record's order.
        mCloud.cloud.putRecord("CMS", "DDM_Washer_SmartGrid", JsonParser.parseString("{\"MobileLiterals\":{\"SupplyItem\":{"
                + "\"Tablets\":{\"Name\":\"Washer Cleaner Tablets\",\"SupplyLocations\":[{\"Merchant\":\"Amazon\",\"Url\":\"https://example.com/tablets\"}]},"
                + "\"Warranty\":{\"Name\":\"Warranty\"},"
                + "\"Pods\":{\"Name\":\"Detergent Pods\"}}}}"));
        // The dryer's texts name other supplies.
        mCloud.addAppliance("Laundry", "DDM_Dryer_SmartGrid", "Basement dryer", "WPR1DRY", "Online", "1");
        // The dryer has its own model key, so Dryer Sheets must not appear on the washer's screen;
        // the count of 2 below checks this.
        mCloud.cloud.putRecord("CMS", "DDM_Dryer_SmartGrid", JsonParser.parseString(
                "{\"MobileLiterals\":{\"SupplyItem\":{\"Sheets\":{\"Name\":\"Dryer Sheets\"}}}}"));
        // Sign-in and load come after every record is put, so the loaded data holds all of them.
        mCloud.signInAndLoad();

        SuppliesActivity screen = Robolectric.buildActivity(SuppliesActivity.class,
                SuppliesActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        ListView list = screen.findViewById(R.id.fragment_supplies_listview);

        // The no-supplies view is hidden because the list has entries.
        assertEquals(View.GONE, screen.findViewById(R.id.NoBuySupplies).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Washer Cleaner Tablets", title(list, 0));
        assertEquals("Detergent Pods", title(list, 1));
    }

    @Test
    public void aSupplyWithNoPlaceToBuyItOpensItsDetails() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH", "Online", "1");
        // The only supply has an empty SupplyLocations array, and the test expects a tap on it to
        // open the details screen.
        mCloud.cloud.putRecord("CMS", "DDM_Washer_SmartGrid", JsonParser.parseString("{\"MobileLiterals\":{\"SupplyItem\":{"
                + "\"Pods\":{\"Name\":\"Detergent Pods\",\"SupplyLocations\":[]}}}}"));
        mCloud.signInAndLoad();

        SuppliesActivity screen = Robolectric.buildActivity(SuppliesActivity.class,
                SuppliesActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        ListView list = screen.findViewById(R.id.fragment_supplies_listview);
        // getView builds a fresh row for position 0, and the click goes to that row view itself,
        // not through the ListView's item click.
        list.getAdapter().getView(0, null, list).performClick();

        // The started intent is built into a real activity so that its rendered text can be read.
        BuySupplyDetailsActivity details = Robolectric.buildActivity(BuySupplyDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // shownText gathers the text displayed under the decor view. contains is used because
        // other text surrounds the name, and shown doubles as the failure message.
        String shown = DetailCloud.shownText(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Detergent Pods"));
    }

    @Test
    public void answeringNoToLeavingTheAppKeepsTheWarrantyPageClosed() {
        // The only entry, ZeraWarranty, has one SupplyLocations entry. The screen is opened
        // through the four-argument newIntent with null and true, and its row is expected at
        // position 0.
        int id = mCloud.addAppliance("FoodRecycler", "DDM_FOODRECYCLER_ZERA", "Kitchen composter", "WPR1COMP", "Online", "1");
        mCloud.cloud.putRecord("CMS", "DDM_FOODRECYCLER_ZERA", JsonParser.parseString("{\"MobileLiterals\":{\"SupplyItem\":{"
                + "\"ZeraWarranty\":{\"Name\":\"Extended warranty zera\",\"SupplyLocations\":[{\"Merchant\":\"Store\",\"Url\":\"https://example.com/warranty\"}]}}}}"));
        mCloud.signInAndLoad();

        SuppliesActivity screen = Robolectric.buildActivity(SuppliesActivity.class,
                SuppliesActivity.newIntent(RuntimeEnvironment.getApplication(), id, null, true)).setup().get();
        ListView list = screen.findViewById(R.id.fragment_supplies_listview);
        list.getAdapter().getView(0, null, list).performClick();
        // The warning appears only after the click's work runs, so waitFor polls until a dialog
        // exists.
        DetailCloud.waitFor("the leaving-app warning", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();

        // Null means no activity was started after the negative button, so the page stays closed.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Builds a fresh view for the row at position and reads its title text.
     */
    private static String title(ListView list, int position) {
        TextView title = list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_supply_title_text);
        return title.getText().toString();
    }
}
