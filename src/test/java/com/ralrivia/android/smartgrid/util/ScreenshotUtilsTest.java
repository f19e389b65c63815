package com.ralrivia.android.smartgrid.util;

import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A screenshot that cannot be stored is told to the caller, which then says the picture was not taken. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotUtilsTest {

    @Test
    public void aScreenshotThatCannotBeWrittenFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // The pictures folder holds no "Holiday" folder, so the file cannot be created
        assertThrows(IOException.class, () -> ScreenshotUtils.storeScreenshot(activity, shot, "Holiday/shot.png"));
    }
}
