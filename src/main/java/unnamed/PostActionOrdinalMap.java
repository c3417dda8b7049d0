/*
 * Builds, once at class load, an array indexed by PostActionId ordinal that gives each of six
 * constants a case number from 1 to 6.
 */
package unnamed;

public abstract class PostActionOrdinalMap {
	public static final int[] $SwitchMap$unnamed$PostActionId;

	// maps each action's ordinal to its switch case; constants missing at runtime are skipped
	static {
		// Any ordinal left unset stays 0, which none of the case numbers uses.
		int[] cases = new int[PostActionId.values().length];
		try {
			cases[PostActionId.PIN_POST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[PostActionId.UNPIN_POST.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[PostActionId.REPOST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[PostActionId.EDIT_POST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[PostActionId.DELETE_POST.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[PostActionId.TAGS_AND_RELEASE_FORMS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$PostActionId = cases;
	}
}
