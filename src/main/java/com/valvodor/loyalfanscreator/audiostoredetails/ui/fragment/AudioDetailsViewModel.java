/*
 * Turns audio, comment and reaction data into the state of an audio details screen, and keeps that
 * state current. loadData chooses one of three sources from the saved-state keys: audio with its
 * comments, a scheduled audio object handed in through saved state, or one audio plus a list of
 * the current user's audios. Each result goes to an AudioDetailsHandler or a
 * ScheduledAudioHandler. observeSources subscribes to change streams so that saves, removals,
 * updates, reactions, notifications and timeline changes reach the state later. toAudioState and
 * toCommentState build screen models whose action objects hold this view model, so user actions
 * call back into it. registerListeners and unregisterListeners must be called as a pair.
 */
package com.valvodor.loyalfanscreator.audiostoredetails.ui.fragment;

import util.HashFormatHelper;

import api.ApiService;

import mapping.ResponseMapper;

import network.NetworkMonitor;

import resources.AudioResources;
import resources.Translations;

import handlers.AudioAction;
import handlers.AudioDetailsAction;
import handlers.AudioDetailsHandler;
import handlers.CommentAction;
import handlers.CommentsLoader;
import handlers.NotificationListener;
import handlers.ReactionAction;
import handlers.ReplyAction;
import handlers.ScheduledAudioHandler;

import state.AudioDetailsState;
import state.AudioState;
import state.AudioUiState;
import state.CommentState;
import state.ReactionCount;
import state.ReactionSummary;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import audio.AudioData;

import behaviour.AudioStoreChangeBehaviour;
import behaviour.AudioStoreEvent;
import behaviour.TimelineChangedBehaviour;

import comments.CommentModel;
import comments.CommentsInfo;

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel;
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.postlib.model.PostComment;
import com.valvodor.loyalfanscreator.postlib.model.PostComments;
import com.valvodor.loyalfanscreator.postlib.model.PostCommentsImageModel;
import com.valvodor.loyalfanscreator.postlib.model.PostModelObject;
import com.valvodor.loyalfanscreator.postlib.model.PostReaction;
import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary;
import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody;
import com.valvodor.loyalfanscreator.postlib.model.body.LoadCommentsBody;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.Gson;

import dates.DateFormatter;

import dispatch.EventDispatcher;

import events.ScheduledEventsChangedBehaviour;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleEvent;

import media.MediaPlayerManager;

import navigation.MainNavigation;

import notifications.NotificationSource;

import player.AudioItemAction;

import refresh.RefreshAudioAction;

import remote.ApiClient;
import remote.ApiRequests;

import schedule.ScheduledAudioSource;

import store.LocalStore;
import store.Mappers;
import store.SessionStore;

public final class AudioDetailsViewModel extends BaseListViewModel<AudioDetailsState> {
    /**
     * Used by loadData to fetch one audio by its slug.
     */
    public final ApiService audioService;
    public final SessionStore sessionStore;
    /**
     * Serves the comment requests in loadData and loadComments, and is also handed to each
     * ResponseMapper that maps those responses.
     */
    public final ApiService commentService;
    /**
     * Four keys are read from it: "audioWithComments.key", "scheduledAudio.key", "audioSlug.key"
     * and "audioObjectId.key". When a key is missing, its value falls back to false, null or the
     * empty string.
     */
    public final SavedStateHandle savedStateHandle;
    public final AudioResources resources;
    public final Translations translations;
    public final MainNavigation mainNavigation;
    public final ApiService postService;
    /**
     * observeSources subscribes to its streams, and addReaction pushes into its reactionChanges
     * stream, so a local reaction comes back through the handler with mode 10.
     */
    public final AudioStoreChangeBehaviour audioStoreChangeBehaviour;
    public final ApiService reactionService;
    public final NotificationSource notificationSource;
    public final ApiService followService;
    public final ApiService blockService;
    public final ApiService tipService;
    public final LocalStore favoriteStore;
    public final ScheduledEventsChangedBehaviour scheduledEventsChangedBehaviour;
    public final LocalStore downloadStore;
    public final MediaPlayerManager mediaPlayerManager;
    public final NetworkMonitor networkMonitor;
    public final EventDispatcher eventDispatcher;
    public final ScheduledAudioSource scheduledAudioSource;
    public final TimelineChangedBehaviour timelineChangedBehaviour;
    /**
     * Each mutable event and its exposed twin are the same object, assigned in the constructor, so
     * anything posted on the mutable field reaches observers of the exposed one.
     */
    public final SingleEvent mutableAudioEvent;
    public final SingleEvent audioEvent;
    public final SingleEvent mutableCommentsEvent;
    public final SingleEvent commentsEvent;
    public final SingleEvent mutableReactionEvent;
    public final SingleEvent reactionEvent;
    public final SingleEvent mutableStateEvent;
    public final SingleEvent stateEvent;
    /**
     * There is one listener per dispatcher key, and they are added and removed by the same final
     * references, so removal always finds the object that was added.
     */
    public final NotificationListener postNotificationListener;
    public final NotificationListener tipNotificationListener;

