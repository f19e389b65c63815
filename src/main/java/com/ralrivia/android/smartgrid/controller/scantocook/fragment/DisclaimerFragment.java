/*
 * Shows a legal disclaimer, either as plain text or as a local HTML file in a web view, and lets
 * the user accept or reject it. onCreate reads the arguments and onCreateView uses them; the
 * agree/disagree controls appear only when the disclaimer is flagged as updated. Agreeing sends an
 * acceptance record through the store. The matching success message, received while the fragment
 * is subscribed between onResume and onStop, tells the host activity to set up the barcode reader.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCook;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

public class DisclaimerFragment extends WhirlpoolFragment
{
    @InjectView(R.id.linear_buttons)
    protected LinearLayout mLinearButtons;
    @InjectView(R.id.web_view)
    protected WebView mWebView;
    @InjectView(R.id.linearUpdate)
    protected LinearLayout mLinearUpdate;

    /**
     * When true, the button row and the update notice are visible. It is read from the arguments,
     * then overridden by the scan object if one was passed.
     */
    private boolean isUpdated;

    @InjectView(R.id.txt_Disclaimer)
    public TextView textViewDisclaimer;
    private String message = "";
    private static final String DIS_MESSAGE = "des_msg";
    private static final String DIS_TITLE = "des_title";
    private static String EXTRA_UPDATED = "is_updated";
    private static String EXTRA_DATA_OBJ = "data_obj";
    private String mTitle = "";
    private View mView;

    private ScanToCook mScanToCook;

    @Inject
    protected AccountManager mAccountManager;

    public static DisclaimerFragment newInstance(String message, String title, boolean isUpdated)
    {
        Bundle args = new Bundle();
        args.putString(DIS_MESSAGE, message);
        args.putString(DIS_TITLE, title);
        args.putBoolean(EXTRA_UPDATED, isUpdated);
        DisclaimerFragment fragment = new DisclaimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With this factory the title and updated flag come from the ScanToCook object, and only
     * instances built this way can send an acceptance.
     */
    public static DisclaimerFragment newInstance(ScanToCook data)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DATA_OBJ, data);
        DisclaimerFragment fragment = new DisclaimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //Inject the dependencies
        InjectionUtils.injectClass(getActivity(), this);

        // getArguments is non-null for instances built by either newInstance. A missing key leaves
        // the field at its default, for example an empty message.
        if (getArguments().containsKey(DIS_MESSAGE))
        {
            message = getArguments().getString(DIS_MESSAGE);
        }

        if (getArguments().containsKey(DIS_TITLE))
        {
            mTitle = getArguments().getString(DIS_TITLE);
        }
        else
        {
            mTitle = getActivity().getResources().getString(R.string.legal_disclaimer_subtitle_text);
        }

        if (getArguments().containsKey(EXTRA_UPDATED))
        {
            isUpdated = getArguments().getBoolean(EXTRA_UPDATED);
        }

        // This is applied last, so a ScanToCook argument wins over any title or updated flag read
        // above.
        if (getArguments().containsKey(EXTRA_DATA_OBJ))
        {
            mScanToCook = (ScanToCook) getArguments().getSerializable(EXTRA_DATA_OBJ);
            if (mScanToCook != null)
            {
                mTitle = mScanToCook.getTitle();
                isUpdated = mScanToCook.isUpdated();
            }

        }


        setupActionBarEditMode(getActivity().getResources().getString(R.string.scao_to_cook), 0, null, null);

        //Dismiss any spinner which may have shown up
        dismissProgressDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        ButterKnife.inject(this, mView);

        // getString returns null only when the key holds null; the text view then keeps its layout
        // text.
        if (message != null)
        {
            textViewDisclaimer.setText(message);
        }

        // A URL such as menu.html passes this check and loads the local file into the web view.
        // menu.pdf or an empty URL leaves only the text view filled.
        if (mScanToCook != null && !TextUtils.isEmpty(mScanToCook.getUrl()) && mScanToCook.getUrl().contains("html"))
        {
            showDataInHtml();
        }
        showHideAgreeView();

        return mView;
    }

    private void showHideAgreeView()
    {
        if (isUpdated)
        {
            mLinearButtons.setVisibility(View.VISIBLE);
            mLinearUpdate.setVisibility(View.VISIBLE);
        }
        else
        {
            mLinearButtons.setVisibility(View.GONE);
            mLinearUpdate.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the scan object's local file rather than its URL, so mScanToCook must be non-null, as
     * the only caller checks.
     */
    private void showDataInHtml()
    {
        WebView wv = (WebView) mView.findViewById(R.id.web_view);
        String url = "file:///" + mScanToCook.getFile().getAbsolutePath();
        InstrumentationCallbacks.loadUrlCalled(wv);
        wv.loadUrl(url);
    }


    @OnClick(R.id.agree_button)
    void onAgreeClicked()
    {
        // Instances made with the text-only factory send nothing, so agreeing there has no effect.
        if (mScanToCook == null)
        {
            return;
        }
        AcceptPrivacyModel acceptPrivacyModel = new AcceptPrivacyModel();
        acceptPrivacyModel.setAccountId(mAccountManager.getId());
        acceptPrivacyModel.setPrivacyId(mScanToCook.getId());
        acceptPrivacyModel.setLocationId(mAccountManager.getCurrentLocation());

        // An empty version is left unset in the record instead of being stored as an empty string.
        if (!TextUtils.isEmpty(mScanToCook.getVersion()))
        {
            acceptPrivacyModel.setPrivacyVersion(mScanToCook.getVersion());
        }

        acceptPrivacyModel.setPrivacyTitle(mScanToCook.getFileName());
        long currentTime = System.currentTimeMillis();
        acceptPrivacyModel.setAcceptedAt(currentTime);

        // The store field comes from the superclass. Success comes back as a
        // SetPrivacySuccessMessage, which onEventMainThread handles.
        mMercuryStore.acceptPrivacyPolicy(acceptPrivacyModel);

    }

    @OnClick(R.id.disagree_button)
    void onDisAgreeClicked()
    {
        // The activity may already be gone if the click lands after detachment; otherwise
        // rejecting just closes it.
        if (getActivity() != null)
        {
            getActivity().finish();
        }
    }

    /**
     * Called by the event bus on the main thread. The host must be a DisclaimerActivity and
     * mScanToCook must be set, or the cast or the URL lookup fails.
     */
    public void onEventMainThread(SetPrivacySuccessMessage event)
    {
        if (getActivity() != null)
        {
            ((DisclaimerActivity)getActivity()).setUpBarcodeReader(mScanToCook.getUrl());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The subscription lasts from onResume to onStop, so a success message posted while the
        // fragment is stopped is not delivered to it.
        EventBusHelper.registerSubscriber(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBusHelper.unregisterSubscriber(this);
    }
}
