/*
 * A BaseView subclass that adds no fields, methods or constructors.
 */
package unnamed;

public final class EmptyView extends BaseView {
}
