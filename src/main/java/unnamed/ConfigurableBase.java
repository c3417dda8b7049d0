/*
 * Passes an optional InsetsCompat through to InsetsBuilderBase, or uses its no-argument
 * constructor.
 */
package unnamed;

public class ConfigurableBase extends InsetsBuilderBase {
	public ConfigurableBase() {
	}

	public ConfigurableBase(InsetsCompat insets) {
		super(insets);
	}
}
