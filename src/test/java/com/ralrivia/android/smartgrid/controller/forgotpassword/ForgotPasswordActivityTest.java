/*
 * Runs ForgotPasswordActivity against a cloud server started for each test, whose base URL reaches
 * the app through a system property. Each test types an e-mail and presses submit. The two that
 * need the cloud's answer then loop, idling the main looper and sleeping 10 ms, until a dialog
 * with the expected text shows or 30 seconds pass. isShowing looks only at the latest dialog and
 * searches its whole view tree with containsText. The malformed-address test instead checks the
 * field's error and that the cloud's call log has no forgotPassword entry.
 */
package com.ralrivia.android.smartgrid.controller.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/**
 * The forgot-password form (opened from sign-in) sends its reset request to the cloud for a valid
 * e-mail, says it failed for an e-mail of no member, and refuses a malformed one on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * Server for one test; its call log and stored records are what the tests assert on.
     */
    private CloudStandIn mCloud;

    @Before
    public void setUp() throws Exception {
        // A fresh bus: the forms of earlier tests, left registered, must not hear this one's answers.
        CloudSession.newEventBus();
        mCloud = new CloudStandIn(0).start();
        // Points the web service at this test's server; tearDown clears it again before stopping
        // the server.
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, mCloud.getBaseUrl());
        mCloud.addMember("ada@example.com", "s3cret", "Ada", "Lovelace");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        mCloud.stop();
    }

    @Test
    public void aValidEmailSendsTheResetRequestAndConfirmsIt() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.fragment_forgot_password_email_edittext)).setText("ada@example.com");
        activity.findViewById(R.id.fragment_forgot_password_submit_button).performClick();

        // Thirty-second deadline; on failure the message lists the calls the server saw, which
        // tells a request that was never sent from one answered but not shown.
        long end = System.currentTimeMillis() + 30000;
        // The expected text is formatted with the address, so the dialog must name the same e-mail
        // that was typed.
        String sent = activity.getString(R.string.forgot_password_email_sent, "ada@example.com");
        while (!isShowing(sent)) {
            if (System.currentTimeMillis() > end) {
                fail("no confirmation; calls " + mCloud.getCalls());
            }
            // Runs what is queued on the main looper; the short sleep gives the server thread time
            // to answer between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        assertTrue(mCloud.getCalls().contains("forgotPassword"));
    }

    @Test
    public void anEmailOfNoMemberIsRefusedByTheCloud() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.fragment_forgot_password_email_edittext)).setText("bob@example.com");
        activity.findViewById(R.id.fragment_forgot_password_submit_button).performClick();

        long end = System.currentTimeMillis() + 30000;
        // Same polling as above, waiting for the failure text instead of the confirmation.
        while (!isShowing(activity.getString(R.string.forgot_password_failed))) {
            if (System.currentTimeMillis() > end) {
                fail("no failure shown; calls " + mCloud.getCalls());
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        // The server holds no Mail record after refusing the address.
        assertTrue(mCloud.getRecords("Mail").isEmpty());
    }

    @Test
    public void aMalformedEmailShowsTheFormsErrorAndSendsNothing() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.fragment_forgot_password_email_edittext);
        email.setText("ada.example.com");
        activity.findViewById(R.id.fragment_forgot_password_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep gives any request the click wrongly sent time to reach the server before its
        // call log is read.
        Thread.sleep(200);

        // String.valueOf turns a missing error into "null", so no error fails as a text mismatch
        // rather than a NullPointerException.
        assertEquals(activity.getString(R.string.email_format_invalid), String.valueOf(email.getError()));
        // The form sends no reset; a session an earlier test left in the process may still refresh itself.
        assertFalse(mCloud.getCalls().toString(), mCloud.getCalls().contains("forgotPassword"));
    }

    /**
     * Only the most recent dialog counts; an earlier dialog with the text, still showing, would
     * not match.
     */
    private static boolean isShowing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && containsText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean containsText(android.view.View view, String text) {
        // An exact match of the whole text, compared character by character so a styled
        // CharSequence also matches; a TextView that only contains the text does not.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sleeps 10 ms; an interrupt is recorded again on the thread instead of being swallowed.
     */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
