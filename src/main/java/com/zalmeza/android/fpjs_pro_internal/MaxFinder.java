/*
 * Finds the ProbeData entry with the largest value and reports that value minus its baseline, and
 * separately counts entries that have a version. The public computeMax and the private list
 * overload pack the list into an Object[] and go through dispatch. dispatch routes either to the
 * scanning computeMax(Object[]) or to computeMaxBoxed, which calls dispatch again, so a Long is
 * produced only by the scan. Most methods also step the shared static counters lastState and
 * stateIndex, kept in 0..127, and read RuntimeValues to supply extra dispatch inputs.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.HashCombiner;

public final class MaxFinder {
    /**
     * lastState and stateIndex are stepped by nearly every method here and read back by the others
     * to choose branches by parity; both stay in 0..127.
     */
    private static int lastState = 1;
    /**
     * callCounter and seed back the cache in nextSeed.
     */
    public static int callCounter;
    public static int seed;
    private static int stateIndex;

    // Picks the entry with the largest value and returns its value minus its baseline.
    private static Object computeMax(Object[] args) {
        // args[0] must be a List whose elements are ProbeData; the raw Iterable leaves each
        // element to be cast where it is read.
        Iterable list = (List) args[0];
        int state = lastState;
        int next = (state ^ 1) + ((state & 1) << 1);
        MaxFinder.stateIndex = next % 128;
        int parity = next % 2;
        Number number = null;
        if (parity != 0) {
            list.iterator().hasNext();
            throw null;
        }
        Iterator it = list.iterator();
        Object obj;
        // An empty list leaves obj null, which makes the method return 0L further down.
        if (!it.hasNext()) {
            int index = MaxFinder.stateIndex;
            int step = ((index | 0x33) << 1) - (index ^ 0x33);
            lastState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            obj = null;
        } else {
            obj = it.next();
            if (it.hasNext()) {
                Number value = ((ProbeData) obj).value;
                long longValue;
                // A null value ranks as 0 when choosing the maximum.
                if (value != null) {
                    int index = MaxFinder.stateIndex;
                    int step = ((index | 0x29) << 1) - (index ^ 0x29);
                    lastState = step % 128;
                    if (step % 2 == 0) {
                        longValue = value.longValue();
                        int unused = 22 / 0;
                    } else {
                        longValue = value.longValue();
                    }
                } else {
                    longValue = 0L;
                }
                do {
                    Object candidate = it.next();
                    Number candidateValue = ((ProbeData) candidate).value;
                    long candidateLong;
                    if (candidateValue != null) {
                        candidateLong = candidateValue.longValue();
                    } else {
                        candidateLong = 0L;
                    }
                    // Strict comparison keeps the earliest of equal maxima: values 4, 9, 9 select
                    // the second entry, and values null, -3 keep the first because 0 is not below
                    // -3.
                    if (longValue < candidateLong) {
                        obj = candidate;
                        longValue = candidateLong;
                    }
                } while (it.hasNext());
                int index = MaxFinder.stateIndex;
                int step = ((index ^ 0x49) + ((index & 0x49) << 1)) % 128;
                lastState = step;
                // Both steps are plain additions mod 128: lastState becomes stateIndex + 73, and
                // stateIndex becomes that + 27.
                MaxFinder.stateIndex = ((step ^ 0x1b) + ((step & 0x1b) << 1)) % 128;
            }
        }
        // A winner whose value or baseline is null leaves number null, so the result falls back to
        // 0L, as it does for an empty list.
        ProbeData probeData = (ProbeData) obj;
        if (probeData != null) {
            int step = lastState + 101;
            MaxFinder.stateIndex = step % 128;
            compute: {
                Number value;
                int low;
                int high;
                int index;
                if (step % 2 != 0) {
                    value = probeData.value;
                    int unused = 67 / 0;
                    if (value == null) {
                        index = MaxFinder.stateIndex;
                        low = index ^ 0x13;
                        high = (index & 0x13) << 1;
                        lastState = (low + high) % 128;
                        break compute;
                    }
                } else {
                    value = probeData.value;
                    if (value == null) {
                        index = MaxFinder.stateIndex;
                        low = index ^ 0x13;
                        high = (index & 0x13) << 1;
                        lastState = (low + high) % 128;
                        break compute;
                    }
                }
                long longValue = value.longValue();
                Number baseline = probeData.baseline;
                if (baseline != null) {
                    // The difference is computed as a long, e.g. value 1500 and baseline 1200 give
                    // 300; a baseline above the value gives a negative result.
                    number = longValue - baseline.longValue();
                } else {
                    int currentIndex = MaxFinder.stateIndex;
                    low = currentIndex & 0x6f;
                    high = currentIndex | 0x6f;
                    lastState = (low + high) % 128;
                }
            }
            if (number != null) {
                return number.longValue();
            }
        }
        return 0L;
    }

    /**
     * Public front for countVersioned. It sets stateIndex to lastState + 55 first and, after
     * counting, to lastState + 75 mod 128, which is what the shift-and-xor form reduces to.
     */
    public static final int countEntries(List list) {
        int step = lastState + 55;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            countVersioned(list);
            throw null;
        }
        int count = countVersioned(list);
        int state = lastState;
        stateIndex = (((state | 0x4b) << 1) - (state ^ 0x4b)) % 128;
        return count;
    }

    // Counts the entries that carry a version.
    private static final int countVersioned(List<ProbeData> list) {
        int count = 0;
        if (list != null) {
            int index = MaxFinder.stateIndex;
            int step = (index ^ 0x2d) + ((index & 0x2d) << 1);
            lastState = step % 128;
            if (step % 2 == 0) {
                list.isEmpty();
                throw null;
            }
            // An empty list returns 0 without iterating.
            if (list.isEmpty()) {
                return 0;
            }
        }
        Iterator<ProbeData> iterator = list.iterator();
        int index = MaxFinder.stateIndex;
        lastState = (((index | 0x17) << 1) - (index ^ 0x17)) % 128;
        while (iterator.hasNext()) {
            int loopIndex = MaxFinder.stateIndex;
            lastState = ((loopIndex & 0x77) + (loopIndex | 0x77)) % 128;
            // Only entries with a non-null version change count; the others just trigger the two
            // RuntimeValues reads below.
            if (iterator.next().version != null) {
                int state = lastState;
                MaxFinder.stateIndex = ((state & 0x3d) + (state | 0x3d)) % 128;
                RuntimeValues.read();
                RuntimeValues.read();
                int current = lastState;
                int step = ((current | 0x21) << 1) - (current ^ 0x21);
                MaxFinder.stateIndex = step % 128;
                if (step % 2 != 0) {
                    count += 44;
                    if (count >= 0) {
                        continue;
                    }
                } else {
                    // This pair of steps nets +1: raised is count + 127, then adding raised &
                    // ~0x7d to raised | ~0x7d gives raised - 126.
                    int raised = (count & 0x7f) + (count | 0x7f);
                    count = (raised & ~0x7d) + (raised | 0xffffff82);
                    if (count >= 0) {
                        continue;
                    }
                }
                // Reached once count has gone negative, which can only mean the int count wrapped
                // past Integer.MAX_VALUE; the Kotlin helper raises an error instead of returning
                // that count.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RuntimeValues.read();
            RuntimeValues.read();
        }
        return count;
    }

    /**
     * Forwards the list to dispatch, passing the four RuntimeValues reads in the order fourth,
     * second, first, third, and unboxes the Long it gets back before boxing it again as the Object
     * result.
     */
    private static Object computeMaxBoxed(Object[] args) {
        Object[] forwarded = {(List) args[0]};
        int state = lastState;
        int next = (state ^ 3) + ((state & 3) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        int first = RuntimeValues.read();
        int second = RuntimeValues.read();
        int third = RuntimeValues.read();
        int fourth = RuntimeValues.read();
        long longValue;
        if (parity != 0) {
            longValue = ((Long) dispatch(1092981938, forwarded, -1092981938, fourth, second, first, third)).longValue();
            int unused = 61 / 0;
        } else {
            longValue = ((Long) dispatch(1092981938, forwarded, -1092981938, fourth, second, first, third)).longValue();
        }
        return longValue;
    }

    // Chooses between the two implementations through an opaque predicate.
    public static Object dispatch(int key, Object[] args, int offset, int first, int second, int third, int fourth) {
        int notKey = ~key;
        int notOffset = ~offset;
        int notThird = ~third;
        int norThirdOffset = ~(third | offset);
        // termA, termB and termC are bitwise mixes of key, offset and third, and they feed only
        // the check expression below.
        int termA = ~(notKey | notOffset | notThird) | ~(key | offset) | norThirdOffset;
        int termB = ~(notKey | offset);
        int termC = norThirdOffset | (notKey | ~(notOffset | notThird));
        int mixed = HashCombiner.mix(first, 1735201104, 1349231875 * fourth + (key + offset + second));
        // A check result other than 1 runs the scan directly. A result of 1 goes to
        // computeMaxBoxed, which comes back here with key 1092981938, offset -1092981938 and fresh
        // RuntimeValues reads.
        if (HashCombiner.check(mixed, -417333248,
                first * -1872492752 + (fourth * -66979019 + (second * 236313959
                + (termC * 836 + (termB * -836 + (termA * -836 + (offset * 236313123 + (key * 236314795 - 374860141))))))),
                639631360,
                1272971264 * mixed + (469762048 * first + (-1337982976 * fourth + (-88080384 * second + (-325430244 * termC
                + (325430244 * termB + (termA * 325430244 + (237349861 * offset + (-413510627 * key + 1558183936))))))))) != 1) {
            return computeMax(args);
        }
        return computeMaxBoxed(args);
    }

    /**
     * Takes the same route as computeMax(List) but uses key 1092981938 and offset -1092981938, the
     * pair that computeMaxBoxed(Object[]) also uses.
     */
    private static final long computeMaxBoxed(List<ProbeData> list) {
        Object[] args = {list};
        int first = RuntimeValues.read();
        int second = RuntimeValues.read();
        int third = RuntimeValues.read();
        return ((Long) dispatch(1092981938, args, -1092981938, RuntimeValues.read(), second, first, third)).longValue();
    }

    /**
     * Calls HashCombiner.freshValue only when callCounter is a multiple of 6992407 before
     * incrementing, so the first call refreshes seed and the following 6992406 calls reuse it.
     */
    public static int nextSeed() {
        int count = MaxFinder.callCounter;
        int remainder = count % 6992407;
        MaxFinder.callCounter = count + 1;
        if (remainder != 0) {
            return seed;
        }
        return seed = HashCombiner.freshValue();
    }

    /**
     * Public entry point: returns the largest value minus its baseline, or 0 for an empty list or
     * for a winner lacking a value or baseline.
     */
    public static final long computeMax(List list) {
        Object[] args = {list};
        int first = RuntimeValues.read();
        int second = RuntimeValues.read();
        int third = RuntimeValues.read();
        return ((Long) dispatch(1052230122, args, -1052230121, RuntimeValues.read(), second, first, third)).longValue();
    }
}
