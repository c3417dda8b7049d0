package unnamed;

/**
 * Maps the ordinals of SpreadMode's SPREAD, SPREAD_INSIDE and PACKED to case numbers 1 to 3; a
 * constant that cannot be found stays 0.
 */
public abstract class SpreadModeSwitchMap {
	public static final int[] $SwitchMap$unnamed$SpreadMode = new int[SpreadMode.values().length];

	static {
		try {
			$SwitchMap$unnamed$SpreadMode[SpreadMode.SPREAD.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$SpreadMode[SpreadMode.SPREAD_INSIDE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$SpreadMode[SpreadMode.PACKED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
