/*
 * Holds the state of a conversation settings screen: the partner and conversation start out null,
 * and the block and mute labels come from translations. The constructor builds four
 * ConversationEventListener instances, each holding the shared Gson and this view model.
 * subscribeEvents registers them with the event dispatcher under four event names, and
 * unsubscribeEvents removes the same instances under the same names. Because the listeners hold
 * this view model, each subscribeEvents call needs a matching unsubscribeEvents call, or the
 * dispatcher keeps the view model reachable.
 */
package com.valvodor.loyalfanscreator.conversationsettings.ui;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;

import conversationevents.ConversationEventListener;

import localization.Translations;

import settingsstate.ConversationSettingsState;

public final class NewConversationSettingsViewModel extends BaseViewModel<ConversationSettingsState> {
    public final datarepo.DataRepository dataSource;
    public final usersource.UserSource userSource;
    public final eventbus.EventDispatcher eventDispatcher;
    public final Translations translations;
    /**
     * The four listener fields are created once in the constructor and never reassigned, so
     * unsubscribeEvents passes the dispatcher the very objects that subscribeEvents registered.
     */
    public final conversationevents.ConversationEventListener privateMuteListener;
    public final conversationevents.ConversationEventListener privateBlockListener;
    public final conversationevents.ConversationEventListener friendConnectedListener;
    public final conversationevents.ConversationEventListener friendDisconnectedListener;
    
    public NewConversationSettingsViewModel(@org.jetbrains.annotations.NotNull()
    navigation.MainNavigation mainNavigation, @org.jetbrains.annotations.Nullable()
    messaging.MessageRepository messageRepository, @org.jetbrains.annotations.Nullable()
    scoping.Scope scope, datarepo.DataRepository dataSource, @org.jetbrains.annotations.Nullable()
    resources.ResourceProvider resourceProvider, @org.jetbrains.annotations.NotNull()
    behaviours.ConversationsChangeBehaviour conversationsChangeBehaviour, @org.jetbrains.annotations.NotNull()
    usersource.UserSource userSource, @org.jetbrains.annotations.NotNull()
    eventbus.EventDispatcher eventDispatcher, @org.jetbrains.annotations.NotNull()
    localization.Translations translations, @org.jetbrains.annotations.Nullable()
    com.google.gson.Gson gson) {
        super();
        this.dataSource = dataSource;
        this.userSource = userSource;
        this.eventDispatcher = eventDispatcher;
        this.translations = translations;
        // The index selects which dispatched event the listener handles.
        privateMuteListener = new ConversationEventListener(gson, this, 0);
        // Indexes 0 to 3 follow the order in which the listeners are paired with "private-mute",
        // "private-block", "friend-connected" and "friend-disconnected" in subscribeEvents.
        privateBlockListener = new ConversationEventListener(gson, this, 1);
        friendConnectedListener = new ConversationEventListener(gson, this, 2);
        friendDisconnectedListener = new ConversationEventListener(gson, this, 3);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final settingsstate.ConversationSettingsState initialState() {
        // Both labels are requested with false, the same flag
        // SwipeConversationMenuOptionsDialogViewModel passes when a conversation is absent or not
        // blocked or muted.
        String blockLabel = translations.blockOptionLabel(false);
        String muteLabel = translations.muteOptionLabel(false);
        ConversationSettingsState state = new ConversationSettingsState();
        state.partner = null;
        state.conversation = null;
        state.blockLabel = blockLabel;
        state.muteLabel = muteLabel;
        // Both options start with the same color constant, so changing only one of these lines
        // makes the two options render differently.
        state.blockLabelColor = 2131099698;
        state.muteLabelColor = 2131099698;
        return state;
    }
    
    @java.lang.Override()
    public final void subscribeEvents() {
        // Each event name must be spelled the same here and in unsubscribeEvents, or its listener
        // is never removed.
        eventDispatcher.subscribe("private-mute", privateMuteListener);
        eventDispatcher.subscribe("private-block", privateBlockListener);
        eventDispatcher.subscribe("friend-connected", friendConnectedListener);
        eventDispatcher.subscribe("friend-disconnected", friendDisconnectedListener);
    }
    
    @java.lang.Override()
    public final void unsubscribeEvents() {
        eventDispatcher.unsubscribe("private-mute", privateMuteListener);
        eventDispatcher.unsubscribe("private-block", privateBlockListener);
        eventDispatcher.unsubscribe("friend-connected", friendConnectedListener);
        eventDispatcher.unsubscribe("friend-disconnected", friendDisconnectedListener);
    }
}
