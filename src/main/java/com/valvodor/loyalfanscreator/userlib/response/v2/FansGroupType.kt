/*
 * Fan group categories keyed by name, with a lookup that maps unknown names to custom groups.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

enum class FansGroupType(
    val groupName: String
) {
    SUBSCRIBERS("subscribers"),
    FOLLOWERS("followers"),
    REFERRALS("referrals"),
    CREATORS("creators"),
    BLOCKED_USERS("blocked users"),
    DISCOUNTS("discounts"),

    CUSTOM_GROUPS("custom_groups");

    companion object {
        /**
         * Matching ignores case, so "Blocked Users" gives BLOCKED_USERS and "vip" gives
         * CUSTOM_GROUPS.
         */
        fun toFanGroup(groupName: String): FansGroupType {
            return entries
                .firstOrNull { it.groupName.equals(groupName, true) }
                ?: CUSTOM_GROUPS
        }
    }
}
