/*
 * Exercises the account sign-up wizard under Robolectric. Each test gets its own freshly started
 * mCloud, whose base URL is passed to LiveWebService through a system property that is cleared
 * afterwards. Setup seeds one country with one state, plus a terms document and a privacy
 * document. The tests follow the path from the launcher to e-mail verification and resend, going
 * back from the location page, the mobile-number format after a deletion, keeping typed fields
 * across recreation, and opening the terms PDF through a content URI. The local helpers all run
 * the main looper: type sets text and idles it, await polls a condition while idling it, and
 * started waits for a screen's intent.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.home.LaunchActivity;
import com.ralrivia.android.smartgrid.controller.login.EmailVerificationActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartwp.R;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;

/**
 * A new account, from the launcher's sign-in screen and its sign-up button through the wizard's
 * forms (member and password, then location with the terms), against the cloud stand-in, reaches
 * e-mail verification, which names the address signed up with and sends the mail to it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    /**
     * Typed into the member form and then used to look up the member, the verification text, the
     * toast and the mail record.
     */
    private static final String EMAIL = "grace@example.com";

    /**
     * A new instance is started in setUp and stopped in tearDown, so records and the call log
     * never carry over between tests.
     */
    private CloudStandIn mCloud;

    @Before
    public void setUp() throws Exception {
        // A fresh bus: subscribers that earlier tests left registered must not receive this flow.
        CloudSession.newEventBus();
        // Reset before mCloud starts, together with the event bus.
        CloudSession.newFileProviderPaths();
        mCloud = new CloudStandIn(0).start();
        // Set before any activity is built, so every web call the screens make goes to mCloud's
        // base URL.
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, mCloud.getBaseUrl());
        // One country (id 1) with one state (id 11); the test selects position 1 of each spinner
        // to reach them.
        JsonObject state = new JsonObject();
        state.addProperty("STATE_ID", 11);
        state.addProperty("STATE_NAME", "Georgia");
        state.addProperty("STATE_CODE", "GA");
        state.addProperty("COUNTRY_ID", 1);
        JsonArray states = new JsonArray();
        states.add(state);
        JsonObject country = new JsonObject();
        country.addProperty("countryId", 1);
        country.addProperty("countryName", "United States");
        country.addProperty("countryCode", "US");
        country.add("stateList", states);
        mCloud.putRecord("StateCountry", "1", country);
        // The terms document gets no type, so document() omits that property; the privacy document
        // carries the type "wcloud".
        mCloud.putRecord("TermsAgreement", "5", document(5, "Terms of use", null));
        mCloud.putRecord("PrivacyPolicy", "6", document(6, "Privacy policy", "wcloud"));
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps a later test from using the URL of a server stopped on the
        // next line.
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        mCloud.stop();
    }

    @Test
    public void aNewAccountGoesThroughTheSignUpFormsToEmailVerification() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // started waits until the launch screen has started the sign-in screen, then hands back
        // the intent to build it from.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(launch, LoginActivity.class)).setup().get();
        login.findViewById(R.id.fragment_login_sign_up_button).performClick();
        Intent signUp = shadowOf(login).getNextStartedActivity();
        CreateAccountActivity wizard = Robolectric.buildActivity(CreateAccountActivity.class, signUp).setup().get();
        ViewPager pager = wizard.findViewById(R.id.activity_create_account_pager);
        Button next = wizard.findViewById(R.id.layout_pager_control_buttons_next_button);

        // The member: name, e-mail, mobile number and a password that meets the rules, twice.
        type(wizard, R.id.form_member_first_name_edit_text, "Grace");
        type(wizard, R.id.form_member_last_name_edit_text, "Hopper");
        type(wizard, R.id.form_member_email_edit_text, EMAIL);
        type(wizard, R.id.form_mobile_number, "(404) 555-0199");
        type(wizard, R.id.form_member_password_edit_text, "Cobol1959");
        type(wizard, R.id.form_member_confirm_password_edit_text, "Cobol1959");
        // Six filled fields with a password and confirmation that match must enable Next before it
        // is pressed.
        assertTrue(next.isEnabled());
        next.performClick();
        // The pager may move only after a cloud answer, so the test waits for page 1 instead of
        // asserting right after the click.
        await(() -> pager.getCurrentItem() == 1);

        // The location: country and state from the cloud's list, the address, then the terms.
        Spinner country = wizard.findViewById(R.id.form_location_country);
        country.setSelection(1);
        // Idling runs the country spinner's selection work, after which the state spinner holds
        // the cloud's states.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner state = wizard.findViewById(R.id.form_location_state);
        assertEquals("Georgia", state.getItemAtPosition(1));
        state.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(wizard, R.id.form_location_name, "Home");
        type(wizard, R.id.form_location_address_1, "1 Navy Way");
        type(wizard, R.id.form_location_city, "Atlanta");
        type(wizard, R.id.form_location_zip, "30303");
        CheckBox terms = wizard.findViewById(R.id.form_member_terms_checkbox);
        // The terms checkbox must be enabled before it is clicked, and Next must be enabled again
        // afterwards.
        assertTrue(terms.isEnabled());
        terms.performClick();
        assertTrue(next.isEnabled());
        next.performClick();

        // Waiting for the verification screen's intent comes first, so the member, location and
        // agreement calls are done before they are checked.
        Intent verification = started(wizard, EmailVerificationActivity.class);
        JsonObject member = mCloud.getMember(EMAIL);
        assertNotNull(member);
        assertEquals("Grace", member.get("firstName").getAsString());
        // Only one location is created, so the first record of the collection is the one from this
        // sign-up.
        JsonElement location = mCloud.getRecords("WCloudLocation").values().iterator().next();
        assertEquals("30303", location.getAsJsonObject().get("postalCode").getAsString());
        // The cloud's call log must show both agreement calls made while creating the account.
        assertTrue(mCloud.getCalls().contains("setTermsAgreement"));
        assertTrue(mCloud.getCalls().contains("setPrivacyPolicy"));

        // The verification screen names the address; Resend sends the mail to it again and says so.
        EmailVerificationActivity screen = Robolectric.buildActivity(EmailVerificationActivity.class, verification).setup().get();
        assertEquals("Grace, we sent a verification email to " + EMAIL + ".",
                ((TextView) screen.findViewById(R.id.fragment_email_verification_instructions_textview)).getText().toString());
        // The count taken before the click lets the wait tell a new toast from any shown earlier.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.fragment_email_verification_resend_button).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Email resent to " + EMAIL, ShadowToast.getTextOfLatestToast());
        // The first Mail record must be addressed to the sign-up address.
        JsonElement mail = mCloud.getRecords("Mail").values().iterator().next();
        assertEquals(EMAIL, mail.getAsJsonObject().get("to").getAsString());
    }

    @Test
    public void backFromTheEmptyLocationFormReturnsToTheMemberForm() {
        CreateAccountActivity wizard = openWizard().get();
        ViewPager pager = wizard.findViewById(R.id.activity_create_account_pager);
        type(wizard, R.id.form_member_first_name_edit_text, "Grace");
        type(wizard, R.id.form_member_last_name_edit_text, "Hopper");
        type(wizard, R.id.form_member_email_edit_text, EMAIL);
        type(wizard, R.id.form_mobile_number, "(404) 555-0199");
        type(wizard, R.id.form_member_password_edit_text, "Cobol1959");
        type(wizard, R.id.form_member_confirm_password_edit_text, "Cobol1959");
        wizard.findViewById(R.id.layout_pager_control_buttons_next_button).performClick();
        // Settling instead of waiting: the test then asserts that the pager has moved to page 1.
        CloudSession.settle();
        assertEquals(1, pager.getCurrentItem());

        // The location form is still empty: Back can be pressed and shows the member form again.
        Button back = wizard.findViewById(R.id.layout_pager_control_buttons_back_button);
        assertTrue(back.isEnabled());
        back.performClick();
        CloudSession.settle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void deletingTheDashOfTheMobileNumberTakesTheDigitBeforeIt() {
        CreateAccountActivity wizard = openWizard().get();
        EditText mobile = wizard.findViewById(R.id.form_mobile_number);
        type(wizard, R.id.form_mobile_number, "(404) 555-0199");
        // Deleting index 9 of "(404) 555-0199", the dash, yields "(404) 550-199": the 5 before the
        // dash goes, and the dash is placed again after the first three remaining digits.
        mobile.getText().delete(9, 10);
        assertEquals("(404) 550-199", mobile.getText().toString());
    }

    @Test
    public void theMemberFormKeepsWhatWasTypedWhenTheScreenIsRecreated() {
        // The controller is kept so that recreate can be called on it.
        ActivityController<CreateAccountActivity> controller = openWizard();
        type(controller.get(), R.id.form_member_first_name_edit_text, "Grace");
        type(controller.get(), R.id.form_member_email_edit_text, EMAIL);

        // Turning the phone recreates the screen, which asks the cloud for its states again.
        controller.recreate();
        // Two getStateCountry calls: one from the first creation and one from the recreated
        // screen.
        await(() -> Collections.frequency(mCloud.getCalls(), "getStateCountry") == 2);
        CloudSession.settle();

        CreateAccountActivity wizard = controller.get();
        assertEquals("Grace", ((EditText) wizard.findViewById(R.id.form_member_first_name_edit_text)).getText().toString());
        assertEquals(EMAIL, ((EditText) wizard.findViewById(R.id.form_member_email_edit_text)).getText().toString());
    }

    @Test
    public void theTermsFileOpensInAViewerThroughAContentUriItMayRead() {
        CreateAccountActivity wizard = openWizard().get();
        // The file is put before the fetch; its name matches the fileName that document() derives
        // from "Terms of use".
        mCloud.putContentFile("Terms_of_use.pdf", "%PDF-1.4 terms".getBytes(StandardCharsets.US_ASCII));
        // The location page fetches the terms file as it does once the terms have loaded.
        CreateLocationFragment location = null;
        // The loop keeps the last CreateLocationFragment among the wizard's fragments; if there is
        // none, location stays null and the next line throws.
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            location = page instanceof CreateLocationFragment ? (CreateLocationFragment) page : location;
        }
        // Calls getFileContent on the fragment's own store, as the location page does once the
        // terms have loaded.
        location.mMercuryStore.getFileContent("Terms_of_use.pdf");

        Intent[] view = new Intent[1];
        // The assignment inside the lambda stores the intent as soon as one is found, so the test
        // can use it after the wait.
        await(() -> (view[0] = shadowOf(wizard).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("content", view[0].getData().getScheme());
        // The grant flag is tested with a bitwise and, because the intent may carry other flags
        // too.
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * The sign-up screen as the sign-in screen's sign-up button opens it, once the cloud's states
     * and countries have come.
     */
    private ActivityController<CreateAccountActivity> openWizard() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(launch, LoginActivity.class)).setup().get();
        login.findViewById(R.id.fragment_login_sign_up_button).performClick();
        ActivityController<CreateAccountActivity> wizard =
                Robolectric.buildActivity(CreateAccountActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Waits for the state list request, then settles, so the wizard is returned with its cloud
        // answers already delivered.
        await(() -> mCloud.getCalls().contains("getStateCountry"));
        CloudSession.settle();
        return wizard;
    }

    /**
     * Builds a document record whose fileName replaces each space of the title with an underscore,
     * so "Terms of use" becomes "Terms_of_use.pdf"; the type property is added only when it is not
     * null.
     */
    private static JsonObject document(int id, String title, String type) {
        JsonObject document = new JsonObject();
        document.addProperty("id", id);
        document.addProperty("title", title);
        document.addProperty("version", "1");
        document.addProperty("fileName", title.replace(' ', '_') + ".pdf");
        if (type != null) {
            document.addProperty("type", type);
        }
        return document;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after setText runs any work the text change posted to the main looper before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where Volley delivers the cloud's answers, until the screen is started;
     * returns the intent that starts it.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        // The lambda stores each lookup in found, so the intent that ends the wait is the one
        // returned.
        await(() -> (found[0] = CloudSession.started(activity, screen)) != null);
        return found[0];
    }

    /**
     * Polls until the condition holds, checked first on each pass. Past 30000 ms from the start it
     * fails with "timed out"; otherwise it idles the main looper and sleeps 10 ms. An interrupt
     * during the sleep restores the thread's interrupt flag, and polling continues.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
