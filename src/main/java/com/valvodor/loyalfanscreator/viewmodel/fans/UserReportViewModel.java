/*
 * Backs a user-report screen. On creation it fetches the available report reasons from the
 * repository API, maps them with ReportReasonsMapper and hands the result to UserReportCallback 0;
 * only a success handler is passed. Report reasons arrive through a SingleEvent, while error,
 * message and submitted are each a public alias of a mutable LiveData. The SavedStateHandle, the
 * two navigation objects and reportId are stored, but neither method in this class reads them.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans;

import navigation.MainNavigation;

import subscriber.SubscriberRepository;

import fandata.FanNavigation;
import fandata.ReportReasonsMapper;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import fancallbacks.UserReportCallback;

import events.SingleEvent;

public final class UserReportViewModel extends BaseLFViewModel {
    public final MutableLiveData error;
    public final MainNavigation mainNavigation;
    public final MutableLiveData mutableError;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData mutableMessage;
    public final SingleEvent mutableReportReasons;
    public final MutableLiveData mutableSubmitted;
    public final MutableLiveData message;
    public final SingleEvent reportReasons;

    public final SavedStateHandle savedStateHandle;
    public final MutableLiveData submitted;

    public final SubscriberRepository repository;
    public final FanNavigation sessionManager;
    /**
     * Boxed Integer, so it is null until assigned; no method in this class sets it.
     */
    public Integer reportId;

    public UserReportViewModel(SubscriberRepository repository, FanNavigation sessionManager, SavedStateHandle savedStateHandle, MainNavigation mainNavigation) {
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.savedStateHandle = savedStateHandle;
        this.mainNavigation = mainNavigation;
        // Unlike the other state holders, mutableLoading has no public alias field.
        this.mutableLoading = new MutableLiveData();
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableError = mutableLiveData;
        this.error = mutableLiveData;
        SingleEvent singleEvent = new SingleEvent();
        this.mutableReportReasons = singleEvent;
        this.reportReasons = singleEvent;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableSubmitted = mutableLiveData2;
        this.submitted = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableMessage = mutableLiveData3;
        this.message = mutableLiveData3;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // subscribeOnSuccess takes a single callback, so unlike the other view models no failure
        // handler is given here.
        subscribeOnSuccess(this.repository.api.reportReasons().map(ReportReasonsMapper.MAPPER), new UserReportCallback(this, 0));
    }
}
