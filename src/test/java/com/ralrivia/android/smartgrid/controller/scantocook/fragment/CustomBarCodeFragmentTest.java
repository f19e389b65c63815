/*
 * Robolectric tests of the scan-to-cook flow, run against a CloudSession with one online oven and
 * a ProductDetails record for one UPC. Most tests open the scanner through openTheScanner, which
 * sets the welcome screen's static appliance and country. They then feed a code to the scanner
 * fragment's callback with scan, skipping the camera. Screen changes are followed through next,
 * which drains an activity's started intents and records the match in mStarted, the field later
 * steps build screens from. The tests cover customising, saving and starting a recipe, an
 * unreachable cloud, removed or busy appliances, unknown and incompatible codes, process restore
 * and a refused camera permission.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeDetailActitivty;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCooResultDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProductDetailsToCookSuccessListener;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A scanned barcode finds its recipe at the recipe service; the recipe is customised, saved as a
 * creation of the member's and sent to the member's oven.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomBarCodeFragmentTest {

    /**
     * The code most tests scan, and the key under which setUp stores PRODUCT, so a scan of it
     * finds that product.
     */
    private static final String UPC = "036000291452";
    /** A frozen pizza: one oven step, baked by default, or convection-baked. */
    private static final String PRODUCT = "{\"scan2cook\":{\"name\":\"Pepperoni_Pizza\",\"recipe\":[{\"type\":[\"Oven\"],"
            + "\"recipeYield\":\"1\",\"foodState\":\"Frozen\",\"recipeInstructions\":{\"steps\":[{\"Default\":\"Bake\",\"device\":["
            + "{\"OvenUpperCavity_CycleSetCommonMode\":\"Bake\",\"ConfigCavity_SetTempDefault\":\"400\","
            + "\"ConfigTime_SetCookTimeMin\":\"900\",\"ConfigTime_SetCookTimeMax\":\"1200\"},"
            + "{\"OvenUpperCavity_CycleSetCommonMode\":\"ConvectBake\",\"ConfigCavity_SetTempDefault\":\"375\","
            + "\"ConfigTime_SetCookTimeMin\":\"840\",\"ConfigTime_SetCookTimeMax\":\"1080\"}]}]}}]},"
            + "\"my_creations\":[]}";

    private CloudSession mSession;
    private int mOven;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.start();
        // The oven's shadow starts with Online set to 1.
        mOven = mSession.addAppliance("Cooking", "DDM_COOKING_MINERVA_SINGLE_BIO", "Kitchen oven", "WPR4OVEN",
                Collections.singletonMap("Online", "1"));
        mSession.cloud.putRecord("ProductDetails", UPC, JsonParser.parseString(PRODUCT));
        mSession.signInAndLoad();
        // The oven's state, as the dashboard loads it
        mSession.store.getDeviceShadow("WPR4OVEN");
        // Tests start only once the store reports the oven online, after the shadow request above.
        CloudSession.await("the oven online", () -> mSession.store.getApplianceById(mOven).isOnline());
    }

    @After
    public void tearDown() throws Exception {
        mSession.stop();
    }

    @Test
    public void aScannedProductIsCustomisedAndSentToTheOven() {
        ScanToCookRecipeCustomizationActivity customization = customizeTheScannedProduct();
        RecyclerView steps = customization.findViewById(R.id.recipe_customization_recycler_view);
        // A RecyclerView creates child views only on layout, so it is measured and laid out by
        // hand; without this getChildAt(0) would return null.
        steps.measure(0, 0);
        steps.layout(0, 0, 1000, 2000);
        // The user picks convection baking for the step
        steps.getChildAt(0).findViewById(R.id.customization_step_mode_text).performClick();
        // Runs posted work so the mode dialog opened by the click is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog modes = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = modes.getListView();
        // Clicks the list's second entry, position 1; the command checked below expects it to be
        // convection baking, the product's second device entry.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Lets the choice reach the step before the save.
        shadowOf(Looper.getMainLooper()).idle();

        // ... saves it as a creation of the oven's, held with the product's UPC and the oven's SAID
        TextView save = customization.findViewById(R.id.save_as_favorite_button_checkbox);
        // Clicks the save checkbox, then confirms its dialog with the positive button.
        save.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The button's text switching to the success title is the sign that the save finished.
        CloudSession.await("the creation saved", () -> save.getText().toString().equals(customization.getString(R.string.saved_favorite_success_title)));
        assertEquals(1, mSession.cloud.getRecords("Scan2CookFavorite").size());
        // Only one record exists, as asserted above, so the iterator's first value is the saved
        // creation.
        JsonObject creation = mSession.cloud.getRecords("Scan2CookFavorite").values().iterator().next().getAsJsonObject();
        assertEquals(UPC, creation.get("upc").getAsString());
        assertEquals("WPR4OVEN", creation.get("applianceId").getAsString());

        customization.findViewById(R.id.start_oven_button).performClick();
        // The command record is keyed by the oven's id as a string.
        CloudSession.await("the oven's command", () -> mSession.cloud.getRecords("Command").containsKey(String.valueOf(mOven)));
        JsonObject command = mSession.cloud.getRecords("Command").get(String.valueOf(mOven)).getAsJsonObject();
        assertEquals("Start", command.get("Action").getAsString());
        // The step is found under EntityCycle, in its MyCreationCycle array, at element 0.
        JsonObject step = command.getAsJsonObject("EntityCycle").getAsJsonArray("MyCreationCycle").get(0).getAsJsonObject();
        assertEquals("ConvectBake", step.get("OvenUpperCavity_CycleSetCommonMode").getAsString());
        // 375 is the ConvectBake entry's ConfigCavity_SetTempDefault, which must be sent as the
        // cycle's target temperature.
        assertEquals(375, step.get("OvenUpperCavity_CycleSetTargetTemp").getAsInt());
    }

    /**
     * A pizza baked in two steps, each with its own mode and temperature, saved as it comes: the
     * saved creation holds each step as it was.
     */
    @Test
    public void eachStepOfASavedCreationKeepsItsOwnSettings() {
        // Stored under the same UPC after setUp, so the scan below is meant to find this two-step
        // product; its steps carry no cook times.
        mSession.cloud.putRecord("ProductDetails", UPC, JsonParser.parseString("{\"scan2cook\":{\"name\":\"Deep_Pizza\","
                + "\"recipe\":[{\"type\":[\"Oven\"],\"recipeYield\":\"1\",\"foodState\":\"Frozen\",\"recipeInstructions\":{\"steps\":["
                + "{\"Default\":\"Bake\",\"device\":[{\"OvenUpperCavity_CycleSetCommonMode\":\"Bake\",\"ConfigCavity_SetTempDefault\":\"400\"}]},"
                + "{\"Default\":\"ConvectBake\",\"device\":[{\"OvenUpperCavity_CycleSetCommonMode\":\"ConvectBake\",\"ConfigCavity_SetTempDefault\":\"375\"}]}]}}]},"
                + "\"my_creations\":[]}"));
        ScanToCookRecipeCustomizationActivity customization = customizeTheScannedProduct();

        TextView save = customization.findViewById(R.id.save_as_favorite_button_checkbox);
        save.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        CloudSession.await("the creation saved", () -> save.getText().toString().equals(customization.getString(R.string.saved_favorite_success_title)));
        JsonObject creation = mSession.cloud.getRecords("Scan2CookFavorite").values().iterator().next().getAsJsonObject();
        JsonObject first = savedStep(creation, 0);
        JsonObject second = savedStep(creation, 1);
        // Each step must keep its own mode and temperature rather than one step's values for both.
        assertEquals("Bake", first.get("OvenUpperCavity_CycleSetCommonMode").getAsString());
        assertEquals(400, first.get("ConfigCavity_SetTempDefault").getAsInt());
        assertEquals("ConvectBake", second.get("OvenUpperCavity_CycleSetCommonMode").getAsString());
        assertEquals(375, second.get("ConfigCavity_SetTempDefault").getAsInt());
    }

    /** Opened while the cloud can't be reached, scan-to-cook still goes on to its welcome. */
    @Test
    public void theWelcomeShowsWhenThePolicyCannotBeFetched() throws Exception {
        // The fake cloud is stopped, so the welcome screen's requests cannot reach it.
        mSession.cloud.stop();
        ScanToCookWelcomeActivity welcome = Robolectric.buildActivity(ScanToCookWelcomeActivity.class,
                ScanToCookWelcomeActivity.newIntent(RuntimeEnvironment.getApplication(), mOven)).setup().get();
        // Polls until the scan button exists, then checks that it is shown.
        CloudSession.await("the welcome", () -> welcome.findViewById(R.id.scan_to_cook_welcome_fragment_scanbutton) != null);
        assertTrue(welcome.findViewById(R.id.scan_to_cook_welcome_fragment_scanbutton).isShown());
    }

    /**
     * The oven scan-to-cook was opened for is removed from the account meanwhile: the member's
     * other oven still takes the scanned product's recipe.
     */
    @Test
    public void theRecipeOpensWhenTheOvenScannedForIsRemoved() {
        int hallOven = mSession.addAppliance("Cooking", "DDM_COOKING_MINERVA_SINGLE_BIO", "Hall oven", "WPR4OVEN2",
                Collections.singletonMap("Online", "1"));
        // Reloads the member's appliances from the cloud so the store learns of the hall oven.
        mSession.store.getLocationWCloud();
        CloudSession.await("the hall oven", () -> mSession.store.getApplianceById(hallOven) != null);
        mSession.store.getDeviceShadow("WPR4OVEN2");
        CloudSession.await("the hall oven online", () -> mSession.store.getApplianceById(hallOven).isOnline());
        // Removes the kitchen oven, whose id openTheScanner still puts in the scanner's statics
        // below.
        mSession.store.deleteApplianceWCloud("WPR4OVEN", mOven);
        CloudSession.await("the kitchen oven removed", () -> mSession.store.getApplianceById(mOven) == null);

        DisclaimerActivity disclaimer = scanTheProduct();
        // Passes as soon as a recipe screen starts; mStarted is null here because JUnit builds a
        // fresh instance for each test.
        CloudSession.await("the recipe screen", () -> mStarted != null || next(disclaimer, ScanToCookRecipeDetailActitivty.class) != null);
    }

    /** The UPC scanned, its recipe opened and the recipe's customisation opened from it. */
    private ScanToCookRecipeCustomizationActivity customizeTheScannedProduct() {
        DisclaimerActivity disclaimer = scanTheProduct();
        // Reset so the wait below accepts only an intent found after this scan; next fills it on a
        // match.
        mStarted = null;
        // mStarted is checked first because next consumes the intents it reads, and a match found
        // on an earlier poll is kept only in mStarted.
        CloudSession.await("the recipe screen", () -> mStarted != null || next(disclaimer, ScanToCookRecipeDetailActitivty.class) != null);
        Intent recipeIntent = mStarted;

        Activity recipe = Robolectric.buildActivity(ScanToCookRecipeDetailActitivty.class, recipeIntent).setup().get();
        // Runs posted work so the recipe screen is ready before its customise button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        recipe.findViewById(R.id.button_customization).performClick();
        // next also stores the customisation intent in mStarted, which the line below builds from.
        assertNotNull(next(recipe, ScanToCookRecipeCustomizationActivity.class));

        ScanToCookRecipeCustomizationActivity customization =
                Robolectric.buildActivity(ScanToCookRecipeCustomizationActivity.class, mStarted).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return customization;
    }

    /** A product the recipe service answers without any list of creations still opens its recipe. */
    @Test
    public void aProductWithoutCreationsOpensItsRecipe() {
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        JsonObject product = JsonParser.parseString(PRODUCT).getAsJsonObject();
        // Drops the my_creations key entirely, unlike the empty list in PRODUCT.
        product.remove("my_creations");
        // Hands the parsed product straight to the success listener, as if the recipe service had
        // answered, with no scan or request.
        new GetProductDetailsToCookSuccessListener(disclaimer).onResponse(new Gson().fromJson(product, ScanToCooResultDTO.class));
        CloudSession.await("the recipe screen", () -> mStarted != null || next(disclaimer, ScanToCookRecipeDetailActitivty.class) != null);
    }

    /**
     * Opened from the dashboard, with no appliance chosen, a microwave recipe finds the member's
     * combo oven with its microwave cooking: the scanner tells that the appliance is busy.
     */
    @Test
    public void aMicrowaveRecipeFindsTheComboOvensMicrowaveBusy() {
        Map<String, String> shadow = new HashMap<>();
        shadow.put("Online", "1");
        // The combo oven's shadow marks its microwave as running.
        shadow.put("Mwo_OperationStatusState", "Running");
        int combo = mSession.addAppliance("Cooking", "DDM_COOKING_MINERVA_COMBO_BIO", "Wall combo", "WPR4COMBO", shadow);
        mSession.store.getLocationWCloud();
        CloudSession.await("the combo oven", () -> mSession.store.getApplianceById(combo) != null);
        mSession.store.getDeviceShadow("WPR4COMBO");
        CloudSession.await("the combo oven online", () -> mSession.store.getApplianceById(combo).isOnline());
        // Swaps the recipe's type from Oven to Microwave, so only a microwave-capable appliance
        // suits it.
        mSession.cloud.putRecord("ProductDetails", UPC, JsonParser.parseString(PRODUCT.replace("[\"Oven\"]", "[\"Microwave\"]")));

        // -1 means no appliance is chosen, as when the scanner is opened from the dashboard.
        DisclaimerActivity disclaimer = openTheScanner(-1);
        scan(disclaimer, UPC);
        String busy = disclaimer.getString(R.string.appliance_is_Running_Content_text);
        // Waits for a shown dialog whose content is the appliance-running text.
        CloudSession.await("the busy appliance", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && busy.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
    }

    /** A second code the recipe service does not know, after the first one's dialog is closed, is told of too. */
    @Test
    public void eachUnrecognizedCodeIsToldOf() {
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        // A code that has no ProductDetails record at the cloud.
        scan(disclaimer, "012345678905");
        // Passing null as other accepts any shown unrecognized-code dialog.
        CloudSession.await("the first code's dialog", () -> unrecognizedCodeShown(null));
        Dialog first = ShadowDialog.getLatestDialog();
        // A back-key press closes the first dialog before the second scan.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        scan(disclaimer, "042100005264");
        // Passing first requires a different dialog, so a first dialog that is still open cannot
        // satisfy the check.
        CloudSession.await("the second code's dialog", () -> unrecognizedCodeShown(first));
    }

    /** A product no appliance of the member's can cook, still in the camera's view under its message, is looked up once. */
    @Test
    public void anIncompatibleProductInViewIsLookedUpOnce() {
        // A microwave-only product, while the account holds only an oven.
        mSession.cloud.putRecord("ProductDetails", UPC, JsonParser.parseString(PRODUCT.replace("[\"Oven\"]", "[\"Microwave\"]")));
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        scan(disclaimer, UPC);
        String none = disclaimer.getString(R.string.no_compatible_appliances_s2c);
        CloudSession.await("the incompatible message", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && none.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        Dialog message = ShadowDialog.getLatestDialog();

        // The same code is scanned again while its message is still open.
        scan(disclaimer, UPC);
        shadowOf(Looper.getMainLooper()).idle();
        // No new dialog may appear for the repeat scan.
        assertSame(message, ShadowDialog.getLatestDialog());
    }

    /** The scanner, brought back by the system after the app's process was ended, scans for its oven. */
    @Test
    public void aScannerRestoredAfterTheProcessEndedScansForItsOven() throws Exception {
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        Bundle state = new Bundle();
        // Runs the activity down the way the system does before the process ends, saving its
        // instance state into state first.
        mScanner.pause().stop().saveInstanceState(state).destroy();
        // With the process, what newInstance put in the statics is gone
        ScanToCookWelcomeActivity.mApplianceId = 0;
        ScanToCookWelcomeActivity.mCountry = null;
        // Also clears the scanner fragment's statics by reflection: mApplianceId gets 0 and the
        // others get null, matching the reset of the welcome screen's statics above.
        for (String name : new String[] {"mApplianceId", "mCountry", "sysLanguage"}) {
            java.lang.reflect.Field field = CustomBarCodeFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("mApplianceId") ? 0 : null);
        }
        // Rebuilt from the same intent with the saved bundle, the way the system restores it.
        DisclaimerActivity restored = Robolectric.buildActivity(DisclaimerActivity.class, disclaimer.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        scan(restored, UPC);
        CloudSession.await("the recipe screen", () -> mStarted != null || next(restored, ScanToCookRecipeDetailActitivty.class) != null);
        // The recipe must open for the kitchen oven; with every static cleared, the id can only
        // come from what the restore brought back.
        assertEquals(mOven, mStarted.getIntExtra(ScanToCookRecipeDetailActitivty.ARG_APPLIANCE, 0));
    }

    /** The member refuses the camera for good: the scanner does not ask again. */
    @Test
    public void aCameraRefusedForGoodIsNotAskedForAgain() {
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        // The permission request fragment that opening the scanner added, found by its tag.
        TedPermission.RequestFragment request = (TedPermission.RequestFragment)
                disclaimer.getSupportFragmentManager().findFragmentByTag("tedpermission.request");
        // Answers the request as if the member had denied the camera.
        request.onRequestPermissionsResult(0x7ED, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request fragment must be gone, so no new prompt is pending.
        assertNull(disclaimer.getSupportFragmentManager().findFragmentByTag("tedpermission.request"));
    }

    /** The UPC scanned by the scanner opened for the kitchen oven. */
    private DisclaimerActivity scanTheProduct() {
        DisclaimerActivity disclaimer = openTheScanner(mOven);
        scan(disclaimer, UPC);
        return disclaimer;
    }

    /** The scanner, as the disclaimer screen opens it once its terms are accepted, for the appliance given (-1: none). */
    private DisclaimerActivity openTheScanner(int appliance) {
        // Sets the statics that the welcome screen would otherwise fill before the disclaimer
        // opens.
        ScanToCookWelcomeActivity.mApplianceId = appliance;
        ScanToCookWelcomeActivity.mCountry = "United States";
        Intent disclaimerIntent = DisclaimerActivity.newIntent(RuntimeEnvironment.getApplication(), "Terms", "Scan to cook", false);
        // The controller is kept in mScanner so a test can drive the activity's lifecycle later.
        mScanner = Robolectric.buildActivity(DisclaimerActivity.class, disclaimerIntent).setup();
        DisclaimerActivity disclaimer = mScanner.get();
        // Opens the scanner directly, as accepting the terms would; idling then runs the work
        // posted meanwhile.
        disclaimer.setUpBarcodeReader(null);
        shadowOf(Looper.getMainLooper()).idle();
        return disclaimer;
    }

    private static void scan(DisclaimerActivity disclaimer, String code) {
        // The scanner fragment sits in the activity's content view.
        CustomBarCodeFragment scanner = (CustomBarCodeFragment) disclaimer.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Without its beep: closing the beep's sound asset needs java.io opened to Robolectric
        ((com.google.zxing.client.android.BeepManager) field(scanner, "beepManager")).setBeepEnabled(false);
        // Feeds a decoded UPC-A result straight to the fragment's callback, so no camera frame is
        // needed.
        scanner.callback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.UPC_A), null));
    }

    /** Whether the dialog of an unrecognized code, other than the one given, is shown. */
    private static boolean unrecognizedCodeShown(Dialog other) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only if it is showing and contains the scan-again button, which marks
        // the unrecognized-code layout.
        return dialog != null && dialog != other && dialog.isShowing()
                && dialog.findViewById(R.id.scantocook_unrecognized_scanagian_button) != null;
    }

    /** The settings of a step of a saved creation ({recipe: [details, {steps: [{device: [...]}]}]}). */
    private static JsonObject savedStep(JsonObject creation, int step) {
        // Index 1 of recipe is the object holding steps and index 0 holds the details; each step's
        // settings are its first device entry.
        return creation.getAsJsonArray("recipe").get(1).getAsJsonObject().getAsJsonArray("steps").get(step)
                .getAsJsonObject().getAsJsonArray("device").get(0).getAsJsonObject();
    }

    /**
     * The last matching start recorded by next; many waits test it before calling next again.
     */
    private Intent mStarted;
    /**
     * Kept so that the restore test can pause, stop, save and destroy the same scanner activity.
     */
    private ActivityController<DisclaimerActivity> mScanner;

    private static Object field(Object target, String name) {
        try {
            // Reads a declared field of the object's own class, even a private one; a field
            // inherited from a superclass is not found and ends in an AssertionError.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of the given kind that the activity started, or null. */
    private Intent next(Activity activity, Class<?> screen) {
        Intent intent;
        // Drains started intents in order; those for another screen are consumed and lost, so a
        // later call cannot see them.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                mStarted = intent;
                return intent;
            }
        }
        return null;
    }
}
