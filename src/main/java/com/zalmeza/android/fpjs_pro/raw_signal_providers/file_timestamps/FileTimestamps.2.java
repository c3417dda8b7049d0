package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps;

import android.content.Context;

import com.zalmeza.android.fpjs_pro_internal.ResponseParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.HashCombiner;

public final class FileTimestamps {
    private static byte[] cipherBytes = null;
    private static int cipherSeed = 0;
    private static byte[] cipherBytesAlt = null;
    private static int cipherSeedAlt = 0;

    private static int jIndex;
    private static int jCounter;
    private static int jJobIndex;
    private static char[] jOutput;

    private final long accessTime;
    private final long changeTime;
    private final long birthTime;

    public static void initCipher() {
        cipherBytes = new byte[]{};
        cipherSeed = 0x89;
    }

    public static void initCipherAlt() {
        cipherBytesAlt = new byte[]{};
        cipherSeedAlt = 0xa2;
    }

    // Picks the target implementation from a selector computed out of the seed arguments.
    public static Object dispatch(int seedA, Object[] args, int op, int a, int b, int c, int seedB) {
        int notC = ~c;
        int termA = ~(notC | seedB) | seedA;
        int notSeedA = ~seedA;
        int termB = ~(notSeedA | seedB | c);
        int termC = ~(c | notSeedA) | seedB | ~(notC | seedA);
        int mixed = HashCombiner.combine(op, -2062754392, -381402339 * a + (seedB + seedA + b));
        int selector = HashCombiner.select(mixed, -427491328,
                op * 1682205048 + (a * -1583251481 + (b * -1355236397
                + (termC * 294 + (termB * -294 + (termA * -294 + (seedA * -1355236103 + (seedB * -1355236691 - 921838429))))))),
                844169216,
                -1790509056 * mixed + (808452096 * op + (1454768128 * a + (1303248896 * b + (-14360446 * termC
                + (14360446 * termB + (termA * 14360446 + (1288888451 * seedA + (1317609343 * seedB + 1063714816)))))))));
        if (selector != 1) {
            if (selector != 2) {
                return compareTimestamps(args);
            }
            FileTimestamps timestamps = (FileTimestamps) args[0];
            int next = (jCounter + 23) % 128;
            jIndex = next;
            jCounter = ((next ^ 0x17) + ((next & 0x17) << 1)) % 128;
            return "";
        }
        return readTimestamp(args);
    }

    public final long getChangeTime() {
        int counter = FileTimestamps.jCounter;
        int next = (counter ^ 0x19) + ((counter & 0x19) << 1);
        jIndex = next % 128;
        int parity = next % 2;
        long changeTime = this.changeTime;
        if (parity != 0) {
            throw null;
        }
        return changeTime;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        Object[] args = {this, other};
        int first = ResponseParser.nextValue();
        int second = ResponseParser.nextValue();
        int third = ResponseParser.nextValue();
        return (Boolean) dispatch(1427884924, args, ResponseParser.nextValue(), third, second,
                first, -1427884924);
    }

    @Override
    public final int hashCode() {
        int counter = FileTimestamps.jCounter;
        jIndex = (((counter | 0x5d) << 1) - (counter ^ 0x5d)) % 128;
        int h1 = Long.hashCode(accessTime) * 31;
        int h2 = Long.hashCode(changeTime);
        int mixed = (h1 ^ h2) + ((h1 & h2) << 1);
        int scaled = mixed * 31;
        int h3 = Long.hashCode(birthTime);
        int identity = System.identityHashCode(this);
        int notH3 = ~h3;
        int notScaled = ~scaled;
        int termA = ~(notH3 & notScaled | notH3 ^ notScaled);
        int termB = ~(~identity | h3 | scaled);
        int partA = (termA & termB | termA ^ termB) * 220 + (mixed * -6789 + h3 * 221);
        int notIdentity = ~identity;
        int termC = ~(notIdentity & scaled | notIdentity ^ scaled);
        int partB = (termC & h3 | h3 ^ termC) * -440;
        int sumAB = (partA ^ partB) + ((partB & partA) << 1);
        int either = scaled & h3 | h3 ^ scaled;
        int partC = -(-((identity & either | either ^ identity) * 220));
        int result = (sumAB ^ partC) + ((partC & sumAB) << 1);
        int next = jIndex + 33;
        FileTimestamps.jCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        Object[] args = {this};
        int first = ResponseParser.nextValue();
        int second = ResponseParser.nextValue();
        int third = ResponseParser.nextValue();
        return (String) dispatch(-1009021668, args, ResponseParser.nextValue(), third, second,
                first, 1009021670);
    }

    public final long getBirthTime() {
        int counter = FileTimestamps.jCounter;
        long birthTime = this.birthTime;
        int next = (counter & 0x41) + (counter | 0x41);
        jIndex = next % 128;
        if (next % 2 != 0) {
            int crash = 69 / 0;
        }
        return birthTime;
    }

    public static Object[] readTimestamps(Context context, int arg1, int arg2, int arg3) {
        Object[] args = {context, arg1, arg2, arg3};
        int first = ResponseParser.nextValue();
        int second = ResponseParser.nextValue();
        int third = ResponseParser.nextValue();
        return (Object[]) dispatch(1179564423, args, ResponseParser.nextValue(), third, second,
                first, -1179564422);
    }

    public final long getAccessTime() {
        int index = FileTimestamps.jIndex;
        int next = index + 49;
        jCounter = next % 128;
        int parity = next % 2;
        long accessTime = this.accessTime;
        if (parity == 0) {
            throw null;
        }
        int following = ((index | 0x3b) << 1) - (index ^ 0x3b);
        jCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return accessTime;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
