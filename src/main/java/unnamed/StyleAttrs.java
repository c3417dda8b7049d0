/*
 * Holds a fixed array of four attribute resource ids, built once when the class loads.
 */
package unnamed;

public abstract class StyleAttrs {

    public static final int[] attrIds;

    static {
        int[] res = new int[4];
        res[0] = 2130968663;
        res[1] = 2130969142;
        res[2] = 2130969285;
        res[3] = 2130970142;
        attrIds = res;
    }
}
