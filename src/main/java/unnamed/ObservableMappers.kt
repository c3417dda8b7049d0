package unnamed

import com.valvodor.loyalfanscreator.data.model.response.CommentsResponse
import com.valvodor.loyalfanscreator.data.model.response.GetPostObjectResponse
import io.reactivex.rxjava3.functions.Function

/** The mapping steps the timeline view models put behind their backend calls. */
object ObservableMappers {

    /** A comments reply as the page the post details screen merges; missing comments are an empty page. */
    @JvmField
    val commentsMapper: Function<CommentsResponse, PostCommentsPage> = Function { response ->
        PostCommentsPage(
            response.comments.orEmpty(),
            response.nextPageToken,
            response.prevPageToken,
            response.commentsDisabled == true
        )
    }

    /** A gallery object reply as the object with its paging controls. */
    @JvmField
    val socialObjectMapper: Function<GetPostObjectResponse, TimelineSocialObject> = Function { response ->
        TimelineSocialObject(response.socialObject, response.controls)
    }
}
