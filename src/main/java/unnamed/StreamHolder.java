/*
 * Every holder creates its own three fresh subjects when constructed, so no subject is shared
 * between holders.
 */
package unnamed;

/**
 * Holds three {@link EventSubject} instances.
 */
public final class StreamHolder {
    public final EventSubject slotOne = new EventSubject();
    public final EventSubject slotTwo = new EventSubject();
    public final EventSubject slotThree = new EventSubject();
}
