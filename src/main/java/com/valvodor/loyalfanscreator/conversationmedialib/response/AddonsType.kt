/*
 * Groups four string constants naming add-on kinds: the two subscription tags are upper case,
 * while url and story are lower case.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

interface AddonsType {
    companion object {
        const val ADDONS_TYPE_CRAWL = "url"
        const val ADDONS_TYPE_STORY = "story"
        const val ADDONS_TYPE_SUBSCRIPTION_BUNDLES = "SUBSCRIPTIONS_BUNDLES"
        const val ADDONS_TYPE_SUBSCRIPTION_DISCOUNT = "SUBSCRIPTION_DISCOUNT"
    }
}
