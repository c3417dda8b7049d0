package unnamed;

import org.jetbrains.annotations.NotNull;

public enum NavBarPart {
   Tabs,
   Divider,
   Indicator;

   /**
    * Built once from values(), so the entries keep declaration order.
    */
   private static final ExtendedList $ENTRIES = EnumEntriesFactory.create(values());

   @NotNull
   public static ExtendedList getEntries() {
      return $ENTRIES;
   }
}
