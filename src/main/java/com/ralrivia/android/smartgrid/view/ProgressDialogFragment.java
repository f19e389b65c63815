/*
 * Shows a progress dialog. newInstance stores the title, message and cancelable flag in the
 * fragment's arguments, and onCreateDialog builds the dialog from mTitle and mMessage, falling
 * back to loading and please-wait strings when either is empty.
 */
package com.ralrivia.android.smartgrid.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.R;

/**
 * The Class ProgressDialogFragment.
 */
public class ProgressDialogFragment extends WhirlpoolAlertDialogFragment{

	/**
	 * Method to new instance.
	 * 
	 * @param aTitle
	 *            the title
	 * @param aMessage
	 *            the message
	 * @param aCancelable
	 *            the cancelable
	 * @return the progress dialog fragment
	 */
	public static ProgressDialogFragment newInstance(String aTitle,
			String aMessage, boolean aCancelable) {
		// The values go into arguments rather than fields because the framework restores arguments
		// when it recreates the fragment.
		Bundle lBundle = new Bundle();
		lBundle.putString("AlertDialogFragment.TitleString", aTitle);
		lBundle.putString("AlertDialogFragment.MessageString", aMessage);
		lBundle.putBoolean("AlertDialogFragment.ARG_CANCELABLE", aCancelable);

		ProgressDialogFragment constantView = new ProgressDialogFragment();
		constantView.setArguments(lBundle);
		return constantView;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle aSavedInstanceState) {

		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getActivity().getString(R.string.loading);
		}
		if (TextUtils.isEmpty(mMessage)) {
			mMessage = getActivity().getString(R.string.please_wait);
		}
		// The cancelable flag is read back from the arguments and defaults to false when the key
		// is absent.
		return new WHPMaterialDialogBuilder(getActivity())
				.progress(true, 0)
				.title(mTitle)
				.content(mMessage)
				.cancelable(
						getArguments().getBoolean(
								"AlertDialogFragment.ARG_CANCELABLE", false)).build();
	}
}
