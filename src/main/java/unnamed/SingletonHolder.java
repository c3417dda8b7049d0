package unnamed;

public final class SingletonHolder implements BlockEvent {
    /**
     * Shared instance; the dialog-dismiss event of the block dialog.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
