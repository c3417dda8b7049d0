/*
 * A timeline row that uses the highlight binding's LinearLayoutCompat root as its item view and
 * keeps the callback; a null callback throws when the holder is built.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class TimelineHighlightViewHolder extends TimelineViewHolder {
    public final HighlightBinding binding;
    public final ClientCallback listener;

    public TimelineHighlightViewHolder(HighlightBinding highlightBinding, ClientCallback clientCallback) {
        super((LinearLayoutCompat) highlightBinding.getRoot());
        clientCallback.getClass();
        this.binding = highlightBinding;
        this.listener = clientCallback;
    }

}
