/*
 * Defines a response subclass whose constructor hands a key from the constants holder, an optional
 * string and a callback to its parent, and which keeps static tables for rebuilding strings at
 * runtime. The static initializer sets its counters and runs initEarlyState, then initLateState,
 * then loadCharTable, so the character table is filled before the rest of the initializer runs.
 * ALRequestMessage reads data1 to produce strings.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Response type whose strings are kept in encoded byte and character tables and decoded at runtime.
public final class EncodedResponse extends BaseResponse {
    @Nullable
    private static byte[] data0 = null;
    private static final int expiry = 0;
    @Nullable
    private static byte[] data1 = null;
    private static int lambdaIndex;
    private static long getClassName;
    private static char[] charTable;
    private static int counterBase;
    private static int counterStep;
    private static int getElementIndex;
    private static int alignInstance;
    private static int loaderIndex;
    private static int loaderNext;
    private static long lineNumberStart;

    static {
        lambdaIndex = 0;
        initEarlyState();
        counterBase = 0;
        counterStep = 1;
        initLateState();
        getElementIndex = 0;
        alignInstance = 1;
        loaderIndex = 0;
        loaderNext = 1;
        loadCharTable();
        lineNumberStart = 1958963266888099331L;
        // Opaque branch: the sum is odd, so the throw is never reached.
        int i = getElementIndex + 59;
        alignInstance = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Builds a string by walking the encoded table from the given offset and accumulating differences.
    private static String ALRequestMessage(byte p0, byte p1, short p2) {
        // Reading starts at index p2*2+4 and the output holds p1*2+1 bytes; for example p2 = 0 and
        // p1 = 2 start at index 4 and yield five bytes.
        int index = p2 * 2 + 4;
        byte[] table = data1;
        int lastIndex = p1 * 2;
        int value = p0 + 97;
        byte[] out = new byte[lastIndex + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + -lastIndex;
            index++;
        } else {
            pos = 0;
        }
        // Each pass stores the current value, then subtracts the next table byte, so value 100
        // followed by a table byte of 3 gives 97; the loop ends after writing position lastIndex.
        while (true) {
            out[pos] = (byte) value;
            if (pos == lastIndex) {
                // This constructor turns each byte into one char with a zero high byte.
                return new String(out, 0);
            }
            pos++;
            value += -table[index];
            index++;
        }
    }

    public EncodedResponse(@Nullable String r4, @NotNull BaseResponse.Callback r5) {
        // The key always comes from the shared constants holder; callers supply only the nullable
        // string and the callback.
        super(Constants.ConstantsHolder.INSTANCE.getKey(), r4, r5);
    }

    public static void loadCharTable() {
        try {
            // asCharBuffer reads each char as two big-endian bytes, so filling 1959 chars needs
            // 3918 bytes from the string.
            char[] cArr = new char[1959];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1959);
            charTable = cArr;
            getClassName = -3906057504787545016L;
        } catch (Throwable t) {
            // Any failure is handed to rethrow, and whatever it returns is thrown.
            throw rethrow(t);
        }
    }
}
