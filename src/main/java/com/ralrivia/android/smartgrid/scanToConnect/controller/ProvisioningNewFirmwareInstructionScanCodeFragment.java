/*
 * Walks the user through a four-step instruction page inside the provisioning wizard, showing an
 * image, a title and an HTML instruction for each step. The current step index is stored in the
 * host ProvisioningWizardActivity and accessed through getNextCount and setNextCount, so it
 * outlives this fragment's view; with no activity attached, reads return 0 and writes are dropped.
 * onCreateView inflates through the base class, hides the extra progress rows, redraws the page
 * for the stored index and registers itself as the activity's back-press handler.
 * onNextButtonClick advances the index and fills progress dots, and from the last index it hands
 * off to the wizard's final step; newScanCodeFirmwareBackPressCall steps back and empties the dot
 * that was just filled.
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
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewFirmwareScanCodeBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningNewFirmwareInstructionScanCodeFragment extends ProvisioningPageFragment implements NewFirmwareScanCodeBackPress {
    /**
     * These views stay null until the injector binds them and become null again on reset, so any
     * method that touches them must run only while the view exists.
     */
    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;

    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;

    @InjectView(R.id.nextTextView)
    public TextView mNextTextView;

    @InjectView(R.id.provisioningInstructionTitle)
    public TextView mProvisioningInstructionTitle;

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

    @InjectView(R.id.dontSeeThisTextView)
    public TextView mDontSeeThisTextView;

    @InjectView(R.id.noteTextView)
    public TextView mNoteTextView;

    /**
     * Root view returned by the base onCreateView, which is also what this fragment returns.
     */
    private View mView;
    /**
     * Replaced on every findQRCodeSteps call; callers use the returned list, not this field.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;
    /**
     * These constants are indexes into the four-entry step list, and STEP_THREE (size 4 minus 1)
     * is the last valid index.
     */
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    private static final int STEP_ZERO = 0;


    @LayoutRes
    @Override
    protected int getPageId() {
        // The layout must contain every id the injector looks up, or injection fails for that
        // field.
        return R.layout.provisioning_new_firmware_scan_code;
    }

    public  static ProvisioningNewFirmwareInstructionScanCodeFragment newInstance() {
        return  new ProvisioningNewFirmwareInstructionScanCodeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited flag only to true and never clears it here.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showProgressDot and setTextView dereference injected views, so they are called only
        // after the base onCreateView has returned the inflated root.
        mView = super.onCreateView(inflater,container,savedInstanceState);
        showProgressDot();
        setTextView();
        // Casts the host to ProvisioningWizardActivity so that the activity can route back presses
        // to newScanCodeFirmwareBackPressCall.
        if(getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPressForNewFirmwareScanCode(this);
        }
        return mView;
    }

    private void showProgressDot() {
        // This page uses only four dots, so progress rows 5 to 7 are hidden.
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
    }

    private void setTextView() {
        // Redraws the page for the stored index, so coming back to this page restores its earlier
        // step rather than starting at step 0.
        mNoteTextView.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
        ProvisioningWizardActivity.wizardPageManger.isOldFirmware();
        // The stored index must be within 0..3, or get on the rebuilt list throws
        // IndexOutOfBoundsException.
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
        // Index 1 fills dot 2, and index 2 fills dots 2 and 3 and shows the note. Index 3 is
        // handled by setLastStepData, and index 0 leaves every dot as the layout draws it.
        if (getNextCount() == STEP_ONE || getNextCount() == STEP_TWO) {
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
        }
        if (getNextCount() == STEP_TWO) {
            mNoteTextView.setVisibility(View.VISIBLE);
            mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
        }
            setLastStepData();

    }

    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        // Builds a new list on each call; all four entries share the same title string and differ
        // in instruction and image.
        mIndigoFlowStepsDtos = new ArrayList<>();
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2,R.string.new_firmware_step_1, R.drawable.new_fremwork_one));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2,R.string.new_firmware_step_2, R.drawable.search_netwok));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2,R.string.new_firmware_step_3, R.drawable.select_network));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2,R.string.new_firmware_step_4, R.drawable.enter_password));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick(){
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // For example, index 0 becomes 1 and fills dot 2, while index 3 skips this branch and
        // takes the hand-off below without changing the index.
        if(getNextCount() < findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() + 1);
            // Switches on the incremented index, so it is at least 1 and there is no case for 0.
            switch (getNextCount()) {
                case STEP_ONE:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
                    break;

                case STEP_TWO:
                        mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
                    break;

                case STEP_THREE:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
                    break;

            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
                mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
            mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIndigoProvisioningLastStep();
        }
    }

    @Override
    public void newScanCodeFirmwareBackPressCall() {
        // Decrements first and then redraws for the new index. For example, going from 3 to 2
        // shows the note again and empties dot 4.
        if(getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
            switch(getNextCount()) {
                case STEP_ZERO:
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_ONE:
                    mNoteTextView.setVisibility(View.GONE);
                    mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
                    break;
                case STEP_TWO:
                    mNoteTextView.setVisibility(View.VISIBLE);
                    mProgressDotStep4.setImageResource(R.drawable.progress_bar_empty);
                    break;
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        }
    }

    @Override
    public int  getNextCount() {
        // While detached this returns 0, so any redraw in that state shows the first step.
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity)getActivity()).mNewScanCodeFirmwareInstructionStep;
        }
        return 0;
    }

    @Override
    public void setNextCount(int nextCount) {
        // Without an activity the new index is silently dropped, and getNextCount keeps returning
        // 0.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity)getActivity()).mNewScanCodeFirmwareInstructionStep = nextCount;
        }
    }

    private void setLastStepData() {
        // Applies only when the page opens at the last index. It fills dots 2 to 4 and hides the
        // "don't see this" and note views, which the forward path handles one step at a time.
        if (getNextCount() == STEP_THREE) {
            mDontSeeThisTextView.setVisibility(View.GONE);
            mNoteTextView.setVisibility(View.GONE);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
                mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
        }

    }

}
