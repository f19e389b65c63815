/*
 * Lists a dishwasher's specialty cycles as single-choice rows and sends the chosen one to the
 * appliance as a command or as a download-and-go favorite. onCreateView builds the rows from the
 * appliance's specialty-cycle map and requests each icon, whose bytes arrive later in
 * onEvent(FileContentSuccessMessage). A radio-button click in the adapter stores
 * mSelectedSpecialtyCycle on the fragment. That selection, with the appliance's online and machine
 * state, decides whether the send button and menu item are enabled. The confirm dialog routes
 * through getSelectedCycle to sendCycleToAppliance or startCycleToAppliance, and bus events then
 * send a follow-up start or delay command, or finish the activity.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DownloadGoFavoriteSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetAppliaceDataObjectSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.DownloadAndGoRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.DownloadAndGoSendRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.AvailableOptions;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Selection state lives on the fragment, not only in the adapters: both inner adapters write
 * mSelectedSpecialtyCycle and call setSaveMenuItem and enableSendButton directly.
 */
public class DishwasherCycleResultsFragment extends WhirlpoolFragment {

    /**
     * Bundle key for the appliance id. onCreate reads it back with getInt, which yields 0 when the
     * key is absent, so the fragment should be built through newInstance.
     */
    public static final String ARG_APPLIANCE = "DishwasherCycleResultsFragment.Appliance";
    /**
     * Index into the download_and_go_results_sections string array; onCreateView uses it to title
     * the specialty section.
     */
    public static final int SECTION_SPECIALTY_CYCLES = 0;
    public static final int SECTION_MY_CYCLES = 1;
    /**
     * Static, so all instances of this fragment share it; reloadMyCycles replaces it with the
     * appliance's my-cycles list sorted by name.
     */
    public static List<DownloadAndGoCycle> myCyclesvzx;
    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ListView mListView;
    @InjectView(R.id.no_cycles_text_view)
    protected TextView mNo_Cyles_Show_Text_View;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;
    protected MenuItem mSaveMenuItem;
    /**
     * Despite its name this holds the flat MyFavoriteCycleAdapter. Its mSelectedPosition is -1
     * until a row is picked, and the send button and menu handlers test it.
     */
    protected MyFavoriteCycleAdapter mSpecialityCycleResultsAdapter;
    /**
     * Null until a row's radio button is clicked; getSelectedCycle, the send paths and the menu
     * state all test it first.
     */
    private DownloadAndGoCycle mSelectedSpecialtyCycle;
    private List<DownloadAndGoCycle> mSpecialityCyclesList;
    private Translator mTranslator;
    private String mSelectedKey;
    private int mApplianceId;
    /**
     * Marker passed as cycleIndex by the send button. sendCycleToAppliance and
     * startCycleToAppliance take the favorite path only when they receive it and the model key
     * matches; the menu and event paths pass null.
     */
    private static String DOWNLOADGO_CYCLE = "DOWNLOADGOCYCLE";
    /**
     * Keys of the specialty map, filled in the same loop as the row list, so titles.get(n) names
     * the cycle shown at row n.
     */
    private List<String> titles;
    /**
     * True only while the fragment is both visible to the user and resumed, as computed in
     * setUserVisibleHint.
     */
    private boolean canShowToast;
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Set true just before the dialog's start button sends.
     * onEvent(DownloadGoFavoriteSuccessMessage) reads and clears it to choose between sending the
     * start command and finishing the activity.
     */
    private boolean startCycleCalled;
    /**
     * Set whenever a cycle goes out as a favorite and never cleared afterwards, so each later
     * favorite-success event also sends a zero delay-time command.
     */
    private boolean isDownloadAndGo;

