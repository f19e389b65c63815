/*
 * Robolectric test of a cold start. It checks the application class, lets LaunchActivity run and
 * finish, follows the intent it started into LoginActivity and checks that the email field is
 * shown. describe then walks the view tree depth first and adds every shown, non-empty text to the
 * printed outline.
 */
package com.ralrivia.android.smartgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.controller.home.LaunchActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as the launcher starts it: the manifest's application, then LaunchActivity, which
 * (with no stored session) opens sign-in. Prints what that first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromTheLauncherOnTheSignInScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SmartApplication);

        // setup drives the activity to resumed, and during that it starts the next screen and
        // finishes.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // LoginActivity is built from the intent LaunchActivity started, so it gets the same
        // extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.form_login_email_edittext).isShown());

        StringBuilder shown = new StringBuilder("First screen: " + login.getClass().getSimpleName() + "\n");
        describe(login.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    private static void describe(View view, StringBuilder out) {
        // isShown is false for every view under a hidden parent, so the walk stops at the first
        // hidden view.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with empty text gives its hint, while any other empty TextView gives
            // empty text and is skipped; a blank email field with a hint therefore prints the
            // hint.
            CharSequence value = text.getText().length() > 0 || !(text instanceof EditText) ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(value).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
