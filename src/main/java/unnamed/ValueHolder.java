/*
 * Keeps a fixed initial value and a mutable current value, which both start as the same object.
 */
package unnamed;

public final class ValueHolder {
   public final TextValue3 initial;
   public TextValue3 current;

   public ValueHolder(TextValue3 initial) {
      this.initial = initial;
      this.current = initial;
   }

}
