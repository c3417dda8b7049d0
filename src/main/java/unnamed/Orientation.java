/*
 * Enum with two layout directions that also exposes its constants as an ExtendedList, built once
 * in a static initializer.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Orientation {

    Vertical,

    Horizontal;

    @NotNull
    private static final ExtendedList $ENTRIES;
    static {
      Orientation[] constants = values();
      $ENTRIES = EnumEntriesFactory.entriesOf(constants);
   }

   @NotNull
   public static ExtendedList getEntries() {
      return $ENTRIES;
   }
}
