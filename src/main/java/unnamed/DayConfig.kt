/*
 * Groups one day cell's size, its layout resource and its HostScope binder.
 */
package unnamed

import androidx.annotation.LayoutRes

data class DayConfig(
    val daySize: DaySize,
    @LayoutRes val dayViewRes: Int,
    val dayBinder: HostScope,
)
