/*
 * Holds the cancel button, the player view and the touch area of the video player layout. inflate
 * builds them without a parent and throws a NullPointerException naming the first absent id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.PlayerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/fragment_video_player.xml (the full-screen video player). */
class FragmentVideoPlayerBinding(
    val rootView: ConstraintLayout,
    val ibCancel: ImageButton,
    val playerView: PlayerView,
    val touchArea: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentVideoPlayerBinding {
            val root = inflater.inflate(R.layout.fragment_video_player, null, false)
            // T is inferred from each constructor parameter, so a view of the wrong class throws
            // ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are evaluated left to right: the root cast runs first, then ibCancel,
            // playerView and touchArea are looked up in that order, and the first missing one is
            // reported.
            return FragmentVideoPlayerBinding(root as ConstraintLayout, find(R.id.ibCancel), find(R.id.playerView), find(R.id.touchArea))
        }
    }
}
