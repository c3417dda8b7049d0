/*
 * View model for the appearance screen: it starts in a loading-only state and, on each onStart,
 * dispatches an AppearanceRefresh action through the base class's execute.
 */
package com.valvodor.loyalfanscreator.appearance.ui;

import actions.AppearanceRefresh;

import states.AppearanceState;

import preferences.Preferences;

import navigation.MainNavigation;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.google.android.gms.internal.measurement.T1_2;

import intrinsics.Intrinsics;

public final class AppearanceViewModel extends BaseViewModel<AppearanceState> {

    public final MainNavigation mainNavigation;
    public final Preferences preferences;
    public final T1_2 repository;

    public AppearanceViewModel(MainNavigation mainNavigation, Preferences preferences, T1_2 repository) {
        Intrinsics.checkNotNullParameter(mainNavigation, "mainNavigation");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.mainNavigation = mainNavigation;
        this.preferences = preferences;
        this.repository = repository;
    }

    @Override
    public final void onStart() {
        super.onStart();
        execute(new AppearanceRefresh(this, 2));
    }

    @Override
    public final Object initialState() {
        // All four visibility flags are set explicitly, so only the loading view is shown until a
        // later state replaces this one.
        AppearanceState state = new AppearanceState();
        state.showLoading = true;
        state.showContent = false;
        state.showEmpty = false;
        state.showError = false;
        return state;
    }
}
