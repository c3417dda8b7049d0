/*
 * Declares a ViewFactory2 that also maps an ImageSource2 to a ViewResult.
 */
package unnamed;

public interface Resolver extends ViewFactory2 {
    ViewResult resolve(ImageSource2 resolveContext);
}
