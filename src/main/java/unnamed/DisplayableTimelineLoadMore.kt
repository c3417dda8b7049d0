/*
 * Timeline row for the load more entry, built on CommentRow with a fixed id; because that id never
 * changes, any two instances are equal and hash alike.
 */
package unnamed

class DisplayableTimelineLoadMore : CommentRow(LOAD_MORE_ID) {
    
    @JvmField val loadMoreId = LOAD_MORE_ID
    
    override val id: String
        get() = loadMoreId
    
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // A row of another CommentRow type is never equal to this one, even with the same id.
        if(other !is DisplayableTimelineLoadMore) return false
        if(loadMoreId != other.loadMoreId) return false
        return true
    }
    
    override fun hashCode(): Int {
        return loadMoreId.hashCode()
    }
    
    override fun toString(): String {
        return "DisplayableTimelineLoadMore(id=$loadMoreId)"
    }
    
    companion object {
        const val LOAD_MORE_ID = "timeline_load_more_id"
    }
    
}
