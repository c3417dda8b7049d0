package unnamed

import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel

/**
 * State steps of the income history, by kind: 29 shows the loaded payouts.
 */
class IncomeHistoryUpdate(
    @JvmField val kind: Int,
    @JvmField val records: List<*>,
    @JvmField val viewModel: IncomeHistoryViewModel
) : (Any) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any? {
        state as IncomeHistoryViewState
        state.incomeHistory = records as List<PaymentRecord>
        return Unit
    }
}
