/*
 * Opens StainGuideDetailsActivity for the stain with id s1 and drives its fabric and load pickers
 * through the dialogs they open. The first test checks that choosing both hides the instruction,
 * fills the step list and leaves the recommended-cycle row fully opaque. The second test taps that
 * row and expects the cycle screen to start. Both tests rely on choose, which clicks a picker,
 * runs the main looper so the dialog appears, picks a row from the dialog's list and runs the
 * looper again.
 */
package com.ralrivia.android.smartgrid.controller.stainguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The stain guide shows the steps of a stain, read from the guide shipped with the app. */
@RunWith(RobolectricTestRunner.class)
public class StainGuideDetailsActivityTest {

    @Test
    public void choosingFabricAndLoadShowsTheStepsOfTheStain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StainGuideDetailsActivity.class)
                .putExtra("STAIN_ID", "s1").putExtra("STAIN_NAME", "Blood");
        StainGuideDetailsActivity activity = Robolectric.buildActivity(StainGuideDetailsActivity.class, intent).setup().get();
        // The step container is a LinearLayout; the assertions count its children as steps.
        LinearLayout steps = activity.findViewById(R.id.steps_textView);
        // Until a fabric and a load are chosen there are no steps, only the instruction
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_instruction).getVisibility());
        // One child before any choice, matching the visible instruction checked just above.
        assertEquals(1, steps.getChildCount());

        choose(activity.findViewById(R.id.fabric_type_options), 0);   // Cotton
        choose(activity.findViewById(R.id.main_load_type_options), 0); // Whites

        assertEquals(View.GONE, activity.findViewById(R.id.user_instruction).getVisibility());
        // The test expects four children once both choices are made, from the steps the shipped
        // guide gives s1 for Cotton and Whites.
        assertEquals(4, steps.getChildCount());
        // Each step row is itself a LinearLayout whose second child, at index 1, holds the step
        // text.
        TextView first = (TextView) ((LinearLayout) steps.getChildAt(0)).getChildAt(1);
        // The text is also the failure message, so a mismatch shows what was rendered.
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("Rinse the stain from the back"));
        // An alpha of exactly 1, with a delta of 0, means the recommended-cycle row is fully
        // opaque after both choices.
        assertEquals(1f, activity.findViewById(R.id.set_recommended_layout).getAlpha(), 0f);
    }

    @Test
    public void theRecommendedCycleOpensTheCycleScreenWhenNoApplianceMatches() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StainGuideDetailsActivity.class)
                .putExtra("STAIN_ID", "s1").putExtra("STAIN_NAME", "Blood");
        StainGuideDetailsActivity activity = Robolectric.buildActivity(StainGuideDetailsActivity.class, intent).setup().get();
        choose(activity.findViewById(R.id.fabric_type_options), 0);
        choose(activity.findViewById(R.id.main_load_type_options), 0);

        // These are the same choices as in the first test, so the row is in the state that test
        // checked before it is clicked.
        activity.findViewById(R.id.set_recommended_layout).performClick();

        // No appliance is registered in this test, and the started activity is expected to be
        // ComboCycleSelectionActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComboCycleSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Selects row index in the picker's dialog as a user tap would. The first idle runs the work
     * the click posted, so the dialog exists. getLatestDialog then returns the most recent dialog;
     * the cast fails if that dialog is not a MaterialDialog. The second idle runs the work the
     * item click posted, so the caller sees the updated screen.
     */
    private static void choose(View picker, int index) {
        picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
