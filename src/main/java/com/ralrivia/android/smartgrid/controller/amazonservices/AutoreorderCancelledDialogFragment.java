/*
 * Shows a full-screen dialog telling the user that an auto reorder was cancelled, with text that
 * depends on the supply type. newInstance packs the appliance id, the access token and three slot
 * flags into the arguments. onCreate unpacks them into fields, and onCreateView picks the
 * description from the flags. The manage button opens AmazonFutureShipmentActivity with the same
 * flags once a non-empty token is available, and the close button dismisses the dialog.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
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

public class AutoreorderCancelledDialogFragment extends DialogFragment {

    /**
     * the access token parameter
     */
    protected static final String ARG_ACCESS_TOKEN = "AutoreorderCancelledDialogFragment.accessToken";

    /**
     * the appliance parameter
     */
    protected static final String ARG_APPLIANCE = "AutoreorderCancelledDialogFragment.Appliance";

    /**
     * the detergent parameter
     */
    protected static final String ARG_DETERGENT_SLOT = "AutoreorderCancelledDialogFragment.DetergentSlot";

    /**
     * the affresh parameter
     */
    protected static final String ARG_AFFRESH_SLOT = "AutoreorderCancelledDialogFragment.AffreshSlot";

    /**
     * the dryer sheet parameter
     */
    protected static final String ARG_DRYER_SLOT = "AutoreorderCancelledDialogFragment.DryerSlot";

    @InjectView(R.id.adrs_cancel_manage)
    protected Button buttonCancelledManage;

    @InjectView(R.id.txt_cancel_desc)
    protected TextView txtCancelDesc;


    /**
     * The three flags select the description text and are forwarded unchanged to
     * AmazonFutureShipmentActivity.
     */
    boolean isDetergentSlot;
    boolean isAffreshSlot;
    boolean isDryerSlot;

    private int applianceId;
    /**
     * Only decides whether the manage action may start; it is not passed to the next activity.
     */
    private String mAccessToken;

    /**
     * Creates a new instance AutoreorderCancelledDialogFragment
     *
     * @param detergentSlot detergent parameter
     * @param affresh       affresh parameter
     * @return A new instance of fragment AutoreorderCancelledDialogFragment.
     */
    public static AutoreorderCancelledDialogFragment newInstance(int applianceId, String accessToken, boolean detergentSlot, boolean affresh, boolean dryerSheet) {
        // Any combination of flags is accepted, including all false or several true.
        AutoreorderCancelledDialogFragment fragment = new AutoreorderCancelledDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(ARG_ACCESS_TOKEN, accessToken);
        args.putBoolean(ARG_DETERGENT_SLOT, detergentSlot);
        args.putBoolean(ARG_AFFRESH_SLOT, affresh);
        args.putBoolean(ARG_DRYER_SLOT, dryerSheet);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtils.injectClass(getActivity(), this);

        // Needs the bundle set by newInstance; a missing boolean key reads as false.
        Bundle bundleCancel = getArguments();

        applianceId = bundleCancel.getInt(ARG_APPLIANCE);

        mAccessToken = bundleCancel.getString(ARG_ACCESS_TOKEN);

        isDetergentSlot = bundleCancel.getBoolean(ARG_DETERGENT_SLOT);

        isAffreshSlot = bundleCancel.getBoolean(ARG_AFFRESH_SLOT);

        isDryerSlot = bundleCancel.getBoolean(ARG_DRYER_SLOT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Has to precede setting content so the title bar is dropped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onResume() {
        // On tablets the window keeps its size instead of being forced to full screen on each
        // resume.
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
        View v = inflater.inflate(R.layout.dialog_order_cancelled, container, false);
        // Must run before the text below is set, since txtCancelDesc is null until injection.
        ButterKnife.inject(this, v);

        // Checks run in the order detergent, affresh, dryer, so only the first true flag sets the
        // text. With detergent and dryer both true, the detergent text wins. With all false, the
        // layout's own text remains.
        if (isDetergentSlot) {
            txtCancelDesc.setText(getString(R.string.cancel_desc_detergent));
        } else if (isAffreshSlot) {
            txtCancelDesc.setText(getString(R.string.cancel_desc_affresh));
        } else if (isDryerSlot) {
            txtCancelDesc.setText(getString(R.string.cancel_desc_dryer_sheet));
        }

        // The screen is recorded every time the view is created, including recreation.
        AnalyticsHelper.trackScreen(getActivity(), "Auto reorder Cancelled Dialog");

        return v;
    }

    @OnClick(R.id.adrs_cancel_manage)
    protected void onManageButtonClicked() {
        // TextUtils.isEmpty covers both null and "", and the member token is fetched only when the
        // shared manager exists.
        if (TextUtils.isEmpty(mAccessToken) && LiveWebService.mTokenManager != null) {
            mAccessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        }

        // Unlike the unsubscribe dialog, this handler does not dismiss, so the dialog stays behind
        // the launched activity or the toast.
        if (mAccessToken != null && !mAccessToken.isEmpty()) {
            // The slot flags go to the next screen as passed in; the token is not included.
            startActivity(AmazonFutureShipmentActivity.newIntent(getActivity(), applianceId, isDetergentSlot, isAffreshSlot, isDryerSlot));
        } else {
            Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.img_cross)
    protected void onCancelButtonClicked() {
        // Closes the dialog without starting anything.
        dismiss();
    }

}
