package unnamed

/**
 * What the rows of the settings menu open: a settings screen, or another section of the menu.
 * Screens are made by class name through the activity's fragment factory, as AppNavigator does.
 */
class SettingsMenuActions(private val navigator: AppNavigator) {

    fun openMessagesPrices() = open("MessagesPricesFragment")
    fun openMessagesAutomations() = open("MessageAutomationsFragment")
    fun openMessagesSettings() = open("MessagesSettingsFragment")
    fun openEmailNotifications() = open("EmailNotificationSettingsFragment")
    fun openInternalNotifications() = open("NotificationSettingsFragment2")
    fun openPushNotifications() = open("NotificationSettingsFragment")
    fun openGlobalDiscounts() = open("GlobalDiscountsFragment")
    fun openFanDiscounts() = open("FanDiscountsFragment")
    fun openVideoDiscountsSummary() = open("DiscountsSummaryFragment")
    fun openGeneralVideoStore() = open("VideoStoreSettingsFragment")
    fun openDiscountsVideoStore() = navigator.openSettingsOptions("VideoStoreDiscounts")
    fun openReferrals() = navigator.openReferrals()
    fun openAccountPrivacy() = open("AccountPrivacyFragment")
    fun openBlockedRegions() = open("BlockedRegionsFragment")
    fun openWatermark() = open("WatermarkFragment")
    fun openReleaseForms() = open("ReleaseFormsFragment")
    fun openAccountSettings() = open("AccountSettingsFragment")
    fun openSecurity() = navigator.openSettingsOptions("AccountSecurity")
    fun openPasswordSecurity() = open("SecurityPasswordSettingsFragment")
    fun openTwoFaSecurity() = navigator.openSettingsOptions("TwoFactorAuth")
    fun openMfaAppSecurity() = navigator.openSecurityMethod("TOTP", emptyList<String>()) {}
    fun openEmailSecurity() = navigator.openSecurityMethod("EMAIL", emptyList<String>()) {}
    fun openSmsSecurity() = navigator.openSecurityMethod("SMS", emptyList<String>()) {}

    private fun open(screen: String) {
        val activity = navigator.activity ?: return
        val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, "unnamed.$screen")
        FragmentNavigation.addFragmentSlideRight(activity, fragment, screen)
    }
}
