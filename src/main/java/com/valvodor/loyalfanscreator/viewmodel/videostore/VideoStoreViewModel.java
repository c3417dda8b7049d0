/*
 * Drives the video store screen. On creation it observes three change sources (store changes, the
 * discount cache and discount changes) and then runs a first search with an empty input. search
 * restarts at page 1, and loadMore requests the current page unless it is -1. Both build a
 * VideoSearchRequest from the shared searchState's items, filter and sort and send results to
 * their own VideoStoreCallback instances. toDisplayableVideos turns PostModel lists into
 * DisplayableVideoObject items, flagging those whose id is also in loadedPosts. Each public
 * LiveData or SingleEvent field is an alias of its mutable twin.
 */
package com.valvodor.loyalfanscreator.viewmodel.videostore;

import helpers.HashFormatHelper;

import discounts.VideoStoreDiscountsChangedBehavior;

import viewstates.ViewsStatesPreferences;

import videostorechanges.VideoStoreChangeBehaviour;

import collections.CollectionSizes;
import collections.Collections;
import collections.EmptyList;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.model.view.videostore.DisplayableVideoObject;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import videos.VideoRepository;

import posts.PostRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import discountdata.DiscountRepository;

import videostorecallbacks.VideoStoreCallback;

import events.SingleEvent;

import search.SearchState;

import changes.ChangeSource;

import searchrequests.VideoSearchRequest;

import navigation.MainNavigation;

public final class VideoStoreViewModel extends BaseLFViewModel {
    public final SingleEvent error;
    public final ViewsStatesPreferences viewsStatesPreferences;
    public final DiscountRepository discountRepository;
    public final MainNavigation mainNavigation;
    public final MutableLiveData mutableStatus;
    public final MutableLiveData mutableVideoStoreVisible;
    public final SingleEvent mutableLoadMoreResults;
    public final SingleEvent loadMoreResults;
    public final SingleEvent mutableSearchResults;
    public final MutableLiveData mutableVideos;
    public final MutableLiveData status;

    public final VideoStoreChangeBehaviour videoStoreChangeBehaviour;
    public final VideoStoreDiscountsChangedBehavior videoStoreDiscountsChangedBehavior;

    public final MutableLiveData videoStoreVisible;

    public final SingleEvent searchResults;

    public final VideoRepository repository;

    public final MutableLiveData videos;
    public final SingleEvent mutableError;
    public final PostRepository videoRepository;

    /**
     * Page sent by loadMore. search resets it to 1, and loadMore does nothing while it is -1.
     */
    public int page;

    /**
     * Starts as a SearchState built from false and two empty lists; every request reads items,
     * filter and sort from whichever instance is current.
     */
    public SearchState searchState;

    /**
     * Ids of these posts decide which entries toDisplayableVideos flags; while the list is empty,
     * every entry is flagged false.
     */
    public List<PostModel> loadedPosts;

