/*
 * Turns encoded text back into strings in three ways: per-character reflective helpers applied to
 * a given string, the same kind of helpers applied to a slice of the shared charTable, or a
 * running byte difference over encodedBytes. The two reflective decoders share a pattern: a first
 * pass fills a long buffer through helper methods that MethodCache supplies by id (loading them on
 * a miss), and a second pass truncates each long to a char. Neither loop increments state.index
 * itself, so each pass advances only through the helper invoked with the state. Helper failures
 * are unwrapped once and passed to rethrow.
 */
package com.zalmeza.android.fpjs_pro_internal;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

/**
 * All members are static, so the counters and key fields below are shared by every call in the
 * process.
 */
public final class StringDecoder extends BaseResponse {
    /**
     * Read only by decodeBytes; it starts null, and decodeBytes reads it once the output is longer
     * than one byte.
     */
    private static byte[] encodedBytes = null;
    private static int keyBase;
    /**
     * Passed unchanged to the mixing helper in decodeFromTable as its third argument.
     */
    private static long seed;
    /**
     * Source characters for decodeFromTable, indexed from the caller's offset.
     */
    private static char[] charTable;
    /**
     * This counter and stepCounter only feed each other; every update reduces modulo 128, and in
     * this class the parity of stepCounter + 23 picks a branch in decodeString.
     */
    private static int branchCounter;
    private static int stepCounter;
    private static int baseIndex;
    /**
     * XORed with a fixed constant and applied to every value in decodeString's first pass.
     */
    private static long keyMask;

