/*
 * Shows one dryer as a list row. setDryer reads the dryer's model, online flag and state, then
 * writes the icon, the title and either a status message or an hours-and-minutes countdown into
 * the injected views. Two paths choose the display: models recognised by isJanusDryer or
 * isJanusVmaxDryer switch on the machine state and finish with cancelStateSetting, while other
 * models switch on the compartment state. showTimeContainer is the shared toggle between the
 * status text and the time container. A final pass hides everything when a delay event is active,
 * and init must inflate and inject the layout before setDryer is called.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;

import org.joda.time.Period;

/**
 * <p>The dryer list item view.</p>
 *
 */
public class DryerListItemView extends ApplianceListItemView {
	/**
	 * Text size in sp for the offline and paused messages.
	 */
	public static final int SIZE_FOUR_EIGHT = 48;
	/**
	 * Text size in sp, here 28, used for most state messages.
	 */
	public static final int SIZE_THIRTY = 28;
	public static final int SIZE_THREE_FIVE = 35;
	/**
	 * Top margin in pixels for the state text in the complete, error, smart delay, power failure,
	 * post-cycle and smart grid pause states. Other states reset the margin to ZERO_MARGIN or
	 * leave it as it was.
	 */
	private static final int TOP_MARGIN = 50;
	private static final int ZERO_MARGIN = 0;
	/**
	 * Charset names used to re-decode titles and CMS labels. Every Java platform must support
	 * both.
	 */
	public static final String UTF_8 = "UTF-8";
	public static final String ISO_8859_1 = "ISO-8859-1";

	@InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
	protected ImageView mIconImageView;

	@InjectView(R.id.list_item_time_appliance_appliance_title_textview)
	protected TextView mTitleTextView;

	@InjectView(R.id.list_item_time_appliance_cycle_state_textview)
	protected TextView mStateTextView;

	/**
	 * Wraps the hours number and its label. The countdown code hides it when the hour count is
	 * zero, so only minutes show.
	 */
	@InjectView(R.id.list_item_time_appliance_hours_container)
	protected View mHoursContainer;

	@InjectView(R.id.list_item_time_appliance_cycle_delay_time_textview)
	protected TextView mDelayedTimeTextView;

	@InjectView(R.id.list_item_time_appliance_hours_textview)
	protected TextView mHoursTextView;

	@InjectView(R.id.list_item_time_appliance_hour_label_textview)
	protected TextView mHoursLabelTextView;

	@InjectView(R.id.list_item_time_appliance_minutes_textview)
	protected TextView mMinutesTextView;

	@InjectView(R.id.list_item_time_appliance_minute_label_textview)
	protected TextView mMinutesLabelTextView;

	/**
	 * Holds the hours and minutes countdown. It becomes visible only through
	 * showTimeContainer(true) and is hidden by its false branch and by the delay-event pass.
	 */
	@InjectView(R.id.list_item_time_appliance_time_container)
	protected LinearLayout mTimeContainer;

	/**
	 * Like instructionUntilView, this view is hidden in both branches of showTimeContainer and by
	 * the delay-event pass at the end of setDryer. No code in this class makes it visible.
	 */
	@InjectView(R.id.list_item_time_appliance_cancelled_state)
	protected TextView CanecellUntilView;
	
	@InjectView(R.id.list_item_instruction_view)
	protected TextView instructionUntilView;
	
	/**
	 * Read by setTumbleWrinkle for CMS lookups and string resources. Every constructor
	 * assigns it.
	 */
	Context context;
	
	Appliance appliance;

	/**
	 * Default constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 */
	public DryerListItemView(Context context) {
		// The two-argument constructor already stores context and calls init, so the view is fully
		// inflated once it returns.
		this(context, null);
		this.context = context;
	}

	/**
	 * Secondary constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 * @param attrs The attributes to use for the view.
	 */
	public DryerListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * Secondary constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 * @param attrs The attributes to use for the view.
	 * @param defStyle The default style to use for the view.
	 */
	public DryerListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Initializes the View.
	 */
	@Override
	protected void init() {
		// Inflates the row layout with this view as parent, so the children are attached to this
		// view and v is this view itself.
		View v = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_time_appliance, this);

