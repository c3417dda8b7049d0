package com.valvodor.loyalfanscreator.model.view.notification

import com.valvodor.loyalfanscreator.data.model.LFNotification
import unnamed.DisplayableIdItem

class DisplayableNotification(
    private val id: String?,
    val notification: LFNotification
) : DisplayableIdItem(id) {
    /**
     * Returns the id passed to the constructor, which may be null.
     */
    override fun getId(): String? {
        return id
    }
}
