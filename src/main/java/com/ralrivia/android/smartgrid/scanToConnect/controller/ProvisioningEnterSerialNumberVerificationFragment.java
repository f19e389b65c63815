/*
 * Final serial-number verification page that runs a 90-second countdown and shows it as mm:ss.
 * When time runs out it asks the user to try again, or from the third expiry on, offers a call to
 * customer care. The timer starts from onResume only while this page is the wizard's current page.
 * onPause and onStop cancel and drop it, so each return to the page starts a fresh countdown and
 * counts another try. tryCounter and hasFinished are static, so every instance of this fragment
 * shares them.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ProvisioningEnterSerialNumberVerificationFragment extends ProvisioningPageFragment {

	@InjectView(R.id.prov_verification_timer_text)
	protected TextView mSerialVerifyTimerText;

	@InjectView(R.id.prov_verification_instruction_text)
	protected TextView mSerialVerifyInstructionText;

	private CountDownTimer mCountDownTimer = null;

	/**
	 * Counts timer starts. This class only increments it, so the count carries across fragment
	 * instances.
	 */
	private static int tryCounter;

	private static boolean hasFinished = false;
	private LocationClass checkLocation;

	public ProvisioningEnterSerialNumberVerificationFragment() {
	}

	public static ProvisioningEnterSerialNumberVerificationFragment newInstance() {
		return new ProvisioningEnterSerialNumberVerificationFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity())
					.indexOfPage(R.layout.fragment_provisioning_serial_number_verification)) {
				ProvisioningWizardActivity.wizardPageManger
						.setActionBar(R.string.serial_final_verification);
				setTimerCount();
			}
		} catch (Exception e) {
			Timber.e("WhirlpoolFragment", e.getMessage());
		}
	}

	private void setTimerCount() {
		// Each start raises tryCounter. Trace: the first timer expires at count 1 and shows
		// not-completed; Try again starts count 2, which also shows not-completed; the next retry
		// reaches count 3, and its expiry shows the account-locked dialog.
		if (!hasFinished || mCountDownTimer == null) {
			tryCounter++;

			mCountDownTimer = new CountDownTimer(90000,
					1000L) {

				// Example: 75000 ms left gives 1 minute and 75 − 60 = 15 seconds, shown as
				// "01:15".
				@SuppressLint("DefaultLocale")
				@Override
				public void onTick(long millisUntilFinished) {
					// Show the remaining time as mm:ss
					if (mSerialVerifyTimerText != null)
						mSerialVerifyTimerText
								.setText(String.format(
										"%02d:%02d",
										TimeUnit.MILLISECONDS
												.toMinutes(millisUntilFinished),
										TimeUnit.MILLISECONDS
												.toSeconds(millisUntilFinished)
												- TimeUnit.MINUTES
														.toSeconds(TimeUnit.MILLISECONDS
																.toMinutes(millisUntilFinished))));
				}

				@Override
				public void onFinish() {
					// Cancelling clears mCountDownTimer, which lets a later setTimerCount call
					// start a new timer.
					hasFinished = true;
					cancelCountDownTimer();
					// Without the timer text, as after the views are reset, no dialog is shown.
					if (mSerialVerifyTimerText != null) {
						mSerialVerifyTimerText.setText("00:00");
						// The account-locked dialog appears once three or more tries have been
						// counted. Earlier expiries show the not-completed dialog.
						if (tryCounter >= 3) {
							dialogAccountLocked();
						} else {
							dialogActionNotCompleted();
						}
					}
				}
			};

			mCountDownTimer.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelCountDownTimer();
	}

	@Override
	public void onStop() {
		super.onStop();
		cancelCountDownTimer();
	}

	private void cancelCountDownTimer() {
		// The null check makes the second call, from onStop after onPause, do nothing.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
			mCountDownTimer = null;
		}
	}

	/**
	 * Dialog shown when the 90 second timer expires
	 */
	private void dialogActionNotCompleted() {
		new WHPMaterialDialogBuilder(getActivity())
				.title(R.string.txt_title_action_not_completed)
				.content(R.string.txt_msg_action_not_completed)
				.negativeText(R.string.try_again).cancelable(false)
				.callback(new MaterialDialog.ButtonCallback() {

					@Override
					public void onNegative(MaterialDialog materialdialog) {
						super.onNegative(materialdialog);
						// Clearing the timer and the finished flag lets setTimerCount start a new
						// countdown, which counts as another try.
						mCountDownTimer = null;
						hasFinished = false;
						setTimerCount();
						materialdialog.dismiss();
					}
				}).show();
	}

	/**
	 * Dialog shown after 3 tries when the account is locked; offers a call
	 * to customer care
	 */
	private void dialogAccountLocked() {
		new WHPMaterialDialogBuilder(getActivity())
				.title(R.string.txt_title_action_account_locked)
				.content(R.string.txt_msg_action_account_locked)
				.positiveText(R.string.call).negativeText(R.string.try_again)
				.cancelable(false)
				.callback(new MaterialDialog.ButtonCallback() {

					@Override
					public void onNegative(MaterialDialog materialdialog) {
						super.onNegative(materialdialog);
						// Try again here only closes the dialog, and no countdown starts until
						// setTimerCount runs again, as on the next resume.
						materialdialog.dismiss();
					}

					@Override
					public void onPositive(MaterialDialog materialdialog) {
						super.onPositive(materialdialog);

						// ACTION_DIAL opens the dialer with the number filled in but does not
						// place the call.
						final Intent callIntent = new Intent(
								Intent.ACTION_DIAL);

						// The current location from the store selects which customer care number
						// the page manager returns.
						checkLocation = mMercuryStore.getCurrentLocation();

						callIntent.setData(Uri
								.parse("tel:"
										+ ProvisioningWizardActivity.wizardPageManger
												.getCustomerCareContact(checkLocation)));
						startActivity(callIntent);
						materialdialog.dismiss();
					}
				}).show();
	}

	@Override
	@LayoutRes
	protected int getPageId() {
		return R.layout.fragment_provisioning_serial_number_verification;
	}
}
