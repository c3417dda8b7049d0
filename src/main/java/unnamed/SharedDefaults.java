/*
 * Holds a single DefaultValues instance, created at class load and shared through a static field.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultValues defaults;
    static {
        defaults = new DefaultValues();
    }
}
