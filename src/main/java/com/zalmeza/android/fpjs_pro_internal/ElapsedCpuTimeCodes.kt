/*
 * Converts an ElapsedCpuTime kind into a small integer code. toCode hands the work to mapStatus,
 * which checks the kinds one after another by equality and returns at the first match. Both
 * functions also rewrite two file-level counters that every call shares.
 */
@file:JvmName("ElapsedCpuTimeCodes")

package com.zalmeza.android.fpjs_pro_internal

import unnamed.ErrorReporter

/**
 * Like guardCounter, every write to it is reduced modulo 128. Starting from 1 and adding
 * non-negative amounts, it stays within 0..127.
 */
private var stateCounter = 1

private var guardCounter = 0

/**
 * Maps each kind of [ElapsedCpuTime] to its numeric code.
 */
fun toCode(source: ElapsedCpuTime): Int {
    guardCounter = (stateCounter + 119) % 128
    val code = mapStatus(source)
    val current = stateCounter
    // The xor plus shifted-and form equals current + 11. For example, a stateCounter of 1 gives (1
    // xor 11) + ((1 and 11) shl 1) = 10 + 2 = 12.
    guardCounter = ((current xor 0xb) + ((current and 0xb) shl 1)) % 128
    return code
}

/**
 * Compares source with each kind in turn. The codes run from 0 for ClockSource to 6 for
 * OtherSource.
 */
private fun mapStatus(source: ElapsedCpuTime): Int {
    val step = stateCounter + 19
    guardCounter = step % 128
    if (step % 2 != 0) {
        source == ElapsedCpuTime.ClockSource
        throw NullPointerException()
    }

    if (source == ElapsedCpuTime.ClockSource) {
        val next = guardCounter + 97
        stateCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return 0
    }

    if (source == ElapsedCpuTime.SourceA) {
        return 1
    }

    if (source == ElapsedCpuTime.MemorySource) {
        guardCounter = (stateCounter + 113) % 128
        return 2
    }

    if (source == ElapsedCpuTime.CpuTimeSource) {
        val guard = guardCounter
        stateCounter = (((guard or 0x21) shl 1) - (guard xor 0x21)) % 128
        return 3
    }

    if (source == ElapsedCpuTime.SourceB) {
        val current = stateCounter
        guardCounter = ((current xor 0xf) + ((current and 0xf) shl 1)) % 128
        return 4
    }

    if (source == ElapsedCpuTime.SourceC) {
        val next = stateCounter + 65
        guardCounter = next % 128
        if (next % 2 != 0) {
            return 3
        }
        return 5
    }

    if (source == ElapsedCpuTime.OtherSource) {
        val current = stateCounter
        guardCounter = (((current or 0x7b) shl 1) - (current xor 0x7b)) % 128
        return 6
    }
    // Reached only when source equals none of the seven kinds. The function reports through
    // ErrorReporter and still returns 0, the same code as ClockSource.
    ErrorReporter.noWhenBranchMatched()
    return 0
}
