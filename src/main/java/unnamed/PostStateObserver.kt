/*
 * Updates the notifications fragment from a single callback that branches on mode: it switches the
 * loading shimmer, fills the adapter and shows or hides the empty picker view, opens post details,
 * gallery or audio screens, or shows an error dialog. Modes 0 and 1 share the fragment's
 * adapterReady flag, which mode 0 writes and mode 1 reads. Each payload is cast from Any? to the
 * type its mode expects, so a payload of another type throws ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel

// One observer class for several notification screen events; mode selects which event is handled.
class PostStateObserver(val fragment: NotificationsFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val state = p1 as Boolean
                // Stored before the views change, so that mode 1 can tell a list that is still
                // loading from a result that is really empty.
                fragment.adapterReady = state
                if (state) {
                    fragment.binding.pickerView.root.visibility = View.GONE
                    fragment.skeleton.showShimmer()
                } else fragment.skeleton.hideShimmer()
            }
            1 -> {
                val items = p1 as List<PostModel>
                // Stops any pull-to-refresh spinner on every list delivery, whether the list is
                // empty or not.
                fragment.binding.timeView.isRefreshing = false
                fragment.notificationsAdapter.submitList(items)
                if (items.isNotEmpty()) {
                    fragment.binding.pickerView.root.visibility = View.GONE
                } else {
                    // An empty list shows the picker only when loading is off. For example, with
                    // adapterReady true and an empty list, the picker keeps its current
                    // visibility.
                    if (!fragment.adapterReady) fragment.binding.pickerView.root.visibility =
                        View.VISIBLE
                }
            }
            2 -> {
                // The second element is passed on as the comment id under its own argument key.
                val data = p1 as Pair<PostModel, String>
                fragment.binding.dateLabelView.visibility = View.GONE
                val postDetailsFragment = PostDetailsFragment()
                val bundle = Bundle().apply {
                    putParcelable(".timelinePost.key", data.first)
                    putString(".timelineCommentId.key", data.second)
                    putBoolean(".isVideoStorePost.key", false)
                }
                postDetailsFragment.arguments = bundle
                // Uses replaceFragment, while mode 3 and the default branch use addFragment.
                FragmentNavigator.replaceFragment(
                    fragment,
                    postDetailsFragment,
                    "PostDetailsFragmentTag"
                )
            }
            3 -> {
                // The comment id may be null, and putString stores the null as it is.
                val data = p1 as Pair<TimelineSocialObject, String?>
                fragment.binding.dateLabelView.visibility = View.GONE
                val timelineGalleryFragment = TimelineGalleryFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(".socialObjectPost.key", data.first)
                        putString(".commentId.key", data.second)
                    }
                }
                FragmentNavigator.addFragment(
                    fragment,
                    timelineGalleryFragment,
                    "PostImageDetailsTag"
                )
            }
            4 -> {
                val error = p1 as String
                fragment.binding.dateLabelView.visibility = View.GONE
                val title: String = fragment.getString(R.string.oops_text)
                val dialog = ConfirmDialogFragment()
                val bundle = bundleOf(
                    "mdf.titleArgument.key" to title,
                    "mdf.messageArgument.key" to error
                ).apply {
                    // This puts a string resource id, not a string, unlike the title and message
                    // entries.
                    putInt("mdf.positiveButtonTextArgument.key", R.string.cancel_button)
                }
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, "")
            }
            else -> {
                // Every mode other than 0 to 4 ends up here. A null id still hides the date label
                // but opens no dialog.
                val audioId = p1 as String?
                fragment.binding.dateLabelView.visibility = View.GONE
                audioId?.let {
                    val audioDialog =
                        MultiModeAdapter.newAudioDialog(audioId, 30, null, false)
                    FragmentNavigator.addFragment(fragment, audioDialog, "AudioDetailsFragment")
                }
            }
        }
    }
}
