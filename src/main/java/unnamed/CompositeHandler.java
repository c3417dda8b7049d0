/*
 * Applies each wrapped command to the same buffer in array order, so later commands see earlier
 * edits; an empty array changes nothing.
 */
package unnamed;

public final class CompositeHandler implements EditCommand {
   public final EditCommand[] handlers;

   public CompositeHandler(EditCommand[] handlers) {
      this.handlers = handlers;
   }

   public void dispatch(EditingBuffer eb) {
      EditCommand[] commands = this.handlers;
      int index = 0;

      for(int count = commands.length; index < count; ++index) {
         commands[index].dispatch(eb);
      }

   }
}
