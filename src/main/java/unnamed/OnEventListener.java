package unnamed;

/**
 * Callback taking a GeneratedCoverModel.
 */
public interface OnEventListener {
    void onEvent(GeneratedCoverModel generatedCoverModel);
}
