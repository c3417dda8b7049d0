/*
 * Loads the members of one group page by page from the repository API and exposes them as
 * LiveData, with SingleEvent streams for loading, refreshing and has-more signals. loadMembers
 * starts a fresh listing: it stores the group uid, resets page to 1, clears the member list and
 * raises the refresh flag, then calls fetchGroupMembers. fetchGroupMembers reads groupUid, page
 * and cursor from fields, so groupUid must be set before it is called. The response is passed
 * through ObservableTransform and reaches GroupMembersCallback 0 or 1.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans;

import subscriber.SubscriberRepository;

import collections.EmptyList;

import fandata.FanNavigation;
import fandata.GroupMembersRequest;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.data.model.response.GetGroupMembersResponse;
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import fancallbacks.GroupMembersCallback;

import reactive.AsyncResult;

import events.SingleEvent;

import reactiveops.ObservableTransform;

import mapping.MapFunction;

public final class GroupMembersViewModel extends BaseLFViewModel {
    /**
     * Sent with every request alongside page. No method here assigns it, so it is null until
     * something sets it.
     */
    public String cursor;
    public final SingleEvent hasMore;
    public final SingleEvent loading;
    public final SingleEvent mutableLoading;
    public final MutableLiveData mutableMembers;
    public final SubscriberRepository repository;
    public final MutableLiveData members;
    public final SingleEvent mutableHasMore;
    public final SingleEvent mutableRefreshing;
    /**
     * Page numbering starts at 1, and loadMembers resets it to 1 for each new listing.
     */
    public int page;
    public final SingleEvent refreshing;
    public final FanNavigation sessionManager;
    public String groupUid;

    public GroupMembersViewModel(SubscriberRepository repository, FanNavigation sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableMembers = mutableLiveData;
        this.members = mutableLiveData;
        SingleEvent singleEvent = new SingleEvent();
        this.mutableLoading = singleEvent;
        this.loading = singleEvent;
        SingleEvent singleEvent2 = new SingleEvent();
        this.mutableHasMore = singleEvent2;
        this.hasMore = singleEvent2;
        this.page = 1;
        SingleEvent singleEvent3 = new SingleEvent();
        this.mutableRefreshing = singleEvent3;
        this.refreshing = singleEvent3;
    }

    public final void loadMembers(String uid) {
        this.groupUid = uid;
        this.page = 1;
        setLoading(true);
        // The list is emptied before the request so members of the previous group are not shown
        // while the new ones load.
        this.mutableMembers.l(EmptyList.INSTANCE);
        this.mutableRefreshing.l(Boolean.TRUE);
        fetchGroupMembers();
    }

    public final void fetchGroupMembers() {
        String uid = this.groupUid;
        GroupMembersRequest request = new GroupMembersRequest(uid, this.page, this.cursor);
        // The page is boxed to Integer for the API call, and the same uid, page and cursor are
        // also held in request for the MapFunction below.
        AsyncResult<GetGroupMembersResponse> response = this.repository.api.groupMembers(uid, Integer.valueOf(this.page), this.cursor);
        // The MapFunction is built from the request, so the mapping sees the exact parameters that
        // produced this response.
        subscribe(new ObservableTransform(response, new MapFunction(request, 28), 0), new GroupMembersCallback(this, 0), new GroupMembersCallback(this, 1));
    }
}
