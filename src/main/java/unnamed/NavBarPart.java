/*
 * Three navigation bar parts. EnumEntries is built once from values(), so getEntries returns the
 * same list on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum NavBarPart {
   Tabs,
   Divider,
   Indicator;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
