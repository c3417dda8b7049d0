/*
 * Gathers the notification group names as string constants in a companion object, so callers need
 * no instance.
 */
package com.valvodor.loyalfanscreator.data.model

class LFNotificationGroup {
    companion object {
        const val ALL = ""
        const val PURCHASES = "purchases"
        const val SUBSCRIBED = "subscribed"
        const val TIPS = "tipped"
        const val REACTIONS = "reactions"
        const val INTERACTIONS = "interactions"
    }
}
