/*
 * Lets the user set how many units one appliance slot uses for small, medium and large loads, and
 * sends them to the store. newInstance packs the appliance id, slot position and caller flag into
 * the arguments, and onCreate reads them back. onResume sets the title texts by appliance category
 * and builds three tappable rows from the cached replenishment details. Each tap cycles a row
 * between "1" and "2" and copies the choice into a value field. The update button sends these
 * values with the slot id. Bus events close the activity on success, dismiss the progress dialog
 * on failure, and rebuild the rows when slots are fetched.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonLoadInfoFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateAmazonFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateLoadMassSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateLoadMassSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OrdinalStringSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AutoReplenishmentPodsFragment extends WhirlpoolFragment {

    /**
     * These are argument keys. ARG_APPLIANCE holds the appliance id, not an appliance object.
     */
    protected static final String ARG_APPLIANCE = "AutoReplenishmentPodsFragment.Appliance";
    protected static final String ARG_SLOT_POSITION = "AutoReplenishmentPodsFragment.SlotPosition";
    protected static final String ARG_IS_CALL_FROM_AMAZON_SETTING = "AutoReplenishmentPodsFragment.ISCallFromAmazonSetting";

    // UI fields
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.textview_usage_title)
    protected TextView musageTitleTextView;
    @InjectView(R.id.textview_usage_desc)
    protected TextView musageDescView;
    @InjectView(R.id.amazon_pods_update_button)
    protected Button mPodsUpdateButton;

    /**
     * Looked up once in onCreate. When it is null, setUpUI leaves the title and description texts
     * as the layout set them.
     */
    private Appliance mAppliance;
    private int applianceId;
    private int slotPosition;
    /**
     * A value of 1 labels the button as update, and any other value labels it as next.
     */
    private int isCallfromAmazonSetting;
    /**
     * The slot chosen by slotPosition from the first group's slots. The update button does nothing
     * while it is null.
     */
    private SlotDetails mSlotInfo;
    private List<ReplenishmentDetails> amazonSlotDetailslistLocal;
    private List<SlotDetails> slotlistLocal;
    protected StringSetting mSmallLoadSetting;
    protected StringSetting mMediumLoadSetting;
    protected StringSetting mLargeLoadSetting;
    String whenToOrder;


    /**
     * These are the values sent on save. setUpInitialView overwrites all three from the row
     * settings, so these starting strings only apply before it runs.
     */
    private String mSmallLoadValue = "1";
    private String mMediumLoadValue = "1";
    private String mLargeLoadValue = "2";


    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;

    public AutoReplenishmentPodsFragment() {
        super();
    }

    /**
     * slotPosition must be a valid index into the slot list that is later built from the cached
     * details, or the get in setUpInitialView throws.
     */
    public static AutoReplenishmentPodsFragment newInstance(int applianceId, int isCallFromAmazonSetting, int slotPosition) {
        AutoReplenishmentPodsFragment amazonPagesFrag = new AutoReplenishmentPodsFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_SLOT_POSITION, slotPosition);
        args.putInt(ARG_IS_CALL_FROM_AMAZON_SETTING, isCallFromAmazonSetting);

        amazonPagesFrag.setArguments(args);

        return amazonPagesFrag;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Both lists are first created here; setUpInitialView calls clear() on the slot list, so this
     * must run before onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_replenishment_pods, container, false);
        ButterKnife.inject(this, view);

        amazonSlotDetailslistLocal = new ArrayList<>();
        slotlistLocal = new ArrayList<>();
        AnalyticsHelper.trackScreen(getActivity(), "AutoReplenishment Pods");


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Requires the arguments set by newInstance. A missing key reads as 0.
        super.onCreate(savedInstance);

        Bundle args = getArguments();
        applianceId = args.getInt(ARG_APPLIANCE);
        slotPosition = args.getInt(ARG_SLOT_POSITION);
        isCallfromAmazonSetting = args.getInt(ARG_IS_CALL_FROM_AMAZON_SETTING);
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @OnClick(R.id.amazon_pods_update_button)
    protected void onAmazonPodsUpDateClicked() {
        // Nothing is sent until slot data has loaded, because the request needs the slot id.
        if (mSlotInfo == null) {
            return;
        }
        // The dialog stays up until a success or failure event for this appliance dismisses it.
        showProgressDialog(R.string.saving, R.string.amazon_saving_load_values, false);
        mMercuryStore.putLoadMassInformation(applianceId, mSlotInfo.getSlotId(), mSmallLoadValue, mMediumLoadValue, mLargeLoadValue);
        Timber.tag("Pods").i("Values are >>small : " + mSmallLoadValue + ">>.Medium :" + mMediumLoadValue + ">>Large:" + mLargeLoadValue);

        AnalyticsHelper.logEvent("AutoReplenishmentPodsFragment", "AmazonPods", "button_pressed", "AmazonPods");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so returning to the screen rebuilds the rows from the latest
        // cached details and drops unsaved taps.
        setUpUI();
        setUpInitialView();
    }

    public void setUpInitialView() {
        mListContainer.removeAllViews();
        // The cached details may be null or empty. In that case slotlistLocal keeps its previous
        // contents rather than being cleared.
        amazonSlotDetailslistLocal = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId);
        if (amazonSlotDetailslistLocal != null && !amazonSlotDetailslistLocal.isEmpty()) {
            slotlistLocal.clear();
            // Only the first group of the first details entry is used. Its slots are copied in
            // order, so slotPosition indexes them directly.
            for (int i = 0; i < amazonSlotDetailslistLocal.get(0).getGroup().get(0).getSlots().size(); i++) {
                slotlistLocal.add(i, amazonSlotDetailslistLocal.get(0).getGroup().get(0).getSlots().get(i));
            }
        }

        if (slotlistLocal != null && !slotlistLocal.isEmpty()) {
            mSlotInfo = slotlistLocal.get(slotPosition);
            whenToOrder = mSlotInfo.getSlotsOrderedInformation().getStartDate();
        }
        // All three settings share this one list of allowed values, so every row cycles "1", then
        // "2", then back to "1".
        List<String> typesL = new ArrayList<String>();
        typesL.add("1");
        typesL.add("2");
        mSmallLoadSetting = new StringSetting();
        mSmallLoadSetting.setOptionsType(4);
        mSmallLoadSetting.setSectionName("");
        mSmallLoadSetting.setAllowedValues(typesL);

        mMediumLoadSetting = new StringSetting();
        mMediumLoadSetting.setOptionsType(4);
        mMediumLoadSetting.setSectionName("");
        mMediumLoadSetting.setAllowedValues(typesL);

        mLargeLoadSetting = new StringSetting();
        mLargeLoadSetting.setOptionsType(4);
        mLargeLoadSetting.setSectionName("");
        mLargeLoadSetting.setAllowedValues(typesL);
        if (mSlotInfo != null) {

            // With no recorded usage, every row starts at "1". Otherwise each row starts at its
            // recorded count as text; for example, a small usage of 2 gives "2". If mSlotInfo is
            // null, no default or selection is set.
            if (mSlotInfo.getSlotsOrderedInformation().getUsage() == null) {
                mSmallLoadSetting.setDefault("1");
                mSmallLoadSetting.setSelected("1");
                mMediumLoadSetting.setDefault("1");
                mMediumLoadSetting.setSelected("1");
                mLargeLoadSetting.setDefault("1");
                mLargeLoadSetting.setSelected("1");
            } else {
                mSmallLoadSetting.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getSmall()));
                mSmallLoadSetting.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getSmall()));
                mMediumLoadSetting.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getMedium()));
                mMediumLoadSetting.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getMedium()));
                mLargeLoadSetting.setDefault(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getLarge()));
                mLargeLoadSetting.setSelected(String.valueOf(mSlotInfo.getSlotsOrderedInformation().getUsage().getLarge()));
            }
        }
        mListContainer.removeAllViews();
        // The same handler is set on the row and on its selected-value view, so a tap on either
        // one cycles that row's setting.
        CycleSettingListItemView child = new OrdinalStringSettingListItemView(getActivity());
        child.isLoadPreference = true;
        // This name must match a case in chooseNextValue. Any setting whose name is neither of the
        // first two cases writes into mLargeLoadValue.
        mSmallLoadSetting.setName("Small Load");
        final CycleSettingListItemView finalChild = child;
        InstrumentationCallbacks.setOnClickListenerCalled(child, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cycleSettingClicked(mSmallLoadSetting, (CycleSettingListItemView) finalChild);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(child.getSelectedView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleSettingClicked(mSmallLoadSetting, (CycleSettingListItemView) finalChild);
            }
        });
        child.setSetting(mSmallLoadSetting);
        // Seeding the value field from the shown selection lets the button save the displayed
        // values even if the user taps nothing.
        mSmallLoadValue = mSmallLoadSetting.getSelected();
        mListContainer.addView(child);

        child = new OrdinalStringSettingListItemView(getActivity());
        mMediumLoadSetting.setName("Medium Load");
        final CycleSettingListItemView finalChild2 = child;
        child.isLoadPreference = true;
        InstrumentationCallbacks.setOnClickListenerCalled(child, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cycleSettingClicked(mMediumLoadSetting, (CycleSettingListItemView) finalChild2);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(child.getSelectedView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleSettingClicked(mMediumLoadSetting, (CycleSettingListItemView) finalChild2);
            }
        });
        child.setSetting(mMediumLoadSetting);
        mMediumLoadValue = mMediumLoadSetting.getSelected();
        mListContainer.addView(child);


        child = new OrdinalStringSettingListItemView(getActivity());
        mLargeLoadSetting.setName("Large Load");
        final CycleSettingListItemView finalChild3 = child;
        child.isLoadPreference = true;
        InstrumentationCallbacks.setOnClickListenerCalled(child, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cycleSettingClicked(mLargeLoadSetting, (CycleSettingListItemView) finalChild3);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(child.getSelectedView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleSettingClicked(mLargeLoadSetting, (CycleSettingListItemView) finalChild3);
            }
        });
        child.setSetting(mLargeLoadSetting);
        mLargeLoadValue = mLargeLoadSetting.getSelected();
        mListContainer.addView(child);
        // Only the button label depends on the caller flag. The click handler is the same in both
        // cases.
        if(isCallfromAmazonSetting == 1){
        mPodsUpdateButton.setText(R.string.amazon_pods_update);
        }else{
            mPodsUpdateButton.setText(R.string.amzon_next);
        }
    }

    /**
     * setting must be a StringSetting, or the cast fails.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView cell) {
        chooseNextValue((StringSetting) setting, cell);
    }

    private void chooseNextValue(StringSetting setting, CycleSettingListItemView cell) {

        // Returning early here avoids a modulo by zero below.
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }

        int setIndex = setting.getSelectedIndex();
        // With two allowed values and index 1 selected, the next index is (1 + 1) % 2 = 0, which
        // wraps back to "1".
        int nextIndex = (setIndex + 1) % setting.getAllowedValues().size();

        String nextValue = (String) setting.getAllowedValues().get(nextIndex);

        setting.setSelected(nextValue);
        // Routes the choice by setting name into the field that the update button sends.
        switch (setting.getName()){
            case "Small Load":
                mSmallLoadValue = nextValue;
                break;
            case "Medium Load":
                mMediumLoadValue = nextValue;
                break;
            default:
                mLargeLoadValue = nextValue;
                break;
        }
        // Binding the setting to the cell again redraws it with the new selection.
        cell.setSetting(setting);

    }


    /**
     * Closes the hosting activity after dismissing the dialog.
     */
    public void onEvent(UpdateLoadMassSuccessListener listener) {
        dismissProgressDialog();
        getActivity().finish();
    }

    public void onEvent(AmazonLoadInfoFailureMessage event) {
        // Events for other appliances are ignored, as in the handlers below.
        if (event.getApplianceId() == applianceId) {
            dismissProgressDialog();
            Toast.makeText(getActivity(), R.string.amazon_saving_load_values_failed_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the slot list. setUpInitialView then reads the cache again and redraws the rows,
     * which replaces any unsaved taps.
     */
    public void onEventMainThread(ApplianceSlotFetchedSuccessMessage msg) {
        amazonSlotDetailslistLocal = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(applianceId);
        if (amazonSlotDetailslistLocal != null && !amazonSlotDetailslistLocal.isEmpty()) {
            slotlistLocal.clear();
            for (int i = 0; i < amazonSlotDetailslistLocal.get(0).getGroup().get(0).getSlots().size(); i++) {
                slotlistLocal.add(i, amazonSlotDetailslistLocal.get(0).getGroup().get(0).getSlots().get(i));
            }
        }
        if (slotlistLocal != null && !slotlistLocal.isEmpty()) {
            mSlotInfo = slotlistLocal.get(slotPosition);
        }
        setUpInitialView();
        dismissProgressDialog();
    }

    public void onEvent(UpdateLoadMassSuccessMessage msg) {
        if (msg.getApplianceId() == applianceId) {
            ReplenishmentDetails replenishmentDetails = null;
            // Replaces the cached details for this appliance with a one-entry list holding the
            // returned details. Later reads of the cache then see the saved usage before the
            // activity closes.
            replenishmentDetails = msg.getReplenishmentDetails();
            List<ReplenishmentDetails> replenishmentDetailsList = new ArrayList<>();
            replenishmentDetailsList.add(0, replenishmentDetails);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(applianceId, replenishmentDetailsList);
            dismissProgressDialog();
            AnalyticsHelper.logEvent("Pac Usage", "ADRS", "Update Usage Per Load", "User updated Usage Per Load settings ");
            getActivity().finish();
        }
    }

    public void onEvent(UpdateAmazonFailureMessage event) {
        if (event.getApplianceId() == applianceId) {
            dismissProgressDialog();
        }
    }

    /**
     * After a token failure, the rows are redrawn from whatever details are cached.
     */
    public void onEvent(AmazonFetchAccessTokenFailureMessage event) {
        if (event.getApplianceId() == applianceId) {
            dismissProgressDialog();
            setUpInitialView();
        }
    }

    private void setUpUI() {
        if (mAppliance != null) {
            // The dishwasher shares the dryer strings. Any other category blanks both texts.
            switch (mAppliance.getCategory()) {

                case WASHER:
                case CLOTHES_WASHER:
                    musageTitleTextView.setText(getString(R.string.amazon_load_preferences));
                    musageDescView.setText(getString(R.string.amzon_usage_washer_desc));
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    musageTitleTextView.setText(getString(R.string.amzon_usage_title_dryer));
                    musageDescView.setText(getString(R.string.amzon_usage_desc_dryer));
                    break;
                case DISHWASHER:
                    musageTitleTextView.setText(getString(R.string.amzon_usage_title_dryer));
                    musageDescView.setText(getString(R.string.amzon_usage_desc_dryer));
                    break;
                default:
                    musageTitleTextView.setText("");
                    musageDescView.setText("");
                    break;
            }
        }
    }
}
