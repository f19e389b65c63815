/*
 * Binds a washer from ModelFactory.createOfflineWasher() to a WasherListItemView and checks that
 * the title shows its name and the state line shows the offline string. The expected title is the
 * name that factory gives the washer.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.data.factory.ModelFactory;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An appliance list item inflates its layout and shows the washer it is bound to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WasherListItemViewTest {

    @Test
    public void showsTheWashersNameAndThatItIsOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory washer is offline and named "my offline washer", as the title assertion
        // expects.
        Washer washer = ModelFactory.createOfflineWasher();

        WasherListItemView item = new WasherListItemView(activity);
        // Binding fills the title and state text views found below.
        item.setWasher(washer);

        TextView title = item.findViewById(R.id.list_item_time_appliance_appliance_title_textview);
        TextView state = item.findViewById(R.id.list_item_time_appliance_cycle_state_textview);
        assertEquals("my offline washer", title.getText().toString());
        // The expected state is resolved from resources, so it follows the app's text.
        assertEquals(activity.getString(R.string.offline), state.getText().toString());
    }
}
