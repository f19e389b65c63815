/*
 * Walks the user through six reconnect instructions, each with an image, a text and a row of
 * progress dots. The current step index is kept not in the fragment but in the hosting
 * ProvisioningWizardActivity, read and written through getNextCount and setNextCount, so it
 * outlasts the view being rebuilt. onCreateView builds the view through the parent, paints the
 * screen for the stored index in setTextView, and registers this fragment with the activity as its
 * back-press handler. The next button moves the index forward and, on the last step, hands off to
 * the wizard page manager; oldFirmwareBackPress moves it back.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.model.IndigoFlowStepsDto;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ReconnectIndigoBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/**
 * This class is responsible for showing the indigo reconnect flow steps
 */
public class ProvisioningIndigoRconncetFragment extends ProvisioningPageFragment implements ReconnectIndigoBackPress {

    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;

    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;

    @InjectView(R.id.nextTextView)
    public TextView mNextTextView;

    @InjectView(R.id.provisioningInstructionTitle)
    public TextView mProvisioningInstructionTitle;

    @InjectView(R.id.progressDot1)
    public ImageView mProgressDotStep1;

    @InjectView(R.id.progressDot2)
    public ImageView mProgressDotStep2;

    @InjectView(R.id.progressDot3)
    public ImageView mProgressDotStep3;

    @InjectView(R.id.progressDot4)
    public ImageView mProgressDotStep4;

    @InjectView(R.id.progressDot5)
    public ImageView mProgressDotStep5;

    @InjectView(R.id.progressDot6)
    public ImageView mProgressDotStep6;

    @InjectView(R.id.progressDot7)
    public ImageView mProgressDotStep7;

    @InjectView(R.id.progressLinearLayout7)
    public LinearLayout mProgressLinearLayoutStep7;

    @InjectView(R.id.noteTextView)
    public TextView mNoteTextView;

    /**
     * Rebuilt by indigoReconnectSteps on every call; holds the list last built.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;


    /**
     * The view from the parent's onCreateView, returned unchanged.
     */
    private View mView;

