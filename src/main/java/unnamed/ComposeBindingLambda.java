/*
 * Holds the arguments of one FanCoverCard call and replays that call when invoked with a Composer
 * and an Integer, so the call can be passed around as a two-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeBindingLambda
implements Function2 {
    public final String label;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function3 leadingContent;
    public final Function3 mainContent;
    public final Function3 trailingContent;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeBindingLambda(String label, String title, String subtitle, boolean isEnabled, boolean isVisible, Function3 leadingContent, Function3 mainContent, Function3 trailingContent, int changedFlags, int defaultFlags) {
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.leadingContent = leadingContent;
        this.mainContent = mainContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The stored changedFlags, with the lowest bit forced on, go through d1b.b; defaultFlags
        // are passed on unchanged.
        int flags = d1b.b(this.changedFlags | 1);
        FanUiComponents.FanCoverCard(this.label, this.title, this.subtitle, this.isEnabled, this.isVisible, this.leadingContent, this.mainContent, this.trailingContent, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
