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
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
