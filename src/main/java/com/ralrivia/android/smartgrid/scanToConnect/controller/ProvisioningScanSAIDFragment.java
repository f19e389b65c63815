/*
 * Runs the wizard page where the user scans a QR code, or types a SAID and a MAC address, to claim
 * an appliance. Both paths store the codes in the shared
 * ProvisioningWizardActivity.wizardPageManger and call mMercuryStore.claimStatus. The result comes
 * back through the ClaimStatusListener methods, which this fragment registers with the activity in
 * onResume. Statuses 2 and 3 show errors; a status and online flag of "1" add the appliance, which
 * is then opened in EditApplianceActivity or deleted again by region, feature flag and model. The
 * rest post LinkStateStatusMessage, which leads to enableWiFi. The camera decodes one code per
 * arming, so each path back to scanning calls resumeScanCamera.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.app.ActivityCompat;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.ResultPoint;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppliancesDDMSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ReloadLocationFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ClaimStatusListener;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ApplianceModelUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ProvisioningScanSAIDFragment extends ProvisioningPageFragment
        implements ClaimStatusListener {

    /**
     * These claim-status strings are matched in ClaimStatusSuccessListener, and ONLINE is compared
     * with the message's online flag there.
     */
    public static final String CLAIM_BY_SAME_USER = "2";
    public static final String CLAIM_BY_OTHER_USER = "3";
    public static final String ONLINE = "1";
    @Inject
    protected ApplianceManager mApplianceManager;
    @InjectView(R.id.enter_manual_said_text)
    protected EditText mSaidEditText;
    @InjectView(R.id.enter_manual_mac_text)
    protected EditText mMacIdEditText;
    @Inject
    protected AccountManager mAccountManager;
    @InjectView(R.id.provisionning_camera_screen)
    @Optional
    protected DecoratedBarcodeView mScanCamera;
    @InjectView(R.id.provisionning_camera_flash_light)
    protected ImageButton mScanFlashLightImageButton;
    private MaterialEditText dialogMacEditText;
    @InjectView(R.id.linear_scanToConnectHeader)
    protected LinearLayout mManualEnterCodeHeader;
    @InjectView(R.id.bottom_relative_layout)
    protected RelativeLayout mFooterRelativeLayout;
    @InjectView(R.id.provisioning_scan_text1)
    protected TextView mCantFindCode;
    @InjectView(R.id.provisioning_manually_enter)
    protected TextView mManualEnterCode;
    @InjectView(R.id.provisioning_cantFindCode)
    protected TextView mCantFindCodeText;
    @InjectView(R.id.provisioning_scan_next_button)
    protected Button mScanNext;
    private Button mProvisioningNextButton;
    @InjectView(R.id.provisioning_enter_mannualy)
    protected TextView mProvisioningEnterManually;
    @InjectView(R.id.provisioning_find_said_title)
    protected TextView mSaidTitle;
    @InjectView(R.id.provisioning_find_said_text)
    protected TextView mSaidDescription;
    @InjectView(R.id.provisioning_scan_text3)
    protected TextView mEnterManualText;
    private static final String METHOD_NOT_USED = "Method Not Used";
    /**
     * These analytics event names and labels are passed to AnalyticsHelper.logEvent and
     * trackScreen.
     */
    private static final String SCAN_SAID_CAN_T_FIND_CODE = "ScanSAID_can't_find_code";
    public static final String MANUALLY_ENTER_CODE = "Manually enter code";
    public static final String SCAN_SAID = "Scan SAID";
    private static final String ENTER_CODE_MANUALLY = "Enter Code Manually";
    private static final String ENTER_CODE_MANUALLY_SUCCESS = "Enter Code Manually_Success";
    private static final String SAID_SCAN_SUCCESS = "SAID_Scan_Success";
    private static final String SAID_SCAN_FAIL = "SAID_Scan_Fail";
    private static final String SAID_Scan = "SAID_Scan";
    public static final String TEL = "tel:";
    /**
     * Step values passed to validateFields: 1 and 3 check the manual fields, and any other value
     * checks the dialog MAC field.
     */
    private static final int STEP_ONE = 1;
    private static final int STEP_ZERO = 0;
    /**
     * A SAID is valid at 10 characters, or at 13 when it begins with WPR. A MAC address is valid
     * at 17 characters, which is 12 hex digits with five colons, the form formatMacAddress writes.
     */
    private static final int MIN_REQUIRED_SAID_LENGTH = 10;
    private static final int REQUIRED_MAC_ID_LENGTH = 17;
    public static final String WPR = "WPR";
    public static final String SAID = "SAID";

    /**
     * Expected length for the manual SAID field, switched by validateFields between 10 and 13. It
     * keeps its last value while the field is shorter than 10 characters.
     */
    private int mSaidLength = MIN_REQUIRED_SAID_LENGTH;
    private boolean isCameraFlashLightOn = false;
    /**
     * Last accepted dialog MAC text for macTextWatcher and setMacEdit. EditTextWatcher keeps its
     * own field with the same name.
     */
    private String mPreviousMac = "";
    /**
     * Parts of data model keys that deleteNonSupportedWlabAppliance matches with contains.
     */
    private String FOOD_RECYCLER = "DDM_FOODRECYCLER_ZERA";
    private String CTO = "DDM_COOKING_CTO";
    private String DRYER = "DDM_Dryer_SmartGrid";
    private String WASHER = "DDM_Washer_SmartGrid";
    /**
     * Holds the failure dialog from displayFailureDialog. While it is non-null no second failure
     * dialog opens and the scan callback shows no progress dialog; any dismissal of the dialog
     * sets it back to null.
     */
    private MaterialDialog materialDialog;
    /**
     * Set in enableWiFi and read by letsGetConnectToDo; while it is null, Wi-Fi counts as enabled.
     */
    private WifiManager mWifiManager;
    /**
     * The appliance last looked up in letsGetConnectToDo. getSaidList reads it, so that lookup
     * must have found one first.
     */
    private Appliance appliance;
    /**
     * The location read in onCreateView; displayFailureDialog uses it to pick the customer care
     * number.
     */
    private LocationClass mCheckLocation;
    /**
     * A granted camera permission arms one decode; a denial asks again through
     * checkRunTimePermission, unless the user chose never to be asked again.
     */
    private final PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            try {
                // mScanCamera is null when the layout has no camera view, and the catch below only
                // logs that case.
                mScanCamera.decodeSingle(callback);
            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                checkRunTimePermission();
            }
        }

    };
    /**
     * Shared by every EditTextWatcher: the first afterTextChanged that runs sets it, and from then
     * on none of them picks its field type or validates there until showEnterMacDialog clears it.
     * MAC edits still validate through setMacEdit, and SAID edits in afterTextChanged.
     */
    private boolean disableTextWatcher = false;

    /*
     * Called when a bar code is scanned from camera and extracting the MAC id and SAID
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The callback can arrive after the fragment has left its activity. getResources and
            // the dialogs below need an attached fragment.
            if (getActivity() == null) {
                return;
            }
            String qrCode = result.getText();
            // A null text shows the retry snackbar below. An empty text passes this test, lacks
            // SAID, and so reaches wrongCodeScanAlert.
            if (null != qrCode
                    || (!TextUtils.isEmpty(qrCode))) {
                // Only text that contains "SAID" is parsed. Anything else counts as a wrong code
                // and is logged as SAID_Scan_Fail.
                if (qrCode.contains(SAID)) {
                    AnalyticsHelper.logEvent(SCAN_SAID,
                            SAID_SCAN_SUCCESS,
                            SAID_SCAN_SUCCESS,
                            SAID_Scan);

                    if (!TextUtils.isEmpty(result.getText())) {
                        // wizardPageManger parses the SAID and the MAC address from the raw text,
                        // and both are stored upper-cased.
                        ProvisioningWizardActivity.wizardPageManger.setSaid(ProvisioningWizardActivity.wizardPageManger.parseSaidFromQrText(qrCode).toUpperCase());
                        ProvisioningWizardActivity.wizardPageManger.setMacId(ProvisioningWizardActivity.wizardPageManger.parseMacIdFromQrText(qrCode).toUpperCase());
                        // GUI markers are searched in result.toString(), not in qrCode. "GUI=2",
                        // "GUI=1" or "GUI=0" set that value, and a GUI marker with none of these
                        // leaves the previous value. Text with no marker at all sets GUI on with
                        // value 0.
                        if (result.toString().contains("GUI") || result.toString().contains("gui")) {
                            ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                            if (result.toString().contains("GUI=2")) {
                                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                            } else if (result.toString().contains("GUI=1")) {
                                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(1);
                            } else if (result.toString().contains("GUI=0")) {
                                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(0);
                            }
                        } else {
                            ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                            ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(0);
                        }
                        // These lines mark the codes as scanned and set the connect and QR-screen
                        // flags before any of the outcomes below.
                        ProvisioningWizardActivity.wizardPageManger.setSaidByScan(true);
                        ProvisioningWizardActivity.wizardPageManger.setConnectCalled(true);
                        ProvisioningWizardActivity.wizardPageManger.setQRCodeScreenOpen(true);
                        // A code without a MAC address opens the MAC dialog, and that dialog's
                        // Next button sends the claim itself.
                        if (TextUtils.isEmpty(ProvisioningWizardActivity.wizardPageManger.getMacId())) {
                            showEnterMacDialog();
                        } else {
                            // After removeWPRFromSaid the SAID must be exactly 10 characters, and
                            // the MAC exactly 17; any other length is a wrong code. isNumberData
                            // then chooses between sending the claim and showing the invalid-code
                            // dialog.
                            if (ProvisioningWizardActivity.wizardPageManger.removeWPRFromSaid().length() == MIN_REQUIRED_SAID_LENGTH && ProvisioningWizardActivity.wizardPageManger.getMacId().length() == REQUIRED_MAC_ID_LENGTH) {
                                if (ProvisioningWizardActivity.wizardPageManger.isNumberData(ProvisioningWizardActivity.wizardPageManger.getSaid(), ProvisioningWizardActivity.wizardPageManger.getMacId())) {
                                    if (materialDialog == null) {
                                        showProgressDialog(R.string.loading, 0, false);
                                    }
                                    // The claim is sent with the SAID returned by
                                    // addWPRtextToSaid. Its answer arrives in
                                    // ClaimStatusSuccessListener or ClaimStatusFailureListener.
                                    mMercuryStore.claimStatus(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
                                } else {
                                    showInvalidSaidEntered(getResources().getString(R.string.alert_code_entered_title));
                                }

                            } else {
                                wrongCodeScanAlert();
                            }
                        }
                    }
                } else {
                    wrongCodeScanAlert();
                    AnalyticsHelper.logEvent(SCAN_SAID,
                            SAID_SCAN_FAIL,
                            SAID_SCAN_FAIL,
                            SAID_Scan);
                }
            } else {
                // A null result text shows a long red snackbar with a retry label.
                SnackbarManager.show(
                        Snackbar.with(getActivity())
                                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                .text(R.string.qr_code_scan_failed)
                                .actionLabel(R.string.qr_code_scan_retry)
                                .colorResource(R.color.status_red)
                                .textColorResource(R.color.white)
                        , getActivity()
                );
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * Takes no arguments, because the page reads its state from ProvisioningWizardActivity's
     * static wizardPageManger rather than from a Bundle.
     */
    public static ProvisioningScanSAIDFragment newInstance() {
        return new ProvisioningScanSAIDFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView,
                             Bundle savedInstanceState) {
        // The view fields below are used right after this call, so they must already be bound when
        // it returns.
        View rootView = super.onCreateView(inflater, parentView, savedInstanceState);
        // Resources.getSystem() gives the device locale, not the app's. For example, a device set
        // to fr_CA whose registration country is United States gets English for this activity's
        // base context. substring(0, 2) takes the language part of the locale string.
        Resources resources = Resources.getSystem();
        String deviceLanguage = String.valueOf(resources.getConfiguration().locale).substring(0, 2);
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && deviceLanguage.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // updateConfiguration changes the base context resources in place, so strings loaded
            // later through that context are in English.
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        mCheckLocation = mMercuryStore.getCurrentLocation();
        // With new_indigo_flow.enabled the footer replaces the header. When the user arrives from
        // the QR-code wizard page, the manual entry link is hidden, the can't-find text becomes a
        // clickable link and the indigo flag is cleared; otherwise the reverse happens.
        // onClickEnterMannually repeats this block.
        if ((boolean) ConfigurationHelper.getFeature("new_indigo_flow.enabled")) {
            if (ProvisioningWizardActivity.wizardPageManger.isFromQRCOdeScanWizardPage()) {
                mManualEnterCode.setVisibility(View.GONE);
                ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(false);
                mCantFindCodeText.setClickable(true);
                mCantFindCodeText.setText(R.string.indigo_cant_find_QR_link);
            } else {
                mManualEnterCode.setVisibility(View.VISIBLE);
                mCantFindCodeText.setClickable(false);
                ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
                mCantFindCodeText.setText(Html.fromHtml(getString(R.string.indigo_cant_find_QR)));
            }
            mManualEnterCodeHeader.setVisibility(View.GONE);
            mFooterRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mManualEnterCodeHeader.setVisibility(View.VISIBLE);
            mFooterRelativeLayout.setVisibility(View.GONE);
        }

        // Every step here sits in one try, so if one step throws, the rest are skipped and only a
        // log line remains.
        try {
            mScanCamera.decodeSingle(callback);
            mScanCamera.setStatusText("");
            // The watcher is attached before the prefill so that the prefilled MAC text passes
            // through its formatting.
            mMacIdEditText.addTextChangedListener(new EditTextWatcher(mMacIdEditText));
            mMacIdEditText.setText(getResources().getString(R.string.enter_manual_mac_prefill));
            // Places the cursor after the prefill so that typing continues from it.
            mMacIdEditText.setSelection(mMacIdEditText.getText().toString().length());
            mSaidEditText.addTextChangedListener(new EditTextWatcher(mSaidEditText));

            // Camera permission is asked for only while the connect type is not 2 and this page is
            // the wizard's current layout; onResume uses the same test.
            if (ProvisioningWizardActivity.wizardPageManger.getConnectType() != 2
                    && ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity())
                    .indexOfPage(R.layout.fragment_provisioning_scan_said)) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    checkRunTimePermission();
                }
            }
            AnalyticsHelper.logEvent(SCAN_SAID, SAID_Scan, SAID_Scan, SAID_Scan);
            AnalyticsHelper.trackScreen(getActivity(), SCAN_SAID);
            // The torch button shows only on devices that report FEATURE_CAMERA_FLASH.
            if (hasFlashLightFeature()) {
                mScanFlashLightImageButton.setVisibility(View.VISIBLE);
            } else {
                mScanFlashLightImageButton.setVisibility(View.GONE);
            }
            if (ProvisioningWizardActivity.wizardPageManger.isFromNewIndigoFlow()) {
                mCantFindCode.setText(getResources().getString(R.string.cant_find_code));
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // isManualScreenVisible brings back manual mode when the fragment returns. Otherwise,
            // when this page is current, the camera is rearmed and the Next button revalidated.
            if (ProvisioningWizardActivity.isManualScreenVisible) {
                onEnterManuallyClick();
            } else {
                if (ProvisioningWizardActivity.wizardPageManger.getConnectType() != 2
                        && ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity())
                        .indexOfPage(R.layout.fragment_provisioning_scan_said)) {
                    resumeScanCamera();
                    validateFields(STEP_ONE);
                    ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_scan_said_screen_title);
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }

        // Registration sits outside the try so that the claim callbacks reach this fragment even
        // when the steps above failed.
        if (getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).setmClaimStatusListener(this);
        }
    }

    private void validateFields(int step) {
        boolean isValid;

        // check if input is prefixed with WPR
        String saidText = mSaidEditText.getText().toString();
        if (saidText.length() >= MIN_REQUIRED_SAID_LENGTH) {
            // Example: "WPR1234567890" is 13 long and starts with WPR, so 13 is required, while
            // "1234567890" requires 10. A 12-character "WPR123456789" also sets 13, so it stays
            // invalid until one more character is typed. The prefix test ignores case.
            if (WPR.equalsIgnoreCase(saidText.substring(0, 3))) {
                mSaidLength = 13;
            } else {
                mSaidLength = MIN_REQUIRED_SAID_LENGTH;
            }
        }

        // check SAID and MAC lengths, based on the edited field
        if (step == STEP_ONE || step == 3) {
            isValid = saidText.length() == mSaidLength &&
                    mMacIdEditText.getText().toString().length() == REQUIRED_MAC_ID_LENGTH;
        } else {
            // Step 2 checks the SAID stored in wizardPageManger, not the manual field, together
            // with the dialog MAC.
            isValid = dialogMacEditText != null
                    && ProvisioningWizardActivity.wizardPageManger.removeWPRFromSaid().length() == mSaidLength
                    && dialogMacEditText.getText().toString().length() == REQUIRED_MAC_ID_LENGTH;
        }

        // Each disabled button is also dimmed to half opacity, and each enabled one shown at full
        // opacity.
        mScanNext.setEnabled(isValid);
        if (mProvisioningNextButton != null) {
            mProvisioningNextButton.setEnabled(isValid);
        }
        if (isValid) {
            mScanNext.setAlpha(1.0f);
            if (mProvisioningNextButton != null) {
                mProvisioningNextButton.setAlpha(1.0f);
            }

        } else {
            mScanNext.setAlpha(0.5f);
            if (mProvisioningNextButton != null) {
                mProvisioningNextButton.setAlpha(0.5f);
            }
        }
    }

    @OnClick({R.id.provisioning_cantFindCode, R.id.provisioning_scan_text1})
    protected void onCantFindCodeClick() {
        // With a negative getApplianceModelSelected, the LCD visit count is reset and appliance
        // selection opens. Otherwise GUI value 2 goes to the help screen, or back to appliance
        // selection in the indigo flow, and every other GUI value shows the find-info label.
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // Clearing sIsQrCodeScanned undoes the flag that letsGetConnectToDo sets for GUI value
            // 2.
            WhirlpoolActivity.sIsQrCodeScanned = false;
            if (ProvisioningWizardActivity.wizardPageManger.getApplianceModelSelected() >= 0) {
                if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                    if (!ProvisioningWizardActivity.wizardPageManger.isFromNewIndigoFlow()) {
                        ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(false);
                    } else {
                        ProvisioningWizardActivity.wizardPageManger.setIsFromQRCOdeScanWizardPage(false);
                        ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
                    }
                } else {
                    ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
                }
            } else {
                ProvisioningWizardActivity.wizardPageManger.setLCD_screen_visited(0);
                ProvisioningWizardActivity.wizardPageManger.setIsFromQRCOdeScanWizardPage(false);
                ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
            }
            ProvisioningWizardActivity.isManualScreenVisible = false;
            AnalyticsHelper.logEvent(SCAN_SAID, SCAN_SAID_CAN_T_FIND_CODE,
                    SCAN_SAID_CAN_T_FIND_CODE, "Can't find code");
        }
    }

    @OnClick(R.id.provisioning_enter_mannualy)
    protected void onClickEnterMannually() {
        // Switches the page to camera mode. It rearms the scan, shows the camera and the torch
        // button when a flash exists, hides the manual fields and Next, and sets connect type 1.
        ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_scan_said_screen_title);
        try {
            resumeScanCamera();
            mScanCamera.setVisibility(View.VISIBLE);
            if (hasFlashLightFeature()) {
                mScanFlashLightImageButton.setVisibility(View.VISIBLE);
            } else {
                mScanFlashLightImageButton.setVisibility(View.GONE);
            }
            mSaidEditText.setVisibility(View.GONE);
            mMacIdEditText.setVisibility(View.GONE);
            mScanNext.setVisibility(View.GONE);
            mProvisioningEnterManually.setVisibility(View.GONE);
            mEnterManualText.setVisibility(View.VISIBLE);
            mSaidTitle.setText(getResources().getString(R.string.provisioning_scan_said_title));
            mSaidDescription.setText(getResources().getString(R.string.provisioning_scan_said_text));
            // Connect type 1 keeps the camera checks in onCreateView and onResume active, since
            // those checks skip type 2.
            ProvisioningWizardActivity.wizardPageManger.setConnectType(1);
            ProvisioningWizardActivity.wizardPageManger.setQRCodeScreenOpen(true);
            AnalyticsHelper.trackScreen(getActivity(), SCAN_SAID);
            // Cleared so that onResume does not switch back to manual mode.
            ProvisioningWizardActivity.isManualScreenVisible = false;
            if ((boolean) ConfigurationHelper.getFeature("new_indigo_flow.enabled")) {
                if (ProvisioningWizardActivity.wizardPageManger.isFromQRCOdeScanWizardPage()) {
                    mManualEnterCode.setVisibility(View.GONE);
                    ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(false);
                    mCantFindCodeText.setClickable(true);
                    mCantFindCodeText.setText(R.string.indigo_cant_find_QR_link);
                } else {
                    mManualEnterCode.setVisibility(View.VISIBLE);
                    mCantFindCodeText.setClickable(false);
                    ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
                    mCantFindCodeText.setText(Html.fromHtml(getString(R.string.indigo_cant_find_QR)));
                }
                mManualEnterCodeHeader.setVisibility(View.GONE);
                mFooterRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mManualEnterCodeHeader.setVisibility(View.VISIBLE);
                mFooterRelativeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    @OnClick({R.id.provisioning_scan_text3, R.id.provisioning_manually_enter})
    protected void onEnterManuallyClick() {
        try {
            // In the indigo flow with GUI set, manual entry is a separate wizard page. Otherwise
            // this page switches to its manual layout in place: the camera and torch are hidden,
            // the SAID and MAC fields and Next are shown, and the QR-screen flag is cleared.
            if (ProvisioningWizardActivity.wizardPageManger.isFromNewIndigoFlow()
                    && ProvisioningWizardActivity.wizardPageManger.getGUI()) {
                ProvisioningWizardActivity.wizardPageManger.showManualEnterSAID();
            } else {
                ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_manually_entered_said_screen_title);
                mScanCamera.setVisibility(View.GONE);
                mManualEnterCodeHeader.setVisibility(View.VISIBLE);
                mScanFlashLightImageButton.setVisibility(View.GONE);
                mSaidEditText.setVisibility(View.VISIBLE);
                mMacIdEditText.setVisibility(View.VISIBLE);
                mScanNext.setVisibility(View.VISIBLE);
                mFooterRelativeLayout.setVisibility(View.GONE);
                mProvisioningEnterManually.setVisibility(View.VISIBLE);
                mSaidTitle.setText(getResources().getString(R.string.provisioning_manually_said_title));
                mSaidDescription.setText(getResources().getString(R.string.provisioning_manually_said_text));
                ProvisioningWizardActivity.wizardPageManger.setQRCodeScreenOpen(false);
                mEnterManualText.setVisibility(View.GONE);
                AnalyticsHelper.logEvent(SCAN_SAID, ENTER_CODE_MANUALLY,
                        ENTER_CODE_MANUALLY, MANUALLY_ENTER_CODE);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }


    @OnClick(R.id.provisioning_scan_next_button)
    protected void onScanNextClick() {
        // The checks run in order and stop at the first failure. isSAIDValidation must return true
        // and isMacValidation must return false, each on the upper-cased field text.
        if (!ProvisioningWizardActivity.wizardPageManger.isSAIDValidation(mSaidEditText.getText().toString().toUpperCase())) {
            showInvalidSaidEntered(getResources().getString(R.string.alert_SAID_entered_title));
        } else if (ProvisioningWizardActivity.wizardPageManger.isMacValidation(mMacIdEditText.getText().toString().toUpperCase())) {
            showInvalidSaidEntered(getResources().getString(R.string.alert_MAC_entered_title));
        } else {
            // Only after both checks pass are the codes stored, the scanned flag cleared and the
            // claim sent. The fields are emptied when the claim answer arrives.
            showProgressDialog(R.string.loading, 0, false);
            ProvisioningWizardActivity.wizardPageManger.setSaid(mSaidEditText.getText().toString().toUpperCase());
            ProvisioningWizardActivity.wizardPageManger.setMacId(mMacIdEditText.getText().toString().toUpperCase());
            ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid();
            ProvisioningWizardActivity.wizardPageManger.setSaidByScan(false);
            ProvisioningWizardActivity.wizardPageManger.setQRCodeScreenOpen(false);
            ProvisioningWizardActivity.wizardPageManger.setConnectCalled(true);
            mMercuryStore.claimStatus(ProvisioningWizardActivity.wizardPageManger.getSaid());
            // Cleared so that onResume does not reopen manual mode. The claim answer returns
            // through the ClaimStatusListener methods.
            ProvisioningWizardActivity.isManualScreenVisible = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops the camera preview while the page is hidden. When this page is current,
            // onResume rearms it through resumeScanCamera.
            mScanCamera.pause();
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private void showEnterMacDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_enter_mac_address, false)
                .cancelable(true)
                .autoDismiss(false)
                .show();
        // Lets the next afterTextChanged in an EditTextWatcher pick its field type again.
        disableTextWatcher = false;
        if (dialog != null) {
            Button cancelButton = (Button) dialog.findViewById(R.id.provisioning_cancel_button);
            mProvisioningNextButton = (Button) dialog.findViewById(R.id.provisioning_next_button);
            dialogMacEditText = (MaterialEditText) dialog.findViewById(R.id.dialog_enter_manual_mac_text);
            // The listener is attached before the prefill so that macTextWatcher formats it. The
            // lines below then disable Next, so it stays off until an edit makes the text 17
            // characters.
            dialogMacEditText.addTextChangedListener(macTextWatcher);
            dialogMacEditText.setText(getResources().getString(R.string.enter_manual_mac_prefill));
            // setCancelable(false) overrides the builder's cancelable(true), so the back key and
            // outside taps do not close the dialog; only its two buttons do.
            dialog.setCancelable(false);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel empties the field and rearms the camera so the user can scan again.
                    dialog.dismiss();
                    dialogMacEditText.setText("");
                    resumeScanCamera();
                }
            });
            mProvisioningNextButton.setEnabled(false);
            mProvisioningNextButton.setAlpha(0.5f);

            mProvisioningNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The MAC is taken from the dialog field as displayed and checked with the
                    // scanned SAID by isNumberData before the claim is sent.
                    dialog.dismiss();
                    ProvisioningWizardActivity.wizardPageManger.setMacId(dialogMacEditText.getText().toString());
                    if (ProvisioningWizardActivity.wizardPageManger.isNumberData(ProvisioningWizardActivity.wizardPageManger.getSaid(), ProvisioningWizardActivity.wizardPageManger.getMacId())) {
                        showProgressDialog(R.string.loading, 0, false);
                        mMercuryStore.claimStatus(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
                        AnalyticsHelper.logEvent(SCAN_SAID, ENTER_CODE_MANUALLY_SUCCESS,
                                ENTER_CODE_MANUALLY_SUCCESS, "Manually SAID Successful");
                    } else {
                        showInvalidSaidEntered(getResources().getString(R.string.alert_code_entered_title));
                    }
                }
            });
        }
    }

    private void showInvalidSaidEntered(String title) {
        // Shown for a rejected SAID, MAC or code pair, with the given title. Its can't-find-code
        // button routes by getApplianceSelected and GUI value as onCantFindCodeClick does, but
        // without the indigo branch. Try again dismisses the dialog and rearms the camera.
        new WHPMaterialDialogBuilder(getActivity())
                .title(title)
                .customView(R.layout.dialog_wrong_code_entered, false)
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(R.string.cant_find_code)
                .neutralText(R.string.try_again)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (ProvisioningWizardActivity.wizardPageManger != null) {
                            if (ProvisioningWizardActivity.wizardPageManger.getApplianceSelected() >= 0) {
                                if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                                    ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(false);
                                } else {
                                    ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
                                }
                            } else {
                                ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
                            }
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                        resumeScanCamera();
                    }
                })
                .show();
    }

    private void wrongCodeScanAlert() {
        // Shown for a scan without SAID or with wrong lengths. Its can't-find-code button routes
        // as in showInvalidSaidEntered and also clears the connect flag, except for GUI value 2.
        // Try again rearms the camera before dismissing the dialog.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.alert_scan_title)
                .customView(R.layout.dialog_wrong_scan_code, false)
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(R.string.cant_find_code)
                .neutralText(R.string.try_again)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (ProvisioningWizardActivity.wizardPageManger != null) {
                            if (ProvisioningWizardActivity.wizardPageManger.getApplianceSelected() >= 0) {
                                if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                                    ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(false);
                                } else {
                                    ProvisioningWizardActivity.wizardPageManger.setConnectCalled(false);
                                    ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
                                }
                            } else {
                                ProvisioningWizardActivity.wizardPageManger.setConnectCalled(false);
                                ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
                            }
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        resumeScanCamera();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void refreshLocation() {
        // A failure comes back to onEvent(ReloadLocationFailureMessage), which offers this retry
        // again. The user can therefore loop here until choosing Cancel.
        showProgressDialog(R.string.loading, 0, false);
        mMercuryStore.reloadDefaultLocation();
    }

    private void getCongratulationPage(Appliance appliance) {
        // Opens the appliance's edit screen and finishes the wizard activity. The GUI value is
        // then reset to -1, the value for which letsGetConnectToDo goes to appliance selection.
        dismissProgressDialog();
        Intent editIntent = EditApplianceActivity.newIntent(getActivity(), appliance.getId());
        startActivity(editIntent);
        Activity activity = getActivity();
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(-1);
    }

    public void onEvent(AppliancesDDMSuccessMessage event) {
        // Looks up the appliance by the SAID from addWPRtextToSaid and loads its DDM file by data
        // model key. It stores the file on the appliance and requests the CMS when no copy exists
        // yet. The appliance must already be in the store, or the next line throws.
        Appliance applianceToUpdate = mMercuryStore.getApplianceBySaid(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
        WCloudGetDDMResponse response = WCloudUtils.readDDMFile(getActivity(), applianceToUpdate.getDateModelKey());
        if (response != null) {
            mMercuryStore.updateApplianceDDMResponse(applianceToUpdate, response);
            if (response.getId() != null && !WCloudUtils.ifCMSExists(getActivity(), response.getId())) {
                mMercuryStore.getCMS(response.getId());
            }
        }
    }

    @Override
    public void ClaimStatusSuccessListener(ClaimStatusSuccessMessage msg) {
        // The manual fields are emptied first, whatever the status.
        mMacIdEditText.setText("");
        mSaidEditText.setText("");
        if (msg != null && null != msg.getmClaimStatus()) {
            // Status 3 ends provisioning through provisioningFailedAlreadyClaimed. Status 2 shows
            // a type 1 failure dialog and rearms the camera behind it.
            if (msg.getmClaimStatus().equals(CLAIM_BY_OTHER_USER)) {
                dismissProgressDialog();
                ProvisioningWizardActivity.wizardPageManger.provisioningFailedAlreadyClaimed();
                AnalyticsHelper.logEvent("Appliance Already Claimed", "Scan To Connect", "button_pressed",
                        "Appliance Already Claimed");
            } else if (msg.getmClaimStatus().equals(CLAIM_BY_SAME_USER)) {
                dismissProgressDialog();
                displayFailureDialog(getString(R.string.already_claimed_same_account), 1);
                resumeScanCamera();
                AnalyticsHelper.logEvent("Appliance Already Claimed", "Scan To Connect", "button_pressed",
                        "Appliance Already Claimed");
            } else {
                // Example: online "1" with status "1" adds the appliance, whose result comes to
                // ClaimSuccessListener or ClaimFailureListener. Online "0" with status "1" goes to
                // redirectNextPage instead.
                if (msg.getmOnline().equalsIgnoreCase(ONLINE) && msg.getmClaimStatus().equalsIgnoreCase("1")) {
                    String saidWPR = ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid();
                    mMercuryStore.addAppliance(saidWPR);
                } else {
                    redirectNextPage(false, msg);
                }
            }
        } else {
            redirectNextPage(false, msg);
        }
        EventBusHelper.clearMessage(msg);
    }

    @Override
    public void ClaimStatusFailureListener(ClaimStatusFailureMessage msg) {
        // A failed status call takes the same route as an unrecognised status: the fields are
        // emptied, the progress dialog is dismissed and LinkStateStatusMessage is posted.
        redirectNextPage(false, null);
        EventBusHelper.clearMessage(msg);
    }

    @Override
    public void ClaimSuccessListener(AddApplianceSuccessMessage msg) {
        mMacIdEditText.setText("");
        mSaidEditText.setText("");

        // Finds the newly added appliance by its SAID. If the store lacks it, nothing happens here
        // beyond emptying the fields and clearing the message.
        Appliance appliance = mMercuryStore.getApplianceBySaid(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
        if (appliance != null) {
            // With WLAB support on, its model rules replace all of the regional rules below.
            if ((boolean) ConfigurationHelper.getFeature("wlab_s2c_support.enabled", false)) {
                deleteNonSupportedWlabAppliance(appliance);
            } else {

                // In Canada only the listed model-number prefixes and data-model checks are kept.
                // For example, a model number starting with "WRF99" opens the edit screen, while
                // an appliance that matches none of them is deleted from the cloud.
                if (isLocationCanada) {
                    if (appliance.getModelNumber().startsWith("WRF99")
                            || appliance.getModelNumber().startsWith("WDT99")
                            || appliance.getModelNumber().startsWith("WEE99")
                            || appliance.getModelNumber().startsWith("YWEE99")
                            || appliance.getModelNumber().startsWith("WEG99")
                            || appliance.isOven(appliance.getDateModelKey())
                            || appliance.isVESTAOven(appliance.getDateModelKey())
                            || appliance.isWPVSIOven(appliance.getDateModelKey())
                            || appliance.isWPVSI2Oven(appliance.getModelNumber())
                            || appliance.isMinervaBioOven(appliance.getDateModelKey())
                            || appliance.isRadiantCombo(appliance.getDateModelKey())
                            || appliance.isJanusCombo(appliance.getDateModelKey())
                            || appliance.isJanusWasher(appliance.getDateModelKey())
                            || appliance.isJanusDryer(appliance.getDateModelKey())
                            || appliance.isJanusVmaxWasher(appliance.getDateModelKey())
                            || appliance.isJanusVmaxDryer(appliance.getDateModelKey())
                            || appliance.isMHC76(appliance.getDateModelKey())
                            || appliance.isMHC96(appliance.getDateModelKey())
                            || appliance.isFIDDishwasher(appliance.getDateModelKey())
                            || appliance.isBellaRefrigerator(appliance.getDateModelKey())
                            || appliance.isLoki(appliance.getDateModelKey())) {
                        getCongratulationPage(appliance);
                    } else {
                        // A successful deletion arrives in onEvent(DeleteApplianceSuccessMessage).
                        mMercuryStore.deleteApplianceWCloud(appliance.getSaid(), appliance.getId());
                        dismissProgressDialog();
                    }
                } else if (null != ProvisioningWizardActivity.registrationCountry &&  Utility.isLARCounty(ProvisioningWizardActivity.registrationCountry)
                        && WCloudUtils.isApplianceSupportToMexicoRegion(appliance.getDateModelKey())) {
                    mMercuryStore.deleteApplianceWCloud(appliance.getSaid(), appliance.getId());
                    dismissProgressDialog();
                }
                else if (null != ProvisioningWizardActivity.registrationCountry &&  ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")
                    && appliance.getDateModelKey().contains("DDM_MX_AIRCONDITIONER_AIRCONNECT_V1")){
                    mMercuryStore.deleteApplianceWCloud(appliance.getSaid(), appliance.getId());
                    dismissProgressDialog();

                } else {
                    getCongratulationPage(appliance);
                }
            }
        }
        EventBusHelper.clearMessage(msg);
    }

    @Override
    public void ClaimFailureListener(AddApplianceFailureMessage msg) {
        // A failed add hands over to provisioningFailed on the wizard page manager.
        ProvisioningWizardActivity.wizardPageManger.provisioningFailed();
        EventBusHelper.clearMessage(msg);
    }

    /**
     * With WLAB support on, CTO, washer, dryer and food recycler models are kept and opened;
     * everything else is deleted from the cloud.
     */
    private void deleteNonSupportedWlabAppliance(Appliance appliance) {
        if (appliance.getDateModelKey().contains(CTO)) {
            getCongratulationPage(appliance);
        } else if (appliance.getDateModelKey().contains(DRYER)
                || appliance.getDateModelKey().contains(WASHER)) {
            getCongratulationPage(appliance);
        } else if (appliance.getDateModelKey().contains(FOOD_RECYCLER)) {
            getCongratulationPage(appliance);
        } else {
            // The deletion ends in onEvent(DeleteApplianceSuccessMessage), which opens
            // WlabNonCompatibleActivity while this flag is on.
            mMercuryStore.deleteApplianceWCloud(appliance.getSaid(), appliance.getId());
        }
    }

    public void onEvent(DeleteApplianceSuccessMessage msg) {
        // Dismisses the progress dialog left from the claim. Only with wlab_s2c_support.enabled
        // does it open WlabNonCompatibleActivity with DELETE_API_SUCCESS set to true, so a
        // regional deletion just closes the progress dialog.
        dismissProgressDialog();
        if ((boolean) ConfigurationHelper.getFeature("wlab_s2c_support.enabled", false)) {
            Bundle bundle = new Bundle();
            Intent wlabNoncompatiblescreen = new Intent(getActivity(), WlabNonCompatibleActivity.class);
            bundle.putBoolean("DELETE_API_SUCCESS", true);
            wlabNoncompatiblescreen.putExtras(bundle);
            startActivity(wlabNoncompatiblescreen);
        }
    }

    private void sendPublishAttribute() {
        // Builds a setAttributes command addressed to the SAID from addWPRtextToSaid, with
        // XCat_WifiSetPublishApplianceState set to 0, and sends it under the PUBLISH_STATE tag.
        // The appliance must be in the store, because its SAID is read from that lookup.
        ApplianceCommandRequest commandRequest = new ApplianceCommandRequest();
        commandRequest.setHeaderAttribute("said", ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
        commandRequest.setHeaderAttribute("command",
                "setAttributes");
        commandRequest.setBodyAttribute("XCat_WifiSetPublishApplianceState", 0);
        Appliance appliance = mMercuryStore.getApplianceBySaid(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
        mMercuryStore.sendCommand(appliance.getSaid(), commandRequest, Appliance.ApplianceRequestTag.PUBLISH_STATE);
    }

    public void onEvent(ReloadLocationFailureMessage msg) {
        // A failed location reload closes the progress dialog and offers Retry or Cancel.
        dismissProgressDialog();
        showLocationRefreshFailure();
    }

    private void showLocationRefreshFailure() {
        // Retry reloads again through refreshLocation, and Cancel clears the stored locations and
        // appliances through locationRefreshCancel.
        new WHPMaterialDialogBuilder(getActivity())
                .content(R.string.add_appliance_generic_error)
                .negativeText(R.string.cancel)
                .positiveText(R.string.retry)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        refreshLocation();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        locationRefreshCancel();
                    }
                })
                .show();
    }

    private void locationRefreshCancel() {
        mAccountManager.clearLocations();
        mApplianceManager.clearAppliances();
    }


    private void redirectNextPage(boolean isAvailable, ClaimStatusSuccessMessage msg) {

        if (msg != null) {
            EventBusHelper.clearMessage(msg);
        }
        mMacIdEditText.setText("");
        mSaidEditText.setText("");
        dismissProgressDialog();

        // This fragment's onEvent(LinkStateStatusMessage) answers this message with enableWiFi.
        EventBusHelper.postMessage(new LinkStateStatusMessage(false));
    }

    public void onEvent(LinkStateStatusMessage event) {
        // Every LinkStateStatusMessage leads to enableWiFi, whatever its flag.
        enableWiFi();
    }

    private void enableWiFi() {
        // Runs on the UI thread because it builds dialogs. The fragment must still have an
        // activity when it is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // GUI value 2 skips the connect-phone dialog. Any other value asks first:
                    // Cancel finishes the wizard activity and Next continues to
                    // letsGetConnectToDo.
                    if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                        letsGetConnectToDo();
                    } else {
                        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                                .customView(R.layout.dialog_connect_phone, false)
                                .cancelable(true)
                                .autoDismiss(false)
                                .show();
                        if (dialog != null) {
                            Button cancelButton = (Button) dialog.findViewById(R.id.letsconn_cancel_button);
                            Button nextButton = (Button) dialog.findViewById(R.id.letsconn_next_button);
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        if (!activity.isFinishing()) {
                                            activity.finish();
                                        }
                                    }
                                    ProvisioningWizardActivity.isManualScreenVisible = false;
                                }
                            });
                            nextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    letsGetConnectToDo();
                                    dialog.dismiss();
                                    ProvisioningWizardActivity.isManualScreenVisible = false;
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });
    }

    private void letsGetConnectToDo() {
        try {
            // When Wi-Fi is known to be disabled, an alert is shown whose only button finishes the
            // activity.
            if (mWifiManager != null && !mWifiManager.isWifiEnabled()) {
                showWiFiDisableAlert();
            } else {
                // Acts only while this page is the wizard's current layout.
                if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_provisioning_scan_said)) {
                    appliance = mMercuryStore.getApplianceBySaid(ProvisioningWizardActivity.wizardPageManger.addWPRtextToSaid());
                    // An appliance the store lacks, or one missing its category or model number,
                    // is routed by GUI value. -1 opens appliance selection, 2 marks the QR scan
                    // and opens a firmware or help screen, and any other value opens the Wi-Fi
                    // screen.
                    if (appliance == null || appliance.getCategory() == null || appliance.getCategory().toString().isEmpty() || appliance.getModelNumber() == null || appliance.getModelNumber().isEmpty()) {
                        if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() != -1) {
                            if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                                ProvisioningWizardActivity.wizardPageManger.setConnectCalled(true);
                                WhirlpoolActivity.sIsQrCodeScanned = true;
                                // With the indigo flag on, the indigo flow shows new-firmware
                                // instructions and the other flow shows firmware identification.
                                if ((boolean) ConfigurationHelper.getFeature("new_indigo_flow.enabled")) {
                                    if (ProvisioningWizardActivity.wizardPageManger.isFromNewIndigoFlow()) {
                                        ProvisioningWizardActivity.wizardPageManger.showNewFirmwareInstruction();
                                    } else {
                                        ProvisioningWizardActivity.wizardPageManger.showIdentifyFirmware();
                                    }
                                } else {
                                    ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(false);
                                }
                            } else {
                                ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
                            }
                        } else {
                            ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
                        }
                    } else {
                        // A complete appliance is marked as known to the server, and its category
                        // and model number are passed to checkApplianceModelNumber.
                        ProvisioningWizardActivity.wizardPageManger.setSaidKnowToServer(true);
                        ProvisioningWizardActivity.wizardPageManger.checkApplianceModelNumber(appliance.getCategory().toString(), appliance.getModelNumber(), 1);

                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showWiFiDisableAlert() {
        // The single Dismiss button closes the dialog and finishes the wizard activity.
        new WHPMaterialDialogBuilder(getActivity())
                .autoDismiss(false)
                .positiveText(R.string.dismiss)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        Activity activity = getActivity();
                        if (activity != null) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }
                })
                .content(R.string.wifi_disable_text)
                .show();
    }

    /**
     * One failure dialog at a time. Type 1 has OK, which finishes the activity; other types have
     * Call, which dials customer care for mCheckLocation, and Exit, which finishes. Any dismissal
     * clears materialDialog.
     */
    private void displayFailureDialog(String message, int messageType) {
        // A call made while a failure dialog is showing is ignored, message included.
        if (materialDialog == null) {
            if (messageType == 1) {
                materialDialog = new WHPMaterialDialogBuilder(getActivity())
                        .title(R.string.error_title)
                        .content(message)
                        .positiveText(R.string.ok)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                dialog.dismiss();
                                Activity activity = getActivity();
                                if (activity != null) {
                                    if (!activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                                materialDialog = null;
                            }
                        })
                        .show();
            } else {
                materialDialog = new WHPMaterialDialogBuilder(getActivity()).title(R.string.error_title)
                        .content(message).positiveText(R.string.call).negativeText(R.string.txt_failed_registration_exit)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                dialog.dismiss();
                                Activity activity = getActivity();
                                if (activity != null) {
                                    if (!activity.isFinishing()) {
                                        activity.finish();
                                    }
                                }
                                materialDialog = null;
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                dialog.dismiss();
                                // ACTION_DIAL only fills the dialer with the number, and the user
                                // still starts the call. Unlike Exit, Call leaves the activity
                                // open.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(TEL + ProvisioningWizardActivity.wizardPageManger.getCustomerCareContact(mCheckLocation)));
                                startActivity(intent);
                            }
                        }).show();
            }
            // The dismiss listener clears materialDialog on every dismissal, including those done
            // by the button handlers, so the next failure can show.
            if (materialDialog != null) {
                materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        materialDialog = null;
                    }
                });
            }
        }
    }

    private void resumeScanCamera() {
        try {
            // mScanCamera is null when the layout has no camera view. resume restarts the preview
            // after onPause. decodeSingle arms one decode, which every retry path needs because
            // each scan result disarms it.
            if (mScanCamera != null) {
                mScanCamera.resume();
                mScanCamera.decodeSingle(callback);
                mScanCamera.setStatusText("");
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private void checkRunTimePermission() {
        // TedPermission shows the denied message when needed and reports to permissionlistener,
        // which arms a decode on grant or asks again on denial.
        new TedPermission(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.runtime_permission_camera_text))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    private ArrayList<String> getSaidList() {
        // Returns a single-item list holding the SAID of the appliance last looked up in
        // letsGetConnectToDo.
        ArrayList<String> saidList = new ArrayList<>();
        saidList.add(appliance.getSaid());
        return saidList;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private boolean hasFlashLightFeature() {
        // Without an activity there is no package manager to ask, so no flash is reported.
        if (getActivity() != null) {
            return getActivity().getApplicationContext().getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        } else {
            return false;
        }
    }

    /**
     * Formats the MAC dialog field on each edit through the ApplianceModelUtils helpers while
     * keeping the cursor in place. In afterTextChanged it enables the dialog's Next button once
     * the text reaches 17 characters.
     */
    private TextWatcher macTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before,
                                  int count) {
            String macText = dialogMacEditText.getText().toString().toUpperCase();
            // The cursor position is read before reformatting. After the text is replaced, the
            // cursor moves by lengthDiff, the number of characters that formatting added or
            // removed.
            int selectionStart = dialogMacEditText.getSelectionStart();
            String clearedText = ApplianceModelUtils.clearNonMacCharacters(macText);
            String editedText = ApplianceModelUtils.formatMacAddress(clearedText);
            editedText = handleColonDeletion(macText, editedText, selectionStart);
            int lengthDiff = editedText.length() - macText.length();
            setMacEdit(clearedText, editedText, selectionStart, lengthDiff);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            macValidation();
        }
    };

    private void setMacEdit(String clearedText, String editedText, int selectionStart, int lengthDiff) {
        // The watcher is removed while the text is replaced, since setText would otherwise call
        // onTextChanged again and reformat recursively.
        dialogMacEditText.removeTextChangedListener(macTextWatcher);
        // Accept the new text only while it holds at most 12 hex digits; otherwise restore the previous value
        if (!TextUtils.isEmpty(clearedText) && clearedText.length() <= 12) {
            dialogMacEditText.setText(editedText);
            dialogMacEditText.setSelection(selectionStart + lengthDiff);
            mPreviousMac = editedText;
        } else {
            dialogMacEditText.setText(mPreviousMac);
            dialogMacEditText.setSelection(mPreviousMac.length());
        }
        dialogMacEditText.addTextChangedListener(macTextWatcher);
    }

    private String handleColonDeletion(String macText, String editedText, int selectionStart) {
        try {
            if (mPreviousMac != null && mPreviousMac.length() > 1) {
                // When an edit removes a colon, the character before the cursor is removed too and
                // the rest is reformatted, so a backspace over a colon deletes the digit in front
                // of it. At cursor 0 the substring throws, the catch logs it, and the formatted
                // text is returned as it was.
                int previousColons = ApplianceModelUtils.colonCount(mPreviousMac);
                if (ApplianceModelUtils.colonCount(macText) < previousColons) {
                    editedText = editedText.substring(0, selectionStart - 1)
                            + editedText.substring(selectionStart);
                    editedText = ApplianceModelUtils.formatMacAddress(
                            ApplianceModelUtils.clearNonMacCharacters(editedText));
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return editedText;
    }

    private void macValidation() {
        // A trimmed length of 17 is the full formatted MAC: six pairs of hex digits with five
        // colons between them.
        if (dialogMacEditText.getText().toString().trim().length() == 17) {
            mProvisioningNextButton.setEnabled(true);
            mProvisioningNextButton.setAlpha(1.0f);
        } else {
            mProvisioningNextButton.setEnabled(false);
            mProvisioningNextButton.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.provisionning_camera_flash_light)
    protected void onCameraFlashLightClick() {
        // Torch state is tracked only in isCameraFlashLightOn, which starts off. The icon and the
        // torch are switched together.
        if (isCameraFlashLightOn) {
            mScanFlashLightImageButton.setImageDrawable(getResources().getDrawable(R.drawable.flash_light_off_state, getActivity().getTheme()));
            mScanCamera.setTorchOff();
            isCameraFlashLightOn = false;
        } else {
            mScanFlashLightImageButton.setImageDrawable(getResources().getDrawable(R.drawable.flash_light_on_state, getActivity().getTheme()));
            mScanCamera.setTorchOn();
            isCameraFlashLightOn = true;
        }
    }

    /**
     * Watches one field: the manual MAC field, the manual SAID field or the dialog MAC field.
     * selectedEditText starts at 3 for the SAID field and 1 otherwise, and is set from the view id
     * in afterTextChanged: 1 for the manual MAC, 2 for the dialog MAC, 3 for the SAID.
     */
    class EditTextWatcher implements TextWatcher {

        private EditText editText;
        int selectedEditText = 1;
        int selectionStart = 0;
        /**
         * Separate from the fragment's mPreviousMac, so each watcher remembers the last text that
         * it accepted.
         */
        private String mPreviousMac = "";

        public EditTextWatcher(EditText watchedEditText) {
            editText = watchedEditText;
            if (editText != null && editText.getId() == R.id.enter_manual_said_text) {
                selectedEditText = 3;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before,
                                  int count) {
            // The SAID field is left as typed and only MAC fields are reformatted.
            // selectedEditText 1 reads the manual MAC field, and any other value reads the dialog
            // MAC field.
            if (selectedEditText != 3) {
                String macText = "";
                if (selectedEditText == 1 && mMacIdEditText != null && mMacIdEditText.getText() != null) {
                    macText = mMacIdEditText.getText().toString().toUpperCase();
                    selectionStart = mMacIdEditText.getSelectionStart();
                } else if (dialogMacEditText != null && dialogMacEditText.getText() != null) {
                    macText = dialogMacEditText.getText().toString().toUpperCase();
                    selectionStart = dialogMacEditText.getSelectionStart();
                }
                // Runs the same steps as macTextWatcher: strip the text to hex digits, group them
                // in pairs, apply colon deletion, then write the result back with the cursor
                // shifted by lengthDiff.
                String clearedText = clearNonMacCharacters(macText);
                String editedText = formatMacAddress(clearedText);
                editedText = handleColonDeletion(macText, editedText, selectionStart);
                int lengthDiff = editedText.length() - macText.length();
                setMacEdit(clearedText, editedText, lengthDiff);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the first pass sets the field type from the view id. Later passes validate only
            // the SAID field, whose selectedEditText is already 3 from the constructor.
            if (!disableTextWatcher && editText != null) {
                disableTextWatcher = true;
                // An empty field keeps the selectedEditText value set by the constructor.
                if (editText.getText().toString().length() > 0) {

                    switch (editText.getId()) {
                        case R.id.enter_manual_mac_text:
                            selectedEditText = 1;
                            break;
                        case R.id.enter_manual_said_text:
                            selectedEditText = 3;
                            break;
                        case R.id.dialog_enter_manual_mac_text:
                            selectedEditText = 2;
                            break;
                    }
                }
                validateFields(selectedEditText);
            } else if (selectedEditText == 3) {
                validateFields(selectedEditText);
            }
        }

        private String clearNonMacCharacters(String text) {
            // Keeps only hex digits, so "a1-b2 c3" becomes "a1b2c3". Case is preserved, and the
            // caller upper-cases the text first.
            return text.replaceAll("[^A-Fa-f0-9]", "");
        }

        /**
         * Example: "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6:", and the trailing colon is cut only
         * at exactly 12 digits, giving 17 characters. "A1B2" keeps its trailing colon as "A1:B2:",
         * and "A1B2C" becomes "A1:B2:C".
         */
        private String formatMacAddress(String text) {
            StringBuilder stringBuilder = new StringBuilder();
            int groupCount = 0;
            for (int i = 0; i < text.length(); i++) {
                stringBuilder.append(text.charAt(i));
                groupCount++;
                if (groupCount == 2) {
                    stringBuilder.append(":");
                    groupCount = 0;
                }
            }
            if (text.length() == 12) {
                return stringBuilder.toString()
                        .substring(0, (stringBuilder.length() - 1));
            }
            return stringBuilder.toString();
        }

        private String handleColonDeletion(String macText, String editedText, int selectionStart) {
            try {
                // Example: the previous text is "A1:B2:" and a backspace removes the last colon.
                // macText "A1:B2" has one colon against two, so editedText "A1:B2:" loses the
                // character before cursor 5 to become "A1:B:", and reformatting gives "A1:B".
                if (mPreviousMac != null && mPreviousMac.length() > 1) {
                    int previousLength = colonCount(mPreviousMac);
                    int newLength = colonCount(macText);
                    if (newLength < previousLength) {
                        editedText = editedText.substring(0, selectionStart - 1)
                                + editedText.substring(selectionStart);
                        editedText = formatMacAddress(clearNonMacCharacters(editedText));
                    }
                }
            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            return editedText;
        }

        private int colonCount(String text) {
            // Counts colons by deleting every other character, so "A1:B2:" gives 2.
            return text.replaceAll("[^:]", "").length();
        }

        /**
         * Routes by field, then always runs validateFields(1), which checks the manual SAID and
         * MAC fields even after a dialog edit.
         */
        private void setMacEdit(String clearedText, String editedText, int lengthDiff) {
            if (selectedEditText == 1) {
                setSelectedEditText(clearedText, editedText, lengthDiff);
            } else {
                setDialogEditText(clearedText, editedText, lengthDiff);
            }
            validateFields(1);
        }

        private void setSelectedEditText(String clearedText, String editedText, int lengthDiff) {

            // Removing this watcher during setText stops the write from re-entering onTextChanged.
            mMacIdEditText.removeTextChangedListener(this);
            // Up to 12 hex digits are accepted, an empty result included. A 13th digit is refused
            // by restoring the last accepted text with the cursor at its end.
            if (clearedText.length() <= 12) {
                mMacIdEditText.setText(editedText);
                // Example: typing "B" after "A1" gives macText "A1B" with the cursor at 3. The
                // formatted "A1:B" is one character longer, so the cursor moves to 4, after the B.
                int offset = selectionStart + lengthDiff;
                // An offset outside the new text throws IndexOutOfBoundsException, which is caught
                // and leaves the cursor unset.
                if(offset != -1){
                    try {
                        mMacIdEditText.setSelection(offset);
                    } catch (IndexOutOfBoundsException e) {
                        // the computed cursor position may fall outside the text
                        e.getMessage();
                    }
                }
                mPreviousMac = editedText;
            } else {
                mMacIdEditText.setText(mPreviousMac);
                mMacIdEditText.setSelection(mPreviousMac.length());
            }
            mMacIdEditText.addTextChangedListener(this);

        }

        private void setDialogEditText(String clearedText, String editedText, int lengthDiff) {
            if (null != dialogMacEditText) {
                // The cursor is read again from the dialog field here, replacing the value
                // onTextChanged stored.
                selectionStart = dialogMacEditText.getSelectionStart();

                dialogMacEditText.removeTextChangedListener(this);
                if (clearedText.length() <= 12) {

                    dialogMacEditText.setText(editedText);
                    dialogMacEditText.setSelection(selectionStart + lengthDiff);
                    mPreviousMac = editedText;
                } else {
                    dialogMacEditText.setText(mPreviousMac);
                    dialogMacEditText.setSelection(mPreviousMac.length());
                }
                dialogMacEditText.addTextChangedListener(this);
            }
        }
    }

    @Override
    @LayoutRes
    protected int getPageId() {
        // This page's layout. onCreateView, onResume and letsGetConnectToDo compare the same id,
        // through indexOfPage, with the wizard's current layout.
        return R.layout.fragment_provisioning_scan_said;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
