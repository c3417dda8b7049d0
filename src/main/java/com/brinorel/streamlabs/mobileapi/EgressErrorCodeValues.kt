/*
 * Exposes the integer codes for egress errors, each returned by a native function instead of being
 * stored as a Kotlin constant, so the Kotlin side holds no numbers and follows whatever the native
 * library defines. That library must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.brinorel.streamlabs.mobileapi

object EgressErrorCodeValues {
    external fun Ok(): Int
    external fun AlreadyConfigured(): Int
    external fun InputFailure(): Int
    external fun OutputFailure(): Int
    external fun NotConfigured(): Int
    external fun Uninitialized(): Int
    external fun ContextInitFailure(): Int
    external fun TimestampDeviation(): Int
    external fun StreamInitFailure(): Int
    external fun StreamConfigFailure(): Int
    external fun OutputFailureHost(): Int
    external fun OutputFailureRemote(): Int
    external fun OrderingFailure(): Int
    external fun OpenFailure(): Int
    external fun ConnectFailure(): Int
    external fun ReconnectionFailed(): Int
    external fun ReconnectionFlooding(): Int
    external fun InvalidAuthToken(): Int
    external fun CannotOpenTargetUrl(): Int
    /**
     * From here on the codes carry the SE_ prefix and form a second group beside the egress-level
     * codes above; each is still fetched separately from native code on every call.
     */
    external fun SE_INTR(): Int
    external fun SE_BADF(): Int
    external fun SE_ACCES(): Int
    external fun SE_FAULT(): Int
    external fun SE_INVAL(): Int
    external fun SE_MSGSIZE(): Int
    external fun SE_PIPE(): Int
    external fun SE_AGAIN(): Int
    external fun SE_INPROGRESS(): Int
    external fun SE_ALREADY(): Int
    external fun SE_NOTSOCK(): Int
    external fun SE_ADDRINUSE(): Int
    external fun SE_ADDRNOTAVAIL(): Int
    external fun SE_NETDOWN(): Int
    external fun SE_NETUNREACH(): Int
    external fun SE_NETRESET(): Int
    external fun SE_CONNABORTED(): Int
    external fun SE_CONNRESET(): Int
    external fun SE_NOBUFS(): Int
    external fun SE_ISCONN(): Int
    external fun SE_NOTCONN(): Int
    external fun SE_SHUTDOWN(): Int
    external fun SE_TIMEDOUT(): Int
    external fun SE_CONNREFUSED(): Int
    external fun SE_HOSTUNREACH(): Int
    external fun SE_AFNOSUPPORT(): Int
    external fun SE_UNKNOWN_ERROR(): Int
}
