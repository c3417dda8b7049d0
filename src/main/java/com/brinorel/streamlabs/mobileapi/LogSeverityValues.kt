/*
 * Log severity levels, Verbose to Fatal plus Unknown, each read as an integer from native code.
 */
package com.brinorel.streamlabs.mobileapi

object LogSeverityValues {
    external fun Verbose(): Int
    external fun Debug(): Int
    external fun Info(): Int
    external fun Warning(): Int
    external fun Error(): Int
    external fun Fatal(): Int
    external fun Unknown(): Int
}
