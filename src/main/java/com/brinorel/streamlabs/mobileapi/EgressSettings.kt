package com.brinorel.streamlabs.mobileapi

/**
 * Egress settings
 */
data class EgressSettings(
   val targetUrl: String
)
