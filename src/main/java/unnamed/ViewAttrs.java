/*
 * Exposes a one-element int array as a shared static constant.
 */
package unnamed;

public abstract class ViewAttrs {

    public static final int[] ATTRS = new int[]{2130969941};
}
