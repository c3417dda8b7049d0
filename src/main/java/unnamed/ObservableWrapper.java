/*
 * Typed ValueWrapper subclass that only forwards its LayoutRun to the superclass.
 */
package unnamed;

public final class ObservableWrapper extends ValueWrapper {
   public ObservableWrapper(LayoutRun value) {
      super(value);
   }
}
