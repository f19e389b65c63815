/*
 * Checks that the scan-to-cook recipe screen lists a product's saved creations and opens the one
 * chosen. setUp seeds the session's cloud with an oven, a product record keyed by the barcode, and
 * one saved creation for that barcode and oven, then signs in and waits until the oven is online.
 * The test looks the product up through the store and waits for the success message on the event
 * bus before it builds the recipe detail activity. It then expects a dialog listing the creation,
 * and expects its positive button to start the customization activity with the creation's own
 * steps. tearDown removes the test from the event bus and stops the session.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeDetailActitivty;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductResultSucessMessage;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** The recipe of a scanned product lists the member's creations of it, and opens the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class ScanRecipeDetailFragmentTest {

    /**
     * One barcode links the product record, the creation's "upc" fields and the lookup, so the
     * lookup finds both records.
     */
    private static final String UPC = "036000291452";
    /** The product. */
    private static final String PRODUCT = "{\"scan2cook\":{\"name\":\"Pepperoni_Pizza\",\"recipe\":[{\"type\":[\"Oven\"],"
            + "\"recipeYield\":\"1\",\"foodState\":\"Frozen\",\"recipeInstructions\":{\"steps\":[{\"Default\":\"Bake\",\"device\":["
            + "{\"OvenUpperCavity_CycleSetCommonMode\":\"Bake\",\"ConfigCavity_SetTempDefault\":\"400\"}]}]}}]}}";
    /** A creation of it the member saved for the oven: convection-baked at 425. */
    private static final String CREATION = "{\"recipeKey\":\"rk-1\",\"recipeName\":\"Crispy pizza\",\"upc\":\"" + UPC + "\","
            + "\"applianceId\":\"WPR4OVEN\",\"recipe\":[{\"upc\":\"" + UPC + "\",\"recipeYield\":\"1\",\"foodState\":\"Frozen\","
            + "\"cavity\":\"OvenUpperCavity\"},{\"steps\":[{\"device\":[{\"OvenUpperCavity_CycleSetCommonMode\":\"ConvectBake\","
            + "\"ConfigCavity_SetTempDefault\":\"425\"}]}]}]}";

    private CloudSession mSession;
    /**
     * The appliance id returned by addAppliance, used both for the online wait and for the detail
     * intent.
     */
    private int mOven;
    /**
     * Stays false until onEvent sees the lookup's success message; the test polls it with await.
     */
    private boolean mFound;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.start();
        // The "Online" attribute set to "1" is what the wait at the end of setUp expects the store
        // to report as online.
        mOven = mSession.addAppliance("Cooking", "DDM_COOKING_MINERVA_SINGLE_BIO", "Kitchen oven", "WPR4OVEN",
                Collections.singletonMap("Online", "1"));
        mSession.cloud.putRecord("ProductDetails", UPC, JsonParser.parseString(PRODUCT));
        mSession.cloud.putRecord("Scan2CookFavorite", "rk-1", JsonParser.parseString(CREATION));
        // Both records are put before signing in, so the load finds the product and the creation
        // already at the cloud.
        mSession.signInAndLoad();
        // Fetches the oven's shadow so the store can learn the online state that the next line
        // waits for.
        mSession.store.getDeviceShadow("WPR4OVEN");
        CloudSession.await("the oven online", () -> mSession.store.getApplianceById(mOven).isOnline());
    }

    @After
    public void tearDown() throws Exception {
        // Runs even if the test failed before registering, so the test object never stays
        // subscribed into the next test.
        EventBusHelper.unregisterSubscriber(this);
        mSession.stop();
    }

    /**
     * Receives the message through the event bus. The test registers before the lookup, so a quick
     * answer is not missed.
     */
    public void onEvent(ProductResultSucessMessage message) {
        mFound = true;
    }

    @Test
    public void listsTheCreationsOfTheProductAndOpensTheOneChosen() {
        // The product, as the scanner looks it up
        EventBusHelper.registerSubscriber(this);
        mSession.store.getProductDetailsToCook("WPR4OVEN", UPC);
        // The activity is built only after this, so it starts with the looked-up product already
        // held.
        CloudSession.await("the product", () -> mFound);

        // Clears earlier dialogs, so getLatestDialog below can only return one shown by this
        // activity.
        ShadowDialog.reset();
        Intent intent = ScanToCookRecipeDetailActitivty.newIntent(RuntimeEnvironment.getApplication(), mOven, null);
        ScanToCookRecipeDetailActitivty recipe = Robolectric.buildActivity(ScanToCookRecipeDetailActitivty.class, intent).setup().get();
        // Runs the work posted to the main looper during setup; the creations dialog appears only
        // after that.
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog creations = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(creations);
        ListView list = creations.getListView();
        // Exactly one item: the single creation seeded for this barcode and appliance.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Crispy pizza", list.getAdapter().getItem(0).toString());

        // With one item in the list, confirming is expected to open that creation.
        creations.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the shadow.
        Intent next = shadowOf(recipe).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanToCookRecipeCustomizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ScanToCookRecipeCustomizationActivity.FROM_MYCREATION, false));
        @SuppressWarnings("unchecked")
        ArrayList<DeviceDTO> steps = (ArrayList<DeviceDTO>) next.getSerializableExtra(ScanToCookRecipeCustomizationActivity.STEP_ARRAYLIST);
        // ConvectBake comes from the creation, not the product's Bake, so the steps sent are the
        // member's.
        assertEquals("ConvectBake", steps.get(0).getDevice().get(0).get("OvenUpperCavity_CycleSetCommonMode"));
    }
}
