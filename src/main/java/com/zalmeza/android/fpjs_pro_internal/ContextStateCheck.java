/*
 * Decides which four-slot int result to return for a Context and three int arguments by reading
 * runtime state through reflection. buildInfo rebuilds class, method and field names with
 * decryptNameInto, which reads charTable through helpers supplied by MemberCache. decodeLabelInto
 * and decodeString turn the two byte tables into names for further MemberCache lookups. The tests
 * run in a fixed order: a bit of an int field reached from the context, then two static values
 * checked against a returned set together with SDK level 30, then, unless flagB has bit 0x20, one
 * more lookup. Each result holds flagA in slot 2, null in slot 1, a possibly altered flagA in slot
 * 0 and an xorshift-mixed hash in slot 3.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import unnamed.HashCombiner;
import unnamed.IntMixer;

/**
 * All members are static, so the class holds no instance state; buildInfo does the work for
 * callers, while the two public init methods set the byte tables and seeds.
 */
public final class ContextStateCheck {
    /**
     * Byte table for decodeLabelInto; buildInfo also reads single entries from it (indexes 11, 22,
     * 23, 25 and 31) to form that decoder's arguments. The null initializer is replaced by
     * initEncodedBytesA in the static block, because static field initializers run first, in text
     * order.
     */
    private static byte[] encodedBytesA = null;
    private static int encodedSeedA = 0;
    /**
     * Byte table for decodeString, which walks it as a running sum; decryptNameInto takes its
     * first element minus one as the mode and length arguments of that decoder.
     */
    private static byte[] encodedBytesB = null;
    private static int encodedSeedB = 0;
    /**
     * Shown code assigns this only in the static block, so decryptNameInto reads 0 here and its
     * counter works out as 0 + 71 = 71.
     */
    private static int stateCounter;
    private static int nextStateCounter;
    /**
     * Paired with stateIndex: buildInfo repeatedly sets one of them from the other plus a positive
     * constant and reduces the result modulo 128. Starting from 0 and 1, both therefore stay
     * within 0..127.
     */
    private static int cachedIndex;
    private static int stateIndex;
    /**
     * Source of encoded code units for decryptNameInto, indexed by offset plus position, or by
     * offset modulo position on the even-counter path.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument to the per-character combining helper in
     * decryptNameInto.
     */
    private static long hashSeed;

    static {
        // Fills the tables before any method can call the decoders; without this step decodeString
        // and decodeLabelInto would see the null values that the declarations assign.
        initEncodedBytesB();
        stateCounter = 0;
        nextStateCounter = 1;
        initEncodedBytesA();
        cachedIndex = 0;
        stateIndex = 1;
        charTable = new char[]{};
        hashSeed = -2773675903729253822L;
    }

