/*
 * Stateless marker for a loading view state: every instance equals every other, hashes like
 * Boolean true and prints loading=true.
 */
package unnamed;

public final class ConversationMediaViewState {
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConversationMediaViewState))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ConversationMediaViewState(loading=true)";
    }
}
