/*
 * Collects the follow-up reasons step: the user rates doneness and color on two rows of three
 * choices each, then submits both ratings to the parent fragment. initializeUI binds the views and
 * loads the two label arrays, and onViewCreated wires the clicks and disables submit until both
 * rows have a pick. Each pick writes its label into a static field on FeedbackModel and records an
 * index from 1 to 3 through updateDoneness or updateColor, which restyle the row and re-check
 * submit. Submit builds a survey details ID 2 model for FeedbackReasonsFragmentListener. Close
 * sends a survey details ID 0 model as thumbs-down feedback and dismisses the parent
 * RequestFeedbackDialog.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

public class FeedbackReasonsFragment extends WhirlpoolFragment implements View.OnClickListener {

    private Button mDonenessPerfectButton;
    private Button mDonenessOverButton;
    private Button mDonenessUnderButton;
    private Button mColorTooLightButton;
    private Button mColorPerfectButton;
    private Button mColorTooDarkButton;
    private Button mSubmitButton;
    private String mSAID;
    /**
     * Both selections start at 0, meaning no pick yet. Clicks only ever store 1, 2 or 3, which is
     * one more than the index of the matching label in mDoneness or mColors.
     */
    private int mDonenessSelection = 0;   // 1 -> under // 2 -> perfect // 3 -> over
    private int mColorSelection = 0;      // 1 -> too light // 2 -> perfect // 3 -> too dark
    /**
     * Loaded in initializeUI; each array needs at least three entries because the clicks read
     * indexes 0 to 2.
     */
    private String[] mColors;
    private String[] mDoneness;
    private RelativeLayout mParentLAyout;
    private ImageView mCloseButton;
    private FeedbackModel mFeedbackModel;

    /**
     * The parent fragment must implement this callback; it receives both indexes, each from 1 to
     * 3, and the model built when submit is tapped.
     */
    public interface FeedbackReasonsFragmentListner {
        void submitDataWithReasons(int donenessSelection, int colorSelection, FeedbackModel model);
    }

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
        return inflater.inflate(R.layout.feedback_further_information, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first, because the click wiring and updateNextButton below read the views it
        // assigns.
        initializeUI(view);
        InstrumentationCallbacks.setOnClickListenerCalled(mDonenessUnderButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mDonenessPerfectButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mDonenessOverButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mColorPerfectButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mColorTooDarkButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mColorTooLightButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mSubmitButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mCloseButton, this);
        // Runs while both selections are still 0, so submit starts at half alpha and cannot be
        // clicked.
        updateNextButton();
        // Unlike the thumbs screen, an empty SAID string is stored as is. mSAID is read only when
        // submit or close is tapped, so setting it after the click wiring is fine.
        if(getArguments() != null && getArguments().containsKey("feedback-said-key")) {
            mSAID = getArguments().getString("feedback-said-key");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doneness_under:
                // The chosen label goes into a static field on FeedbackModel, not into this
                // fragment's model; for example, tapping under stores mDoneness[0] and selection
                // 1.
                FeedbackModel.WPFEEDBACK_REASONS_DONENESS = mDoneness[0];
                updateDoneness(1);
                break;
            case R.id.doneness_perfect:
                FeedbackModel.WPFEEDBACK_REASONS_DONENESS = mDoneness[1];
                updateDoneness(2);
                break;
            case R.id.doneness_over:
                FeedbackModel.WPFEEDBACK_REASONS_DONENESS = mDoneness[2];
                updateDoneness(3);
                break;

            case R.id.color_too_light:
                FeedbackModel.WPFEEDBACK_REASONS_COLOR = mColors[0];
                updateColor(1);
                break;

            case R.id.color_perfect:
                FeedbackModel.WPFEEDBACK_REASONS_COLOR = mColors[1];
                updateColor(2);
                break;

            case R.id.color_too_dark:
                FeedbackModel.WPFEEDBACK_REASONS_COLOR = mColors[2];
                updateColor(3);
                break;

            case R.id.submit_button:
                // Reachable only after both rows have a pick, because updateNextButton keeps
                // submit disabled until then. A new model is built on each tap with survey details
                // ID 2, which sets this path apart from thumbs up (1) and closing (0).
                Member member = mMercuryStore.getPrimaryMember();
                mFeedbackModel = new FeedbackModel();
                mFeedbackModel.setUserAccountEmail(member.getmEmail());
                mFeedbackModel.setSAID(mSAID);
                mFeedbackModel.setmFeedbackFeatureID(1);
                mFeedbackModel.setmFeedbackSource("Mobile");
                mFeedbackModel.setmFeedbackSurveyDetailsID(2);
                ((FeedbackReasonsFragmentListner)getParentFragment()).submitDataWithReasons(mDonenessSelection, mColorSelection, mFeedbackModel);
                break;


            case R.id.closeButton:
                // Closing here records the session as thumbs-down feedback with survey details ID
                // 0 before dismissing the parent, which must be a RequestFeedbackDialog.
                Member member1 = mMercuryStore.getPrimaryMember();
                mFeedbackModel = new FeedbackModel();
                mFeedbackModel.setUserAccountEmail(member1.getmEmail());
                mFeedbackModel.setSAID(mSAID);
                mFeedbackModel.setmFeedbackFeatureID(1);
                mFeedbackModel.setmFeedbackSource("Mobile");
                mFeedbackModel.setmFeedbackSurveyDetailsID(0);
                mMercuryStore.submitThumbsDownFeedback(mFeedbackModel);
                ((RequestFeedbackDialog) getParentFragment()).dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Must run before any click or update call, because those read the buttons and the label
     * arrays assigned here.
     */
    private void initializeUI(View view) {
        mDonenessUnderButton = (Button) view.findViewById(R.id.doneness_under);
        mDonenessPerfectButton = (Button) view.findViewById(R.id.doneness_perfect);
        mDonenessOverButton = (Button) view.findViewById(R.id.doneness_over);

        mColorTooLightButton = (Button) view.findViewById(R.id.color_too_light);
        mColorPerfectButton = (Button) view.findViewById(R.id.color_perfect);
        mColorTooDarkButton = (Button) view.findViewById(R.id.color_too_dark);

        mSubmitButton = (Button) view.findViewById(R.id.submit_button);

        mParentLAyout = (RelativeLayout)view.findViewById(R.id.parent_layout);
        mCloseButton =(ImageView)view.findViewById(R.id.closeButton);

        TextView mDonenessTxtView = (TextView) view.findViewById(R.id.howWasDonenessText);
        TextView mColorTxtView =(TextView)view.findViewById(R.id.howWasColorText);
        TextView mFurtheHelpTxtView =(TextView)view.findViewById(R.id.helpUsImproveText);
        TextView mLetFixTxtView =(TextView)view.findViewById(R.id.letsFixThatText);

        mDonenessTxtView.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
        mColorTxtView.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
        mLetFixTxtView.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);

        mColors = getContext().getResources().getStringArray(R.array.feedback_color);
        mDoneness = getContext().getResources().getStringArray(R.array.feedback_doneness);

    }

    /**
     * Submit is enabled only when both selections are nonzero. Selections are never negative, so
     * the else-if holds whenever the first test fails.
     */
    private void updateNextButton() {
        if (mDonenessSelection == 0 || mColorSelection == 0) {
            mSubmitButton.setAlpha(0.5f);
            mSubmitButton.setEnabled(false);
            mSubmitButton.setClickable(false);
        } else if (mDonenessSelection > 0 && mColorSelection > 0) {
            mSubmitButton.setAlpha(1.0f);
            mSubmitButton.setEnabled(true);
            mSubmitButton.setClickable(true);

        }
    }

    /**
     * Records the doneness pick, highlights only the matching button (1 under, 2 perfect, 3 over)
     * and tints submit yellow. The tint shows even while submit is still disabled waiting for a
     * color pick.
     */
    private void updateDoneness(int selection) {
        mDonenessSelection = selection;
        mSubmitButton.setBackgroundTintList(getResources().getColorStateList(mDonenessSelection > 0 ? R.color.status_yellow : R.color.status_gray));
        mDonenessUnderButton.setBackgroundResource(mDonenessSelection == 1 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);
        mDonenessPerfectButton.setBackgroundResource(mDonenessSelection == 2 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);
        mDonenessOverButton.setBackgroundResource(mDonenessSelection == 3 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);

        updateNextButton();
    }

    /**
     * Works like updateDoneness for the color row (1 too light, 2 perfect, 3 too dark). For
     * example, doneness 2 followed by color 3 leaves submit yellow, at full alpha and clickable.
     */
    private void updateColor(int selection) {
        mColorSelection = selection;
        mSubmitButton.setBackgroundTintList(getResources().getColorStateList(mColorSelection > 0 ? R.color.status_yellow : R.color.status_gray));
        mColorTooDarkButton.setBackgroundResource(mColorSelection == 3 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);
        mColorPerfectButton.setBackgroundResource(mColorSelection == 2 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);
        mColorTooLightButton.setBackgroundResource(mColorSelection == 1 ? R.drawable.button_feedback_reason_selected : R.drawable.button_feedback_reason_deselected);

        updateNextButton();
    }
}
