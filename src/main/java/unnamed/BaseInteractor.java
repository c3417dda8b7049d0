/*
 * Abstract base that adds nothing to ConvertedItem; subclasses supply all behavior.
 */
package unnamed;

public abstract class BaseInteractor implements ConvertedItem {
}
