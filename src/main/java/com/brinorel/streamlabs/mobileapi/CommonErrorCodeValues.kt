/*
 * Exposes the shared error codes, from Ok and Unknown through specific failures such as TimedOut
 * or InvalidHandle, with each value fetched from native code.
 */
package com.brinorel.streamlabs.mobileapi

/**
 * Each function is a JNI call, so the native library must be loaded before any of them is invoked.
 */
object CommonErrorCodeValues {
    external fun Unknown(): Int
    external fun  Ok(): Int
    external fun  NotImplemented(): Int
    external fun  NotSupported(): Int
    external fun  OperationCanceled(): Int
    external fun  AlreadyInitialized(): Int
    external fun  InvalidData(): Int
    external fun  NoData(): Int
    external fun  BufferOverflow(): Int
    external fun  TimedOut(): Int
    external fun  MissingResource(): Int
    external fun  OperationFailed(): Int
    external fun  InvalidParameters(): Int
    external fun  InvalidHandle(): Int
    external fun  NotFound(): Int
}