		if (!isInEditMode()) {
			// The layout editor preview skips injection, so the fields stay null there and
			// setDryer cannot run in that mode.
			ButterKnife.inject(this, v);
		}
	}

	/**
	 * <p>Set the dryer to display in the list item.</p>
	 *
	 * @param dryer The dryer to display.
	 */
	public void setDryer(Dryer dryer) {
		// dryer must not be null, because its icon and name are read before any null check.
		mIconImageView.setImageResource(dryer.getDashboardIcon());
		String applianceTitle = dryer.getName();
		try {
			// Turns each character of the name into one ISO-8859-1 byte and decodes those bytes as
			// UTF-8. This repairs a name whose UTF-8 bytes arrived as one character per byte, so
			// "Ã©" becomes "é". If the exception is thrown, the catch only logs it and the name
			// stays unchanged.
			applianceTitle = new String(applianceTitle.getBytes(ISO_8859_1),
					UTF_8);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		mTitleTextView.setText(applianceTitle);

		// The cast requires the state text's parent in the layout to be a LinearLayout. The same
		// params object is edited in place and set back, so the new margins trigger a layout pass.
		LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) mStateTextView
				.getLayoutParams();
		// An offline dryer returns early, so cancelStateSetting and the delay-event pass below
		// never run for it.
		if (!dryer.isOnline()) {
			mlp.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN,
					ZERO_MARGIN);
			mStateTextView.setLayoutParams(mlp);
			mStateTextView.setText(R.string.offline); // offline
			mStateTextView.setTextSize(
					TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
			showTimeContainer(false);
			return;
		} else if(dryer.isJanusDryer(dryer.getDateModelKey())||dryer.isJanusVmaxDryer(dryer.getDateModelKey())){
			// Janus models are driven by the machine state, and a null value throws
			// NullPointerException from this string switch. Cases that do not call setMargins keep
			// whatever margins the state text had before.
			switch (dryer.getMachineState()) {
			case "MachineStateSetting":
			case "MachineStateStandby":
				mlp.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setText(R.string.idledryer);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
				
				
					showTimeContainer(false);

				break;

			// The text size is not set here, so the delayed message keeps the size left from the
			// previous bind of this view.
			case "MachineStateDelayCountdownMode":
				mlp.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setText(R.string.delayed);
				
				
					showTimeContainer(false);
				
				break;

			case "MachineStateComplete":
				mStateTextView.setText(R.string.cycle_complete);
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
				
				showTimeContainer(false);
				
				break;

			case "MachineStateHardStopOrError":
				mStateTextView.setText(R.string.error_detected);
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
				
				showTimeContainer(false);
				
				break;
			case "MachineStatePause":
				mlp.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setText(R.string.appliance_paused); // paused
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
				showTimeContainer(false);
				break;

			case "MachineStateSmartDelay":
				mStateTextView.setText(R.string.smart_pause_delay);
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
				
				showTimeContainer(false);
				
				break;

			
			case "MachineStatePowerFailure":
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setText(R.string.power_failure);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);

				showTimeContainer(false);

				break;

			case "MachineStateRunningMainCycle":
				if (dryer.isJanusDryer(dryer.getDateModelKey())||dryer.isJanusVmaxDryer(dryer.getDateModelKey())) {
					// Passing false makes setRunning use the remaining cycle time rather than the
					// delay-start minutes.
					setRunning(dryer, false);
				}
				break;

			case "MachineStateRunningPostCycle":
				// setTumbleWrinkle sets the text and a 30 sp size. The size set just below
				// replaces it with SIZE_THIRTY.
				setTumbleWrinkle(dryer);
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
				mDelayedTimeTextView.setVisibility(View.GONE);
				break;

			case "MachineStateSmartGridPause":
				mStateTextView.setText(R.string.smart_grid_pause);
				mlp.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN,
						ZERO_MARGIN);
				mStateTextView.setLayoutParams(mlp);
				mStateTextView.setTextSize(
						TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);

				showTimeContainer(false);

				break;

			// Any other machine state shows a countdown. It uses the delay-start minutes when the
			// state says a delay is pending, and the remaining cycle time otherwise.
			default:

				Integer min = null;

				if (("MachineStateDelayCountdownMode"
						.equals(dryer.getState())) || ("DelayStart".equals(dryer.getState()))) {
					Integer delayedTime = 0;
					if (dryer.getDelayedTime() != null) {
						// When present, getDelayedTime must be a decimal integer string, or
						// parseInt throws NumberFormatException. A null value counts as 0.
						delayedTime = Integer.parseInt(dryer.getDelayedTime());
					}
					if (dryer.isDelayStartMinutesValid(delayedTime)) {
						min = dryer.getDelayStartMinutes();
					} else {
						min = 0;
					}
				} else {
					min = dryer.getTimeRemainingOnCycle();
				}

				// min is unboxed here, so a null from the getters would throw. Zero shows an empty
				// status instead of a countdown.
				if (min == 0) {
					mStateTextView.setText("");
					showTimeContainer(false);
					break;
				} else {
					showTimeContainer(true);
				}

				// The value is treated as seconds and rounded up to whole minutes, then split into
				// hours and minutes. For example, 3725 gives 62 with remainder 5, so 63 minutes,
				// shown as 1 hour 3 minutes.
				int roundedMinutes = min / 60;

				// if the time is not a perfect multiple of 60, round up (ceiling)
				if ((min % 60) > 0) {
					roundedMinutes += 1;
				}

				int hours = roundedMinutes / 60;
				int minutes = roundedMinutes % 60;

				mMinutesTextView.setText(Integer.toString(minutes));
				mMinutesLabelTextView.setText(getResources().getQuantityString(
						R.plurals.minutes, minutes));

				if (hours == 0) {
					mHoursContainer.setVisibility(View.GONE);
				} else {
					mHoursContainer.setVisibility(View.VISIBLE);
					mHoursTextView.setText(Integer.toString(hours));
					mHoursLabelTextView.setText(getResources()
							.getQuantityString(R.plurals.hours, hours));
				}

				mMinutesTextView.setText(Integer.toString(minutes));
				mMinutesLabelTextView.setText(getResources().getQuantityString(
						R.plurals.minutes, minutes));
			}

			// Runs after every Janus case. A cancel status in the shadow attributes replaces
			// whatever state text the switch set, without changing visibility.
			cancelStateSetting(dryer);

		}else{
			// Other models switch on the compartment state. When that state is null, nothing below
			// the title is updated on this path.
			int iCycleRemTime = 0;
			String cavityState = null;
			
			if (dryer != null) {
				if (dryer.getCompartmentState() != null) {
					cavityState = dryer.getCompartmentState();
					switch (cavityState) {
					// Idle, complete and cancelled compartments all show the same idle text with
					// the countdown hidden.
					case "Idle":
					case "Complete":
					case "Cancelled":
					{	
						mStateTextView.setText(R.string.idle);
						showTimeContainer(false);
						break;
					}	
					
					default:
					{	
						// This delay check compares the state with DelayPaused and DelayStart, not
						// with the Janus delay-countdown name.
						if (("DelayPaused".equals(dryer.getState()))
								|| ("DelayStart".equals(dryer.getState()))) {
							Integer delayedTime = 0;
							if (dryer.getDelayedTime() != null) {
								delayedTime = Integer.parseInt(dryer.getDelayedTime());
							}
		
							if (dryer.isDelayStartMinutesValid(delayedTime)) {
								iCycleRemTime = dryer.getDelayStartMinutes();
							} else {
								iCycleRemTime = 0;
							}
						} else {
							iCycleRemTime = dryer.getTimeRemainingOnCycle();
						}	
		
						if (iCycleRemTime == 0) {
							mStateTextView.setText("");
							showTimeContainer(false);
							break;
						} else {
							showTimeContainer(true);
						}

						// Treats the value as minutes and converts it to milliseconds for Joda's
						// Period. Its duration constructor fills only time fields, so hours are
						// not capped at 24. For example, 90 gives 5,400,000 ms, which is 1 hour 30
						// minutes.
						int totalMinutes = iCycleRemTime * 60 * 1000;
						Period timeUntilReady = new Period(totalMinutes);

						int hours = timeUntilReady.getHours();
						int minutes = timeUntilReady.getMinutes();

						mMinutesTextView.setText(Integer.toString(minutes));
						mMinutesLabelTextView.setText(getResources().getQuantityString(
								R.plurals.minutes, minutes));
		
						if (hours == 0) {
							mHoursContainer.setVisibility(View.GONE);
						} else {
							mHoursContainer.setVisibility(View.VISIBLE);
							mHoursTextView.setText(Integer.toString(hours));
							mHoursLabelTextView.setText(getResources()
									.getQuantityString(R.plurals.hours, hours));
						}
						break;
					}
					
					} // end of switch
				} //end of inner if
			}	// end of outer if 
		}
		
		// Both model paths reach this point, and the delay line is hidden before the delay-event
		// check.
		mDelayedTimeTextView.setVisibility(View.GONE);
			
		if (dryer != null) {
			// A delayed, online dryer whose compartment is not Running hides the state text, delay
			// text, time container, instruction and cancel views. The texts set here stay on the
			// hidden views but are not shown.
			if (dryer.getDelayed() && !"Running".equalsIgnoreCase(dryer.getCompartmentState()) && !dryer.isOffline()) {	
						
				mStateTextView.setText(R.string.peak_energy);
				mStateTextView.setVisibility(View.GONE);
				mDelayedTimeTextView.setVisibility(View.GONE);
				mDelayedTimeTextView.setText("Delay Event Until "+dryer.getDelayedTime());
				
				mTimeContainer.setVisibility(View.GONE);
				instructionUntilView.setVisibility(View.GONE);
				CanecellUntilView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Looks up the cycle status through the dryer's shadow attributes. Only an exact match with
	 * ApplianceDataConstants.CANCEL_STATE changes the text; null or any other value leaves the
	 * text the switch set.
	 */
	private void cancelStateSetting(Dryer dryer) {
		
		String cycleStatus = dryer.getShadowAttribute(dryer, "Cavity_CycleStatusMachineState");
		if (cycleStatus != null) {
			if (TextUtils.equals(cycleStatus, ApplianceDataConstants.CANCEL_STATE)) {
				mStateTextView.setText(R.string.cancelled);
			}
		}
	}

	/**
	 * Chooses between a freshening label and a wrinkle-shield label. A freshening value equal to
	 * FresheningFanFresh in any case shows the freshening CMS label, and any other non-null value
	 * shows the wrinkle-shield label. With no freshening value, the wrinkle-shield label is shown
	 * only when that shadow value exists; otherwise the text stays as it was. Each label starts as
	 * a string resource and is replaced by the CMS label re-decoded from ISO-8859-1 to UTF-8.
	 */
	public void setTumbleWrinkle(Appliance appliance) {
		mDelayedTimeTextView.setVisibility(View.GONE);
		String freshenTmumble = null;
		freshenTmumble = appliance.getShadowValueFromDDM(appliance,
				"WashCavity_CycleSetFresheningSelect");

		if (freshenTmumble != null) {
			if (freshenTmumble
					.equalsIgnoreCase("FresheningFanFresh")) {

				String freshTumbleLabel = WCloudUtils.getCMSValueFromKey(context,
						appliance.getDateModelKey(),
						"WashCavity_CycleSetFresheningSelect.Label",

						"WashCavity_CycleSetFresheningSelect");
				String TumbleState = this.context
						.getString(R.string.tumble_state_janus);
				try {
					TumbleState = new String(freshTumbleLabel
							.getBytes(ISO_8859_1), UTF_8);
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}

				mStateTextView.setText(TumbleState); // Tumble
				showTimeContainer(false);

			} else {
				String freshTumbleLabel = WCloudUtils.getCMSValueFromKey(context,
						appliance.getDateModelKey(),
						"DryCavity_CycleSetWrinkleShield.Label",

						"DryCavity_CycleSetWrinkleShield");
				String wrinkleState = this.context
						.getString(R.string.wrinkle_shield);
				try {
					wrinkleState = new String(freshTumbleLabel
							.getBytes(ISO_8859_1), UTF_8);
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
				mStateTextView.setText(wrinkleState);// WrinkleShield
				showTimeContainer(false);
			}
		} else {
			if (appliance.getShadowValueFromDDM(
					appliance,
					"DryCavity_CycleSetWrinkleShield") != null) {

				String freshTumbleLabel = WCloudUtils.getCMSValueFromKey(context,
						appliance.getDateModelKey(),
						"DryCavity_CycleSetWrinkleShield.Label",

						"DryCavity_CycleSetWrinkleShield");
				String wrinkleState = this.context
						.getString(R.string.wrinkle_shield);
				try {
					wrinkleState = new String(freshTumbleLabel
							.getBytes(ISO_8859_1), UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				mStateTextView.setText(wrinkleState);// WrinkleShield
				showTimeContainer(false);
			}
		}
		// This size is applied on every path, even when no label was set.
		mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
	}

	/**
	 * delayStart selects the delay-start minutes (only when valid, else 0) or the remaining cycle
	 * time, and the value is read as seconds.
	 */
	private void setRunning(Dryer dryer, boolean delayStart) {
		int min = 0;

		if (delayStart) {
			if (dryer.isDelayStartMinutesValid()) {
				min = dryer.getDelayStartMinutes();
			}
		} else {
			min = dryer.getTimeRemainingOnCycle();
		}

		// Zero still shows the countdown, as 1 minute with hours hidden, rather than the empty
		// status the Janus default case uses.
		if (min == 0) {
			mStateTextView.setText("");
			showTimeContainer(true);
			mMinutesTextView.setText(Integer.toString(1));
			mMinutesLabelTextView.setText(getResources().getQuantityString(
					R.plurals.minutes, 1));
			mHoursContainer.setVisibility(View.GONE);
		} else {
			showTimeContainer(true);
			// Ceiling division to whole minutes. For example, 7260 seconds gives 121 minutes,
			// shown as 2 hours 1 minute, while 7261 gives 122, shown as 2 hours 2 minutes.
			int min1 = min / 60;

			// if the time is not a perfect multiple of 60, round up (ceiling)
			if ((min % 60) > 0) {
				// add a minute to round up, but only if the divide wasn't
				// perfect already.
				min1 += 1;
			}

			int hours = min1 / 60;
			int minutes = min1 % 60;

			mMinutesTextView.setText(Integer.toString(minutes));
			mMinutesLabelTextView.setText(getResources().getQuantityString(
					R.plurals.minutes, minutes));

			if (hours == 0) {
				mHoursContainer.setVisibility(View.GONE);
			} else {
				mHoursContainer.setVisibility(View.VISIBLE);
				mHoursTextView.setText(Integer.toString(hours));
				mHoursLabelTextView.setText(getResources().getQuantityString(
						R.plurals.hours, hours));
			}
		}

	}

	/**
	 * Takes the same input as setRunning, but reads the value as minutes, splits it with Joda's
	 * Period, and hides the countdown behind an empty status when the value is zero.
	 */
	private void showDelayed(Dryer dryer, boolean delayStart) {
		int min = 0;

		if (delayStart) {
			if (dryer.isDelayStartMinutesValid()) {
				min = dryer.getDelayStartMinutes();
			}
		} else {
			min = dryer.getTimeRemainingOnCycle();
		}

		if (min == 0) {
			mStateTextView.setText("");
			showTimeContainer(false);
		} else {
			showTimeContainer(true);

			int totalMinutes = min * 60 * 1000;
			Period timeUntilReady = new Period(totalMinutes);

			int hours = timeUntilReady.getHours();
			int minutes = timeUntilReady.getMinutes();

			mMinutesTextView.setText(Integer.toString(minutes));
			mMinutesLabelTextView.setText(getResources().getQuantityString(
					R.plurals.minutes, minutes));

			if (hours == 0) {
				mHoursContainer.setVisibility(View.GONE);
			} else {
				mHoursContainer.setVisibility(View.VISIBLE);
				mHoursTextView.setText(Integer.toString(hours));
				mHoursLabelTextView.setText(getResources().getQuantityString(
						R.plurals.hours, hours));
			}
		}

	}

	
	/**
	 * Toggles between the status text and the countdown. The instruction and cancel views are
	 * hidden in both branches, so every call clears them.
	 */
	private void showTimeContainer(boolean visible) {
		if (visible) {
			mStateTextView.setVisibility(View.GONE);
			mTimeContainer.setVisibility(View.VISIBLE);
			instructionUntilView.setVisibility(View.GONE);
			CanecellUntilView.setVisibility(View.GONE);
		} else {
			mStateTextView.setVisibility(View.VISIBLE);
			mTimeContainer.setVisibility(View.GONE);
			instructionUntilView.setVisibility(View.GONE);
			CanecellUntilView.setVisibility(View.GONE);
					
		}
	}
}
