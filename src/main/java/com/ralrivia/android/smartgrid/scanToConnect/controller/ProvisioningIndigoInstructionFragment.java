/*
 * Walks the user through a three-step instruction sequence, showing an image and HTML-formatted
 * text for each step and filling progress dots up to the current step. The current step index is
 * kept in the hosting ProvisioningWizardActivity rather than in the fragment, and getNextCount and
 * setNextCount read and write it. onCreateView rebuilds the whole display from that stored index.
 * Next advances one step, and on the last step it tells the shared wizard page manager to show the
 * scan screen. A back press, registered with the activity in onResume, steps back, and a scan link
 * shown only on step zero jumps straight to the scan screen.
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
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.BackPressClick;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningIndigoInstructionFragment extends ProvisioningPageFragment implements BackPressClick {

    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;
    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;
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
    @InjectView(R.id.nextClickTextView)
    public TextView mNextTextView;
    @InjectView(R.id.scanQRCodeLinearLayout)
    LinearLayout mScanQRCodeLinearLayout;

    /**
     * Holds the view returned by the superclass, which onCreateView hands back unchanged.
     */
    private View mView;
    /**
     * Replaced with a fresh list on every findQRCodeSteps call.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;

    /**
     * Indices into the three-entry step list; step two is the last one.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;


    public static ProvisioningIndigoInstructionFragment newInstance() {
        return new ProvisioningIndigoInstructionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited flag is only ever set to true here, never cleared.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this fragment the activity's back-press receiver while it is resumed; the step is
        // skipped when it is detached.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setBackPress(this);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setTextView and showProgressDot read the injected fields right after this call, so those
        // fields must already be bound by the time it returns.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        setTextView();
        showProgressDot();
        return mView;
    }

    /**
     * Hides progress rows four to seven; this flow only updates dots one to three.
     */
    private void showProgressDot() {
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
        mProgressLinearLayoutStep4.setVisibility(View.GONE);
    }

    /**
     * The scan shortcut is shown first and showLastStepData may hide it again, so a view rebuilt
     * at step 1 or 2 ends with the shortcut hidden and the earlier dots filled.
     */
    private void setTextView() {
        mScanQRCodeLinearLayout.setVisibility(View.VISIBLE);
        // The stored step must lie in 0..2, or get throws IndexOutOfBoundsException.
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
        showLastStepData();
    }

    /**
     * Builds a new three-entry list of title and image resources on each call; callers index it by
     * the stored step, and size() - 1 = 2 marks the last step.
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        mIndigoFlowStepsDtos = new ArrayList<IndigoFlowStepsDto>(3);
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.tap_on_your_appliance_1, R.drawable.scan_qr_one));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.scroll_down_the_menu, R.drawable.scan_qr_two));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.tap_on_SAID_Code, R.drawable.scan_qr_three));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.scanQRTextView)
    protected void scanHereClick() {
        // The shortcut sets the old-firmware flag to true, while finishing the steps with next
        // sets it to false before the same scan screen is shown.
        ProvisioningWizardActivity.wizardPageManger.setIsOldFirmware(true);
        ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
        ProvisioningWizardActivity.wizardPageManger.showScanSaid();
    }

    @OnClick(R.id.nextClickTextView)
    public void onNextButtonClick() {
        // Worked path: from step 0 it moves to 1, hides the shortcut and fills dot 2. From step 1
        // it moves to 2 and fills dot 3. At step 2 it goes to the scan screen and leaves the step
        // unchanged.
        if (getNextCount() < (findQRCodeSteps().size() - 1)) {
            setNextCount(getNextCount() + 1);
            if (getNextCount() == STEP_ONE) {
                mScanQRCodeLinearLayout.setVisibility(View.GONE);
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            } else if (getNextCount() == STEP_TWO) {
                mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
        } else if(getNextCount() == (findQRCodeSteps().size() - 1)){
          //show scan SAID
            ProvisioningWizardActivity.wizardPageManger.setIsOldFirmware(false);
            ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
            ProvisioningWizardActivity.wizardPageManger.showScanSaid();

        }
    }

    @Override
    public void backPressClick() {
        // From step 2 it moves to 1 and empties dot 3. From step 1 it moves to 0, empties dot 2
        // and shows the shortcut again. The text and the image are reloaded for the new step.
        if(getNextCount() <= (findQRCodeSteps().size()-1)){
            setNextCount(getNextCount() - 1);
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
            if (getNextCount() == STEP_ZERO) {
                mScanQRCodeLinearLayout.setVisibility(View.VISIBLE);
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
            } else if (getNextCount() == STEP_ONE) {
                mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        }
    }

    @Override
    public int getNextCount() {
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mFindQRInstructionStep;
        } else {
            return 0;
        }
    }

    @Override
    public void setNextCount(int nextCount) {
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mFindQRInstructionStep = nextCount;
        }
    }

    /**
     * Restores the dots and scan shortcut for steps 1 and 2.
     */
    private void showLastStepData() {
        // At step 2 both dot 3 and dot 2 are filled; at step 1 only dot 2 is filled; at step 0
        // nothing changes here.
        if (getNextCount() >= STEP_ONE) {
            if (getNextCount() == STEP_TWO) {
                mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            }
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            mScanQRCodeLinearLayout.setVisibility(View.GONE);
        }
    }

    @LayoutRes
    @Override
    protected int getPageId() {
        return R.layout.lcd_provisioning_ifo_fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

}
