/*
 * A FlowIterators subclass whose constructors both pass 0, ignoring any argument.
 */
package unnamed;

public class DefaultWrapper extends FlowIterators {
   public DefaultWrapper() {
      super(0);
   }

   public DefaultWrapper(int ignored) {
      super(0);
   }
}
