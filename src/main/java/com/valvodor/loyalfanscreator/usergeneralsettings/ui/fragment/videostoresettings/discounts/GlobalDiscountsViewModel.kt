/*
 * Shows the video discounts that apply to audience types such as SUBSCRIBER, GROUP and FOLLOWER.
 * reload fetches them, maps the response and hands the list to the shared summaryDiscountSource.
 * It then shows whatever that source's flow emits, so any other update of the source also redraws
 * this list. toGlobalItem picks the icon, tint, background and name for each discount type and
 * formats its percentage and dates.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import java.time.format.DateTimeFormatter
import unnamed.AppNavigator
import unnamed.DiscountRepositoryImpl
import unnamed.FanRepository
import unnamed.GlobalDiscountItem
import unnamed.GlobalDiscountItemMapper
import unnamed.GlobalDiscountsSource
import unnamed.GlobalDiscountsViewState
import unnamed.ResponseMapper6
import unnamed.VideoDiscountsResult
import kotlinx.coroutines.rx3.asObservable
import unnamed.SummaryDiscountSource
import unnamed.VideoDiscountModel

class GlobalDiscountsViewModel(
        val appNavigator: AppNavigator,
        val globalDiscountsSource: GlobalDiscountsSource,
        val globalDiscountItemMapper: GlobalDiscountItemMapper,
        val fanRepository: FanRepository,
        val fanRepositoryAlt: FanRepository,
        val audioStoreRepository: DiscountRepositoryImpl,
        val summaryDiscountSource: SummaryDiscountSource
) : BaseViewModel<GlobalDiscountsViewState>() {

    override fun createInitialState(): GlobalDiscountsViewState {
        return GlobalDiscountsViewState().apply {
            loading = true
            discounts = emptyList()
        }
    }

    override fun reload() {
        super.reload()
        // The response reaches the screen only through summaryDiscountSource.update.
        // EditDiscountsSummaryViewModel collects the same flow and navigates up on each emission.
        subscribeWithDefaults(
                fanRepository.api.service.listGeneralVideoDiscounts()
                        .map(ResponseMapper6.VIDEO_DISCOUNTS_MAPPER),
                { result -> summaryDiscountSource.update((result as VideoDiscountsResult).discounts) }
        )

        val flow = summaryDiscountSource.flow
        collectFlowWithCallbacks(flow.asObservable(), {
            val models = this
            // Each emission replaces the whole list and ends the loading state, so loading stays
            // true until the source first emits.
            observeViewState {
                loading = false
                discounts = models.map { discount -> discount.toGlobalItem() }
            }
        }, { })
    }

    fun VideoDiscountModel.toGlobalItem(): GlobalDiscountItem {
        // Followers and unknown types share the default look
        val drawable = when (discountType) {
            "SUBSCRIBER" -> R.drawable.ic_membership
            "GROUP" -> R.drawable.ic_subscribers_solid
            else -> R.drawable.ic_loyal
        }
        // Tint and background follow the same three-way split as the icon: SUBSCRIBER, GROUP, and
        // anything else.
        val tintColor = when (discountType) {
            "SUBSCRIBER" -> R.color.rule_subscriber_color
            "GROUP" -> R.color.rule_group_green_color
            else -> R.color.app_primary_color
        }
        val backgroundDrawable = when (discountType) {
            "SUBSCRIBER" -> R.drawable.rule_subscriber_bg
            "GROUP" -> R.drawable.rule_group_bg
            else -> R.drawable.rule_follower_bg
        }
        val context = globalDiscountItemMapper.context
        // discountName uses groupName when it is present. Otherwise FOLLOWER gets the followers
        // text, and every other type, even GROUP without a name, gets the subscribers text. Dates
        // are null when missing.
        return GlobalDiscountItem(
                id = id,
                discountIcon = drawable,
                discountIconColor = tintColor,
                discountIconBackground = backgroundDrawable,
                groupId = groupId,
                type = discountType,
                priority = priority,
                discountPercent = discountPercent,
                discountPercentText = context.getString(
                        R.string.discount_percentage_text,
                        discountPercent),
                discountName = groupName ?: context.getString(
                        if (discountType == "FOLLOWER") R.string.followers_text else R.string.subscribers_text),
                startDate = startDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
                endDate = endDate?.date?.let { DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(it) },
                editDiscountButtonClickListener = { appNavigator.openEditGlobalDiscount(this@toGlobalItem) },
                deleteDiscountButtonClickListener = { appNavigator.openDeleteGlobalDiscount(this@toGlobalItem) }
        )
    }
}
