/*
 * Immutable holder that passes a TimelineViewModel, an animated flag and a ContentTab listener
 * together as one value.
 */
package unnamed;

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel;

public final class TimelineArgs {
    public final boolean animated;
    public final ContentTab listener;
    public final TimelineViewModel viewModel;

    public TimelineArgs(TimelineViewModel viewModel, boolean animated, ContentTab listener) {
        this.viewModel = viewModel;
        this.animated = animated;
        this.listener = listener;
    }
}
