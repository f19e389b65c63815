/*
 * Runs a dishwasher's detail screen: it lists the item rows to show, builds the info row, one
 * status button and a control-lock switch, and picks a smart tip. The appliance is loaded lazily
 * through loadAppliance when mDishwasher is null, or handed in through setAppliance. Toggling the
 * lock switch sends a command through the inherited store, and a failure event puts the switch
 * back to the appliance's stored lock state. Tip title and content are re-picked from the
 * dishwasher's own list on each resume, and a tip-load success event overwrites them.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetControlLockFailureMessage;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SmartGridDishwasherDetailFragment extends ApplianceDetailFragment {

    /**
     * Static, so every instance shares it and it holds the id from the latest newInstance call;
     * the same id is also kept in the arguments bundle, which the framework keeps across fragment
     * re-creation.
     */
    private static int mApplianceId;

    private Dishwasher mDishwasher;
    private ApplianceControlSwitchListItem mControlLockSwitch;

    //Smart Tips
    private String smartTipTitle=null;
    private String smartTipContent=null;
    private Random random=new Random();

    public static SmartGridDishwasherDetailFragment newInstance(int applianceId) {
        SmartGridDishwasherDetailFragment fragment = new SmartGridDishwasherDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(bundle);
        mApplianceId = applianceId;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "Dishwasher Details");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-picks on every resume, so the tip shown can change each time the screen comes back to
        // the foreground.
        getSmartTips();
    }


    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        return Arrays.asList(
                new ApplianceItemElement(ApplianceItemType.INFO),
                new ApplianceItemElement(ApplianceItemType.STATUS),
                new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH),
                new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES),
                new ApplianceItemElement(ApplianceItemType.PREFERENCES),
                new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL),
                new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT),
                new ApplianceItemElement(ApplianceItemType.SMART_TIP)
        );
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement item, View convertView, ViewGroup parent) {
        switch (item.getType()) {
            case INFO:
                return getApplianceInfoView(convertView, parent);
        }

        // Every type except INFO returns null from this method.
        return null;
    }

    private View getApplianceInfoView(View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given; the cast assumes a recycled INFO row is
        // always a TimeInfoView.
        TimeInfoView infoView = (TimeInfoView) convertView;

        if (infoView == null)
            infoView = new TimeInfoView(getActivity());

        infoView.setAppliance(mDishwasher);

        return infoView;
    }

    @Override
    protected Dishwasher getAppliance() {
        // Loads on first access; if loading still leaves mDishwasher null, null is returned to the
        // caller.
        if (mDishwasher == null)
            loadAppliance();

        return mDishwasher;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException if an appliance that is not a Dishwasher is passed.
        mDishwasher = (Dishwasher)appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // The list always holds exactly one button.
        List<ApplianceStatusButton> statusButtonList = new ArrayList<>();

        AffreshStatusButton statusButton = new AffreshStatusButton(getActivity());
        statusButton.setAffreshStatus(mDishwasher.getAffreshStatus());
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApplianceStatusActivity.newIntent(getActivity(), mDishwasher, ApplianceStatusButton.StatusType.AFFRESH));
            }
        });
        // The single button is also the last one, so its bottom border is hidden.
        statusButton.setBottomBorderVisibleGone();
        statusButtonList.add(statusButton);

        return statusButtonList;
    }

    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement applianceItemElement) {
        return getControlLockSwitch();
    }

    protected ApplianceControlSwitchListItem getControlLockSwitch() {

        // Built once and reused; every call re-applies the text, enabled state, checked state and
        // listener to the same item.
        if (mControlLockSwitch == null)
            mControlLockSwitch = new ApplianceControlSwitchListItem(getActivity());

        mControlLockSwitch.setText(R.string.control_lock);
        // The switch can't be toggled while the appliance is offline.
        mControlLockSwitch.setSwitchEnabled(getAppliance().isOnline());
        mControlLockSwitch.setSwitchChecked(getAppliance().isSmartGridControlLockEnabled());
        mControlLockSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0 for the "ControlLock" command.
                ApplianceCommandRequest commandRequest =
                        getAppliance().setCommandRequest("ControlLock", isChecked ? 1 : 0);
                // A failure for this request comes back as SetControlLockFailureMessage, handled
                // below.
                mMercuryStore.sendCommand(mDishwasher.getSaid(), commandRequest,
                        Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
            }
        });
        return mControlLockSwitch;
    }

    public void onEvent(SetControlLockFailureMessage message) {
        if (mControlLockSwitch != null) {
            // Reverts the switch to the appliance's stored lock state, undoing the toggle the user
            // made.
            mControlLockSwitch.setSwitchChecked(getAppliance().isSmartGridControlLockEnabled());
        }

        // The toast shows only when the base class did not already handle the message as a
        // connectivity or authentication failure.
        if (!handleConnectivityOrAuthenticationFailure(message))
            Toast.makeText(getActivity(), R.string.control_lock_failure_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean registerForEvents() {
        // Opting in to events is what lets both onEvent handlers here receive messages.
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /*
    * Method to get the smart tips
     */
    @Override
    public String getSmartTipResId() {
        // Returns the tip text itself, not a resource id; it stays null until a tip is picked or
        // loaded.
        return smartTipContent;
    }

    private void getSmartTips(){
        // A null or empty list leaves the previous title and content unchanged.
        final List<SmartTipLiteral> smartTipsList=mDishwasher.getSmartTips(getContext());
        if(smartTipsList != null && smartTipsList.size()>0){
            // Example: with 4 tips the index falls in 0 to 3.
            int index=randomNumberInRange(0,smartTipsList.size()-1);
            smartTipContent=smartTipsList.get(index).getContent();
            smartTipTitle=smartTipsList.get(index).getTitle();
            // Title and content come from the same index so they stay paired, and both are then
            // converted for display.
            smartTipContent=WCloudUtils.getDisplayString(smartTipContent);
            smartTipTitle=WCloudUtils.getDisplayString(smartTipTitle);
        }
    }

    public int randomNumberInRange(int min, int max){
        if(random==null){
            random=new Random();
        }
        // The bound is max - min + 1 so both ends are inclusive: min 0 and max 3 give nextInt(4) +
        // 0, so 0 to 3; max below min makes nextInt throw IllegalArgumentException.
        return random.nextInt((max - min) + 1) + min;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }
    public void onEvent(LoadSmartTipSuccessMessage loadSmartTipSuccessMessage){
        // Only the first tip in the result is used; an empty result falls back to a localized
        // default text with an empty title.
        if(loadSmartTipSuccessMessage.getSmartTipsArray().size()>0){
            smartTipContent=loadSmartTipSuccessMessage.getSmartTipsArray().get(0).getApplianceSmartTipContent();
            smartTipTitle=loadSmartTipSuccessMessage.getSmartTipsArray().get(0).getApplianceSmartTipTitle();
        }else{
            smartTipContent=getString(R.string.smart_tip_washing_machine);
            smartTipTitle="";
        }
    }

}
