/*
 * Maps each user filter option to the string it carries in filter.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

enum class FilterBy(val filter: String) {
    ALL("all"),
    SUBSCRIBED("subscribed"),
    CANCELED_SUBSCRIBED("canceled"),
    CREATORS("creators"),
    FANS("fans"),
    /**
     * Constant names do not match their strings here, so use filter, not name, when the value is
     * sent.
     */
    BLOCKED_COMPLETE("general"),
    BLOCKED_RESPONSE("social"),
    BLOCKED_STREAMS("cams"),
    BLOCKED_MESSAGES("message"),
    OFFERS_EXPIRED("expired_offers"),
    OFFERS_ACCEPTED("used")
}
