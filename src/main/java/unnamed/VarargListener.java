package unnamed;

public interface VarargListener {
    /**
     * args is empty when call is invoked with no arguments.
     */
    void call(Object... args);
}
