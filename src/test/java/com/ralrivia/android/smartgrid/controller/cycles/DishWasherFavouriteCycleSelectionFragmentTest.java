package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartwp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A delayed start at a time that has already passed (12:00 AM, midnight today) leaves no time to
 * wait for: the favourite screen refuses it with its message, puts the delay back to none, and the
 * favourite then saved reaches the cloud without a delay. The screen's title and cycle row show
 * their texts whole (no "%1$s").
 */
@RunWith(RobolectricTestRunner.class)
public class DishWasherFavouriteCycleSelectionFragmentTest {

    private static final String DDM = "{\"_id\":\"DDM_Dishwasher_CleanConnect_T1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_CycleSetCycleId\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Normal\",\"2\":\"Heavy\"}}]},"
            + "\"personality\":{\"capability\":[{\"Cycles\":{},\"DishCycleOptions\":["
            + "{\"Cavity_CycleSetCycleId\":\"Normal\",\"Cavity_CycleSetOptionSaniRinse\":\"Enabled\"}]}]}}";

    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void aDelayedStartThatHasPassedIsRefusedAndNotSent() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Cavity_CycleSetCycleId", "1");
        env = new CycleCloud("WPR4DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_T1", shadow, DDM);

        DishWasherFavouriteCycleSelectionActivity activity = Robolectric.buildActivity(DishWasherFavouriteCycleSelectionActivity.class,
                DishWasherFavouriteCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = CycleCloud.fragment(activity, DishWasherFavouriteCycleSelectionFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);
        // The screen's title and its cycle row read as texts, with no placeholder left in them.
        String texts = DetailCloud.shownText(activity.getWindow().getDecorView());
        assertFalse(texts, texts.contains("%1$s"));
        assertTrue(texts, texts.contains(activity.getString(R.string.create_fav)) && texts.contains(activity.getString(R.string.select_cycle)));

        // The last row is the delayed start: pick a start at 12:00 AM.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.list_item_appliance_detail_delay_time).performClick();
        View picker = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((TimePeriodPicker) picker.findViewById(R.id.picker)).setCurrentMinutes(12 * 60);
        ((NumberPicker) picker.findViewById(R.id.dialog_delay_time_zone)).setValue(0);
        picker.findViewById(R.id.save_dialog_button).performClick();

        assertEquals(activity.getString(R.string.valid_start_time_message), ShadowToast.getTextOfLatestToast());
        View delayRow = rows.getChildAt(rows.getChildCount() - 1);
        String shown = ((TextView) delayRow.findViewById(R.id.list_item_appliance_detail_delay_time)).getText().toString();
        assertTrue(shown, shown.endsWith(" 00:00"));

        ((EditText) screen.findViewById(R.id.fragment_edit_appliance_appliance_name_edittext)).setText("Overnight");
        screen.findViewById(R.id.save_button).performClick();
        CycleCloud.await(() -> !env.cloud.getRecords("Favorite").isEmpty());
        String saved = env.cloud.getRecords("Favorite").values().iterator().next().toString();
        assertTrue(saved, saved.contains("Overnight") && saved.contains("Cavity_CycleSetCycleId"));
        assertFalse(saved, saved.contains("Cavity_TimeSetDelayTime"));
    }
}
