/*
 * Checks what DBManager and DBReadyAtManager read from their databases, under Robolectric with a
 * plain Application. The first test reads the shipped stain guide and follows one chain: stain s1
 * to its fabrics, a fabric and load to mapping sm2, and that mapping plus product 3 to one cycle
 * row. The second test writes its own StainGuideDB and expects only its rows back. The third test
 * checks ready-at values for a matching and a non-matching cycle.
 */
package com.ralrivia.android.smartgrid.persistence;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralrivia.android.smartgrid.controller.stainguide.Stain;
import com.ralrivia.android.smartgrid.data.model.appliance.ReadyAtModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stain guide and ready-at data read from the database that ships with the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the order of the returned stains, so the assertions below also check their order.
     */
    private static List<String> names(ArrayList<Stain> stains) {
        List<String> names = new ArrayList<>();
        for (Stain stain : stains) {
            names.add(stain.getStainName());
        }
        return names;
    }

    @Test
    public void stainGuideListsTheShippedStainsAndMapsAFabricAndLoadToTheirSteps() {
        DBManager manager = new DBManager(context);

        assertEquals(Arrays.asList("Blood", "Coffee", "Grass", "Grease", "Red Wine"),
                names(manager.getStainImageAndTextFromDB(context)));
        assertEquals(Arrays.asList("f1", "f2"), manager.getListOfFabIDsFromDB(context, "s1"));
        // The result sm2 is the mapping ID used at the cycle lookup below, together with the
        // product ID 3 from the line before it.
        assertEquals("sm2", manager.getStepsFromStainMappingFromDB(context, "f2", "l2", "s1"));
        // No fabric and load chosen yet: no mapping, so no steps
        assertEquals("", manager.getStepsFromStainMappingFromDB(context, "", "", "s1"));
        assertEquals(3, manager.getProductIdForStainMapFromDB(context, "Janus", "Whirlpool"));
        assertEquals(1, manager.getCycleDetailsFromDB(context, "sm2", 3).size());
    }

    @Test
    public void aDownloadedDatabaseIsReadInsteadOfTheShippedOne() {
        File path = context.getDatabasePath("StainGuideDB");
        // The databases directory may not exist yet in a fresh Robolectric app, and
        // openOrCreateDatabase cannot create the parent folders.
        path.getParentFile().mkdirs();
        SQLiteDatabase downloaded = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Only the stain master table is created, so only the stain list is read from this
        // database.
        downloaded.execSQL("CREATE TABLE Stain_Type_Master (stain_type_id TEXT, stain_type_name TEXT, stain_image TEXT, stain_step_image TEXT)");
        downloaded.execSQL("INSERT INTO Stain_Type_Master VALUES (?, ?, ?, ?)", new Object[]{"s9", "Ink", "i", "j"});
        downloaded.close();

        // Ink alone, with none of the five shipped stains, shows that the written file replaced
        // the shipped data.
        assertEquals(Arrays.asList("Ink"), names(new DBManager(context).getStainImageAndTextFromDB(context)));
    }

    @Test
    public void readyAtAddsPresoakAndDryTimeOfTheMatchingCycleAndZeroWhenNoneMatches() {
        DBReadyAtManager manager = new DBReadyAtManager(context);

        ReadyAtModel cold = manager.getReadyAtDataFromDB(context, "1", "Normal", "Normal", "High", "Cold",
                "0", "0", "0", "0", "0", "0");
        assertEquals(Long.valueOf(60), cold.getETR());
        assertEquals(30, cold.getPreSoak());
        assertEquals(45, cold.getTimeDryTime());

        // Hot matches no cycle row, so the ETR comes back as zero rather than null.
        ReadyAtModel none = manager.getReadyAtDataFromDB(context, "1", "Normal", "Normal", "High", "Hot",
                "0", "0", "0", "0", "0", "0");
        assertEquals(Long.valueOf(0), none.getETR());
    }
}
