/*
 * Shows and edits three dispenser-2 settings of one appliance: whether the chamber is enabled,
 * what it holds, and the detergent concentration. onCreate reads the appliance id from the
 * arguments, registers for socket updates and sets up the Save action. onCreateView injects the
 * views, then initView reads labels and current values for the appliance's model and shadow,
 * builds the choice lists and wires each row to a dialog. Each dialog pick changes only the
 * pending fields and sets mUserEdited. Save sends all three values as one setAttributes command,
 * and the success message opens ApplianceDetailActivity. Socket updates write into the shadow and,
 * through AllAppliancesUpdatedMessage, re-run initView while nothing is edited.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.util.ApplianceLinker;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing SocketListener lets StompConnectionClass push attribute changes into
 * updateApplianceDeviceShadow. The two onEvent methods are the event-bus handlers for appliance
 * refreshes and command success.
 */
public class ComboDispenserChamberFragment extends WhirlpoolFragment implements SocketListener {
    /**
     * Configuration key for the appliance's ID.
     */
    protected static final String ARG_APPLIANCE = "ComboDispenserChamberFragment.Appliance";

    /**
     * Configuration key for indicating a new appliance is being added.
     */
    protected static final String ARG_ADDING_APPLIANCE = "ComboDispenserChamberFragment.AddingAppliance";


    /**
     * Read only in onCreate: together with mAddingAppliance it picks the Next/preferences action
     * bar over the Save/dispenser-chamber one.
     */
    boolean v10kModelFlag;

    /**
     * Raw shadow value of the content selection, as read in initView; display and save use the
     * enum keys instead.
     */
    String mContentValue;
    /**
     * Raw concentration value; it starts from the shadow, a dialog pick overwrites it, and
     * savePreferences sends it unchanged.
     */
    String mConcentrationValue;
    public static final String SET_ATTRIBUTES     = "setAttributes";
    private boolean mAddingAppliance;
    private Appliance mAppliance;
    private View.OnClickListener mSaveOnClickListener;
    private View.OnClickListener mCancelOnClickListener;
    protected MenuItem mSaveMenuItem;
    /**
     * Raw shadow value of the enable attribute; it is only used for display and for finding the
     * enum key.
     */
    String mSelectedDispenser;
    /**
     * Enum key of the enable attribute, and the value savePreferences sends; the dispenser dialog
     * replaces it.
     */
    String mSelectedChamberStatus;
    /**
     * Enum key of the content selection, and the value sent on save; the key "2" hides the
     * concentration row.
     */
    String mSelectedContenValue;
    String mDetergentConce;
    /**
     * True once any dialog pick has happened since the last initView; while true, refresh messages
     * do not overwrite the pending picks.
     */
    private boolean mUserEdited;
    // dispenser rows
    @InjectView(R.id.detergent__chamber_status_row)
    protected RelativeLayout mDetergentStatusRow;
    @InjectView(R.id.detergent_content_row)
    protected RelativeLayout mDetergentContentRow;
    @InjectView(R.id.detergent_concentration_row)
    protected RelativeLayout mDetergentConcentrationRow;
    @InjectView(R.id.detergent__chamber_status_lbl)
    protected TextView mDetergentStatusLbl;
    @InjectView(R.id.detergent_content_lbl)
    protected TextView mDetergentContentLbl;
    @InjectView(R.id.detergent_concentration_lbl)
    protected TextView mDetergentConcentrationLbl;
    @InjectView(R.id.detergent__chamber_status_value)

    protected TextView mDetergentStatusValue;
    @InjectView(R.id.detergent_content_value)
    protected TextView mDetergentContentValue;
    @InjectView(R.id.detergent_concentration_value)
    protected TextView mDetergentConcentrationValue;



