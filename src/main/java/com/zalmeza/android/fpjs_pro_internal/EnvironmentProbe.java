package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.IntMixer;
import unnamed.MixHelper;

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
