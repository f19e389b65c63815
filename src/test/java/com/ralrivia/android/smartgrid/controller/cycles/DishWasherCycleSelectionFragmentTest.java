/*
 * Each test builds a CycleCloud for one dishwasher from a shadow map and an inline data model,
 * then opens DishWasherCycleSelectionActivity for it under Robolectric. Three tests drive the
 * machine-cycles fragment's rows or post to the event bus, then poll the cloud's attributes with
 * CycleCloud.await. The fourth stores a favourite record in the cloud, opens the favourites tab,
 * reloads the appliances and shadow through the store, and sends the favourite. The two data
 * models differ in where the cycles and their options are listed. tearDown stops whichever
 * CycleCloud the test made.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing a dishwasher cycle and its options on the machine cycles tab and starting it sends the
 * cycle to the appliance: the cloud stand-in then holds it as the dishwasher's cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class DishWasherCycleSelectionFragmentTest {

    /** The dishwasher's data model as the cloud sends it: its cycles with their options. */
    private static final String DDM = "{\"_id\":\"DDM_Dishwasher_CleanConnect_T1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_CycleSetCycleId\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Normal\",\"2\":\"Heavy\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OperationSetStartCommand\",\"dataType\":\"enum\",\"EnumValues\":{\"0\":\"Stop\",\"1\":\"Start\"}},"
            + "{\"M2MAttributeName\":\"Appliance_RemoteControlEnabled\",\"dataType\":\"boolean\"}]},"
            + "\"personality\":{\"capability\":[{\"Cycles\":{},\"DishCycleOptions\":["
            + "{\"Cavity_CycleSetCycleId\":\"Normal\",\"Cavity_CycleSetOptionSaniRinse\":\"Enabled\"},"
            + "{\"Cavity_CycleSetCycleId\":\"Heavy\",\"Cavity_CycleSetOptionHighTemp\":\"EnabledAndDefault\"}]}]}}";

    /** A data model whose capability lists the cycles, with their options, under "Cycles" alone. */
    private static final String DDM_CYCLES = DDM.substring(0, DDM.indexOf("\"Cycles\""))
            + "\"Cycles\":{\"Normal\":{\"AvailableOptions\":{\"Cavity_CycleSetOptionSaniRinse\":{\"Default\":false}}},"
            + "\"Heavy\":{\"AvailableOptions\":{\"Cavity_CycleSetOptionHighTemp\":{\"Default\":true}}}}}]}}";

    /**
     * Created anew by every test. It is null only when a test fails before that, hence the check
     * in tearDown.
     */
    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void theChosenCycleWithItsOptionsIsStartedOnTheDishwasher() throws Exception {
        // A LinkedHashMap keeps the shadow's attributes in the order they are put.
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        // Remote control is on here and in the second test; the data-object test leaves this
        // attribute out.
        shadow.put("Appliance_RemoteControlEnabled", "1");
        shadow.put("Cavity_CycleSetCycleId", "1");
        env = new CycleCloud("WPR1DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM);

        DishWasherCycleSelectionActivity activity = Robolectric.buildActivity(DishWasherCycleSelectionActivity.class,
                DishWasherCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = CycleCloud.fragment(activity, DishWasherCycleSelectionFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        // The first row holds the cycle: pick the second one, Heavy.
        ((CycleSettingListItemView) rows.getChildAt(0)).getTitleTextView().performClick();
        // Index 1 of the cycle list is Heavy, enum value 2 in the data model, which is what the
        // cloud must hold at the end.
        CycleCloud.pick(1);

        // Heavy offers high temperature, on by default: the user turns it off.
        BooleanSettingListItemView highTemp = (BooleanSettingListItemView) rows.getChildAt(1);
        // Heavy's option is EnabledAndDefault in DishCycleOptions, so its switch starts checked.
        // The cloud later holding 0 shows that the click turned it off.
        assertTrue(highTemp.getSwitch().isChecked());
        // The switch is marked pressed before the click, as it would be under a finger.
        highTemp.getSwitch().setPressed(true);
        highTemp.getSwitch().performClick();

        CycleCloud.sendAndStart(screen);

        // The wait ends when the start command reaches 1, Start. The cycle and option are read
        // right after, so both must be in the cloud by then.
        CycleCloud.await(() -> "1".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OperationSetStartCommand")));
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetCycleId"));
        assertEquals("0", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetOptionHighTemp"));
    }

    @Test
    public void aCycleListedUnderCyclesIsOfferedAndStarted() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Appliance_RemoteControlEnabled", "1");
        shadow.put("Cavity_CycleSetCycleId", "1");
        // DDM_CYCLES keeps the first model's attributes but has no DishCycleOptions. Normal and
        // Heavy appear only in the Cycles map, with their options under AvailableOptions.
        env = new CycleCloud("WPR2DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM_CYCLES);

        DishWasherCycleSelectionActivity activity = Robolectric.buildActivity(DishWasherCycleSelectionActivity.class,
                DishWasherCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = CycleCloud.fragment(activity, DishWasherCycleSelectionFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        ((CycleSettingListItemView) rows.getChildAt(0)).getTitleTextView().performClick();
        // Index 1 again gives Heavy, as the check on value 2 below requires.
        CycleCloud.pick(1);
        CycleCloud.sendAndStart(screen);

        CycleCloud.await(() -> "1".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OperationSetStartCommand")));
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetCycleId"));
    }

    /** A cycle handed to the screen as a data object reaches the dishwasher with its attributes. */
    @Test
    public void aCycleHandedOverAsADataObjectIsSentWithItsAttributes() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        // Unlike the other tests, this shadow has no Appliance_RemoteControlEnabled entry.
        shadow.put("Cavity_CycleSetCycleId", "1");
        env = new CycleCloud("WPR3DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM);
        // The activity is built but not kept; the test reaches it only through the event bus.
        Robolectric.buildActivity(DishWasherCycleSelectionActivity.class,
                DishWasherCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup();

        ApplianceDataObject heavy = new ApplianceDataObject();
        // The cycle id is set as the number 2 under the Cavity group, and the cloud must then
        // report it as the string 2, Heavy.
        heavy.setAttribute("Cavity", "Cavity_CycleSetCycleId", 2);
        EventBusHelper.postMessage(heavy);

        // This wait is the only check: it fails the test if the value never arrives.
        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetCycleId")));
    }

    /**
     * A favourite picked on the favourites tab can be sent, also after the appliances were loaded
     * again (as a dishwasher filter notice does) and the dishwasher's shadow with them.
     */
    @Test
    public void aFavouritePickedAfterTheAppliancesReloadCanBeSent() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Cavity_OperationStatusMachineState", "1");
        // The replace appends Cavity_OperationStatusMachineState, with 1 as Idle, to the
        // attributes list. In DDM only that list's closing ]}, matches, so nothing else changes.
        env = new CycleCloud("WPR4DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM.replace("]},",
                ",{\"M2MAttributeName\":\"Cavity_OperationStatusMachineState\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Idle\"}}]},"));
        // The cloud holds the dishwasher's favourite "Pots": the Heavy cycle.
        LinkedHashMap<String, Object> options = new LinkedHashMap<>();
        options.put("Cavity_CycleSetCycleId", "2");
        // The favourite's settings travel as a list of attribute maps; this one holds a single map
        // setting the cycle to 2, Heavy.
        ArrayList<LinkedHashMap<String, Object>> tempVariable = new ArrayList<>();
        tempVariable.add(options);
        MyCreationCycle cycle = new MyCreationCycle();
        cycle.setTempVariable(tempVariable);
        EntityCycleCreation creation = new EntityCycleCreation();
        creation.setCycle(cycle);
        // Gson turns the favourite into JSON. The appliance's said is added to it before it is
        // stored under Favorite with id 1.
        JsonObject favourite = new Gson().toJsonTree(new FavoriteCycles("1", "Pots", "custom", new CycleInfo(creation))).getAsJsonObject();
        favourite.addProperty("applianceId", env.said);
        env.cloud.putRecord("Favorite", "1", favourite);

        DishWasherCycleSelectionActivity activity = Robolectric.buildActivity(DishWasherCycleSelectionActivity.class,
                DishWasherCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        ((ViewGroup) activity.mTabStrip.getChildAt(0)).getChildAt(DishWasherCycleSelectionActivity.TAB_FAVOURITE).performClick();
        // After the favourites tab is tapped, the test takes that fragment's view and waits until
        // its list shows the one stored favourite.
        View screen = CycleCloud.fragment(activity, DishwasherCycleFavouriteResultsFragment.class).getView();
        ListView favourites = screen.findViewById(R.id.fragment_cycle_results_expandable_list_view);
        CycleCloud.await(() -> favourites.getAdapter() != null && favourites.getAdapter().getCount() == 1);

        // The current Appliance object is kept so that the wait can tell a reload by identity: the
        // reload must put a different object in its place.
        Appliance loaded = env.appliance();
        env.store.getAppliancesByLoc(0);
        CycleCloud.await(() -> env.appliance() != loaded);
        // The reloaded object is then given its shadow again, and the wait ends once it carries
        // one.
        env.store.getDeviceShadow(env.said);
        CycleCloud.await(() -> env.appliance().getDeviceShadow() != null);

        // The row is built fresh from the adapter and its radio button clicked; Send must then be
        // enabled.
        favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.radioButton).performClick();
        assertTrue("Send stays greyed", screen.findViewById(R.id.send_button).isEnabled());
        screen.findViewById(R.id.send_button).performClick();
        // Send opens a confirming dialog, and it is that dialog's own send button that makes the
        // call.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_btn).performClick();
        // The test waits for the sendFavorite call before checking that the cloud holds the
        // favourite's cycle 2, Heavy.
        CycleCloud.await(() -> env.cloud.getCalls().contains("sendFavorite"));
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetCycleId"));
    }
}
