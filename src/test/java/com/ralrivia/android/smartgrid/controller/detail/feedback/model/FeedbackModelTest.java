/*
 * The test fills a FeedbackModel with a reason, a survey detail, a color, a doneness and a
 * comment. It puts the model in a Bundle, writes the Bundle to a Parcel and reads it back. It then
 * checks each of those answers on the copy taken out of the new Bundle.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A filled-in feedback model, handed on in a bundle as the feedback screens do, keeps the user's answers. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackModelTest {

    @Test
    public void theAnswersSurviveTheParcel() {
        FeedbackModel model = new FeedbackModel();
        ArrayList<Reasons> reasons = new ArrayList<>();
        reasons.add(new Reasons(FeedbackModel.REASON_DONENESS_CODE, "Over", FeedbackModel.WPFEEDBACK_REASONS_DONENESS_OVER));
        model.setmReasonsList(reasons);
        model.setSurveyDetails(FeedbackModel.WPFEEDBACK_DETAILS_THUMBS_DOWN);
        model.setFeedbackReasonsColor(FeedbackModel.WPFEEDBACK_REASONS_COLOR_TOO_DARK);
        model.setFeedbackReasonsDoneness(FeedbackModel.WPFEEDBACK_REASONS_DONENESS_OVER);
        model.setUserComments("Crust burnt");
        Bundle args = new Bundle();
        args.putParcelable("feedback-model-key", model);

        // The round trip goes through a real Parcel, so the model's own write and read code runs.
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Reading starts at the parcel's current position, which sits at the end after the write,
        // so it must be moved back to 0.
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // Without FeedbackModel's class loader the read Bundle could not rebuild the parcelable
        // under its key.
        read.setClassLoader(FeedbackModel.class.getClassLoader());
        FeedbackModel copy = read.getParcelable("feedback-model-key");
        parcel.recycle();

        // The reason's details text must come back in the first list entry.
        assertEquals("Over", copy.getmReasonsList().get(0).reasonDetails);
        assertEquals(FeedbackModel.WPFEEDBACK_DETAILS_THUMBS_DOWN, copy.getSurveyDetails());
        assertEquals(FeedbackModel.WPFEEDBACK_REASONS_COLOR_TOO_DARK, copy.getFeedbackReasonsColor());
        assertEquals(FeedbackModel.WPFEEDBACK_REASONS_DONENESS_OVER, copy.getFeedbackReasonsDoneness());
        assertEquals("Crust burnt", copy.getUserComments());
    }
}
