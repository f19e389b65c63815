/*
 * Runs the forgot-password form as two requests in a row. onSubmitClicked checks the trimmed
 * e-mail, keeps it in mEmail and asks mMercuryStore for a client token, using the default locale.
 * The token success event then sends the reset request for that same mEmail. The reset success or
 * failure event closes the progress dialog and shows the result. The handlers receive events
 * because registerForEvents returns true.
 */
package com.ralrivia.android.smartgrid.controller.forgotpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenRestPasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetPasswordFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetPasswordSuccessMessage;
import com.ralrivia.android.smartgrid.util.EmailUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

/**
 * The forgot-password form: a valid e-mail first gets a client token, then the reset request is
 * sent for it; the cloud mails the reset link.
 */
public class ForgotPasswordFragment extends WhirlpoolFragment {

    private EditText mEmailEditText;
    /**
     * Set only after validation and read by both later event handlers, so it must be assigned
     * before the token request goes out.
     */
    private String mEmail;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        mEmailEditText = view.findViewById(R.id.fragment_forgot_password_email_edittext);
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.fragment_forgot_password_submit_button),
                v -> onSubmitClicked());
        AnalyticsHelper.trackScreen(getActivity(), "Forgot Password");
        return view;
    }

    private void onSubmitClicked() {
        final String email = mEmailEditText.getText().toString().trim();
        // An invalid address stops here with an inline error and focus on the field; no progress
        // dialog or request is started.
        if (!EmailUtils.isEmailValid(email)) {
            mEmailEditText.setError(getString(R.string.email_format_invalid));
            mEmailEditText.requestFocus();
            return;
        }
        mEmail = email;
        showProgressDialog(R.string.please_wait);
        mMercuryStore.requestClientTokenbeforeforgotPassword(email, Locale.getDefault().toString());
    }

    public void onEventMainThread(RequestClientTokenRestPasswordSuccessMessage message) {
        // The progress dialog stays open across this second request; only the reset outcome
        // handlers dismiss it.
        mMercuryStore.forgotPassword(mEmail);
    }

    public void onEventMainThread(ResetPasswordSuccessMessage message) {
        dismissProgressDialog();
        // The dialog cannot be cancelled, so the activity closes only through the OK button.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.reset_password)
                .content(getString(R.string.forgot_password_email_sent, mEmail))
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive((dialog, which) -> getActivity().finish())
                .show();
    }

    public void onEventMainThread(ResetPasswordFailureMessage message) {
        dismissProgressDialog();
        // On failure the activity stays open, so the user can correct the address and submit
        // again.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.error_title)
                .content(R.string.forgot_password_failed)
                .positiveText(R.string.ok)
                .show();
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
