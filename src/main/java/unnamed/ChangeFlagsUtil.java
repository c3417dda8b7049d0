package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's updateChangedFlags, which Kotlin code can't call (the runtime keeps it
 * internal), for the Kotlin composable lambdas that pass their changed flags on.
 */
public final class ChangeFlagsUtil {
    private ChangeFlagsUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
