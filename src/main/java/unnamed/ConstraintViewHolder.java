/*
 * Holds a post-details binding and passes its root ConstraintLayout to the timeline view-holder
 * base.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends TimelineViewHolder {
    public final FragmentPostDetailsBinding binding;

    public ConstraintViewHolder(FragmentPostDetailsBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
