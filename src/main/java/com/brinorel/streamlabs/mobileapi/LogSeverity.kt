/*
 * Pairs each log severity with its LogSeverityValues integer; since compareTo follows declaration
 * order, Verbose < Fatal and Unknown sorts above Fatal.
 */
package com.brinorel.streamlabs.mobileapi

enum class LogSeverity constructor(val value: Int) {
    Verbose(LogSeverityValues.Verbose()),
    Debug(LogSeverityValues.Debug()),
    Info(LogSeverityValues.Info()),
    Warning(LogSeverityValues.Warning()),
    Error(LogSeverityValues.Error()),
    Fatal(LogSeverityValues.Fatal()),
    Unknown(LogSeverityValues.Unknown());

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = LogSeverity.values().first { it.value == value }
    }
}
