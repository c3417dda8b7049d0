package unnamed

import com.valvodor.loyalfanscreator.data.model.response.RevenueResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

/**
 * Where list answers are taken on (the main thread), and the revenue answer as a page of sales.
 */
object ObserveOnScheduler {
    @JvmField
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /** A post's revenue answer as one page of its sales. */
    @JvmField
    val DEFAULT = Function<RevenueResponse, PostSalesPage> { response ->
        PostSalesPage(response.sales, response.pagination.page, response.pagination.page <= 1, response.pagination.lastPage)
    }
}
