package unnamed

import android.graphics.Color
import android.graphics.Typeface
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel

/**
 * Mapping steps that end a list load by kind: 22 shows the income summary's rows (type and amount).
 */
class StringResolver2(
    @JvmField val viewModel: Any,
    @JvmField val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val model = viewModel as IncomeSummaryViewModel
        model.updateState { state ->
            state.items = (value as List<*>).map {
                val summary = it as IncomeSummary
                ColorItem(summary.type, String.format(Locale.US, "$%.2f", summary.amount), Color.WHITE, Color.BLACK, Typeface.NORMAL)
            }
            state.isLoading = false
        }
        return Unit
    }
}
