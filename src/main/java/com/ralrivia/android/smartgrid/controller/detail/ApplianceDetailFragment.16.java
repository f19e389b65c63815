package com.ralrivia.android.smartgrid.controller.detail;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailStartCookTimerListItem;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * Base for appliance detail screens. It builds the rows of the detail list and reacts to
 * delay-start, recipe-option and socket callbacks.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener{

	/**
	 * Toggle controls a detail screen can show. Each one carries the string resource used as its
	 * label.
	 */
	public enum ControlType {
		MAX_COOL(R.string.max_cool),
		MAX_ICE(R.string.max_ice),
		PARTY_MODE(R.string.party_mode),
		VACATION_MODE(R.string.vacation_mode_title),
		QUIET_MODE(R.string.quiet_mode),
		CONTROL_LOCK(R.string.control_lock),
		COOLING_OFF_MODE(R.string.cooling_off_mode),
		SABBATH_MODE(R.string.sabath_mode),
		NO_FREEZER_BURN_MODE(R.string.no_freezer_burn_mode),
		DISPENSER_LIGHT(R.string.dispenser_light),
		POWER(R.string.power),
		SWING(R.string.swing);

		private int mNameResId;

		ControlType(int nameResId) {
			mNameResId = nameResId;
		}

		public final int getNameResId() {
			return mNameResId;
		}
	}
	public interface RecyclerViewClickListener {
		public void onClick(View view, String text);
	}

	protected int mApplianceId;

	private DelayStartListItemView delayView;

	/**
	 * Row kinds of the detail list. The flag says whether a row of that kind reacts to taps as a
	 * list item.
	 */
	protected enum ApplianceItemType {
		KITCHEN_TIMER_RUNNING_VIEW(false),
		ENERGY_USAGE(false),
		INFO(true),
		TEMPHUMADITY(true),
		STATUS(true),
		SCANTOCOOK(true),
		YUMMLY_RECIPES(true),
		STATUS_ROW_2(false),
		CYCLES(true),
		TREAT_A_STAIN(true),
		ASSIGN_A_TASk(true),
		COMBO_CYLES(true),
		UTILITY_CYCLE(true),
		MODE_DETAILS(false),
		DISHWASHER_CYCLES(true),
		DELAY_START(true),
		KITCHEN_TIMER(true),
		SELECT_MODE(true),
		LIVE_LOOKIN_CTO(true),
		HOOD_FAN(true),
		HOOD_LIGHT(true),
		DISPENSER_LIGHT(true),
		VACATION_MODE(true),
		SABBATH_MODE(true),
		QUITE_MODE(true),
		CONTROL_LOCK(true),
		CONTROL_SWITCH(false),
		FEEDBACK_CTO(true),
		LOCK_MODE(true),
		PARTY_MODE(true),
		CONTROL_BUTTON(false),
		BUY_SUPPLIES(true),
		BURNER_TIMER(true),
		BURNER_VIEW(true),
		SMART_TIP(false),
		AMAZON_SETUP(false),
		AMAZON_ORDER_MANAGE(false),
		AMAZON_RESET(false),
		PREFERENCES(true),
		PRODUCT_MANUAL(true),
		SERVICE_SUPPORT(true),
		DISHWASHER_DELAY_START(true),
		ENERGY_USAGE_OVEN(false),
		COMPOSTER_INFO(false),
		COMPOSTER_CYCLE_INFO(false),
		FAVORITE_FILL(true),
		DELI_DRAWER(true),
		ESTIMATED_CYCLE(true),
		POWER_USAGE(false),
		OVEN_LIGHT(true),
		SCAN_TO_COOK(true),
		START_COOK_TIMER(true),
		MEAT_PROBE(true),
		YUMMLY_RECIPES_SCAN_TO_COOK(true),
		AC_MODE(true),
		SCHEDULAR(true),
		AC_FAN(true),
		GIVE_FEEDBACK(true),
		GIVE_FEEDBACK_LABLE(true),
		AC_SETTINGS(true);

		private boolean mIsClickable;

		ApplianceItemType(boolean isClickable) {
			mIsClickable = isClickable;
		}
		public final boolean isClickable() {
			return mIsClickable;
		}
	}

	/**
	 * One row of the detail list: its kind, an optional extra payload and an enabled flag that
	 * defaults to true.
	 */
	protected static class ApplianceItemElement {
		ApplianceItemElement(ApplianceItemType type, Object extra) {
			mType = type;
			mExtra = extra;
		}
		ApplianceItemElement(ApplianceItemType type) {
			 this(type, null);
		}

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

		public ApplianceItemType getType() {
			return mType;
		}

		public Object getExtra() {
			return mExtra;
		}
		/**
		 * Two elements are equal when their kinds match and their extras are both null or equal.
		 * Any other object falls back to identity comparison.
		 */
		@Override
		public boolean equals(Object o) {
			if (ApplianceItemElement.class.isInstance(o)) {
				ApplianceItemElement other = (ApplianceItemElement) o;
				return mType.equals(other.mType) && 
						(mExtra == null ? other.mExtra == null : mExtra.equals(other.mExtra)); 
			}
			return super.equals(o);
		}
		private ApplianceItemType mType;
		private Object mExtra;
	    boolean mEnabled = true;
	}

    /**
     * Adapter for the list of function buttons.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        /**
         * Builds the smart-tip row, reusing convertView when one is given.
         */
        private View getSmartTipView(View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_smart_tip, parent, false);
            }

            TextView smartTipDetailContent = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_detail);
            TextView smartTipTitle = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_detail_title);
            TextView smartTipDetail = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_title);

            // These are substring matches on the model key, so any key that contains one of these
            // names takes this branch. For these laundry models the row is always shown, and its
            // second text always holds the combo care tip.
            if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {

                smartTipDetailContent.setText(getSmartTipResId());
                smartTipTitle.setTypeface(null,Typeface.BOLD);
                smartTipDetail.setText(WCloudUtils.getDisplayString(getString(R.string.smart_tip_combo_caretip)));
                smartTipTitle.setText(getSmartTipTitleResId());
                view.setVisibility(View.VISIBLE);
                smartTipTitle.setVisibility(View.VISIBLE);
                smartTipTitle.setVisibility(View.GONE);
            } else {
                // For all other models the row is hidden when the tip text resolves to empty, so
                // models without a tip show no blank row.
                smartTipDetailContent.setText(getSmartTipResId());
                smartTipTitle.setTypeface(null,Typeface.BOLD);
                smartTipTitle.setText(getSmartTipTitleResId());

                if (smartTipDetailContent.getText().toString().isEmpty()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                if (smartTipTitle.getText().toString().isEmpty()) {
                    smartTipTitle.setVisibility(View.GONE);
                } else {
                    // The title is hidden for these laundry models even when it has text.
                    if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))){
                        smartTipTitle.setVisibility(View.GONE);
                    } else {
                        smartTipTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
            return view;
        }

        /**
         * Reuses convertView as a status-button container and rebinds the current status buttons
         * on every call.
         */
        private View getStatusButtonView(View convertView, ViewGroup parent) {
            ApplianceStatusButtonsContainer view = (ApplianceStatusButtonsContainer) convertView;
            if (view == null) {
                view = new ApplianceStatusButtonsContainer(getActivity());
            }
            view.setStatusButtons(getStatusButtons());
            return view;
        }

        /**
         * Builds the delay-start row. The row is also stored in delayView, so the field always
         * refers to the last row built here.
         */
        private View getDelayStartView(int position, View convertView, ViewGroup parent) {
            final Appliance appliance = getAppliance();
            delayView = (DelayStartListItemView) convertView;
            if (delayView == null) {
                delayView = new DelayStartListItemView(getContext());
            }
            // For V10k washers the header comes from the CMS key below. The delay string resource
            // is the fallback.
            if (appliance.isV10kWasher(appliance.getDateModelKey())) {
                String delayHeader = null;
                String DelayStartAllowedHeader = "Compartment_DelayStartAllowed.Label";
                delayHeader = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), DelayStartAllowedHeader, getString(R.string.delay));
                delayView.setDelayHeader(delayHeader);
            }
            // Any failure while filling in the delay time, such as an appliance that is not the
            // expected subtype for the cast, is logged. The row is still returned in that case.
            try{
                // Ovens show their delay-start minutes directly. Microwaves show the time
                // remaining on the cycle. Every other category is read as a TimeAppliance.
                if(getAppliance().getCategory() != Appliance.ApplianceCategory.OVEN) {

                    if (getAppliance() != null && getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                        delayView.setupDelayTime(((TemperatureAndTimeAppliance) getAppliance()));
                        delayView.setDelayTimerTextview(((TemperatureAndTimeAppliance) getAppliance()).getMicrowaveOvenTimeRemainingOnCycle());
                    } else {
                        delayView.setupDelayTime((TimeAppliance) getAppliance());
                    }
                }else{
                    delayView.setDelayTimerTextview(getAppliance().getOvenDelayStartMinutes());
                }
            }catch (Exception e) {
                Timber.e("WhirlpoolFragment",e.getMessage());

            }
            // Delay start is enabled only when the appliance is online, not running, and its
            // delay-start setting is not "None". V10k washers also need remote control enabled.
            boolean isEnabled =  (getAppliance().isOnline())
                    && (!"Running".equals(getAppliance().getCompartmentState())) && (!"None".equals(getAppliance().getDelayStartAllowed()));

            if (appliance.isV10kWasher(appliance.getDateModelKey())) {

                isEnabled = ((getAppliance().isOnline())
                        && (!"Running".equals(getAppliance().getCompartmentState())
                        && appliance.isDishwasherRemoteControlEnabled()) && (!"None".equals(getAppliance().getDelayStartAllowed())));

            }
            delayView.setEnabled(isEnabled);

            // A disabled row shows a zero delay so no stale value is left from a reused view.
            if (!isEnabled) {
                delayView.setDelayTextview("00:00");
                delayView.configureDisabledView();
            }
            // Dishwashers get no info button. On other appliances the info button opens the picker
            // only when the appliance is online, remote control is enabled and the row is enabled.
            if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                delayView.getInfoButton().setVisibility(View.GONE);
            } else {
                delayView.getInfoButton().setVisibility(View.VISIBLE);
                delayView.getInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appliance.isOnline() && appliance.isRemoteControlEnabled() && (delayView.isEnabled())) {
                            showDelayStartTimePicker();
                        }
                    }
                });
            }
            // A tap on the row itself opens the picker when the appliance is online with remote
            // control enabled. It does not check the row's enabled state.
            delayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appliance.isOnline() && appliance.isRemoteControlEnabled()  ) {
                        showDelayStartTimePicker();
                    }
                }
            });
            return delayView;
        }

        /**
         * The meat probe row is always drawn disabled, with a next arrow.
         */
        private View getMeatProbeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem meatProbeView = (ApplianceDetailListItem) convertView;
            if(convertView == null) {
                meatProbeView = new ApplianceDetailListItem(getContext());
            }

            meatProbeView.configureDisabledView();
            meatProbeView.setNextArrowVisible();
            meatProbeView.setText(getString(R.string.meat_probe));

            return meatProbeView;
        }

        /**
         * convertView is not used here. The switch comes from getOvenLightSwitch for the given
         * element.
         */
        private View getOvenLightView(int position, View convertView, ViewGroup parent, ApplianceItemElement applianceElement) {
            ApplianceControlSwitchListItem ovenLightView = getOvenLightSwitch(applianceElement);
            return ovenLightView;
        }

        private View getStartCookTimerView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailStartCookTimerListItem startCookTimerView = (ApplianceDetailStartCookTimerListItem) convertView;
            if(convertView == null) {
                startCookTimerView = new ApplianceDetailStartCookTimerListItem(getContext());
            }
            startCookTimerView.setText(getString(R.string.start_cook_timer));

            // Start cook timer is usable only while the oven is preheating and the upper cavity
            // has a nonzero target time. Otherwise the row is dimmed to half opacity and made
            // non-clickable.
            boolean isCookTimerEnable = getAppliance().isAppliancePreheating() && getAppliance().getOvenUpperCavityTargetTime() != 0 ;

            if (isCookTimerEnable){
                startCookTimerView.setEnabled(true);
                startCookTimerView.setClickable(true);
                startCookTimerView.setAlpha(1);
            }else{
                startCookTimerView.setEnabled(false);
                startCookTimerView.setClickable(false);
                startCookTimerView.setAlpha((float) 0.5);
            }
            // The click listener is attached only when the row is enabled.
            if (startCookTimerView.isEnabled()){
                startCookTimerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startCookTimer();
                        // buttonEffect ignores a null view, so nothing happens here when no
                        // convertView was passed in.
                        buttonEffect(convertView);
                    }
                });
            }
            return startCookTimerView;
        }
        /**
         * This assumes getApplianceItemElements() lists rows in the same order as the adapter
         * positions. The "Control Lock" row loses its extra header and separator.
         */
        private View getControlSwitchView(int position, View convertView, ViewGroup parent, ApplianceItemElement element) {
            ApplianceControlSwitchListItem view = getControlSwitch(element);

            if(!((getApplianceItemElements()) == (null))){
                if (getApplianceItemElements().get(position).mExtra != null && getApplianceItemElements().get(position).mExtra.equals("Control Lock")) {
                    view.getlistItemExtraHeader().setVisibility(View.GONE);
                    view.getlistItemSeperator().setVisibility(View.GONE);
                }
            }
            view.setClickable(true);
            return view;
        }

        /**
         * Same position rule as the control switch. The "Give Feedback" row drops its extra header
         * and separator, and CTO ovens hide the info button.
         */
        private View getFeedbackSwitchView(int position, View convertView, ViewGroup parent, ApplianceItemElement element) {
            final ApplianceControlSwitchListItem view = getControlSwitch(element);

            if(!((getApplianceItemElements()) == (null))){
                if (getApplianceItemElements().get(position).mExtra != null && getApplianceItemElements().get(position).mExtra.equals("Give Feedback")) {
                    view.getlistItemExtraHeader().setVisibility(View.GONE);
                    view.getlistItemSeperator().setVisibility(View.GONE);
                }
            }
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                view.setInfoButtonVisibility(false);
            }else{
                view.setInfoButtonVisibility(true);

            }
            view.setClickable(true);
            view.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The feedback details screen opens only when the appliance held by
                    // ApplianceDetailActivity is online.
                    if (ApplianceDetailActivity.mAppliance.isOnline()) {
                        Intent openActivity = ToolsItemDetailsActivity.newIntent(
                                getActivity(),
                                mApplianceId, getString(R.string.give_feedback), getString(R.string.give_feedback_desc));
                        startActivity(openActivity);
                    }
                }
            });
            return view;
        }

        /**
         * Feedback toggle row, built as a control button with its info button hidden.
         */
        private View getFeedBackToggleButtonView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            ApplianceControlButtonListItem view = getControlButton(element);
            view.setInfoButtonVisibility(false);
            return view;
        }

        /**
         * Shows a dialog with a title, a message and a single OK button that dismisses it.
         */
        private void displayAlertDialog(String title, String message) {
            WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
            builder.content(message).neutralText(R.string.okay).title(title).callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onNeutral(MaterialDialog dialog) {
                    super.onNeutral(dialog);
                    dialog.dismiss();
                }
            }).show();
        }

        /**
         * Adds press feedback: a white background on touch down, cleared on touch up.
         */
        public void buttonEffect(View button) {
            if (button != null) {
                button.setOnTouchListener(new View.OnTouchListener() {


                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                v.setBackgroundColor(0xffffffff);
                                v.invalidate();
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                v.getBackground().clearColorFilter();
                                v.setStateListAnimator(null);
                                v.clearFocus();
                                v.invalidate();
                                break;
                            }
                        }
                        // Returning false leaves the touch unconsumed, so normal click handling
                        // still runs after the effect.
                        return false;
                    }
                });
            }
        }
    }
}
