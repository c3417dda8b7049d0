package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.UserListsResult
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUserListsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Response mappers picked by [kind]. Kind 0 ([MAPPER]) turns a user-lists page into its lists and
 * the page after it, -1 on the last page. The other kinds the DI creates belong to their parts.
 */
class MessageAddonsConverter(@JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        0 -> (input as GetUserListsResponse).let { response ->
            UserListsResult(
                response.userLists,
                if (response.pagination.currentPage < response.pagination.lastPage) response.pagination.currentPage + 1 else -1
            )
        }
        else -> throw IllegalStateException("MessageAddonsConverter kind $kind")
    }

    companion object {
        @JvmField
        val MAPPER = MessageAddonsConverter(0)
    }
}
