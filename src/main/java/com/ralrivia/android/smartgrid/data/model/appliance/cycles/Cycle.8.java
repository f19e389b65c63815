package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.content.Context;
import android.text.format.DateFormat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;
import com.ralrivia.android.smartgrid.util.SmartStringUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.Period;

/**
 * Serializable cycle model read through Gson; it turns the user's cycle choices into appliance
 * command attributes.
 */
public class Cycle implements Serializable {

  @SerializedName("Map")
  @Expose
  private List<ConcentrationMap> map = null;

	/**
	 * delay time request
	 * @param time delay time
	 * @return  delay time map
	 */
	private LinkedHashMap<String, Object> getDelayAttribute(Context activityContext, String time, Appliance _appliance) {
		LinkedHashMap<String, Object> delayTimeMap = new LinkedHashMap<>();
		String delayVal = time;
		boolean is24HourTimeFormat = DateFormat.is24HourFormat(activityContext);
		// && binds tighter than ||, so the "none set" string gives 0 under either clock format,
		// while "00:00" gives 0 only on a 12-hour clock.
		if ((delayVal.equals("00:00")) && (!is24HourTimeFormat) || (delayVal.equals(activityContext.getString(R.string.ready_at_none_set)))) {
			delayTimeMap.put("Cavity_TimeSetDelayTime", 0);
		} else  {
			try {
				if (is24HourTimeFormat) {
					// Formatting now and parsing it back drops the date, so date2 is on the same
					// base day as a parsed target time and getTimeDifference compares like with
					// like.
					Calendar c = Calendar.getInstance();
					Date date = c.getTime();
					SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
					String currentTime = simpleDateFormatTime.format(date);
					Date date2 = simpleDateFormatTime.parse(currentTime);
					// Midnight on a 24-hour clock means the coming midnight. Only the Period's
					// hours and minutes are read, so seconds are dropped. Example: at 22:15:40 the
					// period is 1h 44m 20s, which gives 3600 + 2640 = 6240.
					if (delayVal.equals("00:00")) {
						Calendar calendar2 = Calendar.getInstance();
						calendar2.add(Calendar.HOUR, 24);
						calendar2.set(Calendar.HOUR_OF_DAY, 0);
						calendar2.set(Calendar.MINUTE, 0);
						Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
						int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
					}else {
						int hours = Integer.parseInt(delayVal.split(":")[0]);
						int minutes= Integer.parseInt(delayVal.split(":")[1]);
						int hoursCurrent = Integer.parseInt(currentTime.split(":")[0]);
						// Only the hour is compared, so a target in the current hour or earlier is
						// placed on the next day.
						if (hours <= hoursCurrent ) {
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							// A later hour today is measured as the difference of the two parsed
							// clock times.
							Date date3 = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(date3, date2);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				} else {
					// These two models take the delay as a 12-hour clock string such as "07:30
					// AM". Other models take it as a count of seconds.
					if (_appliance.isJanusVmaxWasher(_appliance.getDateModelKey()) || _appliance.isRadiantCombo(_appliance.getDateModelKey())) {
						Calendar c = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						// The current time is PM and the target is AM, so the target falls
						// tomorrow. The suffix is removed so the parts can be parsed as numbers.
						// The " AM"/" PM" checks assume the default locale formats its markers
						// that way.
						if (currentTime.endsWith(" PM") && delayVal.endsWith(" AM")) {
							delayVal = delayVal.replace(" AM", "").replace(" PM","");
							int hours = Integer.parseInt(delayVal.split(":")[0]);
							int minutes= Integer.parseInt(delayVal.split(":")[1]);
							// 12 AM is midnight, which is hour 0. The original time is checked
							// because delayVal has already lost its suffix.
							if ((hours == 12) && (time.endsWith(" AM"))) {
								hours = 0;
							}
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							// The target is in the same half of the day, or AM to PM, so it is
							// measured as the difference of the parsed clock times.
							Date nowTime = simpleDateFormatTime.parse(currentTime);
							Date selectedTime = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(selectedTime, nowTime);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					} else {
						// Here delayVal is a number of seconds. The end time is now plus that
						// delay, and both times are cut to "hh:mm a" before they are compared, so
						// the result falls on minute boundaries. Example: at 09:10:40 a delay of
						// 3600 ends at 10:10 AM, and 10:10 AM minus 09:10 AM is 3600.
						Calendar c = Calendar.getInstance();
						Calendar calendar2 = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						Date date2 = simpleDateFormatTime.parse(currentTime);
						calendar2.add(Calendar.SECOND, Integer.parseInt(delayVal));
						date = calendar2.getTime();
						currentTime = simpleDateFormatTime.format(date);
						Date date3 = simpleDateFormatTime.parse(currentTime);
						int totalSeconds = getTimeDifference(date3, date2);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
					}
				}
			} catch (NumberFormatException e) {
				e.getMessage();
			} catch (ParseException e) {
				e.getMessage();
			}
		}

		return delayTimeMap;
	}

	private int getSeconds(Date selectedTime, Date nowTime) {
		long totalMilliSeconds = selectedTime.getTime() - nowTime.getTime();
		// 1 Day = 24 x 60 x 60 x 1000 = 86400000 Milliseconds
		int totalHours = (int) (totalMilliSeconds / 86400000);
		totalMilliSeconds = totalMilliSeconds - (totalHours * 86400000);
		// 1 Hour = 60 x 60 x 1000 = 3600000 Milliseconds
		int totalMinutes = (int) (totalMilliSeconds / 3600000);
		totalMilliSeconds = totalMilliSeconds - (totalMinutes * 3600000);
		// 1 Minute = 60 x 1000 = 60000 Milliseconds
		int totalSeconds = (int) ((totalMilliSeconds / 60000))*60;
		return totalSeconds;
	}

	/**
	 * delay time request
	 * @param time delay time
	 * @return  delay time map
	 */
	private LinkedHashMap<String, Object> getDelayTimeAttribute(Context activityContext, String time) {
		LinkedHashMap<String, Object> delayTimeMap = new LinkedHashMap<>();
		String delayVal = time;
		// These values are stored as the String "0", while computed delays are stored as Integer
		// seconds.
		if ((delayVal.equals("0")) || (delayVal.equals(activityContext.getString(R.string.ready_at_none_set)))) {
			delayTimeMap.put("Cavity_TimeSetDelayTime", "0");
		} else {
			// A malformed number is not caught here, so it propagates to the caller. A
			// ParseException leaves the map without a delay entry.
			try {
				boolean is24HourTimeFormat = DateFormat.is24HourFormat(activityContext);
				if (is24HourTimeFormat) {
					Calendar c = Calendar.getInstance();
					Date date = c.getTime();
					SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
					String currentTime = simpleDateFormatTime.format(date);
					Date date2 = simpleDateFormatTime.parse(currentTime);
					if (delayVal.equals("00:00")) {
						Calendar calendar2 = Calendar.getInstance();
						calendar2.add(Calendar.HOUR, 24);
						calendar2.set(Calendar.HOUR_OF_DAY, 0);
						calendar2.set(Calendar.MINUTE, 0);
						Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
						int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
						delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
					}else {
						int hours = Integer.parseInt(delayVal.split(":")[0]);
						int minutes= Integer.parseInt(delayVal.split(":")[1]);
						int hoursCurrent = Integer.parseInt(currentTime.split(":")[0]);
						if (hours <= hoursCurrent ) {
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							Date date3 = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(date3, date2);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				} else {
					// On a 12-hour clock "00:00" means no delay, and it gives "0" without any
					// model check.
					if (delayVal.equals("00:00")) {
						delayTimeMap.put("Cavity_TimeSetDelayTime", "0");
					} else {
						Calendar c = Calendar.getInstance();
						Date date = c.getTime();
						SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm a");
						String currentTime = simpleDateFormatTime.format(date);
						if (currentTime.endsWith(" PM") && delayVal.endsWith(" AM")) {
							delayVal = delayVal.replace(" AM", "").replace(" PM","");
							int hours = Integer.parseInt(delayVal.split(":")[0]);
							int minutes= Integer.parseInt(delayVal.split(":")[1]);
							if ((hours == 12) && (time.endsWith(" AM"))) {
								hours = 0;
							}
							Calendar calendar2 = Calendar.getInstance();
							calendar2.add(Calendar.HOUR, 24);
							calendar2.set(Calendar.HOUR_OF_DAY, hours);
							calendar2.set(Calendar.MINUTE, minutes);
							Period period = new Period(c.getTimeInMillis(), calendar2.getTimeInMillis());
							int totalTime = (period.getHours() * 60 * 60) + (period.getMinutes() * 60);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalTime);
						} else {
							Date nowTime = simpleDateFormatTime.parse(currentTime);
							Date selectedTime = simpleDateFormatTime.parse(delayVal);
							int totalSeconds = getTimeDifference(selectedTime, nowTime);
							delayTimeMap.put("Cavity_TimeSetDelayTime", totalSeconds);
						}
					}
				}
			} catch (ParseException e) {
				e.getMessage();
			}
		}

		return delayTimeMap;
	}

	/**
	 * Returns whole seconds from nowTime to selectedTime, rounded down to a minute. Whole days are
	 * stripped first, then hours, then minutes. With dates parsed from time-of-day strings, both
	 * fall on the same base day. Example: 14:30 minus 09:10 is 19,200,000 ms, which is 0 days, 5
	 * hours and 20 minutes, so 5*3600 + 20*60 = 19200.
	 */
	private int getTimeDifference(Date selectedTime, Date nowTime) {
		long totalMilliSeconds = selectedTime.getTime() - nowTime.getTime();
		// 1 Day = 24 x 60 x 60 x 1000 = 86400000 Milliseconds
		int totalHours = (int) (totalMilliSeconds / 86400000);
		totalMilliSeconds = totalMilliSeconds - (totalHours * 86400000);
		// 1 Hour = 60 x 60 x 1000 = 3600000 Milliseconds
		int totalMinutes = (int) (totalMilliSeconds / 3600000);
		totalMilliSeconds = totalMilliSeconds - (totalMinutes * 3600000);
		// Only the hour count has its sign flipped; the minute remainder keeps the sign of the
		// original difference.
		if (totalMinutes < 0) {
			totalMinutes = -totalMinutes;
		}
		// 1 Minute = 60 x 1000 = 60000 Milliseconds
		return (totalMinutes*60*60) + (int) ((totalMilliSeconds / 60000))*60;
	}

	/**
	 * Appliance CycleOptions request
	 * @param _appliance appliance
	 * @param applianceCommandRequest object
	 * @return ApplianceCommandRequest object
	 */
	public ApplianceCommandRequest toApplianceCommandRequest(Appliance _appliance, ApplianceCommandRequest applianceCommandRequest) {
		String enumKey;

		// WhatTo and HowTo are sent only when both are set and both resolve to DDM keys. Otherwise
		// the cycle is chosen by Compartment_CycleId.
		if (getWhatTo() != null && getHowTo() != null) {
			String enumWhatToKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_WhatTo", getWhatTo());
			String enumHowToKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_HowTo", getHowTo());
			if (enumWhatToKey != null && enumHowToKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WhatTo", enumWhatToKey);
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_HowTo", enumHowToKey);
			} else {
				// Fall back to the cycle id when the what/how keys are unknown
				enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
				// An integer-like cycle id is looked up again through getStringWithoutDot, and
				// that result replaces the first lookup.
				if (SmartStringUtils.isStringInt(getCycleId())) {
					enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
				}
				if (enumKey != null) {
					// The DDM key must be numeric; otherwise Integer.parseInt throws.
					applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(enumKey));
				} else {
					// With no DDM key the cycle id string itself is sent.
					applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
				}
			}
		} else {
			enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getCycleId());
			if (SmartStringUtils.isStringInt(getCycleId())) {
				enumKey = _appliance.getEnumKeyFromDDM("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
			}
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("Compartment_CycleId", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("Compartment_CycleId", getStringWithoutDot(getCycleId()).toString());
			}
		}
		// Each option is sent only when it has a selection. Enumerated options are converted to
		// their DDM keys. When no key exists the attribute is still set, with enumKey as its
		// value, which is null.
		if (getTemperature() != null && getTemperature().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_Temperature", getTemperature().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Temperature", enumKey);
			}
		}
		if (getDryness() != null && getDryness().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_Dryness", getDryness().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Dryness", enumKey);
			}
		}
		if (getManualDryTime() != null && getManualDryTime().getSelected() != null) {
			// Manual dry time is sent as its plain number, with no DDM lookup.
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ManualDryTime", getManualDryTime().getSelected().intValue());
		}
		if (getWrinkleShield() != null && getWrinkleShield().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_WrinkleShield", getWrinkleShield().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_WrinkleShield", enumKey);
			}
		}
		if (getStaticGuard() != null && getStaticGuard().getSelected() != null) {
			// Boolean options are sent as 1 or 0.
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_StaticGuard", getStaticGuard().getSelected() ? 1 : 0);
		}
		if (getEcoBoost() != null && getEcoBoost().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_EcoBoost", getEcoBoost().getSelected() ? 1 : 0);
		}
		if (getDeepClean() != null && getDeepClean().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_DeepClean", getDeepClean().getSelected() ? 1 : 0);
		}
		if (getOxiClean() != null && getOxiClean().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_OxiClean", getOxiClean().getSelected() ? 1 : 0);
		}
		if (getSoilLevel() != null && getSoilLevel().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_SoilLevel", getSoilLevel().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SoilLevel", enumKey);
			}
		}
		if (getSpinSpeed() != null && getSpinSpeed().getSelected() != null) {
			enumKey = _appliance.getEnumKeyFromDDM("CycleOptionsWHR_SpinSpeed", getSpinSpeed().getSelected());
			if (enumKey != null) {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", Integer.parseInt(enumKey));
			} else {
				applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_SpinSpeed", enumKey);
			}
		}
		if (getExtraRinse() != null && getExtraRinse().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_ExtraRinse", getExtraRinse().getSelected() ? 1 : 0);
		}
		if (getPresoak() != null && getPresoak().getSelected() != null) {
			applianceCommandRequest.setBodyAttribute("CycleOptionsWHR_Presoak", getPresoak().getSelected() ? 1 : 0);
		}
		// The request passed in is changed in place and then returned.
		return applianceCommandRequest;
	}

	/**
	 * Appliance combo request
	 * @return ApplianceDataObject object
	 */
	public ApplianceDataObject toApplianceComboDataObject() {
		ApplianceDataObject dataObject = new ApplianceDataObject();

		// These three attributes are always set, even when their values are null. The options
		// below are set only when they have a selection, and their values pass through without DDM
		// conversion.
		dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "WhatTo", getWhatTo());
		dataObject.setAttribute("WashCavity_CycleSetCycleSelect", "HowTo", getHowTo());
		dataObject.setAttribute("DryCavity_CycleSetCycleSelect", "What To Dry", getComboWhatToDry());
		if (getComboTemp() != null && getComboTemp().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetTemperature", "WashCavity_CycleSetTemperature", getComboTemp().getSelected());
		}
		if (getmJanusDryerTemp() != null && getmJanusDryerTemp().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetTemperature", "DryCavity_CycleSetTemperature", getmJanusDryerTemp().getSelected());
		}
		if (getComboSoilLevel() != null && getComboSoilLevel().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetSoilLevel", "WashCavity_CycleSetSoilLevel", getComboSoilLevel().getSelected());
		}
		if (getComboDeepFill() != null && getComboDeepFill().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetDeepFillEnable", "WashCavity_CycleSetDeepFillEnable", getComboDeepFill().getSelected());
		}
		if (getComboSpinSpeed() != null && getComboSpinSpeed().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetSpinSpeed", "WashCavity_CycleSetSpinSpeed", getComboSpinSpeed().getSelected());
		}
		if (getPresoakCombo() != null && getPresoakCombo().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetPresoakNotTimedEnable", "WashCavity_CycleSetPresoakNotTimedEnable", getPresoakCombo().getSelected());
		}
		if (getmPreSoakTimed() != null && getmPreSoakTimed().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetPresoakTimed", "WashCavity_CycleSetPresoakTimed", getmPreSoakTimed().getSelected());
		}
		if (getComboFabricSoftner() != null && getComboFabricSoftner().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetFabricSoftenerEnable", "WashCavity_CycleSetFabricSoftenerEnable", getComboFabricSoftner().getSelected());
		}
		if (getSteamClean() != null && getSteamClean().getSelected() != null) {
			dataObject.setAttribute("Cavity_CycleSetSteamEnable", "Cavity_CycleSetSteamEnable", getSteamClean().getSelected());
		}
		if (getComboExtraRinse() != null && getComboExtraRinse().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetExtraRinseSelect", "WashCavity_CycleSetExtraRinseSelect", getComboExtraRinse().getSelected());
		}
		if (getTumbleFreshCombo() != null && getTumbleFreshCombo().getSelected() != null) {
			dataObject.setAttribute("WashCavity_CycleSetFresheningSelect", "WashCavity_CycleSetFresheningSelect", getTumbleFreshCombo().getSelected());
		}
		if (getDelayStart() != null && getDelayStart().getSelected() != null) {
			// The delay value is passed through as selected and does not go through
			// getDelayAttribute.
			dataObject.setAttribute("Cavity_TimeSetDelayTime", "Cavity_TimeSetDelayTime", getDelayStart().getSelected());
		}
		if (getComboDryness() != null && getComboDryness().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetDryness", "DryCavity_CycleSetDryness", getComboDryness().getSelected());
		}
		if (getComboManualDryTime() != null && getComboManualDryTime().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetManualDryTime", "DryCavity_CycleSetManualDryTime", getComboManualDryTime().getSelected());
		}
		if (getComboWrinkleShield() != null && getComboWrinkleShield().getSelected() != null) {
			dataObject.setAttribute("DryCavity_CycleSetWrinkleShield", "DryCavity_CycleSetWrinkleShield", getComboWrinkleShield().getSelected());
		}

		return dataObject;
	}

}
