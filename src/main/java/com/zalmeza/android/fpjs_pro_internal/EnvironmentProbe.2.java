package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import unnamed.BitMixer;
import unnamed.HashCombiner;
import unnamed.StringUtils;

/**
 * Probe that runs a fixed chain of environment checks and stops at the first one that reports.
 * Each check turns its outcome into a code: the caller's base value when nothing was found, or
 * base XORed with a nonzero, check-specific number when something was. The static counters
 * stateIndex and modeFlag carry state from one call to the next, and several branches depend on
 * whether they are odd or even.
 */
public final class EnvironmentProbe extends BaseResponse {
    /**
     * Needs to be filled before runChecks reaches the lookups that read its element 6. It starts
     * out null, so reading it too early throws inside a try block, and that ends the whole run
     * through the failure handler at the end of runChecks.
     */
    private static byte[] decodeTableA = null;
    private static long startTime;
    /**
     * Every write in runChecks takes modeFlag plus a constant, modulo 128. Both values start at 0
     * and the sums are never negative, so each stays in 0..127. Example: with modeFlag 120, (120 +
     * 67) % 128 gives 59.
     */
    private static int stateIndex;
    /**
     * Its parity picks between branches: modeFlag + 67, + 123 and + 23 are tested with % 2. Each
     * write takes stateIndex plus a constant, modulo 128, so it stays in 0..127.
     */
    private static int modeFlag;

