/*
 * A list row with an icon, two titles and a click listener that passes its title's hash code to
 * ListItem.
 */
package unnamed

import androidx.annotation.DrawableRes

data class PrivacyItem(
    @DrawableRes val icon: Int,
    val title: String,
    val countTitle: String,
    val clickListener: ItemClickListener
) : ListItem(title.hashCode()) {

    override fun toString(): String =
        "PostPrivacyRuleFilter(icon=$icon, title=$title, countTitle=$countTitle, clickListener=$clickListener)"
}
