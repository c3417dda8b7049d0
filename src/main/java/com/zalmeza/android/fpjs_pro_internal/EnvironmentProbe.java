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

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import unnamed.BitMixer;
import unnamed.HashCombiner;
import unnamed.IntMixer;
import unnamed.MixHelper;
import unnamed.StringUtils;

/**
 * Probe that runs a fixed chain of environment checks and stops at the first one that reports.
 * Each check turns its outcome into a code: the caller's base value when nothing was found, or
 * base XORed with a nonzero, check-specific number when something was. The static counters
 * stateIndex and modeFlag carry state from one call to the next, and several branches depend on
 * whether they are odd or even.
 */
public final class EnvironmentProbe {
    private static byte[] methodNameTable = null;
    private static int methodNameSeed = 0;
    private static byte[] keyNameTable = null;
    private static int keyNameSeed = 0;
    private static int stateA;
    private static int stateB;
    private static long longKey;
    private static char pairKey2;
    private static char pairKey3;
    private static char pairKey0;
    private static char pairKey1;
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


    static {
        initTableA();
        stateA = 0;
        stateB = 1;
        initTableB();
        longKey = -8837180703441005170L;
        pairKey2 = '\ue642';
        pairKey3 = '\ua0df';
        pairKey0 = '\u57fb';
        pairKey1 = '\uebf7';
    }

