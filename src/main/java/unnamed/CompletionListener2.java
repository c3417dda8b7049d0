/*
 * Callback that reports completion through onComplete, or failure through onError with a handler.
 */
package unnamed;

public interface CompletionListener2 {
    void onComplete();

    void onError(CallbackHandler databaseError);
}
