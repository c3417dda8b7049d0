package unnamed

import android.view.View

/**
 * Holds the header or footer view of a month.
 */
open class SectionContainer(val view: View)
