/*
 * RecyclerView holder whose item view is the root of the ReactionItemBinding, which it keeps for
 * later use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfigBoundHolder extends RecyclerView.ViewHolder {
    public final ReactionItemBinding config;

    public ConfigBoundHolder(ReactionItemBinding config) {
        super(config.getRoot());
        this.config = config;
    }
}
