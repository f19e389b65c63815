/*
 * Drives the reset-password screen under Robolectric against a CloudSession signed in before each
 * test and stopped after it. A new password with no capital letter and then a mismatched
 * confirmation are each refused, with the matching error on the field at fault, and the member's
 * password at the cloud stays the original. A matching, valid password is then saved there and the
 * screen finishes.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFragmentTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.signIn();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    /**
     * Reads the password field of the member record held under CloudSession.EMAIL, so the checks
     * see what reached the cloud rather than what the form holds.
     */
    private String passwordAtCloud() {
        return mSession.cloud.getMember(CloudSession.EMAIL).get("password").getAsString();
    }

    @Test
    public void weakAndMismatchedPasswordsAreRefusedWithTheirMessagesAndAGoodOneIsSaved() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        EditText current = activity.findViewById(R.id.form_member_current_password_edit_text);
        EditText password = activity.findViewById(R.id.form_member_password_edit_text);
        EditText confirm = activity.findViewById(R.id.form_member_confirm_password_edit_text);
        View save = activity.findViewById(R.id.view_edit_mode_action_bar_positive_text_view);
        // The current-password field keeps the session's own password for all three attempts.
        current.setText(CloudSession.PASSWORD);

        // weak: no capital letter
        password.setText("engine2024");
        confirm.setText("engine2024");
        save.performClick();
        // getError returns a CharSequence that may be null; String.valueOf turns a missing error
        // into the text "null", so the assertion fails with a readable mismatch instead of a
        // NullPointerException.
        assertEquals(activity.getString(R.string.pass_capital_letter_validation), String.valueOf(password.getError()));

        // mismatched
        password.setText("Engine2024");
        confirm.setText("Engine2025");
        save.performClick();
        assertEquals(activity.getString(R.string.passwords_do_not_match), String.valueOf(confirm.getError()));
        // Settling before the read gives any request sent by the two refused saves a chance to
        // land, so an unchanged password means neither save changed it.
        CloudSession.settle();
        assertEquals(CloudSession.PASSWORD, passwordAtCloud());

        confirm.setText("Engine2024");
        save.performClick();
        CloudSession.await("the new password at the cloud", () -> "Engine2024".equals(passwordAtCloud()));
        // The wait and the assertion after it both check isFinishing, so the test fails if the
        // screen does not close after a good save.
        CloudSession.await("the screen to close", activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
