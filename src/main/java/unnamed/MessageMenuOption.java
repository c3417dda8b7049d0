/*
 * Menu actions for posts, comments, messages, conversations and settings. Each constant ties a
 * string resource for its title to a drawable resource for its icon. The constant identifies the
 * chosen action, and the two getters supply the resources used to show it. getEntries lists all
 * constants in declaration order.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;

import org.jetbrains.annotations.NotNull;

public enum MessageMenuOption {
    PIN_POST(R.string.menu_pin_post, R.drawable.ic_pin_outline),
    UNPIN_POST(R.string.menu_unpin_post, R.drawable.ic_pin_outline),
    EDIT_POST(R.string.menu_edit_post, R.drawable.ic_pencil_edit_outline),
    REPOST(R.string.menu_repost_post, R.drawable.ic_menu_repost_post),
    POST_NOW(R.string.menu_post_now_post, R.drawable.ic_menu_post_now_post),
    DELETE_POST(R.string.menu_delete_post, R.drawable.ic_delete_outline),
    /**
     * The only entry with icon id 0; Android never assigns 0 as a resource id, so no drawable
     * matches it.
     */
    HIDE_POST(R.string.menu_hide_post, 0),
    DISASSOCIATE_FROM_LABEL(R.string.menu_disassociate_post, R.drawable.ic_menu_disassociate_from_label_post),
    REPORT_COMMENT(R.string.menu_report_comment, R.drawable.ic_warning_outline),
    /**
     * Titles and icons are not unique. DELETE_COMMENT and DELETE share both resources, as do
     * EDIT_COMMENT and EDIT, so telling actions apart requires comparing constants, not resource
     * ids.
     */
    DELETE_COMMENT(R.string.menu_delete, R.drawable.ic_delete_outline),
    EDIT_COMMENT(R.string.menu_edit, R.drawable.ic_pencil_edit_outline),
    TAGS_AND_RELEASE_FORMS(R.string.menu_tags_and_release_forms, R.drawable.ic_tag_legal),
    EDIT(R.string.menu_edit, R.drawable.ic_pencil_edit_outline),
    DELETE(R.string.menu_delete, R.drawable.ic_delete_outline),
    SEND_NOW(R.string.menu_send_now, R.drawable.ic_menu_post_now_post),
    REMOVE_OPTION(R.string.remove_text, R.drawable.ic_delete_outline),
    REPLACE_APP_OPTION(R.string.replace_app_text, R.drawable.ic_pencil_edit_outline),
    MAKE_DEFAULT_OPTION(R.string.make_default_text, R.drawable.ic_star_outline),
    CHANGE_PHONE_NUMBER_OPTION(R.string.change_phone_number_text, R.drawable.ic_pencil_edit_outline),
    REPLY(R.string.reply_text, R.drawable.ic_menu_reply),
    REPORT_MESSAGE(R.string.report_text, R.drawable.ic_message_report_outline),
    MARK_AS_UNREAD(R.string.menu_mark_as_unread, R.drawable.ic_menu_mark_unread),
    MARK_AS_READ(R.string.menu_mark_as_read, R.drawable.ic_message_sent_symbol),
    RENAME_USER(R.string.rename_user_text, R.drawable.ic_pencil_edit_outline),
    DELETE_CONVERSATION(R.string.menu_delete_conversation, R.drawable.ic_delete_outline),
    /**
     * MUTE and UNMUTE share one icon, as do BLOCK and UNBLOCK, so only the title tells each pair
     * apart.
     */
    MUTE(R.string.menu_mute, R.drawable.ic_microphone_off_outline),
    UNMUTE(R.string.menu_unmute, R.drawable.ic_microphone_off_outline),
    BLOCK(R.string.menu_block, R.drawable.ic_block_outline),
    UNBLOCK(R.string.menu_unblock, R.drawable.ic_block_outline),
    SEND_MASS_MESSAGES(R.string.send_mass_messages, R.drawable.ic_action_mass_message),
    MESSAGE_SETTINGS(R.string.message_settings, R.drawable.ic_action_settings),
    MARK_ALL_CONV_AS_READ(R.string.mark_all_as_read, R.drawable.ic_message_sent_symbol);
    
    /**
     * Built once from values(), so getEntries returns the same list each time instead of copying
     * the array on every call.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int itemIcon;
    private final int itemTitle;

    /**
     * Takes the title first and then the icon, the reverse of the field declaration order. Both
     * are ints, so swapped arguments compile but pair the wrong resources.
     */
    private MessageMenuOption(int itemTitle, int itemIcon) {
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getItemIcon() {
        return this.itemIcon;
    }

    public final int getItemTitle() {
        return this.itemTitle;
    }
}
