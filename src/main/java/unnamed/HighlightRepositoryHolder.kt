package unnamed

import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveBody

/**
 * The highlights side of the stories endpoints (ServiceFactory names it HighlightAction): the
 * story archive that highlights are picked from, and dataSource for the other calls.
 */
class HighlightRepositoryHolder(@JvmField val dataSource: StoriesDataSource) {

    fun loadArchive(body: LoadStoriesArchiveBody) = dataSource.api.loadStoriesArchive(body)
}
