/*
 * Stories gallery screen state, holding a replaceable list of any element type.
 */
package unnamed

data class StoriesGalleryViewState(
    var storiesList: List<*>
)
