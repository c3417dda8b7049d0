/*
 * Holds privacy-rule string constants; FOLLOWERS maps to "friends", and VIDEO_STORE alone is
 * uppercase.
 */
package com.valvodor.loyalfanscreator.model.body

interface PostPrivacyRule {
    companion object {
        const val PUBLIC = "public"
        const val SUBSCRIBERS = "subscribers"
        const val FOLLOWERS = "friends"
        const val VIDEO_STORE = "STORE"
    }
}
