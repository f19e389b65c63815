/*
 * Shows a dialog when washing ends that offers to send a cycle to a dryer. A newInstance factory
 * builds the fragment, optionally putting an ApplianceManager into its arguments bundle. onCreate
 * reads the manager back, and onCreateView inflates the layout and binds both buttons through
 * ButterKnife, which uses the generated injector. A send tap checks the first appliance and either
 * opens cycle selection for it or shows a toast, while a not-now tap only dismisses.
 */
package com.ralrivia.android.smartgrid.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionActivity;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class WashingCompleteNotificationView extends DialogFragment {


    /**
     * Bundle key that the manager is written under by newInstance and read under by onCreate.
     */
    private static final String ApplianceManager_KEY = "ApplianceManager";

    private ApplianceManager mApplianceManager;

    @InjectView(R.id.notnow_button)
    protected Button mNotnowBtn;

    @InjectView(R.id.send_button)
    protected Button mSendBtn;

    /**
     * Set only when a send tap finds a Janus dryer first in the list, and then passed to the cycle
     * selection screen.
     */
    protected int mApplianceId;


    /**
     * The arguments bundle stays empty, so onCreate finds no manager and a send tap only
     * dismisses.
     */
    public static WashingCompleteNotificationView newInstance(boolean isTablet) {
        WashingCompleteNotificationView frag = new WashingCompleteNotificationView();

        Bundle args = new Bundle();

        frag.setArguments(args);

        return frag;
    }

    public static WashingCompleteNotificationView newInstance(boolean isTablet, ApplianceManager applianceManager) {
        WashingCompleteNotificationView frag = new WashingCompleteNotificationView();

        Bundle args = new Bundle();

        // putSerializable needs the manager to be Serializable, and it is read back with the same
        // key in onCreate.
        args.putSerializable(ApplianceManager_KEY, applianceManager);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectionUtils.injectClass(getActivity(), this);

        // Both factories set an arguments bundle, so getArguments() is non-null for fragments
        // built through them; the lookup yields null after the one-argument factory.
        mApplianceManager = (ApplianceManager) getArguments().getSerializable(ApplianceManager_KEY);

        // the single-argument newInstance passes no manager
        if (mApplianceManager != null) {
            // The returned list is discarded here; the send handler fetches it again when tapped.
            mApplianceManager.getAppliances();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Title removal must come before the dialog's content is set, which is why it happens
        // here, before the dialog is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The window shrinks when the soft keyboard opens instead of being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_washtodry_notify_combo, container, false);

        // Fills mNotnowBtn and mSendBtn and wires their clicks to the two handlers below.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onResume() {
        // On phones the width is set to match the parent and the height to wrap the content,
        // replacing the full-screen size set in onCreateDialog; tablets keep that full-screen
        // size.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (!isTablet) {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        if (mApplianceManager != null) {
            List<Appliance> appliances = mApplianceManager.getAppliances();
            if(appliances.size() > 0) {
                if(appliances.get(0).isJanusDryer(appliances.get(0).getDateModelKey())) {
                    mApplianceId = appliances.get(0).getId();

                    Intent intent = CycleSelectionActivity.newIntent(getActivity(), mApplianceId);
                    startActivity(intent);
                    dismiss();
                }
                else{
                    Toast.makeText(getContext(), "Dryer is not available for this account", Toast.LENGTH_SHORT).show();
                }
            }
        }
        dismiss();
    }

    @OnClick(R.id.notnow_button)
    public void onNotNowButtonClick() {
        dismiss();
    }

    protected boolean registerForEvents() {
        return true;
    }

    protected boolean usesInjection() {
        return true;
    }


}
