/*
 * Maps each AnchorSide constant's ordinal to a fixed case number from 1 to 5, so code can switch
 * on the number instead of the enum.
 */
package unnamed;

public abstract class AlignmentMapHolder {
	/**
	 * Sized to the number of AnchorSide constants; a slot whose constant is never assigned below
	 * stays 0.
	 */
	public static final int[] $SwitchMap$unnamed$AnchorSide = new int[AnchorSide.values().length];

	static {
		// Each assignment sits in its own try, so a constant missing at runtime raises
		// NoSuchFieldError that is swallowed, and the other entries are still filled.
		try {
			$SwitchMap$unnamed$AnchorSide[AnchorSide.LEFT.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$AnchorSide[AnchorSide.RIGHT.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$AnchorSide[AnchorSide.TOP.ordinal()] = 3;
		} catch(NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$AnchorSide[AnchorSide.BASELINE.ordinal()] = 4;
		} catch(NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$AnchorSide[AnchorSide.BOTTOM.ordinal()] = 5;
		} catch(NoSuchFieldError e) {}
	}
}
