/*
 * Holds three immutable long timestamps for a file (access, birth and change) and gives them
 * value-based equality, hashing and a text form. equals, toString and the static readTimestamps
 * pack their arguments into an Object array and pass it to dispatch, together with a fixed pair of
 * seeds and four values from ResponseParser.nextValue. The selector that dispatch computes routes
 * each call to readTimestamp, to compareTimestamps or to a branch that returns a String. The
 * getters and hashCode read the fields directly and step the shared static counters jIndex and
 * jCounter modulo 128. The private static decoders rebuild strings from the byte arrays, character
 * table and keys set in the static initializer, calling helper methods that MethodLookup resolves
 * reflectively by numeric id.
 */
package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.zalmeza.android.fpjs_pro_internal.CharHolder;
import com.zalmeza.android.fpjs_pro_internal.DecodeState3;
import com.zalmeza.android.fpjs_pro_internal.MethodLookup;
import com.zalmeza.android.fpjs_pro_internal.ResponseParser;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.HashCombiner;

/**
 * Represents three timestamps associated with some file
 */
public final class FileTimestamps {

    /**
     * cipherBytes is the delta table that decodeName reads, and initCipher replaces it;
     * cipherBytesAlt plays the same role for decodeBytes and is replaced by initCipherAlt.
     */
    private static byte[] cipherBytes = null;
    private static int cipherSeed = 0;
    private static byte[] cipherBytesAlt = null;
    private static int cipherSeedAlt = 0;

    /**
     * decodeCursor and decodeStep are counters that decodeString and decodeChars overwrite with
     * sums taken modulo 128, so they always stay in 0..127.
     */
    private static int decodeCursor;

    private static int decodeStep;

    /**
     * stateCursor and stateWidth are the same kind of modulo-128 counters, read and written only
     * by compareTimestamps.
     */
    private static int stateCursor;

    private static int stateWidth;

    /**
     * Passed as the second int argument to the reflective per-character transform in decodeChars,
     * alongside each shifted character.
     */
    private static int charKey;

    /**
     * Table of characters that decodeString first maps entry by entry through a reflective method;
     * it then indexes the mapped copy with input values plus an offset.
     */
    private static char[] charBuffer;

    /**
     * Fed to a reflective int-to-Integer method in decodeString, and the Integer it returns is
     * subtracted from every table lookup.
     */
    private static int keyBlock;

    /**
     * Together with useByteInput, this flag picks the input that decodeString consumes: the byte
     * path runs first when useByteInput is set, and the codes path runs only when this flag is
     * false.
     */
    private static boolean useCharInput;

    private static boolean useByteInput;

    /**
     * jIndex and jCounter are modulo-128 counters stepped by the getters, hashCode and the
     * selector-2 branch of dispatch; every update writes a value in 0..127.
     */
    private static int jIndex;
    private static int jCounter;
    private static int jJobIndex;
    private static char[] jOutput;

    /**
     * The three timestamps are final and set only in the constructor, so an instance never changes
     * after it is built.
     */
    private final long accessTime;

    private final long birthTime;

    private final long changeTime;

