package com.valvodor.loyalfanscreator.ui.fragment.message

import androidx.recyclerview.widget.LinearLayoutManager

class PMLayoutManager(orientation: Int): LinearLayoutManager(orientation) {
    /**
     * Starts false, so f() reports false until a caller turns this on.
     */
    var scrollEnabled = false
    override fun f() = scrollEnabled

    /**
     * Always false, whatever scrollEnabled is.
     */
    override fun e(): Boolean {
        return false
    }
}
