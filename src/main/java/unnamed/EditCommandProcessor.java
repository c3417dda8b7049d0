/*
 * Applies a batch of edit commands to a shared editing buffer, then turns the buffer's text,
 * selection and composition into a new state, which is stored in state and returned. Both state
 * and buffer must be set before applyCommands runs, because it writes through this.buffer and
 * reads this.state.selection.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EditCommandProcessor {
   public ComparableState state;
   public EditingBuffer buffer;

   public final ComparableState applyCommands(List commands) {
      PackedRange keptSelection = null;
      EditCommand command = null;
      try {
         int size = commands.size();
         command = null;
         // Commands run in list order on the same buffer, so each one sees the edits made before
         // it; command holds the one being applied so the error formatting below receives it.
         for(int i = 0; i < size; ++i) {
            command = (EditCommand)commands.get(i);
            command.applyTo(this.buffer);
         }
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder();
         int length = ((TextBuffer)this.buffer.textBuffer).length();
         String composition = String.valueOf(this.buffer.getComposition());
         EditingBuffer failedBuffer = this.buffer;
         builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
               + ", selection=" + PackedRange.describe(NodeChainUtils.packRange(failedBuffer.selectionStart, failedBuffer.selectionEnd)) + "):");
         builder.append('\n');
         CollectionsKt.C(commands, builder, new LambdaAdapter(29, command, this), 60);
         String message = builder.toString();
         // The batch fails as a whole: the new exception carries the buffer's length, composition
         // and selection plus the listed commands, with the original exception as its cause.
         throw new RuntimeException(message, e);
      }
      EditingBuffer buffer = this.buffer;
      String text = ((TextBuffer)buffer.textBuffer).toString();
      TextValue3 value = new TextValue3(text);
      EditingBuffer current = this.buffer;
      long selection = NodeChainUtils.packRange(current.selectionStart, current.selectionEnd);
      PackedRange currentSelection = new PackedRange(selection);
      // The buffer's selection is kept as is only when the previous state's selection was not ordered.
      if(!PackedRange.isOrdered(this.state.selection)) {
         keptSelection = currentSelection;
      }
      // Otherwise the selection is normalized so it starts at the smaller end: a buffer selection
      // from 7 back to 3 becomes 3 to 7.
      long newSelection = keptSelection != null ? keptSelection.packedValue : NodeChainUtils.packRange(PackedRange.getMin(selection), PackedRange.getMax(selection));
      PackedRange composition = this.buffer.getComposition();
      return this.state = new ComparableState(value, newSelection, composition);
   }
}
