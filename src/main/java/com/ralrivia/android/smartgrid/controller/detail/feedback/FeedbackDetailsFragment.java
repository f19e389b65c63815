/*
 * Shows the first feedback step, where the user picks thumbs up or thumbs down for the appliance
 * whose SAID arrives under the "feedback-said-key" argument, then hands the choice to the parent
 * fragment. onViewCreated finds the appliance through mMercuryStore, routes all four clickable
 * views to onClick and paints the neutral state. Each thumb tap rebuilds mFeedbackModel and
 * repaints through updateFeedback. Submit passes mSelectedFeedback and that model to the parent,
 * which must implement FeedbackDetailsFragmentListener. Cancel skips the parent callback: it sends
 * a survey details ID 0 model straight to submitThumbsDownFeedback and dismisses the parent
 * RequestFeedbackDialog.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

public class FeedbackDetailsFragment extends WhirlpoolFragment implements View.OnClickListener{

    private ImageView mCancelImageView;
    private Button mSubmitButton;
    private ImageView mThumbsUpImageView;
    private ImageView mThumbsDownImageView;
    private String mSAID;
    private Appliance mAppliance;
    private FeedbackModel mFeedbackModel;
    /**
     * Stays 0 until a thumb is tapped, and submit ignores clicks while it is 0, so an unbuilt
     * mFeedbackModel is never handed to the parent.
     */
    private int mSelectedFeedback = 0;   // 1 -> thumbs up // 2 -> thumbs down


    /**
     * The parent fragment must implement this callback; it receives 1 for thumbs up or 2 for
     * thumbs down, plus the model built for that choice.
     */
    public interface FeedbackDetailsFragmentListener {
        void submitDataWithSelection(int selection, FeedbackModel model);
    }


    @Override
    public boolean usesInjection() {
        return true;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_first, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mCancelImageView = (ImageView) view.findViewById(R.id.cancel_icon);
        mSubmitButton = (Button) view.findViewById(R.id.submit_feedback_button);
        mThumbsUpImageView = (ImageView) view.findViewById(R.id.thumbs_up);
        mThumbsDownImageView = (ImageView) view.findViewById(R.id.thumbs_down);
        TextView mtxtView = (TextView)view.findViewById(R.id.feedbackText);
        TextView mApplianceNameText = (TextView)view.findViewById(R.id.feedback_appliance_name_textview);

        mtxtView.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
        // The SAID is taken only when it is present and non-empty. Otherwise mSAID and mAppliance
        // stay null and the appliance name label keeps its layout text.
        if(getArguments() != null && getArguments().containsKey("feedback-said-key") &&
                !TextUtils.isEmpty(getArguments().getString("feedback-said-key"))) {
            mSAID = getArguments().getString("feedback-said-key");
            mAppliance = mMercuryStore.getApplianceBySaid(mSAID);
        }
        if (mAppliance != null)
            mApplianceNameText.setText(mAppliance.getName());

        // Each click is registered through the instrumentation wrapper with this fragment as the
        // listener, so every tap lands in onClick's switch on the view ID.
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelImageView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mSubmitButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mThumbsUpImageView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mThumbsDownImageView, this);

        // Paints the starting state with selection 0, which tints both thumbs and the submit
        // button gray.
        updateFeedback(mSelectedFeedback);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.thumbs_up:
                // Thumbs up builds mFeedbackModel with survey details ID 1, thumbs down with ID 0.
                setFeedbackModel(true);
                updateFeedback(1);
                break;

            case R.id.thumbs_down:
                setFeedbackModel(false);
                updateFeedback(2);
                break;

            case R.id.cancel_icon:
                // Cancel does not reuse mFeedbackModel; it builds a fresh model with survey
                // details ID 0 and takes the SAID from the loaded appliance, leaving it out when
                // no appliance was found.
                FeedbackModel model = new FeedbackModel();
                model.setUserAccountEmail(mMercuryStore.getPrimaryMember().getmEmail());
                if (mAppliance != null && !TextUtils.isEmpty(mAppliance.getSaid())) {
                    model.setSAID(mAppliance.getSaid());
                }

                model.setmFeedbackFeatureID(1);
                model.setmFeedbackSource("Mobile");
                model.setmFeedbackSurveyDetailsID(0);
                mMercuryStore.submitThumbsDownFeedback(model);

                // The static flag is cleared before the parent is dismissed, and the parent must
                // be a RequestFeedbackDialog or the cast throws.
                FeedbackModel.FEEDBACK_CLOSED = false;
                ((RequestFeedbackDialog)getParentFragment()).dismiss();
                break;

            case R.id.submit_feedback_button:
                // A selection of 1 or 2 is required before the model reaches the parent through
                // its listener interface.
                if(mSelectedFeedback != 0) {
                    ((FeedbackDetailsFragmentListener) getParentFragment()).submitDataWithSelection(mSelectedFeedback, mFeedbackModel);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a fresh model on every tap, so the last thumb tapped wins. The SAID comes from mSAID
     * and is null when no usable argument was given.
     */
    private void setFeedbackModel(boolean thumbsUp){
        Member member = mMercuryStore.getPrimaryMember();
        mFeedbackModel = new FeedbackModel();
        mFeedbackModel.setUserAccountEmail(member.getmEmail());
        mFeedbackModel.setSAID(mSAID);
        mFeedbackModel.setmFeedbackFeatureID(1);
        mFeedbackModel.setmFeedbackSource("Mobile");
        if (thumbsUp)
            mFeedbackModel.setmFeedbackSurveyDetailsID(1);
        else
            mFeedbackModel.setmFeedbackSurveyDetailsID(0);
    }

    /**
     * Stores the selection and recolors the views: submit turns yellow for any selection above 0,
     * and only the thumb matching the value (1 up, 2 down) turns yellow. For example, 2 gives a
     * gray up thumb, a yellow down thumb and a yellow submit button.
     */
    private void updateFeedback(int selectedFeedback){
        mSelectedFeedback = selectedFeedback;

        // API 23 and later use the resource lookups that take a Theme argument, passed as null
        // here; older versions use the one-argument forms with the same colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSubmitButton.setBackgroundTintList(getResources().getColorStateList(mSelectedFeedback > 0 ? R.color.status_yellow : R.color.status_gray, null));
            mThumbsUpImageView.setColorFilter(getResources().getColor(mSelectedFeedback == 1 ? R.color.status_yellow : R.color.status_gray, null));
            mThumbsDownImageView.setColorFilter(getResources().getColor(mSelectedFeedback == 2 ? R.color.status_yellow : R.color.status_gray, null));
        } else {
            mSubmitButton.setBackgroundTintList(getResources().getColorStateList(mSelectedFeedback > 0 ? R.color.status_yellow : R.color.status_gray));
            mThumbsUpImageView.setColorFilter(getResources().getColor(mSelectedFeedback == 1 ? R.color.status_yellow : R.color.status_gray));
            mThumbsDownImageView.setColorFilter(getResources().getColor(mSelectedFeedback == 2 ? R.color.status_yellow : R.color.status_gray));
        }


        // The button is enabled even at selection 0; only the nonzero check in onClick blocks a
        // submit with nothing chosen.
        mSubmitButton.setEnabled(true);
    }
}
