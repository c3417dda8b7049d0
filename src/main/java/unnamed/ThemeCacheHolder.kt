package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shared across all compositions, so the default pair never allocates a new CacheEntry.
 */
val default = CacheEntry(Arrangement.Default, ResponseMapper6.Default)

@Composable
fun rememberCache(host: FeedCallback, bodyConverter: BodyConverter): CacheEntry {
    // The default pair shares one instance; any other pair is remembered per composition
    return if (host == Arrangement.Default && bodyConverter == ResponseMapper6.Default) {
        default
    } else {
        remember(host, bodyConverter) {
            CacheEntry(host, bodyConverter)
        }
    }
}
