/*
 * Shows a three-step walkthrough for finding a code on the appliance, where each step is an image
 * plus an HTML-formatted instruction. The Next button moves forward, the back press routed from
 * the activity moves back, and the scan link jumps straight to the scan screen. The current step
 * index is stored on ProvisioningWizardActivity through getNextCount and setNextCount, so
 * onCreateView can rebuild the page from it. On the last step, Next moves on to firmware
 * identification instead of advancing.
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
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.BackPressDontSeeClick;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningIndigoDontSeeFragment extends ProvisioningPageFragment implements BackPressDontSeeClick {

    /**
     * These constants are indexes into the three-entry step list, so valid steps run from 0 to 2.
     */
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    /**
     * This list is rebuilt on every findQRCodeSteps call, so it always holds the same three
     * entries in the same order.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;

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
    /**
     * This field is package-private rather than public, which still lets the injector in the same
     * package assign it.
     */
    @InjectView(R.id.scanQRCodeLinearLayout)
    LinearLayout mScanQRCodeLinearLayout;
    private View mView;

    public ProvisioningIndigoDontSeeFragment() {
    }

    public static ProvisioningIndigoDontSeeFragment newInstance(){
        return new ProvisioningIndigoDontSeeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLocationCanada is only ever set to true here and is never reset to false in this
        // class.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume makes the activity hand its back presses to
        // backDontSeePressClick while this page is showing. The cast assumes the host is
        // ProvisioningWizardActivity.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setDontSeeBackPress(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setTextView and showProgressDot read the bound view fields, so they must run after the
        // base call returns the inflated view.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        setTextView();
        showProgressDot();
        return mView;
    }

    private void showProgressDot() {
        // This flow has only three steps, so the progress entries for steps four to seven are
        // hidden.
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
        mProgressLinearLayoutStep4.setVisibility(View.GONE);
    }

    private void setTextView() {
        // The step comes from the activity, so a recreated page reopens where the user left it.
        // For example, at step 1 it shows the second image and title; with no activity attached it
        // falls back to step 0.
        mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(
                getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
        showLastStepData();
    }

    /**
     * Each entry pairs a string resource for the instruction with a drawable for the picture.
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        mIndigoFlowStepsDtos = new ArrayList<>();
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.tap_on_your_appliance_1, R.drawable.scan_qr_one));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.scroll_down_the_menu, R.drawable.scan_qr_two));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.tap_on_SAID_Code, R.drawable.scan_qr_three));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.scanQRTextView)
    protected void scanHereClick() {
        // Marks the flow as the new, non-old-firmware path before asking the page manager to show
        // the scan screen.
        ProvisioningWizardActivity.wizardPageManger.setIsOldFirmware(false);
        ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
        ProvisioningWizardActivity.wizardPageManger.showScanSaid();
    }

    @OnClick(R.id.nextClickTextView)
    public void onNextButtonClick() {
        // The last index is 2. Step 0 goes to 1 and fills dot 2; step 1 goes to 2 and fills dot 3;
        // at step 2 the else branch opens firmware identification.
        if (getNextCount() < findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() + 1);
            if (getNextCount() == STEP_ONE) {
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            } else if (getNextCount() == STEP_TWO) {
                mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(
                    getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            ProvisioningWizardActivity.wizardPageManger.showIdentifyFirmware();
        }
    }

    @Override
    public void backDontSeePressClick() {
        // This test holds for any step up to 2. Going back from step 2 leads to 1 and empties dot
        // 3, and going back from step 1 leads to 0 and empties dot 2.
        if (getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(
                    getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));

            if (getNextCount() == STEP_ZERO) {
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
            } else if (getNextCount() == STEP_ONE) {
                mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
            }
            mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount()).getImageResId());
        }
    }

    // The current step is kept on the hosting activity so it survives fragment recreation.
    @Override
    public int getNextCount() {
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mdontSeeApplianceScreenStep;

        } else {
            // Without an activity, step 0 is reported and setNextCount has no effect, so nothing
            // is saved.
            return STEP_ZERO;
        }
    }

    @Override
    public void setNextCount(int step) {
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mdontSeeApplianceScreenStep = step;
        }
    }

    private void showLastStepData() {
        // All dots up to the current step are filled, so a rebuilt page matches the step: step 2
        // fills dots 2 and 3, and step 1 fills dot 2. Dot 1 keeps whatever the layout gives it.
        if (getNextCount() == STEP_TWO) {
            mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
        } else if (getNextCount() == STEP_ONE) {
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
        }
    }

    @Override
    @LayoutRes
    protected int getPageId() {
        // This layout id is the one the base page inflates in onCreateView.
        return R.layout.lcd_provisioning_ifo_dont_see_fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