    // Builds a string from the running sum over the second encoded byte table.
    private static String decodeString(byte mode, int length, short offset) {
        // The first output byte is offset + 115; for example, offset 0 gives 115. Every later byte
        // adds the next table entry to the previous value, so the table holds differences between
        // successive bytes.
        int value = offset + 115;
        // Produces length * 4 + 1 bytes. For example, length 2 gives last = 8 and a 9-byte result,
        // because the loop stores one byte before it tests pos == last.
        int last = length * 4;
        byte[] source = encodedBytesB;
        // mode picks the starting point: mode 1 gives index 0 and mode 0 gives 3. The index is
        // incremented before each read, so the first entry used is source[index + 1].
        int index = 3 - mode * 3;
        byte[] result = new byte[last + 1];
        int pos = -1;
        if (source == null) {
            value = index + value;
        }
        while (true) {
            pos++;
            // The byte is stored before the end test, so pos == last marks the final slot and the
            // table is added in exactly last times.
            result[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) sets each char to (hibyte << 8) | (b & 0xff). With
                // hibyte 0, every byte maps to a char in 0..255 and no charset decoding is
                // involved.
                return new String(result, 0);
            }
            index++;
            value += source[index];
        }
    }

    // Decodes a string from the char table through reflectively resolved helpers and stores it in out[0].
    private static void decryptNameInto(int length, char seedChar, int offset, Object[] out) {
        // Works in two passes over the positions. The first fills values[] with one long per
        // position; the second narrows each long to a char and returns the joined string through
        // out[0]. A failure in any reflective call stores the Throwable in e and leaves the loops
        // for the unwrapping code after them.
        try {
            // state.position is the loop index for both passes. Shown code only resets it to 0, so
            // every step forward depends on the helper that is invoked with state as both
            // arguments.
            CharState state = new CharState();
            long[] values = new long[length];
            state.position = 0;
            Throwable e;
            while (true) {
                int position = state.position;
                // End of the first pass; the second pass starts again at position 0.
                if (position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int charIndex = state.position;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Unlike the first pass, this step tests no parity; it only refreshes
                        // nextStateCounter.
                        nextStateCounter = (stateCounter + 15) % 128;
                        // The cast keeps the low 16 bits of the stored long; for example, 65601
                        // (0x10041) becomes char 0x41.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Same helper key as in the first pass. When MemberCache has no entry,
                            // the arguments below are rebuilt and passed to MemberCache.resolve
                            // together with the name from decodeString.
                            Object member = MemberCache.get(2020003388);
                            if (member == null) {
                                int base = 4736 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                // View.combineMeasuredStates(0, 0) is 0, and
                                // View.getDefaultSize(0, 0) returns the size 0 for an unspecified
                                // spec. This gives key 10124 and span 52, the same values the
                                // other call sites reach for key 2020003388.
                                char keyChar = (char) (10124 - View.combineMeasuredStates(0, 0));
                                int span = 52 - View.getDefaultSize(0, 0);
                                // Both decodeString arguments come from the first table entry
                                // minus one. The third argument (+3 here, +2 or +0 at the other
                                // sites) raises every output byte by the same amount.
                                byte seed = (byte) (encodedBytesB[0] - 1);
                                byte seedByte = (byte) seed;
                                member = MemberCache.resolve(base, keyChar, span, -238939304, false,
                                        decodeString(seed, seedByte, (byte) (seedByte + 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                        } catch (Throwable caught) {
                            // Storing the Throwable and breaking sends control to the shared
                            // unwrapping code; the step is not retried.
                            e = caught;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass, since the success case
                    // returns above.
                    break;
                }
                // With stateCounter at 0, counter is 71, nextStateCounter becomes 71 and parity is
                // 1, which selects the else branch.
                int counter = stateCounter + 71;
                nextStateCounter = counter % 128;
                int parity = counter % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    // Even-counter path: reads charTable at offset % position and otherwise
                    // mirrors the odd path step for step.
                    char encoded = charTable[offset % position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // The helper under key 1480709268 takes the code unit as an int and
                        // returns a Long, which becomes the first argument of the combining step
                        // below.
                        Object member = MemberCache.get(1480709268);
                        if (member == null) {
                            int base = ImageFormat.getBitsPerPixel(0) + 6047;
                            char keyChar = (char) Color.argb(0, 0, 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // The comparison reduces thread CPU time to -1, 0 or 1 before 51 is
                            // added, so any positive time gives span 52.
                            int span = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 51;
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, -773518864, false,
                                    decodeString(seed, seedByte, (byte) seedByte),
                                    new Class[]{intType});
                        }
                        charValue = (Long) ((Method) member).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable caught) {
                        e = caught;
                        break;
                    }
                    // Widened to long to match the long parameter type listed for the combining
                    // helper.
                    long positionValue = position;
                    long hashKey = hashSeed;
                    long longValue;
                    try {
                        // Arguments are in parameter order: the code-unit Long, the position,
                        // hashSeed, then seedChar widened to int. This matches the Class array
                        // long, long, long, int given to resolve.
                        Object[] args = new Object[4];
                        args[3] = (int) seedChar;
                        args[2] = hashKey;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object member = MemberCache.get(-1745711337);
                        if (member == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and
                            // base is 3109, the same as 3109 - Color.alpha(0) on the odd path.
                            int base = 3110 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char keyChar = (char) (11542 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            int span = Gravity.getAbsoluteGravity(0, 0) + 52;
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, 508973683, false,
                                    decodeString(seed, seedByte, (byte) (seedByte + 2)),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        longValue = (Long) ((Method) member).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break;
                    }
                    // Stored before the position-advancing helper runs; the second pass reads it
                    // back by the same index.
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object member = MemberCache.get(2020003388);
                        if (member == null) {
                            int base = 4736 - Drawable.resolveOpacity(0, 0);
                            char keyChar = (char) (10124 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            int span = 52 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, -238939304, false,
                                    decodeString(seed, seedByte, (byte) (seedByte + 3)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                        // Success returns to the loop head, which rereads state.position; only the
                        // catch path falls through to the break below.
                        continue;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                } else {
                    // Odd-counter path, the one taken with the initial counter value. It reads the
                    // code unit at offset + position; for example, offset 10 and position 3 read
                    // charTable[13].
                    char encoded = charTable[offset + position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object member = MemberCache.get(1480709268);
                        if (member == null) {
                            // TextUtils.getOffsetAfter on an empty string at offset 0 returns 0,
                            // so base is 6046.
                            int base = TextUtils.getOffsetAfter("", 0) + 6046;
                            char keyChar = (char) Gravity.getAbsoluteGravity(0, 0);
                            int span = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52;
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, -773518864, false,
                                    decodeString(seed, seedByte, (byte) seedByte),
                                    new Class[]{intType});
                        }
                        charValue = (Long) ((Method) member).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable caught) {
                        e = caught;
                        break;
                    }
                    long positionValue = position;
                    long hashKey = hashSeed;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seedChar;
                        args[2] = hashKey;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object member = MemberCache.get(-1745711337);
                        if (member == null) {
                            // Color.alpha(0) and Color.argb(0, 0, 0, 0) are both 0, which gives
                            // base 3109 and key 11542 for the combining helper.
                            int base = 3109 - Color.alpha(0);
                            char keyChar = (char) (11542 - Color.argb(0, 0, 0, 0));
                            int span = (ViewConfiguration.getTouchSlop() >> 8) + 52;
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, 508973683, false,
                                    decodeString(seed, seedByte, (byte) (seedByte + 2)),
                                    new Class[]{longType, longType, longType, intType});
                        }
                        longValue = (Long) ((Method) member).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break;
                    }
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object member = MemberCache.get(2020003388);
                        if (member == null) {
                            // getPackedPositionForGroup(0) packs to 0, and
                            // getPackedPositionChild(0L) returns -1 for a group position. So base
                            // stays 4736 and the key becomes 10124, as at the other sites for this
                            // helper.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int base = 4736 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char keyChar = (char) (10123 - ExpandableListView.getPackedPositionChild(0L));
                            int span = (ViewConfiguration.getFadingEdgeLength() >> 16) + 52;
                            byte seed = (byte) (encodedBytesB[0] - 1);
                            byte seedByte = (byte) seed;
                            member = MemberCache.resolve(base, keyChar, span, -238939304, false,
                                    decodeString(seed, seedByte, (byte) (seedByte + 3)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                }
                // Reached only when a step has stored a Throwable in e.
                break;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is thrown when present; otherwise the caught Throwable itself propagates.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets the Throwable, checked or not, leave this method unchanged without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a string from the running difference over the first encoded byte table.
    private static void decodeLabelInto(byte offset, int length, byte step, Object[] out) {
        // Walks the first table as a running difference: each next byte is the previous value
        // minus the table entry minus 17.
        byte[] source = encodedBytesA;
        // step picks the first entry read: step 0 starts at source[36], and step 5 at source[31].
        int start = 36 - step;
        // The first output byte is offset + 97; for example, offset 3 gives 100.
        int value = offset + 97;
        // Holds length + 1 bytes. Length 9 gives a 10-character name, and length 0 returns a
        // single character without reading the table.
        byte[] result = new byte[length + 1];
        int index;
        int pos;
        if (source == null) {
            index = start + 1;
            value = start + -value - 17;
            pos = 0;
        } else {
            index = start;
            pos = 0;
        }
        while (true) {
            // The byte is written before the end test, so the table is read exactly length times.
            result[pos] = (byte) value;
            if (pos == length) {
                // With hibyte 0, each stored byte maps to a char in 0..255, as in decodeString.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte delta = source[index];
            index++;
            // Worked step: value 100 with entry 3 gives 100 - 3 - 17 = 80. The byte cast above
            // keeps only the low 8 bits of larger or negative values.
            value = value + -delta - 17;
        }
    }

    /**
     * Public so the table and seed can be set again; the static block calls it after
     * initEncodedBytesB.
     */
    public static void initEncodedBytesA() {
        encodedBytesA = new byte[]{};
        encodedSeedA = 94;
    }

    public static void initEncodedBytesB() {
        encodedBytesB = new byte[]{};
        encodedSeedB = 58;
    }

    // Runs checks against the context and returns four slots: the resulting state, null,
    // the original state and a derived hash, each int held in an int[1].
    public static Object[] buildInfo(Context context, int flagA, int flagB, int flagC) {
        // Every branch builds the same shape. Slots 0 and 2 are int[1] holding flagA, and slot 0
        // may then be changed. Slot 1 is null. Slot 3 holds a hash finished by hash ^= hash << 13,
        // hash ^= hash >>> 17, hash ^= hash << 5.
        try {
            // A null context skips all reflection and returns at once. Slot 0 equals flagA, and
            // the hash is built from the low 32 bits of Runtime.maxMemory(), flagA and flagC.
            if (context == null) {
                Object[] result = new Object[4];
                int[] first = (int[]) (result[0] = new int[1]);
                int[] third = (int[]) (result[2] = new int[1]);
                result[3] = new int[1];
                ((int[]) third)[0] = flagA;
                ((int[]) first)[0] = flagA;
                result[1] = null;
                // The int cast keeps only the low 32 bits of the long maxMemory value before
                // masking.
                int memoryMask = ~((int) Runtime.getRuntime().maxMemory() | 0x206d6e56);
                int key = (memoryMask | 0x58028120) * 658 + ((0x7803cd60 | memoryMask) * -658 - 1137570292);
                int keyTerm = key * 624;
                int seedTerm = flagC * -622;
                int notSeed = ~flagC;
                int seedOrKey = notSeed & key | notSeed ^ key;
                // Forms such as ((a | b) << 1) - (a ^ b) and (a & b) + (a | b) each equal a + b,
                // and x - ~-(-y) - 1 equals x + y. The lines here are therefore sums of weighted
                // bitwise terms.
                int partial = ((keyTerm | seedTerm) << 1) - (keyTerm ^ seedTerm) - ~-(-(~(seedOrKey & flagA | seedOrKey ^ flagA) * 623)) - 1;
                int notFlag = ~flagA;
                int notKey = ~key;
                int noKeyNoSeed = ~(notKey & flagC | notKey ^ flagC);
                int flagTerm = -(-((notFlag & noKeyNoSeed | notFlag ^ noKeyNoSeed) * -623));
                int invertedSeed = ~flagC;
                int keyMask = ~(invertedSeed ^ key | invertedSeed & key);
                int flagMask = ~(invertedSeed & flagA | invertedSeed ^ flagA);
                int combinedMask = flagMask & keyMask | keyMask ^ flagMask;
                int neither = ~(flagA & key | key ^ flagA);
                int hash = (neither & combinedMask | combinedMask ^ neither) * 623 + ((partial & flagTerm) + (flagTerm | partial));
                int left13 = hash << 13;
                // (a | b) & ~(a & b) is a ^ b, so this is hash ^ (hash << 13); for example, hash 1
                // gives 8193.
                int mixed = (hash | left13) & ~(hash & left13);
                // Continuing the example, 8193 >>> 17 is 0, so mixed17 stays 8193.
                int mixed17 = mixed ^ mixed >>> 17;
                int left5 = mixed17 << 5;
                ((int[]) result[3])[0] = (mixed17 | left5) & ~(mixed17 & left5);
                // Steps stateIndex from cachedIndex; for example, cachedIndex 0 gives 21.
                ContextStateCheck.stateIndex = (ContextStateCheck.cachedIndex + 21) % 128;
                return result;
            }
            int index = ContextStateCheck.stateIndex;
            // (i ^ 0x71) + ((i & 0x71) << 1) is i + 113, so cachedIndex becomes stateIndex + 113
            // modulo 128; stateIndex 1 gives 114.
            ContextStateCheck.cachedIndex = ((index ^ 0x71) + ((index & 0x71) << 1)) % 128;
            // Declared outside the try so that they are definitely assigned for the later
            // branches; both end up holding ~flagA.
            int invertedFlag;
            int complementFlag;
            Object contextResult;
            try {
                int tapBits = ViewConfiguration.getTapTimeout() >> 16;
                int noise = ValueSource.nextValue();
                int tapBase = tapBits * 567 - 12995;
                int notTap = ~tapBits;
                int tapMask = ~(notTap ^ 0x17 | notTap & 0x17);
                int noiseMask = ~(notTap ^ noise | notTap & noise);
                int maskTerm = (tapMask & noiseMask | tapMask ^ noiseMask) * -566;
                int classNameLength = (tapBase ^ maskTerm) + ((tapBase & maskTerm) << 1) - ~(~(tapBits & ~0x17 | 0xffffffe8 ^ tapBits) * 566) - 1
                        - ~-(-(~(notTap ^ 0xffffffe8 | notTap & ~0x17 | noise) * 566)) - 1;
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int specNoise = ValueSource.nextValue();
                int specTerm = makeMeasureSpec * -375;
                int specSum = ((specTerm | 0xff13a0c5) << 1) - (specTerm ^ 0xff13a0c5);
                int notSpec = ~makeMeasureSpec;
                int specMask = ~(notSpec ^ 0xffff5ea2 | ~0xa15d & notSpec);
                int noiseOrMask = specNoise ^ specMask | specMask & specNoise;
                int specOr = makeMeasureSpec ^ 0xa15d | makeMeasureSpec & 0xa15d;
                int notSpecOr = ~specOr;
                int orTerm = -(-((noiseOrMask ^ notSpecOr | notSpecOr & noiseOrMask) * 376));
                int notSpecNoise = ~specNoise;
                int noiseOnly = ~(notSpecNoise & makeMeasureSpec | notSpecNoise ^ makeMeasureSpec);
                int invertedSpecOr = ~specOr;
                int keySum = (specSum ^ orTerm) + ((orTerm & specSum) << 1) - ~-(-((invertedSpecOr & noiseOnly | noiseOnly ^ invertedSpecOr) * -376)) - 1;
                int neitherSpec = ~(notSpec ^ specNoise | notSpec & specNoise);
                int neitherTerm = -(-((neitherSpec & 0xa15d | neitherSpec ^ 0xa15d) * 376));
                int classNameOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                Object[] classNameOut = new Object[1];
                decryptNameInto(classNameLength, (char) (((keySum | neitherTerm) << 1) - (neitherTerm ^ keySum)), classNameOffset, classNameOut);
                // The first decoded name is loaded as a class, and the second is looked up as a
                // public no-argument method on that class.
                Class<?> ownerClass = Class.forName((String) classNameOut[0]);
                int methodNameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                int mirrored = -AndroidCharacter.getMirror('0');
                char methodNameKey = (char) ((mirrored & 0x90e6) + (mirrored | 0x90e6));
                int pressedBits = ViewConfiguration.getPressedStateDuration() >> 16;
                int pressedTerm = pressedBits * 193;
                int pressedSum = (pressedTerm ^ 0x1157) + ((pressedTerm & 0x1157) << 1);
                invertedFlag = ~flagA;
                int notPressed = ~pressedBits;
                int pressedMask = ~(notPressed | 0x17);
                int flagTerm = -(-((invertedFlag ^ pressedMask | pressedMask & invertedFlag) * -192));
                int runningSum = (pressedSum ^ flagTerm) + ((flagTerm & pressedSum) << 1);
                int pressedLow = ~(notPressed ^ 0xffffffe8 | notPressed & ~0x17);
                int flagLow = ~(0xffffffe8 ^ invertedFlag | ~0x17 & invertedFlag);
                int lowTerm = (pressedLow ^ flagLow | pressedLow & flagLow) * -384;
                int offsetSum = (runningSum ^ lowTerm) + ((runningSum & lowTerm) << 1);
                int highMaskA = ~(notPressed | 0xffffffe8 | flagA);
                complementFlag = ~flagA;
                int highMaskB = ~(0xffffffe8 ^ complementFlag | ~0x17 & complementFlag | pressedBits);
                int highMask = highMaskA ^ highMaskB | highMaskB & highMaskA;
                int highMaskC = ~(pressedBits ^ 0x17 | pressedBits & 0x17 | flagA);
                int highTerm = (highMask & highMaskC | highMask ^ highMaskC) * 192;
                Object[] methodNameOut = new Object[1];
                decryptNameInto(methodNameLength, methodNameKey, (offsetSum ^ highTerm) + ((highTerm & offsetSum) << 1), methodNameOut);
                // getMethod with null parameter types finds a no-argument method, and invoke with
                // null arguments calls it on the context. Its return value is the object whose int
                // field is tested below.
                contextResult = ownerClass.getMethod((String) methodNameOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so lastIndex
            // is 1.
            int lastIndex = -TextUtils.lastIndexOf("", '0');
            int notLastIndex = ~lastIndex;
            int lengthBase = lastIndex * -381 + 6336 - ~-(-(notLastIndex * -191)) - 1;
            int flagOutside = ~(flagA ^ 0x21 | flagA & 0x21);
            int flagPart = (lastIndex & flagOutside | lastIndex ^ flagOutside) * 191;
            int lengthPartial = ((lengthBase | flagPart) << 1) - (flagPart ^ lengthBase);
            int notIndexOutside = ~(notLastIndex ^ 0x21 | notLastIndex & 0x21);
            int invertedOutside = ~(invertedFlag ^ 0x21 | invertedFlag & 0x21);
            int outsideTerm = (notIndexOutside & invertedOutside | notIndexOutside ^ invertedOutside) * 191;
            int infoClassLength = (lengthPartial ^ outsideTerm) + ((outsideTerm & lengthPartial) << 1);
            int defaultSize = View.getDefaultSize(0, 0);
            char infoClassKey = (char) (((defaultSize | 0x4f6a) << 1) - (defaultSize ^ 0x4f6a));
            int axisFromString = MotionEvent.axisFromString("");
            int axisNoise = ValueSource.nextValue();
            int axisTerm = axisFromString * 70;
            int notAxis = ~axisFromString;
            int axisHigh = notAxis ^ 0xffffffd5 | notAxis & ~0x2a;
            int axisHighMask = ~(axisHigh ^ axisNoise | axisHigh & axisNoise);
            int axisOr = axisFromString ^ 0x2a | axisFromString & 0x2a;
            int axisOrMask = ~(axisOr ^ axisNoise | axisOr & axisNoise);
            int invertedAxis = ~axisFromString;
            int axisLow = ~(invertedAxis & 0x2a | invertedAxis ^ 0x2a);
            int axisNoiseMask = ~(notAxis ^ axisNoise | notAxis & axisNoise);
            int axisMask = axisLow & axisNoiseMask | axisLow ^ axisNoiseMask;
            int noiseLow = ~(axisNoise ^ 0x2a | axisNoise & 0x2a);
            Object[] infoClassOut = new Object[1];
            decryptNameInto(infoClassLength, infoClassKey,
                    (axisHighMask ^ axisOrMask | axisHighMask & axisOrMask) * 69 + (((axisTerm | 0xfffff4d8) << 1) - (axisTerm ^ 0xfffff4d8))
                    - ~((axisMask & noiseLow | axisMask ^ noiseLow) * -69) - 1 - ~-(-(~(0xffffffd5 | axisFromString) * 69)) - 1, infoClassOut);
            // Second class lookup. A field named by the next decode is read with getInt on
            // contextResult, so it must be public and of a type that getInt accepts.
            Class<?> infoClass = Class.forName((String) infoClassOut[0]);
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and ~-0 is -1, which
            // makes the length 4 - (-1) = 5.
            int fieldNameLength = 4 - ~-(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            char fieldNameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            // For a positive uptime the sign term is -1, so the offset is (-1 ^ 0x4c) + ((-1 &
            // 0x4c) << 1) = -1 + 76 = 75.
            int uptimeSign = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] fieldNameOut = new Object[1];
            decryptNameInto(fieldNameLength, fieldNameKey, (uptimeSign ^ 0x4c) + ((uptimeSign & 0x4c) << 1), fieldNameOut);
            Object[] flagResult;
            // Only the bit with value 2 of that field decides the branch. For example, a field
            // value of 6 (binary 110) takes the first branch and 5 (binary 101) takes the second.
            if ((infoClass.getField((String) fieldNameOut[0]).getInt(contextResult) & 2) != 0) {
                int counter = ContextStateCheck.cachedIndex;
                ContextStateCheck.stateIndex = (counter + 69) % 128;
                // stateIndex ends as cachedIndex + 79 modulo 128; cachedIndex 114 gives (114 + 79)
                // % 128 = 65.
                ContextStateCheck.stateIndex = (((counter | 0x4f) << 1) - (counter ^ 0x4f)) % 128;
                flagResult = new Object[4];
                int[] first = (int[]) (flagResult[0] = new int[1]);
                int[] third = (int[]) (flagResult[2] = new int[1]);
                int[] fourth = (int[]) (flagResult[3] = new int[1]);
                ((int[]) third)[0] = flagA;
                ((int[]) first)[0] = ~(flagA & 1) & (flagA | 1);
                flagResult[1] = null;
                // The key is built from flagA and constants, then folded with flagC into the hash
                // that the same three xorshift steps finish.
                int key = (~(0xad3f8e96 | invertedFlag) | 0x50c05148) * 859
                        + ((~(0x261ba023 | invertedFlag) | ~(0xfdffdfde | flagA)) * 859 + ((flagA | 0x261ba023) * -859 - 1412310102));
                int keyTerm = -(-(key * 881));
                int notKey = ~key;
                int lowMask = ~(0xffffffef ^ notKey | ~0x10 & notKey) | ~(0xffffffef ^ flagA | ~0x10 & flagA);
                int neither = ~(notKey & flagA | notKey ^ flagA);
                int partial = (neither & lowMask | lowMask ^ neither) * -880 + ((0x3710 ^ keyTerm) + ((keyTerm & 0x3710) << 1));
                int flagLowMask = ~(~0x10 & invertedFlag | 0xffffffef ^ invertedFlag);
                int keyOrLow = key & flagLowMask | key ^ flagLowMask;
                int flagNotLow = ~(flagA ^ 0x10 | flagA & 0x10);
                int keyFlagTerm = (keyOrLow & flagNotLow | keyOrLow ^ flagNotLow) * -880;
                int sum = ((partial | keyFlagTerm) << 1) - (partial ^ keyFlagTerm);
                int flagLowTerm = -(-(flagNotLow * 880));
                int mixedKey = (sum ^ flagLowTerm) + ((flagLowTerm & sum) << 1);
                int seedSum = mixedKey * 495 - ~(flagC * -493) - 1;
                int notSeed = ~flagC;
                int seedTerm = -(-((mixedKey ^ notSeed | mixedKey & notSeed) * -988));
                int seedPartial = ((seedSum | seedTerm) << 1) - (seedSum ^ seedTerm);
                int notMixed = ~mixedKey;
                int seedOrNotMixed = flagC ^ notMixed | flagC & notMixed;
                int complementTerm = -(-((seedOrNotMixed & complementFlag | seedOrNotMixed ^ complementFlag) * 494));
                int total = (seedPartial & complementTerm) + (complementTerm | seedPartial);
                int noneSet = ~(notMixed & notSeed | notMixed ^ notSeed);
                int neitherFlagSeed = ~(invertedFlag | flagC);
                int combined = noneSet & neitherFlagSeed | noneSet ^ neitherFlagSeed;
                int neitherKeySeed = ~(mixedKey | flagC);
                int combinedTerm = -(-((combined & neitherKeySeed | combined ^ neitherKeySeed) * 494));
                int hash = ((total | combinedTerm) << 1) - (combinedTerm ^ total);
                int left13 = hash << 13;
                int mixed = (left13 | hash) & ~(hash & left13);
                int right17 = mixed >>> 17;
                // ~a & b | ~b & a is a ^ b, the same operation as the 13-bit step written another
                // way.
                int mixed17 = ~mixed & right17 | ~right17 & mixed;
                int left5 = mixed17 << 5;
                ((int[]) fourth)[0] = (mixed17 | left5) & ~(mixed17 & left5);
            } else {
                flagResult = new Object[4];
                int[] first = (int[]) (flagResult[0] = new int[1]);
                int[] third = (int[]) (flagResult[2] = new int[1]);
                flagResult[3] = new int[1];
                ((int[]) third)[0] = flagA;
                ((int[]) first)[0] = flagA;
                flagResult[1] = null;
                int key = (~(invertedFlag | 0x3dd145ff) | ~(0x3b0acb8d | flagA)) * 950 + ((~(invertedFlag | 0x3b0acb8d) | ~(flagA | 0x3dd145ff))
                        * -950 + ((~(0xc22eba00 | invertedFlag) | ~(0xc4f53472 | flagA)) * 1900 - 130878460));
                // This hash draws two values from ValueSource.nextValue in addition to flagA and
                // flagC.
                int noise = ValueSource.nextValue();
                int keyTerm = key * -747;
                int doubled = (keyTerm << 1) - keyTerm;
                int notNoise = ~noise;
                int noiseTerm = -(-((~(0xffffffff ^ key | key) | ~notNoise) * -374));
                int partial = ~~key * 748 + ((doubled & noiseTerm) + (doubled | noiseTerm));
                int notKey = ~key;
                int keyMask = ~(notKey | 0xffffffff ^ notKey);
                int noiseMask = ~notNoise;
                int maskTerm = -(-((keyMask & noiseMask | keyMask ^ noiseMask) * 374));
                int mixedKey = (partial & maskTerm) + (maskTerm | partial);
                int secondNoise = ValueSource.nextValue();
                int mixedTerm = mixedKey * -244;
                int seedTerm = flagC * 246;
                int sum = ((mixedTerm | seedTerm) << 1) - (mixedTerm ^ seedTerm);
                int bothSet = ~(~flagC | ~secondNoise);
                int notSeed = ~flagC;
                int keyOnly = ~(notSeed | mixedKey);
                int pairTerm = (bothSet & keyOnly | bothSet ^ keyOnly) * -245;
                int total = (sum & pairTerm) + (pairTerm | sum);
                int notSeedNoiseTerm = -(-(~(notSeed | secondNoise) * -245));
                int neitherSeedNoise = ~(secondNoise & notSeed | notSeed ^ secondNoise);
                int hash = (total & notSeedNoiseTerm) + (notSeedNoiseTerm | total) - ~-(-((neitherSeedNoise & mixedKey | mixedKey ^ neitherSeedNoise) * 245)) - 1;
                int left13 = hash << 13;
                int mixed = (left13 | hash) & ~(hash & left13);
                int right17 = mixed >>> 17;
                int mixed17 = ~mixed & right17 | ~right17 & mixed;
                int left5 = mixed17 << 5;
                ((int[]) flagResult[3])[0] = ~mixed17 & left5 | ~left5 & mixed17;
            }
            // Separates the flipped-bit branch from the unchanged one without a separate flag.
            // Before returning, cachedIndex becomes stateIndex + 41, and stateIndex becomes that
            // value plus 13, each modulo 128.
            if (((int[]) flagResult[0])[0] != flagA) {
                ContextStateCheck.stateIndex = ((ContextStateCheck.cachedIndex = (ContextStateCheck.stateIndex + 41) % 128) + 13) % 128;
                return flagResult;
            }
            Set set;
            try {
                // The static no-argument method under key -448558154 must return a Set. Its name
                // comes from decodeLabelInto with entry 23 as the offset, entry 22 minus one as
                // the step, and length 9.
                Object member = MemberCache.get(-448558154);
                if (member == null) {
                    int base = 5251 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char keyChar = (char) (37470 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int span = TextUtils.indexOf("", '0', 0) + 53;
                    byte[] table = encodedBytesA;
                    byte start = (byte) table[23];
                    byte step = (byte) (table[22] - 1);
                    Object[] nameOut = new Object[1];
                    decodeLabelInto(start, 9, step, nameOut);
                    member = MemberCache.resolve(base, keyChar, span, 1827100370, false, (String) nameOut[0], new Class[0]);
                }
                // invoke with a null target and null arguments calls the method as static and
                // parameterless.
                set = (Set) ((Method) member).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Field entries are resolved with a null parameter list and read with get(null), which
            // requires static fields.
            Object firstField = MemberCache.get(-1563369761);
            if (firstField == null) {
                int base = 5252 - (ViewConfiguration.getEdgeSlop() >> 16);
                char keyChar = (char) (37470 - TextUtils.indexOf("", "", 0));
                int span = 52 - (android.os.Process.myTid() >> 22);
                byte[] table = encodedBytesA;
                byte start = (byte) table[23];
                byte step = (byte) -table[11];
                Object[] nameOut = new Object[1];
                decodeLabelInto(start, 9, step, nameOut);
                firstField = MemberCache.resolve(base, keyChar, span, 729023419, false, (String) nameOut[0], null);
            }
            // The labeled block sends either contained value on to the SDK test, while break
            // sdkCheck skips that test when the set holds neither value.
            sdkCheck: {
                // If the first field's value is in the set, the second lookup is skipped and
                // control goes straight to the SDK test.
                if (!set.contains(((Field) firstField).get(null))) {
                    int current = ContextStateCheck.stateIndex;
                    // (i & 7) + (i | 7) is i + 7, so stateIndex 65 gives cachedIndex 72.
                    ContextStateCheck.cachedIndex = ((current & 7) + (current | 7)) % 128;
                    Object secondField = MemberCache.get(-665084816);
                    if (secondField == null) {
                        int base = TextUtils.indexOf("", "", 0) + 5252;
                        char keyChar = (char) (37470 - (ViewConfiguration.getTouchSlop() >> 8));
                        int span = 52 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte[] table = encodedBytesA;
                        byte start = (byte) -table[25];
                        byte step = (byte) -table[31];
                        Object[] nameOut = new Object[1];
                        // Here the negated table entry 31 is the length and that value plus 3 is
                        // the step, unlike the fixed length 9 of the other two names.
                        decodeLabelInto(start, step, (byte) (step + 3), nameOut);
                        secondField = MemberCache.resolve(base, keyChar, span, 1375682836, false, (String) nameOut[0], null);
                    }
                    if (!set.contains(((Field) secondField).get(null))) {
                        break sdkCheck;
                    }
                }
                // Only API level 30 returns here. On other levels, the contained-value case goes
                // on to the flagB test just as a set with no match would.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] sdkResult = new Object[4];
                    int[] first = (int[]) (sdkResult[0] = new int[1]);
                    int[] third = (int[]) (sdkResult[2] = new int[1]);
                    int[] fourth = (int[]) (sdkResult[3] = new int[1]);
                    ((int[]) third)[0] = flagA;
                    ((int[]) first)[0] = flagA;
                    sdkResult[1] = null;
                    int key = -(-((~(flagA | 0xf7a88ee0) | ~(0x7084a06d | invertedFlag)) * 406 + (~(0x8f7f7f9f | invertedFlag) * -406
                            + ((~(0x8f7b5f92 | flagA) | ~(0x78d7f17f | invertedFlag)) * -406 - 1333455040))));
                    // flagC is added to the key before the three xorshift steps; mixed13 uses ^
                    // directly, which equals the masked forms used above.
                    int seeded = ((flagC | key) << 1) - (key ^ flagC);
                    int mixed13 = seeded << 13 ^ seeded;
                    int mixed17 = mixed13 ^ mixed13 >>> 17;
                    int left5 = mixed17 << 5;
                    ((int[]) fourth)[0] = (mixed17 | left5) & ~(mixed17 & left5);
                    return sdkResult;
                }
            }
            // Bit 0x20 of flagB turns off the remaining lookup. For example, flagB 0x21 skips to
            // the default result, while 0x01 runs the lookup.
            if ((flagB & 0x20) == 0) {
                boolean matches;
                // Leaving decided means matches has been set. Leaving failed means an Exception
                // occurred in the lookup, and matches is then set to false after the block.
                decided: {
                    failed: {
                        int high;
                        int low;
                        long elapsedRealtime;
                        try {
                            // API levels up to 33 compare a looked-up value with a decoded string;
                            // higher levels test a hashed long instead.
                            if (Build.VERSION.SDK_INT <= 33) {
                                int scrollSign = -(ViewConfiguration.getScrollBarSize() >> 8);
                                int propertyLength = (scrollSign & 0xd) + (scrollSign | 0xd);
                                char propertyKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                int lastIndexSign = -TextUtils.lastIndexOf("", '0', 0);
                                int propertyNoise = ValueSource.nextValue();
                                int offsetBase = lastIndexSign * 714 - 76184;
                                int notSign = ~lastIndexSign;
                                int noiseOnly = ~(~propertyNoise | notSign);
                                int signMask = ~(notSign & 0x6b | notSign ^ 0x6b);
                                int combinedMask = signMask & noiseOnly | noiseOnly ^ signMask;
                                int signHigh = 0xffffff94 | lastIndexSign;
                                int highNoise = ~(signHigh ^ propertyNoise | signHigh & propertyNoise);
                                int maskTerm = (combinedMask ^ highNoise | combinedMask & highNoise) * -713;
                                int partial = ~(lastIndexSign & ~0x6b | 0xffffff94 ^ lastIndexSign | propertyNoise) * 1426
                                        + ((offsetBase ^ maskTerm) + ((offsetBase & maskTerm) << 1));
                                int noiseTerm = -(-(~(~propertyNoise | 0xffffff94) * 713));
                                Object[] propertyOut = new Object[1];
                                decryptNameInto(propertyLength, propertyKey, ((partial | noiseTerm) << 1) - (partial ^ noiseTerm), propertyOut);
                                String propertyName = (String) propertyOut[0];
                                Object propertyValue;
                                try {
                                    Object[] args = {propertyName};
                                    Object member = MemberCache.get(-417469134);
                                    if (member == null) {
                                        float complexValue = TypedValue.complexToFloat(0);
                                        int base = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6202;
                                        char keyChar = (char) KeyEvent.normalizeMetaState(0);
                                        int span = 51 - (android.os.Process.myPid() >> 22);
                                        Object[] nameOut = new Object[1];
                                        // Length 0 makes decodeLabelInto return a single character
                                        // without reading encodedBytesA.
                                        decodeLabelInto((byte) 0, 0, (byte) 0, nameOut);
                                        member = MemberCache.resolve(base, keyChar, span, 1857630294, false, (String) nameOut[0],
                                                new Class[]{String.class});
                                    }
                                    // Any Exception here, including the unwrapped cause from
                                    // invoke, is caught by catch (Exception) below and yields
                                    // matches false. An Error passes on to the outer rethrow
                                    // instead.
                                    propertyValue = ((Method) member).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int expectedLength = -(byte) KeyEvent.getModifierMetaStateMask();
                                char expectedKey = (char) (android.os.Process.myPid() >> 22);
                                int expectedOffset = 120 - ~-TextUtils.indexOf("", "");
                                Object[] expectedOut = new Object[1];
                                decryptNameInto(expectedLength, expectedKey, expectedOffset, expectedOut);
                                // equals on a null return value throws NullPointerException, which
                                // also ends in matches false through the catch below.
                                matches = propertyValue.equals((String) expectedOut[0]);
                                break decided;
                            }
                            // Higher API levels: the decoded name goes to a static String-to-Long
                            // method, whose result is then mixed with flagA.
                            char mirror = AndroidCharacter.getMirror('0');
                            int mirrorTerm = mirror * 960;
                            int mirrorSum = ((mirrorTerm | 0x95c4) << 1) - (mirrorTerm ^ 0x95c4);
                            int flagLowMask = ~(0x13 ^ complementFlag | 0x13 & complementFlag);
                            int mirrorFlag = ~(mirror ^ flagA | mirror & flagA);
                            int mirrorFlagTerm = -(-((flagLowMask & mirrorFlag | flagLowMask ^ mirrorFlag) * 959));
                            int partialSum = ((mirrorSum | mirrorFlagTerm) << 1) - (mirrorFlagTerm ^ mirrorSum) - 18221;
                            int notFlagLow = ~(0x13 | flagA);
                            int neitherMirror = ~(mirror & invertedFlag | invertedFlag ^ mirror);
                            int neitherTerm = -(-((neitherMirror & notFlagLow | notFlagLow ^ neitherMirror) * 959));
                            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                            int flingSign = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] propertyOut = new Object[1];
                            decryptNameInto(((partialSum | neitherTerm) << 1) - (neitherTerm ^ partialSum),
                                    (char) (((packedPositionChild | 0x8223) << 1) - (packedPositionChild ^ 0x8223)),
                                    (flingSign ^ 0x50) + ((flingSign & 0x50) << 1), propertyOut);
                            String propertyName = (String) propertyOut[0];
                            long longValue;
                            try {
                                Object[] args = {propertyName};
                                Object member = MemberCache.get(-668483483);
                                if (member == null) {
                                    int base = 6046 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char keyChar = (char) (android.os.Process.myTid() >> 22);
                                    int span = (ViewConfiguration.getLongPressTimeout() >> 16) + 52;
                                    byte seed = (byte) encodedBytesA[23];
                                    // seed + 1 serves as both length and step, so
                                    // encodedBytesA[23] alone determines the name.
                                    byte size = (byte) (seed + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeLabelInto(seed, size, (byte) size, nameOut);
                                    member = MemberCache.resolve(base, keyChar, span, 1367547137, false, (String) nameOut[0],
                                            new Class[]{String.class});
                                }
                                longValue = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long flagValue = flagA;
                            long notValue = ~longValue;
                            long notFlagValue = ~flagValue;
                            // HashCombiner.combine receives constants and terms folded from flagA
                            // and the returned long. The upper and lower halves of its result are
                            // then tested separately.
                            long combined = HashCombiner.combine(676L,
                                    ~(0xffffffffef422f9aL | notValue) | ~(notValue | notFlagValue) | ~(longValue | 0x10bdd065L | flagValue),
                                    (~(notValue | 0x10bdd065L) | ~(notFlagValue | 0x10bdd065L)) * 676L
                                    + (-676L * (0x10bdd065L | flagValue | notValue) + (-675L * longValue + 190152448793L)),
                                    1658674898L);
                            // The elapsed CPU time is truncated to int and masked, so high depends
                            // on process CPU time as well as on combined.
                            int cpuMask = ~(~(int) android.os.Process.getElapsedCpuTime() | 0xc7abc2a5);
                            high = (int) (combined >> 32) & (cpuMask | 0x85aa8205) * 374 + ((0x420140a0 | cpuMask) * -374 + 2086980636);
                            // Narrowing keeps the low 32 bits of combined.
                            low = (int) combined;
                            elapsedRealtime = SystemClock.elapsedRealtime();
                        } catch (Exception e) {
                            // Any Exception from the lookups or the arithmetic ends the test as
                            // not matching, so buildInfo does not fail here.
                            break failed;
                        }
                        int elapsed = (int) elapsedRealtime;
                        // low is masked with a value that IntMixer.mix derives from the low 32
                        // bits of elapsedRealtime.
                        int lowMask = low & IntMixer.mix(~(elapsed | 0x7eddbbef) | 0x20080005, 446,
                                (~(~elapsed | 0x7a4808cf) | 0x495b320) * 446 - 384374209, -53603904);
                        // (a & b | a ^ b) is a | b, so the test passes only when high | lowMask is
                        // exactly 1. High 1 with lowMask 0 passes, as does 1 with 1, but high 3
                        // fails.
                        if ((high & lowMask | high ^ lowMask) == 1) {
                            int current = ContextStateCheck.stateIndex;
                            ContextStateCheck.cachedIndex = ((current ^ 0x5b) + ((current & 0x5b) << 1)) % 128;
                            matches = true;
                            break decided;
                        }
                        // When the comparison fails, stateIndex becomes cachedIndex + 23 modulo
                        // 128 before matches is set to false.
                        ContextStateCheck.stateIndex = (ContextStateCheck.cachedIndex + 23) % 128;
                    }
                    matches = false;
                }
                // The double negation leaves matches unchanged.
                if (!!matches) {
                    Object[] matchResult = new Object[4];
                    int[] first = (int[]) (matchResult[0] = new int[1]);
                    int[] third = (int[]) (matchResult[2] = new int[1]);
                    int[] fourth = (int[]) (matchResult[3] = new int[1]);
                    ((int[]) third)[0] = flagA;
                    ((int[]) first)[0] = flagA & ~0xa | invertedFlag & 0xa;
                    matchResult[1] = null;
                    // The key comes from flagA and constants through IntMixer.mix, and 16 is then
                    // added before flagC and flagA are folded in.
                    int mixedKey = IntMixer.mix(~(0xf973c698 | invertedFlag) | 0x20c1825 | ~(0x8db027da | invertedFlag), 184,
                            (~(0xfb7fdebd | invertedFlag) | ~(0x8fbc3fff | invertedFlag)) * -184 - 1699777300, 1702576648);
                    // ((m | 0x10) << 1) - (m ^ 0x10) is m + 16, by the same sum identity as above.
                    int key = ((mixedKey | 0x10) << 1) - (mixedKey ^ 0x10);
                    int keyTerm = key * 51;
                    int seedTerm = -(-(flagC * -49));
                    int sum = (keyTerm & seedTerm) + (keyTerm | seedTerm);
                    int orTerm = -(-((key | flagA) * -50));
                    int notKey = ~key;
                    int notSeed = ~flagC;
                    int notKeyOrSeed = notKey & notSeed | notKey ^ notSeed;
                    int outside = ~(notKeyOrSeed & flagA | notKeyOrSeed ^ flagA);
                    int notSeedOrFlag = notSeed ^ invertedFlag | notSeed & invertedFlag;
                    int outsideKey = ~(notSeedOrFlag & key | notSeedOrFlag ^ key);
                    int partial = ((sum | orTerm) << 1) - (orTerm ^ sum) - ~((outside & outsideKey | outside ^ outsideKey) * 50) - 1;
                    int invertedSeed = ~flagC;
                    int neitherSeedFlag = ~(invertedSeed ^ invertedFlag | invertedSeed & invertedFlag);
                    int neitherSeedKey = ~(invertedSeed & key | invertedSeed ^ key);
                    int tailTerm = -(-((neitherSeedKey & neitherSeedFlag | neitherSeedFlag ^ neitherSeedKey | ~(complementFlag ^ key | complementFlag & key)) * 50));
                    int hash = (partial & tailTerm) + (tailTerm | partial);
                    int left13 = hash << 13;
                    int mixed = (left13 | hash) & ~(hash & left13);
                    int right17 = mixed >>> 17;
                    int mixed17 = (mixed | right17) & ~(mixed & right17);
                    ((int[]) fourth)[0] = mixed17 ^ mixed17 << 5;
                    return matchResult;
                }
            }
            // Default result when no earlier branch returned: slot 0 equals flagA, and the hash
            // mixes the low 32 bits of uptimeMillis, flagC and one ValueSource value.
            Object[] result = new Object[4];
            int[] first = (int[]) (result[0] = new int[1]);
            int[] third = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            ((int[]) third)[0] = flagA;
            ((int[]) first)[0] = flagA;
            result[1] = null;
            int uptime = (int) SystemClock.uptimeMillis();
            int notUptime = ~uptime;
            int key = (~(uptime | 0xf0946f20) | ~(0x697080ad | notUptime)) * 406
                    + (~(0x9fefffdf | notUptime) * -406 + ((~(0x968f7f52 | uptime) | ~(0x6f7b90ff | notUptime)) * -406 + 1018192448));
            int noise = ValueSource.nextValue();
            int keyTerm = key * 71;
            int seedTerm = flagC * -69;
            int sum = (keyTerm & seedTerm) + (keyTerm | seedTerm);
            int notKey = ~key;
            int maskTerm = -(-((~(notKey & flagC | notKey ^ flagC) | ~(flagC ^ noise | flagC & noise)) * -140));
            int keyOrSeed = key ^ flagC | key & flagC;
            int partial = ((sum | maskTerm) << 1) - (maskTerm ^ sum) - ~-(-(~(keyOrSeed & noise | keyOrSeed ^ noise) * 70)) - 1;
            int invertedKey = ~key;
            int seedOutside = ~(invertedKey & flagC | invertedKey ^ flagC);
            int seedOnly = ~(~flagC | key);
            int seedMask = seedOnly & seedOutside | seedOutside ^ seedOnly;
            int neitherKeyNoise = ~(key & noise | key ^ noise);
            int neitherTerm = -(-((neitherKeyNoise & seedMask | seedMask ^ neitherKeyNoise) * 70));
            int hash = ((partial | neitherTerm) << 1) - (neitherTerm ^ partial);
            int left13 = hash << 13;
            int mixed = left13 & ~hash | ~left13 & hash;
            int right17 = mixed >>> 17;
            int mixed17 = ~mixed & right17 | ~right17 & mixed;
            int left5 = mixed17 << 5;
            ((int[]) result[3])[0] = (mixed17 | left5) & ~(mixed17 & left5);
            int current = ContextStateCheck.stateIndex;
            // cachedIndex becomes stateIndex + 0x47 (71) modulo 128.
            ContextStateCheck.cachedIndex = (((current | 0x47) << 1) - (current ^ 0x47)) % 128;
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including checked exceptions from reflection, leaves buildInfo
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, and the cast is erased at runtime, so
     * the original Throwable is thrown as it is. Returning RuntimeException lets callers write
     * throw rethrow(x), so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
