/*
 * Groups a post's sale rows with separate flags for tippers and sales.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

internal data class DisplayablePostSales(
        val sales: List<DisplayableSale>,
        val hasTippers: Boolean = false,
        val hasSales: Boolean = false,
)
