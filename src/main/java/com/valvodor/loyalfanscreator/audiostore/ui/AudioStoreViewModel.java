/*
 * View model for the audio store list. On start it collects the change flow of
 * audioStoreChangeBehaviour with an AudioStoreAction. refresh and loadMore launch an audio page
 * request whose result passes through PageMapper and then PageResultHandler, while onRetry goes
 * through the base reload. buildItemState turns one AudioRecord into an AudioItemState with a
 * formatted duration, price and relative date, plus play and menu actions bound to that record.
 * resultChannel and results hold the same SingleEvent instance.
 */
package com.valvodor.loyalfanscreator.audiostore.ui;

import flows.FlowFactory;

import preferences.Preferences;

import streams.ChangeFlow;

import records.AudioRecord;

import resources.Translations;

import audioactions.AudioStoreAction;
import audioactions.ItemPlayAction;
import audioactions.PageResultHandler;

import resources.ResourceProvider;

import audiostate.AudioStoreState;
import audiostate.AudioItemState;

import mappers.PageMapper;

import actions.ViewModelAction;

import menus.ItemMenuAction;

import dates.RelativeDates;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel;
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject;
import com.google.android.gms.internal.measurement.T1_2;

import behaviours.AudioStoreChangeBehaviour;

import auth.TokenHolder;

import api.AudioApi;

import media.MediaPlayerManager;

import navigation.MainNavigation;

import events.SingleEvent;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import intrinsics.Intrinsics;

/**
 * Extends the list base class, whose loading flag is set to true before every request and retry
 * started here.
 */
public final class AudioStoreViewModel extends BaseListViewModel<AudioStoreState> {

    public final T1_2 repository;
    public final Translations translations;
    public final ResourceProvider resources;
    public final Preferences viewStatesPreferences;
    public final MainNavigation mainNavigation;
    public final AudioStoreChangeBehaviour audioStoreChangeBehaviour;
    public final MediaPlayerManager mediaPlayerManager;
    /**
     * Assigned the same SingleEvent instance as results, so both fields refer to one event object.
     */
    public final SingleEvent resultChannel;
    public final SingleEvent results;

    public AudioStoreViewModel(T1_2 repository, Translations translations, ResourceProvider resources, Preferences viewStatesPreferences, MainNavigation mainNavigation, AudioStoreChangeBehaviour audioStoreChangeBehaviour, MediaPlayerManager mediaPlayerManager) {
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(viewStatesPreferences, "viewStatesPreferences");
        Intrinsics.checkNotNullParameter(mainNavigation, "mainNavigation");
        Intrinsics.checkNotNullParameter(audioStoreChangeBehaviour, "audioStoreChangeBehaviour");
        Intrinsics.checkNotNullParameter(mediaPlayerManager, "mediaPlayerManager");
        this.repository = repository;
        this.translations = translations;
        this.resources = resources;
        this.viewStatesPreferences = viewStatesPreferences;
        this.mainNavigation = mainNavigation;
        this.audioStoreChangeBehaviour = audioStoreChangeBehaviour;
        this.mediaPlayerManager = mediaPlayerManager;
        SingleEvent singleEvent = new SingleEvent();
        this.resultChannel = singleEvent;
        this.results = singleEvent;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChangeFlow flow = audioStoreChangeBehaviour.changes;
        // The same flow is passed as both FlowFactory.create arguments, and each emission is
        // handled by an AudioStoreAction bound to this view model.
        collect(FlowFactory.create(flow, flow), new AudioStoreAction(this, 1), null);
    }

    @Override
    public final AudioStoreState createInitialState() {
        // The key defaults to false, so on a fresh preference store the first argument is true;
        // once the key is saved as true it becomes false.
        return new AudioStoreState(
                !viewStatesPreferences.sharedPreferences.getBoolean("key.viewstate.audiostore", false),
                new ViewModelAction(this, 5));
    }

