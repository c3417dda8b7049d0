/*
 * Three privacy choices, each with a string value; FOLLOWERS's value is "friends".
 */
package com.valvodor.loyalfanscreator.streaminglib.model

enum class LiveStreamPrivacy(val value: String) {
    PUBLIC("public"),
    FOLLOWERS("friends"),
    SUBSCRIBERS("subscribers"),
}
