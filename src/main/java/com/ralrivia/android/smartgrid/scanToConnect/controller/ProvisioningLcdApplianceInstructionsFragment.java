/*
 * Shows the wizard page that tells the user how to put the appliance into setup mode, and swaps
 * between several instruction panels in one inflated layout. onCreateView inflates the layout,
 * stores its views (many in static fields) and wires click handlers. onResume then picks which
 * panel is visible from static wizard state: whether this is the current page, the manual-screen
 * flag, the QR-scanned flag, the chosen Flow, connectCalled, connect type and
 * isClearSettingVisible. Buttons and the link in the note record the chosen Flow and either start
 * a QR scan, open the manual path or call connectAppliance. onEvent re-enables the scan button
 * when a link-status event reports true.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkStateStatusMessage;
import com.ralrivia.android.smartgrid.util.FlipAnimation;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

/**
 * Fragment view to ask user to turn on appliance
 */
public class ProvisioningLcdApplianceInstructionsFragment extends ProvisioningPageFragment implements View.OnClickListener {

    /**
     * Static so that the static goBackToLcdInstructions can reach the panels; these and the other
     * static views point at the views from the latest onCreateView, so they must not be used
     * before it has run.
     */
    protected static LinearLayout setupLinView;
    protected static LinearLayout saidLinView;
    protected static LinearLayout mLinearDontSeeNext;
    protected static LinearLayout clearNetworkSettingView;
    /**
     * Starts true and stays false once the user leaves the clear-network panel or a new or old
     * flow panel is shown. Being static, it carries over to later instances of this fragment.
     */
    public static boolean isClearSettingVisible = true;
    /**
     * Set to OLD_FW by the scan button and the "enter manually" link, and to NEW_FW by the
     * btn_scan_button and txt_manually handlers; onResume reads it to pick the new or old flow
     * panel after a QR scan.
     */
    public static Flow sSelectedFlow;
    private Button mBtnScanButton;
    private TextView mManuallyBtn;
    private static Button find_info_scan_button;
    private static Button clear_network_next_button;
    private TextView mNewFrmNextBtn;
    private TextView mFrmNextBtn;
    private Button mBtnNewFlowContinue;
    private Button mBtnOldFlowContinue;
    private Button mBtnDirContinue;
    private Button mBtnDirNoNextContinue;
    private static TextView find_info_enter_manual_text;
    protected LinearLayout mLinearOldFlowInfo;
    private WifiManager mWifiManager;
    /**
     * Set only by txt_new_frm_next; it then makes onResume's last fallback show the "don't see
     * next" panel instead of the said-info panel.
     */
    private boolean isNewNextBtn;
    protected static LinearLayout mLinearDirDontSeeNext;
    protected static LinearLayout mLinearNewFlowInfo;

    public static ProvisioningLcdApplianceInstructionsFragment newInstance() {
        return new ProvisioningLcdApplianceInstructionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the wizard's Canada check into the inherited isLocationCanada flag.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            isLocationCanada = true;
        }

