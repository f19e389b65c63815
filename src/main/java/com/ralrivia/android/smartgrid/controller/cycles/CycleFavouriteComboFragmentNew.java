/*
 * Lists an appliance's saved favourite cycles as a single-choice list and sends the chosen one to
 * the appliance, with an optional delay or an immediate start. onCreateView asks the store for the
 * favourites. onEvent(GetFavSuccessMessage) turns the reply into Cycle and CycleSave objects,
 * stores them on the appliance and builds MyFavoriteCycleAdapter. A radio tap sets
 * mSelectedSpecialtyCycle and enables the send button and delay row. The send dialog sets
 * mStartCycleNow and the static flags on ComboCycleSelectionActivity;
 * sendCycleSelectionToAppliance then builds the attributes with putAttributeInSequence and picks
 * the store call. Most steps branch on the appliance's model key.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ConnectivityActiveMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequestJanus;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfoJanus;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.DAUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;

import timber.log.Timber;

public class CycleFavouriteComboFragmentNew extends WhirlpoolFragment {

    /**
     * Keys for the two Bundle arguments that newInstance writes and onCreate reads back.
     */
    public static final String ARG_APPLIANCE = "CycleResultsListFragment.Appliance";
    public static final String ARG_TAB_FAV = "CycleResultsListFragment.Tab.Favourite";

    /**
     * "00:00" is treated as no delay by setDelayForReadyAt. When it is picked in
     * showDelayStartTimePicker it is stored as "00:01", so it no longer reads as no delay.
     */
    public static final String TIME = "00:00";
    /**
     * Clock patterns getDelayInSecond uses to format the current time and parse
     * mDelayStartTimeString, chosen by whether the device uses 24-hour time.
     */
    public static final String HH_MM_A = "hh:mm a";
    public static final String HH_MM = "HH:mm";
    public static final String DELAY_START = "Delay Start";
    /**
     * Charset names getCMSLabel uses to re-decode labels.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    private static final int MAX_DELAY_START_MINUTES = 60 * 12;
    public static final String UTF_8 = "UTF-8";
    public static final String ZERO = "0";
    /**
     * Used in isDryCycleId because values are compared as text: String.valueOf of a Double zero
     * gives "0.0", not "0".
     */
    private static final String ZERO_DOT_ZERO = "0.0";
    private static final String ONE = "1";
    /**
     * Cycle-select values that isDryCycleId matches, as strings, against
     * DryCavity_CycleSetCycleSelect.
     */
    public static final String ELEVEN = "11";
    public static final String TWENTY = "20";
    public static final String TWENTY_FIVE = "25";
    public static final String TWENTY_NINE = "29";
    public static final String THIRTY_FOUR = "34";
    public static final String THIRTY_NINE = "39";
    public boolean
            firstTimeScreen = false;
    private int mApplianceId;
    /**
     * Adapter position of the checked radio button; -1 means no row has been chosen, so every row
     * binds unchecked.
     */
    private int mSelectedPosition = -1;
    /**
     * Index picked in the custom-cycle dialog. It starts at 0 and keeps the last tapped index from
     * one dialog to the next, so pressing Set without tapping reuses it.
     */
    private int mSelectedCustomCycleIndex = 0;
    private MaterialDialog mMaterialDialog = null;



    /**
     * Chosen delay: "0" for none, "00:01" for the midnight entry, or the picker's clock text,
     * which getDelayInSecond parses as HH:mm or hh:mm a depending on the device's clock setting.
     */
    private String mDelayStartTimeString = ZERO;


    @Inject
    protected MercuryStore mMercuryStoreObject;

    protected MyFavoriteCycleAdapter mCycleResultsAdapter;

    @InjectView(R.id.fragment_cycle_results_expandable_list_view)
    protected ListView mListView;

    @InjectView(R.id.no_cycles_text_view)
    protected TextView mNoCylesShowTextView;

    /**
     * Footer label created in setCustomCycleView only for isJanusVmaxDryer or isJanusVmaxWasher
     * models. getFavoriteCycles writes to it only under the same checks, and the custom-cycle
     * dialog is reachable only through this footer.
     */
    protected TextView mCustomCycleRow;

    @InjectView(R.id.list_item_cycle_settings_selected_textView)
    protected TextView mDelayTimeTxt;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.create_fav_button)
    protected Button mButtonCreateFavourite;

    @InjectView(R.id.list_item_cycle_settings_selected_button)
    protected RelativeLayout mDelayStartRow;

    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mDelayLabel;

    protected MenuItem mSaveMenuItem;

    private Translator mTranslator;

    /**
     * Favourite whose radio button was tapped last; null until then. The send dialog and the
     * washer delay picker read it. The send button and delay row start disabled, are disabled
     * again after each list reload, and are enabled from the adapter once a row is chosen.
     */
    private CycleSave mSelectedSpecialtyCycle;

    /**
     * Favourites shown in the list with "UserPreference" entries removed. The adapter holds this
     * same list object, and getCount, disableSendButton and enableSendButton all read its size.
     */
    private List<FavoriteCycles> stringArrayList = new ArrayList<>();

    /**
     * A tabFav of 1 is what lets reloadMyCycles rebuild the list on later events.
     */
    public static CycleFavouriteComboFragmentNew newInstance(int applianceId, int tabFav) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_TAB_FAV, tabFav);
        CycleFavouriteComboFragmentNew fragment = new CycleFavouriteComboFragmentNew();
        fragment.setArguments(args);

        return fragment;
    }

    int mTabFav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Requires the arguments Bundle that newInstance sets. A fragment created any other way
        // has no arguments here.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mTabFav = getArguments().getInt(ARG_TAB_FAV);
        AnalyticsHelper.trackScreen(getActivity(), "FavoriteScreen");
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_combo_cycle_results, container, false);
        ButterKnife.inject(this, view);

        // Picks the analytics event by model key: washer, dryer, or a generic event that also
        // covers a null appliance.
        if (getAppliance() != null && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || getAppliance()
                .getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))) {
            AnalyticsHelper.logEvent("FavouriteScreen", "SetWasher_Favorite", "FavoriteScreen", "FavoriteScreen");

        } else if (getAppliance() != null && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") || getAppliance()
                .getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))) {
            AnalyticsHelper.logEvent("FavouriteScreen", "SetDryer_Favorite", "FavoriteScreen", "FavoriteScreen");

        } else {
            AnalyticsHelper.logEvent("FavouriteScreen", "Appliance_Favorite", "FavoriteScreen", "FavoriteScreen");
        }
        // The loading dialog opened here is dismissed in onEvent(GetFavSuccessMessage), which also
        // fills the list from the reply.
        showProgressDialog(R.string.loading);
        loadApplianceFavList();
        mButtonCreateFavourite.setVisibility(View.VISIBLE);
        // mCycleResultsAdapter is null on the first call, so this refresh only acts when the view
        // is recreated while the fragment still holds an adapter.
        refreshCycleResultAdapter();
        setSaveMenuItem();
        // Send and delay start disabled; a radio tap in the adapter enables them.
        disableSendButton();
        disableDelayButton();
        if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())
                || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            setCustomCycleView();
        }

        // Shows the none-set text and sets mDelayStartTimeString to "0", so no earlier delay
        // carries into a new view.
        resetDelayTimeToDefault();


        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Refetches the favourites on every start while the static page count on
        // ComboCycleSelectionActivity is 2. It uses the same model check as loadApplianceFavList
        // to choose the Vmax request.
        if (ComboCycleSelectionActivity.sPageCount == 2) {
            if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())
                    || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                mMercuryStore.loadApplianceFavListVmax(getAppliance().getSaid());
            } else {
                mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
            }
        }
    }


    /**
     * Disables the row and halves its alpha; enableDelayButton in the adapter undoes both.
     */
    private void disableDelayButton() {
        mDelayStartRow.setEnabled(false);
        mDelayStartRow.setAlpha(0.5f);
    }


    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        if (ComboCycleSelectionActivity.sendToCustomKnob) {
            ComboCycleSelectionActivity.sendToCustomKnob = false;
            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.custom_radio, 0, 0, 0);
        } else {
            ComboCycleSelectionActivity.sendToCustomKnob = true;
            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_filled, 0, 0, 0);
        }
    }

    /**
     * Works on a copy, so the appliance's own list keeps its "UserPreference" entry. The order of
     * getMyCycles is kept, which the adapter needs to pair rows by position.
     */
    public List<CycleSave> getFilterMyCycleList() {
        List<CycleSave> cycleSaveList = new ArrayList<>();
        cycleSaveList.addAll(getCycleSelectAppliance().getMyCycles());
        if (!cycleSaveList.isEmpty()) {
            for (int i = 0; i < cycleSaveList.size(); i++) {
                if ("UserPreference".equalsIgnoreCase(cycleSaveList.get(i).getKey())) {
                    cycleSaveList.remove(i);
                    // Stepping i back after a removal rechecks the element that slid into slot i.
                    // For [A, UserPreference, UserPreference, B], both middle entries go and the
                    // result is [A, B].
                    i--;
                }
            }
        }
        return cycleSaveList;
    }

    /**
     * The same filter applied by name to FavoriteCycles. The last removed entry is kept in
     * userPrefCycles.
     */
    private List<FavoriteCycles> getFilteredFavList(List<FavoriteCycles> cycles) {
        List<FavoriteCycles> cycleSaveList = new ArrayList<>();
        cycleSaveList.addAll(cycles);


        for (int i = 0; i < cycleSaveList.size(); i++) {
            if (cycleSaveList.get(i).getName().equalsIgnoreCase("UserPreference")) {
                userPrefCycles = cycleSaveList.get(i);
                cycleSaveList.remove(i);
                i--;
            }

        }

        return cycleSaveList;
    }

    /**
     * Looks the appliance up again on every call, so each use sees the store's current object for
     * mApplianceId.
     */
    private Appliance getAppliance() {
        return mMercuryStoreObject.getApplianceById(mApplianceId);
    }

    /**
     * The cast requires the appliance to implement CycleSelectAppliance.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    @OnClick(R.id.create_fav_button)
    public void onCreateFavButtonClick() {
        startActivity(CycleSelectionCreateFavoriteActivity.newIntent(getActivity(), mApplianceId));
    }

    @OnClick(R.id.list_item_cycle_settings_selected_button)
    public void onDelayStartRowclick() {
        // Washers matched by isVMAXWasher or isJanusWasher get DAUtils's schedule picker, built
        // from the selected favourite's cycle. Every other model gets the plain list from
        // showDelayStartTimePicker.
        if (getAppliance().isVMAXWasher(getAppliance().getDateModelKey())
                || getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
            CycleSelectorJanusWasher cycleSelectorJanusWasher = null;
            if (getAppliance() != null && getAppliance().getDateModelKey() != null && getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null) {
                // Needs mSelectedSpecialtyCycle, which a radio tap sets before this row is
                // enabled. DAUtils.getSelectedCycleDetails then fills in the cycle details from
                // the appliance.
                cycleSelectorJanusWasher = new CycleSelectorJanusWasher(getAppliance(), getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<>(), Integer.parseInt(DAUtils.getScheduleWashProductId(getAppliance())));
                cycleSelectorJanusWasher.setSelectedCycle(mSelectedSpecialtyCycle.getCycle());
                cycleSelectorJanusWasher = DAUtils.getSelectedCycleDetails(getAppliance(), cycleSelectorJanusWasher);
            }
            String mComboHowToDry = cycleSelectorJanusWasher.getSelectedCycle().getmComboHowToDry();
            // Presoak minutes fall back to "0" when the selected cycle has no timed presoak or the
            // value is empty, so the parse below gets a number in those cases.
            String minsPreSoak = ZERO;
            if (cycleSelectorJanusWasher.getSelectedCycle() != null
                    && cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed() != null && cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed().getSelected() != null) {
                minsPreSoak = cycleSelectorJanusWasher.getSelectedCycle().getmPreSoakTimed().getSelected();
                if (minsPreSoak == null || minsPreSoak.isEmpty()) {
                    minsPreSoak = ZERO;
                }
            }
            DAUtils.showScheduleDelayPicker(this, getActivity(), getAppliance(), DAUtils.getScheduleWashProductId(getAppliance()), mComboHowToDry, cycleSelectorJanusWasher, Integer.parseInt(minsPreSoak));
        } else {
            showDelayStartTimePicker();
        }
    }


    /**
     * Stores minutes as the delay. "0" or "00:00" shows the none-set text; any other value shows
     * the picker type and time held by DAUtils, not minutes itself.
     */
    public void setDelayForReadyAt(String minutes) {
        if (minutes.equals(ZERO) || minutes.equals(TIME)) {
            mDelayTimeTxt.setText(getResources().getString(R.string.ready_at_none_set));
        } else {

            mDelayTimeTxt.setText(WCloudUtils.convertStringToUTF8(DAUtils.getPickerValueType() + " " + DAUtils.getPickerValueTime()));
        }
        mDelayStartTimeString = minutes;
    }

    private void resetDelayTimeToDefault() {
        mDelayStartTimeString = ZERO;
        setDelayForReadyAt(mDelayStartTimeString);

    }


    private void showSuggesionsForCustomCycle() {
        // Offers every cycle from getMyCycles by key. This list does not go through
        // getFilterMyCycleList, so a "UserPreference" entry is offered too.
        final List<CycleSave> favcyclelist = getCycleSelectAppliance().getMyCycles();
        // Limited-cycle flag from the appliance shadow; when it is "1", later steps restrict which
        // favourites get labelled and sent.
        final String mLimitedCycleValue = getAppliance().getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle");
        ArrayList<String> items = new ArrayList<>();
        for (CycleSave cycleSave : favcyclelist) {
            items.add(cycleSave.getKey());
        }
        new WHPMaterialDialogBuilder(getActivity()).items(items)
                .alwaysCallSingleChoiceCallback()
                .positiveText(getString(R.string.set))
                .negativeText(getString(R.string.cancel))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence
                            text) {
                        // Stores the index on each tap and returns true; the dialog stays open
                        // until Set or Cancel is pressed.
                        mSelectedCustomCycleIndex = which;
                        dialog.setSelectedIndex(which);
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Guards against an index outside the list, such as -1 or an index carried
                        // over from a longer list in an earlier dialog.
                        if (mSelectedCustomCycleIndex < 0 || mSelectedCustomCycleIndex >= favcyclelist.size()) {
                            dialog.dismiss();
                            return;
                        }
                        CycleSave mCycleSave = favcyclelist.get(mSelectedCustomCycleIndex);
                        // Only the first creation-option map is checked, so
                        // getMyCreationCycleOption must hold at least one entry.
                        LinkedHashMap<String, Object> customCyclemap = (LinkedHashMap) mCycleSave.getMyCreationCycleOption().get(0);
                        // The label changes when the flag is "1" and isDryCycleId passes, when the
                        // flag is any other non-null value, or, failing both, when the model key
                        // matches the washer key tested last.
                        if (customCyclemap != null && mLimitedCycleValue != null && mLimitedCycleValue.equals(ONE) && isDryCycleId(customCyclemap)) {
                            mCustomCycleRow.setText(mCycleSave.getKey());
                        } else if (mLimitedCycleValue != null && !mLimitedCycleValue.equals(ONE)) {
                            mCustomCycleRow.setText(mCycleSave.getKey());
                        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                            mCustomCycleRow.setText(mCycleSave.getKey());
                        }
                        // The cycle is always sent to the knob without starting, whether or not
                        // the label changed. On the combo and dryer keys, a flag of "1" with a
                        // non-dry cycle makes sendCycleSelectionToAppliance show the limited-cycle
                        // alert instead.
                        mStartCycleNow = false;
                        ComboCycleSelectionActivity.sendToCustomKnob = true;
                        sendCycleSelectionToAppliance(favcyclelist.get(mSelectedCustomCycleIndex));
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showDelayStartTimePicker() {
        final ArrayList<String> delayStartTimeVmax;
        if (getAppliance() != null && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            // The item list depends on isJanusVmaxWasher; CycleSelectorJanusWasher supplies the
            // labels.
            delayStartTimeVmax = CycleSelectorJanusWasher.getDelayStartTimeVmax(getActivity());

        } else {
            delayStartTimeVmax = CycleSelectorJanusWasher.getDelayStartTime(getActivity());
        }
        // The Janus model checks get a fixed title string; every other model gets the CMS label
        // for Cavity_TimeSetDelayTime.
        String delayTitle = getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                || getAppliance().isJanusCombo(getAppliance().getDateModelKey())
                || getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) ? getResources().getString(R.string.set_delay_start_title_new) : getCMSLabel("Cavity_TimeSetDelayTime");
        new WHPMaterialDialogBuilder(getActivity())
                .title(delayTitle)
                .items(delayStartTimeVmax)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String minutes = delayStartTimeVmax.get(which);
                        // Picking "00:00" stores "00:01" so it is not read as no delay, while the
                        // text view still shows "00:00". getDelayInSecond reads "00:01" as the
                        // coming midnight.
                        if (minutes.equals(TIME)) {
                            mDelayStartTimeString = "00:01";
                        } else {
                            mDelayStartTimeString = minutes;
                        }
                        mDelayTimeTxt.setText(minutes);
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();

    }

    /**
     * Set to true only by the start-now button in the send dialog and cleared by the other send
     * paths. putAttributeInSequence and getOpOperation read it, so it must be set before
     * sendCycleSelectionToAppliance runs.
     */
    public boolean mStartCycleNow = false;

    private void showConfirmSendToApplianceDialog() {
        // An offline appliance, or one in MachineStateRunningMainCycle, gets no dialog at all.
        if (!(getAppliance().isOnline()) || getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {

        } else {
            // Captures the favourite chosen when the dialog opened; every button below sends this
            // reference.
            final CycleSave selectedSpCycle = mSelectedSpecialtyCycle;
            final MaterialDialog d = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.dialog_cycle_send_appliance, true).show();
            mStartCycleNow = false;
            if (d != null) {
                final TextView startRemoteCycleText = (TextView) d.findViewById(R.id.start_remote_cycle);
                final TextView customKnobText = (TextView) d.findViewById(R.id.send_to_custom_cycle_knob);

                InstrumentationCallbacks.setOnClickListenerCalled(d.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                // Send places the cycle without starting it: mStartCycleNow is false and
                // sendToCustomKnob keeps whatever value the save-as-favourite toggle left.
                InstrumentationCallbacks.setOnClickListenerCalled(d.findViewById(R.id.send_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                        mStartCycleNow = false;
                        sendCycleSelectionToAppliance(selectedSpCycle);
                    }
                });

                // The next lines reset both views to visible; the remote-control check below then
                // decides which of the two stays shown.
                final TextView startCycleMessageView = (TextView) d.findViewById(R.id.start_cycle_message);
                ((TextView) d.findViewById(R.id.start_cycle_message)).setVisibility(View.GONE);
                d.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
                d.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);


                if (getAppliance().isRemoteControlEnabled()) {
                    startCycleMessageView.setVisibility(View.GONE);
                    // Any stored delay other than "0", such as "14:30" or "00:01", switches the
                    // start button to the schedule text.
                    if (mDelayStartTimeString != null && !TextUtils.equals(mDelayStartTimeString, "0")) {
                        startRemoteCycleText.setText(getString(R.string.ready_at_schedule_delay));
                    } else {
                        startRemoteCycleText.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    }

                    InstrumentationCallbacks.setOnClickListenerCalled(d.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                            // An open dispenser drawer shows the dispenser alert and sends
                            // nothing. Otherwise both start flags go true before the send, so
                            // getOpOperation yields a start operation.
                            if (getAppliance().isDrawerDispenserOpen()) {
                                showAlertForDispenserOpen(getActivity(), getFragmentManager());
                            } else {
                                mStartCycleNow = true;
                                ComboCycleSelectionActivity.startCycleNow = true;
                                sendCycleSelectionToAppliance(selectedSpCycle);
                            }
                        }
                    });
                } else {
                    d.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                    // With remote control off, the start button is hidden and the message names a
                    // dryer, washer or combo according to the Janus model checks.
                    if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                            || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                        startCycleMessageView.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_dryer));
                    } else if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                            || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                        startCycleMessageView.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
                    } else {
                        startCycleMessageView.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_combo));

                    }
                    startCycleMessageView.setVisibility(View.VISIBLE);
                }
                // The knob path clears both start flags and sets sendToCustomKnob before sending,
                // so wherever putAttributeInSequence asks getOpOperation, it gets OperationsSave.
                InstrumentationCallbacks.setOnClickListenerCalled(customKnobText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComboCycleSelectionActivity.startCycleNow = false;
                        mStartCycleNow = false;
                        ComboCycleSelectionActivity.sendToCustomKnob = true;
                        sendCycleSelectionToAppliance(selectedSpCycle);
                        d.dismiss();
                    }
                });
                d.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the send as in flight first, so onEvent(SendFavoriateSuccessMessage) only closes the
     * progress dialog instead of refetching the list.
     */
    private void sendCycleSelectionToAppliance(CycleSave selectedSpecialtyCycle) {
        isSendFavApiCalled = true;

        // The combo and the two dryer keys: the cycle is typed "custom", its attributes are
        // wrapped in FavoriteSendRequestJanus, and the request goes to sendFavoriteVmax or
        // sendFavorite.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            selectedSpecialtyCycle.setSelectedCycleType("custom");

            ArrayList<LinkedHashMap<String, Object>> tempVariable = putAttributeInSequence(selectedSpecialtyCycle.getKey(), (LinkedHashMap) selectedSpecialtyCycle.getMyCreationCycleOption().get(0));
            SendFavRequestEntityCycleInfoJanus infoJanus = new SendFavRequestEntityCycleInfoJanus(selectedSpecialtyCycle.getFavCycleId(), selectedSpecialtyCycle.getKey(), tempVariable);

            FavoriteSendRequestJanus favoriteSendRequestJanus = new FavoriteSendRequestJanus(infoJanus);
            // With the limited-cycle flag at "1", a dry cycle sent to the knob goes through
            // sendFavoriteVmax, a dry cycle not sent to the knob goes through sendFavorite, and
            // any other cycle is refused with an alert.
            if (TextUtils.equals(getAppliance().getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle"), ONE)) {
                LinkedHashMap<String, Object> customCycleOption = selectedSpecialtyCycle.getMyCreationCycleOption().get(0);
                if (isDryCycleId(customCycleOption) && ComboCycleSelectionActivity.sendToCustomKnob) {
                    mMercuryStore.sendFavoriteVmax(favoriteSendRequestJanus, getAppliance().getSaid());
                } else  if (!isDryCycleId(customCycleOption)) {
                    // The refusal clears the knob flag and the in-flight mark, then returns before
                    // the progress dialog opens, so no store call is made.
                    showLimitedCycleAlertInApp(getString(R.string.limited_cycle_alert));

                    ComboCycleSelectionActivity.sendToCustomKnob = false;
                    isSendFavApiCalled = false;
                    return;
                }else {
                    mMercuryStore.sendFavorite(favoriteSendRequestJanus, getAppliance().getSaid());
                }

            } else {
                // Without the flag, only the dryer key tested here, with the knob flag set, uses
                // the Vmax call.
                if (ComboCycleSelectionActivity.sendToCustomKnob && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                    mMercuryStore.sendFavoriteVmax(favoriteSendRequestJanus, getAppliance().getSaid());
                }else{
                    mMercuryStore.sendFavorite(favoriteSendRequestJanus, getAppliance().getSaid());
                }
            }
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);

        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            // Washer keys: the progress dialog opens before the attributes are built, and only the
            // washer key tested below, with the knob flag set, uses the Vmax call.
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);

            ArrayList<LinkedHashMap<String, Object>> tempVariable = putAttributeInSequence(selectedSpecialtyCycle.getKey(), (LinkedHashMap) selectedSpecialtyCycle.getMyCreationCycleOption().get(0));
            SendFavRequestEntityCycleInfoJanus infoJanus = new SendFavRequestEntityCycleInfoJanus(selectedSpecialtyCycle.getFavCycleId(), selectedSpecialtyCycle.getKey(), tempVariable);

            FavoriteSendRequestJanus favoriteSendRequestJanus = new FavoriteSendRequestJanus(infoJanus);
            if (ComboCycleSelectionActivity.sendToCustomKnob && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                mMercuryStore.sendFavoriteVmax(favoriteSendRequestJanus, getAppliance().getSaid());
            } else {
                mMercuryStore.sendFavorite(favoriteSendRequestJanus, getAppliance().getSaid());
            }
        } else {
            // Every other model, including combos: the attributes go out as a FavoriteSendRequest
            // with the "SetOnDisplay" action and the cycle type "custom".
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            selectedSpecialtyCycle.setSelectedCycleType("custom");
            ArrayList<LinkedHashMap<String, Object>> attributeToSend = putAttributeInSequence(selectedSpecialtyCycle.getKey(), (LinkedHashMap) selectedSpecialtyCycle.getMyCreationCycleOption().get(0));
            ArrayList<LinkedHashMap<String, Object>> allAttributeList = new ArrayList<>();
            // putAttributeInSequence returns a single map for these models, so the loop removes
            // Compartment_DownloadCyclePersist from it and copies it into allAttributeList once.
            for (int i = 0; i < attributeToSend.size(); i++) {
                if (attributeToSend.get(i).containsKey("Compartment_DownloadCyclePersist")) {
                    attributeToSend.get(i).remove("Compartment_DownloadCyclePersist");
                }
                allAttributeList.addAll(attributeToSend);
            }
            SendFavRequestEntityCycleInfo infoCombo = new SendFavRequestEntityCycleInfo(selectedSpecialtyCycle.getFavCycleId(),
                    selectedSpecialtyCycle.getKey(), selectedSpecialtyCycle.getSelectedCycleType(),
                    allAttributeList);

            FavoriteSendRequest favoriteSendRequest = new FavoriteSendRequest("SetOnDisplay", infoCombo);

            mMercuryStoreObject.sendFavorite(favoriteSendRequest, getAppliance().getSaid());
        }


    }

    private Integer getStringWithoutDot(String minutes) {
        if (!TextUtils.isEmpty(minutes)) {
            if (minutes.contains(".")) {
                minutes = minutes.split("\\.")[0];
            }
            if (!TextUtils.isEmpty(minutes)) {
                return Integer.parseInt(minutes);
            }
        }
        return null;
    }

    /**
     * Shows a non-cancelable alert. OK dismisses it through mMaterialDialog, which holds the last
     * alert shown. Any exception thrown while building the dialog is caught and dropped.
     */
    private void showLimitedCycleAlertInApp(String err) {
        try {
            mMaterialDialog = new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.alert)
                    .content(err).cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Compares values as text after String.valueOf, so an Integer 20 matches "20" but a Double
     * 20.0 does not. It returns true for select "11" with temperature "0" or "0.0", or for select
     * 11, 20, 25, 29, 34 or 39 with temperature exactly "0". For example, select 11 with
     * temperature 0.0 passes, and select 20 with 0.0 fails. A missing key gives false.
     */
    private boolean isDryCycleId(LinkedHashMap<String, Object> customCyclemap) {
        if (customCyclemap.get("DryCavity_CycleSetCycleSelect") != null && customCyclemap.get("DryCavity_CycleSetTemperature") != null) {
            String cycleSetCycleSelect = String.valueOf(customCyclemap.get("DryCavity_CycleSetCycleSelect"));
            String cycleSetTemperature = String.valueOf(customCyclemap.get("DryCavity_CycleSetTemperature"));

            if ((cycleSetCycleSelect != null) && (cycleSetTemperature != null) && (cycleSetCycleSelect.equals(ELEVEN) && (cycleSetTemperature.equals(ZERO) || cycleSetTemperature.equals(ZERO_DOT_ZERO)))) {
                return true;
            }

            if ((cycleSetCycleSelect != null) && (cycleSetTemperature != null) && ((cycleSetCycleSelect.equals(ELEVEN) || (cycleSetCycleSelect.equals(TWENTY) || (cycleSetCycleSelect.equals(TWENTY_FIVE) || (cycleSetCycleSelect.equals(TWENTY_NINE) || (cycleSetCycleSelect.equals(THIRTY_FOUR) || (cycleSetCycleSelect.equals(THIRTY_NINE)))))))) && cycleSetTemperature.equals(ZERO)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Builds the single attribute map to send, in send order. LinkedHashMap keeps first-insertion
     * order, and putAll does not move keys already present. So keys put before
     * tempMap.putAll(creationCycle) lead the map, and a key must be removed and re-put to move it
     * to the end. For models other than the VMAX washer, creationCycle has keys removed in place.
     */
    private ArrayList<LinkedHashMap<String, Object>> putAttributeInSequence(String key, LinkedHashMap<String, Object> creationCycle) {

        // Washer and dryer model keys build a new tempMap so the leading keys come first. The
        // combo keys fall through to the later branches, which edit creationCycle directly.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            ArrayList<LinkedHashMap<String, Object>> allAttributeList = new ArrayList<>();
            LinkedHashMap<String, Object> tempMap = new LinkedHashMap<>();

            // Models that match neither isJanusDryer nor isJanusWasher, when starting now, get
            // download-and-go as the first key.
            if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey()) && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                if (mStartCycleNow) {
                    tempMap.put("Cavity_CycleSetDownloadAndGo", "1");
                }
            }
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                // This washer key works on a copy, so removing keys leaves the favourite's stored
                // map intact. The cycle select moves to the front after download-and-go, steam is
                // set to "0", and the freshening select is dropped.
                creationCycle = new LinkedHashMap<>(creationCycle);
                if (creationCycle.containsKey("WashCavity_CycleSetCycleSelect")) {
                    tempMap.put("WashCavity_CycleSetCycleSelect", creationCycle.get("WashCavity_CycleSetCycleSelect"));
                    creationCycle.remove("WashCavity_CycleSetCycleSelect");
                }
                tempMap.put("Cavity_CycleSetSteamEnable", "0");
                if (creationCycle.containsKey("WashCavity_CycleSetFresheningSelect")) {
                    creationCycle.remove("WashCavity_CycleSetFresheningSelect");
                }
            } else {
                if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey()) && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                    if (mStartCycleNow) {

                        // Cycle id "0" is placed ahead of the creation values; if creationCycle
                        // has the same key, putAll overwrites the value but keeps this position.
                        tempMap.put("Cavity_CycleSetSpecialtyCycleId", "0");
                    }
                }
            }

            // Creation values follow the leading keys. Keys already present keep their earlier
            // position and take the creation value.
            tempMap.putAll(creationCycle);
            // Writes the delay as the raw picker string, not as seconds, whenever
            // mDelayStartTimeString is non-null. Because a radio tap resets it to "0", a favourite
            // sent without a picked delay carries "0".
            if (creationCycle.get("Cavity_TimeSetDelayTime") != null || mDelayStartTimeString != null) {
                tempMap.put("Cavity_TimeSetDelayTime", mDelayStartTimeString);
            }
            if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey()) && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                tempMap.put("Cavity_CycleSetCycleName", key);
            }

            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                tempMap.put("Cavity_CycleSetSpecialtyCycleId", "0");
            }

            // Removing before putting again moves Cavity_OpSetOperations to the last position of
            // the map.
            if (tempMap.containsKey("Cavity_OpSetOperations")) {
                tempMap.remove("Cavity_OpSetOperations");
            }
            if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey()) && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                tempMap.put("Cavity_OpSetOperations", getOpOperation());
            } else if (mStartCycleNow) {
                tempMap.put("Cavity_OpSetOperations", getOpOperation());
            }
            // For isVMAXWasher models the operation key is removed unless starting now, so a plain
            // send carries no operation.
            if (getAppliance().isVMAXWasher(getAppliance().getDateModelKey())) {
                if (!mStartCycleNow) {
                    tempMap.remove("Cavity_OpSetOperations");
                }
            }

            allAttributeList.add(tempMap);
            // Analytics only. Washers are logged when the selected cycle has both what-to-dry and
            // how-to-dry set, dryers when how-to-dry is set; each logs only a start-now send or a
            // knob send.
            if ((getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || (getAppliance().isJanusWasher(getAppliance().getDateModelKey())))
                    && mSelectedSpecialtyCycle != null && mSelectedSpecialtyCycle.getCycle().getComboWhatToDry() != null && mSelectedSpecialtyCycle.getCycle().getmComboHowToDry() != null) {
                if (mStartCycleNow) {
                    AnalyticsHelper.logEvent("SetWasher", "SetWasher_Favorite_StartNow", "StartNow", "StartNow");
                } else {
                    if (ComboCycleSelectionActivity.sendToCustomKnob) {
                        AnalyticsHelper.logEvent("SetWasher", "SetWasher_Favorite_SendToAppliance", "SendToAppliance", "SendToAppliance");
                    }
                }
            } else if ((getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))
                    && mSelectedSpecialtyCycle != null && mSelectedSpecialtyCycle.getCycle().getmComboHowToDry() != null) {
                if (mStartCycleNow) {
                    AnalyticsHelper.logEvent("SetDryer", "SetDryer_Favorite_StartNow", "StartNow", "StartNow");
                } else {
                    if (ComboCycleSelectionActivity.sendToCustomKnob) {
                        AnalyticsHelper.logEvent("SetDryer", "SetDryer_Favorite_SendToAppliance", "SendToAppliance", "SendToAppliance");
                    }
                }
            }
            return allAttributeList;

        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")){
            ArrayList<LinkedHashMap<String, Object>> allAttributeList = new ArrayList<>();
            if(creationCycle.get("Cavity_TimeSetDelayTime") != null || !TextUtils.equals(mDelayStartTimeString, ZERO)) {
                creationCycle.put("Cavity_TimeSetDelayTime", getDelayInSecond());
            }

            if (mStartCycleNow) {
                int startOperation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                if (creationCycle.containsKey("Cavity_OpSetOperations")) {
                    creationCycle.remove("Cavity_OpSetOperations");
                }
                // When starting now, the start operation is put last. Otherwise the operation key
                // is removed, so the appliance receives no operation.
                creationCycle.put("Cavity_OpSetOperations", startOperation);

            } else {
                creationCycle.remove("Cavity_OpSetOperations");
            }

            allAttributeList.add(creationCycle);

            return allAttributeList;
        } else {
            // Remaining models: getAttributeFromComboJanus supplies the leading keys for the Janus
            // combo key and an empty map for any other key. creationCycle values are added after
            // the dryness adjustments below.
            ArrayList<LinkedHashMap<String, Object>> allAttributeList = new ArrayList<>();
            LinkedHashMap<String, Object> customMap = getAttributeFromComboJanus(key);

            // A dryness of "10" or "10.0" goes with a manual dry time. Dryness 5 sets the manual
            // time to 0; no dryness with a manual time of 45 sets dryness to 10; neither sets
            // dryness 10 and time 0.
            if (creationCycle.get("DryCavity_CycleSetDryness") != null && !String.valueOf(creationCycle.get("DryCavity_CycleSetDryness")).equals("10") && !String.valueOf(creationCycle.get("DryCavity_CycleSetDryness")).equals("10.0")) {
                creationCycle.put("DryCavity_CycleSetManualDryTime", 0);
            } else if (creationCycle.get("DryCavity_CycleSetManualDryTime") != null) {
                creationCycle.put("DryCavity_CycleSetManualDryTime", creationCycle.get("DryCavity_CycleSetManualDryTime"));
                creationCycle.put("DryCavity_CycleSetDryness", 10);
            } else {
                creationCycle.put("DryCavity_CycleSetDryness", 10);
                creationCycle.put("DryCavity_CycleSetManualDryTime", 0);
            }
            // In this branch the delay is written in seconds only when the favourite already
            // stored one, unlike the Radiant branch, which also writes it for a picked delay.
            if (creationCycle.get("Cavity_TimeSetDelayTime") != null) {
                creationCycle.put("Cavity_TimeSetDelayTime", getDelayInSecond());
            }
            // The operation comes from getOpOperation; putAll then appends creationCycle's keys in
            // order after any leading keys.
            creationCycle.put("Cavity_OpSetOperations", getOpOperation());

            customMap.putAll(creationCycle);

            allAttributeList.add(customMap);
            return allAttributeList;
        }

    }

    /**
     * For the Janus combo key, download-and-go, cycle id "0" and the cycle name lead the map; any
     * other key gets an empty map.
     */
    private LinkedHashMap<String, Object> getAttributeFromComboJanus(String key) {
        LinkedHashMap<String, Object> customCycleMap = new LinkedHashMap<>();
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
            customCycleMap.put("Cavity_CycleSetDownloadAndGo", "1");
            customCycleMap.put("Cavity_CycleSetSpecialtyCycleId", "0");
            customCycleMap.put("Cavity_CycleSetCycleName", key);
        }

        return customCycleMap;
    }

    /**
     * Returns the seconds from now until the chosen clock time. A 24-hour target at or before the
     * current hour, or an AM time picked during PM, rolls to the next day. The gap is split into
     * hours and minutes, so seconds are dropped. Any exception leaves the result at 0.
     */
    private int getDelayInSecond() {
        int secondsvalue = 0;
        try {

            Calendar c = Calendar.getInstance();
            if (DateFormat.is24HourFormat(getActivity())) {
                Date presentTime = c.getTime();
                SimpleDateFormat dateFormatter = new SimpleDateFormat(HH_MM);
                String curentTime = dateFormatter.format(presentTime);
                String strCurrentTime = curentTime;
                String strFutureTime = mDelayStartTimeString;
                String timeStart = strCurrentTime;
                Date start = dateFormatter.parse(timeStart);
                // "00:01" stands for the coming midnight: at 22:30, the gap to 00:00 tomorrow is 1
                // h 30 min, which gives 5400.
                if (mDelayStartTimeString.equals("00:01")) {
                    Calendar c2 = Calendar.getInstance();
                    c2.add(Calendar.HOUR_OF_DAY, 24);
                    c2.set(Calendar.HOUR_OF_DAY, 00);
                    c2.set(Calendar.MINUTE, 00);
                    Period p = new Period(c.getTimeInMillis(), c2.getTimeInMillis());

                    secondsvalue = (p.getHours() * 60 * 60) + (p.getMinutes() * 60);
                    return secondsvalue;
                } else {
                    int futuretime_hh = Integer.parseInt(mDelayStartTimeString.split(":")[0]);
                    int futuretime_mm = Integer.parseInt(mDelayStartTimeString.split(":")[1]);
                    int presenttime_hh = (Integer.parseInt(curentTime.split(":")[0]));
                    // For example, at 14:20 with a delay of "09:15", the target hour is not later,
                    // so the target is 09:15 tomorrow: 18 h 55 min, which gives 68100.
                    if (futuretime_hh <= presenttime_hh) {
                        Calendar c2 = Calendar.getInstance();
                        c2.add(Calendar.HOUR_OF_DAY, 24);
                        c2.set(Calendar.HOUR_OF_DAY, futuretime_hh);
                        c2.set(Calendar.MINUTE, futuretime_mm);
                        Period p = new Period(c.getTimeInMillis(), c2.getTimeInMillis());
                        secondsvalue = (p.getHours() * 60 * 60) + (p.getMinutes() * 60);
                        return secondsvalue;
                    }

                    // A later hour is measured on the same day: at 08:10 with "10:40",
                    // getTimeDifference returns 9000.
                    Date end = dateFormatter.parse(strFutureTime);
                    secondsvalue = getTimeDifference(end, start);
                }

            } else {
                Date presentTime = c.getTime();
                SimpleDateFormat dateFormatter = new SimpleDateFormat(HH_MM_A);
                String curentTime = dateFormatter.format(presentTime);
                String strCurrentTime = curentTime;
                String strFutureTime = mDelayStartTimeString;
                String timeStart = strCurrentTime;
                Date start = dateFormatter.parse(timeStart);
                // An AM time picked in the PM falls on the next day; 12 AM is hour 0
                if (curentTime.endsWith(" PM") && mDelayStartTimeString.endsWith(" AM")) {
                    String sanitatedDelay = mDelayStartTimeString.replace(" AM", "");
                    sanitatedDelay = sanitatedDelay.replace(" PM", "");
                    int futuretime_hh = Integer.parseInt(sanitatedDelay.split(":")[0]);
                    int futuretime_mm = Integer.parseInt(sanitatedDelay.split(":")[1]);
                    int presenttime_hh =(futuretime_hh == 12 && mDelayStartTimeString.endsWith(" AM")) ? 0 : futuretime_hh;
                    Calendar c2 = Calendar.getInstance();
                    c2.add(Calendar.HOUR_OF_DAY, 24);
                    c2.set(Calendar.HOUR_OF_DAY, presenttime_hh);
                    c2.set(Calendar.MINUTE, futuretime_mm);
                    // For example, at "09:30 PM" with a delay of "06:15 AM", the target is 06:15
                    // tomorrow: 8 h 45 min, which gives 31500.
                    Period p = new Period(c.getTimeInMillis(), c2.getTimeInMillis());

                    secondsvalue = (p.getHours() * 60 * 60) + (p.getMinutes() * 60);
                    return secondsvalue;
                }

                // All other 12-hour cases are measured directly; a time earlier than now falls on the next day.
                Date end = dateFormatter.parse(strFutureTime);
                // For example, at "03:00 PM" with a delay of "01:00 PM", the end parses earlier
                // than now, so a day is added: 22 h, which gives 79200.
                if (end.before(start)) {
                    end = new Date(end.getTime() + 24L * 60 * 60 * 1000);
                }
                secondsvalue = getTimeDifference(end, start);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return secondsvalue;
    }

    private int getSeconds(Date FutureDate, Date CurrentDate) {
        long diff = FutureDate.getTime() - CurrentDate.getTime();
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        diff -= days * (1000 * 60 * 60 * 24);
        int hours = (int) (diff / (1000 * 60 * 60));
        diff -= hours * (1000 * 60 * 60);
        int minutes = (int) (diff / (1000 * 60));
        minutes = minutes * 60;
        return minutes;
    }

    private int getDelayTime() {
        int secondsvalue = 0;
        if (mDelayStartTimeString.equals(TIME) || mDelayStartTimeString.equals(ZERO)) {
            secondsvalue = 0;
            return secondsvalue;
        } else {

            try {
                Calendar c = Calendar.getInstance();
                if (DateFormat.is24HourFormat(getActivity())) {
                    Date presentTime = c.getTime();
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm");
                    String strCurrentTime = dateFormatter.format(presentTime);
                    String strFutureTime = mDelayStartTimeString;
                    String timeStart = strCurrentTime;
                    Date start = dateFormatter.parse(timeStart);
                    Date end = dateFormatter.parse(strFutureTime);
                    secondsvalue = getTimeDifference(end, start);
                } else {
                    Date presentTime = c.getTime();
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm a");
                    String strCurrentTime = dateFormatter.format(presentTime);
                    String strFutureTime = mDelayStartTimeString;
                    String timeStart = strCurrentTime;
                    Date start = dateFormatter.parse(timeStart);
                    Date end = dateFormatter.parse(strFutureTime);
                    secondsvalue = getTimeDifference(end, start);
                }

            } catch (ParseException e) {
                e.getMessage();
            }
        }
        return secondsvalue;
    }

    /**
     * Strips whole days, then returns the remaining hours and minutes as seconds, dropping
     * leftover seconds. A gap of 26 h 5 min 40 s keeps 2 h 5 min and returns 7500.
     */
    private int getTimeDifference(Date end, Date start) {
        long diff = end.getTime() - start.getTime();
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        diff -= days * (1000 * 60 * 60 * 24);
        int hours = (int) (diff / (1000 * 60 * 60));
        diff -= hours * (1000 * 60 * 60);
        int minutes = (int) (diff / (1000 * 60));
        hours = (hours < 0 ? -hours : hours);
        hours = hours * 60 * 60;
        minutes = minutes * 60;
        return hours + minutes;


    }

    @SuppressWarnings("unused")
    public void onEvent(ConnectivityActiveMessage message) {
        // Reloads the "MyCycles" ruleset results when connectivity comes back.
        mMercuryStoreObject.loadApplianceRulesetResults(getAppliance().getSaid(), "MyCycles");
    }

    /**
     * Maps the two flags to an operation name and looks up its integer key in the appliance
     * shadow. Start-now with the knob gives OperationsSaveAndStart, start-now alone gives
     * OperationsStart, the knob alone gives OperationsSave, and neither gives
     * OperationsSetOnDisplay.
     */
    private int getOpOperation() {
        int startOperation = 0;
        if (mStartCycleNow) {
            if (ComboCycleSelectionActivity.sendToCustomKnob) {
                startOperation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSaveAndStart");
            } else {
                startOperation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
            }
        } else {
            if (ComboCycleSelectionActivity.sendToCustomKnob) {
                startOperation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSave");
                Timber.d("ktag", String.valueOf(startOperation));
            } else {
                startOperation = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
                Timber.d("ktag", String.valueOf(startOperation));
            }
        }
        return startOperation;
    }

    @SuppressWarnings("unused")
    public void onEvent(GetFavResponse favResponse) {
        // Rebuilds the adapter from the list already held; this response itself is not read.
        reloadMyCycles();
    }


    @SuppressWarnings("unused")
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // Results for other appliances are ignored.
        if (message.getApplianceId() != mApplianceId) {
            return;
        }
        reloadMyCycles();
        dismissProgressDialog();
    }

    /**
     * Holds the last "UserPreference" entry that getFilteredFavList removed from the shown list.
     */
    FavoriteCycles userPrefCycles;

    @SuppressWarnings("unused")
    public void onEvent(GetFavSuccessMessage message) {
        // Closes the loading dialog from onCreateView. An empty reply, or a first fav list with no
        // cycle list, empties the shown list and hides the list, the delay row and the send
        // button.
        dismissProgressDialog();
        if ((message.getFaveApplianceResponse().getFavList() == null || message.getFaveApplianceResponse().getFavList().isEmpty() || (message.getFaveApplianceResponse().getFavList().get(0).getFavCycle() == null))) {
            clearStringList();
            refreshCycleResultAdapter();
            mListView.setVisibility(View.GONE);
            mNoCylesShowTextView.setVisibility(View.VISIBLE);
            mDelayStartRow.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mNoCylesShowTextView.setVisibility(View.GONE);
        List<FavoriteCycles> stringArrayAfterFiltering;
        // getFavoriteCycles returns the cycles of the last fav list that has any. For the VMAX
        // models, it also names the custom footer after an entry marked as set on the appliance.
        List<FavoriteCycles> favoriteCycles = getFavoriteCycles(message);
        List<CycleSave> myCycleSaveList = new ArrayList<>();
        List<Cycle> cycles = new ArrayList<>();
        Cycle cycle;
        // Only the first fav list becomes Cycle and CycleSave objects; an empty one leaves
        // myCycleSaveList empty.
        if (message.getFaveApplianceResponse().getFavList().get(0).getFavCycle() == null || message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().isEmpty()) {

        } else {
            for (int i = 0; i < message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().size(); i++) {
                // The timestamps are removed from each favourite's first temp-variable map before
                // Cycle reads its options; the whole temp-variable list becomes the CycleSave's
                // creation options.
                HashMap<String, Object> cycleOptionValues2 = (HashMap<String, Object>) message.getFaveApplianceResponse().getFavList().get(0)
                        .getFavCycle().get(i).getmReplenishment().getName().getCycle().getTempVariable().get(0);
                cycleOptionValues2.remove("created_at");
                cycleOptionValues2.remove("updated_at");
                cycle = new Cycle(getAppliance(), cycleOptionValues2);
                cycle.setFavCycleId(message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().get(i).getId());
                cycles.add(cycle);

                CycleSave tempCycle = new CycleSave(message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().get(i)
                        .getName(), cycle, 0L, message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().get(i).getType());
                tempCycle.setMyCreationCycleOption(message.getFaveApplianceResponse().getFavList().get(0).getFavCycle().get(i)
                        .getmReplenishment().getName().getCycle().getTempVariable());

                myCycleSaveList.add(tempCycle);

            }
        }

        CycleSelectAppliance appliance = ((CycleSelectAppliance) getAppliance());
        // The appliance receives the unfiltered results; only the list shown on screen drops
        // "UserPreference" entries.
        appliance.setMyCycles(new ArrayList<>(myCycleSaveList));
        appliance.setAvailableCycles(cycles);
        appliance.setFavCycles(message.getFaveApplianceResponse().getFavList().get(0).getFavCycle());
        ((CycleSelectAppliance) getAppliance()).setMyCycles(new ArrayList<CycleSave>(myCycleSaveList));
        setFavCycleList(favoriteCycles);
        getCycleSelectAppliance().getMyCycles();

        stringArrayAfterFiltering = getFilteredFavList(favoriteCycles);
        this.stringArrayList = stringArrayAfterFiltering;

        disableSendButton();
        disableDelayButton();

        // Row i pairs position i of the filtered favourites with position i of
        // getFilterMyCycleList, so both must drop the same entries. mSelectedPosition is not
        // reset, so the row at that position binds checked and re-enables send and delay.
        mCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), stringArrayList, getFilterMyCycleList());
        mListView.setAdapter(mCycleResultsAdapter);
        String delayLabel = getCMSLabel("Cavity_TimeSetDelayTime");
        mDelayLabel.setText(delayLabel);
        // The filtered list can be empty even when the reply had cycles, for example when the only
        // favourite is "UserPreference"; the empty-state text is then shown.
        if (!stringArrayList.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mNoCylesShowTextView.setVisibility(View.GONE);
            setDelayVisibility();
        } else {
            mListView.setVisibility(View.GONE);
            mNoCylesShowTextView.setVisibility(View.VISIBLE);
            mDelayStartRow.setVisibility(View.GONE);
        }

    }

    /**
     * Footer row for the custom-knob cycle. A tap opens the custom-cycle dialog only when the
     * appliance is online and in MachineStateStandby or MachineStateSetting.
     */
    private void setCustomCycleView() {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mFooterLayout = mInflater.inflate(R.layout.fragment_fav_custom_view, null);
        mCustomCycleRow = (TextView) mFooterLayout.findViewById(R.id.list_item_cycle_settings_custom);
        InstrumentationCallbacks.setOnClickListenerCalled(mCustomCycleRow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((getAppliance().getMachineState().equals("MachineStateStandby")
                        || getAppliance().getMachineState().equals("MachineStateSetting")) && getAppliance().isOnline()) {
                    showSuggesionsForCustomCycle();
                }

            }
        });
        // Called from onCreateView before mListView has an adapter. Android releases before API 19
        // reject addFooterView after setAdapter.
        mListView.addFooterView(mFooterLayout);
    }


    /**
     * Stores the unfiltered favourites on the concrete appliance type chosen by the model checks;
     * the last branch requires the appliance to be a Combo.
     */
    private void setFavCycleList(List<FavoriteCycles> stringArrayList) {
        if (getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            ((Washer) getAppliance()).setFavCycles(stringArrayList);
        } else if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            ((Dryer) getAppliance()).setFavCycles(stringArrayList);

        } else {
            ((Combo) getAppliance()).setFavCycles(stringArrayList);
        }
    }

    private void refreshCycleResultAdapter() {
        if (mCycleResultsAdapter != null) {
            mCycleResultsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the shown list in place. The adapter holds the same list object, so the following
     * notifyDataSetChanged shows no rows.
     */
    private void clearStringList() {
        if (stringArrayList != null) {
            stringArrayList.clear();
        }

    }

    private List<FavoriteCycles> getFavoriteCycles(GetFavSuccessMessage message) {
        List<FavoriteCycles> stringArrayList = new ArrayList<>();
        for (int i = 0; i < message.getFaveApplianceResponse().getFavList().size(); i++) {

            // The loop condition skips fav lists whose cycle list is null, and the result is
            // replaced by each non-empty list in turn.
            for (int j = 0; message.getFaveApplianceResponse().getFavList().get(i).getFavCycle() != null && j < message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().size(); j++) {
                stringArrayList = message.getFaveApplianceResponse().getFavList().get(i).getFavCycle();
                // For the VMAX models, an entry whose CycleSetOnAppliance parses as true names the
                // custom footer; if several do, the last one wins.
                if (message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance() != null && Boolean.parseBoolean(message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getCycleSetOnAppliance()) && (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {
                    mCustomCycleRow.setText(message.getFaveApplianceResponse().getFavList().get(i).getFavCycle().get(j).getName());
                }
            }
        }
        return stringArrayList;
    }

    /**
     * isJanusWasher shows the delay row, while isJanusDryer and isJanusVmaxDryer hide it. The
     * save-as-favourite toggle is shown only when none of these checks, nor isJanusVmaxWasher or
     * isRadiantCombo, match.
     */
    private void setDelayVisibility() {
        if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
            if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                mDelayStartRow.setVisibility(View.VISIBLE);
            } else {
                mDelayStartRow.setVisibility(View.GONE);
            }
            mButtonSaveAsFavorite.setVisibility(View.GONE);
        } else if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            mDelayStartRow.setVisibility(View.GONE);
            mButtonSaveAsFavorite.setVisibility(View.GONE);
        } else {
            if (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                mButtonSaveAsFavorite.setVisibility(View.GONE);
                mDelayStartRow.setVisibility(View.VISIBLE);
            } else {
                mDelayStartRow.setVisibility(View.VISIBLE);
                mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the CMS label for the given key, re-encoded from ISO-8859-1 to UTF-8.
     * Returns the key itself when it is empty.
     */

    private String getCMSLabel(String key) {
        String cmsDisplayValue;
        if (!TextUtils.isEmpty(key)) {
            String cmsKey = key + ".Label";
            cmsDisplayValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), cmsKey, key);
            try {
                // Gets the label's ISO-8859-1 bytes and decodes them as UTF-8, which restores
                // UTF-8 text that had been read as Latin-1. Every Java platform must support both
                // charsets.
                cmsDisplayValue = new String(cmsDisplayValue.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            return cmsDisplayValue;
        }
        return key;
    }


    @SuppressWarnings("unused")
    public void onEvent(SendFavoriateSuccessMessage favoriateSuccessMessage) {
        // A reply to this screen's own send only closes the progress dialog; any other success
        // refetches the favourites.
        if (isSendFavApiCalled) {
            isSendFavApiCalled = false;
            dismissProgressDialog();
            return;
        }
        loadApplianceFavList();
        dismissProgressDialog();

    }

    @SuppressWarnings("unused")
    public void onEvent(DeleteFavCycleSuccessMessage message) {
        // Refetches after a delete so the removed favourite drops out of the list.
        loadApplianceFavList();
    }

    private boolean isSendFavApiCalled = false;

    /**
     * Uses the same model check as onStart to choose the Vmax request.
     */
    private void loadApplianceFavList() {
        if (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            mMercuryStore.loadApplianceFavListVmax(getAppliance().getSaid());
        } else {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        }

    }

    private void reloadMyCycles() {
        dismissProgressDialog();
        // Rebuilds the adapter from the list already held, but only on the favourites tab. Send is
        // disabled again until a row is tapped or a checked row rebinds.
        if (mTabFav == 1) {
            disableSendButton();
            mCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), stringArrayList, getFilterMyCycleList());
            mListView.setAdapter(mCycleResultsAdapter);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        // Shows the error dialog only when handleConnectivityOrAuthenticationFailure returns
        // false.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            new WHPMaterialDialogBuilder(getActivity()).title(R.string.error_unable_to_retrieve_data)
                    .content(message.getErrorDescription())
                    .show();
        }
    }

    /**
     * An empty or null list hides send; otherwise send stays visible but disabled at half alpha.
     */
    private void disableSendButton() {
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            mButtonSendCycle.setVisibility(View.GONE);
        } else {
            mButtonSendCycle.setEnabled(false);
            mButtonSendCycle.setAlpha(0.5f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        }
    }

    private void enableSendButton() {
        // Enables send only when favourites are shown, the appliance is online, and it is not
        // running, in post-cycle, paused, smart-paused, smart-delayed or counting down a delay.
        // Every other case goes back to disableSendButton.
        if (!stringArrayList.isEmpty() && getAppliance().isOnline() && !getAppliance().getMachineState().equals("MachineStateRunningMainCycle")
                && !getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                && !getAppliance().getMachineState().equals("MachineStateSmartGridPause")
                && !getAppliance().getMachineState().equals("MachineStateSmartDelay")
                && !getAppliance().getMachineState().equals("MachineStatePause")
                && !getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")) {
            mButtonSendCycle.setEnabled(true);
            mButtonSendCycle.setAlpha(1f);
            mButtonSendCycle.setVisibility(View.VISIBLE);
        } else {

            disableSendButton();

        }
    }

    /**
     * Row i shows the translated name from mFavCycles and acts on the CycleSave at the same index
     * in mFavCyclesSave, so that list must be at least as long as getCount. getItem returns null;
     * the selection lives in the fragment's mSelectedPosition and mSelectedSpecialtyCycle.
     */
    class MyFavoriteCycleAdapter extends BaseAdapter {
        List<String> mTitles;
        List<FavoriteCycles> mFavCycles;
        List<CycleSave> mFavCyclesSave;
        private Context context;
        /**
         * The radio button checked last; tapping a different row unchecks it here.
         */
        private RadioButton mSelectedRB;

        public MyFavoriteCycleAdapter(Context context, List<FavoriteCycles> stringArrayList, List<CycleSave> cycleSaveList) {
            this.context = context;
            this.mFavCycles = stringArrayList;
            this.mFavCyclesSave = cycleSaveList;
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
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // View recycling: a holder is created and tagged once per inflated row, then read back
            // from the tag on reuse.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.list_item_cycle_result, null);
                holder = new ViewHolder(view);
                holder.mRadioButton = (RadioButton) view.findViewById(R.id.radioButton);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();

            }

            final CycleSave item = mFavCyclesSave.get(position);
            holder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
            holder.getNameTextView().setText(getTranslator().getTranslatedCycleName(mFavCycles.get(position).getName()));
            holder.getDescriptionTextView().setVisibility(View.GONE);
            // Listeners are set again on every bind because a recycled row now shows a different
            // position and item.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a different row unchecks the previous one. Selection, send and delay
                    // then update, and the delay resets to "0", so a delay picked for another
                    // favourite is not carried over.
                    if (position != mSelectedPosition
                            && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedSpecialtyCycle = item;
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;
                    enableSendButton();
                    enableDelayButton();
                    resetDelayTimeToDefault();
                }


            });

            InstrumentationCallbacks.setOnClickListenerCalled(holder.getInfoButton(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Posts an EditMyCycleMessage on the event bus with the favourite's cycle, key
                    // and type, and 0 as the third argument.
                    editMyCycle(item);

                }
            });

            // Checked state is set again on every bind because recycled rows keep their last
            // state. The selected row also refreshes mSelectedRB and re-enables send and delay.
            if (mSelectedPosition != position) {
                holder.mRadioButton.setChecked(false);
            } else {
                holder.mRadioButton.setChecked(true);
                mSelectedRB = holder.mRadioButton;
                enableSendButton();
                enableDelayButton();
            }

            return view;
        }

        private void enableDelayButton() {
            mDelayStartRow.setEnabled(true);
            mDelayStartRow.setAlpha(1f);
        }

        private void editMyCycle(CycleSave cycleSave) {
            EventBusHelper.postMessage(new EditMyCycleMessage(cycleSave.getCycle(), cycleSave.getKey(), 0, cycleSave.getSelectedCycleType()));
        }

        class ViewHolder {
            @InjectView(R.id.radioButton)
            RadioButton mRadioButton;
            @InjectView(R.id.list_item_cycle_result_name)
            TextView mNameTextView;
            @InjectView(R.id.list_item_cycle_result_description)
            TextView mDescriptionTextView;
            @InjectView(R.id.list_item_cycle_result_icon)
            ImageView mIconImageView;
            @InjectView(R.id.list_item_cycle_result_info_button)
            ImageButton mInfoButton;


            /**
             * ButterKnife.inject fills the five row views through the row's view injector when the
             * holder is created.
             */
            public ViewHolder(View view) {
                ButterKnife.inject(this, view);

            }

            public void setInfoIcon() {
                mInfoButton.setImageResource(R.drawable.ic_info);
            }

            public TextView getNameTextView() {
                return mNameTextView;
            }

            public TextView getDescriptionTextView() {
                return mDescriptionTextView;
            }

            public ImageView getIconImageView() {
                return mIconImageView;
            }

            public ImageButton getInfoButton() {
                return mInfoButton;
            }

            public RadioButton getRadioButton() {
                return mRadioButton;
            }
        }
    }

    private void setSaveMenuItem() {
        if (mSaveMenuItem != null) {
            if (mSelectedSpecialtyCycle == null || getAppliance() == null || !getAppliance().isOnline() || (getAppliance().getMachineState() != null) && (getAppliance().getMachineState().equals("MachineStateRunningMainCycle")
                    || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                    || getAppliance().getMachineState().equals("MachineStateSmartGridPause")
                    || getAppliance().getMachineState().equals("MachineStateSmartDelay")
                    || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode"))) {
                mSaveMenuItem.setEnabled(false);
                disableSendButton();

            } else {
                mSaveMenuItem.setEnabled(true);
                enableSendButton();

            }
        }

    }

    /**
     * Created from the appliance on first use and reused for every row after that.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

}
