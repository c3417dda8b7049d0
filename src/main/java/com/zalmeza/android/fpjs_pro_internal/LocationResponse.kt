/*
 * Maps a LocationResult to a location event payload. For a Success, it picks the data map and the
 * callback from three inputs: whether location access is supported, whether any permission was
 * granted, and whether a location is present. Only a result with support, permission and a
 * location carries full LocationData with the default callback. Support and permission without a
 * location carry NoLocationData with the NoLocation callback. Every other case sends null data
 * with a callback naming the reason, and a Failure always gives Unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.EventPayload.Callback

internal class LocationResponse private constructor(
    data: Map<String, Any>?,
    callback: Callback
) : EventPayload(Type.Location.key, data, callback) {

    companion object {
        fun of(result: LocationResult): LocationResponse {
            return when (result) {
                is Success -> {
                    val location = result.value.location
                    val permissionGranted = result.value.permissionGranted
                    val accessSources = result.value.accessSources
                    val locationAccessSupported = result.value.locationAccessSupported
                    val startTime = result.value.startTime
                    val grantRequestInfo = result.value.grantRequestInfo

                    // Any non-empty permissionGranted collection counts as granted; which
                    // permissions it holds does not matter here.
                    val hasGrantedPermissions = permissionGranted.isNotEmpty()

                    when {
                        locationAccessSupported && hasGrantedPermissions && location != null -> {
                            val payloadData = LocationData.of(
                                location = location,
                                accessSources = accessSources,
                                startTime = startTime,
                                grantRequestInfo = grantRequestInfo,
                            ).toMap()
                            LocationResponse(payloadData, Callback.DefaultConfig)
                        }

                        // This branch is reached only when location is null, because the branch
                        // above already takes the case that has a location.
                        locationAccessSupported && hasGrantedPermissions -> {
                            val payloadData = NoLocationData.of(
                                accessSources = accessSources,
                                startTime = startTime,
                                grantRequestInfo = grantRequestInfo
                            ).toMap()
                            LocationResponse(payloadData, Callback.NoLocation)
                        }

                        else -> {
                            // For example, supported with no permissions gives NoPermissions, and
                            // unsupported with permissions gives AccessNotSupported. Unsupported
                            // without permissions falls through to Unavailable.
                            return when {
                                locationAccessSupported && !hasGrantedPermissions -> {
                                    LocationResponse(
                                        data = null,
                                        callback = Callback.NoPermissions
                                    )
                                }

                                !locationAccessSupported && hasGrantedPermissions -> {
                                    LocationResponse(
                                        data = null,
                                        callback = Callback.AccessNotSupported
                                    )
                                }

                                else -> LocationResponse(
                                    data = null,
                                    callback = Callback.Unavailable
                                )
                            }
                        }
                    }
                }

                is Failure -> {
                    LocationResponse(data = null, callback = Callback.Unavailable )
                }
            }
        }
    }
}
