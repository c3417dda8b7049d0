/*
 * Pairs each ingress result with its IngressErrorCodeValues integer; fromInt maps a raw integer
 * back to one of the sixteen constants.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Ok comes first, so it has ordinal 0, but stored or forwarded codes should use value, since
 * inserting a constant shifts every later ordinal.
 */
enum class IngressErrorCode constructor(val value: Int) {
    Ok(IngressErrorCodeValues.Ok()),
    ConnectFailure(IngressErrorCodeValues.ConnectFailure()),
    StreamNotFound(IngressErrorCodeValues.StreamNotFound()),
    StreamInitFailure(IngressErrorCodeValues.StreamInitFailure()),
    ContextInitFailure(IngressErrorCodeValues.ContextInitFailure()),
    OpenFailure(IngressErrorCodeValues.OpenFailure()),
    Uninitialized(IngressErrorCodeValues.Uninitialized()),
    StreamConfigFailure(IngressErrorCodeValues.StreamConfigFailure()),
    InvalidAuthToken(IngressErrorCodeValues.InvalidAuthToken()),
    CannotOpenTargetUrl(IngressErrorCodeValues.CannotOpenTargetUrl()),
    AlreadyConfigured(IngressErrorCodeValues.AlreadyConfigured()),
    NotConfigured(IngressErrorCodeValues.NotConfigured()),
    ReconnectionFlooding(IngressErrorCodeValues.ReconnectionFlooding()),
    Timeout(IngressErrorCodeValues.Timeout()),
    ReconnectionFailed(IngressErrorCodeValues.ReconnectionFailed()),
    ByteStreamFailure(IngressErrorCodeValues.ByteStreamFailure());

    companion object {
        /**
         * Matching compares value alone; if two *Values functions returned the same integer, the
         * earlier constant would always win.
         */
        @JvmStatic
        fun fromInt(value: Int) = IngressErrorCode.values().first { it.value == value }
    }
}
