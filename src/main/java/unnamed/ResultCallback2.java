/*
 * Forwards task completion into a FlashCallbackHolder, with behavior chosen by mode. Mode 0 treats
 * the result as a list, and any other mode passes the result through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class ResultCallback2 implements TaskCompletionCallback {
   public final int mode;
   public final FlashCallbackHolder callback;

   public ResultCallback2(FlashCallbackHolder callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {

      FlashCallbackHolder callback;
      switch (this.mode) {
         case 0:
            List list = (List)result;
            callback = this.callback;
            list.getClass();
            // The list is copied, so later changes to the caller's list do not reach the holder. A
            // null list fails at getClass first.
            callback.set(new ArrayList(list));
            break;
         default:
            callback = this.callback;

            try {
               callback.set(result);
               break;
            } catch (Throwable error) {
               // If set itself throws, the error goes to setException instead of escaping
               // onSuccess.
               callback.setException(error);
            }
      }

   }

   @Override
   public final void onFailure(Throwable error) {

      FlashCallbackHolder callback;
      switch (this.mode) {
         case 0:
            callback = this.callback;
            // In mode 0 only a timeout is reported as an error, and every other failure becomes an
            // empty-list result.
            if (error instanceof TimeoutException) {
               callback.setException(error);
            } else {
               callback.set(Collections.EMPTY_LIST);
            }
            break;
         default:
            this.callback.setException(error);
      }

   }
}
