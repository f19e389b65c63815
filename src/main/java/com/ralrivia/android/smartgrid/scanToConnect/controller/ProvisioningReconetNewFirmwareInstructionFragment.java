/*
 * Walks the user through three reconnect instruction pages, each with a picture and HTML-formatted
 * text, and drives the progress dots and note text to match. The current page index does not live
 * in the fragment: getNextCount and setNextCount read and write
 * mNewFirmwareInstructionReconnectStep on ProvisioningWizardActivity. onCreateView redraws the
 * page for whatever index is stored. The Next click advances the index and, on the last page,
 * hands off to the wizard's last step. The activity forwards back presses to
 * newReconnectFirmwareBackPressCall, which steps the index down.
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
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewReconnectFirmwareBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningReconetNewFirmwareInstructionFragment extends ProvisioningPageFragment implements NewReconnectFirmwareBackPress {

    /**
     * Indexes into the three-entry list from findQRCodeSteps, so only 0 to 2 are valid page
     * positions.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;

    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;

    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;

    @InjectView(R.id.nextTextView)
    public TextView mNextTextView;

    @InjectView(R.id.progressLinearLayout4)
    public LinearLayout mProgressLinearLayoutStep4;

    @InjectView(R.id.progressLinearLayout5)
    public LinearLayout mProgressLinearLayoutStep5;

    @InjectView(R.id.progressLinearLayout6)
    public LinearLayout mProgressLinearLayoutStep6;

    @InjectView(R.id.progressLinearLayout7)
    public LinearLayout mProgressLinearLayoutStep7;

    @InjectView(R.id.progressDot1)
    public ImageView mProgressDotStep1;

    @InjectView(R.id.progressDot2)
    public ImageView mProgressDotStep2;

    @InjectView(R.id.progressDot3)
    public ImageView mProgressDotStep3;

    @InjectView(R.id.progressDot4)
    public ImageView mProgressDotStep4;



    @InjectView(R.id.noteTextView)
    public TextView mNoteTextView;

    private View mView;
    /**
     * Replaced with a fresh list on every findQRCodeSteps call; nothing else reads it directly.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;

    public static ProvisioningReconetNewFirmwareInstructionFragment newInstance() {

        return new ProvisioningReconetNewFirmwareInstructionFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only ever sets the inherited flag to true here; it is never cleared in this class.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The injected view fields are dereferenced right after super returns, so they must
        // already be bound at this point.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        showProgressDot();
        setTextView();
        // Registers this fragment with the activity as the receiver of back presses while the
        // reconnect pages are showing. With no activity attached, nothing is registered.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPressForNewFirmwareReconnect(this);
        }
        return mView;
    }

    @Override
    protected
    @LayoutRes
    int getPageId() {
        return R.layout.provisioning_new_firmware_reconnect;
    }

    /**
     * Hides progress layouts 4 to 7, leaving the earlier dots for these pages.
     */
    private void showProgressDot() {
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
        mProgressLinearLayoutStep4.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the screen for the stored index, so a recreated view shows the same page. For
     * example, a stored 1 shows the second page, makes the note visible and fills dot 2. A stored
     * 2 reaches setLastStepData, which hides the note and fills dots 2 to 4.
     */
    private void setTextView() {
        mNoteTextView.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
        ProvisioningWizardActivity.wizardPageManger.isOldFirmware();
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        if (getNextCount() == STEP_ONE) {
            mNoteTextView.setVisibility(View.VISIBLE);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
        }
        setLastStepData();
    }

    /**
     * Builds a new list on each call. All three entries share one title; only the instruction text
     * and image differ. The list size (3) bounds the index checks in the click and back handlers.
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {

        mIndigoFlowStepsDtos = new ArrayList<IndigoFlowStepsDto>();
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_reconnect_2, R.drawable.search_netwok));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_reconnect_3, R.drawable.select_network));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_reconnect_4, R.drawable.enter_password));

        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // The index advances only while it is below the last position (2). For example, a stored 0
        // becomes 1: the note shows, dot 2 fills, and page 1's image and text load. A stored 1
        // becomes 2: the note hides and dot 3 fills.
        if (getNextCount() < findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() + 1);
            switch (getNextCount()) {
                case STEP_ONE:
                    mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
                    break;
                case STEP_TWO:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
                    break;

            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIndigoProvisioningLastStep();
        }
    }

    @Override
    public void newReconnectFirmwareBackPressCall() {
        // Undoes what a Next click set for the page being left. Going from 2 to 1 shows the note
        // again and empties dot 3. Going from 1 to 0 hides the note and empties dot 2. The text
        // and image are then reloaded for the lowered index.
        if (getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
            switch (getNextCount()) {
                case STEP_ZERO:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_ONE:
                    mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
                    break;

            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        }
    }

    @Override
    public int getNextCount() {
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mNewFirmwareInstructionReconnectStep;
        }
        return 0;
    }

    @Override
    public void setNextCount(int count) {
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mNewFirmwareInstructionReconnectStep = count;
        }
    }

    /**
     * Applies the index-2 state, filling dots 2 to 4 at once, because a view restored directly
     * onto the last page never went through the per-step updates in onNextButtonClick.
     */
    private void setLastStepData() {
        if (getNextCount() == STEP_TWO) {
            mNoteTextView.setVisibility(View.GONE);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
        }
    }
}
