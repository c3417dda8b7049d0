/*
 * Holds a string list, an enabled flag, a label and a timestamp, all fixed when the object is
 * built. getValues and isEnabled go through dispatch, which combines four NoiseSource draws and a
 * fixed key pair in HashCombiner to choose between the two private accessors, while getTimestamp
 * and getLabel read their fields directly. Every accessor also advances one of the shared static
 * counters stateE and stateF.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.HashCombiner;

public final class SampleContext {
    public static int callCount;
    /**
     * stateE stays odd and stateF stays even: stateE starts at 1 and is only ever set to stateF +
     * 13, while stateF is only ever set to stateE + 11, 95 or 3, and reducing modulo 128 keeps the
     * parity. The parity checks in the accessors depend on this.
     */
    private static int stateE = 1;
    public static int cachedFreeMemory;
    private static int stateF;
    @NotNull
    private final List<String> values;
    private final boolean enabled;
    @NotNull
    private final String label;
    private final long timestamp;

    public SampleContext(@NotNull List<String> values, boolean enabled, @NotNull String label, long timestamp) {
        this.values = values;
        this.enabled = enabled;
        this.label = label;
        this.timestamp = timestamp;
    }

    // Picks the accessor for args[0] from the two key values
    public static Object dispatch(
            int seedA, int seedB, Object[] args, int seedC, int seedD, int keyA, int keyB) {
        int notKeyA = ~keyA;
        // By De Morgan, maskA is keyA & ~keyB and maskC is keyB & ~keyA; maskB adds keyA & ~seedA,
        // maskD adds keyB & ~seedA, and maskE adds seedA & keyB.
        int maskA = ~(notKeyA | keyB);
        int maskB = ~(notKeyA | seedA) | maskA;
        int notKeyB = ~keyB;
        int maskC = ~(notKeyB | keyA);
        int maskD = maskA | maskC | ~(notKeyB | seedA);
        int maskE = ~(~seedA | notKeyB) | maskA | maskC;
        int mixed = HashCombiner.mix(seedB, 1794320298, -369695973 * seedC + (keyA + keyB + seedD));
        if (HashCombiner.choose(mixed, -1691287552,
                seedB * -1296121642 + (seedC * -1328892763 + (seedD * 1872134975
                + (maskE * 699 + (maskD * -1398 + (maskB * 2097 + (keyB * 1872135674 + (keyA * 1872133577 - 2052485254))))))),
                -1729036288,
                -175177728 * mixed + (-410517504 * seedB + (217841664 * seedC + (-88866816 * seedD + (865627525 * maskE
                + (-1731255050 * maskD + (-1698084721 * maskB + (776760710 * keyB + (-1820121865 * keyA + 1478230016)))))))))
                != 1) {
            // Any choose result other than 1 returns the values list, and exactly 1 returns the
            // boxed enabled flag.
            return getValuesFrom(args);
        }
        return getEnabledFrom(args);
    }

    private static Object getEnabledFrom(Object[] args) {
        SampleContext context = (SampleContext) args[0];
        int current = stateE;
        // Equals stateE + 11 modulo 128, so 1 becomes 12.
        stateF = (((current | 11) << 1) - (current ^ 11)) % 128;
        boolean enabled = context.enabled;
        // Opaque guard combining a runtime value with this object's identity hash
        int noise = NoiseSource.next();
        int noiseA = ~(0xf4d0dfef ^ noise | 0xf4d0dfef & noise);
        int noiseB = -(-((noiseA & 0x80901926 | 0x80901926 ^ noiseA) * -476));
        int noiseC = (0xb40fe7b0 ^ noiseB) + ((noiseB & 0xb40fe7b0) << 1);
        int noiseD = -(-(~(0xf4d0dfef & noise | 0xf4d0dfef ^ noise) * 952));
        int left = (noiseC ^ noiseD) + ((noiseD & noiseC) << 1);
        int notNoise = ~noise;
        int noiseE = notNoise & 0x80d01b26 | 0x80d01b26 ^ notNoise;
        int noiseF = -(-(~(noiseE & 0xf490ddef | noiseE ^ 0xf490ddef) * 476));
        int identityHashCode = System.identityHashCode(context);
        int notHash = ~identityHashCode;
        int hashA = notHash & 0x50e0903e | 0x50e0903e ^ notHash;
        int hashB = ~(hashA & 0xba951de3 | hashA ^ 0xba951de3) * 433;
        int hashC = ~(0x456ae21c & identityHashCode | 0x456ae21c ^ identityHashCode);
        int hashD = ~(identityHashCode & 0x50e0903e | 0x50e0903e ^ identityHashCode);
        if ((left & noiseF) + (noiseF | left) <= (hashC & 0x50e0903e | 0x50e0903e ^ hashC) * -433
                + (((0xcbc01526 | hashB) << 1) - (hashB ^ 0xcbc01526)) - ~-(-((hashD & 0x4060801c | hashD ^ 0x4060801c) * 433))
                - 1) {
            // throw null raises a NullPointerException, so whenever the comparison holds the
            // caller gets that exception instead of the flag.
            throw null;
        }
        return enabled;
    }

    public static int sampleFreeMemory() {
        // Free memory is read when callCount is a multiple of 5532155, starting with the first
        // call at 0; every other call returns the cached reading, and the long is narrowed to int.
        return callCount++ % 5532155 == 0 ? (cachedFreeMemory = (int) Runtime.getRuntime().freeMemory()) : cachedFreeMemory;
    }

    @NotNull
    public final List<String> getValues() {
        Object[] args = {this};
        int first = NoiseSource.next();
        int second = NoiseSource.next();
        int third = NoiseSource.next();
        // The draws are passed out of order: the first becomes seedA, the fourth seedB, the third
        // seedC and the second seedD. The cast to List throws ClassCastException if dispatch
        // returns the Boolean.
        return (List) dispatch(first, NoiseSource.next(), args, third, second, -1382299461, 1382299461);
    }

    public final boolean isEnabled() {
        Object[] args = {this};
        int first = NoiseSource.next();
        int second = NoiseSource.next();
        int third = NoiseSource.next();
        // The fixed key pair differs from the one in getValues (keyA + keyB is 1 here and 0
        // there), and the Boolean cast fails if the values branch is taken.
        return ((Boolean) dispatch(first, NoiseSource.next(), args, third, second, -1392837691, 1392837692)).booleanValue();
    }

    private static Object getValuesFrom(Object[] args) {
        SampleContext context = (SampleContext) args[0];
        // With stateE odd, next is even (for example, 1 + 95 = 96), so stateF becomes 96 and the
        // list is returned.
        int next = stateE + 95;
        stateF = next % 128;
        int parity = next % 2;
        List<String> values = context.values;
        if (parity != 0) {
            // Deliberate division by zero on an odd counter state
            int trap = 21 / 0;
        }
        return values;
    }

    public final long getTimestamp() {
        int current = stateF;
        // (x & 13) + (x | 13) equals x + 13, so an even stateF gives an odd sum (0 gives 13),
        // which returns the timestamp and leaves stateE odd.
        int next = (current & 13) + (current | 13);
        stateE = next % 128;
        int parity = next % 2;
        long value = this.timestamp;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    @NotNull
    public final String getLabel() {
        int current = stateE;
        String value = this.label;
        // An odd stateE plus 3 is even (1 gives 4), so the label is returned and stateF stays
        // even.
        int next = current + 3;
        stateF = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }
}
