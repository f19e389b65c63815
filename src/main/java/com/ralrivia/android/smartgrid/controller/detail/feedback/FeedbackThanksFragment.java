/*
 * Shows the last feedback step, where the user may add a comment and send the feedback built by
 * the earlier steps. onViewCreated reads the FeedbackModel parcel and an optional reasons list
 * from the arguments, registers this fragment on the event bus and wires the done and close views.
 * Done adds the trimmed comment, shows a saving progress dialog and submits the model. When
 * FeedbackSuccessMessage arrives, the handler shows a toast, dismisses the parent dialog, writes
 * FEEDBACK_GIVEN as 0 to shared preferences and hides the progress dialog.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.eventbus.Subscribe;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.Reasons;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FeedbackSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class FeedbackThanksFragment extends WhirlpoolFragment implements View.OnClickListener {

    private Button mDoneButton;
    private String mSAID;
    private FeedbackModel mFeedbackModel;
    private ArrayList<Reasons> mFeedbackReasonList;
    private EditText mCommentsBox;
    private ImageView mCloseButton;

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_thanks_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDoneButton = (Button) view.findViewById(R.id.done_button);
        mCommentsBox = (EditText)view.findViewById(R.id.feedbackCommentsET);
        mCloseButton = (ImageView)view.findViewById(R.id.closeButton);
        TextView mtxtView = (TextView)view.findViewById(R.id.thanksText);

        mtxtView.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
        // The arguments must exist and hold a FeedbackModel under "feedback-model-key", or the
        // calls below fail with a null pointer. The SAID is copied out for the close path.
        mFeedbackModel = (FeedbackModel)getArguments().getParcelable("feedback-model-key");
        mSAID = mFeedbackModel.getSAID();
        // The reasons list is optional; when present it is attached to the model so it is sent
        // along with it.
        if(getArguments().containsKey("feedback-reasons-list-key")) {
            mFeedbackReasonList= getArguments().getParcelableArrayList("feedback-reasons-list-key");
            mFeedbackModel.setmReasonsList(mFeedbackReasonList);
        }

        // This registration lets onEvent receive the FeedbackSuccessMessage that follows a submit.
        EventBusHelper.registerSubscriber(this);
        InstrumentationCallbacks.setOnClickListenerCalled(mDoneButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mCloseButton, this);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_button:
                mFeedbackModel.setUserComments(mCommentsBox.getText().toString().trim());
                showProgressDialog(R.string.saving);

                // Only survey details ID 1 is sent as thumbs up; any other value, including 2 from
                // the reasons step, is sent as thumbs down.
                if (mFeedbackModel.getmFeedbackSurveyDetailsID() == 1)
                    mMercuryStore.submitThumbsUpFeedback(mFeedbackModel);
                else
                    mMercuryStore.submitThumbsDownFeedback(mFeedbackModel);
                ((RequestFeedbackDialog)getParentFragment()).dismiss();
                FeedbackModel.FEEDBACK_CLOSED = false;
                break;
            case R.id.closeButton:
                // This local model hides the field of the same name, so closing sends a bare ID 0
                // model without the comment or reasons; the SAID is set only when it is non-empty.
                FeedbackModel mFeedbackModel = new FeedbackModel();
                Member member1 = mMercuryStore.getPrimaryMember();
                if(!TextUtils.isEmpty(mSAID)) {
                    mFeedbackModel.setSAID(mSAID);
                }
                mFeedbackModel.setUserAccountEmail(member1.getmEmail());
                mFeedbackModel.setmFeedbackFeatureID(1);
                mFeedbackModel.setmFeedbackSource("Mobile");
                mFeedbackModel.setmFeedbackSurveyDetailsID(0);

                mMercuryStore.submitThumbsDownFeedback(mFeedbackModel);
                FeedbackModel.FEEDBACK_CLOSED = false;
                ((RequestFeedbackDialog) getParentFragment()).dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Handles FeedbackSuccessMessage from the event bus. It closes the flow by resetting
     * FEEDBACK_GIVEN to 0 in the private FEEDBACK_SHARED_PREF file and dismissing the progress
     * dialog that the done button opened.
     */
    @Subscribe
    public void onEvent(FeedbackSuccessMessage msg){
        Toast.makeText(getContext(),"Feedback Submitted Successfully!!", Toast.LENGTH_SHORT).show();
        ((RequestFeedbackDialog)getParentFragment()).dismiss();
        SharedPreferences sharedPref =  getWhirlpoolActivity().getSharedPreferences("FEEDBACK_SHARED_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("FEEDBACK_GIVEN", 0);
        editor.apply();
        dismissProgressDialog();
    }

}
