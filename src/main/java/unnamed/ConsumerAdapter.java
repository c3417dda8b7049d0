/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, and kind chooses how accepted values are
 * handled. Kinds 0, 1, 3 and 4 pass the value straight to the handler. Kind 2, kind 5 and every
 * other kind cast the value to Throwable, log it through AppLogger, then pass it on.
 * handleCorruption forwards a DataStore CorruptionException to the same handler and returns its
 * result.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer<Object> {
   public final int kind;
   public final Function1 handler;
   
   /**
    * Fixes kind 7, which falls to the default branch, so accept logs and forwards errors.
    */
   public ConsumerAdapter(Function1 handler) {
      this.kind = 7;
      // getClass() rejects a null handler at construction.
      handler.getClass();
      this.handler = handler;
   }
   public Object handleCorruption(CorruptionException exception) {
      return this.handler.invoke(exception);
   }
   @Override
   public void accept(Object value) {
      Function1 handler = this.handler;

       switch (this.kind) {
           case 0:
               handler.invoke(value);
               return;
           case 1:
               handler.invoke(value);
               return;
           case 2:
               {
                   // A value that is not a Throwable throws ClassCastException before logging.
                   // This branch calls the handler with no null check, unlike kind 5 and the
                   // default.
                   Throwable error = (Throwable)value;
                   AppLogger.Companion.logException(error);
                   handler.invoke(error);
                   return;
               }
           case 3:
               handler.invoke(value);
               return;
           case 4:
               handler.invoke(value);
               return;
           case 5:
               {
                   Throwable error = (Throwable)value;
                   AppLogger.Companion.logException(error);
                   if (handler != null) {
                       handler.invoke(error);
                   }
                   return;
               }
           default:
               {
                   Throwable error = (Throwable)value;
                   AppLogger.Companion.logException(error);
                   if (handler != null) {
                       handler.invoke(error);
                   }
                   return;
               }
       }
   }

   /**
    * No null check here. With a null handler, kinds 0 to 4 throw on accept, while kind 5 and the
    * default only log.
    */
   public ConsumerAdapter(int kind, Function1 handler) {
      this.kind = kind;
      this.handler = handler;
   }
}
