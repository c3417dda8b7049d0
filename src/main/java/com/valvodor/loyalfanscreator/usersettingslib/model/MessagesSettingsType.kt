/*
 * Message setting kinds, each carrying its snake_case key string in type.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

enum class MessagesSettingsType(val type: String) {
    MESSAGES_POPUP_NOTIFICATION("messages_popup_notification"),
    MESSAGES_TIPS("messages_tips"),
    MESSAGES_TIPS_SHOW_GROSS("messages_tips_show_gross"),
}
