/*
 * Callback that is told an action's result and when it completes.
 */
package unnamed;

public interface ActionCallback {
    void onComplete();

    void onResult(ActionResult actionResult, ActionData actionData);
}
