/*
 * Abstract base type that is both a BindingSource and a BindingTarget and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractBinding implements BindingSource, BindingTarget {}
