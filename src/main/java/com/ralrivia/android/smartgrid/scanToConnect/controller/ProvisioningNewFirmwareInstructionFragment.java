/*
 * Walks the user through four connection instructions, each made of an image, a title and HTML
 * instruction text, with progress dots 1 to 4 tracking the current step. The step index lives on
 * the hosting ProvisioningWizardActivity, not in this fragment. onCreateView rebuilds the screen
 * for whatever step is stored, Next advances the index, and the activity's back press calls
 * newFirmwareBackPressCall to step back. The step list is rebuilt on every lookup, and its first
 * entry depends on whether the wizard page manager reports old firmware. A Next tap on the last
 * step hands control to the page manager's final provisioning screen.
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
import androidx.annotation.Nullable;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.model.IndigoFlowStepsDto;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.NewFirmwareBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningNewFirmwareInstructionFragment extends ProvisioningPageFragment implements NewFirmwareBackPress {

    /**
     * These constants index into the four-entry list from findQRCodeSteps, and STEP_THREE is its
     * last index.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    @InjectView(R.id.provisioningStepInstructionTextView) public TextView mProvisioningStepInstructionTextView;
    @InjectView(R.id.provisioningStepImageView) public ImageView mProvisioningStepImageView;
    @InjectView(R.id.nextTextView) public TextView mNextTextView;
    @InjectView(R.id.provisioningInstructionTitle) public TextView mProvisioningInstructionTitle;

    @InjectView(R.id.progressLinearLayout5) public LinearLayout mProgressLinearLayoutStep5;
    @InjectView(R.id.progressLinearLayout6) public LinearLayout mProgressLinearLayoutStep6;
    @InjectView(R.id.progressLinearLayout7) public LinearLayout mProgressLinearLayoutStep7;
    @InjectView(R.id.progressDot1) public ImageView mProgressDotStep1;
    @InjectView(R.id.progressDot2) public ImageView mProgressDotStep2;
    @InjectView(R.id.progressDot3) public ImageView mProgressDotStep3;
    @InjectView(R.id.progressDot4) public ImageView mProgressDotStep4;
    @InjectView(R.id.dontSeeThisTextView) public TextView mDontSeeThisTextView;
    @InjectView(R.id.noteTextView) public TextView mNoteTextView;
    /**
     * This field is replaced with a fresh list on each findQRCodeSteps call.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;

    private View mView;
    public static ProvisioningNewFirmwareInstructionFragment newInstance() {
        return new ProvisioningNewFirmwareInstructionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the activity's static location flag into the inherited isLocationCanada field.
        // This code only ever sets the field to true; it never clears it.
        if (ProvisioningWizardActivity.isLocationCanada()){
            isLocationCanada = true;
        }
    }

    @Override
    @LayoutRes
    protected int getPageId() {
        return R.layout.provisioning_new_firmware;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected view fields are used right after this call, so the parent's view creation
        // must already have bound them.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        showProgressDot();
        setTextView();
        // Registering with the activity routes its back press to newFirmwareBackPressCall while
        // this page is shown. Registration is skipped while the fragment is detached.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPressForNewFirmware(this);
        }
        return mView;
    }

    /**
     * Hides layouts 5 to 7, so only the four dots used by this flow remain.
     */
    private void showProgressDot() {
            mProgressLinearLayoutStep7.setVisibility(View.GONE);
            mProgressLinearLayoutStep6.setVisibility(View.GONE);
            mProgressLinearLayoutStep5.setVisibility(View.GONE);

    }

    /**
     * Restores the screen for the stored step, not only for step 0, so a recreated view resumes
     * mid-flow. For example, stored step 2 hides the link, fills dots 2 and 3 and shows the note.
     * Step 3 is handled by setLastStepData, which also hides the note.
     */
    private void setTextView() {
        mNoteTextView.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
        ProvisioningWizardActivity.wizardPageManger.isOldFirmware();
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
          // The link is visible by default, and only step 0 keeps it after the checks below.
          mDontSeeThisTextView.setVisibility(View.VISIBLE);
          if (getNextCount() == STEP_ONE || getNextCount() == STEP_TWO) {
              mDontSeeThisTextView.setVisibility(View.GONE);
              mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
          }
          if (getNextCount() == STEP_TWO) {
              mNoteTextView.setVisibility(View.VISIBLE);
              mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
          }
          setLastStepData();
    }

    /**
     * Builds the list fresh each time, always with four entries, so size() - 1 equals STEP_THREE.
     * For old firmware it also puts the Wi-Fi icon on the title as a side effect, so every call
     * re-applies that icon.
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        mIndigoFlowStepsDtos = new ArrayList<>();
        if (ProvisioningWizardActivity.wizardPageManger.isOldFirmware()) {
            mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
            mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.old_firmware_step1_new, R.drawable.old_fremwork_four));
        }
        else{
            mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_1, R.string.new_firmware_step_1, R.drawable.new_fremwork_one));
        }
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_2, R.drawable.search_netwok));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_3, R.drawable.select_network));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.new_firmware_title_step_2, R.string.new_firmware_step_4, R.drawable.enter_password));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.dontSeeThisTextView)
    public void dontSeeThisClick() {
        ProvisioningWizardActivity.wizardPageManger.showQRCodeScanInstructionDontSeeScreen();
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // For example, stored step 2 is below 3, so it becomes 3, dot 4 fills and the note hides.
        // A tap at step 3 instead opens the page manager's last provisioning step and leaves the
        // index unchanged.
        if (getNextCount() < findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() + 1);
            // Only the changes for the newly reached step are applied here. Earlier dots keep the
            // state set by previous taps.
            switch (getNextCount()) {
                case STEP_ONE:
                    mDontSeeThisTextView.setVisibility(View.GONE);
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
                default:
                    break;
            }

            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            // Every step after the first shows the Wi-Fi icon, whichever firmware branch built
            // step 0.
            if (getNextCount()>0) {
                mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
            }
            mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIndigoProvisioningLastStep();
        }
    }

    @Override
    public void newFirmwareBackPressCall() {
        // Steps back one index and undoes what onNextButtonClick did for the step being left. For
        // example, from step 2 the index becomes 1, the note hides and dot 3 empties.
        if (getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mProvisioningInstructionTitle.setText(findQRCodeSteps().get(getNextCount()).getTitleResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId())));
            switch (getNextCount()) {
                case STEP_ZERO:
                    mDontSeeThisTextView.setVisibility(View.VISIBLE);
                    // New firmware's first step has no title icon, so the icon is removed. Old
                    // firmware keeps the icon that findQRCodeSteps sets.
                    if (!ProvisioningWizardActivity.wizardPageManger.isOldFirmware()) {
                        mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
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
                default:
                    break;
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            }
        }

    /**
     * Falls back to 0 while the fragment is detached, which is the first step's index.
     */
    @Override
    public int getNextCount() {
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mNewFirmwareInstructionStep;
        }

        return 0;
    }

    @Override
    public void setNextCount(int mNewFirmwareInstructionStep) {
        // Writes are dropped while the fragment is detached, because the step is stored only on
        // the activity.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mNewFirmwareInstructionStep = mNewFirmwareInstructionStep;
        }
    }

    /**
     * Sets the complete final-step state at once. A view recreated at step 3 never ran the
     * per-step changes from onNextButtonClick, so they are all applied here.
     */
    private void setLastStepData() {
        if (getNextCount()==STEP_THREE){
            mDontSeeThisTextView.setVisibility(View.GONE);
            mNoteTextView.setVisibility(View.GONE);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep4.setImageResource(R.drawable.progress_bar_filled);
            mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi, 0, 0, 0);
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
