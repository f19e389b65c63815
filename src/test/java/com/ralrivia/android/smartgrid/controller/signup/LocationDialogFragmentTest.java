package com.ralrivia.android.smartgrid.controller.signup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The country and state dialog, open while its screen is recreated (the phone turned), is shown
 * again by the system through its empty constructor, and gets the app's account data to do so.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDialogFragmentTest {

    @Test
    public void theOpenDialogIsShownAgainWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CreateLocationFragment probe = new CreateLocationFragment();
        SmartApplication.get().inject(probe);
        // The caller is a screen of the same activity, as the sign-up and account screens are.
        Fragment caller = new Fragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(caller, "Caller").commitNow();
        new LocationDialogFragment(caller, "United States", probe.mMercuryStore, probe.mAccountManager)
                .show(screen.get().getSupportFragmentManager(), "LocationDialog");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("LocationDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(((RadioButton) dialog.getDialog().findViewById(R.id.radio_us)).isChecked());
    }
}
