/*
 * Each call reads the ComposeState's current animated value and returns it as a float.
 */
package unnamed;

public final class ComposeCallbackImpl implements ComposeCallback {
    public final ComposeState state;

    public ComposeCallbackImpl(ComposeState composeState) {
        this.state = composeState;
    }

    @Override // unnamed.ComposeCallback
    public final float invoke() {
        return ((Number) this.state.animatedValue.getValue()).floatValue();
    }
}
