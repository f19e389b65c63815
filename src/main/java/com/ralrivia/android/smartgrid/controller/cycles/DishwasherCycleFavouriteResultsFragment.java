/*
 * Lists the dishwasher's saved favourite cycles with single-choice radio buttons and sends the
 * chosen one to the appliance, either for display or to start it. onCreateView requests the
 * favourite list; the GetFavSuccessMessage handler sets aside the UserPreference entry in
 * userPrefCycles and binds the rest to a MyFavoriteCycleAdapter, whose row clicks set
 * mSelectedSpecialtyCycle and mSelectedPosition. The confirmation dialog posts a favourite request
 * and sets isSendFavApiCalled and startCycleNow, which the SendFavoriateSuccessMessage handler
 * reads to rewrite UserPreference and issue the setAttributes command. Button and menu state
 * follow the appliance's online flag and machine state.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.graphics.Typeface;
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
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleNotEnoughTimeMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleDishDownload;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.AvailableOptions;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.util.MapUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DishwasherCycleFavouriteResultsFragment extends WhirlpoolFragment {

    /**
     * Built lazily by getTranslator from the current appliance; it stays null while the appliance
     * lookup returns null.
     */
    private Translator mTranslator;

    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ListView mListView;

    @InjectView(R.id.no_cycles_text_view)
    protected TextView mNo_Cyles_Show_Text_View;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;

    /**
     * The options-menu send item, kept from onCreateOptionsMenu; it is null until the menu is
     * created, which setSaveMenuItem checks before touching it.
     */
    protected MenuItem mSaveMenuItem;

    TextView noCycleTextView;
    private static final String Cavity_TimeSetDelayTime = "Cavity_TimeSetDelayTime";

    /**
     * Adapter of the favourites list. A fresh instance replaces it on every successful list load
     * and in reloadMyCycles, so its mSelectedPosition starts again at -1 (no selection) each time.
     */
    protected MyFavoriteCycleAdapter mSpecialityCycleResultsAdapter;
    /**
     * Appliance id from the arguments; every getAppliance call resolves it afresh through the
     * store.
     */
    private int mApplianceId;
    public static final String ARG_APPLIANCE = "DishwasherCycleFavouriteResultsFragment.Appliance";
    public static final String ARG_TAB_FAV = "DishwasherCycleFavouriteResultsFragment.Tab.Favourite";
    /**
     * Cycle stored by the last radio-button click, null until the first one. It gates the menu
     * item and, as one alternative to a non-empty downloaded my-cycles list, the send button.
     */
    private DownloadAndGoCycle mSelectedSpecialtyCycle;

    /**
     * Tab index from ARG_TAB_FAV; reloadMyCycles rebuilds the list only when it is 1.
     */
    int tabFav;
    public static final int SECTION_MY_CYCLES = 0;
    public static final int SECTION_SPECIALTY_CYCLES = 1;
    private String mSelectedKey;
    /**
     * Set by the dialog: false for the plain send option, true for remote start. The
     * SendFavoriateSuccessMessage handler uses it to decide whether the command also carries
     * Cavity_OperationSetStartCommand.
     */
    boolean startCycleNow = false;
    boolean sendCycleToApplaince = false;

    /**
     * Holds whatever list getTempVariable returned for the favourite last sent; the success
     * handler reads only element 0, for its Cavity_TimeSetDelayTime value.
     */
    ArrayList<LinkedHashMap<String, Object>> myCreationCycleForFID = new ArrayList<>();
    /**
     * Favourites shown in the list, without the UserPreference entry. Indexes into it match the
     * adapter's mSelectedPosition, which both send paths and getSelectedCycleWclouds rely on.
     */
    private List<FavoriteCycles> stringArrayList = new ArrayList<>();
    /**
     * The UserPreference favourite removed by getFilteredFavList; its id and first tempVariable
     * map seed getSelectedCycleWclouds. A later load that has no such entry leaves the previous
     * value in place.
     */
    FavoriteCycles userPrefCycles;

    public static List<DownloadAndGoCycle> myCyclesvzx;
    LinearLayout layout;
    /**
     * Set by both send paths and cleared by the next SendFavoriateSuccessMessage, so createFave is
     * requested once per send.
     */
    private boolean isSendFavApiCalled = false;

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Packs the appliance id and tab index into the arguments bundle so that onCreate can read
     * them back, including when the fragment is recreated from its saved arguments.
     */
    public static DishwasherCycleFavouriteResultsFragment newInstance(int applianceId, int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_APPLIANCE, applianceId);
        bundle.putInt(ARG_TAB_FAV, tab);
        final DishwasherCycleFavouriteResultsFragment fragment = new DishwasherCycleFavouriteResultsFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getArguments must be non-null, so the fragment has to be built with newInstance or an
        // equivalent bundle; getInt yields 0 for a missing key.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        tabFav = getArguments().getInt(ARG_TAB_FAV);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_dish_cycle_results, container, false);
        // Assigns the annotated views and click handlers; every later access to mListView and the
        // buttons depends on this having run.
        ButterKnife.inject(this, contentView);


        // The progress dialog stays up until the list answer or a failure handler dismisses it.
        showProgressDialog(R.string.loading);

        // The favourite list arrives later as GetFavSuccessMessage, which fills stringArrayList
        // and attaches a new adapter.
        mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        mButtonCreateFavourite.setVisibility(View.VISIBLE);

        // Refreshes an adapter left from an earlier view of the same fragment instance.
        if (mSpecialityCycleResultsAdapter != null) {
            mSpecialityCycleResultsAdapter.notifyDataSetChanged();
        }

        final List<String> headers = Arrays.asList(getResources().getStringArray(R.array.fav_results_sections));

        HashMap<String, List<DownloadAndGoCycle>> data = new HashMap<>(2);
        if (getAppliance() != null) {
            HashMap<String, DownloadAndGoCycle> map = ((Dishwasher) getAppliance()).getDishwasherSpecialtyCycles();
            List<DownloadAndGoCycle> mspecialCycle = new ArrayList<>();
            List<String> mspecialCycleNames = new ArrayList<>();

            for (Map.Entry<String, DownloadAndGoCycle> entry : map.entrySet()) {
                mspecialCycleNames.add(entry.getKey());
                mspecialCycle.add(entry.getValue());
            }

            List<DownloadAndGoCycle> myCycles = getAppliance().getDownloadMyCycles();
            if (myCycles != null && !myCycles.isEmpty()) {
                Collections.reverse(myCycles);
            }
            data.put(headers.get(SECTION_MY_CYCLES), myCycles);
            setSaveMenuItem();
        }
        // On first creation stringArrayList is still the empty list, so disableSendButton hides
        // the button (GONE) until favourites load.
        disableSendButton();
        return contentView;
    }

    /**
     * Opens the confirmation dialog only when the appliance is online and a row is selected
     * (mSelectedPosition >= 0); otherwise the click does nothing. An adapter must already exist,
     * meaning a favourites load has completed.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        if (stringArrayList != null
                && getAppliance() != null && getAppliance().isOnline() && mSpecialityCycleResultsAdapter.mSelectedPosition >= 0) {
            showConfirmSendToApplianceDialog(SECTION_MY_CYCLES);
        }
    }

    /**
     * Opens the favourite-cycle selection screen for the same appliance id.
     */
    @OnClick(R.id.create_fav_button)
    public void onCreateFavButtonClick() {
        startActivity(DishWasherFavouriteCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }

    /**
     * The button is removed only when the list is known to be empty; with favourites present, or a
     * null list, it stays visible but greyed at half alpha. Example: three favourites and no
     * selection give a visible, disabled button; zero favourites hide it.
     */
    private void disableSendButton() {
        if (stringArrayList == null || !stringArrayList.isEmpty()) {
            mButtonSendCycle.setEnabled(false);
            mButtonSendCycle.setAlpha(0.5f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        } else {
            mButtonSendCycle.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the button only when all of these hold: favourites exist, the appliance is online,
     * there is either a downloaded my-cycle or a selected cycle, the machine state is known, and
     * that state is none of Running, Drain, DelayPause, RunPause or Delay. For example, a
     * selection while the state is "Delay" still leaves the button greyed. Every failing case
     * falls back to disableSendButton.
     */
    private void enableSendButton() {
        if (!stringArrayList.isEmpty() && getAppliance().isOnline()) {
            if (((getAppliance().getDownloadMyCycles() != null && getAppliance().getDownloadMyCycles().size() > 0) || (mSelectedSpecialtyCycle != null))
                    && getAppliance() != null && getAppliance().isOnline() && getAppliance().getDiswasherMachineState() != null
                    && !getAppliance().getDiswasherMachineState().equals("Running")
                    && !getAppliance().getDiswasherMachineState().equals("Drain")
                    && !getAppliance().getDiswasherMachineState().equals("DelayPause")
                    && !getAppliance().getDiswasherMachineState().equals("RunPause")
                    && !getAppliance().getDiswasherMachineState().equals("Delay")) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
                mButtonSendCycle.setVisibility(View.VISIBLE);
            } else {
                disableSendButton();
            }
        } else {
            disableSendButton();
        }
    }

    /**
     * Does nothing before the options menu exists. Otherwise the menu item follows the selection,
     * online and machine-state test, and the send button is then re-evaluated. enableSendButton
     * adds its own checks, for example a non-empty list, so the menu item can be enabled while the
     * button stays disabled.
     */
    private void setSaveMenuItem() {
        if (mSaveMenuItem != null) {
            if (mSelectedSpecialtyCycle != null
                    && getAppliance() != null && getAppliance().isOnline() && getAppliance().getDiswasherMachineState() != null
                    && !getAppliance().getDiswasherMachineState().equals("Running")
                    && !getAppliance().getDiswasherMachineState().equals("Drain")
                    && !getAppliance().getDiswasherMachineState().equals("DelayPause")
                    && !getAppliance().getDiswasherMachineState().equals("RunPause")
                    && !getAppliance().getDiswasherMachineState().equals("Delay")) {
                mSaveMenuItem.setEnabled(true);
                enableSendButton();
            } else {
                mSaveMenuItem.setEnabled(false);
                disableSendButton();
            }
        }
    }

    /**
     * Looks the appliance up in the store on each call instead of caching it, so every check sees
     * the current online flag and machine state; callers that may run without an appliance test
     * the result for null.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Created once, from the first non-null appliance. It returns null while no appliance is
     * found, and some adapter paths test for that before translating.
     */
    protected Translator getTranslator() {
        if (mTranslator == null && getAppliance() != null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Opens the edit screen with a display name and the cycle object; both adapters' info buttons
     * lead here.
     */
    private void editMyCycle(String cycleName, DownloadAndGoCycle cycle) {
        startActivity(EditMyCycleDownloadAndGoActivity.newIntent(getActivity(), mApplianceId, cycleName, cycle));
    }

    /**
     * Any favourite deletion triggers a fresh list load, answered by GetFavSuccessMessage.
     */
    public void onEvent(DeleteFavCycleSuccessMessage message) {
        mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
    }

    /**
     * Runs after a favourite was sent with SetOnDisplay or Start. It reloads the list, writes the
     * UserPreference favourite once per send, and, when the message reports a sent favourite,
     * sends a setAttributes command. The command body holds the delay from the stored tempVariable
     * map when that map has one, plus the attributes chosen by startCycleNow.
     */
    public void onEventMainThread(SendFavoriateSuccessMessage message) {
        mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        if (isSendFavApiCalled) {
            // The flag is cleared before the request is built, so a second success message for the
            // same send does not repeat createFave.
            isSendFavApiCalled = false;
            FavCreateRequest favCreateRequest = getSelectedCycleWclouds();
            if (favCreateRequest != null) {
                mMercuryStore.createFave(favCreateRequest);
            }
        }
        if (message.isSendFavorite()) {
            // Remote start: the command always sets Cavity_CycleSetDownloadAndGo and
            // Cavity_OperationSetStartCommand to 1. Example: a stored map with
            // Cavity_TimeSetDelayTime 120 gives a body of delay 120, download-and-go 1 and start
            // 1.
            if (startCycleNow) {
                boolean isTimeDelayTime = false;
                ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
                applianceCommandRequest.setHeaderAttribute("said", getAppliance().getSaid());
                applianceCommandRequest.setHeaderAttribute("command", "setAttributes");
                // The delay is taken only from element 0, and only when the key is present with a
                // non-null value; a null or empty list adds nothing.
                if (myCreationCycleForFID != null && !myCreationCycleForFID.isEmpty() && myCreationCycleForFID.get(0).containsKey("Cavity_TimeSetDelayTime") && (myCreationCycleForFID.get(0).get("Cavity_TimeSetDelayTime") != null)) {
                    isTimeDelayTime = true;
                }

                if (isTimeDelayTime) {

                    applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime", myCreationCycleForFID.get(0).get("Cavity_TimeSetDelayTime"));
                }
                applianceCommandRequest.setBodyAttribute("Cavity_CycleSetDownloadAndGo", 1);
                applianceCommandRequest.setBodyAttribute("Cavity_OperationSetStartCommand", 1);
                mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
            } else {
                // Display-only send: Cavity_CycleSetDownloadAndGo is added only when
                // isFIDDishwasher accepts the model key, and no start attribute is set.
                boolean isTimeDelayTime = false;
                ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
                applianceCommandRequest.setHeaderAttribute("said", getAppliance().getSaid());
                applianceCommandRequest.setHeaderAttribute("command", "setAttributes");
                if (getAppliance().isFIDDishwasher(getAppliance().getDateModelKey())) {
                    applianceCommandRequest.setBodyAttribute("Cavity_CycleSetDownloadAndGo", 1);
                }
                if (myCreationCycleForFID != null && !myCreationCycleForFID.isEmpty() && myCreationCycleForFID.get(0).containsKey("Cavity_TimeSetDelayTime") && (myCreationCycleForFID.get(0).get("Cavity_TimeSetDelayTime") != null)) {
                    isTimeDelayTime = true;
                }

                if (isTimeDelayTime) {

                    applianceCommandRequest.setBodyAttribute("Cavity_TimeSetDelayTime", myCreationCycleForFID.get(0).get("Cavity_TimeSetDelayTime"));
                }
                // Both branches use the START_CYCLE tag; only the request body differs.
                mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
            }
            // The sending progress dialog is closed on this path only when isSendFavorite() is
            // true.
            dismissProgressDialog();
        }
    }

    /**
     * Rebuilds the adapter from the current stringArrayList, on tab 1 only. The new adapter starts
     * with no selection, which is why the send button is disabled first.
     */
    private void reloadMyCycles() {
        dismissProgressDialog();
        if (tabFav == 1) {
            disableSendButton();
            mSpecialityCycleResultsAdapter =
                    new MyFavoriteCycleAdapter(getActivity(), stringArrayList);
            mListView.setAdapter(mSpecialityCycleResultsAdapter);
        }
    }

    /**
     * Redraws the rows when the page's visibility changes. The hint can arrive before any adapter
     * exists, hence the null check.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mSpecialityCycleResultsAdapter != null)
            mSpecialityCycleResultsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * When handleConnectivityOrAuthenticationFailure returns false, the progress dialog is closed
     * and the failure's description is shown under a fixed title.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            dismissProgressDialog();
            new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.error_unable_to_retrieve_data)
                    .content(message.getErrorDescription())
                    .show();
        }
    }

    public void onEvent(GetFavSuccessMessage message) {
        dismissProgressDialog();
        // The list counts as present only when the first favourite group exists with a non-null
        // cycle list; otherwise the else branch empties the shown favourites.
        if (message.getFaveApplianceResponse().getFavList() != null && message.getFaveApplianceResponse().getFavList().size() > 0 && message.getFaveApplianceResponse().getFavList().get(0).getFavCycle() != null) {
            mListView.setVisibility(View.VISIBLE);
            mNo_Cyles_Show_Text_View.setVisibility(View.GONE);
            List<FavoriteCycles> myFavCycle = new ArrayList<>();
            // Each pass replaces myFavCycle instead of appending to it, so the result is the cycle
            // list of the last group that has a non-empty one. Example: groups with 2 and 3 cycles
            // yield the 3-cycle list, and a later group with an empty or null list leaves it
            // unchanged.
            for (int j = 0; j < message.getFaveApplianceResponse().getFavList().size(); j++) {
                for (int i = 0; message.getFaveApplianceResponse().getFavList().get(j).getFavCycle() != null && i < message.getFaveApplianceResponse().getFavList().get(j).getFavCycle().size(); i++) {
                    myFavCycle = message.getFaveApplianceResponse().getFavList().get(j).getFavCycle();
                }
            }
            ((Dishwasher) getAppliance()).setFavCycles(myFavCycle);
            // A new adapter is built on each load, so any earlier radio selection is dropped.
            stringArrayList = getFilteredFavList(myFavCycle);
            mSpecialityCycleResultsAdapter =
                    new MyFavoriteCycleAdapter(getActivity(), stringArrayList);
            mListView.setAdapter(mSpecialityCycleResultsAdapter);
            // Visibility is decided again after filtering, because a list holding only
            // UserPreference filters down to empty.
            if (!stringArrayList.isEmpty()) {
                mListView.setVisibility(View.VISIBLE);
                mNo_Cyles_Show_Text_View.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.GONE);
                mNo_Cyles_Show_Text_View.setVisibility(View.VISIBLE);
            }

        } else {
            if (stringArrayList != null) {
                // clear() empties the list the current adapter holds, so notifyDataSetChanged
                // redraws it with no rows.
                stringArrayList.clear();
            }
            if (mSpecialityCycleResultsAdapter != null) {
                mSpecialityCycleResultsAdapter.notifyDataSetChanged();
            }
            mListView.setVisibility(View.GONE);
            mNo_Cyles_Show_Text_View.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the list and removes every entry named UserPreference, ignoring case, stepping i back
     * after each removal so the next entry, now shifted into slot i, is not skipped. Example: [A,
     * UserPreference, B] returns [A, B] and sets userPrefCycles to the removed entry; with several
     * matches the last one wins. The input list keeps all its entries.
     */
    private List<FavoriteCycles> getFilteredFavList(List<FavoriteCycles> myFavCycle) {
        List<FavoriteCycles> tempFavCycle = new ArrayList<>();
        tempFavCycle.addAll(myFavCycle);

        for (int i = 0; i < tempFavCycle.size(); i++) {
            if (tempFavCycle.get(i).getName().equalsIgnoreCase("UserPreference")) {
                userPrefCycles = tempFavCycle.get(i);
                tempFavCycle.remove(i);
                i--;
            }
        }

        return tempFavCycle;
    }

    /**
     * Builds a createFave request that records the selected favourite's name under
     * DownloadAndGoCycleName in the UserPreference entry. It starts from the first tempVariable
     * map of userPrefCycles and reuses its id, so the existing entry is rewritten; with no
     * UserPreference entry the id is null and the map holds only the name. mSelectedPosition must
     * be a valid index into stringArrayList.
     */
    private FavCreateRequest getSelectedCycleWclouds() {
        String id = null;
        FavoriteCycles selectedFav = stringArrayList.get(mSpecialityCycleResultsAdapter.mSelectedPosition);
        List<FavoritesList> listFav = new ArrayList<>();
        List<FavoriteCycles> favCycles = new ArrayList<>();
        ArrayList<LinkedHashMap<String, Object>> tempVariable1 = new ArrayList<>();
        LinkedHashMap<String, Object> tempVariable = new LinkedHashMap<>();

        if (userPrefCycles != null) {
            tempVariable = userPrefCycles.getCycleInfo().getName().getCycle().getTempVariable().get(0);
            id = userPrefCycles.getId();
        }
        EntityCycleCreation entityCycleCreation = new EntityCycleCreation();

        MyCreationCycle myCreationCycle = new MyCreationCycle();

        tempVariable.put("DownloadAndGoCycleName", selectedFav.getName());
        tempVariable1.add(tempVariable);
        myCreationCycle.setTempVariable(tempVariable1);

        entityCycleCreation.setCycle(myCreationCycle);

        CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);

        // The single entry is wrapped as favourites list, favourite cycles and cycle info, then
        // sent with the account id and current location.
        FavoriteCycles favoriteCycles = new FavoriteCycles(id, "UserPreference", null, cycleInfo);

        favCycles.add(favoriteCycles);
        FavoritesList favoritesList = new FavoritesList(favCycles);

        listFav.add(favoritesList);

        FavCreateRequest favCreateRequest = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), (mAccountManager.getCurrentLocation()), listFav);

        return favCreateRequest;
    }

    /**
     * With kosher-friendly mode on, only an alert is shown and nothing is sent. Otherwise a custom
     * dialog offers cancel, send (startCycleNow false) and, when remote control is enabled, start
     * (startCycleNow true). Without remote control the start option is hidden and a message is
     * shown in its place.
     */
    private void showConfirmSendToApplianceDialog(final int cycleSection) {
        if (getAppliance() != null) {
            if (getAppliance().isKosherFriendlyEnabled()) {
                showAlertDialog(R.string.kosher_dialog_title, R.string.kosher_msg);
            } else {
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
                        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
                        // startCycleNow is set before the request goes out, because the success
                        // handler reads it to choose the command body.
                        startCycleNow = false;
                        sendCycleSelectionToAppliance();
                    }
                });


                final TextView startCycleMessage = (TextView) dialog.findViewById(R.id.start_cycle_message);
                dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);

                TextView startRemoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
                if (getAppliance().isDishwasherRemoteControlEnabled()) {
                    startCycleMessage.setVisibility(View.GONE);
                    startRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            startCycleNow = true;
                            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
                            startCycleToAppliance();
                        }
                    });
                } else {
                    dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                    startCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message));
                }

                // The save-as option in this dialog layout is always hidden here.
                dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
            }
        }

    }

    private Integer getStringWithoutDot(String cycleset) {
        if (cycleset.contains(".")) {
            String[] splitArray = cycleset.split("\\.");
            cycleset = splitArray[0];
        }
        return Integer.parseInt(cycleset);
    }

    /**
     * Sends the selected favourite with action SetOnDisplay. First the first tempVariable map is
     * normalised: created_at and updated_at are removed, Cavity_CycleSetDownloadAndGo is
     * reinserted as 1 through MapUtils.put, Cavity_CycleSetCycleId is rewritten as an int, and
     * every value is then converted to int. Example: {Cavity_CycleSetCycleId "4.0", an option 1.0,
     * created_at ...} ends holding download-and-go 1, cycle id 4 and option 1.
     */
    private void sendCycleSelectionToAppliance() {
        // Set first, so the success handler also rewrites the UserPreference entry.
        isSendFavApiCalled = true;
        Integer cycleId;
        FavoriteCycles selectedFav = stringArrayList.get(mSpecialityCycleResultsAdapter.mSelectedPosition);

        ArrayList<LinkedHashMap<String, Object>> listOfHash = stringArrayList.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable();
        // Kept for the success handler, which reads the delay time from element 0 when it builds
        // the command.
        myCreationCycleForFID = listOfHash;
        if (listOfHash != null && listOfHash.get(0) != null) {
            listOfHash.get(0).remove("created_at");
            listOfHash.get(0).remove("updated_at");
            listOfHash.get(0).remove("Cavity_CycleSetDownloadAndGo");
            MapUtils.put(listOfHash.get(0), 0, "Cavity_CycleSetDownloadAndGo", 1);
            if (listOfHash.get(0).get("Cavity_CycleSetCycleId") != null) {
                // (int) Double.parseDouble accepts both "4" and "4.0" and truncates toward zero,
                // so 4.9 becomes 4.
                cycleId = (int) Double.parseDouble(listOfHash.get(0).get("Cavity_CycleSetCycleId").toString());
                MapUtils.put(listOfHash.get(0), 1, "Cavity_CycleSetCycleId", cycleId);
            }
        }

        // Store every attribute value as an integer
        if (listOfHash != null) {
            for (Map.Entry<String, Object> entry : listOfHash.get(0).entrySet()) {
                String keyHash = entry.getKey();
                // Every value must parse as a number: a non-numeric value throws
                // NumberFormatException, a null one NullPointerException, and then no request is
                // sent. Replacing the values of existing keys while iterating is not a structural
                // change to the LinkedHashMap, so the iteration continues normally.
                int value = (int) Double.parseDouble(entry.getValue().toString());
                listOfHash.get(0).put(keyHash, value);
            }
        }
        SendFavRequestEntityCycleInfo sendFavCycle = new SendFavRequestEntityCycleInfo(selectedFav.getId(), selectedFav.getName(), selectedFav.getType(), listOfHash);
        // The action string is the only difference from the request that startCycleToAppliance
        // builds with Start.
        FavoriteSendRequest favoriteSendRequest = new FavoriteSendRequest("SetOnDisplay", sendFavCycle);
        mMercuryStore.sendFavorite(favoriteSendRequest, getAppliance().getSaid());
    }

    /**
     * Same preparation as sendCycleSelectionToAppliance but with action Start, and only while the
     * appliance is online. Cavity_CycleSetCycleId is parsed here without a null test, so the first
     * map has to contain it.
     */
    private void startCycleToAppliance() {
        if (getAppliance() != null && getAppliance().isOnline()) {
            isSendFavApiCalled = true;
            Integer cycleId;
            FavoriteCycles selectedFav = stringArrayList.get(mSpecialityCycleResultsAdapter.mSelectedPosition);

            ArrayList<LinkedHashMap<String, Object>> listOfHash = stringArrayList.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable();
            myCreationCycleForFID = listOfHash;
            if (listOfHash != null && listOfHash.get(0) != null) {
                listOfHash.get(0).remove("created_at");
                listOfHash.get(0).remove("updated_at");
                listOfHash.get(0).remove("Cavity_CycleSetDownloadAndGo");
                cycleId = (int) Double.parseDouble(listOfHash.get(0).get("Cavity_CycleSetCycleId").toString());
                MapUtils.put(listOfHash.get(0), 0, "Cavity_CycleSetDownloadAndGo", 1);
                MapUtils.put(listOfHash.get(0), 1, "Cavity_CycleSetCycleId", cycleId);
            }

            // Store every attribute value as an integer
            if (listOfHash != null) {
                for (Map.Entry<String, Object> entry : listOfHash.get(0).entrySet()) {
                    String keyHash = entry.getKey();
                    int value = (int) Double.parseDouble(entry.getValue().toString());
                    listOfHash.get(0).put(keyHash, value);
                }
            }
            SendFavRequestEntityCycleInfo sendFavCycle = new SendFavRequestEntityCycleInfo(selectedFav.getId(), selectedFav.getName(), selectedFav.getType(), listOfHash);
            FavoriteSendRequest favoriteSendRequest = new FavoriteSendRequest("Start", sendFavCycle);
            mMercuryStore.sendFavorite(favoriteSendRequest, getAppliance().getSaid());
        }
    }

    public void onEventMainThread(SaveDishwasherCycleSuccessMessage message) {
        Appliance appliance = getAppliance();
        if (appliance != null && appliance.hasApplianceDataModel() && sendCycleToApplaince) {
            ApplianceDataObject payload = new ApplianceDataObject();
            getAppliance().mergeApplianceDataObject(payload);
            payload.setAttribute("Cavity", "Cavity_TimeSetDelayTime", mSelectedSpecialtyCycle.getCycleDelayTime());
            mMercuryStore.saveDishWasherCycle(mApplianceId, payload, Appliance.ApplianceRequestTag.START_CYCLE);
            mMercuryStore.updateAppliance(appliance);
            sendCycleToApplaince = false;
        }
    }

    public void onEventMainThread(SaveDishwasherCycleNotEnoughTimeMessage message) {
    }

    /**
     * Ignores results for other appliances. For this one it rebuilds the list, on tab 1 only, and
     * closes the progress dialog.
     */
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        if (message.getApplianceId() != mApplianceId)
            return;

        reloadMyCycles();
        dismissProgressDialog();
    }

    private ApplianceDataObject getSelectedCycle() {
        ApplianceDataObject applianceDataObject = null;
        if (mSelectedSpecialtyCycle != null) {
            applianceDataObject = new ApplianceDataObject();
            HashMap<String, Object> payloadAttributes = new HashMap<>();

            if (mSpecialityCycleResultsAdapter.mSelectedPosition >= 0) {
                HashMap<String, Boolean> myCyclesMap = mSelectedSpecialtyCycle.getMyCyclesOptions();
                if (myCyclesMap != null && !myCyclesMap.isEmpty()) {
                    for (Map.Entry<String, Boolean> entry : myCyclesMap.entrySet()) {
                        String key = entry.getKey();
                        Boolean value = entry.getValue();
                        if (value) {
                            payloadAttributes.put("Cavity." + String.valueOf(key), "Enabled");
                        }
                    }
                }
                payloadAttributes.put("Cavity.Cavity_CycleSetDownloadAndGo", 1);
                payloadAttributes.put("Cavity.Cavity_CycleSetCycleId", mSelectedSpecialtyCycle.getMyCycleSetCycleId());
            } else {
                List<AvailableOptions> optionsList = mSelectedSpecialtyCycle.getAvailableOptions();
                if (optionsList != null && !optionsList.isEmpty()) {
                    for (int i = 0; i < optionsList.size(); i++) {
                        AvailableOptions options = optionsList.get(i);
                        String key = options.getOptionName();
                        boolean isDef = options.getDefault();
                        if (isDef) {
                            payloadAttributes.put("Cavity.CycleSet" + String.valueOf(key), "Enabled");
                        } else {
                            payloadAttributes.put("Cavity.CycleSet" + String.valueOf(key), "Disabled");
                        }
                    }
                }

                if (isInteger(mSelectedSpecialtyCycle.getDownloadAndGoId())) {
                    int downloadAndGoValue = Integer.parseInt(mSelectedSpecialtyCycle.getDownloadAndGoId());
                    payloadAttributes.put("Cavity.Cavity_CycleSetDownloadAndGo", downloadAndGoValue);
                } else {
                    payloadAttributes.put("Cavity.Cavity_CycleSetDownloadAndGo", mSelectedSpecialtyCycle.getDownloadAndGoId());
                }
                payloadAttributes.put("Cavity.Cavity_CycleSetCycleId", mSelectedSpecialtyCycle.getCycleName());
            }
            applianceDataObject.setAttribute("Relational", "CycleDishDownload",
                    new CycleDishDownload(1L, "DownloadAndGoCycle", payloadAttributes));
        }
        return applianceDataObject;
    }


    /**
     * True only for a non-empty string made entirely of digits: "42" gives true, while "", "-1"
     * and "4.0" give false. Character.isDigit also accepts non-ASCII digits, and a digit string
     * beyond the int range still returns true.
     */
    public boolean isInteger(String input) {

        int size = input.length();
        for (int i = 0; i < size; i++) {
            if (!Character.isDigit(input.charAt(i))) {
                return false;
            }
        }
        return size > 0;
    }


    /**
     * Reuses the cycle-selection menu with both items hidden. mSaveMenuItem keeps the send item so
     * that setSaveMenuItem, called right away, can set its enabled state from the current
     * selection.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_dishwasher_cycle_selection, menu);
        menu.findItem(R.id.fragment_cycle_selection_save).setVisible(false);
        mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);
        mSaveMenuItem.setVisible(false);
        setSaveMenuItem();
    }

    /**
     * Redraws the rows on return, for example from the edit screen; getView re-enables the info
     * button that was disabled when it was tapped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mSpecialityCycleResultsAdapter != null) {
            mSpecialityCycleResultsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the send item only when a cycle is stored, the appliance is online in an allowed
     * machine state (not Running, Drain, DelayPause, RunPause or Delay) and a row is selected.
     * Every other item or state goes to the superclass. Returning true marks the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!((mSelectedSpecialtyCycle != null && item.getItemId() == R.id.fragment_cycle_selection_send
                && getAppliance() != null && getAppliance().isOnline() && getAppliance().getDiswasherMachineState() != null
                && !getAppliance().getDiswasherMachineState().equals("Running")
                && !getAppliance().getDiswasherMachineState().equals("Drain")
                && !getAppliance().getDiswasherMachineState().equals("DelayPause")
                && !getAppliance().getDiswasherMachineState().equals("RunPause")
                && !getAppliance().getDiswasherMachineState().equals("Delay")
                && mSpecialityCycleResultsAdapter.mSelectedPosition >= 0))) {
            return super.onOptionsItemSelected(item);
        } else {
            showConfirmSendToApplianceDialog(SECTION_MY_CYCLES);
            return true;
        }

    }

    /**
     * Two-level adapter: group titles map to lists of DownloadAndGoCycle, and the rows' radio
     * buttons select one child across all groups. The selection is kept as a (group, child)
     * position pair plus the last checked RadioButton, so changing the data without resetting them
     * can move the selection to another cycle.
     */
    protected class SpecialityCycleResultsAdapter extends BaseExpandableListAdapter {

        private List<String> mGroups = new ArrayList<>();
        private HashMap<String, List<DownloadAndGoCycle>> mGroupedChildren = new HashMap<>();
        /**
         * Child and group index of the selected row, -1 when none is selected; a row shows as
         * checked only when both match.
         */
        private int mSelectedPosition = -1;
        private int mSelectedGroupPosition = -1;
        /**
         * The button last checked; it is unchecked when another row is chosen, so recycled rows do
         * not leave two buttons checked.
         */
        private RadioButton mSelectedRB;
        private final Context mContext;
        private final ExpandableListView.OnChildClickListener mOnInfoButtonClickListener;
        private List<String> mTitles;

        public Context getContext() {
            return mContext;
        }

        public SpecialityCycleResultsAdapter(Context context, List<String> groups, HashMap<String, List<DownloadAndGoCycle>> children, List<String> headers, ExpandableListView.OnChildClickListener onInfoButtonClickListener) {
            mContext = context;
            mGroups = groups;
            mGroupedChildren = children;
            mOnInfoButtonClickListener = onInfoButtonClickListener;
            mTitles = headers;
        }

        public List<String> getGroups() {
            return mGroups;
        }

        public HashMap<String, List<DownloadAndGoCycle>> getGroupedChildren() {
            return mGroupedChildren;
        }

        /**
         * For a known group the existing list is cleared and refilled in place, so the caller's
         * list is not kept; a new group is appended with the caller's list itself. The view is
         * refreshed in both cases.
         */
        public void setChildren(String group, List<DownloadAndGoCycle> children) {
            if (mGroups.contains(group)) {
                mGroupedChildren.get(group).clear();
                mGroupedChildren.get(group).addAll(children);
            } else {
                mGroups.add(group);
                mGroupedChildren.put(group, children);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group in mGroups needs an entry in mGroupedChildren; a missing one throws
            // NullPointerException.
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
            // Ids are hash codes and can collide, and hasStableIds reports false, so the list does
            // not rely on these ids to track rows across changes.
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

        /**
         * The group layout's root is used directly as a TextView. It is set bold only when first
         * inflated, and a recycled view keeps that style.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView groupTextView;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.expandable_list_group_view, parent, false);
                groupTextView = ((TextView) convertView);
                groupTextView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                groupTextView = ((TextView) convertView);
            }
            groupTextView.setText(getGroup(groupPosition));

            return groupTextView;
        }

        /**
         * Binds a cycle row. The name is first set to the translated cycle name and, when a
         * translator exists, replaced by the data model's display text for that
         * Cavity_CycleSetCycleId value, or by the raw name if there is none. An icon URL is
         * prefixed with a fixed base address and loaded with Glide; without a URL the default
         * my-cycles icon is shown.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cycle_result, parent, false);
                viewHolder = new ViewHolder(convertView);
                viewHolder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final DownloadAndGoCycle cycle = getChild(groupPosition, childPosition);
            viewHolder.getNameTextView().setText(getTranslator().getTranslatedCycleName(cycle.getCycleName()));

            if (!TextUtils.isEmpty(cycle.getUrl())) {
                viewHolder.getIconImageView().setVisibility(View.VISIBLE);
                String iconUrl = cycle.getUrl();
                iconUrl = "https://api-test.appliance-cloud.example/" + iconUrl;
                Glide.with(getContext())
                        .load(iconUrl)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.getIconImageView());
            } else {
                viewHolder.getInfoButton().setVisibility(View.VISIBLE);
                viewHolder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
            }

            if (getTranslator() != null) {
                viewHolder.getInfoButton().setVisibility(View.VISIBLE);
                String cycleName = getAppliance().getApplianceDataModel().getDisplayForAttributeEnum("Cavity", "Cavity_CycleSetCycleId", cycle.getCycleName());
                cycleName = cycleName == null ? cycle.getCycleName() : cycleName;
                viewHolder.getNameTextView().setText(cycleName);
                // The short description is computed but kept hidden.
                viewHolder.getDescriptionTextView().setVisibility(View.GONE);
                viewHolder.getDescriptionTextView().setText(getShortDescription(cycle));
            }

            viewHolder.getInfoButton().setEnabled(true);
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled on tap so repeated taps do not open the edit screen twice;
                    // getChildView enables it again when the row is rebound.
                    v.setEnabled(false);
                    String cycleName = getTranslator().getTranslatedCycleName(cycle.getCycleName());
                    editMyCycle(cycleName, getChild(groupPosition, childPosition));
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.mRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous button is unchecked only when a different row is chosen;
                    // clicking the same row keeps it checked.
                    if (childPosition != mSelectedPosition || mSelectedGroupPosition != groupPosition) {
                        if (mSelectedRB != null) {
                            mSelectedRB.setChecked(false);
                        }
                    }
                    // The cycle is stored before setSaveMenuItem runs, because that method and
                    // enableSendButton read it.
                    mSelectedSpecialtyCycle = getChild(groupPosition, childPosition);
                    setSaveMenuItem();
                    mSelectedPosition = childPosition;
                    mSelectedGroupPosition = groupPosition;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                }
            });

            // A recycled row takes its checked state from the stored positions, not from the view,
            // and the matching row's button becomes mSelectedRB so the next click can uncheck it.
            if (mSelectedPosition == childPosition && mSelectedGroupPosition == groupPosition) {
                viewHolder.mRadioButton.setChecked(true);
                mSelectedRB = viewHolder.mRadioButton;
            } else {
                viewHolder.mRadioButton.setChecked(false);
            }

            return convertView;
        }

        /**
         * Builds a line from the translated cycle-id value, followed by "-" and a label for each
         * enabled option whose translated label is non-empty. Example: cycle id "CycleSet.Normal"
         * looks up the key ending in Cavity_CycleSetCycleId.Values.Normal; an enabled option
         * translated as "High Temp" then gives "<Normal text>-High Temp". The options map must be
         * non-null.
         */
        private String getShortDescription(DownloadAndGoCycle cycle) {
            String hrShortDescription = "";
            String label;
            String value;
            String i18KeyPrefix;
            HashMap<String, Boolean> cycleOption = cycle.getMyCyclesOptions();
            if (cycle != null && cycle.getMyCycleSetCycleId() != null) {
                value = cycle.getMyCycleSetCycleId().replace("CycleSet.", "");

                i18KeyPrefix = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes.Cavity_CycleSetCycleId";
                String key = i18KeyPrefix + ".Values." + value;

                hrShortDescription = getTranslator().getTranslation(key, cycle.getMyCycleSetCycleId());
            }
            // HashMap iteration order is unspecified, so the order of the appended labels is not
            // fixed.
            for (Map.Entry<String, Boolean> optoinMap : cycleOption.entrySet()) {
                String key = optoinMap.getKey();
                boolean optionValueEnabled= optoinMap.getValue();
                i18KeyPrefix = "Appliance.CLEANCONNECT1.Entities.Cavity.Attributes." + key + ".Label";
                label = getTranslator().getTranslation(i18KeyPrefix, key);
                if(label!=null && label.length()>0 && optionValueEnabled) {
                    hrShortDescription += "-" + label;
                }
            }
            return hrShortDescription;
        }


        @Override
        public boolean isEmpty() {
            // A group with no children still makes the adapter non-empty.
            return mGroups.isEmpty();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds one row's views, bound once in the constructor, so getChildView can reuse a
         * recycled row without new lookups.
         */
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

            public ImageButton getInfoButton() {return mInfoButton;}
            public RadioButton getRadioButton(){return mRadioButton; }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }
        }
    }

    /**
     * Flat adapter over the filtered favourites. The send paths index stringArrayList with this
     * adapter's mSelectedPosition, so the adapter must be built on that same list, as both
     * creators here do.
     */
    class MyFavoriteCycleAdapter extends BaseAdapter {

        private Context context;
        /**
         * The list passed in is stored by reference, so clearing stringArrayList also empties this
         * adapter.
         */
        List<FavoriteCycles> mFavCycles = null;

        /**
         * Index of the checked row, or -1 for none; the fragment reads it directly to decide
         * whether sending is allowed.
         */
        private int mSelectedPosition = -1;
        private RadioButton mSelectedRB;

        public MyFavoriteCycleAdapter(Context context, List<FavoriteCycles> myFavCycle) {
            this.context = context;
            this.mFavCycles = myFavCycle;
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getCount() {
            return mFavCycles.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; rows are read from mFavCycles by index instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        /**
         * Each bind rebuilds a DownloadAndGoCycle from the favourite's name, type and first
         * tempVariable map, with the favourite id attached. Selecting the row stores that object,
         * and the info button opens it for editing.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the row root's layout parameters from the XML are
                // not applied through the list.
                convertView = inflater.inflate(R.layout.list_item_cycle_result, null);
                viewHolder = new ViewHolder(convertView);
                viewHolder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.getInfoButton().setVisibility(View.VISIBLE);
            viewHolder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
            // Needs a translator. When one exists, the untranslated favourite name set a few lines
            // below replaces this text.
            viewHolder.getNameTextView().setText(getTranslator().getTranslatedCycleName(mFavCycles.get(position).getName()));

            final FavoriteCycles cycle = mFavCycles.get(position);

            // The tempVariable list must hold at least one element, and element 0 is passed to the
            // constructor as a HashMap.
            DownloadAndGoCycle cycle2 = new DownloadAndGoCycle(0L, cycle.getName(), (HashMap) cycle.getmReplenishment().getName().getCycle().getTempVariable().get(0), cycle.getType());

            cycle2.setFavCycleId(cycle.getId());

            if (getTranslator() != null) {
                viewHolder.getInfoButton().setVisibility(View.VISIBLE);
                String cycleName = cycle.getName();
                cycleName = cycleName == null ? cycle.getName() : cycleName;
                viewHolder.getNameTextView().setText(cycleName);
                viewHolder.getDescriptionTextView().setVisibility(View.GONE);
            }

            final DownloadAndGoCycle finalCycle2 = cycle2;
            viewHolder.getInfoButton().setEnabled(true);
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getTranslator() != null) {
                        // Disabled on tap so the editor is not opened twice; the next getView for
                        // this row enables it again.
                        v.setEnabled(false);
                        getTranslator().getTranslatedCycleName(cycle.getName());
                        editMyCycle(cycle.getName(), finalCycle2);
                    }
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.mRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old button is unchecked only when another position is chosen, leaving a
                    // single checked row.
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedSpecialtyCycle = finalCycle2;
                    setSaveMenuItem();
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                }
            });

            // The checked state is restored from mSelectedPosition on every bind, because a
            // recycled view may still carry the check of the row it showed before.
            if (mSelectedPosition != position) {
                viewHolder.mRadioButton.setChecked(false);
            } else {
                viewHolder.mRadioButton.setChecked(true);
                mSelectedRB = viewHolder.mRadioButton;
            }
            return convertView;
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

            /**
             * Binding happens once per inflated row; getView then stores the holder as the row's
             * tag for reuse.
             */
            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            private ImageView getIconImageView() {
                return mIconImageView;
            }
        }
    }
}