    // Decodes the given characters through reflectively resolved helpers; the result is stored in result[0].
    private static void decodeString(String encoded, int key, Object[] result) {
        try {
            Object chars;
            if (encoded != null) {
                int next = stepCounter + 23;
                branchCounter = next % 128;
                // An odd sum here ends the call with an exception instead of decoding.
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] encodedChars = (char[]) chars;
            DecodeState state = new DecodeState();
            state.key = key;
            // The buffer is sized once from the input, so an empty string skips both loops and
            // stores an empty string.
            int length = encodedChars.length;
            long[] buffer = new long[length];
            state.index = 0;
            Throwable throwable;
            while (true) {
                int index = state.index;
                if (index < encodedChars.length) {
                    char current = encodedChars[index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // The helper is called statically with the character code and the state
                        // twice, and must return a Long.
                        Object method = MethodCache.get(2123814354);
                        if (method == null) {
                            // TextUtils.indexOf("", "") is 0 and getPackedPositionGroup(0L) is 0,
                            // so this passes 4130 and char 0; the third argument is 59 whenever
                            // the long-press timeout is below 65536 ms.
                            method = MethodCache.load(4130 - TextUtils.indexOf("", ""),
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 59, -147715914, false,
                                    buildStringFromBytes((byte) 0, (byte) 0, (short) 0),
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    // Because XOR is its own inverse, applying the same combined mask twice would
                    // restore the helper's value.
                    buffer[index] = value ^ (keyMask ^ 0x978c524dc7d1da72L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.get(1846919219);
                        if (method == null) {
                            int first = ImageFormat.getBitsPerPixel(0) + 299;
                            char second = (char) View.combineMeasuredStates(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // getBitsPerPixel(0) is -1 and combineMeasuredStates(0, 0) is 0, so
                            // with a positive scroll friction this passes (298, 0, 63), the same
                            // triple the second pass builds from getMinVolume() 0.0 and
                            // Color.red(0) 0.
                            method = MethodCache.load(first, second,
                                    64 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), -407823017,
                                    false, "i", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    stepCounter = (branchCounter + 3) % 128;
                    continue;
                }
                char[] charBuffer = new char[length];
                state.index = 0;
                while (true) {
                    int charIndex = state.index;
                    if (charIndex >= encodedChars.length) {
                        String decoded = new String(charBuffer);
                        branchCounter = (stepCounter + 19) % 128;
                        result[0] = decoded;
                        return;
                    }
                    branchCounter = (stepCounter + 103) % 128;
                    // Only the low 16 bits survive the narrowing: a buffered 0x10041 becomes char
                    // 0x0041.
                    charBuffer[charIndex] = (char) (int) buffer[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.get(1846919219);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = MethodCache.load((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 298,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16), Color.red(0) + 63, -407823017,
                                    false, "i", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is thrown when present; otherwise the reflective failure itself is thrown.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        } catch (Throwable undeclared) {
            // Every throwable, including the NullPointerException from a null input, leaves
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Decodes len characters of charTable starting at offset; the result is stored in result[0].
    private static void decodeFromTable(int offset, char key, int len, Object[] result) {
        try {
            CharState state = new CharState();
            // offset + len must not exceed charTable.length, or the read below throws
            // ArrayIndexOutOfBoundsException, which also goes through rethrow.
            long[] buffer = new long[len];
            state.index = 0;
            Throwable throwable;
            while (true) {
                int index = state.index;
                if (index < len) {
                    branchCounter = (stepCounter + 103) % 128;
                    char currentChar = charTable[offset + index];
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[]{(int) currentChar};
                        method = MethodCache.get(1480709268);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long mapped;
                    try {
                        if (method == null) {
                            // Color.red(0) is 0 and getGidForName("") returns -1 for an unknown
                            // name, so this passes 6046, char 0 and 52.
                            method = MethodCache.load(Color.red(0) + 6046,
                                    (char) (-1 - android.os.Process.getGidForName("")),
                                    TextUtils.indexOf("", "", 0) + 52, -773518864, false,
                                    buildStringFromBytes((byte) (keyBase - 3), (byte) 0, (short) 0), new Class[]{intType});
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                        mapped.longValue();
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    // The mixing helper receives the mapped character, its position within the
                    // slice, the shared seed and the key, in that order; two equal characters at
                    // different positions can therefore produce different values.
                    long position = index;
                    long currentSeed = seed;
                    long value;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = currentSeed;
                        mixArgs[1] = position;
                        mixArgs[0] = mapped;
                        Object mixMethod = MethodCache.get(-1745711337);
                        if (mixMethod == null) {
                            // lastIndexOf on an empty string yields -1 and the other platform
                            // calls yield 0 for these inputs, so this passes 3109, char 11542 and
                            // 52.
                            int first = TextUtils.lastIndexOf("", '0', 0) + 3110;
                            char second = (char) (11542 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            int third = Color.blue(0) + 52;
                            String name = buildStringFromBytes((byte) (keyBase - 1), (byte) 0, (short) 0);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            mixMethod = MethodCache.load(first, second, third, 508973683, false, name, types);
                        }
                        value = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    buffer[index] = value;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object stepMethod = MethodCache.get(2020003388);
                        if (stepMethod == null) {
                            // getPackedPositionChild(0L) is -1, so this gives (4736, 10124, 52);
                            // the reload at the second pass gives the same triple for any touch
                            // slop below 256.
                            stepMethod = MethodCache.load(4735 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (Color.red(0) + 10124), Color.blue(0) + 52, -238939304, false,
                                    buildStringFromBytes((byte) keyBase, (byte) 0, (short) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                    stepCounter = (branchCounter + 121) % 128;
                    continue;
                }
                char[] resultChars = new char[len];
                state.index = 0;
                stepCounter = (branchCounter + 69) % 128;
                while (true) {
                    int charIndex = state.index;
                    if (charIndex >= len) {
                        result[0] = new String(resultChars);
                        return;
                    }
                    // As in decodeString, each long keeps only its low 16 bits when cast to char.
                    resultChars[charIndex] = (char) (int) buffer[charIndex];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object stepMethod = MethodCache.get(2020003388);
                        if (stepMethod == null) {
                            stepMethod = MethodCache.load(4736 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (10124 - TextUtils.getCapsMode("", 0, 0)),
                                    KeyEvent.normalizeMetaState(0) + 52, -238939304, false,
                                    buildStringFromBytes((byte) keyBase, (byte) 0, (short) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable th) {
                        throwable = th;
                        break;
                    }
                }
                break;
            }
            // Same unwrapping as in decodeString: a wrapped helper exception surfaces as its
            // cause.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string from encodedBytes; the result is stored in result[0].
    private static void decodeBytes(byte startKey, int valueBase, byte lengthKey, Object[] result) {
        byte[] data = encodedBytes;
        // With valueBase 0 the first output byte is 97.
        int value = valueBase + 97;
        // lengthKey 1 gives one byte and lengthKey -1 gives seven; a lengthKey that makes this
        // zero fails on the first store below, and a negative result fails at allocation.
        int length = 4 - lengthKey * 3;
        // startKey 0 starts at 3, so the first byte read is data[4], because position is
        // incremented before each read.
        int position = 3 - startKey * 4;
        byte[] buffer = new byte[length];
        int index;
        if (data == null) {
            // The null branch only recomputes the first byte, so a one-byte result is built
            // without touching data.
            value = position + -length + 6;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            buffer[index] = (byte) value;
            position++;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to a char in 0 to 255, so a stored
                // byte of -1 becomes char 255, not a negative code.
                result[0] = new String(buffer, 0);
                return;
            }
            // Each next byte is the previous value minus the data byte plus 6: from 97 with
            // data[4] = 5, the next value is 98.
            value = value + -data[position] + 6;
            index = next;
        }
    }
}