    @Override
    public final void refresh() {
        int firstPage = 1;
        loading = true;
        String query;
        // The masks are constants: 3 & 1 is 1 and 3 & 2 is 2, both non-zero, so every call uses an
        // empty query and page equals firstPage, which is 1.
        if ((3 & 1) != 0) {
            query = "";
        } else {
            query = null;
        }
        int page = (3 & 2) == 0 ? 0 : firstPage;
        Intrinsics.checkNotNullParameter(query, "query");
        // The token is read at call time, so each refresh sends whatever token the holder has at
        // that moment.
        String token = ((TokenHolder) repository.M).getToken();
        // Reloads the audio list.
        BaseViewModel.launch(
                this,
                AudioApi.getAudios((AudioApi) repository.L, token, 24, query, page, null, 32)
                        .then(PageMapper.INSTANCE)
                        .then(new PageResultHandler(this, 2)),
                null,
                null,
                6);
    }

    @Override
    public final void onRetry() {
        loading = true;
        // Retry goes through reload, while a failed page retry restarts from page 1 through
        // refresh.
        reload(new AudioStoreAction(this, 0));
    }

    @Override
    public final void loadMore() {
        // Delegates to refresh, so it issues the same request with an empty query and page 1.
        refresh();
    }

    public final AudioItemState buildItemState(AudioRecord record) {
        String localizedDuration;
        // True when there is no post or the post has no audio cover; the item then gets a fixed
        // drawable resource id, otherwise 0.
        boolean coverMissing = (record.post != null ? record.post.getAudioCover() : null) == null;
        int imageResourceId = coverMissing ? 2131230924 : 0;
        if (record.post != null) {
            // Duration arrives in seconds; 125.5 becomes 125500 ms and formats as "02:05". The
            // long cast drops fractional milliseconds, and an hour or more shows as "HH:mm:ss",
            // so 3725 seconds shows as "01:02:05".
            double durationMillis = record.post.getDuration() * 1000.0;
            Date date = new Date((long) durationMillis);
            SimpleDateFormat formatter = new SimpleDateFormat(durationMillis >= 3600000.0 ? "HH:mm:ss" : "mm:ss", Locale.getDefault());
            // A duration is an offset from the epoch, so it must not be shifted by the device time zone.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            localizedDuration = formatter.format(date);
            Intrinsics.checkNotNullExpressionValue(localizedDuration, "format(...)");
        } else {
            // Without a post the duration text is empty, and the play action below receives that
            // empty string.
            localizedDuration = "";
        }
        boolean sold = record.sold;
        boolean purchased = record.purchased;
        String title = record.title;
        String description = record.description;
        // A missing price is treated as 0.0 and becomes the single argument to the translated
        // price template.
        double price = record.price != null ? record.price : 0.0;
        String priceTemplate = translations.context.getString(R.string.audio_store_price_format);
        Intrinsics.checkNotNullExpressionValue(priceTemplate, "getString(...)");
        String formattedPrice = String.format(priceTemplate, Arrays.copyOf(new Object[]{price}, 1));
        LocalDateTime createdAt = record.timestamp.getDate();
        Intrinsics.checkNotNullParameter(createdAt, "date");
        String sinceText = RelativeDates.format(translations.context, createdAt);
        ItemPlayAction routerActions =
                new ItemPlayAction(this, record, localizedDuration, 0);
        ItemMenuAction itemMoreClick =
                new ItemMenuAction(1, this, record);
        String item = record.id;
        // Cover, cover colour and URL fall back to null, null and an empty string when there is no
        // post; the URL also becomes empty when the post has none.
        return new AudioItemState(
                item,
                record.post != null ? record.post.getAudioCover() : null,
                record.post != null ? record.post.getCoverColor() : null,
                sold,
                imageResourceId,
                purchased,
                formattedPrice,
                localizedDuration,
                description,
                sinceText,
                title,
                routerActions,
                itemMoreClick,
                (record.post != null ? record.post.getUrl() : null) != null ? record.post.getUrl() : "");
    }
}
