package unnamed

import com.valvodor.loyalfanscreator.viewmodel.LoginViewModel
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * A function whose body is chosen by [kind]; each kind expects its own target type.
 * 4: LoginActivity's account check answered: the session is still valid, so the
 * [LoginViewModel] counts the user as signed in (LoginActivity then opens the main menu).
 * 19: the month of a [MonthAdapter] at the adapter position it is given.
 * 20: the move-files sheet's new-folder name changed: its done button works only with a name.
 */
class SwitchFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            4 -> {
                (target as LoginViewModel).loggedInState.value = true
                return Unit
            }
            19 -> {
                val adapter = target as MonthAdapter
                val month = adapter.startMonth.plusMonths((input as Int).toLong())
                val firstDayOfWeek: DayOfWeek = adapter.firstDayOfWeek ?: WeekFields.of(Locale.getDefault()).firstDayOfWeek
                // Days of the previous month that fill the first week, and of the next month that
                // fill the last one.
                val inDays = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
                val outDays = (7 - (inDays + month.lengthOfMonth()) % 7) % 7
                return CalendarMonth(month, inDays, outDays).weeks
            }
            20 -> {
                ((target as LayoutBinding2).iconView as android.view.View).isEnabled = !(input as CharSequence?).isNullOrBlank()
                return Unit
            }
            else -> throw IllegalArgumentException("SwitchFunction kind $kind")
        }
    }
}
