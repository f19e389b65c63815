/*
 * Shows a contact form that sends an appliance fault code to the support centre and reports the
 * result. onCreate reads the appliance id and fault code from the arguments built by newInstance,
 * and the primary member from the store. onCreateView inflates and injects the views, fills in the
 * contact details and the support phone and hours, and attaches the validator and phone-formatting
 * watchers. Submitting, by button or by the keyboard's send action, builds one request body and
 * hands it to the store. The button stays disabled until a success or failure message arrives in
 * onEvent.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCustomerExperienceCenterMessageFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCustomerExperienceCenterMessageSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;
import com.ralrivia.android.smartgrid.util.EmailUtils;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.messages.FaultCodeSupportMessageFormValidator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class FaultCodeSupportMessageFragment extends WhirlpoolFragment implements TextWatcher {

    private static final String ARG_APPLIANCE =  "FaultCodeSupportMessageFragment.Appliance";
    private static final String ARG_FAULT_CODE =  "FaultCodeSupportMessageFragment.FaultCode";

    @InjectView(R.id.form_contact_name_edit_text)
    protected EditText mNameEditText;

    @InjectView(R.id.form_contact_email_edit_text)
    protected EditText mEmailEditText;

    @InjectView(R.id.form_contact_phone_edit_text)
    protected EditText mPhoneNumberEditText;

    @InjectView(R.id.form_message_edit_text)
    protected EditText mMessageEditText;

    @InjectView(R.id.list_item_support_info_phone_text_view)
    protected TextView mSupportPhoneTextView;

    @InjectView(R.id.list_item_support_info_hours_text_view)
    protected TextView mSupportHoursTextView;

    @InjectView(R.id.form_submit_button)
    protected Button mSubmitButton;

    /**
     * Looked up in onCreateView and null when the store has no appliance with mApplianceId.
     */
    Appliance appliance;
    private Member mMember;
    /**
     * Created in onCreateView, so every method that uses it needs the view to exist first.
     */
    private FaultCodeSupportMessageFormValidator mFormValidator;
    private int mApplianceId;
    private String mFaultCode;

    /**
     * Keeps both values in the arguments Bundle rather than in fields, so onCreate can read them
     * back with the same keys.
     */
    public static FaultCodeSupportMessageFragment newInstance(int applianceId, String faultCode) {
        FaultCodeSupportMessageFragment fragment = new FaultCodeSupportMessageFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(ARG_FAULT_CODE, faultCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null, and onCreateView then leaves the contact fields empty.
        mMember = mMercuryStore.getPrimaryMember();
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mFaultCode = getArguments().getString(ARG_FAULT_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fault_code_support_message, container, false);

        ButterKnife.inject(this, view);

        mFormValidator = new FaultCodeSupportMessageFormValidator(getActivity(), view);

        if (mMember != null) {
            mNameEditText.setText(mMember.getFirstName() + " " + mMember.getLastName());
            mEmailEditText.setText(mMember.getmEmail());
            String fcphoneno = mMember.getPhoneNo();
            try {
                // A stored number that already contains "(" is taken as formatted and shown as it
                // is. A null number leaves the field empty.
                if (fcphoneno == null || fcphoneno.contains("(")) {
                    mPhoneNumberEditText.setText(fcphoneno);
                } else if (fcphoneno.length() == 10) {
                    // Example: "5551234567" is shown as "(555) 123-4567", whatever characters the
                    // 10 chars are.
                    String phoneno = "(" + fcphoneno.substring(0, 3) + ") "
                            + fcphoneno.substring(3, 6) + "-" + fcphoneno.substring(6, 10);
                    mPhoneNumberEditText.setText(phoneno);
                } else {
                    // Numbers shorter or longer than 10 chars are shown as stored.
                    mPhoneNumberEditText.setText(fcphoneno);
                }
            } catch (Exception ex){
                ex.getMessage();
            }

        }

        // The support hours and phone are filled only when the appliance is found. Otherwise those
        // views keep their layout text.
        appliance = mMercuryStore.getApplianceById(mApplianceId);
        if (appliance != null) {
            mSupportHoursTextView.setText(appliance.getCxcHours());
            mSupportPhoneTextView.setText(appliance.getCxcPhone());
        }

        // Enable submit button only when the form allows it
        mSubmitButton.setEnabled(mFormValidator.shouldEnableButton());
        // Update button opacity
        updateSubmitButtonView(mFormValidator.shouldEnableButton());

        setupFormValidatorTextWatcher();

        // ACTION_DIAL opens the dialer with the shown support number filled in, using the view's
        // text at tap time.
        InstrumentationCallbacks.setOnClickListenerCalled(mSupportPhoneTextView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+mSupportPhoneTextView.getText().toString()));
                startActivity(intent);
            }
        });

        // Added last, after the phone field was filled, so the stored number is not run through
        // setFormattedPhoneNumber.
        mPhoneNumberEditText.addTextChangedListener(this);

        return view;
    }

    private void setupFormValidatorTextWatcher() {
        mFormValidator.setupTextWatchers(new ValidationTextWatcher());
    }

    /**
     * A disabled button is dimmed to half opacity, because setEnabled alone does not change how it
     * looks here.
     */
    private void updateSubmitButtonView(boolean enable) {
        if (enable) {
            mSubmitButton.setAlpha(1.0f);
        } else {
            mSubmitButton.setAlpha(0.5f);
        }
    }

    @OnEditorAction(R.id.form_message_edit_text)
    public boolean onMessageEditTextAction(EditText editText, int actionId, KeyEvent event) {
        // The keyboard's send action takes the same path as tapping submit. Returning false for
        // any other action lets the field handle it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickSubmit(mSubmitButton);
            return true;
        }

        return false;
    }

    @OnClick(R.id.form_submit_button)
    public void onClickSubmit(Button button) {
        // Two checks apply in turn: the form validator first, then the email format. Only an
        // invalid email gives the alert below.
        if (mFormValidator.validateForm()) {
            if (EmailUtils.isEmailValid(mEmailEditText.getText().toString())) {
                CustomerExperienceCenterMessageRequestBody requestBody = new CustomerExperienceCenterMessageRequestBody();
                requestBody.setApplianceId(mApplianceId);
                requestBody.setFrom(mEmailEditText.getText().toString());

                String supportNoteEntry = "\n";
                // Example: message "msg", name "name", phone "(555) 123-4567" and code "F1" give
                // "msg\n\nname\n\n(555) 123-4567\n\nF1", a blank line between each part.
                requestBody.setBodyMessage(mMessageEditText.getText().toString() + supportNoteEntry + supportNoteEntry +
                        mNameEditText.getText().toString() + supportNoteEntry + supportNoteEntry +
                        mPhoneNumberEditText.getText().toString() + supportNoteEntry + supportNoteEntry +
                        mFaultCode);
                requestBody.setStatus(1);
                requestBody.setAttachmentName("");
                requestBody.setAttachmentPath("");
                requestBody.setTemplateName("");
                requestBody.setTemplatePath("");
                requestBody.setBrand("Whirlpool");
                requestBody.setSubject(getString(R.string.email_subject));

                mMercuryStore.sendMessageWcloud(requestBody);

                Timber.i("Sending: " + requestBody.toString());

                // Disabled while the request is pending, so a second tap cannot send it twice. One
                // of the onEvent methods below restores the state.
                mSubmitButton.setEnabled(false);
                updateSubmitButtonView(false);

                showProgressDialog(R.string.sending_message, R.string.loading, true);
            } else {
                showAlertDialog(R.string.error_title, R.string.enter_valid_email, R.string.ok);
            }
        }
    }

    /**
     * Runs on a send-failure message. It sets the button back to whatever the validator allows for
     * the current fields, and shows the generic toast only when the base class's handler does not
     * handle the failure as a connectivity or authentication problem.
     */
    public void onEvent(SendCustomerExperienceCenterMessageFailureMessage message) {
        mSubmitButton.setEnabled(mFormValidator.shouldEnableButton());
        updateSubmitButtonView(mFormValidator.shouldEnableButton());
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(),
                    R.string.error_sending_fault_code_support_message,
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on a send-success message. It clears the message and shows a dialog whose OK button
     * finishes the hosting activity.
     */
    public void onEvent(SendCustomerExperienceCenterMessageSuccessMessage message) {
        dismissProgressDialog();
        String successAlertMessage = getActivity().getString(R.string.success_sending_fault_code_support_message_sent);

        clearForm();

        new WHPMaterialDialogBuilder(getActivity())
                .content(successAlertMessage)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        super.onPositive(materialDialog);
                        materialDialog.cancel();
                        materialDialog.dismiss();
                        getActivity().finish();
                    }
                })
                .show();

    }

    /**
     * Only the message text is cleared. The name, email and phone stay, since they came from the
     * member profile.
     */
    private void clearForm() {
        mMessageEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's whole current text rather than the changed slice s, because the
        // formatter works from total length.
        setFormattedPhoneNumber(mPhoneNumberEditText.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    // Inserts the "(", ")", " " and "-" separators while a phone number is typed
    private void setFormattedPhoneNumber(String s) {
        // Trace while typing "5551234": at 1 char "5" becomes "(5". At 5 chars "(5551" becomes
        // "(555)1", and the re-entry at 6 chars makes "(555) 1". At 10 chars "(555) 1234" becomes
        // "(555) 123-4".
        String formatted = s;
        String STRPHONE1 = "(";
        String STRPHONE2 = ")";
        String STRPHONE3 = " ";
        String STRPHONE4 = "-";
        String currentLength = null;
        // This is the same text as formatted, so strVal is its length.
        int strVal = mPhoneNumberEditText.getText().length();
        // Text ending in a separator is left alone, so deleting back to "(555) " does not insert
        // the space again.
        if (formatted.endsWith(STRPHONE4) || formatted.endsWith(STRPHONE3) || formatted.endsWith(STRPHONE3)) {
            return;
        }
        // Each separator goes before the last typed char, not after it. The contains checks stop a
        // second "(", ")" or "-" when the length passes a threshold again.
        if (strVal == 1 && !formatted.contains(STRPHONE1)) {
            currentLength = new StringBuilder(formatted).insert(formatted.length() - 1, STRPHONE1).toString();
        } else if (strVal == 5 && !formatted.contains(STRPHONE2)) {
            currentLength = new StringBuilder(formatted).insert(formatted.length() - 1, STRPHONE2).toString();
        } else if (strVal == 6) {
            currentLength = new StringBuilder(formatted).insert(formatted.length() - 1, STRPHONE3).toString();
        } else if (strVal == 10 && !formatted.contains(STRPHONE4)) {
            currentLength = new StringBuilder(formatted).insert(formatted.length() - 1, STRPHONE4).toString();
        }
        // setText fires onTextChanged again with the new text, which is how the space after ")" is
        // added. The cursor is then moved to the end, since setText puts it at the start.
        if (currentLength != null) {
            mPhoneNumberEditText.setText(currentLength);
            mPhoneNumberEditText.setSelection(mPhoneNumberEditText.getText().length());
        }
    }

    /**
     * Attached by the form validator to its fields so that each edit updates the submit button's
     * state and opacity.
     */
    protected class ValidationTextWatcher extends SmartTextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The update is skipped while the watcher reports itself disabled.
            if (!isDisabled()) {
                mSubmitButton.setEnabled(mFormValidator.shouldEnableButton());
                updateSubmitButtonView(mFormValidator.shouldEnableButton());
            }
        }
    }
}
