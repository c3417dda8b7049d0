/*
 * Stores a value derived from two longs into a map held by MethodHolder. It looks up the
 * conversion method, the map accessor and the put method by reflection, taking the names from
 * decryptWithKey. The steps run in order: combine the longs, pass the result to a static Long
 * method that takes a long, get the map from component5 of MethodHolder.INSTANCE, then call a
 * two-argument Map method with a decoded key. Any failure leaves as the underlying throwable,
 * unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionBridge extends BaseResponse {
    private static byte[] firstKeyBytes = null;
    private static int firstKeyOffset = 0;
    private static byte[] secondKeyBytes = null;
    private static int secondKeyOffset;
    /**
     * With its default of 0, i is 53 and j is 123, both odd, so the odd branches run.
     */
    private static int counterSeed;
    private static int counterState;
    private static long storedValue;

    public static void initFirstKey() {
        firstKeyBytes = new byte[]{};
        firstKeyOffset = 103;
    }

    public static void initSecondKey() {
        secondKeyBytes = new byte[]{};
        secondKeyOffset = 21;
    }

    /**
     * Combines two longs, converts the result through a reflectively resolved {@link Long} method
     * and stores it under a decoded key in the map provided by {@link MethodHolder}.
     */
    public static void putLongPairIntoMap(long first, long second) {
        try {
            int i = counterSeed + 53;
            counterState = i % 128;
            long combined;
            // Even i adds second shifted right by 111, which Java masks to 47; odd i computes
            // first ^ (second << 32), because << binds tighter than ^, so first 5 and second 1
            // give 4294967301.
            if (i % 2 == 0) {
                combined = first + (second >>> 111);
                // The value read is discarded, but a missing field throws to the outer catch.
                ConfigHolder.class.getField("component5").get(null);
            } else {
                combined = first ^ second << 32;
                ConfigHolder.class.getField("component5").get(null);
            }
            Throwable error;
            failed: {
                Object convertedValue;
                try {
                    Object[] convertArgs = {combined};
                    // A touch slop below 256 shifts to 0, giving key 6043.
                    int convertKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6043;
                    Object[] convertNameOut = new Object[1];
                    decryptWithKey("", convertKey, convertNameOut);
                    String convertName = (String) convertNameOut[0];
                    Class[] convertTypes = {long.class};
                    Method method = Long.class.getMethod(convertName, convertTypes);
                    method.setAccessible(true);
                    convertedValue = method.invoke(null, convertArgs);
                } catch (Throwable e) {
                    error = e;
                    // Leaves the labeled block for the cause-unwrapping code below it.
                    break failed;
                }
                // This lookup sits outside the inner try blocks, so its exceptions skip the
                // unwrapping and go straight to the outer catch.
                Object holderInstance = MethodHolder.class.getField("INSTANCE").get(null);
                Object targetMap;
                try {
                    Method method = MethodHolder.class.getMethod("component5", null);
                    method.setAccessible(true);
                    targetMap = method.invoke(holderInstance, null);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int entryKeyId = 7177 - TextUtils.indexOf("", "", 0, 0);
                Object[] entryKeyOut = new Object[1];
                decryptWithKey("", entryKeyId, entryKeyOut);
                String entryKey = (String) entryKeyOut[0];
                try {
                    // Key goes in slot 0 and value in slot 1, matching the (Object, Object)
                    // signature.
                    Object[] putArgs = new Object[2];
                    putArgs[1] = convertedValue;
                    putArgs[0] = entryKey;
                    int putKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 36067;
                    Object[] putNameOut = new Object[1];
                    decryptWithKey("", putKey, putNameOut);
                    String putName = (String) putNameOut[0];
                    Class[] putTypes = {Object.class, Object.class};
                    Method method = Map.class.getMethod(putName, putTypes);
                    method.setAccessible(true);
                    method.invoke(targetMap, putArgs);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int j = counterSeed + 123;
                counterState = j % 128;
                // An even j runs throw null, raising NullPointerException, which the outer catch
                // passes on.
                if (j % 2 == 0) {
                    throw null;
                }
                return;
            }
            // Unwrap reflection failures so the original exception propagates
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
     * The cast to T is erased, so any throwable, checked or not, escapes without a throws clause,
     * and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
