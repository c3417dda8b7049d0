package unnamed;

public abstract class SharedOptions {
    public static final ComposableContent defaultOptions;

    static {
        // Only defaultOptions is stored; the other two instances are not kept.
        new ComposableContent(Tokens.tertiaryToken, false, 2075817209);
        defaultOptions = new ComposableContent(Tokens.defaultToken, false, -1132537920);
        new ComposableContent(Tokens.secondaryToken, false, -358046007);
    }
}
