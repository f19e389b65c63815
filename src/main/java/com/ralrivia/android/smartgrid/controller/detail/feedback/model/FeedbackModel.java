/*
 * Carries one feedback record (appliance SAID, account email, feature and survey IDs, source,
 * reason list, choices and comments) and parcels it between the dialog's fragments. It also
 * defines the int codes for the thumbs choice and for the doneness and color scales, the reason
 * code strings, and static state shared by every instance. The dialog reads and clears
 * FEEDBACK_CLOSED on dismiss, and it uses the two static reason strings as the details of each
 * reason it builds.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedbackModel implements Parcelable {

    /**
     * All three choice fields start at their NONE codes, which are 0.
     */
    public FeedbackModel(){
        mSurveyDetails = WPFEEDBACK_DETAILS_NONE;
        mFeedbackReasonsColor = WPFEEDBACK_REASONS_COLOR_NONE;
        mFeedbackReasonsDoneness = WPFEEDBACK_REASONS_DONENESS_NONE;
    }

    /**
     * Constructor used by Parcelable CREATOR
     * @param in Parcel object
     */
    public FeedbackModel (Parcel in) {
        // The read order must match writeToParcel field for field; swapping one pair makes values
        // land in the wrong fields without any error.
        mSAID = in.readString();
        mUserAccountEmail = in.readString();
        mFeedbackFeatureID = in.readInt();
        mFeedbackSource = in.readString();
        mFeedbackSurveyDetailsID = in.readInt();
        // A list written as null comes back as null, so readers of getmReasonsList must handle
        // null.
        mReasonsList = in.createTypedArrayList(Reasons.CREATOR);
        mSurveyDetails = in.readInt();
        mFeedbackReasonsColor = in.readInt();
        mFeedbackReasonsDoneness = in.readInt();
        mUserComments = in.readString();
    }

    /**
     * Used when a bundle rebuilds the model, for example from the feedback-model-key argument of
     * the thanks fragment.
     */
    public static final Creator<FeedbackModel> CREATOR = new Creator<FeedbackModel>() {
        @Override
        public FeedbackModel createFromParcel(final Parcel source) {
            return new FeedbackModel(source);
        }

        @Override
        public FeedbackModel[] newArray(final int size) {
            return new FeedbackModel[size];
        }
    };

    /**
     * Stays null until set; the setter stores the caller's list reference as it is.
     */
    private ArrayList<Reasons> mReasonsList;

    //feedbackFeatureID
    private int mFeedbackFeatureID;

    //feedbackSurveyDetailsID
    private int mFeedbackSurveyDetailsID;

    //feedbackSource
    private String mFeedbackSource;

    //SAID of the appliance
    private String mSAID;

    //user account email address
    private String mUserAccountEmail;

    private int mSurveyDetails = 0;
    private int mFeedbackReasonsColor = 0;
    private int mFeedbackReasonsDoneness = 0;
    private String mUserComments;

    public ArrayList<Reasons> getmReasonsList() {
        return mReasonsList;
    }

    public void setmReasonsList(ArrayList<Reasons> mReasonsList) {
        this.mReasonsList = mReasonsList;
    }

    public int getmFeedbackFeatureID() {
        return mFeedbackFeatureID;
    }

    public void setmFeedbackFeatureID(int mFeedbackFeatureID) {
        this.mFeedbackFeatureID = mFeedbackFeatureID;
    }

    public int getmFeedbackSurveyDetailsID() {
        return mFeedbackSurveyDetailsID;
    }

    public void setmFeedbackSurveyDetailsID(int mFeedbackSurveyDetailsID) {
        this.mFeedbackSurveyDetailsID = mFeedbackSurveyDetailsID;
    }

    public String getmFeedbackSource() {
        return mFeedbackSource;
    }

    public void setmFeedbackSource(String mFeedbackSource) {
        this.mFeedbackSource = mFeedbackSource;
    }

    public String getSAID() {
        return mSAID;
    }

    public void setSAID(String SAID) {
        this.mSAID = SAID;
    }

    public String getUserAccountEmail() {
        return mUserAccountEmail;
    }

    public void setUserAccountEmail(String mUserAccountEmail) {
        this.mUserAccountEmail = mUserAccountEmail;
    }

    public int getSurveyDetails() {
        return mSurveyDetails;
    }

    public void setSurveyDetails(int surveyDetails) {
        this.mSurveyDetails = surveyDetails;
    }

    public int getFeedbackReasonsColor() {
        return mFeedbackReasonsColor;
    }

    public void setFeedbackReasonsColor(int feedbackReasonsColor) {
        this.mFeedbackReasonsColor = feedbackReasonsColor;
    }

    public int getFeedbackReasonsDoneness() {
        return mFeedbackReasonsDoneness;
    }

    public void setFeedbackReasonsDoneness(int feedbackReasonsDoneness) {
        this.mFeedbackReasonsDoneness = feedbackReasonsDoneness;
    }

    public String getUserComments() {
        return mUserComments;
    }

    public void setUserComments(String userComments) {
        this.mUserComments = userComments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Strings and ints are interleaved in a fixed order that the Parcel constructor mirrors.
        dest.writeString(mSAID);
        dest.writeString(mUserAccountEmail);
        dest.writeInt(mFeedbackFeatureID);
        dest.writeString(mFeedbackSource);
        dest.writeInt(mFeedbackSurveyDetailsID);
        dest.writeTypedList(mReasonsList);
        dest.writeInt(mSurveyDetails);
        dest.writeInt(mFeedbackReasonsColor);
        dest.writeInt(mFeedbackReasonsDoneness);
        dest.writeString(mUserComments);
    }

    /**
     * Choice codes passed to submitDataWithSelection: 0 launches no step, 1 leads to thanks and 2
     * leads to reasons.
     */
    public static final int WPFEEDBACK_DETAILS_NONE = 0;
    public static final int WPFEEDBACK_DETAILS_THUMBS_UP = 1;
    public static final int WPFEEDBACK_DETAILS_THUMBS_DOWN = 2;

    /**
     * Used as the reasonCode of each Reasons entry that the dialog builds.
     */
    public static final String REASON_COLOR_CODE = "OvenUpperCavity_CycleFeedbackSetColor";
    public static final String REASON_DONENESS_CODE = "OvenUpperCavity_CycleFeedbackSetDoneness";

    private static final String REASON_COLOR_DETAILS_DARK = "TooDark";
    private static final String REASON_COLOR_DETAILS_LIGHT = "TooLight";
    private static final String REASON_COLOR_DETAILS_GOOD = "Good";
    private static final String REASON_COLOR_DETAILS_NONE = "None";

    private static final String REASON_DONENESS_DETAILS_OVER = "Over";
    private static final String REASON_DONENESS_DETAILS_UNDER = "Under";
    private static final String REASON_DONENESS_DETAILS_GOOD = "Good";
    private static final String REASON_DONENESS_DETAILS_NONE = "None";

    /**
     * Doneness scale sent as the reason key, running from 0 for no choice through 1 to 3.
     */
    public static final int WPFEEDBACK_REASONS_DONENESS_NONE = 0;
    public static final int WPFEEDBACK_REASONS_DONENESS_UNDER = 1;
    public static final int WPFEEDBACK_REASONS_DONENESS_PERFECT = 2;
    public static final int WPFEEDBACK_REASONS_DONENESS_OVER = 3;

    /**
     * Color scale with the same layout, 0 for no choice and then 1 to 3.
     */
    public static final int WPFEEDBACK_REASONS_COLOR_NONE = 0;
    public static final int WPFEEDBACK_REASONS_COLOR_TOO_LIGHT = 1;
    public static final int WPFEEDBACK_REASONS_COLOR_PERFECT = 2;
    public static final int WPFEEDBACK_REASONS_COLOR_TOO_DARK = 3;

    private static final int FEEDBACK_FEATURES_ID = 1;

    private static final String FEEDBACK_REASONS_KEY = "reasons";
    private static final String FEEDBACK_SAID_KEY = "said";
    private static final String FEEDBACK_EMAIL_KEY = "email";
    private static final String FEEDBACK_FEATURES_ID_KEY = "feedbackFeaturesID";
    private static final String FEEDBACK_SURVEY_DETAILS_ID_KEY = "feedbackSurveyDetailsID";
    private static final String FEEDBACK_SOURCE_KEY = "feedbackSource";
    private static final String FEEDBACK_SOURCE = "Mobile";
    private static final String FEEDBACK_USER_COMMENT_KEY = "userComment";

    private static final String REASON_ID_KEY = "reasonKey";
    private static final String REASON_DETAILS_KEY = "reasonDetails";
    private static final String REASON_CODE_KEY = "reasonCode";

    /**
     * Static, so it is shared by all instances and stays set across dialogs until a dismiss clears
     * it.
     */
    public static boolean FEEDBACK_CLOSED;

    /**
     * Mutable statics: a change made at any point alters the details of every reason list built
     * after it.
     */
    public static String WPFEEDBACK_REASONS_DONENESS = "";
    public static String WPFEEDBACK_REASONS_COLOR = "";
}
