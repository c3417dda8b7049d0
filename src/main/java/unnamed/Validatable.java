package unnamed;

/**
 * A single query for whether the implementing object is currently enabled.
 */
public interface Validatable {
    boolean isEnabled();
}
