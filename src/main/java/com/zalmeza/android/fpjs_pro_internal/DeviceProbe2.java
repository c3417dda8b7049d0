/*
 * Computes a probe result from an int input and a seed by reading platform state through classes,
 * methods and fields resolved at run time, and also acts as a value holder whose getValue returns
 * the pivot string given to the constructor. The static probe method builds the member names it
 * needs with decodeStringInto and decodeBytesInto, resolves them through MethodCache, and returns
 * a four-slot array whose first slot may be the input with some bits flipped depending on what it
 * reads. The static initializer must set the byte tables and counters before either decoder or
 * probe runs. flowState and flowStateNext are shared counters that probe, readPivot and getValue
 * each advance modulo 128. Failures inside reflective calls are unwrapped to their cause and
 * rethrown without being declared.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import unnamed.ArithmeticMixer;
import unnamed.HashCombiner;

public final class DeviceProbe2 extends ValueHolder {
   /**
    * Byte table read by decodeBytesInto from index position + 5 onward; initPrimaryTable sets it
    * to an empty array during class initialisation.
    */
   private static byte[] primaryTable = null;
   private static int primaryShift;
   /**
    * Byte table read by decodeSecondary from index positionPart * 3 + 4 onward; set by
    * initSecondaryTable during class initialisation.
    */
   private static byte[] secondaryTable;
   private static int secondaryShift = 0;
   /**
    * Counter read by decodeStringInto, which stores its advanced value modulo 128 in
    * decodeCounterNext and leaves this field unchanged.
    */
   private static int decodeCounter;
   private static int decodeCounterNext;
   /**
    * flowState and flowStateNext stay within 0..127: each update adds a small positive constant to
    * one of them and stores the sum modulo 128 in the other, so starting from 0 and 1 they never
    * go negative or overflow.
    */
   private static int flowState;
   private static int flowStateNext;
   /**
    * XORed with a fixed constant in decodeStringInto to form the mask applied to every decoded
    * char value; assigned only in the static initializer.
    */
   private static long decodeMask;
   /**
    * Returned by getValue through readPivot; fixed at construction.
    */
   @NotNull
   private final String pivot;

   static {
      // Order matters: initPrimaryTable runs after this line and overwrites primaryShift with 7,
      // and both tables must be set before decodeBytesInto or decodeSecondary is called.
      primaryShift = 0;
      secondaryTable = null;
      initSecondaryTable();
      decodeCounter = 0;
      decodeCounterNext = 1;
      initPrimaryTable();
      flowState = 0;
      flowStateNext = 1;
      decodeMask = -3137245634245237756L;
   }

   // Builds a string from the bytes of the secondary table.
   private static String decodeSecondary(short valuePart, byte lengthPart, int positionPart) {
      // The first byte is 97 - 4 * valuePart and the array holds 1 - 3 * lengthPart bytes, so only
      // lengthPart values of zero or below give a valid size; lengthPart 0 yields one byte and
      // reads nothing from the table.
      int value = 97 - valuePart * 4;
      int pos = positionPart * 3 + 4;
      byte[] table = secondaryTable;
      int scaledLength = lengthPart * 3;
      byte[] bytes = new byte[1 - scaledLength];
      int last = 0 - scaledLength;
      int index;
      // A null table lowers the start value by the start position and skips one table entry;
      // otherwise reading starts at positionPart * 3 + 4.
      if (table == null) {
         value += -pos;
         pos++;
         index = 0;
      } else {
         index = 0;
      }
      // Each pass stores the current value, stops once index reaches last, and otherwise derives
      // the next byte by subtracting the next table entry; for lengthPart -1 it writes four bytes
      // and reads three consecutive entries.
      while (true) {
         bytes[index] = (byte) value;
         if (index == last) {
            // The String(byte[], int) constructor uses 0 as the high byte, so each char is its
            // byte taken as unsigned 0..255.
            return new String(bytes, 0);
         }
         index++;
         value += -table[pos];
         pos++;
      }
   }

   /**
    * Passes null to ValueHolder; the value callers see comes from the overriding getValue.
    */
   public DeviceProbe2(@NotNull String pivot) {
      super(null);
      this.pivot = pivot;
   }

   // Decodes the given text with reflectively resolved helpers and stores the result in out[0].
   private static void decodeStringInto(String text, int state, Object[] out) {
      // Any throwable, checked or not, reaches the outer catch and leaves through rethrow without
      // being declared.
      try {
         // decodeCounterNext becomes (decodeCounter + 71) % 128 for null text and (decodeCounter +
         // 41) % 128 otherwise, since the second branch adds 41 to the original counter.
         int counter = decodeCounter;
         decodeCounterNext = (counter + 71) % 128;
         Object source;
         if (text != null) {
            counter += 41;
            decodeCounterNext = counter % 128;
            source = text.toCharArray();
         } else {
            // With null text, chars stays null and reading its length below throws
            // NullPointerException, which the outer catch rethrows.
            source = text;
         }
         char[] chars = (char[]) source;
         // DecodeState carries the key and the running index; neither loop increments cipher.index
         // itself, so progress relies on the invoked advance method changing it.
         DecodeState cipher = new DecodeState();
         cipher.key = state;
         int length = chars.length;
         long[] values = new long[length];
         cipher.index = 0;
         Throwable error;
         // First pass: for each char, a static method taking (int, Object, Object) maps the char
         // and the state to a long, which is masked and kept in values.
         while (true) {
            int index = cipher.index;
            // After the last char, a second pass copies the values into chars, calling the advance
            // method again after each one, and then publishes the string in out[0].
            if (index >= chars.length) {
               char[] result = new char[length];
               cipher.index = 0;
               while (true) {
                  int outIndex = cipher.index;
                  if (outIndex >= chars.length) {
                     out[0] = new String(result);
                     return;
                  }
                  // Narrowing to char keeps only the low 16 bits of the masked long.
                  result[outIndex] = (char) (int) values[outIndex];
                  try {
                     Object[] args = new Object[2];
                     args[1] = cipher;
                     args[0] = cipher;
                     // MethodCache.cached returns null on a miss, and only then is lookup called.
                     // TypedValue.complexToFloat(0) is 0, so the char argument here is 0.
                     Object method = MethodCache.cached(1846919219);
                     if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = MethodCache.lookup((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                + 297, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), -407823017, false, "",
                                new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                     // Any failure ends both loops; the code after the loops unwraps it.
                     error = caught;
                     break;
                  }
               }
               break;
            }
            char ch = chars[index];
            long longValue;
            try {
               Object[] args = new Object[3];
               args[2] = cipher;
               args[1] = cipher;
               args[0] = (int) ch;
               Object method = MethodCache.cached(2123814354);
               if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  // A positive uptime makes this 4130; TextUtils.indexOf on an empty string
                  // returns -1, so c1 is 0.
                  int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4129;
                  char c1 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = MethodCache.lookup(i1, c1,
                          60 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), -147715914, false,
                          decodeSecondary((short) 0, (byte) 0, 0), new Class[]{int.class, Object.class, Object.class});
               }
               longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
               error = caught;
               break;
            }
            // Every value is XORed with the same mask, decodeMask ^ 0x978c524dc7d1da72L.
            values[index] = longValue ^ (decodeMask ^ 0x978c524dc7d1da72L);
            try {
               Object[] args = new Object[2];
               args[1] = cipher;
               args[0] = cipher;
               Object method = MethodCache.cached(1846919219);
               if (method == null) {
                  // View.resolveSize(0, 0) and Color.alpha(0) are both 0, so this lookup passes
                  // 298 and char 0, matching the second-pass lookup when scroll friction is
                  // positive.
                  method = MethodCache.lookup(298 - View.resolveSize(0, 0), (char) Color.alpha(0),
                          (ViewConfiguration.getScrollBarSize() >> 8) + 63, -407823017, false, "",
                          new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable caught) {
               error = caught;
            }
            break;
         }
         // When the caught throwable has a cause, such as the target exception wrapped by a failed
         // Method.invoke, the cause is thrown; otherwise the throwable itself.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Builds a string from the bytes of the primary table and stores it in out[0].
   private static void decodeBytesInto(byte seed, int position, int lastIndex, Object[] out) {
      // Writes lastIndex + 1 bytes: the first is seed + 97 and each later one subtracts the next
      // table entry and 17. Entries are read from position + 5, so lastIndex 2 reads
      // table[position + 5] and table[position + 6], and lastIndex 0 reads none.
      int length = lastIndex + 1;
      int pos = position + 4;
      int value = seed + 97;
      byte[] table = primaryTable;
      byte[] bytes = new byte[length];
      int index;
      // A null table replaces the seed-based start value with one derived from position and
      // length.
      if (table == null) {
         index = 0;
         value = pos + -length - 17;
      } else {
         index = 0;
      }
      while (true) {
         pos++;
         bytes[index] = (byte) value;
         if (++index == length) {
            out[0] = new String(bytes, 0);
            return;
         }
         value = value + -table[pos] - 17;
      }
   }

   /**
    * Returns four slots: [0] an int[1] holding input unchanged, input ^ 1 or input ^ 0xA; [1]
    * null; [2] an int[1] holding input; [3] an int[1] holding a hash that ends in one xorshift
    * step. A null context skips all reflection, and bit 0x20 of options skips the property check
    * near the end.
    */
   public static Object[] probe(Context context, int input, int options, int seed) {
      try {
         int i3 = flowStateNext;
         // (a & b) + (a | b) equals a + b, so this stores (flowStateNext + 25) % 128, e.g. 26 for
         // 1; this identity, (a | b) * 2 - (a ^ b) = a + b and (a ^ b) + ((a & b) << 1) = a + b
         // recur in the arithmetic below.
         flowState = ((i3 & 0x19) + (i3 | 0x19)) % 128;
         // Without a context, input is returned unchanged with a hash built only from input and
         // seed.
         if (context == null) {
            i3 += 69;
            int i4 = i3 % 128;
            flowState = i4;
            Object[] result = new Object[4];
            int[] outValue = (int[]) (result[0] = new int[1]);
            int[] inValue = (int[]) (result[2] = new int[1]);
            int[] hashValue = (int[]) (result[3] = new int[1]);
            ((int[]) inValue)[0] = input;
            ((int[]) outValue)[0] = input;
            result[1] = null;
            int i5 = ~input;
            int i6 = (~(0x1849cdde | i5) | (~(0x9f6dbc51 | i5) | 0x60920220)) * 50
                    + ((~(0xffffbe71 | input) | ~(0x9f6dfddf | i5)) * 50 + ((input | 0x1849cdde) * -50 + 1521815276));
            // (i6 << 1) - i6 is just i6.
            int i7 = (i6 << 1) - i6;
            int i8 = i7 * 595;
            int i9 = seed * -1187;
            int i10 = ~input;
            int i11 = ~i7;
            int i12 = ~(i11 & seed | i11 ^ seed);
            int i13 = ~seed;
            int i14 = ~(i13 ^ input | input & i13);
            int i15 = i12 ^ i14 | i14 & i12;
            int i16 = ~(i10 & i7 | i10 ^ i7);
            int i17 = (i15 & i16 | i15 ^ i16) * 594
                    + ((~(~i7 | seed) | ~(i10 | seed)) * -1188 + (((i8 | i9) << 1) - (i8 ^ i9)));
            int i18 = ~(~seed | i5);
            int i19 = ~(i13 ^ i7 | i13 & i7);
            int i20 = i18 & i19 | i18 ^ i19;
            int i21 = ~(i5 | i7);
            int i22 = (i20 & i21 | i20 ^ i21) * 594;
            int i23 = ((i17 | i22) << 1) - (i17 ^ i22);
            // These lines are one xorshift step, x ^= x << 13, x ^= x >>> 17, x ^= x << 5, written
            // with (a | b) & ~(a & b) and ~a & b | ~b & a, both equal to a ^ b.
            int i24 = i23 << 13;
            int i25 = (i24 | i23) & ~(i23 & i24);
            int i26 = i25 >>> 17;
            int i27 = (i25 | i26) & ~(i25 & i26);
            int i28 = i27 << 5;
            ((int[]) hashValue)[0] = ~i27 & i28 | ~i28 & i27;
            int i29 = (i4 ^ 0x1f) + ((i4 & 0x1f) << 1);
            flowStateNext = i29 % 128;
            if (i29 % 2 == 0) {
               throw null;
            }
            return result;
         }
         // flowState becomes (flowStateNext + 41) % 128, using the value read at entry.
         i3 += 41;
         flowState = i3 % 128;
         int i4;
         Object target;
         // Resolves a class by decoded name and invokes its decoded no-argument method on the
         // context, giving the object whose int field is tested below; i4 keeps ~input for later
         // bit work.
         try {
            // ~x is -x - 1, so this is 26861 plus the thread id shifted right by 22, which is
            // 26861 for thread ids below 2^22.
            int i5 = 26860 - ~(android.os.Process.myTid() >> 22);
            Object[] className = new Object[1];
            decodeStringInto("",
                    i5, className);
            Class<?> ownerClass = Class.forName((String) className[0]);
            // View.resolveSizeAndState(0, 0, 0) is 0, so i6 is 0 and the state for the second
            // decode depends only on input.
            int i6 = -View.resolveSizeAndState(0, 0, 0);
            int i7 = i6 * -115;
            int i8 = (i7 & ~0x60990a) + (i7 | 0xff9f66f5);
            i4 = ~input;
            int i9 = -(-(~(i4 ^ i6 | i4 & i6 | 0xd709) * -116));
            int i10 = (i8 & i9) + (i9 | i8);
            int i11 = (i6 ^ input | i6 & input) * 116;
            int i12 = (i10 & i11) + (i10 | i11);
            int i13 = ~i6;
            int i14 = ~(i13 ^ 0xffff28f6 | i13 & ~0xd709);
            int i15 = ~(0xffff28f6 ^ input | ~0xd709 & input);
            int i16 = -(-((i14 ^ i15 | i14 & i15) * 116));
            Object[] memberName = new Object[1];
            decodeStringInto("",
                    ((i12 | i16) << 1) - (i16 ^ i12), memberName);
            target = ownerClass.getMethod((String) memberName[0], null).invoke(context, null);
         } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         // '0' has no mirror, so getMirror returns it unchanged and i5 is 4879 - 48 = 4831.
         int i5 = 4879 - AndroidCharacter.getMirror('0');
         Object[] className = new Object[1];
         decodeStringInto("",
                 i5, className);
         Class<?> targetClass = Class.forName((String) className[0]);
         float scrollFriction = ViewConfiguration.getScrollFriction();
         int i6 = -(-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
         Object[] fieldName = new Object[1];
         decodeStringInto("", (i6 & 0x5fb2) + (i6 | 0x5fb2), fieldName);
         Object[] result;
         // Tests bit value 2 of the int field read from target; when set, slot 0 gets input with
         // bit 0 flipped and a hash of input and seed.
         if ((targetClass.getField((String) fieldName[0]).getInt(target) & 2) != 0) {
            int i7 = flowStateNext;
            flowState = ((i7 ^ 0x3d) + ((i7 & 0x3d) << 1)) % 128;
            result = new Object[4];
            int[] outValue = (int[]) (result[0] = new int[1]);
            int[] inValue = (int[]) (result[2] = new int[1]);
            int[] hashValue = (int[]) (result[3] = new int[1]);
            ((int[]) inValue)[0] = input;
            ((int[]) outValue)[0] = input & ~1 | i4 & 1;
            result[1] = null;
            int i8 = ~(0x2f9b87eb | input);
            int i9 = -(-HashCombiner.mixInt(i8 | 0x40400800, 658, (0x66db0e4a | i8) * -658 - 1286456384, -16));
            int i10 = (seed & i9) + (i9 | seed);
            int i11 = i10 << 13 ^ i10;
            int i12 = i11 ^ i11 >>> 17;
            int i13 = i12 << 5;
            ((int[]) hashValue)[0] = ~i12 & i13 | ~i13 & i12;
         } else {
            result = new Object[4];
            int[] outValue = (int[]) (result[0] = new int[1]);
            int[] inValue = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
            ((int[]) inValue)[0] = input;
            ((int[]) outValue)[0] = input;
            result[1] = null;
            // This branch keeps input in slot 0 and mixes the low 32 bits of uptime, two
            // OpaqueValues draws and seed into the hash.
            int i7 = (int) SystemClock.uptimeMillis();
            int i8 = ~i7;
            int i9 = ~(i7 | 0x77cfff77);
            int i10 = (i9 | ~(i8 | 0xabfdb7dd)) * 252 + ((~(0xaaf1a5c8 | i8) | 0x10c1215 | i9) * -252 - 2135040456);
            int opaque = OpaqueValues.next();
            int i11 = ~i10;
            int i12 = ~(i11 | 0xffffffff ^ i11 | ~opaque);
            int i13 = ~i10;
            int i14 = ~(0xffffffff ^ i10 | i10) * -68
                    + ((i12 ^ i13 | i12 & i13 | ~(i10 ^ opaque | i10 & opaque)) * -68 + -(-(i10 * -67)));
            int i15 = ~i10;
            int i16 = ~opaque;
            int i17 = ~(i15 & i16 | i15 ^ i16);
            int i18 = -(-((i17 | 0xffffffff ^ i17) * 68));
            int i19 = (i14 & i18) + (i18 | i14);
            int opaque2 = OpaqueValues.next();
            int i20 = i19 ^ seed | i19 & seed;
            int i21 = ~opaque2;
            int i22 = ~i19;
            int i23 = ~opaque2;
            int i24 = ~(i22 ^ i23 | i23 & i22);
            int i25 = ~seed;
            int i26 = ~(i25 & i19 | i25 ^ i19);
            int i27 = ~(opaque2 & i19 | i19 ^ opaque2);
            int i28 = ~i19;
            int i29 = (i27 & i26 | i26 ^ i27 | ~(i28 & i21 | i28 ^ i21 | seed)) * 369 + ((i20 ^ i21 | i20 & i21)
                    * -369 + (seed * 370 + i19 * 370) - ~-(-((i24 & seed | seed ^ i24) * -369)) - 1);
            int i30 = i29 << 13;
            int i31 = ~i29 & i30 | ~i30 & i29;
            int i32 = i31 >>> 17;
            int i33 = ~i31 & i32 | ~i32 & i31;
            int i34 = i33 << 5;
            ((int[]) result[3])[0] = (i33 | i34) & ~(i33 & i34);
         }
         // Only the bit-flip branch above changes slot 0, so this early return happens exactly for
         // that branch; otherwise probing continues.
         if (((int[]) result[0])[0] != input) {
            int i7 = flowState + 71;
            flowStateNext = i7 % 128;
            if (i7 % 2 == 0) {
               int i8 = 72 / 0;
            }
            return result;
         }
         // Calls a static no-argument method found through MethodCache that returns a Set; the
         // tests below look up two static field values in it.
         Set entries;
         try {
            Object method = MethodCache.cached(-448558154);
            if (method == null) {
               int i7 = 5252 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
               char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 37470);
               float length = PointF.length(0.0F, 0.0F);
               int i8 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 52;
               byte b = (byte) primaryTable[23];
               byte b1 = (byte) (b - 3);
               Object[] decoded = new Object[1];
               // b1 & 9 keeps only bits 0 and 3, so the last index is 0, 1, 8 or 9 and the decoded
               // name has 1, 2, 9 or 10 bytes.
               decodeBytesInto(b, b1, (byte) (b1 & 9), decoded);
               method = MethodCache.lookup(i7, c1, i8, 1827100370, false, (String) decoded[0], new Class[0]);
            }
            entries = (Set) ((Method) method).invoke(null, null);
         } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         Object firstField = MethodCache.cached(-1563369761);
         if (firstField == null) {
            int i7 = 5252 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char c1 = (char) (37470 - View.combineMeasuredStates(0, 0));
            int i8 = 52 - Color.alpha(0);
            byte[] table = primaryTable;
            byte b = (byte) table[23];
            byte b1 = (byte) -table[9];
            Object[] decoded = new Object[1];
            decodeBytesInto(b, b1, (byte) (b1 + 1), decoded);
            firstField = MethodCache.lookup(i7, c1, i8, 729023419, false, (String) decoded[0], null);
         }
         // The SDK test runs when either static field value is in the set; the second field is
         // resolved only when the first value is absent, and if neither is present control goes to
         // the options test.
         knownCheck: {
            // Field.get(null) reads a static field; contains compares it with the set entries.
            if (!entries.contains(((Field) firstField).get(null))) {
               Object secondField = MethodCache.cached(-665084816);
               if (secondField == null) {
                  int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5252;
                  char c1 = (char) (37470 - Color.alpha(0));
                  int i8 = android.os.Process.getGidForName("") + 53;
                  byte[] table = primaryTable;
                  byte b = (byte) -table[25];
                  byte b1 = (byte) -table[31];
                  Object[] decoded = new Object[1];
                  decodeBytesInto(b, (byte) (b - 4), b1, decoded);
                  secondField = MethodCache.lookup(i7, c1, i8, 1375682836, false, (String) decoded[0], null);
               }
               if (!entries.contains(((Field) secondField).get(null))) {
                  break knownCheck;
               }
            }
            // On API level 30 exactly, a matching set entry ends probing with input unchanged and
            // a hash of input, two OpaqueValues draws and seed; other levels fall through.
            if (Build.VERSION.SDK_INT == 30) {
               Object[] sdkResult = new Object[4];
               int[] outValue = (int[]) (sdkResult[0] = new int[1]);
               int[] inValue = (int[]) (sdkResult[2] = new int[1]);
               sdkResult[3] = new int[1];
               ((int[]) inValue)[0] = input;
               ((int[]) outValue)[0] = input;
               sdkResult[1] = null;
               int i7 = (~(0x71736905 | i4) | 0x89e43e7d) * 494 + ((0xf9f77f7d | i4) * 494 + 1651211844);
               int opaque = OpaqueValues.next();
               int i8 = -1 - ~-(-(i7 * -209));
               int i9 = ~i7;
               int i10 = -(-(~(0xffffffff ^ i9 | i9) * 210));
               int i11 = ((i8 | i10) << 1) - (i10 ^ i8);
               int i12 = ~(~i7 | ~opaque);
               int i13 = ~(0xffffffff ^ opaque | opaque);
               int i14 = (i12 & i13 | i12 ^ i13) * 210;
               int i15 = (i11 & i14) + (i14 | i11);
               int i16 = ~opaque;
               int i17 = i16 | 0xffffffff ^ i16;
               int i18 = (~(opaque & i9 | i9 ^ opaque) | ~(i7 & i17 | i17 ^ i7)) * 210;
               int i19 = (i15 & i18) + (i18 | i15);
               int opaque2 = OpaqueValues.next();
               int i20 = i19 * 595;
               int i21 = -(-(seed * -1187));
               int i22 = ((i20 | i21) << 1) - (i20 ^ i21);
               int i23 = ~i19;
               int i24 = ~(i23 ^ seed | i23 & seed);
               int i25 = ~opaque2;
               int i26 = ~(i25 ^ seed | i25 & seed);
               int i27 = (i24 & i26 | i24 ^ i26) * -1188;
               int i28 = ((i22 | i27) << 1) - (i27 ^ i22);
               int i29 = ~(i23 & seed | i23 ^ seed);
               int i30 = ~seed;
               int i31 = ~(opaque2 & i30 | i30 ^ opaque2);
               int i32 = i25 ^ i19 | i25 & i19;
               int i33 = -(-((i31 & i29 | i29 ^ i31 | ~i32) * 594));
               int i34 = ~(i30 ^ i25 | i30 & i25);
               int i35 = ~(~seed | i19);
               int i36 = i34 & i35 | i34 ^ i35;
               int i37 = ~i32;
               int i38 = (i36 & i37 | i36 ^ i37) * 594 + (((i28 | i33) << 1) - (i33 ^ i28));
               int i39 = i38 << 13;
               int i40 = (i38 | i39) & ~(i38 & i39);
               int i41 = i40 ^ i40 >>> 17;
               int i42 = i41 << 5;
               ((int[]) sdkResult[3])[0] = ~i41 & i42 | ~i42 & i41;
               return sdkResult;
            }
         }
         // With bit 0x20 set, control skips to the default result with input unchanged.
         if ((options & 0x20) == 0) {
            boolean flagged;
            // flagged becomes true only by breaking out of detected; breaking out of notDetected,
            // or any Exception in the try, leaves it false. Errors are not caught here and reach
            // the outer catch.
            detected: {
               notDetected: {
                  try {
                     // Above API level 33 the test uses a static method taking a String and
                     // returning a long; at 33 or below, one returning an Object that is compared
                     // with a decoded string.
                     if (Build.VERSION.SDK_INT > 33) {
                        int i7 = 11046 - ~-TextUtils.getOffsetBefore("", 0);
                        Object[] decoded = new Object[1];
                        decodeStringInto("",
                                i7, decoded);
                        String name = (String) decoded[0];
                        long longValue;
                        try {
                           Object[] args = {name};
                           Object method = MethodCache.cached(-668483483);
                           if (method == null) {
                              int i8 = 6046 - ExpandableListView.getPackedPositionType(0L);
                              char c1 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                              long uptimeMillis = SystemClock.uptimeMillis();
                              int i9 = 53 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                              byte b = (byte) primaryTable[23];
                              int i10 = primaryShift;
                              Object[] methodName = new Object[1];
                              // After initialisation primaryShift is 7, so the position is 28 and
                              // the last index 3, decoding four bytes from table[33] to table[35].
                              decodeBytesInto(b, (byte) (i10 << 2), (byte) (i10 - 4), methodName);
                              method = MethodCache.lookup(i8, c1, i9, 1367547137, false, (String) methodName[0],
                                      new Class[]{String.class});
                           }
                           longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                           Throwable cause = error.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw error;
                        }
                        long inverted = ~longValue;
                        long inputLong = input;
                        // The returned long is mixed with input and fixed offsets through
                        // HashCombiner.mixLong; its high and low halves are then masked with terms
                        // built from input and the free heap size.
                        long combined = HashCombiner.mixLong(366L, ~(longValue | 0x9e7c5a0L) | ~(inputLong | (inverted | 0xfffffffff6183a5fL)),
                                -366L * (0xfffffffff6183a5fL | ~(inverted | inputLong)) + ((0xfffffffff6183a5fL | longValue)
                                * -366L + (367L * longValue + -60989657551L)), 2105734360L);
                        int i8 = (int) Runtime.getRuntime().freeMemory();
                        // Only an exact value of 1 after OR-ing the two masked halves sets
                        // flagged; any other value counts as not detected.
                        if (((int) (combined >> 32) & (~(0x5287f2ec | input) | 0x24084 | ~(0xa8324897 | i4)) * 904
                                + ((~(0x57cff7ec | input) | ~(0xad7a4d97 | i4)) * 904
                                + ((~(0x57cdb768 | input) | ~(0xad780d13 | i4)) * -1808 - 1219723318)) | (int) combined
                                & (i8 | 0xfb9fd3a9) * 591
                                + ((~(~i8 | 0xfb9fd3a9) | 0x5a0a8200) * -591 - 1566694098)) == 1) {
                           flagged = true;
                           break detected;
                        }
                        break notDetected;
                     }
                     int indexOf = TextUtils.indexOf("", '0');
                     int opaque = OpaqueValues.next();
                     int i7 = indexOf * 303;
                     int i8 = ~indexOf;
                     int i9 = ~opaque | i8;
                     int i10 = ~(i9 & 0x1d76 | i9 ^ 0x1d76);
                     int i11 = indexOf | 0x1d76;
                     int i12 = ~(i11 ^ opaque | i11 & opaque);
                     int i13 = ((i7 | 0xffdd5c42) << 1) - (i7 ^ 0xffdd5c42)
                             - ~-(-((i10 ^ i12 | i10 & i12) * -302)) - 1;
                     int i14 = -(-(~(i8 & 0x1d76 | i8 ^ 0x1d76 | opaque) * -604));
                     int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
                     int i16 = ~(indexOf & ~0x1d76 | 0xffffe289 ^ indexOf);
                     int i17 = ~(opaque | 0x1d76);
                     int i18 = -(-((i16 & i17 | i16 ^ i17) * 302));
                     Object[] decoded = new Object[1];
                     decodeStringInto("",
                             ((i15 | i18) << 1) - (i18 ^ i15), decoded);
                     String name = (String) decoded[0];
                     Object property;
                     try {
                        Object[] args = {name};
                        Object method = MethodCache.cached(-417469134);
                        if (method == null) {
                           // A packed child position sets the top bit, so its sign is -1 and the
                           // first argument 6202; PointF.length(0, 0) is 0, giving 51.
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           int i19 = 6201
                                   - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                           char c1 = (char) TextUtils.getOffsetBefore("", 0);
                           float length = PointF.length(0.0F, 0.0F);
                           int i20 = 51 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                           Object[] methodName = new Object[1];
                           // Last index 0 decodes a single byte from the seed alone, without
                           // reading the table.
                           decodeBytesInto((byte) 0, 31, 0, methodName);
                           method = MethodCache.lookup(i19, c1, i20, 1857630294, false, (String) methodName[0],
                                   new Class[]{String.class});
                        }
                        property = ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw error;
                     }
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     // Thread CPU time is compared with -1, so any non-negative time gives -1 here
                     // and the decode state 0xc2d0 - 1.
                     int i19 = -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                     Object[] expected = new Object[1];
                     decodeStringInto("", (i19 ^ 0xc2d0) + ((i19 & 0xc2d0) << 1), expected);
                     // A null property makes equals throw NullPointerException, which the catch
                     // turns into not detected.
                     flagged = property.equals((String) expected[0]);
                  } catch (Exception error) {
                     break notDetected;
                  }
                  // Reached only without an exception; flagged keeps the comparison result.
                  flowState = (flowStateNext + 113) % 128;
                  break detected;
               }
               flagged = false;
            }
            if (flagged) {
               Object[] flaggedResult = new Object[4];
               int[] outValue = (int[]) (flaggedResult[0] = new int[1]);
               int[] inValue = (int[]) (flaggedResult[2] = new int[1]);
               flaggedResult[3] = new int[1];
               ((int[]) inValue)[0] = input;
               ((int[]) outValue)[0] = ~(input & 0xa) & (input | 0xa);
               flaggedResult[1] = null;
               int mixed = ArithmeticMixer.mix(~(input | 0x5e0d13d9) | (~(0xe531024c | input) | 0xc2ec22), -69,
                       (~(0xe5f3ee6e | input) | ~(0x5ecffffb | input)) * 69 + 1495275854, 1413848424);
               int opaque = OpaqueValues.next();
               int i7 = mixed * -858 + 13760 - ~-(-((opaque ^ 0x10 | opaque & 0x10) * -859)) - 1;
               int i8 = ~opaque;
               int i9 = ~(i8 & 0x10 | i8 ^ 0x10);
               int i10 = ~mixed;
               int i11 = ~(~0x10 & i10 | 0xffffffef ^ i10 | opaque);
               int i12 = -(-((i9 & i11 | i9 ^ i11) * 859));
               int i13 = ~opaque;
               int i14 = ~(i13 & i10 | i10 ^ i13);
               int i15 = ~(i10 | 0x10);
               // Seed is added last before the xorshift step; since addition and that step are
               // both invertible, distinct seeds give distinct hashes when the other terms are
               // equal.
               int i16 = (i7 ^ i12) + ((i7 & i12) << 1) - ~((i15 & i14 | i14 ^ i15) * 859) - 1 + seed;
               int i17 = i16 << 13;
               int i18 = (i17 | i16) & ~(i16 & i17);
               int i19 = i18 >>> 17;
               int i20 = (i18 | i19) & ~(i18 & i19);
               int i21 = i20 << 5;
               ((int[]) flaggedResult[3])[0] = ~i20 & i21 | ~i21 & i20;
               int i22 = flowState + 111;
               flowStateNext = i22 % 128;
               if (i22 % 2 == 0) {
                  int i23 = 99 / 0;
               }
               return flaggedResult;
            }
         }
         // Default path: slot 0 keeps input and the hash mixes uptime, input and seed.
         Object[] defaultResult = new Object[4];
         int[] outValue = (int[]) (defaultResult[0] = new int[1]);
         int[] inValue = (int[]) (defaultResult[2] = new int[1]);
         defaultResult[3] = new int[1];
         ((int[]) inValue)[0] = input;
         ((int[]) outValue)[0] = input;
         defaultResult[1] = null;
         int i7 = (int) SystemClock.uptimeMillis();
         int i8 = ~i7;
         int i9 = (~(i7 | 0x77b7f8c7) | (~(0xa858073a | i8) | 0x12418c5)) * 676
                 + ((~(0x213418c7 | i8) | 0x5683e000) * 676 + ((0xa97c1fff | i7) * -676 - 1361013036));
         int i10 = i9 * 375;
         int i11 = -(-(seed * -747));
         int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
         int i13 = ~i9;
         int i14 = ~(i13 ^ seed | i13 & seed);
         int i15 = ~(i4 | i9);
         int i16 = (i14 & i15 | i14 ^ i15) * -374;
         int i17 = (i12 & i16) + (i16 | i12);
         int i18 = ~seed;
         int i19 = -(-(~(i18 & i9 | i18 ^ i9) * 748));
         int i20 = ~(~seed | i13);
         int i21 = ~input;
         int i22 = ~(i21 & i9 | i21 ^ i9);
         int i23 = (i22 & i20 | i20 ^ i22) * 374 + ((i17 & i19) + (i19 | i17));
         int i24 = i23 << 13;
         int i25 = (i23 | i24) & ~(i23 & i24);
         int i26 = i25 >>> 17;
         int i27 = (i25 | i26) & ~(i25 & i26);
         int i28 = i27 << 5;
         ((int[]) defaultResult[3])[0] = (i27 | i28) & ~(i27 & i28);
         // flowStateNext becomes (flowState + 91) % 128 by the same add identity.
         int state = flowState;
         flowStateNext = ((state & 0x5b) + (state | 0x5b)) % 128;
         return defaultResult;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Sets the primary table to an empty array and primaryShift to 7; the static initializer calls
    * it after the counters are set, and any later call resets both fields again.
    */
   public static void initPrimaryTable() {
      primaryTable = new byte[]{};
      primaryShift = 7;
   }

   /**
    * Sets the secondary table to an empty array and secondaryShift to 169; the static initializer
    * calls it before the counters are set.
    */
   public static void initSecondaryTable() {
      secondaryTable = new byte[]{};
      secondaryShift = 169;
   }

   /**
    * Stores flowState + 0x6f modulo 128 in flowStateNext, then that value + 0x1f modulo 128 in
    * flowState, and returns the pivot field; from flowState 0 this gives 111 and then 14.
    */
   @NotNull
   private String readPivot() {
      int state = flowState;
      int i = ((state | 0x6f) << 1) - (state ^ 0x6f);
      int i1 = i % 128;
      flowStateNext = i1;
      int i2 = i % 2;
      String pivot = this.pivot;
      if (i2 == 0) {
         int i3 = 6 / 0;
      }
      flowState = (((i1 | 0x1f) << 1) - (i1 ^ 0x1f)) % 128;
      return pivot;
   }

   /**
    * Returns the pivot string through readPivot, first storing flowState + 45 modulo 128 in
    * flowStateNext and afterwards the updated flowState + 0x43 modulo 128.
    */
   @Override
   public final Object getValue() {
      int i = flowState + 45;
      flowStateNext = i % 128;
      if (i % 2 == 0) {
         readPivot();
         throw null;
      }
      String value = readPivot();
      int state = flowState;
      flowStateNext = ((state & 0x43) + (state | 0x43)) % 128;
      return value;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At each throw rethrow(...) call site T is inferred as RuntimeException and the cast is
      // unchecked after erasure, so checked throwables pass through undeclared; the return type
      // lets callers write throw so the compiler sees the path end.
      throw (T) thrown;
   }
}
