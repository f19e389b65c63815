/*
 * Walks the user through five instruction screens for reconnecting a device that has older
 * firmware; each screen is an image plus an HTML instruction string, and progress dots are filled
 * up to the current step. The current step index is kept in a field of the hosting
 * ProvisioningWizardActivity and read and written through getNextCount and setNextCount, so
 * setTextView can redraw the screen for whatever step is stored when the view is built. The next
 * button advances the index and, on the last screen, asks the wizard's page manager to show the
 * final step. onCreateView registers this fragment with the activity as its old-firmware
 * back-press handler, whose callback steps the index back.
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
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.OldFirmwareReconnectBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningOldFirmwareInstructionReconnectFragment extends ProvisioningPageFragment implements OldFirmwareReconnectBackPress {
    /**
     * These are indices into the list built by findQRCodeSteps, which has five entries, so the
     * screens use steps 0 to 4.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    private static final int STEP_FOUR = 4;
    private static final int STEP_FIVE = 5;
    private static final int STEP_SIX = 6;

    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;

    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;

    @InjectView(R.id.nextTextView)
    public TextView mNextTextView;

    @InjectView(R.id.progressLinearLayout6)
    public LinearLayout mProgressLinearLayoutStep6;

    @InjectView(R.id.progressLinearLayout7)
    public LinearLayout mProgressLinearLayoutStep7;

    /**
     * Dot 1 is never changed here; dots 2 to 5 are filled as steps 1 to 4 are reached.
     */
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

    @InjectView(R.id.noteTextView)
    public TextView mNoteTextView;

    /**
     * Rebuilt on every findQRCodeSteps call; only the returned list is read.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;
    /**
     * Root view produced by the base class and returned from onCreateView.
     */
    private View mView;

    public static ProvisioningOldFirmwareInstructionReconnectFragment newInstance() {
        return new ProvisioningOldFirmwareInstructionReconnectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only ever sets the inherited flag to true; a false result leaves whatever value the
        // flag already holds.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setTextView and showProgressDot use the injected view fields, so they come after the
        // base class has built the view.
        mView = super.onCreateView(inflater, container,
                savedInstanceState);
        setTextView();
        // Without an activity, nothing is registered and the back-press callback is not wired to
        // this fragment.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPressForOldFirmwareReconnect(this);
        }
        showProgressDot();
        return mView;
    }

    /**
     * This method used to hide the progress dots not used in this flow.
     */
    private void showProgressDot() {
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
    }

    /**
     * This method used to show the content data on screen.
     */
    private void setTextView() {
        mNoteTextView.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
        // Draws the stored step rather than step 0, so a rebuilt view keeps the user's place in
        // the flow.
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        // For each step k already reached, dot k+2 is filled; at step 3, for example, the loop
        // fills dots 2, 3 and 4. The array length caps the loop so a larger count stays in range.
        ImageView[] reachedDots = {mProgressDotStep2, mProgressDotStep3, mProgressDotStep4, mProgressDotStep5};
        for (int i = 0; i < getNextCount() && i < reachedDots.length; i++) {
            reachedDots[i].setImageResource(R.drawable.progress_bar_filled);
        }
        // The note belongs to step 3; at step 4 setLastStepData hides it.
        if (getNextCount() == STEP_THREE) {
            mNoteTextView.setVisibility(View.VISIBLE);
        }
        setLastStepData();
    }

    /**
     * This method used to bind data with dto and return arraylist of dtos.
     *
     * @return ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        // Builds a fresh list on each call. The entry order is the step order, index 0 to 4, and
        // every entry shares the same title string.
        mIndigoFlowStepsDtos = new ArrayList<IndigoFlowStepsDto>();
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_reconnect_step3, R.drawable.old_fremwork_three));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_reconnect_step4, R.drawable.old_fremwork_four));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_reconnect_step_5, R.drawable.search_netwok));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_reconnect_step_6, R.drawable.select_network));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_reconnect_step_7, R.drawable.enter_password));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // With five steps the last index is 4. Steps 0 to 3 advance, step 4 moves on to the final
        // wizard page, and any higher stored value does nothing.
        if (getNextCount() < findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() + 1);
            // The cases match the new step: reaching step k fills dot k+1. For example, going from
            // 2 to 3 fills dot 4 and shows the note, and going on to 4 fills dot 5 and hides the
            // note again.
            switch (getNextCount()) {
                case STEP_ONE:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_TWO:
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_THREE:
                    mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_FOUR:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep5.setImageResource(R.drawable.progress_bar_filled);
                    break;
                default:
                    break;
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIndigoProvisioningLastStep();
        }
    }

    @Override
    public void oldFirmwareReconnectBackPress() {
        // The step is lowered first and the switch then reverses what reaching the step above did.
        // For example, going from 3 back to 2 empties dot 4 and hides the note, and going from 4
        // back to 3 empties dot 5 and shows the note.
        if (getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
            switch (getNextCount()) {
                case STEP_ZERO:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_ONE:
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_TWO:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_THREE:
                    mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep5.setImageResource(R.drawable.progress_bar_empty);
                    break;
                default:
                    break;
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());

        }
    }

    @Override
    public int getNextCount() {
        // With no activity attached, the step reads as 0; setNextCount below then drops writes
        // without any signal.
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mOldFirmwareInstructionReconnectStep;
        }
        return 0;
    }

    @Override
    public void setNextCount(int nextCount) {
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mOldFirmwareInstructionReconnectStep = nextCount;
        }
    }

    @LayoutRes
    @Override
    protected int getPageId() {
        // This layout must contain every id bound by the injector, or binding fails.
        return R.layout.provisioning_old_firmware_reconnect;
    }

    /**
     * This method used to hide the note on the last instruction screen.
     */
    private void setLastStepData() {
        // On view creation at step 4 the note is hidden. Dots 2 to 5 have already been filled by
        // setTextView, the only caller.
        if (getNextCount() == STEP_FOUR) {
            mNoteTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
