/*
 * Hosts a feedback flow inside one dialog and swaps child fragments in a single container. It
 * starts with a details fragment, moves to a reasons fragment on thumbs down or a thanks fragment
 * on thumbs up, and shows thanks again once reasons are submitted. It works as the listener for
 * both child fragments, and it resizes its window to a fraction of the screen that each step
 * changes. On dismiss, if the static FeedbackModel.FEEDBACK_CLOSED flag is set, it sends a default
 * feedback record through the injected store and clears the flag.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.Reasons;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Dialog that asks the user for feedback (thumbs up or thumbs down with reasons).
 */

public class RequestFeedbackDialog extends DialogFragment implements
		FeedbackDetailsFragment.FeedbackDetailsFragmentListener, FeedbackReasonsFragment.FeedbackReasonsFragmentListner {

	// Height & Width of the dialog
	private double REQ_DIALOG_HEIGHT = 0.5;
	/**
	 * Both fractions are instance state that later steps overwrite; resizeDialog reads whatever
	 * values are current at the moment it runs.
	 */
	private double REQ_DIALOG_WIDTH = 0.5;

	/**
	 * Filled by InjectionUtils in onViewCreated and needed by onDismiss, so the dialog's view must
	 * have been created before a dismiss can submit anything.
	 */
	protected
	@Inject
	MercuryStore mMercuryStore;

	//Model to accumulate user selected data
	private FeedbackModel mFeedbackModel = new FeedbackModel();

	//Builder; the appliance is stored but not passed to the dialog
	public static class Builder {
		private Appliance mAppliance;
		public Builder() {
		}
		public Builder(Appliance appliance) {
			mAppliance = appliance;
		}

		/**
		 * Each created dialog cannot be cancelled with back or an outside tap, so the flow must
		 * end by an explicit dismiss.
		 */
		public RequestFeedbackDialog create() {
			RequestFeedbackDialog fragment = new RequestFeedbackDialog();
			fragment.setCancelable(false);
			return fragment;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_request_feedback, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Registration here pairs with unregistration in onDestroyView, so events reach the dialog
		// only while its view exists.
		EventBusHelper.registerSubscriber(this);
		InjectionUtils.injectClass(this.getActivity(), this);
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		FeedbackDetailsFragment feedbackDetailsFragment = new FeedbackDetailsFragment();
		// The SAID reaches the details fragment only when the argument is present and not empty;
		// otherwise the fragment gets no arguments.
		if(getArguments() != null && getArguments().containsKey("feedback-said-key") &&
				!TextUtils.isEmpty(getArguments().getString("feedback-said-key"))){
			Bundle args = new Bundle();
			args.putString("feedback-said-key", getArguments().getString("feedback-said-key"));
			feedbackDetailsFragment.setArguments(args);
		}
		fragmentTransaction.replace(R.id.feedback_content_container, feedbackDetailsFragment);
		fragmentTransaction.commit();
	}

	@Override
	public void onDestroyView() {
		EventBusHelper.unregisterSubscriber(this);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume sets the height to 90% and resizes, so returning to the dialog overrides
		// the height chosen by the last step.
		REQ_DIALOG_HEIGHT = 0.9;
		resizeDialog();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
		// The flag is static and shared across every dialog instance; it is reset after sending so
		// that a later dismiss does not send the record again.
		if(FeedbackModel.FEEDBACK_CLOSED){
			FeedbackModel model = new FeedbackModel();
			// Relies on the store returning a primary member, because its email is read without a
			// null check.
			Member m = mMercuryStore.getPrimaryMember();
			if (getArguments() != null && getArguments().containsKey("feedback-said-key") &&
					!TextUtils.isEmpty(getArguments().getString("feedback-said-key"))) {
				model.setSAID(
						getArguments().getString("feedback-said-key"));
			}
			model.setUserAccountEmail(m.getmEmail());
			model.setmFeedbackSurveyDetailsID(FeedbackModel.WPFEEDBACK_DETAILS_NONE);
			model.setmFeedbackSource("Mobile");
			model.setmFeedbackFeatureID(1);
			// Sends a fresh model rather than mFeedbackModel, so the choices collected during the
			// flow are not part of this record.
			mMercuryStore.submitThumbsUpFeedback(model);
			FeedbackModel.FEEDBACK_CLOSED = false;
		}
	}

	@Override
	public void submitDataWithSelection(final int choice, final FeedbackModel model) {
		Fragment fragment = null;
		// The choice is recorded even for NONE or an unknown value, but in those cases fragment
		// stays null and no step is launched.
		mFeedbackModel.setSurveyDetails(choice);
		switch (choice){
			case FeedbackModel.WPFEEDBACK_DETAILS_NONE:

				break;
			case FeedbackModel.WPFEEDBACK_DETAILS_THUMBS_UP:
				// For example, with a 1920-pixel-high screen, 0.85 gives a 1632-pixel dialog once
				// launchFragment resizes it.
				REQ_DIALOG_HEIGHT = 0.85;
				fragment = new FeedbackThanksFragment();
				Bundle args = new Bundle();
				args.putParcelable("feedback-model-key", model);
				fragment.setArguments(args);
				break;
			case FeedbackModel.WPFEEDBACK_DETAILS_THUMBS_DOWN:
				REQ_DIALOG_HEIGHT = 0.9;
				REQ_DIALOG_WIDTH = 0.5;
				fragment = new FeedbackReasonsFragment();
				if (getArguments() != null && getArguments().containsKey("feedback-said-key") &&
						!TextUtils.isEmpty(getArguments().getString("feedback-said-key"))){
					Bundle bundle = new Bundle();
					bundle.putString("feedback-said-key",
							getArguments().getString("feedback-said-key"));
					fragment.setArguments(bundle);
				}
				break;
		}
		if (fragment != null) {
			// Resizing follows the swap inside launchFragment, so the height set in the case above
			// takes effect right away.
			launchFragment(fragment);
		}
	}

	private void launchFragment(Fragment fragment) {
		FragmentManager fragmentManagerMySelection = getChildFragmentManager();
		FragmentTransaction fragmentTransactionMySelection = fragmentManagerMySelection
				.beginTransaction();
		// Replace keeps a single child in the container, so each step takes the place of the
		// previous one.
		fragmentTransactionMySelection.replace(R.id.feedback_content_container, fragment);
		fragmentTransactionMySelection.commit();
		// The commit is asynchronous, but the window resize is immediate and uses the current
		// fractions.
		resizeDialog();
	}

	private void resizeDialog() {
		WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
		// For a 1080×1920 screen at 0.9 by 0.5, this gives a height of (int)(0.9×1920)=1728 and a
		// width of (int)(0.5×1080)=540 pixels.
		int height = (int)(REQ_DIALOG_HEIGHT * getScreenHeight(getContext()).heightPixels);
		int width = (int)(REQ_DIALOG_WIDTH * getScreenHeight(getContext()).widthPixels);
		layoutParams.height = height;
		layoutParams.width = width;
		getDialog().getWindow().setAttributes(layoutParams);
	}

	@Override
	public void submitDataWithReasons(final int donenessReason, final int colorReason, final FeedbackModel model) {
		ArrayList<Reasons> list = createReasonsList(donenessReason, colorReason);
		FeedbackThanksFragment fragment = new FeedbackThanksFragment();
		Bundle bundle = new Bundle();
		// Unlike the other steps, the SAID is copied whenever arguments exist, so a missing key
		// puts a null string in the bundle.
		if(getArguments() != null){
			bundle.putString("feedback-said-key", getArguments().getString("feedback-said-key"));
		}
		bundle.putParcelable("feedback-model-key", model);
		bundle.putParcelableArrayList("feedback-reasons-list-key", list);
		fragment.setArguments(bundle);
		launchFragment(fragment);
	}

	/**
	 * Always returns two entries in the same order, doneness then color; each entry holds its
	 * reason code, the matching static details string and the user's int choice as key. For
	 * example, doneness 3 and color 1 give keys 3 and 1.
	 */
	private ArrayList<Reasons> createReasonsList(final int doneness, final int color) {
		ArrayList<Reasons> list = new ArrayList<>();
		Reasons reasons;
		reasons = new Reasons(FeedbackModel.REASON_DONENESS_CODE, FeedbackModel.WPFEEDBACK_REASONS_DONENESS,
				doneness);
		list.add(reasons);
		reasons = new Reasons(FeedbackModel.REASON_COLOR_CODE,FeedbackModel.WPFEEDBACK_REASONS_COLOR,
				color);
		list.add(reasons);
		return list;
	}

	public static DisplayMetrics getScreenHeight(final Context context){

		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The cast requires an Activity context; any other Context throws ClassCastException.
		Activity activity = (Activity)context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics;
	}

	/**
	 * Marks a received command sequence acknowledgement message as processed.
	 */
	public void onEvent(final CommandSequenceAcksReceivedMessage event) {
		// An event already marked is left alone; otherwise the flag is set, so a repeated delivery
		// of the same object takes this early return.
		if(event.isProcessed()){
			return;
		}
		event.setProcessed(true);
	}
}
