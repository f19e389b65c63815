/*
 * Shows the verification screen for the primary member held by mMercuryStore. onCreateView wires
 * three buttons and fills the instructions with the member's first name and username. Resending
 * shows a progress dialog, and the success or failure event, delivered because registerForEvents
 * returns true, closes it and shows a toast. The dashboard and sign-out buttons each start another
 * activity and finish this one.
 */
package com.ralrivia.android.smartgrid.controller.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartwp.R;

/**
 * Tells a signed-in user whose e-mail is not confirmed yet where the confirmation was sent, and
 * offers to send it again, to go on to the dashboard or to sign out.
 */
public class EmailVerificationFragment extends WhirlpoolFragment {

    private TextView mInstructionsTextView;

    public static EmailVerificationFragment newInstance() {
        return new EmailVerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_email_verification, container, false);
        mInstructionsTextView = view.findViewById(R.id.fragment_email_verification_instructions_textview);
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.fragment_email_verification_view_dashboard_button),
                v -> onViewDashboardClicked());
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.fragment_email_verification_resend_button),
                v -> onResendClicked());
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.fragment_email_verification_logout_button),
                v -> onLogoutClicked());
        setupInstructions();
        return view;
    }

    private void setupInstructions() {
        final Member primaryMember = mMercuryStore.getPrimaryMember();
        // Without a primary member, the instructions text keeps whatever the layout sets.
        if (primaryMember != null) {
            mInstructionsTextView.setText(getString(R.string.email_verification_instructions,
                    primaryMember.getFirstName(), primaryMember.getUsername()));
        }
    }

    private void onViewDashboardClicked() {
        final Intent intent = DashboardActivity.newIntent(getActivity());
        // CLEAR_TOP reuses a dashboard already in the task, clearing the activities above it,
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    private void onResendClicked() {
        final Member primaryMember = mMercuryStore.getPrimaryMember();
        // With no primary member nothing is sent and no progress dialog appears, so no event is
        // expected to dismiss one.
        if (primaryMember != null) {
            showProgressDialog(R.string.loading);
            mMercuryStore.resendVerificationEmail(primaryMember.getUsername());
        }
    }

    private void onLogoutClicked() {
        // The cloud session ends before the sign-in screen starts; LoginActivity.newIntent adds
        // CLEAR_TOP and NEW_TASK to that intent.
        mMercuryStore.logoutWCloud();
        startActivity(LoginActivity.newIntent(getActivity()));
        getActivity().finish();
    }

    public void onEventMainThread(ResendEmailVerificationSuccessMessage message) {
        dismissProgressDialog();
        // The member is read again when the event arrives; if it is gone, the dialog still closes
        // but no toast appears.
        final Member primaryMember = mMercuryStore.getPrimaryMember();
        if (primaryMember != null) {
            Toast.makeText(getActivity(), getString(R.string.email_resent, primaryMember.getUsername()), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(ResendEmailVerificationFailureMessage message) {
        dismissProgressDialog();
        // On failure only a toast is shown; the screen stays, so the user can tap resend again.
        Toast.makeText(getActivity(), R.string.resend_email_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
