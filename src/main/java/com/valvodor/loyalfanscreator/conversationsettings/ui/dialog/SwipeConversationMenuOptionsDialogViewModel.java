/*
 * Builds the state of the swipe menu dialog for one conversation, which it reads from the saved
 * state handle. The conversation's read, mute and block flags choose the translated label for each
 * option, and the partner's user type decides the first state argument. Two MenuClickListener
 * instances with indexes 0 and 1, and a ConversationMenuAction that holds the read flag, are
 * handed to the state along with the conversation and its partner. The navigation, repository and
 * translation dependencies are stored as final fields, and the user menu callbacks come from
 * UserMenuActions.
 */
package com.valvodor.loyalfanscreator.conversationsettings.ui.dialog;

import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation;
import com.valvodor.loyalfanscreator.userlib.model.User;

import localization.Translations;

import menuactions.ConversationMenuAction;

import settingsactions.MenuClickListener;

import settingsstate.SwipeConversationMenuOptionsDialogState;

public final class SwipeConversationMenuOptionsDialogViewModel extends com.valvodor.loyalfanscreator.arch.ui.BaseViewModel<settingsstate.SwipeConversationMenuOptionsDialogState> implements usermenu.UserMenuActions {
    public final androidx.lifecycle.SavedStateHandle savedStateHandle;
    @org.jetbrains.annotations.NotNull()
    public final navigation.MainNavigation mainNavigation;
    public final localization.Translations translations;
    public final messaging.MessageRepository messageRepository;
    public final blocking.BlockRepository blockRepository;
    public final datarepo.DataRepository muteRepository;
    public final resources.ResourceProvider friendRepository;
    
    public SwipeConversationMenuOptionsDialogViewModel(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.SavedStateHandle savedStateHandle, @org.jetbrains.annotations.NotNull()
    navigation.MainNavigation mainNavigation, @org.jetbrains.annotations.NotNull()
    localization.Translations translations, @org.jetbrains.annotations.Nullable()
    messaging.MessageRepository messageRepository, @org.jetbrains.annotations.Nullable()
    blocking.BlockRepository blockRepository, @org.jetbrains.annotations.Nullable()
    datarepo.DataRepository muteRepository, @org.jetbrains.annotations.Nullable()
    resources.ResourceProvider friendRepository) {
        super();
        this.savedStateHandle = savedStateHandle;
        this.mainNavigation = mainNavigation;
        this.translations = translations;
        this.messageRepository = messageRepository;
        this.blockRepository = blockRepository;
        this.muteRepository = muteRepository;
        this.friendRepository = friendRepository;
    }
    
    @java.lang.Override()
    public final void onUserBlock(@org.jetbrains.annotations.NotNull()
    com.valvodor.loyalfanscreator.userlib.model.DisplayableUser user) {
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final settingsstate.SwipeConversationMenuOptionsDialogState initialState() {
        // The conversation can be null when the key is absent. Every value derived below falls
        // back in that case: userType and partner to null, and the three flags to false.
        Conversation conversation = (Conversation) savedStateHandle.get("scmodf.conversation.key");
        User partner;
        String userType;
        // A conversation without a partner also leaves userType null. Since the comparison is
        // "member".equals(userType), a null type gives false. For example, a partner of type
        // "member" gives true, and any other type gives false.
        if (conversation != null && (partner = conversation.getPartner()) != null) {
            userType = partner.getUserType();
        } else {
            userType = null;
        }
        // These booleans are copied when initialState runs, so each label and
        // ConversationMenuAction reflects the conversation as it was at that moment, until the
        // state is built again.
        boolean read = conversation != null ? conversation.getRead() : false;
        boolean muted = conversation != null ? conversation.getMute() : false;
        boolean blocked = conversation != null ? conversation.getBlock() : false;
        Translations translations = this.translations;
        // The constructor takes its arguments by position, so each label must stay next to its
        // matching listener. The partner is read again with getPartner here because the local
        // partner variable is only assigned when conversation is non-null.
        return new SwipeConversationMenuOptionsDialogState("member".equals(userType), new MenuClickListener(this, 0),
                translations.readOptionLabel(read), new ConversationMenuAction(1, this, read),
                conversation != null ? conversation.getPartner() : null, translations.viewProfileLabel(),
                translations.addToGroupLabel(), translations.deleteLabel(), translations.cancelLabel(), conversation,
                translations.muteOptionLabel(muted), new MenuClickListener(this, 1), translations.blockOptionLabel(blocked));
    }
    
    @java.lang.Override()
    public final void onUserUnblock(@org.jetbrains.annotations.NotNull()
    com.valvodor.loyalfanscreator.userlib.model.DisplayableUser user) {
    }
    
    @java.lang.Override()
    public final void onUserMute(@org.jetbrains.annotations.NotNull()
    com.valvodor.loyalfanscreator.userlib.model.DisplayableUser user) {
    }
}
