package unnamed;

/**
 * Callback receiving a menu item type and an event name.
 */
public interface StringEventListener {
    void onEvent(MenuItemType itemType, String eventName);
}
