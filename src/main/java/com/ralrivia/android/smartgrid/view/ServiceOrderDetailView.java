/*
 * Shows one service order as a compound layout of status, scheduled date, optional time range,
 * description, provider and phone. Each constructor inflates the layout into this view and injects
 * the text views. setServiceOrder then copies the order's fields in and passes the date and time
 * rows to setupDateTimeDisplay, which picks the date source and decides whether the time row is
 * shown.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class ServiceOrderDetailView extends LinearLayout {
    @InjectView(R.id.status_text_view)
    TextView mStatusTextView;
    @InjectView(R.id.scheduled_date_text_view)
    TextView mScheduledDateTextView;
    @InjectView(R.id.scheduled_time_text_view)
    TextView mScheduledTimeTextView;
    @InjectView(R.id.issue_description_text_view)
    TextView mDescriptionTextView;
    @InjectView(R.id.service_provider_text_view)
    TextView mServiceProviderTextView;
    @InjectView(R.id.phone_number_text_view)
    TextView mPhoneNumberTextView;

    @InjectViews({R.id.status_text_view, R.id.scheduled_date_text_view, R.id.scheduled_time_text_view, R.id.issue_description_text_view, R.id.service_provider_text_view, R.id.phone_number_text_view})
    List<TextView> allViews;

    public ServiceOrderDetailView(Context context) {
        super(context);
        init();
    }

    public ServiceOrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceOrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout before
     * injection looks them up; in the layout editor injection is skipped, so the fields stay null
     * there.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_service_order_detail, this);

        if (!this.isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    /**
     * Needs the views injected by init and a non-null order; each call overwrites every row, so
     * the view can be reused for another order.
     */
    public void setServiceOrder(ServiceOrder order) {

        mStatusTextView.setText(order.getStatusDisplay());
        mDescriptionTextView.setText(order.getDescription());
        mServiceProviderTextView.setText(order.getServiceProvider());
        mPhoneNumberTextView.setText(order.getPhoneNumber());
        setupDateTimeDisplay(order);
    }

    private void setupDateTimeDisplay(ServiceOrder order) {
        boolean showTime = false;
        String status = order.getStatus();

        // the scheduled time is only shown for orders that are still active; an order with no
        // status shows no time
        if (status != null && (status.contentEquals("ACC") || status.contentEquals("REC") || status.contentEquals("INP") || status.contentEquals("OPEN") || status.contentEquals("REA.OPEN"))) {
            showTime = true;
        }

        String dateForLabel = "";
        String rangeString = "";

        // With both times, the date comes from the start; if both fall on the same formatted date
        // the time row shows start hour, dash, end hour, otherwise only the start hour.
        if (order.getStartTime() != null && order.getEndTime() != null) {
            dateForLabel = DateUtils.shortFormatFullYearString(order.getStartTime());
            String startTimeString = DateUtils.shortFormatFullYearString(order.getStartTime());
            String endTimeString = DateUtils.shortFormatFullYearString(order.getEndTime());
            // Compares the formatted date strings, not the instants, so two times on one calendar
            // date in that format count as the same day.
            if (startTimeString.contentEquals(endTimeString)) {
                rangeString = DateUtils.halfDayHourString(order.getStartTime()) + " - " + DateUtils.halfDayHourString(order.getEndTime());
            } else {
                rangeString = DateUtils.halfDayHourString(order.getStartTime());
            }
        } else if (order.getStartTime() != null) {
            dateForLabel = DateUtils.shortFormatFullYearString(order.getStartTime());
            rangeString = DateUtils.halfDayHourString(order.getStartTime());
        } else if (order.getEndTime() != null) {
            dateForLabel = DateUtils.shortFormatFullYearString(order.getEndTime());
            rangeString = DateUtils.halfDayHourString(order.getEndTime());
        } else {
            // No times at all, so both rows get the double-dash placeholder.
            dateForLabel = getContext().getString(R.string.double_dash);
            rangeString = getContext().getString(R.string.double_dash);
        }

        String dateString = getContext().getString(R.string.service_order_scheduled_date, dateForLabel);

        mScheduledDateTextView.setText(dateString);

        // The range is built even for inactive orders, but the time row is then removed from
        // layout with GONE rather than left as blank space.
        if (showTime == false) {
            mScheduledTimeTextView.setVisibility(View.GONE);
        } else {
            String timeString = getContext().getString(R.string.service_order_scheduled_time, rangeString);
            mScheduledTimeTextView.setText(timeString);
            mScheduledTimeTextView.setVisibility(View.VISIBLE);
        }

    }
}
