/*
 * Configures the air-conditioner energy chart for four periods: day, week, month and year.
 * EnergyModeItem ties each period to a string key and, per mode, derives the query window in
 * getParameters, the axis labels, the label spacing, the sample count, and the legend and
 * previous-period texts, and cycles modes with next. EnergyMode wraps an item to satisfy
 * IOptionDescribable, and its factory maps a key string back to an item through fromString. The
 * month-name table supplies the year axis labels.
 */
package com.ralrivia.android.smartgrid.view.airconditionergraph;

import android.text.format.DateUtils;

import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ACTypes {


	/**
	 * Month abbreviations keyed by language code; only "EN" is filled, and index 0 is January.
	 */
	private final static Hashtable<String, String[]> MonthsNamesIntl = new Hashtable<String, String[]>();
	static{
		MonthsNamesIntl.put("EN", new String[] {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"});
	}
	
	public static String[] getMonthNames(){
		return MonthsNamesIntl.get("EN");
	}
	
	public static class EnergyMode implements IOptionDescribable {

		@Override
		public IOptionDescribable[] all() {
			// New wrappers in enum order: day, week, month, year.
			return new EnergyMode[] {
					new EnergyMode(EnergyModeItem.KEY_TYPE_ENERGY_MODE_DAY),
					new EnergyMode(EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK),
					new EnergyMode(EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH),
					new EnergyMode(EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR) };
		}

		/**
		 * value() dereferences this field, so it must be non-null by the time value() is called.
		 */
		EnergyModeItem mode = null;

		public EnergyMode(EnergyModeItem md) {
			mode = md;
		}

		@Override
		public IOptionDescribable factory(String uiLabel) {
			// A label that matches no key yields a wrapper holding null.
			return new EnergyMode(EnergyModeItem.fromString(uiLabel));
		}

		@Override
		public int toIcon() {
			return 0;
		}

		@Override
		public String display() {
			return null;
		}

		@Override
		public Object apiValue() {
			return null;
		}

		@Override
		public String value() {
			// Returns the key string, e.g. "ac.energyConsumption.week" for the week mode, which
			// fromString maps back to the same item.
			return mode.getModeString();

		}

		@Override
		public IOptionDescribable factoryWithDefault(String uiLabelDefault) {
			return null;
		}


	}

	public static enum EnergyModeItem {
		KEY_TYPE_ENERGY_MODE_DAY("ac.energyConsumption.day"), KEY_TYPE_ENERGY_MODE_WEEK(
				"ac.energyConsumption.week"), KEY_TYPE_ENERGY_MODE_MONTH(
				"ac.energyConsumption.month"), KEY_TYPE_ENERGY_MODE_YEAR(
				"ac.energyConsumption.year");

		/**
		 * Cached array for next(), so a call does not allocate a new values() array.
		 */
		private static EnergyModeItem[] values = values();

		private String energyMode;

		EnergyModeItem(String md) {
			energyMode = md;
		}

		/**
		 * Compares the input, ignoring case, against each key in turn and returns null when none
		 * matches; a null argument throws NullPointerException.
		 */
		public static EnergyModeItem fromString(String md) {
			if (md.equalsIgnoreCase(KEY_TYPE_ENERGY_MODE_DAY.getModeString()))
				return KEY_TYPE_ENERGY_MODE_DAY;
			else if (md.equalsIgnoreCase(KEY_TYPE_ENERGY_MODE_WEEK
					.getModeString()))
				return KEY_TYPE_ENERGY_MODE_WEEK;
			else if (md.equalsIgnoreCase(KEY_TYPE_ENERGY_MODE_MONTH
					.getModeString()))
				return KEY_TYPE_ENERGY_MODE_MONTH;
			else if (md.equalsIgnoreCase(KEY_TYPE_ENERGY_MODE_YEAR
					.getModeString()))
				return KEY_TYPE_ENERGY_MODE_YEAR;
			return null;
		}

		public final String getModeString() {
			return energyMode;
		}

		public final EnergyConsumptionParameters getParameters(boolean isFirstPage) {

			EnergyConsumptionParameters parameters = new EnergyConsumptionParameters();
			Date dNow = new Date(); // Gets the current date
			DateTime now = new DateTime(dNow);
			// Example: day mode on the first page gives scaleSize 1*24-1 = 23, so the window
			// starts 23 hours back and spans 24 hourly samples up to the current hour. Off the
			// first page, scaleSize is 47, so the start moves one page earlier while the duration
			// stays one page.
			int numberOfItems = isFirstPage ? 1 : 2; // if not on first page, show one page before
			int scaleSize =  (numberOfItems * this.samplesCount() ) -1;

			switch (this) {
			case KEY_TYPE_ENERGY_MODE_DAY:
				now = now.minusHours(scaleSize);
				parameters.setDuration(samplesCount() * DateUtils.HOUR_IN_MILLIS);
				parameters.setPeriod(DateUtils.HOUR_IN_MILLIS);
				parameters.setScale(2);
				break;
				

			case KEY_TYPE_ENERGY_MODE_WEEK:
				// Truncating to midnight aligns daily buckets with day boundaries; on the first
				// page, the week window starts at midnight 6 days ago.
				now = ACTypes.resetHoursMinutesSeconds(now).minusDays(scaleSize);
				parameters.setDuration(samplesCount() * TimeUnit.DAYS.toMillis(1));
				parameters.setPeriod(DateUtils.DAY_IN_MILLIS);
				parameters.setScale(2);
				break;
				
				
			case KEY_TYPE_ENERGY_MODE_MONTH:
				// Month mode uses a fixed 28 days, so on the first page it starts at midnight 27
				// days back rather than at a calendar month start.
				now = ACTypes.resetHoursMinutesSeconds(now).minusDays(scaleSize);
				parameters.setDuration(samplesCount() * TimeUnit.DAYS.toMillis(1));
				parameters.setPeriod(DateUtils.DAY_IN_MILLIS);
				parameters.setScale(2);
				break;
				

			case KEY_TYPE_ENERGY_MODE_YEAR:
				// scaleSize (11 or 23) is subtracted in months here. Duration and period are fixed
				// day counts, not calendar months.
				now = ACTypes.resetHoursMinutesSeconds(now).minusMonths(scaleSize);
				parameters.setDuration(TimeUnit.DAYS.toMillis(365));
				parameters.setPeriod(TimeUnit.DAYS.toMillis(30));
				parameters.setScale(2);
				break;
			default:
				break;
			}

			// The start time is the epoch milliseconds of the shifted moment in the default time
			// zone.
			parameters.setStartTime(now.getMillis());
			return parameters;
		}

		public final String getXLabel(long time, boolean showLabel) {
			// Hidden ticks get a single space instead of an empty string.
			String label = " ";
			if (showLabel) {
				DateTime d = new DateTime(new Date(time));
				switch (this) {
				case KEY_TYPE_ENERGY_MODE_DAY:
					label = String.format("%02d:00", d.getHourOfDay());
					break;
				case KEY_TYPE_ENERGY_MODE_WEEK:
					List<String> weekDays = new LinkedList<String>(
							Arrays.asList(new DateFormatSymbols(new Locale(
									WCloudUtils.getLanguage()))
									.getShortWeekdays()));
					// getShortWeekdays has an unused slot at index 0 followed by Sunday through
					// Saturday, so after the removal Sunday sits at index 0.
					weekDays.remove(0);

					String has = new SimpleDateFormat("yyyy-MM-dd").format(d.toDate());
					LocalDate ld = LocalDate.parse(has);

					int dayofWeek = ld.getDayOfWeek();
					// Joda numbers Monday 1 through Sunday 7, and modulo 7 maps Sunday to 0; for
					// example, Wednesday is 3, which picks the list's fourth entry, Wednesday.
					label = weekDays.get(dayofWeek % 7);
					break;

				case KEY_TYPE_ENERGY_MODE_YEAR:
					String s = new SimpleDateFormat("yyyy-MM-dd").format(d
							.toDate());
					LocalDate ld1 = LocalDate.parse(s);
					int month = ld1.getMonthOfYear();
					// Month 1..12 maps to index 0..11; for example, September is 9 and gives
					// "Sept".
					label = ACTypes.getMonthNames()[month - 1];
					break;

				case KEY_TYPE_ENERGY_MODE_MONTH:
					String has_month = new SimpleDateFormat("yyyy-MM-dd").format(d.toDate());
					LocalDate ld2 = LocalDate.parse(has_month);
					int dayOfMonth = ld2.getDayOfMonth();
					// Zero-padded to two digits, so the 5th becomes "05".
					label = String.format("%02d", dayOfMonth);
					break;
				default:
					break;
				}

			}
			return label;
		}

		public final String getYLabel(BigDecimal value, boolean showLabel) {

			String kWUnit = "";
			
			if (showLabel)
				kWUnit += NumberFormat.getNumberInstance().format(value);
			else
				kWUnit = " ";
			return kWUnit;
		}

		/**
		 * Labels are drawn on every Nth tick: every 4th hour in day mode, every 2nd tick in month
		 * and year modes, and each day in week mode.
		 */
		public final int showNthLabel() {
			switch (this) {
			case KEY_TYPE_ENERGY_MODE_DAY:
				return 4;
			case KEY_TYPE_ENERGY_MODE_MONTH:
			case KEY_TYPE_ENERGY_MODE_YEAR:
				return 2;
			default:
				return 1;
			}

		}

		/**
		 * Samples per page; getParameters uses this count for both the scale offset and the
		 * duration.
		 */
		public final int samplesCount() {
			int result = 0;
			switch (this) {
			case KEY_TYPE_ENERGY_MODE_DAY:
				result = 24;
				break;
			case KEY_TYPE_ENERGY_MODE_WEEK:
				result = 7;
				break;
			case KEY_TYPE_ENERGY_MODE_MONTH:
				result = 28;
				break;
			case KEY_TYPE_ENERGY_MODE_YEAR:
				result = 12;
				break;
			default:
				break;

			}
			return result;

		}
		
		/**
		 * Returns literal English legend text rather than a key string.
		 */
		public final String legendLabel(){
			switch (this) {
			case KEY_TYPE_ENERGY_MODE_DAY:
				return "Today";
			case KEY_TYPE_ENERGY_MODE_WEEK:
				return "Week";
			case KEY_TYPE_ENERGY_MODE_MONTH:
				return "Month";
			case KEY_TYPE_ENERGY_MODE_YEAR:
				return "Year";
			default:
				break;
			}
			return "";
		}
		
		/**
		 * Returns key strings for the previous period, in the same form as the mode keys.
		 */
		public final String prevLabel(){
			switch (this) {
			case KEY_TYPE_ENERGY_MODE_DAY:
				return "ac.energyConsumption.yesterday";
			case KEY_TYPE_ENERGY_MODE_WEEK:
				return "ac.energyConsumption.lastWeek";
			case KEY_TYPE_ENERGY_MODE_MONTH:
				return "ac.energyConsumption.lastMonth";
			case KEY_TYPE_ENERGY_MODE_YEAR:
				return "ac.energyConsumption.lastYear";
			default:
				break;
			}
			return "";
		}

		public final EnergyModeItem next() {
			// Cycles day, week, month, year and back to day by wrapping the ordinal with modulo.
			return values[(this.ordinal() + 1) % values.length];
		}

	}

	

	public static DateTime resetHoursMinutesSeconds(DateTime d){
		// Sets the clock to midnight in the DateTime's own zone, keeping the date.
		return d.withTime(0, 0, 0, 0);
	}

}
