/*
 * Shows the favorite cooking cycles saved for one appliance and lets the user pick one and send it
 * to, or start it on, the selected oven, CTO oven or microwave cavity. onCreate asks mMercuryStore
 * for the favorite list and shows a progress dialog. The
 * LoadApplianceRulesetResultsCreationsSuccessMessage handler then fills myFavvCreationsCycles from
 * mApplianceManager, adding scan-to-cook recipes when there are no regular favorites, and
 * processFavoriteList filters the list by cavity and binds it through MyCreationsModeAdapter.
 * Checking a row sets mSelectedPosition and enables the send button when the appliance is in a
 * suitable state. From there onClickSend, showConfirmSendToApplianceDialog, sendOvenOperations and
 * startOvenOperations turn the selected favorite into step maps and hand a FavoriteSendRequest to
 * mMercuryStore.sendFavorite, so the send paths assume mSelectedPosition points at a valid row.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.AppNameAndIdDTO;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCookFavoriteDataModel;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationMicrowave;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MicrowaveCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.model.cook.Recipe;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Uses mApplianceManager and mAccountManager, plus the progress-dialog and navigation helpers.
 * None of these are declared in this class, so they are inherited from the superclass.
 */
public class MyCreationsFragment extends WhirlpoolFragment {
    /**
     * The three argument keys are written as literal strings in newInstance and onCreate, so any
     * change here must also be made in those string literals.
     */
    public static final String ARG_APPLIANCE = "MyCreationsFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "MyCreationsFragment.MyCreationsSave";
    public static final String ARG_SELECTED_OVEN_CAVITY = "MyCreationsFragment.SelectedOvenCavity";
    /**
     * Static, so every instance of the fragment shares one list. getMyCycle,
     * getMyCycleforSetOnDisplay, getMyMicrowaveCycle, getMyMicrowaveCycleforSetOnDisplay and
     * getFilteredList all index into it, most of them with mSelectedPosition, which is a row of
     * myFavvCreationsCycles rather than of this list.
     */
    private static List<DownloadAndGoCycle> myCreationsCycles = new ArrayList();
    /**
     * Set to true by the send and start builders just before sendFavorite.
     * onEventMainThread(SendFavoriateSuccessMessage) checks it, clears it, and then posts a
     * createFave request that records the sent favorite under the "UserPreference" name.
     */
    boolean isCreateFav;
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Shown, hidden, enabled and dimmed only through disableStartButton, enableStartButton and
     * reloadMyCycles; clicks go to onClickSend.
     */
    @InjectView(R.id.my_creation_button_send)
    protected Button mCreationsSendButton;
    /**
     * Receives a new MyCreationsModeAdapter each time reloadMyCycles finds a non-empty favorite
     * list.
     */
    @InjectView(R.id.fragment_my_creation_tab_listview)
    ListView mCreationsListView;
    @InjectView(R.id.my_creation_button_create_favorite)
    Button mCreationsCreateButton;
    /**
     * Made visible by reloadMyCycles when there are no favorites to list.
     */
    @InjectView(R.id.my_creation_desc)
    protected TextView mNoCreationsText;
    /**
     * The "UserPreference" entry that processFavoriteList removes from the visible list.
     * getSelectedCycleWclouds reuses its id; it stays null when no such entry has been seen, and
     * it is not reset when a later load lacks one.
     */
    FavoriteCycles userPrefCycles;
    protected LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesWithM2MValueList;
    /**
     * Set to true by the Send and Start dialog buttons before they dispatch the favorite.
     */
    public boolean isTobeUpdated = false;
    /**
     * Read from the arguments in onCreate; getAppliance resolves it through mMercuryStore on every
     * call.
     */
    protected int mApplianceId;
    /**
     * Cached in onCreateView. isMinervaComboMicrowaveRunning, isMinervaComboOvenRunning and the
     * row listener read online and running state from this cached object, while most other code
     * calls getAppliance for each check.
     */
    private Appliance mAppliance;
    /**
     * Decides which attribute prefixes, filters, dialogs and send actions apply; set once in
     * onCreate from the integer argument.
     */
    private OvenDetailFragment.SelectedOvenCavity mSelectedOvenCavity;
    /**
     * Backs the list view: the adapter counts and draws from it, and every send path reads the
     * entry at mSelectedPosition. The load handler may replace the list object entirely, so don't
     * keep references to it.
     */
    private List<FavoriteCycles> myFavvCreationsCycles = new ArrayList();

    protected List<OvenCycles> mOvenCyclesList;
    /**
     * Stays -1 until a row's radio button is checked. Until then disableStartButton keeps the send
     * button disabled, and that is what keeps onClickSend from indexing the list with -1.
     */
    private int mSelectedPosition = -1;

