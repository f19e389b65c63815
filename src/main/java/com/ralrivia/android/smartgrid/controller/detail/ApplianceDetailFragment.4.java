package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDetailsListAdapter;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDialog;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavariteFillActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideActivity;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements
        TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener,YummlylistItem.DetailsOptionSelected, SocketListener {

    /**
     * The same id is passed to every screen this fragment launches.
     */
    protected int mApplianceId;

    @Inject
    protected CredentialsManager mCredentialsManager;

    private LocationClass checkLocation;

    private void legalDisclaimerDialog() {
        // autoDismiss(false) means the cross and agree buttons each have to call dismiss()
        // themselves.
        final MaterialDialog materialDialogSG = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_stain_guide_legal, false).cancelable(true).autoDismiss(false).show();
        ImageView imgCrossSG = (ImageView) materialDialogSG.findViewById(R.id.img_cross_sg);
        Button agreeSG = (Button) materialDialogSG.findViewById(R.id.agree_sg);
        final TextView disclaimerTextTV = (TextView) materialDialogSG.findViewById(R.id.disclaimerTextTV);
        String text = getString(R.string.legal_disclaimer_content_text_sg);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        disclaimerTextTV.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE makes getText() return a Spannable, which the next cast relies on.
        disclaimerTextTV.setText(text, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) disclaimerTextTV.getText();
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no location the country stays empty, which sends the link to the default
                // legal page.
                String country = "";
                if (checkLocation != null)
                    country = String.valueOf(checkLocation.getCountry());
                if (Utility.isLARCounty(country)) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            "https://terms-mx.example/app-terms.pdf", getString(R.string.terms_title)));
                } else if(country.equalsIgnoreCase("Canada")) {
                        displayContainsForCanada("https://appliances-ca.example/en_ca/terms.html","https://appliances-ca.example/fr_ca/terms.html",getString(R.string.terms_title));
                } else {
                    Intent intent = WhirlpoolWebviewActivity.newIntent(getActivity(), "https://corp.example/legal-notice/", getString(R.string.terms_title));
                    startActivity(intent);
                }
            }
            private void displayContainsForCanada(String engUrl, String frenchUrl, String title){
                // This uses the system locale, not the app's. The first two characters are
                // compared, so "fr_CA" gives "fr".
                String languageToLoad = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);
                if (languageToLoad.equalsIgnoreCase("fr")) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            frenchUrl,title));
                }else {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            engUrl,title));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        int start = text.indexOf(getString(R.string.terms_keyword));
        // When the keyword is missing, start is -1, but stop is -1 plus the keyword length. For
        // example, a 5-character keyword gives 4, so the start >= 0 test is what skips the span.
        int stop = text.indexOf(getString(R.string.terms_keyword)) + getString(R.string.terms_keyword).length();
        if (start >= 0 && stop >= 0) {
            mySpannable.setSpan(myClickableSpan, start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(imgCrossSG, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialogSG.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(agreeSG, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialogSG.dismiss();
                Intent intent = new Intent(getActivity(), StainGuideActivity.class);
                intent.putExtra("APPLIANCE_ID", mApplianceId);
                startActivity(intent);
                // Agreement is recorded after the stain guide screen has been started.
                mCredentialsManager.setAgreeOptionForStainGuide(true);
            }
        });
    }

    @NonNull
    private Dialog showAssignDetailDialog(boolean isWasher, boolean isUnAssignable) {
        // This is a one-element array so the click lambdas can change the picked entry, which a
        // captured local cannot do. An empty string means nothing has been picked.
        String[] assignErrorPopupListValues = new String[]{""};
        Dialog mAssignDialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        mAssignDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAssignDialog.setContentView(R.layout.layout_assign_task_detail_dialog);
        // The dialog cannot be cancelled by back or an outside touch. It closes only through the
        // dismiss button or a successful submit.
        mAssignDialog.setCanceledOnTouchOutside(false);
        mAssignDialog.setCancelable(false);
        RecyclerView lv = (RecyclerView) mAssignDialog.findViewById(R.id.lv);
        Button btn_submit_feedback = (Button) mAssignDialog.findViewById(R.id.btn_submit_feedback);
        ImageButton btn_dismiss = (ImageButton) mAssignDialog.findViewById(R.id.btn_dismiss);
        TextView title_sub_header_text = (TextView) mAssignDialog.findViewById(R.id.title_sub_header_text);
        TextView feedback_other = (TextView) mAssignDialog.findViewById(R.id.feedback_other);
        EditText et_feedback_other = (EditText) mAssignDialog.findViewById(R.id.et_feedback_other);
        title_sub_header_text.setText(getAppliance().getName());
        AssignTaskDetailsListAdapter.ItemClickListener itemListener = (view, data) -> onAssignItemPicked(assignErrorPopupListValues, btn_submit_feedback, view, data);
        AssignTaskDetailsListAdapter adapter;
        // isWasher takes precedence over isUnAssignable. With neither set, the dryer list is used.
        if (isWasher) {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.washer_complete_list), lv, itemListener);
        } else if (isUnAssignable) {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.assign_task_default_popup_list), lv, itemListener);
        } else {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.dryer_complete_list), lv, itemListener);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
        // An alpha of 0.5 is the "nothing picked" state. onSubmitFeedback reads the alpha back
        // instead of the picked value, so both places must keep the same 0.5f.
        if (assignErrorPopupListValues[0].isEmpty()) {
            btn_submit_feedback.setAlpha(0.5f);
        } else {
            btn_submit_feedback.setAlpha(1f);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(feedback_other, v -> showFeedbackField(feedback_other, et_feedback_other, v));
        InstrumentationCallbacks.setOnClickListenerCalled(btn_submit_feedback, view -> onSubmitFeedback(btn_submit_feedback, mAssignDialog, assignErrorPopupListValues, view));
        InstrumentationCallbacks.setOnClickListenerCalled(btn_dismiss, view -> dismissDialog(mAssignDialog, view));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // This copies the window's current attributes so that only width and height are
        // overridden.
        lp.copyFrom(mAssignDialog.getWindow().getAttributes());
        // For example, a 1080 px wide display gives 972 px, truncated toward zero.
        lp.width = (int) (width * 0.9f);//set dialog width 90% of screen width
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAssignDialog.getWindow().setAttributes(lp);
        mAssignDialog.show();
        return mAssignDialog;
    }

    private static void onAssignItemPicked(String[] assignErrorPopupListValues, Button btn_submit_feedback, View view, String data) {
        // Picking an entry stores it and enables submit in one step. No path sets the alpha back
        // to 0.5.
        assignErrorPopupListValues[0] = data;
        btn_submit_feedback.setAlpha(1f);
    }

    private static void showFeedbackField(TextView feedback_other, EditText et_feedback_other, View view) {
        feedback_other.setVisibility(View.GONE);
        et_feedback_other.setVisibility(View.VISIBLE);
    }

    private void onSubmitFeedback(Button btn_submit_feedback, Dialog mAssignDialog, String[] assignErrorPopupListValues, View view) {
        // Submitting is ignored while the button is still at 0.5f. The exact float compare holds
        // because the same literal is set and tested.
        if (btn_submit_feedback.getAlpha() != 0.5f) {
            mAssignDialog.dismiss();
            AssignTaskDialog.onShareClick(getActivity(), assignErrorPopupListValues[0]);
        }
    }

    private static void dismissDialog(Dialog mAssignDialog, View view) {
        mAssignDialog.dismiss();
    }

    /**
     * Method responsible for set a default cycle to appliance.
     */
    private void sendCycleSelectionToAppliance() {

        ApplianceCommandRequest dataObject = new ApplianceCommandRequest();
        dataObject.setHeaderAttribute("command", "setAttributes");
        dataObject.setHeaderAttribute("said", getAppliance().getSaid());
        // Radiant combo models get cycle value 7 and all others 8. The rest of the body is
        // identical for both.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 7);
        } else {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 8);
        }
        dataObject.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
        dataObject.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
        dataObject.setBodyAttribute("WashCavity_CycleSetFresheningSelect", 3);
        dataObject.setBodyAttribute("Cavity_TimeSetDelayTime", 0);
        StringBuilder sb = new StringBuilder("Data Object:\t");
        sb.append(dataObject.getBody().toString());
        // The progress dialog is shown only after the command has been passed to sendCommand.
        mMercuryStore.sendCommand(getAppliance().getSaid(), dataObject, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
    }

    /**
     * Method responsible for set a default cycle to appliance.
     */
    private void sendWrinkleCycleSelectionToAppliance() {

        ApplianceCommandRequest dataObject = new ApplianceCommandRequest();
        dataObject.setHeaderAttribute("command", "setAttributes");
        dataObject.setHeaderAttribute("said", getAppliance().getSaid());
        // Both branches send the same wash, dry-cycle and wrinkle-shield values. Only the
        // non-radiant-combo branch also sets dryness to 4.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
            dataObject.setBodyAttribute("DryCavity_CycleSetCycleSelect", 11);
            dataObject.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 1);
        } else {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
            dataObject.setBodyAttribute("DryCavity_CycleSetCycleSelect", 11);
            dataObject.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 1);
            dataObject.setBodyAttribute("DryCavity_CycleSetDryness", 4);
        }
        Timber.d("dataObject1234", "Data Object:\t" + dataObject.getBody().toString());
        mMercuryStore.sendCommand(getAppliance().getSaid(), dataObject, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
    }

    private void showUtilityCycleSelection() {

        startActivity(UtilitySelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showDishwasherCycleSelection() {

        startActivity(DishWasherCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showAirConditionerCycleSelection() {

        startActivity(AirConditionerCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }


    private void showSchedulerSelection() {
        startActivity(SchedulerActivity.newIntent(getActivity(), mApplianceId,"ApplianceDetailActivity.Appliance"));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Scheduler");
    }

    private void showModeSelection() {

        startActivity(DishWasherCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showSabathMode() {

        startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showMeatProbe() {
        Intent intent = MeatProbeDetailActivity.newIntent(getActivity(),mApplianceId);
        startActivity(intent);
    }

    /**
     * The mode screen opens only when checkMicrowaveRunningCycle() allows it. A refusal may
     * already have shown the cycle-running dialog.
     */
    private void showSelectedMode(int modeSelected) {
        if (checkMicrowaveRunningCycle()) {
            Intent intent = SelectModesActivity.newIntent(getActivity(), mApplianceId,modeSelected,getAppliance(),getSelectedOvenCavity().getValue());
            startActivity(intent);
            AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "SetMode_Clicked");
        }
    }

    private boolean checkMicrowaveRunningCycle() {

        // Only a plain microwave, or the microwave cavity of a combo oven, enters here. It blocks
        // the mode screen when the appliance is online, isCurrentCycleRunning() returns false, and
        // the Mwo_ModeSetConvectBake shadow attribute is anything but "1".
        if (getAppliance() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && ((Oven) getAppliance()).isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
            if (getAppliance().isOnline() && !isCurrentCycleRunning() && !TextUtils.equals(getAppliance().getShadowAttribute(getAppliance(), "Mwo_ModeSetConvectBake"), "1")) {
                displayPreviouslyEnteredDialog();
                return false;
            }
        } else if ((getAppliance() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) || (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN && ((CTOOven) getAppliance()).isCTOOven() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)) {
            if (getAppliance().isOnline() && isCurrentCycleRunning()) {
                displayPreviouslyEnteredDialog();
                return false;
            }
        } else if (checkOvenSetOnDisplayCycle()) {
            if (((Oven) getAppliance()).isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                displayPreviouslyEnteredDialog();
            }
            return false;
        }
        // True lets showSelectedMode open the mode screen.
        return true;
    }

    private void displayPreviouslyEnteredDialog() {
        String strTitle = getString(R.string.cycle_running_error_detail_screen_title);
        String strMessage = getString(R.string.cycle_running_error_detail_screen);

        new WHPMaterialDialogBuilder(getActivity())
                .content(strMessage)
                .neutralText(R.string.okay)
                .title(strTitle)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }
                }).show();
    }

    private boolean checkOvenSetOnDisplayCycle() {

        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            // The outer isVestaOven() applies to all three alternatives, so only Vesta ovens can
            // match. "SetOnDisplay" counts only for the selected top cavity. "Programming" and
            // "Delaying" on the upper cavity count whichever cavity is selected. "Programming" is
            // a case-sensitive substring test, while the other two ignore case.
            if (((Oven) getAppliance()).isVestaOven() && (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP && getAppliance().getOvenUpperCavitySetOperations() != null && getAppliance().getOvenUpperCavitySetOperations().equalsIgnoreCase("SetOnDisplay") || getAppliance().getOvenUpperCavityCycleState() != null && getAppliance().getOvenUpperCavityCycleState().contains("Programming") || ((Oven) getAppliance()).isVestaOven() && getAppliance().getOvenUpperCavityCycleState() != null && getAppliance().getOvenUpperCavityCycleState().equalsIgnoreCase("Delaying"))) {
                // Same rule for the lower cavity, where "SetOnDisplay" also needs the lower cavity
                // to be idle. "Programming" is read from getOvenDoubleCycleStateLowerCavity() and
                // "Delaying" from getOvenCycleStateLowerCavity().
                return true;
            } else return ((Oven) getAppliance()).isVestaOven() && (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM && getAppliance().isIdleLowerCavity() && getAppliance().getOvenSetOperationsLowerCavity() != null && getAppliance().getOvenSetOperationsLowerCavity().equalsIgnoreCase("SetOnDisplay") || getAppliance().getOvenDoubleCycleStateLowerCavity() != null && getAppliance().getOvenDoubleCycleStateLowerCavity().contains("Programming") || ((Oven) getAppliance()).isVestaOven() && getAppliance().getOvenCycleStateLowerCavity() != null && getAppliance().getOvenCycleStateLowerCavity().equalsIgnoreCase("Delaying"));
        }
        return false;
    }

    /**
     * Returns false in only three cases. The first is an MHC96 or combo appliance whose MHC set
     * operation is exactly "SetOnDisplay". The second is a CTO oven whose upper set operation does
     * not contain "SetOnDisplay". The third is an online, running appliance that is not the
     * microwave cavity of a combo oven. Every other path returns true, including a null appliance
     * and idle ones. The branch order decides which case wins.
     */
    private boolean isCurrentCycleRunning() {

        Appliance appliance = getAppliance();
        if (appliance != null && (appliance.isMHC96() || appliance.isMinervaCombo()) && appliance.getMHCOvenSetOperations() != null && appliance.getMHCOvenSetOperations().equals("SetOnDisplay")) {
            return false;
        }else if(appliance != null && appliance.getDdmResponse() != null && appliance.isCTOOven(appliance.getDdmResponse().getId())){
            if(appliance.getOvenUpperCavitySetOperations().contains("SetOnDisplay")){
                return true;
            }else{
                return false;
            }
        } else if (appliance != null && appliance.isOnline() && appliance.isRunning()) {
            // A running appliance only counts here for the microwave cavity of a combo oven
            if (appliance.getCategory() != Appliance.ApplianceCategory.OVEN || !appliance.isMinervaCombo() || getSelectedOvenCavity() != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                return false;
            }
            // The running combo microwave cavity leaves this branch and reaches the final return
            // true.
            appliance.getMHCModeStatusIdle();
        } else if (appliance != null && appliance.isOnline() && appliance.getMHCModeStatusIdle()) {
            return true;
        } else if (appliance != null && appliance.isOnline() && appliance.isIdle()) {
            return true;
        }
        return true;
    }

    private void showControlLockMode() {
        startActivity(ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_CONTROL_LOCK));

    }

    private void showFavouriteFill() {
        startActivity(FavariteFillActivity.newIntent(getActivity(), mApplianceId));

    }


    private String[] getBellaDisplayValues(List<HashMap<String, String>> bellaTemperatures) {
        String[] bellaDisplayValues = null;
        bellaDisplayValues = new String[bellaTemperatures.size()];
        for (int i = 0; i < bellaDisplayValues.length; i++) {
            // The output array has one entry per map, in list order, with double quotes removed
            // from each label.
            bellaDisplayValues[i] = bellaTemperatures.get(i).get("label").toString().replace("\"", "");
        }
        return bellaDisplayValues;
    }

    public String getDeliDrawerLabelInternalValue(String drawerLabel, String temperatureUnit) {
        List<HashMap<String, String>> bellaTemperaturesRecommended = new ArrayList<>();
        String tempUnit = "";
        // "DegreesC" or "C", in any case, selects the Celsius table. Null or any other unit falls
        // back to Fahrenheit.
        if (temperatureUnit != null && (temperatureUnit.equalsIgnoreCase("DegreesC") || temperatureUnit.equalsIgnoreCase("C"))) {
            tempUnit = "C";
        } else {
            tempUnit = "F";
        }
        bellaTemperaturesRecommended = getAppliance().getBellaTemperaturesRecommended("Pantry", tempUnit);

        // Labels and internal values are compared after stripping double quotes. The first
        // matching label wins, and no match gives an empty string.
        for (int i = 0; i < bellaTemperaturesRecommended.size(); i++) {
            if ((bellaTemperaturesRecommended.get(i).get("label").replace("\"", "")).equals(drawerLabel))
                return bellaTemperaturesRecommended.get(i).get("internalValue").replace("\"", "");
        }
        return "";
    }


    private String getDeliDrawerLabel(String deliTemperature) {
        List<HashMap<String, String>> bellaTemperaturesRecommended = new ArrayList<>();
        // The lookup always uses the Celsius table, so deliTemperature must be a Celsius internal
        // value.
        bellaTemperaturesRecommended = getAppliance().getBellaTemperaturesRecommended("Pantry", "C");

        for (int i = 0; i < bellaTemperaturesRecommended.size(); i++) {
            // This is the reverse of getDeliDrawerLabelInternalValue: the first matching internal
            // value returns its quote-stripped label, or an empty string when none matches.
            if ((bellaTemperaturesRecommended.get(i).get("internalValue").replace("\"", "")).equals(deliTemperature))
                return bellaTemperaturesRecommended.get(i).get("label").replace("\"", "");
        }
        return "";
    }

}
