/*
 * Pairs a profile with a level, both plain integers, with value equality.
 */
package com.brinorel.streamlabs.mobileapi

data class ProfileLevel(val profile: Int, val level: Int) {

}
