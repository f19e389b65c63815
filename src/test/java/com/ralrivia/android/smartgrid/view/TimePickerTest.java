/*
 * Inflates the kitchen_timer_picker layout, sets the picker to 1 hour, 2 minutes and 5 seconds,
 * and checks that the listener hears it once and that the minute wheel shows "02". The listener is
 * registered before the time is set so that notification is caught.
 */
package com.ralrivia.android.smartgrid.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The kitchen timer's time picker shows the time it is set to on its wheels and tells its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimePickerTest {

    @Test
    public void showsTheTimeOnItsWheelsAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(R.layout.kitchen_timer_picker, null);
        TimePicker picker = layout.findViewById(R.id.timePicker);
        List<String> times = new ArrayList<>();
        // Each notification is recorded as "h:m:s", so the expected single entry proves one call
        // with all three parts.
        picker.setOnTimeChangedListener((view, h, m, s) -> times.add(h + ":" + m + ":" + s));

        // Sets hours, minutes and seconds in one call.
        picker.setHHMMSS(1, 2, 5);

        assertEquals(List.of("1:2:5"), times);
        // The minute wheel shows its value two digits wide.
        android.widget.NumberPicker minutes =
                (android.widget.NumberPicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(2);
        assertEquals("02", wheelText(minutes));
    }

    /**
     * Finds the EditText in which the platform NumberPicker shows its current value; with none it
     * returns null, which fails the comparison.
     */
    private static String wheelText(ViewGroup wheel) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                return ((EditText) wheel.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
