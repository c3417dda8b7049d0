package unnamed;

import org.jetbrains.annotations.NotNull;

public enum LoadState {
   BoundReached,
   Finished;

   /**
    * Built once from values(); getEntries returns this same list each time.
    */
   private static final ExtendedList $ENTRIES = EnumEntriesFactory.create(values());


   @NotNull
   public static ExtendedList getEntries() {
      return $ENTRIES;
   }
}
