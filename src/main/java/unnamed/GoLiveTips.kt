/*
 * An immutable chat item; withTips returns a copy that differs only in its tips.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.live.DisplayableTips

data class GoLiveTips(
    val newMessage: String,
    val tips: DisplayableTips,
    val userName: String,
    val forModelSlug: String?
) : ChatItem() {
    fun withTips(tips: DisplayableTips) = copy(tips = tips)
}
