/*
 * Enumerates notification setting kinds, each constant holding its lowercase key string in type.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

enum class InternalNotificationsSettingType(val type: String) {
    //Notifications settings
    REACTIONS("reactions"),
    COMMENTS("comments"),
    REPLIES("replies"),
    SUBSCRIBERS("subscribers"),
    TIPS("tips"),
    SALES("sales");
}
