/*
 * Two kinds of text node; getEntries returns the EnumEntries list built once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum TextNodeType {
   EditableText,
   StaticText;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
