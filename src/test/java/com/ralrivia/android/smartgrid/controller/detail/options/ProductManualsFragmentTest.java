/*
 * Checks that a washer's product manuals are listed from its CMS texts and that a manual opens in
 * the PDF viewer. Each test gives the washer a CMS record naming one manual path; the first test
 * also serves MANUAL's bytes at that path. The first test goes from the detail's Product manuals
 * row to ApplianceOptionsActivity, presses the last row and answers yes to the leave-the-app
 * warning. It then takes the PdfViewerActivity intent and checks that the file it carries holds
 * exactly MANUAL's bytes. The second test opens the manuals screen directly and presses the header
 * row and then the manual row with real presses, expecting the same warning. ShadowDialog's latest
 * dialog is static, so the second test resets it before pressing.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The product manuals of an appliance, listed from its texts, open in the PDF view. */
@RunWith(RobolectricTestRunner.class)
public class ProductManualsFragmentTest {

    /** A one page PDF. */
    private static final byte[] MANUAL = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    /**
     * One DetailCloud per test, built in setUp and stopped in tearDown.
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
    public void manualOpensInThePdfView() throws Exception {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH", "Online", "1");
        // The CMS record is keyed by the washer's data model name, and its FilePath must equal the
        // path served on the next line, or the manual's file is not found.
        mCloud.cloud.putRecord("CMS", "DDM_Washer_SmartGrid", JsonParser.parseString("{\"MobileLiterals\":{\"Manuals\":"
                + "{\"UseAndCare\":{\"FilePath\":\"NAR/MANUALS/WASHER_USE_CARE.pdf\",\"Title\":\"UseAndCare\"}}}}"));
        mCloud.cloud.putContentFile("NAR/MANUALS/WASHER_USE_CARE.pdf", MANUAL);
        // Records and files are put in place before signing in, so the sign-in load already sees
        // them.
        mCloud.signInAndLoad();

        // The detail's "Product manuals" row opens the manuals
        ApplianceDetailActivity detail = mCloud.open(id);
        ListView list = DetailCloud.find(detail.getWindow().getDecorView(), ListView.class);
        List<View> rows = DetailCloud.rows(detail);
        // The loop has no break, so every row whose text contains the Product manuals string gets
        // clicked; the test relies on there being exactly one, since only the next started intent
        // is used.
        for (int i = 0; i < rows.size(); i++) {
            if (DetailCloud.shownText(rows.get(i)).contains(detail.getString(R.string.product_manuals))) {
                list.performItemClick(rows.get(i), i, list.getAdapter().getItemId(i));
            }
        }
        // performItemClick only records the start under Robolectric, so the manuals screen is
        // built by hand from the recorded intent.
        Intent manualsIntent = shadowOf(detail).getNextStartedActivity();
        ApplianceOptionsActivity manuals = Robolectric.buildActivity(ApplianceOptionsActivity.class, manualsIntent).setup().get();
        DetailCloud.waitFor("manuals", () -> true);

        // The manual's row, then the warning that the document leaves the app, answered yes
        ListView manualList = manuals.findViewById(R.id.fragment_appliance_options_list_view);
        // The header row comes first in the list, so with one manual the manual's row is the last
        // position; for example, a count of 2 gives position 1.
        int last = manualList.getAdapter().getCount() - 1;
        // getView with a null convertView builds a fresh row for the click, so the row does not
        // have to be laid out on screen.
        manualList.performItemClick(manualList.getAdapter().getView(last, null, manualList), last, last);
        DetailCloud.waitFor("warning", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // A one-element array holds the result, because the lambda below cannot assign a local
        // variable.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent and keeps it only if it targets
        // PdfViewerActivity; other intents taken along the way are dropped, so the wait ends on
        // the viewer's intent.
        DetailCloud.waitFor("manual fetched", () -> {
            Intent next = shadowOf(manuals).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PdfViewerActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        Intent pdfIntent = started[0];
        // The viewer gets the fetched file as a serialized FileContentSuccessMessage under the
        // PDF_OBJECT extra.
        FileContentSuccessMessage file = (FileContentSuccessMessage) pdfIntent.getSerializableExtra("PDF_OBJECT");
        assertArrayEquals(MANUAL, Files.readAllBytes(file.getFile().toPath()));
        // The PDF view takes the file (Android's PdfRenderer, which draws its pages, has no
        // pages under Robolectric)
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, pdfIntent).setup().get();
        // Only the viewer's layout and its staying open are checked, since no pages can be drawn
        // here.
        assertNotNull(viewer.findViewById(R.id.pdfView));
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void manualStillOpensAfterAPressOnTheApplianceHeader() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR2WASH", "Online", "1");
        mCloud.cloud.putRecord("CMS", "DDM_Washer_SmartGrid", JsonParser.parseString("{\"MobileLiterals\":{\"Manuals\":"
                + "{\"UseAndCare\":{\"FilePath\":\"NAR/MANUALS/WASHER_USE_CARE.pdf\",\"Title\":\"UseAndCare\"}}}}"));
        // No content file is served here; the test ends at the warning, before any download.
        mCloud.signInAndLoad();
        // Opens the manuals screen directly through newIntent with the PRODUCT_MANUALS view type,
        // skipping the detail screen.
        ApplianceOptionsActivity manuals = Robolectric.buildActivity(ApplianceOptionsActivity.class, ApplianceOptionsActivity.newIntent(
                RuntimeEnvironment.getApplication(), id, ApplianceOptionsActivity.ApplianceOptionsViewType.PRODUCT_MANUALS)).setup().get();
        ListView manualList = manuals.findViewById(R.id.fragment_appliance_options_list_view);
        // Runs the main looper's pending tasks, so the list has its rows before they are pressed.
        shadowOf(Looper.getMainLooper()).idle();

        // The header row (the appliance's picture and name), then the manual's row, as a finger presses them
        ShadowDialog.reset();
        // Child 0 is the header row; pressing it first checks that a press there does not stop the
        // manual row from opening.
        DetailCloud.press(manualList.getChildAt(0));
        int last = manualList.getAdapter().getCount() - 1;
        // Scrolls so the last row is attached; getChildAt counts only attached rows, so the index
        // is the adapter position minus the first visible one, for example 1 - 0 = 1.
        manualList.setSelection(last);
        shadowOf(Looper.getMainLooper()).idle();
        DetailCloud.press(manualList.getChildAt(last - manualList.getFirstVisiblePosition()));
        // The warning dialog showing up is the evidence that the manual row still reacts after the
        // header press.
        DetailCloud.waitFor("warning", () -> ShadowDialog.getLatestDialog() != null);
    }
}
