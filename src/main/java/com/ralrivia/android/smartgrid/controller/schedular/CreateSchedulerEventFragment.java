/*
 * Shows the scheduled timer events of one appliance as a list grouped under date headers, or an
 * empty state with a create button when there are none. The appliance id travels in the fragment
 * arguments. onCreateView and onResume ask MercuryStore for all timers of that appliance, and the
 * answer comes back as a TimerOfApplSuccessMessage or FailureMessage handler call, which rebuilds
 * the rows or shows the empty state. Tapping an event finds its timer and opens
 * CreateModifyEventActivity in modify mode, while the create listeners open it in create mode.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.TimerOfApplSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ItemClickListener so EventDetailsAdapter reports row taps here, and SocketListener so
 * it receives appliance attribute data.
 */
public class CreateSchedulerEventFragment extends WhirlpoolFragment implements EventDetailsAdapter.ItemClickListener, SocketListener {
    private View.OnClickListener mCancelOnClickListener;
    private Appliance mAppliance;
    private View.OnClickListener mCreateEventOnClickListner;
    /**
     * Argument key for the appliance id: newInstance stores an int under it and onCreateView reads
     * it back.
     */
    public static final String ARG_APPLIANCE = "DishwasherCycleSelectionFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "DishwasherCycleSelectionFragment.CycleSave";

    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    /**
     * Replaced by a new adapter each time a success message rebuilds the rows.
     */
    private EventDetailsAdapter meEventDetailsAdapter;
    @InjectView(R.id.textCreate)
    protected TextView textCreate;
    @InjectView(R.id.textNoEvent)
    protected TextView textNoEvent;
    protected int mApplianceId;
    @InjectView(R.id.create_event_button)
    protected Button mButtonCreateEvent;
    /**
     * Static, so every instance shares the frame layout and tab strip last passed to newInstance.
     * newInstance must have run before onCreateView, which hides the frame layout.
     */
    public static PagerSlidingTabStrip mTabStrip;
    public static FrameLayout mFrameLayout;
    private EventDetailsAdapter.ItemClickListener mItemClickListner;
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Flat list of header and event rows shown by the adapter; each success message replaces it
     * with a new list instead of editing it.
     */
    private List<EventDetails> mEventList = new ArrayList<>();
    /**
     * Null until the first TimerOfApplSuccessMessage; onClickOfEvent reads it, and that method is
     * reached only once rows built from it are shown.
     */
    private List<OnAllTimersOfApplRespObject> mListOfAllTimers = null;
    private static final String EVENT_DETAILS = "CreateModifyEventActivity.event_details";
    private static final String RESP_OBJECT = "CreateModifyEventActivity.respObject";
    private static final String IS_FOR_MODIFY_EVENT = "CreateModifyEventActivity.isForModifyEvent";
    /**
     * Set when onCreateView has already requested timers, so the onResume that follows skips a
     * second request. onResume clears it, so later resumes, such as returning from
     * CreateModifyEventActivity, fetch again.
     */
    private boolean mTimersRequested = false;

    /**
     * Delegates with no cycle save; the overload sets the static fields again.
     */
    public static CreateSchedulerEventFragment newInstance(int applianceId, FrameLayout frameLayout, PagerSlidingTabStrip tabStrip) {

        mFrameLayout = frameLayout;
        mTabStrip = tabStrip;
        return newInstance(applianceId, null, frameLayout, tabStrip);
    }

