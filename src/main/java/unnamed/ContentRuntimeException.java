/*
 * Unchecked Android runtime exception that only carries the caller's message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ContentRuntimeException extends AndroidRuntimeException {
   public ContentRuntimeException(String message) {
      super(message);
   }
}
