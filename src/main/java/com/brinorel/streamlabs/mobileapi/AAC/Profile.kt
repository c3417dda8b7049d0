/*
 * AAC profiles, each tagged with an integer supplied by native code.
 */
package com.brinorel.streamlabs.mobileapi.AAC

enum class Profile constructor(val value: Int) {
    AAC_LC(ProfileValues.AAC_LC());

    companion object {
        /**
         * fromInt throws NoSuchElementException when no profile carries the given value.
         */
        @JvmStatic
        fun fromInt(value: Int) = Profile.values().first { it.value == value}
    }
}
