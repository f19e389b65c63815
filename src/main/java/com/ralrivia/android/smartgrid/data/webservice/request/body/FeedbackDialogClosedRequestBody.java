/*
 * Request body reporting a closed feedback dialog: it carries the said, email, feature id, source
 * and survey details id taken from a FeedbackModel.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;

public class FeedbackDialogClosedRequestBody extends RequestBody {


    @SerializedName("said")
    protected String mSaid;

    @SerializedName("email")
    protected String mEmail;

    @SerializedName("feedbackFeaturesID")
    int mFeedbackFeatureID;

    @SerializedName("feedbackSource")
    String mFeedbackSource;

    @SerializedName("feedbackSurveyDetailsID")
    int mFeedbackSurveyDetailsID;

    /**
     * Copies each value from the model once, so the model must be non-null, and later changes to
     * it do not affect this body.
     */
    public FeedbackDialogClosedRequestBody(FeedbackModel feedbackDialogModel) {

        mSaid = feedbackDialogModel.getSAID();
        mEmail = feedbackDialogModel.getUserAccountEmail();
        mFeedbackFeatureID = feedbackDialogModel.getmFeedbackFeatureID();
        mFeedbackSource = feedbackDialogModel.getmFeedbackSource();
        mFeedbackSurveyDetailsID = feedbackDialogModel.getmFeedbackSurveyDetailsID();

    }

}
