/*
 * Value object wrapping one nullable string and compared by that string. EMPTY wraps null.
 */
package unnamed;

import java.util.Arrays;

public final class TextValue2 implements ClientOptions {
   public static final TextValue2 EMPTY = new TextValue2((String)null);
   public final String value;

   public TextValue2(String value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TextValue2)) {
         return false;
      } else {
         return TimelineBinder.areEqual(this.value, ((TextValue2)other).value);
      }
   }

   @Override
   public int hashCode() {
      // Hashes a one-element array, so a null value hashes to 31 and equal values give equal
      // hashes.
      return Arrays.hashCode(new Object[]{this.value});
   }
}
