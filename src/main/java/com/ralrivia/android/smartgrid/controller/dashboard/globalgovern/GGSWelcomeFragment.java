/*
 * Shows the welcome screen, lets the user tick a remember checkbox stored through
 * mPreferenceManager, and moves on to GlobalFunctionActivity when the scan button is pressed.
 * onCreateView binds the views with ButterKnife, sets texts and visibility, then reads the stored
 * preference; when it is set, the screen checks the box and runs the scan handler at once. The
 * checkbox listener writes every change back to preferences, and the scan handler posts a GGS
 * opt-out through MercuryStore only when the box is checked.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreen;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutFailureListener;
import com.ralrivia.android.smartwp.R;

public class GGSWelcomeFragment extends WhirlpoolFragment {

    @InjectView(R.id.scan_to_cook_welcome_fragment_scanbutton) protected Button mScanButton;
    @InjectView(R.id.scan_to_cook_welcome_fragment_checkbox) protected CheckBox mRememberCheckBox;
    @InjectView(R.id.welcome_header_textview) protected TextView mHeaderTextview;
    @InjectView(R.id.welcome_desc_textview) protected TextView mDescTextview;
    @InjectView(R.id.scan_to_cook_image_view) protected LinearLayout mScanToCookImageView;
    @InjectView(R.id.ggs_image_view) protected LinearLayout mGGSImageView;
    @InjectView(R.id.scan_to_cook_welcome_legal_checkbox) protected CheckBox mLegalCheckBox;

    public static GGSWelcomeFragment newInstance() {
        return new GGSWelcomeFragment();
    }

    public static GGSWelcomeFragment newInstance(int applianceId) {
        // The id argument is not stored, so this returns the same fragment as the no-argument
        // factory.
        return new GGSWelcomeFragment();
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
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ggs_welcome, container, false);
        // Views must be bound before the lines below touch them, because the fields stay null
        // until this call.
        ButterKnife.inject(this, view);
        mLegalCheckBox.setVisibility(View.GONE);
        mScanToCookImageView.setVisibility(View.VISIBLE);
        mHeaderTextview.setText(R.string.welcome_screen_title);
        mDescTextview.setText(R.string.welcome_screen_desc);
        mScanButton.setText(R.string.provisioning_setup_appliance_connect_text1);
        // When the remembered preference is set, skip straight past the welcome screen
        if(mPreferenceManager.getIsGGSShowWelcomeScreen()){
            // Checking the box fires the checked-change listener, which stores true again through
            // onCheckboxClicked before the scan handler runs.
            mRememberCheckBox.setChecked(true);
            onScanButtonClicked();
        }
        else{
            mRememberCheckBox.setChecked(false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnCheckedChanged(R.id.scan_to_cook_welcome_fragment_checkbox)
    protected void onCheckboxClicked(boolean isChecked){
        mRememberCheckBox.setChecked(isChecked);
        // Every change is saved right away, so the next onCreateView sees it even if the scan
        // button is never pressed.
        mPreferenceManager.setIsShowGGSWelcomeScreen(isChecked);
    }

    @OnClick(R.id.scan_to_cook_welcome_fragment_scanbutton)
    protected void onScanButtonClicked() {
        if(mRememberCheckBox.isChecked()){
            // Only a checked box posts the opt-out, passing true; an unchecked box clears the
            // stored preference instead.
            postEventOfGgsOptOutScreen(mRememberCheckBox.isChecked());
        }else{
            mPreferenceManager.setIsShowGGSWelcomeScreen(false);
        }
        // The intent carries no appliance extra, so GlobalFunctionActivity reads its default of -1
        // for the id.
        startActivity(new Intent(getActivity(), GlobalFunctionActivity.class));

    }

    private void postEventOfOptOutScreen(boolean remember) {
        OptOutScreenPayloadDTO optOutScreenPayloadDTO = new OptOutScreenPayloadDTO();
        optOutScreenPayloadDTO.setScreen_Name("MySuiteWelcome");
        mMercuryStore.postOptOutScreens(false, optOutScreenPayloadDTO);
    }

    private void postEventOfGgsOptOutScreen(boolean remember) {
        mMercuryStore.postOptOutScreensGgs(remember);
    }


    /**
     * These handlers are empty: this fragment receives the events but takes no action on them.
     */
    public void onEvent(OptOutScreen optOutScreen) {}

    public void onEvent(GetOptOutFailureListener optOutFailureListener) {}
}
