package unnamed;

/**
 * Only primarySpec is kept. It is built once when the class loads.
 */
public abstract class SpecHolder
{
    public static final ComposableContent primarySpec;

    static {
        primarySpec = new ComposableContent(ComposableKind.PRIMARY_CONTENT, false, 759698998);
        // constructed but not retained
        new ComposableContent(ComposableKind.SECONDARY_CONTENT, false, 486633673);
    }
}
