package unnamed

import com.valvodor.loyalfanscreator.data.model.response.PostSale

/**
 * One page of a post's sales as the post sales dialog lists them: the sales, the page's number,
 * and whether it is the first and the last page.
 */
class PostSalesPage(
    @JvmField val sales: List<PostSale>,
    @JvmField val page: Int,
    @JvmField val isFirstPage: Boolean,
    @JvmField val isLastPage: Boolean,
)
