/*
 * Immutable selection state for one track group. The constructor checks that the support and
 * selection arrays match the group's length, clones both, and keeps adaptive only when it is
 * requested and the group has at least two tracks. equals and hashCode use adaptive, the group and
 * both arrays compared by content. The static keys are computed once, after PlatformInfo is
 * touched.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelectionState implements ConvertedItem {
    public static final String FIELD_TRACK_GROUP;
    public static final String FIELD_TRACK_SUPPORT;
    public static final String FIELD_TRACK_SELECTED;
    public static final String FIELD_ADAPTIVE;

    static {
        // Touches PlatformInfo so that it is initialized first.
        int sdkInt = PlatformInfo.SDK_INT;
        // The keys are the indices 0, 1, 3 and 4 written in base 36, which for these small numbers
        // are the strings "0", "1", "3" and "4".
        FIELD_TRACK_GROUP = Integer.toString(0, 36);
        FIELD_TRACK_SUPPORT = Integer.toString(1, 36);
        FIELD_TRACK_SELECTED = Integer.toString(3, 36);
        FIELD_ADAPTIVE = Integer.toString(4, 36);
    }

    public final int length;
    public final TrackGroupInfo trackGroup;
    public final boolean adaptive; // Only true when the group has more than one track.
    public final int[] trackSupport;
    public final boolean[] trackSelected; // Whether each track is selected

    public TrackSelectionState(TrackGroupInfo trackGroupArray, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.length = trackGroupArray.length;
        Assertions.checkArgument(length == trackSupport.length && length == trackSelected.length);
        this.trackGroup = trackGroupArray;
        this.adaptive = adaptiveSupported && length > 1;
        // The clones keep later changes to the caller's arrays out of this state and so out of
        // equals and hashCode.
        this.trackSupport = (int[]) trackSupport.clone();
        this.trackSelected = (boolean[]) trackSelected.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionState.class != obj.getClass()) {
            return false;
        }
        TrackSelectionState trackSelectionOverride = (TrackSelectionState) obj;
        if (this.adaptive == trackSelectionOverride.adaptive && this.trackGroup.equals(trackSelectionOverride.trackGroup) && Arrays.equals(this.trackSupport, trackSelectionOverride.trackSupport) && Arrays.equals(this.trackSelected, trackSelectionOverride.trackSelected)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The expression expands to ((group * 31 + adaptive) * 31 + support) * 31 + selection,
        // with adaptive counted as 1 or 0 and each array hashed by its contents.
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
    }
}
