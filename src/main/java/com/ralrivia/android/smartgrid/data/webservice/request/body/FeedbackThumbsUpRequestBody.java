/*
 * Builds the thumbs-up feedback JSON body from a FeedbackModel, writing the same six keys as the
 * thumbs-down body but no reasons list.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;

public class FeedbackThumbsUpRequestBody extends RequestBody {
    @SerializedName("said")
    protected String mSaid;

    @SerializedName("email")
    protected  String mEmail;

    @SerializedName("feedbackFeaturesID")
    int mFeedbackFeatureID;

    @SerializedName("feedbackSource")
    String mFeedbackSource;

    @SerializedName("feedbackSurveyDetailsID")
    int mFeedbackSurveyDetailsID;

    @SerializedName("userComment")
    String mUserComment;

    /**
     * Takes a snapshot of the model's values at construction. The m-prefixed field names never
     * appear in the JSON, because each field's SerializedName sets its key.
     */
    public FeedbackThumbsUpRequestBody(FeedbackModel model) {
        this.mSaid = model.getSAID();
        this.mEmail = model.getUserAccountEmail();
        this.mFeedbackFeatureID = model.getmFeedbackFeatureID();
        this.mFeedbackSource= model.getmFeedbackSource();
        this.mFeedbackSurveyDetailsID = model.getmFeedbackSurveyDetailsID();
        this.mUserComment = model.getUserComments();
    }
}
