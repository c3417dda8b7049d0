package com.valvodor.loyalfanscreator.ui.fragment.message

import androidx.recyclerview.widget.LinearLayoutManager

// LinearLayoutManager reads nothing of its context, so the message lists build it with none.
class PMLayoutManager(orientation: Int): LinearLayoutManager(null, orientation, false) {
    /**
     * Starts false, so canScrollVertically() reports false until a caller turns this on.
     */
    var scrollEnabled = false
    override fun canScrollVertically() = scrollEnabled

    /**
     * Always false, whatever scrollEnabled is.
     */
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
