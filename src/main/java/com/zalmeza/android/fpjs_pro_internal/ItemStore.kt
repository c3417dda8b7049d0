/*
 * Keeps a list of ProbeData in ProbeStorage, with reads, appends and clearing all synchronized on
 * the store. Every storage failure is reported to callers as Failure(State.Empty), whatever its
 * cause.
 */
package com.zalmeza.android.fpjs_pro_internal

import unnamed.ListUtils2

class ItemStore(private val storage: ProbeStorage) {
    /**
     * A successful read is returned as is, and any Failure is replaced by the single Empty state.
     * Any other Outcome subtype throws.
     */
    @Synchronized fun currentState(): Outcome<List<ProbeData>, State> {
        val d = storage.read()
        if (d is SuccessResult) {
            return d
        }
        if (d is Failure) {
            return Failure(State.Empty)
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Reads the current list, appends one item and writes the whole list back. When the read
     * fails, nothing is written and the item is dropped.
     */
    @Synchronized fun add(data: ProbeData) {
        var realVal: Outcome<List<ProbeData>, State> = currentState()
        if (realVal is SuccessResult) {
            // Builds a new list of the old items followed by data. For example, [a, b] plus c
            // becomes [a, b, c].
            realVal = SuccessResult(realVal.value + ListUtils2.singletonList(data))
        } else if (realVal !is Failure) {
            throw NoWhenBranchMatchedException()
        }
        if (realVal is SuccessResult) {
            storage.write(realVal.value)
        } else if (realVal !is Failure) {
            throw NoWhenBranchMatchedException()
        }
    }

    @Synchronized fun clear() {
        storage.write(emptyList())
    }

    sealed class State {
        object Empty : State()
    }
}
