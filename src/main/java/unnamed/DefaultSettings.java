/*
 * Exposes SettingsDefaults.INSTANCE through the static field defaultValue.
 */
package unnamed;

public abstract class DefaultSettings {
	public static final SettingsDefaults defaultValue = SettingsDefaults.INSTANCE;
}
