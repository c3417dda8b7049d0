/*
 * Toggles one value in the video store filters kept in a StateHolder. Variant 0 edits the price
 * filters, and any other variant edits the length filters. Each call reads the current filters and
 * builds a copy with the changed list. The copy is then written back, so the holder receives a new
 * VideoStoreFilters object on every call.
 */
package unnamed

import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters

class VideoFilterToggle(val value: String?, val filtersState: StateHolder<VideoStoreFilters>, val variant: Int) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        when (variant) {
            0 -> {
                val updatedFilters: VideoStoreFilters

                // A null value clears all price filters.
                if (value == null) {
                    updatedFilters = filtersState.value.copy(videoPriceFilters = emptyList())
                } else {
                    // The change is made on a mutable copy, so the list inside the current state
                    // is not altered in place.
                    val updatedVideoPriceFilter = filtersState.value.videoPriceFilters.toMutableList()
                    if (isChecked) {
                        // Duplicates are not checked, so checking a present value again lists it
                        // twice; for example, ["a"] becomes ["a", "a"].
                        updatedVideoPriceFilter.add(value)
                    } else {
                        // This removes only the first match and does nothing when the value is
                        // absent.
                        updatedVideoPriceFilter.remove(value)
                    }

                    // An emptied list is stored as emptyList(); for example, unchecking "a" from
                    // ["a"] stores emptyList() rather than the mutable list.
                    val filtersCopy = filtersState.value.copy(videoPriceFilters = if (updatedVideoPriceFilter.isEmpty()) emptyList() else updatedVideoPriceFilter)
                    updatedFilters = filtersCopy
                }

                filtersState.value = updatedFilters
            }
            else -> {
                val updatedFilters: VideoStoreFilters

                // A null value clears all length filters.
                if (value == null) {
                    updatedFilters = filtersState.value.copy(videoLengthFilters = emptyList())
                } else {
                    // The same steps as the price branch, applied to videoLengthFilters.
                    val updatedVideoLengthFilter = filtersState.value.videoLengthFilters.toMutableList()
                    if (isChecked) {
                        updatedVideoLengthFilter.add(value)
                    } else {
                        updatedVideoLengthFilter.remove(value)
                    }

                    val filtersCopy = filtersState.value.copy(videoLengthFilters = if (updatedVideoLengthFilter.isEmpty()) emptyList() else updatedVideoLengthFilter)
                    updatedFilters = filtersCopy
                }

                filtersState.value = updatedFilters
            }
        }
    }
}
