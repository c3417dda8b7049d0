/*
 * Relationship kinds with uppercase titles; the EXPIRED and CANCELED titles drop the _SUBSCRIBER
 * suffix.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

enum class FriendType(val title: String) {
    SUBSCRIBER("SUBSCRIBER"),
    FOLLOWER("FOLLOWER"),
    EXPIRED_SUBSCRIBER("EXPIRED"),
    CANCELED_SUBSCRIBER("CANCELED"),
    CREATOR("CREATOR"),
    FAN("FAN")
}
