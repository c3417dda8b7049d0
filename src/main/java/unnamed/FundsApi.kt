/*
 * Retrofit interface for funds endpoints, where both calls are POSTs returning RxJava Singles that
 * emit one parsed response or an error. Payment history sends no body, while net income sends a
 * LoadIncomeBody as the request body.
 */
package unnamed

import com.valvodor.loyalfanscreator.fundslib.model.body.LoadIncomeBody
import com.valvodor.loyalfanscreator.fundslib.response.IncomeNetApiResponse
import com.valvodor.loyalfanscreator.fundslib.response.PaymentHistory
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface FundsApi {
    @POST("v1/funds/payments-history")
    fun fetchPaymentsHistory(): Single<List<PaymentHistory>>

    @POST("v2/funds/transactions-summary")
    fun getNetIncome(@Body fetchTransactionsRequest: LoadIncomeBody): Single<IncomeNetApiResponse>
}
