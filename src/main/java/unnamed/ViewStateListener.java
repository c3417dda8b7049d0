/*
 * Callback contract with optional attach and detach hooks and an enabled toggle.
 */
package unnamed;

public interface ViewStateListener {
    default void onAttach(ViewStateOwner owner) {}

    default void onDetach(ViewStateOwner owner) {}

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
