/*
 * Mutable holder grouping a Player session, a ResponseMapper5 track and an index.
 */
package unnamed;

public final class SessionState {
    public Player session;
    public ResponseMapper5 track;
    public int index;
}
