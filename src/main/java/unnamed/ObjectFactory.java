/*
 * Creates one of four entry types chosen by the fixed kind. Kinds 0, 1 and 2 give FirstEntry,
 * SecondEntry and ThirdEntry, and any other value, negatives included, gives FallbackEntry.
 */
package unnamed;

public final class ObjectFactory extends EventEmitter {

    public final int kind;

    public ObjectFactory(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: return new FirstEntry();
            case 1: return new SecondEntry();
            case 2: return new ThirdEntry();
            default: return new FallbackEntry();
        }
    }
}
