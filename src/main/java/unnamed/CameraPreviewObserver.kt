package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import com.valvodor.loyalfanscreator.R

// Observers of the camera preview screen: kind 0 reacts to camera type changes,
// any other kind shows the result of a battle turn.
class CameraPreviewObserver(
    private val fragment: CameraPreviewFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a CameraEvent, while other kinds expect a SingleEvent or null. A
                // value of any other type throws ClassCastException.
                val cameraEvent = value as CameraEvent
                // The camera is released and rebound only when the type actually changes.
                if (fragment.cameraType != cameraEvent.type) {
                    fragment.cameraType = cameraEvent.type

                    fragment.cameraAtomic?.unbindAll()
                    fragment.cameraAtomic?.let {
                        fragment.bindCamera(it)
                    }
                }
            }
            else -> {
                // A battle's result (the view model's camJamResult; the piece named it a
                // SingleEvent of BattleTurnState): index 0 among the winners is this creator.
                val event = value as ResultWrapper<*>?
                val state = event?.getContentIfNotHandled() as BattleResult?
                if (state != null) {
                    val binding = fragment.binding
                    val gameBinding = GameTagViews.bind(binding.content)

                    // A loss swaps in the losing image, tag and background; a win puts the
                    // winning ones back, as an earlier loss may have left the losing look.
                    if (state.winners.contains(0).not()) {
                        gameBinding.image.setImageResource(R.drawable.camjam_lose_battle)
                        gameBinding.tag.setBackgroundResource(R.drawable.camjam_lose_tag)
                        gameBinding.tag.text = fragment.getString(R.string.cam_jam_game_lose_tag)
                        gameBinding.background.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.cam_jam_game_lose_bkg_color)
                        )
                    } else {
                        gameBinding.image.setImageResource(R.drawable.camjam_win_battle)
                        gameBinding.tag.setBackgroundResource(R.drawable.camjam_win_tag)
                        gameBinding.tag.text = fragment.getString(R.string.cam_jam_game_win_tag)
                        gameBinding.background.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), R.color.cam_jam_game_win_bkg_color)
                        )
                    }

                    (binding.container as FrameLayout).visibility = View.VISIBLE
                    // The container is hidden again 3000 ms after it is shown.
                    fragment.mainLoopHandler.postDelayed({
                        binding.container.visibility = View.INVISIBLE
                    }, 3000L)
                }
            }
        }
    }
}
