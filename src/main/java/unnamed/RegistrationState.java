/*
 * Lists five registration states, from attempted migration to registered or failed.
 */
package unnamed;

public enum RegistrationState {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
