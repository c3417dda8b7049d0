/*
 * TransformerBase subclass whose two constructors both call the base constructor with 0.
 */
package unnamed;

public class DefaultTransformer extends TransformerBase {
    public DefaultTransformer() {
        super(0);
    }

    public DefaultTransformer(int i) {
        super(0);
    }
}
