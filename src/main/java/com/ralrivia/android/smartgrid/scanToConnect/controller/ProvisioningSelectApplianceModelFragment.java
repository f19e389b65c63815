/*
 * Shows the model numbers for the appliance type picked on the previous wizard screen, lets the
 * user tick one, and on the confirm button sends the wizard to its next step. onCreateView reads
 * the type index from the static ProvisioningWizardActivity.wizardPageManger, loads the matching
 * list from ApplianceModelUtils and records a category string on that manager. The adapter reports
 * row taps through onModelSection, which updates selectedModel. The confirm handler then writes
 * the selected index and a legacy flag back to the manager and, directly or through the check*
 * helpers, chooses skiptoConfirm, a BLE activation or the help-info screen. The type index, model
 * list and selection live in fields shared by the listener and those helpers.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.scanToConnect.ApplianceModelAdapter;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ModelSelectionInterface;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ApplianceModelUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;
import java.util.Locale;

public class ProvisioningSelectApplianceModelFragment extends ProvisioningPageFragment implements ModelSelectionInterface {
    /**
     * Type index 0–11 read from the wizard manager; it picks both the list loaded in onCreateView
     * and the routing branch on confirm.
     */
    private int selectedApplianceType = 0;
    /**
     * Position in modelList of the ticked row, set only by onModelSection; it starts at 0, so
     * confirming without tapping a row routes using the first model.
     */
    private int selectedModel = 0;

    // Get all the model numbers based on type
    private List<ApplianceModel> modelList = null;
    /**
     * Built once per onCreateView over modelList; onModelSection pushes the updated list back into
     * it.
     */
    private ApplianceModelAdapter applianceModelAdapter;
    private RecyclerView mRecycler_view_modelNo = null;
    private Button provisioning_skipto_confirm = null;
    private TextView txtPlayStoreLink = null;

    /**
     * Takes no arguments: the page reads all of its input from the static wizard manager instead
     * of from fragment arguments.
     */
    public static ProvisioningSelectApplianceModelFragment newInstance() {
        ProvisioningSelectApplianceModelFragment fragment = new ProvisioningSelectApplianceModelFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three child views are looked up only when the superclass returns a non-null view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null){
            mRecycler_view_modelNo = (RecyclerView) view.findViewById(R.id.recycler_view_modelNo);
            provisioning_skipto_confirm = (Button) view.findViewById(R.id.provisioning_skipto_confirm);
            txtPlayStoreLink = (TextView) view.findViewById(R.id.txt_play_store_redirect);
            // The Html.fromHtml overload with a mode flag exists from API 24 (N) on; older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtPlayStoreLink.setText(Html.fromHtml(getString(R.string.wlab_redirect_message), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtPlayStoreLink.setText(Html.fromHtml(getString(R.string.wlab_redirect_message)));
            }
            // LinkMovementMethod makes the anchor spans produced by Html.fromHtml respond to taps;
            // without it the links render but do nothing.
            txtPlayStoreLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Takes the first two characters of the system locale's string form (not the app's), e.g.
        // "fr_CA" gives "fr" and "en_US" gives "en".
        final String language = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);

        // English is forced only when the registration country equals "United States" ignoring
        // case and the system language is French. Locale.setDefault changes the process-wide
        // default, and updateConfiguration applies a Configuration holding only that locale to the
        // activity's base resources. The redirect message above was fetched before this switch.
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")) {
            if (language.equalsIgnoreCase("fr")) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getActivity().getBaseContext().getResources().updateConfiguration(config,
                        getActivity().getBaseContext().getResources().getDisplayMetrics());
            }
        }

        // Set Analytics
        AnalyticsHelper.trackScreen(getActivity(), "Appliance model");

        /*
         * Select the Appliance Type from the Previous screen
         * and populate modelNo's for Selected Appliance type
         */
        selectedApplianceType = ProvisioningWizardActivity.wizardPageManger.getApplianceSelectionType();

        // Maps the type index to a model list and a category string; indexes 6 and 7 both record
        // "OVEN", and any index outside 0–11 leaves modelList null.
        switch(selectedApplianceType) {
            case 0: {
                modelList = ApplianceModelUtils.getAirConditionerModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("AIRCONDITIONER");
                break;
            }

            case 1: {
                modelList = ApplianceModelUtils.getWasherModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("WASHER");
                break;
            }
            case 2: {
                modelList = ApplianceModelUtils.getDryerModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("DRYER");
                break;
            }

            case 3: {
                modelList = ApplianceModelUtils.getRefrigeratorModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("REFRIGERATOR");
                break;
            }
            case 4: {
                modelList = ApplianceModelUtils.getDishwasherModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("DISHWASHER");
                break;
            }

            case 5: {
                modelList = ApplianceModelUtils.getMicrowaveModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("MICROWAVE");
                break;
            }

            case 6: {
                modelList = ApplianceModelUtils.getRangeModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("OVEN");
                break;
            }
            case 7: {
                modelList = ApplianceModelUtils.getWallOvenModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("OVEN");
                break;
            }
            case 8: {
                modelList = ApplianceModelUtils.getZeraModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("COMPOSTER");
                break;
            }
            case 9: {
                modelList = ApplianceModelUtils.getLokiModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("LOKI");
                break;
            }
            case 10: {
                modelList = ApplianceModelUtils.getRadiantModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("FABRIC_CARE");
                break;
            }
            case 11: {
                modelList = ApplianceModelUtils.getCTOOVENModelNo(getActivity());
                ProvisioningWizardActivity.wizardPageManger.setApplianceCategory("CTO_APPLIANCE");
                break;
            }
        }

        // Set Adapter to Model numbers
        applianceModelAdapter = new ApplianceModelAdapter(modelList, this);
        RecyclerView.LayoutManager
                mLayoutManager = new LinearLayoutManager(getContext());
        // A vertical linear list with default item animations, bound to the adapter just built.
        mRecycler_view_modelNo.setLayoutManager(mLayoutManager);
        mRecycler_view_modelNo.setItemAnimator(new DefaultItemAnimator());
        mRecycler_view_modelNo.setAdapter(applianceModelAdapter);
        applianceModelAdapter.notifyDataSetChanged();

        // Route to the next provisioning step for the selected model
        InstrumentationCallbacks.setOnClickListenerCalled(provisioning_skipto_confirm, view1 -> {
            // The manager is static and is null-checked here; when it is null the tap does
            // nothing, not even the analytics event.
            if(ProvisioningWizardActivity.wizardPageManger != null){
                // Stores the tapped position and clears the legacy flag first; several branches
                // below overwrite the index with a fixed value. For example, a model that passes
                // isLegacyWasher stores 1 whatever its row was.
                ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(selectedModel);
                ProvisioningWizardActivity.wizardPageManger.setLegacyAppliance(false);

                switch(selectedApplianceType) {
                    // Air conditioners (0) share the washer path: the uppercased model number goes
                    // to isLegacyWasher, GUI mode is cleared, then checkJanusWasherModels picks
                    // the next step using the model number in its original case.
                    case 0:
                    case 1: {
                        if (ProvisioningWizardActivity.wizardPageManger
                                .isLegacyWasher(modelList.get(selectedModel).getModelNo().toUpperCase())) {
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(1);
                            ProvisioningWizardActivity.wizardPageManger.setLegacyAppliance(true);
                        }
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        checkJanusWasherModels();
                        break;
                    }
                    // The range branch does not call setGUI(false); checkRangeModels sets GUI mode
                    // only on its isVSI path.
                    case 6: {
                        checkRangeModels();
                        break;
                    }
                    case 2: {
                        if (ProvisioningWizardActivity.wizardPageManger
                                .isLegacyDryer(modelList.get(selectedModel).getModelNo().toUpperCase())) {
                            // This override runs when isLegacyDryer returns true, like the
                            // washer branch above.
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(2);
                            ProvisioningWizardActivity.wizardPageManger.setLegacyAppliance(true);
                        }
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        checkJanusDryerModels();
                        break;
                    }
                    case 3: {

                        // contains is a substring test, so the model number only needs to appear
                        // somewhere inside the uppercased duet resource text, not equal it. A
                        // match stores index 1 with the legacy flag; anything else stores 0.
                        if (getContext().getResources().getString(R.string.refrigerator_model_duet)
                                .toUpperCase().contains(modelList.get(selectedModel).getModelNo().toUpperCase())) {
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(1);
                            ProvisioningWizardActivity.wizardPageManger.setLegacyAppliance(true);
                        }
                        else {
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(0);
                        }

                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        skiptoConfirm();
                        break;
                    }
                    // Dishwasher indexes run the other way from the refrigerator: a duet match
                    // stores 0 with the legacy flag set, and any other model stores 1.
                    case 4: {
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        if (getContext().getResources().getString(R.string.dishwasher_model_duet)
                                .toUpperCase().contains(modelList.get(selectedModel).getModelNo().toUpperCase())) {
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(0);
                            ProvisioningWizardActivity.wizardPageManger.setLegacyAppliance(true);
                        }
                        else {
                            ProvisioningWizardActivity.wizardPageManger.setApplianceModelSelected(1);
                        }
                        skiptoConfirm();
                        break;
                    }
                    case 5: {
                        checkMicrowaveModels();
                        break;
                    }
                    case 7: {
                        checkWallOven();
                        break;
                    }
                    // Types 8 and 9 ignore the selected model: they clear GUI mode and go straight
                    // to the confirm step.
                    case 8: {
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        skiptoConfirm();
                        break;
                    }
                    case 9: {
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        skiptoConfirm();
                        break;
                    }
                    case 10: {
                        checkRadiant();
                        break;
                    }
                    // Type 11 goes straight to BLE activation without touching the GUI flag or the
                    // confirm step.
                    case 11: {
                        ProvisioningWizardActivity.wizardPageManger.provisioningActivateBLE();
                        break;
                    }
                    // Reached only for a type index outside 0–11, and routes like types 8 and 9.
                    default: {
                        ProvisioningWizardActivity.wizardPageManger.setGUI(false);
                        skiptoConfirm();
                        break;
                    }
                }
                // Logged after every routing branch, because each case breaks out of the switch
                // instead of returning.
                AnalyticsHelper.logEvent("Appliance model", "Appliance model", "Appliance model", "Next");
            }
        });
        return view;
    }

    //Click listener implementation
    @Override
    public void onModelSection(int position,boolean selected) {
        selectedModel = position;

        // The selected flag is not used. Every model is unchecked and then the tapped one is
        // checked, so exactly one row is checked afterwards. The set calls store the same objects
        // back in place.
        for (int i = 0; i < modelList.size(); i++) {
            ApplianceModel obj = modelList.get(i);
            obj.setChecked(false);
            modelList.set(i,obj);
        }

        ApplianceModel obj = modelList.get(position);
        obj.setChecked(true);
        modelList.set(position,obj);

        // Posting to the RecyclerView's queue runs setItems after the current UI-thread message,
        // not while the tap is still being dispatched.
        mRecycler_view_modelNo.post(() -> {
            if (applianceModelAdapter != null) {
                applianceModelAdapter.setItems(modelList);
            }
        });
    }

    /**
     * Models that pass isMHC76 go straight to confirm; all others switch to GUI mode with value 2
     * and open the help-info screen.
     */
    private void checkMicrowaveModels(){
        if(ProvisioningWizardActivity.wizardPageManger != null) {
            if(ProvisioningWizardActivity.wizardPageManger.isMHC76(modelList.get(selectedModel).getModelNo())){
                skiptoConfirm();
            } else {
                ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
            }
        }
    }
    /**
     * The checks run in order: isVMAXWasher starts the VMAX BLE flow, then isJanusWasher opens the
     * help-info screen in GUI mode 2, else confirm. The GUI value is reset to 0 only on that last
     * path, after skiptoConfirm has already run.
     */
    private void checkJanusWasherModels() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            if (ProvisioningWizardActivity.wizardPageManger
                    .isVMAXWasher(modelList.get(selectedModel).getModelNo())) {
                ProvisioningWizardActivity.wizardPageManger.provisioningActivateVmaxBLE();
            }
            else if (ProvisioningWizardActivity.wizardPageManger.isJanusWasher(modelList.get(selectedModel).getModelNo())) {
                ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
            }
            else {
                skiptoConfirm();
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(0);
            }
        }
    }

    /**
     * Same order as the washer check, but the fallback path leaves the GUI value as it was.
     */
    private void checkJanusDryerModels() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            if (ProvisioningWizardActivity.wizardPageManger
                    .isVMAXDryer(modelList.get(selectedModel).getModelNo())) {
                ProvisioningWizardActivity.wizardPageManger.provisioningActivateVmaxBLE();
            }
            else if (ProvisioningWizardActivity.wizardPageManger
                    .isJanusDryer(modelList.get(selectedModel).getModelNo())) {
                ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
            }
            else {
                skiptoConfirm();
            }
        }
    }

    /**
     * isVSI is tested before isCTOBLE, so a model that matches both takes the help-screen path,
     * not BLE activation.
     */
    private void checkRangeModels(){
        if(ProvisioningWizardActivity.wizardPageManger != null) {
            if(ProvisioningWizardActivity.wizardPageManger.isVSI(modelList.get(selectedModel).getModelNo())){
                ProvisioningWizardActivity.wizardPageManger.setGUI(true);
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
            } else if(ProvisioningWizardActivity.wizardPageManger.
                    isCTOBLE(modelList.get(selectedModel).getModelNo())) {
                ProvisioningWizardActivity.wizardPageManger.provisioningActivateBLE();
            } else {
                skiptoConfirm();
            }
        }
    }

    /**
     * Every wall-oven model takes the help-info path in GUI mode 2; the selected model is not
     * consulted.
     */
    private void checkWallOven() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            ProvisioningWizardActivity.wizardPageManger.setGUI(true);
            ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
            ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
        }
    }

    /**
     * As with wall ovens, every type-10 model takes the help-info path in GUI mode 2 whatever row
     * was chosen.
     */
    private void checkRadiant() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            ProvisioningWizardActivity.wizardPageManger.setGUI(true);
            ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
            ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
        }
    }

    /**
     * Layout id for this page; the layout must contain recycler_view_modelNo,
     * provisioning_skipto_confirm and txt_play_store_redirect, which onCreateView looks up by id.
     */
    @Override
    @LayoutRes
    protected int getPageId() {
        return R.layout.fragment_provisioning_select_appliance;
    }
}
