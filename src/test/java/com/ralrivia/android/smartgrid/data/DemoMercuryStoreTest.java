/*
 * Turns demo mode on in SmartApplication and checks that getMercuryStore then returns a
 * DemoMercuryStore. It signs in with arbitrary credentials and checks the demo appliance list: 14
 * appliances, counted by kind with count. It also checks that looking up the fifth appliance by id
 * returns an equal object. No server is started in this test.
 */
package com.ralrivia.android.smartgrid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Demo mode: the store the app switches to hands out its demo appliances with no server at all.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoMercuryStoreTest {

    @Test
    public void demoModeHandsOutTheDemoAppliancesWithNoServer() {
        SmartApplication application = (SmartApplication) RuntimeEnvironment.getApplication();
        // Set before getMercuryStore, because the test expects the store returned afterwards to be
        // the demo one.
        application.setDemoModeEnabled(true);
        MercuryStore store = application.getMercuryStore();
        assertTrue(store instanceof DemoMercuryStore);

        // Any credentials are accepted. The list is read right after, with no looper run, so the
        // demo data is there at once.
        store.login("anyone@example.com", "anything", false);
        List<Appliance> appliances = store.getAppliances();
        // The per-kind counts below, 3+3+3+2+3, add up to this total of 14.
        assertEquals(14, appliances.size());
        assertEquals(3, count(appliances, Washer.class));
        assertEquals(3, count(appliances, Dishwasher.class));
        assertEquals(3, count(appliances, Dryer.class));
        assertEquals(2, count(appliances, Refrigerator.class));
        assertEquals(3, count(appliances, Oven.class));
        // Index 4 is the fifth appliance; getApplianceById must return an object equal to it.
        Appliance fifth = appliances.get(4);
        assertEquals(fifth, store.getApplianceById(fifth.getId()));
    }

    /**
     * Adds 1 for each entry that is an instance of kind, subclasses included; an empty list gives
     * 0.
     */
    private static int count(List<Appliance> appliances, Class<?> kind) {
        int n = 0;
        for (Appliance appliance : appliances) {
            n += kind.isInstance(appliance) ? 1 : 0;
        }
        return n;
    }
}
