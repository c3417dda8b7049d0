/*
 * Ingress error codes, each read as an integer from native code.
 */
package com.brinorel.streamlabs.mobileapi

object IngressErrorCodeValues {
    /**
     * Each call asks native code for the code, so its integer value is known only at runtime.
     * Compare results against these calls, not against literal numbers.
     */
    external fun Ok(): Int
    external fun ConnectFailure(): Int
    external fun StreamNotFound(): Int
    external fun StreamInitFailure(): Int
    external fun ContextInitFailure(): Int
    external fun OpenFailure(): Int
    external fun Uninitialized(): Int
    external fun StreamConfigFailure(): Int
    external fun InvalidAuthToken(): Int
    external fun CannotOpenTargetUrl(): Int
    external fun AlreadyConfigured(): Int
    external fun NotConfigured(): Int
    external fun ReconnectionFlooding(): Int
    external fun Timeout(): Int
    external fun ReconnectionFailed(): Int
    external fun ByteStreamFailure(): Int
}
