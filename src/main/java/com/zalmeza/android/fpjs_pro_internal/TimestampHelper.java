/*
 * Converts encoded input into strings and uses them as class, method and field names for
 * reflective calls, and also supplies a filtered wall-clock timestamp. decodeString builds names
 * from running sums over keyTable, decodeChars mixes each input character through reflectively
 * resolved helpers, and decodeCipherChars reverses a two-character grid substitution and then
 * applies an XOR mask. probe chains these decoders to call methods on a Context, walk an array of
 * entries in the returned object, build an object from each entry's bytes, and compare a property
 * of it with two expected items. The decoders share cursorA and cursorB, while currentTimestamp
 * alone updates stateIndex and stateCounter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.Nullable;

/**
 * Every member is static, so all counters and tables live at class level and are shared by every
 * caller in the process.
 */
public final class TimestampHelper {
    /**
     * Byte deltas that decodeString adds one after another; decodeChars and decodeCipherChars also
     * read element 0 to derive a start index and count. The static initializer fills it through
     * initKeyTable before any decoder can run.
     */
    private static byte[] keyTable = null;
    private static int seedValue;
    /**
     * cursorA and cursorB are kept in 0..127 by % 128, and each decoder step recomputes one from
     * the other. The parity of the unreduced sum picks between two branches, so the order in which
     * decoders run changes which branch later calls take.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateIndex and stateCounter are a second cursor pair, stepped only by currentTimestamp and
     * kept in 0..127 the same way.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Only ever read in decodeChars, where it is XORed with a second constant, so the mask applied
     * there is the XOR of the two values.
     */
    private static long xorKey;
    /**
     * Substitution grid for decodeCipherChars, read row-major with keyChar columns, so cell (row,
     * col) sits at row * keyChar + col. Its entries are mapped through a reflective helper on
     * every call, and the mapped copy is never stored back.
     */
    private static char[] charSet;
    /**
     * Passed through the same per-character helper as the charSet entries; the result, keyChar,
     * sets both the grid width and the modulus for column wrap-around.
     */
    private static char charSeed;

    static {
        // Runs before the assignments below. The method is public, so calling it again later
        // replaces keyTable and seedValue but leaves every cursor and cipher field untouched.
        initKeyTable();
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateCounter = 1;
        // The starting values set below fix which parity branch the first decoder call takes,
        // because each cursor step derives its value from the other cursor's current value.
        xorKey = 8170959090657228676L;
        charSet = new char[]{};
        charSeed = '\u0205';
    }

