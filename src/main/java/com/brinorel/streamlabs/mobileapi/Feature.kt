/*
 * Maps integers to features; fromInt throws NoSuchElementException when no value matches.
 */
package com.brinorel.streamlabs.mobileapi

enum class Feature(val value : Int) {
    Blur(0);
    companion object {
        fun fromInt(value: Int) = Feature.values().first { it.value == value }
    }
}
