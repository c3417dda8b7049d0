/*
 * Supplies a new callbacks object for a timeline fragment on each call: variant 0 builds
 * StoriesCallbacks, 1 builds LabelsCallbacks, and any other value builds HighlightsCallbacks, each
 * from owner.k2() and the fragment itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int variant;
    public final TimelineFragment owner;

    public ProviderFactory(TimelineFragment timelineFragment, int variant) {
        this.variant = variant;
        this.owner = timelineFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new StoriesCallbacks(this.owner.k2(), this.owner);
            case 1:
                return new LabelsCallbacks(this.owner.k2(), this.owner);
            default:
                return new HighlightsCallbacks(this.owner.k2(), this.owner);
        }
    }
}
