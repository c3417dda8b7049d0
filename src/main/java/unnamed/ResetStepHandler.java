/*
 * Singleton operation that ignores its context, source and options arguments: GroupDialogs.reset
 * runs first with the state, step and 0, then the state's own reset.
 */
package unnamed;

public final class ResetStepHandler extends ArgCountedOperation {

    public final static ResetStepHandler INSTANCE;
    static {
        INSTANCE = new ResetStepHandler(0, 0, 3);
    }

    public ResetStepHandler(int arg0, int arg1, int arg2) {
        super(arg0, arg1, arg2);
    }

    @Override
    public final void execute(ModifierContext ctx, NodeStep step, ContentNode state, MediaDao source, ArgOptions args) {
        GroupDialogs.reset(state, step, 0);
        state.reset();
    }
}
