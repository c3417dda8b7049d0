/*
 * Message type with four repeated fields built on ProtoMessage2: intValues, longValues,
 * doubleValues and stringValues. Fields start as shared EMPTY lists. The static addAll helpers
 * swap in a modifiable copy before appending, and the clear helpers put the EMPTY list back.
 * dynamicMethod answers the base class's numeric requests for the default instance, new instances,
 * builders and the field layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListValuesMessage extends ProtoMessage2 {
   /**
    * Declared before the static block, so it already exists when registerDefault runs, because
    * static initializers run in textual order.
    */
   private static final ListValuesMessage DEFAULT_INSTANCE = new ListValuesMessage();
   private RepeatedList intValues;
   private RepeatedPrimitiveList longValues;
   private RepeatedPrimitiveList doubleValues;
   private RepeatedList stringValues;

   static {
      ProtoMessage2.registerDefault(ListValuesMessage.class, DEFAULT_INSTANCE);
   }

   public ListValuesMessage() {
      this.intValues = ObjectArrayList.EMPTY;
      this.doubleValues = PrimitiveArrayList.EMPTY;
      this.stringValues = ObjectArrayList.EMPTY;
      this.longValues = PrimitiveArrayList.EMPTY;
   }

   public static void addAllDoubleValues(ListValuesMessage message, List values) {
      RepeatedPrimitiveList list = message.doubleValues;
      // Copy on write: an unmodifiable list, such as the shared EMPTY, is replaced before values
      // are appended by a copy whose capacity is twice its element count. For example, 3 doubles
      // give capacity 6, and an empty list gives 0.
      if (!((AbstractRepeatedList)list).modifiable) {
         PrimitiveArrayList current = (PrimitiveArrayList)list;
         int count = current.count;
         message.doubleValues = current.copyWithCapacity(count + count);
      }

      RepeatedFields.addAll(values, message.doubleValues);
   }

   public static void addAllIntValues(ListValuesMessage message, ArrayList values) {
      RepeatedList list = message.intValues;
      // Same copy-on-write step as for doubleValues, sized from size() because this field is an
      // object list.
      if (!((AbstractRepeatedList)list).modifiable) {
         int size = list.size();
         int capacity = size + size;
         message.intValues = list.copyWithCapacity(capacity);
      }

      RepeatedFields.addAll(values, message.intValues);
   }

   public static void addAllLongValues(ListValuesMessage message, Iterable values) {
      RepeatedPrimitiveList list = message.longValues;
      if (!((AbstractRepeatedList)list).modifiable) {
         PrimitiveArrayList current = (PrimitiveArrayList)list;
         int count = current.count;
         message.longValues = current.copyWithCapacity(count + count);
      }

      RepeatedFields.addAll(values, message.longValues);
   }

   public static void addAllStringValues(ListValuesMessage message, Iterable values) {
      RepeatedList list = message.stringValues;
      if (!((AbstractRepeatedList)list).modifiable) {
         int size = list.size();
         int capacity = size + size;
         message.stringValues = list.copyWithCapacity(capacity);
      }

      RepeatedFields.addAll(values, message.stringValues);
   }

   public static void clearDoubleValues(ListValuesMessage message) {
      // Assigning the shared EMPTY list instead of clearing in place leaves any list a caller
      // already got from a getter untouched.
      message.doubleValues = PrimitiveArrayList.EMPTY;
   }

   public static void clearIntValues(ListValuesMessage message) {
      message.intValues = ObjectArrayList.EMPTY;
   }

   public static void clearLongValues(ListValuesMessage message) {
      message.longValues = PrimitiveArrayList.EMPTY;
   }

   public static void clearStringValues(ListValuesMessage message) {
      message.stringValues = ObjectArrayList.EMPTY;
   }

   public static ListValuesMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ListValuesBuilder newBuilder() {
      return (ListValuesBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // dispatches on the requested operation code
   @Override
   public final Object dynamicMethod(int method) {
      // Codes are shifted down by one. Code 1 returns the byte 1, 3 the ClassBinding describing
      // the fields, 4 a new empty message, 5 a new builder over the default instance and 6 the
      // default instance; any other code throws.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ListValuesBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ListValuesMessage();
            }
         } else {
            return new ClassBinding(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TimedCountMessage.class, "", ValueEntry.class});
         }
      } else {
         return (byte)1;
      }
   }

   public final int getDoubleValuesCount() {
      // The cast assumes the field holds a PrimitiveArrayList.
      return ((PrimitiveArrayList)this.doubleValues).size();
   }

   public final List getDoubleValuesList() {
      return this.doubleValues;
   }

   public final int getIntValuesCount() {
      return this.intValues.size();
   }

   public final List getIntValuesList() {
      return this.intValues;
   }

   public final int getLongValuesCount() {
      return ((PrimitiveArrayList)this.longValues).size();
   }

   public final RepeatedPrimitiveList getLongValuesList() {
      return this.longValues;
   }

   public final int getStringValuesCount() {
      return this.stringValues.size();
   }

   public final List getStringValuesList() {
      return this.stringValues;
   }
}
