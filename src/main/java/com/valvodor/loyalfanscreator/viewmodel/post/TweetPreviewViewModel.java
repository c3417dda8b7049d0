/*
 * Holds the one Tweet being previewed in a LiveData seeded with a new Tweet. getTweet returns the
 * current value, or a new Tweet when that value is null, so callers always get a Tweet object.
 */
package com.valvodor.loyalfanscreator.viewmodel.post;

import usersource.UserSource;

import navigation.MainNavigation;

import tweettitle.TweetTitleChangeBehavior;

import androidx.lifecycle.MutableLiveData;

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel;

import tweetpreview.Tweet;

public final class TweetPreviewViewModel extends BaseLFViewModel {
    public final MutableLiveData tweet;
    public final MainNavigation mainNavigation;
    public final MutableLiveData mutableTweet;
    public final TweetTitleChangeBehavior tweetTitleChangeBehavior;
    public final UserSource userSource;

    public TweetPreviewViewModel(UserSource userSource, TweetTitleChangeBehavior tweetTitleChangeBehavior, MainNavigation mainNavigation) {
        this.userSource = userSource;
        this.tweetTitleChangeBehavior = tweetTitleChangeBehavior;
        this.mainNavigation = mainNavigation;
        // Seeding with a new Tweet means getValue is non-null from the start, unless null is set
        // later.
        MutableLiveData mutableLiveData = new MutableLiveData(new Tweet());
        this.mutableTweet = mutableLiveData;
        this.tweet = mutableLiveData;
    }

    public final Tweet getTweet() {
        Tweet current = (Tweet) this.mutableTweet.getValue();
        // The fallback Tweet is not stored back into the LiveData, so each null read gives a
        // fresh, separate object.
        return current == null ? new Tweet() : current;
    }
}
