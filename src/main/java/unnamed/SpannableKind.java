package unnamed;

import org.jetbrains.annotations.NotNull;

public enum SpannableKind {
   Paragraph,
   Span,
   VerbatimTts,
   Url,
   Link,
   Clickable,
   String;

   /**
    * Built once from values(); getEntries returns this same list each time.
    */
   private static final ExtendedList $ENTRIES = EnumEntriesFactory.create(values());

   @NotNull
   public static ExtendedList getEntries() {
      return $ENTRIES;
   }
}
