/*
 * Binds a BooleanSetting to a setting row and checks the title, section heading and switch state,
 * then clicks the switch. The plain row passes the toggle to its listener; the combo row writes
 * the toggle into a setting that had no value yet. The listener is attached after setSetting, so
 * only the click is recorded.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A cycle-setting row shows its setting and passes a toggle of its switch to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BooleanSettingListItemViewTest {

    @Test
    public void showsTheSettingAndReportsTheSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with false, so the switch starts unchecked.
        BooleanSetting setting = new BooleanSetting(false);
        setting.setName("Extra Rinse");
        setting.setSectionName("Options");
        // Both values are allowed, so the switch can be toggled.
        setting.setAllowedValues(List.of(false, true));

        BooleanSettingListItemView item = new BooleanSettingListItemView(activity);
        item.setSetting(setting);
        List<Boolean> changes = new ArrayList<>();
        // Registered after binding, so the single expected entry comes from the click.
        item.setCheckChangeListener((button, checked) -> changes.add(checked));

        TextView title = item.findViewById(R.id.list_item_cycle_settings_title);
        TextView heading = item.findViewById(R.id.list_item_cycle_settings_section_heading);
        assertEquals("Extra Rinse", title.getText().toString());
        assertEquals("Options", heading.getText().toString());
        assertFalse(item.getSwitch().isChecked());

        // performClick toggles the switch from false to true.
        item.getSwitch().performClick();
        assertTrue(item.getSwitch().isChecked());
        assertEquals(List.of(true), changes);
    }

    /**
     * A setting built with no value, bound to the combo row.
     */
    @Test
    public void theComboRowKeepsAToggleOfASettingWithNoValueYet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BooleanSetting setting = new BooleanSetting();
        setting.setName("Extra Rinse");
        setting.setAllowedValues(List.of(false, true));

        BooleanSettingListItemViewCombo item = new BooleanSettingListItemViewCombo(activity);
        item.setSetting(setting);
        // One click should leave TRUE stored in the setting itself.
        item.getSwitch().performClick();

        assertEquals(Boolean.TRUE, setting.getSelected());
    }
}
