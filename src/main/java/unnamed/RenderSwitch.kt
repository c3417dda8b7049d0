package unnamed

import android.view.ViewGroup

/**
 * Swaps the call's two videos on the screen: each renderer moves into the other's container (mode
 * 2 when switching, 0 when switching back; the move is the same).
 */
class RenderSwitch(private val holder: VideoCallManagerImpl, private val mode: Int) : Runnable {
    override fun run() {
        val local = holder.localRenderer ?: return
        val remote = holder.remoteRenderer ?: return
        val localParent = local.parent as ViewGroup? ?: return
        val remoteParent = remote.parent as ViewGroup? ?: return
        AppLogger.instance.log("switch renderers ${if (mode == 0) "back" else "over"}")
        localParent.removeView(local)
        remoteParent.removeView(remote)
        localParent.addView(remote)
        remoteParent.addView(local)
    }
}