    /**
     * Indices of the six steps, used as switch labels to pick which dot to fill or empty.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    private static final int STEP_FOUR = 4;
    private static final int STEP_FIVE = 5;
    private static final int STEP_SIX = 6;



    /**
     * This method returns the instance of ProvisioningIndigoRconncetFragment. This instance can be used outside this class.
     * So making is static will facilitate the creation of instance of this class
     */
    public static ProvisioningIndigoRconncetFragment newInstance() {
        // No arguments are set; all step state comes from the activity.
        return new ProvisioningIndigoRconncetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Sets the inherited flag only when the check is true; a false result leaves whatever
        // value it already has.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setTextView dereferences the injected views, so it must run after the parent has built
        // the view.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        setTextView();
        // The cast assumes the host is a ProvisioningWizardActivity; this hands the activity this
        // fragment as its ReconnectIndigoBackPress.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPressForReconnectIndigo(this);
        }
        return mView;
    }

    /**
     * This method sets the current step's instruction text and image
     */
    private void setTextView() {
        // Redraws the whole screen from the stored index, so a recreated view matches the step
        // reached before, not step 0.
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mNoteTextView.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
        mProvisioningStepImageView.setImageResource(indigoReconnectSteps().get(getNextCount()).getImageResId());
        mProvisioningInstructionTitle.setVisibility(View.GONE);
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(indigoReconnectSteps().get(getNextCount()).getTitleResId())));
        // Dot 1 is left as the layout has it; dots 2 to 6 map to indices 1 to 5.
        ImageView[] reachedDots = {mProgressDotStep2, mProgressDotStep3, mProgressDotStep4, mProgressDotStep5, mProgressDotStep6};
        // Fills the first getNextCount dots of the array; for index 3 that is dots 2, 3 and 4, the
        // same dots that three next clicks would have filled.
        for (int i = 0; i < getNextCount() && i < reachedDots.length; i++) {
            reachedDots[i].setImageResource(R.drawable.progress_bar_filled);
        }
        setLastStepData();
    }

    /**
     * Can be invoked anywhere within this class to add the necessary indigo reconnect steps to be shown in the screen
     * The wizard will add all the requried steps to be rendered in this method
     *
     * @return list of steps
     */
    private ArrayList<IndigoFlowStepsDto> indigoReconnectSteps() {

        // A new list is built on each call, so every call in one method pays for it but always
        // sees the same six entries in the same order.
        mIndigoFlowStepsDtos = new ArrayList<>();

        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step1, R.drawable.scan_qr_one));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step2, R.drawable.scan_qr_two));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step3, R.drawable.indigo_reconnect_step_three));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step4, R.drawable.indigo_reconnect_step_four));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step5, R.drawable.indigo_reconnect_step_five));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.indigo_reconnect_step6, R.drawable.old_fremwork_two));

        return mIndigoFlowStepsDtos;
    }


    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // Size minus one is 5, the last index: below it the index advances, and at it the click
        // leaves this flow.
        if (getNextCount() < indigoReconnectSteps().size() - 1) {

            // The index is written to the activity before the switch, and the lookups below read
            // it back, so they all see the new step.
            setNextCount(getNextCount() + 1);

            // Fills the dot for the step just reached: moving from 2 to 3 fills mProgressDotStep4.
            switch (getNextCount()) {
                case STEP_ONE:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_TWO:
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_THREE:
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_FOUR:
                    mProgressDotStep5.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_FIVE:
                    mProgressDotStep6.setImageResource(R.drawable.progress_bar_filled);
                    break;
            }
            mProvisioningStepImageView.setImageResource(indigoReconnectSteps().get(getNextCount()).getImageResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(indigoReconnectSteps().get(getNextCount()).getTitleResId())));
        } else if (getNextCount() == indigoReconnectSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIdentifyFirmwareReconnect();
        }
    }


    @Override
    public void oldFirmwareBackPress() {

        // The check allows any index up to 5, so the back step runs from the last step too; it
        // lowers the index by one and then repaints.
        if (getNextCount() <= indigoReconnectSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            // The text is set before the switch and the image after it; both read the new, lowered
            // index.
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(indigoReconnectSteps().get(getNextCount()).getTitleResId())));
            // Empties the dot filled when the lower step was left: going back from 3 to 2 empties
            // mProgressDotStep4, undoing what the forward move to 3 filled.
            switch (getNextCount()) {
                case STEP_ZERO:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_ONE:
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_TWO:
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_THREE:
                    mProgressDotStep5.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_FOUR:
                    mProgressDotStep6.setImageResource(R.drawable.progress_bar_empty);
                    break;
            }
            mProvisioningStepImageView.setImageResource(indigoReconnectSteps().get(getNextCount()).getImageResId());
        }
    }


    @Override
    public int getNextCount() {
        // A detached fragment reads step 0, so the index falls back to the first step when there
        // is no activity.
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mReconnectIndigoStep;
        } else {
            return 0;
        }
    }

    @Override
    public void setNextCount(int step) {
        // With no activity the write is dropped, so the step does not change.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mReconnectIndigoStep = step;
        }
    }


    /**
     * This method sets the last step view. It fills the last progress indicator
     */
    private void setLastStepData() {
        // STEP_FIVE is the last index. setTextView, the only caller, has already filled dots 2 to
        // 6 for it; only a view reopened there also gets dot 7 filled, which onNextButtonClick
        // never fills.
        if (getNextCount() == STEP_FIVE) {
            mProgressDotStep7.setImageResource(R.drawable.progress_bar_filled);
            mProvisioningInstructionTitle.setVisibility(View.GONE);
        }
    }

    /**
     * @return id for the fragment xml file
     */
    @LayoutRes
    @Override
    protected int getPageId() {
        // It must contain every id the ViewInjector requires, or injection fails.
        return R.layout.indigo_reconnect_flow;
    }

    /**
     * Returns true if the class has fields injected by ButterKnife
     */
    @Override
    public boolean usesInjection() {
        return true;
    }
}
