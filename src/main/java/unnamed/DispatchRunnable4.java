/*
 * A Runnable that calls one of two DispatchTarget methods, picked at construction.
 */
package unnamed;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final DispatchTarget target;

    public DispatchRunnable4(DispatchTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 calls runPrimary; every other value, including negative ones, calls runSecondary.
        switch (kind) {
            case 0:
                target.runPrimary();
                return;
            default:
                target.runSecondary();
                return;
        }
    }
}
