/*
 * Shows one day of an appliance's scheduled timers as 24 hour rows, with next and back arrows that
 * step between timers, and an empty state with a create button when no timer is upcoming.
 * onCreateView binds views and, unless timers are already held, asks the store for them.
 * TimerOfApplSuccessMessage then loads the list, builds rows and requests weather, and
 * WeatherSuccessMessage prunes passed timers, marks the selected day's event hours and sets the
 * title. The static indexForDateOFEvent picks the timer and is shared with the arrow handlers.
 * Socket attribute data is copied onto device shadows held by the store.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.TimerOfApplSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WeatherSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.data.webservice.response.Weather;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SchedulerCalendarFragment extends WhirlpoolFragment implements SocketListener
{
	/**
	 * Argument key for the appliance id: newInstance writes it and onCreateView reads it back.
	 */
	public static final String				ARG_APPLIANCE				= "DishwasherCycleSelectionFragment.Appliance";
	public static final String				ARG_CYCLE_SAVE				= "DishwasherCycleSelectionFragment.CycleSave";
	public static final String				KEY_HEADER_COMMAND			= "command";
	public static final String				KEY_HEADER_SAID				= "said";
	public static final String				SET_ATTRIBUTES				= "setAttributes";

	/**
	 * Read from the arguments in onCreateView; used to look up the appliance and to open the
	 * create-event screen.
	 */
	protected int							mApplianceId;

	/**
	 * Looked up from the store only on the paths that request timers; its said keys that request.
	 */
	private Appliance						mAppliance;

	@InjectView(R.id.calenderRecyclerView)
	protected RecyclerView					mCalenderRecyclerView;

	@InjectView(R.id.nextArrow)
	protected ImageView						mNextArrow;

	@InjectView(R.id.backArrow)
	protected ImageView						mBackArrow;

	@InjectView(R.id.dateLayout)
	protected LinearLayout					mDateLayout;

	@InjectView(R.id.dateTitle)
	protected TextView						mDateTitle;

	@InjectView(R.id.textNoEvent)
	protected TextView						mTextNoEvent;

	@InjectView(R.id.textCreate)
	protected TextView						mTextCreate;

	@InjectView(R.id.create_event_button)
	protected Button						mButtonCreateEvent;

	private static int						indexOfEvent;

	/**
	 * Static index into mListOfAllTimers for the timer whose day is shown. It is shared across
	 * instances and is reset to 0 only when it points past a newly pruned list.
	 */
	private static int						indexForDateOFEvent			= 0;
	/**
	 * Both handlers go to setupActionBarEditMode on every setActionBarTitle call; they stay null
	 * until onCreateView assigns them.
	 */
	private View.OnClickListener			mCreateEventOnClickListner;
	private View.OnClickListener			mCancelOnClickListener;
	/**
	 * Weather map from the latest WeatherSuccessMessage, later handed to SetUpCalenderUI.
	 */
	private Map<String, Weather>			mWeatherAndTimeMap;
	private int								noOfEventsInSelectedDay		= 0;
	/**
	 * Counter for the arrow-state helpers; the weather handler sets it to the timer count, and the
	 * helpers keep it between 0 and that count.
	 */
	private int								mIndexForArrowHandling		= 0;
	/**
	 * The 24 hour rows shown by the adapter. setCalenderEventsView swaps in a new list rather than
	 * clearing this one, so an adapter built earlier still holds the old rows and must be
	 * replaced.
	 */
	private List<CalendarDetails>			mCalendarList				= new ArrayList<>();
	/**
	 * Timers from the store; deletePassedEvents removes entries from this list in place, and every
	 * row build, title and arrow step reads it.
	 */
	private List<OnAllTimersOfApplRespObject>	mListOfAllTimers;
	public CalendarDetailsAdapter			mCalendarListAdapter;

	/**
	 * Only the appliance id is placed in the arguments bundle; the cycleSave parameter is not
	 * stored.
	 */
	public static SchedulerCalendarFragment newInstance(int applianceId, CycleSave cycleSave) {
		Bundle args = new Bundle();
		args.putInt(ARG_APPLIANCE, applianceId);

		SchedulerCalendarFragment fragment = new SchedulerCalendarFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Delegates with a null cycle save.
	 */
	public static SchedulerCalendarFragment newInstance(int applianceId) {
		return newInstance(applianceId, null);
	}

	/**
	 * Returns false when there is no active network, otherwise whether that network reports itself
	 * connected.
	 */
	public static boolean isOnline(Activity a) {
		ConnectivityManager connectivityManager = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null)
			return networkInfo.isConnected();
		else
			return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * A fresh instance has no timer list, so the timers are requested and the progress dialog
	 * stays up until a weather or failure message dismisses it. If the fragment still holds a
	 * non-empty timer list, the arrows and date title are set from it at once and the dialog is
	 * dismissed here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.calendar_scheduler_fragment, container, false);
		// Fills the @InjectView fields; every view access below depends on this running first.
		ButterKnife.inject(this, fragmentView);
		mBackArrow.setAlpha((float) 0.5);
		mBackArrow.setEnabled(false);
		mApplianceId = getArguments().getInt(ARG_APPLIANCE);
		showProgressDialog(R.string.loading, R.string.please_wait, true);
		// The host activity must be a SchedulerActivity, or this cast throws.
		mMercuryStore = ((SchedulerActivity) getActivity()).getMercuryStoreObject();
		if (mListOfAllTimers != null) {
			if (mListOfAllTimers.size() > 0) {
				// One timer: both arrows dimmed and disabled. Several: back disabled, next enabled
				// at full opacity.
				if (mListOfAllTimers.size() == 1) {
					mBackArrow.setAlpha((float) 0.5);
					mNextArrow.setAlpha((float) 0.5);
					mBackArrow.setEnabled(false);
					mNextArrow.setEnabled(false);
				}
				else {
					mBackArrow.setAlpha((float) 0.5);
					mNextArrow.setAlpha((float) 1);
					mBackArrow.setEnabled(false);
					mNextArrow.setEnabled(true);
				}
				// The start threshold is parsed as epoch milliseconds, so a non-numeric value
				// throws NumberFormatException. This title uses the full weekday name and
				// zero-padded MM/dd/yyyy, unlike the unpadded form written by showEventAtIndex and
				// showTitleDate.
				long timeInMillis = Long.parseLong(mListOfAllTimers.get(indexForDateOFEvent).getStartThreshold());
				DateTime dt = new DateTime(timeInMillis);
				SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MM/dd/yyyy");
				mDateTitle.setText(sdf.format(dt.toDate()));
				dismissProgressDialog();
			}
			else {
				// The list exists but is empty, so the timers are requested again; the reply
				// arrives as a TimerOfApplSuccessMessage.
				mAppliance = mMercuryStore.getApplianceById(mApplianceId);
				mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
			}

		}
		else {
			mAppliance = mMercuryStore.getApplianceById(mApplianceId);
			mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
		}

		mNextArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListOfAllTimers != null) {
					if (mListOfAllTimers.size() > 0) {
						// The index moves on before the rows and title are built. It wraps after
						// the last timer: with 3 timers it goes 0→1→2→0.
						indexForDateOFEvent++;
						if (indexForDateOFEvent == mListOfAllTimers.size())
							indexForDateOFEvent = 0;
						showEventAtIndex();
					}
				}
			}
		});
		// Back stops at the first timer instead of wrapping: from index 0 it goes to -1, is reset
		// to 0, and index 0 is shown again. The index moves even when no timers are loaded.
		mBackArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				indexForDateOFEvent--;
				if (indexForDateOFEvent == -1)
					indexForDateOFEvent = 0;
				if (mListOfAllTimers != null) {
					if (mListOfAllTimers.size() > 0) {
						showEventAtIndex();
					}
				}
			}
		});

		// A new instance starts with an empty row list, so the empty-state views show and the date
		// layout stays hidden until the event handlers rebuild the rows. Rows exist here only when
		// this instance built them earlier.
		if (mCalendarList.size() > 0) {
			mTextCreate.setVisibility(View.GONE);
			mTextNoEvent.setVisibility(View.GONE);
			mButtonCreateEvent.setVisibility(View.GONE);
			mCalendarListAdapter = new CalendarDetailsAdapter(mCalendarList, getContext());
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
			mCalenderRecyclerView.setLayoutManager(layoutManager);
			mCalenderRecyclerView.setItemAnimator(new DefaultItemAnimator());
			mCalenderRecyclerView.setAdapter(mCalendarListAdapter);
		}
		else {
			mTextNoEvent.setVisibility(View.VISIBLE);
			mTextCreate.setVisibility(View.VISIBLE);
			mDateLayout.setVisibility(View.GONE);
			mButtonCreateEvent.setVisibility(View.VISIBLE);
			mCalenderRecyclerView.setVisibility(View.VISIBLE);
		}
		// Assigned before the setActionBarTitle call below, so the action bar gets these
		// listeners.
		mCancelOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		};

		// Same create-event intent as the on-screen button, opened from the action bar.
		mCreateEventOnClickListner = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = CreateModifyEventActivity.newIntent(getContext(), mApplianceId, false);
				startActivity(intent);
			}
		};
		setActionBarTitle(R.string.create_event_plus_sign);
		mMercuryStore = ((SchedulerActivity) getActivity()).getMercuryStoreObject();

		mButtonCreateEvent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = CreateModifyEventActivity.newIntent(getContext(), mApplianceId, false);
				startActivity(intent);
			}
		});
		return fragmentView;
	}

	/**
	 * Rebuilds the rows, highlight, adapter and date title for the timer at indexForDateOFEvent.
	 * The next and back arrows call this after stepping the index; mListOfAllTimers must hold
	 * that index.
	 */
	private void showEventAtIndex() {
		setCalenderEventsView(indexForDateOFEvent);
		// Must follow setCalenderEventsView, which creates every row with the plain background and
		// height -1 that this call then overwrites for event hours.
		highlightEvent(indexForDateOFEvent);
		// setCalenderEventsView replaced mCalendarList with a new list, so a new adapter is needed
		// for the rebuilt rows to appear.
		mCalendarListAdapter = new CalendarDetailsAdapter(mCalendarList, getContext());
		mCalenderRecyclerView.setAdapter(mCalendarListAdapter);
		long timeInMillis = Long.parseLong(mListOfAllTimers.get(indexForDateOFEvent).getStartThreshold());
		DateTime dt = new DateTime(timeInMillis);
		// Joda numbers days Monday=1 to Sunday=7, while getDayString uses
		// Sunday=1. The % 7 + 1 maps Monday (1) to 2 and Sunday (7) to 1.
		mDateTitle.setText(
				getDayString(dt.getDayOfWeek() % 7 + 1) + "," + dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/" + dt.getYear());
	}

	/**
	 * Sends the scheduler title, the given string resource id and both listeners to the action
	 * bar; the empty-state paths pass empty_string.
	 */
	private void setActionBarTitle(int numberOfEvents) {
		setupActionBarEditMode(R.string.scheduler, numberOfEvents, mCancelOnClickListener, mCreateEventOnClickListner);
	}

	/**
	 * Steps the counter up and disables back once it equals the timer count, then clamps it there.
	 * With 3 timers, 2 becomes 3 and back is disabled; 3 becomes 4 and is clamped to 3.
	 */
	private void setArrowSettingsForBack() {
		mIndexForArrowHandling++;
		if (mIndexForArrowHandling == mListOfAllTimers.size()) {
			mBackArrow.setAlpha((float) 0.5);
			mBackArrow.setEnabled(false);

		}
		if (mIndexForArrowHandling > mListOfAllTimers.size()) {
			mIndexForArrowHandling = mListOfAllTimers.size();
		}

	}

	/**
	 * Maps 1 through 7 to Sunday through Saturday; any other value gives an empty string.
	 */
	public String getDayString(int day) {
		String dayString = "";
		switch (day) {
		case 1:
			dayString = "Sunday";
			break;
		case 2:
			dayString = "Monday";
			break;
		case 3:
			dayString = "Tuesday";
			break;
		case 4:
			dayString = "Wednesday";
			break;
		case 5:
			dayString = "Thursday";
			break;
		case 6:
			dayString = "Friday";
			break;
		case 7:
			dayString = "Saturday";
			break;
		}
		return dayString;
	}

	/**
	 * Steps the counter down and re-enables back at full opacity; reaching 0 instead dims back to
	 * 0.05 and disables it. Negative values are clamped to 0 afterwards. With the counter at 1, it
	 * becomes 0 and back is disabled.
	 */
	private void setArrowSettings() {
		mIndexForArrowHandling--;
		mBackArrow.setAlpha((float) 1);
		mBackArrow.setEnabled(true);
		if (mIndexForArrowHandling == 0) {
			mBackArrow.setAlpha((float) 0.05);
			mBackArrow.setEnabled(false);
		}
		if (mIndexForArrowHandling < 0) {
			mIndexForArrowHandling = 0;
		}

	}

	/**
	 * Passes the weather map to setWeatherImage and returns mCalendarList itself, so
	 * showTitleDate's assignment keeps the same row list.
	 */
	private List<CalendarDetails> SetUpCalenderUI(Map<String, Weather> weatherAndTimeMap) {
		setWeatherImage(weatherAndTimeMap);
		Calendar cal = Calendar.getInstance();
		TimeZone tz = cal.getTimeZone();
		DateTimeZone jodaTz = DateTimeZone.forTimeZone(TimeZone.getDefault());
		DateTime now = new DateTime(jodaTz);
		Integer currentHour = now.getHourOfDay();
		return mCalendarList;

	}

	public void setWeatherImage(Map<String, Weather> weatherAndTimeMap) {

	}

	/**
	 * Completes the display once weather arrives. The dialog is dismissed first, so it closes on
	 * every path. Nothing else changes unless some timer has a next notification time other than
	 * "0". Any exception, such as a failed number parse, is printed and leaves the view as far as
	 * it got.
	 */
	public void onEvent(WeatherSuccessMessage weatherSuccessMessage) {
		try {
			dismissProgressDialog();
			boolean flag = false;
			if (mListOfAllTimers != null) {
				if (mListOfAllTimers.size() > 0) {
					// flag becomes true if at least one timer is still upcoming; if every time is
					// "0", the views are left as the timer handler set them.
					for (int index = 0; index < mListOfAllTimers.size(); index++) {
						if (!mListOfAllTimers.get(index).getNextNotificationTime().equalsIgnoreCase("0"))
							flag = true;
					}
					if (flag) {
						mTextCreate.setVisibility(View.GONE);
						mTextNoEvent.setVisibility(View.GONE);
						mButtonCreateEvent.setVisibility(View.GONE);
						Map<String, Weather> weatherAndTimeMap = weatherSuccessMessage.getmWeatherMap();
						mWeatherAndTimeMap = weatherAndTimeMap;
						// Pruning shrinks the list, so the static index is checked against the new
						// size before rows are built from it. With 4 timers, index 3 and two
						// passed timers removed, the size is 2 and the index resets to 0.
						deletePassedEvents();
						if (indexForDateOFEvent >= mListOfAllTimers.size())
							indexForDateOFEvent = 0;
						mIndexForArrowHandling = mListOfAllTimers.size();
						// Rows are rebuilt before highlighting because the rebuild resets every
						// row; showTitleDate runs last to attach an adapter to the finished rows.
						setArrowBehaviour();
						setCalenderEventsView(indexForDateOFEvent);
						highlightEvent(indexForDateOFEvent);
						showTitleDate();
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets only opacity: one timer dims both arrows, and more dims back and shows next fully.
	 * Enabled states are left as they were.
	 */
	private void setArrowBehaviour() {
		if (mListOfAllTimers != null) {
			if (mListOfAllTimers.size() > 0) {
				if (mListOfAllTimers.size() == 1) {
					mBackArrow.setAlpha((float) 0.5);
					mNextArrow.setAlpha((float) 0.5);
				}
				else {
					mBackArrow.setAlpha((float) 0.5);
					mNextArrow.setAlpha((float) 1);
				}

			}
		}
	}

	/**
	 * Removes every timer whose next notification time is "0". After a removal the index steps
	 * back so the element shifted into that slot is checked too: for "0","0","5" both leading
	 * entries go and "5" stays.
	 */
	private void deletePassedEvents() {
		if (mListOfAllTimers != null) {
			if (mListOfAllTimers.size() > 0) {
				for (int index = 0; index < mListOfAllTimers.size(); index++) {
					// A next notification time of "0" marks an event that has already passed
					if (mListOfAllTimers.get(index).getNextNotificationTime().equalsIgnoreCase("0")) {
						try {
							mListOfAllTimers.remove(index);
							index--;
						}
						catch (IndexOutOfBoundsException ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Marks the rows of every timer with the same date string as the selected one, from start
	 * (next notification time) to end (end time), both epoch milliseconds read in the default time
	 * zone. The start row gets the start minutes as height and the start flag, the end row the end
	 * minutes and end flag, and rows between get height 60 and the start-end flag. From 9:15 to
	 * 12:40 the span is 3: row 9 height 15, rows 10 and 11 height 60, row 12 height 40.
	 */
	private void highlightEvent(int dateIndex) {
		if (mListOfAllTimers != null) {
			if (mListOfAllTimers.size() > 0) {
				for (int index = 0; index < mListOfAllTimers.size(); index++) {
					if (mListOfAllTimers.get(dateIndex).getDate().equalsIgnoreCase(mListOfAllTimers.get(index).getDate())) {
						Calendar cal = Calendar.getInstance();
						Calendar endCalender = Calendar.getInstance();
						long eventStartTime = 0;
						long timeInMilliseconds = 0;
						String timeString = mListOfAllTimers.get(index).getEndTime();
						// A null end time leaves 0 milliseconds; a null next notification time
						// leaves a start of 0.
						if (timeString != null) {
							timeInMilliseconds = Long.parseLong(mListOfAllTimers.get(index).getEndTime());
						}
						if (mListOfAllTimers.get(index).getNextNotificationTime() != null)
							eventStartTime = Long.parseLong(mListOfAllTimers.get(index).getNextNotificationTime());
						int startHour;
						int endHour;

						DateFormat formatter = new SimpleDateFormat("HH:mm");

						Date start = new Date(eventStartTime);
						String startTime = formatter.format(start);
						// Hours and minutes are read by position, relying on the fixed HH:mm
						// layout.
						startHour = Integer.parseInt(startTime.substring(0, 2));
						String startMinitus = startTime.substring(3, 5);

						Date end = new Date(timeInMilliseconds);
						String endTime = formatter.format(end);
						endHour = Integer.parseInt(endTime.substring(0, 2));
						String endMinitus = endTime.substring(3, 5);

						int totalCommonHour = endHour - startHour;

						cal.setTimeInMillis(eventStartTime);
						endCalender.setTimeInMillis(timeInMilliseconds);
						// The span is endHour minus startHour, so an event that ends in the same
						// hour or after midnight gives 0 or less and marks nothing.
						if (totalCommonHour > 0) {
							if (totalCommonHour == 1) {
								CalendarDetails calendarDetails = new CalendarDetails();
								// Rows are fetched by hour of day, changed in place and written
								// back to the same slot.
								calendarDetails = mCalendarList.get(cal.get(Calendar.HOUR_OF_DAY));
								calendarDetails.setaCIconImage(getResources().getDrawable(R.drawable.ac_appliance_icon));
								calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.AC_CalendarBackground));
								calendarDetails.setBlanckTimerLayoutHeight(Integer.parseInt(startMinitus));
								calendarDetails.setStartTime(true);
								mCalendarList.set(cal.get(Calendar.HOUR_OF_DAY), calendarDetails);

								calendarDetails = new CalendarDetails();
								calendarDetails = mCalendarList.get(endCalender.get(Calendar.HOUR_OF_DAY));
								calendarDetails.setaCIconImage(getResources().getDrawable(R.drawable.ac_appliance_icon));
								calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.AC_CalendarBackground));
								calendarDetails.setBlanckTimerLayoutHeight(Integer.parseInt(endMinitus));
								calendarDetails.setEndTime(true);
								mCalendarList.set(endCalender.get(Calendar.HOUR_OF_DAY), calendarDetails);
							}
							else {
								for (int hourRangeIndex = 0; hourRangeIndex <= totalCommonHour; hourRangeIndex++) {
									if (hourRangeIndex == 0) {
										CalendarDetails calendarDetails = new CalendarDetails();
										calendarDetails = mCalendarList.get(cal.get(Calendar.HOUR_OF_DAY));
										calendarDetails.setaCIconImage(getResources().getDrawable(R.drawable.ac_appliance_icon));
										calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.AC_CalendarBackground));
										calendarDetails.setBlanckTimerLayoutHeight(Integer.parseInt(startMinitus));
										calendarDetails.setStartTime(true);
										mCalendarList.set(cal.get(Calendar.HOUR_OF_DAY), calendarDetails);
									}
									else if (hourRangeIndex == totalCommonHour) {
										CalendarDetails calendarDetails = new CalendarDetails();
										calendarDetails = mCalendarList.get(endCalender.get(Calendar.HOUR_OF_DAY));
										calendarDetails.setaCIconImage(getResources().getDrawable(R.drawable.ac_appliance_icon));
										calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.AC_CalendarBackground));
										calendarDetails.setBlanckTimerLayoutHeight(Integer.parseInt(endMinitus));
										calendarDetails.setEndTime(true);
										mCalendarList.set(endCalender.get(Calendar.HOUR_OF_DAY), calendarDetails);
									}
									else {
										if (hourRangeIndex == 0)
											hourRangeIndex++;
										CalendarDetails calendarDetails = new CalendarDetails();
										calendarDetails = mCalendarList.get(cal.get(Calendar.HOUR_OF_DAY) + hourRangeIndex);
										calendarDetails.setaCIconImage(getResources().getDrawable(R.drawable.ac_appliance_icon));
										calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.AC_CalendarBackground));
										calendarDetails.setBlanckTimerLayoutHeight(60);
										calendarDetails.setStartEndTime(true);
										mCalendarList.set(cal.get(Calendar.HOUR_OF_DAY) + hourRangeIndex, calendarDetails);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Acts only when rows exist: hides the empty state, shows the date layout with the selected
	 * timer's date as Day,M/D/YYYY, then attaches a new adapter and layout manager to the rows.
	 */
	private void showTitleDate() {
		if (mCalendarList.size() > 0) {
			mTextCreate.setVisibility(View.GONE);
			mTextNoEvent.setVisibility(View.GONE);
			mDateLayout.setVisibility(View.VISIBLE);
			mButtonCreateEvent.setVisibility(View.GONE);
			if (mListOfAllTimers != null) {
				if (mListOfAllTimers.size() > 0) {
					long timeInMillis = Long.parseLong(mListOfAllTimers.get(indexForDateOFEvent).getStartThreshold());
					DateTime dt = new DateTime(timeInMillis);
					mDateTitle.setText(
							getDayString(dt.getDayOfWeek() % 7 + 1) + "," + dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/" + dt.getYear());
				}
			}
			mCalendarList = SetUpCalenderUI(mWeatherAndTimeMap);
			mCalendarListAdapter = new CalendarDetailsAdapter(mCalendarList, getContext());
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
			mCalenderRecyclerView.setLayoutManager(layoutManager);
			mCalenderRecyclerView.setItemAnimator(new DefaultItemAnimator());
			mCalenderRecyclerView.setAdapter(mCalendarListAdapter);
		}
	}

	/**
	 * Runs when the store has fetched the timers. It requests weather first, and that reply later
	 * prunes, highlights and dismisses the dialog. With at least one upcoming timer, rows are
	 * built for index 0 rather than the static index and shown without highlighting. With none, or
	 * no list at all, the empty state and an empty action bar title are shown.
	 */
	public void onEvent(TimerOfApplSuccessMessage timerOfApplSuccessMessage) {

		mMercuryStore.getWeatherIcons("pune");
		mListOfAllTimers = mMercuryStore.getmListOfAllTimers();
		if (mListOfAllTimers != null) {
			if (mListOfAllTimers.size() > 0) {
				boolean flag = false;
				for (int index = 0; index < mListOfAllTimers.size(); index++) {
					if (!mListOfAllTimers.get(index).getNextNotificationTime().equalsIgnoreCase("0"))
						flag = true;
				}
				if (flag) {
					setCalenderEventsView(0);
					mTextCreate.setVisibility(View.GONE);
					mTextNoEvent.setVisibility(View.GONE);
					mCalenderRecyclerView.setVisibility(View.VISIBLE);
					mCalendarListAdapter = new CalendarDetailsAdapter(mCalendarList, getContext());
					RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
					mCalenderRecyclerView.setLayoutManager(layoutManager);
					mCalenderRecyclerView.setItemAnimator(new DefaultItemAnimator());
					mCalenderRecyclerView.setAdapter(mCalendarListAdapter);
					mCalenderRecyclerView.getAdapter().notifyDataSetChanged();
					mButtonCreateEvent.setVisibility(View.GONE);
				}
				else {
					mTextCreate.setVisibility(View.VISIBLE);
					mTextNoEvent.setVisibility(View.VISIBLE);
					mCalenderRecyclerView.setVisibility(View.GONE);
					setActionBarTitle(R.string.empty_string);
					mButtonCreateEvent.setVisibility(View.VISIBLE);
				}
			}
			else {
				mTextCreate.setVisibility(View.VISIBLE);
				mTextNoEvent.setVisibility(View.VISIBLE);
				mCalenderRecyclerView.setVisibility(View.GONE);
				setActionBarTitle(R.string.empty_string);
				mButtonCreateEvent.setVisibility(View.VISIBLE);
			}
		}
		else {
			mTextCreate.setVisibility(View.VISIBLE);
			mTextNoEvent.setVisibility(View.VISIBLE);
			mCalenderRecyclerView.setVisibility(View.GONE);
			setActionBarTitle(R.string.empty_string);
			mButtonCreateEvent.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Replaces mCalendarList with 24 new rows, one per hour of day 0–23. Labels run 12:00am,
	 * 1:00am–11:00am, 12:00pm, 1:00pm–11:00pm. The parameter hides the static field of the same name.
	 */
	private void setCalenderEventsView(int indexForDateOFEvent) {
		mCalendarList = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		long timeInMilliseconds = Long.parseLong(mListOfAllTimers.get(indexForDateOFEvent).getStartThreshold());
		Calendar endCalender = Calendar.getInstance();
		long endTimeInMilisecond = Long.parseLong(mListOfAllTimers.get(indexForDateOFEvent).getEndThreshold());
		cal.setTimeInMillis((int) timeInMilliseconds);
		endCalender.setTimeInMillis((int) endTimeInMilisecond);

		for (int counterHrs = 0; counterHrs < 24; counterHrs++) {
			CalendarDetails calendarDetails = new CalendarDetails();
			int time = (counterHrs);
			String am_pm = "am";
			if (time > 12) {
				time = time - 12;
				am_pm = "pm";
				if (time == 12)
					am_pm = "am";
			}
			else if (time == 0) {
				time = time + 12;
				am_pm = "am";
			}
			else if (time == 12) {
				am_pm = "pm";
			}
			if (counterHrs > 24)
				break;
			calendarDetails.setTime(String.valueOf(time) + ":" + "00" + am_pm);
			calendarDetails.setWeatherImage(getResources().getDrawable(R.drawable.weather_icon2));
			// Every row starts with the plain background and height -1; highlightEvent later
			// overwrites the event hours.
			heighlightAreaForEventTimeDuration(cal, endCalender, calendarDetails, mListOfAllTimers, counterHrs);
			if (mCalendarList.size() == 24)
				break;
			mCalendarList.add(calendarDetails);
		}
	}

	/**
	 * Dismisses the dialog and shows the empty state with the list and date hidden. The row list
	 * is replaced by an empty one, so a later onCreateView on this instance also takes the
	 * empty-state branch.
	 */
	public void onEvent(FailureMessage failureMessage) {
		dismissProgressDialog();
		mCalendarList = new ArrayList<>();
		mTextCreate.setVisibility(View.VISIBLE);
		mTextNoEvent.setVisibility(View.VISIBLE);
		mCalenderRecyclerView.setVisibility(View.GONE);
		mDateLayout.setVisibility(View.GONE);
		mButtonCreateEvent.setVisibility(View.VISIBLE);
		setActionBarTitle(R.string.empty_string);

	}

	/**
	 * Gives the row the plain background and height -1. The loop writes the same values once per
	 * timer, so the result is the same for any non-empty list, and an empty list leaves the row
	 * untouched.
	 */
	private void heighlightAreaForEventTimeDuration(
			Calendar timeStarting, Calendar timeEnding, CalendarDetails calendarDetails, List<OnAllTimersOfApplRespObject> starthrs,
			int counterHrs) {
		for (int index = 0; index < starthrs.size(); index++) {
			calendarDetails.setBlanckTimerLayout(getResources().getColor(R.color.wp_background));
			calendarDetails.setBlanckTimerLayoutHeight(-1);
		}
	}

	/**
	 * Copies each received attribute onto the appliance's device shadow when the appliance ids
	 * match. An unknown key yields a null attribute and is skipped.
	 */
	@Override
	public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData applianceAttributeData) {
		try {
			// Skip appliances the store doesn't know about
			if (!mMercuryStore.getAppliances().contains(appliance)) {
				return;
			}
			Map<String, String> message = applianceAttributeData.getEntities();

			// Attributes are copied only when the saids match, but the appliance is saved and the
			// update message posted whenever the store contains it.
			if (appliance.getSaid().equals(applianceAttributeData.getApplianceSaid())) {

				for (Map.Entry<String, String> entry : message.entrySet()) {
					AttributeValues attribute = appliance.getDeviceShadow().getAttributes().get(entry.getKey());

					if (attribute != null)
						attribute.setValue(entry.getValue());
				}
			}

			// Save appliance
			mMercuryStore.updateAppliance(appliance);

			EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void webSocketConnectionFailed() {

	}

	@Override
	public boolean registerForEvents() {
		return true;
	}
}