    /**
     * Only nine parameters are null-checked; the services, stores, monitor and source are stored
     * unchecked. The first ApiService becomes audioService and the second becomes commentService.
     * gson is not kept and is only given to the two listeners.
     */
    public AudioDetailsViewModel(ApiService apiService, SessionStore sessionStore, ApiService apiService2, SavedStateHandle savedStateHandle, AudioResources audioResources, Translations translations, MainNavigation mainNavigation, ApiService postService, AudioStoreChangeBehaviour audioStoreChangeBehaviour, ApiService reactionService, NotificationSource notificationSource, ApiService followService, ApiService blockService, ApiService tipService, LocalStore favoriteStore, ScheduledEventsChangedBehaviour scheduledEventsChangedBehaviour, LocalStore downloadStore, MediaPlayerManager mediaPlayerManager, NetworkMonitor networkMonitor, EventDispatcher eventDispatcher, ScheduledAudioSource scheduledAudioSource, TimelineChangedBehaviour timelineChangedBehaviour, Gson gson) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(audioResources, "resources");
        Intrinsics.checkNotNullParameter(translations, "translations");
        Intrinsics.checkNotNullParameter(mainNavigation, "mainNavigation");
        Intrinsics.checkNotNullParameter(audioStoreChangeBehaviour, "audioStoreChangeBehaviour");
        Intrinsics.checkNotNullParameter(scheduledEventsChangedBehaviour, "scheduledEventsChangedBehaviour");
        Intrinsics.checkNotNullParameter(mediaPlayerManager, "mediaPlayerManager");
        Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        Intrinsics.checkNotNullParameter(timelineChangedBehaviour, "timelineChangedBehaviour");
        this.audioService = apiService;
        this.sessionStore = sessionStore;
        this.commentService = apiService2;
        this.savedStateHandle = savedStateHandle;
        this.resources = audioResources;
        this.translations = translations;
        this.mainNavigation = mainNavigation;
        this.postService = postService;
        this.audioStoreChangeBehaviour = audioStoreChangeBehaviour;
        this.reactionService = reactionService;
        this.notificationSource = notificationSource;
        this.followService = followService;
        this.blockService = blockService;
        this.tipService = tipService;
        this.favoriteStore = favoriteStore;
        this.scheduledEventsChangedBehaviour = scheduledEventsChangedBehaviour;
        this.downloadStore = downloadStore;
        this.mediaPlayerManager = mediaPlayerManager;
        this.networkMonitor = networkMonitor;
        this.eventDispatcher = eventDispatcher;
        this.scheduledAudioSource = scheduledAudioSource;
        this.timelineChangedBehaviour = timelineChangedBehaviour;
        this.mutableAudioEvent = new SingleEvent();
        this.audioEvent = this.mutableAudioEvent;
        this.mutableCommentsEvent = new SingleEvent();
        this.commentsEvent = this.mutableCommentsEvent;
        this.mutableReactionEvent = new SingleEvent();
        this.reactionEvent = this.mutableReactionEvent;
        this.mutableStateEvent = new SingleEvent();
        this.stateEvent = this.mutableStateEvent;
        // Both listeners share one class and differ in the last argument: 0 for post notifications
        // and 1 for tip notifications, which matches the keys they are registered under.
        this.postNotificationListener = new NotificationListener(gson, this, 0);
        this.tipNotificationListener = new NotificationListener(gson, this, 1);
    }

    // Bits of mask mark the arguments left at their default values.
    public static CommentState toCommentState(final AudioDetailsViewModel model, final CommentModel comment, final String replyToId, final String replyToName, final String parentId, final int mask) {
        // isReply is true when bit 2 is set. Nested replies are mapped with mask 30, which is 2,
        // 4, 8 and 16 together, so they get isReply true and a null reply id, reply name and
        // parent.
        final boolean isReply = (mask & 2) != 0;
        final String replyId;
        if ((mask & 4) != 0) {
            replyId = null;
        }
        else {
            replyId = replyToId;
        }
        final String replyName = (mask & 8) != 0 ? null : replyToName;
        final String parent;
        if ((mask & 0x10) != 0) {
            parent = null;
        }
        else {
            parent = parentId;
        }
        // The reply count is the server total, not the length of the replies list, because
        // mapComment fills in the total without filling in the list.
        final int repliesTotal = comment.replies.total;
        final PostReaction reaction = comment.reactions;
        final Iterable<PostReactionSummary> summary = (Iterable) reaction.getSummary();
        // Holds one ReactionCount per summary entry, in server order. It is also passed whole to
        // CommentState along with the icons below.
        final ArrayList list = new ArrayList<>(Yg.m_2.K(summary));
        for (final PostReactionSummary postReactionSummary : summary) {
            list.add(new ReactionCount(postReactionSummary.getType(), postReactionSummary.getCount()));
        }
        final AudioResources resources = model.resources;
        final Iterator iterator = list.iterator();
        int index = 0;
        int firstIcon = 0;
        int secondIcon = 0;
        int thirdIcon = 0;
        // Only the first three entries give an icon; later ones are ignored. With a single
        // reaction type, secondIcon and thirdIcon stay 0.
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextIndex = index + 1;
            if (index < 0) {
                Yg.l_2.J();
                throw null;
            }
            final ReactionCount reactionCount = (ReactionCount) next;
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        thirdIcon = AudioResources.smallReactionIcon(reactionCount.type);
                    }
                }
                else {
                    secondIcon = AudioResources.smallReactionIcon(reactionCount.type);
                }
            }
            else {
                firstIcon = AudioResources.smallReactionIcon(reactionCount.type);
            }
            index = nextIndex;
        }
        final String reacted = comment.reacted;
        // When the user has not reacted, "like" is the type given to the toggle action. The label
        // and icon below still get the raw value, which may be null.
        final String reactionType = reacted == null ? "like" : reacted;
        final LocalDateTime date = comment.createdAt.getDate();
        final Translations translations = model.translations;
        Intrinsics.checkNotNullParameter(date, "date");
        // Uses the same DateFormatter and translations context as the audio date in toAudioState,
        // so comment dates and audio dates are formatted alike.
        final String dateText = DateFormatter.formatDate(translations.context, date);
        final String text = comment.text;
        final boolean hasText = text.length() > 0;
        final boolean hasReplies = repliesTotal > 0;
        final String repliesText = translations.getCommentStringForCount(repliesTotal);
        final String labelForReaction = translations.getLabelForReaction(reacted);
        final int reactionIcon = resources.reactionIcon(reacted);
        final boolean hasReactions = reaction.getTotal() > 0;
        final int reactionsTotal = reaction.getTotal();
        final List replies = comment.replies.replies;
        ArrayList replyStates;
        // Replies are mapped recursively with mask 30, so replies of replies are flagged as
        // replies too. A null list stays null rather than becoming empty.
        if (replies != null) {
            final Iterable iterable = (Iterable) replies;
            replyStates = new ArrayList<>(Yg.m_2.K(iterable));
            for (final CommentModel reply : (Iterable<CommentModel>) iterable) {
                replyStates.add(toCommentState(model, reply, null, null, null, 30));
            }
        }
        else {
            replyStates = null;
        }
        final PostCommentsImageModel image = comment.image;
        final String medium = image != null ? image.getMedium() : null;
        final String gif = image != null ? image.getGif() : null;
        // hasImage depends only on whether an image object exists; medium and gif are read
        // separately and can each still be null.
        final boolean hasImage = image != null;
        // Every action keeps this model and this comment, and the integer picks what it does. The
        // reply action and the second reaction action also get parent and replyId, and both are
        // null for replies mapped with mask 30.
        final CommentAction commentAction = new CommentAction(model, comment, 0);
        final ReplyAction replyAction = new ReplyAction(0, model, parent, replyId);
        final CommentAction commentAction2 = new CommentAction(model, comment, 1);
        final ReactionAction reactionAction = new ReactionAction(model, comment, reactionType, 0);
        final CommentAction commentAction3 = new CommentAction(model, comment, 2);
        final ReactionAction reactionAction2 = new ReactionAction(model, comment, parent, 1);
        final CommentAction commentAction4 = new CommentAction(model, comment, 3);
        return new CommentState(comment.id, comment.userName, comment.userSlug, comment.avatarSmall, dateText, text, hasText, hasReplies, repliesText, labelForReaction, reactionIcon, hasReactions, reactionsTotal, list, firstIcon, secondIcon, thirdIcon, commentAction, replyStates, false, repliesTotal, isReply, false, replyId, replyName, replyAction, commentAction2, reactionAction, comment.reacted, commentAction3, reactionAction2, hasImage, medium, gif, commentAction4);
    }
    
    /**
     * Copies one PostComment into a CommentModel. The small avatar is null when the user has no
     * profile photo or the photo has no images.
     */
    public static CommentModel mapComment(final PostComment postComment) {
        final String id = postComment.getId();
        final String text = postComment.getComment();
        final String name = postComment.getUser().getName();
        final String slug = postComment.getUser().getSlug();
        final ProfilePhoto profilePhoto = postComment.getUser().getProfilePhoto();
        ImageModel images;
        String avatarSmall;
        if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
            avatarSmall = images.getSmall();
        }
        else {
            avatarSmall = null;
        }
        final PostReaction reactions = postComment.getReactions();
        final String reacted = postComment.getReacted();
        final LocalDateTimeModel createdAt = postComment.getCreatedAt();
        final boolean canDelete = postComment.getCanDelete();
        final boolean canEdit = postComment.getCanEdit();
        final boolean canReact = postComment.getCanReact();
        final boolean canReport = postComment.getCanReport();
        // The reply total, page tokens and disabled flag come from the comment's own comments
        // block. The reply list is a fixed value rather than anything read from postComment.
        final int total = postComment.getComments().getTotal();
        final Yg.t_2 emptyList = Yg.t_2.H;
        final String nextPageToken = postComment.getComments().getNextPageToken();
        final String prevPageToken = postComment.getComments().getPrevPageToken();
        final Boolean commentsDisabled = postComment.getComments().getCommentsDisabled();
        final CommentsInfo commentsInfo = new CommentsInfo(total, emptyList, nextPageToken, prevPageToken, commentsDisabled);
        final PostCommentsImageModel commentImage = postComment.getCommentImage();
        return new CommentModel(id, text, name, slug, avatarSmall, reactions, reacted, createdAt, canDelete, canEdit, canReact, canReport, commentsInfo, commentImage);
    }
    
    @Override
    public final void observeSources() {
        // The base subscriptions are set up first. scheduledAudio is read once here and captured
        // by the ScheduledAudioHandler, so a later change to that key does not reach this
        // subscription.
        super.observeSources();
        final AudioData scheduledAudio = (AudioData) this.savedStateHandle.get("scheduledAudio.key");
        final AudioStoreChangeBehaviour x = this.audioStoreChangeBehaviour;
        final Hg.e_2 savedChanges = x.savedChanges;
        // Each stream gets an AudioDetailsHandler with its own mode: 0 for saved, 3 for
        // notifications, 4 for removed, 5 for updated, 10 for reactions and 11 for timeline
        // updates. Modes 1 and 2 handle the results of loadData.
        this.subscribe(HashFormatHelper.combine(savedChanges, savedChanges), new AudioDetailsHandler(this, 0), null);
        this.subscribe(this.notificationSource.notifications.observe(), new AudioDetailsHandler(this, 3), null);
        final Hg.e_2 removedChanges = x.removedChanges;
        this.subscribe(HashFormatHelper.combine(removedChanges, removedChanges), new AudioDetailsHandler(this, 4), null);
        final Hg.e_2 updatedChanges = x.updatedChanges;
        this.subscribe(HashFormatHelper.combine(updatedChanges, updatedChanges), new AudioDetailsHandler(this, 5), null);
        final Hg.e_2 reactionChanges = x.reactionChanges;
        this.subscribe(HashFormatHelper.combine(reactionChanges, reactionChanges), new AudioDetailsHandler(this, 10), null);
        this.subscribe(this.scheduledAudioSource.observe(), new ScheduledAudioHandler(scheduledAudio, this), null);
        final Hg.e_2 updates = this.timelineChangedBehaviour.updates;
        this.subscribe(HashFormatHelper.combine(updates, updates), new AudioDetailsHandler(this, 11), null);
    }
    
    @Override
    public final Object createInitialState() {
        // The starting state has no items, a blank title, no error and loaded set to false, and
        // the input field is disabled with no hint or error. loadData and the handlers replace it.
        final Yg.t_2 emptyList = Yg.t_2.H;
        final AudioUiState uiState = new AudioUiState();
        uiState.text = "";
        uiState.enabled = false;
        uiState.hint = null;
        uiState.error = null;
        final AudioDetailsState state = new AudioDetailsState();
        state.items = emptyList;
        state.title = "";
        state.error = null;
        state.loaded = false;
        state.ui = uiState;
        return state;
    }
    
    @Override
    public final void registerListeners() {
        // Each listener is added under a fixed event key; unregisterListeners must use the same
        // keys and the same instances to remove them.
        final EventDispatcher e = this.eventDispatcher;
        e.addListener("notifications_tip_on_object", this.tipNotificationListener);
        e.addListener("notifications_post", this.postNotificationListener);
    }
    
    @Override
    public final void unregisterListeners() {
        final EventDispatcher e = this.eventDispatcher;
        e.removeListener("notifications_tip_on_object", this.tipNotificationListener);
        e.removeListener("notifications_post", this.postNotificationListener);
    }
    
    @Override
    public final boolean isAudioOnly() {
        // A missing key counts as false. With no key the method returns true; with the key set to
        // true it returns false.
        final Boolean b = (Boolean)this.savedStateHandle.get("audioWithComments.key");
        return !(b != null ? b : false);
    }
    
    @Override
    public final void loadData() {
        // The flag is set before any request starts, for all three branches.
        this.loading = true;
        final SavedStateHandle handle = this.savedStateHandle;
        final Boolean value = (Boolean) handle.get("audioWithComments.key");
        final boolean booleanValue = value != null ? value : false;
        final AudioData scheduledAudio = (AudioData) handle.get("scheduledAudio.key");
        final Mappers audioMapper = Mappers.audioMapper;
        final ApiRequests audioTransformer = ApiRequests.audioTransformer;
        final ApiService audioService = this.audioService;
        final String empty = "";
        // The with-comments branch wins even when a scheduled audio is also present. The scheduled
        // branch makes no request, and the last branch runs only when neither applies. A missing
        // slug or object id becomes the empty string, not null.
        if (booleanValue) {
            final String s = (String) handle.get("audioSlug.key");
            final String s3 = s == null ? "" : s;
            final String s4 = (String) handle.get("audioObjectId.key");
            final String s2 = s4 != null ? s4 : empty;
            final ApiClient audioClient = audioService.client;
            // The raw audio response passes first through the transformer and then through the
            // mapper, the same chain the third branch uses.
            final xg.d_2 audio = audioClient.api.getAudio(s3).d(audioTransformer).d(audioMapper);
            final ApiService commentService = this.commentService;
            final ApiClient commentClient = commentService.client;
            final LoadCommentsBody body = new LoadCommentsBody(s2, null, null, null);
            // The audio request and the comments request for the object id are passed together
            // with a CommentsLoader in mode 1, and the result goes to the handler in mode 1.
            BaseViewModel.execute(this, jg.B_2.k(audio, commentClient.api.getComments(body).d(new ResponseMapper(commentService, 16)), new CommentsLoader(this, 1)), new AudioDetailsHandler(this, 1), null, 4);
        }
        else if (scheduledAudio != null) {
            // Builds the state straight from the handed-in AudioData through setState, without any
            // network call.
            this.setState(new ScheduledAudioHandler(this, scheduledAudio));
        }
        else {
            final String s5 = (String) handle.get("audioSlug.key");
            final String s6 = s5 != null ? s5 : empty;
            final ApiClient audioClient = audioService.client;
            final xg.d_2 audio = audioClient.api.getAudio(s6).d(audioTransformer).d(audioMapper);
            // The privacy levels and the current session's user id choose which of the user's
            // audios are listed. That list is paired with the audio through a CommentsLoader in
            // mode 2 and sent to the handler in mode 2.
            final List privacy = SessionStore.privacyLevels;
            Intrinsics.checkNotNullParameter(privacy, "privacy");
            final SessionStore sessionStore = this.sessionStore;
            final String userId = sessionStore.session.getUserId();
            BaseViewModel.execute(this, jg.B_2.k(audio, ApiClient.fetchAudios(sessionStore.client, userId, 24, null, 0, privacy, 24).d(Mappers.audioListMapper), new CommentsLoader(this, 2)), new AudioDetailsHandler(this, 2), null, 4);
        }
    }
    
    @Override
    public final void refresh() {
        // Unlike loadData, refresh reads neither the slug nor the scheduled audio; only the
        // comments flag and the object id go to RefreshAudioAction.
        final SavedStateHandle handle = this.savedStateHandle;
        final Boolean value = (Boolean) handle.get("audioWithComments.key");
        final boolean booleanValue = value != null ? value : false;
        final String objectId = (String) handle.get("audioObjectId.key");
        final String s = objectId == null ? "" : objectId;
        this.loading = true;
        this.runAction(new RefreshAudioAction(booleanValue, this, s));
    }
    
    @Override
    public final void retry() {
        // Runs the whole three-way branch choice again, so a retry can also take the
        // scheduled-audio path.
        this.loadData();
    }
    
    public final void loadComments(final String objectId, final String pageToken) {
        // Does nothing unless both the object id and the page token are non-null.
        if (objectId != null && pageToken != null) {
            // 0xC & 0x2 is 0, so replyTo is always pageToken, which becomes the second value of
            // the request body.
            final String replyTo = (0xC & 0x2) != 0x0 ? null : pageToken;
            final ApiService commentService = this.commentService;
            final ApiClient client = commentService.client;
            final LoadCommentsBody body = new LoadCommentsBody(objectId, replyTo, null, null);
            // The response is mapped by a ResponseMapper and then by a NetworkMonitor built with
            // this view model and objectId; no result handler is passed to execute.
            BaseViewModel.execute(this, client.api.getComments(body).d(new ResponseMapper(commentService, 16)).d(new NetworkMonitor(17, this, objectId)), null, null, 6);
        }
    }
    
    public final void addReaction(final String s, final String reactionType, final boolean selected) {
        // Both arguments must be non-null. selected is not sent to the server and goes only into
        // the local event.
        Intrinsics.checkNotNullParameter(s, "postId");
        Intrinsics.checkNotNullParameter(reactionType, "reaction");
        final ApiClient client = this.reactionService.client;
        final AddReactionBody body = new AddReactionBody(reactionType, s);
        // The request is started and the local event is pushed at once, without waiting for the
        // server, so subscribers to reactionChanges see the change before the response arrives.
        BaseViewModel.execute(this, client.api.addReaction(body).d(ApiRequests.reactionTransformer).d(Mappers.reactionMapper), null, null, 6);
        final AudioStoreChangeBehaviour x = this.audioStoreChangeBehaviour;
        final AudioStoreEvent audioStoreEvent = new AudioStoreEvent(s, reactionType, selected);
        x.reactionChanges.onNext(audioStoreEvent);
    }
    
    public final AudioState toAudioState(final AudioData audioData, final boolean b) {
        // Connectivity is read once, when the state is built. When offline, related audios are
        // left out even if audioData holds them.
        final boolean connected = this.networkMonitor.isConnected();
        final Boolean b2 = (Boolean) this.savedStateHandle.get("audioWithComments.key");
        final boolean booleanValue = b2 != null ? b2 : false;
        final PostModelObject postModel = audioData.postModel;
        int n2;
        // A fixed resource id is chosen when the post model or its cover is missing, and 0 is
        // chosen when a cover exists.
        if ((postModel != null ? postModel.getAudioCover() : null) == null) {
            n2 = 2131230924;
        }
        else {
            n2 = 0;
        }
        final PostModelObject postModel2 = audioData.postModel;
        String s;
        if (postModel2 != null) {
            // Duration is in seconds and is scaled to milliseconds with the fraction kept. For
            // example, 125.5 s becomes 125500 ms and is shown as "02:05". An hour field is added
            // only for durations of an hour or more.
            final long n3 = (long) ((double) postModel2.getDuration() * 1000L);
            final Date date = new Date(n3);
            final Locale default1 = Locale.getDefault();
            final SimpleDateFormat durationFormat = new SimpleDateFormat(n3 >= 3600000L ? "H:mm:ss" : "mm:ss", default1);
            // Formatting in UTC makes the fields read as elapsed time. In a zone offset by 30
            // minutes, 125500 ms would otherwise show as "32:05".
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            s = durationFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(s, "format(...)");
        }
        else {
            s = "";
        }
        final User user = audioData.user;
        final ProfilePhoto profilePhoto = user.getProfilePhoto();
        ImageModel images;
        String avatarSmall;
        if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
            avatarSmall = images.getSmall();
        }
        else {
            avatarSmall = null;
        }
        // The user name and slug are passed with the separator "\n@" to form the author line.
        final String format = HashFormatHelper.format(user.getName(), "\n@", user.getSlug());
        final PostComments comments = audioData.comments;
        int total;
        // With no comments block, the total is 0; hasComments and commentsTotal are both derived
        // the same way.
        if (comments != null) {
            total = comments.getTotal();
        }
        else {
            total = 0;
        }
        final boolean b4 = total > 0;
        final int commentsTotal = comments != null ? comments.getTotal() : 0;
        final Translations v = this.translations;
        // The plural form of the string is chosen by the same total.
        final String quantityString = v.context.getResources().getQuantityString(2131820544, total);
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        final double defaultTip = 0.0;
        final Number amount = audioData.amount;
        // hasAmount is null, not false, when amount is missing, and it is true only for amounts
        // above 0. String.format uses the default locale, so 4.5 can appear as "$4.50" or "$4,50".
        final Boolean hasAmount = amount != null ? Boolean.valueOf(amount.doubleValue() > 0.0) : null;
        final String format2 = String.format("$%.2f", Arrays.copyOf(new Object[] { amount }, 1));
        final PostReaction reactions = audioData.reactions;
        ReactionSummary reactionSummary;
        // The summary is null when there are no reactions; otherwise it holds the total and the
        // per-type counts in server order.
        if (reactions != null) {
            final int reactionsTotal = reactions.getTotal();
            final Iterable<PostReactionSummary> summary = (Iterable) reactions.getSummary();
            final ArrayList list = new ArrayList<>(Yg.m_2.K(summary));
            for (final PostReactionSummary postReactionSummary : summary) {
                list.add(new ReactionCount(postReactionSummary.getType(), postReactionSummary.getCount()));
            }
            reactionSummary = new ReactionSummary(reactionsTotal, list);
        }
        else {
            reactionSummary = null;
        }
        // A null description becomes "" here for the check and the details action, but AudioState
        // still receives the raw description, which can be null.
        String s3 = audioData.description;
        if (s3 == null) {
            s3 = "";
        }
        final boolean b5 = s3.length() > 0;
        final String audioCover = postModel2 != null ? postModel2.getAudioCover() : null;
        final String coverColor = postModel2 != null ? postModel2.getCoverColor() : null;
        final Double tipTotal = audioData.tipTotal;
        // A missing tip total is shown as 0.0, formatted through a string resource that takes one
        // argument.
        final double amount2 = tipTotal != null ? tipTotal.doubleValue() : defaultTip;
        final Context context = v.context;
        final String string = context.getString(2131951730);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final String format3 = String.format(string, Arrays.copyOf(new Object[] { Double.valueOf(amount2) }, 1));
        final LocalDateTime date2 = audioData.createdAt.getDate();
        Intrinsics.checkNotNullParameter(date2, "date");
        final String dateText = DateFormatter.formatDate(context, date2);
        // The item action gets the formatted duration; AudioAction modes 0 to 4 each keep this
        // view model and audioData.
        final AudioItemAction audioItemAction = new AudioItemAction(this, audioData, s, 3);
        final AudioAction audioAction = new AudioAction(this, audioData, 0);
        final AudioAction audioAction2 = new AudioAction(this, audioData, 1);
        final Boolean hasComments = b4;
        Boolean commentsDisabled;
        boolean b6;
        // The server's comments-disabled flag applies only when the screen was opened with
        // comments; otherwise it is false, even if the server reports comments as disabled.
        if (booleanValue && comments != null && (commentsDisabled = comments.getCommentsDisabled()) != null) {
            b6 = commentsDisabled;
        }
        else {
            b6 = false;
        }
        final AudioAction audioAction3 = new AudioAction(this, audioData, 2);
        final AudioAction audioAction4 = new AudioAction(this, audioData, 3);
        final AudioAction audioAction5 = new AudioAction(this, audioData, 4);
        final AudioDetailsAction audioDetailsAction = new AudioDetailsAction(b5, this, audioData, s3);
        final List related = connected ? audioData.relatedAudios : Yg.t_2.H;
        // b is passed through unchanged as the second-to-last value. Cover and color appear twice:
        // once from the post model and once from audioData itself.
        return new AudioState(audioData.id, audioCover, coverColor, audioData.isFavorite, n2, audioData.isDownloaded, format3, s, audioData.slug, dateText, audioData.title, audioItemAction, audioAction, audioAction2, avatarSmall, format, hasComments, b6, commentsTotal, quantityString, hasAmount, format2, reactionSummary, audioData.description, audioData.coverUrl, audioAction3, audioAction4, audioAction5, audioDetailsAction, audioData.coverColor, b, related);
    }
}
