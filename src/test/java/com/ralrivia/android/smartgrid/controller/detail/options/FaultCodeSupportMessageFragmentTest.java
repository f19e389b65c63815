/*
 * Checks the appliance support form's rule that a message can only be sent once every required
 * field holds text. The test opens ContactSupportActivity for one washer and a fault code, then
 * fills the name and email fields. It first leaves the message blank and tries a keyboard send,
 * expecting the submit button to stay disabled and no sendMessageWcloud call to reach the cloud.
 * It then types a real message, which should enable the button, and a click should send the
 * message and empty the message field.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A message to customer support about an appliance's fault: refused by the form's validator while
 * a required field is empty, sent to the cloud once it is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultCodeSupportMessageFragmentTest {

    /**
     * A fresh DetailCloud per test, created before each test and stopped after it, so appliances
     * and recorded calls never carry over between tests.
     */
    private DetailCloud mCloud;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void messageIsSentOnlyWhenEveryRequiredFieldIsFilled() {
        // addAppliance returns the id that newIntent needs, so the form is tied to this washer;
        // the fault code is passed with it.
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH", "Online", "1");
        mCloud.signInAndLoad();
        ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class,
                ContactSupportActivity.newIntent(RuntimeEnvironment.getApplication(), id, "F5E1")).setup().get();
        EditText name = support.findViewById(R.id.form_contact_name_edit_text);
        EditText email = support.findViewById(R.id.form_contact_email_edit_text);
        EditText message = support.findViewById(R.id.form_message_edit_text);
        name.setText("Pat Cook");
        email.setText(DetailCloud.EMAIL);

        // Sent from the keyboard while the message is empty (the button is disabled): refused
        message.setText("   ");
        assertFalse(support.findViewById(R.id.form_submit_button).isEnabled());
        // A keyboard send skips the disabled button, so this step tests the form's own check of
        // the whitespace-only message rather than the button state.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A deadline one second ahead; waiting until it passes gives any send started in the
        // background time to be recorded, so the check below cannot pass just because the call had
        // not run yet.
        long second = System.currentTimeMillis() + 1000;
        DetailCloud.waitFor("a second", () -> System.currentTimeMillis() > second);
        assertFalse(mCloud.cloud.getCalls().contains("sendMessageWcloud"));

        message.setText("The drum does not turn");
        assertTrue(support.findViewById(R.id.form_submit_button).isEnabled());
        support.findViewById(R.id.form_submit_button).performClick();
        // The wait needs both the recorded call and an emptied message field, so it ends only
        // after the screen has handled the send, not just after the cloud saw it.
        DetailCloud.waitFor("message sent", () -> mCloud.cloud.getCalls().contains("sendMessageWcloud")
                && message.getText().length() == 0);
    }
}
