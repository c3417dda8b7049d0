package unnamed

import android.content.Context

/** The context the fan discounts list builds its row texts with. */
class FanDiscountsSource(val context: Context)
