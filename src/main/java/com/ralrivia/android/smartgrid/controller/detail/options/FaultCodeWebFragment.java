/*
 * Shows one appliance fault code: its code, type and description, a numbered list of repair steps,
 * and an optional web page. The steps and the page come from the appliance's CMS self-help pack.
 * newInstance packs the code, type, description and appliance id into the arguments. onCreate
 * injects the store, reads those arguments back and looks up the appliance. onCreateView binds the
 * views, sets up the WebView, fills the header texts and fills the steps and the page. The call-us
 * view picks a support phone number by the current country, and the send-message view opens
 * ContactSupportActivity. The WebView is paused and resumed with the fragment and with page
 * visibility.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FaultCodeData;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class FaultCodeWebFragment extends WhirlpoolFragment implements View.OnClickListener {

    /**
     * Keys of the argument Bundle that newInstance writes and onCreate reads.
     */
    private static final String ARG_FAULT_CODE = "FaultCodeWebFragment.FaultCode";
    private static final String ARG_APPLIANCE_ID = "FaultCodeWebFragment.ApplianceId";
    private static final String ARG_FAULT_CODE_TYPE = "FaultCodeWebFragment.FaultCodeType";
    private static final String ARG_FAULT_CODE_DESCRIPTION = "FaultCodeWebFragment.Description";

    private static final String ARG_URL = "FaultCodeWebFragment.Url";

    private static final String TRANSLATION_KEY_SUFFIX_STEPS_TO_REPAIR = ".StepsToRepair.";
    private static final String TRANSLATION_KEY_SUFFIX_FAULT_CODE_DESCRIPTION = ".Description";
    private static final String RULESET_KEY_STEPS_TO_REPAIR_COUNT = "StepCount";

    private static final String RULESET_KEY_VIDEO_PATH = "VideoPath";

    /**
     * Looked up in onCreate from the appliance id argument. The send-message action, the call-us
     * action and the self-help loading all read its id or its data model key.
     */
    private Appliance mAppliance;

    private String mFaultCode;
    /**
     * Starts as the raw description argument; onCreateView replaces it with its display string.
     */
    private String mFaultDiscription;

    private String mFaultCodeType;


    /**
     * Set by InjectionUtils.injectClass in onCreate, before the appliance lookup reads it.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.fragment_whirlpool_web_webview)
    protected WebView mWebView;

    @InjectView(R.id.fragment_view_pager_title_code)
    protected TextView mTitleCode;

    @InjectView(R.id.fragment_view_pager_title_type)
    protected TextView mTitleType;

    @InjectView(R.id.fragment_view_pager_title_description)
    protected TextView mDescription;

    @InjectView(R.id.call_us_view)
    protected View mCallUsView;

    @InjectView(R.id.send_message_view)
    protected View mSendMessageView;

    @InjectView(R.id.steps_container)
    protected LinearLayout stepsContainer;

    /**
     * Keeping the values in arguments lets them be read again in onCreate when the system
     * recreates the fragment. Callers should use this factory rather than the bare constructor,
     * because onCreate reads getArguments() without a null check.
     */
    public static FaultCodeWebFragment newInstance(String faultCode, String type,
                                                   int applianceId, String discription) {
        Bundle args = new Bundle();
        args.putString(ARG_FAULT_CODE, faultCode);
        args.putString(ARG_FAULT_CODE_TYPE, type);
        args.putString(ARG_FAULT_CODE_DESCRIPTION, discription);
        args.putInt(ARG_APPLIANCE_ID, applianceId);
        FaultCodeWebFragment fragment = new FaultCodeWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the getApplianceById call below, which needs the injected store.
        InjectionUtils.injectClass(getActivity(), this);

        mFaultCode = getArguments().getString(ARG_FAULT_CODE);
        mFaultCodeType = getArguments().getString(ARG_FAULT_CODE_TYPE);
        mFaultDiscription = getArguments().getString(ARG_FAULT_CODE_DESCRIPTION);
        // getInt yields 0 when the key is absent.
        final int applianceId = getArguments().getInt(ARG_APPLIANCE_ID);
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_fault_code_web, container, false);
        // Binds the @InjectView fields; every use of mWebView, the header views and stepsContainer
        // below depends on this call.
        ButterKnife.inject(this, fragmentView);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Log an analytics event for when video tab is viewed
        AnalyticsHelper.logEvent("Fault Code", "Video", "button_pressed", "Fault Code Video viewed");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Zoom out to fit the page width so text on the page isn't so tiny.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // All zooming is switched off, so the page stays at the overview scale.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);


        mTitleCode.setText(mFaultCode);
        // Overwrites the stored type with its display form before showing it; the description gets
        // the same treatment two lines below.
        mFaultCodeType = WCloudUtils.getDisplayString(mFaultCodeType);
        mTitleType.setText(mFaultCodeType);
        mFaultDiscription = WCloudUtils.getDisplayString(mFaultDiscription);
        mDescription.setText(mFaultDiscription);

        // Both this view and the send-message view are handled by this fragment's onClick, which
        // tells them apart by their ids.
        InstrumentationCallbacks.setOnClickListenerCalled(mCallUsView, FaultCodeWebFragment.this);


        InstrumentationCallbacks.setOnClickListenerCalled(mSendMessageView, FaultCodeWebFragment.this);

        // Runs after binding, because it fills stepsContainer and either loads or hides mWebView.
        loadVideoAndStepsToRepair(mFaultCode);
        String countryName = null;
        if (mMercuryStore.getCurrentLocation() != null) {
            // String.valueOf turns a null country into the text "null", so countryName is null
            // only when there is no current location.
            countryName = String.valueOf(mMercuryStore.getCurrentLocation().getCountry());
        }
        // Countries that Utility.isLARCounty accepts get no send-message action; the call-us view
        // stays visible.
        if (countryName != null && Utility.isLARCounty(countryName)) {
            mSendMessageView.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onCreateView has bound the views, when there is no WebView yet
        // to pause or resume.
        if (mWebView == null) {
            return;
        }

        // Pause the web view while this page isn't visible to the user.
        if (isVisibleToUser) {
            mWebView.onResume();
        } else {
            mWebView.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.call_us_view) {
            onCallUsViewClick();
        } else if(id == R.id.send_message_view){
            onSendMessageClicked();
        }
    }

    /**
     * Passes the appliance id and the fault code, so mAppliance must have been found in onCreate.
     */
    private void onSendMessageClicked() {
        startActivity(ContactSupportActivity.newIntent(getActivity(), mAppliance.getId(), mFaultCode));
    }
    /**
     * Shared with the dialog callbacks. Only CxcPhone is cleared at the start of each call-us
     * click, so the two arrays keep whatever a previous click stored in them.
     */
    String CxcPhone = "";
    String[] CxcPhoneListText = new String[]{};
    String[] CxcPhoneList = new String[]{};

    /**
     * Picks a support number from the CMS file by country. Canada uses the CA entry, the United
     * States uses the US entry, and LAR countries use the Mexico entry. Any other country, or no
     * location at all, uses the In entry. For a LAR country whose Monterrey and outside-Monterrey
     * numbers are both present, it fills a two-item list for a picker instead of a single number.
     * A single number opens a confirm dialog, and a filled list opens the picker.
     */
    private void onCallUsViewClick() {
        String countryName = null;
        if (mMercuryStore.getCurrentLocation() != null) {
            countryName = String.valueOf(mMercuryStore.getCurrentLocation().getCountry());
        }
        CxcPhone = "";
        // The CMS file is read again on every click. A null model, or a missing literal or CXC
        // section, is caught by isCxcDetail.
        CMSModel cmsModel = WCloudUtils.readCMSFile(getContext(), mAppliance.getDateModelKey());
        // The comparison ignores case, so a location country of "CANADA" also takes this branch.
        if(countryName!=null && countryName.equalsIgnoreCase("Canada")){
            if(isCxcDetail(cmsModel) && cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport()!=null && cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport().getCxcPhone()!=null){
                CxcPhone = cmsModel.getMobileLiterals().getCxcDetail().getCaCustomerSupport().getCxcPhone().getPhone();
            }
        }else if(countryName!=null && countryName.equalsIgnoreCase("United States")){
            if(isCxcDetail(cmsModel) && cmsModel.getMobileLiterals().getCxcDetail().getUsCustomerSupport()!=null && cmsModel.getMobileLiterals().getCxcDetail().getUsCustomerSupport().getCxcPhone()!=null){
                CxcPhone = cmsModel.getMobileLiterals().getCxcDetail().getUsCustomerSupport().getCxcPhone().getPhone();
            }
        }else if(countryName!=null && Utility.isLARCounty(countryName)){
            if(isCxcDetail(cmsModel) &&
                    cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport()!=null && cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone()!=null && cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey()!=null &&
                    cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey()!=null){
                // Each label is a localized prefix, a space, then the number. The numbers array
                // below keeps the same order, so the picker's index selects the matching number.
                final String[] CxcPhoneListTextForLAR = new String[]{getResources().getString(R.string.mexico_cxc_phone_monterrey)+" "+cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone(), getResources().getString(R.string.mexico_cxc_phone_out_side_monterrey)+" "+cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone()};
                String[] CxcPhoneListForLAR = new String[]{cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateMonterrey().getPhone(),cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getStateOutsideMonterrey().getPhone()};
                CxcPhoneListText = CxcPhoneListTextForLAR;
                CxcPhoneList = CxcPhoneListForLAR;
            }else if(isCxcDetail(cmsModel) && cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport()!=null && cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone()!=null){
                CxcPhone = cmsModel.getMobileLiterals().getCxcDetail().getmXCustomerSupport().getCxcPhone().getPhone();
            }
        }else{
            if(isCxcDetail(cmsModel) && cmsModel.getMobileLiterals().getCxcDetail().getInCustomerSupport()!=null && cmsModel.getMobileLiterals().getCxcDetail().getInCustomerSupport().getCxcPhone()!=null){
                CxcPhone = cmsModel.getMobileLiterals().getCxcDetail().getInCustomerSupport().getCxcPhone().getPhone();
            }
        }

        // A single number takes priority over the list. If CxcPhone is empty and the list is
        // empty, the click does nothing.
        if (CxcPhone!=null && !CxcPhone.isEmpty()) {

            new WHPMaterialDialogBuilder(getActivity())
                    .content(CxcPhone)
                    .positiveText(R.string.call)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number already filled in; the
                            // user still has to place the call.
                            dialIntent.setData(Uri.parse("tel:" + CxcPhone));
                            startActivity(dialIntent);
                        }
                    }).show();

        } else if(CxcPhoneList!=null && CxcPhoneList.length>0 && CxcPhoneListText!=null && CxcPhoneListText.length>0){
            // Only the labels are shown; the actual number is looked up by index in CxcPhoneList
            // when an item is chosen.
            showMultipleCallerPicker(CxcPhoneListText, getResources().getString(R.string.call));

        }
    }

    /**
     * True only when the model, its mobile literals and their CXC detail are all non-null, which
     * guards the first links of the getter chains above.
     */
    private boolean isCxcDetail(CMSModel cmsModel) {
        return cmsModel!=null && cmsModel.getMobileLiterals()!=null && cmsModel.getMobileLiterals().getCxcDetail()!=null;
    }

    /**
     * The -1 preselects no item. The chosen index is looked up in CxcPhoneList, not in
     * phoneNumbers, so both arrays must have the same length and order.
     */
    public void showMultipleCallerPicker(String[] phoneNumbers, String title)
    {
        new WHPMaterialDialogBuilder(getActivity())
                .title(title)
                .items(phoneNumbers)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice()
                {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
                    {
                        // Also stores the chosen number in CxcPhone, which the next call-us click
                        // clears again.
                        CxcPhone = CxcPhoneList[which];
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + CxcPhone));
                        startActivity(dialIntent);
                        return true;
                    }
                }).show();
    }
    /**
     * Parses the CMS self-help pack, a JSON string, into a map keyed by fault code. It then takes
     * that code's video path and its repair steps. Each non-null step becomes an inflated row in
     * stepsContainer. The path is loaded as a URL, or the WebView is hidden when there is no path.
     */
    private void loadVideoAndStepsToRepair(String faultCode) {

        int stepCount = 0;
        String videoId = null;

        HashMap<String, FaultCodeData> faultCodesMap = new HashMap<String, FaultCodeData>();
        ArrayList<String> stepsToRepairList = new ArrayList<String>();

        CMSModel aCMSModel = WCloudUtils.readCMSFile(getActivity(), mAppliance.getDateModelKey());
        if (aCMSModel != null) {
            Gson gson = new Gson();
            Type t = new TypeToken<HashMap<String, FaultCodeData>>() {
            }.getType();
            // A null result from Gson is covered by the check below, just like a missing model.
            faultCodesMap = gson.fromJson(aCMSModel.getaFCSelfHelpPack(), t);
        }
        // An empty or missing map leaves stepCount at 0 and videoId null, so no steps are shown
        // and the WebView is hidden.
        if (faultCodesMap == null || faultCodesMap.isEmpty()) {
        } else {
            FaultCodeData faultCodeDataByFaultcode = faultCodesMap.get(faultCode);
            if (faultCodeDataByFaultcode != null) {
                if (faultCodeDataByFaultcode.getVideoPath() != null) {
                    videoId = faultCodeDataByFaultcode.getVideoPath();
                }
                if (faultCodeDataByFaultcode.getStepsToRepair() == null || faultCodeDataByFaultcode.getStepsToRepair().isEmpty()) {
                } else {
                    // stepCount is the list's size, so the loop below visits every position of
                    // stepsToRepairList.
                    stepCount = faultCodeDataByFaultcode.getStepsToRepair().size();
                    stepsToRepairList = faultCodeDataByFaultcode.getStepsToRepair();
                }
            }
        }

            if (stepCount != 0) {
                for (int cnt = 0; cnt < stepCount; cnt++) {
                    // A null step is skipped, but cnt still advances, so the numbers follow list
                    // positions. For ["Unplug", null, "Reset"], the rows read "1. Unplug" and "3.
                    // Reset".
                    if (stepsToRepairList.get(cnt) != null) {
                        String stepsToRepair = (cnt + 1) + ". " + stepsToRepairList.get(cnt);
                        if (stepsToRepair != null && !stepsToRepair.isEmpty()) {
                            final View stepsToRepairView = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.view_step_to_repair, stepsContainer, false);
                            TextView textViewStep = (TextView) stepsToRepairView.findViewById(R.id.text_view_step_detail);
                            textViewStep.setText(WCloudUtils.getDisplayString(stepsToRepair));
                            // Size and colour are set on each row in code, on top of whatever the
                            // row layout declares.
                            textViewStep.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            textViewStep.setTextColor(getResources().getColor(R.color.signup_hint_color));
                            stepsContainer.addView(stepsToRepairView);
                        }
                    }
                }
            }
            if (videoId != null) {
                WebView webView = mWebView;
                // The instrumentation helper is told about the load just before loadUrl runs.
                InstrumentationCallbacks.loadUrlCalled(webView);
                webView.loadUrl(videoId);
            } else {
                // With no video path the WebView takes no space, and the steps list fills the
                // page.
                mWebView.setVisibility(View.GONE);
            }
    }
}
