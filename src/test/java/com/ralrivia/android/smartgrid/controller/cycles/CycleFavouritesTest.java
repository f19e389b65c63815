/*
 * Drives the favourite store calls against a CycleCloud environment and checks what the
 * appliance's my cycles become after each one. Each test builds the environment from a shadow and
 * a data model, registers Replies on the event bus, then follows each store call with an await on
 * the matching counter, so the next step starts only after that reply has been counted. load()
 * pairs a fresh loadApplianceFavList with a wait on the loaded count, and favourite() builds the
 * request that createFave takes. tearDown unregisters Replies and stops the environment, so a
 * later test sees neither.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A dishwasher favourite is created, renamed and deleted with the store calls the favourite
 * screens make (createFave with the request the edit screens build, deleteFavCycle by its id), and
 * each time the list the app loads from the cloud stand-in becomes the dishwasher's my cycles.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleFavouritesTest {

    /**
     * Dishwasher data model: cycle id 1 is Normal and 2 is Heavy, and Heavy's option personality
     * lists the high temperature option. Every favourite built below selects "2", so the saved
     * favourite is a Heavy cycle.
     */
    private static final String DDM = "{\"_id\":\"DDM_Dishwasher_CleanConnect_T1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_CycleSetCycleId\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Normal\",\"2\":\"Heavy\"}}]},"
            + "\"personality\":{\"capability\":[{\"Cycles\":{},\"DishCycleOptions\":["
            + "{\"Cavity_CycleSetCycleId\":\"Heavy\",\"Cavity_CycleSetOptionHighTemp\":\"EnabledAndDefault\"}]}]}}";

    /**
     * Created inside each test and null until then, which is why tearDown checks it before
     * stopping it.
     */
    private CycleCloud env;
    /**
     * Registered only after env exists and unregistered in tearDown, so its counts cover one test
     * at a time.
     */
    private final Replies replies = new Replies();

    /** Counts the app's answers to the favourite calls. */
    public static final class Replies {
        /**
         * volatile, so a count written by an event handler on another thread is seen by the lambda
         * that awaits it on the test thread.
         */
        volatile int loaded;
        volatile int saved;
        volatile int deleted;
        /**
         * Appliance id that loaded events must carry to be counted. The dishwasher test keeps this
         * default, and the microwave test replaces it with env.said before registering.
         */
        volatile String said = "WPR2DISH";

        public void onEvent(GetFavSuccessMessage message) {
            // The dishwasher's only: a screen an earlier test left open may load its own appliance's
            if (said.equals(message.getFaveApplianceResponse().get_id())) {
                loaded++;
            }
        }

        /**
         * Counted for every save, whatever the appliance, so the tests wait for exact totals: 1
         * after the create, then 2 after the rename.
         */
        public void onEvent(SendFavoriateSuccessMessage message) {
            saved++;
        }

        public void onEvent(DeleteFavCycleSuccessMessage message) {
            deleted++;
        }
    }

    @After
    public void tearDown() throws Exception {
        EventBusHelper.unregisterSubscriber(replies);
        if (env != null) {
            env.stop();
        }
    }

    /**
     * Create, rename and delete run in sequence, and each step waits for its own reply before
     * reloading, so each load sees the store as that step left it.
     */
    @Test
    public void aFavouriteIsCreatedRenamedAndDeleted() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        // The shadow selects cycle 1 (Normal) while the favourite selects 2. The later check for
        // "2" therefore shows that the option came from the favourite and not from the shadow.
        shadow.put("Cavity_CycleSetCycleId", "1");
        env = new CycleCloud("WPR2DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM);
        EventBusHelper.registerSubscriber(replies);

        // A null id asks for a new favourite, and the id the cloud assigns is read back from the
        // loaded list.
        env.store.createFave(favourite(null, "Pots"));
        CycleCloud.await(() -> replies.saved == 1);
        List<DownloadAndGoCycle> mine = load();
        assertEquals(1, mine.size());
        assertEquals("Pots", mine.get(0).getCycleName());
        // The my cycle's option map keeps the raw value "2" that the request carried, not the enum
        // name Heavy.
        assertEquals("2", mine.get(0).getMyCyclesOptionsObjects().get("Cavity_CycleSetCycleId"));
        String id = mine.get(0).getFavCycleId();

        // Saving it again under its id renames it in place.
        env.store.createFave(favourite(id, "Pans"));
        CycleCloud.await(() -> replies.saved == 2);
        mine = load();
        assertEquals(1, mine.size());
        assertEquals("Pans", mine.get(0).getCycleName());
        assertEquals(id, mine.get(0).getFavCycleId());

        // Deleted by the id read after the first load. Once the deleted reply arrives, loading
        // again gives an empty list.
        env.store.deleteFavCycle(env.said, id);
        CycleCloud.await(() -> replies.deleted == 1);
        assertTrue(load().isEmpty());
    }

    /**
     * A microwave whose data model has no attributes and no personality: the favourite still
     * becomes one my cycle with its name, although its options name dishwasher attributes.
     */
    @Test
    public void aMicrowaveFavouriteBecomesItsMyCycle() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        env = new CycleCloud("WPR2MWO", "Cooking", "DDM_COOKING_MHC96_T1", shadow,
                "{\"_id\":\"DDM_COOKING_MHC96_T1\",\"dataModel\":{\"attributes\":[]}}");
        // Without this the loaded handler would still look for "WPR2DISH", and load() would never
        // see loaded rise.
        replies.said = env.said;
        EventBusHelper.registerSubscriber(replies);

        env.store.createFave(favourite(null, "Popcorn"));
        CycleCloud.await(() -> replies.saved == 1);
        List<DownloadAndGoCycle> mine = load();
        assertEquals(1, mine.size());
        assertEquals("Popcorn", mine.get(0).getCycleName());
    }

    /** Loads the favourites list as the screens do and gives the dishwasher's my cycles. */
    private List<DownloadAndGoCycle> load() {
        // The count is read before the call, so a reply that arrives quickly still counts as
        // newer. Waiting for a fixed value such as 1 would fail on the second and third loads of a
        // test.
        int before = replies.loaded;
        env.store.loadApplianceFavList(env.said);
        CycleCloud.await(() -> replies.loaded > before);
        // The result is read from the appliance the environment holds after the reply, not from
        // the event.
        return env.appliance().getDownloadMyCycles();
    }

    /** The request the edit screens build: one favourite, its cycle as a SetOnDisplay creation. */
    private FavCreateRequest favourite(String id, String name) {
        // Both options are fixed, cycle "2" with high temperature "0", for every favourite built
        // here; only the id and the name vary.
        LinkedHashMap<String, Object> options = new LinkedHashMap<>();
        options.put("Cavity_CycleSetCycleId", "2");
        options.put("Cavity_CycleSetOptionHighTemp", "0");
        ArrayList<LinkedHashMap<String, Object>> tempVariable = new ArrayList<>();
        tempVariable.add(options);
        MyCreationCycle cycle = new MyCreationCycle();
        cycle.setTempVariable(tempVariable);
        EntityCycleCreation creation = new EntityCycleCreation();
        creation.setActiion("SetOnDisplay");
        creation.setCycle(cycle);
        // A null id creates a favourite, and an existing id saves over it under the same id, as
        // the rename step shows.
        FavoriteCycles favourite = new FavoriteCycles(id, name, "custom", new CycleInfo(creation));
        return new FavCreateRequest(env.said, 1, 0,
                Collections.singletonList(new FavoritesList(Collections.singletonList(favourite))));
    }
}
