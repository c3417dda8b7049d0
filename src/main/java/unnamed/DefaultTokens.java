package unnamed;

public abstract class DefaultTokens {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final ComposableContent defaultSpec = new ComposableContent(Tokens.INSTANCE, false, -91331245);
}
