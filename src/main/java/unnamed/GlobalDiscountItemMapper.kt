package unnamed

import android.content.Context

/** The context the general discounts list builds its row texts with. */
class GlobalDiscountItemMapper(val context: Context)
