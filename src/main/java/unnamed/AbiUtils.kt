package unnamed

import android.os.Build

object AbiUtils {
    const val DEFAULT_VALUE = 0

    /**
     * Checks if a device is using ARM32 ABI ONLY.
     * @return Returns `true` if the device's ABI only supports ARM32 and not ARM64 and x86_64
     */
    @JvmStatic
    fun isArmeabiOnly(): Boolean {
        // The prefix match ignores case. Any ABI without the armeabi prefix gives false, and an
        // empty ABI list gives true.
        for (abi in Build.SUPPORTED_ABIS) {
            if (!abi.startsWith("armeabi", true)) {
                return false
            }
        }
        return true
    }
    // Left out: a copy of Compose's min-lines layout cache (foundation text); nothing calls it.
    /*
    /**
     * Reuses the caller's cache or the last one built when direction, resolved style, density and
     * font resolver match. Direction and resolver are compared by identity. A new instance
     * replaces last.
     */
    fun getOrCreateCachedLayout(
        cached: LayoutParamsCache?,
        density: DirectionMode,
        style: TextStyleHolder,
        params: DensityScope,
        fontResolver: FontResolver,
    ): LayoutParamsCache {
        if (cached != null &&
            density === cached.direction &&
            resolveParagraphStyle(style, density) == cached.style &&
            params.density() == cached.densityValues.density &&
            fontResolver === cached.fontResolver
        ) {
            return cached
        }

        val last = LayoutParamsCache.last
        return if (
            last != null &&
            density === last.direction &&
            resolveParagraphStyle(style, density) == last.style &&
            params.density() == last.densityValues.density &&
            fontResolver === last.fontResolver
        ) {
            last
        } else {
            val newStyle = resolveParagraphStyle(style, density)
            val densityValues = DensityValues(params.density(), params.fontScale())
            val newInstance = LayoutParamsCache(density, newStyle, densityValues, fontResolver)
            LayoutParamsCache.last = newInstance
            newInstance
        }
    }
    */
}
