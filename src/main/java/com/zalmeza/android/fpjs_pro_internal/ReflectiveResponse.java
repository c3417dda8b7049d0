package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.HashCombiner;
import unnamed.StringUtils;

public final class ReflectiveResponse extends BaseResponse {
    private static byte[] keyTable = null;
    private static int keyTableSize = 0;
    private static byte[] nameTable = null;
    private static int nameMask;
    private static int charKey;
    private static int decodeCounter;
    private static int decodeParity;
    private static int initCounter;
    private static int initParity;
    private static int checkCounter;
    private static int checkParity;
    private static char[] encodedChars;
    private static long charSeed;

    static {
        nameMask = 0;
        initNameTable();
        decodeCounter = 0;
        decodeParity = 1;
        initKeyTable();
        initCounter = 0;
        initParity = 1;
        checkCounter = 0;
        checkParity = 1;
        initCharKey();
        encodedChars = new char[]{};
        charSeed = 728128666834797065L;
        int step = initParity + 23;
        initCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /* Builds a member name from nameTable by subtracting successive table bytes. */
    private static String decodeName(int start, int offset, byte length) {
        int value = start + 102;
        int index = offset + 4;
        byte[] table = nameTable;
        int last = length * 3;
        byte[] out = new byte[last + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + -last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += -table[index];
        }
    }

    public ReflectiveResponse(@Nullable String value, @NotNull BaseResponse.Listener listener) {
        super(ResponseKinds.Default.INSTANCE.getKind(), value, listener);
    }

    /* Packs two longs into one value and stores it in the registry map under a decoded key. */
    public static void storePackedValue(long low, long high) {
        try {
            int step = checkParity + 51;
            checkCounter = step % 128;
            long packed;
            if (step % 2 != 0) {
                packed = low & high << 34;
                InitHolder.class.getField("component5").get(null);
            } else {
                packed = low ^ high << 32;
                InitHolder.class.getField("component5").get(null);
            }
            checkParity = (checkCounter + 15) % 128;
            Throwable error;
            lookup: {
                Object boxed;
                try {
                    Object[] args = {packed};
                    char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int length = 6 - TextUtils.indexOf("", '0');
                    int offset = View.MeasureSpec.getSize(0);
                    Object[] decoded = new Object[1];
                    decodeChars(key, length, offset, decoded);
                    String name = (String) decoded[0];
                    Class[] types = {long.class};
                    Method method = Long.class.getMethod(name, types);
                    method.setAccessible(true);
                    boxed = method.invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break lookup;
                }
                Object registry = RegistryHolder.class.getField("INSTANCE").get(null);
                Object map;
                try {
                    Method method = RegistryHolder.class.getMethod("component5", (Class<?>[]) null);
                    method.setAccessible(true);
                    map = method.invoke(registry, (Object[]) null);
                } catch (Throwable t) {
                    error = t;
                    break lookup;
                }
                long realtime = SystemClock.elapsedRealtimeNanos();
                char key = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                int length = 2 - MotionEvent.axisFromString("");
                int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                Object[] decoded = new Object[1];
                decodeChars(key, length, offset, decoded);
                String mapKey = (String) decoded[0];
                try {
                    Object[] mapArgs = new Object[2];
                    mapArgs[1] = boxed;
                    mapArgs[0] = mapKey;
                    char methodKey = (char) (View.combineMeasuredStates(0, 0) + 751);
                    int methodLength = 3 - TextUtils.indexOf("", "", 0, 0);
                    int methodOffset = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    decodeChars(methodKey, methodLength, methodOffset, methodName);
                    String name = (String) methodName[0];
                    Class[] types = {Object.class, Object.class};
                    Method method = Map.class.getMethod(name, types);
                    method.setAccessible(true);
                    method.invoke(map, mapArgs);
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
            throw sneakyThrow(undeclared);
        }
    }

    /* Decodes a slice of encodedChars through reflectively resolved helpers. */
    private static void decodeChars(char key, int length, int offset, Object[] out) {
        try {
            CharIndex counter = new CharIndex();
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                int index = counter.index;
                if (index < length) {
                    char encoded = encodedChars[offset + index];
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[]{(int) encoded};
                        method = ReflectionCache.cached(1480709268);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long widened;
                    try {
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ReflectionCache.resolve(6047
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 52, -773518864, false,
                                    decodeName(13, -1, (byte) 0), new Class[]{intType});
                        }
                        widened = (Long) ((Method) method).invoke(null, args);
                        widened.longValue();
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long position = index;
                    long seed = charSeed;
                    long decoded;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = widened;
                        Object mixer = ReflectionCache.cached(-1745711337);
                        if (mixer == null) {
                            int first = 3109 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char second = (char) (11542 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            int third = 52 - (ViewConfiguration.getTouchSlop() >> 8);
                            String name = decodeName(15, -1, (byte) 0);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            mixer = ReflectionCache.resolve(first, second, third, 508973683, false, name, types);
                        }
                        decoded = (Long) ((Method) mixer).invoke(null, mixArgs);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    values[index] = decoded;
                    try {
                        Object[] incrementArgs = new Object[2];
                        incrementArgs[1] = counter;
                        incrementArgs[0] = counter;
                        Object increment = ReflectionCache.cached(2020003388);
                        if (increment == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            increment = ReflectionCache.resolve(4736 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1), (char) (Color.green(0) + 10124),
                                    51 - ImageFormat.getBitsPerPixel(0), -238939304, false,
                                    decodeName((byte) (nameMask & 0x54), -1, (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) increment).invoke(null, incrementArgs);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    decodeCounter = (decodeParity + 13) % 128;
                    continue;
                }
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int current = counter.index;
                    if (current >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int step = decodeCounter + 123;
                    decodeParity = step % 128;
                    if (step % 2 == 0) {
                        chars[current] = (char) (int) values[current];
                        try {
                            Object[] incrementArgs = new Object[2];
                            incrementArgs[1] = counter;
                            incrementArgs[0] = counter;
                            Object increment = ReflectionCache.cached(2020003388);
                            if (increment == null) {
                                increment = ReflectionCache.resolve(4736 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (10124 - Color.argb(0, 0, 0, 0)),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 52, -238939304, false,
                                        decodeName((byte) (nameMask & 0x54), -1, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, incrementArgs);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        int trap = 17 / 0;
                        continue;
                    }
                    chars[current] = (char) (int) values[current];
                    try {
                        Object[] incrementArgs = new Object[2];
                        incrementArgs[1] = counter;
                        incrementArgs[0] = counter;
                        Object increment = ReflectionCache.cached(2020003388);
                        if (increment == null) {
                            increment = ReflectionCache.resolve(4736 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (10124 - Color.argb(0, 0, 0, 0)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 52, -238939304, false,
                                    decodeName((byte) (nameMask & 0x54), -1, (byte) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) increment).invoke(null, incrementArgs);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Shifts, transforms, rotates and optionally reverses the source characters. */
    private static void decodeString(boolean reverse, int shift, String source, int rotation, int length,
            Object[] out) {
        try {
            Object chars;
            if (source != null) {
                int step = decodeParity + 5;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    source.toCharArray();
                    throw null;
                }
                chars = source.toCharArray();
            } else {
                chars = source;
            }
            char[] sourceChars = (char[]) chars;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = state.rotation;
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = state.rotation;
                        System.arraycopy(copy, head, result, 0, length - head);
                    }
                    if (reverse) {
                        decodeCounter = (decodeParity + 59) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            reversed[position] = result[length - position - 1];
                            try {
                                Object[] incrementArgs = new Object[2];
                                incrementArgs[1] = state;
                                incrementArgs[0] = state;
                                Object increment = ReflectionCache.cached(-1318719268);
                                if (increment == null) {
                                    int first = TextUtils.indexOf("", "") + 6718;
                                    char second = (char) (50661 - TextUtils.indexOf("", ""));
                                    int third = 51 - View.resolveSizeAndState(0, 0, 0);
                                    byte start = (byte) (nameMask & 6);
                                    byte offset = (byte) (start - 3);
                                    increment = ReflectionCache.resolve(first, second, third, 952184248, false,
                                            decodeName(start, offset, (byte) (offset + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) increment).invoke(null, incrementArgs);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                char shifted = result[index] = (char) (shift + (state.current = sourceChars[index]));
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.cached(-2075509654);
                    if (method == null) {
                        int first = 6613 - TextUtils.indexOf("", '0', 0);
                        char second = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int third = 52 - TextUtils.getTrimmedLength("");
                        String name = decodeName(0, -1, (byte) 0);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.resolve(first, second, third, 233758990, false, name, types);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] incrementArgs = new Object[2];
                    incrementArgs[1] = state;
                    incrementArgs[0] = state;
                    Object increment = ReflectionCache.cached(-1318719268);
                    if (increment == null) {
                        int first = Color.green(0) + 6718;
                        char second = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 50661);
                        int third = 51 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte start = (byte) (nameMask & 6);
                        byte offset = (byte) (start - 3);
                        increment = ReflectionCache.resolve(first, second, third, 952184248, false,
                                decodeName(start, offset, (byte) (offset + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, incrementArgs);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Builds a member name from keyTable by subtracting successive table bytes. */
    private static void decodeBytes(byte length, short start, byte value, Object[] out) {
        int index = start + 4;
        int current = value + 97;
        byte[] table = keyTable;
        byte[] bytes = new byte[length + 1];
        int pos;
        if (table == null) {
            pos = 0;
            current = current + -length - 17;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) current;
            if (pos == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            index++;
            current = current + -table[index] - 17;
        }
    }

    public static void initCharKey() {
        charKey = -380609526;
    }

    public static void initKeyTable() {
        keyTable = new byte[]{};
        keyTableSize = 86;
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
        nameMask = 59;
    }

    /*
     * Returns four slots: a status code, null, the given code and a token derived from the seed.
     * The status differs from the code when one of the checks on the context matches.
     */
    public static Object[] check(Context context, int code, int flags, int seed) {
        try {
            if (context == null) {
                Object[] result = new Object[4];
                int[] status = (int[]) (result[0] = new int[1]);
                int[] echo = (int[]) (result[2] = new int[1]);
                int[] token = (int[]) (result[3] = new int[1]);
                echo[0] = code;
                status[0] = code;
                result[1] = null;
                int mixed = StringUtils.scramble(~(code | 0x652f49ad) | ~(0x13acc7df | code), -1324,
                        (~code | 0x12c418d) * 1324 - 272191100, 2016565964, seed);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                token[0] = step2 ^ step2 << 5;
                return result;
            }
            checkParity = (checkCounter + 11) % 128;
            Object target;
            try {
                int ownerKey = 193 - (ViewConfiguration.getTouchSlop() >> 8);
                int ownerRotation = TextUtils.indexOf("", "", 0, 0) + 14;
                int ownerLength = 23 - TextUtils.getCapsMode("", 0, 0);
                Object[] ownerName = new Object[1];
                decodeString(false, ownerKey,
                        "",
                        ownerRotation, ownerLength, ownerName);
                Class<?> ownerClass = Class.forName((String) ownerName[0]);
                int methodKey = 195 - TextUtils.indexOf("", "", 0);
                int methodRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                int methodLength = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] methodName = new Object[1];
                decodeString(false, methodKey, "", methodRotation, methodLength,
                        methodName);
                target = ownerClass.getMethod((String) methodName[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int classKey = -16777025 - Color.rgb(0, 0, 0);
            int classRotation = 24 - TextUtils.getOffsetAfter("", 0);
            int classLength = Color.red(0) + 34;
            Object[] className = new Object[1];
            decodeString(true, classKey,
                    "",
                    classRotation, classLength, className);
            Class<?> flagsClass = Class.forName((String) className[0]);
            int fieldKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 197;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int fieldRotation = 4 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            int fieldLength = 5 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] fieldName = new Object[1];
            decodeString(false, fieldKey, "", fieldRotation, fieldLength, fieldName);
            Object[] result;
            if ((flagsClass.getField((String) fieldName[0]).getInt(target) & 2) != 0) {
                checkParity = (checkCounter + 25) % 128;
                result = new Object[4];
                int[] status = (int[]) (result[0] = new int[1]);
                int[] echo = (int[]) (result[2] = new int[1]);
                int[] token = (int[]) (result[3] = new int[1]);
                echo[0] = code;
                status[0] = code ^ 1;
                result[1] = null;
                int mixed = StringUtils.scramble(0x78b7ef6c | ~code, 756,
                        (~(0x78b7ef6c | code) | 0x242220) * -756 + 1684131100, 16, seed);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                token[0] = step2 ^ step2 << 5;
            } else {
                result = new Object[4];
                int[] status = (int[]) (result[0] = new int[1]);
                int[] echo = (int[]) (result[2] = new int[1]);
                result[3] = new int[1];
                echo[0] = code;
                status[0] = code;
                result[1] = null;
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int cpuInverted = ~cpuTime;
                int mixed = HashCombiner.combine(~(0xc4117953 | cpuInverted) | 0x302040c, 859,
                        (~(0xc7137d5f | cpuTime) | ~(0x3ced8ae0 | cpuInverted)) * 859
                                + ((cpuTime | 0x3ced8ae0) * -859 - 795923448), seed);
                int step1 = mixed ^ mixed << 13;
                int step2 = step1 ^ step1 >>> 17;
                ((int[]) result[3])[0] = step2 ^ step2 << 5;
            }
            if (((int[]) result[0])[0] != code) {
                return result;
            }
            Set<?> values;
            try {
                Object getter = ReflectionCache.cached(-448558154);
                if (getter == null) {
                    int first = 5251 - MotionEvent.axisFromString("");
                    char second = (char) (TextUtils.lastIndexOf("", '0') + 37471);
                    int third = 52 - Color.red(0);
                    byte value = (byte) keyTable[23];
                    Object[] name = new Object[1];
                    decodeBytes((byte) 9, (short) -1, value, name);
                    getter = ReflectionCache.resolve(first, second, third, 1827100370, false, (String) name[0],
                            new Class[0]);
                }
                values = (Set<?>) ((Method) getter).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstField = ReflectionCache.cached(-1563369761);
            if (firstField == null) {
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int first = 5253 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                char second = (char) (KeyEvent.keyCodeFromString("") + 37470);
                int third = 52 - (android.os.Process.myTid() >> 22);
                byte[] table = keyTable;
                byte start = (byte) -table[9];
                byte value = (byte) table[23];
                Object[] name = new Object[1];
                decodeBytes((byte) 9, start, value, name);
                firstField = ReflectionCache.resolve(first, second, third, 729023419, false, (String) name[0], null);
            }
            contained: {
                if (!values.contains(((Field) firstField).get(null))) {
                    Object secondField = ReflectionCache.cached(-665084816);
                    if (secondField == null) {
                        int first = 5252 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char second = (char) (37470 - (android.os.Process.myTid() >> 22));
                        int third = 52 - TextUtils.getOffsetBefore("", 0);
                        byte[] table = keyTable;
                        byte length = (byte) -table[31];
                        byte value = (byte) -table[25];
                        Object[] name = new Object[1];
                        decodeBytes(length, (short) 17, value, name);
                        secondField = ReflectionCache.resolve(first, second, third, 1375682836, false,
                                (String) name[0], null);
                    }
                    if (!values.contains(((Field) secondField).get(null))) {
                        break contained;
                    }
                }
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] result30 = new Object[4];
                    int[] status = (int[]) (result30[0] = new int[1]);
                    int[] echo = (int[]) (result30[2] = new int[1]);
                    int[] token = (int[]) (result30[3] = new int[1]);
                    echo[0] = code;
                    status[0] = code;
                    result30[1] = null;
                    int inverted = ~code;
                    int mixed = HashCombiner.combine(~(inverted | 0x2c56d584) | ~(0xb37ac3f7 | inverted), 865,
                            ~(code | 0x2c56d584) * 865
                                    + ((~(0xd3a92a7b | inverted) | 0xb37ac3f7) * -865 - 1139561080), seed);
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    token[0] = step2 ^ step2 << 5;
                    checkParity = (checkCounter + 95) % 128;
                    return result30;
                }
            }
            if ((flags & 0x20) == 0) {
                boolean matched;
                decided: {
                    failed: {
                        try {
                            if (Build.VERSION.SDK_INT <= 33) {
                                long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                int keyKey = (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) + 190;
                                int keyRotation = 5 - Color.argb(0, 0, 0, 0);
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int keyLength = 12 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                                Object[] keyName = new Object[1];
                                decodeString(false, keyKey, "",
                                        keyRotation, keyLength, keyName);
                                String lookupKey = (String) keyName[0];
                                Object reading;
                                try {
                                    Object[] args = {lookupKey};
                                    Object reader = ReflectionCache.cached(-417469134);
                                    if (reader == null) {
                                        int first = 6202 - (ViewConfiguration.getTouchSlop() >> 8);
                                        char second = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        int third = (groupPosition < 0L ? -1
                                                : groupPosition == 0L ? 0 : 1) + 51;
                                        Object[] name = new Object[1];
                                        decodeBytes((byte) 0, (short) 31, (byte) 0, name);
                                        reader = ReflectionCache.resolve(first, second, third, 1857630294, false,
                                                (String) name[0], new Class[]{String.class});
                                    }
                                    reading = ((Method) reader).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                int expectedKey = TextUtils.getOffsetBefore("", 0) + 141;
                                int expectedRotation = -TextUtils.indexOf("", '0', 0);
                                int expectedLength = -(byte) KeyEvent.getModifierMetaStateMask();
                                Object[] expected = new Object[1];
                                decodeString(false, expectedKey, "", expectedRotation, expectedLength, expected);
                                matched = reading.equals((String) expected[0]);
                                break decided;
                            }
                            float complex = TypedValue.complexToFloat(0);
                            int keyKey = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 186;
                            int keyRotation = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int keyLength = KeyEvent.getDeadChar(0, 0) + 28;
                            Object[] keyName = new Object[1];
                            decodeString(false, keyKey,
                                    "",
                                    keyRotation, keyLength, keyName);
                            String lookupKey = (String) keyName[0];
                            long reading;
                            try {
                                Object[] args = {lookupKey};
                                Object reader = ReflectionCache.cached(-668483483);
                                if (reader == null) {
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                            + 6046;
                                    char second = (char) View.getDefaultSize(0, 0);
                                    int third = 52 - TextUtils.indexOf("", "", 0);
                                    byte value = keyTable[23];
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) (value + 1), (short) 28, (byte) value, name);
                                    reader = ReflectionCache.resolve(first, second, third, 1367547137, false,
                                            (String) name[0], new Class[]{String.class});
                                }
                                reading = (Long) ((Method) reader).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            long inverted = ~reading;
                            long wide = code;
                            long wideInverted = ~wide;
                            long mixedLong = StringUtils.scrambleLong(959L,
                                    ~(0xffffffffb9b6b0afL | wideInverted) | ~(inverted | wide) | ~(0x46494f50L | wide),
                                    -959L * ~(0x46494f50L | reading) + ((~(inverted | wideInverted)
                                    | ~(0xffffffffb9b6b0afL | wide)
                                    | ~(wideInverted | 0x46494f50L)) * 959L + (-958L * reading + -1129682750816L)),
                                    760340455L);
                            int pid = android.os.Process.myPid();
                            int pidInverted = ~pid;
                            int tid = android.os.Process.myTid();
                            if (((int) (mixedLong >> 32) & (~(pid | 0x708edb28) | 0x3086cb28) * 49
                                    + ((~(pidInverted | 0x39c6cf2c)
                                    | 0x708edb28 | ~(0xc63930d3 | pid)) * -49
                                    + ((~(0x708edb28 | pidInverted) | 0x9400404) * 98 + 1565299647))
                                    | (int) mixedLong & (~(tid
                                    | 0xfbfff6ab) | 0x41094001) * 130 + (~(~tid | 0xfbfff6ab) * 130 - 1684116181))
                                    != 1) {
                                break failed;
                            }
                        } catch (Exception e) {
                            break failed;
                        }
                        checkParity = (checkCounter + 103) % 128;
                        matched = true;
                        break decided;
                    }
                    matched = false;
                }
                if (matched) {
                    Object[] matchedResult = new Object[4];
                    int[] status = (int[]) (matchedResult[0] = new int[1]);
                    int[] echo = (int[]) (matchedResult[2] = new int[1]);
                    matchedResult[3] = new int[1];
                    echo[0] = code;
                    status[0] = code ^ 0xa;
                    matchedResult[1] = null;
                    int pid = android.os.Process.myPid();
                    int pidInverted = ~pid;
                    int mixed = StringUtils.scramble(~(pid | 0xad9b9119) | 0x26422a6 | ~(pidInverted | 0x7677eee6),
                            988, (~(0xafffb3bf | pidInverted) | ~(0x7677eee6 | pid)) * 988 - 1273096856, 16, seed);
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    ((int[]) matchedResult[3])[0] = step2 ^ step2 << 5;
                    return matchedResult;
                }
            }
            Object[] fallback = new Object[4];
            int[] status = (int[]) (fallback[0] = new int[1]);
            int[] echo = (int[]) (fallback[2] = new int[1]);
            fallback[3] = new int[1];
            echo[0] = code;
            status[0] = code;
            fallback[1] = null;
            int memory = (int) Runtime.getRuntime().totalMemory();
            int mixed = HashCombiner.combine(memory | 0xf76c7f9f, 465,
                    (0x70246e9a | ~(0xf7485d0d | memory)) * 930
                            + ((~(memory | 0x70246e9a) | 0xf7485d0d) * -465 + 1056132230),
                    seed);
            int step1 = mixed ^ mixed << 13;
            int step2 = step1 ^ step1 >>> 17;
            ((int[]) fallback[3])[0] = step2 ^ step2 << 5;
            checkCounter = (checkParity + 87) % 128;
            return fallback;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
