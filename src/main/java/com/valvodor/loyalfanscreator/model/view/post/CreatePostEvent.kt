/*
 * Carries five boolean flags about a created post, each false by default.
 */
package com.valvodor.loyalfanscreator.model.view.post

/**
 * As a data class, two events with the same flags compare equal.
 */
data class CreatePostEvent(
        val postedInFuture: Boolean = false,
        val posted: Boolean = false,
        val isVideoPost: Boolean = false,
        val postEdited: Boolean = false,
        val isAudioStorePost: Boolean = false,
)
