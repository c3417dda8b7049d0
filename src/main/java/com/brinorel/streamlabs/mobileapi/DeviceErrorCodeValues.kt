/*
 * Supplies device error codes for open, close, lock, output and parameter failures, lost devices,
 * and timestamp or format problems. Each value is read from native code.
 */
package com.brinorel.streamlabs.mobileapi

object DeviceErrorCodeValues {
    external fun Ok(): Int
    external fun  Closed(): Int
    external fun  InUse(): Int
    external fun  AlreadyOpened(): Int
    external fun  LockFailure(): Int
    external fun  OutputFailure(): Int
    external fun  OpenFailure(): Int
    external fun  CloseFailure(): Int
    external fun  Lost(): Int
    external fun  ParameterFailure(): Int
    external fun  NonMonotonicTimestamp(): Int
    external fun  TimestampDeviation(): Int
    external fun  WrongDeviceFormat(): Int
    external fun  QueryFailure(): Int
    external fun  RecoveryFailure(): Int
}
