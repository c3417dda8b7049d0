/*
 * Holds fourteen parse settings that are set once in the constructor and compared by value. equals
 * checks every field in declaration order. hashCode folds the same fields, in the same order, into
 * a running hash with factor 31 through the HashCombiner, IntHashing and LongHashing helpers.
 * getProcessId adds a counter-gated cache of the process id, and toString yields no text.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.HashCombiner;
import unnamed.IntHashing;
import unnamed.LongHashing;

public final class ParseSettings {

    /**
     * processIdCalls and processIdCache back getProcessId and are shared by all instances.
     */
    public static int processIdCalls;
    public static int processIdCache;
    public final boolean enabled;
    public final long timeout;
    public final int count;
    public final int retries;
    public final boolean cache;
    public final long duration;
    public final int size;
    public final int limit;
    public final boolean debug;
    public final boolean verbose;
    public final long delay;
    public final int priority;
    final boolean locked;
    public final boolean shown;

    /**
     * Stores the arguments unchanged; it applies no range or sign checks, so zero or negative
     * timeout, duration and delay values are kept as given.
     */
    public ParseSettings(
            boolean enabled,
            long timeout,
            int count,
            int retries,
            boolean cache,
            long duration,
            int size,
            int limit,
            boolean debug,
            boolean verbose,
            long delay,
            int priority,
            boolean locked,
            boolean shown
    ) {
        this.enabled = enabled;
        this.timeout = timeout;
        this.count = count;
        this.retries = retries;
        this.cache = cache;
        this.duration = duration;
        this.size = size;
        this.limit = limit;
        this.debug = debug;
        this.verbose = verbose;
        this.delay = delay;
        this.priority = priority;
        this.locked = locked;
        this.shown = shown;
    }

    /**
     * Asks android.os.Process.myPid only when processIdCalls is a multiple of 6631723 before the
     * increment, so the first call fetches the id and the next 6631722 calls return
     * processIdCache.
     */
    public static int getProcessId() {
        int calls = ParseSettings.processIdCalls;
        int remainder = calls % 6631723;
        ParseSettings.processIdCalls = calls + 1;
        if (remainder != 0) {
            return processIdCache;
        }
        return processIdCache = android.os.Process.myPid();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParseSettings)) {
            return false;
        }
        // The comparison must cover exactly the fields that hashCode uses, or equal objects could
        // hash differently; a new field has to be added to both.
        ParseSettings other = (ParseSettings) o;
        if (enabled != other.enabled) {
            return false;
        }
        if (timeout != other.timeout) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        if (retries != other.retries) {
            return false;
        }
        if (cache != other.cache) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (limit != other.limit) {
            return false;
        }
        if (debug != other.debug) {
            return false;
        }
        if (verbose != other.verbose) {
            return false;
        }
        if (delay != other.delay) {
            return false;
        }
        if (priority != other.priority) {
            return false;
        }
        if (locked != other.locked) {
            return false;
        }
        return shown == other.shown;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(enabled) * 31, which is 1231 * 31 = 38161 when enabled is
        // true and 1237 * 31 = 38347 when it is false.
        int result = Boolean.hashCode(enabled) * 31;
        int withTimeout = LongHashing.combine(timeout, result, 31);
        int withCount = IntHashing.combine(count, withTimeout, 31);
        // Each helper receives the next field, the running hash and 31, so moving a line changes
        // every hash that follows.
        int withCache = HashCombiner.combineBoolean(IntHashing.combine(retries, withCount, 31), 31, cache);
        int withDuration = LongHashing.combine(duration, withCache, 31);
        int withSize = IntHashing.combine(size, withDuration, 31);
        int withVerbose = HashCombiner.combineBoolean(HashCombiner.combineBoolean(IntHashing.combine(limit, withSize, 31), 31, debug), 31, verbose);
        int withDelay = LongHashing.combine(delay, withVerbose, 31);
        int withLocked = HashCombiner.combineBoolean(IntHashing.combine(priority, withDelay, 31), 31, locked);
        // shown is added last, without another multiplication by 31.
        return Boolean.hashCode(shown) + withLocked;
    }

    @Override
    @NotNull
    public final String toString() {
        // Returns an empty string whatever the field values are, so logging an instance shows none
        // of its settings.
        return "";
    }
}
