/*
 * Walks the user through three instruction screens for finding an appliance MAC address, and then
 * collects that address by hand. The current step index lives in the host activity's
 * mFindMacInstructionStep, read and written through getNextCount and setNextCount, so a rebuilt
 * view returns to the same step. onNextButtonClick moves forward and updates the image, the text
 * and two progress dots. findMacBackClick, which the activity calls after onResume registers this
 * fragment, moves back. On the last step, a text watcher reformats the typed input into a
 * colon-separated MAC, and Next stays disabled until the text is 17 characters long.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.model.IndigoFlowStepsDto;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.FindMacBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ApplianceModelUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

import timber.log.Timber;

public class ProvisioningFindMacInstructionFragment extends ProvisioningPageFragment implements
		FindMacBackPress {


	public static ProvisioningFindMacInstructionFragment newInstance() {
		ProvisioningFindMacInstructionFragment fragment = new ProvisioningFindMacInstructionFragment();
		return fragment;
	}

	@InjectView(R.id.provisioningStepInstructionTextView)
	public TextView mProvisioningStepInstructionTextView;
    @InjectView(R.id.manualEnterLinearLayout)
	public LinearLayout mManualEnterLinearLayout;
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
	@InjectView(R.id.progressDot2)
	public ImageView mProgressDotStep2;
	@InjectView(R.id.progressDot3)
	public ImageView mProgressDotStep3;
	@InjectView(R.id.enterMacEditText)
	public EditText mEnterMacEditText;
	@InjectView(R.id.nextClickTextView)
	public TextView mNextTextView;
	/**
	 * Indexes into the three-entry list from findQRCodeSteps. STEP_TWO equals size()-1, the final
	 * step.
	 */
	private static final int STEP_ZERO = 0;
	private static final int STEP_ONE = 1;
	private static final int STEP_TWO = 2;
	/**
	 * Twelve hex digits plus five separating colons, for example AA:BB:CC:DD:EE:FF. This matches
	 * the 12-character limit that setMacEdit applies to the cleaned input.
	 */
	private static final int REQUIRED_MAC_ID_LENGTH=17;
	private View mView;
	private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;
	/**
	 * Last formatted text that setMacEdit accepted. It is restored when an edit is rejected, and
	 * compared with new text to detect a deleted colon.
	 */
	private String mPreviousMac="";
	/**
	 * Cursor position captured at the start of each text change, and used to place the cursor
	 * after reformatting.
	 */
	private int selectionStart;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only ever sets the inherited flag to true. It is never cleared here.
		if (ProvisioningWizardActivity.isLocationCanada()) {
			isLocationCanada = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cast requires the host to be ProvisioningWizardActivity. Registering in onResume
		// lets the activity's back press reach findMacBackClick while this page is showing.
		if (getActivity() != null) {
			((ProvisioningWizardActivity) getActivity()).setBackPressFindMac(this);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The injected fields must be bound by the time super returns, because setTextView and
		// showProgressDot use them right away.
		mView = super.onCreateView(inflater, container, savedInstanceState);
		setTextView();
		showProgressDot();
		return mView;
	}

	/**
	 * Hides progress segments 4 to 7, leaving the dots this page uses.
	 */
	private void showProgressDot() {
		mProgressLinearLayoutStep7.setVisibility(View.GONE);
		mProgressLinearLayoutStep6.setVisibility(View.GONE);
		mProgressLinearLayoutStep5.setVisibility(View.GONE);
		mProgressLinearLayoutStep4.setVisibility(View.GONE);
	}

	private void setTextView() {
		mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
		// Reads the step index from the activity rather than starting at 0, so a recreated view
		// shows the step the user was on.
		mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount())
				.getImageResId());
		mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(
				findQRCodeSteps().get(getNextCount()).getTitleResId())));
		showLastStepData();
	}

	/**
	 * Builds a fresh three-entry list on every call and overwrites mIndigoFlowStepsDtos, so size()
	 * is always 3 and size()-1 is always 2.
	 */
	private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
		mIndigoFlowStepsDtos = new ArrayList<>();
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.enter_mac_step1,
				R.drawable.mac_step_one));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.enter_mac_step2,
				R.drawable.mac_step_two));
		mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.enter_mac_step3,
				R.drawable.mac_step_three));
		return mIndigoFlowStepsDtos;
	}

	@OnClick(R.id.nextClickTextView)
	public void onNextButtonClick() {
		mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
		// Trace: from 0, the step becomes 1 and dot 2 fills. From 1, the step becomes 2, the input
		// area appears and dot 3 fills. At 2, the else branch submits the address. Any index above
		// 2 does nothing.
		if (getNextCount() < (findQRCodeSteps().size() - 1)) {
			setNextCount( getNextCount()+1);
			if (getNextCount() == STEP_ONE) {
				mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
			} else if (getNextCount() == STEP_TWO) {
				showMacEnterLayoutVisible();
				mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
			}
			mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount())
						.getImageResId());
				mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources()
						.getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
		} else if (getNextCount() == (findQRCodeSteps().size() - 1)) {
			// Stores the typed address in upper case on the shared page manager and marks it as
			// manually entered before moving to the firmware identification page.
			ProvisioningWizardActivity.wizardPageManger.setMacId(mEnterMacEditText.getText()
					.toString().toUpperCase());
			ProvisioningWizardActivity.wizardPageManger.setIsFromIndigoManualEnter(true);
			ProvisioningWizardActivity.wizardPageManger.showIdentifyFirmware();
		}
	}


	@Override
	public void findMacBackClick() {
			// Trace: from 2, the step becomes 1, dot 3 empties, Next is re-enabled at full opacity
			// and the input area is hidden. From 1, the step becomes 0 and dot 2 empties.
			if (getNextCount() <= (findQRCodeSteps().size()-1) )  {
				setNextCount( getNextCount()-1);
				mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources()
						.getString(findQRCodeSteps().get( getNextCount()).getTitleResId())));
				if (getNextCount() == STEP_ZERO) {
					mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
				} else if (getNextCount() == STEP_ONE) {
					mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
					mNextTextView.setEnabled(true);
					mNextTextView.setAlpha(1f);
					mManualEnterLinearLayout.setVisibility(View.GONE);
			}
                mProvisioningStepImageView.setImageResource(findQRCodeSteps().get(getNextCount())
						.getImageResId());

		}
	}

	@Override
	public  int getNextCount() {
		if (getActivity() != null) {
			// Returns 0 while detached, so every caller then treats the page as being on the first
			// step.
			return	 ((ProvisioningWizardActivity) getActivity()).mFindMacInstructionStep;
		}
		return 0;
	}

	private TextWatcher macTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Works on the whole field, upper-cased, and not only on the changed range.
			String mac = mEnterMacEditText.getText().toString().toUpperCase();
			selectionStart = mEnterMacEditText.getSelectionStart();
			String last = ApplianceModelUtils.clearNonMacCharacters(mac);
			mac = ApplianceModelUtils.formatMacAddress(last);
			mac = handleColonDeletion(mEnterMacEditText.getText().toString().toUpperCase(), mac,
					selectionStart);
			// How much longer the formatted text is than the raw text. If reformatting adds one
			// colon, the cursor moves right by 1.
			int sLength = mac.length() - mEnterMacEditText.getText().toString().toUpperCase().length();
			setMacEdit(last, mac, selectionStart, sLength);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Enables Next only when the trimmed text is exactly 17 characters, and dims it to
			// half opacity otherwise.
			macValidation();
		}
	};

	private void macValidation() {
		if ((mEnterMacEditText.getText().toString().trim().length() == REQUIRED_MAC_ID_LENGTH)) {
			mNextTextView.setEnabled(true);
			mNextTextView.setAlpha(1f);
		} else {
			mNextTextView.setEnabled(false);
			mNextTextView.setAlpha(0.5f);
		}
	}

	// When a colon was deleted, also remove the character in front of the cursor and reformat
	private String handleColonDeletion(String oldMac, String mac, int start) {
		try {
			// Needs at least two accepted characters before it compares colon counts. oldMac is
			// the raw field text, not yet reformatted.
			if ((mPreviousMac != null) && mPreviousMac.length() > 1) {
				int previousColonCount = ApplianceModelUtils.colonCount(mPreviousMac);
				int currentColonCount = ApplianceModelUtils.colonCount(oldMac);
				if (currentColonCount < previousColonCount) {
					// Removes the character just before the cursor from the formatted string. If
					// the cursor is at 0, substring throws, the catch logs the error and the
					// unmodified formatted text is returned.
					mac = mac.substring(0, start - 1) + mac.substring(start);
					String str = ApplianceModelUtils.clearNonMacCharacters(mac);
					mac = ApplianceModelUtils.formatMacAddress(str);
				}
			}
		} catch (Exception e) {
			Timber.e("WhirlpoolFragment", e.getMessage());
		}

		return mac;
	}

	private void setMacEdit(String last, String mac, int selectionStart, int sLength) {
		// Detaches the watcher so that the setText calls below do not re-enter onTextChanged.
		mEnterMacEditText.removeTextChangedListener(macTextWatcher);
		// Accepts the edit only if 1 to 12 MAC characters remain. A 13th character, or input with
		// no MAC characters left, puts back mPreviousMac with the cursor at its end.
		if (!TextUtils.isEmpty(last)&& (last.length() <= 12)) {
			mEnterMacEditText.setText(mac);
			mEnterMacEditText.setSelection(selectionStart + sLength);
			mPreviousMac = mac;
		} else {
			mEnterMacEditText.setText(mPreviousMac);
			mEnterMacEditText.setSelection(mPreviousMac.length());
		}
		mEnterMacEditText.addTextChangedListener(macTextWatcher);

	}

	@Override
	public  void setNextCount(int mFindMacInstructionStep) {
		// Does nothing while detached, so a step change made then is lost.
		if (getActivity() != null) {
			 ((ProvisioningWizardActivity) getActivity()).mFindMacInstructionStep= mFindMacInstructionStep;
		}
	}


	/**
	 * Restores the filled dots when the view is rebuilt at step 1 or 2, and the input area at
	 * step 2.
	 */
	private void showLastStepData() {
		// Both dots fill at step 2 because reaching it passes through step 1.
		if (getNextCount() == STEP_TWO) {
			mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
			mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
			mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
			showMacEnterLayoutVisible();
		} else if (getNextCount() == STEP_ONE) {
			mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
		}
	}

	private void showMacEnterLayoutVisible() {
		// Sets the Next state from the current text before the prefill is written.
		if (mEnterMacEditText.length() == REQUIRED_MAC_ID_LENGTH) {
			mNextTextView.setEnabled(true);
			mNextTextView.setAlpha(1f);
		}else{
			mNextTextView.setEnabled(false);
			mNextTextView.setAlpha(0.5f);
		}
		// The watcher is attached before setText, so the prefill passes through the same
		// formatting and acceptance rules as typed input.
		mEnterMacEditText.addTextChangedListener(macTextWatcher);
		mEnterMacEditText.setText(getResources().getString(R.string.enter_manual_mac_prefill));
		// Places the cursor at the end so that typing continues after the prefill.
		mEnterMacEditText.setSelection(mEnterMacEditText.getText().toString().length());
		mManualEnterLinearLayout.setVisibility(View.VISIBLE);
	}
	@Override
	@LayoutRes
	protected int getPageId() {
		return R.layout.find_mac_instuction_fragment;
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

}
