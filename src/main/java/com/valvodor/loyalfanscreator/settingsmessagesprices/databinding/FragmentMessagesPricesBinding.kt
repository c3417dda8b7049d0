/*
 * Holds the views of the message-prices settings screen so callers reach them by field instead of
 * looking each one up. The five per-kind price rows (audio, GIF, image, text, video) are nested
 * row bindings rather than plain views, so their own children are reached through them. An
 * instance comes from the companion's inflate, which hands the work to
 * MessagesPricesBindingInflater and casts what it returns.
 */
package com.valvodor.loyalfanscreator.settingsmessagesprices.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import unnamed.LayoutMessagePriceRowBinding
import unnamed.MessagesPricesBindingInflater
import unnamed.RootViewProvider

/** View binding of res/layout/fragment_messages_prices.xml, as MessagesPricesBindingInflater builds it. */
class FragmentMessagesPricesBinding(
    val rootView: ConstraintLayout,
    val addNewButton: LFButton,
    val audioPriceLayout: LayoutMessagePriceRowBinding,
    val backButton: AppCompatImageView,
    val gifPriceLayout: LayoutMessagePriceRowBinding,
    val imagePriceLayout: LayoutMessagePriceRowBinding,
    val individualPricesDivider: View,
    val individualPricesList: RecyclerView,
    val individualPricesSearchView: LFSearchView,
    val messagesPriceRulesList: RecyclerView,
    val messagesPricesDivider: View,
    val messagesPricesLoading: ProgressBar,
    val pricingLayout: NestedScrollView,
    val searchView: LFSearchView,
    val sectionDivider: View,
    val textPriceLayout: LayoutMessagePriceRowBinding,
    val titleDivider: View,
    val titleDividerTwo: View,
    val updatePricesButton: LFButton,
    val videoPriceLayout: LayoutMessagePriceRowBinding,
) : RootViewProvider {
    /**
     * Returns the ConstraintLayout root typed as a plain View, as RootViewProvider requires.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java code call inflate as a static method on this class. The cast throws
         * ClassCastException if the inflater's function yields any other type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentMessagesPricesBinding =
            MessagesPricesBindingInflater.inflateFunction.invoke(inflater) as FragmentMessagesPricesBinding
    }
}
