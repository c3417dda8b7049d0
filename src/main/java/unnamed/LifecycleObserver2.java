/*
 * Callbacks that receive a LifecycleOwner2 on attach and on detach.
 */
package unnamed;

public interface LifecycleObserver2 {
    public abstract void onAttach(LifecycleOwner2 obj);

    public abstract void onDetach(LifecycleOwner2 obj);
}
