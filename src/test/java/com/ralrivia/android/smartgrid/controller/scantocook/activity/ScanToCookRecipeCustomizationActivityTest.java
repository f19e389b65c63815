package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.scantocook.AppNameAndIdDTO;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.Recipe;
import com.ralrivia.android.smartwp.R;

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

/** A creation opened from the member's creations is deleted at the recipe service. */
@RunWith(RobolectricTestRunner.class)
public class ScanToCookRecipeCustomizationActivityTest {

    private static final String STEPS = "[{\"Default\":\"Bake\",\"device\":[{\"OvenUpperCavity_CycleSetCommonMode\":\"Bake\","
            + "\"ConfigCavity_SetTempDefault\":\"400\",\"ConfigTime_SetCookTimeMin\":\"900\",\"ConfigTime_SetCookTimeMax\":\"1200\"}]}]";

    private CloudSession mSession;
    private int mOven;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.start();
        mOven = mSession.addAppliance("Cooking", "DDM_COOKING_MINERVA_SINGLE_BIO", "Kitchen oven", "WPR4OVEN",
                Collections.singletonMap("Online", "1"));
        mSession.cloud.putRecord("Scan2CookFavorite", "rk-1", JsonParser.parseString(
                "{\"recipeKey\":\"rk-1\",\"recipeName\":\"Crispy pizza\",\"upc\":\"036000291452\",\"applianceId\":\"WPR4OVEN\"}"));
        mSession.cloud.putRecord("Scan2CookFavorite", "rk-2", JsonParser.parseString(
                "{\"recipeKey\":\"rk-2\",\"recipeName\":\"Soft pizza\",\"upc\":\"036000291452\",\"applianceId\":\"WPR4OVEN\"}"));
        mSession.signInAndLoad();
    }

    @After
    public void tearDown() throws Exception {
        mSession.stop();
    }

    @Test
    public void deletingACreationRemovesItAndClosesTheScreen() {
        ArrayList<DeviceDTO> steps = new Gson().fromJson(STEPS, new TypeToken<ArrayList<DeviceDTO>>() { }.getType());
        AppNameAndIdDTO oven = new AppNameAndIdDTO();
        oven.Id = mOven;
        oven.name = "Kitchen oven";
        Recipe recipe = new Recipe();
        recipe.setRecipeYield("1");
        recipe.setFoodState("Frozen");
        // As the member's creations list opens a scan-to-cook creation
        Intent intent = ScanToCookRecipeCustomizationActivity.newIntent(RuntimeEnvironment.getApplication(), mOven, "Oven",
                steps, new String[]{"1"}, new String[]{"Frozen"}, recipe, new ArrayList<>(Collections.singletonList(oven)),
                "Crispy pizza", 0, false, true, ScanRecipeDetailFragment.Cavity.OVENUPPER, "rk-1");
        ScanToCookRecipeCustomizationActivity activity =
                Robolectric.buildActivity(ScanToCookRecipeCustomizationActivity.class, intent).setup().get();
        View delete = activity.findViewById(R.id.my_creation_favorite_delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        CloudSession.await("the screen closed", activity::isFinishing);
        assertEquals(Collections.singleton("rk-2"), mSession.cloud.getRecords("Scan2CookFavorite").keySet());
        assertTrue(mSession.cloud.getCalls().contains("deleteScan2CookFavorite"));
    }
}