    /**
     * The id goes into the arguments bundle rather than a field because Android restores arguments
     * when it re-creates the fragment, and onCreate reads it from there.
     */
    public static DishwasherCycleResultsFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        DishwasherCycleResultsFragment fragment = new DishwasherCycleResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the host never invokes onCreateOptionsMenu, mSaveMenuItem stays null,
        // and setSaveMenuItem does nothing.
        setHasOptionsMenu(true);

        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dish_cycle_results, container, false);
        // Injection must come before any field use below; until it runs, mListView and the buttons
        // are null.
        ButterKnife.inject(this, view);
        mButtonCreateFavourite.setVisibility(View.GONE);
        // Cleared on each view creation, so a flag left from an earlier view cannot make the next
        // favorite-success event send a start command.
        startCycleCalled = false;

        String sections[] = getResources().getStringArray(R.array.download_and_go_results_sections);

        HashMap<String, List<DownloadAndGoCycle>> specialityCycleResultsHashMap = new HashMap<>(2);
        // With no appliance, the adapter, titles and cycle list are never created and only
        // disableSendButton runs. Because mSpecialityCyclesList is then null, the button stays
        // visible but disabled.
        if (getAppliance() != null) {
            // The casts require a Dishwasher whose specialty-cycle map is a HashMap. Row order is
            // whatever order that map iterates in.
            HashMap<String, DownloadAndGoCycle> mSpecialtyCycleMap = (HashMap<String, DownloadAndGoCycle>) ((Dishwasher) getAppliance()).getDishwasherSpecialtyCycles();
            List<DownloadAndGoCycle> specialityCyclesList = new ArrayList<>();
            titles = new ArrayList<>();
            for (Map.Entry<String, DownloadAndGoCycle> entry: mSpecialtyCycleMap.entrySet()) {
                titles.add(entry.getKey());
                DownloadAndGoCycle dnGCycle = entry.getValue();
                // The map key is copied onto the cycle because MyFavoriteCycleAdapter shows it as
                // the row name and builds the CMS name lookup from it.
                dnGCycle.setCycleKey(entry.getKey());
                // Looks up '<key>.IconPath' with an empty default. An empty path later sends the
                // row to the adapter's default my-cycles drawable instead of the image-bytes
                // branch.
                String cycleUrl = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), entry.getKey() + ".IconPath", "");
                dnGCycle.setUrl(cycleUrl);
                // Clearing old bytes leaves the row's icon blank until the fetch below answers for
                // this URL.
                dnGCycle.setmImageData(null);
                // The reply is handled in onEvent(FileContentSuccessMessage), which matches it
                // against each cycle's URL and stores the bytes on that cycle.
                mMercuryStore.getFileContentForImageData(cycleUrl);
                specialityCyclesList.add(dnGCycle);
            }
            // A new list object holding the same cycle objects as the adapter's list, so
            // setmImageData called through this list changes what the adapter draws.
            mSpecialityCyclesList = new ArrayList<>(specialityCyclesList);

            List<DownloadAndGoCycle> mCycles = getAppliance().getDownloadMyCycles();

            if (mCycles != null && !mCycles.isEmpty()) {
                // Collections.reverse works in place on the list the appliance returned; null and
                // empty lists are skipped.
                Collections.reverse(mCycles);
            }

            specialityCycleResultsHashMap.put(sections[SECTION_SPECIALTY_CYCLES], specialityCyclesList);
            // The adapter keeps references to specialityCyclesList and titles rather than copies,
            // which keeps its rows index-aligned with titles.
            mSpecialityCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), specialityCyclesList, titles);
            mListView.setAdapter(mSpecialityCycleResultsAdapter);
            mListView.setVisibility(View.VISIBLE);
            mNo_Cyles_Show_Text_View.setVisibility(View.GONE);

            // The visible check marks come from the adapter's own mSelectedPosition and radio
            // buttons, which are re-applied on every getView.
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Does nothing if the menu has not been created yet; onCreateOptionsMenu calls it
            // again once mSaveMenuItem exists.
            setSaveMenuItem();
        }

        // Nothing is selected on a fresh view, so the button starts disabled at half alpha, or
        // hidden when the specialty list is empty.
        disableSendButton();
        return view;
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        // The guard is re-evaluated at click time, so a machine that began running after the row
        // was picked gets no dialog.
        if (mSelectedSpecialtyCycle != null) {
            Appliance appliance = getAppliance();
            // Sending is allowed only when the appliance is online, reports a machine state, and
            // that state is none of Running, Drain, DelayPause, RunPause or Delay; a null state
            // also blocks it. enableSendButton, setSaveMenuItem and onOptionsItemSelected repeat
            // this exact test.
            if (appliance != null && appliance.isOnline() && appliance.getDiswasherMachineState() != null
                    && !(appliance.getDiswasherMachineState().equals("Running")
                    || appliance.getDiswasherMachineState().equals("Drain")
                    || appliance.getDiswasherMachineState().equals("DelayPause")
                    || appliance.getDiswasherMachineState().equals("RunPause")
                    || appliance.getDiswasherMachineState().equals("Delay"))) {
                if (mSpecialityCycleResultsAdapter.mSelectedPosition >= 0) {
                    // Passes DOWNLOADGO_CYCLE so that matching data models can take the favorite
                    // path.
                    showConfirmSendToApplianceDialog(0, DOWNLOADGO_CYCLE);
                }
            }
        }
    }

    private void disableSendButton() {
        // Hides the button only when the list exists and is empty. With a null list, as when there
        // is no appliance, the button stays visible but disabled.
        if (mSpecialityCyclesList != null && mSpecialityCyclesList.isEmpty())
            mButtonSendCycle.setVisibility(View.GONE);
        else {
            mButtonSendCycle.setEnabled(false);
            mButtonSendCycle.setAlpha(0.5f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables the button only when there is a selection and the appliance passes the same state
     * test as the send click; any failed check falls back to disableSendButton.
     */
    private void enableSendButton() {
        if (mSelectedSpecialtyCycle != null) {
            Appliance appliance = getAppliance();
            if (appliance != null && appliance.isOnline() && appliance.getDiswasherMachineState() != null
                    && !(appliance.getDiswasherMachineState().equals("Running")
                    || appliance.getDiswasherMachineState().equals("Drain")
                    || appliance.getDiswasherMachineState().equals("DelayPause")
                    || appliance.getDiswasherMachineState().equals("RunPause")
                    || appliance.getDiswasherMachineState().equals("Delay"))) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1f);
                mButtonSendCycle.setVisibility(View.VISIBLE);
            }
            else
                disableSendButton();
        }
        else
            disableSendButton();
    }

    private void setSaveMenuItem() {
        // The menu item and the send button move together: both are enabled under the same
        // conditions, and both are disabled otherwise.
        if (mSaveMenuItem != null) {
            if (mSelectedSpecialtyCycle != null) {
                Appliance appliance = getAppliance();
                if (appliance != null && appliance.isOnline() && appliance.getDiswasherMachineState() != null
                        && !(appliance.getDiswasherMachineState().equals("Running")
                        || appliance.getDiswasherMachineState().equals("Drain")
                        || appliance.getDiswasherMachineState().equals("DelayPause")
                        || appliance.getDiswasherMachineState().equals("RunPause")
                        || appliance.getDiswasherMachineState().equals("Delay"))) {
                    mSaveMenuItem.setEnabled(true);
                    enableSendButton();
                }
                else {
                    mSaveMenuItem.setEnabled(false);
                    disableSendButton();
                }
            }
            else {
                mSaveMenuItem.setEnabled(false);
                disableSendButton();
            }
        }
    }

    private Appliance getAppliance() {
        // Looked up by id on each call instead of cached, so callers always read the store's
        // current appliance object.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    protected Translator getTranslator() {
        // Created lazily and then cached. It stays null while no appliance can be found, which is
        // why the adapters test it before translating.
        if (mTranslator == null && getAppliance() != null)
            mTranslator = new Translator(getAppliance());
        return mTranslator;
    }

    private void showConfirmSendToApplianceDialog(int index, final int cycleIndex) {

        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_send_to_appliance)
                .content(R.string.cycle_confirm_send_to_appliance_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.cycle_send_to_appliance)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                    }
                })
                .show();
    }

    private void editMyCycle(String cycleKey, DownloadAndGoCycle myCycle) {
        Intent intent = EditMyCycleDownloadAndGoActivity.newIntent(getActivity(), mApplianceId, cycleKey, myCycle);
        startActivity(intent);
    }

    public void onEvent(ConnectivityActiveMessage event) {
        // When connectivity returns, asks the store again for the appliance's 'MyCycles' ruleset
        // results.
        mMercuryStore.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");
    }


    private void reloadMyCycles() {
        dismissProgressDialog();
        String listTitles = getString(R.string.my_cycles);
        if (getAppliance() != null) {
            // Assigns the static field, so the sorted list is visible to every instance of this
            // fragment.
            myCyclesvzx = getAppliance().getDownloadMyCycles();
            if (myCyclesvzx != null && !myCyclesvzx.isEmpty()) {
                Collections.sort(myCyclesvzx, new Comparator<DownloadAndGoCycle>() {
                    @Override
                    public int compare(DownloadAndGoCycle lhs, DownloadAndGoCycle rhs) {
                        // String.compareTo is case-sensitive, so uppercase names sort first:
                        // 'Zest' comes before 'apple'. The sort runs in place on the list the
                        // appliance returned.
                        return lhs.getCycleName().compareTo(rhs.getCycleName());
                    }
                });
            }
        }
    }
    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rows are rebound on every visibility change, whether the fragment becomes visible or
        // hidden.
        if (mSpecialityCycleResultsAdapter != null)
            mSpecialityCycleResultsAdapter.notifyDataSetChanged();
        if (isVisibleToUser && isResumed()) {
            canShowToast = true;
        }
        else {
            canShowToast = false;
        }

    }
    public void onEvent(LoadApplianceRulesetResultsFailureMessage event) {
        // The error dialog appears only when handleConnectivityOrAuthenticationFailure returns
        // false, that is, when that helper did not take the event itself.
        if (!handleConnectivityOrAuthenticationFailure(event)) {
            dismissProgressDialog();
            new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.error_unable_to_retrieve_data)
                    .content(event.getErrorDescription())
                    .show();
        }
    }

    private void showConfirmSendToApplianceDialog(int index, final String cycleIndex) {

        // With no appliance there is no dialog at all, and the tap does nothing.
        if (getAppliance() == null) {
            return;
        }

        // In kosher-friendly mode no cycle can be sent from here; the user sees an alert instead
        // of the send dialog.
        if (!getAppliance().isKosherFriendlyEnabled()) {
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.dialog_cycle_send_appliance, true)
                    .show();
            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Plain send clears startCycleCalled, so the favorite-success event finishes
                    // the activity instead of issuing a start command.
                    startCycleCalled = false;
                    sendCycleToAppliance(cycleIndex);
                }
            });
            TextView startCycleMsg = (TextView) dialog.findViewById(R.id.start_cycle_message);
            // Both start views are made visible first; one of them is then hidden below, depending
            // on whether remote control is enabled.
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            TextView startButton = (TextView) dialog.findViewById(R.id.start_remote_cycle);
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);

            // With remote control enabled, the start button appears and the message text is
            // hidden. Otherwise the start button is hidden and the text shows the remote-disabled
            // message.
            if (getAppliance().isDishwasherRemoteControlEnabled()) {
                startCycleMsg.setVisibility(View.GONE);
                startButton.setText(getString(R.string.cycle_send_to_appliance_start_message));
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before the request goes out. If the request takes the
                        // favorite path, the favorite-success event then follows up with
                        // SendStartCommand.
                        startCycleCalled = true;
                        startCycleToAppliance(cycleIndex);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                startCycleMsg.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message));
            }
            // The save-as-cycle button in this layout is always hidden in this dialog.
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        } else {
            showAlertDialog(R.string.kosher_dialog_title, R.string.kosher_msg);
        }
    }

    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
        // Any SendCommandSuccessMessage closes the hosting activity, not just the progress dialog.
        getActivity().finish();
    }

    public void onEvent(DownloadGoFavoriteSuccessMessage event) {
        dismissProgressDialog();
        // Trace: after the start button on a favorite-path model, startCycleCalled is true, so the
        // flag is cleared and a start command follows. After plain send it is false, and the
        // activity finishes.
        if (startCycleCalled) {
            startCycleCalled = false;
            SendStartCommand();
        } else {
            getActivity().finish();
        }
        // Runs after either branch above. Once isDownloadAndGo is set, each favorite success also
        // sends Cavity_TimeSetDelayTime 0, tagged SET_DELAY_START.
        if (isDownloadAndGo) {
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest("Cavity_TimeSetDelayTime", 0);
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SET_DELAY_START);
        }
    }

    public void onEvent(SendCommandFailureMessage message) {
        // Failure only closes the progress dialog; the user gets no message here.
        dismissProgressDialog();
    }

    /**
     * Builds a fresh request that carries only the start attribute, with the enum value for
     * 'Start' taken from the appliance's data model, and sends it tagged START_CYCLE.
     */
    private void SendStartCommand() {
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, getAppliance().getSaid());
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
        applianceCommandRequest.setBodyAttribute("Cavity_OperationSetStartCommand", getAppliance().getEnumKeyFromDDM("Cavity_OperationSetStartCommand", "Start"));
        mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
    }

    private void showSaveMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_setting_name_cycle_name)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EditText editText = (EditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
                checkEdtAndCreateMyCycle(editText);
            }
        });
    }

    private void checkEdtAndCreateMyCycle(EditText editText) {
        // & binds tighter than &&, so the null check still guards both emptiness tests. A name of
        // three spaces passes the first test, fails the trimmed one, and gets the snackbar.
        if (editText != null && !TextUtils.isEmpty(editText.getText().toString()) &
                !TextUtils.isEmpty(editText.getText().toString().trim())) {
            String newCycleName = editText.getText().toString().trim();
            // Passing -1 as the id excludes no saved cycle from the clash check, as long as no
            // cycle carries that id.
            newCycleName = bumpCycleNameIfNecessary(newCycleName, -1L);
            // Posts the selected cycle with the final, possibly bumped, name on the event bus,
            // then shows saving progress.
            EventBusHelper.postMessage(new SaveAsMyCycleMessage(mSelectedSpecialtyCycle, newCycleName));
            showProgressDialog(R.string.progress_saving_cycle);
        } else {
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .colorResource(R.color.wp_dark_gray)
                            .textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG),
                    getActivity());
        }
    }

    public void onEvent(CreateApplianceRulesetResultSuccessMessage event) {
        // Events for other appliances are ignored, so their saves do not close this screen's
        // progress dialog.
        if (event.getApplianceId() != mApplianceId)
            return;
        dismissProgressDialog();
    }

    public void onEvent(SetAppliaceDataObjectSuccessMessage message) {
            // Starts the selected cycle with a null cycleIndex, which always takes the plain
            // command path with Start.
            startCycleToAppliance(null);
    }

    private ApplianceCommandRequest getSelectedCycle() {
        // Stays null when no cycle is selected, and callers skip sending in that case.
        ApplianceCommandRequest body = null;

        if (mSelectedSpecialtyCycle != null) {
            body = new ApplianceCommandRequest();
            body.setHeaderAttribute(KEY_HEADER_SAID, getAppliance().getSaid());
            body.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
            // The download-and-go id goes out as an int when it is all digits and as text
            // otherwise: '12' becomes 12, while 'A1' stays 'A1'.
            if (isInteger(mSelectedSpecialtyCycle.getDownloadAndGoId()))
                body.setBodyAttribute("Cavity_CycleSetDownloadAndGo", Integer.parseInt(mSelectedSpecialtyCycle.getDownloadAndGoId()));
            else
                body.setBodyAttribute("Cavity_CycleSetDownloadAndGo", mSelectedSpecialtyCycle.getDownloadAndGoId());
            if (isInteger(mSelectedSpecialtyCycle.getDownloadAndGoId()))
                body.setBodyAttribute("Cavity_CycleSetDownloadAndGo", Integer.parseInt(mSelectedSpecialtyCycle.getDownloadAndGoId()));
            else
                body.setBodyAttribute("Cavity_CycleSetDownloadAndGo", mSelectedSpecialtyCycle.getDownloadAndGoId());
            // Cavity_CycleSetCycleId wins when the data model has it, and Compartment_CycleId is
            // used only otherwise. The enum key must be numeric because Integer.parseInt throws on
            // anything else; a null key leaves the attribute out.
            if (getAppliance().hasDDMAttribute("Cavity_CycleSetCycleId")) {
                String enumKey = getAppliance().getEnumKeyFromDDM("Cavity_CycleSetCycleId", mSelectedSpecialtyCycle.getCycleName());
                if (enumKey != null) {
                    body.setBodyAttribute("Cavity_CycleSetCycleId", Integer.parseInt(enumKey));
                }
            }
            else if (getAppliance().hasDDMAttribute("Compartment_CycleId")) {
                String enumKey = getAppliance().getEnumKeyFromDDM("Compartment_CycleId", mSelectedSpecialtyCycle.getCycleName());
                if (enumKey != null) {
                    body.setBodyAttribute("Compartment_CycleId", Integer.parseInt(enumKey));
                }
            }
            List<AvailableOptions> ap = mSelectedSpecialtyCycle.getAvailableOptions();
            // Each available option becomes 'Cavity_CycleSet' plus its name, set to 1 when its
            // default is true and 0 otherwise; an option named Dry with default true gives
            // Cavity_CycleSetDry = 1. String.valueOf turns a null name into the text null.
            if (ap != null && !ap.isEmpty()) {
                for (int i = 0; i < ap.size(); i++) {
                    AvailableOptions op = ap.get(i);
                    String key = op.getOptionName();
                    boolean defaultVal = op.getDefault();
                    if (defaultVal) {
                        body.setBodyAttribute("Cavity_CycleSet".concat(String.valueOf(key)), 1);
                    } else
                        body.setBodyAttribute("Cavity_CycleSet".concat(String.valueOf(key)), 0);
                }
            }
        }

        return body;
    }

    // True only for a non-empty string made of digits alone
    public boolean isInteger(String input)
    {
        int length = input.length();
        for (int i = 0; i < length; i++) {
            // Character.isDigit rejects signs and decimal points, so '-5' and '4.0' give false
            // while '042' gives true.
            if (!Character.isDigit(input.charAt(i))) {
                return false;
            }
        }
        return length > 0;
    }

    private void sendCycleToAppliance(String cycleIndex) {
        ApplianceCommandRequest mApplianceCommandRequest = getSelectedCycle();
        Appliance appliance = getAppliance();

        // Nothing is sent unless the appliance is online and a cycle is selected. The store's copy
        // of the appliance is updated before the request goes out.
        if (appliance != null && appliance.isOnline() && mApplianceCommandRequest != null) {
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            mMercuryStore.updateAppliance(appliance);

            // The favorite path needs both the DOWNLOADGO_CYCLE marker and a data-model key
            // containing one of the three listed substrings; everything else goes out as a plain
            // command.
            if (cycleIndex != null && cycleIndex.equals(DOWNLOADGO_CYCLE) && appliance != null &&
                    (appliance.getDateModelKey().contains("DDM_DISHWASHER_GEBL_DISH17_FID_A55") ||
                    appliance.getDateModelKey().contains("DDM_DISHWASHER_GEBL_DISH17_FID_A75") ||
                    appliance.getDateModelKey().contains("DDM_Dishwasher_CleanConnect"))) {
                // The command body becomes the single entity instance of a Create request, sent
                // through sendFavorite instead of sendCommand.
                ArrayList<LinkedHashMap<String, Object>> entityInstances = new ArrayList<>();
                entityInstances.add(mApplianceCommandRequest.getBody());
                DownloadAndGoRequestEntityCycleInfo entityCycleInfo = new DownloadAndGoRequestEntityCycleInfo(appliance.getSaid(), "DownloadAndGoCycle", "DnG", entityInstances);
                DownloadAndGoSendRequest request = new DownloadAndGoSendRequest("Create", entityCycleInfo);
                // Tells the favorite-success event to also clear the delay time.
                isDownloadAndGo = true;
                mMercuryStore.sendFavorite(request, appliance.getSaid());
            } else {
                // Here the start attribute is SetOnDisplay. startCycleToAppliance builds and
                // routes the same request but sends Start instead.
                mApplianceCommandRequest.setBodyAttribute("Cavity_OperationSetStartCommand", "SetOnDisplay");
                mMercuryStore.sendCommand(appliance.getSaid(), mApplianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
            }
        }
    }

    private void startCycleToAppliance(String cycleIndex) {
        ApplianceCommandRequest mApplianceCommandRequest = getSelectedCycle();
        Appliance appliance = getAppliance();

        if (appliance != null && appliance.isOnline() && mApplianceCommandRequest != null) {
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            mMercuryStore.updateAppliance(appliance);

            // Routing matches sendCycleToAppliance. Calls with a null cycleIndex, as from the
            // SetAppliaceDataObject event, always take the command branch.
            if (cycleIndex != null && cycleIndex.equals(DOWNLOADGO_CYCLE) && appliance != null &&
                    (appliance.getDateModelKey().contains("DDM_DISHWASHER_GEBL_DISH17_FID_A55") ||
                    appliance.getDateModelKey().contains("DDM_DISHWASHER_GEBL_DISH17_FID_A75") ||
                    appliance.getDateModelKey().contains("DDM_Dishwasher_CleanConnect"))) {
                ArrayList<LinkedHashMap<String, Object>> entityInstances = new ArrayList<>();
                entityInstances.add(mApplianceCommandRequest.getBody());
                DownloadAndGoRequestEntityCycleInfo entityCycleInfo = new DownloadAndGoRequestEntityCycleInfo(appliance.getSaid(), "DownloadAndGoCycle", "DnG", entityInstances);
                DownloadAndGoSendRequest request = new DownloadAndGoSendRequest("Create", entityCycleInfo);
                isDownloadAndGo = true;
                mMercuryStore.sendFavorite(request, appliance.getSaid());
            } else {
                mApplianceCommandRequest.setBodyAttribute("Cavity_OperationSetStartCommand", "Start");
                mMercuryStore.sendCommand(appliance.getSaid(), mApplianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
            }
        }
    }

    public void onEventMainThread(SaveDishwasherCycleSuccessMessage event) {
        Appliance appliance = getAppliance();
        if (appliance != null) {
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            AnalyticsHelper.logEvent("DishwasherDetails", "CleanConnect.addAppliance",
                    "button_pressed", "Remote Control Start");
            ApplianceCommandRequest mApplianceCommandRequest = getSelectedCycle();
            // With a selection, the cycle is sent tagged START_CYCLE without any start attribute.
            // With none, the progress dialog just shown is closed again.
            if (mSelectedSpecialtyCycle != null) {
                mMercuryStore.sendCommand(appliance.getSaid(), mApplianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
                mMercuryStore.updateAppliance(appliance);
            } else {
                dismissProgressDialog();
            }
        }
    }


    // Menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_dishwasher_cycle_selection, menu);

        // The save item is hidden outright. The send item is kept in mSaveMenuItem but also
        // hidden, and setSaveMenuItem still toggles its enabled state.
        MenuItem item = menu.findItem(R.id.fragment_cycle_selection_save);
        item.setVisible(false);
        mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);
        mSaveMenuItem.setVisible(false);
        setSaveMenuItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With a selection, every menu item is reported handled, including ids other than send;
        // without one, all items go to the superclass.
        if (mSelectedSpecialtyCycle != null) {
            switch (item.getItemId()) {
                case R.id.fragment_cycle_selection_send:
                    Appliance appliance = getAppliance();
                    if (appliance != null && appliance.isOnline() && appliance.getDiswasherMachineState() != null
                            && !(appliance.getDiswasherMachineState().equals("Running")
                            || appliance.getDiswasherMachineState().equals("Drain")
                            || appliance.getDiswasherMachineState().equals("DelayPause")
                            || appliance.getDiswasherMachineState().equals("RunPause")
                            || appliance.getDiswasherMachineState().equals("Delay"))) {
                        if (mSpecialityCycleResultsAdapter.mSelectedPosition >= 0) {
                            // The String cast picks the dialog overload that actually sends. With
                            // a null cycleIndex, both send and start use the plain command path.
                            showConfirmSendToApplianceDialog(0, (String) null);
                        }
                    }
                    break;
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Rows are rebound on each resume, re-applying radio checks and any icon bytes stored in
        // the meantime.
        if (mSpecialityCycleResultsAdapter != null) {
            mSpecialityCycleResultsAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private String bumpCycleNameIfNecessary(final String newCycleName, final long cycleId) {

        // Worked example: saved names {Quick, Quick1} and input Quick give Quick2. The input is
        // renamed only if it clashes with a saved name or a translated specialty name, and the
        // counter starts at 1, checking candidates only against saved names.
        String ret = newCycleName;
        try {
            if (getAppliance() != null && getTranslator() != null) {
                // Translated specialty cycle names, so a clash with a displayed specialty name
                // also triggers a rename.
                final Set<String> suggestedCycleNames = FluentIterable.from(mSpecialityCyclesList)
                        .transform(new Function<DownloadAndGoCycle, String>() {
                            @Override
                            public String apply(DownloadAndGoCycle input) {
                                return getTranslator().getTranslatedCycleName(input
                                        .getCycleName());
                            }
                        })
                        .toSet();
                final Set<String> existingCycleNames = FluentIterable.from(getAppliance()
                        .getDownloadMyCycles())
                        .filter(new Predicate<DownloadAndGoCycle>() {
                            @Override
                            public boolean apply(DownloadAndGoCycle input) {
                                // Excludes the cycle being renamed, so keeping its own name is not
                                // a clash; an id of -1 excludes none.
                                return input.getId() != cycleId;
                            }
                        })
                        .transform(new Function<DownloadAndGoCycle, String>() {
                            @Override
                            public String apply(DownloadAndGoCycle input) {
                                return input.getCycleName();
                            }
                        })
                        .toSet();
                if (existingCycleNames.contains(newCycleName) || suggestedCycleNames.contains(newCycleName)) {
                    int i = 1;
                    while (existingCycleNames.contains(newCycleName + i)) {
                        i++;
                    }
                    ret = newCycleName + i;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null cycle list reaching FluentIterable.from, is printed,
            // and the unmodified name is returned.
            e.printStackTrace();
        }
        return ret;
    }

    public void onEvent(FileContentSuccessMessage event) {
        // Matching runs over every cycle, so cycles sharing a URL all receive the bytes, and the
        // adapter is refreshed once per match.
        if (event.getmImgUrl() != null && mSpecialityCyclesList != null) {
            for (int i = 0; i < mSpecialityCyclesList.size(); i++) {
                if (mSpecialityCyclesList.get(i).getUrl().equals(event.getmImgUrl())) {
                    mSpecialityCyclesList.get(i).setmImageData(event.getmData());
                    if (mSpecialityCycleResultsAdapter != null) {
                        mSpecialityCycleResultsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Two-level adapter: mGroups holds section titles in display order, and mGroupedChildren maps
     * each title to its cycles. A selection is the pair of mSelectedGroupPosition and
     * mSelectedPosition, both -1 until a radio button is clicked.
     */
    protected class SpecialityCycleResultsAdapter extends BaseExpandableListAdapter {

        private final Context mContext;
        private List<String> mGroups = new ArrayList<>();
        private HashMap<String, List<DownloadAndGoCycle>> mGroupedChildren = new HashMap<>();
        private List<String> mTitles;
        private final ExpandableListView.OnChildClickListener mOnInfoButtonClickListener;
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;
        /**
         * The last radio button shown checked, kept so that a click on another cell can uncheck
         * it; getChildView re-assigns it as rows are recycled.
         */
        private RadioButton mSelectedRB;

        public Context getContext() {
            return mContext;
        }

        public SpecialityCycleResultsAdapter(Context context,
                                             List<String> groups,
                                             HashMap<String, List<DownloadAndGoCycle>> groupedChildren,
                                             List<String> titles,
                                             ExpandableListView.OnChildClickListener onInfoButtonClickListener) {
            mContext = context;
            mGroups = groups;
            mGroupedChildren = groupedChildren;
            mOnInfoButtonClickListener = onInfoButtonClickListener;
            mTitles = titles;
        }

        public List<String> getGroups() {
            return mGroups;
        }

        public HashMap<String, List<DownloadAndGoCycle>> getGroupedChildren() {
            return mGroupedChildren;
        }

        public void setChildren(String section, List<DownloadAndGoCycle> cycles) {
            // An existing section's list is emptied and refilled in place, keeping the same list
            // object; a new section is appended after the current groups.
            if (mGroups.contains(section)) {
                mGroupedChildren.get(section).clear();
                mGroupedChildren.get(section).addAll(cycles);
            } else {
                mGroups.add(section);
                mGroupedChildren.put(section, cycles);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mGroupedChildren.get(getGroup(groupPosition)).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public DownloadAndGoCycle getChild(int groupPosition, int childPosition) {
            return mGroupedChildren.get(getGroup(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids come from hashCode, and hasStableIds reports false, so the list does not rely on
            // them surviving data changes.
            return getGroup(groupPosition).hashCode();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getChild(groupPosition, childPosition).hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, final ViewGroup parent) {
            TextView itemView = null;

            // Bold is applied only on inflation; a recycled view already has it.
            if (view == null) {
                itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.expandable_list_group_view, parent, false);
                itemView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                itemView = (TextView) view;
            }

            itemView.setText(getGroup(groupPosition));

            return itemView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, final ViewGroup parent) {
            final ViewHolder holder;

            // New rows get a holder stored in the view's tag, and recycled rows reuse it, so every
            // field below has to be reset on each bind.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cycle_result, parent, false);
                holder = new ViewHolder(view);
                holder.mRadioButton = (RadioButton) view.findViewById(R.id.radioButton);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final DownloadAndGoCycle cycle = getChild(groupPosition, childPosition);

            // This text is provisional: the translator branch below overwrites it when a
            // translator exists.
            holder.getNameTextView().setText(getTranslator().getTranslatedCycleName(cycle.getCycleName()));
            // A non-empty URL is loaded with Glide under a fixed host prefix, showing a half-size
            // thumbnail first and caching on disk. An empty URL gets the my-cycles drawable and a
            // visible info button.
            if (!(TextUtils.isEmpty(cycle.getUrl()))) {
                holder.getIconImageView().setVisibility(View.VISIBLE);
                String imgUrl = cycle.getUrl();
                String imgUrlPath = "https://api-test.example/" + imgUrl;
                Glide.with(getContext())
                        .load(imgUrlPath)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.getIconImageView());
            } else {
                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
            }


            String cycleName = null;
            String name = null;
            if (getTranslator() != null) {
                // Group 0 is the specialty section. Its name comes from the ruleset display for
                // the matching title key, and both the info button and the description are hidden.
                if (groupPosition == 0) {
                    if (mTitles != null && mTitles.size() >= childPosition) {
                        cycleName = getAppliance().getApplianceDataModel().getDisplayForRulesetNameAttribute("SpecialtyCycles", mTitles.get(childPosition));
                        holder.getNameTextView().setText(cycleName);
                    }
                    else {
                        name = getAppliance().getApplianceDataModel().getDisplayForAttributeEnum("Cavity", "Cavity_CycleSetCycleId", cycle.getCycleName());
                        holder.getNameTextView().setText(name);
                    }
                    holder.getInfoButton().setVisibility(View.GONE);
                    holder.getDescriptionTextView().setVisibility(View.GONE);
                } else {
                    // Other groups show the data-model display name, falling back to the raw cycle
                    // name when that is null. The description is filled but kept hidden.
                    holder.getInfoButton().setVisibility(View.VISIBLE);
                    name = getAppliance().getApplianceDataModel().getDisplayForAttributeEnum("Cavity", "Cavity_CycleSetCycleId", cycle.getCycleName());
                    if (name == null)
                        name = cycle.getCycleName();
                    holder.getNameTextView().setText(name);
                    holder.getDescriptionTextView().setVisibility(View.GONE);
                    holder.getDescriptionTextView().setText(getShortDescription(cycle));
                }
            }

            InstrumentationCallbacks.setOnClickListenerCalled(holder.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getTranslator() != null) {
                        // The tapped button is disabled before the edit activity starts, so
                        // further taps on it do nothing.
                        v.setEnabled(false);
                        String cycleName = getTranslator().getTranslatedCycleName(cycle.getCycleName());
                        editMyCycle(cycleName, getChild(groupPosition, childPosition));
                    }
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a different cell unchecks the previously checked button; the
                    // RadioButton checks itself on click.
                    if (!(childPosition == mSelectedPosition && mSelectedGroupPosition == groupPosition)) {
                        if (mSelectedRB != null)
                            mSelectedRB.setChecked(false);
                    }
                    // The selection is stored on the fragment before setSaveMenuItem, which reads
                    // it to enable the menu item.
                    mSelectedSpecialtyCycle = getChild(groupPosition, childPosition);
                    setSaveMenuItem();
                    if (groupPosition == 0) {
                        if (mTitles != null && mTitles.size() >= childPosition) {
                            mSelectedKey = mTitles.get(childPosition);
                        }
                    }
                    mSelectedPosition = childPosition;
                    mSelectedGroupPosition = groupPosition;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                }
            });

            // Because views are recycled, only the cell matching the stored pair is checked, and
            // its button becomes mSelectedRB again.
            if (mSelectedPosition == childPosition && mSelectedGroupPosition == groupPosition) {
                holder.mRadioButton.setChecked(true);
                mSelectedRB = holder.mRadioButton;
            }
            else
                holder.mRadioButton.setChecked(false);

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when there are no sections at all; sections with no cycles still count.
            return mGroups.isEmpty();
        }

        /**
         * Builds the cycle label followed by '-option label' for each option whose value is true
         * and whose translation is non-empty. For example, cycle label Normal with options {A:
         * true, B: false} gives Normal-<label of A>. Option order follows the map's iteration
         * order, and the cycle id's 'CycleSet.' prefix is stripped before the translation key is
         * built.
         */
        private String getShortDescription(DownloadAndGoCycle mCycle) {
            String shortDescription = "";
            HashMap<String, Boolean> option = mCycle.getMyCyclesOptions();
            if (mCycle != null && mCycle.getMyCycleSetCycleId() != null) {
                String optionKey = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes.Cavity_CycleSetCycleId.Values." + mCycle.getMyCycleSetCycleId().replace("CycleSet.", "");
                String ruleset = getTranslator().getTranslation(optionKey, mCycle.getMyCycleSetCycleId());
                shortDescription = ruleset;
            }
            for (Map.Entry<String, Boolean> entry : option.entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue();
                String optionCMSKey = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes." + key + ".Label";
                String optionValue = getTranslator().getTranslation(optionCMSKey, key);
                if (optionValue != null && optionValue.length() > 0 && value) {
                    shortDescription = shortDescription + "-" + optionValue;
                }
            }
            return shortDescription;
        }



        class ViewHolder {
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;
            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;
            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;
            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;
            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;

            public TextView getNameTextView() {
                return mNameTextView;
            }

            public TextView getDescriptionTextView() {
                return mDescriptionTextView;
            }

            public ImageButton getInfoButton() {
                return mInfoButton;
            }

            public RadioButton getRadioButton() {
                return mRadioButton;
            }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }
        }
    }

    /**
     * The flat single-choice adapter that onCreateView sets on mListView. Rows are mFavCycles by
     * position, and mTitles is index-aligned with them. The selection is mSelectedPosition, which
     * is -1 until a radio button is clicked.
     */
    class MyFavoriteCycleAdapter extends BaseAdapter {

        /**
         * The same list object the fragment built in onCreateView. mSpecialityCyclesList is a copy
         * holding the same cycles, so image bytes set through it show up here.
         */
        List<DownloadAndGoCycle> mFavCycles;
        private Context context;
        List<String> mTitles;
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;
        private RadioButton mSelectedRB;

        public MyFavoriteCycleAdapter(Context context, List<DownloadAndGoCycle> mCycleList, List<String> titles) {
            this.context = context;
            mFavCycles = mCycleList;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFavCycles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // if it's not recycled, initialize some attributes
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_item_cycle_result, null);
                holder = new ViewHolder(view);
                holder.mRadioButton = (RadioButton) view.findViewById(R.id.radioButton);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The branch depends only on the URL: a configured path shows stored bytes or nothing,
            // and an empty path shows the default my-cycles drawable.
            if (!(TextUtils.isEmpty(mFavCycles.get(position).getUrl()))) {
                holder.getIconImageView().setVisibility(View.VISIBLE);
                mFavCycles.get(position).getUrl();
                if (mFavCycles.get(position).getmImageData() != null) {
                    // Decodes, on every bind, the bytes stored by
                    // onEvent(FileContentSuccessMessage). Until those bytes arrive, the icon is
                    // cleared.
                    Drawable image = BitmapDrawable.createFromStream(new ByteArrayInputStream(mFavCycles.get(position).getmImageData()), "");
                    holder.getIconImageView().setImageDrawable(image);
                } else {
                    holder.getIconImageView().setImageDrawable(null);
                }
            } else {
                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
            }

            // The raw map key is the fallback label, replaced below when a translator exists.
            holder.getNameTextView().setText(mFavCycles.get(position).getCycleKey());
            // Captured per bind, so each click listener selects the cycle its row showed when it
            // was bound.
            final DownloadAndGoCycle cycle = mFavCycles.get(position);

            String cycleName = null;
            if (getTranslator() != null) {
                holder.getInfoButton().setVisibility(View.VISIBLE);
                cycleName = mFavCycles.get(position).getCycleKey();
                // Looks up '<key>.Name' with the key itself as the default; getDisplayString then
                // formats whichever value is kept.
                String translatedCycleName = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), cycleName + ".Name", cycleName);
                if (translatedCycleName != null)
                    cycleName = translatedCycleName;
                cycleName = WCloudUtils.getDisplayString(cycleName);
                holder.getNameTextView().setText(cycleName);
                holder.getInfoButton().setVisibility(View.VISIBLE);
                holder.setInfoIcon();
                holder.getDescriptionTextView().setVisibility(View.GONE);
            }


            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a different row unchecks the remembered button; tapping the same row
                    // again leaves it checked.
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedSpecialtyCycle = cycle;
                    setSaveMenuItem();

                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(holder.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the fragment's titles list at this row's position, which lines up
                    // because both lists were filled in the same loop. Four keys, matched ignoring
                    // case, get a fixed description; any other key opens the details screen with
                    // an empty one.
                    if (titles != null) {
                        String title = WCloudUtils.getCMSValueForSpecialtyCycles(getActivity(), getAppliance().getDateModelKey(), titles.get(position) + ".Name", titles.get(position));
                        String displayString = WCloudUtils.getDisplayString(title);
                        String description = "";
                        if (titles.get(position).equalsIgnoreCase("FineChina")) {
                            description = getString(R.string.fine_china_description);
                        }
                        else if (titles.get(position).equalsIgnoreCase("PlasticItems")) {
                            description = getString(R.string.plastic_items_description);
                        }
                        else if (titles.get(position).equalsIgnoreCase("RinseOnly")) {
                            description = getString(R.string.rinse_only_description);
                        }
                        else if (titles.get(position).equalsIgnoreCase("CanningItems")) {
                            description = getString(R.string.canning_brewing_description);
                        }
                        // When getDisplayString yields null, the raw CMS title is shown.
                        if (displayString == null)
                            displayString = title;
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, displayString, description);
                        startActivity(intent);
                    }
                }
            });

            // Rebinding re-applies the check: only the stored position is checked, and its button
            // is remembered for the next click.
            if (mSelectedPosition != position)
                holder.mRadioButton.setChecked(false);
            else {
                holder.mRadioButton.setChecked(true);
                mSelectedRB = holder.mRadioButton;
            }

            return view;
        }

        /**
         * Composes the same text as SpecialityCycleResultsAdapter.getShortDescription: the
         * translated cycle label, then '-' plus each enabled option's non-empty label.
         */
        private String getShortDescription(DownloadAndGoCycle mCycle) {
            String shortDescription = "";
            HashMap<String, Boolean> option = mCycle.getMyCyclesOptions();
            if (mCycle != null && mCycle.getMyCycleSetCycleId() != null) {
                String optionKey = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes.Cavity_CycleSetCycleId.Values." + mCycle.getMyCycleSetCycleId().replace("CycleSet.", "");
                String ruleset = getTranslator().getTranslation(optionKey, mCycle.getMyCycleSetCycleId());
                shortDescription = ruleset;
            }
            for (Map.Entry<String, Boolean> entry : option.entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue();
                String optionCMSKey = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes." + key + ".Label";
                String optionValue = getTranslator().getTranslation(optionCMSKey, key);
                if (optionValue != null && optionValue.length() > 0 && value) {
                    shortDescription = shortDescription + "-" + optionValue;
                }
            }
            return shortDescription;
        }

        class ViewHolder {
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;
            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;
            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;
            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;
            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;

            public TextView getNameTextView() {
                return mNameTextView;
            }

            public TextView getDescriptionTextView() {
                return mDescriptionTextView;
            }

            public ImageButton getInfoButton() {
                return mInfoButton;
            }

            public RadioButton getRadioButton() {
                return mRadioButton;
            }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }

            public void setInfoIcon() {
                mInfoButton.setImageResource(R.drawable.ic_info);
            }
        }
    }

}