    static {
        // Runs loadCipherData and loadDecodeState before the remaining decoder state is assigned;
        // the decoders read charBuffer, charKey, keyBlock and both flags, which are all set by the
        // end of this block.
        loadCipherData();
        decodeCursor = 0;
        decodeStep = 1;
        loadDecodeState();
        stateCursor = 0;
        stateWidth = 1;
        charKey = -380609336;
        charBuffer = new char[]{'\u9871', '\u9835', '\u982b', '\u9836', '\u9847', '\u983f', '\u9828', '\u9832',
                '\u983a', '\u9831', '\u9830', '\u9841', '\u9843', '\u9845', '\u9846', '\u9870', '\u9839', '\u9844',
                '\u982a', '\u9834', '\u983b', '\u9838', '\u9865', '\u9863', '\u983e', '\u985b', '\u9982', '\u983d',
                '\u983c', '\u9856', '\u999c', '\u986c', '\u9855', '\u9850'};
        keyBlock = -1996121694;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Builds a string of length 1 - 2 * count whose first byte is base + 102; each later byte is
     * the previous one minus the next entry of cipherBytes, read from index start * 3 + 4 onward.
     * Every call in this class passes count 0, so length is 1 and the loop returns after writing
     * that first byte without reading the array. With base 5, for example, the result is the
     * one-char string for byte 107. new String(bytes, 0) uses 0 as the high byte, so each char is
     * the unsigned value of its byte.
     */
    private static String decodeName(short start, int base, int count) {
        int length = 1 - count * 2;
        byte[] data = cipherBytes;
        int index = start * 3 + 4;
        int value = base + 102;
        byte[] result = new byte[length];
        int position;
        // When cipherBytes is null, the first value becomes length minus the start index (1 - 4 =
        // -3 for start 0), so base is ignored, and the index moves one step forward.
        if (data == null) {
            int nextIndex = index;
            nextIndex++;
            value = -index + length;
            index = nextIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = data[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    /**
     * Stores the three values exactly as given, with no range or ordering checks.
     */
    public FileTimestamps(long accessTime, long birthTime, long changeTime) {
        this.accessTime = accessTime;
        this.birthTime = birthTime;
        this.changeTime = changeTime;
    }

    /**
     * Implements the equality test behind equals. args[0] is the receiver and args[1] the other
     * object. The same reference gives TRUE, and a null or non-FileTimestamps argument gives
     * false. After that the fields are compared in the order access, birth, change. Along the way
     * it rewrites stateCursor and stateWidth.
     */
    private static Object compareTimestamps(Object[] args) {
        boolean fallback = false;
        FileTimestamps self = (FileTimestamps) args[0];
        Object other = args[1];
        int step = FileTimestamps.stateWidth;
        // (x ^ 0x39) + ((x & 0x39) << 1) is an addition written in bits: xor adds without carries
        // and the shifted and supplies them. cursor is therefore (stateWidth + 57) % 128, so a
        // stateWidth of 1 gives 58.
        int cursor = ((step ^ 0x39) + ((step & 0x39) << 1)) % 128;
        stateCursor = cursor;
        if (self == other) {
            step += 55;
            stateCursor = step % 128;
            return Boolean.TRUE;
        }
        // instanceof is false for null, so equals(null) returns false here and never reads a field
        // of the argument.
        if (!(other instanceof FileTimestamps)) {
            stateCursor = ((step ^ 0x3f) + ((step & 0x3f) << 1)) % 128;
            return false;
        }
        FileTimestamps that = (FileTimestamps) other;
        if (self.accessTime != that.accessTime) {
            step += 15;
            stateCursor = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return Boolean.FALSE;
        }
        if (self.birthTime != that.birthTime) {
            // 2 * (a | b) - (a ^ b) equals a + b, so next is cursor + 119; a cursor of 58 gives
            // 177, which stores 49 in stateWidth.
            int next = ((cursor | 0x77) << 1) - (cursor ^ 0x77);
            FileTimestamps.stateWidth = next % 128;
            return next % 2 == 0 ? true : fallback;
        }
        // This is reached only after access and birth times match, so a change-time difference is
        // the last mismatch that can return FALSE.
        if (self.changeTime != that.changeTime) {
            return Boolean.FALSE;
        }
        step += 63;
        stateCursor = step % 128;
        if (step % 2 != 0) {
            int unreachable = 62 / 0;
            return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    /**
     * Rebuilds a string from a table lookup. First every charBuffer entry is mapped through a
     * reflective int-to-Character method. Then keyBlock goes through a reflective int-to-Integer
     * method to give keyValue. Each output char is table[input + offset] - keyValue, and the input
     * is read from the end backwards. Reflective failures leave the labelled block, and the cause,
     * if any, is rethrown unchecked.
     */
    private static void decodeString(int offset, int[] codes, String text, String bytesText, Object[] out) {
        try {
            // ISO-8859-1 turns each char in 0..255 into exactly one byte. Java bytes are signed,
            // though, so chars above 127 give negative values, and offset must keep bytes[i] +
            // offset inside the table.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            Object charsSource;
            if (text != null) {
                charsSource = text.toCharArray();
                decodeCursor = (decodeStep + 113) % 128;
            } else {
                charsSource = text;
            }
            char[] chars = (char[]) charsSource;
            CharHolder holder = new CharHolder();
            char[] table = FileTimestamps.charBuffer;
            Class intType = int.class;
            Throwable e;
            decode: {
                if (table != null) {
                    int counter = decodeCursor + 97;
                    decodeStep = counter % 128;
                    int tableLength;
                    char[] mapped;
                    int position;
                    // On the even-counter path the mapping starts at position 1, which leaves
                    // mapped[0] as the zero char; on the odd path every entry is mapped.
                    if (counter % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        position = 0;
                    }
                    for (; position < tableLength; position++) {
                        char entry = table[position];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) entry};
                            // Transform methods are resolved reflectively and cached by id
                            Object method = MethodLookup.getCached(-1231974710);
                            if (method == null) {
                                method = MethodLookup.load(4455 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (55112 - AndroidCharacter.getMirror('0')),
                                        52 - KeyEvent.getDeadChar(0, 0), 1060459438, false, decodeName((short) 0, 5, 0),
                                        new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        mapped[position] = mappedChar;
                    }
                    table = mapped;
                }
                int key = keyBlock;
                int keyValue;
                try {
                    Object[] callArgs = {key};
                    Object method = MethodLookup.getCached(910422024);
                    keyValue = (Integer) ((Method) (method == null
                            ? MethodLookup.load(6408 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (41548 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            51 - View.MeasureSpec.makeMeasureSpec(0, 0), -1075368596, false, decodeName((short) 0, 9, 0),
                            new Class[]{intType}) : method)).invoke(null, callArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                // The static initializer sets useByteInput, so this byte path runs and returns,
                // and the codes and chars paths below are reached only if that flag is cleared.
                // bytesText must be non-null here because its length sizes the result.
                if (useByteInput) {
                    char[] result = new char[holder.length = bytes.length];
                    holder.index = 0;
                    // This loop never advances holder.index itself; it moves only through the
                    // reflective call that receives holder as both arguments, so that call must
                    // advance it or the loop never ends.
                    while (true) {
                        int position = holder.index;
                        int end = holder.length;
                        if (position >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeStep = (decodeCursor + 43) % 128;
                        end--;
                        // end is length - 1, so position 0 reads the last byte and position 1 the
                        // one before it. With three bytes, the output reads bytes[2], bytes[1],
                        // bytes[0], which reverses the input.
                        result[position] = (char) (table[bytes[end - position] + offset] - keyValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = holder;
                            callArgs[0] = holder;
                            Object method = MethodLookup.getCached(1050500938);
                            if (method == null) {
                                method = MethodLookup.load(6511 - View.combineMeasuredStates(0, 0),
                                        (char) KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 52, -1220967890, false,
                                        decodeName((short) 0, 6, 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                }
                // The codes path runs only when useCharInput is false. It reads codes from the end
                // backwards, subtracts offset before indexing, and advances holder.index directly
                // instead of through a reflective call.
                if (!useCharInput) {
                    char[] result = new char[holder.length = codes.length];
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        int end = holder.length;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        result[position] = (char) (table[codes[end - position] - offset] - keyValue);
                        position++;
                        holder.index = position;
                    }
                    out[0] = new String(result);
                    return;
                }
                char[] result = new char[holder.length = chars.length];
                holder.index = 0;
                while (true) {
                    int position = holder.index;
                    int end = holder.length;
                    if (position >= end) {
                        out[0] = new String(result);
                        return;
                    }
                    int counter = decodeCursor + 67;
                    decodeStep = counter % 128;
                    if (counter % 2 == 0) {
                        result[position] = (char) (table[chars[end * position] * offset] + keyValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = holder;
                            callArgs[0] = holder;
                            Object method = MethodLookup.getCached(1050500938);
                            if (method == null) {
                                int lookupId = Drawable.resolveOpacity(0, 0) + 6511;
                                char lookupChar = (char) Color.alpha(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodLookup.load(lookupId, lookupChar,
                                        51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        -1220967890, false, decodeName((short) 0, 6, 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    } else {
                        // Same reverse walk as the byte path, but over the chars of text; as
                        // there, the index only advances through the reflective call on holder.
                        end--;
                        result[position] = (char) (table[chars[end - position] - offset] - keyValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = holder;
                            callArgs[0] = holder;
                            Object method = MethodLookup.getCached(1050500938);
                            if (method == null) {
                                method = MethodLookup.load(6511 - View.getDefaultSize(0, 0), (char) Color.red(0),
                                        View.getDefaultSize(0, 0) + 52, -1220967890, false, decodeName((short) 0, 6, 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                }
            }
            // Reflective invoke wraps exceptions thrown inside the target method, so the
            // underlying cause is rethrown when it exists and the wrapper only when it has none.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes text of the given length in three passes. First, each char is shifted, transformed
     * by a reflective call with charKey, and stored. Then the whole result is rotated left by
     * rotation when rotation is above 0. Finally it is reversed when reverse is set. The rotation
     * runs before the reversal, and swapping them would give a different string. text must hold at
     * least length chars.
     */
    private static void decodeChars(String text, int length, boolean reverse, int shift, int rotation, Object[] out) {
        try {
            decodeCursor = (decodeStep + 35) % 128;
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeState3 state = new DecodeState3();
            char[] result = new char[length];
            state.index = 0;
            Throwable e;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates the decoded characters left by the given amount
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shiftAmount = state.shift;
                        System.arraycopy(copy, 0, result, length - shiftAmount, shiftAmount);
                        int remaining = state.shift;
                        System.arraycopy(copy, remaining, result, 0, length - remaining);
                    }
                    if (reverse) {
                        int step = decodeStep;
                        decodeCursor = (step + 119) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        decodeCursor = (step + 37) % 128;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            int counter = decodeStep + 111;
                            decodeCursor = counter % 128;
                            if (counter % 2 != 0) {
                                reversed[position] = result[length % position];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MethodLookup.getCached(-1318719268);
                                    if (method == null) {
                                        method = MethodLookup.load(6718 - Color.blue(0),
                                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50661),
                                                Color.green(0) + 51, 952184248, false, decodeName((short) 0, 2, 0),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                            } else {
                                // Mirror copy: with length 4, position 0 takes result[3] and
                                // position 3 takes result[0]. The index advances through the
                                // reflective call on state.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MethodLookup.getCached(-1318719268);
                                    if (method == null) {
                                        method = MethodLookup.load(TextUtils.getOffsetAfter("", 0) + 6718,
                                                (char) (Color.green(0) + 50661),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 51, 952184248, false,
                                                decodeName((short) 0, 2, 0), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // state.current keeps the original char, and the shifted value wraps modulo 65536
                // when narrowed to char; shift 3 turns char 100 into 103 before the transform
                // replaces it.
                char shifted = result[index] = (char) (shift + (state.current = chars[index]));
                int key = FileTimestamps.charKey;
                char transformed;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = key;
                    callArgs[0] = (int) shifted;
                    Object method = MethodLookup.getCached(-2075509654);
                    if (method == null) {
                        int lookupId = 6613 - TextUtils.lastIndexOf("", '0', 0);
                        char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        int lookupSize = 51 - TextUtils.lastIndexOf("", '0');
                        String methodName = decodeName((short) 0, 0, 0);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = MethodLookup.load(lookupId, lookupChar, lookupSize, 233758990, false, methodName,
                                parameterTypes);
                    }
                    transformed = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                result[index] = transformed;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = state;
                    callArgs[0] = state;
                    Object method = MethodLookup.getCached(-1318719268);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MethodLookup.load((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 6717, (char) (Color.blue(0) + 50661), ImageFormat.getBitsPerPixel(0) + 52, 952184248,
                                false, decodeName((short) 0, 2, 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                    // A successful index step continues the per-char loop, and any failure falls
                    // through to the break, whose exception is unwrapped and rethrown below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of last + 1 bytes. The first byte is base + 68, and each later byte adds the
     * next signed entry of cipherBytesAlt, read from index start * 3 + 4. With base 2, last 2 and
     * deltas 1 and -3, the bytes are 70, 71 and 68. Unlike decodeName, deltas are added rather
     * than subtracted. last must be 0 or more.
     */
    private static void decodeBytes(int start, short last, byte base, Object[] out) {
        byte[] data = cipherBytesAlt;
        int value = base + 68;
        int index = start * 3 + 4;
        byte[] result = new byte[last + 1];
        int position;
        // When cipherBytesAlt is null, the first value becomes the start index plus last, and base
        // is ignored.
        if (data == null) {
            int previousIndex = index;
            position = 0;
            index++;
            value = previousIndex + last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = data[index];
            index++;
            value += delta;
        }
    }

    /**
     * Replaces cipherBytes with a non-null array, so decodeName takes its non-null branch and
     * keeps its base-derived first byte; it also sets cipherSeed.
     */
    public static void initCipher() {
        cipherBytes = new byte[]{};
        cipherSeed = 0x89;
    }

    /**
     * Counterpart of initCipher for cipherBytesAlt and cipherSeedAlt, the data decodeBytes reads.
     */
    public static void initCipherAlt() {
        cipherBytesAlt = new byte[]{};
        cipherSeedAlt = 0xa2;
    }

    // Picks the target implementation from a selector computed out of the seed arguments.
    public static Object dispatch(int seedA, Object[] args, int op, int a, int b, int c, int seedB) {
        // termA, termB and termC are bitwise combinations of seedA, seedB and c, and they feed the
        // linear sums passed to HashCombiner.select together with op, a and b.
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
        // Selector 1 goes to readTimestamp, selector 2 to the String branch, and any other value
        // to compareTimestamps. Each caller casts the result to its own type (Boolean, String or
        // Object[]), so its seeds and inputs must lead to the matching branch or the cast throws
        // ClassCastException.
        if (selector != 1) {
            if (selector != 2) {
                return compareTimestamps(args);
            }
            FileTimestamps timestamps = (FileTimestamps) args[0];
            int next = (jCounter + 23) % 128;
            jIndex = next;
            // next + 23 written as xor plus shifted and; starting from a jCounter of 0, jIndex
            // becomes 23 and jCounter 46.
            jCounter = ((next ^ 0x17) + ((next & 0x17) << 1)) % 128;
            return "";
        }
        return readTimestamp(args);
    }

    /**
     * Returns changeTime on both branches; the only side effect is setting jIndex to (jCounter +
     * 25) % 128, so a jCounter of 10 gives 35.
     */
    public final long getChangeTime() {
        int counter = FileTimestamps.jCounter;
        int next = (counter ^ 0x19) + ((counter & 0x19) << 1);
        jIndex = next % 128;
        int parity = next % 2;
        long changeTime = this.changeTime;
        if (parity != 0) {
            return changeTime;
        }
        return changeTime;
    }

    /**
     * Equality goes through dispatch with the receiver first and the other object second. Java
     * evaluates the arguments left to right, so the fourth nextValue call, used as op, runs after
     * the three stored in first, second and third.
     */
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
        // Both branches return the same result; only jCounter, set to (jIndex + 33) % 128, differs
        // between calls.
        if (next % 2 == 0) {
            return result;
        }
        return result;
    }

    /**
     * Text form is produced by dispatch with only the receiver in args, using the same
     * left-to-right nextValue order as equals.
     */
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

    /**
     * Returns birthTime on both branches; (x & 0x41) + (x | 0x41) equals x + 65, so a jCounter of
     * 70 sets jIndex to 135 % 128 = 7.
     */
    public final long getBirthTime() {
        int counter = FileTimestamps.jCounter;
        long birthTime = this.birthTime;
        int next = (counter & 0x41) + (counter | 0x41);
        jIndex = next % 128;
        if (next % 2 != 0) {
            return birthTime;
        }
        return birthTime;
    }

    /**
     * Packs the context and three ints into args and returns dispatch's result cast to Object[],
     * so its seeds must route the call to the readTimestamp branch.
     */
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
        // ((x | 0x3b) << 1) - (x ^ 0x3b) equals x + 59, so a jIndex of 10 stores 69 in jCounter.
        int following = ((index | 0x3b) << 1) - (index ^ 0x3b);
        jCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return accessTime;
    }

    /**
     * Rethrows any Throwable without wrapping it. T is erased, so the cast does no runtime check
     * and checked exceptions escape methods that declare none. The RuntimeException return type
     * lets callers write throw rethrow(e), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
