/*
 * Broadcaster error codes exposed as plain Int values, each one read from native code on every
 * call.
 */
package com.brinorel.streamlabs.mobileapi

typealias BroadcasterErrorCodeType = Int

public object BroadcasterErrorCodeValues {
    public external fun Ok(): BroadcasterErrorCodeType
    public external fun AlreadyConfigured(): BroadcasterErrorCodeType
    public external fun OpenFailure(): BroadcasterErrorCodeType
    public external fun ParameterChangeFailure(): BroadcasterErrorCodeType
}
