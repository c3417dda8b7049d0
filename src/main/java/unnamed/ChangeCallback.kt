package unnamed

import com.valvodor.loyalfanscreator.R

/**
 * The expiry dialog's days as they are typed (kind 3, ExpirationDateDialogFragment): the unit beside
 * them follows the number ("day" for 1, else "days"), and save is enabled only for a whole number of
 * days, one or more.
 */
class ChangeCallback(private val dialog: ExpirationDateDialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        val days = text?.toString()?.toIntOrNull()
        dialog.binding.chargeForDesc.text =
            dialog.getString(if (days == 1) R.string.post_expiration_day_hint else R.string.post_expiration_days_hint)
        dialog.binding.sendButton.isEnabled = days != null && days > 0
    }
}
