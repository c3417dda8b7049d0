/*
 * Holds calendar screen state. On creation it subscribes to two change sources.
 * loadScheduledEvents asks the repository API for scheduled events in one year and month and maps
 * the response with ScheduledEventsMapper. Every async result goes to a CalendarCallback built
 * with this view model and a distinct integer from 0 to 3, so one callback class serves all four
 * handlers. The year and month fields keep the last requested period, and calendarState is the
 * same LiveData object as mutableCalendarState.
 */
package com.valvodor.loyalfanscreator.viewmodel.calendar;

import helpers.HashFormatHelper;

import changes.ChangeSource;

import navigation.MainNavigation;

import schedule.ScheduledEventsChangedBehaviour;

import calendarevents.CalendarChangeBehaviour;

import subscriber.SubscriberRepository;

import eventmappers.ScheduledEventsMapper;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.model.body.calendar.LoadScheduledEventsBody;
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import calendarcallbacks.CalendarCallback;

import java.util.Calendar;

public final class CalendarViewModel extends BaseLFViewModel {
    public final CalendarChangeBehaviour calendarChangeBehaviour;
    public final MutableLiveData calendarState;
    public String eventFilter;
    public int month;
    public final MainNavigation mainNavigation;
    public final MutableLiveData mutableCalendarState;
    public final ScheduledEventsChangedBehaviour scheduledEventsChangedBehaviour;
    public final SubscriberRepository repository;
    public int year;

    public CalendarViewModel(SubscriberRepository repository, CalendarChangeBehaviour calendarChangeBehaviour, ScheduledEventsChangedBehaviour scheduledEventsChangedBehaviour, MainNavigation mainNavigation) {
        this.repository = repository;
        this.calendarChangeBehaviour = calendarChangeBehaviour;
        this.scheduledEventsChangedBehaviour = scheduledEventsChangedBehaviour;
        this.mainNavigation = mainNavigation;
        // The filter starts as "all", the same literal that loadScheduledEvents puts into its
        // request body.
        this.eventFilter = "all";
        // -1 means that no period has been requested yet, and loadScheduledEvents overwrites both
        // year and month.
        this.year = -1;
        this.month = -1;
        // One LiveData is shared by both fields, so a value set through mutableCalendarState is
        // what calendarState observers receive.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableCalendarState = mutableLiveData;
        this.calendarState = mutableLiveData;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ChangeSource calendarEventInsertEvents = this.calendarChangeBehaviour.source;
        // The source is passed as both arguments to HashFormatHelper.change, and callback 0
        // receives the observed result; callback 1 serves the scheduled-events source below.
        observe(HashFormatHelper.change(calendarEventInsertEvents, calendarEventInsertEvents), new CalendarCallback(this, 0));
        ChangeSource scheduledEventsInsertEvents = this.scheduledEventsChangedBehaviour.source;
        observe(HashFormatHelper.change(scheduledEventsInsertEvents, scheduledEventsInsertEvents), new CalendarCallback(this, 1));
    }

    public final void loadScheduledEvents(int year, int month) {
        this.year = year;
        this.month = month;
        // The device's default time zone ID is read on every call, so a zone change between calls
        // is picked up by the next request.
        String timeZoneId = Calendar.getInstance().getTimeZone().getID();
        // Year and month are stored before the request is made, so they hold the requested period
        // even if it fails; callbacks 2 and 3 are passed, in that order, as the two subscribe
        // handlers.
        subscribe(this.repository.api.getToTimeScheduledEvents(new LoadScheduledEventsBody(year, month, timeZoneId, "all")).map(ScheduledEventsMapper.MAPPER), new CalendarCallback(this, 2), new CalendarCallback(this, 3));
    }
}
