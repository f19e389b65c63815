/*
 * Parses JSON with Gson into an ApplianceDataModel, a Capability and a Notification, sends each
 * through copy, and reads nested values back from the copy. A value that survives the round trip
 * shows that the parsed parts reachable from the object were written and read back. copy throws if
 * any of them cannot be serialized.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An appliance's data model, capability and notification, as parsed, pass through Java serialization whole. */
@RunWith(RobolectricTestRunner.class)
public class DataModelSerializationTest {

    @Test
    public void aModelWithRulesetsIsSerialized() throws Exception {
        ApplianceDataModel model = copy(new Gson().fromJson("{\"Key\":\"DDM_COOKING\","
                + "\"Rulesets\":{\"WhatIsNew\":{\"DocPath\":\"docs/new.pdf\"}},"
                + "\"attributes\":[{\"Key\":\"ConfigTime_SetCookTimeMax\",\"RangeValues\":{\"Min\":\"60\",\"Max\":\"5400\"}}]}",
                ApplianceDataModel.class));
        // Rulesets are read back as a JSON tree, so the copy must keep the nested objects.
        assertEquals("docs/new.pdf", model.getRulesets().get("WhatIsNew").getAsJsonObject().get("DocPath").getAsString());
        // The attribute's range comes from the RangeValues section; Max is read back as the string
        // 5400.
        assertEquals("5400", model.getAttributes().get(0).getRangeValues().getMax());
    }

    @Test
    public void aCapabilityWithItsSectionsIsSerialized() throws Exception {
        Capability capability = copy(new Gson().fromJson("{\"Cycles\":{\"Normal\":{\"Time\":\"60\"}},"
                + "\"Cavity_CycleSetCycleName\":[{\"Rinse\":{\"Time\":\"20\"}}]}", Capability.class));
        // The Cycles section is also read as a JSON tree, down to Normal and its Time.
        assertEquals("60", capability.getCycles().getAsJsonObject().getAsJsonObject("Normal").get("Time").getAsString());
        // The array under Cavity_CycleSetCycleName is read back through
        // getJanusDownLoadAndGoCycles; its first element holds Rinse.
        assertEquals("20", capability.getJanusDownLoadAndGoCycles().get(0).get("Rinse").getAsJsonObject().get("Time").getAsString());
    }

    @Test
    public void aNotificationWithItsNoticeIsSerialized() throws Exception {
        Notification notification = copy(new Gson().fromJson("{\"id\":3,\"notice\":{\"name\":\"Clothes Dry\"}}",
                Notification.class));
        // getName returns the name from the nested notice object.
        assertEquals("Clothes Dry", notification.getName());
    }

    /**
     * Writes the object with ObjectOutputStream into a byte array and reads a new object back from
     * those bytes. Both streams are closed by try-with-resources. The unchecked cast holds because
     * readObject returns an object of the class that was written.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }
}
