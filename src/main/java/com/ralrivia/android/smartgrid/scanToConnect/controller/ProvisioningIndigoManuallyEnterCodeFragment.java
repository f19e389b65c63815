/*
 * Drives a two-step manual entry page of the provisioning wizard: step 0 takes a SAID in
 * mSaidMacEditText, step 1 takes a MAC address in mMacEditText, and the current step lives in the
 * host ProvisioningWizardActivity's mEnterSaidMacStep rather than in the fragment. Text watchers
 * check lengths after each edit and enable or dim Next, while the MAC watcher reformats the input
 * as it is typed. onNextButtonClick validates through the static wizard page manager and either
 * advances to step 1 or stores both values and requests a claim status from mMercuryStore. The
 * replies come back through the ClaimStatusListenerIndigo callbacks registered in onResume; a
 * positive claim status triggers addAppliance, whose success either opens the appliance editor or
 * deletes the appliance again when its region or model is not accepted.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.app.Activity;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.IndigoFlowStepsDto;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ClaimStatusListenerIndigo;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.EnterSaidMacBackPress;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ApplianceModelUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

import timber.log.Timber;

public class ProvisioningIndigoManuallyEnterCodeFragment extends ProvisioningPageFragment implements ClaimStatusListenerIndigo, EnterSaidMacBackPress {
    /**
     * Accepted SAID lengths, traced through saidValidation: "ABCDEFGHIJ" (10 chars) enables Next,
     * 11 or 12 chars disable it, and 13 chars enable it only when the first three are "WPR" in any
     * case.
     */
    private static final int SAID_LENGTH_WPR = 13;
    private static final int MIN_REQUIRED_SAID_LENGTH = 10;
    /**
     * Twelve characters, the cap applied in setMacEdit, plus five separators; macValidation
     * accepts only this exact trimmed length.
     */
    private static final int REQUIRED_MAC_ID_LENGTH = 17;
    private static final int STEP_ZERO = 0;
    private static final int STEP_ONE = 1;
    public static final String UNUSED_METHOD = "unused method";
    /**
     * Non-null while the failure dialog is open; displayFailureDialog checks it so a second dialog
     * is not stacked, and the OK callback sets it back to null.
     */
    private MaterialDialog materialDialog;
    @InjectView(R.id.provisioningStepInstructionTextView)
    public TextView mProvisioningStepInstructionTextView;
    @InjectView(R.id.provisioningStepImageView)
    public ImageView mProvisioningStepImageView;
    @InjectView(R.id.enterSaidTextView)
    public TextView mEnterCodeInstruction;
    @InjectView(R.id.progressLinearLayout3)
    public LinearLayout mProgressLinearLayoutStep3;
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
    @InjectView(R.id.saidEditText)
    public EditText mSaidMacEditText;
    @InjectView(R.id.macEditText)
    public EditText mMacEditText;
    @InjectView(R.id.macIdFindingTxtView)
    public TextView mMacIdFindingTxtView;
    /**
     * Package-private rather than public, which is enough for the injector in the same package to
     * assign it.
     */
    @InjectView(R.id.nextTextView)
    TextView mNextTextView;

    private View mView;

    /**
     * Rebuilt from scratch on every findQRCodeSteps call, so it holds no state between calls.
     */
    private ArrayList<IndigoFlowStepsDto> mIndigoFlowStepsDtos;
    private static final int STEP_THREE = 3;
    /**
     * Cursor position captured in macTextWatcher.onTextChanged before the text is rewritten, used
     * to restore the caret afterwards.
     */
    private int selectionStart;
    /**
     * Last formatted MAC that setMacEdit accepted; handleColonDeletion compares colon counts
     * against it, and rejected input is replaced by it, so clearing the field puts this text back.
     */
    private String mPreviousMac = "";

    public static ProvisioningIndigoManuallyEnterCodeFragment newInstance() {
        ProvisioningIndigoManuallyEnterCodeFragment fragmentInstance = new ProvisioningIndigoManuallyEnterCodeFragment();
        return fragmentInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited isLocationCanada flag is only ever set here, once per creation, and is
        // read by ClaimSuccessListener to pick the Canada model rules.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on every resume so the activity routes back presses and claim
        // results to the instance currently shown; the cast requires the host to be
        // ProvisioningWizardActivity.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setManulEnterBackPress(this);
        }
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setmClaimStatusListenerIndigo(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected fields must be bound once the superclass returns, because showProgressDot
        // and setTextView dereference them immediately.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        showProgressDot();
        setTextView();
        return mView;
    }

    /**
     * Hides progress groups 3 to 7 so the indicator shows only as many steps as this page has.
     */
    private void showProgressDot() {
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
        mProgressLinearLayoutStep4.setVisibility(View.GONE);
        mProgressLinearLayoutStep3.setVisibility(View.GONE);
    }

    private void textChangeListner() {
        mSaidMacEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so Next tracks the SAID text continuously, including when
                // a claim callback empties the field.
                saidValidation();
            }
        });
        // The MAC watcher is a field rather than an inline object so setMacEdit can remove and
        // re-add that same instance.
        mMacEditText.addTextChangedListener(macTextWatcher);
    }

    /**
     * Listeners are attached before showLastStepData so its prefilled MAC text is formatted and
     * validated by the watcher. Because the step is read from the activity, a recreated view lands
     * back on the MAC step if the user was already there.
     */
    private void setTextView() {
        mSaidMacEditText.setHint(getResources().getString(R.string.said_hint));
        textChangeListner();
        showLastStepData();
        // getNextCount indexes the two-entry step list, so only 0 or 1 are valid here; any other
        // stored step would throw.
        mProvisioningStepImageView.setImageResource((findQRCodeSteps().get(getNextCount())).getImageResId());
        mEnterCodeInstruction.setText(getResources().getString((findQRCodeSteps().get(getNextCount())).getInstructionResId()));
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
    }

    /**
     * Index 0 describes the SAID step and index 1 the MAC step; its size of two sets the step
     * bounds checked in onNextButtonClick and enterSaidMacBackPress.
     */
    private ArrayList<IndigoFlowStepsDto> findQRCodeSteps() {
        mIndigoFlowStepsDtos = new ArrayList<>();
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.enter_said_title, R.string.enter_said_new, R.drawable.enter_said));
        mIndigoFlowStepsDtos.add(new IndigoFlowStepsDto(R.string.enter_mac_title, R.string.enter_mac, R.drawable.enter_mac));
        return mIndigoFlowStepsDtos;
    }

    @OnClick(R.id.macIdFindingTxtView)
    public void findMacOnClick() {
        ProvisioningWizardActivity.wizardPageManger.showFindMacInstructionFragment();
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        mProvisioningStepInstructionTextView.setVisibility(View.VISIBLE);
        // On step 0 (0 is less than 2 - 1) the upper-cased SAID is checked; an invalid value shows
        // the alert and leaves the step unchanged.
        if (getNextCount() < findQRCodeSteps().size() - 1) {
            if (!(ProvisioningWizardActivity.wizardPageManger).isSAIDValidation(mSaidMacEditText.getText().toString().toUpperCase())) {
                showInvalidSaidEntered(getResources().getString(R.string.alert_SAID_entered_title));
                return;
            }
            // The step is advanced before showLastStepData, which only acts when the stored step
            // is 1 and then swaps the SAID field for the MAC field.
            setNextCount(getNextCount() + 1);
            showLastStepData();
            mProvisioningStepImageView.setImageResource((findQRCodeSteps().get(getNextCount())).getImageResId());
            mEnterCodeInstruction.setText(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId()));
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
        } else if (getNextCount() == findQRCodeSteps().size() - 1) {
            // A true result from isMacValidation shows the invalid-MAC alert here, the opposite
            // sense from the isSAIDValidation check above.
            if ((ProvisioningWizardActivity.wizardPageManger).isMacValidation(mMacEditText.getText().toString().toUpperCase())) {
                showInvalidSaidEntered(getResources().getString(R.string.alert_MAC_entered_title));
                return;
            }
            (ProvisioningWizardActivity.wizardPageManger).setMacId(mMacEditText.getText().toString().toUpperCase());
            (ProvisioningWizardActivity.wizardPageManger).setSaid(mSaidMacEditText.getText().toString().toUpperCase());
            showProgressDialog(R.string.loading, 0, false);
            // The SAID was stored just before, so addWPRtextToSaid can read it; the answer arrives
            // later through ClaimStatusSuccessListener or ClaimStatusFailureListener, which
            // dismiss the loading dialog on their paths.
            mMercuryStore.claimStatus((ProvisioningWizardActivity.wizardPageManger).addWPRtextToSaid());
        }
    }

    @Override
    public void enterSaidMacBackPress() {
        if (getNextCount() <= findQRCodeSteps().size() - 1) {
            setNextCount(getNextCount() - 1);
            mEnterCodeInstruction.setText(getResources().getString(findQRCodeSteps().get(getNextCount()).getInstructionResId()));
            mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(findQRCodeSteps().get(getNextCount()).getTitleResId())));
            // Back to step 0: Next is re-enabled without rechecking because the SAID was accepted
            // before advancing, the MAC field and its help link are hidden, and dot 2 is shown
            // empty again.
            if (getNextCount() == STEP_ZERO) {
                mNextTextView.setEnabled(true);
                mNextTextView.setAlpha(1f);
                mMacEditText.setVisibility(View.GONE);
                mSaidMacEditText.setVisibility(View.VISIBLE);
                mMacIdFindingTxtView.setVisibility(View.GONE);
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
            }
            mProvisioningStepImageView.setImageResource((findQRCodeSteps().get(getNextCount())).getImageResId());
        }
    }

    /**
     * The step lives on the activity so it survives the fragment's view being rebuilt; a detached
     * fragment reads it as step 0.
     */
    @Override
    public int getNextCount() {
        if (getActivity() != null) {
            return ((ProvisioningWizardActivity) getActivity()).mEnterSaidMacStep;
        }
        return 0;
    }

    private void saidValidation() {
        String textSaidMac = null;
        textSaidMac = mSaidMacEditText.getText().toString().trim();
        if (textSaidMac.length() >= MIN_REQUIRED_SAID_LENGTH) {
            // Taking the first three characters is safe because this branch requires at least ten.
            String saidCheck = textSaidMac.substring(0, 3);
            if ((("WPR".equalsIgnoreCase(saidCheck) && textSaidMac.length() == SAID_LENGTH_WPR)
                    || textSaidMac.length() == MIN_REQUIRED_SAID_LENGTH)) {
                mNextTextView.setEnabled(true);
                mNextTextView.setAlpha(1f);
                return;
            } else {
                mNextTextView.setEnabled(false);
                mNextTextView.setAlpha(0.5f);
            }
        } else {
            mNextTextView.setEnabled(false);
            mNextTextView.setAlpha(0.5f);
        }
    }

    /**
     * Only the exact formatted length enables Next; the content is not checked here.
     */
    private void macValidation() {
        String textMac = null;
        textMac = mMacEditText.getText().toString().trim();
        if (textMac.length() == REQUIRED_MAC_ID_LENGTH) {
            mNextTextView.setEnabled(true);
            mNextTextView.setAlpha(1f);
        } else {
            mNextTextView.setEnabled(false);
            mNextTextView.setAlpha(0.5f);
        }
    }

    private TextWatcher macTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit is re-read as a whole: upper-cased, stripped to MAC characters,
            // reformatted, then corrected for a deleted separator before being written back.
            String uppercaseMac = mMacEditText.getText().toString().toUpperCase();
            selectionStart = mMacEditText.getSelectionStart();
            String cleanInput = ApplianceModelUtils.clearNonMacCharacters(uppercaseMac);
            String formattedMac = ApplianceModelUtils.formatMacAddress(cleanInput);
            formattedMac = handleColonDeletion(uppercaseMac, formattedMac, selectionStart);
            // The length change caused by reformatting is added to the cursor; if formatting
            // inserts one colon the difference is 1 and the caret moves one place right, past the
            // new colon.
            int selectionEnd = formattedMac.length() - uppercaseMac.length();
            setMacEdit(cleanInput, formattedMac, selectionStart, selectionEnd);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // setMacEdit has already replaced the text with the watcher removed, so this validates
            // the final formatted value.
            macValidation();
        }
    };

    /**
     * When the edited text has fewer colons than mPreviousMac, reformatting alone would just put
     * the colon back and the backspace would seem to do nothing. If "AABB" with the cursor at 2
     * formats back to "AA:BB", removing index 1 gives "A:BB", which is cleaned to "ABB" and
     * formatted again.
     */
    private String handleColonDeletion(String s, String formattedString, int cursorPosition) {
        try {
            if ((mPreviousMac != null) && (mPreviousMac.length() > 1)) {
                int previousColonCount = ApplianceModelUtils.colonCount(mPreviousMac);
                int currentColonCount = ApplianceModelUtils.colonCount(s);
                if (currentColonCount < previousColonCount) {
                    // A colon was deleted: also remove the character before the cursor and reformat
                    formattedString = formattedString.substring(0, cursorPosition - 1) + formattedString.substring(cursorPosition);
                    String cleanString = ApplianceModelUtils.clearNonMacCharacters(formattedString);
                    formattedString = ApplianceModelUtils.formatMacAddress(cleanString);
                }
            }
        } catch (Exception ex) {
            // A cursor at position 0 makes the substring above throw; the exception is logged and
            // the formatted string from before the adjustment is returned.
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return formattedString;
    }

    private void setMacEdit(String s, String formattedString, int cursorPosition, int inc) {
        // The watcher is removed while the text is replaced so that setText does not re-enter
        // onTextChanged recursively, and is re-attached afterwards.
        mMacEditText.removeTextChangedListener(macTextWatcher);
        // Only non-empty cleaned input of at most twelve characters is accepted; a thirteenth
        // character or an emptied field reverts to mPreviousMac with the cursor at its end.
        if (!TextUtils.isEmpty(s) && s.length() <= 12) {
            mMacEditText.setText(formattedString);
            mMacEditText.setSelection(cursorPosition + inc);
            mPreviousMac = formattedString;
        } else {
            mMacEditText.setText(mPreviousMac);
            mMacEditText.setSelection(mPreviousMac.length());
        }
        mMacEditText.addTextChangedListener(macTextWatcher);
    }

    private void showLastStepData() {
        if (getNextCount() == STEP_ONE) {
            // macValidation runs before the prefill text is set, and the watcher validates again
            // once the prefill is applied.
            macValidation();
            mSaidMacEditText.setVisibility(View.GONE);
            mMacEditText.setText(getResources().getString(R.string.enter_manual_mac_prefill));
            mMacEditText.setSelection(mMacEditText.getText().toString().length());
            mMacEditText.setVisibility(View.VISIBLE);
            mMacIdFindingTxtView.setVisibility(View.VISIBLE);
            mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
        }
    }

    /**
     * Writes the step to the activity; when the fragment is detached the call has no effect.
     */
    @Override
    public void setNextCount(int step) {
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).mEnterSaidMacStep = step;
        }
    }

    /**
     * Used for both SAID and MAC rejections, with only the title differing; a new non-cancelable
     * dialog is built on each call, so the isShowing check passes before it is shown.
     */
    private void showInvalidSaidEntered(String strTitle) {
        MaterialDialog inValidSaidAlert = new WHPMaterialDialogBuilder(getActivity())
                .title(strTitle)
                .content(R.string.alert_code_entered_description)
                .positiveText(R.string.try_again)
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }
                })
                .build();
        if (!inValidSaidAlert.isShowing()) {
            inValidSaidAlert.show();
        }
    }

    /**
     * Both fields are cleared first. "isClaimByOtherUser" ends the flow as already claimed, "2"
     * shows an error whose OK finishes the activity, online "1" together with status "1" goes on
     * to addAppliance, and any other status or a null message moves on to firmware identification.
     */
    @Override
    public void ClaimStatusSuccessListener(ClaimStatusSuccessMessage message) {
        mMacEditText.setText("");
        mSaidMacEditText.setText("");
        if (message != null && message.getmClaimStatus() != null) {
            if (message.getmClaimStatus().equals("isClaimByOtherUser")) {
                dismissProgressDialog();
                (ProvisioningWizardActivity.wizardPageManger).provisioningFailedAlreadyClaimed();
                AnalyticsHelper.logEvent("Appliance Already Claimed", "Scan To Connect", "button_pressed", "Appliance Already Claimed");
            } else if (message.getmClaimStatus().equals("2")) {
                dismissProgressDialog();
                displayFailureDialog(getString(R.string.already_claimed_same_account), STEP_ONE);
                AnalyticsHelper.logEvent("Appliance Already Claimed", "Scan To Connect", "button_pressed", "Appliance Already Claimed");
            } else if (message.getmOnline().equalsIgnoreCase("1") && message.getmClaimStatus().equalsIgnoreCase("1")) {
                mMercuryStore.addAppliance((ProvisioningWizardActivity.wizardPageManger).addWPRtextToSaid());
            } else {
                redirectNextPage();
            }
        } else {
            redirectNextPage();
        }
        EventBusHelper.clearMessage(message);
    }

    @Override
    public void ClaimStatusFailureListener(ClaimStatusFailureMessage message) {
        // A failed claim-status request continues the same way as an unrecognised status.
        redirectNextPage();
        EventBusHelper.clearMessage(message);
    }

    private void redirectNextPage() {
        // Marks the page manager as coming from manual entry before it shows the firmware
        // identification page.
        dismissProgressDialog();
        (ProvisioningWizardActivity.wizardPageManger).setIsFromIndigoManualEnter(true);
        (ProvisioningWizardActivity.wizardPageManger).showIdentifyFirmware();
    }

    /**
     * Looks up the newly added appliance by the same SAID. For Canada only the listed model
     * prefixes and model checks continue to the editor, and other models are deleted from the
     * cloud with the loading dialog dismissed and no page change. For the registration-country
     * rules below, matching appliances are likewise deleted. When no appliance is found only the
     * message is cleared.
     */
    @Override
    public void ClaimSuccessListener(AddApplianceSuccessMessage message) {
        mMacEditText.setText("");
        mSaidMacEditText.setText("");
        Appliance applianceDto = mMercuryStore.getApplianceBySaid((ProvisioningWizardActivity.wizardPageManger).addWPRtextToSaid());
        if (applianceDto != null) {
            if (isLocationCanada) {
                if ((applianceDto.getModelNumber().startsWith("WRF99"))
                        || (applianceDto.getModelNumber().startsWith("WDT99"))
                        || (applianceDto.getModelNumber().startsWith("WEE99"))
                        || (applianceDto.getModelNumber().startsWith("YWEE99"))
                        || (applianceDto.getModelNumber().startsWith("WEG99"))
                        || (applianceDto.isOven(applianceDto.getDateModelKey()))
                        || (applianceDto.isVESTAOven(applianceDto.getDateModelKey()))
                        || (applianceDto.isWPVSIOven(applianceDto.getDateModelKey()))
                        || applianceDto.isWPVSI2Oven(applianceDto.getModelNumber())
                        || (applianceDto.isMinervaBioOven(applianceDto.getDateModelKey()))
                        || (applianceDto.isRadiantCombo(applianceDto.getDateModelKey()))
                        || (applianceDto.isJanusCombo(applianceDto.getDateModelKey()))
                        || applianceDto.isJanusWasher(applianceDto.getDateModelKey())
                        || applianceDto.isJanusDryer(applianceDto.getDateModelKey())
                        || applianceDto.isJanusVmaxWasher(applianceDto.getDateModelKey())
                        || applianceDto.isJanusVmaxDryer(applianceDto.getDateModelKey())
                        || applianceDto.isMHC76(applianceDto.getDateModelKey())
                        || applianceDto.isMHC96(applianceDto.getDateModelKey())
                        || applianceDto.isFIDDishwasher(applianceDto.getDateModelKey())
                        || applianceDto.isBellaRefrigerator(applianceDto.getDateModelKey())
                        || applianceDto.isLoki(applianceDto.getDateModelKey())) {
                    getCongratulationPage(applianceDto);
                } else {
                    mMercuryStore.deleteApplianceWCloud(applianceDto.getSaid(), applianceDto.getId());
                    dismissProgressDialog();
                }
            } else if (ProvisioningWizardActivity.registrationCountry != null && Utility.isLARCounty(ProvisioningWizardActivity.registrationCountry)
                    && WCloudUtils.isApplianceSupportToMexicoRegion(applianceDto.getDateModelKey())) {
                mMercuryStore.deleteApplianceWCloud(applianceDto.getSaid(), applianceDto.getId());
                dismissProgressDialog();
            } else if (ProvisioningWizardActivity.registrationCountry != null && ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")
                    && applianceDto.getDateModelKey().contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1")) {
                mMercuryStore.deleteApplianceWCloud(applianceDto.getSaid(), applianceDto.getId());
                dismissProgressDialog();
            } else {
                getCongratulationPage(applianceDto);
            }
        }
        EventBusHelper.clearMessage(message);
    }

    @Override
    public void ClaimFailureListener(AddApplianceFailureMessage message) {
        (ProvisioningWizardActivity.wizardPageManger).provisioningFailed();
        EventBusHelper.clearMessage(message);
    }

    /**
     * Opens EditApplianceActivity for the appliance, finishes the wizard activity unless it is
     * already finishing, and sets the page manager's GUI value to -1.
     */
    private void getCongratulationPage(Appliance applianceDto) {
        dismissProgressDialog();
        startActivity(EditApplianceActivity.newIntent(getActivity(), applianceDto.getId()));
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        (ProvisioningWizardActivity.wizardPageManger).setGUI_Vlaue(-1);
    }

    private void displayFailureDialog(String strMessage, int type) {
        if (materialDialog == null) {
            materialDialog = new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.error_title)
                    .content(strMessage)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            dialog.dismiss();
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                            materialDialog = null;
                        }
                    })
                    .show();
        }
    }

    @Override
    protected
    @LayoutRes
    int getPageId() {
        // Layout inflated for this page by the superclass.
        return R.layout.indigo_manual_enter_instruction;
    }

    /**
     * Determines if dependency injection should be available for this screen.
     *
     * @return True if dependency injection should be performed.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }
}
