/*
 * Binds the privacy rule row's layout to typed fields. inflate inflates the row, looks up its
 * image view and its two text views by id in turn, and builds the binding only when all three are
 * found. A missing view ends the lookup early and throws, naming the id that failed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

/**
 * View binding of res/layout/list_item_privacy_rule.xml, one privacy rule of the go-live audience
 * sheet (PrivacyRuleAdapter): its icon, title and description.
 */
class CampaignBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageView: AppCompatImageView,
    @JvmField val titleView: AppCompatTextView,
    @JvmField val descriptionView: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Inflates the row into [parent] without attaching it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CampaignBinding {
            val view = inflater.inflate(R.layout.list_item_privacy_rule, parent, false)
            // id always holds the id being looked up, so the exception after the run block names
            // the first one missing. For example, if titleView is absent, id is R.id.titleView
            // when return@run leaves.
            var id = R.id.imageView
            run {
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.titleView
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                id = R.id.descriptionView
                val description = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                return CampaignBinding(view as ConstraintLayout, image, title, description)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
