/*
 * Maps enum ordinals to the small case numbers that switch statements on DiskEncodeStrategy,
 * DecodeStage and DecodeRunReason use. Each array is sized by values().length and filled in the
 * static block. A constant that cannot be found raises NoSuchFieldError, which is caught, so its
 * slot stays 0 and its switch takes the default branch.
 */
package unnamed;

public abstract class GlideStateSwitchMap {
	public static final int[] $SwitchMap$unnamed$DiskEncodeStrategy = new int[DiskEncodeStrategy.values().length];
	public static final int[] $SwitchMap$unnamed$DecodeStage;
	public static final int[] $SwitchMap$unnamed$DecodeRunReason;

	static {
		try {
			$SwitchMap$unnamed$DiskEncodeStrategy[DiskEncodeStrategy.SOURCE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DiskEncodeStrategy[DiskEncodeStrategy.TRANSFORMED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		// This array is created inside the static block, so it exists only after the
		// DiskEncodeStrategy entries are filled.
		$SwitchMap$unnamed$DecodeStage = new int[DecodeStage.values().length];
		try {
			$SwitchMap$unnamed$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$DecodeRunReason = new int[DecodeRunReason.values().length];
		try {
			$SwitchMap$unnamed$DecodeRunReason[DecodeRunReason.INITIALIZE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeRunReason[DecodeRunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DecodeRunReason[DecodeRunReason.DECODE_DATA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
