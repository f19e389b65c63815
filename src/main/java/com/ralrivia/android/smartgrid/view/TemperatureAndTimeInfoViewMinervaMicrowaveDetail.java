/*
 * Renders the microwave cavity of a combo appliance from an Oven model. init inflates the layout,
 * binds the child widgets, runs class injection and subscribes to the event bus. setAppliance then
 * chooses the offline, idle or running display, and running fills in the cycle name, the
 * temperature or power reading, the status text and the remaining time. The private panel helpers
 * switch among the delayed, running, instruction-sent and state-text panels.
 * mMicrowaveFavoriteName is shared by setFavoriteName, setAppliance and the LastRunningCycleDTO
 * handler, and cancel-delay clicks go to an optional DelayListener.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.LastRecipeFailureListener;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Info view showing the state, time and temperature of the microwave cavity
 * of a combo appliance.
 *
 */
public class TemperatureAndTimeInfoViewMinervaMicrowaveDetail extends ApplianceInfoView implements
		View.OnClickListener {

	/**
	 * Id copied from the appliance on each setAppliance call.
	 */
	private int mApplianceId;
	/**
	 * Each instance of this view keeps its own cached favorite name. It is cleared when
	 * offline, when idle, and when the custom cycle set id is 0 or less. It is filled by onEvent
	 * or by the favorite-cycle lookup in setFavoriteName.
	 */
	private String mMicrowaveFavoriteName;

	/**
	 * Filled by the InjectAdapter's injectMembers. setFavoriteName uses it to request the last
	 * recipe, so injection must happen before the first running update.
	 */
	@Inject
	protected MercuryStore mMercuryStore;

	@InjectView(R.id.info_layout_images_appliance_icon_imageview)
	protected ImageView mApplianceIconImageView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_text_view)
	protected TextView mStateTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_mode_text_view)
	protected TextView mOvenModeNameTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_text_view)
	protected TextView mTimerHoursValueTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view)
	protected TextView mTimerHoursLabelTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_text_view)
	protected TextView mTimerMinutesValueTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view)
	protected TextView mTimerMinutesLabelTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view)
	protected TextView mTimerSecondsValueTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view)
	protected TextView mTimerSecondsLabelTextView;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view)
	protected TextView mTemperatureLabelTextView;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view)
	protected TextView mBakeTempertaureTextView;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
	protected LinearLayout mTemperatureLinearLayout_base_container;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_container_1)
	protected LinearLayout mTemperatureLinearLayout_2;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1)
	protected TextView mTemperatureLabelTextView_1;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1)
	protected TextView mBakeTempertaureTextView_1;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2)
	protected TextView mTemperatureLabelTextView_2;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2)
	protected TextView mBakeTempertaureTextView_2;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_running_layout)
	protected RelativeLayout mTemperatureAndTimeApplianceRunningContainer;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_container)
	protected LinearLayout mTemperatureAndTimeApplianceContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hours_container)
	protected LinearLayout mTemperatureAndTimeApplianceHoursContainer;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minutes_container)
	protected LinearLayout mTemperatureAndTimeApplianceMinutesContainer;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_container)
	protected LinearLayout mTemperatureAndTimeApplianceSecondsContainer;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions)
	protected LinearLayout mTemperatureAndTimeApplianceSentInstruction;
	
	@InjectView(R.id.info_layout_images_remote_start_imageview)
	protected ImageView mImageRemoteStartImageView;
	
	@InjectView(R.id.info_layout_images_microwave_cavity_light_status)
	protected ImageView mImageCavityLightImageView;
	
	@InjectView(R.id.info_layout_images_kitchen_timer_imageview)
	protected ImageView mImageKitchenTimerImageView;
	
	@InjectView(R.id.info_layout_oven_status_state_text_view)
	protected TextView mOvenStatusState;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text)
	protected TextView mOvenInstructionStateTitle;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text)
	protected TextView mOvenInstructionStateTip;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_delayed_layout)
	protected View mTemperatureAndTimeApplianceDelayedContainer;
	
	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
	protected TextView mTemperatureAndTimeApplianceDelayTime;
	
	@InjectView(R.id.cancel_delay_button)
	protected Button mCancelDelayButton;
	
	@InjectView(R.id.cavity_detail_image)
	protected ImageView cavitydetailImage;
	
	/**
	 * Receives cancel-delay clicks. It may be null, in which case those clicks are dropped.
	 */
	private DelayListener mDelayListener;
	/**
	 * Static, so every instance of this view shares one Oven reference, and each setAppliance call
	 * replaces it for all of them.
	 */
	private static Oven mOven;

	public DelayListener getDelayListener() {
		return mDelayListener;
	}

	public void setDelayListener(DelayListener delayListener) {
		mDelayListener = delayListener;
	}

	public TemperatureAndTimeInfoViewMinervaMicrowaveDetail(Context context) {
		this(context, null);
	}

	public TemperatureAndTimeInfoViewMinervaMicrowaveDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		// Inflate first, because ButterKnife.inject looks up required ids among this view's
		// children and fails if they are not there yet.
		LayoutInflater.from(getContext()).inflate(R.layout.info_layout_microwave_appliance, this);
		ButterKnife.inject(this, this);
		InjectionUtils.injectClass(getContext(), this);
		// Registers this view as an event-bus subscriber; the onEvent methods below are its
		// handlers.
		EventBusHelper.registerSubscriber(this);
		// Default singular labels. running replaces them with plural forms that match the counts.
		mTimerHoursLabelTextView.setText(R.string.hour);
		mTimerMinutesLabelTextView.setText(R.string.minute);
		mTimerSecondsLabelTextView.setText(R.string.seconds);
		// Connects the cancel-delay button to this view's onClick.
		InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayButton, this);
	}

	@Override
	public void setAppliance(Appliance appliance) {

		// The cast requires an Oven: any other Appliance type throws ClassCastException here,
		// before anything is drawn.
		mOven = (Oven) appliance;
		String mhcOvenStatus;

		mApplianceId = mOven.getId();
		mApplianceIconImageView
				.setBackgroundResource(R.drawable.minerva_combo_detail_microwave);
		cavitydetailImage.setVisibility(View.GONE);
		mhcOvenStatus = mOven.getMHCOperationStatusState();

		// Offline takes precedence over every other state. The cached favorite name is dropped,
		// the offline text is shown, and the remote-start and cavity-light icons are hidden.
		if (!mOven.isOnline()) {
			mMicrowaveFavoriteName = null;
			showOfflineView();
			mImageRemoteStartImageView.setVisibility(View.GONE);
			mImageCavityLightImageView.setVisibility(View.GONE);
		} else if (mOven.getMHCModeStatusIdle()
				|| (!(TextUtils.isEmpty(mhcOvenStatus)) && "Off".contains(mhcOvenStatus))) {
			
			// This idle branch is taken when the mode flag reports idle, or when the status is a
			// non-empty substring of "Off", because the test is "Off".contains(status). For
			// example, "Off" or "ff" match, but "OffMode" does not.
			if (mOven.isMHCOvenRemoteControlEnabled()) {
				mImageRemoteStartImageView.setVisibility(View.VISIBLE);
			}else{
				mImageRemoteStartImageView.setVisibility(View.GONE);
			}
			
			showIdleView();
			mMicrowaveFavoriteName = null;
		} else {
			// Every other online state goes to the running display.
			if (mOven != null) {
				running(mOven);
			}
			
		}
	}

	/**
	 * Builds the running display for one oven update. The whole body sits in a catch-all, so an
	 * exception part-way leaves the widgets as far as they had been updated and only prints a
	 * stack trace.
	 */
	private void running(Oven mOven) {
		
      try {
			  // Holds the remaining time, which ends up in milliseconds for the Period split.
			  int mTimeRemaingOnCycle = 0;
			  String mhcOperationStatusState="";
			  String mhcOperation="";
		
			  // The favorite name is resolved before the early returns, so it is applied even when
			  // the idle or instruction-sent path is taken.
			  setFavoriteName(mOven);
			  // Both reading rows start hidden. Below, at most one is shown again, depending on
			  // which of temperature and power are non-zero.
			  mTemperatureLinearLayout_base_container.setVisibility(View.GONE);
			  mTemperatureLinearLayout_2.setVisibility(View.GONE);
			  mhcOperationStatusState=mOven.getMHCOperationStatusState();
			
			  if (mOven.isMHCOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
			  }else{
					mImageRemoteStartImageView.setVisibility(View.GONE);
			  }
			  
			  // Early exits: the idle flag or a missing cycle name shows the idle panel. A status
			  // containing "Programming", or set operations containing "SetOnDisplay", shows the
			  // instruction-sent panel. These returns also skip the cycle-name update at the end.
			  if ((mOven != null && mOven.getMHCModeStatusIdle()) || mOven.getMhcCycleDisplayName() == null) {
						showIdleView();
						return;
			  }else if ((mOven != null && !(TextUtils.isEmpty(mhcOperationStatusState)) && (mhcOperationStatusState.contains("Programming")))) {
						showInstructionSentView();
						return;
			  }else if((mOven != null && mOven.getMHCOvenSetOperations()!=null && (mOven.getMHCOvenSetOperations().contains("SetOnDisplay")))) {
						showInstructionSentView();
						return;
			  }else {
	 		    // Looks up the cycle's CMS label under
	 		    // Mwo_OperationStatusCookTimeState.EnumValues.<cycle>.Label, falling back to the
	 		    // raw cycle name.
	 		    mhcOperation =WCloudUtils.getCMSValueFromKey(this.getContext(),mOven.getDateModelKey(), "Mwo_OperationStatusCookTimeState.EnumValues." + mOven.getMhcCycleDisplayName() + ".Label",mOven.getMhcCycleDisplayName());
				// The cycle name is already known to be non-null here. A non-null label therefore
				// makes the first alternative true and the negation false, so the running display
				// below is built.
				if(!((mhcOperation != null && mOven.getMhcCycleDisplayName() != null) || !mhcOperation.contains("Idle") || !"Off".contains(mhcOperationStatusState) || mOven.getMicrowaveRunningCycleDisplayName().size() <= 0)){
					showIdleView();
				}else{
					//temp - power info view visiblity logic
					int temp_value = mOven.getDisplayTemperatureMicrowave();
					int power_value = mOven.getMHCOvenTargetPowerLevel();
					
					String uom_value = "";
					String cavity_mode = "";
					
					if(temp_value != 0 && power_value == 0){
						mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
						mTemperatureLinearLayout_2.setVisibility(View.GONE);
						
						if(temp_value != 0){
							// The unit enum decides the conversion: "DegreesF" in any case
							// converts as Fahrenheit, and anything else, including null, converts
							// as Celsius. A negative system value is left unconverted.
							uom_value=mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits",mOven.getMinervaComboDisplaySetTempUnits());
							cavity_mode = getResources().getString(R.string.temperature_title);
							
							mTemperatureLabelTextView.setText(cavity_mode);
							
							if (temp_value >= 0) {
								if (uom_value != null && uom_value.equalsIgnoreCase("DegreesF")) {
									temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp_value);
								}else{
									temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp_value);
								}
							}
							// A value of 0 or less after conversion gives empty text instead of a
							// degree string.
							String sensingLevelTemp = temp_value > 0 
					                ?
					                getResources().getString(R.string.degrees_format, temp_value)
					                : "";
							mBakeTempertaureTextView.setText(sensingLevelTemp);
						}
					}if(power_value != 0 && temp_value == 0){
						mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
						mTemperatureLinearLayout_2.setVisibility(View.GONE);
						
						String sensingLevelTemp = "";
						
						if(power_value != 0){
							
							if (power_value >= 0) {
								// Both branches build the same text, so 80 becomes "80%" and -5
								// becomes "-5%".
								sensingLevelTemp = power_value + "%";
							}else{
								sensingLevelTemp = power_value + "%";
							}
							cavity_mode = getResources().getString(R.string.power_level_title);
							mTemperatureLabelTextView.setText(cavity_mode);
							mBakeTempertaureTextView.setText(sensingLevelTemp);
							
						}
						
					}if(power_value != 0 && temp_value != 0){
						// When both readings are set, the two-column row replaces the base row.
						mTemperatureLinearLayout_base_container.setVisibility(View.GONE);
						mTemperatureLinearLayout_2.setVisibility(View.VISIBLE);
						
						String sensingLevelTemp = "";
						
					if(power_value != 0){
							
							if (power_value >= 0) {
								sensingLevelTemp = power_value + "%";
							}else{
								sensingLevelTemp = power_value + "%";
							}
							cavity_mode = getResources().getString(R.string.power_level_title);
							mTemperatureLabelTextView_1.setText(cavity_mode);
							mBakeTempertaureTextView_1.setText(sensingLevelTemp);
							
						}
					if(temp_value != 0){
							uom_value=mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits",mOven.getMinervaComboDisplaySetTempUnits());
							cavity_mode = getResources().getString(R.string.temperature_title);
							
							mTemperatureLabelTextView_2.setText(cavity_mode);
							
							if (temp_value >= 0) {
								if (uom_value != null && uom_value.equalsIgnoreCase("DegreesF")) {
									temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp_value);
								}else{
									temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp_value);
								}
							}
							sensingLevelTemp = temp_value > 0 
					                ?
					                getResources().getString(R.string.degrees_format, temp_value)
					                : "";
							mBakeTempertaureTextView_2.setText(sensingLevelTemp);
						}
						
					}
					
					
					// status text of the running cycle
					if (!mOven.getMHCModeStatusIdle() ){
						// The status text uses the cycle label. For a cycle name containing
						// "Idle", it uses the operation-status label instead.
						String mhcOvenStatus = mOven.getMhcCycleDisplayName();
						String SetOperation = mOven.getMHCOvenSetOperations();
						String mOvenState = WCloudUtils.getCMSValueFromKey(this.getContext(),mOven.getDateModelKey(), "Mwo_OperationStatusCookTimeState.EnumValues." + mhcOvenStatus + ".Label",mhcOvenStatus);
						if (mhcOvenStatus.contains("Idle")){
							// In that case mhcOvenStatus also switches to the operation status, so
							// the Programming test below checks that value.
							mOvenState = WCloudUtils.getCMSValueFromKey(this.getContext(),mOven.getDateModelKey(), "Mwo_OperationStatusState.EnumValues." + mhcOperationStatusState + ".Label",mhcOperationStatusState);
							mhcOvenStatus = mhcOperationStatusState;
						}	
						if (mhcOvenStatus.contains("Programming")) {
							showInstructionSentView();
							return;
						}else if(SetOperation!=null && (SetOperation.contains("SetOnDisplay"))) {
							showInstructionSentView();
							return;
						}else {
							// While preheating with a non-zero target, the text is "<label> to
							// <degrees>", built by getConvertedTemperature with the same unit
							// rule. With a target of 0, only the label shows.
							if(mhcOvenStatus.contains("PreheatingOven")){
								if(mOven.getMHCOvenTargetTemperature() != 0){
									mOvenStatusState.setVisibility(View.VISIBLE);
									mOvenStatusState.setText(mOvenState + " to " + getConvertedTemperature(mOven.getMHCOvenTargetTemperature(), mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits",mOven.getMinervaComboDisplaySetTempUnits())));
								}else{
									mOvenStatusState.setVisibility(View.VISIBLE);
									mOvenStatusState.setText(mOvenState);
								}
							}else{
								mOvenStatusState.setVisibility(View.VISIBLE);
								mOvenStatusState.setText(mOvenState);
							}
							
						}
					}
					
					// The remaining time arrives in seconds and is scaled to milliseconds. For
					// example, 3725 s becomes 3,725,000 ms, which Period splits into 1 h, 2 min
					// and 5 s. Days are not split off, so 90,000 s shows as 25 h.
					mTimeRemaingOnCycle = mOven.getMicrowaveOvenTimeRemainingOnCycle();
					mTimeRemaingOnCycle = mTimeRemaingOnCycle * 1000;
					
					
					
					// The running panel is shown before the timer text is written. The
					// instruction-sent check at the end can still replace it.
					showRunningView();
					
					// do the time remaining logic
					Period period = new Period(mTimeRemaingOnCycle);
		
					int hours = period.getHours();
					int minutes = period.getMinutes();
					int seconds = period.getSeconds();
		
					mTimerHoursValueTextView.setText(Integer.toString(hours));
					mTimerMinutesValueTextView.setText(Integer.toString(minutes));
					mTimerSecondsValueTextView.setText(Integer.toString(seconds));
		
					// Each label uses the plural resource chosen by its own count.
					mTimerHoursLabelTextView.setText(getResources().getQuantityString(
							R.plurals.hours, hours));
					mTimerMinutesLabelTextView.setText(getResources().getQuantityString(
							R.plurals.minutes, minutes));
					mTimerSecondsLabelTextView.setText(getResources().getQuantityString(
							R.plurals.seconds, seconds));
					
					//below part is to hide timer unit if value = 0
					if((hours == 0 || minutes == 0)){
						if(hours == 0 && minutes != 0){
							mTimerHoursLabelTextView.setVisibility(View.GONE);
							mTimerHoursValueTextView.setVisibility(View.GONE);
							mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
							mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
							mTimerSecondsValueTextView.setVisibility(View.VISIBLE);
							mTimerSecondsLabelTextView.setVisibility(View.VISIBLE);
							
							mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
							mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
							mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.VISIBLE);
						}else if(hours == 0 && minutes == 0 && seconds != 0){
							mTimerHoursLabelTextView.setVisibility(View.GONE);
							mTimerHoursValueTextView.setVisibility(View.GONE);
							// The minute views are set visible here, but their container is
							// hidden, so they stay off screen.
							mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
							mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
							mTimerSecondsValueTextView.setVisibility(View.VISIBLE);
							mTimerSecondsLabelTextView.setVisibility(View.VISIBLE);
							
							mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
							mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.GONE);
							mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.VISIBLE);
						}else{
							
							mTimerHoursLabelTextView.setVisibility(View.VISIBLE);
							mTimerHoursValueTextView.setVisibility(View.VISIBLE);
							mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
							mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
							mTimerSecondsValueTextView.setVisibility(View.GONE);
							mTimerSecondsLabelTextView.setVisibility(View.GONE);
							
							mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);
							mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
							mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.GONE);
						}
					}else{
						mTimerHoursLabelTextView.setVisibility(View.VISIBLE);
						mTimerHoursValueTextView.setVisibility(View.VISIBLE);
						mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
						mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
						mTimerSecondsValueTextView.setVisibility(View.GONE);
						mTimerSecondsLabelTextView.setVisibility(View.GONE);
						
						mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);
						mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
						mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.GONE);
					}
		
					
					// With neither reading, the base row becomes INVISIBLE, which keeps its space
					// in the layout instead of collapsing it as GONE would.
					if(mOven.getDisplayTemperatureMicrowave() == 0  && mOven.getMHCOvenTargetPowerLevel() == 0){
						mTemperatureLinearLayout_base_container.setVisibility(View.INVISIBLE);
					}
				}
			}
			// A custom cycle set id of 0 takes the mode text from the running cycle name, falling
			// back to the appliance name when that name is empty. Other ids keep the favorite name
			// set by setFavoriteName.
			Integer cycle = mOven.getEntityAttributeInteger("", "Mwo_CustomCycleSetId", 0);
			if (cycle == 0) {
				String currentCycle = getCurrentRunningCycleName(mOven);
				if (currentCycle.isEmpty()) {
					String applianceName = mOven.getName() ;
					mOvenModeNameTextView.setText(applianceName);
				}else {
					mOvenModeNameTextView.setText(currentCycle);
				}
				mOvenModeNameTextView.setVisibility(View.VISIBLE);
			}
			
			// This final check applies the instruction-sent panel again for a Programming status
			// or SetOnDisplay operations, replacing whatever was shown above.
			if ((mOven != null && !(TextUtils.isEmpty(mhcOperationStatusState)) && (mhcOperationStatusState.contains("Programming")))) {
				showInstructionSentView();
			}else if((mOven != null && mOven.getMHCOvenSetOperations()!=null && (mOven.getMHCOvenSetOperations().contains("SetOnDisplay")))) {
				showInstructionSentView();
			}
	   } catch (Exception e) {
		  e.printStackTrace();
	   }
	}
		
	/**
	 * Uses the same unit rule as the inline conversions in running. Negative inputs skip
	 * conversion, and a result of 0 or less, or any exception, gives an empty string.
	 */
	private String getConvertedTemperature(int temp_value,String uom_value) {
		String sensingLevelTemp ="";
		try {
			if (temp_value >= 0) {
				if (uom_value != null && uom_value.equalsIgnoreCase("DegreesF")) {
					temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp_value);
				}else{
					temp_value = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp_value);
				}
			}
			sensingLevelTemp = temp_value > 0 ? getResources().getString(R.string.degrees_format, temp_value)
					: "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sensingLevelTemp;

	}
	
	/**
	 * Starts from the appliance name and replaces it only when the running-cycle list is
	 * non-empty. The list is read as [key, value] and needs at least two entries, because index 1
	 * is always read. For "Manual", it looks up "<key>.Label" and strips the mode_set text.
	 * Otherwise it looks up "<key>.EnumValues.<value>.Label" with the value as fallback, so ["K",
	 * "V"] queries K.EnumValues.V.Label.
	 */
	private String getCurrentRunningCycleName(Oven mOven){
		String cycleName = mOven.getName() ;
		String cmsText,cmsKey ;
		String runningCycleName ;
		List<String> appliance = mOven.getMicrowaveRunningCycleDisplayName() ;
		if (appliance != null && !appliance.isEmpty()) {
			if (appliance.get(1).equals("Manual")) {
				cmsKey= appliance.get(0).toString();
				cmsText = WCloudUtils.getCMSValueFromKey(getContext(), mOven.getDateModelKey(), cmsKey + ".Label", cmsKey);
				cycleName = WCloudUtils.getDisplayString(cmsText);
				cycleName = cycleName.replace(getContext().getString(R.string.mode_set), "");
			} else {
				String cmsKeyDisplay = appliance.get(0).toString();
				String cmsValue = appliance.get(1).toString();
				runningCycleName = cmsKeyDisplay + ".EnumValues." + cmsValue + ".Label";
				cmsText = WCloudUtils.getCMSValueFromKey(getContext(), mOven.getDateModelKey(), runningCycleName, cmsValue);
				cycleName = WCloudUtils.getDisplayString(cmsText);
			}
		}
		return cycleName;
	}

	/**
	 * The panel helpers each set the same four widgets: the delayed container, the running
	 * container, the instruction-sent panel and the state text. This helper shows only the delayed
	 * container.
	 */
	private void showDelayedView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.VISIBLE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
		mStateTextView.setVisibility(GONE);
	}
	
	private void showRunningView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.VISIBLE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.GONE);
	} 

	/**
	 * Hides all four, so no panel is left visible.
	 */
	private void hideRunningView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
		mStateTextView.setVisibility(GONE);
	}

	/**
	 * The idle and offline helpers share the state text view and differ only in its string.
	 */
	private void showIdleView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.VISIBLE);
		mStateTextView.setText(R.string.idle);
	}

	private void showOfflineView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.VISIBLE);
		mStateTextView.setText(R.string.offline);
	}
	
	private void showInstructionSentView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(GONE);
		mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.VISIBLE);
		mOvenInstructionStateTitle.setText(R.string.instruction_sent);
		mOvenInstructionStateTip.setText(R.string.instruction_sent_tip);
	}

	/**
	 * True only for an online microwave that is outside special mode and whose delay-start setting
	 * is not "None". A null setting counts as allowed, because "None".equals(null) is false.
	 */
	public boolean isKitchenTimerEnabled(Microwave appliance){
		return appliance.isOnline() && (!appliance.isSpecialModeEnabledOven() && !"None".equals(appliance.getDelayStartAllowed()));
	}
	
	@Override
	public void onClick(View view) {
		// Only the cancel-delay button triggers an action; clicks from other sources are ignored.
		if (view.getId() == R.id.cancel_delay_button) {
			cancelDelay();
		}
		
	}
	
	private void cancelDelay() {
		// Without a listener the cancel request is dropped.
		if (mDelayListener != null) {
			mDelayListener.cancelDelay();
		}
	}
	
	/**
	 * Implemented by the owner of this view and installed with setDelayListener to carry out the
	 * actual cancel.
	 */
	public interface DelayListener {
		public void cancelDelay();
	}
	
	
	/**
	 * Parses the DTO's creation-cycle JSON array and reads the first key of its first object. If
	 * that key contains "Mwo", the DTO name becomes the cached favorite name. The mode text is
	 * then set from the cache either way, so a non-Mwo cycle shows the previous name again, or
	 * null. An empty array changes nothing. An object with no keys leaves cycleType null, and the
	 * resulting exception is caught and printed.
	 */
	public void onEvent(LastRunningCycleDTO lastRunningCycleDTO) throws JSONException {
		String cycleType= null;
		if (lastRunningCycleDTO != null) {
			try {
				JSONArray activeCookCycle = new JSONArray(lastRunningCycleDTO.getMyCreationCycle());
				if (activeCookCycle.length() > 0) {
					JSONObject activeCycle = activeCookCycle.getJSONObject(0);
					Iterator<?> appKeys = activeCycle.keys();
					if (appKeys != null)
						if (appKeys.hasNext()) {
							cycleType = (String) appKeys.next();
						}
					if (cycleType.contains("Mwo"))
						mMicrowaveFavoriteName = WCloudUtils.getDisplayString(lastRunningCycleDTO.getName());
					mOvenModeNameTextView.setText(mMicrowaveFavoriteName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Failure events are only logged at error level with their description; the view does not
	 * change.
	 */
	public void onEvent(LastRecipeFailureListener lastRecipeFailureListener){
		Timber.e("LastRecipeFailureListener: %s",lastRecipeFailureListener.getErrorDescription()) ;
	}
	
	/**
	 * Picks the mode text from the custom cycle set id. For id 1 with no cached name, it asks
	 * mMercuryStore for the last "Mwo" recipe for oven.getSaid() and leaves the text unchanged.
	 * For id 1 with a cached name, it shows that name, and an empty string counts as cached here.
	 * Above 1, it shows a non-empty cache, or else the first favorite cycle whose key equals
	 * "UserPreference" ignoring case.
	 */
	private void setFavoriteName(Oven oven) {
        try {
                int  cycle = oven.getEntityAttributeInteger("", "Mwo_CustomCycleSetId", 0);
                if (cycle == 1) {
						if(mMicrowaveFavoriteName == null){
							mMercuryStore.getLastRecipeToCook(oven.getSaid(), "Mwo");
						}else{
		               mOvenModeNameTextView.setText(mMicrowaveFavoriteName);
						}
		        } else if (cycle > 1) {
		        	if(!TextUtils.isEmpty(mMicrowaveFavoriteName)){
		        		mOvenModeNameTextView.setText(mMicrowaveFavoriteName);
		        	}else{
		        		 if (oven != null && oven.getFavCycles() != null && oven.getFavCycles().size()> 0) {
		     	            for (int i = 0; i < oven.getFavCycles().size(); i++) {
		     	            	if(oven.getFavCycles().get(i) != null && oven.getFavCycles().get(i) != null)
		     	            		if("UserPreference".equalsIgnoreCase(oven.getFavCycles().get(i).getCycleKey())) {
		     	            			try {
		     	            				mMicrowaveFavoriteName =  WCloudUtils.getDisplayString(oven.getFavCycles().get(i).getmCycleName());
		     	            			}catch(Exception e){
		     	            				e.printStackTrace();
		     	            			}
		     	            			break;
		     	            		}
		     	            }
		     	          }
		        	}
					// This runs even when no UserPreference favorite was found, so the text is
					// then set to the unchanged cache, which may be null.
					mOvenModeNameTextView.setText(mMicrowaveFavoriteName);
		        } else {
			        mMicrowaveFavoriteName = null ;
		        }
        } catch (Exception e) {
              e.printStackTrace();
        }
	}  	

}
