/*
 * Puts a three-value NumberPickerView into a Robolectric activity, taps near its bottom edge and
 * checks that it settles on the next value and reports the change once. LEGACY graphics mode lets
 * draw() run on a real bitmap canvas. The steps must run in order: layout, touch down and up, a
 * clock advance, then a draw pass.
 */
package com.ralrivia.android.smartgrid.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A tap below the middle of the wheel moves it to the next value, and the listener hears of it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NumberPickerViewTest {

    @Test
    public void tapBelowTheMiddlePicksTheNextValueAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberPickerView picker = new NumberPickerView(activity);
        // Three displayed values, so valid values are 0 to 2.
        picker.setDisplayedValues(new String[] {"Low", "Medium", "High"});
        // Starting at 0 makes the expected move 0 to 1.
        picker.setValue(0);
        List<String> changes = new ArrayList<>();
        // Each change is recorded as "old->new", so one list entry means one notification.
        picker.setOnValueChangedListener((view, oldVal, newVal) -> changes.add(oldVal + "->" + newVal));
        // Three rows of 100 px: the value in the middle one.
        activity.setContentView(picker, new FrameLayout.LayoutParams(200, 300));
        // Running the looper lays the picker out at 200 by 300, which the touch coordinates below
        // depend on.
        shadowOf(Looper.getMainLooper()).idle();

        float x = picker.getWidth() / 2f;
        // With a height of 300 this is y = 298, inside the bottom 100-pixel row.
        float y = picker.getHeight() - 2f;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes at the same point 50 ms after the down, so the touch is a tap and not
        // a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the clock by 500 ms so callbacks posted after the tap can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The parent's draw pass runs the wheel's scroll to its end.
        View parent = (View) picker.getParent();
        // Draws the parent into a bitmap of its own size.
        parent.draw(new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888)));

        assertEquals(1, picker.getValue());
        // Exactly one change, from 0 to 1.
        assertEquals(List.of("0->1"), changes);
    }
}
