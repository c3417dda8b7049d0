/*
 * Holds a shared default settings object and a long built by ConstraintsFactory.
 */
package unnamed;

public abstract class Defaults {
    public static final SettingsDefaults DEFAULT_OPTIONS = SettingsDefaults.DEFAULT;
    public static final long DEFAULT_TIMEOUT = ConstraintsFactory.create(0, 0, 15);
}
