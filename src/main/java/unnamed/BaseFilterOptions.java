/*
 * Abstract MessageLite base whose defaultStyle field starts as ImmutableMessage.DEFAULT.
 */
package unnamed;

public abstract class BaseFilterOptions extends MessageLite {

   protected ImmutableMessage defaultStyle = ImmutableMessage.DEFAULT;
}
