/*
 * Holds ten filter identifiers as compile-time string constants on the interface's companion
 * object; each constant's value equals its own name, and they are reachable as
 * FilterId.SUBSCRIBERS without implementing the interface.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

interface FilterId {
    companion object {
        const val POST_AUDIENCE: String = "POST_AUDIENCE"
        const val SUBSCRIBERS: String = "SUBSCRIBERS"
        const val SUBSCRIBERS24HOURS: String = "SUBSCRIBERS24HOURS"
        const val EXPIREDSUBSCRIBERS: String = "EXPIREDSUBSCRIBERS"
        const val CANCELEDSUBSCRIBERS: String = "CANCELEDSUBSCRIBERS"
        const val FOLLOWERS: String = "FOLLOWERS"
        const val FOLLOWERS24HOURS: String = "FOLLOWERS24HOURS"
        const val EVERYONE: String = "EVERYONE"
        const val CUSTOM: String = "CUSTOM"
        const val DEFAULT: String = "DEFAULT"
    }
}
