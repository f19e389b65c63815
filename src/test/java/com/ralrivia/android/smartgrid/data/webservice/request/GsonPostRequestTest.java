package com.ralrivia.android.smartgrid.data.webservice.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.request.body.MemberBody;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A member update that changes the password: the text a request writes to the log as it sends
 * its body hides the new and the current password, while the body sent still carries both.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonPostRequestTest {

    @Test
    public void theLoggedBodyOfAPasswordChangeHidesBothPasswords() throws Exception {
        Member member = new Member("ada@example.com", "Analytical1842", "Engine1843", "Ada", "Lovelace", 1, "en", null);
        GsonPostRequest<Object> request = new GsonPostRequest<>("http://127.0.0.1/api/updateMember", Object.class,
                new MemberBody(member), response -> { }, error -> { });

        String logged = request.getLoggableRequestBody();
        assertFalse(logged, logged.contains("Engine1843"));
        assertFalse(logged, logged.contains("Analytical1842"));
        assertTrue(logged, logged.contains("ada@example.com"));
        String sent = new String(request.getBody(), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("\"password\":\"Engine1843\""));
        assertTrue(sent, sent.contains("\"current_password\":\"Analytical1842\""));
    }
}