    // Builds a member name from the key name table.
    private static String decodeKeyName(int count, byte seed, int offset) {
        byte[] table = keyNameTable;
        int index = offset * 3 + 4;
        int length = count * 2 + 1;
        int value = 106 - seed;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                return new String(result, 0);
            }
            value += -table[index];
            index++;
        }
    }

    // Decrypts a string two characters at a time with a 16-round cipher.
    private static void decryptPairs(String encoded, int length, Object[] out) {
        try {
            int i1 = stateA + 91;
            stateB = i1 % 128;
            Object o;
            if (i1 % 2 == 0) {
                int i2 = 13 / 0;
                if (encoded == null) {
                    o = encoded;
                } else {
                    o = encoded.toCharArray();
                    stateB = (stateA + 45) % 128;
                }
            } else if (encoded == null) {
                o = encoded;
            } else {
                o = encoded.toCharArray();
                stateB = (stateA + 45) % 128;
            }
            char[] cs1 = (char[]) o;
            CharCursor cursor = new CharCursor();
            char[] cs2 = new char[cs1.length];
            cursor.position = 0;
            char[] cs3 = new char[2];
            stateA = (stateB + 21) % 128;
            l1: while (true) {
                int position = cursor.position;
                if (position >= cs1.length) {
                    break;
                }
                stateA = (stateB + 103) % 128;
                cs3[0] = cs1[position];
                position++;
                cs3[1] = cs1[position];
                int i2 = 58224;
                int i3 = 0;
                Throwable e;
                while (true) {
                    if (i3 < 16) {
                        stateB = (stateA + 69) % 128;
                        char c = cs3[1];
                        char c1 = cs3[0];
                        int i4 = c1 + i2 ^ (c1 << 4) + (char) (int) (pairKey0 ^ 0x5c9116dfb7e189acL);
                        int i5 = c1 >>> 5;
                        char c2 = pairKey1;
                        Object[] os1;
                        Object o1;
                        try {
                            os1 = new Object[4];
                            os1[3] = (int) c2;
                            os1[2] = i5;
                            os1[1] = i4;
                            os1[0] = (int) c;
                            o1 = MemberResolver.cachedMember(13315690);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        Class<Integer> c3 = int.class;
                        char charValue;
                        try {
                            if (o1 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                o1 = MemberResolver.resolveMember((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5633,
                                        (char) View.resolveSize(0, 0), 52 - Color.argb(0, 0, 0, 0), -1989151986, false,
                                        decodeKeyName(0, (byte) 41, 0), new Class[]{c3, c3, c3, c3});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs3[1] = charValue;
                        char c4 = cs3[0];
                        int i6 = charValue + i2
                                ^ (charValue << 4) + (char) (int) (pairKey2 ^ 0x5c9116dfb7e189acL);
                        int i7 = charValue >>> 5;
                        char key3 = pairKey3;
                        char charValue1;
                        try {
                            Object[] os2 = new Object[4];
                            os2[3] = (int) key3;
                            os2[2] = i7;
                            os2[1] = i6;
                            os2[0] = (int) c4;
                            Object o2 = MemberResolver.cachedMember(13315690);
                            if (o2 == null) {
                                int i8 = 5633 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char c5 = (char) Color.blue(0);
                                int i9 = TextUtils.indexOf("", '0', 0) + 53;
                                String s1 = decodeKeyName(0, (byte) 41, 0);
                                Class[] cs4 = new Class[4];
                                cs4[0] = c3;
                                cs4[1] = c3;
                                cs4[2] = c3;
                                cs4[3] = c3;
                                o2 = MemberResolver.resolveMember(i8, c5, i9, -1989151986, false, s1, cs4);
                            }
                            charValue1 = (Character) ((Method) o2).invoke(null, os2);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs3[0] = charValue1;
                        i2 -= 40503;
                        i3++;
                        continue;
                    }
                    int pos = cursor.position;
                    cs2[pos] = cs3[0];
                    cs2[pos + 1] = cs3[1];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = MemberResolver.cachedMember(1265007788);
                        if (o1 == null) {
                            o1 = MemberResolver.resolveMember((ViewConfiguration.getJumpTapTimeout() >> 16) + 2041,
                                    (char) (9856 - View.MeasureSpec.getMode(0)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 51, -1027431992, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue l1;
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
            }
            out[0] = new String(cs2, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts a string whose first four characters hold the key stream.
    private static void decryptLongs(String encoded, int count, Object[] out) {
        try {
            stateA = (stateB + 27) % 128;
            Object o;
            if (encoded != null) {
                o = encoded.toCharArray();
                stateB = (stateA + 27) % 128;
            } else {
                o = encoded;
            }
            char[] cs1 = (char[]) o;
            LongCursor cursor = new LongCursor();
            char[] cs3 = LongCursor.decode(longKey ^ 0x5b17abb07fcc13f1L, cs1, count);
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= cs3.length) {
                    break;
                }
                stateA = (stateB + 73) % 128;
                int i1 = cursor.index = position - 4;
                long l = cs3[position] ^ cs3[position % 4];
                long l1 = i1;
                long key = longKey;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = key;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o1 = MemberResolver.cachedMember(2121983094);
                        if (o1 == null) {
                            int i2 = 6097 - (byte) KeyEvent.getModifierMetaStateMask();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18859);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51;
                            String s1 = decodeKeyName(0, (byte) 0, 0);
                            Class[] cs4 = new Class[3];
                            Class<Long> c1 = long.class;
                            cs4[0] = c1;
                            cs4[1] = c1;
                            cs4[2] = c1;
                            o1 = MemberResolver.resolveMember(i2, c, i3, -136431342, false, s1, cs4);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    cs3[position] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = MemberResolver.cachedMember(-1616588279);
                        if (o1 == null) {
                            o1 = MemberResolver.resolveMember(ExpandableListView.getPackedPositionType(0L) + 3265,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    52 - View.MeasureSpec.getSize(0), 369102701, false, decodeKeyName(0, (byte) 3, 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(cs3, 4, cs3.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a member name from the method name table.
    private static void decodeMethodName(short seed, int offset, byte sizeDelta, Object[] out) {
        int value = 100 - seed;
        byte[] table = methodNameTable;
        int index = offset * 3 + 4;
        byte[] result = new byte[5 - sizeDelta];
        int last = 4 - sizeDelta;
        int position = -1;
        if (table == null) {
            index++;
            value = last + value;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte next = table[index];
            index++;
            value += next;
        }
    }

    public static Object[] getRetentionTimeProto(Context context, int id, int flags, int salt) {
        try {
            int i3 = Color.red(0) + 34;
            Object[] os = new Object[1];
            decryptPairs("",
                    i3, os);
            String s = (String) os[0];
            int i4 = -(-(KeyEvent.getMaxKeyCode() >> 16));
            Object[] os1 = new Object[1];
            decryptPairs("", (i4 & 7) + (i4 | 7), os1);
            String s1 = (String) os1[0];
            int i5 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] os2 = new Object[1];
            decryptPairs("", i5, os2);
            String s2 = (String) os2[0];
            Throwable e;
            l1: {
                if (context == null) {
                    int i6 = -View.resolveSizeAndState(0, 0, 0);
                    Object[] os3 = new Object[1];
                    decryptLongs("",
                            (i6 ^ 1) + ((i6 & 1) << 1), os3);
                    String s3 = (String) os3[0];
                    long longValue;
                    try {
                        Object[] os4 = {s3};
                        Object o = MemberResolver.cachedMember(-1355975516);
                        if (o == null) {
                            int i7 = 6045 - TextUtils.lastIndexOf("", '0', 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int i8 = (ViewConfiguration.getScrollBarSize() >> 8) + 52;
                            byte b = (byte) methodNameTable[8];
                            byte b1 = (byte) b;
                            Object[] os5 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 4), os5);
                            o = MemberResolver.resolveMember(i7, c, i8, 646556096, false, (String) os5[0],
                                    new Class[]{String.class});
                        }
                        longValue = (Long) ((Method) o).invoke(null, os4);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l = longValue;
                    long l1 = ~l;
                    long l2 = id;
                    long h = MixHelper.mix(69L, ~(l1 | 0xffffffffffb4102fL),
                            -69L * (~(l | l2) | (~(0x4befd0L | l) | ~(0x4befd0L | l2))) + ((~(0x4befd0L | l1 | l2)
                            | ~(0xffffffffffb4102fL | l | l2)) * 69L + (-68L * l + -348361510L)), -335541046L);
                    int myUid = android.os.Process.myUid();
                    int i7 = ~myUid;
                    int i8 = (int) (h >> 32) & (~(i7 | 0xc7f2491) | 0x492b3119) * 216
                            + ((0xbeffeef7 | i7) * -216 + (~(0xc7f2491 | myUid) * 216 + 612352746));
                    int i9 = ~id;
                    int i10 = (int) h & (~(0x22b744d6 | id) | 0x78619a80) * 529
                            + ((~(i9 | 0x22b744d6) | 0x58409a00) * 529 - 1520785380);
                    Object[] os4;
                    if ((i10 & i8 | i8 ^ i10) != 0) {
                        Object[] os5 = new Object[5];
                        int[] is = (int[]) (os5[0] = new int[1]);
                        int[] is1 = (int[]) (os5[2] = new int[1]);
                        os5[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = ~(id & 0x32) & (id | 0x32);
                        os5[1] = null;
                        os5[4] = null;
                        os4 = os5;
                        int myTid = android.os.Process.myTid();
                        int i11 = ~myTid;
                        int i12 = (~(myTid | 0x2afb0114) | 0x229a0000 | ~(i11 | 0x369a442a)) * 904 + ((~(i11
                                | 0xf79efeeb) | ~(0xebffbbd5 | myTid)) * 904
                                + ((~(0xc965bbd5 | myTid) | ~(0xd504feeb | i11)) * -1808 - 1564751475));
                        int i13 = (i12 ^ 0x10) + ((i12 & 0x10) << 1);
                        int i14 = ~i13;
                        int i15 = ~salt;
                        int i16 = ~(i15 & i9 | i15 ^ i9);
                        int i17 = i16 & i14 | i14 ^ i16;
                        int i18 = ~(salt | id);
                        int i19 = i14 ^ salt | i14 & salt;
                        int i20 = ~(i19 & id | i19 ^ id) * 1128
                                + ((i17 ^ i18 | i17 & i18) * -564 + (i13 * -563 - ~(salt * 565) - 1));
                        int i21 = ~id;
                        int i22 = ~(i14 & i21 | i14 ^ i21);
                        int i23 = ~(i13 | salt);
                        int i24 = (i23 & i22 | i22 ^ i23) * 564;
                        int i25 = ((i20 | i24) << 1) - (i20 ^ i24);
                        int i26 = i25 << 13;
                        int i27 = (i26 | i25) & ~(i25 & i26);
                        int i28 = i27 >>> 17;
                        int i29 = (i27 | i28) & ~(i27 & i28);
                        ((int[]) os4[3])[0] = i29 ^ i29 << 5;
                    } else {
                        Object[] os5 = new Object[5];
                        int[] is = (int[]) (os5[0] = new int[1]);
                        int[] is1 = (int[]) (os5[2] = new int[1]);
                        os5[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = id;
                        os5[1] = null;
                        os5[4] = null;
                        os4 = os5;
                        int i11 = (int) Runtime.getRuntime().freeMemory();
                        int i12 = (~(~i11 | 0x2fff577e) | 0x24601450) * 449
                                + ((~(0x2fff577e | i11) | 0x24601450) * 449 - 1586464716);
                        int opaque = ((OpaqueSource.Provider) null).value();
                        int i13 = i12 * -405;
                        int i14 = -(-(salt * 407));
                        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                        int i16 = ~salt;
                        int i17 = ~opaque;
                        int i18 = -(-((~(i16 & opaque | i16 ^ opaque) | ~(i17 ^ i12 | i17 & i12 | salt)) * -406));
                        int i19 = ~salt | i17;
                        int i20 = ~i12;
                        int i21 = ~(i20 & opaque | i20 ^ opaque);
                        int i22 = ~(i17 ^ salt | i17 & salt);
                        int i23 = (i21 & i22 | i21 ^ i22) * 406
                                + (~(i19 & i12 | i19 ^ i12) * -406 + (((i15 | i18) << 1) - (i18 ^ i15)));
                        int i24 = i23 << 13;
                        int i25 = ~i23 & i24 | ~i24 & i23;
                        int i26 = i25 >>> 17;
                        int i27 = (i25 | i26) & ~(i25 & i26);
                        int i28 = i27 << 5;
                        ((int[]) os4[3])[0] = (i27 | i28) & ~(i27 & i28);
                    }
                    if (((int[]) os4[0])[0] != id) {
                        return os4;
                    }
                    int i11 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    Object[] os5 = new Object[1];
                    decryptLongs("",
                            (i11 ^ 1) + ((i11 & 1) << 1), os5);
                    String s4 = (String) os5[0];
                    long longValue1;
                    try {
                        Object[] os6 = {s4};
                        Object o = MemberResolver.cachedMember(-1355975516);
                        if (o == null) {
                            int i12 = View.MeasureSpec.getMode(0) + 6046;
                            char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i13 = 52 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            byte b = (byte) methodNameTable[8];
                            byte b1 = (byte) b;
                            Object[] os7 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 4), os7);
                            o = MemberResolver.resolveMember(i12, c, i13, 646556096, false, (String) os7[0],
                                    new Class[]{String.class});
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os6);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l3 = longValue1;
                    long l4 = ~l2;
                    long h1 = MixHelper.mix(783L, 0x13731649L | ~(l3 | l4),
                            -783L * ~(0x13731649L | l4 | l3) + (~l3 * -783L + (-782L * l3 + -255826608800L)),
                            -14208189L);
                    int i12 = (int) SystemClock.uptimeMillis();
                    int i13 = (int) (h1 >> 32) & (i12 | 0xfebffddf) * 465 + ((0x2a3e39c6 | ~(0xd493e41b | i12)) * 930
                            + ((0xd493e41b | ~(0x2a3e39c6 | i12)) * -465 + 4049722));
                    int myPid = android.os.Process.myPid();
                    int i14 = (int) h1
                            & ~(myPid | 0xefd7f569) * 566 + ((~(0x65d36569 | myPid) | 0x8a049000) * -566 - 798225835);
                    Object[] os6;
                    if ((i13 & i14 | i13 ^ i14) != 0) {
                        Object[] os7 = new Object[5];
                        int[] is = (int[]) (os7[0] = new int[1]);
                        int[] is1 = (int[]) (os7[2] = new int[1]);
                        os7[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = id ^ 0x3c;
                        os7[1] = null;
                        os7[4] = null;
                        os6 = os7;
                        int i15 = (int) android.os.Process.getElapsedCpuTime();
                        int i16 = ~i15;
                        int i17 = (~(i15 | 0xfb64d085) | ~(i16 | 0xfcfbef7e)) * 765 + ((0x400031a | ~(0xfb64d085 | i16))
                                * 1530
                                + ((~(0xfbfffce5 | i16) | ~(0xff64d39f | i15) | ~(0xfcfbef7e | i15)) * 765 - 1929974334));
                        int i18 = ((i17 | 0x10) << 1) - (i17 ^ 0x10) + salt;
                        int i19 = i18 << 13;
                        int i20 = i19 & ~i18 | ~i19 & i18;
                        int i21 = i20 >>> 17;
                        int i22 = (i20 | i21) & ~(i20 & i21);
                        int i23 = i22 << 5;
                        ((int[]) os6[3])[0] = ~i22 & i23 | ~i23 & i22;
                    } else {
                        Object[] os7 = new Object[5];
                        int[] is = (int[]) (os7[0] = new int[1]);
                        int[] is1 = (int[]) (os7[2] = new int[1]);
                        os7[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = id;
                        os7[1] = null;
                        os7[4] = null;
                        os6 = os7;
                        int i15 = (int) SystemClock.uptimeMillis();
                        int i16 = ~i15;
                        int i17 = (i16 | 0xf98d2655) * 754 + ((~(0xfdad6f7f | i15) | ~(0x77ef9eb | i16)) * -754
                                + ((~(0xf98d2655 | i15) | 0x2529080 | ~(0x52c696b | i15)) * -754 - 854205277));
                        int i18 = -1 - ~-(-(i17 * 503));
                        int i19 = ~i17;
                        int i20 = ~(i19 ^ id | i19 & id);
                        int i21 = ~i17;
                        int i22 = -(-((i21 & i20 | i20 ^ i21) * -502));
                        int i23 = (i18 ^ i22) + ((i22 & i18) << 1);
                        int i24 = ~(i19 ^ i9 | i19 & i9) * -502;
                        int i25 = ~(0xffffffff ^ id | id);
                        int i26 = ((i23 | i24) << 1) - (i24 ^ i23) - ~-(-((i25 & i19 | i19 ^ i25) * 502)) - 1;
                        int i27 = ((salt | i26) << 1) - (i26 ^ salt);
                        int i28 = i27 << 13;
                        int i29 = ~i27 & i28 | ~i28 & i27;
                        int i30 = i29 >>> 17;
                        int i31 = (i29 | i30) & ~(i29 & i30);
                        int i32 = i31 << 5;
                        ((int[]) os6[3])[0] = (i31 | i32) & ~(i31 & i32);
                    }
                    if (((int[]) os6[0])[0] != id) {
                        return os6;
                    }
                    int i15 = -TextUtils.lastIndexOf("", '0', 0);
                    Object[] os7 = new Object[1];
                    decryptLongs("",
                            i15, os7);
                    String s5 = (String) os7[0];
                    long longValue2;
                    try {
                        Object[] os8 = {s5};
                        Object o = MemberResolver.cachedMember(-1567326429);
                        if (o == null) {
                            int i16 = (android.os.Process.myPid() >> 22) + 6046;
                            char c = (char) TextUtils.getOffsetBefore("", 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i17 = 53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte[] bs = methodNameTable;
                            byte b = (byte) bs[5];
                            byte b1 = (byte) bs[8];
                            Object[] os9 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 4), os9);
                            o = MemberResolver.resolveMember(i16, c, i17, 724607559, false, (String) os9[0],
                                    new Class[]{String.class});
                        }
                        longValue2 = (Long) ((Method) o).invoke(null, os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l5 = longValue2;
                    long h2 = MixHelper.mix(529L, ~l5 | ~(0xffffffffe2d7b850L | l2),
                            (~(l4 | 0xffffffffe2d7b850L) | ~(0xffffffffe2d7b850L | l5)) * 529L
                            + (530L * l5 + -259264898622L), 991933295L);
                    int i16 = (int) SystemClock.uptimeMillis();
                    Object[] os8;
                    if (((int) (h2 >> 32) & (~(i16 | 0x12f7c20f) | 0x975de845) * 502
                            + (~(~i16 | 0xff5dfdf5) * -502 + ((~(0x975de845 | i16) | 0x1255c005) * -502 - 1252300858))
                            | (int) h2 & (~(0xf888dc8b | id) | ~(0xa2de86e1 | i9)) * 959
                            + ((~(0xf888dc8b | i9) | ~(0xa2de86e1 | id)) * 959 - 761060505)) != 0) {
                        Object[] os9 = new Object[5];
                        int[] is = (int[]) (os9[0] = new int[1]);
                        int[] is1 = (int[]) (os9[2] = new int[1]);
                        os9[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = ~(id & 0x50) & (id | 0x50);
                        os9[1] = null;
                        os9[4] = null;
                        os8 = os9;
                        int i17 = (~(0xb76131a | i9) | 0xf4a0c31e) * 184 + ((0xfff6d31e | i9) * 184 + 940770877);
                        int i18 = (i17 ^ 0x10) + ((i17 & 0x10) << 1);
                        int opaque = ((OpaqueSource.Provider) null).value();
                        int i19 = i18 * 673;
                        int i20 = salt * -1343;
                        int i21 = ((i19 | i20) << 1) - (i19 ^ i20);
                        int i22 = ~(i18 ^ opaque | i18 & opaque);
                        int i23 = (i22 & salt | salt ^ i22) * 672;
                        int i24 = ((i21 | i23) << 1) - (i23 ^ i21);
                        int i25 = ~i18;
                        int i26 = ~opaque;
                        int i27 = ~(i25 & i26 | i25 ^ i26);
                        int i28 = ~(opaque & salt | salt ^ opaque);
                        int i29 = (i28 & i27 | i27 ^ i28) * -672;
                        int i30 = ~salt;
                        int i31 = ~(i30 ^ i26 | i26 & i30);
                        int i32 = ~(i18 & i30 | i30 ^ i18);
                        int i33 = (i32 & i31 | i31 ^ i32) * 672 + ((i24 ^ i29) + ((i29 & i24) << 1));
                        int i34 = i33 << 13;
                        int i35 = (i33 | i34) & ~(i33 & i34);
                        int i36 = i35 >>> 17;
                        int i37 = ~i35 & i36 | ~i36 & i35;
                        int i38 = i37 << 5;
                        ((int[]) os8[3])[0] = (i37 | i38) & ~(i37 & i38);
                    } else {
                        Object[] os9 = new Object[5];
                        int[] is = (int[]) (os9[0] = new int[1]);
                        int[] is1 = (int[]) (os9[2] = new int[1]);
                        int[] is2 = (int[]) (os9[3] = new int[1]);
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = id;
                        os9[1] = null;
                        os9[4] = null;
                        os8 = os9;
                        int i17 = -(-((0x430c09 | ~(0x243cc19 | id) | ~(0xfdbc33e6 | i9)) * 988
                                + ((~(0xde30f2f | i9) | 0xf01c30c0) * -1976 + ((id | 0x430c09) * 988 + 492461045))));
                        int i18 = ((salt | i17) << 1) - (i17 ^ salt);
                        int i19 = i18 << 13;
                        int i20 = (i19 | i18) & ~(i18 & i19);
                        int i21 = i20 >>> 17;
                        int i22 = ~i20 & i21 | ~i21 & i20;
                        ((int[]) is2)[0] = i22 ^ i22 << 5;
                    }
                    if (((int[]) os8[0])[0] != id) {
                        return os8;
                    }
                    int i17 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] os9 = new Object[1];
                    decryptPairs("",
                            ((i17 | 0x2a) << 1) - (i17 ^ 0x2a), os9);
                    String s6 = (String) os9[0];
                    long longValue3;
                    try {
                        Object[] os10 = {s6};
                        Object o = MemberResolver.cachedMember(-1567326429);
                        if (o == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i18 = 6047 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            int i19 = View.combineMeasuredStates(0, 0) + 52;
                            byte[] bs = methodNameTable;
                            byte b = (byte) bs[5];
                            byte b1 = (byte) bs[8];
                            Object[] os11 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 4), os11);
                            o = MemberResolver.resolveMember(i18, c, i19, 724607559, false, (String) os11[0],
                                    new Class[]{String.class});
                        }
                        longValue3 = (Long) ((Method) o).invoke(null, os10);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    long l6 = longValue3;
                    long l7 = 0xffffffffee7a814aL | l6;
                    long h3 = MixHelper.mix(140L, ~(~l6 | 0x11857eb5L) | ~(l4 | 0x11857eb5L) | ~(l7 | l2),
                            -280L * (~l7 | ~(l4 | l6)) + ((l6 | l2) * 140L + (-279L * l6 + 41448556977L)), 208792842L);
                    int myPid1 = android.os.Process.myPid();
                    int i18 = ~myPid1;
                    int i19 = (int) (h3 >> 32) & (~(0x33c3a8b0 | i18) | 0x44100104) * 859 + ((~(myPid1 | 0x77d3a9b4)
                            | ~(0x896dfe5b | i18)) * 859 + ((0x896dfe5b | myPid1) * -859 + 725998318));
                    int myPid2 = android.os.Process.myPid();
                    int i20 = ~myPid2;
                    int i21 = (int) h3 & (~(myPid2 | 0x4d59cf5d) | (~(i20 | 0xb2a779b2) | ~(0xf7ae30a3 | i20))) * 568
                            + ((~(0x851cf5c | myPid2) | ~(0x4d58864d | myPid2) | ~(0xf7af79b3 | i20)) * -568
                            + ((~(0x851cf5c | i20) | 0xb2a630a2 | ~(0x4d58864d | i20)) * -1136 - 1738041619));
                    if ((i19 & i21 | i19 ^ i21) != 0) {
                        Object[] os10 = new Object[5];
                        int[] is = (int[]) (os10[0] = new int[1]);
                        int[] is1 = (int[]) (os10[2] = new int[1]);
                        os10[3] = new int[1];
                        ((int[]) is1)[0] = id;
                        ((int[]) is)[0] = id & ~0x5a | i9 & 0x5a;
                        os10[1] = null;
                        os10[4] = null;
                        Object[] os11 = os10;
                        int i22 = (int) Runtime.getRuntime().totalMemory();
                        int i23 = (~(~i22 | 0xd49f7abf) | 0x149f4816) * 420 + (~(i22 | 0xd49f7abf) * 420 + 200434173);
                        int i24 = (i23 & 0x10) + (i23 | 0x10);
                        int i25 = i24 * -159 - ~-(-(salt * -159)) - 1;
                        int i26 = -(-((~i24 | salt) * 160));
                        int i27 = ~(i9 | i24);
                        int i28 = ~(i24 ^ salt | i24 & salt);
                        int i29 = (i27 & i28 | i27 ^ i28) * -160 + (((i25 | i26) << 1) - (i25 ^ i26));
                        int i30 = ~(i9 | ~salt);
                        int i31 = (i30 & i24 | i24 ^ i30) * 160;
                        int i32 = (i29 ^ i31) + ((i31 & i29) << 1);
                        int i33 = i32 << 13 ^ i32;
                        int i34 = i33 >>> 17;
                        int i35 = (i33 | i34) & ~(i33 & i34);
                        ((int[]) os11[3])[0] = i35 ^ i35 << 5;
                        return os11;
                    }
                    Object[] os10 = new Object[5];
                    int[] is = (int[]) (os10[0] = new int[1]);
                    int[] is1 = (int[]) (os10[2] = new int[1]);
                    int[] is2 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is1)[0] = id;
                    ((int[]) is)[0] = id;
                    os10[1] = null;
                    os10[4] = null;
                    int i22 = ~(id | 0x1e828f7d);
                    int i23 = i22 * 880 + ((~(i9 | 0xe17d7082) | 0xed1cb398 | i22) * -880
                            + ((~(0xe17d7082 | id) | 0xc008318 | ~(0x12e34c67 | id)) * -880 - 15344827));
                    int i24 = ((salt | i23) << 1) - (i23 ^ salt);
                    int i25 = i24 << 13;
                    int i26 = ~i24 & i25 | ~i25 & i24;
                    int i27 = i26 ^ i26 >>> 17;
                    int i28 = i27 << 5;
                    ((int[]) is2)[0] = (i27 | i28) & ~(i27 & i28);
                    return os10;
                }
                String s3;
                int i6;
                Object o;
                try {
                    int i7 = ViewConfiguration.getEdgeSlop() >> 16;
                    int opaque = ((OpaqueSource.Provider) null).value();
                    int i8 = i7 * 71 - 1587;
                    int i9 = ~(~i7 | 0x17);
                    int i10 = ~(opaque ^ 0x17 | opaque & 0x17);
                    int i11 = (i9 & i10 | i9 ^ i10) * -140;
                    int i12 = ((i8 | i11) << 1) - (i8 ^ i11);
                    int i13 = i7 | 0x17;
                    int i14 = -(-(~(i13 & opaque | i13 ^ opaque) * 70));
                    int i15 = ((i12 | i14) << 1) - (i14 ^ i12);
                    int i16 = ~i7;
                    int i17 = ~(i16 & 0x17 | i16 ^ 0x17);
                    int i18 = ~(0xffffffe8 ^ i7 | ~0x17 & i7);
                    int i19 = i17 & i18 | i17 ^ i18;
                    int i20 = ~(i7 & opaque | i7 ^ opaque);
                    int i21 = -(-((i20 & i19 | i19 ^ i20) * 70));
                    Object[] os3 = new Object[1];
                    decryptPairs("",
                            (i15 ^ i21) + ((i21 & i15) << 1), os3);
                    Class<?> c = Class.forName((String) os3[0]);
                    int i22 = Color.argb(0, 0, 0, 0) + 14;
                    Object[] os4 = new Object[1];
                    decryptPairs("", i22, os4);
                    s3 = (String) c.getMethod((String) os4[0], null).invoke(context, null);
                    int i23 = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int opaque2 = ((OpaqueSource.Provider) null).value();
                    int i24 = i23 * -496 - 11408;
                    int i25 = ~i23;
                    int i26 = -(-(~(i25 | 0xffffffe8) * 497));
                    int i27 = ~(i25 ^ 0xffffffe8 | i25 & ~0x17 | opaque2);
                    int i28 = ~opaque2;
                    int i29 = 0xffffffe8 ^ i28 | ~0x17 & i28;
                    int i30 = ~(i29 ^ i23 | i29 & i23);
                    int i31 = (i24 ^ i26) + ((i24 & i26) << 1) - ~-(-((i27 ^ i30 | i27 & i30) * 497)) - 1;
                    int i32 = ~i23;
                    int i33 = ~(i28 & i32 | i32 ^ i28);
                    int i34 = ~(i32 & 0x17 | i32 ^ 0x17);
                    int i35 = i34 & i33 | i33 ^ i34;
                    int i36 = i23 & ~0x17 | 0xffffffe8 ^ i23;
                    int i37 = ~(i36 & opaque2 | i36 ^ opaque2);
                    int i38 = (i37 & i35 | i35 ^ i37) * 497;
                    Object[] os5 = new Object[1];
                    decryptPairs("",
                            ((i31 | i38) << 1) - (i31 ^ i38), os5);
                    Class<?> c1 = Class.forName((String) os5[0]);
                    int i39 = ViewConfiguration.getScrollBarSize() >> 8;
                    int i40 = i39 * -183 + 3330;
                    int i41 = ~i39;
                    int i42 = -(-((i41 ^ 0x12 | i41 & 0x12) * -368));
                    int i43 = (i40 & i42) + (i40 | i42);
                    int i44 = i39 ^ 0xffffffed | i39 & ~0x12;
                    i6 = ~id;
                    int i45 = (i44 ^ i6 | i44 & i6) * 184;
                    int i46 = (i43 & i45) + (i45 | i43);
                    int i47 = ~(i41 ^ 0xffffffed | i41 & ~0x12);
                    int i48 = ~(i6 ^ i39 | i6 & i39);
                    int i49 = i47 & i48 | i47 ^ i48;
                    int i50 = ~(i39 & 0x12 | i39 ^ 0x12);
                    int i51 = -(-((i50 & i49 | i49 ^ i50) * 184));
                    Object[] os6 = new Object[1];
                    decryptPairs("",
                            (i46 & i51) + (i46 | i51), os6);
                    o = c1.getMethod((String) os6[0], null).invoke(context, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                Object o1 = o;
                int indexOf = ((String) MixHelper.lookup(s, s1, o1)).indexOf(s3);
                int i7 = 0;
                Object[] os3;
                l2: {
                    l3: {
                        if (indexOf > 0) {
                            String s4 = (String) MixHelper.lookup(s, s1, o1);
                            int i8 = s4.length() - 16;
                            l4: {
                                if (i8 >= 0) {
                                    int i9 = 0;
                                    while (i9 <= i8) {
                                        int i10 = -8305 - ~(i9 * 521);
                                        int i11 = ~i9;
                                        int i12 = ~(0xffffffef ^ i11 | ~0x10 & i11 | i6);
                                        int i13 = ~(i9 ^ id | i9 & id);
                                        int i14 = (i12 ^ i13 | i13 & i12) * 520;
                                        int i15 = ~(id ^ 0x10 | id & 0x10);
                                        int i16 = (i10 ^ i14) + ((i14 & i10) << 1) - ~((~(~id | i11) | i15) * -1040) - 1;
                                        int i17 = ~(0xffffffef ^ i6 | ~0x10 & i6) | ~(i11 ^ 0x10 | i11 & 0x10);
                                        int i18 = -(-((i17 & i15 | i17 ^ i15) * 520));
                                        String s5 = s4.substring(i9, (i16 ^ i18) + ((i18 & i16) << 1));
                                        String s6;
                                        int i19;
                                        String s7;
                                        long longValue;
                                        try {
                                            Object[] os4 = new Object[2];
                                            os4[1] = 931995;
                                            os4[0] = s5;
                                            Object[] os5 = os4;
                                            Object o2 = MemberResolver.cachedMember(10827986);
                                            if (o2 == null) {
                                                float length = PointF.length(0.0F, 0.0F);
                                                i19 = i9;
                                                char c = (char) TextUtils.getOffsetBefore("", 0);
                                                int i20 = TextUtils.getCapsMode("", 0, 0) + 52;
                                                byte[] bs = methodNameTable;
                                                byte b = bs[5];
                                                s6 = s2;
                                                byte b1 = (byte) bs[8];
                                                s7 = s4;
                                                Object[] os6 = new Object[1];
                                                decodeMethodName((byte) b, b1, (byte) b, os6);
                                                o2 = MemberResolver.resolveMember((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                                                        + 5150, c, i20, -1996364362, false, (String) os6[0],
                                                        new Class[]{String.class, int.class});
                                            } else {
                                                s6 = s2;
                                                i19 = i9;
                                                s7 = s4;
                                            }
                                            longValue = (Long) ((Method) o2).invoke(null, os5);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        long l = longValue;
                                        int mixSeed = MixHelper.nextSeed();
                                        long l1 = ~l;
                                        long l2 = mixSeed;
                                        long l3 = ~l2;
                                        long h = MixHelper.mix(45L, ~(0x35ab1d6dL | l2) | l1 | ~(l3 | 0xffffffffca54e292L),
                                                -45L * (~(l1 | l2) | ~(0xffffffffca54e292L | l)) + (-90L
                                                * (0xffffffffca54e292L | ~(l1 | l3)) + (46L * l + -41418705348L)),
                                                1017516542L);
                                        int i20 = (int) android.os.Process.getElapsedCpuTime();
                                        if (((int) (h >> 32) & (~(~i20 | 0x510e2552) | 0xc2050) * 420
                                                + (~(0x510e2552 | i20) * 420 + 1023053462) | (int) h
                                                & IntMixer.combine(~(0xbe56f67e | id) | 0x8008028, 446,
                                                (~(0xe00e628 | i6) | 0xb0561056) * 446 - 384374209, 904951252))
                                                == -725904754) {
                                            Object[] os4 = new Object[5];
                                            os4[0] = new int[1];
                                            os4[2] = new int[1];
                                            os4[3] = new int[1];
                                            os3 = os4;
                                            String s8 = (String) MixHelper.lookup(s, s1, o1);
                                            ((int[]) os3[2])[0] = id;
                                            ((int[]) os3[0])[0] = id ^ 0x14;
                                            os3[1] = null;
                                            os3[4] = s8;
                                            int i21 = (int) android.os.Process.getElapsedCpuTime();
                                            int i22 = ~i21;
                                            int i23 = salt - ~-(-MixHelper.mixInt(~(i21 | 0xdca2bcdf)
                                                    | (~(i22 | 0xd10379c9) | ~(0x2efc8636 | i21)), 831,
                                                    ~(0x2ffdc736 | i21) * -1662
                                                    + ((~(0x235d4320 | i22) | ~(0xfefebeff | i21)) * -831 - 1171607124),
                                                    -16)) - 1;
                                            int i24 = i23 << 13;
                                            int i25 = (i23 | i24) & ~(i23 & i24);
                                            int i26 = i25 >>> 17;
                                            int i27 = ~i25 & i26 | ~i26 & i25;
                                            int i28 = i27 << 5;
                                            ((int[]) os3[3])[0] = ~i27 & i28 | ~i28 & i27;
                                            break l4;
                                        }
                                        int i21 = ((i19 | 0xffffffec) << 1) - (i19 ^ 0xffffffec);
                                        i9 = (i21 ^ 0x15) + ((i21 & 0x15) << 1);
                                        s4 = s7;
                                        s2 = s6;
                                    }
                                }
                                String s5 = s2;
                                String s6 = (String) MixHelper.lookup(s, s1, o1);
                                int length = s6.length();
                                int i9 = (length ^ 0xfffffffa) + ((length & ~5) << 1);
                                if (i9 >= 0) {
                                    int i10 = 0;
                                    int i11;
                                    for (; i10 <= i9; i9 = i11) {
                                        int i12 = i10 * -764;
                                        int i13 = ((0xffffdc2a | i12) << 1) - (i12 ^ 0xffffdc2a);
                                        int i14 = ~i10;
                                        int i15 = 0xfffffff9 ^ i14 | ~6 & i14;
                                        int i16 = ~(i15 ^ i6 | i15 & i6);
                                        int i17 = 0xfffffff9 | i10;
                                        int i18 = ~(i17 ^ id | i17 & id);
                                        int i19 = i16 ^ i18 | i18 & i16;
                                        int i20 = i14 | 6;
                                        int i21 = ~(i20 ^ id | i20 & id);
                                        int i22 = (i19 ^ i21 | i19 & i21) * 765;
                                        int i23 = ((i13 | i22) << 1) - (i22 ^ i13);
                                        int i24 = ~(~6 & i14 | 0xfffffff9 ^ i14);
                                        int i25 = ~id;
                                        int i26 = ~(~6 & i25 | 0xfffffff9 ^ i25);
                                        int i27 = -(-((i24 & i26 | i24 ^ i26) * 1530));
                                        int i28 = ~i10;
                                        int i29 = i28 & i6 | i28 ^ i6;
                                        String s7 = s6.substring(i10,
                                                (~(0xfffffff9 | id) | ~(i29 & 6 | i29 ^ 6)) * 765
                                                + ((i23 ^ i27) + ((i27 & i23) << 1)));
                                        String s8;
                                        int i30;
                                        long longValue;
                                        try {
                                            Object[] os4 = new Object[2];
                                            os4[1] = 931995;
                                            os4[0] = s7;
                                            Object[] os5 = os4;
                                            Object o2 = MemberResolver.cachedMember(10827986);
                                            if (o2 == null) {
                                                int i31 = 5149 - MotionEvent.axisFromString("");
                                                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                int i32 = 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                byte[] bs = methodNameTable;
                                                byte b = bs[5];
                                                s8 = s6;
                                                byte b1 = (byte) bs[8];
                                                i30 = i10;
                                                i11 = i9;
                                                Object[] os6 = new Object[1];
                                                decodeMethodName((byte) b, b1, (byte) b, os6);
                                                o2 = MemberResolver.resolveMember(i31, c, i32, -1996364362, false,
                                                        (String) os6[0], new Class[]{String.class, int.class});
                                            } else {
                                                s8 = s6;
                                                i30 = i10;
                                                i11 = i9;
                                            }
                                            longValue = (Long) ((Method) o2).invoke(null, os5);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        long l = longValue;
                                        long l1 = android.os.Process.myPid();
                                        long h = MixHelper.mix(235L, ~(~l | 0xffffffffe470bc9dL) | ~(0x1b8f4362L | l | l1),
                                                -470L * (~(0x1b8f4362L | l1) | l)
                                                + (-235L * (l | ~(0x1b8f4362L | ~l1)) + (471L * l + -109120200516L)),
                                                579483635L);
                                        int i31 = (int) SystemClock.elapsedRealtime();
                                        int i32 = ~i31;
                                        int i33 = (int) (h >> 32) & (~(i31 | 0xf764e5e6) | 0xb260c466) * 49 + ((~(i32
                                                | 0xb2f0c46e) | 0xf764e5e6 | ~(0x4d0f3b91 | i31)) * -49
                                                + ((~(0xf764e5e6 | i32) | 0x900008) * 98 - 902512935));
                                        int myPid = android.os.Process.myPid();
                                        int i34 = ~myPid;
                                        int i35 = ~(myPid | 0x7fff5fb5);
                                        int i36 = (int) h & (i35 | ~(i34 | 0xabf7eafb)) * 252
                                                + ((~(0x81a1a05b | i34) | 0x2a564aa0 | i35) * -252 + 1464278997);
                                        if ((i33 & i36 | i33 ^ i36) == -2096167706) {
                                            Object[] os4 = new Object[5];
                                            os4[0] = new int[1];
                                            os4[2] = new int[1];
                                            os4[3] = new int[1];
                                            os3 = os4;
                                            String s9 = (String) MixHelper.lookup(s, s1, o1);
                                            ((int[]) os3[2])[0] = id;
                                            ((int[]) os3[0])[0] = ~(id & 0x14) & (id | 0x14);
                                            os3[1] = null;
                                            os3[4] = s9;
                                            int i37 = ~(0xccce4cb0 | id);
                                            int i38 = (i37 | 0xcc04420) * 196 + ((0xc00e0890 | i37) * -196 + 1395239125);
                                            int i39 = ((i38 | 0x10) << 1) - (i38 ^ 0x10);
                                            int i40 = i39 * -115 - ~(salt * -115) - 1;
                                            int i41 = ~id;
                                            int i42 = i41 & i39 | i41 ^ i39;
                                            int i43 = -(-(~(i42 & salt | i42 ^ salt) * -116));
                                            int i44 = (i40 ^ i43) + ((i40 & i43) << 1);
                                            int i45 = -(-((i39 ^ id | i39 & id) * 116));
                                            int i46 = ~i39;
                                            int i47 = ~salt;
                                            int i48 = ~(i46 & i47 | i46 ^ i47);
                                            int i49 = ~salt;
                                            int i50 = ~(i49 & id | i49 ^ id);
                                            int i51 = (i48 & i50 | i48 ^ i50) * 116 + (((i44 | i45) << 1) - (i45 ^ i44));
                                            int i52 = i51 << 13;
                                            int i53 = ~i51 & i52 | ~i52 & i51;
                                            int i54 = i53 >>> 17;
                                            int i55 = (i53 | i54) & ~(i53 & i54);
                                            int i56 = i55 << 5;
                                            ((int[]) os3[3])[0] = (i55 | i56) & ~(i55 & i56);
                                            break l4;
                                        }
                                        int i37 = (i30 ^ 0x5f) + ((i30 & 0x5f) << 1);
                                        i10 = (i37 & ~0x5d) + (i37 | 0xffffffa2);
                                        s6 = s8;
                                    }
                                }
                                String s7 = ((String) MixHelper.lookup(s, s1, o1)).substring(0, indexOf);
                                int i10 = Color.green(0) + 1;
                                Object[] os4 = new Object[1];
                                decryptLongs("", i10, os4);
                                String[] ss = s7.split((String) os4[0]);
                                int length1 = ss.length;
                                int i11 = 0;
                                while (i11 < length1) {
                                    String s8 = ss[i11];
                                    int i12 = -TextUtils.indexOf("", "", 0);
                                    Object[] os5 = new Object[1];
                                    decryptLongs("", (i12 & 1) + (i12 | 1), os5);
                                    String[] ss1;
                                    int i13;
                                    int i14 = 0;
                                    l5: {
                                        if (s8.split((String) os5[0]).length > 1) {
                                            Class c = (Class) MemberResolver.resolveClass((ViewConfiguration.getTouchSlop()
                                                    >> 8) + 4839,
                                                    (char) (49472 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                    View.MeasureSpec.getMode(0) + 52);
                                            l6: {
                                                synchronized (c) {
                                                    l7: {
                                                        Throwable e1;
                                                        l8: {
                                                            String s9;
                                                            try {
                                                                if (false) {
                                                                    throw (IOException) null;
                                                                }
                                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                        0);
                                                                int i15 = -(packedPositionForChild < 0L ? -1
                                                                        : packedPositionForChild == 0L ? 0 : 1);
                                                                Object[] os6 = new Object[1];
                                                                decryptLongs("",
                                                                        i15, os6);
                                                                s9 = (String) os6[0];
                                                            } catch (IOException e2) {
                                                                try {
                                                                    ss1 = ss;
                                                                    i13 = length1;
                                                                    i14 = i11;
                                                                    i7 = i6;
                                                                    break l8;
                                                                } catch (Throwable e3) {
                                                                    e1 = e3;
                                                                    break l7;
                                                                }
                                                            }
                                                            l9: {
                                                                IOException e2;
                                                                l10: {
                                                                    l11: {
                                                                        Runtime runtime;
                                                                        try {
                                                                            runtime = Runtime.getRuntime();
                                                                            ss1 = ss;
                                                                            i13 = length1;
                                                                        } catch (Exception e3) {
                                                                            try {
                                                                                ss1 = ss;
                                                                                i13 = length1;
                                                                                break l11;
                                                                            } catch (Throwable e4) {
                                                                                e1 = e4;
                                                                                break l7;
                                                                            }
                                                                        }
                                                                        l12: {
                                                                            Exception e3;
                                                                            Process process;
                                                                            InputStream inputStream;
                                                                            try {
                                                                                int i15 = 2 - ~TextUtils.indexOf("", '0', 0);
                                                                                Object[] os6 = new Object[1];
                                                                                decryptPairs("", i15, os6);
                                                                                process = runtime.exec((String) os6[0], null,
                                                                                        null);
                                                                                inputStream = process.getInputStream();
                                                                            } catch (Exception e4) {
                                                                                e3 = e4;
                                                                                break l12;
                                                                            }
                                                                            l13: {
                                                                                Exception e4;
                                                                                Object o2;
                                                                                l14: {
                                                                                    Throwable e5;
                                                                                    try {
                                                                                        try {
                                                                                            Object[] os6 = {inputStream};
                                                                                            Object o3 = MemberResolver.cachedMember(-862139665);
                                                                                            if (o3 == null) {
                                                                                                o3 = MemberResolver.resolveMember(4684
                                                                                                        - View.resolveSize(0, 0),
                                                                                                        (char) (TextUtils.getOffsetAfter("", 0)
                                                                                                        + 57229),
                                                                                                        52 - Drawable.resolveOpacity(0, 0),
                                                                                                        1161303947, false, null,
                                                                                                        new Class[]{InputStream.class});
                                                                                            }
                                                                                            o2 = ((Constructor) o3).newInstance(os6);
                                                                                            break l14;
                                                                                        } catch (Throwable e6) {
                                                                                            e5 = e6;
                                                                                        }
                                                                                    } catch (Throwable e6) {
                                                                                        e1 = e6;
                                                                                        break l7;
                                                                                    }
                                                                                    Throwable cause;
                                                                                    try {
                                                                                        i14 = i11;
                                                                                        i7 = i6;
                                                                                        cause = e5.getCause();
                                                                                    } catch (Exception e6) {
                                                                                        e4 = e6;
                                                                                        break l13;
                                                                                    }
                                                                                    l15: {
                                                                                        Throwable e6;
                                                                                        try {
                                                                                            e6 = cause;
                                                                                            if (e6 == null) {
                                                                                                break l15;
                                                                                            }
                                                                                        } catch (Throwable e7) {
                                                                                            e1 = e7;
                                                                                            break l7;
                                                                                        }
                                                                                        try {
                                                                                            throw e6;
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        throw e5;
                                                                                    } catch (Exception e6) {
                                                                                        e4 = e6;
                                                                                        break l13;
                                                                                    }
                                                                                }
                                                                                InputStream errorStream;
                                                                                try {
                                                                                    errorStream = process.getErrorStream();
                                                                                } catch (Exception e5) {
                                                                                    e3 = e5;
                                                                                    break l12;
                                                                                }
                                                                                Object o3;
                                                                                l16: {
                                                                                    Throwable e5;
                                                                                    try {
                                                                                        try {
                                                                                            Object[] os6 = {errorStream};
                                                                                            Object o4 = MemberResolver.cachedMember(-862139665);
                                                                                            if (o4 == null) {
                                                                                                o4 = MemberResolver.resolveMember((android.os.Process.myPid()
                                                                                                        >> 22) + 4684,
                                                                                                        (char) (Color.argb(0, 0, 0, 0) + 57229),
                                                                                                        MotionEvent.axisFromString("") + 53,
                                                                                                        1161303947, false, null,
                                                                                                        new Class[]{InputStream.class});
                                                                                            }
                                                                                            o3 = ((Constructor) o4).newInstance(os6);
                                                                                            break l16;
                                                                                        } catch (Throwable e6) {
                                                                                            e5 = e6;
                                                                                        }
                                                                                    } catch (Throwable e6) {
                                                                                        e1 = e6;
                                                                                        break l7;
                                                                                    }
                                                                                    Throwable cause;
                                                                                    try {
                                                                                        i14 = i11;
                                                                                        i7 = i6;
                                                                                        cause = e5.getCause();
                                                                                    } catch (Exception e6) {
                                                                                        e4 = e6;
                                                                                        break l13;
                                                                                    }
                                                                                    l17: {
                                                                                        Throwable e6;
                                                                                        try {
                                                                                            e6 = cause;
                                                                                            if (e6 == null) {
                                                                                                break l17;
                                                                                            }
                                                                                        } catch (Throwable e7) {
                                                                                            e1 = e7;
                                                                                            break l7;
                                                                                        }
                                                                                        try {
                                                                                            throw e6;
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        throw e5;
                                                                                    } catch (Exception e6) {
                                                                                        e4 = e6;
                                                                                        break l13;
                                                                                    }
                                                                                }
                                                                                OutputStream stream;
                                                                                try {
                                                                                    OutputStream outputStream = process.getOutputStream();
                                                                                    stream = new DataOutputStream(outputStream);
                                                                                } catch (Exception e5) {
                                                                                    e3 = e5;
                                                                                    break l12;
                                                                                }
                                                                                Throwable e5;
                                                                                l18: {
                                                                                    Process process1;
                                                                                    l19: {
                                                                                        Throwable e6;
                                                                                        try {
                                                                                            Class c1;
                                                                                            int i15;
                                                                                            try {
                                                                                                c1 = Class.forName(s5);
                                                                                                process1 = process;
                                                                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                                                i14 = i11;
                                                                                                i15 = elapsedRealtimeNanos < 0L ? -1
                                                                                                        : elapsedRealtimeNanos == 0L ? 0 : 1;
                                                                                                i7 = i6;
                                                                                            } catch (Throwable e7) {
                                                                                                e5 = e7;
                                                                                                i14 = i11;
                                                                                                i7 = i6;
                                                                                                break l18;
                                                                                            }
                                                                                            try {
                                                                                                Object[] os6 = new Object[1];
                                                                                                decryptLongs("",
                                                                                                        i15, os6);
                                                                                                c1.getMethod((String) os6[0], null)
                                                                                                        .invoke(o2, null);
                                                                                            } catch (Throwable e7) {
                                                                                                e5 = e7;
                                                                                                break l18;
                                                                                            }
                                                                                            try {
                                                                                                Class<?> c2 = Class.forName(s5);
                                                                                                int i16 = 0
                                                                                                        - ~-(-(ViewConfiguration.getMinimumFlingVelocity()
                                                                                                        >> 16));
                                                                                                Object[] os6 = new Object[1];
                                                                                                decryptLongs("",
                                                                                                        i16, os6);
                                                                                                c2.getMethod((String) os6[0], null)
                                                                                                        .invoke(o3, null);
                                                                                                break l19;
                                                                                            } catch (Throwable e7) {
                                                                                                e6 = e7;
                                                                                            }
                                                                                        } catch (Throwable e7) {
                                                                                            e1 = e7;
                                                                                            break l7;
                                                                                        }
                                                                                        Throwable cause;
                                                                                        try {
                                                                                            cause = e6.getCause();
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                        l20: {
                                                                                            Throwable e7;
                                                                                            try {
                                                                                                e7 = cause;
                                                                                                if (e7 == null) {
                                                                                                    break l20;
                                                                                                }
                                                                                            } catch (Throwable e8) {
                                                                                                e1 = e8;
                                                                                                break l7;
                                                                                            }
                                                                                            try {
                                                                                                throw e7;
                                                                                            } catch (Exception e8) {
                                                                                                e4 = e8;
                                                                                                break l13;
                                                                                            }
                                                                                        }
                                                                                        try {
                                                                                            throw e6;
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        StringBuilder builder = new StringBuilder()
                                                                                                .append(s9);
                                                                                        int i15 = -(-(ViewConfiguration.getScrollBarFadeDuration()
                                                                                                >> 16));
                                                                                        Object[] os6 = new Object[1];
                                                                                        decryptPairs("", (i15 ^ 1) + ((i15 & 1) << 1),
                                                                                                os6);
                                                                                        String s10 = builder.append((String) os6[0])
                                                                                                .toString();
                                                                                        int i16 = (android.os.Process.myPid() >> 22) + 5;
                                                                                        Object[] os7 = new Object[1];
                                                                                        decryptPairs("", i16,
                                                                                                os7);
                                                                                        stream.write(s10.getBytes((String) os7[0]));
                                                                                        stream.flush();
                                                                                        int i17 = ViewConfiguration.getScrollBarSize()
                                                                                                >> 8;
                                                                                        Object[] os8 = new Object[1];
                                                                                        decryptPairs("",
                                                                                                (i17 & 5) + (i17 | 5), os8);
                                                                                        String s11 = (String) os8[0];
                                                                                        int i18 = 5
                                                                                                - (ViewConfiguration.getJumpTapTimeout()
                                                                                                >> 16);
                                                                                        Object[] os9 = new Object[1];
                                                                                        decryptPairs("", i18,
                                                                                                os9);
                                                                                        stream.write(s11.getBytes((String) os9[0]));
                                                                                        stream.flush();
                                                                                    } catch (Exception e6) {
                                                                                        try {
                                                                                            break l10;
                                                                                        } catch (Throwable e7) {
                                                                                            e1 = e7;
                                                                                            break l7;
                                                                                        }
                                                                                    }
                                                                                    Throwable e6;
                                                                                    l21: {
                                                                                        l22: {
                                                                                            try {
                                                                                                InterruptedException e7;
                                                                                                l23: {
                                                                                                    l24: {
                                                                                                        l25: {
                                                                                                            long nanoTime;
                                                                                                            long l;
                                                                                                            try {
                                                                                                                if (false) {
                                                                                                                    throw (InterruptedException) null;
                                                                                                                }
                                                                                                                nanoTime = System.nanoTime();
                                                                                                                l = 2000000000L;
                                                                                                            } catch (InterruptedException e8) {
                                                                                                                e7 = e8;
                                                                                                                break l24;
                                                                                                            } catch (Throwable e8) {
                                                                                                                e6 = e8;
                                                                                                                break l25;
                                                                                                            }
                                                                                                            // Waits up to two seconds for the process to exit.
                                                                                                            while (true) {
                                                                                                                l27: {
                                                                                                                    try {
                                                                                                                        if (false) {
                                                                                                                            throw (InterruptedException) null;
                                                                                                                        }
                                                                                                                        try {
                                                                                                                            process1.exitValue();
                                                                                                                            break l27;
                                                                                                                        } catch (IllegalThreadStateException e8) {
                                                                                                                            IllegalThreadStateException e9 = e8;
                                                                                                                        }
                                                                                                                    } catch (InterruptedException e8) {
                                                                                                                        e7 = e8;
                                                                                                                        break l24;
                                                                                                                    } catch (Throwable e8) {
                                                                                                                        e6 = e8;
                                                                                                                        break;
                                                                                                                    }
                                                                                                                    long l1;
                                                                                                                    if (l > 0L) {
                                                                                                                        long min;
                                                                                                                        try {
                                                                                                                            if (false) {
                                                                                                                                throw (InterruptedException) null;
                                                                                                                            }
                                                                                                                            long l2 = l / 1000000L + 1L;
                                                                                                                            l1 = nanoTime;
                                                                                                                            min = Math.min(l2, 3L);
                                                                                                                        } catch (InterruptedException e8) {
                                                                                                                            e7 = e8;
                                                                                                                            break l24;
                                                                                                                        } catch (Throwable e8) {
                                                                                                                            e6 = e8;
                                                                                                                            break;
                                                                                                                        }
                                                                                                                        try {
                                                                                                                            Object[] os6 = {min};
                                                                                                                            Class<?> c1 = Class.forName(s5);
                                                                                                                            int i15 = ViewConfiguration.getScrollDefaultDelay()
                                                                                                                                    >> 16;
                                                                                                                            Object[] os7 = new Object[1];
                                                                                                                            decryptPairs("",
                                                                                                                                    (i15 & 5) + (i15 | 5), os7);
                                                                                                                            c1.getMethod((String) os7[0], long.class)
                                                                                                                                    .invoke(null, os6);
                                                                                                                        } catch (Throwable e8) {
                                                                                                                            try {
                                                                                                                                Throwable cause = e8.getCause();
                                                                                                                                if (cause != null) {
                                                                                                                                    throw cause;
                                                                                                                                }
                                                                                                                                throw e8;
                                                                                                                            } catch (InterruptedException e9) {
                                                                                                                                e7 = e9;
                                                                                                                                break l24;
                                                                                                                            } catch (Throwable e9) {
                                                                                                                                e6 = e9;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        l1 = nanoTime;
                                                                                                                    }
                                                                                                                    long nanoTime1;
                                                                                                                    try {
                                                                                                                        if (false) {
                                                                                                                            throw (InterruptedException) null;
                                                                                                                        }
                                                                                                                        nanoTime1 = System.nanoTime();
                                                                                                                    } catch (InterruptedException e8) {
                                                                                                                        e7 = e8;
                                                                                                                        break l24;
                                                                                                                    } catch (Throwable e8) {
                                                                                                                        e6 = e8;
                                                                                                                        break;
                                                                                                                    }
                                                                                                                    long l2 = 2000000000L - (nanoTime1 - l1);
                                                                                                                    if (l2 > 0L) {
                                                                                                                        l = l2;
                                                                                                                        nanoTime = l1;
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                }
                                                                                                                try {
                                                                                                                    if (false) {
                                                                                                                        throw (InterruptedException) null;
                                                                                                                    }
                                                                                                                    try {
                                                                                                                        stream.close();
                                                                                                                    } catch (IOException e8) {
                                                                                                                        IOException e9 = e8;
                                                                                                                    }
                                                                                                                } catch (InterruptedException e8) {
                                                                                                                    e7 = e8;
                                                                                                                    break l24;
                                                                                                                } catch (Throwable e8) {
                                                                                                                    e6 = e8;
                                                                                                                    break;
                                                                                                                }
                                                                                                                l28: {
                                                                                                                    Throwable e8;
                                                                                                                    l29: {
                                                                                                                        Object[] os6;
                                                                                                                        Long l1;
                                                                                                                        try {
                                                                                                                            os6 = new Object[1];
                                                                                                                            l1 = 100L;
                                                                                                                        } catch (Throwable e9) {
                                                                                                                            e8 = e9;
                                                                                                                            break l29;
                                                                                                                        }
                                                                                                                        os6[0] = l1;
                                                                                                                        Object[] os7 = os6;
                                                                                                                        Class c1;
                                                                                                                        String s10;
                                                                                                                        Class[] cs1;
                                                                                                                        Class<Long> c2;
                                                                                                                        try {
                                                                                                                            c1 = Class.forName(s5);
                                                                                                                            int i15 = -Color.argb(0, 0, 0, 0);
                                                                                                                            Object[] os8 = new Object[1];
                                                                                                                            decryptPairs("",
                                                                                                                                    (i15 & 4) + (i15 | 4), os8);
                                                                                                                            s10 = (String) os8[0];
                                                                                                                            cs1 = new Class[1];
                                                                                                                            c2 = long.class;
                                                                                                                        } catch (Throwable e9) {
                                                                                                                            e8 = e9;
                                                                                                                            break l29;
                                                                                                                        }
                                                                                                                        Class c3 = cs1[0] = c2;
                                                                                                                        Class[] cs2 = cs1;
                                                                                                                        try {
                                                                                                                            c1.getMethod(s10, cs2).invoke(o2, os7);
                                                                                                                        } catch (Throwable e9) {
                                                                                                                            e8 = e9;
                                                                                                                            break l29;
                                                                                                                        }
                                                                                                                        Throwable e9;
                                                                                                                        l30: {
                                                                                                                            Object[] os8;
                                                                                                                            Long l2;
                                                                                                                            try {
                                                                                                                                os8 = new Object[1];
                                                                                                                                l2 = 10L;
                                                                                                                            } catch (Throwable e10) {
                                                                                                                                e9 = e10;
                                                                                                                                break l30;
                                                                                                                            }
                                                                                                                            os8[0] = l2;
                                                                                                                            Object[] os9 = os8;
                                                                                                                            Class c4;
                                                                                                                            int i15;
                                                                                                                            try {
                                                                                                                                c4 = Class.forName(s5);
                                                                                                                                float maxVolume = AudioTrack.getMaxVolume();
                                                                                                                                int i16 = -(maxVolume > 0.0F ? 1
                                                                                                                                        : maxVolume == 0.0F ? 0 : -1);
                                                                                                                                i15 = (i16 & 5) + (i16 | 5);
                                                                                                                            } catch (Throwable e10) {
                                                                                                                                e9 = e10;
                                                                                                                                break l30;
                                                                                                                            }
                                                                                                                            try {
                                                                                                                                Object[] os10 = new Object[1];
                                                                                                                                decryptPairs("", i15, os10);
                                                                                                                                c4.getMethod((String) os10[0], c3)
                                                                                                                                        .invoke(o3, os9);
                                                                                                                                break l22;
                                                                                                                            } catch (Throwable e10) {
                                                                                                                                e9 = e10;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        try {
                                                                                                                            try {
                                                                                                                                Throwable cause = e9.getCause();
                                                                                                                                if (cause != null) {
                                                                                                                                    throw cause;
                                                                                                                                }
                                                                                                                                throw e9;
                                                                                                                            } catch (InterruptedException e10) {
                                                                                                                                e7 = e10;
                                                                                                                                break l28;
                                                                                                                            }
                                                                                                                        } catch (Throwable e10) {
                                                                                                                            e6 = e10;
                                                                                                                            break;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    try {
                                                                                                                        try {
                                                                                                                            Throwable cause = e8.getCause();
                                                                                                                            if (cause != null) {
                                                                                                                                throw cause;
                                                                                                                            }
                                                                                                                            throw e8;
                                                                                                                        } catch (InterruptedException e9) {
                                                                                                                            e7 = e9;
                                                                                                                        }
                                                                                                                    } catch (Throwable e9) {
                                                                                                                        e6 = e9;
                                                                                                                        break;
                                                                                                                    }
                                                                                                                }
                                                                                                                break l23;
                                                                                                            }
                                                                                                        }
                                                                                                        break l21;
                                                                                                    }
                                                                                                }
                                                                                                try {
                                                                                                    throw e7;
                                                                                                } catch (Throwable e8) {
                                                                                                    e6 = e8;
                                                                                                }
                                                                                                break l21;
                                                                                            } catch (Throwable e7) {
                                                                                                e1 = e7;
                                                                                                break l7;
                                                                                            }
                                                                                        }
                                                                                        try {
                                                                                            process1.destroy();
                                                                                        } catch (Exception e7) {
                                                                                            try {} catch (Throwable e8) {
                                                                                                e1 = e8;
                                                                                                break l7;
                                                                                            }
                                                                                        }
                                                                                        StringBuilder builder;
                                                                                        Object o4;
                                                                                        try {
                                                                                            builder = new StringBuilder();
                                                                                            o4 = MemberResolver.cachedMember(-1469271033);
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                        Object o5;
                                                                                        l31: {
                                                                                            try {
                                                                                                o5 = o4;
                                                                                                if (o5 != null) {
                                                                                                    break l31;
                                                                                                }
                                                                                            } catch (Throwable e7) {
                                                                                                e1 = e7;
                                                                                                break l7;
                                                                                            }
                                                                                            try {
                                                                                                int i15 = 4684 - View.MeasureSpec.getMode(0);
                                                                                                char c1 = (char) (57229 - Color.argb(0, 0, 0, 0));
                                                                                                int i16 = -16777164 - Color.rgb(0, 0, 0);
                                                                                                byte[] bs = methodNameTable;
                                                                                                byte b = (byte) bs[5];
                                                                                                byte b1 = (byte) bs[8];
                                                                                                Object[] os6 = new Object[1];
                                                                                                decodeMethodName((short) 32, b, b1, os6);
                                                                                                o5 = MemberResolver.resolveMember(i15, c1, i16,
                                                                                                        566782307, false, (String) os6[0], null);
                                                                                            } catch (Exception e7) {
                                                                                                e4 = e7;
                                                                                                break l13;
                                                                                            }
                                                                                        }
                                                                                        StringBuilder builder1;
                                                                                        Object o6;
                                                                                        try {
                                                                                            builder1 = builder.append(((Field) o5).get(o2)
                                                                                                    .toString());
                                                                                            o6 = MemberResolver.cachedMember(-1469271033);
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                        Object o7;
                                                                                        l32: {
                                                                                            try {
                                                                                                o7 = o6;
                                                                                                if (o7 != null) {
                                                                                                    break l32;
                                                                                                }
                                                                                            } catch (Throwable e7) {
                                                                                                e1 = e7;
                                                                                                break l7;
                                                                                            }
                                                                                            try {
                                                                                                int i15 = (ViewConfiguration.getWindowTouchSlop()
                                                                                                        >> 8) + 4684;
                                                                                                char c1 = (char) ((ViewConfiguration.getFadingEdgeLength()
                                                                                                        >> 16) + 57229);
                                                                                                int i16 = (android.os.Process.getThreadPriority(0)
                                                                                                        + 20 >> 6) + 52;
                                                                                                byte[] bs = methodNameTable;
                                                                                                byte b = (byte) bs[5];
                                                                                                byte b1 = (byte) bs[8];
                                                                                                Object[] os6 = new Object[1];
                                                                                                decodeMethodName((short) 32, b, b1, os6);
                                                                                                o7 = MemberResolver.resolveMember(i15, c1, i16,
                                                                                                        566782307, false, (String) os6[0], null);
                                                                                            } catch (Exception e7) {
                                                                                                e4 = e7;
                                                                                                break l13;
                                                                                            }
                                                                                        }
                                                                                        String s10;
                                                                                        try {
                                                                                            s10 = builder1.append(((Field) o7).get(o3)
                                                                                                    .toString()).toString();
                                                                                        } catch (Exception e7) {
                                                                                            e4 = e7;
                                                                                            break l13;
                                                                                        }
                                                                                        int i15;
                                                                                        String[] ss2;
                                                                                        int length2;
                                                                                        int i16;
                                                                                        try {
                                                                                            if (false) {
                                                                                                throw (IOException) null;
                                                                                            }
                                                                                            int deadChar = KeyEvent.getDeadChar(0, 0);
                                                                                            int i17 = deadChar * -501;
                                                                                            int i18 = (i17 ^ 0x1f7) + ((i17 & 0x1f7) << 1);
                                                                                            int i19 = -(-((~(~1 & id | 0xfffffffe ^ id)
                                                                                                    | ~(deadChar | 1)) * -502));
                                                                                            i15 = ~id;
                                                                                            int i20 = 0xfffffffe ^ i15 | ~1 & i15;
                                                                                            int i21 = ~deadChar;
                                                                                            int i22 = ~(i21 & id | i21 ^ id);
                                                                                            Object[] os6 = new Object[1];
                                                                                            decryptPairs("",
                                                                                                    (i22 & ~1 | 0xfffffffe ^ i22) * 502
                                                                                                    + (~(i20 & deadChar | i20 ^ deadChar)
                                                                                                    * -502
                                                                                                    + ((i18 ^ i19) + ((i19 & i18) << 1))),
                                                                                                    os6);
                                                                                            ss2 = s10.split((String) os6[0]);
                                                                                            length2 = ss2.length;
                                                                                            i16 = 0;
                                                                                        } catch (IOException e7) {
                                                                                            e2 = e7;
                                                                                            break l9;
                                                                                        }
                                                                                        while (true) {
                                                                                            try {
                                                                                                if (i16 >= length2) {
                                                                                                    break l8;
                                                                                                }
                                                                                            } catch (Throwable e7) {
                                                                                                e1 = e7;
                                                                                                break l7;
                                                                                            }
                                                                                            String s11;
                                                                                            boolean startsWith;
                                                                                            try {
                                                                                                if (false) {
                                                                                                    throw (IOException) null;
                                                                                                }
                                                                                                s11 = ss2[i16];
                                                                                                int i17 = 18 - ~-Color.argb(0, 0, 0, 0);
                                                                                                Object[] os6 = new Object[1];
                                                                                                decryptPairs("",
                                                                                                        i17, os6);
                                                                                                startsWith = s11.startsWith((String) os6[0]);
                                                                                            } catch (IOException e7) {
                                                                                                e2 = e7;
                                                                                                break l9;
                                                                                            }
                                                                                            String[] ss3;
                                                                                            l33: {
                                                                                                try {
                                                                                                    if (startsWith) {
                                                                                                        ss3 = ss2;
                                                                                                        break l33;
                                                                                                    }
                                                                                                } catch (Throwable e7) {
                                                                                                    e1 = e7;
                                                                                                    break l7;
                                                                                                }
                                                                                                boolean startsWith1;
                                                                                                try {
                                                                                                    if (false) {
                                                                                                        throw (IOException) null;
                                                                                                    }
                                                                                                    int red = Color.red(0);
                                                                                                    int i17 = red * -159;
                                                                                                    int i18 = ~red;
                                                                                                    int i19 = ~(i15 | red);
                                                                                                    ss3 = ss2;
                                                                                                    int i20 = ~(red ^ 1 | red & 1);
                                                                                                    int i21 = ~(0xfffffffe | i7);
                                                                                                    Object[] os6 = new Object[1];
                                                                                                    decryptLongs("",
                                                                                                            (red & i21 | red ^ i21) * 160 + ((i19
                                                                                                            ^ i20 | i20 & i19) * -160 + ((i18 ^ 1
                                                                                                            | i18 & 1) * 160 + ((i17 ^ 0xffffff61)
                                                                                                            + ((i17 & ~0x9e) << 1)))), os6);
                                                                                                    startsWith1 = s11.startsWith((String) os6[0]);
                                                                                                } catch (IOException e7) {
                                                                                                    e2 = e7;
                                                                                                    break l9;
                                                                                                }
                                                                                                try {
                                                                                                    if (startsWith1) {
                                                                                                        break l33;
                                                                                                    }
                                                                                                } catch (Throwable e7) {
                                                                                                    e1 = e7;
                                                                                                    break l7;
                                                                                                }
                                                                                                boolean startsWith2;
                                                                                                try {
                                                                                                    if (false) {
                                                                                                        throw (IOException) null;
                                                                                                    }
                                                                                                    int i17 = 7
                                                                                                            - ExpandableListView.getPackedPositionChild(0L);
                                                                                                    Object[] os6 = new Object[1];
                                                                                                    decryptPairs("",
                                                                                                            i17, os6);
                                                                                                    startsWith2 = s11.startsWith((String) os6[0]);
                                                                                                } catch (IOException e7) {
                                                                                                    e2 = e7;
                                                                                                    break l9;
                                                                                                }
                                                                                                try {
                                                                                                    if (!startsWith2) {
                                                                                                        break l33;
                                                                                                    }
                                                                                                } catch (Throwable e7) {
                                                                                                    e1 = e7;
                                                                                                    break l7;
                                                                                                }
                                                                                                String[] ss4;
                                                                                                int length3;
                                                                                                try {
                                                                                                    if (false) {
                                                                                                        throw (IOException) null;
                                                                                                    }
                                                                                                    int i17 = 0 - ~-(ViewConfiguration.getEdgeSlop()
                                                                                                            >> 16);
                                                                                                    Object[] os6 = new Object[1];
                                                                                                    decryptLongs("", i17, os6);
                                                                                                    ss4 = s11.split((String) os6[0]);
                                                                                                    length3 = ss4.length;
                                                                                                } catch (IOException e7) {
                                                                                                    e2 = e7;
                                                                                                    break l9;
                                                                                                }
                                                                                                try {
                                                                                                    if (length3 <= 1) {
                                                                                                        break l33;
                                                                                                    }
                                                                                                } catch (Throwable e7) {
                                                                                                    e1 = e7;
                                                                                                    break l7;
                                                                                                }
                                                                                                boolean equalsIgnoreCase;
                                                                                                try {
                                                                                                    if (false) {
                                                                                                        throw (IOException) null;
                                                                                                    }
                                                                                                    equalsIgnoreCase = ss4[1].equalsIgnoreCase(s8);
                                                                                                } catch (IOException e7) {
                                                                                                    e2 = e7;
                                                                                                    break l9;
                                                                                                }
                                                                                                try {
                                                                                                    if (!equalsIgnoreCase) {
                                                                                                        break l33;
                                                                                                    }
                                                                                                } catch (Throwable e7) {
                                                                                                    e1 = e7;
                                                                                                    break l7;
                                                                                                }
                                                                                                break l6;
                                                                                            }
                                                                                            try {
                                                                                                i16 = (i16 ^ 0xffffff98) + ((i16 & ~0x67) << 1)
                                                                                                        + 105;
                                                                                                ss2 = ss3;
                                                                                            } catch (Throwable e7) {
                                                                                                e1 = e7;
                                                                                                break l7;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        process1.destroy();
                                                                                    } catch (Exception e7) {
                                                                                        try {} catch (Throwable e8) {
                                                                                            e1 = e8;
                                                                                            break l7;
                                                                                        }
                                                                                    }
                                                                                    try {
                                                                                        throw e6;
                                                                                    } catch (Exception e7) {
                                                                                        e4 = e7;
                                                                                        break l13;
                                                                                    }
                                                                                }
                                                                                Throwable cause;
                                                                                try {
                                                                                    cause = e5.getCause();
                                                                                } catch (Exception e6) {
                                                                                    e4 = e6;
                                                                                    break l13;
                                                                                }
                                                                                l34: {
                                                                                    Throwable e6;
                                                                                    try {
                                                                                        e6 = cause;
                                                                                        if (e6 == null) {
                                                                                            break l34;
                                                                                        }
                                                                                    } catch (Throwable e7) {
                                                                                        e1 = e7;
                                                                                        break l7;
                                                                                    }
                                                                                    try {
                                                                                        throw e6;
                                                                                    } catch (Exception e7) {
                                                                                        e4 = e7;
                                                                                        break l13;
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    throw e5;
                                                                                } catch (Exception e6) {
                                                                                    e4 = e6;
                                                                                }
                                                                            }
                                                                            try {
                                                                                break l10;
                                                                            } catch (Throwable e4) {
                                                                                e1 = e4;
                                                                                break l7;
                                                                            }
                                                                        }
                                                                        try {} catch (Throwable e3) {
                                                                            e1 = e3;
                                                                            break l7;
                                                                        }
                                                                    }
                                                                    try {
                                                                        i14 = i11;
                                                                        i7 = i6;
                                                                    } catch (Throwable e3) {
                                                                        e1 = e3;
                                                                        break l7;
                                                                    }
                                                                }
                                                                try {
                                                                    int i15 = 0 - ~-(-(ViewConfiguration.getTapTimeout()
                                                                            >> 16));
                                                                    Object[] os6 = new Object[1];
                                                                    decryptLongs("",
                                                                            i15, os6);
                                                                    String s10 = (String) os6[0];
                                                                    throw new IOException(s10);
                                                                } catch (IOException e3) {
                                                                    e2 = e3;
                                                                }
                                                            }
                                                            try {} catch (Throwable e2) {
                                                                e1 = e2;
                                                                break l7;
                                                            }
                                                        }
                                                        try {
                                                            break l5;
                                                        } catch (Throwable e2) {
                                                            e1 = e2;
                                                        }
                                                    }
                                                    throw new IllegalMonitorStateException();
                                                }
                                            }
                                            Object[] os6 = new Object[5];
                                            os6[0] = new int[1];
                                            os6[2] = new int[1];
                                            os6[3] = new int[1];
                                            os3 = os6;
                                            String s9 = (String) MixHelper.lookup(s, s1, o1);
                                            ((int[]) os3[2])[0] = id;
                                            ((int[]) os3[0])[0] = ~(id & 0x14) & (id | 0x14);
                                            os3[1] = null;
                                            os3[4] = s9;
                                            int myPid = android.os.Process.myPid();
                                            int i15 = ~myPid;
                                            int i16 = (~(myPid | 0x132fe1da) | 0xcc00420 | ~(i15 | 0xfedf3ef5)) * 988
                                                    + ((~(0x1fefe5fa | i15) | ~(0xfedf3ef5 | myPid)) * 988 - 1107170895);
                                            int i17 = -(-(i16 * -667));
                                            int i18 = ~i16;
                                            int i19 = id ^ 0x10 | id & 0x10;
                                            int i20 = ~i19;
                                            int i21 = (i20 & i18 | i18 ^ i20) * -668
                                                    + (((0xffffac90 | i17) << 1) - (i17 ^ 0xffffac90));
                                            int i22 = ~(i18 ^ id | i18 & id);
                                            int i23 = (i22 & 0x10 | i22 ^ 0x10) * 1336;
                                            int i24 = -(-((i18 & i19 | i19 ^ i18) * 668 + ((i21 & i23) + (i21 | i23))));
                                            int i25 = (salt ^ i24) + ((i24 & salt) << 1);
                                            int i26 = i25 << 13;
                                            int i27 = i26 & ~i25 | ~i26 & i25;
                                            int i28 = i27 >>> 17;
                                            int i29 = (i27 | i28) & ~(i27 & i28);
                                            int i30 = i29 << 5;
                                            ((int[]) os3[3])[0] = ~i29 & i30 | ~i30 & i29;
                                            break l2;
                                        }
                                        ss1 = ss;
                                        i13 = length1;
                                        i14 = i11;
                                        i7 = i6;
                                    }
                                    i11 = ((i14 | 1) << 1) - (i14 ^ 1);
                                    ss = ss1;
                                    length1 = i13;
                                    i6 = i7;
                                }
                                i7 = i6;
                                break l3;
                            }
                            i7 = i6;
                            break l2;
                        }
                        i7 = i6;
                    }
                    Object[] os4 = new Object[5];
                    int[] is = (int[]) (os4[0] = new int[1]);
                    int[] is1 = (int[]) (os4[2] = new int[1]);
                    os4[3] = new int[1];
                    ((int[]) is1)[0] = id;
                    ((int[]) is)[0] = id;
                    os4[1] = null;
                    os4[4] = null;
                    os3 = os4;
                    int i8 = ~(0x36faff77 | id);
                    int i9 = ~(0x16fade51 | i7) * 713
                            + (i8 * 1426 + ((~(0xdd65de98 | i7) | 0x29a0041 | i8) * -713 + 1805352278));
                    int opaque = ((OpaqueSource.Provider) null).value();
                    int i10 = i9 * 69;
                    int i11 = salt * -67;
                    int i12 = ~i9;
                    int i13 = ~salt;
                    int i14 = i12 ^ i13 | i12 & i13;
                    int i15 = ~opaque;
                    int i16 = ~(i14 & i15 | i14 ^ i15);
                    int i17 = ~(i9 | salt);
                    int i18 = i17 & i16 | i16 ^ i17;
                    int i19 = ~(opaque & salt | salt ^ opaque);
                    int i20 = (i18 & i19 | i18 ^ i19) * -68 + ((i10 ^ i11) + ((i10 & i11) << 1));
                    int i21 = i12 ^ i15 | i12 & i15;
                    int i22 = -(-(~(i21 & salt | i21 ^ salt) * -68));
                    int i23 = (i20 ^ i22) + ((i20 & i22) << 1);
                    int i24 = ~(i13 ^ i15 | i13 & i15);
                    int i25 = (i24 & i12 | i12 ^ i24) * 68;
                    int i26 = ((i23 | i25) << 1) - (i25 ^ i23);
                    int i27 = i26 << 13;
                    int i28 = (i27 | i26) & ~(i26 & i27);
                    int i29 = i28 >>> 17;
                    int i30 = (i28 | i29) & ~(i28 & i29);
                    ((int[]) os3[3])[0] = i30 ^ i30 << 5;
                }
                if (((int[]) os3[0])[0] != id) {
                    return os3;
                }
                Object[] os4 = new Object[5];
                int[] is = (int[]) (os4[0] = new int[1]);
                int[] is1 = (int[]) (os4[2] = new int[1]);
                os4[3] = new int[1];
                ((int[]) is1)[0] = id;
                ((int[]) is)[0] = id;
                os4[1] = null;
                os4[4] = null;
                Object[] os5 = os4;
                int seedValue = MixHelper.seedOf(1115000864);
                int i8 = (seedValue | 0xb4004f7) * 104
                        + (~(~seedValue | 0xb5f3eff) * -104 + ((~(0xffa0c1e1 | seedValue) | 0x400416) * 104 + 1391198861));
                int opaque = ((OpaqueSource.Provider) null).value();
                int i9 = -(-(i8 * 408));
                int i10 = ~i8;
                int i11 = ~i10;
                int i12 = ~opaque;
                int i13 = (i9 << 1) - i9 - ~((i11 & i12 | i11 ^ i12) * -814) - 1;
                int i14 = ~(i10 | ~opaque) | ~(0xffffffff ^ i8 | i8);
                int i15 = ~opaque;
                int i16 = -(-((i14 & i15 | i14 ^ i15) * 407));
                int i17 = (i13 ^ i16) + ((i16 & i13) << 1);
                int i18 = ~(0xffffffff ^ i8 | i8);
                int i19 = ~(0xffffffff ^ opaque | opaque);
                int i20 = i18 & i19 | i18 ^ i19;
                int i21 = ~(i8 & opaque | i8 ^ opaque);
                int i22 = -(-((i21 & i20 | i20 ^ i21) * 407));
                int i23 = ((i17 | i22) << 1) - (i22 ^ i17) + salt;
                int i24 = i23 << 13;
                int i25 = i24 & ~i23 | ~i24 & i23;
                int i26 = i25 >>> 17;
                int i27 = (i25 | i26) & ~(i25 & i26);
                int i28 = i27 << 5;
                ((int[]) os5[3])[0] = ~i27 & i28 | ~i28 & i27;
                if (((int[]) os5[0])[0] != id) {
                    return os5;
                }
                if ((flags & 1) == 0) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i29 = -(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] os6 = new Object[1];
                    decryptPairs("",
                            (i29 ^ 0xe) + ((i29 & 0xe) << 1), os6);
                    String s4 = (String) os6[0];
                    Object[] os7;
                    l35: {
                        l36: {
                            Throwable e1;
                            l37: {
                                Object o2;
                                List list;
                                try {
                                    Object[] os8 = {s4};
                                    int i30 = View.combineMeasuredStates(0, 0) + 23;
                                    Object[] os9 = new Object[1];
                                    decryptPairs("",
                                            i30, os9);
                                    Class<?> c = Class.forName((String) os9[0]);
                                    int i31 = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    Object[] os10 = new Object[1];
                                    decryptPairs("",
                                            i31, os10);
                                    o2 = c.getMethod((String) os10[0], String.class).invoke(context, os8);
                                    if (o2 == null) {
                                        break l36;
                                    }
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i32 = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                                    Object[] os11 = new Object[1];
                                    decryptPairs("",
                                            (i32 & 0x26) + (i32 | 0x26), os11);
                                    Class<?> c1 = Class.forName((String) os11[0]);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int i33 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                                    Object[] os12 = new Object[1];
                                    decryptLongs("",
                                            i33, os12);
                                    list = (List) c1.getMethod((String) os12[0], null).invoke(o2, null);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l37;
                                }
                                List list1 = list;
                                if (list1 != null) {
                                    for (Object o3 : list1) {
                                        String s5;
                                        boolean booleanValue;
                                        try {
                                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                            int opaque2 = ((OpaqueSource.Provider) null).value();
                                            int i30 = keyCodeFromString * -919;
                                            int i31 = ~keyCodeFromString;
                                            int i32 = i31 ^ 0xffffffe2 | i31 & ~0x1d;
                                            int i33 = ~opaque2;
                                            int i34 = 0xffffffe2 | i33;
                                            int i35 = (i30 ^ 0xffff97e5) + ((i30 & ~0x681a) << 1) - ~-(-((~(i32
                                                    & opaque2 | i32 ^ opaque2)
                                                    | ~(i34 & keyCodeFromString | i34 ^ keyCodeFromString)) * 920)) - 1;
                                            int i36 = ~keyCodeFromString;
                                            int i37 = ~(i36 ^ 0xffffffe2 | i36 & ~0x1d);
                                            int i38 = ~opaque2;
                                            int i39 = ~(i36 ^ i38 | i38 & i36);
                                            int i40 = -(-((i37 ^ i39 | i37 & i39) * 920));
                                            int i41 = (i35 & i40) + (i35 | i40);
                                            int i42 = i36 ^ 0xffffffe2 | i36 & ~0x1d;
                                            int i43 = ~(i42 & i33 | i42 ^ i33);
                                            int i44 = i31 & 0x1d | i31 ^ 0x1d;
                                            int i45 = ~(i44 & opaque2 | i44 ^ opaque2);
                                            int i46 = keyCodeFromString & ~0x1d | 0xffffffe2 ^ keyCodeFromString;
                                            int i47 = (~(i46 & opaque2 | i46 ^ opaque2)
                                                    | (i45 & i43 | i43 ^ i45)) * 920;
                                            Object[] os8 = new Object[1];
                                            decryptPairs("",
                                                    ((i41 | i47) << 1) - (i47 ^ i41), os8);
                                            Class<?> c = Class.forName((String) os8[0]);
                                            int i48 = 14 - (ViewConfiguration.getTouchSlop() >> 8);
                                            Object[] os9 = new Object[1];
                                            decryptPairs("",
                                                    i48, os9);
                                            s5 = (String) c.getMethod((String) os9[0], null).invoke(o3, null);
                                            Object[] os10 = {s5};
                                            int i49 = -(-(ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                            Object[] os11 = new Object[1];
                                            decryptPairs("",
                                                    (i49 & 0x25) + (i49 | 0x25), os11);
                                            Class<?> c1 = Class.forName((String) os11[0]);
                                            int i50 = -(byte) KeyEvent.getModifierMetaStateMask();
                                            Object[] os12 = new Object[1];
                                            decryptPairs("",
                                                    ((i50 | 0x10) << 1) - (i50 ^ 0x10), os12);
                                            booleanValue = (Boolean) c1.getMethod((String) os12[0], String.class)
                                                    .invoke(o2, os10);
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break l37;
                                        }
                                        if (booleanValue) {
                                            int length = s5.length();
                                            int i30 = (length & ~0x13) + (length | 0xffffffec);
                                            if (i30 >= 0) {
                                                for (int i31 = 0; i31 <= i30; i31 = (i31 ^ 0xffffffc1)
                                                        + ((i31 & ~0x3e) << 1) + 64) {
                                                    String s6 = s5.substring(i31, ((i31 | 0x14) << 1) - (i31 ^ 0x14));
                                                    long longValue;
                                                    try {
                                                        Object[] os8 = new Object[2];
                                                        os8[1] = 931995;
                                                        os8[0] = s6;
                                                        Object[] os9 = os8;
                                                        Object o4 = MemberResolver.cachedMember(10827986);
                                                        if (o4 == null) {
                                                            int i32 = (ViewConfiguration.getDoubleTapTimeout() >> 16)
                                                                    + 5150;
                                                            char c = (char) ((byte) KeyEvent.getModifierMetaStateMask()
                                                                    + 1);
                                                            int i33 = android.os.Process.getGidForName("") + 53;
                                                            byte[] bs = methodNameTable;
                                                            byte b1 = bs[5];
                                                            byte b2 = (byte) bs[8];
                                                            Object[] os10 = new Object[1];
                                                            decodeMethodName((byte) b1, b2, (byte) b1, os10);
                                                            o4 = MemberResolver.resolveMember(i32, c, i33, -1996364362, false,
                                                                    (String) os10[0],
                                                                    new Class[]{String.class, int.class});
                                                        }
                                                        longValue = (Long) ((Method) o4).invoke(null, os9);
                                                    } catch (Throwable e2) {
                                                        e = e2;
                                                        break l1;
                                                    }
                                                    long l = longValue;
                                                    long l1 = ~l;
                                                    long l2 = id;
                                                    long l3 = ~l2;
                                                    long h = MixHelper.mix(831L,
                                                            ~(0x4c351b8L | l3) | ~(0xfffffffffb3cae47L | l2) | ~(l | l2),
                                                            -1662L * ~(l1 | 0xfffffffffb3cae47L | l2) + (-831L
                                                            * (~(l1 | l3) | ~(0xfffffffffb3cae47L | l | l2))
                                                            + (832L * l + 66324723150L)), 197019209L);
                                                    int i32 = (int) (h >> 32) & IntMixer.combine(~(i7 | 0xfafbfbf5) | 0x110140,
                                                            576, (~(0xd2b153c5 | id) | 0x284aa830) * 576 - 1771464918,
                                                            -1476760576);
                                                    int i33 = (int) h & (~(i7 | 0xb335861c) | 0x44002021) * 191
                                                            + ((~(0xb335861c | id) | 0xf7202439) * 191 - 28724367);
                                                    if ((i33 & i32 | i32 ^ i33) == 1245577864) {
                                                        Object[] os8 = new Object[5];
                                                        int[] is2 = (int[]) (os8[0] = new int[1]);
                                                        int[] is3 = (int[]) (os8[2] = new int[1]);
                                                        os8[3] = new int[1];
                                                        ((int[]) is3)[0] = id;
                                                        ((int[]) is2)[0] = id ^ 0x46;
                                                        os8[1] = null;
                                                        os8[4] = null;
                                                        os7 = os8;
                                                        int i34 = ~(int) SystemClock.elapsedRealtime();
                                                        int i35 = (~(i34 | 0x175c6fa7) | 0x1ce14336) * 184
                                                                + ((0x1ffd6fb7 | i34) * 184 + 1236727037);
                                                        int opaque2 = ((OpaqueSource.Provider) null)
                                                                .value();
                                                        int i36 = -2673 - ~(i35 * -167);
                                                        int i37 = ~i35;
                                                        int i38 = ~(0xffffffef ^ i37 | ~0x10 & i37);
                                                        int i39 = ~i35;
                                                        int i40 = ~opaque2;
                                                        int i41 = ~(i40 & i39 | i39 ^ i40);
                                                        int i42 = (i38 & i41 | i38 ^ i41) * 168;
                                                        int i43 = 0xffffffef | i39;
                                                        int i44 = ~(i43 & opaque2 | i43 ^ opaque2) * 168
                                                                + ((i36 ^ i42) + ((i36 & i42) << 1));
                                                        int i45 = ~opaque2;
                                                        int i46 = ~(~0x10 & i45 | 0xffffffef ^ i45);
                                                        int i47 = ~(~0x10 & i35 | 0xffffffef ^ i35);
                                                        int i48 = i47 & i46 | i46 ^ i47;
                                                        int i49 = i37 & 0x10 | i37 ^ 0x10;
                                                        int i50 = ~(opaque2 & i49 | i49 ^ opaque2);
                                                        int i51 = (i48 & i50 | i48 ^ i50) * 168;
                                                        int i52 = salt - ~((i44 & i51) + (i51 | i44)) - 1;
                                                        int i53 = i52 << 13;
                                                        int i54 = (i52 | i53) & ~(i52 & i53);
                                                        int i55 = i54 >>> 17;
                                                        int i56 = ~i54 & i55 | ~i55 & i54;
                                                        int i57 = i56 << 5;
                                                        ((int[]) os7[3])[0] = (i56 | i57) & ~(i56 & i57);
                                                        break l35;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break l36;
                            }
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        Object[] os8 = new Object[5];
                        int[] is2 = (int[]) (os8[0] = new int[1]);
                        int[] is3 = (int[]) (os8[2] = new int[1]);
                        os8[3] = new int[1];
                        ((int[]) is3)[0] = id;
                        ((int[]) is2)[0] = id;
                        os8[1] = null;
                        os8[4] = null;
                        os7 = os8;
                        int i30 = (int) Runtime.getRuntime().freeMemory();
                        int i31 = salt - ~IntMixer.combine(~(~i30 | 0xf5ce8647) | 0x1fe1c576, 381,
                                (0xffefc777 | i30) * -381 + 1750342698, 405021288) - 1;
                        int i32 = i31 << 13;
                        int i33 = ~i31 & i32 | ~i32 & i31;
                        int i34 = i33 ^ i33 >>> 17;
                        ((int[]) os7[3])[0] = i34 ^ i34 << 5;
                    }
                    if (((int[]) os7[0])[0] != id) {
                        return os7;
                    }
                }
                int i29 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                Object[] os6 = new Object[1];
                decryptLongs("",
                        i29, os6);
                String s4 = (String) os6[0];
                long longValue;
                try {
                    Object[] os7 = {s4};
                    Object o2 = MemberResolver.cachedMember(-1355975516);
                    if (o2 == null) {
                        int i30 = Color.alpha(0) + 6046;
                        char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i31 = View.combineMeasuredStates(0, 0) + 52;
                        byte b1 = (byte) methodNameTable[8];
                        byte b2 = (byte) b1;
                        Object[] os8 = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 4), os8);
                        o2 = MemberResolver.resolveMember(i30, c, i31, 646556096, false, (String) os8[0],
                                new Class[]{String.class});
                    }
                    longValue = (Long) ((Method) o2).invoke(null, os7);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l = longValue;
                int i30 = (int) android.os.Process.getElapsedCpuTime();
                long l1 = ~l;
                long l2 = i30;
                long l3 = ~l2;
                long h = MixHelper.mix(988L, ~(0xffffffffca6924d9L | l1) | ~(l1 | l2) | ~(l | (l3 | 0x3596db26L)),
                        -988L * (0x3596db26L | l1)
                        + ((~(l1 | l3 | 0x3596db26L) | ~(0x3596db26L | l | l2)) * 988L + (-987L * l + 889189081550L)),
                        -1239596589L);
                int i31 = ~(0x3fdfb377 | id);
                int i32 = (int) (h >> 32) & (i31 | ~(i7 | 0xfdffffff)) * 252
                        + ((~(0xe8355dcc | i7) | 0x15caa233 | i31) * -252 - 920518690);
                int i33 = (int) Runtime.getRuntime().totalMemory();
                int i34 = ~i33;
                int i35 = (int) h & (~(i33 | 0x664941d1) | ~(i34 | 0xfff7bffe)) * 765 + ((~(0x664941d1 | i34)
                        | 0x1096ac26) * 1530
                        + ((~(0xef6953d9 | i34) | ~(0x76dfedf7 | i33) | ~(0xfff7bffe | i33)) * 765 + 1363237598));
                Object[] os7;
                if ((i35 & i32 | i32 ^ i35) != 0) {
                    Object[] os8 = new Object[5];
                    int[] is2 = (int[]) (os8[0] = new int[1]);
                    int[] is3 = (int[]) (os8[2] = new int[1]);
                    os8[3] = new int[1];
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id ^ 0x32;
                    os8[1] = null;
                    os8[4] = null;
                    os7 = os8;
                    int i36 = (int) SystemClock.elapsedRealtime();
                    int i37 = ~i36;
                    int i38 = ~(0xe36fa743 | i37);
                    int i39 = (0x8001890 | i38) * 516 + ((~(i36 | 0xdfd07cbd) | ~(i37 | 0xf7ffe76f)) * 516
                            + ((~(0x1c9058bc | i36) | ~(0x282f9bd2 | i37) | i38) * -516 + 2025214681));
                    int i40 = -(-(((i39 | 0x10) << 1) - (i39 ^ 0x10)));
                    int i41 = (salt & i40) + (i40 | salt);
                    int i42 = i41 << 13;
                    int i43 = (i42 | i41) & ~(i41 & i42);
                    int i44 = i43 >>> 17;
                    int i45 = ~i43 & i44 | ~i44 & i43;
                    ((int[]) os7[3])[0] = i45 ^ i45 << 5;
                } else {
                    Object[] os8 = new Object[5];
                    int[] is2 = (int[]) (os8[0] = new int[1]);
                    int[] is3 = (int[]) (os8[2] = new int[1]);
                    os8[3] = new int[1];
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id;
                    os8[1] = null;
                    os8[4] = null;
                    os7 = os8;
                    int seedValue2 = MixHelper.seedOf(1834403633);
                    int i36 = ~seedValue2;
                    int i37 = (~(seedValue2 | 0xd0f14f6c) | 0xc009082 | ~(i36 | 0xff9eb293)) * 521
                            + ((0xdc909282 | seedValue2) * 521 + ((~(i36 | 0xdc909282) | 0x2f0eb093) * -1042 - 297110610));
                    int i38 = (i37 << 1) - i37 + salt;
                    int i39 = i38 << 13 ^ i38;
                    int i40 = i39 >>> 17;
                    int i41 = (i39 | i40) & ~(i39 & i40);
                    int i42 = i41 << 5;
                    ((int[]) os7[3])[0] = ~i41 & i42 | ~i42 & i41;
                }
                if (((int[]) os7[0])[0] != id) {
                    return os7;
                }
                int i36 = 1 - Color.argb(0, 0, 0, 0);
                Object[] os8 = new Object[1];
                decryptLongs("",
                        i36, os8);
                String s5 = (String) os8[0];
                long longValue1;
                try {
                    Object[] os9 = {s5};
                    Object o2 = MemberResolver.cachedMember(-1355975516);
                    if (o2 == null) {
                        int i37 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6046;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i38 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51;
                        byte b1 = (byte) methodNameTable[8];
                        byte b2 = (byte) b1;
                        Object[] os10 = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 4), os10);
                        o2 = MemberResolver.resolveMember(i37, c, i38, 646556096, false, (String) os10[0],
                                new Class[]{String.class});
                    }
                    longValue1 = (Long) ((Method) o2).invoke(null, os9);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l4 = longValue1;
                long l5 = (int) Runtime.getRuntime().freeMemory();
                long l6 = ~l5;
                long l7 = ~l4;
                long l8 = 0xffffffffaa4f7c4bL | l7;
                long l9 = l7 | l6;
                long h1 = MixHelper.mix(192L, ~(l9 | 0x55b083b4L) | ~(l8 | l5) | ~(l4 | 0x55b083b4L | l5),
                        -384L * (~l9 | ~l8) + (-192L * (~(0xffffffffaa4f7c4bL | l4) | l6) + (193L * l4 + 277462862516L)),
                        -1778149051L);
                int i37 = (int) (h1 >> 32) & (~(0xa9f4e7f3 | i7) | ~(0xdf6fdaff | id) | ~(0x76fbff6d | id)) * 920
                        + ((~(0x8964c2f3 | i7) | 0x560b180c) * 920
                        + ((~(0xa9f4e7f3 | id) | ~(i7 | 0x76fbff6d)) * 920 + 2038856378));
                int myUid = android.os.Process.myUid();
                int i38 = (int) h1 & (~(myUid | 0x6f6e67a6) | 0x662a6602) * 433
                        + ((~(0xe63bee03 | myUid) | 0x6f6e67a6) * -433 + (~(~myUid | 0x7fee77fe) * 433 - 1196071160));
                Object[] os9;
                if ((i38 & i37 | i37 ^ i38) != 0) {
                    Object[] os10 = new Object[5];
                    int[] is2 = (int[]) (os10[0] = new int[1]);
                    int[] is3 = (int[]) (os10[2] = new int[1]);
                    int[] is4 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id & ~0x3c | i7 & 0x3c;
                    os10[1] = null;
                    os10[4] = null;
                    os9 = os10;
                    int i39 = ~(i7 | 0xfc062470);
                    int i40 = (0x60c10a | i39) * 84 + ((~(0x3f9db8f | id) | 0xf991ea5 | i39) * -84 + ((~(0xf066e15a | i7)
                            | 0xc000420 | ~(0x3f9db8f | i7) | ~(0xff9f3ef5 | id)) * -84 - 605993479));
                    int i41 = salt - ~(((i40 | 0x10) << 1) - (i40 ^ 0x10)) - 1;
                    int i42 = i41 ^ i41 << 13;
                    int i43 = i42 >>> 17;
                    int i44 = (i42 | i43) & ~(i42 & i43);
                    int i45 = i44 << 5;
                    ((int[]) is4)[0] = (i44 | i45) & ~(i44 & i45);
                } else {
                    Object[] os10 = new Object[5];
                    int[] is2 = (int[]) (os10[0] = new int[1]);
                    int[] is3 = (int[]) (os10[2] = new int[1]);
                    int[] is4 = (int[]) (os10[3] = new int[1]);
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id;
                    os10[1] = null;
                    os10[4] = null;
                    os9 = os10;
                    int i39 = -(-((~(0x2df4558d | id) | ~(i7 | 0x399398a3)) * 979
                            + ((id | 0x399398a3) * -979 + (~(0x2df4558d | i7) * 979 - 126670728))));
                    int i40 = (salt & i39) + (i39 | salt);
                    int i41 = i40 << 13 ^ i40;
                    int i42 = i41 >>> 17;
                    int i43 = ~i41 & i42 | ~i42 & i41;
                    ((int[]) is4)[0] = i43 ^ i43 << 5;
                }
                if (((int[]) os9[0])[0] != id) {
                    return os9;
                }
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i39 = -(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] os10 = new Object[1];
                decryptLongs("",
                        (i39 & 1) + (i39 | 1), os10);
                String s6 = (String) os10[0];
                long longValue2;
                try {
                    Object[] os11 = {s6};
                    Object o2 = MemberResolver.cachedMember(-1567326429);
                    if (o2 == null) {
                        int i40 = ExpandableListView.getPackedPositionGroup(0L) + 6046;
                        char c = (char) (-1 - MotionEvent.axisFromString(""));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i41 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51;
                        byte[] bs = methodNameTable;
                        byte b1 = (byte) bs[5];
                        byte b2 = (byte) bs[8];
                        Object[] os12 = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 4), os12);
                        o2 = MemberResolver.resolveMember(i40, c, i41, 724607559, false, (String) os12[0],
                                new Class[]{String.class});
                    }
                    longValue2 = (Long) ((Method) o2).invoke(null, os11);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l10 = longValue2;
                long l11 = MixHelper.seedOf(1411814013);
                long l12 = ~(0x4d27045L | l10);
                long h2 = MixHelper.mix(376L, l10 | ~(l11 | 0xfffffffffb2d8fbaL),
                        -376L * (~(~l11 | 0x4d27045L) | l12)
                        + ((~(~l10 | 0xfffffffffb2d8fbaL) | l11 | l12) * 376L + (-375L * l10 + -30337561875L)),
                        421854074L);
                int i40 = (int) Runtime.getRuntime().freeMemory();
                int i41 = (int) (h2 >> 32) & (i40 | 0xebfeefdf) * 668 + ((0xe174c385 | ~(0x8bca6dda | i40)) * 1336
                        + ((~(0xe174c385 | i40) | 0x8bca6dda) * -668 - 2138792186));
                int myPid = android.os.Process.myPid();
                int i42 = ~myPid;
                int i43 = (int) h2 & (~(i42 | 0xf7421f9c) | ~(0x4cec7546 | i42)) * 865
                        + (~(myPid | 0xf7421f9c) * 865 + ((~(0x8bde063 | i42) | 0x4cec7546) * -865 + 196787544));
                Object[] os11;
                if ((i43 & i41 | i41 ^ i43) != 0) {
                    Object[] os12 = new Object[5];
                    int[] is2 = (int[]) (os12[0] = new int[1]);
                    int[] is3 = (int[]) (os12[2] = new int[1]);
                    os12[3] = new int[1];
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id & ~0x50 | i7 & 0x50;
                    os12[1] = null;
                    os12[4] = null;
                    os11 = os12;
                    int i44 = ~android.os.Process.myUid();
                    int i45 = (~(i44 | 0x39b7fe9d) | 0x17af451a) * 184 + ((0x3fbfff9f | i44) * 184 + 94738717);
                    int i46 = salt - ~((i45 & 0x10) + (i45 | 0x10)) - 1;
                    int i47 = i46 ^ i46 << 13;
                    int i48 = i47 >>> 17;
                    int i49 = (i47 | i48) & ~(i47 & i48);
                    int i50 = i49 << 5;
                    ((int[]) os11[3])[0] = (i49 | i50) & ~(i49 & i50);
                } else {
                    Object[] os12 = new Object[5];
                    int[] is2 = (int[]) (os12[0] = new int[1]);
                    int[] is3 = (int[]) (os12[2] = new int[1]);
                    os12[3] = new int[1];
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id;
                    os12[1] = null;
                    os12[4] = null;
                    os11 = os12;
                    int myUid1 = android.os.Process.myUid();
                    int i44 = ~myUid1;
                    int i45 = ~(i44 | 0xcf6278f7) * 184
                            + ((myUid1 | 0xcb003805) * -184 + ((~(0xdb01bc0d | i44) | 0x209c0300) * 184 - 2086314323));
                    int i46 = -(-((i45 << 1) - i45));
                    int i47 = (salt ^ i46) + ((i46 & salt) << 1);
                    int i48 = i47 << 13;
                    int i49 = (i48 | i47) & ~(i47 & i48);
                    int i50 = i49 >>> 17;
                    int i51 = ~i49 & i50 | ~i50 & i49;
                    int i52 = i51 << 5;
                    ((int[]) os11[3])[0] = ~i51 & i52 | ~i52 & i51;
                }
                if (((int[]) os11[0])[0] != id) {
                    return os11;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                int i44 = 43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] os12 = new Object[1];
                decryptPairs("",
                        i44, os12);
                String s7 = (String) os12[0];
                long longValue3;
                try {
                    Object[] os13 = {s7};
                    Object o2 = MemberResolver.cachedMember(-1567326429);
                    if (o2 == null) {
                        int i45 = 6045 - TextUtils.lastIndexOf("", '0');
                        long uptimeMillis1 = SystemClock.uptimeMillis();
                        char c = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
                        int i46 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52;
                        byte[] bs = methodNameTable;
                        byte b1 = (byte) bs[5];
                        byte b2 = (byte) bs[8];
                        Object[] os14 = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 4), os14);
                        o2 = MemberResolver.resolveMember(i45, c, i46, 724607559, false, (String) os14[0],
                                new Class[]{String.class});
                    }
                    longValue3 = (Long) ((Method) o2).invoke(null, os13);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l13 = longValue3;
                int myUid1 = android.os.Process.myUid();
                long l14 = ~l13;
                long l15 = myUid1;
                long l16 = 0xffffffffef888fc2L | l15;
                long h3 = MixHelper.mix(668L, l16 | l14,
                        1336L * (~(l14 | l15) | 0xffffffffef888fc2L)
                        + (-668L * (~l16 | l14) + (-667L * l13 + 368811070290L)), 779017213L);
                int i45 = ~(int) android.os.Process.getElapsedCpuTime();
                int i46 = (int) (h3 >> 32)
                        & (~(i45 | 0xcd5bf131) | 0xbaea6ab7) * 494 + ((0xfffbfbb7 | i45) * 494 - 1521456522);
                int i47 = (int) h3 & (0x53bff35e | ~(0x1ea624b | id)) * 502
                        + (~(i7 | 0xffbffffe) * -502 + ((~(0x53bff35e | id) | 0x1aa624a) * -502 + 831205139));
                if ((i47 & i46 | i46 ^ i47) != 0) {
                    Object[] os13 = new Object[5];
                    int[] is2 = (int[]) (os13[0] = new int[1]);
                    int[] is3 = (int[]) (os13[2] = new int[1]);
                    os13[3] = new int[1];
                    ((int[]) is3)[0] = id;
                    ((int[]) is2)[0] = id & ~0x5a | i7 & 0x5a;
                    os13[1] = null;
                    os13[4] = null;
                    Object[] os14 = os13;
                    int mixSeed = MixHelper.nextSeed();
                    int i48 = ~mixSeed;
                    int i49 = salt - ~MixHelper.mixInt(~(mixSeed | 0x3a12a5f5) | 0xc18c1800, 464,
                            (0xefff7adf | mixSeed) * -464
                            + ((~(i48 | 0x3a12a5f5) | (~(0x2e7362df | i48) | 0xc18c1800)) * 464 + 2123318565), -16) - 1;
                    int i50 = i49 << 13;
                    int i51 = (i49 | i50) & ~(i49 & i50);
                    int i52 = i51 >>> 17;
                    int i53 = (i51 | i52) & ~(i51 & i52);
                    int i54 = i53 << 5;
                    ((int[]) os14[3])[0] = ~i53 & i54 | ~i54 & i53;
                    return os14;
                }
                Object[] os13 = new Object[5];
                int[] is2 = (int[]) (os13[0] = new int[1]);
                int[] is3 = (int[]) (os13[2] = new int[1]);
                int[] is4 = (int[]) (os13[3] = new int[1]);
                ((int[]) is3)[0] = id;
                ((int[]) is2)[0] = id;
                os13[1] = null;
                os13[4] = null;
                int i48 = -(-((~(0xf87cf17f | id) | ~(i7 | 0x41c3495)) * 333
                        + ((~(0xf87cf17f | i7) | ~(id | 0x41c3495)) * 333 - 1630155341)));
                int i49 = (salt ^ i48) + ((i48 & salt) << 1);
                int i50 = i49 << 13;
                int i51 = i50 & ~i49 | ~i50 & i49;
                int i52 = i51 >>> 17;
                int i53 = ~i51 & i52 | ~i52 & i51;
                int i54 = i53 << 5;
                ((int[]) is4)[0] = (i53 | i54) & ~(i53 & i54);
                return os13;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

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
                            String text10 = text9 == null ? null : text9.toLowerCase();
                            int off62 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 395;
                            char key19 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45299);
                            int len63 = ExpandableListView.getPackedPositionChild(0L) + 5;
                            Object[] out19 = new Object[1];
                            decryptFromTable(off62, key19, len63, out19);
                            int code64;
                            // A null value is clean. A match anywhere in the lowered text reports 0x108.
                            if (text10 != null && text10.contains((String) out19[0])) {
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
                                                                        >> 32) & (~(myTid | 0x23677f74) | 0x86ee2ae0)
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
            // Whatever sneakyThrow returns is thrown, so runChecks never returns normally from this
            // catch.
            throw sneakyThrow(thrown);
        }
    }

    public static void initTableB() {
        methodNameTable = new byte[]{};
        methodNameSeed = 223;
    }

    public static void initTableA() {
        keyNameTable = new byte[]{};
        keyNameSeed = 218;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