    /**
     * selectedOvenCavity is the cavity value, read back through getSelectedCavityFromValue.
     */
    public static MyCreationsFragment newInstance(int applianceId, CycleSave cycleSave, int selectedOvenCavity) {
        // cycleSave may be null, as both shorter overloads pass it; it is stored as a Serializable
        // under the cycle-save key.
        Bundle args = new Bundle();
        args.putInt("MyCreationsFragment.Appliance", applianceId);
        args.putSerializable("MyCreationsFragment.MyCreationsSave", cycleSave);
        args.putInt("MyCreationsFragment.SelectedOvenCavity", selectedOvenCavity);
        MyCreationsFragment fragment = new MyCreationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the full factory with no saved cycle.
     */
    public static MyCreationsFragment newInstance(int applianceId, int selectedOvenCavity) {
        return newInstance(applianceId, null, selectedOvenCavity);
    }

    /**
     * Uses cavity value 0, the same default onCreate applies when the argument is missing.
     */
    public static MyCreationsFragment newInstance(int applianceId) {
        return newInstance(applianceId, null, 0);
    }

    /**
     * Accepts an optional leading minus, one or more digits, and an optional fraction with at
     * least one digit after the point. For example "350", "-2" and "12.5" match, while "1e3",
     * ".5", "+3" and "" do not. A null argument throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onOptionsItemSelected receive the send menu item.
        setHasOptionsMenu(true);
        enableEditModePositiveAction(false);
        // Any exception here, for example missing arguments or an appliance id the store cannot
        // resolve, is swallowed. In that case no load is requested and no progress dialog appears.
        try {
            Bundle args = getArguments();
            this.mApplianceId = args.getInt("MyCreationsFragment.Appliance");
            // The cavity comes from its integer value and defaults to 0 when absent.
            this.mSelectedOvenCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue(getArguments().getInt("MyCreationsFragment.SelectedOvenCavity", 0));
            new StringBuilder("MyCreationsFragment ").append(this.mSelectedOvenCavity);
            // Requests favorites by the appliance SAID. The handlers for
            // LoadApplianceRulesetResultsCreationsSuccessMessage, ApplianceUpdatedMessage and
            // DefaultLocationUpdatedMessageForCycles all dismiss the progress dialog shown next.
            this.mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            showProgressDialog(R.string.loading);
            return;
        } catch (Exception ex) {
            return;
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_creation_tab,
                container, false);
        // Binds the @InjectView fields. This must happen before disableStartButton, which touches
        // mCreationsSendButton.
        ButterKnife.inject(this, view);
        try {
            this.mAppliance = getAppliance();
            // On first creation myFavvCreationsCycles is still empty, so this hides the send
            // button until the load handler calls reloadMyCycles.
            disableStartButton();
            AnalyticsHelper.trackScreen(getActivity(), "Favorite View");

        } catch (Exception e) {
        }
        return view;
    }

    @OnClick({R.id.my_creation_button_send})
    public void onClickSend(Button button) {
        // The probe check applies only to CTO ovens whose selected favorite carries cycle info.
        // Every other appliance, and scan-to-cook favorites, go straight to the confirm dialog.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN && myFavvCreationsCycles.get(mSelectedPosition).getCycleInfo() != null) { //checking for probe

            ArrayList<LinkedHashMap<String, Object>> arrayListCycles = myFavvCreationsCycles.get(mSelectedPosition).getCycleInfo().getName().getCycle().getMyCreationCycle();
            int probe = 0;
            // probe becomes 1 when any step has a key containing "CycleSetCommonModeProbe" whose
            // value contains "Probe". The break leaves only the key loop, so later steps are still
            // scanned, but probe never goes back to 0.
            for (int count = 0; count < arrayListCycles.size(); count++) {
                LinkedHashMap<String, Object> item = arrayListCycles.get(count);
                Set key = item.keySet();
                for (Object object : key) {
                    if (object.toString().contains("CycleSetCommonModeProbe")) {
                        if (item.get(object).toString().contains("Probe")) {
                            probe = 1;
                            break;
                        }
                    }
                }
            }
            myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable();

            // A mismatch between what the cycle needs and getAppliance().isProbeInserted() shows a
            // dialog and returns without sending. For example, probe 1 with no probe inserted
            // shows the insert dialog, and probe 0 with a probe inserted shows the remove dialog.
            if (probe != 0 && !getAppliance().isProbeInserted()) { //Probe is required but not inserted, show probe insert dialog
                displayInsertProbeDialog();
                return;
            } else if (probe == 0 && getAppliance().isProbeInserted()) { // Probe is not required , show probe remove dialog
                displayRemoveProbeDialog();
                return;
            }
        }

        // Reached for non-CTO appliances, favorites without cycle info, and CTO cycles whose probe
        // need matches the probe state.
        showConfirmSendToApplianceDialog();

    }

    private void displayInsertProbeDialog() {
        // With autoDismiss(false) the dialog stays open until the OK listener dismisses it;
        // cancelable(true) still allows back or outside-touch dismissal.
        final MaterialDialog view = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_probe_insert, false)
                .cancelable(true)
                .autoDismiss(false)
                .show();
        Button okButton = (Button) view.findViewById(R.id.ok_button);
        // Only onClickSend's CTO branch calls this method, so this test holds whenever it runs,
        // and the send-mode text is always hidden.
        if(getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            View commonModeTextView = view.findViewById(R.id.textViewSendMode);
            commonModeTextView.setVisibility(View.GONE);
        }
        // The listener registered here does nothing but dismiss the dialog, so confirming never
        // sends the cycle; the user must press send again.
        InstrumentationCallbacks.setOnClickListenerCalled(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.dismiss();
            }
        });
    }

    private void displayRemoveProbeDialog() {
        final MaterialDialog view = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_probe_remove, false)
                .cancelable(true)
                .autoDismiss(false)
                .show();
        Button okButton = (Button) view.findViewById(R.id.ok_button);
        // For CTO ovens the layout's probe message is replaced with the food-thermometer wording;
        // only onClickSend's CTO branch calls this method.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
            TextView probeMessage = (TextView) view.findViewById(R.id.textViewProbeMessage);
            probeMessage.setText(R.string.cto_food_thermometer_inserted_msg);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(okButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.dismiss();
            }
        });
    }

    @OnClick({R.id.my_creation_button_create_favorite})
    public void onClickCreateFavorite(Button button) {
        try {
            // Opens the favorite editor in create mode with a blank cycle that has one empty step,
            // so the editor starts from the right cycle type.
            Intent intent = new Intent(getActivity(), CreateFavoriteActivity.class);
            intent.putExtra("createFav", true);
            DownloadAndGoCycle downloadAndGoCycle = new DownloadAndGoCycle();
            // A microwave appliance, or an oven with isMinervaCombo() and the microwave cavity
            // selected, gets a microwave step. Every other case, CTO ovens included, gets an oven
            // step.
            if ((getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) || ((getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && this.getAppliance().isMinervaCombo() && (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))) {
                MicrowaveCycles microwaveCycle = new MicrowaveCycles();
                List<MicrowaveCycles> microwaveCycleList = new ArrayList();
                microwaveCycleList.add(microwaveCycle);
                downloadAndGoCycle.setMicrowaveCycle(microwaveCycleList);
            } else {
                OvenCycle ovenCycle = new OvenCycle();
                List<OvenCycle> ovenCycleList = new ArrayList();
                ovenCycleList.add(ovenCycle);
                downloadAndGoCycle.setOvenCycle(ovenCycleList);

            }
            // The editor receives the blank cycle, the appliance id and the cavity's integer value
            // under literal keys that it has to read with the same strings.
            intent.putExtra("myid", downloadAndGoCycle);
            intent.putExtra("CreateFavoriteActivity.Appliance", this.mApplianceId);
            intent.putExtra("CreateFavoriteActivity.SelectedOvenCavity", this.mSelectedOvenCavity.getValue());
            getActivity().startActivity(intent);

            // Analytics are logged only for OVEN and MICROWAVE categories. Any exception in this
            // method is swallowed, so a failure before startActivity silently leaves the user on
            // this screen.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                AnalyticsHelper.logEvent("Favorite", "Oven Appliance", "button_pressed", "Create_Favorite");
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                AnalyticsHelper.logEvent("Favorite", "Microwave Appliance", "button_pressed", "Create_Favorite");
            }
            return;
        } catch (Exception ex) {

        }
    }

    public void onResume() {
        super.onResume();
    }

    private Appliance getAppliance() {
        // Looks the appliance up again on every call instead of using mAppliance, so each check
        // sees whatever mMercuryStore holds at that moment.
        return this.mMercuryStore.getApplianceById(this.mApplianceId);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The menu send action opens the confirm dialog directly and skips the CTO probe
            // checks that onClickSend performs.
            case R.id.fragment_cycle_selection_send:
                showConfirmSendToApplianceDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    private boolean checkOvenSetOnDisplayCycle() {
        try {

            // Only OVEN appliances can return true; every other category falls through to false,
            // and so does any exception.
            if (this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {

                // Because && binds tighter than ||, the idle and SetOnDisplay test applies only to
                // the top cavity, while an upper cavity state of "Programming" or "Delaying"
                // returns true whichever cavity is selected. For example, with the bottom cavity
                // selected and the upper cavity "Delaying", the result is true.
                if ((mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP && this.getAppliance().isIdle() && this.getAppliance().getOvenSetOperations() != null && this.getAppliance().getOvenSetOperations().equalsIgnoreCase("SetOnDisplay"))
                        || (this.getAppliance().getOvenCycleState() != null && this.getAppliance().getOvenCycleState().equalsIgnoreCase("Programming"))
                        || (this.getAppliance().getOvenCycleState() != null && this.getAppliance().getOvenCycleState().equalsIgnoreCase("Delaying"))) {

                    return true;
                } else if ((mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM && this.getAppliance().isIdle() && this.getAppliance().getOvenSetOperationsLowerCavity() != null && this.getAppliance().getOvenSetOperationsLowerCavity().equalsIgnoreCase("SetOnDisplay"))
                        || (this.getAppliance().getOvenCycleStateLowerCavity() != null && this.getAppliance().getOvenCycleStateLowerCavity().equalsIgnoreCase("Programming"))
                        || (this.getAppliance().getOvenCycleStateLowerCavity() != null && this.getAppliance().getOvenCycleStateLowerCavity().equalsIgnoreCase("Delaying"))) {
                    return true;
                }
                {
                    return false;
                }
            }
            {
                return false;

            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tells the user that instructions are already entered on the appliance display; its only
     * button dismisses it, and nothing is sent.
     */
    private void displayPreviousEnteredInstructionDialog() {

        String streamTitle = getString(R.string.set_on_display_alert_title);
        String streamDescription = getString(R.string.set_on_display_alert_description);
        new WHPMaterialDialogBuilder(getActivity())
                .content(streamDescription)
                .neutralText(R.string.okay)
                .title(streamTitle)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);

                        dialog.dismiss();

                    }
                }).show();


    }

    private void showConfirmSendToApplianceDialog() {

        try {
            final Appliance appliance = getAppliance();
            // The cycle-state block applies unless the appliance is a combo with its microwave
            // cavity selected, which always passes through to the confirm dialog.
            if ((checkOvenSetOnDisplayCycle() == true) && ((!appliance.isMinervaCombo()) || (this.mSelectedOvenCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))) {

                displayPreviousEnteredInstructionDialog();
                return;
            }
            // The same dialog_title view is later fetched again as titleTextView, so txtMessage
            // and titleTextView are one view, and later setText or visibility calls override
            // earlier ones.
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_mode_send_appliance, true).show();
            TextView txtMessage = (TextView) dialog.findViewById(R.id.dialog_title);

            ArrayList<LinkedHashMap<String, Object>> arrayList = null;
            final TextView textViewStart = (TextView) dialog.findViewById(R.id.start_btn);

            boolean isScanto = false;
            // Regular favorites supply their stored step maps. Favorites without replenishment
            // data count as scan-to-cook when their recipe list is non-empty.
            if (myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment() != null) {
                if (myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName() != null && myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName().getCycle() != null)
                    arrayList = myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable();
            } else {

                if (myFavvCreationsCycles.get(mSelectedPosition).getScanToCookCycleInfo().getRecipe() != null && myFavvCreationsCycles.get(mSelectedPosition).getScanToCookCycleInfo().getRecipe().size() > 0)
                    isScanto = true;
            }
            // Start and title visibility are chosen here only when there is step data or a
            // scan-to-cook recipe; otherwise the layout's defaults remain until the category
            // checks below.
            if (arrayList != null || isScanto) {

                // On a non-microwave model with a non-microwave cavity, a cycle that isStartCycle
                // accepts, or any scan-to-cook recipe, offers Start only when
                // isMHCOvenRemoteControlEnabled() is true; otherwise the title message is shown
                // instead.
                if (!appliance.isMicrowave(appliance.getDateModelKey()) && mSelectedOvenCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE && (isStartCycle(arrayList) || isScanto)) {

                    if (appliance.isMHCOvenRemoteControlEnabled()) {

                        textViewStart.setVisibility(View.VISIBLE);
                        txtMessage.setVisibility(View.GONE);
                    } else {

                        textViewStart.setVisibility(View.GONE);
                        txtMessage.setVisibility(View.VISIBLE);
                    }
                } else if (!appliance.isMicrowave(appliance.getDateModelKey()) && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                    textViewStart.setVisibility(View.GONE);
                    txtMessage.setVisibility(View.VISIBLE);
                } else if (isStartCycle(arrayList) && appliance.isMHCOvenRemoteControlEnabled()) {
                    textViewStart.setVisibility(View.VISIBLE);
                    txtMessage.setVisibility(View.GONE);
                } else {
                    textViewStart.setVisibility(View.GONE);
                    txtMessage.setVisibility(View.VISIBLE);
                }


            }

            View cancelButton = dialog.findViewById(R.id.cancel_btn);

            InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            View sendButton = dialog.findViewById(R.id.send_btn);

            // Send and Start both dismiss the dialog first and set isTobeUpdated. Send goes
            // through sendOvenOperations to the SetOnDisplay request, and Start goes through
            // startOvenOperations to the Start request.
            InstrumentationCallbacks.setOnClickListenerCalled(sendButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        isTobeUpdated = true;
                        sendOvenOperations();
                        return;

                    } catch (Exception e) {
                        return;
                    }
                }
            });

            // The save-as-cycle button is hidden and its listener only dismisses, so it has no
            // effect if the layout shows it.
            TextView saveAsCycleButton = (TextView) dialog.findViewById(R.id.save_as_cycle_btn);
            saveAsCycleButton.setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(saveAsCycleButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    return;
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(textViewStart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        isTobeUpdated = true;
                        startOvenOperations();
                        return;

                    } catch (Exception e) {
                        return;
                    }
                }
            });
            // For microwave appliances and a combo's microwave cavity, the dialog keeps the
            // visibility chosen above, gets the remote-enable tip as its title and skips the
            // ruleset checks. The inner test restates the outer one, so it holds whenever it is
            // reached.
            if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE || isMinervaOvenMicrowaveCavity()) {
                if (Appliance.ApplianceCategory.MICROWAVE == appliance.getCategory() || (Appliance.ApplianceCategory.OVEN == appliance.getCategory() && isMinervaOvenMicrowaveCavity())) {
                    txtMessage.setText(R.string.cooking_mode_tip_cycle_send_to_appliance_remote_enable_message);
                }
                return;

            } else {
                TextView titleTextView = (TextView) dialog.findViewById(R.id.dialog_title);


                // Repeats the earlier hide, so the save-as-cycle button stays hidden on this path
                // too.
                saveAsCycleButton.setVisibility(View.GONE);

                // This path covers oven-cavity cases. An online appliance lets the ruleset decide
                // the buttons; an offline one loses both Send and Start.
                if (appliance == null || appliance.isOnline()) {

                    // With isDishwasherRemoteControlEnabled() false, the title explains that
                    // remote control is off. The ruleset may show Send, but Start is hidden
                    // afterwards, so the ruleset cannot bring it back.
                    if (appliance != null && !appliance.isDishwasherRemoteControlEnabled()) {

                        if (appliance.getCategory() != Appliance.ApplianceCategory.MICROWAVE && !isMinervaOvenMicrowaveCavity()) {
                            titleTextView.setText(R.string.cycle_send_to_other_appliance_remote_disble_message);
                        } else {
                            titleTextView.setText(R.string.cycle_send_to_other_appliance_remote_disble_message_microwave);
                        }
                        checkOffForRulesetValues(appliance, dialog);
                        dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
                        return;
                    } else {
                        // With remote control on, the title is hidden, and
                        // checkOffForRulesetValues may override the Start visibility chosen
                        // earlier in this method.
                        titleTextView.setVisibility(View.GONE);

                        checkOffForRulesetValues(appliance, dialog);
                        return;
                    }
                } else {

                    // Offline: the title explains that remote control is unavailable, and both
                    // Send and Start are hidden, so the user can only cancel.
                    if (appliance.getCategory() != Appliance.ApplianceCategory.MICROWAVE && !isMinervaOvenMicrowaveCavity()) {
                        titleTextView.setText(R.string.cycle_send_to_other_appliance_remote_disble_message);
                    } else {
                        titleTextView.setText(R.string.cycle_send_to_other_appliance_remote_disble_message_microwave);
                    }
                    dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
                    dialog.findViewById(R.id.send_btn).setVisibility(View.GONE);
                    return;
                }
            }


        } catch (Exception e) {
            // Errors are logged and nothing else happens; the dialog may already be on screen with
            // partly set buttons.
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return;
    }

    private void checkOffForRulesetValues(Appliance appliance, MaterialDialog dialog) {

        // Only the second rule set, at index 1, is read; with zero or one rule set the buttons
        // keep their current visibility. For example, with two rule sets where index 1 has
        // sendtoAppliance true and startNow false, Send is shown and Start is hidden.
        if (!appliance.getDdmResponse().getPersonality().getRuleSet().isEmpty()) {


            if (appliance.getDdmResponse().getPersonality().getRuleSet().size() > 1) {
                RuleSet ruleSet = appliance.getDdmResponse().getPersonality().getRuleSet().get(1);

                if (ruleSet.getRemoteControlOn().getSendtoAppliance()) {
                    dialog.findViewById(R.id.send_btn).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.send_btn).setVisibility(View.GONE);
                }


                if (ruleSet.getRemoteControlOn().getStartNow()) {
                    dialog.findViewById(R.id.start_btn).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
                }


            }

        }

    }

    /**
     * Returns false for null input. It also returns false as soon as any key in any step contains
     * "Mwo_ModeSet" and is not "Mwo_ModeSetConvectBake" (ignoring case). Otherwise it returns
     * true, including for an empty list. For example, [{"Mwo_ModeSetConvectBake": v}] gives true,
     * while a step holding any other Mwo_ModeSet key gives false.
     */
    private boolean isStartCycle(ArrayList<LinkedHashMap<String, Object>> cycleMap) {
        if (cycleMap != null) {
            for (LinkedHashMap linkedHashMap : cycleMap) {
                for (Object item : linkedHashMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    if (entry.getKey().toString().contains("Mwo_ModeSet") && !(entry.getKey().toString().equalsIgnoreCase("Mwo_ModeSetConvectBake"))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private boolean isMinervaOvenMicrowaveCavity() {
        // True only for an OVEN-category appliance with isMinervaCombo() true and the microwave
        // cavity selected; a MICROWAVE-category appliance gives false.
        if ((this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (this.getAppliance().isMinervaCombo()) && (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))
        {
            return true;
        }
        return false;
    }

    private ApplianceDataObject getMyCycle() {
        // Builds the "Start" request for the oven favorite at mSelectedPosition of the shared
        // myCreationsCycles list. On any exception it returns the empty object, because
        // setAttribute runs only after every step is built.
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        try {

            long id = myCreationsCycles.get(mSelectedPosition).mId;
            String cycleName = myCreationsCycles.get(mSelectedPosition).getCycleName();
            List<OvenCycle> ovenCycles = myCreationsCycles.get(mSelectedPosition).getOvenCycle();
            List<Object> cycleSteps = new ArrayList<Object>();
            String cavityName;

            // Only the top cavity maps to "OvenUpperCavity"; the bottom and microwave cavities
            // both use "OvenLowerCavity".
            if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                cavityName = "OvenUpperCavity";
            } else {
                cavityName = "OvenLowerCavity";

            }
            for (int i = 0; i < ovenCycles.size(); i++) {

                LinkedHashMap<String, Object> ovenCycleContainer = new LinkedHashMap<String, Object>();

                // Both branches build the same keys; the delay branch also adds TimeSetDelayTime,
                // so the repeated delay test inside it always holds. For example, a top-cavity
                // step with a mode containing "EasyConvectFood", a temperature of 350, no cook
                // time and no delay gives {"OvenUpperCavity.CycleSetEasyConvectFood": mode,
                // "OvenUpperCavity.CycleSetTargetTemp": 350}.
                if (ovenCycles.get(i).getTimeSetDelayTime() > 0) {
                    ovenCycleContainer.put(cavityName + "." + getModeAttributeForCycle(ovenCycles.get(i).getCycleSetMode()), ovenCycles.get(i).getCycleSetMode());
                    ovenCycleContainer.put(cavityName + ".CycleSetTargetTemp", ovenCycles.get(i).getCycleSetTargetTemp());
                    if (ovenCycles.get(i).getTimeSetCookTimeSet() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetCookTimeSet", ovenCycles.get(i).getTimeSetCookTimeSet());
                    }
                    if (ovenCycles.get(i).getTimeSetDelayTime() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetDelayTime", ovenCycles.get(i).getTimeSetDelayTime());
                    }
                    // The cast to Oven throws for appliances of other types; the catch then
                    // returns the object without the CycleMyCreation attribute.
                    if (((Oven) this.getAppliance()).isVSI2Oven() || ((Oven) this.getAppliance()).isMinervaOven()) {
                        ovenCycleContainer.put(cavityName + ".OpSetCookTimeCompleteAction", ovenCycles.get(i).getEndEvent());
                    }

                    cycleSteps.add(ovenCycleContainer);
                } else {
                    ovenCycleContainer.put(cavityName + "." + getModeAttributeForCycle(ovenCycles.get(i).getCycleSetMode()), ovenCycles.get(i).getCycleSetMode());
                    ovenCycleContainer.put(cavityName + ".CycleSetTargetTemp", ovenCycles.get(i).getCycleSetTargetTemp());
                    if (ovenCycles.get(i).getTimeSetCookTimeSet() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetCookTimeSet", ovenCycles.get(i).getTimeSetCookTimeSet());
                    }
                    if (((Oven) this.getAppliance()).isVSI2Oven() || ((Oven) this.getAppliance()).isMinervaOven()) {
                        ovenCycleContainer.put(cavityName + ".OpSetCookTimeCompleteAction", ovenCycles.get(i).getEndEvent());
                    }
                    cycleSteps.add(ovenCycleContainer);
                }

            }

            CycleMyCreation dataContainer = new CycleMyCreation(id, "Start", cycleName, cycleSteps);
            applianceDataObject.setAttribute("Relational", "CycleMyCreation", dataContainer);

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
            return applianceDataObject;
        }
        return applianceDataObject;
    }

    private String getModeAttributeForCycle(String mode) {
        // Checks substrings in a fixed order, so a mode containing both "CommonMode" and
        // "EasyConvectFood" maps to CycleSetCommonMode. A null mode, or one that matches none of
        // the three, also gets "CycleSetCommonMode".
        String defaultAttribute = "CycleSetCommonMode";
        if (null != mode) {

            try {
                if (mode.contains("CommonMode")) {
                    return "CycleSetCommonMode";
                } else if (mode.contains("EasyConvectFood")) {
                    return "CycleSetEasyConvectFood";
                } else if (mode.contains("FrozenBakeFood")) {
                    return "CycleSetFrozenBakeFood";
                }

            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }

        }
        return defaultAttribute;
    }

    private ApplianceDataObject getMyCycleforSetOnDisplay() {
        // Builds the same steps as getMyCycle, but always with the "OvenUpperCavity" prefix and
        // the "SetOnDisplay" action, whichever cavity is selected.
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        try {

            long id = myCreationsCycles.get(mSelectedPosition).mId;
            String cycleName = myCreationsCycles.get(mSelectedPosition).getCycleName();
            List<OvenCycle> ovenCycles = myCreationsCycles.get(mSelectedPosition).getOvenCycle();
            List<Object> cycleSteps = new ArrayList<Object>();
            String cavityName = "OvenUpperCavity";
            for (int i = 0; i < ovenCycles.size(); i++) {

                LinkedHashMap<String, Object> ovenCycleContainer = new LinkedHashMap<String, Object>();

                if (ovenCycles.get(i).getTimeSetDelayTime() > 0) {
                    ovenCycleContainer.put(cavityName + "." + getModeAttributeForCycle(ovenCycles.get(i).getCycleSetMode()), ovenCycles.get(i).getCycleSetMode());
                    ovenCycleContainer.put(cavityName + ".CycleSetTargetTemp", ovenCycles.get(i).getCycleSetTargetTemp());
                    if (ovenCycles.get(i).getTimeSetCookTimeSet() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetCookTimeSet", ovenCycles.get(i).getTimeSetCookTimeSet());
                    }
                    if (ovenCycles.get(i).getTimeSetDelayTime() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetDelayTime", ovenCycles.get(i).getTimeSetDelayTime());
                    }
                    if (((Oven) this.getAppliance()).isVSI2Oven() || ((Oven) this.getAppliance()).isMinervaOven()) {
                        ovenCycleContainer.put(cavityName + ".OpSetCookTimeCompleteAction", ovenCycles.get(i).getEndEvent());
                    }
                    cycleSteps.add(ovenCycleContainer);
                } else {
                    ovenCycleContainer.put(cavityName + "." + getModeAttributeForCycle(ovenCycles.get(i).getCycleSetMode()), ovenCycles.get(i).getCycleSetMode());
                    ovenCycleContainer.put(cavityName + ".CycleSetTargetTemp", ovenCycles.get(i).getCycleSetTargetTemp());
                    if (ovenCycles.get(i).getTimeSetCookTimeSet() > 0) {
                        ovenCycleContainer.put(cavityName + ".TimeSetCookTimeSet", ovenCycles.get(i).getTimeSetCookTimeSet());
                    }
                    if (((Oven) this.getAppliance()).isVSI2Oven() || ((Oven) this.getAppliance()).isMinervaOven()) {
                        ovenCycleContainer.put(cavityName + ".OpSetCookTimeCompleteAction", ovenCycles.get(i).getEndEvent());
                    }
                    cycleSteps.add(ovenCycleContainer);
                }

            }
            CycleMyCreation dataContainer = new CycleMyCreation(id, "SetOnDisplay", cycleName, cycleSteps);
            applianceDataObject.setAttribute("Relational", "CycleMyCreation", dataContainer);


        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
            return applianceDataObject;
        }
        return applianceDataObject;
    }

    private ApplianceDataObject getMyMicrowaveCycle() {
        // Turns each microwave step into a map keyed "Mwo." plus its cycle name. Power,
        // temperature, timer and portion are added only when greater than zero, so a step with
        // timer 90 and power 0 carries only the timer.
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        try {

            long id = myCreationsCycles.get(mSelectedPosition).mId;
            String name = myCreationsCycles.get(mSelectedPosition).getCycleName();
            List<MicrowaveCycles> microwaveCycles = myCreationsCycles.get(mSelectedPosition).getMicrowaveCycle();
            ArrayList<Object> cycleSteps = new ArrayList<Object>();
            for (int i = 0; i < microwaveCycles.size(); i++) {

                LinkedHashMap<String, Object> microwaveCycleContainer = new LinkedHashMap<String, Object>();
                // Concatenating with "" stores the sub-cycle name as a string, so a null becomes
                // the text "null". The SetOnDisplay variant below stores the raw value instead.
                microwaveCycleContainer.put("Mwo." + microwaveCycles.get(i).getCycleName(), microwaveCycles.get(i).getSubCycleName() + "");
                if (microwaveCycles.get(i).getPowerLevel() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetCookPower", microwaveCycles.get(i).getPowerLevel());
                }
                if (microwaveCycles.get(i).getTemperature() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetTargetTemp", microwaveCycles.get(i).getTemperature());
                }
                if (microwaveCycles.get(i).getTimer() > 0) {
                    microwaveCycleContainer.put("Mwo.TimeSetCookTimeSet", microwaveCycles.get(i).getTimer());
                }
                if (microwaveCycles.get(i).getPortion() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetAmount", microwaveCycles.get(i).getPortion());
                }

                cycleSteps.add(microwaveCycleContainer);

            }
            // The action is "Start" only when every step may run from the app, and "Create"
            // otherwise; see getFavoriteSendAction.
            String action = this.getFavoriteSendAction(microwaveCycles);
            CycleMyCreationMicrowave dataContainer = new CycleMyCreationMicrowave(id, action, name, cycleSteps);
            applianceDataObject.setAttribute("Relational", "CycleMyCreation", dataContainer);

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
            return applianceDataObject;
        }
        return applianceDataObject;

    }

    private ApplianceDataObject getMyMicrowaveCycleforSetOnDisplay() {
        // Same step mapping as getMyMicrowaveCycle, except the sub-cycle name is stored as it is
        // and the action is picked by appliance type.
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        try {

            long id = myCreationsCycles.get(mSelectedPosition).mId;
            String cycleName = myCreationsCycles.get(mSelectedPosition).getCycleName();
            List<MicrowaveCycles> microwaveCycles = myCreationsCycles.get(mSelectedPosition).getMicrowaveCycle();
            ArrayList<Object> cycleSteps = new ArrayList<Object>();
            for (int i = 0; i < microwaveCycles.size(); i++) {

                LinkedHashMap<String, Object> microwaveCycleContainer = new LinkedHashMap<String, Object>();
                microwaveCycleContainer.put("Mwo." + microwaveCycles.get(i).getCycleName(), microwaveCycles.get(i).getSubCycleName());
                if (microwaveCycles.get(i).getPowerLevel() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetCookPower", microwaveCycles.get(i).getPowerLevel());
                }
                if (microwaveCycles.get(i).getTemperature() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetTargetTemp", microwaveCycles.get(i).getTemperature());
                }
                if (microwaveCycles.get(i).getTimer() > 0) {
                    microwaveCycleContainer.put("Mwo.TimeSetCookTimeSet", microwaveCycles.get(i).getTimer());
                }
                if (microwaveCycles.get(i).getPortion() > 0) {
                    microwaveCycleContainer.put("Mwo.CycleSetAmount", microwaveCycles.get(i).getPortion());
                }

                cycleSteps.add(microwaveCycleContainer);

            }

            String action;
            // MICROWAVE-category appliances whose isMHC76() is true get "Create"; every other
            // appliance gets "SetOnDisplay".
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                if (getAppliance().isMHC76()) {
                    action = "Create";
                } else {
                    action = "SetOnDisplay";
                }
            } else {
                action = "SetOnDisplay";
            }
            CycleMyCreationMicrowave dataContainer = new CycleMyCreationMicrowave(id, action, cycleName, cycleSteps);
            applianceDataObject.setAttribute("Relational", "CycleMyCreation", dataContainer);

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
            return applianceDataObject;
        }
        return applianceDataObject;

    }

    private String getFavoriteSendAction(List<MicrowaveCycles> cycles) {
        // Returns "Start" only when the list is non-empty and isRunFromAppCycles accepts each
        // step's cycle name. The loop stops at the first rejected step, so [accepted, rejected,
        // accepted] gives "Create". An empty list gives "Create". If a lookup throws, the flag
        // keeps its last value, so a throw after one accepted step still yields "Start".
        boolean allStepsRunFromApp = false;
        try {

            for (int i = 0; i < cycles.size(); i++) {
                if (getAppliance().isRunFromAppCycles(cycles.get(i).getCycleName())) {
                    allStepsRunFromApp = true;
                } else {
                    allStepsRunFromApp = false;
                    break;
                }
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        if (allStepsRunFromApp) {
            return "Start";
        }
        return "Create";
    }

    private void startOvenOperations() {
        // Starts the favorite only when remote control is enabled, the appliance is online and the
        // relevant cavity is idle. Otherwise it explains the first failing condition in a dialog.
        try {
            // The first branch applies only to a combo with its microwave cavity selected, and the
            // second only to a combo or double oven with its bottom cavity selected. Every other
            // case is decided by the general running check.
            if ((getAppliance() != null) && (getAppliance().isMHCOvenRemoteControlEnabled()) && (getAppliance().isOnline()) && isMinervaOvenMicrowaveCavity() && (!isMinervaComboMicrowaveRunning())) {

                this.startChangeOvenOperations();
            } else if ((getAppliance() != null) && (getAppliance().isMHCOvenRemoteControlEnabled()) && (getAppliance().isOnline()) && (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (getAppliance().isMinervaCombo() || getAppliance().isMinervaDouble()) && (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) && (!isMinervaComboOvenRunning())) {


                this.startChangeOvenOperations();
            } else {
                if ((getAppliance() != null) && (getAppliance().isMHCOvenRemoteControlEnabled()) && (getAppliance().isOnline()) && !getAppliance().isRunning()) {


                    this.startChangeOvenOperations();
                } else {
                    // Messages are picked in order: remote control off, then offline, then
                    // running. The default text is the same as the remote-control message.
                    String streamDescription = getString(R.string.error_remote_start);

                    if (!getAppliance().isMHCOvenRemoteControlEnabled()) {
                        streamDescription = getString(R.string.error_remote_start);
                    } else if (!getAppliance().isOnline()) {
                        streamDescription = getString(R.string.cycle_download_unavailable_offline_message);
                    } else if (getAppliance().isRunning()) {
                        streamDescription = getString(R.string.cycle_running_error);
                    }


                    new WHPMaterialDialogBuilder(getActivity())
                            .content(streamDescription)
                            .neutralText(R.string.okay)
                            .callback(new MaterialDialog.ButtonCallback() {

                                @Override
                                public void onNeutral(MaterialDialog dialog) {
                                    super.onNeutral(dialog);
                                    dialog.dismiss();

                                }
                            }).show();
                    return;
                }

            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
            return;
        }
    }
    /**
     * Reloads the favorite list after every successful send. If isCreateFav is set, it clears the
     * flag and then records the sent favorite through createFave. It navigates up only when the
     * message says the favorite was sent.
     */
    public void onEventMainThread(SendFavoriateSuccessMessage message) {
        this.mMercuryStore.loadApplianceFavList(this.getAppliance().getSaid());
        if (isCreateFav) {
            isCreateFav = false;
            FavCreateRequest createFavRequest = getSelectedCycleWclouds();

            if (createFavRequest != null) {
                this.mMercuryStore.createFave(createFavRequest);
            }
        }

        if (message.isSendFavorite()) {
            getWhirlpoolActivity().navigateUp();
        }
    }

    private FavCreateRequest getSelectedCycleWclouds() {


        // Builds a request for one favorite named "UserPreference" whose only step maps
        // "DownloadAndGoCycleName" to the selected favorite's name. The load handler later reads
        // that key back to build the DownloadAndGoCycle list.
        FavoriteCycles selectedFavorite = myFavvCreationsCycles.get(mSelectedPosition);
        List<FavoritesList> favoritesLists = new ArrayList<>();
        List<FavoriteCycles> favoriteCyclesInside = new ArrayList<>();

        ArrayList<LinkedHashMap<String, Object>> myObjects = new ArrayList<LinkedHashMap<String, Object>>();
        LinkedHashMap<String, Object> stepMap = new LinkedHashMap<String, Object>();

        EntityCycleCreation entityCycle = new EntityCycleCreation();
        MyCreationCycle myCreationCycle = new MyCreationCycle();
        stepMap.put("DownloadAndGoCycleName", selectedFavorite.getName());
        myObjects.add(stepMap);
        myCreationCycle.setTempVariable(myObjects);
        entityCycle.setCycle(myCreationCycle);
        CycleInfo cycleInfo = new CycleInfo(entityCycle);

        // Passes the existing "UserPreference" id when processFavoriteList found one, and null
        // otherwise.
        if (userPrefCycles != null) {
            favoriteCyclesInside.add(new FavoriteCycles(userPrefCycles.getId(), "UserPreference", null, cycleInfo));
        } else {
            favoriteCyclesInside.add(new FavoriteCycles(null, "UserPreference", null, cycleInfo));
        }

        favoritesLists.add(new FavoritesList(favoriteCyclesInside));

        // The request carries the appliance SAID, the account id and the current location from
        // mAccountManager.
        return new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesLists);
    }

    private void startChangeOvenOperations() {

        try {
            String cavityName;
            // Only MICROWAVE-category appliances use "Mwo". The top cavity uses the upper prefix,
            // and everything else, including a combo's microwave cavity, uses "OvenLowerCavity".
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                cavityName = "Mwo";

            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                cavityName = "OvenUpperCavity";
            } else {
                cavityName = "OvenLowerCavity";
            }
            SendFavRequestEntityCycleInfo cycleInfo;
            FavoriteCycles selectedFavorite = myFavvCreationsCycles.get(mSelectedPosition);
            ArrayList<LinkedHashMap<String, Object>> stepMaps = new ArrayList<>();
            LinkedHashMap<String, Object> stepMap = null;
            // Favorites without replenishment data are scan-to-cook recipes. Their request id is
            // the recipe key rather than the favorite id.
            if (myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment() == null) {

                CycleMyCreationScanToCook creationScanToCook = myFavvCreationsCycles.get(mSelectedPosition).getScanToCookCycleInfo();
                if (creationScanToCook != null) {
                    // The recipe list is cast to Gson's LinkedTreeMap, the map type Gson uses when
                    // it deserializes JSON objects into untyped fields.
                    for (LinkedTreeMap<String, Object> map : (List<LinkedTreeMap<String, Object>>) (List) creationScanToCook.getRecipe()) {

                        // Only recipe entries that have "steps" are used. A list value replaces
                        // stepMaps with the converted steps from scantoCookRequestMap, dropping
                        // any maps added earlier in this loop; each scalar value becomes a
                        // one-entry map that is appended.
                        if (map.get("steps") != null) {

                            Map<String, Object> newMap = new HashMap<String, Object>();
                            newMap.putAll(map);
                            for (Map.Entry<String, Object> entry : newMap.entrySet()) {
                                System.out.println(entry.getKey() + " = " + entry.getValue());
                                stepMap = new LinkedHashMap<String, Object>();
                                if (entry.getValue() instanceof ArrayList) {
                                    stepMaps = scantoCookRequestMap((ArrayList) entry.getValue(), cavityName);
                                } else {
                                    stepMap.put(entry.getKey() + "", entry.getValue());
                                    stepMaps.add(stepMap);
                                }
                            }
                        }
                    }

                    // Changes the shared list entry itself, so after a send the favorite's type
                    // stays "S2C".
                    selectedFavorite.setType("S2C");
                }
                cycleInfo = new SendFavRequestEntityCycleInfo(creationScanToCook.getRecipeKey(), selectedFavorite.getName(), selectedFavorite.getType(), stepMaps);

            } else {

                // Each stored step map of a regular favorite becomes one outgoing step map, with
                // created_at and updated_at left out.
                for (LinkedHashMap<String, Object> dataMap : myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable()) {
                    Set<Map.Entry<String, Object>> entrySet = dataMap.entrySet();
                    Iterator<Map.Entry<String, Object>> entryIterator = entrySet.iterator();
                    stepMap = new LinkedHashMap<String, Object>();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, Object> entry = entryIterator.next();

                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {

                            // Microwave keys without the "Mwo" prefix are sent as "Mwo_" plus the
                            // key with their value unchanged. Keys already starting with "Mwo"
                            // have their values truncated to int and are kept only when positive,
                            // while non-numeric values are kept as strings. For example,
                            // {"CycleSetCookPower": 80.0, "Mwo_TimeSetCookTimeSet": "90.0"}
                            // becomes {"Mwo_CycleSetCookPower": 80.0, "Mwo_TimeSetCookTimeSet":
                            // 90}.
                            if (!entry.getKey().startsWith("Mwo") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {
                                stepMap.put("Mwo_" + entry.getKey(), entry.getValue());
                            } else if (entry.getKey().startsWith("Mwo")) {
                                try {
                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());
                                    if (temperatureValue != 0 && temperatureValue > 0) {
                                        stepMap.put(entry.getKey() + "", temperatureValue);
                                    }
                                } catch (NumberFormatException ex) {
                                    stepMap.put(entry.getKey() + "", entry.getValue().toString());
                                }
                            }
                        } else {
                            // Oven keys without a cavity prefix get the cavity name and "_" in
                            // front. Values that isNumeric accepts are truncated to int and
                            // dropped only when zero, so negative numbers survive. For example,
                            // with the lower cavity, {"CycleSetTargetTemp": 350.0,
                            // "TimeSetCookTimeSet": 0.0} becomes
                            // {"OvenLowerCavity_CycleSetTargetTemp": 350}.
                            if (!entry.getKey().startsWith("OvenUpperCavity") && !entry.getKey().startsWith("OvenLowerCavity") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {

                                if (isNumeric(entry.getValue().toString())) {
                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());
                                    if (temperatureValue != 0) {
                                        stepMap.put(cavityName + "_" + entry.getKey(), temperatureValue);
                                    }
                                } else {
                                    stepMap.put(cavityName + "_" + entry.getKey(), entry.getValue());
                                }
                            } else if (entry.getKey().startsWith("OvenUpperCavity") || entry.getKey().startsWith("OvenLowerCavity") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {
                                if (isNumeric(entry.getValue().toString())) {
                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());
                                    if (temperatureValue != 0) {
                                        stepMap.put(entry.getKey() + "", temperatureValue);
                                    }
                                } else {
                                    stepMap.put(entry.getKey() + "", entry.getValue());
                                }
                            }
                        }
                    }


                    stepMaps.add(stepMap);


                }

                // Regular favorites use their own id. The operation is "Start" in both branches,
                // matching the request action below.
                cycleInfo = new SendFavRequestEntityCycleInfo(selectedFavorite.getId(), selectedFavorite.getName(), selectedFavorite.getType(), stepMaps);
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    cycleInfo.setOpSetOperation("Start");
                } else {
                    cycleInfo.setOpSetOperation("Start");
                }
            }
            FavoriteSendRequest sendFavRequest = new FavoriteSendRequest("Start", cycleInfo);
            // Set before sending so the success handler posts the "UserPreference" update; it is
            // also set when the send later fails.
            isCreateFav = true;
            // Serializing to JSON lets one text replace reach every nested key and value. The
            // replace also changes any favorite name or value that contains a cavity word. A
            // microwave cavity selection leaves the text untouched.
            Gson gson = new Gson();
            String jsonInString = gson.toJson(sendFavRequest);

            // Retarget cavity attribute names to the selected cavity
            if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                if (jsonInString.contains("OvenLowerCavity")) {
                    jsonInString = jsonInString.replace("OvenLowerCavity", "OvenUpperCavity");
                }
            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                if (jsonInString.contains("OvenUpperCavity")) {
                    jsonInString = jsonInString.replace("OvenUpperCavity", "OvenLowerCavity");
                }
            }
            FavoriteSendRequest backInObjectFavoriteSendRequest = gson.fromJson(jsonInString, FavoriteSendRequest.class);
            // The rewritten request goes to mMercuryStore together with the appliance SAID;
            // analytics are logged only for OVEN and MICROWAVE.
            mMercuryStore.sendFavorite(backInObjectFavoriteSendRequest, getAppliance().getSaid());

            if (this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                AnalyticsHelper.logEvent("Favorite", "Oven Appliance", "button_pressed", "Start_Favorite_Cycle");
            } else if (this.getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                AnalyticsHelper.logEvent("Favorite", "Microwave Appliance", "button_pressed", "Start_Favorite_Cycle");
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());

        }
    }

    private boolean isMinervaComboMicrowaveRunning() {
        try {
            // Returns true only for an online OVEN with isMinervaCombo() and the microwave cavity
            // selected. That case is true when a microwave cycle display name is present or
            // getMHCModeStatusIdle() is false. Everything else, and any exception, gives false.
            if ((this.mAppliance.isOnline()) && (this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (this.getAppliance().isMinervaCombo())) {

                if (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                    return ((this.mAppliance.getMicrowaveRunningCycleDisplayName().size() != 0) || this.mAppliance.getMHCModeStatusIdle() == false);

                }
                return false;
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }

        return false;
    }

    private boolean isMinervaComboOvenRunning() {

        try {
            // Only an online combo with the bottom cavity selected can return true. For a double
            // oven this returns false, so startOvenOperations's second branch treats a double's
            // bottom cavity as free.
            if ((this.mAppliance.isOnline()) && (this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (this.getAppliance().isMinervaCombo())) {

                if (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                    // The cycle display name is translated through its VSI1 upper-cavity key, with
                    // the raw name as fallback. A translation of "Idle" means not running.
                    // Otherwise the result is true unless the raw name equals "Idle" ignoring
                    // case, so "Bake" gives true and a null name also gives true.
                    String status = this.mAppliance.getTranslation("Appliance.VSI1.Entities.OvenUpperCavity.Attributes.CycleSetMode.Values." + this.mAppliance.getOvenCycleDisplayName(getActivity()), this.mAppliance.getOvenCycleDisplayName(getActivity()));
                    if (status != null && status.equalsIgnoreCase("Idle")) {

                        return false;
                    } else {

                        if (this.mAppliance.getOvenCycleDisplayName(getActivity()) == null || !this.mAppliance.getOvenCycleDisplayName(getActivity()).equalsIgnoreCase("Idle")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }

                return false;
            }

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }

        return false;
    }

    /**
     * These gates resemble startOvenOperations, without the remote-control requirement or its
     * cavity conditions.
     */
    private void sendOvenOperations() {
        // isMinervaComboMicrowaveRunning is true only with the microwave cavity selected, and then
        // isMinervaComboOvenRunning is false. As written, every online appliance therefore reaches
        // sendCycleSendOvenOperations, and the dialog below appears only when the appliance is
        // offline or missing.
        try {
            if ((getAppliance() != null) && (getAppliance().isOnline()) && (!isMinervaComboMicrowaveRunning())) {

                this.sendCycleSendOvenOperations();
            } else if ((getAppliance() != null) && (getAppliance().isOnline()) && (!isMinervaComboOvenRunning())) {


                this.sendCycleSendOvenOperations();
            } else {
                if ((getAppliance() != null) && (getAppliance().isOnline()) && !getAppliance().isRunning()) {


                    this.sendCycleSendOvenOperations();
                } else {
                    String streamDescription = getString(R.string.error_remote_start);

                    // Offline takes precedence over running when the message is chosen.
                    if (!getAppliance().isOnline()) {
                        streamDescription = getString(R.string.cycle_download_unavailable_offline_message);
                    } else if (getAppliance().isRunning()) {
                        streamDescription = getString(R.string.cycle_running_error);
                    }


                    new WHPMaterialDialogBuilder(getActivity())
                            .content(streamDescription)
                            .neutralText(R.string.okay)
                            .callback(new MaterialDialog.ButtonCallback() {

                                @Override
                                public void onNeutral(MaterialDialog dialog) {
                                    super.onNeutral(dialog);
                                    dialog.dismiss();

                                }
                            }).show();
                    return;
                }

            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());


        }
        return;
    }

    private void sendCycleSendOvenOperationsWcloud() {
        // Builds the "SetOnDisplay" request in the same way as startChangeOvenOperations, with
        // three differences. Recipe order is kept through a LinkedHashMap. The Mwo rules also
        // apply when a combo's microwave cavity is selected. Oven values are truncated only when
        // they are Double objects.
        try {

            String cavityName;
            // For a combo's microwave cavity the name is "OvenLowerCavity", but that name then
            // reaches only scantoCookRequestMap, because the step loop below uses the Mwo prefixes
            // for that cavity.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                cavityName = "Mwo";

            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                cavityName = "OvenUpperCavity";
            } else {
                cavityName = "OvenLowerCavity";
            }
            FavoriteCycles selectedFavorite = myFavvCreationsCycles.get(mSelectedPosition);


            ArrayList<LinkedHashMap<String, Object>> stepMaps = new ArrayList<>();
            LinkedHashMap<String, Object> stepMap = null;
            SendFavRequestEntityCycleInfo cycleInfo;
            if (myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment() == null) {
                CycleMyCreationScanToCook creationScanToCook = myFavvCreationsCycles.get(mSelectedPosition).getScanToCookCycleInfo();
                if (creationScanToCook != null) {
                    for (LinkedTreeMap<String, Object> map : (List<LinkedTreeMap<String, Object>>) (List) creationScanToCook.getRecipe()) {

                        // A list value replaces stepMaps with the converted steps; each scalar
                        // entry is appended as a one-entry map.
                        if (map.get("steps") != null) {
                            Map<String, Object> newMap = new LinkedHashMap<String, Object>();
                            newMap.putAll(map);
                            for (Map.Entry<String, Object> entry : newMap.entrySet()) {

                                System.out.println(entry.getKey() + " = " + entry.getValue());
                                stepMap = new LinkedHashMap<String, Object>();
                                if (entry.getValue() instanceof ArrayList) {
                                    stepMaps = scantoCookRequestMap((ArrayList) entry.getValue(), cavityName);
                                } else {
                                    stepMap.put(entry.getKey() + "", entry.getValue());
                                    stepMaps.add(stepMap);
                                }
                            }
                        }
                    }
                    selectedFavorite.setType("S2C");
                }
                cycleInfo = new SendFavRequestEntityCycleInfo(creationScanToCook.getRecipeKey(), selectedFavorite.getName(), selectedFavorite.getType(), stepMaps);
            } else {

                for (LinkedHashMap<String, Object> dataMap : myFavvCreationsCycles.get(mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable()) {
                    Set<Map.Entry<String, Object>> entrySet = dataMap.entrySet();
                    Iterator<Map.Entry<String, Object>> entryIterator = entrySet.iterator();
                    stepMap = new LinkedHashMap<String, Object>();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, Object> entry = entryIterator.next();

                        // Microwave formatting applies to MICROWAVE appliances and to a selected
                        // microwave cavity. For example, {"CycleSetCookPower": 80.0, "created_at":
                        // t} becomes {"Mwo_CycleSetCookPower": 80.0}.
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE || mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {

                            if (!entry.getKey().startsWith("Mwo") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {

                                stepMap.put("Mwo_" + entry.getKey(), entry.getValue());
                            } else if (entry.getKey().startsWith("Mwo")) {
                                try {
                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());
                                    if (temperatureValue != 0 && temperatureValue > 0) {
                                        stepMap.put(entry.getKey() + "", temperatureValue);
                                    }
                                } catch (NumberFormatException ex) {
                                    stepMap.put(entry.getKey() + "", entry.getValue().toString());
                                }

                            }
                        } else {
                            if (!entry.getKey().startsWith("OvenUpperCavity") && !entry.getKey().startsWith("OvenLowerCavity") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {

                                // Only Double values are truncated to int and dropped when zero; a
                                // numeric string such as "350" is passed through as the string.
                                // For example, with the top cavity, {"CycleSetTargetTemp": 350.0}
                                // becomes {"OvenUpperCavity_CycleSetTargetTemp": 350}.
                                if (entry.getValue() instanceof Double) {

                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());

                                    if (temperatureValue != 0) {
                                        stepMap.put(cavityName + "_" + entry.getKey(), temperatureValue);
                                    }
                                } else {
                                    stepMap.put(cavityName + "_" + entry.getKey(), entry.getValue());
                                }
                            } else if (entry.getKey().startsWith("OvenUpperCavity") || entry.getKey().startsWith("OvenLowerCavity") && !entry.getKey().contains("created_at") && !entry.getKey().contains("updated_at")) {
                                if (entry.getValue() instanceof Double) {

                                    int temperatureValue = (int) Double.parseDouble(entry.getValue().toString());

                                    if (temperatureValue != 0) {
                                        stepMap.put(entry.getKey() + "", temperatureValue);
                                    }
                                } else {
                                    stepMap.put(entry.getKey() + "", entry.getValue());
                                }

                            }
                        }
                    }


                    stepMaps.add(stepMap);


                }

                // Regular favorites use their own id, and both the operation and the request
                // action are "SetOnDisplay".
                cycleInfo = new SendFavRequestEntityCycleInfo(selectedFavorite.getId(), selectedFavorite.getName(), selectedFavorite.getType(), stepMaps);
                cycleInfo.setOpSetOperation("SetOnDisplay");
            }


            FavoriteSendRequest sendCreateFavRequest = new FavoriteSendRequest("SetOnDisplay", cycleInfo);
            // Set before sending so the success handler records the favorite as the
            // "UserPreference" entry.
            isCreateFav = true;
            Gson gson = new Gson();
            // Same JSON round trip and cavity-name rewrite as the Start request.
            String jsonInString = gson.toJson(sendCreateFavRequest);

            // Retarget cavity attribute names to the selected cavity
            if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                if (jsonInString.contains("OvenLowerCavity")) {
                    jsonInString = jsonInString.replace("OvenLowerCavity", "OvenUpperCavity");
                }
            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                if (jsonInString.contains("OvenUpperCavity")) {
                    jsonInString = jsonInString.replace("OvenUpperCavity", "OvenLowerCavity");
                }
            }
            FavoriteSendRequest addressEntries = gson.fromJson(jsonInString, FavoriteSendRequest.class);
            mMercuryStore.sendFavorite(addressEntries, getAppliance().getSaid());

        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());


        }
    }

    private ArrayList<LinkedHashMap<String, Object>> scantoCookRequestMap(ArrayList<LinkedTreeMap<String, Object>> values, String cavityName) {
        // Converts scan-to-cook recipe steps into request step maps. A "device" entry (name
        // matched ignoring case) yields a map for each device option. Every other entry of a step
        // becomes its own one-entry map.
        ArrayList<LinkedHashMap<String, Object>> myObjects = new ArrayList<LinkedHashMap<String, Object>>();
        LinkedHashMap<String, Object> stepMap = new LinkedHashMap<String, Object>();
        for (LinkedTreeMap<String, Object> linkedTreeMap : values) {
            // Copying into a HashMap means the output order of a step's entries is unspecified.
            Map<String, Object> newMap = new HashMap<String, Object>();
            newMap.putAll(linkedTreeMap);
            for (Map.Entry<String, Object> entry : newMap.entrySet()) {
                String listKey = entry.getKey();
                stepMap = new LinkedHashMap<String, Object>();

                if (listKey.equalsIgnoreCase("device")) {
                    ArrayList<LinkedTreeMap<String, Object>> deviceArrayList = (ArrayList<LinkedTreeMap<String, Object>>) entry.getValue();
                    for (LinkedTreeMap<String, Object> linkedTreeDeviceMap : deviceArrayList) {
                        Map<String, Object> deviceMap = new HashMap<String, Object>();
                        deviceMap.putAll(linkedTreeDeviceMap);

                        for (Map.Entry<String, Object> deviceMapEntry : deviceMap.entrySet()) {
                            // Mode keys containing "Mwo_ModeSet" or "OvenUpperCavity_CycleSet" are
                            // kept verbatim. Default temperature, default power and minimum cook
                            // time are renamed to the cavity's CycleSetTargetTemp,
                            // CycleSetCookPower and TimeSetCookTimeSet. All other device keys are
                            // dropped.
                            if (deviceMapEntry.getKey().contains("Mwo_ModeSet")) {
                                stepMap.put(deviceMapEntry.getKey(), deviceMapEntry.getValue());
                            } else if (deviceMapEntry.getKey().contains("OvenUpperCavity_CycleSet")) {
                                stepMap.put(deviceMapEntry.getKey(), deviceMapEntry.getValue());
                            } else if (deviceMapEntry.getKey().contains("ConfigCavity_SetTempDefault")) {

                                // The value goes through its string form and parseDouble before
                                // truncation, so "350.5" and 350.5 both become 350. A non-numeric
                                // value throws NumberFormatException, which the caller's catch
                                // logs, abandoning the send. For example, with cavity
                                // "OvenLowerCavity", ConfigCavity_SetTempDefault "350" becomes
                                // OvenLowerCavity_CycleSetTargetTemp 350.
                                int temperatureValue = Double.valueOf(Double.parseDouble(String.valueOf(deviceMapEntry.getValue()))).intValue();
                                stepMap.put(cavityName + "_CycleSetTargetTemp", temperatureValue);


                            } else if (deviceMapEntry.getKey().contains("ConfigCavity_SetPowerDefault")) {

                                int temperatureValue = Double.valueOf(Double.parseDouble(String.valueOf(deviceMapEntry.getValue()))).intValue();
                                stepMap.put(cavityName + "_CycleSetCookPower", temperatureValue);


                            } else if (deviceMapEntry.getKey().contains("ConfigTime_SetCookTimeMin")) {

                                int temperatureValue = Double.valueOf(Double.parseDouble(String.valueOf(deviceMapEntry.getValue()))).intValue();
                                stepMap.put(cavityName + "_TimeSetCookTimeSet", temperatureValue);
                            }
                        }
                        myObjects.add(stepMap);
                    }
                } else {
                    stepMap.put(entry.getKey(), entry.getValue());
                    myObjects.add(stepMap);

                }
            }

        }

        return myObjects;
    }

    private void sendCycleSendOvenOperations() {
        // The Send path delegates to the SetOnDisplay builder.
        sendCycleSendOvenOperationsWcloud();
    }

    public boolean registerForEvents() {
        return true;
    }

    public boolean usesInjection() {
        return true;
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        try {
            // Messages for other appliances are ignored. For this appliance the progress dialog
            // closes, and the screen navigates up unless the update is tagged SET_DELAY_START.
            if (this.mApplianceId == message.getApplianceId()) {
                dismissProgressDialog();
                if (message.getTag() != Appliance.ApplianceRequestTag.SET_DELAY_START) {
                    ((WhirlpoolActivity) this.getActivity()).navigateUp();
                }
            }
            return;
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());

        }
        return;
    }

    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {
        // Closes the progress dialog and always navigates up through the host activity; unlike the
        // other handlers, this one has no try block.
        this.dismissProgressDialog();
        ((WhirlpoolActivity) this.getActivity()).navigateUp();

    }

    public void onEvent(LoadApplianceRulesetResultsCreationsSuccessMessage message) {
        try {

            dismissProgressDialog();


            // With no manager or no favorite response, the current list is kept; the size check
            // only swaps an empty list for another empty one.
            if (this.mApplianceManager == null || (this.mApplianceManager.getFavResponse() == null)) {
                if (myFavvCreationsCycles.size() == 0) {
                    myFavvCreationsCycles = new ArrayList<>();
                }
            } else {


                // A non-empty response takes the cycles of the first FavoritesList only, after
                // clearing the previous list object.
                if (!((this.mApplianceManager.getFavResponse().getFavList() == null) || (this.mApplianceManager.getFavResponse().getFavList().size() <= 0))) {

                    if (myFavvCreationsCycles != null) {
                        myFavvCreationsCycles.clear();
                    }
                    myFavvCreationsCycles = this.mApplianceManager.getFavResponse().getFavList().get(0).getFavCycle();

                }

                if (myFavvCreationsCycles == null) {
                    myFavvCreationsCycles = new ArrayList<FavoriteCycles>();

                }

                // Scan-to-cook recipes are added only when there are no regular favorites. Each
                // recipe is classified by the "cavity" value of its first recipe entry.
                if ((myFavvCreationsCycles.size() == 0) && (this.mApplianceManager.getFavResponse().getScanToCookCycles() != null)) {
                    ArrayList<CycleMyCreationScanToCook> scanToCookCycles = this.mApplianceManager.getFavResponse().getScanToCookCycles();
                    // Outside the microwave contexts only "OvenUpperCavity" recipes are added; for
                    // a MICROWAVE appliance or a combo's microwave cavity, only recipes with
                    // another cavity are added. For example, a recipe with cavity "Mwo" appears
                    // only in the microwave context.
                    if ((this.getAppliance().getCategory() != Appliance.ApplianceCategory.MICROWAVE) && ((this.getAppliance().getCategory() != Appliance.ApplianceCategory.OVEN) || (!this.getAppliance().isMinervaCombo()) || (this.mSelectedOvenCavity != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))) {
                        for (CycleMyCreationScanToCook scanToCookCycle : scanToCookCycles) {

                            if (((LinkedTreeMap<String, Object>) scanToCookCycle.getRecipe().get(0)).get("cavity").toString().equalsIgnoreCase("OvenUpperCavity")) {
                                FavoriteCycles favorite = new FavoriteCycles(scanToCookCycle.getmUPC(), scanToCookCycle.getmRecipeName(), scanToCookCycle.getType(), null);
                                favorite.setScanToCookCycleInfo(scanToCookCycle);
                                myFavvCreationsCycles.add(favorite);

                            } else {

                                continue;
                            }
                        }
                    } else {
                        for (CycleMyCreationScanToCook scanToCookCycle : scanToCookCycles) {

                            if (!((LinkedTreeMap<String, Object>) scanToCookCycle.getRecipe().get(0)).get("cavity").toString().equalsIgnoreCase("OvenUpperCavity")) {
                                FavoriteCycles favorite = new FavoriteCycles(scanToCookCycle.getmUPC(), scanToCookCycle.getmRecipeName(), scanToCookCycle.getType(), null);
                                favorite.setScanToCookCycleInfo(scanToCookCycle);
                                myFavvCreationsCycles.add(favorite);
                            } else {
                                continue;
                            }
                        }

                    }
                }
            }
            // Builds the appliance's DownloadAndGoCycle list with id 0. A "UserPreference" entry
            // contributes the name stored under "DownloadAndGoCycleName" in its first step. Other
            // entries with cycle info contribute their own name and type. Scan-to-cook entries and
            // entries with empty names contribute nothing.
            List<DownloadAndGoCycle> downloadAndGoCycles = new ArrayList<>();
            if (myFavvCreationsCycles != null) {
                for (int i = 0; i < myFavvCreationsCycles.size(); i++) {
                    DownloadAndGoCycle downloadAndGoCycle = null;
                    if (!TextUtils.isEmpty(myFavvCreationsCycles.get(i).getName())) {

                        if (myFavvCreationsCycles.get(i).getName().equalsIgnoreCase("UserPreference")) {
                            Iterator entryIterator = ((LinkedHashMap) myFavvCreationsCycles.get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).entrySet().iterator();
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                if ("DownloadAndGoCycleName".equalsIgnoreCase((String) entry.getKey())) {
                                    downloadAndGoCycle = new DownloadAndGoCycle(0L, entry.getValue().toString(), null);
                                    downloadAndGoCycle.setCycleKey(myFavvCreationsCycles.get(i).getName());
                                    break;
                                }

                            }

                        } else {
                            if (myFavvCreationsCycles.get(i).getCycleInfo() != null) {
                                downloadAndGoCycle = new DownloadAndGoCycle(0, myFavvCreationsCycles.get(i).getName(), myFavvCreationsCycles.get(i).getType());
                                downloadAndGoCycle.setCycleKey(myFavvCreationsCycles.get(i).getName());
                            }
                        }
                    }
                    if (downloadAndGoCycle != null) {
                        downloadAndGoCycles.add(downloadAndGoCycle);
                    }
                }
            }


            // An appliance that is neither Oven nor CTOOven is cast to Microwave, so any other
            // type throws and the catch below handles it.
            if ((this.getAppliance() instanceof Oven)) {
                ((Oven) this.getAppliance()).setFavCycles(downloadAndGoCycles);
            } else if (this.getAppliance() instanceof CTOOven) {
                ((CTOOven) this.getAppliance()).setFavCycles(downloadAndGoCycles);
            } else {
                ((Microwave) this.getAppliance()).setFavCycles(downloadAndGoCycles);
            }
            // Must run after the list is final: it removes the "UserPreference" entry, filters by
            // cavity and rebinds the list view.
            processFavoriteList();

        } catch (Exception e) {
            // On any failure the progress dialog is closed again and the error logged, and the
            // list view keeps its old contents.
            dismissProgressDialog();
            Timber.e("WhirlpoolFragment", e.getMessage());

        }


    }

    private List<DownloadAndGoCycle> getFilteredMyCreationsCycles(List<DownloadAndGoCycle> arrayListCycles) {
        // Edits and returns the same list. For combo ovens it removes entries without microwave
        // steps when the microwave cavity is selected, and entries without oven steps when the top
        // cavity is selected. Bottom-cavity selections and non-combo appliances are returned
        // unchanged.
        try {

            if (arrayListCycles != null) {
                if (this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    if (this.getAppliance().isMinervaCombo()) {
                        for (int i = 0; i < arrayListCycles.size(); i++) {
                            if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {

                                if (arrayListCycles.get(i).getMicrowaveCycle() == null) {
                                    arrayListCycles.remove(i);
                                }
                            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                                if (arrayListCycles.get(i).getOvenCycle() == null) {
                                    arrayListCycles.remove(i);
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());

        }
        return arrayListCycles;
    }

    private void reloadMyCycles() {
        try {

            // A non-empty list gets a fresh adapter and visible list and send button; an empty
            // list shows only the no-favorites text.
            if ((this.myFavvCreationsCycles != null) && (this.myFavvCreationsCycles.size() > 0)) {
                this.mCreationsListView.setAdapter(new MyCreationsModeAdapter(getActivity()));
                this.mNoCreationsText.setVisibility(View.GONE);
                this.mCreationsSendButton.setVisibility(View.VISIBLE);
                this.mCreationsListView.setVisibility(View.VISIBLE);
            } else {

                this.mCreationsListView.setVisibility(View.GONE);
                this.mNoCreationsText.setVisibility(View.VISIBLE);
                this.mCreationsSendButton.setVisibility(View.GONE);
            }

            // Leaves the send button disabled at half opacity after every reload until a row is
            // checked again.
            disableStartButton();
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private List<DownloadAndGoCycle> getFilteredList() {

        // Only combo ovens are filtered. Any other appliance gets the shared static list itself,
        // not a copy.
        if ((this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (this.getAppliance().isMinervaCombo())) {

            List<DownloadAndGoCycle> filteredCycles = new ArrayList<DownloadAndGoCycle>();

            try {

                for (int i = 0; i < myCreationsCycles.size(); i++) {
                    // With the microwave cavity selected, an entry is kept when its first
                    // microwave step has a cycle name, or when it is a scan-to-cook cycle whose
                    // cavity is "Mwo". An empty microwave step list throws at get(0), and the
                    // catch then returns what was collected up to that entry.
                    if (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        if ((myCreationsCycles.get(i).getMicrowaveCycle() != null && myCreationsCycles.get(i).getMicrowaveCycle().size() >= 0)) {
                            if ((myCreationsCycles.get(i).getMicrowaveCycle()) != null && (myCreationsCycles.get(i).getMicrowaveCycle().get(0).getCycleName() != null)) {
                                filteredCycles.add(myCreationsCycles.get(i));
                            }
                        } else if ((myCreationsCycles.get(i).getScanToCookCycle() != null) && (myCreationsCycles.get(i).getScanToCookMyCreationCavity() != null) && (myCreationsCycles.get(i).getScanToCookMyCreationCavity().equals("Mwo"))) {
                            filteredCycles.add(myCreationsCycles.get(i));
                        }
                    } else if (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {

                        if ((myCreationsCycles.get(i).getOvenCycle() != null) && (myCreationsCycles.get(i).getOvenCycle().size() > 0)) {
                            if ((myCreationsCycles.get(i).getOvenCycle()) != null && (myCreationsCycles.get(i).getOvenCycle().get(0).getCycleSetMode() != null)) {
                                filteredCycles.add(myCreationsCycles.get(i));
                            }
                        } else if ((myCreationsCycles.get(i).getScanToCookCycle() != null) && (myCreationsCycles.get(i).getScanToCookMyCreationCavity() != null) && (myCreationsCycles.get(i).getScanToCookMyCreationCavity().equals("OvenUpperCavity"))) {
                            filteredCycles.add(myCreationsCycles.get(i));
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            return filteredCycles;

        } else {
            return myCreationsCycles;
        }
    }

    private void reSetMyCreationsList() {
        // Clears every row's selection flag so that, after the checked row is marked, exactly one
        // row is selected.
        try {
            if (myFavvCreationsCycles != null) {
                for (int i = 0; i < myFavvCreationsCycles.size(); i++) {
                    myFavvCreationsCycles.get(i).setSelect(false);
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }

    }

    private ArrayList<LinkedHashMap<String, Object>> getMyMicrowaveScanToCookCycle(ArrayList<DeviceDTO> cycles) {
        // Builds one microwave step map per parsed device step. A step with a display message
        // becomes only {"Mwo_DisplaySetZonedMessage": message}. Any other step gets its mode plus
        // power, temperature and minimum cook time, each left out when it is -1.
        ArrayList<LinkedHashMap<String, Object>> arrayList = new ArrayList<>();
        try {

            ArrayList<ScanToCookFavoriteDataModel> createCycleData = createCycleData(cycles);

            for (int i = 0; i < createCycleData.size(); i++) {
                LinkedHashMap<String, Object> stepMap = new LinkedHashMap<String, Object>();


                if (createCycleData.get(i).DisplaySetMessage != null) {
                    stepMap.put("Mwo_DisplaySetZonedMessage", createCycleData.get(i).DisplaySetMessage);
                    arrayList.add(stepMap);
                } else {

                    stepMap.put(createCycleData.get(i).selectModeKey, createCycleData.get(i).selectMode);


                    if (createCycleData.get(i).power_level != -1) {
                        stepMap.put("Mwo_" + "CycleSetCookPower", createCycleData.get(i).power_level);
                    }
                    if (createCycleData.get(i).cookTemperature != -1) {
                        stepMap.put("Mwo_" + "CycleSetTargetTemp", createCycleData.get(i).cookTemperature);
                    }
                    if (createCycleData.get(i).ConfigTime_SetCookTimeMin != -1) {
                        stepMap.put("Mwo_" + "TimeSetCookTimeSet", createCycleData.get(i).ConfigTime_SetCookTimeMin);
                    }
                    arrayList.add(stepMap);

                }
            }
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return arrayList;
    }

    private ArrayList<LinkedHashMap<String, Object>> getMyOvenScanToCookCycle(ArrayList<DeviceDTO> cycles) {
        // Works like the microwave builder but with the oven cavity prefix, which is lower only
        // when the bottom cavity is selected. The display message key uses "." while the other
        // keys use "_". Power goes under "SetPowerDefault".
        String bundleStatus = "OvenUpperCavity";
        ArrayList<LinkedHashMap<String, Object>> arrayList = new ArrayList<>();
        try {

            if (mSelectedOvenCavity != null) {
                if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                    bundleStatus = "OvenLowerCavity";
                }
            }
            ArrayList<ScanToCookFavoriteDataModel> createCycleData = createCycleData(cycles);

            for (int i = 0; i < createCycleData.size(); i++) {
                LinkedHashMap<String, Object> stepMap = new LinkedHashMap<String, Object>();


                if (createCycleData.get(i).DisplaySetMessage != null) {
                    stepMap.put(bundleStatus + ".DisplaySetZonedMessage", createCycleData.get(i).DisplaySetMessage);
                    arrayList.add(stepMap);
                } else {
                    // A step without a mode still appends an empty map, so the output always has
                    // one map per parsed step. For example, with the bottom cavity, key
                    // "OvenUpperCavity_CycleSetCommonMode" is renamed with the "OvenLowerCavity"
                    // prefix, and temperature 350 becomes "OvenLowerCavity_CycleSetTargetTemp":
                    // 350.
                    if (createCycleData.get(i).selectMode != null && !createCycleData.get(i).selectMode.isEmpty()) {
                        int cookTemperature = createCycleData.get(i).cookTemperature;
                        stepMap.put(createCycleData.get(i).selectModeKey.replace("OvenUpperCavity", bundleStatus), createCycleData.get(i).selectMode);


                        if (createCycleData.get(i).power_level != -1) {
                            stepMap.put(bundleStatus + "_" + "SetPowerDefault", createCycleData.get(i).power_level);
                        }
                        if (cookTemperature != -1) {
                            stepMap.put(bundleStatus + "_" + "CycleSetTargetTemp", cookTemperature);
                        }
                        if (createCycleData.get(i).ConfigTime_SetCookTimeMin != -1) {
                            stepMap.put(bundleStatus + "_" + "TimeSetCookTimeSet", createCycleData.get(i).ConfigTime_SetCookTimeMin);
                        }
                    }
                    arrayList.add(stepMap);
                }


            }
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return arrayList;
    }

    private ArrayList<ScanToCookFavoriteDataModel> createCycleData(ArrayList<DeviceDTO> cycles) {
        // Produces one model per DeviceDTO, including an empty model for a null entry. A parse
        // failure stops the loop, and the models built so far are returned.
        ArrayList<ScanToCookFavoriteDataModel> arrayList = new ArrayList<>();
        try {

            for (int count = 0; count < cycles.size(); count++) {


                DeviceDTO applianceSelected = cycles.get(count);
                ScanToCookFavoriteDataModel itemModel = new ScanToCookFavoriteDataModel();
                if (applianceSelected != null) {
                    // The oven display message takes precedence over the microwave one.
                    if (applianceSelected.getOvenDisplaySetMessage() != null) {
                        itemModel.DisplaySetMessage = applianceSelected.getOvenDisplaySetMessage();
                    } else if (applianceSelected.getMicrowaveDisplaySetMessage() != null) {
                        itemModel.DisplaySetMessage = applianceSelected.getMicrowaveDisplaySetMessage();
                    }

                    if (applianceSelected.getDevice() != null) {
                        ArrayList<Map<String, String>> mapDeviceSelectedModes = applianceSelected.getDevice();


                        // With a preferred mode, the first device option whose mode matches the
                        // preferred value supplies the mode and settings. For an "Mwo_ModeSet" key
                        // the mode is the key itself, while for an "OvenUpperCavity" key it is the
                        // key's value, and the last such key in the map wins.
                        if (applianceSelected.getPreferred() != null) {

                            for (int index = 0; index < mapDeviceSelectedModes.size(); index++) {
                                String keyMap = null;
                                Map<String, String> mapData = mapDeviceSelectedModes.get(index);
                                if (mapData != null && !mapData.isEmpty()) {
                                    for (String str : mapData.keySet()) {
                                        if (str.startsWith("Mwo_ModeSet")) {
                                            itemModel.selectModeKey = str;
                                            keyMap = str;
                                        } else if (str.startsWith("OvenUpperCavity")) {
                                            itemModel.selectModeKey = str;
                                            keyMap = mapData.get(str);
                                        }
                                    }
                                }
                                // Settings are parsed with Integer.parseInt, so "350" works but
                                // "350.0" throws. For example, with preferred "Bake" and options
                                // [{"OvenUpperCavity_CycleSetCommonMode": "Broil"},
                                // {"OvenUpperCavity_CycleSetCommonMode": "Bake",
                                // "ConfigCavity_SetTempDefault": "350"}], index 1 matches, giving
                                // selectMode "Bake" and cookTemperature 350.
                                if (applianceSelected.getPreferred().equals(keyMap)) {
                                    itemModel.selectMode = keyMap;
                                    if (applianceSelected.getDevice().get(index).get("ConfigCavity_SetTempDefault") != null) {
                                        itemModel.cookTemperature = applianceSelected.getDevice().get(index).get("ConfigCavity_SetTempDefault") == null ? 0 : Integer.parseInt(applianceSelected.getDevice().get(index).get("ConfigCavity_SetTempDefault"));
                                    }
                                    if (applianceSelected.getDevice().get(index).get("ConfigCavity_SetPowerDefault") != null) {

                                        itemModel.power_level = Integer.parseInt(applianceSelected.getDevice().get(index).get("ConfigCavity_SetPowerDefault"));
                                    }
                                    if (mapDeviceSelectedModes.get(index).get("ConfigTime_SetCookTimeMax") != null) {

                                        itemModel.ConfigTime_SetCookTimeMax = Integer.parseInt(mapDeviceSelectedModes.get(index).get("ConfigTime_SetCookTimeMax"));
                                    }

                                    if (applianceSelected.getDevice().get(index).get("ConfigTime_SetCookTimeMin") != null) {

                                        itemModel.ConfigTime_SetCookTimeMin = Integer.parseInt(mapDeviceSelectedModes.get(index).get("ConfigTime_SetCookTimeMin"));
                                    }
                                    break;

                                }

                            }
                        } else {
                            // Without a preferred mode, the first device option supplies both the
                            // mode and the settings. Here the mode is the key's value for
                            // microwave and oven keys alike, and only "OvenUpperCavity_CycleSet"
                            // keys count on the oven side.
                            Map<String, String> mapData = mapDeviceSelectedModes.get(0);
                            if (mapData != null && !mapData.isEmpty()) {
                                for (String str : mapData.keySet()) {
                                    if (str.startsWith("Mwo_ModeSet")) {
                                        itemModel.selectMode = mapData.get(str);
                                        itemModel.selectModeKey = str;
                                    } else if (str.startsWith("OvenUpperCavity_CycleSet")) {
                                        itemModel.selectMode = mapData.get(str);
                                        itemModel.selectModeKey = str;
                                    }
                                }
                            }


                            if (mapDeviceSelectedModes.get(0).get("ConfigCavity_SetTempDefault") != null) {
                                itemModel.cookTemperature = mapDeviceSelectedModes.get(0).get("ConfigCavity_SetTempDefault") == null ? 0 : Integer.parseInt(mapDeviceSelectedModes.get(0).get("ConfigCavity_SetTempDefault"));
                            }
                            if (applianceSelected.getDevice().get(0).get("ConfigCavity_SetPowerDefault") != null) {

                                itemModel.power_level = Integer.parseInt(mapDeviceSelectedModes.get(0).get("ConfigCavity_SetPowerDefault"));
                            }
                            if (mapDeviceSelectedModes.get(0).get("ConfigTime_SetCookTimeMax") != null) {

                                itemModel.ConfigTime_SetCookTimeMax = Integer.parseInt(mapDeviceSelectedModes.get(0).get("ConfigTime_SetCookTimeMax"));
                            }

                            if (applianceSelected.getDevice().get(0).get("ConfigTime_SetCookTimeMin") != null) {

                                itemModel.ConfigTime_SetCookTimeMin = Integer.parseInt(mapDeviceSelectedModes.get(0).get("ConfigTime_SetCookTimeMin"));
                            }
                        }

                    }

                }
                arrayList.add(itemModel);
            }

        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return arrayList;
    }

    private void disableStartButton() {
        // A non-null empty list hides the button. Any other list, null included, leaves it visible
        // but disabled at half opacity.
        if ((myFavvCreationsCycles != null) && (myFavvCreationsCycles.size() == 0)) {
            this.mCreationsSendButton.setVisibility(View.GONE);
        } else {
            this.mCreationsSendButton.setEnabled(false);
            this.mCreationsSendButton.setAlpha(.5f);
            this.mCreationsSendButton.setVisibility(View.VISIBLE);
        }
    }

    private void enableStartButton() {
        // Enables the button only when there is at least one favorite; otherwise the button is
        // left as it is.
        if ((myFavvCreationsCycles != null) && (myFavvCreationsCycles.size() > 0)) {
            this.mCreationsSendButton.setEnabled(true);
            this.mCreationsSendButton.setAlpha(1f);
            this.mCreationsSendButton.setVisibility(View.VISIBLE);
        }
    }

    private void processFavoriteList() {
        try {


            // Moves the first "UserPreference" entry out of the visible list into userPrefCycles.
            // An entry with a null name throws here, and the empty catch then skips
            // reloadMyCycles.
            if (myFavvCreationsCycles != null) {
                for (int i = 0; i < myFavvCreationsCycles.size(); i++) {
                    if (myFavvCreationsCycles.get(i).getName().equalsIgnoreCase("UserPreference")) {
                        userPrefCycles = myFavvCreationsCycles.get(i);
                        myFavvCreationsCycles.remove(i);
                        break;
                    } else {
                        continue;
                    }
                }
                if ((this.getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) || ((this.getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) && (this.getAppliance().isMinervaCombo()) && (this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE))) {

                    // Microwave cavity: drop favorites holding non-microwave attributes and upper oven scan-to-cook recipes
                    Iterator<FavoriteCycles> iterator = myFavvCreationsCycles.iterator();
                    while (iterator.hasNext()) {

                        FavoriteCycles favorite = iterator.next();

                        // Only the first step map's keys are checked. Any key other than
                        // created_at or updated_at that lacks "Mwo_" removes the favorite from the
                        // microwave view, and scan-to-cook recipes for "OvenUpperCavity" are
                        // removed as well.
                        if (favorite.getCycleInfo() != null) {
                            Iterator entryIterator = ((LinkedHashMap) favorite.getCycleInfo().getName().getCycle().getTempVariable().get(0)).entrySet().iterator();
                            boolean nonMwoAvail = false;
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                if (!((String) entry.getKey()).equalsIgnoreCase("created_at") && !((String) entry.getKey()).equalsIgnoreCase("updated_at")) {
                                    if (!((String) entry.getKey()).contains("Mwo_")) {
                                        nonMwoAvail = true;
                                    }
                                }

                            }
                            if (nonMwoAvail) {
                                iterator.remove();
                            }
                        } else {
                            if (((LinkedTreeMap<String, Object>) favorite.getScanToCookCycleInfo().getRecipe().get(0)).get("cavity").toString().equalsIgnoreCase("OvenUpperCavity")) {
                                iterator.remove();
                            }
                        }
                    }
                } else {

                    // Oven cavity: drop favorites holding microwave attributes and non-upper-oven scan-to-cook recipes
                    Iterator<FavoriteCycles> iterator = myFavvCreationsCycles.iterator();
                    while (iterator.hasNext()) {

                        FavoriteCycles favorite = iterator.next();

                        // The oven view drops favorites whose first step has any key containing
                        // "Mwo_". It keeps only "OvenUpperCavity" scan-to-cook recipes, even when
                        // the bottom cavity is selected, because the send path rewrites cavity
                        // names.
                        if (favorite.getCycleInfo() != null) {
                            Iterator entryIterator = ((LinkedHashMap) favorite.getCycleInfo().getName().getCycle().getTempVariable().get(0)).entrySet().iterator();
                            boolean mwoAvail = false;
                            while (entryIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) entryIterator.next();
                                if (!((String) entry.getKey()).equalsIgnoreCase("created_at") && !((String) entry.getKey()).equalsIgnoreCase("updated_at")) {
                                    if (((String) entry.getKey()).contains("Mwo_")) {
                                        mwoAvail = true;
                                    }
                                }

                            }
                            if (mwoAvail) {
                                iterator.remove();
                            }
                        } else {
                            if (!((LinkedTreeMap<String, Object>) favorite.getScanToCookCycleInfo().getRecipe().get(0)).get("cavity").toString().equalsIgnoreCase("OvenUpperCavity")) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            // Rebinds the list, or shows the empty state, from the filtered list.
            reloadMyCycles();


        } catch (Exception e) {

        }
    }

    /**
     * Draws myFavvCreationsCycles directly: getItem returns null, and positions double as ids.
     * Checking a row drives selection and the send button; tapping a row opens the editor.
     */
    class MyCreationsModeAdapter extends BaseAdapter {
        private Context context;

        public MyCreationsModeAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            if (MyCreationsFragment.this.myFavvCreationsCycles != null) {
                return MyCreationsFragment.this.myFavvCreationsCycles.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int position) {

            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Reuses recycled row views through their ViewHolder tag, so the bindings below must
            // reset all per-row state.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.list_item_my_creation, null);
                holder = new ViewHolder (convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.mMyCreationInfoIcon = (ImageButton) convertView
                    .findViewById(R.id.list_item_my_creation_info_button);
            holder.creationName.setText(myFavvCreationsCycles.get(position).getName());
            // Removing the listener before setChecked keeps the restored checked state of a
            // recycled row from firing the previous row's listener and changing the selection.
            holder.selectOption.setOnCheckedChangeListener(null);
            holder.selectOption.setChecked(myFavvCreationsCycles.get(position).isSelect());
            holder.selectOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only checking acts; unchecking a radio button does nothing. After marking
                    // this row, notifyDataSetChanged redraws so the other rows show as unchecked.
                    if (isChecked) {
                        try {
                            mSelectedPosition = position;
                            reSetMyCreationsList();
                            myFavvCreationsCycles.get(position).setSelect(true);
                            notifyDataSetChanged();

                            // The send button is enabled only when the appliance is online and the
                            // chosen cavity is unlocked and idle. Offline appliances and other
                            // categories leave it disabled.
                            if ((mAppliance.isOnline()) && (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN)) {
                                // A combo's microwave cavity needs no control lock, an oven cycle
                                // state other than "Running", no microwave cycle display names,
                                // and getMHCModeStatusIdle() true.
                                if ((getAppliance().isMinervaCombo()) && (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                                    if ((!getAppliance().getControlLockStatusBoolean()) && (!"Running".equals(getAppliance().getMHCOvenCycleState())) && (mAppliance.getMicrowaveRunningCycleDisplayName().size() == 0) && (mAppliance.getMHCModeStatusIdle() == true)) {
                                        enableStartButton();
                                    } else {
                                        disableStartButton();
                                    }
                                } else if (!getAppliance().isMinervaDouble()) {
                                    if ((!getAppliance().getControlLockStatusBoolean()) && (!getAppliance().isVSIRunning())) {
                                        enableStartButton();
                                    } else {
                                        disableStartButton();
                                    }
                                } else {

                                    // Double ovens check the cavity that is selected; any other
                                    // cavity value leaves the button unchanged.
                                    if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                                        if ((!getAppliance().getControlLockStatusBoolean()) && (!getAppliance().isApplianceRunningOvenLowerCavity())) {
                                            enableStartButton();
                                        } else {
                                            disableStartButton();
                                        }
                                    } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                                        if ((!getAppliance().getControlLockStatusBoolean()) && (!getAppliance().isVSIRunning())) {
                                            enableStartButton();
                                        } else {
                                            disableStartButton();
                                        }
                                    }
                                }
                            } else if ((mAppliance.isOnline()) && (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN)) {
                                // A CTO oven also needs the upper cavity's cycle state to contain
                                // "Idle".
                                if ((!getAppliance().getControlLockStatusBoolean()) && (!getAppliance().isRunning()) && (getAppliance().getOvenUpperCavityCycleState().contains("Idle"))) {
                                    enableStartButton();
                                } else {
                                    disableStartButton();
                                }
                            } else if ((mAppliance.isOnline()) && (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE)) {
                                if ((!getAppliance().getControlLockStatusBoolean()) && (!getAppliance().isRunning()) && (mAppliance.getMHCModeStatusIdle() == true)) {
                                    enableStartButton();
                                } else {
                                    disableStartButton();
                                }
                            }
                            return;
                        } catch (Exception e) {
                        }

                    }
                }
            });


            // Tapping the row itself, not the radio button, opens an editor: scan-to-cook
            // favorites go to the recipe customization screen, and regular ones to
            // CreateFavoriteActivity in modify mode.
            InstrumentationCallbacks.setOnClickListenerCalled(convertView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ArrayList steps = new ArrayList<Object>();


                        ArrayList<AppNameAndIdDTO> appNameAndIdDTOArrayList = new ArrayList<AppNameAndIdDTO>();
                        String appType = null;
                        String typeYield = null;
                        String foodState = null;

                        CycleMyCreationScanToCook scanCycle = myFavvCreationsCycles.get(position).getScanToCookCycleInfo();
                        if (scanCycle != null) {

                            // appType stays null for categories other than MICROWAVE and OVEN, CTO
                            // ovens included.
                            if ((getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE)) {
                                appType = "Microwave";
                            } else if ((getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN)) {
                                appType = "Oven";
                            }
                            for (Object recipeItem : scanCycle.getRecipe()) {

                                LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) recipeItem;


                                // A recipe entry holding "steps" is converted into DeviceDTO
                                // objects by a Gson round trip, because the parsed value is a
                                // generic map structure; if several entries hold steps, the last
                                // one wins. recipeYield and foodState are read from the entries
                                // without steps.
                                if (linkedTreeMap.get("steps") != null) {


                                    Type listType = new TypeToken<List<DeviceDTO>>() {
                                    }.getType();


                                    steps = new Gson().fromJson((new Gson().toJson(linkedTreeMap.get("steps"))), listType);
                                    continue;
                                }

                                if (linkedTreeMap.get("recipeYield") != null)
                                    typeYield = (String) linkedTreeMap.get("recipeYield");

                                if (linkedTreeMap.get("foodState") != null)
                                    foodState = (String) linkedTreeMap.get("foodState");

                            }
                            // The customization screen gets a one-element list naming this
                            // appliance.
                            AppNameAndIdDTO appNameAndIdDTO = new AppNameAndIdDTO();
                            appNameAndIdDTO.Id = getAppliance().getId();
                            appNameAndIdDTO.name = getAppliance().getName();
                            appNameAndIdDTOArrayList.add(appNameAndIdDTO);


                            Recipe recipe = new Recipe();
                            // Yield and food state are passed twice, as one-element arrays and on
                            // the Recipe object.
                            String[] yield = new String[1];
                            String[] stateFood = new String[1];
                            yield[0] = typeYield;
                            stateFood[0] = foodState;
                            recipe.setRecipeYield(typeYield);
                            recipe.setFoodState(foodState);

                            // The bottom cavity maps to OVENLOWER and the microwave cavity to MWO;
                            // any other non-null cavity maps to OVENUPPER, and a null cavity
                            // passes null.
                            ScanRecipeDetailFragment.Cavity cavity = null;
                            if (mSelectedOvenCavity != null) {
                                if (MyCreationsFragment.this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                                    cavity = ScanRecipeDetailFragment.Cavity.OVENLOWER;
                                } else if (MyCreationsFragment.this.mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                                    cavity = ScanRecipeDetailFragment.Cavity.MWO;
                                } else {
                                    cavity = ScanRecipeDetailFragment.Cavity.OVENUPPER;
                                }
                            }

                            startActivity(ScanToCookRecipeCustomizationActivity.newIntent(getActivity(), getAppliance().getId(), appType, steps, yield, stateFood, recipe, appNameAndIdDTOArrayList, scanCycle.getmRecipeName(), 0, false, true, cavity, scanCycle.getRecipeKey()));
                        } else {
                            // The favorite itself, its position and the modify flag go to the
                            // editor under literal extra keys.
                            Intent intent = new Intent(getActivity(), CreateFavoriteActivity.class);
                            intent.putExtra("myid", (Serializable) myFavvCreationsCycles.get(position));
                            intent.putExtra("CreateFavoriteActivity.Appliance", mApplianceId);
                            intent.putExtra("SELECTED_POSITION", position);
                            intent.putExtra("CreateFavoriteActivity.IsModifyFavorite", true);
                            intent.putExtra("CreateFavoriteActivity.SelectedOvenCavity", MyCreationsFragment.this.mSelectedOvenCavity.getValue());

                            getActivity().startActivity(intent);
                        }

                        // Edit analytics are logged only for OVEN and MICROWAVE; any exception in
                        // this handler is swallowed.
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                            AnalyticsHelper.logEvent("Favorite", "Oven Appliance", "button_pressed", "Edit_Favorite");
                        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                            AnalyticsHelper.logEvent("Favorite", "Microwave Appliance", "button_pressed", "Edit_Favorite");
                        }

                    } catch (Exception e) {
                    }
                }
            });
            return convertView;
        }

        /**
         * Each row's three views are bound by ButterKnife when the holder is created.
         */
        class ViewHolder {
            @InjectView(R.id.radioButton)
            RadioButton selectOption;
            @InjectView(R.id.list_item_my_creation_name)
            TextView creationName;
            @InjectView(R.id.list_item_my_creation_info_button)
            ImageButton mMyCreationInfoIcon;


            public ImageButton getMyCreationInfoIcon() {
                return mMyCreationInfoIcon;
            }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }

    }


}
