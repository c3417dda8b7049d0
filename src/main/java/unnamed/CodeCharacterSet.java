/*
 * Three character-set choices that carry the values 1, 2 and 4; getEntries returns one shared list
 * built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum CodeCharacterSet {
   NUMBERS(1),
   UPPER_ALPHA_NUM(2),
   DEFAULT(4);

   private static final EntryList $ENTRIES = EnumEntryFactory.of(values());
   private final int value;

   CodeCharacterSet(int value) {
      this.value = value;
   }

   @NotNull
   public static EntryList getEntries() {
      return $ENTRIES;
   }

   public final int getValue() {
      return this.value;
   }
}
