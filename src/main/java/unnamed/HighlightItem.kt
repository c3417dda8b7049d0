/*
 * Holds one story highlight: its title, its cover and optional poster URLs, and its stories, which
 * are empty unless given.
 */
package unnamed

import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import java.util.ArrayList

data
class HighlightItem(
	override val id: String,
	val title: String,
	val highlightCoverUrl : String,
	val posterUrl : String? = null,
	val highlightStories :  List<StoryItemModel> = arrayListOf()
) : HighlightItemBase(id)
