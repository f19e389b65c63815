/*
 * Shows the welcome screen in front of barcode scanning and gates the scan button on a
 * legal-disclaimer checkbox. Creation arguments are copied into fields in onCreateView, and
 * onActivityCreated uses them to set the button state and choose between two header images.
 * Pressing scan either sends a privacy acceptance or posts the remember-checkbox opt-out through
 * the store. Replies arrive as events whose handlers continue the chain, ending in the host
 * activity's barcode reader setup. Tapping the disclaimer text fetches its content, and the result
 * event opens a disclaimer activity. Every path casts the host to ScanToCookWelcomeActivity, so
 * the fragment must live inside one.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCook;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreen;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutFailureListener;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import timber.log.Timber;

public class ScanTocookWelcomeFragment extends WhirlpoolFragment {

    @InjectView(R.id.scan_to_cook_welcome_fragment_scanbutton)
    protected Button mScanButton;
    @InjectView(R.id.scan_to_cook_welcome_fragment_checkbox)
    protected CheckBox mRememberCheckBox;
    @InjectView(R.id.scan_to_cook_welcome_legal_checkbox)
    protected CheckBox mLegalCheckBox;
    @InjectView(R.id.scan_to_cook_legal_checkbox_text)
    protected TextView mLegalDisclaimerTextView;
    @InjectView(R.id.scan_to_cook_image_view)
    protected LinearLayout mScanToCookImageView;
    @InjectView(R.id.scan_to_cook_welcome_legal_checkbox_ll)
    protected LinearLayout legalDisclaimerLinearLayout;
    @InjectView(R.id.img_scan_to_cook_welcome_french)
    protected ImageView mScanToCookFrenchImage;
    /**
     * Filled from the "Path" argument. It supplies the policy entries for the acceptance request;
     * while it is null, no acceptance is sent.
     */
    NewPrivacyPolicyMessage mAcceptTermAgreementPath = null;
    /**
     * When null, tapping the disclaimer text only shows a toast. Otherwise it decides which
     * disclaimer intent is built, depending on whether it contains "html".
     */
    String mCurrentTermsAgreementUrl = null;
    /**
     * Defaults to true, so a fragment created without arguments starts with the scan button
     * disabled and the disclaimer row visible.
     */
    boolean showLegalDisclaimer = true;
    private String mCountry;

    /**
     * Sets no arguments, so the field defaults above stay in effect.
     */
    public static ScanTocookWelcomeFragment newInstance(int page) {
        ScanTocookWelcomeFragment fragment = new ScanTocookWelcomeFragment();

        return fragment;
    }

    /**
     * The bundle keys written here must match those read in onCreateView, or the values are
     * silently lost.
     */
    public static ScanTocookWelcomeFragment newInstance(final NewPrivacyPolicyMessage path, final String url, final boolean showLegalDisclaimer, final String country) {
        ScanTocookWelcomeFragment fragment = new ScanTocookWelcomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("Path", path);
        args.putString("Url", url);
        args.putBoolean("showLegalDisclaimer", showLegalDisclaimer);
        args.putString("country", country);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AnalyticsHelper.trackScreen(getActivity(), "ScanToCook Welcome Screen ");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scan_tocook_welcome, container, false);
        ButterKnife.inject(this, view);
        // Made visible first; onActivityCreated may hide it again in favour of the French image.
        mScanToCookImageView.setVisibility(View.VISIBLE);
        // Arguments are read after injection. onActivityCreated runs after this and depends on
        // showLegalDisclaimer and mCountry being set.
        if (getArguments() != null) {
            mAcceptTermAgreementPath = getArguments().getParcelable("Path");
            mCurrentTermsAgreementUrl = getArguments().getString("Url");
            showLegalDisclaimer = getArguments().getBoolean("showLegalDisclaimer");
            mCountry = getArguments().getString("country");
        }
        return view;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button stays dimmed and unclickable until onLegalCheckboxClicked receives a checked
        // state.
        if (showLegalDisclaimer) {
            mScanButton.setAlpha(0.5f);
            mScanButton.setClickable(false);
            legalDisclaimerLinearLayout.setVisibility(View.VISIBLE);
        } else {
            legalDisclaimerLinearLayout.setVisibility(View.GONE);
        }
        String userLanguageCode = Locale.getDefault().getLanguage();
        Locale.getDefault().getDisplayLanguage();
        // Calling equalsIgnoreCase on the literal keeps a null mCountry safe. For example,
        // "canada" with device language "fr" shows the French image, while "Canada" with "en", or
        // a null country, shows the default one.
        if ("Canada".equalsIgnoreCase(mCountry) && userLanguageCode.equalsIgnoreCase("fr")) {
            mScanToCookFrenchImage.setVisibility(View.VISIBLE);
            mScanToCookImageView.setVisibility(View.GONE);
        } else {
            mScanToCookFrenchImage.setVisibility(View.GONE);
            mScanToCookImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnCheckedChanged(R.id.scan_to_cook_welcome_fragment_checkbox)
    protected void onCheckboxClicked(final boolean isChecked) {
        // Only logs. The remember state is read from the checkbox later, when scan is pressed or
        // terms succeed.
        AnalyticsHelper.logEvent("ScanToCook Welcome", "ScanToCook", "button_pressed", "Don't Show This again");
    }

    @OnCheckedChanged(R.id.scan_to_cook_welcome_legal_checkbox)
    protected void onLegalCheckboxClicked(final boolean isChecked) {
        AnalyticsHelper.logEvent("ScanToCook Welcome", "ScanToCook", "button_pressed", "I agree To the Legal Disclaimer");
        // Checking enables the scan button at full opacity; unchecking returns it to the disabled
        // look set in onActivityCreated.
        if (isChecked) {
            mScanButton.setAlpha(1.0f);
            mScanButton.setClickable(true);
        } else {
            mScanButton.setAlpha(0.5f);
            mScanButton.setClickable(false);
        }
    }

    @OnClick(R.id.scan_to_cook_legal_checkbox_text)
    protected void onLegalDisclaimerTextClick() {
        AnalyticsHelper.logEvent("ScanToCook Welcome", "ScanToCook", "Text_Click", "Legal Disclaimer Page");
        if (mCurrentTermsAgreementUrl != null) {
            showLegalDisclaimerPage();
        } else {
            Toast.makeText(getActivity(), "Right Now Legal Disclaimer Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the progress dialog opened by showLegalDisclaimerPage before anything else.
     */
    public void onEvent(FileContentSuccessMessage message) {
        dismissProgressDialog();
        if (message != null) {
            // The updated flag is read before the else branch below resets it through
            // getScanToCookData. The host activity is finished only when the flag was true at this
            // point.
            final boolean updated = ((ScanToCookWelcomeActivity) getActivity()).getScanToCookData(message).isUpdated();
            Intent intent = null;
            // A non-null URL without "html", such as one ending ".pdf", passes the raw file
            // content and a subtitle. A URL containing "html", or a null URL, passes the
            // ScanToCook data instead.
            if ((mCurrentTermsAgreementUrl != null) && !(mCurrentTermsAgreementUrl.contains("html"))) {
                intent = DisclaimerActivity.newIntent(getActivity(), message.getValue(), this.getResources().getString(R.string.legal_disclaimer_subtitle_text), false);
            } else {
                intent = DisclaimerActivity.newIntent(getActivity(), getScanToCookData(message));
            }
            startActivity(intent);
            if (updated) {
                getActivity().finish();
            }
        }
    }

    /**
     * Asks the activity for the parsed data and marks it not updated before returning it.
     */
    public ScanToCook getScanToCookData(final FileContentSuccessMessage message) {
        final ScanToCook scanToCookData = ((ScanToCookWelcomeActivity) getActivity()).getScanToCookData(message);
        scanToCookData.setUpdated(false);
        return scanToCookData;
    }

    @OnClick(R.id.scan_to_cook_welcome_fragment_scanbutton)
    protected void onScanButtonClicked() {
        AnalyticsHelper.logEvent("ScanToCook Welcome", "ScanToCook", "button_pressed", "Scan");
        // With the legal box checked, the acceptance is sent and execution falls through to reader
        // setup. With only the remember box checked, the opt-out is posted and the return leaves
        // reader setup to its reply events. With neither checked, the reader is set up directly.
        boolean legalChecked = mLegalCheckBox.isChecked();
        if (legalChecked) {
            callTermDisclaimerAPI(mAcceptTermAgreementPath);
        } else if (mRememberCheckBox.isChecked()) {
            postEventOfOptOutScreen();
            return;
        }
        ((ScanToCookWelcomeActivity) getActivity()).setUpBarcodeReader(true);
    }


    /**
     * Sends the remember-checkbox state tagged with this screen's name. Either of the two event
     * handlers below then starts the barcode reader.
     */
    private void postEventOfOptOutScreen() {
        OptOutScreenPayloadDTO optOutScreenPayloadDTO = new OptOutScreenPayloadDTO();

        boolean optedout = mRememberCheckBox.isChecked();
        optOutScreenPayloadDTO.setScreen_Name("ScanToCookWelcome");
        mMercuryStore.postOptOutScreens(optedout,optOutScreenPayloadDTO);
    }


    /**
     * Success and failure of the opt-out post both continue to scanning.
     */
    public void onEvent(OptOutScreen OutScreen) {
        ((ScanToCookWelcomeActivity) getActivity()).setUpBarcodeReader(true);
    }

    public void onEvent(GetOptOutFailureListener GetOptOutFailureListener) {
        Timber.e("ktag", "Failure Message::");
        ((ScanToCookWelcomeActivity) getActivity()).setUpBarcodeReader(true);
    }

    /**
     * Builds a two-line title, with the subtitle inside a small tag parsed by Html.fromHtml; the
     * only button just dismisses the dialog.
     */
    private void legalDisclaimerDialog() {
        final Spanned title = Html.fromHtml(getActivity().getResources().getString(R.string.scan_to_cook_actonbar_title) + "<br /><small>" + getActivity().getResources().getString(R.string.legal_disclaimer_subtitle_text) + "</small>");
        new WHPMaterialDialogBuilder(getActivity()).title(title)
                .content(R.string.legal_disclaimer_content_text)
                .positiveText(R.string.okay)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }

                }).show();
    }

    /**
     * Fields are filled only for entries typed "Scan2Cook", case-insensitively. If several match,
     * the last one's values overwrite the earlier ones. If none match, the request is still sent
     * with its fields unset. Without a loaded policy list nothing is sent.
     */
    private void callTermDisclaimerAPI(NewPrivacyPolicyMessage path) {
        if (path == null) {
            return;
        }
        AcceptPrivacyModel acceptPrivacyRequest = new AcceptPrivacyModel();
        for (int i = 0; i < path.getPrivacypolicyArray().size(); i++) {
            if (path.getPrivacypolicyArray().get(i).getType().equalsIgnoreCase("Scan2Cook")) {
                acceptPrivacyRequest.setAccountId(mAccountManager.getId());
                acceptPrivacyRequest.setPrivacyId(path.getPrivacypolicyArray().get(i).getId());
                acceptPrivacyRequest.setLocationId(mAccountManager.getCurrentLocation());
                // An empty or null version leaves the request's version unset instead of writing
                // an empty value.
                if (!TextUtils.isEmpty(path.getPrivacypolicyArray().get(i).getVersion())) {
                    path.getPrivacypolicyArray().get(i).getVersion();
                    acceptPrivacyRequest.setPrivacyVersion(path.getPrivacypolicyArray().get(i).getVersion());
                }
                acceptPrivacyRequest.setPrivacyTitle(path.getPrivacypolicyArray().get(i).getTitle());
                // The timestamp is taken at the moment each matching entry is processed.
                long currentTimeMillis = System.currentTimeMillis();
                acceptPrivacyRequest.setAcceptedAt(currentTimeMillis);
            }
        }
        mMercuryStore.acceptPrivacyPolicy(acceptPrivacyRequest);
    }

    /**
     * Delivered on the main thread, so the activity call touches UI safely.
     */
    public void onEventMainThread(SetPrivacySuccessMessage message) {
        ((ScanToCookWelcomeActivity) getActivity()).setUpBarcodeReader(true);
    }

    /**
     * After the terms are accepted, the remember box decides whether the opt-out is posted first
     * or scanning starts at once.
     */
    public void onEvent(SetTermsSuccessMessage SetTermsSuccessMessage) {
        Timber.e("ktag", "Success Message::");
        if (mRememberCheckBox.isChecked()) {
            postEventOfOptOutScreen();
        } else {
            ((ScanToCookWelcomeActivity) getActivity()).setUpBarcodeReader(true);
        }
    }

    /**
     * Disables the scan button even though the legal box stays checked; toggling the box off and
     * on re-enables it.
     */
    public void onEvent(SetTermsAgreementFailureMessage SetTermsAgreementFailureMessage) {
        Timber.e("ktag", "Failure Message::");
        mScanButton.setAlpha(0.5f);
        mScanButton.setClickable(false);
    }

    /**
     * The progress dialog shown here is dismissed by the FileContentSuccessMessage handler when
     * the content arrives.
     */
    public void showLegalDisclaimerPage() {
        showProgressDialog(0);
        mMercuryStore.getFileContentForLegalDisclaimer(mCurrentTermsAgreementUrl, getActivity().getResources().getString(R.string.scan_to_cook_actonbar_title));
    }
}
