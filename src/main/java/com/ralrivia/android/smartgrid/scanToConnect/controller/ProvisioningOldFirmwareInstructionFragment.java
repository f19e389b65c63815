/*
 * A fragment that walks the user through a fixed list of seven instruction pages, each with a
 * title, an image and HTML-formatted text, using a next button and a back action. The current page
 * index is kept in the host ProvisioningWizardActivity's mOldFirmwareInstructionStep rather than
 * in the fragment, and is read and written through getNextCount and setNextCount. onCreateView
 * builds the layout, redraws everything for the stored index in setTextView, and registers this
 * fragment as the activity's old-firmware back handler. onNextButtonClick moves forward and, at
 * the last page, asks wizardPageManger to show the final provisioning step. oldFirmwareBackPress
 * moves back and undoes the progress dot of the page it leaves.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.model.IndigoFlowStepsDto;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.OldFirmwareBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

public class ProvisioningOldFirmwareInstructionFragment extends
		ProvisioningPageFragment implements OldFirmwareBackPress  {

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

	@InjectView(R.id.noteTextView)
	public TextView mNoteTextView;

	/**
	 * Rebuilt from scratch on every findQRCodeSteps call, so it only holds the most recent list.
	 */
	private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;
	/**
	 * Page indexes into the findQRCodeSteps list, used as switch cases; STEP_ZERO is the first
	 * page.
	 */
	private static final int STEP_ZERO = 0;
	private static final int STEP_ONE = 1;
	private static final int STEP_TWO = 2;
	private static final int STEP_THREE = 3;
	private static final int STEP_FOUR = 4;
	private static final int STEP_FIVE = 5;
	private static final int STEP_SIX = 6;

	private View mView;

	@Override
	@LayoutRes
	protected int getPageId() {
		return R.layout.provisioning_old_firmware;
	}

	public static ProvisioningOldFirmwareInstructionFragment newInstance() {
		return new ProvisioningOldFirmwareInstructionFragment();
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isLocationCanada is inherited; it is only ever set to true here and is never cleared.
		if (ProvisioningWizardActivity.isLocationCanada()) {
			isLocationCanada = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// setTextView reads the bound views, so it must follow the layout creation by the
		// superclass.
		mView = super.onCreateView(inflater, container, savedInstanceState);

		setTextView();
		// getActivity is null while the fragment is detached, and the cast assumes the host is
		// ProvisioningWizardActivity.
		if (null != getActivity()) {
			((ProvisioningWizardActivity) getActivity())
					.setBackPressForOldFirmware(this);
		}
		return mView;
	}

	/**
	 * Redraws the whole page for the index the activity holds, so the view matches the stored step
	 * after it is recreated, not just after a click.
	 */
	private void setTextView() {
		mNoteTextView
				.setText(Html.fromHtml(getResources().getString(R.string.note_illustration)));
		// Each findQRCodeSteps call builds a new list, and an index outside 0 to 6 makes get
		// throw.
		mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(
				getNextCount()).getImageResId());
		mProvisioningInstructionTitle.setText(findQRCodeSteps().get(
				getNextCount()).getTitleResId());
		mProvisioningStepInstructionTextView.setText(Html
				.fromHtml(getResources().getString(
						findQRCodeSteps().get(getNextCount())
								.getInstructionResId())));
		// The progress dots and the note are redrawn for the current step. Step index 6 also sets
		// the title icon.
		ImageView[] progressDots = {mProgressDotStep2, mProgressDotStep3, mProgressDotStep4,
				mProgressDotStep5, mProgressDotStep6, mProgressDotStep7};
		// Dot i+2 is filled when i is below the index. At index 3, i=0,1,2 fill dots 2 to 4, and
		// dots 5 to 7 are set empty; dot 1 is never changed here.
		for (int i = 0; i < progressDots.length; i++) {
			progressDots[i].setImageResource(i < getNextCount()
					? R.drawable.progress_bar_filled : R.drawable.progress_bar_empty);
		}
		// The note shows only on index 5, which matches what the next and back handlers do when
		// they reach that page.
		mNoteTextView.setVisibility(getNextCount() == STEP_FIVE ? View.VISIBLE : View.GONE);
		setLastStepData();
	}

	/**
	 * Seven entries, all with the same title resource; entry k goes with progress dot k+1.
	 */
	private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
		mIndigoFlowStepsDtos = new ArrayList<IndigoFlowStepsDto>();

		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step1, R.drawable.old_fremwork_one));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step2, R.drawable.old_fremwork_two));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step3, R.drawable.old_fremwork_three));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step4, R.drawable.old_fremwork_four));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step_5, R.drawable.search_netwok));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step_6, R.drawable.select_network));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(
				R.string.new_firmware_title_step_2,
				R.string.old_firmware_step_7, R.drawable.enter_password));

		return mIndigoFlowStepsDtos;
	}

    /**
     * Advances while the index is below 6, the last position of the seven-entry list. For example,
     * index 4 becomes 5: the switch fills dot 6 and shows the note, then entry 5's image, title
     * and text are loaded.
     */
    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
		mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
		if (getNextCount() < (findQRCodeSteps().size() - 1)) {

            // The index is increased before the switch, so each case names the new page and fills
            // dot new index + 1.
            setNextCount(getNextCount()+1);

			switch (getNextCount()) {
			case STEP_ONE:
				mProgressDotStep2
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			case STEP_TWO:
				mProgressDotStep3
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			case STEP_THREE:
				mProgressDotStep4
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			case STEP_FOUR:
				mProgressDotStep5
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			case STEP_FIVE:
				mNoteTextView.setVisibility(View.VISIBLE);
				mProgressDotStep6
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			case STEP_SIX:
				mNoteTextView.setVisibility(View.GONE);
				mProgressDotStep7
						.setImageResource(R.drawable.progress_bar_filled);
				break;

			default:
				break;

			}
			mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(
					getNextCount()).getImageResId());

			mProvisioningInstructionTitle.setText(findQRCodeSteps().get(
					getNextCount()).getTitleResId());

			mProvisioningStepInstructionTextView
					.setText(Html.fromHtml(getResources().getString(
							findQRCodeSteps().get(getNextCount())
									.getInstructionResId())));

		} else if (getNextCount() == (findQRCodeSteps().size() - 1)) {
			// At the last page the click hands off to the wizard instead of advancing; an index
			// above 6 matches neither branch and does nothing.
			ProvisioningWizardActivity.wizardPageManger
					.showIndigoProvisioningLastStep();
		}
	}

	/**
	 * Steps back while the index is at most 6, and case k empties dot k+2, the dot of the page
	 * just left. For example, at 5 the index becomes 4: entry 4's title and text load, the note is
	 * hidden, dot 6 is emptied and entry 4's image is set.
	 */
	@Override
	public void oldFirmwareBackPress() {
		if (getNextCount() <= (findQRCodeSteps().size() - 1) ) {

			setNextCount(getNextCount()-1);

			mProvisioningInstructionTitle.setText(findQRCodeSteps().get(
					getNextCount()).getTitleResId());

			mProvisioningStepInstructionTextView
					.setText(Html.fromHtml(getResources().getString(
							findQRCodeSteps().get(getNextCount())
									.getInstructionResId())));
			switch (getNextCount()) {
			case STEP_ZERO:
				mProgressDotStep2
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			case STEP_ONE:
				mProgressDotStep3
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			case STEP_TWO:
				mProgressDotStep4
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			case STEP_THREE:
				mProgressDotStep5
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			case STEP_FOUR:
				mNoteTextView.setVisibility(View.GONE);
				mProgressDotStep6
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			case STEP_FIVE:
				mNoteTextView.setVisibility(View.VISIBLE);
				mProgressDotStep7
						.setImageResource(R.drawable.progress_bar_empty);
				break;

			default:
				break;

			}
			mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(
					getNextCount()).getImageResId());

		}
	}

	/**
	 * Returns 0 when no activity is attached, so a detached read shows the first page;
	 * setNextCount below drops the write in that case.
	 */
	@Override
	public int getNextCount() {
        if (null != getActivity( )){
            return ((ProvisioningWizardActivity) getActivity( )).mOldFirmwareInstructionStep;
        }else{
            return 0;
        }
	}

	@Override
	public void setNextCount(int mNextCount) {
        if (null != getActivity( )){
            ((ProvisioningWizardActivity) getActivity( )).mOldFirmwareInstructionStep = mNextCount;
        }
	}

	private void setLastStepData() {
		// Index 6 is the last entry of findQRCodeSteps. setTextView, the only caller, has already
		// filled all six dots after the first for it.
		if (getNextCount() == 6) {
			// Only the left drawable is set; the zeros leave the other three sides empty.
			mNoteTextView.setVisibility(View.GONE);
			mProvisioningInstructionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_icon_new_indigi,0,0,0);
		}

	}

}
