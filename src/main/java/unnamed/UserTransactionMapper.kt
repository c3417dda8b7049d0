/*
 * Turns a transaction-history response into a flat list of displayable transactions and returns it
 * wrapped in a Single together with the response's page metadata. Each nested transaction gets its
 * creation time reformatted in the device's time zone and its type kept only if it is a known
 * income type.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.response.GetUserTransactionsHistoryResponse
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class UserTransactionMapper : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val response = value as GetUserTransactionsHistoryResponse
        val transactions = ArrayList<DisplayableUserTransaction>()
        // The history groups are flattened in order, keeping each group's transactions in
        // sequence.
        for (history in response.transactions) {
            for (transaction in history.transactions) {
                val zoneId = ZoneId.systemDefault()
                // Instant.parse needs an ISO-8601 UTC instant and throws DateTimeParseException
                // otherwise, which fails the whole mapping. The pattern gives a full month name in
                // the default locale and a 24-hour time.
                val createdAt = Instant.parse(transaction.createdAt).atZone(zoneId)
                    .format(DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm"))
                // Keep the type only if it is one of the known transaction types
                var type: String? = null
                // Any type not found in IncomeTypeKeys.types stays null.
                for (knownType in IncomeTypeKeys.types) {
                    if (transaction.type == knownType) {
                        type = knownType
                    }
                }
                // A transaction without an attachment gets a null postId.
                val postId = transaction.attachment?.id
                transactions.add(
                    DisplayableUserTransaction(
                        transaction.id,
                        transaction.member,
                        createdAt,
                        transaction.charge,
                        transaction.fee,
                        transaction.payout,
                        type,
                        transaction.isAnonymous,
                        postId
                    )
                )
            }
        }
        // The result is returned as a Single rather than a plain value, so callers receive the
        // mapped page as a Single.
        return Single.just(UserTransactionsHistoryResult(response.pageMeta, transactions))
    }

    /**
     * The mapper keeps no state, so this one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val instance = UserTransactionMapper()
    }
}
