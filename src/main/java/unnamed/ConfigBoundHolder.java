package unnamed;

/**
 * Holder whose item view is the root of the reaction binding.
 */
public final class ConfigBoundHolder extends RecyclerViewHolder {
    public final ReactionItemBinding config;

    public ConfigBoundHolder(ReactionItemBinding config) {
        super(config.root);
        this.config = config;
    }
}
