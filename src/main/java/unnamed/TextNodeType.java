package unnamed;

import org.jetbrains.annotations.NotNull;

public enum TextNodeType {
   EditableText,
   StaticText;

   private static final ExtendedList $ENTRIES = FansPagerLazyHost.entriesOf(values());

   @NotNull
   public static ExtendedList getEntries() {
      return $ENTRIES;
   }
}