    public VideoStoreViewModel(VideoRepository repository, PostRepository videoRepository, VideoStoreChangeBehaviour videoStoreChangeBehaviour, VideoStoreDiscountsChangedBehavior videoStoreDiscountsChangedBehavior, DiscountRepository discountRepository, ViewsStatesPreferences viewsStatesPreferences, MainNavigation mainNavigation) {
        this.repository = repository;
        this.videoRepository = videoRepository;
        this.videoStoreChangeBehaviour = videoStoreChangeBehaviour;
        this.videoStoreDiscountsChangedBehavior = videoStoreDiscountsChangedBehavior;
        this.discountRepository = discountRepository;
        this.viewsStatesPreferences = viewsStatesPreferences;
        this.mainNavigation = mainNavigation;
        this.page = 1;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.searchState = new SearchState(false, emptyList, emptyList);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableStatus = mutableLiveData;
        this.status = mutableLiveData;
        // Visibility is restored once from the "key.viewstate.videostore" preference, which
        // defaults to false.
        MutableLiveData mutableLiveData2 = new MutableLiveData(Boolean.valueOf(viewsStatesPreferences.preferences.getBoolean("key.viewstate.videostore", false)));
        this.mutableVideoStoreVisible = mutableLiveData2;
        this.videoStoreVisible = mutableLiveData2;
        SingleEvent singleEvent = new SingleEvent();
        this.mutableSearchResults = singleEvent;
        this.searchResults = singleEvent;
        SingleEvent singleEvent2 = new SingleEvent();
        this.mutableLoadMoreResults = singleEvent2;
        this.loadMoreResults = singleEvent2;
        // Seeded with an empty list so observers get a non-null value before the first search
        // returns.
        this.mutableVideos = new MutableLiveData(new ArrayList());
        this.videos = this.mutableVideos;
        this.loadedPosts = new ArrayList();
        SingleEvent singleEvent3 = new SingleEvent();
        this.mutableError = singleEvent3;
        this.error = singleEvent3;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ChangeSource videoStoreInsertEvents = this.videoStoreChangeBehaviour.source;
        // As with the other sources, the same source is passed twice to HashFormatHelper.change;
        // callback 0 handles store changes.
        observe(HashFormatHelper.change(videoStoreInsertEvents, videoStoreInsertEvents), new VideoStoreCallback(this, 0));
        ChangeSource getPostInsertEvents = this.discountRepository.cache.changes;
        // The discount repository's cache change source feeds callback 1, and the discount-changed
        // source below feeds callback 2.
        observe(HashFormatHelper.change(getPostInsertEvents, getPostInsertEvents), new VideoStoreCallback(this, 1));
        ChangeSource videoStoreDiscountInsertEvents = this.videoStoreDiscountsChangedBehavior.source;
        observe(HashFormatHelper.change(videoStoreDiscountInsertEvents, videoStoreDiscountInsertEvents), new VideoStoreCallback(this, 2));
        // The first search runs only after all three observers are attached.
        search("");
    }

    public final void search(String searchInput) {
        this.page = 1;
        setLoading(true);
        // Callbacks 3 and 4 handle a fresh search, while loadMore uses 5 and 6, so first-page and
        // later-page results reach different handlers.
        subscribe(this.repository.search(new VideoSearchRequest(this.searchState.items, searchInput, this.searchState.filter, this.searchState.sort, 0, 216)), new VideoStoreCallback(this, 3), new VideoStoreCallback(this, 4));
    }

    public final void loadMore(String searchInput) {
        int currentPage = this.page;
        // a page of -1 means there is nothing more to load
        if (currentPage != -1) {
            SearchState currentState = this.searchState;
            List items = currentState.items;
            // Unlike search, the request carries the current page, so the filter and sort match
            // the current searchState.
            VideoSearchRequest request = new VideoSearchRequest(items, searchInput, currentState.filter, currentState.sort, currentPage, 88);
            subscribe(this.repository.search(request), new VideoStoreCallback(this, 5), new VideoStoreCallback(this, 6));
        }
    }

    public final ArrayList toDisplayableVideos(List<PostModel> posts) {
        // With nothing in loadedPosts no id can match, so every item gets false and no id set is
        // built.
        if (this.loadedPosts.isEmpty()) {
            Iterable iterable = posts;
            ArrayList displayables = new ArrayList(CollectionSizes.sizeOf(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                PostModel postModel = (PostModel) it.next();
                displayables.add(new DisplayableVideoObject(postModel.getId(), false, postModel));
            }
            return displayables;
        }
        Iterable loaded = this.loadedPosts;
        ArrayList loadedIdList = new ArrayList(CollectionSizes.sizeOf(loaded));
        Iterator it2 = loaded.iterator();
        while (it2.hasNext()) {
            loadedIdList.add(((PostModel) it2.next()).getId());
        }
        // Collecting the loaded ids first means loadedPosts is walked once, not once for every
        // post.
        Set loadedIds = Collections.toSet(loadedIdList);
        Iterable iterable2 = posts;
        ArrayList displayables2 = new ArrayList(CollectionSizes.sizeOf(iterable2));
        Iterator it3 = iterable2.iterator();
        while (it3.hasNext()) {
            PostModel postModel2 = (PostModel) it3.next();
            // Example: loaded ids {5, 7} and incoming posts with ids 5 and 6 give entries flagged
            // true and then false.
            displayables2.add(new DisplayableVideoObject(postModel2.getId(), loadedIds.contains(postModel2.getId()), postModel2));
        }
        return displayables2;
    }
}
