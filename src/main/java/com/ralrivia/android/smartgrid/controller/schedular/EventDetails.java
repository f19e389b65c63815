package com.ralrivia.android.smartgrid.controller.schedular;

/**
 * Row model for the scheduler's event list: either a day header (header true, eventHeader set) or
 * one timer row (eventName and the timer's event_id set).
 */
public class EventDetails implements Comparable<EventDetails> {
    private String eventHeader;
    private String eventName;
    private String event_id;
    private boolean header = false;

    public String getEventHeader() {
        return eventHeader;
    }

    public void setEventHeader(String eventHeader) {
        this.eventHeader = eventHeader;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Two rows are equal when they are of the same kind and show the same header, name and timer id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventDetails)) {
            return false;
        }
        EventDetails other = (EventDetails) o;
        return header == other.header
                && eq(eventHeader, other.eventHeader)
                && eq(eventName, other.eventName)
                && eq(event_id, other.event_id);
    }

    @Override
    public int hashCode() {
        int result = header ? 1 : 0;
        result = 31 * result + (eventHeader != null ? eventHeader.hashCode() : 0);
        result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
        result = 31 * result + (event_id != null ? event_id.hashCode() : 0);
        return result;
    }

    /**
     * The list is built day by day, each header followed by its timers, and the rows carry no date
     * of their own: every row ranks equal, so the (stable) sort keeps the order it was built in.
     */
    @Override
    public int compareTo(EventDetails other) {
        return 0;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
