/*
 * Static helpers for error handling and for resolving component colors from the theme.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ResolveUtils {

    public static final Object LOCK = new Object();

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally so the caller can handle it.
     */
    public static void rethrowFatal(final Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    // A color equal to 16L is treated as unspecified and replaced by the themed default.
    public static ComponentColors resolveDefaults(final long contentColor, final long containerColor,
                               final Composer $composer) {
        // Both disabled colors come from this fallback; only if it equals 16L are the cached
        // themed disabled colors used.
        long onContainerColor = ColorUtils.fallbackColor;
        CompositionLocal local = ThemeAccess.localThemeCache;
        ThemeCache themeCache = (ThemeCache) ((Composer) $composer).consume(local);
        ComponentColors cached = themeCache.cachedComponentColors;
        // The themed defaults are built once per ThemeCache and reused; disabled colors get 0.38
        // alpha.
        if (cached == null) {
            cached = themeCache.cachedComponentColors =
                    new ComponentColors(ThemeAccess.colorFor(themeCache, DimensionConstants.CONTENT),
                            ThemeAccess.colorFor(themeCache, DimensionConstants.CONTAINER),
                            ColorUtils.withAlpha(ThemeAccess.colorFor(themeCache,
                                    DimensionConstants.DISABLED_CONTENT), 0.38f),
                            ColorUtils.withAlpha(ThemeAccess.colorFor(themeCache,
                                    DimensionConstants.DISABLED_CONTAINER), 0.38f));
        }
        // Example: contentColor 16L yields cached.contentColor, while any other value, such as
        // 0xFF000000L, is kept as given.
        long resolvedContentColor =
                contentColor != 16L ? contentColor : cached.contentColor;
        long resolvedContainerColor =
                containerColor != 16L ? containerColor : cached.containerColor;
        long resolvedDisabledContentColor =
                onContainerColor != 16L ? onContainerColor : cached.disabledContentColor;
        long resolvedDisabledContainerColor =
                onContainerColor != 16L ? onContainerColor : cached.disabledContainerColor;
        return new ComponentColors(resolvedContentColor, resolvedContainerColor,
                resolvedDisabledContentColor, resolvedDisabledContainerColor);
    }
}
