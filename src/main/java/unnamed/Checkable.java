package unnamed;

/**
 * Implementations report their result through check().
 */
public interface Checkable extends AnimatedValueHolder {
    public abstract boolean check();
}
