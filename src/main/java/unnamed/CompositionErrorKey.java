/*
 * Coroutine context key whose string form is the fixed name CompositionErrorContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CompositionErrorKey implements CoroutineContext.Key {
   @Override
   public final String toString() {
      return "CompositionErrorContext";
   }
}
