/*
 * Holds reaction string constants, compared exactly and case-sensitively, and reached without an
 * instance.
 */
package com.valvodor.loyalfanscreator.data.model

class LFNotificationReaction {
    companion object {
        const val LIKE = "like"
        const val LOVE = "love"
        const val WOW = "wow"
        const val SORRY = "sorry"
        const val SMILE = "no"
        const val OMG = "omg"
    }
}
