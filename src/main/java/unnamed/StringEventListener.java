/*
 * Callback that receives a MessageMenuOption together with an event name string.
 */
package unnamed;

public interface StringEventListener {
    void onEvent(MessageMenuOption itemType, String eventName);
}
