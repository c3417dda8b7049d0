/*
 * Decodes AMF0-typed values from a ByteReader. readValue dispatches on a one-byte type code and
 * recurses for objects, ECMA arrays and strict arrays, using readEcmaArray and readString as
 * shared helpers. Each read advances the reader's position, so calls must follow the byte order of
 * the stream. A value of an unrecognised type comes back as null and is left out of the enclosing
 * map or list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0MetadataParser extends DayViewContainer {
   public long durationUs;
   public long[] sampleOffsets;
   public long[] sampleTimes;

   /**
    * Type codes: 0 number, 1 boolean, 2 string, 3 object, 8 ECMA array, 10 strict array, 11 date.
    * Any other code returns null without reading anything, so the reader is left at the start of
    * that value's payload.
    */
   public static Serializable readValue(int type, ByteReader reader) {
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 8) {
                     if (type != 10) {
                        if (type != 11) {
                           return null;
                        }

                        // The timestamp is a double stored as its raw 64 bits. It is truncated to
                        // a long and used as Date milliseconds.
                        Date date = new Date((long)Double.longBitsToDouble(reader.readLong()));
                        // two more bytes follow the timestamp
                        reader.skipBytes(2);
                        return date;
                     }

                     // Strict array: a count, then that many type-prefixed values. Null results
                     // are skipped, so the list can be shorter than the count.
                     int count = reader.readUnsignedIntToInt();
                     ArrayList list = new ArrayList(count);

                     for(int index = 0; index < count; ++index) {
                        Serializable value = readValue(reader.readUnsignedByte(), reader);
                        if (value != null) {
                           list.add(value);
                        }
                     }

                     return list;
                  }

                  return readEcmaArray(reader);
               }

               // Object: key/value pairs with no count, read until a key is followed by type 9.
               // That last key is read and then dropped.
               HashMap map = new HashMap();

               while(true) {
                  String key = readString(reader);
                  int valueType = reader.readUnsignedByte();
                  // type 9 ends the object
                  if (valueType == 9) {
                     return map;
                  }

                  Serializable value = readValue(valueType, reader);
                  if (value != null) {
                     map.put(key, value);
                  }
               }
            }

            return readString(reader);
         }

         boolean result;
         // Any byte other than 1 reads as false.
         if (reader.readUnsignedByte() == 1) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      // Type 0: eight bytes reinterpreted as a double and boxed.
      return Double.longBitsToDouble(reader.readLong());
   }

   /**
    * Reads a count, which both presizes the map and bounds the loop, then that many string keys
    * each followed by a typed value. Null values are not stored, so the map can hold fewer than
    * count entries.
    */
   public static HashMap readEcmaArray(ByteReader reader) {
      int count = reader.readUnsignedIntToInt();
      HashMap map = new HashMap(count);

      for(int index = 0; index < count; ++index) {
         String key = readString(reader);
         Serializable value = readValue(reader.readUnsignedByte(), reader);
         if (value != null) {
            map.put(key, value);
         }
      }

      return map;
   }

   /**
    * An unsigned 16-bit length, then that many bytes taken from the reader's backing array from
    * the saved start. skipBytes moves the position past them, and the String uses the platform
    * default charset.
    */
   public static String readString(ByteReader reader) {
      int length = reader.readUnsignedShort();
      int start = reader.position;
      reader.skipBytes(length);
      return new String(reader.data, start, length);
   }

   public Amf0MetadataParser(Object output) {
      super(output);
   }
}
