/*
 * Holds the thirteen views of a media cloud grid item as read-only properties, behind a
 * ViewBinding whose root is the outer card. It looks nothing up; the caller passes each view in
 * constructor order.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/list_item_media_cloud_grid_view.xml (a media cloud file in grid mode). */
class ListItemMediaCloudGridViewBinding(
    val rootView: CardView,
    val fileActions: AppCompatImageView,
    val fileDurationTextView: AppCompatTextView,
    val fileNameTextView: AppCompatTextView,
    val filePosterImageView: AppCompatImageView,
    val fileTypeTextView: AppCompatTextView,
    val isSelectedCheckBox: AppCompatCheckBox,
    val playAudioImageView: AppCompatImageView,
    val playGifImageView: AppCompatImageView,
    val playVideoImageView: AppCompatImageView,
    val rootLayout: ConstraintLayout,
    val separator: View,
    val uploadProgress: ProgressBar,
) : ViewBinding {
    /**
     * getRoot returns the outer CardView, not rootLayout, the inner ConstraintLayout. Adding the
     * binding to a parent goes through the card.
     */
    override fun getRoot(): View = rootView
}
