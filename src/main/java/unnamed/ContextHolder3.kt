package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R
import java.util.Locale

/** The texts the message prices screens build from the app's context: prices and rule titles. */
class ContextHolder3(@JvmField val context: Context) {

    fun formatPrice(price: Double): String = String.format(Locale.US, "$%.2f", price)

    /** A new rule (no name yet) gets the add-rule title, an existing one its own name. */
    fun formatGroupName(ruleType: String?, ruleName: String?): String =
        ruleName ?: context.getString(R.string.add_price_rule_title)
}
