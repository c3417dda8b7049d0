/*
 * Provides a response type built on BaseResponse together with static helpers that find methods
 * reflectively and call them. decodeName turns a slice of the stored char table into a string by
 * passing each char through two methods obtained from MethodResolver and moving a shared position
 * object forward with a third. storeValue packs two longs into one key, converts it through a Long
 * method whose name comes from decodeName, fetches a store from MetricCache and puts the converted
 * value into it through a Map method also found by a decoded name. Failures from reflective calls
 * are unwrapped to their cause and rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectiveBridge extends BaseResponse {

        /**
         * Passed as the seed argument to the mixing method for every character decodeName
         * produces.
         */
        private static long componentValue = -6261536157894132909L;

        private static int nextOpCounter = 1;

        private static int nextCallIndex = 1;

        private static int opCounter = 0;

        private static int stateCounter = 0;

        /**
         * Source chars for decodeName; each name is the slice chosen by the offset and length
         * arguments.
         */
        private static char[] componentCharArray = new char[] {};

        /**
         * Read by buildString; it stays null until initKeys runs from the static initializer.
         */
        private static byte[] componentByteArray = null;

        /**
         * Set to 14 by initKeys; decodeName takes resolve arguments from it.
         */
        private static int componentInt = 0;

        static {
            // Runs once when the class initializes, so the byte table and componentInt are set
            // before any helper uses them.
            initKeys();
        }

        // Builds a string from a running sum over componentByteArray.
        private static String buildString(byte offset, byte start, short length) {
            byte[] bytes = componentByteArray;
            // The byte table is read from position start * 3 + 4, and the result holds length * 4
            // + 1 bytes.
            int index = start * 3 + 4;
            int lastIndex = length * 4;
            int value = 118 - offset;
            byte[] result = new byte[lastIndex + 1];
            int position;
            if (bytes == null) {
                value = index + value;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                // Each step writes the running value and then adds the next table byte, so every
                // output byte is the starting value plus the sum of the table bytes read so far;
                // with length 0 the loop returns after writing only the starting value and reads
                // no table byte.
                result[position] = (byte) value;
                int next = position + 1;
                if (position == lastIndex) {
                    // The deprecated constructor with a high byte of 0 maps each byte to one char
                    // in the range 0 to 255.
                    return new String(result, 0);
                }
                value += bytes[index];
                index++;
                position = next;
            }
        }

        public ReflectiveBridge(@Nullable String responseId, @NotNull BaseResponse.Callback listener) {
            // The configuration from AppConfig.Provider.INSTANCE goes to BaseResponse along with
            // the given id and callback.
            super(AppConfig.Provider.INSTANCE.get(), responseId, listener);
        }

        // Decodes length chars of componentCharArray starting at offset with the given key and stores the result in out[0].
        private static void decodeName(char key, int length, int offset, Object[] out) {
            try {
                // charState carries the current position, and the position is handed to the
                // advance method on every step.
                CharState charState = new CharState();
                long[] decoded = new long[length];
                charState.index = 0;
                Throwable error;
                while (true) {
                    // This loop never increments the position itself; it moves on only because the
                    // advance method called at the end of each pass changes charState.index.
                    int current = charState.index;
                    if (current >= length) {
                        // The position is reset to 0 so that the same advance method can drive the
                        // second pass, which turns the decoded longs into chars.
                        char[] nameArray = new char[length];
                        charState.index = 0;
                        nextOpCounter = (opCounter + 113) % 128;
                        while (true) {
                            int position = charState.index;
                            if (position >= length) {
                                // Once every position is filled, the string is delivered through
                                // out[0], since the method returns nothing.
                                out[0] = new String(nameArray);
                                return;
                            }
                            int counter = opCounter + 11;
                            nextOpCounter = counter % 128;
                            if (counter % 2 == 0) {
                                nameArray[position] = (char) (int) decoded[position];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = charState;
                                    advanceArgs[0] = charState;
                                    Object advance = MethodResolver.lookup(2020003388);
                                    if (advance == null) {
                                        advance = MethodResolver.resolve(MotionEvent.axisFromString("") + 4737,
                                                (char) (Color.blue(0) + 10124), 52 - View.resolveSize(0, 0), -238939304,
                                                false, buildString((byte) 0, (byte) 0, (short) 0),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable t) {
                                    error = t;
                                    break;
                                }
                                int unused = 64 / 0;
                                continue;
                            }
                            // Each decoded long is narrowed through int to char, keeping its low
                            // 16 bits.
                            nameArray[position] = (char) (int) decoded[position];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = charState;
                                advanceArgs[0] = charState;
                                // lookup is tried first with a fixed id, and resolve is called
                                // only when lookup yields null; the advance method is found the
                                // same way at all three call sites.
                                Object advance = MethodResolver.lookup(2020003388);
                                if (advance == null) {
                                    advance = MethodResolver.resolve(4736 - TextUtils.getOffsetBefore("", 0),
                                            (char) ((android.os.Process.myPid() >> 22) + 10124),
                                            MotionEvent.axisFromString("") + 53, -238939304, false,
                                            buildString((byte) 0, (byte) 0, (short) 0), new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        break;
                    }
                    // offset plus length must stay within componentCharArray, or this index throws
                    // and the error is rethrown.
                    char encoded = componentCharArray[offset + current];
                    Object[] charArgs;
                    Object transform;
                    try {
                        charArgs = new Object[]{(int) encoded};
                        transform = MethodResolver.lookup(1480709268);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long transformed;
                    try {
                        if (transform == null) {
                            int resolveId = 6046 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char resolveKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int resolveLength = 51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            byte nameOffset = (byte) (componentInt >>> 2);
                            byte nameStart = (byte) (nameOffset - 3);
                            // With componentInt at 14, nameOffset is 3 and nameStart is 0, so the
                            // name passed here comes from buildString with length 0.
                            transform = MethodResolver.resolve(resolveId, resolveKey, resolveLength, -773518864, false,
                                    buildString(nameOffset, nameStart, (byte) nameStart), new Class[]{intType});
                        }
                        transformed = (Long) ((Method) transform).invoke(null, charArgs);
                        transformed.longValue();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long index = current;
                    long seed = componentValue;
                    long value;
                    try {
                        // The arguments are the transformed char, the position as a long, the seed
                        // and the key as an int, matching the declared parameter types long, long,
                        // long and int.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = index;
                        mixArgs[0] = transformed;
                        Object mix = MethodResolver.lookup(-1745711337);
                        if (mix == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int resolveId = 3110 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char resolveKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11541);
                            int resolveLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52;
                            String mixName = buildString((byte) 1, (byte) 0, (short) 0);
                            Class[] mixTypes = new Class[4];
                            Class<Long> longType = long.class;
                            mixTypes[0] = longType;
                            mixTypes[1] = longType;
                            mixTypes[2] = longType;
                            mixTypes[3] = intType;
                            mix = MethodResolver.resolve(resolveId, resolveKey, resolveLength, 508973683, false, mixName, mixTypes);
                        }
                        value = (Long) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // The result is stored at the current position before the position is
                    // advanced.
                    decoded[current] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = charState;
                        advanceArgs[0] = charState;
                        Object advance = MethodResolver.lookup(2020003388);
                        if (advance == null) {
                            advance = MethodResolver.resolve(4736 - (android.os.Process.myTid() >> 22),
                                    (char) (10123 - TextUtils.lastIndexOf("", '0')),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 52, -238939304, false,
                                    buildString((byte) 0, (byte) 0, (short) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                    break;
                }
                // Reflective calls wrap the thrown exception in InvocationTargetException, so its
                // cause, when present, is thrown instead and callers see the underlying exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                // This catch also receives the throws just above and passes them through rethrow
                // unchanged, with no checked-exception declaration.
                throw rethrow(undeclared);
            }
        }

        public static void storeValue(long p1, long p2) {
            try {
                // The shift binds tighter than the XOR, so p2 moves to the high half first; for
                // example p1 = 5 and p2 = 1 give 4294967296 XOR 5 = 4294967301, and only the low
                // 32 bits of p2 survive the shift.
                long key = p1 ^ p2 << 32;
                // The value read is discarded; reading the public static field makes ConfigHolder
                // initialize, and the call throws if the field does not exist.
                ConfigHolder.class.getField("component5").get(null);
                nextCallIndex = (stateCounter + 53) % 128;
                Throwable error;
                // Each failing step inside a try records its Throwable and leaves this block, so
                // those failures share the unwrapping below.
                invocation:
                {
                    Object boxedKey;
                    try {
                        Object[] keyArgs = {key};
                        char nameKey = (char) (View.resolveSizeAndState(0, 0, 0) + 58652);
                        int nameLength = TextUtils.lastIndexOf("", '0', 0) + 8;
                        // View.getDefaultSize(0, 0) yields 0 for an unspecified measure spec, so
                        // this name is read from the start of the char table.
                        int nameOffset = View.getDefaultSize(0, 0);
                        Object[] decodedName = new Object[1];
                        decodeName(nameKey, nameLength, nameOffset, decodedName);
                        String methodName = (String) decodedName[0];
                        Class[] parameterTypes = {long.class};
                        // The method is looked up on Long with one long parameter and invoked with
                        // a null receiver, so it must be static; its boxed result is the value
                        // that gets stored.
                        Method preparePayload = Long.class.getMethod(methodName, parameterTypes);
                        preparePayload.setAccessible(true);
                        boxedKey = preparePayload.invoke(null, keyArgs);
                    } catch (Throwable t) {
                        error = t;
                        break invocation;
                    }
                    // This read and the decodeName call at 530 sit outside the inner try blocks,
                    // so their failures skip the cause unwrapping and reach the outer catch
                    // directly.
                    Object cacheInstance = MetricCache.class.getField("INSTANCE").get(null);
                    Object store;
                    try {
                        // The store comes from the public component5 accessor of the MetricCache
                        // singleton and is later used as a Map.
                        Method getCache = MetricCache.class.getMethod("component5", null);
                        getCache.setAccessible(true);
                        store = getCache.invoke(cacheInstance, null);
                    } catch (Throwable t) {
                        error = t;
                        break invocation;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char entryNameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int entryNameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
                    // Color.alpha(0) is 0, so the entry key is read from offset 7 of the char
                    // table.
                    int entryNameOffset = 7 - Color.alpha(0);
                    Object[] decodedEntry = new Object[1];
                    decodeName(entryNameKey, entryNameLength, entryNameOffset, decodedEntry);
                    String entryKey = (String) decodedEntry[0];
                    try {
                        Object[] putArgs = new Object[2];
                        putArgs[1] = boxedKey;
                        putArgs[0] = entryKey;
                        char putNameKey = (char) (AndroidCharacter.getMirror('0') + 9871);
                        int putNameLength = 3 - (android.os.Process.myPid() >> 22);
                        // MeasureSpec.getSize(0) is 0, so this method name is read from offset 10.
                        int putNameOffset = View.MeasureSpec.getSize(0) + 10;
                        Object[] decodedPut = new Object[1];
                        decodeName(putNameKey, putNameLength, putNameOffset, decodedPut);
                        String putName = (String) decodedPut[0];
                        Class[] putTypes = {Object.class, Object.class};
                        // The method is looked up on the Map interface, so invoking it on the
                        // store runs the store's own implementation, with the entry key as the
                        // first argument and the converted value as the second.
                        Method invocationTarget = Map.class.getMethod(putName, putTypes);
                        invocationTarget.setAccessible(true);
                        invocationTarget.invoke(store, putArgs);
                        return;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * The method is public and can run again, and each call replaces the byte table with a new
         * empty array and resets componentInt to 14.
         */
        public static void initKeys() {
            componentByteArray = new byte[] {};
            componentInt = 14;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type parameter is unchecked and erased, so the Throwable leaves
            // unchanged while the compiler treats it as T; the RuntimeException return type lets
            // call sites write throw rethrow(...).
            throw (T) thrown;
        }
   }
