package com.ralrivia.android.smartgrid.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The web page screen as the free trial terms page's privacy link opens it: that title makes it
 * fetch the document instead of loading the page. (The terms page itself does not open here: its
 * text in these resources is shorter than the link positions it sets.)
 */
@RunWith(RobolectricTestRunner.class)
public class WhirlpoolWebFragmentTest {

    private static final String PRIVACY = "https://www.maker.example/services/about-us/privacy-statement.html";

    private CloudSession mSession;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.signIn();
    }

    @After
    public void tearDown() throws Exception {
        mSession.stop();
    }

    @Test
    public void aFetchedPdfOpensInAViewerThroughAContentUriItMayRead() {
        mSession.cloud.putContentFile(PRIVACY, "%PDF-1.4 privacy".getBytes(StandardCharsets.US_ASCII));
        WhirlpoolWebviewActivity page = Robolectric.buildActivity(WhirlpoolWebviewActivity.class, WhirlpoolWebviewActivity.newIntent(
                RuntimeEnvironment.getApplication(), PRIVACY, RuntimeEnvironment.getApplication().getString(R.string.i_acknowledge_privacy))).setup().get();

        Intent[] view = new Intent[1];
        CloudSession.await("the viewer", () -> view[0] != null || (view[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("content", view[0].getData().getScheme());
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