    /**
     * Display strings in the same order as mMapList, so dialog position i maps back to
     * mMapList.get(i).
     */
    List<String> mDetergentConcentrationList;
    List<String> mDispense2List;
    List<String> mDispense2ListKeys;
    List<String> mDispenserList;
    /**
     * Starts empty, so the concentration list stays empty and no display is found when the
     * appliance has no conversions.
     */
    List<ConcentrationMap> mMapList = new ArrayList<>();
    /**
     * Last concentration display that was found; getConcentrationValue returns it unchanged when
     * nothing matches, so it starts as "".
     */
    String mDisplayX = "";
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    protected ApplianceLinker mApplianceLinker;
    String mStatusLabel;
    /**
     * Enum map of the content attribute from the model definition; its values fill mDispense2List.
     */
    HashMap<String, String> mContentMap;
    String mContentLabel;
    /**
     * A primitive id for the appliance associated with this instance.
     */
    protected int mApplianceId;
    /**
     * applianceId, not mApplianceId, is what getAppliance looks up on every call.
     */
    private boolean addingApplinace = false;
    private int applianceId;


    /**
     * Stores the id and the adding flag in the arguments, which onCreate reads back; create the
     * fragment through this method so the arguments are present.
     */
    public static ComboDispenserChamberFragment newInstance(int applianceId, boolean addingAppliance) {
        ComboDispenserChamberFragment frag = new ComboDispenserChamberFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(ARG_ADDING_APPLIANCE, addingAppliance);

        frag.setArguments(args);

        return frag;
    }


