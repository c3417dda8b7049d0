/*
 * Holds one shared Defaults instance, created once when the class initializes.
 */
package unnamed;

public final class DefaultsHolder2 {

    public static final Defaults DEFAULTS = Defaults.create();
}
