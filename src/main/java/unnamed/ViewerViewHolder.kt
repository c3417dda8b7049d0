package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.storieslib.model.ReactionSummary

/**
 * One viewer of a story (ViewHolderAdapter kind 0): the picture, or the name's first letter without one,
 * the name and slug, and each reaction with its count, the first at startMargin and each next one
 * margin further along.
 */
class ViewerViewHolder(binding: ListItemViewerBinding, val kind: Int) : BaseViewHolder(binding) {
    @JvmField val root: View = binding.root
    @JvmField var startMargin = 0
    @JvmField var margin = 0

    override fun bind(binding: RootViewProvider, item: Any?) {
        val row = binding as ListItemViewerBinding
        val viewer = item as ViewerItem
        row.viewerNameTextView.setUserName(viewer.userName, viewer.userSlug)
        val hasImage = !viewer.userImageUrl.isNullOrEmpty()
        row.viewerImage.visibility = if (hasImage) View.VISIBLE else View.GONE
        row.placeholderViewerImage.visibility = if (hasImage) View.GONE else View.VISIBLE
        row.placeholderViewerImage.text = viewer.userName.take(1).uppercase()
        if (hasImage) ImageLoader.loadImage(row.viewerImage, viewer.userImageUrl)
        row.reactionsLayout.removeAllViews()
        viewer.reactionsList.filterIsInstance<ReactionSummary>().forEachIndexed { index, reaction ->
            row.reactionsLayout.addView(AppCompatTextView(itemView.context).apply {
                text = if (reaction.count > 1) "${reaction.type} ${reaction.count}" else reaction.type
            }, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                marginStart = startMargin + index * margin
            })
        }
    }
}