    /**
     * Runs a chain of checks and returns at the first hit. The result holds
     * {int[]{code}, int[]{base}, null, int[]{hash}, findings or null}; the code equals base when nothing was found.
     */
    public static Object[] runChecks(Context context, int base, int flags, int seed) {
        // A single try wraps the whole method, so every throwable leaves through rethrow. That
        // includes causes unwrapped by the failure handler and exceptions thrown outside the inner
        // try blocks.
        try {
            // clean is set to base and never reassigned, so "code != base" is the hit test
            // everywhere below. Almost every hit code is base XORed with a nonzero offset, so it
            // can never equal base by chance. The exceptions are the (bits32 + 199) check and the
            // table checks, whose offsets come from loop indexes.
            int clean = base;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Each decryptFromTable argument is a constant plus a term taken from a library call
            // with a fixed argument: a sign in -1..1, or a call that returns 0. Only the sum
            // reaches the decoder, so if you change either part, the other has to change with it.
            int off4 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 716;
            char key = (char) KeyEvent.normalizeMetaState(0);
            int len5 = 8 - Color.red(0);
            Object[] out = new Object[1];
            // decryptFromTable writes its result into out[0], and the caller casts it to String.
            // Every decode in this method uses a fresh one-element array.
            decryptFromTable(off4, key, len5, out);
            // Decoded once here and reused further down: as one entry of the third row of the
            // property table, and as the trailing argument of rows 8 and 18 to 23. Changing this
            // decode changes all of those rows.
            String sharedEntry = (String) out[0];
            int off6 = ViewConfiguration.getPressedStateDuration() >> 16;
            float length = PointF.length(0.0F, 0.0F);
            char key1 = (char) (35481 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int len7 = 27 - KeyEvent.getDeadChar(0, 0);
            // Names for the first scan. Each one is passed on its own to the method cached under
            // -1567326429, which takes one String and returns a Long.
            String[] names = new String[4];
            Object[] out1 = new Object[1];
            decryptFromTable(off6, key1, len7, out1);
            names[0] = (String) out1[0];
            int off8 = (ViewConfiguration.getEdgeSlop() >> 16) + 27;
            char key2 = (char) (Color.blue(0) + 7548);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int len9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24;
            Object[] out2 = new Object[1];
            decryptFromTable(off8, key2, len9, out2);
            names[1] = (String) out2[0];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int off10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52;
            char key3 = (char) (5823 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int len11 = 17 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out3 = new Object[1];
            decryptFromTable(off10, key3, len11, out3);
            names[2] = (String) out3[0];
            int off12 = 70 - Color.alpha(0);
            char key4 = (char) View.resolveSize(0, 0);
            int len13 = 27 - TextUtils.indexOf("", '0');
            Object[] out4 = new Object[1];
            decryptFromTable(off12, key4, len13, out4);
            names[3] = (String) out4[0];
            String[] names1 = names;
            // index14 is the only loop variable of the outer while. Once it reaches 4, the rest of
            // the method runs exactly once, and every path then either returns or breaks to the
            // failure handler.
            int index14 = 0;
            while (true) {
                // Holds whatever a reflective call threw. Every labeled or unlabeled break that
                // leaves the scans carries it to the handler after the loops, which rethrows its
                // cause when there is one.
                Throwable failure;
                firstScan: {
                    int code15;
                    // Names are tried in array order, so when several would hit, the lowest index
                    // decides the code.
                    if (index14 < 4) {
                        String text1 = names1[index14];
                        long value;
                        try {
                            Object[] args5 = {text1};
                            // cached returns a method that was already resolved for this id, or
                            // null. On null, resolve builds it from decoded arguments and a
                            // parameter-type array. The same id is resolved at several call sites
                            // with the same parameter types, so whichever site runs first resolves
                            // it for all the others.
                            Object method = ReflectionCache.cached(-1567326429);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int off16 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6046;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char key5 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                int len17 = TextUtils.indexOf("", "", 0) + 52;
                                Object[] out6 = new Object[1];
                                decodeBytes((byte) 0, 2, (byte) 1, out6);
                                method = ReflectionCache.resolve(off16, key5, len17, 724607559, false, (String) out6[0],
                                        new Class[]{String.class});
                            }
                            // The Long is unboxed into a long. A null return therefore throws
                            // inside this try and ends the run the same way a failed invoke does.
                            value = (Long) ((Method) method).invoke(null, args5);
                        } catch (Throwable error) {
                            // A failed lookup is not counted as a hit or a miss. The whole run is
                            // abandoned through the failure handler.
                            failure = error;
                            break firstScan;
                        }
                        // salt() is called on every iteration and fed into the mix, so this test
                        // is not a function of the looked-up value alone.
                        int noise = HashCombiner.salt();
                        long mask = value;
                        long mask1 = noise;
                        long mask2 = ~mask1;
                        long mask3 = ~mask;
                        long mixed = HashCombiner.mixLong(672L, ~(mask3 | mask2) | ~(mask3 | 0xffffffff9e7366d0L),
                                -672L * (~(0x618c992fL | mask2) | ~(mask | mask1))
                                + ((mask | ~(0xffffffff9e7366d0L | mask1)) * 672L + (-1343L * value + -1101434631984L)),
                                2139358447L);
                        int myPid = android.os.Process.myPid();
                        int bits16 = ~(~myPid | 0xcd9fbb15);
                        // & binds tighter than |, so this reads as (high word & mask) | (low word
                        // & mask). The masks are rebuilt from the pid and from base on each pass.
                        // A zero result means this name gave no hit.
                        if (((int) (mixed >> 32) & (~(myPid | 0x336a54ea) | bits16) * 338
                                + ((~(0x326044ea | myPid) | (0x10a1000 | bits16)) * -338 - 1259113046) | (int) mixed
                                & (~(0x8ba03ca4 | base) | 0x81001004) * 302 + (~(0xebeabeee | base) * -604
                                + ((~(~base | 0xebeabeee) | ~(0x9fb57db5 | base)) * -302 + 760580011))) == 0) {
                            // A miss moves to the next name. After the fourth name the loop falls
                            // into the clean branch below.
                            index14++;
                            continue;
                        }
                        // Adding 190 makes the hit offset nonzero, so names 0..3 report base ^ 190
                        // through base ^ 193. Example: base 0 and a hit on name 2 give code 192.
                        index14 += 190;
                        code15 = base ^ index14;
                    } else {
                        // All four names missed, so this step reports clean and control moves on
                        // to the second scan.
                        code15 = clean;
                    }
                    // Hit path: build the five-slot result and return straight away. Later checks
                    // do not run.
                    if (code15 != base) {
                        // Slot layout, shared by every result in this method: [0] code, [1] base,
                        // [2] always null, [3] hash, [4] findings list or null.
                        Object[] result5 = new Object[5];
                        int[] codeSlot = (int[]) (result5[0] = new int[1]);
                        int[] baseSlot = (int[]) (result5[1] = new int[1]);
                        result5[3] = new int[1];
                        baseSlot[0] = base;
                        codeSlot[0] = code15;
                        result5[4] = null;
                        result5[2] = null;
                        Object[] result6 = result5;
                        int myUid = android.os.Process.myUid();
                        int bits16 = ~myUid;
                        // The seed reaches the hash only through this mixInt call. The other
                        // arguments come from the uid, so the hash depends on both.
                        int mixedCode = HashCombiner.mixInt(~(myUid | 0xd0e467ea) | ~(0x1968fa59 | bits16), 406,
                                ~(0xef9f9db7 | bits16) * -406
                                + ((~(0xe69705a6 | myUid) | ~(0x3f7bfa5d | bits16)) * -406 - 549557690), 16, seed);
                        // Three xorshift steps follow (left 13, unsigned right 17, left 5). Worked
                        // example: an input of 1 becomes 0x2001 after the first step, stays 0x2001
                        // after the second, and becomes 0x42021 after the third. The >>> keeps the
                        // sign bit from smearing into the high bits.
                        int shift17 = mixedCode ^ mixedCode << 13;
                        int shift18 = shift17 ^ shift17 >>> 17;
                        ((int[]) result6[3])[0] = shift18 ^ shift18 << 5;
                        // Returning here skips every later check, so check order decides which
                        // finding wins when several apply.
                        return result6;
                    }
                    // Names for the second scan. They go to the same method id as the first scan,
                    // so they share one cached Method.
                    int off16 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 98;
                    char key5 = (char) (TextUtils.indexOf("", '0', 0) + 48208);
                    int len17 = TextUtils.indexOf("", '0', 0) + 13;
                    String[] names2 = new String[3];
                    Object[] out5 = new Object[1];
                    decryptFromTable(off16, key5, len17, out5);
                    names2[0] = (String) out5[0];
                    int off18 = 110 - (ViewConfiguration.getTapTimeout() >> 16);
                    char key6 = (char) (Color.blue(0) + 18976);
                    int len19 = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] out6 = new Object[1];
                    decryptFromTable(off18, key6, len19, out6);
                    names2[1] = (String) out6[0];
                    int off20 = TextUtils.indexOf("", '0', 0) + 124;
                    char key7 = (char) (3483 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int len21 = TextUtils.getTrimmedLength("") + 18;
                    Object[] out7 = new Object[1];
                    decryptFromTable(off20, key7, len21, out7);
                    names2[2] = (String) out7[0];
                    String[] names3 = names2;
                    int index22 = 0;
                    // Label for the main check sequence. A labeled break from any nested loop
                    // below, and an unlabeled break directly in this loop, both leave the scan and
                    // land in the failure handler.
                    scan: while (true) {
                        int code23;
                        if (index22 < 3) {
                            String text1 = names3[index22];
                            long value;
                            try {
                                Object[] args8 = {text1};
                                Object method = ReflectionCache.cached(-1567326429);
                                if (method == null) {
                                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                                    int off24 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)
                                            + 6046;
                                    char key8 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int len25 = 51 - ImageFormat.getBitsPerPixel(0);
                                    Object[] out9 = new Object[1];
                                    decodeBytes((byte) 0, 2, (byte) 1, out9);
                                    method = ReflectionCache.resolve(off24, key8, len25, 724607559, false, (String) out9[0],
                                            new Class[]{String.class});
                                }
                                value = (Long) ((Method) method).invoke(null, args8);
                            } catch (Throwable error) {
                                failure = error;
                                // Leaves the scan loop directly. There is no retry or skip of the
                                // name that failed.
                                break;
                            }
                            // The thread id enters the mix, and the CPU-time and base-derived
                            // masks enter the test.
                            long mask = android.os.Process.myTid();
                            long mask1 = ~mask;
                            long mixed = HashCombiner.mixLong(184L, ~(0xfffffffff14695d6L | mask1),
                                    -184L * (mask | ~(~value | 0xeb96a29L)) + ((~(0xfffffffff14695d6L | value)
                                    | ~(mask1 | value)) * 184L + (185L * value + -45206922063L)), 255721878L);
                            int bits24 = ~(0x443d23eb | base);
                            int bits25 = BitMixer.combine(0xaa82cc00 | bits24, 220, (0xee92ce40 | bits24) * -220 + 721708178, -1469587432)
                                    & (int) (mixed >> 32);
                            int bits26 = (int) android.os.Process.getElapsedCpuTime();
                            if (((int) mixed & (~(bits26 | 0x9b72efca) | 0xee2ba8b) * 272 + ((~(0x648d1035 | bits26) | 0x91104540)
                                    * -272 + ((~(0xf59d5575 | ~bits26) | ~(0x9ff2ffcb | bits26)) * -272 + 59653445)) | bits25)
                                    == 0) {
                                index22++;
                                continue;
                            }
                            // Offset 270 maps names 0..2 to base ^ 270 through base ^ 272. These
                            // do not overlap with the first scan's 190..193.
                            index22 += 270;
                            code23 = base ^ index22;
                        } else {
                            // All three names missed, so this step reports clean.
                            code23 = clean;
                        }
                        if (code23 != base) {
                            Object[] result8 = new Object[5];
                            int[] codeSlot = (int[]) (result8[0] = new int[1]);
                            int[] baseSlot = (int[]) (result8[1] = new int[1]);
                            result8[3] = new int[1];
                            baseSlot[0] = base;
                            codeSlot[0] = code23;
                            result8[4] = null;
                            result8[2] = null;
                            Object[] result9 = result8;
                            // The hash input here comes from a scrambled constant. Only the seed
                            // varies it between calls.
                            int scrambled = HashCombiner.scramble(1968482151);
                            int mixedCode = HashCombiner.mixInt(scrambled | 0xe807cf9, 104,
                                    ~(~scrambled | 0x3e847dfd) * -104 + ((~(0xc5fbea8a | scrambled) | 0xa001471) * 104 - 760670786), 16,
                                    seed);
                            int shift24 = mixedCode ^ mixedCode << 13;
                            int shift25 = shift24 ^ shift24 >>> 17;
                            ((int[]) result9[3])[0] = shift25 ^ shift25 << 5;
                            return result9;
                        }
                        // A single name for the method cached under -1355975516, which takes one
                        // String and returns a Long.
                        int off24 = TextUtils.indexOf("", '0', 0) + 142;
                        char key8 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9386);
                        int len25 = TextUtils.lastIndexOf("", '0') + 15;
                        Object[] out8 = new Object[1];
                        decryptFromTable(off24, key8, len25, out8);
                        String text1 = (String) out8[0];
                        long value;
                        try {
                            Object[] args9 = {text1};
                            Object method = ReflectionCache.cached(-1355975516);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int off26 = 6047 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key9 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                int len27 = 52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                // Reads element 6 of decodeTableA, which has to be non-null by
                                // now. The negated byte is the second decodeBytes argument, and
                                // the third argument is that value minus 2.
                                byte nameKey = (byte) -decodeTableA[6];
                                Object[] out10 = new Object[1];
                                decodeBytes((byte) 0, nameKey, (byte) (nameKey - 2), out10);
                                method = ReflectionCache.resolve(off26, key9, len27, 646556096, false, (String) out10[0],
                                        new Class[]{String.class});
                            }
                            value = (Long) ((Method) method).invoke(null, args9);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // Free memory is read at call time and enters the mix, so the outcome can
                        // change as the heap changes.
                        int bits26 = (int) Runtime.getRuntime().freeMemory();
                        long mask = ~value;
                        long mask1 = bits26;
                        long mask2 = ~mask1;
                        long mask3 = ~(value | 0x4d0d9e13L);
                        long mixed = HashCombiner.mixLong(370L, mask3,
                                -370L * (~(0xffffffffb2f261ecL | mask2) | ~(mask1 | mask) | mask3) + ((~(mask | mask2)
                                | ~(0xffffffffb2f261ecL | mask1)) * -370L + (371L * value + 479605822857L)),
                                -1633255706L);
                        int bits27 = ~(int) Runtime.getRuntime().totalMemory();
                        int notBase = ~base;
                        int code29;
                        // A nonzero test reports base ^ 0x10a directly and skips the two string
                        // lookups in the else branch.
                        if (((int) (mixed >> 32)
                                & (~(bits27 | 0x922b8405) | 0xaeaaaa5f) * 184 + ((0xbeabae5f | bits27) * 184 - 889200102)
                                | (int) mixed & (~(0x14bbd1f0 | notBase) | 0xaa81b0) * 564 + (~(0xbfbbfdf6 | base) * 1128
                                + ((~(0x40ee83b9 | notBase) | 0x14bbd1f0 | ~(0xbf117c46 | base)) * -564 + 1252391809))) != 0) {
                            code29 = base ^ 0x10a;
                        } else {
                            // Takes the else branch only when the numeric test was zero.
                            int off30 = 155 - TextUtils.getOffsetAfter("", 0);
                            char key9 = (char) (44876 - Drawable.resolveOpacity(0, 0));
                            int len31 = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] out9 = new Object[1];
                            decryptFromTable(off30, key9, len31, out9);
                            String text2 = (String) out9[0];
                            String text3;
                            try {
                                Object[] args10 = {text2};
                                // Id -417469134 takes one String and returns a String. Null or
                                // empty counts as absent wherever it is used.
                                Object method = ReflectionCache.cached(-417469134);
                                if (method == null) {
                                    int off32 = TextUtils.lastIndexOf("", '0') + 6203;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key10 = (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    int len33 = 51 - ExpandableListView.getPackedPositionType(0L);
                                    Object[] out11 = new Object[1];
                                    decodeBytes((byte) 0, 0, (byte) 1, out11);
                                    method = ReflectionCache.resolve(off32, key10, len33, 1857630294, false, (String) out11[0],
                                            new Class[]{String.class});
                                }
                                text3 = (String) ((Method) method).invoke(null, args10);
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            // If the first lookup is empty, a second name is tried. A nonempty
                            // result from either lookup gives the same 0x10b, so the code does not
                            // say which one matched. Both empty gives clean.
                            if (text3 == null || text3.length() == 0) {
                                int off32 = 179 - Drawable.resolveOpacity(0, 0);
                                char key10 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int len33 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
                                Object[] out10 = new Object[1];
                                decryptFromTable(off32, key10, len33, out10);
                                String text4 = (String) out10[0];
                                String text5;
                                try {
                                    Object[] args11 = {text4};
                                    Object method = ReflectionCache.cached(-417469134);
                                    if (method == null) {
                                        int off34 = KeyEvent.normalizeMetaState(0) + 6202;
                                        char key11 = (char) TextUtils.getOffsetBefore("", 0);
                                        int len35 = TextUtils.getCapsMode("", 0, 0) + 51;
                                        Object[] out12 = new Object[1];
                                        decodeBytes((byte) 0, 0, (byte) 1, out12);
                                        method = ReflectionCache.resolve(off34, key11, len35, 1857630294, false, (String) out12[0],
                                                new Class[]{String.class});
                                    }
                                    text5 = (String) ((Method) method).invoke(null, args11);
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                if (text5 == null || text5.length() == 0) {
                                    code29 = clean;
                                } else {
                                    code29 = base ^ 0x10b;
                                }
                            } else {
                                code29 = base ^ 0x10b;
                            }
                        }
                        // Covers both the 0x10a and the 0x10b outcomes. The seed enters through
                        // mixInt as before.
                        if (code29 != base) {
                            Object[] result9 = new Object[5];
                            int[] codeSlot = (int[]) (result9[0] = new int[1]);
                            int[] baseSlot = (int[]) (result9[1] = new int[1]);
                            result9[3] = new int[1];
                            baseSlot[0] = base;
                            codeSlot[0] = code29;
                            result9[4] = null;
                            result9[2] = null;
                            Object[] result10 = result9;
                            int myPid = android.os.Process.myPid();
                            int mixedCode = HashCombiner.mixInt(~(~myPid | 0xddef56ef), -948,
                                    (~(0xd9ec16e7 | myPid) | 0xdd8f56a9) * -948 - 1056133930, 603381436, seed);
                            int shift30 = mixedCode ^ mixedCode << 13;
                            int shift31 = shift30 ^ shift30 >>> 17;
                            ((int[]) result10[3])[0] = shift31 ^ shift31 << 5;
                            return result10;
                        }
                        long value1;
                        try {
                            // Id -409411793 takes no arguments. Passing null as the argument array
                            // to Method.invoke is accepted for a zero-parameter method.
                            Object method = ReflectionCache.cached(-409411793);
                            if (method == null) {
                                int off30 = Color.green(0) + 6511;
                                char key9 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                int len31 = (ViewConfiguration.getLongPressTimeout() >> 16) + 52;
                                Object[] out9 = new Object[1];
                                decodeBytes((byte) 0, 2, (byte) 0, out9);
                                method = ReflectionCache.resolve(off30, key9, len31, 1849426507, false, (String) out9[0], new Class[0]);
                            }
                            value1 = (Long) ((Method) method).invoke(null, null);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // notBaseCopy is ~base. It and base keep feeding the masks from here to
                        // the end.
                        Runtime runtime = Runtime.getRuntime();
                        int notBaseCopy = notBase;
                        int bits31 = (int) runtime.freeMemory();
                        long mask4 = ~(0xffffffffc358c840L | value1);
                        long mask5 = ~value1;
                        long mask6 = ~(mask5 | 0x3ca737bfL);
                        long mask7 = bits31;
                        long mixed1 = HashCombiner.mixLong(398L, mask4 | ~(mask5 | ~mask7) | mask6,
                                -1194L * (0x3ca737bfL | value1)
                                + ((mask4 | mask6 | ~(mask5 | mask7)) * 398L + (399L * value1 + 406019105457L)), -1388266841L);
                        // Same (high & mask) | (low & mask) shape as the other tests, but the
                        // value is kept as a number instead of being compared with zero.
                        int bits32 = (int) (mixed1 >> 32) & BitMixer.combine(~(0x186f29c2 | base) | 0xc280d415 | ~(0x3d3b2be8 | base), -1444,
                                (notBaseCopy | 0xdaabfdd5) * 1444 - 1153123274, 1190009460) | (int) mixed1 & (~(0x86160933 | notBaseCopy)
                                | 0x49804444) * 672 + ((~(0x79e9f6cc | base) | ~(0xcf944c76 | notBaseCopy)) * -672
                                + ((~(0x306bb389 | base) | 0x79e9f6cc) * 672 - 1195556107));
                        int code33;
                        // The hit code is (bits32 + 199) ^ base. Example: bits32 1 gives base ^
                        // 200. A bits32 of -199 sums to 0, gives a code equal to base, and is
                        // treated as clean.
                        if (bits32 != 0) {
                            bits32 += 199;
                            code33 = bits32 ^ base;
                        } else {
                            // A zero test means nothing to report, so control moves on to the file
                            // check.
                            code33 = clean;
                        }
                        if (code33 != base) {
                            Object[] result9 = new Object[5];
                            int[] codeSlot = (int[]) (result9[0] = new int[1]);
                            int[] baseSlot = (int[]) (result9[1] = new int[1]);
                            result9[3] = new int[1];
                            baseSlot[0] = base;
                            codeSlot[0] = code33;
                            result9[4] = null;
                            result9[2] = null;
                            Object[] result10 = result9;
                            int bits34 = (int) SystemClock.uptimeMillis();
                            int mixedCode = HashCombiner.mixInt(~(~bits34 | 0x3004a529) | 0xd784b793, 381,
                                    (0xf784b7bb | bits34) * -381 + 1225408706, -1619358396, seed);
                            int shift35 = mixedCode ^ mixedCode << 13;
                            int shift36 = shift35 ^ shift35 >>> 17;
                            ((int[]) result10[3])[0] = shift36 ^ shift36 << 5;
                            return result10;
                        }
                        // Decodes a file path (text2) and the text to look for in it (text3).
                        int off34 = 203 - KeyEvent.keyCodeFromString("");
                        char key9 = (char) Color.argb(0, 0, 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int len35 = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] out9 = new Object[1];
                        decryptFromTable(off34, key9, len35, out9);
                        String text2 = (String) out9[0];
                        int off36 = 223 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char key10 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        int len37 = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] out10 = new Object[1];
                        decryptFromTable(off36, key10, len37, out10);
                        String text3 = (String) out10[0];
                        // A path that does not exist or is not a regular file counts as a miss,
                        // not as a failure.
                        File file = new File(text2);
                        int code38;
                        fileCheck: {
                            fileMiss: {
                                if (file.exists() && file.isFile()) {
                                    try {
                                        // A FileInputStream that cannot be opened, for example
                                        // because the file disappeared after the exists check,
                                        // throws FileNotFoundException. That is an IOException,
                                        // and the catch below treats it as a miss.
                                        Scanner scanner = new Scanner(new FileInputStream(file));
                                        int off39 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 229;
                                        char key11 = (char) (TextUtils.lastIndexOf("", '0') + 1014);
                                        int len40 = AndroidCharacter.getMirror('0') - 46;
                                        Object[] out11 = new Object[1];
                                        decryptFromTable(off39, key11, len40, out11);
                                        // useDelimiter returns the same Scanner, so closing
                                        // tokenizer also closes scanner and the underlying stream.
                                        Scanner tokenizer = scanner.useDelimiter((String) out11[0]);
                                        // Only the first token, up to the decoded delimiter, is
                                        // read. An empty file yields "", and contains then
                                        // succeeds only when text3 is empty. Scanner keeps read
                                        // errors to itself rather than throwing, so a failed read
                                        // shows up as a shorter or empty token.
                                        String text4 = tokenizer.hasNext() ? tokenizer.next() : "";
                                        tokenizer.close();
                                        if (!text4.contains(text3)) {
                                            break fileMiss;
                                        }
                                    } catch (IOException error) {
                                        // Open errors count as a miss. The run continues instead
                                        // of aborting, which is unlike the reflective lookups.
                                        break fileMiss;
                                    }
                                    // Even with a match, this reports only when modeFlag + 67 is
                                    // even, that is, when modeFlag is odd. Example: modeFlag 0
                                    // gives 67, which is odd, so the match falls through to clean.
                                    // stateIndex is updated either way.
                                    int counter39 = modeFlag + 67;
                                    stateIndex = counter39 % 128;
                                    if (counter39 % 2 == 0) {
                                        code38 = base ^ 0x106;
                                        break fileCheck;
                                    }
                                }
                            }
                            // Covers a missing file, an unreadable file, a token without text3,
                            // and a match suppressed by the parity test.
                            code38 = clean;
                        }
                        if (code38 != base) {
                            Object[] result11 = new Object[5];
                            int[] codeSlot = (int[]) (result11[0] = new int[1]);
                            int[] baseSlot = (int[]) (result11[1] = new int[1]);
                            int[] hashSlot = (int[]) (result11[3] = new int[1]);
                            baseSlot[0] = base;
                            codeSlot[0] = code38;
                            result11[4] = null;
                            result11[2] = null;
                            int mixedCode = HashCombiner.mixInt(~(0x290a6457 | base) | 0x1f7a2e17, 272,
                                    (~(0xd6f59ba8 | base) | 0x20004040) * -272
                                    + ((~(0xf6f5dbe8 | notBaseCopy) | ~(0x3f7a6e57 | base)) * -272 + 1908291182), 16, seed);
                            int shift39 = mixedCode ^ mixedCode << 13;
                            int shift40 = shift39 ^ shift39 >>> 17;
                            hashSlot[0] = shift40 ^ shift40 << 5;
                            return result11;
                        }
                        // Names for the fourth scan, using the -1355975516 method like the single
                        // lookup above.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int off39 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 230;
                        char key11 = (char) Drawable.resolveOpacity(0, 0);
                        int len40 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
                        String[] names4 = new String[4];
                        Object[] out11 = new Object[1];
                        decryptFromTable(off39, key11, len40, out11);
                        names4[0] = (String) out11[0];
                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        int off41 = (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 261;
                        char key12 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                        int len42 = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 22;
                        Object[] out12 = new Object[1];
                        decryptFromTable(off41, key12, len42, out12);
                        names4[1] = (String) out12[0];
                        int off43 = 285 - KeyEvent.getDeadChar(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key13 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32203);
                        int len44 = 28 - Color.argb(0, 0, 0, 0);
                        Object[] out13 = new Object[1];
                        decryptFromTable(off43, key13, len44, out13);
                        names4[2] = (String) out13[0];
                        int off45 = Color.blue(0) + 313;
                        char key14 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54022);
                        int len46 = TextUtils.getOffsetAfter("", 0) + 14;
                        Object[] out14 = new Object[1];
                        decryptFromTable(off45, key14, len46, out14);
                        names4[3] = (String) out14[0];
                        String[] names5 = names4;
                        int index47 = 0;
                        while (true) {
                            int code48;
                            if (index47 < 4) {
                                String text4 = names5[index47];
                                long value2;
                                try {
                                    Object[] args15 = {text4};
                                    Object method = ReflectionCache.cached(-1355975516);
                                    if (method == null) {
                                        int off49 = 6046 - Gravity.getAbsoluteGravity(0, 0);
                                        char key15 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                        int len50 = View.combineMeasuredStates(0, 0) + 52;
                                        byte nameKey = (byte) -decodeTableA[6];
                                        Object[] out16 = new Object[1];
                                        decodeBytes((byte) 0, nameKey, (byte) (nameKey - 2), out16);
                                        method = ReflectionCache.resolve(off49, key15, len50, 646556096, false, (String) out16[0],
                                                new Class[]{String.class});
                                    }
                                    value2 = (Long) ((Method) method).invoke(null, args15);
                                } catch (Throwable error) {
                                    failure = error;
                                    break scan;
                                }
                                // The truncated CPU time is sign-extended into a long before
                                // masking, so a negative int sets the high word too.
                                long mask8 = (int) android.os.Process.getElapsedCpuTime();
                                long mask9 = ~mask8;
                                long mask10 = ~value2;
                                long mask11 = mask9 | 0x53aae45dL;
                                long mixed2 = HashCombiner.mixLong(904L, ~(mask8 | mask10) | ~(0xffffffffac551ba2L | value2) | ~mask11,
                                        (~(0xffffffffac551ba2L | mask10 | mask8) | ~(mask11 | value2)) * 904L + (-1808L
                                        * (~(0xffffffffac551ba2L | mask8) | ~(mask9 | value2))
                                        + (-903L * value2 + 1270356200645L)), -1744226148L);
                                int bits49 = (int) (mixed2 >> 32) & BitMixer.combine(~(0xb7bbfb7f | base) | 0x2118104, 446,
                                        (~(0xb211936c | notBaseCopy) | 0x5aa6813) * 446 + 384374654, -555658982);
                                int bits50 = (int) Runtime.getRuntime().maxMemory();
                                int bits51 = ~bits50;
                                // The masks here come from maxMemory and base. A zero result moves
                                // on to the next name.
                                if (((int) mixed2 & (~(bits50 | 0x6346abc4) | 0x470efe91) * 519 + ((~(bits51 | 0xfbf7abee)
                                        | ~(0x674effd5 | bits50)) * -519
                                        + ((~(0xb8f1016e | bits51) | 0x6346abc4) * 519 + 1453938690)) | bits49) == 0) {
                                    index47++;
                                    continue;
                                }
                                // Offset 252 maps names 0..3 to base ^ 252 through base ^ 255.
                                index47 += 252;
                                code48 = base ^ index47;
                            } else {
                                code48 = clean;
                            }
                            if (code48 != base) {
                                Object[] result15 = new Object[5];
                                int[] codeSlot = (int[]) (result15[0] = new int[1]);
                                int[] baseSlot = (int[]) (result15[1] = new int[1]);
                                result15[3] = new int[1];
                                baseSlot[0] = base;
                                codeSlot[0] = code48;
                                result15[4] = null;
                                result15[2] = null;
                                Object[] result16 = result15;
                                int bits49 = (int) SystemClock.uptimeMillis();
                                int mixedCode = HashCombiner.mixInt(~(bits49 | 0xffed7799) | 0x7600208, 446,
                                        (~(~bits49 | 0xdf647399) | 0x20890400) * 446 - 242387254, -1363871728, seed);
                                int shift50 = mixedCode ^ mixedCode << 13;
                                int shift51 = shift50 ^ shift50 >>> 17;
                                ((int[]) result16[3])[0] = shift51 ^ shift51 << 5;
                                return result16;
                            }
                            // A single String lookup. Its result is checked for null explicitly
                            // instead of through unboxing.
                            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                            int off49 = 328 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1);
                            char key15 = (char) (52155 - TextUtils.getCapsMode("", 0, 0));
                            int len50 = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] out15 = new Object[1];
                            decryptFromTable(off49, key15, len50, out15);
                            String text4 = (String) out15[0];
                            String text5;
                            try {
                                Object[] args16 = {text4};
                                Object method = ReflectionCache.cached(-417469134);
                                if (method == null) {
                                    int off51 = 6202 - View.getDefaultSize(0, 0);
                                    char key16 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    int len52 = ExpandableListView.getPackedPositionChild(0L) + 52;
                                    Object[] out17 = new Object[1];
                                    decodeBytes((byte) 0, 0, (byte) 1, out17);
                                    method = ReflectionCache.resolve(off51, key16, len52, 1857630294, false, (String) out17[0],
                                            new Class[]{String.class});
                                }
                                text5 = (String) ((Method) method).invoke(null, args16);
                            } catch (Throwable error) {
                                failure = error;
                                break scan;
                            }
                            int code51;
                            // A null value is clean. An empty value reports only if the decoded
                            // needle is itself empty, because contains("") is true.
                            if (text5 != null) {
                                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                int off52 = 341 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                                long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                char key16 = (char) ((currentThreadTimeMillis2 < -1L ? -1
                                        : currentThreadTimeMillis2 == -1L ? 0 : 1) - 1);
                                int len53 = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
                                Object[] out16 = new Object[1];
                                decryptFromTable(off52, key16, len53, out16);
                                if (text5.contains((String) out16[0])) {
                                    // The counter advances only on this hit.
                                    stateIndex = (modeFlag + 7) % 128;
                                    code51 = base ^ 0xfa;
                                } else {
                                    code51 = clean;
                                }
                            } else {
                                code51 = clean;
                            }
                            if (code51 != base) {
                                Object[] result16 = new Object[5];
                                int[] codeSlot = (int[]) (result16[0] = new int[1]);
                                int[] baseSlot = (int[]) (result16[1] = new int[1]);
                                int[] hashSlot = (int[]) (result16[3] = new int[1]);
                                baseSlot[0] = base;
                                codeSlot[0] = code51;
                                result16[4] = null;
                                result16[2] = null;
                                int mixedCode = HashCombiner.mixInt(0xe56a2e91 | ~(base | 0xd2113eff) | ~(notBaseCopy | 0x2deec100), 45,
                                        (~(0xe56a2e91 | base) | 0xc0002e91) * -45
                                        + ((~(0xe56a2e91 | notBaseCopy) | 0x2deec100) * -90 + 131223492), 16, seed);
                                int shift52 = mixedCode ^ mixedCode << 13;
                                int shift53 = shift52 ^ shift52 >>> 17;
                                hashSlot[0] = shift53 ^ shift53 << 5;
                                return result16;
                            }
                            // The two decoded strings go to id 1730286819, which takes (String,
                            // String) and returns a Long. Argument order is text6 first, then
                            // text7.
                            int off52 = 349 - Color.argb(0, 0, 0, 0);
                            char key16 = (char) (AndroidCharacter.getMirror('0') + 18392);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int len53 = 16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            Object[] out16 = new Object[1];
                            decryptFromTable(off52, key16, len53, out16);
                            String text6 = (String) out16[0];
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int off54 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 366;
                            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                            char key17 = (char) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
                            int len55 = KeyEvent.normalizeMetaState(0) + 6;
                            Object[] out17 = new Object[1];
                            decryptFromTable(off54, key17, len55, out17);
                            String text7 = (String) out17[0];
                            long value2;
                            try {
                                Object[] args18 = new Object[2];
                                args18[1] = text7;
                                args18[0] = text6;
                                Object[] args19 = args18;
                                Object method = ReflectionCache.cached(1730286819);
                                if (method == null) {
                                    int off56 = 3264 - TextUtils.lastIndexOf("", '0', 0);
                                    char key18 = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    int len57 = 52 - (ViewConfiguration.getTapTimeout() >> 16);
                                    Object[] out20 = new Object[1];
                                    decodeBytes((byte) 0, 2, (byte) 0, out20);
                                    method = ReflectionCache.resolve(off56, key18, len57, -293156473, false, (String) out20[0],
                                            new Class[]{String.class, String.class});
                                }
                                value2 = (Long) ((Method) method).invoke(null, args19);
                            } catch (Throwable error) {
                                failure = error;
                                break scan;
                            }
                            // The uid is sign-extended into mask9, so its complement also flips
                            // the high word of the mix input.
                            int myUid = android.os.Process.myUid();
                            long mask8 = ~value2;
                            long mask9 = myUid;
                            long mask10 = mask8 | ~mask9;
                            long mask11 = 0xffffffffa385975eL | value2;
                            long mask12 = ~(mask9 | mask11);
                            long mixed2 = HashCombiner.mixLong(252L, ~(mask10 | 0xffffffffa385975eL) | mask12,
                                    -252L * mask11 + ((~(0x5c7a68a1L | mask8) | ~mask10 | mask12) * -252L
                                    + (253L * value2 + -392536090650L)), -128252346L);
                            int bits56 = (int) SystemClock.elapsedRealtime();
                            int bits57 = (int) SystemClock.uptimeMillis();
                            int bits58 = ~(0xae1cc685 | bits57);
                            int code59;
                            // The high word is masked with elapsedRealtime terms and the low word
                            // with uptime terms. Both clocks are read at call time.
                            if (((int) (mixed2 >> 32) & (~(bits56 | 0x9034f35a) | ~(~bits56 | 0xc5756250)) * 627 + ((~(0x3a8a9daf
                                    | bits56) | 0x9034f35a) * -627 + ((0xefff6ef5 | bits56) * -627 + 635053320)) | (int) mixed2
                                    & (~(bits57 | 0xfc38e3d0) | (~(0x51e3397a | bits57) | 0x2040405)) * 407 + ((bits58
                                    | (~(~bits57 | 0x3c71c2f) | 0x2040405)) * 407 + ((0x50202150 | bits58) * -814 + 155754271)))
                                    != 0) {
                                // A nonzero test reports 0xfb. There is no parity gate here.
                                code59 = base ^ 0xfb;
                            } else {
                                code59 = clean;
                            }
                            if (code59 != base) {
                                Object[] result18 = new Object[5];
                                int[] codeSlot = (int[]) (result18[0] = new int[1]);
                                int[] baseSlot = (int[]) (result18[1] = new int[1]);
                                result18[3] = new int[1];
                                baseSlot[0] = base;
                                codeSlot[0] = code59;
                                result18[4] = null;
                                result18[2] = null;
                                Object[] result19 = result18;
                                int bits60 = ~((int) SystemClock.elapsedRealtime() | 0x3396b201);
                                int mixedCode = HashCombiner.mixInt(bits60 | 0x469406c, 658, (0x277b526c | bits60) * -658 + 1828116078, 16, seed);
                                int shift61 = mixedCode ^ mixedCode << 13;
                                int shift62 = shift61 ^ shift61 >>> 17;
                                ((int[]) result19[3])[0] = shift62 ^ shift62 << 5;
                                return result19;
                            }
                            // Looks up one String value and searches it case-insensitively for a
                            // decoded needle.
                            long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                            int off60 = 373 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1);
                            char key18 = (char) TextUtils.getTrimmedLength("");
                            int len61 = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
                            Object[] out18 = new Object[1];
                            decryptFromTable(off60, key18, len61, out18);
                            String text8 = (String) out18[0];
                            String text9;
                            try {
                                Object[] args19 = {text8};
                                Object method = ReflectionCache.cached(-417469134);
                                if (method == null) {
                                    int off62 = 6202 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    char key19 = (char) Color.argb(0, 0, 0, 0);
                                    int len63 = Gravity.getAbsoluteGravity(0, 0) + 51;
                                    Object[] out20 = new Object[1];
                                    decodeBytes((byte) 0, 0, (byte) 1, out20);
                                    method = ReflectionCache.resolve(off62, key19, len63, 1857630294, false, (String) out20[0],
                                            new Class[]{String.class});
                                }
                                text9 = (String) ((Method) method).invoke(null, args19);
                            } catch (Throwable error) {
                                failure = error;
                                break scan;
                            }
                            // toLowerCase() with no argument uses the default locale. Under a
                            // Turkish locale, for example, "I" becomes a dotless ı, so it does not
                            // match an "i" in the needle.
                            String text10 = text9.toLowerCase();
                            int off62 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 395;
                            char key19 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45299);
                            int len63 = ExpandableListView.getPackedPositionChild(0L) + 5;
                            Object[] out19 = new Object[1];
                            decryptFromTable(off62, key19, len63, out19);
                            int code64;
                            // A match anywhere in the lowered text reports 0x108.
                            if (text10.contains((String) out19[0])) {
                                code64 = base ^ 0x108;
                            } else {
                                code64 = clean;
                            }
                            if (code64 != base) {
                                Object[] result20 = new Object[5];
                                int[] codeSlot = (int[]) (result20[0] = new int[1]);
                                int[] baseSlot = (int[]) (result20[1] = new int[1]);
                                int[] hashSlot = (int[]) (result20[3] = new int[1]);
                                baseSlot[0] = base;
                                codeSlot[0] = code64;
                                result20[4] = null;
                                result20[2] = null;
                                int mixedCode = HashCombiner.mixInt(~(0x3b06744b | base) | 0xf281e1dc, 529,
                                        (~(notBaseCopy | 0x3b06744b) | 0xc0818194) * 529 + 578235358, 16, seed);
                                int shift65 = mixedCode ^ mixedCode << 13;
                                int shift66 = shift65 ^ shift65 >>> 17;
                                hashSlot[0] = shift66 ^ shift66 << 5;
                                return result20;
                            }
                            int off65 = View.MeasureSpec.getMode(0) + 399;
                            char key20 = (char) (39457 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                            int len66 = 42 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                            // Six names are tried in order, and the first one with a nonempty
                            // value decides.
                            String[] names6 = new String[6];
                            Object[] out20 = new Object[1];
                            decryptFromTable(off65, key20, len66, out20);
                            names6[0] = (String) out20[0];
                            int off67 = View.MeasureSpec.makeMeasureSpec(0, 0) + 441;
                            char key21 = (char) (-16777216 - Color.rgb(0, 0, 0));
                            int len68 = (KeyEvent.getMaxKeyCode() >> 16) + 40;
                            Object[] out21 = new Object[1];
                            decryptFromTable(off67, key21, len68, out21);
                            names6[1] = (String) out21[0];
                            int off69 = TextUtils.lastIndexOf("", '0', 0, 0) + 482;
                            char key22 = (char) Color.blue(0);
                            int len70 = (KeyEvent.getMaxKeyCode() >> 16) + 27;
                            Object[] out22 = new Object[1];
                            decryptFromTable(off69, key22, len70, out22);
                            names6[2] = (String) out22[0];
                            float length1 = PointF.length(0.0F, 0.0F);
                            int off71 = 508 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                            char key23 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 27209);
                            float length2 = PointF.length(0.0F, 0.0F);
                            int len72 = (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 27;
                            Object[] out23 = new Object[1];
                            decryptFromTable(off71, key23, len72, out23);
                            names6[3] = (String) out23[0];
                            long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
                            int off73 = 536 - (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1);
                            char key24 = (char) (View.MeasureSpec.getSize(0) + 40001);
                            int len74 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27;
                            Object[] out24 = new Object[1];
                            decryptFromTable(off73, key24, len74, out24);
                            names6[4] = (String) out24[0];
                            int off75 = 562 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char key25 = (char) ((android.os.Process.myPid() >> 22) + 16748);
                            int len76 = 27 - TextUtils.indexOf("", "", 0, 0);
                            Object[] out25 = new Object[1];
                            decryptFromTable(off75, key25, len76, out25);
                            names6[5] = (String) out25[0];
                            String[] names7 = names6;
                            int index77 = 0;
                            while (true) {
                                int code78;
                                if (index77 < 6) {
                                    String text11 = names7[index77];
                                    String text12;
                                    try {
                                        Object[] args26 = {text11};
                                        Object method = ReflectionCache.cached(-417469134);
                                        if (method == null) {
                                            int off79 = 6202 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                            char key26 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            int len80 = (packedPositionForChild1 < 0L ? -1
                                                    : packedPositionForChild1 == 0L ? 0 : 1) + 52;
                                            Object[] out27 = new Object[1];
                                            decodeBytes((byte) 0, 0, (byte) 1, out27);
                                            method = ReflectionCache.resolve(off79, key26, len80, 1857630294, false, (String) out27[0],
                                                    new Class[]{String.class});
                                        }
                                        text12 = (String) ((Method) method).invoke(null, args26);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break scan;
                                    }
                                    // Null or empty counts as absent, so the scan moves on to the
                                    // next name.
                                    if (text12 == null || text12.length() == 0) {
                                        index77++;
                                        continue;
                                    }
                                    // Any of the six names gives the same 0x109, so the code does
                                    // not identify which one matched.
                                    code78 = base ^ 0x109;
                                } else {
                                    code78 = clean;
                                }
                                if (code78 != base) {
                                    Object[] result26 = new Object[5];
                                    int[] codeSlot = (int[]) (result26[0] = new int[1]);
                                    int[] baseSlot = (int[]) (result26[1] = new int[1]);
                                    int[] hashSlot = (int[]) (result26[3] = new int[1]);
                                    baseSlot[0] = base;
                                    codeSlot[0] = code78;
                                    result26[4] = null;
                                    result26[2] = null;
                                    int bits79 = ~(base | 0x3fe24deb);
                                    int mixedCode = HashCombiner.mixInt(bits79 | ~(notBaseCopy | 0xeaffffd7), 502,
                                            (~(0xe25dbb54 | notBaseCopy) | 0x8a24483 | bits79) * -502 + 917957456, 16, seed);
                                    int shift80 = mixedCode ^ mixedCode << 13;
                                    int shift81 = shift80 ^ shift80 >>> 17;
                                    hashSlot[0] = shift81 ^ shift81 << 5;
                                    return result26;
                                }
                                // Second file check: a decoded path (text11) and the text expected
                                // in it (text12).
                                int off79 = 349 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                char key26 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 18440);
                                long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
                                int len80 = (elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1) + 16;
                                Object[] out26 = new Object[1];
                                decryptFromTable(off79, key26, len80, out26);
                                String text11 = (String) out26[0];
                                int off81 = 589 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                char key27 = (char) (KeyEvent.getDeadChar(0, 0) + 33329);
                                int len82 = KeyEvent.normalizeMetaState(0) + 6;
                                Object[] out27 = new Object[1];
                                decryptFromTable(off81, key27, len82, out27);
                                String text12 = (String) out27[0];
                                // Same exists/isFile guard and first-token read as the first file
                                // check, but with its own decoded delimiter.
                                File secondFile = new File(text11);
                                int code83;
                                secondFileCheck: {
                                    secondFileMiss: {
                                        if (secondFile.exists() && secondFile.isFile()) {
                                            try {
                                                Scanner scanner = new Scanner(new FileInputStream(secondFile));
                                                int off84 = 229 - TextUtils.getTrimmedLength("");
                                                char key28 = (char) (View.MeasureSpec.getSize(0) + 1013);
                                                int len85 = (KeyEvent.getMaxKeyCode() >> 16) + 2;
                                                Object[] out28 = new Object[1];
                                                decryptFromTable(off84, key28, len85, out28);
                                                Scanner tokenizer = scanner.useDelimiter((String) out28[0]);
                                                String text13 = tokenizer.hasNext() ? tokenizer.next() : "";
                                                tokenizer.close();
                                                if (!text13.contains(text12)) {
                                                    break secondFileMiss;
                                                }
                                            } catch (IOException error) {
                                                break secondFileMiss;
                                            }
                                            // Unlike the first file check, a match here reports
                                            // every time. There is no parity gate, only a counter
                                            // update.
                                            stateIndex = (modeFlag + 113) % 128;
                                            // A file match reports 0x104 and skips the numeric
                                            // fallback below.
                                            code83 = base ^ 0x104;
                                            break secondFileCheck;
                                        }
                                    }
                                    // Runs only when the file check found nothing: a two-string
                                    // lookup through id 1730286819.
                                    int off84 = TextUtils.indexOf("", '0') + 596;
                                    char key28 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12607);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int len85 = 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    Object[] out28 = new Object[1];
                                    decryptFromTable(off84, key28, len85, out28);
                                    String text13 = (String) out28[0];
                                    int off86 = 608 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char key29 = (char) (11180 - View.getDefaultSize(0, 0));
                                    int len87 = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] out29 = new Object[1];
                                    decryptFromTable(off86, key29, len87, out29);
                                    String text14 = (String) out29[0];
                                    long value3;
                                    try {
                                        Object[] args30 = new Object[2];
                                        args30[1] = text14;
                                        args30[0] = text13;
                                        Object[] args31 = args30;
                                        Object method = ReflectionCache.cached(1730286819);
                                        if (method == null) {
                                            int off88 = 3265 - TextUtils.getTrimmedLength("");
                                            char key30 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                            int len89 = 52 - Color.red(0);
                                            Object[] out32 = new Object[1];
                                            decodeBytes((byte) 0, 2, (byte) 0, out32);
                                            method = ReflectionCache.resolve(off88, key30, len89, -293156473, false, (String) out32[0],
                                                    new Class[]{String.class, String.class});
                                        }
                                        value3 = (Long) ((Method) method).invoke(null, args31);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break scan;
                                    }
                                    // salt() feeds the mix here as well, so the outcome is not
                                    // tied to value3 alone.
                                    int noise = HashCombiner.salt();
                                    long mask13 = ~value3;
                                    long mask14 = noise;
                                    long mask15 = 0x15bd6812L | value3;
                                    long mixed3 = HashCombiner.mixLong(752L, ~mask15 | ~(0xffffffffea4297edL | mask13),
                                            -1504L * ~(mask14 | mask15) + (1504L
                                            * (~(0x15bd6812L | mask13) | ~(0x15bd6812L | mask14))
                                            + (-751L * value3 + 273915596733L)), -1315043913L);
                                    int bits88 = (int) (mixed3 >> 32) & BitMixer.combine(0xd567fb7a | notBaseCopy, -828,
                                            (~(notBaseCopy | 0xd567fb7a) | 0x80425a30) * -828 + 1754752898, -1011966420);
                                    int bits89 = (int) Runtime.getRuntime().totalMemory();
                                    int bits90 = ~(0x4e378e37 | ~bits89);
                                    if ((bits88 | (int) mixed3 & (~(bits89 | 0xf9cd79cd) | bits90) * 338
                                            + ((0x48050805 | bits90 | ~(0xb1c871c8 | bits89)) * -338 - 1057341201)) != 0) {
                                        // Parity picks the code. An odd modeFlag + 123 reports
                                        // 0x78a and an even one reports 0x105. Example: modeFlag 0
                                        // gives 123, which is odd, so the code is base ^ 0x78a.
                                        int counter91 = modeFlag + 123;
                                        stateIndex = counter91 % 128;
                                        if (counter91 % 2 != 0) {
                                            code83 = base ^ 0x78a;
                                        } else {
                                            code83 = base ^ 0x105;
                                        }
                                    } else {
                                        // The numeric test was zero, so the second file step
                                        // reports nothing.
                                        code83 = clean;
                                    }
                                }
                                if (code83 != base) {
                                    Object[] result28 = new Object[5];
                                    int[] codeSlot = (int[]) (result28[0] = new int[1]);
                                    int[] baseSlot = (int[]) (result28[1] = new int[1]);
                                    int[] hashSlot = (int[]) (result28[3] = new int[1]);
                                    baseSlot[0] = base;
                                    codeSlot[0] = code83;
                                    result28[4] = null;
                                    result28[2] = null;
                                    int mixedCode = HashCombiner.mixInt(~(0x13285cb6 | base) | 0xcaa3ca47, 529,
                                            (~(notBaseCopy | 0x13285cb6) | 0xc8838241) * 529 + 578235358, 16, seed);
                                    int shift84 = mixedCode ^ mixedCode << 13;
                                    int shift85 = shift84 ^ shift84 >>> 17;
                                    hashSlot[0] = shift85 ^ shift85 << 5;
                                    return result28;
                                }
                                // Id 1651333490 takes no arguments and returns a Long.
                                long value3;
                                try {
                                    Object method = ReflectionCache.cached(1651333490);
                                    if (method == null) {
                                        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                        int off84 = 6770 - (elapsedRealtimeNanos1 < 0L ? -1
                                                : elapsedRealtimeNanos1 == 0L ? 0 : 1);
                                        char key28 = (char) TextUtils.getOffsetBefore("", 0);
                                        long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
                                        int len85 = (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1) + 51;
                                        Object[] out28 = new Object[1];
                                        decodeBytes((byte) 0, 2, (byte) 0, out28);
                                        method = ReflectionCache.resolve(off84, key28, len85, -339114986, false, (String) out28[0],
                                                new Class[0]);
                                    }
                                    value3 = (Long) ((Method) method).invoke(null, null);
                                } catch (Throwable error) {
                                    failure = error;
                                    break scan;
                                }
                                long mask13 = ~value3;
                                // mask14 is base sign-extended to a long, and mask15 is its
                                // complement. Neither changes afterwards, and both feed many of
                                // the later mixes.
                                long mask14 = base;
                                long mask15 = ~mask14;
                                long mixed3 = HashCombiner.mixLong(494L,
                                        ~(0xbd74d11L | mask13) | ~(mask15 | value3) | ~(0xfffffffff428b2eeL | value3),
                                        (value3 | 0xbd74d11L | mask15) * 494L
                                        + ((0xfffffffff428b2eeL | mask13) * -988L + (-493L * value3 + -98336376270L)),
                                        259331349L);
                                int myUid1 = android.os.Process.myUid();
                                int bits84 = (int) SystemClock.uptimeMillis();
                                int bits85 = ~bits84;
                                int bits86 = ~(0xeb611872 | bits85) | 0x82505 | ~(0x95b6c2c8 | bits85);
                                // This test compares against exactly 1, not zero. A match returns
                                // straight away.
                                if (((int) (mixed3 >> 32) & (~(myUid1 | 0xdffffb7f) | 0x81a15112) * 366
                                        + ((~(0x85fb7b73 | myUid1) | 0xdba5d11e) * -366 + 135882450) | (int) mixed3
                                        & (~(0x6a493d37 | bits85) | ~(bits85 | 0x149ee78d)) * 590
                                        + (bits86 * -1180 + ((~(bits84 | 0x7edfffbf) | bits86) * 590 + 626681947))) == 1) {
                                    // The early exit updates modeFlag and returns a result whose
                                    // code equals base. The caller therefore sees nothing found,
                                    // but every later check is skipped.
                                    modeFlag = (stateIndex + 17) % 128;
                                    Object[] result28 = new Object[5];
                                    int[] codeSlot = (int[]) (result28[0] = new int[1]);
                                    int[] baseSlot = (int[]) (result28[1] = new int[1]);
                                    result28[3] = new int[1];
                                    baseSlot[0] = base;
                                    codeSlot[0] = base;
                                    result28[4] = null;
                                    result28[2] = null;
                                    Object[] result29 = result28;
                                    int myUid2 = android.os.Process.myUid();
                                    int bits87 = ~myUid2;
                                    // This hash goes through BitMixer.combine with the seed as the
                                    // last argument, instead of through mixInt.
                                    int combined = BitMixer.combine(~(myUid2 | 0x26d1c256)
                                            | (~(bits87 | 0xd92e3da9) | ~(0xde4d2fe7 | myUid2)), 959,
                                            (~(0xde4d2fe7 | bits87) | ~(0xd92e3da9 | myUid2) | ~(bits87 | 0x26d1c256)) * 959
                                            + 1246042685, seed);
                                    int shift88 = combined ^ combined << 13;
                                    int shift89 = shift88 ^ shift88 >>> 17;
                                    ((int[]) result29[3])[0] = shift89 ^ shift89 << 5;
                                    return result29;
                                }
                                long value4;
                                try {
                                    // Id 814053687 takes one int. The literal 1 is boxed to
                                    // Integer for invoke and unboxed again by reflection.
                                    Object[] args28 = {1};
                                    Object method = ReflectionCache.cached(814053687);
                                    if (method == null) {
                                        int off87 = KeyEvent.normalizeMetaState(0) + 5098;
                                        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0,
                                                0);
                                        char key28 = (char) (59614 - (packedPositionForChild1 < 0L ? -1
                                                : packedPositionForChild1 == 0L ? 0 : 1));
                                        int len88 = 51 - MotionEvent.axisFromString("");
                                        Object[] out29 = new Object[1];
                                        decodeBytes((byte) 0, 2, (byte) 0, out29);
                                        method = ReflectionCache.resolve(off87, key28, len88, -1188977581, false, (String) out29[0],
                                                new Class[]{int.class});
                                    }
                                    value4 = (Long) ((Method) method).invoke(null, args28);
                                } catch (Throwable error) {
                                    failure = error;
                                    break scan;
                                }
                                int bits87 = (int) SystemClock.uptimeMillis();
                                long mask16 = ~value4;
                                long mask17 = bits87;
                                long mask18 = ~mask17;
                                long mask19 = ~(mask18 | value4);
                                long mixed4 = HashCombiner.mixLong(516L, ~(0xffffffffae41c31fL | value4) | mask19,
                                        (~(0xffffffffae41c31fL | mask16 | mask17) | ~(0xffffffffae41c31fL | mask18 | value4))
                                        * 516L + (-516L * (~(mask16 | mask17) | ~(mask18 | 0x51be3ce0L) | mask19)
                                        + (517L * value4 + -706282288800L)), -1384969815L);
                                int bits88 = ~HashCombiner.salt();
                                int bits89 = (int) Runtime.getRuntime().freeMemory();
                                int bits90 = ~bits89;
                                int code91;
                                if (((int) (mixed4 >> 32) & (~(bits88 | 0x78e1979b) | 0x233741f0) * 783
                                        + (~(0x7bf7d7fb | bits88) * -783 - 1616402278) | (int) mixed4 & (~(bits90 | 0xaa4cf9ff)
                                        | ~(0xfff74fa9 | bits90)) * 614 + ((~(0x5df30ea1 | bits90) | 0xa2044108
                                        | ~(0x848b8f7 | bits90)) * -1228 + ((0xaa4449a9 | bits89) * 614 + 1995764063))) != 0) {
                                    // A nonzero test reports 0xdc.
                                    code91 = base ^ 0xdc;
                                } else {
                                    code91 = clean;
                                }
                                if (code91 != base) {
                                    Object[] result28 = new Object[5];
                                    int[] codeSlot = (int[]) (result28[0] = new int[1]);
                                    int[] baseSlot = (int[]) (result28[1] = new int[1]);
                                    int[] hashSlot = (int[]) (result28[3] = new int[1]);
                                    baseSlot[0] = base;
                                    codeSlot[0] = code91;
                                    result28[4] = null;
                                    result28[2] = null;
                                    int mixedCode = HashCombiner.mixInt(~(notBaseCopy | 0x3d76f4fd) | ~(base | 0xb0d9d71), 950,
                                            (~(notBaseCopy | 0xb0d9d71) | ~(base | 0x3d76f4fd)) * -950
                                            + ((~(0xc2890b02 | notBaseCopy) | ~(0xf4f2628e | base)) * 1900 + 747449914), 16, seed);
                                    int shift92 = mixedCode ^ mixedCode << 13;
                                    int shift93 = shift92 ^ shift92 >>> 17;
                                    hashSlot[0] = shift93 ^ shift93 << 5;
                                    return result28;
                                }
                                // Property name for the first step that decides whether the 24-row
                                // table runs.
                                int off92 = 372 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                char key28 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int len93 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23;
                                Object[] out28 = new Object[1];
                                decryptFromTable(off92, key28, len93, out28);
                                String text13 = (String) out28[0];
                                long mask20;
                                // mask20 is set on both exits of this block, and in both cases it
                                // ends up equal to mask14, that is base sign-extended.
                                propertyCheck: {
                                    propertyMissing: {
                                        long value5;
                                        try {
                                            Object[] args29 = {text13};
                                            Object method = ReflectionCache.cached(-417469134);
                                            if (method == null) {
                                                int off94 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6202;
                                                char key29 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                                int len95 = 51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                Object[] out30 = new Object[1];
                                                decodeBytes((byte) 0, 0, (byte) 1, out30);
                                                method = ReflectionCache.resolve(off94, key29, len95, 1857630294, false,
                                                        (String) out30[0], new Class[]{String.class});
                                            }
                                            Object property = ((Method) method).invoke(null, args29);
                                            // A missing property does not end the check. It skips
                                            // the numeric test and goes straight to the 24-row
                                            // table.
                                            if (property == null) {
                                                break propertyMissing;
                                            }
                                            // Id 10827986 takes (String, int). The property is
                                            // passed as returned by the lookup, with 42 as the int
                                            // argument. A value that is not a String makes invoke
                                            // throw, which ends the run.
                                            Object[] args30 = new Object[2];
                                            args30[1] = 42;
                                            args30[0] = property;
                                            Object[] args31 = args30;
                                            Object parser = ReflectionCache.cached(10827986);
                                            if (parser == null) {
                                                int off94 = 5150 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                char key29 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                                int len95 = 52 - TextUtils.indexOf("", "", 0, 0);
                                                Object[] out32 = new Object[1];
                                                decodeBytes((byte) 0, 2, (byte) 0, out32);
                                                parser = ReflectionCache.resolve(off94, key29, len95, -1996364362, false,
                                                        (String) out32[0], new Class[]{String.class, int.class});
                                            }
                                            value5 = (Long) ((Method) parser).invoke(null, args31);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break scan;
                                        }
                                        long mask21 = (int) SystemClock.elapsedRealtime();
                                        long mixed5 = HashCombiner.mixLong(529L, ~value5 | ~(0xfffffffff7b59af9L | mask21),
                                                (~(~mask21 | 0xfffffffff7b59af9L) | ~(0xfffffffff7b59af9L | value5))
                                                * 529L + (530L * value5 + -73719424092L), 256203159L);
                                        // Only this exact value skips the 24-row table. Any other
                                        // value, including zero, runs it.
                                        if (((int) (mixed5 >> 32) & (0x5e6ae240 | ~(notBaseCopy | 0xb41537eb)) * 168 + ((0x4a6ac000
                                                | ~(0xb41537eb | base)) * -168
                                                + ((0xa01515ab | ~(0x5e6ae240 | base)) * 336 + 501358106)) | (int) mixed5
                                                & ~(0x2ec3c941 | notBaseCopy) * 184 + ((0x8014101 | base) * -184
                                                + ((~(notBaseCopy | 0xd9197397) | 0x240428) * 184 + 1364813389))) == 1986687685) {
                                            mask20 = mask14;
                                            break propertyCheck;
                                        }
                                    }
                                    int off94 = 372 - View.resolveSize(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char key29 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    int len95 = 22 - TextUtils.indexOf("", '0');
                                    // Table of 24 rows. Element 0 of each row is the name to look
                                    // up, and the rest are values passed along with the looked-up
                                    // text. The loop bound below is the literal 24 and must match
                                    // this size.
                                    String[][] names8 = new String[24][];
                                    String[] names9 = new String[4];
                                    Object[] out29 = new Object[1];
                                    decryptFromTable(off94, key29, len95, out29);
                                    names9[0] = (String) out29[0];
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int off96 = 618 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    char key30 = (char) (15221 - TextUtils.indexOf("", ""));
                                    int len97 = TextUtils.getCapsMode("", 0, 0) + 10;
                                    Object[] out30 = new Object[1];
                                    decryptFromTable(off96, key30, len97, out30);
                                    names9[1] = (String) out30[0];
                                    int off98 = TextUtils.getTrimmedLength("") + 627;
                                    char key31 = (char) (49362 - Color.blue(0));
                                    int len99 = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    Object[] out31 = new Object[1];
                                    decryptFromTable(off98, key31, len99, out31);
                                    names9[2] = (String) out31[0];
                                    int off100 = android.os.Process.getGidForName("") + 635;
                                    char key32 = (char) View.MeasureSpec.getMode(0);
                                    int len101 = Drawable.resolveOpacity(0, 0) + 8;
                                    Object[] out32 = new Object[1];
                                    decryptFromTable(off100, key32, len101, out32);
                                    names9[3] = (String) out32[0];
                                    names8[0] = names9;
                                    int off102 = 642 - Gravity.getAbsoluteGravity(0, 0);
                                    char key33 = (char) (ExpandableListView.getPackedPositionType(0L) + 64791);
                                    int len103 = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    String[] names10 = new String[5];
                                    Object[] out33 = new Object[1];
                                    decryptFromTable(off102, key33, len103, out33);
                                    names10[0] = (String) out33[0];
                                    int off104 = 659 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char key34 = (char) (Color.alpha(0) + 47305);
                                    long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
                                    int len105 = (packedPositionForGroup2 < 0L ? -1
                                            : packedPositionForGroup2 == 0L ? 0 : 1) + 7;
                                    Object[] out34 = new Object[1];
                                    decryptFromTable(off104, key34, len105, out34);
                                    names10[1] = (String) out34[0];
                                    int off106 = View.resolveSizeAndState(0, 0, 0) + 666;
                                    char key35 = (char) (Color.green(0) + 57185);
                                    int len107 = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                                    Object[] out35 = new Object[1];
                                    decryptFromTable(off106, key35, len107, out35);
                                    names10[2] = (String) out35[0];
                                    int off108 = 721 - AndroidCharacter.getMirror('0');
                                    char key36 = (char) (AndroidCharacter.getMirror('0') + 25254);
                                    float length3 = PointF.length(0.0F, 0.0F);
                                    int len109 = 11 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                                    Object[] out36 = new Object[1];
                                    decryptFromTable(off108, key36, len109, out36);
                                    names10[3] = (String) out36[0];
                                    int off110 = ImageFormat.getBitsPerPixel(0) + 685;
                                    char key37 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    int len111 = 14 - TextUtils.indexOf("", "");
                                    Object[] out37 = new Object[1];
                                    decryptFromTable(off110, key37, len111, out37);
                                    names10[4] = (String) out37[0];
                                    names8[1] = names10;
                                    int off112 = 698 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char key38 = (char) TextUtils.indexOf("", "", 0, 0);
                                    int len113 = ExpandableListView.getPackedPositionType(0L) + 16;
                                    String[] names11 = new String[6];
                                    Object[] out38 = new Object[1];
                                    decryptFromTable(off112, key38, len113, out38);
                                    String text14 = (String) out38[0];
                                    int off114 = (ViewConfiguration.getEdgeSlop() >> 16) + 714;
                                    char key39 = (char) (738 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    int len115 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                                    Object[] out39 = new Object[1];
                                    decryptFromTable(off114, key39, len115, out39);
                                    String text15 = (String) out39[0];
                                    long uptimeMillis1 = SystemClock.uptimeMillis();
                                    int off116 = 726 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
                                    char key40 = (char) TextUtils.getOffsetBefore("", 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int len117 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                                    Object[] out40 = new Object[1];
                                    decryptFromTable(off116, key40, len117, out40);
                                    String text16 = (String) out40[0];
                                    int off118 = KeyEvent.normalizeMetaState(0) + 747;
                                    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                    char key41 = (char) (1
                                            - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1));
                                    int len119 = 25 - ExpandableListView.getPackedPositionGroup(0L);
                                    Object[] out41 = new Object[1];
                                    decryptFromTable(off118, key41, len119, out41);
                                    String text17 = (String) out41[0];
                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                    int off120 = 772 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                                    char key42 = (char) View.combineMeasuredStates(0, 0);
                                    int len121 = 28 - (android.os.Process.myPid() >> 22);
                                    Object[] out42 = new Object[1];
                                    decryptFromTable(off120, key42, len121, out42);
                                    String text18 = (String) out42[0];
                                    // The same decoded sharedEntry appears here as a row entry
                                    // and, through text26 and text27, as the last element of rows
                                    // 8 and 18 to 23.
                                    String text19 = sharedEntry;
                                    names11[0] = text14;
                                    names11[1] = text15;
                                    names11[2] = text19;
                                    names11[3] = text16;
                                    names11[4] = text17;
                                    names11[5] = text18;
                                    names8[2] = names11;
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    int off122 = (currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1) + 799;
                                    char key43 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int len123 = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    String[] names12 = new String[4];
                                    Object[] out43 = new Object[1];
                                    decryptFromTable(off122, key43, len123, out43);
                                    names12[0] = (String) out43[0];
                                    long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
                                    int off124 = (elapsedCpuTime6 < 0L ? -1 : elapsedCpuTime6 == 0L ? 0 : 1) + 810;
                                    char key44 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int len125 = 9
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    Object[] out44 = new Object[1];
                                    decryptFromTable(off124, key44, len125, out44);
                                    names12[1] = (String) out44[0];
                                    int off126 = (KeyEvent.getMaxKeyCode() >> 16) + 819;
                                    char key45 = (char) (42831 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    int len127 = TextUtils.indexOf("", "", 0) + 6;
                                    Object[] out45 = new Object[1];
                                    decryptFromTable(off126, key45, len127, out45);
                                    names12[2] = (String) out45[0];
                                    float minVolume1 = AudioTrack.getMinVolume();
                                    int off128 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 825;
                                    char key46 = (char) (9176 - ExpandableListView.getPackedPositionGroup(0L));
                                    int len129 = TextUtils.getOffsetAfter("", 0) + 6;
                                    Object[] out46 = new Object[1];
                                    decryptFromTable(off128, key46, len129, out46);
                                    names12[3] = (String) out46[0];
                                    names8[3] = names12;
                                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int off130 = (globalActionKeyTimeout1 < 0L ? -1
                                            : globalActionKeyTimeout1 == 0L ? 0 : 1) + 830;
                                    char key47 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    int len131 = 16 - TextUtils.getOffsetAfter("", 0);
                                    String[] names13 = new String[3];
                                    Object[] out47 = new Object[1];
                                    decryptFromTable(off130, key47, len131, out47);
                                    names13[0] = (String) out47[0];
                                    int off132 = (ViewConfiguration.getTapTimeout() >> 16) + 666;
                                    char key48 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57185);
                                    long uptimeMillis2 = SystemClock.uptimeMillis();
                                    int len133 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 6;
                                    Object[] out48 = new Object[1];
                                    decryptFromTable(off132, key48, len133, out48);
                                    names13[1] = (String) out48[0];
                                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int off134 = (globalActionKeyTimeout2 < 0L ? -1
                                            : globalActionKeyTimeout2 == 0L ? 0 : 1) + 633;
                                    char key49 = (char) TextUtils.indexOf("", "", 0);
                                    int len135 = 8 - View.MeasureSpec.getSize(0);
                                    Object[] out49 = new Object[1];
                                    decryptFromTable(off134, key49, len135, out49);
                                    names13[2] = (String) out49[0];
                                    names8[4] = names13;
                                    long uptimeMillis3 = SystemClock.uptimeMillis();
                                    int off136 = 848 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1);
                                    char key50 = (char) (61243 - Color.red(0));
                                    int len137 = 14 - Color.green(0);
                                    String[] names14 = new String[2];
                                    Object[] out50 = new Object[1];
                                    decryptFromTable(off136, key50, len137, out50);
                                    names14[0] = (String) out50[0];
                                    int off138 = (ViewConfiguration.getScrollBarSize() >> 8) + 861;
                                    char key51 = (char) View.getDefaultSize(0, 0);
                                    int len139 = -TextUtils.lastIndexOf("", '0', 0);
                                    Object[] out51 = new Object[1];
                                    decryptFromTable(off138, key51, len139, out51);
                                    names14[1] = (String) out51[0];
                                    names8[5] = names14;
                                    int off140 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 862;
                                    char key52 = (char) View.combineMeasuredStates(0, 0);
                                    int len141 = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
                                    String[] names15 = new String[2];
                                    Object[] out52 = new Object[1];
                                    decryptFromTable(off140, key52, len141, out52);
                                    names15[0] = (String) out52[0];
                                    int off142 = 871 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char key53 = (char) Gravity.getAbsoluteGravity(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int len143 = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    Object[] out53 = new Object[1];
                                    decryptFromTable(off142, key53, len143, out53);
                                    names15[1] = (String) out53[0];
                                    names8[6] = names15;
                                    int off144 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 872;
                                    char key54 = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                    int len145 = KeyEvent.getDeadChar(0, 0) + 16;
                                    String[] names16 = new String[6];
                                    Object[] out54 = new Object[1];
                                    decryptFromTable(off144, key54, len145, out54);
                                    names16[0] = (String) out54[0];
                                    int off146 = TextUtils.getTrimmedLength("") + 714;
                                    char key55 = (char) (738 - (ViewConfiguration.getTapTimeout() >> 16));
                                    float length4 = PointF.length(0.0F, 0.0F);
                                    int len147 = (length4 > 0.0F ? 1 : length4 == 0.0F ? 0 : -1) + 3;
                                    Object[] out55 = new Object[1];
                                    decryptFromTable(off146, key55, len147, out55);
                                    names16[1] = (String) out55[0];
                                    int off148 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 659;
                                    char key56 = (char) (Color.blue(0) + 47305);
                                    int len149 = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                                    Object[] out56 = new Object[1];
                                    decryptFromTable(off148, key56, len149, out56);
                                    names16[2] = (String) out56[0];
                                    int off150 = View.MeasureSpec.getMode(0) + 888;
                                    char key57 = (char) (View.resolveSize(0, 0) + 41879);
                                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    int len151 = 9 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                                    Object[] out57 = new Object[1];
                                    decryptFromTable(off150, key57, len151, out57);
                                    names16[3] = (String) out57[0];
                                    int off152 = (byte) KeyEvent.getModifierMetaStateMask() + 674;
                                    char key58 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 25303);
                                    int len153 = 10 - TextUtils.lastIndexOf("", '0', 0);
                                    Object[] out58 = new Object[1];
                                    decryptFromTable(off152, key58, len153, out58);
                                    names16[4] = (String) out58[0];
                                    int off154 = 684 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char key59 = (char) ((packedPositionForChild1 < 0L ? -1
                                            : packedPositionForChild1 == 0L ? 0 : 1) + 1);
                                    long uptimeMillis4 = SystemClock.uptimeMillis();
                                    int len155 = 15 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1);
                                    Object[] out59 = new Object[1];
                                    decryptFromTable(off154, key59, len155, out59);
                                    names16[5] = (String) out59[0];
                                    names8[7] = names16;
                                    int off156 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 896;
                                    char key60 = (char) View.MeasureSpec.getMode(0);
                                    int len157 = View.resolveSizeAndState(0, 0, 0) + 20;
                                    Object[] out60 = new Object[1];
                                    decryptFromTable(off156, key60, len157, out60);
                                    String text20 = (String) out60[0];
                                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int off158 = (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)
                                            + 916;
                                    char key61 = (char) (59839 - TextUtils.indexOf("", "", 0));
                                    long uptimeMillis5 = SystemClock.uptimeMillis();
                                    int len159 = (uptimeMillis5 < 0L ? -1 : uptimeMillis5 == 0L ? 0 : 1) + 18;
                                    Object[] out61 = new Object[1];
                                    decryptFromTable(off158, key61, len159, out61);
                                    String text21 = (String) out61[0];
                                    int off160 = Drawable.resolveOpacity(0, 0) + 935;
                                    long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key62 = (char) (1 - (globalActionKeyTimeout3 < 0L ? -1
                                            : globalActionKeyTimeout3 == 0L ? 0 : 1));
                                    int len161 = (android.os.Process.myTid() >> 22) + 31;
                                    Object[] out62 = new Object[1];
                                    decryptFromTable(off160, key62, len161, out62);
                                    String text22 = (String) out62[0];
                                    float length5 = PointF.length(0.0F, 0.0F);
                                    int off162 = 966 - (length5 > 0.0F ? 1 : length5 == 0.0F ? 0 : -1);
                                    char key63 = (char) (47028 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    int len163 = Color.blue(0) + 26;
                                    Object[] out63 = new Object[1];
                                    decryptFromTable(off162, key63, len163, out63);
                                    String text23 = (String) out63[0];
                                    int off164 = 992 - (ViewConfiguration.getTapTimeout() >> 16);
                                    char key64 = (char) (54904 - TextUtils.indexOf("", '0', 0, 0));
                                    int len165 = 23 - TextUtils.getOffsetBefore("", 0);
                                    Object[] out64 = new Object[1];
                                    decryptFromTable(off164, key64, len165, out64);
                                    String text24 = (String) out64[0];
                                    int off166 = TextUtils.indexOf("", '0', 0) + 1016;
                                    char key65 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    float minVolume2 = AudioTrack.getMinVolume();
                                    int len167 = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 33;
                                    Object[] out65 = new Object[1];
                                    decryptFromTable(off166, key65, len167, out65);
                                    String text25 = (String) out65[0];
                                    String text26 = text19;
                                    // Row 8 has seven elements. Only element 0 is looked up, and
                                    // the other six go along as the String[] argument.
                                    names8[8] = new String[]{text20, text21, text22, text23, text24, text25, text26};
                                    String text27 = text26;
                                    int off168 = MotionEvent.axisFromString("") + 1049;
                                    char key66 = (char) View.MeasureSpec.getSize(0);
                                    int len169 = TextUtils.lastIndexOf("", '0', 0) + 14;
                                    String[] names17 = new String[2];
                                    Object[] out66 = new Object[1];
                                    decryptFromTable(off168, key66, len169, out66);
                                    names17[0] = (String) out66[0];
                                    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int off170 = 626 - (packedPositionForChild2 < 0L ? -1
                                            : packedPositionForChild2 == 0L ? 0 : 1);
                                    char key67 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 49362);
                                    int len171 = Color.rgb(0, 0, 0) + 16777223;
                                    Object[] out67 = new Object[1];
                                    decryptFromTable(off170, key67, len171, out67);
                                    names17[1] = (String) out67[0];
                                    names8[9] = names17;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int off172 = 1061 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    char key68 = (char) (32261 - View.combineMeasuredStates(0, 0));
                                    int len173 = ImageFormat.getBitsPerPixel(0) + 31;
                                    String[] names18 = new String[2];
                                    Object[] out68 = new Object[1];
                                    decryptFromTable(off172, key68, len173, out68);
                                    names18[0] = (String) out68[0];
                                    int off174 = 1091 - Color.argb(0, 0, 0, 0);
                                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                    char key69 = (char) (42388
                                            - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                                    int len175 = KeyEvent.keyCodeFromString("") + 11;
                                    Object[] out69 = new Object[1];
                                    decryptFromTable(off174, key69, len175, out69);
                                    names18[1] = (String) out69[0];
                                    names8[10] = names18;
                                    int off176 = TextUtils.lastIndexOf("", '0', 0) + 1103;
                                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                    char key70 = (char) ((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) - 1);
                                    int len177 = (ViewConfiguration.getLongPressTimeout() >> 16) + 19;
                                    String[] names19 = new String[2];
                                    Object[] out70 = new Object[1];
                                    decryptFromTable(off176, key70, len177, out70);
                                    names19[0] = (String) out70[0];
                                    int off178 = TextUtils.getCapsMode("", 0, 0) + 1121;
                                    char key71 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int len179 = 5 - TextUtils.getTrimmedLength("");
                                    Object[] out71 = new Object[1];
                                    decryptFromTable(off178, key71, len179, out71);
                                    names19[1] = (String) out71[0];
                                    names8[11] = names19;
                                    int off180 = Color.argb(0, 0, 0, 0) + 1126;
                                    char key72 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int len181 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                                    String[] names20 = new String[1];
                                    Object[] out72 = new Object[1];
                                    decryptFromTable(off180, key72, len181, out72);
                                    names20[0] = (String) out72[0];
                                    names8[12] = names20;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int off182 = 1146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char key73 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24959);
                                    int len183 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    String[] names21 = new String[1];
                                    Object[] out73 = new Object[1];
                                    decryptFromTable(off182, key73, len183, out73);
                                    names21[0] = (String) out73[0];
                                    names8[13] = names21;
                                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                                    int off184 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1)
                                            + 1160;
                                    char key74 = (char) (TextUtils.lastIndexOf("", '0') + 53237);
                                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int len185 = 19
                                            - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                                    String[] names22 = new String[1];
                                    Object[] out74 = new Object[1];
                                    decryptFromTable(off184, key74, len185, out74);
                                    names22[0] = (String) out74[0];
                                    names8[14] = names22;
                                    int off186 = TextUtils.getOffsetBefore("", 0) + 1180;
                                    char key75 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int len187 = 19 - TextUtils.getOffsetAfter("", 0);
                                    String[] names23 = new String[1];
                                    Object[] out75 = new Object[1];
                                    decryptFromTable(off186, key75, len187, out75);
                                    names23[0] = (String) out75[0];
                                    names8[15] = names23;
                                    long uptimeMillis6 = SystemClock.uptimeMillis();
                                    int off188 = (uptimeMillis6 < 0L ? -1 : uptimeMillis6 == 0L ? 0 : 1) + 1198;
                                    long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
                                    char key76 = (char) (packedPositionForGroup3 < 0L ? -1
                                            : packedPositionForGroup3 == 0L ? 0 : 1);
                                    int len189 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23;
                                    String[] names24 = new String[1];
                                    Object[] out76 = new Object[1];
                                    decryptFromTable(off188, key76, len189, out76);
                                    names24[0] = (String) out76[0];
                                    names8[16] = names24;
                                    int off190 = (android.os.Process.myTid() >> 22) + 1222;
                                    char key77 = (char) (TextUtils.indexOf("", '0', 0, 0) + 19146);
                                    int len191 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
                                    String[] names25 = new String[1];
                                    Object[] out77 = new Object[1];
                                    decryptFromTable(off190, key77, len191, out77);
                                    names25[0] = (String) out77[0];
                                    names8[17] = names25;
                                    int off192 = Color.argb(0, 0, 0, 0) + 1243;
                                    char key78 = (char) (android.os.Process.myTid() >> 22);
                                    int len193 = KeyEvent.normalizeMetaState(0) + 24;
                                    Object[] out78 = new Object[1];
                                    decryptFromTable(off192, key78, len193, out78);
                                    // Rows 18 to 23 each pair their own decoded name with the
                                    // shared trailing entry.
                                    names8[18] = new String[]{(String) out78[0], text27};
                                    long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
                                    int off194 = 1267 - (packedPositionForGroup4 < 0L ? -1
                                            : packedPositionForGroup4 == 0L ? 0 : 1);
                                    char key79 = (char) (AndroidCharacter.getMirror('0') - 48);
                                    int len195 = Color.rgb(0, 0, 0) + 16777244;
                                    Object[] out79 = new Object[1];
                                    decryptFromTable(off194, key79, len195, out79);
                                    names8[19] = new String[]{(String) out79[0], text27};
                                    int off196 = 1295 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0);
                                    char key80 = (char) (packedPositionForGroup5 < 0L ? -1
                                            : packedPositionForGroup5 == 0L ? 0 : 1);
                                    int len197 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
                                    Object[] out80 = new Object[1];
                                    decryptFromTable(off196, key80, len197, out80);
                                    names8[20] = new String[]{(String) out80[0], text27};
                                    int off198 = (ViewConfiguration.getTapTimeout() >> 16) + 1322;
                                    long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
                                    char key81 = (char) ((zoomControlsTimeout3 < 0L ? -1
                                            : zoomControlsTimeout3 == 0L ? 0 : 1) - 1);
                                    int len199 = 79 - AndroidCharacter.getMirror('0');
                                    Object[] out81 = new Object[1];
                                    decryptFromTable(off198, key81, len199, out81);
                                    names8[21] = new String[]{(String) out81[0], text27};
                                    float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int off200 = 1353
                                            - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1);
                                    char key82 = (char) (61343 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    int len201 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
                                    Object[] out82 = new Object[1];
                                    decryptFromTable(off200, key82, len201, out82);
                                    names8[22] = new String[]{(String) out82[0], text27};
                                    int off202 = (KeyEvent.getMaxKeyCode() >> 16) + 1380;
                                    char key83 = (char) View.getDefaultSize(0, 0);
                                    long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                                    int len203 = (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1)
                                            + 31;
                                    Object[] out83 = new Object[1];
                                    decryptFromTable(off202, key83, len203, out83);
                                    names8[23] = new String[]{(String) out83[0], text27};
                                    String[][] names26 = names8;
                                    // Findings are gathered in an ArrayList. Slot 4 of the result
                                    // is later read back as a List, which an ArrayList satisfies.
                                    AbstractCollection collection = new ArrayList<>();
                                    // Holds the code of the most recent hit row. It stays clean
                                    // while no row hits.
                                    int code204 = clean;
                                    int index205 = 0;
                                    // Counts hit rows. The table reports only when this exceeds 2.
                                    int hits206 = 0;
                                    // The bound matches the 24 rows filled above.
                                    while (index205 < 24) {
                                        String[] names27 = names26[index205];
                                        String text28 = names27[0];
                                        long mask21;
                                        String text29;
                                        try {
                                            Object[] args84 = {text28};
                                            Object method = ReflectionCache.cached(-417469134);
                                            if (method == null) {
                                                int off207 = 6202 - (ViewConfiguration.getScrollBarSize() >> 8);
                                                char key84 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                                int len208 = 51 - TextUtils.getOffsetBefore("", 0);
                                                Object[] out85 = new Object[1];
                                                // mask21 takes mask14's value on both branches, and
                                                // mask14 is set back from it after each row, so
                                                // mask14 keeps base's value throughout the loop.
                                                mask21 = mask14;
                                                decodeBytes((byte) 0, 0, (byte) 1, out85);
                                                method = ReflectionCache.resolve(off207, key84, len208, 1857630294, false,
                                                        (String) out85[0], new Class[]{String.class});
                                            } else {
                                                mask21 = mask14;
                                            }
                                            text29 = (String) ((Method) method).invoke(null, args84);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break scan;
                                        }
                                        // The row without its first element. For single-element
                                        // rows this is empty.
                                        String[] names28 = Arrays.copyOfRange(names27, 1, names27.length);
                                        entryCheck: {
                                            // A null or empty property is never a hit, whatever
                                            // the rest of the row holds.
                                            if (text29 != null && text29.length() != 0) {
                                                // Single-element rows hit on any nonempty value.
                                                // Longer rows pass the value and the remaining
                                                // entries to id -41701482 (String, String[]) and
                                                // count only if the mixed test is nonzero.
                                                if (names27.length != 1) {
                                                    long value5;
                                                    try {
                                                        Object[] args84 = new Object[2];
                                                        args84[1] = names28;
                                                        args84[0] = text29;
                                                        Object[] args85 = args84;
                                                        Object method = ReflectionCache.cached(-41701482);
                                                        if (method == null) {
                                                            float length6 = PointF.length(0.0F, 0.0F);
                                                            int off207 = (length6 > 0.0F ? 1 : length6 == 0.0F ? 0 : -1)
                                                                    + 5477;
                                                            char key84 = (char) (ViewConfiguration.getMinimumFlingVelocity()
                                                                    >> 16);
                                                            int len208 = 52 - View.MeasureSpec.getSize(0);
                                                            Object[] out86 = new Object[1];
                                                            decodeBytes((byte) 0, 2, (byte) 0, out86);
                                                            method = ReflectionCache.resolve(off207, key84, len208, 1948742386, false,
                                                                    (String) out86[0],
                                                                    new Class[]{String.class, String[].class});
                                                        }
                                                        value5 = (Long) ((Method) method).invoke(null, args85);
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break scan;
                                                    }
                                                    long mask22 = ~(mask15 | 0xffffffff97fb08a1L);
                                                    long mask23 = ~value5;
                                                    long mixed5 = HashCombiner.mixLong(374L, ~(0x6804f75eL | mask23) | mask22,
                                                            748L * ~(mask23 | 0xffffffff97fb08a1L) + (-374L
                                                            * (~(0x6804f75eL | value5) | mask22)
                                                            + (-747L * value5 + -654433475625L)), 2042999126L);
                                                    int bits207 = ~(0x77fafffd | base);
                                                    if ((BitMixer.combine(~(0xbb53096 | base) | ~(0x9ea079bf | base), -1324,
                                                            (notBaseCopy | 0xaa03096) * 1324 + 818885255, -2062864378)
                                                            & (int) mixed5 | (int) (mixed5 >> 32) & ~(0x213869cd | notBaseCopy) * 713
                                                            + (bits207 * 1426 + ((~(0x891d4087 | notBaseCopy) | 0x20202948 | bits207)
                                                            * -713 - 112178784))) == 0) {
                                                        break entryCheck;
                                                    }
                                                }
                                                hits206++;
                                                // + binds tighter than ^, so this reads as base ^
                                                // (index205 + 10). Rows 0..23 map to base ^ 10
                                                // through base ^ 33. A later hit overwrites an
                                                // earlier one, so the code names the last hit row.
                                                code204 = base ^ index205 + 10;
                                                // Each hit adds one finding, built from the returned
                                                // value, a decoded separator and the value again.
                                                StringBuilder builder = StringUtils.newBuilder(text29);
                                                int off207 = View.combineMeasuredStates(0, 0) + 1412;
                                                char key84 = (char) View.combineMeasuredStates(0, 0);
                                                int len208 = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                                                Object[] out84 = new Object[1];
                                                decryptFromTable(off207, key84, len208, out84);
                                                collection.add(builder.append((String) out84[0]).append(text29).toString());
                                            }
                                        }
                                        index205++;
                                        mask14 = mask21;
                                    }
                                    // mask20 again ends up equal to base sign-extended, the same
                                    // as on the early-exit path above.
                                    mask20 = mask14;
                                    Object[] result84;
                                    // Needs at least three hit rows. With two or fewer, the table
                                    // reports clean and the findings are dropped. Example: hits on
                                    // rows 4, 9 and 17 give base ^ 27 with three findings, while
                                    // hits on rows 4 and 9 alone give clean.
                                    if (hits206 > 2) {
                                        Object[] result85 = new Object[5];
                                        int[] codeSlot = (int[]) (result85[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result85[1] = new int[1]);
                                        result85[3] = new int[1];
                                        baseSlot[0] = base;
                                        codeSlot[0] = code204;
                                        result85[4] = collection;
                                        result85[2] = null;
                                        result84 = result85;
                                        // This hash uses no seed. The result it goes into is never
                                        // returned: on a hit, its code and list are copied into a
                                        // new result with a seeded hash below.
                                        int scrambled = HashCombiner.scramble(619573233);
                                        int bits207 = (~(~scrambled | 0xcb3abec3) | 0x2440000c) * -964
                                                + ((~(0xcb3abec3 | scrambled) | 0xec40aecd) * -964 - 1562348462);
                                        int shift208 = bits207 ^ bits207 << 13;
                                        int shift209 = shift208 ^ shift208 >>> 17;
                                        ((int[]) result84[3])[0] = shift209 ^ shift209 << 5;
                                    } else {
                                        // With two or fewer hits, the code is set to base, so the
                                        // test below falls through to the next check.
                                        Object[] result85 = new Object[5];
                                        int[] codeSlot = (int[]) (result85[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result85[1] = new int[1]);
                                        result85[3] = new int[1];
                                        baseSlot[0] = base;
                                        codeSlot[0] = base;
                                        result85[4] = null;
                                        result85[2] = null;
                                        result84 = result85;
                                        int bits207 = ~(~android.os.Process.myTid() | 0xa799710);
                                        int bits208 = (bits207 | 0xa089310) * 970 + ((0x710400 | bits207) * -970 - 264208434);
                                        int shift209 = bits208 ^ bits208 << 13;
                                        int shift210 = shift209 ^ shift209 >>> 17;
                                        ((int[]) result84[3])[0] = shift210 ^ shift210 << 5;
                                    }
                                    // code207 differs from base only on the more-than-two-hits
                                    // path, so the List cast below runs only when slot 4 holds the
                                    // ArrayList.
                                    int code207 = ((int[]) result84[0])[0];
                                    if (code207 != base) {
                                        Object[] result85 = new Object[5];
                                        int[] codeSlot = (int[]) (result85[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result85[1] = new int[1]);
                                        result85[3] = new int[1];
                                        List list = (List) result84[4];
                                        baseSlot[0] = base;
                                        codeSlot[0] = code207;
                                        result85[4] = list;
                                        result85[2] = null;
                                        Object[] result86 = result85;
                                        int myPid = android.os.Process.myPid();
                                        int mixedCode = HashCombiner.mixInt(~(~myPid | 0xedfb577c), -948,
                                                (~(0xe9db567c | myPid) | 0xcda01714) * -948 - 1122122418, -1183037348,
                                                seed);
                                        int shift208 = mixedCode ^ mixedCode << 13;
                                        int shift209 = shift208 ^ shift208 >>> 17;
                                        ((int[]) result86[3])[0] = shift209 ^ shift209 << 5;
                                        return result86;
                                    }
                                }
                                // Second property read. Its mixed value, marker96, decides whether
                                // the 19-name scan runs.
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int off94 = 698 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                float minVolume = AudioTrack.getMinVolume();
                                char key29 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int len95 = 16 - (android.os.Process.myTid() >> 22);
                                Object[] out29 = new Object[1];
                                decryptFromTable(off94, key29, len95, out29);
                                String text14 = (String) out29[0];
                                int marker96;
                                propertyValue: {
                                    long value5;
                                    try {
                                        Object[] args30 = {text14};
                                        Object method = ReflectionCache.cached(-417469134);
                                        if (method == null) {
                                            int off97 = 6202 - TextUtils.indexOf("", "", 0, 0);
                                            char key30 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                            int len98 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 51;
                                            Object[] out31 = new Object[1];
                                            decodeBytes((byte) 0, 0, (byte) 1, out31);
                                            method = ReflectionCache.resolve(off97, key30, len98, 1857630294, false, (String) out31[0],
                                                    new Class[]{String.class});
                                        }
                                        Object property = ((Method) method).invoke(null, args30);
                                        if (property == null) {
                                            // A missing property sets the marker to 0. That
                                            // matches neither constant tested below, so the
                                            // 19-name scan runs.
                                            marker96 = 0;
                                            break propertyValue;
                                        }
                                        Object[] args31 = new Object[2];
                                        args31[1] = 42;
                                        args31[0] = property;
                                        Object[] args32 = args31;
                                        Object parser = ReflectionCache.cached(10827986);
                                        if (parser == null) {
                                            int off97 = 5150 - View.resolveSizeAndState(0, 0, 0);
                                            char key30 = (char) (android.os.Process.myPid() >> 22);
                                            int len98 = (byte) KeyEvent.getModifierMetaStateMask() + 53;
                                            Object[] out33 = new Object[1];
                                            decodeBytes((byte) 0, 2, (byte) 0, out33);
                                            parser = ReflectionCache.resolve(off97, key30, len98, -1996364362, false,
                                                    (String) out33[0], new Class[]{String.class, int.class});
                                        }
                                        value5 = (Long) ((Method) parser).invoke(null, args32);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break scan;
                                    }
                                    long mask21 = ~value5;
                                    long mask22 = 0x71842558L | mask21;
                                    long mixed5 = HashCombiner.mixLong(168L,
                                            ~(value5 | 0x71842558L) | ~(0x71842558L | mask15)
                                            | ~(mask21 | 0xffffffff8e7bdaa7L | mask20),
                                            ~(mask22 | mask20) * 168L
                                            + ((~mask22 | ~(mask21 | mask15)) * 168L + (-167L * value5 + 318049115407L)),
                                            2021595625L);
                                    // The marker is the raw (high & mask) | (low & mask) value,
                                    // not a yes/no flag.
                                    marker96 = (int) (mixed5 >> 32) & (~(0xaa2ef2a6 | notBaseCopy) | 0xaa084508) * 398
                                            + ((~(0xaa2ef2a6 | base) | 0xaa084508) * 398 + 955826908) | (int) mixed5
                                            & (~(0xf5115ac8 | base) | ~(notBaseCopy | 0x9f67051e)) * 333
                                            + ((~(0xf5115ac8 | notBaseCopy) | ~(0x9f67051e | base)) * 333 - 890606819);
                                }
                                // A marker equal to 1986687685 skips both the counter update and
                                // the scan. A marker equal to -1514516938 updates modeFlag but
                                // still skips the scan. Any other value runs the scan.
                                if (marker96 != 1986687685) {
                                    modeFlag = (stateIndex + 39) % 128;
                                    if (marker96 != -1514516938) {
                                        int off97 = (android.os.Process.myTid() >> 22) + 1413;
                                        char key30 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int len98 = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        // 19 names. The loop bound below is the literal 19.
                                        String[] names8 = new String[19];
                                        Object[] out30 = new Object[1];
                                        decryptFromTable(off97, key30, len98, out30);
                                        names8[0] = (String) out30[0];
                                        int off99 = 1427 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        char key31 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                        int len100 = ExpandableListView.getPackedPositionChild(0L) + 27;
                                        Object[] out31 = new Object[1];
                                        decryptFromTable(off99, key31, len100, out31);
                                        names8[1] = (String) out31[0];
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int off101 = 1454 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        char key32 = (char) (TextUtils.indexOf("", "") + 52294);
                                        int len102 = View.resolveSize(0, 0) + 17;
                                        Object[] out32 = new Object[1];
                                        decryptFromTable(off101, key32, len102, out32);
                                        names8[2] = (String) out32[0];
                                        int off103 = 1469 - TextUtils.indexOf("", '0', 0);
                                        char key33 = (char) (Gravity.getAbsoluteGravity(0, 0) + 40511);
                                        int len104 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                                        Object[] out33 = new Object[1];
                                        decryptFromTable(off103, key33, len104, out33);
                                        names8[3] = (String) out33[0];
                                        float complexToFloat1 = TypedValue.complexToFloat(0);
                                        int off105 = 1487
                                                - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                                        char key34 = (char) (Gravity.getAbsoluteGravity(0, 0) + 61539);
                                        int len106 = 14 - TextUtils.lastIndexOf("", '0', 0);
                                        Object[] out34 = new Object[1];
                                        decryptFromTable(off105, key34, len106, out34);
                                        names8[4] = (String) out34[0];
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int off107 = (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 1501;
                                        char key35 = (char) View.resolveSizeAndState(0, 0, 0);
                                        int len108 = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        Object[] out35 = new Object[1];
                                        decryptFromTable(off107, key35, len108, out35);
                                        names8[5] = (String) out35[0];
                                        int off109 = (ViewConfiguration.getTapTimeout() >> 16) + 1539;
                                        char key36 = (char) (9213 - KeyEvent.normalizeMetaState(0));
                                        int len110 = 11 - ImageFormat.getBitsPerPixel(0);
                                        Object[] out36 = new Object[1];
                                        decryptFromTable(off109, key36, len110, out36);
                                        names8[6] = (String) out36[0];
                                        int off111 = TextUtils.getOffsetAfter("", 0) + 1551;
                                        char key37 = (char) (android.os.Process.myPid() >> 22);
                                        int len112 = 13 - KeyEvent.normalizeMetaState(0);
                                        Object[] out37 = new Object[1];
                                        decryptFromTable(off111, key37, len112, out37);
                                        names8[7] = (String) out37[0];
                                        int off113 = 1564 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        char key38 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                        int len114 = TextUtils.indexOf("", '0', 0, 0) + 23;
                                        Object[] out38 = new Object[1];
                                        decryptFromTable(off113, key38, len114, out38);
                                        names8[8] = (String) out38[0];
                                        int off115 = 1586 - View.resolveSizeAndState(0, 0, 0);
                                        char key39 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 14182);
                                        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                        int len116 = (elapsedRealtimeNanos1 < 0L ? -1
                                                : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 30;
                                        Object[] out39 = new Object[1];
                                        decryptFromTable(off115, key39, len116, out39);
                                        names8[9] = (String) out39[0];
                                        int off117 = 1665 - AndroidCharacter.getMirror('0');
                                        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char key40 = (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                                : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                                        int len118 = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
                                        Object[] out40 = new Object[1];
                                        decryptFromTable(off117, key40, len118, out40);
                                        names8[10] = (String) out40[0];
                                        int off119 = 1628 - TextUtils.lastIndexOf("", '0', 0, 0);
                                        char key41 = (char) TextUtils.indexOf("", "", 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int len120 = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        Object[] out41 = new Object[1];
                                        decryptFromTable(off119, key41, len120, out41);
                                        names8[11] = (String) out41[0];
                                        int off121 = 1641 - Drawable.resolveOpacity(0, 0);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char key42 = (char) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1);
                                        int len122 = 12 - TextUtils.indexOf("", "");
                                        Object[] out42 = new Object[1];
                                        decryptFromTable(off121, key42, len122, out42);
                                        names8[12] = (String) out42[0];
                                        int off123 = TextUtils.lastIndexOf("", '0', 0, 0) + 1654;
                                        char key43 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 6777);
                                        int len124 = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
                                        Object[] out43 = new Object[1];
                                        decryptFromTable(off123, key43, len124, out43);
                                        names8[13] = (String) out43[0];
                                        int off125 = TextUtils.indexOf("", "") + 1665;
                                        char key44 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        int len126 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                                        Object[] out44 = new Object[1];
                                        decryptFromTable(off125, key44, len126, out44);
                                        names8[14] = (String) out44[0];
                                        int off127 = Color.red(0) + 1677;
                                        char key45 = (char) (48 - AndroidCharacter.getMirror('0'));
                                        int len128 = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
                                        Object[] out45 = new Object[1];
                                        decryptFromTable(off127, key45, len128, out45);
                                        names8[15] = (String) out45[0];
                                        int off129 = TextUtils.indexOf("", "", 0, 0) + 1691;
                                        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                                        char key46 = (char) (1 - (elapsedRealtimeNanos2 < 0L ? -1
                                                : elapsedRealtimeNanos2 == 0L ? 0 : 1));
                                        int len130 = 12 - Color.red(0);
                                        Object[] out46 = new Object[1];
                                        decryptFromTable(off129, key46, len130, out46);
                                        names8[16] = (String) out46[0];
                                        int off131 = 1703 - KeyEvent.getDeadChar(0, 0);
                                        char key47 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int len132 = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        Object[] out47 = new Object[1];
                                        decryptFromTable(off131, key47, len132, out47);
                                        names8[17] = (String) out47[0];
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int off133 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1726;
                                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                                        char key48 = (char) (1
                                                - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
                                        int len134 = 27 - android.os.Process.getGidForName("");
                                        Object[] out48 = new Object[1];
                                        decryptFromTable(off133, key48, len134, out48);
                                        names8[18] = (String) out48[0];
                                        String[] names9 = names8;
                                        int index135 = 0;
                                        // Finds the first index that counts as a hit, or ends with
                                        // -1 if none does.
                                        while (true) {
                                            int found136;
                                            if (index135 < 19) {
                                                String text15 = names9[index135];
                                                long value5;
                                                try {
                                                    Object[] args49 = {text15};
                                                    Object method = ReflectionCache.cached(-1567326429);
                                                    if (method == null) {
                                                        float maxVolume1 = AudioTrack.getMaxVolume();
                                                        int off137 = 6047
                                                                - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                                                        char key49 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                        int len138 = 52
                                                                - (ViewConfiguration.getPressedStateDuration() >> 16);
                                                        Object[] out50 = new Object[1];
                                                        decodeBytes((byte) 0, 2, (byte) 1, out50);
                                                        method = ReflectionCache.resolve(off137, key49, len138, 724607559, false,
                                                                (String) out50[0], new Class[]{String.class});
                                                    }
                                                    value5 = (Long) ((Method) method).invoke(null, args49);
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break scan;
                                                }
                                                long mask21 = ~value5;
                                                long mixed5 = HashCombiner.mixLong(318L,
                                                        ~(mask21 | mask15 | 0xffffffffed4f3ef6L)
                                                        | ~(value5 | 0xffffffffed4f3ef6L | mask20),
                                                        (~(mask21 | mask20) | ~(mask15 | 0xffffffffed4f3ef6L | value5))
                                                        * 318L + (-318L * (~(0x12b0c109L | mask20) | mask21)
                                                        + (-317L * value5 + -100029991798L)), 816327881L);
                                                int bits137 = (int) Runtime.getRuntime().maxMemory();
                                                int bits138 = ~bits137;
                                                int bits139 = ~(bits137 | 0xf5a9359e);
                                                int bits140 = ~(int) Runtime.getRuntime().totalMemory();
                                                int bits141 = ~(0xe8f11271 | bits140);
                                                int found142;
                                                matchFound: {
                                                    // A nonzero test is a hit at this index right away.
                                                    // A zero test leads to the name comparison inside
                                                    // the block.
                                                    if (((int) mixed5 & (bits141 | 0x29958595) * 764 + ((~(bits140 | 0xc16497e4)
                                                            | 0x28910011) * -1528
                                                            + ((0xc16497e4 | bits141) * 764 - 1990321487)) | (int) (mixed5
                                                            >> 32) & (bits139 | ~(bits138 | 0xfb77fe6d)) * 252
                                                            + ((~(0x9b76de61 | bits138) | 0x6001200c | bits139) * -252
                                                            - 691674758)) == 0) {
                                                        float complexToFloat2 = TypedValue.complexToFloat(0);
                                                        int off143 = 1677 - (complexToFloat2 > 0.0F ? 1
                                                                : complexToFloat2 == 0.0F ? 0 : -1);
                                                        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        char key49 = (char) (-1 - (packedPositionForChild1 < 0L ? -1
                                                                : packedPositionForChild1 == 0L ? 0 : 1));
                                                        int len144 = android.os.Process.getGidForName("") + 15;
                                                        Object[] out49 = new Object[1];
                                                        decryptFromTable(off143, key49, len144, out49);
                                                        notMatched: {
                                                            // Only one decoded name gets the extra lookup. Every
                                                            // other name with a zero test is a miss.
                                                            if (text15.equals((String) out49[0])) {
                                                                // The parity of modeFlag + 23 picks which of two
                                                                // lookup paths runs. Both call the same method with
                                                                // the same name. Example: modeFlag 0 gives 23, which
                                                                // is odd, so the first path runs.
                                                                int counter145 = modeFlag + 23;
                                                                stateIndex = counter145 % 128;
                                                                int parity146 = counter145 % 2;
                                                                long value6;
                                                                firstBranch: {
                                                                    long value7;
                                                                    try {
                                                                        if (parity146 != 0) {
                                                                            Object[] args50 = {text15};
                                                                            Object method = ReflectionCache.cached(-1567326429);
                                                                            if (method == null) {
                                                                                int off147 = (android.os.Process.getThreadPriority(0)
                                                                                        + 20 >> 6) + 6046;
                                                                                long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                                                                char key50 = (char) ((currentThreadTimeMillis2
                                                                                        < -1L ? -1
                                                                                        : currentThreadTimeMillis2 == -1L ? 0
                                                                                        : 1) - 1);
                                                                                long elapsedCpuTime6 = android.os.Process.getElapsedCpuTime();
                                                                                int len148 = 53 - (elapsedCpuTime6 < 0L ? -1
                                                                                        : elapsedCpuTime6 == 0L ? 0 : 1);
                                                                                Object[] out51 = new Object[1];
                                                                                decodeBytes((byte) 0, 2, (byte) 1, out51);
                                                                                method = ReflectionCache.resolve(off147, key50, len148,
                                                                                        724607559, false, (String) out51[0],
                                                                                        new Class[]{String.class});
                                                                            }
                                                                            value6 = (Long) ((Method) method)
                                                                                    .invoke(null, args50);
                                                                            break firstBranch;
                                                                        }
                                                                        // found142 is set before the lookup, so any later
                                                                        // jump to the hit exit reports this index.
                                                                        found142 = index135;
                                                                        Object[] args50 = {text15};
                                                                        Object method = ReflectionCache.cached(-1567326429);
                                                                        if (method == null) {
                                                                            float complexToFloat3 = TypedValue.complexToFloat(0);
                                                                            int off147 = (complexToFloat3 > 0.0F ? 1
                                                                                    : complexToFloat3 == 0.0F ? 0 : -1)
                                                                                    + 6046;
                                                                            long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                                                                            char key50 = (char) (1 - (elapsedRealtimeNanos3
                                                                                    < 0L ? -1
                                                                                    : elapsedRealtimeNanos3 == 0L ? 0 : 1));
                                                                            int len148 = 52 - Gravity.getAbsoluteGravity(0, 0);
                                                                            Object[] out51 = new Object[1];
                                                                            decodeBytes((byte) 0, 2, (byte) 1, out51);
                                                                            method = ReflectionCache.resolve(off147, key50, len148,
                                                                                    724607559, false, (String) out51[0],
                                                                                    new Class[]{String.class});
                                                                        }
                                                                        value7 = (Long) ((Method) method)
                                                                                .invoke(null, args50);
                                                                    } catch (Throwable error) {
                                                                        failure = error;
                                                                        break scan;
                                                                    }
                                                                    long mask22 = ~value7;
                                                                    long mask23 = mask22 | mask15;
                                                                    long mixed6 = HashCombiner.mixLong(113L, ~(mask22 | mask20),
                                                                            -113L * (~(value7 | 0x48c5c531L)
                                                                            | ~(0x48c5c531L | mask20)
                                                                            | ~(mask23 | 0xffffffffb73a3aceL)) + (226L
                                                                            * (0xffffffffb73a3aceL | ~mask23)
                                                                            + (-112L * value7 + 136743110112L)),
                                                                            1723674865L);
                                                                    int bits147 = ~(int) Runtime.getRuntime().freeMemory();
                                                                    int bits148 = ~(notBaseCopy | 0xc9190111);
                                                                    if (((int) mixed6 & (0x16c256aa | bits148) * 84
                                                                            + ((~(0x36e6feee | base) | 0xe13ca944 | bits148)
                                                                            * -84 + ((~(0x1ec356bb | notBaseCopy) | 0xc1180100
                                                                            | ~(0x36e6feee | notBaseCopy) | ~(0xe93da955 | base))
                                                                            * -84 - 1905160647)) | (int) (mixed6 >> 32)
                                                                            & (~(bits147 | 0x2d936ee) | 0xa5244100) * 52
                                                                            + ((~(0xfd26c911 | bits147)
                                                                            | (~(0xa77c7366 | bits147) | 0x810488)) * -52
                                                                            + (~(0xfda7cd99 | bits147) * 52 - 461238966)))
                                                                            != 0) {
                                                                        // A nonzero test on the second path is a hit at this
                                                                        // index.
                                                                        break matchFound;
                                                                    }
                                                                    // A zero test on the second path is a miss, and the
                                                                    // scan moves on to the next name.
                                                                    break notMatched;
                                                                }
                                                                int scrambled = HashCombiner.scramble(245467094);
                                                                long mask22 = ~value6;
                                                                // Set here as well so that either exit of this path
                                                                // carries the current index.
                                                                found142 = index135;
                                                                long mask23 = ~(scrambled | value6);
                                                                long mixed6 = HashCombiner.mixLong(196L, ~(0x154bf344L | mask22) | mask23,
                                                                        392L * (value6 | 0xffffffffeab40cbbL)
                                                                        + (-196L * (~(mask22 | 0xffffffffeab40cbbL) | mask23)
                                                                        + (-195L * value6 + 139703914083L)),
                                                                        860053252L);
                                                                int myTid = android.os.Process.myTid();
                                                                int bits147 = (int) android.os.Process.getElapsedCpuTime();
                                                                int bits148 = ~bits147;
                                                                if (((int) mixed6 & ~(bits148 | 0x470c5338) * 184 + ((bits147
                                                                        | 0x41005108) * -184 + ((~(0xf161fd8e | bits148)
                                                                        | 0x8920041) * 184 + 966768989)) | (int) (mixed6
                                                                        << 75) & (~(myTid | 0x23677f74) | 0x86ee2ae0)
                                                                        * 318 + ((~(0xdc98808b | myTid) | 0x21015514)
                                                                        * -318 + ((~(0xa7ef7ff4 | myTid)
                                                                        | ~(~myTid | 0xfd99d59f)) * -318 - 1268685438)))
                                                                        != 0) {
                                                                    break matchFound;
                                                                }
                                                            } else {
                                                                found142 = index135;
                                                            }
                                                        }
                                                        // Every path that reaches this line has found142
                                                        // equal to index135, so this simply advances by one.
                                                        index135 = found142 + 1;
                                                        continue;
                                                    }
                                                    found142 = index135;
                                                }
                                                found136 = found142;
                                            } else {
                                                // Every name missed. -1 stands for no hit.
                                                found136 = -1;
                                            }
                                            if (found136 >= 0) {
                                                // Adding 130 makes the offset nonzero, so the code
                                                // always differs from base. Indexes 0..18 map to
                                                // base ^ 130 through base ^ 148. Example: index 5
                                                // gives base ^ 135.
                                                found136 += 130;
                                                int code137 = base ^ found136;
                                                if (code137 != base) {
                                                    Object[] result49 = new Object[5];
                                                    int[] codeSlot = (int[]) (result49[0] = new int[1]);
                                                    int[] baseSlot = (int[]) (result49[1] = new int[1]);
                                                    result49[3] = new int[1];
                                                    baseSlot[0] = base;
                                                    codeSlot[0] = code137;
                                                    result49[4] = null;
                                                    result49[2] = null;
                                                    Object[] result50 = result49;
                                                    int bits138 = (int) SystemClock.elapsedRealtime();
                                                    int bits139 = ~(0xe60a5d6f | ~bits138);
                                                    int mixedCode = HashCombiner.mixInt(~(bits138 | 0x3fffefde) | bits139, 338,
                                                            (0x260a4d4e | bits139 | ~(0x19f5a290 | bits138)) * -338
                                                            - 2111921302, 16, seed);
                                                    int shift140 = mixedCode ^ mixedCode << 13;
                                                    int shift141 = shift140 ^ shift140 >>> 17;
                                                    ((int[]) result50[3])[0] = shift141 ^ shift141 << 5;
                                                    return result50;
                                                }
                                            }
                                            // Leaves the 19-name loop whether or not it hit, and
                                            // continues to the pair checks.
                                            break;
                                        }
                                    }
                                }
                                int off97 = 1755 - (android.os.Process.myPid() >> 22);
                                char key30 = (char) (TextUtils.indexOf("", '0') + 1);
                                int len98 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
                                // Five groups. Element 0 of each group is the first argument, and
                                // each later element is paired with it as the second argument. The
                                // groups give 1, 2, 1, 1 and 1 pairs, six calls at most.
                                String[][] names8 = new String[5][];
                                String[] names9 = new String[2];
                                Object[] out30 = new Object[1];
                                decryptFromTable(off97, key30, len98, out30);
                                names9[0] = (String) out30[0];
                                int off99 = KeyEvent.keyCodeFromString("") + 1768;
                                char key31 = (char) (17726 - View.resolveSize(0, 0));
                                int len100 = 5 - TextUtils.getTrimmedLength("");
                                Object[] out31 = new Object[1];
                                decryptFromTable(off99, key31, len100, out31);
                                names9[1] = (String) out31[0];
                                names8[0] = names9;
                                int off101 = 1773 - (android.os.Process.myPid() >> 22);
                                char key32 = (char) (Color.rgb(0, 0, 0) + 16777216);
                                int len102 = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                String[] names10 = new String[3];
                                Object[] out32 = new Object[1];
                                decryptFromTable(off101, key32, len102, out32);
                                names10[0] = (String) out32[0];
                                int off103 = 1787 - TextUtils.indexOf("", '0', 0);
                                long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                char key33 = (char) ((currentThreadTimeMillis2 < -1L ? -1
                                        : currentThreadTimeMillis2 == -1L ? 0 : 1) + 50336);
                                int len104 = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                Object[] out33 = new Object[1];
                                decryptFromTable(off103, key33, len104, out33);
                                names10[1] = (String) out33[0];
                                int off105 = (ViewConfiguration.getTouchSlop() >> 8) + 1807;
                                char key34 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                int len106 = TextUtils.getTrimmedLength("") + 14;
                                Object[] out34 = new Object[1];
                                decryptFromTable(off105, key34, len106, out34);
                                names10[2] = (String) out34[0];
                                names8[1] = names10;
                                int off107 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1821;
                                char key35 = (char) (36089 - TextUtils.lastIndexOf("", '0', 0));
                                int len108 = 21 - View.resolveSize(0, 0);
                                String[] names11 = new String[2];
                                Object[] out35 = new Object[1];
                                decryptFromTable(off107, key35, len108, out35);
                                names11[0] = (String) out35[0];
                                int off109 = 1842 - Color.argb(0, 0, 0, 0);
                                char key36 = (char) Color.argb(0, 0, 0, 0);
                                int len110 = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                Object[] out36 = new Object[1];
                                decryptFromTable(off109, key36, len110, out36);
                                names11[1] = (String) out36[0];
                                names8[2] = names11;
                                int off111 = KeyEvent.getDeadChar(0, 0) + 1852;
                                char key37 = (char) TextUtils.indexOf("", "", 0);
                                int len112 = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                String[] names12 = new String[2];
                                Object[] out37 = new Object[1];
                                decryptFromTable(off111, key37, len112, out37);
                                names12[0] = (String) out37[0];
                                int off113 = ExpandableListView.getPackedPositionType(0L) + 589;
                                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char key38 = (char) ((convertQuartSecToDecDegrees1 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 33329);
                                int len114 = 5 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] out38 = new Object[1];
                                decryptFromTable(off113, key38, len114, out38);
                                names12[1] = (String) out38[0];
                                names8[3] = names12;
                                int off115 = ExpandableListView.getPackedPositionGroup(0L) + 1863;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key39 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int len116 = 28 - (convertQuartSecToDecDegrees2 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
                                String[] names13 = new String[2];
                                Object[] out39 = new Object[1];
                                decryptFromTable(off115, key39, len116, out39);
                                names13[0] = (String) out39[0];
                                int off117 = 1841 - TextUtils.lastIndexOf("", '0');
                                char key40 = (char) KeyEvent.getDeadChar(0, 0);
                                int len118 = 10 - Color.blue(0);
                                Object[] out40 = new Object[1];
                                decryptFromTable(off117, key40, len118, out40);
                                names13[1] = (String) out40[0];
                                names8[4] = names13;
                                String[][] names14 = names8;
                                // Counts pairs across all groups, starting at -1, so the first
                                // pair tried is at position 0.
                                int position119 = -1;
                                int group120 = 0;
                                groups: while (true) {
                                    int code121;
                                    if (group120 < 5) {
                                        // Written on every group. It is a side effect only and
                                        // plays no part in the outcome.
                                        stateIndex = (modeFlag + 33) % 128;
                                        String[] names15 = names14[group120];
                                        String text15 = names15[0];
                                        String[] names16 = Arrays.copyOfRange(names15, 1, names15.length);
                                        int entryCount = names16.length;
                                        int position122 = position119;
                                        int index123 = 0;
                                        while (true) {
                                            // A group with no pairs left moves on to the next
                                            // group and keeps the running position.
                                            if (index123 >= entryCount) {
                                                group120++;
                                                position119 = position122;
                                                continue groups;
                                            }
                                            String text16 = names16[index123];
                                            int position124;
                                            String[][] names17;
                                            int group125;
                                            long value5;
                                            try {
                                                // position124 is this pair's position, taken from
                                                // the previous value in position122.
                                                position124 = position122 + 1;
                                                Object[] args41 = new Object[2];
                                                args41[1] = text16;
                                                args41[0] = text15;
                                                Object[] args42 = args41;
                                                Object method = ReflectionCache.cached(1730286819);
                                                if (method == null) {
                                                    int off126 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3265;
                                                    char key41 = (char) (Color.rgb(0, 0, 0) + 16777216);
                                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                                    int len127 = (complexToFloat1 > 0.0F ? 1
                                                            : complexToFloat1 == 0.0F ? 0 : -1) + 52;
                                                    // names17 and group125 are saved and then written
                                                    // back after each pair unchanged, so the table and
                                                    // the group index survive the inner loop.
                                                    names17 = names14;
                                                    Object[] out43 = new Object[1];
                                                    group125 = group120;
                                                    decodeBytes((byte) 0, 2, (byte) 0, out43);
                                                    method = ReflectionCache.resolve(off126, key41, len127, -293156473, false,
                                                            (String) out43[0], new Class[]{String.class, String.class});
                                                } else {
                                                    names17 = names14;
                                                    group125 = group120;
                                                }
                                                value5 = (Long) ((Method) method).invoke(null, args42);
                                            } catch (Throwable error) {
                                                failure = error;
                                                break scan;
                                            }
                                            int myTid = android.os.Process.myTid();
                                            long mask21 = value5;
                                            long mask22 = ~(long) myTid;
                                            long mixed5 = HashCombiner.mixLong(160L, 0xc0b855dL | ~(mask22 | ~mask21),
                                                    -160L * (~(mask22 | 0xc0b855dL) | ~(0xc0b855dL | mask21))
                                                    + ((0xfffffffff3f47aa2L | value5) * 160L
                                                    + (-159L * value5 + -32130979011L)), -1881860025L);
                                            int noise = HashCombiner.salt();
                                            int bits126 = ~noise;
                                            if (((int) (mixed5 >> 32) & (~(noise | 0xcae99e86) | 0x20126031
                                                    | ~(bits126 | 0x3597f579)) * 164 + ((0x2093f431 | noise) * 164
                                                    + ((0x2093f431 | ~(0x35166179 | bits126)) * -328 + 840717194))
                                                    | (int) mixed5 & (~(notBaseCopy | 0xfe41d00b) | 0xac13da4a) * 216
                                                    + ((0xffedf5bf | notBaseCopy) * -216 + (~(0xfe41d00b | base) * 216 + 18679085)))
                                                    != 0) {
                                                stateIndex = (modeFlag + 21) % 128;
                                                // On a hit, the code uses the previous count plus
                                                // 171. The first pair gives -1 + 171 = 170, so it
                                                // reports base ^ 170. The six pairs cover 170..175.
                                                position122 += 171;
                                                code121 = base ^ position122;
                                                break;
                                            }
                                            // A miss moves to the next pair in the same group.
                                            index123++;
                                            names14 = names17;
                                            position122 = position124;
                                            group120 = group125;
                                        }
                                    } else {
                                        // No pair hit, so this step reports clean.
                                        code121 = clean;
                                    }
                                    if (code121 != base) {
                                        Object[] result41 = new Object[5];
                                        int[] codeSlot = (int[]) (result41[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result41[1] = new int[1]);
                                        int[] hashSlot = (int[]) (result41[3] = new int[1]);
                                        baseSlot[0] = base;
                                        codeSlot[0] = code121;
                                        result41[4] = null;
                                        result41[2] = null;
                                        int mixedCode = HashCombiner.mixInt(~(0xdaa7461e | base) | 0x21089881 | ~(notBaseCopy | 0x277bf9ed), 164,
                                                (0x232bd88d | base) * 164
                                                + ((~(notBaseCopy | 0x2558b9e1) | 0x232bd88d) * -328 - 473679714), 16, seed);
                                        int shift122 = mixedCode ^ mixedCode << 13;
                                        int shift123 = shift122 ^ shift122 >>> 17;
                                        hashSlot[0] = shift123 ^ shift123 << 5;
                                        return result41;
                                    }
                                    int code122;
                                    // Failures in this one check are reported as a code instead of
                                    // ending the run.
                                    try {
                                        float minVolume1 = AudioTrack.getMinVolume();
                                        int off123 = 1891 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                                        char key41 = (char) (-1 - MotionEvent.axisFromString(""));
                                        int len124 = 12 - android.os.Process.getGidForName("");
                                        Object[] out41 = new Object[1];
                                        decryptFromTable(off123, key41, len124, out41);
                                        String text15 = (String) out41[0];
                                        int off125 = AndroidCharacter.getMirror('0') + 1856;
                                        char key42 = (char) Gravity.getAbsoluteGravity(0, 0);
                                        float maxVolume1 = AudioTrack.getMaxVolume();
                                        int len126 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 7;
                                        Object[] out42 = new Object[1];
                                        decryptFromTable(off125, key42, len126, out42);
                                        String text16 = (String) out42[0];
                                        long value5;
                                        try {
                                            Object[] args43 = new Object[2];
                                            args43[1] = text16;
                                            args43[0] = text15;
                                            Object[] args44 = args43;
                                            Object method = ReflectionCache.cached(1730286819);
                                            if (method == null) {
                                                int off127 = TextUtils.lastIndexOf("", '0', 0) + 3266;
                                                long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
                                                char key43 = (char) (packedPositionForGroup2 < 0L ? -1
                                                        : packedPositionForGroup2 == 0L ? 0 : 1);
                                                int len128 = Color.alpha(0) + 52;
                                                Object[] out45 = new Object[1];
                                                decodeBytes((byte) 0, 2, (byte) 0, out45);
                                                method = ReflectionCache.resolve(off127, key43, len128, -293156473, false,
                                                        (String) out45[0], new Class[]{String.class, String.class});
                                            }
                                            value5 = (Long) ((Method) method).invoke(null, args44);
                                        } catch (Throwable error) {
                                            // Reflection wraps anything the target method throws
                                            // in an InvocationTargetException. Rethrowing the
                                            // cause lets the catch below see the original
                                            // exception.
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        int bits127 = (int) SystemClock.uptimeMillis();
                                        long mask21 = ~value5;
                                        long mask22 = value5;
                                        long mask23 = ~(long) bits127;
                                        long mixed5 = HashCombiner.mixLong(494L,
                                                ~(mask23 | mask22) | ~(0x2ccffc2fL | mask21) | ~(0xffffffffd33003d0L | mask22),
                                                (value5 | 0x2ccffc2fL | mask23) * 494L + (-988L
                                                * (0xffffffffd33003d0L | mask21) + (-493L * value5 + -372154867920L)),
                                                -927950380L);
                                        // A fresh random int goes into the low-word mask on every
                                        // call, so repeated runs do not use the same mask.
                                        int nextInt = new Random().nextInt();
                                        int bits128 = ~nextInt;
                                        if (((int) (mixed5 >> 32) & (~(notBaseCopy | 0x481ba901) | 0x58404a8 | ~(0xbfeefeff | base))
                                                * 140 + ((~(notBaseCopy | 0xd8eaca9) | 0x40110100) * -280
                                                + ((0xd8eaca9 | base) * 140 - 255989410)) | (int) mixed5 & (~(nextInt
                                                | 0x572c21e3) | 0x18810 | ~(bits128 | 0xfbfbde7e)) * 369 + ((~(0xa8d3de1c
                                                | bits128) | 0x53298872) * -369 + ((0x572da9f3 | bits128) * -369 + 802172634)))
                                                != 0) {
                                            // A nonzero test reports 0x96.
                                            code122 = base ^ 0x96;
                                        } else {
                                            code122 = clean;
                                        }
                                    } catch (Exception error) {
                                        // Any Exception here becomes base ^ 0x97. That includes
                                        // the unwrapped cause and a failing decode. An Error cause
                                        // is not an Exception, so it escapes to the outer handler.
                                        code122 = base ^ 0x97;
                                    }
                                    if (code122 != base) {
                                        Object[] result41 = new Object[5];
                                        int[] codeSlot = (int[]) (result41[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result41[1] = new int[1]);
                                        result41[3] = new int[1];
                                        baseSlot[0] = base;
                                        codeSlot[0] = code122;
                                        result41[4] = null;
                                        result41[2] = null;
                                        Object[] result42 = result41;
                                        int myTid = android.os.Process.myTid();
                                        int mixedCode = HashCombiner.mixInt(~(myTid | 0xedfb3b6f), 283,
                                                (~(0xc9ba3a61 | myTid) | 0x2441010e) * -283 + 1549843688, 16, seed);
                                        int shift123 = mixedCode ^ mixedCode << 13;
                                        int shift124 = shift123 ^ shift123 >>> 17;
                                        ((int[]) result42[3])[0] = shift124 ^ shift124 << 5;
                                        return result42;
                                    }
                                    int off123 = Drawable.resolveOpacity(0, 0) + 1912;
                                    char key41 = (char) (57106 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    int len124 = 47 - Color.blue(0);
                                    Object[] out41 = new Object[1];
                                    decryptFromTable(off123, key41, len124, out41);
                                    // A single String lookup through id -1567326429, the same
                                    // method as the first scan.
                                    String text15 = (String) out41[0];
                                    long value5;
                                    try {
                                        Object[] args42 = {text15};
                                        Object method = ReflectionCache.cached(-1567326429);
                                        if (method == null) {
                                            int off125 = 6046 - View.resolveSize(0, 0);
                                            char key42 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                            int len126 = 52 - Color.alpha(0);
                                            Object[] out43 = new Object[1];
                                            decodeBytes((byte) 0, 2, (byte) 1, out43);
                                            method = ReflectionCache.resolve(off125, key42, len126, 724607559, false, (String) out43[0],
                                                    new Class[]{String.class});
                                        }
                                        value5 = (Long) ((Method) method).invoke(null, args42);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break scan;
                                    }
                                    long mixed5 = HashCombiner.mixLong(216L, value5 | ~(mask15 | 0xfffffffff76446c5L),
                                            -216L * (~value5 | 0xfffffffff76446c5L | mask15) + (~(0xfffffffff76446c5L
                                            | mask20) * 216L + (-215L * value5 + -31339840259L)), 647177466L);
                                    int bits125 = (int) Runtime.getRuntime().maxMemory();
                                    int bits126 = ~bits125;
                                    int bits127 = ~(bits125 | 0xfda93f9a);
                                    // * binds tighter than ^, so this reads as (test * 263) ^
                                    // base. 263 is odd, and multiplying by an odd number is
                                    // invertible modulo 2^32, so the product is zero only when the
                                    // test is zero. Example: a test of 1 gives base ^ 263.
                                    int code128 = ((int) (mixed5 >> 32) & (bits127 | ~(bits126 | 0xfef7d67f)) * 502
                                            + ((~(0xa6f6c06f | bits126) | 0x58011610 | bits127) * -502 - 406087414) | (int) mixed5
                                            & (~(0xd59fbbfd | notBaseCopy) | ~(notBaseCopy | 0x7ff56653)) * 614 + ((~(0xc51bb9ec | notBaseCopy)
                                            | 0x10840211 | ~(notBaseCopy | 0x6f716442)) * -1228
                                            + ((0x55952251 | base) * 614 - 1612757605))) * 263 ^ base;
                                    // Any nonzero test reports, with a code that is different for
                                    // each test value.
                                    if (code128 != base) {
                                        Object[] result42 = new Object[5];
                                        int[] codeSlot = (int[]) (result42[0] = new int[1]);
                                        int[] baseSlot = (int[]) (result42[1] = new int[1]);
                                        result42[3] = new int[1];
                                        baseSlot[0] = base;
                                        codeSlot[0] = code128;
                                        result42[4] = null;
                                        result42[2] = null;
                                        Object[] result43 = result42;
                                        int bits129 = (int) android.os.Process.getElapsedCpuTime();
                                        int mixedCode = HashCombiner.mixInt(~(~bits129 | 0xf8e7f7f7) | 0x30628000, 449,
                                                (~(0xf8e7f7f7 | bits129) | 0x30628000) * 449 + 500792422, 16, seed);
                                        int shift130 = mixedCode ^ mixedCode << 13;
                                        int shift131 = shift130 ^ shift130 >>> 17;
                                        ((int[]) result43[3])[0] = shift131 ^ shift131 << 5;
                                        return result43;
                                    }
                                    // Every check passed without a finding, so the result carries
                                    // base as its code.
                                    Object[] result42 = new Object[5];
                                    int[] codeSlot = (int[]) (result42[0] = new int[1]);
                                    int[] baseSlot = (int[]) (result42[1] = new int[1]);
                                    result42[3] = new int[1];
                                    baseSlot[0] = base;
                                    codeSlot[0] = base;
                                    result42[4] = null;
                                    result42[2] = null;
                                    Object[] result43 = result42;
                                    // The clean result's hash comes from a scrambled constant and
                                    // the seed, through BitMixer.combine.
                                    int scrambled = HashCombiner.scramble(1195030510);
                                    int bits129 = ~scrambled;
                                    int combined = BitMixer.combine(scrambled | 0x37fe7f6e, 220,
                                            (~(bits129 | 0x30ee3f2c) | 0x17965342) * -440
                                            + ((~(0x37fe7f6e | bits129) | 0x10861300) * 220 - 2131372714), seed);
                                    int shift130 = combined ^ combined << 13;
                                    int shift131 = shift130 ^ shift130 >>> 17;
                                    ((int[]) result43[3])[0] = shift131 ^ shift131 << 5;
                                    // Updated only on the path where everything finished clean.
                                    stateIndex = (modeFlag + 103) % 128;
                                    return result43;
                                }
                            }
                        }
                    }
                }
                // Every break that carries a failure lands here. Method.invoke wraps exceptions
                // from the called method as the cause, so the cause is thrown when present.
                // Otherwise the failure itself is thrown, for example a NullPointerException from
                // unboxing a null result.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Whatever rethrow returns is thrown, so runChecks never returns normally from this
            // catch.
            throw rethrow(thrown);
        }
    }
}
