/*
 * Forwards one named socket event to the SocketManager's event bus: call logs the first argument,
 * then dispatches a SocketEvent with the event name and that argument's string form.
 */
package unnamed;

public final class SocketEventListener2 implements VarargListener {
    public final String eventName;
    public final SocketManager listener;

    public SocketEventListener2(String eventName, SocketManager socketManager) {
        this.eventName = eventName;
        this.listener = socketManager;
    }

    @Override
    public final void call(Object[] args) {
        // args needs at least one element, and args[0] must be non-null, or call throws.
        AppLogger.instance.debug("---> socket event received: " + this.eventName + " = " + args[0]);
        this.listener.eventBus.dispatch(new SocketEvent(this.eventName, args[0].toString()));
    }
}
