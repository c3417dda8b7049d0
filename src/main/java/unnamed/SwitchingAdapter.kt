package unnamed

import com.valvodor.loyalfanscreator.fundslib.response.IncomeNetResponse
import io.reactivex.rxjava3.functions.Function

/**
 * A mapping step whose body is chosen by [kind], over the [request] it answers; each part adds the
 * kinds its callers name (ChartRepository 7 and 15, UserSettingsSaver 13).
 */
class SwitchingAdapter(private val request: Any?, private val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        else -> throw IllegalArgumentException("SwitchingAdapter kind $kind")
    }

    companion object {
        /** The day's net income as the summary list's rows: one per income type, with its total. */
        @JvmField
        val SUMMARY = Function<IncomeNetResponse, List<IncomeSummary>> { net ->
            net.summary.map { IncomeSummary(it.type, it.totalAmount) }
        }
    }
}
