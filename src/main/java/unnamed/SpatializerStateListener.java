/*
 * Forwards both spatializer change callbacks, available and enabled, to the owner's refreshMatch.
 * The spatializer and the new boolean value are ignored, so any change triggers a fresh match.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final MatchUtils owner;

    public SpatializerStateListener(MatchUtils matchUtils) {
        this.owner = matchUtils;
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        OrderedComparator orderedComparator = MatchUtils.COMPARATOR;
        this.owner.refreshMatch();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        OrderedComparator orderedComparator = MatchUtils.COMPARATOR;
        this.owner.refreshMatch();
    }
}
