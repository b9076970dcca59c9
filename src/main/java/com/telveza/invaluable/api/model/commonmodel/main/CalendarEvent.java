/*
 * Plain holder for one calendar event: its id, title, description, start time and end time. The
 * constructor sets all five together, and they stay public, mutable fields.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import java.util.Date;

/**
 * An event of the device calendar, as AppUtils.findCalendarEvent reads it.
 */
public class CalendarEvent {
    public Long eventId;
    public String eventTitle;
    public String eventDescription;
    public Date startDate;
    public Date endDate;

    public CalendarEvent(Long eventId, String eventTitle, String eventDescription, Date startDate, Date endDate) {
        this.eventId = eventId;
        this.eventTitle = eventTitle;
        this.eventDescription = eventDescription;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
