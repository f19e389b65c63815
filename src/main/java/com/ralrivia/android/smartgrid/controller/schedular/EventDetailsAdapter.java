/*
 * Displays a flat list of EventDetails in one row layout. Each header entry shows as a date line
 * with a divider, and each other entry shows as an event name. A tap on an entry's detail layout
 * is matched back to the list and forwarded to the ItemClickListener given at construction, which
 * CreateSchedulerEventFragment implements.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class EventDetailsAdapter extends RecyclerView.Adapter<EventDetailsAdapter.MyViewHolder> {
    /**
     * Keeps the caller's list reference, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private List<EventDetails> eventList;
    private ItemClickListener itemClickListener;
    /**
     * Index matched by the last tap; when a tap finds no match it keeps its earlier value,
     * starting at 0.
     */
    private int positionForEvent;

    public EventDetailsAdapter(List<EventDetails> eventList,ItemClickListener itemClickListener) {
        this.eventList = eventList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Views are recycled, so both branches set every visibility instead of relying on the
        // layout's defaults.
        if (eventList.get(position).isHeader()) {
            holder.eventDetailsLayout.setVisibility(View.GONE);
            holder.textDateHeader.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.textDateHeader.setText(eventList.get(position).getEventHeader());
        } else {
            holder.textDateHeader.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.eventDetailsLayout.setVisibility(View.VISIBLE);
            holder.textEventName.setText(eventList.get(position).getEventName());
        }

        // Set again on each bind because the holder may now show a different position; header rows
        // hide this layout, so only event rows take taps.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.eventDetailsLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the last index whose entry has a name and equals the tapped entry by
                // EventDetails.equals; header entries carry no name and are skipped.
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getEventName() != null) {
                        if (eventList.get(position).equals(eventList.get(i))) {
                            positionForEvent = i;
                        }
                    }
                }
                EventDetails selectedEvent = eventList.get(positionForEvent);
                // Passes the position captured at bind time together with the matched entry.
                itemClickListener.onClickOfEvent(position, selectedEvent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textEventName;
        private TextView textDateHeader;
        private RelativeLayout eventDetailsLayout;
        private View divider;

        public MyViewHolder(View view) {
            super(view);
            textEventName = (TextView) view.findViewById(R.id.textEventName);
            textDateHeader = (TextView) view.findViewById(R.id.textDateHeader);
            eventDetailsLayout = (RelativeLayout) view.findViewById(R.id.eventDetailsLayout);
            divider = view.findViewById(R.id.divider);
        }
    }

    public interface ItemClickListener{
        public void onClickOfEvent(int position,EventDetails details);
    }
}
