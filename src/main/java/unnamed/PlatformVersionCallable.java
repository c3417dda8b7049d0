/*
 * Callable whose result depends on variant: variant 0, used by the shared INSTANCE, returns null,
 * and any other variant builds a platform member container with a getVersion function.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformVersionCallable implements Callable {
    public static final PlatformVersionCallable INSTANCE = new PlatformVersionCallable(0);
    public final int variant;

    public PlatformVersionCallable(int variant) {
        this.variant = variant;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                // Reading this static field makes ModelManager's class initialization run if it
                // has not run yet; the value read is not used.
                LogTag logTag = ModelManager.DEFAULT_TAG;
                return null;
            }
            default: {
                MemberContainer platformObject = new ValueFunction("internal.platform", 4);
                ValueFunction versionFunction = new ValueFunction("getVersion", 3);
                platformObject.members.put("getVersion", versionFunction);
                return platformObject;
            }
        }
    }
}
