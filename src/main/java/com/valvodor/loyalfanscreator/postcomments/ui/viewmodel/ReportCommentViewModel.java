/*
 * Drives the comment-report screen's state. The constructor checks translations, saved state and
 * navigation for null and stores all five dependencies. It then creates one state holder and one
 * close event, each also exposed through a second field that points at the same object. loadData
 * sends the API load through two mappings into a ReportResultHandler, and createInitialState
 * supplies the starting ReportCommentState.
 */
package com.valvodor.loyalfanscreator.postcomments.ui.viewmodel;

import A6.ReportStateFactory;

import C7.AppComponent;

import G6.ReportReasons;

import I6.Translations;

import L6.ReportResultHandler;

import M6.ReportCommentState;

import O7.MainNavigation;

import androidx.lifecycle.C_2;
import androidx.lifecycle.SavedStateHandle;

import b7.ReportRoutes;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;

import lh.Intrinsics;

import v3.SingleEvent;

public final class ReportCommentViewModel extends BaseViewModel<ReportCommentState> {
    public final AppComponent appComponent;
    public final AppComponent reportComponent;
    public final C_2 mutableState;
    /**
     * Refers to the same object as mutableState, so reads through either field see one value.
     */
    public final C_2 state;
    public final SingleEvent mutableClose;
    /**
     * Same instance as mutableClose, so both fields share a single event.
     */
    public final SingleEvent close;
    public final Translations translations;
    public final SavedStateHandle savedStateHandle;
    public final MainNavigation mainNavigation;

    public ReportCommentViewModel(AppComponent appComponent,
                                  AppComponent reportComponent,
                                  Translations translations,
                                  SavedStateHandle savedStateHandle,
                                  MainNavigation mainNavigation) {
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(mainNavigation, "mainNavigation");
        this.appComponent = appComponent;
        this.reportComponent = reportComponent;
        this.translations = translations;
        this.savedStateHandle = savedStateHandle;
        this.mainNavigation = mainNavigation;
        this.mutableState = new C_2();
        this.state = mutableState;
        this.mutableClose = new SingleEvent();
        this.close = mutableClose;
    }

    @Override
    public final void loadData() {
        // The loaded result is mapped first by ReportRoutes.COMMENT and then by
        // ReportReasons.DEFAULT before the handler built with this view model receives it.
        BaseViewModel.subscribe(
                this,
                appComponent.repository.api.load().map(ReportRoutes.COMMENT).map(ReportReasons.DEFAULT),
                new ReportResultHandler(this, 0), null, 4
        );
    }

    @Override
    public final Object createInitialState() {
        // A new ReportStateFactory tied to this view model is created on every call, so each
        // initial state gets its own factory.
        return new ReportCommentState(new ReportStateFactory(this, 6));
    }
}
