/*
 * A single method turns a Class and ObjectEncoder into another ViewModelFactory.
 */
package unnamed;

public interface ViewModelFactory {
    ViewModelFactory create(Class raw, ObjectEncoder context);
}
