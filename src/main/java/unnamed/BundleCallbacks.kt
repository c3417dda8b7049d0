package unnamed

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts

/** The timeline's subscription-bundles row: add, edit, delete, share a bundle, or message its buyers. */
interface BundleCallbacks {
    fun openSubscriptionDialog()
    fun confirmDeleteBundle(bundleId: Int)
    fun onDiscountsChanged(d: UserDiscounts)
    fun onDiscountsUnavailable()
    fun openMassMessage(discounts: UserDiscounts?)
}
