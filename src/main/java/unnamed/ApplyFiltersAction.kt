/*
 * Wraps a VideoStoreFilters value as a filter action whose string form names the filters.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

data class ApplyFiltersAction(val filters: VideoStoreFilters): FilterInterface {
    override fun toString(): String = "ApplyFilters(filters=$filters)"
}
