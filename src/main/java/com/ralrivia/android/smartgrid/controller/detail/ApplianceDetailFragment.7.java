package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerListItemView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

/**
 * Base for appliance detail screens; builds the list row views for each ApplianceItemElement type.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener,
        TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener{

    /**
     * Shared by every instance, not per fragment. Each build of the Yummly row resets it and may
     * clear it, and both Yummly option callbacks read it. A click therefore acts only if the most
     * recently built Yummly row ended up enabled.
     */
    private static boolean shouldShowScantoCook;

    /**
     * Compared case-insensitively against "United States" when deciding whether the Yummly row is
     * disabled.
     */
    public static String country = "";

    protected int mApplianceId;

    /**
     * One row of the detail list: a type, an optional extra payload, and an enabled flag that
     * starts true.
     */
    protected static class ApplianceItemElement {
        private ApplianceItemType mType;
        boolean mEnabled = true;

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        public Object getExtra() {
            return mExtra;
        }

        @Override
        public boolean equals(Object o) {
            // Two elements are equal when their types match and their extras are both null or
            // equal. Any other object falls back to identity comparison.
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement testObj = (ApplianceItemElement) o;
                return mType.equals(testObj.mType) &&
                        (mExtra == null ? testObj.mExtra == null : mExtra.equals(testObj.mExtra));
            } else {
                return super.equals(o);
            }
        }
    }

    private View getKitchenTimerView(final int position, View convertView, ViewGroup parent) {
        // The cast assumes the recycled view was built by this method.
        KitchenTimerListItemView view = (KitchenTimerListItemView) convertView;
        if (view == null) {
            view = new KitchenTimerListItemView(getActivity());
        }
        String cmsKey;
         if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
             cmsKey = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(),
                    "KitchenTimer01_SetOperations.Label", "KitchenTimer01_SetOperations");
            view.setTitle(WCloudUtils.getDisplayString(cmsKey));
        } else {
            cmsKey = getString(R.string.kitchen_timer);
            view.setTitle(getString(R.string.kitchen_timer));
        }

        // A final copy of the CMS key so the anonymous info-button listener can capture it.
        final String cmsValue = cmsKey;

        KitchenTimerListItemView kitchenTimerView = view;

        kitchenTimerView.setupKitchenTime((TemperatureAndTimeAppliance) getAppliance());

        InstrumentationCallbacks.setOnClickListenerCalled(kitchenTimerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while control lock is on.
                if(getAppliance().getControlLockStatusBoolean() == false) {
                    AnalyticsHelper.logEvent("ApplianceDetailPage",
                            "Appliance",
                            "button_pressed",
                            "KitchenTimer");
                    final Intent intent2 = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId,
                            ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
                    startActivity(intent2);
                }
            }
        });

        // The listener below stays attached, so making the info button visible is enough to
        // restore its action.
        kitchenTimerView.getInfoButton().setVisibility(View.GONE);

        InstrumentationCallbacks.setOnClickListenerCalled(kitchenTimerView.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, cmsValue, getString(R.string.kitchen_timer));
                startActivity(intent);
            }
        });



        final boolean enabled;


        // Ovens and microwaves defer to isKitchenTimerEnabled(). Every other category needs the
        // appliance online and not in special mode.
        switch (getAppliance().getCategory().toString()) {
            case "OVEN": {
                enabled = isKitchenTimerEnabled();
                break;
            }
            case "MICROWAVE": {
                enabled = isKitchenTimerEnabled();
                break;
            }
            default: {
                enabled = getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled();
                break;
            }
        }

        kitchenTimerView.setEnabled(enabled);

        // Control lock makes the row look disabled even when setEnabled(true) was applied. The
        // click listener checks the lock again itself.
        if (enabled && !getAppliance().getControlLockStatusBoolean()) {
            kitchenTimerView.configureEnabledView();
        } else{
            kitchenTimerView.configureDisabledView();
        }

        String kitchenTimerStatus = getAppliance().getKitchenTimerStatus();

        // The timer row is hidden while the status contains "Running". A null status leaves it
        // visible.
        if (kitchenTimerStatus != null && kitchenTimerStatus.contains("Running")) {
            kitchenTimerView.setVisibility(View.GONE);
        } else{
            kitchenTimerView.setVisibility(View.VISIBLE);
        }

        return kitchenTimerView;
    }

    private View getNewYummlyParentView(int position, View convertView, ViewGroup parent, final ApplianceItemElement applianceItemElement) {
        YummlylistItem yummlyListItem = getYummlyViewItem(applianceItemElement);

        // Header and separator are shown only for an element that carries an extra.
        if(getApplianceItemElements() != null && getApplianceItemElements().get(position).mExtra != null) {
            yummlyListItem.getlistItemExtraHeader().setVisibility(View.VISIBLE);
            yummlyListItem.getlistItemSeperator().setVisibility(View.VISIBLE);
        }

        // If any check here throws, the exception is swallowed. The flag then stays true and the
        // row keeps whatever enabled state it already had.
        try {
            // Reset before the checks so a row disabled earlier can become usable again once no
            // condition matches.
            shouldShowScantoCook = true;

            Appliance foundAppliance = getAppliance();
            // && binds tighter than ||, so being offline disables the row only when country is
            // "United States". For any other country an offline appliance keeps the row unless
            // another check matches.
            if("United States".equalsIgnoreCase(ApplianceDetailFragment.country) && !foundAppliance.isOnline() ||
                    foundAppliance.ifRecipeIsFromYummly() || foundAppliance.ifRecipeRunningInUpperCavity()
                    || foundAppliance.isApplianceRunningOvenLowerCavity() || foundAppliance.isApplianceRunningOven() || foundAppliance.isControlLockEnabled()
                    || ((foundAppliance.getOvenSetOperations() != null) && foundAppliance.getOvenSetOperations().equalsIgnoreCase("SetOnDisplay") )){
                yummlyListItem.setClickable(false);
                yummlyListItem.setEnabled(false);
                yummlyListItem.configureItemViewClick(false);
                yummlyListItem.setAlpha((float) 0.3);
                yummlyListItem.configureDisabledView();
                // A null listener removes the click handler, so the dimmed row cannot start
                // anything.
                InstrumentationCallbacks.setOnClickListenerCalled(yummlyListItem, null);
                shouldShowScantoCook = false;
            }
        } catch (Exception e){
            e.getMessage();
        }

        return yummlyListItem;
    }

    @Override
    public void yummlyOptionSelected() {
        // Ignored when the last Yummly row build disabled the row.
        if (shouldShowScantoCook) {
            yummlyRecipesButtonClicked();
        }
    }

    @Override
    public void scanToCookOptionSelected() {
        if (shouldShowScantoCook) {
            showScanToCookActivity();
        }
    }

    /**
     * Builds the row through getSabathModeSwitch and does not reuse convertView.
     */
    private View getVacationModeView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        return getSabathModeSwitch(applianceItemElement);
    }

    private View getSabathModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = (ApplianceDetailListItem) convertView;
        if (view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Sabbath Mode");

        return view;
    }

    private View getLockModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = (ApplianceDetailListItem) convertView;
        if (view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Control Lock");
        view.setNextArrowVisible();

        return view;
    }

    private View getPartyModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = ( ApplianceDetailListItem) convertView;
        if(view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Party Mode");
        view.setNextArrowVisible();
        view.getInfoButton().setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(view.getInfoButton(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode), getString(R.string.party_mode_desc));
                startActivity(intent);
            }
        });
        return view;
    }

    private View getPartyModeMinervaTextView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        final ApplianceDetailListItem view = (ApplianceDetailListItem)convertView;
        final ApplianceDetailListItem partyModeView;
        if(view == null) {
            partyModeView = new ApplianceDetailListItem(getActivity());
        } else{
            partyModeView = view;
        }
        // Always shown as a read-only "On" row. Only the info button opens the details screen.
        partyModeView.getTextViewValue().setText("On");
        partyModeView.setText("Party Mode");
        partyModeView.setNextArrowVisible();

        if(getAppliance().isOnline() == false){
            partyModeView.configureDisabledView();
        }

        // Runs whatever the online state, so the row is always rendered disabled.
        partyModeView.configureDisabledView();

        partyModeView.getInfoButton().setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(partyModeView.getInfoButton(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                final Intent intent2 = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode),getString(R.string.party_mode_desc));
                startActivity(intent2);
            }
        });
        return partyModeView;
    }

    private View getControlButtonView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        return getControlButton(applianceItemElement);
    }
}
