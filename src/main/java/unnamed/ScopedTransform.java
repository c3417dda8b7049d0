/*
 * A RecyclerView holder for an AddSignedReleaseFormBinding, built on its root view, that keeps the
 * events handler as a Function1. A null handler throws NullPointerException in the constructor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ScopedTransform extends RecyclerView.ViewHolder {
    public final AddSignedReleaseFormBinding binding;
    public final Function1 handler;

    public ScopedTransform(AddSignedReleaseFormBinding addSignedReleaseFormBinding, ScheduledEventsHandler scheduledEventsHandler) {
        super(addSignedReleaseFormBinding.rootView);
        this.binding = addSignedReleaseFormBinding;
        scheduledEventsHandler.getClass();
        this.handler = scheduledEventsHandler;
    }
}
