package unnamed

import com.valvodor.loyalfanscreator.data.model.response.CommentsResponse
import com.valvodor.loyalfanscreator.data.model.response.GetPostObjectResponse
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelsResult
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import com.valvodor.loyalfanscreator.postlib.response.CreatePostLabelResponse
import com.valvodor.loyalfanscreator.postlib.response.LoadPostLabelsResponse
import io.reactivex.rxjava3.functions.Function

/** The mapping steps the timeline view models put behind their backend calls. */
object ObservableMappers {

    /** A comments reply as the page the post details screen merges; missing comments are an empty page. */
    @JvmField
    val commentsMapper: Function<CommentsResponse, PostCommentsPage> = Function { response ->
        PostCommentsPage(
            response.comments.orEmpty(),
            response.prevPageToken,
            response.nextPageToken,
            response.commentsDisabled == true
        )
    }

    /** A gallery object reply as the object with its paging controls. */
    @JvmField
    val socialObjectMapper: Function<GetPostObjectResponse, TimelineSocialObject> = Function { response ->
        TimelineSocialObject(response.socialObject, response.controls)
    }

    /** A labels page reply as its labels and the page to load next, -1 after the last page. */
    @JvmField
    val postLabelsMapper: Function<LoadPostLabelsResponse, PostLabelsResult> = Function { response ->
        val page = response.pagination.currentPage
        PostLabelsResult(response.labels, if (page < response.pagination.lastPage) page + 1 else -1)
    }

    /** A created label reply as the new label. */
    @JvmField
    val createdLabelMapper: Function<CreatePostLabelResponse, PostLabelModel> = Function { response -> response.label }

    /** The labels result as the page the labels screen shows (ResponseMapper6 kind 18). */
    @JvmField
    val labelsPageMapper: Function<PostLabelsResult, LabelsPage> = Function { result ->
        ResponseMapper6.POST_LABELS_MAPPER.apply(result) as LabelsPage
    }
}
