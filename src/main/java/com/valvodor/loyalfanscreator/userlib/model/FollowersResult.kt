/*
 * Groups one list of followers with a nullable nextPageToken and a dbLoaded flag, false by
 * default.
 */
package com.valvodor.loyalfanscreator.userlib.model

data class FollowersResult(
    val followers: List<User>,
    val nextPageToken: String?,
    val dbLoaded: Boolean = false
)
