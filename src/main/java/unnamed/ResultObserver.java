/*
 * Callback for a single outcome: a value through onSuccess or a failure through onError.
 */
package unnamed;

public interface ResultObserver {
   void onSuccess(Object value);

   void onError(Throwable error);
}
