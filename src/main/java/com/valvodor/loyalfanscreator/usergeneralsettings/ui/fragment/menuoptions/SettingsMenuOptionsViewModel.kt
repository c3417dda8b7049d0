/*
 * Builds the option rows for settings submenus, picked by a section name passed to openSection.
 * Each branch resolves its texts through strings and makes one MenuOptionModel per row, with an
 * icon and a click listener that calls a navigator method. It then writes the section title and
 * rows into the view state through observeViewState. A name with no branch changes nothing. The
 * rows are replaced in full each time, loadMore and refresh leave the state alone, and only the
 * two-factor section fills the description and calls back through onComplete.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import unnamed.AppNavigator
import unnamed.DispatchWrapper
import unnamed.EventChannel
import unnamed.FanRepository
import unnamed.MenuOptionModel
import unnamed.SettingsMenuActions
import unnamed.SettingsMenuOptionsViewState
import unnamed.StringResolver

/**
 * strings supplies every row and section text, and navigator opens the screen behind each row.
 */
internal class SettingsMenuOptionsViewModel(
    val settingsSource: FanRepository,
    private val strings: StringResolver,
    private val navigator: SettingsMenuActions,
    val featureFlags : DispatchWrapper,
    private val dispatcher: AppNavigator
) : BaseListViewModel<SettingsMenuOptionsViewState>() {


    val items = EventChannel<Any>()

    /**
     * Every text and every list starts empty, so the screen shows no rows until openSection runs.
     */
    override fun createInitialState(): SettingsMenuOptionsViewState {
        return SettingsMenuOptionsViewState().apply {
            menuTitle = ""

            menuDescription = ""
            menuOptions = emptyList()


            securityExcludedCountries = emptyList()

            enabledOptions = emptyList()
            labeledOptions = emptyList()


            needsRefresh = false
        }
    }


    override fun loadMore() {

    }

    /**
     * Neither loadMore nor refresh touches the state; the rows change only when openSection is
     * called again.
     */
    override fun refresh() {
    }

    // Builds the rows of the requested settings section and publishes them to the view state
    fun openSection(
        option: String,
        onComplete: (SettingsMenuOptionsViewModel, SettingsMenuOptionsViewState) -> Unit
    ) {
        // Names are matched exactly, case included; an unmatched name falls to the empty else
        // branch, and the earlier title and rows stay on screen.
        when (option) {
            "Messages" -> {
                // The resolved title serves as both id and label, so two rows whose titles resolve
                // to the same text would share an id.
                val messagesPricesTitle = strings.resolveTitle("MessagesPrices")
                val messagesPrices = MenuOptionModel(
                    id = messagesPricesTitle,
                    optionName = messagesPricesTitle,
                    optionDrawableStart = R.drawable.ic_message_outline,
                    optionClickListener = { navigator.openMessagesPrices() }
                )
                val messagesAutomationsTitle = strings.resolveTitle("MessagesAutomations")
                val messagesAutomations = MenuOptionModel(
                    id = messagesAutomationsTitle,
                    optionName = messagesAutomationsTitle,
                    optionDrawableStart = R.drawable.ic_settings_gears,
                    optionClickListener = { navigator.openMessagesAutomations() }
                )
                // Each row's icon is fixed here as a drawable resource; only the texts come from
                // the resolver.
                val messagesSettingsTitle = strings.resolveTitle("MessagesSettings")
                val messagesSettings = MenuOptionModel(
                    id = messagesSettingsTitle,
                    optionName = messagesSettingsTitle,
                    optionDrawableStart = R.drawable.ic_settings_outline,
                    optionClickListener = { navigator.openMessagesSettings() }
                )
                // Section titles use resolveSectionTitle with the same key as the option name,
                // while row labels use resolveTitle.
                val title = strings.resolveSectionTitle("Messages")
                // Only the title and rows are written here; menuDescription keeps whatever it last
                // held, and onComplete is not called.
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    // List order is display order: prices, automations, settings.
                    state.menuOptions = listOf(messagesPrices, messagesAutomations, messagesSettings)
                }


            }

            "Notifications" -> {

                // Three rows follow: email, internal and push notifications, each opening its own
                // screen.
                val emailNotificationsTitle = strings.resolveTitle("EmailNotifications")
                val emailNotifications = MenuOptionModel(
                    id = emailNotificationsTitle,
                    optionName = emailNotificationsTitle,
                    optionDrawableStart = R.drawable.ic_message_outline,
                    optionClickListener = { navigator.openEmailNotifications() }
                )
                val internalNotificationsTitle = strings.resolveTitle("InternalNotifications")
                val internalNotifications = MenuOptionModel(
                    id = internalNotificationsTitle,
                    optionName = internalNotificationsTitle,
                    optionDrawableStart = R.drawable.ic_notifications_outline,
                    optionClickListener = { navigator.openInternalNotifications() }
                )
                // Push notifications have their own icon; the email row shares ic_message_outline
                // with the Messages prices row.
                val pushNotificationsTitle = strings.resolveTitle("PushNotifications")
                val pushNotifications = MenuOptionModel(
                    id = pushNotificationsTitle,
                    optionName = pushNotificationsTitle,
                    optionDrawableStart = R.drawable.ic_push_notifications,
                    optionClickListener = { navigator.openPushNotifications() }
                )
                val title = strings.resolveSectionTitle("Notifications")
                // As in the other sections, the state block replaces menuOptions with a new list
                // instead of adding to it.
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(emailNotifications, internalNotifications, pushNotifications)
                }

            }

            "VideoStoreDiscounts" -> {
                // Rows here are global discounts, fan discounts and the video discount summary.
                val globalDiscountsTitle = strings.resolveTitle("GlobalDiscounts")
                val globalDiscounts = MenuOptionModel(
                    id = globalDiscountsTitle,
                    optionName = globalDiscountsTitle,
                    optionDrawableStart = R.drawable.ic_store_discount,
                    optionClickListener = { navigator.openGlobalDiscounts() }
                )
                val fanDiscountsTitle = strings.resolveTitle("FanDiscounts")
                val fanDiscounts = MenuOptionModel(
                    id = fanDiscountsTitle,
                    optionName = fanDiscountsTitle,
                    optionDrawableStart = R.drawable.ic_fan_discounts,
                    optionClickListener = { navigator.openFanDiscounts() }
                )
                val videoDiscountsSummaryTitle = strings.resolveTitle("VideoDiscountsSummary")
                val videoDiscountsSummary = MenuOptionModel(
                    id = videoDiscountsSummaryTitle,
                    optionName = videoDiscountsSummaryTitle,
                    optionDrawableStart = R.drawable.ic_videostore_discount,
                    optionClickListener = { navigator.openVideoDiscountsSummary() }
                )
                // The summary row shares its icon with the discounts row of the VideoStore
                // section.
                val title = strings.resolveSectionTitle("VideoStoreDiscounts")
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(globalDiscounts, fanDiscounts, videoDiscountsSummary)
                }
            }

            "VideoStore" -> {
                // Two rows here; the second calls openDiscountsVideoStore, a different navigator
                // call from those in VideoStoreDiscounts.
                val generalVideoStoreTitle = strings.resolveTitle("GeneralVideoStore")
                val generalVideoStore = MenuOptionModel(
                    id = generalVideoStoreTitle,
                    optionName = generalVideoStoreTitle,
                    optionDrawableStart = R.drawable.ic_settings_global_outline,
                    optionClickListener = { navigator.openGeneralVideoStore() }
                )
                val discountsVideoStoreTitle = strings.resolveTitle("DiscountsVideoStore")
                val discountsVideoStore = MenuOptionModel(
                    id = discountsVideoStoreTitle,
                    optionName = discountsVideoStoreTitle,
                    optionDrawableStart = R.drawable.ic_videostore_discount,
                    optionClickListener = { navigator.openDiscountsVideoStore() }
                )
                // The rows are listed general first, then discounts.
                val title = strings.resolveSectionTitle("VideoStore")
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(generalVideoStore, discountsVideoStore)
                }


            }

            "PromoTools" -> {
                // A one-row section: referrals only.
                val referralsTitle = strings.resolveTitle("Referrals")
                val referrals = MenuOptionModel(
                    id = referralsTitle,
                    optionName = referralsTitle,
                    optionDrawableStart = R.drawable.ic_promo_referrals,
                    optionClickListener = { navigator.openReferrals() }
                )
                val title = strings.resolveSectionTitle("PromoTools")
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(referrals)
                }
            }

            "PrivacyAndSafety" -> {

                // Four rows in order: account privacy, blocked regions, watermark and release
                // forms.
                val accountPrivacyTitle = strings.resolveTitle("AccountPrivacy")
                // ic_account_privacy is also the icon of the Security row under Account and of the
                // two-factor row under AccountSecurity.
                val accountPrivacy = MenuOptionModel(
                    id = accountPrivacyTitle,
                    optionName = accountPrivacyTitle,
                    optionDrawableStart = R.drawable.ic_account_privacy,
                    optionClickListener = { navigator.openAccountPrivacy() }
                )
                val blockedRegionsTitle = strings.resolveTitle("BlockedRegions")
                val blockedRegions = MenuOptionModel(
                    id = blockedRegionsTitle,
                    optionName = blockedRegionsTitle,
                    optionDrawableStart = R.drawable.ic_blocked_regions,
                    optionClickListener = { navigator.openBlockedRegions() }
                )
                val watermarkTitle = strings.resolveTitle("Watermark")
                val watermark = MenuOptionModel(
                    id = watermarkTitle,
                    optionName = watermarkTitle,
                    optionDrawableStart = R.drawable.ic_watermark_outline,
                    optionClickListener = { navigator.openWatermark() }
                )
                val releaseFormsTitle = strings.resolveTitle("ReleaseForms")
                val releaseForms = MenuOptionModel(
                    id = releaseFormsTitle,
                    optionName = releaseFormsTitle,
                    optionDrawableStart = R.drawable.ic_tag_legal,
                    optionClickListener = { navigator.openReleaseForms() }
                )
                val title = strings.resolveSectionTitle("PrivacyAndSafety")
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(accountPrivacy, blockedRegions, watermark, releaseForms)
                }

            }

            "Account" -> {
                // The Security row calls navigator.openSecurity; the AccountSecurity rows are
                // built by their own branch.
                val accountSettingsTitle = strings.resolveTitle("AccountSettings")
                val accountSettings = MenuOptionModel(
                    id = accountSettingsTitle,
                    optionName = accountSettingsTitle,
                    optionDrawableStart = R.drawable.ic_user_outline,
                    optionClickListener = { navigator.openAccountSettings() }
                )
                val securityTitle = strings.resolveTitle("Security")
                val security = MenuOptionModel(
                    id = securityTitle,
                    optionName = securityTitle,
                    optionDrawableStart = R.drawable.ic_account_privacy,
                    optionClickListener = { navigator.openSecurity() }
                )
                // Account settings come before security in this list.
                val title = strings.resolveSectionTitle("Account")
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(accountSettings, security)
                }
            }

            "AccountSecurity" -> {

                // Rows in this section also carry a description, resolved with resolveTitle just
                // as their labels are.
                val title = strings.resolveSectionTitle("AccountSecurity")
                val passwordTitle = strings.resolveTitle("PasswordSecurity")
                val passwordDescription = strings.resolveTitle("PasswordSecurityDescription")
                val password = MenuOptionModel(
                    id = passwordTitle,
                    optionName = passwordTitle,
                    optionDescription = passwordDescription,
                    optionDrawableStart = R.drawable.ic_password,
                    optionClickListener = { navigator.openPasswordSecurity() }
                )
                val twoFaTitle = strings.resolveTitle("TwoFaSecurity")
                val twoFaDescription = strings.resolveTitle("TwoFaSecurityDescription")
                val twoFa = MenuOptionModel(
                    id = twoFaTitle,
                    optionName = twoFaTitle,
                    optionDescription = twoFaDescription,
                    optionDrawableStart = R.drawable.ic_account_privacy,
                    optionClickListener = { navigator.openTwoFaSecurity() }
                )
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuOptions = listOf(password, twoFa)
                }

            }


            "TwoFactorAuth" -> {

                // This section adds a screen description and is the only branch that reports back
                // through onComplete.
                val title = strings.resolveSectionTitle("TwoFactorAuth")

                // The screen description always comes from the bundled string resource
                val description =
                    if ("TwoFaScreenDescription" == "TwoFaScreenDescription")
                        // Unlike the other texts, the description comes from the string resources
                        // through strings.context rather than from the resolver.
                        strings.context.getString(R.string.two_fa_screen_description)
                    else ""

                val mfaAppTitle = strings.resolveTitle("MfaAppSecurity")
                val mfaAppDescription = strings.resolveTitle("MfaAppSecurityDescription")
                // The ids here are fixed codes rather than the resolved titles, so they stay the
                // same whatever text the titles resolve to.
                val mfaApp = MenuOptionModel(
                    id = "TOTP",
                    optionName = mfaAppTitle,
                    optionDescription = mfaAppDescription,
                    optionDrawableStart = R.drawable.ic_mobile,
                    optionClickListener = { navigator.openMfaAppSecurity() }
                )
                val emailTitle = strings.resolveTitle("EmailSecurity")
                val emailDescription = strings.resolveTitle("EmailSecurityDescription")
                val email = MenuOptionModel(
                    id = "EMAIL",
                    optionName = emailTitle,
                    optionDescription = emailDescription,
                    optionDrawableStart = R.drawable.ic_message_solid,
                    optionClickListener = { navigator.openEmailSecurity() }
                )
                // SMS is the last of the three rows, after the MfaApp and email rows.
                val smsTitle = strings.resolveTitle("SmsSecurity")
                val smsDescription = strings.resolveTitle("SmsSecurityDescription")
                val sms = MenuOptionModel(
                    id = "SMS",
                    optionName = smsTitle,
                    optionDescription = smsDescription,
                    optionDrawableStart = R.drawable.ic_message_price,
                    optionClickListener = { navigator.openSmsSecurity() }
                )

                // The description is written along with the title and rows, so it replaces any
                // text left by an earlier section.
                observeViewState {
                    val state = this
                    state.menuTitle = title
                    state.menuDescription = description
                    state.menuOptions = listOf(mfaApp, email, sms)
                    // onComplete runs inside the state block with the view model and the updated
                    // state, after all three fields are set.
                    onComplete(this@SettingsMenuOptionsViewModel, state)
                }


            }

            else -> {  }
        }
    }
}
