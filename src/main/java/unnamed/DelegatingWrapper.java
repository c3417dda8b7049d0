/*
 * Holds one OffsetHolder as a WrappedValue, with no behaviour of its own.
 */
package unnamed;

public final class DelegatingWrapper implements WrappedValue {
   public final OffsetHolder value;

   public DelegatingWrapper(OffsetHolder value) {
      this.value = value;
   }
}
