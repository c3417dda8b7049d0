package unnamed

import com.valvodor.loyalfanscreator.data.model.response.CommentsResponse
import io.reactivex.rxjava3.functions.Function

/** The comments sheet's mapping of a comments reply. */
object CommentMappers {

    /** A comments reply as the sheet's page: its comments (none when missing), its page tokens and whether comments are disabled. */
    @JvmField
    val TO_COMMENTS_PAGE: Function<CommentsResponse, CommentsList> = Function { response ->
        CommentsList(response.comments.orEmpty(), response.nextPageToken, response.prevPageToken, response.commentsDisabled == true)
    }
}
