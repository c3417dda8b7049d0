/*
 * Serves element i of an ElementSource in one of three ways, chosen by $processingType. 0 indexes
 * getItems(), 1 wraps the source and index in a new SubElementList, and any other value indexes
 * getSubItems(). The array modes throw for an out-of-range index.
 */
package unnamed;

public final class ElementProvider extends AbstractElementList {
    public final int $processingType;
    public final ElementSource source;

    @Override // unnamed.AbstractElementList
    public final Object getElement(int i) {
        int i2 = this.$processingType;
        ElementSource source2 = this.source;
        switch (i2) {
            case 0:
                return source2.getItems()[i];
            case 1:
                return new SubElementList(source2, i);
            default:
                return source2.getSubItems()[i];
        }
    }

    public ElementProvider(ElementSource elementSource, int i) {
        super(elementSource);
        this.$processingType = i;
        this.source = elementSource;
    }
}
