/*
 * Ordinal lookup tables that let switch statements branch on WireFieldType and WireJavaType. Each
 * array is indexed by a constant's ordinal and holds a 1-based case number. Any slot that is not
 * assigned stays 0, which a switch on the table sends to its default branch.
 */
package unnamed;

public abstract class EnumWireMapping {
   /**
    * Sized to the enum's constant count at load, so every ordinal is a valid index.
    */
   public static final int[] $SwitchMap$unnamed$WireFieldType = new int[WireFieldType.values().length];
   /**
    * Assigned in the static block once the first table is filled, so both are ready after class
    * initialisation.
    */
   public static final int[] $SwitchMap$unnamed$WireJavaType;

   // constants missing at runtime are skipped
   static {
      // Case numbers follow this listing order, not the ordinals. For example, DOUBLE gets 1 at
      // index DOUBLE.ordinal(), wherever that falls.
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.DOUBLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.FLOAT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.INT64.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.UINT64.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.INT32.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.FIXED64.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.FIXED32.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.BOOL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         // GROUP and MESSAGE get distinct numbers, 9 and 10, so a switch can treat them
         // separately.
         $SwitchMap$unnamed$WireFieldType[WireFieldType.GROUP.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.MESSAGE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.STRING.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.BYTES.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.UINT32.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.SFIXED32.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.SFIXED64.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.SINT32.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireFieldType[WireFieldType.SINT64.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         // 18 is the highest WireFieldType case. A constant added to the enum but not listed here
         // maps to 0.
         $SwitchMap$unnamed$WireFieldType[WireFieldType.ENUM.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      // Each table has its own numbering, and the second one restarts at 1.
      $SwitchMap$unnamed$WireJavaType = new int[WireJavaType.values().length];
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.INT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.LONG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.FLOAT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.DOUBLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.BOOLEAN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.STRING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.BYTE_STRING.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         // ENUM here is 8, unrelated to WireFieldType.ENUM's 18, so a switch must read the table
         // that matches its enum.
         $SwitchMap$unnamed$WireJavaType[WireJavaType.ENUM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$WireJavaType[WireJavaType.MESSAGE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
   }
}
