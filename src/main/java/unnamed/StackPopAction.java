/*
 * A zy6 action with one shared DEFAULT instance built with 0, 1 and 1. Its a method reads a scope
 * from context.g(0), checks it against the executions map kept in holder.i, pops holder.j to
 * restore holder.e, and then drops the scope from that map.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopAction extends zy6 {

    public static final StackPopAction DEFAULT = new StackPopAction(0, 1, 1);

    public StackPopAction(int argc, int minArgs, int maxArgs) {
        super(argc, minArgs, maxArgs);
    }

    // When the scope is tracked, restores the previously saved state and forgets the scope.
    @Override public final void a(wb0 context, ws
                                                              stack, bt8 frame, em1 holder, az6 consumer) {
        rs7 scope = (rs7) context.g(0);

        final b76 exec = (b76) holder.i;

        // With no executions map, or no entry for this scope, the holder is left untouched.
        if (exec != null) {
            f57 functionExecution = (f57) exec.d(scope);

            if (functionExecution != null) {
                final ArrayList stack2 = (ArrayList) holder.j;

                if (stack2 != null) {
                    // Takes the last saved state; an empty list makes remove(-1) throw
                    // IndexOutOfBoundsException, so each tracked scope needs a matching saved
                    // entry.
                    final n76 state = (n76) stack2.remove(stack2.size() - 1);

                    if (state != null) {
                        // A null entry is still removed, but holder.e keeps its current value.
                        holder.e = state;
                    }
                }

                // The scope is removed only after the state is restored.
                exec.k(scope);
            }

        }
    }
}
