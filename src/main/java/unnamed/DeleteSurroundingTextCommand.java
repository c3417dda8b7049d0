/*
 * Deletes text around the selection of an edit event. It first removes up to lengthAfterCursor
 * characters after selectionEnd, then up to lengthBeforeCursor characters before selectionStart,
 * with both ranges clamped to the buffer. The constructor rejects negative lengths through
 * Preconditions.fail, and equals and hashCode compare both lengths.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements ActionListener {
   public final int lengthBeforeCursor;
   public final int lengthAfterCursor;

   public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
      this.lengthBeforeCursor = lengthBeforeCursor;
      this.lengthAfterCursor = lengthAfterCursor;
      boolean valid = false;
      if (lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
         valid = true;
      }

      if (!valid) {
         StringBuilder message = new StringBuilder();
         message.append("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ");
         message.append(lengthBeforeCursor);
         message.append(" and ");
         message.append(lengthAfterCursor);
         message.append(" respectively.");
         // The message carries both rejected values, so a call with -1 and 2 reports exactly those
         // numbers.
         Preconditions.fail(message.toString());
      }

   }

   @Override
   public final void apply(Event event) {
      int end = event.selectionEnd;
      TextBuffer buffer = (TextBuffer)event.buffer;
      // Example: selectionEnd 5, lengthAfterCursor 3 and a buffer of length 6 give sum 8, which
      // Math.min clamps to 6, so characters 5 to 6 are removed.
      int sum = end + this.lengthAfterCursor;
      // an overflowing sum falls back to the buffer length
      if (((end ^ sum) & (this.lengthAfterCursor ^ sum)) < 0) {
         end = buffer.length();
      } else {
         end = sum;
      }

      event.delete(event.selectionEnd, Math.min(end, buffer.length()));
      int start = event.selectionStart;
      // Example: selectionStart 4 and lengthBeforeCursor 10 give difference -6, which Math.max
      // raises to 0, so characters 0 to 4 are removed.
      int difference = start - this.lengthBeforeCursor;
      int deleteStart;
      // an overflowing difference falls back to zero
      if (((start ^ difference) & (this.lengthBeforeCursor ^ start)) < 0) {
         deleteStart = 0;
      } else {
         deleteStart = difference;
      }

      event.delete(Math.max(0, deleteStart), event.selectionStart);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteSurroundingTextCommand)) {
         return false;
      } else {
         DeleteSurroundingTextCommand command = (DeleteSurroundingTextCommand)other;
         if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
            return false;
         } else {
            return this.lengthAfterCursor == command.lengthAfterCursor;
         }
      }
   }

   public final int hashCode() {
      // Combines both lengths, so commands that are equal under equals hash alike.
      return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DeleteSurroundingTextCommand(lengthBeforeCursor=");
      builder.append(this.lengthBeforeCursor);
      builder.append(", lengthAfterCursor=");
      return ComposeNodeReconcile.appendAndBuild(builder, this.lengthAfterCursor, ')');
   }
}