    // Builds a string from a running sum over the key table.
    private static String decodeString(short base, int index, byte count) {
        // The table is read once into a local, so the null check and every later read use the same
        // array.
        byte[] table = keyTable;
        // The first output byte is base + 66 itself; for example, base 31 gives a first byte of 97
        // before any table delta is added.
        int value = base + 66;
        // The start position moves back by two for each unit of index: index 0 starts reading at
        // position 4, and index 1 starts at position 2.
        int pos = 4 - index * 2;
        // Output length grows in steps of four: count 0 gives 1 byte, and count 2 gives 9 bytes.
        int length = count * 4 + 1;
        byte[] bytes = new byte[length];
        int written;
        // With no table, both the start value and the read position are shifted. Either way
        // writing starts at byte 0.
        if (table == null) {
            value = length + value;
            pos++;
            written = 0;
        } else {
            written = 0;
        }
        // Each pass stores the running value truncated to a byte and then adds the next table
        // delta. With base 31 and deltas 1 and 2, the bytes are 97, 98 and 100, because each byte
        // is the sum of every delta read so far.
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The two-argument byte constructor with a high byte of 0 turns each byte b into
                // the char b & 0xff, so the result holds only codes 0..255 and no charset is
                // involved.
                return new String(bytes, 0);
            }
            // The position advances once per output byte, so the table must hold at least length -
            // 1 entries from the start position on.
            value += table[pos];
            pos++;
            written = next;
        }
    }

    // Decodes a string through reflectively resolved helpers keyed by the given value.
    private static void decodeChars(String encoded, int key, Object[] out) {
        // Everything runs inside one try so that any Throwable, checked or not, leaves through
        // rethrow without being declared.
        try {
            Object source;
            // Only the non-null path steps the shared cursors, and it steps them twice: first
            // cursorB from cursorA, then cursorA from the new cursorB.
            if (encoded != null) {
                cursorB = (cursorA + 33) % 128;
                source = encoded.toCharArray();
                cursorA = (cursorB + 113) % 128;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The state object carries the seed and the read position into every reflective
            // helper. The loop below never increments state.index itself, so it moves forward only
            // through the helper calls that receive the state.
            DecodeState state = new DecodeState();
            state.seed = key;
            int length = chars.length;
            // First pass: one mixed long per input character. The second pass narrows each long
            // back to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // Once the position reaches the input length, the first pass is complete; the
                // position is reset and the output pass begins.
                if (index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    cursorB = (cursorA + 53) % 128;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // The parity of cursorB + 15 picks between two branches. Both store the
                        // same narrowed value and both call the helper keyed 1846919219.
                        int step = cursorB + 15;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            // Narrowing long to int to char keeps only the low 16 bits; for
                            // example, a mixed value of 0x10041 becomes char 0x0041.
                            decoded[outIndex] = (char) (int) values[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Resolved methods are cached by integer key, so the lookup
                                // arguments matter only on the first miss. The three expressions
                                // that compute arguments for key 1846919219 all evaluate to 298, 0
                                // and 63, because Color.rgb(0, 0, 0) is 0xFF000000 and the other
                                // calls return 0 or -1 for empty or zero input.
                                Object method = MethodLookup.cached(1846919219);
                                if (method == null) {
                                    method = MethodLookup.lookup(-16776918 - Color.rgb(0, 0, 0),
                                            (char) TextUtils.indexOf("", "", 0), View.resolveSizeAndState(0, 0, 0) + 63,
                                            -407823017, false, "", new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int trap = 65 / 0;
                            continue;
                        }
                        decoded[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodLookup.cached(1846919219);
                            if (method == null) {
                                method = MethodLookup.lookup(298 - KeyEvent.keyCodeFromString(""),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 63, -407823017, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // First-pass step: the helper keyed 2123814354 receives the character code and the
                // state, and returns a long.
                char ch = chars[index];
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    Object method = MethodLookup.cached(2123814354);
                    if (method == null) {
                        // A packed position of 0 denotes a group, so the child is -1 and the id is
                        // 4130. MeasureSpec.getSize(0) is 0, and getOffsetAfter on empty text
                        // returns 0, which gives 59.
                        int lookupId = ExpandableListView.getPackedPositionChild(0L) + 4131;
                        char lookupChar = (char) View.MeasureSpec.getSize(0);
                        int lookupSize = TextUtils.getOffsetAfter("", 0) + 59;
                        // The first keyTable byte minus one serves as both the start index and the
                        // count for decodeString, so the method name's length depends on that
                        // byte.
                        byte offset = (byte) (keyTable[0] - 1);
                        method = MethodLookup.lookup(lookupId, lookupChar, lookupSize, -147715914, false,
                                decodeString((short) 31, offset, (byte) offset),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The helper returns a boxed Long; unboxing it throws if the helper returns
                    // null.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each mixed value is masked with the combined constant before it is stored for
                // the output pass.
                values[index] = mixed ^ (xorKey ^ 0x978c524dc7d1da72L);
                // After each character, the helper keyed 1846919219 receives the state twice; this
                // call is what the loop relies on to advance state.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.cached(1846919219);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // For a positive uptime the sign is 1, so the id is 298. A pid shifted
                        // right by 22 is 0 for any pid below 4194304, and 62 minus -1 gives 63,
                        // matching the other two lookups.
                        method = MethodLookup.lookup(299 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (android.os.Process.myPid() >> 22),
                                62 - ExpandableListView.getPackedPositionChild(0L), -407823017, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective invoke wraps a helper's exception in one whose cause is the original, so
            // the cause is thrown when present and the wrapper only when it has none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // The result of rethrow is never returned; the throw keyword only tells the compiler
            // that this path ends here.
            throw rethrow(t);
        }
    }

    // Decodes a string with a digraph substitution over the character table, then applies a XOR mask.
    private static void decodeCipherChars(String encoded, int size, byte shift, Object[] out) {
        try {
            // The encoded characters are only read, never written; the output goes to a separate
            // buffer of length size.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            // Only the local reference is replaced by the mapped copy, so charSet keeps its
            // unmapped entries for the next call.
            char[] table = charSet;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    // When cursorA + 81 is even, mapping starts at index 1, leaving mapped[0] as
                    // char 0; when it is odd, every entry is mapped.
                    int step = cursorA + 81;
                    cursorB = step % 128;
                    int tableLength;
                    char[] mapped;
                    int j;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        j = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        j = 0;
                    }
                    for (; j < tableLength; j++) {
                        char entry = table[j];
                        char mappedChar;
                        try {
                            // Each grid entry is passed as an int code to the helper keyed
                            // 1376324211, which returns the substituted Character.
                            Object[] args = {(int) entry};
                            Object method = MethodLookup.cached(1376324211);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // With a positive uptime the id is 5150. A fade duration below
                                // 65536 shifted right by 16 gives 0, and a minimum volume of 0.0
                                // keeps the size at 52; the second lookup site below reaches the
                                // same 5150, 0 and 52.
                                int lookupId = 5151 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                char lookupChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                int lookupSize = 52 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                byte offset = (byte) (keyTable[0] - 1);
                                byte count = (byte) offset;
                                method = MethodLookup.lookup(lookupId, lookupChar, lookupSize, -609364201, false,
                                        decodeString(offset, count, (byte) count), new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[j] = mappedChar;
                    }
                    table = mapped;
                }
                // The seed character goes through the same helper, and its mapped code becomes
                // keyChar, the grid width used below.
                char seedChar = charSeed;
                char keyChar;
                try {
                    Object[] args = {(int) seedChar};
                    Object method = MethodLookup.cached(1376324211);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int lookupId = 5151 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char lookupChar = (char) Color.blue(0);
                        int lookupSize = 52 - TextUtils.indexOf("", "", 0, 0);
                        byte offset = (byte) (keyTable[0] - 1);
                        byte count = (byte) offset;
                        method = MethodLookup.lookup(lookupId, lookupChar, lookupSize, -609364201, false,
                                decodeString(offset, count, (byte) count), new Class[]{intType});
                    }
                    keyChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // The input must hold at least size characters, since positions are read up to
                // size - 1.
                char[] decoded = new char[size];
                int end;
                // An odd size leaves the last character without a partner. On the size - 1 branch
                // it is shifted down by shift on its own; for example, size 7 gives end 6, with
                // pairs (0,1), (2,3) and (4,5).
                if (size % 2 != 0) {
                    int step = cursorB + 9;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        end = size + 114;
                        decoded[end] = (char) (chars[end] % shift);
                    } else {
                        end = size - 1;
                        decoded[end] = (char) (chars[end] - shift);
                    }
                } else {
                    end = size;
                }
                // Pairs are processed only when at least two positions remain; a size of 1 goes
                // straight to the mask pass.
                if (end > 1) {
                    state.pos = 0;
                    while (true) {
                        int pos = state.pos;
                        if (pos >= end) {
                            break;
                        }
                        char first = chars[pos];
                        state.charA = first;
                        char second = chars[pos + 1];
                        state.charB = second;
                        // Two equal characters have no distinct grid cells, so each is simply
                        // shifted down by shift, and the helpers are skipped.
                        if (first == second) {
                            decoded[pos] = (char) (first - shift);
                            pos++;
                            decoded[pos] = (char) (second - shift);
                        } else {
                            // The branch below reads rowA, colA, rowB and colB from the state, so
                            // this helper is the step expected to place both characters in the
                            // grid before the case is chosen.
                            int match;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyChar;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyChar;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyChar;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyChar;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodLookup.cached(1587243064);
                                if (method == null) {
                                    // Edge slop and the maximum key code are both below 65536, so
                                    // the shifts give 0. complexToFloat(0) is 0.0, so the
                                    // arguments become 6408, 41548 and 51.
                                    int lookupId = (ViewConfiguration.getEdgeSlop() >> 16) + 6408;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char lookupChar = (char) (41548
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    int lookupSize = (KeyEvent.getMaxKeyCode() >> 16) + 51;
                                    byte offset = (byte) (keyTable[0] - 1);
                                    String name = decodeString((short) 56, offset, (byte) offset);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = MethodLookup.lookup(lookupId, lookupChar, lookupSize, -683690660, false, name, types);
                                }
                                match = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int colB = state.colB;
                            // When the helper's result equals colB, the first output character
                            // comes from a second helper's index. The second character is read
                            // back from B's own cell at rowB * keyChar + colB.
                            if (match == colB) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyChar;
                                    args[8] = state;
                                    args[7] = (int) keyChar;
                                    args[6] = (int) keyChar;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyChar;
                                    args[2] = (int) keyChar;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.cached(674328096);
                                    if (method == null) {
                                        // Values below 256 shifted right by 8, and below 65536
                                        // shifted right by 16, give 0. The name uses count 0, so
                                        // decodeString returns one character built from base + 66
                                        // alone, with no table read.
                                        int lookupId = (ViewConfiguration.getScrollBarSize() >> 8) + 3873;
                                        char lookupChar = (char) (27766 - Color.blue(0));
                                        int lookupSize = 52 - (ViewConfiguration.getTapTimeout() >> 16);
                                        String name = decodeString((short) 5, 0, (byte) 0);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = MethodLookup.lookup(lookupId, lookupChar, lookupSize, -1584024764, false, name, types);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.rowB * keyChar + state.colB;
                                int at = state.pos;
                                decoded[at] = table[firstIndex];
                                decoded[at + 1] = table[secondIndex];
                            } else {
                                // Same row: each column moves one step left with wrap-around, and
                                // the new columns are written back into the state. With keyChar 5,
                                // column 0 becomes 4 and column 3 becomes 2.
                                int rowA = state.rowA;
                                int rowB = state.rowB;
                                int colA = state.colA;
                                if (rowA == rowB) {
                                    int newColA = state.colA = (colA + keyChar - 1) % keyChar;
                                    int newColB = state.colB = (colB + keyChar - 1) % keyChar;
                                    int at = state.pos;
                                    decoded[at] = table[rowA * keyChar + newColA];
                                    decoded[at + 1] = table[rowB * keyChar + newColB];
                                } else {
                                    int at = state.pos;
                                    decoded[at] = table[rowA * keyChar + colB];
                                    decoded[at + 1] = table[rowB * keyChar + colA];
                                }
                            }
                        }
                        // Moves on to the next pair; the loop ends once the position reaches end.
                        state.pos += 2;
                    }
                }
                // cursorA is not changed inside this loop, so step and its parity stay the same on
                // every pass. Either every character gets one mask, or every 17th character
                // starting at 0 gets the other; for size 20 that means positions 0 and 17.
                int k = 0;
                while (k < size) {
                    int step = cursorA + 59;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        decoded[k] ^= 0x6a1;
                        k += 17;
                        continue;
                    }
                    decoded[k] ^= 0x359a;
                    k++;
                }
                // The result is written into out[0] instead of being returned, which matches
                // decodeChars.
                out[0] = new String(decoded);
                return;
            }
            // Helper failures end up here through the labeled break; the cause is preferred over
            // the invoke wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Compares data read reflectively from the context with two expected items.
    // The result holds the input value in slots 0 and 2 (slot 0 adjusted on a match) and a mixed hash in slot 3.
    public static Object[] probe(Context context, int value, int seed) {
        // A null context skips every reflective step. The input value goes into slots 0 and 2,
        // slot 1 stays null, and slot 3 gets a hash of the seed mixed with the maximum heap size.
        if (context == null) {
            Object[] result = new Object[4];
            int[] slot0 = (int[]) (result[0] = new int[1]);
            int[] slot2 = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            ((int[]) slot2)[0] = value;
            ((int[]) slot0)[0] = value;
            result[1] = null;
            int i2 = (int) Runtime.getRuntime().maxMemory();
            int i3 = ~i2;
            int i4 = (~(i2 | 0xab64d7f3) | ~(i3 | 0xdfff3a7f)) * 210
                    + ((~(0xa944c5f3 | i3) | ~(0xdddf287f | i2)) * 210 + 312766644);
            // ((a | b) << 1) - (a ^ b) equals a + b; for example, seed 3 and 5 give (7 << 1) - 6 =
            // 8.
            int i5 = ((seed | i4) << 1) - (i4 ^ seed);
            // Shifts of 13, 17 and 5 with XOR form the xorshift32 step. The expression ~a & b | ~b
            // & a on the last line is a ^ b.
            int i6 = i5 << 13 ^ i5;
            int i7 = i6 ^ i6 >>> 17;
            int i8 = i7 << 5;
            ((int[]) result[3])[0] = ~i7 & i8 | ~i8 & i7;
            return result;
        }
        // Any failure in the first block jumps past everything to the default result at the end.
        // Failures in the second block are caught and reach the same place.
        checks: {
            int i2;
            int i3;
            try {
                // convertQuartSecToDecDegrees(0) is 0.0, so i4 is 0, and the key passed to
                // decodeChars below depends on the value from ArithmeticHelper.nextValue().
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i4 = -(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int noise = ArithmeticHelper.nextValue();
                int i5 = i4 * 866;
                int i6 = ~i4;
                int i7 = ~noise;
                int i8 = ~(i6 ^ i7 | i6 & i7);
                int i9 = (0xffffb956 ^ i8 | ~0x46a9 & i8) * -865 + ((i5 ^ 0xff1185a0) + ((i5 & ~0xee7a5f) << 1));
                int i10 = -(-(~(i4 ^ noise | noise & i4) * 865));
                i2 = ((i9 | i10) << 1) - (i9 ^ i10);
                i3 = (~(i7 | i4) | ~(0xffffb956 | i7)) * 865;
            } catch (Throwable e) {
                break checks;
            }
            try {
                Object[] classNameOut = new Object[1];
                // (a & b) + (a | b) equals a + b; for example, 6 and 3 give 2 + 7 = 9. This key
                // selects the class whose two-slot array holds the expected items.
                decodeChars("", (i2 & i3) + (i2 | i3), classNameOut);
                Object[] expected = (Object[]) Array.newInstance(Class.forName((String) classNameOut[0]), 2);
                // lastIndexOf on empty text returns -1, so i4 is 1. The cipher size computed below
                // therefore depends only on value.
                int i4 = -TextUtils.lastIndexOf("", '0', 0);
                int i5 = i4 * -515;
                int i6 = ~value;
                int i7 = ~i4 | 0xffffffe1;
                int i8 = ~(i7 & value | i7 ^ value);
                int i9 = ~i4;
                int i10 = ~(i9 ^ i6 | i9 & i6 | 0x1e);
                int i11 = (i8 ^ i10 | i8 & i10) * 516 + ((~(0xffffffe1 ^ value | ~0x1e & value) | ~(i6 ^ i4 | i6 & i4)
                        | ~(i6 | 0x1e)) * -516 + ((i5 ^ 0x3c96) + ((i5 & 0x3c96) << 1)));
                int i12 = ~(i9 ^ 0x1e | i9 & 0x1e);
                int i13 = ~(i6 ^ 0x1e | i6 & 0x1e);
                int i14 = (i12 & i13 | i12 ^ i13) * 516;
                int i15 = (i11 & i14) + (i14 | i11);
                int i16 = ViewConfiguration.getJumpTapTimeout() >> 16;
                int noise = ArithmeticHelper.nextValue();
                int i17 = i16 * 624;
                int i18 = (i17 & ~0x1286b) + (i17 | 0xfffed794);
                int i19 = 0xffffff85 | i16;
                int i20 = ~(i19 ^ noise | i19 & noise) * 623;
                int i21 = ~noise;
                int i22 = ~i16;
                int i23 = ~(i22 ^ 0x7a | i22 & 0x7a);
                int i24 = (i18 & i20) + (i18 | i20) - ~-(-((i21 ^ i23 | i23 & i21) * -623)) - 1;
                int i25 = ~(0xffffff85 ^ i16 | ~0x7a & i16);
                int i26 = ~(0xffffff85 ^ noise | ~0x7a & noise);
                int i27 = i25 ^ i26 | i25 & i26;
                int i28 = ~(i16 & noise | i16 ^ noise);
                int i29 = (i28 & i27 | i27 ^ i28) * 623;
                Object[] firstArgOut = new Object[1];
                decodeCipherChars("", i15, (byte) ((i24 & i29) + (i24 | i29)), firstArgOut);
                String firstArg = (String) firstArgOut[0];
                Object firstItem;
                try {
                    Object[] ctorArgs = {firstArg};
                    int i30 = -TextUtils.lastIndexOf("", '0', 0);
                    int noise1 = ArithmeticHelper.nextValue();
                    int i31 = i30 * -317 + 5770072;
                    int i32 = ~i30 | 0xffffb957;
                    int i33 = ~noise1;
                    int i34 = i33 ^ i30 | i33 & i30;
                    int i35 = (~(i34 ^ 0x46a8 | i34 & 0x46a8) | ~(i32 ^ noise1 | i32 & noise1))
                            * -318;
                    int i36 = (i31 ^ i35) + ((i35 & i31) << 1);
                    int i37 = ~(0xffffb957 | i30);
                    int i38 = ~(i30 ^ noise1 | i30 & noise1);
                    int i39 = -(-((i37 & i38 | i37 ^ i38) * -318));
                    int i40 = ~i30;
                    Object[] ctorClassOut = new Object[1];
                    decodeChars("", (0xffffb957 | ~(i40 & noise1 | i40 ^ noise1)) * 318
                            + (((i36 | i39) << 1) - (i39 ^ i36)), ctorClassOut);
                    // The class and its String constructor are both resolved by name; the instance
                    // built from the decoded argument becomes the first expected item.
                    firstItem = Class.forName((String) ctorClassOut[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable e) {
                    // Constructor and invoke failures carry the real exception as their cause;
                    // throwing it lets the outer catch send probe to the default result.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[0] = firstItem;
                // A fading-edge length below 65536 gives a size of 31. Thread CPU time is never
                // below -1, so i31 is -1 and the shift is -1 + 0x6a = 105.
                int i30 = 31 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i31 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] secondArgOut = new Object[1];
                decodeCipherChars("", i30, (byte) ((i31 & 0x6a) + (i31 | 0x6a)), secondArgOut);
                String secondArg = (String) secondArgOut[0];
                Object secondItem;
                try {
                    Object[] ctorArgs = {secondArg};
                    int i32 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    int noise1 = ArithmeticHelper.nextValue();
                    int i33 = ~i32;
                    int i34 = ~(i33 & noise1 | i33 ^ noise1);
                    int i35 = ~(0xffffb956 ^ noise1 | ~0x46a9 & noise1);
                    int i36 = ~noise1;
                    int i37 = i36 ^ i32 | i36 & i32;
                    int i38 = ~(i37 ^ 0x46a9 | i37 & 0x46a9);
                    int i39 = i32 * 319 - 5734213 - ~-(-((~0x46a9 & i34 | 0xffffb956 ^ i34) * -318)) - 1
                            - ~-(-((i38 & i35 | i35 ^ i38) * 318)) - 1;
                    int i40 = 0xffffb956 ^ i36 | ~0x46a9 & i36;
                    int i41 = i32 & 0x46a9 | i32 ^ 0x46a9;
                    int i42 = (~(i41 & noise1 | i41 ^ noise1) | ~(i40 & i32 | i40 ^ i32)) * 318;
                    Object[] ctorClassOut = new Object[1];
                    decodeChars("", (i39 ^ i42) + ((i42 & i39) << 1), ctorClassOut);
                    secondItem = Class.forName((String) ctorClassOut[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                expected[1] = secondItem;
                Object provider;
                try {
                    int i32 = -KeyEvent.getDeadChar(0, 0);
                    int noise1 = ArithmeticHelper.nextValue();
                    int i33 = i32 * 905;
                    int i34 = ((i33 | 0xffffaedf) << 1) - (i33 ^ 0xffffaedf);
                    int i35 = ~i32;
                    int i36 = ~(i35 | noise1);
                    int i37 = ~noise1;
                    int i38 = ~(i37 ^ 0x17 | i37 & 0x17);
                    int i39 = -(-((i36 & i38 | i36 ^ i38) * -1808));
                    int i40 = (i34 ^ i39) + ((i34 & i39) << 1);
                    int i41 = i35 ^ 0xffffffe8 | i35 & ~0x17;
                    int i42 = ~(i41 & noise1 | i41 ^ noise1);
                    int i43 = i37 | i32;
                    int i44 = ~(i43 & 0x17 | i43 ^ 0x17);
                    int i45 = -(-((i42 & i44 | i42 ^ i44) * 904));
                    int i46 = ((i40 | i45) << 1) - (i45 ^ i40);
                    int i47 = ~(i35 & 0x17 | i35 ^ 0x17);
                    int i48 = ~(~0x17 & noise1 | 0xffffffe8 ^ noise1);
                    int i49 = ~noise1;
                    int i50 = -(-((~(i32 & i49 | i49 ^ i32) | (i47 & i48 | i47 ^ i48)) * 904));
                    // A pid below 4194304 gives i51 = 0, so the shift is 0 + 0x25 = 37.
                    int i51 = -(android.os.Process.myPid() >> 22);
                    Object[] classOut = new Object[1];
                    decodeCipherChars("", ((i46 | i50) << 1) - (i50 ^ i46),
                            (byte) ((i51 ^ 0x25) + ((i51 & 0x25) << 1)), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    // Color.red(0) and View.getDefaultSize(0, 0) are both 0, so the method name is
                    // decoded with size 17 and shift 98.
                    int i52 = Color.red(0) + 17;
                    byte shift = (byte) (View.getDefaultSize(0, 0) + 98);
                    Object[] methodOut = new Object[1];
                    decodeCipherChars("", i52, shift, methodOut);
                    // A null argument list means a no-argument method, invoked on the context; its
                    // return value is the receiver of the two-argument call further down.
                    provider = type.getMethod((String) methodOut[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object contextName;
                try {
                    int i32 = -KeyEvent.normalizeMetaState(0);
                    int noise1 = ArithmeticHelper.nextValue();
                    int i33 = ~i32;
                    int i34 = i32 ^ 0x17 | i32 & 0x17;
                    int i35 = ~i32;
                    int i36 = ~(i35 & 0x17 | i35 ^ 0x17);
                    int i37 = ~(i33 | noise1);
                    int i38 = (i37 & i36 | i36 ^ i37) * -272 + (i32 * 273 - 6233 - ~((~(i33 ^ 0xffffffe8 | i33 & ~0x17
                            | ~noise1) | ~(i34 & noise1 | i34 ^ noise1)) * -272) - 1);
                    int i39 = (~(i32 & noise1 | i32 ^ noise1) | 0x17) * 272;
                    // Edge slop below 65536 gives 0, and 36 - ~0 = 37, so the shift is 37.
                    byte shift = (byte) (36 - ~-(ViewConfiguration.getEdgeSlop() >> 16));
                    Object[] classOut = new Object[1];
                    decodeCipherChars("", (i38 & i39) + (i39 | i38), shift, classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    Object[] methodOut = new Object[1];
                    // resolveSizeAndState(0, 0, 0) is 0, and by the sum identity the key is 0 +
                    // 0xff2f.
                    decodeChars("", ((resolveSizeAndState | 0xff2f) << 1) - (resolveSizeAndState ^ 0xff2f), methodOut);
                    contextName = type.getMethod((String) methodOut[0], null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object info;
                try {
                    // The arguments are the name read from the context and the int 64, matching
                    // the (String, int) method resolved below on the provider's type.
                    Object[] infoArgs = new Object[2];
                    infoArgs[1] = 64;
                    infoArgs[0] = contextName;
                    // Color.alpha(0) is 0, so the class name is decoded with size 33.
                    int i32 = Color.alpha(0) + 33;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i33 = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int noise1 = ArithmeticHelper.nextValue();
                    int i34 = i33 * -209;
                    int i35 = (i34 ^ 0xffffb1a0) + ((i34 & ~0x4e5f) << 1);
                    int i36 = ~i33;
                    int i37 = ~(i36 ^ 0xffffff9f | i36 & ~0x60) * 210;
                    int i38 = (i35 & i37) + (i37 | i35);
                    int i39 = ~noise1;
                    int i40 = ~(0xffffff9f ^ i39 | i39 & ~0x60);
                    int i41 = ~(i36 ^ noise1 | i36 & noise1);
                    int i42 = (i40 ^ i41 | i40 & i41) * 210;
                    int i43 = (i38 ^ i42) + ((i42 & i38) << 1);
                    int i44 = ~noise1;
                    int i45 = ~0x60 & i33 | 0xffffff9f ^ i33;
                    int i46 = -(-((~(i45 & noise1 | i45 ^ noise1) | ~(i36 & i44 | i36 ^ i44 | 0x60))
                            * 210));
                    Object[] classOut = new Object[1];
                    decodeCipherChars("", i32, (byte) (((i43 | i46) << 1) - (i46 ^ i43)), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    int noise2 = ArithmeticHelper.nextValue();
                    int i47 = resolveOpacity * 755;
                    int i48 = (i47 ^ 0xff9adacd) + ((i47 & ~0x652532) << 1);
                    int i49 = ~resolveOpacity;
                    int i50 = ~(i49 | 0x2263);
                    int i51 = ~(i49 ^ noise2 | i49 & noise2);
                    int i52 = -(-((~(noise2 & 0x2263 | noise2 ^ 0x2263) | (i50 ^ i51 | i50 & i51))
                            * -754));
                    int i53 = (i48 & i52) + (i52 | i48);
                    int i54 = i49 ^ 0x2263 | i49 & 0x2263;
                    int i55 = ~(i54 & noise2 | i54 ^ noise2);
                    int i56 = ~noise2;
                    int i57 = ~(i56 & resolveOpacity | i56 ^ resolveOpacity | 0x2263);
                    int i58 = -(-((i55 & i57 | i55 ^ i57) * -754));
                    int i59 = ~noise2;
                    Object[] methodOut = new Object[1];
                    decodeChars("", (i59 & i49 | i49 ^ i59) * 754 + ((i53 & i58) + (i58 | i53)), methodOut);
                    // The lookup needs both parameter types exactly as declared; the value
                    // returned is the object whose array field is read next.
                    info = type.getMethod((String) methodOut[0], String.class, int.class).invoke(provider, infoArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The sign here is 0, so the key for the class name depends only on the value from
                // ArithmeticHelper.nextValue().
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i32 = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                int noise1 = ArithmeticHelper.nextValue();
                int i33 = i32 * -743 - 8968753;
                int i34 = i32 ^ 0x2f27 | i32 & 0x2f27;
                int i35 = ~i34;
                int i36 = ~(i32 ^ noise1 | i32 & noise1);
                int i37 = i35 & i36 | i35 ^ i36;
                int i38 = ~(noise1 ^ 0x2f27 | noise1 & 0x2f27);
                int i39 = -(-((i37 & i38 | i37 ^ i38) * -744));
                int i40 = ~i32;
                Object[] infoTypeOut = new Object[1];
                decodeChars("", (noise1 & i34 | i34 ^ noise1) * 744 + ((~(i40 & ~0x2f27 | i40 ^ 0xffffd0d8)
                        | ~noise1) * 744 + ((i33 ^ i39) + ((i33 & i39) << 1))), infoTypeOut);
                Class<?> infoType = Class.forName((String) infoTypeOut[0]);
                // An unknown format reports -1 bits per pixel, which gives a field name size of
                // 10.
                int i41 = ImageFormat.getBitsPerPixel(0) + 11;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int i42 = -(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int i43 = i42 * 85;
                int i44 = ((i43 | 0xdf2) << 1) - (i43 ^ 0xdf2);
                int i45 = ~i42;
                int i46 = ~i42;
                int i47 = ~(i45 & ~0x2a | i45 ^ 0xffffffd5) | ~(i46 & i6 | i46 ^ i6);
                int i48 = ~(0xffffffd5 ^ i6 | ~0x2a & i6);
                int i49 = i47 & i48 | i47 ^ i48;
                int i50 = i42 ^ 0x2a | i42 & 0x2a;
                int i51 = ~(i50 ^ value | i50 & value);
                int i52 = -(-((i49 ^ i51 | i49 & i51) * -84));
                int i53 = (i44 ^ i52) + ((i52 & i44) << 1);
                int i54 = ~(0xffffffd5 ^ value | ~0x2a & value);
                int i55 = i42 & i54 | i42 ^ i54;
                int i56 = i6 ^ 0x2a | i6 & 0x2a;
                int i57 = ~i56;
                int i58 = (i55 & i57 | i55 ^ i57) * -84;
                int i59 = ~i56;
                int i60 = ~i50;
                Object[] fieldOut = new Object[1];
                decodeCipherChars("", i41,
                        (byte) (((i53 | i58) << 1) - (i58 ^ i53) - ~((i59 & i60 | i59 ^ i60) * 84) - 1), fieldOut);
                // A public field of the info object holds the array of entries that is scanned
                // below.
                Object[] entries = (Object[]) infoType.getField((String) fieldOut[0]).get(info);
                int length = entries.length;
                int i61;
                // The step works out to i61 + 88, and i61 is entryIndex - 87, so entryIndex rises
                // by one per pass. For example, 0 gives i61 = -87 and then 1.
                for (int entryIndex = 0; entryIndex < length; entryIndex = (i61 ^ 0x58) + ((i61 & 0x58) << 1)) {
                    Object entry = entries[entryIndex];
                    // A minimum volume of 0.0 gives i63 = 0, so the factory argument's key comes
                    // from the value returned by ArithmeticHelper.nextValue().
                    float minVolume = AudioTrack.getMinVolume();
                    int i63 = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int noise2 = ArithmeticHelper.nextValue();
                    int i64 = i63 * 70 - 1936436;
                    int i65 = ~i63;
                    int i66 = i65 & ~0x6f3d | i65 ^ 0xffff90c2;
                    int i67 = ~(i66 & noise2 | i66 ^ noise2);
                    int i68 = i63 | 0x6f3d;
                    int i69 = ~(i68 ^ noise2 | i68 & noise2);
                    int i70 = (i67 ^ i69 | i67 & i69) * 69;
                    int i71 = (i64 ^ i70) + ((i70 & i64) << 1);
                    int i72 = ~i63;
                    int i73 = ~(i72 & 0x6f3d | i72 ^ 0x6f3d);
                    int i74 = ~(i65 ^ noise2 | i65 & noise2);
                    int i75 = i73 & i74 | i73 ^ i74;
                    int i76 = ~(noise2 & 0x6f3d | noise2 ^ 0x6f3d);
                    int i77 = -(-((i75 & i76 | i75 ^ i76) * -69));
                    Object[] factoryArgOut = new Object[1];
                    decodeChars("", (i71 ^ i77) + ((i77 & i71) << 1) - ~-(-(~(~0x6f3d & i63 | 0xffff90c2 ^ i63) * 69)) - 1,
                            factoryArgOut);
                    String factoryArg = (String) factoryArgOut[0];
                    Object factory;
                    try {
                        Object[] factoryArgs = {factoryArg};
                        int i78 = -Color.red(0);
                        Object[] typeOut = new Object[1];
                        // Color.red(0) is 0, so the key is 0xab9d. The resolved method is invoked
                        // with a null receiver, so it must be static.
                        decodeChars("", (i78 ^ 0xab9d) + ((i78 & 0xab9d) << 1), typeOut);
                        Class<?> type = Class.forName((String) typeOut[0]);
                        int i79 = -Color.argb(0, 0, 0, 0);
                        int noise3 = ArithmeticHelper.nextValue();
                        int i80 = ~i79;
                        int i81 = ~(i80 ^ 0xffff3086 | i80 & ~0xcf79);
                        int i82 = ~noise3;
                        int i83 = ~(0xffff3086 ^ i82 | ~0xcf79 & i82);
                        int i84 = ~(~i79 | 0xcf79);
                        int i85 = 0xffff3086 ^ i79 | ~0xcf79 & i79;
                        int i86 = ~(i85 ^ noise3 | i85 & noise3);
                        int i87 = (i86 & i84 | i84 ^ i86) * 446
                                + ((i81 ^ i83 | i81 & i83) * 446 + (i79 * -445 - 23635285));
                        int i88 = ~(i80 ^ 0xffff3086 | i80 & ~0xcf79) * 446;
                        Object[] methodOut = new Object[1];
                        decodeChars("", (i87 ^ i88) + ((i88 & i87) << 1), methodOut);
                        factory = type.getMethod((String) methodOut[0], String.class).invoke(null, factoryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] bytes;
                    try {
                        // With no requested modes getCapsMode returns 0, and 24876 - ~0 gives a
                        // key of 24877.
                        int i78 = 24876 - ~TextUtils.getCapsMode("", 0, 0);
                        Object[] typeOut = new Object[1];
                        decodeChars("", i78, typeOut);
                        Class<?> type = Class.forName((String) typeOut[0]);
                        int i79 = -View.getDefaultSize(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i80 = -(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int i81 = i80 * 306;
                        int i82 = ~(i80 ^ 0x33 | i80 & 0x33);
                        int i83 = ~(i80 ^ value | i80 & value);
                        int i84 = (i82 ^ i83 | i83 & i82) * 305 + ((i81 ^ 0x262) + ((i81 & 0x262) << 1) + 15606);
                        int i85 = ~(i80 & i6 | i6 ^ i80);
                        int i86 = (i85 & ~0x33 | 0xffffffcc ^ i85) * 305;
                        Object[] methodOut = new Object[1];
                        decodeCipherChars("", (i79 ^ 0xb) + ((i79 & 0xb) << 1),
                                (byte) ((i84 ^ i86) + ((i84 & i86) << 1)), methodOut);
                        // Each entry yields its bytes through a no-argument method; a null return
                        // makes the stream constructor below throw, which ends the scan.
                        bytes = (byte[]) type.getMethod((String) methodOut[0], null).invoke(entry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The stream is read by a method on the factory that takes an InputStream; its
                    // result is what gets compared with the expected items.
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    Object parsed;
                    int candidate;
                    try {
                        Object[] streamArgs = {stream};
                        int i79 = -KeyEvent.normalizeMetaState(0);
                        int i80 = i79 * 70;
                        int i81 = (i80 ^ 0xffd26a4c) + ((i80 & ~0x2d95b3) << 1);
                        int i82 = ~i79;
                        int i83 = ~0xab9d & i82 | i82 ^ 0xffff5462;
                        int i84 = ~(i83 & value | i83 ^ value);
                        int i85 = i79 ^ 0xab9d | i79 & 0xab9d;
                        int i86 = ~(i85 & value | i85 ^ value);
                        int i87 = (i84 & i86 | i84 ^ i86) * 69;
                        int i88 = (i81 & i87) + (i87 | i81);
                        int i89 = ~i79;
                        int i90 = ~(i82 & value | i82 ^ value) | ~(i89 & 0xab9d | i89 ^ 0xab9d);
                        int i91 = ~(value ^ 0xab9d | value & 0xab9d);
                        int i92 = -(-((i90 & i91 | i90 ^ i91) * -69));
                        int i93 = (i88 ^ i92) + ((i92 & i88) << 1);
                        int i94 = ~(i79 | 0xffff5462) * 69;
                        Object[] typeOut = new Object[1];
                        decodeChars("", ((i93 | i94) << 1) - (i94 ^ i93), typeOut);
                        Class<?> type = Class.forName((String) typeOut[0]);
                        // A touch slop below 256 gives 0, so the method name key is 0xbdb3.
                        int i95 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] methodOut = new Object[1];
                        decodeChars("", ((i95 | 0xbdb3) << 1) - (i95 ^ 0xbdb3), methodOut);
                        parsed = type.getMethod((String) methodOut[0], InputStream.class).invoke(factory, streamArgs);
                        candidate = 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each parsed entry is compared against both expected items in order, and the
                    // first match returns at once.
                    for (; candidate < 2; candidate++) {
                        Object expectedItem = expected[candidate];
                        int i79;
                        Object property;
                        try {
                            int i80 = ViewConfiguration.getJumpTapTimeout() >> 16;
                            Object[] typeOut = new Object[1];
                            decodeChars("", (i80 & 0x8a0b) + (i80 | 0x8a0b), typeOut);
                            Class<?> type = Class.forName((String) typeOut[0]);
                            // Color.rgb(0, 0, 0) is -16777216, ~(-16777216) is 16777215, and
                            // 16777238 minus that gives a size of 23.
                            int i81 = 16777238 - ~-(-Color.rgb(0, 0, 0));
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            int i82 = normalizeMetaState * -919;
                            int i83 = ((i82 | 0xfffed274) << 1) - (i82 ^ 0xfffed274);
                            int i84 = ~normalizeMetaState;
                            int i85 = i84 ^ 0xffffffab | i84 & ~0x54;
                            int i86 = 0xffffffab ^ i6 | ~0x54 & i6;
                            int i87 = (~(i86 ^ normalizeMetaState | i86 & normalizeMetaState) | ~(i85 ^ value | i85 & value))
                                    * 920;
                            int i88 = (i83 & i87) + (i87 | i83);
                            int i89 = ~normalizeMetaState;
                            int i90 = ~(i84 ^ 0xffffffab | i84 & ~0x54);
                            i79 = ~value;
                            int i91 = ~(i89 ^ i79 | i89 & i79);
                            int i92 = (i90 ^ i91 | i90 & i91) * 920;
                            int i93 = (i88 ^ i92) + ((i92 & i88) << 1);
                            int i94 = i89 ^ 0xffffffab | i89 & ~0x54;
                            int i95 = i84 & 0x54 | i84 ^ 0x54;
                            int i96 = ~(i94 & i79 | i94 ^ i79) | ~(i95 & value | i95 ^ value);
                            int i97 = normalizeMetaState & ~0x54 | 0xffffffab ^ normalizeMetaState;
                            int i98 = ~(i97 & value | i97 ^ value);
                            int i99 = (i96 & i98 | i96 ^ i98) * 920;
                            Object[] methodOut = new Object[1];
                            decodeCipherChars("", i81, (byte) (((i93 | i99) << 1) - (i93 ^ i99)), methodOut);
                            property = type.getMethod((String) methodOut[0], null).invoke(parsed, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // equals is called on the expected item, so a null property is simply a
                        // mismatch.
                        if (expectedItem.equals(property)) {
                            Object[] result = new Object[4];
                            int[] slot0 = (int[]) (result[0] = new int[1]);
                            int[] slot2 = (int[]) (result[2] = new int[1]);
                            result[3] = new int[1];
                            ((int[]) slot2)[0] = value;
                            ((int[]) slot0)[0] = ~(value & 1) & (value | 1);
                            result[1] = null;
                            // The seed is mixed with a value derived from the total heap size,
                            // then passed through the same xorshift step as the other exits.
                            int i80 = (int) Runtime.getRuntime().totalMemory();
                            int i81 = (~(i80 | 0xd1a41299) | 0xb57fdbd9) * 502 + (~(~i80 | 0xbf7fffff) * -502
                                    + ((~(0xb57fdbd9 | i80) | 0x91241299) * -502 - 1478529524));
                            int i82 = -(-(i81 * -520));
                            int i83 = ((0x20a0 | i82) << 1) - (i82 ^ 0x20a0);
                            int i84 = ~(i79 ^ i81 | i79 & i81);
                            int i85 = (i84 & 0x10 | i84 ^ 0x10) * -1042;
                            int i86 = -(-((i83 & i85) + (i85 | i83) - ~-(-((i81 | value) * 521)) - 1 - ~((~(i81
                                    | (i6 ^ 0x10 | i6 & 0x10)) | (~(0xffffffef | ~i81) | ~(~0x10 & value | 0xffffffef ^ value)))
                                    * 521) - 1));
                            int i87 = ((seed | i86) << 1) - (i86 ^ seed);
                            int i88 = i87 << 13 ^ i87;
                            int i89 = i88 >>> 17;
                            int i90 = (i88 | i89) & ~(i88 & i89);
                            int i91 = i90 << 5;
                            ((int[]) result[3])[0] = (i90 | i91) & ~(i90 & i91);
                            return result;
                        }
                    }
                    // i61 is entryIndex minus 87, because (a & ~b) + (a | ~b) equals a + ~b; the
                    // loop update then adds 88.
                    i61 = (entryIndex & ~0x56) + (entryIndex | 0xffffffa9);
                }
            } catch (Throwable e) {
                // Any failure falls through to the default result below.
            }
        }
        // Reached when no entry matches either expected item, or when any reflective step throws.
        // Slots 0 and 2 both keep the unchanged value.
        Object[] result = new Object[4];
        int[] slot0 = (int[]) (result[0] = new int[1]);
        int[] slot2 = (int[]) (result[2] = new int[1]);
        result[3] = new int[1];
        ((int[]) slot2)[0] = value;
        ((int[]) slot0)[0] = value;
        result[1] = null;
        int i2 = (int) Runtime.getRuntime().freeMemory();
        int i3 = (~(i2 | 0xdcbde130) | 0x5599f2bd) * 376
                + ((~(~i2 | 0x23421ecf) | 0x88240100) * -376 + ((0x8924138d | i2) * 376 - 173913108));
        int noise = ArithmeticHelper.nextValue();
        // Because -~x - 1 equals x, i4 is -958 * (i3 + seed).
        int i4 = i3 * -958 - ~(seed * -958) - 1;
        int i5 = ~seed;
        int i6 = ~noise;
        int i7 = ~i3;
        int i8 = ~(i5 & i6 | i5 ^ i6) | ~(i7 | noise);
        int i9 = ~noise;
        int i10 = ~(i9 ^ i3 | i9 & i3);
        int i11 = (i8 & i10 | i8 ^ i10) * 959;
        int i12 = (i4 & i11) + (i4 | i11);
        int i13 = ~(i3 | seed) * -959;
        int i14 = ~(~seed | noise) | ~(i7 ^ i9 | i7 & i9);
        int i15 = ~(i3 | noise);
        int i16 = (i15 & i14 | i14 ^ i15) * 959 + ((i12 & i13) + (i13 | i12));
        // The same xorshift32 step ends this path as well, so slot 3 always holds a
        // shifted-and-XORed seed mix, whichever exit is taken.
        int i17 = i16 << 13;
        int i18 = (i16 | i17) & ~(i16 & i17);
        int i19 = i18 ^ i18 >>> 17;
        int i20 = i19 << 5;
        ((int[]) result[3])[0] = ~i19 & i20 | ~i20 & i19;
        return result;
    }

    /**
     * Public and callable at any time; the decoders read keyTable[0] and later bytes, so its
     * contents control every name they build.
     */
    public static void initKeyTable() {
        keyTable = new byte[]{};
        seedValue = 142;
    }

    // Current time in milliseconds, passed through TimestampFilter.
    @Nullable
    public static final Long currentTimestamp() {
        // Steps the second cursor pair in 0..127; the decoders' cursorA and cursorB are not
        // touched.
        stateCounter = (stateIndex + 45) % 128;
        Object result;
        try {
            // A failure from the clock is captured as a failed Result instead of propagating, and
            // the unwrap and filter calls below then decide the returned value.
            result = Result.constructor_impl(System.currentTimeMillis());
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // The method is declared @Nullable, so callers must allow the filter to return null
        // instead of a time.
        Long timestamp = TimestampFilter.filter(ResultUnwrapper.unwrap(result));
        int step = stateCounter + 95;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 92 / 0;
        }
        return timestamp;
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked or not, leaves without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
