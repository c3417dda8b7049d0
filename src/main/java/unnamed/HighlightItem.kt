package unnamed

import java.util.ArrayList

data
/**
 * The id is also passed to the base class. highlightStories defaults to an empty list.
 */
class HighlightItem(
	override val id: String,
	val title: String,
	val highlightCoverUrl : String,
	val posterUrl : String? = null,
	val highlightStories :  ArrayList<Int> = arrayListOf()
) : HighlightItemBase(id)
