package unnamed;

/**
 * Callback taking one event of type T (a tapped cover cell, for instance).
 */
public interface OnEventListener<T> {
    void onEvent(T event);
}
