/*
 * Declares a lookup of a ModelHolder by class and a check for whether one is available.
 */
package unnamed;

public interface ViewModelProvider {
    ModelHolder getViewModel(Class<?> cls);

    boolean hasViewModel(Class<?> cls);
}
