/*
 * Both constructors call the BaseSpec constructor with 0.
 */
package unnamed;

public class DefaultPlaceholder extends BaseSpec {

    public DefaultPlaceholder() {
        super(0);
    }

    public DefaultPlaceholder(int value) {
        super(0);
    }
}
