/*
 * Address, port and name of a phone-camera server, as returned by discover.
 */
package com.brinorel.streamlabs.mobileapi

@PhoneCamExperiment
data class PhoneCamServerDescriptor(
    val address: String,
    val port: Int,
    val name: String
)
