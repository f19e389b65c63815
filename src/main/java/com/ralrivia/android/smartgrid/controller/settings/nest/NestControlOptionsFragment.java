/*
 * Runs the settings screen for a connected Nest account: it inflates the layout, binds views, and
 * loads the appliance list and the Nest structure. It then enables or dims the details section
 * depending on whether any appliances exist and the structure has thermostats. The structure and
 * auth response come from the fragment arguments, and fall back to mMercuryStore when an argument
 * is null. Each onResume requests the user's Nest preferences, which arrive through
 * onEventMainThread and are handed to the home/away and rush-hour screens. Disconnecting asks for
 * confirmation, shows a progress dialog and calls disconnectNest, and the success or failure event
 * then closes that dialog.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestPreferencesSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.List;

public class NestControlOptionsFragment extends WhirlpoolFragment {

    /**
     * These keys are shared by the argument bundle and by the intents sent to the detail
     * activities, so both sides read the same names.
     */
    protected static final String TAG_SELECTED_NEST_STRUCTURE =
            "NestControlFragment.SelectedNestStructure";
    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED =
            "NestControlFragment.SelectedNestStructure.Selected";
    protected static final String TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES =
            "NestControlFragment.SelectedNestStructure.UserPreference";

    @InjectView(R.id.form_nest_control_home_away_text_view)
    protected TextView mNestHomeAwayButton;
    @InjectView(R.id.nest_rush_hour_rewards_tab_text_view)
    protected TextView mNestRushHoursButton;
    @InjectView(R.id.nest_temperature_tab_text_view)
    protected TextView mNestTemperatureButton;
    @InjectView(R.id.fragment_nest_controls_disconnect_account_button)
    protected Button mNestDisconnectNestButton;
    @InjectView(R.id.fragment_nest_controls_nest_location_name)
    protected TextView mNestHomeLocationName;
    @InjectView(R.id.linear_nestDetails)
    protected LinearLayout mlinear_nestDetails;

    @InjectView(R.id.fragment_nest_controls_description_textview)
    protected TextView mfragment_nest_controls_description_textview;
    @InjectView(R.id.img_homeIcon)
    protected ImageView mimg_homeIcon;

    protected LocationClass mLocation;
    public NestAuthResponse mSelectedNestStructure;
    /**
     * Filled from mMercuryStore in onCreateView, and a null or empty list is treated as having no
     * compatible appliance.
     */
    List<Appliance> mAppliances;
    private List<Appliance> nAppliances1;

    /**
     * Static, so one value is shared by every instance of this fragment, and the most recent
     * onCreateView decides what all click handlers send.
     */
    static StructureObject structureObject;
    /**
     * Stays null until a NestPreferencesSuccessMessage arrives, so a tap before then sends a null
     * preferences extra.
     */
    List<UserNestPreferencesResponse> userNestPreferencesResponseList;
    private List<String> stringList;

    /**
     * Either argument may be null; onCreateView then takes the value from mMercuryStore instead.
     */
    public static NestControlOptionsFragment newInstance(NestAuthResponse nestAuthResponse, StructureObject structureObject) {
        NestControlOptionsFragment fragment = new NestControlOptionsFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE, nestAuthResponse);
        args.putSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED, structureObject);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nest_controls_options, container, false);
        // Must run before any annotated field is touched below, because those fields are null
        // until injection.
        ButterKnife.inject(this, v);


        if(mMercuryStore!=null){
            mAppliances = mMercuryStore.getAppliances();
        }

        //check  the applinace compitable with Nest
        if ( mAppliances==null || mAppliances.size()<=0){
            // No appliances: the details section stays fully opaque and enabled, but the
            // description explains the incompatibility and the home icon is hidden.
            mlinear_nestDetails.setAlpha(1f);
            enableDisableView(mlinear_nestDetails, true);
            mfragment_nest_controls_description_textview.setText(getResources().getString(R.string.nest_appliance_not_compitable));
            mimg_homeIcon.setVisibility(View.GONE);
        }

        mSelectedNestStructure = (NestAuthResponse) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE);

        structureObject = (StructureObject) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE_SELECTED);
        if(structureObject == null){
            structureObject = mMercuryStore.getNestStructure() ;
        }

        if(mSelectedNestStructure == null){
            mSelectedNestStructure = mMercuryStore.getNestStructureResponse();
        }
        // With no structure from either source, the title and the compatibility check are skipped,
        // and the view keeps the state set above or the layout's defaults.
        if(structureObject!= null) {
            // For a structure named Home, the title reads the nest_title_join string, a space,
            // then Home.
            mNestHomeLocationName.setText(getResources().getString(R.string.nest_title_join) + " " + structureObject.getName());

            CheckApplinaceCompitable();
        }

        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
        return v;

    }

    /**
     * Applies the enabled flag to the view itself and then recursively to every descendant, depth
     * first. For example, a LinearLayout holding two TextViews gets three setEnabled calls.
     */
    public void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup) view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the preferences are fetched again after returning from a
        // detail screen. The answer arrives later in onEventMainThread, not here.
        mMercuryStore.getnestPreferences();
    }

    /**
     * Chooses one of three states. Appliances plus at least one thermostat enables the section and
     * shows the location name. Appliances with no thermostats dims the section to half opacity and
     * disables it. No appliances enables the section but shows the not-compatible text. For
     * example, 2 appliances and a structure with 0 thermostats leads to alpha 0.5, all children
     * disabled, and the icon and name hidden.
     */
    private void CheckApplinaceCompitable() {
        if (mAppliances!=null && mAppliances.size()>0) {
            if (structureObject!=null && structureObject.getThermostats()!=null && structureObject.getThermostats().size()>0) {
                mlinear_nestDetails.setAlpha(1f);
                enableDisableView(mlinear_nestDetails, true);
                mfragment_nest_controls_description_textview.setText(getResources().getString(R.string.nest_details_screen_desc));
                mimg_homeIcon.setVisibility(View.VISIBLE);
                mNestHomeLocationName.setVisibility(View.VISIBLE);
            } else {
                mlinear_nestDetails.setAlpha(0.5f);
                enableDisableView(mlinear_nestDetails, false);
                mfragment_nest_controls_description_textview.setText(getResources().getString(R.string.nest_no_appliance_with_nest));
                mimg_homeIcon.setVisibility(View.GONE);
                mNestHomeLocationName.setVisibility(View.GONE);
            }
        } else {
            mlinear_nestDetails.setAlpha(1f);
            enableDisableView(mlinear_nestDetails, true);
            mfragment_nest_controls_description_textview.setText(getResources().getString(R.string.nest_appliance_not_compitable));
            mimg_homeIcon.setVisibility(View.GONE);
            mNestHomeLocationName.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.form_nest_control_home_away_text_view)
    public void onNestControlHomeAndAwaySelectionClick() {
        Intent intent = new Intent(getActivity(), NestControlsHomeDetailActivity.class);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE, mSelectedNestStructure);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED, structureObject);
        // The cast succeeds only if the list's runtime class implements Serializable; a null list
        // passes through the cast.
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES, (Serializable) userNestPreferencesResponseList);
        startActivity(intent);
    }


    @OnClick(R.id.nest_rush_hour_rewards_tab_text_view)
    public void onNestControlRushHourSelectionClick() {
        Intent intent = new Intent(getActivity(), NestControlsRushHourRewardActivity.class);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE, mSelectedNestStructure);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED, structureObject);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES, (Serializable) userNestPreferencesResponseList);
        startActivity(intent);
    }


    @OnClick(R.id.nest_temperature_tab_text_view)
    public void onNestControlTemperatureSelectionClick() {
        // The temperature screen gets only the auth response and the structure, without the user
        // preferences.
        Intent intent = new Intent(getActivity(), NestControlsTemperatureDetailActivity.class);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE, mSelectedNestStructure);
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED, structureObject);
        startActivity(intent);
    }


    @OnClick(R.id.fragment_nest_controls_disconnect_account_button)
    public void onNestControlDiscconectSelectionClick() {
        // Only the positive button has an action, so cancelling simply closes the dialog.
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.warning)
                .content(R.string.disconect_nest_dialog_title)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.disconect_nest_button_title)
                .positiveColor(getResources().getColor(R.color.dialog_btn_red))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        AnalyticsHelper.logEvent("Nest Control",
                                "ui_action",
                                "button_pressed",
                                "Disconnect Nest Account");
                        // The progress dialog cannot be cancelled and stays up until a disconnect
                        // success or failure event dismisses it.
                        showProgressDialog(R.string.disconnecting, 0, false);
                        mMercuryStore.disconnectNest();
                    }
                })
                .show();
    }

    /**
     * Dismisses the progress dialog and closes the current activity, then opens SettingsActivity.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing SettingsActivity in the task to the front and
     * removes the activities above it.
     */
    public void onEvent(DisconnectNestSuccessMessage disconnectNestSuccessMessage) {
        dismissProgressDialog();
        getActivity().finish();
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, and each delivery replaces the whole list rather than merging
     * into it.
     */
    public void onEventMainThread(NestPreferencesSuccessMessage message) {
        userNestPreferencesResponseList = message.getUserNestPreferencesResponse();
    }

    /**
     * On failure only the progress dialog closes, and the screen stays as it was with no message
     * shown.
     */
    public void onEvent(DisconnectNestFailureMessage disconnectNestFailureMessage) {
        dismissProgressDialog();
    }
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
