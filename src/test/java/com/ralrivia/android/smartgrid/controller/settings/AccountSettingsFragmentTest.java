package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.signIn();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void savedNamesBecomeTheMembersDetailsAtTheCloud() {
        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        EditText firstName = activity.findViewById(R.id.form_member_first_name_edit_text);
        EditText lastName = activity.findViewById(R.id.form_member_last_name_edit_text);
        CloudSession.await("the member's details", () -> "Ada".equals(firstName.getText().toString()));
        assertEquals("Lovelace", lastName.getText().toString());

        EditText phone = activity.findViewById(R.id.form_mobile_number);
        firstName.setText("Augusta");
        lastName.setText("King");
        phone.setText("(269) 555-0142");
        activity.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();

        CloudSession.await("the new names at the cloud",
                () -> "Augusta".equals(mSession.cloud.getMember(CloudSession.EMAIL).get("firstName").getAsString()));
        JsonObject member = mSession.cloud.getMember(CloudSession.EMAIL);
        assertEquals("King", member.get("lastName").getAsString());
        assertEquals(phone.getText().toString(), member.get("phoneNo").getAsString());
        assertEquals(CloudSession.EMAIL, member.get("email").getAsString());
    }
}
