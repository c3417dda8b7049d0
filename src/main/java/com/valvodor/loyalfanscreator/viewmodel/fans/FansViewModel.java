/*
 * Holds fans screen state without loading anything itself: a search query LiveData seeded with an
 * empty string, a users LiveData with no initial value, and a screen-state flag restored from the
 * boolean preference "key.viewstate.fans.screen", which defaults to false when missing.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans;

import viewstates.ViewsStatesPreferences;

import navigation.MainNavigation;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

public final class FansViewModel extends BaseLFViewModel {
    public final ViewsStatesPreferences viewsStatesPreferences;
    public final MutableLiveData screenState;
    public final MainNavigation mainNavigation;
    public final MutableLiveData mutableScreenState;
    public final MutableLiveData mutableSearchQuery;
    public final MutableLiveData searchQuery;
    public final MutableLiveData mutableUsers = new MutableLiveData();
    /**
     * Field initializers run in declaration order, so mutableUsers already exists here and users
     * becomes the same object.
     */
    public final MutableLiveData users = this.mutableUsers;

    public FansViewModel(ViewsStatesPreferences viewsStatesPreferences, MainNavigation mainNavigation) {
        this.viewsStatesPreferences = viewsStatesPreferences;
        this.mainNavigation = mainNavigation;
        MutableLiveData mutableLiveData = new MutableLiveData("");
        this.mutableSearchQuery = mutableLiveData;
        this.searchQuery = mutableLiveData;
        // The preference is read once, at construction, and the LiveData changes only when
        // something sets it.
        MutableLiveData mutableLiveData2 = new MutableLiveData(Boolean.valueOf(viewsStatesPreferences.preferences.getBoolean("key.viewstate.fans.screen", false)));
        this.mutableScreenState = mutableLiveData2;
        this.screenState = mutableLiveData2;
    }
}
