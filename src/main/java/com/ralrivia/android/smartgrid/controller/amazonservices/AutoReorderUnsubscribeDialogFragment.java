/*
 * Shows a full-screen dialog from which the user either closes or goes on to manage Amazon
 * settings for one appliance. newInstance puts the appliance id and access token into the argument
 * bundle, and onCreate reads them back. ButterKnife wires the manage and close buttons in
 * onCreateView. The manage handler needs a non-empty token before it launches
 * AmazonSettingsActivity and shows a toast otherwise.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

public class AutoReorderUnsubscribeDialogFragment extends DialogFragment {

    /**
     * the access token parameter
     */
    protected static final String ARG_ACCESS_TOKEN = "AutoReorderUnsubscribeDialogFragment.accessToken";

    /**
     * the appliance parameter
     */
    protected static final String ARG_APPLIANCE = "AutoReorderUnsubscribeDialogFragment.Appliance";

    @InjectView(R.id.adrs_unsubscribe_manage)
    protected Button buttonUnsubscribeManage;

    @InjectView(R.id.img_cross)
    protected ImageButton btnCross;

    /**
     * May be null or empty when passed in; onManageButtonClicked can replace it with a member
     * token.
     */
    private String access_token;
    /**
     * Read from the arguments in onCreate and passed unchanged to AmazonSettingsActivity.
     */
    private int applianceId;

    /**
     * Creates a new instance AutoReorderUnsubscribeDialogFragment
     *
     * @return A new instance of fragment AutoReorderUnsubscribeDialogFragment.
     */
    public static AutoReorderUnsubscribeDialogFragment newInstance(int applianceId, String accessToken) {
        // Values go through the argument bundle rather than a constructor, so a recreated fragment
        // reads the same id and token in onCreate.
        AutoReorderUnsubscribeDialogFragment fragment = new AutoReorderUnsubscribeDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(ARG_ACCESS_TOKEN, accessToken);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectionUtils.injectClass(getActivity(), this);

        // Null unless the fragment was built with newInstance, and getInt would then throw; a
        // missing key yields 0 for the id and null for the token.
        Bundle bundle = getArguments();

        applianceId = bundle.getInt(ARG_APPLIANCE);

        access_token = bundle.getString(ARG_ACCESS_TOKEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set, or the title area cannot be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Only non-tablet layouts are forced to fill the screen here. Tablets keep the size set in
        // onCreateDialog or chosen by the window.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_unsubscribe, container, false);
        // Fills buttonUnsubscribeManage and btnCross and attaches the click handlers below via the
        // generated injector.
        ButterKnife.inject(this, v);

        AnalyticsHelper.trackScreen(getActivity(), "Auto Reorder Unsubscribe Dialog");

        return v;
    }

    @OnClick(R.id.adrs_unsubscribe_manage)
    protected void onManageButtonClicked() {

        // The dialog closes before the token check, so it is gone even when only the failure toast
        // follows.
        dismiss();

        // Falls back to the member token only when no usable token was passed in and the shared
        // token manager exists. The result is kept in the field for later clicks.
        if ((access_token == null || access_token.isEmpty()) && LiveWebService.mTokenManager != null) {
            access_token = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        }

        // Example: with an empty argument and a null token manager, access_token stays empty and
        // the toast is shown instead of the activity.
        if (access_token != null && !access_token.isEmpty()) {
            startActivity(AmazonSettingsActivity.newIntent(getActivity(), applianceId, access_token));
        } else {
            Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.img_cross)
    protected void onCancelButtonClicked() {
        dismiss();
    }
}
