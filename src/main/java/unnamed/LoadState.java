/*
 * Two states, BoundReached and Finished, with getEntries returning the entries list built once.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum LoadState {
   BoundReached,
   Finished;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());


   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