    /**
     * Only the appliance id goes into the arguments bundle; the frame layout and tab strip go into
     * the static fields instead.
     */
    public static CreateSchedulerEventFragment newInstance(int applianceId, CycleSave cycleSave, FrameLayout frameLayout, PagerSlidingTabStrip tabStrip) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        mFrameLayout = frameLayout;
        mTabStrip = tabStrip;
        CreateSchedulerEventFragment fragment = new CreateSchedulerEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both onEvent handlers dismiss this dialog when the timer request answers.
        showProgressDialog(R.string.loading, R.string.please_wait, true);
        if (!mTimersRequested) {
            // Uses mApplianceId, which onCreateView sets, so this relies on onCreateView having
            // run first, as the fragment lifecycle orders it.
            mMercuryStore.getAllTimersOfAnAppliance(mMercuryStore.getApplianceById(mApplianceId).getSaid());
        }
        mTimersRequested = false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.create_event_fragment, container, false);
        // ButterKnife fills the @InjectView fields from this view before any of them is used
        // below.
        ButterKnife.inject(this, view);
        mFrameLayout.setVisibility(View.GONE);
        mItemClickListner = this;
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        setActionBarTitle(R.string.create_event_plus_sign);

        // Replaces the injected store with the host activity's own, so the host must be a
        // SchedulerActivity or the cast throws ClassCastException.
        mMercuryStore = ((SchedulerActivity) getActivity()).getMercuryStoreObject();
        // Timers are requested only when none are held yet; a recreated view with a filled timer
        // list reuses it.
        if (mListOfAllTimers == null || mListOfAllTimers.size() <= 0) {
            mAppliance = mMercuryStore.getApplianceById(mApplianceId);
            mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
            mTimersRequested = true;
        }
        // Cancel finishes the whole host activity, not just this fragment.
        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        };
        mCreateEventOnClickListner = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CreateModifyEventActivity.newIntent(getContext(), mApplianceId,false);
                startActivity(intent);
            }
        };
        // Opens CreateModifyEventActivity in create mode (false) for this appliance, the same
        // action as mCreateEventOnClickListner.
        InstrumentationCallbacks.setOnClickListenerCalled(mButtonCreateEvent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CreateModifyEventActivity.newIntent(getContext(), mApplianceId,false);
                startActivity(intent);
            }
        });

        // Builds the list from rows kept from an earlier success message. On a first creation
        // mEventList is empty, so the empty state shows until the timers arrive.
        if (mEventList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            textCreate.setVisibility(View.GONE);
            textNoEvent.setVisibility(View.GONE);
            mButtonCreateEvent.setVisibility(View.GONE);
            meEventDetailsAdapter = new EventDetailsAdapter(mEventList, mItemClickListner);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(meEventDetailsAdapter);
            setActionBarTitle(R.string.create_event_plus_sign);
        } else {
            textCreate.setVisibility(View.VISIBLE);
            textNoEvent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mButtonCreateEvent.setVisibility(View.VISIBLE);
            setActionBarTitle(R.string.empty_string);
        }
        return view;
    }

    /**
     * Always passes the scheduler string first; the parameter picks the second string, and the
     * cancel and create listeners go along with them.
     */
    private void setActionBarTitle(int createEvent) {
        setupActionBarEditMode(R.string.scheduler, createEvent, mCancelOnClickListener, mCreateEventOnClickListner);
    }

    /**
     * Example: 13:05 gives HOUR 1, MINUTE 5 and PM, so "1:05pm"; 09:30 gives "9:30am".
     */
    private String formatTime(Calendar calendar) {
        int hour = (calendar.get(Calendar.HOUR) == 0) ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        String amPm = (calendar.get(Calendar.AM_PM) == Calendar.PM) ? "pm" : "am";
        return hour + ":" + ((minute < 10) ? "0" : "") + minute + amPm;
    }

    private String getTimeDuration(String startTime, String endTime) {
        String time = "";

        return time + "-" + time;
    }

    /**
     * Rebuilds the rows from the store's timer list. Each timer with an end time and a next
     * notification time that is neither null nor "0" yields one event row, preceded by a header
     * the first time its header text appears. The header joins the weekday of the next
     * notification time with the start threshold formatted as MM/dd/yyyy. A non-numeric time
     * string makes Long.parseLong throw NumberFormatException, which this method does not catch.
     */
    public void onEvent(TimerOfApplSuccessMessage event) {
        dismissProgressDialog();
        // The timers are read from the store, not from the message.
        mListOfAllTimers = mMercuryStore.getmListOfAllTimers();
        mEventList = new ArrayList<>();
        for (int i = 0; i < mListOfAllTimers.size(); i++) {
            final Calendar startTime = Calendar.getInstance();
            final Calendar endTime = Calendar.getInstance();
            // Timers that fail this check are left out entirely, header included.
            if (mListOfAllTimers.get(i).getEndTime() != null && mListOfAllTimers.get(i).getNextNotificationTime() != null && !mListOfAllTimers.get(i).getNextNotificationTime().equalsIgnoreCase("0")) {
                long time = Long.parseLong(mListOfAllTimers.get(i).getEndTime());
                startTime.setTimeInMillis(Long.parseLong(mListOfAllTimers.get(i).getNextNotificationTime()));
                endTime.setTimeInMillis(time);
                String dateString = getDayString((startTime.get(Calendar.DAY_OF_WEEK))) + " - " + WCloudUtils.getDateFromMilliseconds(Long.parseLong(mListOfAllTimers.get(i).getStartThreshold()), "MM/dd/yyyy");
                EventDetails eventDetails = new EventDetails();
                eventDetails.setEventHeader(dateString);
                // The first kept timer always starts a new header; later timers first search the
                // existing headers, ignoring case.
                if (mEventList != null && (mEventList.size() > 0)) {
                    boolean isHeaderExist = false;
                    for (int j = 0; j < mEventList.size(); j++) {
                        if (mEventList.get(j).isHeader() && mEventList.get(j).getEventHeader() != null && mEventList.get(j).getEventHeader().equalsIgnoreCase(dateString)) {
                            isHeaderExist = true;
                            break;
                        }
                    }
                    if (isHeaderExist == false) {
                        // Always true here, since this branch runs only when isHeaderExist is
                        // false.
                        eventDetails.setHeader(!isHeaderExist);
                        mEventList.add(eventDetails);
                        EventDetails eventDetails1 = new EventDetails();
                        eventDetails1.setHeader(false);
                        // Times use a 12-hour clock with two-digit minutes, so noon and midnight
                        // both show 12.
                        eventDetails1.setEventName(formatTime(startTime) + " - " + formatTime(endTime) + " .  " + mListOfAllTimers.get(i).getTimerName() + " ");
                        // The timer id links the row back to its timer in onClickOfEvent.
                        eventDetails1.setEvent_id(mListOfAllTimers.get(i).get_id());
                        mEventList.add(eventDetails1);
                    } else {
                        EventDetails eventDetails1 = new EventDetails();
                        eventDetails1.setHeader(false);
                        eventDetails1.setEventName(formatTime(startTime) + " - " + formatTime(endTime) + " .  " + mListOfAllTimers.get(i).getTimerName() + " ");
                        eventDetails1.setEvent_id(mListOfAllTimers.get(i).get_id());
                        mEventList.add(eventDetails1);
                    }
                } else {
                    eventDetails.setHeader(true);
                    mEventList.add(eventDetails);
                    EventDetails eventDetails1 = new EventDetails();
                    eventDetails1.setHeader(false);
                    eventDetails1.setEventName(formatTime(startTime) + " - " + formatTime(endTime) + " .  " + mListOfAllTimers.get(i).getTimerName() + " ");
                    eventDetails1.setEvent_id(mListOfAllTimers.get(i).get_id());
                    mEventList.add(eventDetails1);
                }
            }
        }
        if (mEventList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            textCreate.setVisibility(View.GONE);
            textNoEvent.setVisibility(View.GONE);
            mButtonCreateEvent.setVisibility(View.GONE);
            // Sorted by EventDetails' natural ordering after all rows are built, so the insertion
            // order above need not be the display order.
            Collections.sort(mEventList);
            // A new adapter wraps the new list, since mEventList was replaced rather than changed.
            meEventDetailsAdapter = new EventDetailsAdapter(mEventList, mItemClickListner);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(meEventDetailsAdapter);
            setActionBarTitle(R.string.create_event_plus_sign);
        } else {
            textCreate.setVisibility(View.VISIBLE);
            textNoEvent.setVisibility(View.VISIBLE);
            mButtonCreateEvent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setActionBarTitle(R.string.empty_string);
        }
        // no adapter is set yet when the first result has no events
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Any failure drops the built rows and shows the empty state; the previous adapter stays
     * attached to the hidden RecyclerView.
     */
    public void onEvent(FailureMessage message) {
        dismissProgressDialog();
        mEventList = new ArrayList<>();
        textCreate.setVisibility(View.VISIBLE);
        textNoEvent.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mButtonCreateEvent.setVisibility(View.VISIBLE);
        setActionBarTitle(R.string.empty_string);
    }

    @Override
    public void webSocketConnectionFailed() {

    }

    /**
     * Finds the timer whose id matches the row's event id, ignoring case. If none matches,
     * tempPosition stays 0 and the first timer is passed. The position argument plays no part in
     * the lookup.
     */
    @Override
    public void onClickOfEvent(int position, EventDetails details) {
        int tempPosition = 0;
        for (int index = 0; index < mListOfAllTimers.size(); index++) {
            if (mListOfAllTimers.get(index).get_id().equalsIgnoreCase(details.getEvent_id())) {
                tempPosition = index;
                break;
            }
        }
        // true opens the activity in modify mode with the tapped row and its timer.
        Intent goToEventActivity = CreateModifyEventActivity.newIntent(getContext(), mApplianceId, details,true,mListOfAllTimers.get(tempPosition));
        startActivity(goToEventActivity);
    }

    /**
     * Applies new attribute values to an appliance the store tracks, persists the appliance and
     * posts an AllAppliancesUpdatedMessage.
     */
    @Override
    public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData applianceAttrData) {
        try {
            AllAppliancesUpdatedMessage message = null;
            // if the message is not about a tracked (eg subscribed) appliance, ignore.
            if (!mMercuryStore.getAppliances().contains(appliance))
                return;

            Map<String, String> latestEntities = applianceAttrData.getEntities();

            // When the said values differ, no attribute changes, yet the appliance is still
            // persisted and the message posted.
            if (appliance.getSaid().equals(applianceAttrData.getApplianceSaid())) {


                // Incoming keys that do not exist among the shadow's attributes are skipped, so
                // the known values are still applied, persisted and posted.
                for (Map.Entry<String, String> entry : latestEntities.entrySet()) {
                    AttributeValues attributeValues = appliance.getDeviceShadow().getAttributes().get(entry.getKey());
                    if (attributeValues != null) {
                        attributeValues.setValue(entry.getValue());
                    }
                }

            }

            //Persist
            mMercuryStore.updateAppliance(appliance);

            // create the message with latest appliance data
            message = new AllAppliancesUpdatedMessage();

            // broadcast the message
            EventBusHelper.postMessage(message);
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the steps after the failing one are
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, SUNDAY 1 through SATURDAY 7, to English day names; any
     * other value gives an empty string.
     */
    public String getDayString(int dayOfWeek1) {
        String day = "";
        switch (dayOfWeek1) {
            case 1:
                day = "Sunday";
                break;
            case 2:
                day = "Monday";
                break;
            case 3:
                day = "Tuesday";
                break;
            case 4:
                day = "Wednesday";
                break;
            case 5:
                day = "Thursday";
                break;
            case 6:
                day = "Friday";
                break;
            case 7:
                day = "Saturday";
                break;
        }
        return day;
    }
}
