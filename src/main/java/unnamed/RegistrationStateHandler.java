/*
 * Passes an event's registration to a completion callback once the event's state is UNREGISTERED,
 * REGISTERED or REGISTER_ERROR, and returns true only then. Exceptions are never handled.
 */
package unnamed;

public final class RegistrationStateHandler implements RegistrationHandler {
    public final CompletionCallback store;

    public RegistrationStateHandler(CompletionCallback store) {
        this.store = store;
    }

    @Override
    public final boolean handleException(Exception e) {
        return false;
    }

    @Override
    public final boolean handleState(RegistrationEvent event) {
        RegistrationState state = event.state;
        if (state != RegistrationState.UNREGISTERED && state != RegistrationState.REGISTERED && state != RegistrationState.REGISTER_ERROR) {
            return false;
        }
        this.store.complete(event.registration);
        return true;
    }
}
