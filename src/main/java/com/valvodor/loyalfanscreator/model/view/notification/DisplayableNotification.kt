/*
 * Wraps an LFNotification with an id so it can be treated as a DisplayableIdItem.
 */
package com.valvodor.loyalfanscreator.model.view.notification

import com.valvodor.loyalfanscreator.data.model.LFNotification
import unnamed.DisplayableIdItem

/**
 * The nullable id is overridden and also passed to the DisplayableIdItem constructor.
 */
class DisplayableNotification(
    override val id: String?,
    val notification: LFNotification
) : DisplayableIdItem(id)
