/*
 * Copies a FeedbackModel's identifiers, user comment and reason list into fields that Gson writes
 * as a JSON request body. Unlike the thumbs-up body, it also carries the reasons array.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.Reasons;

import java.util.ArrayList;

public class FeedbackThumbsDownRequestBody extends  RequestBody{
    /**
     * Reads each value once, so later changes to the model's strings and ints are not reflected
     * here. The reasons field holds whatever list object the getter returns.
     */
    public FeedbackThumbsDownRequestBody(FeedbackModel model) {
        this.said =model.getSAID();
        this.email =model.getUserAccountEmail();
        this.feedbackFeaturesID =model.getmFeedbackFeatureID();
        this.feedbackSource=model.getmFeedbackSource();
        this.feedbackSurveyDetailsID =model.getmFeedbackSurveyDetailsID();
        this.userComment = model.getUserComments();
        this.reasons=model.getmReasonsList();
    }
    @SerializedName("said")
    protected String said;

    @SerializedName("email")
    protected  String email;

    @SerializedName("feedbackFeaturesID")
    int feedbackFeaturesID;

    @SerializedName("feedbackSource")
    String feedbackSource;

    @SerializedName("feedbackSurveyDetailsID")
    int feedbackSurveyDetailsID;

    @SerializedName("userComment")
    String userComment;

    @SerializedName("reasons")
    ArrayList<Reasons> reasons;
}
