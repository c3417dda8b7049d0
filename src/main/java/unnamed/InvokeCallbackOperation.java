package unnamed;

import kotlin.jvm.functions.Function1;

/* Invokes the callback held in the first argument with the event held in the second. */
public final class InvokeCallbackOperation extends ArgCountedOperation {

    /**
     * Mask 1 forces the int count to 0 and leaves an object count of 2, matching the two slots
     * execute reads.
     */
    public static final InvokeCallbackOperation INSTANCE = new InvokeCallbackOperation(0, 2, 1);

    public InvokeCallbackOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(ArgStack args, Scope scope, Frame frame, MediaDao root, ResultHolder ctx) {
        ((Function1) args.get(0)).invoke((Event) args.get(1));
    }
}