    /**
     * The store must already hold applianceId here, because initView and savePreferences work
     * through mAppliance, which is set only in this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();


        // Makes this fragment the receiver of socket attribute updates.
        StompConnectionClass.getInstance().setSocketListener(this);
        applianceId = args.getInt(ARG_APPLIANCE);
        addingApplinace = args.getBoolean(ARG_ADDING_APPLIANCE);
        mAddingAppliance = args.getBoolean(ARG_ADDING_APPLIANCE);

        if (mMercuryStore.getApplianceById(applianceId) != null) {
            mAppliance = mMercuryStore.getApplianceById(applianceId);
        }

        // Shows the saving dialog before the command goes out; the onEvent handler for
        // SendCommandSuccessMessage dismisses it.
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(R.string.saving);
                savePreferences();
            }
        };
        if (mAddingAppliance && v10kModelFlag) {
            setupActionBarEditMode(0, R.string.next, null, mSaveOnClickListener, getString(R.string.preferences));
        } else {
            setupActionBarEditModeCombo(0, R.string.save, null, mSaveOnClickListener, getString(R.string.dispenser_chamber));
        }
        // The positive action is enabled without any edit, so Save can resend the values initView
        // read from the shadow.
        enableEditModePositiveAction(true);

    }

    /**
     * Copies a pushed batch of attributes into the stored appliance's shadow. Appliances the store
     * does not contain are ignored. Keys the shadow has no attribute for are dropped. Any
     * exception is printed and swallowed, so a bad batch leaves no trace on the screen.
     */
    @Override
    public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData applianceAttributeData) {
        try {
            // real-time power updates alone do not refresh the appliance
            boolean isChange = true;

            if (!mMercuryStore.getAppliances().contains(appliance)) {
                return;
            }
            Map<String, String> applianceAttributes = applianceAttributeData.getEntities();
            // On a SAID mismatch nothing is copied, but isChange stays true, so the store update
            // and the refresh message still go out.
            if (appliance.getSaid().equals(applianceAttributeData.getApplianceSaid())) {
                for (Map.Entry<String, String> entry : applianceAttributes.entrySet()) {

                    if (appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes().get(entry.getKey()) != null) {
                        appliance.getDeviceShadow().getAttributes().get(entry.getKey()).setValue(entry.getValue());

                    }

                    // One power entry disables the refresh for the whole batch. For example, a
                    // batch holding this key and a concentration change writes the new
                    // concentration into the shadow but skips updateAppliance and the message.
                    if (entry.getKey().equalsIgnoreCase("XCat_PowerStatusRealTimePower")) {
                        isChange = false;
                    }


                }
            }
            // Posting AllAppliancesUpdatedMessage also reaches this fragment's own onEvent, which
            // re-runs initView to reload every value from the shadow, unless the user has picked
            // choices that are not saved yet.
            if (isChange) {
                mMercuryStore.updateAppliance(appliance);
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * inject must run before initView, because initView sets text and listeners on the injected
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_combo_dispenser_chamber, container, false);
        ButterKnife.inject(this, view);



        initView();

        return view;
    }
    /**
     * Fetched fresh from the store on each call, unlike mAppliance, which is cached once in
     * onCreate.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(applianceId);
    }



    /**
     * The cast fails with ClassCastException if the stored appliance does not implement
     * CycleSelectAppliance.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rebuilds the whole screen from the store. It runs from onCreateView and again for each
     * refresh message that arrives while nothing is edited.
     */
    private void initView() {
        // Resetting here means later refreshes apply again until the next dialog pick.
        mUserEdited = false;
        mStatusLabel = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetBulkDispense2Enable" + ".Label", "WashCavity_CycleSetBulkDispense2Enable");
        mContentLabel = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_OpSetBulkDispense2Selection" + ".Label", "WashCavity_OpSetBulkDispense2Selection");
        mDetergentConce = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_OpSetBulkDispense2Concentration" + ".Label", "WashCavity_OpSetBulkDispense2Concentration");

        mStatusLabel = WCloudUtils.getDisplayString(mStatusLabel);
        mContentLabel = WCloudUtils.getDisplayString(mContentLabel);
        mDetergentConce = WCloudUtils.getDisplayString(mDetergentConce);


        mDetergentStatusLbl.setText(mStatusLabel);
        mDetergentContentLbl.setText(mContentLabel);
        mDetergentConcentrationLbl.setText(mDetergentConce);


        //dispense enable
        mSelectedDispenser = mAppliance.getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetBulkDispense2Enable");
        // The enum key, not the raw value, becomes the pending value that savePreferences sends.
        mSelectedChamberStatus = mAppliance.getEnumKeyFromDDM("WashCavity_CycleSetBulkDispense2Enable", mSelectedDispenser);


        //content value
        mAppliance.getDeviceShadow().getAttributes().get("WashCavity_OpSetBulkDispense2Selection").getValue();
        mContentValue = mAppliance.getShadowValueFromDDM(getAppliance(), "WashCavity_OpSetBulkDispense2Selection");
        mSelectedContenValue = mAppliance.getEnumKeyFromDDM("WashCavity_OpSetBulkDispense2Selection", mContentValue);

        //concentration value
        mConcentrationValue = mAppliance.getShadowValueFromDDM(getAppliance(), "WashCavity_OpSetBulkDispense2Concentration");
        // As a side effect, this call also reloads mMapList and updates mDisplayX.
        mDisplayX = getConcentrationValue(mConcentrationValue);


        //Concentration
        if ((getCycleSelectAppliance() != null) && (getCycleSelectAppliance().getDetergentConcentrationDisplayConversions() != null) && !getCycleSelectAppliance().getDetergentConcentrationDisplayConversions().isEmpty()) {
            List<Cycle> display = getCycleSelectAppliance().getDetergentConcentrationDisplayConversions();
            mMapList = display.get(0).getMap();
        }
        mDetergentConcentrationList = new ArrayList<String>();

        for (int i = 0; i < mMapList.size(); i++) {

            ConcentrationMap map = mMapList.get(i);
            String key = String.valueOf(map.getDisplay());
            mDetergentConcentrationList.add(key);

        }

        //dispenser
        HashMap<String, String> tempMap = getAppliance().getEnumValuesFromDDM("WashCavity_CycleSetBulkDispense2Enable");
        mDispenserList = new ArrayList<>();


        for (Map.Entry<String, String> entry : tempMap.entrySet()) {
            String value = entry.getValue();
            mDispenserList.add(value);


        }

        //dispenserContent
        mContentMap = getAppliance().getEnumValuesFromDDM("WashCavity_OpSetBulkDispense2Selection");
        mDispense2List = new ArrayList<String>();
        mDispense2ListKeys = new ArrayList<String>();
        for (Map.Entry<String, String> entry : mContentMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            mDispense2List.add(value);
            mDispense2ListKeys.add(key);


        }

        mDetergentConcentrationValue.setText(mDisplayX);
        // Shown as the localized enum label built by translateEnum, while the pending field keeps
        // the key.
        mDetergentStatusValue.setText(translateEnum("WashCavity_CycleSetBulkDispense2Enable", mSelectedDispenser));
        mDetergentContentValue.setText(translateEnum("WashCavity_OpSetBulkDispense2Selection", mContentValue));
        // Uses the same rule as the content dialog; a null key leaves the row visible.
        if (mSelectedContenValue != null && mSelectedContenValue.equals("2"))
            mDetergentConcentrationRow.setVisibility(View.GONE);
        else
            mDetergentConcentrationRow.setVisibility(View.VISIBLE);


        // Listeners are set again on every initView. They read the list fields when clicked, so
        // they always use the lists from the latest rebuild.
        InstrumentationCallbacks.setOnClickListenerCalled(mDetergentStatusRow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayDialogListDispenser(mDispenserList);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(mDetergentConcentrationRow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayDialogListDetergent(mDetergentConcentrationList);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(mDetergentContentRow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayDialogListContent(mDispense2List);
            }
        });


    }

    /**
     * Skipping the rebuild protects unsaved picks. After the first pick, pushed changes stop
     * reaching the screen until onCreateView runs again.
     */
    public void onEvent(AllAppliancesUpdatedMessage message) {

        if (!mUserEdited) {
            initView();
        }

    }

    /**
     * Finds the mMapList entry whose value, as a string, equals concentrationVal and returns its
     * display. For example, an entry with value 4 and display "4X" and input "4" gives "4X". With
     * no match, or no conversions, it returns the previous mDisplayX.
     */
    public String getConcentrationValue(String concentrationVal) {
        if ((getCycleSelectAppliance() != null) && (getCycleSelectAppliance().getDetergentConcentrationDisplayConversions() != null) && !getCycleSelectAppliance().getDetergentConcentrationDisplayConversions().isEmpty()) {
            List<Cycle> display = getCycleSelectAppliance().getDetergentConcentrationDisplayConversions();
            mMapList = display.get(0).getMap();
            for (int i = 0; i < mMapList.size(); i++) {

                ConcentrationMap map = mMapList.get(i);
                String key = String.valueOf(map.getValue());
                if (key.equals(concentrationVal)) {
                    mDisplayX = map.getDisplay();

                    break;
                }

            }


        }
        return mDisplayX;
    }


    /**
     * Builds the CMS key "<propName>.EnumValues.<enumNum>.Label". For example, the enable
     * attribute with "1" gives "WashCavity_CycleSetBulkDispense2Enable.EnumValues.1.Label", which
     * is then looked up for the appliance's model.
     */
    private String translateEnum(String propName, String enumNum) {
        String translated = propName + ".EnumValues." + enumNum + ".Label";
        if (translated != null) {


            return WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), translated, enumNum));

        } else {
            return enumNum;
        }
    }

    /**
     * Opens the concentration dialog with nothing preselected (-1); the list order matches
     * mMapList.
     */
    private void displayDialogListDetergent(List<String> valuesList) {

        String[] items = new String[valuesList.size()];
        items = valuesList.toArray(items);

        new WHPMaterialDialogBuilder(getActivity())
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // Stores the map's value in the same string form that
                        // getConcentrationValue matches against the shadow, so a saved pick and a
                        // later refresh agree.
                        mConcentrationValue = String.valueOf(mMapList.get(i).getValue());
                        mUserEdited = true;
                        String ischeck = String.valueOf(charSequence);
                        mDetergentConcentrationValue.setText(ischeck);
                        return false;

                    }
                })
                .show();


    }

    /**
     * valuesList holds enum values; each one is shown through its CMS label, and the picked
     * position is turned back into its enum key.
     */
    private void displayDialogListContent(final List<String> valuesList) {

        List<String> tempList = new ArrayList<String>();
        for (int i = 0; i < valuesList.size(); i++) {
            String print = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_OpSetBulkDispense2Selection" + ".EnumValues." + valuesList.get(i) + ".Label", valuesList.get(i)));
            tempList.add(print);
        }

        String[] items = new String[tempList.size()];
        items = tempList.toArray(items);


        new WHPMaterialDialogBuilder(getActivity())
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {


                        String ischeck = String.valueOf(charSequence);
                        mSelectedContenValue = mAppliance.getEnumKeyFromDDM("WashCavity_OpSetBulkDispense2Selection", valuesList.get(i));
                        mUserEdited = true;
                        mDetergentContentValue.setText(ischeck);
                        // Repeats the visibility rule from initView so the concentration row
                        // reacts to the pick at once.
                        if (mSelectedContenValue.equals("2"))
                            mDetergentConcentrationRow.setVisibility(View.GONE);
                        else
                            mDetergentConcentrationRow.setVisibility(View.VISIBLE);
                        return false;

                    }
                })
                .show();


    }

    /**
     * Sends the three pending values in one setAttributes command addressed by the appliance SAID.
     * Values the user did not touch go out as initView read them. The result comes back as
     * SendCommandSuccessMessage.
     */
    private void savePreferences() {

        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

        String dispenserEnableKey = mSelectedChamberStatus;
        String concentration = mConcentrationValue;
        String content = mSelectedContenValue;

        applianceCommandRequest.setBodyAttribute("WashCavity_CycleSetBulkDispense2Enable", dispenserEnableKey);

        applianceCommandRequest.setBodyAttribute("WashCavity_OpSetBulkDispense2Concentration", concentration);
        applianceCommandRequest.setBodyAttribute("WashCavity_OpSetBulkDispense2Selection", content);


        // The command is sent with the START_CYCLE request tag.
        mMercuryStore.sendCommand(mAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.START_CYCLE);
    }

    /**
     * Runs for any SendCommandSuccessMessage received while registered. It ends the saving dialog,
     * opens the detail screen and finishes the host activity.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();

        Intent intent = new Intent(getActivity(), ApplianceDetailActivity.class);

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Same scheme as the content dialog, for the enable attribute; the pick sets
     * mSelectedChamberStatus.
     */
    private void displayDialogListDispenser(final List<String> valuesList) {

        List<String> tempList = new ArrayList<String>();
        for (int i = 0; i < valuesList.size(); i++) {
            String print = WCloudUtils.getDisplayString(
                    WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetBulkDispense2Enable" + ".EnumValues." + valuesList.get(i) + ".Label", valuesList.get(i)));
            tempList.add(print);
        }

        String[] items = new String[tempList.size()];
        items = tempList.toArray(items);

        new WHPMaterialDialogBuilder(getActivity())
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        String ischeck = String.valueOf(charSequence);

                        mSelectedChamberStatus = mAppliance.getEnumKeyFromDDM("WashCavity_CycleSetBulkDispense2Enable", valuesList.get(i));
                        mUserEdited = true;
                        mDetergentStatusValue.setText(ischeck);

                        return false;

                    }
                })
                .show();


    }

    /**
     * Returning true lets this fragment receive the event-bus messages its two onEvent handlers
     * take.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * A failed socket connection changes nothing here; the screen keeps the values it last read.
     */
    @Override
    public void webSocketConnectionFailed() {
    }

    }