        // Takes the language part of the system locale string, e.g. "fr_CA" gives "fr".
        String localeLanguageCode =  String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        // A United States registration with a French system language forces English: the default
        // Locale and the activity's base resources are updated before any view is inflated.
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && localeLanguageCode.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
    }


    @Override
    public void onResume() {
        super.onResume();

            // Runs only while the wizard's current layout is this page; otherwise nothing changes.
            // The branch order matters: the manual-screen flag wins, then the clear-network case,
            // then the plain setup case, then the post-scan flow cases.
            if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_provisioning_help_info)) {
                // On the manual screen, a scanned QR code with a known flow shows that flow's
                // panel; otherwise the said-info panel is shown.
                if (ProvisioningWizardActivity.isManualScreenVisible) {
                    if (WhirlpoolActivity.sIsQrCodeScanned && sSelectedFlow != null && sSelectedFlow.equals(Flow.OLD_FW)) {
                        showManualSetupInfo();
                    } else if (WhirlpoolActivity.sIsQrCodeScanned && sSelectedFlow != null && sSelectedFlow.equals(Flow.NEW_FW)) {
                        showSetupInfoForNewFlow();
                    } else {
                        saidLinView.setVisibility(View.VISIBLE);
                        setupLinView.setVisibility(View.GONE);
                    }
                } else if (ProvisioningWizardActivity.wizardPageManger.getConnectCalled() && (!WhirlpoolActivity.sIsQrCodeScanned) && ((ProvisioningWizardActivity.wizardPageManger.getConnectType() == 2) && isClearSettingVisible)) {
                    saidLinView.setVisibility(View.GONE);
                    find_info_scan_button.setVisibility(View.GONE);
                    clear_network_next_button.setVisibility(View.VISIBLE);
                    find_info_scan_button.setText(R.string.next);
                    ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title_clear_network);
                    mLinearDontSeeNext.setVisibility(View.GONE);
                    mLinearNewFlowInfo.setVisibility(View.GONE);
                    setupLinView.setVisibility(View.GONE);
                    mLinearDirDontSeeNext.setVisibility(View.GONE);
                    clearNetworkSettingView.setVisibility(View.VISIBLE);
                }
                else if (ProvisioningWizardActivity.wizardPageManger.getConnectCalled() && (!WhirlpoolActivity.sIsQrCodeScanned) && ((ProvisioningWizardActivity.wizardPageManger.getConnectType() == 2))) {
                    ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title);
                    clearNetworkSettingView.setVisibility(View.GONE);
                    clear_network_next_button.setVisibility(View.GONE);
                    find_info_scan_button.setVisibility(View.GONE);
                    saidLinView.setVisibility(View.GONE);
                    mLinearDontSeeNext.setVisibility(View.GONE);
                    mLinearNewFlowInfo.setVisibility(View.GONE);
                    mLinearDirDontSeeNext.setVisibility(View.GONE);
                    setupLinView.setVisibility(View.VISIBLE);
                } else if (WhirlpoolActivity.sIsQrCodeScanned && sSelectedFlow != null && sSelectedFlow.equals(Flow.NEW_FW)) {
                    showSetupInfoForNewFlow();
                } else if (WhirlpoolActivity.sIsQrCodeScanned && sSelectedFlow != null && sSelectedFlow.equals(Flow.OLD_FW)) {
                    showManualSetupInfo();
                } else if(WhirlpoolActivity.sIsQrCodeScanned) {
                    isClearSettingVisible = false;
                    ProvisioningWizardActivity.wizardPageManger.setConnectCalled(false);
                    ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title);
                    clearNetworkSettingView.setVisibility(View.GONE);
                    find_info_scan_button.setText(R.string.next);
                    clear_network_next_button.setVisibility(View.GONE);
                    find_info_scan_button.setVisibility(View.GONE);
                    saidLinView.setVisibility(View.GONE);
                    setupLinView.setVisibility(View.GONE);
                    mLinearNewFlowInfo.setVisibility(View.VISIBLE);
                } else {
                    // With no scan and no connect call, the panel depends on whether the user has
                    // tapped txt_new_frm_next.
                    if (isNewNextBtn) {
                        find_info_scan_button.setVisibility(View.GONE);
                        setupLinView.setVisibility(View.GONE);
                        mLinearDontSeeNext.setVisibility(View.VISIBLE);
                    } else {
                        saidLinView.setVisibility(View.VISIBLE);
                        setupLinView.setVisibility(View.GONE);
                        mLinearDontSeeNext.setVisibility(View.GONE);
                        mLinearNewFlowInfo.setVisibility(View.GONE);
                        find_info_scan_button.setVisibility(View.VISIBLE);
                    }
                }
            }
    }

    /**
     * Shows the new-firmware setup panel and resets connectCalled and isClearSettingVisible, so a
     * later onResume won't fall back to the clear-network panel. The button text becomes
     * R.string.next, so the scan button connects if it is shown again.
     */
    private void showSetupInfoForNewFlow() {
        isClearSettingVisible = false;
        ProvisioningWizardActivity.wizardPageManger.setConnectCalled(false);
        ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title);
        clearNetworkSettingView.setVisibility(View.GONE);
        find_info_scan_button.setText(R.string.next);
        clear_network_next_button.setVisibility(View.GONE);
        find_info_scan_button.setVisibility(View.GONE);
        saidLinView.setVisibility(View.GONE);
        setupLinView.setVisibility(View.GONE);
        mLinearNewFlowInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Same reset as showSetupInfoForNewFlow but reveals the old-firmware info panel and leaves the
     * scan button's text as it is.
     */
    private void showManualSetupInfo() {
        isClearSettingVisible = false;
        ProvisioningWizardActivity.wizardPageManger.setConnectCalled(false);
        ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title);
        clearNetworkSettingView.setVisibility(View.GONE);
        clear_network_next_button.setVisibility(View.GONE);
        find_info_scan_button.setVisibility(View.GONE);
        saidLinView.setVisibility(View.GONE);
        setupLinView.setVisibility(View.GONE);
        mLinearOldFlowInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout, stores its views and attaches click handlers through
     * InstrumentationCallbacks. The eight continue, scan and link views share this fragment's
     * onClick. The clear-network Next button and the scan button get their own listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provisioning_help_info, container, false);

        find_info_scan_button = (Button) view.findViewById(R.id.find_info_scan_button);
        find_info_enter_manual_text = (TextView) view.findViewById(R.id.find_info_note_textview);
        mNewFrmNextBtn = (TextView) view.findViewById(R.id.txt_new_frm_next);
        mFrmNextBtn = (TextView) view.findViewById(R.id.new_frm_next);
        clear_network_next_button = (Button) view.findViewById(R.id.clear_network_next_button);
        mLinearDontSeeNext = (LinearLayout) view.findViewById(R.id.linear_dont_see_next);
        mLinearDirDontSeeNext = (LinearLayout) view.findViewById(R.id.linear_dir_dont_see_next);
        mLinearNewFlowInfo = (LinearLayout) view.findViewById(R.id.linear_new_flow_info);
        mLinearOldFlowInfo = (LinearLayout) view.findViewById(R.id.linear_old_flow_info);
        mBtnScanButton = (Button) view.findViewById(R.id.btn_scan_button);
        mManuallyBtn = (TextView) view.findViewById(R.id.txt_manually);
        mBtnNewFlowContinue = (Button) view.findViewById(R.id.btn_new_flow_continue);
        mBtnOldFlowContinue = (Button) view.findViewById(R.id.btn_old_flow_continue);
        mBtnDirContinue = (Button) view.findViewById(R.id.btn_dir_continue);
        mBtnDirNoNextContinue = (Button) view.findViewById(R.id.btn_dir_no_next_continue);
        setupLinView = (LinearLayout) view.findViewById(R.id.lin_instruction_for_setup_info);
        saidLinView = (LinearLayout) view.findViewById(R.id.lin_instruction_for_said_info);
        clearNetworkSettingView = (LinearLayout) view.findViewById(R.id.clear_network_setting_lcd_screen_instructions);

        InstrumentationCallbacks.setOnClickListenerCalled(mFrmNextBtn, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mNewFrmNextBtn, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnNewFlowContinue, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnOldFlowContinue, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnDirContinue, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnDirNoNextContinue, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnScanButton, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mManuallyBtn, this);

        InstrumentationCallbacks.setOnClickListenerCalled(clear_network_next_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the clear-network panel for good by clearing isClearSettingVisible, shows
                // the setup instructions and asks the host activity to check claim status with
                // argument 3. connectAppliance passes 1.
                isClearSettingVisible = false;
                ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title);
                clearNetworkSettingView.setVisibility(View.GONE);
                find_info_scan_button.setText(R.string.next);
                clear_network_next_button.setVisibility(View.GONE);
                find_info_scan_button.setVisibility(View.GONE);
                saidLinView.setVisibility(View.GONE);
                setupLinView.setVisibility(View.VISIBLE);
                ((ProvisioningWizardActivity) getContext()).callClaimStatusFirstInterval(3);
            }
        });

        // The scan button's action depends on its current text, which onResume, the clear-network
        // handler and goBackToLcdInstructions change at run time.
        InstrumentationCallbacks.setOnClickListenerCalled(find_info_scan_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the text equal to R.string.next, only connectAppliance runs.
                if (TextUtils.equals(find_info_scan_button.getText(), getResources().getString(R.string.next))) {
                    connectAppliance();
                // Both paths below mark the old firmware flow. Only the scan path clears the
                // manual-screen flag.
                } else if (TextUtils.equals(find_info_scan_button.getText(), getResources().getString(R.string.scan_qr_code))) {
                    sSelectedFlow = Flow.OLD_FW;
                    ProvisioningWizardActivity.isManualScreenVisible = false;
                    ProvisioningWizardActivity.wizardPageManger.showScanSaid();
                } else {
                    // Text that is neither Next nor scan opens the help path and leaves
                    // isManualScreenVisible as it is.
                    sSelectedFlow = Flow.OLD_FW;
                    helpInfoScanButton();
                }
            }
        });

        String findInfoNoteJustString = getString(R.string.find_info_note);

        // Make the "enter manually" part of the note clickable
        if (findInfoNoteJustString.contains(getString(R.string.find_info_note_enter_manual_text))) {
            // The last occurrence of the link text is used. For a note "Tap or enter manually"
            // with link text "enter manually" (14 chars), start is 7 and end is 20, so the span
            // covers indexes 7 up to but not including 21, exactly the link text.
            final int start = findInfoNoteJustString.lastIndexOf(getString(R.string.find_info_note_enter_manual_text));
            int end = start + getString(R.string.find_info_note_enter_manual_text).length() - 1;

            // LinkMovementMethod is needed for the ClickableSpan to receive taps. The SPANNABLE
            // buffer type lets getText be cast to Spannable.
            find_info_enter_manual_text.setMovementMethod(LinkMovementMethod.getInstance());
            find_info_enter_manual_text.setText(findInfoNoteJustString, TextView.BufferType.SPANNABLE);
            Spannable mySpannable = (Spannable) find_info_enter_manual_text.getText();

            ClickableSpan myClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The link marks the old-firmware flow and sets the manual-screen flag, so
                    // onResume later shows the manual or said-info panel.
                    sSelectedFlow = Flow.OLD_FW;
                    ProvisioningWizardActivity.isManualScreenVisible = true;
                    helpInfoScanButton();
                }
            };
            if (start >= 0 && end + 1 >= 0) {
                mySpannable.setSpan(myClickableSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Without the link text the note is set as plain text and nothing in it is clickable.
            find_info_enter_manual_text.setText(findInfoNoteJustString);
        }

        return view;
    }

    /**
     * Marks new firmware, hides the scan button and flips main_root between the two panels. If the
     * first panel is already gone, the animation is reversed so the flip goes back. Needs
     * getView() to be non-null, i.e. called after onCreateView.
     */
    private void showNewFrmInfo(LinearLayout layout, LinearLayout findInfoLayout) {
        ProvisioningWizardActivity.isNewFirm = true;
        find_info_scan_button.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(R.id.main_root);
        FlipAnimation flipAnimation = new FlipAnimation(layout, findInfoLayout);
        if (layout.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        relativeLayout.startAnimation(flipAnimation);
    }

    private void connectAppliance() {
        // Requires the host to be a ProvisioningWizardActivity, as the casts below assume.
        mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off the wizard is asked to verify Wi-Fi (argument 1) and no connecting dialog
        // is shown. Otherwise the connecting dialog appears and the claim-status check starts with
        // interval argument 1.
        if (!(mWifiManager.isWifiEnabled())) {
            ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(1);
        } else {
            ((ProvisioningWizardActivity) getContext()).showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_1, R.drawable.connecting_state_1, false);
            if (getActivity() != null) {
                ((ProvisioningWizardActivity) getActivity()).callClaimStatusFirstInterval(1);
            }
        }
    }


    /**
     * Puts the page back in the same clear-network state as onResume's clear-network branch,
     * including Next text on the scan button. Works only once onCreateView has filled the static
     * views.
     */
    protected static void goBackToLcdInstructions() {
        saidLinView.setVisibility(View.GONE);
        find_info_scan_button.setVisibility(View.GONE);
        clear_network_next_button.setVisibility(View.VISIBLE);
        find_info_scan_button.setText(R.string.next);
        ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_on_appliance_setup_title_clear_network);
        mLinearDontSeeNext.setVisibility(View.GONE);
        mLinearNewFlowInfo.setVisibility(View.GONE);
        setupLinView.setVisibility(View.GONE);
        mLinearDirDontSeeNext.setVisibility(View.GONE);
        clearNetworkSettingView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when this page is current and the link status is true. A false status changes
     * nothing, so the scan button keeps whatever state it had.
     */
    public void onEvent(LinkStateStatusMessage linkStateStatusMessage) {
            if ((ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity)getActivity()).indexOfPage(R.layout.fragment_provisioning_help_info)) && linkStateStatusMessage.getLinkStatus()) {
                // The view updates are posted with runOnUiThread so they run on the UI thread even
                // if the event is delivered elsewhere.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Setting connectCalled lets the next onResume reach the connect-type-2
                        // branches.
                        ProvisioningWizardActivity.wizardPageManger.setConnectCalled(true);
                        // Restores the scan button to clickable, enabled and fully opaque.
                        find_info_scan_button.setClickable(true);
                        find_info_scan_button.setEnabled(true);
                        find_info_scan_button.setAlpha(1f);

                    }
                });
            }

    }
    @Override
    public void onClick(View v) {
        // All four continue buttons connect in the same way. The scan and manual links choose
        // NEW_FW, unlike the OLD_FW set by the scan button and the note link.
        switch (v.getId()) {
            case R.id.btn_new_flow_continue:
            case R.id.btn_old_flow_continue:
            case R.id.btn_dir_continue:
            case R.id.btn_dir_no_next_continue:
                connectAppliance();
                break;

            case R.id.btn_scan_button:
                // The wizard manager is static and checked here before use; if it is null the tap
                // does nothing.
                if (ProvisioningWizardActivity.wizardPageManger != null) {
                    sSelectedFlow = Flow.NEW_FW;
                    ProvisioningWizardActivity.isManualScreenVisible = false;
                    ProvisioningWizardActivity.wizardPageManger.showScanSaid();
                }
                break;

            case R.id.txt_manually:
                if (ProvisioningWizardActivity.wizardPageManger != null) {
                    sSelectedFlow = Flow.NEW_FW;
                    ProvisioningWizardActivity.isManualScreenVisible = true;
                    helpInfoScanButton();
                }
                break;
            case R.id.txt_new_frm_next:
                isNewNextBtn = true;
                // Flips from the said-info panel to the "don't see next" panel. The isNewNextBtn
                // flag keeps that panel on later resumes.
                showNewFrmInfo(saidLinView, mLinearDontSeeNext);
                break;
            case R.id.new_frm_next:
                // Flips the setup panel to the direct "don't see next" panel without setting
                // isNewNextBtn.
                showNewFrmInfo(setupLinView, mLinearDirDontSeeNext);
                break;
        }
    }

    @Override
    protected @LayoutRes
    int getPageId() {
        // Must match the layout that onResume and onEvent compare against the wizard's current
        // page.
        return R.layout.fragment_provisioning_help_info;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * onResume compares sSelectedFlow only against OLD_FW and NEW_FW, and those are the only
     * values this fragment assigns.
     */
    enum Flow {
        DIRECT,
        SCANQR,
        OLD_FW,
        NEW_FW
    }
}
